package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Job;
import oracle.sysman.emo.adm.instance.scheduler.sch.ScheduleBean;
import oracle.sysman.emo.adm.schema.utilities.RelatedSegmentsUI;
import oracle.sysman.emo.adm.schema.utilities.shrink.SegmentShrinkConst;
import oracle.sysman.emo.adm.schema.utilities.shrink.SegmentShrinkUI;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This is the controller class for the segment shrink wizard.
 */
public class SegmentShrinkController extends DBController implements SegmentShrinkConst {

	/**
	 * For internationalization purposes.
	 */
	public static final String SCHEMA_MSGS = "uixSchemaBundle";
	public static final String DB_MSGS = "uixDBObjectBundle";

	public static final String SHRINK_BEAN = "shrinkBean";
	public static final String SHRINK_JOB_BEAN = "shrinkJobBean";

	public static final String HELP_TOPIC = "oemdba_consens_shrink_segment_page";

	public static final String ATTR_SQL_ERROR = "sqlError";

	static java.lang.Class schemaMsgClass;

	static java.lang.Class dbObjectMsgClass;

	static java.lang.Class connectionServiceClass;

	static java.lang.Class jobClass;

	static java.lang.Class jobsMsgClass;

	/**
	 * Called on page events within the controller.
	 *
	 * @param pageEvent the name of the page event received
	 * @param info      a PageInfo instance pertaining to the request
	 */
	protected String onEvent(String pageEvent, PageInfo info)
			throws ServletException, IOException {
		String dest = null;

		/*
		 * If a bean no longer exists in the session, return
		 * immediately and do nothing.
		 */
		if (getBean(info) == null) {
			// A null destination means no page is chosen here and control returns to the
			// framework.
			return null;
		}

		if ("schedule".equals(pageEvent)) {

			// The form is saved first so that the segment choices on the page are in the bean
			// before the main segment is validated.
			onSubmitForm(info);

			// validate the main segment.
			validateMainSegment(info, getShrinkBean(info));

			// validateMainSegment caches errors only when it finds some, so a null entry means
			// validation passed and the wizard may advance to the job page.
			if (getCachedObject(info, "errors") == null) {

				// Page 1 is the job page and page 0 the segment page, matching the destinations
				// set beside each call.
				getShrinkBean(info).setCurrentPage((byte) 1);
				dest = "/database/schema/utilities/shrink/shrinkJobPage";

			} else {
				dest = "/database/schema/utilities/shrink/segmentShrink";
			}

		} else if ("submitDBJob".equals(pageEvent)) {

			dest = submitDBJob(info);

		} else if ("segSelection".equals(pageEvent)) {

			// save whether offline or online button is selected
			saveShrinkOptions(info);

			String shrinkSingleSegOption = info.getServletRequest()
					.getParameter("shrinkSingleSeg");

			// When dependent segments are not chosen, the related segments table selection is
			// saved here; onSubmitForm saves it only in the opposite case.
			if (!"optDependentSegs".equals(shrinkSingleSegOption)) {
				// save the selection for the targets displayed in the related
				// segments table.
				saveRelatedSegmentOptions(info);
			}

			/*
			 * only when some radio input in segment page is used should
			 * selection be saved. Otherwise if one goes to job page, then goes
			 * back to segment page form will be null and nothing and cause
			 * segment selection to be lost.
			 */
			if (shrinkSingleSegOption != null)
				getShrinkBean(info).setShrinkSegmentOption(
						shrinkSingleSegOption);

			getShrinkBean(info).setCurrentPage((byte) 0);
			dest = "/database/schema/utilities/shrink/segmentShrink";

		} else if ("shrinkBack".equals(pageEvent)) {

			onSubmitForm(info);
			getShrinkBean(info).setCurrentPage((byte) 0);
			dest = "/database/schema/utilities/shrink/segmentShrink";

		} else if ("go".equals(pageEvent)) {

			// The "go" event starts the wizard afresh by dropping every cached bean and name; dest
			// stays null.
			resetBean(info);
		}

		return dest;
	}

