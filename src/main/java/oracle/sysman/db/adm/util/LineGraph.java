package oracle.sysman.db.adm.util;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.RoundRectangle2D;
import java.text.AttributedString;
import java.text.FieldPosition;
import java.text.Format;

/**
 * Class LineGraph is used to draw a graph of one or more X, Y datasets.
 * <P>
 * Most aspects of the drawing are configurable via overridable methods, 
 * thus allowing to draw many types of related graphs.<P>
  */
public class LineGraph
{

  /**
   * Markers are centred by subtracting MARKER_SIZE/2, so an odd size would shift them one pixel.
   */
  protected static final int MARKER_SIZE = 4; // Marker is the little colored square drawn on each point. Must be %2=0 !
  protected static final int MIN_GRAPH_WIDTH = 25;
  protected static final int MIN_GRAPH_HEIGHT = 25;
  protected static final int TICK_SIZE = 5;
  protected static final int GRID_COLOR = 0xcccccc;
  /**
   * Converted to model units in setupMatrix() and held in hitDetectionWindowWidth and
   * hitDetectionWindowHeight.
   */
  protected static final int HIT_DETECTION_WINDOW_SIZE = 5; // 5 points of pixel slack in hit detection
  protected static final int TOOLTIP_AREA_SIZE = 20;
  protected static final int TOOLTIP_BACK_COLOR = 0xffffcc;
  
  /**
   * Distance in pixels between the left edge of the plot area and the Y axis title.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>drawTitles(...)</code>.
   */
  private int yAxisLabelOffset = 60;
  
  /**
   * Distance in pixels between the bottom edge of the plot area and the X axis title.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>drawTitles(...)</code>.
   */
  private int xAxisLabelOffset = 42;
  
  /**
   * Size of the area to be kept free on the left, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code> and <code>setupMatrix()</code>.
   */
  private int leftBorder = 70;

  /**
   * Size of the area to be kept free on the bottom side, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code> and <code>setupMatrix()</code>.
   */
  private int bottomBorder = 60;

  /**
   * Size of the area to be kept free on the top, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code> and <code>setupMatrix()</code>.
   */
  private int topBorder = 50;

  /**
   * Size of the area to be kept free on the right side, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code> and <code>setupMatrix()</code>.
   */
  private int rightBorder = 20;

  /**
   * <I>Ideal</I> grid spacing in X axis direction, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code>.
   */
  private int idealGridSpacingX = 50;
  
  /**
   * <I>Ideal</I> grid spacing in Y axis direction, in pixels.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code>.
   */
  private int idealGridSpacingY = 50;
  
  /**
   * True if x axis range of values must start with zero.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code>. 
   */
  private boolean xAxisMustStartAtZero = false;
  
  /**
   * True if y axis range of values must start with zero.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>calculateRanges(...)</code>. 
   */
  private boolean yAxisMustStartAtZero = false;
  
  /**
   * If true, markers will be drawn: each marker is a little colored square drawn
   * in the point where curves connect.
   * <p>
   * Customizable via setter function.
   * <p>
   * Used by <code>drawGraph(...)</code>. 
   */
  private boolean drawMarkers = true;

  /** Width of the hit detection window, in model units */
  private float hitDetectionWindowWidth;
  /** Height of the hit detection window, in model units */
  private float hitDetectionWindowHeight;

  /** window size */
  private Dimension windowSize = null;
  
  /**
   * Setting a size does not reset matrix, so hitDetect() keeps the old mapping until the next
   * paint().
   */
  public void setDimension( Dimension size )
  {
    windowSize = size;
  }
  
  public void setYAxisLabelOffset(int yAxisLabelOffset)
  {
    this.yAxisLabelOffset = yAxisLabelOffset;
  }

  public void setXAxisLabelOffset(int xAxisLabelOffset)
  {
    this.xAxisLabelOffset = xAxisLabelOffset;
  }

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

  public void setIdealGridSpacingY(int idealGridSpacingY)
  {
    this.idealGridSpacingY = idealGridSpacingY;
  }

  public void setXAxisMustStartAtZero(boolean xAxisMustStartAtZero)
  {
    this.xAxisMustStartAtZero = xAxisMustStartAtZero;
  }

  public void setYAxisMustStartAtZero(boolean yAxisMustStartAtZero)
  {
    this.yAxisMustStartAtZero = yAxisMustStartAtZero;
  }

  public void setDrawMarkers(boolean drawMarkers)
  {
    this.drawMarkers = drawMarkers;
  }

  // ========================
  
  protected LineGraphDataSource ds;
  
  /** Leftmost X value to be plotted */
  protected float xAxisStart;
  /** Bottommost Y value to be plotted*/
  protected float yAxisStart;
  /** Rightmost X value to be plotted */
  protected float xAxisEnd;
  /** Topmost Y value to be plotted */
  protected float yAxisEnd;
  
  /** Actual tick spacing used for X axis, in model units */
  protected float tickSpacingX;
  /** Actual tick spacing used for Y axis, in model units */
  protected float tickSpacingY;

  /**
   * Transformation matrix used for drawing. 
   * <p>
   * Transforms a point given relative to (xAxisStart, yAxisStart) into
   * pixel coordinates from the upper left hand corner of the window.
   * <p>
   * This matrix is set up in <code>setupMatrix()</code>. 
   */
  protected AffineTransform matrix = null;
  
  public LineGraph( LineGraphDataSource ds )
  {
    this.ds = ds;
  }
  
  public LineGraphDataSource getDataSource()
  {
    return ds;
  }

  /**
   * Calculates logarithm of <code>x</code> in base 10.
   * @param x number whose log in base 10 is to be calculated
   */
  private double log10(double x)
  {
    return Math.log(x) / Math.log(10);
  }
  
  /**
   * Rounds spacing to nearest standard value (1, 2, 5, 10, 20, 50, ...). 
   */
  protected float roundSpacing( float spacing )
  {
    // A zero spacing reaches log10 as negative infinity, so it is only guarded against when the
    // range and pixel count give a positive quotient.
    if( spacing < 0 ) return spacing; // negative spacing is returned unchanged

    // exp is the power of ten at or below spacing, so spacing/exp falls in [1, 10); for spacing = 0.37, exp = 0.1
    // and spacing/exp = 3.7, which rounds to 4 and maps to 5, giving 0.5.
    double exp = Math.pow( 10, (long) Math.floor( log10( spacing ) ) );
    // mantissa is already a whole number here, so the half-way bounds below only ever see 1, 2, 3 to 7,
    // or 8 to 10; for example 3 and 7 both become 5.
    float mantissa = Math.round( spacing/exp );
    if( mantissa >= 1 && mantissa <= 1.5 ) mantissa = 1;
    else if( mantissa >= 1.5 && mantissa <= 2.5 ) mantissa = 2;
    else if( mantissa >= 2.5 && mantissa <= 7.5 ) mantissa = 5;
    else if( mantissa >= 7.5 && mantissa <= 10 ) mantissa = 10;
    return (float) (mantissa*exp);
  }
  
