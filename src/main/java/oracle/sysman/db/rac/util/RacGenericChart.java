package oracle.sysman.db.rac.util;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.db.adm.util.AreaChartGraphicsSVG;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.smap.GenericChart;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class implements methods to render Rac performance Line Graphics
 **/
public class RacGenericChart extends AreaChartDataSource3
{
    // lines data
    protected Hashtable m_xTimes;
    protected ArrayList m_cNames;
    protected Hashtable m_yValues;

    // class data
    protected String m_yAxisTitle;
    protected String m_type;
    protected String m_chartName;
    protected String m_chartHeader;
    protected RacChartDataSource m_chartDS;
    protected double m_maxValue = -1.0;

    // icon info
    private Object[] m_iconTimes;

    /**
     * Log4j logging category type.
     **/
    public static Category s_log = Category.getInstance("db.rac");

    /**
     * Constructors
     **/
    public RacGenericChart()
    {
        setChartHeader(null);
        setYAxisTitle(" ");
    }

    public RacGenericChart( RacChartDataSource chartDS )
    {
        m_chartDS = chartDS;
    }

    /**
     * Set chart data source information.
     *
     * @param chartDS   Rollup chart data source.
     **/
    public void setChartDataSource(RacChartDataSource chartDS)
    {
        m_chartDS = chartDS;
    }

    // Set data general setting
    public void setCNames( ArrayList cNames )
    {
        m_cNames = cNames;
    }

    public void setXTimes( Hashtable times )
    {
        m_xTimes = times;
    }

    public void setYValues( Hashtable values )
    {
        m_yValues = values;
    }

    // Horiz axis lable alignment
    public Format getYAxisLabelFormat()
    {
        return new DecimalFormat("#0.00");
    }

    /**
     * Populate data to PlotData bean
     *
     * @param context   ServletContext
     * @param request   HttpServletRequest
     **/

    public void populate( ServletContext context, HttpServletRequest request ) throws Exception
    {
        // Creates the session if there is none, so the chart can always be stored under getKey().
        HttpSession session = request.getSession(true);
        // call sub class to retrieve data
        RacGenericChart chart = getChart(context, request);

        if ( chart != null )
        {
            chart.setChartName(m_chartName);

            // Header: for new format, we still need to use the RAC
            // main page header instead of inst[x] header
            if ( chart.getChartHeader() != null &&  !chart.getChartHeader().equals("") )
                chart.setChartHeader(chart.getChartHeader());
            else
                chart.setChartHeader(m_chartHeader);

            if ( chart.getYAxisTitle() != null &&  !chart.getYAxisTitle().equals("") )
                chart.setYAxisTitle(chart.getYAxisTitle());
            else
                chart.setYAxisTitle(m_yAxisTitle);

            // The session key combines target name, target type and chart name when a data source
            // is set, so charts for different targets do not overwrite each other.
            session.setAttribute( getKey(),  chart);
        }
        // Alignment runs on this object's own curve data, not on the chart just stored.
        lineUp();
    }

    // lines
    public int getCurveCount()
    {
        return m_cNames.size();
    }

    // points
    public int getPointCount(int index)
    {
        // With no curve names, the count is 0 before any list lookup.
        if ((m_cNames.size() == 0) || (m_cNames.size() < index))
            return 0;
        String key = (String)m_cNames.get(index);

        int count = 0;

        if (m_yValues != null)
        {
            ArrayList values = (ArrayList)m_yValues.get(key);

            if (values != null)
                count = values.size();
        }

        return count;
    }

