/*
 * Defines the string keys shared by the DBVerifyMsg bundles. Each constant's value is identical to
 * its own name, so a key seen at runtime matches the constant that produced it.
 */
package oracle.sysman.db.rsc;

/**
 * Holds only constants. Code that references them instead of literals turns a misspelled key into
 * a compile error rather than a MissingResourceException at lookup time.
 */
public class DBVerifyMsgID
{
  /**
   * Values are case-sensitive resource keys. Changing a value here without matching every
   * DBVerifyMsg table breaks lookups for that message.
   */
  public static final String ERR_NOREPCON = "ERR_NOREPCON";
  public static final String ERR_NOTARGET = "ERR_NOTARGET";
  public static final String ERR_NOCREDENTIALS = "ERR_NOCREDENTIALS";
  public static final String ERR_NOFILE = "ERR_NOFILE";
  public static final String ERR_NODIR = "ERR_NODIR";
  public static final String ERR_NOURL = "ERR_NOURL";
  public static final String ERR_NOCLIENT = "ERR_NOCLIENT";
  public static final String ERR_NO_DBNAME = "ERR_NO_DBNAME";
  public static final String ERR_NO_OH = "ERR_NO_OH";
  public static final String ERR_NO_LOCALSID = "ERR_NO_LOCALSID";
  public static final String ERR_REMOTEOPS = "ERR_REMOTEOPS";
  public static final String ERR_COMMEXCEPTION = "ERR_COMMEXCEPTION";
  public static final String ERR_EXTERNAL = "ERR_EXTERNAL";
  public static final String ERR_NON_EXTERNAL = "ERR_NON_EXTERNAL";
  public static final String ERR_NOSETUID = "ERR_NOSETUID";
  public static final String ERR_NOSUCHUSER = "ERR_NOSUCHUSER";
  public static final String ERR_BADPASSWORD = "ERR_BADPASSWORD";
  public static final String ERR_FAILEDRUN = "ERR_FAILEDRUN";
  public static final String ERR_FAILEDFORK = "ERR_FAILEDFORK";
  public static final String ERR_FAILEDEXEC = "ERR_FAILEDEXEC";
  public static final String ERR_INTERRUPTED = "ERR_INTERRUPTED";
  public static final String ERR_CONNUNKNOWN = "ERR_CONNUNKNOWN";
  public static final String ERR_ARCHIVE_DIR_ACCESS = "ERR_ARCHIVE_DIR_ACCESS";
}
