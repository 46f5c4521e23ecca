package oracle.sysman.emo.util.data;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.impexp.MonitorMsg;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Exposes job names, owners, statuses and percent done held by the MonitorJobsTableBean as a
 * read-only table; the job name cell links to the per-job monitor page.
 */
public class MonitorJobsTableDS extends SimpleTableUIDataSource {

  // table column names (translated on first request)
  private String[] m_columnNames = null;
  private HttpServletRequest m_requestObject = null;

  // columnn indices
  public final static int JOB_NAME_INDEX       = 0;
  public final static int JOB_OWNER_INDEX      = 1;
  public final static int JOB_STATUS_INDEX     = 2;
  public final static int PERCENT_DONE_INDEX   = 3;

  // table column resource IDs
  private static String[] m_columnNameIDs =
  {
     "JOB_NAME", "JOB_OWNER", "JOB_STATUS", "PERCENT_DONE"
  };

  // column types: URL for the job name, text for the rest
  private int[] m_columnTypes =
  {
     100,
     0,
     0
  };
  
  private MonitorJobsBean m_monitorJobsBean;
  private int             m_selectedIndex=0;

  // locale used to translate the column names
  private Locale m_locale = Locale.getDefault();
  /**
   * One URL per job name, in the same order as getJobNames; getUrlAt indexes it by row.
   */
  private Vector m_jobNameURLs = new Vector();

  public MonitorJobsTableDS(MonitorJobsBean monitorJobsBean) {
    super();
    m_monitorJobsBean = monitorJobsBean;
    // The locale must be set before the column names are first translated, since getColumnNames
    // caches them.
    setLocale(m_monitorJobsBean.getLocale());
    // URLs are built once here, so jobs added to the bean later get no link and getUrlAt throws
    // for their rows.
    populate();
  }
  
  private void populate() {
    
    Vector jobNames = m_monitorJobsBean.getJobNames();
    // The return value is not used.
    m_monitorJobsBean.getJobOwners();
    Enumeration names = jobNames.elements();
    int index = 0;

    // Build the URLs and params for each object in the table.
    while(names.hasMoreElements())
    {
      String jobName = (String)names.nextElement();
      String cancelURL = m_monitorJobsBean.getCancelURL();
      HashMap urlParams = new HashMap();
      urlParams.put("event", "monitorDatapumpJob");
      urlParams.put("oname", jobName);
      urlParams.put("otype", "monitorDatapumpJobType");
      urlParams.put("target", m_monitorJobsBean.getTarget());
      urlParams.put("type", m_monitorJobsBean.getTargetType());
      urlParams.put("cancelURL", cancelURL);
      // rowId is the zero-based position of the job in the list, e.g. the third job gets "2".
      urlParams.put("rowId", Integer.toString(index));      
      
      String urlstr = 
        URLUtil.getURL(m_monitorJobsBean.getContextPath() + "/console/database/data/monitor", urlParams);
        
      m_jobNameURLs.add(urlstr);
      index++;
    }
  }
  
  protected Locale getLocale() {
    return m_locale;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnType(int)
   */
  public int getColumnType(int column) {
      // Index 3 lies past the end of m_columnTypes, so it is answered here before the array
      // lookup.
      if(column == PERCENT_DONE_INDEX )  return 103;
      else                               return m_columnTypes[column];
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnCount()
   */
  public int getColumnCount() {
    return m_columnNameIDs.length;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getRowCount()
   */
  public int getRowCount() {

    // A null job list counts as an empty table.
    if (m_monitorJobsBean.getJobNames() == null) {
      return 0;
    }
    return m_monitorJobsBean.getJobNames().size();
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getColumnNames()
   */
  public String[] getColumnNames() {
    if (m_columnNames==null) {
      // Translated once and cached, so a later setLocale does not change the names already
      // returned.
      m_columnNames = getTranslatedText(m_columnNameIDs);
    }

    return m_columnNames;
  }


  /**
   * Translatate the argument resource IDs into corresponding resource values for the current locale and return them in a new array
   * @param resourceIDs               array of resource IDs to be translated
   * @return String[]                 array of translated resource values
   */
  private String[] getTranslatedText(String[] resourceIDs) {
    if (resourceIDs==null) {
      return null;
    }
    int size = resourceIDs.length;
    String[] text = new String[size];

    ResourceBundle rb1   = ResourceBundle.getBundle(MonitorMsg.class.getName(), getLocale());
    String resValue;

    for (int i=0; i < size; i++) {
      try {
        resValue = rb1.getString(resourceIDs[i]);
      } catch (MissingResourceException mre) {
        // A missing resource yields an empty heading rather than an exception.
        resValue = "";
      }
      text[i] = resValue;
    }

    return text;
  }


  /**
   * @see TwoDDataSource#isReadOnly(int, int)
   */
  public boolean isReadOnly(int row, int column) {
    // table is always read only
    return true;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getMaximumLength(int)
   */
  public int getMaximumLength(int column) {
    // Any column other than the four known indices gets 0.
    if( column == JOB_NAME_INDEX )     return 40;
    else if( column == JOB_OWNER_INDEX )    return 40;
    else if( column == JOB_STATUS_INDEX )   return 10;
    else if( column == PERCENT_DONE_INDEX ) return 40;
    else return 0;
  }


  /**
   * For a given column index, returns the Vector containing the data for that column.
   * @param column                column index
   * @return Vector               Vector containing all row data for a particular column.
   */
  private Vector getVectorAt(int column) {
    Vector vect = null;
    if (column == JOB_NAME_INDEX) {
      vect = m_monitorJobsBean.getJobNames();
    } else if (column == JOB_OWNER_INDEX) {
      vect = m_monitorJobsBean.getJobOwners();
    } else if (column == JOB_STATUS_INDEX) {
      vect = m_monitorJobsBean.getJobStatuses();
    } else if (column == PERCENT_DONE_INDEX) {
      vect = m_monitorJobsBean.getPercentsDone();
    }
    // Null for an unknown column, which getDataAt passes on as null.
    return vect;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getDataAt(int, int)
   */
  public Object getDataAt(int row, int column) {
    Vector vect = getVectorAt(column);
    if(vect == null) return null;
    // Throws if row is outside the vector for that column.
    return vect.elementAt(row);
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getImageAt(int, int)
   */
  public String getImageAt(int row, int column) {
    String s = (String)getDataAt(row, column);
    return s;
  }


  /* (non-Javadoc)
   * @see TwoDDataSource#getUrlAt(int, int)
   */
  public String getUrlAt(int row, int column) {
     String url = null;
     if( column == JOB_NAME_INDEX ){
        // Only the job name column has links; every other column yields null.
        url = (String) m_jobNameURLs.get(row);
     }
     return url;
  }

  public void setRequestObject(HttpServletRequest req)
  {
      // A null request leaves the previous request in place.
      if(req != null)   
        m_requestObject = req;
  }

  public HttpServletRequest getRequestObject()
  {
    return m_requestObject;
  }
  
  public int getCigarColumnIndex()
  {
    return PERCENT_DONE_INDEX;
  }
  
  public int getSizeColumnIndex()
  {
    return PERCENT_DONE_INDEX;
  }

  public String getPercentDoneData(int row, int column)
  {
    // The column argument is ignored; the value always comes from the percent done column.
    return(String)getDataAt(row, PERCENT_DONE_INDEX);
  }

}
