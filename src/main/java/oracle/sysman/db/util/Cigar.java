/*
 * Turns numeric strings into the image names, pixel widths and heights that a page uses to draw
 * horizontal bar gauges, and stores them as string entries in a DictionaryData. The getCigarData
 * overloads draw one bar: a value is scaled against a maximum onto a 150-pixel track, and an
 * extension is drawn past the track when the value exceeds the maximum. The period methods draw
 * one bar per column: getCigarRowDataForPeriod validates parallel arrays and calls
 * getCigarRowCellDataForPeriod for each index. That method scales the low and high water marks,
 * the threshold and the marker, then passes the pixel values to private helpers that emit segments
 * from left to right. Per-column keys end in the column index, so many columns share one
 * dictionary, and the segment counter is passed from one helper to the next by return value.
 */
package oracle.sysman.db.util;

import java.util.Dictionary;

import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.util.cabo.BajaUtil;

import org.apache.log4j.Category;

public class Cigar 
{
	public static final String GREEN   = "OraBGColorDark";
	public static final String RED     = "OraBGColorDark";
	public static final String BLACK   = "OraBGColorVeryDark";
	public static final String BLUE    = "OraBGGrayMedium";

	public static final String COLOR1 = "color1";
	public static final String COLOR2 = "color2";
	public static final String COLOR3 = "color3";

	public static final String WIDTH1 = "width1";
	public static final String WIDTH2 = "width2";
	public static final String WIDTH3 = "width3";

	/**
	 * BASE * 3 / 10 below is integer arithmetic, so MARKER is 30.
	 */
	public static final int    BASE    = 100;
	public static final int    MAX     = 200;

	public static final int    MARKER  = BASE * 3 / 10;
	/**
	 * Height in pixels of every bar segment; marker images get _MARKER_EXTRA_HEIGHT more, 17 in
	 * all, so they stand above the bar.
	 */
	private static final int    _sIMAGE_HEIGHT = 15;
	/**
	 * Track width for getCigarData and for the period bars when isSmall is false; a value equal to
	 * its maximum fills it exactly.
	 */
	private static final int    _sTHRESHOLD_BAR_WIDTH = 150 ;
	private static final int	_sBRKWIDTH = 14 ; // width of barbrk.gif
	/**
	 * Cap on the extension drawn past the track in getCigarData; any longer extension is drawn as
	 * a fixed 16 + 14 + 20 = 50 pixel sequence.
	 */
	private static final int	_sEXTMAXWIDTH = 50;
	/**
	 * Track width that the period bars use when isSmall is true.
	 */
	private static final int    _sTHRESHOLD_BAR_WIDTH_SMALL = 50;
	/**
	 * Keys for the single-bar layout, which writes at most four segments, img0 to img3.
	 */
	public static final String _sIMG0_SRC = "img0Src"; 
	public static final String _sIMG0_WIDTH = "img0Width"; 
	public static final String _sIMG0_HEIGHT = "img0Height"; 
	public static final String _sIMG1_SRC = "img1Src"; 
	public static final String _sIMG1_WIDTH = "img1Width"; 
	public static final String _sIMG1_HEIGHT = "img1Height"; 
	public static final String _sIMG2_SRC = "img2Src"; 
	public static final String _sIMG2_WIDTH = "img2Width"; 
	public static final String _sIMG2_HEIGHT = "img2Height"; 
	public static final String _sIMG3_SRC = "img3Src"; 
	public static final String _sIMG3_WIDTH = "img3Width"; 
	public static final String _sIMG3_HEIGHT = "img3Height"; 
	
	/**
	 * Parts of the per-column keys, built as "img" + segment index + suffix + column index, so
	 * "img2Width5" is the width of the third segment in column 5.
	 */
	public static final String _sIMG = "img"; 
	public static final String _SRC = "Src";
	public static final String _WIDTH = "Width";
	public static final String _HEIGHT = "Height";
	
	/**
	 * Width of the marker image; it is added to the row's total width rather than taken out of a
	 * neighbouring segment.
	 */
	private static final int _MARKER_WIDTH = 2 ;
	private static final int _MARKER_EXTRA_HEIGHT = 2 ; 
	
