/*
 * Draws a stacked column chart onto a Graphics2D from values supplied by a
 * StackedColumnDataSource, one column per category with one coloured segment per series. paint is
 * the entry point: it checks the size, has calculateRanges fix the axis ends and tick spacing,
 * builds the data-to-pixel transform in setupMatrix, then draws background, grid and labels,
 * columns, frame, titles and legend in that order. The axis and tick fields and the transform m
 * are shared state written at the start of each paint and read by the drawing steps, so those
 * steps only work after that setup. An exception while drawing is logged instead of thrown.
 */
package oracle.sysman.db.adm.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.FieldPosition;
import java.text.Format;

import org.apache.log4j.Category;

public class StackedColumnChart
{

    /**
     * When true, each column is scaled so its segments add to 100, the y axis is fixed at 0 to 100
     * and tick labels get a "%" suffix; like the other setters it takes effect on the next paint,
     * which recomputes ranges and transform.
     */
    public void setHundredPercent(boolean hundredPercent)
    {
        this.hundredPercent = hundredPercent;
    }

    /**
     * Borders are pixel margins between the drawing area's edge and the plot area; titles, labels
     * and legend are placed at fixed pixel offsets from the axes, so changing a border does not
     * move them relative to the plot.
     */
    public void setLeftBorder(int leftBorder)
    {
        this.leftBorder = leftBorder;
    }

    public void setBottomBorder(int bottomBorder)
    {
        this.bottomBorder = bottomBorder;
    }

    public void setTopBorder(int topBorder)
    {
        this.topBorder = topBorder;
    }

    public void setRightBorder(int rightBorder)
    {
        this.rightBorder = rightBorder;
    }

    public void setIdealGridSpacingX(int idealGridSpacingX)
    {
        this.idealGridSpacingX = idealGridSpacingX;
    }

    /**
     * Target pixel gap between horizontal grid lines; calculateRanges turns it into a data spacing
     * and rounds that to a 1, 2, 5 step, so the real gap is near this value but rarely equal to
     * it.
     */
    public void setIdealGridSpacingY(int idealGridSpacingY)
    {
        this.idealGridSpacingY = idealGridSpacingY;
    }

    /**
     * With the default left border of 70, the rotated y-axis title placed 60 px left of the axis
     * sits 10 px from the left edge, and the 60 px bottom border holds the category labels, the
     * x-axis title 42 px below the axis and the legend baseline 60 px below it.
     */
    public StackedColumnChart(StackedColumnDataSource dataSource)
    {
        hundredPercent = false;
        leftBorder = 70;
        bottomBorder = 60;
        topBorder = 50;
        rightBorder = 20;
        idealGridSpacingX = 50;
        idealGridSpacingY = 50;
        m = null;
        ds = dataSource;
    }

    private double log10(double value)
    {
        return Math.log(value) / Math.log(10D);
    }

    // Rounds a spacing to 1, 2, 5 or 10 times a power of ten.
    protected float roundSpacing(float spacing)
    {
        // Negative spacings come back unchanged, since the logarithm below needs a positive value.
        if(spacing < 0.0F)
            return spacing;
        // power is the largest power of ten not above spacing, and the mantissa is spacing divided
        // by it, rounded to a whole number; e.g. 0.37 gives power 0.1 and mantissa round(3.7) = 4,
        // which the 2.5 to 7.5 band turns into 5, so the result is 0.5.
        double power = Math.pow(10D, (long)Math.floor(log10(spacing)));
        float mantissa = Math.round(spacing / power);
        if(mantissa >= 1.0F && mantissa <= 1.5F)
            mantissa = 1.0F;
        else
        if(mantissa >= 1.5F && mantissa <= 2.5F)
            mantissa = 2.0F;
        else
        if(mantissa >= 2.5F && mantissa <= 7.5F)
            mantissa = 5F;
        else
        if(mantissa >= 7.5F && mantissa <= 10F)
            mantissa = 10F;
        return (float)((double)mantissa * power);
    }

