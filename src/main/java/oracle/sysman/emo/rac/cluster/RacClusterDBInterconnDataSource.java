/*
 * Supplies the rows and cell formatting for a table of RAC interconnect interfaces, working on the
 * Object[] rows held by RacBaseDataSource. The two-argument getDataAt replaces blank or "n/a" cell
 * values with a localized not-available label. A cell can also hold a "text|severity" pair, which
 * the three-argument getDataAt splits so that getImageAt can turn the severity into an icon. Both
 * getUrlAt methods build metric-detail and target links, and some of these read target names from
 * row slots 8 and 9, which lie past the eight named columns. A database name given at construction
 * or through setFilterDB limits getFilteredObjects to matching rows, and every label comes from a
 * resource bundle that is loaded lazily.
 */
package oracle.sysman.emo.rac.cluster;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.rac.RacBaseDataSource;

public class RacClusterDBInterconnDataSource extends RacBaseDataSource
{

  /**
   * Database name that getFilteredObjects matches against; null or empty turns filtering off.
   */
  private String m_filterRacDB = null;
  /**
   * Left null until getBundle first loads it, then reused.
   */
  private ResourceBundle m_bundle;

  /**
   * Keys for the eight visible columns, in the same order as the row arrays; rows also carry
   * target names at indexes 8 and 9, beyond this list.
   */
  private final static String[] columnNames = 
  { 
    "IC_DB_NAME", 
    "IC_INST_NAME", 
    "IC_NAME", 
    "IC_NODE", 
    "IC_IP",
    "IC_TYPE",
    "IC_SRC", 
    "IC_TRANS_RATE"
  };

  /**
   * These indexes must match positions in columnNames and the row arrays; index 6 (IC_SRC) has no
   * constant.
   */
  private static int DB_IND = 0, INST_IND = 1, IF_IND = 2, HOST_NAME_IND=3, IP_IND=4;
  /**
   * DB_TGT_IND and INST_TGT_IND point past the visible columns to the database and instance target
   * names used for links.
   */
  private static int PUBLIC_IND=5, INTERCONNECT_RATE = 7, DB_TGT_IND = 8, INST_TGT_IND=9;
  
  /**
   * One type code per column, in columnNames order.
   */
  private final static int[] columnTypes = 
  { 
      100,  // DB_IND
      100,  // INST_IND
      100,  // IF_IND
      100,  // HOST_NAME_IND
      0,  // IP_IND
      103,  // PUBLIC_IND
      0, // IC_SRC
      103   // INTERCONNECT_RATE
  };
  
  private int[] sortingStatus = new int[]{1,1,1,1,1,1,1,1};

  /**
   * Separates a cell's display text from its severity value, and only the first occurrence splits,
   * so "YES|2" gives "YES" and "2".
   */
  public static String DELIMITER = "|";

  public RacClusterDBInterconnDataSource(ArrayList list)
  {
    super(list);
  }
  
  /**
   * getFilteredObjects later drops rows whose database column does not equal dbTgt.
   */
  public RacClusterDBInterconnDataSource(ArrayList list, String dbTgt)
  {
    super(list);
    m_filterRacDB = dbTgt;
  }
  
  public String[] myGetColumnNames()
  {
    return columnNames;
  }

  public int[] myGetColumnTypes()
  {
    return columnTypes;
  }

  public int[] myGetSortingStatus()
  {
    return sortingStatus;
  }
  
  public Object getDataAt(int i, int j) 
  {
    // Blank cells in any column, and the literal "n/a" in the interface and IP columns, show as
    // the bundle's not-available text; all other values come back unchanged.
    String val = (String)super.getDataAt(i, j);
    if ((val == null) || (val.equals(""))) {
      val = getNAString();
    } else if(j == IF_IND || j == IP_IND) {
      if("n/a".equals(val))
        val = getNAString();
    }
      
    return val;
      
  }

  protected Object getColDataForSort(Object[] row, int col)
  {
    return row[col];
  }
  
