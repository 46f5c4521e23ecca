/*
 * Serves advice charts for database instance pages as GIF images written straight to the HTTP
 * response. getImage reads the chartid, w and h request parameters and clamps the size. It then
 * paints a white indexed-color image and dispatches to one draw method per chart. Most charts are
 * LineGraph objects that other code has already built and stored in the HTTP session, or for undo
 * in UndoController's cache; the MTTR and PGA details charts are built here on each request from
 * the database connection. Most draw methods check their data source for advice and draw a short
 * message instead when there is none. Write failures are only logged, and getImage returns null
 * because the image has already been sent.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ImmutableArray;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.GraphicsUtils;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.charts.codec.GIFEncoder;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.LineGraph;
import oracle.sysman.db.adm.util.StackedColumnChart;
import oracle.sysman.emSDK.img.DynamicImage;
import oracle.sysman.emSDK.img.DynamicImageContext;
import oracle.sysman.emSDK.img.ImageFactory;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class AdviceChartFactory implements ImageFactory
{
    /**
     * Chart ids; getImage matches the chartid request parameter against the string forms of these
     * values, for example "4" for MTTR, rather than against the constants themselves.
     */
    public static final int BUFFER_CACHE_ADVICE_CHART = 1;
    public static final int PGA_ADVICE_CHART          = 2;
    public static final int SHARED_POOL_ADVICE_CHART  = 3;
    public static final int MTTR_ADVICE_CHART         = 4;
    public static final int PGA_DETAILS_CHART         = 5;
    public static final int UNDO_ADVICE_CHART         = 6;
    public static final int UNDO_ADVISORY_CHART       = 7;
    public static final int JAVAPOOL_CHART            = 8;
    public static final int SGA_ADVICE_CHART          = 9;

    /**
     * Query parameter names read by drawPgaDetailsChart: ptf is passed as text to the data
     * source's populate call, and hpct chooses percentage mode.
     */
    public static final String PGA_TARGET_FACTOR_PARAMETER = "ptf";
    public static final String HUNDRED_PERCENT_PARAMETER   = "hpct";

    public AdviceChartFactory() {
    }

    /**
     * Fixed name this factory reports through the ImageFactory interface.
     */
    public String getName() {
        return "database/instance/charts";
    }

    /**
     * Draws msg in the current color with its baseline at (20, 20); getImage sets black beforehand
     * so the text shows on the white background.
     */
    protected void drawErrorMessage (Graphics2D g2d, String msg) {
        g2d.drawString(msg, 20, 20);
    }

    protected void drawBufferCacheAdviceChart(Graphics2D g2d, Dimension size, LineGraph bufferCacheGraph,
                                              Properties queryParameters) {
        // The session graph must carry a BufferCacheAdviceDataSource, otherwise the cast throws
        // ClassCastException, which getImage does not catch; when no advice is available the
        // message replaces the whole chart.
        BufferCacheAdviceDataSource ds = (BufferCacheAdviceDataSource) bufferCacheGraph.getDataSource();
        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        bufferCacheGraph.paint(g2d);
    }

    protected void drawJavaPoolAdviceChart(Graphics2D g2d, Dimension size, LineGraph javaPoolGraph,
                                              Properties queryParameters) {
        // Same pattern as the buffer cache chart: the cast requires a JavaPoolAdviceDataSource,
        // and no advice means a message instead of the graph.
        JavaPoolAdviceDataSource ds = (JavaPoolAdviceDataSource) javaPoolGraph.getDataSource();
        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        javaPoolGraph.paint(g2d);
    }


    protected void drawUndoAdviceChart(Graphics2D g2d, Dimension size, LineGraph undoGraph,
                                       Properties queryParameters) {
        // The cast throws ClassCastException unless the cached graph holds an UndoDataSource; this
        // chart is painted without an availability check.
        UndoDataSource ds = (UndoDataSource) undoGraph.getDataSource();

        undoGraph.paint(g2d);
    }

    /**
     * Renders the cached buffer cache graph as a GIF straight to the response for chartid 1. It
     * repeats getImage's sizing rules but skips the connection check and the fractional-metrics
     * hint. If the session holds no graph, it returns without writing any bytes.
     */
    protected void drawBufferCacheAdviceTip(DynamicImageContext ctx, Properties queryParameters) {
        /* Try parsing "w" and "h" parameters to obtain the desired tip
           dimensions */
        String strWidth = queryParameters.getProperty("w");
        String strHeight = queryParameters.getProperty("h");
        int width = 0;
        int height = 0;

        try {
            // A missing parameter becomes 0 and so falls back to the default below. If w parses
            // but h is not a number, width keeps its value and height stays 0: w=400 with h=abc
            // gives 400 by 300.
            width = strWidth == null ? 0 : Integer.parseInt(strWidth);
            height = strHeight == null ? 0 : Integer.parseInt(strHeight);
        }
        catch (NumberFormatException nfe) {
            logStackTrace(nfe);
        }

        /* If invalid dimensions, use some default values */
        if (width < 5 || width > 10000) { //NoAutoNls
            // The accepted range is 5 to 10000 pixels inclusive; w=3 and w=20000 both become 300.
            width = 300;
        }

        if (height < 5 || height > 10000) { //NoAutoNls
            height = 300;
        }

        /* Try obtaining the cached graph */
        try {
            HttpServletRequest req = ctx.getHttpServletRequest();
            // getSession(true) creates a session when none exists, and the attribute lookup on a
            // new session finds nothing.
            HttpSession session = req.getSession(true);
            LineGraph bufferCacheGraph = (LineGraph) session.getAttribute("bufferCacheGraph");
            if (bufferCacheGraph == null) {
                return;
            }

            /* Create the BufferedImage to hold the GIF image we'll generate */
            BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            Graphics2D g2d = bi.createGraphics();
            // Fill white first, then switch to black so later text and lines are drawn in black by
            // default.
            g2d.setColor(Color.white);
            g2d.fillRect(0, 0, width, height);
            g2d.setColor(Color.black);

            /* Draw the chart */
            drawBufferCacheAdviceChart(g2d, new Dimension(width, height),
                bufferCacheGraph, queryParameters);

            /* Encode the image and output to the client */
            ServletOutputStream os = ctx.getHttpServletResponse().getOutputStream();
            // The encoder writes to the servlet output stream; an IOException from either step is
            // logged below, and the response may be left partly written.
            GIFEncoder g = new GIFEncoder(os);
            g.encode(bi);
        }
        catch (IOException ioe) {
            logStackTrace(ioe);
        }
        return;
    }

    protected void drawSharedPoolAdviceChart(Graphics2D g2d, Dimension size, LineGraph sharedPoolGraph,
                                             Properties queryParameters) {
        // The cast requires a SharedPoolAdviceDataSource; no advice means a message instead of the
        // graph.
        SharedPoolAdviceDataSource ds = (SharedPoolAdviceDataSource) sharedPoolGraph.getDataSource();
        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        sharedPoolGraph.paint(g2d);
    }
    
    protected void drawSgaAdviceChart(Graphics2D g2d, Dimension size, LineGraph sgaGraph,
                                             Properties queryParameters) {
        // The cast requires an SgaAdviceDataSource; no advice means a message instead of the
        // graph.
        SgaAdviceDataSource ds = (SgaAdviceDataSource) sgaGraph.getDataSource();
        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        sgaGraph.paint(g2d);
    }

    /**
     * Unlike the session-cached charts, the MTTR chart is rebuilt on every request: a fresh data
     * source is filled from emConn and laid out here.
     */
    protected void drawMttrAdviceChart(Graphics2D g2d, Dimension size, EMConnection emConn,
                                       Properties queryParameters, Locale locale) {
        /* Instantiate the data source */
        MttrAdviceDataSource ds = new MttrAdviceDataSource(locale);
        ds.populate(emConn);

        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        /* Instantiate the graph component */
        LineGraph chart = new LineGraph(ds);
        // Fixed pixel margins around the plot area, with markers turned off so only the curve is
        // drawn.
        chart.setTopBorder(30);
        chart.setLeftBorder(75);
        chart.setRightBorder(20);
        chart.setBottomBorder(85);
        chart.setIdealGridSpacingX(40);
        chart.setIdealGridSpacingY(30);
        chart.setDrawMarkers(false);
        // The chart takes the requested size, so its margins stay fixed while the plot area grows
        // or shrinks with it.
        chart.setDimension(size);

        chart.paint(g2d);
    }

    protected void drawPgaAdviceChart(Graphics2D g2d, Dimension size, LineGraph pgaGraph,
                                      Properties queryParameters) {
        PgaAdviceDataSource ds = (PgaAdviceDataSource) pgaGraph.getDataSource();

        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        // Looks up the point on curve 0 whose X is the current PGA size in MB. A null result
        // leaves any earlier highlight unchanged. Because the data source lives in the session, a
        // highlight set here carries over into later paints of the same graph.
        Point2D pt = pgaGraph.getCurvePointForX(0, ds.getPgaSizeMB());
        if (pt != null) {
            ds.setHighlightPoint((float) pt.getX(), (float) pt.getY());
        }

        /* Draw the chart */
        pgaGraph.paint(g2d);
    }

    protected void drawPgaDetailsChart(Graphics2D g2d, Dimension size,
                                       EMConnection emConn, Properties queryParameters,
                                       Locale locale, String preferredFont) {
        /* Parse query parameters */
        String tfString = queryParameters.getProperty(PGA_TARGET_FACTOR_PARAMETER);
        if (tfString == null) {
            tfString = "1";
        }

        String hundredPercentString = queryParameters.getProperty(HUNDRED_PERCENT_PARAMETER);
        if (hundredPercentString == null) {
            hundredPercentString = "t";
        }
        // Only the letter t, in either case, turns percentage mode on: hpct=T gives true, while
        // hpct=true or hpct=f gives false, and a missing hpct means true.
        boolean hundredPercent = hundredPercentString.equalsIgnoreCase("t");

        PgaDetailsDataSource ds = new PgaDetailsDataSource(locale);
        // preferredFont may be null when none of the configured font families is installed.
        ds.setFont(preferredFont);
        ds.populate(emConn, tfString);

        if (!ds.isAdviceAvailable()) {
            drawErrorMessage(g2d, "No data");
            return;
        }

        // StackedColumnChart receives the size at paint time rather than through setDimension.
        StackedColumnChart chart = new StackedColumnChart(ds);
        chart.setTopBorder(5);
        chart.setLeftBorder(70);
        chart.setRightBorder(15);
        chart.setBottomBorder(70);
        chart.setIdealGridSpacingX(40);
        chart.setIdealGridSpacingY(30);
        chart.setHundredPercent(hundredPercent);

        chart.paint(g2d, size);
    }

    /**
     * Entry point for every chart request. It always returns null: the GIF is written directly to
     * the response, and an IOException only produces a log entry.
     */
    public DynamicImage getImage(DynamicImageContext ctx, Properties queryParameters) {
        String id = queryParameters.getProperty("chartid");

        // chartid 1 leaves here before any sizing, so the tip method does its own parsing and
        // encoding.
        if ("1".equals(id)) { // NoAutoNLS
            /* The buffer cache tip is rendered on its own path */
            drawBufferCacheAdviceTip(ctx, queryParameters);
            return null;
        }

        /* Try parsing "w" and "h" parameters to obtain the desired chart
           dimensions */
        String strWidth = queryParameters.getProperty("w");
        String strHeight = queryParameters.getProperty("h");
        int width = 0;
        int height = 0;

        try {
            width = strWidth == null ? 0 : Integer.parseInt(strWidth);
            height = strHeight == null ? 0 : Integer.parseInt(strHeight);
        }
        catch (NumberFormatException nfe) {
            logStackTrace(nfe);
        }

        /* If invalid dimensions, use some default values */
        if (width < 5 || width > 10000) { //NoAutoNls
            width = 300;
        }

        if (height < 5 || height > 10000) { //NoAutoNls
            height = 300;
        }

        try {
            /* Create the BufferedImage to hold the GIF image we'll generate */
            BufferedImage bi = new BufferedImage(width, height, BufferedImage.TYPE_BYTE_INDEXED);
            Graphics2D g2d = bi.createGraphics();
            // Turns off fractional glyph metrics so text is laid out with whole-pixel advances.
            g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
            g2d.setColor(Color.white);
            g2d.fillRect(0, 0, width, height);
            g2d.setColor(Color.black);

            HttpServletRequest request = ctx.getHttpServletRequest();
            ServletContext servletContext = ctx.getServletContext();
            // The servlet container derives the request locale from Accept-Language; it is passed
            // only to the charts built per request (MTTR and PGA details).
            Locale locale = request.getLocale();

            HttpSession session = request.getSession(true);
            // A missing connection is reported first, so even session-cached charts show the error
            // message when no connection is available.
            EMConnection emConn = DBController.getEMConnection(ctx.getHttpServletRequest());

            if (emConn == null) {
                drawErrorMessage(g2d, "No database connection");
            }
            else if (id == null) {
                drawErrorMessage(g2d, "Missing chartid parameter");
            }
            else if (id.equals("1")) { //NoAutoNls
                LineGraph bufferCacheGraph = (LineGraph) session.getAttribute("bufferCacheGraph");
                if (bufferCacheGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in session");
                }
                else {
                    drawBufferCacheAdviceChart(g2d, new Dimension(width, height),
                                               bufferCacheGraph, queryParameters);
                }
            }
            else if (id.equals("6")) { //NoAutoNls
                // The undo graph is looked up through UndoController under "undoGraph" rather than
                // read from the session attributes used by the other cached charts.
                LineGraph undoGraph = (LineGraph) UndoController.getUndoCatchedObject(servletContext, request, "undoGraph");
                if (undoGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in cache");
                }
                else {
                    drawUndoAdviceChart(g2d, new Dimension(width, height), 
                                        undoGraph, queryParameters);
                }
            }
            else if (id.equals("8")) {
                LineGraph javaPoolGraph = (LineGraph) session.getAttribute("javaPoolGraph");
                if (javaPoolGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in session");
                }
                else {
                    drawJavaPoolAdviceChart(g2d, new Dimension(width, height),
                        javaPoolGraph, queryParameters);
                }
            }
            else if (id.equals("2")) { //NoAutoNls
                LineGraph pgaGraph = (LineGraph) session.getAttribute("pgaAdviceGraph");
                if (pgaGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in session");
                }
                else {
                    drawPgaAdviceChart(g2d, new Dimension(width, height), pgaGraph, queryParameters);
                }
            }
            else if (id.equals("3")) { //NoAutoNls
                LineGraph sharedPoolGraph = (LineGraph) session.getAttribute("sharedPoolGraph");
                if (sharedPoolGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in session");
                }
                else {
                    drawSharedPoolAdviceChart(g2d, new Dimension(width, height), sharedPoolGraph, queryParameters);
                }
            }
            else if (id.equals("4")) { //NoAutoNls
                // MTTR and PGA details build their data from emConn on each call, so they need no
                // session entry.
                drawMttrAdviceChart(g2d, new Dimension(width, height), emConn, queryParameters, locale);
            }
            else if (id.equals("5")) { //NoAutoNls
                // The font lookup runs only for this chart; a null font name is passed through
                // when no configured family is installed.
                drawPgaDetailsChart(g2d, new Dimension(width, height), emConn, queryParameters, locale,
                    getBrowserSpecifiedFont(request, ctx.getHttpServletResponse()));
            }
            else if (id.equals("9")) {
                LineGraph sgaGraph = (LineGraph) session.getAttribute("sgaGraph");
                if (sgaGraph == null) {
                    drawErrorMessage(g2d, "Graph not found in session");
                }
                else {
                    drawSgaAdviceChart(g2d, new Dimension(width, height), sgaGraph, queryParameters);
                }
            }
            else {
                // Any other id still yields an image, with this message drawn on it.
                drawErrorMessage(g2d, "Invalid chartid parameter");
            }

            /* Encode the image and output to the client */
            ServletOutputStream os = ctx.getHttpServletResponse().getOutputStream();
            GIFEncoder g = new GIFEncoder(os);
            g.encode(bi);
        }
        catch (IOException ioe) {
            logStackTrace(ioe);
        }

        return null;
    }

    /**
     * Picks the first font family, in the order listed by the UIX style named
     * DefaultServerFontFamily, that GraphicsUtils reports as a usable font name. For families [A,
     * B, C] where only B and C pass, it returns B; if none pass, it returns null.
     */
    protected static String getBrowserSpecifiedFont(HttpServletRequest req, HttpServletResponse res) {
        String preferredFont = null;

        // The rendering context is built from this request and response so the style map and style
        // context resolve for this client.
        ServletRenderingContext ctx = new ServletRenderingContext(req, res, null);
        StyleMap styleMap = (StyleMap)
            ctx.getProperty("http://xmlns.oracle.com/uix/style",
                            StyleConstants.STYLE_MAP_PROPERTY);
        Style serverFontStyle =
            styleMap.getStyleByName(ctx.getStyleContext(),
                                    "DefaultServerFontFamily");
        ImmutableArray fontFamilies = (ImmutableArray)
            serverFontStyle.getParsedProperty(Style.FONT_FAMILIES_KEY);

        for (int i = 0; i < fontFamilies.size(); i++) {
            preferredFont = (String) fontFamilies.get(i);
            if (GraphicsUtils.isFontName(null, preferredFont)) {
                break;
            }
            // Cleared on each miss, so a list with no match ends as null rather than as the last
            // family tried.
            preferredFont = null;
        }
        return preferredFont;
    }

    /**
     * Shared logger for logStackTrace, using the em.db.perf.sga category.
     */
    private static Category  s_log         = Category.getInstance("em.db.perf.sga");

    /**
     * Prints a stack trace to the log.
     *
     * @param   t       a Throwable, the stack trace of which to display
     */
    protected static final void logStackTrace( Throwable t )
    {
        // 1000 is only the initial buffer capacity; the StringWriter grows for longer traces, so
        // the whole trace is logged as one error entry.
        StringWriter sw = new StringWriter( 1000 );
        PrintWriter  pw = new PrintWriter( sw );

        t.printStackTrace( pw );

        s_log.error( sw.toString() );
    }
}
