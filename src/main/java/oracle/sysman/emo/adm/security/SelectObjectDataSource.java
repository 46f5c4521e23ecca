/*
 * Lists the database objects of one chosen type as rows of a two-column table, so that some can be
 * picked for granting object privileges to a grantee. Types include tables, table columns, views,
 * synonyms, stored code, Java classes and sources, queues, workspaces and scheduler objects.
 * getObjects runs one prepared query against data dictionary views, filtered by the schema and
 * search-criteria fields, and caches the Vector of ObjectPrivObj rows until the type or a filter
 * that the query uses changes. The setters only store values; resetObjects (or any getObjects
 * call) then reloads and re-applies the last sort. Selection flags live on the row objects:
 * setSelectedRows writes them from request parameters relative to the UI's first visible row, and
 * getSelection, getSelectedObjects and getSelectedObjectNames read them back.
 */
package oracle.sysman.emo.adm.security;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.role.Role;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * class representing objects (namely a table/view or packages or synonyms and its columns for table) for granting object privileges
 */
public class SelectObjectDataSource extends AbstractTwoDDataSource
{
  //
  // Data members
  //
  private static final int[] columnTypes = { 0, 0, 105 };
  /**
   * Resource keys for the column headers; an empty key gives an empty header instead of a bundle
   * lookup.
   */
  private static final String[] columnNames = { "OBJECT_NAME", "COLUMN", "" };
  /**
   * Sort state per column, using the codes documented at getColumnSortingStatus; after sort runs,
   * at most one entry differs from 1.
   */
  private int[] sortingStatus = { 1, 1, 1 };
  /**
   * Cached rows for the current type and filters; each reload replaces the Vector rather than
   * refilling it.
   */
  private Vector m_objects = null;
  private boolean m_isSelectColumn;

  /**
   * Created on first use by getSelectObjectUI and then reused, so every caller sees the same first
   * visible row.
   */
  private SelectObjectUIDataSource m_dsUI;
  private Grantee m_grantee;
  /**
   * Type code that picks the query in getObjects, with 0 meaning tables, 1 and 3 table columns, 15
   * workspaces, 17 job classes and so on, as the switch shows.
   */
  private int m_addObjTypeID;
  private String m_selectObjectSearchCriteria = "";
  private String m_selectColumnSearchCriteria = "";
  /**
   * Owner filter for the queries; getDestLovSchemaName falls back to the first listed schema when
   * this is null or empty, but getObjects binds the field exactly as it is.
   */
  private String m_destLovSchemaName = null;
  private Vector m_schemaNames = null;

  private Vector m_selectedObjects = null;
  /**
   * Parameters of the last query getObjects ran, compared with the current fields to decide
   * whether the cached rows can be reused; -1 and null mean no query has run yet.
   */
  private int oldAddObjTypeID = -1;
  private String oldSchema = null;
  private String oldObjectCriteria = "";
  private String oldColumnCriteria = "";

  /**
   * Loads the rows at once, so the grantee's connection must be usable here and a failing query
   * surfaces as AdminObjectException; with no criteria set, the object pattern is '%'.
   */
  public SelectObjectDataSource(Grantee grantee, int addObjTypeID) throws AdminObjectException
  {
    m_grantee = grantee;
    setAddObjTypeID(addObjTypeID);
    m_objects = getObjects();
  }

  /**
   * The UI wrapper's constructor sets its first visible row to 0, so paging starts at the top.
   */
  public SelectObjectUIDataSource getSelectObjectUI()
  {
    if (m_dsUI == null)
    {
      m_dsUI = new SelectObjectUIDataSource(this);
    }
    return m_dsUI;

  }

  /**
   * Only records the type; the rows are not reloaded until getObjects or resetObjects runs.
   */
  public void setAddObjTypeID(int addObjTypeID) {
    m_addObjTypeID = addObjTypeID;
    // types 1 and 3 select individual table columns
    m_isSelectColumn = m_addObjTypeID == 1 || m_addObjTypeID == 3;
  }
  
