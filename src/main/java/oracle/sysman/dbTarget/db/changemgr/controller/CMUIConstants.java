package oracle.sysman.dbTarget.db.changemgr.controller;

/**
 * This class serves as means to encapsulate constants used over and over in the Metadata UI layer.
 */
public class CMUIConstants
{
    /**
     * Action name for displaying a single spec. Because this is a compile-time constant String,
     * classes that reference it get the literal copied in when they are compiled. Changing the
     * text therefore needs every referencing class rebuilt, and any page that sends the literal
     * "viewSpec" itself must be edited to match, or the action stops matching.
     */
    public static final String VIEW_SPEC = "viewSpec";

    /**
     * Action name for searching specs. Like the other action names in this class, it is compared
     * as text against the value a page sends back, so the value must stay in step with every page
     * that submits it. Renaming only the Java field is harmless; changing the string is not.
     */
    public static final String SEARCH_SPEC = "searchSpec";
    
    /**
     * Action name for creating a spec. It has its own value, distinct from MODE_CREATING
     * ("creating"), which is the value placed under MODE_ATTR. Keeping the two apart lets an
     * action name and a mode value be told apart even when both appear in the same request.
     */
    public static final String CREATE_SPEC = "createSpec";
    
    /**
     * Action name for requesting a spec delete. It is separate from DELETE_SPEC_CONFIRMED, the
     * navi string marker used once the delete has been confirmed. Reusing one value for both would
     * remove the difference between asking to delete and going ahead with the confirmed delete.
     */
    public static final String DELETE_SPEC = "deleteSpec";
    
    /**
     * Perform one of the actions on Spec List page.
     */
    public static final String ONGO_SPEC_ACTION = "ongoSpecAction";

    /**
     * Refresh a spec.
     */
    public static final String REFRESH_SPEC = "refreshSpec";

    /**
     * Delete individual version from version page.
     */
    public static final String DELETE_VERSION = "deleteVersion";
    
    /**
     * Display an individual version.
     */
    public static final String VIEW_VERSION = "viewVersion";

    /**
     * View a change management object.
     */
    public static final String VIEW_CM_OBJECT = "viewCMObject";

    /**
     * Search individual objects on version page.
     */
    public static final String SEARCH_CM_OBJECT = "searchCMObject";

  /**
   * Filter the displayed results.
   */
    public static final String FILTER_RESULTS = "filterResults";
    
    /**
     * Action name that starts the capture wizard. It is paired with CANCEL_CAPTURE and
     * FINISH_CAPTURE, which share the "Capture" suffix, and with LAUNCH_CAPTURE_LIKE, which starts
     * a capture "like" an existing one. All four values are different strings, so each step of the
     * capture wizard can be recognised on its own.
     */
    public static final String LAUNCH_CAPTURE = "launchCapture";
    
    /**
     * Action name that leaves the capture wizard without running the capture. It belongs to the
     * same family as LAUNCH_CAPTURE and FINISH_CAPTURE, and its value must stay different from
     * both so that cancelling is never taken for finishing.
     */
    public static final String CANCEL_CAPTURE = "cancelCapture";
    
    /**
     * Perform Capture (on finish page).
     */
    public static final String FINISH_CAPTURE = "finishCapture";
  
    /**
     * Change method of specifying objects to capture.
     */
    public static final String CHANGE_SPMETHOD = "changeSpecifyMethod";

    /**
     * Removes the selected row from the items table.
     */
    public static final String REMOVE_ITEMROW = "removeSelectedItemRow";
    
    /**
     * Launch a capture 'Like' an existing one.
     */
    public static final String LAUNCH_CAPTURE_LIKE = "launchCaptureLike";
    
    /**
     * Action name that starts the compare wizard. It mirrors LAUNCH_CAPTURE: the value is the same
     * apart from "Compare" in place of "Capture", and it has matching cancel, finish and "like"
     * variants. If one family is renamed, the other should be renamed the same way to keep the two
     * wizards alike.
     */
    public static final String LAUNCH_COMPARE = "launchCompare";
    
    /**
     * Action name that leaves the compare wizard without running the compare. It is the
     * counterpart of CANCEL_CAPTURE, and its value must stay different from FINISH_COMPARE so that
     * a cancel is not handled as a finish.
     */
    public static final String CANCEL_COMPARE = "cancelCompare";
    
    /**
     * Perform Compare (on finish page).
     */
    public static final String FINISH_COMPARE = "finishCompare";

