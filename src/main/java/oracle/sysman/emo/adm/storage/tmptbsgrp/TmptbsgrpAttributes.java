/*
 * Adds a member list and a database-default flag to the base attributes; clone copies the list
 * entry by entry, so current and original snapshots share no members.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import oracle.sysman.emSDK.admObj.Attributes;

public class TmptbsgrpAttributes
  extends Attributes
{

  public TmptbsObjectList tbslist = new TmptbsObjectList();
  public boolean defaultfordb;
  
  public Object clone()
  {
    TmptbsgrpAttributes object = (TmptbsgrpAttributes)super.clone();
    if(object != null)
    {
      TmptbsObjectList list = new TmptbsObjectList();
      object.defaultfordb = defaultfordb;
      object.tbslist  = ((TmptbsObjectList) this.tbslist.clone() );
    }
    return object;
  }
}
