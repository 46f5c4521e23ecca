package oracle.sysman.emo.perf.bean.instAct;

import java.awt.Color;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.AreaChartDataSource3;
import oracle.sysman.emo.adm.DBMonitoringObject;

/**
 * Chart data source filled through the setters. All curves share one point count and one time
 * list. m_values is flat and curve-major: curve s occupies the block that starts at s *
 * m_pointCount.
 */
public class SysstatChart extends AreaChartDataSource3
{
    protected ArrayList m_times = new ArrayList();
    protected ArrayList m_values = new ArrayList();
    protected ArrayList m_names = new ArrayList();
    protected int m_pointCount = 0;
    protected int m_curveCount = 0;
    protected DBMonitoringObject m_instance;

    public SysstatChart( DBMonitoringObject instance )
    {
         m_instance = instance;
    }


    public void setTimes( ArrayList times ){ m_times = times; }
    public void setValues( ArrayList values ){ m_values = values; }
    public void setNames( ArrayList names ){ m_names = names; }
    public void setPointCount( int pointCount ){ m_pointCount = pointCount; }
    public void setCurveCount( int curveCount ){ m_curveCount = curveCount; }

    // this method must be overriden to return the number of curves we want to
    // draw on the chart, most of the charts have only one
    public int getCurveCount()
    {
        return m_curveCount;
    }


    // this method must be overriden to return a Color to be used to draw the curve s.
    // "s" is the index of the curve 0 <= s < getCurveCount( )
    // if only one curve the method will be called with s = 0
    public Color getCurveColor( int s )
    {
        // The division is done in float so each curve gets its own hue fraction in [0, 1). With 4
        // curves the hues are 0, 0.25, 0.5 and 0.75. Integer division would give 0, and so the
        // same colour, for every curve.
        float curvCount = m_curveCount;
        float sf = s / curvCount;
        return new java.awt.Color( java.awt.Color.HSBtoRGB( sf, 0.6f, 0.8f ));
    }


    // this method must be overriden to return the legend for the curve s
    // if only one curve the method will be called with s=0
    public String getCurveLegend( int s )
    {
        return (String)m_names.get( s );
    }


    // this method must be overriden to return the format for the Y axis label
    // works only for date/time or numeric formats
    public Format getYAxisLabelFormat()
    {
        return NumberFormat.getNumberInstance();
    }


    // this method must be overriden to return the number of points to be drawn on the curve
    // it is called once for each curve, so if we get curveCount=5 then getPointCount( ) called  5 times
    // "s" is the index of the curve 0 <= s < getCurveCount( )
    // if only one curve the method will be called with s = 0
    public int getPointCount( int s )
    {
        return m_pointCount;
    }


    protected void setCredentials( ServletContext sc, HttpServletRequest req )
    {
        Object[] busArgs = {sc, req, null};
        m_instance.setCredentials( busArgs );
    }


    // this method must be overriden to return  the X coordinate of a point
    // "s" is the index of the curve 0 <= s < getCurveCount( )
    // "p" is the index of the point 0 <= p < getPointCount( s )
    // if only one curve the method will be called with s = 0
    // the result should either be a Date or a Float
    // in certain circumstances the result can be null (to break the curve at that point)
    public Object getCurvePointX( int s, int p )
    {
        // The curve index is ignored because every curve is drawn against the same list of times.
        return m_times.get( p );
    }


    // if we do not want a link to a subpage, this method should return a null String
    // the legend of the curve in the chart will be plain text
    public String getCurveLegendURL( int s )
    {
        return getCurveURL( s );
    }

    public String getCurveURL( int s )
    {
      // m_instance must be an InstanceActivity or an InstanceActivityHist. Any other type fails on
      // the cast.
      if (m_instance instanceof InstanceActivity)
        return ((InstanceActivity)m_instance).getCurveURL( s );
      else
        return ((InstanceActivityHist)m_instance).getCurveURL( s );
    }


    // this method will be called after the doQuery method is called on the enclosing page
    public void populate( ServletContext servletContext, HttpServletRequest request ) throws Exception
    {        
        // Credentials are set on the instance before initSysstatChart runs, so that the init call
        // sees this request's credentials.
        setCredentials( servletContext, request);

      if (m_instance instanceof InstanceActivity)
        ((InstanceActivity)m_instance).initSysstatChart( );
      else
        ((InstanceActivityHist)m_instance).initSysstatChart( );
    }


    // this method must be overriden to return a tooltip for the curve s
    // "s" is the index of the curve 0 <= s < getCurveCount( )
    // if only one curve the method will be called with s = 0
    // if we do not want a tooltip for this curve, return a null String
    public String getCurveTooltip( int s )
    {
        // the current value = value of last point on the curve
        String curValue =
            ((NumberFormat) getYAxisLabelFormat()).format( ( (Float) getCurvePointY( s, getPointCount( s ) - 1 )).floatValue());
        // The tooltip reads the last point, so each curve needs at least one point and its Y
        // values must be Floats. The NumberFormat cast holds because getYAxisLabelFormat returns a
        // number instance.
        return "Current Value: " + curValue;
    }


    // this method must be overriden to return the Y coordinate of a point
    // "s" is the index of the curve 0 <= s < getCurveCount( )
    // "p" is the index of the point 0 <= p < getPointCount( s )
    // the result should either be a Date or a Float
    public Object getCurvePointY( int s, int p )
    {
        // Point p of curve s is read at s * m_pointCount + p. For example, with 10 points per
        // curve, curve 2, point 3 is element 23. m_values therefore needs m_curveCount *
        // m_pointCount entries.
        return m_values.get( s * m_pointCount + p );
    }
}