    /**
     * Launch a compare 'Like' an existing one.
     */
    public static final String LAUNCH_COMPARE_LIKE = "launchCompareLike";
    
    /**
     * Remove particular row from the 'Map Schemas' table.
     */
    public static final String REMOVE_SCHMMAPROW = "removeSchmMapRow";
    
    /**
     * Skip physical attributes during comparison.
     */
    public static final String IGNORE_PHYSICAL = "ignorePhysical";
 
    /**
     * Skip tablespace names during compare.
     */
    public static final String IGNORE_TABLESPACE = "ignoreTbsp";
 
    /**
     * Report naming difference during compare.
     */
    public static final String REPORT_NAME_DIFF = "reportNameDiff";
    
    /**
     * Report logical differences in SQL during compare.
     */
    public static final String LOGICAL_SQL_COMPARE = "logicalSQL";
    
    /**
     * Report different optimizer statistics during compare.
     */
    public static final String COMPARE_STATS = "compareStats";
    
    /**
     * Add new table rows on Specify Scope page.
     */
    public static final String ADD_SCOPE_ITEMS = "addScopeItems";
 
    /**
     * Search for more rows to be added.
     */
    public static final String ADD_ITEMS_SEARCH = "addItemsSearch";

 
    /**
     * Cancel - stop adding more rows.
     */
    public static final String ADD_ITEMS_CANCEL = "addItemsCancel";
 
    /**
     * Add rows - add all checked rows to the table.
     */
    public static final String ADD_ITEMS_OK = "addItemsOk";
 
    /**
     * Initiate action to select more items to be added to the (capture, compare) table.
     */
    public static final String ADD_SCOPE_ITEMS_REDIRECT = "addScopeItemsRedirect";

    /**
     * Filter the List Of Values.
     */
    public static final String LOV_FILTER = "lovFilter";

    /**
     * Select a single value on the List Of Values page.
     */
    public static final String LOV_SELECT = "lovSelect";

    /**
     * This is initiated by Save/OK button of the LOV page.
     */
    public static final String LOV_UPDATE = "lovUpdate";
    
    /**
     * Refresh the current page data.
     */
    public static final String PROCESS_REFRESH = "refresh";
    
    /**
     * View BaseLine Objects (of a BaseLine in a Spec).
     */
    public static final String VIEW_BLOBJECT = "viewBLObject";
     
    /**
     * Start DDL generation process for an object.
     */
    public static final String GENERATE_OBJ_DDL = "generateObjectDDL";
 
    /**
     * Start DDL generation process for a version.
     */
    public static final String GENERATE_VERSION_DDL = "generateVersionDDL";
 
    /**
     * Start Drop DDL generation process.
     */
    public static final String DROP_VERSION_DDL = "dropVersionDDL";
 
    /**
     * Save generated DDL to a file.
     */
    public static final String SAVE_TO_FILE = "saveToFile";
 
    /**
     * Display Generate DDL UI for a version.
     */
    public static final String SHOW_VERSION_DDL = "showVersionDDL";
 
    /**
     * Used on confirmation page for recapture action.
     */
    public static final String RECAPTURE_OK = "recaptureOK";
 
    /**
     * Used to switch Spec Definition page into edit mode.
     */
    public static final String SWITCH_TO_EDIT = "switchToEdit";
 
    /**
     * Used on confirmation page for edit action.
     */
    public static final String EDIT_OK = "editOK";

    /**
     * Used on confirmation page for repeat action.
     */
    public static final String REPEAT_OK = "repeatOK";
 
    /**
     * Used in navi string to mark that the confirmed spec delete action will take place.
     */
    public static final String DELETE_SPEC_CONFIRMED = "deleteSpecConfirmed";
 
    /**
     * Used in navi string to mark that the delete action confirmed for version page will take place.
     */
    public static final String DELETE_VERSION_CONFIRMED = "deleteVersionConfirmed";
 
    /**
     * Used in navi string to mark that the drop version DDL action confirmed for version page will take place.
     */
    public static final String DROP_VERSION_DDL_CONFIRMED = "dropVersionDDLConfirmed";

    /**
     * Request parameter indicating that print page is to be displayed.
     */
    public static final String PRNTBL_PAGE = "prntblPage";
 
    /**
     * Request parameter for the action to perform on a spec.
     */
    public static final String SPEC_ACTION_PARAM = "specAction";
 
