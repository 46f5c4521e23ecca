package oracle.sysman.emo.util.dbclone;

/**
 * A class to hold an tempfile item
 */

public class TempFileAttributes
{

  /**
   * Plain holder for one tempfile; every field stays null until set.
   */
  public String fileID      = null;
  public String tableSpace  = null;
  public String size        = null;
  public String autoExtend  = null;
  public String nextSize    = null;
  public String maxSize     = null;

}
