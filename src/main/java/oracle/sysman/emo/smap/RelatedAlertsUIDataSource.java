/*
 * Wraps a RelatedAlertsDataSource as a table UI source whose severity cells become image paths and
 * whose rows become metric-detail links. Each row is read as an object array in which index 5 is
 * the metric name, 6 the metric column, 7 an optional key value, 10 the target and 11 its type.
 * getUrlAt reads the servlet context and request stored by the setters, and image paths pass
 * through addContextPath, which reads the stored context path, so those setters should be called
 * before rendering. getCpuUtilSeverity and getPagingSeverity scan for one specific Load metric
 * column and reuse getImageAt on the matching row.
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

public class RelatedAlertsUIDataSource extends oracle.sysman.emSDK.data.SimpleTableUIDataSource
{
    private String m_contextPath = null;
    private ServletContext m_servletContext = null;
    private ServletRequest m_servletRequest = null;

    public void setContextPath(String contextPath)
    {
        m_contextPath = contextPath;
    }

    public void setServletContext(ServletContext servletContext)
    {
        m_servletContext = servletContext;
    }

    public void setServletRequest(ServletRequest servletRequest)
    {
        m_servletRequest = servletRequest;
    }

    public RelatedAlertsUIDataSource(RelatedAlertsDataSource dataSource)
    {
        super(dataSource);
        // Overrides the inherited first-visible-row index with -1 right after the parent
        // constructor has run.
        indexOfFirstVisibleRow = -1;
    }

    public Object getDataAt(int row, int col)
    {
        Object value = super.getDataAt(row, col);
        return value;
    }

    public String getFormValueName(int i)
    {
        // Every column index gets the same form value name.
        return "Object";
    }

    public String getImageAt(int row, int col)
    {
        Object value = getDataAt(row, col);
        int severity = 0;
        // A Number is used directly; anything else is parsed from its text, so "20" and 20 both
        // give severity 20.
        if(value instanceof Number)
            severity = ((Number)value).intValue();
        else
            try
            {
                // A null cell makes toString throw, which is caught here like a parse failure.
                severity = Integer.parseInt(value.toString());
            }
            catch(Exception e)
            {
                // Unparseable or null values fall back to severity 0 and the stack trace is
                // logged, so one bad cell never breaks table rendering.
                severity = 0;
                logStackTrace(e);
            }
        return addContextPath(DBInstance.getSeverityImage(severity));
    }

    public String getCpuUtilSeverity()
    {
    	// Searches the rows in order and returns the severity image of the first row whose metric
    	// is Load and whose column is cpuUtil.
    	RelatedAlertsDataSource ds = (RelatedAlertsDataSource) this.getTwoDDataSource();
    	for(int i=0; i<this.getRowCount(); i++)
        {
    		Object[] data = ds.getObjectAt(i);
    		Object metricName = data[5];
    		Object columnName = data[6];
    		if("Load".equals(metricName) && "cpuUtil".equals(columnName))
    			return getImageAt(i, 0);
        }
    	// With no matching row, the image for severity 15 is returned instead.
    	return this.addContextPath(DBInstance.getSeverityImage(15));
    }
    
    public String getPagingSeverity()
    {
    	// Same scan as getCpuUtilSeverity, but it matches the pgScanRate column of the Load
    	// metric.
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
     * Builds a by-day metric details link for the given row; col is not used, so every cell in a row
     * links to the same page.
     */
    public String getUrlAt(int row, int col)
    {
        RelatedAlertsDataSource ds = (RelatedAlertsDataSource) this.getTwoDDataSource();
        Object[] data = ds.getObjectAt(row);
        
        Object target = data[10];
        Object type = data[11];
        Object metricName = data[5];
        Object columnName = data[6];
        
        // These names are the query parameters handed to the METRIC_DETAILS page.
        HashMap params = new HashMap();
        params.put("target", target);
        params.put("type", type);
        params.put("metric", metricName);
        params.put("metricColumn", columnName);
        // keyValue is only sent when the row has one, so metrics without keys get no empty
        // parameter.
        if(data[7] != null)
        	params.put("keyValue", data[7]);
        params.put("pageType", "byDay");
        
        String url = IntegrationManager.getPageURL(m_servletContext, 
        		                            m_servletRequest, 
        		                            "METRIC_DETAILS", 
                                            params);
        return url;
    }

    /**
     * Null or empty context path returns the path untouched; otherwise a slash joins them, e.g.
     * "/em" and "images/warning.gif" give "/em/images/warning.gif".
     */
    public String addContextPath(String path)
    {
        if(m_contextPath == null || m_contextPath.equals(""))
            return path;
        else
            return new StringBuffer().append(m_contextPath).append("/").append(path).toString();
    }

    /**
     * Like addContextPath but inserts "console/", e.g. "/em" and "x.gif" give "/em/console/x.gif",
     * and no context path gives "console/x.gif".
     */
    public String addContextPathWithConsole(String path)
    {
        if(m_contextPath == null || m_contextPath.equals(""))
            return new StringBuffer().append("console/").append(path).toString();
        else
            return new StringBuffer().append(m_contextPath).append("/console/").append(path).toString();
    }

    public static final void logStackTrace(Throwable throwable)
    {
        // The whole stack trace is captured into one string so it is logged as a single error
        // entry.
        StringWriter writer = new StringWriter(1000);
        throwable.printStackTrace(new PrintWriter(writer));
        s_log.error(writer.toString());
    }

    public boolean isColumnHidden(int col)
    {
        // Hidden columns are decided by the wrapped data source, not by this UI layer.
        return ((RelatedAlertsDataSource)twoDDataSource).isColumnHidden(col);
    }

    /**
     * Shared log category for every instance.
     */
    private static Category s_log = Category.getInstance("em.db.perf.sitemap");
    
}
