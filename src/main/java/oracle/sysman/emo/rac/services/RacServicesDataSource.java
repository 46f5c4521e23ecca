package oracle.sysman.emo.rac.services;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.db.rac.util.SrvctlServiceInfo;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;

import org.apache.log4j.Category;

/**
 * This class provides all the data required for the RAC services table.
 */
public class RacServicesDataSource extends SimpleTableUIDataSource
{
  ///////////////////////////////////////////////////////////////////////////
  //                          Static Final Variables
  ///////////////////////////////////////////////////////////////////////////
  public static final int SERVICENAMECOL = 0;
  /**
   * Column indexes match positions in columnNameID, columnTypes and columnAlignments, so
   * reordering one means reordering all four.
   */
  public static final int STATUSCOL = 1;
  public static final int RUNNINGINSTCOL = 2;
  public static final int ADVICECOL = 3;
  
  ///////////////////////////////////////////////////////////////////////////
  //                           Private Variables
  ///////////////////////////////////////////////////////////////////////////
  // service status data
  private SrvctlServiceInfo m_serviceInfo;
  
  // message bundle 
  private ResourceBundle m_racMsgBundle = null; 
  
  // target info
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_contextPath = null;
  
  
  ////////////////////////////////////////////////////////////////////////////
//                              Constructor
  ///////////////////////////////////////////////////////////////////////////
  /**
   * Constructor for the data source class.
   */
  public RacServicesDataSource(ResourceBundle _rb)
  {
    // Each instance keeps its own bundle, so headers and advice use that instance's locale.
    m_racMsgBundle = _rb;
  }

  /**
   * UI text.  These are the raw text strings that will eventually be i18n'ed
   * to localized values
   */

  private final String[] columnNameID =
  {
    "SERVICENAME",
    "STATUS",
    "RUNNING_INSTANCES",    
    "ADVICE"
  };

  /**
   * Returns the names of all of the columns in this table
   * @return String array of all of the column names
   */
  public String[] getColumnNames()
  {
    String [] columnNames = new String[columnNameID.length];
    for (int i = 0; i < columnNameID.length; i++)
    {
      // An empty ID yields an empty header instead of a bundle lookup; any other ID must exist in
      // the bundle or getString throws.
      if (columnNameID[i].equals(""))
        columnNames[i] = "";
      else
        columnNames[i] = m_racMsgBundle.getString(columnNameID[i]);
    }
    return columnNames;
  }
  
  /** Cell item types **/
  private static final int[] columnTypes =
  {
      100,
      101,
      0,
      103
  }; 

  /*
   * Cell alignments 
   */
 private static final int columnAlignments[] = 
   {
     200,
     200,
     200,
     201
   }; 
     
  /**
   * Returns the item type for the subitem at (<code>rowIndex, columnIndex</code>).
   */
  public int getItemType(int rowIndex, int columnIndex)
    {

     // Only row 3 gets special treatment, and only its service name column returns 101; every
     // other row and column reports 0.
     if (rowIndex == 3)
     {
        if (columnIndex == SERVICENAMECOL)
          return 101;
        else
          return 0;
     }
     else 
          return 0;

    }
  
  /**
   * Returns the data for <code>rowIndex</code> and <code>columnIndex</code>.
   * <BR> NOTE: Don't call this function to get composite data. 
   * Please call getDataAt(int rowIndex, int columnIndex, int subIndex)
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Service name and running instance columns come straight from m_serviceInfo by row; the
    // status and advice columns get a single space.
    if (columnIndex == SERVICENAMECOL)
      return m_serviceInfo.getServiceName(rowIndex);
    else if (columnIndex == RUNNINGINSTCOL)
      return prettifyInstList(m_serviceInfo.getStartedInsts(rowIndex));
    else
      // Status and Advice columns return nothing here, since they must
      // return the icon and text as children
      return " ";
  }
  
  /**
   * MultiLine support.  A multiline table cell contains both text and an image.
   */
  public Object getDataAt(int rowIndex, int columnIndex, int subIndex)
  {
    // Only subitem 1 of the advice column has text; subitem 0 holds the image, and every other
    // combination returns null.
    if ((subIndex == 1)&&(columnIndex == ADVICECOL)) // composite column
      return getAdviceText(m_serviceInfo.getServiceName(rowIndex)); 
      
    return null;    
  }