  /**
   * Calculate "starting" and "ending" X and Y axis values. Starting values are the values at the origin,
   * that is: the values corresponding to point (0, 0) of each axis. Ending values
   * correspond to highest/righmost values for each axis.
   * <p>
   * Overridable: perhaps you want to calculate the values differently in some cases.
   * <p>
   * This method is called by <code>hitDetect(...)</code>, <code>paint(...)</code>.
   * @param ds DataSource used for graph
   */
  protected void calculateRanges( LineGraphDataSource ds )
  {
    int numCurves = ds.getCurveCount();

    /*****************
     * Fix curve range
     *****************/
    
    float minCurveX = ds.getCurveX(0, 0);
    float maxCurveX = minCurveX;
    float minCurveY = ds.getCurveY(0, 0);
    float maxCurveY = minCurveY;
    
    for( int i=0; i<numCurves; i++ )
    {
      int numPoints = ds.getPointCount( i );

      for( int j=0; j<numPoints; j++ )
      {
        float x = ds.getCurveX( i, j );
        if( x < minCurveX ) minCurveX = x;
        if( x > maxCurveX ) maxCurveX = x;
        float y = ds.getCurveY( i, j );
        if( y < minCurveY ) minCurveY = y;
        if( y > maxCurveY ) maxCurveY = y;
      }
    }
    
    // add some artificial range to prevent empty ranges 
    if( Math.abs( minCurveX-maxCurveX ) < 0.000001f )
    {
      if( Math.abs( minCurveX ) < 0.000001f ) 
      {
        minCurveX = -1; maxCurveX = 1;
      }
      else
      {
        // Half the magnitude is taken off the minimum and added to the maximum, so a negative
        // constant keeps min below max; -4 becomes -6..-2.
        minCurveX -= Math.abs( minCurveX )/2; maxCurveX += Math.abs( maxCurveX )/2;
      }
    }
    if( Math.abs( minCurveY-maxCurveY ) < 0.000001f )
    {
      if( Math.abs( minCurveY ) < 0.000001f ) 
      {
        minCurveY = -1; maxCurveY = 1;
      }
      else
      {
        minCurveY -= Math.abs( minCurveY )/2; maxCurveY += Math.abs( maxCurveY )/2;
      }
    }

    // Add some leeway (5%) to the range of values on each side.
    // Let's suppose the range is x = 0 .. 10 and y = 0 .. 10.
    // With the leeway, rectangle is x = -0.5 .. 10.5 and y = -0.5 .. 10.5.

    float prevMinCurveX = minCurveX;
    float prevMaxCurveX = maxCurveX;
    float prevMinCurveY = minCurveY;
    float prevMaxCurveY = maxCurveY;
    
    // The 5% margins are computed from the saved previous bounds so that both sides use the same
    // unpadded width.
    minCurveX = prevMinCurveX - 0.05f*(prevMaxCurveX - prevMinCurveX);
    maxCurveX = prevMaxCurveX + 0.05f*(prevMaxCurveX - prevMinCurveX);
    minCurveY = prevMinCurveY - 0.05f*(prevMaxCurveY - prevMinCurveY);
    maxCurveY = prevMaxCurveY + 0.05f*(prevMaxCurveY - prevMinCurveY);

    /*******************
     * Calculate ranges
     *******************/
    
    // Check if we have strict rules for range starting points
    
    float xAxisStart1 = xAxisMustStartAtZero ? 0 : minCurveX;
    float yAxisStart1 = yAxisMustStartAtZero ? 0 : minCurveY;

    // Ranges are measured from the possibly forced zero start, so a forced start widens the range
    // and therefore the tick spacing.
    float xRange = maxCurveX - xAxisStart1;
    float yRange = maxCurveY - yAxisStart1;
    
    // number of pixels we have, available for plotting
    int totalPixelsX = windowSize.width - leftBorder - rightBorder;
    int totalPixelsY = windowSize.height - topBorder - bottomBorder;
    
    // Spacing for grid lines in scale units is rounded to nearest "standard" value among
    // 1, 2, 5, 10, 20, 50, ...
    tickSpacingX = roundSpacing( idealGridSpacingX*xRange/totalPixelsX );
    tickSpacingY = roundSpacing( idealGridSpacingY*yRange/totalPixelsY );
    
    // Axis ranges start and end at multiples of the tick spacing.
    xAxisStart = (float) Math.floor( xAxisStart1/tickSpacingX ) * tickSpacingX;
    yAxisStart = (float) Math.floor( yAxisStart1/tickSpacingY ) * tickSpacingY;
    xAxisEnd = (float) Math.ceil( maxCurveX/tickSpacingX ) * tickSpacingX;
    yAxisEnd = (float) Math.ceil( maxCurveY/tickSpacingY ) * tickSpacingY;
  }
  
  public static class HitData
  {
    /** Index of hit curve */
    protected int curveIndex;
    /** point on curve closest to clicked point, X coord */
    protected float hitX;
    /** point on curve closest to clicked point, Y coord */
    protected float hitY;
    
    HitData( int curveIndex, float hitX, float hitY )
    {
      this.curveIndex = curveIndex;
      this.hitX = hitX;
      this.hitY = hitY;
    }
    
    public int getCurveIndex()
    {
      return curveIndex;
    }

    public float getHitX()
    {
      return hitX;
    }

    public float getHitY()
    {
      return hitY;
    }

  }
  