	/**
	 * Called when any goto event (e.g. go into a table) occurs in this page.
	 * 
	 * @see oracle.sysman.db.adm.DBController#onGoto
	 */
	protected void onGoto(PageInfo info) throws ServletException, IOException {

		HttpServletRequest request = info.getServletRequest();
		String value = request.getParameter("value");
		String source = request.getParameter("source");

		// source must be present in the request, otherwise equals throws a NullPointerException.
		if (source.equals("relatedSegsTable")) {

			RelatedSegmentsUI relatedSegmentsBean = getRelatedSegmentsUIBean(info);
			if (relatedSegmentsBean != null) {
				relatedSegmentsBean.onGoto(info);
			}

		} else {
			// A non-empty value must parse as an integer, otherwise parseInt throws
			// NumberFormatException.
			if (value != null && !value.equals(""))
				getShrinkBean(info).setStartIndex(Integer.parseInt(value));
		}
	}

	/**
	 * Called when the form on the current page is submitted.
	 * 
	 * @param info
	 *            a PageInfo instance pertaining to the request
	 */
	protected Hashtable onSubmitForm(PageInfo info) {

		if (getBean(info) == null) {
			return null;
		}

		HttpServletRequest request = info.getServletRequest();
		String pageName = request.getParameter("pageName");
		// Only values copied from the job page go into this table; for the segment page it is
		// returned empty.
		java.util.Hashtable nonSerializedData = new java.util.Hashtable();

		if ("/database/schema/utilities/shrink/segmentShrink".equals(pageName)) {

			// save whether offline or online button is selected
			saveShrinkOptions(info);

			String shrinkSingleSegOption = request
					.getParameter("shrinkSingleSeg");

			if ("optDependentSegs".equals(shrinkSingleSegOption)) {
				// save the selected related segments.
				saveRelatedSegmentOptions(info);

			} else {
				/*
				 * only when some radio input in segment page is used should
				 * selection be saved. Otherwise if one goes to job page, then
				 * goes back to segment page form will be null and nothing and
				 * cause segment selection to be lost.
				 */
				if (shrinkSingleSegOption != null)
					getShrinkBean(info).setShrinkSegmentOption(
							shrinkSingleSegOption);
			}

		} else if ("/database/schema/utilities/shrink/shrinkJobPage".equals(pageName)) {

			// The superclass handling runs before the schedule bean is filled from the request.
			super.onSubmitForm(info);

			Job job = (Job) getShrinkJobBean(info);

			if (job != null) {
				BeanUtils.setPropertiesFromRequest(job.getScheduleBean(), request,
						nonSerializedData);
			}
		}

		return nonSerializedData;
	}

	private void saveShrinkOptions(PageInfo info) {
		// save whether offline or online button is selected
		String cascadeOption = info.getServletRequest().getParameter(
				"shrinkOffline");
		// The shrinkOffline parameter must be present, otherwise equals throws a
		// NullPointerException; any value other than "true" selects online mode.
		if (cascadeOption.equals("true")) {
			getShrinkBean(info).setOfflineMode(true);
		} else {
			getShrinkBean(info).setOfflineMode(false);
		}

	}

	/**
	 * Saves the selected related segments in the bean for future use.
	 * 
	 * @param info
	 *            a PageInfo instance pertaining to the request
	 */
	private void saveRelatedSegmentOptions(PageInfo info) {

		// The table selection is saved before the list is read, so the "select" values reflect
		// this request.
		getRelatedSegmentsUIBean(info).saveTableSelection(info);

		DataObjectList listObjs = getRelatedSegmentsUIBean(info)
				.getSegmentsList();

		int numRows = listObjs.getLength();

		for (int i = 0; i < numRows; i++) {

			DictionaryData dd = (DictionaryData) listObjs.getItem(i);
			// Every row must carry a Boolean "select" value, otherwise booleanValue throws a
			// NullPointerException.
			Boolean isSelected = (Boolean) dd.selectValue(null, "select");

			// Selections are stored by row position, so they line up only while the segment list
			// keeps its order.
			getShrinkBean(info).setSelected(i, isSelected.booleanValue());
		}

		getShrinkBean(info).setShrinkSegmentOption("optDependentSegs");
	}

