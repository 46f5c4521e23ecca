/*
 * Abstract supplier of what StackedColumnChart draws: counts, a value per category and series,
 * series colours and legends, axis formats, titles and two label lines per category. The chart
 * queries it during every paint, so changed values show on the next repaint.
 */
package oracle.sysman.db.adm.util;

import java.awt.Color;
import java.text.Format;

public abstract class StackedColumnDataSource
{

    public StackedColumnDataSource()
    {
        m_font = null;
    }

    public abstract int getSeriesCount();

    public abstract int getCategoryCount();

    /**
     * Values within a category are stacked in series order; the chart sums them for column height
     * and percent scaling.
     */
    public abstract float getValue(int category, int series);

    public abstract Color getSeriesColor(int series);

    public abstract Format getXAxisFormat();

    public abstract Format getYAxisFormat();

    public abstract String getChartTitle();

    public abstract String getXAxisTitle();

    public abstract String getYAxisTitle();

    /**
     * A null legend leaves that series out of the legend row.
     */
    public abstract String getSeriesLegend(int series);

    public abstract String getCategoryLabelLine1(int category);

    public abstract String getCategoryLabelLine2(int category);

    /**
     * Font family name used for all chart text; null until set.
     */
    public void setFont(String font)
    {
        m_font = font;
    }

    public String getFont()
    {
        return m_font;
    }

    private String m_font;
}
