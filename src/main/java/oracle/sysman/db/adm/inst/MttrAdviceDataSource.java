/*
 * Feeds a line graph with MTTR advice. populate runs one query on v$mttr_target_advice, sorted by
 * target, and keeps the rows. A single curve takes column 0 of each row as x and column 7, the
 * estimated total I/O factor, as y. A highlight point marks the chosen MTTR and its I/O factor,
 * and titles and legends come from the MemoryMsg bundle for the constructor's locale. populate
 * must run before the point accessors; until a query succeeds there are no rows.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

class MttrAdviceDataSource extends LineGraphDataSource {

    /**
     * Rows from the query, each a String array of eight columns; null until a query succeeds.
     */
    private List result;
    private int desiredMttr;
    private float totalIOFactor;
    private ResourceBundle msgBundle;
    private static final int TARGET_FOR_ESTIMATE = 0;
    private static final int TOTAL_IO_FACTOR = 7;
    private static Category s_log;
    static Class memoryMsgClass;

    MttrAdviceDataSource(Locale locale)
    {
        result = null;
        // Default I/O factor for the highlight point until setDesiredMttr or setHighlightPoint
        // runs.
        totalIOFactor = 1.0F;
        msgBundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg"))
                : memoryMsgClass).getName(), locale);
    }

    void populate(EMConnection conn)
    {
        String query = "SELECT mttr_target_for_estimate, dirty_limit, estd_cache_writes, estd_cache_write_factor, estd_total_writes, estd_total_write_factor,  estd_total_ios, estd_total_io_factor FROM v$mttr_target_advice  ORDER BY mttr_target_for_estimate";
        try
        {
            // 8 is the column count of the select list.
            result = conn.executeQuery(query, 8);
        }
        catch(SQLException e)
        {
            // On failure the stack trace is logged and any earlier rows stay.
            logStackTrace(e);
        }
    }

    public void setDesiredMttr(int desiredMttr, float totalIOFactor)
    {
        this.desiredMttr = desiredMttr;
        this.totalIOFactor = totalIOFactor;
    }

    public boolean isAdviceAvailable()
    {
        int rowCount = getRowCount();
        // A curve needs at least two points, and every row must carry an I/O factor; one blank
        // value marks the whole advice as unavailable.
        if(rowCount < 2)
            return false;
        for(int row = 0; row < rowCount; row++)
        {
            String columns[] = (String[])result.get(row);
            String value = columns[7];
            if(value == null || value.equals(""))
                return false;
        }

        return true;
    }

    public int getRowCount()
    {
        return result != null ? result.size() : 0;
    }

    public int getCurveCount()
    {
        return 1;
    }

    public int getPointCount(int curve)
    {
        return getRowCount();
    }

    public float getCurveX(int curve, int point)
    {
        String columns[] = (String[])result.get(point);
        String value = columns[0];
        // Unparseable values plot as 0.
        float f = 0.0F;
        try
        {
            f = Float.valueOf(value).floatValue();
        }
        catch(NumberFormatException e) { }
        return f;
    }

    public float getCurveY(int curve, int point)
    {
        String columns[] = (String[])result.get(point);
        String value = columns[7];
        float f = 0.0F;
        try
        {
            f = Float.valueOf(value).floatValue();
        }
        catch(NumberFormatException e) { }
        return f;
    }

    public Color getCurveColor(int curve)
    {
        return Color.blue;
    }

    public Point2D getHighlightPoint()
    {
        return new Point2D.Float(desiredMttr, totalIOFactor);
    }

    public void setHighlightPoint(float mttr, float totalIOFactor)
    {
        // Rounds to the nearest whole MTTR: 12.4 + 0.5 = 12.9 truncates to 12, while 12.5 gives
        // 13.
        desiredMttr = (int)(mttr + 0.5D);
        this.totalIOFactor = totalIOFactor;
    }

    public Color getHighlightColor()
    {
        return Color.magenta;
    }

    public Format getXAxisFormat()
    {
        // At most one decimal digit, e.g. 30.0 shows as 30 and 12.34 as 12.3.
        return new DecimalFormat("####.#");
    }

    public Format getYAxisFormat()
    {
        // Always two decimals, e.g. 1.5 shows as 1.50.
        return new DecimalFormat("#0.00");
    }

    public String getChartTitle()
    {
        return msgBundle.getString("MTTRADVICE_CHART_TITLE");
    }

    public String getXAxisTitle()
    {
        return msgBundle.getString("MTTRADVICE_XAXIS_TITLE");
    }

    public String getYAxisTitle()
    {
        return msgBundle.getString("MTTRADVICE_YAXIS_TITLE");
    }

    public String getCurveLegend(int curve)
    {
        return msgBundle.getString("MTTRADVICE_CURVE_LEGEND");
    }

    public String getHighlightPointLegend()
    {
        return msgBundle.getString("MTTRADVICE_HIGHLTPT_LEGEND");
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Logs the whole stack trace as one error entry on the em.db.perf.sga category.
     */
    protected static final void logStackTrace(Throwable throwable)
    {
        StringWriter stringwriter = new StringWriter(1000);
        PrintWriter printwriter = new PrintWriter(stringwriter);
        throwable.printStackTrace(printwriter);
        s_log.error(stringwriter.toString());
    }

    static
    {
        s_log = Category.getInstance("em.db.perf.sga");
    }
}
