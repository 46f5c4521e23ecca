/*
 * Runs the multi-tab web editor for a dimension. onEvent maps named events (tab switches, adding,
 * editing and deleting levels, hierarchies and attributes, join keys, and the schema and table
 * pickers) to a page path, and handleApply, handleGoto, handleSort and handleRevert handle the
 * standard form actions. The handlers share one cached DimensionBean and several cached UI data
 * sources; each getDim...UIBean helper builds its source from the bean's current
 * DimensionAttributes and caches it under its own key. onSubmitForm copies request parameters into
 * these objects and validates them based on the pageName that posted the form, returning a
 * Hashtable of errors; on errors the caller redisplays that page. Stored items are deleted in two
 * passes (confirm, then remove), and resetBean and onRevert drop the cached sources so later
 * requests rebuild them from the bean.
 */
package oracle.sysman.db.adm.olap;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.schm.SchemaObjectController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.SelectSchemaObject;
import oracle.sysman.emo.adm.olap.Definition;
import oracle.sysman.emo.adm.olap.dimension.DBDimensionInitializer;
import oracle.sysman.emo.adm.olap.dimension.DimAttribute;
import oracle.sysman.emo.adm.olap.dimension.DimAttributesDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimColumn;
import oracle.sysman.emo.adm.olap.dimension.DimHelper;
import oracle.sysman.emo.adm.olap.dimension.DimHierLevelsDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimHierarchiesDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimHierarchy;
import oracle.sysman.emo.adm.olap.dimension.DimJoinKey;
import oracle.sysman.emo.adm.olap.dimension.DimJoinKeysDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimLevel;
import oracle.sysman.emo.adm.olap.dimension.DimLevelJoinKeysDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimLevelsDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimOLAPOptionsDataSource;
import oracle.sysman.emo.adm.olap.dimension.DimensionAttributes;
import oracle.sysman.emo.adm.olap.dimension.DimensionBean;
import oracle.sysman.emo.adm.olap.dimension.LevelAttribute;
import oracle.sysman.emo.adm.olap.dimension.LevelAttributeColumn;
import oracle.sysman.emo.adm.olap.dimension.LevelAttributeName;
import oracle.sysman.emo.adm.olap.util;

import org.apache.log4j.Category;

/**
 * Controller for the dimension create, edit and view pages; it overrides the schema object
 * controller's hooks for events, apply, goto, sort, revert, bean lookup and request attributes.
 */
public class DimensionController extends SchemaObjectController
{
  // Classes are looked up by name and cached here
  static Class dimensionBeanClass;
  /**
   * Loaded on first use: every place that needs a bundle name tests this field for null, calls
   * classForName once and stores the result, so later lookups reuse the cached Class.
   */
  static Class dimensionMsgClass;
  /**
   * Cached the same way as dimensionMsgClass, for the shared object message bundle used for labels
   * such as NAME and DIMENSION.
   */
  static Class dbObjectMsgClass;

  /**
   * Computed once during class initialization by loading the bean class through classForName; if
   * the class cannot be found, loading this controller fails with NoClassDefFoundError.
   */
  public static final String DIMENSION_CLASS = (dimensionBeanClass == null ?
    (dimensionBeanClass =
     classForName("oracle.sysman.emo.adm.olap.dimension.DimensionBean")) :
    dimensionBeanClass).getName();

  /****************************************************************************
                                                       STATIC VARIABLES & CONST
  ***************************************************************************/

  private static final String baseURL                   = "/database/olap/dimension";
  /**
   * Page paths returned by the handlers. All of them except SELECT_SCHEMA_PAGE sit under baseURL,
   * and handleApply, onSubmitForm, getBean and getHelpTopic compare the request's pageName against
   * them.
   */
  private static final String GEN_PAGE                  = baseURL + "/dimensionGeneral";
  private static final String LEVELS_PAGE               = baseURL + "/dimensionLevels";
  private static final String ADD_LEVEL_PAGE            = baseURL + "/dimAddLevel";
  private static final String HIERS_PAGE                = baseURL + "/dimensionHierarchies";
  private static final String ADD_HIER_PAGE             = baseURL + "/dimAddHierarchy";
  private static final String MOD_HIER_LEVELS_PAGE      = baseURL + "/dimModHierLevels";
  private static final String ATTRS_PAGE                = baseURL + "/dimensionAttributes";
  private static final String ADD_ATTR_PAGE             = baseURL + "/dimAddAttribute";
  private static final String NON_OLAP_ATTRS_PAGE       = baseURL + "/dimensionNonOlapAttributes";
  private static final String ADD_NON_OLAP_ATTR_PAGE    = baseURL + "/dimNonOlapAddAttribute";
  private static final String OLAP_OPTS_PAGE            = baseURL + "/dimensionOLAPOptions";
  private static final String JOIN_KEYS_PAGE            = baseURL + "/dimensionJoinKeys";
  private static final String ADD_JOIN_KEYS_PAGE        = baseURL + "/dimAddJoinKeys";
  private static final String VIEW_PAGE                 = baseURL + "/dimensionView";
  /**
   * The schema picker lives outside the dimension's baseURL, so handleGoto and
   * setRequestAttributes compare against this full path.
   */
  private static final String SELECT_SCHEMA_PAGE        = "/database/selectSchema";
  private static final String SELECT_TABLE_PAGE         = baseURL + "/selectTable";
  /**
   * Shown before a stored level, hierarchy or attribute is removed; a later delete event whose
   * pageName equals this path is treated by isExecuteDelete as the confirmed second pass.
   */
  private static final String DELETE_CONFIRMATION_PAGE  = baseURL + "/deleteConfirmation";

  /**
   * Cache and request keys. The ...UI names double as the request's source value naming a table,
   * and the ...UI_BEAN names key both the cached data sources and the request attributes that
   * pages read.
   */
  private static final String DIM_BEAN                  = "dimensionBean";
  private static final String DIM_LEVELS_UI             = "dimLevelsUI";
  private static final String DIM_LEVELS_UI_BEAN        = "dimLevelsUIBean";
  /**
   * Parameter holding the chosen row's position within the visible page of the levels table;
   * handlers add the table's first visible row to get an absolute index into the data source.
   */
  private static final String DIM_LEVEL_SELECTED        = DIM_LEVELS_UI + ":selected";
  private static final String DIM_ATTRIBS_UI            = "dimAttributesUI";
  private static final String DIM_ATTRIBS_UI_BEAN       = "dimAttributesUIBean";
  private static final String DIM_ATTRIB_SELECTED       = DIM_ATTRIBS_UI + ":selected";
  private static final String DIM_HIERS_UI              = "dimHierarchiesUI";
  private static final String DIM_HIERS_UI_BEAN         = "dimHierarchiesUIBean";
  private static final String DIM_HIER_SELECTED         = DIM_HIERS_UI + ":selected";
  private static final String DIM_HIER_LEVELS_UI        = "dimHierLevelsUI";
  private static final String DIM_HIER_LEVELS_UI_BEAN   = "dimHierLevelsUIBean";
  private static final String DIM_LEVEL_JOIN_KEYS_UI    = "dimLevelJoinKeysUI";
  private static final String DIM_LEVEL_JOIN_KEYS_UI_BEAN= "dimLevelJoinKeysUIBean";
  private static final String DIM_JOIN_KEYS_UI          = "dimJoinKeysUI";
  private static final String DIM_JOIN_KEYS_UI_BEAN     = "dimJoinKeysUIBean";
  private static final String DIM_JOIN_KEY_SELECTED     = DIM_JOIN_KEYS_UI + ":selected";
  private static final String DIM_OLAP_OPTS_UI          = "dimOLAPOptionsUI";
  private static final String DIM_OLAP_OPTS_UI_BEAN     = "dimOLAPOptionsUIBean";
  private static final String DIM_OLAP_OPTS_SELECTED    = DIM_OLAP_OPTS_UI + ":selected";

  /**
   * Request attribute under which setRequestAttributes publishes the dimension message bundle
   * wrapped in a BundleDataObject.
   */
  private static final String DIM_BUNDLE = "dimensionBundle";

  /**
   * Request attribute that receives the class name of the shared object message bundle rather than
   * the bundle itself.
   */
  private static final String DB_OBJ_BUNDLE = "DBObjectBundle";

  /**
   * Cache key inspected after super.handleApply; a null entry is taken as a successful apply and
   * allows the create redirect.
   */
  private static final String SQL_ERR = "sqlError";
  /**
   * Request attribute holding the validation errors that the redisplayed page shows.
   */
  private static final String ERRS = "errors";

  //Tab event values
  private static final String GEN_TAB           = "generalTab";
  /**
   * Event names sent by the tab bar; each tab handler first submits the page being left and only
   * switches tabs when that submit reports no errors.
   */
  private static final String LEVELS_TAB        = "levelsTab";
  private static final String HIERS_TAB         = "hierarchiesTab";
  private static final String ATTRS_TAB         = "attributesTab";
  private static final String OLAP_OPTS_TAB     = "olapOptionsTab";
  private static final String JOIN_KEYS_TAB     = "joinKeysTab";

  //Columns in Dim Level shuttle
  private static final int LEVEL_NAME = 0;

  //Statics for resource bundle usages
  protected static ResourceBundle s_rbDim = null;

  /**
   * Both bundles are static, so all requests share them; onEvent reassigns them from the current
   * request's locale, and other methods use whatever value the latest assignment left.
   */
  protected static ResourceBundle s_rbDBObj     = null;

  //Logging Component
  private static final Category s_log = Category.getInstance("oracle.sysman.emo.adm.olap.dimension.DimensionController");

  /****************************************************************************
                                                                     CONSTRUCTORS
  ***************************************************************************/

  public DimensionController()
  {
  } // DimensionController()

  /****************************************************************************
                                                             HANDLING WEB EVENTS
  ***************************************************************************/

