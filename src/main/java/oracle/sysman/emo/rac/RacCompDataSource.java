package oracle.sysman.emo.rac;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.perf.bean.hdm.HDMConstants;
import oracle.sysman.emo.perf.bean.hdm.HDMTaskCommonAttributes;

/**
 * A table data source for the cluster components overview. Most of the columns
 * are links to different portions of the console.  Please see below for
 * specific information on each column required by the table.
 */
public class RacCompDataSource extends RacBaseDataSource
{
  public static final String DELIMITER         = "|"; //delimiter used to separate the parts of a cell value
  public static final int    NAME_COL          = 0; //column index for the row name
  public static final int    STATUS_COL        = 1; //column index for the health status column icon
  public static final int    ALERTNUM_COL      = 2; //column index for the alert badge column
  public static final int    ADVICE_COL        = 3; //column index for the policy violations column
  private String[]           columnNames       = null; //the column names to be used by the table
  private final String[]     fixedColumnNames  =
   new String[]
    {"NAME", "STATUS", "NUM_OF_ALERTS", "VIOLATIONS"}; //the fixed column names
  private static final int[] columnTypes       =
   new int[] {100, 102, 103, 100}; //the types of each column
  private int[]              mysortingStatus   = null; //the column sorting states
  private int[]              sortingStatus     = new int[]
  {
      1, 1,
      1, 1
  }; //the initial sorting state for the fixed columns
  private boolean            isHdmColumnVisible= false;
  private boolean            isOsmColumnVisible= false;
  /**
   * HDM_COL and OSM_COL are fixed at 4 and 5, the layout when HDM is visible. With only OSM
   * visible, the OSM values sit at index 4, so OSM lookups go through getOsmCol().
   */
  private final int          HDM_COL           = fixedColumnNames.length; //column index for the HDM column
  private final int          OSM_COL           = fixedColumnNames.length+1; //column index for the OSM column
  private String[]           m_metricNames;

  /**
   * Constructs a data source from an array list of data. 
   * @param list The data for the table.
   */
  public RacCompDataSource(ArrayList list)
  {
    super(list);  
  }

  /**
   * Get all of the column names
   * @return The array of column names
   */
  public String[] myGetColumnNames()
  {
    return columnNames;
  }

  /**
   * Returns the column types for the table
   * @return An array containing the column types
   */
  public int[] myGetColumnTypes()
  {
    // The count follows columnNames once setColumnNames has run. Until then only the four fixed
    // types are returned.
    int colCount = fixedColumnNames.length;
    if(columnNames != null)
      colCount = columnNames.length;
    int colTypes[] = new int[colCount];
    int i = 0;
    for(; i < fixedColumnNames.length; i++)
    {
      colTypes[i] = columnTypes[i];
    }
    // Set hdm, osm, metrics alert type
    int j=i;
    // The order here has to match setColumnNames, HDM before OSM, or the types land on the wrong
    // columns.
    if(isHdmColumnVisible)
      colTypes[j++] = 100;
   if (isOsmColumnVisible)
       colTypes[j++] = 100;
   
    
    Object elems[] = null;
    // With no rows, metric column types stay 0 because there is no sample cell to inspect.
    if(getObjects() == null || getObjects().size() == 0)
      return colTypes;
    // Metric types come from the first row alone. A cell holding "|" becomes type 103 and the
    // others become 100. Every row is assumed to use the same cell form.
    elems = (Object[])getObjects().get(0);
    for(i = j; i < colCount; i++)
    {
      if(((String)elems[i]).indexOf(DELIMITER) != -1)
        colTypes[i] = 103;
      else
        colTypes[i] = 100;
    }
    return colTypes;
  }

  /**
   * Get the sorting order for each column
   * @return An array with the sorting order for each column
   */
  public int[] myGetSortingStatus()
  {
    // Built once and cached. If setColumnNames later changes the column count, this array keeps
    // its old length.
    if(mysortingStatus == null)
    {
      int colCount = fixedColumnNames.length;
      if(columnNames != null)
        colCount = columnNames.length;
      mysortingStatus = new int[colCount];
      int i = 0;
      for(; i < fixedColumnNames.length; i++)
      {
        mysortingStatus[i] = sortingStatus[i];
      }
      // Columns after the fixed ones all start with sorting state 1.
      for(i = fixedColumnNames.length; i < colCount; i++)
        mysortingStatus[i] = 1;
    }
    return mysortingStatus;
  }
  
