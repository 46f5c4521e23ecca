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

public class BaselineController extends PageHandler
{
	public String getPageBase()
	{
		return "baselines";
	}

	public String getEventBase()
	{
		return "baseline";
	}

	public PageHandler getEventHandler()
	{
		return m_evtHandler;
	}

	public BaselineEngine getBaselineEngine(HttpServletRequest httpservletrequest)
	{
		return getBaselineEngine(httpservletrequest, false);
	}

	public BaselineEngine getBaselineEngine(HttpServletRequest httpservletrequest, boolean flag)
	{
		EmBaselineEngine embaselineengine = null;
		HttpSession httpsession = httpservletrequest.getSession();
		ServletContext servletcontext = httpsession.getServletContext();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(servletcontext, (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		Object obj = cachemanager.getCachedObject(httpsession, _BASELINE_ENGINE_CACHE_KEY);
		ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(servletcontext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
		EMConnection emconnection = null;
		try
		{
			emconnection = flag ? (EMConnection)connectionservice.getPrivateConnection(httpservletrequest) : (EMConnection)connectionservice.getConnection(httpservletrequest);
			if(obj instanceof EmBaselineEngine)
			{
				embaselineengine = (EmBaselineEngine)obj;
				embaselineengine.setConnection(emconnection);
			} else
			{
				embaselineengine = new EmBaselineEngine(emconnection);
				_initializeResources(embaselineengine, httpservletrequest);
				cachemanager.setCachedObject(httpsession, _BASELINE_ENGINE_CACHE_KEY, embaselineengine, _BASELINE_ENGINE_CACHE_DURATION);
			}
		}
		catch(Exception exception)
		{
			if(s_log.isEnabledFor(Priority.ERROR))
				s_log.error(exception.getMessage(), exception);
		}
		return embaselineengine;
	}

	protected PageForward validate(PageInfo pageinfo)
		throws IOException, ServletException
	{
		PageForward pageforward = new PageForward("");
		Map map = pageinfo.getProperties();
		if(map == null)
			return pageforward;
		_encodeTarget(map);
		String s = (String)map.get("tgnm");
		String s1 = (String)map.get("tgtp");
		if(s.length() == 0 || s1.length() == 0)
			return pageforward;
		Map map1 = pageinfo.getQueryParams();
		String s2 = pageinfo.getPath();
		if("baselines/defineBaseline".equals(s2))
		{
			HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
			MessageData messagedata = _getResultData(httpservletrequest);
			_marshalParams(map, map1, messagedata);
			if("refresh".equals(map1.get("event")) || _privilegedFor("create", httpservletrequest, messagedata))
				pageforward = null;
			else
			{
				pageforward = _getInvalidPageForward(httpservletrequest, "baselines/allBaselines", new String[] {
					"tgnm", "tgtp"
				}, messagedata);
				ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
				_setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
				_preserveResultData(httpservletrequest);
			}
		} else
		if("baselines/supplyBaselineParameters".equals(s2))
		{
			HttpServletRequest httpservletrequest1 = pageinfo.getServletRequest();
			MessageData messagedata1 = _getResultData(httpservletrequest1);
			_marshalParams(map, map1, messagedata1);
			if(_privilegedFor("setThresholds", httpservletrequest1, messagedata1))
				pageforward = null;
			else
			{
				pageforward = _getInvalidPageForward(httpservletrequest1, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messagedata1);
				ResourceBundle resourcebundle1 = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest1.getLocale());
				_setOperationDenial(resourcebundle1.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata1);
				_preserveResultData(httpservletrequest1);
			}
		} else
		if("baselines/normalizedBaseline".equals(s2))
		{
			HttpServletRequest httpservletrequest2 = pageinfo.getServletRequest();
			MessageData messagedata2 = _getResultData(httpservletrequest2);
			Locale locale = httpservletrequest2.getLocale();
			_marshalParams(map, map1, messagedata2);
			String s3 = (String)messagedata2.selectValue(null, "ivdb");
			String s4 = (String)messagedata2.selectValue(null, "ivde");
			String s5 = (String)messagedata2.selectValue(null, "ivhb");
			String s6 = (String)messagedata2.selectValue(null, "ivhe");
			Timestamp atimestamp[] = _parseTimes(s3, s4, s5, s6, locale);
			if(atimestamp[0] != null && atimestamp[0].compareTo(atimestamp[1]) > 0)
			{
				pageforward = _getInvalidPageForward(httpservletrequest2, "baselines/configureCustomNormalization", new String[] {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				}, messagedata2);
				ResourceBundle resourcebundle2 = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String s7 = resourcebundle2.getString("ATTRNAME_ENDTIME");
				resourcebundle2 = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String s9 = resourcebundle2.getString("MESSAGE_ERROR_BAD_INTERVAL");
				resourcebundle2 = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
				String s11 = resourcebundle2.getString("MESSAGE_INVALID_INTERVAL");
				_setValidationFailure("ivde", s7, s11, s9, messagedata2);
				_preserveResultData(httpservletrequest2);
			} else
			{
				pageforward = null;
			}
		} else
		if("baselines/systemStatus".equals(s2) || "baselines/allBaselines".equals(s2) || "baselines/configureNormalization".equals(s2) || "baselines/baselineThresholds".equals(s2) || "baselines/metricStatistics".equals(s2) || "baselines/baselineConfirm".equals(s2) || "baselines/configureCustomNormalization".equals(s2) || "baselines/baselineConfirm".equals(s2))
			pageforward = null;
		return pageforward;
	}

	protected PageForward handleEvent(PageInfo pageinfo)
		throws IOException, ServletException
	{
		PageForward pageforward = null;
		Map map = pageinfo.getQueryParams();
		if(map == null)
		{
			pageforward = onDoLoad(pageinfo);
			return pageforward;
		}
		String s = pageinfo.getPath();
		Object obj = map.get("event");
		if("baselines/baselineConfirm".equals(s) || obj == null || "doLoad".equals(obj) || "refresh".equals(obj))
			pageforward = onDoLoad(pageinfo);
		else
		if("expand".equals(obj))
			pageforward = onExpand(pageinfo);
		else
		if("expandAll".equals(obj) || "collapseAll".equals(obj))
			pageforward = onExpandAll(pageinfo, "expandAll".equals(obj));
		else
		if("hide".equals(obj) || "show".equals(obj))
			pageforward = onShow(pageinfo, "show".equals(obj) || _areResultsPending(_getResultData(pageinfo.getServletRequest()), "preCreateStats.pending"));
		return pageforward;
	}

	public Map filterPageProperties(String s, Map map)
		throws IllegalArgumentException
	{
		Map map1 = super.filterPageProperties(s, map);
		keepSpecificPageProperties(map, map1, new Object[] {
			"tgnm", "tgtp", "bsln"
		}, false);
		return map1;
	}

	protected void cleanup(PageInfo pageinfo)
	{
		HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
		_resetResultData(httpservletrequest);
		_revokeEngineConnection(httpservletrequest);
	}

	private PageForward onDoLoad(PageInfo pageinfo)
		throws IOException, ServletException
	{
		BaselinePageView baselinepageview = null;
		HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
		Map map = pageinfo.getProperties();
		Map map1 = pageinfo.getQueryParams();
		MessageData messagedata = _getResultData(httpservletrequest);
		DictionaryData dictionarydata = _getPageState(pageinfo);
		_marshalParams(map, map1, messagedata);
		String s = pageinfo.getPath();
		Locale locale = httpservletrequest.getLocale();
		ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
		try
		{
			BaselineEngine baselineengine = null;
			String s2 = httpservletrequest.getContextPath();
			if("baselines/systemStatus".equals(s))
			{
				SystemStatusPageView systemstatuspageview = new SystemStatusPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = systemstatuspageview;
				MessageData messagedata4 = new MessageData();
				_marshalParams(map, map1, messagedata4);
				String s5 = systemstatuspageview.getTargetName();
				String s6 = systemstatuspageview.getTargetType();
				baselineengine = getBaselineEngine(httpservletrequest);
				baselineengine.forgetCollecting(s5, s6);
				systemstatuspageview.setStaticBaselines(baselineengine.getBaselines(s5, s6));
				systemstatuspageview.setAccumulationAndRetention(baselineengine.getAccumulation(s5, s6), baselineengine.getRetention(s5, s6));
				Baseline baseline = baselineengine.getActiveBaseline(s5, s6);
				if(baseline != null)
					systemstatuspageview.setActiveBaseline(baseline);
				String s9 = (String)messagedata4.selectValue(null, "bsln");
				if(s9 != null && s9.length() > 0)
					systemstatuspageview.getStaticBaselines().setSelectedBaseline(s9);
				else
				if(baseline != null && baseline.isStatic())
				{
					s9 = baseline.getName();
					systemstatuspageview.getStaticBaselines().setSelectedBaseline(s9);
				} else
				{
					s9 = "";
				}
				messagedata.put("bsln", s9);
				int i = 0;
				String s11 = (String)messagedata4.selectValue(null, "ivdy");
				if(s11 != null && s11.length() > 0)
					try
					{
						i = Integer.parseInt(s11);
					}
					catch(NumberFormatException numberformatexception)
					{
						s_log.error(numberformatexception.getMessage(), numberformatexception);
						i = systemstatuspageview._getMaximumInterval();
						s11 = Integer.toString(i);
					}
				else
				if(baseline != null && !baseline.isStatic())
				{
					i = baseline.getIntervalDays();
					s11 = Integer.toString(i);
				} else
				{
					s11 = "";
				}
				messagedata.put("ivdy", s11);
				String as1[] = baselineengine.getSubintervalKeys(s5, s6, i);
				systemstatuspageview.setSubintervalKeys(as1);
				String s15 = (String)messagedata4.selectValue(null, "sivk");
				if(s15 != null && s15.length() > 0)
				{
					int i1 = as1.length;
					int j1;
					for(j1 = 0; j1 < i1 && !as1[j1].equals(s15); j1++);
					if(j1 == i1)
						s15 = baselineengine.getPreferredSubintervalKey(s5, s6, i);
				} else
				if(baseline != null && !baseline.isStatic())
					s15 = baseline.getSubdividedBy();
				else
				if(i > 0)
					s15 = baselineengine.getPreferredSubintervalKey(s5, s6, i);
				else
					s15 = "";
				messagedata.put("sivk", s15);
				String s18 = (String)messagedata4.selectValue(null, "bltp");
				if(s18 == null || s18.length() == 0)
					if(baseline == null)
						s18 = "X";
					else
					if(baseline.isStatic())
						s18 = "S";
					else
						s18 = "R";
				messagedata.put("bltp", s18);
				if((baselineengine.getDataAvailabilityGranularity(systemstatuspageview.getTargetName(), systemstatuspageview.getTargetType()) & 1) != 0)
				{
					map.put("event", baselineengine.isCollecting(systemstatuspageview.getTargetName(), systemstatuspageview.getTargetType()) ? "disableCollection" : "enableCollection");
					systemstatuspageview.setEnableBaseliningURI(URLUtil.getURL((new StringBuffer()).append(s2).append("/console/baseline").toString(), map));
					HashMap hashmap = new HashMap();
					hashmap.put("event", "editSettings");
					hashmap.put("target", systemstatuspageview.getTargetName());
					hashmap.put("type", systemstatuspageview.getTargetType());
					systemstatuspageview.setRetentionURI(URLUtil.getURL((new StringBuffer()).append(s2).append("/console/database/instance/workloadRepos").toString(), hashmap));
				}
				BaselineURLGenerator baselineurlgenerator = new BaselineURLGenerator();
				baselineurlgenerator.setPageName("allBaselines");
				systemstatuspageview.setCancelURI(baselineurlgenerator.getURL(httpservletrequest.getSession().getServletContext(), httpservletrequest, map));
				if(baseline != null)
				{
					HashMap hashmap1 = new HashMap(map);
					hashmap1.put("bsln", baseline.getName());
					systemstatuspageview.setBaselineThresholdsURI(_getPageDestination(httpservletrequest, "baselines/baselineThresholds", hashmap1));
				}
			} else
			if("baselines/allBaselines".equals(s))
			{
				AllBaselinesPageView allbaselinespageview = new AllBaselinesPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = allbaselinespageview;
				String s4 = allbaselinespageview.getTargetName();
				String s7 = allbaselinespageview.getTargetType();
				baselineengine = getBaselineEngine(httpservletrequest);
				baselineengine.forgetCollecting(s4, s7);
				allbaselinespageview.setBaselines(baselineengine.getBaselines(s4, s7));
				allbaselinespageview.setBaselineThresholdsURI((new StringBuffer()).append(s2).append("/console/").append("baselines/baselineThresholds").toString());
				allbaselinespageview.setDefineBaselineURI(_getPageDestination(httpservletrequest, "baselines/defineBaseline", map));
			} else
			if("baselines/normalizedBaseline".equals(s))
			{
				NormalizedBaselinePageView normalizedbaselinepageview = new NormalizedBaselinePageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = normalizedbaselinepageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline1 = null;
				String s10 = normalizedbaselinepageview.getBaselineName();
				String s12 = normalizedbaselinepageview.getTargetName();
				String s14 = normalizedbaselinepageview.getTargetType();
				if(s10 == null || s10.length() == 0)
				{
					baseline1 = baselineengine.getActiveBaseline(s12, s14);
					if(baseline1 == null)
					{
						_setInformationResult(resourcebundle.getString("MESSAGE_INFO_NOACTIVEBASELINE"), messagedata);
						s10 = null;
					} else
					{
						s10 = baseline1.getName();
						messagedata.put("bsln", s10);
					}
				} else
				{
					baseline1 = baselineengine.getBaseline(s10, s12, s14);
				}
				if(s10 != null)
				{
					normalizedbaselinepageview.setBaseline(baseline1);
					String s17 = (String)messagedata.selectValue(null, "ivdb");
					String s20 = (String)messagedata.selectValue(null, "ivde");
					String s22 = (String)messagedata.selectValue(null, "ivhb");
					String s24 = (String)messagedata.selectValue(null, "ivhe");
					Timestamp atimestamp1[] = _parseTimes(s17, s20, s22, s24, locale);
					Timestamp timestamp = atimestamp1[0];
					Timestamp timestamp1 = atimestamp1[1];
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					String s26 = (String)messagedata.selectValue(null, "rfrt");
					int k;
					if(s26 != null && s26.length() > 0)
						try
						{
							k = numberformat.parse(s26).intValue();
							if(k == 0 || k == 60 || k == 300)
							{
								timestamp1 = null;
								timestamp = null;
							}
						}
						catch(Throwable throwable)
						{
							if(timestamp == null)
								k = 60;
							else
								k = -1;
						}
					else
					if(timestamp == null)
						k = 60;
					else
						k = -1;
					normalizedbaselinepageview.setRefreshRate(k);
					String s29 = (String)messagedata.selectValue(null, "ndmp");
					String s31 = (String)messagedata.selectValue(null, "mtrx");
					HttpSession httpsession = httpservletrequest.getSession();
					CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
					String s32 = _getGuidOrderCachedKey(baseline1);
					if(s31 != null && s31.length() > 0)
						cachemanager.setCachedObject(httpsession, s32, s31, 259200000L);
					else
						s31 = (String)cachemanager.getCachedObject(httpsession, s32);
					DataSource adatasource[] = _getNormalizedDataSources(httpservletrequest, baseline1, s31, timestamp, timestamp1);
					if(s29 != null && s29.length() > 0)
					{
						for(int l = 0; l < adatasource.length; l++)
							adatasource[l].setDamp(s29);

					}
					boolean flag = SVGController.usingSVG(pageinfo);
					normalizedbaselinepageview.setUsingSVG(flag);
					normalizedbaselinepageview.setDataSources(adatasource);
					if(flag)
					{
						BaselineView baselineview = normalizedbaselinepageview.getBaselineView();
						StringBuffer stringbuffer = new StringBuffer();
						MetricCategoryView.SVGDataSource svgdatasource = baselineview.getPerformanceCategory().getSvgDataSource();
						stringbuffer.append(svgdatasource.getKey()).append(",");
						httpsession.setAttribute(svgdatasource.getKey(), svgdatasource);
						svgdatasource = baselineview.getDemandCategory().getSvgDataSource();
						stringbuffer.append(svgdatasource.getKey()).append(",");
						httpsession.setAttribute(svgdatasource.getKey(), svgdatasource);
						svgdatasource = baselineview.getWorkloadCategory().getSvgDataSource();
						stringbuffer.append(svgdatasource.getKey());
						httpsession.setAttribute(svgdatasource.getKey(), svgdatasource);
						httpservletrequest.setAttribute("svgKeys", stringbuffer.toString());
					}
					String as2[] = {
						"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
					};
					Map map2 = _unmarshalParams(messagedata, as2);
					map2.put("mtrx", normalizedbaselinepageview.getBaselineView().getDataSourceGuids());
					map2.put("ndmp", normalizedbaselinepageview.getState().selectValue(null, "ndmp"));
					normalizedbaselinepageview.setConfigureURI(_getPageDestination(httpservletrequest, "baselines/configureNormalization", map2, as2, "doLoad"));
					normalizedbaselinepageview.setEditURI(_getPageDestination(httpservletrequest, "baselines/configureCustomNormalization", map2, as2, "doLoad"));
					normalizedbaselinepageview.setOkURI(_getPageDestination(httpservletrequest, "baselines/allBaselines", map));
				}
			} else
			if("baselines/configureNormalization".equals(s))
			{
				ConfigureNormalizationPageView configurenormalizationpageview = new ConfigureNormalizationPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = configurenormalizationpageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline3 = baselineengine.getBaseline((String)messagedata.selectValue(null, "bsln"), (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
				configurenormalizationpageview.setBaseline(baseline3);
				configurenormalizationpageview.setDataSources(baseline3.getBaselinedDataSources());
				String as3[] = {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				};
				configurenormalizationpageview.setCancelURI(_getPageDestination(httpservletrequest, "baselines/normalizedBaseline", _unmarshalParams(messagedata, as3), as3, "doLoad"));
			} else
			if("baselines/configureCustomNormalization".equals(s))
			{
				ConfigureCustomNormalizationPageView configurecustomnormalizationpageview = new ConfigureCustomNormalizationPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = configurecustomnormalizationpageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline4 = baselineengine.getBaseline((String)messagedata.selectValue(null, "bsln"), (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
				configurecustomnormalizationpageview.setBaseline(baseline4);
				String as4[] = {
					"tgnm", "tgtp", "bsln", "mtrx", "ivdb", "ivde", "ivhb", "ivhe", "ndmp", "rfrt"
				};
				configurecustomnormalizationpageview.setCancelURI(_getPageDestination(httpservletrequest, "baselines/normalizedBaseline", _unmarshalParams(messagedata, as4), as4, "doLoad"));
			} else
			if("baselines/baselineThresholds".equals(s))
			{
				BaselineThresholdsPageView baselinethresholdspageview = new BaselineThresholdsPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = baselinethresholdspageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline5 = baselineengine.getBaseline(baselinethresholdspageview.getBaselineName(), baselinethresholdspageview.getTargetName(), baselinethresholdspageview.getTargetType());
				if(baseline5 != null)
				{
					baselinethresholdspageview.setBaseline(baseline5);
					DataSource adatasource1[] = baseline5.getBaselinedDataSources();
					_getContentMap(httpservletrequest).put("existingStats", adatasource1);
					baselinethresholdspageview.setDataSources(adatasource1);
				}
				baselinethresholdspageview.setManageBaselinesURI(_getPageDestination(httpservletrequest, "baselines/systemStatus", map));
			} else
			if("baselines/supplyBaselineParameters".equals(s))
			{
				SupplyBaselineParametersPageView supplybaselineparameterspageview = new SupplyBaselineParametersPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = supplybaselineparameterspageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline6 = baselineengine.getBaseline(supplybaselineparameterspageview.getBaselineName(), supplybaselineparameterspageview.getTargetName(), supplybaselineparameterspageview.getTargetType());
				supplybaselineparameterspageview.setBaseline(baseline6);
				DataSource adatasource2[] = baseline6.getBaselinedDataSources();
				int j = adatasource2.length;
				ArrayList arraylist = _decomposeDataSourceList((String)messagedata.selectValue(null, "mtrx"));
				int i2 = arraylist.size();
				DataSource adatasource4[] = new DataSource[i2];
				for(int j2 = 0; j2 < j; j2++)
				{
					DataSource datasource = adatasource2[j2];
					for(int l2 = 0; l2 < i2; l2++)
					{
						if(!datasource.getGuid().equals(arraylist.get(l2)))
							continue;
						adatasource4[l2] = datasource;
						break;
					}

				}

				supplybaselineparameterspageview.setDataSources(adatasource4);
			} else
			if("baselines/defineBaseline".equals(s))
			{
				DefineBaselinePageView definebaselinepageview = new DefineBaselinePageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = definebaselinepageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline7 = baselineengine.newBaseline((String)messagedata.selectValue(null, "bsln"), (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
				boolean flag1 = !"R".equals(messagedata.selectValue(null, "bltp"));
				try
				{
					if(flag1)
					{
						DateFormat dateformat = DateFormat.getDateInstance(2, locale);
						String s8 = (String)messagedata.selectValue(null, "ivdb");
						String s13 = (String)messagedata.selectValue(null, "ivde");
						if(s8 != null && s13 != null)
							baseline7.addInterval(new Timestamp(dateformat.parse(s8).getTime()), new Timestamp(dateformat.parse(s13).getTime()));
					} else
					{
						String s16 = (String)messagedata.selectValue(null, "ivdy");
						if(s16 != null && s16.length() > 0)
						{
							NumberFormat numberformat1 = NumberFormat.getInstance(locale);
							baseline7.setIntervalDays(numberformat1.parse(s16).intValue());
						}
					}
				}
				catch(ParseException parseexception)
				{
					s_log.error(parseexception.getMessage(), parseexception);
				}
				String s19 = (String)messagedata.selectValue(null, "sivk");
				if(s19 != null && s19.length() > 0)
					baseline7.setSubdividedBy(s19);
				else
					baseline7.setSubdividedBy("HW");
				definebaselinepageview.setBaseline(baseline7);
				boolean flag2 = _areResultsPending(messagedata, "preCreateStats.pending");
				definebaselinepageview.resultsArePending(flag2);
				if(!flag2)
				{
					Map map3 = _getContentMap(httpservletrequest);
					Object obj = map3.get("preCreateStats");
					if(obj instanceof DataSource[])
					{
						DataSource adatasource5[] = (DataSource[])obj;
						DataSourceView adatasourceview[] = new DataSourceView[adatasource5.length];
						if(adatasource5.length > 0 && adatasource5[0].isBaselined())
						{
							definebaselinepageview.setBaseline(adatasource5[0].getBaseline());
							for(int k2 = 0; k2 < adatasource5.length; k2++)
								adatasourceview[k2] = new DataSourceView(definebaselinepageview, adatasource5[k2]);

						}
						definebaselinepageview.setPreCreateDataSources(adatasourceview);
					}
				}
				String as6[] = {
					"tgnm", "tgtp", "bsln", "bltp", "ivdy", "ivdb", "ivde", "sivk"
				};
				definebaselinepageview.setDefineBaselineURI(_getPageDestination(httpservletrequest, "baselines/defineBaseline", _unmarshalParams(messagedata, as6), as6, null));
				Object obj1 = messagedata.selectValue(null, "curi");
				if(!(obj1 instanceof String))
					definebaselinepageview.setCancelURI(_getPageDestination(httpservletrequest, "baselines/allBaselines", map));
			} else
			if("baselines/metricStatistics".equals(s))
			{
				MetricStatisticsPageView metricstatisticspageview = new MetricStatisticsPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = metricstatisticspageview;
				baselineengine = getBaselineEngine(httpservletrequest);
				Baseline baseline8 = null;
				DataSource adatasource3[] = null;
				int l1 = 0;
				String s21 = (String)messagedata.selectValue(null, "bsln");
				String s23 = (String)messagedata.selectValue(null, "mtrc");
				String s25 = (String)messagedata.selectValue(null, "mtrx");
				boolean flag3 = (String)messagedata.selectValue(null, "bgid") == null;
				Map map4 = _getContentMap(httpservletrequest);
				Object obj2 = map4.get(flag3 ? "preCreateStats" : "existingStats");
				if(obj2 instanceof DataSource[])
					adatasource3 = (DataSource[])obj2;
				ArrayList arraylist1 = null;
				if(s25 != null)
					arraylist1 = _decomposeDataSourceList(s25);
				else
					arraylist1 = new ArrayList();
				if(arraylist1.size() == 0)
					arraylist1.add(s23);
				if(flag3)
					baseline8 = baselineengine.newBaseline(s21, (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
				else
					baseline8 = baselineengine.getBaseline(s21, (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
				if(flag3)
				{
					boolean flag4 = "S".equals(messagedata.selectValue(null, "bltp"));
					try
					{
						if(flag4)
						{
							DateFormat dateformat2 = DateFormat.getDateInstance(2, locale);
							String s27 = (String)messagedata.selectValue(null, "ivdb");
							String s30 = (String)messagedata.selectValue(null, "ivde");
							baseline8.addInterval(new Timestamp(dateformat2.parse(s27).getTime()), new Timestamp(dateformat2.parse(s30).getTime()));
						} else
						{
							String s28 = (String)messagedata.selectValue(null, "ivdy");
							NumberFormat numberformat2 = NumberFormat.getInstance(locale);
							baseline8.setIntervalDays(numberformat2.parse(s28).intValue());
						}
					}
					catch(ParseException parseexception1)
					{
						s_log.error(parseexception1.getMessage(), parseexception1);
					}
					String s31 = (String)messagedata.selectValue(null, "sivk");
					baseline8.setSubdividedBy(s31);
					if(adatasource3 == null)
						adatasource3 = baseline8.computeStatistics();
				} else
				{
					baseline8.load();
				}
				DataSource adatasource6[] = null;
				if(adatasource3 == null)
				{
					adatasource6 = new DataSource[arraylist1.size()];
					for(int k3 = 0; k3 < adatasource6.length; k3++)
					{
						adatasource6[k3] = baseline8.newDataSource((String)arraylist1.get(k3));
						if(adatasource6[k3].getGuid().equals(s23))
							l1 = k3;
					}

				} else
				{
					ArrayList arraylist2 = new ArrayList();
					for(int l3 = 0; l3 < arraylist1.size(); l3++)
					{
						String s32 = (String)arraylist1.get(l3);
						int i4 = 0;
						while(i4 < adatasource3.length) 
						{
							String s33 = adatasource3[i4].getGuid();
							if(!s32.equals(s33))
								i4++;
							else
							{
								arraylist2.add(adatasource3[i4]);
								if(s33.equals(s23))
									l1 = arraylist2.size() - 1;
								break;
							}
						}
					}

					adatasource6 = (DataSource[])arraylist2.toArray(new DataSource[0]);
				}
				if(!flag3)
					adatasource6[l1].retrieveStatistics();
				metricstatisticspageview.setBaseline(baseline8);
				metricstatisticspageview.setDataSources(adatasource6);
				metricstatisticspageview.setDataSource(adatasource6[l1]);
			} else
			if("baselines/baselineConfirm".equals(s))
			{
				BaselineConfirmPageView baselineconfirmpageview = new BaselineConfirmPageView(messagedata, dictionarydata, locale, s2);
				baselinepageview = baselineconfirmpageview;
			} else
			if(s_log.isEnabledFor(Priority.WARN))
				s_log.warn((new StringBuffer()).append("unexpected page: database/").append(s).toString());
			if(baselineengine != null)
				baselinepageview.setBaseliningDisabled(!baselineengine.isCollecting(baselinepageview.getTargetName(), baselinepageview.getTargetType()));
		}
		catch(Exception exception)
		{
			if(s_log.isEnabledFor(Priority.ERROR))
				s_log.error(exception.getMessage(), exception);
			String s1 = resourcebundle.getString("MESSAGE_ERROR_PREPARINGPAGE");
			_setOperationFailure(httpservletrequest, s1, exception);
			return null;
		}
		finally
		{
			if(baselinepageview != null)
			{
				Help.setHelpTopic(httpservletrequest, baselinepageview.getHelpTopic());
				baselinepageview.setRelatedLinks(BaselineLinkFactory.getRelatedLinks(pageinfo));
				httpservletrequest.setAttribute("baselinePageView", baselinepageview);
				pageinfo.setFileName((new StringBuffer()).append("/database/").append(s).toString());
			}
		}
		return null;
	}

	static String _getPageStateCacheKey(String s)
	{
		return (new StringBuffer(s)).append('@').append("state").toString();
	}

	static DictionaryData _getPageState(PageInfo pageinfo)
	{
		DictionaryData dictionarydata = null;
		String s = pageinfo.getPath();
		HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
		HttpSession httpsession = httpservletrequest.getSession();
		ServletContext servletcontext = httpsession.getServletContext();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(servletcontext, (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String s1 = _getPageStateCacheKey(s);
		Object obj = cachemanager.getCachedObject(httpsession, s1);
		if(!(obj instanceof DictionaryData))
		{
			dictionarydata = new DictionaryData();
			_initializePageState(dictionarydata, pageinfo);
			cachemanager.setCachedObject(httpsession, s1, dictionarydata);
		} else
		{
			dictionarydata = (DictionaryData)obj;
		}
		return dictionarydata;
	}

	static void _initializePageState(DictionaryData dictionarydata, PageInfo pageinfo)
	{
		String s = pageinfo.getPath();
		if("baselines/baselineThresholds".equals(s))
		{
			ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy();
			clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
			dictionarydata.put("setThresholdsTable:proxy", clientstatehgriddataproxy);
		} else
		if("baselines/defineBaseline".equals(s))
			dictionarydata.put("/baselines/defineBaseline:hideShow:statistics", Boolean.FALSE);
	}

	private PageForward onShow(PageInfo pageinfo, boolean flag)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		Object obj = map.get("source");
		DictionaryData dictionarydata = _getPageState(pageinfo);
		Boolean boolean1 = new Boolean(flag);
		dictionarydata.put(obj, boolean1);
		return onDoLoad(pageinfo);
	}

	private PageForward onExpand(PageInfo pageinfo)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		String s = (String)map.get("source");
		String s1 = (String)map.get("state");
		String s2 = (String)map.get("root");
		String s3 = (String)map.get("node");
		if(s2 == null)
			s2 = (String)map.get("_root");
		if(s2 == null)
			s2 = "0";
		DictionaryData dictionarydata = _getPageState(pageinfo);
		ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy(s1, s2, s3);
		clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
		dictionarydata.put((new StringBuffer()).append(s).append(":proxy").toString(), clientstatehgriddataproxy);
		return onDoLoad(pageinfo);
	}

	private PageForward onExpandAll(PageInfo pageinfo, boolean flag)
		throws IOException, ServletException
	{
		Map map = pageinfo.getQueryParams();
		String s = (String)map.get("source");
		String s1 = (String)map.get("state");
		String s2 = (String)map.get("root");
		DictionaryData dictionarydata = _getPageState(pageinfo);
		ClientStateHGridDataProxy clientstatehgriddataproxy = new ClientStateHGridDataProxy(s1, s2, flag);
		clientstatehgriddataproxy.setBreadCrumbsEnabled(false);
		dictionarydata.put((new StringBuffer()).append(s).append(":proxy").toString(), clientstatehgriddataproxy);
		return onDoLoad(pageinfo);
	}

	static String _capitalize(String s)
	{
		return (new StringBuffer(s.substring(0, 1).toUpperCase())).append(s.substring(1)).toString();
	}

	static void _marshalParams(Map map, Map map1, DictionaryData dictionarydata)
	{
		for(Iterator iterator = map.keySet().iterator(); iterator.hasNext();)
		{
			Object obj = iterator.next();
			dictionarydata.put(obj, map.get(obj));
		}

		for(Iterator iterator1 = map1.keySet().iterator(); iterator1.hasNext();)
		{
			Object obj1 = iterator1.next();
			dictionarydata.put(obj1, map1.get(obj1));
		}

	}

	static Map _unmarshalParams(DictionaryData dictionarydata, String as[])
	{
		HashMap hashmap = new HashMap();
		if(dictionarydata != null && as != null)
		{
			int i = as.length;
			for(int j = 0; j < i; j++)
			{
				String s = as[j];
				Object obj = dictionarydata.selectValue(null, as[j]);
				if(obj instanceof String)
					hashmap.put(s, obj);
			}

			_encodeTarget(hashmap);
		}
		return hashmap;
	}

	static String _getTargetCacheKey(HttpServletRequest httpservletrequest, String s)
	{
		StringBuffer stringbuffer = new StringBuffer();
		String s1 = httpservletrequest.getParameter("tgnm");
		if(s1 != null)
			stringbuffer.append(s1);
		stringbuffer.append('.');
		s1 = httpservletrequest.getParameter("tgtp");
		if(s1 != null)
			stringbuffer.append(s1);
		return stringbuffer.append(':').append(s).toString();
	}

	static String _getBaselineCacheKey(HttpServletRequest httpservletrequest, String s)
	{
		return _getBaselineCacheKey(httpservletrequest.getParameter("tgnm"), httpservletrequest.getParameter("tgtp"), httpservletrequest.getParameter("bsln"), s);
	}

	static String _getBaselineCacheKey(String s, String s1, String s2, String s3)
	{
		StringBuffer stringbuffer = new StringBuffer();
		if(s != null)
			stringbuffer.append(s);
		stringbuffer.append('.');
		if(s1 != null)
			stringbuffer.append(s1);
		stringbuffer.append('.');
		if(s2 != null)
			stringbuffer.append(s2);
		return stringbuffer.append(':').append(s3).toString();
	}

	private static String _getGuidOrderCachedKey(Baseline baseline)
	{
		StringBuffer stringbuffer = new StringBuffer();
		return stringbuffer.append("_GUID_ORDER_CACHE_KEY.").append(baseline.getTargetName()).append(".").append(baseline.getTargetType()).append(".").append(baseline.getName()).toString();
	}

	static MessageData _getResultData(HttpServletRequest httpservletrequest)
	{
		MessageData messagedata = null;
		HttpSession httpsession = httpservletrequest.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String s = _getTargetCacheKey(httpservletrequest, "resultData");
		Object obj = cachemanager.getCachedObject(httpsession, s);
		if(!(obj instanceof MessageData))
		{
			messagedata = new MessageData();
			messagedata.put("errors", new ListDataObjectList());
			cachemanager.setCachedObject(httpsession, s, messagedata);
		} else
		{
			messagedata = (MessageData)obj;
		}
		return messagedata;
	}

	static void _setOperationSuccess(HttpServletRequest httpservletrequest, String s)
	{
		MessageData messagedata = _getResultData(httpservletrequest);
		_setOperationSuccess(messagedata, s);
	}

	static void _setOperationSuccess(MessageData messagedata, String s)
	{
		messagedata.setMessage(s);
		messagedata.addMessage(null, null, null, "confirmation");
		messagedata.put("exists", Boolean.TRUE);
	}

	static void _setOperationDenial(String s, MessageData messagedata)
	{
		_setInformationResult(s, messagedata);
	}

	static void _setInformationResult(String s, MessageData messagedata)
	{
		messagedata.setMessage(s);
		messagedata.addMessage(null, null, null, "info");
		messagedata.put("exists", Boolean.TRUE);
	}

	static void _setOperationWarning(MessageData messagedata, String s)
	{
		messagedata.setMessage(s);
		messagedata.addMessage(null, null, null, "warning");
		messagedata.put("exists", Boolean.TRUE);
	}

	static void _setOperationFailure(HttpServletRequest httpservletrequest, String s, Exception exception)
	{
		MessageData messagedata = _getResultData(httpservletrequest);
		_setOperationFailure(messagedata, s, exception);
	}

	static void _setOperationFailure(MessageData messagedata, String s, Exception exception)
	{
		_setOperationFailure(messagedata, "exists", s, exception);
	}

	static void _setOperationFailure(MessageData messagedata, String s, String s1, Exception exception)
	{
		messagedata.setMessage(s1);
		messagedata.addError(null, null, null, exception.getMessage(), null);
		messagedata.put(s, Boolean.TRUE);
	}

	static void _setValidationFailure(String s, MessageData messagedata)
	{
		messagedata.setMessage(s);
	}

	static void _setValidationFailure(String s, String s1, String s2, String s3, MessageData messagedata)
	{
		messagedata.setMessage(s2);
		messagedata.addError(null, s3, (new StringBuffer()).append("#").append(s).toString(), s1, null);
		messagedata.put((new StringBuffer()).append(s).append("MessageType").toString(), "error");
		messagedata.put((new StringBuffer()).append(s).append("Message").toString(), s3);
		messagedata.put("exists", Boolean.TRUE);
	}

	static void _addValidationFailure(String s, String s1, String s2, MessageData messagedata)
	{
		messagedata.addError(null, s2, (new StringBuffer()).append("#").append(s).toString(), s1, null);
		messagedata.put((new StringBuffer()).append(s).append("MessageType").toString(), "error");
		messagedata.put((new StringBuffer()).append(s).append("Message").toString(), s2);
	}

	boolean _privilegedFor(String s, HttpServletRequest httpservletrequest, MessageData messagedata)
	{
		boolean flag = true;
		if("activate".equals(s) || "deactivate".equals(s) || "drop".equals(s) || "create".equals(s) || "setThresholds".equals(s) || "clearThresholds".equals(s) || "enableCollection".equals(s) || "disableCollection".equals(s))
		{
			String s1 = (String)messagedata.selectValue(null, "tgnm");
			String s2 = (String)messagedata.selectValue(null, "tgtp");
			BaselineEngine baselineengine = getBaselineEngine(httpservletrequest);
			flag = baselineengine.canAdminister(s1, s2);
		}
		return flag;
	}

	private static String _getAtomicReadKey(String s)
	{
		return (new StringBuffer(s)).append(":atomicRead").toString();
	}

	static boolean _areResultsPending(MessageData messagedata, String s)
	{
		boolean flag = false;
		if(messagedata != null && s != null)
		{
			// The first check caches its answer so later reads in the same request agree.
			synchronized(messagedata)
			{
				String s1 = _getAtomicReadKey(s);
				Object obj = messagedata.selectValue(null, s1);
				if(obj instanceof Boolean)
					flag = ((Boolean)obj).booleanValue();
				else
				{
					obj = messagedata.selectValue(null, s);
					flag = (obj instanceof Thread) && ((Thread)obj).isAlive();
					messagedata.put(s1, new Boolean(flag));
				}
			}
		}
		return flag;
	}

	static void _preserveResultData(HttpServletRequest httpservletrequest)
	{
		httpservletrequest.setAttribute("preserveResults", Boolean.TRUE);
	}

	static void _resetResultData(HttpServletRequest httpservletrequest)
	{
		if(Boolean.TRUE.equals(httpservletrequest.getAttribute("preserveResults")))
			return;
		HttpSession httpsession = httpservletrequest.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String s = _getTargetCacheKey(httpservletrequest, "resultData");
		Object obj = cachemanager.getCachedObject(httpsession, s);
		boolean flag = false;
		if(obj instanceof MessageData)
		{
			flag = _areResultsPending((MessageData)obj, "preCreateStats.pending");
			if(flag)
				((MessageData)obj).updateValue(null, _getAtomicReadKey("preCreateStats.pending"), "");
		}
		if(!flag)
			cachemanager.resetCachedObject(httpsession, s);
	}

	static void _revokeEngineConnection(HttpServletRequest httpservletrequest)
	{
		HttpSession httpsession = httpservletrequest.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		Object obj = cachemanager.getCachedObject(httpsession, _BASELINE_ENGINE_CACHE_KEY);
		if(obj instanceof EmBaselineEngine)
			((EmBaselineEngine)obj).setConnection(null);
	}

	DataSource[] _getNormalizedDataSources(HttpServletRequest httpservletrequest, Baseline baseline, String s, Timestamp timestamp, Timestamp timestamp1)
		throws Exception
	{
		DataSource adatasource[] = new DataSource[0];
		if(baseline != null)
		{
			if(s != null && s.length() > 0)
			{
				ArrayList arraylist = _decomposeDataSourceList(s);
				int i = arraylist.size();
				adatasource = new DataSource[i];
				for(int j = 0; j < i; j++)
					adatasource[j] = baseline.newDataSource((String)arraylist.get(j));

				if(timestamp != null && timestamp1 != null)
					baseline.getDataSourceTrends(httpservletrequest, adatasource, timestamp, timestamp1);
				else
					baseline.getDataSourceTrends(httpservletrequest, adatasource);
			} else
			if(timestamp != null && timestamp1 != null)
				adatasource = baseline.getDataSourceTrends(httpservletrequest, timestamp, timestamp1);
			else
				adatasource = baseline.getDataSourceTrends(httpservletrequest);
		}
		return adatasource;
	}

	static Map _getContentMap(HttpServletRequest httpservletrequest)
	{
		Map map = null;
		HttpSession httpsession = httpservletrequest.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String s = _getBaselineCacheKey(httpservletrequest, "contentData");
		Object obj = cachemanager.getCachedObject(httpsession, s);
		if(!(obj instanceof Map))
		{
			map = new HashMap();
			cachemanager.setCachedObject(httpsession, s, map, _BASELINE_CONTENT_CACHE_DURATION);
		} else
		{
			map = (Map)obj;
		}
		return map;
	}

	static void _purgeCaches(HttpServletRequest httpservletrequest, String s, String s1, String s2)
	{
		HttpSession httpsession = httpservletrequest.getSession();
		CacheManager cachemanager = (CacheManager)ServiceUtil.getService(httpsession.getServletContext(), (cacheManagerClass == null ? (cacheManagerClass = loadClass("oracle.sysman.emSDK.svc.cache.CacheManager")) : cacheManagerClass).getName());
		String s3 = _getBaselineCacheKey(s, s1, s2, "contentData");
		cachemanager.resetCachedObject(httpsession, s3);
	}

	static String _getPageDestination(HttpServletRequest httpservletrequest, String s, Map map, String as[], String s1)
	{
		String s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append(s).toString();
		HashMap hashmap = new HashMap();
		if(s1 != null)
			hashmap.put("event", s1);
		String as1[] = as;
		for(int i = 0; i < as1.length; i++)
		{
			String s3 = (String)map.get(as1[i]);
			if(s3 != null)
				hashmap.put(as1[i], s3);
		}

		return URLUtil.getURL(s2, hashmap);
	}

	static String _getPageDestination(HttpServletRequest httpservletrequest, String s, Map map)
	{
		return _getPageDestination(httpservletrequest, s, map, new String[] {
			"tgnm", "tgtp", "bsln"
		}, "doLoad");
	}

	PageForward _getInvalidPageForward(HttpServletRequest httpservletrequest, String s, String as[], MessageData messagedata)
	{
		String s1 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append(s).toString();
		Map map = _unmarshalParams(messagedata, as);
		map.put("event", "doLoad");
		return new PageForward(URLUtil.getURL(s1, map), true);
	}

	static void _initializeResources(EmBaselineEngine embaselineengine, HttpServletRequest httpservletrequest)
		throws Exception
	{
		embaselineengine.initializeResources("oracle_database", TargetMetricUtil.getGenResourceBundleName(httpservletrequest, "oracle_database"), TargetMetricUtil.getExtResourceBundleName(httpservletrequest, "oracle_database"));
	}

	static void _encodeTarget(Map map)
	{
		String s = "";
		String s1 = "";
		if(map.containsKey("tgnm"))
			s = (String)map.get("tgnm");
		else
		if(map.containsKey("target"))
			s = (String)map.get("target");
		map.put("tgnm", s);
		map.put("target", s);
		if(map.containsKey("tgtp"))
			s1 = (String)map.get("tgtp");
		else
		if(map.containsKey("type"))
			s1 = (String)map.get("type");
		map.put("tgtp", s1);
		map.put("type", s1);
	}

	static ArrayList _decomposeDataSourceList(String s)
	{
		ArrayList arraylist = new ArrayList();
		for(StringTokenizer stringtokenizer = new StringTokenizer(s, ","); stringtokenizer.hasMoreTokens();)
		{
			String s1 = stringtokenizer.nextToken();
			if(!arraylist.contains(s1))
				arraylist.add(s1);
		}

		return arraylist;
	}

	DataSource[] _extractSelection(String s, DataSource adatasource[])
	{
		int i = adatasource != null ? adatasource.length : 0;
		ArrayList arraylist = new ArrayList(i);
		if(i > 0)
		{
			HashSet hashset;
			if(s != null && s.length() > 0)
				hashset = new HashSet(_decomposeDataSourceList(s));
			else
				hashset = new HashSet();
			for(Iterator iterator = hashset.iterator(); iterator.hasNext();)
			{
				String s1 = (String)iterator.next();
				for(int j = 0; j < i; j++)
				{
					DataSource datasource = adatasource[j];
					if(s1.equals(datasource.getGuid()))
						arraylist.add(datasource);
				}

			}

		}
		return (DataSource[])arraylist.toArray(new DataSource[0]);
	}

	private static Integer _decodeIntegerParam(MessageData messagedata, String s, Locale locale)
		throws ParseException
	{
		NumberFormat numberformat = NumberFormat.getNumberInstance(locale);
		String s1 = (String)messagedata.selectValue(null, s);
		return new Integer(numberformat.parse(s1).intValue());
	}

	private static Float _decodeFloatParam(MessageData messagedata, String s, Locale locale)
		throws ParseException
	{
		NumberFormat numberformat = NumberFormat.getNumberInstance(locale);
		String s1 = (String)messagedata.selectValue(null, s);
		return new Float(numberformat.parse(s1).floatValue());
	}

	private static Float _decodeFloatParam(MessageData messagedata, String s)
		throws NumberFormatException
	{
		Float float1 = null;
		try
		{
			float1 = new Float((String)messagedata.selectValue(null, s));
		}
		catch(NullPointerException nullpointerexception) { if(s_log.isEnabledFor(Priority.WARN)) s_log.warn((new StringBuffer()).append("Parameter: ").append(s).append(" was not specified.").toString()); } 
		return float1;
	}

	private Timestamp[] _parseTimes(String s, String s1, String s2, String s3, Locale locale)
	{
		Timestamp timestamp = null;
		Timestamp timestamp1 = null;
		DateFormat dateformat = DateFormat.getDateInstance(2, locale);
		NumberFormat numberformat = NumberFormat.getInstance(locale);
		numberformat.setParseIntegerOnly(true);
		if(s1 != null && s1.length() > 0)
			try
			{
				timestamp1 = new Timestamp(dateformat.parse(s1).getTime());
			}
			catch(ParseException parseexception)
			{
				s_log.error(parseexception.getMessage(), parseexception);
			}
		if(timestamp1 != null)
		{
			long l;
			try
			{
				l = numberformat.parse(s3).longValue();
			}
			catch(Throwable throwable)
			{
				l = 0L;
			}
			timestamp1 = new Timestamp(timestamp1.getTime() + (l * 60L * 60L * 1000L));
		}
		if(s != null && s.length() > 0)
			try
			{
				timestamp = new Timestamp(dateformat.parse(s).getTime());
			}
			catch(ParseException parseexception1)
			{
				s_log.error(parseexception1.getMessage(), parseexception1);
			}
		if(timestamp != null)
		{
			long l1;
			try
			{
				l1 = numberformat.parse(s2).longValue();
			}
			catch(Throwable throwable1)
			{
				l1 = 0L;
			}
			timestamp = new Timestamp(timestamp.getTime() + (l1 * 60L * 60L * 1000L));
		}
		if(timestamp != null && timestamp1 == null)
			timestamp1 = new Timestamp(System.currentTimeMillis());
		return (new Timestamp[] {
			timestamp, timestamp1
		});
	}

	static Class loadClass(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
	}

	static final String EVENT_DOLOAD = "doLoad";
	private static final String _BASELINE_ENGINE_CACHE_KEY;
	private static final long _BASELINE_ENGINE_CACHE_DURATION = 300000L;
	private static final long _BASELINE_CONTENT_CACHE_DURATION = 300000L;
	private static final String _GUID_ORDER_CACHE_KEY = "_GUID_ORDER_CACHE_KEY";
	private static final int _GUID_MAX_INACTIVE_TIME = 259200000;
	private static final String _PROXY_SUFFIX = ":proxy";
	static final Category s_log = Category.getInstance("oracle.sysman.db.bsln.BaselineController");
	private static final String _ATOMICREAD_KEY = ":atomicRead";
	static final String _KEY_PRESERVE_RESULTS = "preserveResults";
	protected EventHandler m_evtHandler;
	static Class emBaselineEngineClass;
	static Class baselineControllerClass;
	static Class cacheManagerClass;
	static Class connectionServiceClass;
	static Class baselineMsgClass;
	static Class httpServletRequestClass;
	static Class messageDataClass;

	// Session cache key of the engine: "<controller class name>*<engine class name>".
	static 
	{
		Class controllerClass = baselineControllerClass;
		if(controllerClass == null)
			controllerClass = baselineControllerClass = loadClass("oracle.sysman.db.bsln.BaselineController");
		StringBuffer stringbuffer = new StringBuffer(controllerClass.getName());
		stringbuffer.append('*');
		Class engineClass = emBaselineEngineClass;
		if(engineClass == null)
			engineClass = emBaselineEngineClass = loadClass("oracle.sysman.emo.bsln.EmBaselineEngine");
		stringbuffer.append(engineClass.getName());
		_BASELINE_ENGINE_CACHE_KEY = stringbuffer.toString();
	}

	public static class EventHandler extends PageHandler
	{
		public EventHandler(BaselineController basecontroller)
		{
			controller = basecontroller;
		}

		public PageForward validateEnableCollection(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _validateTargetOperation(httpservletrequest, messagedata);
		}

		public PageForward onEnableCollection(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onEnableCollection(httpservletrequest, messagedata, true);
		}

		public PageForward validateDisableCollection(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _validateTargetOperation(httpservletrequest, messagedata);
		}

		public PageForward onDisableCollection(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onEnableCollection(httpservletrequest, messagedata, false);
		}

		public PageForward validateCompute(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
			boolean flag = true;
			try
			{
				flag = _validateTarget(messagedata, resourcebundle);
				if(!flag)
				{
					pageforward = null;
					throw new IllegalArgumentException();
				}
				pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/defineBaseline", new String[] {
					"tgnm", "tgtp"
				}, messagedata);
				flag &= _validateBaselineDefinition(httpservletrequest, messagedata, resourcebundle);
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(flag)
				pageforward = null;
			else
			{
				BaselineController._setValidationFailure(resourcebundle.getString("MESSAGE_INVALID_BASELINEDEF"), messagedata);
				messagedata.put("exists", Boolean.TRUE);
			}
			return pageforward;
		}

		public PageForward onCompute(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			Locale locale = httpservletrequest.getLocale();
			BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest, true);
			Baseline baseline = baselineengine.newBaseline((String)messagedata.selectValue(null, "bsln"), (String)messagedata.selectValue(null, "tgnm"), (String)messagedata.selectValue(null, "tgtp"));
			baseline.setSubdividedBy((String)messagedata.selectValue(null, "sivk"));
			boolean flag = "S".equals(messagedata.selectValue(null, "bltp"));
			try
			{
				if(flag)
				{
					DateFormat dateformat = DateFormat.getDateInstance(2, locale);
					baseline.addInterval(new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivdb")).getTime()), new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivde")).getTime()));
				} else
				{
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					baseline.setIntervalDays(numberformat.parse((String)messagedata.selectValue(null, "ivdy")).intValue());
				}
			}
			catch(ParseException parseexception)
			{
				if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
					BaselineController.s_log.error(parseexception.getMessage(), parseexception);
			}
			String as[] = null;
			if(flag)
				as = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdb", "ivde"
				});
			else
				as = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdy"
				});
			Map map = BaselineController._unmarshalParams(messagedata, as);
			Thread thread = new BaselineOperationThread(httpservletrequest, baseline);
			thread.start();
			messagedata.put("preCreateStats.pending", thread);
			return new PageForward(BaselineController._getPageDestination(httpservletrequest, "baselines/defineBaseline", map, as, "refresh"), true);
		}

		public PageForward onRefresh(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			String as[] = null;
			if("S".equals(messagedata.selectValue(null, "bltp")))
				as = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdb", "ivde"
				});
			else
				as = (new String[] {
					"tgnm", "tgtp", "bsln", "bltp", "sivk", "ivdy"
				});
			Map map = BaselineController._unmarshalParams(messagedata, as);
			return new PageForward(BaselineController._getPageDestination(httpservletrequest, "baselines/defineBaseline", map, as, "doLoad"), true);
		}

		public PageForward validateCreate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
			boolean flag = true;
			try
			{
				flag = _validateTarget(messagedata, resourcebundle);
				if(!flag)
				{
					pageforward = null;
					throw new IllegalArgumentException();
				}
				pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/defineBaseline", new String[] {
					"tgnm", "tgtp"
				}, messagedata);
				if(!controller._privilegedFor("create", httpservletrequest, messagedata))
				{
					BaselineController._setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
					return controller._getInvalidPageForward(httpservletrequest, "baselines/allBaselines", new String[] {
						"tgnm", "tgtp"
					}, messagedata);
				}
				flag &= _validateBaselineName(messagedata, resourcebundle);
				flag &= _validateBaselineDefinition(httpservletrequest, messagedata, resourcebundle);
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(flag)
				pageforward = null;
			else
			{
				BaselineController._setValidationFailure(resourcebundle.getString("MESSAGE_INVALID_BASELINEDEF"), messagedata);
				messagedata.put("exists", Boolean.TRUE);
			}
			return pageforward;
		}