  /**
   * Returns the correct status icon URL for the service specified.
   * 
   * @param rowIndex the row from which this service tag was generated from
   * @param columnIndex the column of the cell
   * @return String the URL of the icon, or null if there is none
   */
  public String getImageAt(int rowIndex, int columnIndex)
  {
    // url for icon
    String url = null; 
    // Any exception during the status lookup is swallowed, and the cell is drawn with no icon.
    try
    {
      // Only the status column has a top-level icon; other columns fall through with a null URL.
      if (columnIndex == STATUSCOL)
      {
        // status icon
        
        // if any instances are running, return Up icon
        if (m_serviceInfo.isServiceStarted(rowIndex))
        {
          // if any instances are disabled or down, return Warning icon
          if (hasWarning(m_serviceInfo.getServiceName(rowIndex)))
            url = "/em/images/partially_up.gif";
          else
            url = "/em"+MetricUtil.getAvailShortIconSource(1);
        }
        // otherwise return Down icon
        else
          url = "/em"+MetricUtil.getAvailShortIconSource(0);
      }
    }
    catch (Exception e)
    {
      url = null;
    } 
      return url;
  }

     
  /**
   * Composite image for the advice column, subitem 0 only; any exception during lookup yields null
   * instead of propagating.
   */
  public String getImageAt(int rowIndex, int columnIndex, int subIndex)
  {
    // url for icon
    String url = null; 
    try
    {
      // if it's not the advice column, then return null
      if (subIndex != 0 || columnIndex != ADVICECOL)
        return null;

      return getAdviceImage(m_serviceInfo.getServiceName(rowIndex));
    }
    catch (Exception e)
    {
      url = null;
    } 
      return url;
   }
    
  ///////////////////////////////////////////////////////////////////////////
  //                                getUrlAt
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Takes a row and column # of the table and returns a link to the 
   * service details page.
   */

  public String getUrlAt(int rowIndex, int columnIndex)
  {
    // Only the service name cell links to the details page; the link carries the context path,
    // target name and target type set on this instance.
    if (columnIndex == SERVICENAMECOL)
    {
      String url = null;
      String serviceName = m_serviceInfo.getServiceName(rowIndex);
      String otherParams = "main";
      url = RacLinkingUtil.getServicesURL(getContextPath(), "loadDetails", 
                                          getTargetName(), getTargetType(), serviceName, otherParams);
      return url;
    }
    else 
      return null;
  }
  
  /**
   * Returns whether the service is down with all instances disabled, has
   * disabled instances, or has a stopped preferred instance.
   */
  public boolean hasWarning(String serviceName)
  {
    // Both vectors are dereferenced without null checks, so m_serviceInfo must return empty
    // vectors, not null, for a known service.
    Vector startedInsts = m_serviceInfo.getStartedInsts(serviceName);
    Vector disabledInsts = m_serviceInfo.getDisabledInsts(serviceName);
      
    // Checks run in order: stopped with everything disabled, then any disabled instance, then any
    // stopped preferred instance.
    if ((startedInsts.size() == 0) && (m_serviceInfo.areAllInstsDisabled(serviceName)))
      return true;
    else if (disabledInsts.size() > 0)
      return true;
    else 
    {
      if (m_serviceInfo.isAnyPrefInstStopped(serviceName))
        return true;
    }

    return false;
  }
  
  /**
   * This method gets the string for the subitem of the service Advice column.
   *  
   * @param serviceName services whose advice text is being obtained
   * @return String the string text of the advice, depending on the status of service
   */
  public String getAdviceText(String serviceName)
  {
    // get the list of started instances for this service
    Vector startedInsts = m_serviceInfo.getStartedInsts(serviceName);
    
    // means all instances for this service are down
    if (startedInsts.size() == 0)
    {
      // if ALL instances are disabled
      if (m_serviceInfo.areAllInstsDisabled(serviceName))
        return m_racMsgBundle.getString("ADVICE_MAIN_WARNING_SERVICE_DISABLED");
      else
        return m_racMsgBundle.getString("ADVICE_MAIN_WARNING_SERVICE_DOWN");
    }
    else 
    { 
      // determine if any available/preferred instances are disabled or down
      boolean isAnyAvailInstDisabled = m_serviceInfo.isAnyAvailInstDisabled(serviceName);
      // Preferred instances count as a problem when stopped or disabled; available instances count
      // only when disabled.
      boolean isAnyPreferredInstDisabledOrStopped = 
        (m_serviceInfo.isAnyPrefInstStopped(serviceName) || 
         m_serviceInfo.isAnyPrefInstDisabled(serviceName));
        
      // return the appropriate advice text
      if (isAnyAvailInstDisabled && isAnyPreferredInstDisabledOrStopped)
        return m_racMsgBundle.getString("ADVICE_MAIN_WARNING_PREFAVAILINST_PROBLEM");
      else if (isAnyAvailInstDisabled)
        return m_racMsgBundle.getString("ADVICE_MAIN_WARNING_AVAILINST_PROBLEM");
      else if (isAnyPreferredInstDisabledOrStopped)
        return m_racMsgBundle.getString("ADVICE_MAIN_WARNING_PREFINST_PROBLEM");
      else 
        return m_racMsgBundle.getString("ADVICE_MAIN_SERVICE_UP");
    }
  }

