/*
 * Serves the undo retention advisor as a two-frame page: the UI frame shows the undo tablespace
 * figures and a retention graph, and the hidden code frame receives chart clicks. handleEvent
 * dispatches on a raw graphClick query string or on the event parameter to deliver the page, move
 * the highlighted point, preview the ALTER SYSTEM SQL, revalidate with go, or apply the new
 * retention. State moves between requests through the controller cache: the LineGraph under
 * UNDO_GRAPH_KEY, whose UndoDataSource holds the chosen retention, unit and highlight, plus the
 * SQL bean and pending error or information maps. The click, go, Show SQL and apply handlers
 * depend on the graph that deliverUndoPage caches. Apply stores its outcome in the cache and then
 * calls deliverUndoPage, which moves it into the request and clears it.
 */
package oracle.sysman.db.adm.inst.undo;

import java.awt.Dimension;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.LineGraph;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.undo.UndoBean;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
  * <p>This class is a controller for the undo management advisor page
  * for the Database Control.<p>
  */
public class UndoController extends DBController
{
	// ---------------------------------------------------------
	// static data
	// ---------------------------------------------------------

	private static Category m_logger =Category.getInstance("em.db.inst.undo");

	// ---------------------------------------------------------
	//  URIs
	// ---------------------------------------------------------
	/**
	 * <p>Web path to the controller.</p>
	 */
	public static final String UNDO_CONTROLLER = "/console/database/instance/undo";
	/**
	 * <p>Web path to undo advisory page.</p>
	 */
	public static final String UNDO_FRAMESET = "/database/instance/undo/undoFrameset.jsp";
	/**
	 * <p>The UI ID.</p>
	 */
	public final static int ID_UNDO_ADVICE = 1;
	/**
	 * <p>The width of undo chart.</p>
	 */
	public static final int UNDO_CHART_WIDTH = 400;
	/**
	 * <p>The height of undo chart.</p>
	 */
	public static final int UNDO_CHART_HEIGHT = 300;
	/**
	 * <p>The undo graph key name.</p>
	 */
	public static final String UNDO_GRAPH_KEY = "undoGraph";
	/**
	 * <p>The web path to undo advisory main page.</p>
	 */
	public static final String UNDO_UI = "/database/instance/undo/undoAdvice.jsp";
	/**
	 * <p>The web path to undo advisory code frame page.</p>
	 */
	public static final String UNDO_CODE = "/database/instance/undo/undoCode.jsp";

	/**
	 * Class objects for the message bundles, each filled by classForName the first time an inline
	 * conditional finds it null and reused afterwards; only their names are used, to look up
	 * resource bundles.
	 */
	private static Class dbMsgClass;
	private static Class dbObjectMsgClass;
	private static Class undoMsgClass;


	// ------------------------------------------------------------
	// protected methods
	// ------------------------------------------------------------

	/**
	 * <p>Gives the help topic of the current page processed by this controller.</p>
	 */
	protected String getHelpTopic( PageInfo info )
	{
		info.getServletRequest();
		return("oemdba_consens_undo_advisory_page");
	}

