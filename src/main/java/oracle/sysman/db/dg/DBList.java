/*
 * Supplies a read-only table model listing the standby databases of a Data Guard configuration,
 * with one row per non-primary database taken from the ConfigInfo given to the constructor. The
 * constructor filters that list, builds localized headers and registers the object as its own
 * two-dimensional data source. getDataAt, getImageAt and the two getUrlAt overloads then turn each
 * row's DBInfo into cell text, the status icon and link targets. The status column is drawn as two
 * items, an icon and the status text. Link building reads the servlet request from the PageInfo,
 * so setPageInfo must be called before any URL is requested.
 */
package oracle.sysman.db.dg;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.dg.util.ConfigInfo;
import oracle.sysman.db.dg.util.DBInfo;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;

public class DBList extends SimpleTableUIDataSource {
  public static final int NAME_COLUMN_INDEX = 0;
  public static final int HOST_COLUMN_INDEX = 1;
  public static final int STATUS_COLUMN_INDEX = 2;
  public static final int TYPE_COLUMN_INDEX = 3;
  public static final int LOGS_NOT_SHIPPED_COLUMN_INDEX = 4;
  public static final int LOGS_BEHIND_COLUMN_INDEX = 5;
  public static final int FOT_COLUMN_INDEX = 6;

  /**
   * Count of columns that are always present; initializeStrings adds one more, FOT_COLUMN_INDEX,
   * when the configuration reports is102.
   */
  public static final int MAX_COLS  = 6;

  /**
   * Holds only non-primary DBInfo entries, in configuration order; the row numbers passed to the
   * getters index into this vector.
   */
  private Vector dbList = new Vector( );
  private ConfigInfo config = null;

  private PageInfo m_pageInfo;
  public String m_columnNames[];
  private ResourceBundle m_DGBundle;
  
  public DBList( ConfigInfo cfg, ResourceBundle _myBundle )
  {
    int i, k;

    // set resource bundle
    m_DGBundle = _myBundle;

    // Must be assigned before initializeStrings, which reads config to decide whether the FOT
    // column exists.
    config = cfg;

    // set column names
    initializeStrings();

    // A null configuration or a null database list leaves the table with headers but no rows.
    if (cfg == null) return;

    Vector l = cfg.getDBList();

    if ( l == null ) return;

    k = 0;
    
    for ( i = 0 ; i < l.size() ; ++ i) 
    {
      DBInfo dbInfo = (DBInfo)(l.elementAt(i));

      if (dbInfo.isPrimary())
      {
        // Do nothing
      }
      else
      {
        dbList.addElement( dbInfo );
        // k counts the RAC standbys so the host header can name clusters.
        if(dbInfo.isRAC())
          k++;
      }
    }
    if(k>0)
    {
      String HOST = m_DGBundle.getString( "HOST" );
      String CLUSTER = m_DGBundle.getString( "CLUSTER" );
      String HOST_CLUSTER = HOST + "/" + CLUSTER;
      
      // When every non-primary entry is RAC (k equals list size minus one), the header reads only
      // the cluster label; with a mix it reads "host/cluster". Example: three databases, one
      // primary and two RAC standbys, give k = 2 = 3 - 1, so the header is the cluster label
      // alone.
      if(k == l.size() - 1)
        HOST_CLUSTER = CLUSTER;
      m_columnNames[1] = HOST_CLUSTER;
    }

    setTwoDDataSource( this );

  }

  public void setBundle( ResourceBundle X )
  {
    m_DGBundle = X;
  }
  
  private void initializeStrings () {

    int maxCols = MAX_COLS;
    
    if (config != null && config.is102())
      maxCols++;
    
    m_columnNames = new String[maxCols];

 
    m_columnNames[NAME_COLUMN_INDEX] = m_DGBundle.getString( "NAME" );
    m_columnNames[HOST_COLUMN_INDEX] = m_DGBundle.getString( "HOST" );
    m_columnNames[STATUS_COLUMN_INDEX] = m_DGBundle.getString( "OVERALL_STATUS" );
    m_columnNames[TYPE_COLUMN_INDEX] = m_DGBundle.getString( "ROLE" );
    m_columnNames[LOGS_NOT_SHIPPED_COLUMN_INDEX] = m_DGBundle.getString( "LAST_RECV_LOG" );
    m_columnNames[LOGS_BEHIND_COLUMN_INDEX] = m_DGBundle.getString( "LAST_APPL_LOG" );

    if (config != null && config.is102())
      m_columnNames[FOT_COLUMN_INDEX] = m_DGBundle.getString( "FOT" );

  }

  public void setPageInfo( PageInfo pi )
  {
    m_pageInfo = pi;
  }
  
  public ConfigInfo getConfig(){
    return config;
  }

