/*
 * Drives a multi-page editor for one OLAP cube, made of a general page plus dimension, measure and
 * aggregation pages. It keeps one CubeBean and three child UI beans cached through getCachedObject
 * under the SESSION_ATTR keys; each child bean is built lazily from the cube bean's connection,
 * schema and name and linked back to it both ways. onEvent first saves the form posted from the
 * page named in pageName, then routes the event to the matching bean, and setRequestAttributes
 * then exposes every bean to the page. handleApply checks that at least one dimension and one
 * measure exist, runs the generated DDL, then calls onApply. resetBean and onRevert drop cached
 * beans so the next request rebuilds them.
 */
package oracle.sysman.db.adm.olap;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.schm.SchemaObjectController;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.CubeMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.olap.Message;
import oracle.sysman.emo.adm.olap.cube.CubeAggregationUIBean;
import oracle.sysman.emo.adm.olap.cube.CubeAttributes;
import oracle.sysman.emo.adm.olap.cube.CubeBean;
import oracle.sysman.emo.adm.olap.cube.CubeDimensionUIBean;
import oracle.sysman.emo.adm.olap.cube.CubeMeasureUIBean;
import oracle.sysman.emo.adm.olap.cube.CubeSQLGenerator;
import oracle.sysman.emo.adm.olap.cube.Event;
import oracle.sysman.emo.adm.olap.util;

import org.apache.log4j.Category;

/**
 * Extends the schema object controller, calling its getBean, setRequestAttributes, resetBean,
 * handleSort, handleGoto and onDoDelete and adding the cube's three child beans around them.
 */
public class CubeController extends SchemaObjectController {

	private static final String       classname  			              = CubeController.class.getName();
	private static final Category     s_log      			              = Category.getInstance(classname);

	/**
	 * Cache keys for the four beans; resetBean removes all four, while onRevert removes only the
	 * three child keys so the CubeBean itself survives a revert.
	 */
	private static final String SESSION_ATTR_CUBE_BEAN                    = "cubeBean";
	private static final String SESSION_ATTR_CUBE_DIM_BEAN                = "cubeDimBean";
	private static final String SESSION_ATTR_CUBE_MEASURE_BEAN            = "cubeMeasureBean";
	private static final String SESSION_ATTR_CUBE_AGGREGATION_BEAN        = "cubeAggregationBean";

	/**
	 * Fallback target of onEvent when no branch changes forwardTo; getHelpTopic also matches it as
	 * the general page.
	 */
	private static final String DEFAULT_PAGE                              = "/database/olap/cube/cubeGeneral";

	// BreadCrumb, String ID
	private static final String Add_Dimension                             = "SEC_HEADER_ADD_DIMENSION";
	/**
	 * Keys passed to CubeBean.setBreadcrumb; for edit-page redraws the Add or Edit key is picked
	 * from the currentState parameter, e.g. currentState "Add" gives the Add key and anything else
	 * the Edit key.
	 */
	private static final String Delete_Dimension                          = "SEC_HEADER_DELETE_DIMENSION";
	private static final String Edit_Dimension                            = "SEC_HEADER_EDIT_DIMENSION";

	private static final String Add_Measure                               = "SEC_HEADER_ADD_MEASURE";
	private static final String Delete_Measure                            = "SEC_HEADER_DELETE_MEASURE";
	private static final String Edit_Measure                              = "SEC_HEADER_EDIT_MEASURE";

	/**
	 * Only a delete breadcrumb exists for aggregations; AGGREGATION_ADD in onEvent sets none.
	 */
	private static final String Delete_Aggregation                        = "SEC_HEADER_DELETE_AGGREGATION";

	/**
	 * Returns the bean the current page binds to: a child bean for the dimension, measure or
	 * aggregation property events, otherwise the CubeBean. The client locale is set on the
	 * CubeBean on every call, even when a child bean is returned.
	 */
	protected Object getBean( PageInfo pageInfo )
	{
		HttpServletRequest   request = pageInfo.getServletRequest();
		String event                 = request.getParameter("event");
		CubeBean bean                = getCubeBean(pageInfo);
		bean.setLocale(NLSUtil.getClientLocale(request));

		// Other valid events fall through and get the CubeBean.
		if (bean != null && Event.isValidEvent(event))
		{
			if (Event.DIMENSION_PROPERTY.equals(event))
				return getCubeDimBean(pageInfo);
			else if (Event.MEASURE_PROPERTY.equals(event))
				return getCubeMeasureBean(pageInfo);
			else if (Event.AGGREGATION_PROPERTY.equals(event))
				return getCubeAggregationBean(pageInfo);
		}

		// State -1 marks a cube being created; createLike in onEvent sets the same value and a
		// successful modify in handleApply sets 0.
		if (event != null && event.equals("create"))
		{
			bean.setState(-1);
			bean.initCubeFactObject();
		}

		return bean;
	}

