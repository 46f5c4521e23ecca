/*
 * Loads one element's rows from the database once, in the constructor, and serves them as a
 * two-column table model. The factory methods choose the mode: detail mode runs one union query
 * returning component and attribute name/value pairs, and depend mode first collects the element's
 * file map indexes and then queries data file names with an IN list built from them. SQL errors
 * are not thrown; they are written into the caller's binding under titleText and mainText and
 * leave the row list empty. Column headers and the data-file label are read from the DBObjectMsg
 * resource bundle in the element's locale.
 */
package oracle.sysman.emo.adm.storage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TopologyItemDataSource extends AbstractTwoDDataSource
{
  private static Category s_log = Category
      .getInstance(TopologyItemDataSource.class.getName());

  private int m_dataType, m_elemIdx;

  private Locale m_locale;

  /**
   * Each entry is a two-element String[]; the list stays empty when a fetch fails or finds
   * nothing.
   */
  private List m_rows;

  private String m_consolePath;

  /**
   * These are resource bundle keys rather than headers; their lengths give the column count.
   */
  private String[] ELEM_DETAIL_COLUMNS = { "COL_NAME", "VALUE" },
      ELEM_DEPEND_COLUMNS = { "OBJECT_NAME_COLON", "OBJECT_TYPE_COLON" };

  private int[] ELEM_DETAIL_TYPES = { 0, 0 },
      ELEM_DEPEND_TYPES = { 0, 0 };

  public static TopologyItemDataSource getInstanceForDetail(
      TopologyItem elemObj, Hashtable fetchErrorMessageBinding)
  {
    return new TopologyItemDataSource(elemObj,
        TopologyItem.DETAIL_TYPEID, fetchErrorMessageBinding);
  }

  public static TopologyItemDataSource getInstanceForDepend(
      TopologyItem elemObj, Hashtable fetchErrorMessageBinding)
  {
    return new TopologyItemDataSource(elemObj,
        TopologyItem.DEPEND_TYPEID, fetchErrorMessageBinding);
  }

  /**
   * Rows are fetched right here, so each instance is a snapshot of the element at construction
   * time.
   */
  private TopologyItemDataSource(TopologyItem elemObj, int type,
      Hashtable fetchErrorMessageBinding)
  {
    m_dataType = type;
    m_elemIdx = elemObj.getElemIndex();
    m_locale = elemObj.getLocale();

    m_rows = new ArrayList();
    populateRows(elemObj, fetchErrorMessageBinding);
  }

  private void populateRows(TopologyItem elemObj,
      Hashtable fetchErrorMessageBinding)
  {
    EMConnection conn = elemObj.getConnection();
    // The bundle class is loaded on first use and cached in the static dbObjectMsgClass; its name
    // is used as the bundle base name.
    ResourceBundle resource = ResourceBundle.getBundle(
        (dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            .getName()
            : dbObjectMsgClass.getName(), m_locale);

    // Without a connection only titleText is set and no rows are loaded.
    if (conn == null)
    {
      s_log.error(" populateRows(): Invalid connection.");
      fetchErrorMessageBinding
          .put("titleText", resource.getString("DB_ERROR"));
      return;
    }

    PreparedStatement pstmt = null;
    ResultSet rset = null;
    if (m_dataType == TopologyItem.DETAIL_TYPEID)
    {
      try
      {
        pstmt = conn
            .prepareStatement(TopologyItemSQLList.getElemDetails);
        // The index is bound as a string to both halves of the union query.
        pstmt.setString(1, Integer.toString(m_elemIdx));
        pstmt.setString(2, Integer.toString(m_elemIdx));
        rset = pstmt.executeQuery();
        setupRows(rset);
      }
      catch (SQLException e)
      {
        s_log.error("populateRows(): SQL Exception " + e.getMessage());
        fetchErrorMessageBinding
            .put("titleText", resource.getString("SQL_ERROR"));
        fetchErrorMessageBinding.put("mainText", e.getMessage());

      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }
    }
    else
    // DEPEND PATH
    {
      try
      {
        // Get the file map idx(es) for the given elem object
        pstmt = conn
            .prepareStatement(TopologyItemSQLList.getElemFileMapIndex);
        pstmt.setString(1, Integer.toString(m_elemIdx));
        rset = pstmt.executeQuery();
        // When the element maps to no file index, the method returns with no rows and nothing in
        // the binding; populateElementDepend then reports NOT_FOUND.
        if (!rset.next())
        {
          s_log
              .error(" populateRows(): No file map idx found for "
                  + elemObj.getElemName());
          JDBCUtil.close(pstmt, rset);
          return;
        }
        // The query text ends with "IN ", so indexes 4 and 7 produce "... file_map_idx IN (4,7)".
        StringBuffer strbuf = new StringBuffer(
            TopologyItemSQLList.getElemFileDependent).append("(").append(
            rset.getString(1));

        while (rset.next())
        {
          strbuf.append(",");
          strbuf.append(rset.getString(1));
        }

        strbuf.append(")");

        // The first statement is closed before its variables are reused; the finally block closes
        // the second one.
        JDBCUtil.close(pstmt, rset);
        pstmt = conn.prepareStatement(strbuf.toString());
        rset = pstmt.executeQuery();
        setupRows(rset);
      }
      catch (SQLException e)
      {
        s_log.error("populateRows(): SQL Exception " + e.getMessage());
        fetchErrorMessageBinding
            .put("titleText", resource.getString("SQL_ERROR"));
        fetchErrorMessageBinding.put("mainText", e.getMessage());
      }
      finally
      {
        JDBCUtil.close(pstmt, rset);
      }
    }
  }

  /**
   * In detail mode each result row holds a count followed by five name/value column pairs, so the
   * loop reads columns (2,3), (4,5), (6,7), (8,9) and (10,11).
   */
  private void setupRows(ResultSet rset) throws SQLException
  {
    if (m_dataType == TopologyItem.DETAIL_TYPEID)
    {
      String key, val;
      while (rset.next())
      {
        // NUM_COMP is not empty
        if (rset.getInt(1) > 0)
        {
          for (int i = 2; i < 11; i += 2)
          {
            key = rset.getString(i);
            val = rset.getString(i + 1);
            if ((key == null) || (val == null))
            {
              continue;
            }

            String[] row = { key.trim(), val.trim() };
            // A pair is kept only when both trimmed parts are non-empty, so a pair like (" a ", "
            // ") is dropped while (" a ", " b ") becomes ("a","b").
            if ((row[0].length() > 0) && (row[1].length() > 0))
            {
              m_rows.add(row);
            }
          }// for each comp, one row

        }// if num comp is not zero
      }// for all rows
    }// detail path

    else
    // DEPEND PATH
    {
      ResourceBundle resource = ResourceBundle.getBundle(
          (dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
              .getName()
              : dbObjectMsgClass.getName(), m_locale);
      // Only the first column (the file name) is used; every row's type column is the localized
      // DATAFILE label.
      while (rset.next())
      {
        String[] row = { rset.getString(1),
            resource.getString("DATAFILE") };
        m_rows.add(row);
      }
    }
  }

  public int getColumnCount()
  {
    switch (m_dataType)
    {
    case TopologyItem.DETAIL_TYPEID:
      return ELEM_DETAIL_COLUMNS.length;
    case TopologyItem.DEPEND_TYPEID:
      return ELEM_DEPEND_COLUMNS.length;
    default:
      return 0;
    }
  }

  public int getRowCount()
  {
    return m_rows.size();
  }

  public int getColumnType(int col)
  {
    return 0;
  }

  /**
   * Returns the localized headers for the mode, or null for a type neither factory creates.
   */
  public String[] getColumnNames()
  {
    ResourceBundle resource = ResourceBundle.getBundle(
        (dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            .getName()
            : dbObjectMsgClass.getName(), m_locale);

    String[] colName = null;
    int len;

    switch (m_dataType)
    {
    case TopologyItem.DETAIL_TYPEID:
      colName = new String[len = ELEM_DETAIL_COLUMNS.length];
      for (int i = 0; i < len; i++)
      {
        colName[i] = resource.getString(ELEM_DETAIL_COLUMNS[i]);
      }
      break;
    case TopologyItem.DEPEND_TYPEID:
      colName = new String[len = ELEM_DEPEND_COLUMNS.length];
      for (int i = 0; i < len; i++)
      {
        colName[i] = resource.getString(ELEM_DEPEND_COLUMNS[i]);
      }
      break;
    default:
      break;
    }

    return colName;
  }

  /**
   * A row or column index past the end returns null instead of throwing.
   */
  public Object getDataAt(int row, int col)
  {
    if ((m_rows.size() != 0) && (m_rows.size() > row))
    {
      Object[] rowArray = (Object[]) m_rows.get(row);
      if ((rowArray != null) && (rowArray.length > col))
        return rowArray[col];
      return null;
    }
    return null;
  }

  public int getColumnSortingStatus(int col)
  {
    return 0;
  }

  /**
   * Returns the live row list itself, so callers see and can modify the same rows.
   */
  public ArrayList getRows()
  {
    return (ArrayList) m_rows;
  }

  /**
   * Shared by all instances; filled the first time a bundle is needed.
   */
  private static Class dbObjectMsgClass;

  /**
   * Loads the class with the given name; used to locate the resource bundle.
   * 
   * @param className
   * @return the loaded class
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turning this into an Error means it escapes the SQLException handlers in populateRows.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}// Class
