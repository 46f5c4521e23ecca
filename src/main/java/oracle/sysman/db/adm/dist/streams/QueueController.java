/*
 * Runs the web pages for managing message queues in a database console: listing, creating and
 * editing queues, starting and stopping them, showing messages, statistics and propagation
 * details, and purging messages. Request events reach onEvent, and actions picked from the queue
 * list reach onActionEvent; both answer with a page name, or with null after registering a
 * PageForward to another controller. getBean(pi, page) picks the bean for each page, and the
 * private getters build those beans lazily and cache them under fixed keys through getCachedObject
 * and setCachedObject. A flow removes its cached beans when it starts over, so they are rebuilt
 * for the newly chosen queue. setRequestAttributes then publishes the beans, URLs, headers and
 * titles that each page reads.
 */
package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.SelectSchemaObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.dist.streams.BufferedQueueStats;
import oracle.sysman.emo.dist.streams.PropagationStats;
import oracle.sysman.emo.dist.streams.PropagationStatsList;
import oracle.sysman.emo.dist.streams.PurgeCondition;
import oracle.sysman.emo.dist.streams.Queue;
import oracle.sysman.emo.dist.streams.QueueActionObject;
import oracle.sysman.emo.dist.streams.QueueAttributes;
import oracle.sysman.emo.dist.streams.QueueCommandHandler;
import oracle.sysman.emo.dist.streams.QueueDataSource;
import oracle.sysman.emo.dist.streams.QueueMessageDetails;
import oracle.sysman.emo.dist.streams.QueueMessageList;
import oracle.sysman.emo.dist.streams.QueueMessageStatsBean;
import oracle.sysman.emo.dist.streams.QueueSubsDataSource;
import oracle.sysman.emo.dist.streams.qtable.QueueTableSegment;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * <p>
 * A StreamsController that controls the flow of actions for managing a
 * Streams queue: listing, creating and editing queues, starting and stopping
 * them, showing their messages, statistics, subscribers and propagation
 * schedules, and purging messages.
 * </p>
 */
public class QueueController extends StreamsController {

	public static final String PAGE_FORWARD_ATTR = "fwdRqd";
	
	// Queue Name
	public static final String QNAME = "QNAME";
	// Queue Table Name
	public static final String QTABLENAME = "QTABLENAME";
	// Queue Schema
	public static final String QSCHEMA = "QSCHEMA";
	
	public static final String QTYPE= "QTYPE";

	/**
	 * Request parameter or attribute key holding "true" or "false" for whether the selected
	 * queue's table is 8.0 compatible; purge is refused for such queues, and the flag is passed on
	 * to the message and subscriber beans.
	 */
	public static final String IS_80_COMPATIBLE = "IS_80_COMPATIBLE";
	/**
	 * Key under which the subscriber forward URL carries "true" or "false" from
	 * QueueDataSource.isSecureQueueTable for the selected row.
	 */
	public static final String IS_SECURE_QTABLE = "IS_SECURE_QTABLE";

	/**
	 * Refresh-choice value; any choice other than REAL_TIME_MANUAL turns the autoHomeRefresh
	 * attribute to "true" in setupRefreshChoices.
	 */
	public static final String REAL_TIME_60 = "RT_60";
	
	/**
	 * Refresh-choice value that means manual refresh; it is also the default when the request has
	 * no refreshHome parameter.
	 */
	public static final String REAL_TIME_MANUAL = "RT_MAN";

	
	/**
	 * Default page of this controller and the fallback page for most unmatched events, refused
	 * actions and every redisplay; getBean(pi, null) also resolves to it.
	 */
	protected static String QUEUES_LIST_PAGE = "/database/dist/streams/queue/queuesList";
	
	/**
	 * Debug messages go to the "eml.streams" log4j category, and each one is guarded by
	 * isDebugEnabled so its strings are built only when debugging is on.
	 */
	private static final Category s_log = Category.getInstance("eml.streams");
	
	/**
	 * Cache key of the queue list bean and the request attribute name it is published under;
	 * getCachedKey keeps this key as it is instead of letting the superclass derive one.
	 */
	private static final String QUEUE_LIST_BEAN = "QUEUE_LIST_BEAN";
	
	/**
	 * Cache key of the credentials bean for purge; onActionEvent removes it when a purge or
	 * message display starts, so every purge prompts with a fresh bean.
	 */
	private static final String PURGE_CREDS_BEAN = "PURGE_CREDS_BEAN";
	
	/**
	 * Cache key of the subscriber list-of-values bean; the showSubsLov event removes it so the
	 * popup is rebuilt for the current queue.
	 */
	private static final String SUBS_LOV_BEAN = "SUBS_LOV_BEAN";
	
	/**
	 * Request attribute name for the Queue admin object on the create, edit and queue-table
	 * storage pages.
	 */
	private static final String QUEUE_ADMIN_BEAN = "queueAdminBean";
								
	private static final String PURGE_MESSAGE_STATUS_PAGE = "/database/dist/streams/queue/purgeMessageStatus";

	private static final String QUEUE_CREATE_OPTIONS_PAGE =
		"/database/dist/streams/queue/createQueue";
	
	private static final String CREATE_NORMAL_ANYDATA_QUEUE_PAGE = 
		"/database/dist/streams/queue/createNormalQueue";
									
	private static final String CREATE_NORMAL_FIXED_QUEUE_PAGE =
		"/database/dist/streams/queue/createNormalFixedQueue";
	
	private static final String CREATE_EXCEPTION_QUEUE_PAGE = 
		"/database/dist/streams/queue/createExceptionQueue";
	
	private static final String CREATE_NON_PERSISTENT_QUEUE_PAGE = 
		"/database/dist/streams/queue/createNonPersistentQueue";
	
	private static final String CREATE_ANYDATA_QTABLE_PAGE = 
		"/database/dist/streams/queue/createAnydataQTable";
	
	/**
	 * The message list page; its bean is built from the schema, queue table and queue name, and
	 * the page also serves as the source of the state details and subscriber popup flows.
	 */
	private static final String MESSAGE_LIST_PAGE = "/database/dist/streams/queue/messageList";
									
	private static final String MESSAGE_LIST_BEAN = "messageListBean";
									
	private static final String MESSAGE_STATE_DETAILS_BEAN = "messageStateDetailsBean";

	
	private static final String STATE_DETAILS_PAGE = "/database/dist/streams/queue/messageDetails";
									
	private static final String STATE_DETAILS_BEAN = "stateDetailsBean";
		
	private static final String PURGE_PAGE = "/database/dist/streams/queue/purgeMessage";
						
	private static final String SHOW_PURGE_SQL_PAGE = "/database/dist/streams/queue/showPurgeSQL";
	
	private static final String PURGE_CONFIRMATION_PAGE = "/database/dist/streams/queue/purgeConfirmation";
										
	private static final String SUBS_LOV_PAGE = "/database/dist/streams/queue/selectQueueSubs";
	
	private static final String PURGE_CONDITION_BEAN = "purgeConditionBean";

	/**
	 * Event sent from the create options page; onEvent maps the chosen queue type number to one of
	 * four create pages.
	 */
	private static final String CREATE_QUEUE_OF_SELECTED_TYPE =	"createQueueOfSelectedType";

	private static final String EDIT_QUEUE_PAGE =	"/database/dist/streams/queue/editQueue";

	private static final String QUEUE_MAIN_BEAN = "queueMainBean";
	
	//Paramters for viewing the subcribers	
	private static final String SUBSCRIBERS_PAGE = "/console/database/dist/streams/queueSubscriber";
	
	/**
	 * Request parameters copied onto the subscriber forward URL by ParamUtil.appendParams, in
	 * addition to the parameters built in onActionEvent.
	 */
	private static final String SUBSCRIBERS_PAGE_PARAMS = "target,type";

	//Paramters for viewing the schedules
	private static final String SCHEDULES_PAGE = "/console/database/dist/streams/queueSchedule";
	
	private static final String SCHEDULES_PAGE_PARAMS = "target,type";

	//for starting or stopping the queue
	private static final String QUEUE_ACTION_BEAN = "queueActionBean";
		
	private static final String QUEUE_START_STOP_OPTION_PAGE = "/database/dist/streams/queue/queueStartStopOption";
	
	/**
	 * Event raised from a create page to make a queue table; it leads to the storage page from the
	 * ANYDATA page and to another controller from every other page.
	 */
	private static final String CREATE_NEW_QTABLE = "createNewQTable";
		
	
	//For Showing the buffered queue Statistics
	private static final String SHOW_BUFFQ_STATS = "showBuffQStats";
			
	/**
	 * Event that returns from a type-specific create page to the create options page after binding
	 * the form.
	 */
	private static final String GO_BACK = "goBack";
			
	private static final String BUFFERED_QUEUE_STATS_PAGE = 
			"/database/dist/streams/queue/bufferedQueueStats";
	
	private static final String BUFFERED_QUEUE_STATS_BEAN = "buffQStatsBean";
					
	//For displaying message statistics
	private static final String SHOW_QUEUE_MESSAGE_STATS = "showQueueMsgStats";
	
	private static final String QUEUE_MESSAGE_STATS_PAGE = 
		"/database/dist/streams/queue/queueMessageStats";
	
	private static final String QUEUE_MESSAGE_STATS_BEAN = "queueMessageStatsBean";
	
	//For Displaying PropagationStats
	private static final String SHOW_PROPAGATION_STATS = "showPropagationStats";
	
	private static final String PROPAGATION_STATS_PAGE = 
		"/database/dist/streams/queue/propagationStats";
	
	/**
	 * Cache key of the propagation statistics list and also the request attribute name the
	 * propagation page reads it from.
	 */
	private static final String PROPAGATION_STATS_BEAN = "propagationStatsList";
	
	
	/**
	 * Request attribute names for the links shown on the queue list page, filled in
	 * setRequestAttributes from the superclass URL getters.
	 */
	private static final String ADMINISTRATION_URL = "AdministrationURL";
	     
    private static final String QUEUE_TABLES_URL = "QueueTablesURL";
                                              
    private static final String TRANSFORMATIONS_URL = "TransformationsURL";

	/**
	 * Returns the cache key for a bean name; only QUEUE_LIST_BEAN bypasses the superclass, so the
	 * queue list is looked up under the same key from every page of this controller.
	 */
	public String getCachedKey(PageInfo pi, String key) {

		HttpServletRequest servletRequest = pi.getServletRequest();
		String cacheKey = null;

		if (key.equals(QUEUE_LIST_BEAN)) {
			cacheKey = key;
		} else {
			cacheKey = super.getCachedKey(pi, key);
		}
		return cacheKey;

	}

	/**
	 * Builds the breadcrumb links for the current page, starting with the target links and the
	 * messaging tab link; the queue list page gets no further links because it is the top of this
	 * controller.
	 */
	public Link[] getNavigatorPath(PageInfo pi) {
		if(s_log.isDebugEnabled())
			s_log.debug("QueuesController : getNavigatorPath : IN");
		/*
		  Build the navigator path: the target links and the messaging
		  tab link, followed by the links of the current page.
		 */
		String page = pi.getFileName();
		Vector vLinks = new Vector();

		DBObjectLinkFactory.addTargetLinks(pi, vLinks, 4); 
		addMessageTabLink(pi, vLinks);
		ResourceBundle aqBundle = null;
		ResourceBundle dbBundle = null;

		// Pages below the list get an extra crumb back to their parent flow when they have one,
		// and then a final crumb for the current page titled by getHeader.
		if (!page.equals(QUEUES_LIST_PAGE)) {

			if (page.equals(CREATE_ANYDATA_QTABLE_PAGE)) {
				// The class objects for the resource bundles are loaded once and kept in the
				// static fields, so later lookups skip Class.forName.
				dbBundle = ResourceBundle.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), NLSUtil.getClientLocale(pi.getServletRequest()));
				
				aqBundle =
					ResourceBundle.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(),
							NLSUtil.getClientLocale(pi.getServletRequest()));
				
				// The crumb text is the generic queue header followed by the ANYDATA queue label,
				// and its link fires redisplayAnydataCreatePage so the user returns to the ANYDATA
				// create page with the data already entered.
				String objectName = super.getHeader(pi, dbBundle.getString("QUEUE"), 
					getQueueAdminBean(pi).getName());

				String url = new StringBuffer().append(objectName).append(": ").
					append(aqBundle.getString("NORMAL_ANYDATA_QUEUE")).toString();
				Map oParameters = new HashMap();
				oParameters.put("event", "redisplayAnydataCreatePage");
				// ParamUtil.appendParams copies the named parameters from the current request onto
				// the URL, so the target and object type survive the round trip.
				String anydataUrl = ParamUtil.appendParams(URLUtil.getURL("/console/database/dist/streams/queue", oParameters),
					 "target,type,objectType,otype", pi.getServletRequest());