    /**
     * Request parameter indicating type of the spec to operate on.
     */
    public static final String SPEC_TYPE_PARAM = "specType";
 
    /**
     * Request parameter indicating parent spec guid of the spec to operate on.
     */
    public static final String SPEC_GUID_PARAM = "specGuid";
 
    /**
     * Request parameter indicating whether to place or revoke permission for the spec in question.
     */
    public static final String GRANT_PARAM = "grant";
 
    /**
     * Request parameter indicating general guid value (particularly spec guid, baseline guid).
     */
    public static final String GUID_PARAM = "guid";
 
    /**
     * Request parameter indicating general name value (particularly spec name, baseline name).
     */
    public static final String NAME_PARAM = "name";
 
    /**
     * Request parameter indicating version name (to select).
     */
    public static final String VERSION_PARAM = "version";
 
    /**
     * Request parameter indicating full name of the cross schema source.
     */
    public static final String XSNAME_PARAM = "xsname";
 
    /**
     * Request parameter indicating full name of the object that resides in another schema.
     */
    public static final String XONAME_PARAM = "xoname";
 
    /**
     * Request parameter indicating type of the object that resides in another schema.
     */
    public static final String XOTYPE_PARAM = "xotype";
 
    /**
     * Request parameter indicating index of the table row operated on.
     */
    public static final String ROWINDEX_PARAM = "rowIndex";
 
    /**
     * Request parameter indicating initialization method for the capture job.
     */
    public static final String INITMETHOD_PARAM = "initMethod";
 
    /**
     * Request parameter indicating showOption selected on Specs page.
     */
    public static final String SHOW_OPTION_PARAM = "showOption";
 
    /**
     * Request parameter indicating name of the object to generate DDL for.
     */
    public static final String OBJECT_NAME_PARAM = "objectName";
 
    /**
     * Request parameter indicating type of the object to generate DDL for.
     */
    public static final String OBJECT_TYPE_PARAM = "objectType";
 
    /**
     * Request parameter indicating schema of the object to generate DDL for.
     */
    public static final String OBJECT_SCHEMA_PARAM = "objectSchema";
 
    /**
     * Request parameter indicating GUID of the spec/baseline that we operate with (for example delete, compare with version).
     */
    public static final String GUID_OPERATED_PARAM = "guidOperated";
 
    /**
     * Request parameter indicating NAME of the spec/baseline that we operate with (for example delete, compare with version).
     */
    public static final String NAME_OPERATED_PARAM = "nameOperated";
 
    /**
     * Request parameter indicating VERSION of the spec/baseline that we operate with (for example delete, compare with version).
     */
    public static final String VERSION_OPERATED_PARAM = "versionOperated";
 
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'ssbname' attribute.
     */
    public static final String SSBNAME_ATTR = "ssbname";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'name' attribute.
     */
    public static final String NAME_ATTR = "name";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'source' value.
     */
    public static final String SOURCE_ATTR = "source";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'sourceType' value.
     */
    public static final String SOURCETYPE_ATTR = "sourceType";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'owner' value.
     */
    public static final String OWNER_ATTR = "owner";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'versions' attribute.
     */
    public static final String VERSIONS_ATTR = "versions";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'most recent version' attribute.
     */
    public static final String MOST_RECENT_ATTR = "mostRecentVersion";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'confirmation icon' value.
     */
    public static final String CONFIRM_ICON_ATTR = "confirmationIcon";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'recapture no' destination value.
     */
    public static final String RECAPTURENO_DEST_ATTR = "recaptureNoDest";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'rightSource' value.
     */
    public static final String RIGHT_SOURCE_ATTR = "rightSource";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'rightSourceType' value.
     */
    public static final String RIGHTSOURCETYPE_ATTR = "rightSourceType";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'repeat no' destination value.
     */
    public static final String REPEATNO_DEST_ATTR = "repeatNoDest";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'mode' attribute.
     */
    public static final String MODE_ATTR = "mode";

    /**
     * Value of MODE_ATTR indicating that a spec is being created.
     */
    public static final String MODE_CREATING = "creating";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'edit no' destination value.
     */
    public static final String EDITNO_DEST_ATTR = "editNoDest";
 
    /**
     * Reserved UI word/abbreviation, indicating that we are operating with 'edit instruction' value.
     */
    public static final String EDIT_INSTR_ATTR = "editInstruction";
    
    /**
     * Value of INITMETHOD_PARAM for XML-based initialization.
     */
    public static final String INITMETHOD_XML = "xml";
    