    /**
     * Sets the axis ends and tick spacings used by setupMatrix and the drawing steps. The y range
     * covers the largest stacked total (or 0 to 100 in percent mode) starting at zero; the x range
     * runs from 0 past the last category so columns at 1 to n have room on both sides.
     */
    protected void calculateRanges(StackedColumnDataSource dataSource, Dimension dimension)
    {
        int seriesCount = dataSource.getSeriesCount();
        int graphWidth = (dimension.width - leftBorder) - rightBorder;
        // Plot height in pixels after borders; it converts idealGridSpacingY from pixels to data
        // units below.
        int graphHeight = (dimension.height - topBorder) - bottomBorder;
        float minX = 0.0F;
        float maxX = dataSource.getCategoryCount();
        float minY = 0.0F;
        float maxY = 0.0F;
        if(hundredPercent)
        {
            minY = 0.0F;
            maxY = 100F;
        } else
        {
            // This reads value (0, 0), so the data source needs at least one category and one
            // series here; only maxY reaches the axis, since the y axis is anchored at zero below.
            maxY = minY = dataSource.getValue(0, 0);
            int categoryCount = dataSource.getCategoryCount();
            for(int category = 0; category < categoryCount; category++)
            {
                float total = 0.0F;
                for(int series = 0; series < seriesCount; series++)
                    total += dataSource.getValue(category, series);

                if(total < minY)
                    minY = total;
                if(total > maxY)
                    maxY = total;
            }

        }
        // A range with no height would give a zero spacing and scale, so equal bounds are spread
        // apart: every column summing to 10 gives 5 to 15, and all-zero data gives -1 to 1.
        if(Math.abs(minY - maxY) < 1.0E-006F)
            if(Math.abs(minY) < 1.0E-006F)
            {
                minY = -1F;
                maxY = 1.0F;
            } else
            {
                minY /= 2.0F;
                maxY *= 1.5F;
            }
        // A top at or below zero is raised to 1, as for all-zero data, so the span from zero is
        // not empty.
        if(maxY < 1.0E-006F)
            maxY = 1.0F;
        // Widens the x range by 5% of the category count; e.g. 4 categories give maxX 4.2, which
        // the ceiling below turns into an axis end of 5, so columns centred at 1 to 4 stay inside
        // the frame.
        float margin = (maxX - minX) * 0.05F;
        maxX += margin;
        minX -= margin;
        float axisMinX = 0.0F;
        float axisMinY = 0.0F;
        float rangeX = maxX - axisMinX;
        float rangeY = maxY - axisMinY;
        // One x tick per category. The y spacing converts the ideal pixel gap into data units:
        // with a plot height of 190 px, maxY 380 and ideal spacing 50, 50 * 380 / 190 = 100, which
        // roundSpacing keeps at 100.
        tickSpacingX = 1.0F;
        tickSpacingY = roundSpacing((float)idealGridSpacingY * rangeY / (float)graphHeight);
        // Axis ends are snapped outward to whole multiples of the spacing; continuing the example,
        // 380 rounds up to a y axis end of 400, giving ticks at 0, 100, 200, 300 and 400.
        xAxisStart = (float)Math.floor(axisMinX / tickSpacingX) * tickSpacingX;
        yAxisStart = (float)Math.floor(axisMinY / tickSpacingY) * tickSpacingY;
        xAxisEnd = (float)Math.ceil(maxX / tickSpacingX) * tickSpacingX;
        yAxisEnd = (float)Math.ceil(maxY / tickSpacingY) * tickSpacingY;
    }

    /**
     * Draws the frame of the plot area as bottom axis, left axis, top edge and right edge, each
     * corner found by mapping data coordinates through the transform and rounding to whole pixels.
     */
    protected void drawEdges(Graphics2D g, AffineTransform transform)
    {
        Point2D.Float origin = new Point2D.Float(0.0F, 0.0F);
        transform.transform(origin, origin);
        Point2D.Float xEnd = new Point2D.Float(xAxisEnd - xAxisStart, 0.0F);
        transform.transform(xEnd, xEnd);
        Point2D.Float yEnd = new Point2D.Float(0.0F, yAxisEnd - yAxisStart);
        transform.transform(yEnd, yEnd);
        g.drawLine(Math.round((float)origin.getX()), Math.round((float)origin.getY()), Math.round((float)xEnd.getX()), Math.round((float)xEnd.getY()));
        g.drawLine(Math.round((float)origin.getX()), Math.round((float)origin.getY()), Math.round((float)yEnd.getX()), Math.round((float)yEnd.getY()));
        g.drawLine(Math.round((float)origin.getX()), Math.round((float)yEnd.getY()), Math.round((float)xEnd.getX()), Math.round((float)yEnd.getY()));
        g.drawLine(Math.round((float)xEnd.getX()), Math.round((float)xEnd.getY()), Math.round((float)xEnd.getX()), Math.round((float)yEnd.getY()));
    }

