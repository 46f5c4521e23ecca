/*
 * Describes one role granted to a grantee, with its default and admin flags and its editing marks,
 * and supports copying and ordering by role name.
 */
package oracle.sysman.emo.adm.security;

public class RoleItem implements Comparable
{

  public boolean isOld;
  public boolean isSelected;
  public String name;
  public boolean isDefault;
  public boolean isAdmin;
  public boolean tobeDeleted = false;
  public boolean newone = false; 

  public RoleItem()
  {
  }

  public RoleItem(String name, boolean isDefault, boolean isAdmin)
  {
    isOld = false;
    isSelected = false;
    this.name = name;
    this.isDefault = isDefault;
    this.isAdmin = isAdmin;
  }

  /**
   * Overloads equals rather than overriding it, and compares only name, default and admin, so
   * isOld, isSelected, tobeDeleted and newone do not affect the result.
   */
  public boolean equals(RoleItem role)
  {
    if ( name.equals(role.name) && 
             isDefault == role.isDefault && 
             isAdmin == role.isAdmin )
         return true;
        else
         return false;
  }

  public Object clone()
  {
    RoleItem role = new RoleItem();
    role.isOld = this.isOld;
    role.isSelected = this.isSelected;
    role.name = this.name;
    role.isDefault = this.isDefault;
    role.isAdmin = this.isAdmin;
    role.tobeDeleted = this.tobeDeleted;
    role.newone = this.newone;
    return role;
  }
  
  /**
   * Orders by name alone, case-sensitive; an argument that is not a RoleItem throws
   * ClassCastException.
   */
  public int compareTo(Object str )
	{
		RoleItem role = (RoleItem) str;	
		return (name.compareTo(role.name));
	}

}
