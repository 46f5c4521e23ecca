package oracle.sysman.db.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.xdb.schema.XMLSchemaObject;

import org.apache.log4j.Category;

/**
 * Controller for the database objects search page and its list. It routes events, keeps one
 * DBObjectsDataSource per page cache under "objectSearchBean", and fills request attributes for
 * the chosen page.
 */
public class DatabaseObjectsSearchController extends DBController {
	protected static final String SELECT_SCHEMA_PAGE = "/database/selectSchema";
	protected static final String DBOBJECT_LIST_PAGE = "/database/dbObjectsList";
	public static final String SEARCH_BEAN = "objectSearchBean";
	public static final String SEARCH_LIST_BEAN = "DBObjectsList";
	public static final String SELECT_SCHEMA_BEAN = "selectSchemaBean";
	public static final String SEARCH_CRITERIA = "searchCriteria";
	public static final String SEARCH_PG_REDISPLAY = "/console/database/databaseObjectsSearch?event=redisplay";
	public static final String DB_PARAMS = "target,type";
	public static final String SEARCH_PG_PARAMS = "target,type,objectType,otype";
	/**
	 * Set false after a "noSearch" event and true again after "doDelete". It is an instance field,
	 * so every request served by this controller instance shares it.
	 */
	boolean m_bShowResults = true;
	private static final Category m_logger = Category.getInstance("em.jobs");

	/**
	 * Class objects for message bundles, resolved lazily on first use through class$ and then
	 * kept. Only DBObjectMsg is read in this file.
	 */
	static Class class$oracle$sysman$db$rsc$DBObjectMsg;
	static Class class$oracle$sysman$db$rsc$sec$UserMsg;
	static Class class$oracle$sysman$db$rsc$stor$DatafileMsg;
	static Class class$oracle$sysman$db$rsc$stor$TablespaceMsg;
	static Class class$oracle$sysman$db$rsc$stats$StatsMsg;
	static Class class$oracle$sysman$db$rsc$rec$RecoveryMsg;
	static Class class$oracle$sysman$db$rsc$stor$RbsegmentMsg;

	/**
	 * The delete-with-options confirmation page has its own help topic. Every other page,
	 * including a null file name, gets the search page topic.
	 */
	protected String getDefaultHelpTopic(PageInfo pageInfo) {
		String fileName = pageInfo.getFileName();
		if (fileName != null && fileName.equals("/database/confirmationWithOptions"))
			return "oemdba_consens_table_delete_with_options_page";
		else
			return "oemdba_consens_search_objects_page";
	}

