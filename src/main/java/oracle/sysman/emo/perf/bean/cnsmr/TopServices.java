package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Table of top consumers keyed by service name. Column 0 is the service, column 1 the recent
 * activity, and columns 2 to 6 are the stat-aggregation and SQL Trace flags that are read when
 * building ServiceEnableInfo.
 */
public class TopServices extends TopConsumers
{
  protected String[][] METRIC_COLUMNS = null;
  /**
   * Shared by all instances and filled once by the static block. Its column order is the metric's
   * column order, which is not the display order returned by getColumns.
   */
  protected static TypeHeader s_header;

  /**
   * Initialize the static variables when the class is first loaded
   */
  static
  {
    s_header = new TypeHeader();

    // Create a ColType object for each column, and add it to the
    // set of column descriptors in the type header
    ColType colType = null;

    // We need a column containing the service name
    colType = new ColType( "serv", Metric.TYPES[1] );
    // Each addColType call appends a column, so the order of these calls defines the column layout
    // of the type header.
    s_header.addColType( colType );

    // We need a column containing the last recorded activity
    colType = new ColType( "actPct5min", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "aggrEnabled", Metric.TYPES[1] );
    s_header.addColType( colType );

    colType = new ColType( "sqlTraceEnabled", Metric.TYPES[1] );
    s_header.addColType( colType );

    colType = new ColType( "sqlTraceWaits", Metric.TYPES[1] );
    s_header.addColType( colType );

    colType = new ColType( "sqlTraceBinds", Metric.TYPES[1] );
    s_header.addColType( colType );

    colType = new ColType( "sqlTraceInstName", Metric.TYPES[1] );
    s_header.addColType( colType );

    colType = new ColType( "elapTimeDelta", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "cpuTimeDelta", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "phyIODelta", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "elapTimeCumul", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "cpuTimeCumul", Metric.TYPES[0] );
    s_header.addColType( colType );

    colType = new ColType( "phyIOCumul", Metric.TYPES[0] );
    s_header.addColType( colType );
  }

  /**
   * @return title to display at the top of the column set
   */
  public String getTitle()
  {
    // Looks up the message class only once and caches it in dbMsgClass. A missing class surfaces
    // as NoClassDefFoundError from classForName.
    return ResourceBundle.getBundle( (dbMsgClass == null
        ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
        : dbMsgClass).getName(), getLocale() ).getString( "TOP_CONSUMERS" );
  }
  /**
   * @return name of the metric which provides the data
   */
  public String getStatMetricName()
  {
    return "TOP_SERVICE";
  }

  public String getSQLTraceEnabledMetricName()
  {
    return "SQL_TRACE_ENABLED_SERVICE";
  }
  
  /**
   * @return 2-dimensional array of column names and display titles.
   * Row i corresponds to column i.  Each row is a String[] with
   * two elements - element 0 is column name and element 1 is column title.
   * The column name may correspond to the column name in the metric data.
   */
  public String[][] getColumns()
  {    
    // Build the column descriptions on first use
    if ( METRIC_COLUMNS == null )
    {
      int nextIndex = -1;
      // The size must equal the number of entries below, which is 13. Adding a column without
      // growing the array throws ArrayIndexOutOfBoundsException.
      METRIC_COLUMNS = new String[13][2];
      // Display indices used elsewhere depend on this order. Column 1 is formatted as a number,
      // columns 2 to 6 are hidden and copied into ServiceEnableInfo, and isColumnHidden assumes
      // these positions.
      METRIC_COLUMNS[++nextIndex][0] = "serv";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("SERVICE");
      METRIC_COLUMNS[++nextIndex][0] = "actPct5min";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("ACT_PCT_5_MIN");

      //Aggr Stats
      METRIC_COLUMNS[++nextIndex][0] = "aggrEnabled";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("AGGR_ENABLED");

      //SQL Trace
      METRIC_COLUMNS[++nextIndex][0] = "sqlTraceEnabled";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("SQL_TRACE_ENABLED");
      METRIC_COLUMNS[++nextIndex][0] = "sqlTraceWaits";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("WAITS");
      METRIC_COLUMNS[++nextIndex][0] = "sqlTraceBinds";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("BINDS");
      METRIC_COLUMNS[++nextIndex][0] = "sqlTraceInstName";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("INSTANCE_NAME");

      METRIC_COLUMNS[++nextIndex][0] = "elapTimeDelta";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("ELAPSED_TIME_DELTA");
      METRIC_COLUMNS[++nextIndex][0] = "elapTimeCumul";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("ELAPSED_TIME_CUMUL");
      METRIC_COLUMNS[++nextIndex][0] = "cpuTimeDelta";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("CPU_TIME_DELTA");
      METRIC_COLUMNS[++nextIndex][0] = "cpuTimeCumul";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("CPU_TIME_CUMUL");
      METRIC_COLUMNS[++nextIndex][0] = "phyIODelta";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("PHYSICAL_IO_DELTA");
      METRIC_COLUMNS[++nextIndex][0] = "phyIOCumul";
      METRIC_COLUMNS[nextIndex][1] = getBundle().getString("PHYSICAL_IO_CUMUL");
    }
    return METRIC_COLUMNS;
  }