  public boolean isRoleObj()
  {
    return (m_grantee instanceof Role);
  }

  /**
   * Reloads, or reuses the cache if nothing changed, then re-applies the remembered sort, because
   * the queries order by name only.
   */
  public void resetObjects() throws AdminObjectException
  {
    m_objects = getObjects();
    resort();
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getColumnType(int column)
  {
    return columnTypes[column];
  }
  
  // column headers are localized with the locale of the view
  public String[] getColumnNames()
  {
    // The bundle class is resolved once through loadClass and kept in the static dbObjectMsgClass;
    // headers follow the locale returned by getLocale.
    ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass ==
      null ? (dbObjectMsgClass =
              loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).
      getName(), getLocale());
    String[] names = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
    {
      if (columnNames[i].equals(""))
        names[i] = "";
      else
      {
        names[i] = bundle.getString(columnNames[i]);
      }
    }

    return names;
  }

  /**
   * Returns this column's sorting status.
   *
   * @param column the column's index
   *
   * @return 2 if the column is sorted in ascending order,
   *         3 if the column is sorted in descending order,
   *         1 if the column is not sorted.
   */
  public int getColumnSortingStatus(int column)
  {
    return sortingStatus[column];
  }

  public int getRowCount()
  {
    return m_objects.size();
  }

  /**
   * Row indexes are absolute positions in m_objects; columns other than 0 and 1 give null here,
   * and column 2 is filled in by SelectObjectUIDataSource.
   */
  public Object getDataAt(int row, int column)
  {
    ObjectPrivObj obj = (ObjectPrivObj) m_objects.elementAt(row);
    if (column == 0)
    {
      return BeanUtils.prepForDisplay(obj.objectName);
    }
    else if (column == 1)
    {
      return BeanUtils.prepForDisplay(obj.columnName);
    }
    return null;
  }

  public void setDataAt(int row, int column, Object value)
  {
    ObjectPrivObj obj = (ObjectPrivObj) m_objects.elementAt(row);
  }

  /**
   * Updates isSelected only for the visible page: the parameter compName:length gives the page
   * size and each compName:selected value gives a page-relative selected row. For example, with
   * first visible row 20, length 10 and selected values 0 and 3, rows 20 and 23 are set true and
   * rows 21–22 and 24–29 false; rows off the page keep their flags.
   */
  public void setSelectedRows(HttpServletRequest request, String compName)
  {
    //make value for vIndex[] default to all rows (not selected)
    String len = request.getParameter(compName + ":length");
    int length = 0;
    if (len != null)
    {
      length = Integer.parseInt(len);
    }

    // Starts with every absolute row index of the page, as strings; indexes of selected rows are
    // removed below, leaving the ones to clear.
    Vector indexes = new Vector();
    for (int i = 0; i < length; i++)
    {
      indexes.addElement(Integer.toString(i +
        getSelectObjectUI().getIndexOfFirstVisibleRow()));
    }

    //parse each component request parameter to find out which row has been selected, and therefore set m_object select(row#+index of first visible row) to be true.
    for (Enumeration paramNames = request.getParameterNames();
         paramNames.hasMoreElements(); )
    {
      String paramName = (String) paramNames.nextElement();
      StringTokenizer st = new StringTokenizer(paramName, ":");
      String name = st.nextToken();
      // The second token is read only when the first equals compName, because && short-circuits.
      if (compName.equals(name) && "selected".equals(st.nextToken()))
      {
        String row = request.getParameter(paramName);
        int rowValue =
          Integer.parseInt(row) + getSelectObjectUI().getIndexOfFirstVisibleRow();
        indexes.remove(Integer.toString(rowValue));
        try
        {
          // getObjects returns the cached Vector unless a filter changed since the last load, so
          // this writes to the same row objects that getDataAt reads.
          ObjectPrivObj obj = (ObjectPrivObj) getObjects().elementAt(rowValue);
          obj.isSelected = true;
  
     }
                  catch (AdminObjectException e)
        {
          e.printStackTrace();
        }
      }

    }

    //set remaining rows to all be false
    for (Enumeration anIndexes = indexes.elements();
         anIndexes.hasMoreElements(); )
    {
      String index = (String) anIndexes.nextElement();
      try
               {
        // Index strings come from the list built above, so they parse back to the absolute row
        // numbers.
        ObjectPrivObj obj =
          (ObjectPrivObj) getObjects().elementAt(Integer.parseInt(index));
        obj.isSelected = false;

                  }
              catch (AdminObjectException e)
        {
          e.printStackTrace();
        }
      }

  }

