/*
 * Serves the metric baseline pages of a servlet console. The outer PageHandler gates each page
 * path in validate and builds a path-specific page view in onDoLoad. The nested EventHandler takes
 * the events that change state and calls validate<Event> and then on<Event> by reflection, each
 * ending in a redirect, a confirmation page or a progress page. Both handlers merge request values
 * into one per-target MessageData in the session, which carries inputs, messages and errors across
 * redirects until cleanup resets it. They also share one session-cached EmBaselineEngine, which is
 * rebound to a connection on each lookup and detached in cleanup.
 */
package oracle.sysman.db.bsln;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.util.SVGController;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emo.bsln.Baseline;
import oracle.sysman.emo.bsln.BaselineEngine;
import oracle.sysman.emo.bsln.DataSource;
import oracle.sysman.emo.bsln.EmBaselineEngine;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Page handler for paths under baselines/. validate returns null when a page may proceed, or a
 * redirect carrying a message when it may not. handleEvent sends load, refresh and view events
 * (tree expand or collapse, show or hide) through onDoLoad. Events that change baselines or
 * collection are left to m_evtHandler.
 */
public class BaselineController extends PageHandler
{
	/**
	 * Prefix shared by every page path this handler compares against, such as
	 * baselines/systemStatus.
	 */
	public String getPageBase()
	{
		return "baselines";
	}

	/**
	 * The collection toggle link built in onDoLoad points at /console/baseline, which uses this
	 * same word.
	 */
	public String getEventBase()
	{
		return "baseline";
	}

	/**
	 * Returns the EventHandler created in the constructor and bound back to this controller.
	 */
	public PageHandler getEventHandler()
	{
		return m_evtHandler;
	}

	/**
	 * Uses the shared connection. Callers that hand the baseline to longer work use the
	 * two-argument form with true.
	 */
	public BaselineEngine getBaselineEngine(HttpServletRequest request)
	{
		return getBaselineEngine(request, false);
	}