	public static final int MAX_NUM_IMAGES_FOR_PERIOD = 7 ;

	/**
	 * Receives debug messages about clamped negative inputs and the computed pixel values of each
	 * column.
	 */
	private static final Category m_log = Category.getInstance(Cigar.class);

	/**
	 * Uses the request held by the BajaContext, so image paths are rooted at the web application's
	 * context path.
	 */
	public static boolean getCigarData(BajaContext ctx, DictionaryData d, String valueStr, String maxStr)
	{
		return getCigarData( ctx.getServletRequest(), d, valueStr, maxStr );
	}

	/**
	 * Wraps the plain Dictionary so the DictionaryData overload writes into it.
	 */
	public static boolean getCigarData(HttpServletRequest req, Dictionary d, String valueStr, String maxStr)
	{
		return getCigarData( req, new DictionaryData( d ), valueStr, maxStr );
	}

	/**
	 * Same wrapping, for callers that have a context path string instead of a request.
	 */
	public static boolean getCigarData(String contextPath, Dictionary d, String valueStr, String maxStr)
	{
		return getCigarData( contextPath, new DictionaryData( d ), valueStr, maxStr );
	}

    /**
     * Returns false without writing anything when either string is null, empty or not a float;
     * otherwise writes img0 and possibly img1 to img3 and returns true. Only the keys of the
     * chosen layout are written and nothing is removed, so keys left in a reused dictionary by an
     * earlier call remain.
     */
    public static boolean getCigarData(HttpServletRequest req, DictionaryData d, String valueStr, String maxStr)
    {
        if ((valueStr == null) || (valueStr.length() == 0) ||
            (maxStr == null) || (maxStr.length() == 0))
        {
            return false;
        }

		float value = 0 ;
		float max = 0 ;
		try {
			// Float.valueOf throws NumberFormatException for text that is not a number, and the
			// catch turns that into a false result.
			value = java.lang.Float.valueOf( valueStr ).floatValue() ;
			max   = java.lang.Float.valueOf( maxStr ).floatValue() ;
		} catch( Exception e ) {
			return false ;
		}

		// A context path of "/em" gives the prefix "/em/"; an empty context path gives "/".
		String pathPrefix = ( new StringBuffer() ).append( req . getContextPath() ). append( "/" ).toString();
		// Computing scaling for scale to 150 pixels
		int scaledValue = (int)( value * (_sTHRESHOLD_BAR_WIDTH / max) + 0.5 ) ; 
		int scaledThresholdValue = _sTHRESHOLD_BAR_WIDTH ;
		// scaledValue rounds value * 150 / max to the nearest pixel. Zero draws one empty
		// 150-pixel bar0. Below 150 draws filled bar1 then empty bar0, together 150 wide: value 60
		// of max 120 gives (int)(75.5) = 75, so 75 + 75.
		if ( scaledValue == 0 )
		{
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar0.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledThresholdValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		}
		else if ( scaledValue < scaledThresholdValue )	
		{
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar1.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar0.gif").toString() );
            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  scaledThresholdValue - scaledValue ) );
            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		}
		else
		{
            // Value at or above the maximum: the track is fully filled. A value exactly equal to
            // max scales to 150, leaves an extension of 0 and writes only img0.
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar1.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledThresholdValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );

			// scaled value after Threshold
			int extdScaledValue = scaledValue - scaledThresholdValue ;
			
			// Ext Width should be atleast 0 to display
			if ( extdScaledValue > 0 ) 
			{
				// Extensions up to 50 pixels are drawn at their true width: value 130 of max 100
				// scales to 195, giving a 45-pixel bar2.
				if ( extdScaledValue <=  _sEXTMAXWIDTH )
				{
					// display the ExtValue with the extension image
 					// add img1Src image = "/images/bar2.gif" ; 
		            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  extdScaledValue ) );
		            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
				}
				else
				{
					// back track from the end of a max extention image a width of 20 pixels 
					// add img3Src should be bar2, img3Width should be a width of 20 pixels
					int extImageFinalWidth = 20 ; // width of an extension image at the end
					// A longer extension always uses the same layout: 50 - (14 + 20) = 16 pixels
					// of bar2, the 14-pixel break, then 20 pixels of bar2. For example, value 200
					// of max 100 scales to 300 and an extension of 150, still drawn 50 wide.
					int extImageInitWidth = _sEXTMAXWIDTH - ( _sBRKWIDTH + extImageFinalWidth ) ; 
		            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  extImageInitWidth ) );
		            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		            // add img2Src image = "barbrk.gif" ; 
		            // don't care about width... always break having 14 pixels
		            d.put( _sIMG2_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/barbrk.gif").toString() );
		            d.put( _sIMG2_WIDTH, IntegerUtils.getString(  _sBRKWIDTH ) );
		            d.put( _sIMG2_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		            d.put( _sIMG3_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG3_WIDTH, IntegerUtils.getString(  extImageFinalWidth ) );
		            d.put( _sIMG3_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
				}
			}
		}
        return true;
    }

    /**
     * Same layout rules as the request-based overload; only the source of the path prefix differs.
     */
    public static boolean getCigarData(String contextPath, DictionaryData d, String valueStr, String maxStr)
    {
        if ((valueStr == null) || (valueStr.length() == 0) ||
            (maxStr == null) || (maxStr.length() == 0))
        {
            return false;
        }

		float value = 0 ;
		float max = 0 ;
		try {
			value = java.lang.Float.valueOf( valueStr ).floatValue() ;
			max   = java.lang.Float.valueOf( maxStr ).floatValue() ;
		} catch( Exception e ) {
			return false ;
		}

		// The caller's context path plus a slash; "/em" gives "/em/".
		String pathPrefix = ( new StringBuffer() ). append( contextPath ). append( "/" ).toString();
		// Computing scaling for scale to 150 pixels
		int scaledValue = (int)( value * (_sTHRESHOLD_BAR_WIDTH / max) + 0.5 ) ; 
		int scaledThresholdValue = _sTHRESHOLD_BAR_WIDTH ;
		if ( scaledValue == 0 )
		{
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar0.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledThresholdValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		}
		else if ( scaledValue < scaledThresholdValue )	
		{
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar1.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar0.gif").toString() );
            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  scaledThresholdValue - scaledValue ) );
            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		}
		else
		{
            d.put( _sIMG0_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar1.gif").toString() );
            d.put( _sIMG0_WIDTH, IntegerUtils.getString(  scaledThresholdValue ) );
            d.put( _sIMG0_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );

			// scaled value after Threshold
			int extdScaledValue = scaledValue - scaledThresholdValue ;
			
			// Ext Width should be atleast 0 to display
			if ( extdScaledValue > 0 ) 
			{
				if ( extdScaledValue <=  _sEXTMAXWIDTH )
				{
					// display the ExtValue with the extension image
 					// add img1Src image = "/images/bar2.gif" ; 
		            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  extdScaledValue ) );
		            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
				}
				else
				{
					// back track from the end of a max extention image a width of 20 pixels 
					// add img3Src should be bar2, img3Width should be a width of 20 pixels
					int extImageFinalWidth = 20 ; // width of an extension image at the end
					int extImageInitWidth = _sEXTMAXWIDTH - ( _sBRKWIDTH + extImageFinalWidth ) ; 
		            d.put( _sIMG1_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG1_WIDTH, IntegerUtils.getString(  extImageInitWidth ) );
		            d.put( _sIMG1_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		            // add img2Src image = "barbrk.gif" ; 
		            // don't care about width... always break having 14 pixels
		            d.put( _sIMG2_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/barbrk.gif").toString() );
		            d.put( _sIMG2_WIDTH, IntegerUtils.getString(  _sBRKWIDTH ) );
		            d.put( _sIMG2_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		            d.put( _sIMG3_SRC, ( new StringBuffer() ).append( pathPrefix ).append("images/bar2.gif").toString() );
		            d.put( _sIMG3_WIDTH, IntegerUtils.getString(  extImageFinalWidth ) );
		            d.put( _sIMG3_HEIGHT, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
				}
			}
		}
        return true;
    }


    /**
     * Defaults to user scaling on a full-width track.
     */
    public static boolean getCigarRowDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarks[], String loWaterMarks[], String thresholds[],
    		String markers[], int dllimit ) 
    {
    	return getCigarRowDataForPeriod( ctx, d, 
    			hiWaterMarks, loWaterMarks, thresholds, markers, dllimit, true, false ) ;
    }

    /**
     * Defaults to a full-width track.
     */
    public static boolean getCigarRowDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarks[], String loWaterMarks[], String thresholds[],
    		String markers[], int dllimit, boolean userScaling  ) 
    {
    	return getCigarRowDataForPeriod( ctx, d, 
    			hiWaterMarks, loWaterMarks, thresholds, markers, dllimit, 
    			userScaling, false ) ;
    }
    /**
     * Returns false without writing when any array is null or its length differs from dllimit.
     * Each index is then checked in order: a null or empty string returns false, but cells for the
     * lower indexes are already in d. The cell method's result is ignored, so an unparseable
     * number in one column still ends in true.
     */
    public static boolean getCigarRowDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarks[], String loWaterMarks[], String thresholds[],
    		String markers[], int dllimit, boolean userScaling,  boolean isSmall) 
    {
    	int ddlidx = 0 ;
    	// check dllimit values and values of arrays
    	if ( hiWaterMarks == null || hiWaterMarks.length != dllimit ||
    		loWaterMarks == null || loWaterMarks.length != dllimit ||
    		thresholds == null || thresholds.length != dllimit ||
    		markers == null || markers.length != dllimit  )
    		return false ;
    			
    	String hiWaterMarkStr = null ;
    	String loWaterMarkStr = null ;
    	String thresholdStr = null ;
    	String markerStr = null ;
    	// ddlidx becomes the column suffix of every key written for that cell.
    	for ( ddlidx = 0 ;ddlidx < dllimit ;ddlidx ++ )
    	{
    		hiWaterMarkStr = hiWaterMarks[ddlidx] ;
    		loWaterMarkStr = loWaterMarks[ddlidx] ;
    		thresholdStr = thresholds[ddlidx] ;
    		markerStr = markers[ddlidx] ;

	       if ((hiWaterMarkStr == null) || (hiWaterMarkStr.length() == 0) ||
	            (loWaterMarkStr == null) || (loWaterMarkStr.length() == 0) ||
    			(thresholdStr == null) || (thresholdStr.length() == 0) ||
	            (markerStr == null) || (markerStr.length() == 0) )
	        {
	            return false;
	        }
	       // call a function for each value of hiWaterMark taking FLOATs,
	       // loWaterMark taking FLOATs ... etc 
	        getCigarRowCellDataForPeriod( ctx, d, hiWaterMarkStr,
        			  loWaterMarkStr, thresholdStr, markerStr,
        			  ddlidx, userScaling, isSmall );
    	}
        return true;
    }

    /**
     * Defaults to user scaling on a full-width track.
     */
    public static boolean getCigarRowCellDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarkStr, String loWaterMarkStr, String thresholdStr,
    		String markerStr, int ddlidx ) 
    {
    	return getCigarRowCellDataForPeriod( ctx, d, 
    			hiWaterMarkStr, loWaterMarkStr, thresholdStr, markerStr, 
    			ddlidx, true, false ) ;
    }
    /**
     * Defaults to a full-width track.
     */
    public static boolean getCigarRowCellDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarkStr, String loWaterMarkStr, String thresholdStr,
    		String markerStr, int ddlidx, boolean userScaling  ) 
    {
    	return getCigarRowCellDataForPeriod( ctx, d, 
    			hiWaterMarkStr, loWaterMarkStr, thresholdStr, markerStr, 
    			ddlidx, userScaling, false ) ;
    }

    /**
     * Writes the segments for column ddlidx under keys such as "img0Src" + ddlidx and returns
     * false only when a string fails to parse. Negative inputs are clamped or suppressed, the
     * range is widened to hold the marker, and the values are converted to pixels before one of
     * three layouts is chosen.
     */
    public static boolean getCigarRowCellDataForPeriod( BajaContext ctx, DictionaryData d,
    		String hiWaterMarkStr, String loWaterMarkStr, String thresholdStr,
    		String markerStr, int ddlidx, boolean userScaling,  boolean isSmall  ) 
    {
    	float hiWaterMark = 0 ;
    	float loWaterMark = 0 ;
    	float threshold = 0 ;
    	float marker = 0 ;

		int markerWidth = _MARKER_WIDTH ;
    	
		try {
			hiWaterMark = java.lang.Float.valueOf( hiWaterMarkStr ).floatValue() ;
			loWaterMark = java.lang.Float.valueOf( loWaterMarkStr ).floatValue() ;
			threshold   = java.lang.Float.valueOf( thresholdStr ).floatValue() ;
			// A null marker string becomes -1, which the checks below treat as no marker.
			if (markerStr == null )
			{
				marker = -1 ;
			}
			else 
				marker  = java.lang.Float.valueOf( markerStr ).floatValue() ;

			// if there is an error in view or database insertion/retrieval
			// it is possible that hiWaterMark/loWaterMark/threshold
			// contains unwanted value something like -1.0
			// reset it to zero ...

			if ( loWaterMark < 0 )
			{
				// Negative water marks and thresholds are logged and reset to 0 so the pixel
				// arithmetic never starts below zero.
				m_log.debug( "loWaterMark:" + loWaterMark + "ERROR IN VIEW??" ) ;
				loWaterMark = 0 ;
			}
			if ( hiWaterMark < 0 )
			{
				m_log.debug( "hiWaterMark:" + hiWaterMark + "ERROR IN VIEW??" ) ;
				hiWaterMark = 0 ;
			}
			if ( threshold < 0 )
			{
				m_log.debug( "threshold:" + threshold + "ERROR IN VIEW??" ) ;
				threshold = 0 ;
			}
			// A negative marker keeps its value but gets zero width, so no marker image is drawn.
			// Its marker >= 0 tests also keep it out of the range widening below.
			if ( marker < 0 )
			{
				m_log.debug( "marker:" + marker + "ERROR IN VIEW??" ) ;
				markerWidth = 0 ; 
				// Do not create the marker but proceed with value not thinking of anything.
			}
			
		} catch( Exception e ) {
			return false ;
		}

		// widen the loWaterMark/hiWaterMark range so that it
		// includes a valid marker value
		if( loWaterMark > marker && marker >= 0 )
		{
			// Only one bound moves. A marker below lo lowers lo; otherwise a marker above hi
			// raises hi. With lo 10, hi 40 and marker 60, hi becomes 60 and the marker falls
			// inside the bar.
			loWaterMark = marker ;
		}else if ( hiWaterMark < marker && marker >= 0)
		{
			hiWaterMark = marker ;
		}

		// scale 0 to 100 to scale 0 to	_sTHRESHOLD_BAR_WIDTH
		float scaleFactor = 0 ;
		// The larger of hiWaterMark and threshold is mapped to the full track width, and every
		// other value is scaled by the same factor.
		float scaleThresholdValue = threshold ;
		int hiWaterVal = 0 ;
		int thresholdVal = 0 ;
		int loWaterVal = 0 ;
		int markerVal = 0 ;
		
		// Example on a 150-pixel track: hi 3000, threshold 2000, lo 1500 and marker 2500 give a
		// factor of 0.05, hiWaterVal 150, thresholdVal 100, loWaterVal 75 and markerVal 125.
		if ( userScaling ) // Default is true in the signature
		{
			// We do a user injected scaling of the values
			// by either having hi value is more than threshold
			// or threshold is more than hi value

			int threshold_width = _sTHRESHOLD_BAR_WIDTH ;
			if ( isSmall )
				threshold_width = _sTHRESHOLD_BAR_WIDTH_SMALL ;
			
			if ( hiWaterMark > threshold ) 
			{
				scaleFactor = threshold_width / hiWaterMark ;
				scaleThresholdValue = threshold ;
				hiWaterVal = threshold_width ;
				thresholdVal = (int)(scaleThresholdValue * scaleFactor + 0.5 ) ; 
			}
			else
			{ 
				// Also taken when hi equals the threshold; then both map to the full track width.
				scaleFactor = threshold_width / threshold ;
				scaleThresholdValue = threshold ;
				thresholdVal = threshold_width ;
				hiWaterVal = (int)(hiWaterMark * scaleFactor + 0.5 ) ; 
			}
			loWaterVal = (int)(loWaterMark * scaleFactor + 0.5 ) ; 
			markerVal = (int)(marker * scaleFactor + 0.5 ) ;
			
		}
		else
		{
			// Provided data values are used as pixel widths without scaling
			hiWaterVal = (int)(hiWaterMark ) ; 
			// Without scaling, the values are truncated toward zero and used directly as pixel
			// widths, so 12.9 becomes 12.
			thresholdVal = (int)(threshold ) ; 
			loWaterVal = (int)(loWaterMark ) ; 
			markerVal = (int)(marker ) ;
		}

		// Logs the pixel values used to lay out this column.
		m_log.debug( "columnIndex: " + ddlidx + "marker:" + marker  + "markerVal:" + markerVal + " hiWaterVal:" + hiWaterVal
                     + " loWaterVal:" + loWaterVal + "limit:" + thresholdVal ) ;

		// if the marker value lies outside loWaterVal..hiWaterVal
		// then we should not have a marker there
		if ( markerVal < loWaterVal || markerVal > hiWaterVal )
		{
			// A marker outside the bar is hidden and moved to lo. The span lo..marker then has
			// zero width and is skipped, and marker..hi covers the whole filled part.
			markerWidth = 0 ;
			markerVal = loWaterVal ;
		}
		
    // Only the empty-bar case below uses this index, so it is always 0 here.
    int imgIdx = 0 ;
	// An empty bar is one bar0 segment, thresholdVal wide; with user scaling and hi not above the
	// threshold, that is the full track width.
	if ( hiWaterVal == 0  )
	{
        d.put( _sIMG + imgIdx + _SRC + ddlidx, BajaUtil.getContextPath( ctx, "images/bar0.gif" ) );
        d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  thresholdVal ) );
        d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
	}
	else if ( hiWaterVal <= thresholdVal )
	{
		// The bar ends at or before the threshold, so a single run of segments covers the row.
		addRowDataForHiLELimit( ctx, d, loWaterVal, hiWaterVal, 
			thresholdVal, markerVal, ddlidx, markerWidth );
	}
	else
	{
		// We will have to check the value of marker with the threashold / loWaterVal
		int retVal = addCigarRowDataForHiGTLimitTillThreshold( ctx, d, loWaterVal, hiWaterVal, 
			thresholdVal, markerVal, ddlidx, markerWidth );
		// retVal is the number of segments already written up to the threshold, so extension keys
		// continue from it without overwriting them. Here hiWaterVal exceeds thresholdVal, so the
		// extension is positive.
		int extdScaledValue = hiWaterVal - thresholdVal ;
			
			// Ext Width should be atleast 0 to display
			if ( extdScaledValue > 0 ) 
			{
				addCigarRowDataForHiGTLimitWOBreak( ctx, d, loWaterVal, hiWaterVal, 
					thresholdVal, markerVal, ddlidx, markerWidth, extdScaledValue, retVal );
			}
	}

        return true;
    }
    
    /**
     * Emits up to five segments from left to right: the empty gap to lo, filled lo..marker, the
     * marker, filled marker..hi and empty hi..threshold. Zero-width segments are skipped, and only
     * written ones advance the index. For lo 20, marker 50, hi 80 and threshold 150 this gives
     * bar0 20, bar1 30, marker 2, bar1 30 and bar0 70, so the row is thresholdVal plus 2 pixels
     * wide.
     */
    private static void addRowDataForHiLELimit( BajaContext ctx, DictionaryData d, 
    	int loWaterVal, int hiWaterVal, int thresholdVal, int markerVal, int ddlidx, 
    	int markerWidth )
    {
		int imgIdx = 0 ;
		if ( loWaterVal > 0 )
		{
            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar0.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  loWaterVal ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
            imgIdx++ ;
		}
		
		// filled part from loWaterVal up to the marker
		if ( markerVal - loWaterVal > 0 )
		{
            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar1.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  markerVal - loWaterVal ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
            imgIdx++ ;
		} 
		
		// the marker image
		if ( markerWidth > 0 )
		{
            // The marker's height is 15 + 2 = 17.
            d.put( _sIMG + imgIdx + _SRC + ddlidx, BajaUtil.getContextPath( ctx, "images/marker.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString( markerWidth ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx,
            	IntegerUtils.getString( _sIMAGE_HEIGHT + _MARKER_EXTRA_HEIGHT ) );

            imgIdx++ ;
		}
		
		// filled part from the marker up to hiWaterVal
		if ( hiWaterVal - markerVal > 0 )
		{
            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar1.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  hiWaterVal - markerVal ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
            imgIdx++ ;
		}

		// empty part from hiWaterVal up to the threshold
		if ( thresholdVal - hiWaterVal > 0 )
		{
            // The empty remainder pads the row out to the threshold width.
            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar0.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  thresholdVal - hiWaterVal ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
            imgIdx++ ;
		}
    }
    
    /**
     * Emits the segments from zero up to the threshold for a bar that runs past it, and returns
     * how many it wrote. The extension helper uses that count as its first key index.
     */
    private static int addCigarRowDataForHiGTLimitTillThreshold( BajaContext ctx, DictionaryData d, 
    	int loWaterVal, int hiWaterVal, int thresholdVal, int markerVal, int ddlidx, 
    	int markerWidth )
    {
		int imgIdx = 0 ;
		// First we will fill up from threshold or loWaterVal (not in the scale)
		if ( loWaterVal > 0 )
		{
			// When the threshold lies beyond lo, the gap before lo is one empty bar0 of lo pixels,
			// and the filled part comes after it.
			if ( thresholdVal > loWaterVal )
			{
            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar0.gif" ) );
            d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  loWaterVal ) );
            d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
            imgIdx++ ;	
	        }
	        else 
	        {
	        	// now thresholdVal is less or equal to loWaterVal
	        	if ( thresholdVal == 0 )
	        	{
		            // With a zero threshold, the lo gap uses blank.gif instead of bar0, and no
		            // second segment follows.
		            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/blank.gif" ) );
        		    d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  loWaterVal ) );
            		d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
	        	}
	        	else
	        	{
		            // Otherwise bar0 covers the space up to the threshold and blank.gif covers
		            // threshold..lo; threshold 100 and lo 120 give bar0 100 then blank 20.
		            d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar0.gif" ) );
        		    d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  thresholdVal ) );
            		d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
            	}
	            imgIdx++ ;	
	            if ( thresholdVal > 0 )
		        {
        		    d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/blank.gif" ) );
            		d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString( loWaterVal - thresholdVal ) );
        		    d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
                	imgIdx++ ;
                }
	        }
		}
		
		// entries for markerVal till threshold/hiWaterVal whichever is less
		// we don't care about if hiWaterVal < thresholdVal as that is taken care of 
		// previously by another function that is addCigarRowDataForHiLELimit
		if ( markerVal > thresholdVal )
		{
			// adding diff of thresholdVal to loWaterVal as that amount is filled
			if ( thresholdVal > loWaterVal )
			{
		        // The marker lies past the threshold, so this stage draws only the filled span
		        // lo..threshold, and the extension helper draws the marker. Nothing is written
		        // here when lo is at or past the threshold.
		        d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar1.gif" ) );
		        d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  thresholdVal - loWaterVal ) );
		        d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
		        imgIdx++ ;
			}
		}
		else 
		{
			// fill up the threshold from loWaterVal/hiWaterVal 
			// also the markerVal if greater than loWaterVal fill in diff 
			// between marker and loWaterVal
			if ( markerVal > loWaterVal )
			{
		        // The marker is at or below the threshold: filled lo..marker, then the marker,
		        // then filled marker..threshold.
		        d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar1.gif" ) );
		        d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  markerVal - loWaterVal ) );
		        d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
		        imgIdx++ ;
			}

			// the marker image
			if ( markerWidth > 0 )
			{
				d.put( _sIMG + imgIdx + _SRC + ddlidx, BajaUtil.getContextPath( ctx, "images/marker.gif" ) );
       			d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString( markerWidth ) );
            	d.put( _sIMG + imgIdx + _HEIGHT + ddlidx,
    	        	IntegerUtils.getString( _sIMAGE_HEIGHT + _MARKER_EXTRA_HEIGHT ) );
				imgIdx++ ;
			}
			// fill the rest from the marker up to thresholdVal
			
			if ( thresholdVal - markerVal > 0 )
			{
		        d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar1.gif" ) );
		        d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  thresholdVal - markerVal ) );
		        d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
                imgIdx++ ;
            }
		}
		// For lo 75, threshold 100 and marker 125 this writes bar0 75 and bar1 25 and returns 2.
		return (imgIdx) ;
    }

    /**
     * Appends the bar2 extension segments past the threshold, starting at key index imgIdx from
     * the previous helper. Continuing the example with hi 150 from index 2: bar2 25 at img2, the
     * marker at img3 and bar2 25 at img4, a row 152 pixels wide.
     */
    private static void addCigarRowDataForHiGTLimitWOBreak( BajaContext ctx, DictionaryData d, 
    	int loWaterVal, int hiWaterVal, int thresholdVal, int markerVal, int ddlidx, 
    	int markerWidth, int extdScaledValue, int imgIdx )
    {
		// Do the same part i.e. check the value of marker
		// entries for the part beyond the threshold, continuing at imgIdx
		if( markerVal > thresholdVal )
		{
        	d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar2.gif" ) );
			// When lo is at or past the threshold, the span threshold..lo was drawn as blank, so
			// the first extension piece is measured from lo.
			if ( thresholdVal > loWaterVal )	// Eg. 1500 (loWaterVal) 2000 (threh) 3000 (marker)
				d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  markerVal - thresholdVal ) );
			else								// Eg. 2000 (threh/loWaterVal) 5000 (marker)
				d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  markerVal - loWaterVal ) );
			d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT ) );
       		imgIdx++ ;
       		
       		// the marker image
       		if ( markerWidth > 0 )
       		{
       			d.put( _sIMG + imgIdx + _SRC + ddlidx, BajaUtil.getContextPath( ctx, "images/marker.gif" ) );
       			d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString( markerWidth ) );
            	d.put( _sIMG + imgIdx + _HEIGHT + ddlidx,
            			IntegerUtils.getString( _sIMAGE_HEIGHT + _MARKER_EXTRA_HEIGHT ) );
				imgIdx++ ;
			}
       		
 			// Filled extension after the marker runs up to hiWaterVal.
 			if ( hiWaterVal - markerVal > 0 )
			{
        		d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar2.gif" ) );
        		d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  hiWaterVal - markerVal ) );
        		d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
        		imgIdx++ ;
        	}
        }
		else
		{
        	// A marker at or below the threshold was already drawn, so the extension is one bar2
        	// span hiWaterVal - thresholdVal wide.
        	d.put( _sIMG + imgIdx + _SRC + ddlidx,  BajaUtil.getContextPath( ctx, "images/bar2.gif" ) );
    	    d.put( _sIMG + imgIdx + _WIDTH + ddlidx, IntegerUtils.getString(  extdScaledValue ) );
        	d.put( _sIMG + imgIdx + _HEIGHT + ddlidx, IntegerUtils.getString( _sIMAGE_HEIGHT) );
    	    imgIdx++ ;
		}
    }

}// END CLASS DEFINITION
