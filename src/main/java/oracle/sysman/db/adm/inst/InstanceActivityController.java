/*
 * Serves the instance activity pages in two modes, chosen by the refreshChoice request parameter.
 * RT_15 and RT_MAN are real time and use the InstanceActivity bean from the base controller; any
 * other value is historical and uses an InstanceActivityHist bean cached per session. The events
 * reload, changeRefreshChoice and changeRateType all lead to onDoLoad, which gets the bean,
 * refreshes it or applies a time interval, stores the sysstat chart in the session and returns the
 * all or group page path. setRequestAttributes then publishes URLs that carry pageNum, rateType,
 * refreshChoice and formatChoice, plus refresh and SVG hints; the historical interval lives in
 * session attribute instActTimeInterval between requests.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.adm.TimeInterval;
import oracle.sysman.emo.perf.bean.instAct.InstanceActivity;
import oracle.sysman.emo.perf.bean.instAct.InstanceActivityHist;
import oracle.sysman.emo.perf.bean.instAct.SysstatChart;
import oracle.sysman.emo.perf.hist.InstanceShutdownException;
import oracle.sysman.emo.perf.hist.InvalidIntervalException;
import oracle.sysman.emo.perf.hist.NoSuchInstanceException;
import oracle.sysman.emo.perf.hist.TimestampAndSnapIDSet;
import oracle.sysman.util.gui.TimeUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * A controller for Instance Activity pages.
 */
public class InstanceActivityController extends BaseController
{
	//
	// logger
	//
	private static final Category m_log = Category.getInstance("em.db.perf.instAct");

	//
	// TimeInterval session attribute
	//
	private static final String ATTR_TIME_INTERVAL = "instActTimeInterval";

	//
	// what sysstat groups to show:
	//
	//   cursor
	//   transaction
	//   session
	//   logical I/O
	//   physical I/O
	//   Net I/O
	//   table  (e.g., table scan)
	//   others (i.e., all)
	//

	private static final String CURSOR_PAGE = "1";
	/**
	 * Page numbers travel as the pageNum request parameter. setBeanProperties parses them with
	 * Integer.parseInt to select the throughput chart, and only ALL_PAGE ("8") routes to the
	 * all-statistics page; every other value routes to the group page.
	 */
	private static final String TRANSACTION_PAGE = "2";
	private static final String SESSION_PAGE = "3";
	private static final String LOGICAL_IO_PAGE = "4";
	private static final String PHYSICAL_IO_PAGE = "5";
	private static final String NET_IO_PAGE = "6";
	private static final String TABLE_PAGE = "7";
	private static final String ALL_PAGE = "8";

	//
	// *** constants ***
	//

	// kinds of refresh
	private static final String REAL_TIME_AUTO_REFRESH_RATE= "RT_15";
	/**
	 * RT_15 is real time with automatic refresh (svgUpdateInterval 15, possibly HTTP refresh) and
	 * RT_MAN is real time without it. Any other refreshChoice value is handled as historical and
	 * switches to the InstanceActivityHist bean.
	 */
	private static final String REAL_TIME_MANUAL_REFRESH_RATE= "RT_MAN";

	/**
	 * Logs the stack trace of the given throwable as an error.
	 */
	public static final void logStackTrace(Throwable pThrowable) 
	{
		// The trace is printed into an in-memory buffer (initial capacity 1000, grows as needed)
		// so the whole trace is logged as a single error message.
		StringWriter sw = new StringWriter(1000);
		pThrowable.printStackTrace(new PrintWriter(sw));
		m_log.error(sw.toString());
	}

	/**
	 * Gets the default page.
	 */
	public String getDefaultPage(PageInfo info) 
	{
		// Same path as getAllSysStatPage.
		return "/database/instance/instAct/all"; 
	}

