/*
 * Runs the index create, view and edit pages of a database schema console. It turns request
 * parameters (event, source, pageName, value) into reads and writes on cached Index model objects
 * and their column, join-column, segment, spatial and size-estimate sub-beans, then picks the next
 * page path. Beans persist between requests through getCachedObject/setCachedObject, and every
 * sub-bean getter derives from the Index returned by getIndexBean, so that bean must exist first.
 * onEvent dispatches each event: it binds form fields through onSubmitForm, validates, and hands
 * partition and space-usage work to sub-controllers created lazily when their tabs open.
 * setRequestAttributes publishes the beans and localized bundles for rendering, and onApply
 * commits the Index.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.index.IndexColumnDataSource;
import oracle.sysman.emo.adm.schema.index.IndexSegment;
import oracle.sysman.emo.adm.schema.index.IndexSpatial;
import oracle.sysman.emo.adm.schema.index.JoinIndexColumnsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataPartSPartDataSource;
import oracle.sysman.emo.adm.schema.utilities.EstimateSizeUI;

public class IndexController extends SchemaObjectController
{
	/**
	 * Class name passed to AdminObjectFactory.getObjectForCreate when a new index is built; it is
	 * resolved when the class loads, so a missing model class fails as NoClassDefFoundError
	 * through classForName.
	 */
	public static final String INDEX_CLASS = classForName("oracle.sysman.emo.adm.schema.index.Index").getName();
	/**
	 * Partitions sub-controller, null until the partitions tab is opened in onEvent or a view
	 * event runs initAttributesForViewEditPage; most callers test for null before delegating to
	 * it.
	 */
	private IndexPartitionsController m_partitionsController = null;
	/**
	 * Space-usage sub-controller, created only when the subTabSpaceUsage event is handled; sort,
	 * goto, refreshTrend and reset reach it only after that.
	 */
	private SpaceUsageController m_spaceUsageController = null;
	/**
	 * Cache key for a Boolean that records whether the user is on the partitions tab; it decides
	 * whether tablespace selection and goto events go to the partitions controller or to this
	 * controller.
	 */
	private static String ON_PARTITIONS_TAB = "indexOnPartTab";
	/**
	 * Key used both in the session cache and as the request attribute name for the index column
	 * data source.
	 */
	private static String INDEX_COLUMN_BEAN = "indexColumnBean";
	private static final String JOIN_INDEX_COLUMNS_BEAN = "joinIndexColumnsBean";

	private static final String JOIN_INDEX_TABLES_BEAN = "joinIndexTablesBean";

	private static final String JOIN_INDEX_JOIN_COLUMNS_BEAN = "joinIndexJoinColumnsBean";

	private static final String INDEX_SEGMENT_BEAN = "segmentBean";

	private static final String INDEX_SPATIAL_BEAN = "spatialBean";

	static Class indexClass;
	/**
	 * Each Class is resolved on first use by the null-check ternaries in the methods below and
	 * then reused; only its getName() is used, as the base name of a resource bundle.
	 */
	static Class dbObjectMsgClass;
	static Class indexMsgClass;
	static Class unitsMsgClass;
	static Class tablespaceMsgClass;
	static Class schemaMsgClass;

	/**
	 * Picks the bean that backs the current page. A tab id is taken from the IndexNav value or
	 * derived from pageName. For example pageName storagePage gives "2", so the segment bean is
	 * returned. An unknown page leaves the id empty, and id "4" has no branch of its own, so both
	 * fall through to the Index bean.
	 */
	protected Object getBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String source = request.getParameter("source");
		String event = request.getParameter("event");
		String textId = "";
		if(event == null)
			event = "";
		// Navigation links post source=IndexNav and carry the tab id directly in the value
		// parameter, which bypasses the pageName mapping.
		if(source != null && source.equals("IndexNav"))
			textId = request.getParameter("value");
		else
		{
			String fileName = request.getParameter("pageName");
			// A request with no pageName counts as the general page, the same default as
			// getDefaultPage.
			if(fileName == null || fileName.equals("/database/schema/index/generalPage"))
				textId = "1";
			else
			if(fileName.equals("/database/schema/index/storagePage"))
				textId = "2";
			else
			if(fileName.equals("/database/schema/index/optionsPage"))
				textId = "3";
			else
			if(fileName.equals("/database/schema/utilities/spaceUsagePage"))
				textId = "4";
			else
			if(fileName.equals("/database/schema/partitions/indexPartitions") || fileName.equals("/database/schema/partitions/indexSubpartitions"))
				textId = "5";
			else
			if(fileName.equals("/database/schema/index/createSpatialPage"))
				textId = "6";
		}
		// On the general page a goto event pages through the columns table, so that table's data
		// source is returned in place of the Index.
		if(textId.equals("1"))
		{
			if(event.equals("goto"))
				return getIndexColumnBean(pageinfo);
			else
				return getIndexBean(pageinfo);
		}
		// Storage and options pages both edit fields held on the same index segment bean.
		if(textId.equals("2"))
			return getIndexSegmentBean(pageinfo);
		if(textId.equals("3"))
			return getIndexSegmentBean(pageinfo);
		// The partitions tab falls back to the Index bean when the partitions controller has not
		// been created yet.
		if(textId.equals("5") && m_partitionsController != null)
			return m_partitionsController.getDataPartitionsBean(pageinfo);
		if(textId.equals("6"))
			return getIndexSpatialBean(pageinfo);
		else
			return getIndexBean(pageinfo);
	}

	protected String getDefaultPage()
	{
		return "/database/schema/index/generalPage";
	}

	/**
	 * Publishes every bean and bundle the index pages may render; it runs after event handling, so
	 * it reflects the beans as the event left them.
	 */
	protected void setRequestAttributes(PageInfo pageinfo)
	{
		super.setRequestAttributes(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		String event = request.getParameter("event");
		setLOVDestOnRequest(pageinfo);
		// The same cached Index is exposed under three names because shared page templates look it
		// up under different keys; after the first call getIndexBean returns the cached instance.
		request.setAttribute("mainEmoBean", getIndexBean(pageinfo));
		request.setAttribute("defaultBean", getIndexBean(pageinfo));
		request.setAttribute("objectBean", getIndexBean(pageinfo));
		request.setAttribute(INDEX_COLUMN_BEAN, getIndexColumnBean(pageinfo));
		request.setAttribute("joinIndexColumnsBean", getJoinIndexColumnsBean(pageinfo));
		request.setAttribute("spatialBean", getIndexSpatialBean(pageinfo));

		String tabName;

		// The size-estimate bean is only published while creating on a qualifying version, and
		// only if the estimateIndexSize event in onEvent has already cached it under this key.
		if (getIndexBean(pageinfo).isCreatingAndVersionHigher10())
		{
			tabName = "indexEstimateSizeUIBean";
			EstimateSizeUI estimateSizeUIDS = (EstimateSizeUI) getCachedObject(pageinfo, tabName);
			if(estimateSizeUIDS != null)
			{
				request.setAttribute(tabName, estimateSizeUIDS);
			}
		}
		request.setAttribute("segmentBean", getIndexSegmentBean(pageinfo));
		// During create and edit events the partition attributes are not published here; in view
		// mode initAttributesForViewEditPage publishes them instead.
		if(m_partitionsController != null && !event.equals("create") && !event.equals("edit"))
		{
			m_partitionsController.setRequestAttributes(pageinfo);
		}

		String fileName = pageinfo.getFileName();

		// The page name comes from pageinfo.getFileName() here rather than the request parameter,
		// so space-usage data is added only when that page is really being rendered.
		if(m_spaceUsageController != null && fileName != null && fileName.equals("/database/schema/utilities/spaceUsagePage"))
			m_spaceUsageController.setRequestAttributes(pageinfo);

		// The block below works out which tab was posted, in the same way as getBean but by
		// substring match. A missing pageName or one containing generalPage gives "1".
		String source = request.getParameter("source");
		String tmp = null;
		String pageName = request.getParameter("pageName");
		if(source != null && source.equals("IndexNav"))
			tmp = request.getParameter("value");
		if(tmp == null)
		{
			if(pageName != null && pageName.indexOf("generalPage") < 0)
			{
				if(pageName.indexOf("storagePage") >= 0)
					tmp = "2";
				else
				if(pageName.indexOf("optionsPage") >= 0)
					tmp = "3";	
				else
				if(!getOnPartitionsTab(pageinfo) && pageName.equals("/database/schema/selectTablespacePage"))
					request.setAttribute("selectTablespaceDestination", getTablespaceDestination());
			} else
			{
				tmp = "1";
			}
		}
		
		// General and options tabs, and an unmatched page, refresh the Index and column beans; the
		// storage tab refreshes only the segment bean.
		if(tmp == null || tmp.equals("1") || tmp.equals("3"))
		{
			request.setAttribute("defaultBean", getIndexBean(pageinfo));
			request.setAttribute(INDEX_COLUMN_BEAN, getIndexColumnBean(pageinfo));
			request.setAttribute("joinIndexColumnsBean", getJoinIndexColumnsBean(pageinfo));
		} else
		if(tmp.equals("2"))
			request.setAttribute("segmentBean", getIndexSegmentBean(pageinfo));
		// The object picker reads a destination that onSelectSchemaAndObjectName stored in the
		// cache in an earlier request.
		if(pageName != null && pageName.equals("/database/schema/selectSchemaObjectPage"))
			request.setAttribute("selectSchemaObjectDestination", getCachedObject(pageinfo, "selectSchemaObjectDestination"));
		if(pageName != null && pageName.equals("/database/schema/selectSchemaPage"))
			request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
		// A view event also sets up the partitions controller and its partition beans, creating
		// the controller if needed.
		if("view".equals(event))
			initAttributesForViewEditPage(pageinfo);

		// Plain bundle base names are published for templates that load bundles themselves.
		request.setAttribute("DBObjectBundle", ((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName());
		request.setAttribute("IndexBundle", ((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName());
		request.setAttribute("unitsBundle", ((unitsMsgClass == null) ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")):unitsMsgClass).getName());
		request.setAttribute("tablespaceBundle", ((tablespaceMsgClass == null) ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")):tablespaceMsgClass).getName());

		// These are wrapped as BundleDataObject and resolved for the request locale through
		// NLSUtil, so UI templates can read localized strings directly.
		request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request)));
		request.setAttribute("uixSchemaBundle", new BundleDataObject(NLSUtil.getBundle(((schemaMsgClass == null) ? (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")):schemaMsgClass).getName(), request)));
		request.setAttribute("uixIndexBundle", new BundleDataObject(NLSUtil.getBundle(((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(), request)));
		request.setAttribute("uixUnitsBundle", new BundleDataObject(NLSUtil.getBundle(((unitsMsgClass == null) ? (unitsMsgClass = classForName("oracle.sysman.db.rsc.stor.UnitsMsg")):unitsMsgClass).getName(), request)));
		request.setAttribute("uixTablespaceBundle", new BundleDataObject(NLSUtil.getBundle(((tablespaceMsgClass == null) ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")):tablespaceMsgClass).getName(), request)));
	}

	/**
	 * Ensures a partitions controller exists for view pages, then publishes its attributes before
	 * initializing the partition/subpartition bean; the controller object is kept for later
	 * requests.
	 */
	protected void initAttributesForViewEditPage(PageInfo pageinfo)
	{
		if(m_partitionsController == null)
			m_partitionsController = new IndexPartitionsController(this);
		m_partitionsController.setRequestAttributes(pageinfo);
		m_partitionsController.initIndexPartSPartitionBean(pageinfo);
	}

	/**
	 * Registers the destinations used by the non-modal lookup windows for schema, tablespace and
	 * table on the general page; the spatial page only needs the tablespace lookup, and it also
	 * returns to the general page.
	 */
	private void setLOVDestOnRequest(PageInfo pageinfo)
	{
		String pageName = pageinfo.getFileName();
		if("/database/schema/index/generalPage".equals(pageName))
		{
			setNonModalLOVDest(pageinfo, "schemalovdest", "/database/schema/index", "selectSchema", "/database/schema/index/generalPage", null);
			setNonModalLOVDest(pageinfo, "tblspclovdest", "/database/schema/index", "selectTablespace", "/database/schema/index/generalPage", null);
			setNonModalLOVDest(pageinfo, "tablelovdest", "/database/schema/index", "selectSchemaAndObject", "/database/schema/index/generalPage", null);
		}
		if("/database/schema/index/createSpatialPage".equals(pageName))
			setNonModalLOVDest(pageinfo, "tblspclovdest", "/database/schema/index", "selectTablespace", "/database/schema/index/generalPage", null);
	}

	/**
	 * For the createIndex tab a new Index is built from the sname and oname parameters; sname is
	 * used both as the index owner and as the schema of the indexed object. The connection and
	 * locale are set before initialize, since initialize runs with them. Every other tab name is
	 * handled by the superclass.
	 */
	protected AdminObject instantiateBean(PageInfo pageinfo, String tabName)
	throws AdminObjectException
	{
		Index pInstance = null;
		HttpServletRequest request = pageinfo.getServletRequest();
		if(tabName.equals("createIndex"))
		{
			pInstance = (Index)AdminObjectFactory.getObjectForCreate(INDEX_CLASS);
			String sname = request.getParameter("sname");
			String oname = request.getParameter("oname");
			pInstance.setEMConnection(getEMConnection(pageinfo));
			pInstance.setSchemaName(sname);
			pInstance.setOnSchemaName(sname);
			pInstance.setOnObjectName(oname);
			pInstance.setLocale(NLSUtil.getClientLocale(request));
			pInstance.initialize();
		} else
		{
			pInstance = (Index)super.instantiateBean(pageinfo, tabName);
		}
		return pInstance;
	}

	/**
	 * Returns the Index cached under objectBean, or builds one through the superclass. With no
	 * cached bean and no event parameter it returns null, and callers such as onSubmitForm and
	 * onEvent stop on that. Mode is 0 for create and createLike, 1 for edit and 2 for view; other
	 * events leave the mode as the superclass set it. Only a non-null bean is cached.
	 */
	public Index getIndexBean(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String tabName = "objectBean";
		Index pInstance = (Index)getCachedObject(pageinfo, tabName);
		if(pInstance != null)
			return pInstance;
		String event = request.getParameter("event");
		if(event == null)
			return null;
		pInstance = (Index)super.getBean(pageinfo);
		if(pInstance != null)
		{
			pInstance.setEventType(event);
			if("create".equals(event) || "createLike".equals(event))
				pInstance.setMode(0);
			else
			if("view".equals(event))
				pInstance.setMode(2);
			else
			if("edit".equals(event))
				pInstance.setMode(1);
			setCachedObject(pageinfo, tabName, pInstance);
			pInstance.setLocale(NLSUtil.getClientLocale(request));
		}
		return pInstance;
	}

	/**
	 * Rebuilds the column data source when the index target kind (table or cluster) has changed
	 * since it was last built, and otherwise reuses the cached one. Example: last built with
	 * lastOnTable true, user switches to a cluster so isOnTable is false; a new source is fetched
	 * and cached, and lastOnTable becomes false, so the next call takes the cached branch.
	 */
	private IndexColumnDataSource getIndexColumnBean(PageInfo pageinfo)
	{
		IndexColumnDataSource pInstance = null;
		Index index = getIndexBean(pageinfo);
		if(index.getLastOnTable() == index.isOnTable())
		{
			pInstance = (IndexColumnDataSource)getCachedObject(pageinfo, INDEX_COLUMN_BEAN);
			if(pInstance == null)
			{
				pInstance = getIndexBean(pageinfo).getIndexColumnDS();
				setCachedObject(pageinfo, INDEX_COLUMN_BEAN, pInstance);
			}
		} else
		{
			pInstance = getIndexBean(pageinfo).getIndexColumnDS();
			setCachedObject(pageinfo, INDEX_COLUMN_BEAN, pInstance);
			index.setLastOnTable(index.isOnTable());
		}
		return pInstance;
	}

	/**
	 * The join-column data source is fetched from the Index once and then served from the cache
	 * under joinIndexColumnsBean.
	 */
	private JoinIndexColumnsDataSource getJoinIndexColumnsBean(PageInfo pageinfo)
	{
		JoinIndexColumnsDataSource pInstance = (JoinIndexColumnsDataSource)getCachedObject(pageinfo, "joinIndexColumnsBean");
		if(pInstance == null)
		{
			pInstance = getIndexBean(pageinfo).getJoinIndexColumnsDS();
			setCachedObject(pageinfo, "joinIndexColumnsBean", pInstance);
		}
		return pInstance;
	}

	/**
	 * The segmentBean cache key can hold a SchemaObjectSegment that is not an IndexSegment, so
	 * such a value is discarded and a fresh segment is taken from the Index. An
	 * AdminObjectException from initialize is ignored and the segment is cached anyway.
	 */
	private IndexSegment getIndexSegmentBean(PageInfo pageinfo)
	{
		SchemaObjectSegment pInstance = (SchemaObjectSegment)getCachedObject(pageinfo, "segmentBean");
		if(!(pInstance instanceof IndexSegment))
			pInstance = null;
		if(pInstance == null)
		{
			pInstance = getIndexBean(pageinfo).getIndexSegment();
			try
			{
				pInstance.initialize();
			}
			catch(AdminObjectException e) { }
			setCachedObject(pageinfo, "segmentBean", pInstance);
		}
		return (IndexSegment)pInstance;
	}

	/**
	 * The spatial bean is taken from the Index on first use and cached under spatialBean; as with
	 * the segment, an initialize failure is ignored and the bean is still cached.
	 */
	private IndexSpatial getIndexSpatialBean(PageInfo pageinfo)
	{
		IndexSpatial pInstance = (IndexSpatial)getCachedObject(pageinfo, "spatialBean");
		if(!(pInstance instanceof IndexSpatial))
			;
		if(pInstance == null)
		{
			pInstance = getIndexBean(pageinfo).getIndexSpatial();
			try
			{
				pInstance.initialize();
			}
			catch(AdminObjectException e) { }
			setCachedObject(pageinfo, "spatialBean", pInstance);
		}
		return pInstance;
	}

	/**
	 * After the superclass submits the job, the destination attribute points the result page back
	 * at the index section of the console.
	 */
	protected String handleSubmitJob(PageInfo pageinfo)
	throws ServletException, IOException
	{
		String targetPage = super.handleSubmitJob(pageinfo);
		pageinfo.getServletRequest().setAttribute("destination", "/console/database/schema/index");
		return targetPage;
	}

	/**
	 * Sorting the related segments table on the space-usage page goes to that controller if it
	 * exists; any other sort is handled by the superclass.
	 */
	protected String handleSort(PageInfo pageinfo)
	throws ServletException, IOException
	{
		if(pageinfo.getServletRequest().getParameter("source").equals("relatedSegsTable") && m_spaceUsageController != null)
			return m_spaceUsageController.handleSort(pageinfo);
		else
			return super.handleSort(pageinfo);
	}

	/**
	 * The checks run in order. A related-segments goto goes to space usage. Column-table and
	 * schema-list paging stays on the posted page. Object-list paging opens the object picker with
	 * this form's destination. Tablespace paging on the partitions tab goes to the partitions
	 * controller. A tablespace goto with no partitions controller falls through to the final
	 * superclass call.
	 */
	protected String handleGoto(PageInfo pageinfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String source = request.getParameter("source");
		if(source.equals("relatedSegsTable") && m_spaceUsageController != null)
			return m_spaceUsageController.handleGoto(pageinfo);
		if(source.equals("columnsTableUI") || source.equals("schemaDataSource"))
		{
			super.handleGoto(pageinfo);
			return request.getParameter("pageName");
		}
		if(source.equals("schemaObjectUIDataSource"))
		{
			super.handleGoto(pageinfo);
			request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
			return "/database/schema/selectSchemaObjectPage";
		}
		if(getOnPartitionsTab(pageinfo) && source.equals("tablespaceDataSource"))
		{
			super.handleGoto(pageinfo);
			if(m_partitionsController != null)
				return m_partitionsController.onSelectTablespace(pageinfo);
		} 
		
		return super.handleGoto(pageinfo);
	}

	/**
	 * Copies posted fields into the beans of the posted page and validates them. It returns null
	 * for sort events or when there is no Index, and an empty Hashtable when all is valid. A
	 * non-empty Hashtable also gets titleText and mainText and is stored as the errors request
	 * attribute.
	 */
	protected Hashtable onSubmitForm(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String fileName = request.getParameter("pageName");
		Hashtable errors = new Hashtable();
		String event = request.getParameter("event");
		if (event.equals("sort"))
		{
			return null;
		}
		Index index = getIndexBean(pageinfo);
		if(index == null)
			return null;
		// The target object is read before binding, so a change of target table in this request
		// can be detected below.
		String schemaAndObjectName = index.getOnSchemaAndObject();
		BeanUtils.setPropertiesFromRequest(index, request, errors);
		index.setEventType(event);

		if(fileName != null)
		{
			// Everything below depends on pageName; without it only the generic bind above and no
			// validation happen.
			if(fileName.equals("/database/schema/index/generalPage"))
			{
				// This parameter is present only when the columns table was posted, so it decides
				// whether column rows are bound.
				String columnsLength = request.getParameter("columnsTableUI:length");
				Index indx = getIndexBean(pageinfo);
				if(indx.isCreating())
				{
					String theString = indx.getOnSchemaAndObject();
					// While creating, a change of target object (compared ignoring case, e.g.
					// SCOTT.EMP to SCOTT.DEPT) clears the columns and partitions; columnsLength is
					// nulled so the old table's column rows are not bound onto the new table.
					if (schemaAndObjectName == null || !schemaAndObjectName.equalsIgnoreCase(theString))
					{
						resetIndexColumns(pageinfo);
						columnsLength = null;
						if(m_partitionsController != null)
							m_partitionsController.resetPartitions(pageinfo);
					}

					// The Index is bound a second time, with bitmapJoinIndex placed in the skip
					// list passed to BeanUtils for checkbox handling.
					Vector skipCheckBoxList = new Vector();
						skipCheckBoxList.addElement("bitmapJoinIndex");
					BeanUtils.setPropertiesFromRequest(indx, request, errors, skipCheckBoxList);
				}

				if(columnsLength != null && indx.isCreating() && !event.equals("populate"))
					BeanUtils.setPropertiesFromRequest(getIndexColumnBean(pageinfo), request, errors);
				IndexColumnDataSource columnsBean = getIndexColumnBean(pageinfo);
				// Full column validation runs only on submit-like events; populate, insert,
				// delete, the bitmap, join-index and spatial toggles, goto and the table/cluster
				// switches only redisplay the form, so they skip it.
				if(columnsBean != null && indx.isOnTable() && indx.isCreating() && !event.equals("populate") && !event.equals("insert") && !event.equals("delete") && !event.equals("checkBitmapOption") && !event.equals("toggleJoinIndexOption") && !event.equals("goto") && !event.equals("createOnTable") && !event.equals("createOnCluster") && !event.equals("showSpatial") && !event.equals("dontShowSpatial"))
				{
					// For a spatial column the selected row comes from columnsTableUI:selected, or
					// -1 when nothing is selected.
					if(columnsBean.isspatial() && columnsBean.isShowSpatial())
						columnsBean.setSelectedIndex(getSelectedIndex(pageinfo));
					if(index.isSpatial())
						validateSpatialParams(pageinfo, errors);
					columnsBean.validate(errors);
				}
				// Moving to the spatial tab records the selected column while creating and checks
				// that the selection suits a spatial index.
				if(event.equals("subTabSpatial"))
				{
					if(indx.isCreating())
						columnsBean.setSelectedIndex(getSelectedIndex(pageinfo));
					columnsBean.validateSpatial(errors);
				}
			} else
			if(fileName.equals("/database/schema/index/storagePage"))
			{
				BeanUtils.setPropertiesFromRequest(getIndexSegmentBean(pageinfo), request, errors);
			} else
			if(fileName.equals("/database/schema/index/createSpatialPage"))
			{
				BeanUtils.setPropertiesFromRequest(getIndexSpatialBean(pageinfo), request, errors);
			} else
			if(fileName.equals("/database/schema/index/optionsPage"))
			{
				// The options page binds through the segment bean with these checkbox properties
				// listed in the skip list passed to BeanUtils.
				Vector skipCheckBoxList = new Vector();
				skipCheckBoxList.addElement("unique");
				skipCheckBoxList.addElement("reverse");
				skipCheckBoxList.addElement("parallel");
				skipCheckBoxList.addElement("indexCompress");
				skipCheckBoxList.addElement("overrideDefaultLogging");
				skipCheckBoxList.addElement("logging");
				skipCheckBoxList.addElement("online");
				skipCheckBoxList.addElement("computeStatistics");
				skipCheckBoxList.addElement("nosort");
				BeanUtils.setPropertiesFromRequest(getIndexSegmentBean(pageinfo), request, errors, skipCheckBoxList);
			} else
			if((fileName.equals("/database/schema/partitions/indexPartitions")) || (fileName.equals("/database/schema/partitions/indexSubpartitions")) )
			{
				if(m_partitionsController != null)
					m_partitionsController.onSubmitForm(pageinfo, errors);
			} else
			if(fileName.equals("/database/schema/index/estimateIndexSizePage"))
			{
				EstimateSizeUI indx = null;
				try
				{
					indx = getEstimateSizeUIBean(pageinfo);
				}
				catch(AdminObjectException aoe)
				{
					String titleText = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("SQL_ERROR");
					errors.put("titleText", titleText);
					errors.put("mainText", aoe.getMessage());
				}
				BeanUtils.setPropertiesFromRequest(indx, request, errors);
			}

			// UI toggle events redisplay the general page without validating the whole Index.
			if(!(event.equals("checkBitmapOption") || event.equals("toggleJoinIndexOption") || event.equals("showSpatial") || event.equals("dontShowSpatial")))
			{
				index.validate(errors);
				if (index.isSpatial())
				{
					validateSpatialParams(pageinfo , errors);
				}
				
				// When the spatial tab check fails but no errors were recorded, an informational
				// message is shown if the column is geodetic and has more than two dimensions;
				// this goes into the info attribute, so navigation is not blocked.
				if (event.equals("subTabSpatial"))
				{
					if ((getIndexColumnBean(pageinfo).validateSpatial(errors)) == false)
					{
						if((errors.size() == 0))
						{
							ResourceBundle indexBundle = NLSUtil.getBundle(((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(), request);
							
							IndexSpatial indexSpatial = getIndexSpatialBean(pageinfo);
							if ((indexSpatial.isGeodetic()) && (indexSpatial.isNoOfDimensionGreater2()))
							{
								Hashtable info = new Hashtable();
								info.put("mainText", indexBundle.getString("INDEX_DIMS_FOR_GEODETIC_COLUMN"));
								request.setAttribute("info",info);			
							}				
						}
					}
				}
			}	
			// After showSpatial an informational message tells the user the index is on a spatial
			// column.
			if(event.equals("showSpatial"))
			{
				String bundle = "oracle.sysman.db.rsc.schm.IndexMsg";
				ResourceBundle indexBundle = NLSUtil.getBundle(bundle, request);
				String info = indexBundle.getString("INDEX_ON_SPATIAL_COLUMN");
				Hashtable h = new Hashtable();
				h.put("mainText", info);
				request.setAttribute("info",h);
			}
		}

		// The empty Hashtable is returned as is. For a non-empty one the same Hashtable object is
		// stored on the request before the title and main text are added, so the page sees those
		// keys too.
		if(errors == null || errors.isEmpty())
		{
			return errors;
		} else
		{
			request.setAttribute("errors", errors);
			ResourceBundle activeBundle = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
			errors.put("titleText", activeBundle.getString("VALIDATION_ERROR"));
			errors.put("mainText", activeBundle.getString("CORRECT_ERROR"));
			return errors;
		}
	}

	/**
	 * Returns the row chosen in the columns table, or -1 when none was posted; a non-numeric value
	 * throws NumberFormatException.
	 */
	protected int getSelectedIndex(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		int selectedIndex = -1;
		String selected = null;
		selected = request.getParameter("columnsTableUI:selected");
		if (selected != null)
		{
			selectedIndex = Integer.parseInt(selected);
		} 
		return selectedIndex;	
	}

	/**
	 * Clears every cached key this controller writes, then resets the sub-controllers; the
	 * sub-controller objects themselves are kept.
	 */
	protected void resetBean(PageInfo pageinfo)
	{
		super.resetBean(pageinfo);
		removeCachedObject(pageinfo, "index");
		removeCachedObject(pageinfo, "mainEmoBean");
		removeCachedObject(pageinfo, "defaultBean");
		removeCachedObject(pageinfo, "objectBean");
		removeCachedObject(pageinfo, "defaultBean");
		removeCachedObject(pageinfo, INDEX_COLUMN_BEAN);
		removeCachedObject(pageinfo, "segmentBean");
		removeCachedObject(pageinfo, "errors");
		removeCachedObject(pageinfo, "sqlError");
		removeCachedObject(pageinfo, "pageName");
		removeCachedObject(pageinfo, "spatialBean");
		removeCachedObject(pageinfo, "indexEstimateSizeUIBean");
		if(m_partitionsController != null)
			m_partitionsController.resetBean(pageinfo);
		if(m_spaceUsageController != null)
			m_spaceUsageController.resetBean(pageinfo);
	}

	/**
	 * Runs after the superclass has handled the event; with no Index it returns at once.
	 * createLike enables spatial display and fills the columns from the source index, while edit
	 * and view work out whether a spatial index exists. The page path returned by
	 * populateIndexColumns is not used; the superclass forward is returned.
	 */
	protected PageForward handleEvent(PageInfo pageinfo)
	throws ServletException, IOException
	{
		PageForward pf = super.handleEvent(pageinfo);
		if (getIndexBean(pageinfo) == null)
		{
			return pf;
		}
		String event = pageinfo.getServletRequest().getParameter("event");
		if ("createLike".equals(event))
		{
			getIndexBean(pageinfo).setShowSpatial(true);
			populateIndexColumns(pageinfo);
		} else if ("edit".equals(event) || "view".equals(event))
		{
			setSpatialTable(pageinfo);
		}
		setupChoiceBeanInfo(pageinfo);
		return pf;
	}

	/**
	 * Empties the column list and clears both spatial flags, so a new target table starts with no
	 * stale spatial state.
	 */
	protected void resetIndexColumns(PageInfo pageinfo)
	{
		getIndexColumnBean(pageinfo).removeColumns();
		Index indx = getIndexBean(pageinfo);
		indx.setShowSpatial(false);
		indx.setIsSpatial(false);
	}

	protected boolean checkSpatialExists(PageInfo pageinfo)
	throws ServletException, IOException
	{
		return getIndexSpatialBean(pageinfo).checkSpatialExists();
	}

	/**
	 * Binds the form first and loads table columns only when that produced no errors. For
	 * createLike on a function-based index, the data source is pointed at the source index
	 * (sname/oname) so its expressions are loaded. SQL failures become errors, and the general
	 * page is always returned.
	 */
	protected String populateIndexColumns(PageInfo pageinfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		Hashtable errors = onSubmitForm(pageinfo);
		String event = request.getParameter("event");
		if(errors.size() != 0)
		{
			// These keys were already set by onSubmitForm; putting them again writes the same
			// strings.
			ResourceBundle activeBundle = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
			errors.put("titleText", activeBundle.getString("VALIDATION_ERROR"));
			errors.put("mainText", activeBundle.getString("CORRECT_ERROR"));
		} else
		{
			try
			{
				IndexColumnDataSource indxColDS = getIndexColumnBean(pageinfo);
				boolean functional = event.equals("createLike") && getIndexBean(pageinfo).isFunctionalIndex();
				if(functional)
				{
					String tabName = request.getParameter("oname");
					String schemaName = request.getParameter("sname");
					indxColDS.setSchemaName(schemaName);
					indxColDS.setIndexName(tabName);
				}
				indxColDS.populateTableColumns(functional);
				// The spatial flag is recomputed only when spatial display is on, so
				// dontShowSpatial leaves the flag as it was.
				if (getIndexBean(pageinfo).isShowSpatial())
				{
					getIndexBean(pageinfo).setIsSpatial(indxColDS.checkForSpatialColumn());
				}

				if (indxColDS.isspatial() && event.equals("populate"))
				{
					String bundle = "oracle.sysman.db.rsc.schm.IndexMsg";
					ResourceBundle indexBundle = NLSUtil.getBundle(bundle, request);
					String info = indexBundle.getString("INDEX_ON_SPATIAL_COLUMN");
					Hashtable h = new Hashtable();
					h.put("mainText", info);
					request.setAttribute("info",h);				
				}

				// A non-XML object that yields no columns is reported as an invalid object for
				// indexing.
				if(!indxColDS.isXmlTable() && indxColDS.isTableColumnsEmpty())
				{
					NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request);
					errors.put("invalidObj", NLSUtil.getBundle(((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(), request).getString("INVALID_OBJ"));
				}
			}
			catch(SQLException sqle)
			{
				String titleText = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("SQL_ERROR");
				errors.put("titleText", titleText);
				errors.put("mainText", sqle.getMessage());
			}
		}
		if(errors.size() != 0)
			request.setAttribute("errors", errors);
		return "/database/schema/index/generalPage";
	}

	/**
	 * Sets the Index spatial flag from whether a spatial index already exists, for edit and view
	 * pages.
	 */
	private void setSpatialTable(PageInfo pageinfo)
	{
		getIndexBean(pageinfo).setIsSpatial(getIndexSpatialBean(pageinfo).checkSpatialExists());
	}

	/**
	 * Main dispatcher; order matters because earlier branches take precedence. Sub-controller
	 * events come first, then picker pages, then partition pages, then tab switches and
	 * general-page events. Anything unmatched goes to onGeneralPageEvent when on the general page,
	 * and finally to the superclass.
	 */
	protected String onEvent(String event, PageInfo pageinfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		// A request without pageName comes from a fresh entry point, so the partitions-tab flag is
		// cleared.
		if(pageName == null)
			setOnPartitionsTab(pageinfo, false);
		Index index = getIndexBean(pageinfo);
		if(event == null || index == null)
			return null;
		if(m_spaceUsageController != null && event.equals("refreshTrend"))
		{
			return m_spaceUsageController.onEvent(event, pageinfo);
		}
		// Binds and validates the form, and on success makes sure the segment is initialized
		// before building the estimate bean; that bean is cached under indexEstimateSizeUIBean,
		// the key setRequestAttributes reads. Validation errors keep the user on the general page.
		if(event.equals("estimateIndexSize") && getIndexBean(pageinfo).isCreatingAndVersionHigher10())
		{
			String nextPage = "/database/schema/index/generalPage";
			Hashtable errors = onSubmitForm(pageinfo);
			if(errors == null || errors.isEmpty())
			{
				IndexSegment segmentBean = getIndexSegmentBean(pageinfo);
				if(!segmentBean.isInitialized())
				{
					try
					{
						segmentBean.initialize();
					}
					catch(AdminObjectException e) { }
				}
				EstimateSizeUI estimateSizeUIBean = null;
				try
				{
					estimateSizeUIBean = getEstimateSizeUIBean(pageinfo);
				}
				catch(AdminObjectException oioe)
				{
					request.setAttribute("errors", errors);
					String titleText = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("SQL_ERROR");
					errors.put("titleText", titleText);
					errors.put("mainText", oioe.getMessage());
				}
				setCachedObject(pageinfo, "indexEstimateSizeUIBean", estimateSizeUIBean);
				nextPage = "/database/schema/index/estimateIndexSizePage";
			} else
			{
				nextPage = "/database/schema/index/generalPage";
			}
			return nextPage;
		}
		if(event.equals("cancelEstimateIndexSize") || event.equals("redisplayGeneral"))
			return "/database/schema/index/generalPage";
		if(pageName != null && pageName.equals("/database/schema/selectSchemaPage"))
			return onSelectSchemaPageEvent(event, pageinfo);
		// The tablespace picker serves both the index and its partitions; the cached flag decides
		// which controller handles it.
		if(pageName != null && pageName.equals("/database/schema/selectTablespacePage"))
			if(!getOnPartitionsTab(pageinfo))
				return onSelectTablespacePageEvent(event, pageinfo);
			else
				return m_partitionsController.onEvent(event, pageinfo);
		// Events posted from partition pages go to the partitions controller first; a null result
		// falls through to the generic handling below.
		if(pageName != null && (pageName.equals("/database/schema/partitions/indexPartitions") || pageName.equals("/database/schema/partitions/dataPartitionsStorage") || pageName.equals("/database/schema/partitions/dataPartitionsStats") || pageName.equals("/database/schema/partitions/indexSubpartitions") || pageName.equals("/database/schema/partitions/deleteIndexPartitionConfirmation") || pageName.equals("/database/schema/partitions/addIndexPartitionConfirmation") || (pageName.equals("/database/schema/partitions/coalesceIdxConfirmation")) || pageName.equals("/database/schema/partitions/indexPMOP")))
		{
			String nextPage = m_partitionsController.onEvent(event, pageinfo);
			if(nextPage != null)
				return nextPage;
		}
		if(event.equals("view"))
			return onView(pageinfo);
		if(event.equals("edit"))
			return onEdit(pageinfo);
		if(event.equals("searchSchemaObject"))
		{
			onSubmitForm(pageinfo);
			return onSelectSchemaObject(pageinfo);
		}
		// Tab switches first bind and validate the posted page; if errors exist the user stays on
		// that page. Otherwise the tab index is stored on the Index and the tab's page is
		// returned.
		if(event.equals("subTabGeneral") || event.equals("subTabSpaceUsage") || event.equals("subTabStorage") || event.equals("subTabOptions") || event.equals("subTabSpatial") || event.equals("subTabPartitions") || event.equals("subTabStats"))
		{
			setOnPartitionsTab(pageinfo, false);
			Hashtable errors = onSubmitForm(pageinfo);
			if(errors != null && !errors.isEmpty())
			{
				String handler = request.getParameter("pageName");
				if(handler == null)
					handler = "/database/schema/index/generalPage";
				return handler;
			}
			if(event.equals("subTabGeneral"))
			{
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/index/generalPage";
			}
			// Re-initializes the segment so the storage tab shows current values; a failure is
			// ignored.
			if(event.equals("subTabStorage"))
			{
				try
				{
					getIndexSegmentBean(pageinfo).initialize();
				}
				catch(AdminObjectException e) { }
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/index/storagePage";
			}
			if(event.equals("subTabOptions"))
			{
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/index/optionsPage";
			}
			if(event.equals("subTabSpatial"))
			{
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/index/createSpatialPage";
			}
			if(event.equals("subTabStats"))
			{
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/index/statisticsViewPage";
			}
			if(event.equals("subTabSpaceUsage"))
			{
				if(m_spaceUsageController == null)
					m_spaceUsageController = new SpaceUsageController(this);
				m_spaceUsageController.initChartData(pageinfo);
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/utilities/spaceUsagePage";
			}
			// The flag is set before partition setup so later tablespace picks route to the
			// partitions controller.
			if(event.equals("subTabPartitions"))
			{
				setOnPartitionsTab(pageinfo, true);
				if(m_partitionsController == null)
					m_partitionsController = new IndexPartitionsController(this);
				m_partitionsController.doPartitionSetup(pageinfo);
				index.setSelectedTab(getSubTabIndex(index, event));
				return "/database/schema/partitions/indexPartitions";
			}
		}
		// Switching between the partitions detail view and the general view toggles whether
		// partition counts render as links, and republishes the cached partition beans for the
		// target page.
		if(event.equals("showPartDetails"))
		{
			index.setViewPartitions(true);
			DataPartSPartDataSource dds = (DataPartSPartDataSource)getCachedObject(pageinfo, "dataPartitionSubPartitionBean");
			if(dds != null)
				dds.setShowNumPartsAsLink(false);
			request.setAttribute("dataPartitionSubPartitionBean", dds);
			request.setAttribute("dataPartitionsBean", getCachedObject(pageinfo, "dataPartitionsBean"));
			request.setAttribute("partitionColsBean", getCachedObject(pageinfo, "partitionColsBean"));
			return "/database/schema/index/partitionsViewPage";
		}
		if(event.equals("backToGenViewPage"))
		{
			index.setViewPartitions(false);
			DataPartSPartDataSource dds = (DataPartSPartDataSource)getCachedObject(pageinfo, "dataPartitionSubPartitionBean");
			if(dds != null)
				dds.setShowNumPartsAsLink(true);
			request.setAttribute("dataPartitionSubPartitionBean", dds);
			request.setAttribute("dataPartitionsBean", getCachedObject(pageinfo, "dataPartitionsBean"));
			request.setAttribute("partitionColsBean", getCachedObject(pageinfo, "partitionColsBean"));
			return "/database/schema/index/viewPage";
		}
		// These events only rebind the form; onSubmitForm skips full validation for them, and the
		// general page is shown again.
		if(event.equals("checkBitmapOption"))
		{
			onSubmitForm(pageinfo);
			return "/database/schema/index/generalPage";
		}
		if(event.equals("toggleJoinIndexOption"))
		{
			onSubmitForm(pageinfo);
			return "/database/schema/index/generalPage";
		}
		if(event.equals("createOnTable"))
		{
			onSubmitForm(pageinfo);
			return "/database/schema/index/generalPage";
		}
		if(event.equals("createOnCluster"))
		{
			onSubmitForm(pageinfo);
			return "/database/schema/index/generalPage";
		}
		// The spatial toggles rebind, set the display flag, then reload the columns so the spatial
		// flag is recomputed.
		if(event.equals("showSpatial"))
		{
			onSubmitForm(pageinfo);
			index.setShowSpatial(true);
			populateIndexColumns(pageinfo);
			return "/database/schema/index/generalPage";
		}
		if(event.equals("dontShowSpatial"))
		{
			onSubmitForm(pageinfo);
			index.setShowSpatial(false);
			populateIndexColumns(pageinfo);
			return "/database/schema/index/generalPage";
		}
		String nextPage = null;
		if(pageName == null || pageName.equals("/database/schema/index/generalPage"))
			nextPage = onGeneralPageEvent(event, pageinfo);
		// An empty or null result from the general-page handler passes the event to the
		// superclass.
		if(nextPage == null || nextPage.length() == 0)
			nextPage = super.onEvent(event, pageinfo);
		return nextPage;
	}

	/**
	 * Maps a tab event to its tab position; the checks are independent and at most one matches.
	 * Example: subTabSpatial gives 5, and an unknown name keeps the default 10.
	 */
	protected int getSubTabIndex(Index indxOBject, String tabName)
	{
		int selectedTabIndex = 10;
		if("subTabGeneral".equals(tabName))
			selectedTabIndex = 0;
		if("subTabStorage".equals(tabName))
			selectedTabIndex = 1;
		if("subTabOptions".equals(tabName))
			selectedTabIndex = 2;
		if("subTabPartitions".equals(tabName))
			selectedTabIndex = 3;
		if("subTabSpaceUsage".equals(tabName))
			selectedTabIndex = 4;
		if("subTabSpatial".equals(tabName))
			selectedTabIndex = 5;
		if("subTabStats".equals(tabName))
			selectedTabIndex = 6;
		return selectedTabIndex;
	}

	/**
	 * Changing the schema search criteria rebinds the form and resets the schema list so it is
	 * queried again; other events return null.
	 */
	protected String onSelectSchemaPageEvent(String event, PageInfo pageinfo)
	{
		if(event.equals("changeSchemaSearchCriteria"))
		{
			onSubmitForm(pageinfo);
			Index index = getIndexBean(pageinfo);
			if(index != null)
				index.resetSchemaDataSource();
			pageinfo.getServletRequest().setAttribute("selectSchemaDestination", getSelectSchemaDestination());
			return "/database/schema/selectSchemaPage";
		} else
		{
			return null;
		}
	}

	public EstimateSizeUI getEstimateSizeUIBean(PageInfo pageinfo)
	throws AdminObjectException
	{
		return getIndexBean(pageinfo).getEstimateSizeUIBean();
	}

	/**
	 * Only checks the spatial page, and only when a spatial bean is available. The percent of free
	 * slots must parse as an integer from 0 to 50 inclusive. Example: " 25 " is trimmed and
	 * accepted, "60" adds PCT_FREE_SLOTS, and "abc" adds FREE_SLOTS_INDEX_TREE and returns at
	 * once. Both messages go under the pctFreeSlotsinIndex key.
	 */
	public void validateSpatialParams(PageInfo pageInfo , Hashtable params)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter("pageName"); 
		if(!"/database/schema/index/createSpatialPage".equals(pageName)) 
		{
			return;
		}

		IndexSpatial indexSpatialBean = getIndexSpatialBean(pageInfo); 

		if (indexSpatialBean == null)
		{
			return;
		}
		if(params == null){
			params=new Hashtable();
		}
		ResourceBundle activeBundle = NLSUtil.getBundle(((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(), request);
		int value = 10;
		try
		{
			value = Integer.parseInt(indexSpatialBean.getpctFreeSlotsinIndex().trim());
		} 
		catch (NumberFormatException e)
		{
			String FREE_SLOTS_INDEX_TREE = activeBundle.getString("FREE_SLOTS_INDEX_TREE");
			params.put("pctFreeSlotsinIndex", FREE_SLOTS_INDEX_TREE);
			return;
		} 
		if (value < 0 || value > 50)
		{
			String PCT_FREE_SLOTS = activeBundle.getString("PCT_FREE_SLOTS");
			params.put("pctFreeSlotsinIndex", PCT_FREE_SLOTS);
		}
	}

	/**
	 * Commits the Index and returns null on success or an error Hashtable on failure. A spatial
	 * index is checked first, and any error returns before commit. After a create, the redirect
	 * goes to the cancel URL with createOK, sname and oname appended. Pending partition status is
	 * cleared whether or not the commit succeeded.
	 */
	protected Hashtable onApply(PageInfo pageinfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		Index indxObject = null;
		Hashtable errors = null;
		try
		{
			indxObject = getIndexBean(pageinfo);
			if(indxObject.isSpatial())
			{
				errors = new Hashtable(); 
				validateSpatialParams(pageinfo, errors);
				if (errors.size() > 0)
					return errors;
			}

			// The mode attribute is set before commit and read back afterwards to decide whether
			// to redirect.
			if(indxObject.isCreating())
				request.setAttribute("mode", "create");
			else
				request.setAttribute("mode", "edit");
			indxObject.commit();
			if(request.getAttribute("mode").equals("create"))
			{
				String cancelURL = "";
				// The request's cancelURL takes precedence over the cached one; a non-local URL is
				// replaced by the search redisplay URL.
				if(request.getParameter("cancelURL") != null)
					cancelURL = request.getParameter("cancelURL");
				else
					cancelURL = (String)getCachedObject(pageinfo, "cancelURL");
				if(cancelURL != null && !isLocalURL(cancelURL))
					cancelURL = getSearchRedisplayUrl(pageinfo);
				cancelURL = appendURLParam(cancelURL, "createOK", "true");
				cancelURL = appendURLParam(cancelURL, "sname", indxObject.getSchemaName());
				cancelURL = appendURLParam(cancelURL, "oname", indxObject.getName());
				setPageForward(pageinfo, new PageForward(cancelURL, true));
			}
		}
		catch(AdminObjectInfoException oiex)
		{
			errors = catchAdminObjectInfoException(oiex, pageinfo);
		}
		catch(AdminObjectException oex)
		{
			errors = new Hashtable();
			String titleText = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), request).getString("SQL_ERROR");
			errors.put("titleText", titleText);
			errors.put("mainText", oex.getMessage());
		}
		if(m_partitionsController != null)
			m_partitionsController.clearPendingStatusColumn(pageinfo);
		return errors;
	}

	/**
	 * For an existing index on a table, the current spatial flag is copied into the original
	 * attributes so a revert keeps it. Partitions preRevert runs before the superclass revert and
	 * onRevert after it.
	 */
	protected void onRevert(PageInfo pageinfo)
	throws ServletException, IOException
	{
		Index index = getIndexBean(pageinfo);
		IndexSpatial indexSpBean = (IndexSpatial)getCachedObject(pageinfo, "spatialBean");
		IndexColumnDataSource indxcds = getIndexColumnBean(pageinfo);

		if(indxcds != null && index.isOnTable() && !index.isCreating())
		{
			IndexAttributes indexAttrs = (IndexAttributes)index.getOriginalAttributes();
			indexAttrs.setIsSpatial(indxcds.isspatial());
		}
		if(m_partitionsController != null)
			m_partitionsController.preRevert(pageinfo);
		super.onRevert(pageinfo);
		if(m_partitionsController != null)
			m_partitionsController.onRevert(pageinfo);
	}

	/**
	 * Unless XML initialization was requested, the cached Index is dropped so that onSubmitForm,
	 * through getIndexBean, rebuilds it fresh in view mode.
	 */
	protected String onView(PageInfo pageinfo)
	{
		if (!isXmlInitRequested(pageinfo))
		{
			removeCachedObject(pageinfo, "objectBean");
			onSubmitForm(pageinfo);
		}
			return "/database/schema/index/viewPage";
	}

	protected String onEdit(PageInfo pageinfo)
	throws ServletException, IOException
	{
		return "/database/schema/index/generalPage";
	}

	/**
	 * Handles general-page events after binding the form once. create and createLike only
	 * redisplay, populate and createIndex load columns with spatial display on, and the select
	 * events open picker pages. A null return lets onEvent fall back to the superclass.
	 */
	private String onGeneralPageEvent(String event, PageInfo pageinfo)
	throws ServletException, IOException
	{
		onSubmitForm(pageinfo);
		HttpServletRequest request = pageinfo.getServletRequest();
		Index index = getIndexBean(pageinfo);
		if(index == null)
			return null;
		Hashtable errors = new Hashtable();
		if(event.equals("create") || event.equals("createLike"))
		{
			return "/database/schema/index/generalPage";
		}
		if(event.equals("populate") || event.equals("createIndex"))
		{
			index.setShowSpatial(true);
			return populateIndexColumns(pageinfo);
		}
		if(event.equals("selectSchema"))
		{
			request.setAttribute("selectSchemaDestination", getSelectSchemaDestination());
			index.resetSchemaDataSource();
			return "/database/schema/selectSchemaPage";
		}
		if(event.equals("selectTablespace"))
		{
			request.setAttribute("selectTablespaceDestination", getTablespaceDestination());
			return "/database/schema/selectTablespacePage";
		}
		if(event.equals("selectOnSchema"))
		{
			request.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.indexForm.onSchemaName)");
			return "/database/schema/selectSchemaPage";
		}
		// The extra bind keeps edits made to existing rows before an expression row is added or
		// removed.
		if(event.equals("insert"))
		{
			onSubmitForm(pageinfo);
			getIndexColumnBean(pageinfo).addColumnExpression();
			return "/database/schema/index/generalPage";
		}
		if(event.equals("delete"))
		{
			onSubmitForm(pageinfo);
			// Only rows whose datatype equals the localized column-expression label are removed;
			// plain table columns stay. A missing selection parameter throws
			// NumberFormatException.
			int rowNumber = Integer.parseInt(request.getParameter("columnsTableUI:selected"));
			ResourceBundle indexBundle = NLSUtil.getBundle(((indexMsgClass == null) ? (indexMsgClass = classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(), request);
			String colType = getIndexColumnBean(pageinfo).getTableColumnAt(rowNumber).m_datatype;
			if(colType.equals(indexBundle.getString("COL_EXP")))
				getIndexColumnBean(pageinfo).removeColumnExpressionAt(rowNumber);
			return "/database/schema/index/generalPage";
		}
		if(event.equals("selectSchemaAndObject"))
		{
			onSubmitForm(pageinfo);
			// The object search is limited to tables or clusters, matching the target kind chosen
			// on the form.
			index.setSearchObjectType(index.isOnTable() ? "TABLE" : "CLUSTER");
			return onSelectSchemaAndObjectName(pageinfo);
		}
		if(event.equals("selectTable"))
		{
			return onSelectTable(pageinfo);
		} else
		{
			return null;
		}
	}

	/**
	 * Row and column of the join-columns cell being filled are kept in the cache, so later
	 * requests without them (e.g. paging) still target the same cell.
	 */
	protected String onSelectTable(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		String event = request.getParameter("event");
		String row = request.getParameter("tableRow");
		if(row != null)
			setCachedObject(pageinfo, "tableRow", row);
		else
			row = (String)getCachedObject(pageinfo, "tableRow");
		String col = request.getParameter("tableCol");
		if(col != null)
			setCachedObject(pageinfo, "tableCol", col);
		else
			col = (String)getCachedObject(pageinfo, "tableCol");
		request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination(event, col, row));
		return "/database/schema/selectSchemaObjectPage";
	}

	/**
	 * An empty search schema defaults to the user's default schema; the destination is also cached
	 * because setRequestAttributes republishes it from the cache on the picker page.
	 */
	protected String onSelectSchemaAndObjectName(PageInfo pageinfo)
	throws ServletException, IOException
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		Index index = getIndexBean(pageinfo);
		String schemaName = index.getSearchSchemaName();
		if(schemaName == null || schemaName.equals(""))
			schemaName = index.getDefaultUser(pageinfo);
		index.setSearchSchemaName(schemaName);
		request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
		setCachedObject(pageinfo, "selectSchemaObjectDestination", getDestSchemaObjectDestination());
		return "/database/schema/selectSchemaObjectPage";
	}

	protected String getDestSchemaObjectDestination()
	{
		return "javascript:lovSelect(window.opener.document.indexForm.onSchemaAndObject)";
	}

	/**
	 * For selectTable the picker writes into one join-columns cell whose field name is built from
	 * the escaped column and row. Example: col 2, row 0 gives
	 * indexForm['joinIndexColumnsUIDS:2:0']. Any other event targets the onSchemaAndObject field.
	 */
	private String getDestSchemaObjectDestination(String event, String col, String row)
	{
		if(event.equals("selectTable"))
			return (new StringBuffer()).append("javascript:lovSelect(window.opener.document.indexForm['joinIndexColumnsUIDS:").append(escapeScriptString(col)).append(":").append(escapeScriptString(row)).append("']").append(")").toString();
		else
			return "javascript:lovSelect(window.opener.document.indexForm.onSchemaAndObject)";
	}

	private static String escapeScriptString(String s)
	{
		if(s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_')
			{
				sb.append(c);
			} else
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for(int j = hex.length(); j < 4; j++)
					sb.append('0');
				sb.append(hex);
			}
		}
		return sb.toString();
	}

	protected String getTablespaceDestination()
	{
		return "javascript:lovSelect(window.opener.document.indexForm.tablespace)";
	}

	/**
	 * Copies the posted search criteria onto the Index, resets its object list so it is queried
	 * again, and turns result display on.
	 */
	protected String onSelectSchemaObject(PageInfo pageinfo)
	{
		HttpServletRequest request = pageinfo.getServletRequest();
		request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
		String schemaName = request.getParameter("searchSchemaName");
		String schemaObjectName = request.getParameter("searchObjectName");
		request.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
		Index cs = getIndexBean(pageinfo);
		cs.setSearchSchemaName(schemaName);
		cs.setSearchObjectName(schemaObjectName);
		cs.resetSchemaObjectDS();
		cs.setShowSearchResults(true);
		return "/database/schema/selectSchemaObjectPage";
	}

	/**
	 * Builds the breadcrumb. XML initialization uses the change-management path. Otherwise it adds
	 * target and search-result links, then a create link while creating (labelled for size
	 * estimation on estimateIndexSize) or an object link labelled for partitions on
	 * showPartDetails.
	 */
	public Link[] getNavigatorPath(PageInfo pageinfo)
	{
		Link links[] = null;
		if (isXmlInitRequested(pageinfo))
			return CMLinkUtils.getCMNavigatorPath(pageinfo, "INDEX");
		Vector linksV = new Vector();
		String objType = null;
		ResourceBundle rb = NLSUtil.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), pageinfo.getServletRequest());
		DBObjectLinkFactory.addTargetLinks(pageinfo, linksV);
		String event = pageinfo.getServletRequest().getParameter("event");
		DBObjectLinkFactory.addSearchResultLink(pageinfo, linksV);
		if(getIndexBean(pageinfo).isCreating())
		{
			if (event.equals("estimateIndexSize"))
			{
				objType = rb.getString("ESTIMATE_INDEX_SIZE");
				DBObjectLinkFactory.addCreateSchemaIndexLink(pageinfo, linksV, objType);
			}
			else
			{
				objType = rb.getString("INDEX");
				DBObjectLinkFactory.addCreateSchemaObjectLink(pageinfo, linksV, objType);
			}
		} else
		{
			if (event.equals("showPartDetails"))
			{
				objType = rb.getString("INDEX_PARTITIONS");
			}
			else
			{
				objType = rb.getString("INDEX");
			}
			DBObjectLinkFactory.addSchemaObjectLink(pageinfo, linksV, objType);
		}
		links = new Link[linksV.size()];
		linksV.copyInto(links);
		return links;
	}

	protected String getSelectSchemaDestination()
	{
		return "javascript:lovSelect(window.opener.document.indexForm.schemaName)";
	}

	private String onSelectTablespacePageEvent(String event, PageInfo pageinfo)
	{
		if(event.equals("changeTablespaceSearchCriteria"))
		{
			// Paging is reset to the first row before rebinding, so new criteria do not open on a
			// page past the end of the new results.
			getIndexBean(pageinfo).getTablespaceDataSource().setIndexOfFirstVisibleRow(0);
			onSubmitForm(pageinfo);
			return "/database/schema/selectTablespacePage";
		} else
		{
			return null;
		}
	}

  	/**
  	 * Chooses the help topic from the page name cached earlier, not from the request; pages not
  	 * listed here are answered by the partitions controller when it exists.
  	 */
  	protected String getHelpTopic(PageInfo pageinfo)
	{
		String topic = null;
		String pageName = (String)getCachedObject(pageinfo, "pageName");
		if(pageName == null)
			return null;
		if(pageName.equals("/database/schema/index/generalPage"))
			topic = "oemdba_consens_index_general_page";
		else
		if(pageName.equals("/database/schema/index/storagePage"))
			topic = "oemdba_consens_index_storage_page";
		else
		if(pageName.equals("/database/schema/index/optionsPage"))
			topic = "oemdba_consens_index_options_page";
		else
		if(pageName.equals("/database/schema/index/viewPage"))
			topic = "oemdba_consens_index_view_page";
		else
		if(pageName.equals("/database/schema/index/estimateIndexSizePage"))
			topic = "oemdba_consens_estimate_index_size_page";
		else
		if(pageName.equals("/database/schema/utilities/spaceUsagePage"))
			topic = "oemdba_consens_index_segments_page";
		else
		if(pageName.equals("/database/schema/index/createSpatialPage"))
			topic = "oemdba_consens_index_spatial_page";
		else
		if(m_partitionsController != null)
			topic = m_partitionsController.getHelpTopic(pageinfo);
		return topic;
	}

	protected String getGraphLayoutPage()
	{
		return "/database/schema/index/indexStorageLayout";
	}

	/**
	 * On first read the flag is stored as false, so later reads always find a Boolean.
	 */
	private boolean getOnPartitionsTab(PageInfo pageinfo)
	{
		if((Boolean)getCachedObject(pageinfo, ON_PARTITIONS_TAB) == null)
			setCachedObject(pageinfo, ON_PARTITIONS_TAB, new Boolean(false));
		return ((Boolean)getCachedObject(pageinfo, ON_PARTITIONS_TAB)).booleanValue();
	}

	private void setOnPartitionsTab(PageInfo pageinfo, boolean val)
	{
		setCachedObject(pageinfo, ON_PARTITIONS_TAB, new Boolean(val));
	}

	/**
	 * Only the partitions controller supplies a header; with no controller this returns null.
	 */
	protected String getPageHeader(PageInfo pageinfo)
	{
		String header = null;
		if (m_partitionsController != null)
			header  = m_partitionsController.getPageHeader(pageinfo);
		return header;
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used in
	 * field initializers and expressions.
	 */
	static Class classForName(String s)
	{
		try
		{
			return Class.forName(s);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