  /**
   * Interprets a form value as a boolean flag.
   */
  private boolean objectToBoolean(Object data)
  {
    if (data instanceof Boolean)
    {
      return ( (Boolean) data).booleanValue();
    }
    if (data instanceof Integer)
    {
      return ( (Integer) data).intValue() != 0;
    }
    String text = data.toString();
    return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("on");
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /**
   * Compares rows by object name for column 0 or by column name for column 1; any other index
   * leaves both values empty, so all rows compare equal. Descending order swaps the operands
   * instead of negating the result.
   */
  class RowComparator implements Comparator
  {

    public RowComparator(int sortColumn, boolean ascending)
    {
      columnIndex = sortColumn;
      this.ascending = ascending;
    }

    public int compare(Object a, Object b)
    {
      String value1 = "";
      String value2 = "";
      ObjectPrivObj o1 = (ObjectPrivObj) a;
      ObjectPrivObj o2 = (ObjectPrivObj) b;
      if (columnIndex == 0)
      {
        value1 = o1.objectName;
        value2 = o2.objectName;
      }
      else if (columnIndex == 1)
      {
        value1 = o1.columnName;
        value2 = o2.columnName;
      }

      if (ascending)
        return value1.compareTo(value2);
      else
        return value2.compareTo(value1);
    }

    /**
     * Two comparators are equal when they sort the same column in the same direction.
     */
    public boolean equals(Object obj)
    {
      if (!(obj instanceof RowComparator))
        return false;
      RowComparator comp = (RowComparator) obj;
      return comp.columnIndex == columnIndex && comp.ascending == ascending;
    }

    private int columnIndex;
    private boolean ascending;
  }

  /**
   * Sorts the cached rows in place and marks only the sorted column; sorting column 1 descending
   * leaves the statuses as {1, 3, 1}.
   */
  public void sort(int columnIndex, boolean ascending)
  {
    Collections.sort(m_objects, new RowComparator(columnIndex, ascending));
    for (int i = 0; i < sortingStatus.length; i++)
    {
      sortingStatus[i] = 1;
    }

    sortingStatus[columnIndex] = ascending ? 2 : 3;
  }

  /**
   * Re-applies the first column whose status is not 1 to newly loaded rows; if none is sorted, the
   * query's ORDER BY order stays.
   */
  private void resort()
  {
    for (int i = 0; i < sortingStatus.length; i++)
    {
      if (sortingStatus[i] != 1)
      {
        sort(i, sortingStatus[i] == 2);
        break;
      }
    }

  }

  /**
   *  Whether the current object type selects individual columns.
   */
  public boolean isSelectColumn()
  {
    return m_isSelectColumn;
  }

  /**
   *  Obtain the Destination JSP Url
   */
  public String getDestination()
  {
    // Picks the role or user page prefix by whether the grantee is a Role, and lets the grantee
    // resolve it into a full URL.
    String url = "";
    if (isRoleObj())
    {
      url = m_grantee.resolveURLPrefix("/database/security/role");
    }
    else
    {
      url = m_grantee.resolveURLPrefix("/database/security/user");
    }
    return url;
  }

  /**
   *  Obtain the Vector of ObjectPrivObj
   */
  public Vector getObjects() throws AdminObjectException
  {
    // Copies the current filter fields so that the same values are compared here and recorded
    // below.
    String destLovSchemaName = m_destLovSchemaName;
    String selectObjectSearchCriteria = m_selectObjectSearchCriteria;
    String selectColumnSearchCriteria = m_selectColumnSearchCriteria;
    int addObjTypeID = m_addObjTypeID;

    // Cached rows are reused only when they exist, the type is unchanged and the filters that the
    // type's query uses are unchanged. Workspaces compare only the object criteria, column types
    // compare all three, and other types compare the schema and the object criteria. For example,
    // changing only the column criteria while listing tables keeps the cached rows.
    if (m_objects != null && oldAddObjTypeID == addObjTypeID)
    {
      //check if other params are changed
      if (addObjTypeID == 15)
      {
          if (oldObjectCriteria.equals(selectObjectSearchCriteria))
          return m_objects;
      }
      else if (addObjTypeID == 1 ||
               addObjTypeID == 3)
      {
        // oldSchema must be non-null for reuse, so while the schema is null these types query
        // again on every call.
        if (oldSchema != null && oldSchema.equals(destLovSchemaName) &&
            oldObjectCriteria.equals(selectObjectSearchCriteria) &&
            oldColumnCriteria.equals(selectColumnSearchCriteria))
          return m_objects;
      }
      else
      {
        if (oldSchema != null && oldSchema.equals(destLovSchemaName) &&
            oldObjectCriteria.equals(selectObjectSearchCriteria))
          return m_objects;
      }
    }
    //remember the parameters for the next call
    oldSchema = destLovSchemaName;
    oldObjectCriteria = selectObjectSearchCriteria;
    oldColumnCriteria = selectColumnSearchCriteria;
    oldAddObjTypeID = addObjTypeID;

    String sqlStmt = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    // A new Vector replaces the old rows, so earlier row objects and their selection flags do not
    // carry over.
    m_objects = new Vector();
    try
    {
      // Every query returns the object name in its first column; the column types 1 and 3 also
      // return the column name in the second. An ID outside 0–19 leaves sqlStmt null.
      switch (m_addObjTypeID)
      {
        case 0: // tables
          sqlStmt = "SELECT table_name FROM dba_tables WHERE owner like ? AND table_name like ? ORDER BY 1";
          break;
        case 1:
        case 3: // table columns
          sqlStmt =
              "SELECT table_name, column_name FROM dba_tab_columns WHERE owner like ? and table_name like ? and column_name like ? ORDER BY 1, 2";
          break;
        case 2: // views
          sqlStmt = "SELECT view_name FROM dba_views WHERE owner like ? AND view_name like ? ORDER BY 1";
          break;
        case 4: // synonyms
          // When the grantee reports option 19 as supported, an outer join to javasnm makes a long
          // name replace the short synonym name wherever one exists.
          if (m_grantee.isOptionSupported((short) 19) == true)
          {
            sqlStmt =
                "SELECT NVL(l.longname, s.synonym_name) FROM dba_synonyms s, javasnm l  WHERE s.synonym_name=l.short(+) and  s.owner like ? AND NVL(l.longname, s.synonym_name) like ? ORDER BY 1";
          }
          else
          {
            sqlStmt =
                "SELECT synonym_name FROM dba_synonyms WHERE owner like ? AND synonym_name like ? ORDER BY 1";
          }
          break;
        case 5: // sequences
          sqlStmt =
              "SELECT sequence_name FROM dba_sequences WHERE sequence_owner like ? AND sequence_name like ? ORDER BY 1";
          break;
        case 6: // functions
          sqlStmt =
              "SELECT object_name FROM dba_objects WHERE (object_type = 'FUNCTION') AND owner like ? AND object_name like ? ORDER BY 1";
          break;
        case 7: // procedures
          sqlStmt =
              "SELECT object_name FROM dba_objects WHERE (object_type = 'PROCEDURE') AND owner like ? AND object_name like ? ORDER BY 1";
          break;
        case 8: // packages
          sqlStmt =
              "SELECT object_name FROM dba_objects WHERE (object_type = 'PACKAGE') AND owner like ? AND object_name like ? ORDER BY 1";
          break;
        case 9: // package bodies
          sqlStmt =
              "SELECT object_name FROM dba_objects WHERE (object_type = 'PACKAGE BODY') AND owner like ? AND object_name like ? ORDER BY 1";
          break;
        case 10: // java classes
          // Same outer join on javasnm as for synonyms, so Java classes show their long names
          // where present.
          sqlStmt =
              "SELECT NVL(l.longname, s.object_name) FROM dba_objects s," +
              " javasnm l WHERE (s.object_type = 'JAVA CLASS') AND s.owner like" +
              " ? AND s.object_name = l.short(+) AND NVL(l.longname, s.object_name) like" +
              " ? ORDER BY 1";
          break;
        case 11: // java sources
          sqlStmt =
              "SELECT NVL(l.longname, s.object_name), s.owner || '.' || NVL(l.longname, s.object_name) FROM dba_objects s," +
              " javasnm l WHERE (s.object_type = 'JAVA SOURCE') AND s.owner like" +
              " ? AND s.object_name = l.short(+) AND NVL(l.longname, s.object_name) like" +
              " ? ORDER BY 1";
          break;
        case 12: // types
          sqlStmt =
              "SELECT type_name FROM sys.dba_types WHERE owner like ? AND type_name like ? ORDER BY 1";
          break;
        case 13: // snapshots
          sqlStmt =
              "SELECT name FROM dba_snapshots WHERE owner like ? AND name like ? ORDER BY 1";
          break;
        case 14: // queues
          // Keeps queues whose queue table's compatible value, with its first part left-padded to
          // three digits, compares as a string at or above '008.1'. For example, '10.0' becomes
          // '010.0' and passes, while '8.0' becomes '008.0' and does not.
          sqlStmt =
              "SELECT name FROM sys.dba_queues WHERE owner like ? " +
              " AND name like ? AND queue_table in " +
              "(SELECT queue_table from sys.dba_queue_tables " +
              "where LPAD(SUBSTR(compatible, 1, INSTR(compatible || '.', '.') - 1), 3, '0') || SUBSTR(compatible, INSTR(compatible || '.', '.')) >= '008.1') ORDER BY 1";
          break;
        case 15: // workspaces
          // Workspaces and job classes take only the name pattern bind; the workspace query has no
          // ORDER BY.
          sqlStmt = "SELECT workspace from dba_workspaces where workspace like ?";
          break;
             
        case 16: // scheduler jobs
                                                  sqlStmt = "select job_name from dba_scheduler_jobs " +
                                                      "where owner like ? and job_name like ? ORDER BY 1";
                                                  break;
        case 17: // scheduler job classes
                                                   sqlStmt = "select job_class_name from dba_scheduler_job_classes " +
                                                       "where job_class_name like ? ORDER BY 1";
                                                   break;
        case 18: // scheduler programs
                                                  sqlStmt = "select program_name from dba_scheduler_programs " + 
                                                      "where owner like ? and program_name like ? ORDER BY 1";
                                                  break;
        case 19: // scheduler schedules
                                                  sqlStmt = "select schedule_name from dba_scheduler_schedules " +
                                                      "where owner like ? and schedule_name like ? ORDER BY 1";
                                                  break;
        default:
          break;
      }

      // Bind positions are the owner at 1, the object pattern at 2 and the column pattern at 3;
      // types 15 and 17 have no owner, so their object pattern moves to 1.
      stmt = m_grantee.getEMConnection().prepareStatement(sqlStmt);
          // workspaces and job classes have no owner
          if (m_addObjTypeID != 15 && m_addObjTypeID != 17)
      stmt.setString(1, m_destLovSchemaName);
      int index = 2;//first any object typed search keys
          
      if (( m_addObjTypeID == 15 || m_addObjTypeID == 17) )
      {
          index = 1;//only the object search key
      }
      
      // Non-empty object criteria are turned into the LIKE pattern by
      // SearchKeyUtils.convertSearchKey; null or empty criteria match everything with '%'.
      if (m_selectObjectSearchCriteria != null &&
          !m_selectObjectSearchCriteria.equals(""))
      {
        stmt.setString(index,
                       SearchKeyUtils.convertSearchKey
                       (m_selectObjectSearchCriteria));
      }
      else
      {
        stmt.setString(index, "%");
      }

      //then any column search key, if need
      if (m_addObjTypeID == 1 ||
          m_addObjTypeID == 3)
      {
        // The column pattern always goes to position 3, which holds because column types always
        // bind an owner first.
        if (m_selectColumnSearchCriteria != null &&
            !m_selectColumnSearchCriteria.equals(""))
        {
          stmt.setString(3,
                         SearchKeyUtils.convertSearchKey
                         (m_selectColumnSearchCriteria));
        }
        else
        {
          stmt.setString(3, "%");
        }
      }

      rs = stmt.executeQuery();

      // Rows are appended in query order with the flag cleared; workspace and job class rows get
      // an empty schema name, and non-column types get an empty column name.
      while (rs.next())
      {
        ObjectPrivObj obj = new ObjectPrivObj();
        obj.isSelected = false;
        if (!(m_addObjTypeID == 15 || m_addObjTypeID == 17))
          obj.schemaName = m_destLovSchemaName;
        else
        {
          obj.schemaName = ""; //no schema name for these types
        }
        obj.objectName = rs.getString(1);

        if (m_addObjTypeID == 1 ||
            m_addObjTypeID == 3)
        {
          obj.columnName = rs.getString(2);
        }
        else
        {
          obj.columnName = "";
        }
        m_objects.addElement(obj);

      }

    }
    catch (java.sql.SQLException sqle)
    {
      // Wraps the driver error, appending its message straight after the fixed text and keeping
      // the cause.
      throw new AdminObjectException("Failed to initialize objects" +
                                     sqle.getMessage(), sqle);
    }
    finally
    {
      // Closes the statement and result set on every path, including when the wrapping exception
      // is thrown.
      JDBCUtil.close(stmt, rs);
    }
    return m_objects;
  }

  /**
   *  Set the SelectObject Search Criteria
   */
  public void setSelectObjectSearchCriteria(String searchCriteria)
  {
    // Only stored; takes effect on the next getObjects or resetObjects call.
    m_selectObjectSearchCriteria = searchCriteria;
  }
  
  public String getSelectObjectSearchCriteria()
  {
    return m_selectObjectSearchCriteria;
  }

  /**
   *  Set the SelectColumn Search Criteria for the Select Object Page
   */
  public void setSelectColumnSearchCriteria(String searchCriteria)
  {
    // Used only by the column types 1 and 3, both in the bind and in the cache check.
    m_selectColumnSearchCriteria = searchCriteria;
  }

  public String getSelectColumnSearchCriteria()
  {
    return m_selectColumnSearchCriteria;
  }

  /**
   *  Populate the Schema Names that own objects
   */
  public Vector getDestLovSchemaNames()
  {
    // Rebuilds the list with a new query on every call; nothing is cached between calls.
    m_schemaNames = null;
    m_schemaNames = new Vector();
    String appsWhereClause = "";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try
    {
      String schemaSelectSql;
      // With the additional privilege, owner names come from the base dictionary tables joined on
      // owner number; that query has no ORDER BY, unlike the dba_objects query.
      if( m_grantee.getEMConnection().hasAdditionalDbappsPrivs() ){
        schemaSelectSql = 
            "SELECT DISTINCT u.name" + " FROM sys.obj$ o, sys.user$ u" +
            " WHERE o.owner# = u.user#";
      }else{
        schemaSelectSql = "SELECT DISTINCT owner FROM dba_objects ORDER BY owner";  
      }

      stmt = m_grantee.getEMConnection().prepareStatement(schemaSelectSql);
      rs = stmt.executeQuery();

      while (rs.next())
      {
        m_schemaNames.addElement(rs.getString(1));
      }

    }
    catch (java.sql.SQLException sqle)
    {
      // errors are ignored; the names read so far are returned
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return m_schemaNames;
  }

  /**
   *  Set the selected value from the Destination Schema LOV
   */
  public void setDestLovSchemaName(String schemaName)
  {
    m_destLovSchemaName = schemaName;
  }
  
  /**
   * When no schema is set, returns the first owner from a new getDestLovSchemaNames query without
   * storing it; an empty list makes firstElement throw NoSuchElementException.
   */
  public String getDestLovSchemaName()
  {
    if (m_destLovSchemaName == null || m_destLovSchemaName.equals(""))
    return (String)this.getDestLovSchemaNames().firstElement();
    else
    {
      return m_destLovSchemaName;
    }
  }


  /**
   *  Set isSelected to false for all the Objects
   */
  public void resetSelectedObjects()
  {
    // Clears flags on the cached rows only; m_objects must already be loaded, since this does not
    // call getObjects.
    for (int i = 0; i < m_objects.size(); i++)
    {
      ObjectPrivObj obj = (ObjectPrivObj) m_objects.elementAt(i);
      obj.isSelected = false;
    }
  }

  /**
   *  Clean up all the local variables
   */
  public void resetVariables()
  {
    // Clearing m_objects and setting oldAddObjTypeID to -1 make the next getObjects call query
    // again; the type ID and the grantee are kept.
    m_selectObjectSearchCriteria = "";
    m_selectColumnSearchCriteria = "";
    m_objects = null;
    m_destLovSchemaName = null;
    m_schemaNames = null;
    oldAddObjTypeID = -1;
    oldSchema = null;
    oldObjectCriteria = "";
    oldColumnCriteria = "";
  }

  /**
   * Builds one map per visible row, holding only the key 'selected', for a page of at most 10 rows
   * from the first visible row. For example, 25 rows with first visible row 20 give 5 maps, and 40
   * rows give 10.
   */
  public List getSelection()
  {
    ArrayList selectionArray = new ArrayList();
    int indexOfFirstVisibleRow = getSelectObjectUI().getIndexOfFirstVisibleRow();
    try
    {
      // getObjects is called for each row here; it returns the cached Vector unless a filter
      // changed since the last load.
      if (getObjects().size() - indexOfFirstVisibleRow > 10)
      {
        for (int i = 0; i < 10; i++)
        {
          HashMap rowMap = new HashMap();
          if (( (ObjectPrivObj) getObjects().elementAt(indexOfFirstVisibleRow
              +
              i)).isSelected == true)
          {
            rowMap.put("selected", new Boolean(true));
          }
          else
          {
            rowMap.put("selected", new Boolean(false));
          }
          selectionArray.add(rowMap);
        }
      }
      else
      {
        int remaining = getObjects().size() - indexOfFirstVisibleRow;
        for (int i = 0; i < remaining; i++)
        {
          HashMap rowMap = new HashMap();
          if (( (ObjectPrivObj) getObjects().elementAt(indexOfFirstVisibleRow
              + i)).isSelected == true)
          {
            rowMap.put("selected", new Boolean(true));
          }
          else
          {
            rowMap.put("selected", new Boolean(false));
          }
          selectionArray.add(rowMap);
        }
      }
    }
    
       catch (AdminObjectException e)
    {
      e.printStackTrace();
    }
    
    return selectionArray;
  }

  /**
   * Joins the selected rows as schema.object or schema.object.column, each part passed through
   * prepForDisplay, and skips any name already found as a substring of the grantee's
   * getSelectedSchemaObjectName. A comma follows whenever any row is selected. For example,
   * selected rows A.T1 and A.T2.C1 that are not yet present give 'A.T1,A.T2.C1,'.
   */
  public String getSelectedObjectNames()
  {
    Vector objs = getSelectedObjects();
    StringBuffer selectedObjects = new StringBuffer();

    for (int i = 0; i < objs.size(); i++)
    {
      if (selectedObjects.length() != 0)
      {
        selectedObjects.append(",");
      }

      // A non-empty column name picks the three-part name; a null or empty one uses schema.object.
      if ( (((ObjectPrivObj) objs.elementAt(i)).columnName != null) &&
          !(((ObjectPrivObj) objs.elementAt(i)).columnName.equals("")))
      {
        if (m_grantee.getSelectedSchemaObjectName().indexOf( (BeanUtils.
            prepForDisplay( ( (ObjectPrivObj) objs.elementAt(i)).
            schemaName) + "." + BeanUtils.prepForDisplay( ( (ObjectPrivObj)
            objs.elementAt(i)).objectName) + "." +
                                                             BeanUtils.
            prepForDisplay( ( (ObjectPrivObj) objs.elementAt(i)).columnName))) <
            0)
        {
          selectedObjects.append( BeanUtils.prepForDisplay( ( (ObjectPrivObj)
          objs.elementAt(i)).schemaName) + "." + BeanUtils.prepForDisplay( ( (
              ObjectPrivObj) objs.elementAt(i)).objectName) + "." +
                                 BeanUtils.prepForDisplay( ( (ObjectPrivObj)
              objs.elementAt(i)).columnName));

        }
      }
      else
      {
        if (m_grantee.getSelectedSchemaObjectName().indexOf( (BeanUtils.
            prepForDisplay( ( (ObjectPrivObj) objs.elementAt(i)).
            schemaName) + "." + BeanUtils.prepForDisplay( ( (ObjectPrivObj)
            objs.elementAt(i)).objectName))) < 0)
        {
          selectedObjects.append( BeanUtils.prepForDisplay( ( (ObjectPrivObj)
              objs.elementAt(i)).schemaName) + "." + BeanUtils.prepForDisplay( ( (
              ObjectPrivObj) objs.elementAt(i)).objectName));

        }
      }
    }
    if (objs.size() > 0)
    {
      selectedObjects.append(",");
    }
    return selectedObjects.toString();
  }
  
    /**
   * get the selected objects
     */
    public Vector getSelectedObjects()
  {
    // Rebuilds the selection from the cached rows on every call, in row order, dropping rows whose
    // schema, object and column names match an earlier one.
    m_selectedObjects = new Vector();
    int size = m_objects.size();
    for (int i = 0; i < size; i++)
    {
      ObjectPrivObj obj = (ObjectPrivObj) m_objects.elementAt(i);
      if (obj.isSelected && getIndexOfObj(m_selectedObjects, obj) < 0)
      {
        m_selectedObjects.addElement(obj);
      }
    }

    return m_selectedObjects;

    }
    
  /**
   * get the index of an object with the same schema, object and column names, or -1
     */
    private int getIndexOfObj(Vector objs, ObjectPrivObj test)
  {
    for (int i = 0; i < objs.size(); i++)
    {
      ObjectPrivObj obj = (ObjectPrivObj) objs.elementAt(i);
      // Calls equals on the stored row's names, so those names must not be null.
      if (obj.schemaName.equals(test.schemaName) &&
          obj.objectName.equals(test.objectName) &&
          obj.columnName.equals(test.columnName))
      {
        return i;
      }
    }
    return -1;
       }
    

  /**
   * Set by getColumnNames the first time it is needed, then reused.
   */
  static Class dbObjectMsgClass;
  /**
   * Turns a missing class into NoClassDefFoundError with the same message, so callers need not
   * handle a checked exception.
   */
  static Class loadClass(String className)
      {
      try
        {
          return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
          throw new NoClassDefFoundError(e.
                                         getMessage());
        }
      }

}