	/**
	 * Sets the relevant HttpServletRequest attributes required to display the
	 * page. Subclasses may need to override this method to add any additional
	 * required attributes.
	 * 
	 * @param info
	 *            A PageInfo instance associated with this request
	 */
	protected void setRequestAttributes(PageInfo info) {
		HttpServletRequest request = info.getServletRequest();

		Object bean = getBean(info);
		Job job;

		request.getParameter("pageName");
		request.getParameter("event");

		request.setAttribute(SCHEMA_MSGS, new BundleDataObject(NLSUtil
				.getBundle(
						(schemaMsgClass == null ? schemaMsgClass = loadClass("oracle.sysman.db.rsc.schm.SchemaMsg")
								: schemaMsgClass).getName(), request)));
		request
				.setAttribute(
						DB_MSGS,
						new BundleDataObject(NLSUtil
								.getBundle(
										(dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")
												: dbObjectMsgClass).getName(),
										request)));
		request.setAttribute(SHRINK_BEAN, bean);
		request.setAttribute("mainEmoBean", bean);

		// For the scheduler
		job = (Job) getShrinkJobBean(info);
		request.setAttribute(SHRINK_JOB_BEAN, job);
		// getShrinkJobBean returns a cached or new job; if creating the job failed, job is null
		// here and no schedule bean is set.
		request.setAttribute("scheduleBean", job == null ? null : job.getScheduleBean());

		// Errors are shown once: they are copied to the request and then removed from the cache.
		request.setAttribute("errors", getCachedObject(info, "errors"));
		removeCachedObject(info, "errors");
	}

	public RelatedSegmentsUI getRelatedSegmentsUIBean(PageInfo info) {
		SegmentShrinkUI bean = getShrinkBean(info);

		if (bean != null) {
			return bean.getRelatedSegments();
		}

		return null;
	}

	/**
	 * Resets the bean for this controller.
	 * 
	 * @param info
	 *            a PageInfo instance pertaining to the request
	 */
	protected void resetBean(PageInfo info) {
		super.resetBean(info);

		// Removing the shrink bean makes the next getBean call build a new one from the request
		// parameters.
		removeCachedObject(info, SHRINK_BEAN);
		removeCachedObject(info, SHRINK_JOB_BEAN);
		removeCachedObject(info, "sname");
		removeCachedObject(info, "oname");
		removeCachedObject(info, "otype");
		removeCachedObject(info, ATTR_SQL_ERROR);
	}

	/**
	 * Called by the controller when a request to sort a table has been received.
	 * 
	 * @param info
	 *            Information about the current request
	 */
	protected void onSort(PageInfo info) throws ServletException, IOException {
		HttpServletRequest request = info.getServletRequest();
		String tableName = request.getParameter("source");

		// source must be present in the request, otherwise equals throws a NullPointerException.
		if (tableName.equals("relatedSegsTable")) {

			RelatedSegmentsUI relatedSegmentsBean = getRelatedSegmentsUIBean(info);
			if (relatedSegmentsBean != null) {
				relatedSegmentsBean.onSort(info);
			}
		}

	}

	protected Object getBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();

		SegmentShrinkUI bean = (SegmentShrinkUI) getCachedObject(pageInfo,
				SHRINK_BEAN);
		NLSUtil.getBundle(
				(dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")
						: dbObjectMsgClass).getName(), pageInfo
						.getServletRequest());
		// The bean is built only once per cache lifetime; later requests reuse it, so sname,
		// oname, otype, target and type are read only from the request that creates it.
		if (bean == null) {

			// obtain the name of the current DB object

			String sname = request.getParameter("sname");
			String oname = request.getParameter("oname");
			String otype = request.getParameter("otype");
			String target = request.getParameter("target");
			String type_db_obj_prm = request.getParameter("type");

			// switch underscore to space in the object type
			otype = otype.replace('_', ' ');

			/*
			 * Get repository connection and pass the same to the bean.
			 */
			EMConnection rep = getRepositoryConnection(pageInfo);

			bean = new SegmentShrinkUI(NLSUtil.getClientLocale(request),
					request.getContextPath(), sname, oname, otype,
					getEMConnection(pageInfo), rep, target, type_db_obj_prm);

			// validate the main segment.
			validateMainSegment(pageInfo, bean);

			setCachedObject(pageInfo, SHRINK_BEAN, bean);

			// The cancel URL is filtered through getLinkDestination before caching, so the
			// navigator path link may be null when the request gives a URL with another scheme.
			setCachedObject(pageInfo, "cancelURL", getLinkDestination(request
					.getParameter("cancelURL")));
		}