	/**
	 * Returns the data source for a missing, blank or "objectsTwoDUIDataSource" source, the
	 * select-schema bean for "schemaDataSource", and null for any other source. Callers that cast
	 * and dereference the result rely on the source being one of the first kind.
	 */
	protected Object getBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String source = request.getParameter("source");
		Object bean = null;
		if (source == null || source.trim().equals("")
				|| source.equals("objectsTwoDUIDataSource")) {
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getCachedObject(
					pageInfo, "objectSearchBean");
			// The data source is created once per cache and reused afterwards. Request, locale and
			// page info are reset on every call, so a cached instance never keeps the previous
			// request.
			if (dataSource == null) {
				dataSource = new DBObjectsDataSource();
				dataSource.setEMConnection(getEMConnection(pageInfo));
				setCachedObject(pageInfo, "objectSearchBean",
						dataSource);
			}
			dataSource.setRequest(request);
			dataSource.setLocale(NLSUtil
					.getClientLocale(request));
			dataSource.setPageInfo(pageInfo);
			bean = dataSource;
		} else if (source.equals("schemaDataSource"))
			bean = getSelectSchemaBean(pageInfo);
		return bean;
	}

	/**
	 * Returns null unless the source parameter selects the object data source.
	 */
	protected DBObjectsOperationsChoiceInfo getOperationsChoiceBean(
			PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String source = request.getParameter("source");
		DBObjectsOperationsChoiceInfo choiceInfo = null;
		if (source == null || source.trim().equals("")
				|| source.equals("objectsTwoDUIDataSource")) {
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
			String objectType = dataSource.getObjectType();
			// Choice beans are cached per object type, so "TABLE" gives the key
			// "TABLE@@operationsChoiceBean". Each type keeps its own operations list.
			String cacheKey = (new StringBuffer())
					.append(objectType)
					.append("@@").append("operationsChoiceBean").toString();
			choiceInfo = (DBObjectsOperationsChoiceInfo) getCachedObject(
					pageInfo, getClass().getName(), cacheKey);
			if (choiceInfo == null) {
				DBObjectDescriptors.getDescriptor(objectType);
				choiceInfo = new DBObjectsOperationsChoiceInfo(
						pageInfo, objectType, DBObjectDescriptors.getDescriptor(objectType), NLSUtil
								.getClientLocale(pageInfo.getServletRequest()),
						getEMConnection(pageInfo), dataSource);
				setCachedObject(pageInfo, getClass().getName(), cacheKey,
						choiceInfo);
			} else {
				choiceInfo.setMainObjectBean(dataSource);
				choiceInfo.setLocale(NLSUtil
						.getClientLocale(pageInfo.getServletRequest()));
			}
		}
		return choiceInfo;
	}

	/**
	 * The base attributes are set first, then the attributes for the current page. Bundle names,
	 * one-shot info messages and the schema list-of-values destination are added on every call.
	 */
	protected void setRequestAttributes(PageInfo pageInfo) {
		super.setRequestAttributes(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		String infoKey = "info";
		String fileName = pageInfo.getFileName();
		Object cached;
		if (fileName != null)
			if (fileName.equals("/database/confirmationWithOptions")
					|| fileName.equals("/database/xdb/schema/deletePage")) {
				cached = getCachedObject(pageInfo, "", "objectBean");
				// Only Table and XMLSchemaObject beans are exposed. Any other cached object leaves
				// objectBean and objectType unset.
				if (cached != null && (cached instanceof Table)) {
					request.setAttribute("objectBean", (Table) cached);
					request.setAttribute("objectType", "TABLE");
				} else if (cached != null && (cached instanceof XMLSchemaObject)) {
					request.setAttribute("objectBean",
							(XMLSchemaObject) cached);
					request.setAttribute("objectType", "XMLSCHEMA");
				}
			} else if (fileName.equals("/database/showSQL"))
				request.setAttribute("objectType",
						request.getAttribute("objectType"));
			else if (fileName.equals(DBOBJECT_LIST_PAGE)) {
				DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
				// When the result set was cut at the maximum row count, an information box asks
				// the user to refine the search. A sort event uses the sorting wording instead.
				if (dataSource != null
						&& dataSource.isExceedMaxRowCount()) {
					String event = Em2goUtil.getParameterFromRequest(
							request, "event");
					Class msgClass = class$oracle$sysman$db$rsc$DBObjectMsg;
					if (msgClass == null)
						msgClass = (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg"));
					ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(),
							request);
					MessageFormat messageFormat = new MessageFormat(
							bundle.getString(
									event == null
											|| !event.equalsIgnoreCase("sort") ? "LRS_REFINE"
											: "LRS_SORTING_REFINE"));
					Object args[] = new Object[1];
					// The limit is passed as a string so MessageFormat inserts it as-is. For
					// example, 500 stays "500" and does not become locale-grouped "1,000"-style
					// text.
					args[0] = (new StringBuffer()).append("").append(
							dataSource.getMaxRowCount()).toString();
					Hashtable hashtable = new Hashtable();
					hashtable.put("titleText", bundle
							.getString("INFORMATION"));
					hashtable
							.put("mainText", messageFormat.format(args));
					request.setAttribute("info", hashtable);
				}
			}
		Class msgClass = class$oracle$sysman$db$rsc$DBObjectMsg;
		if (msgClass == null)
			msgClass = (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg"));
		request.setAttribute("DBObjectBundle", msgClass.getName());
		request.setAttribute("uixDBObjectBundle",
				new BundleDataObject(NLSUtil.getBundle(msgClass.getName(),
						request)));
		// An info message cached by an earlier request is shown once. It is then cleared by
		// caching null so it does not show up again on later pages.
		if ((cached = getCachedObject(pageInfo, infoKey)) != null) {
			request.setAttribute(infoKey, cached);
			request.setAttribute("messageType", infoKey);
			setCachedObject(pageInfo, infoKey, null);
		}
		setModalLOVDest(pageInfo, "schemalovdest", "schemaName",
				"/database/databaseObjectsSearch", "selectSchema",
				"/database/dbObjectsList", null, "callBackLov");
	}

	/**
	 * Carries the current objectType into the list-of-values return URL so the search page reopens
	 * on the same object type.
	 */
	protected String getLOVDestUrl(PageInfo pageInfo, String destName, String fieldName,
			String pageName, String eventName) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String url = super.getLOVDestUrl(pageInfo, destName, fieldName, pageName, eventName);
		String objectType = request.getParameter("objectType");
		if (objectType != null)
			url = appendURLParam(url, "objectType", objectType);
		return url;
	}

	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The login check runs before any event handling. Event is read first but is ignored when
		// a redirect is needed.
		PageForward loginForward = redirectIfNotLoggedIn(pageInfo);
		String page = null;
		String event = Em2goUtil.getParameterFromRequest(request,
				"event");
		if (loginForward != null)
			return loginForward;
		if (event == null)
			event = "";
		// Follows a synonym to the view page of the object it refers to. If the referenced type
		// cannot be resolved, the list page is shown again with an error naming rsname.roname.
		if (event.equals("showSynRefObj")) {
			((DBObjectsDataSource) getBean(pageInfo)).getDescriptor();
			HashMap params = new HashMap();
			Hashtable hashtable = new Hashtable();
			String refObjectType = getSynonymRefObjectType(pageInfo, hashtable);
			if (refObjectType != null && !refObjectType.equals("UNDEFINED")) {
				request.getParameter("sname");
				// Spaces are removed from the type so it can form a destination path. For example,
				// "PACKAGE BODY" becomes "PACKAGEBODY".
				String objectType = SearchKeyUtils.yankCharFromString(refObjectType, ' ');
				String url = (new StringBuffer()).append(
						"/console/database/schema/").append(
						getSchemaObjectDest(objectType)).toString();
				String contextPath = request.getContextPath();
				url = (new StringBuffer()).append(contextPath).append(url).toString();
				String refSchemaName = request.getParameter("rsname");
				String refObjectName = request.getParameter("roname");
				params.put("sname", refSchemaName);
				params.put("oname", refObjectName);
				params.put("otype", objectType);
				params.put("event", "view");
				// Cancel on the referenced object's page returns to the search list filtered on
				// synonyms.
				params.put("cancelURL", appendURLParam(getSearchRedisplayUrl(pageInfo),
						"objectType", "SYNONYM"));
				String forwardUrl = URLUtil.getURL(url, params);
				forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
				return new PageForward(forwardUrl, true);
			}
			Class msgClass = class$oracle$sysman$db$rsc$DBObjectMsg;
			if (msgClass == null)
				msgClass = (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(),
					request);
			String refSchemaName = request.getParameter("rsname");
			String refObjectName = request.getParameter("roname");
			MessageFormat messageFormat = new MessageFormat(
					bundle.getString("CANNOT_GET_REF_OBJECT_INFO"));
			Object args[] = new Object[2];
			args[0] = BeanUtils.prepForDisplay(refSchemaName);
			args[1] = BeanUtils.prepForDisplay(refObjectName);
			hashtable
					.put("titleText", bundle.getString("DB_ERROR"));
			hashtable.put("mainText", messageFormat.format(args));
			request.setAttribute("info", hashtable);
			request.setAttribute("objectType", "SYNONYM");
			request.setAttribute("operationsChoiceBean",
					getOperationsChoiceBean(pageInfo));
			restoreObjectSearchBean(pageInfo);
			page = DBOBJECT_LIST_PAGE;
		} else
		if (event.equals("noSearch")) {
			// With no otype, page stays null. Because the event is not empty, control falls
			// through to getPageForward.
			String objectType = request.getParameter("otype");
			if (objectType != null) {
				// The cached search bean is reset before the new object type is set up, so
				// criteria from the previous type are not carried over.
				resetBean(pageInfo);
				DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
				if (objectType.equalsIgnoreCase("schema")
						|| isSchemaObject(pageInfo, objectType)) {
					dataSource.setEMConnection(getEMConnection(pageInfo));
					dataSource.setObjectSet(1);
					page = handleNoSearch(pageInfo);
					m_bShowResults = false;
				} else {
					setupSearchBean(pageInfo);
					page = handleNoSearch(pageInfo);
					m_bShowResults = false;
				}
			}
		} else if (event.equals("search"))
			page = onSearchEvent(pageInfo);
		else if (event.equals("redisplay")) {
			refresh(pageInfo);
			page = onRedisplay(pageInfo);
		} else if (event.equals("create")) {
			DBObjectsDataSource cachedSource = (DBObjectsDataSource) getCachedObject(
					pageInfo, "objectSearchBean");
			// For datafiles, creating a new object turns on the droppable check again so the list
			// reflects the new state.
			if (cachedSource != null && "DATAFILE".equals(cachedSource.getRealObjectType()))
			((DBObjectsDataSource) getBean(pageInfo)).setCheckForDroppableDatafiles(true);
			return onCreate(pageInfo);
		} else if (event.equals("loadjava"))
			return onLoadJava(pageInfo);
		else if (event.equals("dropjava"))
			return onDropJava(pageInfo);
		else if (event.equals("edit"))
			return onEdit(pageInfo);
		else if (event.equals("view"))
			return onView(pageInfo);
		else if (event.equals("delete"))
			return onDeleteObject(pageInfo);
		else if (event.equals("doDelete")) {
			// Success messages are built only when onDoDelete put no entries in the "errors"
			// attribute. The list is refreshed in either case.
			onDoDelete(pageInfo);
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
			boolean multipleSelection = dataSource.isMultipleSelection();
			Hashtable errors = (Hashtable) request
					.getAttribute("errors");
			if (errors == null || errors.isEmpty()) {
				Class msgClass = class$oracle$sysman$db$rsc$DBObjectMsg;
				if (msgClass == null)
					msgClass = (class$oracle$sysman$db$rsc$DBObjectMsg = class$("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle bundle = NLSUtil.getBundle(msgClass
						.getName(), request);
				String realObjectType = ((DBObjectsDataSource) getCachedObject(pageInfo, "objectSearchBean")).getRealObjectType();
				String message;
				if (!multipleSelection) {
					String schemaParam = request.getParameter("sname");
					String objectParam = request.getParameter("oname");
					String schemaName = BeanUtils.prepForDisplay(schemaParam);
					String objectName = BeanUtils.prepForDisplay(objectParam);
					MessageFormat messageFormat = null;
					// For tables the message depends on the delete option chosen on the
					// confirmation page: "0" drop, "1" delete, "2" truncate. Any other option, or
					// no cached Table, leaves messageFormat null.
					if (realObjectType.equals("TABLE")) {
						Object objectBean = getCachedObject(pageInfo, "",
								"objectBean");
						if (objectBean != null && (objectBean instanceof Table)) {
							String deleteOption = ((Table) objectBean).getDeleteOption();
							if (deleteOption.equals("0"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_DROP_OBJ"));
							else if (deleteOption.equals("1"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
							else if (deleteOption.equals("2"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_TRUNCATE_OBJ"));
						}
					} else if (realObjectType.equals("DATAFILE")) {
						((DBObjectsDataSource) getBean(pageInfo))
								.setCheckForDroppableDatafiles(true);
						messageFormat = new MessageFormat(bundle
								.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
					} else {
						messageFormat = new MessageFormat(bundle
								.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
					}
					String qualifiedName;
					// Qualifies the name with its schema when there is one. For example, SCOTT and
					// EMP give "SCOTT.EMP", and an empty schema gives "EMP".
					if (schemaName != null && !schemaName.equals(""))
						qualifiedName = (new StringBuffer()).append(schemaName).append(".")
								.append(objectName).toString();
					else
						qualifiedName = objectName;
					// The object type is shown through its upper-cased bundle key so it appears in
					// the user's language.
					if (realObjectType != null)
						realObjectType = bundle.getString(realObjectType.toUpperCase());
					Object args[] = new Object[2];
					args[0] = realObjectType;
					args[1] = qualifiedName;
					message = messageFormat.format(args);
					request
							.setAttribute("operation_successful", message);
				} else {
					// Names for a multiple delete were cached under the type-prefixed keys, such
					// as "TABLE@@multiOpOnames".
					Vector schemaNames = (Vector) getCachedObject(pageInfo, "",
							(new StringBuffer()).append(realObjectType).append("@@")
									.append(
											"multiOpSnames").toString());
					Vector objectNames = (Vector) getCachedObject(pageInfo, "",
							(new StringBuffer()).append(realObjectType).append("@@")
									.append(
											"multiOpOnames").toString());
					String nameList = "";
					int count = objectNames.size();
					for (int i = 0; i < count; i++) {
						String schemaName = "";
						// Schema names are used only when there is exactly one per object name.
						// Otherwise every entry is shown without a schema.
						if (schemaNames != null && schemaNames.size() == count)
							schemaName = BeanUtils
									.prepForDisplay((String) schemaNames
											.elementAt(i));
						String objectName = BeanUtils.prepForDisplay((String) objectNames
								.elementAt(i));
						String qualifiedName;
						if (schemaName != null && !schemaName.equals(""))
							qualifiedName = (new StringBuffer()).append(schemaName).append(".")
									.append(objectName).toString();
						else
							qualifiedName = objectName;
						nameList = (new StringBuffer()).append(nameList).append(qualifiedName)
								.toString();
						// Names are joined with ", " and no trailing separator. For example, A.X
						// and B.Y give "A.X, B.Y".
						if (i != count - 1)
							nameList = (new StringBuffer()).append(nameList).append(", ")
									.toString();
					}
					String displayName = dataSource.getDescriptor().getMCWInfo().getDisplayName();
					MessageFormat messageFormat = null;
					if (displayName.equals("TABLES")) {
						Object objectBean = getCachedObject(pageInfo, "",
								"objectBean");
						if (objectBean != null && (objectBean instanceof Table)) {
							String deleteOption = ((Table) objectBean).getDeleteOption();
							if (deleteOption.equals("0"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_DROP_OBJS"));
							else if (deleteOption.equals("1"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_DEL_OBJS_WITH_ARGS"));
							else if (deleteOption.equals("2"))
								messageFormat = new MessageFormat(
										bundle
												.getString("SUCCESS_TRUNCATE_OBJS"));
						}
					} else {
						messageFormat = new MessageFormat(bundle
								.getString("SUCCESS_DEL_OBJS_WITH_ARGS"));
					}
					Object args[] = new Object[2];
					args[0] = bundle.getString(displayName);
					args[1] = nameList;
					message = messageFormat.format(args);
				}
			request.setAttribute("operation_successful", message);
			}
			m_bShowResults = true;
			refresh(pageInfo);
			page = onRedisplay(pageInfo);
		} else if (event.equals("goto"))
			page = handleGoto(pageInfo);
		else if (event.equals("sort")) {
			// The sort handler reuses the cached data source so the current result set is
			// re-sorted rather than searched again.
			DBObjectsDataSource cachedSource = (DBObjectsDataSource) getCachedObject(
					pageInfo, "objectSearchBean");
			if (cachedSource == null)
				cachedSource = (DBObjectsDataSource) getBean(pageInfo);
			request.setAttribute("objectSearchBean",
					cachedSource);
			request.setAttribute("operationsChoiceBean",
					getOperationsChoiceBean(pageInfo));
			page = handleSort(pageInfo);
		} else if (event.equals("go")) {
			PageForward goForward;
			// A non-null forward from onGo ends handling. Otherwise errors or a success message
			// keep the user on the list page.
			if ((goForward = onGo(pageInfo)) != null)
				return goForward;
			if (request.getAttribute("errors") != null)
			{
				page = DBOBJECT_LIST_PAGE;
				request.setAttribute("objectSearchBean",
						(DBObjectsDataSource) getBean(pageInfo));
				request.setAttribute("operationsChoiceBean",
						getOperationsChoiceBean(pageInfo));
			} else {
				if (request
						.getAttribute("operation_successful") != null) {
					page = DBOBJECT_LIST_PAGE;
					request.setAttribute("objectSearchBean",
							(DBObjectsDataSource) getBean(pageInfo));
					request.setAttribute("operationsChoiceBean",
							getOperationsChoiceBean(pageInfo));
				} else {
					page = handleGo(pageInfo);
					if (page == null)
						page = DBOBJECT_LIST_PAGE;
				}
			}
		} else if (event.equals("showRecycleBin")) {
			PageForward recycleBinForward = onShowRecycleBin(pageInfo);
			if (recycleBinForward != null)
				return recycleBinForward;
		} else
			page = onEvent(event, pageInfo);
		request.getParameter("otype");
		// An empty or missing event starts a search by default.
		if (null == page && 0 == event.length())
			page = onSearchEvent(pageInfo);
		if (page == null) {
			// If there is still no page, the base forward is used. A forward with no path is
			// treated as an expired session.
			PageForward pageForward = getPageForward(pageInfo);
			if (pageForward != null) {
				if (pageForward.getPath() == null) {
					String timeoutUrl = request.getContextPath();
					timeoutUrl = (new StringBuffer()).append(timeoutUrl).append("/console/database/sessionTimeout")
							.toString();
					timeoutUrl = ParamUtil.appendParams(timeoutUrl, "target,type", request);
					return new PageForward(timeoutUrl, true);
				} else {
					return pageForward;
				}
			}
		}
		// A page that fails the state check also goes to the session-timeout page, keeping target
		// and type. Only pages that pass get their request attributes filled.
		if (!validateFileNameState(page, pageInfo)) {
			String timeoutUrl = request.getContextPath();
			timeoutUrl = (new StringBuffer()).append(timeoutUrl).append("/console/database/sessionTimeout")
					.toString();
			timeoutUrl = ParamUtil.appendParams(timeoutUrl, "target,type", request);
			return new PageForward(timeoutUrl, true);
		} else {
			pageInfo.setFileName(page);
			setRequestAttributes(pageInfo);
			return null;
		}
	}

	protected static final int OBJECT_TYPE_OFFSET_FROM_NAME = 1;
	protected static final String USER_OTYPE = "user";
	protected static final String ARCHIVELOG_OTYPE = "archivelog";
	protected static final String REDOLOG_OTYPE = "redolog";
	protected static final String DATAFILE_OTYPE = "datafile";
	protected static final String RBSEGMENT_OTYPE = "RB_SEGMENT";
	protected static final String TABLESPACE_OTYPE = "tablespace";
}