    /**
     * Hidden parameter - indicating context of the CM controller (central, instance, cluster).
     */
    public static final String CTXTYPE = "cmCtxType";
    
    /**
     * CTXTYPE value indicating Enterprise Manager Central context.
     */
    public static final String CTX_CENTRAL = "central";
    
    /**
     * CTXTYPE value indicating database Instance context.
     */
    public static final String CTX_INSTANCE = "instance";
    
    /**
     * CTXTYPE value indicating database Cluster context.
     */
    public static final String CTX_CLUSTER = "cluster";
 
    /**
     * Change manager name.
     */
    public static final String CHANGEMGR = "changemgr";

    /**
     * Path of the Spec Definition page (JSP) in the ChangeMgr controller.
     */
    public static final String SPEC_DEF_PAGE = "/database/changemgr/specDef";
 
    /**
     * Path of the Diff Viewer page (JSP) in the ChangeMgr controller.
     */
    public static final String DIFF_VIEWER_PAGE = "/database/changemgr/diffViewer";
 
    /**
     * Path of the Edit page (JSP) in the ChangeMgr controller.
     */
    public static final String EDIT_PAGE = "/database/changemgr/edit";

    /**
     * Path of the CM Object List page (JSP) in the ChangeMgr controller.
     */
    public static final String CMOBJECT_LIST_PAGE = "/database/changemgr/cmObjectList";

    /**
     * Path of the Spec List page (JSP) in the ChangeMgr controller.
     */
    public static final String SPEC_LIST_PAGE = "/database/changemgr/specList";
 
    /**
     * Path of the Recapture Now page in the ChangeMgr controller.
     */
    public static final String RECAPTURE_NOW_PAGE = "/database/changemgr/recaptureNow";

    /**
     * Path of the Repeat Now page in the ChangeMgr controller.
     */
    public static final String REPEAT_NOW_PAGE = "/database/changemgr/repeatNow";

    /**
     * Path of the Generate DDL page (JSP) in the ChangeMgr controller.
     */
    public static final String GENERATE_DDL_PAGE = "/database/changemgr/generateDDL";
 
    /**
     * Path of the Capture| Source page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_SOURCE = "/database/changemgr/capture/captureWizSource";

    /**
     * Path of the Capture| Object page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_OBJECT = "/database/changemgr/capture/captureWizObject";
 
    /**
     * Path of the Capture| Add Scope Items page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_ADDITEM = "/database/changemgr/capture/captureWizAddScopeItems";

    /**
     * Path of the Capture| Job Options page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_JOBOPT = "/database/changemgr/capture/captureWizJobOpt";

    /**
     * Path of the Capture| Review page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_REVIEW = "/database/changemgr/capture/captureWizReview";

    /**
     * Path of the Capture Processing page (JSP) in the ChangeMgr Controller's Capture Wizard.
     */
    public static final String CAPTURE_WIZ_PROCESSING = "/database/changemgr/capture/captureWizProcessing";

    /**
     * Path of the Compare| LHS page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_LHS = "/database/changemgr/compare/compareWizLHS";

    /**
     * Path of the Compare| RHS page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_RHS = "/database/changemgr/compare/compareWizRHS";

    /**
     * Path of the Compare| Object page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_OBJECT = "/database/changemgr/compare/compareWizObject";

    /**
     * Path of the Compare| Add Scope Items page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_ADDITEM = "/database/changemgr/compare/compareWizAddScopeItems";

    /**
     * Path of the Compare| Options page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_OPTION = "/database/changemgr/compare/compareWizOption";

    /**
     * Path of the Compare| Job Options page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_JOBOPT = "/database/changemgr/compare/compareWizJobOpt";

    /**
     * Path of the Compare| Review page (JSP) in the ChangeMgr Controller's Compare Wizard.
     */
    public static final String COMPARE_WIZ_REVIEW = "/database/changemgr/compare/compareWizReview";

    /**
     * Path of the Specify Scope page (JSP) in the ChangeMgr Controller's Capture | Compare wizards.
     */
    public static final String SPECIFY_SCOPE = "/database/changemgr/specifyScope";

    /**
     * Path of the Add Scope Items page (JSP) in the ChangeMgr Controller.
     */
    public static final String ADD_SCOPE_ITEMS_PAGE = "/database/changemgr/addScopeItems";
 
    /**
     * Path of the Common List page (JSP) in the ChangeMgr controller.
     */
    public static final String LIST_COMMON = "/database/changemgr/listComm";
 