    /**
     * Pads every curve with fewer points than the longest one so all curves share the same X
     * times. The first curve that reaches the maximum point count is the reference, and each
     * reference time missing from a shorter curve is inserted at the same index. Both the time
     * list and the value list of that curve are changed in place.
     */
    public void lineUp()
    {
        // Due to a missing value, the lines could not be
        // drawn at the appropriate position (the midel of time
        // interval). To replace a missing value by a 0 and
        // reposition the line

        // find one with most points
        String key = "";
        for (int i=0;i<getCurveCount();i++)
        {
            // getPointCount() here is the overall maximum, so this picks the first curve that has
            // the most points.
            if (getPointCount(i) == getPointCount())
            {
                key = (String)m_cNames.get(i);
                break;
            }
        }

        // If no curve was found, the key stays "" and the lookup is by the empty key. Alignment
        // only runs when that lookup returns a list.
        ArrayList xaxis = (ArrayList)m_xTimes.get(key);

        //now loop all and line up with the most
        if (xaxis != null)
        {
            // now line up all
            for (int i=0;i<getCurveCount();i++)
            {
                if (getPointCount(i) < getPointCount())
                {
                    String ikey = (String)m_cNames.get(i);

                    if (s_log.isEnabledFor(Priority.DEBUG))
                        s_log.info("## RacGenericChart: "+ikey+" needs to line up with:"+key);
                    ArrayList xTimes = (ArrayList)m_xTimes.get(ikey);
                    ArrayList yValues = (ArrayList)m_yValues.get(ikey);

                    if ( xTimes == null )
                        xTimes = new ArrayList(0);
                    if ( yValues == null )
                        yValues = new ArrayList(0);

                    for (int ii=0;ii<xaxis.size();ii++)
                    {
                        Long xi = (Long)xaxis.get(ii);
                        if (!xTimes.contains(xi))
                        {
                            // A missing point defaults to 0, but when the inserted index is
                            // 1..xTimes.size() it takes the value just before it. For example,
                            // times [10,30] with values [5,7] against reference [10,20,30] give
                            // [10,20,30] and [5,5,7].
                            Object yObj = new Float(0.0);

                            if (ii >= 1 && ii <=xTimes.size())
                            {
                                yObj=yValues.get(ii-1);
                            }

                            // Times and values are inserted at the same index so they stay paired
                            // by position. Lists created here for a curve with no entry are not
                            // stored back into the tables.
                            xTimes.add(ii,xi);
                            yValues.add(ii,yObj);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the largest point count over all curves. The result is kept in m_totalCount and only
     * grows, so it holds the highest count seen during this object's life.
     */
    public int getPointCount()
    {
        for (int i=0;i<getCurveCount();i++)
        {
            if (m_totalCount < getPointCount(i))
                m_totalCount = getPointCount(i);
        }
        return m_totalCount;
    }

    public String getCurveURL(int index)
    {
        return "";
    }

    public String getCurveLegend(int index)
    {
        if (m_cNames.size() == 0)
            return "";
        return (String)m_cNames.get(index);
    }

    /**
     * Return the point X value of  the given Line
     *
     * @param   i           index of the chart array
     * @param   index       the time point
     */

    public Object getCurvePointX(int i, int index)
    {
        // Points past the end of a curve's time list return Long 0.
        Object X = new Long(0);
        if (m_cNames.size() == 0)
            return X;
        String key = (String)m_cNames.get(i);

        ArrayList xTimes = (ArrayList)m_xTimes.get(key);

        if (xTimes != null)
        {
            if (index < xTimes.size() )
                X = xTimes.get(index);
        }

        return X;
    }

    public Object getCurvePointY(int i, int index)
    {
        // With no curves, a Long zero is returned. Otherwise a missing value becomes Float 0.0.
        Object X = new Long(0);
        if (m_cNames.size() == 0)
            return X;
        String key = (String)m_cNames.get(i);

        ArrayList yValues = (ArrayList)m_yValues.get(key);

        Object Y = new Float(0.0);

        if (yValues != null && index < yValues.size())
        {
            Y = yValues.get(index);
        }
        else
        {
            if (s_log.isEnabledFor(Priority.DEBUG))
                s_log.info("## RacGenericChart:247  "+key+" needs to fill with 0 at "+index);
        }

        return Y;
    }


    public String getCurveTooltip(int index)
    {
        return " ";
    }


    // title strings
    public void setYAxisTitle(String title)
    {
        m_yAxisTitle = title;
    }

    public String getYAxisTitle()
    {
        return m_yAxisTitle;
    }


    // colors
    public Color getCurveColor(int index)
    {
        // The colour comes from the shared default table by curve index, so curve order sets the
        // colour.
        return (Color)GenericChart.defaultTable.get(index);
    }


    // chart id
    public void setChartName(String name)
    {
        m_chartName = name;
    }

    public String getChartName()
    {
        return m_chartName;
    }

    public String getChartHeader()
    {
        return m_chartHeader;
    }

    public void setChartHeader( String header )
    {
        m_chartHeader = header;
    }

    /**
     * Return the fixed left margin in pixels.
     *
     * @return left margin in pixels
     **/
    public int getLeftMargin()
    {
        // Without a data source, -1 is returned.
        if ( m_chartDS != null )
            return m_chartDS.getMaxLeftMargin();

        return -1;
    }

    /**
     * The max widith of the y axis labels
     *
     * @return  width in pixels of the max left margin allowed
     */

    public int getMaxLeftMargin()
    {
        // Get the width of chart left side to position the "X" labels.
        int maxLeftMargin = (int)AreaChartGraphicsSVG.getYAxisLabelWidth(("A")) + (int)AreaChartGraphicsSVG.getYAxisLabelWidth(((NumberFormat)getYAxisLabelFormat()).format(getMaxValue()));
        maxLeftMargin = maxLeftMargin + 20;
        return maxLeftMargin;

    }

    /**
     * Return the fixed right margin in pixels used for the chart.
     *
     * @return right margin in pixels
     **/
    public int getRightMargin()
    {
        if ( m_chartDS != null )
            return m_chartDS.getMaxRightMargin();

        return -1;
    }


    /**
     * The max widith of the Legend for all instances
     *
     * @return  width in pixels of the Legend Text column
     */

    public int getMaxRightMargin()
    {
        // Set maxLabelWidth to -1 (initial value)
        int width = -1;
        int maxlegend = -1;

        // With no curves this stays -1 before the 25 pixels are added, giving 24.
        for ( int i = 0 ; i < m_cNames.size(); i++)
        {
            width = (int)AreaChartGraphicsSVG.getLegendLabelWidth(getCurveLegend(i));
            if ( maxlegend < width)
                maxlegend = width;
        }

        // Add 25 pixels for the legend Icon and the border
        maxlegend = maxlegend + 25;

        return maxlegend;
    }

    /**
     * Get peservessions information and histroy data
     * sub class needs to override this method
     *
     * @param   ctx     ServletContext
     * @param   request HttpServletRequest
     */

    public RacGenericChart getChart(ServletContext ctx, HttpServletRequest request) throws Exception
    {
        return null;
    }

    // max value
    public void setMaxValue(double max)
    {
        m_maxValue = max;
    }

    public double getMaxValue()
    {
        return m_maxValue;
    }

    // icons
    public Object[] getIconPositions()
    {
        return m_iconTimes;
    }

    public void setIconPositions(Object[] times)
    {
        m_iconTimes = times;
    }

    public String getKey()
    {
        if (m_chartDS != null)
        {
            String targetName = m_chartDS.getRacTargetName();
            String targetType = m_chartDS.getRacTargetType();
            // The key is URL-encoded; the parts are joined with '@'.
            return URLUtil.encode(targetName+"@"+targetType+"@"+getChartName());
         } else
            return URLUtil.encode(getChartName());
    }


    private int m_totalCount = -1;

}