  /**
   * @param column index of the column being checked
   * @return whether the given column should be hidden
   */
  public boolean isColumnHidden( int column )
  {
    boolean h = false;
    switch ( column )
    {
    // These are aggrEnabled, sqlTraceWaits, sqlTraceBinds and sqlTraceInstName in the getColumns
    // order. Column 3, sqlTraceEnabled, stays visible.
    case 2:
    case 4:
    case 5:
    case 6:
      h = true;
      break;
    }
    return h;
  }

  /**
   * Returns the URL for a given row and column
   */
  public String getUrlAt( int row, int column )
  {
    String url = null;
    switch( column )
    {
    case 0:
      {
        String contextPath = getContextPath();
        String action = "doLoad";
        String targetName = getTargetName();
        String targetType = getTargetType();
        String serviceName = (String) getDataAt( row, 0 );
        // The service column shows the UNNAMED label in place of an empty name, so that label has
        // to be mapped back before building the link.
        if ( serviceName.equals(getBundle().getString("UNNAMED")) )
        {
          serviceName =  " "; // " " name takes us to default page
        }
        String refresh = "1";
        String currentRefresh = m_refreshChoice;
        url = LinkingUtil.getServiceDetailsURL(contextPath, action,
            targetName, targetType, serviceName,
            refresh, currentRefresh);
      }
      break;
    }
    return url;
  }

  /**
   * Returns string indicating how to view SQL Trace enabled on consumer.
   */
   public String getViewSQLTraceCommand()
   {
     // Only the first selected entry is used. A Hashtable has no defined order, so when several
     // services are selected the choice between them is arbitrary. An empty selection throws
     // NoSuchElementException.
     ServiceEnableInfo inf = (ServiceEnableInfo)m_selectedItems.elements().nextElement();
     String serv = inf.getService();
     String usage = "trcsess [output=<output file name>] service=" + serv + " <trace file name>";
     return usage;
   }

   /**
    * Returns string indicating how to view SQL Trace enabled on all instances of a consumer.
    */
   public String getViewSQLTraceInstruction()
   {
     // Same rule as getViewSQLTraceCommand: only the first selected entry is used, and an empty
     // selection throws.
     ServiceEnableInfo inf = (ServiceEnableInfo)m_selectedItems.elements().nextElement();
     String serv = inf.getService();
     String str = getBundle().getString( "VIEW_SQL_TRACE_INST_SERV" );
     String[] arr = new String[]{serv};
     str = MessageFormat.format( str, arr );
     return str;
   }
   

