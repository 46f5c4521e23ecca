/*
 * Wraps an AlertsDataSource for the table UI and adds severity images, per-severity counts,
 * metric-detail links and context-path handling for URLs. Severity values are read from the
 * wrapped table through getDataAt and turned into ints by getSeverityAt, which treats missing or
 * unparsable values as 0. Links are built from raw row slots of the wrapped source and are
 * withheld when the page is unlicensed. Column visibility is left to the wrapped source.
 */
package oracle.sysman.emo.smap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;

import org.apache.log4j.Category;

public class
AlertsUIDataSource 
  extends SimpleTableUIDataSource
{

	private String  m_contextPath = null;
	private ServletContext m_servletContext = null;
	private ServletRequest m_servletRequest = null;
       private boolean m_bLicensed = true;

        public void setContextPath( String contextPath )
        {
                 m_contextPath = contextPath;
        }

        public void setServletContext( ServletContext servletContext )
        {
                 m_servletContext = servletContext;
        }

        public void setServletRequest( ServletRequest servletRequest )
        {
                 m_servletRequest = servletRequest;
        }

        public void setLicensed( boolean bLicensed )
        {
              m_bLicensed = bLicensed;
        }

        public boolean isLicensed()
        { 
              return( m_bLicensed );
        }


  public
  AlertsUIDataSource (AlertsDataSource twoDDataSource)
  {
    super(twoDDataSource);
    indexOfFirstVisibleRow = -1;
  }
  
  public Object
  getDataAt (int row, int column)
  {
    return super.getDataAt(row, column);
  }
  
  public String
  getFormValueName (int row)
  {
    return "Object";
  }

    public int
  getSeverityCount (int severity)
  {
      int count = 0;
      int rowCount = getRowCount();
      for (int i = 0; i < rowCount; i++)
      {
        // getSeverityAt converts each row's column 0, so rows whose value is missing or unparsable
        // count toward severity 0.
        if (severity == getSeverityAt(i, 0))
          count++;
      }
      return count;

  }

  public String
  getImageAt (int row, int column)
  {
    return addContextPath(DBInstance.getSeverityImage(getSeverityAt(row, column)));
  }

  private int 
  getSeverityAt (int row, int column)
  {
    int severityVal = 0;    
    Object valObject = getDataAt(row, column);
    // Numbers are truncated to int; any other non-null value is parsed from its text, and a parse
    // failure is logged and yields 0.
    if (valObject instanceof Number) {
      severityVal = ((Number)valObject).intValue();
    }else if(valObject != null) {
      try {
	severityVal = Integer.parseInt(valObject.toString());
      }catch(Exception e) {
	severityVal = 0;
        logStackTrace(e); 
      }
    } 
    return severityVal;
  }

  public String getUrlAt (int row, int column)
  {
     // An unlicensed page gets no link for any row.
     if( !isLicensed() )
     {
            return( null );
     }


      Object[] rowObjects = ((AlertsDataSource)getTwoDDataSource()).getObjectAt(row);

       HashMap pars = new HashMap();

       // These read raw row slots of the wrapped source and skip the column mapping: slots 10 and
       // 11 for target and type, slots 5 and 6 for metric and metric column.
       pars.put("target", rowObjects[10]);
       pars.put("type", rowObjects[11]);
       pars.put("metric", rowObjects[5]);
       pars.put("metricColumn", rowObjects[6]);

       // keyValue is left out of the parameters when slot 7 is null.
       if (rowObjects[7] != null)
             pars.put("keyValue", rowObjects[7]);
       pars.put("pageType", "byDay");
       StringBuffer urlBuf = new StringBuffer().append(IntegrationManager.getPageURL(m_servletContext, m_servletRequest,
	           "METRIC_DETAILS", pars));
       urlBuf.append("?event=showOpenAlerts");
       return (urlBuf.toString());

 }

  public String
  addContextPath (String url)
  {
      // With context path "em", "images/a.gif" becomes "em/images/a.gif"; a null or empty path
      // returns the URL unchanged.
      return ((m_contextPath != null ) &&( !m_contextPath.equals("")) ? new StringBuffer(m_contextPath).append("/").append(url).toString() : url);
  }


  public String
  addContextPathWithConsole (String url)
  {
      // With context path "em", "x" becomes "em/console/x"; with no context path it becomes
      // "console/x".
      return ((m_contextPath != null ) &&( !m_contextPath.equals("")) ? new StringBuffer(m_contextPath).append("/console/").append(url).toString() : new StringBuffer("console/").append(url).toString() );
  }

   private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  static public final void
  logStackTrace( Throwable t)
  {
    // Collects the whole stack trace into one string, so it lands in a single error log entry.
    StringWriter sw = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(sw));
    s_log.error(sw.toString());
  }


  public boolean
  isColumnHidden (int column)
   {

     // The cast relies on the wrapped source still being the AlertsDataSource given to the
     // constructor.
     AlertsDataSource alertsTwoDSource = (AlertsDataSource)twoDDataSource;
     return alertsTwoDSource.isColumnHidden(column);

  }
 
}
