/*
 * A proxy-user row identified by its name: equals and compareTo look only at name, so items that
 * differ only in isSelected or tobedeleted count as the same user. compareTo casts its argument,
 * so comparing with another type throws ClassCastException. clone copies all three fields.
 */
package oracle.sysman.emo.adm.security.user;

/** Items of Proxy users for a DB user 
 **/
public class ProxyUserItem implements Comparable {

    public String name;        
    public boolean isSelected = false;
    public boolean tobedeleted = false;

    public ProxyUserItem() {}

    public ProxyUserItem(String name) {this.name = name;}

    public boolean equals(Object obj) {
        //check if obj is of type ProxyUserItem
        if (!(obj instanceof ProxyUserItem))
            return false;
        ProxyUserItem lobj = (ProxyUserItem)obj;
        String lobjname = lobj.name;
        String myname = name;
        
        if (lobjname.equals(myname)) 
            return true;
        else
            return false;
    }

    public int compareTo(Object obj) {
        ProxyUserItem aProxyUserItem = (ProxyUserItem)obj;
        return (name.compareTo(aProxyUserItem.name));
    }

    public Object clone() {
        ProxyUserItem item = new ProxyUserItem();
        item.name = this.name;
        item.isSelected = this.isSelected;
        item.tobedeleted = this.tobedeleted;
        return (Object)item;
    }   
}
