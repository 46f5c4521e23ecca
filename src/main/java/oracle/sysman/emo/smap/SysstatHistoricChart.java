/*
 * Historical throughput chart whose settings come from a HistPerfPageBean rather than a live
 * instance. populate is empty, so the chart draws whatever m_values already holds. Curves have no
 * links, Y labels are whole numbers, and margins come from DBInstanceInitializer using the bean.
 * Header and Y-axis title follow the same rules as the live chart, with the bundle loaded lazily
 * in the bean's locale.
 */
package oracle.sysman.emo.smap;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

public class SysstatHistoricChart extends GenericChart
{
    private HistPerfPageBean m_bean;
    private ResourceBundle m_rb;
    static Class dbMsgClass;

    public SysstatHistoricChart(HistPerfPageBean histperfpagebean)
    {
        m_rb = null;
        // The bean supplies locale, rate type and margin sizing.
        m_bean = histperfpagebean;
    }

    private ResourceBundle getBundle()
    {
        if(m_rb == null)
            m_rb = ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), m_bean.getLocale());
        return m_rb;
    }

    public void populate(ServletContext servletcontext, HttpServletRequest request)
        throws Exception
    {
    }

    public Object getCurvePointY(int i, int j)
    {
        // Same flat layout as the live chart: curve times the first curve's point count plus
        // point.
        return m_values.get(i * getPointCount(0) + j);
    }

    public Format getYAxisLabelFormat()
    {
        // "#0" prints whole numbers with at least one digit, e.g. 12.7 shows as "13" and 0.2 as
        // "0".
        return new DecimalFormat("#0");
    }

    public String getCurveURL(int i)
    {
        // Null means no curve gets a drill-down link.
        return null;
    }

    public int getLeftMargin()
    {
        // The value from getChartWidthHistoric for the bean, plus 5.
        return DBInstanceInitializer.getChartWidthHistoric(m_bean) + 5;
    }

    public int getRightMargin()
    {
        return DBInstanceInitializer.getChartRightMarginHistoric(m_bean);
    }

    public String getChartHeader()
    {
        // Only the counts chart has a header; other charts get null.
        if(DBInstanceInitializer.CHART_NAME_COUNTS.equals(getChartName()))
            return getBundle().getString("THROUGHPUT");
        else
            return null;
    }

    public String getYAxisTitle()
    {
        // Rate type 0 gives a per-second title and any other type a per-transaction title,
        // whatever the chart name.
        if(m_bean.getRateType() == 0)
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
        // Turns the checked ClassNotFoundException into an error so the bundle lookup can stay a
        // single expression.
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