  /**
   * Checks if a point has hit one of the curves drawn, returning 
   * coordinates of hit curve, or null if not hit.
   * <p>
   * We have a rectangular "hit window" of predetermined size inside which we 
   * check for an intersection between current segment and the rectangle. 
   * This is quite approximate and this function should be used only as a 
   * screen assist.
   * <p>
   * The returned point can be used to determine "which" point of the curve
   * was hit.
   * @param xHitPixel X coordinate of point tested
   * @param yHitPixel Y coordinate of point tested
   * @return null if point not hit, otherwise coordinates of hit point and index 
   * of hit curve
   */
  public HitData hitDetect( float xHitPixel, float yHitPixel )
  {
    // The matrix is built lazily here only when paint() has never run; afterwards the mapping of
    // the last paint is reused.
    if( matrix == null )
    {
      if( windowSize == null )
        throw new RuntimeException( "windowSize not set" );
      
      // we can hit-detect even if no paint(), but then we will need to calculate values...
      calculateRanges( ds );
      setupMatrix();
    }
    
    Point2D.Float hitPoint = new Point2D.Float( xHitPixel, yHitPixel );
    try
    {
      // The matrix maps model offsets from the axis start, so the inverse gives an offset that is
      // shifted back by xAxisStart and yAxisStart below.
      matrix.inverseTransform( hitPoint, hitPoint );
    }
    catch( NoninvertibleTransformException e )
    {
      e.printStackTrace();
    }
    float xHit = (float) hitPoint.getX() + xAxisStart;
    float yHit = (float) hitPoint.getY() + yAxisStart;
    // bounds of the "hit window"
    float xHitStart = xHit - hitDetectionWindowWidth/2;
    float xHitEnd = xHit + hitDetectionWindowWidth/2;
    float yHitStart = yHit - hitDetectionWindowHeight/2;
    float yHitEnd = yHit + hitDetectionWindowHeight/2;
        
    // bounds of the "hit window"
    float minX, maxX, minY, maxY; 
    // The window width and height are taken as absolute values, so this ordering only matters if
    // they change sign.
    if ( xHitStart < xHitEnd )
    {
      minX = xHitStart; maxX = xHitEnd;
    }
    else
    {
      minX = xHitEnd; maxX = xHitStart;
    }
    if ( yHitStart < yHitEnd )
    {
      minY = yHitStart; maxY = yHitEnd;
    }
    else
    {
      minY = yHitEnd; maxY = yHitStart;
    }
    
    int numCurves = ds.getCurveCount();
    for( int k=0; k<numCurves; k++ )
    {      
      // Let's walk all the curve, once more...
      // This time we see if they go through the "hit window".

      int numPoints = ds.getPointCount( k );
      // A single-point curve has no segment to clip against, so it can never be hit.
      if( numPoints < 2 ) continue; // sanity check - ignore

      float prevX = ds.getCurveX(k, 0);
      float prevY = ds.getCurveY(k, 0);
      for( int i=1; i<numPoints; i++ )
      {
        float currX = ds.getCurveX( k, i );
        float currY = ds.getCurveY( k, i );
        // Returns on the first segment that crosses the window, in curve then point order, not on
        // the nearest one.
        if( LineUtil.cohenSutherlandLineClip( prevX, prevY, currX, currY, 
            minX, maxX, minY, maxY ) )
        {
          // projection on segment
          float dx = currX - prevX;
          float dy = currY - prevY;
          // L is the squared segment length; a segment whose two points coincide gives 0 here and
          // a NaN hit point.
          float L = dx*dx+dy*dy;
          float dot = dx*(xHit-prevX) + dy*(yHit-prevY);

          // This projects onto the infinite line through the segment, so the point can lie past
          // either end; from (0,0) to (10,0) with hit x = 12, it is (12,0).
          float xHitPoint = prevX + (dot*dx)/L; 
          float yHitPoint = prevY + (dot*dy)/L;
          
          return new HitData(k, xHitPoint, yHitPoint);
        }
        
        prevX = currX;
        prevY = currY;
      }
    }
    
    return null;
  }
  
  /**
   * Discovers if a given X, Y value lays on a curve (if possible).
   * <p>
   * If X value is within curve's range of values, returns a point with the given X
   * and the Y value found on corresponding curve segment.
   * If X value is lower or greater than values in curve, the nearest left/right point of
   * the curve is returned.
   * If the curve has fewer than two points, null will be returned.
   * @param k number of curve to be checked
   * @param xVal X value of point to be checked
   * @return a point with X and Y value on the curve, or null
   */
  public Point2D getCurvePointForX( int k, float xVal )
  {
    int numPoints = ds.getPointCount( k );
    if( numPoints < 2 ) return null; // sanity check - ignore

    float prevX = ds.getCurveX(k, 0);
    float prevY = ds.getCurveY(k, 0);
    
    // we also keep track of leftmost/rightmost point of the curve
    // because we might need to return back its coordinates (see later)
    
    float minCurveX = prevX;
    float maxCurveX = prevX;
    float yCurveForMinX = prevY;
    float yCurveForMaxX = prevY;
    
    for( int i=1; i<numPoints; i++ )
    {
      float currX = ds.getCurveX( k, i );
      float currY = ds.getCurveY( k, i );

      if( currX < minCurveX )
      {
        minCurveX = currX;
        yCurveForMinX = currY;
      }
      if( currX > maxCurveX )
      {
        maxCurveX = currX;
        yCurveForMaxX = currY;
      }

      // check if xVal is in range (prevX..currX):
      
      float prevXmin = prevX;
      float prevYmin = prevY;
      float currXmax = currX;
      float currYmax = currY;
      
      // The endpoints are swapped so the interval test below works for segments drawn right to
      // left.
      if( prevX >= currX )
      {
        // we are dealing with a segment that goes "right"->"left", not left->right
        prevXmin = currX;
        prevYmin = currY;
        currXmax = prevX;
        currYmax = prevY;
      }
      
      // An equal-X vertical segment matches here, and the interpolation then divides zero by zero.
      if( xVal >= prevXmin && xVal <= currXmax )
      {
        float xmin = prevXmin;
        float ymin = prevYmin;
        float xmax = currXmax;
        float ymax = currYmax;
        // Linear interpolation: from (2,10) to (4,20) with xVal 3, the result is 15.
        float yval = ymin + (xVal - xmin)*(ymax - ymin)/(xmax - xmin);
        return new Point2D.Float( xVal, yval );
      }
      
      prevX = currX;
      prevY = currY;
      
    }
    
    // no points found in curve:
    // return last min/max X point
    if( xVal < minCurveX )
      return new Point2D.Float( minCurveX, yCurveForMinX );
    else
      return new Point2D.Float( maxCurveX, yCurveForMaxX );
    
  }
  
