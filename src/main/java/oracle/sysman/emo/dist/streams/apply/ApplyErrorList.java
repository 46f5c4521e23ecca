/*
 * Feeds the apply-errors table: the constructor fixes seven columns, a block size of 25, a
 * comparator per column and the default sort on transaction ID. populate then rebuilds every row
 * from a Vector of ApplyErrorObject. selectValue answers the table's per-cell keys for the current
 * row, m_rowIndex, and also returns paging values and a link to view the error LCRs of that row.
 */
package oracle.sysman.emo.dist.streams.apply;

import java.util.Hashtable;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;

import org.apache.log4j.Category;

// This class represents the data used by the Apply Errors table.
public class ApplyErrorList extends UIXDataSource
{
  private static final Category s_log = Category.getInstance("eml.streams.apply");

  public static final int TXNID_INDEX = 0;
  public static final int MSGNO_INDEX = 1;
  public static final int MSGCNT_INDEX = 2;
  public static final int COMMITSCN_INDEX = 3;
  public static final int SRCDB_INDEX = 4;
  public static final int ERRORNO_INDEX = 5;
  public static final int ERRORMSG_INDEX = 6;
  private static final int NUM_COLS = 7;

  /**
   * Row count from the last populate; it stays 0 until populate is called.
   */
  private int SIZE = 0;
  private String m_dbName = "";
  private String m_applyName = "";
  private String m_dbType = "";

  // 1 marks a numeric column, 0 a string column
  static private int m_colTypes[] =
  {0, 1, 1, 0, 0, 1, 0};

  public ApplyErrorList(String dbName, String dbType, String applyName)
  {
    // Initialize the columns.
    super(NUM_COLS);

    super.setBlockSize(25);  

    // Set the columns attributes
    for(int i = 0; i < NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);

      // Columns flagged 1 get a Long comparator, matching the Long values populate stores there,
      // so numbers sort numerically rather than as text.
      if (m_colTypes[i] == 1) {
        setComparator(i, new UIXDataSourceComparatorLong(i));
      }

      else {
        setComparator(i, new UIXDataSourceComparatorString(i));
      }
    }

    // Sorting on the transaction ID is the default order
    setColumnSortingStatus(TXNID_INDEX, 2);

    m_dbName = dbName;
    m_applyName = applyName;
    m_dbType = dbType;
  }

  /**
   * Message number, message count and error number are wrapped with new Long(String), which throws
   * NumberFormatException when a value is null or not a whole number. reset runs first so that
   * rows from an earlier call are not kept.
   */
  public void populate(Vector errors)
  {
    int i = 0;

    // Clear the rows of data
    reset();

    SIZE = errors.size();

    while (i < SIZE)
    {
      addARow();
      ApplyErrorObject ao = (ApplyErrorObject) errors.elementAt(i);
      setDataAt(i, TXNID_INDEX, ao.getLocalTxnID());
      setDataAt(i, MSGNO_INDEX, new Long(ao.getMsgNo()));
      setDataAt(i, MSGCNT_INDEX, new Long(ao.getMsgCnt()));
      setDataAt(i, COMMITSCN_INDEX, ao.getCommitSCN());
      setDataAt(i, SRCDB_INDEX, ao.getSourceDB());
      setDataAt(i, ERRORNO_INDEX, new Long(ao.getErrorNo()));
      setDataAt(i, ERRORMSG_INDEX, ao.getErrorMsg());

      i++;
    }

  }

  public int getSize()
  {
    return SIZE;
  }

  /**
   * An unrecognized key yields null.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    Object value = null;

    if (key.equals("txnID"))
    {
      value = getDataAt(m_rowIndex, TXNID_INDEX);
    }
    else if (key.equals("msgNo"))
    {
      value = getDataAt(m_rowIndex, MSGNO_INDEX);
    }
    else if (key.equals("msgCnt"))
    {
      value = getDataAt(m_rowIndex, MSGCNT_INDEX);
    }
    else if (key.equals("commitSCN"))
    {
      value = getDataAt(m_rowIndex, COMMITSCN_INDEX);
    }
    else if (key.equals("srcDB"))
    {
      value = getDataAt(m_rowIndex, SRCDB_INDEX);
    }
    else if (key.equals("errorNo"))
    {
      value = getDataAt(m_rowIndex, ERRORNO_INDEX);
    }
    else if (key.equals("errorMsg"))
    {
      value = getDataAt(m_rowIndex, ERRORMSG_INDEX);
    }
    else if (key.equals("blockSize"))
    {
      value = super.getBlockSizeInteger();
    }
    else if (key.equals("numRows"))
    {
      value = new Integer(SIZE);
    }
    else if (key.equals("startIndex"))
    {
      value = new Integer(super.getStartIndex());
    }
    else if (key.equals("rowData"))
    {
      value = super.getRowData();
    }
    else if (key.equals("viewLCRs"))
    {
      // The rowNum parameter carries the current row index, so each rendered row links to its own
      // error.
      String url = "/console/database/dist/streams/apply";

      Hashtable params = new Hashtable();
      params.put("type", m_dbType); 
      params.put("target", m_dbName);
      params.put("event", "viewErrorLCRsProgress");
      params.put("applyName", m_applyName);
      params.put("rowNum", String.valueOf(m_rowIndex));

      value = URLUtil.getURL(url, params);
    }

    return value;
  }

  public void addARow()
  {
    super.addRows(1);
  }

  public String toString() {
    return "ApplyErrorList:"+m_dbName+":"+m_applyName;
  }
  public String getDBName() {
    return m_dbName;
  }

  public void setDBName(String m_dbName) {
    this.m_dbName = m_dbName;
  }

}
