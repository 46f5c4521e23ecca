/*
 * Reads measure folders and their items from the dba_olap catalog views over a caller-supplied
 * EMConnection. Each public method picks one fixed SQL string and hands it, with up to three bind
 * values, to getResultArrayList. That method binds values in order until it meets
 * Fake_Paramter_Value, runs the query, and maps every row to a MeasureFolder or a
 * MeasureFolderItem depending on which SQL constant it was given. Lookups return the first row or
 * null, and list methods return the whole list. SQL errors surface as AdminObjectException, except
 * in isExistingMeasureFolder.
 */
package oracle.sysman.emo.adm.olap.measfldr;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.olap.util;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>Title: MeasureFolder Data Source</p>
 * <p>Description: Provides measure folder data from the OLAP catalog views</p>
 */

public class MeasureFolderDataSource {
  
  private static final String    classname = MeasureFolderDataSource.class.getName();
  private static final Category  s_log     = Category.getInstance(classname);


  /**
   * getResultArrayList matches these constants by string equality to decide how rows are mapped,
   * so a new query must also be added to its bCatalog or bCatalogItem test, or its rows are
   * dropped.
   */
  private static final String
      SqlCatalog             = "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs ",
      SqlCatalogList         = "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs ORDER BY CATALOG_NAME",
      SqlMeasureFolder         = "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs WHERE CATALOG_NAME=?",
      SqlMeasureFolderID       = "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs WHERE CATALOG_ID=?",
      SqlMeasureFolderExist    = "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs WHERE CATALOG_NAME = ? AND PARENT_CATALOG_ID = ?",
      SqlMeasureFolderExistNull= "SELECT CATALOG_ID, CATALOG_NAME, PARENT_CATALOG_ID, DESCRIPTION FROM dba_olap_catalogs WHERE CATALOG_NAME = ? AND PARENT_CATALOG_ID is null",
      SqlMeasureFolderItem     = "SELECT ENTITY_OWNER, ENTITY_NAME, CHILD_ENTITY_NAME FROM dba_olap_catalog_entity_uses WHERE CATALOG_ID=? ORDER BY 1,2,3", 
      SqlMeasureItemList       = "SELECT OWNER, CUBE_NAME, MEASURE_NAME FROM dba_olap_cube_measure_maps WHERE OWNER LIKE ? AND CUBE_NAME LIKE ? AND MEASURE_NAME LIKE ? ORDER BY 1,2,3";

  // Marks a bind parameter that is not used; binding stops at the first one
  private static final String Fake_Paramter_Value = "Fake0987654321123Value";

  //  ================================================================================================
  //  Public Data Source Method
  //  ================================================================================================

  public static boolean isExistingMeasureFolder(EMConnection connection, String name, String parentCatalogID) {
    boolean bReturn = false;
    try {
      ArrayList al = null;
      String sSQL = SqlMeasureFolderExist;
      // A parent ID that util.isValidString rejects switches to the IS NULL query, because in SQL
      // "PARENT_CATALOG_ID = NULL" never matches, and only the name is bound then. With parent
      // "5", both the name and "5" are bound.
      if(util.isValidString(parentCatalogID))
      {
        al = MeasureFolderDataSource.getResultArrayList(connection, name, parentCatalogID, sSQL);
      }
      else
      {
        al = MeasureFolderDataSource.getResultArrayList(connection, name, Fake_Paramter_Value, SqlMeasureFolderExistNull);
      }
      
      if(al != null && !al.isEmpty())
      {
        bReturn = true;
      }
    } catch(Exception ex) {
      bReturn = false;
    }
    return bReturn;
  }

  public static MeasureFolder getMeasureFolder(EMConnection connection, String name) throws AdminObjectException {
    MeasureFolder mf = null;
    // Only the name is bound. If several catalogs share the name, the first row returned is used,
    // and the query has no ORDER BY.
    ArrayList al = getResultArrayList(connection, name, Fake_Paramter_Value, SqlMeasureFolder);
    if(al != null && !al.isEmpty())
    {
      mf = (MeasureFolder)al.get(0);
    }
    return mf;
  }

 
  public static MeasureFolder getMeasureFolderFromID(EMConnection connection, String sIDCatalog) throws AdminObjectException {
    MeasureFolder mf = null;
    ArrayList al = getResultArrayList(connection, sIDCatalog, Fake_Paramter_Value, SqlMeasureFolderID);
    if(al != null && !al.isEmpty())
    {
      mf = (MeasureFolder)al.get(0);
    }
    return mf;
  }

  public static ArrayList getCatalogList(EMConnection connection) throws AdminObjectException {
    // Both values are the sentinel, so nothing is bound and every catalog comes back ordered by
    // name. The sentinel still goes through the util.isValidString check and must pass it for the
    // query to run.
    return getResultArrayList(connection, Fake_Paramter_Value, Fake_Paramter_Value, SqlCatalogList);
  }

  public static ArrayList getMeasureItemList(EMConnection connection, String sOwnerFilter, String sCubeNameFilter, String sMeasureNameFilter) throws AdminObjectException {
    // The three filters are bound in order to LIKE conditions on owner, cube name and measure
    // name, so callers pass SQL patterns. For example, "%" in all three lists every measure map.
    return getResultArrayList(connection, sOwnerFilter, sCubeNameFilter, sMeasureNameFilter, SqlMeasureItemList);
  }

