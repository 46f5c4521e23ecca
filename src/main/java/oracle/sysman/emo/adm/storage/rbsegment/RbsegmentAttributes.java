/*
 * Holds a rollback segment's editable shrink settings and optional component attributes. clone
 * also copies the component attributes, so a copy can be edited without changing the source.
 * shrinkUnits uses 1-based codes, where 1 means bytes.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.emSDK.admObj.Attributes;

public class RbsegmentAttributes extends Attributes
{
	public RbsegmentComponentAttributes 	m_compAttributes = null;
  
	public String  shrinkOption = "OPTIMAL";
	public String  shrinkSize = "";
	public int shrinkUnits = 1;

  //----------------------------------------------------------------------------
  public Object  clone()
  {  
	  Object ret=null;
    RbsegmentAttributes retMe = (RbsegmentAttributes)(super.clone());
    if( retMe.m_compAttributes != null)
      retMe.m_compAttributes = (RbsegmentComponentAttributes)m_compAttributes.clone();
    return retMe;
  } 

}