		return (Object) bean;
	}

	/**
	 * Returns the given URL if it is relative or uses the http or https
	 * scheme, otherwise null.
	 */
	private static String getLinkDestination(String url) {
		// Returns null for a null URL so that no cancel link is cached when the request carries
		// none.
		if (url == null) {
			return null;
		}
		// Characters at or below space are dropped only for the scheme check, so embedded tabs,
		// newlines or blanks cannot split a scheme name and slip past it; the URL returned is the
		// unmodified input.
		StringBuilder sb = new StringBuilder();
		for (char c : url.toCharArray()) {
			if (c > ' ') {
				sb.append(c);
			}
		}
		String cleaned = sb.toString();
		int colon = cleaned.indexOf(':');
		// With no colon there is no scheme, so the URL is taken as relative and returned as given.
		if (colon < 0) {
			return url;
		}
		String prefix = cleaned.substring(0, colon);
		// A slash, question mark or hash before the first colon means the colon belongs to a path,
		// query or fragment, so the URL is still relative; for example "a/b:c" is returned
		// unchanged.
		if (prefix.indexOf('/') >= 0 || prefix.indexOf('?') >= 0
				|| prefix.indexOf('#') >= 0) {
			return url;
		}
		// Any other scheme yields null, so only http and https links, matched without regard to
		// case, reach the cached cancel URL and the breadcrumb built from it.
		return ("http".equalsIgnoreCase(prefix) || "https".equalsIgnoreCase(prefix)) ? url
				: null;
	}

	private void validateMainSegment(PageInfo pageInfo, SegmentShrinkUI bean) {
		Hashtable<String, Object> errors = new Hashtable<String, Object>();
		bean.validateMainSegment(errors);

		if (!errors.isEmpty()) {
			putErrorOnCache(pageInfo, errors);
		}

	}

	private SegmentShrinkUI getShrinkBean(PageInfo pageInfo) {
		return (SegmentShrinkUI) getBean(pageInfo);
	}

	public Link[] getNavigatorPath(PageInfo pageInfo) {
		Vector navpath = new Vector();
		java.lang.String segmentTypeName;

		// Navigator path link to the target database
		DBObjectLinkFactory.addTargetLinks(pageInfo, navpath);

		// create a link back to the search page
		addLink(getShrinkBean(pageInfo).getSearchBreadcrumbName(),
				(String) getCachedObject(pageInfo, "cancelURL"), navpath,
				pageInfo);

		// create a link for the current page
		segmentTypeName = getShrinkBean(pageInfo).getPageHeader();
		addLink(segmentTypeName, getShrinkBean(pageInfo).getDestination(),
				navpath, pageInfo);

		Link[] pathLinks = new Link[navpath.size()];
		navpath.copyInto(pathLinks);

		return pathLinks;
	}

	private void addLink(java.lang.String name, String dest, Vector navpath,
			PageInfo pageInfo) {
		Link link;
		link = new Link();
		link.setName(name);
		link.setText(name);
		link.setDestination(dest);
		navpath.add(link);
	}

	/**
	 * Returns the default page for the controller.
	 */
	protected String getDefaultPage() {
		return "/database/schema/utilities/shrink/segmentShrink";
	}

	/**
	 * Gets the help topic for the controller.
	 * 
	 * @param pageinfo
	 *            the current pageInfo object
	 */
	protected String getHelpTopic(PageInfo pageinfo) {
		return HELP_TOPIC;
	}

	/**
	 * Obtains the repository connection, or null if it cannot be obtained.
	 */
	private EMConnection getRepositoryConnection(PageInfo pageInfo) {

		ConnectionService connService = (ConnectionService) ServiceUtil
				.getService(pageInfo.getServletContext(),
						(connectionServiceClass == null ? connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")
								: connectionServiceClass).getName());
		EMConnection emConn = null;
		try {
			emConn = (EMConnection) connService.getConnection(pageInfo
					.getServletRequest());
		} catch (Exception ex) {
		}
		// Any failure to get the connection is swallowed, so callers receive null instead of an
		// exception.
		return emConn;
	}

	/**
	 * Get the bean for the scheduling page.
	 * 
	 * @param pageInfo
	 *            the pageInfo
	 * @return The bean for scheduling controller.
	 */

	protected Object getScheduleBean(PageInfo pageInfo) {
		pageInfo.getServletRequest();
		Object bean = null;

		// Get the bean by its name
		bean = getCachedObject(pageInfo, getScheduleBeanName());
		return bean;
	}

	protected String getScheduleBeanName() {
		return "scheduleBean";
	}

	/**
	 * Submits the scheduling job.
	 */
	private String submitDBJob(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		SegmentShrinkUI bean = (SegmentShrinkUI) getBean(pageInfo);

		// on errors, return to the page the request came from
		String destination = request.getParameter("pageName");

		Hashtable errors = new Hashtable();

		// ensure the onSubmitForm has been called for this page, else
		// segment/related segment selection will be lost.
		onSubmitForm(pageInfo);

		// validate the the basic options of Shrink
		bean.validateDBScheduleOptions(errors);

		if (!errors.isEmpty()) {
			putErrorOnCache(pageInfo, bean
					.getDbMsg("EXAMINE_AND_CORRECT"), errors);
			return destination;
		}

		// submit the shrink job
		errors = onShrinkJobSubmit(pageInfo);

		if (errors != null && !errors.isEmpty()) {

			putErrorOnCache(pageInfo, errors);
			return destination;
		}

		/*
		 * Go to the jobs page, where you can see your job just
		 * been created or enqueued
		 */
		String mode = getMode(pageInfo);

		// This always holds here, because non-empty errors returned earlier.
		if (errors == null || errors.isEmpty()) {

			Job job = (Job) getShrinkJobBean(pageInfo);
			String schemaName = job.getSchemaName();
			String jobName = job.getJobName();

			// An empty job name on the job bean falls back to the name held in the shrink bean.
			if (jobName == null || jobName.equals("")) {
				jobName = getShrinkBean(pageInfo).getJobName();
			}

			// If we are creating a job
			if ("create".equals(mode)) {
				HashMap postAccept = new HashMap();
				postAccept.put("sname", schemaName);
				postAccept.put("oname", jobName);
				postAccept.put("event", "create_ok");
				postAccept.put("target", request
						.getParameter("target"));
				postAccept.put("type", request
						.getParameter("type"));

				// If the job is start later, show the scheduled jobs,
				// otherwise the running jobs
				if ("later".equals(((ScheduleBean) job.getScheduleBean())
						.getScheduleTypeSB()))

				{
					postAccept.put("pageName", "scheduled");
				} else {
					postAccept.put("pageName", "running");
				}

				String jspName = "/console/database/instance/schr/jobs";

				// create the dotted URL
				String URL = URLUtil.getURL(request.getContextPath()
						+ jspName, postAccept);

				// Create PageForward from the URL
				PageForward forward = new PageForward(URL, true);

				// Forward to the PageForward which is the
				// jobs page
				setPageForward(pageInfo, forward);

				// do not return a destination for that control returns
				// to the controller framework
				return (null);
			}
		}

		return destination;
	}

	/**
	 * Gets the mode of the job page.
	 * 
	 * @param pageInfo
	 */
	private String getMode(PageInfo pageInfo) {

		/*
		 * In shrink, there is no such thing as edit segment, so the mode is
		 * always create.
		 */
		return "create";
	}

	/**
	 * Submits the shrink job.
	 */
	protected Hashtable onShrinkJobSubmit(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();
		Job job;

		Hashtable errors = null;

		try {

			// get the Job ScheduleBean
			job = (Job) getShrinkJobBean(pageInfo);

			SegmentShrinkUI bean = getShrinkBean(pageInfo);
			job.setJobName(bean.getJobName());
			job.setComment(bean.getJobDescription());

			java.lang.String shrinkSQL = bean.generateShrinkSQLScript();

			// attach the shrink SQL to the job object
			job.setPlsql(shrinkSQL);

			// commit the job to the DB
			if (job instanceof AdminObject) {
				((AdminObject) job).commit();
			}
		} catch (AdminObjectException e) {
			// Errors encountered in commit()
			errors = new Hashtable();

			ResourceBundle msgBundle = NLSUtil.getBundle(
									    (dbObjectMsgClass == null ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")
												: dbObjectMsgClass).getName(),
									    request);

			String sqlError = msgBundle.getString("SQL_ERROR");
			errors.put("titleText", sqlError);
			errors.put("mainText", e.getMessage());
			// Errors are also set on the request so the page can show them even though the caller
			// caches them too.
			request.setAttribute("errors", errors);

		}
		return errors;
	}

	private Object getShrinkJobBean(PageInfo pageInfo) {

		HttpServletRequest request = pageInfo.getServletRequest();
		Object bean = null;
		Job job;

		ResourceBundle msgBundle = null;
		bean = getCachedObject(pageInfo, SHRINK_JOB_BEAN);

		// A new job is created only when none is cached; if creation fails, nothing is cached, null
		// is returned and the error goes on the request.
		if (bean == null) {
			try {
				job = (Job) AdminObjectFactory
						.getObjectForCreate((jobClass == null ? jobClass = loadClass("oracle.sysman.emo.adm.instance.scheduler.Job")
								: jobClass).getName());
				bean = job;

				// attach the EM connection
				job.setEMConnection(getEMConnection(pageInfo));

				job.setLocale(NLSUtil.getClientLocale(request));

				job.initializeAll();

				// Shrink jobs are created as not restartable.
				job.setRestartable("false");
			} catch (AdminObjectException e) {
				// Errors encountered while creating the job

				msgBundle = NLSUtil.getBundle((jobsMsgClass == null ? jobsMsgClass = loadClass("oracle.sysman.db.rsc.inst.JobsMsg")
																: jobsMsgClass).getName(),
																request);

				Hashtable errors = new Hashtable();

				String errorString = msgBundle.getString("ERROR");
				errors.put("titleText", errorString);
				errors.put("mainText", e.toString());
				request.setAttribute("errors", errors);
			}

			if (bean == null) {
				return null;
			}

			// Put the bean into request.
			request.setAttribute(SHRINK_JOB_BEAN, bean);

			// set the cached bean in pageInfo
			setCachedObject(pageInfo, SHRINK_JOB_BEAN, bean);

		}

		// Set the current locale for the scheduleBean
		ScheduleBean tmpSB = (ScheduleBean) ((Job) bean).getScheduleBean();
		tmpSB.setLocale(NLSUtil.getClientLocale(request));

		// attach the current EM connection
		((Job) bean).setEMConnection(getEMConnection(pageInfo));

		return bean;
	}

	/**
	 * Helper method for putting an error hashtable onto the cache.
	 * 
	 * @param pageInfo
	 *            current PageInfo object
	 * @param strError
	 *            the reason the action failed
	 */
	private void putErrorOnCache(PageInfo pageInfo, String strError) {

		Hashtable errors = new Hashtable();

		putErrorOnCache(pageInfo, strError, errors);
	}

	/**
	 * Helper method for putting an error hashtable onto the cache.
	 * 
	 * @param pageInfo
	 *            current PageInfo object
	 * @param strError
	 *            the reason the action failed
	 * @param errors
	 *            the Hashtable exception passed to this method
	 */
	private void putErrorOnCache(PageInfo pageInfo, String strError,
			Hashtable errors) {

		pageInfo.getServletRequest();

		// Any title already in the table is replaced with the fixed "Error" title.
		errors.put("titleText", "Error");
		errors.put("mainText", strError);

		setCachedObject(pageInfo, "errors", errors);
	}

	/**
	 * Helper method for putting an error hashtable onto the cache.
	 * 
	 * @param pageInfo
	 *            current PageInfo object
	 * @param errors
	 *            the Hashtable exception passed to this method
	 */
	private void putErrorOnCache(PageInfo pageInfo, Hashtable errors) {

		pageInfo.getServletRequest();

		// The table's own mainText is kept and only the title is set.
		errors.put("titleText", "Error");

		setCachedObject(pageInfo, "errors", errors);
	}

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError; callers cache the
     * result in a static field.
     */
    static java.lang.Class loadClass(java.lang.String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
