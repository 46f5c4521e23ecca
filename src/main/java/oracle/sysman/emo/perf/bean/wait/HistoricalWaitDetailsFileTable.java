package oracle.sysman.emo.perf.bean.wait;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBHistoricalObject;
import oracle.sysman.emo.model.OraActionableWait;
import oracle.sysman.emo.model.OraFile;
import oracle.sysman.emo.perf.metric.ash.AshKeyAndData;

/**
 * The file waiter tasks table. The table has following columns: Activity:
 * number of waits for that object at particular sample time Name: File Name
 * associated with the file Tablespace: Tablespace associated with the file
 * Wait Time: average wait time(ms)
 *  
 */
public class HistoricalWaitDetailsFileTable extends HistoricalWaitDetailsTable {

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsFileTable(DBHistoricalObject dbObj) {
    super(dbObj);
  }

  /**
   * Constructor
   */
  protected HistoricalWaitDetailsFileTable(DBHistoricalObject dbObj,
      int topCount) {
    super(dbObj, topCount);
  }

  public void setActionableWaits(OraActionableWait[] actionableWaits) {
    super.setActionableWaits(actionableWaits);
    // New rows may hold files whose name and tablespace are not yet filled in, so the next read
    // must run the bulk lookup again.
    m_needLookup = true;
  }

  public String getHeader() {
    return (getBundle()).getString("TOP_OBJ_FOR_EVENT");
  }

  /**
   * gets the URL of the object selected
   */

  protected String getUrlForKey(int row) {
    // Fills file attributes for all rows in one batch before the name is read; without it the name
    // may still be unset.
    _lookupAttribute();
    String keyValue = ((OraFile)(((OraActionableWait)m_dataList.getAshData(row))
        .getResource())).getName();
    
    String url = null;
    if (keyValue != null)
    {
      url = LinkingUtil.getObjectURL("view",
                                      null, keyValue,
                                      "DATAFILE",
                                      m_parentBean.getContextPath(), 
                                      m_parentBean.getContextPath()+
                                      "/console/database/databaseObjectsSearch?event=search",
                                      m_parentBean.getTargetName(),
                                      m_parentBean.getTargetType());
    }
    return url;
  }

  public String getUrlAt(int row, int col) {
    _lookupAttribute();
    String url = null;
    // Any column other than the file name links to the file's tablespace, including the activity
    // and wait time columns.
    if (COLUMN_FILE_NAME == col) {
      url = getUrlForKey(row);
    }
    //Get the URL for file -- which is it's Tablespace
    else
    {
      String tablespace = ((OraFile)(((OraActionableWait)m_dataList.getAshData(row))
          .getResource())).getTablespace();
      if (tablespace != null) {
        url = LinkingUtil.getObjectURL("view",
                                       null, tablespace,
                                       "TABLESPACE",
                                       m_parentBean.getContextPath(), 
                                       m_parentBean.getContextPath()+
                                       "/console/database/databaseObjectsSearch?event=search",
                                       m_parentBean.getTargetName(),
                                       m_parentBean.getTargetType());
      }
    }
    return url;
  }

  protected String getDisplayValueForKey(int row) {
    _lookupAttribute();
    return ((OraFile)(((OraActionableWait)m_dataList.getAshData(row))
        .getResource())).getName();
  }

  /**
   * Column description for File Name table
   * 
   * @returns String[] Column names
   */

  public String[] getColumnNames() {
    if (m_columnNames == null) {
      m_columnNames = new String[] {
          (getBundle()).getString("ACTIVITY_PER"),
          getColumnNameForKey(),
          (getBundle()).getString("TBLUSE_TABLESPACE"),
          (getBundle()).getString("AVERAGE_WAIT_TIME")};
    }
    return m_columnNames;
  }

  /**
   * Returns the type of each cell in the column
   * 
   * @return int[] Types of columns
   */