    protected void drawStringRotated(Graphics2D g, String text, float x, float y)
    {
        AffineTransform savedTransform = g.getTransform();
        AffineTransform rotation = new AffineTransform(savedTransform);
        rotation.translate(x, y);
        // This rotates a quarter turn counter-clockwise about (x, y), so the text reads bottom to
        // top. The rotation is applied on top of the current transform, which is restored afterwards.
        rotation.rotate(-1.5707963267948966D);
        rotation.translate(-x, -y);
        g.setTransform(rotation);
        g.drawString(text, x, y);
        g.setTransform(savedTransform);
    }

    /**
     * Places the chart title 15 px above the top edge in bold 14 pt and the x-axis title 42 px
     * below the bottom edge in bold 12 pt, both centred over the plot; the style arguments 0 and 1
     * are Font.PLAIN and Font.BOLD.
     */
    protected void drawTitles(Graphics2D g, AffineTransform transform, StackedColumnDataSource dataSource)
    {
        Font font = new Font(dataSource.getFont(), 0, 12);
        g.setFont(new Font(dataSource.getFont(), 1, 14));
        Point2D.Float origin = new Point2D.Float(0.0F, 0.0F);
        transform.transform(origin, origin);
        Point2D.Float point = new Point2D.Float(xAxisEnd - xAxisStart, yAxisEnd - yAxisStart);
        transform.transform(point, point);
        int centerX = (int)((float)origin.getX() + ((float)point.getX() - (float)origin.getX()) / 2.0F);
        FontMetrics fontmetrics = g.getFontMetrics();
        String title = dataSource.getChartTitle();
        int width = fontmetrics.stringWidth(title);
        g.drawString(title, centerX - width / 2, Math.round((float)point.getY()) - 15);
        g.setFont(new Font(font.getName(), 1, 12));
        fontmetrics = g.getFontMetrics();
        title = dataSource.getXAxisTitle();
        width = fontmetrics.stringWidth(title);
        g.drawString(title, centerX - width / 2, Math.round((float)origin.getY()) + 42);
        title = dataSource.getYAxisTitle();
        width = fontmetrics.stringWidth(title);
        point = new Point2D.Float(0.0F, yAxisEnd - yAxisStart);
        transform.transform(point, point);
        // The y-axis title reads upward from its start point, so starting half its width below the
        // plot's vertical centre centres it.
        int centerY = (int)((float)origin.getY() + ((float)point.getY() - (float)origin.getY()) / 2.0F);
        drawStringRotated(g, title, Math.round((float)origin.getX()) - 60, centerY + width / 2);
        // Leaves the plain 12 pt font set for drawLegend, which takes its font name from the
        // current font.
        g.setFont(font);
    }

