/*
 * Wraps a scheduler two-dimensional data source so the console can render it as a table, deciding
 * per cell its column type, link URL and icon. getUrlAt picks a link layout from the concrete
 * class of the wrapped source (Windows, Programs, WindowGroups or WindowGroupMembers) and returns
 * an empty string when a cell has no link. A separate path copies every row into a
 * GenDataObjectList for the window group member table, with fixed column formats and headers taken
 * from the source. getWinGrpMemberList must run before the block size, max value and column header
 * methods, because they read the list it stores.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.HashMap;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * This class provides the data for a table showing Scheduler Objects
 */
public class SchedulerObjectsTwoDUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Appended to the view page path, so it selects which scheduler object page the column 0 links
   * open.
   */
  private String m_objectType = null;
  /**
   * Null until getWinGrpMemberList builds it, and replaced on each call to that method.
   */
  private GenDataObjectList m_winGrpMemberList = null;
  /**
   * Starts at 1, the same as the range minimum, and nothing in this class reassigns it.
   */
  private int m_winGrpMemberVal = 1;
  private static String TRUE_ICON = "/em/images/true.gif";
  /**
   * Compared case-sensitively against cell text, so only the exact value "TRUE" gets the icon.
   */
  private static String TRUE = "TRUE";

  public SchedulerObjectsTwoDUIDataSource(TwoDDataSource detailedDataSource, String objectType)
  {
    super(detailedDataSource);
    // Paging starts at the first row of the wrapped source.
    setIndexOfFirstVisibleRow(0);
    m_objectType = objectType;
  }

  public int getColumnType(int columnId)
  {
    int colType;

    // Column 0 gets its own column type (100)
    if(columnId == 0)
      colType = 100;
    else
      colType = twoDDataSource.getColumnType(columnId);

    return colType;
  }

  /**
   * Checks the source type with instanceof in a fixed order and builds at most one URL, so any
   * other source type or column gets "".
   */
  public String getUrlAt(int rowIndex, int colIndex)
  {
    String url = "";

    // Column 0 links to the object's view page
    if(super.twoDDataSource instanceof Windows)
    {
      Windows windows = (Windows)super.twoDDataSource;

      if(colIndex == 0)
      {
        // Each view link is the same base path followed by the object type given to the
        // constructor.
        String urlPath = "/em/console/database/instance/schr/" + m_objectType;

        HashMap propsMap = new HashMap();
        propsMap.put("event",       "view");
        // The object name is read from column 0 of this row, which is the cell being linked.
        propsMap.put("oname",  (String)getDataAt(rowIndex, 0));
        propsMap.put("cancelURL",  windows.getCancelURL());

        url = URLUtil.getURL(urlPath, propsMap);
      }
      else if(colIndex == 1)
      {
        // Resource plan column
        String rsrcPlanName = (String)getDataAt(rowIndex, colIndex);

        // A window without a resource plan gets no link, so the cell shows plain text.
        if(rsrcPlanName != null && !rsrcPlanName.equals(""))
        {
          String urlPath = "/em/console/database/instance/rsrcpln";

          HashMap propsMap = new HashMap();
          propsMap.put("event",        "view");
          propsMap.put("otype",  "RESOURCE_PLAN");
          propsMap.put("oname",  rsrcPlanName);
          propsMap.put("cancelURL",  windows.getCancelURL());

          url = URLUtil.getURL(urlPath, propsMap);
        }
      }
    }
    else if(super.twoDDataSource instanceof Programs)
    {
      Programs prog = (Programs)super.twoDDataSource;

      if(colIndex == 0)
      {
        String urlPath = "/em/console/database/instance/schr/" + m_objectType;

        HashMap propsMap = new HashMap();
        propsMap.put("event",       "view");
        // Programs are named by owner and name, so oname becomes owner, a dot, then name; owner
        // SCOTT and program P1 give "SCOTT.P1".
        String progOwner = (String)getDataAt(rowIndex, 1);
        propsMap.put("oname",
                     (new StringBuffer().append(progOwner).append(".").append((String)getDataAt(rowIndex, 0))).toString());
        propsMap.put("cancelURL",  prog.getCancelURL());

        url = URLUtil.getURL(urlPath, propsMap);
      }
    }
    else if(super.twoDDataSource instanceof WindowGroups)
    {
      WindowGroups windowGrps = (WindowGroups)super.twoDDataSource;

      if(colIndex == 0)
      {
        String urlPath = "/em/console/database/instance/schr/" + m_objectType;

        HashMap propsMap = new HashMap();
        propsMap.put("event",       "view");
        propsMap.put("oname",  (String)getDataAt(rowIndex, 0));
        propsMap.put("cancelURL",  windowGrps.getCancelURL());

        url = URLUtil.getURL(urlPath, propsMap);
      }
    }
    else if(super.twoDDataSource instanceof WindowGroupMembers)
    {
      WindowGroupMembers winGrp = (WindowGroupMembers)super.twoDDataSource;

      if(colIndex == 0)
      {
        String urlPath = "/em/console/database/instance/schr/" + m_objectType;

        HashMap propsMap = new HashMap();
        propsMap.put("event",       "view");
        propsMap.put("oname",  (String)getDataAt(rowIndex, 0));
        propsMap.put("cancelURL",  winGrp.getCancelURL());

        url = URLUtil.getURL(urlPath, propsMap);
      }
      else if(colIndex == 1)
      {
        // Resource plan column
        String rsrcPlanName = (String)getDataAt(rowIndex, colIndex);

        if(rsrcPlanName != null && !rsrcPlanName.equals(""))
        {
          String urlPath = "/em/console/database/instance/rsrcpln";

          HashMap propsMap = new HashMap();
          propsMap.put("event",        "view");
          propsMap.put("otype",  "RESOURCE_PLAN");
          propsMap.put("oname",  rsrcPlanName);
          propsMap.put("cancelURL",  winGrp.getCancelURL());

          url = URLUtil.getURL(urlPath, propsMap);
        }
      }
    }

    return url;
  }

  /**
   * Methods to get current page size for block incrementing
   */
  public int getWinGrpMemberBlockSize()
  {
    // Reads the list built by getWinGrpMemberList, so that method must have run first.
    return m_winGrpMemberList.getMax();
  }

  /**
   * Methods to get the current iVal for Number range
   */
  public int getWinGrpMemberValue()
  {
    return m_winGrpMemberVal;
  }

  /**
   * Get the min value of range
   */
  public int getWinGrpMemberMinValue()
  {
    // The number range always starts at 1, whatever the list holds.
    return 1;
  }

  /**
   * Get the max value of range
   */
  public int getWinGrpMemberMaxValue()
  {
    return m_winGrpMemberList.getMax();
  }

  /**
   * Each cell is keyed by its column index as a string; a row of three columns gives keys "0", "1"
   * and "2", and null cells become "" so every key is present.
   */
  public DataObjectList getWinGrpMemberList()
  {
    int colCount = twoDDataSource.getColumnCount();
    int rowCount = twoDDataSource.getRowCount();

    m_winGrpMemberList = new GenDataObjectList();

    for (int i=0; i < rowCount; i++)
    {
      DictionaryData rowData = new DictionaryData();

      for (int j=0; j < colCount; j++)
      {
        Integer ii = new Integer(j);
        String propName = ii.toString();
        Object value = twoDDataSource.getDataAt(i,j);

        if (null == value)
        {
          value = "";
        }
        rowData.put(propName, value);
      }

      m_winGrpMemberList.addItem(rowData);
    }

    return m_winGrpMemberList;
  }

  public DataObjectList getWinGrpMemberColFormats()
  {
    // Describes seven columns in order, with only the sixth formatted as a number; the widths add
    // up to 100%.
    GenDataObjectList listCF = new GenDataObjectList(false);

    DictionaryData tmpData0 = new DictionaryData();
    tmpData0.put("columnDataFormat", "textFormat");
    tmpData0.put("width", "15%");
    listCF.addItem(tmpData0);

    DictionaryData tmpData1 = new DictionaryData();
    tmpData1.put("columnDataFormat", "textFormat");
    tmpData1.put("width", "15%");
    listCF.addItem(tmpData1);

    DictionaryData tmpData2 = new DictionaryData();
    tmpData2.put("columnDataFormat", "textFormat");
    tmpData2.put("width", "10%");
    listCF.addItem(tmpData2);

    DictionaryData tmpData3 = new DictionaryData();
    tmpData3.put("columnDataFormat", "textFormat");
    tmpData3.put("width", "15%");
    listCF.addItem(tmpData3);

    DictionaryData tmpData4 = new DictionaryData();
    tmpData4.put("columnDataFormat", "textFormat");
    tmpData4.put("width", "15%");
    listCF.addItem(tmpData4);

    DictionaryData tmpData5 = new DictionaryData();
    tmpData5.put("columnDataFormat", "numberFormat");
    tmpData5.put("width", "15%");
    listCF.addItem(tmpData5);

    DictionaryData tmpData6 = new DictionaryData();
    tmpData6.put("columnDataFormat", "textFormat");
    tmpData6.put("width", "15%");
    listCF.addItem(tmpData6);

    return listCF;
  }

  public DataObjectList getWinGrpMemberColHeader()
  {
    // Headers come from the source's column names and are attached to the list that
    // getWinGrpMemberList stored, so they must describe the same columns.
    int colCount = twoDDataSource.getColumnCount();
    String[] colNames  = twoDDataSource.getColumnNames();

    ColumnInfo[] colInfo = new ColumnInfo[colCount];

    for (int i=0; i < colCount; i++)
    {
      ColumnInfo superNode = new ColumnInfo(colNames[i], null, true);

      colInfo[i] = superNode;
    }

    m_winGrpMemberList.setColumnInfo(colInfo);

    return m_winGrpMemberList.getColumnData();
  }

  /**
   * Get the icon for this row/column
   *
   * TRUE = true.gif, otherwise no icon
   */
  public String getImageAt(int row, int col)
  {
    String iconURL = null;

    TwoDDataSource tddds = twoDDataSource;

    // With no wrapped source there is nothing to test, so no icon is returned.
    if (null == tddds)
    {
      return iconURL;
    }

    // The cell is cast to String, and any value other than "TRUE", including null, leaves the icon
    // null.
    String str = (String)tddds.getDataAt(row, col);

    if (SchedulerObjectsTwoDUIDataSource.TRUE.equals(str))
    {
      iconURL = SchedulerObjectsTwoDUIDataSource.TRUE_ICON;
    }

    return iconURL;
 }
}
