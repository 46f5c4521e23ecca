package oracle.sysman.emo.util.dbclone;

/**
 * A class to hold an datafile file object.
 */

public class DatafileAttributes
{

  /**
   * Plain holder; status and enabled are package-private, unlike the other fields.
   */
  public String name;
  public String newName;
  public int    fileNum;
  public int    tsNum;
  String           status;
  String           enabled;

}