	/**
	 * <p>Delivers the undo advisory page.</p>
	 */
	protected void deliverUndoPage( PageInfo info )
		throws javax.servlet.ServletException, java.io.IOException
	{
		HttpServletRequest request = info.getServletRequest();
		resetBean(info);

		// Any value of noframe selects the inner UI frame; without it the frameset is rendered,
		// and its UI frame calls this controller again with noframe=true.
		String isForcedIntoNoFrame = request.getParameter( "noframe" );

		// Target and type are URL-encoded once and reused in every link built below; a missing
		// parameter becomes an empty string rather than null.
		String target = encodeUrlParam(getTarget(request));
		String type = encodeUrlParam(getType(request));

		if( isForcedIntoNoFrame == null )
		{
			// The title joins the OEMTITLE and UNDOTITLE entries of the DBMsg bundle in the
			// request locale.
			ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"):dbMsgClass).getName(),
					request.getLocale() );

			request.setAttribute( "undoTitle", bundle.getString("OEMTITLE") + bundle.getString("UNDOTITLE"));
			request.setAttribute( "codeFrameUrl", UNDO_CODE);
			// Example: context path /em, target db1 and type t give
			// /em/console/database/instance/undo?id=1&noframe=true&target=db1&type=t, which
			// reaches this method again through the id branch of handleEvent and takes the else
			// branch.
			request.setAttribute( "uiFrameUrl", getControllerURI(info)+"?id="+ID_UNDO_ADVICE+"&noframe=true"+"&target="+target+"&type="+type );
			info.setFileName( UNDO_FRAMESET );
		}
		else
		{
			// handleShowSql adds nosqlchange when the preview had nothing to run; the information
			// map set here also suppresses the not-enough-space warning below, which is only added
			// while no info attribute exists.
			if (request.getParameter("nosqlchange") !=null) {
				ResourceBundle rb1 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
						request);
				Hashtable infoHash1 = new Hashtable();
				infoHash1.put("titleText", rb1.getString("INFORMATION"));
				infoHash1.put("mainText", rb1.getString("RESTORED_ORIGINAL"));
				request.setAttribute("info", infoHash1);
			}
			String undoMode = null;
			request.setAttribute("msgBundle", new BundleDataObject(NLSUtil.getBundle((undoMsgClass == null ? undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),
				request)));
			EMConnection dbConn = getEMConnection( info );
			if (dbConn != null) {
			   try {
			   	// AUTO in any letter case gives the undoMode attribute AUTO; any other value, or
			   	// null, gives MANUAL.
			   	undoMode = dbConn.getDatabaseParameter("undo_management");
			   	if (undoMode != null && undoMode.equalsIgnoreCase("AUTO"))
				   request.setAttribute("undoMode", "AUTO");
			   	else
				   request.setAttribute("undoMode", "MANUAL");
			   }
			   catch (Exception e) {
					// If reading the parameter fails, the UI page is rendered with only this
					// error; no graph is built and the cached graph is left as it was.
					ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request);
					Hashtable errs = new Hashtable();
					errs.put("titleText", rb.getString("ERRORS"));
					errs.put("mainText", e.getMessage());
					request.setAttribute("errors", errs);
					info.setFileName( UNDO_UI );
					return;
			   }
			// The graph comes from the static factory of the controller in the parent inst
			// package; its data source is cast to UndoDataSource, and that object is what later
			// handlers read back from the cache.
			LineGraph lineGraph = oracle.sysman.db.adm.inst.UndoController.createUndoGraph(dbConn, request.getLocale());
			UndoDataSource bean = (UndoDataSource) lineGraph.getDataSource();
			request.setAttribute("undoType", bean.getUndoType());
			// The dummy pair stays last in the link because an ismap image makes the browser
			// append ?x,y to the href; the coordinates then attach to the dummy value instead of
			// to type, and handleUndoGraphClick reads them after the '?'.
			String rev = "dummy=dummy";
			String extraURLPart = "&target=" + target + "&type=" + type;

			// The link targets the codeframe frame, so a chart click reloads only the code frame
			// through the graphClick event while the UI frame stays in place.
			String graphURL = "<a href=\"/em"+ UndoController.UNDO_CONTROLLER + "?event=graphClick" + "&id=" + ID_UNDO_ADVICE + extraURLPart + "&" + rev + "\"" + " target=\"codeframe\">" + "<img name=\"cacheAdv\" width=\""+UNDO_CHART_WIDTH+"\" height=\"350\" border=\"0\" src=\"/em/dynamicImage/database/instance/charts?chartid=6&w=" + UNDO_CHART_WIDTH + "&h=350&target=" + target + "&type=" + type + "\" ismap></a>";
			if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoController.deliverUndoPage(): graphURL: " + graphURL);
			bean.setUndoGraphURL(graphURL);
			// Link to the tablespace editor for the current undo tablespace, carrying the same
			// target and type.
			String destURL =
				request.getContextPath()+"/console/database/storage/tablespace"+"?event=edit"+extraURLPart+
				"&oname="+bean.getCurrUndoTbs()+"&otype=TABLESPACE";

