/*
 * Supplies the cluster interconnect table, whose rows hold host, interface, subnet, public flag,
 * total rate and total error values that come from the base data source as strings. The
 * two-argument getDataAt turns raw cells into display text, using localized labels from a resource
 * bundle that is loaded once. The rate and error cells hold two parts split by DELIMITER. The
 * three-argument getDataAt separates them: the first part is shown as text with a metric-detail
 * link, and the second is parsed as a severity index for an icon. The base class reads the column
 * names, types and sort state through the myGet methods.
 */
package oracle.sysman.emo.rac.cluster;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.emo.rac.RacBaseDataSource;

public class RacClusterInterconnDataSource
  extends RacBaseDataSource
{
  /**
   * Filled on the first getBundle call, so the locale in effect at that moment is used for the
   * rest of this instance's life.
   */
  private ResourceBundle m_bundle;

  /**
   * Column positions within each row, in the same order as columnNames.
   */
  public static final int  HOST_NAME_IND    = 0;
  public static final int  IF_NAME_IND      = 1;
  public static final int  SUBNET_IND       = 2;
  public static final int  PUBLIC_IND       = 3;
  public static final int  TOTAL_RATE_IND   = 4;
  public static final int  TOTAL_ERROR_IND  = 5;
  private static final String NETWORK_METRIC_NAME = "Network";

  private static final String[] columnNames =
  {
    "IC_NODE", "IC_NAME", "IC_SUBNET", "IC_TYPE", "IC_TOTAL_RATE", "IC_TOTAL_ERRORS"
  };
  /**
   * Codes parallel to columnNames; RacClusterInterconnHgridDS splits only columns coded 103 into
   * items, which here are the rate and error columns.
   */
  private static final int[] columnTypes  =
  {
    100, 100, 0, 0,
    103, 103
  };

  /**
   * One entry per column; the same array instance is returned each time, so changes made by a
   * caller persist.
   */
  private int[] sortingStatus =
  {
    1,
    1,
    1,
    1,
    1,
    1
  };

  /**
   * Public and non-final, so changing it affects how every instance splits cells.
   */
  public static String DELIMITER = "|";

  /**
   * Constructor.
   */
  public RacClusterInterconnDataSource(ArrayList p_obj)
  {
    super( p_obj);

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

 /**
  * Shared by all instances and resolved on first use; its class name serves as the bundle base
  * name.
  */
 static Class racCommonMsgClass;

 public ResourceBundle getBundle()
  {
   if(m_bundle == null)
        {
         m_bundle = ResourceBundle.getBundle((racCommonMsgClass == null ? racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg") : racCommonMsgClass).getName(), 
           this.getLocale());
        }

    return m_bundle;
  }

  public String getUnknownString()
  {
    return getBundle().getString("IC_PUBLIC_UNKDOWN");
  }

  public String getNAString()
  {
    return getBundle().getString("NOT_AVALIABLE");
  }

  public String getTypeStr(String imp)
  {
    ResourceBundle bundle = getBundle();
    // Case-sensitive mapping: "NO" gives the private label, "YES" the public label, and anything
    // else, including null or "yes", the unknown label.
    if ("NO".equals(imp))
    {
      return bundle.getString("IC_PRIVATE");
    }
    else if ("YES".equals(imp))
    {
      return bundle.getString("IC_PUBLIC");
    }
    else
      return getUnknownString();
  }

  // Data Source will use String as the data passed around, and
  // processes different types of data on its own.
  public Object getDataAt(int row, int col)
  {
    String val = (String)super.getDataAt(row, col);
    // The public column is always translated, so it never shows the not-available text even when
    // its cell is empty.
    if (col == PUBLIC_IND)
    {
      return getTypeStr(val);
    }
    else if (val == null || val.equals(""))
    {
        return getNAString();
    }
    return val;

  }

  /**
   * Item 0 is the text before the first delimiter and item 1 the text after it. For example,
   * "12.5|3" gives "12.5" and "3", while "12.5" with no delimiter gives "12.5" and null.
   */
  public Object getDataAt(int row, int col, int item)
  {
    String val = (String)super.getDataAt(row, col);
    Object obj = null;

    int delimiterIndex = -1;
    if (val != null)
      delimiterIndex = val.indexOf(DELIMITER);

    if (item == 0)
    {
      if (delimiterIndex != -1)
        obj = val.substring(0, delimiterIndex);
      else
        obj = val;
        // An empty or null first part becomes the not-available label; in the rate column exactly
        // "0" does too, while "0.0" is returned as is.
        if( obj == null || obj.equals( ""))
        {
           return getNAString();
        }
        if(col == TOTAL_RATE_IND && "0".equals( obj))
        {
           obj = getNAString();
        }
    }
    else
    {
      // Only the first delimiter splits, so "a|b|c" yields "b|c" as item 1.
      if (delimiterIndex != -1)
        obj = val.substring(delimiterIndex + 1, val.length());
      else
        obj = null;
    }

    return obj;
  }

  public String getUrlAt(int row, int col, int item)
  {
    // Only the first item of the rate and error columns is linked, and no link is built when that
    // item shows the not-available label.
    if (item == 0 && (col == TOTAL_RATE_IND || col == TOTAL_ERROR_IND))
    {
       if( ((String)getDataAt( row, col, item)).equals( getNAString()))
       {
        return null;
       }
      // The host column read through the two-argument getDataAt, which substitutes the
      // not-available label for an empty value.
      String summ_target = (String)getDataAt( row, 0 );
      String type = "host";
      String timeRange = null;
      String metricItem = "Network";
      String attrName;

      String hostName = (String)getDataAt( row, 1);         // interface name

      // The rate column selects the totalRate attribute; every other column reaching here is the
      // error column.
      if( col == TOTAL_RATE_IND)
      {
         attrName = "totalRate";
      }
      else          // total error metric
      {
         attrName = "totalErrorRate";
      }
      timeRange = "byDay";

      String app_ctxPath = this.getContextPath();

      String mydest = TargetUtil.getMetricDetailDest( app_ctxPath + "/console/" + "monitoring/metricDetail",
                             null,
                             summ_target,
                             type,
                             null,
                             metricItem,
                             attrName,
                             timeRange,
                             hostName,
                             false,
                             false );
      return mydest;
    }

    return super.getUrlAt( row, col, item);
  }

  public String getImageAt(int row, int col, int item)
  {
    // Only item 1 carries an icon; a value that does not parse as an integer yields no icon
    // instead of an exception.
    if (item == 1)
    {
      String val = (String)getDataAt( row, col, 1);
      if (val != null)
      {
        try
        {
          int sevIndex = Integer.parseInt( val);
          return getContextPath() + MetricUtil.getSeverityIconSource(sevIndex);
        }
        catch (Exception e)
        {
          return null;
        }
      }
    }
    return null;
  }

  /**
   * Both links point at the row's host, with parameters joined to the path by '$'; the interface
   * link opens the host's hardware page with event=doLoad.
   */
  public String getUrlAt(int row, int col)
  {
    if (col == HOST_NAME_IND)
    {
      String host = (String)getDataAt( row, HOST_NAME_IND);

      String app_ctxPath = this.getContextPath();

      String dest = null;

      dest = app_ctxPath + "/console/" + "monitoring/hostOverview" +
             "$target=" + host + "$type=host";

      return dest;
    }
    else if (col == IF_NAME_IND)
    {
      String host = (String)getDataAt( row, HOST_NAME_IND);

      String app_ctxPath = this.getContextPath();

      String dest = null;

      dest = app_ctxPath + "/console/" + "ecm/track/hc/view/hardware" +
             "$target=" + host + "$type=host?event=doLoad";

      return dest;
    }
    return null;
  }

  public String getObjectType(int row, int col)
  {
    if (col == HOST_NAME_IND)
    {
      return getBundle().getString("TARGETS_HOST");
    }
    else if (col == IF_NAME_IND)
    {
      return getBundle().getString("IC_TYPE_INTERFACE");
    }
    return super.getObjectType(row, col);
  }

  public int getColumnAlignment(int col)
  {
    if (col == TOTAL_RATE_IND || col == TOTAL_ERROR_IND)
    {
      // The hgrid maps 202 to numberFormat for these two columns.
      return 202;
    }
    return super.getColumnAlignment(col);
  }

  /**
   * Every column reports two items, but only columns coded 103 are ever asked for items by the
   * hgrid.
   */
  public int getItemCount(int col)
  {
    return 2;
  }

  public int getItemLayout(int col)
  {
    return 500;
  }

  public int getItemType(int col, int item)
  {
    if (item == 0)
    {
      return 100;
    }
    else {
      return 101;
    }
  }

   /**
    * Converts the checked ClassNotFoundException into an unchecked error so the lookup can sit
    * inside the conditional expression in getBundle.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