		public PageForward onCreate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			Locale locale = httpservletrequest.getLocale();
			String s = (String)messagedata.selectValue(null, "bsln");
			String s1 = (String)messagedata.selectValue(null, "tgnm");
			String s2 = (String)messagedata.selectValue(null, "tgtp");
			boolean flag = "S".equals(messagedata.selectValue(null, "bltp"));
			BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest, flag);
			Baseline baseline = baselineengine.newBaseline(s, s1, s2);
			String s3 = (String)messagedata.selectValue(null, "sivk");
			Timestamp timestamp = null;
			Timestamp timestamp1 = null;
			int i = -1;
			try
			{
				if(flag)
				{
					DateFormat dateformat = DateFormat.getDateInstance(2, locale);
					timestamp = new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivdb")).getTime());
					timestamp1 = new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivde")).getTime());
				} else
				{
					NumberFormat numberformat = NumberFormat.getInstance(locale);
					i = numberformat.parse((String)messagedata.selectValue(null, "ivdy")).intValue();
				}
			}
			catch(ParseException parseexception)
			{
				if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
					BaselineController.s_log.error(parseexception.getMessage(), parseexception);
			}
			Map map = BaselineController._unmarshalParams(messagedata, new String[] {
				"tgnm", "tgtp"
			});
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
			String s4 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/allBaselines").toString();
			if(flag)
			{
				BaselineOperationThread baselineoperationthread = new BaselineOperationThread(httpservletrequest, baseline);
				baselineoperationthread.setSubdividedBy(s3);
				baselineoperationthread.setIntervalBegin(timestamp);
				baselineoperationthread.setIntervalEnd(timestamp1);
				ProcessBean processbean = new ProcessBean();
				processbean.setProcessingObject(baselineoperationthread);
				processbean.addStep("doCreateStaticBaseline", resourcebundle.getString("STATUS_CREATINGBASELINE"));
				processbean.setPageHeader(resourcebundle.getString("TITLE_CREATINGBASELINE"));
				processbean.setPrimaryMessage(resourcebundle.getString("MESSAGE_CREATINGBASELINE"));
				processbean.setSecondaryMessage(resourcebundle.getString("MESSAGE_JUSTIFY_CREATINGBASELINE"));
				map.put("bsln", baseline.getName());
				processbean.setReturnURL(URLUtil.getURL(s4, map));
				processbean.setSuccessEventName("doLoad");
				processbean.setErrorEventName("doLoad");
				processbean.setCancelEventName("doLoad");
				processbean.setSelectedGlobalTabOrButton("targets");
				processbean.setSelectedGlobalHeader("allTargets");
				processbean.setHelpTopic("oemdba_consens_create_metric_baseline_page");
				processbean.storeData(httpservletrequest);
				pageforward = ProgressPageUtils.getPageForwardForProgressPage(httpservletrequest, processbean);
			} else
			{
				try
				{
					baseline.create(s3, i);
					BaselineController._purgeCaches(httpservletrequest, baseline.getTargetName(), baseline.getTargetType(), baseline.getName());
					BaselineController._setOperationSuccess(httpservletrequest, MessageFormat.format(resourcebundle.getString("MESSAGE_CONF_CREATE"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
					map.put("bsln", baseline.getName());
					Map map1 = BaselineController._getContentMap(httpservletrequest);
					map1.remove("preCreateStats");
				}
				catch(Exception exception)
				{
					BaselineController._setOperationFailure(httpservletrequest, MessageFormat.format(resourcebundle.getString("MESSAGE_ERROR_CREATE"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), exception);
				}
				map.put("event", "doLoad");
				pageforward = new PageForward(URLUtil.getURL(s4, map), true);
			}
			return pageforward;
		}

		public PageForward validateActivate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(httpservletrequest, messagedata);
		}

		public PageForward onActivate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onActivate(httpservletrequest, messagedata, !"X".equals(messagedata.selectValue(null, "bltp")));
		}

		public PageForward validateDeactivate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(httpservletrequest, messagedata);
		}

		public PageForward onDeactivate(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onActivate(httpservletrequest, messagedata, false);
		}

		public PageForward validateDrop(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _validateBaselineOperation(httpservletrequest, messagedata);
		}

		public PageForward onDrop(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			if("y".equals((String)messagedata.selectValue(null, "conf")))
			{
				String s = (String)messagedata.selectValue(null, "bsln");
				String s1 = (String)messagedata.selectValue(null, "tgnm");
				String s2 = (String)messagedata.selectValue(null, "tgtp");
				Locale locale = httpservletrequest.getLocale();
				BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest);
				Baseline baseline = baselineengine.getBaseline(s, s1, s2);
				Map map2 = BaselineController._unmarshalParams(messagedata, new String[] {
					"tgnm", "tgtp"
				});
				try
				{
					baseline.drop();
					BaselineController._setOperationSuccess(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale).getString("MESSAGE_CONF_DROP"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
				}
				catch(Exception exception)
				{
					BaselineController._setOperationFailure(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale).getString("MESSAGE_ERROR_DROP"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), exception);
					map2.put("bsln", baseline.getName());
				}
				String s5 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/allBaselines").toString();
				map2.put("event", "doLoad");
				pageforward = new PageForward(URLUtil.getURL(s5, map2), true);
			} else
			{
				String as[] = {
					"tgnm", "tgtp", "bsln", "event"
				};
				pageforward = _getConfirmPageForward(httpservletrequest, as, messagedata);
			}
			return pageforward;
		}

		public PageForward validateSetThresholds(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			if(!controller._privilegedFor("setThresholds", httpservletrequest, messagedata))
			{
				PageForward pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messagedata);
				ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
				BaselineController._setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
				return pageforward;
			}
			return _validateChangeThresholds(httpservletrequest, messagedata, (String)messagedata.selectValue(null, "mthd"));
		}

		public PageForward onSetThresholds(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onChangeThresholds(httpservletrequest, messagedata, (String)messagedata.selectValue(null, "mthd"));
		}

		public PageForward validateClearThresholds(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			if(!controller._privilegedFor("clearThresholds", httpservletrequest, messagedata))
			{
				pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/baselineThresholds", new String[] {
					"tgnm", "tgtp", "bsln"
				}, messagedata);
				ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
				BaselineController._setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
			} else
			{
				pageforward = _validateChangeThresholds(httpservletrequest, messagedata, "NULL");
			}
			return pageforward;
		}

		public PageForward onClearThresholds(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			return _onChangeThresholds(httpservletrequest, messagedata, "NULL");
		}

		protected PageForward validate(PageInfo pageinfo)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
			MessageData messagedata = BaselineController._getResultData(httpservletrequest);
			BaselineController._marshalParams(pageinfo.getProperties(), pageinfo.getQueryParams(), messagedata);
			Object obj = messagedata.selectValue(null, "event");
			if((obj instanceof String))
			{
				String s = (String)obj;
				// Dispatches to validate<Event>(HttpServletRequest, MessageData) by reflection.
				try
				{
					pageforward = (PageForward)getClass().getMethod((new StringBuffer()).append("validate").append(BaselineController._capitalize(s)).toString(), httpServletRequestClass == null ? (httpServletRequestClass = BaselineController.loadClass("javax.servlet.http.HttpServletRequest")) : httpServletRequestClass, messageDataClass == null ? (messageDataClass = BaselineController.loadClass("oracle.cabo.ui.data.MessageData")) : messageDataClass).invoke(this, new Object[] {
						httpservletrequest, messagedata
					});
				}
				catch(NoSuchMethodException nosuchmethodexception)
				{
					pageforward = null;
				}
				catch(InvocationTargetException invocationtargetexception)
				{
					Throwable throwable = invocationtargetexception.getTargetException();
					if(throwable instanceof IOException)
						throw (IOException)throwable;
					if(throwable instanceof ServletException)
						throw (ServletException)throwable;
					if(throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
					if(throwable instanceof Error)
						throw (Error)throwable;
					throw new ServletException(throwable);
				}
				catch(IllegalAccessException illegalaccessexception)
				{
					throw new ServletException(illegalaccessexception);
				}
			}
			return pageforward;
		}

		protected PageForward handleEvent(PageInfo pageinfo)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
			MessageData messagedata = BaselineController._getResultData(httpservletrequest);
			BaselineController._marshalParams(pageinfo.getProperties(), pageinfo.getQueryParams(), messagedata);
			Object obj = messagedata.selectValue(null, "event");
			if((obj instanceof String))
			{
				String s = (String)obj;
				// Dispatches to on<Event>(HttpServletRequest, MessageData) by reflection.
				try
				{
					pageforward = (PageForward)getClass().getMethod((new StringBuffer()).append("on").append(BaselineController._capitalize(s)).toString(), httpServletRequestClass == null ? (httpServletRequestClass = BaselineController.loadClass("javax.servlet.http.HttpServletRequest")) : httpServletRequestClass, messageDataClass == null ? (messageDataClass = BaselineController.loadClass("oracle.cabo.ui.data.MessageData")) : messageDataClass).invoke(this, new Object[] {
						httpservletrequest, messagedata
					});
				}
				catch(NoSuchMethodException nosuchmethodexception)
				{
					pageforward = null;
				}
				catch(InvocationTargetException invocationtargetexception)
				{
					Throwable throwable = invocationtargetexception.getTargetException();
					if(throwable instanceof IOException)
						throw (IOException)throwable;
					if(throwable instanceof ServletException)
						throw (ServletException)throwable;
					if(throwable instanceof RuntimeException)
						throw (RuntimeException)throwable;
					if(throwable instanceof Error)
						throw (Error)throwable;
					throw new ServletException(throwable);
				}
				catch(Throwable throwable1) { }
			}
			return pageforward;
		}

		private boolean _validateTarget(MessageData messagedata, ResourceBundle resourcebundle)
		{
			boolean flag = true;
			Object obj = messagedata.selectValue(null, "tgnm");
			Object obj1 = messagedata.selectValue(null, "tgtp");
			if(!(obj instanceof String) || !(obj1 instanceof String) || ((String)obj).length() == 0 || ((String)obj1).length() == 0)
			{
				messagedata.setMessage("Target is not specified");
				messagedata.addError("formInput", "Missing target", null);
				flag = false;
			}
			return flag;
		}

		private boolean _validateBaselineName(MessageData messagedata, ResourceBundle resourcebundle)
		{
			boolean flag = true;
			String s = (String)messagedata.selectValue(null, "event");
			String s1 = (String)messagedata.selectValue(null, "bltp");
			String s2 = (String)messagedata.selectValue(null, "bsln");
			if("R".equals(s1) && "activate".equals(s))
			{
				String s3 = (String)messagedata.selectValue(null, "ivdy");
				if(s3 == null || s3.length() == 0)
				{
					BaselineController._addValidationFailure("ivdy", resourcebundle.getString("ATTRNAME_INTERVAL"), resourcebundle.getString("MESSAGE_INLINE_NOINTERVALSELECTED"), messagedata);
					flag = false;
				}
			} else
			if(s2 == null || s2.length() == 0)
				if("activate".equals(s))
				{
					BaselineController._addValidationFailure("bsln", resourcebundle.getString("ATTRNAME_NAME"), resourcebundle.getString("MESSAGE_INLINE_NONAMESELECTED"), messagedata);
					flag = false;
				} else
				if("activate".equals(s) && "X".equals(s1))
					flag = true;
				else
				{
					BaselineController._addValidationFailure("bsln", resourcebundle.getString("ATTRNAME_NAME"), resourcebundle.getString("MESSAGE_INLINE_NOEMPTYBASELINENAME"), messagedata);
					flag = false;
				}
			return flag;
		}

		private boolean _validateBaselineDefinition(HttpServletRequest httpservletrequest, MessageData messagedata, ResourceBundle resourcebundle)
			throws IOException, ServletException
		{
			boolean flag = true;
			Locale locale = httpservletrequest.getLocale();
			Integer integer = new Integer(7);
			if("S".equals(messagedata.selectValue(null, "bltp")))
			{
				DateFormat dateformat = DateFormat.getDateInstance(2, locale);
				Timestamp timestamp = null;
				try
				{
					timestamp = new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivdb")).getTime());
				}
				catch(ParseException parseexception)
				{
					BaselineController._addValidationFailure("ivdb", resourcebundle.getString("ATTRNAME_INTERVALBEGIN"), resourcebundle.getString("MESSAGE_INLINE_BEGINFORMAT"), messagedata);
					flag = false;
				}
				Timestamp timestamp1 = null;
				try
				{
					timestamp1 = new Timestamp(dateformat.parse((String)messagedata.selectValue(null, "ivde")).getTime());
				}
				catch(ParseException parseexception1)
				{
					BaselineController._addValidationFailure("ivde", resourcebundle.getString("ATTRNAME_INTERVALEND"), resourcebundle.getString("MESSAGE_INLINE_ENDFORMAT"), messagedata);
					flag = false;
				}
				if(timestamp1 != null && timestamp != null && (timestamp1.getTime() - timestamp.getTime()) / 0x5265c00L < 7L)
				{
					BaselineController._addValidationFailure("ivdb", resourcebundle.getString("ATTRNAME_INTERVALBEGIN"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_BEGINBEFOREEND"), new Object[] {
						integer
					}), messagedata);
					BaselineController._addValidationFailure("ivde", resourcebundle.getString("ATTRNAME_INTERVALEND"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_ENDAFTERBEGIN"), new Object[] {
						integer
					}), messagedata);
					flag = false;
				}
			} else
			{
				NumberFormat numberformat = NumberFormat.getInstance(locale);
				try
				{
					if(numberformat.parse((String)messagedata.selectValue(null, "ivdy")).longValue() < 7L)
					{
						BaselineController._addValidationFailure("ivdy", resourcebundle.getString("ATTRNAME_INTERVALDAYS"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_NONEGATIVEDAYS"), new Object[] {
							integer
						}), messagedata);
						flag = false;
					}
				}
				catch(ParseException parseexception2)
				{
					BaselineController._addValidationFailure("ivdy", resourcebundle.getString("ATTRNAME_INTERVALDAYS"), resourcebundle.getString("MESSAGE_INLINE_DAYSFORMAT"), messagedata);
					flag = false;
				}
			}
			return flag;
		}

		private PageForward _validateTargetOperation(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
			boolean flag = true;
			boolean flag1 = false;
			Object obj = messagedata.selectValue(null, "event");
			try
			{
				flag = _validateTarget(messagedata, resourcebundle);
				if(!flag)
				{
					pageforward = null;
					throw new IllegalArgumentException();
				}
				pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/systemStatus", new String[] {
					"tgnm", "tgtp"
				}, messagedata);
				flag1 = "n".equals(messagedata.selectValue(null, "conf"));
				if(!controller._privilegedFor((String)obj, httpservletrequest, messagedata))
				{
					flag = false;
					BaselineController._setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
				}
			}
			catch(Exception exception)
			{
				flag = false;
			}
			if(flag)
				if(flag1)
				{
					String s = "";
					if("enableCollection".equals(obj))
						s = resourcebundle.getString("MESSAGE_DENY_ENABLECOLLECTION");
					else
					if("disableCollection".equals(obj))
						s = resourcebundle.getString("MESSAGE_DENY_DISABLECOLLECTION");
					BaselineController._setOperationDenial(s, messagedata);
				} else
				{
					pageforward = null;
				}
			return pageforward;
		}

		private PageForward _validateBaselineOperation(HttpServletRequest httpservletrequest, MessageData messagedata)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
			boolean flag = true;
			boolean flag1 = false;
			Object obj = messagedata.selectValue(null, "event");
			try
			{
				flag = _validateTarget(messagedata, resourcebundle);
				if(!flag)
				{
					pageforward = null;
					throw new IllegalArgumentException("Target name/type cannot be established.");
				}
				pageforward = controller._getInvalidPageForward(httpservletrequest, "drop".equals(obj) ? "baselines/allBaselines" : "baselines/systemStatus", new String[] {
					"tgnm", "tgtp"
				}, messagedata);
				flag1 = "n".equals(messagedata.selectValue(null, "conf"));
				flag &= _validateBaselineName(messagedata, resourcebundle) || ("X".equals(messagedata.selectValue(null, "bltp")) && "activate".equals(obj));
				if(!flag)
				{
					BaselineController._setValidationFailure(resourcebundle.getString("MESSAGE_INVALID_BASELINESEL"), messagedata);
					messagedata.put("exists", Boolean.TRUE);
				} else
				if(!controller._privilegedFor((String)obj, httpservletrequest, messagedata))
				{
					flag = false;
					BaselineController._setOperationDenial(resourcebundle.getString("MESSAGE_INSUFFICIENT_PRIVS"), messagedata);
				}
			}
			catch(IllegalArgumentException illegalargumentexception)
			{
				BaselineController.s_log.error(illegalargumentexception.getMessage(), illegalargumentexception);
			}
			if(flag)
				if(flag1)
				{
					String s = "";
					String s1 = (String)messagedata.selectValue(null, "bsln");
					if("R".equals((String)messagedata.selectValue(null, "bltp")))
						s1 = MessageFormat.format(resourcebundle.getString("ATTRVALFMT_NAMEMOVING"), new Object[] {
							new Integer((String)messagedata.selectValue(null, "ivdy"))
						});
					if("activate".equals(obj))
						s = resourcebundle.getString("MESSAGE_DENY_ACTIVATE");
					else
					if("deactivate".equals(obj))
						s = resourcebundle.getString("MESSAGE_DENY_DEACTIVATE");
					else
					if("drop".equals(obj))
						s = resourcebundle.getString("MESSAGE_DENY_DROP");
					BaselineController._setOperationDenial(MessageFormat.format(s, new Object[] {
						s1
					}), messagedata);
				} else
				{
					pageforward = null;
				}
			return pageforward;
		}

		private PageForward _validateChangeThresholds(HttpServletRequest httpservletrequest, MessageData messagedata, String s)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			Locale locale = httpservletrequest.getLocale();
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
			boolean flag = true;
			try
			{
				flag = _validateTarget(messagedata, resourcebundle);
				flag = flag && _validateBaselineName(messagedata, resourcebundle);
				if(!flag)
				{
					pageforward = null;
					throw new IllegalArgumentException();
				}
				pageforward = controller._getInvalidPageForward(httpservletrequest, "baselines/supplyBaselineParameters", new String[] {
					"tgnm", "tgtp", "bsln", "mtrx"
				}, messagedata);
				if("SIGLVL".equals(s))
				{
					Float float1 = null;
					Float float3 = null;
					try
					{
						float1 = BaselineController._decodeFloatParam(messagedata, "wlvl");
						if(float1.floatValue() < 0.0F && BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: wlvl is negative.");
					}
					catch(NumberFormatException numberformatexception)
					{
						if(BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: wlvl is malformed.");
					}
					try
					{
						float3 = BaselineController._decodeFloatParam(messagedata, "clvl");
						if(float3.floatValue() < 0.0F && BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: clvl is negative.");
					}
					catch(NumberFormatException numberformatexception1)
					{
						if(BaselineController.s_log.isEnabledFor(Priority.WARN))
							BaselineController.s_log.warn("Parameter: clvl is malformed.");
					}
					if((new Float(0.0F)).equals(float1) && (new Float(0.0F)).equals(float3))
					{
						BaselineController._addValidationFailure("wlvl", resourcebundle.getString("ATTRNAME_WARNINGLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messagedata);
						BaselineController._addValidationFailure("clvl", resourcebundle.getString("ATTRNAME_CRITICALLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messagedata);
						flag = false;
					}
					Object obj = messagedata.selectValue(null, "olvl");
					if(obj != null && !"".equals(obj))
						try
						{
							Integer integer2 = BaselineController._decodeIntegerParam(messagedata, "olvl", locale);
							if(integer2.intValue() < 1)
							{
								BaselineController._addValidationFailure("olvl", resourcebundle.getString("ATTRNAME_OCCURRENCES"), resourcebundle.getString("MESSAGE_INLINE_POSITIVECNT"), messagedata);
								flag = false;
							}
						}
						catch(ParseException parseexception1)
						{
							BaselineController._addValidationFailure("olvl", resourcebundle.getString("ATTRNAME_OCCURRENCES"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								obj
							}), messagedata);
							flag = false;
						}
				} else
				if("PCTMAX".equals(s))
				{
					String s2 = (String)messagedata.selectValue(null, "wpct");
					String s4 = (String)messagedata.selectValue(null, "cpct");
					if((s2 == null || s2.length() == 0) && (s4 == null || s4.length() == 0))
					{
						BaselineController._addValidationFailure("wpct", resourcebundle.getString("ATTRNAME_WARNINGLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messagedata);
						BaselineController._addValidationFailure("cpct", resourcebundle.getString("ATTRNAME_CRITICALLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NOTBOTHNULL"), messagedata);
						flag = false;
					}
					if(s2 != null && s2.length() > 0)
						try
						{
							Float float5 = BaselineController._decodeFloatParam(messagedata, "wpct", locale);
							if(float5.floatValue() < 0.0F)
							{
								BaselineController._addValidationFailure("wpct", resourcebundle.getString("ATTRNAME_WARNINGLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NONEGATIVEPCT"), messagedata);
								flag = false;
							}
						}
						catch(ParseException parseexception2)
						{
							BaselineController._addValidationFailure("wpct", resourcebundle.getString("ATTRNAME_WARNINGLEVEL"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								s2
							}), messagedata);
							flag = false;
						}
					if(s4 != null && s4.length() > 0)
						try
						{
							Float float7 = BaselineController._decodeFloatParam(messagedata, "cpct", locale);
							if(float7.floatValue() < 0.0F)
							{
								BaselineController._addValidationFailure("cpct", resourcebundle.getString("ATTRNAME_CRITICALLEVEL"), resourcebundle.getString("MESSAGE_INLINE_NONEGATIVEPCT"), messagedata);
								flag = false;
							}
						}
						catch(ParseException parseexception3)
						{
							BaselineController._addValidationFailure("cpct", resourcebundle.getString("ATTRNAME_CRITICALLEVEL"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								s4
							}), messagedata);
							flag = false;
						}
					Object obj1 = messagedata.selectValue(null, "opct");
					if(obj1 != null && !"".equals(obj1))
						try
						{
							Integer integer3 = BaselineController._decodeIntegerParam(messagedata, "opct", locale);
							if(integer3.intValue() < 1)
							{
								BaselineController._addValidationFailure("opct", resourcebundle.getString("ATTRNAME_OCCURRENCES"), resourcebundle.getString("MESSAGE_INLINE_POSITIVECNT"), messagedata);
								flag = false;
							}
						}
						catch(ParseException parseexception4)
						{
							BaselineController._addValidationFailure("opct", resourcebundle.getString("ATTRNAME_OCCURRENCES"), MessageFormat.format(resourcebundle.getString("MESSAGE_INLINE_NOTANUMBER"), new Object[] {
								obj1
							}), messagedata);
							flag = false;
						}
				} else
				if("NULL".equals(s))
					flag = true;
				else
				if(BaselineController.s_log.isEnabledFor(Priority.WARN))
					BaselineController.s_log.warn((new StringBuffer()).append("Thresholding method: ").append(s).append(" is not valid.").toString());
			}
			catch(IllegalArgumentException illegalargumentexception) { }
			if(flag)
				pageforward = null;
			else
			{
				BaselineController._setValidationFailure(resourcebundle.getString("MESSAGE_INVALID_THRESHOLDS"), messagedata);
				messagedata.put("exists", Boolean.TRUE);
			}
			return pageforward;
		}

		private PageForward _onChangeThresholds(HttpServletRequest httpservletrequest, MessageData messagedata, String s)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			Locale locale = httpservletrequest.getLocale();
			String s1 = (String)messagedata.selectValue(null, "bsln");
			String s2 = (String)messagedata.selectValue(null, "tgnm");
			String s3 = (String)messagedata.selectValue(null, "tgtp");
			ArrayList arraylist = BaselineController._decomposeDataSourceList((String)messagedata.selectValue(null, "mtrx"));
			Float float1 = null;
			Float float3 = null;
			Integer integer1 = null;
			String s4 = "UNSET";
			if("SIGLVL".equals(s))
			{
				try
				{
					float1 = BaselineController._decodeFloatParam(messagedata, "wlvl");
					if(float1 != null && float1.floatValue() == 0.0F)
						float1 = null;
				}
				catch(Throwable throwable)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable.getMessage(), throwable);
				}
				try
				{
					float3 = BaselineController._decodeFloatParam(messagedata, "clvl");
					if(float3 != null && float3.floatValue() == 0.0F)
						float3 = null;
				}
				catch(Throwable throwable1)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable1.getMessage(), throwable1);
				}
				try
				{
					integer1 = BaselineController._decodeIntegerParam(messagedata, "olvl", locale);
				}
				catch(Throwable throwable2)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable2.getMessage(), throwable2);
				}
				finally
				{
					if(integer1 == null || integer1.intValue() == 0)
						integer1 = new Integer(2);
				}
			} else
			if("PCTMAX".equals(s))
			{
				try
				{
					float1 = BaselineController._decodeFloatParam(messagedata, "wpct", locale);
				}
				catch(Throwable throwable3)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable3.getMessage(), throwable3);
				}
				try
				{
					float3 = BaselineController._decodeFloatParam(messagedata, "cpct", locale);
				}
				catch(Throwable throwable4)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable4.getMessage(), throwable4);
				}
				try
				{
					integer1 = BaselineController._decodeIntegerParam(messagedata, "opct", locale);
				}
				catch(Throwable throwable5)
				{
					if(BaselineController.s_log.isEnabledFor(Priority.ERROR))
						BaselineController.s_log.error(throwable5.getMessage(), throwable5);
				}
				finally
				{
					if(integer1 == null || integer1.intValue() == 0)
						integer1 = new Integer(2);
				}
			}
			String s5 = (String)messagedata.selectValue(null, "idta");
			int i = arraylist.size();
			if(i > 0)
			{
				BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest);
				Baseline baseline = baselineengine.getBaseline(s1, s2, s3);
				try
				{
					ArrayList arraylist1 = new ArrayList(i);
					for(int j = 0; j < i; j++)
					{
						Object obj = arraylist.get(j);
						if(obj instanceof String)
						{
							DataSource datasource = baseline.newDataSource((String)obj);
							datasource.setThresholdMethod(s);
							datasource.setWarningParameter(float1);
							datasource.setCriticalParameter(float3);
							datasource.setOccurrences(integer1);
							datasource.setNoDataAction(s5);
							arraylist1.add(datasource);
						}
					}

					baseline.setThresholdParameters((DataSource[])arraylist1.toArray(new DataSource[0]));
					BaselineController._setOperationSuccess(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale()).getString("MESSAGE_CONF_SETTHRESHOLDS"), new Object[] {
						BaselineView.getName(baseline, locale)
					}));
				}
				catch(Exception exception)
				{
					BaselineController._setOperationFailure(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale()).getString("MESSAGE_ERROR_SETTHRESHOLDS"), new Object[] {
						BaselineView.getName(baseline, locale)
					}), exception);
				}
			}
			String s6 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/baselineThresholds").toString();
			Map map = BaselineController._unmarshalParams(messagedata, new String[] {
				"tgnm", "tgtp", "bsln"
			});
			map.put("event", "doLoad");
			pageforward = new PageForward(URLUtil.getURL(s6, map), true);
			return pageforward;
		}

		private PageForward _onActivate(HttpServletRequest httpservletrequest, MessageData messagedata, boolean flag)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			String s = (String)messagedata.selectValue(null, "tgnm");
			String s1 = (String)messagedata.selectValue(null, "tgtp");
			String s2 = (String)messagedata.selectValue(null, "bltp");
			String s3 = (String)messagedata.selectValue(null, "ivdy");
			String s4;
			if("R".equals(s2))
				s4 = "Trailing N Days";
			else
				s4 = (String)messagedata.selectValue(null, "bsln");
			String s5 = (String)messagedata.selectValue(null, "sivk");
			Locale locale = httpservletrequest.getLocale();
			ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), locale);
			Map map = BaselineController._unmarshalParams(messagedata, new String[] {
				"tgnm", "tgtp"
			});
			String s6 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/systemStatus").toString();
			if("y".equals(messagedata.selectValue(null, "conf")))
			{
				BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest, true);
				Baseline baseline1;
				if("R".equals(s2) && flag)
				{
					int i = Integer.parseInt(s3);
					try
					{
						baseline1 = baselineengine.newBaseline(s4, s, s1);
						baseline1.create(s5, i);
					}
					catch(Exception exception)
					{
						baseline1 = null;
						BaselineController._setOperationFailure(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale()).getString(flag ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE"), new Object[] {
							s4
						}), exception);
						map.put("event", "doLoad");
						pageforward = new PageForward(URLUtil.getURL(s6, map), true);
					}
				} else
				{
					baseline1 = baselineengine.getBaseline(s4, s, s1);
				}
				if(baseline1 != null)
				{
					if(!flag || baseline1.isStatic())
					{
						try
						{
							baseline1.setActive(flag);
							BaselineController._setOperationSuccess(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale()).getString(flag ? "MESSAGE_CONF_ACTIVATE" : "MESSAGE_CONF_DEACTIVATE"), new Object[] {
								BaselineView.getName(baseline1, locale)
							}));
						}
						catch(Exception exception1)
						{
							BaselineController._setOperationFailure(httpservletrequest, MessageFormat.format(ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale()).getString(flag ? "MESSAGE_ERROR_ACTIVATE" : "MESSAGE_ERROR_DEACTIVATE"), new Object[] {
								BaselineView.getName(baseline1, locale)
							}), exception1);
						}
						map.put("event", "doLoad");
						pageforward = new PageForward(URLUtil.getURL(s6, map), true);
					} else
					{
						BaselineOperationThread baselineoperationthread = new BaselineOperationThread(httpservletrequest, baseline1);
						ProcessBean processbean = new ProcessBean();
						processbean.setProcessingObject(baselineoperationthread);
						processbean.addStep("doActivateRollingBaseline", resourcebundle.getString("STATUS_ACTIVATINGBASELINE"));
						processbean.setPageHeader(resourcebundle.getString("TITLE_ACTIVATINGBASELINE"));
						processbean.setPrimaryMessage(resourcebundle.getString("MESSAGE_ACTIVATINGBASELINE"));
						processbean.setSecondaryMessage(resourcebundle.getString("MESSAGE_JUSTIFY_ACTIVATINGBASELINE"));
						processbean.setReturnURL(URLUtil.getURL(s6, map));
						processbean.setSuccessEventName("doLoad");
						processbean.setErrorEventName("doLoad");
						processbean.setCancelEventName("doLoad");
						processbean.setSelectedGlobalTabOrButton("targets");
						processbean.setSelectedGlobalHeader("allTargets");
						processbean.setHelpTopic("oemdba_consens_metric_baselines_page");
						processbean.storeData(httpservletrequest);
						pageforward = ProgressPageUtils.getPageForwardForProgressPage(httpservletrequest, processbean);
					}
				}
			} else
			{
				Baseline baseline = null;
				try
				{
					BaselineEngine baselineengine1 = controller.getBaselineEngine(httpservletrequest, true);
					baseline = baselineengine1.getActiveBaseline(s, s1);
				}
				catch(Exception exception2) { }
				if(!flag && "X".equals(s2))
				{
					if(baseline == null)
					{
						BaselineController._setInformationResult(resourcebundle.getString("MESSAGE_INFO_NOACTIVEBASELINE"), messagedata);
						map.put("event", "doLoad");
						pageforward = new PageForward(URLUtil.getURL(s6, map), true);
					} else
					{
						messagedata.put("event", "deactivate");
						messagedata.put("bsln", baseline.getName());
					}
				} else
				if(flag && baseline != null)
				{
					boolean flag1 = false;
					if("S".equals(s2) && baseline.isStatic() && baseline.getName().equals(s4))
					{
						flag1 = true;
					} else
					if("R".equals(s2) && baseline.getSubdividedBy().equals(s5))
					{
						int j;
						try
						{
							j = Integer.parseInt(s3);
						}
						catch(NumberFormatException numberformatexception)
						{
							j = 0;
						}
						if(j == baseline.getIntervalDays())
							flag1 = true;
					}
					if(flag1)
					{
						BaselineController._setInformationResult(MessageFormat.format(resourcebundle.getString("MESSAGE_CONF_ACTIVATE"), new Object[] {
							BaselineView.getName(baseline, locale)
						}), messagedata);
						map.put("event", "doLoad");
						pageforward = new PageForward(URLUtil.getURL(s6, map), true);
					}
				}
				if(pageforward == null)
				{
					String as[] = null;
					if("S".equals(s2))
						as = (new String[] {
							"tgnm", "tgtp", "bltp", "bsln", "event"
						});
					else
					if("R".equals(s2))
						as = (new String[] {
							"tgnm", "tgtp", "bltp", "sivk", "ivdy", "event"
						});
					else
						as = (new String[] {
							"tgnm", "tgtp", "bltp", "event"
						});
					pageforward = _getConfirmPageForward(httpservletrequest, as, messagedata);
				}
			}
			return pageforward;
		}

		private PageForward _onEnableCollection(HttpServletRequest httpservletrequest, MessageData messagedata, boolean flag)
			throws IOException, ServletException
		{
			PageForward pageforward = null;
			if("y".equals((String)messagedata.selectValue(null, "conf")))
			{
				String s = (String)messagedata.selectValue(null, "tgnm");
				String s1 = (String)messagedata.selectValue(null, "tgtp");
				BaselineEngine baselineengine = controller.getBaselineEngine(httpservletrequest);
				Map map = BaselineController._unmarshalParams(messagedata, new String[] {
					"tgnm", "tgtp"
				});
				ResourceBundle resourcebundle = ResourceBundle.getBundle(baselineMsgClass == null ? (baselineMsgClass = BaselineController.loadClass("oracle.sysman.db.bsln.BaselineMsg")).getName() : baselineMsgClass.getName(), httpservletrequest.getLocale());
				try
				{
					baselineengine.enableCollection(s, s1, flag);
					BaselineController._setOperationSuccess(httpservletrequest, resourcebundle.getString(flag ? "MESSAGE_CONF_ENABLECOLLECTION" : "MESSAGE_CONF_DISABLECOLLECTION"));
				}
				catch(SQLException sqlexception)
				{
					BaselineController._setOperationFailure(httpservletrequest, resourcebundle.getString(flag ? "MESSAGE_ERROR_ENABLECOLLECTION" : "MESSAGE_ERROR_DISABLECOLLECTION"), sqlexception);
				}
				catch(Exception exception)
				{
					boolean flag1 = true;
					try
					{
						flag1 = baselineengine.isCollecting(s, s1);
					}
					catch(Exception exception1)
					{
						BaselineController.s_log.error(exception1.getMessage(), exception1);
					}
					if(flag && flag1)
						BaselineController._setOperationWarning(messagedata, resourcebundle.getString("MESSAGE_WARNING_ENABLECOLLECTION"));
					else
					if(!flag && !flag1)
						BaselineController._setOperationSuccess(httpservletrequest, resourcebundle.getString(flag ? "MESSAGE_CONF_ENABLECOLLECTION" : "MESSAGE_CONF_DISABLECOLLECTION"));
					else
						BaselineController._setOperationFailure(httpservletrequest, resourcebundle.getString(flag ? "MESSAGE_ERROR_ENABLECOLLECTION" : "MESSAGE_ERROR_DISABLECOLLECTION"), exception);
				}
				String s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/systemStatus").toString();
				map.put("event", "doLoad");
				pageforward = new PageForward(URLUtil.getURL(s2, map), true);
			} else
			{
				String as[] = {
					"tgnm", "tgtp", "event"
				};
				pageforward = _getConfirmPageForward(httpservletrequest, as, messagedata);
			}
			return pageforward;
		}

		PageForward _getConfirmPageForward(HttpServletRequest httpservletrequest, String as[], MessageData messagedata)
		{
			Map map = BaselineController._unmarshalParams(messagedata, as);
			String s = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/").append("baselines/baselineConfirm").toString();
			return new PageForward(URLUtil.getURL(s, map), true);
		}

		public static final String ENABLECOLLECTION = "enableCollection";
		public static final String DISABLECOLLECTION = "disableCollection";
		public static final String COMPUTE = "compute";
		public static final String CREATE = "create";
		public static final String ACTIVATE = "activate";
		public static final String DEACTIVATE = "deactivate";
		public static final String DROP = "drop";
		public static final String SETTHRESHOLDS = "setThresholds";
		public static final String CLEARTHRESHOLDS = "clearThresholds";
		private final BaselineController controller;
	}


	public BaselineController()
	{
		m_evtHandler = new EventHandler(this);
	}
}