  /**
   * Called by the EM infrastructure to notify the controller of a particular
   * event. This is typically a navigational event (switching to tab x) or a
   * state selector (creating a table) or both.
   *
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The page that posted this request; the delete handlers compare it with the confirmation page
    // and modifyLevels uses it to decide whether to submit first.
    String origPageName = request.getParameter("pageName");
    //setup the resource bundle for notifications
    s_rbDim = NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request);
    //get bundle root
    s_rbDBObj =  NLSUtil.getBundle ((dbObjectMsgClass == null ?
                                     (dbObjectMsgClass =
                                      classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                     dbObjectMsgClass).getName(), request);

    // A null event returns null without touching any bean; the bundles above have already been
    // refreshed.
    if (null == event)
    {
      return null;
    }
    else if (event.equals("create"))
    {
      // Create records whether the OLAP server is available, then makes both the OLAP options and
      // the join keys sources editable before showing the general tab.
      boolean olapServerInstalled = false;
      try
      {
        // a failed check is treated as OLAP Server not installed
        olapServerInstalled = DBDimensionInitializer._olapServerInstalled(getEMConnection(pageInfo));
      }
      catch (Exception e)
      {
        // no-op
      }
      // The flag is stored on the shared DimensionAttributes, where later handlers read it to
      // choose between the OLAP and non-OLAP attribute pages and to decide whether a level delete
      // rebuilds OLAP options.
      DimensionAttributes m_currentAttrs = (DimensionAttributes)getDimensionBean(pageInfo).getCurrentAttributes();
      m_currentAttrs.m_olapServerInstalled = olapServerInstalled;
      // Passing true makes a freshly built source editable; the explicit setUpdateable(true) also
      // covers a source that was already cached and is reused.
      DimOLAPOptionsDataSource dataSource = getDimOLAPOptsUIBean(pageInfo, true);
      dataSource.setUpdateable(true);
      // Join keys are editable only for a new dimension; createLike, edit and view all set them
      // read-only.
      DimJoinKeysDataSource joinDataSource = getDimJoinKeysUIBean(pageInfo);
      joinDataSource.setUpdateable(true);
      return getDefaultPage();
    }
    else if (event.equals("createLike"))
    {
      // Create-like keeps OLAP options editable and join keys read-only, and unlike create it does
      // not check for the OLAP server.
      DimOLAPOptionsDataSource dataSource = getDimOLAPOptsUIBean(pageInfo, true);
      dataSource.setUpdateable(true);
      DimJoinKeysDataSource joinDataSource = getDimJoinKeysUIBean(pageInfo);
      joinDataSource.setUpdateable(false);
      return getDefaultPage();
    }
    else if (event.equals("edit"))
    {
      DimOLAPOptionsDataSource dataSource = getDimOLAPOptsUIBean(pageInfo, true);
      dataSource.setUpdateable(true);
      DimJoinKeysDataSource joinDataSource = getDimJoinKeysUIBean(pageInfo);
      joinDataSource.setUpdateable(false);
      return getDefaultPage();
    }
    else if (event.equals("view"))
    {
      // View asks for a read-only OLAP options source, which only takes effect if the source is
      // built now, so setUpdateable(false) is also applied to a reused one.
      DimOLAPOptionsDataSource dataSource = getDimOLAPOptsUIBean(pageInfo, false);
      dataSource.setUpdateable(false);
      DimJoinKeysDataSource joinDataSource = getDimJoinKeysUIBean(pageInfo);
      joinDataSource.setUpdateable(false);
      return VIEW_PAGE;
    }
    else if (event.equals("selectSchema") ||
             event.equals("changeSchemaSearchCriteria"))
    {
      // The schema picker normalizes the typed filter, reloads the schema names with it and
      // rewinds the list to its first row before showing the picker.
      SelectSchemaObject sso = getSelectSchemaBean(pageInfo);
      // determine if something was typed into search criteria
      String criteria = util.stringToString(request.getParameter("schemaSearchCriteria"));
      // Input without a double quote is trimmed and upper-cased, so " sales " becomes "SALES"; any
      // double quote in the text keeps it exactly as typed, including case and spaces.
      if (criteria.indexOf("\"") < 0) criteria = criteria.trim().toUpperCase();
      sso.setSchemaSearchCriteria(criteria);
      // reload ss data source using the search criteria as a filter
      sso.getSchemaNames(true);
      // The data source is reset after getSchemaNames(true) so that it is rebuilt from the newly
      // filtered names, and paging restarts at row 0.
      sso.resetSchemaDataSource();
      sso.getSchemaDataSource().setIndexOfFirstVisibleRow(0);

      return onSelectSchemaEvent(pageInfo);
    }
    else if (event.equals("addLevel"))
    {
      //Clear the level information
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      // Add level clears the level name, type and table on the shared bean so the add level form
      // opens empty.
      dimensionBean.setNewLevel("");
      dimensionBean.setSelLevelType("");
      dimensionBean.setSelLevelTable("");

      //Set the selected columns/available columns
      Vector selTableColumns = new Vector(1);
      // An empty selected-columns vector makes the column shuttle start with nothing chosen.
      dimensionBean.setSelTableColumns(selTableColumns);

      dimensionBean.setPageTitle(s_rbDim.getString("ADD_LEVEL"));
      // The new-item flag selects the add variant of the help topic, and index -1 follows the same
      // convention as the add level branch of onSubmitForm, where a negative selectedIndex creates
      // a new level.
      dimensionBean.setIsNewItem(true);
      // reset the selected index and state
      dimensionBean.setSelectedIndex(-1);
      dimensionBean.setState(-1);
      return ADD_LEVEL_PAGE;
    }
    else if (event.equals("returnToLevelsTab"))
    {
      return LEVELS_PAGE;
    }
    else if (event.equals("editDimLevel"))
    {
      // The absolute row is the row chosen on the visible page plus the table's first visible row,
      // with 0 passed as the fallback. For example, row 2 chosen while rows start at 10 gives
      // index 12.
      DimLevelsDataSource levelsUIBean = getDimLevelsUIBean(pageInfo);
      int selectedIndex = util.stringToInt(request.getParameter(DIM_LEVEL_SELECTED), 0) +
                         levelsUIBean.getDimLevelsUI().getIndexOfFirstVisibleRow();
      //set the selected dim level from the displayed row in UI level shuttle.
      DimLevel selectedDimLevel = levelsUIBean.getItem(selectedIndex);
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimColumn column = null;
      DimColumn[] levelColumns = null;
      String selTable = "";
      Vector selTableColumns = new Vector();
      // Collects the level's column names and takes the table from its first column; a level
      // without columns leaves the table empty.
      if(selectedDimLevel != null)
      {
        levelColumns = selectedDimLevel.levelColumns;
        if(levelColumns.length > 0)
        selTable = levelColumns[0].tableName;
        for(int i=0; i<levelColumns.length; i++)
        {
          column = levelColumns[i];
          selTableColumns.add(column.columnName);
        }
      }

      // If no level sits at that index, the handler returns to the levels tab without changing the
      // form.
      if(selectedDimLevel == null)
        return LEVELS_PAGE;
      // Both the bean and the levels source keep the index, so saving the form edits this row
      // instead of adding one.
      dimensionBean.setSelectedIndex(selectedIndex);
      levelsUIBean.setSelectedIndex(selectedIndex);
      // An index with no level behind it has already returned to the levels page above.
      dimensionBean.setNewLevel(selectedDimLevel.levelName);
      dimensionBean.setSelLevelType(("" + selectedDimLevel.type));
      dimensionBean.setSelLevelTable(selTable);
      dimensionBean.setSelTableColumns(selTableColumns);
      // A negative id marks a level created in this session and not yet stored; such a level is
      // edited as a new item with state -1, while a stored one gets state 0.
      dimensionBean.setIsNewItem(selectedDimLevel.id < 0 ? true : false);
      dimensionBean.setState(selectedDimLevel.id < 0 ? -1 : 0);
      dimensionBean.setPageTitle(s_rbDim.getString("EDIT_LEVEL"));
      return ADD_LEVEL_PAGE;
    }
    else if (event.equals("deleteLevel"))
    {
      // The page being left is submitted first so pending edits are kept; its errors are only
      // returned after the delete has already been applied.
      Hashtable errors = onSubmitForm(pageInfo);
      DimLevelsDataSource levelsUIBean = getDimLevelsUIBean(pageInfo);
      // On the second pass the request comes from the confirmation page, so the row is read from
      // the plain selectedIndex parameter instead of the table's selection.
      boolean executeDelete = isExecuteDelete(origPageName);
      int selectedIndex = executeDelete ?
                             /*
                             * flag was passed along to indicate that this call is re-entrant
                             * the confirmation page was displayed and the request parameters
                             * are empty the selectedIndex request attribute will be the row
                             * used.
                             */
                          util.stringToInt(request.getParameter("selectedIndex"))     // re-entrant
                          :
                             /*
                              * flag was not found so this call is not re-entrant
                              * selectedIndex consists of two parts. the single selected row index
                              * and the represents the current beginning cursor position the user was on.
                              */
                          util.stringToInt(request.getParameter(DIM_LEVEL_SELECTED), 0) +
                          levelsUIBean.getDimLevelsUI().getIndexOfFirstVisibleRow();  // not re-entrant

      DimLevel selectedDimLevel = levelsUIBean.getItem(selectedIndex);
      // Only stored levels (id >= 0) need confirmation on the first pass; a level added in this
      // session is removed at once. The question names the level, its type and the table of its
      // first column.
      if(!executeDelete && selectedDimLevel != null && selectedDimLevel.id >= 0)
      {
        DimensionBean dimensionBean = getDimensionBean(pageInfo);
        MessageFormat margs = new MessageFormat(s_rbDim.getString("MSG_DELETE_CONFIRMATION_LEVEL_QUESTION"));
        Object[] margsObj =
        {
         selectedDimLevel.levelName,
         dimensionBean.getLevelType(selectedDimLevel.type),
         selectedDimLevel.levelColumns[0].tableName
        };
        return processDeleteConfirmation(pageInfo,
                                         event,
                                         selectedIndex,
                                         s_rbDim.getString("TITLE_DELETE_LEVEL"),
                                         s_rbDim.getString("MSG_DELETE_CONFIRMATION_LEVEL_BODY"),
                                         margs.format(margsObj));
      }
      // The name is read before the row is removed, because it is needed to find hierarchies and
      // attributes that refer to the level.
      String levelName = (String)levelsUIBean.getDataAt(selectedIndex, LEVEL_NAME);

      //remove the hierarchies that use this level
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimensionAttributes currentAttributes = (DimensionAttributes)dimensionBean.getCurrentAttributes();
      Vector hierarchies = currentAttributes.m_hierarchies;
      // Drops every hierarchy whose rollup contains the level. For example, with H0 and H1 both
      // using it: at i=0 H0 is removed, H1 moves into slot 0, is found and removed as well, and
      // the loop ends with the vector empty.
      for(int i=0; i< hierarchies.size(); )
      {
        boolean levelNameFound = false;
        DimHierarchy hierarchy = (DimHierarchy)hierarchies.elementAt(i);
        String[] levelRollup = hierarchy.levelRollup;
        int j=0;
        while (j < levelRollup.length)
        {
          if(levelRollup[j].equals(levelName))
          {
            hierarchies.remove(i);
            levelNameFound = true;
            break;
          }
          j++;
        }
        // hierarchy removed: the next one is now at the same index
        if(!levelNameFound)
          i++;
      }
      //remove attributes on dim levels
      if(!dimensionBean.getOlapServerInstalled())
        dimensionBean.removeAttribute(levelName);

      // remove the Dim Level
      levelsUIBean.removeRowAt(selectedIndex);

