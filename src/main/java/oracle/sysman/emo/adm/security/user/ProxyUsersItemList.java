/*
 * Keeps ProxyUserItem entries in a SortedList whose comparison, chosen by NAME_MASK in the
 * constructor, orders them by name. findByName searches with a key item holding only the name and
 * returns the stored item or null. equals(ProxyUsersItemList) is an overload that checks sizes,
 * then compares elements pairwise by position. clone builds new items carrying names only, so
 * isSelected and tobedeleted come back false.
 */
package oracle.sysman.emo.adm.security.user;

import oracle.sysman.util.jdk.SortedList;

/**
 * Sortable list of object of type ProxyUserItem.
 **/

public class ProxyUsersItemList extends SortedList implements Cloneable {  
    public static final int NAME_MASK = 1;

    public ProxyUsersItemList() {
        super(NAME_MASK);
    }

    public int compareWithMask(Object o1, Object o2, int mask) {
        ProxyUserItem a;
        ProxyUserItem b;
        int compare = 0;
    
        try {
            a = (ProxyUserItem)o1;
            b = (ProxyUserItem)o2;

            if ((compare == 0) && (mask & NAME_MASK) > 0) {
                compare = a.name.compareTo(b.name);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return compare;
    }

    public void checkInstanceOf(Object o) throws ClassCastException {
        ProxyUserItem a = (ProxyUserItem)o;
    }

    /** Find a ProxyUsersItem instance by username.
     */
    public ProxyUserItem findByName(String name) {  
        ProxyUserItem key = new ProxyUserItem();
        key.name = name;
        int index = search(key);
        if (index < 0) 
            return null;
        return (ProxyUserItem)elementData[index];
    }

    public boolean equals(ProxyUsersItemList usc) {
        if (usc == null)
            return false;
        boolean result = true;
        if (this.size() == usc.size()) {
            for (int i = 0; result && i < this.size(); i++) {
                if (compare(this.elementAt(i), usc.elementAt(i)) != 0)
                    return false;
            }
        } else
            return false;
        return result;
    }

    public Object clone() {
        ProxyUsersItemList us = new ProxyUsersItemList();
        for (int i = 0; i < this.size(); i++) {
            ProxyUserItem item = new ProxyUserItem();
            item.name = ((ProxyUserItem)this.elementAt(i)).name;
            us.addElement(item);
        }   
        return us;
    } 
}
