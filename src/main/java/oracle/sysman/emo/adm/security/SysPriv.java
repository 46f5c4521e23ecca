package oracle.sysman.emo.adm.security;

public class SysPriv
{
  public SysPriv()
  {
    // isOld starts false for a new privilege; isAdmin and isSelected also start false.
    isOld = false;
  }

  public String name;
  public boolean isOld;
  public boolean isAdmin;

  /** Flag for depicting the state of selection of the system privilege in UI **/
  public boolean isSelected = false;

}
