/*
 * Live throughput chart for one DBInstance, drawn by GenericChart. The header and Y-axis title
 * come from a lazily loaded message bundle in the instance's locale and depend on the chart name
 * and the instance's rate type. Each curve links to a top-sessions view for the statistic it
 * plots, and point values are read from one flat list laid out curve by curve.
 */
package oracle.sysman.emo.smap;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;

public class SysstatChart extends GenericChart
{
    /**
     * Loaded on first use by getBundle and kept for the chart's lifetime.
     */
    private ResourceBundle m_rb;
    static Class dbMsgClass;

    public SysstatChart(DBInstance dbinstance)
    {
        m_rb = null;
        // The instance supplies locale, rate type, context path and target identity for every
        // later call.
        m_instance = dbinstance;
    }

    private ResourceBundle getBundle()
    {
        if(m_rb == null)
            m_rb = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), m_instance.getLocale());
        return m_rb;
    }

    public String getChartHeader()
    {
        // Only the counts chart has a header; other charts get null.
        if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()))
            return getBundle().getString("THROUGHPUT");
        else
            return null;
    }

    public void populate(ServletContext servletcontext, HttpServletRequest request)
        throws Exception
    {
        super.populate(servletcontext, request);
    }

    public String getCurveURL(int i)
    {
        String as[];
        // The counts chart takes its statistic names from SYSTAT_0, every other chart from
        // SYSTAT_1.
        if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()))
            as = DBInstanceInitializer.SYSTAT_0;
        else
            as = DBInstanceInitializer.SYSTAT_1;
        // With rate type 0, the last curve of the counts chart links by "user commits" instead of
        // its own entry.
        if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()) && m_instance.getRateType() == 0 && i == DBInstanceInitializer.SYSTAT_0.length - 1)
            return LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), "user commits");
        else
            return LinkingUtil.getTopSessionsViewBy(m_instance.getContextPath(), m_instance.getTargetName(), m_instance.getTargetType(), as[i].substring(7));
    }

    public Object getCurvePointY(int i, int j)
    {
        // Index is curve times the first curve's point count plus point, e.g. 12 points per curve
        // gives curve 2, point 5 at index 29, which assumes every curve has as many points as
        // curve 0.
        return m_values.get(i * getPointCount(0) + j);
    }

    public String getYAxisTitle()
    {
        // Rate type 0 gives a per-second title and any other type a per-transaction title; the
        // chart name does not change the key.
        if(m_instance.getRateType() == 0)
        {
            if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()))
                return getBundle().getString("SP_PER_SECOND");
            else
                return getBundle().getString("SP_PER_SECOND");
        } else
        if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()))
            return getBundle().getString("PER_TRANS");
        else
            return getBundle().getString("PER_TRANS");
    }

    static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
