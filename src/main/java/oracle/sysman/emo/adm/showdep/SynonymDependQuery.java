/*
 * Lists the dependencies and dependents of a synonym with two UNION queries over DBA_SYNONYMS and
 * DBA_DEPENDENCIES. Both methods pass the raw name and owner to the base method before escaping
 * quotes and splicing them into the SQL. Rows have five columns: type, name, owner, HARD or SOFT,
 * and a relation tag.
 */
package oracle.sysman.emo.adm.showdep;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class SynonymDependQuery extends DependQuery
{
  public SynonymDependQuery(EMConnection conn)
  {
    super(conn);
  }

  public static String getQuerySourceType()
  {
    return "SYNONYM";
  }

  /**
   * Besides the USER row, the two DBA_SYNONYMS branches test db_link oppositely, so a synonym row
   * yields either a SOFT DBLINK row or a HARD TABLE row for its target, never both.
   * DBA_DEPENDENCIES then adds whatever the synonym itself is recorded as referencing.
   */
  public void getDependencies(String name, String owner)
    throws AdminObjectException
  {
    super.getDependencies(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    // The DBLINK branch filters on synonym name and owner, so only this synonym's link rows are
    // listed.
    StringBuffer sql = new StringBuffer(
      "SELECT 'USER', '").append(owner).append("', NULL, 'HARD', 'OWNER' ")
      .append("FROM DUAL")
      .append(" UNION ")
      .append("SELECT 'DBLINK', db_link, owner, 'SOFT', 'DBLINK' ")
      .append("FROM SYS.DBA_SYNONYMS WHERE ")
      .append("synonym_name = '").append(name).append("' AND owner = '")
      .append(owner).append("' AND db_link IS NOT NULL")
      .append(" UNION ")
      .append("SELECT 'TABLE', table_name, table_owner, 'HARD', 'ON_OBJECT' ")
      .append("FROM SYS.DBA_SYNONYMS WHERE ")
      .append("synonym_name = '").append(name).append("' AND owner = '")
      .append(owner).append("' AND db_link IS NULL ")
      .append(" UNION ")
      .append("SELECT referenced_type, referenced_name, referenced_owner, 'SOFT', 'REFERENCED' ")
      .append("FROM SYS.DBA_DEPENDENCIES WHERE ")
      .append("type = 'SYNONYM' AND ")
      .append("owner = '").append(owner).append("' AND ")
      .append("name = '").append(name).append("'");
    execute(sql.toString());
  }

  /**
   * Dependents are only the objects recorded in DBA_DEPENDENCIES as referencing this synonym,
   * sorted by their type.
   */
  public void getDependents(String name, String owner)
    throws AdminObjectException
  {
    super.getDependents(name, owner);
    name = escapeLiteral(name);
    owner = escapeLiteral(owner);

    StringBuffer sql = new StringBuffer(
      "SELECT type, name, owner, 'SOFT', 'REFERENCED' FROM SYS.DBA_DEPENDENCIES ")
      .append("WHERE referenced_type = 'SYNONYM' AND ")
      .append("referenced_owner = '").append(owner).append("' AND ")
      .append("referenced_name = '").append(name).append("'")
      .append(" ORDER BY type");
    execute(sql.toString());
  }

  /**
   * Doubles single quotes, so A'B becomes A''B; null passes through.
   */
  private static String escapeLiteral(String value)
  {
    if (value == null || value.indexOf('\'') < 0)
      return value;
    StringBuffer buf = new StringBuffer(value.length() + 8);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      buf.append(c);
      if (c == '\'')
        buf.append(c);
    }
    return buf.toString();
  }
}