     /**
     * Path of the Select BaseLine Version page (JSP) in the ChangeMgr controller.
     */
    public static final String SELECT_BASELINE_PAGE = "/database/changemgr/selectBLVersion";
 
    /**
     * Path of the Confirmation page (JSP) in the ChangeMgr controller.
     */
    public static final String CONFIRM_PAGE = "/database/changemgr/cmConfirm";

    /**
     * Path of the List Of Values page (JSP) in the ChangeMgr controller.
     */
    public static final String LIST_OF_VALUES_PAGE = "/database/changemgr/cmListOfValues";

    /**
     * Path of the Printable report page (JSP) in the ChangeMgr controller.
     */
    public static final String PRNTBLREPORT_PAGE = "/database/changemgr/prntblReport";
 
    /**
     * Key of the bean using which we can access Spec List User Interface bean.
     */
    public static final String SPEC_LIST_BEAN = "specListBean";

    /**
     * Key of the bean using which we can access Specification definition User Interface bean.
     */
    public static final String SPEC_DEF_BEAN = "specDefBean";
 
    /**
     * Key of the bean using which we can access Capture Wizard UI bean.
     */
    public static final String CAPTURE_BEAN = "captureBean";

    /**
     * Key of the bean using which we can access CM object list User Interface bean.
     */
    public static final String CMOBJLIST_BEAN = "cmObjListBean";

    /**
     * Key of the bean using which we can access Specification summary User Interface bean.
     */
    public static final String SPEC_SUMMARY_BEAN = "specSummaryBean";

    /**
     * Key of the bean using which we can access Generate DDL User Interface bean.
     */
    public static final String GENERATE_DDL_BEAN = "generateDDLBean";

    /**
     * Key of the bean using which we can access Compare Wizard UI bean.
     */
    public static final String COMPARE_BEAN = "compareBean";

    /**
     * Key of the bean using which we can access Diff Viewer UI bean.
     */
    public static final String DIFFVIEWER_BEAN = "diffViewerBean";
 
     /**
     * Key of the bean using which we can access confirmation page bean.
     */
    public static final String CONFIRM_BEAN = "cmConfirmBean";
 
    /**
     * Key of the bean using which we can access Diff Viewer UI Proxy bean.
     */
    public static final String DIFFVIEWER_PROXY = "diffViewerProxy";
    /**
     * Key of the bean using which we can access BaseLine version selection information.
     */
    public static final String SELECT_BLVERSION_BEAN = "selectBLVersionBean";
    
    /**
     * Key of the bean using which we can access List Of Values information.
     */
    public static final String LIST_OF_VALUES_BEAN = "cmListOfValuesBean";
 
    /**
     * Key of the table using which we can access Spec list rows.
     */
    public static final String SPEC_LIST_TABLE = "specListTable";

    /**
     * Key of the table using which we can access versions of a Spec.
     */
    public static final String VERSIONS_TABLE = "versionsTable";

    /**
     * Key of the table using which we can access items.
     */
    public static final String ITEMS_TABLE = "itemsTable";
    
    /**
     * Key of the table using which we can access the object list.
     */
    public static final String OBJ_LIST_TABLE = "objListTable";
 
    /**
     * Key of the Navigation using which we can access Capture Wizard progress information.
     */
    public static final String CAPTURE_NAV = "captureNav";

    /**
     * Key of the Navigation using which we can access Compare Wizard progress information.
     */
    public static final String COMPARE_NAV = "compareNav";

    /**
     * Key of the table using which we can access Selected items in Wizard.
     */
    public static final String SELECTED_ITEMS_TABLE = "selectedItemsTable";
 
    /**
     * Key of the table using which we can access schema mappings in Wizard.
     */
    public static final String MAP_SCHEMAS_TABLE = "mapSchemasTable";
    
    /**
     * Key of the table using which we can access BaseLine version records.
     */
    public static final String SELECT_BLVERSION_TABLE = "selectBLVersionTable";
    
    /**
     * Key of the table used to represent list of values for user to select.
     */
    public static final String LIST_OF_VALUES_TABLE = "listOfValuesTable";
    
    /**
     * Key of the table used to represent list of source code differences of objects.
     */
    public static final String SOURCE_DIFF_TABLE = "sourceDiffTable";
 
    /**
     * <b>Service - spec list:</b> application specific parameters.
     */
    public static final String SPEC_LIST_APP_PARAMS = "target,type,specType";
 
