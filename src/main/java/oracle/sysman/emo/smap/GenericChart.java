/*
 * Feeds an area chart with time-series data for one database target by answering the
 * AreaChartDataSource3 callbacks from three lists: times shared by every curve, values stored
 * point by point with m_curveCount values per point, and one legend name per curve. Callers fill
 * these through the setters, and m_instance must be set before getKey, populate, the margin
 * methods or getWaitsColorTable, which all dereference it. populate passes the servlet context and
 * request to the instance as credentials, then stores the chart's key in the request under the
 * chart name.
 */
package oracle.sysman.emo.smap;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;

import org.apache.log4j.Category;

public class GenericChart
         extends AreaChartDataSource3
{
    /**
     * One x value per point, shared by all curves; getBeginTime and getEndTime cast entries to
     * Long.
     */
    protected ArrayList m_times = new ArrayList();
    protected ArrayList m_values = new ArrayList();
    protected ArrayList m_names = new ArrayList();
    /**
     * Stride through m_values; left at 0, getCurvePointY reads index nCurve for every point.
     */
    protected int m_curveCount = 0;
    /**
     * Stays -1 until setMaxValue is called, and getMaxValueString then prints -1.
     */
    protected double m_maxValue = -1;
    protected String m_chartName = "defaultName";
    /**
     * Never assigned in this class, so it must be set from outside before any method that uses it,
     * or a NullPointerException follows.
     */
    protected DBInstance m_instance;

    public String getKey()
    {
        return URLUtil.encode(m_instance.getTargetName() +
                              "@@" +
                              m_instance.getTargetType() +
                              "@@" +
                              getChartName());
    }

    /**
     * Keeps the caller's list itself, as the other setters do, so later changes to it show in the
     * chart.
     */
    public void setTimes(ArrayList times)
    {
        m_times = times;
    }

    public void setValues(ArrayList values)
    {
        m_values = values;
    }

    public void setNames(ArrayList names)
    {
        m_names = names;
    }

    public void setCurveCount(int curveCount)
    {
        m_curveCount = curveCount;
    }

    public int getCurveCount()
    {
        return m_curveCount;
    }

    /**
     * Curve i takes entry i of defaultTable's 31 colours with no wrap-around, so index 31 or above
     * throws IndexOutOfBoundsException.
     */
    public Color getCurveColor(int curveIndex)
    {
        return (Color)defaultTable.get(curveIndex);
    }


    /**
     * Static and mutable, so one palette is shared by every chart in the JVM.
     */
    public static ArrayList defaultTable=
    new ArrayList();

    static
    {
        defaultTable.add(new Color(102, 153, 204));   //  steelBlue-2
        defaultTable.add(new Color(204, 204, 51));    //  khaki
        defaultTable.add(new Color(102, 102, 153));   //  purple-ish
        defaultTable.add(new Color(204, 153, 51));    //  light brown
        defaultTable.add(new Color(0, 102, 102));     //  grey-greenish
        defaultTable.add(new Color(204, 204, 204));   //  light grey
        defaultTable.add(new Color(153, 153, 255));   //  light purple-ish
        defaultTable.add(new Color(255, 204, 102));   //  light yellow
        defaultTable.add(new Color(153, 51, 0));      //  brown
        defaultTable.add(new Color(204, 204, 153));   //  extra light yellow
        defaultTable.add(new Color(102, 102, 102));   //  charcoal
        defaultTable.add(new Color(0, 102, 204));
        defaultTable.add(new Color(153, 204, 204));
        defaultTable.add(new Color(153, 153, 51));
        defaultTable.add(new Color(51, 153, 255));
        defaultTable.add(new Color(102, 51, 102));
        defaultTable.add(new Color(153, 153, 204));
        defaultTable.add(new Color(204, 204, 102));
        defaultTable.add(new Color(102, 153, 153));
        defaultTable.add(new Color(51, 102, 204));
        defaultTable.add(new Color(153, 204, 255));
        defaultTable.add(new Color(204, 102, 0));
        defaultTable.add(new Color(153, 153, 153));
        defaultTable.add(new Color(153, 204, 51));
        defaultTable.add(new Color(255, 204, 0));
        defaultTable.add(new Color(0, 153, 153));
        defaultTable.add(new Color(255, 153, 0));
        defaultTable.add(new Color(153, 153, 102));
        defaultTable.add(new Color(102, 204, 204));
        defaultTable.add(new Color(51, 153, 102));
        defaultTable.add(new Color(255, 153, 255));
    }

     public static ArrayList m_waitsColorsTable=
     new ArrayList();

     static
     {
     m_waitsColorsTable.add(new Color(0,204,0));
     m_waitsColorsTable.add(new Color(0,0,102));
     m_waitsColorsTable.add(new Color(0,102,153));
     m_waitsColorsTable.add(new Color(0,153,204));
     m_waitsColorsTable.add(new Color(0,204,255));
     m_waitsColorsTable.add(new Color(204,255,255));
     m_waitsColorsTable.add(new Color(255,204,204));
     m_waitsColorsTable.add(new Color(255,153,255));
     m_waitsColorsTable.add(new Color(204,102,204));
     m_waitsColorsTable.add(new Color(153,51,153));
     m_waitsColorsTable.add(new Color(102,0,102));
     m_waitsColorsTable.add(new Color(255,153,51));
     m_waitsColorsTable.add(new Color(0,204,204));
     m_waitsColorsTable.add(new Color(0,153,153));
     m_waitsColorsTable.add(new Color(153,255,255));
     m_waitsColorsTable.add(new Color(255,255,153));
     m_waitsColorsTable.add(new Color(255,153,153));
     m_waitsColorsTable.add(new Color(153,255,153));
     m_waitsColorsTable.add(new Color(204,204,153));
     m_waitsColorsTable.add(new Color(153,153,0));
     m_waitsColorsTable.add(new Color(51,51,153));
     m_waitsColorsTable.add(new Color(0,153,0));
     m_waitsColorsTable.add(new Color(255,255,102));
     m_waitsColorsTable.add(new Color(0,102,102));
     m_waitsColorsTable.add(new Color(102,102,0));
     m_waitsColorsTable.add(new Color(204,102,102));
     m_waitsColorsTable.add(new Color(102,0,0));
     m_waitsColorsTable.add(new Color(204,102,51));
     m_waitsColorsTable.add(new Color(0,102,0));
     m_waitsColorsTable.add(new Color(153,153,255));
     }

    public String getCurveLegend(int curveIndex)
    {
        // A curve index past the legend list is logged along with the list sizes and yields null
        // instead of an exception.
        if (curveIndex >= m_names.size())
        {
            s_log.error("curveindex " + curveIndex);
            logChartDetails();
            return null;
        }
        return (String)m_names.get(curveIndex);
    }


    public String getCurveTooltip(int nCurve)
    {
        return " ";
    }


    public Format getYAxisLabelFormat()
    {
        // #0 drops decimals using DecimalFormat's default half-even rounding, so 12.6 prints 13
        // and 12.5 prints 12.
        return new DecimalFormat("#0");
    }

    public int getPointCount(int curve)
    {
        // Ignores the curve argument because every curve shares m_times.
        return m_times.size();
    }

    public ArrayList getChartLegend()
    {
        return m_names;
    }

   /*************************************************************************
      Set the credentials of the DBInstance from the servlet context
      and request

      @param  context Servlet Context with the credentials we need
      @param  request the current request

   */
   protected void setCredentials(ServletContext context, HttpServletRequest request)
   {
      // The third slot is left null; this three-element layout is what m_instance.setCredentials
      // receives.
      Object[] list =
                  {
                  context, request, null
                  };

      m_instance.setCredentials(list);
   }

    public void populate(ServletContext context, HttpServletRequest request)
        throws Exception
    {
        // Credentials go to the instance first; the key is then stored under the chart name, so
        // two charts with one name on a request overwrite each other.
        setCredentials(context,request);
        request.setAttribute(getChartName(),getKey());
    }


    public Object getCurvePointX(int nCurve, int nPoint)
    {
        return m_times.get(nPoint);
    }

    public long getBeginTime()
    {
        // Throws when m_times is empty or its first entry is not a Long.
        return ((Long)getCurvePointX(0, 0)).longValue();
    }

    public long getEndTime()
    {
        // Reads index size-1, e.g. 4 for five points; an empty m_times gives -1 and the get
        // throws.
        return ((Long)getCurvePointX(0, getPointCount(0) - 1)).longValue();
    }

    /**
     * With 3 curves, point 2 of curve 1 sits at 2*3+1 = 7.
     */
    public Object getCurvePointY(int nCurve, int nPoint)
    {
        // values are stored point by point, m_curveCount values per point
        return m_values.get(nPoint * m_curveCount + nCurve);
    }

    public String getCurveLegendURL(int nCurve)
    {
        return getCurveURL(nCurve);
    }



    public void setMaxValue(double maxValue)
    {
        m_maxValue = maxValue;
    }

    public String getMaxValueString()
    {
        return ((NumberFormat)getYAxisLabelFormat()).format(m_maxValue);
    }

    public int getLeftMargin()
    {
        // The width DBInstanceInitializer reports for this instance, plus 5.
        return DBInstanceInitializer.getChartWidthRT(m_instance)+5;
    }

    public int getRightMargin()
    {
        return DBInstanceInitializer.getChartRightMarginRT(m_instance);
    }

    public static ArrayList getPickerColors(){
        return PerfColorUtil.getPickerColors();
    }
    
    public ArrayList getNonStaticPickerColors(){
        return PerfColorUtil.getPickerColors();
    }
    
    public ArrayList getWaitsColorTable(){
        // The wait colours depend on whether the instance is a RAC instance.
        return PerfColorUtil.getWaitColorsList(m_instance.m_isRacInstance);
    }
    
    public void setChartName(String str)
    {
        m_chartName = str;
    }

    public String getChartName()
    {
        return m_chartName;
    }

    /**
     * The fourth argument is alpha, 40 of 255, so the slider is mostly transparent.
     */
    private static Color m_sliderColor = new Color(51,51,102, 40);
    private static Color m_sliderEdgeColor = Color.black;
    public Color getSliderColor(){return m_sliderColor;}
    public Color getSliderEdgeColor(){return m_sliderEdgeColor;}
    
     private static Category s_log = Category.getInstance("em.db.perf.svgChart");
   
       /**
        * Logs the chart's toString, name, the three list sizes and the curve count, enough to spot
        * a mismatch such as fewer names than curves.
        */
       protected void logChartDetails()
   {
       s_log.error(this);
       s_log.error("chart name " + m_chartName);
       s_log.error("number of names " + m_names.size());
       s_log.error("number of times " + m_times.size());
       s_log.error("number of values " + m_values.size());
       s_log.error("curve count " + m_curveCount);
   }
}