  public int[] getColumnTypes() {
    if (m_columnTypes == null) {
      m_columnTypes = new int[] {
          103, 100,
          100, 1};
    }
    return m_columnTypes;
  }

  /**
   * Returns the header's cell format. All columns except the last one have
   * no wrap format
   * 
   * @returns Object[] Format object
   */

  public Object[] getColumnHeaderFormat() {
    // Built once and cached; all headers but the last get no-wrap, so with four columns only the
    // wait time header may wrap.
    if (m_columnHeaderNowrap == null) {
      HashMap noWrap = new HashMap(1);
      noWrap.put("cellNoWrapFormat", Boolean.TRUE);

      HashMap wrap = new HashMap(1);
      wrap.put("cellNoWrapFormat", Boolean.FALSE);

      //No Wrap on all columns except last column
      Object[] format = new Object[getColumnCount()];
      for (int i = 0; i < format.length; i++) {
        if (i < (format.length - 1)) {
          format[i] = noWrap;
        } else {
          format[i] = wrap;
        }
      }

      m_columnHeaderNowrap = format;
    }
    return m_columnHeaderNowrap;
  }

  public String getShortDescAt(int r, int c) {
    _lookupAttribute();
    String value = null;
    // Only the file name column carries a short description; every other column returns null.
    if (c == COLUMN_FILE_NAME) {
      value = getDisplayValueForKey(r);
    }
    return value;
  }

  /**
   * gets the Data object for row r, column c: file name, tablespace or
   * average wait time
   */

  public Object getDataAt(int r, int c) {
    _lookupAttribute();
    Object value = null;
    String attrName = null;
    switch (c) {
    // Activity returns null here; that column is drawn through the three argument getDataAt.
    case COLUMN_ACTIVITY:
      //Activity

      break;

    case COLUMN_FILE_NAME:

      //File name
      attrName = getDisplayValueForKey(r);
      value = formatFile(attrName);

      break;

    case COLUMN_TABLESPACE:
      //Tablespace
      attrName = ((OraFile)(((OraActionableWait)m_dataList.getAshData(r))
          .getResource())).getTablespace();
      value = attrName;

      break;

    case COLUMN_WAIT_TIME:
      //Average Wait Time
      OraFile file = (OraFile) (((OraActionableWait) m_dataList
          .getAshData(r)).getResource());
      double waitTime = 0;
      double waits = 0;

      try {
        // If either sum throws, the cell stays null rather than showing a partial or zero average.
        waitTime = file.getWaitTime(m_interval).getSum();
        waits = file.getWaitFrequency(m_interval).getSum();
        value = _getAverageTime(waitTime, waits);
      } catch (Exception e) {
        //Do Nothing
      }
      break;
    }

    return value;
  }

  /**
   * gets the Data object for row r, column c, drawn in blue
   */

  public Object getDataAt(int r, int c, int g) {
    return super.getDataAt(r, c, g, Color.blue);
  }

  /**
   * Average time
   * 
   * @param waitTime
   *            Wait time
   * @param waits
   *            Number of waits for an event
   * @return average wait time
   */
  private static String _getAverageTime(double waitTime, double waits) {
    // The cell shows the rounded float as text, so display and sort use the same rounded value.
    return String.valueOf(_getAverageTimeDouble(waitTime, waits));
  }

  /**
   * Average time
   * 
   * @param waitTime
   *            Wait time
   * @param waits
   *            Number of waits for an event
   * @return average wait time
   */
  private static float _getAverageTimeDouble(double waitTime, double waits) {
    double averageTime = 0;
    if (waits > 0) {
      // Sum of wait time is taken as seconds and turned into milliseconds per wait; e.g. 2.5 s
      // over 4 waits gives 625 ms. With no waits the average stays 0 rather than dividing by zero.
      averageTime = (waitTime * 1000) / waits; //Convert sec to ms
    }

    //Round to 3 digit for ms
    return Math.round(averageTime * 1000) / 1000f;
  }

