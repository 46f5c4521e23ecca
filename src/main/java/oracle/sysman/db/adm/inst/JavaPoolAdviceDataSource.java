/*
 * Supplies a line graph of Java pool advice. populate queries v$java_pool_advice, ordered by
 * estimated pool size, then reads java_pool_size in MB as both the current and the original size.
 * The graph draws one curve, with the estimated size (column 0) on x and the load-time-saved
 * factor (column 3) on y. Its highlight point sits at the current size and factor 1.0 until
 * setHighlightPoint moves it. Titles, legends and tooltips come from the MemoryMsg bundle loaded
 * in the constructor for the given locale. Before populate, getRowCount returns zero.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.adm.util.LineGraphDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

class JavaPoolAdviceDataSource extends LineGraphDataSource
{

    /**
     * Holds one String[] per row, in SELECT column order; it is null until a query succeeds.
     */
    private List result;
    /**
     * This is the x of the highlight point; it starts as the parameter size and setHighlightPoint
     * can replace it.
     */
    private float javapoolMB;
    /**
     * This keeps the size read in initCacheSize; setHighlightPoint never changes it.
     */
    private float originaljavapoolMB;
    /**
     * This is the y of the highlight point; 1.0 is the value getToolTip treats as no change.
     */
    private float timeSavedFactor;
    private ResourceBundle msgBundle;
    /**
     * These are the column positions within a row, following the SELECT order.
     */
    private static final int SIZE_FOR_ESTIMATE = 0;
    private static final int SIZE_FACTOR = 1;
    private static final int ESTD_LC_TIME_SAVED = 2;
    private static final int ESTD_LC_TIME_SAVED_FACTOR = 3;
    private static Category s_log = Category.getInstance("em.db.perf.sga");
	static Class memoryMsgClass;

    JavaPoolAdviceDataSource(Locale locale)
    {
        result = null;
        javapoolMB = 0.0F;
        originaljavapoolMB = 0.0F;
        timeSavedFactor = 1.0F;
        msgBundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = loadClass("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), locale);
    }

    private void initCacheSize(EMConnection connection)
    {
        javapoolMB = 0.0F;
        try
        {
            String s = connection.getDatabaseParameter("java_pool_size");
            // For example, 25165824 bytes gives 24.0 MB. Only SQLException is caught, so a null or
            // non-numeric value throws NumberFormatException out of populate.
            javapoolMB = (float)Long.parseLong(s) / 1024F / 1024F;
        }
        catch(SQLException e)
        {
            logStackTrace(e);
        }
        // On SQL failure both sizes end up 0.
        originaljavapoolMB = javapoolMB;
    }

    public float getOriginaljavapoolMB()
    {
        return originaljavapoolMB;
    }

    void populate(EMConnection connection)
    {
        String sql = "SELECT java_pool_size_for_estimate, java_pool_size_factor, estd_lc_time_saved, estd_lc_time_saved_factor FROM v$java_pool_advice ORDER BY java_pool_size_for_estimate";
        try
        {
            // If the query fails, the error is logged, result keeps its earlier value, and the
            // pool size is still read.
            result = connection.executeQuery(sql, 4);
        }
        catch(SQLException e)
        {
            logStackTrace(e);
        }
        initCacheSize(connection);
    }

    /**
     * Advice counts as available only when there is at least one row and every row has a non-empty
     * time-saved factor.
     */
    public boolean isAdviceAvailable()
    {
        int rowCount = getRowCount();
        if(rowCount == 0)
            return false;
        for(int row = 0; row < rowCount; row++)
        {
            String columns[] = (String[])result.get(row);
            String s = columns[3];
            if(s == null || s.equals(""))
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
        String s = columns[0];
        float f = 0.0F;
        try
        {
            // An unparseable x silently becomes 0, while getCurveY logs the same failure.
            f = Float.valueOf(s).floatValue();
        }
        catch(NumberFormatException e) { }
        return f;
    }

    public float getCurveY(int curve, int point)
    {
        float f = 0.0F;
        String columns[] = (String[])result.get(point);
        String s = columns[3];
        try
        {
            f = Float.valueOf(s).floatValue();
        }
        catch(NumberFormatException e)
        {
            logStackTrace(e);
        }
        return f;
    }

    public Color getCurveColor(int curve)
    {
        return Color.blue;
    }

    public Point2D getHighlightPoint()
    {
        return new Point2D.Float(javapoolMB, timeSavedFactor);
    }

    public void setHighlightPoint(float javapoolMB, float timeSavedFactor)
    {
        this.javapoolMB = javapoolMB;
        this.timeSavedFactor = timeSavedFactor;
    }

    public Color getHighlightColor()
    {
        return Color.magenta;
    }

    public Format getXAxisFormat()
    {
        // For example, 1234.56 prints as "1234.6" and 24.0 as "24".
        return new DecimalFormat("####.#");
    }

    public Format getYAxisFormat()
    {
        // Precision comes from the first point's y, so at least one row is required: 1.005 gives
        // four decimals, 1.05 three and 1.2 two.
        float f = getCurveY(0, 0);
        if(f < 1.0099999999999999D)
            return new DecimalFormat("#0.0000");
        if(f < 1.1000000000000001D)
            return new DecimalFormat("#0.000");
        else
            return new DecimalFormat("#0.00");
    }

    public String getChartTitle()
    {
        return null;
    }

    public String getXAxisTitle()
    {
        return msgBundle.getString("CACHEADVICE_XAXIS_TITLE");
    }

    public String getYAxisTitle()
    {
        return msgBundle.getString("CACHEADVICE_YAXIS_TITLE");
    }

    public String getCurveLegend(int curve)
    {
        return msgBundle.getString("CACHEADVICE_CURVE_LEGEND");
    }

    public String getHighlightPointLegend()
    {
        return msgBundle.getString("CACHEADVICE_HIGHLTPT_LEGEND");
    }

    public String getToolTip(int curve, float x, float y)
    {
        // percentage change relative to the current size
        float percentChange = (y - 1.0F) * 100F;
        StringBuffer buffer = new StringBuffer();
        getXAxisFormat().format(new Double(x), buffer, new FieldPosition(0));
        StringBuffer buffer1 = new StringBuffer();
        getYAxisFormat().format(new Double(Math.abs(percentChange)), buffer1, new FieldPosition(0));
        String s;
        // A change under 1e-5 percent counts as unchanged, so float noise around factor 1.0 is not
        // reported as a change.
        if(Math.abs(percentChange) < 1e-05D)
            s = msgBundle.getString("CACHEADVICE_TOOLTIP_UNCHANGED");
        else
        if(percentChange > 0.0F)
            s = msgBundle.getString("CACHEADVICE_TOOLTIP_INCREASE");
        else
            s = msgBundle.getString("CACHEADVICE_TOOLTIP_DECREASE");
        // The formatted size and the absolute percentage are passed as message arguments 0 and 1.
        return MessageFormat.format(s, buffer, buffer1);
    }

    protected static final void logStackTrace(Throwable throwable)
    {
        // The whole stack trace is logged as a single error message.
        StringWriter stringwriter = new StringWriter(1000);
        throwable.printStackTrace(new PrintWriter(stringwriter));
        s_log.error(stringwriter.toString());
    }

    /**
     * A missing bundle class is raised as a NoClassDefFoundError from the constructor.
     */
    static Class loadClass(String className)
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
}
