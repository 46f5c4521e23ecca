package oracle.sysman.emo.util.dbclone;

/**
 * A class to hold an individual directory object.
 */

public class DirObjAttributes
{

  /**
   * Plain holder; dir and newDir start empty, the other fields stay null until set.
   */
  public String dir        = "";
  public String newDir     = "";
  public String dirName    = null;
  public String fileName   = null;
  public String id         = null;

}