  protected String getColumnNameForKey() {
    return (getBundle()).getString("NAME");
  }

  /**
   * Compare method. Uses the file specific comparison for the tablespace
   * and wait time columns, the default comparison otherwise.
   * 
   * @param o1
   *            object to compare.
   * @param o2
   *            object to compare.
   * @return int comparison result.
   */
  public int compare(Object o1, Object o2) {
    // Activity and wait time come from the wait data itself, so only the other columns need the
    // attribute lookup first.
    if (COLUMN_ACTIVITY != m_columnIndex && COLUMN_WAIT_TIME != m_columnIndex) {
      _lookupAttribute();
    }

    if ((COLUMN_WAIT_TIME == m_columnIndex)
        || (COLUMN_TABLESPACE == m_columnIndex)) {
      return _fileSpecificCompare(o1, o2);
    } else
      return super.compare(o1, o2);

  }

  /**
   * File specific compare.
   * 
   * @param o1
   *            object to compare.
   * @param o2
   *            object to compare.
   * @return int comparison result.
   */
  private int _fileSpecificCompare(Object o1, Object o2) {
    int result = 0;
    AshKeyAndData ash1 = (AshKeyAndData) o1;
    AshKeyAndData ash2 = (AshKeyAndData) o2;
    // When either row lacks an actionable wait the result stays 0, so such rows keep their
    // relative order.
    if ((ash1.getFirstActionableWait() instanceof OraActionableWait)
        && (ash2.getFirstActionableWait() instanceof OraActionableWait)) {
      OraActionableWait resource1 = ash1.getFirstActionableWait();
      OraActionableWait resource2 = ash2.getFirstActionableWait();

      Comparable attr1 = null;
      Comparable attr2 = null;
      OraFile file1 = (OraFile) resource1.getResource();
      OraFile file2 = (OraFile) resource2.getResource();
      if (COLUMN_WAIT_TIME == m_columnIndex) {
        //Average Wait Time
        try {
          // A failure on either file leaves both values as they were; a null value then sorts per
          // the null rule below.
          attr1 = new Float(_getAverageTimeDouble(file1.getWaitTime(
              m_interval).getSum(),
              file1.getWaitFrequency(m_interval).getSum()));
          attr2 = new Float(_getAverageTimeDouble(file2.getWaitTime(
              m_interval).getSum(),
              file2.getWaitFrequency(m_interval).getSum()));
        } catch (Exception e) {
          //Do nothing
        }
      } else { //Tablespace
        attr1 = file1.getTablespace();
        attr2 = file2.getTablespace();
      }

      // Nulls sort before any value in ascending order, and two nulls are equal.
      if (attr2 == null) {
        result = (attr1 == null) ? 0 : 1;
      } else if (attr1 == null) {
        result = -1;
      } else {
        result = attr1.compareTo(attr2);
      }
    }

    // Descending order negates the result, which also moves nulls to the end.
    return (m_ascending) ? result : -result;
  }

  private void _lookupAttribute() {
    // Runs only once per set of waits, and not at all on an empty or missing list; the flag is
    // cleared only after the lookup returns, so a failing lookup is retried on the next read.
    if (m_needLookup && (null != m_dataList) && (m_dataList.size() > 0)) {
      int size = m_dataList.size();
      ArrayList aList = new ArrayList(size);
      for (int i = 0; i < size; i++) {
        // The list position matches the row index, so row i of the table maps to element i.
        aList.add(i, ((OraFile) (((OraActionableWait) m_dataList.getAshData(i)).getResource())));
      }

      OraFile.lookupAttributes(aList);
      m_needLookup = false;
    }
  }

  private boolean m_needLookup = true;
  private static final int COLUMN_ACTIVITY = 0;
  private static final int COLUMN_FILE_NAME = 1;
  private static final int COLUMN_TABLESPACE = 2;
  private static final int COLUMN_WAIT_TIME = 3;

}
