/*
 * For a temporary tablespace group named by sourceName, reports its member tablespaces as
 * dependencies and the users whose temporary tablespace matches the group name as dependents. Each
 * list comes from one query passed to execute after the inherited method runs. The ns argument is
 * used by neither query.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class TmptbsGroupDependQuery extends DependQuery
{
  public static String getQuerySourceType()
  { return ("TMPTBSGRP");
  }

  /**
   * A group has dependencies (its member tablespaces) and dependents (users of the group).
   */
  public TmptbsGroupDependQuery(EMConnection conn)
  { super(conn);
  }

  // doubles single quotes so a name can be embedded in a SQL string literal
  private static String escapeQuotes(String value)
  { return (value == null ? null : value.replace("'", "''"));
  }

  public void getDependencies(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependencies(sourceName, ns);
    sourceName = escapeQuotes(sourceName);
    // Joins dba_tablespaces to dba_tablespace_groups on tablespace name, so only members of the
    // named group appear, each as a SOFT 'STORAGE' row with a NULL owner.
    String stmt = "select " + 
      "'TABLESPACE'," +
      "d.tablespace_name," + 
      "NULL, " +
      "'SOFT'," +
      "'STORAGE' " +
      "from dba_tablespaces d, dba_tablespace_groups g " +
      "where d.tablespace_name = g.tablespace_name " +
      "and g.group_name = " + "'" + sourceName + "'" ;

    execute(stmt);

  }

  public void getDependents(String sourceName, String ns)
    throws AdminObjectException
  { super.getDependents(sourceName, ns);
    sourceName = escapeQuotes(sourceName);
    // Matches DBA_USERS.temporary_tablespace against the group name; a group that no user names
    // returns no rows.
    String stmt = "SELECT " +
      "'USER', " +
      "username, null, 'SOFT', 'PROFILE' " +
      "FROM SYS.DBA_USERS " +
      "WHERE temporary_tablespace = '" +
      sourceName + "'";

    execute(stmt);
   }
}
