/*
 * Wraps a Vector of TmptbsObject entries with sorting, searching and deep copying; callers also
 * reach the backing Vector directly through getObjectList.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

public class TmptbsObjectList implements Cloneable
{
  
  private Vector objlist;
  public TmptbsObjectList ()
  {
    objlist = new Vector();
  }
  
  public Vector getObjectList()
  {
    return objlist;
  }
  
  
  public void sort()
  {
    Collections.sort(objlist);
  }
  
  public void sort(Comparator compar)
  {
    Collections.sort (objlist, compar);
  }
  
  public void reverse()
  {
    Collections.reverse (objlist);
  }
  
  /**
   * Searches by name; the list must first be sorted by sort(), and a negative result means the
   * name is absent.
   */
  public int binarySearch (TmptbsObject obj)
  {
    return Collections.binarySearch (objlist, obj);
  }
  
  public void addObject (TmptbsObject obj)
  {
    objlist.add (obj);
  }
  
  /**
   * Copies each entry into a new TmptbsObject, so the clone shares no elements with this list.
   */
  public Object clone ()
  {
    TmptbsObjectList newlist = new TmptbsObjectList();
    for(int i=0; i < objlist.size(); i++)
    {
      TmptbsObject temp = new TmptbsObject();
      TmptbsObject orig = (TmptbsObject) objlist.elementAt (i);
      temp.name= orig.name;
      temp.size = orig.size;
      newlist.addObject(temp);
    }
    return newlist;
  }
  
}