				DBObjectLinkFactory.addLink(pi.getServletRequest(), vLinks,
						"Create Queue",
              			anydataUrl, null, null, url);			
			} else
			if (page.equals(STATE_DETAILS_PAGE)) {
				aqBundle =
					ResourceBundle.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(),
						NLSUtil.getClientLocale(pi.getServletRequest()));

				// From the message details page the parent crumb leads back to the message list of
				// the same queue, labelled with the queue name.
				String qName = getOname(pi);
							
				String url = new StringBuffer().append(aqBundle.getString("DISPLAY_MESSAGES")).
						append(": ").append(qName).toString();
				DBObjectLinkFactory.addLink(pi.getServletRequest(), vLinks,
						"Display Messages",
						getDisplayMessagesListPageURL(pi), null, null, url);
			}

			// The final crumb points at the current page path and carries the page header as its
			// text.
			DBObjectLinkFactory.addLink(
				pi.getServletRequest(),
				vLinks,
				pi.getPath(),
				"www",
				null,
				null,
				getHeader(pi));

		}

		// The Vector is copied into an array because the navigation API takes Link[].
		Link[] links = new Link[vLinks.size()];
		vLinks.copyInto(links);
		if(s_log.isDebugEnabled())
			s_log.debug("QueuesController : getNavigatorPath : OUT");
		return links;
	}

	/**
	 * Chooses the help topic from the current page name; pages not listed fall through to the
	 * superclass.
	 */
	public String getHelpTopic(PageInfo pi) {
		//figure out the help topic  given the page
		String page = pi.getFileName();
		String hTopic = null;

		if (page.equals(QUEUES_LIST_PAGE)) {
			hTopic = "strms_cs_streams_messaging";
		} else
		if (page.equals(QUEUE_CREATE_OPTIONS_PAGE)) {
			hTopic = "strms_cs_create_queue";
		} else
		if (page.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) {
			hTopic = "strms_cs_create_queue_normal_sysanydata";
		} else 			
		if (page.equals(CREATE_ANYDATA_QTABLE_PAGE)) {
			hTopic = "strms_cs_specify_storage_parameters";
		} else  
		if (page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE)) {
			hTopic = "strms_cs_create_queue_normal_object";
		} else 		
		if (page.equals(CREATE_EXCEPTION_QUEUE_PAGE)) {
			hTopic = "strms_cs_create_queue_exception";
		} else
		if (page.equals(CREATE_NON_PERSISTENT_QUEUE_PAGE)) {
			hTopic = "strms_cs_create_queue_nonpersistent";
		} else
		if (page.equals(QUEUE_START_STOP_OPTION_PAGE)) {
			// On the start/stop page the topic depends on the cached action; when no action object
			// can be built the topic stays null.
			QueueActionObject actionObj = getQueueActionObject(pi);
			if (actionObj != null) {
				if (actionObj.isStartQueueAction()) {
					hTopic = "strms_cs_start_queue_name";
				} else {
					hTopic = "strms_cs_stop_queue_name";
				}
			}			
		} else 	
		if (page.equals(EDIT_QUEUE_PAGE)) {
			hTopic = "strms_cs_edit_queue";
		} else
		if (page.equals(MESSAGE_LIST_PAGE)) {
			hTopic = "strms_cs_messages_queue_name"; 
		} else
		if (page.equals(STATE_DETAILS_PAGE)) {
			hTopic = "strms_cs_message_details";
		} else
		if (page.equals(PROPAGATION_STATS_PAGE)) {
			hTopic = "strms_cs_propagation_statistics_queue_name";			
		} else
		if (page.equals(BUFFERED_QUEUE_STATS_PAGE)) {
			hTopic = "strms_cs_queue_statistics_queue_name_buffered";
		} else
		if (page.equals(QUEUE_MESSAGE_STATS_PAGE)) {
			hTopic = "strms_cs_message_statistics_queue_name";
		} else 
		if (page.equals(PURGE_PAGE)) {
			hTopic = "strms_cs_purge_queue_name";
		} else {					
			hTopic = super.getHelpTopic(pi);
		}
		
		return hTopic;
	}

	/**
	 * For edit, delete and createLike, resolves which queue is meant before the superclass handles
	 * the event.
	 */
	protected PageForward handleEvent(PageInfo pi)
				throws ServletException, IOException {

		HttpServletRequest request = pi.getServletRequest();
		String event = Em2goUtil.getParameterFromRequest(request,
												"event");
		String schemaName = null;
		String queueName = null;
												
		// The queue comes from the selected table row when there is one: column 0 holds the queue
		// name and column 2 the schema.
		if (event != null && (event.equals("edit") || event.equals("delete") || event.equals("createLike")))	 {
			QueueDataSource dataSource = null;
			int selectedIndex = getSelectedIndex(pi);
			if (selectedIndex != -1) {
				dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
				queueName = (String) dataSource.getDataAt(selectedIndex, 0);
				schemaName = (String) dataSource.getDataAt(selectedIndex, 2);
			} else {
				if(s_log.isDebugEnabled())
					s_log.debug("SelecteIndex is null .Will get from the URL");
				// Without a row selection, such as when the event comes from a link, the sname and
				// oname URL parameters name the queue instead.
				schemaName = request.getParameter("sname");
				queueName = request.getParameter("oname");
			}
			if(s_log.isDebugEnabled())
				s_log.debug ("The selected queue is " + queueName + " and the schema is " +schemaName);
			
			// Both values are set as request attributes before delegating, so the superclass
			// handling works on the chosen queue whatever its source.
			request.setAttribute("sname", schemaName);
			request.setAttribute("oname", queueName);
		}
		return super.handleEvent(pi);
	}
	
	/**
	 * Carries out the action picked from the queue list drop-down for the selected row and returns
	 * the next page, or null after registering a forward.
	 */
	protected String onActionEvent(PageInfo pi) throws ServletException, IOException {
		
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.onActionEvent:IN");
		
		HttpServletRequest request = pi.getServletRequest();
		
		// The selected action type is read from the cached list bean, so this must run after the
		// list page has been shown and its bean cached.
		QueueDataSource queuesList = (QueueDataSource) getBean(pi, QUEUES_LIST_PAGE);
		
		String actionTypeID = queuesList.getUIDataSource().getSelectedActionTypeID();

		if (actionTypeID != null) {
			//get information about the row that was selected
			int selectedIndex = getSelectedIndex(pi);
			String schemaName = null;
			String queueName = null;
			String qTableName = null;
			String qType=null;
			QueueDataSource queueDataSource = null;
			//figure out the queue name, its owner, its queue table and its type
			if (selectedIndex != -1) {
				// Column 0 is the queue name, 1 the queue table and 2 the schema; the queue type
				// ID comes from the data source rather than from a column.
				queueDataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
				queueName = (String) queueDataSource.getDataAt(selectedIndex, 0);
				schemaName = (String) queueDataSource.getDataAt(selectedIndex, 2);
				qTableName = (String) queueDataSource.getDataAt(selectedIndex, 1);
				qType=queueDataSource.getQueueTypeID(selectedIndex);
				
			}
			
			// Setting sname and oname as attributes lets the lazy bean getters called later in
			// this request find the chosen queue.
			request.setAttribute("sname", schemaName);
			request.setAttribute("oname", queueName);

			// Start and stop share one option page; the action ID is stored on the cached action
			// object so the page and later apply know which operation it is.
			if (actionTypeID.equals("QUEUE_START")	|| (actionTypeID.equals("QUEUE_STOP"))) {

				QueueActionObject qao = getQueueActionObject(pi);

				if (qao != null) {
					qao.setActionID(actionTypeID);
				}
				//Tell the option page which enqueue/dequeue states
				//are currently set for the queue
				
				int enqueue = ((Integer)queueDataSource.getDataAt(selectedIndex, 4)).intValue();
				// Columns 4 and 5 hold the enqueue and dequeue states as Integers, 1 for enabled
				// and 0 for disabled.
				int dequeue = ((Integer)queueDataSource.getDataAt(selectedIndex, 5)).intValue();
				
				// For a start the page is told which sides are already enabled, for a stop which
				// are already disabled; for example enqueue 1 and dequeue 0 on a stop give
				// enqueueDisabled false and dequeueDisabled true.
				if (qao.isStartQueueAction()) {
					if ( enqueue == 1) {
						request.setAttribute("enqueueEnabled", new Boolean("true"));
					} else {
						request.setAttribute("enqueueEnabled", new Boolean("false"));
					}
					if ( dequeue == 1) {
						request.setAttribute("dequeueEnabled", new Boolean("true"));
					} else {
						request.setAttribute("dequeueEnabled", new Boolean("false"));
					}
				} else {
					if ( enqueue == 0) {
						request.setAttribute("enqueueDisabled", new Boolean("true"));
					} else {
						request.setAttribute("enqueueDisabled", new Boolean("false"));
					}
					if ( dequeue == 0) {
						request.setAttribute("dequeueDisabled", new Boolean("true"));
					} else {
						request.setAttribute("dequeueDisabled", new Boolean("false"));
					}
				}
				//For exception queues only dequeue is enabled/disabled
				if (queueDataSource.getQueueTypeID(selectedIndex).equals("EXCEPTION_QUEUE")) {
					// notExceptionQueue is false only for EXCEPTION_QUEUE, so the option page can
					// hide the enqueue choice and offer dequeue alone.
					request.setAttribute("notExceptionQueue", new Boolean(false));
				} else {
					request.setAttribute("notExceptionQueue", new Boolean(true));
				}
				return QUEUE_START_STOP_OPTION_PAGE;
			} else if (actionTypeID.equals("DISPLAY_MESSAGES")
				|| actionTypeID.equals("PURGE")) {
				//remove the MessageList and Purge Condition Beans
				//as they may be old instances
				removeCachedObject(pi, PURGE_CONDITION_BEAN);
				// These beans are cached per controller, so leftovers from an earlier queue are
				// removed before a new display or purge flow starts.
				removeCachedObject(pi, PURGE_CREDS_BEAN);
				removeCachedObject(pi, MESSAGE_LIST_BEAN);

				//set the QTABLENAME as request attribute 
				//so that it is forwarded on if flow passes
				//through messageList Page
				request.setAttribute("QTABLENAME", qTableName);
				// The 8.0 compatibility flag travels with QTABLENAME as request attributes so the
				// message, purge and subscriber beans built later in this request can read them.
				if (queueDataSource.isCompatibleWith80(selectedIndex)) {
					request.setAttribute(IS_80_COMPATIBLE, "true");
				} else {
					request.setAttribute(IS_80_COMPATIBLE, "false");
				}

				if (actionTypeID.equals("DISPLAY_MESSAGES")) {
			
					// Non-persistent queues cannot show messages, so the list page is shown again
					// with an information message.
					if (!isMessageDisplayApplicable(pi)) {
						
						ResourceBundle aqBundle = NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
						ResourceBundle dbResBundle =
							NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);					
						Hashtable messageTable = new Hashtable();
						messageTable.put("titleText", dbResBundle.getString("INFORMATION"));
						messageTable.put("mainText", aqBundle.getString("MESSAGES_DISP_NOT_APPLICABLE"));
						request.setAttribute("info", messageTable);
						return QUEUES_LIST_PAGE;	

					}

					return MESSAGE_LIST_PAGE;
				} else {
					
					//Check if Purge Operation is Valid for this queue
					if (!isPurgeApplicable(pi)) {
						ResourceBundle aqBundle = NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
						ResourceBundle dbResBundle =
							NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")): dbObjectMsgClass).getName(), request);					
						Hashtable messageTable = new Hashtable();
						messageTable.put("titleText", dbResBundle.getString("INFORMATION"));
						messageTable.put("mainText", aqBundle.getString("PURGE_NOT_APPLICABLE"));
						request.setAttribute("info", messageTable);

						return QUEUES_LIST_PAGE;						
					}				

					return PURGE_PAGE;
				}
			} else if (actionTypeID.equals("SUBSCRIBERS")) {
			
				//Check if multiple subscriber is an allowed property
				//for this queue
				if (!canQueueHaveMultipleSubscribers(selectedIndex,
						queueDataSource)) {
					
					// Exception queues, and queues whose row does not allow multiple subscribers,
					// get an information message naming the queue instead of the subscriber page.
					ResourceBundle aqBundle =
					NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
					ResourceBundle dbResBundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);		
					Hashtable messageTable = new Hashtable();
					messageTable.put("titleText", dbResBundle.getString("INFORMATION"));
					messageTable.put("mainText",
						new MessageFormat(aqBundle.getString("MULTIPLE_SUBSCRIBER_MSG")).format(new Object[] {getOname(pi)}));
					request.setAttribute("info", messageTable);
					return QUEUES_LIST_PAGE;
				} else {
					//remove the previous sturcture and create a new Mapping
					HashMap oParameters = new HashMap();
										
					// The subscriber page belongs to another controller, so the queue identity,
					// table, type and flags are passed as URL parameters.
					oParameters.put("QNAME", queueName);
					oParameters.put("QTABLENAME", qTableName);
					oParameters.put("QSCHEMA", schemaName);
					oParameters.put("QTYPE", qType);
					oParameters.put("objectType", "SUBSCRIBER");
					oParameters.put("otype", "SUBSCRIBER");
					if (queueDataSource.isCompatibleWith80(selectedIndex)) {
						oParameters.put("IS_80_COMPATIBLE", "true");
					} else {
						oParameters.put("IS_80_COMPATIBLE", "false");
					}
					if (queueDataSource.isSecureQueueTable(selectedIndex)) {
						oParameters.put("IS_SECURE_QTABLE", "true");
					} else {
						oParameters.put("IS_SECURE_QTABLE", "false");
					}
					// The URL is prefixed with the context path and extended with the target and
					// type parameters of this request.
					String forwardControllerURL = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+SUBSCRIBERS_PAGE, oParameters),
					SUBSCRIBERS_PAGE_PARAMS, pi.getServletRequest());
		            
					// The forward replaces a page name, so null is returned after setPageForward
					// registers it.
					PageForward forwardCtrl = new PageForward(forwardControllerURL, true);
					setPageForward(pi, forwardCtrl);
		        	return null;					
				}				
			} else if (actionTypeID.equals("SHOW_STATISTICS")) {
								
				if(s_log.isDebugEnabled())s_log.debug ("##### " + "SHOW STATISTICS " + " " + actionTypeID + " QUEUETYPE: " + qType );					
				//remove bean instances stored in cachemgr
				removeCachedObject(pi, QUEUE_MESSAGE_STATS_BEAN); 
				// Dropping the three statistics beans makes the next page rebuild them for the
				// newly selected queue.
				removeCachedObject(pi, BUFFERED_QUEUE_STATS_BEAN);
				removeCachedObject(pi, PROPAGATION_STATS_BEAN);
				request.setAttribute("QTYPE",qType);
				// set buffer queue flag
				if(selectedIndex != -1) {
					// Column 10 holds 1 for a buffered queue; the string result is read back by
					// the statistics bean getters in this request.
					if(((Integer)queueDataSource.getDataAt(selectedIndex, 10)).intValue() == 1) {
						request.setAttribute("isBufferQueue", "true");
					} else {
						request.setAttribute("isBufferQueue", "false");
					}
				}
				// A queue type of NORMAL_QUEUE_ID goes to propagation statistics, and every other
				// type to message statistics.
				if (qType.trim().equals("NORMAL_QUEUE_ID")) {
					if(s_log.isDebugEnabled())s_log.debug ("##### " + "RETURNING PROPSTATS PAGE");				
					return PROPAGATION_STATS_PAGE;
				} else {
					if(s_log.isDebugEnabled())s_log.debug ("##### " + "RETURNING MESSAGE STATS PAGE");				
					return QUEUE_MESSAGE_STATS_PAGE;
				}
			} else if (actionTypeID.equals("PROPAGATION_SCHEDULES")){
				//Check if Propagation schedule is applicable for this queue

				if (!isPropagationScheduleApplicable(pi)) {
									
					// Propagation schedules are refused for non-persistent and exception queues,
					// with an information message on the list page.
					ResourceBundle aqBundle =
					NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
			
					ResourceBundle dbResBundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
					
					Hashtable messageTable = new Hashtable();
					messageTable.put("titleText", dbResBundle.getString("INFORMATION"));
					messageTable.put("mainText", aqBundle.getString("PROP_SCHEDULE_NOT_APPLICABLE"));
					request.setAttribute("info", messageTable);

					return QUEUES_LIST_PAGE;					
				}
				
				// The schedule page belongs to another controller; only the queue and schema names
				// plus the object type are passed along.
				HashMap oParameters = new HashMap();
				
				oParameters.put(QNAME, queueName);
				oParameters.put(QSCHEMA, schemaName);		
				oParameters.put("objectType", "PROPAGATIONSCHEDULE");
				oParameters.put("otype", "PROPAGATIONSCHEDULE");
	            
				String forwardControllerURL = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+SCHEDULES_PAGE, oParameters),
				SCHEDULES_PAGE_PARAMS, pi.getServletRequest());
	            
				PageForward forwardCtrl = new PageForward(forwardControllerURL, true);
				setPageForward(pi, forwardCtrl);
	        	return null;					
				
			} else {
				// Any other action ID simply shows the list again.
				return QUEUES_LIST_PAGE;
			}
		} 
		//No action selected: serve up the queues list page again
		return QUEUES_LIST_PAGE;
	}
	
	/**
	 * Deletes through the superclass and then reports the outcome on the redisplayed list.
	 */
	protected String onDoDelete(PageInfo pi, String type) 
											throws ServletException, IOException {
		HttpServletRequest request = pi.getServletRequest();											
		super.onDoDelete(pi, type);
		Hashtable errors = (Hashtable) request.getAttribute("errors");
		// A non-empty errors attribute left by the superclass gets an extra privileges message
		// under the key " ".
		if((errors != null) && (!errors.isEmpty()))
		{
			ResourceBundle streamsBundle = NLSUtil.getBundle((streamsMsgClass==null ? (streamsMsgClass = classForName("oracle.sysman.db.rsc.streams.StreamsMsg")) : streamsMsgClass).getName(),
					request);
			errors.put(" ", streamsBundle.getString("INSUFF_PRIVILEGES"));
		}
		else {
			ResourceBundle dbBundle = NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
					request);		
			String schemaName = request.getParameter("sname");
			String objectName = request.getParameter("oname");
	
			String sname = BeanUtils.prepForDisplay(schemaName);
			String oname = BeanUtils.prepForDisplay(objectName);
			
			// The object type is upper-cased and looked up in the bundle, so "queue" is shown
			// through its QUEUE label.
			if(type != null)
				type = dbBundle.getString(type.toUpperCase());
			MessageFormat mf = new MessageFormat(dbBundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));
			// With schema SCOTT and queue Q1 the message names "SCOTT.Q1"; an empty or null schema
			// leaves just "Q1".
			String msgParam = sname != null && !sname.equals("") ? sname + "." + oname : oname;
			request.setAttribute("operation_successful", mf.format(new Object[] {type, msgParam}));
		}
		return onRedisplay(pi);
	}

	/**
	 * Builds the URL the create pages go to on cancel: the list redisplay with lastEvent=create,
	 * plus the target and object type parameters.
	 */
	protected String getCreateCancelURL(PageInfo pi) {		
		HttpServletRequest request = pi.getServletRequest();
		
		Map oParameters = new HashMap();
		
		oParameters.put("event", "redisplay");
		oParameters.put("lastEvent", "create");
		
		String cancelURL = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue", oParameters),
			 "target,type,objectType,otype", pi.getServletRequest());	
		
		// objectType=QUEUE is appended by hand after the copied parameters, so the URL carries it
		// whatever the current request held.
		cancelURL += "&" + "objectType" + "=" + "QUEUE";
		
		return cancelURL;
	}

	/**
	 * Builds the URL of the back button on a show-SQL page: the current path with finishShowSql
	 * and the page it came from.
	 */
	protected String getBackURL(PageInfo pi) {
		String url = new StringBuffer().append(pi.getServletRequest().
		 		 getContextPath()).append("/console/").
				 append(pi.getPath()).append("?event=finishShowSql").
				 append("&prevPage=").
				 append(pi.getServletRequest().getParameter("pageName")).toString();
		// sname is copied onto the URL only when the request has it; otherwise the same parameters
		// are copied without it.
		if (pi.getServletRequest().getParameter("sname") != null) {
			return ParamUtil.appendParams(url, "target,type" + 
			 		 "," + "sname" + "," + "oname" + "," 
					 + "otype" + "," + "objectType" + "," + "cancelURL",
		             pi.getServletRequest()
					 );
		} else {
			return ParamUtil.appendParams(url, "target,type" + 
			 		 "," + "oname" + "," 
					 + "otype" + "," + "objectType" + "," + "cancelURL",
		             pi.getServletRequest()
					 );
		}
	}

	/**
	 * Builds the URL the delete confirmation page calls, carrying the queue's schema and name with
	 * the doDelete event.
	 */
	protected String getDeleteURL(PageInfo pi) {
		HttpServletRequest request = pi.getServletRequest();

		Map oParameters = new HashMap();

		oParameters.put("sname", getSname(pi));
		oParameters.put("oname", getOname(pi));
		oParameters.put("event", "doDelete");

		String deleteURL = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue",
			oParameters), "target,type,objectType,otype", pi.getServletRequest());
		return deleteURL;
	}

	/**
	 * Called last in onRedisplay, so every return to the list discards the action object and the
	 * next start or stop builds it anew for the queue then selected.
	 */
	protected void doResetBean(PageInfo pi) {
		//Clean up the queue action bean so that the start/stop
		//option page is built from a fresh bean
		removeCachedObject(pi, QUEUE_ACTION_BEAN);
	}
		
	/**
	 * Applies through the superclass and then, for the start/stop option page only, replaces the
	 * result with a redisplayed queue list.
	 */
	protected String handleApply(PageInfo pi)
			throws ServletException, IOException {
			
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.handleApply :IN");

		String afterApplyPage = super.handleApply(pi);
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.handleApply :The page from super is " + afterApplyPage);

		HttpServletRequest request = pi.getServletRequest();
		String page = request.getParameter("pageName");
		//If the apply action was invoked for start/stop options of queue,
		//go back to the redisplayed queues list
		if (page != null && page.equals(QUEUE_START_STOP_OPTION_PAGE)) {
			afterApplyPage = onRedisplay(pi);
		}
			
		return afterApplyPage;
	}	

	/**
	 * Before a new ANYDATA queue is applied, checks that no queue of that schema and name already
	 * exists, then applies through onQueueApply.
	 */
	protected Hashtable onApply(PageInfo pi)
		throws ServletException, IOException {
		
		HttpServletRequest request = pi.getServletRequest();
		String page = request.getParameter("pageName");

		Hashtable retVal = null;

		//Give an error message about an existing queue with 
		// the same name as the user is trying to create
		QueueAttributes attrs = null;
		try	{
			// The duplicate check runs only on the ANYDATA create page and only while the admin
			// bean is in create mode, not on edit.
			if (page != null && page.trim().equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) {

				Queue queue = getQueueAdminBean(pi);
				if (queue.isCreating()) {
					attrs = (QueueAttributes) queue.getCurrentAttributes();

					// throws AdminObjectException if queue already exists
					QueueCommandHandler qCmd = QueueCommandHandler.getInstance();						
					qCmd.checkForDuplicateQueue(this.getEMConnection(pi), attrs.getSchemaName(), attrs.getName());
				}
			}
			// onQueueApply handles its own AdminObjectException, so the catch below handles the
			// exception raised by the duplicate check.
			retVal = onQueueApply(pi);
		}
		catch (AdminObjectException aoe) {
			// The error table holds a title from the object bundle and a QUEUE_EXISTS message
			// naming the queue as schema.name.
			retVal = new Hashtable();
			ResourceBundle bundle =
				NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

			retVal.put("titleText", bundle.getString("ERRORS"));

			bundle =
				NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
			
			retVal.put(
				"mainText",
				new MessageFormat(bundle.getString("QUEUE_EXISTS")).format(
					new Object[] {
						BeanUtils.prepForSQL(attrs.getSchemaName())
							+ "."
							+ BeanUtils.prepForSQL(attrs.getName())}));

		}
		
		return retVal;
	}
														
	/**
	 * Performs the start or stop chosen on the option page, reports the result, and always returns
	 * the redisplayed queue list.
	 */
	protected String onApplyStartStop(PageInfo pi) throws ServletException,IOException {
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.onApplyStartStop :IN");
														
		// The form is submitted before the action runs, so the action object is bound to the
		// values posted in this request.
		onSubmitForm(pi);
		
		HttpServletRequest request = pi.getServletRequest();
		String page = request.getParameter("pageName");
														
		if (page != null && page.equals(QUEUE_START_STOP_OPTION_PAGE)) {
			if(s_log.isDebugEnabled())
				s_log.debug("QueueController.onApplyStartStop :The page is " + QUEUE_START_STOP_OPTION_PAGE);
															
			Hashtable retVal = null;
			try {
				// The action object is the cached one whose action ID onActionEvent stored when
				// the option page was opened.
				QueueActionObject qao = getQueueActionObject(pi);
		
				boolean successful = qao.performAction();
				retVal = new Hashtable();
		
		
				ResourceBundle bundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				ResourceBundle aqBundle =
					NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
															
				// A successful action reports start or stop by the stored action ID; an
				// unsuccessful one reports that nothing was done.
				if (successful) {
					if (qao.getActionID().equals("QUEUE_START")) {
						String text = new MessageFormat(aqBundle.getString("QUEUE_START_SUC")).format(new Object[]{getOname(pi)}); 
						retVal.put("titleText", bundle.getString("UPDATE_MESSAGE"));
						retVal.put("mainText", text);
					} else {
						String text = new MessageFormat(aqBundle.getString("QUEUE_STOP_SUC")).format(new Object[]{getOname(pi)});
						retVal.put("titleText", bundle.getString("UPDATE_MESSAGE"));
						retVal.put("mainText", text);
					}
				} else {
					retVal.put("titleText", bundle.getString("UPDATE_MESSAGE"));
					retVal.put("mainText", aqBundle.getString("NO_ACTION_DONE"));
				}
				request.setAttribute("info", retVal);
			} catch (Exception e) {
				if(s_log.isDebugEnabled())
					s_log.debug("Error while trying to Start/Stop queue " + e.getMessage());
				// Any exception, not only SQL errors, is shown as an error table holding the
				// exception message.
				retVal = new Hashtable();
				ResourceBundle dbBundle =NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);
				retVal.put("titleText", dbBundle.getString("ERRORS"));
				retVal.put("mainText", e.getMessage());
				request.setAttribute("errors", retVal);		
			}
		}
		
		// onRedisplay repopulates the list and removes the action object, so the list shows the
		// queue's new state.
		return onRedisplay(pi);				
	}
																		
													
	/**
	 * Converts the row selected on the visible page of the table into an index into the whole
	 * list, or -1 when nothing is selected.
	 */
	protected int getSelectedIndex(PageInfo pi) {
		
		HttpServletRequest request = pi.getServletRequest();
		int selectedIndex = -1;
		QueueDataSource dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName") );
		String selected = request.getParameter("UIDataSource:selected");
		if (selected != null) {
			// The radio value counts from the first visible row; for example selection 2 on a page
			// starting at row 20 gives index 22.
			selectedIndex = Integer.parseInt(selected) + dataSource.getUIDataSource().getIndexOfFirstVisibleRow();
			
		}
		return selectedIndex;
	}
	
	/**
	 * Converts the selected propagation row into a list index, or -1 when none is selected.
	 */
	protected int getSelectedIndexForPropStats(PageInfo pi) {
	
		HttpServletRequest request = pi.getServletRequest();
		int selectedIndex = -1;
		PropagationStatsList propStatsList = (PropagationStatsList) getBean(pi, PROPAGATION_STATS_PAGE);		
		String selected = request.getParameter("propagationStatsTable:selected");
		if (selected != null) {
			// startIndex counts from 1, so selection 0 with startIndex 1 gives 0, and selection 3
			// with startIndex 11 gives 13.
			selectedIndex = Integer.parseInt(selected) + propStatsList.getStartIndex() - 1;
			
		}
		return selectedIndex;
	}
	
	/**
	 * Reads the message row clicked on the message list; 0 is used when the request names no row.
	 */
	protected int getSelectedIndexForQueueMessage(PageInfo pi) {
		
		HttpServletRequest request = pi.getServletRequest();
		int selectedIndex = 0;
		QueueMessageList messageList = (QueueMessageList) getBean(pi, MESSAGE_LIST_PAGE);
		String selected = request.getParameter("messageIndex");
		
		if (selected != null) {
			selectedIndex = Integer.parseInt(selected);
		}
		
		return selectedIndex;
	}
	
	/**
	 * Binds the posted form onto the current page's bean and then, for queue edit and create
	 * pages, runs the bean's own validation.
	 */
	protected Hashtable onSubmitForm(PageInfo pi, Vector fieldsToIgnore) {
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.onSubmitForm(): IN");
		
		HttpServletRequest request = pi.getServletRequest();
		String page = request.getParameter("pageName");

		// Pages without a bean have nothing to bind, and null means no errors were collected.
		Object bean = getBean(pi, page);
		if (bean == null) {
			return null;
		}

		Hashtable errors = new Hashtable();
		
		Vector fieldsToBeIgnored = fieldsToIgnore;
		
		// Three create pages replace the caller's ignore list with their own radio button fields,
		// so that list is used only on other pages.
		if(page != null && page.trim().equals(CREATE_NORMAL_FIXED_QUEUE_PAGE)) {
			//For Normal(Fixed Type) queue check for the radio button values (enqueue, dequeue)
			fieldsToBeIgnored = new Vector();
			fieldsToBeIgnored.add("enqueueEnabled");
			fieldsToBeIgnored.add("dequeueEnabled");
		} else
		if(page != null && page.trim().equals(CREATE_NON_PERSISTENT_QUEUE_PAGE)) {
			//For Non-persisent check for the radio button values (enqueue, dequeue, multiple subscribers)
			fieldsToBeIgnored = new Vector();
			fieldsToBeIgnored.add("enqueueEnabled");
			fieldsToBeIgnored.add("dequeueEnabled");
			fieldsToBeIgnored.add("multiSubsAllowed");
		} else
		if(page != null && page.trim().equals(CREATE_EXCEPTION_QUEUE_PAGE)) {
			//For the exception queue page only dequeue radio buttons
			//check for the radio button values 
			fieldsToBeIgnored = new Vector();
			fieldsToBeIgnored.add("dequeueEnabled");
		}
		
		// Binding errors go into the same table that validation uses later.
		if(fieldsToBeIgnored != null) {
			BeanUtils.setPropertiesFromRequest(bean, request, errors, fieldsToBeIgnored);
		} else {
			BeanUtils.setPropertiesFromRequest(bean, request, errors);
		}
		
		// Validation is skipped when binding already failed, so the user sees the binding errors
		// first.
		if (errors != null && !errors.isEmpty()) {
			// there are errors
			return errors;
		}

		//check to see if there is a specific bean that we need
		// to validate the data
		bean = getBeanForValidation(pi, page);
		// Only the Queue admin bean from getBeanForValidation can validate; every other page gets
		// null and skips this step.
		if ( bean instanceof Validation ) {

			((Validation) bean).validate(errors);

			if(s_log.isDebugEnabled()) {
				s_log.debug("  VALIDATING THE CLIENT DATA.... ");
			}

			if (errors != null && !errors.isEmpty()) {

				ResourceBundle bundle =
				NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

				// The title and main text are added to the field errors so the page shows a
				// general header above them.
				errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
				errors.put("mainText", bundle.getString("EXAMINE_AND_CORRECT"));

			} // errors not null
		}
		// An empty table means the form was bound and validated without errors.
		return errors;
	}
	
	/**
	 * Maps each request event to the page that should be shown next, doing any binding, refreshing
	 * or forwarding the event needs; unknown events go to the superclass.
	 */
	protected String onEvent(String event, PageInfo pi)
					throws ServletException, IOException {
		
		HttpServletRequest request = pi.getServletRequest();
		
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController : onEvent -> IN Event is " + event);
	
		// A missing or blank event shows the queue list.
		if (event == null || event.trim().equals("")) {
			return QUEUES_LIST_PAGE;
		} else if (event.equals("search")) {
			// Search binds the criteria first and then repopulates the bean of the page named in
			// pageName, which stays on screen.
			onSubmitForm(pi);
			onSearch(pi);
			return request.getParameter("pageName");
		} else if(event.equals("selectSchema") ||
			event.equals("changeSchemaSearchCriteria")) {
			return super.onEvent(event, pi);
		} else if (event.equals("create")) {
			return QUEUE_CREATE_OPTIONS_PAGE;
		} else if (event.equals(SHOW_BUFFQ_STATS)) {
			// The refresh removes the cached statistics beans, so the statistics page is built
			// from new data.
			onRefreshStatistics(pi);
			onSubmitForm(pi);
			return BUFFERED_QUEUE_STATS_PAGE;
		} else if (event.equals("applyStartStop")) {
			return onApplyStartStop(pi);
		} else if (event.equals(SHOW_QUEUE_MESSAGE_STATS)) {
			onRefreshStatistics(pi);
			return QUEUE_MESSAGE_STATS_PAGE;	
		} else if (event.equals(SHOW_PROPAGATION_STATS)) {
			onRefreshStatistics(pi);
			return PROPAGATION_STATS_PAGE;
		} else if (event.equals("showDetails")) {
			// showDetails stores the raw selected propagation row on the list without the start
			// offset that getSelectedIndexForPropStats adds.
			PropagationStatsList propStatsList = (PropagationStatsList) getBean(pi, PROPAGATION_STATS_PAGE);
			HttpServletRequest req = pi.getServletRequest();
			int selectedIndex = -1;
			String selected = req.getParameter("propagationStatsTable:selected");
			if (selected != null) {
				selectedIndex = Integer.parseInt(selected);
			}
			
			if (selectedIndex != -1) {
				propStatsList.setSelected(selectedIndex);
			}			
			return PROPAGATION_STATS_PAGE;
		} else if("changeTablespace".equals(event)) {
			// The queue table and schema from the request are set on the queue attributes before
			// binding, and then the storage bean moves to the named tablespace.
			QueueAttributes queueAttrs = (QueueAttributes) getQueueAdminBean(pi).getCurrentAttributes();
			queueAttrs.setQueueTableName(request.getParameter("queueTableName"));
			queueAttrs.setSchemaName(request.getParameter("schemaName"));
			
			onSubmitForm(pi);
			
			String tablespaceName = request.getParameter("changeTablespace");
			
			QueueTableSegment qTableSegment = (QueueTableSegment) getBean(pi,  
				request.getParameter("pageName"));
			qTableSegment.changeTablespace(tablespaceName);

			return CREATE_ANYDATA_QTABLE_PAGE;
		} else if (event.equals(CREATE_QUEUE_OF_SELECTED_TYPE)) {
			onSubmitForm(pi);
			// The create options page stores the chosen type on the current queue attributes,
			// which the form submission has just bound.
			Queue queueAdminBean = getQueueAdminBean(pi);

			//Now depending on the radio button selected redirect accordingly
			QueueAttributes newQueueMainBean = null;
			// Type 4 gives the fixed-type page, 3 ANYDATA, 2 exception, and any other number the
			// non-persistent page; without an admin bean the fixed-type page is shown.
			if(queueAdminBean != null) {
				newQueueMainBean = (QueueAttributes)queueAdminBean.getCurrentAttributes();
				//Now check for the radio button value
				if( newQueueMainBean.getQueueTypeForCreate() == 4) {
					// normal queue of a fixed type
					return CREATE_NORMAL_FIXED_QUEUE_PAGE;
				} else 
				if( newQueueMainBean.getQueueTypeForCreate() == 3) {
					// normal ANYDATA queue
					return CREATE_NORMAL_ANYDATA_QUEUE_PAGE;
				}
				else
				if( newQueueMainBean.getQueueTypeForCreate() == 2) {
					// exception queue
					return CREATE_EXCEPTION_QUEUE_PAGE;
				} else {
					return CREATE_NON_PERSISTENT_QUEUE_PAGE;					
				}
			}
			return CREATE_NORMAL_FIXED_QUEUE_PAGE;
		} else if (event.equals("edit")) {
				
			// Non-persistent queues cannot be edited; the list is shown again with a message
			// naming the queue.
			if (canEditQueue(pi)) {
				return EDIT_QUEUE_PAGE;
			} else {
				ResourceBundle bundle =
					NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
				ResourceBundle dbBundle = 
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable retVal = new Hashtable();
				retVal.put("titleText", dbBundle.getString("INFORMATION"));
				retVal.put("mainText",
					new MessageFormat(
					bundle.getString("CANNOT_ALTER_NP_QUEUE")).format(
						new Object[] {getOname(pi)}));
				request.setAttribute("info", retVal);
				return QUEUES_LIST_PAGE;
			}
		}	else if (event.equals("redisplay")) {
			return onRedisplay(pi);
		} else if (event.equals("action")) {
			// The form is bound first so the selected row and action reach the list bean that
			// onActionEvent reads.
			onSubmitForm(pi);
			return onActionEvent(pi);
		} else if (event.equals("createQTableOK")) {
			//The queue table create page has returned;
			//show the create page for a normal queue of a fixed type
			return CREATE_NORMAL_FIXED_QUEUE_PAGE;
		} else if (event.equals("goBack")) {
			//Return back to the queue create options page
			onSubmitForm(pi);
			
			// The form is bound before going back so the values entered are kept on the admin
			// bean.
			return QUEUE_CREATE_OPTIONS_PAGE;
		}
		 else if (event.equals(CREATE_NEW_QTABLE) ) {
		 	
			//From the normal ANYDATA queue create page the queue table
			//storage page is shown next; from any other page control is
			//forwarded to the queue table create page, with a cancel URL
			//that comes back to this controller

			Hashtable submitErrors = onSubmitForm(pi);
		 	
		 	// Which page raised the event decides the route: the ANYDATA page keeps the queue
		 	// table inside this controller, any other page forwards to the queue table controller.
		 	String sourcePage = request.getParameter("pageName");
		 	if(sourcePage.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) {
		 		// Form errors keep the user on the ANYDATA page with the errors shown.
		 		if (submitErrors != null &&  !submitErrors.isEmpty()) {
		 			request.setAttribute("errors", submitErrors);
		 			//there are some errors on the paage
		 			return sourcePage;
		 		}
		 		
					
				QueueAttributes queueAttrs = (QueueAttributes) getQueueAdminBean(pi).getCurrentAttributes();
										
				QueueCommandHandler qCmd = QueueCommandHandler.getInstance();
																				
				// If queueTableExists throws SQLException, tableExists stays false and the flow
				// moves on to the storage page.
				boolean tableExists = false;
				try	{
					tableExists = qCmd.queueTableExists(getEMConnection(pi), queueAttrs.getSchemaName(),
						queueAttrs.getQueueTableName());
				}
				catch (SQLException e) {}    
																				    
				 // An existing queue table of that schema and name keeps the user on the ANYDATA
				 // page with a message naming it as schema.table.
				 if (tableExists) {
					ResourceBundle dbBundle = NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),request);    
					ResourceBundle aqBundle = NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(),request); 
					Hashtable messageTable = new Hashtable();
					messageTable.put("titleText", dbBundle.getString("INFORMATION"));
					messageTable.put("mainText", new MessageFormat(aqBundle.getString("QUEUE_TABLE_EXISTS")).format(new Object[] 
																				{queueAttrs.getSchemaName() + "." + queueAttrs.getQueueTableName()})); 
																				    
				    request.setAttribute ("info", messageTable);     
					  
				    return sourcePage;
				}
		 		// Otherwise the storage parameters page is shown for the new queue table.
		 		return  CREATE_ANYDATA_QTABLE_PAGE;
		 		
		 	} else {
		 		// The cancel URL sent along fires createQTableOK, so when the queue table page
		 		// finishes the user comes back to the fixed-type create page.
		 		Map oParameters = new HashMap();
			
				oParameters.put("event", "createQTableOK");
				oParameters.put("otype", "schema");
				oParameters.put("objectType", "QUEUE");
				
				String cancelURL = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue", oParameters),
				 			"target,type", pi.getServletRequest());
				 			
				String objectType = "QTABLE";
				
				// The descriptor of the QTABLE object type supplies the URL of the page that
				// creates queue tables.
				DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(objectType, getEMConnection(pi));
																					
				oParameters = new HashMap();
																					
				oParameters.put("event", "create");
				oParameters.put("otype", "schema");
				oParameters.put("objectType", objectType);
				oParameters.put("cancelURL", cancelURL);
							
				// The create URL carries event=create, the schema object type, QTABLE and the
				// cancel URL, plus the target and type of this request.
				String url = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+desc.getUrl(), oParameters),
				 			"target,type", pi.getServletRequest());
											
														
				if (s_log.isDebugEnabled())
						s_log.debug("Forwarding create QTable control to the URL " + url);
															
				// The forward takes the place of a page name, so null is returned.
				PageForward forwardCtrl = new PageForward(url, true);
				setPageForward(pi, forwardCtrl);
				
				return null;
			}  
		}
		else if(event.equals("redisplayAnydataCreatePage")) {
			//Back to the normal ANYDATA queue create page
			return CREATE_NORMAL_ANYDATA_QUEUE_PAGE;
		}
		else if (event.equals("applyAnydataQTableParams")) {
			// Storage parameters are bound onto the queue table bean before the ANYDATA create
			// page is shown again.
			onSubmitForm(pi);
			return CREATE_NORMAL_ANYDATA_QUEUE_PAGE;
		}
		else if (event.equals("displayMessages")) {
			return MESSAGE_LIST_PAGE;
		
		} else if (event.equals("showStateDetails")) {
		
			// The details bean is removed so a click on another message or state rebuilds it.
			removeCachedObject(pi, MESSAGE_STATE_DETAILS_BEAN);
		
			return STATE_DETAILS_PAGE;
		
		} else if (event.equals("showPurgeSql")) {
		
			return onShowPurgeSql(pi);
		}
		 else if (event.equals("purgeConditionChanged")) {
			
			// A changed purge condition is bound so the purge page shows the new choices.
			onSubmitForm(pi);
			return PURGE_PAGE;
						
		} else if (event.equals("purge")) {
			//Submit the form with the block field listed
			Vector fieldsToBeIgnored = new Vector();
			// The block field is listed for the form submission before the confirmation page asks
			// for credentials.
			fieldsToBeIgnored.add("block");
			
			onSubmitForm(pi, fieldsToBeIgnored);
			
			return PURGE_CONFIRMATION_PAGE;
		
		} else if (event.equals("doPurge")) {
			
			//Submit the form with the save preferred credentials field listed
			Vector fieldsToBeIgnored = new Vector();
			// savePrefCreds is listed for the form submission, and onDoPurge then validates the
			// credentials and runs the purge.
			fieldsToBeIgnored.add("savePrefCreds");
			
			onSubmitForm(pi, fieldsToBeIgnored);									
			return onDoPurge(pi);
	
		} else if (event.equals("specifyPurge")) {
		
			return PURGE_PAGE;
					
		} else if (event.equals("showSubsLov")) {
		
			//remove the subs Lov Bean
			removeCachedObject(pi, SUBS_LOV_BEAN);
			// The cached subscriber bean was removed just above, so the popup is built for the
			// queue in this request.
			return SUBS_LOV_PAGE;
				
		}
		else {			return super.onEvent(event, pi);
		}
	}

	/**
	 * Shows the queue list again; the three steps run in order: repopulate the list, let the
	 * superclass do its redisplay work, then drop the action object.
	 */
	protected String onRedisplay(PageInfo pi)
		throws ServletException, IOException {
   		
   		refresh(pi);
  		
   		processOnRedisplay(pi);
   		
   		doResetBean(pi);
   		
		return QUEUES_LIST_PAGE;
	}

	/**
	 * <p>
	 * Handles the event to show the PURGE SQL. It does this by 
	 * submitting the purge form and getting the purge query list 
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @return String - <br>
	 * Represents the page to which routing has to occur <br> <br>
	 */
	protected String onShowPurgeSql(PageInfo pi) {
	
		// The back URL is set first, so the show-SQL page and the purge page shown on error both
		// have it.
		HttpServletRequest request = pi.getServletRequest();
	
		//set up back URL back to PURGE_PAGE
		request.setAttribute("backURL", getPurgeBackURL(pi));
	
		//submit the form to make sure that we derive purge query list based
		//on what the user has inputted			
		Hashtable errors = null;
	
		//submit the form with the block field listed
		Vector fieldsToBeIgnored = new Vector();
		fieldsToBeIgnored.add("block");
	
		// The form is bound so the purge query list reflects what the user entered.
		errors = onSubmitForm(pi, fieldsToBeIgnored);
	
		if ( (errors != null) && (!errors.isEmpty()) ) {
			//errors on the form
			if ( (errors != null) && (!errors.isEmpty()) ) {
				request.setAttribute("errors", errors);
			}
			//continue on showing the purge page and not advance to SQL PAGE
			return request.getParameter("pageName");	
		}
	
		// The bean is null when the schema, queue table or queue name cannot be found, and then
		// the SQL page is shown without this check.
		PurgeCondition bean = getPurgeConditionBean(pi);
		if (bean != null) {
	
			Vector finalQueryList = bean.getFinalPurgeQueryList();
			// No queries, or a list holding one empty string, counts as no condition; for example
			// a list of [""] sends the user back to the purge page with an information message.
			if ( (finalQueryList == null) || (finalQueryList.isEmpty()) 
				|| (finalQueryList.size() == 1 && finalQueryList.elementAt(0).equals(""))) {
	
				//No purge query: send the information back to the purge
				//page
				ResourceBundle bundle =
					NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
	
				if (errors == null) {
					errors = new Hashtable();
				}
				
				errors.put("titleText", bundle.getString("INFORMATION"));
				errors.put("mainText",
					bundle.getString("RESTORED_ORIGINAL"));
	
				//back to the purge page
				request.setAttribute("info", errors);
				return request.getParameter("pageName");
					
			}
		}
					
		// At least one non-empty query exists, so the SQL page is shown.
		return SHOW_PURGE_SQL_PAGE;
	}

	/**
	 * <p>
	 * Method to calculate the URL to be taken when the back button in the SHOW SQL
	 * page is clicked
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String - <br>
	 * Represents the URL <br> <br>
	 */
	protected String getPurgeBackURL(PageInfo pi) {

		// Like getBackURL, but also carries QTABLENAME and IS_80_COMPATIBLE so the purge beans can
		// be rebuilt when the user returns.
		String url = new StringBuffer().append(pi.getServletRequest().
			getContextPath()).append("/console/").
			append(pi.getPath()).append("?event=finishShowSql").
			append("&prevPage=").
			append(pi.getServletRequest().getParameter("pageName")).toString();

		// sname is added to the copied parameters only when the request has it.
		if (pi.getServletRequest().getParameter("sname") != null) {
			return ParamUtil.appendParams(url, "target,type" + 
				"," + "sname" + "," + "oname" + "," 
				+ "otype" + "," + QTABLENAME + ","+IS_80_COMPATIBLE +","
				+ "cancelURL",
			  	pi.getServletRequest());
		} else {
			return ParamUtil.appendParams(url, "target,type" + 
				"," + "oname" + "," 
				+ "otype" + "," + QTABLENAME + "," + IS_80_COMPATIBLE +","  + "cancelURL",
			  	pi.getServletRequest());
		}
	} 

	/**
	 * <p>
	 * Handles the event to Perform a Queue purge.
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @return String - <br>
	 * Represents the page to which routing has to occur <br> <br>
	 */
	protected String onDoPurge(PageInfo pi) {

		// Credentials from the confirmation page are validated first; a validation message keeps
		// the user on the confirmation page.
		HttpServletRequest request = pi.getServletRequest();
		//Now perform, validations for credentials
		DBHostCredsBean credsBean = getCredsBean(pi);
		String validationError = credsBean.validateCreds(pi);

		if (validationError != null) {
			ResourceBundle dbBundle = NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

			Hashtable retVal = new Hashtable();
			retVal.put("titleText", dbBundle.getString("ERRORS"));
			retVal.put("mainText", validationError);
			request.setAttribute("errors", retVal);

			return PURGE_CONFIRMATION_PAGE;				
		}

		//username and password should be saved as they are valid
		credsBean.saveCreds(pi);

		// Credentials are saved only after validation returns no message.
		PurgeCondition purgeBean = getPurgeConditionBean(pi);

		try {
			EMConnection cnn = getEMConnection(pi);
			String username = cnn.getUsername();
			String asRole = null;
			// Only a "sys" login, in any case, passes its connecting role to the purge; other
			// users pass null.
			if (username.equalsIgnoreCase("sys")){
				asRole = cnn.getConnectingRole();
			}


			ResourceBundle aqBundle = NLSUtil.getBundle((aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
		    ResourceBundle dbBundle = NLSUtil.getBundle((dbObjectMsgClass==null ?(dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);					
			String purgeTitle = aqBundle.getString("MESSAGE_PURGE");
			// The job reference joins the localized purge title and the current time in
			// milliseconds with "_", so repeated purges get distinct references.
			String jobRef = purgeTitle + "_" + System.currentTimeMillis();
			String jobDesc = aqBundle.getString("MESSAGE_PURGE_JOB_DESC");
			String results[] = null;
			// The purge runs with both the database connection's login and the host credentials
			// from the bean.
			results = purgeBean.doPurge(pi.getServletContext(), request, request.getParameter("target"), request.getParameter("type"),
									username, cnn.getPassword(), asRole, credsBean.getUserName(),
					 				credsBean.getPassword(), jobRef, jobDesc);
					 				
			//Link to the job run details
			if (results != null) {
		      // When the purge returns results, element 1 is used as the execution ID for the job
		      // run details link.
		      String jobDetailsUrl = request.getContextPath() + "/console/jobs/runDetails";
		      Map oParameters = new HashMap();
		      oParameters.put("runsOrExecutionsChoice", "run");
		      oParameters.put("execId", results[1]);
		      String jobVisualFeedbackURL = URLUtil.getURL(jobDetailsUrl, oParameters);
		      request.setAttribute("EXEC_ID", jobRef);
		      request.setAttribute("jobStatusDest", jobVisualFeedbackURL);

			}


			// set the purge done attribute, so we display it on the next page
			request.setAttribute("PurgeSuccessMsg", aqBundle.getString("MESSAGE_PURGE_SUC_MSG"));
			// The success message is set even when results is null; only the job link depends on
			// results.
			return PURGE_MESSAGE_STATUS_PAGE;
			
		} catch (SQLException sqle) {
			
			// A SQL failure returns to the purge page with the exception text as the error.
			ResourceBundle bundle =
				NLSUtil.getBundle( (dbObjectMsgClass == null? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
			Hashtable retVal = new Hashtable();
			retVal.put("titleText", bundle.getString("SQL_ERROR"));
			retVal.put("mainText", sqle.toString());
			request.setAttribute("errors", retVal);
			
			//Now to purge page
			return PURGE_PAGE;
		}
	}

	/**
	 * Shows a confirmation page whose message names the queue, with a delete URL that fires
	 * doDelete and a back URL that redisplays the list.
	 */
	protected String onDelete(PageInfo pi) throws ServletException, IOException
	{
		String msg = getQueueDeleteMsg(pi);
		if (msg != null)
		{
			HttpServletRequest request = pi.getServletRequest();
			Hashtable msgTable = new Hashtable();
			msgTable.put("titleText", NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString("CONFIRMATION"));
			msgTable.put("msgText", msg);
			request.setAttribute("msgTable", msgTable);
			request.setAttribute("deleteURL", getDeleteURL(pi));
			request.setAttribute("backURL", getQueueRedisplayURL(pi));
			return "/database/confirmation";
		}
		else
			return null;
	}

	/**
	 * Repopulates the bean of the page named in pageName: the queue list, the subscriber popup, or
	 * otherwise the message list.
	 */
	protected void onSearch(PageInfo pi) {

		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.onSearch: IN");
			
		PageInfo pageInfo = pi;
		
		HttpServletRequest request = pageInfo.getServletRequest();
		
		String page = request.getParameter("pageName");

		// A SQL failure on the queue list is shown as an error table with the exception message.
		if (page.equals(QUEUES_LIST_PAGE)) {
			QueueDataSource queuesList = (QueueDataSource) getBean(pi, QUEUES_LIST_PAGE);
			if (queuesList != null) {
				try {
					queuesList.populate();
					
				} catch (SQLException sqle) {
					ResourceBundle bundle =
						NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

					Hashtable errors = new Hashtable();
					errors.put("titleText", bundle.getString("SQL_ERROR"));
					errors.put("mainText", sqle.getMessage());
					request.setAttribute("errors", errors);
				}
			}
		} else if (page.equals(SUBS_LOV_PAGE)) {

				// A populate failure on the subscriber popup is not reported on the page.
				QueueSubsDataSource subsDataSource = getQueueSubsDataSource(pi);
				if (subsDataSource != null) {
					try {
						subsDataSource.populate();
						
					} catch (SQLException sqle) {}
				}
		} else {

			// Every other page, including the message list, repopulates the message list bean when
			// it can be built.
			QueueMessageList messageList = getQueueMessageList(pi);
			if (messageList != null) {
					
				try {
					messageList.populate();	
				} catch (SQLException sqle) {
					ResourceBundle bundle =
						NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

					Hashtable errors = new Hashtable();
					errors.put("titleText", bundle.getString("SQL_ERROR"));
					errors.put("mainText", sqle.getMessage());
					request.setAttribute("errors", errors);
				}
			}
		}
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.onSearch; OUT");
	}
	
	/**
	 * Takes the superclass schema selection bean and points its destination at this controller's
	 * path.
	 */
	protected SelectSchemaObject getSelectSchemaBean(PageInfo pageInfo) {
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.getSelectSchemaBean :IN");

		SelectSchemaObject bean = super.getSelectSchemaBean(pageInfo);
		if (bean != null) {
			bean.setDestination(resolveURLPrefix(pageInfo, "/database/dist/streams/queue"));
			
		}
		if(s_log.isDebugEnabled())
			s_log.debug("QueueController.getSelectSchemaBean :OUT The bean is " + bean);

		return bean;
	}
	
	/**
	 * The JavaScript copies the chosen schema into the schemaSearchName field of the queuesList
	 * form in the opener window.
	 */
	protected String getSelectSchemaDestination() {
		return "javascript:lovSelect(window.opener.document.queuesList.schemaSearchName)";
	}

	protected String getDefaultPage() {
		return QUEUES_LIST_PAGE;
	}
	
	/**
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo  <br> <br>
	 * @return QueueTableSegment - <br>
	 * Represents the bean <br> <br>
	 */
	protected QueueTableSegment getQueueTableSegmentBean(PageInfo pi) {
		
		// Fetches the queue table storage bean from the admin object and initializes it on each
		// call.
		HttpServletRequest request = pi.getServletRequest();
		QueueTableSegment qtSegment = null;
		
		try {
			Queue queueAdminBean = getQueueAdminBean(pi);
			if (queueAdminBean != null ) {
				
				qtSegment = queueAdminBean.getQueueTableSegment();	
				// initialize runs on every call, not only the first, so each request works with a
				// freshly initialized segment.
				qtSegment.initialize();			
			}
		} catch (AdminObjectException e) {
			
		    // On AdminObjectException an error table is set and the segment is still returned,
		    // possibly uninitialized.
		    ResourceBundle bundle =
			NLSUtil.getBundle((dbObjectMsgClass==null ?  (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
			Hashtable errors = new Hashtable();
			errors.put("titleText", bundle.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			request.setAttribute("errors", errors);
		}
		
		return qtSegment;
	}
	
	
	/**
	 * Publishes the beans, URLs, headers and titles that the current page reads, keyed on the page
	 * file name after the superclass attributes are set.
	 */
	protected void setRequestAttributes(PageInfo pi) {
		
		super.setRequestAttributes(pi);
		
		HttpServletRequest request = pi.getServletRequest();
		String page = pi.getFileName();
		
		if (page != null) {
			if (page.equals(QUEUES_LIST_PAGE)) { //the queues list page
				
				// The schema LOV on the list page fires selectSchema and calls back to the list
				// page.
				setModalLOVDest(pi, "schemalovdest", "schemaName", "/database/dist/streams/queue",
				  "selectSchema", QUEUES_LIST_PAGE, null, "callBackLov");
						
				// The list bean is cached under QUEUE_LIST_BEAN and also exposed to the page under
				// the same name.
				request.setAttribute(QUEUE_LIST_BEAN, getBean(pi,QUEUES_LIST_PAGE));
				
				String administrationURL = getAdministrationURL(pi);
	
		    	String manageQueueTablesURL = getManageQueueTablesURL(pi);

		    	String manageTransformationsURL = getManageTransformationsURL(pi);
				
				request.setAttribute(ADMINISTRATION_URL, administrationURL);
				
				request.setAttribute(QUEUE_TABLES_URL, manageQueueTablesURL);
				
				request.setAttribute(TRANSFORMATIONS_URL, manageTransformationsURL);
				
				
				request.setAttribute("header", getDefaultStreamsHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getDefaultStreamsHeader(pi));
				QueueDataSource queuesList = (QueueDataSource) getBean(pi, QUEUES_LIST_PAGE);
				// When the list has more rows than it keeps, an information message asks the user
				// to refine the search; a sort event chooses the sorting variant of the text.
				if( queuesList.isExcessRows() ) { 
					String event = Em2goUtil.getParameterFromRequest(request,	"event");
							
					ResourceBundle bundle = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
					// The literal argument string is passed unchanged into the message pattern.
					MessageFormat mf = new MessageFormat(bundle.getString(event != null && event.equalsIgnoreCase("sort") ? "LRS_SORTING_REFINE" : "LRS_REFINE"));
					Object[] args = {"2000"};
					Hashtable messages = new Hashtable();
					messages.put("titleText", bundle.getString("INFORMATION"));
					messages.put("mainText", mf.format(args)); 
					request.setAttribute("info", messages);
				}					
				
			} else if (page.equals(BUFFERED_QUEUE_STATS_PAGE)) {
				// The publisher and subscriber tables format with the client locale; either table
				// may be absent and is then skipped.
				BufferedQueueStats stats = (BufferedQueueStats) getBean(pi, BUFFERED_QUEUE_STATS_PAGE);
				
				if (stats != null) {
					if(stats.getPubStats() != null) {		
						stats.getPubStats().setLocale(NLSUtil.getClientLocale(request));
 					}	
					if(stats.getSubsStats() != null) {		
						stats.getSubsStats().setLocale(NLSUtil.getClientLocale(request));
 					}		  	
				}
				
				request.setAttribute(BUFFERED_QUEUE_STATS_BEAN, stats);
				request.setAttribute("header", getHeader(pi));
				
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				
			} else if (page.equals(CREATE_ANYDATA_QTABLE_PAGE)) { 
				
				// The storage page needs both the admin object and its current attributes, plus
				// the segment bean and a cancel URL back to the ANYDATA create page.
				Queue queueAdminBean = getQueueAdminBean(pi);
				
				QueueAttributes queueMainBean = (QueueAttributes) queueAdminBean.getCurrentAttributes();
				
				request.setAttribute(QUEUE_ADMIN_BEAN, getQueueAdminBean(pi));
				request.setAttribute(QUEUE_MAIN_BEAN, queueMainBean);	
				request.setAttribute("qTableSegment", getQueueTableSegmentBean(pi));
		
				String header = this.getHeader(pi);
				request.setAttribute("header", header);
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				String cancelURL = getAnydataQueueCreateRedisplayURL(pi);
										
				request.setAttribute("cancelURL", cancelURL); 
										
			
			} else if (page.equals(QUEUE_MESSAGE_STATS_PAGE)) { 
				
				QueueMessageStatsBean stats = (QueueMessageStatsBean) getBean(pi, QUEUE_MESSAGE_STATS_PAGE);
				request.setAttribute(QUEUE_MESSAGE_STATS_BEAN, stats);
				request.setAttribute("header", getHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
			
			} else if (page.equals(PROPAGATION_STATS_PAGE)) {
				
				// The propagation list formats with the client locale; the selected row decides
				// which propagation's details are shown.
				PropagationStatsList stats = (PropagationStatsList) getBean(pi, PROPAGATION_STATS_PAGE);

				if (stats != null) {        			
					stats.setLocale(NLSUtil.getClientLocale(request));  	
				}
				request.setAttribute(PROPAGATION_STATS_BEAN, stats);				
				int selectedIndex = getSelectedIndexForPropStats(pi);

				PropagationStats propStats = null;
				if (s_log.isDebugEnabled())
					s_log.debug(" #### QueueControler:setRequestAttributes: For PropStatsList: selectedIndex " +
							selectedIndex  + " stats: " + stats);

				// On a first visit nothing is selected, so row 0 is shown; a null result leaves
				// propStatsBean unset.
				if (selectedIndex == -1) {
					//first time visited
					propStats = stats.getPropStatsAt(0);//get the first one as the selected index
				} else {
					propStats = stats.getPropStatsAt(selectedIndex);
				}
				if(propStats != null) {			
					request.setAttribute("propStatsBean", propStats);
				}
				request.setAttribute("header", getHeader(pi));
			
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));				
			} else if (page.equals(QUEUE_START_STOP_OPTION_PAGE)) {
				// The option page reads the cached action object; its start or stop flag chooses
				// the tip patterns.
				QueueActionObject actionObj = getQueueActionObject(pi);
				
				request.setAttribute(QUEUE_ACTION_BEAN, actionObj);
				request.setAttribute("cancelURL", getQueueRedisplayURL(pi));
				
				ResourceBundle aqBundle = NLSUtil.getBundle(
					(aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
				
				
				// The same pattern is formatted twice, once with the ENQUEUE label and once with
				// the DEQUEUE label.
				if (actionObj.isStartQueueAction()){
					MessageFormat mFormat = new MessageFormat(aqBundle.getString("ENQ_DEQ_ENABLE_TIP"));
					request.setAttribute("enqueueTip",
						mFormat.format(new Object[] {aqBundle.getString("ENQUEUE")}));
					request.setAttribute("dequeueTip", 
						mFormat.format(new Object[] {aqBundle.getString("DEQUEUE")}));
				}
				else {
					MessageFormat mFormat = new MessageFormat(aqBundle.getString("ENQ_DEQ_DISABLE_TIP"));
					request.setAttribute("enqueueTip",
						mFormat.format(new Object[] {aqBundle.getString("ENQUEUE")}));
					request.setAttribute("dequeueTip", 
						mFormat.format(new Object[] {aqBundle.getString("DEQUEUE")}));
										
				}
				request.setAttribute("header", getHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
			} else if ((page.equals(EDIT_QUEUE_PAGE)) ||
				(page.equals(QUEUE_CREATE_OPTIONS_PAGE)) || 
				(page.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) ||
				(page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE)) ||
				(page.equals(CREATE_EXCEPTION_QUEUE_PAGE)) ||
				(page.equals(CREATE_NON_PERSISTENT_QUEUE_PAGE))) {
					
				// Create and edit pages share the admin object and its current attributes; a
				// missing admin object leaves the header and title unset.
				Queue queueAdminBean = getQueueAdminBean(pi);

				if (queueAdminBean != null ) {
					QueueAttributes queueMainBean = (QueueAttributes) queueAdminBean.getCurrentAttributes();

					request.setAttribute(QUEUE_ADMIN_BEAN, queueAdminBean);
					request.setAttribute(QUEUE_MAIN_BEAN, queueMainBean);

					request.setAttribute("header", getHeader(pi));
					request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				}
				// The schema LOV calls back to whichever create or edit page is showing.
				setModalLOVDest(pi, "schemalovdest", "schemaName", "/database/dist/streams/queue",
				"selectSchema", page, null, "callBackLov");

				// Only create pages get the cancel URL back to the list.
				if (!page.equals(EDIT_QUEUE_PAGE)) {
					request.setAttribute("cancelURL", this.getCreateCancelURL(pi));
				}
				
				if(page.equals(QUEUE_CREATE_OPTIONS_PAGE)) {
					//Check for the version of the database if it is below 10.2
					boolean dbVersionLessThan10_2 = !(getEMConnection(pi).isVersionEqualOrHigher("10.2"));
			
					// dbVersionLessThan102 is true when the connected database is below 10.2, for
					// example 10.1.
					request.setAttribute("dbVersionLessThan102", new Boolean(dbVersionLessThan10_2));
				}
				if (page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE) ) {
									 
					//if create page to create queuetable was called return back
					//from it
					//with the event tag as createOK, then
					//set the attribute to indicate a new queuetable has been 
					//created showing the qualifed name of the new queuetable 
					//name
					request.setAttribute("QTableCreated","false");
					// After a return from the queue table controller with createQTableOK and
					// createOK=true, the page learns the new table's name; in every other case
					// QTableCreated stays "false".
					String redisplayEvent = Em2goUtil.getParameterFromRequest(request,
						"event");

					if(redisplayEvent != null && (!redisplayEvent.trim().equals("")) && 
						          redisplayEvent.equalsIgnoreCase("createQTableOK")) {

						String result = request.getParameter("createOK");
						if(result!= null && !result.trim().equals("") && 
							result.equalsIgnoreCase("true")) {
							String qTableName = request.getParameter("QTABLE_NAME");
							String qTableSchema = request.getParameter("QTABLE_SCHEMA");
							// Schema and table name are trimmed, passed through
							// BeanUtils.addQuotes, and joined with a dot.
							String newQTable = new StringBuffer().append(BeanUtils.addQuotes(qTableSchema.trim())).append(".").append(BeanUtils.addQuotes(qTableName.trim())).toString();						
							request.setAttribute("QTableCreated","true");
							request.setAttribute("newlyCreatedQTable", newQTable);
						}
					}
				}
			} else if (page.equals(MESSAGE_LIST_PAGE)) {
				
				// The message page gets the list bean, its destination path, the queue identity
				// and a launcher for the subscriber popup.
				QueueMessageList messageList = getQueueMessageList(pi);
				request.setAttribute(MESSAGE_LIST_BEAN, messageList);
				request.setAttribute("header", getHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				request.setAttribute("destination", "/console/database/dist/streams/queue");
				request.setAttribute("forQTable", new Boolean(false));
				request.setAttribute("oname", getOname(pi));
				request.setAttribute("sname", getSname(pi));
				
				// The popup URL fires showSubsLov and remembers this page, so the popup fills the
				// consumer field of the message list form.
				String lovDestUrl = getSubsLOVDestUrl(pi, "/database/dist/streams/queue", "showSubsLov", page, null);
				request.setAttribute("lovDest", "startLovWithoutValidation('" + lovDestUrl + "');");
				
				// An oversized message list gets the same refine message as the queue list, with
				// sorting choosing the variant.
				if (messageList.isExcessRows()) {
					String event = Em2goUtil.getParameterFromRequest(request, "event");
					
					ResourceBundle bundle = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
					MessageFormat mf = new MessageFormat(bundle.getString(event != null && event.equalsIgnoreCase("sort") ? "LRS_SORTING_REFINE" : "LRS_REFINE"));
					Object[] args = {"2000"};
					Hashtable messages = new Hashtable();
					messages.put("titleText", bundle.getString("INFORMATION"));
					messages.put("mainText", mf.format(args)); 
					request.setAttribute("info", messages);
				}
			} else if (page.equals(SUBS_LOV_PAGE)) {
				
				// The subscriber popup gets its bean and a destination path; its refine message
				// passes a different literal argument.
				QueueSubsDataSource subsDataSource = getQueueSubsDataSource(pi);
				request.setAttribute(SUBS_LOV_BEAN, subsDataSource);
				request.setAttribute("destination", "/console/database/dist/streams/queue");
				
				if (subsDataSource.isExcessRows()) {
					String event = Em2goUtil.getParameterFromRequest(request, "event");
					
					ResourceBundle bundle = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
					MessageFormat mf = new MessageFormat(bundle.getString(event != null && event.equalsIgnoreCase("sort") ? "LRS_SORTING_REFINE" : "LRS_REFINE"));
					Object[] args = {"1200"};
					Hashtable messages = new Hashtable();
					messages.put("titleText", bundle.getString("INFORMATION"));
					messages.put("mainText", mf.format(args)); 
					request.setAttribute("info", messages);
				}
				
				//the LOV fills in the consumer name of the page it was opened from
				String sourcePage = request.getParameter("pageName");
				// The JavaScript fills fullConsName in the messageList form when opened from the
				// message list, and in the purgeCondition form from any other page.
				if (sourcePage != null) {
					if (sourcePage.trim().equals(MESSAGE_LIST_PAGE)) {
						request.setAttribute("subsLovSelect",
							"javascript:lovSelect(window.opener.document.messageList.fullConsName)");
					} else {
						request.setAttribute("subsLovSelect",
							"javascript:lovSelect(window.opener.document.purgeCondition.fullConsName)");
					}
				}
			} else if (page.equals(PURGE_PAGE)) {
				
				// The purge page gets the condition bean, a cancel URL to the list and a launcher
				// for the subscriber popup.
				request.setAttribute(PURGE_CONDITION_BEAN, getPurgeConditionBean(pi));
				request.setAttribute("header", getHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				request.setAttribute("cancelURL", getQueueRedisplayURL(pi));
				
				String lovDestUrl = getSubsLOVDestUrl(pi, "/database/dist/streams/queue", "showSubsLov", page, null);
				request.setAttribute("lovDest", "startLovWithoutValidation('" + lovDestUrl + "');");
			} else if (page.equals(STATE_DETAILS_PAGE)) {
				
				// The details page gets the state details bean; forQTable false marks a queue
				// rather than a queue table.
				request.setAttribute(STATE_DETAILS_BEAN, getQueueMessageStateDetailsBean(pi));
				request.setAttribute("forQTable", new Boolean(false));
				request.setAttribute("header", getHeader(pi));
				request.setAttribute("title", super.getWindowTitleText(pi) + getHeader(pi));
				request.setAttribute("destination", "/console/database/dist/streams/queue");
			} else if (page.equals(SHOW_PURGE_SQL_PAGE)) {
				
				request.setAttribute(PURGE_CONDITION_BEAN, getPurgeConditionBean(pi));
			} else if (page.equals(PURGE_CONFIRMATION_PAGE)) {
				
				// The confirmation page gets the credentials bean, a message naming the queue and
				// a cancel URL back to the purge page.
				ResourceBundle aqBundle = NLSUtil.getBundle(
					(aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), request);
				String confirmationMsg = new MessageFormat(aqBundle.getString("PURGE_CONFIRMATION")).format(new Object[] {getOname(pi)});
				request.setAttribute("credsBean", getCredsBean(pi));
				request.setAttribute("purgeConfirmationMsg", confirmationMsg);
				request.setAttribute("cancelURL", getPurgeRedisplayURL(pi));
			} else if (page.equals(PURGE_MESSAGE_STATUS_PAGE)) {
				
				// The status page title ends with the INFORMATION label, and its back link
				// redisplays the list.
				ResourceBundle bundle = NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				request.setAttribute("title", super.getWindowTitleText(pi) + bundle.getString("INFORMATION"));
				request.setAttribute("backURL", getQueueRedisplayURL(pi));
			}
		}
	}
	
	/**
	 * <p>
	 * Method to compute URL for redisplaying Queue list page
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String -<br>
	 * Represents the URL <br> <br>
	 */
	protected String getQueueRedisplayURL(PageInfo pi) {

		// The URL fires redisplay and carries the target, type and object type of this request.
		HttpServletRequest request = pi.getServletRequest();
		Map oParameters = new HashMap();

		oParameters.put("event", "redisplay");

		String url = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue", oParameters),
			"target,type,objectType,otype", pi.getServletRequest());

		return url;
	}	
	
	/**
	 * For goto and sort events from the list or schema tables, returns the bean of the page named
	 * in pageName so the correct table pages or sorts.
	 */
	protected Object getBean(PageInfo pi) {
		
		HttpServletRequest request = pi.getServletRequest();
		
		Object retBean = null;
		
		String event = request.getParameter("event");
		
		if (event != null) {
			if (event.equals("goto") || 
				event.equals("sort")) {
				
				String source = request.getParameter("source");
				if (source != null && 
					(source.equals("UIDataSource") ||
					 source.equals("schemaDataSource"))) {
					return getBean(pi, request.getParameter("pageName"));
				}
			}
		}
		
		// Every other request uses the superclass bean.
		retBean = super.getBean(pi);
		
		return retBean;
	}

											
	/**
	 * <p> Returns bean to be used for validation with in the server <br></p>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @param page <br>
	 * Represents the  page <br> <br>
	 * @return Object - <br>
	 * Represents the bean used for validation <br> <br>
	 */													
	protected Object getBeanForValidation(PageInfo pi, String page) {

		// Only the edit page and the four type-specific create pages return the admin object; the
		// options page and all others return null and skip validation.
		HttpServletRequest request = pi.getServletRequest();
		Queue queueAdminBean = null;
		if (page != null
			&& (page.equals(EDIT_QUEUE_PAGE)
				|| page.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE) ||
				page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE) ||
				page.equals(CREATE_EXCEPTION_QUEUE_PAGE) ||
				page.equals(CREATE_NON_PERSISTENT_QUEUE_PAGE))) {

			queueAdminBean = getQueueAdminBean(pi);
		}

		return queueAdminBean;
	}

	/**
	 * Maps a page name to its bean; a null name means the queue list, and an unknown name gives
	 * null.
	 */
	protected Object getBean(PageInfo pi, String page) {
	
		HttpServletRequest request = pi.getServletRequest();
		Object retBean = null;
		if (page == null) {
		   page = QUEUES_LIST_PAGE;
		}
		
		if(s_log.isDebugEnabled())
			s_log.debug("The page name is " + page);

		if (page != null) {
			if (page.equals("/database/selectSchema")) {
				retBean = getSelectSchemaBean(pi);
			} else if (page.equals(QUEUE_START_STOP_OPTION_PAGE)){
				retBean = getQueueActionObject(pi);
			} else if ( page.equals(BUFFERED_QUEUE_STATS_PAGE) ){
				// The statistics beans are cached, but each call hands them the current PageInfo.
				retBean = getBufferedQueueStats(pi);
				((BufferedQueueStats) retBean).setPageInfo(pi);
					
			} else if ( page.equals(CREATE_ANYDATA_QTABLE_PAGE) ){
				retBean = getQueueTableSegmentBean(pi);
				
			} else if ( page.equals(QUEUE_MESSAGE_STATS_PAGE) ){

				retBean = getQueueMessageStatsBean(pi);
				((QueueMessageStatsBean) retBean).setPageInfo(pi);

			} else if ( page.equals(PROPAGATION_STATS_PAGE) ){

				retBean = getPropagationStatsList(pi);
				((PropagationStatsList) retBean).setPageInfo(pi);
				
			} else if (page.equals(QUEUES_LIST_PAGE)) {
			
				// The queue list bean is built and populated on first use and cached.
				retBean = getQueueDataSource(pi);
			
			} else if ((page.equals(EDIT_QUEUE_PAGE)) ||
				(page.equals(QUEUE_CREATE_OPTIONS_PAGE)) || 
				(page.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) ||
				(page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE)) ||
				(page.equals(CREATE_EXCEPTION_QUEUE_PAGE)) ||
				(page.equals(CREATE_NON_PERSISTENT_QUEUE_PAGE))) {
					
				// Create and edit pages bind to the current attributes of the admin object rather
				// than to the object itself.
				Queue queueAdminBean = getQueueAdminBean(pi);
				if ( queueAdminBean != null ) 				
				{
					retBean = queueAdminBean.getCurrentAttributes();
				}
			} else if ( page.equals(MESSAGE_LIST_PAGE) ) {
		
				retBean = getQueueMessageList(pi);
		
			} else if (page.equals(STATE_DETAILS_PAGE)) {
		
				retBean = getQueueMessageStateDetailsBean(pi);	
		
			} else if (page.equals(PURGE_PAGE)) {
		
				retBean = getPurgeConditionBean(pi);
			} else if (page.equals(PURGE_CONFIRMATION_PAGE)) {
		
				// The purge confirmation page binds the credentials bean.
				retBean = getCredsBean(pi);
			}		
			else if (page.equals(SUBS_LOV_PAGE)) {

				retBean = getQueueSubsDataSource(pi);
			}
										
		}
		
		return retBean;
	}
	
	/**
	 * Any non-null file name is accepted as a valid page state.
	 */
	protected boolean validateFileNameState(String fileName, PageInfo pi) {
		boolean validated = false;
		if (fileName != null)   // File Name should not be null
		{
			validated = true;
		}
		return validated;
	}
	
	
	/**
	 * When the cached objects may have expired, forwards to the instance sitemap with a timeout
	 * message and returns true; otherwise returns false and the request goes on.
	 */
	protected boolean handleCacheMgrTimeout(PageInfo pi, String bean){
	
		HttpServletRequest req = pi.getServletRequest();
		
		HttpSession session = req.getSession();
		
		String page = req.getParameter("pageName");
		
		String _className = this.getClass().getName();		

		if (s_log.isDebugEnabled()) {
			  s_log.debug(_className + ": session last accessed time " + 
									 new Date(req.getSession().getLastAccessedTime()).
											 toString()
							  );
			  s_log.debug(_className + ": current time in milliseconds is " +
							  System.currentTimeMillis()
							  );
			  s_log.debug(_className + ": cachemgr timeout time " + 
							  RootController.CACHE_EXPIRATION_TIME
							  );
			  s_log.debug(_className + ": current time in string format " + 
							  new Date().toString()
							  );
			  s_log.debug(_className + ": session id is " + session.getId());
		}

		// Expiry compares the time since the session was last accessed with CACHE_EXPIRATION_TIME;
		// for example with a limit of 1800000 ms a gap of 2000000 ms triggers the forward.
		if ( (System.currentTimeMillis() - 
				  session.getLastAccessedTime()) > 
				RootController.CACHE_EXPIRATION_TIME) {

			if (s_log.isDebugEnabled()) {
				s_log.debug(
								   "Objects in the cachemgr have expired after " +
								   "cachemgrtimeout."
								);
			}
			// The sitemap URL carries the localized timeout message, the doLoad event and the
			// Databases context type.
			String url = "";
			Map reqParams = new HashMap();
			reqParams.put("timeout_msg", NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
					req).getString("OBJECT_TIMEOUT_MSG"));
			reqParams.put("event", "doLoad");
			reqParams.put("ctxType", "Databases");
			String siteMapUrl = URLUtil.getURL(
			   pi.getServletRequest().getContextPath()+"/console/database/instance/sitemap", reqParams);
			if (s_log.isDebugEnabled()) {
				s_log.debug("forwardURL is " + siteMapUrl
									);
			}
			// The target and type of this request are copied onto the sitemap URL.
			PageForward returnURL = new PageForward(ParamUtil.appendParams(
													  siteMapUrl, 
													  "target,type", 
							  req), 
							  true);
			setPageForward(pi, returnURL);
			return true;
		} 
                                     
		return false;
	}

	/**
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @param path <br>
	 * Represents the path <br> <br>
	 * @param event <br>
	 * Represents the event <br> <br>
	 * @param page <br>
	 * Represents the page <br> <br>
	 * @param extraParam <br>
	 * Extra parameter that has to be appended <br> <br>
	 * @return String - <br>
	 * Represents the URL to send processing to the select subscriber page <br> <br>
	 */
	protected String getSubsLOVDestUrl(PageInfo pi, String path, String event, String page, String extraParam) {

		// Builds the subscriber popup URL from the request target and type, the queue identity,
		// the page to return to and the queue table details.
		HttpServletRequest request = pi.getServletRequest();

		String url = new String();

		Hashtable parameters = new Hashtable();
		parameters.put("event", event);
		parameters.put("target", request.getParameter("target"));
		parameters.put("type", request.getParameter("type"));
		parameters.put("pageName", page);

		parameters.put("sname", getSname(pi));
		parameters.put("oname", getOname(pi));
		parameters.put("otype", "schema");

		// The 8.0 flag is read from the parameter first and from the attribute set earlier in this
		// request second; a blank value is left off the URL.
		String is80Compatible = request.getParameter(IS_80_COMPATIBLE);
		if (is80Compatible == null || is80Compatible.trim().equals("")) {
			is80Compatible = (String)request.getAttribute(IS_80_COMPATIBLE);
		}
		if (is80Compatible != null && (!is80Compatible.trim().equals(""))) {
			parameters.put(IS_80_COMPATIBLE, is80Compatible);
		}
		parameters.put("objectType", "QUEUE");

		//Also put the name of the queuetable in order 
		//for the schemaChangedEvent to work fine
		String qTableName = request.getParameter(QTABLENAME);
		// QTABLENAME follows the same parameter-then-attribute order, since onActionEvent sets it
		// as an attribute on the first request of a flow.
		if (qTableName == null || qTableName.trim().equals("")) {
			qTableName = (String)request.getAttribute(QTABLENAME);
		}
		parameters.put(QTABLENAME, qTableName);

		// extraParam drops its first character before the "=", so "&sort=asc" adds parameter sort
		// with value asc.
		if (extraParam != null) {
			parameters.put(extraParam.substring(1, extraParam.indexOf("=")), extraParam.substring(extraParam.indexOf("=")+1));
		}

		// The URL is built from the context path, "/console" and the given path.
		url = URLUtil.getURL(request.getContextPath()+"/console"+path, parameters);


		return url;
	}

	/**
	 * Starts a statistics refresh: records the refresh choice, drops all three statistics beans so
	 * they are rebuilt, and returns the page name, or null when it is blank.
	 */
	protected String onRefreshStatistics(PageInfo pi) {
		setupRefreshChoices(pi);
		
		// Remove bean instances for different pages. 
		removeCachedObject(pi, QUEUE_MESSAGE_STATS_BEAN);
		removeCachedObject(pi, BUFFERED_QUEUE_STATS_BEAN);
		removeCachedObject(pi, PROPAGATION_STATS_BEAN);
		
		String currentPage = null;
		
		// See which page this is being triggered from
		HttpServletRequest request = pi.getServletRequest();
		String pageNameParm = request.getParameter("pageName");
		
		if((pageNameParm != null) && (!pageNameParm.trim().equals(""))) {
			currentPage = pageNameParm;
		}
		
		if (s_log.isDebugEnabled()) {
			s_log.debug(" #### QueueController:onRefreshStatistics() : currentPage: " +  currentPage);
		}

		
		return currentPage;
	}
	
	/**
	 * Sets up the Refresh choices drop down based on the choice the user
	 * made previously (if any) 
	 *
	 * @parm pi  PageInfo
	 */
	protected void setupRefreshChoices(PageInfo pi) {
		// Sets the attributes the refresh drop-down reads.
		HttpServletRequest request = pi.getServletRequest();
	
		String refreshChosen = request.getParameter("refreshHome");
		// No choice yet means manual refresh with auto refresh off.
		if (refreshChosen == null) {
			request.setAttribute("refreshHomeSelected", REAL_TIME_MANUAL);
			request.setAttribute("autoHomeRefresh", "false");				
		} else {
			// The chosen value is kept as selected; for example RT_60 gives autoHomeRefresh "true"
			// and RT_MAN gives "false".
			request.setAttribute("refreshHomeSelected", refreshChosen);
			request.setAttribute("autoHomeRefresh", (REAL_TIME_MANUAL.equals(refreshChosen) ? 
				"false" : "true"));
		}
	}
	
	
	/**
	 * Returns the table data source for the page named in pageName, or null for any other page.
	 */
	protected Object getUIXDataSource(PageInfo pi) {
		String page = pi.getServletRequest().getParameter("pageName");
		HttpServletRequest request = pi.getServletRequest();

		if (page.equals(MESSAGE_LIST_PAGE)) {
			return getQueueMessageList(pi);
		} else 
        if (page.equals(STATE_DETAILS_PAGE)) {
            return getQueueMessageStateDetailsBean(pi);
        } else
        if (page.equals(PROPAGATION_STATS_PAGE)) {
        	String source = request.getParameter("source");
			return getPropagationStatsList(pi);
		 } else
        if  (page.equals(BUFFERED_QUEUE_STATS_PAGE)) {
        	String source = request.getParameter("source");
        	if(s_log.isDebugEnabled()) {
				s_log.debug(" QueueController:getUIXDataSource() : " +
						"source: " +  source);
			} 
        	// On the buffered statistics page the source parameter picks the table: pubStats gives
        	// the publisher table, subsStats the subscriber table, anything else null.
        	return ((source.equals("pubStats"))?getBufferedQueueStats(pi).getPubStats() :(source.equals("subsStats"))?getBufferedQueueStats(pi).getSubsStats() : null);
        
        } else if (page.equals(SUBS_LOV_PAGE)) {
        	return getQueueSubsDataSource(pi);
        } else
            return null;
    }

	/**
	 * <p>
	 *  Method to get the queue admin bean. 
	 * 
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object. <br> <br>
	 * @return Queue - <br>
	 * Represents the database bean. <br> <br>
	 */
	private Queue getQueueAdminBean(PageInfo pi) {

		// The superclass bean is the admin object only on queue create and edit flows; anything
		// else gives null.
		Object retBean = super.getBean(pi);
		if (retBean instanceof Queue) {

			return (Queue) retBean;
		}
		
		return null;
	}	
	
	/**
	 * <p>
	 * Method to get the Credentials Bean. This is used for showing a
	 * prompt to the user when performing purge.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Reprsents the PageInfo <br> <br>
	 * @return DBHostCredsBean - <br>
	 * Represents the bean <br> <br>
	 */	
	private DBHostCredsBean getCredsBean(PageInfo pi) {
		
		HttpServletRequest request = pi.getServletRequest();
		// The credentials bean is created once per flow for the request's target and type and
		// cached until onActionEvent removes it.
		DBHostCredsBean retBean = (DBHostCredsBean) getCachedObject(pi,PURGE_CREDS_BEAN);
		if (retBean == null) {
			
			retBean = new DBHostCredsBean(pi, request.getParameter("target"), request.getParameter("type"));			
		
			setCachedObject(pi,PURGE_CREDS_BEAN, retBean);
		}
		
		return retBean;
	}
	
	/**
	 * <p>
	 * Method to get the Queue Action Object. This is the object that is used for the 
	 * start and stop queue functionalities.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * This is the pageinfo <br> <br>
	 * @return QueueActionObject - <br>
	 * Represents the bean <br> <br>
	 */
	private QueueActionObject getQueueActionObject(PageInfo pi) {
	
		HttpServletRequest request = pi.getServletRequest();
		// The action object is cached until onRedisplay removes it.
		QueueActionObject qao = (QueueActionObject)getCachedObject(pi, QUEUE_ACTION_BEAN);
		if (qao == null) {

			String queueName = getOname(pi);
			String schemaName = getSname(pi);

			// Both names are needed; without them nothing is built or cached and null is returned.
			if ((queueName != null) && (schemaName != null)) {
				// Schema and queue name are each passed through BeanUtils.addQuotes and joined
				// with a dot.
				String queueFullyQualName = new StringBuffer().append(BeanUtils.addQuotes(schemaName)).append(".").append(BeanUtils.addQuotes(queueName)).toString();
				qao = new QueueActionObject(getEMConnection(pi), queueFullyQualName);
				setCachedObject(pi, QUEUE_ACTION_BEAN, qao);;
			}
		}		
		return qao;
	}
	
	/**
	 * <p>
	 * Method to get the bean that contains the list of the queues.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return QueueDataSource - <br>
	 * Represents the list bean. <br> <br>
	 */
	private QueueDataSource getQueueDataSource(PageInfo pi) {
		// Builds the queue list on first use with the client locale and the current connection,
		// then caches it.
		HttpServletRequest request = pi.getServletRequest();
		QueueDataSource queuesList = (QueueDataSource) getCachedObject(pi,
														QUEUE_LIST_BEAN);
														
		if (queuesList == null) {   			
													    			
			if(s_log.isDebugEnabled())
				s_log.debug("The Queue DataSource is null.Creating a new one");

			queuesList = new QueueDataSource(NLSUtil.getClientLocale(pi.getServletRequest()));
			queuesList.setEMConnection(getEMConnection(pi));
		
			try {						
				// The new list is populated and then sorted on column 0, the queue name column.
				queuesList.populate();
				queuesList.sort(0, true);		
			} catch (SQLException sqle) {
				ResourceBundle bundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", sqle.getMessage());
				request.setAttribute("errors", errors);
			}
			// The list is cached even when populate failed, so the page still has a bean while the
			// error is shown.
			setCachedObject(pi, QUEUE_LIST_BEAN, queuesList);
		}
		
		// The current PageInfo is set on every call, including for a cached list.
		queuesList.setPageInfo(pi);					
	
		return queuesList;
	}

	/**
	 * <p>
	 * Method to get the URL to get to the display messages page
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String - <br>
	 * Represents the URL <br> <br>
	 */
	private String getDisplayMessagesListPageURL(PageInfo pi) {

		HttpServletRequest request = pi.getServletRequest();
		Map oParameters = new HashMap();

		oParameters.put("event", "displayMessages");

		// The URL fires displayMessages and carries the queue identity, table name and 8.0 flag so
		// the message list can be rebuilt.
		String url = ParamUtil.appendParams(URLUtil.getURL("/console/database/dist/streams/queue", oParameters),
			"target,type" + "," + "oname" + ","
			+ "sname" + "," + QTABLENAME + "," + IS_80_COMPATIBLE +","  , pi.getServletRequest());

		return url;
	}


	/**
	 * <p>
	 * Method to get the URL back to the purge page
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String -<br>
	 * Represents the URL <br> <br>
	 */
	private String getPurgeRedisplayURL(PageInfo pi) {

		HttpServletRequest request = pi.getServletRequest();
		Map oParameters = new HashMap();

		oParameters.put("event", "specifyPurge");

		// The URL fires specifyPurge and carries the queue identity, table name and 8.0 flag so
		// the purge page can be rebuilt.
		String url = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue", oParameters),
			"target,type" + "," + "oname" + ","
			+ "sname" + "," + QTABLENAME + "," + IS_80_COMPATIBLE + "," , pi.getServletRequest());

		return url;
	}

	/**
	 * <p>
	 * Method to get the Purge Condition Bean.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return PurgeCondition- <br>
	 * Represents the bean <br> <br>
	 */
	private PurgeCondition getPurgeConditionBean(PageInfo pi) {
		
		// The purge condition is built once per flow for the schema, queue table and queue, and
		// cached until onActionEvent removes it.
		HttpServletRequest request = pi.getServletRequest();
		PurgeCondition bean = (PurgeCondition)getCachedObject(pi, PURGE_CONDITION_BEAN);
		
		if (bean == null) {
			
			String sname = getSname(pi);
			String qTableName = request.getParameter("QTABLENAME");
			// The queue table name is read from the parameter first and from the attribute set
			// earlier in this request second.
			if (qTableName == null || qTableName.trim().equals("")) {
				qTableName = (String) request.getAttribute("QTABLENAME");
			}
							
			String oname = getOname(pi);					
			// If any of the three names is missing, nothing is built or cached and null is
			// returned.
			if (sname != null && qTableName != null && oname != null) {
				
				bean = new PurgeCondition(getEMConnection(pi),sname, qTableName, oname);
				setCachedObject(pi, PURGE_CONDITION_BEAN, bean);
			}
		}
		
		return bean;
	}

	/**
	 * <p>
	 * Method to get the list of messages in the queue.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return QueueMessageList - <br>
	 * Represents the queue message list bean <br> <br>
	 */
	private QueueMessageList getQueueMessageList(PageInfo pi) {
	
		// The message list is built once per flow and cached until onActionEvent removes it.
		HttpServletRequest request = pi.getServletRequest();
	
		QueueMessageList messageList = (QueueMessageList) getCachedObject(pi,
														MESSAGE_LIST_BEAN);
		if (messageList == null) {		

			String sname = getSname(pi);
			String qTableName = request.getParameter("QTABLENAME");
			if (qTableName == null || qTableName.trim().equals("")) {
				qTableName = (String) request.getAttribute("QTABLENAME");
			}							
			String oname = getOname(pi);

			// Boolean.valueOf turns a missing flag into false and "true" in any case into true.
			String is80Compatible = request.getParameter(IS_80_COMPATIBLE);
			if (is80Compatible == null || is80Compatible.trim().equals("")) {
				is80Compatible = (String)request.getAttribute(IS_80_COMPATIBLE);
			}

			// The list is built only when schema, queue table and queue name are all known; its
			// queue name is set afterwards.
			if (sname != null && qTableName != null && oname != null) {
				messageList = new QueueMessageList(getEMConnection(pi),
					request.getParameter("type"), 
					request.getParameter("target"), sname, qTableName,
					NLSUtil.getClientLocale(request), false,Boolean.valueOf(is80Compatible));

				messageList.setQName(oname);				
				setCachedObject(pi, MESSAGE_LIST_BEAN, messageList);
			}				
		}

		return messageList;	
	}

	/**
	 * <p>
	 * Method to get the list of subscribers in a queue.
	 * </p>
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return QueueSubsDataSource-  <br>
	 * Represents the bean <br> <br>
	 */
	private QueueSubsDataSource getQueueSubsDataSource(PageInfo pi) {


		// The subscriber list is built once and cached until showSubsLov removes it; like the
		// others it needs schema, queue table and queue name.
		HttpServletRequest request = pi.getServletRequest();

		QueueSubsDataSource subsLovBean = (QueueSubsDataSource) getCachedObject(pi, SUBS_LOV_BEAN);
		
		if (subsLovBean == null) {		

			String sname = getSname(pi);
			String qTableName = request.getParameter("QTABLENAME");

			if (qTableName == null || qTableName.trim().equals("")) {
				qTableName = (String)request.getAttribute("QTABLENAME");
			}							

			String is80Compatible = request.getParameter(IS_80_COMPATIBLE);
			if (is80Compatible == null || is80Compatible.trim().equals("")) {
				is80Compatible = (String)request.getAttribute(IS_80_COMPATIBLE);
			}

			String oname = getOname(pi);
			
			if (sname != null && qTableName != null && oname != null) {
				
				subsLovBean = new QueueSubsDataSource(getEMConnection(pi),sname, qTableName, oname, 
					NLSUtil.getClientLocale(request),Boolean.valueOf(is80Compatible));
				
				// The new bean is populated at once, and a populate failure is not reported.
				try {					
					subsLovBean.populate();
				} catch (SQLException sqle) {}
				setCachedObject(pi, SUBS_LOV_BEAN, subsLovBean);
			}
		}

		return subsLovBean;
	}	

	/**
	 * <p>
	 * Method to calculate the URL to redisplay the Queue create page
	 * after the anydata queue table create page
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String - <br>
	 * Represents the URL <br> <br>
	 */
	private String getAnydataQueueCreateRedisplayURL(PageInfo pi) {

		HttpServletRequest request = pi.getServletRequest();
		Map oParameters = new HashMap();

		// The URL fires redisplayAnydataCreatePage and carries the target, type and object type of
		// this request.
		oParameters.put("event", "redisplayAnydataCreatePage");

		String url = ParamUtil.appendParams(URLUtil.getURL(request.getContextPath()+"/console/database/dist/streams/queue", oParameters),
			"target,type,objectType,otype", pi.getServletRequest());

		return url;		 					
	}	
	
	/**
	 * <p>
	 * Method to get the message details for a message in a queue. This
	 * represents all the information that a message of the queue represents.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return QueueMessageDetails- <br>
	 * Represents the bean. <br> <br>
	 */
	private QueueMessageDetails getQueueMessageStateDetailsBean(PageInfo pi) {
	
		// The details bean is cached until the showStateDetails event removes it.
		QueueMessageDetails messageStateDetailsBean =
			(QueueMessageDetails) getCachedObject(pi, MESSAGE_STATE_DETAILS_BEAN);
			
		if (messageStateDetailsBean == null) {
							
			HttpServletRequest request = pi.getServletRequest();
			QueueMessageList messageList = getQueueMessageList(pi);
			// The clicked message row and the state parameter pick the details read through the
			// message list.
			int selectedIndex = getSelectedIndexForQueueMessage(pi);
			
			String state = request.getParameter("state");

			try {	
				messageStateDetailsBean =
					messageList.getMessageStateDetails(
						getEMConnection(pi),
						selectedIndex,
						state);
				
			} catch (SQLException sqle) {
				// A SQL failure sets an error table, and the bean left in the cache is null.
				ResourceBundle bundle =	NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", sqle.getMessage());
				request.setAttribute("errors", errors);
			}
			setCachedObject(pi, MESSAGE_STATE_DETAILS_BEAN,
				messageStateDetailsBean);
		}	

		return messageStateDetailsBean;	
	}

	/**
	 * <p>
	 * Method to get the buffered queue statistics
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return BufferedQueueStats - <br>
	 * Represents the buffered queue statistics <br> <br>
	 */
	private BufferedQueueStats getBufferedQueueStats(PageInfo pi) {
		
		HttpServletRequest request = pi.getServletRequest();
		// The buffered statistics are built and populated for the queue named in the request, then
		// cached until a statistics action or refresh removes them.
		BufferedQueueStats buffQStats = (BufferedQueueStats) getCachedObject(pi, BUFFERED_QUEUE_STATS_BEAN);
		if (buffQStats == null) {
			
		 	buffQStats = new BufferedQueueStats(
		 		getEMConnection(pi), 
		 		NLSUtil.getClientLocale(request), 
		 		getOname(pi), 
		 		getSname(pi)
		 	);
			
			try	{
				buffQStats.populate();
			} catch (SQLException sqle)	{
				ResourceBundle bundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", sqle.getMessage());
				request.setAttribute("errors", errors);
			}
			setCachedObject(pi, BUFFERED_QUEUE_STATS_BEAN, buffQStats);
		}
		return buffQStats;
	}




	/**
	 * <p>
	 * Method to get the message statistics
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return QueueMessageStatsBean - <br>
	 * Represents the bean <br> <br>
	 */
	private QueueMessageStatsBean getQueueMessageStatsBean(PageInfo pi) {
		// Builds the message statistics for the queue once, then caches them until a statistics
		// action or refresh removes them.
		if (s_log.isDebugEnabled()) 
			s_log.debug("QueueControler: getQueueMessageStatsBean:IN");
				
		HttpServletRequest request = pi.getServletRequest();
		QueueMessageStatsBean qStatsBean = (QueueMessageStatsBean) getCachedObject(pi, QUEUE_MESSAGE_STATS_BEAN);
		if (qStatsBean == null) {

			// An isBufferQueue parameter of "true" gives message type 1 and "false" gives 0; any
			// other value leaves it unset.
			String isBufferQueueStr = request.getParameter("isBufferQueue");
			Integer queueMsgType = null;

			if (isBufferQueueStr != null) {
				if (isBufferQueueStr.equalsIgnoreCase("true")) {
					queueMsgType = new Integer(1);//buffered message
				} else if (isBufferQueueStr.equalsIgnoreCase("false")) {
					queueMsgType = new Integer(0);//persistent message
				}
			}
			if (queueMsgType == null) {
				// get index of row that you clicked
				int selectedIndex = getSelectedIndex(pi);

				// Without the parameter, column 10 of the selected list row supplies the type;
				// without a selection the type stays null.
				if(selectedIndex != -1) {
					QueueDataSource queuesList = (QueueDataSource) getBean(pi, request.getParameter("pageName") );
					queueMsgType = (Integer) queuesList.getDataAt(selectedIndex, 10);
				} 
			} 

			// The queue type is read from the attribute set earlier in this request first and from
			// the parameter second.
			String qType = (String) request.getAttribute("QTYPE");
			if( qType == null ) {
				qType = request.getParameter("QTYPE");
			}  

			if (s_log.isDebugEnabled()) {
				s_log.debug("### " + "queueMsgType: " + queueMsgType + " QueueType: " + qType);
			}

			qStatsBean = new QueueMessageStatsBean(getEMConnection(pi), 	getOname(pi), getSname(pi), queueMsgType, qType );

			try	{
				qStatsBean.populate();
			} catch (SQLException sqle)	{
				ResourceBundle bundle =
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", sqle.getMessage());
				request.setAttribute("errors", errors);
			}
			setCachedObject(pi, QUEUE_MESSAGE_STATS_BEAN, qStatsBean);
		}
		return qStatsBean;
	}	

	/**
	 * <p>
	 * Method to get the propagation stats
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return PropagationStatsList - <br>
	 * Represents the bean <br> <br>
	 */
	private PropagationStatsList getPropagationStatsList(PageInfo pi) {
		// Builds the propagation statistics for the queue once, then caches them until a
		// statistics action or refresh removes them.
		if (s_log.isDebugEnabled())
			s_log.debug("QueueControler: getPropagationStatsList:IN");
			
		HttpServletRequest request = pi.getServletRequest();
		PropagationStatsList propStatsList = (PropagationStatsList) getCachedObject(pi, PROPAGATION_STATS_BEAN);
		if (propStatsList == null) {

			// isBufferQueue is read from the attribute first and from the parameter second; "true"
			// gives 1, "false" gives 0.
			String queueMsgType = (String) request.getAttribute("isBufferQueue");
			if(queueMsgType == null) {
				queueMsgType = request.getParameter("isBufferQueue");
			}
			Integer queuMsgTypeNumber = null;
			if(queueMsgType != null) {
				if(queueMsgType.equalsIgnoreCase("true")) {
					queuMsgTypeNumber = new Integer(1);//buffered message
				} else if(queueMsgType.equalsIgnoreCase("false")) {
					queuMsgTypeNumber = new Integer(0);//persistent message
				}
			}

			// When the flag is missing or unrecognized, 0 is used.
			if(queuMsgTypeNumber == null) {
				queuMsgTypeNumber = new Integer(0);
			}

			// The queue type also prefers the attribute set earlier in this request over the
			// parameter.
			String qType = (String) request.getAttribute("QTYPE");
			if(qType==null) {
				qType = request.getParameter("QTYPE");
			}  				    
			if(s_log.isDebugEnabled())s_log.debug("##### " + "QueueController:getPropagationStatsList: queueMsgType" + queuMsgTypeNumber + " QUEUETYPE => " + qType);
				
			propStatsList = new PropagationStatsList(
				getEMConnection(pi), 
				getOname(pi), 
				getSname(pi),
				queuMsgTypeNumber, 
				qType);

			try {
				// The PageInfo is set before populate.
				propStatsList.setPageInfo(pi);
				propStatsList.populate();
			} catch (SQLException sqle) {
				ResourceBundle bundle =
					NLSUtil.getBundle( (dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
				Hashtable errors = new Hashtable();
				errors.put("titleText", bundle.getString("SQL_ERROR"));
				errors.put("mainText", sqle.getMessage());
				request.setAttribute("errors", errors);
			}
			setCachedObject(pi, PROPAGATION_STATS_BEAN, propStatsList);
		}
		return propStatsList;
	}	 	
	
	/**
	 * <p>
	 * Method to get the header for the page. This is computed based on
	 * the page that is being viewed.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String - <br>
	 * Represents the header.
	 */
	private String getHeader(PageInfo pi) {
		
		// Builds the page header from the current page name, using the object and queue message
		// bundles for the client locale.
		String page = pi.getFileName();
		String header = null;

		ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
			NLSUtil.getClientLocale(pi.getServletRequest()));
		
		
		ResourceBundle aqBundle =
			ResourceBundle.getBundle( (aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(),
				NLSUtil.getClientLocale(pi.getServletRequest()));

		if (page.equals(QUEUE_START_STOP_OPTION_PAGE)) {

			// The start/stop header joins the start or stop label with schema.queue; for example
			// schema SCOTT and queue Q1 give "<label>: SCOTT.Q1".
			String qName = new StringBuffer().append(getSname(pi)).
				append(".").append(getOname(pi)).toString();
				
				
			// An action object with no action ID yet leaves the header null.
			String actionID = getQueueActionObject(pi).getActionID();

			if (actionID != null)	{
				if(actionID.equals("QUEUE_START")) {					
					header = new StringBuffer().append(aqBundle.getString("QUEUE_START")).
						append(": ").append(qName).toString();				 
				} else if(actionID.equals("QUEUE_STOP")) {		
					header = new StringBuffer().append(aqBundle.getString("QUEUE_STOP")).
												append(": ").append(qName).toString();
				}
			}
		} else if(page.equals(CREATE_ANYDATA_QTABLE_PAGE)) {	
			// The statistics, message list and purge pages use a label followed by ": " and the
			// queue name.
			header = aqBundle.getString("SPECIFY_STORAGE_PARAMETERS");
		} else if(page.equals(BUFFERED_QUEUE_STATS_PAGE)) {	

			String qName = getOname(pi);
			header = new StringBuffer().append(aqBundle.getString("SHOW_STATISTICS")).
				append(": ").append(qName).toString();
		} else if(page.equals(QUEUE_MESSAGE_STATS_PAGE)) {	
			String qName = getOname(pi);
			header = new StringBuffer().append(aqBundle.getString("SHOW_STATISTICS")).
				append(": ").append(qName).toString();
		} else if(page.equals(PROPAGATION_STATS_PAGE)) {	
			String qName = getOname(pi);
			header = new StringBuffer().append(aqBundle.getString("SHOW_STATISTICS")).
				append(": ").append(qName).toString();
		} else if(page.equals(MESSAGE_LIST_PAGE)) {	
			String qName = getOname(pi);
			header = new StringBuffer().append(aqBundle.getString("DISPLAY_MESSAGES")).
				append(": ").append(qName).toString();	
		} else if(page.equals(PURGE_PAGE) || page.equals(SHOW_PURGE_SQL_PAGE)) {
			String qName = getOname(pi);
			header = new StringBuffer().append(aqBundle.getString("PURGE")).
				append(": ").append(qName).toString();
		} else if (page.equals(STATE_DETAILS_PAGE)) {
			
			//the header is specially keyed on the message state
			MessageFormat mf = new MessageFormat(aqBundle.getString("MESSAGE_DETAILS"));
			// The details header is formatted with the message state, or an empty string when the
			// details bean could not be built, and returned at once.
			QueueMessageDetails bean = getQueueMessageStateDetailsBean(pi);
			
			header = mf.format(new Object[] {(bean != null) ? bean.getMessageState() : ""});
			
			return header;	
		}	
		else 	{
			
			// Create and edit pages start from the superclass queue header with the admin object's
			// name, and create pages add a type-specific label.
			header = super.getHeader(pi, bundle.getString("QUEUE"),
						getQueueAdminBean(pi).getName());

			if (page.equals(CREATE_NORMAL_FIXED_QUEUE_PAGE)) {
			
				header = new StringBuffer().append(header).
					append(": ").append(aqBundle.getString("NORMAL_FIXED_QUEUE")).toString();
			}
			
			if (page.equals(CREATE_NORMAL_ANYDATA_QUEUE_PAGE)) {

				header = new StringBuffer().append(header).
						append(": ").append(aqBundle.getString("NORMAL_ANYDATA_QUEUE")).toString();
			} 
			else if (page.equals(CREATE_EXCEPTION_QUEUE_PAGE)) {

				header =  new StringBuffer().append(header).
					append(": ").append(aqBundle.getString("EXCEPTION_QUEUE")).toString();
				
			} else if (page.equals(CREATE_NON_PERSISTENT_QUEUE_PAGE)) {

				header =  new StringBuffer().append(header).
					append(": ").append(aqBundle.getString("NON_PERSISTENT_QUEUE")).toString();
				
			}
			else if (page.equals(QUEUE_CREATE_OPTIONS_PAGE)) {

				header = new StringBuffer().append(header).
						append(": ").append(aqBundle.getString("CREATE_QUEUE_OPTIONS_TITLE")).toString();
			}	
		}
		
		return header;
		
	}

	/**
	 * <p>
	 * Method to get the deletion message of the queue.
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return String - <br>
	 * Represents the deletion message. <br> <br>
	 */
	private String getQueueDeleteMsg(PageInfo pi) {
		// Builds the delete confirmation message from the object type label and the queue name,
		// qualified by schema when one is known.
		HttpServletRequest request = pi.getServletRequest();
		ResourceBundle dbBundle = NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
				request);
		// The real object type is upper-cased and looked up in the bundle for its label.
		String qType = getRealOType(pi);

		String queueName = getOname(pi);
		String schemaName = BeanUtils.prepForDisplay(getSname(pi));
		String qname = BeanUtils.prepForDisplay(queueName);
		// An empty or null schema leaves the queue name unqualified.
		if(schemaName != null && !schemaName.equals(""))
			qname = schemaName + "." + qname;
		if(qType != null)
		 	qType = dbBundle.getString(qType.toUpperCase());

		return new MessageFormat(dbBundle.getString("SURE_DELETE")).format(new Object[] {qType, qname}); 
	}	
	/**
	 * <p>
	 * Method to refresh for a redisplay.
	 * <p> <br>
	 * @param PageInfo
	 */
	private void refresh(PageInfo pi) {
	
		// Repopulates the cached queue list for a redisplay.
		HttpServletRequest request = pi.getServletRequest();
		
	
		// The selected action type is cleared before repopulating, so the list is shown with no
		// action pending.
		QueueDataSource dataSource = (QueueDataSource) getBean(pi, QUEUES_LIST_PAGE);
	
	
		if (dataSource != null) {		
		// set action type info to null
		dataSource.getUIDataSource().setActionType(null);	
		/* Refresh Data */
		try {
			// A SQL failure is shown as an error table, and the list keeps whatever the bean held.
			dataSource.populate();
		} catch (SQLException sqle) {
			ResourceBundle bundle =
				NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

			Hashtable errors = new Hashtable();
			errors.put("titleText", bundle.getString("SQL_ERROR"));
			errors.put("mainText", sqle.getMessage());
			request.setAttribute("errors", errors);
		  }
		}
	}
	
	/**
	 * <p>
	 * Method to check if the queue can have multiple subscribers
	 * </p>
	 * 
	 * <p> <br>
	 * @param selectedIndex - 
	 * Represents the index of selected record <br> <br>
	 * @param bean - 
	 * Represents the bean <br> <br>
	 * @return boolean - <br>
	 * Represents true if the queue can have multiple subscribers.
	 */
	private boolean canQueueHaveMultipleSubscribers(int selectedIndex, QueueDataSource bean) {
		// An exception queue is refused whatever its row says; any other queue follows the row's
		// multiple-subscriber flag.
		boolean canHaveMultipleSubs = bean.getAllowMultipleSubscribers(selectedIndex);
		
		if ("EXCEPTION_QUEUE".equals(bean.getQueueTypeID(selectedIndex))) {
			//Exception queue canot have multiple Subscribers
			return false;
		}
		if (!canHaveMultipleSubs) {
			return false;			
		}
		
		return true;		
	}
	/**
	 * <p>
	 * Method to validate user inputs regarding valid form of schema name
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi - 
	 * Represents the PageInfo object <br> <br>
	 * @param qTableNameInput - 
	 * Represents the fully qualified queue table name <br> <br>
	 * @return Hashtable - <br>
	 * Represents the Hashtable container, with error msgs
	 * */
	private Hashtable validateUserInputs(PageInfo pi, String qTableNameInput) {
		// Checks that a queue table name was entered in schema.table form; an empty table means
		// the input is acceptable.
		Hashtable retVal = new Hashtable();
		// StringTokenizer skips empty tokens, so "SCOTT.QT1" and "SCOTT..QT1" both count two
		// tokens, while "QT1" and "A.B.C" fail the format check.
		StringTokenizer tokens = new StringTokenizer(qTableNameInput, ".");
		ResourceBundle bundle = ResourceBundle.getBundle( (aqMsgClass==null ? (aqMsgClass = classForName("oracle.sysman.db.rsc.streams.AQMsg")) : aqMsgClass).getName(), NLSUtil.getClientLocale(pi.getServletRequest()));
		// A blank name gives the missing-name message; only a non-blank name is checked for its
		// form.
		if(qTableNameInput == null || qTableNameInput.trim().length() == 0) {
			retVal.put("V_QTABLE_NAME", bundle.getString("V_QTABLE_NAME"));
		} else if(tokens.countTokens() != 2) {
			retVal.put("V_QTABLE_NAME_FORMAT", bundle.getString("V_QTABLE_NAME_FORMAT"));
		}

		return retVal;
	}
	
	/**
	 * <p>
	 * Method to check if the queue can be edited
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents PageInfo object <br> <br>
	 * @return boolean - <br>
	 * Represents true if the queue on the selected row can be edited.
	 * */
	private boolean canEditQueue(PageInfo pi) {
		// Decides whether the queue may be edited; only NON_PERSISTENT_QUEUE is refused.
		HttpServletRequest request = pi.getServletRequest();
		int selectedIndex = getSelectedIndex(pi);
		
		QueueDataSource dataSource = null;
		
		boolean canEdit = true;
		
		if (s_log.isDebugEnabled()) {
			s_log.debug("## QueueController:canEditQueue(): selectedIndex: " + selectedIndex +
			" canEdit: " + canEdit + "");
		}
		String qType = null;
		// The type comes from the selected row, or from the qType parameter when nothing is
		// selected, for example when the event comes from a link.
		if (selectedIndex != -1) {
			dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
			qType = dataSource.getQueueTypeID(selectedIndex);
			if (qType != null && (qType.trim().equals("NON_PERSISTENT_QUEUE"))) {
				canEdit = false;
			}
		} else {
			qType = request.getParameter("qType");
			if (qType != null && (qType.trim().equals("NON_PERSISTENT_QUEUE"))) {
				canEdit = false;
			}
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("## QueueController:canEditQueue(). canEdit: " + canEdit + " qType: " + qType);
		}
		
		return canEdit;
	}

	/**
	 * <p>
	 * Method to check if propagation schedule controls are applicable for the queue
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @return boolean - <br>
	 * Represents true if the queue of the selected row has propagation schedule applicable.
	 * */
	private boolean isPropagationScheduleApplicable(PageInfo pi) {
		// Propagation schedules are refused for non-persistent and exception queues; without a
		// selection the answer is true.
		HttpServletRequest request = pi.getServletRequest();
		int selectedIndex = getSelectedIndex(pi);
		
		QueueDataSource dataSource = null;
		
		boolean propValid = true;
					
		String qType = null;
		if (selectedIndex != -1) {				
			dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
			qType = dataSource.getQueueTypeID(selectedIndex);				
			// The type ID is trimmed before it is compared.
			if (qType != null && (qType.trim().equals("NON_PERSISTENT_QUEUE") || qType.trim().equals("EXCEPTION_QUEUE"))) {
				propValid = false;
			}
		}
		
		if (s_log.isDebugEnabled()) {
			s_log.debug("## QueueController:isPropagationScheduleApplicable(). propValid: " + propValid +
				" qType: " + qType);
		}
		
		return propValid;
	}
	
	/**
	 * <p>
	 * Method to check if Display queue message action should be allowed for current queue
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @return boolean - <br>
	 * Represents true if the queue of the selected row is eligible
	 * */
	private boolean isMessageDisplayApplicable(PageInfo pi) {
		// Message display is refused only for NON_PERSISTENT_QUEUE; without a selection the answer
		// is true.
		HttpServletRequest request = pi.getServletRequest();
		
		boolean propValid = true;
		int selectedIndex = getSelectedIndex(pi);
		QueueDataSource dataSource = null;
		String qType = null;
		if (selectedIndex != -1) {				
			dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
			qType = dataSource.getQueueTypeID(selectedIndex);
			if (qType != null && (qType.trim().equals("NON_PERSISTENT_QUEUE"))) {
				propValid = false;
			}	
		}
    	
		if (s_log.isDebugEnabled()) {
			s_log.debug("## QueueController:isMessageDisplayApplicable(). propValid: " + propValid +
				" qType: " + qType);
		}
    				
		return propValid;
	}
	
	/**
	 * <p>
	 * Method to checkif Purge functionality is enabled
	 * </p>
	 * 
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo object <br> <br>
	 * @return boolean - <br>
	 * Represents true if current queue is eligible for purge action
	 * */
	private boolean isPurgeApplicable(PageInfo pi) {
		
		// Purge is refused for queues whose table is 8.0 compatible; without a selection the
		// answer is true.
		HttpServletRequest request = pi.getServletRequest();
		boolean purgeValid = true;				
		int selectedIndex = getSelectedIndex(pi);					
		QueueDataSource dataSource = null;
		if (selectedIndex != -1) {			
			dataSource = (QueueDataSource) getBean(pi, request.getParameter("pageName"));
			if (dataSource.isCompatibleWith80(selectedIndex)) { 
				purgeValid = false;
			}		
		}
			
		if (s_log.isDebugEnabled()) {
			s_log.debug("## QueueController:isMessageDisplayApplicable(). purgeValid: " + purgeValid);
		}
			
		return purgeValid;
	}
	
	/**
	 * <p>
	 * Handles the on apply in the page flow for queue 
	 * updates
	 *</p> 	
	 * <p> <br>
	 * @param pi <br>
	 * Represents the PageInfo <br> <br>
	 * @return Hashtable - <br>
	 * Represents the error Hashtable to show errors on apply page
	 * @exception ServletException
	 * @exception IOException
	 */
	private Hashtable onQueueApply(PageInfo pi) throws ServletException, IOException {
		// Commits the current admin object and, after a create, forwards to the caller's URL with
		// the new queue's schema and name.
		HttpServletRequest request = pi.getServletRequest();
		//get the current session

		HttpSession session = request.getSession(true);


		Hashtable errors = null;

		try {

			// A main bean that is not an AdminObject leaves nothing to commit, and null is
			// returned.
			Object mainBean = getMainBean(pi);

			if (!(mainBean instanceof AdminObject)) {
				return errors;
			}
			
			AdminObject bean = (AdminObject) mainBean;

			// The mode attribute records create or edit before commit, and the forward decision
			// below reads it back.
			if (bean.isCreating()) {
				request.setAttribute("mode", "create");
			} else {
				request.setAttribute("mode", "edit");
			}

			// If commit throws, the forward is skipped and the error table is returned.
			bean.commit();

			if (((String) request.getAttribute("mode")).equals("create")) {

				String cancelURL = "";
				String requestedCancelURL = request.getParameter("cancelURL");
				
				// A cancelURL parameter is used only when it is a local path; otherwise the cached
				// "cancelURL" is tried, and then the session attribute.
				if (requestedCancelURL != null && isLocalURL(requestedCancelURL)) {
					cancelURL = requestedCancelURL;				
				} else {
					
					cancelURL = (String) getCachedObject(pi, "cancelURL");
											
					if (cancelURL == null) { 	
						cancelURL = (String) session.getAttribute("cancelURL");
					} 
				} 

				Queue queueAdminBean = (Queue) getBean(pi);
				String sname = queueAdminBean.getSchemaName();
				String oname = queueAdminBean.getName();
								
				// The forward appends createOK=true and the new schema and name; for example base
				// "/console/x?a=1" becomes "/console/x?a=1&createOK=true&sname=SCOTT&oname=Q1".
				PageForward forward = new PageForward(cancelURL + "&" + "createOK" +
					"=true" + "&" + "sname" + "=" + sname    
					+ "&" + "oname" + "=" + oname, true);    
				setPageForward(pi, forward);
			}

			} catch (AdminObjectInfoException aoex) {
				errors = catchAdminObjectInfoException(aoex, pi);
			} catch (AdminObjectException aoe) {
				errors = new Hashtable();
				errors.put("titleText",
					NLSUtil.getBundle((dbObjectMsgClass==null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).
					getString("SQL_ERROR"));
				errors.put("mainText", aoe.getMessage()
				);
			}
		return errors;
	}

	/**
	 * Returns true if the URL is a path on this server, without a scheme
	 * or host of its own.
	 */
	private static boolean isLocalURL(String url) {
		return url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
	}

/**
 * Class objects for the three message bundles, filled on first use by the lookups throughout this
 * class and reused afterwards.
 */
static Class dbObjectMsgClass;
static Class aqMsgClass;
static Class streamsMsgClass;

/**
 * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so a missing
 * bundle class surfaces as an Error that callers need not catch.
 */
static Class classForName(String name) {
    try {
        return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}

}