  public static boolean isFilterApplicable(String filterVal) {
    return ((filterVal != null) && (!filterVal.equals("")));
  }
  
  
  /**
   * With no filter this returns getObjects' list as-is; otherwise it builds a new list of the rows
   * whose database value exactly equals the filter.
   */
  public ArrayList getFilteredObjects() {
    ArrayList listObj = getObjects();
    
    ArrayList filteredObjects = new ArrayList();
    
    if(isFilterApplicable(m_filterRacDB)) {
      for (int i = 0; i < listObj.size(); i++) {
        Object obj = listObj.get(i);
        Object[] objArr = (Object[])obj;
        
        if(objArr[DB_IND].equals(m_filterRacDB))
          filteredObjects.add(objArr);
      }
    } else
      return listObj;
    
   return filteredObjects;

  }

  public void setFilterDB(String dbName) {
    m_filterRacDB = dbName;
  }
  
  
  public ResourceBundle getBundle() {
    
    if(m_bundle == null) {
      // loadClass turns a missing bundle class into NoClassDefFoundError before the bundle is
      // looked up for the current locale.
      Class racCommonMsgClass = loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg");

      m_bundle = ResourceBundle.getBundle(racCommonMsgClass.getName(), getLocale());    
    }
    
    return m_bundle;
  }


  public String getUnknownString() {
    return getBundle().getString("IC_PUBLIC_UNKDOWN");
  }
  
    
  public String getNAString() {
    return getBundle().getString("NOT_AVALIABLE");
  }
    
  /**
   * "NO" maps to the private label and "YES" to the public label; any other value, including null,
   * maps to the unknown label.
   */
  public String getTypeStr(String type) {
    if("NO".equals(type))
      return getBundle().getString("IC_PRIVATE");
    else if("YES".equals(type))
      return getBundle().getString("IC_PUBLIC");
    else
      return getUnknownString();
  }
  
    /**
     * Every cell has two items: item 0 is its text and item 1 its severity image.
     */
    public int getItemCount(int layout) {
        return 2;
    }
    
    public int getItemLayout(int row) {
        return 500;
    }
    
    public int getItemType(int row, int item) {
        if(item == 0)
            return 100;
        else
            return 101;
    }
      
    public Object getDataAt(int rowIndex, int columnIndex, int item) {
        
        String ndVal = (String)super.getDataAt(rowIndex, columnIndex);
        Object rv = null;
        int delIndex = -1;
        
        if(ndVal != null)
            delIndex = ndVal.indexOf(DELIMITER);

        // Item 0 takes the text before the first delimiter, or the whole value if there is none;
        // other items take the text after it, or null when there is no delimiter. For example,
        // "12.5|1" gives "12.5" and "1".
        if(item == 0) {
            // TEXT_TABLE
            if(delIndex != -1)
              rv = ndVal.substring(0, delIndex);
            else
              rv = ndVal;
            
            // The type column goes through getTypeStr before the blank check, so a blank type
            // shows as unknown rather than not-available; a rate of exactly "0" shows as
            // not-available.
            if(columnIndex == PUBLIC_IND)
              rv = getTypeStr((String)rv);
            else if((rv == null) || (rv.equals("")))
              rv = getNAString();
            else if(columnIndex == INTERCONNECT_RATE && ( "0".equals(rv)))
              rv = getNAString();
            
        }else{
            // HTML_IMAGE_URL
            if(delIndex != -1)
                rv = ndVal.substring(delIndex+1, ndVal.length());   
            else
                rv = null;
        }

        return rv;
    }
    