	// classForNames
	static Class instanceActivityClass = null;
	/**
	 * Gets the type of the managed bean.
	 */
	public Class getBeanClass(PageInfo info) 
	{
		// The Class object is looked up once and kept in a static field; the check and assignment
		// are not synchronized, so concurrent first calls may each perform the lookup.
		return instanceActivityClass == null ?
			( instanceActivityClass = 
			classForName("oracle.sysman.emo.perf.bean.instAct.InstanceActivity") ):
			instanceActivityClass;
	}

	/**
	 * Gets the default name the managed bean with,
	 * if this controller is controlling the bean.
	 */
	public String getDefaultBeanName(PageInfo info) 
	{
		return "instanceActivityBean"; 
	}

	// classForNames
	static Class dbMsgClass = null;
	/**
	 * Sets the standard attributes on the servlet request.
	 */
	protected void setRequestAttributes(PageInfo info) 
	{ 
		// Base attributes are set first; everything below adds attributes specific to instance
		// activity.
		super.setRequestAttributes(info); 
		HttpServletRequest request = info.getServletRequest(); 
		String topic = "oemdba_consens_instance_activity_page";

		// request attributes
		Help.setHelpTopic(request, topic);

		// getBean resolves to getInstanceActivityBean, so this is an InstanceActivity in real-time
		// mode and an InstanceActivityHist otherwise; in historical mode it can be null, because
		// failures while creating the cached bean are only logged.
		DBMonitoringObject dbmoBean = (DBMonitoringObject)getBean(info);

		// Resource Bundle
		try
		{
			// Both attributes hold the same DBMsg bundle under two names; the lazily loaded
			// dbMsgClass is used only for its name.
			request.setAttribute("ResourceBundle",
			new BundleDataObject(NLSUtil.getBundle(
			( dbMsgClass == null ?
			( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")  ):dbMsgClass).getName(),
			request )));
			request.setAttribute("DBMsgBundle",
			new BundleDataObject(NLSUtil.getBundle(
			( dbMsgClass == null ?
			( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")  ):dbMsgClass).getName(),
			request )));
			request.setAttribute("dataSourceBean", dbmoBean);
			request.setAttribute("refreshChoice", getRefreshChoice(info));
		}
		catch ( Exception e )
		{
			// A failure here is only logged, and the remaining attributes are still set.
			if ( m_log.isEnabledFor(Priority.ERROR) )
				m_log.error("InstanceActivityController.setRequestAttributes() failed.", e);
		}

		request.setAttribute("defaultDest", request.getRequestURI());
		// When the request carries no pageNum, the bean's current page is used so every link keeps
		// the page being viewed.
		String pageNum = request.getParameter("pageNum");
		if (pageNum == null)
		{
			if ( dbmoBean instanceof InstanceActivity)
				pageNum = ((InstanceActivity)dbmoBean).getPageNum();
			else
				pageNum = ((InstanceActivityHist)dbmoBean).getPageNum();
		}
		// The default "0" matches the default rate type 0 used by setBeanProperties.
		String rateType = request.getParameter("rateType");
		if (rateType == null)
			rateType = String.valueOf( 0 );

		//
		// refresh choice
		//
		String refreshChoice = getRefreshChoice(info);

		// formatChoice
		String formatChoice = request.getParameter("formatChoice");
		// HTTP refresh is requested only for RT_15 when charts are not SVG or format "1" is
		// chosen; for example SVG on with format "0" and RT_15 gives "no", and SVG off with RT_15
		// gives "yes".
		if (formatChoice == null)
			formatChoice = "0";

		//
		// do we need tabular http refresh ?
		//
		if ( (!getUseSVG(info) || formatChoice.equals( "1" )) &&
			refreshChoice.equals( REAL_TIME_AUTO_REFRESH_RATE ) )
			request.setAttribute("needHttpRefresh", "yes");
		else
			request.setAttribute("needHttpRefresh", "no");

		// refresh keeps the current page, rate type, refresh choice and format choice
		request.setAttribute("refreshDest",
		getInstanceActivityURL(
			dbmoBean, "reload", pageNum, rateType, refreshChoice, formatChoice ));

		// Each group tab link loads its page with doLoad and a fixed page number, carrying over
		// the current rate type, refresh choice and format choice.
		request.setAttribute("curDest",
		getInstanceActivityURL(
		dbmoBean, "doLoad", CURSOR_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("txnDest",
		getInstanceActivityURL (
		dbmoBean,"doLoad", TRANSACTION_PAGE, rateType, refreshChoice, formatChoice				 ));

		request.setAttribute("sessDest",
		getInstanceActivityURL(
		dbmoBean, "doLoad",                    SESSION_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("logIODest",
		getInstanceActivityURL(
		dbmoBean, "doLoad",             LOGICAL_IO_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("phyIODest",
		getInstanceActivityURL(dbmoBean, "doLoad", PHYSICAL_IO_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("netIODest",
		getInstanceActivityURL(
		dbmoBean, "doLoad",                NET_IO_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("tableDest",
		getInstanceActivityURL(
		dbmoBean, "doLoad",                      TABLE_PAGE, rateType, refreshChoice, formatChoice ));

		request.setAttribute("allDest",
		getInstanceActivityURL(
		dbmoBean, "doLoad",                       ALL_PAGE, rateType, refreshChoice, formatChoice ));
			
		//
		// Set collected from date/time fields
		//
		if ( refreshChoice.equals(
			REAL_TIME_MANUAL_REFRESH_RATE) || refreshChoice.equals(REAL_TIME_AUTO_REFRESH_RATE) )
		{
			// In real-time mode the bean comes directly from the base controller. Monitoring links
			// are set up even when it is null, with no time interval.
			InstanceActivity instActBean = ((InstanceActivity)super.getBean(info));
			if (instActBean != null)
			{
				TimeUtil.setCollectedFromTo(request, instActBean.getStartDate(),
				instActBean.getEndDate(),
				getInstanceActivityURL(dbmoBean, "reload", pageNum, rateType,
				refreshChoice, formatChoice ));
			}

			//
			// Add monitoring links
			//
			setupMonitoringLinks(info, instActBean, null);
		}
		else
		{
			// Historical mode reuses dbmoBean; the monitoring links receive its time interval so
			// they keep the same historical window.
			InstanceActivityHist instActHistBean = ((InstanceActivityHist)dbmoBean);
			if (instActHistBean != null)
			{
				TimeUtil.setCollectedFromTo(request, instActHistBean.getStartDate(),
				instActHistBean.getEndDate(), 
				getInstanceActivityURL(
				dbmoBean, "reload", pageNum, rateType,
				refreshChoice, formatChoice ));

				//
				// Add monitoring links
				//
				setupMonitoringLinks(info, instActHistBean, instActHistBean.getTimeInterval());
			}
		}

		// Legend items for the image map are needed only when charts are rendered as images rather
		// than SVG.
		if ( !getUseSVG(info) )
		{
			// systat chart image map parameter
			EmChartImageMapDataSource ds = new EmChartImageMapDataSource();
			if ( dbmoBean instanceof InstanceActivity)
				ds.setLegendItems( ((InstanceActivity)dbmoBean).getSystatLegendItems() );
			else
				ds.setLegendItems( ((InstanceActivityHist)dbmoBean).getSystatLegendItems() );
			request.setAttribute("systatImageDataSource", ds );
		}

		// for all modes
		if ( REAL_TIME_AUTO_REFRESH_RATE.equals( refreshChoice ) )
		{
			// 15 matches the RT_15 auto-refresh choice; every other choice gets -1.
			request.setAttribute("svgUpdateInterval", "15");
		} else
			request.setAttribute("svgUpdateInterval", "-1");
	}
	
	/**
	 * A missing refreshChoice defaults to RT_MAN when accessibility is on and to RT_15 otherwise.
	 * An empty string is returned as is, and therefore counts as historical wherever it is
	 * compared.
	 */
	private String getRefreshChoice(PageInfo info) 
	{
		HttpServletRequest request = info.getServletRequest();
		String refreshChoice = request.getParameter("refreshChoice");

		if (refreshChoice == null)
		{
			// What to show by default
			refreshChoice = isAccessibilityOn(info) ? REAL_TIME_MANUAL_REFRESH_RATE : REAL_TIME_AUTO_REFRESH_RATE;
		}
		return refreshChoice;
	} 

	/**
	 * Gets the instance Activity page URL.
	 * @param dbmoBean            DBMonitoringObject
	 * @param  action              String
	 * @param  pageNum             String
	 * @return                     a instance activity URL String.
	 * @param  rateType            String
	 * @param  refreshChoice       String
	 * @param  formatChoice        String
	 */
	public String getInstanceActivityURL(DBMonitoringObject dbmoBean, String action, String pageNum, String rateType, String refreshChoice, String formatChoice )
	{
		// The URL combines the bean's context path, target name and target type with the fixed
		// servlet path and the given action and page state.
		return LinkingUtil.getInstanceActivityURL(
			dbmoBean.getContextPath(),
			"/console/database/instance/instanceActivity", 
			action,
			dbmoBean.getTargetName(), 
			dbmoBean.getTargetType(), 
			pageNum, 
			rateType, 
			refreshChoice, 
			formatChoice);
	}

	/**
	 * Gets the instance activity bean.
	 */
	protected Object getBean(PageInfo info) 
	{
		// get the bean
		return getInstanceActivityBean(info);
	}

	//
	// getInstanceActivityBean()
	//
	protected Object getInstanceActivityBean(PageInfo info) 
	{
		// Stays null in historical mode if the cache service lookup, bean creation or
		// initialization throws.
		Object bean = null;
		HttpServletRequest request = info.getServletRequest();
		//
		// refresh choice
		//
		String refreshChoice = getRefreshChoice(info);

		// it will be either real time or historical
		if ( refreshChoice.equals( REAL_TIME_MANUAL_REFRESH_RATE ) ||
			refreshChoice.equals( REAL_TIME_AUTO_REFRESH_RATE  ))
		{
			// The real-time bean is owned by the base controller; request-driven properties are
			// reapplied on every call.
			bean = super.getBean(info);
			setBeanProperties(info, (InstanceActivity)bean);
		}
		else
		{
			// The session is created if absent, because the historical bean is cached per session.
			HttpSession session = request.getSession(true);
			try
			{
				CacheManager cacheManager = (CacheManager) 
				ServiceUtil.getService(info.getServletContext(), 
				"oracle.sysman.emSDK.svc.cache.CacheManager");
				// All callers share the cache key "instanceActivityHistBean", so one historical
				// bean serves every request of the session.
				InstanceActivityHist instanceActivityHistBean = (InstanceActivityHist)
				cacheManager.getCachedObject(session, "instanceActivityHistBean");

				// A new bean gets its properties and an initialize call with the EM connection
				// before it is cached; if initialize throws, nothing is cached and the next call
				// tries again.
				if ( instanceActivityHistBean == null )
				{
					// create new bean
					instanceActivityHistBean = new InstanceActivityHist();							
					setBeanProperties(info, (DBMonitoringObject)instanceActivityHistBean );
					// initialize it
					instanceActivityHistBean.initialize(getEMConnection(info));
					// put into cache
					cacheManager.setCachedObject(session, "instanceActivityHistBean", instanceActivityHistBean, Long.MAX_VALUE);
				}
				else
				{
					// update the request-driven properties of the cached bean
					setBeanProperties(info, instanceActivityHistBean );
				}
				bean = instanceActivityHistBean;
			}
			catch (SQLException e)
			{
				if ( m_log.isEnabledFor(Priority.ERROR) )
					m_log.error("getInstanceActivityBean() throws SQLException : ", e);
			}
			catch (Exception e)
			{
				if ( m_log.isEnabledFor(Priority.ERROR) )
					m_log.error("getInstanceActivityBean() throws Exception : ", e);
			}
		}
		return bean;
	}

	//
	// onEvent()
	//
	protected String onEvent(String event, PageInfo info) 
	throws ServletException, IOException
	{
		// Any other event returns null. changeRefreshChoice and changeRateType go straight to
		// onDoLoad, which itself re-reads the refresh choice and rate type from the request.
		if (event.equals("reload"))
			return onReload(info);
		else if (event.equals("changeRefreshChoice"))
			return onDoLoad(info);
		else if (event.equals("changeRateType"))         
			return onDoLoad(info);
		else
			return null;
	}
	

	/**
	 * Returns the NavigatorPath (breadcrumb) to the instance database page
	 */
	public Link[] getNavigatorPath(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession(true);

		String event = request.getParameter("event");

		Vector path = new Vector(); 

		//
		// refresh check
		//
		String refreshChoice = request.getParameter("refreshChoice");

		// Here a null or empty choice counts as real time, and the target links are added without
		// a time interval.
		if (refreshChoice == null ||
			refreshChoice.equals("") ||
			refreshChoice.equals(REAL_TIME_MANUAL_REFRESH_RATE) ||
			refreshChoice.equals(REAL_TIME_AUTO_REFRESH_RATE) )
		{
			//
			// Add monitoring links
			//
			DBMonitoringLinkFactory.addTargetLinks(info, path, 2);
		}
		else
		{
			// In historical mode the bean's interval is passed so the breadcrumb links keep the
			// selected window.
			InstanceActivityHist instActHistBean = ((InstanceActivityHist)getBean(info));

			//
			// Add monitoring links
			//
			DBMonitoringLinkFactory.addTargetLinks(info, path, 
			2, instActHistBean.getTimeInterval());
		}

		// Target and type come from session attributes rather than the request; a missing
		// attribute is concatenated into the URL as the text "null".
		String target = (String)session.getAttribute("target");
		String type = (String)session.getAttribute("type");

		Link navigatorLink = new Link();
		navigatorLink.setName("Instance Activity");
		navigatorLink.setDestination("instanceActivity?event=reload&target=" + target + "&type=" + type);
		// The label is localized with the request locale, whereas setupHistBean uses the client
		// locale from NLSUtil.
		navigatorLink.setText(ResourceBundle.getBundle(( dbMsgClass == null ?
		( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")  ):dbMsgClass).getName(),
		request.getLocale()).getString("INSTANCE_ACTIVITY"));
		path.addElement(navigatorLink);

		// The Vector is copied into an array of exactly its size.
		Link[] answer = new Link[path.size()];
		path.copyInto(answer);
		return answer;

	}
	
	/**
	 * A reload is handled exactly like doLoad.
	 */
	private String onReload(PageInfo info)                                      
	{ 
		return onDoLoad(info); 
	}

	private String getAllSysStatPage() 
	{      
		return "/database/instance/instAct/all"; 
	}

	private String getGroupSysStatPage()
	{
		return "/database/instance/instAct/group";
	}
	
	/**
	 * In historical mode setupHistBean runs here and again inside onDoLoad on the same cached
	 * bean, so the interval is validated and the data reloaded twice.
	 */
	private String onChangeRefreshChoice(PageInfo info)
	{
		//
		// refresh choice has priority
		//
		String refreshChoice = getRefreshChoice(info);

		if (refreshChoice.equals(REAL_TIME_MANUAL_REFRESH_RATE) ||
			refreshChoice.equals(REAL_TIME_AUTO_REFRESH_RATE) )

		{
			return onDoLoad(info);
		}
		else
		{
			setupHistBean((InstanceActivityHist)getInstanceActivityBean(info), info);
			return onDoLoad(info);
		}
	}
	//
	// onDoLoad()
	//
	protected String onDoLoad(PageInfo info) 
	{
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession(true);
		// pageNum is resolved in order: request parameter, then the page properties, then the
		// bean's current page.
		String pageNum = request.getParameter("pageNum");
		if (pageNum == null)
		{
			// get pageNum from properties file
			pageNum = ( String ) info.getProperties().get("pageNum");
		}
		//
		// refresh choice has priority
		//
		String refreshChoice = getRefreshChoice(info);

		if (refreshChoice.equals(REAL_TIME_MANUAL_REFRESH_RATE) ||
			refreshChoice.equals(REAL_TIME_AUTO_REFRESH_RATE) )
		{
			try
			{ 
				// Every real-time load forces a refresh. Exceptions are swallowed, so if refresh
				// throws, the bean's page number is not consulted.
				InstanceActivity instActBean = (InstanceActivity)getInstanceActivityBean(info);
				instActBean.refresh( null );    // !! force to refresh as long as it is an RT page
				if (pageNum == null)
					pageNum = instActBean.getPageNum();
			}
			catch ( Exception ie){}
		}
		else
		{
			// reget the bean again
			InstanceActivityHist instActBean = (InstanceActivityHist)getInstanceActivityBean(info);
			// The interval from the request or session is applied, and the data is reloaded before
			// the page is chosen.
			setupHistBean(instActBean, info);
			if (pageNum == null)
				pageNum = instActBean.getPageNum();
		}
		// in any case store the corresponding chart in the session
		session.setAttribute("sysstatChart", getSysstatChart(info));

		// Only "8" selects the all-statistics page; for example pageNum "3" returns the group
		// page.
		if (pageNum.equals(ALL_PAGE)) 
			return getAllSysStatPage();
		else	
			return getGroupSysStatPage();
	}

	protected String getPageHeader(PageInfo info) 
	{
		HttpServletRequest request = info.getServletRequest();
		// The same localized text as the breadcrumb label.
		return ResourceBundle.getBundle(( dbMsgClass == null ?
		( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")  ):dbMsgClass).getName(), request.getLocale()).getString("INSTANCE_ACTIVITY");
	}

	// update instance activity histbean
	private void setupHistBean(InstanceActivityHist instActBean, PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession(true);
		// The client locale is used both to parse the interval fields and to format restart
		// timestamps and messages.
		Locale locale = NLSUtil.getClientLocale(request);
		// check the time interval and then save it into session
		TimeInterval timeInterval = (TimeInterval)session.getAttribute(ATTR_TIME_INTERVAL);

		// Precedence: all four date/time fields non-empty, then snapshotChoice "snapshots" with
		// both snapshot times, then the stored session interval, then a new default. For example,
		// if startDate is set but endTime is empty, the snapshot check decides.
		String snapshotChoice = request.getParameter("snapshotChoice");

		String startDate = request.getParameter("startDate");
		String startTime = request.getParameter("startTime");
		String endDate = request.getParameter("endDate");
		String endTime = request.getParameter("endTime");

		String startSnapshot = request.getParameter("startSnapshotTime");
		String endSnapshot = request.getParameter("endSnapshotTime");

		if ( startDate != null && startDate.length()> 0 &&
			startTime != null && startTime.length()> 0 &&
			endDate != null && endDate.length()> 0 &&
			endTime != null && endTime.length()> 0 	 )
		{
			// An existing session interval is updated in place rather than replaced.
			if ( timeInterval == null )
				timeInterval = new TimeInterval(locale);
			timeInterval.setStartDate( startDate );
			timeInterval.setStartTime( startTime );
			timeInterval.setEndDate( endDate );
			timeInterval.setEndTime( endTime );
		}
		else
		// handle snapshot time
		if ("snapshots".equals(snapshotChoice) &&
			startSnapshot != null && startSnapshot.length() > 0 &&
			endSnapshot != null && endSnapshot.length() > 0 )
		{
			if (timeInterval == null)
				timeInterval = new TimeInterval(locale);
			timeInterval.setStartSnapshotTime(startSnapshot);
			timeInterval.setEndSnapshotTime(endSnapshot);
		}
		else 
		if ( timeInterval == null )
		// default
		{
			// The default interval is built from the instance's time zone and the client locale.
			timeInterval =  new TimeInterval(instActBean.getInstance().getInstanceTimeZone(), locale, 1);
		}

		// The interval is stored back every time, so a later request without interval parameters
		// reuses it.
		session.setAttribute(ATTR_TIME_INTERVAL, timeInterval);
		instActBean.setTimeInterval(timeInterval);

		// since if interval is invalid, exception will be thrown
		String exceptionText = null, message_key = null;
		ResourceBundle res_bundle = ResourceBundle.getBundle(( dbMsgClass == null ?
		( dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")  ):dbMsgClass).getName(), locale);
		// Only the three validation exceptions produce a message; any failure in doGetData or
		// initSysstatChartGIF is ignored.
		try
		{
			// an invalid interval throws, and the problem is shown on the page
			instActBean.validateTimeInterval();
			try
			{
				instActBean.doGetData();    // to reload data
				if ( !getUseSVG( info ) )
					instActBean.initSysstatChartGIF(); // and save chart as GIF, if not in SVG mode
			}
			catch ( Exception ex1 ) {}
		}
		catch (InvalidIntervalException e)
		{
			// An invalid snapshot interval is shown as a warning.
			exceptionText     = res_bundle.getString("INTERVAL_INVALID_SNAP_NUM");
			message_key = "warning";
		}
		catch (NoSuchInstanceException e)
		{
			// A missing instance is shown as an error rather than a warning.
			exceptionText = res_bundle.getString("NO_STATSPACK_FOUND");
			message_key = "error";
		}
		catch (InstanceShutdownException e)
		{
			message_key     = "warning";

			// Restart timestamps are formatted with the client locale, joined with ", " and
			// substituted as the single argument; for example two restarts give "t1, t2", and none
			// gives an empty string.
			String text   = res_bundle.getString("INTERVAL_INVALID_RESTARTS");
			MessageFormat fmt = new MessageFormat(text);

			StringBuffer buf = new StringBuffer();

			TimestampAndSnapIDSet[] restarts = e.getRestarts();

			if (restarts != null && restarts.length > 0)
			{
				for (int i = 0; i < restarts.length; i ++)
				{
					if (i > 0)
						buf.append(", ");

					String formattedTime = NLSUtil.getFormattedDate(locale, restarts[i].getTimestamp());
					buf.append(formattedTime);
				}
			}
			String[] args = new String[1];
			args[0] = buf.toString();
			exceptionText   = fmt.format(args);
		}
		// The text is wrapped in a Hashtable under "exceptionText" and published as
		// intervalWarning or intervalError depending on the severity.
		if (message_key != null)
		{
			Hashtable exceptionHash = new Hashtable();
			exceptionHash.put( "exceptionText", exceptionText );

			if (message_key.equals("warning"))
				request.setAttribute("intervalWarning", exceptionHash);
			else
				request.setAttribute("intervalError", exceptionHash);
		}
	}

	private SysstatChart getSysstatChart(PageInfo info)
	{
		// The bean is resolved again by refresh choice, so in real-time mode its request
		// properties are reapplied.
		Object bean = getInstanceActivityBean( info );
		if ( bean instanceof InstanceActivity)
			return ((InstanceActivity)bean).getSysstatChart();
		else
			return ((InstanceActivityHist)bean).getSysstatChart();
	}
	
	//
	// setBeanProperties()
	//
	protected void setBeanProperties(PageInfo info, DBMonitoringObject dbmoBean) 
	{
		// Parent properties are applied first, and the instance activity specifics follow.
		super.setBeanProperties( info, dbmoBean );

		HttpServletRequest request = info.getServletRequest();
		//
		// what throughput chart and what page to show in All System Statistics section : should be same
		//
		int i = -1;
		// -1 marks an absent pageNum so the throughput chart is left unchanged; a non-numeric
		// value makes parseInt throw NumberFormatException.
		String pageNum = request.getParameter("pageNum");
		if (pageNum != null)
			i = Integer.parseInt(pageNum);

		//
		// what rate type to show in the group table
		//
		int j = 0;
		// When the parameter is absent the rate type is reset to 0 on every call, including on the
		// cached historical bean.
		String rateType = request.getParameter("rateType");
		if (rateType != null)
			j = Integer.parseInt(rateType);

		// formatChoice
		String formatChoice = request.getParameter("formatChoice");
		if (formatChoice == null)
			formatChoice = "0";	

		// Both branches make the same calls; any bean that is not an InstanceActivity is cast to
		// InstanceActivityHist.
		if (dbmoBean instanceof InstanceActivity)
		{
			if (i != -1)
				((InstanceActivity)dbmoBean).setThroughputChart(i);

			((InstanceActivity)dbmoBean).setRateType(j);

			//
			// formatChoice
			//
			((InstanceActivity)dbmoBean).setFormatChoice(formatChoice);

			((InstanceActivity)dbmoBean).setUseSVG(getUseSVG( info ));
		}
		else
		{
			if (i != -1)
				((InstanceActivityHist)dbmoBean).setThroughputChart(i);

			((InstanceActivityHist)dbmoBean).setRateType(j);

			//
			// formatChoice
			//
			((InstanceActivityHist)dbmoBean).setFormatChoice(formatChoice);

			((InstanceActivityHist)dbmoBean).setUseSVG(getUseSVG( info ));
		}
	}

	//
	// large table page
	//
    protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
		// refresh real-time data first
		String refreshChoice = getRefreshChoice(info);    
		// Only RT_15 refreshes the data before paging; RT_MAN and historical pages keep their
		// loaded data, and refresh errors are ignored.
		if ( refreshChoice.equals( REAL_TIME_AUTO_REFRESH_RATE ) )  
		{
			try
			{ 
				((InstanceActivity)getInstanceActivityBean(info)).refresh( null );
			} 	
			catch ( Exception ex1 )
			{
			}
		}

		// Base paging runs after the refresh, so it works on current data; the page is then chosen
		// from pageNum.
		super.handleGoto(info);

        return getPage(info);
    }

	protected String handleSort(PageInfo info) throws ServletException, IOException
    {
		String refreshChoice = getRefreshChoice(info);    
		// As in handleGoto, only RT_15 refreshes the data before sorting, and refresh errors are
		// ignored.
		if ( refreshChoice.equals( REAL_TIME_AUTO_REFRESH_RATE ) )  
		{
			try
			{ 
				((InstanceActivity)getInstanceActivityBean(info)).refresh( null );
			} 	
			catch ( Exception ex1 )
			{
			}
		}
		super.handleSort(info);
                return getPage(info);
	}	
	
	// whether to show a list of instances
	protected boolean willingToShowInstList()
	{
		// Always true for this controller.
		return true;
	}
	// get all sysstat or group page by checking pageNum parameter
	private String getPage(PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest();
		String pageNum = request.getParameter("pageNum");
		
		// A missing pageNum selects the group page here; unlike onDoLoad, there is no fallback to
		// the properties or the bean.
		if (pageNum != null && pageNum.equals(ALL_PAGE))        
			return getAllSysStatPage();
		else
			return getGroupSysStatPage();
	}

    // loads a class by name
    // (ClassNotFoundException caught and transformed to NoClassDefFoundError)
    static Class classForName(String cname) 
    {
        // ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError so the lazy
        // lookups in the expressions above need no try block.
        try { return Class.forName(cname);} 
        catch(ClassNotFoundException e)
        {throw new NoClassDefFoundError(e.getMessage());}
    }
}