    /**
     * Parameters processed in 'full' mode.
     */
    public static final String CM_FULL_PARAMS = "cancelURL,name,guid,version,specGuid,target,type,specType,cmCtxType";

    /**
     * Capture form name.
     */
    public static final String CAPTURE_FORM = "captureForm";
 
    /**
     * Compare form name.
     */
    public static final String COMPARE_FORM = "compareForm";
 
    /**
     * Right schema input name.
     */
    public static final String RSCHEMA_INPUT_NAME = "rschemaInputName";

    /**
     * <b>JSP:</b> specify type of message to display - ERROR.
     */
    public static final String MESSAGE_T_ERROR = "error";
    
    /**
     * <b>JSP:</b> specify type of message to display - WARN.
     */
    public static final String MESSAGE_T_WARN = "warn";
    
    /**
     * <b>JSP:</b> specify type of message to display - INFORMATION.
     */
    public static final String MESSAGE_T_INFO = "info";
    
    /**
     * <b>JSP:</b> specify type of message to display - CONFIRMATION.
     */
    public static final String MESSAGE_T_CONFIRM = "confirmation";
    
    /**
     * <b>JSP:</b> used to display messages.
     */
    public static final String MESSAGE_URLS = "messageUrls";
    
    /**
     * <b>JSP:</b> name of the one of the resource bundles we use.
     */
    public static final String DBMSGBUNDLE = "dbMsgBundle";
    
    /**
     * <b>JSP:</b> name of the one of the resource bundles we use.
     */
    public static final String CMMSGBUNDLE = "cmMsgBundle";
    
    /**
     * Link to the Baseline Specifications list page.
     */
    public static final String BASELINE_SPEC_LIST_DEST = "metadataBaselinesLink";
    
    /**
     * Link to the Comparison Specifications list page.
     */
    public static final String COMPARISON_SPEC_LIST_DEST = "metadataComparisonsLink";
    
    /**
     * SORT reserved word.
     */
    public static final String SORT = "sort";
    /**
     * VALUE reserved word.
     */
    public static final String VALUE = "value";
    
    /**
     * RSNAME reserved word.
     */
    public static final String RSNAME = "rsname";
     
    /**
     * STATE reserved word.
     */
    public static final String STATE = "state";
    
    /**
     * SNAME reserved word.
     */
    public static final String SNAME = "sname";
    
    /**
     * SELECTED reserved word.
     */
    public static final String SELECTED = "selected";
    
    /**
     * ONAME reserved word.
     */
    public static final String ONAME = "oname";
    
    /**
     * OTYPE reserved word.
     */
    public static final String OTYPE = "otype";
   
    /**
     * TYPECODE reserved word.
     */
    public static final String TYPECODE = "typecode";
    
    /**
     * OBJID reserved word.
     */
    public static final String OBJID = "objid";
    
    /**
     * LRSTATE reserved word.
     */
    public static final String LRSTATE = "lrstate";
    
    /**
     * Display value for an unmatched schema.
     */
    public static final String UNMATCHED_SCHEMA_DISPLAY = "";
 
     /**
     * Id of the editor area displaying left DDL.
     */
    public static final String LEFT_DDL_ID = "leftDDL";
 
    /**
     * Id of the editor area displaying right DDL.
     */
    public static final String RIGHT_DDL_ID = "rightDDL";
 
    /**
     * Id of the editor area displaying source difference.
     */
    public static final String SRC_DIFF_ID = "srcDiff";
    
    /**
     * Add icon.
     */
    public static final String IMAGE_ADD = "/images/addicon_enabled.gif";
 
    /**
     * Reduce icon.
     */
    public static final String IMAGE_REDUCE = "/images/reduceicon_enabled.gif";
 
    /**
     * Same icon, used to indicate that both objects available (in LHS and RHS) and are identical.
     */
    public static final String IMAGE_SAME = "/images/same_not_clickable.gif";
 
    /**
     * Different icon, used to indicate that both objects available (in LHS and RHS) and are different.
     */
    public static final String IMAGE_DIFF = "/images/not_equals_not_clickable.gif";
 
   /**
     * LHS Only icon, used to indicate that object only available in LHS.
     */
    public static final String IMAGE_LHS = "/images/lhs_only_not_clickable.gif";
 
    /**
     * RHS Only icon, used to indicate that object only available in RHS.
     */
    public static final String IMAGE_RHS = "/images/rhs_only_not_clickable.gif";
}