  /**
   * Discovers if a given X, Y value lays on a curve (if possible).
   * <p>
   * If Y value is within curve's range of values, returns a point with the given Y
   * and the X value found on corresponding curve segment.
   * If Y value is lower or greater than values in curve, the nearest lower/upper point of
   * the curve is returned.
   * If the curve has fewer than two points, null will be returned.
   * @param k number of curve to be checked
   * @param yVal Y value of point to be checked
   * @return a point with X and Y value on the curve, or null
   */
  public Point2D getCurvePointForY( int k, float yVal )
  {
    int numPoints = ds.getPointCount( k );
    if( numPoints < 2 ) return null; // sanity check - ignore
    
    float prevX = ds.getCurveX(k, 0);
    float prevY = ds.getCurveY(k, 0);

    // we also keep track of lowest/highest point of the curve
    // because we might need to return back its coordinates (see later)
    
    float xCurveForMinY = prevX;
    float xCurveForMaxY = prevX;
    float minCurveY = prevY;
    float maxCurveY = prevY;
    
    for( int i=1; i<numPoints; i++ )
    {
      float currX = ds.getCurveX( k, i );
      float currY = ds.getCurveY( k, i );
      if( currY < minCurveY )
      {
        xCurveForMinY = currX;
        minCurveY = currY;
      }
      if( currY > maxCurveY )
      {
        xCurveForMaxY = currX;
        maxCurveY = currY;
      }
      
      // check if yVal is in range (prevY..currY):
      
      float prevYmin = prevY;
      float prevXmin = prevX;
      float currYmax = currY;
      float currXmax = currX;
      
      // The endpoints are swapped so the interval test below works for segments that go down.
      if( prevY >= currY )
      {
        // we are dealing with a segment that goes "up"->"down", not down->up
        prevYmin = currY;
        prevXmin = currX;
        currYmax = prevY;
        currXmax = prevX;
      }
      
      if( yVal >= prevYmin && yVal <= currYmax )
      {
        float ymin = prevYmin;
        float xmin = prevXmin;
        float ymax = currYmax;
        float xmax = currXmax;
        // From (0,0) to (4,8) with yVal 2, the result is x = 1; a flat segment with yVal on it
        // divides zero by zero.
        float xval = xmin + (yVal - ymin)*(xmax - xmin)/(ymax - ymin);
        return new Point2D.Float( xval, yVal );
      }

      prevX = currX;
      prevY = currY;

    }
    
    // no points found in curve:
    // return last min/max Y point
    if( yVal < minCurveY )
      return new Point2D.Float( xCurveForMinY, minCurveY );
    else
      return new Point2D.Float( xCurveForMaxY, maxCurveY );
  }

  /**
   * Draws graph "frame": left, bottom, top, right graph edges.
   * Uses matrixp. 
   * @param g
   * @param matrixp
   */
  protected void drawEdges( Graphics2D g, AffineTransform matrixp )
  {
    // Y is flipped by the matrix, so model (0,0) is the bottom left corner on screen, despite the
    // name UL.
    Point2D.Float UL = new Point2D.Float( 0, 0 ); // origin (lower left hand corner on screen)
    matrixp.transform( UL, UL );
    Point2D.Float UR = new Point2D.Float( xAxisEnd - xAxisStart, 0 ); // lower right hand corner on screen
    matrixp.transform( UR, UR );
    Point2D.Float LL = new Point2D.Float( 0, yAxisEnd - yAxisStart ); // upper left hand corner on screen
    matrixp.transform( LL, LL );
    
    g.drawLine( Math.round((float) UL.getX()), Math.round((float) UL.getY()), 
        Math.round((float) UR.getX()), Math.round((float) UR.getY()) ); // lower side
    g.drawLine( Math.round((float) UL.getX()), Math.round((float) UL.getY()), 
        Math.round((float) LL.getX()), Math.round((float) LL.getY()) ); // left side
    // The top and right edges combine coordinates from two corners, since the matrix has no
    // rotation.
    g.drawLine( Math.round((float) UL.getX()), Math.round((float) LL.getY()), 
        Math.round((float) UR.getX()), Math.round((float) LL.getY()) ); // upper side
    g.drawLine( Math.round((float) UR.getX()), Math.round((float) UR.getY()), 
        Math.round((float) UR.getX()), Math.round((float) LL.getY()) ); // right side
  }

  /**
   * Draws a string rotated by 90 deg (anticlockwise).<br>
   * The original transform of <code>Graphics2D</code> object is saved away and 
   * a new transform is set. New transform is the original one composed with "translate(tx, ty)",
   * "rotate(theta)",  "translate(-tx, -ty)".
   * String is then displayed at coordinates "x", "y".
   * @param g
   * @param text String to be displayed
   * @param x x pixel position string
   * @param y y pixel position string
   */
  protected void drawStringRotated( Graphics2D g, String text, float x, float y )
  {
    AffineTransform saveAT = g.getTransform(); // save away outgoing transform
    AffineTransform at = new AffineTransform( saveAT );
    // Rotation is around (x,y) itself, so the text's start point stays fixed while the text turns.
    at.translate( x, y );
    at.rotate( -Math.PI/2 );
    at.translate( -x, -y );
    // The rotation is added to the transform already on g, so it is kept while drawing.
    g.setTransform( at );
    g.drawString( text, x, y );
    g.setTransform( saveAT ); // restore transform  
  }

  /**
   * Draws text of graph:
   * <ul>
   * <li> chart title: centered over the top of the plot area
   * <li> X Axis title: centered under the bottom of the plot area
   * <li> Y Axis title: centered, rotated 90<sup>o</sup> anticlockwise on the left side
   * </ul>
   * <p>
   * This method is called by <code>paint(...)</code>.
   * @param g where to draw
   * @param matrixp matrix used for transforming data into pixel values
   * @param ds DataSource used for drawing
   */
  protected void drawTitles( Graphics2D g, AffineTransform matrixp, LineGraphDataSource ds )
  {
    Font prevFont = g.getFont();
    // Only the name of the previous font is kept; style and size are fixed here and reset at the
    // end.
    g.setFont( new Font( prevFont.getName(), Font.BOLD, 14 ) ); // better bold

    // Convert to actual X, Y coords of scale origin/end, so we can place our titles,
    // and also the coords of center of window.
    
    Point2D.Float actualScaleOrigin = new Point2D.Float( 0, 0 ); 
    matrixp.transform( actualScaleOrigin, actualScaleOrigin );
    Point2D.Float actualScaleEnd = new Point2D.Float( xAxisEnd - xAxisStart, yAxisEnd - yAxisStart ); // upper right hand corner
    matrixp.transform( actualScaleEnd, actualScaleEnd );
    
    float xWindowCenter = (float) (actualScaleOrigin.getX() + (actualScaleEnd.getX() - actualScaleOrigin.getX()) / 2.0);
    
    FontMetrics fMetrics = g.getFontMetrics();
    
    String titleX;
    
    titleX = ds.getChartTitle();
    if( titleX != null && !titleX.equals("")) 
    {
      g.drawString( titleX, xWindowCenter - fMetrics.stringWidth(titleX)/2.0f, 
          actualScaleEnd.y - 15 );
    }
    
    g.setFont( new Font( prevFont.getName(), Font.BOLD, 12 ) ); // normal size for titles X, Y
    fMetrics = g.getFontMetrics();  // re-use for axis titles

    titleX = ds.getXAxisTitle();
    int titleWidthX = fMetrics.stringWidth( titleX );
    // This is integer division of the width, so odd widths lose half a pixel.
    g.drawString( titleX, xWindowCenter - titleWidthX/2, 
        actualScaleOrigin.y + xAxisLabelOffset );
    
    String titleY = ds.getYAxisTitle();
    int titleWidthY = fMetrics.stringWidth( titleY );
    Point2D.Float centralPointModel = new Point2D.Float( 0, yAxisEnd - yAxisStart ); 
    matrixp.transform( centralPointModel, centralPointModel );
    float yLabelPos = (float) (actualScaleOrigin.getY() + ((centralPointModel.getY() - actualScaleOrigin.getY()) / 2.0));
    // Rotated text runs upward from its start point, so adding the width to the centre puts the
    // middle of the text at yLabelPos.
    drawStringRotated( g, titleY, actualScaleOrigin.x - yAxisLabelOffset, 
        yLabelPos + titleWidthY/2 );
    
    g.setFont( prevFont ); // set to original font
  }
  