	/**
	 * Returns the session's engine, bound to a connection for this request. A cached engine is
	 * reused and only has its connection replaced. Otherwise a new engine is built on the
	 * connection, its resources are loaded and it is cached for _BASELINE_ENGINE_CACHE_DURATION.
	 * The connection is fetched first inside the try. If that fetch fails, the exception is logged
	 * and null is returned even when an engine is already cached.
	 */
	public BaselineEngine getBaselineEngine(HttpServletRequest request, boolean privateConnection)
	{
		EmBaselineEngine embaselineengine = null;
		HttpSession session = request.getSession();
		ServletContext servletcontext = session.getServletContext();
		// The Class object is loaded once and kept in a static field. Only its name is used, as
		// the key for the service lookup.
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(servletcontext, (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		// The instanceof test below also treats null, or an object of another type under this key,
		// as "no engine yet".
		Object cached = cachemanager.getCachedObject(session, _BASELINE_ENGINE_CACHE_KEY);
		ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(servletcontext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		EMConnection conn = null;
		try
		{
			conn = privateConnection ? (EMConnection)connectionservice.getPrivateConnection(request) : (EMConnection)connectionservice.getConnection(request);
			if(cached instanceof EmBaselineEngine)
			{
				embaselineengine = (EmBaselineEngine)cached;
				embaselineengine.setConnection(conn);
			} else
			{
				embaselineengine = new EmBaselineEngine(conn);
				_initializeResources(embaselineengine, request);
				// Resources are loaded only when an engine is first built, so a cached engine
				// keeps the resource bundles chosen for the request that created it.
				cachemanager.setCachedObject(session, _BASELINE_ENGINE_CACHE_KEY, embaselineengine, _BASELINE_ENGINE_CACHE_DURATION);
			}
		}
		catch(Exception e)
		{
			if(s_log.isEnabledFor(Priority.ERROR))
				s_log.error(e.getMessage(), e);
		}
		return embaselineengine;
	}

	/**
	 * Decides per path whether the page may load. The initial empty-URL forward is returned when
	 * there are no properties, when tgnm or tgtp is empty, or when the path is not listed below.
	 * Null is returned where the checks pass. A redirect with a message is returned when the
	 * privilege or interval check fails.
	 */
	protected PageForward validate(PageInfo pageinfo)
		throws IOException, ServletException
	{
		PageForward forward = new PageForward("");
		Map map = pageinfo.getProperties();
		if(map == null)
			return forward;
		// Fills both the tgnm/target and tgtp/type key pairs first, so a request that only passed
		// target=db1 is checked as tgnm=db1.
		_encodeTarget(map);
		String targetName = (String)map.get("tgnm");
		String targetType = (String)map.get("tgtp");
		if(targetName.length() == 0 || targetType.length() == 0)
			return forward;
		Map queryParams = pageinfo.getQueryParams();
		String path = pageinfo.getPath();
		if("baselines/defineBaseline".equals(path))
		{
			HttpServletRequest request = pageinfo.getServletRequest();
			MessageData messageData = _getResultData(request);
			// Merging puts the query parameters into the session result data, where _privilegedFor
			// reads tgnm and tgtp.
			_marshalParams(map, queryParams, messageData);
			// A refresh, which is the redirect onCompute issues back to this page, skips the
			// canAdminister check. Every other entry to defineBaseline needs the create privilege.
			if("refresh".equals(queryParams.get("event")) || _privilegedFor("create", request, messageData))
				forward = null;
			else
			{
				// A denied user is sent to allBaselines with tgnm and tgtp taken from the result
				// data, and the page is reloaded with event=doLoad.
				forward = _getInvalidPageForward(request, "baselines/allBaselines", new String[] {
					"tgnm", "tgtp"
				}, messageData);
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
				_setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
				// Without this flag, cleanup would remove the result data, and the denial message
				// would be lost before the redirected page reads it.
				_preserveResultData(request);
			}
		} else
		if("baselines/supplyBaselineParameters".equals(path))
		{
			HttpServletRequest request = pageinfo.getServletRequest();
			MessageData messageData = _getResultData(request);
			_marshalParams(map, queryParams, messageData);
			if(_privilegedFor("setThresholds", request, messageData))
				forward = null;
			else
			{
				// A denied thresholds edit goes back to baselineThresholds and also keeps bsln, so
				// the same baseline is shown again.
				forward = _getInvalidPageForward(request, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messageData);
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
				_setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
				_preserveResultData(request);
			}
		} else
		if("baselines/normalizedBaseline".equals(path))
		{
			HttpServletRequest request = pageinfo.getServletRequest();
			MessageData messageData = _getResultData(request);
			Locale locale = request.getLocale();
			_marshalParams(map, queryParams, messageData);
			String beginDate = (String)messageData.selectValue(null, "ivdb");
			String endDate = (String)messageData.selectValue(null, "ivde");
			String beginHour = (String)messageData.selectValue(null, "ivhb");
			String endHour = (String)messageData.selectValue(null, "ivhe");
			// _parseTimes sets the end to the current time whenever only a begin is parsed. So
			// when interval[0] is non-null, interval[1] is non-null too and the compareTo call
			// below is safe.
			Timestamp interval[] = _parseTimes(beginDate, endDate, beginHour, endHour, locale);
			// Example: ivdb on 2 Jan with ivhb 10, and ivde on 1 Jan with ivhe 0, gives a begin
			// after the end. The user is sent back to the custom normalization form with all ten
			// of its keys.
			if(interval[0] != null && interval[0].compareTo(interval[1]) > 0)
			{
				forward = _getInvalidPageForward(request, "baselines/configureCustomNormalization", new String[] {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				}, messageData);
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String attributeName = bundle.getString("ATTRNAME_ENDTIME");
				bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String inlineMessage = bundle.getString("MESSAGE_ERROR_BAD_INTERVAL");
				bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String message = bundle.getString("MESSAGE_INVALID_INTERVAL");
				// Marks ivde as the failing field. The inline text goes under ivdeMessage,
				// ivdeMessageType is set to error, and MESSAGE_INVALID_INTERVAL becomes the page
				// message.
				_setValidationFailure("ivde", attributeName, message, inlineMessage, messageData);
				_preserveResultData(request);
			} else
			{
				forward = null;
			}
		} else
		if("baselines/systemStatus".equals(path) || "baselines/allBaselines".equals(path) || "baselines/configureNormalization".equals(path) || "baselines/baselineThresholds".equals(path) || "baselines/metricStatistics".equals(path) || "baselines/baselineConfirm".equals(path) || "baselines/configureCustomNormalization".equals(path) || "baselines/baselineConfirm".equals(path))
			forward = null;
		// For paths not matched by any branch, this is still the empty-URL forward created at the
		// top.
		return forward;
	}

	/**
	 * Loads the page when there are no query parameters, or when the event is missing, doLoad or
	 * refresh. A tree or visibility event first updates the cached page state and then loads. Any
	 * other event value returns null without loading. A hide request is turned into show while the
	 * pre-create statistics thread is still alive, so that region stays visible.
	 */
	protected PageForward handleEvent(PageInfo pageinfo)
		throws IOException, ServletException
	{
		PageForward forward = null;
		Map map = pageinfo.getQueryParams();
		if(map == null)
		{
			forward = onDoLoad(pageinfo);
			return forward;
		}
		String path = pageinfo.getPath();
		Object event = map.get("event");
		// baselineConfirm always loads, whatever the event. Confirmation URLs carry the event of
		// the action being confirmed (see _getConfirmPageForward), and that event must not be
		// acted on here.
		if("baselines/baselineConfirm".equals(path) || event == null || "doLoad".equals(event) || "refresh".equals(event))
			forward = onDoLoad(pageinfo);
		else
		if("expand".equals(event))
			forward = onExpand(pageinfo);
		else
		if("expandAll".equals(event) || "collapseAll".equals(event))
			forward = onExpandAll(pageinfo, "expandAll".equals(event));
		else
		if("hide".equals(event) || "show".equals(event))
			forward = onShow(pageinfo, "show".equals(event) || _areResultsPending(_getResultData(pageinfo.getServletRequest()), "preCreateStats.pending"));
		return forward;
	}

	/**
	 * Starts from the superclass filtering, then keeps tgnm, tgtp and bsln from the incoming map,
	 * so these three survive moves between baseline pages.
	 */
	public Map filterPageProperties(String page, Map map)
		throws IllegalArgumentException
	{
		Map filtered = super.filterPageProperties(page, map);
		keepSpecificPageProperties(map, filtered, new Object[] {
			"tgnm", "tgtp", "bsln"
		}, false);
		return filtered;
	}

	/**
	 * Clears this target's result data unless preserveResults was set during the request. It then
	 * detaches the connection from the cached engine, so the engine kept in the session does not
	 * keep it.
	 */
	protected void cleanup(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		_resetResultData(request);
		_revokeEngineConnection(request);
	}

	/**
	 * Builds the view for the current path and publishes it as the request attribute
	 * baselinePageView. Properties and query parameters are merged into the session result data,
	 * the cached page state is fetched, and a branch per path fills the view from the engine. Any
	 * exception is logged and recorded with MESSAGE_ERROR_PREPARINGPAGE. The method returns null
	 * on every path, so the page file chosen in the finally block is what gets rendered.
	 */
	private PageForward onDoLoad(PageInfo pageinfo)
		throws IOException, ServletException
	{
		BaselinePageView baselinepageview = null;
		HttpServletRequest request = pageinfo.getServletRequest();
		Map map = pageinfo.getProperties();
		Map queryParams = pageinfo.getQueryParams();
		MessageData messageData = _getResultData(request);
		DictionaryData dictionarydata = _getPageState(pageinfo);
		// Query parameters are copied after properties, so a key present in both ends up with the
		// query value.
		_marshalParams(map, queryParams, messageData);
		String path = pageinfo.getPath();
		Locale locale = request.getLocale();
		ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
		try
		{
			BaselineEngine baselineengine = null;
			String contextPath = request.getContextPath();
			if("baselines/systemStatus".equals(path))
			{
				SystemStatusPageView systemstatuspageview = new SystemStatusPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = systemstatuspageview;
				// Holds only this request's values, so the bsln, ivdy, sivk and bltp choices below
				// depend on what was passed now, not on values left in the session result data by
				// earlier requests.
				MessageData requestParams = new MessageData();
				_marshalParams(map, queryParams, requestParams);
				String targetName = systemstatuspageview.getTargetName();
				String targetType = systemstatuspageview.getTargetType();
				baselineengine = getBaselineEngine(request);
				baselineengine.forgetCollecting(targetName, targetType);
				systemstatuspageview.setStaticBaselines(baselineengine.getBaselines(targetName, targetType));
				systemstatuspageview.setAccumulationAndRetention(baselineengine.getAccumulation(targetName, targetType), baselineengine.getRetention(targetName, targetType));
				Baseline baseline = baselineengine.getActiveBaseline(targetName, targetType);
				if(baseline != null)
					systemstatuspageview.setActiveBaseline(baseline);
				// Picks the selected static baseline in this order: the requested bsln; then the
				// active baseline's name if it is static; otherwise empty. The choice is written
				// back into messageData so the page and later redirects see it.
				String baselineName = (String)requestParams.selectValue(null, "bsln");
				if(baselineName != null && baselineName.length() > 0)
					systemstatuspageview.getStaticBaselines().setSelectedBaseline(baselineName);
				else
				if(baseline != null && baseline.isStatic())
				{
					baselineName = baseline.getName();
					systemstatuspageview.getStaticBaselines().setSelectedBaseline(baselineName);
				} else
				{
					baselineName = "";
				}
				messageData.put("bsln", baselineName);
				// intervalDays stays 0 unless it is parsed or taken from an active non-static
				// baseline. A 0 here also decides the sivk fallback below.
				int intervalDays = 0;
				String intervalDaysText = (String)requestParams.selectValue(null, "ivdy");
				if(intervalDaysText != null && intervalDaysText.length() > 0)
					try
					{
						// Example: ivdy "abc" fails to parse, so the error is logged and the
						// view's maximum interval is used instead. Its text replaces ivdy in
						// messageData.
						intervalDays = Integer.parseInt(intervalDaysText);
					}
					catch(NumberFormatException e)
					{
						s_log.error(e.getMessage(), e);
						intervalDays = systemstatuspageview._getMaximumInterval();
						intervalDaysText = Integer.toString(intervalDays);
					}
				else
				if(baseline != null && !baseline.isStatic())
				{
					intervalDays = baseline.getIntervalDays();
					intervalDaysText = Integer.toString(intervalDays);
				} else
				{
					intervalDaysText = "";
				}
				messageData.put("ivdy", intervalDaysText);
				// The keys offered depend on intervalDays. With no interval chosen, they are asked
				// for with 0.
				String subintervalKeys[] = baselineengine.getSubintervalKeys(targetName, targetType, intervalDays);
				systemstatuspageview.setSubintervalKeys(subintervalKeys);
				String subintervalKey = (String)requestParams.selectValue(null, "sivk");
				if(subintervalKey != null && subintervalKey.length() > 0)
				{
					int keyCount = subintervalKeys.length;
					int index;
					// A linear search with an empty body. Ending with index == keyCount means the
					// requested sivk is not valid for this interval, and the engine's preferred
					// key replaces it.
					for(index = 0; index < keyCount && !subintervalKeys[index].equals(subintervalKey); index++);
					if(index == keyCount)
						subintervalKey = baselineengine.getPreferredSubintervalKey(targetName, targetType, intervalDays);
				} else
				if(baseline != null && !baseline.isStatic())
					subintervalKey = baseline.getSubdividedBy();
				else
				if(intervalDays > 0)
					subintervalKey = baselineengine.getPreferredSubintervalKey(targetName, targetType, intervalDays);
				else
					subintervalKey = "";
				messageData.put("sivk", subintervalKey);
				// When bltp is not given, it defaults from the active baseline: X when there is
				// none, S when it is static, R otherwise.
				String baselineType = (String)requestParams.selectValue(null, "bltp");
				if(baselineType == null || baselineType.length() == 0)
					if(baseline == null)
						baselineType = "X";
					else
					if(baseline.isStatic())
						baselineType = "S";
					else
						baselineType = "R";
				messageData.put("bltp", baselineType);
				// The collection toggle and retention links are built only when the lowest bit of
				// the granularity value is set.
				if((baselineengine.getDataAvailabilityGranularity(systemstatuspageview.getTargetName(), systemstatuspageview.getTargetType()) & 1) != 0)
				{
					// This writes into the page properties map itself. The event entry stays there
					// for the rest of this call, including the map passed to the cancel URL
					// generator below.
					map.put("event", baselineengine.isCollecting(systemstatuspageview.getTargetName(), systemstatuspageview.getTargetType()) ? "disableCollection" : "enableCollection");
					systemstatuspageview.setEnableBaseliningURI(URLUtil.getURL((new StringBuffer()).append(contextPath).append("/console/baseline").toString(), map));
					HashMap params = new HashMap();
					params.put("event", "editSettings");
					params.put("target", systemstatuspageview.getTargetName());
					params.put("type", systemstatuspageview.getTargetType());
					// The retention link uses the parameter names target and type rather than tgnm
					// and tgtp.
					systemstatuspageview.setRetentionURI(URLUtil.getURL((new StringBuffer()).append(contextPath).append("/console/database/instance/workloadRepos").toString(), params));
				}
				BaselineURLGenerator baselineurlgenerator = new BaselineURLGenerator();
				baselineurlgenerator.setPageName("allBaselines");
				systemstatuspageview.setCancelURI(baselineurlgenerator.getURL(request.getSession().getServletContext(), request, map));
				if(baseline != null)
				{
					// Copied so that setting bsln to the active baseline does not change the
					// shared properties map. _getPageDestination keeps only tgnm, tgtp and bsln
					// and adds event=doLoad.
					HashMap thresholdsParams = new HashMap(map);
					thresholdsParams.put("bsln", baseline.getName());
					systemstatuspageview.setBaselineThresholdsURI(_getPageDestination(request, "baselines/baselineThresholds", thresholdsParams));
				}
			} else
			if("baselines/allBaselines".equals(path))
			{
				AllBaselinesPageView allbaselinespageview = new AllBaselinesPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = allbaselinespageview;
				String targetName = allbaselinespageview.getTargetName();
				String targetType = allbaselinespageview.getTargetType();
				baselineengine = getBaselineEngine(request);
				baselineengine.forgetCollecting(targetName, targetType);
				allbaselinespageview.setBaselines(baselineengine.getBaselines(targetName, targetType));
				// The thresholds link carries no query parameters of its own.
				allbaselinespageview.setBaselineThresholdsURI((new StringBuffer()).append(contextPath).append("/console/").append("baselines/baselineThresholds").toString());
				allbaselinespageview.setDefineBaselineURI(_getPageDestination(request, "baselines/defineBaseline", map));
			} else
			if("baselines/normalizedBaseline".equals(path))
			{
				NormalizedBaselinePageView normalizedbaselinepageview = new NormalizedBaselinePageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = normalizedbaselinepageview;
				baselineengine = getBaselineEngine(request);
				Baseline baseline = null;
				String baselineName = normalizedbaselinepageview.getBaselineName();
				String targetName = normalizedbaselinepageview.getTargetName();
				String targetType = normalizedbaselinepageview.getTargetType();
				// With no bsln given, the active baseline is used and its name is stored into
				// messageData. If none is active, an info message is set and baselineName becomes
				// null, which skips the rest of this page's setup.
				if(baselineName == null || baselineName.length() == 0)
				{
					baseline = baselineengine.getActiveBaseline(targetName, targetType);
					if(baseline == null)
					{
						_setInformationResult(bundle.getString("MESSAGE_INFO_NOACTIVEBASELINE"), messageData);
						baselineName = null;
					} else
					{
						baselineName = baseline.getName();
						messageData.put("bsln", baselineName);
					}
				} else
				{
					baseline = baselineengine.getBaseline(baselineName, targetName, targetType);
				}
				if(baselineName != null)
				{
					normalizedbaselinepageview.setBaseline(baseline);
					String beginDate = (String)messageData.selectValue(null, "ivdb");
					String endDate = (String)messageData.selectValue(null, "ivde");
					String beginHour = (String)messageData.selectValue(null, "ivhb");
					String endHour = (String)messageData.selectValue(null, "ivhe");
					// Both times may be null. Only a begin date given makes the end default to
					// now.
					Timestamp interval[] = _parseTimes(beginDate, endDate, beginHour, endHour, locale);
					Timestamp intervalBegin = interval[0];
					Timestamp intervalEnd = interval[1];
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					String refreshRateText = (String)messageData.selectValue(null, "rfrt");
					int refreshRate;
					// How rfrt is handled: it is parsed with the locale's NumberFormat. Values 0,
					// 60 and 300 clear both interval ends, so trends are fetched without a time
					// range. Other numbers keep the interval. When rfrt is missing or cannot be
					// parsed, the rate is 60 if no begin time exists and -1 otherwise. Example:
					// rfrt "x" with ivdb set gives -1.
					if(refreshRateText != null && refreshRateText.length() > 0)
						try
						{
							refreshRate = numberformat.parse(refreshRateText).intValue();
							if(refreshRate == 0 || refreshRate == 60 || refreshRate == 300)
							{
								intervalEnd = null;
								intervalBegin = null;
							}
						}
						catch(Throwable t)
						{
							if(intervalBegin == null)
								refreshRate = 60;
							else
								refreshRate = -1;
						}
					else
					if(intervalBegin == null)
						refreshRate = 60;
					else
						refreshRate = -1;
					normalizedbaselinepageview.setRefreshRate(refreshRate);
					String damp = (String)messageData.selectValue(null, "ndmp");
					String dataSourceGuids = (String)messageData.selectValue(null, "mtrx");
					HttpSession session = request.getSession();
					CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
					// The mtrx order is remembered per target, type and baseline name for
					// _GUID_MAX_INACTIVE_TIME. A non-empty mtrx replaces the cached order. An
					// empty one is filled from the cache, which can still be null if nothing was
					// stored.
					String guidOrderKey = _getGuidOrderCachedKey(baseline);
					if(dataSourceGuids != null && dataSourceGuids.length() > 0)
						cachemanager.setCachedObject(session, guidOrderKey, dataSourceGuids, _GUID_MAX_INACTIVE_TIME);
					else
						dataSourceGuids = (String)cachemanager.getCachedObject(session, guidOrderKey);
					// With no GUID list, the baseline itself chooses which sources to return. With
					// a list, the sources follow its order.
					DataSource dataSources[] = _getNormalizedDataSources(request, baseline, dataSourceGuids, intervalBegin, intervalEnd);
					// A non-empty ndmp overrides the damping on every returned source.
					if(damp != null && damp.length() > 0)
					{
						for(int l = 0; l < dataSources.length; l++)
							dataSources[l].setDamp(damp);

					}
					boolean usingSVG = SVGController.usingSVG(pageinfo);
					normalizedbaselinepageview.setUsingSVG(usingSVG);
					normalizedbaselinepageview.setDataSources(dataSources);
					// In SVG mode, the three category data sources are stored in the session under
					// their own keys. The joined keys go into the request attribute svgKeys, for
					// example "k1,k2,k3", with commas only between keys.
					if(usingSVG)
					{
						BaselineView baselineview = normalizedbaselinepageview.getBaselineView();
						StringBuffer buffer = new StringBuffer();
						MetricCategoryView.SVGDataSource svgdatasource = baselineview.getPerformanceCategory().getSvgDataSource();
						buffer.append(svgdatasource.getKey()).append(",");
						session.setAttribute(svgdatasource.getKey(), svgdatasource);
						svgdatasource = baselineview.getDemandCategory().getSvgDataSource();
						buffer.append(svgdatasource.getKey()).append(",");
						session.setAttribute(svgdatasource.getKey(), svgdatasource);
						svgdatasource = baselineview.getWorkloadCategory().getSvgDataSource();
						buffer.append(svgdatasource.getKey());
						session.setAttribute(svgdatasource.getKey(), svgdatasource);
						request.setAttribute("svgKeys", buffer.toString());
					}
					String paramNames[] = {
						"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
					};
					// Collects the current String values of the ten normalization keys. mtrx and
					// ndmp are then replaced with what the built view holds, so the configure and
					// edit links reopen with the same metric order and damping.
					Map pageParams = _unmarshalParams(messageData, paramNames);
					pageParams.put("mtrx", normalizedbaselinepageview.getBaselineView().getDataSourceGuids());
					pageParams.put("ndmp", normalizedbaselinepageview.getState().selectValue(null, "ndmp"));
					normalizedbaselinepageview.setConfigureURI(_getPageDestination(request, "baselines/configureNormalization", pageParams, paramNames, "doLoad"));
					normalizedbaselinepageview.setEditURI(_getPageDestination(request, "baselines/configureCustomNormalization", pageParams, paramNames, "doLoad"));
					// OK returns to allBaselines using only tgnm, tgtp and bsln from the
					// properties map.
					normalizedbaselinepageview.setOkURI(_getPageDestination(request, "baselines/allBaselines", map));
				}
			} else
			if("baselines/configureNormalization".equals(path))
			{
				ConfigureNormalizationPageView configurenormalizationpageview = new ConfigureNormalizationPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = configurenormalizationpageview;
				baselineengine = getBaselineEngine(request);
				Baseline baseline = baselineengine.getBaseline((String)messageData.selectValue(null, "bsln"), (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
				configurenormalizationpageview.setBaseline(baseline);
				configurenormalizationpageview.setDataSources(baseline.getBaselinedDataSources());
				String paramNames[] = {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				};
				// Cancel returns to normalizedBaseline with the same ten keys, so the previous
				// chart settings come back.
				configurenormalizationpageview.setCancelURI(_getPageDestination(request, "baselines/normalizedBaseline", _unmarshalParams(messageData, paramNames), paramNames, "doLoad"));
			} else
			if("baselines/configureCustomNormalization".equals(path))
			{
				ConfigureCustomNormalizationPageView configurecustomnormalizationpageview = new ConfigureCustomNormalizationPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = configurecustomnormalizationpageview;
				baselineengine = getBaselineEngine(request);
				Baseline baseline = baselineengine.getBaseline((String)messageData.selectValue(null, "bsln"), (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
				configurecustomnormalizationpageview.setBaseline(baseline);
				String paramNames[] = {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				};
				configurecustomnormalizationpageview.setCancelURI(_getPageDestination(request, "baselines/normalizedBaseline", _unmarshalParams(messageData, paramNames), paramNames, "doLoad"));
			} else
			if("baselines/baselineThresholds".equals(path))
			{
				BaselineThresholdsPageView baselinethresholdspageview = new BaselineThresholdsPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = baselinethresholdspageview;
				baselineengine = getBaselineEngine(request);
				// A baseline not found leaves the view without a baseline, but the manage link
				// below is still set.
				Baseline baseline = baselineengine.getBaseline(baselinethresholdspageview.getBaselineName(), baselinethresholdspageview.getTargetName(), baselinethresholdspageview.getTargetType());
				if(baseline != null)
				{
					baselinethresholdspageview.setBaseline(baseline);
					DataSource dataSources[] = baseline.getBaselinedDataSources();
					// Cached as existingStats in this baseline's content map. metricStatistics
					// reads it back when bgid is present.
					_getContentMap(request).put("existingStats", dataSources);
					baselinethresholdspageview.setDataSources(dataSources);
				}
				baselinethresholdspageview.setManageBaselinesURI(_getPageDestination(request, "baselines/systemStatus", map));
			} else
			if("baselines/supplyBaselineParameters".equals(path))
			{
				SupplyBaselineParametersPageView supplybaselineparameterspageview = new SupplyBaselineParametersPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = supplybaselineparameterspageview;
				baselineengine = getBaselineEngine(request);
				Baseline baseline = baselineengine.getBaseline(supplybaselineparameterspageview.getBaselineName(), supplybaselineparameterspageview.getTargetName(), supplybaselineparameterspageview.getTargetType());
				supplybaselineparameterspageview.setBaseline(baseline);
				DataSource baselinedSources[] = baseline.getBaselinedDataSources();
				int sourceCount = baselinedSources.length;
				// Duplicate GUIDs in mtrx are dropped, and the first-seen order is kept.
				ArrayList guids = _decomposeDataSourceList((String)messageData.selectValue(null, "mtrx"));
				int guidCount = guids.size();
				DataSource selectedSources[] = new DataSource[guidCount];
				// selectedSources has one slot per distinct mtrx GUID, in mtrx order, and each
				// baselined source fills the slot of its GUID. Example: mtrx "b,a" with sources
				// [a,b] gives [b,a]. A GUID with no baselined source leaves its slot null.
				for(int j2 = 0; j2 < sourceCount; j2++)
				{
					DataSource datasource = baselinedSources[j2];
					for(int l2 = 0; l2 < guidCount; l2++)
					{
						if(!datasource.getGuid().equals(guids.get(l2)))
							continue;
						selectedSources[l2] = datasource;
						break;
					}

				}

				supplybaselineparameterspageview.setDataSources(selectedSources);
			} else
			if("baselines/defineBaseline".equals(path))
			{
				DefineBaselinePageView definebaselinepageview = new DefineBaselinePageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = definebaselinepageview;
				baselineengine = getBaselineEngine(request);
				// Builds an unsaved baseline from the form so the definition page can show it;
				// nothing is created here.
				Baseline baseline = baselineengine.newBaseline((String)messageData.selectValue(null, "bsln"), (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
				// Anything other than R counts as static here, including X or a missing bltp. The
				// compute and create handlers treat only S as static.
				boolean isStatic = !"R".equals(messageData.selectValue(null, "bltp"));
				try
				{
					if(isStatic)
					{
						// Style 2 is DateFormat.MEDIUM, the same date style used by every date
						// parse in this class.
						DateFormat dateformat = DateFormat.getDateInstance(2, locale);
						String beginDate = (String)messageData.selectValue(null, "ivdb");
						String endDate = (String)messageData.selectValue(null, "ivde");
						// A static baseline gets its interval only when both dates are present. A
						// parse error is logged and leaves the baseline without an interval.
						if(beginDate != null && endDate != null)
							baseline.addInterval(new Timestamp(dateformat.parse(beginDate).getTime()), new Timestamp(dateformat.parse(endDate).getTime()));
					} else
					{
						String intervalDays = (String)messageData.selectValue(null, "ivdy");
						if(intervalDays != null && intervalDays.length() > 0)
						{
							NumberFormat numberformat1 = NumberFormat.getInstance(locale);
							baseline.setIntervalDays(numberformat1.parse(intervalDays).intValue());
						}
					}
				}
				catch(ParseException parseexception)
				{
					s_log.error(parseexception.getMessage(), parseexception);
				}
				String subintervalKey = (String)messageData.selectValue(null, "sivk");
				// An empty sivk falls back to HW.
				if(subintervalKey != null && subintervalKey.length() > 0)
					baseline.setSubdividedBy(subintervalKey);
				else
					baseline.setSubdividedBy("HW");
				definebaselinepageview.setBaseline(baseline);
				// Pending means the Thread that onCompute stored under preCreateStats.pending is
				// still alive. While it is, the cached statistics are not read.
				boolean pending = _areResultsPending(messageData, "preCreateStats.pending");
				definebaselinepageview.resultsArePending(pending);
				if(!pending)
				{
					Map contentMap = _getContentMap(request);
					Object preCreateStats = contentMap.get("preCreateStats");
					// If the first pre-computed source is baselined, the view switches to that
					// source's baseline and wraps every source. Otherwise an array of nulls of the
					// same length is still set.
					if(preCreateStats instanceof DataSource[])
					{
						DataSource preCreateSources[] = (DataSource[])preCreateStats;
						DataSourceView sourceViews[] = new DataSourceView[preCreateSources.length];
						if(preCreateSources.length > 0 && preCreateSources[0].isBaselined())
						{
							definebaselinepageview.setBaseline(preCreateSources[0].getBaseline());
							for(int k2 = 0; k2 < preCreateSources.length; k2++)
								sourceViews[k2] = new DataSourceView(definebaselinepageview, preCreateSources[k2]);

						}
						definebaselinepageview.setPreCreateDataSources(sourceViews);
					}
				}
				String paramNames[] = {
					"tgnm", "tgtp", "bsln", "bltp", "ivdy", "ivdb", "ivde", "sivk"
				};
				definebaselinepageview.setDefineBaselineURI(_getPageDestination(request, "baselines/defineBaseline", _unmarshalParams(messageData, paramNames), paramNames, null));
				Object cancelURI = messageData.selectValue(null, "curi");
				// A cancel link is generated only when messageData carries no String curi. When
				// one is present, nothing is set here.
				if(!(cancelURI instanceof String))
					definebaselinepageview.setCancelURI(_getPageDestination(request, "baselines/allBaselines", map));
			} else
			if("baselines/metricStatistics".equals(path))
			{
				MetricStatisticsPageView metricstatisticspageview = new MetricStatisticsPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = metricstatisticspageview;
				baselineengine = getBaselineEngine(request);
				Baseline baseline = null;
				DataSource cachedSources[] = null;
				int selectedIndex = 0;
				String baselineName = (String)messageData.selectValue(null, "bsln");
				String metricGuid = (String)messageData.selectValue(null, "mtrc");
				String dataSourceGuids = (String)messageData.selectValue(null, "mtrx");
				// A baseline counts as new when bgid is absent. New baselines read cached
				// preCreateStats; existing ones read cached existingStats.
				boolean isNew = (String)messageData.selectValue(null, "bgid") == null;
				Map contentMap = _getContentMap(request);
				Object cachedStats = contentMap.get(isNew ? "preCreateStats" : "existingStats");
				if(cachedStats instanceof DataSource[])
					cachedSources = (DataSource[])cachedStats;
				ArrayList guids = null;
				if(dataSourceGuids != null)
					guids = _decomposeDataSourceList(dataSourceGuids);
				else
					guids = new ArrayList();
				// When mtrx is absent or has no tokens, the list holds just mtrc, so one source is
				// always asked for.
				if(guids.size() == 0)
					guids.add(metricGuid);
				if(isNew)
					baseline = baselineengine.newBaseline(baselineName, (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
				else
					baseline = baselineengine.getBaseline(baselineName, (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
				// A new baseline is rebuilt from the form, and here only bltp S counts as static.
				// If no pre-computed statistics were cached, computeStatistics runs now, in this
				// request. An existing baseline is loaded instead.
				if(isNew)
				{
					boolean isStatic = "S".equals(messageData.selectValue(null, "bltp"));
					try
					{
						if(isStatic)
						{
							DateFormat dateformat2 = DateFormat.getDateInstance(2, locale);
							String beginDate = (String)messageData.selectValue(null, "ivdb");
							String endDate = (String)messageData.selectValue(null, "ivde");
							baseline.addInterval(new Timestamp(dateformat2.parse(beginDate).getTime()), new Timestamp(dateformat2.parse(endDate).getTime()));
						} else
						{
							String intervalDays = (String)messageData.selectValue(null, "ivdy");
							NumberFormat numberformat2 = NumberFormat.getInstance(locale);
							baseline.setIntervalDays(numberformat2.parse(intervalDays).intValue());
						}
					}
					catch(ParseException parseexception1)
					{
						s_log.error(parseexception1.getMessage(), parseexception1);
					}
					String subintervalKey = (String)messageData.selectValue(null, "sivk");
					baseline.setSubdividedBy(subintervalKey);
					if(cachedSources == null)
						cachedSources = baseline.computeStatistics();
				} else
				{
					baseline.load();
				}
				DataSource dataSources[] = null;
				// With nothing cached, a fresh source is made per GUID, and the one whose GUID
				// equals mtrc is selected.
				if(cachedSources == null)
				{
					dataSources = new DataSource[guids.size()];
					for(int k3 = 0; k3 < dataSources.length; k3++)
					{
						dataSources[k3] = baseline.newDataSource((String)guids.get(k3));
						if(dataSources[k3].getGuid().equals(metricGuid))
							selectedIndex = k3;
					}

				} else
				{
					// With cached sources, only GUIDs found in the cache are kept, in mtrx order,
					// and selectedIndex is mtrc's position in that filtered list. Example: mtrx
					// "a,b,c", cache [c,a] and mtrc c give [a,c] with index 1. If mtrc is not
					// found, index 0 is used.
					ArrayList matched = new ArrayList();
					for(int l3 = 0; l3 < guids.size(); l3++)
					{
						String guid = (String)guids.get(l3);
						int index = 0;
						while(index < cachedSources.length) 
						{
							String sourceGuid = cachedSources[index].getGuid();
							if(!guid.equals(sourceGuid))
								index++;
							else
							{
								matched.add(cachedSources[index]);
								if(sourceGuid.equals(metricGuid))
									selectedIndex = matched.size() - 1;
								break;
							}
						}
					}

					dataSources = (DataSource[])matched.toArray(new DataSource[0]);
				}
				// Statistics are fetched only for the selected source, and only for an existing
				// baseline. A new one already has them from computeStatistics or the cache.
				if(!isNew)
					dataSources[selectedIndex].retrieveStatistics();
				metricstatisticspageview.setBaseline(baseline);
				metricstatisticspageview.setDataSources(dataSources);
				metricstatisticspageview.setDataSource(dataSources[selectedIndex]);
			} else
			if("baselines/baselineConfirm".equals(path))
			{
				BaselineConfirmPageView baselineconfirmpageview = new BaselineConfirmPageView(messageData, dictionarydata, locale, contextPath);
				baselinepageview = baselineconfirmpageview;
			} else
			if(s_log.isEnabledFor(Priority.WARN))
				s_log.warn((new StringBuffer()).append("unexpected page: database/").append(path).toString());
			// Only branches that fetched an engine mark baselining as disabled. baselineConfirm
			// and unknown paths skip this, and an unknown path has already logged a warning.
			if(baselineengine != null)
				baselinepageview.setBaseliningDisabled(!baselineengine.isCollecting(baselinepageview.getTargetName(), baselinepageview.getTargetType()));
		}
		catch(Exception e)
		{
			if(s_log.isEnabledFor(Priority.ERROR))
				s_log.error(e.getMessage(), e);
			String message = bundle.getString("MESSAGE_ERROR_PREPARINGPAGE");
			_setOperationFailure(request, message, e);
			return null;
		}
		finally
		{
			// Also runs after the catch above. A view built before a failure is still published
			// with its help topic, related links and page file name.
			if(baselinepageview != null)
			{
				Help.setHelpTopic(request, baselinepageview.getHelpTopic());
				baselinepageview.setRelatedLinks(BaselineLinkFactory.getRelatedLinks(pageinfo));
				request.setAttribute("baselinePageView", baselinepageview);
				pageinfo.setFileName((new StringBuffer()).append("/database/").append(path).toString());
			}
		}
		return null;
	}

	/**
	 * Example: "baselines/defineBaseline" gives "baselines/defineBaseline@state".
	 */
	static String _getPageStateCacheKey(String path)
	{
		return (new StringBuffer(path)).append('@').append("state").toString();
	}

	/**
	 * Per-path UI state, such as tree proxies and show/hide flags, kept in the session with no
	 * duration argument. It is created and seeded by _initializePageState on first use, or when
	 * something else sits under the key.
	 */
	static DictionaryData _getPageState(PageInfo pageinfo)
	{
		DictionaryData dictionarydata = null;
		String path = pageinfo.getPath();
		HttpServletRequest request = pageinfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext servletcontext = session.getServletContext();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(servletcontext, (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String key = _getPageStateCacheKey(path);
		Object cached = cachemanager.getCachedObject(session, key);
		if(!(cached instanceof DictionaryData))
		{
			dictionarydata = new DictionaryData();
			_initializePageState(dictionarydata, pageinfo);
			cachemanager.setCachedObject(session, key, dictionarydata);
		} else
		{
			dictionarydata = (DictionaryData)cached;
		}
		return dictionarydata;
	}

	/**
	 * Seeds the defaults: the thresholds table starts with a tree proxy that has bread crumbs off,
	 * and the define page starts with its statistics region hidden.
	 */
	static void _initializePageState(DictionaryData dictionarydata, PageInfo pageinfo)
	{
		String path = pageinfo.getPath();
		if("baselines/baselineThresholds".equals(path))
		{
			ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy();
			clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
			dictionarydata.put("setThresholdsTable:proxy", clientstatehgriddataproxy);
		} else
		if("baselines/defineBaseline".equals(path))
			dictionarydata.put("/baselines/defineBaseline:hideShow:statistics", Boolean.FALSE);
	}

	/**
	 * The source parameter itself is the state key. Example: source
	 * "/baselines/defineBaseline:hideShow:statistics" with show=true stores TRUE under the key
	 * _initializePageState seeded with FALSE. The page is then reloaded.
	 */
	private PageForward onShow(PageInfo pageinfo, boolean show)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		Object source = map.get("source");
		DictionaryData dictionarydata = _getPageState(pageinfo);
		Boolean shown = new Boolean(show);
		dictionarydata.put(source, shown);
		return onDoLoad(pageinfo);
	}

	/**
	 * Replaces the tree proxy stored under "<source>:proxy" (for example setThresholdsTable:proxy)
	 * with one built from the client's state, root and node, then reloads. The root comes from
	 * root, then _root, then "0".
	 */
	private PageForward onExpand(PageInfo pageinfo)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		String source = (String)map.get("source");
		String state = (String)map.get("state");
		String root = (String)map.get("root");
		String node = (String)map.get("node");
		if(root == null)
			root = (String)map.get("_root");
		if(root == null)
			root = "0";
		DictionaryData dictionarydata = _getPageState(pageinfo);
		ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy(state, root, node);
		clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
		dictionarydata.put((new StringBuffer()).append(source).append(":proxy").toString(), clientstatehgriddataproxy);
		return onDoLoad(pageinfo);
	}

	/**
	 * Like onExpand, but builds a proxy that expands or collapses every node under root. No node
	 * is used, and root is not defaulted.
	 */
	private PageForward onExpandAll(PageInfo pageinfo, boolean expand)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		String source = (String)map.get("source");
		String state = (String)map.get("state");
		String root = (String)map.get("root");
		DictionaryData dictionarydata = _getPageState(pageinfo);
		ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy(state, root, expand);
		clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
		dictionarydata.put((new StringBuffer()).append(source).append(":proxy").toString(), clientstatehgriddataproxy);
		return onDoLoad(pageinfo);
	}

	/**
	 * Example: "setThresholds" becomes "SetThresholds". The EventHandler uses this to build
	 * validate<Event> and on<Event> method names. An empty string throws
	 * StringIndexOutOfBoundsException.
	 */
	static String _capitalize(String text)
	{
		return (new StringBuffer(text.substring(0, 1).toUpperCase())).append(text.substring(1)).toString();
	}

	/**
	 * Copies every entry of both maps into the target, query parameters last, so they win on
	 * duplicate keys. Both maps must be non-null.
	 */
	static void _marshalParams(Map map, Map queryParams, DictionaryData dictionarydata)
	{
		for(Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			Object key = iterator.next();
			dictionarydata.put(key, map.get(key));
		}

		for(Iterator iterator = queryParams.keySet().iterator(); iterator.hasNext();)
		{
			Object key = iterator.next();
			dictionarydata.put(key, queryParams.get(key));
		}

	}

	/**
	 * Collects only String values for the given names, then adds the target/type aliases. Example:
	 * names {tgnm, tgtp} with tgnm db1 and tgtp t give {tgnm:db1, target:db1, tgtp:t, type:t}.
	 * When dictionarydata and names are non-null, all four alias keys are present, set to "" where
	 * missing.
	 */
	static Map _unmarshalParams(DictionaryData dictionarydata, String names[])
	{
		HashMap params = new HashMap();
		if(dictionarydata != null && names != null)
		{
			int count = names.length;
			for(int j = 0; j < count; j++)
			{
				String name = names[j];
				Object value = dictionarydata.selectValue(null, names[j]);
				if(value instanceof String)
					params.put(name, value);
			}

			_encodeTarget(params);
		}
		return params;
	}

	/**
	 * Built from raw request parameters, not merged data. Example: tgnm db1, tgtp t and suffix
	 * resultData give "db1.t:resultData", and missing values leave ".:resultData". A request that
	 * passes only target/type therefore maps to a different entry.
	 */
	static String _getTargetCacheKey(HttpServletRequest request, String suffix)
	{
		StringBuffer buffer = new StringBuffer();
		String value = request.getParameter("tgnm");
		if(value != null)
			buffer.append(value);
		buffer.append('.');
		value = request.getParameter("tgtp");
		if(value != null)
			buffer.append(value);
		return buffer.append(':').append(suffix).toString();
	}

	static String _getBaselineCacheKey(HttpServletRequest request, String suffix)
	{
		return _getBaselineCacheKey(request.getParameter("tgnm"), request.getParameter("tgtp"), request.getParameter("bsln"), suffix);
	}

	/**
	 * Example: db1, t and B1 with suffix contentData give "db1.t.B1:contentData". Null parts are
	 * left empty, but the dots are kept.
	 */
	static String _getBaselineCacheKey(String targetName, String targetType, String baselineName, String suffix)
	{
		StringBuffer buffer = new StringBuffer();
		if(targetName != null)
			buffer.append(targetName);
		buffer.append('.');
		if(targetType != null)
			buffer.append(targetType);
		buffer.append('.');
		if(baselineName != null)
			buffer.append(baselineName);
		return buffer.append(':').append(suffix).toString();
	}

	/**
	 * Example: a baseline B1 on db1 of type t gives "_GUID_ORDER_CACHE_KEY.db1.t.B1". The baseline
	 * must be non-null.
	 */
	private static String _getGuidOrderCachedKey(Baseline baseline)
	{
		StringBuffer buffer = new StringBuffer();
		return buffer.append("_GUID_ORDER_CACHE_KEY.").append(baseline.getTargetName()).append(".").append(baseline.getTargetType()).append(".").append(baseline.getName()).toString();
	}

	/**
	 * Per-target MessageData, created with an empty errors list and cached with no duration
	 * argument. Both handlers merge request values into it, so values build up across requests
	 * until _resetResultData removes it.
	 */
	static MessageData _getResultData(HttpServletRequest request)
	{
		MessageData messageData = null;
		HttpSession session = request.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String key = _getTargetCacheKey(request, "resultData");
		Object cached = cachemanager.getCachedObject(session, key);
		if(!(cached instanceof MessageData))
		{
			messageData = new MessageData();
			messageData.put("errors", new ListDataObjectList());
			cachemanager.setCachedObject(session, key, messageData);
		} else
		{
			messageData = (MessageData)cached;
		}
		return messageData;
	}

	static void _setOperationSuccess(HttpServletRequest request, String message)
	{
		MessageData messageData = _getResultData(request);
		_setOperationSuccess(messageData, message);
	}

	/**
	 * Sets the page message, adds a confirmation-typed entry and flags exists.
	 */
	static void _setOperationSuccess(MessageData messageData, String message)
	{
		messageData.setMessage(message);
		messageData.addMessage(null, null, null, "confirmation");
		messageData.put("exists", Boolean.TRUE);
	}

	/**
	 * A denial is shown as an info-typed message, with no error entry.
	 */
	static void _setOperationDenial(String message, MessageData messageData)
	{
		_setInformationResult(message, messageData);
	}

	/**
	 * Sets the page message, adds an info-typed entry and flags exists.
	 */
	static void _setInformationResult(String message, MessageData messageData)
	{
		messageData.setMessage(message);
		messageData.addMessage(null, null, null, "info");
		messageData.put("exists", Boolean.TRUE);
	}

	/**
	 * Sets the page message, adds a warning-typed entry and flags exists.
	 */
	static void _setOperationWarning(MessageData messageData, String message)
	{
		messageData.setMessage(message);
		messageData.addMessage(null, null, null, "warning");
		messageData.put("exists", Boolean.TRUE);
	}

	static void _setOperationFailure(HttpServletRequest request, String message, Exception e)
	{
		MessageData messageData = _getResultData(request);
		_setOperationFailure(messageData, message, e);
	}

	static void _setOperationFailure(MessageData messageData, String message, Exception e)
	{
		_setOperationFailure(messageData, "exists", message, e);
	}

	/**
	 * Records an error whose text is the exception's message. existsKey lets a caller flag a key
	 * other than exists.
	 */
	static void _setOperationFailure(MessageData messageData, String existsKey, String message, Exception e)
	{
		messageData.setMessage(message);
		messageData.addError(null, null, null, e.getMessage(), null);
		messageData.put(existsKey, Boolean.TRUE);
	}

	/**
	 * Sets only the page message. Callers such as validateCompute put exists themselves
	 * afterwards.
	 */
	static void _setValidationFailure(String message, MessageData messageData)
	{
		messageData.setMessage(message);
	}

	/**
	 * Adds an error anchored at "#field" and puts <field>MessageType=error and <field>Message.
	 * Example: field ivde gives ivdeMessageType and ivdeMessage.
	 */
	static void _setValidationFailure(String field, String attributeName, String message, String inlineMessage, MessageData messageData)
	{
		messageData.setMessage(message);
		messageData.addError(null, inlineMessage, (new StringBuffer()).append("#").append(field).toString(), attributeName, null);
		messageData.put((new StringBuffer()).append(field).append("MessageType").toString(), "error");
		messageData.put((new StringBuffer()).append(field).append("Message").toString(), inlineMessage);
		messageData.put("exists", Boolean.TRUE);
	}

	/**
	 * Like the five-argument _setValidationFailure, but it sets neither the page message nor
	 * exists. Validators add several of these and then set the message once.
	 */
	static void _addValidationFailure(String field, String attributeName, String inlineMessage, MessageData messageData)
	{
		messageData.addError(null, inlineMessage, (new StringBuffer()).append("#").append(field).toString(), attributeName, null);
		messageData.put((new StringBuffer()).append(field).append("MessageType").toString(), "error");
		messageData.put((new StringBuffer()).append(field).append("Message").toString(), inlineMessage);
	}

	/**
	 * Only the eight administrative operations ask the engine's canAdminister, for tgnm and tgtp
	 * in the result data. Any other operation name, compute included, passes.
	 */
	boolean _privilegedFor(String operation, HttpServletRequest request, MessageData messageData)
	{
		boolean privileged = true;
		if("activate".equals(operation) || "deactivate".equals(operation) || "drop".equals(operation) || "create".equals(operation) || "setThresholds".equals(operation) || "clearThresholds".equals(operation) || "enableCollection".equals(operation) || "disableCollection".equals(operation))
		{
			String targetName = (String)messageData.selectValue(null, "tgnm");
			String targetType = (String)messageData.selectValue(null, "tgtp");
			BaselineEngine baselineengine = getBaselineEngine(request);
			privileged = baselineengine.canAdminister(targetName, targetType);
		}
		return privileged;
	}

	/**
	 * Example: "preCreateStats.pending" gives "preCreateStats.pending:atomicRead".
	 */
	private static String _getAtomicReadKey(String key)
	{
		return (new StringBuffer(key)).append(":atomicRead").toString();
	}

	/**
	 * Pending means the value under key is a Thread that is still alive. Locking on the
	 * MessageData makes checking and storing the cached answer a single step for requests that
	 * share it. A cached value that is not a Boolean, such as the "" that _resetResultData writes,
	 * forces a fresh check of the thread.
	 */
	static boolean _areResultsPending(MessageData messageData, String key)
	{
		boolean pending = false;
		if(messageData != null && key != null)
		{
			// The first check caches its answer so later reads in the same request agree.
			synchronized(messageData)
			{
				String atomicKey = _getAtomicReadKey(key);
				Object value = messageData.selectValue(null, atomicKey);
				if(value instanceof Boolean)
					pending = ((Boolean)value).booleanValue();
				else
				{
					value = messageData.selectValue(null, key);
					pending = (value instanceof Thread) && ((Thread)value).isAlive();
					messageData.put(atomicKey, new Boolean(pending));
				}
			}
		}
		return pending;
	}

	/**
	 * Checked by _resetResultData during cleanup. It lasts only for this request.
	 */
	static void _preserveResultData(HttpServletRequest request)
	{
		request.setAttribute("preserveResults", Boolean.TRUE);
	}

	/**
	 * Skipped when preserveResults is set. If a compute thread is still running, the result data
	 * is kept so the Thread reference survives, and only its cached pending answer is blanked so
	 * the next request checks again. Otherwise the whole per-target entry is removed.
	 */
	static void _resetResultData(HttpServletRequest request)
	{
		if(Boolean.TRUE.equals(request.getAttribute("preserveResults")))
			return;
		HttpSession session = request.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String key = _getTargetCacheKey(request, "resultData");
		Object cached = cachemanager.getCachedObject(session, key);
		boolean pending = false;
		if(cached instanceof MessageData)
		{
			pending = _areResultsPending((MessageData)cached, "preCreateStats.pending");
			if(pending)
				((MessageData)cached).updateValue(null, _getAtomicReadKey("preCreateStats.pending"), "");
		}
		if(!pending)
			cachemanager.resetCachedObject(session, key);
	}

	/**
	 * Only a cached EmBaselineEngine is touched. With none cached, nothing happens.
	 */
	static void _revokeEngineConnection(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		Object cached = cachemanager.getCachedObject(session, _BASELINE_ENGINE_CACHE_KEY);
		if(cached instanceof EmBaselineEngine)
			((EmBaselineEngine)cached).setConnection(null);
	}

	/**
	 * Returns an empty array when baseline is null. With a GUID list, one source is made per
	 * distinct GUID in order, and their trends are filled in place. Without a list, the baseline
	 * supplies its own sources. A time range is applied only when both ends are non-null.
	 */
	DataSource[] _getNormalizedDataSources(HttpServletRequest request, Baseline baseline, String dataSourceGuids, Timestamp intervalBegin, Timestamp intervalEnd)
		throws Exception
	{
		DataSource dataSources[] = new DataSource[0];
		if(baseline != null)
		{
			if(dataSourceGuids != null && dataSourceGuids.length() > 0)
			{
				ArrayList guids = _decomposeDataSourceList(dataSourceGuids);
				int count = guids.size();
				dataSources = new DataSource[count];
				for(int j = 0; j < count; j++)
					dataSources[j] = baseline.newDataSource((String)guids.get(j));

				if(intervalBegin != null && intervalEnd != null)
					baseline.getDataSourceTrends(request, dataSources, intervalBegin, intervalEnd);
				else
					baseline.getDataSourceTrends(request, dataSources);
			} else
			if(intervalBegin != null && intervalEnd != null)
				dataSources = baseline.getDataSourceTrends(request, intervalBegin, intervalEnd);
			else
				dataSources = baseline.getDataSourceTrends(request);
		}
		return dataSources;
	}

	/**
	 * A per-baseline map of shared content, keyed from the raw tgnm, tgtp and bsln parameters and
	 * cached for _BASELINE_CONTENT_CACHE_DURATION. It holds preCreateStats and existingStats, and
	 * a fresh empty map is stored when the entry has expired.
	 */
	static Map _getContentMap(HttpServletRequest request)
	{
		Map map = null;
		HttpSession session = request.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String key = _getBaselineCacheKey(request, "contentData");
		Object cached = cachemanager.getCachedObject(session, key);
		if(!(cached instanceof Map))
		{
			map = new HashMap();
			cachemanager.setCachedObject(session, key, map, _BASELINE_CONTENT_CACHE_DURATION);
		} else
		{
			map = (Map)cached;
		}
		return map;
	}

	/**
	 * Removes the content map for the given baseline, so cached statistics are rebuilt after a
	 * change such as create.
	 */
	static void _purgeCaches(HttpServletRequest request, String targetName, String targetType, String baselineName)
	{
		HttpSession session = request.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(session.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String key = _getBaselineCacheKey(targetName, targetType, baselineName, "contentData");
		cachemanager.resetCachedObject(session, key);
	}

	/**
	 * Builds contextPath + "/console/" + page, carrying only the named keys whose values are
	 * non-null. Values must be Strings. A null event is left out. Example: page
	 * baselines/allBaselines with tgnm db1 and event doLoad gives a URL with event=doLoad and
	 * tgnm=db1.
	 */
	static String _getPageDestination(HttpServletRequest request, String page, Map map, String paramNames[], String event)
	{
		String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append(page).toString();
		HashMap params = new HashMap();
		if(event != null)
			params.put("event", event);
		String names[] = paramNames;
		for(int i = 0; i < names.length; i++)
		{
			String value = (String)map.get(names[i]);
			if(value != null)
				params.put(names[i], value);
		}

		return URLUtil.getURL(url, params);
	}

	/**
	 * Defaults to tgnm, tgtp and bsln with event=doLoad.
	 */
	static String _getPageDestination(HttpServletRequest request, String page, Map map)
	{
		return _getPageDestination(request, page, map, new String[] {
			"tgnm", "tgtp", "bsln"
		}, "doLoad");
	}

	/**
	 * Redirect back to page with event=doLoad. It carries the named String values from the result
	 * data plus the target/type aliases that _unmarshalParams adds.
	 */
	PageForward _getInvalidPageForward(HttpServletRequest request, String page, String paramNames[], MessageData messageData)
	{
		String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append(page).toString();
		Map map = _unmarshalParams(messageData, paramNames);
		map.put("event", "doLoad");
		return new PageForward(URLUtil.getURL(url, map), true);
	}

	/**
	 * Resource bundle names come from the request for a fixed target type string, so they depend
	 * on the request that first built the engine.
	 */
	static void _initializeResources(EmBaselineEngine embaselineengine, HttpServletRequest request)
		throws Exception
	{
		embaselineengine.initializeResources("oracle_database", TargetMetricUtil.getGenResourceBundleName(request, "oracle_database"), TargetMetricUtil.getExtResourceBundleName(request, "oracle_database"));
	}

	/**
	 * tgnm wins over target and tgtp over type, and each value is then written under both names.
	 * Example: {target: db1} becomes {target: db1, tgnm: db1, tgtp: "", type: ""}.
	 */
	static void _encodeTarget(Map map)
	{
		String targetName = "";
		String targetType = "";
		if(map.containsKey("tgnm"))
			targetName = (String)map.get("tgnm");
		else
		if(map.containsKey("target"))
			targetName = (String)map.get("target");
		map.put("tgnm", targetName);
		map.put("target", targetName);
		if(map.containsKey("tgtp"))
			targetType = (String)map.get("tgtp");
		else
		if(map.containsKey("type"))
			targetType = (String)map.get("type");
		map.put("tgtp", targetType);
		map.put("type", targetType);
	}

	/**
	 * Splits on commas and drops duplicates, keeping first-seen order. Empty tokens are skipped.
	 * Example: "a,b,,a" gives [a,b]. A null list throws NullPointerException.
	 */
	static ArrayList _decomposeDataSourceList(String list)
	{
		ArrayList guids = new ArrayList();
		for(StringTokenizer stringtokenizer = new StringTokenizer(list, ","); stringtokenizer.hasMoreTokens();)
		{
			String guid = stringtokenizer.nextToken();
			if(!guids.contains(guid))
				guids.add(guid);
		}

		return guids;
	}

	/**
	 * Loops over a HashSet of the selected GUIDs, so the result follows hash order, not selection
	 * order. A source that appears twice in adatasource is added twice.
	 */
	DataSource[] _extractSelection(String selection, DataSource adatasource[])
	{
		int count = adatasource != null ? adatasource.length : 0;
		ArrayList selected = new ArrayList(count);
		if(count > 0)
		{
			HashSet selectedGuids;
			if(selection != null && selection.length() > 0)
				selectedGuids = new HashSet(_decomposeDataSourceList(selection));
			else
				selectedGuids = new HashSet();
			for(Iterator iterator = selectedGuids.iterator(); iterator.hasNext();)
			{
				String guid = (String)iterator.next();
				for(int j = 0; j < count; j++)
				{
					DataSource datasource = adatasource[j];
					if(guid.equals(datasource.getGuid()))
						selected.add(datasource);
				}

			}

		}
		return (DataSource[])selected.toArray(new DataSource[0]);
	}

	/**
	 * Parses with the locale's number format and truncates. Example: "2.7" in an English locale
	 * gives 2.
	 */
	private static Integer _decodeIntegerParam(MessageData messageData, String name, Locale locale)
		throws ParseException
	{
		NumberFormat numberformat = NumberFormat.getNumberInstance(locale);
		String value = (String)messageData.selectValue(null, name);
		return new Integer(numberformat.parse(value).intValue());
	}

	/**
	 * Locale-aware. In a German locale, for example, "1,5" parses to 1.5.
	 */
	private static Float _decodeFloatParam(MessageData messageData, String name, Locale locale)
		throws ParseException
	{
		NumberFormat numberformat = NumberFormat.getNumberInstance(locale);
		String value = (String)messageData.selectValue(null, name);
		return new Float(numberformat.parse(value).floatValue());
	}

	/**
	 * Uses Java's Float syntax, not the locale. A missing value makes Float throw
	 * NullPointerException, which is logged here and returns null. Malformed text throws
	 * NumberFormatException to the caller.
	 */
	private static Float _decodeFloatParam(MessageData messageData, String name)
		throws NumberFormatException
	{
		Float value = null;
		try
		{
			value = new Float((String)messageData.selectValue(null, name));
		}
		catch(NullPointerException nullpointerexception) { if(s_log.isEnabledFor(Priority.WARN)) s_log.warn((new StringBuffer()).append("Parameter: ").append(name).append(" was not specified.").toString()); } 
		return value;
	}

	/**
	 * Returns {begin, end}. Each is a date plus a whole-hour offset, and an hour that is missing
	 * or cannot be parsed counts as 0. Example: ivdb on 1 Mar with ivhb "13" gives 1 Mar 13:00.
	 * The end defaults to now only when a begin exists. Both are null without dates.
	 */
	private Timestamp[] _parseTimes(String beginDate, String endDate, String beginHour, String endHour, Locale locale)
	{
		Timestamp begin = null;
		Timestamp end = null;
		DateFormat dateformat = DateFormat.getDateInstance(2, locale);
		NumberFormat numberformat = NumberFormat.getInstance(locale);
		// Integer-only parsing makes "9.5" read as 9.
		numberformat.setParseIntegerOnly(true);
		if(endDate != null && endDate.length() > 0)
			try
			{
				end = new Timestamp(dateformat.parse(endDate).getTime());
			}
			catch(ParseException parseexception)
			{
				s_log.error(parseexception.getMessage(), parseexception);
			}
		if(end != null)
		{
			long hours;
			try
			{
				hours = numberformat.parse(endHour).longValue();
			}
			catch(Throwable t)
			{
				hours = 0L;
			}
			// Hours are turned into milliseconds: 13 hours adds 46,800,000.
			end = new Timestamp(end.getTime() + (hours * 60L * 60L * 1000L));
		}
		if(beginDate != null && beginDate.length() > 0)
			try
			{
				begin = new Timestamp(dateformat.parse(beginDate).getTime());
			}
			catch(ParseException parseexception1)
			{
				s_log.error(parseexception1.getMessage(), parseexception1);
			}
		if(begin != null)
		{
			long hours;
			try
			{
				hours = numberformat.parse(beginHour).longValue();
			}
			catch(Throwable t1)
			{
				hours = 0L;
			}
			begin = new Timestamp(begin.getTime() + (hours * 60L * 60L * 1000L));
		}
		if(begin != null && end == null)
			end = new Timestamp(System.currentTimeMillis());
		return (new Timestamp[] {
			begin, end
		});
	}

	/**
	 * A missing class becomes NoClassDefFoundError, so failures in the static initializer or in
	 * lazy lookups are Errors, not checked exceptions.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static final String EVENT_DOLOAD = "doLoad";
	/**
	 * Built in the static block below, so it is final yet not a compile-time constant.
	 */
	private static final String _BASELINE_ENGINE_CACHE_KEY;
	/**
	 * Passed as the lifetime when the engine is cached. _BASELINE_CONTENT_CACHE_DURATION plays the
	 * same role for the content maps.
	 */
	private static final long _BASELINE_ENGINE_CACHE_DURATION = 300000L;
	private static final long _BASELINE_CONTENT_CACHE_DURATION = 300000L;
	private static final String _GUID_ORDER_CACHE_KEY = "_GUID_ORDER_CACHE_KEY";
	/**
	 * Lifetime given to the cached mtrx order in onDoLoad.
	 */
	private static final int _GUID_MAX_INACTIVE_TIME = 259200000;
	private static final String _PROXY_SUFFIX = ":proxy";
	static final Category s_log = Category.getInstance("oracle.sysman.db.bsln.BaselineController");
	private static final String _ATOMICREAD_KEY = ":atomicRead";
	static final String _KEY_PRESERVE_RESULTS = "preserveResults";
	/**
	 * Created in the constructor and returned by getEventHandler.
	 */
	protected EventHandler m_evtHandler;
	static Class emBaselineEngineClass;
	static Class baselineControllerClass;
	/**
	 * Lazily filled Class caches, shared by both handlers. Only their names or Class identities
	 * are used.
	 */
	static Class cacheManagerClass;
	static Class connectionServiceClass;
	static Class baselineMsgClass;
	static Class httpServletRequestClass;
	static Class messageDataClass;

	// Session cache key of the engine: "<controller class name>*<engine class name>".
	static 
	{
		// Both classes are loaded eagerly here. If either is missing, class initialization fails
		// with NoClassDefFoundError.
		Class controllerClass = baselineControllerClass;
		if(controllerClass == null)
			controllerClass = baselineControllerClass = loadClass("oracle.sysman.db.bsln.BaselineController");
		StringBuffer buffer = new StringBuffer(controllerClass.getName());
		buffer.append('*');
		Class engineClass = emBaselineEngineClass;
		if(engineClass == null)
			engineClass = emBaselineEngineClass = loadClass("oracle.sysman.emo.bsln.EmBaselineEngine");
		buffer.append(engineClass.getName());
		_BASELINE_ENGINE_CACHE_KEY = buffer.toString();
	}

	/**
	 * Handles the events that change baselines or collection. validate and handleEvent merge the
	 * request into the result data and then call validate<Event> and on<Event> by reflection. Each
	 * on-handler ends in a redirect, a confirmation page or a progress page rather than rendering
	 * directly. The engine, the privilege check and the URL helpers are reached through
	 * controller.
	 */
	public static class EventHandler extends PageHandler
	{
		public EventHandler(BaselineController basecontroller)
		{
			controller = basecontroller;
		}

		/**
		 * Enabling and disabling collection share one validator, which checks the target, the
		 * privilege and a declined confirmation.
		 */
		public PageForward validateEnableCollection(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _validateTargetOperation(request, messageData);
		}

		public PageForward onEnableCollection(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _onEnableCollection(request, messageData, true);
		}

		public PageForward validateDisableCollection(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _validateTargetOperation(request, messageData);
		}

		public PageForward onDisableCollection(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _onEnableCollection(request, messageData, false);
		}

		/**
		 * Returns null with a failure message when the target is missing: the thrown
		 * IllegalArgumentException only skips ahead, with forward still null. With a target,
		 * forward points back to defineBaseline and is cleared when the definition is valid.
		 */
		public PageForward validateCompute(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
			boolean valid = true;
			try
			{
				valid = _validateTarget(messageData, bundle);
				if(!valid)
				{
					forward = null;
					throw new IllegalArgumentException();
				}
				forward = controller._getInvalidPageForward(request, "baselines/defineBaseline", new String[] {
					"tgnm", "tgtp"
				}, messageData);
				valid &= _validateBaselineDefinition(request, messageData, bundle);
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(valid)
				forward = null;
			else
			{
				BaselineController._setValidationFailure(bundle.getString("MESSAGE_INVALID_BASELINEDEF"), messageData);
				messageData.put("exists", Boolean.TRUE);
			}
			return forward;
		}

		/**
		 * Builds an unsaved baseline on a private connection and starts a BaselineOperationThread
		 * on it. The Thread is stored in the result data under preCreateStats.pending, which
		 * _areResultsPending later checks for liveness. It then redirects to defineBaseline with
		 * event=refresh, which validate lets through without a privilege check and handleEvent
		 * treats as a load.
		 */
		public PageForward onCompute(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			Locale locale = request.getLocale();
			BaselineEngine baselineengine = controller.getBaselineEngine(request, true);
			Baseline baseline = baselineengine.newBaseline((String)messageData.selectValue(null, "bsln"), (String)messageData.selectValue(null, "tgnm"), (String)messageData.selectValue(null, "tgtp"));
			baseline.setSubdividedBy((String)messageData.selectValue(null, "sivk"));
			// Only S counts as static here, so bltp X or a missing bltp goes the ivdy route.
			boolean isStatic = "S".equals(messageData.selectValue(null, "bltp"));
			try
			{
				if(isStatic)
				{
					DateFormat dateformat = DateFormat.getDateInstance(2, locale);
					baseline.addInterval(new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivdb")).getTime()), new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivde")).getTime()));
				} else
				{
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					baseline.setIntervalDays(numberformat.parse((String)messageData.selectValue(null, "ivdy")).intValue());
				}
			}
			catch(ParseException parseexception)
			{
				if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
					BaselineController.s_log.error(parseexception.getMessage(), parseexception);
			}
			String paramNames[] = null;
			// Static baselines carry their dates and others their day count, so the redirect holds
			// only the fields that apply.
			if(isStatic)
				paramNames = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdb", "ivde"
				});
			else
				paramNames = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdy"
				});
			Map map = BaselineController._unmarshalParams(messageData, paramNames);
			Thread thread = new BaselineOperationThread(request, baseline);
			thread.start();
			messageData.put("preCreateStats.pending", thread);
			return new PageForward(BaselineController._getPageDestination(request, "baselines/defineBaseline", map, paramNames, "refresh"), true);
		}

		/**
		 * Rebuilds the defineBaseline URL from the result data with the parameter set for bltp,
		 * and reloads it with doLoad.
		 */
		public PageForward onRefresh(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			String paramNames[] = null;
			if("S".equals(messageData.selectValue(null, "bltp")))
				paramNames = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdb", "ivde"
				});
			else
				paramNames = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdy"
				});
			Map map = BaselineController._unmarshalParams(messageData, paramNames);
			return new PageForward(BaselineController._getPageDestination(request, "baselines/defineBaseline", map, paramNames, "doLoad"), true);
		}

		/**
		 * Like validateCompute, with two more checks. A caller without the create privilege gets a
		 * denial and a redirect to allBaselines; that early return sets no validation failure. The
		 * baseline name is also checked alongside the definition.
		 */
		public PageForward validateCreate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
			boolean valid = true;
			try
			{
				valid = _validateTarget(messageData, bundle);
				if(!valid)
				{
					forward = null;
					throw new IllegalArgumentException();
				}
				forward = controller._getInvalidPageForward(request, "baselines/defineBaseline", new String[] {
					"tgnm", "tgtp"
				}, messageData);
				if(!controller._privilegedFor("create", request, messageData))
				{
					BaselineController._setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
					return controller._getInvalidPageForward(request, "baselines/allBaselines", new String[] {
						"tgnm", "tgtp"
					}, messageData);
				}
				valid &= _validateBaselineName(messageData, bundle);
				valid &= _validateBaselineDefinition(request, messageData, bundle);
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(valid)
				forward = null;
			else
			{
				BaselineController._setValidationFailure(bundle.getString("MESSAGE_INVALID_BASELINEDEF"), messageData);
				messageData.put("exists", Boolean.TRUE);
			}
			return forward;
		}

		/**
		 * A static baseline is created through a progress page whose processing object runs the
		 * doCreateStaticBaseline step. A non-static baseline is created directly, its content
		 * cache is purged and any pre-computed statistics are dropped. Both return to allBaselines
		 * with bsln set.
		 */
		public PageForward onCreate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			Locale locale = request.getLocale();
			String baselineName = (String)messageData.selectValue(null, "bsln");
			String targetName = (String)messageData.selectValue(null, "tgnm");
			String targetType = (String)messageData.selectValue(null, "tgtp");
			boolean isStatic = "S".equals(messageData.selectValue(null, "bltp"));
			// isStatic doubles as privateConnection, so only the baseline handed to the progress
			// page's processing object uses a private connection.
			BaselineEngine baselineengine = controller.getBaselineEngine(request, isStatic);
			Baseline baseline = baselineengine.newBaseline(baselineName, targetName, targetType);
			String subintervalKey = (String)messageData.selectValue(null, "sivk");
			Timestamp intervalBegin = null;
			Timestamp intervalEnd = null;
			// Stays -1 if ivdy cannot be parsed, and is passed to create as is.
			int intervalDays = -1;
			try
			{
				if(isStatic)
				{
					DateFormat dateformat = DateFormat.getDateInstance(2, locale);
					intervalBegin = new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivdb")).getTime());
					intervalEnd = new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivde")).getTime());
				} else
				{
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					intervalDays = numberformat.parse((String)messageData.selectValue(null, "ivdy")).intValue();
				}
			}
			catch(ParseException parseexception)
			{
				if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
					BaselineController.s_log.error(parseexception.getMessage(), parseexception);
			}
			Map map = BaselineController._unmarshalParams(messageData, new String[] {
				"tgnm", "tgtp"
			});
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
			String returnURL = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/allBaselines").toString();
			if(isStatic)
			{
				BaselineOperationThread baselineoperationthread = new BaselineOperationThread(request, baseline);
				baselineoperationthread.setSubdividedBy(subintervalKey);
				baselineoperationthread.setIntervalBegin(intervalBegin);
				baselineoperationthread.setIntervalEnd(intervalEnd);
				ProcessBean processbean = new ProcessBean();
				processbean.setProcessingObject(baselineoperationthread);
				processbean.addStep("doCreateStaticBaseline", bundle.getString("STATUS_CREATINGBASELINE"));
				processbean.setPageHeader(bundle.getString("TITLE_CREATINGBASELINE"));
				processbean.setPrimaryMessage(bundle.getString("MESSAGE_CREATINGBASELINE"));
				processbean.setSecondaryMessage(bundle.getString("MESSAGE_JUSTIFY_CREATINGBASELINE"));
				map.put("bsln", baseline.getName());
				processbean.setReturnURL(URLUtil.getURL(returnURL, map));
				processbean.setSuccessEventName("doLoad");
				processbean.setErrorEventName("doLoad");
				processbean.setCancelEventName("doLoad");
				processbean.setSelectedGlobalTabOrButton("targets");
				processbean.setSelectedGlobalHeader("allTargets");
				processbean.setHelpTopic("oemdba_consens_create_metric_baseline_page");
				processbean.storeData(request);
				forward = ProgressPageUtils.getPageForwardForProgressPage(request, processbean);
			} else
			{
				try
				{
					baseline.create(subintervalKey, intervalDays);
					// Clears the cached content for the new baseline's key, so pages built
					// afterwards read fresh data.
					BaselineController._purgeCaches(request, baseline.getTargetName(), baseline.getTargetType(), baseline.getName());
					BaselineController._setOperationSuccess(request, MessageFormat.format(bundle.getString("MESSAGE_CONF_CREATE"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
					map.put("bsln", baseline.getName());
					Map contentMap = BaselineController._getContentMap(request);
					// Removed so that a later defineBaseline load does not show statistics
					// computed before this create.
					contentMap.remove("preCreateStats");
				}
				catch(Exception e)
				{
					BaselineController._setOperationFailure(request, MessageFormat.format(bundle.getString("MESSAGE_ERROR_CREATE"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), e);
				}
				map.put("event", "doLoad");
				forward = new PageForward(URLUtil.getURL(returnURL, map), true);
			}
			return forward;
		}

		public PageForward validateActivate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(request, messageData);
		}

		public PageForward onActivate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			// Activating with bltp X is handled as a deactivation.
			return _onActivate(request, messageData, !"X".equals(messageData.selectValue(null, "bltp")));
		}

		public PageForward validateDeactivate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(request, messageData);
		}

		public PageForward onDeactivate(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _onActivate(request, messageData, false);
		}

		public PageForward validateDrop(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(request, messageData);
		}

		/**
		 * Drops only after conf=y. Otherwise it sends the user to the confirmation page with tgnm,
		 * tgtp, bsln and the event. On success the return URL leaves out bsln. On failure it keeps
		 * bsln.
		 */
		public PageForward onDrop(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			if("y".equals((String)messageData.selectValue(null, "conf")))
			{
				String baselineName = (String)messageData.selectValue(null, "bsln");
				String targetName = (String)messageData.selectValue(null, "tgnm");
				String targetType = (String)messageData.selectValue(null, "tgtp");
				Locale locale = request.getLocale();
				BaselineEngine baselineengine = controller.getBaselineEngine(request);
				Baseline baseline = baselineengine.getBaseline(baselineName, targetName, targetType);
				Map params = BaselineController._unmarshalParams(messageData, new String[] {
					"tgnm", "tgtp"
				});
				try
				{
					baseline.drop();
					BaselineController._setOperationSuccess(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale).getString("MESSAGE_CONF_DROP"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
				}
				catch(Exception e)
				{
					BaselineController._setOperationFailure(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale).getString("MESSAGE_ERROR_DROP"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), e);
					params.put("bsln", baseline.getName());
				}
				String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/allBaselines").toString();
				params.put("event", "doLoad");
				forward = new PageForward(URLUtil.getURL(url, params), true);
			} else
			{
				String paramNames[] = {
					"tgnm", "tgtp", "bsln", "event"
				};
				forward = _getConfirmPageForward(request, paramNames, messageData);
			}
			return forward;
		}

		public PageForward validateSetThresholds(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			if(!controller._privilegedFor("setThresholds", request, messageData))
			{
				PageForward forward = controller._getInvalidPageForward(request, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messageData);
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
				BaselineController._setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
				return forward;
			}
			// The thresholding method is taken from mthd.
			return _validateChangeThresholds(request, messageData, (String)messageData.selectValue(null, "mthd"));
		}

		public PageForward onSetThresholds(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _onChangeThresholds(request, messageData, (String)messageData.selectValue(null, "mthd"));
		}

		public PageForward validateClearThresholds(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			if(!controller._privilegedFor("clearThresholds", request, messageData))
			{
				forward = controller._getInvalidPageForward(request, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messageData);
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
				BaselineController._setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
			} else
			{
				// Clearing is validated as the method NULL, which needs no numeric fields.
				forward = _validateChangeThresholds(request, messageData, "NULL");
			}
			return forward;
		}

		public PageForward onClearThresholds(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			return _onChangeThresholds(request, messageData, "NULL");
		}

		/**
		 * Calls validate<Event>(HttpServletRequest, MessageData) by name. Example: setThresholds
		 * calls validateSetThresholds. A non-String event, or one with no matching public method,
		 * returns null. IOException, ServletException, runtime exceptions and Errors thrown by the
		 * target are rethrown unwrapped. Other causes are wrapped in ServletException.
		 */
		protected PageForward validate(PageInfo pageinfo)
			throws IOException, ServletException
		{
			PageForward forward = null;
			HttpServletRequest request = pageinfo.getServletRequest();
			MessageData messageData = BaselineController._getResultData(request);
			BaselineController._marshalParams(pageinfo.getProperties(), pageinfo.getQueryParams(), messageData);
			Object eventValue = messageData.selectValue(null, "event");
			if((eventValue instanceof String))
			{
				String event = (String)eventValue;
				// Dispatches to validate<Event>(HttpServletRequest, MessageData) by reflection.
				try
				{
					forward = (PageForward)getClass().getMethod((new StringBuffer()).append("validate").append(BaselineController._capitalize(event)).toString(), httpServletRequestClass == null ? (httpServletRequestClass = BaselineController.loadClass("javax.servlet.http.HttpServletRequest")) : httpServletRequestClass, messageDataClass == null ? (messageDataClass = BaselineController.loadClass("oracle.cabo.ui.data.MessageData")) : messageDataClass).invoke(this, new Object[] {
						request, messageData
					});
				}
				catch(NoSuchMethodException nosuchmethodexception)
				{
					forward = null;
				}
				catch(InvocationTargetException invocationtargetexception)
				{
					Throwable cause = invocationtargetexception.getTargetException();
					if(cause instanceof IOException)
						throw (IOException)cause;
					if(cause instanceof ServletException)
						throw (ServletException)cause;
					if(cause instanceof RuntimeException)
						throw (RuntimeException)cause;
					if(cause instanceof Error)
						throw (Error)cause;
					throw new ServletException(cause);
				}
				catch(IllegalAccessException illegalaccessexception)
				{
					throw new ServletException(illegalaccessexception);
				}
			}
			return forward;
		}

		/**
		 * Same dispatch as validate, using on<Event>. The rethrows inside the
		 * InvocationTargetException catch are not caught by the trailing Throwable clause, but
		 * IllegalAccessException and anything else from the lookup are swallowed and give null.
		 */
		protected PageForward handleEvent(PageInfo pageinfo)
			throws IOException, ServletException
		{
			PageForward forward = null;
			HttpServletRequest request = pageinfo.getServletRequest();
			MessageData messageData = BaselineController._getResultData(request);
			BaselineController._marshalParams(pageinfo.getProperties(), pageinfo.getQueryParams(), messageData);
			Object eventValue = messageData.selectValue(null, "event");
			if((eventValue instanceof String))
			{
				String event = (String)eventValue;
				// Dispatches to on<Event>(HttpServletRequest, MessageData) by reflection.
				try
				{
					forward = (PageForward)getClass().getMethod((new StringBuffer()).append("on").append(BaselineController._capitalize(event)).toString(), httpServletRequestClass == null ? (httpServletRequestClass = BaselineController.loadClass("javax.servlet.http.HttpServletRequest")) : httpServletRequestClass, messageDataClass == null ? (messageDataClass = BaselineController.loadClass("oracle.cabo.ui.data.MessageData")) : messageDataClass).invoke(this, new Object[] {
						request, messageData
					});
				}
				catch(NoSuchMethodException nosuchmethodexception)
				{
					forward = null;
				}
				catch(InvocationTargetException invocationtargetexception)
				{
					Throwable cause = invocationtargetexception.getTargetException();
					if(cause instanceof IOException)
						throw (IOException)cause;
					if(cause instanceof ServletException)
						throw (ServletException)cause;
					if(cause instanceof RuntimeException)
						throw (RuntimeException)cause;
					if(cause instanceof Error)
						throw (Error)cause;
					throw new ServletException(cause);
				}
				catch(Throwable t1) { }
			}
			return forward;
		}

		/**
		 * Both tgnm and tgtp must be non-empty Strings. The message and error texts are fixed
		 * English.
		 */
		private boolean _validateTarget(MessageData messageData, ResourceBundle bundle)
		{
			boolean valid = true;
			Object targetName = messageData.selectValue(null, "tgnm");
			Object targetType = messageData.selectValue(null, "tgtp");
			if(!(targetName instanceof String) || !(targetType instanceof String) || ((String)targetName).length() == 0 || ((String)targetType).length() == 0)
			{
				messageData.setMessage("Target is not specified");
				messageData.addError("formInput", "Missing target", null);
				valid = false;
			}
			return valid;
		}

		/**
		 * For bltp R with the activate event, only ivdy must be non-empty. Otherwise a non-empty
		 * bsln passes. An empty bsln fails with MESSAGE_INLINE_NONAMESELECTED under activate and
		 * with MESSAGE_INLINE_NOEMPTYBASELINENAME for other events. Failures are only added as
		 * field errors.
		 */
		private boolean _validateBaselineName(MessageData messageData, ResourceBundle bundle)
		{
			boolean valid = true;
			String event = (String)messageData.selectValue(null, "event");
			String baselineType = (String)messageData.selectValue(null, "bltp");
			String baselineName = (String)messageData.selectValue(null, "bsln");
			if("R".equals(baselineType) && "activate".equals(event))
			{
				String intervalDays = (String)messageData.selectValue(null, "ivdy");
				if(intervalDays == null || intervalDays.length() == 0)
				{
					BaselineController._addValidationFailure("ivdy", bundle.getString("ATTRNAME_INTERVAL"), bundle.getString("MESSAGE_INLINE_NOINTERVALSELECTED"), messageData);
					valid = false;
				}
			} else
			if(baselineName == null || baselineName.length() == 0)
				if("activate".equals(event))
				{
					BaselineController._addValidationFailure("bsln", bundle.getString("ATTRNAME_NAME"), bundle.getString("MESSAGE_INLINE_NONAMESELECTED"), messageData);
					valid = false;
				} else
				if("activate".equals(event) && "X".equals(baselineType))
					valid = true;
				else
				{
					BaselineController._addValidationFailure("bsln", bundle.getString("ATTRNAME_NAME"), bundle.getString("MESSAGE_INLINE_NOEMPTYBASELINENAME"), messageData);
					valid = false;
				}
			return valid;
		}

		/**
		 * Static definitions must parse both dates, each flagged separately, and must span at
		 * least the minimum. Others need ivdy of 7 or more. Example: "5" fails, while "7.9" passes
		 * because longValue truncates it to 7. A value that cannot be parsed gets a format error
		 * instead.
		 */
		private boolean _validateBaselineDefinition(HttpServletRequest request, MessageData messageData, ResourceBundle bundle)
			throws IOException, ServletException
		{
			boolean valid = true;
			Locale locale = request.getLocale();
			Integer minimumDays = new Integer(7);
			if("S".equals(messageData.selectValue(null, "bltp")))
			{
				DateFormat dateformat = DateFormat.getDateInstance(2, locale);
				Timestamp begin = null;
				try
				{
					begin = new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivdb")).getTime());
				}
				catch(ParseException parseexception)
				{
					BaselineController._addValidationFailure("ivdb", bundle.getString("ATTRNAME_INTERVALBEGIN"), bundle.getString("MESSAGE_INLINE_BEGINFORMAT"), messageData);
					valid = false;
				}
				Timestamp end = null;
				try
				{
					end = new Timestamp(dateformat.parse((String)messageData.selectValue(null, "ivde")).getTime());
				}
				catch(ParseException parseexception1)
				{
					BaselineController._addValidationFailure("ivde", bundle.getString("ATTRNAME_INTERVALEND"), bundle.getString("MESSAGE_INLINE_ENDFORMAT"), messageData);
					valid = false;
				}
				// The millisecond span is divided by the hex constant and truncated before being
				// compared with 7, the same figure shown in the messages as minimumDays. Both
				// fields are flagged.
				if(end != null && begin != null && (end.getTime() - begin.getTime()) / 0x5265c00L < 7L)
				{
					BaselineController._addValidationFailure("ivdb", bundle.getString("ATTRNAME_INTERVALBEGIN"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_BEGINBEFOREEND"), new Object[] {
						minimumDays
					}), messageData);
					BaselineController._addValidationFailure("ivde", bundle.getString("ATTRNAME_INTERVALEND"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_ENDAFTERBEGIN"), new Object[] {
						minimumDays
					}), messageData);
					valid = false;
				}
			} else
			{
				NumberFormat numberformat = NumberFormat.getInstance(locale);
				try
				{
					if(numberformat.parse((String)messageData.selectValue(null, "ivdy")).longValue() < 7L)
					{
						BaselineController._addValidationFailure("ivdy", bundle.getString("ATTRNAME_INTERVALDAYS"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_NONEGATIVEDAYS"), new Object[] {
							minimumDays
						}), messageData);
						valid = false;
					}
				}
				catch(ParseException parseexception2)
				{
					BaselineController._addValidationFailure("ivdy", bundle.getString("ATTRNAME_INTERVALDAYS"), bundle.getString("MESSAGE_INLINE_DAYSFORMAT"), messageData);
					valid = false;
				}
			}
			return valid;
		}

		/**
		 * With the target present, the forward goes back to systemStatus. It is cleared only when
		 * the operation is allowed and conf is not n. A declined confirmation keeps the forward
		 * and sets the matching MESSAGE_DENY text. Any exception makes the result invalid.
		 */
		private PageForward _validateTargetOperation(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
			boolean valid = true;
			boolean declined = false;
			Object event = messageData.selectValue(null, "event");
			try
			{
				valid = _validateTarget(messageData, bundle);
				if(!valid)
				{
					forward = null;
					throw new IllegalArgumentException();
				}
				forward = controller._getInvalidPageForward(request, "baselines/systemStatus", new String[] {
					"tgnm", "tgtp"
				}, messageData);
				declined = "n".equals(messageData.selectValue(null, "conf"));
				if(!controller._privilegedFor((String)event, request, messageData))
				{
					valid = false;
					BaselineController._setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
				}
			}
			catch(Exception e)
			{
				valid = false;
			}
			if(valid)
				if(declined)
				{
					String message = "";
					if("enableCollection".equals(event))
						message = bundle.getString("MESSAGE_DENY_ENABLECOLLECTION");
					else
					if("disableCollection".equals(event))
						message = bundle.getString("MESSAGE_DENY_DISABLECOLLECTION");
					BaselineController._setOperationDenial(message, messageData);
				} else
				{
					forward = null;
				}
			return forward;
		}

		/**
		 * The forward goes back to allBaselines for drop and to systemStatus otherwise. The name
		 * check, or bltp X with activate, must pass before the privilege is checked. When
		 * declined, the denial names the baseline. For bltp R it shows the moving-window label
		 * built from ivdy.
		 */
		private PageForward _validateBaselineOperation(HttpServletRequest request, MessageData messageData)
			throws IOException, ServletException
		{
			PageForward forward = null;
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
			boolean valid = true;
			boolean declined = false;
			Object event = messageData.selectValue(null, "event");
			try
			{
				valid = _validateTarget(messageData, bundle);
				if(!valid)
				{
					forward = null;
					throw new IllegalArgumentException("Target name/type cannot be established.");
				}
				forward = controller._getInvalidPageForward(request, "drop".equals(event) ? "baselines/allBaselines" : "baselines/systemStatus", new String[] {
					"tgnm", "tgtp"
				}, messageData);
				declined = "n".equals(messageData.selectValue(null, "conf"));
				// bltp X with activate passes even when _validateBaselineName fails.
				valid &= _validateBaselineName(messageData, bundle) || ("X".equals(messageData.selectValue(null, "bltp")) && "activate".equals(event));
				if(!valid)
				{
					BaselineController._setValidationFailure(bundle.getString("MESSAGE_INVALID_BASELINESEL"), messageData);
					messageData.put("exists", Boolean.TRUE);
				} else
				if(!controller._privilegedFor((String)event, request, messageData))
				{
					valid = false;
					BaselineController._setOperationDenial(bundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messageData);
				}
			}
			catch(IllegalArgumentException illegalargumentexception)
			{
				BaselineController.s_log.error(illegalargumentexception.getMessage(), illegalargumentexception);
			}
			if(valid)
				if(declined)
				{
					String message = "";
					String baselineName = (String)messageData.selectValue(null, "bsln");
					if("R".equals((String)messageData.selectValue(null, "bltp")))
						baselineName = MessageFormat.format(bundle.getString("ATTRVALFMT_NAMEMOVING"), new Object[] {
							new Integer((String)messageData.selectValue(null, "ivdy"))
						});
					if("activate".equals(event))
						message = bundle.getString("MESSAGE_DENY_ACTIVATE");
					else
					if("deactivate".equals(event))
						message = bundle.getString("MESSAGE_DENY_DEACTIVATE");
					else
					if("drop".equals(event))
						message = bundle.getString("MESSAGE_DENY_DROP");
					BaselineController._setOperationDenial(MessageFormat.format(message, new Object[] {
						baselineName
					}), messageData);
				} else
				{
					forward = null;
				}
			return forward;
		}

		/**
		 * Validates thresholds for the method. For SIGLVL, wlvl and clvl use Java float syntax,
		 * negative or malformed values are only logged, and both being exactly zero is flagged.
		 * For PCTMAX, at least one of wpct and cpct is required, and each given value must parse
		 * under the locale and not be negative. Occurrences, when given, must be at least 1. NULL
		 * passes, and unknown methods are only logged. Failures return to
		 * supplyBaselineParameters.
		 */
		private PageForward _validateChangeThresholds(HttpServletRequest request, MessageData messageData, String method)
			throws IOException, ServletException
		{
			PageForward forward = null;
			Locale locale = request.getLocale();
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
			boolean valid = true;
			try
			{
				valid = _validateTarget(messageData, bundle);
				// The name check is skipped when the target check has already failed.
				valid = valid && _validateBaselineName(messageData, bundle);
				if(!valid)
				{
					forward = null;
					throw new IllegalArgumentException();
				}
				forward = controller._getInvalidPageForward(request, "baselines/supplyBaselineParameters", new String[] {
					"tgnm", "tgtp", "bsln", "mtrx"
				}, messageData);
				if("SIGLVL".equals(method))
				{
					Float warningLevel = null;
					Float criticalLevel = null;
					try
					{
						warningLevel = BaselineController._decodeFloatParam(messageData, "wlvl");
						if(warningLevel.floatValue() < 0.0F && BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: wlvl is negative.");
					}
					catch(NumberFormatException e)
					{
						if(BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: wlvl is malformed.");
					}
					try
					{
						criticalLevel = BaselineController._decodeFloatParam(messageData, "clvl");
						if(criticalLevel.floatValue() < 0.0F && BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: clvl is negative.");
					}
					catch(NumberFormatException e1)
					{
						if(BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: clvl is malformed.");
					}
					// Example: wlvl "0" and clvl "0" flag both fields, while wlvl "0" with clvl
					// "2" passes. Float.equals is false for a null operand.
					if((new Float(0.0F)).equals(warningLevel) && (new Float(0.0F)).equals(criticalLevel))
					{
						BaselineController._addValidationFailure("wlvl", bundle.getString("ATTRNAME_WARNINGLEVEL"), bundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messageData);
						BaselineController._addValidationFailure("clvl", bundle.getString("ATTRNAME_CRITICALLEVEL"), bundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messageData);
						valid = false;
					}
					Object occurrences = messageData.selectValue(null, "olvl");
					if(occurrences != null && !"".equals(occurrences))
						try
						{
							Integer occurrenceCount = BaselineController._decodeIntegerParam(messageData, "olvl", locale);
							if(occurrenceCount.intValue() < 1)
							{
								BaselineController._addValidationFailure("olvl", bundle.getString("ATTRNAME_OCCURRENCES"), bundle.getString("MESSAGE_INLINE_POSITIVECNT"), messageData);
								valid = false;
							}
						}
						catch(ParseException parseexception1)
						{
							BaselineController._addValidationFailure("olvl", bundle.getString("ATTRNAME_OCCURRENCES"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								occurrences
							}), messageData);
							valid = false;
						}
				} else
				if("PCTMAX".equals(method))
				{
					String warningPercent = (String)messageData.selectValue(null, "wpct");
					String criticalPercent = (String)messageData.selectValue(null, "cpct");
					if((warningPercent == null || warningPercent.length() == 0) && (criticalPercent == null || criticalPercent.length() == 0))
					{
						BaselineController._addValidationFailure("wpct", bundle.getString("ATTRNAME_WARNINGLEVEL"), bundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messageData);
						BaselineController._addValidationFailure("cpct", bundle.getString("ATTRNAME_CRITICALLEVEL"), bundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messageData);
						valid = false;
					}
					if(warningPercent != null && warningPercent.length() > 0)
						try
						{
							Float warningValue = BaselineController._decodeFloatParam(messageData, "wpct", locale);
							if(warningValue.floatValue() < 0.0F)
							{
								BaselineController._addValidationFailure("wpct", bundle.getString("ATTRNAME_WARNINGLEVEL"), bundle.getString("MESSAGE_INLINE_NONEGATIVEPCT"), messageData);
								valid = false;
							}
						}
						catch(ParseException parseexception2)
						{
							BaselineController._addValidationFailure("wpct", bundle.getString("ATTRNAME_WARNINGLEVEL"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								warningPercent
							}), messageData);
							valid = false;
						}
					if(criticalPercent != null && criticalPercent.length() > 0)
						try
						{
							Float criticalValue = BaselineController._decodeFloatParam(messageData, "cpct", locale);
							if(criticalValue.floatValue() < 0.0F)
							{
								BaselineController._addValidationFailure("cpct", bundle.getString("ATTRNAME_CRITICALLEVEL"), bundle.getString("MESSAGE_INLINE_NONEGATIVEPCT"), messageData);
								valid = false;
							}
						}
						catch(ParseException parseexception3)
						{
							BaselineController._addValidationFailure("cpct", bundle.getString("ATTRNAME_CRITICALLEVEL"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								criticalPercent
							}), messageData);
							valid = false;
						}
					Object occurrences = messageData.selectValue(null, "opct");
					if(occurrences != null && !"".equals(occurrences))
						try
						{
							Integer occurrenceCount = BaselineController._decodeIntegerParam(messageData, "opct", locale);
							if(occurrenceCount.intValue() < 1)
							{
								BaselineController._addValidationFailure("opct", bundle.getString("ATTRNAME_OCCURRENCES"), bundle.getString("MESSAGE_INLINE_POSITIVECNT"), messageData);
								valid = false;
							}
						}
						catch(ParseException parseexception4)
						{
							BaselineController._addValidationFailure("opct", bundle.getString("ATTRNAME_OCCURRENCES"), MessageFormat.format(bundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								occurrences
							}), messageData);
							valid = false;
						}
				} else
				if("NULL".equals(method))
					valid = true;
				else
				if(BaselineController.s_log.isEnabledFor(Priority.WARN))
					BaselineController.s_log.warn((new StringBuffer()).append("Thresholding method: ").append(method).append(" is not valid.").toString());
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(valid)
				forward = null;
			else
			{
				BaselineController._setValidationFailure(bundle.getString("MESSAGE_INVALID_THRESHOLDS"), messageData);
				messageData.put("exists", Boolean.TRUE);
			}
			return forward;
		}

		/**
		 * Applies one set of parameters to every GUID in mtrx through a single
		 * setThresholdParameters call, then returns to baselineThresholds. For SIGLVL, zero levels
		 * become null. For PCTMAX, zero percentages are kept. In both, occurrences default to 2.
		 * Other methods, NULL included, leave every parameter null. An empty mtrx skips the engine
		 * but still redirects.
		 */
		private PageForward _onChangeThresholds(HttpServletRequest request, MessageData messageData, String method)
			throws IOException, ServletException
		{
			PageForward forward = null;
			Locale locale = request.getLocale();
			String baselineName = (String)messageData.selectValue(null, "bsln");
			String targetName = (String)messageData.selectValue(null, "tgnm");
			String targetType = (String)messageData.selectValue(null, "tgtp");
			ArrayList guids = BaselineController._decomposeDataSourceList((String)messageData.selectValue(null, "mtrx"));
			Float warningLevel = null;
			Float criticalLevel = null;
			Integer occurrences = null;
			if("SIGLVL".equals(method))
			{
				try
				{
					warningLevel = BaselineController._decodeFloatParam(messageData, "wlvl");
					if(warningLevel != null && warningLevel.floatValue() == 0.0F)
						warningLevel = null;
				}
				catch(Throwable t)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t.getMessage(), t);
				}
				try
				{
					criticalLevel = BaselineController._decodeFloatParam(messageData, "clvl");
					if(criticalLevel != null && criticalLevel.floatValue() == 0.0F)
						criticalLevel = null;
				}
				catch(Throwable t1)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t1.getMessage(), t1);
				}
				try
				{
					occurrences = BaselineController._decodeIntegerParam(messageData, "olvl", locale);
				}
				catch(Throwable t2)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t2.getMessage(), t2);
				}
				finally
				{
					// Runs whether or not parsing failed. Example: olvl "0" or an unparsable value
					// gives 2, while "3" stays 3.
					if(occurrences == null || occurrences.intValue() == 0)
						occurrences = new Integer(2);
				}
			} else
			if("PCTMAX".equals(method))
			{
				try
				{
					warningLevel = BaselineController._decodeFloatParam(messageData, "wpct", locale);
				}
				catch(Throwable t3)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t3.getMessage(), t3);
				}
				try
				{
					criticalLevel = BaselineController._decodeFloatParam(messageData, "cpct", locale);
				}
				catch(Throwable t4)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t4.getMessage(), t4);
				}
				try
				{
					occurrences = BaselineController._decodeIntegerParam(messageData, "opct", locale);
				}
				catch(Throwable t5)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(t5.getMessage(), t5);
				}
				finally
				{
					if(occurrences == null || occurrences.intValue() == 0)
						occurrences = new Integer(2);
				}
			}
			// idta is passed as is and may be null.
			String noDataAction = (String)messageData.selectValue(null, "idta");
			int count = guids.size();
			if(count > 0)
			{
				BaselineEngine baselineengine = controller.getBaselineEngine(request);
				Baseline baseline = baselineengine.getBaseline(baselineName, targetName, targetType);
				try
				{
					ArrayList dataSources = new ArrayList(count);
					for(int j = 0; j < count; j++)
					{
						Object guid = guids.get(j);
						if(guid instanceof String)
						{
							DataSource datasource = baseline.newDataSource((String)guid);
							datasource.setThresholdMethod(method);
							datasource.setWarningParameter(warningLevel);
							datasource.setCriticalParameter(criticalLevel);
							datasource.setOccurrences(occurrences);
							datasource.setNoDataAction(noDataAction);
							dataSources.add(datasource);
						}
					}

					baseline.setThresholdParameters((DataSource[])dataSources.toArray(new DataSource[0]));
					BaselineController._setOperationSuccess(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale()).getString("MESSAGE_CONF_SETTHRESHOLDS"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
				}
				catch(Exception e)
				{
					BaselineController._setOperationFailure(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale()).getString("MESSAGE_ERROR_SETTHRESHOLDS"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), e);
				}
			}
			String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/baselineThresholds").toString();
			Map map = BaselineController._unmarshalParams(messageData, new String[] {
				"tgnm", "tgtp", "bsln"
			});
			map.put("event", "doLoad");
			forward = new PageForward(URLUtil.getURL(url, map), true);
			return forward;
		}

		/**
		 * With conf=y, it runs on a private connection. R with activate creates a baseline under a
		 * fixed name and sends it to a progress page. Deactivation, or activating a static
		 * baseline, calls setActive directly and returns to systemStatus. Without confirmation, it
		 * first handles the no-op cases (nothing to deactivate, already active), then sends the
		 * user to the confirmation page.
		 */
		private PageForward _onActivate(HttpServletRequest request, MessageData messageData, boolean activate)
			throws IOException, ServletException
		{
			PageForward forward = null;
			String targetName = (String)messageData.selectValue(null, "tgnm");
			String targetType = (String)messageData.selectValue(null, "tgtp");
			String baselineType = (String)messageData.selectValue(null, "bltp");
			String intervalDays = (String)messageData.selectValue(null, "ivdy");
			String baselineName;
			// An R baseline is always addressed by this fixed name, both when created and when
			// looked up.
			if("R".equals(baselineType))
				baselineName = "Trailing N Days";
			else
				baselineName = (String)messageData.selectValue(null, "bsln");
			String subintervalKey = (String)messageData.selectValue(null, "sivk");
			Locale locale = request.getLocale();
			ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
			Map map = BaselineController._unmarshalParams(messageData, new String[] {
				"tgnm", "tgtp"
			});
			String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/systemStatus").toString();
			if("y".equals(messageData.selectValue(null, "conf")))
			{
				BaselineEngine baselineengine = controller.getBaselineEngine(request, true);
				Baseline baseline;
				// A failed create records the error and sets the redirect. Baseline becomes null,
				// so the branch below is skipped.
				if("R".equals(baselineType) && activate)
				{
					int days = Integer.parseInt(intervalDays);
					try
					{
						baseline = baselineengine.newBaseline(baselineName, targetName, targetType);
						baseline.create(subintervalKey, days);
					}
					catch(Exception e)
					{
						baseline = null;
						BaselineController._setOperationFailure(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale()).getString(activate ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE"), new Object[] {
							baselineName
						}), e);
						map.put("event", "doLoad");
						forward = new PageForward(URLUtil.getURL(url, map), true);
					}
				} else
				{
					baseline = baselineengine.getBaseline(baselineName, targetName, targetType);
				}
				if(baseline != null)
				{
					// Only activating a non-static baseline goes through the progress page. In
					// this flow that is the R baseline just created.
					if(!activate || baseline.isStatic())
					{
						try
						{
							baseline.setActive(activate);
							BaselineController._setOperationSuccess(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale()).getString(activate ? "MESSAGE_CONF_ACTIVATE" : "MESSAGE_CONF_DEACTIVATE"), new Object[] {
								BaselineView.getName(baseline, locale)
							}));
						}
						catch(Exception e1)
						{
							BaselineController._setOperationFailure(request, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale()).getString(activate ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE"), new Object[] {
								BaselineView.getName(baseline, locale)
							}), e1);
						}
						map.put("event", "doLoad");
						forward = new PageForward(URLUtil.getURL(url, map), true);
					} else
					{
						BaselineOperationThread baselineoperationthread = new BaselineOperationThread(request, baseline);
						ProcessBean processbean = new ProcessBean();
						processbean.setProcessingObject(baselineoperationthread);
						processbean.addStep("doActivateRollingBaseline", bundle.getString("STATUS_ACTIVATINGBASELINE"));
						processbean.setPageHeader(bundle.getString("TITLE_ACTIVATINGBASELINE"));
						processbean.setPrimaryMessage(bundle.getString("MESSAGE_ACTIVATINGBASELINE"));
						processbean.setSecondaryMessage(bundle.getString("MESSAGE_JUSTIFY_ACTIVATINGBASELINE"));
						processbean.setReturnURL(URLUtil.getURL(url, map));
						processbean.setSuccessEventName("doLoad");
						processbean.setErrorEventName("doLoad");
						processbean.setCancelEventName("doLoad");
						processbean.setSelectedGlobalTabOrButton("targets");
						processbean.setSelectedGlobalHeader("allTargets");
						processbean.setHelpTopic("oemdba_consens_metric_baselines_page");
						processbean.storeData(request);
						forward = ProgressPageUtils.getPageForwardForProgressPage(request, processbean);
					}
				}
			} else
			{
				Baseline baseline = null;
				try
				{
					// Lookup errors are ignored, leaving baseline null, which is treated as
					// "nothing active".
					BaselineEngine baselineengine = controller.getBaselineEngine(request, true);
					baseline = baselineengine.getActiveBaseline(targetName, targetType);
				}
				catch(Exception e2) { }
				if(!activate && "X".equals(baselineType))
				{
					if(baseline == null)
					{
						BaselineController._setInformationResult(bundle.getString("MESSAGE_INFO_NOACTIVEBASELINE"), messageData);
						map.put("event", "doLoad");
						forward = new PageForward(URLUtil.getURL(url, map), true);
					} else
					{
						// The confirmation URL built below carries event=deactivate. bsln is
						// stored in the result data but is not among the parameter names used for
						// X.
						messageData.put("event", "deactivate");
						messageData.put("bsln", baseline.getName());
					}
				} else
				if(activate && baseline != null)
				{
					boolean alreadyActive = false;
					// Example: an active R baseline of 7 days subdivided by HW, with a request for
					// R, sivk HW and ivdy 7, counts as already active. The user then gets an info
					// message and no confirmation. An ivdy that cannot be parsed counts as 0.
					if("S".equals(baselineType) && baseline.isStatic() && baseline.getName().equals(baselineName))
					{
						alreadyActive = true;
					} else
					if("R".equals(baselineType) && baseline.getSubdividedBy().equals(subintervalKey))
					{
						int days;
						try
						{
							days = Integer.parseInt(intervalDays);
						}
						catch(NumberFormatException e)
						{
							days = 0;
						}
						if(days == baseline.getIntervalDays())
							alreadyActive = true;
					}
					if(alreadyActive)
					{
						BaselineController._setInformationResult(MessageFormat.format(bundle.getString("MESSAGE_CONF_ACTIVATE"), new Object[] {
							BaselineView.getName(baseline, locale)
						}), messageData);
						map.put("event", "doLoad");
						forward = new PageForward(URLUtil.getURL(url, map), true);
					}
				}
				if(forward == null)
				{
					// The confirmation URL carries only the fields that identify the request for
					// each bltp, plus the event.
					String paramNames[] = null;
					if("S".equals(baselineType))
						paramNames = (new String[] {
							"tgnm", "tgtp", "bltp", "bsln", "event"
						});
					else
					if("R".equals(baselineType))
						paramNames = (new String[] {
							"tgnm", "tgtp", "bltp", "sivk", "ivdy", "event"
						});
					else
						paramNames = (new String[] {
							"tgnm", "tgtp", "bltp", "event"
						});
					forward = _getConfirmPageForward(request, paramNames, messageData);
				}
			}
			return forward;
		}

		/**
		 * After confirmation, it calls enableCollection and returns to systemStatus. A
		 * SQLException is a failure. Any other exception triggers a re-check of isCollecting,
		 * which counts as true if the check fails. Enabling while already collecting gives a
		 * warning, disabling while not collecting counts as success, and anything else is a
		 * failure. Without confirmation, the user is sent to the confirmation page.
		 */
		private PageForward _onEnableCollection(HttpServletRequest request, MessageData messageData, boolean enable)
			throws IOException, ServletException
		{
			PageForward forward = null;
			if("y".equals((String)messageData.selectValue(null, "conf")))
			{
				String targetName = (String)messageData.selectValue(null, "tgnm");
				String targetType = (String)messageData.selectValue(null, "tgtp");
				BaselineEngine baselineengine = controller.getBaselineEngine(request);
				Map map = BaselineController._unmarshalParams(messageData, new String[] {
					"tgnm", "tgtp"
				});
				ResourceBundle bundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), request.getLocale());
				try
				{
					baselineengine.enableCollection(targetName, targetType, enable);
					BaselineController._setOperationSuccess(request, bundle.getString(enable ? "MESSAGE_CONF_ENABLECOLLECTION" : "MESSAGE_CONF_DISABLECOLLECTION"));
				}
				catch(SQLException e)
				{
					BaselineController._setOperationFailure(request, bundle.getString(enable ? "MESSAGE_ERROR_ENABLECOLLECTION" : "MESSAGE_ERROR_DISABLECOLLECTION"), e);
				}
				catch(Exception e)
				{
					boolean collecting = true;
					try
					{
						collecting = baselineengine.isCollecting(targetName, targetType);
					}
					catch(Exception e1)
					{
						BaselineController.s_log.error(e1.getMessage(), e1);
					}
					if(enable && collecting)
						BaselineController._setOperationWarning(messageData, bundle.getString("MESSAGE_WARNING_ENABLECOLLECTION"));
					else
					if(!enable && !collecting)
						BaselineController._setOperationSuccess(request, bundle.getString(enable ? "MESSAGE_CONF_ENABLECOLLECTION" : "MESSAGE_CONF_DISABLECOLLECTION"));
					else
						BaselineController._setOperationFailure(request, bundle.getString(enable ? "MESSAGE_ERROR_ENABLECOLLECTION" : "MESSAGE_ERROR_DISABLECOLLECTION"), e);
				}
				String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/systemStatus").toString();
				map.put("event", "doLoad");
				forward = new PageForward(URLUtil.getURL(url, map), true);
			} else
			{
				String paramNames[] = {
					"tgnm", "tgtp", "event"
				};
				forward = _getConfirmPageForward(request, paramNames, messageData);
			}
			return forward;
		}

		/**
		 * The confirmation page gets only the String values of the named keys plus the target/type
		 * aliases. Its own doLoad ignores the carried event.
		 */
		PageForward _getConfirmPageForward(HttpServletRequest request, String paramNames[], MessageData messageData)
		{
			Map map = BaselineController._unmarshalParams(messageData, paramNames);
			String url = (new StringBuffer()).append(request.getContextPath()).append("/console/").append("baselines/baselineConfirm").toString();
			return new PageForward(URLUtil.getURL(url, map), true);
		}

		/**
		 * Event names as they arrive in the event parameter. Capitalized, they select methods,
		 * e.g. create selects validateCreate and onCreate.
		 */
		public static final String ENABLECOLLECTION = "enableCollection";
		public static final String DISABLECOLLECTION = "disableCollection";
		public static final String COMPUTE = "compute";
		public static final String CREATE = "create";
		public static final String ACTIVATE = "activate";
		public static final String DEACTIVATE = "deactivate";
		public static final String DROP = "drop";
		public static final String SETTHRESHOLDS = "setThresholds";
		public static final String CLEARTHRESHOLDS = "clearThresholds";
		/**
		 * The outer controller, used for engine lookups, privilege checks and invalid-page
		 * forwards.
		 */
		private final BaselineController controller;
	}


	/**
	 * The event handler is created with a reference back to this controller, so both handlers
	 * share the engine and the cache helpers.
	 */
	public BaselineController()
	{
		m_evtHandler = new EventHandler(this);
	}
}
