/*
 * Holds fixed string labels and one boolean switch as public static constants for the classes in
 * this package; the final class has no behaviour of its own.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

/**
 * Holds constants.
 */

public final class CMDiffConstants
{
  public static final String S_DIFF     = "DIFF";
  public static final String S_INSERT   = "INSERT";
  public static final String S_DELETE   = "DELETE";
  public static final String S_UPDATE   = "UPDATE";
  public static final String S_MDAPIDDL = "MDAPIDDL";
  public static final String S_ENCRYPTED = "ENCRYPTED";

  public static final boolean S_IGNORE_UNAVAILABLES  = true;

}