  /**
   * Draws X and Y grid and axis labels.<br>
   * <p>
   * Uses Dotted line style for horizontal and vertical grid lines.
   * <p>
   * When called, gridlines should have been correctly calculated.
   * (see <code>calculateRanges()</code>)
   * <p>
   * This method is called by <code>paint(...)</code>.
   * @param g where to draw
   * @param matrixp matrix used for transforming data into pixel values
   * @param ds DataSource used for drawing
   */
  protected void drawGridAndLabels( Graphics2D g, AffineTransform matrixp, LineGraphDataSource ds )
  {
    Point2D.Float actualScaleOrigin = new Point2D.Float( 0, 0 ); 
    matrixp.transform( actualScaleOrigin, actualScaleOrigin );
    Point2D.Float actualScaleEnd = new Point2D.Float( xAxisEnd - xAxisStart, yAxisEnd - yAxisStart ); // upper right hand corner
    matrixp.transform( actualScaleEnd, actualScaleEnd );
    
    // dotted stroke for grid lines
    Stroke stroke1 = new BasicStroke(1,BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL,
        1,new float[]{1,1},0);
    Stroke stroke2 = null;
    Color prevColor = null;
    
    Font fontGrid = new Font( ds.getFont(), Font.PLAIN, 10 );
    g.setFont( fontGrid ); // default

    FontMetrics fMetrics = g.getFontMetrics();
    
    Color gridColor = new Color( GRID_COLOR );

    // 1st we do X axis, with ticks and labels, and then Y axis with its ticks and labels...

    Format format = ds.getXAxisFormat();

    for( int i=0; ; i++ )
    {
      float currX = i * tickSpacingX;
      float nextX = (i+1) * tickSpacingX;
      
      Point2D.Float p1 = new Point2D.Float( currX, 0 );
      matrixp.transform( p1, p1 );
      Point2D.Float p2 = new Point2D.Float( nextX, 0 );
      matrixp.transform( p2, p2 );
      
      // Ticks are placed at whole multiples of tick spacing from the axis start; the loop ends
      // when the tick passes the right edge, compared in rounded pixels.
      if( Math.round((float) p1.getX()) > Math.round((float) actualScaleEnd.getX()) ) break; // out of range
      
      boolean drawGridLine = false;
      
      // The first and last ticks fall on the frame drawn by drawEdges(), so they get no dotted
      // line.
      if( i == 0 || Math.round((float) p2.getX()) > Math.round((float) actualScaleEnd.getX()) )
      {
        // first or last tick: it lies on the graph edge, no grid line
      }
      else
      {
        drawGridLine = true;
      }
      
      if( drawGridLine )
      {
        // now just draw grid line
        Point2D.Float p0Grid = new Point2D.Float( currX, yAxisEnd - yAxisStart ); 
        matrixp.transform( p0Grid, p0Grid );
        Stroke saveStroke = g.getStroke();
        g.setStroke(stroke1);
        g.draw( new Line2D.Float( (float)p1.getX(), (float)p1.getY(), 
            (float)p0Grid.getX(), (float)p0Grid.getY() ) );
        g.setStroke(saveStroke);
      }
      
      // Labels show absolute values, the axis start plus the offset, because matrix coordinates
      // are offsets.
      StringBuffer sb = format.format( new Double( this.xAxisStart + currX ), new StringBuffer(), 
          new FieldPosition( 0 ) );
      if( sb != null )
      {
        g.draw( new Line2D.Float( (float)p1.getX(), (float)p1.getY(), 
            (float)p1.getX(), (float)p1.getY()+TICK_SIZE ) );
        int labWidth = fMetrics.stringWidth( sb.toString() );
        g.drawString( sb.toString(), (float)p1.getX()-labWidth/2, 
            (float)p1.getY()+TICK_SIZE+15 );
      }
    }
    
    format = ds.getYAxisFormat();
    
    for( int i=0; ; i++ )
    {
      float currY = i * tickSpacingY;
      float nextY = (i+1) * tickSpacingY;
      
      Point2D.Float p1 = new Point2D.Float( 0, currY );
      matrixp.transform( p1, p1 );
      Point2D.Float p2 = new Point2D.Float( 0, nextY );
      matrixp.transform( p2, p2 );
      
      // Screen Y grows downward, so comparisons run the other way: the loop stops above the top
      // edge.
      if( Math.round((float) p1.getY()) < Math.round((float) actualScaleEnd.getY()) ) break; // out of range
      
      boolean drawGridLine = false;
      
      if( i == 0 || Math.round((float) p2.getY()) < Math.round((float) actualScaleEnd.getY())  )
      {
        // first or last tick: it lies on the graph edge, no grid line
      }
      else
      {
        drawGridLine = true;
      }
      
      if( drawGridLine )
      {
        // now just draw grid line
        Point2D.Float p0Grid = new Point2D.Float( xAxisEnd - xAxisStart, currY ); 
        matrixp.transform( p0Grid, p0Grid );
        Stroke saveStroke = g.getStroke();
        g.setStroke(stroke1);
        g.draw( new Line2D.Float( (float)p1.getX(), (float)p1.getY(), 
            (float)p0Grid.getX(), (float)p0Grid.getY() ) );
        g.setStroke(saveStroke);
      }

      StringBuffer sb = format.format( new Double( this.yAxisStart + currY ), new StringBuffer(), 
          new FieldPosition( 0 ) );
      if( sb != null )
      {
        g.draw( new Line2D.Float( (float)p1.getX(), (float)p1.getY(), 
            (float)p1.getX()-TICK_SIZE, (float)p1.getY() ) );
        int labWidth = fMetrics.stringWidth( sb.toString() );
  
        // Labels are right-aligned to the left of the tick, with a 5-pixel gap.
        g.drawString( sb.toString(), 
            (float)p1.getX()-labWidth-TICK_SIZE-5,
            (float)p1.getY()+TICK_SIZE-1 );
      }
      
    }
    
    // This sets the grid font again instead of restoring the previous font, so later drawing uses
    // the grid font.
    g.setFont( fontGrid );
  }
  