    /**
     * Draws the two-line category labels under the x axis, then the y-axis ticks, dotted grid
     * lines and value labels, ending each loop once a tick would fall past the plot's far edge in
     * pixels.
     */
    protected void drawGridAndLabels(Graphics2D g, AffineTransform transform, StackedColumnDataSource dataSource)
    {
        Point2D.Float origin = new Point2D.Float(0.0F, 0.0F);
        transform.transform(origin, origin);
        Point2D.Float corner = new Point2D.Float(xAxisEnd - xAxisStart, yAxisEnd - yAxisStart);
        transform.transform(corner, corner);
        // Width 1 with a dash pattern of 1 on, 1 off gives the dotted grid lines.
        BasicStroke dashStroke = new BasicStroke(1.0F, 0, 2, 1.0F, new float[] {
            1.0F, 1.0F
        }, 0.0F);
        Font font = new Font(dataSource.getFont(), 0, 9);
        g.setFont(font);
        FontMetrics fontmetrics = g.getFontMetrics();
        Color gridColor = new Color(0xcccccc);
        Format format = dataSource.getXAxisFormat();
        int categoryCount = dataSource.getCategoryCount();
        int tickSize = 5;
        // Categories start at 1 because columns sit at x = 1 to n, so the data source gets index
        // category - 1; labels are centred under each column 10 and 20 px below the axis.
        for(int category = 1; category <= categoryCount; category++)
        {
            float x = (float)category * tickSpacingX;
            float nextX = (float)(category + 1) * tickSpacingX;
            Point2D.Float tickPoint = new Point2D.Float(x, 0.0F);
            transform.transform(tickPoint, tickPoint);
            Point2D.Float nextTickPoint = new Point2D.Float(nextX, 0.0F);
            transform.transform(nextTickPoint, nextTickPoint);
            if(Math.round((float)tickPoint.getX()) > Math.round((float)corner.getX()))
                break;
            boolean drawGrid = true;
            if(category == 0 || Math.round((float)nextTickPoint.getX()) > Math.round((float)corner.getX()))
                drawGrid = false;
            String label = dataSource.getCategoryLabelLine1(category - 1);
            // String concatenation prints a null label as the text "null".
            int width = fontmetrics.stringWidth("" + label);
            g.drawString("" + label, Math.round((float)tickPoint.getX()) - width / 2, Math.round((float)tickPoint.getY()) + tickSize + 5);
            label = dataSource.getCategoryLabelLine2(category - 1);
            width = fontmetrics.stringWidth("" + label);
            g.drawString("" + label, Math.round((float)tickPoint.getX()) - width / 2, Math.round((float)tickPoint.getY()) + tickSize + 15);
        }

        g.setFont(new Font(font.getName(), 0, 10));
        fontmetrics = g.getFontMetrics();
        format = dataSource.getYAxisFormat();
        int i = 0;
        // Walks y ticks upward from zero; the exit test compares pixel rows, where a smaller y
        // lies above the top edge.
        do
        {
            float y = (float)i * tickSpacingY;
            float nextY = (float)(i + 1) * tickSpacingY;
            Point2D.Float tickPoint = new Point2D.Float(0.0F, y);
            transform.transform(tickPoint, tickPoint);
            Point2D.Float nextTickPoint = new Point2D.Float(0.0F, nextY);
            transform.transform(nextTickPoint, nextTickPoint);
            if(Math.round((float)tickPoint.getY()) < Math.round((float)corner.getY()))
                break;
            boolean drawGrid = true;
            // No grid line at the bottom tick, which is the x axis, or at a tick whose next one is
            // past the top; with ticks 0 to 400 in steps of 100 only 100, 200 and 300 get grid
            // lines, and 400 lies on the top edge drawn by drawEdges.
            if(i == 0 || Math.round((float)nextTickPoint.getY()) < Math.round((float)corner.getY()))
                drawGrid = false;
            g.drawLine(Math.round((float)tickPoint.getX()), Math.round((float)tickPoint.getY()), Math.round((float)tickPoint.getX()) - 5, Math.round((float)tickPoint.getY()));
            if(drawGrid)
            {
                Point2D.Float gridEnd = new Point2D.Float(xAxisEnd - xAxisStart, y);
                transform.transform(gridEnd, gridEnd);
                Stroke savedStroke = g.getStroke();
                g.setStroke(dashStroke);
                g.draw(new Line2D.Float((float)tickPoint.getX(), (float)tickPoint.getY(), (float)gridEnd.getX(), (float)gridEnd.getY()));
                g.setStroke(savedStroke);
            }
            StringBuffer buffer = new StringBuffer();
            // Each label is the tick's data value, right-aligned 10 px left of the axis, with "%"
            // appended in percent mode.
            format.format(new Double(yAxisStart + y), buffer, new FieldPosition(0));
            if(hundredPercent)
                buffer.append("%");
            int width = fontmetrics.stringWidth("" + buffer);
            g.drawString("" + buffer, Math.round((float)tickPoint.getX()) - width - tickSize - 5, Math.round((float)tickPoint.getY()) + tickSize - 1);
            i++;
        } while(true);
        g.setFont(font);
    }

