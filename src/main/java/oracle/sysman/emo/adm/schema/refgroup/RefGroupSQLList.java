/*
 * Holds the SQL text for refresh groups: SELECT queries with ? bind parameters, and PL/SQL blocks
 * with %s slots. The queries read a group's settings, its member snapshots and candidate
 * snapshots, and the blocks call the DBMS_REFRESH procedures. Each block names the group as
 * '"schema"."name"', so the double-quoted parts keep their exact case inside the single-quoted
 * string.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import oracle.sysman.emo.adm.schema.SchemaSQLList;

public class RefGroupSQLList extends SchemaSQLList
{

  /**
   * Each nullable column is wrapped in NVL to a single space and each Y/N flag is decoded to YES
   * or NO, so all eleven columns come back as non-null strings. next_date uses the same MM-DD-YYYY
   * HH24:MI:SS mask as the generator.
   */
  public static final  String GeneralInfo =

      "SELECT to_char(next_date, 'MM-DD-YYYY HH24:MI:SS'), " +
      "interval, NVL(rollback_seg, ' '), " +
      "decode(push_deferred_rpc, 'Y', 'YES','NO'), " +
      "decode(refresh_after_errors, 'Y', 'YES', 'NO'), " +
      "decode(broken, 'Y', 'YES', 'NO'), " +
      "decode(implicit_destroy, 'Y', 'YES', 'NO'), " +
      "NVL(to_char(job), ' '), NVL(to_char(purge_option), ' '), " +
      "NVL(to_char(parallelism), ' '), NVL(to_char(heap_size), ' ') " +
      "FROM all_refresh " +
      "WHERE rowner = ? AND rname = ?";

  /**
   * Only children of type SNAPSHOT are listed, with the broken flag shown as Broken or Normal.
   */
  public static final String GetSnapshots =
      "SELECT owner, name, decode(broken, 'Y', 'Broken', 'Normal'), "+
        " to_char(next_date, 'MM-DD-YYYY HH24:MI:SS'), job "+
       " FROM all_refresh_children " +
       " WHERE rowner = ? and rname = ? and type ='SNAPSHOT'";

  /**
   * Returns a row only when a snapshot with exactly that owner and name exists.
   */
  public static final String SnapshotValidationSQL =
      "SELECT owner, name " +
      "FROM all_snapshots " +
      "WHERE owner = ? and name = ?";

  /**
   * GetAvailMViewsToAdd
   * Snapshots whose owner and name match the given patterns.
   */

  public static final String GetAvailMViewsToAdd =
      "SELECT owner, name from all_snapshots " +
      " WHERE owner like ? and name like ? ";

  /**
   * Thirteen %s slots. list is empty, so the group starts with no members, and interval is the
   * only slot the template quotes.
   */
  public static final String CreateRefreshGroup =

      " BEGIN\n" +
      "   DBMS_REFRESH.MAKE(\n" +
      "     name => '\"%s\".\"%s\"',\n" +
      "     list => '',\n" +
      "     next_date => %s,\n" +
      "     interval => '%s',\n" +
      "     implicit_destroy => %s,\n" +
      "     lax => %s,\n" +
      "     job => %s,\n" +
      "     rollback_seg => %s,\n" +
      "     push_deferred_rpc => %s,\n" +
      "     refresh_after_errors => %s,\n" +
      "     purge_option => %s,\n" +
      "     parallelism => %s,\n" +
      "     heap_size => %s);\n" + "END; \n";

  /**
   * Two slots: the group's schema and name.
   */
  public static final String DropRefreshGroup =

      "BEGIN\n" +
      "   DBMS_REFRESH.DESTROY(name => '\"%s\".\"%s\"');\n" +
      "END; \n";

  /**
   * ChangeRefreshGroup - use when interval is quoted as a string
   *
   */

  public static final String ChangeRefreshGroup =

      "BEGIN\n" +
      "    DBMS_REFRESH.CHANGE(\n" +
      "     name => '\"%s\".\"%s\"',\n" +
      "     next_date => %s,\n" +
      "     interval => '%s',\n" +
      "     implicit_destroy => %s,\n" +
      "     rollback_seg => '%s',\n" +
      "     push_deferred_rpc => %s,\n" +
      "     refresh_after_errors => %s,\n" +
      "     purge_option => %s,\n" +
      "     parallelism => %s,\n" +
      "     heap_size => %s);\n" +
      "END; \n";

  /**
   * ChangeRefreshGroup - use when interval is a expression without any quotes around it 
   *
   */

  public static final String ChangeRefreshGroup2 =

      "BEGIN\n" +
      "    DBMS_REFRESH.CHANGE(\n" +
      "     name => '\"%s\".\"%s\"',\n" +
      "     next_date => %s,\n" +
      "     interval => %s,\n" +
	 "     implicit_destroy => %s,\n" +
      "     rollback_seg => '%s',\n" +
      "     push_deferred_rpc => %s,\n" +
      "     refresh_after_errors => %s,\n" +
      "     purge_option => %s,\n" +
      "     parallelism => %s,\n" +
      "     heap_size => %s);\n" +
      "END; \n";

  /**
   * Four slots: group schema and name, then member schema and name. lax TRUE lets DBMS_REFRESH
   * move a view that already belongs to another group.
   */
  public static final String AddSnapshot =

      "BEGIN\n" +
      "   DBMS_REFRESH.ADD(\n" +
      "     name => '\"%s\".\"%s\"',\n" +
      "     list => '\"%s\".\"%s\"',\n" +
      "     lax => TRUE);\n" +
      "END; \n";

  /**
   * Same four slots as AddSnapshot; SUBTRACT removes that member from the group.
   */
  public static final String DropSnapshot =

      "BEGIN\n" +
      "   DBMS_REFRESH.SUBTRACT(\n" +
      "     name => '\"%s\".\"%s\"',\n" +
      "     list => '\"%s\".\"%s\"',\n" +
      "     lax => TRUE);\n" +
      "END; \n";

  /**
   * Two slots naming the group that DBMS_REFRESH.REFRESH refreshes.
   */
  public static final String RefreshSQL =

      "BEGIN\n" +
      "  DBMS_REFRESH.REFRESH(name=> '\"%s\".\"%s\"');\n" +
      "END; \n";


}
