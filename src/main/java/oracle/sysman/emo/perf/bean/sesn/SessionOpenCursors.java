/*
 * Supplies a table of one session's open cursors, filled from the SESS_OPEN_CUR metric keyed by
 * the session SID. collectMetricResult fetches the result, and getColumns pairs each metric column
 * name with a header from getColumnNames by position. getDataAt turns the first column into a link
 * to SQL details. The constructor flag fixes the layout: three visible columns for 10g and later,
 * or four for earlier versions, where column 1 is hidden and its value is fed into the link.
 * setSID, and setUserName for older versions, must be called before collecting.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.adm.DBMonitoringTwoDDataSource;
import oracle.sysman.emo.adm.OurBajaContext;

public class SessionOpenCursors extends DBMonitoringTwoDDataSource
{
    protected String m_sid;
    protected OurBajaContext m_bajaContext;
    protected String[] m_colNames = null;
    protected String m_userName;
    /**
     * A single LinkBean is shared by every first-column cell. Each getDataAt call overwrites its
     * text and destination, so a returned bean reflects only the latest call.
     */
    protected LinkBean linkBean = new LinkBean();
    protected boolean m_isVersion10iOrHigher;

    public SessionOpenCursors(boolean isVersion10iOrHigher)
    {
        super();
        setIndexOfFirstVisibleRow(0);
        m_isVersion10iOrHigher = isVersion10iOrHigher;
    }

    /**
     * Builds the headers once and caches them in m_colNames. The layout depends only on the flag
     * set in the constructor.
     */
    public String[] getColumnNames ()
    {
        if (m_colNames == null)
        {
            if (m_isVersion10iOrHigher)
            {
                // Total number of columns
                m_colNames = new String[3];
                m_colNames[0] = getBundle().getString("SQL_ID");
                m_colNames[1] = getBundle().getString("TSQL_TEXT");
                m_colNames[2] = getBundle().getString("TOTAL_WAIT_COUNT");
            }
            else
            {
                // Total number of columns
                m_colNames = new String[4];
                // This will be a link, put the column
                // that will contain the text in 2nd position
                m_colNames[0] = getBundle().getString("SP_SQL_HASH_VALUE");
                // This column is hidden by isColumnHidden in the pre-10g layout. Its cell value is
                // passed to getRTSQLDetailsURLPre10g when building the first column's link.
                m_colNames[1] = getBundle().getString("2513");
                m_colNames[2] = getBundle().getString("TSQL_TEXT");
                m_colNames[3] = getBundle().getString("TOTAL_WAIT_COUNT");
            }
        }

        return m_colNames;
    }

    public String getHeader ()
    {
        return null;
    }

    public MetricResult collectMetricResult() throws Exception
    {
        getBajaContext();

        String targetName = getTargetName();
        String targetType = getTargetType();
        String metricName = "SESS_OPEN_CUR";
        // The metric is keyed by the SID alone, which is null unless setSID was called.
        String subKey = m_sid;

        m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName,
            targetType, metricName, subKey);

        return m_metricResult;
    }

    // Format of column Data metric name and
    // SortableTable metric name
    protected String[][] getColumns ()
    {
        // m_metricResult must already be set by collectMetricResult. Metric column i is paired
        // with header i, so a metric with more columns than getColumnNames returns would overflow
        // the header array.
        Vector colTypes = m_metricResult.getTypeHdr().getColTypes();
        String[][] colsRet = new String[colTypes.size()][];
        for (int i = 0; i < colTypes.size(); i++)
        {
            ColType ct = (ColType) colTypes.elementAt(i);
            colsRet[i] = new String[2];
            colsRet[i][0] = ct.getName();
            colsRet[i][1] = getColumnNames()[i];
        }
        return colsRet;
    }

    public Object getDataAt (int rowIndex, int colIndex)
    {
        // Only column 0 gets a link; every other column returns the base value unchanged.
        if (colIndex != 0)
            return super.getDataAt(rowIndex, colIndex);

        // The first column will be returned as a LinkBean
        String sqlId = (String) super.getDataAt(rowIndex, colIndex);
        this.linkBean.setText(sqlId);
        String url;
        // 10g and later link by SQL ID alone. Older versions also pass the user name from
        // setUserName and the hidden column 1 value, with the refresh value RT_MAN.
        if (m_isVersion10iOrHigher)
        {
            url = LinkingUtil.getSQLDetailsURL10g(
                getContextPath(),
                getTargetName(),
                getTargetType(),
                sqlId,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null);
        }
        else
        {
            url = LinkingUtil.getRTSQLDetailsURLPre10g(
                getContextPath(),
                getTargetName(),
                getTargetType(),
                m_userName,
                sqlId,
                (String) getDataAt(rowIndex, 1),
                null,
                null,
                "RT_MAN",
                null,
                null);
        }
        this.linkBean.setDestination(url);
        return this.linkBean;
    }
    
    /**
     * Returns the metric's compute date, or the current time when nothing has been collected yet.
     */
    public Date getDateCollected()
    {
        if (m_metricResult != null)
            return (m_metricResult.getComputeDate());
        else
            return (new Date());
    }

    public void setSID (String sid)
    {
        m_sid = sid;
    }

    public void setBajaContext(OurBajaContext aContext)
    {
        m_bajaContext = aContext;
    }

    public OurBajaContext getBajaContext()
    {
        return m_bajaContext;
    }
    
    public MetricResult getMetricResult()
    {
        return m_metricResult;
    }
    
    /**
     * Resolves the message class once into the shared dbMsgClass field, then looks up the bundle
     * named after it in the current locale on every call.
     */
    private ResourceBundle getBundle()
    {
        String bundleName = ((dbMsgClass == null ? (dbMsgClass =
            loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass)).getName();
        ResourceBundle resBundle = ResourceBundle.getBundle(bundleName, getLocale());
        return resBundle;
    }
    
    /**
     * Only column 1 of the pre-10g layout is hidden.
     */
    public boolean isColumnHidden(int col)
    {
        if (m_isVersion10iOrHigher)
            return false;
        if (col == 1)
            return true;
        return false;
    }
    
    public void setUserName(String userName)
    {
        m_userName = userName;
    }
    
    /**
     * The linked first column reports type 108; every other column defers to the base class.
     */
    public int getColumnType(int columnIndex)
    {
        if (columnIndex == 0)
            return 108;
        return super.getColumnType(columnIndex);
    }

    static Class dbMsgClass;

    /**
     * Turns a missing class into NoClassDefFoundError, which is unchecked, so getBundle needs no
     * checked-exception handling.
     */
    static Class loadClass (String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return class1;
    }
}
