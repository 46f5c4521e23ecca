/*
 * Lists the database user names that match the page's schema search as a sortable table of schema
 * rows, each holding a name and an integer id. init reloads the rows from dba_users and disables
 * the SYS row when the caller lacks the needed privilege and the target role is not SYSDBA.
 * selectValue then answers rendering lookups for the row at m_rowIndex. copySelectedRows moves the
 * selected rows into another StatsSchemaBean with new ids, skipping names that table already
 * holds.
 */
package oracle.sysman.emo.util.stats;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class StatsSchemaBean
  extends StatsUID
{
  private static final Category m_log = Category.getInstance(StatsSchemaObjectsBean.class);
  private String m_searchSchema;
  private String m_searchObjectName;
  private String m_searchPartitionName;
  private String m_alternateText;
  private String m_target;
  private String m_type;
  private static int[] m_colTypes = { 0, 0 };
  private String[] m_colNames = { "Name", "Object Id" };
  private static int[] m_colItemCount = { -1, -1 };
  public static final int SELECTION_NAME = 0;
  public static final int OBJECT_ID = 1;
  
  public StatsSchemaBean() {}
  
  /**
   * Every entry of m_colTypes is 0, so each column gets a string comparator; the numeric
   * comparator is used only for a type of 1.
   */
  public StatsSchemaBean(String tableAttr, String target, String type)
  {
    super(m_colTypes, m_colItemCount, tableAttr);
    this.m_target = target;
    this.m_type = type;
    setColumnNames(this.m_colNames);
    for (int i = 0; i < this.m_colNames.length; i++)
    {
      setColumnSortingStatus(i, 1);
      if (this.m_colTypes[i] == 1) {
        setComparator(i, new StatsUIDComparatorNumeric(i));
      } else {
        setComparator(i, new StatsUIDComparatorString(i));
      }
    }
  }
  
  /**
   * Returns "warning" only when more than 2000 users match, after putting the formatted message
   * into params under "mainText"; otherwise it returns null, also after a SQLException, which is
   * printed while the rows loaded so far are kept. The search text from statsBean is converted by
   * SearchKeyUtils before it is bound to the LIKE pattern.
   */
  public String init(PageInfo pageInfo, Hashtable params, StatsBean statsBean)
  {
    PreparedStatement sql = null;
    ResultSet rs = null;
    String allRowsQuery = null;
    String msgText = null;
    String key = null;
    pageInfo.getServletRequest();
    
    this.m_selectedRowsList = new ArrayList();
    
    this.m_alternateText = statsBean.getMessage("NO_OBJECT_FOUND");
    this.rows = new Vector();
    
    // one row more than allowed is fetched to detect an oversized result
    int maxRows = 2001;
    int maxRowsAllowed = 2000;
    try
    {
      EMConnection rep = getEMConnection(pageInfo);
      String searchStrHideFormat = SearchKeyUtils.convertSearchKey(statsBean.getSearchSchema());
      
      Integer.toString(2001);
      // The ROWNUM bound caps the fetch at maxRows, and the loaded rows are sorted again by name
      // at the end of the method.
      allRowsQuery = " select username from dba_users where username like ? " + " and rownum <= ? order by username";
      
      sql = rep.prepareStatement(allRowsQuery);
      sql.setString(1, searchStrHideFormat);
      sql.setInt(2, maxRows);
      rs = sql.executeQuery();
      
      // rid is the zero-based index of the row about to be added. For example, the 2001st fetched
      // row gives rid 2000, and 2000 + 1 > 2000 triggers the warning and stops the loop, leaving
      // exactly 2000 rows.
      int rid = -1;
      boolean hasSysPrivs;
      // Which privilege counts for SYS depends on whether the database is version 10 or higher.
      if (statsBean.getIfVersion10OrHigher()) {
        hasSysPrivs = statsBean.getHasAnalyzeAnyDictPrivs();
      } else {
        hasSysPrivs = statsBean.getHasSysPrivs();
      }
      while ((rs != null) && (rs.next()))
      {
        rid++;
        
        if (rid + 1 > maxRowsAllowed)
        {
          msgText = statsBean.getMessage("RESULTSET_SIZE_EXCEEDED");
          
          String[] msgInserts = { Integer.toString(2000), 
            Integer.toString(2000) };
          MessageFormat msgFormatter = new MessageFormat(msgText);
          msgText = msgFormatter.format(msgInserts);
          
          params.put("mainText", msgText);
          key = "warning";
          break;
        }
        addRows(1);
        
        String value = rs.getString(1);
        // The name check and the role check ignore case, so SYS is disabled only when both the
        // privilege and the SYSDBA role are missing.
        if ((value.equalsIgnoreCase("SYS")) && (!hasSysPrivs) && (!statsBean.getTargetRole().equalsIgnoreCase("SYSDBA"))) {
          setIsDisabled(rid, true);
        }
        setDataAt(rid, 0, value);
        
        // Column 1 keeps the load position as an id, which getRowId(int) searches and
        // copySelectedRows overwrites.
        setDataAt(rid, 1, new Integer(rid));
      }
      sort(0, true);setColumnSortingStatus(0, 2);
    }
    catch (SQLException sqlEx)
    {
      sqlEx.printStackTrace();
    }
    finally
    {
      JDBCUtil.close(sql, rs);
    }
    return key;
  }
  
  public void setAlternateText(String altTextAttr)
  {
    this.m_alternateText = altTextAttr;
  }
  
  /**
   * Searches only the current page. The start index is one-based, so a start of 11 with a block
   * size of 10 scans indices 10 to 19, stopping early at the table length. Returns -1 when the id
   * is not on that page.
   */
  public int getRowId(int objectId)
  {
    int baseIndex = getStartIndex();
    int upperIndex = baseIndex - 1 + getBlockSize();
    for (int i = baseIndex - 1; (i < upperIndex) && (i < getLength()); i++)
    {
      int currId = ((Integer)getDataAt(i, 1)).intValue();
      if (currId == objectId) {
        return i;
      }
    }
    return -1;
  }
  
  public int getRowId(String schemaName)
  {
    int baseIndex = getStartIndex();
    int upperIndex = baseIndex - 1 + getBlockSize();
    // Like the id lookup, this one also stops at the table length, so a short last page is safe.
    for (int i = baseIndex - 1; (i < upperIndex) && (i < getLength()); i++)
    {
      String currSchemaName = (String)getDataAt(i, 0);
      if ((currSchemaName != null) && (currSchemaName.equals(schemaName))) {
        return i;
      }
    }
    return -1;
  }
  
  /**
   * The remove link carries the schema name of the row at m_rowIndex as objId, together with this
   * bean's target and type.
   */
  private String getRemoveURL()
  {
    HashMap lHashMap = new HashMap();
    String rname = (String)getDataAt(m_rowIndex, 0);
    
    lHashMap.put("event", "removeSchema");
    lHashMap.put("objId", rname);
    lHashMap.put("target", m_target);
    lHashMap.put("type", m_type);
    
    return URLUtil.getURL("stats", lHashMap);
  }
  
  /**
   * Keys that match none of the branches give null. Row-level keys read the row at m_rowIndex,
   * which must already point at the row being rendered.
   */
  public Object selectValue(RenderingContext rc, Object id)
  {
    Object value = null;
    if (id.equals("rowData")) {
      value = getRowData();
    } else if (id.equals("numRows")) {
      value = new Integer(getLength());
    } else if (id.equals("startIndex")) {
      value = new Integer(getStartIndex());
    } else if (id.equals("selectType")) {
      value = getSelectType();
    } else if (id.equals("displayRemove")) {
      value = new Boolean(getDisplayRemove());
    } else if (id.equals("selected")) {
      value = new Boolean(isSelected(m_rowIndex));
    } else if (id.equals("isDisabled")) {
      value = new Boolean(isDisabled(m_rowIndex));
    } else if (id.equals("sortNameAttr")) {
      value = getColumnSortingStatusString(0);
    } else if (id.equals("name")) {
      value = getDataAt(m_rowIndex, 0);
    } else if (id.equals("alternateText")) {
      value = m_alternateText;
    } else if (id.equals("removeSchema")) {
      value = getRemoveURL();
    }
    return value;
  }
  
  /**
   * New ids start at the target's row count and grow by one for each selected row, even a skipped
   * one. With 3 target rows and two selected rows, the ids are 3 and 4. The same cell array is
   * changed here and then added to the target, so both tables share it.
   */
  public void copySelectedRows(PageInfo pageInfo, StatsSchemaBean schemaObjBean)
  {
    Iterator lId = m_selectedRowsList.iterator();
    
    pageInfo.getServletRequest();
    
    int objectId = schemaObjBean.getRowCount();
    while (lId.hasNext())
    {
      int rid = ((Integer)lId.next()).intValue();
      StatsUIDCell[] row = (StatsUIDCell[])rows.get(rid);
      row[1].data = new Integer(objectId++);
      String schemaName = (String)getDataAt(rid, 0);
      if (!schemaObjBean.objectInTable(schemaName)) {
        schemaObjBean.addRow(row);
      }
    }
    schemaObjBean.sort(0, true);
    schemaObjBean.setColumnSortingStatus(0, 2);
  }
  
  /**
   * Checks every row with a case-sensitive comparison of the name column.
   */
  public boolean objectInTable(String objectName)
  {
    for (int i = 0; i < getRowCount(); i++)
    {
      String currName = (String)getDataAt(i, 0);
      if (currName.equals(objectName)) {
        return true;
      }
    }
    return false;
  }
}
