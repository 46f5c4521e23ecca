/*
 * Runs the database object search and list pages. handleEvent reads the "event" parameter and
 * hands it to a handler, which either names a page to render for this request or returns a
 * PageForward redirect; pages that are rendered are then checked by validateFileNameState and
 * filled by setRequestAttributes. Search state lives in the page cache: the DBObjectsDataSource
 * under "objectSearchBean", its table model under "DBObjectsList", an operations-choice bean keyed
 * per object type, saved criteria, and multi-selection name vectors keyed by type plus
 * "@@multiOpSnames" or "@@multiOpOnames". Row-based actions read cells from the cached bean at the
 * descriptor's schema and name column indexes, offset by the first visible row, and redirect to
 * target pages with a cancel URL that returns to the redisplay event. Actions that stay on the
 * list report through "info", "errors" or "operation_*" request values, which onRedisplay turns
 * into message areas.
 */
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
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.xdb.schema.XMLSchemaObject;

import org.apache.log4j.Category;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectMultiSelItem;
import oracle.sysman.emo.adm.DBObjectsTwoDUIDataSource;
import oracle.sysman.emo.adm.SelectSchemaObject;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.db.util.shrinkAdv.ShrinkAdvController;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import java.sql.SQLException;
import oracle.sysman.db.rsc.stor.DatafileMsg;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import java.util.Map;
import java.util.Locale;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.util.stats.StatsBean;
import java.sql.CallableStatement;
import java.sql.Types;

/**
 * Controller for the database objects search page and its list. It routes events, keeps one
 * DBObjectsDataSource per page cache under "objectSearchBean", and fills request attributes for
 * the chosen page.
 *
 * Search-page controller that turns a selected result row into either a redirect to an
 * object-specific page or an in-place operation whose outcome is shown when the search page is
 * redisplayed.
 */
public class DatabaseObjectsSearchController extends DBController {
	protected static final String SELECT_SCHEMA_PAGE = "/database/selectSchema";
	protected static final String DBOBJECT_LIST_PAGE = "/database/dbObjectsList";
	/**
	 * Cache key and request attribute name for the search data source. The methods below write the
	 * same literal rather than this constant, so a rename here must be repeated in each of them.
	 */
	public static final String SEARCH_BEAN = "objectSearchBean";
	public static final String SEARCH_LIST_BEAN = "DBObjectsList";
	public static final String SELECT_SCHEMA_BEAN = "selectSchemaBean";
	public static final String SEARCH_CRITERIA = "searchCriteria";
	public static final String SEARCH_PG_REDISPLAY = "/console/database/databaseObjectsSearch?event=redisplay";
	/**
	 * Comma-separated parameter name lists, in the form that ParamUtil.appendParams takes. The
	 * methods repeat these lists as literals.
	 */
	public static final String DB_PARAMS = "target,type";
	public static final String SEARCH_PG_PARAMS = "target,type,objectType,otype";
	/**
	 * Shared by every call on this controller instance. It is set to false by the noSearch event
	 * and to true by doDelete and onSearch. refresh reads it so that schema object lists are not
	 * populated again after a noSearch, unless a create has just finished.
	 */
	boolean m_bShowResults = true;
	private static final Category m_logger = Category.getInstance("em.jobs");

	/**
	 * Class objects for message bundles, resolved lazily on first use through classForName and then
	 * kept. Only DBObjectMsg is read in this file.
	 */
	static Class dbObjectMsgClass;
	static Class userMsgClass;
	static Class datafileMsgClass;
	static Class tablespaceMsgClass;
	static Class statsMsgClass;
	static Class recoveryMsgClass;
	static Class rbsegmentMsgClass;

	/**
	 * Resolves a message class by name for the lazily filled static fields. The checked
	 * ClassNotFoundException is turned into a NoClassDefFoundError carrying the same message, so
	 * callers can fill a field inside an expression without a try block.
	 */
	static Class classForName(String className)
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

	/**
	 * Help topic for the page about to be shown. Only the confirmation-with-options page gets the
	 * delete-with-options topic. Every other page, and a null file name, gets the search topic.
	 */
	protected String getDefaultHelpTopic(PageInfo pageInfo) {
		String fileName = pageInfo.getFileName();
		if (fileName != null && fileName.equals("/database/confirmationWithOptions"))
			return "oemdba_consens_table_delete_with_options_page";
		else
			return "oemdba_consens_search_objects_page";
	}