  /**
   * This method should save selection information for rows currently visible
   * @param selection selected info from model.getSelection
   */
  public void setSelection( ArrayList selection )
  {
    // To avoid duplicating selection information for each row, we maintain selection
    // information only for the logical rows that are actually selected.

    // If this is the first call, then create hashtable of selected items
    if ( m_selectedItems == null )
    {
      m_selectedItems = new Hashtable();
    }
    else
    {
      // Since we are getting selection information for all currently visible rows,
      // first remove information for all the currently visible rows
      m_selectedItems.clear();
    }

    // If selection is null, no need to do anything else
    if ( selection == null )
    {
      return;
    }

    // If number of rows has changed, ignore it - it will be reported again
    if ( selection.size() > getRowCount() )
    {
      return;
    }

    // Loop through the selection entries of the visible rows
    for ( int sd=0; sd<selection.size(); sd++)
    {
      // If current item is selected, save relevant info
      if ( ((Boolean) ((HashMap) selection.get(sd)).get("selected")).booleanValue() )
      {
        // Translate from visible row to logical row to get key to model cache
        int logRow = getIndexOfFirstVisibleRow() + sd;

        String serv = (String) getDataAt( logRow, 0 );
        String sa = (String) getDataAt( logRow, 2 );
        String ste = (String) getDataAt( logRow, 3 );
        String sw = (String) getDataAt( logRow, 4 );
        String sb = (String) getDataAt( logRow, 5 );
        String sin = (String) getDataAt( logRow, 6 );

        // Create an object containing the various bits of information that
        // are required to switch on/off SQL Trace
        ServiceEnableInfo info = new
          ServiceEnableInfo( serv, sa, ste, sw, sb, sin );

        // Add it to hashtable of selected items
        m_selectedItems.put( serv, info );
      }
    }
  }

  /**
   * This method is called by the UI to get currently
   * selected rows.  The rows are specified relative to the
   * first displayed row.
   * @return ArrayList of selected rows.  The i-th element
   *  of the ArrayList is a selection and disabled flag
   *  for the i-th logical row.
   */
  public ArrayList getSelection()
  {
    ArrayList selection = new ArrayList();

    // For each item in the logical list, get it's selection information
    // Set selected flag for all currently selected items
    for ( int lrow=getIndexOfFirstVisibleRow(); lrow<getRowCount(); lrow++)
    {
      HashMap info_map = new HashMap();
      // The UNNAMED label is never stored as a key, because those rows are not selectable.
      if ( m_selectedItems != null && m_selectedItems.containsKey( (String) getDataAt( lrow, 0 ) ) == true )
      {
        info_map.put( "selected", new Boolean(true) ) ;
      }
      else
      {
        info_map.put( "selected", new Boolean(false) ) ;
      }
      if ( isRowSelectable(lrow) == true )
      {
        info_map.put( "selectionDisabled", new Boolean(false) ) ;
      }
      else
      {
      info_map.put( "selectionDisabled", new Boolean(true) ) ;
      }
      selection.add( info_map );
    }
    return selection;
  }
  
  /**
   * Enable SQL Trace session on consumer.
   */
  public void enableSQLTrace(ConsumerEnableInfo info) throws Exception
  {
    ConsumerActionHandler.enableSQLTrace(m_conn, (ServiceEnableInfo)info, m_log);
  }
  
  /**
   * Disable SQL Trace session on consumer.
   */
  public void disableSQLTrace(ConsumerEnableInfo info) throws Exception
  {
    ConsumerActionHandler.disableSQLTrace(m_conn, (ServiceEnableInfo)info, m_log);
  }

   /**
   * Enable statistics aggregation on consumer.
   */
  public void enableStatAggr(ConsumerEnableInfo info) throws Exception
  {
    ConsumerActionHandler.enableStatAggr(m_conn, (ServiceEnableInfo)info, m_log);
  }

   /**
   * Disable statistics aggregation on consumer.
   */
  public void disableStatAggr(ConsumerEnableInfo info) throws Exception
  {
    ConsumerActionHandler.disableStatAggr(m_conn, (ServiceEnableInfo)info, m_log);
  }
  
  /**
   * @return new object of the correct subclass from SQLTraceEnableDataSource for the Consumer subclass
   */
  public SQLTraceEnableDataSource getNewSQLTraceEnableDataSource()
  {
     return new SQLTraceEnableDataSourceService(this);
   }

  /**
   * @return type header containing column info for the metric on which this class is based
   */
  protected TypeHeader getTypeHeader()
  {
    return s_header;
  }

