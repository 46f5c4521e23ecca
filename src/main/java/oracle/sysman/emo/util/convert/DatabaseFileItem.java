/*
 * Mutable record for one database file: original and new name, status, and its ID fields.
 */
package oracle.sysman.emo.util.convert;

public class DatabaseFileItem
{
  public String name = "";

  public String newName = "";

  public String status = null;

  public String datafileID = null;

  public String logGroup = null;

  public String tempFileID = null;
}