  /**
   * Six or seven, following the array length chosen in initializeStrings.
   */
  public int getColumnCount() {
    return m_columnNames.length;
  }
  
  public String[] getColumnNames() {

    return m_columnNames;
  }

  public int getColumnSortingStatus(int column)
  {
    return 0;
  }

  /**
   * Derived from the configuration's database count minus one, not from the size of the filtered
   * row vector.
   */
  public int getRowCount() {
    if ( config != null)
      return config.getDBSize() - 1;
    else
      return 0;
  }

  
  /**
   * Formats a failover threshold given in seconds. The value is rounded to a whole number, then
   * shown in hours above 7200, in minutes above 120, and otherwise in seconds. Examples: "7300"
   * gives 7300/3600 = 2.03, rounded to one decimal, so "2.0 hours"; "150" gives "2.5 minutes";
   * "120" stays "120 seconds". Null, empty or unparsable input yields the not-applicable text, and
   * the unparsable case is also logged.
   */
  public String convertFOT ( String s ) {

    String FOT = "";
    String na = m_DGBundle.getString( "NOT_APPLICABLE" );

    if (s == null || s.equals(""))  {
      
      return na;
    }
    
    try {

      int i = (int) Math.rint(Double.parseDouble(s));

      if (i>( 2 * 60 * 60 ) ) {
	
	double f = Math.rint(i/3600.0 * 10.0)/10.0;
	FOT = Double.toString(f) + " " + m_DGBundle.getString( "HOURS" );
      } else {
	if (i>120) {
	  double f = Math.rint(i/60.0 * 10.0)/10.0;
	  FOT = Double.toString(f) + " " + m_DGBundle.getString( "MINUTES" );
	} else {
	  FOT = Integer.toString(i) + " " + m_DGBundle.getString( "SECONDS" );
	}
      }
    }
    catch (Exception e ) {
      StandbyUtil.logger.error("DBList:convertFOT exception" + e.getMessage());
      FOT = na;
    }

    return FOT;
  }
	    
  
  public Object getDataAt(int row, int column) {

    DBInfo dbInfo = null;

    
    dbInfo = (DBInfo)(dbList.elementAt( row ));

    switch ( column ) {
      case NAME_COLUMN_INDEX: return dbInfo.getName();
      case HOST_COLUMN_INDEX: return dbInfo.getHostName();
      case STATUS_COLUMN_INDEX: return dbInfo.getErrorString();
      case TYPE_COLUMN_INDEX: return dbInfo.getTypeString(); 
      case LOGS_NOT_SHIPPED_COLUMN_INDEX: 
         // With a multi-threaded primary, both log columns show a fixed "multiple threads" label
         // instead of a log name; an empty log name shows the not-applicable text.
         if ( config.getPrimary().isMultiThreadedPrimary()) 
         {
           return m_DGBundle.getString( "MULTIPLE_THREADS" );           
         }
         else
         {
           String s = dbInfo.getLastReceivedLog();
           return s.equals("") ? m_DGBundle.getString( "NOT_APPLICABLE" ) : s; 
         }
           
      case LOGS_BEHIND_COLUMN_INDEX: 
         if ( config.getPrimary().isMultiThreadedPrimary()) 
         {
           return m_DGBundle.getString( "MULTIPLE_THREADS" );
         }
         else
         {
           String s = dbInfo.getLastAppliedLog();
           return s.equals("") ? m_DGBundle.getString( "NOT_APPLICABLE" ) : s;
         } 
              
      case FOT_COLUMN_INDEX:
	  // dbInfo.fot is a raw seconds string that convertFOT formats.
	  return convertFOT(dbInfo.fot);
	  
      default:
        return null;
    }
  }
  
  /**
   * Converts a cell value to boolean: a Boolean is unwrapped, an Integer is true when nonzero, and
   * anything else is true only for "true" or "on", ignoring case; a null value throws on toString.
   */
  private static boolean booleanValueOf(Object value) {
    if(value instanceof java.lang.Boolean) {
      return ((java.lang.Boolean)value).booleanValue();
    }
    else if(value instanceof java.lang.Integer) {
      return ((java.lang.Integer)value).intValue()!=0?true:false;
    }
    else {
      String s = value.toString();
      return (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("on"));
    }
  }  

  
  
  public void setDataAt(int row, int column, Object value) {
      return;
  }
  
  public boolean isReadOnly(int row, int column) {
    return true;
  }
  
  public void sort(int column, boolean asc) {

    return;
  }
  
  public String[] getEnumValues(int column) {
    return null;
  }


    /**
     * One entry per possible column, seven including FOT.
     */
    private int m_sortingStatus[] = {1, 1, 1, 1, 1, 1, 1};

    /**
     * Per-column type codes read by getColumnType, indexed by column number and sized for seven
     * columns.
     */
    public static final int columnTypes[] =
    {
	100, 100,
        103, 0,
        100, 100,
        0
    };