  /**
   * calculates matrix to transform model value to screen pixel
   */
  protected void setupMatrix()
  {
    // A new matrix is built each time, so border or size changes take effect on the next paint().
    matrix = new AffineTransform();

    // first of all we translate down by window height, because
    // the "math" origin stands at the lower left corner.
    matrix.translate( 0d, windowSize.height );
    // then we revert the Y axis, so that we have origin oriented: Y axis
    // from bottom to top, X axis from left to right: this is needed for following
    // scaling!
    matrix.scale( 1d, -1d );
    // once we have that, we translate by border size, again because matrix has
    // now reflected coordinates...
    matrix.translate( leftBorder, bottomBorder );
    
    // then we multiply by proper scale
    matrix.scale( 
        (windowSize.width - leftBorder - rightBorder) / (xAxisEnd - xAxisStart),
        (windowSize.height - topBorder - bottomBorder) / (yAxisEnd - yAxisStart) );
    
    // setup constant size for hit detection window
    
    // first, choose a "small" point
    Point2D.Float hitWindow = new Point2D.Float( HIT_DETECTION_WINDOW_SIZE, 
        HIT_DETECTION_WINDOW_SIZE );
    // then, convert it to model values
    // note: deltaTransform() is used instead of transform(),
    // so only scaling and rotation are considered, no translation
    try
    {
      // With 5 px, a 300-pixel-wide plot over 12 units gives a window width of 0.2 units; the Y
      // value is negative because of the flip, hence the abs below.
      matrix.createInverse().deltaTransform( hitWindow, hitWindow );
    }
    catch( NoninvertibleTransformException e )
    {
      e.printStackTrace();
    }
    hitDetectionWindowWidth = Math.abs( (float) hitWindow.getX() );
    hitDetectionWindowHeight = Math.abs( (float) hitWindow.getY() );
  }

  /**
   * Draws background of graph plot area (the inside part where data is plotted).
   * <p>
   * This method is called by <code>paint(...)</code>.
   * @param g where to draw
   */
  protected void drawGraphBackground( Graphics2D g )
  {
    Color prevColor = g.getColor();

    // 2 points of the rectangular area to be filled: lower left and upper right
    Point2D.Float p00 = new Point2D.Float(0, 0);
    matrix.transform( p00, p00 );
    Point2D.Float pwh = new Point2D.Float(xAxisEnd - xAxisStart, yAxisEnd - yAxisStart);
    matrix.transform( pwh, pwh );

    g.setColor( Color.white );

    // float values are translated to pixel coordinates by snapping to the
    // nearest value.

    g.fillRect( Math.round((float) p00.getX()), Math.round((float) pwh.getY()),
        Math.round((float)pwh.getX() - (float)p00.getX() + 1f),
        Math.round((float)p00.getY() - (float)pwh.getY() + 1f));

    g.setColor( prevColor );
  }

  /**
   * Draws a cross mark centered at given pixel coordinates of graph.
   * <p>
   * Used to draw highlight point.
   * <p>
   * Cross mark is drawn as three pairs of diagonal lines.
   * @param g where to draw
   * @param xp x pixel coordinate of mark
   * @param yp y pixel coordinate of mark
   */
  protected void drawCrossMark( Graphics2D g, int xp, int yp )
  {
    g.drawLine( xp-2, yp-2, xp+2, yp+2 );
    g.drawLine( xp-2, yp+2, xp+2, yp-2 );

    g.drawLine( xp-2, yp-3, xp+2, yp+1 );
    g.drawLine( xp-2, yp+1, xp+2, yp-3 );
    
    g.drawLine( xp-2, yp-1, xp+2, yp+3 );
    g.drawLine( xp-2, yp+3, xp+2, yp-1 );
  }
  
  /**
   * Draws a pixel on a graph.
   * <p>
   * Pixel is drawn as a single line of size 1 origined in the same point where it terminates.
   * @param g where to draw
   * @param xp x pixel coordinate of mark
   * @param yp y pixel coordinate of mark
   */
  protected void drawPixel( Graphics2D g, int xp, int yp )
  {
    // x, y are already in pixels, no translation
    g.drawLine( xp, yp, xp, yp );

  }

  /**
   * Highlight a point or a graph cursor by drawing vertical and horizontal lines 
   * that will end up in X and Y axis.<p>
   * @param g where to draw
   * @param matrixp transformation matrix
   * @param ptOrigin point or cursor position to be highlighted
   * @param color color to use for drawing
   */
  protected void drawHighlight( Graphics2D g, AffineTransform matrixp, Point2D ptOrigin, Color color )
  {
    if( ptOrigin == null ) return; // nothing to do
    
    // Points outside the axis range are skipped so the guide lines never leave the plot area.
    if( ptOrigin.getX() < xAxisStart || ptOrigin.getX() > xAxisEnd 
        || ptOrigin.getY() < yAxisStart || ptOrigin.getY() > yAxisEnd )
    {
      // outside the plotted range: just ignore
      return;
    }

    // convert to graph pixel coordinates
    Point2D.Float graphMinPoint = new Point2D.Float( 0, 0 );
    matrixp.transform( graphMinPoint, graphMinPoint );
    Point2D.Float graphCursorPoint = new Point2D.Float( 
        (float) ptOrigin.getX() - this.xAxisStart, 
            (float) ptOrigin.getY() - this.yAxisStart );
    matrixp.transform( graphCursorPoint, graphCursorPoint );

    Color prevColor = g.getColor();
    g.setColor( color );
    // A vertical line down to the X axis, then a horizontal line across to the Y axis.
    g.drawLine( Math.round((float)graphCursorPoint.getX()),
        Math.round((float)graphCursorPoint.getY()),
        Math.round((float)graphCursorPoint.getX()), 
        Math.round((float)graphMinPoint.getY()) );
    g.drawLine( Math.round((float)graphCursorPoint.getX()),
        Math.round((float)graphCursorPoint.getY()),
        Math.round((float)graphMinPoint.getX()), 
        Math.round((float)graphCursorPoint.getY()) );
    // we add the cross mark at the crossing point
    // of the 2 lines
    drawCrossMark( g, Math.round((float)graphCursorPoint.getX()), 
        Math.round((float)graphCursorPoint.getY()));
    g.setColor( prevColor );
  }

  /**
   * This is called by <code>drawLegend(...)</code> as an aid to obtain spacing 
   * and "dressing" of extra legend lines.
   * <p>
   * Top left line is at ypos pixels from top of window.
   * <p>
   * Default implementation: do nothing.
   * <p>
   * This method is called by <code>drawLegend(...)</code>.
   * @param g where to draw
   * @param xpos x position to start drawing
   * @param ypos y position of first legend line
   */
  protected void drawExtraLegend( Graphics2D g, int xpos, int ypos )
  {
  }
  
