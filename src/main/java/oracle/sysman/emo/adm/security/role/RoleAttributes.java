/*
 * Holds the role-specific state on top of GranteeAttributes: the authentication type as an int
 * constant, a password and its confirmation, and a flag saying whether they match. The constructor
 * sets which grant options roles offer, and copyTo and clone carry the role fields before
 * delegating to the superclass.
 */
package oracle.sysman.emo.adm.security.role;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.security.GranteeAttributes;

public class RoleAttributes extends GranteeAttributes
{
  /**
   * These values also serve as indexes into Role's label array and as the id strings that
   * Role.validate compares.
   */
  public static final int NONE = 0;
  public static final int PASSWORD = 1;
  public static final int OS = 2;
  public static final int GLOBAL = 3;
  // use int value
  public int authenticationType = NONE;
  // for password
  public String password = "";
  public String confirmePassword = "";
  public boolean bConfirmed = true;
  
  public RoleAttributes()
  {
      // Of these inherited option flags, roles enable only the admin option for system privileges.
      this.bAvailableRoleDefaultOption = false;
      this.bAvailableSysPrivAdminOption = true;
      this.bAvailableObjPrivGrantableOption = false;
      this.bAvailableConsumerGroupPrivGrantableOption = false;
      this.bAvailableConsumerGroupPrivInitialGroupOption = false;
  }
  
  /**
  * copy this --> oldone
  */
  public void copyTo(Attributes oldone , int options)
  {
    RoleAttributes oldAtt = (RoleAttributes) oldone;
    // Role fields are copied only when bit 0 of options is set, so options 3 copies them and
    // options 2 skips them; the superclass copy runs in both cases.
    if((options & 1)>0)
    {
        oldAtt.name = this.name; 

        oldAtt.authenticationType = this.authenticationType;
        oldAtt.password = this.password;
        oldAtt.confirmePassword = this.confirmePassword;
        oldAtt.bConfirmed = this.bConfirmed;
 
    }
   
    super.copyTo(oldAtt, options);
  }
  
  public Object clone()
  {
    // After super.clone the role fields are assigned explicitly; the copy shares the same String
    // objects.
    RoleAttributes att = (RoleAttributes) super.clone();
    
    att.authenticationType = this.authenticationType;
    // for password
    att.password = this.password;
    att.confirmePassword = this.confirmePassword;
    
    att.bConfirmed = this.bConfirmed;
    
    return att;
  }
}
