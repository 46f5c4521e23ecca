package oracle.sysman.emo.adm;

/**
 *  Some SQL are reused in more than one object operations. Those go in this list to avoid
 *  duplication. 
 */
public class DBObjectSQLList
{
  /**
   * Matches banner lines with "Oracle" followed by one or two characters and then a space. In
   * LIKE, "_" matches any single character.
   */
  public final static String GetDBBanner    = "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle_ %' OR BANNER LIKE '%Oracle__ %'";
}