  /**
   * @return dimension of ASH data corresponding to this metric
   */
  protected int getAshDimension()
  {
    // The dimension index used to group ASH data for services.
    return 4;
  }

  /**
   * This method is used for aggregation of ASH data - it determines
   * whether or not current ASH data object matches an existing ValueRow.
   * This method is only used if there is no corresponding cumulative metric.
   */
  protected boolean isSameRow( AshData ashData, ValueRow vrow )
  {
    AshServiceClassData ash = (AshServiceClassData) ashData;
    // Raw ASH service identifiers are resolved to names so they can be compared with the serv
    // column.
    return vrow.getValue( "serv" ).equals(
      ValueResolver.getServiceName( ash.getService(), m_conn ) );
  }

  /**
   * This method is used for aggregation of stat-aggr data - it determines
   * whether or not a statmerge metric row matches an existing ValueRow with
   * stat-aggr data.
   * This method MUST be overridden by step that has a corresponding statmerge metric.
   */
  protected boolean isSameRow( ValueRow mrrow, ValueRow vrow )
  {
    return vrow.getValue( "serv" ).equals(
      mrrow.getValue( "serv" ) );
  }

  /**
  * In this step, it sets the column values for the key columns,
  * in order to initialize the ValueRow for which aggregated data
  * is to be added
  */
  protected void setKeyValues( ValueRow vrow, AshData ashData )
  {
    AshServiceClassData ash = (AshServiceClassData) ashData;
    // Uses the same name resolution as isSameRow, so that later ASH rows match the row created
    // here.
    vrow.setValue( "serv",
      ValueResolver.getServiceName( ash.getService(), m_conn ) );
  }

  /**
   * In this step, it sets the column values for the key columns,
   * in order to initialize the ValueRow for which aggregated data
   * is to be added
   * This method MUST be overridden by step that has a corresponding statmerge metric.
   */
  protected void setKeyValues( ValueRow vrow, ValueRow mrrow )
  {
    vrow.setValue( "serv",
      mrrow.getValue( "serv" ) );
  }

  /**
   * Initializes the step and sorts the rows by recent activity, descending.
   */
  protected void init(EMConnection conn) throws Exception
  {
    super.init(conn);

    if ( m_metricResult != null && m_metricResult.getValueRows() != null )
    {
      // Sorts by column 1, the activity percentage, in descending order. The sort is skipped when
      // there is no result or no rows.
      sort( 1, false );
    }
  }
  
  /**
   * @return the index of the column which provides the hierarchy levels for this table
   */
  protected int getHierarchyIndex()
  {
    return 2;
  }
  
  /**
   * this method return what would be seen at each row, for a particular row/ column
   */
  public Object getDataAt(int row, int column)
  {
    if (column == 1)
    {
      // Column 1 is formatted with one decimal place. For example, 12.345 becomes "12.3", and a
      // value below 1 such as 0.5 becomes ".5" because of the "#.0" pattern.
      ValueRow valueRow = (ValueRow)m_metricResult.getValueRows().elementAt(row);
      DecimalFormat dformat = new DecimalFormat("#.0");
      return dformat.format( valueRow.getNumValue( m_cols[column][0] ) );
    }
    else if (column == 0)
    {
      // An empty or blank name is shown as the localized UNNAMED label. The selection and URL code
      // depend on this substitution.
      String str = (String)super.getDataAt(row, column);
      if (str == null || str.trim().equals(""))
      {
        str = getBundle().getString("UNNAMED");
      }
      return str;
    }
    return super.getDataAt(row, column);
  }
  
  public boolean isRowSelectable(int rowIndex)
  {
    String serv = (String) getDataAt( rowIndex, 0 );
    // Unnamed rows cannot be selected, so no tracing actions can target them.
    if (serv.equals(getBundle().getString("UNNAMED")))
    {
      return false;
    }
    return true;
  }

  static Class dbMsgClass;

  // Find the specified class..if not found throw an exception..
  static Class classForName(String className) {
     try {
       return Class.forName(className);
     }
     catch (ClassNotFoundException e) {
       throw new java.lang.NoClassDefFoundError(e.getMessage());
     }
  }
}