  public static ArrayList getMeasureFolderItem(EMConnection connection, String sIDCatalog) throws AdminObjectException {
    // ENTITY_OWNER, ENTITY_NAME and CHILD_ENTITY_NAME become the item's owner, cube name and
    // measure name.
    return getResultArrayList(connection, sIDCatalog, Fake_Paramter_Value, SqlMeasureFolderItem);
  }

 
  //  ================================================================================================
  //  Common Base Routines
  //  ================================================================================================

  private static Object getResultObject(
      EMConnection connection,
      String firstParameter,
      String secondParameter,
      String sql)
  throws AdminObjectException {

    Object result = null;
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    sql.equals(SqlMeasureFolder);


    // The query runs only if both parameters pass util.isValidString. Otherwise the connection is
    // never touched.
    boolean bEmptyParameter = (util.isValidString(firstParameter) && util.isValidString(secondParameter)) ? false: true;
    if(!bEmptyParameter)
    {
      try {
        if (connection == null) {
          throw new AdminObjectException("TBD... connection null pointer");
        }
        pstmt = connection.prepareStatement(sql);
        if(!firstParameter.equals(Fake_Paramter_Value)) {
          pstmt.setString(1, firstParameter);
          if(!secondParameter.equals(Fake_Paramter_Value)) {
            pstmt.setString(2, secondParameter);
          }
        }
        rset = pstmt.executeQuery();
        if (rset.next())
        {
        }
      } catch (SQLException e) {
        Object[] args = {firstParameter, secondParameter};
        MessageFormat mf = new java.text.MessageFormat("TBD... {0} - {1} - ");
        String emsg = mf.format(args);
        throw new AdminObjectException(emsg + e.getMessage());
      } finally {
        JDBCUtil.close(pstmt, rset);
      }
    }
    return result;
  }

  private static ArrayList getResultArrayList(EMConnection connection, String sIDCatalog, String secondParameter, String sql)
  throws AdminObjectException {

    // Fills the third slot with the sentinel, so a two-parameter query never binds a third
    // placeholder.
    return getResultArrayList(connection, sIDCatalog, secondParameter, Fake_Paramter_Value, sql);
  }

  private static ArrayList getResultArrayList(
      EMConnection connection,
      String firstParameter,
      String secondParameter,
      String thirdParameter,
      String sql)
  throws AdminObjectException {

    ArrayList result = new ArrayList();
    PreparedStatement pstmt = null;
    ResultSet rset = null;
    // Column positions follow the SELECT lists above: four columns for catalog queries, three for
    // item queries, counted from 1 as JDBC requires.
    int l_catalog_id = 1, l_catalog_name = 2, l_parent = 3, l_description = 4;
    int l_owner = 1, l_cube_name = 2, l_measure_name = 3;
    // A SQL string in neither group still runs, but its rows are skipped and an empty list is
    // returned.
    boolean bCatalog        = 
        (sql.equals(SqlCatalogList)
        ||sql.equals(SqlMeasureFolder)
        ||sql.equals(SqlMeasureFolderID)
        ||sql.equals(SqlMeasureFolderExist)
        ||sql.equals(SqlMeasureFolderExistNull)
        ),
        bCatalogItem    = (sql.equals(SqlMeasureFolderItem) || sql.equals(SqlMeasureItemList));


    // A parameter failing util.isValidString makes the method return null. A valid query with no
    // matching rows returns an empty list, so callers test for both.
    boolean bEmptyParameter = (util.isValidString(firstParameter) && util.isValidString(secondParameter) && util.isValidString(thirdParameter)) ? false: true;
    if(!bEmptyParameter)
    {
      try {
        if (connection == null) {
          throw new AdminObjectException("TBD... connection null pointer");
        }
        pstmt = connection.prepareStatement(sql);
        // Binding is nested, so it stops at the first sentinel. ("SALES", "5", sentinel) binds
        // slots 1 and 2 only, and three sentinels bind none.
        if(!firstParameter.equals(Fake_Paramter_Value)) {
          pstmt.setString(1, firstParameter);
          if(!secondParameter.equals(Fake_Paramter_Value)) {
            pstmt.setString(2, secondParameter);
            if(!thirdParameter.equals(Fake_Paramter_Value)) {
              pstmt.setString(3, thirdParameter);
            }
          }
        }
        rset = pstmt.executeQuery();
        while (rset.next())
        {
          if(bCatalog)
          {
            result.add(new MeasureFolder
                (rset.getString(l_catalog_id),
                 rset.getString(l_catalog_name),
                 rset.getString(l_parent),
                 rset.getString(l_description)
                ));
          }
          else if(bCatalogItem) 
          {
            result.add(new MeasureFolderItem
                (rset.getString(l_owner),
                 rset.getString(l_cube_name),
                 rset.getString(l_measure_name)
                ));
          }
        }
      } catch (SQLException e) {
        // The message carries only the first two parameters, followed by the driver's own text.
        Object[] args = {firstParameter, secondParameter};
        MessageFormat mf = new java.text.MessageFormat("TBD... {0} - {1} - ");
        String emsg = mf.format(args);
        throw new AdminObjectException(emsg + e.getMessage());
      } finally {
        // Runs on success and on any exception, including the null-connection one, when both
        // handles are still null.
        JDBCUtil.close(pstmt, rset);
      }
    }
    else
    {
      result = null;
    }
    return result;
  }
}
