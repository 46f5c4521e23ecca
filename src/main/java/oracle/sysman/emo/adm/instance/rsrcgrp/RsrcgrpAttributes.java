package oracle.sysman.emo.adm.instance.rsrcgrp;

import oracle.sysman.emSDK.admObj.Attributes;

/** 
 *  A class that holds the attributes for the 
 *  Resource Manager Consumer Group.
 */
public class RsrcgrpAttributes extends Attributes
{
  // Instance members ---------------------------------------------------------

  public RsrcgrpGroupAttributes m_rsrcgrpGroupAttributes = null;


  // Constructor --------------------------------------------------------------
  /**
   * Primary constructor.
   */
  public RsrcgrpAttributes()
  {
    m_rsrcgrpGroupAttributes = new RsrcgrpGroupAttributes();
  }

  // Object Methods -----------------------------------------------------------
  /**
   * Creates and returns a copy of this object, including a copy of the
   * group attributes.
   *
   * @return a clone of this instance.
   * @see java.lang.Object#clone()
   */
  public Object clone()
  {
    RsrcgrpAttributes copy = null;

    // The super clone copies field references, so the group attributes are cloned below to keep
    // the copy from sharing them.
    copy = (RsrcgrpAttributes)super.clone();

    if (null != copy.m_rsrcgrpGroupAttributes)
    {
      copy.m_rsrcgrpGroupAttributes = (RsrcgrpGroupAttributes)m_rsrcgrpGroupAttributes.clone();
    }

    return copy;
  }

} // RsrcgrpAttributes