  public void setIsHdmColumnVisible(boolean x)
  {
    isHdmColumnVisible = x;
  }
  
  public boolean isHdmColumnVisible()
  {
    return isHdmColumnVisible;
  }

  public void setIsOsmColumnVisible(boolean x)
  {
    isOsmColumnVisible = x;
  }
  
  public boolean isOsmColumnVisible()
  {
    return isOsmColumnVisible;
  }
  
  /**
    * Sets the column names on the data source and calculates the number of
   * required columns (hyperlinked)
   *
   * @param colNames Array of metric column names, each as label|metric info
   */
  public void setColumnNames(String[] colNames)
  {
    int colCount = fixedColumnNames.length;
    if(isHdmColumnVisible)
     colCount = colCount + 1;
  if(isOsmColumnVisible)
     colCount = colCount + 1;
    if(colNames != null)
      colCount += colNames.length;
    columnNames = new String[colCount];

    // Setting the Column Names..
    ResourceBundle db_msg;
    Locale locale = getLocale();
    // The bundle class is looked up once and then kept in a static field.
    Class class1 = racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass;
    db_msg = ResourceBundle.getBundle(class1.getName(), locale);
    int i = 0;
    for(;i < fixedColumnNames.length; i++)
    {
      columnNames[i] = db_msg.getString(fixedColumnNames[i]);
    }
    int j = i;
    if(isHdmColumnVisible)
    {
      ResourceBundle db_msg1;
      Locale locale1 = getLocale();
      Class class3 = (dbMsgClass == null) ? (dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass;
      db_msg1 = ResourceBundle.getBundle(class3.getName(),locale1);
      columnNames[j++] = db_msg1.getString("ADDM_FINDINGS");
    }
    if (isOsmColumnVisible)
    {
        columnNames[j++] = db_msg.getString("OSM_NAME");
    }
    // A null or empty metric list leaves m_metricNames unchanged, so a value from an earlier call
    // stays in place.
    if(colNames == null || colNames.length == 0)
      return;
    m_metricNames = new String[colNames.length];
    // i - j maps a table column back to its entry in colNames. A name without "|" leaves both its
    // label and its metric entry null.
    for(i = j; i < colCount; i++)
    {
      String name = colNames[i - j];
      int pos     = name.indexOf(DELIMITER);
      if(pos != -1)
      {
        columnNames[i] = name.substring(0, pos);
        m_metricNames[i - j] = name.substring(pos + 1, name.length());
      }
    }
  }
  
  /**
   * Returns the column names
   * @return An array containing the column names
   */
  public String[] getColumnNames()
  {
    return columnNames;
  }


  /**
   * Returns null for a null or empty OSM target name, so that cell gets no link.
   */
  private String getOSMLink(String target)
  {
	  if (target == null || target.equals(""))
	      return null;
    HashMap arg = new HashMap();
    HashMap events = new HashMap();
    arg.put("target",target);
    arg.put("type","osm_instance");
    events.put("event", "doLoad");
    return URLUtil.getURL(getContextPath() + "/console/database/osm/osmSitemap", arg,events,true);

  }
  
  /**
   * Returns URL link for the given cell
   * @param row Row number for which the url is required
   * @param col Column number for which the url is required
   * @return Returns the URL link for the cell
   */
  public String getUrlAt(int row, int col)
  {
    String url = null;
    // Every link is built from the row's target name and the component type.
    String targetName = (String)getDataAt(row, RacCompDataSource.NAME_COL);
    if(col == RacCompDataSource.NAME_COL)
      url = getDestUrl(targetName, getCompType());
    else if(col == RacCompDataSource.STATUS_COL)
      url = getStatusUrl(targetName, getCompType());
    else if(col == RacCompDataSource.ADVICE_COL)
      url = getAdviceUrl(targetName, getCompType());
    else if(isHdmColumnVisible && col == HDM_COL)
    {
      // The HDM cell holds a task attributes object, not a string. A task id of "-1" means no
      // task, and the cell then gets no link.
      HDMTaskCommonAttributes attr = (HDMTaskCommonAttributes)super.getDataAt(row,col);
      String id = attr.m_taskID;
      if(!id.equals("-1"))
      {
        HashMap obj = new HashMap();
        obj.put("target", targetName);
        obj.put("type", getCompType());
        obj.put("event", "view");
        obj.put(HDMConstants.TASK_ID_PARAM, id);
        url = URLUtil.getURL(getContextPath() + "/console/database/instance/hdm", obj);
      }
    }
    else if (isOsmColumnVisible && col == getOsmCol())
    {
        url = getOSMLink((String)super.getDataAt(row,col));
    }
    else
      url = getMetricDetailUrl(targetName, getCompType(), col);
    return url;
  }

  /**
   * Index of the OSM column in the current layout: OSM_COL when the HDM column is shown, else the
   * HDM column's place.
   */
  private int getOsmCol()
  {
    return isHdmColumnVisible ? OSM_COL : HDM_COL;
  }

  // -- UI Related --

  public int getItemCount(int section)
  {
    return 2;
  }

  public int getItemLayout(int section)
  {
    return 500;
  }

  public int getItemSpacing(int section)
  {
    return 10;
  }

  public int getItemType(int section, int col)
  {

    // Section 2 uses type 100 for every column. Other sections use type 100 for column 0 and type
    // 102 for the rest.
    switch(section)
    {
      case 2:
        return 100;
      default:
        if(col == 0)
          return 100;
        else
        {
                return 102;
            }
    }
  }

  /**
   * Returning Style object
   * @param x row
   * @param y column
   * @param severity sub item index, 0 for warning and otherwise critical
   * @return style style object
   */
  public Object getInlineStyleAt(int x, int y, int severity)
  {
    if(y != 2)
      return null;
    if( severity == 0 )
      return getWarningStyle();
    else 
      return getCriticalStyle();
  }

  protected String getUnvailableString()
    {
    ResourceBundle db_msg;
    Locale locale = getLocale();
    Class class1 = racCommonMsgClass == null ? (racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass;
    db_msg = ResourceBundle.getBundle(class1.getName(), locale);
    return db_msg.getString("NOT_AVALIABLE");
    }
    
  /**
   * Replaces a blank HDM recommendation count or OSM name with the localized not-available text.
   * Other cells are returned as stored.
   */
  public Object getDataAt(int row, int col)
  {
    Object val = super.getDataAt(row, col);
    if(isHdmColumnVisible && col == HDM_COL)
    {
      HDMTaskCommonAttributes obj = (HDMTaskCommonAttributes)val;
      String sval = obj.m_recCount;
      if(sval == null || sval.trim().equals(""))
        val = getUnvailableString();
      else
        val = sval;
    }
    else if (isOsmColumnVisible && col == getOsmCol())
    {
        if (val == null || val.equals(""))
            val = getUnvailableString();
    }
    return val;
  }
  /**
   * For sorting, a blank HDM count counts as "0". The value is compared as a string.
   */
  protected Object getColDataForSort(Object[] row, int col)
  {
    if(isHdmColumnVisible && col == HDM_COL)
    {
      Object val = row[col];
      HDMTaskCommonAttributes obj = (HDMTaskCommonAttributes)val;
      String sval = obj.m_recCount;
      if(sval == null || sval.equals(""))
        sval = "0";
      return sval;
    }
    return super.getColDataForSort(row, col);
  }
  
  /**
   * Column 2 holds "warning|critical" text. visX 0 returns the part before "|" and any other visX
   * the part after it. A value without "|" gives null. Other columns return only the part before
   * "|" for visX 0, and the whole value otherwise.
   */
  public Object getDataAt(int row, int col, int visX)
  {
    if(col == 2)
    {
      Object[] items = (Object[])getObjects().get(row);
      String val = (String)items[col];
      int pos = val.indexOf(DELIMITER);
      if(visX == 0 && pos != -1)
        return val.substring(0, pos);
      else if(pos != -1)
        return val.substring(pos + 1, val.length());
      else
        return null;
    }
    else
    {
      Object[] items = (Object[])getObjects().get(row);
      String val = (String)items[col];
      int pos = val.indexOf(DELIMITER);
      if(visX == 0 && pos != -1)
        return val.substring(0, pos);
      else
        return val;
    }
  }


  /**
   * Returns the URL link for the cell
   * @param row  Row number for which the url is required
   * @param col  Column number for which the url is required
   * @param visX Displayed X value
   * @return Returns the URL link for the cell
   */
  public String getUrlAt(int row, int col, int visX)
  {
    String url = "";
    String targetName = (String)getDataAt(row, RacCompDataSource.NAME_COL);
    // In the alert column, sub item 0 links to warning alerts and sub item 1 to critical alerts.
    // Any other sub item gets an empty string.
    if(col == 2)
    {
      if(visX == 0)
        url = getAlertUrl(targetName, getCompType(), true);
      else if(visX == 1)
        url = getAlertUrl(targetName, getCompType(), false);
    }
    else
    {
      if(visX == 0)
        url = getMetricDetailUrl(targetName, getCompType(), col);
      else
        url = null;
    }
    return url;
  }

  /**
   * Get image uri
   * @param row row
   * @param col column
   * @param visX visual sequential id
   * @return the severity icon path, or null if there is none
   */
  public String getImageAt(int row, int col, int visX)
  {
    String context = getContextPath();
    if(context == null)
      context = "/em";
    // Only sub item 1 has an icon. Its number after "|" is the severity. A missing row, a null
    // cell or a text that is not a number returns null and no icon.
    if(visX == 1)
    {
      int size = 15;
      try
      {
        Object[] items = (Object[])getObjects().get(row);
        String val  = (String)items[col];
        // When "|" is absent, indexOf gives -1, so the whole value is parsed as the severity.
        String sev  = val.substring(val.indexOf(DELIMITER) + 1, val.length());
        int iSev    = Integer.parseInt(sev);
        return context + MetricUtil.getSeverityIconSource(iSev) ;
      }
      catch(Exception ee)
      {
        return null;
      }
    }
    else
      return null;
  }

  /**
   * get the type of component which this view is showing - this should be
   * overridden to something else by subclasses
   * @return Type of the the component
   */
  protected String getCompType()
  {
    return "oracle_database";
  }

  /**
   * get the url to show the current alerts of the given target
   * @param typeStr name of the target
   * @param nameStr type of the target, as returned by getCompType
   * @param isWarning true for the warning alerts, false for the critical ones
   * @return url for the alerts page
   */
  protected String getAlertUrl(String typeStr, String nameStr, boolean isWarning)
  {
    String  retUrl = getContextPath()+"/console/" + "monitoring/statusCurrent";
    String  section = "";
    if (isWarning)
      section = TargetUtil.getDestination(null,null,typeStr,nameStr,null, "monitoring/statusCurrent",null,"warning",true,retUrl);
    else
      section = TargetUtil.getDestination(null,null,typeStr,nameStr,null, "monitoring/statusCurrent",null,"critical",true,retUrl);
    return section;
  }

  /**
   * get the url for going to the detail page given the target name and type
   * @param typeStr name of the target
   * @param nameStr type of the target
   * @return url of the target's sitemap page
   */
  protected String getDestUrl(String typeStr, String nameStr)
  {
    Hashtable dtArg = new Hashtable();
    dtArg.put("target",typeStr);
    dtArg.put("type",nameStr);
    dtArg.put("event", "doLoad");
    return URLUtil.getURL(getContextPath() + "/console/database/instance/sitemap", dtArg);
  }

  /**
   * get the url for going to the availability page given the target name and type
   * @param typeStr name of the target
   * @param nameStr type of the target
   * @return url of the availability page
   */
  protected String getStatusUrl(String typeStr, String nameStr)
  {
    return TargetUtil.getDestination(null, null, typeStr, nameStr, null, "monitoring/availOverview", "byDay",null, true,(getContextPath() + "/console/" + "monitoring/availOverview") );

  }

  /**
   * get the url for going showing advices given the target name and type
   * @param typeStr name of the target
   * @param nameStr type of the target
   * @return url of the policy violations page
   */
  protected String getAdviceUrl(String typeStr, String nameStr)
  {
    return getContextPath() + "/console/" + PolicyUtil.getRollupURL(typeStr, nameStr);
  }

  /**
   * get the url for going to the metric details page of the given column
   * for the given target name and type
   * @param TypeStr name of the target
   * @param NameStr type of the target
   * @param col table column of the metric
   * @return url of the metric details page
   */
  protected String getMetricDetailUrl(String TypeStr, String NameStr, int col)
  {
    String tmpColLabel = "";
    String tmpColVal   = "";
    if(m_metricNames != null)
    {
      // Skips the fixed and optional columns to find the metric's index. Example: with both
      // optional columns visible, column 6 maps to metric 0. Columns before the metrics give a
      // negative index.
      int x = fixedColumnNames.length;
      if(isHdmColumnVisible)
        x++;
    if(isOsmColumnVisible)
        x++;
      String key = getMetricNames()[col - x];
      int pos = key.indexOf(DELIMITER);
      if(pos != -1)
      {
        tmpColLabel = key.substring(0, pos);
        tmpColVal = key.substring(pos + 1, key.length());
      }
    }
    HashMap props = new HashMap();
    // When no metric names are set, the page is still requested with an empty metric and an empty
    // metric column.
    props.put("target",TypeStr);
    props.put("type" ,NameStr);
    props.put("metric"  ,tmpColLabel);
    props.put("metricColumn" ,tmpColVal);
    props.put("timePeriod"   ,"byDay");
    return IntegrationManager.getPageURL(getServletContext(), getServletRequest(), "METRIC_DETAILS", props);
  }
  
  public String[] getMetricNames()
  {
    return m_metricNames;
  }
  
  /**
   * @param colIndex column index
   * @return the alignment of the column
   */
  public int getColumnAlignment(int colIndex)
  {
    // Columns 3 and HDM use alignment 202, column 1 uses 203, and all others use the default.
    if(colIndex == 3)
      return 202;
    if(isHdmColumnVisible && colIndex == HDM_COL)
      return 202;
    if(colIndex == 1)
      return 203;
      else 
          return super.getColumnAlignment(colIndex);
  }


  public String getImageAt(int row, int col)
  {
    //if the column is the status column, the image names have to be converted
    //to absolute paths, so a call to the getStatusIconDest() method is made
    if(col == 1)
    {
      // The status cell holds an Integer availability code. A null code would fail on unboxing.
      return getStatusIconDest((Integer)super.getDataAt(row, col));
    }
    else
    {
      String strAlert = (String)getDataAt(row,col);
      return strAlert;
    }  
  }
  
  /**
   * Converts image names to absolute paths for display in the column
   */
  public String getStatusIconDest(int status)
  {
    return getContextPath() + MetricUtil.getAvailClickableShortIconSource(status);
  }
  
  /**
   * Returns the status description for the status icon
   */
  public String getShortDescAt(int row, int col)
  {
    if(col == 1)
    {
      Integer statusCode = (Integer)super.getDataAt(row,col);
      String stat;
      try
      {
        // An unknown availability code falls back to the not-available text instead of failing the
        // whole table.
        stat = MetricUtil.getAvailabilityLabel(getLocale(), statusCode.intValue());
      }
      catch(Exception ex)
      {
        stat = getUnvailableString();
      }        
      return stat;
    }
    else
      return super.getShortDescAt(row, col);
  }
   // loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static Class loadClass (String class_name)
    {
        try
        {
            return Class.forName(class_name);
        }
        catch (ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    
    /** static reference to class oracle.sysman.db.rsc.rac.RacCommonMsg */
    static Class racCommonMsgClass;
    /** static reference to class oracle.sysman.db.rsc.inst.DBMsg */
    static Class dbMsgClass;}