  /**
   * Draws legend below the bottom left corner of the plot area.
   * <p>
   * Legends are drawn for each curve with a non-null legend, and for the
   * highlight point if its legend is not <code>null</code>.
   * <p>
   * This method is called by <code>paint(...)</code>.
   * @param g where to draw
   * @param matrixp matrix used for transforming data into pixel values
   * @param ds DataSource used for drawing
   */
  protected void drawLegend( Graphics2D g, AffineTransform matrixp, LineGraphDataSource ds )
  {
    Font font = new Font( ds.getFont(), Font.PLAIN, 11 );
    g.setFont( font );
    
    Point2D.Float actualScaleOrigin = new Point2D.Float( 0, 0 ); 
    matrixp.transform( actualScaleOrigin, actualScaleOrigin );
    
    // The offsets place the legend below and to the left of the plot origin, inside the bottom
    // border.
    int xPos = Math.round(actualScaleOrigin.x) - 40;
    int yPos = Math.round(actualScaleOrigin.y) + 60;

    int numCurves = ds.getCurveCount();
    for( int k=0; k<numCurves; k++ )
    {
      String legend = ds.getCurveLegend( k );
      if( legend == null ) continue;
      
      Color prevColor = g.getColor();
      g.setColor( ds.getCurveColor( k ) );
      g.fillRect( xPos, yPos - 6, MARKER_SIZE, MARKER_SIZE );
      g.drawString( legend, xPos + 10, yPos);
      g.setColor( prevColor );
      yPos += 15; // next legend row
    }
    
    String legend2 = ds.getHighlightPointLegend();
    
    if( legend2 != null  )
    {
      Color prevColor = g.getColor();
      g.setColor( ds.getHighlightColor() );
      drawCrossMark( g, xPos + 2, yPos - 4 );
      g.drawString( legend2, xPos + 10, yPos);
      g.setColor( prevColor );
    }
    
    // This step runs even when there is no highlight legend, so drawExtraLegend() always starts
    // one row below the last curve legend.
    yPos += 15; // next row

    {
      // Special   
      drawExtraLegend( g, xPos, yPos );
    }
    
    g.setFont( font );
  }


  private static final int TOOLTIP_INTERNAL_BORDER_X = 10;
  private static final int TOOLTIP_INTERNAL_BORDER_Y = 5;
  private static final int TOOLTIP_EXTERNAL_BORDER_X = 3;
  private static final int TOOLTIP_EXTERNAL_BORDER_Y = 3;
  private static final int ARCSIZE = 8;
  
  public int getTooltipWidth()
  {
    return windowSize.width;
  }
  
  /**
   * Assumes a highlight point exists; tooltip text is always requested for curve 0.
   */
  public int getTooltipHeight( Graphics2D g, int width )
  {
    Point2D hlPoint = ds.getHighlightPoint();

    /*
     * choose which string to paint as INFO when cursor rests on it
     */
     
    String infoString = ds.getToolTip( 0, (float) hlPoint.getX(), (float) hlPoint.getY() );

    // prepare to paint the string so it uses the width that has been
    // calculated
    float TOOLTIP_WIDTH = width - (TOOLTIP_INTERNAL_BORDER_X * 2);

    // Create a paragraph of text
    AttributedString paragraph = new AttributedString( infoString );

    // Create a line measurer object. We use this class to chop the paragraph
    // into lines that fit within a given width.
    LineBreakMeasurer measurer = new LineBreakMeasurer( paragraph.getIterator(),
        g.getFontRenderContext() );
    float height = 0;
    int numLines = 0;
    
    // Now, iterate over the text, laying out lines
    // that fit our desired wrapping width
    while( measurer.getPosition() < infoString.length() )
    {

      // Request next line of text with given width
      TextLayout layout = measurer.nextLayout( TOOLTIP_WIDTH );

      // Only the last line's height is kept and then multiplied by the line count, so all lines
      // are taken as equal in height.
      height = layout.getAscent() + layout.getDescent() + layout.getLeading();

      ++numLines;
    }
    
    int neededHeight = Math.round(numLines * height) + (TOOLTIP_INTERNAL_BORDER_Y * 2);
    
    return neededHeight;
  }

  /**
   * Draws a tooltip box at the top of the window with the current highlight tooltip.
   * Nothing is drawn if the data source has no original highlight point, or if
   * the highlight point equals the original highlight point.
   * <p>
   * @param g where to draw
   */
  public void drawTooltip( Graphics2D g )
  {
    Point2D original = ds.getOriginalHighlightPoint();

    if( original == null )
      return;

    Point2D hlPoint = ds.getHighlightPoint();

    // The tooltip shows only after the highlight point has moved away from its original position.
    if( hlPoint.getX() != original.getX() || hlPoint.getY() != original.getY() )
    {

      /*
       * choose which string to paint as INFO when cursor rests on it
       */
       
      String infoString = ds.getToolTip( 0, (float) hlPoint.getX(), (float) hlPoint.getY() );

      Color prev = g.getColor( );

      // Create a paragraph of text
      AttributedString paragraph = new AttributedString( infoString );

      // Create a line measurer object. We use this class to chop the paragraph
      // into lines that fit within a given width.
      LineBreakMeasurer measurer = new LineBreakMeasurer( paragraph.getIterator(),
          g.getFontRenderContext() );

      // limit string to the valid area of window
      int width = windowSize.width - (TOOLTIP_EXTERNAL_BORDER_X * 2);
      float TOOLTIP_WIDTH = width - (TOOLTIP_INTERNAL_BORDER_X * 2);

      // The height is measured with a second measurer on the same text, so it matches the lines
      // drawn below.
      int neededHeight = getTooltipHeight( g, width );
      
      // Draw shadow
      g.setColor( Color.black );
      // The shadow is offset by 2 px against the 3 px border of the box, so it shows at the lower
      // right.
      g.fill( new RoundRectangle2D.Float( 5, 5, 
          width - 2, 
          neededHeight - 2,
          ARCSIZE, ARCSIZE ) );

      g.setColor( new Color( TOOLTIP_BACK_COLOR ) );
      
      RoundRectangle2D.Float roundRect = new RoundRectangle2D.Float( TOOLTIP_EXTERNAL_BORDER_X, 
          TOOLTIP_EXTERNAL_BORDER_Y, 
          width - 2, 
          neededHeight - 2,
          ARCSIZE, ARCSIZE );
      g.fill( roundRect );
      g.setColor( Color.black );
      g.draw( roundRect );

      // Set the current draw position inside the borders
      float x = TOOLTIP_INTERNAL_BORDER_X + TOOLTIP_EXTERNAL_BORDER_X;
      float y = TOOLTIP_INTERNAL_BORDER_Y + TOOLTIP_EXTERNAL_BORDER_Y;

      // Now, iterate over the text, laying out lines
      // that fit our desired wrapping width.
      while( measurer.getPosition() < infoString.length() )
      {

        // Request next line of text with given width
        TextLayout layout = measurer.nextLayout( TOOLTIP_WIDTH );

        // Compute text position
        y += layout.getLeading() + layout.getAscent();

        // Draw text
        layout.draw( g, x, y );

        // Update draw position for future text
        y += layout.getDescent();
      }
      
      // Done, restore previous color
      
      g.setColor( prev );
    }
  }
  