	/**
	 * Looks up the cached CubeBean and, on a miss, builds it through the base getBean and attaches
	 * the CubeMsg bundle. The bean is written back to the cache on every call, not only when
	 * created. The bundle is set only at creation, unlike the child beans, which get it on each
	 * call.
	 */
	private CubeBean getCubeBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		CubeBean cubeBean = (CubeBean) getCachedObject(pageInfo, SESSION_ATTR_CUBE_BEAN);
		if (cubeBean == null) {
			cubeBean = (CubeBean) super.getBean(pageInfo);
			ResourceBundle bundle = NLSUtil.getBundle(
				CubeMsg.class.getName(),request);
			cubeBean.setResourceBundle(bundle);
		}
		this.setCachedObject(pageInfo, SESSION_ATTR_CUBE_BEAN, cubeBean);
		return cubeBean;
	}

	/**
	 * Builds the dimension bean on first use by loading its data for the cube's connection, schema
	 * and name, then links it to the CubeBean in both directions so either side can reach the
	 * other. Calling it can itself create the CubeBean.
	 */
	private CubeDimensionUIBean getCubeDimBean(PageInfo pageInfo) {
		CubeDimensionUIBean cubeDimBean = (CubeDimensionUIBean) getCachedObject(pageInfo, SESSION_ATTR_CUBE_DIM_BEAN);
		if (cubeDimBean == null) {
			CubeBean cubeBean = getCubeBean(pageInfo);
			if(cubeBean != null) {
				cubeDimBean = new CubeDimensionUIBean();
				cubeDimBean.updateCubeDimData(cubeBean.getEMConnection(), cubeBean.getSchemaName(), cubeBean.getName());
				cubeDimBean.setCubeBean(cubeBean);
				cubeBean.setCubeDimensionUIBean(cubeDimBean);
				this.setCachedObject(pageInfo, SESSION_ATTR_CUBE_DIM_BEAN, cubeDimBean);
			}
		}

		// Re-read on every call so a cached bean still follows the locale of the current request.
		cubeDimBean.setResourceBundle(NLSUtil.getBundle(
			CubeMsg.class.getName(),pageInfo.getServletRequest()));

		return cubeDimBean;
	}

	/**
	 * Same lazy build-and-link as the dimension bean, using this bean's own updateCubeDimData to
	 * load from the cube's connection, schema and name.
	 */
	private CubeMeasureUIBean getCubeMeasureBean(PageInfo pageInfo) {
		CubeMeasureUIBean cubeMeasureBean = (CubeMeasureUIBean) getCachedObject(pageInfo, SESSION_ATTR_CUBE_MEASURE_BEAN);
		if (cubeMeasureBean == null)
		{
			CubeBean cubeBean = getCubeBean( pageInfo );
			if(cubeBean != null) {
				cubeMeasureBean = new CubeMeasureUIBean();
				cubeMeasureBean.updateCubeDimData(cubeBean.getEMConnection(), cubeBean.getSchemaName(), cubeBean.getName());
				cubeMeasureBean.setCubeBean(cubeBean);
				cubeBean.setCubeMeasureUIBean(cubeMeasureBean);
				this.setCachedObject(pageInfo, SESSION_ATTR_CUBE_MEASURE_BEAN, cubeMeasureBean);
			}
		}
		cubeMeasureBean.setResourceBundle(NLSUtil.getBundle(
			CubeMsg.class.getName(),pageInfo.getServletRequest()));

		return cubeMeasureBean;
	}

	/**
	 * Same lazy build-and-link as the other child beans, loading through updateAggregationData.
	 */
	private CubeAggregationUIBean getCubeAggregationBean( PageInfo pageInfo )
	{
		CubeAggregationUIBean cubeAggregationBean = (CubeAggregationUIBean) getCachedObject(pageInfo, SESSION_ATTR_CUBE_AGGREGATION_BEAN);
		if (cubeAggregationBean == null)
		{
			CubeBean cubeBean = getCubeBean( pageInfo );
			cubeAggregationBean = new CubeAggregationUIBean();
			cubeAggregationBean.updateAggregationData(cubeBean.getEMConnection(), cubeBean.getSchemaName(), cubeBean.getName());
			cubeAggregationBean.setCubeBean(cubeBean);
			cubeBean.setCubeAggregationUIBean(cubeAggregationBean);
			this.setCachedObject(pageInfo, SESSION_ATTR_CUBE_AGGREGATION_BEAN, cubeAggregationBean);
		}

		cubeAggregationBean.setResourceBundle(NLSUtil.getBundle(
			CubeMsg.class.getName(),pageInfo.getServletRequest()));

		return cubeAggregationBean;
	}

	/**
	 * Prepares the request before the page renders. "revert" and "apply" are matched
	 * case-insensitively, and the "value" parameter defaults to 1. After finishShowSql the page
	 * that opened the SQL view, taken from prevPage, is treated as the posted page.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		super.setRequestAttributes(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName				= request.getParameter("pageName");
		String event   =  request.getParameter("event");
		boolean isRevertOrApply     = false;

		if(event != null && (event.equalsIgnoreCase("revert") || event.equalsIgnoreCase("apply"))) {
			isRevertOrApply = true;
		}

		Event currentEvent = Event.getEvent(event);

		int selected    = util.stringToInt(request.getParameter("value"), 1);
		CubeBean bean = getCubeBean( pageInfo );

		if (util.isValidString(event) && event.equals("finishShowSql"))
			pageName = request.getParameter("prevPage");

		// Since && binds tighter than ||, this reads (event of a non-general page) or (posted page
		// set and not the general page); e.g. no event with pageName set to the dimension page
		// enters the block.
		if (currentEvent != null && !Event.GENERAL_PROPERTY.isSameParentPage(currentEvent)
			|| (pageName != null) && !pageName.equals(Event.GENERAL_PROPERTY.getPageName()) )
		{
			// With no recognised event the posted page name decides the branch; with an event, the
			// event's parent page does.
			if (isSameParent (Event.DIMENSION_PROPERTY, currentEvent, pageName))
			{
				CubeDimensionUIBean cubeDimBean   = getCubeDimBean( pageInfo );

				// Only on plain navigation (no recognised event and not revert or apply) are the
				// posted rows saved and the selection moved to "value".
				if(!isRevertOrApply && currentEvent == null ) {
					cubeDimBean.saveData(pageInfo);
					cubeDimBean.makeSelectIndex(selected);
				}
			}
			else if (isSameParent(Event.MEASURE_PROPERTY, currentEvent, pageName ))
			{

				CubeMeasureUIBean cubeMeasureBean = getCubeMeasureBean( pageInfo );

				// For measures only the selection moves here; measure field values are saved
				// through MEASURE_EDIT_OK in onEvent.
				if(!isRevertOrApply && currentEvent == null ) {
					cubeMeasureBean.makeSelectIndex(selected);
				}
			}
			else if (isSameParent(Event.AGGREGATION_PROPERTY, currentEvent, pageName ))
			{
				CubeAggregationUIBean cubeAggregationBean = getCubeAggregationBean( pageInfo );
				// Copies the cube's operator function into the aggregation bean on each request,
				// before it is rendered.
				cubeAggregationBean.setOperatorFunction(bean.getOperatorFunction());
				if(!isRevertOrApply && currentEvent == null ) {
					cubeAggregationBean.saveData(pageInfo);
					cubeAggregationBean.makeSelectIndex(selected);
				}

				request.setAttribute( "cubeAggregationBean", cubeAggregationBean );
			}
			else if ( isSameParent(Event.SEARCH_SELECT_SCHEMA, currentEvent, pageName ) )
			{
				( getCubeBean( pageInfo ) ).setStartIndex( selected );
			}
		}

		// "mainEmoBean" is a second name for the same CubeBean.
		request.setAttribute("cubeBean", bean);
		request.setAttribute("mainEmoBean", bean);

		// These getters build and load any child bean not yet cached, so all three exist after any
		// request that reaches this point, including general-page requests.
		request.setAttribute("cubeDimBean", getCubeDimBean( pageInfo ));
		request.setAttribute("cubeMeasureBean", getCubeMeasureBean( pageInfo ));
		request.setAttribute("cubeAggregationBean", getCubeAggregationBean( pageInfo ));

		Message.sendMessage(pageInfo);
	}

	/**
	 * Drops all four cached beans and the pending messages, so the next getCubeBean rebuilds
	 * everything through the base getBean.
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		super.resetBean(pageInfo);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_BEAN);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_DIM_BEAN);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_MEASURE_BEAN);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_AGGREGATION_BEAN);
        Message.resetMessage(pageInfo);
	}

	/**
	 * Handles a named event and returns the page to forward to. For a valid event the posted form
	 * is saved first, then the event's group (dimension, measure, aggregation or schema search)
	 * decides what happens to the selected row. createLike and view are handled outside the Event
	 * set.
	 */
	protected String onEvent(String event, PageInfo pageInfo)
		throws ServletException, IOException
	{
		String              forwardTo     = CubeController.DEFAULT_PAGE;
		HttpServletRequest  request       = pageInfo.getServletRequest();
		String              pageName      = request.getParameter("pageName");
		String              value         = request.getParameter("value");
		String              currentState  = util.stringToString(request.getParameter("currentState"));

		Event currentEvent  = Event.getEvent(event);
		CubeBean cubeBean    = getCubeBean(pageInfo);

		int selected = 0;
		if (Event.isValidEvent(event) && currentEvent != null)
		{
			// saveData returns true on error; the posted page is shown again and the event is not
			// acted on.
			if (saveData(pageInfo))
				return pageName;

			forwardTo = Event.getEvent(event).getPageName();
			// Turns the row picked on the visible table page into an absolute index: row 2 on a
			// page starting at 11 gives 2 + 11 - 1 = 12; with no parameters it is 0 + 1 - 1 = 0.
			selected  = util.stringToInt(request.getParameter("UITable:selected"), 0)
				+ util.stringToInt(request.getParameter("startIndex"), 1) - 1 ;

			if (Event.DIMENSION_PROPERTY.isSameParentPage(currentEvent) )
			{
				CubeDimensionUIBean cubeDimBean = getCubeDimBean( pageInfo );
				// Deletion takes two steps for saved items: DIMENSION_DELETE remembers the index
				// and shows the confirm step with the Delete breadcrumb, and DIMENSION_DELETE_EXEC
				// carries out the delete. An item that isn't saved yet is deleted at once.
				if (Event.DIMENSION_DELETE.equals(event) || Event.DIMENSION_DELETE_EXEC.equals(event))
				{
					// Loads the item so isNewItem reflects the chosen row.
					cubeDimBean.getItem(selected);
					if (Event.DIMENSION_DELETE_EXEC.equals(event) || cubeDimBean.isNewItem())
					{
						// On confirmation the index comes from selectedIndex, which the confirm
						// step carries, instead of the table parameters.
						if (Event.DIMENSION_DELETE_EXEC.equals(event))
							selected = util.stringToInt(request.getParameter("selectedIndex"));
						//Need to delete aggregations associated with this item.
						getCubeAggregationBean(pageInfo).deleteAllDimensionItem(cubeDimBean.getDimensionName(selected));
						// The dimension name is read before deleteItem, since afterwards the index
						// would point at a different item.
						cubeDimBean.deleteItem(selected);
						cubeDimBean.showSelectIndex(selected);
						forwardTo = Event.DIMENSION_PROPERTY.getPageName();
					}
					else
					{
						cubeDimBean.setSelectedIndex(selected);
						cubeBean.setBreadcrumb(Delete_Dimension);
					}
				}
				else if (Event.DIMENSION_EDIT.equals(event) )
				{
					cubeDimBean.getItem(selected);
					// Editing restarts the bean's paging at the first row.
					cubeDimBean.setStartIndex(1);
					cubeDimBean.setSelectedIndex(selected);
					cubeBean.setBreadcrumb(Edit_Dimension);
				}
				else if (Event.DIMENSION_EDIT_ON_CHANGE.equals(event) || Event.DIMENSION_POPULATE.equals(event))
				{
					// Redraws the edit page after a field change or populate request, keeping the
					// Add or Edit breadcrumb from currentState.
					cubeDimBean.renderData(pageInfo, event);
					cubeBean.setBreadcrumb("Add".equals(currentState) ? Add_Dimension : Edit_Dimension);
				}
				else if (Event.DIMENSION_ADD.equals(event) )
				{
					// Builds and links the measure and aggregation beans before the new dimension
					// is added.
					getCubeMeasureBean(pageInfo);
					getCubeAggregationBean(pageInfo);
					cubeDimBean.addItem();
					cubeBean.setBreadcrumb(Add_Dimension);
				}
				else if (Event.DIMENSION_EDIT_OK.equals(event) )
				{
					// When saveDimension returns true the posted page is shown again with its Add
					// or Edit breadcrumb; otherwise the event's own page is used.
					if (cubeDimBean.saveDimension(pageInfo))
					{
						forwardTo = pageName ;
						cubeBean.setBreadcrumb(("Add".equals(currentState) ? Add_Dimension : Edit_Dimension));
					}
				}
				else if (Event.DIMENSION_CANCEL.equals(event))
				{
					// Cancel restores the selection from selectedIndex, defaulting to 0 here; the
					// measure cancel below passes no default.
					selected  = util.stringToInt(request.getParameter("selectedIndex"), 0);
					cubeDimBean.showSelectIndex(selected);
				}
			}
			else if (Event.MEASURE_PROPERTY.isSameParentPage(currentEvent) )
			{
				CubeMeasureUIBean cubeMeasureBean = getCubeMeasureBean(pageInfo);

				// Same two-step delete as for dimensions, with aggregations tied to the measure
				// name removed before the measure itself.
				if (Event.MEASURE_DELETE.equals(event) || Event.MEASURE_DELETE_EXEC.equals(event))
				{
					cubeMeasureBean.getItem(selected);
					if (Event.MEASURE_DELETE_EXEC.equals(event) || cubeMeasureBean.isNewItem())
					{
						if (Event.MEASURE_DELETE_EXEC.equals(event))
							selected = util.stringToInt(request.getParameter("selectedIndex"));
						//Need to delete aggregations associated with this item.
						getCubeAggregationBean(pageInfo).deleteAllMeasureItem(cubeMeasureBean.getMeasureName(selected));
						cubeMeasureBean.deleteItem(selected);
						cubeMeasureBean.showSelectIndex(selected);
						forwardTo = Event.MEASURE_PROPERTY.getPageName();
					}
					else
					{
						cubeMeasureBean.setSelectedIndex(selected);
						cubeBean.setBreadcrumb(Delete_Measure);
					}
				}
				else if (Event.MEASURE_EDIT.equals(event) )
				{
					cubeMeasureBean.getItem(selected);
					cubeMeasureBean.setSelectedIndex(selected);
					cubeBean.setBreadcrumb(Edit_Measure);
				}
				else if (Event.MEASURE_EDIT_OK.equals(event))
				{
					// When saveData returns true the posted edit page is shown again; otherwise
					// the measure page for this event is used.
					if (cubeMeasureBean.saveData(pageInfo))
					{
						forwardTo = pageName ;
						cubeBean.setBreadcrumb(("Add".equals(currentState) ? Add_Measure : Edit_Measure));
					}
				}
				else if (Event.MEASURE_EDIT_ON_CHANGE.equals(event) )
				{
					cubeMeasureBean.renderData(pageInfo);
					cubeBean.setBreadcrumb(("Add".equals(currentState) ? Add_Measure : Edit_Measure));
				}
				else if (Event.MEASURE_ADD.equals(event))
				{
					getCubeDimBean(pageInfo);
					getCubeAggregationBean(pageInfo);
					cubeMeasureBean.addItem();
					cubeBean.setBreadcrumb(Add_Measure);
				}
				else if (Event.MEASURE_CANCEL.equals(event))
				{
					selected  = util.stringToInt(request.getParameter("selectedIndex"));
					cubeMeasureBean.showSelectIndex(selected);
				}
			}
			else if (Event.AGGREGATION_PROPERTY.isSameParentPage(currentEvent) )
			{
				// Builds the dimension and measure beans too, so they are cached and linked before
				// any aggregation change.
				CubeAggregationUIBean cubeAggregationBean 	= getCubeAggregationBean( pageInfo );				
				getCubeDimBean(pageInfo);
				getCubeMeasureBean(pageInfo);
				
				if (Event.AGGREGATION_ADD.equals(event))
				{
					cubeAggregationBean.addAggregation();
				}
				else if (Event.AGGREGATION_DELETE.equals(event) || Event.AGGREGATION_DELETE_EXEC.equals(event))
				{
					cubeAggregationBean.getItem(selected);
					// Same two-step delete as for dimensions; removing an aggregation touches no
					// other bean.
					if (Event.AGGREGATION_DELETE_EXEC.equals(event) || cubeAggregationBean.isNewItem())
					{
						if (Event.AGGREGATION_DELETE_EXEC.equals(event))
							selected = util.stringToInt(request.getParameter("selectedIndex"));
						cubeAggregationBean.deleteItem(selected);
						cubeAggregationBean.showSelectIndex(selected);
						forwardTo = Event.AGGREGATION_PROPERTY.getPageName();
					}
					else
					{
						cubeAggregationBean.setSelectedIndex(selected);
						cubeBean.setBreadcrumb(Delete_Aggregation);
					}
				}
				else if (Event.AGGREGATION_ON_CHANGE.equals(event))
				{
					cubeAggregationBean.showSelectIndex(selected);
				}
				
			}
			else if (Event.SEARCH_SELECT_SCHEMA.isSameParentPage(currentEvent))
			{
				CubeBean bean = getCubeBean( pageInfo );
				bean.searchSelect(pageInfo, currentEvent);
			}
		}
		else if (util.isValidString(event) && event.equals("createLike"))
		{
			cubeBean.initCreateLike(request.getParameter("oname"));
			cubeBean.getGeneralProperty();

			CubeDimensionUIBean cubeDimBean = getCubeDimBean(pageInfo);
			cubeDimBean.setCubeBean(cubeBean);
			cubeDimBean.initCreateLike();

			CubeMeasureUIBean cubeMeasureBean = getCubeMeasureBean(pageInfo);
			cubeMeasureBean.initCreateLike();

			CubeAggregationUIBean cubeAggregationBean = getCubeAggregationBean(pageInfo);
			cubeAggregationBean.setCubeBean(cubeBean);
			cubeAggregationBean.initCreateLike();

			cubeBean.setCubeName("");
			cubeBean.setState(-1);
		}
		else if (util.isValidString(event) && event.equals("view"))
				forwardTo = "/database/olap/cube/cubeView";
		return forwardTo;
	}

	/**
	 * After the base sort, stays on the posted page.
	 */
	protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
	{
		super.handleSort(pageInfo);
		return pageInfo.getServletRequest().getParameter("pageName");

	}

	/**
	 * Order of checks: a general-page save error goes back to the general page, no dimensions goes
	 * to the dimension page, no measures goes to the measure page. Only then is the DDL built from
	 * the dimension bean and the fact table's schema, name and type, and run.
	 */
	protected String handleApply(PageInfo pageInfo)
		throws ServletException, IOException
	{
		Hashtable errors              =	new Hashtable();
		HttpServletRequest request    = pageInfo.getServletRequest();
		String pageName               = request.getParameter("pageName");
		CubeBean bean                 = getCubeBean(pageInfo);
		CubeDimensionUIBean cubeDimBean    = getCubeDimBean( pageInfo );
		CubeMeasureUIBean   cubeMeasureBean    = getCubeMeasureBean( pageInfo );
        if (saveData(pageInfo))
        {
            pageName = Event.GENERAL_PROPERTY.getPageName();
        }
        else if (cubeDimBean.isEmpty())
		{
			Message.setValidationErrorMessage(pageInfo, bean.getString("ERROR_MSG_SQL_CUBE_NO_DIMENSION"));
            pageName = Event.DIMENSION_PROPERTY.getPageName();
        }
		else if (cubeMeasureBean.isEmpty())
		{
			Message.setValidationErrorMessage(pageInfo, bean.getString("ERROR_MSG_SQL_CUBE_NO_MEASURE"));
			pageName = Event.MEASURE_PROPERTY.getPageName();
		}
		else
        {
        	CubeSQLGenerator gen = (CubeSQLGenerator) bean.getSQLGenerator();

			// Run the generated DDL before applying the cube changes.
			try
			{
				ArrayList sqlList = gen.generateDDL(bean.getEMConnection(),cubeDimBean,bean.getFactSchema(), bean.getFactTableName(), bean.getFactType());
				if (!sqlList.isEmpty())
				{
					for (int i=0; i<sqlList.size(); i++)
					{
						// Statements run in list order before onApply; if one throws, the rest and
						// onApply are skipped and the catch below shows the SQL error.
						bean.executeDDL((String)sqlList.get(i));
					}
				}

                gen.setEvent("apply");
                errors = onApply(pageInfo);
                if (errors != null && !errors.isEmpty())
                    Message.setMessage(pageInfo, errors, "error");
                else if (bean.isAddCube() || bean.isNew())
                {
                    // After a create, goes to the cached cancel URL with createOK=true, sname and
                    // oname appended in that order.
                    String CANCEL_URL_KEY = "cancelURL";
		    String cancelURL = appendURLParam(
				appendURLParam(
				appendURLParam(
				(String)getCachedObject(pageInfo, CANCEL_URL_KEY), "createOK", "true"),
				"sname", bean.getSchemaName()), "oname", bean.getName());

                    PageForward pf = new PageForward(cancelURL, true);
                    setPageForward(pageInfo, pf);
                }
                else
                {
                	// State 0 marks an existing cube, as opposed to -1 during creation.
                	bean.setState(0);
					ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);

					String msgKey = "SUCCESS_MOD_OBJ_WITH_ARGS";
					// Message arguments are the localized word for a cube and "schema.name", e.g.
					// schema SALES and cube REVENUE give SALES.REVENUE.
					String argument[] =  {
							bundle.getString("CUBE"),
							new StringBuffer().append(bean.getSchemaName())
							.append(".")
							.append(bean.getName())
							.toString()
					};

					Message.setConfirmationMessage(pageInfo, (new MessageFormat(
							bundle.getString(msgKey))).format(argument));

                	// Drops the child beans so the next request reloads them after the change.
                	onRevert(pageInfo);
                }
            }
            catch (Exception e)
            {
            	Message.setSQLErrorMessage(pageInfo, e.toString());
            }

            // Runs after both success and error, returning the generator to its "showSql" event.
            gen.setEvent("showSql");
        }
		return pageName;
	}


	/**
	 * Handles paging: "source" picks which table's start index takes "value" (default 0), and the
	 * posted page is shown again. pageName and source are read before the base handleGoto runs.
	 */
	protected String handleGoto(PageInfo pageInfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName	   = request.getParameter("pageName");
		String source = request.getParameter("source");
		super.handleGoto(pageInfo);
		if( source != null )
		{
			int value = util.stringToInt(request.getParameter("value"), 0);
			if( source.equals("ViewDimension") )
				getCubeDimBean( pageInfo ).setStartIndex(value);
			else if( source.equals("ViewMeasure") )
				getCubeMeasureBean( pageInfo ).setStartIndex(value);
			else if( source.equals("ViewAggregation") )
				getCubeAggregationBean( pageInfo ).setStartIndex(value);
			else if( source.equals("ViewInvalidityCause") )
				getCubeBean( pageInfo ).setStartIndex(value);
		}
		return pageName;
	}


    /**
     * For events the Event class does not recognise, saves the posted form and passes the raw
     * event name to the SQL generator. It returns an empty Hashtable, so it never reports errors.
     */
    protected Hashtable onSubmitForm(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
		String event                 = request.getParameter("event");

		if (!Event.isValidEvent(event))
		{
	        saveData(pageInfo);
			CubeBean cubeBean = getCubeBean(pageInfo);
			((CubeSQLGenerator) cubeBean.getSQLGenerator()).setEvent(event);
		}

		return new Hashtable(); 
    }

	/**
	 * Clears the general property held in the cube's current attributes and drops the three child
	 * beans so they reload on next use; the CubeBean stays cached.
	 */
	protected void onRevert(PageInfo pageInfo)
		throws ServletException, IOException
	{
	    CubeAttributes attrs = (CubeAttributes)(getCubeBean(pageInfo)).getCurrentAttributes();
		attrs.setGeneralProperty(null);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_DIM_BEAN);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_MEASURE_BEAN);
		removeCachedObject(pageInfo, SESSION_ATTR_CUBE_AGGREGATION_BEAN);
	}

	/**
	 * Hands deletion to the base controller.
	 */
	protected String onDoDelete(PageInfo pageInfo)
	    throws ServletException, IOException {
		HttpServletRequest request   = pageInfo.getServletRequest();
        String event = request.getParameter("event");
        return super.onDoDelete(pageInfo);
	}

	/**
	 * Builds the navigation path using a header made from the localized word for a cube and the
	 * cube's name.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo) {
        CubeBean cubeBean           = getCubeBean(pageInfo);
		return cubeBean.getNavigatorPath(pageInfo,
		getHeader(pageInfo, this.getString("CUBE", pageInfo), cubeBean.getName()));
	}

	/**
	 * True when, with no event, the posted page is the given page, or when the event shares the
	 * given page's parent; e.g. current null and postPage equal to the measure page name gives
	 * true for MEASURE_PROPERTY. With current null, postPage must be non-null; the outer condition
	 * in setRequestAttributes requires pageName to be set in that case.
	 */
	private boolean isSameParent( Event page, Event current, String postPage )
	{
		return (current == null && postPage.equals(page.getPageName())) ||
			( (current != null) && page.isSameParentPage(current));
	}

	/**
	 * Saves the form of whichever page was posted and returns true only when the general page's
	 * save reports an error; dimension and aggregation saves never set it, and a posted measure
	 * page saves nothing here. Changing the fact object drops the measure and aggregation beans so
	 * they reload for the new fact source, while the dimension bean is kept.
	 */
	private boolean saveData(PageInfo pageInfo)
	{
		boolean error = false;
		HttpServletRequest request   = pageInfo.getServletRequest();
        String postPage = request.getParameter("pageName");
		if (util.isValidString(postPage))
		{
			if (postPage.equals(Event.GENERAL_PROPERTY.getPageName()))
			{
				CubeBean cubeBean = getCubeBean(pageInfo);
				error = cubeBean.saveData(pageInfo);
				if (cubeBean.isChangeFactObject())
				{
					removeCachedObject(pageInfo, SESSION_ATTR_CUBE_MEASURE_BEAN);
					removeCachedObject(pageInfo, SESSION_ATTR_CUBE_AGGREGATION_BEAN);
				}
			}
			else if (postPage.equals(Event.DIMENSION_PROPERTY.getPageName()))
			{
				CubeDimensionUIBean cubeDimBean = getCubeDimBean(pageInfo);
				cubeDimBean.saveData(pageInfo);
			}			
			else if (postPage.equals(Event.AGGREGATION_PROPERTY.getPageName()))
			{
				CubeAggregationUIBean cubeAggregationBean = getCubeAggregationBean(pageInfo);
				cubeAggregationBean.saveData(pageInfo);
			}
		}

		return error;
	}

    /**
     * Picks the help topic from the page name cached under "pageName": list pages depend on
     * whether the cube is being created, and edit pages on whether the item is new. It is null
     * when no page is cached or the page is not listed.
     */
    protected String getHelpTopic(PageInfo pageInfo){
    	String helpTopic = null;
    	String currentPage = (String) getCachedObject(pageInfo, "pageName");
    	boolean IsInCreateMode = getCubeBean(pageInfo).isCreating();
        if (currentPage == null)
        	helpTopic = null;
        else if (DEFAULT_PAGE.equals(currentPage))	
        	helpTopic = IsInCreateMode? "oracle_olap_cs_cubecr_general" : "oracle_olap_cs_cubed_general";
        else if (("/database/olap/cube/cubeDimension").equals(currentPage)) 
        	helpTopic = IsInCreateMode? "oracle_olap_cs_cubecr_dimensions" : "oracle_olap_cs_cubed_dimensions";
        else if (("/database/olap/cube/cubeMeasure").equals(currentPage)) 
        	helpTopic = IsInCreateMode? "oracle_olap_cs_cubecr_measures" : "oracle_olap_cs_cubed_measures";
        else if (("/database/olap/cube/cubeAggregation").equals(currentPage)) 
        	helpTopic = IsInCreateMode? "oracle_olap_cs_cubecr_aggregation" : "oracle_olap_cs_cubed_aggregation";
        else if (("/database/olap/cube/cubeDimensionEdit").equals(currentPage))	
        	helpTopic = getCubeDimBean(pageInfo).isNewItem() ? "oracle_olap_cs_cube_add_dimension" : "oracle_olap_cs_cube_edit_dimension"; 
        else if (("/database/olap/cube/cubeMeasureEdit").equals(currentPage)) 
        	helpTopic = getCubeMeasureBean(pageInfo).isNewItem() ? "oracle_olap_cs_cube_add_measure" : "oracle_olap_cs_cube_edit_measure";
        else if (("/database/olap/cube/cubeView").equals(currentPage)) 
        	helpTopic = "oracle_olap_cs_cubeview";
                
        return helpTopic;
	        
    }

    /**
     * True only when the posted page is the cube view page.
     */
    protected boolean isViewMode(PageInfo pageInfo)
    {
		String postPage	= pageInfo.getServletRequest().getParameter("pageName");
		if (postPage != null && postPage.equals ("/database/olap/cube/cubeView"))
		    return true;
		
		return false;
	}
	
}