    public String getImageAt(int row, int col, int item) {
        if (item == 1) {
            String img = (String) getDataAt(row, col, 1);
            if (img != null) {
                try {
                    // Severity text that is not an integer yields no image instead of an error.
                    int severityVal = Integer.parseInt(img);
                    return getContextPath()+MetricUtil.getSeverityIconSource(severityVal);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
    
    public String getUrlAt(int row, int col, int item)
    {
      
      if (item == 0)
      {
        
        // The type column links to the interface-type metric of the instance target, keyed by the
        // interface name.
        if (col == PUBLIC_IND)
        {
          
          String interCon = (String) getDataAt(row, INST_TGT_IND); 
          String srcName = (String) getDataAt(row, IF_IND);  
          String type = "oracle_database";
          String metricName = "ha_rac_intrconn_type";
          String columnName = "if_type";
          
          String baseurl = getContextPath() + "/console/monitoring/metricDetail";
          String url = TargetUtil.getMetricDetailDest(baseurl, null, interCon, type,
              null, metricName, columnName, "byDay", srcName, false, false);

          return url;
        
        }
        else if(col == INTERCONNECT_RATE) {
          
          // A rate shown as not-available (blank or "0") gets no link; otherwise it links to the
          // instance's interconnect traffic metric, keyed by the instance name.
          String value = (String) getDataAt(row, col, item);  
          if (value.equals(getNAString()))
            {
              return null;
            }
          
          String interCon = (String) getDataAt(row, INST_TGT_IND); 
          String srcName = (String) getDataAt(row, INST_IND);  
          String type = "oracle_database";
          String metricName = "ha_rac_intrconn_traffic";
          String columnName = "interconnect_rate";

          String baseurl = getContextPath() + "/console/monitoring/metricDetail";
          String url = TargetUtil.getMetricDetailDest(baseurl, null, interCon, type,
              null, metricName, columnName, "byDay", srcName, false, false);

        return url;
            
        
        }
      
      }
      
      // Other columns, and item 1 of any column, fall back to the base class.
      return super.getUrlAt(row, col, item);
    }
    
    /**
     * Returns the link for the host, database, instance and interface columns.
     */
    public String getUrlAt(int x, int y) {
        
        // The host link is a path with $-separated target and type parameters rather than a query
        // string.
        if(y == HOST_NAME_IND) {
            // Host link
            String hostname = (String)getDataAt(x,HOST_NAME_IND );
            StringBuffer sb = new StringBuffer();
            sb.append(getContextPath()).append("/console/").append("monitoring/hostOverview").append(
                    "$target=").append(hostname).append("$type=host");
            return sb.toString();
         
        } else if(y == DB_IND) {
            
            // RAC database
            Hashtable hash = new Hashtable();
            // Database and instance links use the target-name slots past the visible columns, not
            // the displayed names.
            hash.put("target", getDataAt(x, DB_TGT_IND));
            hash.put("type", "rac_database");
            hash.put("event", "doLoad");
            return URLUtil.getURL(getContextPath()+"/console/rac/racSitemap", hash);
            
        } else if(y == INST_IND) {
            
            // DB instance
            Hashtable hash = new Hashtable();
            hash.put("target", getDataAt(x, INST_TGT_IND));
            hash.put("type", "oracle_database");
            hash.put("event", "doLoad");
            return URLUtil.getURL(getContextPath()+"/console/database/instance/sitemap", hash);        
        
        } else if(y == IF_IND) {
          
            // The interface column links to the hardware view of the row's host.
            String hostname = (String)getDataAt(x,HOST_NAME_IND );
            String url = getContextPath()+"/console/ecm/track/hc/view/hardware$target="+hostname+"$type=host?event=doLoad";
            return url;
            
        }
        
        // Every other column gets no link.
        return null;
    }

    /**
     * Database and instance cells get localized object-type labels; other columns defer to the
     * base class.
     */
    public String getObjectType(int x, int y) {
        if(y == DB_IND)
            return getBundle().getString("RAC_DATABASE");
        else if(y == INST_IND)
            return getBundle().getString("RAC_INSTANCE");
        else
            return super.getObjectType(x, y);
    }
    
    public int getColumnAlignment(int col)
    {
      if (col == INTERCONNECT_RATE) 
      {
        return 202;
      }
      
      return super.getColumnAlignment(col);
    }
    
    /**
     * ClassNotFoundException is rethrown as an Error, so callers such as getBundle need no
     * checked-exception handling.
     */
    static Class loadClass(String inClazz) 
    {  
      Class result = null;
 
      try 
      { 
        result = Class.forName(inClazz); 
      } 
      catch (ClassNotFoundException e) 
      { 
        throw new NoClassDefFoundError(e.getMessage()); 
      } 
 
      return result; 
    }
}