  /**
   * Called before marker for  each point is drawn.
   * <p>
   * Allows to choose a different color to the marker.
   * <p>
   * Default implementation: no special color set.
   * @param g where to draw
   * @param point index of point being drawn (1st point is 0)
   */
  protected void setMarkerColor( Graphics2D g, int point )
  {
    // special: set color on "g"
  }

  /**
   * Called before segment is drawn.
   * <p>
   * Allows to choose a different color to the segment (line connecting two points of curve).
   * <p>
   * Default implementation: no special color set.
   * @param g where to draw
   * @param point index of point that leads to drawing of segment (segment is drawn between
   *   <code>point</code> and next point).
   */
  protected void setSegmentColor( Graphics2D g, int point )
  {
    // special: set color on "g"
  }

  /**
   * Draws graph using curves contained in <code>ds</code> data source.
   * <p>
   * This method is called by <code>paint(...)</code>; to change way it paints in standard usage,
   * better override <code>setMarkerColor(...)</code> and <code>setSegmentColor(...)</code>.<br>
   * If you want to overhaul it completely, do it here.
   * @param g where to draw
   * @param matrixp matrix used for transforming data into pixel values
   * @param ds DataSource used for drawing
   */
  protected void drawGraph( Graphics2D g, AffineTransform matrixp, LineGraphDataSource ds )
  {
    int numCurves = ds.getCurveCount();
    
    Color prevColor = g.getColor();
    
    // draw curve segments; curves with fewer than two points are skipped

    for( int k=0; k<numCurves; k++ )
    {
      int numPoints = ds.getPointCount( k );
      if( numPoints < 2 ) continue; // sanity check
      
      g.setColor( ds.getCurveColor( k ) );
      
      // start from "point one" and draw segment to "point two"; then
      // move to "point two" and draw segment to "point three" and so on...
      
      Point2D.Float ptOne = new Point2D.Float( ds.getCurveX( k, 0 ) - xAxisStart, 
          ds.getCurveY( k, 0 ) - yAxisStart ); 
      matrixp.transform( ptOne, ptOne );
      int x1 = Math.round(ptOne.x);
      int y1 = Math.round(ptOne.y);

      // if requested draw marker
      if( drawMarkers )
      {
        setMarkerColor( g, 0 );
        // Centred on the rounded point; with size 4, the square covers x1-2 to x1+1.
        g.fillRect( x1 - MARKER_SIZE/2, y1 - MARKER_SIZE/2, MARKER_SIZE, MARKER_SIZE ); 
      }
      
      for( int i=1; i<numPoints; i++ )
      {
        // Note: before converting, subtract xAxisStart, yAxisStart from the
        // x, y values
        
        Point2D.Float ptTwo = new Point2D.Float( ds.getCurveX( k, i ) - xAxisStart, 
            ds.getCurveY( k, i ) - yAxisStart ); 
        matrixp.transform( ptTwo, ptTwo );
        
        // Note: we snap to nearest point (Math.round()) instead of removing fraction part when going
        // from float to integer (int).
        
        int x2 = Math.round(ptTwo.x);
        int y2 = Math.round(ptTwo.y);
        
        // The segment index is the point that starts it, so a segment uses the colour for i-1.
        setSegmentColor( g, i - 1 );
        g.drawLine( x1, y1, x2, y2 );

        // if requested draw marker
        if( drawMarkers )
        {
          setMarkerColor( g, i );
          g.fillRect( x2 - MARKER_SIZE/2, y2 - MARKER_SIZE/2, MARKER_SIZE, MARKER_SIZE ); 
        }
        
        // switch to "next".
        x1 = x2;
        y1 = y2;
      }
    }
    
    g.setColor( prevColor );
  }
  
  /**
   * Given a color, creates a "lighter" version of it using HSB conversion.<br>
   * Saturation is divided by 4 and brightness doubled (capped at 1).
   * @param c original color
   * @return new Color object
   */
  public Color lighter( Color c )
  {
    float hsb[] = new float[3];
    Color.RGBtoHSB( c.getRed(), c.getGreen(), c.getBlue(), hsb );
    // For example a half-bright red with HSB (0, 1, 0.5) becomes (0, 0.25, 1.0).
    return Color.getHSBColor( hsb[0], hsb[1]/4f, Math.min( hsb[2]*2, 1 ) );
  }
  
  /**
   * Draw graph.
   * @param g where to draw
   */
  public void paint( Graphics2D g )
  {
    if( windowSize == null )
      throw new RuntimeException ( "windowSize not set" );
    
    // if outgoing window size is not big enough, do not draw
    if( windowSize.width < leftBorder + rightBorder + MIN_GRAPH_WIDTH
        || windowSize.height < topBorder + bottomBorder + MIN_GRAPH_HEIGHT ) return;

    try
    {
      // calculateRanges( ds ) must come before setupMatrix(), which uses its results.
      calculateRanges( ds );
      setupMatrix();
      drawGraphBackground( g );
      drawGridAndLabels( g, matrix, ds );
      drawEdges( g, matrix );
      drawTitles( g, matrix, ds );
      
      // better quality rendering this way
      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_ON );

      drawGraph( g, matrix, ds );

      // switch back...
      g.setRenderingHint( RenderingHints.KEY_ANTIALIASING,
          RenderingHints.VALUE_ANTIALIAS_OFF );
      
      // Original highlight point is drawn in a lighter version of the highlight color.
      Point2D originalPoint = ds.getOriginalHighlightPoint();
      // The original point is drawn first so the current highlight lies on top of it.
      if( originalPoint != null )
        drawHighlight( g, matrix, originalPoint, 
            lighter( ds.getHighlightColor() ) );
      drawHighlight( g, matrix, ds.getHighlightPoint(), 
          ds.getHighlightColor() );
      drawLegend( g, matrix, ds );
    }
    catch( Exception e )
    {
      e.printStackTrace();
    }
  }
  
}
