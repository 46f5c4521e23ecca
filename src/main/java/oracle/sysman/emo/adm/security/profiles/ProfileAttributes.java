package oracle.sysman.emo.adm.security.profiles;

import oracle.sysman.emSDK.admObj.Attributes;

public class ProfileAttributes extends Attributes
{
  public ProfileLimitsAttributes  m_profileLimitsAttributes = null;

  /**
   * Copies the limits object as well, so a clone and its source do not share one set of limits.
   */
  public Object clone()
  {
    ProfileAttributes c = (ProfileAttributes)super.clone();

    if (c.m_profileLimitsAttributes != null)
      c.m_profileLimitsAttributes = (ProfileLimitsAttributes)m_profileLimitsAttributes.clone();

    return c;
  }
}

/*
 DESCRIPTION
  
  This class subclasses the Attributes class to include an attributes
  object dealing with profiles.
 */
