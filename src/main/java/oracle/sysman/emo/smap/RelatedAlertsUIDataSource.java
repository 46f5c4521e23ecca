package oracle.sysman.emo.smap;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;

import org.apache.log4j.Category;

/**
 * Table data source for related alerts; rows come from a RelatedAlertsDataSource whose row objects
 * are Object arrays, read here at fixed slots 5, 6, 7, 10 and 11.
 */
public class RelatedAlertsUIDataSource extends oracle.sysman.emSDK.data.SimpleTableUIDataSource
{
    private String m_contextPath = null;
    private ServletContext m_servletContext = null;
    private ServletRequest m_servletRequest = null;

    public void setContextPath(String s)
    {
        m_contextPath = s;
    }

    public void setServletContext(ServletContext servletcontext)
    {
        m_servletContext = servletcontext;
    }

    public void setServletRequest(ServletRequest servletrequest)
    {
        m_servletRequest = servletrequest;
    }

    public RelatedAlertsUIDataSource(RelatedAlertsDataSource relatedalertsdatasource)
    {
        super(relatedalertsdatasource);
        // Starts with no visible row selected (-1) until the base class moves it.
        indexOfFirstVisibleRow = -1;
    }

    public Object getDataAt(int i, int j)
    {
        Object obj = super.getDataAt(i, j);
        return obj;
    }

    public String getFormValueName(int i)
    {
        return "Object";
    }

    /**
     * A value that is neither a Number nor parses as an int is logged and shown as severity 0,
     * which maps to the unknown image.
     */
    public String getImageAt(int i, int j)
    {
        Object obj = getDataAt(i, j);
        int k = 0;
        if(obj instanceof Number)
            k = ((Number)obj).intValue();
        else
            try
            {
                k = Integer.parseInt(obj.toString());
            }
            catch(Exception exception)
            {
                k = 0;
                logStackTrace(exception);
            }
        return addContextPath(DBInstance.getSeverityImage(k));
    }

    public String getCpuUtilSeverity()
    {
    	// Returns the severity image of the first row whose metric is "Load" and column is
    	// "cpuUtil"; with no such row it returns the clear image (severity 15).
    	RelatedAlertsDataSource ds = (RelatedAlertsDataSource) this.getTwoDDataSource();
    	for(int i=0; i<this.getRowCount(); i++)
        {
    		Object[] data = ds.getObjectAt(i);
    		// Slot 5 holds the metric name and slot 6 the column name; every row is assumed to
    		// have at least 7 entries.
    		Object metricName = data[5];
    		Object columnName = data[6];
    		if("Load".equals(metricName) && "cpuUtil".equals(columnName))
    			return getImageAt(i, 0);
        }
    	return this.addContextPath(DBInstance.getSeverityImage(15));
    }
    
    /**
     * Same search as getCpuUtilSeverity but for the "pgScanRate" column, with the same clear-image
     * fallback.
     */
    public String getPagingSeverity()
    {
    	RelatedAlertsDataSource ds = (RelatedAlertsDataSource)this.getTwoDDataSource();
    	for(int i=0; i<this.getRowCount(); i++)
        {
    		Object[] data = ds.getObjectAt(i);
    		Object metricName = data[5];
    		Object columnName = data[6];
    		if("Load".equals(metricName) && "pgScanRate".equals(columnName))
    			return getImageAt(i, 0);
        }
    	return this.addContextPath(DBInstance.getSeverityImage(15));
    }
    
    /**
     * Builds a by-day metric details link for row i; column j is not used, so every cell in a row
     * links to the same page.
     */
    public String getUrlAt(int i, int j)
    {
        RelatedAlertsDataSource ds = (RelatedAlertsDataSource) this.getTwoDDataSource();
        Object[] data = ds.getObjectAt(i);
        
        Object target = data[10];
        Object type = data[11];
        Object metricName = data[5];
        Object columnName = data[6];
        
        HashMap params = new HashMap();
        params.put("target", target);
        params.put("type", type);
        params.put("metric", metricName);
        params.put("metricColumn", columnName);
        // Slot 7 is optional; without it no "keyValue" parameter is sent at all.
        if(data[7] != null)
        	params.put("keyValue", data[7]);
        params.put("pageType", "byDay");
        
        // Needs setServletContext and setServletRequest to have been called first; the fields
        // start as null.
        String url = IntegrationManager.getPageURL(m_servletContext, 
        		                            m_servletRequest, 
        		                            "METRIC_DETAILS", 
                                            params);
        return url;
    }

    /**
     * A null or empty context path leaves the path relative, so "images/x.gif" stays as it is;
     * with "/em" it becomes "/em/images/x.gif".
     */
    public String addContextPath(String s)
    {
        if(m_contextPath == null || m_contextPath.equals(""))
            return s;
        else
            return new StringBuffer().append(m_contextPath).append("/").append(s).toString();
    }

    /**
     * Same as addContextPath but under "console/", so "x.gif" with no context gives
     * "console/x.gif".
     */
    public String addContextPathWithConsole(String s)
    {
        if(m_contextPath == null || m_contextPath.equals(""))
            return new StringBuffer().append("console/").append(s).toString();
        else
            return new StringBuffer().append(m_contextPath).append("/console/").append(s).toString();
    }

    /**
     * Sends the full stack trace to the log as one error entry, not to standard error.
     */
    public static final void logStackTrace(Throwable throwable)
    {
        StringWriter stringwriter = new StringWriter(1000);
        throwable.printStackTrace(new PrintWriter(stringwriter));
        s_log.error(stringwriter.toString());
    }

    public boolean isColumnHidden(int i)
    {
        return ((RelatedAlertsDataSource)twoDDataSource).isColumnHidden(i);
    }

    private static Category s_log = Category.getInstance("em.db.perf.sitemap");
    
}
