/*
 * Serves area charts as gzipped SVG. handleRequest looks up chart data sources in the session by
 * the keys in the "dataSrc" parameter and populates them. It then reads per-chart lists and single
 * settings from the request, renders the chart with AreaChartGraphicsSVG into an in-memory UTF-8
 * buffer, and gzips that buffer into the response. Separate static helpers set a request flag for
 * the SVG message and decide whether SVG is in use. A second set of static parsers reads keys from
 * a LineGraphBean and values from raw strings instead of request parameters.
 */
package oracle.sysman.db.adm.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.tag.LineGraphBean;
import oracle.sysman.emSDK.chart.EmChartUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.UserAgentUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class SVGController extends PageHandler
{
   /**
    * Shared logger; logStackTrace sends every caught exception here before it is rethrown.
    */
   private static Category s_log = Category.getInstance("em.db.adm.misc");

   /* method that logs the stack trace for debugging purposes */
   public static final void logStackTrace(Throwable t)
   {
      // Builds the whole stack trace as one string so it is logged as a single error entry.
      StringWriter sw_sStackTrace = new StringWriter(1000);
      t.printStackTrace(new PrintWriter(sw_sStackTrace));
      s_log.error(sw_sStackTrace.toString());
   }
   
   public static void  setShowSVGMsg(PageInfo pinfo)
   {
      HttpServletRequest req = pinfo.getServletRequest();
      String os = UserAgentUtil.getBrowserOS(req);
      boolean isWindows = (os != null && os.startsWith("WIN")) ? true : false;
      boolean usingSVG = usingSVG(pinfo);
      String browserName = UserAgentUtil.getBrowserName(req);
      String browserVersion = UserAgentUtil.getBrowserVersion(req);
      // Stays 0 when the version does not parse as a float; for example "7.0b" gives 0, so such a
      // Mozilla counts as old because 0 < 7.
      float browserVersionF = 0;
      try
      {
         browserVersionF = Float.parseFloat(browserVersion);
      }
      catch (NumberFormatException ne)
      { }
      // Any MSIE version counts as old, and so does Mozilla below 7; for example "6.5" gives true.
      boolean oldBrowserMode = "MSIE".equals(browserName) || ("MOZILLA".equals(browserName) && browserVersionF < 7);
      // The flag is true only for a Windows browser in old mode that is not using SVG.
      req.setAttribute("showSVGMsg", new Boolean(isWindows && ! usingSVG && oldBrowserMode));
   }
   
   /**
    * @return true if the session has an SVG plugin and chart descriptions are not enabled
    */
   static public boolean usingSVG(PageInfo pinfo )
   {
      // Creates a session if none exists, so the plugin check always has a session to read.
      HttpSession session = pinfo.getServletRequest().getSession(true);
      String svgEnabled = pinfo.getServletContext().getInitParameter("enableChartDescription");
      boolean desc = false;
      // Descriptions count as enabled only when the init parameter is "true" in any case; a
      // missing or other value leaves them disabled.
      if (svgEnabled != null) desc = Boolean.valueOf(svgEnabled).booleanValue();
      String ver = (String)session.getAttribute("svgVersion");
      
      return (EmChartUtils.hasSvgPlugin(session) && ! desc);
   }
   
   /**
    * Returns null when "dataSrc" is absent. Otherwise the array has one slot per comma-separated
    * key, and a key whose URL-encoded form names no AreaChartDataSource3 in the session leaves its
    * slot null. Index i therefore stays aligned with entry i of the per-chart parameter lists.
    */
   private AreaChartDataSource3[] getDataSources( HttpServletRequest req )
      throws ServletException
   {
      HttpSession session = req.getSession();
      
      String key = req.getParameter("dataSrc");
      if ( key == null ) return null;
      StringTokenizer tknzr = new StringTokenizer( key, "," );
      int chartCount = tknzr.countTokens();
      AreaChartDataSource3[] columns = new AreaChartDataSource3[chartCount];
      String next;
      Object columnID;
      
      for ( int i = 0; i < chartCount; i++ )
      {
         next = tknzr.nextToken();
         columnID = session.getAttribute(URLUtil.encode(next));
         if ( columnID == null || !(columnID instanceof AreaChartDataSource3) )
            continue;
         columns[i] = (AreaChartDataSource3) columnID;
      }
      return columns;
   }
  
   
   /**
    * Every slot starts as defaultValue, and leading slots are overwritten by tokens in order, with
    * tokens beyond maxLength dropped. For example, maxLength 3, value "200,250" and default "300"
    * give ["200","250","300"].
    */
   private String[] getStringList( HttpServletRequest req,  String paramName, int maxLength, String defaultValue )
      throws ServletException
   {
      String[] stringList = new String[maxLength];
      for (int j = 0; j < stringList.length; j++)
         stringList[j] = defaultValue;
      String paramValue = req.getParameter(paramName);
      if ( paramValue == null )
         return stringList;
      StringTokenizer tknzr = new StringTokenizer( paramValue, "," );
      int stringCount = tknzr.countTokens();
      
      if ( stringCount > maxLength ) stringCount = maxLength;
      for ( int i = 0; i < stringCount; i++ )
      {
         stringList[i] = tknzr.nextToken();
      }
      
      return stringList;
   }
   
   
   private int[] getIntegerList( HttpServletRequest req, String paramName, int maxLength, int defaultValue )
      throws ServletException
   {
      // The default is passed as text so that unfilled slots parse back to it. Any token that is
      // not an integer makes the whole request fail with a ServletException.
      String[] valueList = getStringList( req, paramName, maxLength, "" + defaultValue );
      
      int[] intList = new int[valueList.length];
      try
      {
         for ( int i = 0; i < intList.length; i++ )
         {
            intList[i] = Integer.parseInt(valueList[i]);
         }
      }
      catch ( NumberFormatException nfex )
      {
         logStackTrace(nfex);
         throw new ServletException(nfex.toString(), nfex);
      }
      
      return intList;
   }
   
   
   private boolean[] getBooleanList( HttpServletRequest req, String paramName, int maxLength, boolean defaultValue )
      throws ServletException
   {
      
      String[] valueList = getStringList( req, paramName, maxLength, "" + defaultValue );

      boolean[] boolList = new boolean[valueList.length];
      
      for ( int i = 0; i < boolList.length; i++ )
      {
         // Only "true", in any case, gives true; any other token gives false.
         boolList[i] = valueList[i].equalsIgnoreCase("true");
      }
      
      return boolList;
   }
   
   
   
   private static int sumIntArray( int[] intArray )
   {
      int summation = 0;
      int count = intArray.length;
      // The index is advanced inside the loop header, so the body is empty. An empty array sums to
      // 0.
      for ( int i = 0; i < count; summation += intArray[i++] );
      return summation;
   }
   
   
   
   /**
    * Reads the data sources named by the bean's comma-separated key from the session.
    */
   private static AreaChartDataSource3[] getDataSources( LineGraphBean laBean, HttpServletRequest req )
      throws ServletException
   {
      HttpSession session = req.getSession();
      // Comma-separated session keys taken from the bean; no keys means null, as in the request
      // version.
      String dataKeys = laBean.dataSrcKey;
      if ( dataKeys == null ) return null;
      StringTokenizer tknzr = new StringTokenizer( dataKeys, "," );
      int chartCount = tknzr.countTokens();
      AreaChartDataSource3[] columns = new AreaChartDataSource3[chartCount];
      String next;
      Object columnID;
      
      for ( int i = 0; i < chartCount; i++ )
      {
         next = tknzr.nextToken();
         // Keys are used as given here, while the request version URL-encodes each key first.
         columnID = session.getAttribute(next);
         if ( columnID == null || !(columnID instanceof AreaChartDataSource3) )
            continue;
         columns[i] = (AreaChartDataSource3) columnID;
      }
      return columns;
   }
  
   /**
    * No defaults are filled in, so slots past the token count stay null. The value must hold at
    * most maxLength tokens, or storing the extra token fails with ArrayIndexOutOfBoundsException.
    */
   private static String[] getStringList( int maxLength, String paramValue )
      throws ServletException
   {
      String[] stringList = new String[maxLength];
      StringTokenizer tknzr = new StringTokenizer( paramValue, "," );
 
      int stringCount = tknzr.countTokens();
      for ( int i = 0; i < stringCount; i++ )
      {
         stringList[i] = tknzr.nextToken();
      }
      return stringList;
   }
   
   
   private static int[] getIntegerList( int maxLength, String paramValue )
      throws ServletException
   {
      // A null slot also fails Integer.parseInt, so the value must supply exactly maxLength
      // integers to avoid the ServletException.
      String[] valueList = getStringList( maxLength, paramValue );
      
      int[] intList = new int[valueList.length];
      try
      {
         for ( int i = 0; i < intList.length; i++ )
         {
            intList[i] = Integer.parseInt(valueList[i]);

         }
      }
      catch ( NumberFormatException nfex )
      {
         logStackTrace(nfex);
         throw new ServletException(nfex.toString(), nfex);
      }
      return intList;
   }
   
   private static boolean[] getBooleanList( int maxLength, String paramValue )
      throws ServletException
   {
      
      String[] valueList = getStringList( maxLength, paramValue );
      boolean[] boolList = new boolean[valueList.length];
      
      for ( int i = 0; i < boolList.length; i++ )
      {
         // Each slot must hold a token, since a null slot is dereferenced here.
         boolList[i] = valueList[i].equalsIgnoreCase("true");

      }
      return boolList;
   }

   
   /* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageHandler#handleRequest(java.lang.String, java.util.Map, java.util.Map, javax.servlet.ServletContext, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
    */
   public PageForward handleRequest( String forward, 
         Map fwdParams, Map fwdAttr, 
         ServletContext cxt, HttpServletRequest req, HttpServletResponse res )
      throws IOException, ServletException
      {
      req.getSession();
      
      AreaChartDataSource3[] columns = getDataSources( req );
      // Without "dataSrc", nothing is written to the response.
      if ( columns == null ) return null;
      try
      {
         for ( int i = 0; i < columns.length; i++ )
         {
            // Skips slots whose key matched no data source, leaving that chart position empty.
            if ( columns[i] == null ) continue;
            columns[i].populate(cxt, req);
            columns[i].m_contextPath = req.getContextPath();
         }
      }
      catch (Exception ex )
      {
         logStackTrace( ex );
         throw new ServletException( ex.toString(), ex );
      }
      
      // Each list is sized to the number of data sources, so entry i applies to chart i. Missing
      // entries default to a height of 300, non-stacked and shown X labels, no time click, and 4
      // legend columns.
      int[] heightList    = getIntegerList(req, "height", columns.length, 300);
      boolean[] stacked   = getBooleanList(req, "stacked", columns.length, false);
      boolean[] hideXLabels = getBooleanList(req, "hideXLabels", columns.length, false);
      boolean[] timeClick = getBooleanList(req, "timeClick", columns.length, false);
      int[] legendCols    = getIntegerList(req, "legendColumns", columns.length, 4);
      
      // Used as the defaults when the matching parameters are absent.
      String chartName           = "";
      int width                  = 400; 
      int updateInterval         = -1;
      String svgVer              = "";
      boolean preserveAspectRatio = true;
      boolean pluginEnabled      = true;
      String legendPos           = null;
      
      try
      {
         chartName = req.getParameter("chartName");
         if ( chartName == null ) chartName = "";
         String tempParam;
         if ( ( tempParam = req.getParameter( "width" ) ) != null )
         {
            // A non-integer width or updateInterval falls into the catch below and becomes a
            // ServletException.
            width = Integer.parseInt(tempParam);
         }
         if ( ( tempParam = req.getParameter( "updateInterval" ) ) != null )
         {
            updateInterval = Integer.parseInt(tempParam);
         }
         if ( ( tempParam = req.getParameter( "preserveAspectRatio" ) ) != null )
         {
            // Any value other than exactly "false" keeps the aspect ratio preserved.
            preserveAspectRatio = !tempParam.equals("false");
         }
         legendPos = req.getParameter( "legendPos" );
         if ( req.getParameter("pluginEnabled") != null ) pluginEnabled = false;
      }
      catch ( Exception ex )
      {
         logStackTrace( ex );
         throw new ServletException( ex.toString(), ex );
      }
      String language = req.getParameter("language");
      String country = req.getParameter("country");
      String variant = req.getParameter("variant");
      if ( language == null ) language = "";
      if ( country == null ) country = "";
      if ( variant == null ) variant = "";
      
      // Missing parts become empty strings, so a request with no locale parameters yields a locale
      // whose fields are all empty.
      Locale loc = new Locale( language, country, variant );
      
      
      AreaChartGraphicsSVG aCG = new AreaChartGraphicsSVG(loc);
      
      aCG.setChartName(chartName);
      aCG.setStacked(stacked);
      aCG.setHideXAxisLabels(hideXLabels);
      aCG.setPreserveAspectRatio(preserveAspectRatio);
      aCG.setUpdateIntervalSeconds(updateInterval);
      aCG.setLegendColumns(legendCols);
      aCG.setTimeClick(timeClick);
      if (legendPos != null )
      {
         aCG.setLegendPosition(legendPos);
      }
      // The chart's update URL repeats this request with "&update=true" added. It is added only
      // when not already at the end, so successive updates do not keep lengthening the URL.
      String fullURL = req.getRequestURL() + "?" + req.getQueryString();
      if (!fullURL.endsWith("&update=true"))
         fullURL += "&update=true";
      aCG.setUpdateUrl(fullURL);
      
      // Rendering into memory first means a drawing failure throws before any header or body is
      // sent, and the finished document is gzipped in a single write.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      OutputStreamWriter osw = new OutputStreamWriter(baos, "UTF-8");
      PrintWriter pw = new PrintWriter(osw);
    
      try
      {
         // If the "update" parameter is present with any value, only the chart contents are drawn;
         // otherwise the full document is drawn.
         if (req.getParameter("update") != null)
         aCG.drawContents(columns,  pw,  width,  heightList);
         else
            aCG.draw(columns, pw, width, heightList, false);    
      }
      catch ( Exception ex )
      {
         logStackTrace( ex );
         throw new ServletException( ex.toString(), ex );
      }
      finally
      {
         // Flushing pushes the encoded UTF-8 bytes from the writer into baos, which must happen
         // before baos.toByteArray is read below.
         pw.flush();
         pw.close();
      }
      
   // The no-cache headers are set only on non-HTTPS requests.
   if ( !req.isSecure() )
   {
      res.setHeader("Pragma", "no-cache");
      res.setDateHeader("Expires", 0);
   }
  
   res.setLocale( req.getLocale() );
      
   res.setContentType("image/svg+xml; charset=UTF-8");
   // The body is declared gzip-encoded because it is written through the GZIPOutputStream below.
   res.setHeader("Content-Encoding", "gzip");
   ServletOutputStream sos = res.getOutputStream();
   
   GZIPOutputStream gos = new GZIPOutputStream(sos);
   try
   {
      gos.write(baos.toByteArray());
   }
   catch ( Exception ex )
   {
      logStackTrace( ex );
      throw new ServletException( ex.toString(), ex );
   }
   finally
   {
      gos.flush();
      // Closing writes the gzip trailer; without it the client receives a truncated stream.
      gos.close();
   }
   // Returns null because the response has already been written here.
   return null;
      }

}