	/**
	 * Chooses the backing bean from the "source" parameter. A missing, blank or
	 * "objectsTwoDUIDataSource" source gives the cached search data source, which is created and
	 * cached with the current connection on first use. "schemaDataSource" gives the schema picker
	 * bean, and any other source gives null, so callers that cast to DBObjectsDataSource then hold
	 * null.
	 */
	protected Object getBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String source = request.getParameter("source");
		Object bean = null;
		if (source == null || source.trim().equals("")
				|| source.equals("objectsTwoDUIDataSource")) {
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getCachedObject(
					pageInfo, "objectSearchBean");
			if (dataSource == null) {
				dataSource = new DBObjectsDataSource();
				// The connection is attached only when the bean is created. Handlers that query
				// later call setEMConnection again to make sure the bean uses the current
				// connection.
				dataSource.setEMConnection(getEMConnection(pageInfo));
				setCachedObject(pageInfo, "objectSearchBean",
						dataSource);
			}
			// The bean outlives the request in the page cache, so the request, client locale and
			// PageInfo are bound again on every call. Without this it would read parameters from
			// an earlier request.
			dataSource.setRequest(request);
			dataSource.setLocale(NLSUtil
					.getClientLocale(request));
			dataSource.setPageInfo(pageInfo);
			bean = dataSource;
		} else if (source.equals("schemaDataSource"))
			bean = getSelectSchemaBean(pageInfo);
		return bean;
	}

	protected DBObjectsOperationsChoiceInfo getOperationsChoiceBean(
			PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String source = request.getParameter("source");
		DBObjectsOperationsChoiceInfo choiceInfo = null;
		if (source == null || source.trim().equals("")
				|| source.equals("objectsTwoDUIDataSource")) {
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
			String objectType = dataSource.getObjectType();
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
				// A cached bean is reused across requests, so it is pointed again at the current
				// search bean and client locale.
				choiceInfo.setMainObjectBean(dataSource);
				choiceInfo.setLocale(NLSUtil
						.getClientLocale(pageInfo.getServletRequest()));
			}
		}
		return choiceInfo;
	}

	/**
	 * Fills the request attributes the chosen page needs. The delete confirmation pages get the
	 * cached object bean and its type label. The list page gets a row-limit notice. Every page
	 * gets the DBObjectMsg bundle name and a UIX bundle wrapper, and a pending cached "info"
	 * message.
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
				// The object bean is cached in the "" namespace by the delete flow. Only a Table
				// or an XMLSchemaObject sets the attributes, with the labels "TABLE" or
				// "XMLSCHEMA"; any other cached object leaves both attributes unset.
				cached = getCachedObject(pageInfo, "", "objectBean");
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
				// Shown only when the last populate hit the row cap. A sort event uses the
				// LRS_SORTING_REFINE text and any other event uses LRS_REFINE, so the user is told
				// to narrow the search.
				if (dataSource != null
						&& dataSource.isExceedMaxRowCount()) {
					String event = Em2goUtil.getParameterFromRequest(
							request, "event");
					Class msgClass = dbObjectMsgClass;
					if (msgClass == null)
						msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
					ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(),
							request);
					MessageFormat messageFormat = new MessageFormat(
							bundle.getString(
									event == null
											|| !event.equalsIgnoreCase("sort") ? "LRS_REFINE"
											: "LRS_SORTING_REFINE"));
					Object args[] = new Object[1];
					// The cap is passed as text rather than as a number. MessageFormat would group
					// a number by locale (2000 as "2,000"), while the string stays "2000".
					args[0] = (new StringBuffer()).append("").append(
							dataSource.getMaxRowCount()).toString();
					Hashtable messages = new Hashtable();
					messages.put("titleText", bundle
							.getString("INFORMATION"));
					messages
							.put("mainText", messageFormat.format(args));
					request.setAttribute("info", messages);
				}
			}
		// Set for every page, whatever file name was chosen, because the list and confirmation
		// pages all read their labels from this bundle.
		Class msgClass = dbObjectMsgClass;
		if (msgClass == null)
			msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
		request.setAttribute("DBObjectBundle", msgClass.getName());
		request.setAttribute("uixDBObjectBundle",
				new BundleDataObject(NLSUtil.getBundle(msgClass.getName(),
						request)));
		// A message cached under "info" by an earlier request is shown once. The cache entry is
		// set to null right after it is copied, so a later render does not show it again.
		if ((cached = getCachedObject(pageInfo, infoKey)) != null) {
			request.setAttribute(infoKey, cached);
			request.setAttribute("messageType", infoKey);
			setCachedObject(pageInfo, infoKey, null);
		}
		// Registers the modal list-of-values destination that fills the schemaName field of the
		// list page, with "callBackLov" as the callback name.
		setModalLOVDest(pageInfo, "schemalovdest", "schemaName",
				"/database/databaseObjectsSearch", "selectSchema",
				"/database/dbObjectsList", null, "callBackLov");
	}

	/**
	 * Adds the request's objectType to the LOV return URL when present, so that returning from the
	 * schema picker keeps the object type the list was showing.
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

	/**
	 * Main event dispatch. A handler that returns a PageForward ends the request at once. A
	 * handler that returns a page name continues to the state check and attribute setup at the
	 * end. A null page falls back to a forward stored with setPageForward, or else to the session
	 * timeout page.
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
			throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		// The login redirect is computed first but returned only after the event is read. Any
		// request from a user who is not logged in leaves here before a handler runs.
		PageForward loginForward = redirectIfNotLoggedIn(pageInfo);
		String page = null;
		String event = Em2goUtil.getParameterFromRequest(request,
				"event");
		if (loginForward != null)
			return loginForward;
		// A missing event becomes "" so that the equals checks below cannot fail on null, and so
		// the empty-event fallback near the end can recognize it.
		if (event == null)
			event = "";
		// Opens the object a synonym points at. When the referenced type is known, the browser
		// goes to that type's view page, with the referenced schema and name ("rsname", "roname")
		// passed as sname and oname. When it is not known, the list stays on synonyms with an
		// error message.
		if (event.equals("showSynRefObj")) {
			((DBObjectsDataSource) getBean(pageInfo)).getDescriptor();
			HashMap params = new HashMap();
			Hashtable messages = new Hashtable();
			String refObjectType = getSynonymRefObjectType(pageInfo, messages);
			// getSynonymRefObjectType returns null when no row came back or the query failed.
			// "UNDEFINED" is the fallback value of the privileged synonym query. Both cases lead
			// to the error message.
			if (refObjectType != null && !refObjectType.equals("UNDEFINED")) {
				request.getParameter("sname");
				// The type is passed through SearchKeyUtils.yankCharFromString with a space
				// character before it is used as both the otype value and the destination path
				// segment.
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
				// Cancel returns to the redisplay event with objectType=SYNONYM, so the user lands
				// back on the synonym list.
				params.put("cancelURL", appendURLParam(getSearchRedisplayUrl(pageInfo),
						"objectType", "SYNONYM"));
				String forwardUrl = URLUtil.getURL(url, params);
				forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
				return new PageForward(forwardUrl, true);
			}
			Class msgClass = dbObjectMsgClass;
			if (msgClass == null)
				msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
			ResourceBundle bundle = NLSUtil.getBundle(msgClass.getName(),
					request);
			String refSchemaName = request.getParameter("rsname");
			String refObjectName = request.getParameter("roname");
			// The two names are run through BeanUtils.prepForDisplay before they are placed in the
			// message.
			MessageFormat messageFormat = new MessageFormat(
					bundle.getString("CANNOT_GET_REF_OBJECT_INFO"));
			Object args[] = new Object[2];
			args[0] = BeanUtils.prepForDisplay(refSchemaName);
			args[1] = BeanUtils.prepForDisplay(refObjectName);
			messages
					.put("titleText", bundle.getString("DB_ERROR"));
			messages.put("mainText", messageFormat.format(args));
			request.setAttribute("info", messages);
			request.setAttribute("objectType", "SYNONYM");
			// The page is rendered directly rather than redirected, so the operations bean and the
			// cached search bean are put on the request here.
			request.setAttribute("operationsChoiceBean",
					getOperationsChoiceBean(pageInfo));
			restoreObjectSearchBean(pageInfo);
			page = DBOBJECT_LIST_PAGE;
		} else
		if (event.equals("noSearch")) {
			// Opens the list without running a query. All cached search state is dropped first.
			// Schema object types only need the schema object set and a connection, while other
			// types are set up by setupSearchBean. If otype is missing, page stays null and the
			// request ends on the session timeout page, unless a forward was stored.
			String objectType = request.getParameter("otype");
			if (objectType != null) {
				resetBean(pageInfo);
				DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
				if (objectType.equalsIgnoreCase("schema")
						|| isSchemaObject(pageInfo, objectType)) {
					dataSource.setEMConnection(getEMConnection(pageInfo));
					dataSource.setObjectSet(1);
					page = handleNoSearch(pageInfo);
					// Marks the results as hidden, so that a later redisplay of a schema list does
					// not populate it again.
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
			// The bean is populated again before the messages are built, so the list reflects
			// changes made on the page the user is coming back from.
			refresh(pageInfo);
			page = onRedisplay(pageInfo);
		} else if (event.equals("create")) {
			DBObjectsDataSource cachedSource = (DBObjectsDataSource) getCachedObject(
					pageInfo, "objectSearchBean");
			// For datafile lists, the bean's check for droppable datafiles is turned on before the
			// user leaves for the create page.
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
			// onDoDelete runs the drop. If it left no errors on the request, a success message is
			// built. In every case the list is then marked to show results, populated again and
			// redisplayed.
			onDoDelete(pageInfo);
			DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
			boolean multipleSelection = dataSource.isMultipleSelection();
			Hashtable errors = (Hashtable) request
					.getAttribute("errors");
			if (errors == null || errors.isEmpty()) {
				Class msgClass = dbObjectMsgClass;
				if (msgClass == null)
					msgClass = (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg"));
				ResourceBundle bundle = NLSUtil.getBundle(msgClass
						.getName(), request);
				String realObjectType = ((DBObjectsDataSource) getCachedObject(pageInfo, "objectSearchBean")).getRealObjectType();
				String message;
				// For a single selection, tables choose the message from the delete option held by
				// the cached Table bean: "0" is drop, "1" is delete and "2" is truncate. Datafiles
				// and all other types use SUCCESS_DEL_OBJ_WITH_ARGS. With any other table option,
				// or no cached Table, messageFormat stays null.
				if (!multipleSelection) {
					String schemaParam = request.getParameter("sname");
					String objectParam = request.getParameter("oname");
					String schemaName = BeanUtils.prepForDisplay(schemaParam);
					String objectName = BeanUtils.prepForDisplay(objectParam);
					MessageFormat messageFormat = null;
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
					// The display name is qualified only when a schema is present. For example,
					// sname HR and oname EMP give "HR.EMP", and an empty sname gives just "EMP".
					if (schemaName != null && !schemaName.equals(""))
						qualifiedName = (new StringBuffer()).append(schemaName).append(".")
								.append(objectName).toString();
					else
						qualifiedName = objectName;
					// The first message argument is the translated type label, looked up by the
					// upper-cased real type as a bundle key, for example "TABLE".
					if (realObjectType != null)
						realObjectType = bundle.getString(realObjectType.toUpperCase());
					Object args[] = new Object[2];
					args[0] = realObjectType;
					args[1] = qualifiedName;
					message = messageFormat.format(args);
					request
							.setAttribute("operation_successful", message);
				} else {
					// The names come from the vectors that onDeleteObject cached under the type
					// plus "@@multiOpSnames" or "@@multiOpOnames".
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
						// Schema prefixes are used only when the schema vector has exactly as many
						// entries as the name vector. For example, ["HR","SCOTT"] with
						// ["EMP","DEPT"] gives "HR.EMP, SCOTT.DEPT", and an empty or shorter
						// schema vector gives "EMP, DEPT".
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
						if (i != count - 1)
							nameList = (new StringBuffer()).append(nameList).append(", ")
									.toString();
					}
					// In multi mode the message depends on the descriptor's display name
					// ("TABLES") rather than on the real type. The first argument is that display
					// name translated.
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
			// After a delete, the results are shown again, even if they were hidden by an earlier
			// noSearch.
			m_bShowResults = true;
			refresh(pageInfo);
			page = onRedisplay(pageInfo);
		} else if (event.equals("goto"))
			page = handleGoto(pageInfo);
		else if (event.equals("sort")) {
			// The cached bean is preferred. getBean is used only when nothing is cached yet.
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
			// onGo either redirects, or leaves errors or a success message on the request, or does
			// nothing. Errors and success both keep the list page. Only when neither is set does
			// handleGo run the operations that stay on the page, and when it names no page the
			// list page is used.
			PageForward goForward;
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
			// A null result means onShowRecycleBin put an error on the request. page then stays
			// null, and the request ends on a stored forward or on the session timeout page.
			PageForward recycleBinForward = onShowRecycleBin(pageInfo);
			if (recycleBinForward != null)
				return recycleBinForward;
		} else
			page = onEvent(event, pageInfo);
		request.getParameter("otype");
		// An empty or missing event with no page chosen is treated as a search. This is the
		// default when the controller is first opened.
		if (null == page && 0 == event.length())
			page = onSearchEvent(pageInfo);
		if (page == null) {
			// Handlers such as onSwitchObjectType for CONTROLFILE, onShowSegments and onGoStorage
			// store a forward and return no page name. That stored forward is used here. A forward
			// with no path counts as an expired session.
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
		// Before rendering, the state must match the page: for example, the list page needs a
		// search bean that has a descriptor. A mismatch sends the user to the session timeout page
		// instead of rendering a broken page.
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

  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    // Adds to the base sort handler: when sorting the schema picker, the picker page and its bean
    // are used. The "source" parameter must be present here, because it is dereferenced without a
    // null check.
    String        returnVal = super.handleSort(pageInfo);
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
 
    if (servletRequest.getParameter("source").equals("schemaDataSource"))
    {
      servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
      servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
      returnVal = "/database/selectSchema";
    }

    return returnVal;
  }

  
  
  /**
   * Handles the pagination event such as "First", "Last", "Previous", "Next",
   * the number of the page in pagination bar.
   * 
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The url that will be redirected to
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    // The base handler moves the page. This override then chooses the page for the data source
    // that was paged. A missing "source" keeps the base result.
    String        returnVal = super.handleGoto(pageInfo);
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    String        source      = servletRequest.getParameter("source");
    
    if (source == null)
      return returnVal;
    
    if (source.equals("objectsTwoDUIDataSource"))
    {
      DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(pageInfo,
          "objectSearchBean");
      if(searchBean == null)
        searchBean = (DBObjectsDataSource) getBean(pageInfo);
      servletRequest.setAttribute ("objectSearchBean", searchBean);
      servletRequest.setAttribute ("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
      // Requests that EMServletUtil.isEm2goApp recognizes get the em2go variant of the list page.
      if(EMServletUtil.isEm2goApp(servletRequest))
      {
          returnVal = "/database/em2go/dbObjectsList";
      }
      else
      {
          returnVal ="/database/dbObjectsList";
      }
    }
    else if (source.equals("schemaDataSource"))
    {
      servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
      servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
      returnVal = "/database/selectSchema";
    }
    return returnVal;
  }

  
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException,
      IOException
  {
    // Handles the events that handleEvent does not name itself. An unknown event returns null, and
    // handleEvent then falls back to a stored forward, or to a search when the event is empty.
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    if (event == null)
      event = "";

    if (event.equals("selectSchema"))
    {
      // Opening the picker resets its result data and clears its search criteria, so the popup
      // always starts from an unfiltered schema list on the current connection.
      SelectSchemaObject schBean = getSelectSchemaBean(pageInfo);
      if (schBean != null)
      {
        schBean.setEMConnection(getEMConnection(pageInfo));
        schBean.resetSchemaDataSource();
        schBean.setSchemaSearchCriteria(null);
      }
      return onSelectSchema(pageInfo);
    }
    else if (event.equals("changeSchemaSearchCriteria"))
    {
      // The posted criteria are copied into the picker bean first, and then its data is reset so
      // that the next render queries with the new criteria.
      onSubmitForm(pageInfo);
      SelectSchemaObject schBean = getSelectSchemaBean(pageInfo);
      if (schBean != null)
        schBean.resetSchemaDataSource();
      return onSelectSchema(pageInfo);
    }
    else if (event.equals("switchObjectType"))
    {
      return onSwitchObjectType(pageInfo);
    }
    else if (event.equals("switchSelectionMode"))
    {
      // Copies the posted selection mode and checkboxes into the search bean, then shows the list
      // again in the new mode.
      onSubmitForm(pageInfo);
      servletRequest.setAttribute("objectSearchBean", (DBObjectsDataSource) getBean(pageInfo));
      servletRequest.setAttribute ("operationsChoiceBean", getOperationsChoiceBean(pageInfo));      
      return "/database/dbObjectsList";
    }
    else if(event.equals("showSql"))
    {
      return handleShowSql(pageInfo);
    }
    else if(event.equals("finishShowSql"))
    {
      return handleFinishShowSql(pageInfo);
    }
    
    return null;
  }

  
  /** Finish showSQL event. Prepares the attributes needed by the confirmation page
   * which is shown after the user deletes an object.
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
  protected String handleFinishShowSql(PageInfo pageInfo)
  {
    // Comes back from the SQL preview page. The object type and back URL are passed on, and the
    // delete message cached by onShowSql is shown as "msgTable". The cache entry is always
    // removed. The page is whatever "prevPage" names, so a missing prevPage leaves handleEvent
    // with no page.
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));
    servletRequest.setAttribute("backURL",servletRequest.getParameter("backURL"));

    Object deleteMsgObj = getCachedObject(pageInfo,"deleteMsg");
    
    if (deleteMsgObj != null)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", "");
      messages.put("msgText", (String) deleteMsgObj);
      servletRequest.setAttribute("msgTable", messages);
    }
    
    removeCachedObject(pageInfo,"deleteMsg");
    
    return servletRequest.getParameter("prevPage");
  }

  
  /**
   * Holds the schema name, object name, status and search-by index that onSwitchObjectType caches
   * under "searchCriteria", so they can be restored on the next type switch. The shorter
   * constructors default status to "" and search-by to 1.
   */
  class DBObjectSearchCriteria  
  {
    public DBObjectSearchCriteria(String sname,String oname)
    {
      this(sname,oname,"");
    }
    public DBObjectSearchCriteria(String sname,String oname,String status)
    {
      this(sname,oname,status,1);
    }

    public DBObjectSearchCriteria(String sname,String oname,String status,int searchBy)
    {
      m_sname = sname;
      m_oname = oname;
      m_status = status;
      m_indexSearchBy = searchBy; 
    }
    
    public String m_sname = "";
    public String m_oname = "";
    public String m_status = "";
    public int m_indexSearchBy = 1;
  }

  
  /**
   * Finish search event: handles form data associated with the database 
   * objects search wizard for both database branch and schema branch
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
    protected Hashtable onSubmitForm(PageInfo pageInfo) {

	// Copies the posted form into the bean that belongs to the posting page, which is named by
	// "pageName". The errors returned are those of the base class's onSubmitForm plus any added
	// while the properties are copied.
	HttpServletRequest servletRequest = pageInfo.getServletRequest();
	Hashtable errors = new Hashtable();

	String pageName = servletRequest.getParameter("pageName");
	errors = super.onSubmitForm(pageInfo);
	if ("/database/selectSchema".equals(pageName))
	{
		SelectSchemaObject searchBean = getSelectSchemaBean(pageInfo);
		BeanUtils.setPropertiesFromRequest(searchBean, servletRequest,
				errors);
	}
	else if ("/database/dbObjectsList".equals(pageName))
	{
	    DBObjectsDataSource searchBean = (DBObjectsDataSource) getBean(pageInfo);
	    BeanUtils.setPropertiesFromRequest(searchBean, servletRequest, errors);
	    
	    // In multi-selection mode the checkboxes on the visible page are read back. The list holds
	    // one item per row of the whole result.
	    if (searchBean.isMultipleSelection())
	    {
	      Vector objectsSelectionList =  searchBean.getObjectsSelectionList();
	      if (objectsSelectionList.size() == 0)
	        return errors; // since we have a empty list no point in updating anything !
	      
	      String paramName = "objectsTwoDUIDataSource:length";
	      // The number of rows on the visible page. When it is missing, the selection is left as
	      // it was.
	      String length = servletRequest.getParameter(paramName);
	      if (length != null)
	      {
	        // rebuild the visible selection only if the object type is unchanged or not given
	        String selectedObjectType = servletRequest.getParameter("selectedObjectType");
	        String currentObjectType  = servletRequest.getParameter("objectType");
	        // The selection is rebuilt only when the posted type is the current type, or when no
	        // type was posted. This keeps the checkboxes of one type from being applied to the
	        // rows of another.
	        if( (selectedObjectType != null && selectedObjectType.equals(currentObjectType)) ||
	            selectedObjectType == null )
	        {
	          // Unchecked boxes are not posted, so the visible rows are cleared first and only the
	          // posted ones are set again. For example, with the first visible row at 20 and
	          // "selected:1" posted as "3", item 23 becomes selected.
	          clearMultiSelection(searchBean, Integer.parseInt(length));
	          for (int i = 0; i < Integer.parseInt(length); i++)
	          {
	            String selectedParamName = "objectsTwoDUIDataSource:selected:" + i;
	            String paramValue = servletRequest.getParameter(selectedParamName);
	            if (paramValue != null)
	            {
	              int selectedRow = (Integer.parseInt(paramValue))+searchBean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow();
	              if( i >= objectsSelectionList.size() )
	            	  return errors;
	              	
	              
	              DBObjectMultiSelItem item = (DBObjectMultiSelItem) objectsSelectionList.elementAt(selectedRow); 
	              item.m_isSelected = true;
	            }
	          }
	        }
	      }
	        
	    }
	  }	else if ("/database/confirmationWithOptions".equals(pageName))
	  {
	    Vector nonCopiedProperties = new Vector();
	    // deleteCascade is left out of the copy from the request onto the cached object bean.
	    nonCopiedProperties.addElement("deleteCascade");
	    
	    BeanUtils.setPropertiesFromRequest(getCachedObject(pageInfo,"","objectBean"),servletRequest,errors, nonCopiedProperties);
	  }	
	  else if ("/database/xdb/schema/deletePage".equals(pageName))
	  {
	    // The XML schema delete page copies every posted property onto the cached object bean.
	    BeanUtils.setPropertiesFromRequest(getCachedObject(pageInfo,"","objectBean"),servletRequest,errors);
	  }	

	return errors;
  }

  
  /**
   * Handles the showsql event. . 
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The url that will be redirected to
   */
  protected String handleShowSql(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    // Validation errors send the user back to the posting page with the errors shown, before any
    // SQL is produced.
    Hashtable errors = onSubmitForm(pageInfo);
    
    if ((errors != null && !errors.isEmpty()))
    {
      if (errors != null && !errors.isEmpty())
      {
        servletRequest.setAttribute("errors", errors);
      }
      return servletRequest.getParameter("pageName");
    }
    
    // Sets the back and cancel URLs and caches the delete message before the SQL is fetched.
    onShowSql(pageInfo);
    boolean isMultipleSelection = ((DBObjectsDataSource) getBean(pageInfo)).isMultipleSelection();
    
    DBObjectCommandHandler commandHandler = getCommandHandler(pageInfo);
    AdminObjectContext context = getContextForOperation(pageInfo);
    String sql = null;
    String[] multiSql = null; 
    Vector vec = new Vector();

    // The command handler produces the SQL without running it: MULTI_DELETE gives an array and
    // DELETE a single string. A DBObjectCommandException leaves both null, which the check below
    // treats as having no SQL.
    try{
        if (isMultipleSelection)
            multiSql = (String[]) commandHandler.getSqlForDisplay("MULTI_DELETE", context);
        else
            sql = (String) commandHandler.getSqlForDisplay("DELETE", context);
    }
    catch(DBObjectCommandException e)
    {
        //do nothing
    }
    
    if(isMultipleSelection)
    {
        for(int i=0;multiSql != null && i<multiSql.length;i++)
            vec.add(multiSql[i]);
    }
    else
        vec.add(sql);

    // With no SQL, meaning both results null, an empty list or a single empty string, the preview
    // is skipped and the posting page is shown again with its back URL.
    if(sql == null && multiSql == null || vec.isEmpty() || vec.size() == 1 && vec.elementAt(0).equals("")) //If there is no sql, do not go to showSql page
    {
        servletRequest.setAttribute("backURL",servletRequest.getParameter("backURL"));
        return servletRequest.getParameter("pageName");
    }

    servletRequest.setAttribute("sqlList",vec);
    // Requests that EMServletUtil.isEm2goApp recognizes get the em2go variant of the SQL page.
    if(EMServletUtil.isEm2goApp(pageInfo.getServletRequest()))
    {
        return "/database/em2go/showSQL";
    }
    else
    {
        return "/database/showSQL";
    }
      
  }

  
  
  /**
   * Template method to do some preparation before handleShowSql event. 
   *
   * @param pageInfo  PageInfo object, contains the request and context info
   */  
  protected void onShowSql(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    // The back URL leads to finishShowSql, and cancel returns to the search redisplay.
    servletRequest.setAttribute("backURL",getBackURL(pageInfo));
    servletRequest.setAttribute("cancelURL",getSearchRedisplayUrl(pageInfo));
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));
      
    // Cache the delete message for the finishShowSql event.
    String msgText = servletRequest.getParameter("msgText");
    
    // The message is kept only when posted. handleFinishShowSql reads it and removes it from the
    // cache.
    if( msgText != null )
    {
      setCachedObject(pageInfo, "deleteMsg", msgText);
    }
  }

  
  /**
   * Returns the url of showSQL back button.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  protected String getBackURL(PageInfo pageInfo)
  {
    // preserve navigational context in backURL
    String callQuery = pageInfo.getServletRequest().getContextPath()+"/console/"+pageInfo.getPath()+"?event=finishShowSql"+"&prevPage="+pageInfo.getServletRequest().getParameter("pageName");
    // The URL goes back to this controller's path with event=finishShowSql and prevPage set to the
    // posting page. sname is carried only when present. objectType comes from otype, except when
    // otype is "schema", where the posted objectType is used, for example otype=schema with
    // objectType=TABLE gives objectType=TABLE.
    String returnVal = null;
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    if( pageInfo.getServletRequest().getParameter("sname")!= null)
      returnVal = ParamUtil.appendParams(callQuery,"target,type,sname,oname,otype,backURL",pageInfo.getServletRequest());
    else
      returnVal = ParamUtil.appendParams(callQuery,"target,type,oname,otype,backURL",pageInfo.getServletRequest()); 

    String otype  = servletRequest.getParameter("otype");
    String selectedObjectType = servletRequest.getParameter("objectType");
    
    if (otype == null)
      otype = "";

    if (!otype.equals("schema"))
    {
      returnVal = appendURLParam(returnVal, "objectType", otype);
    }
    else
    {
      returnVal = appendURLParam(returnVal, "objectType", selectedObjectType);
    }
    
    return returnVal;  
  }

  
  /**
   * Switches the object type shown in the database objects list.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  public String onSwitchObjectType(PageInfo pageInfo)
  {
    // Switches the list to another object type. CONTROLFILE has no list and is redirected through
    // a stored forward. Every other type keeps or creates the search bean, restores the criteria
    // saved by the previous switch, attaches the descriptor and publishes the bean and its table
    // model. The "selectedObjectType" parameter must be present, because it is dereferenced.
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    
    String selectedObjectType = servletRequest.getParameter("selectedObjectType");

	// isSchemaObject also sets the objectType and otype=schema request attributes for schema
	// types. Other types are passed on as otype.
	if (isSchemaObject(pageInfo,selectedObjectType))
	{
	  servletRequest.setAttribute("objectType",selectedObjectType);
	}
	else 
	{
	  servletRequest.setAttribute("otype",selectedObjectType);
	}
    
    if(selectedObjectType.equals("CONTROLFILE")) //redirection is unique for CONTROLFILE
    {
	    String generalpageURL = servletRequest.getContextPath()+ "/console/database/storage/controlfile";
        HashMap parameterMap = new HashMap();
        parameterMap.put("event","");                                         
        parameterMap.put("pageName","/database/storage/controlfile/generalPage");
        generalpageURL = URLUtil.getURL(generalpageURL,parameterMap); 
        generalpageURL = ParamUtil.appendParams(generalpageURL,"target,type",servletRequest);
        PageForward pageForward = new PageForward(generalpageURL,true);  
        // The forward is stored and no page is returned, so handleEvent picks up this forward
        // through getPageForward.
        setPageForward(pageInfo,pageForward);
        return null;
    }
	
    DBObjectsDataSource dataSource = (DBObjectsDataSource) getCachedObject(pageInfo,
        "objectSearchBean");
    
    DBObjectSearchCriteria searchCriteria = (DBObjectSearchCriteria) getCachedObject(pageInfo,"searchCriteria");
    
    // Results are shown only when a search bean already existed. A bean created here starts with
    // its results hidden.
    boolean showResults = false;
    
    // no cached search bean: set up a new one
    if(dataSource == null)
        dataSource = setupSearchBean(pageInfo);
    else
      showResults = true;

    dataSource.setShowResults(showResults);
    
    onSubmitForm(pageInfo);
    servletRequest.setAttribute("objectType",servletRequest.getParameter("objectType"));

    // The bean's current criteria, after the form copy, are stored for the next switch. The
    // criteria stored by the previous switch, if any, are then put back into the bean.
    setCachedObject(pageInfo,"searchCriteria",new DBObjectSearchCriteria(dataSource.getSchemaName(),dataSource.getObjectName(),dataSource.getSelectedObjectStatus(),dataSource.getIndexSearchBy()));
    if(searchCriteria != null) {
      dataSource.setSchemaName(searchCriteria.m_sname);
      dataSource.setObjectName(searchCriteria.m_oname);
      dataSource.setSelectedObjectStatus(searchCriteria.m_status);
      dataSource.setIndexSearchBy(searchCriteria.m_indexSearchBy);
    }


    dataSource.setEMConnection(getEMConnection(pageInfo));
    // Set the descriptor only after the emconnection is set
    dataSource.setDescriptor (dataSource.getDescriptorfromDescriptors());

    servletRequest.setAttribute("objectType",servletRequest.getParameter("selectedObjectType"));


    
    // The cached table model is reused when present. A new one is wrapped around the bean only
    // when none is cached.
    DBObjectsTwoDUIDataSource objectsList = 
        (DBObjectsTwoDUIDataSource) getCachedObject(pageInfo,"DBObjectsList");
    
    
    if(objectsList == null)
	  objectsList = new DBObjectsTwoDUIDataSource(dataSource);


    setCachedObject(pageInfo,"objectSearchBean",dataSource);
    setCachedObject(pageInfo,"DBObjectsList",objectsList);

    servletRequest.setAttribute("objectSearchBean",dataSource);
    servletRequest.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
    servletRequest.setAttribute("DBObjectsList",objectsList);
    return "/database/dbObjectsList";
  }

  
  /**
   * Clears the selection flag on the visible rows only, from the first visible row up to rowCount
   * rows, and never past the end of the list. For example, first row 10, rowCount 10 and list size
   * 15 clear items 10 to 14.
   */
  public void clearMultiSelection(DBObjectsDataSource objectSearchBean, int rowCount)
  {
    Vector objectsSelectionList = objectSearchBean.getObjectsSelectionList();
    int listSize = objectsSelectionList.size();
    
    // Do nothing if the selection list is empty
    if (listSize == 0)
      return;

    int firstRow = objectSearchBean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow();
    for (int i = firstRow; (i < firstRow+rowCount) && (i < listSize); i++)
    {
      DBObjectMultiSelItem item = (DBObjectMultiSelItem) objectsSelectionList.elementAt(i); 
      item.m_isSelected = false;
    }  
  }

  
  /**
   * 
   * Forwards to select schema page
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The target url
   */
  protected String onSelectSchema(PageInfo pageInfo)
  {
    // The picker bean and its JavaScript destination are put on the request before the picker page
    // is shown.
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    servletRequest.setAttribute("selectSchemaBean",getSelectSchemaBean(pageInfo));
    servletRequest.setAttribute("selectSchemaDestination",getSelectSchemaDestination());
    return "/database/selectSchema";
  }

  /**
   * Return standalone destination for schema names Lov.
   *
   * @return The standalone destination
   */
  protected String getSelectSchemaDestination()
  {
      // The picker writes the chosen schema into the schemaName field of the dbObjectsList form in
      // the window that opened it.
      return "javascript:lovSelect(window.opener.document.dbObjectsList.schemaName)";
  }

  /**
   * Return temp Bean for search table schema names.
   *
   * @param pageInfo PageInfo object, contains the request and context info
   * @return The SelectSchemaObject bean
   */
  protected SelectSchemaObject getSelectSchemaBean(PageInfo pageInfo)
  {
    // Returns the cached schema picker, creating it through AdminObjectFactory on first use with
    // the current connection, client locale and a destination that resolves to the search page. If
    // creation throws AdminObjectException, the result stays null, and validateFileNameState then
    // refuses the picker page.
    HttpServletRequest  servletRequest    = pageInfo.getServletRequest();
    Object bean = getCachedObject(pageInfo,"selectSchemaBean");
    SelectSchemaObject selectSchema = null;
    if(bean != null && bean instanceof SelectSchemaObject)
      selectSchema = (SelectSchemaObject)bean;

    if(selectSchema == null)
    {
      try
      {
        selectSchema = (SelectSchemaObject)AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.SelectSchemaObject");
        selectSchema.setEMConnection(getEMConnection(pageInfo));
        selectSchema.setDestination(resolveURLPrefix(pageInfo,"/database/databaseObjectsSearch"));
        selectSchema.setLocale(NLSUtil.getClientLocale(servletRequest));
      }
      catch (AdminObjectException e)
      {
      }
    }

    // The result is written back on every call, a null result included.
    setCachedObject(pageInfo,"selectSchemaBean",selectSchema);
    return selectSchema;
  }


  
  protected boolean validateFileNameState(String pageName,
      PageInfo pageInfo)
  {
    
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String source = servletRequest.getParameter("source");
    // Returns false when no page was chosen. The delete confirmation pages need no more state.
    // Data sources other than the search list are accepted, except that the schema picker needs
    // its bean. The search list needs a bean that has a descriptor.
    if(pageName == null)
      return false;
    else if(pageName.equals("/database/confirmationWithOptions") || pageName.equals("/database/xdb/schema/deletePage")) // No extra state to check
      return true;
    else if( (source != null) && !source.equals("objectsTwoDUIDataSource") )
    {
      if(source.equals("schemaDataSource"))
      {
        SelectSchemaObject bean = getSelectSchemaBean(pageInfo);
        return (bean != null) ? true : false;
      }
      else
        return true;
    }
    else
    {
       DBObjectsDataSource bean = (DBObjectsDataSource)getBean(pageInfo);
       if(bean == null) return false;
       return (bean.getDescriptor() != null);
    }
  }

  
  /**
   * Returns the meta connection manager for the server session.
   * 
   * @param pageInfo  PageInfo object, contains the request and context info
   * @return The DBMetaConnectionManager  for the server session.
   */
  private DBMetaConnectionMgr getMetaConnectionMgr(PageInfo pageInfo)
  {
    // Asks for the session with create=true, so a request without a session gets one rather than
    // null.
    return ( DBMetaConnectionMgr.getMetaConnectionMgr(pageInfo.getServletRequest().getSession(true)));
  }

  
  /**
   * Sets the schema name for replication mode.
   * 
   * @param pageInfo PageInfo object, contains the request and context info.
   * @param searchBean Database Objects search bean.
   */
  protected void setSchemaNameForRepMode(PageInfo pageInfo, DBObjectsDataSource searchBean)
  {
    // In this mode an empty or blank schema name defaults to the user of the meta connection for
    // this target and type. For example, a blank schema with connection user SCOTT searches SCOTT.
    // A schema that is already filled in, or no meta connection, leaves the bean unchanged.
    HttpServletRequest      servletRequest  = pageInfo.getServletRequest();
    String              target      = servletRequest.getParameter("target");
    String              targetType    = servletRequest.getParameter("type");
    DBMetaConnectionMgr metaConnMgr   = getMetaConnectionMgr(pageInfo);
    DBMetaConnection      metaConn    = metaConnMgr.getMetaConnection(target, targetType);
    
    if((metaConn != null) && ((searchBean.getSchemaName() == null) 
    || (searchBean.getSchemaName().trim().length() == 0)))
      searchBean.setSchemaName(metaConn.getUsername());
  }

  /**
   * Redisplays the object list page together with any pending update,
   * information or error message.
   */
  protected String onRedisplay(PageInfo pageInfo) throws ServletException, IOException
  {
    // Publishes the search bean and the operations bean, then sets at most one message. A value on
    // the request wins over a parameter of the same name. The order is success, then information,
    // then failure, then the create result, and finally any cached error. The list page is
    // recorded as the last page in the cache.
    HttpServletRequest req = pageInfo.getServletRequest();

    // Check cache for backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");

    // Get locale sensitive resource bundle for translation
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    if (oa == null)
    {
      oa = (DBObjectsDataSource) getBean(pageInfo);
    }
    req.setAttribute("objectSearchBean", oa);

    DBObjectsOperationsChoiceInfo operations = getOperationsChoiceBean(pageInfo);
    req.setAttribute("operationsChoiceBean", operations);

    // Check for any messages and set accordingly
    String updateMsg;
    String warningMsg;
    String errorMsg  = null;

    updateMsg  = (String)req.getAttribute("operation_successful"); // Update message
    if (updateMsg == null)
    {
      updateMsg  = req.getParameter("operation_successful");
    }

    warningMsg = (String)req.getAttribute("operation_information"); // Information message
    if (warningMsg == null)
    {
      warningMsg = req.getParameter("operation_information");
    }

    errorMsg = (String)req.getAttribute("operation_failed");        // Error
    if (errorMsg == null)
    {
      errorMsg = req.getParameter("operation_failed");
    }

    // Check for any messages and set accordingly
    if ((updateMsg != null))
    {
      Hashtable info = new Hashtable();
      info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      info.put("mainText", updateMsg);
      req.setAttribute("info", info);
    }
    else if(warningMsg != null)
    {
      Hashtable info = new Hashtable();
      info.put("titleText", bundle.getString("INFORMATION"));
      info.put("mainText", warningMsg);
      req.setAttribute("info", info);
    }
    else if (errorMsg != null)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERRORS"));
      errors.put("mainText", errorMsg);
      req.setAttribute("errors", errors);
    }
    else if((req.getParameter("createOK") != null))
    {
      String msg = null;
      String key = req.getParameter("sharedKey");
      if(key != null)
      {
         msg = (String)getCachedInfo(pageInfo, key);
      }
      else
      {
         msg = (String)getCachedInfo(pageInfo);
      }

      if(msg == null || (msg.length() == 0 && req.getParameter("createOK").equals("true")))
      {
         StringBuffer name = new StringBuffer("");
         String ot = getRealOType(pageInfo);
         String sname = req.getParameter("sname");
         String oname = req.getParameter("oname");

         if (sname != null)
         {
            name = name.append(sname).append(".");
         }
         if (oname != null)
         {
            name = name.append(oname);
         }

         // Need to get the translated object type since we are trying to build a message
         if(ot != null) ot = bundle.getString(ot.toUpperCase());
         // Build final message
         if(name.length() > 0 && ot != null)
         {
            Object [] tMsg = new Object[] {ot, name};

            msg = new MessageFormat( bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS") ).format( tMsg );
         }
         else
            msg = bundle.getString("SUCCESS_CREATE_OBJ");
      }

      // An empty message, for example one cached as empty with createOK other than "true", shows
      // nothing.
      if((msg != null) && (msg.length() > 0))
      {
           Hashtable info = new Hashtable();
           info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
           info.put("mainText", msg);
           req.setAttribute("info", info);
      }
    }
    else
    {
      // With no other message, an error cached by another page is shown, under "sharedKey" when
      // given.
      String msg = null;
      String key = req.getParameter("sharedKey");
      if(key != null)
      {
         msg = (String)getCachedError(pageInfo, key);
      }
      else
      {
         msg = (String)getCachedError(pageInfo);
      }

      if((msg != null) && (msg.length() > 0))
      {
           Hashtable errors = new Hashtable();
           errors.put("titleText", bundle.getString("ERRORS"));
           errors.put("mainText", msg);
           req.setAttribute("errors", errors);
      }
    }

    // Store DBObjectsList activity
    setCachedObject(pageInfo, "pageName", "/database/dbObjectsList");

    return "/database/dbObjectsList";
  }

  /**
   * Redirects to the view page of the selected object.
   */
  protected PageForward onView(PageInfo pageInfo) throws ServletException, IOException
  {
    // Redirects to the view page for the selected row. The schema and name cells become sname and
    // oname when the descriptor has those columns (-1 means it does not). Index rows are checked
    // first, and lists that mix types take the page URL from the row's own type.
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    int selIndex = getSelectedIndex(pageInfo);

    // First check to see if the selected object can be viewed
    Hashtable errors = new Hashtable();

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap params = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      params.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      params.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();

    // An index of type LOB cannot be viewed. operationAvailableForIndex has then already set the
    // error and the list page, and null ends the request without a redirect.
    if (oType.equalsIgnoreCase("INDEX"))
    {
      if (!operationAvailableForIndex(pageInfo, errors))
      {
        return null;
      }
    }

    // Get URL mapping for selected object type
    String url = descriptor.getUrl();

    // Retrieve actual type based on table name
    if (oType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
    {
      oType = (String) oa.getDataAt(selIndex, nColIndex+1);
      DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(oType);

      url = dbOd.getUrl();
    }

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    params.put("cancelURL", getSearchRedisplayUrl(pageInfo));
    params.put("otype", oType);
    params.put("event", "view");
    String finalurl = URLUtil.getURL(url, params);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);
    // Perform the redirect
    return new PageForward(finalurl, true);
  }

  /**
   * Redirects to the storage layout tab of the topology page for the given object.
   */
  protected PageForward onGoShowStgLayout(PageInfo pageInfo, DBObjectsDataSource oa, int index)
          throws ServletException, IOException
  {
    // Same column handling as onView, but the target is the topology page with the
    // storageLayoutTab event and the list's real type as otype.
    HttpServletRequest req = pageInfo.getServletRequest();
    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap params = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      params.put("sname", (String) oa.getDataAt(index, sColIndex));
    }
    if (nColIndex != -1)
    {
      params.put("oname", (String) oa.getDataAt(index, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();

    // Topology page URL
    String url = "/console/database/topology";

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    params.put("cancelURL", getSearchRedisplayUrl(pageInfo));
    params.put("otype", oType);
    params.put("event", "storageLayoutTab");
    String finalurl = URLUtil.getURL(url, params);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);

    // Perform the redirect
    return new PageForward(finalurl, true);
  }


  /**
   * Forwards the delete request for the selected object or objects to the
   * delete page of the object type.
   */
  protected PageForward onDeleteObject(PageInfo pageInfo)
                            throws ServletException, IOException
  {
    // Posted checkboxes are copied in first. The multi-selection vectors cached for this type by
    // an earlier delete are then removed, so stale names cannot reach the delete page.
    onSubmitForm(pageInfo);

    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    //get ObjectType
    String finalObjType = oa.getRealObjectType();
    //remove values of multi select before forward to actual page
    removeCachedObject(pageInfo, "", finalObjType + "@@"  + "multiOpSnames");
    removeCachedObject(pageInfo, "", finalObjType + "@@"  + "multiOpOnames");


    boolean multipleSelection = oa.isMultipleSelection();
    int selIndex = 0;
    Vector selIndices = null;
    if (!multipleSelection)
    {
      selIndex = getSelectedIndex(pageInfo);
    }
    else
    {
      selIndices = getSelectedIndexes(pageInfo);
    }

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap params = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    // A single delete passes the row's names, a back URL and the doDelete URL to the delete page
    // of the type.
    if (!multipleSelection)
    {
      if (sColIndex != -1)
      {
        params.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
      }
      if (nColIndex != -1)
      {
        params.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
      }

      // Get values for addparams
      params.put("event", "delete");

      params.put("backURL", getSearchRedisplayUrl(pageInfo));
      params.put("deleteURL", getDeleteURL(pageInfo, selIndex, oa));

      // The public user group can't be dropped, so an info page is shown instead.
      if("USER".equals(oa.getRealObjectType()) && "PUBLIC".equals((String) oa.getDataAt(selIndex, nColIndex)))
      {
        ResourceBundle userResource = ResourceBundle.getBundle(UserMsg.class.getName(),
                                                                         pageInfo.getServletRequest().getLocale());
        Hashtable infoTable = new Hashtable();
        infoTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest()).getString("INFORMATION"));

        // Set info message
        infoTable.put("mainText", userResource.getString("NO_OP_ON_PUBLIC_USER_GRP"));


        req.setAttribute("info", infoTable);
        req.setAttribute("objectSearchBean", oa);
        req.setAttribute("DBObjectBundle", DBObjectMsg.class.getName());
        req.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest())));
        DBObjectsOperationsChoiceInfo operations = getOperationsChoiceBean(pageInfo);
        req.setAttribute("operationsChoiceBean", operations);

        pageInfo.setFileName("/database/dbObjectsList");
        return null;
      }
      else if (finalObjType.equalsIgnoreCase("DATABASE_LINK"))
      {
        // Database link and datafile checks set the errors and the list page themselves when they
        // refuse. null then ends the request without a redirect.
        if (!operationAvailableForDbLink(pageInfo))
        {
          return null;
        }
      }
      else if (finalObjType.equalsIgnoreCase("DATAFILE"))
      {
        if (!operationAvailableForDatafile(pageInfo))
        {
          return null;
        }
      }

      // Get URL mapping for selected object type
      String url = descriptor.getUrl();
      if (finalObjType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
      {
        String datatype = (String) oa.getDataAt(selIndex, nColIndex+1);
        DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(datatype);
        url = dbOd.getUrl();
      }

      // Build redirect url
      String context = req.getContextPath();
      StringBuffer sb = new StringBuffer().append(context).append(url);
      url = sb.toString();

      // objectType and otype are passed on so that the delete page's back and delete URLs keep the
      // list on the same type.
      String finalurl = URLUtil.getURL(url, params);

      // Append HttpInfo information
      finalurl = ParamUtil.appendParams(finalurl,
                                        "target,type,objectType,otype",
                                        req);

      // Perform the redirect
      return new PageForward(finalurl, true);
    }
    else
    {
      //check whether operation is done on selected checkboxes
      boolean temp = hasSelections(pageInfo);
      // With nothing checked, hasSelections has already set the error and the list page.
      if(!temp)
        return null;

      //create vectors for schema and object names of selected objects
      Vector multiOpSchemaNames = new Vector();
      Vector multiOpObjectNames = new Vector();

      // Names are read at the absolute row indexes from getSelectedIndexes. For users PUBLIC is
      // left out of the object names only, so for that type the two vectors may hold different
      // counts.
      if (sColIndex != -1)
      {
        for (int i=0; i<selIndices.size(); i++)
        {
          multiOpSchemaNames.add((String) oa.getDataAt(((Integer)selIndices.elementAt(i)).intValue(),
                                                       sColIndex));
        }
      }
      if (nColIndex != -1)
      {
        for (int i=0; i<selIndices.size(); i++)
        {
          String checkUserObjName = (String) oa.getDataAt(((Integer)selIndices.elementAt(i)).intValue(),
                                                       nColIndex);
          // The public user group can't be dropped, so it is not added to the object names.
          if( "USER".equals(oa.getRealObjectType()) && "PUBLIC".equals(checkUserObjName))
            continue;

          multiOpObjectNames.add(checkUserObjName);
        }
      }

      // Comma-separated list of schema.object names
      String sname = "";
      int size = multiOpSchemaNames.size();
      for (int i=0; i<size; i++)
      {
        sname = sname + (String) multiOpSchemaNames.elementAt(i) + "." + (String) multiOpObjectNames.elementAt(i);
        if (i != size-1)
          sname = sname + ", ";
      }

      // Cache multiOpSchemaNames and multiOpObjectNames vectors
      setCachedObject(pageInfo, "",
                      finalObjType + "@@"  + "multiOpSnames",
                      multiOpSchemaNames);

      setCachedObject(pageInfo, "",
                      finalObjType + "@@"  + "multiOpOnames",
                      multiOpObjectNames);

      params.put("event", "delete");
      params.put("backURL", getSearchRedisplayUrl(pageInfo));
      // In multi mode selIndex is still 0, so the delete URL carries the names of row 0. The rows
      // actually chosen travel in the cached vectors.
      params.put("deleteURL", getDeleteURL(pageInfo, selIndex, oa));
      // The database link check runs only after the vectors are cached, because in multi mode it
      // reads the owners from "DATABASE_LINK@@multiOpSnames".
      if (finalObjType.equalsIgnoreCase("DATABASE_LINK"))
      {
        if (!operationAvailableForDbLink(pageInfo))
        {
          return null;
        }
      }

      // Get URL mapping for selected object type
      String url = descriptor.getUrl();

      // Build redirect url
      String context = req.getContextPath();
      StringBuffer sb = new StringBuffer().append(context).append(url);
      url = sb.toString();

      String finalurl = URLUtil.getURL(url, params);

      // Append HttpInfo information
      finalurl = ParamUtil.appendParams(finalurl,
                                        "target,type,objectType,otype",
                                        req);

      // Perform the redirect
      return new PageForward(finalurl, true);
    }
  }

  /**
   * Get url for doDelete page
   */
  protected String getDeleteURL(PageInfo pageInfo, int selIndex, DBObjectsDataSource oa)
  {
    // Builds the URL that returns to this controller with event=doDelete and the row's schema and
    // name, keeping target, type, objectType and otype.
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectDescriptor descriptor = oa.getDescriptor();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    HashMap params = new HashMap();
    if (sColIndex != -1)
    {
      params.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      params.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }
    params.put("event", "doDelete");


    // Build redirect url
    String context = req.getContextPath();
    String url = context + "/console/database/databaseObjectsSearch";
    url = URLUtil.getURL(url, params);
    url = ParamUtil.appendParams(url, "target,type,objectType,otype", req);
    return url;
  }

  protected String onDoDelete(PageInfo pageInfo) throws ServletException, IOException
  {
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);
    // Runs the drop through the base class for the list's real type. The result is ignored by
    // handleEvent, which only reads errors from the request afterwards.
    return onDoDelete(pageInfo, oa.getRealObjectType());
  }

  protected String getCreateCancelURL(PageInfo pageInfo)
  {
    // Cancel from a create page returns to the redisplay event with lastEvent=create, keeping the
    // list's target and type parameters.
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get values for addparams
    HashMap params = new HashMap();
    params.put("event", "redisplay");
    params.put("lastEvent", "create");

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    // Build redirect url
    String context = req.getContextPath();
    String url = context + "/console/database/databaseObjectsSearch";
    url = URLUtil.getURL(url, params);

    // Append HttpInfo information
    url = ParamUtil.appendParams(url,
                                      "target,type,objectType,otype",
                                      req);
    return url;
  }

  /**
   * Redirects to the edit page of the selected object.
   */
  protected PageForward onEdit(PageInfo pageInfo) throws ServletException, IOException
  {
    // Redirects to the edit page for the selected row. It uses the same column, LOB index and
    // mixed-type handling as onView, but sends event=edit and no cancel URL.
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    int selIndex = getSelectedIndex(pageInfo);

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap params = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      params.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      params.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();
            Hashtable errors = new Hashtable();

    if (oType.equalsIgnoreCase("INDEX"))
    {
      if (!operationAvailableForIndex(pageInfo, errors))
      {
        return null;
      }
    }

    // Get URL mapping for selected object type
    String url = descriptor.getUrl();

    // Retrieve actual type based on table name
    if (oType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
    {
      oType = (String) oa.getDataAt(selIndex, nColIndex+1);
      DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(oType);

      url = dbOd.getUrl();
    }

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    params.put("otype", oType);
    params.put("event", "edit");
    String finalurl = URLUtil.getURL(url, params);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);
    // Perform the redirect
    return new PageForward(finalurl, true);
  }

  /**
   * Checks that the user has the segment advisor privileges; if not, the list
   * page is redisplayed with the errors.
   * @param pageInfo  PageInfo
   * @param errors  errors table
   * @return true - privileges available; false - not available
   * @throws IOException
   * @throws ServletException
   */
  public boolean privsAvailableForSegmentAdvisor(PageInfo pageInfo, Hashtable errors)
          throws ServletException, IOException
  {
    // On a failed privilege check, the errors from ShrinkAdvController are put on the request and
    // the list page is set. The caller must stop when false is returned.
    HttpServletRequest req = pageInfo.getServletRequest();

    ShrinkAdvController sac = new ShrinkAdvController();
    if(!sac.hasAdvisorPrivs(pageInfo, errors))
    {
      req.setAttribute("errors", errors);
      setRequestAttributes(pageInfo);

      // Perform the redirect to the current page
      pageInfo.setFileName(onRedisplay(pageInfo));

      return false;
    }

    return true;
  }

  /**
   * Check if the operation is available for the selected index
   * @param pageInfo  PageInfo
   * @param errors  errors table
   * @return true - available; false - not available
   */
  public boolean operationAvailableForIndex(PageInfo pageInfo, Hashtable errors)
          throws ServletException, IOException
  {
    // The cell after the name holds the index type. The cell must not be null here, because it is
    // compared directly.
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    DBObjectDescriptor descriptor = oa.getDescriptor();

    int selIndex = getSelectedIndex(pageInfo);
    int cIndex = descriptor.getNameColumnIndex() + 1;    // column after the name
    String tableType = (String) oa.getDataAt(selIndex, cIndex);

    if (tableType.equalsIgnoreCase("LOB"))
    {
      // A LOB index is refused with an error, and the list page is chosen here so the caller can
      // simply return null.
      errors.put("mainText", NLSUtil.getBundle(DBObjectMsg.class.getName(), req).getString("OP_NOT_AVAIL_FOR_LOB_INDEX"));

      req.setAttribute("errors", errors);
      setRequestAttributes(pageInfo);

      // Perform the redirect to the current page
      pageInfo.setFileName(onRedisplay(pageInfo));

      return false;
    }

    return true;
  }

  /**
   * Check if view and delete operations are available for dblinks
   * @param pageInfo  PageInfo
   * @return true - available; false - not available
   */
  public boolean operationAvailableForDbLink(PageInfo pageInfo) throws ServletException, IOException
  {
    // Only links owned by PUBLIC or by the logged-in user can be deleted. The owner is compared
    // with the upper-cased user name, exactly for the user and case-insensitively for PUBLIC.
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);
    DBObjectDescriptor descriptor = oa.getDescriptor();
    Hashtable errors = new Hashtable();

    // Links owned neither by PUBLIC nor by the logged-in user cannot be deleted.
    boolean multipleSelection = oa.isMultipleSelection();
    int selIndex = 0;
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);

    String userName = getLoggedInUserName(pageInfo).toUpperCase();
    if (userName == null)
    {
      userName = "";
    }
    if (!multipleSelection)
    {
      selIndex = getSelectedIndex(pageInfo);

      String owner = (String) oa.getDataAt(selIndex, descriptor.getSchemaColumnIndex());
      if (!owner.equalsIgnoreCase("PUBLIC") && !owner.equals(userName))
      {
        errors.put("mainText", bundle.getString("CANNOT_DELETE_DBLINK"));

        req.setAttribute("errors", errors);
        setRequestAttributes(pageInfo);

        // Perform the redirect to the current page
        pageInfo.setFileName(onRedisplay(pageInfo));

        return false;
      }
    }
    else
    {
      // Get the list of selected owners
      Vector owners = (Vector) getCachedObject(pageInfo, "", "DATABASE_LINK@@multiOpSnames");

      // If links owned by other users were selected, raise an error
      int length = (owners == null) ? 0 : owners.size();
      for (int i=0; i<length; i++)
      {
        String owner = (String) owners.elementAt(i);
        if (!owner.equalsIgnoreCase("PUBLIC") && !owner.equals(userName))
        {
          errors.put("mainText", bundle.getString("CANNOT_DELETE_DBLINK"));

          req.setAttribute("errors", errors);
          setRequestAttributes(pageInfo);

          // Perform the redirect to the current page
          pageInfo.setFileName(onRedisplay(pageInfo));

          return false;
        }
      }
    }

    return true;
  }

  /**
   * Cache key for the tablespace of the datafile being dropped. getContextForOperation reads it,
   * and resetBean removes the same literal.
   */
  private final static String C_DFTABLESPACE = "dfTablespace";

  /**
   * Decides whether the selected datafile may be dropped. The cell after the name is the
   * tablespace. When the cell two columns after the name is "SYSTEM", the drop is refused.
   * Otherwise the database decides through isDatafileDroppable. A refusal shows an information
   * message on the list page and returns false.
   */
  public boolean operationAvailableForDatafile(PageInfo info) throws ServletException, IOException 
  {
    boolean bRC = true;
    HttpServletRequest request = info.getServletRequest();

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    DBObjectDescriptor descriptor = bean.getDescriptor();
    String objectName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex());
    String tablespaceName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex()+1);
    String schemaName = (String)bean.getDataAt(getSelectedIndex(info), descriptor.getNameColumnIndex()+2);
    if ("SYSTEM".equals(schemaName))
    {
      ResourceBundle messageBundle = NLSUtil.getBundle(DatafileMsg.class.getName(), request);
      Hashtable errorhash = new Hashtable();
      MessageFormat mf = new MessageFormat(messageBundle.getString("ERR_SYSTEM_TS"));
      errorhash.put("titleText", messageBundle.getString("CANT_DROP"));
      errorhash.put("mainText", mf.format(new Object[] { objectName }));
      request.setAttribute("info", errorhash);

      setRequestAttributes(info);
      info.setFileName(onRedisplay(info));
      bRC = false;
    }
    else
    {
      boolean dfDroppable = true;
      dfDroppable = isDatafileDroppable(info, objectName);

      if (!dfDroppable)
      {
        ResourceBundle messageBundle = NLSUtil.getBundle(DatafileMsg.class.getName(), request);
        Hashtable errorhash = new Hashtable();
        MessageFormat mf = new MessageFormat(messageBundle.getString("ERR_CANT_DROP"));
        errorhash.put("titleText", messageBundle.getString("CANT_DROP"));
        errorhash.put("mainText", mf.format(new Object[] { objectName }));
        request.setAttribute("info", errorhash);

        setRequestAttributes(info);
        info.setFileName(onRedisplay(info));
        bRC = false;
      }
      else
      {
        // For a file that may be dropped, the tablespace is cached so that getContextForOperation
        // can tell temporary files from data files.
        setCachedObject(info, C_DFTABLESPACE, tablespaceName);
      }
    }
    return(bRC);
  }

  protected PageForward onCreate(PageInfo info) throws ServletException, IOException
  {
    // Redirects to the create page of the list's real type, with a cancel URL that comes back with
    // lastEvent=create. A null real type gives null.
    HttpServletRequest request = info.getServletRequest();
   
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    String otypeCreate = bean.getRealObjectType();
 
    if (otypeCreate == null)
      return(null);

    onSubmitForm(info);

    // Rollback segments cannot be created when undo management is automatic. isUndoMgmt has then
    // set the error and the list page.
    if (otypeCreate.equalsIgnoreCase("RB_SEGMENT"))
      if (isUndoMgmt(info))
        return(null);

    // The descriptor is looked up with the connection, and its URL is taken relative to the
    // context root.
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otypeCreate, getEMConnection(info));

    HashMap args = new HashMap();
    args.put("cancelURL", getCreateCancelURL(info));
    args.put("event", "create");
    args.put("otype", otypeCreate);

    // must insure prefix with context root
    String forwardUrl = request.getContextPath() + descriptor.getUrl();
    forwardUrl=URLUtil.getURL(forwardUrl,args );
    // must append target/type fields if open in framework
    forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);

    PageForward forward = new PageForward(forwardUrl, true);
    return forward;
  }

  public PageForward onLoadJava(PageInfo info) throws ServletException, IOException
  {
    // Sends the user to the Java source page with event=loadjava. The current list type is passed
    // as trueOtype, and the posting page and cancel URL are cached for the return trip.
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    HttpServletRequest request = info.getServletRequest();

    String otype = "JAVASOURCE";

    HashMap args = new HashMap();
    args.put("trueOtype", bean.getRealObjectType());
    args.put("cancelURL", getSearchRedisplayUrl(info));
    args.put("event", "loadjava");
    args.put("otype", otype);

    setCachedObject(info, "prevPage", request.getParameter("pageName"));
    setCachedObject(info, "cancelURL", getSearchRedisplayUrl(info));

    String path = DBObjectDescriptors.getDescriptor(otype, getEMConnection(info)).getUrl();
    String uri = request.getContextPath()+path;
    uri = URLUtil.getURL(uri, args);
    // must append target/type fields if open in framework
    uri = ParamUtil.appendParams(uri, "target,type", request);
    PageForward forward = new PageForward(uri, true);

    return(forward);
  }

  public PageForward onDropJava(PageInfo info) throws ServletException, IOException
  {
    // Same as onLoadJava, but with event=dropjava.
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    HttpServletRequest request = info.getServletRequest();

    String otype = "JAVASOURCE";

    HashMap args = new HashMap();
    args.put("trueOtype", bean.getRealObjectType());
    args.put("cancelURL", getSearchRedisplayUrl(info));
    args.put("event", "dropjava");
    args.put("otype", otype);

    setCachedObject(info, "prevPage", request.getParameter("pageName"));
    setCachedObject(info, "cancelURL", getSearchRedisplayUrl(info));

    String path = DBObjectDescriptors.getDescriptor(otype, getEMConnection(info)).getUrl();
    String uri = request.getContextPath()+path;
    uri = URLUtil.getURL(uri, args);
    // must append target/type fields if open in framework
    uri = ParamUtil.appendParams(uri, "target,type", request);
    PageForward forward = new PageForward(uri, true);

    return(forward);
  }

  protected int getSelectedIndex(PageInfo info)
  {
    // The posted radio value counts from the top of the visible page, so the first visible row is
    // added. For example, a page starting at row 25 with value 2 gives 27. A missing parameter
    // makes Integer.parseInt throw NumberFormatException.
    HttpServletRequest request = info.getServletRequest();
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    int selNum = (Integer.parseInt(request.getParameter("objectsTwoDUIDataSource:selected")) +
                  bean.getObjectsTwoDUIDataSource().getIndexOfFirstVisibleRow());
    return(selNum);
  }

  protected Vector getSelectedIndexes(PageInfo info)
  {
    // Returns the absolute indexes, as Integer objects in list order, of every item flagged as
    // selected. An empty vector means nothing is checked.
    Vector selnums = new Vector();
    
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    Vector selList = bean.getObjectsSelectionList();
    
    for (int i=0; i<selList.size(); i++)
    {
      DBObjectMultiSelItem msi = (DBObjectMultiSelItem)selList.elementAt(i);
      if (msi.m_isSelected)
          selnums.add(new Integer(i));
    }
    return(selnums);
  }

  
  protected String handleSearch(PageInfo info) throws ServletException, IOException 
  {
    // The posted form is copied in, then validated and searched. A request from a table page
    // ("fromTable") searches for that exact table by wrapping the schema and name in double quotes
    // and setting search-by to 1.
    HttpServletRequest request = info.getServletRequest();
    Hashtable errorhash = onSubmitForm(info);
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
	if (request.getParameter("fromTable")!=null) {
		bean.setObjectName("\""+request.getParameter("oname")+"\"");
		bean.setSchemaName("\""+request.getParameter("sname")+"\"");
        bean.setIndexSearchBy(1);
	}
    if (errorhash == null || errorhash.isEmpty())
    {
      errorhash = onSearch(info);
      // an ORA-942 error is not reported
      if (errorhash != null && !errorhash.isEmpty())
      {
        // A database error whose text contains "ORA-942" is dropped, and the empty result is
        // shown. The mainText entry must then be a non-null string.
        if(((String)errorhash.get("mainText")).indexOf("ORA-942")!=-1)
        {
          errorhash=null;
        }
      }
    }
    // Both outcomes render the list page. Only the error path sets the request attributes here,
    // since a successful onSearch has already set them.
    if (errorhash != null && !errorhash.isEmpty())
    {
      request.setAttribute("errors", errorhash);
      request.setAttribute("objectSearchBean", bean);
      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));
      return("/database/dbObjectsList");
    }
    return("/database/dbObjectsList");
  }

  protected String handleNoSearch(PageInfo info)
  {
    // Opens the list for a type without searching. The old table model is dropped, the form copied
    // and the schema defaulted. Java types on a database where Java is not enabled fall back to
    // the first of the bean's type ids, with a message naming the requested type.
    HttpServletRequest request = info.getServletRequest();
    removeCachedObject(info, "DBObjectsList");

    onSubmitForm(info);
    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    bean.setEMConnection(getEMConnection(info));
    setSchemaNameForRepMode(info,bean);
    String otype = BeanUtils.convertObjType(getRealOType(info));
    if ((otype.equals("JAVACLASS") || otype.equals("JAVASOURCE")) && !DBObjectsDataSource.isEnabledJAVA(getEMConnection(info)))
    {
      String [] typeIds = bean.getObjectTypesId();
      if (typeIds != null)
      {
        ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        MessageFormat mf = new MessageFormat(messageBundle.getString("JAVA_NOT_AVAIL_MSG"));
        Object []args = new Object[1];
        args[0] = messageBundle.getString(otype);
        Hashtable errorhash = new Hashtable();
        errorhash.put("titleText", messageBundle.getString("UPDATE_MESSAGE"));
        errorhash.put("mainText", mf.format(args));
        request.setAttribute("info", errorhash);
        otype = typeIds[0];
      }
    }

    // The bean is left in a no-results state, and a new table model is published and cached
    // together with the bean.
    bean.setRealObjectType(otype);
    bean.setShowResults(false);
    bean.onNoSearch();

    DBObjectsTwoDUIDataSource twoDUIDataSource = new DBObjectsTwoDUIDataSource(bean);

    // Store the list of objects in request scope for jsp
    request.setAttribute("DBObjectsList", twoDUIDataSource);

    request.setAttribute("objectSearchBean", bean);
    request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));

    // Set cache attributes
    setCachedObject(info, "DBObjectsList", twoDUIDataSource);

    setCachedObject(info, "objectSearchBean", bean);

    bean.setRequest(request);
    bean.setPageInfo(info);

    return("/database/dbObjectsList");
  }

  //-------------------------------------------------------------------------
  // ACTION HANDLERS

  /**
  * Validates the search bean and populates it; returns the errors, or null.
  */
  protected Hashtable onSearch(PageInfo info) throws ServletException, IOException   {
    // The old table model is dropped and any option choice cleared before validate. A null result
    // from validate means the criteria are valid.
    Hashtable errorhash = null;
    HttpServletRequest request = info.getServletRequest();
    removeCachedObject(info, "DBObjectsList");

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    bean.setOptionChoice("");
    errorhash = bean.validate();
    ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    if (errorhash == null)
    {
      bean.setEMConnection(getEMConnection(info));
      // need to set the real descriptor here
      DBObjectsOperationsChoiceInfo opBean = getOperationsChoiceBean(info);
      // The operations bean must carry the real descriptor before populate, so the choices shown
      // match the searched type.
      opBean.setDescriptor(bean.getDescriptorfromDescriptors());

      try
      {
        // A SQLException becomes a DB_ERROR message holding the exception text, and no new model
        // is published.
        bean.populate();
      }
      catch (SQLException e)
      {
        errorhash = new Hashtable();
        errorhash.put("titleText", messageBundle.getString("DB_ERROR"));
        errorhash.put("mainText", e.getMessage());
      }
    }
    if (errorhash == null)
    {
      DBObjectsTwoDUIDataSource twoDUIDataSource =
        new DBObjectsTwoDUIDataSource(bean);

      // Store the list of objects in request scope for jsp
      request.setAttribute("DBObjectsList", twoDUIDataSource);

      request.setAttribute("objectSearchBean", bean);
      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));

      // Set cache attributes
      setCachedObject(info, "DBObjectsList", twoDUIDataSource);

      setCachedObject(info, "objectSearchBean", bean);

      bean.setRequest(request);
      bean.setPageInfo(info);
    }
    // Set even when the search failed, so a later refresh of a schema list is no longer skipped.
    m_bShowResults = true;
    return errorhash;
  }

  protected String getNewPage(PageInfo info)
  {
    // A request that carries an objectSearchBean parameter and a non-empty event gets no page, so
    // that the event decides the page. Otherwise the search bean is put on the request and the
    // list page is used.
    HttpServletRequest request = info.getServletRequest();

    // previous search criteria stored in this bean
    if (request.getParameter("objectSearchBean") != null)
    {
      String evParam = request.getParameter("event");
      if (evParam != null && !evParam.equals(""))
        return(null);
   
      return(getDefaultURL());
    }

    request.setAttribute("objectSearchBean", (DBObjectsDataSource) getBean(info));

    return(getDefaultURL());
  }

  // set default return page
  protected String getDefaultURL()
  {
    return("/database/dbObjectsList");
  }

  
  protected DBObjectDescriptor getObjectDescriptor(PageInfo info) throws ServletException, IOException 
  {
	  // The search bean must already be cached here, because it is read without a null check.
	  DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(info, "objectSearchBean");
      return (searchBean.getDescriptor());
  }

  
  protected AdminObjectContext getContextForOperation(PageInfo info)
  {
    // Builds the AdminObjectContext the command handler reads for a delete. It holds the real
    // type, type-specific options, and either the cached name vectors or the single sname and
    // oname.
    AdminObjectContext ctx = new AdminObjectContext();
    HttpServletRequest request = info.getServletRequest();

    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");

    DBObjectsDataSource searchBean = (DBObjectsDataSource) getCachedObject(info, "objectSearchBean");

    String otype = searchBean.getRealObjectType();
    ctx.setContextAttribute("otype", otype);

    boolean showSchema = searchBean.isMultipleSelection();
    
    Object objectBean = getCachedObject(info, "", "objectBean");

    if (otype != null)
    {
      // Need to store delete_option and delete_cascade_option here because the operation controller
      // extracts these using values in admin context attributes.
      if (otype.equals("TABLE"))
      {
        // Table and XML schema deletes read their options from the object bean cached by the
        // confirmation page, so that bean must be of the matching class.
        Table table = (Table) objectBean;
        ctx.setContextAttribute("deleteOption", table.getDeleteOption());
        ctx.setContextAttribute("deleteCascade", table.getDeleteCascade());
      }
      else if (otype.equals("XMLSCHEMA"))
      {
        XMLSchemaObject xmlschema = (XMLSchemaObject) objectBean;
        ctx.setContextAttribute("deleteOption", xmlschema.getDeleteOption());
      }

      // Check if it is a datafile
      if (otype.equals("DATAFILE"))
      {
        String tablespaceName = (String) getCachedObject(info, C_DFTABLESPACE);
        if (tablespaceName == null)
          tablespaceName = "";

        ctx.setContextAttribute(C_DFTABLESPACE, tablespaceName);
  
        // Temporary files in locally managed temporary tablespaces are marked TEMPFILE, and all
        // other files are marked DATAFILE.
        if (isTempDatafile(info, tablespaceName))
          ctx.setContextAttribute("dfType", "TEMPFILE");
        else
          ctx.setContextAttribute("dfType", "DATAFILE");
      }      
    }

    if (showSchema)
    {
      // Multiple Selection
      Vector multiOpSnames = (Vector) getCachedObject(info, "", otype+"@@"+"multiOpSnames");
      Vector multiOpOnames = (Vector) getCachedObject(info, "", otype+"@@"+"multiOpOnames");
      if (multiOpSnames != null)
        ctx.setContextAttribute("snames", multiOpSnames);
      if (multiOpOnames != null)
        ctx.setContextAttribute("onames", multiOpOnames);
    }
    else
    {
      // Single Selection
      removeCachedObject(info, otype+"@@"+"multiOpOnames");
      // Empty or missing names are left out of the context rather than passed as "".
      if (sname != null && !sname.equals(""))
        ctx.setContextAttribute("sname", sname);
      if (oname != null && !oname.equals(""))
        ctx.setContextAttribute("oname", oname);
    }

    return(ctx);
  }

  protected void refresh(PageInfo info)
  {
    // Populates the search bean again for a redisplay. Schema lists skip this after a noSearch
    // unless a create just finished. Other lists without type ids or a descriptor are set up again
    // first. A SQLException is reported as operation_failed, which onRedisplay shows as an error.
    HttpServletRequest request = info.getServletRequest();
    boolean flagSetBean = false;

    DBObjectsDataSource bean = (DBObjectsDataSource) getBean(info);
    bean.setEMConnection(getEMConnection(info));
    String otype = request.getParameter("otype");

    if (otype != null && otype.equalsIgnoreCase("schema"))
    {
      String createOK = request.getParameter("createOK");
      if (!m_bShowResults
          && createOK==null)
       return; //Lets not re-populate the bean
      String sname = request.getParameter("sname");
      
      bean.setObjectSet(1);
      setObjectType(info);
    	  
      // After a create, the list switches to the schema of the new object so that the object
      // appears in the results.
      if (createOK != null) {
       if (sname != null) {
         bean.setSchemaName(sname);
       }
      }
      
      if (bean.getDescriptor() == null)
      {
       setSchemaNameForRepMode(info,bean);
       flagSetBean = true;
      }
      
    }
    else 
    {
      if (bean.getObjectTypesId() == null || bean.getDescriptor() == null)
      {
        bean = setupSearchBean(info);
        flagSetBean = true;
      }
    }
    
    try
    {
      bean.populate(); 
      // Only a bean that was set up here needs its table model and attributes published. An
      // existing bean already has them cached.
      if (flagSetBean)
      {  
        DBObjectsTwoDUIDataSource twoDUIDataSource =
          new DBObjectsTwoDUIDataSource(bean);
   
        // Store the list of objects in request scope for jsp
        request.setAttribute("DBObjectsList", twoDUIDataSource);
   
        request.setAttribute("objectSearchBean", bean);
        request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(info));
   
        // Set cache attributes
        setCachedObject(info, "DBObjectsList", twoDUIDataSource);
   
        setCachedObject(info, "objectSearchBean", bean);
   
        bean.setRequest(request);
        bean.setPageInfo(info);
      }
    }
    catch (SQLException e)
    {
      request.setAttribute("operation_failed", e.toString());
    }
  }

  protected PageForward onGo(PageInfo pageinfo)
    throws ServletException, IOException
  {
    // Dispatches the chosen action for the selected rows. Most actions build a redirect. COMPILE
    // in multi mode and ENABLE/DISABLE run in place, set a success message and return null, and
    // handleEvent then keeps the list page. Any exception inside the try is turned into an error
    // message.
    HttpServletRequest request = pageinfo.getServletRequest();
    String optionChoice = request.getParameter("optionChoice");
    Hashtable formValues = onSubmitForm(pageinfo);
    DBObjectsDataSource searchBean = (DBObjectsDataSource)getBean(pageinfo);
    int selectedIndex = 0;
    boolean multipleSelection = searchBean.isMultipleSelection();
    Vector selectedIndexes = null;
    // The selected index is read before the try block, so a missing single-selection parameter is
    // not turned into an error message here.
    if(!multipleSelection)
    {
      selectedIndex = getSelectedIndex(pageinfo);
    }
    else
    {
      selectedIndexes = getSelectedIndexes(pageinfo);
    }
    try
    {
      // No option chosen: null lets handleEvent go on to handleGo.
      if(optionChoice == null) {
        return null;
      }
      DBObjectsDataSource dataSource = (DBObjectsDataSource)getBean(pageinfo);
      DBObjectDescriptor descriptor = dataSource.getDescriptor();
      DBObjectCommandHandler commandHandler = descriptor.getCommandHandler();
      commandHandler.setLocale(NLSUtil.getClientLocale(request));
      if(optionChoice.equals("DISPLAY_CONTENTS") || optionChoice.equals("VIEW_DATA")) {
        return onDisplayContents(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("View Data")) {
        return ViewData(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("SHOW_DEPENDENCIES")) {
        return showDependencies(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("ANALYZE")) {
        return analyze(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("SEGMENT_SHRINK")) {
        return shrinkSegments(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("PLACE_ONLINE") || optionChoice.equals("TAKE_OFFLINE")) {
        // Online and offline switches go to the storage pages for datafiles and tablespaces, and
        // to the rollback segment page for RB_SEGMENT. Other types get null.
        onSubmitForm(pageinfo);
        if (!dataSource.getRealObjectType().equals("DATAFILE") && !dataSource.getRealObjectType().equals("TABLESPACE")) {
          if (dataSource.getRealObjectType().equals("RB_SEGMENT"))
            return onGoRbsegment(pageinfo, searchBean);
        } else
          return onGoStorage(pageinfo, searchBean);
        return null;
      } else if(optionChoice.equals("ADD_DATAFILE")) {
        // A tablespace on version 10.1.0 or later is checked first. If dba_tablespaces reports
        // bigfile = YES, a validation error is set instead of a redirect, and a SQL failure is
        // reported as a SQL error. Other types go to their edit page.
        if(dataSource.getRealObjectType().equals("TABLESPACE"))
        {
          EMConnection emconn = getEMConnection(pageinfo);
          if(emconn != null && emconn.isVersionEqualOrHigher("10.1.0"))
          {
            // If tablespace is BIGFILE throw an error
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            int nameColumn = descriptor.getNameColumnIndex();
            String tablespace_name = "";
            if(nameColumn != -1)
            {
              tablespace_name = (String)dataSource.getDataAt(selectedIndex, nameColumn);
            }
            try
            {
              pStmt = emconn.prepareStatement("select bigfile from dba_tablespaces where tablespace_name = ?");
              pStmt.setString(1, tablespace_name);
              rs = pStmt.executeQuery();
              while(rs.next())
              {
                if(rs.getString(1).equalsIgnoreCase("YES"))
                {
                  // BIGFILE tablespace. User should not be allowed to add datafiles.
                  Hashtable errorHashTable;
                  errorHashTable = new Hashtable();
                  ResourceBundle db_resource = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                  ResourceBundle tablespace_resource = NLSUtil.getBundle(TablespaceMsg.class.getName(), request);
                  errorHashTable.put("titleText", db_resource.getString("VALIDATION_ERROR"));
                  errorHashTable.put("mainText", tablespace_resource.getString("BFT_DATAFILE_ERROR"));
                  request.setAttribute("errors", errorHashTable);
                  return null;
                }
              }
            }
            catch(SQLException e)
            {
              Hashtable errorHashTable;
              errorHashTable = new Hashtable();
              ResourceBundle db_resource = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
              errorHashTable.put("titleText", db_resource.getString("SQL_ERROR"));
              errorHashTable.put("mainText", e.getMessage());
              request.setAttribute("errors", errorHashTable);
              return null;
            }
            finally {
              JDBCUtil.close(pStmt, rs);
            }
          }
          return onGoStorage(pageinfo, searchBean);
        }
        return onEdit(pageinfo);
      } else if(optionChoice.equals("SHRINK")) {
        return onGoRbsegment(pageinfo, searchBean);
      } else if(optionChoice.equals("GENERATE_DDL"))
      {
        // Generates DDL for the selected row. LOB indexes are refused, and mixed-type lists use
        // the row's own type and URL.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "showDDL");
        String objectType = dataSource.getRealObjectType();
        if(objectType.equalsIgnoreCase("INDEX") && !operationAvailableForIndex(pageinfo, formValues))
          return null;
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          // the column after the name holds the actual object type
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        // The PUBLIC user group is refused by redirecting to the redisplay with an
        // operation_information parameter, which onRedisplay shows as an information message.
        if(objectType.equals("USER") && "PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), request.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward forward = new PageForward(redisplayUrl, true);
          return forward;
        }
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_SYNONYM"))
      {
        // The cancel URL is built by hand to reopen the synonym list (otype=schema,
        // objectType=SYNONYM) rather than the list the user started from.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        String cancelUrl = (new StringBuilder()).append(request.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=SYNONYM").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", request);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createSynonym");
        String objectUrl = DBObjectDescriptors.getDescriptor("SYNONYM").getUrl();
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        dataSource.getRealObjectType();
        params.put("otype", "SYNONYM");
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_INDEX"))
      {
        // Same pattern as CREATE_SYNONYM, for the index create page. Cancel reopens the index
        // list.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        String cancelUrl = (new StringBuilder()).append(request.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=INDEX").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", request);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createIndex");
        String objectUrl = DBObjectDescriptors.getDescriptor("INDEX").getUrl();
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", "INDEX");
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_TRIGGER"))
      {
        // Same pattern for triggers. The list's real type is also passed as objectType, so the
        // trigger page knows what kind of object the trigger is for.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        String cancelUrl = (new StringBuilder()).append(request.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=TRIGGER").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", request);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createTrigger");
        String objectUrl = DBObjectDescriptors.getDescriptor("TRIGGER").getUrl();
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", "TRIGGER");
        params.put("objectType", dataSource.getRealObjectType());
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("OBJECT_PRIVS"))
      {
        // The object privilege page is used unless the list mixes types, in which case the row
        // type's own page is the target.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "objectPrivilege");
        String objectType = dataSource.getRealObjectType();
        String objectUrl = "/console/database/schema/objectPrivs";
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_LIKE"))
      {
        String objectType = dataSource.getRealObjectType();
        // Create-like for rollback segments is refused under automatic undo management, as in
        // onCreate.
        if(objectType.equalsIgnoreCase("RB_SEGMENT") && isUndoMgmt(pageinfo))
          return null;
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "createLike");
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("COMPILE"))
      {
        // A single object is compiled on its own page. Several objects are compiled here through
        // the command handler, and the list is searched and redisplayed with a status message that
        // names any objects still invalid.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(!multipleSelection)
        {
          if(schemaColumn != -1)
            params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
          if(nameColumn != -1)
            params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
          setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));
          params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
          setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
          params.put("event", "compile");
          String objectType = dataSource.getRealObjectType();
          String objectUrl = descriptor.getUrl();
          String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
          params.put("otype", objectType);
          String forwardUrl = URLUtil.getURL(targetUrl, params);
          forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
          return new PageForward(forwardUrl, true);
        }
        if(!hasSelections(pageinfo))
          return null;
        Vector schemaNames = new Vector();
        Vector objectNames = new Vector();
        if(schemaColumn != -1)
        {
          for(int row = 0; row < selectedIndexes.size(); row++)
            schemaNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), schemaColumn));

        }
        if(nameColumn != -1)
        {
          for(int row = 0; row < selectedIndexes.size(); row++)
            objectNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), nameColumn));

        }
        AdminObjectContext context = new AdminObjectContext();
        context.setContextAttribute("snames", schemaNames);
        context.setContextAttribute("onames", objectNames);
        context.setContextAttribute("otype", dataSource.getRealObjectType());
        commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        String statusMsg = getObjectCompileStatusMsg(pageinfo, context);
        request.setAttribute("operation_successful", statusMsg);
        // onSearch repopulates the list so that the new status shows, and onRedisplay turns the
        // success message into the info box.
        onSearch(pageinfo);
        onRedisplay(pageinfo);
        return null;
      } else if(optionChoice.equals("ENABLE") || optionChoice.equals("DISABLE"))
      {
        // Runs in place for one row or for all checked rows, then searches again and shows the
        // result message built from the same context.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        AdminObjectContext context = new AdminObjectContext();
        context.setContextAttribute("otype", dataSource.getRealObjectType());
        if(!multipleSelection)
        {
          if(schemaColumn != -1)
            context.setContextAttribute("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
          if(nameColumn != -1)
            context.setContextAttribute("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
          commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        } else
        {
          if(!hasSelections(pageinfo))
            return null;
          Vector schemaNames = new Vector();
          Vector objectNames = new Vector();
          if(schemaColumn != -1)
          {
            for(int row = 0; row < selectedIndexes.size(); row++)
              schemaNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), schemaColumn));

          }
          if(nameColumn != -1)
          {
            for(int row = 0; row < selectedIndexes.size(); row++)
              objectNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), nameColumn));

          }
          context.setContextAttribute("snames", schemaNames);
          context.setContextAttribute("onames", objectNames);
          DBObject dbobject = (DBObject)commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        }
        String successMsg = getObjectEnableDisableSucMsg(pageinfo, context);
        request.setAttribute("operation_successful", successMsg);
        onSearch(pageinfo);
        onRedisplay(pageinfo);
        return null;
      } else if(optionChoice.equals("LOCK_USER"))
      {
        // Lock, unlock and password-expiry all refuse PUBLIC with an information redirect, and
        // otherwise go to the user page with the matching event.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), request.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward forward = new PageForward(redisplayUrl, true);
          return forward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "lockUser");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("UNLOCK_USER"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), request.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward forward = new PageForward(redisplayUrl, true);
          return forward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "unlockUser");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("ACTIVATE") || optionChoice.equals("DEACTIVATE"))
      {
        // The posting page name is carried into both the target URL and the return URLs. The
        // option choice is cleared so that it is not run again on return.
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        String objectType = dataSource.getRealObjectType();
        String redisplayUrl = getSearchRedisplayUrl(pageinfo);
        redisplayUrl = ParamUtil.appendParams(redisplayUrl, ",pageName", request);
        String event = "activate";
        if(optionChoice.equals("DEACTIVATE"))
          event = "deactivate";
        params.put("cancelURL", redisplayUrl);
        params.put("otype", objectType);
        params.put("backURL", redisplayUrl);
        params.put("event", event);
        String objectUrl = descriptor.getUrl();
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type,pageName", request);
        PageForward forward = new PageForward(forwardUrl, true);
        searchBean.setOptionChoice("");
        return forward;
      } else if(optionChoice.equals("EXPIREPASSWD"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), request.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward forward = new PageForward(redisplayUrl, true);
          return forward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "expirepasswd");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("ACTIVATE_DEACTIVE"))
      {
        // Goes to the type's page with event editActiveInstance and from=databaseObjectsSearch.
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        params.put("event", "editActiveInstance");
        params.put("from", "databaseObjectsSearch");
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("SHOW_GRANTEES"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        // The parameters are kept in a Hashtable, which rejects null values, so a null cell here
        // throws and ends in the catch block below.
        Hashtable urlParams = new Hashtable();
        if(schemaColumn != -1)
          urlParams.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          urlParams.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        urlParams.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        urlParams.put("event", "showgrantees");
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(request.getContextPath()).append(objectUrl).toString();
        urlParams.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, urlParams);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", request);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("SHOW_STGLAYOUT"))
      {
        return onGoShowStgLayout(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("FLASHBACK_TABLE"))
      {
        return onGoFlashbackTable(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("FLASHBACK_BY_ROW_VERSIONS"))
      {
        return onGoFlashbackRowHistory(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("REORGANIZE"))
      {
        return onGoReorganizeSchemaObject(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("REORGANIZE_TBSPC"))
      {
        return onGoReorganizeTablespace(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("MAKE_LOCAL"))
      {
        return onGoMakeLocal(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("SHRINK_ADVICE_TS"))	  // Shrink Advise
      {
        return onGoShrinkAdviceTs(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("SHRINK_ADVICE_SCHEMA"))	  // Shrink Advise
      {
        return onGoShrinkAdviceSchema(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("MVIEW_REFRESH"))
      {
        // Refresh
        return onMViewRefresh(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("MVIEW_ANALYZE"))
      {
        return onMViewAnalyze(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("MVIEW_EXPLAIN"))
      {
        // Explain Plan
        return onMViewExplain(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("EXPLAIN_REWRITE"))
      {
        return onMViewExplainRewrite(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("SHOW_SEGMENTS"))
      {
        // Object Segments
        return onShowSegments(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("AUDIT"))
      {
        // Audit
        return onAudit(pageinfo, searchBean, selectedIndex);
      } else
      {
        return null;
      }
    }
    catch(Exception e)
    {
      // The exception text is set both as operation_failed and as an error table titled with the
      // option choice. Since "errors" is set, handleEvent shows the list page with the cached
      // bean.
      request.setAttribute("operation_failed", e.toString());
      Hashtable errors;
      errors = new Hashtable();
      errors.put("titleText", optionChoice);
      errors.put("mainText", e.toString());
      request.setAttribute("errors", errors);
      DBObjectsDataSource cachedBean = (DBObjectsDataSource)getCachedObject(pageinfo, "objectSearchBean");
      if(cachedBean == null)
        cachedBean = (DBObjectsDataSource)getBean(pageinfo);
      request.setAttribute("objectSearchBean", cachedBean);
      request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageinfo));
    }
    return null;
  }

    protected boolean hasSelections(PageInfo pageInfo) throws ServletException, IOException
    {
        // With nothing checked, the list page and its attributes are prepared and an
        // ERROR_SELECT_VALUES error is set. The error is written after onRedisplay, so it replaces
        // any error onRedisplay placed there.
        Vector selectedIndexes = getSelectedIndexes(pageInfo);
        if(selectedIndexes.size() == 0){            
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle resourceBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());
            setRequestAttributes(pageInfo);
            pageInfo.setFileName(onRedisplay(pageInfo));
            Hashtable messages = new Hashtable();
            messages.put("titleText", resourceBundle.getString("ERRORS"));
            messages.put("mainText", resourceBundle.getString("ERROR_SELECT_VALUES"));
            request.setAttribute("errors", messages);
            return false;
        }
        
        return true;
    }

    protected PageForward onMViewRefresh(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        // This calls the base class's resetBean, not the override in this class, so the search
        // state cached here stays in place for the return trip. The method redirects to the type's
        // page with event=refresh and fromSearch=true, caching the posting page and cancel URL.
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "refresh");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    
    protected PageForward onMViewExplain(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        // Same as onMViewRefresh, but with event=explain.
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "explain");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    
    protected PageForward onMViewExplainRewrite(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        // Same as onMViewRefresh, but with event=explainRewrite.
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "explainRewrite");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }


    protected PageForward onMViewAnalyze(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        // Same as onMViewRefresh, but with event=analyze.
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "analyze");
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }


    protected PageForward onMViewTune(PageInfo pageinfo, DBObjectsDataSource objBean, int index)
    {
        // Same pattern with event=tuneMView, but also passes the posting page name and a back URL
        // to the redisplay.
        super.resetBean(pageinfo);
        HttpServletRequest request = pageinfo.getServletRequest();
        DBObjectDescriptor descriptor = objBean.getDescriptor();
        int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        Map params = new HashMap();
        
        //get the selected object's data
        if(schemaIndex != -1)
            params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
        if(nameIndex != -1)
            params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        //save the calling page
        String callPage = request.getParameter("pageName");
        setCachedObject(pageinfo, "prevPage", callPage);

        //fill up the params hashtable
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));

        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        
        params.put("event", "tuneMView");
        params.put("pageName", request.getParameter("pageName"));
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        params.put("fromSearch", "true");

        String objType = objBean.getRealObjectType();
        
        String actionURL = descriptor.getUrl();
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("otype", objType);
        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    protected PageForward onGoFlashbackTable(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		// Sends the selected table's schema and name to the flashback page with
		// event=flashbackTable and a cancel URL to the redisplay.
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTable");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);

    }

    protected PageForward onGoFlashbackRowHistory(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		// Same as onGoFlashbackTable, but with event=flashbackTxn.
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTxn");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    protected PageForward onGoFlashbackTxnHistory(PageInfo pageinfo, DBObjectsDataSource objBean, int index) throws ServletException, IOException
    {
		// Same as onGoFlashbackRowHistory, also with event=flashbackTxn.
		HttpServletRequest request = pageinfo.getServletRequest();

        DBObjectDescriptor descriptor = objBean.getDescriptor();
		Map params = new HashMap();
		
		int schemaIndex = descriptor.getSchemaColumnIndex();
        int nameIndex = descriptor.getNameColumnIndex();
        
		if(schemaIndex != -1)
			params.put("sname", (String)objBean.getDataAt(index, schemaIndex));
		if(nameIndex != -1)
			params.put("oname", (String)objBean.getDataAt(index, nameIndex));
        
        objBean.getRealObjectType();
        
        String actionURL = "/console/database/rec/flashback";
        actionURL = (new StringBuffer()).append(request.getContextPath()).append(actionURL).toString();
        
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
		params.put("event", "flashbackTxn");

        actionURL = URLUtil.getURL(actionURL, params);
        actionURL = ParamUtil.appendParams(actionURL, "target,type", request);
        
        return new PageForward(actionURL, true);
    }

    
    // Returns null to stay on the same page; only the content display operations dispatch to another page.
    protected String handleGo(PageInfo pageInfo) throws ServletException, IOException
    {
        // Runs the operations chosen from the list that do not leave the page. Successful runs set
        // a success message, clear the request bean and populate and redisplay the list.
        // Exceptions become an error titled with the operation. The caller uses the list page when
        // null comes back.
        HttpServletRequest request = pageInfo.getServletRequest();
        String sOperation = request.getParameter("optionChoice");
        
        DBObjectsDataSource dataSource = (DBObjectsDataSource) getBean(pageInfo);
        boolean isMultiSelect =  dataSource.isMultipleSelection();
        int index = 0;
        DBObject selectedObj = null;
        if(!isMultiSelect)
        {
            index = getSelectedIndex(pageInfo);
        }
        else
        {
            getSelectedIndexes(pageInfo);
        }
        DBObjectDescriptor descriptor = dataSource.getDescriptor();
        DBObjectCommandHandler cmdHandler = descriptor.getCommandHandler();
        cmdHandler.setLocale(NLSUtil.getClientLocale(request));
        Object obRes = null;
        ResourceBundle resourceBundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());
        
        try
        {
            if(sOperation != null)
            {
                if(sOperation.equals("DISPLAY_CONTENTS") || sOperation.equals("VIEW_DATA"))
                    return "/database/dbObjectsList";
                
                
                else if(sOperation.equals("MAKE_READONLY") || sOperation.equals("MAKE_WRITABLE"))
                {
                    // Read-only and writable switches are run by the command handler with the
                    // row's name. The same success key is used for both.
                    AdminObjectContext dataContext = new AdminObjectContext();

                    int selNameIndex = -1;

                    selNameIndex = descriptor.getNameColumnIndex();

                    if(selNameIndex != -1)
                        dataContext.setContextAttribute("oname", (String)dataSource.getDataAt(index, selNameIndex));

                    selectedObj = (DBObject)cmdHandler.commandIssued(sOperation, getEMConnection(pageInfo), dataContext);
                    request.setAttribute("operation_successful", resourceBundle.getString("SUCCESS_OPERATION_TBS"));
                    request.setAttribute("objectSearchBean", null);
                    onSearch(pageInfo);
                    onRedisplay(pageInfo);
                }
                else if(sOperation.equals("SWITCH_LOGFILE") ||
                        sOperation.equals("FORCE_CHECKPOINT") ||
                        sOperation.equals("CLEAR_LOGFILE") ||
                        sOperation.equals("SIZING_ADVICE"))
                {
                    String objectType = dataSource.getRealObjectType();
                    
                    // Only redo log lists run these operations. For any other type the block is
                    // skipped and null is returned with no message.
                    if(objectType.equals("REDOLOG"))
                    {
                        // Use the "required thread" and get its connection if present
                        // in the cache.
                        
                        EMConnection conn = getEMConnection(pageInfo);
                        
                        // When the connection supports option 2, log switch and checkpoint must
                        // run on the instance that owns the log's thread, which is read from cell
                        // 3 of the row. If that thread differs from the connection's, a connection
                        // to that instance is opened through the meta connection, and a missing
                        // instance or failed connect leaves conn null.
                        if(conn != null && conn.isOptionSupported((short) 2))
                        {
                            if(sOperation.equals("SWITCH_LOGFILE") || sOperation.equals("FORCE_CHECKPOINT") ) {
                                String strRequiredThread = (String)dataSource.getDataAt(index, 3);
                                int requiredThread = Integer.parseInt(strRequiredThread);
                                int connThread = conn.getThreadNumber();
                                if(requiredThread != connThread)
                                {
                                    String targetGUID = request.getParameter("target");
                                    String targetType = request.getParameter("type");
                                    DBMetaConnection metaConn = getMetaConnectionMgr(pageInfo).getMetaConnection(targetGUID, targetType);
                                    String instanceName = conn.getInstanceName(requiredThread);
                                    if(instanceName != null && metaConn != null)
                                    {
                                        try
                                        {
                                            conn = (EMConnection)metaConn.getDBConnection(instanceName);
                                        }
                                        catch(SQLException e)
                                        {
                                            conn = null;
                                        }
                                    }
                                    else
                                        conn = null;
                                }
                                
                            }
                        }
                        AdminObjectContext dataContext = new AdminObjectContext();

                        int nameColumnIndex = descriptor.getNameColumnIndex();
                        if(nameColumnIndex != -1)
                        {
                            String logFileName = (String)dataSource.getDataAt(index, nameColumnIndex);
                            dataContext.setContextAttribute("oname", logFileName);
                        }
                        
                        

						obRes = null;
						obRes = cmdHandler.commandIssued(sOperation, conn, dataContext);
						String successMsg = null;
						int numSizingAdvice=0; 
						if(obRes != null && obRes instanceof Integer && sOperation.equals("SIZING_ADVICE"))
						{
							//get number of sizing advice data items
				    		Integer tmp = (Integer)obRes;
				    		numSizingAdvice = tmp.intValue();
						}
						if(sOperation.equals("SWITCH_LOGFILE")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_SWITCHED");
						} else if(sOperation.equals("FORCE_CHECKPOINT")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_CHECKPOINT");
						} else if(sOperation.equals("CLEAR_LOGFILE")) {
							successMsg = resourceBundle.getString("MSG_SUCCESS_CLEARED");
						} else if(sOperation.equals("SIZING_ADVICE")) {
							if(numSizingAdvice == 0) {
								if(getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.0")) {
									successMsg = resourceBundle.getString("MSG_SIZING_ADVICE_10I_NO_DATA");
								} else {
									successMsg = resourceBundle.getString("MSG_SIZING_ADVICE_NO_DATA");
								}
							} else {
								if(getEMConnection(pageInfo).isVersionEqualOrHigher("10.1.0.0")) {
									MessageFormat msgFmt = new MessageFormat(resourceBundle.getString("MSG_SIZING_ADVICE_10I_WITH_DATA"));
									Object[] msgParamArray = {String.valueOf(numSizingAdvice)};
									successMsg = msgFmt.format(msgParamArray);
								} else {
									MessageFormat msgFmt = new MessageFormat(resourceBundle.getString("MSG_SIZING_ADVICE_WITH_DATA"));
									Object[] msgParamArray = {String.valueOf(numSizingAdvice)};
									successMsg = msgFmt.format(msgParamArray);
								}
							}
						}
                         
                        request.setAttribute("operation_successful", successMsg);
                        request.setAttribute("objectSearchBean", null);
                        onSearch(pageInfo);
                        onRedisplay(pageInfo);
                    }
                    return null;
                }
                else if(sOperation.equals("ANALYZE"))
                {
                    // No page redirection here: stay on the same page.
                    DBObjectsDataSource dBObjects = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
					if(dBObjects == null)
						dBObjects = (DBObjectsDataSource)getBean(pageInfo);
                    request.setAttribute("objectSearchBean", dBObjects);
                    return null;
                }
                else if(sOperation.equals("DM_TASK_EXECUTE") || sOperation.equals("DM_TASK_TERMINATE"))
                {
                    // Data mining tasks are executed or terminated with the row's owner and name.
                    // The task name is the only message argument.
                    AdminObjectContext dataContext = new AdminObjectContext();
                    
                    int nameColumnIndex = -1;
                    int ownerIndex = -1;
                    String dmTaskName = null;
                    
                    ownerIndex = descriptor.getSchemaColumnIndex();
                    nameColumnIndex = descriptor.getNameColumnIndex();
                    
                    if(ownerIndex != -1)
                        dataContext.setContextAttribute("sname", (String)dataSource.getDataAt(index, ownerIndex));
                    
                    if(nameColumnIndex != -1)
                    {
                        dataContext.setContextAttribute("oname", dmTaskName = ((String)dataSource.getDataAt(index, nameColumnIndex)));
                    }
                    
                    DBObject retObject = (DBObject)cmdHandler.commandIssued(sOperation, getEMConnection(pageInfo), dataContext);
                    
                    obRes = null;
                    MessageFormat msgFmt = null;
                    
                    if(sOperation.equals("DM_TASK_EXECUTE"))
                        
                        msgFmt = new MessageFormat(resourceBundle.getString("SUCCESS_EXECUTE_DM_TASK_WITH_ARGS"));
                    else
                        msgFmt = new MessageFormat(resourceBundle.getString("SUCCESS_TERMINATE_DM_TASK_WITH_ARGS"));
                    
                    Object messageArgs[] = {dmTaskName};
                    String messageText = msgFmt.format(messageArgs);
                    
                    request.setAttribute("operation_successful", msgFmt.format(messageArgs));
                    request.setAttribute("objectSearchBean", null);
                    onSearch(pageInfo);
                    onRedisplay(pageInfo);
                }
                else
                {
                    // Unknown operations get a "not implemented" error titled with the option key,
                    // and the cached bean is put back on the request.
                    showNotImplMsg(request, pageInfo);
                }
                
            }
        }
        catch(Exception e)
        {
            // The error table is titled with the operation name. The cached bean and the
            // operations bean are put back so that the list can render.
            request.setAttribute("operation_failed", e.toString());
            
            //and set the errors
            Hashtable messages = new Hashtable();
            messages.put("titleText", sOperation);
            messages.put("mainText", e.toString());
            
            request.setAttribute("errors", messages);
            
            //replace the cached bean to this page
            DBObjectsDataSource dBObjects = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
			if(dBObjects == null)
				dBObjects = (DBObjectsDataSource)getBean(pageInfo);
			
            request.setAttribute("objectSearchBean", dBObjects);
            request.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageInfo));
            
        }
        return null;        
    }

	protected PageForward analyze(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)

	{
		// Redirects to the statistics page for the selected row. For SYS objects the user needs
		// the dictionary-analysis privilege on version 10.0 and later, or the system privileges
		// before that. The SYSDBA role always passes. A failure sets a warning and returns null.
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		ResourceBundle bundle = NLSUtil.getBundle(statsMsgClass == null ? (statsMsgClass = classForName("oracle.sysman.db.rsc.stats.StatsMsg")).getName()
							: statsMsgClass.getName(), request);
		Hashtable errorMsgHashtable = null;
		String owner = null;
		String name = null;
		if(ownerColumnIndex != -1)
		{
			owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);		
				//  Confirm that the current user gas at least ANALYZE ANY DICTIONARY privilege in
				//  order to analyze SYS obejcts
			if(owner.equalsIgnoreCase("SYS"))
			{
				boolean hasPrivs = false;
				int leaseId = 0;
				EMConnection emConnection = getEMConnection(pageInfo);
				if(emConnection.isVersionEqualOrHigher("10.0"))
					hasPrivs = StatsBean.getHasAnalyzeAnyDictPrivs(emConnection);
				else
					hasPrivs = StatsBean.getHasSysPrivs(emConnection);
				//  The SYSDBA role also has all required privileges and should be allowed
				String role = DBLoginUtil.getRole(pageInfo);
				if(role != null && role.equalsIgnoreCase("SYSDBA"))
					hasPrivs = true;
				if(!hasPrivs)
				{
					errorMsgHashtable = new Hashtable();
					errorMsgHashtable.put("mainText", bundle.getString("USER_PRIVS_CONTEXT"));     
					ResourceBundle dbobjectBundle = NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")).getName()
														: dbObjectMsgClass.getName(), request);
					errorMsgHashtable.put("titleText", dbobjectBundle.getString("WARNING"));
					request.setAttribute("errors", errorMsgHashtable);
					return null;
				}
			}
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		hashMap.put("otype", dbObjectsDataSrc.getRealObjectType());
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "start");
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/stats/stats", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

 
	protected PageForward ViewData(PageInfo pageInfo,
								   DBObjectsDataSource dbObjectsDataSrc,
								   int selectedIndex)

	{

		HttpServletRequest request = pageInfo.getServletRequest();

		// Opens the data browser with the row's schema and name, event=go and a cancel URL to the
		// redisplay.
		String url = request.getContextPath() +	"/console/database/dataBrowser";

		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}

		hashMap.put("event", "go");
		hashMap.put("pageName", "/database/dataBrowser");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		url = URLUtil.getURL(url, hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

	protected PageForward showDependencies(PageInfo pageInfo,
									DBObjectsDataSource dbObjectsDataSrc,
									int selectedIndex)
	{
		// Opens the dependencies page. Mixed-type lists use the row's own type. target and type
		// are put straight into the parameter map, as "" when missing, instead of being appended
		// by ParamUtil.
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
			realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/showdep/showDependencies");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
	
		String target = "";
		if(request.getParameter("target") != null)
		{
			target = request.getParameter("target");
		}
		String type = "";
		if(request.getParameter("type") != null)
		{
			type = request.getParameter("type");
		}
		hashMap.put("target", target);
		hashMap.put("type", type);
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/showdep/showdep", hashMap);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

	protected PageForward onDisplayContents(PageInfo pageInfo,
											DBObjectsDataSource dbObjectsDataSrc,
											int selectedIndex)
	{
		// Opens the contents page for the row. Types that canDisplayContents refuses get an error
		// there, and null is returned with the cached bean restored.
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();
		Hashtable errMsgHashtable = new Hashtable();
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		if(!canDisplayContents(pageInfo, errMsgHashtable, realObjectType))
		{
			restoreObjectSearchBean(pageInfo);
			return null;
		}
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/schema/displayContentsPage");
		hashMap.put("event", "displayContents");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/displayContents", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

     

	protected boolean canDisplayContents(PageInfo pageInfo,
										 Hashtable errMsgHashtable, String objectType)
	{

		// Tables and views can always show contents. A synonym can only when it points at a table
		// or view that is not reached through a database link. Every other type returns false with
		// no message set.
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle msgBundle = NLSUtil.getBundle(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")).getName()
							: dbObjectMsgClass.getName(), request);        
		String optionChoice = request.getParameter("optionChoice");
		if(objectType.equalsIgnoreCase("TABLE"))
			return true;
		else if(objectType.equalsIgnoreCase("VIEW"))
			return true;
		else if(objectType.equalsIgnoreCase("SYNONYM"))
		{
			DBObjectsDataSource objDS = (DBObjectsDataSource)getBean(pageInfo);
			DBObjectDescriptor desc = objDS.getDescriptor();
			String schema = "";
			String name = "";
			int ownerIndex = desc.getSchemaColumnIndex();
			int nameIndex = desc.getNameColumnIndex();
			int index = getSelectedIndex(pageInfo);
			if(ownerIndex != -1)
				schema = (String)objDS.getDataAt(index, ownerIndex);
			if(nameIndex != -1)
				name = (String)objDS.getDataAt(index, nameIndex);
			String fullNameOfSelObj = "";
			if((schema == null) || (schema.equals("")))
				fullNameOfSelObj = name;
			else
				fullNameOfSelObj = schema + '.' + name;
			errMsgHashtable.put("titleText", msgBundle.getString(optionChoice));
			desc.getMCWInfo().getColumnNames();
			String psynref = getSynRefObjectType(pageInfo);
			if(psynref.equalsIgnoreCase("TABLE") || psynref.equalsIgnoreCase("VIEW"))
			{
				if(synonymOnRemoteObject(pageInfo))
				{
					MessageFormat msgFormat = new MessageFormat(msgBundle.getString("CANNOT_DISPLAY_CONTENTS_FOR_REMOTE_DB"));
					errMsgHashtable.put("mainText", msgFormat.format(new Object[]{fullNameOfSelObj}));
					request.setAttribute("errors", errMsgHashtable);
					return false;
				}
				return true;
			} else
			{
				MessageFormat msgFormat = new MessageFormat(msgBundle.getString("CANNOT_DISPLAY_CONTENTS"));
				errMsgHashtable.put("mainText", msgFormat.format(new Object[]{fullNameOfSelObj}));
				request.setAttribute("errors", errMsgHashtable);
				return false;
			}
		}
		return false;
	}

	/**
	 * Finds the REF_OBJECT_TYPE column by name in the descriptor's column list and returns that
	 * cell of the selected row. Returns "" when there is no such column.
	 */
	protected String getSynRefObjectType(PageInfo pageInfo)
	{
		String ReturnValue = "";
		DBObjectsDataSource objectDS = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = objectDS.getDescriptor();
		String[] columnNames = desc.getMCWInfo().getColumnNames();
		int selected = getSelectedIndex(pageInfo);
		int objectTypeIndex = -1;
		for(int count = 0; count < columnNames.length; count++)
		{
			if(columnNames[count].equals("REF_OBJECT_TYPE"))
			{
				objectTypeIndex = count;
				break;
			}
		}
		if(objectTypeIndex != -1)
			ReturnValue = (String)objectDS.getDataAt(selected, objectTypeIndex);
		return ReturnValue;
	}

	protected boolean synonymOnRemoteObject(PageInfo pageInfo)
	{
		// A synonym is treated as remote when the LINK column exists and its cell in the selected
		// row is not null.
		boolean ReturnValue = false;
		DBObjectsDataSource objectDS = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = objectDS.getDescriptor();
		String[] columnNames = desc.getMCWInfo().getColumnNames();
		int selected = getSelectedIndex(pageInfo);
		int index = -1;
		for(int count = 0; count < columnNames.length; count++)
			if(columnNames[count].equals("LINK"))
			{
				index = count;
				break;
			}
		if(index != -1)
			ReturnValue = ((String)objectDS.getDataAt(selected, index)) != null;
		return ReturnValue;
	}

	protected void restoreObjectSearchBean(PageInfo pageInfo)
	{
		// Puts the cached search bean, or a new one from getBean, back on the request so that the
		// list page can render after an error.
		HttpServletRequest request = pageInfo.getServletRequest();
		DBObjectsDataSource dataSource = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");
		if(dataSource == null)
			dataSource = (DBObjectsDataSource)getBean(pageInfo); 
		request.setAttribute("objectSearchBean", dataSource);
	}

	protected PageForward shrinkSegments(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)
	{

		// Opens the segment shrink page with the row's names. Mixed-type lists use the row's own
		// type.
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();

		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int ownerColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();

		if(ownerColumnIndex != -1)
		{
			String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, ownerColumnIndex);
			hashMap.put("sname", owner);
		}
		if(nameColumnIndex != -1)
		{
			String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
			hashMap.put("oname", name);
		}
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
			realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/schema/utilities/shrink/segmentShrink");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/utilities/shrink", hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

	protected PageForward onShowSegments(PageInfo pageInfo,
								  DBObjectsDataSource dbObjectsDataSrc,
								  int selectedIndex)

	{
		// Opens the tablespace segment page. Cell 7 of the row is compared with "TEMPORARY". A
		// match is refused with an information message through the redisplay URL. Otherwise the
		// forward is both stored and returned.
		HttpServletRequest request = pageInfo.getServletRequest();

		HashMap hashMap = new HashMap();

		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();

		  //Disable the "Segments" action for a temporary tablespace.
		String tsType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, 7);
		if("TEMPORARY".equals(tsType))
		{
			ResourceBundle msgBundle = null;
			msgBundle = NLSUtil.getBundle(tablespaceMsgClass == null
							? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")).getName()
							: tablespaceMsgClass.getName(), request);
			String url = getSearchRedisplayUrl(pageInfo);
			url = appendURLParam(url, "operation_information",  msgBundle.getString("TS_NO_MAP_FOR_TEMP"));
			PageForward forward = new PageForward(url, true);
			return forward;
  		} 

		int nameColumnIndex = desc.getNameColumnIndex();
		String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);

		hashMap.put("oname", name);
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/storage/tablespace/showSegments");

		String url = request.getContextPath() + "/console/database/storage/tablespace";
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		hashMap.put("optionChoice", request.getParameter("optionChoice"));
		url = URLUtil.getURL(url, hashMap);
		url = ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		setPageForward(pageInfo, forward);
		return forward;
	}

	protected PageForward onAudit(PageInfo pageInfo,
	                              DBObjectsDataSource dataSrc, int selectedIndex)
					throws ServletException, IOException
	{
		// Opens the object audit page with the row's owner, name and type. Both columns are read
		// without checking for -1.
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap hashMap = new HashMap();		
		DBObjectDescriptor desc = dataSrc.getDescriptor();
		String name;
		int schemaColumnIndex = desc.getSchemaColumnIndex();
		int nameColumnIndex = desc.getNameColumnIndex();
		String owner = (String)dataSrc.getDataAt(selectedIndex, schemaColumnIndex);
		name = (String)dataSrc.getDataAt(selectedIndex, nameColumnIndex);

		String realObjectType = dataSrc.getRealObjectType();
		hashMap.put("auditOwner", owner);
		hashMap.put("auditName", name);
		hashMap.put("auditType", realObjectType);
		hashMap.put("event", "createAuditObj");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));

		String url =  URLUtil.getURL(request.getContextPath()
				+ "/console/database/security/objectAudit", hashMap);
		url =  ParamUtil.appendParams(url, "target,type", request);
		PageForward forward = new PageForward(url, true);
		return forward;
	}

	protected PageForward onGoRbsegment(PageInfo pageInfo,
										DBObjectsDataSource dbObjectsDataSrc)
							throws ServletException, IOException
	{
		// Goes to the rollback segment page with the option choice. A single row passes its names
		// in the URL. Several rows are checked for a selection, and their names are cached under
		// the type plus "@@multiOpOnames" for the target page to read. The forward is also stored.
		boolean multiple = dbObjectsDataSrc.isMultipleSelection();
		int selectedIndex = 0;
		Vector vectOfIndexes = null;
		if(multiple == false)
		{
			selectedIndex = getSelectedIndex(pageInfo);
		} else
		{
			vectOfIndexes = getSelectedIndexes(pageInfo);
		}
       
		HttpServletRequest request = pageInfo.getServletRequest();
        
		DBObjectDescriptor desc = dbObjectsDataSrc.getDescriptor();
		int nameColumnIndex = desc.getNameColumnIndex();
		String realObjectType = dbObjectsDataSrc.getRealObjectType();
         
		// Cache key for the names selected in a multiple-selection operation
		String operation = realObjectType + "@@" + "multiOpOnames";
		// Names cached by an earlier multi-row action are removed first, so that a single-row
		// action does not pick them up.
		removeCachedObject(pageInfo, "", operation);

		String url = request.getContextPath() + 
				"/console/database/storage/rbsegment";
		HashMap hashMap = new HashMap();
         
		hashMap.put("otype", realObjectType);
		hashMap.put("pageName", "/database/confirmation");
		hashMap.put("cancelURL", getSearchRedisplayUrl(pageInfo));
		hashMap.put("event", "go");
		hashMap.put("optionChoice", request.getParameter("optionChoice"));
		if(multiple == false)
		{
			int schemaColumnIndex = desc.getSchemaColumnIndex();
			if(schemaColumnIndex != -1)
			{
				String owner = (String)dbObjectsDataSrc.getDataAt(selectedIndex, schemaColumnIndex);
				hashMap.put("sname", owner);
			}
			if(nameColumnIndex != -1)
			{
				String name = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex);
				hashMap.put("oname", name);
			}
			if(realObjectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
				realObjectType = (String)dbObjectsDataSrc.getDataAt(selectedIndex, nameColumnIndex+1);
			url = URLUtil.getURL(url, hashMap);
			url = ParamUtil.appendParams(url, "target,type", request);
			PageForward forward = new PageForward(url, true);
			setPageForward(pageInfo, forward);
			return forward;
		} else
		{
			if(hasSelections(pageInfo) == false)
				return null;
			int occurences = vectOfIndexes.size();
			Vector vectOfNames = new Vector();
			if(nameColumnIndex != -1)
			{
				for(int count = 0; count < occurences; count++)
				{
					int index = ((Integer)vectOfIndexes.elementAt(count)).intValue();
					String name = (String)dbObjectsDataSrc.getDataAt(index, nameColumnIndex);

					vectOfNames.add(name);
				}
			}
			setCachedObject(pageInfo, "", operation, vectOfNames);
			url = URLUtil.getURL(url, hashMap);
			url = ParamUtil.appendParams(url, "target,type", request);
			PageForward forward = new PageForward(url, true);
			setPageForward(pageInfo, forward);
			return forward;
		}
	}

	protected void showNotImplMsg(HttpServletRequest request, PageInfo pageInfo)
	{
		PageForward forward = null;
		// The error title is the option choice looked up as a DBObjectMsg key, so the choice must
		// exist as a key in that bundle.
		String optionchoice = request.getParameter("optionChoice");
		Hashtable errorMsg = new Hashtable();        
		ResourceBundle bundle = NLSUtil.getBundle(dbObjectMsgClass == null
							? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")).getName()
							: dbObjectMsgClass.getName(), request);        
		errorMsg.put("titleText", bundle.getString(optionchoice));
		errorMsg.put("mainText", bundle.getString("NOT_IMPL_YET"));
		request.setAttribute("errors", errorMsg);
		restoreObjectSearchBean(pageInfo);
	}

	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		String fileName;
		// Breadcrumbs are built only for the list and search pages; other pages get null. The
		// target links come first, then a search result link titled with the translated display
		// name of the list's type.
		if(!(fileName = pageInfo.getFileName()).equals("/database/dbObjectsList") && !fileName.equals("/database/dbObjectsSearch"))
			return null;
		Vector vectNavLinks = new Vector();
		DBObjectLinkFactory.addTargetLinks(pageInfo, vectNavLinks);
		DBObjectsDataSource dataSource = (DBObjectsDataSource)getBean(pageInfo);
		DBObjectDescriptor desc = dataSource.getDescriptor();
		if(desc != null)
		{
			String titleKey = desc.getMCWInfo().getDisplayName();
			HttpServletRequest request = pageInfo.getServletRequest();
			Locale currentLocale = request.getLocale();
			ResourceBundle bundle = ResourceBundle.getBundle(dbObjectMsgClass == null
								? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")).getName()
								: dbObjectMsgClass.getName(), currentLocale);
			if(titleKey != null)
			{
				String title = bundle.getString(titleKey);
				DBObjectLinkFactory.addSearchResultLink(pageInfo, vectNavLinks, title);
			}
		}
		Link navLinks[] = new Link[vectNavLinks.size()];
		vectNavLinks.copyInto(navLinks);
		return navLinks;
	}

	protected void resetBean(PageInfo pageInfo)
	{
		// Drops the search state for a fresh start: bean, object bean, messages, table model,
		// saved criteria and the datafile tablespace.
		removeCachedObject(pageInfo, "objectSearchBean");
		removeCachedObject(pageInfo, "", "operationsChoiceBean");
		removeCachedObject(pageInfo, "", "objectBean");
		removeCachedObject(pageInfo, "msgTable");
		removeCachedObject(pageInfo, "DBObjectsList");
		removeCachedObject(pageInfo, "searchCriteria");
		removeCachedObject(pageInfo, "dfTablespace");

	}

    protected PageForward onGoStorage(PageInfo pageInfo, DBObjectsDataSource dbObjectsDataSource) throws ServletException, IOException, SQLException, DBObjectCommandException, AdminObjectException {
        int selectedRowIndex = 0;
        Vector selectedRows = null;

        boolean isMultipleSelection = dbObjectsDataSource.isMultipleSelection();
        if (!isMultipleSelection) {
            selectedRowIndex = this.getSelectedIndex(pageInfo);
        }
        else {
            selectedRows = this.getSelectedIndexes(pageInfo);
        }

        // Names left by an earlier multi-row action are removed before the new ones are cached.
        String multiOpOnamesKey = dbObjectsDataSource.getRealObjectType() + "@@" + "multiOpOnames";
        this.removeCachedObject(pageInfo, "", multiOpOnamesKey);

        HttpServletRequest request = pageInfo.getServletRequest();
        int nameColumnIndex = dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        Vector vOnames = null;

        if (!isMultipleSelection) {
            HashMap params = new HashMap();

            String path = new String("");

            if (nameColumnIndex != -1) {
                String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
                params.put("oname", tsName);
            }
            String objectType = dbObjectsDataSource.getRealObjectType();
            params.put("otype", objectType);
            if(objectType.equalsIgnoreCase("DATAFILE")) {
                params.put("pageName", "/database/storage/datafile/dbfGenPage");
                path = request.getContextPath() + "/console/database/storage/datafile";
            }
            else if(objectType.equalsIgnoreCase("TABLESPACE")) {
                params.put("pageName", "/database/storage/tablespace/generalPage");
                path = request.getContextPath() + "/console/database/storage/tablespace";
            }
            params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
            params.put("event","go");
            params.put("optionChoice",request.getParameter("optionChoice"));
            path = URLUtil.getURL(path, params);
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path, true);
            this.setPageForward(pageInfo, pf);

            return pf;
        }
        else {
            if(this.hasSelections(pageInfo) == false) {
                return null;
            }
            vOnames = new Vector();
            if (nameColumnIndex != -1) {
                for (int ii = 0; ii < selectedRows.size(); ii++) {
                    vOnames.add((String)dbObjectsDataSource.getDataAt(((Integer)selectedRows.elementAt(ii)).intValue(), nameColumnIndex));
                }
            }

            this.setCachedObject(pageInfo, "", multiOpOnamesKey, vOnames);

            String objectType = dbObjectsDataSource.getRealObjectType();
            String path = "";
            HashMap params = new HashMap();


            params.put("otype", objectType);
            if(objectType.equalsIgnoreCase("DATAFILE")) {
                params.put("pageName", "/database/storage/datafile/dbfGenPage");
                path = request.getContextPath() + "/console/database/storage/datafile";
            }
            else if(objectType.equalsIgnoreCase("TABLESPACE")) {
                params.put("pageName", "/database/storage/tablespace/generalPage");
                path = request.getContextPath() + "/console/database/storage/tablespace";
            }
            params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
            params.put("event","go");
            params.put("optionChoice",request.getParameter("optionChoice"));
            path = URLUtil.getURL(path, params);
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path,true);
            this.setPageForward(pageInfo,pf);

            return pf;
        }
    }

    
    /* reorganize */
    private PageForward onGoReorganizeSchemaObject(PageInfo pageInfo,
                                                   DBObjectsDataSource dbObjectsDataSource,
                                                   int selectedRowIndex) {
        // Launches the reorganize wizard for a schema object with ltype=reorgObjects and
        // lctx=schemaObject. The owner is read only when the name column exists, and it is read
        // without checking its own index for -1.
        HttpServletRequest request = pageInfo.getServletRequest();
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","reorgObjects");
        args.put("lctx","schemaObject");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));

        DBObjectDescriptor descriptor = dbObjectsDataSource.getDescriptor();
        int nameColumnIndex = descriptor.getNameColumnIndex();
        int myOwnerColumnIndex = descriptor.getSchemaColumnIndex();

        if(nameColumnIndex != -1)
        {
            String myOwner=(String)dbObjectsDataSource.getDataAt(selectedRowIndex, myOwnerColumnIndex) ;

            String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
            args.put("otype", dbObjectsDataSource.getRealObjectType());
            args.put("sname",myOwner);
            args.put("oname", tsName);
        }

        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /**
     * Same reorganize launch, with lctx=tablespace and only the tablespace name.
     */
    private PageForward onGoReorganizeTablespace(PageInfo pageInfo,
                                                   DBObjectsDataSource dbObjectsDataSource,
                                                   int selectedRowIndex) {
        HttpServletRequest request = pageInfo.getServletRequest();
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","reorgObjects");
        args.put("lctx","tablespace");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           args.put("oname", tsName);
        }

        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /* make local */

    private PageForward onGoMakeLocal(PageInfo pageInfo,
                                                DBObjectsDataSource dbObjectsDataSource,
                                                int selectedRowIndex) {
        // Same launch, with ltype=makeLocal for the tablespace.
        HttpServletRequest request = pageInfo.getServletRequest();
        this.setCachedObject(pageInfo,"cancelURL",this.getSearchRedisplayUrl(pageInfo));
        HashMap args = new HashMap();

        args.put("event","launch");
        args.put("ltype","makeLocal");
        args.put("lctx","tablespace");
        args.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           args.put("oname", tsName);
        }
        String path = request.getContextPath() + "/console/database/reorg/reorg";
        path = URLUtil.getURL(path, args);
        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /**
     * Opens the segment advisor scope for a tablespace. The advisor privilege is checked first,
     * and when it is missing the list is shown with errors and null is returned.
     */
    private PageForward onGoShrinkAdviceTs(PageInfo pageInfo,
                                           DBObjectsDataSource dbObjectsDataSource,
                                           int selectedRowIndex)  throws ServletException,IOException {
        HttpServletRequest request = pageInfo.getServletRequest();
        HashMap params = new HashMap();

        Hashtable errHashTable = new Hashtable();
        if (!(privsAvailableForSegmentAdvisor(pageInfo, errHashTable)))
            return null;

        int nameColumnIndex =  dbObjectsDataSource.getDescriptor().getNameColumnIndex();
        if (nameColumnIndex != -1) {
           String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
           params.put("oname", tsName);
        }
        dbObjectsDataSource.getRealObjectType();
        params.put("otype","TABLESPACE");
        params.put("pageName","/database/shrinkAdv/scopeLaunchDirect");
        params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        params.put("event","go");
        String path = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        path = URLUtil.getURL(path, params);

        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /**
     * Same as onGoShrinkAdviceTs, but passes the row's owner and name and the list's real type.
     */
    private PageForward onGoShrinkAdviceSchema(PageInfo pageInfo,
                                                DBObjectsDataSource dbObjectsDataSource,
                                                int selectedRowIndex)  throws ServletException,IOException {
        HttpServletRequest request = pageInfo.getServletRequest();

        HashMap params = new HashMap();

        Hashtable errHashTable = new Hashtable();
        if (!(privsAvailableForSegmentAdvisor(pageInfo, errHashTable)))
            return null;

        DBObjectDescriptor descriptor = dbObjectsDataSource.getDescriptor();
        int nameColumnIndex = descriptor.getNameColumnIndex();
        int myOwnerColumnIndex = descriptor.getSchemaColumnIndex();

        if(nameColumnIndex != -1)
        {
            String myOwner=(String)dbObjectsDataSource.getDataAt(selectedRowIndex, myOwnerColumnIndex) ;

            String tsName = (String)dbObjectsDataSource.getDataAt(selectedRowIndex, nameColumnIndex);
            params.put("oname", tsName);
            params.put("sname",myOwner);
        }
        String objType=dbObjectsDataSource.getRealObjectType();
        params.put("otype", objType);
        params.put("pageName","/database/shrinkAdv/scopeLaunchDirect");
        params.put("cancelURL", this.getSearchRedisplayUrl(pageInfo));
        params.put("event","go");
        String path = request.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        path = URLUtil.getURL(path, params);

        //encode target and type
        path = ParamUtil.appendParams(path, "target,type", request);
        return new PageForward(path, true);
    }

    /**
     * Process the show recycle bin button. If the target database's compatible
     * version is not equal to or higher than 10, an error is shown instead.
     *
     * @param  pageInfo PageInfo instance
     *
     * @return PageForward instance or null
     */
    protected PageForward onShowRecycleBin(PageInfo pageInfo) throws ServletException, IOException {
        // Recycle bins need compatibility level 10 or higher. Below that, an error is set and null
        // is returned. Otherwise the browser goes to the flashback page with the list's translated
        // plural name and a cancel URL to the redisplay. The search bean must be cached, because
        // it is read without a null check.
        HttpServletRequest request = pageInfo.getServletRequest();
        if (!this.getEMConnection(pageInfo).isCompatibleVersionEqualOrHigher("10")) {
            //  Compatible version of target database is less than 10.
            ResourceBundle recBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.rec.RecoveryMsg.class.getName(), request);
            ResourceBundle dboMsgBundle = NLSUtil.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request);
            Hashtable errors = new Hashtable();
            errors.put("titleText", dboMsgBundle.getString("UPDATE_MESSAGE"));
            errors.put("mainText", recBundle.getString("INVALID_COMPATIBLE_ERROR"));
            request.setAttribute("errors", errors);
        }
        else {
            HashMap args = new HashMap();
            String path = request.getContextPath() + "/console/database/rec/flashback";
            args.put("event", "showRecycleBin");
            args.put("cancelURL", ParamUtil.appendParams(request.getContextPath() + "/console/database/databaseObjectsSearch?event=redisplay", "target,type,objectType,otype", request));
            DBObjectsDataSource dbObjectsSource = (DBObjectsDataSource)this.getCachedObject(pageInfo, "objectSearchBean");
            String typePageTitle = dbObjectsSource.getDescriptor().getMCWInfo().getDisplayName();
            ResourceBundle msgBundle = ResourceBundle.getBundle(oracle.sysman.db.rsc.DBObjectMsg.class.getName(), request.getLocale());
            args.put("plural_name", msgBundle.getString(typePageTitle));
            path = URLUtil.getURL(path, args);
            //encode target and type
            path = ParamUtil.appendParams(path, "target,type", request);
            PageForward pf = new PageForward(path, true);
            this.setPageForward(pageInfo, pf);
            return pf;
        }

        return null;
    }

    /**
     * Get the sql to get the synonym referenced object type.
     *
     * @param  con EMConnection representing the target database
     *
     * @return String to use as sql query on synonym referenced object type
     */
    private String getSynRefObjSQL(EMConnection con) {
        // Returns the query that finds the type of the object a synonym points at. Both forms take
        // the owner and then the synonym name. The default form uses the DBA views and excludes
        // the synonym itself and partition types. With extra privileges, the dictionary base
        // tables are used, with the type names mapped in the query and 'UNDEFINED' as the
        // fallback.
        String synonymRefSQL = "SELECT o.object_type " + "FROM sys.dba_synonyms s, sys.dba_objects o " + "WHERE s.owner = ? AND o.owner = s.table_owner AND s.synonym_name = ? AND o.object_name = s.table_name " + "AND not(o.object_name = s.synonym_name AND o.owner = s.owner AND o.object_type = 'SYNONYM') " + "AND o.object_type not like '% PARTITION' AND o.object_type not like '% SUBPARTITION'";
        if(con.hasAdditionalDbappsPrivs() || con.hasOEMMonitorRole()) {
            synonymRefSQL = "SELECT DECODE(po.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', 19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', 22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', 28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', 32, 'INDEXTYPE', 33, 'OPERATOR', 34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', 39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', 42, 'MATERIALIZED VIEW', 43, 'DIMENSION', 44, 'CONTEXT', 47, 'RESOURCE PLAN', 48, 'CONSUMER GROUP', 51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', 57, 'SECURITY PROFILE', 'UNDEFINED') type " + "FROM sys.obj$ po, sys.user$ pu, " + "(SELECT u.name owner, o.name syno, s.owner table_owner, s.name table_name , s.node dblink, o.obj# obj " + "FROM sys.user$ u, sys.syn$ s, sys.obj$ o " + "WHERE u.name = ? AND o.name = ? AND o.obj# = s.obj# AND o.type# = 5 AND o.owner# = u.user#) t " + "WHERE po.name = t.table_name AND pu.name = t.table_owner AND po.owner# = pu.user# AND po.type# not in (19, 20, 34,35,39,40)"
;
        }
        return synonymRefSQL;
    }

    /* Undo Management */

    protected boolean isUndoMgmt(PageInfo pageInfo) throws ServletException, IOException {
        // Reads undo_management from v$parameter. Under AUTO, an error is set, the list page is
        // prepared and true is returned. A failed query leaves the value "", so false is returned.
        HttpServletRequest request = pageInfo.getServletRequest();
        PreparedStatement prPrStmt = null;
        ResultSet rsRs = null;

        String query = "select value from v$parameter where name = 'undo_management'";
        EMConnection emcon = this.getEMConnection(pageInfo);
        String valueUndoMgmt="";
        try {
            prPrStmt = emcon.prepareStatement(query);
            rsRs = prPrStmt.executeQuery();
            if(rsRs.next()) {
                valueUndoMgmt = rsRs.getString(1);
            }
        }
        catch(SQLException e) {
        }
        finally {
            JDBCUtil.close(prPrStmt, rsRs);
        }
        if(valueUndoMgmt.equalsIgnoreCase("AUTO")) {
            Hashtable errors = new Hashtable();
            errors.put("mainText", NLSUtil.getBundle(oracle.sysman.db.rsc.stor.RbsegmentMsg.class.getName(), request).getString("AUTO_UNDO_MGMT_DB"));
            request.setAttribute("errors", errors);
            setRequestAttributes(pageInfo);
            pageInfo.setFileName(onRedisplay(pageInfo));
            return true;
        }
        else {
            return false;
        }
    }

    private boolean isTempDatafile(PageInfo pageInfo, String tbSpName) {
        pageInfo.getServletRequest();
        PreparedStatement prPrStmt = null;
        ResultSet rsRs = null;
        // The product of the two DECODEs is 1 only when the tablespace is temporary and locally
        // managed, for example 1*1=1 and 1*0=0. getBoolean reads 1 as true.
        String query = "SELECT DECODE(contents, 'TEMPORARY', 1, 0) * DECODE(extent_management, 'LOCAL', 1, 0) FROM sys.dba_tablespaces WHERE tablespace_name = ?";
        EMConnection emcon = this.getEMConnection(pageInfo);
        boolean isTemp = false;
        try {
            prPrStmt = emcon.prepareStatement(query);
            prPrStmt.setString(1, tbSpName);
            rsRs = prPrStmt.executeQuery();
            if(rsRs.next()) {
                // A missing tablespace leaves no row, and isTemp stays false.
                isTemp = rsRs.getBoolean(1);
            }
        }
        catch(SQLException e) {
            // Any failure counts as a permanent data file.
            return false;
        }
        catch(Exception e) {
            return false;
        }
        finally {
            JDBCUtil.close(prPrStmt, rsRs);
        }
        return isTemp;
    }

    private boolean isDatafileDroppable(PageInfo pageInfo, String dfName) {
        CallableStatement clStmt = null;
        EMConnection emcon = this.getEMConnection(pageInfo);
        // The procedure reports through the second bind, registered as an INTEGER;
        // any nonzero value is read as droppable.
        String query="BEGIN DBMS_SPACE.ISDATAFILEDROPPABLE_NAME(:1,:2); END;";
        boolean droppable = true;
        try {
            clStmt = emcon.prepareCall(query);
            clStmt.setString(1, dfName);
            clStmt.registerOutParameter(2, Types.INTEGER);
            clStmt.execute();
            int isDrop = clStmt.getInt(2);
            if(isDrop != 0)
                droppable = true;
            else
                droppable = false;
            return droppable;
        }
        catch(SQLException e) {
            // A failed call, including a missing procedure, reports the file as droppable, so the
            // delete goes ahead.
            return true;
        }
        catch(Exception e) {
            return true;
        }
        finally {
            JDBCUtil.close(clStmt);
        }
    }

    private String getSynonymRefObjectType(PageInfo pageInfo, Hashtable errorTable) {
        // Runs the synonym query with the synonym's owner and name. A TYPE result is refined with
        // the referenced schema and name ("rsname", "roname"): a varying array becomes ARRAYTYPE,
        // a nested table becomes TABLETYPE, and no collection row gives OBJECTTYPE. With no
        // connection or a SQL error, the type found so far, possibly null, is returned.
        HttpServletRequest request = pageInfo.getServletRequest();
        EMConnection emcon = this.getEMConnection(pageInfo);
        PreparedStatement prepStatement = null;
        ResultSet rset = null;
        String objectType = null;
        String oname = request.getParameter("oname");
        String sname = request.getParameter("sname");

        try {

            if(emcon == null)
                throw new SQLException();

            prepStatement = emcon.prepareStatement(getSynRefObjSQL(emcon));
            prepStatement.setString(1, sname);
            prepStatement.setString(2, oname);
            rset = prepStatement.executeQuery();
            if(rset.next()) {
                objectType = rset.getString(1);
            }

            if(objectType != null && objectType.equalsIgnoreCase("TYPE")) {
                // The first statement is closed before its variables are reused, because the
                // finally block closes only the last pair.
                JDBCUtil.close(prepStatement, rset);
                String rsname= request.getParameter("rsname");
                String roname= request.getParameter("roname");
                prepStatement = emcon.prepareStatement("SELECT coll_type from sys.dba_coll_types WHERE owner=? and type_name=?");
                prepStatement.setString(1, rsname);
                prepStatement.setString(2, roname);
                rset = prepStatement.executeQuery();
                if(rset.next()) {
                    String coll_type = rset.getString(1);
                    if(coll_type.equalsIgnoreCase("VARYING ARRAY"))
                        objectType = "ARRAYTYPE";
                    else if(coll_type.equalsIgnoreCase("TABLE"))
                        objectType = "TABLETYPE";
                }
                else {
                    objectType = "OBJECTTYPE";
                }
            }

            return objectType;
        }
        catch(SQLException e) {
            return objectType;
        }
        finally {
            JDBCUtil.close(prepStatement, rset);


        }
    }

    public String getCachedKey(PageInfo pageInfo, String key) {

        StringBuffer sbufKey = new StringBuffer(key);
        HttpServletRequest request = pageInfo.getServletRequest();
        String objCategory = request.getParameter("otype");

        if(objCategory != null) {
            if(objCategory.equalsIgnoreCase("schema")) {
                String objType = (String)request.getAttribute("objectType");
                if(objType == null) {
                    objType = request.getParameter("objectType");
                }
                if(objType != null)
                    sbufKey = sbufKey.append("@@").append(objCategory.toUpperCase()).append("@@").append(objType.toUpperCase());
            }
            else {
                String objType = request.getParameter("selectedObjectType");
                if (objType != null) {
                    sbufKey = sbufKey.append("@@").append(objType.toUpperCase());
                }
                else {
                    sbufKey = sbufKey.append("@@").append(objCategory.toUpperCase());
                }
            }
        }
        return sbufKey.toString();
    }

    /**
     * Delegates to the one-argument isSchemaObject. For schema types it also sets the objectType
     * and otype=schema request attributes, which later steps read.
     */
    private boolean isSchemaObject(PageInfo pageInfo, String objType) {
        boolean isSchema;
        if(isSchema = isSchemaObject(objType)) {
            pageInfo.getServletRequest().setAttribute("objectType", objType);
            pageInfo.getServletRequest().setAttribute("otype", "schema");
        }
        return isSchema;
    }

    /**
     * Case-insensitive test of the storage types that setupSearchBean puts in object set 34. Null
     * or blank gives false.
     */
    private boolean isStorageObject(String type) {

        boolean isStorObj = false;
        if (type != null && type.trim().length() > 0)
             if("CONTROLFILE".equalsIgnoreCase(type) ||
                    "TABLESPACE".equalsIgnoreCase(type) ||
                    "DATAFILE".equalsIgnoreCase(type) ||
                    "RB_SEGMENT".equalsIgnoreCase(type) ||
                    "REDOLOG".equalsIgnoreCase(type) ||
                    "ARCHIVELOG".equalsIgnoreCase(type) ||
                    "TMPTBSGRP".equalsIgnoreCase(type))
              isStorObj = true;
        return isStorObj;

            }

    /**
     * Case-insensitive test of the security types that setupSearchBean puts in object set 35.
     */
    private boolean isSecurityObject(String type) {

        boolean isSecurObj = false;
        if (type != null && type.trim().length() > 0)
            if("USER".equalsIgnoreCase(type) ||
                    "ROLE".equalsIgnoreCase(type) ||
                    "PROFILE".equalsIgnoreCase(type))
                isSecurObj = true;
        return isSecurObj;
    }

    private String onSearchEvent(PageInfo pageInfo)
            throws ServletException, IOException {
        // Without otype the current bean is searched. With otype, all cached state is dropped and
        // a new bean is set up and cached. It is searched at once only when the bean asks to skip
        // the search page. Otherwise null is returned and handleEvent resolves the page.
        String startPage = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String otype = request.getParameter("otype");
        DBObjectsDataSource searchBean = (DBObjectsDataSource)getBean(pageInfo);
        if (otype == null) {
            startPage = handleSearch(pageInfo);
        } else {
            resetBean(pageInfo);

            searchBean = setupSearchBean(pageInfo);
            setCachedObject(pageInfo, "objectSearchBean", searchBean);

            if (searchBean.getSkipSearch()) {
                // skip the search page: set up the request
                // and pass on the results directly.
                request.setAttribute("objectSearchBean", searchBean);
                DBObjectsOperationsChoiceInfo ochBean = getOperationsChoiceBean(pageInfo);
                request.setAttribute("operationsChoiceBean", ochBean);
                startPage = handleSearch(pageInfo);
            }
        }
        return startPage;
    }

    public void setObjectSpecificSearchOption(PageInfo pageInfo) {
        
        // Turns off actions that do not apply. In the storage set (34), datafile delete needs
        // version 10.2.0, and archive logs lose every action and the options menu. In the schema
        // set (1), XML schemas cannot be edited. The object set must already be chosen, as
        // setupSearchBean does before calling this.
        DBObjectsDataSource model = (DBObjectsDataSource)getBean(pageInfo);
        if(model != null) {
          String objectType = model.getObjectType();
          int objectSet = model.getObjectSet();
          if(objectSet == 34)
          {
            if(objectType.equals("DATAFILE"))
            {
              if(!getEMConnection(pageInfo).isVersionEqualOrHigher("10.2.0"))
              {
                model.setCanDelete(false);
              }
            }
            else if(objectType.equals("ARCHIVELOG"))
            {
              model.setCanSelect(false);
              model.setCanCreate(false);
              model.setCanEdit(false);
              model.setCanView(false);
              model.setCanDelete(false);
              model.setHasOptions(false);
            }
          }
          else if(1==objectSet )
          {
            if(objectType.equals("XMLSCHEMA"))
              model.setCanEdit(false);
          }
        }
    }

    protected String getPageHeader(PageInfo pageInfo) {
        // The page header is the bean's plural display name once it has type ids and a descriptor.
        // Before that it is "".
        Object bean = getBean(pageInfo);
        String pageHeader = "";
        if (bean != null && bean instanceof DBObjectsDataSource) {
            DBObjectsDataSource objBean = (DBObjectsDataSource)bean;
            if (objBean.getObjectTypesId() != null &&
                    objBean.getDescriptor() != null) {
                pageHeader = ((DBObjectsDataSource)bean).getPluralDisplayName();
            }
        }
        return pageHeader;
    }

    private String getObjectCompileStatusMsg(PageInfo pageInfo,
            AdminObjectContext advContext) throws DBObjectCommandException,
            SQLException {
        // Queries the status of each compiled object and collects the invalid ones. For example,
        // invalid HR.P1 and HR.P2 build "HR.P1, HR.P2, ", and the last two characters are cut off.
        // With none invalid, the success text names only the type. Missing name vectors give "". A
        // null connection throws SQLException.
        String returnMsg = "";
        Vector snames = (Vector)advContext.getContextAttribute("snames");
        Vector onames = (Vector)advContext.getContextAttribute("onames");
        if (snames != null && onames != null) {
            PreparedStatement ps = null;
            ResultSet rs = null;
            EMConnection conn = getEMConnection(pageInfo);
          String  sql = "select status from sys.dba_objects where owner=? and object_name=? and object_type=?";
            String objType = (String)advContext.getContextAttribute("otype");
            String invalidObjs = "";
            int size = snames.size();
            try {
                for (int i = 0; i < size; i++) {
                    String owner = (String)snames.elementAt(i);
                    String oname = (String)onames.elementAt(i);
                    String status = "";
                    if (conn == null) {
                        throw new SQLException();
                    }
                    // release the cursor of the previous iteration
                    JDBCUtil.close(ps, rs);
                    ps = conn.prepareStatement(sql);
                    ps.setString(1, owner);
                    ps.setString(2, oname);
                    ps.setString(3, objType);
                    rs = ps.executeQuery();
                    if (rs.next()) {
                        status = rs.getString(1);
                        if (status.equalsIgnoreCase("INVALID")) {
                            String name = BeanUtils.prepForDisplay(owner) +
                                    "." + BeanUtils.prepForDisplay(oname);
                            invalidObjs += name + ", ";
                        }
                    }
                }
            } finally {
                JDBCUtil.close(ps, rs);
            }
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
            Object[] msgArgs = null;
            String pluralName = ((DBObjectsDataSource)getBean(pageInfo)).getDescriptor().getMCWInfo().getDisplayName();
            if (invalidObjs.trim().length() == 0) {
                msgArgs = new Object[] {
                        messageBundle.getString(pluralName)
                };
                MessageFormat mf = new MessageFormat(messageBundle.getString("OBJECTS_SUC_COMPILED"));
                returnMsg = mf.format(msgArgs);
            } else {
                invalidObjs = invalidObjs.substring(0, invalidObjs.length() -
                        2);
                msgArgs = new Object[] {
                        messageBundle.getString(pluralName), invalidObjs
                };
                MessageFormat mf = new MessageFormat(messageBundle.getString("OBJECTS_COMPILED_WITH_ERROR"));
                returnMsg = mf.format(msgArgs);
            }
        }
        return returnMsg;
    }

    private String getObjectEnableDisableSucMsg(PageInfo pageInfo,
            AdminObjectContext advContext) throws DBObjectCommandException {
        // Single-row runs carry sname and oname, and both must be present for the single message.
        // Otherwise the name vectors are joined as "owner.name, owner.name". Any option other than
        // ENABLE uses the disabled texts. With neither form present, "" is returned.
        HttpServletRequest request = pageInfo.getServletRequest();
        String action = request.getParameter("optionChoice");
        ResourceBundle messageBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
        String owner = (String)advContext.getContextAttribute("sname");
        String name = (String)advContext.getContextAttribute("oname");
        String objectType = (String)advContext.getContextAttribute("otype");
        if (action == null) {
            action = "";
        }
        String pluralName = ((DBObjectsDataSource)getBean(pageInfo)).getDescriptor().getMCWInfo().getDisplayName();
        final boolean isEnable = action.equals("ENABLE") ? true : false;
        MessageFormat mf = null;
        String returnMsg = "";
        Object[] msgArgs = null;
        if (name != null && owner != null) {
            msgArgs = new Object[] {
                    messageBundle.getString(pluralName),
                    BeanUtils.prepForDisplay(owner) + "." +
                    BeanUtils.prepForDisplay(name)
            };
            mf = isEnable ? new MessageFormat(messageBundle.getString("OBJECT_SUC_ENABLED")) : new MessageFormat(messageBundle.getString("OBJECT_SUC_DISABLED"));
            returnMsg = mf.format(msgArgs);
        } else {
            Vector snames = (Vector)advContext.getContextAttribute("snames");
            Vector onames = (Vector)advContext.getContextAttribute("onames");
            if (snames != null && onames != null) {
                String names = "";
                int size = snames.size();
                for (int i = 0; i < size; i++) {
                    owner = (String)snames.elementAt(i);
                    name = (String)onames.elementAt(i);
                    names += BeanUtils.prepForDisplay(owner) + "." +
                            BeanUtils.prepForDisplay(name);
                    if (i != size - 1) {
                        names += ", ";
                    }
                }
                msgArgs = new Object[] {
                        messageBundle.getString(pluralName), names
                };
                mf = isEnable ? new MessageFormat(messageBundle.getString("OBJECTS_SUC_ENABLED")) : new MessageFormat(messageBundle.getString("OBJECTS_SUC_DISABLED"));
                returnMsg = mf.format(msgArgs);
            }
        }
        return returnMsg;
    }

      /**
       * Sets the real object type on the search bean and the operations
       * choice bean, from the selected object type or the request's type.
       */
      private void setObjectType(PageInfo pageInfo) {
        // The posted selectedObjectType wins over the type from getRealOType. The converted value
        // is set on both the search bean and the operations bean so that the two stay in step.
        DBObjectsDataSource objectSearchBean = (DBObjectsDataSource)getBean(pageInfo);
        DBObjectsOperationsChoiceInfo choiceBean = getOperationsChoiceBean(pageInfo);
        String convertedObjType = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String selectedObjectType = request.getParameter("selectedObjectType");
        if (selectedObjectType == null) {
            selectedObjectType = getRealOType(pageInfo);
        }
        convertedObjType =
                BeanUtils.convertObjType(selectedObjectType);
        objectSearchBean.setRealObjectType(convertedObjType);
        choiceBean.setRealObjectType(convertedObjType);
      }

      private DBObjectsDataSource setupSearchBean(PageInfo pageInfo) {
        // Chooses the bean's object set from otype. Schema types get set 1 and a default schema.
        // Storage types get set 34 and security types set 35, both with their real type set. The
        // other named categories map to fixed sets. Most sets search every name ("%"). An unknown
        // otype leaves the set as it was. A null otype returns null.
        DBObjectsDataSource objectSearchBean = null;
        HttpServletRequest request = pageInfo.getServletRequest();
        String otype = request.getParameter("otype");
        String selectedObjectType = request.getParameter("selectedObjectType");
        if (otype == null) {
          return null;
        } else if (selectedObjectType != null) {
          // pass the selected object type on as the request's object type
          request.setAttribute("objectType", selectedObjectType);
        }
        objectSearchBean = (DBObjectsDataSource)getBean(pageInfo);
    
        if (otype.equalsIgnoreCase("schema") || isSchemaObject(pageInfo, otype)) {
          objectSearchBean.setEMConnection(getEMConnection(pageInfo));
          objectSearchBean.setObjectSet(1);
          setObjectType(pageInfo);
          setSchemaNameForRepMode(pageInfo, objectSearchBean);
        } else if (isStorageObject(otype)) {
          objectSearchBean.setObjectSet(34);
          setObjectType(pageInfo);
          objectSearchBean.setObjectName("%");
        } else if (isSecurityObject(otype)) {
          objectSearchBean.setObjectSet(35);
          setObjectType(pageInfo);
          objectSearchBean.setObjectName("%");
        }
        else if (otype.equalsIgnoreCase("rsrcdir")) {
          objectSearchBean.setObjectSet(3);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RESOURCE_GROUP")) {
          objectSearchBean.setObjectSet(4);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RESOURCE_PLAN")) {
          objectSearchBean.setObjectSet(5);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RAC_RESOURCE_PLAN")) {
          objectSearchBean.setObjectSet(23);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("RB_SEGMENT")) {
          objectSearchBean.setObjectSet(6);
          objectSearchBean.setObjectName("%");
        }
        // Users
        else if (otype.equalsIgnoreCase("user")) {
          objectSearchBean.setObjectSet(11);
          objectSearchBean.setObjectName("%");
        }
    
        else if (otype.equalsIgnoreCase("DIRECTORY_OBJECT")) {
            objectSearchBean.setObjectSet(25);
            objectSearchBean.setObjectName("%");
            // Directory objects also depend on the connecting role.
            handleDirObjectSysdbaCheck(objectSearchBean, pageInfo);
          }
        else if (otype.equalsIgnoreCase("tmptbsgrp")) {
            objectSearchBean.setObjectSet(24);
            objectSearchBean.setObjectName("%");
          }
        // Analytic Workspaces
        else if (otype.equalsIgnoreCase("analytic")) {
          objectSearchBean.setObjectSet(14);
        }
    
        else if (otype.equalsIgnoreCase("dmMFS")) {
          objectSearchBean.setObjectSet(15);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmPDS")) {
          objectSearchBean.setObjectSet(16);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmMAO")) {
          objectSearchBean.setObjectSet(17);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmTask")) {
          objectSearchBean.setObjectSet(18);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmModel")) {
          objectSearchBean.setObjectSet(19);
          objectSearchBean.setObjectName("%");
        } else if (otype.equalsIgnoreCase("dmResult")) {
          objectSearchBean.setObjectSet(20);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLTABLE"))
        {
          objectSearchBean.setObjectSet(30);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLVIEW"))
        {
          objectSearchBean.setObjectSet(31);
          objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XMLCOLUMN"))
        {
         objectSearchBean.setObjectSet(32);
         objectSearchBean.setObjectName("%");
        }
        else if(otype.equalsIgnoreCase("XDBACL"))
        {
          objectSearchBean.setObjectSet(33); //loading ACLs
          objectSearchBean.setObjectName("%");
        }
        // Runs last, because its rules depend on the object set chosen above.
        setObjectSpecificSearchOption(pageInfo);
        return objectSearchBean;
      }

    private void  handleDirObjectSysdbaCheck(DBObjectsDataSource objectSearchBean, PageInfo pageInfo) {
        // Unless the connection's role is exactly "sysdba" (compared with case), directory objects
        // cannot be deleted or viewed and get no options menu.
        EMConnection emc =   getEMConnection(pageInfo);
        String role = emc.getConnectingRole();
        if(role == null || !role.equals("sysdba")) {
        objectSearchBean.setCanDelete(false);
        objectSearchBean.setCanView(false);
        objectSearchBean.setHasOptions(false);
        }
    
     }
}
