/*
 * Holds the default audit options being viewed or edited, together with the fixed tables that name
 * them. The initializer fills m_applicableObjList and then m_defaultOptionsVec position by
 * position, in the row order of DEFAULT_AUDIT_OPTIONS_10G or DEFAULT_AUDIT_OPTIONS depending on
 * the database version. Index i in both vectors therefore refers to row i of the table in use, and
 * reordering a table without reordering the query columns and object lists would mismatch them.
 * equals compares two such objects by their success and failure settings, and clone copies the
 * options vector.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.Attributes;

public class DefaultAuditOptionsAttributes extends Attributes
{
  /**
   * One DefaultAuditOption per statement, indexed like the option tables.
   */
  public Vector m_defaultOptionsVec = new Vector();
  /**
   * One comma-joined string of localized object type names per option, at the same index as its
   * option.
   */
  public Vector m_applicableObjList = new Vector();
  /**
   * Position in each table row of the full statement name; position 0 holds the query column name.
   */
  public static final int AUDIT_OPTION_IDX = 1; 

  /*
   * These containers must be set correctly with the correct index since the information
   * is looked up based on ordering: the order matches the columns of the default
   * audit options query and the applicable object list.
   */
  public static final String[][] DEFAULT_AUDIT_OPTIONS_10G = { 
    { "ALT", "ALTER" },
    { "AUD", "AUDIT" },
    { "COM", "COMMENT" },
    { "DEL", "DELETE" },
    { "GRA", "GRANT" },
    { "IND", "INDEX" },
    { "INS", "INSERT" },
    { "LOC", "LOCK" },
    { "REN", "RENAME" },
    { "SEL", "SELECT" },
    { "UPD", "UPDATE" },
    { "EXE", "EXECUTE" },
    { "FBK", "FLASHBACK" }
  };

  /**
   * Same rows as the 10g table without FBK, 12 in all, used before version 10.0.
   */
  public static final String[][] DEFAULT_AUDIT_OPTIONS = { 
    { "ALT", "ALTER" },
    { "AUD", "AUDIT" },
    { "COM", "COMMENT" },
    { "DEL", "DELETE" },
    { "GRA", "GRANT" },
    { "IND", "INDEX" },
    { "INS", "INSERT" },
    { "LOC", "LOCK" },
    { "REN", "RENAME" },
    { "SEL", "SELECT" },
    { "UPD", "UPDATE" },
    { "EXE", "EXECUTE" }
  };

  /*
    Compares statement auditing options for equality
  */
  public boolean equals(DefaultAuditOptionsAttributes newAttrs)
  {
    // Only success and failure settings are compared, over this object's entries; statement names
    // and object lists are ignored, and an object with no entries compares as equal.
    boolean isSame = true;
    for (int i = 0; i < m_defaultOptionsVec.size(); i++)
    {
      DefaultAuditOption currentOpt = (DefaultAuditOption) newAttrs.m_defaultOptionsVec
          .elementAt(i);
      DefaultAuditOption prevOpt = (DefaultAuditOption) m_defaultOptionsVec
          .elementAt(i);
      if (!currentOpt.m_succOption.equals(prevOpt.m_succOption) ||
          !currentOpt.m_failOption.equals(prevOpt.m_failOption))
      {
        isSame = false;
        break;
      }
    }
    return isSame;
  }

  public Object clone()
  {
    DefaultAuditOptionsAttributes o = null;
    o = (DefaultAuditOptionsAttributes) super.clone();
    if (o != null)
    {
      // Vector.clone is shallow: the copy gets its own vector but shares the DefaultAuditOption
      // objects, so changing a field of one of them shows in both.
      o.m_defaultOptionsVec = (Vector) m_defaultOptionsVec.clone();
      for (int i = 0; i < o.m_defaultOptionsVec.size(); i++)
      {
        DefaultAuditOption opts = (DefaultAuditOption) o.m_defaultOptionsVec
            .elementAt(i);
      }
    }
    return o;
  }
}