      //  if last element is selected, bounce selection up
      if(levelsUIBean.getRowCount() <= selectedIndex)
          selectedIndex--;
      //  update the selected index
      levelsUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
      // The selection and the table's first visible row are both derived from the same absolute
      // index through Definition. For example, deleting index 4 from five rows leaves four rows,
      // so the selection moves to index 3 first.
      levelsUIBean.getDimLevelsUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));

      //re-build stored value agg spec cubes
      if(currentAttributes.m_olapServerInstalled)
      {
        // OLAP options are rebuilt from the attributes that no longer contain the level, but only
        // when the OLAP server is available.
        DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
        odsb.buildOlapOptions(currentAttributes);
      }

      // Errors from the earlier submit send the user back to the submitting page; the level has
      // been removed by this point either way.
      if((errors != null) && !errors.isEmpty())
        {
           request.setAttribute(ERRS, errors);
           return request.getParameter("pageName");
        }
        else
           return LEVELS_PAGE;
    }
    else if (event.equals("selectTable"))
    {
      // reset the cursor used to navigate through the list of tables
      getDimensionBean(pageInfo).setStartIndex(1);
      return onSelectTableEvent(pageInfo);
    }
    else if (event.equals("displayColumnsForTable"))
    {
      // After a table is chosen for a level: if it matches the table already on the form, the
      // shuttle's current lists are kept, otherwise the selected columns are cleared.
      Hashtable errors = new Hashtable();
      DimensionBean dimensionBean = getDimensionBean(pageInfo);

      String tempTable = dimensionBean.getSelLevelTable();
      if(tempTable.equals(request.getParameter("tableName")))
      {
        // The shuttle's trailing list becomes the selected columns and its leading list the
        // available ones, each read through getShuttleItems.
        dimensionBean.setSelTableColumns(
         getShuttleItems(request, "Columns:trailing")
        );
        dimensionBean.setAvailTableColumns(
          getShuttleItems(request, "Columns:leading")
        );
      }
      else
      {
        Vector selTableColumns = new Vector(1);
        dimensionBean.setSelTableColumns(selTableColumns);
      }

      // Page title and selected index are carried in the request so the redisplayed form keeps its
      // add or edit mode.
      dimensionBean.setPageTitle(request.getParameter("pageTitle"));

      dimensionBean.setSelectedIndex(util.stringToInt(request.getParameter("selectedIndex")));
      // Copies the remaining posted fields, including the table name, into the bean; any
      // conversion problems go into errors and keep the user on the posting page.
      BeanUtils.setPropertiesFromRequest(dimensionBean, request, errors);
      dimensionBean.setSelLevelTable(
        dimensionBean.getSelLevelTable());

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      else return ADD_LEVEL_PAGE;
    }
    else if (event.equals("addHierarchy"))
    {
      // Add hierarchy switches the hierarchies source into add mode and clears the new hierarchy
      // name before submitting the hierarchies tab, so the add page starts blank.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimensionBean.setPageTitle(s_rbDim.getString("ADD_HIER"));

      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      hierarchiesUIBean.setAddMode();

      dimensionBean.setNewHier("");
      // This submit validates and saves the hierarchies tab being left; on errors the user stays
      // on that tab.
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      else return ADD_HIER_PAGE;
    }
    else if (event.equals("deleteHierarchy"))
    {
      // Uses the same two-pass delete as levels; the confirmation question names the hierarchy and
      // the number of levels in its rollup.
      Hashtable errors = onSubmitForm(pageInfo);
      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      boolean executeDelete = isExecuteDelete(origPageName);
      int selectedIndex = executeDelete ?
                             /*
                             * flag was passed along to indicate that this call is re-entrant
                             * the confirmation page was displayed and the request parameters
                             * are empty the selectedIndex request attribute will be the row
                             * used.
                             */
                          util.stringToInt(request.getParameter("selectedIndex"))     // re-entrant
                          :
                             /*
                              * flag was not found so this call is not re-entrant
                              * selectedIndex consists of two parts. the single selected row index
                              * and the represents the current beginning cursor position the user was on.
                              */
                          util.stringToInt(request.getParameter(DIM_HIER_SELECTED), 0) +
                          hierarchiesUIBean.getDimHierarchiesUI().getIndexOfFirstVisibleRow();  // not re-entrant

      DimHierarchy selectedDimHierarchy = hierarchiesUIBean.getItem(selectedIndex);
      if(!executeDelete && selectedDimHierarchy != null && selectedDimHierarchy.id >= 0)
      {
        MessageFormat margs = new MessageFormat(s_rbDim.getString("MSG_DELETE_CONFIRMATION_HIERARCHY_QUESTION"));
        Object[] margsObj =
        {
         selectedDimHierarchy.hierarchyName,
         "" + selectedDimHierarchy.levelRollup.length
        };
        return processDeleteConfirmation(pageInfo,
                                         event,
                                         selectedIndex,
                                         s_rbDim.getString("TITLE_DELETE_HIERARCHY"),
                                         s_rbDim.getString("MSG_DELETE_CONFIRMATION_HIERARCHY_BODY"),
                                         margs.format(margsObj));
      }
      // Removing a hierarchy needs no cleanup of levels or attributes, only the selection
      // adjustment below and an OLAP options rebuild.
      hierarchiesUIBean.removeRowAt(selectedIndex);

      if(hierarchiesUIBean.getRowCount() <= selectedIndex)
          selectedIndex--;
      hierarchiesUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
      hierarchiesUIBean.getDimHierarchiesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));
      
      //re-build stored value agg spec cubes
      DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      odsb.buildOlapOptions((DimensionAttributes)dimensionBean.getCurrentAttributes());      
      
      if((errors != null) && !errors.isEmpty())
        {
           request.setAttribute(ERRS, errors);
           return request.getParameter("pageName");
        }
      return HIERS_PAGE;
    }
    else if (event.equals("modifyLevels"))
    {
      // Opens the level editor for the hierarchy in the selected row. parseInt throws
      // NumberFormatException if the parameter is missing or not numeric.
      getDimensionBean(pageInfo).setPageTitle(s_rbDim.getString("MODIFY_LEVELS"));

      int selectedIndex = Integer.parseInt(request.getParameter(DIM_HIER_SELECTED));
      //setup the cached hier ui bean and determine whether it's being added
      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      hierarchiesUIBean.setSelectedIndex(selectedIndex);
      // clearAddMode marks the edit as applying to an existing hierarchy; the modify branch of
      // onSubmitForm later looks it up by the name in the selected row.
      hierarchiesUIBean.clearAddMode();

      // Only requests from a page other than the hierarchies tab are submitted and validated
      // before the editor opens.
      if(origPageName != null && !origPageName.equals(HIERS_PAGE))
      {
        Hashtable errors = onSubmitForm(pageInfo);
        if((errors != null) && !errors.isEmpty())
        {
          request.setAttribute(ERRS, errors);
          return request.getParameter("pageName");
        }
      }

      return MOD_HIER_LEVELS_PAGE;
    }
    else if (event.equals("displayHierLevels"))
    {
      //retrieve and set the selected index from the cached objects
      int selectedIndex = Integer.parseInt(request.getParameter(DIM_HIER_SELECTED));
      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      hierarchiesUIBean.setSelectedIndex(selectedIndex);
      // The source is cached again under its key, now holding the new selection, before the form
      // is submitted.
      setCachedObject(pageInfo, DIM_HIERS_UI_BEAN, hierarchiesUIBean);

      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return HIERS_PAGE;
    }
    else if (event.equals("returnToHierarchiesTab"))
    {
       return HIERS_PAGE;
    }
    else if (event.equals("editAttribute"))
    {
      // Edit attribute loads the chosen attribute into the form; the index is the selected row
      // plus the first visible row, as for levels.
      Vector selAttrLevels = new Vector();

      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimAttributesDataSource attributesUIBean = getDimAttributesUIBean(pageInfo);
      int selectedIndex = util.stringToInt(request.getParameter(DIM_ATTRIB_SELECTED), 0) +
                         attributesUIBean.getDimAttributesUI().getIndexOfFirstVisibleRow();
      dimensionBean.setSelectedIndex(selectedIndex);
      // The index is also set as the bean's current level attribute column, which the non-OLAP
      // page edits; without the OLAP server the handler stops here and shows that page.
      dimensionBean.setCurrentLevelAttributeColumn(selectedIndex);
      dimensionBean.setStartIndex(1);
      dimensionBean.setPageTitle(s_rbDim.getString("EDIT_ATTR"));

      if(!((DimensionAttributes)dimensionBean.getCurrentAttributes()).m_olapServerInstalled)
      {
        return ADD_NON_OLAP_ATTR_PAGE;
      }

      DimAttribute selectedAttribute = attributesUIBean.getItem(selectedIndex);
      // If no attribute exists at that index, an empty DimAttribute is edited and a single blank
      // entry is put in the selected levels.
      if(selectedAttribute == null)
      {
        selectedAttribute = new DimAttribute();
        selAttrLevels.add("");
      }
      else
      {
        // set the attr levels for the selected attribute
        for(int i=0; i<selectedAttribute.levelAttributeNames.length; i++)
        {
          // Each level the attribute is defined on becomes one entry in the selected levels list.
          LevelAttributeName levelAttributeName = selectedAttribute.levelAttributeNames[i];
          selAttrLevels.add(levelAttributeName.levelName);
        }
      }

      // The available levels are reset before the current attribute, name, type and selected
      // levels are stored on the bean.
      dimensionBean.resetAvailableAttributeLevel();
      dimensionBean.setCurrentDimAttribute(selectedAttribute);
      dimensionBean.setNewAttr(selectedAttribute.attributeName);
      dimensionBean.setSelAttrType(selectedAttribute.type + "");
      dimensionBean.setSelAttrLevels(selAttrLevels);
      return ADD_ATTR_PAGE;
    }
    else if(event.equals("setNewLevel"))
    {
      // Starts a new non-OLAP attribute on the level named in the request; index -1 marks the form
      // as adding.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimensionBean.setPageTitle(s_rbDim.getString("ADD_ATTR"));
      dimensionBean.setStartIndex(1);
      dimensionBean.setSelectedIndex(-1);
      String levelName = request.getParameter("levelName");
      dimensionBean.setAddAttribute(levelName);
      return ADD_NON_OLAP_ATTR_PAGE;
    }

    else if(event.equals("saveLevelAttribute"))
    {
      // A missing or negative selectedIndex means a new attribute column on the requested level;
      // otherwise the column at that index becomes current and is edited.
      int selectedIndex = util.stringToInt(request.getParameter("selectedIndex"),-1);
      int length = util.stringToInt(request.getParameter("selAttrLevels:length"));

      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      // set index of current level attribute column
      if (selectedIndex < 0)
        {
          String levelName = request.getParameter("levelName");
          dimensionBean.setAddAttribute(levelName);
          dimensionBean.addCurrentLevelAttributeColumn();
        }
      else
        {
          dimensionBean.setCurrentLevelAttributeColumn(selectedIndex);
        }

      ArrayList selectedLevelAttr = new ArrayList();
      // Row i of the posted list corresponds to element i of the bean's level attributes, and rows
      // whose selected parameter holds a valid string are copied in order.
      ArrayList attrs = dimensionBean.getLevelAttributes();
      LevelAttributeColumn currentLevelAttributeColumn = dimensionBean.getCurrentLevelAttributeColumn();

      // If the bean has no attributes, or fewer than the posted rows, nothing is copied and the
      // column ends up with an empty attribute list.
      if (attrs != null && attrs.size() >= length) {
        for (int i = 0; i < length; i++)
          {
            String parameter = request.getParameter("selAttrLevels:selected:" + i);
            if (util.isValidString(parameter))
              {
                Object attribute = attrs.get(i);
                selectedLevelAttr.add(attribute);
              }
          }
      }

      // New columns get state 3 and edited ones state 1 before the selection replaces their
      // attribute list.
      currentLevelAttributeColumn.setState(selectedIndex < 0 ? 3 : 1);
      currentLevelAttributeColumn.setAttributeColumn(selectedLevelAttr);
      return NON_OLAP_ATTRS_PAGE;
    }
    else if (event.equals("addAttribute"))
    {
      // Without the OLAP server the bean prepares a non-OLAP attribute and the simpler page; with
      // it, the full form is cleared and a new empty DimAttribute becomes current.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimensionBean.setPageTitle(s_rbDim.getString("ADD_ATTR"));
      dimensionBean.setStartIndex(1);
      dimensionBean.setSelectedIndex(-1);
      if(!((DimensionAttributes)dimensionBean.getCurrentAttributes()).m_olapServerInstalled)
      {
        dimensionBean.setAddAttribute();
        return ADD_NON_OLAP_ATTR_PAGE;
      }

      dimensionBean.resetAvailableAttributeLevel();
      dimensionBean.setCurrentDimAttribute(new DimAttribute());
      dimensionBean.setNewAttr("");
      dimensionBean.setSelAttrType("");
      Vector selAttrLevels = new Vector(1);
      dimensionBean.setSelAttrLevels(selAttrLevels);
      return ADD_ATTR_PAGE;
    }
    else if (event.equals("returnToAttributesTab"))
    {
      return ATTRS_PAGE;
    }
    else if (event.equals("deleteAttribute"))
    {
      // Two-pass delete like levels; afterwards the OLAP options are rebuilt in every case and the
      // destination depends on whether the OLAP server is installed.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      Hashtable errors = onSubmitForm(pageInfo);
      DimAttributesDataSource attributesUIBean = getDimAttributesUIBean(pageInfo);
      boolean executeDelete = isExecuteDelete(origPageName);
      int selectedIndex = executeDelete ?
                             /*
                             * flag was passed along to indicate that this call is re-entrant
                             * the confirmation page was displayed and the request parameters
                             * are empty the selectedIndex request attribute will be the row
                             * used.
                             */
                          util.stringToInt(request.getParameter("selectedIndex"))     // re-entrant
                          :
                             /*
                              * flag was not found so this call is not re-entrant
                              * selectedIndex consists of two parts. the single selected row index
                              * and the represents the current beginning cursor position the user was on.
                              */
                          util.stringToInt(request.getParameter(DIM_ATTRIB_SELECTED), 0) +
                          attributesUIBean.getDimAttributesUI().getIndexOfFirstVisibleRow();  // not re-entrant

      DimAttribute selectedDimAttribute = attributesUIBean.getItem(selectedIndex);
      if(!executeDelete && selectedDimAttribute != null && selectedDimAttribute.id >= 0)
      {
        MessageFormat margs = new MessageFormat(s_rbDim.getString("MSG_DELETE_CONFIRMATION_ATTRIBUTE_QUESTION"));
        Object[] margsObj =
        {
         selectedDimAttribute.attributeName,
         dimensionBean.getAttributeType(selectedDimAttribute.type)
        };
        return processDeleteConfirmation(pageInfo,
                                         event,
                                         selectedIndex,
                                         s_rbDim.getString("TITLE_DELETE_ATTRIBUTE"),
                                         s_rbDim.getString("MSG_DELETE_CONFIRMATION_ATTRIBUTE_BODY"),
                                         margs.format(margsObj));
      }

      // For example, deleting index 3 from four rows leaves three, so the selection falls back to
      // index 2.
      attributesUIBean.removeRowAt(selectedIndex);
      //If the last row is the selected row
      //row needs to move up 1 row
      if(attributesUIBean.getRowCount() <= selectedIndex)
          selectedIndex--;
      attributesUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
      attributesUIBean.getDimAttributesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));

      //re-build stored value agg spec cubes
      DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
      DimensionAttributes currentAttributes = (DimensionAttributes)dimensionBean.getCurrentAttributes();
      odsb.buildOlapOptions(currentAttributes);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }

      if(currentAttributes.m_olapServerInstalled)
      {
        return ATTRS_PAGE;
      }
      else
      {
        // The non-OLAP list is rewound to start index 0 before that page is shown.
        dimensionBean.setStartIndex(0);
        return NON_OLAP_ATTRS_PAGE;
      }
    }
    else if (event.equals("cancelAttribute"))
    {
      // Cancel puts the attributes table's page and selection back on the row that was being
      // edited; a negative index, from an add, leaves them as they are.
      int selectedIndex = util.stringToInt(request.getParameter("selectedIndex"));
      if(selectedIndex >= 0)
      {
        DimAttributesDataSource attributesUIBean = getDimAttributesUIBean(pageInfo);
        attributesUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
        attributesUIBean.getDimAttributesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));
      }
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      if(((DimensionAttributes)dimensionBean.getCurrentAttributes()).m_olapServerInstalled)
      {
        return ATTRS_PAGE;
      }
      else
      {
        return NON_OLAP_ATTRS_PAGE;
      }
    }
    else if (event.equals("displayJoinKeys"))
    {
      // Validation comes first, so a form with errors never replaces the cached level join keys
      // source.
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimensionAttributes currentAttributes = (DimensionAttributes)dimensionBean.getCurrentAttributes();
      DimLevelJoinKeysDataSource levelJoinKeysUIBean = null;

      //Remove the old bean and create a new bean for the new hierarchy
      removeCachedObject(pageInfo, DIM_LEVEL_JOIN_KEYS_UI_BEAN);
      levelJoinKeysUIBean = new DimLevelJoinKeysDataSource(
                                                            dimensionBean.getSelHier(),
                                                            currentAttributes
                                                          );
      setCachedObject(pageInfo, DIM_LEVEL_JOIN_KEYS_UI_BEAN, levelJoinKeysUIBean);

      return JOIN_KEYS_PAGE;
    }
    else if (event.equals("modifyJoinKeys"))
    {
      // The join keys source is rebuilt from the bean and attributes even when the submit reports
      // errors, and only then are the errors returned.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimensionAttributes currentAttributes = (DimensionAttributes)dimensionBean.getCurrentAttributes();
      dimensionBean.setPageTitle(s_rbDim.getString("MODIFY_JKS"));
      Hashtable errors = onSubmitForm(pageInfo);

      //Remove the old bean and create a new bean for the new hierarchy
      //Remove and add to deal with different selected hier
      DimJoinKeysDataSource joinKeysUIBean = null;
      removeCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN);
      joinKeysUIBean = new DimJoinKeysDataSource(
                                                  dimensionBean,
                                                  currentAttributes
                                                );
      setCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN, joinKeysUIBean);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }

      return ADD_JOIN_KEYS_PAGE;
    }
    else if (event.equals("returnToJoinKeysTab"))
    {
      return JOIN_KEYS_PAGE;
    }
    else if (event.equals("displayJoins"))
    {
      // Stores the chosen level pair on the bean before the join keys source is rebuilt from that
      // bean, then shows the join keys editor.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimensionBean.setSelLevelPair(
        util.stringToString(request.getParameter("selLevelPair")));
      DimensionAttributes currentAttributes = (DimensionAttributes)dimensionBean.getCurrentAttributes();
      DimJoinKeysDataSource joinKeysUIBean = null;
      removeCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN);
      joinKeysUIBean = new DimJoinKeysDataSource(
                                                  dimensionBean,
                                                  currentAttributes
                                                );
      setCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN, joinKeysUIBean);

      return ADD_JOIN_KEYS_PAGE;
    }
    /*
     * tabbedPanel events
     */
    else if (event.equals(GEN_TAB))
    {
      // Each tab handler publishes the bean for the page, submits the page being left, and returns
      // that page on errors; otherwise it shows the requested tab.
      request.setAttribute(DIM_BEAN, getDimensionBean(pageInfo));
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return getDefaultPage();
    }
    else if (event.equals(LEVELS_TAB))
    {
      request.setAttribute(DIM_BEAN, getDimensionBean(pageInfo));
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      else return LEVELS_PAGE;
    }
    else if (event.equals(HIERS_TAB))
    {
      //  save the hierarchy data
      request.setAttribute(DIM_BEAN, getDimensionBean(pageInfo));
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return HIERS_PAGE;
    }
    else if (event.equals(ATTRS_TAB))
    {
      // The attributes tab has two forms: the OLAP one when the server is installed and the
      // non-OLAP one otherwise.
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      request.setAttribute(DIM_BEAN, dimensionBean);
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      boolean m_olapServerInstalled =
        ((DimensionAttributes)dimensionBean.getCurrentAttributes()).m_olapServerInstalled;
      if(m_olapServerInstalled)
      {
        return ATTRS_PAGE;
      }
      else
      {
        return NON_OLAP_ATTRS_PAGE;
      }
    }
    else if (event.equals(OLAP_OPTS_TAB))
    {
      request.setAttribute(DIM_BEAN, getDimensionBean(pageInfo));
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      else return OLAP_OPTS_PAGE;
    }
    else if (event.equals(JOIN_KEYS_TAB))
    {
      request.setAttribute(DIM_BEAN, getDimensionBean(pageInfo));
      // The join keys source is switched to read-only before the page being left is submitted and
      // the tab is shown.
      DimJoinKeysDataSource jkbean = getDimJoinKeysUIBean(pageInfo);
      jkbean.setUpdateable(false);
      Hashtable errors = onSubmitForm(pageInfo);

      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      else return JOIN_KEYS_PAGE;
    }
    else if (event.equals("searchEventTable"))
    {
        // The table search sets the picker's destination, restarts paging at 1, stores the schema
        // and table filters from the request and reloads the table list, then redisplays the
        // posting page.
        onSelectTableEvent(pageInfo);
         DimensionBean dimensionBean = getDimensionBean(pageInfo);
         dimensionBean.setStartIndex(1);
        dimensionBean.setSearchFilterSchema(
            request.getParameter("filterSchema")
          );

          dimensionBean.setSearchFilterTable(
            request.getParameter("filterName")
          );
          dimensionBean.getTableValues();
          return request.getParameter("pageName");
        }
    else
    {
      // Unrecognized events return null.
      return null;
    } // End
  } // onEvent()

  /**
   * This method is invoked when a sort icon is selected on any object.
   * At the very least, this will make a call to the super which will
   * sort whatever data source is cached in the class.  If there are
   * other data sources that are class-specific (e.g. tables, columns,
   * constraints) they will have to be handled here.
   *
   *
   */
  protected String handleSort (PageInfo pageInfo) throws ServletException, IOException
  {
      // The superclass sorts whatever cached data source the request names; the same page is then
      // shown again.
      super.handleSort(pageInfo);

      HttpServletRequest request = pageInfo.getServletRequest();
      return request.getParameter("pageName");
  } // handleSort ( PageInfo )


  /**
   * Applies the dimension for the main pages; for the add/modify sub pages
   * the form is validated and the matching tab page is returned.
   *
   */
  protected String handleApply (PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    DimensionBean db = getDimensionBean(pageInfo);
    // Read before the apply, because a successful create afterwards redirects to the cached cancel
    // URL.
    boolean creating = (db == null ? false : db.getCreating());

    // Only the main tab pages commit the dimension through super.handleApply; the six add and
    // modify pages only validate and merge into the in-memory bean.
    if(!pageName.equals(ADD_HIER_PAGE)
      && !pageName.equals(MOD_HIER_LEVELS_PAGE)
      && !pageName.equals(ADD_JOIN_KEYS_PAGE)
      && !pageName.equals(ADD_LEVEL_PAGE)
      && !pageName.equals(ADD_ATTR_PAGE)
      && !pageName.equals(ADD_NON_OLAP_ATTR_PAGE))
    {
    //Process the object information
    super.handleApply(pageInfo);

    // no SQL error was cached by the apply
    if (getCachedObject(pageInfo,SQL_ERR) == null)
    {
        // everything is ok, go back to where we came from
        if (creating)
        {
          // After a successful create, the cached cancel URL gets createOK, schema name and
          // dimension name parameters and becomes a redirect target.
          String cancelURL = (String) getCachedObject(pageInfo, "cancelURL");
          cancelURL = appendURLParam(cancelURL,"createOK","true");
          cancelURL = appendURLParam(cancelURL,"sname",db.getSchemaName());
          cancelURL = appendURLParam(cancelURL,"oname",db.getDimName());
          setPageForward(pageInfo, new PageForward (cancelURL, true));
        }
       
        // The bean's list of new hierarchies is emptied after every main-page apply that cached no
        // SQL error.
        db.clearNewHierarchies();     
        }
        }

    // Once the OLAP options tab has been applied, its source becomes read-only.
    if(pageName.equals(OLAP_OPTS_PAGE))
    {
      DimOLAPOptionsDataSource dds = getDimOLAPOptsUIBean(pageInfo,true);
      dds.setUpdateable(false);
    }
    else if(pageName.equals(ADD_HIER_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      // The name is added to the bean's new-hierarchy list right after the submit;
      // clearNewHierarchies empties that list after the next successful main-page apply.
      db.addNewHierarchy(db.getNewHier());
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return HIERS_PAGE;
    }
    else if(pageName.equals(MOD_HIER_LEVELS_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return HIERS_PAGE;
    }
    else if(pageName.equals(ADD_JOIN_KEYS_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return JOIN_KEYS_PAGE;
    }
    else if(pageName.equals(ADD_LEVEL_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return LEVELS_PAGE;
    }
    else if(pageName.equals(ADD_ATTR_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return ATTRS_PAGE;
    }
    else if(pageName.equals(ADD_NON_OLAP_ATTR_PAGE))
    {
      Hashtable errors = onSubmitForm(pageInfo);
      if((errors != null) && !errors.isEmpty())
      {
        request.setAttribute(ERRS, errors);
        return request.getParameter("pageName");
      }
      return NON_OLAP_ATTRS_PAGE;
    }

    // Main pages, including the OLAP options tab and pages whose apply cached an SQL error,
    // redisplay themselves.
    return pageName;
  } // handleApply ( PageInfo )


  /**
   * The default implementation of handle goto looks for the source
   * parameter to see which data source has changed as a result of processing
   * on the current page.  It then sets the proper page depending on the
   * data source.  If your class has other data sources which need to be
   * handled, you will need to override this method.
   *
   *
   */
  protected String handleGoto (PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    String pageName   = request.getParameter("pageName");
    // source names the table or list whose navigation control was used, and value carries the
    // absolute row the user moved to.
    String e_sName    = request.getParameter("source");
    // using the name of the data source and/or current page, perform extra
    // processing on the data source and/or cached objects
    super.handleGoto(pageInfo);
    if(e_sName != null)
    {
      // The target row falls back to 0 when no value is given.
      int startingRow = util.stringToInt(request.getParameter("value"), 0);
      // Paging the schema list just redisplays the schema picker.
      if (e_sName.equals("schemaDataSource"))
      {
         return SELECT_SCHEMA_PAGE;
      }
      else if (SELECT_TABLE_PAGE.equals(pageName) || e_sName.equals("searchResultTable"))
      {
        // The table picker keeps its cursor in the bean's start index, which the table list reads.
        getDimensionBean(pageInfo).setStartIndex(startingRow);
        return SELECT_TABLE_PAGE;
      }
      else if (e_sName.equals(DIM_LEVELS_UI))
      {
        // For the levels, hierarchies, attributes and OLAP options tables, the row is split into a
        // selection within the page and that page's first row, as after deletes.
        DimLevelsDataSource dimLevelsDS = getDimLevelsUIBean(pageInfo);
        dimLevelsDS.setSelectedIndex(Definition.getPageSelectedIndex(startingRow));
        dimLevelsDS.getDimLevelsUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(startingRow));
      }
      else if (e_sName.equals(DIM_HIERS_UI))
      {
        DimHierarchiesDataSource dimHierarchiesDS = getDimHierarchiesUIBean(pageInfo);
        dimHierarchiesDS.setSelectedIndex(Definition.getPageSelectedIndex(startingRow));
        dimHierarchiesDS.getDimHierarchiesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(startingRow));
      }
      else if (e_sName.equals(DIM_ATTRIBS_UI))
      {
        DimAttributesDataSource dimAttributesDS = getDimAttributesUIBean(pageInfo);
        dimAttributesDS.setSelectedIndex(Definition.getPageSelectedIndex(startingRow));
        dimAttributesDS.getDimAttributesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(startingRow));
      }
      else if (e_sName.equals(DIM_OLAP_OPTS_UI))
      {
        DimOLAPOptionsDataSource dimOLAPOptionsDS = getDimOLAPOptsUIBean(pageInfo, false);
        dimOLAPOptionsDS.setSelectedIndex(Definition.getPageSelectedIndex(startingRow));
        dimOLAPOptionsDS.getDimOLAPOptionsUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(startingRow));
      }
      // The view page stays read-only: viewmode is set in the request and both the OLAP options
      // and join keys sources are switched off.
      if (pageName.equals(VIEW_PAGE))
      {
        request.setAttribute("viewmode", "true");
        DimOLAPOptionsDataSource olapOptsBean = getDimOLAPOptsUIBean(pageInfo,false);
        olapOptsBean.setUpdateable(false);
        DimJoinKeysDataSource joinKeysBean = getDimJoinKeysUIBean(pageInfo);
        joinKeysBean.setUpdateable(false);
        return VIEW_PAGE;
      }
      // Paging on the levels tab resets its selection to index 0.
      if(pageName.equals(LEVELS_PAGE))
      {
        DimLevelsDataSource dimLevelsDS = getDimLevelsUIBean(pageInfo);
        dimLevelsDS.setSelectedIndex(0);
      }

    }
    return pageName;
  } // handleGoto(PageInfo)


  /**
   * Parses the parameters coming back in the HttpServletRequest
   * and uses a utility method to set the parameters of the bean.
   * All errors coming back from this call are stored in a Hashtable
   * and returned.  Classes which override this method will have
   * to add whatever extra processing is necessary.
   *
   * Calls to setPropertiesFromRequest are bean-specific.  In other
   * words, you need to determine the bean(s) whose state could
   * potentially be affected by data and/or choices selected on
   * the current page.
   *
   *
   */
  protected Hashtable onSubmitForm (PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    String             event      = request.getParameter("event");
    // Which branch validates is decided by pageName, the page that posted the form, not by the
    // event.
    String             pageName   = request.getParameter("pageName");
    Hashtable          errors     = new Hashtable();
    DimensionBean      db         = getDimensionBean(pageInfo);
    // Without a bean there is nothing to validate; the callers' null checks treat the returned
    // null as no errors.
    if(db == null) return null;

    // The generic copy of matching request fields into the bean comes first, so each page branch
    // below sees the values just entered.
    BeanUtils.setPropertiesFromRequest(db, request, errors);

    if(pageName != null && pageName.equals(getDefaultPage()))
    {
      DimAttribute longDescription, shortDescription;

      longDescription = shortDescription = null;
      shortDescription = new DimAttribute();

      DimensionAttributes m_currentAttributes = (DimensionAttributes)db.getCurrentAttributes();
      // Once a new dimension has a name, long and short description attributes are added if
      // missing, and the display and plural names are set to the dimension name. Every later
      // submit of this page while creating repeats this and overwrites those two names.
      if(db.isCreating() &&
         db.getDimName() != null &&
         db.getDimName().length() != 0)
      {
        db.setSearchFilterSchema(db.getSchemaName());  // initialize filter schema and table
        try
        {
          // Attributes are found by exact name; a newly added long description gets type 3 and a
          // short description type 4, the same codes the add attribute checks allow only once
          // each.
          longDescription = DimHelper.findDimAttribute(
            m_currentAttributes.m_attributes,
            "Long_Description"
          );
          if(longDescription == null)
          {
            longDescription = new DimAttribute();
            longDescription.attributeName = "Long_Description";
            longDescription.displayName = "Long_Description";
            longDescription.type = 3;
            db.addDimAttribute(longDescription);
          }
          shortDescription = DimHelper.findDimAttribute(
              m_currentAttributes.m_attributes,
              "Short_Description"
            );
          if(shortDescription == null)
          {
            shortDescription = new DimAttribute();
            shortDescription.attributeName = "Short_Description";
            shortDescription.displayName = "Short_Description";
            shortDescription.type = 4;
            db.addDimAttribute(shortDescription);
          }

          db.setDisplayName(db.getDimName());    // Initialize System Defaults
          db.setPluralName(db.getDimName());
        }
        catch(AdminObjectException aoe)
        {
          // Any admin object failure here is reported as one general error under the dimension
          // label.
          errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
        }
      }
      // General field validation runs even when setting the defaults above failed.
      db.validateGeneral(errors);
    }
    else if(pageName != null && pageName.equals(LEVELS_PAGE))
    {
      // The levels tab only validates the dimension's level list.
      db.validateLevels(errors);
    }
    else if(pageName != null && pageName.equals(HIERS_PAGE))
    {
      // The hierarchy table fields are copied into the hierarchies source as well as the bean.
      BeanUtils.setPropertiesFromRequest(getDimHierarchiesUIBean(pageInfo), request, errors);
      DimensionAttributes m_currentAttributes = (DimensionAttributes)db.getCurrentAttributes();
      Vector hierarchies = m_currentAttributes.m_hierarchies;
      int cnt = hierarchies.size();
      // While creating, hierarchies without a display name take their hierarchy name, and an empty
      // default display hierarchy becomes the first hierarchy, or an empty string when there is
      // none.
      if(db.isCreating())
      {
        DimHierarchy hierarchy = null;
        for(int i=0; i < cnt; i++)
        {
          hierarchy = (DimHierarchy)hierarchies.elementAt(i);
          if(hierarchy.displayName == null ||
             hierarchy.displayName.length() == 0)
          {
            hierarchy.displayName = hierarchy.hierarchyName;
          }
        }
        try
        {
          if(db.getDefaultDisplayHierarchy() == null ||
             db.getDefaultDisplayHierarchy().length() == 0)
          {
            if (cnt > 0)
              db.setDefaultDisplayHierarchy(
                (((DimHierarchy)hierarchies.elementAt(0))).hierarchyName
              );
            else
              db.setDefaultDisplayHierarchy(
                ""
              );
          }

        }
        catch(AdminObjectException aoe)
        {
          errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
        }
      }
      db.validateHierarchies(errors);
    }
    else if(pageName != null && pageName.equals(ADD_LEVEL_PAGE))
    {
      DimensionAttributes curDimAttrs = (DimensionAttributes)db.getCurrentAttributes();
      DimLevelsDataSource levelsUIBean = getDimLevelsUIBean(pageInfo);
      // A missing or negative selectedIndex means a new level; otherwise it is the absolute row of
      // the level being edited.
      int selectedIndex = util.stringToInt(request.getParameter("selectedIndex"), -1);
//	If there was a change to the LevelType, we don't want other defaults to be
//        reflected in the JSP for example if there was an error.	
        if ("Normal".equals(request.getParameter("currentState")) &&
                     selectedIndex >= 0) {
      // When the page reports its Normal state for an existing level, only the level type is
      // stored, and the method returns before the name, column and join key handling below.
      DimLevel dimLevel = levelsUIBean.getItem(selectedIndex);
      int levelType = util.stringToInt(request.getParameter("selLevelType"), -1);
      dimLevel.type = levelType;
	return errors;
     }	

     // The shuttle lists replace the bean's selected and available columns before they are
     // validated.
     db.setSelTableColumns(
        getShuttleItems(request, "Columns:trailing")
      );
     db.setAvailTableColumns(
        getShuttleItems(request, "Columns:leading")
      );

      // A blank name is rejected, and so is a name used by another row; matching the edited row
      // itself is allowed. For example, editing row 2 named SALES finds index 2, equal to
      // selectedIndex, so there is no error.
      if(!util.isValidString(db.getNewLevel()))

      {
        errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_NO_LEVEL_NAME"));
      }
      else
      {
        int levelIndex = levelsUIBean.getDimLevelIndex(db.getNewLevel());
        if(levelIndex >= 0 && levelIndex != selectedIndex)
        {
          errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_LEVEL_EXISTS"));
        }
      }

      // Each level needs at least one selected column.
      if (db.getSelTableColumns().size() == 0)
      {
          errors.put(s_rbDim.getString("SELECTED_COLUMNS"), s_rbDim.getString("ERR_AT_LEAST_ONE_COLUMN_FOR_EACH_LEVEL"));
      }

      // Everything below runs only on a clean form, so a failed validation leaves the level,
      // hierarchies and attributes untouched.
      if(errors.isEmpty())
      {
        //  selectedIndex >= 0 means an existing Dim Level is modified,
        //  otherwise a new Dim Level is added
        DimLevel dimLevel =
          (selectedIndex < 0) ?
          DimensionAttributes.createDimLevel() :
          levelsUIBean.getItem(selectedIndex);

        // Names are compared ignoring case, so a change of case alone renames the level but does
        // not update references in attributes and hierarchies.
        if (selectedIndex >= 0) {
          String oldName = dimLevel.levelName;
          String newName = db.getNewLevel();
          // if this is modify and the name of the level has changed.. make sure to propagate..
          if (!oldName.equalsIgnoreCase(newName)) {
            // propagate name change to attributes
            if (db.getOlapServerInstalled())  {
              // OLAP attributes live in the attributes source and non-OLAP ones on the bean, so
              // the rename goes to whichever store is in use.
              DimAttributesDataSource attrbsBean = getDimAttributesUIBean(pageInfo);
              attrbsBean.modifyLevelName(oldName, newName);
            } else {
              db.modifyAttributeLevelName(oldName, newName);
            }
            // propagate name change to hierarchies
            DimHierarchiesDataSource hierBean = getDimHierarchiesUIBean(pageInfo);
            hierBean.renameLevel(oldName, newName);
          }
        }

        // The level type is taken straight from the request, with -1 as the fallback.
        dimLevel.type =
          util.stringToInt(request.getParameter("selLevelType"), -1);
        dimLevel.levelName = db.getNewLevel();
        // The display name is reset to the level name on every save.
        dimLevel.displayName = dimLevel.levelName;
        Vector levelCols = new Vector();
        String tableName = util.stringToSearchString(db.getSelLevelTable());
        Vector selCols = db.getSelTableColumns();

        // remember the old index of each selected column (-1 if new)
        for(int i=0; i < selCols.size(); i++)
        {
          // levelCols[i] records, as a string, where the i-th selected column sat in the old
          // column array, or -1 if it is new. For example, old columns [A, B] and new selection
          // [B, C] give ["1", "-1"].
          int oldColIndex = -1;
          if (dimLevel.levelColumns != null) {
            for(int j=0; j < dimLevel.levelColumns.length; j++) {
              if (dimLevel.levelColumns[j].columnName.equals((String)selCols.get(i))) {
                  oldColIndex = j;
                  break;
              }
            }
          }
          levelCols.add(oldColIndex+"");
        }

        // The old positions are recorded before this call because the column slots are overwritten
        // below with the new selection.
        dimLevel.addColumns(selCols.size());
        // set new columns for this level
        for(int i=0; i < selCols.size(); i++)
        {
          dimLevel.levelColumns[i].tableName = tableName;
          String columnName = (String)selCols.get(i);
          // Column names are trimmed before they are stored, and every column of the level gets
          // the same table name.
          columnName = columnName.trim();

          dimLevel.levelColumns[i].columnName = columnName;
        }

        // update hierarchy join keys to reflect new selected columns
        Vector hierarchies = curDimAttrs.m_hierarchies;
        // Join keys whose parent level is this level have their child key columns reordered to
        // follow the new column order. With ["1", "-1"], old child column 1 is copied into slot 0
        // and nothing is copied into slot 1.
        int cnt = (hierarchies == null ? 0 : hierarchies.size());
        if (cnt > 0)
        {
          for(int i=0; i < cnt; i++)
          {
                DimHierarchy hier = (DimHierarchy)hierarchies.elementAt(i);
                DimJoinKey[] joinKeys = (hier == null ? null : hier.joinKeys);
                // Hierarchies without join keys, and join keys without child columns, are skipped.
                if(joinKeys == null) continue;
                for(int j=0; j < joinKeys.length; j++)
                {
                  if(dimLevel.levelName.equals(joinKeys[j].parentLevelName))
                  {
                    // found level, fix columns
                    DimColumn[] childKeyColumns = joinKeys[j].childKeyColumns;
                      if(childKeyColumns == null) continue;
                      int colCnt = (levelCols == null ? 0 : levelCols.size());
                      if(colCnt > 0)
                      {
                        DimColumn[] fixedColumns = new DimColumn[colCnt];
                        for(int k=0; k < colCnt; k++)
                        {
                          int index = util.stringToInt((String)levelCols.elementAt(k));
                          if(index >= 0)
                            fixedColumns[k] = joinKeys[j].childKeyColumns[index];
                        } // for k
                        // set new child key columns for join key
                        joinKeys[j].childKeyColumns = fixedColumns;
                      } // if (colCnt > 0)
                   } // if parent level
                } // for j
          } // for i
        } // if cnt

        // make sure that there is at least one attribute column,
        // named after the first column of the level
        String firstColumn = (String)selCols.elementAt(0);

        LevelAttribute firstAttr = null;
        DimColumn dimColumn = null;

        // A level without attribute columns gets one named after its first selected column, and
        // that column is linked as this level's entry in the long and short description attributes
        // when they exist.
        if(dimLevel.attrColumns.length <= 0)
        {
          firstAttr = new LevelAttribute();
          dimColumn = new DimColumn();
          dimColumn.tableName = tableName;
          dimColumn.columnName = firstColumn;
          firstAttr.attrColumn = dimColumn;
          firstAttr.attributeName = firstColumn;
          firstAttr.displayName = firstColumn;

          dimLevel.attrColumns = DimensionAttributes.appendAttribute(dimLevel.attrColumns, firstAttr);
          DimAttribute dimAttribute = null;
          // update Long description
          dimAttribute = DimHelper.findDimAttribute(
                    curDimAttrs.m_attributes,
                    "Long_Description"
                  );
          LevelAttributeName attributeName;

          // Each description gets its own LevelAttributeName that pairs this level with its first
          // column.
          if(dimAttribute != null)
          {
            attributeName = new LevelAttributeName();
            attributeName.levelName = dimLevel.levelName;
            attributeName.levelAttributeName = firstColumn;
            dimAttribute.levelAttributeNames =
                DimensionAttributes.appendLevelAttributeName(dimAttribute.levelAttributeNames, attributeName);
          }

          // update short description
          dimAttribute = DimHelper.findDimAttribute(
                    curDimAttrs.m_attributes,
                    "Short_Description"
                  );

          if(dimAttribute != null)
          {
            attributeName = new LevelAttributeName();
            attributeName.levelName = dimLevel.levelName;
            attributeName.levelAttributeName = firstColumn;
            dimAttribute.levelAttributeNames =
                DimensionAttributes.appendLevelAttributeName(dimAttribute.levelAttributeNames, attributeName);
          }
        }

        try
        {
          // A new level is added through the bean and selected as the last row; an edited level
          // keeps its index.
          if (selectedIndex < 0)
          {
            db.addLevel(dimLevel);
            selectedIndex = levelsUIBean.getRowCount() - 1;
          }
          // Selection and page are set for both adds and edits, then the OLAP options are rebuilt
          // from the changed attributes.
          levelsUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
          levelsUIBean.getDimLevelsUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));

          //re-build stored value agg spec cubes
          DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
          odsb.buildOlapOptions(curDimAttrs);
        }
        catch(AdminObjectException aoe)
        {
          errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
        }

      }

    }
    // Add Hierarchy page
    else if(pageName != null &&
            (pageName.equals(ADD_HIER_PAGE) || pageName.equals(MOD_HIER_LEVELS_PAGE)))
    {

      // The add and modify hierarchy pages share this branch: the level shuttle is stored on the
      // hierarchies source, checked, and then written into the hierarchy's rollup.
      DimensionAttributes m_currentAttributes = (DimensionAttributes)db.getCurrentAttributes();

      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      hierarchiesUIBean.setSelLevels(
        getShuttleItems(request, "Levels:trailing")
      );
      hierarchiesUIBean.setAvailLevels(
        getShuttleItems(request, "Levels:leading")
      );

      // Name checks apply only when adding: blank names and names of existing hierarchies are
      // rejected.
      if(pageName.equals(ADD_HIER_PAGE))
      {
        if(!util.isValidString(db.getNewHier()))
          errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_NO_HIER_NAME"));
        else if(hierarchiesUIBean.getDimHierarchy(db.getNewHier()) != null)
          errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_HIERARCHY_EXISTS"));
      }

      try
      {

      // at least 2 levels selected for a hierarchy
      Vector hierLevels = hierarchiesUIBean.getSelLevels();
      // A hierarchy needs at least two levels; getSelLevels can throw AdminObjectException, which
      // is reported as a general error.
      if(hierLevels.size() < 2)
          errors.put(s_rbDim.getString("SELECTED_LEVELS"), s_rbDim.getString("ERR_HIERARCHY_MIN_LEVEL"));
      }
      catch(AdminObjectException aoe)
      {
          errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
      }

      if(errors.isEmpty())
      {
        // A new hierarchy is created with the entered name, added to the bean, selected as the
        // last row, and the OLAP options are rebuilt.
        if(pageName.equals(ADD_HIER_PAGE))
        {

          DimHierarchy dimHier = DimensionAttributes.createDimHierarchy();

          dimHier.hierarchyName = db.getNewHier();

          try
          {
              db.addHierarchy(dimHier);
              //select the newly added hierarchy
              hierarchiesUIBean.setSelectedIndex(db.getHierarchies().length-1);
              DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
              odsb.buildOlapOptions(m_currentAttributes);
          }
          catch(AdminObjectException aoe)
          {
            errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
          }
        }

        // The hierarchy to fill is found by name: the new name when adding, otherwise the name in
        // column 0 of the selected row.
        DimHierarchy dimHier = null;

        if(pageName.equals(ADD_HIER_PAGE))
            dimHier = DimHelper.findHierarchy(m_currentAttributes.m_hierarchies, db.getNewHier());

        else
        {
          String hierarchyName = (String)hierarchiesUIBean.getDataAt(
              hierarchiesUIBean.getSelectedIndex(), 0
            );
           dimHier = DimHelper.findHierarchy(m_currentAttributes.m_hierarchies, hierarchyName);
        }
          // The rollup is rebuilt from scratch in shuttle order, so selecting [YEAR, MONTH] gives
          // the rollup [YEAR, MONTH].
          dimHier.levelRollup = new String[0];

          // set hier levels
          Vector tmp = null;

          try
          {
              tmp = hierarchiesUIBean.getSelLevels();
          }
          catch(AdminObjectException aoe)
          {
            errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
          }

          for(int i = 0, mx = tmp.size(); i < mx; i++)
              dimHier.levelRollup =
                DimensionAttributes.appendLevelRollup(
                  dimHier.levelRollup,
                  (String)tmp.elementAt(i)
                );

      }

      // The bean takes the request fields a second time after the hierarchy has been updated.
      BeanUtils.setPropertiesFromRequest(db, request, errors);
    }
    else if(pageName != null && pageName.equals(ATTRS_PAGE))
    {
      // nothing to collect from this page
    }
    else if(pageName != null && pageName.equals(ADD_ATTR_PAGE))
    {
      DimAttributesDataSource attributesUIBean = getDimAttributesUIBean(pageInfo);
      int selectedIndex = -1;

      // startIndex is the 1-based start of the visible levels page converted to 0-based, and row i
      // of the posted list is available level startIndex + i. For example, startIndex 11 and row 2
      // give level 12.
      int startIndex       = util.stringToInt(request.getParameter("startIndex"),      1) - 1;
      selectedIndex  = util.stringToInt(request.getParameter("selectedIndex"));
      int length           = util.stringToInt(request.getParameter("selAttrLevels:length"));
      int selAttrType      = util.stringToInt(db.getSelAttrType(),              0);
      // add depends on a negative selectedIndex and apply on the event name ignoring case; the
      // attribute itself changes only on apply.
      boolean   add        = (selectedIndex < 0);
      boolean   apply      = (event != null && event.equalsIgnoreCase("apply"));
      // store the level selections and source columns of the displayed rows
      DimLevel dimLevel = null;
      for(int i=0; i<length; i++)
      {
        dimLevel = db.getItemAvailableAttrLevels(startIndex + i);
        if(dimLevel == null) continue;
        String selected = request.getParameter(
              "selAttrLevels:selected:" + i
        );

        // A row counts as selected when its selected parameter holds a valid string; the source
        // column is stored whether or not the row is selected.
        dimLevel.setSelected(util.isValidString(selected));

        dimLevel.setAttributeSourceColumn(
          util.stringToString(
            request.getParameter("selAttrLevels:attributeSourceColumn:" + i)
          )
        );
        // If the attribute is defined in the OlapServer
        // make sure there isn't key missing
        if (db.getOlapServerInstalled() && dimLevel.isSelected()
            && !util.isValidString(dimLevel.getAttributeSourceColumn())) {
            // Errors are keyed by level name, so each selected level without a source column
            // reports its own error.
            errors.put(dimLevel.levelName, s_rbDim.getString("ERR_NO_ATTRIBUTE_SOURCE_COLUMN"));
        }
      }




      db.setSelectedIndex(selectedIndex);

      // When adding, an empty name is rejected first, and otherwise a name already in the
      // attributes list.
      if(add == true &&
           (db.getNewAttr() == null ||
            db.getNewAttr().equals(""))
        )
      {
        errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_NO_ATTR_NAME"));
      }
      else if(add == true &&
                (db.getNewAttr() == null ||
                 attributesUIBean.isNameExist(db.getNewAttr())))
      {
        errors.put(s_rbDBObj.getString("NAME"), s_rbDim.getString("ERR_ATTRIBUTE_EXISTS"));
      }

      int tmp;

      // only one long (3) and one short (4) description attribute allowed
      if(selAttrType == 3 &&
         (tmp = attributesUIBean.getIndexLongDescription()) >= 0
         && selectedIndex != tmp)
      {
        // Editing the existing long description passes because selectedIndex equals its index; any
        // other attribute set to type 3 fails while one exists. The short description check below
        // works the same way for type 4.
        errors.put(s_rbDim.getString("TYPE"), s_rbDim.getString("MSG_DIMENSION_ATTRIBUTE_ONE_LONG"));
      }
      else if(selAttrType == 4 &&
              (tmp = attributesUIBean.getIndexShortDescription()) >= 0 &&
              selectedIndex != tmp)
      {
        errors.put(s_rbDim.getString("TYPE"), s_rbDim.getString("MSG_DIMENSION_ATTRIBUTE_ONE_SHORT"));
      }


      // Without apply the user is paging the levels list: the start row comes from value, but
      // after an error it stays on the current page, with startIndex + 1 turning it back into the
      // 1-based form.
      if(!apply)
      {
        int startRow = util.stringToInt(request.getParameter("value"), 1);
        if(errors.isEmpty() == false)
          startRow = startIndex+1;

        db.setStartIndex(startRow);  // cursor navigation because we are in drill down
        int selRow = util.stringToInt(request.getParameter("selectedIndex"));
        db.setPageTitle((selRow < 0) ? s_rbDim.getString("ADD_ATTR") :
                                       s_rbDim.getString("EDIT_ATTR"));
      }

      if(errors.isEmpty() && apply)
      {
        DimensionAttributes m_currentAttributes = (DimensionAttributes)db.getCurrentAttributes();

        // creating a dimension: fill in empty attribute display names
        if (db.isCreating())
        {
          // While creating, every attribute with an empty display name takes its attribute name
          // before the edited attribute is saved.
          Vector attributes = m_currentAttributes.m_attributes;
          int cnt = attributes.size();
          DimAttribute attr = null;
          for(int i=0; i < cnt; i++)
          {
            attr = (DimAttribute)attributes.elementAt(i);
            // update display names if they are empty
            if(attr.displayName == null ||
               attr.displayName.length() == 0)
            {
              attr.displayName = attr.attributeName;
            }
          }
        }

        // An edit works on the row's existing DimAttribute object, so the level list assigned
        // below changes it in place.
        DimAttribute dimAttr =
          (selectedIndex < 0) ?
          DimensionAttributes.createDimAttribute() :
          attributesUIBean.getItem(selectedIndex);
        // Only a new attribute takes the values of the Add Attribute page,
        // so an existing edited attribute isn't overwritten.
        if (selectedIndex<0 || dimAttr.id < 0)
        {
         dimAttr.attributeName = db.getNewAttr();
         dimAttr.displayName = db.getNewAttr();
         dimAttr.type = selAttrType;
        }
        // The level list is rebuilt from all available levels, not just the visible page, so
        // selections made on other pages are kept; each selected level contributes its name and
        // source column.
        ArrayList localLevels = new ArrayList();
        Vector availAttrLevels = db.getAllAvailableAttrLevels();
        // iterate through levels
        if (availAttrLevels != null) {
          for(int i=0; i < availAttrLevels.size(); i++)
            {
              DimLevel dl = (DimLevel)availAttrLevels.get(i);
              if (dl == null) continue;
              if(dl.isSelected())
                {
                  LevelAttributeName lan = new LevelAttributeName();
                  lan.levelName = dl.levelName;  // display level name (page order level name)
                  lan.levelAttributeName = dl.getAttributeSourceColumn();
                  localLevels.add(lan);
                }
            } // for i
        }
        // An empty selection yields an empty array rather than null.
        LevelAttributeName[] levAttrNames = localLevels.isEmpty() ? new LevelAttributeName[0] : (LevelAttributeName[])localLevels.toArray(new LevelAttributeName[localLevels.size()]);
        dimAttr.levelAttributeNames = levAttrNames;

        // The available level selections are reset once they have been copied into the attribute.
        db.resetAvailableAttributeLevel();

        try
        {
          // add the attribute if we are adding
          //  and calculate the index for the last element in the list
          if(add)
          {
            // A new attribute is appended and selected as the last row, and only then are the OLAP
            // options rebuilt.
            db.addDimAttribute(dimAttr);
            selectedIndex = attributesUIBean.getRowCount() - 1;

            DimOLAPOptionsDataSource odsb = getDimOLAPOptsUIBean(pageInfo,true);
            odsb.buildOlapOptions(m_currentAttributes);
          }

          attributesUIBean.setSelectedIndex(Definition.getPageSelectedIndex(selectedIndex));
          attributesUIBean.getDimAttributesUI().setIndexOfFirstVisibleRow(Definition.getPageStartIndex(selectedIndex));
        }
        catch(AdminObjectException aoe)
        {
          errors.put(s_rbDBObj.getString("DIMENSION"), s_rbDim.getString("ERR_GENERAL"));
        }

      }
    }
    // non-olap attributes page
    // don't need to save any info as the info is saved onclick of "Attr Levels" link
    else if(pageName != null && pageName.equals(NON_OLAP_ATTRS_PAGE))
    {
      // Each submit of this page replaces every level's attribute column array with an empty one.
      DimensionAttributes currentAttributes = (DimensionAttributes)db.getCurrentAttributes();
      Vector dimLevels = currentAttributes.m_levels;
      DimLevel dimLevel = null;
      for (int i=0; i<dimLevels.size(); i++) 
      {
        dimLevel = (DimLevel)dimLevels.elementAt(i);
        dimLevel.attrColumns = new LevelAttribute[0];
        int colCnt = 0;  
        for(int j=0; j < colCnt; j++)
          {
            DimColumn c = new DimColumn();
            c.tableName = "X";
            c.columnName = "X";
            LevelAttribute la = new LevelAttribute();
            la.attrColumn = c;
            dimLevel.attrColumns[j] = la;
          }
      }
    }
    else if(pageName != null && pageName.equals(ADD_NON_OLAP_ATTR_PAGE))
    {
      // nothing to collect from this page
    }
    else if(pageName != null && pageName.equals(OLAP_OPTS_PAGE))
    {
      // The OLAP options table fields go into the OLAP options source, which is built editable if
      // it is missing.
      BeanUtils.setPropertiesFromRequest(
        getDimOLAPOptsUIBean(pageInfo,true),
        request,
        errors
      );
    }
    else if(pageName != null && pageName.equals(JOIN_KEYS_PAGE))
    {
      // Leaving the join keys tab clears the chosen level pair before the level join keys source
      // takes the request fields.
      db.setSelLevelPair("");
      BeanUtils.setPropertiesFromRequest(
        getDimLevelJoinKeysUIBean(pageInfo),
        request,
        errors
      );
    }
    else if(pageName != null && pageName.equals(ADD_JOIN_KEYS_PAGE))
    {
      // The join keys source takes the posted fields, and its hierarchy vector then replaces the
      // one held by the current attributes.
      DimensionAttributes m_currentAttributes = (DimensionAttributes)db.getCurrentAttributes();

      DimJoinKeysDataSource jkbean = getDimJoinKeysUIBean(pageInfo);
      BeanUtils.setPropertiesFromRequest(
        jkbean,
        request,
        errors
      );
      Vector updatedHierarchies = jkbean.getHierarchies();
      m_currentAttributes.m_hierarchies = updatedHierarchies;
    }
    else
    {
      // Any other page falls back to the superclass, whose result replaces the errors gathered so
      // far.
      errors = super.onSubmitForm(pageInfo);
    }

    // A non-empty result gets a title and main message added and is published under "errors", the
    // same key as ERRS, so callers see these two extra entries too.
    if((errors != null) && !errors.isEmpty())
    {
      errors.put("titleText", s_rbDBObj.getString("VALIDATION_ERROR"));
      errors.put("mainText", s_rbDBObj.getString("CORRECT_ERROR"));
      request.setAttribute("errors", errors);
    }

    return errors;
  } // onSubmitForm(PageInfo)

  /****************************************************************************
                                                             INTERNAL SPECIALITY
  ***************************************************************************/

  /**
   * This is an internal method which takes an HttpServletRequest and a
   * string that specifies a particular shuttle control as input.  The name
   * of the control is used to parse the request string and return a Vector
   * of value elements which were originally coded for the request.
   *
   */
  private Vector getShuttleItems (HttpServletRequest request, String sShuttleName)
  {
    // The shuttle posts its items as one semicolon-separated string; a missing parameter gives an
    // empty Vector. For example, "A;B;;C" yields [A, B, C] because StringTokenizer skips empty
    // tokens.
    String sTemp = request.getParameter(sShuttleName + ":items");
    Vector items = new Vector();


    if(sTemp != null)
    {
      StringTokenizer tokens = new StringTokenizer(sTemp, ";");

      while(tokens.hasMoreTokens())
        items.addElement(tokens.nextToken());

    }

    return items;
  } // getShuttleItems(HttpServletRequest, String)

  /****************************************************************************
                                                       EVENT PROCESSING HELPERS
  ***************************************************************************/

  /**
   * Puts the select schema bean and its destination into the request
   * and returns the select schema page.
   *
   */
  private String onSelectSchemaEvent (PageInfo pageInfo)
  {
    HttpServletRequest request                = pageInfo.getServletRequest();
    SelectSchemaObject        selectSchema    = getSelectSchemaBean(pageInfo);

    request.setAttribute("selectSchemaBean",        selectSchema);
    // The destination is a script call that writes the picked schema into the opener window's
    // schemaName field.
    request.setAttribute("selectSchemaDestination",
                         "javascript:lovSelect(window.opener.document.dbObjectsList.schemaName)");

    return SELECT_SCHEMA_PAGE;
  } // onSelectSchemaEvent (PageInfo)

  /**
   * Sets the table picker's destination to the opener form's tableName field and returns the table
   * picker page.
   */
  private String onSelectTableEvent (PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();

    request.setAttribute("selectValueDestination",
                         "javascript:lovSelect(window.opener.document.dimensionForm.tableName)");

    return SELECT_TABLE_PAGE;
  } // onSelectTableEvent (PageInfo)

  /**
   * Get the select schema bean from the cached objects, creating
   * and caching it if it isn't there yet.
   *
   */
  private SelectSchemaObject getSelectSchemaBean (PageInfo pageInfo)
  {
    // Created on first use with the connection and a destination under baseURL; if creation fails,
    // the exception is ignored and null is returned with nothing cached, so the next call tries
    // again.
    SelectSchemaObject sso = (SelectSchemaObject)getCachedObject(pageInfo,"selectSchemaBean");

    // Create storage for selected schema in case
    if (sso == null)
    {
      try
      {
        sso = (SelectSchemaObject)AdminObjectFactory.getObjectForCreate("oracle.sysman.emo.adm.SelectSchemaObject");
        sso.setEMConnection(getEMConnection(pageInfo));
        sso.setDestination(resolveURLPrefix(pageInfo,baseURL));
        setCachedObject(pageInfo,"selectSchemaBean", sso);
      }
      catch (AdminObjectException aoe)
      { /* ignored */ }
    }

    return sso;
  } // getSelectSchemaBean(PageInfo)

  /**
   * getBean
   *
   * Returns the bean that belongs to the current page and, where the page
   * has several, to the data source named in the request.
   *
   */
  protected Object getBean (PageInfo pi)
  {
    // Picks the bean by the posting page and, on pages with several tables, by the source
    // parameter; anything not matched gets the dimension bean.
    HttpServletRequest req = pi.getServletRequest();
    String currentPageName = req.getParameter("pageName");
    String source = req.getParameter("source");
    String event = req.getParameter("event");

    //If this is the first time getBean is being called during dimension creation
    //then just return the dimension bean
    if(currentPageName == null)
    {
      return getDimensionBean(pi);
    }
    //If this is the general page for a dimension then return
    //the dimension bean
    else if(currentPageName.equals(GEN_PAGE))
    {
       return getDimensionBean(pi);
    }
    //If this is levels page then return the levels bean,
    //or the dimension bean on apply
    else if(currentPageName.equals(LEVELS_PAGE))
    {
      //Always validate against the dimension
      if("apply".equals(event)) return getDimensionBean(pi);
      // The levels page returns the levels source, except on apply.
      return getDimLevelsUIBean(pi);
    }
    //If this is hiearchies pages then return either the hierarchies
    //object or the Join key object depending on what was selected
    else if(currentPageName.equals(HIERS_PAGE))
    {
      // On the hierarchies page, source chooses between the hierarchy table and the two join key
      // tables.
      if(source.equals(DIM_HIERS_UI)) return getDimHierarchiesUIBean(pi);
      else if(source.equals(DIM_LEVEL_JOIN_KEYS_UI)) return getDimLevelJoinKeysUIBean(pi);
      else if(source.equals(DIM_JOIN_KEYS_UI)) return getDimJoinKeysUIBean(pi);
      else return getDimensionBean(pi);
    }
    else if(currentPageName.equals(ADD_HIER_PAGE) ||
            currentPageName.equals(ADD_HIER_PAGE)) return getDimensionBean(pi);
    //if this is the attribute page
    else if(currentPageName.equals(ATTRS_PAGE))
    {
      if(source.equals(DIM_ATTRIBS_UI)) return getDimAttributesUIBean(pi);
      else return getDimensionBean(pi);
    }
    else if(currentPageName.equals(NON_OLAP_ATTRS_PAGE))
    {
      return getDimensionBean(pi);
    }
    //If this is the OLAP options page then return
    //the olap options object
    else if(currentPageName.equals(OLAP_OPTS_PAGE))
    {
      if(source.equals(DIM_OLAP_OPTS_UI)) return getDimOLAPOptsUIBean(pi,true);
      else return getDimensionBean(pi);
    }
    else if(currentPageName.equals(JOIN_KEYS_PAGE))
    {
      if(source.equals(DIM_LEVEL_JOIN_KEYS_UI)) return getDimLevelJoinKeysUIBean(pi);
      else return getDimensionBean(pi);
    }
    else if(currentPageName.equals(VIEW_PAGE))
    {
      if(source.equals(DIM_HIER_LEVELS_UI)) return getDimHierLevelsUIBean(pi);
      else return getDimensionBean(pi);
    }
    else if(event.equals("goto"))
    {
      // A goto from the schema picker publishes and returns the schema bean; from the table picker
      // it sets the destination and falls through to the dimension bean.
      if(currentPageName.equals(SELECT_SCHEMA_PAGE))
      {
        // initialize bean
        onSelectSchemaEvent(pi);
        // Return schema bean
        return getSelectSchemaBean(pi);
      }
      else if(currentPageName.equals(SELECT_TABLE_PAGE))
        onSelectTableEvent(pi);
    }
    return getDimensionBean(pi);
  } // getBean


  /**
   * getDimensionBean
   *
   * Returns the cached dimension bean, loading it on first use.
   *
   */
  private DimensionBean getDimensionBean(PageInfo pi)
  {
    HttpServletRequest req = pi.getServletRequest();
    // The bean is loaded from the superclass once and cached; on that first load it gets the
    // schema as its search filter, a database version flag and the client locale when one is
    // known.
    DimensionBean db = (DimensionBean)getCachedObject(pi, DIM_BEAN);
    if(db == null)
    {
      db = (DimensionBean)super.getBean(pi);
      if(db != null)
      {
        db.setSearchFilterSchema(db.getSchemaName());  // initialize
        db.setISDBVersion10();

        // Get Correct Locale
        if(NLSUtil.getClientLocale(req) != null)
        {
          db.setLocale(NLSUtil.getClientLocale(req));
        }
        else if(s_log.isDebugEnabled())
          s_log.debug(s_rbDim.getString("ERR_CLIENT_LOCALE"));
      }
    }
    // set resource bundle
    db.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), req));
    // The bean is cached again on every call after its bundle has been refreshed for this
    // request's locale.
    setCachedObject(pi, DIM_BEAN, db);
    return db;
  } // getDimensionBean(PageInfo)

  private DimLevelsDataSource getDimLevelsUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Each data source wraps the bean's current DimensionAttributes and is cached on first use;
    // its bundles are refreshed on every call so messages follow the request's locale.
    DimLevelsDataSource dimLevelsUIBean = (DimLevelsDataSource)getCachedObject(pageInfo, DIM_LEVELS_UI_BEAN);
    if(dimLevelsUIBean == null)
    {
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      // Building the levels source also resets the bean's search filter schema to the dimension's
      // schema.
      dimensionBean.setSearchFilterSchema(dimensionBean.getSchemaName());  // initialize
      dimLevelsUIBean = new DimLevelsDataSource(
                                                    (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                               );
      dimLevelsUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_LEVELS_UI_BEAN, dimLevelsUIBean);
    }
    // set resource bundle
    dimLevelsUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    dimLevelsUIBean.setResourceBundleDB(NLSUtil.getBundle((dbObjectMsgClass == null ?
                                 (dbObjectMsgClass =
                                  classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                 dbObjectMsgClass).getName(), request));
    return dimLevelsUIBean;
  } // getDimLevelsUIBean(PageInfo)

  private DimAttributesDataSource getDimAttributesUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Built and cached like the levels source; both bundles are set on every call.
    DimAttributesDataSource dimAttributesUIBean = (DimAttributesDataSource)getCachedObject(pageInfo, DIM_ATTRIBS_UI_BEAN);
    if(dimAttributesUIBean == null)
    {
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimAttributesUIBean = new DimAttributesDataSource(
                                                     (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                   );
      dimAttributesUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_ATTRIBS_UI_BEAN, dimAttributesUIBean);
    }
    // set resource bundle
    dimAttributesUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    dimAttributesUIBean.setResourceBundleDB(NLSUtil.getBundle((dbObjectMsgClass == null ?
                                 (dbObjectMsgClass =
                                  classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                 dbObjectMsgClass).getName(), request));
    return dimAttributesUIBean;
  } // getDimAttributesUIBean(PageInfo)

  private DimHierarchiesDataSource getDimHierarchiesUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Built and cached like the levels source; handlers that remove this key force a rebuild from
    // the attributes.
    DimHierarchiesDataSource dimHierarchiesUIBean = (DimHierarchiesDataSource)getCachedObject(pageInfo, DIM_HIERS_UI_BEAN);
    if(dimHierarchiesUIBean == null)
    {
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimHierarchiesUIBean = new DimHierarchiesDataSource(
                                                         (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                       );
      dimHierarchiesUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_HIERS_UI_BEAN, dimHierarchiesUIBean);
    }
    // set resource bundle
    dimHierarchiesUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    dimHierarchiesUIBean.setResourceBundleDB(NLSUtil.getBundle((dbObjectMsgClass == null ?
                                 (dbObjectMsgClass =
                                  classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                 dbObjectMsgClass).getName(), request));
    return dimHierarchiesUIBean;
  } // getDimHierarchiesUIBean(PageInfo)

  private DimHierLevelsDataSource getDimHierLevelsUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The hierarchy levels source gets only the locale when it is first built and no message
    // bundles.
    DimHierLevelsDataSource dimHierLevelsUIBean = (DimHierLevelsDataSource)getCachedObject(pageInfo, DIM_HIER_LEVELS_UI_BEAN);
    if(dimHierLevelsUIBean == null)
    {
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimHierLevelsUIBean = new DimHierLevelsDataSource(
                                                          (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                         );
      dimHierLevelsUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_HIER_LEVELS_UI_BEAN, dimHierLevelsUIBean);
    }
    return dimHierLevelsUIBean;
  } // getDimHierLevelsUIBean(PageInfo)

  private DimLevelJoinKeysDataSource getDimLevelJoinKeysUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The cached value read here is replaced below, so every call, including the one in
    // setRequestAttributes, builds the source from the currently selected hierarchy.
    DimLevelJoinKeysDataSource dimLevelJoinKeysUIBean = (DimLevelJoinKeysDataSource)getCachedObject(pageInfo, DIM_LEVEL_JOIN_KEYS_UI_BEAN);

    // always rebuilt from the current dimension and selected hierarchy
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      dimLevelJoinKeysUIBean = new DimLevelJoinKeysDataSource(
                                                               dimensionBean.getSelHier(),
                                                               (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                             );
      dimLevelJoinKeysUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_LEVEL_JOIN_KEYS_UI_BEAN, dimLevelJoinKeysUIBean);
    // set resource bundle
    dimLevelJoinKeysUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    return dimLevelJoinKeysUIBean;
  } // getDimLevelJoinKeysUIBean(PageInfo)

  private DimJoinKeysDataSource getDimJoinKeysUIBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Built from the bean and attributes when missing; once cached it is reused until a handler,
    // resetBean or onRevert removes it.
    DimJoinKeysDataSource dimJoinKeysUIBean = (DimJoinKeysDataSource)getCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN);
    if(dimJoinKeysUIBean == null)
    {
      DimensionBean dimensionBean = getDimensionBean(pageInfo);
      DimHierarchiesDataSource hierarchiesUIBean = getDimHierarchiesUIBean(pageInfo);
      String hierarchyName = (String)hierarchiesUIBean.getDataAt(
                  hierarchiesUIBean.getSelectedIndex(), 0
                );
      dimJoinKeysUIBean = new DimJoinKeysDataSource(
                                                     dimensionBean,
                                                     (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                   );
      dimJoinKeysUIBean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN, dimJoinKeysUIBean);
    }
    // set resource bundle
    dimJoinKeysUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    return dimJoinKeysUIBean;
  } // getDimJoinKeysUIBean(PageInfo)

  private DimOLAPOptionsDataSource getDimOLAPOptsUIBean(PageInfo pageInfo, boolean bForUpdate)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Rebuilt when absent or when the bean reports changes, and only then does bForUpdate set
    // editability; a reused source keeps its current setting.
    DimOLAPOptionsDataSource dimOLAPOptsUIBean = (DimOLAPOptionsDataSource)getCachedObject(pageInfo, DIM_OLAP_OPTS_UI_BEAN);
    DimensionBean dimensionBean = getDimensionBean(pageInfo);
    /*
    * if dimensionBean has been modifed recreate data source from updated dim object
    */
    if(dimOLAPOptsUIBean == null || dimensionBean.isModified())
    {
      dimOLAPOptsUIBean = new DimOLAPOptionsDataSource(
                                                        (DimensionAttributes)dimensionBean.getCurrentAttributes()
                                                      );
      dimOLAPOptsUIBean.setLocale(NLSUtil.getClientLocale(request));
      if(bForUpdate==true)
      {
        dimOLAPOptsUIBean.setUpdateable(true);
      }
      else
      {
        dimOLAPOptsUIBean.setUpdateable(false);
      }
      setCachedObject(pageInfo, DIM_OLAP_OPTS_UI_BEAN, dimOLAPOptsUIBean);
    }
    // set resource bundle
    dimOLAPOptsUIBean.setResourceBundle(NLSUtil.getBundle((dimensionMsgClass == null ?
                                 (dimensionMsgClass =
                                  classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                 dimensionMsgClass).getName(), request));
    return dimOLAPOptsUIBean;
  } // getDimOLAPOptsUIBean(PageInfo, boolean)

  /****************************************************************************
                                                        LINK AND PATH MANAGEMENT
  ***************************************************************************/

  /**
   * getNavigatorPath
   *
   *
   */
  public Link[] getNavigatorPath (PageInfo pi)
  {
    // Builds the navigation path from the bean, with a header made of the dimension label and the
    // bean's name.
    DimensionBean dimBean = getDimensionBean(pi);

    return dimBean.getNavigatorPath(pi, getHeader(pi,
                                                  s_rbDBObj.getString("DIMENSION"),
                                                  dimBean.getName()));
  } // getNavigatorPath(PageInfo)

  /**
   * setRequestAttributes
   *
   * Puts the dimension bean, its UI data sources and the resource bundles
   * into the request and sets up the LOV destinations.
   *
   */
  protected void setRequestAttributes (PageInfo pi)
  {
    // Publishes the bean under three names and every data source for the pages; this creates any
    // source that is not yet cached and always rebuilds the level join keys source.
    super.setRequestAttributes(pi);
    HttpServletRequest req = pi.getServletRequest();
    req.setAttribute(DIM_BEAN,            getDimensionBean(pi));
    req.setAttribute("mainEmoBean",       getDimensionBean(pi));
    req.setAttribute("objectBean",        getDimensionBean(pi));
    req.setAttribute(DIM_LEVELS_UI_BEAN,  getDimLevelsUIBean(pi));
    req.setAttribute(DIM_HIERS_UI_BEAN,   getDimHierarchiesUIBean(pi));
    req.setAttribute(DIM_HIER_LEVELS_UI_BEAN,getDimHierLevelsUIBean(pi));
    req.setAttribute(DIM_LEVEL_JOIN_KEYS_UI_BEAN,getDimLevelJoinKeysUIBean(pi));
    req.setAttribute(DIM_JOIN_KEYS_UI_BEAN,getDimJoinKeysUIBean(pi));
    req.setAttribute(DIM_ATTRIBS_UI_BEAN, getDimAttributesUIBean(pi));
    String event = req.getParameter("event");
    String pageName = req.getParameter("pageName");
    // With an event, the OLAP options source is asked for read-only on view and on paging the view
    // page, and editable otherwise; without an event it is not published.
    if (event != null)
    {
      if (event.equals("view") || (event.equals("goto") && pageName.equals(VIEW_PAGE))) {
          req.setAttribute(DIM_OLAP_OPTS_UI_BEAN, getDimOLAPOptsUIBean(pi,false));
      }
      else
      {
          req.setAttribute(DIM_OLAP_OPTS_UI_BEAN, getDimOLAPOptsUIBean(pi,true));
      }
    }

    // Off the general page, the table picker is set up only while adding or editing a level; on
    // the general page, or when the event or page name is missing, the schema picker is set up.
    if(event != null && pageName != null && !pageName.equals(GEN_PAGE))
    {
      if(event.equals("addLevel")          ||
         event.equals("editDimLevel")      ||
         pageName.equals(ADD_LEVEL_PAGE))
        super.setModalLOVDest(pi, "searchTable", baseURL, "selectTable",
                  "", null, "callBackLov");
    }
    else
    {
      super.setModalLOVDest(pi, "searchSchema", baseURL, "selectSchema",
          "", null, "callBackLov");
    }

    // set resource bundles for the pages
    req.setAttribute(DIM_BUNDLE, new BundleDataObject(
                                      NLSUtil.getBundle((dimensionMsgClass == null ?
                                          (dimensionMsgClass =
                                           classForName("oracle.sysman.db.rsc.olap.DimensionMsg")) :
                                          dimensionMsgClass).getName(), req)));

    // Only the bundle's class name is published here, while the next attribute wraps the bundle
    // itself for the pages.
    req.setAttribute(DB_OBJ_BUNDLE,(dbObjectMsgClass == null ?
                                 (dbObjectMsgClass =
                                  classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                 dbObjectMsgClass).getName());

    // for UIX
    req.setAttribute("uixDBObjectBundle", new BundleDataObject(
                                              NLSUtil.getBundle((dbObjectMsgClass == null ?
                                                  (dbObjectMsgClass =
                                                   classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
                                                  dbObjectMsgClass).getName(), req)));

    if (pageName != null && pageName.equals(SELECT_SCHEMA_PAGE))
    {
      req.setAttribute("selectSchemaBean",        getSelectSchemaBean(pi));
      req.setAttribute("selectSchemaDestination",
                         "javascript:lovSelect(window.opener.document.dbObjectsList.schemaName)");
    }
  } // setRequestAttributes(PageInfo)

  /****************************************************************************
                                                           BEAN CACHE MANAGEMENT
  ***************************************************************************/

  protected void resetBean (PageInfo pi)
  {
    // Drops the bean, the objectBean entry and every cached data source so that later requests
    // load and build them again.
    super.resetBean(pi);
    removeCachedObject(pi, DIM_BEAN);
    removeCachedObject(pi, "objectBean");
    removeCachedObject(pi, DIM_HIERS_UI_BEAN);
    removeCachedObject(pi, DIM_HIER_LEVELS_UI_BEAN);
    removeCachedObject(pi, DIM_LEVEL_JOIN_KEYS_UI_BEAN);
    removeCachedObject(pi, DIM_JOIN_KEYS_UI_BEAN);
    removeCachedObject(pi, DIM_LEVELS_UI_BEAN);
    removeCachedObject(pi, DIM_ATTRIBS_UI_BEAN);
    removeCachedObject(pi, DIM_OLAP_OPTS_UI_BEAN);
  } // resetBean(PageInfo)

  /**
   * getDefaultPage method returns the page for this object when the link
   *                  is selected to go back from a nested secondary object
   *                  page.
   *
   *
   */
  protected String getDefaultPage()
  {
    // The general tab is the default page returned by create, edit, createLike and the general tab
    // event.
    String SCHM_URL = GEN_PAGE;

    return SCHM_URL;
  } // getDefaultPage()

  /**
   * Delegates the revert to the superclass, then chooses the page to show from the posting
   * pageName.
   */
  protected String handleRevert(PageInfo info)
    throws ServletException, IOException {
    super.handleRevert(info);
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");
    // After revert from the join keys page, return to the general page
    if (JOIN_KEYS_PAGE.equals(pageName))
      pageName = GEN_PAGE;
    return pageName;
  }

  /**
   * Restores the bean and its level attribute selections, then removes all cached data sources so
   * they are rebuilt from the reverted state; the bean itself stays cached.
   */
  protected void onRevert(PageInfo pageInfo)
    throws ServletException, IOException
  {
    DimensionBean bean = getDimensionBean(pageInfo);
    bean.revert();
    bean.revertLevelSelectedAttributes();
    removeCachedObject(pageInfo, DIM_HIERS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_HIER_LEVELS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_LEVEL_JOIN_KEYS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_JOIN_KEYS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_LEVELS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_ATTRIBS_UI_BEAN);
    removeCachedObject(pageInfo, DIM_OLAP_OPTS_UI_BEAN);
  } // onRevert(PageInfo)

  /**
   * Stores on the bean what the confirmation page needs: the event to send again, the row index,
   * the title, the body and the formatted question, plus this page as the confirm page name.
   */
  private String processDeleteConfirmation(PageInfo pageInfo, String sEvent, int iIndex, String sTitle, String sBody, String sBodyFormatted)
  {
    DimensionBean bean = getDimensionBean(pageInfo);
    bean.setEventName(sEvent);
    bean.setSelectedIndex(iIndex);
    bean.setPageTitle(sTitle);
    bean.setConfirmBodyMessage(sBody);
    bean.setConfirmDeleteMessage(sBodyFormatted);
    bean.setConfirmPageName(DELETE_CONFIRMATION_PAGE);
    return DELETE_CONFIRMATION_PAGE;
  }

  /**
   * True only when the confirmation page posted the request, which marks the second pass of a
   * delete.
   */
  private boolean isExecuteDelete(String pageName) {
    return DELETE_CONFIRMATION_PAGE.equals(pageName);
  }
  /**
   * Maps the cached page name to a help topic, using the create or edit variant according to the
   * bean's creating flag; pages not listed, or no cached page, give null.
   */
  protected String getHelpTopic( PageInfo pi )
  {
    String helpTopic = null;
    String curPage = (String)getCachedObject(pi, "pageName");
    DimensionBean db = getDimensionBean(pi);
    boolean creating = db.getCreating();

    if (curPage == null)
    {
      helpTopic = null;  // no page specified to know what to return
    }
    else if (GEN_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_general" : "oracle_olap_cs_dimed_general");
    }
    else if (LEVELS_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_levels" : "oracle_olap_cs_dimed_levels");
    }
    else if (HIERS_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_hierarchies" : "oracle_olap_cs_dimed_hierarchies");
    }
    else if (ATTRS_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_attributes" : "oracle_olap_cs_dimed_attributes");
    }
    else if (OLAP_OPTS_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_options" : "oracle_olap_cs_dimed_options");
    }
    else if (JOIN_KEYS_PAGE.equals(curPage))
    {
      helpTopic = (creating ? "oracle_olap_cs_dimcr_joinkeys" : "oracle_olap_cs_dimed_joinkeys");
    }
    else if (VIEW_PAGE.equals(curPage))
    {
      helpTopic = "oracle_olap_cs_dimview";
    }
    else if (ADD_LEVEL_PAGE.equals(curPage))
    {
      // The add level page picks the add or edit topic from the bean's new-item flag, which
      // addLevel and editDimLevel set.
      helpTopic = (db.getIsNewItem() ? "oracle_olap_cs_dim_add_level" : "oracle_olap_cs_dim_edit_level");
    }
    else if (ADD_HIER_PAGE.equals(curPage))
    {
      helpTopic = "oracle_olap_cs_dim_add_hierarchy";
    }
    else if (ADD_ATTR_PAGE.equals(curPage))
    {
      helpTopic = (db.getIsNewDimAttribute() ? "oracle_olap_cs_dim_add_attribute" : "oracle_olap_cs_dim_edit_attribute");
    }
    else if (MOD_HIER_LEVELS_PAGE.equals(curPage))
    {
      helpTopic = "oracle_olap_cs_dim_edit_hierarchy";
    }

    return helpTopic;
  }

    /**
     * True only for requests posted from the view page.
     */
    protected boolean isViewMode(PageInfo pi) {
        HttpServletRequest request = pi.getServletRequest();
        String pageName = request.getParameter("pageName");
        if (pageName != null) {
            if (VIEW_PAGE.equals(pageName)) {
                return true;
            }
        }
        return false;
    }

  /**
   * Loads a class by name and turns the checked ClassNotFoundException into NoClassDefFoundError,
   * so field initializers and inline expressions can call it without a try block.
   */
  static Class classForName(String arg)
  {
    try
    {
      return Class.forName(arg);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }



} // DimensionController
