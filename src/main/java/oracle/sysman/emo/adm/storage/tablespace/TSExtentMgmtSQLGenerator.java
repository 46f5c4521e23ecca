/*
 * Builds the extent-management and segment-space-management clauses for a tablespace CREATE
 * statement. It reads them from the current attributes of a TSExtentMgmt whose parent is a
 * Tablespace. getCreateSQL uses the database version on the tablespace's connection to decide
 * which clauses to append.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.StorageClauseSQLGeneratorNLS;

public class TSExtentMgmtSQLGenerator extends EMObjectSQLGenerator
{
  /**
   * Created on the first getInstance call and reused afterward.
   */
  private static TSExtentMgmtSQLGenerator s_instance = null;
  
  public static TSExtentMgmtSQLGenerator getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new TSExtentMgmtSQLGenerator();
    }
    return s_instance;
  }
  
  public String getCreateSQL(BaseAdminObject adminObject)
  {
    TSExtentMgmt extentMgmt = (TSExtentMgmt)adminObject;
    TSExtentMgmtAttributes attributes = (TSExtentMgmtAttributes)extentMgmt.getCurrentAttributes();
    String sql = "";
    Tablespace tablespace = (Tablespace)extentMgmt.getParentAdminObject();
    // Clauses add up by version: below 8.1 the result is empty, and at 8.2 or higher the extent
    // clause is followed by the segment clause, e.g. " EXTENT MANAGEMENT LOCAL UNIFORM SIZE ..."
    // then " SEGMENT SPACE MANAGEMENT  AUTO ".
    if (tablespace.getEMConnection().isVersionEqualOrHigher("8.1"))
    {
      sql = sql + getExtentMgmtClause(attributes, extentMgmt);
    }
    if (tablespace.getEMConnection().isVersionEqualOrHigher("8.2"))
    {
      sql = sql + getSegmentSpaceMgmtClause(attributes, extentMgmt);
    }
    return sql;
  }
  
  public String getEditSQL(BaseAdminObject adminObject)
  {
    String sql = null;
    return sql;
  }
  
  protected String getExtentMgmtClause(TSExtentMgmtAttributes attributes, TSExtentMgmt extentMgmt)
  {
    String clause = "";
    // A local undo tablespace gets no clause here, while a dictionary-managed one gets the
    // DICTIONARY clause whether or not it is undo.
    if (attributes.m_bLocal)
    {
      TablespaceAttributes tablespaceAttributes = extentMgmt.getTablespaceAttributes();
      if (!tablespaceAttributes.m_bUndo)
      {
        clause = " EXTENT MANAGEMENT LOCAL";
        if (attributes.m_allocation == 1)
        {
          clause = clause + " UNIFORM";
          // -1 means no size was chosen, so UNIFORM is written without SIZE.
          if (attributes.m_uniAllocSize != -1) {
            clause = clause + " SIZE " + StorageClauseSQLGeneratorNLS.sizeClause(attributes.m_uniAllocSize, attributes.m_uniAllocSizeUnit);
          }
        }
      }
    }
    else
    {
      clause = " EXTENT MANAGEMENT DICTIONARY";
    }
    return clause;
  }
  
  protected String getSegmentSpaceMgmtClause(TSExtentMgmtAttributes attributes, TSExtentMgmt extentMgmt)
  {
    String clause = "";
    if (attributes.m_bLocal)
    {
      TablespaceAttributes tablespaceAttributes = extentMgmt.getTablespaceAttributes();
      // Temporary and undo tablespaces get no segment clause, nor do dictionary-managed ones.
      if ((!tablespaceAttributes.m_bTemp) && (!tablespaceAttributes.m_bUndo))
      {
        String prefix = " SEGMENT SPACE MANAGEMENT ";
        if (attributes.m_bAutoSegmentMgmt) {
          clause = prefix + " AUTO ";
        } else {
          clause = prefix + " MANUAL ";
        }
      }
    }
    return clause;
  }
}