  /**
   * Each service has an image indicator that comes from the service's list
   * of running instances, startedInsts.
   * 
   * @return String image source file to match status of instances.
   */
  public String getAdviceImage(String serviceName)
  {
    // get the list of started instances for this service
    Vector startedInsts = m_serviceInfo.getStartedInsts(serviceName);
    
    // Default icon, used when no problem is found
    String imageName = "/em"+MetricUtil.getSeverityIconSource(15);
    
    // icons for the problem cases
    String tempCritical = "/em"+MetricUtil.getSeverityIconSource(20);
    // The down icon is used when no instance is running but not all are disabled; the critical
    // icon is used when every instance is disabled.
    String tempDown = "/em"+MetricUtil.getSeverityIconSource(25);
    
    // means all instances for this service are down
    if (startedInsts.size() == 0)
    {
      // if ALL instances are disabled
      if (m_serviceInfo.areAllInstsDisabled(serviceName))
        imageName = tempCritical;
      else
        imageName = tempDown;
    }
    else 
    {
      // determine the status of any instances disabled or down for this service
      int numInstDisabled = m_serviceInfo.getDisabledInsts(serviceName).size();
      // Despite its name, this flag tests only stopped preferred instances; disabled ones are
      // already covered by numInstDisabled.
      boolean isAnyPreferredInstDisabledOrStopped = 
        (m_serviceInfo.isAnyPrefInstStopped(serviceName));
      
      // get the icon image name according to the status of each service and their instances
      if (numInstDisabled > 0)
        imageName = tempCritical;
      else if (isAnyPreferredInstDisabledOrStopped)
        imageName = tempCritical;
    }
 
    return imageName;  
  }


  /**
   * Combines all the instances into a comma separated string. 
   * 
   * @param startedInsts Vector A collection of started instances
   */
  private String prettifyInstList(Vector startedInsts)
  {
    // A null vector is treated like an empty one and gives an empty string.
    int counter = 0;
    
    if (startedInsts != null)
      counter = startedInsts.size();
     
    String startedInstsStr = new String("");
    
    if (counter != 0)
    { 
      int i;
      // Every element but the last gets a trailing separator; for example, ["a","b","c"] becomes
      // "a, b, c".
      for (i = 0; i < (counter - 1); i++)
        startedInstsStr += startedInsts.elementAt(i) + ", ";
      startedInstsStr += startedInsts.elementAt(i);
    }
    
    return startedInstsStr;
  } 
     

  ///////////////////////////////////////////////////////////////////////////
  //                              Table Data Source Methods
  ///////////////////////////////////////////////////////////////////////////
  /**
   * @return The number of columns in the table.
   */
  public int getColumnCount()        {return columnNameID.length;}
  /**
   * @return The number of rows in the table.
   */
  public int getRowCount()           { return m_serviceInfo.getServiceNames().size();}

  /**
   * @return an integer for column type.
  */
  public int getColumnType(int columnIndex) {return columnTypes[columnIndex];}
   
  /**
  * Returns the alignment in the column.
  */
  public int getColumnAlignment(int columnIndex) {
     // There is no bounds check: an index of 4 or more throws ArrayIndexOutOfBoundsException.
     return columnAlignments[columnIndex];
  }
  

  /** 
   * @return Whether these columns are read-only
   */
  public boolean isReadOnly(int rowIndex, int columnIndex) {return true;}
  
  /**
   * Returns the service names
   */
  public Vector getAllServiceNames()
  {
    return m_serviceInfo.getServiceNames();
  }

  /**
   * Returns the m_serviceInfo data
   */
  public SrvctlServiceInfo getServiceInfo()
  {
    return m_serviceInfo;
  }

  public void setServiceInfo(SrvctlServiceInfo serviceInfo)
  {
    // This must be set before any row, cell or count method is called, since they all dereference
    // m_serviceInfo.
    m_serviceInfo = serviceInfo;
  }

  public String getTargetName()
  {
    return m_targetName;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  public String getContextPath()
  {
    return m_contextPath;
  }

  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }

  private static Category s_log = Category.getInstance("em.rac.services");
}