    /**
     * Transforms apply in reverse order, so a data point is first scaled so the axis span fills
     * the plot area, then shifted by the left and bottom borders, then flipped so y grows upward
     * from the bottom edge. E.g. width 400 with borders 70 and 20 and an x axis end of 5 gives 310
     * / 5 = 62 px per category.
     */
    protected void setupMatrix(AffineTransform transform, Dimension dimension)
    {
        transform.translate(0.0D, dimension.height);
        transform.scale(1.0D, -1D);
        transform.translate(leftBorder, bottomBorder);
        transform.scale((dimension.width - leftBorder - rightBorder) / (xAxisEnd - xAxisStart), (dimension.height - topBorder - bottomBorder) / (yAxisEnd - yAxisStart));
    }

    /**
     * Fills the plot rectangle white through the shared transform m, one pixel wider and taller to
     * include the edge pixels; it runs before the grid and columns, which it would otherwise
     * cover.
     */
    protected void drawGraphBackground(Graphics2D g)
    {
        Color color = g.getColor();
        Point2D.Float origin = new Point2D.Float(0.0F, 0.0F);
        m.transform(origin, origin);
        Point2D.Float corner = new Point2D.Float(xAxisEnd - xAxisStart, yAxisEnd - yAxisStart);
        m.transform(corner, corner);
        g.setColor(Color.white);
        g.fillRect(Math.round((float)origin.getX()), Math.round((float)corner.getY()), Math.round(((float)corner.getX() - (float)origin.getX()) + 1.0F), Math.round(((float)origin.getY() - (float)corner.getY()) + 1.0F));
        g.setColor(color);
    }

    /**
     * Lays out one swatch and name per series in a single row starting 40 px left of the y axis
     * and 60 px below the x axis; series with a null legend are skipped without leaving a gap.
     */
    protected void drawLegend(Graphics2D g, AffineTransform transform, StackedColumnDataSource dataSource)
    {
        Font font = g.getFont();
        FontMetrics fontmetrics = g.getFontMetrics();
        g.setFont(new Font(font.getName(), 0, 11));
        Point2D.Float origin = new Point2D.Float(0.0F, 0.0F);
        transform.transform(origin, origin);
        int x = Math.round((float)origin.getX()) - 40;
        int y = Math.round((float)origin.getY()) + 60;
        int seriesCount = dataSource.getSeriesCount();
        Color color = g.getColor();
        for(int series = 0; series < seriesCount; series++)
        {
            String legend = dataSource.getSeriesLegend(series);
            if(legend == null)
                continue;
            g.setColor(dataSource.getSeriesColor(series));
            g.fillRect(x, y - 8, 8, 8);
            g.setColor(Color.black);
            g.drawRect(x, y - 8, 8, 8);
            g.drawString(legend, x + 13, y);
            x += fontmetrics.stringWidth(legend) + 12;
        }

        g.setColor(color);
        g.setFont(font);
    }

    /**
     * Returns the pixel rectangle for one series segment of one column, or null when the column's
     * total is near zero so empty categories draw nothing. The segment starts at the sum of the
     * earlier series in that category, and in percent mode each value is divided by the total and
     * multiplied by 100; e.g. values 30 and 10 put the second segment at 75 to 100. It reads m, so
     * it only works after paint has built it.
     */
    protected Rectangle getBar(int category, int series)
    {
        float total = 0.0F;
        int seriesCount = ds.getSeriesCount();
        for(int s = 0; s < seriesCount; s++)
            total += ds.getValue(category, s);

        if(Math.abs(total) < 1e-08)
            return null;
        float base = 0.0F;
        for(int s = 0; s < series; s++)
        {
            float value = ds.getValue(category, s);
            if(hundredPercent)
                value = (value * 100F) / total;
            base += value;
        }

        float value = ds.getValue(category, series);
        if(hundredPercent)
            value = (value * 100F) / total;
        // Column k sits at x = k + 1 and spans 20 px, 10 on each side of its centre; the flipped y
        // axis gives the top point the smaller pixel row for a positive value, so top is the
        // rectangle's y.
        int x = category + 1;
        Point2D.Float bottomPoint = new Point2D.Float(x, base);
        Point2D.Float topPoint = new Point2D.Float(x, base + value);
        m.transform(bottomPoint, bottomPoint);
        m.transform(topPoint, topPoint);
        int left = Math.round((float)bottomPoint.getX()) - 10;
        int bottom = Math.round((float)bottomPoint.getY());
        int right = Math.round((float)topPoint.getX()) + 10;
        int top = Math.round((float)topPoint.getY());
        return new Rectangle(left, top, right - left, bottom - top);
    }

