/*
 * Serves the memory advisor pages for buffer cache, Java pool, shared pool, PGA and SGA, and
 * handles clicks on their charts. handleEvent chooses a path by chart id. A page request first
 * renders a frameset, whose UI frame calls back with noframe=true; that second request builds a
 * LineGraph from the connection and stores it in the session under a per-chart key. A later click
 * on the server-side image map is routed to the matching handle...GraphClick method. That method
 * reads the stored graph, hit-tests the pixel, moves the data source's highlight and forwards to
 * the chart's code JSP. The graph therefore has to be delivered before any click on the same
 * session.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Dimension;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.LineGraph;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class AdviceController extends DBController
{

  /**
   * Path of this controller inside the context; getControllerURI builds the same path from the
   * context path and a literal copy of this value.
   */
  static final String ADVICE_CONTROLLER = "/console/database/instance/advice";

  /**
   * Outer page for the first, frameless request of every chart; it loads the code frame and the UI
   * frame named in the request attributes.
   */
  static final String ADVICE_FRAMESET = "/database/instance/memory/adviceFrameset.jsp";

  /**
   * Chart ids; the literals 1, 8, 2, 3, 4 and 9 in handleEvent, in the uiFrameUrl values and in
   * the raw link HTML must stay equal to these constants.
   */
  static final int ID_BUFFER_CACHE_ADVICE = 1;

  /**
   * Chart pixel size; the create...Graph methods pass the same 400 by 300 as a Dimension, and
   * hitDetect works in that pixel space.
   */
  static final int BUFFER_CACHE_CHART_WIDTH = 400;

  static final int BUFFER_CACHE_CHART_HEIGHT = 300;

  /**
   * Session attribute key shared by deliverBufferCachePage, which stores the graph, and
   * handleBufferCacheGraphClick, which reads it back.
   */
  static final String BUFFER_CACHE_GRAPH_KEY = "bufferCacheGraph";

  /**
   * The UI page is rendered on the noframe request; the code page is rendered after each chart
   * click and also serves as the frameset's code frame.
   */
  static final String BUFFER_CACHE_ADVICE_UI = "/database/instance/memory/bufferCacheAdvice.jsp";

  static final String BUFFER_CACHE_ADVICE_CODE = "/database/instance/memory/bufferCacheAdviceCode.jsp";

  static final int ID_JAVAPOOL_ADVICE = 8;

  static final int JAVAPOOL_CHART_WIDTH = 400;

  static final int JAVAPOOL_CHART_HEIGHT = 300;

  static final String JAVAPOOL_GRAPH_KEY = "javaPoolGraph";

  static final String JAVAPOOL_ADVICE_UI = "/database/instance/memory/javaPoolAdvice.jsp";

  static final String JAVAPOOL_ADVICE_CODE = "/database/instance/memory/javaPoolAdviceCode.jsp";

  static final int ID_PGA_ADVICE = 2;

  static final int PGA_CHART_WIDTH = 400;

  static final int PGA_CHART_HEIGHT = 300;

  static final String PGA_ADVICE_GRAPH_KEY = "pgaAdviceGraph";

  static final String PGA_ADVICE_UI = "/database/instance/memory/pgaAdvice.jsp";

  static final String PGA_ADVICE_CODE = "/database/instance/memory/pgaAdviceCode.jsp";

  static final int ID_SHARED_POOL_ADVICE = 3;

  static final int SHARED_POOL_CHART_WIDTH = 400;

  static final int SHARED_POOL_CHART_HEIGHT = 300;

  static final String SHARED_POOL_GRAPH_KEY = "sharedPoolGraph";

  static final String SHARED_POOL_ADVICE_UI = "/database/instance/memory/sharedPoolAdvice.jsp";

  static final String SHARED_POOL_ADVICE_CODE = "/database/instance/memory/sharedPoolAdviceCode.jsp";

  static final int ID_MTTR_ADVICE = 4;

  static final int ID_PGA_DETAILS = 5;

  static final int ID_SGA_ADVICE = 9;

  static final int SGA_CHART_WIDTH = 400;

  static final int SGA_CHART_HEIGHT = 300;

  static final String SGA_GRAPH_KEY = "sgaGraph";

  static final String SGA_ADVICE_UI = "/database/instance/memory/sgaAdvice.jsp";

  static final String SGA_ADVICE_CODE = "/database/instance/memory/sgaAdviceCode.jsp";

  /**
   * Cache for the message bundle class; the first deliver call resolves it through classForName
   * and later calls reuse it, and its name is the bundle base name.
   */
  static Class memoryMsgClass;


  /**
   * Handles a click on the buffer cache chart. It reads the graph stored by deliverBufferCachePage
   * and hit-tests the clicked pixel, then moves the highlight and exposes the rounded size in MB
   * to bufferCacheAdviceCode.jsp.
   */
  protected void handleBufferCacheGraphClick(PageInfo pageInfo)
    throws ServletException, IOException
  { HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // An ismap image link sends the click as "?x,y" after its own query, so for
    // "event=graphClick&id=1?120,45" the query string contains a second '?'.
    String queryString = request.getQueryString();
    // Null when no graph has been delivered in this session, for example after the session
    // expired.
    LineGraph graph = (LineGraph)session.getAttribute("bufferCacheGraph");
     if (graph == null)
     {
       // Returns before a page file name is set, so no advice code page is chosen for this
       // request.
       return;
      }

      // The highlight is stored on the data source held by the session graph, so it persists into
      // the next chart render for this session.
      BufferCacheAdviceDataSource dataSource = (BufferCacheAdviceDataSource)graph.getDataSource();

      // The second test requires at least one character after the '?', so a trailing "?" with no
      // coordinates skips the hit test.
      int questionIndex = queryString.indexOf('?');
      if ((questionIndex != -1) && (questionIndex < queryString.length() - 1))
      {
        // For "event=graphClick&id=1?120,45" this yields "120,45".
        String coordinates = queryString.substring(questionIndex + 1);
        if (coordinates != null)
        {
          // Both x and y must be present and integers; otherwise nextToken or parseInt throws and
          // the request fails.
          StringTokenizer tokenizer = new StringTokenizer(coordinates, ",");
          String xToken = tokenizer.nextToken();
          String yToken = tokenizer.nextToken();
          // Returns null when the pixel maps to no point on the curve, in which case the size
          // attribute stays unset and the highlight is left as it was.
          LineGraph.HitData hitData = graph.hitDetect(Integer.parseInt(xToken), Integer.parseInt(yToken));
          if (hitData != null)
          {
            // Changes the shared data source, so the next chart image drawn from this graph shows
            // the new point.
            dataSource.setHighlightPoint(hitData.getHitX(), hitData.getHitY());

            // Math.round on the hit x gives the nearest whole MB, for example 95.6 becomes 96 and
            // 95.4 becomes 95.
            int roundedX = Math.round(hitData.getHitX());

            request.setAttribute("bufferCacheSizeMB", "" + roundedX);
          }

        }

      }

      // The query is percent-encoded with no extra reserved characters, so spaces, quotes and
      // angle brackets become %XX before the JSP echoes it; "a b" becomes "a%20b".
      request.setAttribute("queryString", encodeUrlChars(queryString, ""));

      // Set only when a graph exists, after the attributes above, so the code JSP sees the new
      // size.
      pageInfo.setFileName("/database/instance/memory/bufferCacheAdviceCode.jsp"); }

  /**
   * Same click flow as the buffer cache handler, using the Java pool session key, data source and
   * code page; the size attribute javaPoolSize is the same name that deliverJavaPoolPage sets.
   */
  protected void handleJavaPoolGraphClick(PageInfo pageInfo) throws ServletException, IOException { HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession(true);
    String queryString = request.getQueryString();
    LineGraph graph = (LineGraph)session.getAttribute("javaPoolGraph");
     if (graph == null)
     {
       return;
    }
    JavaPoolAdviceDataSource dataSource = (JavaPoolAdviceDataSource)graph.getDataSource();

      int questionIndex = queryString.indexOf('?');
      if ((questionIndex != -1) && (questionIndex < queryString.length() - 1))
      {
        String coordinates = queryString.substring(questionIndex + 1);
        if (coordinates != null)
        {
          StringTokenizer tokenizer = new StringTokenizer(coordinates, ",");
          String xToken = tokenizer.nextToken();
          String yToken = tokenizer.nextToken();
          LineGraph.HitData hitData = graph.hitDetect(Integer.parseInt(xToken), Integer.parseInt(yToken));
          if (hitData != null)
          {
            dataSource.setHighlightPoint(hitData.getHitX(), hitData.getHitY());

            int roundedX = Math.round(hitData.getHitX());

            // No MB suffix in this attribute name, unlike the buffer cache and shared pool click
            // attributes.
            request.setAttribute("javaPoolSize", "" + roundedX);
          }

        }

      }

      request.setAttribute("queryString", encodeUrlChars(queryString, ""));

      pageInfo.setFileName("/database/instance/memory/javaPoolAdviceCode.jsp"); }

  /**
   * Same click flow for the shared pool chart, reading the graph stored under sharedPoolGraph and
   * writing sharedPoolSizeMB for its code page.
   */
  protected void handleSharedPoolGraphClick(PageInfo pageInfo) throws ServletException, IOException { HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession(true);
    String queryString = request.getQueryString();
    LineGraph graph = (LineGraph)session.getAttribute("sharedPoolGraph");
     if (graph == null)
     {
       return;
    }
    SharedPoolAdviceDataSource dataSource = (SharedPoolAdviceDataSource)graph.getDataSource();

      int questionIndex = queryString.indexOf('?');
      if ((questionIndex != -1) && (questionIndex < queryString.length() - 1))
      {
        String coordinates = queryString.substring(questionIndex + 1);
        if (coordinates != null)
        {
          StringTokenizer tokenizer = new StringTokenizer(coordinates, ",");
          String xToken = tokenizer.nextToken();
          String yToken = tokenizer.nextToken();
          LineGraph.HitData hitData = graph.hitDetect(Integer.parseInt(xToken), Integer.parseInt(yToken));
          if (hitData != null)
          {
            dataSource.setHighlightPoint(hitData.getHitX(), hitData.getHitY());

            int roundedX = Math.round(hitData.getHitX());

            request.setAttribute("sharedPoolSizeMB", "" + roundedX);
          }

        }

      }

      request.setAttribute("queryString", encodeUrlChars(queryString, ""));

      pageInfo.setFileName("/database/instance/memory/sharedPoolAdviceCode.jsp"); }

  /**
   * Click flow for the SGA chart, which adds a bound check on the clicked x against the data
   * source's maximum before it moves the highlight.
   */
  protected void handleSgaGraphClick(PageInfo pageInfo) throws ServletException, IOException { HttpServletRequest request = pageInfo.getServletRequest();

     HttpSession session = request.getSession(true);

    String queryString = request.getQueryString();

    LineGraph graph = (LineGraph)session.getAttribute("sgaGraph");
     if (graph == null)
     {
       return;
    }
    SgaAdviceDataSource dataSource = (SgaAdviceDataSource)graph.getDataSource();
      int questionIndex = queryString.indexOf('?');
      if ((questionIndex != -1) && (questionIndex < queryString.length() - 1))
      {
        String coordinates = queryString.substring(questionIndex + 1);
        if (coordinates != null)
        {
          StringTokenizer tokenizer = new StringTokenizer(coordinates, ",");
          String xToken = tokenizer.nextToken();
          String yToken = tokenizer.nextToken();
          LineGraph.HitData hitData = graph.hitDetect(Integer.parseInt(xToken), Integer.parseInt(yToken));
          // A missed hit sets no size attribute and leaves the highlight unchanged.
          if (hitData == null) {}
          else if (dataSource.compareMaxSGA(hitData.getHitX()) < 0)
          {
            // Clicks beyond the maximum SGA keep the current highlight
            request.setAttribute("sgaSizeMB", 
                  ""
                  + Math.round(
                  dataSource.getHighlightPoint()
                  .getX()));
          }
          else
          {
            // Reached only when compareMaxSGA is zero or positive, so a highlight accepted here
            // never lies beyond that bound.
            dataSource.setHighlightPoint(hitData.getHitX(), hitData.getHitY());

            int roundedX = Math.round(hitData.getHitX());

            request.setAttribute("sgaSizeMB", "" + roundedX);
          }

        }

      }

      request.setAttribute("queryString", encodeUrlChars(queryString, ""));

      pageInfo.setFileName("/database/instance/memory/sgaAdviceCode.jsp"); }

  /**
   * Click flow for the PGA chart; it writes pgaTarget, the same attribute deliverPgaPage fills
   * with the current size.
   */
  protected void handlePgaGraphClick(PageInfo pageInfo) throws ServletException, IOException { HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession(true);
    String queryString = request.getQueryString();
    LineGraph graph = (LineGraph)session.getAttribute("pgaAdviceGraph");
     if (graph == null)
     {
       return;
    }
    PgaAdviceDataSource dataSource = (PgaAdviceDataSource)graph.getDataSource();

      int questionIndex = queryString.indexOf('?');
      if ((questionIndex != -1) && (questionIndex < queryString.length() - 1))
      {
        String coordinates = queryString.substring(questionIndex + 1);
        if (coordinates != null)
        {
          StringTokenizer tokenizer = new StringTokenizer(coordinates, ",");
          String xToken = tokenizer.nextToken();
          String yToken = tokenizer.nextToken();
          LineGraph.HitData hitData = graph.hitDetect(Integer.parseInt(xToken), Integer.parseInt(yToken));
          if (hitData != null)
          {
            dataSource.setHighlightPoint(hitData.getHitX(), hitData.getHitY());

            int roundedX = Math.round(hitData.getHitX());

            // Overwrites nothing from the earlier page request, because request attributes do not
            // survive between requests.
            request.setAttribute("pgaTarget", "" + roundedX);

          }

        }

      }

      request.setAttribute("queryString", encodeUrlChars(queryString, ""));

      pageInfo.setFileName("/database/instance/memory/pgaAdviceCode.jsp"); }

  protected void handleMttrGraphClick(PageInfo pageInfo) throws ServletException, IOException {
  }

  /**
   * Two-request flow: without noframe it renders the frameset, and with noframe it builds and
   * stores the graph and renders the UI page.
   */
  protected void deliverBufferCachePage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // Any value of noframe, even an empty one, selects the UI branch, because only the parameter's
    // presence is tested.
    if (request.getParameter("noframe") == null) {
      // Loads the bundle for the request locale, with the base name taken from the cached class;
      // the title concatenates two bundle strings.
      ResourceBundle bundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      request.setAttribute("adviceTitle", bundle.getString("OEMTITLE") + bundle.getString("BUFFERCACHEADVICETITLE"));

      request.setAttribute("codeFrameUrl", "/database/instance/memory/bufferCacheAdviceCode.jsp");

      // For context "/em" with target and type, this gives
      // "/em/console/database/instance/advice?id=1&noframe=true&target=...&type=...", which
      // re-enters handleEvent in the UI branch.
      request.setAttribute("uiFrameUrl", getControllerURI(pageInfo) + "?id=" + 1 + "&noframe=true" + getTargetInfoForLink(pageInfo));

      // The frameset reads adviceTitle, codeFrameUrl and uiFrameUrl from the request.
      pageInfo.setFileName("/database/instance/memory/adviceFrameset.jsp");
    }
    else
    {
      // Exposes the same messages to the UI JSP through a BundleDataObject, this time resolved by
      // NLSUtil from the request.
      request.setAttribute("msgBundle", new BundleDataObject( NLSUtil.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request)));
       // When no connection is obtained, no graph is built, no size attribute is set and the
       // session keeps any older graph.
       EMConnection connection = getEMConnection(pageInfo);
       if (connection != null) {
           LineGraph graph = createBufferCacheAdviceGraph(connection, pageInfo);
           // The size before any click is rounded to whole MB, for example 1023.7 becomes 1024.
           float originalSizeMB = ((BufferCacheAdviceDataSource)graph.getDataSource())
                    .getOriginalDBCacheSizeMB();
          request.setAttribute("bufferCacheSize", "" + Math.round(originalSizeMB));

          // Stored last, after population, so a click handler only ever finds a populated graph
          // here.
          session.setAttribute("bufferCacheGraph", graph);
         }

      // Rendered whether or not a connection was available.
      pageInfo.setFileName("/database/instance/memory/bufferCacheAdvice.jsp");
     } }

  /**
   * Java pool version of the two-request flow, with id 8 in the UI frame URL and the graph stored
   * under javaPoolGraph.
   */
  protected void deliverJavaPoolPage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    if (request.getParameter("noframe") == null) {
      ResourceBundle bundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      request.setAttribute("adviceTitle", bundle.getString("OEMTITLE") + bundle.getString("JAVAPOOLADVICETITLE"));

      request.setAttribute("codeFrameUrl", "/database/instance/memory/javaPoolAdviceCode.jsp");

      // The id 8 here must match ID_JAVAPOOL_ADVICE and the dispatch in handleEvent.
      request.setAttribute("uiFrameUrl", getControllerURI(pageInfo) + "?id=" + 8 + "&noframe=true" + getTargetInfoForLink(pageInfo));

      pageInfo.setFileName("/database/instance/memory/adviceFrameset.jsp");
    }
    else
    {
      request.setAttribute("msgBundle", new BundleDataObject(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((memoryMsgClass == null ? (memoryMsgClass= classForName( "oracle.sysman.db.rsc.inst.MemoryMsg")) :memoryMsgClass).getName(),request)));
       EMConnection connection = getEMConnection(pageInfo);
       if (connection != null) {
           LineGraph graph = createJavaPoolAdviceGraph(connection, pageInfo);
           float originalSizeMB = ((JavaPoolAdviceDataSource)graph.getDataSource())
                    .getOriginaljavapoolMB();
          request.setAttribute("javaPoolSize", "" + Math.round(originalSizeMB));

          session.setAttribute("javaPoolGraph", graph);
         }

      pageInfo.setFileName("/database/instance/memory/javaPoolAdvice.jsp");
     } }

  /**
   * Shared pool version of the flow; it also builds the clickable chart markup itself.
   */
  protected void deliverSharedPoolPage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    if (request.getParameter("noframe") == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      request.setAttribute("adviceTitle", bundle.getString("OEMTITLE") + bundle.getString("SHAREPOOLADVICETITLE"));

      request.setAttribute("codeFrameUrl", "/database/instance/memory/sharedPoolAdviceCode.jsp");

      request.setAttribute("uiFrameUrl", getControllerURI(pageInfo) + "?id=" + 3 + "&noframe=true" + getTargetInfoForLink(pageInfo));

      pageInfo.setFileName("/database/instance/memory/adviceFrameset.jsp");
     }
    else
    {
      request.setAttribute("msgBundle", new BundleDataObject(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((memoryMsgClass == null ? (memoryMsgClass= classForName( "oracle.sysman.db.rsc.inst.MemoryMsg")) :memoryMsgClass).getName(),request)));
       EMConnection connection = getEMConnection(pageInfo);
       if (connection != null) {
           LineGraph graph = createSharedPoolAdviceGraph(connection, pageInfo);
           float originalSizeMB = ((SharedPoolAdviceDataSource)graph.getDataSource())
                    .getOriginalSharedPoolSizeMB();
          request.setAttribute("sharedPoolSize", "" + Math.round(originalSizeMB));

          // Target info is HTML-escaped because it goes inside an attribute; "&target=db&type=t"
          // becomes "&amp;target=db&amp;type=t".
          String targetInfo = escapeHtml(getTargetInfoForLink(pageInfo));
          // The anchor targets the code frame, so a click loads the code JSP there; ismap makes
          // the browser append "?x,y" to the href, and the image URL asks for chartid 3 at 400 by
          // 300.
          request.setAttribute("sharedPoolRawText", "<a href=\"" + "/em" + "/console/database/instance/advice?event=graphClick&id=3"  + targetInfo + "\" " + "target=\"codeframe" + "\">" +  "<img name=\"cacheAdv\" width=\"" + 400 + "\" height=\"" + 300 + "\" border=\"0\" " +  "src=\"" + "/em" + "/dynamicImage/database/instance/charts?chartid=3&w=400&h=300"  + targetInfo + "\" ismap></a>");

          // Key read back by handleSharedPoolGraphClick.
          session.setAttribute("sharedPoolGraph", graph);
         }

      pageInfo.setFileName("/database/instance/memory/sharedPoolAdvice.jsp");
     } }

  /**
   * SGA version of the flow, using id 9, sgaSize and the sgaGraph session key.
   */
  protected void deliverSgaPage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession(true);

    if (request.getParameter("noframe") == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      request.setAttribute("adviceTitle", bundle.getString("OEMTITLE") + bundle.getString("SGAADVICETITLE"));

      request.setAttribute("codeFrameUrl", "/database/instance/memory/sgaAdviceCode.jsp");

      request.setAttribute("uiFrameUrl", getControllerURI(pageInfo) + "?id=" + 9 + "&noframe=true" + getTargetInfoForLink(pageInfo));

      pageInfo.setFileName("/database/instance/memory/adviceFrameset.jsp");
     }
    else
    {
      request.setAttribute("msgBundle", new BundleDataObject(oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle((memoryMsgClass == null ? (memoryMsgClass= classForName( "oracle.sysman.db.rsc.inst.MemoryMsg")) :memoryMsgClass).getName(),request)));

       EMConnection connection = getEMConnection(pageInfo);
       if (connection != null) {
           LineGraph graph = createSgaAdviceGraph(connection, pageInfo);
           float originalSizeMB = ((SgaAdviceDataSource)graph.getDataSource())
                    .getOriginalSgaTargetMB();
          request.setAttribute("sgaSize", "" + Math.round(originalSizeMB));
          String targetInfo = escapeHtml(getTargetInfoForLink(pageInfo));
          // Same markup as the shared pool link with chart id 9, but the image tag and image
          // request both use a height of 305.
          request.setAttribute("sgaRawText", "<a href=\"" + "/em" + "/console/database/instance/advice?event=graphClick&id=9"  + targetInfo + "\" " + "target=\"codeframe" + "\">" +  "<img name=\"cacheAdv\" width=\"" + 400 + "\" height=\"305" +  "\" border=\"0\" " +  "src=\"" + "/em" + "/dynamicImage/database/instance/charts?chartid=9&w=400&h=305"  + targetInfo + "\" ismap></a>");

          session.setAttribute("sgaGraph", graph);
         }

      pageInfo.setFileName("/database/instance/memory/sgaAdvice.jsp");
     } }

  /**
   * PGA version of the flow; the size attribute is pgaTarget and the graph is stored under
   * pgaAdviceGraph.
   */
  protected void deliverPgaPage(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    if (request.getParameter("noframe") == null)
    {
      ResourceBundle bundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      request.setAttribute("adviceTitle", bundle.getString("OEMTITLE") + bundle.getString("PGATARGETADVICETITLE"));

      request.setAttribute("codeFrameUrl", "/database/instance/memory/pgaAdviceCode.jsp");

      request.setAttribute("uiFrameUrl", getControllerURI(pageInfo) + "?id=" + 2 + "&noframe=true" + getTargetInfoForLink(pageInfo));

      pageInfo.setFileName("/database/instance/memory/adviceFrameset.jsp");
    }
    else
    {
      request.setAttribute("msgBundle", new BundleDataObject( NLSUtil.getBundle((memoryMsgClass == null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request)));
       EMConnection connection = getEMConnection(pageInfo);
       if (connection != null) {
           LineGraph graph = createPgaAdviceGraph(connection, pageInfo);
           float originalSizeMB = ((PgaAdviceDataSource)graph.getDataSource())
                    .getOriginalPgaSizeMB();
          request.setAttribute("pgaTarget", "" + Math.round(originalSizeMB));
          String targetInfo = escapeHtml(getTargetInfoForLink(pageInfo));
          // Links to chart id 2 at 400 by 300, with the escaped target info appended to both URLs.
          request.setAttribute("pgaTargetRawText", "<a href=\"" + "/em" + "/console/database/instance/advice?event=graphClick&id=2"  + targetInfo + "\" " + "target=\"codeframe" + "\">" +  "<img name=\"cacheAdv\" width=\"" + 400 + "\" height=\"" + 300 + "\" border=\"0\" " +  "src=\"" + "/em" + "/dynamicImage/database/instance/charts?chartid=2&w=400&h=300"  + targetInfo + "\" ismap></a>");

          session.setAttribute("pgaAdviceGraph", graph);
         }

      pageInfo.setFileName("/database/instance/memory/pgaAdvice.jsp");
     }
  }

  protected void deliverMttrPage(PageInfo pageInfo) throws ServletException, IOException
  {
  }

  /**
   * Entry point for this controller: a query that starts with "event=graphClick" goes to a click
   * handler, and every other request needs an id parameter and goes to a deliver method.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {  HttpServletRequest request = pageInfo.getServletRequest();
     request.getSession(true);
     String queryString = request.getQueryString();
     // Only the raw query prefix is tested, so "event=graphClick" has to come first; for example
     // "id=1&event=graphClick" takes the page branch.
     if ((queryString != null) && (queryString.startsWith("event=graphClick")))
     {
       String clickId = null;
       // The prefix "event=graphClick&id=" has 20 characters, so idIndex is 20; for
       // "event=graphClick&id=9?10,20" it selects '9'.
       int idIndex = "event=graphClick&id=".length();

       // The chart id is the single character following "id="
       if (idIndex < queryString.length()) {
           clickId = "" + queryString.charAt(idIndex);
         }
       // Reached when the query ends right at the prefix, for example "event=graphClick&id=".
       if (clickId == null) {
           throw new ServletException("invalid url: missing id parameter");
         }

       // Ids 1, 8, 3, 2, 4 and 9 map to buffer cache, Java pool, shared pool, PGA, MTTR and SGA,
       // matching the ID_ constants.
       if (clickId.equals("1"))
         handleBufferCacheGraphClick(pageInfo);
       else if (clickId.equals("8"))
         handleJavaPoolGraphClick(pageInfo);
       else if (clickId.equals("3"))
         handleSharedPoolGraphClick(pageInfo);
       else if (clickId.equals("2"))
         handlePgaGraphClick(pageInfo);
       else if (clickId.equals("4"))
         handleMttrGraphClick(pageInfo);
       else if (clickId.equals("9"))
         handleSgaGraphClick(pageInfo);
       else {
           throw new ServletException("invalid id \"" + clickId + "\"");
        }
     }
      else
     {
       // Read through getParameter, so unlike the click branch the full value is compared; "10" is
       // rejected.
       String id = request.getParameter("id");
       if (id == null) {
           throw new ServletException("invalid url: missing id parameter");
        }
       if (id.equals("1"))
         deliverBufferCachePage(pageInfo);
       else if (id.equals("8"))
         deliverJavaPoolPage(pageInfo);
       else if (id.equals("3"))
         deliverSharedPoolPage(pageInfo);
       else if (id.equals("2"))
         deliverPgaPage(pageInfo);
       else if (id.equals("4"))
         deliverMttrPage(pageInfo);
       else if (id.equals("9"))
         deliverSgaPage(pageInfo);
       else {
           throw new ServletException("invalid id \"" + id + "\"");
        }
       }

      // Each branch reports its outcome through request attributes and the page file name, so no
      // forward is returned.
      return null;
     }
   /**
    * Builds the buffer cache chart: locale-aware data source, browser font, data loaded from the
    * connection, then wrapped in a LineGraph with fixed borders and grid spacing.
    */
   private LineGraph createBufferCacheAdviceGraph(EMConnection connection, PageInfo pageInfo)
  {
    BufferCacheAdviceDataSource dataSource = new BufferCacheAdviceDataSource( pageInfo.getServletRequest().getLocale());

    dataSource.setFont(getBrowserSpecifiedFont(pageInfo));

    // Loads the rows before the graph is made, so graph layout and hitDetect work on real data.
    dataSource.populate(connection);

    LineGraph graph = new LineGraph(dataSource);
    // Borders in pixels; the 75 left and 85 bottom leave room for the axis labels inside the 400
    // by 300 image.
    graph.setTopBorder(5);
    graph.setLeftBorder(75);
    graph.setRightBorder(20);
    graph.setBottomBorder(85);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setDrawMarkers(false);
    // Click coordinates from the ismap link are relative to this size.
    graph.setDimension(new Dimension(400, 300));
    return graph; }

  /**
   * Same construction as the buffer cache chart, using the Java pool data source.
   */
  private LineGraph createJavaPoolAdviceGraph(EMConnection connection, PageInfo pageInfo)
  {
    JavaPoolAdviceDataSource dataSource = new JavaPoolAdviceDataSource( pageInfo.getServletRequest().getLocale());

    dataSource.setFont(getBrowserSpecifiedFont(pageInfo));

    dataSource.populate(connection);

    LineGraph graph = new LineGraph(dataSource);
    graph.setTopBorder(5);
    graph.setLeftBorder(75);
    graph.setRightBorder(20);
    graph.setBottomBorder(85);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setDrawMarkers(false);
    graph.setDimension(new Dimension(400, 300));
    return graph; }

  /**
   * Same construction for the shared pool chart.
   */
  private LineGraph createSharedPoolAdviceGraph(EMConnection connection, PageInfo pageInfo)
  {
    SharedPoolAdviceDataSource dataSource = new SharedPoolAdviceDataSource( pageInfo.getServletRequest().getLocale());

    dataSource.setFont(getBrowserSpecifiedFont(pageInfo));

    dataSource.populate(connection);

    LineGraph graph = new LineGraph(dataSource);
    graph.setTopBorder(5);
    graph.setLeftBorder(75);
    graph.setRightBorder(20);
    graph.setBottomBorder(85);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setDrawMarkers(false);
    graph.setDimension(new Dimension(400, 300));
    return graph; }

  /**
   * Same layout as the other charts, but the data is wrapped in SgaLineGraph, which
   * handleSgaGraphClick still treats as a LineGraph.
   */
  private LineGraph createSgaAdviceGraph(EMConnection connection, PageInfo pageInfo)
  {
    SgaAdviceDataSource dataSource = new SgaAdviceDataSource( pageInfo.getServletRequest().getLocale());

    dataSource.setFont(getBrowserSpecifiedFont(pageInfo));

    dataSource.populate(connection);

    // Declared as LineGraph so callers and the session key keep the common type.
    LineGraph graph = new SgaLineGraph(dataSource);
    graph.setTopBorder(5);
    graph.setLeftBorder(75);
    graph.setRightBorder(20);
    graph.setBottomBorder(85);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    graph.setDrawMarkers(false);
    graph.setDimension(new Dimension(400, 300));
    return graph; }

  /**
   * PGA chart: PgaLineGraph also receives the locale, and the layout differs from the other
   * charts.
   */
  private LineGraph createPgaAdviceGraph(EMConnection connection, PageInfo pageInfo)
  {
    PgaAdviceDataSource dataSource = new PgaAdviceDataSource( pageInfo.getServletRequest().getLocale());

    dataSource.setFont(getBrowserSpecifiedFont(pageInfo));

    dataSource.populate(connection);

    // The locale is passed to both the data source and the graph.
    LineGraph graph = new PgaLineGraph(dataSource, pageInfo.getServletRequest().getLocale());
    graph.setTopBorder(5);
    // Left border 80 and bottom border 105, wider than the other charts' 75 and 85.
    graph.setLeftBorder(80);
    graph.setRightBorder(20);
    graph.setBottomBorder(105);
    graph.setIdealGridSpacingX(40);
    graph.setIdealGridSpacingY(30);
    // Both axes start at zero here, unlike the other charts, which set no such flag.
    graph.setXAxisMustStartAtZero(true);
    graph.setYAxisMustStartAtZero(true);
    graph.setDrawMarkers(false);
    graph.setDimension(new Dimension(400, 300));
    return graph;
   }

  /**
   * Context-relative URL of this controller, used for the frameset's UI frame; for context "/em"
   * the result is "/em/console/database/instance/advice".
   */
  private String getControllerURI(PageInfo pageInfo)
  {
    String contextPath = pageInfo.getServletRequest().getContextPath();

    return contextPath + "/console/database/instance/advice";
   }

  /**
   * Builds the target suffix that the generated links append: empty unless both target and type
   * are present.
   */
  private String getTargetInfoForLink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String targetInfo = "";


    String target = request.getParameter("target");
    String type = request.getParameter("type");
     // One parameter alone gives "", so both must travel together.
     if ((target != null) && (type != null)) {
         // The reserved set encodes query separators inside the values, so target "a&b" becomes
         // "a%26b" and cannot start a new parameter.
         targetInfo = "&target=" + encodeUrlChars(target, "&=#%+;") + "&type=" + encodeUrlChars(type, "&=#%+;");
       }
      return targetInfo;
       }

  // Percent-encodes characters that may not appear literally in a URL,
  // together with the given reserved characters
  private static String encodeUrlChars(String text, String reserved)
  {
    // Iterates over UTF-16 chars; characters above 127 other than those listed are copied
    // unchanged.
    StringBuffer encoded = new StringBuffer();
    for (int index = 0; index < text.length(); index++)
    {
      char c = text.charAt(index);
      // Control characters, space, DEL, the listed quote and bracket characters and the caller's
      // reserved characters are encoded; for example ' ' becomes %20 and '"' becomes %22.
      if (c <= ' ' || c == 127 || "\"'<>\\`".indexOf(c) != -1 || reserved.indexOf(c) != -1)
      {
        encoded.append('%');
        // Pads codes below 16 to two digits, so a tab (9) becomes "%09" rather than "%9".
        if (c < 16) encoded.append('0');
        encoded.append(Integer.toHexString(c).toUpperCase());
      }
      else encoded.append(c);
    }
    return encoded.toString();
  }

  // Escapes text for use inside an HTML attribute value
  private static String escapeHtml(String text)
  {
    // Only &, <, > and " are replaced; & is replaced first within each char's own test, so output
    // entities are never escaped twice.
    StringBuffer escaped = new StringBuffer();
    for (int index = 0; index < text.length(); index++)
    {
      char c = text.charAt(index);
      if (c == '&') escaped.append("&amp;");
      else if (c == '<') escaped.append("&lt;");
      else if (c == '>') escaped.append("&gt;");
      else if (c == '"') escaped.append("&quot;");
      else escaped.append(c);
    }
    return escaped.toString();
  }

  /**
   * Delegates to AdviceChartFactory with the request and response; the resulting font is applied
   * to each data source before it loads.
   */
  private static String getBrowserSpecifiedFont(PageInfo pageInfo)
  {
    return AdviceChartFactory.getBrowserSpecifiedFont(pageInfo.getServletRequest(), pageInfo.getServletResponse());
   }

  /**
   * Resolves a class by name for the message bundle lookup and returns it for caching in
   * memoryMsgClass.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
    // Rethrows as an Error, so the callers, which sit inside expressions, need no
    // checked-exception handling.
    throw new NoClassDefFoundError(e.getMessage());
     }

   }
}