  /**
   * Only the status column is composite, made of two items with the layout and spacing given
   * below.
   */
  public int getItemCount(int column) {
    return (column==STATUS_COLUMN_INDEX?2:0);
  }

  public int getItemLayout(int column) {
    return (column==STATUS_COLUMN_INDEX?500:0);
  }

  public int getItemSpacing(int column) {
    return (column==STATUS_COLUMN_INDEX?8:0);
  }

  /**
   * Item 0 of the status column is the icon served by getImageAt; item 1 is the status text served
   * by getDataAt(row, column, item).
   */
  public int getItemType(int column, int item) {

    if (column==STATUS_COLUMN_INDEX) {
      return (item==0?101:100);
    }
    else {
      return 0;
    }
  }
  
  public Object getDataAt(int row, int column, int item) {
    if (column==STATUS_COLUMN_INDEX && item == 1) {
      DBInfo dbInfo = (DBInfo)(dbList.elementAt( row ));
      return dbInfo.getErrorString();          
    }
    else {
      return null;
    }
  }
  

  /**
   * While the status text begins with a creation-in-progress, creation-failed or creation-unknown
   * message, the link goes to the job page with target and type appended from the current request,
   * or is null when no job URL exists. Any other status links to the edit page for the database
   * named in column 0. Needs m_pageInfo to be set.
   */
  public String getUrlAt(int row, int column, int item) {
      
    if (column==STATUS_COLUMN_INDEX) {        
        DBInfo dbInfo = (DBInfo)(dbList.elementAt( row ));
        
        String creationProgress = m_DGBundle.getString( "CREATION_IN_PROGRESS" );
        String creationFailed = m_DGBundle.getString( "CREATION_FAILED" );
        String creationUnknown = m_DGBundle.getString( "CREATION_UNKNOWN" );
        
        if ( dbInfo.getErrorString().startsWith( creationProgress ) ||
             dbInfo.getErrorString().startsWith( creationFailed )  ||
             dbInfo.getErrorString().startsWith( creationUnknown )) {
            
            String url = dbInfo.getJobURL( m_pageInfo.getServletRequest() );

            if ( url != null ) {
                
                String newUrl = ParamUtil.appendParams( url, "target,type",
                                                        m_pageInfo.getServletRequest() );
                
                return newUrl;
            }
            else {
                return null;
            }
        }
        else {
            return StandbyUtil.buildURL( m_pageInfo.getServletRequest(), "editDatabase", "dbName", getDataAt(row, 0).toString() );
        }
    }
    return null;
  }

  public int getMaximumLength(int column)
  {
      return 5;
  }

  
  public int getColumnType(int column) {
    return columnTypes[column];
  }
  
  
  public String getImageAt(int row, int column, int item)
  {
    switch (column) {
    case STATUS_COLUMN_INDEX:
    {
      if (item == 0)
      {
        DBInfo dbInfo = (DBInfo)(dbList.elementAt( row ));
        
        String statusIcon = dbInfo.getStatusIcon();
        return statusIcon;
      }
    }
    break;
    default:
      break;
    }
    
    return null;
  }

  public int getColumnAlignment(int column) {

    if ( column == STATUS_COLUMN_INDEX) 
      return 203;
    else 
      return 201;
  }
  
  /**
   * Name links redirect to the database target with its own target type. Host links redirect to
   * the host name as a host target, or as a cluster target for RAC. Both log columns go to the log
   * summary page, and status goes to the edit page; other columns have no link.
   */
  public String getUrlAt(int row, int column) {

    DBInfo dbInfo = (DBInfo)(dbList.elementAt( row ));
      
    String retVal = null;
    
    switch ( column ) {

      case NAME_COLUMN_INDEX:
        retVal = StandbyUtil.buildURL( m_pageInfo.getServletRequest(), "dgRedirect", "dgTarget", getDataAt(row, 0).toString(),
                                       "dgType", dbInfo.getTargetType() );
        break;

      case HOST_COLUMN_INDEX:
        String type = "host";
        if (dbInfo.isRAC()) {
          type = "cluster";
        }
        retVal = StandbyUtil.buildURL( m_pageInfo.getServletRequest(), "dgRedirect", "dgTarget", (String)(getDataAt(row, column)),
                                       "dgType", type );
        break;

      case LOGS_NOT_SHIPPED_COLUMN_INDEX:
      case LOGS_BEHIND_COLUMN_INDEX:
        retVal = StandbyUtil.buildURL( m_pageInfo.getServletRequest(), "logSummary");
        break;
        
      case STATUS_COLUMN_INDEX:  
        retVal = StandbyUtil.buildURL( m_pageInfo.getServletRequest(), "editDatabase", "dbName", getDataAt(row, 0).toString() );            
    }
    
    return retVal;
    
  }

}
