package oracle.sysman.emo.util.data;

import java.util.Locale;
import java.util.Vector;

/**
* Interface for to export to user and re-map to user
*/
public interface UserMapping
{

  public void setSourceSchemaName(Vector vSourceSchemaName);

   public Vector getSourceSchemaName();

  public void setDestinationSchemaName(Vector vDestinationSchemaName);

  public Vector getDestinationSchemaName();

  /**
   * Return the Available Users
   */
  public Vector getAvailableUsers();

  public Vector getFromUserList();
  
  public boolean isPrivilegedUser();
  
  /**
   * Return true for DB10G or later versions of database, false
   * if it is 9I or earlier version
   */
  public boolean isDB10orHigher();

   public String getTargetUserName();

   /**
   * Get the locale used for displaying the message
   */
  public Locale getLocale();
  
}