			request.setAttribute("currundotbs", bean.getCurrUndoTbs());
			request.setAttribute("undodestination",destURL);
			request.setAttribute("currundosize", String.valueOf(bean.getCurrUndoTbsSize()));
			request.setAttribute("currundoret", String.valueOf(bean.getCurrentUndoRetentionString()));
			request.setAttribute("requiredTbsSize", String.valueOf(bean.getRequiredTbsSize()));
			request.setAttribute("currunit", bean.getCurrentUnit());
			request.setAttribute("units", bean.getUnits());
			request.setAttribute("maxundorate", String.valueOf(bean.getMaxUndoGenRate()));
			request.setAttribute("avgundorate", String.valueOf(bean.getAvgUndoGenRate()));
			request.setAttribute("undoBean", bean);
			setCachedObject(info, "undoBean", bean);
			request.setAttribute("DBObjectBundle", new BundleDataObject(NLSUtil.getBundle( (dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request)));
			// Errors the data source recorded take priority: they are published once, cleared from
			// the data source, and the graph is still cached so later events work, before
			// returning without any warning or cached message.
			if (bean.getErrorHash() != null && !bean.getErrorHash().isEmpty()) {
				request.setAttribute("errors", bean.getErrorHash());
				bean.resetErrorHash();
				setCachedObject(info, UNDO_GRAPH_KEY, lineGraph);
				info.setFileName( UNDO_UI);
				return;
		    }
			// Warns when the tablespace cannot hold the original retention: a fixed-size file
			// smaller than calcRequiredSpace for the original retention, or an autoextensible file
			// whose maximum is below that. Example: fixed size 100 against a requirement of 150
			// warns, as does autoextensible with maximum 120; autoextensible with maximum 200 does
			// not.
			if ((!bean.isAutoExtensible() && bean.getCurrUndoTbsSize() < bean.calcRequiredSpace(bean.origRetentionSeconds, 0) || bean.isAutoExtensible() && bean.calcRequiredSpace(bean.origRetentionSeconds, 0) > bean.getCurrUndoTbsMaxSize()) && request.getAttribute("info") == null)  {
				// the undo tablespace cannot hold the original retention
				Hashtable infoHash = new Hashtable();
				ResourceBundle bundle = ResourceBundle.getBundle((undoMsgClass == null?undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),
						  request.getLocale() );
				ResourceBundle bundle1 = ResourceBundle.getBundle((dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
						request.getLocale() );
				infoHash.put("titleText",bundle1.getString("INFORMATION"));
				infoHash.put("mainText",bundle.getString("NOT_ENOUGH_WARNING"));
				request.setAttribute("info", infoHash);
			}

			// Errors cached by a failed apply are shown instead of the page data and then removed
			// from the cache so they appear only once.
			Hashtable infoHash = (Hashtable)getCachedObject(info, "errors");
			if (infoHash != null && !infoHash.isEmpty()) {
				request.setAttribute("errors", infoHash);
				setCachedObject(info, "errors", null);
				setCachedObject(info, UNDO_GRAPH_KEY, lineGraph);
				info.setFileName( UNDO_UI );
				return;
			}
			// A success message cached by apply overwrites any not-enough-space warning in the
			// info attribute, and is likewise cleared after use.
			infoHash = (Hashtable)getCachedObject(info, "info");
			if (infoHash != null && !infoHash.isEmpty()) {
				request.setAttribute("info", infoHash);
				setCachedObject(info, "info", null);
			}
			// The graph is cached only on paths that reach here or the error path above.
			setCachedObject(info, UNDO_GRAPH_KEY, lineGraph);
			}
			// With no connection only msgBundle is set before the UI page is chosen.
			info.setFileName( UNDO_UI );
		}
	}

	/**
	 * <p>Manages the chart click event in the page.
	 */
	protected void handleUndoGraphClick( PageInfo info )
		throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();

		String queryString = request.getQueryString();
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		// Without a cached graph the method returns before choosing a file name.
		LineGraph graph = (LineGraph) getCachedObject(info, UNDO_GRAPH_KEY);
		if (graph == null)
		    return;
		UndoDataSource advData = (UndoDataSource) graph.getDataSource();
		// Example: a query string ending in &dummy=dummy?123,45 gives coords 123,45; a '?' that is
		// missing or is the last character leaves the highlight unchanged, and only the code frame
		// attributes are set.
		int qpos = queryString.indexOf('?');
		if (qpos == -1 || qpos >= queryString.length()-1) {
			// no coordinates given
		}
		else {
			String coords = queryString.substring(qpos+1);
			if (coords != null) {
			  String xstr, ystr;
			  // The first token is taken as x and the second as y.
			  StringTokenizer tokens = new StringTokenizer(coords, ",");
			  xstr = tokens.nextToken();
			  ystr = tokens.nextToken();
		
			  int x = 0;
			  int y = 0;
	          x = Integer.parseInt(xstr);
	          y = Integer.parseInt(ystr);
			  // hitDetect returns null when the point misses every curve, and then the data source
			  // is left unchanged.
			  LineGraph.HitData hit = graph.hitDetect(x, y);
			  if (hit != null) {
				// The curve index and point are stored in the shared data source, so later go,
				// Show SQL and apply requests work from this selection.
				advData.setHitPointonCurve(hit.getCurveIndex());
				advData.setHighlightPoint(hit.getHitX(), hit.getHitY());			
				// The hit X is the retention, rounded to an integer, for example 899.6 becomes
				// 900; the required size is read only after the highlight has moved.
				int retRate = Math.round(hit.getHitX());
				request.setAttribute("currundoret", "" + retRate);
				float reqsize = advData.getRequiredTbsSize();
				request.setAttribute("requiredTbsSize", "" + reqsize);
			  }
			}
		}
		// Raw, unencoded values are passed to the code frame page together with the full query
		// string.
		request.setAttribute("target", target);
		request.setAttribute("type", type);
		request.setAttribute("queryString", queryString);
		info.setFileName( UNDO_CODE);
	}
	
	/**
	 * Rebuilds the UI page attributes from the cached graph when the Show SQL page finishes,
	 * without parsing new form input, and returns the page path for handleEvent to set.
	 */
	protected String handleFinishShowSql(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();
		request.setAttribute("msgBundle", new BundleDataObject(NLSUtil.getBundle((undoMsgClass == null ? undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),
			request)));
		String undoMode = null;
			EMConnection dbConn = getEMConnection( info );
		if (dbConn != null) {
		   try {
		   	// AUTO in any letter case gives AUTO and other values give MANUAL; an exception
		   	// renders the UI page with only the error.
		   	undoMode = dbConn.getDatabaseParameter("undo_management");
				if (undoMode.equalsIgnoreCase("AUTO"))
				   request.setAttribute("undoMode", "AUTO");
				else
				   request.setAttribute("undoMode", "MANUAL");
		   }
		   catch (Exception e) {
		    ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request);
			Hashtable infoHash = new Hashtable();
			infoHash.put("titleText", rb.getString("ERRORS"));
			infoHash.put("mainText", e.getMessage());
			request.setAttribute("errors", infoHash);
			return UNDO_UI;
		   }
		   LineGraph lineGraph = (LineGraph) getCachedObject(info, UNDO_GRAPH_KEY);
		   if (lineGraph != null) {
			UndoDataSource advData = (UndoDataSource) lineGraph.getDataSource();
			// If the unit changed since the last draw, a new graph is built on the same data
			// source and cached again, so later clicks are detected on the redrawn graph.
			if (advData.getUnitChanged()) {
				lineGraph = createUndoGraph(advData, dbConn);
				setCachedObject(info, UNDO_GRAPH_KEY, lineGraph);
			}
			request.setAttribute("undoType", advData.getUndoType());
			
			String target = encodeUrlParam(getTarget(request));
			String type = encodeUrlParam(getType(request));
			String extraURLPart = "&target=" + target + "&type=" + type;
			String destURL =
				request.getContextPath()+"/console/database/storage/tablespace"+"?event=edit"+extraURLPart+
				"&oname="+advData.getCurrUndoTbs()+"&otype=TABLESPACE";
			request.setAttribute("currundotbs", advData.getCurrUndoTbs());
			request.setAttribute("undodestination",destURL);
			request.setAttribute("currundosize", String.valueOf(advData.getCurrUndoTbsSize()));
			request.setAttribute("currundoret", String.valueOf(advData.getCurrentUndoRetentionString()));
			request.setAttribute("requiredTbsSize", String.valueOf(advData.getRequiredTbsSize()));
			request.setAttribute("currunit", advData.getCurrentUnit());
			request.setAttribute("units", advData.getUnits());
			request.setAttribute("maxundorate", String.valueOf(advData.getMaxUndoGenRate()));
			request.setAttribute("avgundorate", String.valueOf(advData.getAvgUndoGenRate()));
			request.setAttribute("undoBean", advData);
			setCachedObject(info, "undoBean", advData);
			request.setAttribute("DBObjectBundle", new BundleDataObject(NLSUtil.getBundle( (dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request)));
			// Errors cached by a failed apply win over the data source's own error hash; each
			// source is cleared once shown.
			Hashtable errs = (Hashtable)getCachedObject(info, "errors");
			if (errs != null && !errs.isEmpty()) {
				request.setAttribute("errors", errs);
				setCachedObject(info, "errors", null);
			}
			else if (advData.getErrorHash() != null && !advData.getErrorHash().isEmpty()) {
				request.setAttribute("errors", advData.getErrorHash());
				advData.resetErrorHash();
			}
		   }
		}
		return UNDO_UI;
	}

	/**
	 * <p>Manages the Show SQL event in the page.
	 */
	protected String handleShowSql( PageInfo info )
		throws javax.servlet.ServletException, java.io.IOException
	{
		HttpServletRequest request = info.getServletRequest();

		// If onSubmitForm returns errors, the block is skipped and the method goes straight to the
		// SQL page path at the end.
		Hashtable errorsHash = onSubmitForm(info);
		if (errorsHash == null || errorsHash.isEmpty()) {
			onShowSql(info);
			// Retention parse errors that onShowSql put in the request send the user back to the
			// UI page through handleGo, which parses the same parameters again.
			if (request.getAttribute("errors") != null && !((Hashtable)request.getAttribute("errors")).isEmpty()) {
				// there were errors from setCurrentUndoRetentionString()
				return handleGo(info);
			}
			else {
				// The SQL bean is looked up in order: the main bean, then mainEmoBean from the
				// cache, then emptyUndoBean, which is cleared once taken so it is not reused on a
				// later request.
				Object bean = getMainBean(info);
				if (bean == null) {
					bean = (UndoBean)getCachedObject(info, "mainEmoBean");
					if (bean == null) {
						bean = (UndoBean)getCachedObject(info, "emptyUndoBean");
						setCachedObject(info, "emptyUndoBean", null);
					}
				}
				if (bean instanceof UndoBean) {
					Vector mysqlList = ((UndoBean)bean).getSqlList();
					// An empty list, or one holding a single empty string, means retention and
					// unit equal their originals, so there is nothing to preview.
					if (mysqlList == null || mysqlList.isEmpty() || (mysqlList.size() == 1 && mysqlList.elementAt(0).equals(""))) {
						// empty SQLs
						ResourceBundle rb1 = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request);
						// errorsHash is null or empty here, so it is reused as the information
						// map.
						if (errorsHash == null)
							errorsHash = new Hashtable();
						errorsHash.put("titleText", rb1.getString("INFORMATION"));
						errorsHash.put("mainText", rb1.getString("RESTORED_ORIGINAL"));
						request.setAttribute("info", errorsHash);

						ResourceBundle bundle = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"):dbMsgClass).getName(),
							  request.getLocale() );
						request.setAttribute( "undoTitle", bundle.getString("OEMTITLE") + bundle.getString("UNDOTITLE"));
						request.setAttribute( "codeFrameUrl", UNDO_CODE);
						String target = encodeUrlParam(getTarget(request));
						String type = encodeUrlParam(getType(request));
						// The frameset is rebuilt with nosqlchange=true so that deliverUndoPage
						// shows the restored-original message in the inner UI frame.
						request.setAttribute( "uiFrameUrl", info.getServletRequest().getContextPath() + UNDO_CONTROLLER +
							"?id="+ID_UNDO_ADVICE+"&noframe=true"+"&nosqlchange=true"+"&target="+target+"&type="+type);
						return UNDO_FRAMESET;
					}
				}
			}
		}
		return "/database/showSQL";
 	}

	/**
	 * Applies the posted retention and unit to the cached data source and builds the SQL bean for
	 * the preview; it needs the graph that deliverUndoPage cached under UNDO_GRAPH_KEY.
	 */
	protected void onShowSql(PageInfo info)
		throws javax.servlet.ServletException, java.io.IOException
 	{
		HttpServletRequest request = info.getServletRequest();
		UndoDataSource advData = (UndoDataSource)((LineGraph) getCachedObject(info, UNDO_GRAPH_KEY)).getDataSource();
		if (request.getParameter("currundoret") != null || request.getParameter("currunit") != null) {
			if (request.getParameter("currunit") != null) {
				// The unit-changed flag is computed before the new unit is stored, so it records
				// whether this request changed the unit; handleGo and handleFinishShowSql use it
				// to decide whether to redraw.
				if (!request.getParameter("currunit").equals(advData.getCurrentUnit()))
				advData.setUnitChanged(true);
				else
				advData.setUnitChanged(false);
				advData.setCurrentUnit(request.getParameter("currunit"));
			}
			String newRet = request.getParameter("currundoret");
			Hashtable errorsVector = new Hashtable();
			Hashtable retErrors = new Hashtable();
			// Parsing fills two maps: the first is published as errors and the second as
			// retErrors, each only if non-empty.
			advData.setCurrentUndoRetentionString(newRet, errorsVector, retErrors);
			if (!errorsVector.isEmpty())
			   	   request.setAttribute("errors", errorsVector);	
			if (!retErrors.isEmpty())
			   	   request.setAttribute("retErrors", retErrors);	
		}
		// No change means the original and current retention are equal as numbers and the units
		// match; the empty bean is cached under both names so handleShowSql finds it even when
		// getMainBean returns null.
		if (advData.getOriginalUndoRetention() == advData.getCurrentUndoRetention() && advData.getOriginalUnit().equals(advData.getCurrentUnit())) {
			// no change, no SQL to apply / revert
			Vector sqlList = new Vector();
			UndoBean emoBean = new UndoBean(sqlList);
			setCachedObject(info, "mainEmoBean", emoBean);
			request.setAttribute("mainEmoBean", emoBean);
			setCachedObject(info, "emptyUndoBean", emoBean);
		}
		else {
			Vector sqlList = new Vector();
			// Example: 900 seconds gives ALTER SYSTEM SET UNDO_RETENTION = 900; when isRAC is
			// true, a SID clause naming this instance is appended.
			if (advData.isRAC())
			sqlList.add("ALTER SYSTEM SET UNDO_RETENTION = " + advData.currentRetentionSeconds + " SID = '" + advData.getInstanceName() + "'");
			else
			sqlList.add("ALTER SYSTEM SET UNDO_RETENTION = " + advData.currentRetentionSeconds);
			UndoBean emoBean = new UndoBean(sqlList);
			setCachedObject(info, "mainEmoBean", emoBean);
			request.setAttribute("mainEmoBean", emoBean);
		}
		request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request)));
		request.setAttribute( "backURL", getBackURL( info ));
		return;
 	}

	/**
	 * Validates the form, applies posted values through onGo, then refreshes every UI attribute
	 * from the cached data source; a validation failure returns at once with only the errors set.
	 */
	private String handleGo( PageInfo info )
		throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();

		Hashtable errorsVector = onSubmitForm( info );
		if( errorsVector != null && !errorsVector.isEmpty())
		{
			request.setAttribute( "errors", errorsVector );
			return UNDO_UI;
		}

		onGo(info);

		String undoMode = null;
		request.setAttribute("msgBundle", new BundleDataObject(NLSUtil.getBundle((undoMsgClass == null ? undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),
			request)));
		EMConnection dbConn = getEMConnection( info );
		if (dbConn != null) {
		   try {
		   	undoMode = dbConn.getDatabaseParameter("undo_management");
			// Same undo mode rule as elsewhere; on an exception only the error is rendered, and
			// any errors attribute onGo set is replaced.
			if (undoMode.equalsIgnoreCase("AUTO"))
			   request.setAttribute("undoMode", "AUTO");
			else
			   request.setAttribute("undoMode", "MANUAL");
		   }
		   catch (Exception e) {
		    ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request);
				Hashtable errs = new Hashtable();
				errs.put("titleText", rb.getString("ERRORS"));
				errs.put("mainText", e.getMessage());
				request.setAttribute("errors", errs);
			return UNDO_UI;
		   }
		   LineGraph lineGraph = (LineGraph) getCachedObject(info, UNDO_GRAPH_KEY);
		   if (lineGraph != null) {
			UndoDataSource bean = (UndoDataSource) lineGraph.getDataSource();
			// A unit change flagged by onGo triggers a redraw on the same data source, which is
			// then cached again.
			if (bean.getUnitChanged()) {
				lineGraph = createUndoGraph(bean, dbConn);
				setCachedObject(info, UNDO_GRAPH_KEY, lineGraph);
			}
			request.setAttribute("undoType", bean.getUndoType());
			
			String target = encodeUrlParam(getTarget(request));
			String type = encodeUrlParam(getType(request));
			String extraURLPart = "&target=" + target + "&type=" + type;
			String destURL =
				request.getContextPath()+"/console/database/storage/tablespace"+"?event=edit"+extraURLPart+
				"&oname="+bean.getCurrUndoTbs()+"&otype=TABLESPACE";
			request.setAttribute("currundotbs", bean.getCurrUndoTbs());
			request.setAttribute("undodestination",destURL);
			request.setAttribute("currundosize", String.valueOf(bean.getCurrUndoTbsSize()));
			request.setAttribute("currundoret", String.valueOf(bean.getCurrentUndoRetentionString()));
			request.setAttribute("requiredTbsSize", String.valueOf(bean.getRequiredTbsSize()));
			request.setAttribute("currunit", bean.getCurrentUnit());
			request.setAttribute("units", bean.getUnits());
			request.setAttribute("maxundorate", String.valueOf(bean.getMaxUndoGenRate()));
			request.setAttribute("avgundorate", String.valueOf(bean.getAvgUndoGenRate()));
			request.setAttribute("undoBean", bean);
			setCachedObject(info, "undoBean", bean);
			request.setAttribute("DBObjectBundle", new BundleDataObject(NLSUtil.getBundle( (dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request)));
			// Cached apply errors take precedence over the data source's error hash, and whichever
			// is shown is cleared.
			Hashtable errs = (Hashtable)getCachedObject(info, "errors");
			if (errs != null && !errs.isEmpty()) {
				request.setAttribute("errors", errs);
				setCachedObject(info, "errors", null);
			}
			else if (bean.getErrorHash() != null && !bean.getErrorHash().isEmpty()) {
				request.setAttribute("errors", bean.getErrorHash());
				bean.resetErrorHash();
			}
		   }
		}
		return UNDO_UI;
	}
	
	/**
	 * Same parameter handling as onShowSql without SQL generation; the cached graph must exist.
	 */
	protected void onGo(PageInfo info)
		throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest();

		LineGraph lineGraph = (LineGraph) getCachedObject(info, UNDO_GRAPH_KEY);
		UndoDataSource advData = (UndoDataSource) lineGraph.getDataSource();
		// When neither parameter is posted, the data source is left unchanged.
		if (request.getParameter("currundoret") != null || request.getParameter("currunit") != null) {
			if (request.getParameter("currunit") != null) {
				if (!request.getParameter("currunit").equals(advData.getCurrentUnit()))
				advData.setUnitChanged(true);
				else
				advData.setUnitChanged(false);
				advData.setCurrentUnit(request.getParameter("currunit"));
			}
			String newRet = request.getParameter("currundoret");
			Hashtable errorsVector = new Hashtable();
			Hashtable retErrors = new Hashtable();
			advData.setCurrentUndoRetentionString(newRet, errorsVector, retErrors);
			if (!errorsVector.isEmpty())
			   	   request.setAttribute("errors", errorsVector);	
			if (!retErrors.isEmpty())
			   	   request.setAttribute("retErrors", retErrors);	
		}
		request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(), request)));
		request.setAttribute( "backURL", getBackURL( info ) );
		return;
	}

	/**
	 * Handles the events of the undo advisory page.
	 */
	protected PageForward handleEvent( PageInfo info )
		throws javax.servlet.ServletException, java.io.IOException
	{
		if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoController.handleEvent(): Enter ...");
		// A login redirect takes precedence over every event.
		PageForward forward = redirectIfNotLoggedIn( info );
		if( forward != null )
		{
			return forward;
		}

		HttpServletRequest request = info.getServletRequest();
		String qs = request.getQueryString();
		// Graph clicks are matched on the raw query string, because the browser appends the ismap
		// coordinates after a '?' rather than as a named parameter.
		if( qs != null && qs.startsWith("event=graphClick") )
		{
			String id = null;
			// Only the single character after event=graphClick&id= is read: for
			// event=graphClick&id=1&target=db1 the offset is 20 and the id is "1", and an id of 12
			// would also read as "1".
			int p = ("event=graphClick&id=").length();
			if( p < qs.length() )
			{
				id = "" + qs.charAt(p);
			}

			if( id == null )
			{
				throw new ServletException( "invalid url: missing id parameter" );
			}
			else if( id.equals( ""+ID_UNDO_ADVICE ) )
			{
				handleUndoGraphClick( info );
				if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoController.handleEvent(): graphClick event");
			}
			else
			{
				throw new ServletException( "invalid id \"" + id + "\"" );
			}
		}
		else
		{
			// Other requests dispatch on the event parameter; handlers that return a path have it
			// set as the file name, and each branch returns null so the page named in info is
			// rendered.
			String event = request.getParameter( "event" );
			if( event != null && event.equals("revert") )
			{
				deliverUndoPage( info );
				return null;
			}
			else if( event != null && event.equals("showSql") )
			{
				info.setFileName(handleShowSql( info ));
				// showSql also calls setRequestAttributes after the file is chosen.
				setRequestAttributes( info );
				return null;
			}
			else if( event != null && event.equals("finishShowSql") )
			{
				info.setFileName(handleFinishShowSql( info ));
				return null;
			}
			else if( event != null && event.equals("go") )
			{
				info.setFileName(handleGo( info ));
				return null;
			}
			else if( event != null && event.equals("apply") )
			{
				if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoDataSource.handleEvent(): apply");
				// Apply needs both a database connection and the cached graph, and throws if
				// either is missing.
				LineGraph lineGraph = (LineGraph) getCachedObject(info, UNDO_GRAPH_KEY);
				EMConnection dbConn = getEMConnection( info );
				if( dbConn == null )
				{
					throw new ServletException( "Cannot Commit to the database: missing database connection" );
				}
				if (lineGraph == null) {
					throw new ServletException( "Cannot Commit to the database: missing graph" );
				}
				UndoDataSource bean = (UndoDataSource) lineGraph.getDataSource();
				Hashtable errors = new Hashtable();
				ResourceBundle rb1 = null;
				// New input is parsed only when the posted retention differs from the current
				// value, or the unit differs from the current one. Otherwise the data source is
				// applied as it stands.
				if ((request.getParameter("currundoret") != null && !request.getParameter("currundoret").equals(String.valueOf(bean.getCurrentUndoRetention())))
					||
				   (request.getParameter("currunit") != null && !request.getParameter("currunit").equals(bean.getCurrentUnit())))
				{
				// The unit is stored before the retention is parsed; unlike in onGo, the
				// unit-changed flag is not updated here.
				if (request.getParameter("currunit") != null)
				   bean.setCurrentUnit(request.getParameter("currunit"));
				String newRet = request.getParameter("currundoret");
				Hashtable retErrors = new Hashtable();
				Hashtable infoHash1 = new Hashtable();
				// Errors land in the second argument, the slot that onShowSql publishes as errors;
				// any error aborts the apply, and handleGo renders the page after parsing the same
				// input again.
				bean.setCurrentUndoRetentionString(newRet, retErrors, infoHash1);
				if (!retErrors.isEmpty()) {
				   info.setFileName(handleGo(info));
				   return null;
				}
				}
				try {
					// A failure message is cached rather than set on the request so that
					// deliverUndoPage shows it and then clears it.
					bean.apply(dbConn);
					if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoDataSource.handleEvent(): apply: applied");
				}
				catch (AdminObjectException e) {
					rb1 = ResourceBundle.getBundle((dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
						  request.getLocale() );
					errors.put("titleText", rb1.getString("SQL_ERROR"));
					errors.put("mainText", e.getMessage());
					setCachedObject(info, "errors", errors);
				}
				if (errors.isEmpty()) {
					Hashtable infoHash1 = new Hashtable();
					ResourceBundle bundle1 = ResourceBundle.getBundle((undoMsgClass == null?undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),
						  request.getLocale() );
					String msg = "";
				   	// The message depends on the highlighted required size Y: below the current
				   	// size, or below the maximum for an autoextensible file, SUCCESS_MSG_NOINCR
				   	// reports retention, unit and tablespace; otherwise SUCCESS_MSG also reports
				   	// Y. Example: Y of 80 against size 100 picks NOINCR.
				   	if (bean.getHighlightPoint().getY() < bean.getCurrUndoTbsSize() || (bean.isAutoExtensible() && bean.getHighlightPoint().getY() < bean.getCurrUndoTbsMaxSize()))
						msg = new MessageFormat(bundle1.getString("SUCCESS_MSG_NOINCR")).format(new Object[] {new Integer(bean.getCurrentUndoRetention()),
								  bean.getCurrentUnit(), bean.getCurrUndoTbs()});
				   	else
						msg = new MessageFormat(bundle1.getString("SUCCESS_MSG")).format(new Object[] {new Integer(bean.getCurrentUndoRetention()),
								  bean.getCurrentUnit(), bean.getCurrUndoTbs(), new Double(bean.getHighlightPoint().getY())});
					infoHash1.put("titleText", ResourceBundle.getBundle((dbObjectMsgClass == null?dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"):dbObjectMsgClass).getName(),
						  request.getLocale() ).getString("INFORMATION"));
				   infoHash1.put("mainText", msg);
				   setCachedObject(info, "info", infoHash1);
				}
				// deliverUndoPage moves the cached info or errors into the request and clears
				// them.
				deliverUndoPage(info);
				if (m_logger.isEnabledFor(Priority.DEBUG)) m_logger.debug("UndoDataSource.handleEvent(): apply: after deliverUndoPage()");
				return null;
			}

			// Requests without a known event must carry id=1, which renders the page; a missing or
			// different id throws.
			String idstr = request.getParameter("id");

			if (idstr == null) {
				throw new ServletException( "invalid url: missing id parameter" );
			}
			else if( idstr.equals("" + ID_UNDO_ADVICE) ) {
				deliverUndoPage( info );
			}
			else
			{
				throw new ServletException( "invalid id \"" + idstr + "\"" );
			}
		}
		return null;
	}

	/**
	 * <p>getNavigatorPath()
	 */
	public Link[] getNavigatorPath( PageInfo info )
	{
		// Target links come first, then the undo link titled from UNDO_CHART_TITLE in the request
		// locale; the array keeps the vector order.
		Vector links = new Vector();

		DBObjectLinkFactory.addTargetLinks( info, links );
		HttpServletRequest request = info.getServletRequest();
		DBObjectLinkFactory.addUndoLink( info, links, ResourceBundle.getBundle((undoMsgClass == null?undoMsgClass = classForName("oracle.sysman.db.rsc.inst.UndoMsg"):undoMsgClass).getName(),request.getLocale() ).getString("UNDO_CHART_TITLE") );
					
		Link arr[] = new Link[ links.size() ];
		links.copyInto( arr );

		return arr;
	}

	/**
	 * <p>Creates an undo graph.</p>
	 */
	private LineGraph createUndoGraph( UndoDataSource advData, EMConnection dbConn )
	{
		// populateForRedraw refreshes the data source through the connection before the new
		// LineGraph wraps it, so the same data source object stays shared with anything already
		// holding it.
		advData.populateForRedraw(dbConn);
		LineGraph graph = new LineGraph( advData );

		graph.setTopBorder( 5 );
		graph.setLeftBorder( 75 );
		graph.setRightBorder( 20 );
		graph.setBottomBorder( 85 );
		graph.setIdealGridSpacingX( 40 );
		graph.setIdealGridSpacingY( 30 );
		graph.setDrawMarkers(false);
		graph.setDimension( new Dimension(UNDO_CHART_WIDTH, UNDO_CHART_HEIGHT) );

		return graph;
	}

	protected String getTarget(HttpServletRequest request)
	{
	   // Returns an empty string instead of null, so encodeUrlParam always receives a string.
	   String target = "";
	   if (request.getParameter("target") != null) {
		  target = request.getParameter("target");
	   }
	   return target;
	}

	protected String getType(HttpServletRequest request)
	{
	   // Same empty-string default as getTarget, for the type parameter.
	   String type = "";
	   if (request.getParameter("type") != null) {
		  type = request.getParameter("type");
	   }
	   return type;
	}

	private static String encodeUrlParam(String value)
	{
	   try {
		  // Encodes for use in a query string, for example "a b&c" becomes "a+b%26c"; every Java
		  // platform supports UTF-8, so the empty-string fallback is not expected to run.
		  return URLEncoder.encode(value, "UTF-8");
	   }
	   catch (UnsupportedEncodingException e) {
		  return "";
	   }
	}

	public static Object getUndoCatchedObject(ServletContext ctx, HttpServletRequest req, String key)
	{
		// Lets code that holds only the servlet context and request read this cache; the namespace
		// string names the controller in the parent inst package, not this class.
		return RootController.getCachedObject(ctx, req, "oracle.sysman.db.adm.inst.UndoController", key);
	}

	/**
	  * Returns Controller URI
	  * @param info PageInfo
	  * @return Controller URI
	  */
	protected String getControllerURI( PageInfo info )
	{
		String ctxtPath = info.getServletRequest().getContextPath();
		// Example: context path /em gives /em/console/database/instance/undo.
		return ctxtPath+ UNDO_CONTROLLER;
	}

	/** Utility method to convert named classes into Class objects.
	  */
	static Class classForName( String className )
	{
    	// Wraps the checked ClassNotFoundException in NoClassDefFoundError so this can be called
    	// inside the inline conditionals that fill the Class fields.
    	try {
      		return Class.forName( className );
    	} catch( ClassNotFoundException e ) {
      		throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