    /**
     * Fills each non-empty segment with its series colour and outlines it in black, stacking from
     * the first series upward.
     */
    protected void drawGraph(Graphics2D g, AffineTransform transform, StackedColumnDataSource dataSource)
    {
        int seriesCount = dataSource.getSeriesCount();
        int categoryCount = dataSource.getCategoryCount();
        Color color = g.getColor();
        for(int category = 0; category < categoryCount; category++)
        {
            for(int series = 0; series < seriesCount; series++)
            {
                Rectangle rectangle = getBar(category, series);
                if(rectangle != null)
                {
                    g.setColor(dataSource.getSeriesColor(series));
                    g.fillRect(Math.round((float)rectangle.getX()), Math.round((float)rectangle.getY()), rectangle.width, rectangle.height);
                    g.setColor(Color.black);
                    g.drawRect(Math.round((float)rectangle.getX()), Math.round((float)rectangle.getY()), rectangle.width, rectangle.height);
                }
            }

        }

        g.setColor(color);
    }

    public void paint(Graphics2D g, Dimension dimension)
    {
        // Does nothing when the plot area inside the borders would be under 25 px wide or high;
        // e.g. width 114 with the default borders leaves 24 px.
        if(dimension.width < leftBorder + rightBorder + 25 || dimension.height < topBorder + bottomBorder + 25)
            return;
        try
        {
            // Order matters: ranges feed the matrix, the matrix feeds the drawing steps, the
            // background lies under grid and columns, and the frame is drawn over the columns.
            calculateRanges(ds, dimension);
            m = new AffineTransform();
            setupMatrix(m, dimension);
            drawGraphBackground(g);
            drawGridAndLabels(g, m, ds);
            drawGraph(g, m, ds);
            drawEdges(g, m);
            drawTitles(g, m, ds);
            drawLegend(g, m, ds);
        }
        catch(Exception e)
        {
            // The failure is logged and swallowed, leaving whatever was already drawn in place.
            logStackTrace(e);
        }
    }

    /**
     * Writes the full stack trace as one error-level log message.
     */
    protected static final void logStackTrace(Throwable t)
    {
        StringWriter writer = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(writer));
        logger.error(writer.toString());
    }

    protected static final int MIN_GRAPH_WIDTH = 25;
    protected static final int MIN_GRAPH_HEIGHT = 25;
    protected static final int TICK_SIZE = 5;
    protected static final int GRID_COLOR = 0xcccccc;
    protected static final int TOOLTIP_AREA_SIZE = 20;
    protected static final int BAR_WIDTH = 20;
    private boolean hundredPercent;
    private int leftBorder;
    private int bottomBorder;
    private int topBorder;
    private int rightBorder;
    private int idealGridSpacingX;
    private int idealGridSpacingY;
    protected StackedColumnDataSource ds;
    /**
     * Axis bounds in data units written by calculateRanges on each paint; the start values come
     * out as zero there, so drawn coordinates equal data values.
     */
    protected float xAxisStart;
    protected float yAxisStart;
    protected float xAxisEnd;
    protected float yAxisEnd;
    /**
     * Tick spacing in data units, with x fixed at one tick per category.
     */
    protected float tickSpacingX;
    protected float tickSpacingY;
    /**
     * Data-to-pixel transform rebuilt by each paint; null until the first paint and read directly
     * by getBar and drawGraphBackground.
     */
    protected AffineTransform m;
    private static Category logger = Category.getInstance("em.db.adm.misc");

}
