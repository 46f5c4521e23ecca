package oracle.sysman.emo.util.dbclone;

/**
 * A class to hold an individual item of the Database file object.
 */

public class DatabaseFileItem
{

  /**
   * Plain holder; name and newName start empty, the ID and status fields stay null until set.
   */
  public String name      = "";
  public String newName   = "";
  public String status    = null;
  public String datafileID = null;
  public String logGroup   = null;
  public String tempFileID = null;

}
