/*
 * A Vector of IOLayoutItem that resolves their index-based links by search and keeps a separate
 * root item. Lookups scan from the front, skip null entries and return the first match or null.
 * Removal by index first clears that index from every child list, then drops the item.
 */
package oracle.sysman.db.adm.stg;

import java.util.Vector;

/**
 * A list of IOLayoutItem objects.
 */
public class LayoutItemList extends Vector 
{
   /**
    * Held apart from the elements; setRoot does not add the item to the list.
    */
   private IOLayoutItem m_root;
   
   public IOLayoutItem findLayoutItemWithIndex(int index)
   {
      for (int i = 0; i < size(); i++) {
         IOLayoutItem li = (IOLayoutItem)elementAt(i);
         if (li != null) {
            if (li.getIndex() == index) {
               return li;
            }
         }
      }
      return null;
   }

   /**
    * Matching uses equals on the stored name, so items without a name are skipped and a null
    * argument finds nothing.
    */
   public IOLayoutItem findLayoutItemWithName(String name)
   {
      IOLayoutItem li = null;

      for (int i = 0; i < size(); i++) {
          li = (IOLayoutItem)elementAt(i);
          if (li != null) {
              String indexName = li.getName();
              if (indexName != null) {
                  if (indexName.equals(name)) {
                      return li;
                  }
              }
          }
      }
      return null;
   }

   public IOLayoutItem getLayoutItemAt(int pos)
   {
       // A non-IOLayoutItem element makes this cast throw ClassCastException.
       return (IOLayoutItem)elementAt(pos);
   }

   public void setRoot(IOLayoutItem root)
   {
      m_root = root;
   }

   public IOLayoutItem getRoot()
   {
      return m_root;
   }    

   // Drops the index from every child list, then removes the item itself
   public void removeElementWithIndex(int index) 
   {
       int i = 0;
       IOLayoutItem lioParent;

       for (i = 0; i < size(); i++) {
           lioParent = (IOLayoutItem)elementAt(i);
           // Walking backwards keeps removals from shifting positions still to be checked, so
           // every copy of the index is removed.
           for (int j = lioParent.getChildrenCount() - 1; j >= 0; j--) {
               if (lioParent.getChildAt(j) == index) {
                        lioParent.removeChildAt(j);
                    }
                }
           }

        // Only the first item carrying the index is removed.
        for (i = 0; i < size(); i++) {
            if (((IOLayoutItem)elementAt(i)).getIndex() == index) {
                removeElementAt(i);
                break;
            }
        }
    }
}
