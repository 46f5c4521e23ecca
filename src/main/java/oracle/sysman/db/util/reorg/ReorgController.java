/*
 * Runs the servlet side of a multi-step wizard that reorganizes database schema objects, whole
 * schemas or tablespaces, plus a "makeLocal" flow that accepts only dictionary-managed
 * tablespaces. Each request's event is dispatched from onEvent, handleGoto or onGoto to a handler.
 * The handler copies request fields into cached beans through onSubmitForm, validates the step and
 * returns the name of the page to render. onLaunch builds the ReorgBean (target, login,
 * connection, tables) and the ReorgDBJobObjectBean (reorg type, page sequence, schedule). Later
 * steps generate a script, possibly after background schema processing polled by the refresh
 * event, then save it or submit it as a job. All state lives in a controller cache scoped by this
 * class's name, and errors reach the page either through the shared error cache or through the
 * "messageType"/"errors" pair that setRequestAttributes moves into the request.
 */
package oracle.sysman.db.util.reorg;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.PageEventImpl;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBJobObjectLinkFactory;
import oracle.sysman.db.util.DBJobParams;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClause;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseUI;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexSegment;
import oracle.sysman.emo.adm.schema.partitions.OneDataPartitionAttributes;
import oracle.sysman.emo.adm.schema.partitions.PartitionSegment;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.cmu.CMUtilIntKOrMDiffValue;
import oracle.sysman.emo.cmu.CMUtilIntUnlimDiffValue;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.util.reorg.ReorgBean;
import oracle.sysman.emo.util.reorg.ReorgDBJobObjectBean;
import oracle.sysman.emo.util.reorg.ReorgGeneralException;
import oracle.sysman.emo.util.reorg.ReorgJobObject;
import oracle.sysman.emo.util.reorg.ReorgProcessingBean;
import oracle.sysman.emo.util.reorg.ReorgSchemasTable;
import oracle.sysman.emo.util.reorg.ReorgSelectSchemaBean;
import oracle.sysman.emo.util.reorg.ReorgSelectTbspcBean;
import oracle.sysman.emo.util.reorg.ReorgSelectionTable;
import oracle.sysman.emo.util.reorg.ReorgTablespacesTable;
import oracle.sysman.emo.util.reorg.ReorgUIDS;
import oracle.sysman.emo.util.stgAdv.DBObject;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/** Reorg wizard controller for reorganize objects application.  Extends
 *  DBJobController.
*/
public class ReorgController extends DBJobController
{
  /**
   * Logger for the "util.reorg" category. onEvent traces each event at INFO, and
   * setSelectedObjects reports per-object failures at ERROR. Each call is guarded by isEnabledFor,
   * so the message string is built only when that level is enabled.
   */
  private static final Category s_log = Category.getInstance("util.reorg");

  /**
   * Page name of the schema list-of-values page. onNullEvent, getBean, handleGoto and onLOVSelect
   * compare the request's pageName with it to route the request to the cached "selectSchemaBean".
   */
  private static final String SELECT_SCHEMA_PAGE = "/database/reorg/wizReorgSelectSchema";
  /**
   * Page name of the tablespace list-of-values page opened from fields of the shared panel.
   * onLOVFilterTbspc and onLOVSelectTbspc always return it, so the LOV window re-renders after
   * each search or pick.
   */
  private static final String SELECT_TABLESPACE_PAGE = "/database/reorg/wizReorgSelectTbspc";
  /**
   * Tablespace LOV page opened from the dependents tables of the general attributes page.
   * onSelectTablespaceEvent always returns it. onSubmitForm copies this page's fields onto the
   * cached "selectTablespaceBean" rather than onto the ReorgBean.
   */
  private static final String SELECT_TABLESPACE_PAGE_DB = "/database/reorg/wizReorgSelectTbspcDB";
  /**
   * Start of the selection destination given to the tablespace LOV bean for a dependent LOB column
   * row. onSelectTablespaceEvent appends the row number and "'])". For row 3 the result is
   * "javascript:lovSelect(window.opener.document.wizSchemaObjGeneralAttr['depLOBColumnsTable:2:3'])",
   * a form element key in the same table:column:row shape that onSubmitForm uses for
   * "lobColumnsTable:13:".
   */
  private static final String SELECT_TABLESPACE_DEST_DEPLOBCOL = "javascript:lovSelect(" +
                                                                 "window.opener.document.wizSchemaObjGeneralAttr['depLOBColumnsTable:2:";
  /**
   * Same destination prefix for a row of the dependent subpartitions table;
   * onSelectTablespaceEvent completes it with the row number and "'])".
   */
  private static final String SELECT_TABLESPACE_DEST_DEPSUBPRT = "javascript:lovSelect(" +
                                                                 "window.opener.document.wizSchemaObjGeneralAttr['depSubPartitionsTable:2:";
  /**
   * Same destination prefix for a row of the dependent overflow segment table;
   * onSelectTablespaceEvent completes it in the same way.
   */
  private static final String SELECT_TABLESPACE_DEST_DEPOVRFLW = "javascript:lovSelect(" +
                                                                 "window.opener.document.wizSchemaObjGeneralAttr['depOverflowSegmentTable:2:";


  /**
   * Class objects filled lazily. Each use site tests the field for null, assigns classForName(...)
   * on first use, and afterwards only reads getName() for bundle lookups, factory calls and the
   * cache scope. The fields are static and unsynchronized, so two first uses can both call
   * Class.forName; both get the same Class for the same name through the same loader.
   */
  static Class reorgMsgClass;
  static Class dbObjectMsgClass;
  static Class tablespaceMsgClass;
  static Class schemaMsgClass;
  static Class indexMsgClass;
  static Class tableMsgClass;
  static Class shrinkAdvMsgClass;
  static Class emoReorgBeanClass;
  static Class reorgControllerClass;
  static Class emoReorgSelectTbspcBeanClass;
  static Class emoReorgSelectSchemaBeanClass;
  static Class emoTableClass;
  static Class emoIndexClass;


  /** Invoke the appropriate method depending on the event.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    // Each recognised event maps to exactly one handler. Apart from the LOV, tablespace-selection
    // and search-criteria events, the page name the handler returns passes through mapHelpPage, so
    // the help topic follows the page shown. The various Cancel events of the dialog pages call no
    // handler: they return the page at the current wizard index without onSubmitForm, so values
    // typed into the dialog are not applied. An event that no branch names returns null.
    if (s_log.isEnabledFor(Priority.INFO))
      s_log.info("event: " + event);

    // A missing or empty event is treated as a search request from a LOV or selection page.
    // onNullEvent picks the matching search by pageName and throws a ServletException when the
    // page is none of them.
    if ((event == null) || event.equals(""))
      return mapHelpPage(info, onNullEvent(info));

    else if (event.equals("launch"))
      return mapHelpPage(info, onLaunch(info));

    else if (event.equals("setTablespaceAttributes"))
      return mapHelpPage(info, onSetTablespaceAttributes(info));

    else if (event.equals("attrTablespaceOK"))
      return mapHelpPage(info, onAttrTablespaceOK(info));

    else if (event.equals("attrTablespaceCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("refresh"))
      return mapHelpPage(info, onRefresh(info));

    else if (event.equals("generateComplete"))
      return mapHelpPage(info, onGenerateComplete(info));

    else if (event.equals("cancelGenerate"))
      return mapHelpPage(info, onCancelGenerate(info));

    else if (event.equals("scriptSummaryClicked"))
      return mapHelpPage(info, onScriptSummaryClicked(info));

    else if (event.equals("fullScriptClicked"))
      return mapHelpPage(info, onFullScriptClicked(info));

    else if (event.equals("submitJob"))
      return mapHelpPage(info, onSubmitJob(info));

    else if (event.equals("saveScript"))
      return mapHelpPage(info, onSaveScript(info));

    else if (event.equals("saveScriptOK"))
      return mapHelpPage(info, onSaveScriptOK(info));

    else if (event.equals("saveScriptCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("removeSchemaObject"))
      return mapHelpPage(info, onRemoveSchemaObject(info));

    else if (event.equals("addSchemaObjects"))
      return mapHelpPage(info, onAddSchemaObjects(info));

    else if (event.equals("addSchemaObjectsSearch"))
      return mapHelpPage(info, onAddSchemaObjectsSearch(info));

    else if (event.equals("addSchemaObjectsOK"))
      return mapHelpPage(info, onAddSchemaObjectsOK(info));

    else if (event.equals("addSchemaObjectsCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("setAttributesByType"))
      return mapHelpPage(info, onSetAttributesByType(info));

    else if (event.equals("setAttributesByTypeOK"))
      return mapHelpPage(info, onSetAttributesByTypeOK(info));

    else if (event.equals("setAttributesByTypeCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("setSchemaObjectAttributes"))
      return mapHelpPage(info, onSetSchemaObjectAttributes(info));

    else if (event.equals("generalTab"))
      return mapHelpPage(info, onGeneralTab(info));

    else if (event.equals("storageTab"))
      return mapHelpPage(info, onStorageTab(info));

    else if (event.equals("dependentsTab"))
      return mapHelpPage(info, onDependentsTab(info));

    else if (event.equals("attrSchemaObjGeneralOK"))
      return mapHelpPage(info, onAttrSchemaObjOK(info));

    else if (event.equals("attrSchemaObjStorageOK"))
      return mapHelpPage(info, onAttrSchemaObjOK(info));

    else if (event.equals("attrSchemaObjDependentsOK"))
      return mapHelpPage(info, onAttrSchemaObjOK(info));

    else if (event.equals("attrSchemaObjGeneralCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("attrSchemaObjStorageCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("attrSchemaObjDependentsCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("printableImpactReport"))
      return mapHelpPage(info, onPrintableImpactReport(info));

    else if (event.equals("lovFilter"))
      return onLOVFilter(info);

    else if (event.equals("lovSelect"))
      return onLOVSelect(info);

    else if (event.equals("lovUpdate"))
      return onLOVUpdate(info);

    else if (event.equals("selectTablespace"))
    {
      // Dropping the cached tablespace LOV bean first makes getSelectLOVBean build a new one. A
      // cached bean is returned without updating its selection type or destination, and
      // onSelectTablespaceEvent needs a bean created with the destination of the dependent-table
      // row that was clicked.
      removeCachedObject(info, "selectTablespaceBean");
      return onSelectTablespaceEvent(info);
    }

    else if (event.equals("changeTablespaceSearchCriteria"))
      return onChangeTablespaceSearchCriteria(info);

    else if (event.equals("changeSelectTbspcSearchCriteria"))
      return onChangeSelectTbspcSearchCriteria(info);

    else if (event.equals("changeSelectSchemaSearchCriteria"))
      return onChangeSelectSchemaSearchCriteria(info);

    else if (event.equals("setSchemaAttributes"))
      return mapHelpPage(info, onSetSchemaAttributes(info));

    else if (event.equals("schemaAttrCancel"))
      return mapHelpPage(info, DBJobParams.pageNames[getPageNameIndex(info)]);

    else if (event.equals("schemaAttrOK"))
      return mapHelpPage(info, onSchemaAttrOK(info));

    else if (event.equals("cancelProcessing"))
      return mapHelpPage(info, onCancelProcessing(info));

    else if (event.equals("show"))
      return mapHelpPage(info, onShow(info));

    else if (event.equals("hide"))
      return mapHelpPage(info, onHide(info));

    else
      return null;
  }

  /** This method is called when a navigator link event occurs. It is typically
   *  used to perform apply/validation for the page that is being navigated away from. 
   *  If there is a messagePage, return messagePage to display the message.
   *  Otherwise, return pageName.
   */
  protected String handleGoto(PageInfo info)
    throws ServletException, IOException
  {
    // Runs before navigation leaves a page and can veto it. For source "tableNav" it validates the
    // current step when the target step is the one that follows, and returns the current page name
    // so that the posted error shows there. For the table sources it pages a table by moving its
    // first visible row. "value" is the target step number for "tableNav" and the 1-based first
    // row for paging.
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");
    String pageName = servletRequest.getParameter("pageName");
    String value = servletRequest.getParameter("value");
    // Without all three parameters there is nothing reorg-specific to check, so the superclass
    // handles the goto unchanged.
    if ( (source == null) || (pageName == null) || (value == null) )
      return mapHelpPage(info, super.handleGoto(info));

    // getReorgBean creates a ReorgBean when none is cached and yields null only when creation
    // fails. The job object bean exists only after onLaunch cached it. Without either bean the
    // wizard state is unusable, so the error goes to the shared error cache, which survives the
    // redirect that onCancel performs.
    ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
    ReorgBean reorgBean = getReorgBean(info);
    if ( (reorgDBJobObjectBean == null) || (reorgBean == null) )
    {
      putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
      return onCancel(info);
    }
    // Reorg types tested below are "schemaObj", "schema", "tablespace" and "makeLocal". The
    // makeLocal flow has no reorg type step, so its step numbers are one lower. Leaving the
    // tablespace step forward is "3" in the tablespace flow and "2" in makeLocal, and leaving the
    // options step is "4" against "3".
    String newReorgType = reorgDBJobObjectBean.getNewReorgType();

    // Every check in this branch runs only for the target values listed with its page, which are
    // the forward moves. Going back to an earlier step skips them, except on the schema step,
    // which applies and validates its selection on any target.
    if (source.equals("tableNav"))
    {
      if (pageName.equals("/database/reorg/wizSelectTablespaceStep"))
      {
        // Tablespace step moving forward: apply the radio selection, then validate it before
        // allowing the move.
        if ( (newReorgType.equals("tablespace") && value.equals("3")) ||
             (newReorgType.equals("makeLocal")  && value.equals("2")) )
        {
          // The previous name is kept so that a changed selection can be detected after the table
          // is updated.
          String oldTablespace = reorgBean.getTablespaceName();
          // getTablespaceIndex turns the page-relative radio index into an absolute row of the
          // tablespaces table.
          reorgBean.getTablespacesTable().setSelectedTablespace(getTablespaceIndex(info));
          // Only a different tablespace calls initImpactReportTable, the same call the other
          // handlers make after any input that affects the impact report. Confirming the same
          // tablespace again leaves the report as it is.
          if (!reorgBean.getTablespaceName().equals(oldTablespace))
            reorgBean.initImpactReportTable();
          // validateTablespace reads the selection just stored in the table, so it must run after
          // setSelectedTablespace. A non-null result is message text, and the user stays on the
          // tablespace step.
          String error = validateTablespace(info);
          if (error != null)
          {
            putErrorInCache(info, error);
            return mapHelpPage(info, pageName);
          }
        }
      }

      else if (pageName.equals("/database/reorg/wizSelectSchemaObjectsStep"))
      {
        // Schema objects step moving to step 3 needs at least one object in the selected table;
        // with none, the MSG_NO_SCHEMA_OBJ_SEL error keeps the user on the page.
        if (value.equals("3"))
        {
          if (reorgBean.getSelectedTable().getRowCount() == 0)
          {
            putErrorInCache(info, getMessage(info, "MSG_NO_SCHEMA_OBJ_SEL"));
            return mapHelpPage(info, pageName);
          }
        }
      }

      else if (pageName.equals("/database/reorg/wizSelectSchemaStep"))
      {
        // Schema step: same apply, compare and reset pattern as the tablespace step, but run for
        // every "tableNav" target, backwards included.
        String oldSchemaName = reorgBean.getSchemaName();
        reorgBean.getSchemasTable().setSelectedSchema(getSchemaIndex(info));
        if (!reorgBean.getSchemaName().equals(oldSchemaName))
          reorgBean.initImpactReportTable();
        String error = validateSchema(info);
        if (error != null)
        {
          putErrorInCache(info, error);
          return mapHelpPage(info, pageName);
        }
        // includeSchema names the schema whose attribute page was last accepted in onSchemaAttrOK.
        // When the user has since chosen another schema, the LOB column and overflow segment
        // inclusion flags are cleared, so settings made for one schema do not apply to another.
        if (!reorgBean.getSchemaName().equals(reorgBean.getIncludeSchema()))
        {
          reorgBean.setIncludeLOBColumns(false);
          reorgBean.setIncludeOverflowSegments(false);
        }
      }

      else if (pageName.equals("/database/reorg/wizOptionsStep"))
      {
        // Options step moving forward ("4", or "3" in makeLocal): apply and validate the options,
        // then start generation when no impact report exists yet.
        if ( ((newReorgType.equals("schemaObj") || newReorgType.equals("schema") || newReorgType.equals("tablespace")) && value.equals("4")) ||
             (newReorgType.equals("makeLocal")                                  && value.equals("3")) )
        {
          // Any message left from an earlier request is dropped, so only this validation's result
          // is shown.
          removeCachedObject(info, "messageType");
          removeCachedObject(info, "errors");
          // onSubmitForm copies the options page fields onto the ReorgBean and returns the table
          // of field errors it collected; validateOptions adds to the same table.
          Hashtable missingFields = onSubmitForm(info);
          if (missingFields == null)
            missingFields = new Hashtable();
          if (reorgBean.getImpactReportTableNoInit() == null)    // only validate and generate when there is no impact report yet
          {
            // validateOptions adds one entry per invalid option into missingFields; any entry
            // blocks navigation.
            reorgBean.validateOptions(missingFields);
            // With no errors, a schema reorg starts background processing through
            // startProcessingSchemaThread and shows wizProcessing. The other types generate at
            // once through onGenerate, which returns wizGenerateScript on success. The refresh
            // event then polls either page through onRefresh.
            if ( (missingFields != null) && !missingFields.isEmpty() )
            {
              // When a failing field sits in the advanced options, the panel is opened so that the
              // flagged field is visible on the redisplayed page.
              if (reorgBean.isErrorInAdvancedOptions())
                reorgBean.setShowAdvancedOptions(true);
              // The EXAMINE_AND_CORRECT text becomes the main message. putErrorInCache also adds
              // the title and main text into the same table that carries the per-field errors.
              putErrorInCache(info, getDBObjectMessage(info, "EXAMINE_AND_CORRECT"), missingFields);
              return mapHelpPage(info, pageName);
            }
            else if (newReorgType.equals("schema"))
              return mapHelpPage(info, startProcessingSchemaThread(info));
            else
              return mapHelpPage(info, onGenerate(info));
          }
        }
      }

      else if (pageName.equals("/database/reorg/wizImpactReportStep"))
      {
        // Impact report step moving forward ("5", or "4" in makeLocal) is refused while generation
        // has not succeeded. A generation severity of 1 selects the MSG_SCRIPT_GEN_NOTOK2 text and
        // any other severity MSG_SCRIPT_GEN_NOTOK1.
        if ( (((newReorgType.equals("schemaObj") || newReorgType.equals("schema") || newReorgType.equals("tablespace")) && value.equals("5")) ||
             (newReorgType.equals("makeLocal") && value.equals("4"))) && !reorgBean.isGenerationOK())
        {
          if (reorgBean.getGenerationSeverity() == 1)
            putErrorInCache(info, getMessage(info, "MSG_SCRIPT_GEN_NOTOK2"));
          else
            putErrorInCache(info, getMessage(info, "MSG_SCRIPT_GEN_NOTOK1"));
          return mapHelpPage(info, pageName);
        }
      }

      else if (pageName.equals("/database/reorg/wizScheduleStep"))
      {
        // Schedule step moving forward ("6", or "5" in makeLocal) runs its checks in a fixed
        // order: job name present, job name length, host credentials, directory. The first failure
        // keeps the user on the page with its message.
        if ( ((newReorgType.equals("schemaObj") || newReorgType.equals("schema") || newReorgType.equals("tablespace")) && value.equals("6")) ||
             (newReorgType.equals("makeLocal")  && value.equals("5")) )
        {
          // onSubmitForm copies the credential fields into the credentials bean and the host user
          // name and password onto the ReorgBean, which the checks below then read.
          onSubmitForm(info);
          if ( (reorgBean.getJobName()).equals("") )
          {
            putErrorInCache(info, getMessage(info, "SPECIFY_JOB_NAME"));
            return mapHelpPage(info, pageName);
          }
          // The limit is inclusive: a 64-character job name passes and a 65-character one gets
          // JOB_NAME_TOO_LONG.
          if ( (reorgBean.getJobName()).length() > 64 )
          {
            putErrorInCache(info, getMessage(info, "JOB_NAME_TOO_LONG"));
            return mapHelpPage(info, pageName);
          }

          // Verify host creds and dir
          ReorgJobObject reorgJobObject = getReorgJobObject(info);
          // hostCredentialsInvalid and directoryInvalid post their own error messages and return
          // true on failure, so this method only has to stay on the page.
          if (hostCredentialsInvalid(info, reorgJobObject))
            return mapHelpPage(info, pageName);
          // directoryInvalid also tries to create the directory when it does not exist yet, so
          // passing this check can create it on the host.
          if (directoryInvalid(info, reorgJobObject))
            return mapHelpPage(info, pageName);

          // Credentials are saved only after every check above has passed.
          DBHostCredsBean credsBean = getCredsBean(info);
          // Want to save whatever the user set
          credsBean.saveCreds(info);
        }
      }
    }

    else if (source.equals("tablespaceDataSource"))
    {
      // Tablespace LOV paging: "value" is the 1-based number of the first row to show, so value
      // "11" sets first visible row index 10. getSelectLOVBean creates the bean when none is
      // cached.
      ReorgSelectTbspcBean selectTbspcBean = (ReorgSelectTbspcBean)
                                             getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
      ReorgUIDS tablespaceDataSource = (ReorgUIDS)(selectTbspcBean.getTablespaceDataSource());
      tablespaceDataSource.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      // Paging returns the page name directly, without mapHelpPage.
      return pageName;
    }

    else if (source.equals("dataSource") && pageName.equals(SELECT_SCHEMA_PAGE))
    {
      // Same paging for the schema LOV. Source "dataSource" is handled here only together with the
      // schema LOV page name; on other pages it falls through to the superclass.
      ReorgSelectSchemaBean selectSchemaBean = (ReorgSelectSchemaBean)
                                               getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
      ReorgUIDS schemaDataSource = (ReorgUIDS)(selectSchemaBean.getDataSource());
      schemaDataSource.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("selectionTable"))
    {
      // The checkboxes of the rows shown now must be recorded before the first row moves.
      // updateSelectionList maps page-relative checkbox indices through the current first visible
      // row, so after the move they would land on the wrong rows.
      updateSelectionList(info);
      
      // update index of first row
      ((TableUIDataSource)(reorgBean.getSelectionTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("depLOBColumnsTable"))
    {
      ((ReorgUIDS) (reorgBean.getDepLOBColumnsTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      // The dependent and attribute tables of the schema object pages page the same way: value
      // minus 1 becomes the table's first visible row index.
      return pageName;
    }

    else if (source.equals("depSubPartitionsTable"))
    {
      ((ReorgUIDS) (reorgBean.getDepSubPartitionsTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("depOverflowSegmentTable"))
    {
      ((ReorgUIDS) (reorgBean.getDepOverflowSegmentTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("overflowSegmentTable"))
    {
      ((ReorgUIDS) (reorgBean.getOverflowSegmentTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("tablePartitionsTable"))
    {
      ((ReorgUIDS) (reorgBean.getTablePartitionsTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("lobColumnsTable"))
    {
      ((ReorgUIDS) (reorgBean.getLobColumnsTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    else if (source.equals("indexPartitionsTable"))
    {
      ((ReorgUIDS) (reorgBean.getIndexPartitionsTable())).setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
      return pageName;
    }

    // Any other source, and any "tableNav" request that passed its checks, continues with the
    // superclass navigation.
    return mapHelpPage(info, super.handleGoto(info));
  }

  /** This method is called when a navigator link event occurs. It is typically
   *  used to prepare the html page that is being navigated to. 
   */
  protected void onGoto(PageInfo info)
    throws ServletException, IOException
  {
    // Runs after navigation is accepted, to prepare the page being entered. On the reorg type step
    // it sets the page index for the chosen flow, and on a selection step moving forward with no
    // impact report yet it posts the CLICK_NEXT information message. Leaving the schedule page
    // copies the schedule into the ReorgBean, and paging the "tablespacesTable" clears its
    // selection. The makeLocal flow needs no index here because onLaunch already set it.
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");
    String pageName = servletRequest.getParameter("pageName");
    String value = servletRequest.getParameter("value");
    if ( (source == null) || (pageName == null) || (value == null) )
      return;

    ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
    // Without the job object bean the reorg type is unknown, so only the error is recorded and no
    // page preparation happens.
    if (reorgDBJobObjectBean == null)
    {
      putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
      return;
    }
    String newReorgType = reorgDBJobObjectBean.getNewReorgType();

    if (source.equals("tableNav"))
    {
      // Only the Next move from the type step sets an index; choosing Back or another step leaves
      // the index managed by the superclass.
      if (pageName.equals("/database/reorg/wizSelectReorgTypeStep"))
      {
        if (value.equals("2"))    // 2 = Next button
        {
          // 141 = select schema objects, 147 = select schema, 153 = select tablespace
          if (newReorgType.equals("schemaObj"))
            setPageNameIndex(info, 141);
          else if (newReorgType.equals("schema"))
            setPageNameIndex(info, 147);
          else if (newReorgType.equals("tablespace"))
            setPageNameIndex(info, 153);
        }
      }

      else if ( (newReorgType.equals("schemaObj") && pageName.equals("/database/reorg/wizSelectSchemaObjectsStep") && value.equals("3")) ||
                (newReorgType.equals("schema") && pageName.equals("/database/reorg/wizSelectSchemaStep") && value.equals("3")) ||
                (newReorgType.equals("tablespace") && pageName.equals("/database/reorg/wizSelectTablespaceStep") && value.equals("3")) ||
                (newReorgType.equals("makeLocal") && pageName.equals("/database/reorg/wizSelectTablespaceStep") && value.equals("2")) )
      {
        // need to verify there is an impacted segment
        if (getReorgBean(info).getImpactReportTableNoInit() == null)
          putInfoInCache(info, getMessage(info, "CLICK_NEXT"));
      }

      else if (pageName.equals("/database/reorg/wizScheduleStep"))
      {
        // need to accept everything on this page in case the user tries
        // to submit the job from here using the 'Finish' button
        setScheduleInfo(info);
      }
    }

    else if (source.equals("tablespacesTable"))
      getReorgBean(info).getTablespacesTable().resetSelected();
  }

  /** Prepare for the next step in the wizard.
  */
  protected int onNext(PageInfo info, int nextPageNameIndex)
    throws ServletException, IOException
  {
    // Each Next advances the page index by exactly one, so an index of 141 becomes 142.
    return nextPageNameIndex + 1;
  }

  /** If the event is null, we are in a lov page.  Figure out which search
   *  is being done and call onLOVFilter() appropriately.
   */
  private String onNullEvent(PageInfo info)
    throws ServletException
  {
    // Only the pageName parameter decides which search runs; the event itself is absent.
    HttpServletRequest servletRequest = info.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");

    if (pageName != null)
    {
      // Both LOV pages rerun their filter, the tablespace LOV opened from the dependents tables
      // reruns its own search, and the two selection steps refilter their tables with the criteria
      // typed on them.
      if (pageName.equals(SELECT_SCHEMA_PAGE) || pageName.equals(SELECT_TABLESPACE_PAGE))
        return onLOVFilter(info);
      if (pageName.equals(SELECT_TABLESPACE_PAGE_DB))
        return onChangeTablespaceSearchCriteria(info);
      if (pageName.equals("/database/reorg/wizSelectTablespaceStep"))
        return onChangeSelectTbspcSearchCriteria(info);
      if (pageName.equals("/database/reorg/wizSelectSchemaStep"))
        return onChangeSelectSchemaSearchCriteria(info);
    }

    // A null event on any other page cannot be handled, so a ServletException is raised.
    throw new ServletException("The wizard encountered a null event. Try again.");
  }

  /** We get here from the maintenance page, a schema object link, a schema objects link
   *  or a tablespace link.  There may be some context information that needs to be checked or set.
  */
  private String onLaunch(PageInfo info)
    throws ServletException, IOException
  {
    // Each launch recomputes the return URL from the request, so the cancel target of an earlier
    // launch is never reused; getCancelURL caches the new value.
    removeCachedObject(info, "cancelURL");
    getCancelURL(info);    // assigns the cancelURL variable

    // validTargetName has already stored its error in the shared cache, so onCancel can show it
    // after redirecting.
    if (!validTargetName(info))
      return onCancel(info);    // error message will display after we cancel

    // clear any prior messages
    removeCachedObject(info, "messageType");
    removeCachedObject(info, "errors");

    HttpServletRequest servletRequest = info.getServletRequest();
    // "lctx" tells where the wizard was opened from and "ltype" which operation was asked for;
    // both are required for every launch.
    String launchContext = servletRequest.getParameter("lctx");
    String launchType    = servletRequest.getParameter("ltype");
    if ( (launchContext == null) || (launchType == null) )
      throw new ServletException("The wizard encountered a null launch context or a null launch type. Try again.");

    // The schema objects context keeps the cached ReorgBean and resets only the other beans.
    // Objects already placed in its selected table, for example by setSelectedObjects, are
    // therefore kept.
    if (launchContext.equals("schemaObjects"))
    {
      resetBeanExceptReorg(info);
    }
    else
    {
      // Every other context starts from scratch: all beans are removed and a new ReorgBean is
      // built. initReorgBean failures are caught here and end the wizard, which is why
      // getReorgBean can ignore the same exceptions later.
      resetBean(info);
      try
      {
        // create and initialize the ReorgBean
        initReorgBean(info);
        ReorgBean reorgBean = getReorgBean(info);
        // A missing DBA role is posted only as a warning; the wizard continues.
        if (!reorgBean.hasDBARole())
          putWarningInCache(info, getMessage(info, "NO_DBA_ROLE"));
      }
      catch (AdminObjectException e)
      {
        putErrorInErrorCache(info, e.getMessage());
        return onCancel(info);
      }
      catch (SQLException sqle)
      {
        // A SQLException during initialisation, the DBA role query included, ends the wizard with
        // SQLEXC_DBA_ROLE followed by the driver message.
        putErrorInErrorCache(info, getMessage(info, "SQLEXC_DBA_ROLE") + sqle.getMessage());
        return onCancel(info);
      }
    }

    // This bean is used to keep track of the general flow of the wizard
    ReorgDBJobObjectBean reorgDBJobObjectBean = new ReorgDBJobObjectBean(getReorgBean(info));
    initializeBean(reorgDBJobObjectBean, info);
    // The job object bean must be cached before setScheduleBean runs, since setScheduleBean reads
    // it from the cache and posts WIZARD_CANNOT_CONTINUE when it is absent.
    setReorgDBJobObjectBean(info, reorgDBJobObjectBean);
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    reorgDBJobObjectBean.setLocale(locale);

    // initialize page name stuff
    DBJobParams.initPageNames();
    // The schedule bean comes from the job object bean just cached, configured for this wizard and
    // cached under the REORG-prefixed name.
    setScheduleBean(info);

    /* Context from maint page */
    if (launchContext.equals("maintPage"))
    {
      // Launched from the maintenance page, reorgObjects opens directly at page index 141 without
      // advancing, and the reorg type is left as the new job object bean has it.
      if (launchType.equals("reorgObjects"))
      {
        setPageNameIndex(info, 141);
        return DBJobParams.pageNames[getPageNameIndex(info)];
      }
      // makeLocal opens at page index 159 with a five-step sequence, which matches handleGoto,
      // where the last forward value of this flow is "5".
      if (launchType.equals("makeLocal"))
      {
        setPageNameIndex(info, 159);
        reorgDBJobObjectBean.setNewReorgType("makeLocal");
        reorgDBJobObjectBean.setMaxPageSequence(5);
        return DBJobParams.pageNames[getPageNameIndex(info)];
      }      
      throw new ServletException("The wizard encountered an unknown launch type (" + launchType + "). Try again.");

    }

    /* Context from schema object link */
    else if (launchContext.equals("schemaObject"))
    {
      try
      {
        // Looks up the single object named by "otype", "sname", "oname" and optional "pname". The
        // three null arguments mean no segment type, LOB column or tablespace, so the object's
        // attribute beans are not set up.
        addSchemaObjectToSelectedTable(info,
                                       servletRequest.getParameter("otype"),
                                       servletRequest.getParameter("sname"),
                                       servletRequest.getParameter("oname"),
                                       servletRequest.getParameter("pname"),
                                       null, null, null);
        // An empty selected table after the exact lookup is reported as an unsupported object
        // type, and the wizard ends with that error shown after the redirect.
        if (getReorgBean(info).getSelectedTable().getRowCount() == 0)
        {
          putErrorInErrorCache(info, getMessage(info, "OBJECT_TYPE_NOT_SUPPORTED"));
          return onCancel(info);    // error message will display after we cancel
        }
      }
      catch (SQLException sqle)
      {
        // SQL failures during the lookup end the wizard with MSG_OBJ_SEARCH_SQL_EXC plus the
        // driver message.
        putErrorInErrorCache(info, getMessage(info, "MSG_OBJ_SEARCH_SQL_EXC") + sqle.getMessage());
        return onCancel(info);    // error message will display after we cancel
      }

      if (launchType.equals("reorgObjects"))
      {
        setPageNameIndex(info, 141);
        reorgDBJobObjectBean.setNewReorgType("schemaObj");
        // The object is already chosen, so handleNext moves on from the schema objects selection
        // page instead of showing it.
        return handleNext(info); // go to the next wizard page
      }
      throw new ServletException("The wizard encountered an unknown launch type (" + launchType + "). Try again.");
    }

    /* Context from schema objects link */
    else if (launchContext.equals("schemaObjects"))
    {
      // The ReorgBean kept from before the launch already holds the objects, so the wizard moves
      // straight past the selection page.
      if (launchType.equals("reorgObjects"))
      {
        setPageNameIndex(info, 141);
        reorgDBJobObjectBean.setNewReorgType("schemaObj");
        return handleNext(info); // go to the next wizard page
      }
      throw new ServletException("The wizard encountered an unknown launch type (" + launchType + "). Try again.");
    }

    /* Context from tablespace link */
    else if (launchContext.equals("tablespace"))
    {
      // "oname" carries the tablespace name. Exact matching is switched on for this one populate
      // call, so the table holds only that tablespace.
      String searchValue = servletRequest.getParameter("oname");
      ReorgBean reorgBean = getReorgBean(info);
      reorgBean.getTablespacesTable().setSearchCriteria(searchValue);
      reorgBean.setSearchExact(true);
      reorgBean.getTablespacesTable().populate();

      // Exact matching is switched off again so that later searches on the tablespace step are not
      // exact.
      reorgBean.setSearchExact(false);
      // Row 0 is the exact match, and selecting it keeps the table in line with the radio button
      // shown as selected.
      reorgBean.getTablespacesTable().setSelectedTablespace(0);    // Line up with the selected radio button

      if (launchType.equals("reorgObjects"))
      {
        setPageNameIndex(info, 153);
        reorgDBJobObjectBean.setNewReorgType("tablespace");
        // The tablespace is validated before the selection step is skipped; a failure ends the
        // wizard with the message in the shared error cache.
        String error = validateTablespace(info);
        if (error != null)
        {
          putErrorInErrorCache(info, error);
          return onCancel(info);
        }
        
        return handleNext(info);
      }

      if (launchType.equals("makeLocal"))
      {
        setPageNameIndex(info, 159);
        reorgDBJobObjectBean.setNewReorgType("makeLocal");
        String error = validateTablespace(info);
        if (error != null)
        {
          putErrorInErrorCache(info, error);
          return onCancel(info);
        }
        // Five steps, as for makeLocal from the maintenance page. The page at index 159 is
        // returned without handleNext, so the tablespace step is still shown.
        reorgDBJobObjectBean.setMaxPageSequence(5);
        return DBJobParams.pageNames[getPageNameIndex(info)];
      }
      throw new ServletException("The wizard encountered an unknown launch type (" + launchType + "). Try again.");
    }

    // Only the four contexts above are recognised; any other "lctx" value raises a
    // ServletException.
    throw new ServletException("The wizard encountered an unknown launch context (" + launchContext + "). Try again.");
  }

  /**
   *  Restore back to the location that the user came from prior to coming
   *  into the wizard.  Reset the ReorgBean.
  */
  protected String onCancel(PageInfo info)
  {
    // clean up the reorg bean's resources
    ReorgBean reorgBean = getReorgBean(info);
    // getReorgBean may create a bean here when none was cached; it is null only when creation
    // failed.
    if (reorgBean != null)
      reorgBean.cleanup();

    // All beans, the ReorgBean included, are removed before leaving, so a later launch starts
    // clean.
    resetBean(info);

    // The URL is read before its cache entry is removed; the result is an empty string when no
    // target is known.
    String url = getCancelURL(info);
    removeCachedObject(info, "cancelURL");

    // Append the sharedKey parameter to the url so that the info is not lost
    String errorKey = getErrorKey(info);
    // Errors stored with putErrorInErrorCache are keyed by the error key. Appending that key to
    // the URL lets the destination page find and show them after the redirect.
    if (isCachedError(info, errorKey))
      url = appendSharedKeyParamToURL(url, errorKey);

    // The redirect replaces normal rendering; mapHelpPage with null sets an empty help topic and
    // returns null.
    setPageForward(info, new PageForward(url, true));
    return mapHelpPage(info, null);
  }

  /**  Return the sitemap page number.
   */
  protected String getSitemapPageNum()
  {
    return "3";
  }

  /**  Return the page to return to after the Reorg Wizard is canceled.
   */
  protected String getCancelURL(PageInfo info)
  {
    // Sources are tried in order: the cached value, then the request's "cancelURL" when isLocalURL
    // accepts it, then the superclass default. A non-empty result is cached and returned;
    // otherwise "" is returned. A request value starting with "http:" is ignored and the
    // superclass value used instead, while a path such as "/console/database" is kept.
    String cancelURL = null;

    cancelURL = (String) getCachedObject(info, "cancelURL");
    if ( (cancelURL != null) && !cancelURL.equals("") )
      return cancelURL;

    cancelURL = info.getServletRequest().getParameter("cancelURL");
    // Only request-supplied values are screened; the cached value and the superclass default are
    // used as they are.
    if ( (cancelURL != null) && !isLocalURL(cancelURL) )
      cancelURL = null;
    if (cancelURL == null)
      cancelURL = super.getCancelURL(info);
    if ( (cancelURL != null) && !cancelURL.equals("") )
    {
      setCachedObject(info, "cancelURL", cancelURL);
      return cancelURL;
    }
    return "";
  }

  /**  Return true if the url is relative to this site (no scheme, no host).
   */
  private static boolean isLocalURL(String url)
  {
    // Any character below the space character, such as tab, CR or LF, rejects the whole value
    // before trimming could remove it.
    for (int i = 0; i < url.length(); i++)
      if (url.charAt(i) < ' ')
        return false;
    // Backslashes count as slashes, so a value starting with two backslashes is treated like one
    // starting with "//".
    String u = url.trim().replace('\\', '/');
    // A leading "//" names a host without a scheme, so it is rejected.
    if (u.startsWith("//"))
      return false;
    int colon = u.indexOf(':');
    if (colon >= 0)
    {
      String prefix = u.substring(0, colon);
      if ( (prefix.indexOf('/') < 0) && (prefix.indexOf('?') < 0) && (prefix.indexOf('#') < 0) )
        return false;
    }
    // Paths and relative names pass. An empty string also passes, since it has no control
    // character, no "//" and no colon.
    return true;
  }

  /**
   *  Reset beans used for reorganizing objects.
   */
  protected void resetBean(PageInfo info)
  {
    // The ReorgBean goes first, then every other bean together with the superclass state.
    resetReorgBean(info);
    resetBeanExceptReorg(info);
  }

  /**
   *  Reset the ReorgBean
   */
  private void resetReorgBean(PageInfo info)
  {
    removeCachedObject(info, "reorgBean");
  }

  /**
   *  Reset all of the beans except the ReorgBean
   */
  private void resetBeanExceptReorg(PageInfo info)
  {
    // The superclass state is reset first, then every wizard key this controller caches. The
    // ReorgBean, "cancelURL" and the "messageType"/"errors" pair are left in place.
    super.resetBean(info);
    removeCachedObject(info, "reorgDBJobObjectBean");
    removeCachedObject(info, "pageNameIndex");
    // The key comes from getScheduleBeanName, the same REORG-prefixed name under which
    // setScheduleBean cached the bean.
    removeCachedObject(info, getScheduleBeanName());
    removeCachedObject(info, "credsBean");
    // Removing the job object makes getReorgJobObject wrap the ReorgBean that is current at its
    // next call.
    removeCachedObject(info, "reorgJobObject");
    removeCachedObject(info, "selectTablespaceBean");
    removeCachedObject(info, "selectSchemaBean");
    resetSchemaObject(info);
  }

  /**
   *  Reset schema object related caches
   */
  private void resetSchemaObject(PageInfo info)
  {
    // The six caches that initObjectBean fills for the object being edited. They are cleared
    // before another object is edited, so no bean from the previous object remains.
    removeCachedObject(info, "objectBean");
    removeCachedObject(info, "origObjectBean");
    removeCachedObject(info, "segmentBean");
    removeCachedObject(info, "storageClauseBean");
    removeCachedObject(info, "storageClauseUIBean");
    removeCachedObject(info, "iotBean");
  }

  /** Return the selectLOVBean if we are in a lov page.  Otherwise, return the
   *  reorgBean.
   */
  protected Object getDataSourceBean(PageInfo info)
  {
    // LOV paging requests use the LOV beans and everything else the ReorgBean. Source "dataSource"
    // maps to the schema LOV bean here without checking the page, unlike handleGoto, which also
    // checks the page name.
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");

    if (source != null)
    {
      if (source.equals("tablespaceDataSource"))
        return getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
      else if (source.equals("dataSource"))
        return getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
    }

    return getReorgBean(info);
  }

  protected void setRequestAttributes(PageInfo info)
  {
    // Runs for every rendering: exposes the wizard beans, message bundles and cached messages as
    // request attributes for the pages.
    super.setRequestAttributes(info);

    HttpServletRequest servletRequest = info.getServletRequest();

    // These getters create and cache beans that are missing, so rendering alone can create a
    // ReorgBean and a credentials bean.
    servletRequest.setAttribute("reorgDBJobObjectBean", getReorgDBJobObjectBean(info));
    servletRequest.setAttribute("reorgBean", getReorgBean(info));
    servletRequest.setAttribute("credsBean", getCredsBean(info));

    // set the schedule bean attributes

    ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(info);
    // The schedule bean is absent before a launch or after a reset, and the attribute is then not
    // set.
    if (scheduleBean != null)
    {
      scheduleBean.setLocale(NLSUtil.getClientLocale(servletRequest));
      servletRequest.setAttribute("scheduleBean", getScheduleBean(info));
    }

    // Each bundle is loaded for the client locale and wrapped in a BundleDataObject so that the
    // pages can look up texts by key.
    servletRequest.setAttribute("ReorgBundle",
                                new BundleDataObject(NLSUtil.getBundle((reorgMsgClass == null ? (reorgMsgClass = classForName("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(),
                                                                       servletRequest)));

    servletRequest.setAttribute("uixDBObjectBundle",
                                new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                                       servletRequest)));

    servletRequest.setAttribute("tablespaceBundle",
                                new BundleDataObject(NLSUtil.getBundle((tablespaceMsgClass == null ? (tablespaceMsgClass = classForName("oracle.sysman.db.rsc.stor.TablespaceMsg")) : tablespaceMsgClass).getName(),
                                                                       servletRequest)));

    // Both LOV beans are fetched with placeholder type and destination, so getSelectLOVBean
    // creates them if absent. A bean already cached keeps the destination it was created with.
    servletRequest.setAttribute("selectTablespaceBean",
                                getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest"));

    servletRequest.setAttribute("selectSchemaBean",
                                getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest"));

    // put the cached messages and the schema object beans into the request
    String curPageName = servletRequest.getParameter("pageName");
    String event = servletRequest.getParameter("event");
    // Cached messages are moved into the request only when both pageName and event are present.
    if ( (curPageName != null) && (event != null) )
    {
      // put any cached errors into the request so we can display them from the beanlet
      if (getCachedObject(info, "errors") != null)
      {
        // When no type was stored with the messages, they are rendered as an error.
        String messageType = (String) getCachedObject(info, "messageType");
        if (messageType == null)
          messageType = "error";
        servletRequest.setAttribute("messageType", messageType);
        servletRequest.setAttribute("errors", getCachedObject(info, "errors"));
        // On the processing page the messages stay cached, so each refresh of that page shows them
        // again; on every other page they are shown once and then removed.
        if (!curPageName.equals("/database/reorg/wizProcessing"))
        {
          removeCachedObject(info, "messageType");
          removeCachedObject(info, "errors");
        }
      }

      // The schema object beans are exposed when the attribute tabs are entered from the selection
      // step and while one of the three attribute pages is shown.
      if ( (curPageName.equals("/database/reorg/wizSelectSchemaObjectsStep") && event.equals("setSchemaObjectAttributes")) ||
           (curPageName.equals("/database/reorg/wizSchemaObjGeneralAttr")) ||
           (curPageName.equals("/database/reorg/wizSchemaObjStorageAttr")) ||
           (curPageName.equals("/database/reorg/wizSchemaObjDependentsAttr"))
         )
      {
        servletRequest.setAttribute("objectBean", getObjectBean(info));
        servletRequest.setAttribute("segmentBean", getSegmentBean(info));
        servletRequest.setAttribute("storageClauseBean", getStorageClauseBean(info));
        servletRequest.setAttribute("storageClauseUIBean", getStorageClauseUIBean(info));
        servletRequest.setAttribute("iotBean", getIOTBean(info));

        // The ReorgBean receives the same IOT and segment instances that the page renders.
        getReorgBean(info).setTableIOTBean(getIOTBean(info));
        getReorgBean(info).setSegmentBean(getSegmentBean(info));

        // The schema and index bundles are loaded only for the attribute pages that need them.
        servletRequest.setAttribute("uixSchemaBundle",
                                    new BundleDataObject(NLSUtil.getBundle((schemaMsgClass == null ? (schemaMsgClass = classForName("oracle.sysman.db.rsc.schm.SchemaMsg")):schemaMsgClass).getName(),
                                                                           servletRequest)));

        servletRequest.setAttribute("uixIndexBundle",
                                    new BundleDataObject(NLSUtil.getBundle((indexMsgClass == null ? (indexMsgClass =classForName("oracle.sysman.db.rsc.schm.IndexMsg")):indexMsgClass).getName(),
                                                                           servletRequest)));
      }
    }
  }

  public Link[] getNavigatorPath(PageInfo info)
  {
    // The tab links come from DBJobObjectLinkFactory into a Vector, which is then copied into an
    // array of exactly its size.
    Vector navLinks = new Vector();
    DBJobObjectLinkFactory.addTabsInfo(info,navLinks);
    Link[] result = new Link[navLinks.size()];
    navLinks.copyInto(result);
    return result;
  }

  protected String handleSort(PageInfo info)
    throws ServletException, IOException
  {
    // The form is submitted first so that values typed on the page survive the sort. For the
    // selection table the checkboxes are also recorded before rows move.
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");
    if (source.equals("selectionTable"))
      updateSelectionList(info);
    onSort(info);
    return servletRequest.getParameter("pageName");
  }

  /**
   * Writes into the shared error cache under getErrorKey. That is the channel onCancel passes on
   * through the redirect, so it is used whenever the wizard is about to cancel.
   */
  private void putErrorInErrorCache(PageInfo info, String message)
  {
    String errorKey = getErrorKey(info);
    setCachedError(info, errorKey, message);
  }

  /**
   * Error without field details: an empty table is filled with only the title and main text.
   */
  protected final void putErrorInCache(PageInfo info, String message)
  {
    Hashtable missingFields = new Hashtable();
    putErrorInCache(info, message, missingFields);
  }

  /**
   * The caller's table is modified: the title and main text are added next to any field errors,
   * and the table is stored as the "errors" entry. All put*InCache methods write the same two
   * keys, so the last message posted before rendering wins. For example, onLaunch's NO_DBA_ROLE
   * warning is replaced if an error is posted afterwards.
   */
  protected final void putErrorInCache(PageInfo info, String message, Hashtable missingFields)
  {
    missingFields.put("titleText", getMessage(info, "HDR_ERROR"));
    missingFields.put("mainText", message);

    setCachedObject(info, "messageType", "error");
    setCachedObject(info, "errors", missingFields);
  }

  /**
   * Same two keys as putErrorInCache, with the HDR_CONFIRMATION title and type "confirmation".
   */
  protected final void putConfirmationInCache(PageInfo info, String message)
  {
    Hashtable missingFields = new Hashtable();
    missingFields.put("titleText", getMessage(info, "HDR_CONFIRMATION"));
    missingFields.put("mainText", message);

    setCachedObject(info, "messageType", "confirmation");
    setCachedObject(info, "errors", missingFields);
  }

  /**
   * Same two keys; this title comes from the DBObjectMsg bundle, while the other message kinds
   * take theirs from ReorgMsg.
   */
  protected final void putInfoInCache(PageInfo info, String message)
  {
    Hashtable missingFields = new Hashtable();
    missingFields.put("titleText", getDBObjectMessage(info, "INFORMATION"));
    missingFields.put("mainText", message);

    setCachedObject(info, "messageType", "info");
    setCachedObject(info, "errors", missingFields);
  }

  /**
   * Same two keys, with the HDR_WARNING title and type "warning"; the user can continue past it.
   */
  protected final void putWarningInCache(PageInfo info, String message)
  {
    Hashtable missingFields = new Hashtable();
    missingFields.put("titleText", getMessage(info, "HDR_WARNING"));
    missingFields.put("mainText", message);

    setCachedObject(info, "messageType", "warning");
    setCachedObject(info, "errors", missingFields);
  }

  /**
   * Reads from the ReorgMsg bundle in the client locale; ResourceBundle.getString throws
   * MissingResourceException for an unknown key.
   */
  protected final String getMessage(PageInfo info, String messageKey)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    ResourceBundle bundle = ResourceBundle.getBundle((reorgMsgClass == null ? (reorgMsgClass = classForName("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(), locale);
    return bundle.getString(messageKey);
  }

  /**
   * Same lookup in the DBObjectMsg bundle, used for EXAMINE_AND_CORRECT and the information title.
   */
  protected final String getDBObjectMessage(PageInfo info, String messageKey)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), locale);
    return bundle.getString(messageKey);
  }

  /**
   * TableMsg lookup; saveStorageAttributes uses its NOT_SPECIFIED text to recognise an IOT field
   * left unset.
   */
  protected final String getTableMessage(PageInfo info, String messageKey)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    ResourceBundle bundle = ResourceBundle.getBundle((tableMsgClass == null ? (tableMsgClass = classForName("oracle.sysman.db.rsc.schm.TableMsg")) : tableMsgClass).getName(), locale);
    return bundle.getString(messageKey);
  }

  protected final String getMaxRowsExceededMessage(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    // The text comes from the ShrinkAdvMsg bundle, and both of its placeholders are filled with
    // 250, the row count at which onAddSchemaObjectsSearch posts this warning.
    ResourceBundle bundle = ResourceBundle.getBundle((shrinkAdvMsgClass == null ? (shrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg")) : shrinkAdvMsgClass).getName(), locale);
    String msg = bundle.getString("RESULTSET_SIZE_EXCEEDED");
    MessageFormat messageFormat = new MessageFormat(msg);
    return messageFormat.format(new Object[] {Integer.toString(250),
                                              Integer.toString(250)});
  }

  protected final String resolveURLPrefix(PageInfo info, String url)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    // With context path "/em" and url "/database/reorg/reorg" the result is
    // "/em/console/database/reorg/reorg"; the ReorgBean and both LOV beans get their destination
    // this way.
    return servletRequest.getContextPath() + "/console" + url;
  }

  protected static final void printDebugInformation(PageInfo info, String which)
  {
    HttpServletRequest servletRequest = info.getServletRequest();

    // Writes every request parameter name and its first value to standard output, between two
    // separator lines that name the caller given in "which".
    System.out.println("---------- request.getParameterNames() in " + which + " ----------");
    Enumeration e = servletRequest.getParameterNames();
    String paramName = null;
    while ( e.hasMoreElements() )
    {
      paramName = (String)e.nextElement();
      System.out.println("~~ Request parameter -> " + paramName);
      if (paramName != null)
        System.out.println("~~ value -> " + servletRequest.getParameter(paramName));
    }
    System.out.println("---------- ---------- ----------");
  }

  /** Return the appropriate bean.
   */
  protected Object getBean(PageInfo info)
  {
    // Picks the bean that the superclass's generic handling works on. LOV filter and select
    // events, tablespace selection, and goto or sort on the three LOV pages get a LOV bean; every
    // other request gets the job object bean.
    HttpServletRequest servletRequest = info.getServletRequest();
    String event = servletRequest.getParameter("event");
    String source = servletRequest.getParameter("source");
    String pageName = servletRequest.getParameter("pageName");

    if (event != null)
    {
      // if an event is happening in one of the lovs need to return that bean

      if ( (event.equals("lovFilter") || event.equals("lovSelect")) && (source != null) )
      {
        // For LOV filter or select, only source "searchSchema" means the schema LOV; every other
        // source gets the tablespace LOV bean.
        if (source.equals("searchSchema"))
          return getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
        else
          return getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
      }

      if (event.equals("selectTablespace"))
        return getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");

      if ( (event.equals("goto") || event.equals("sort")) && (pageName != null) )
      {
        if (pageName.equals(SELECT_TABLESPACE_PAGE))
          return getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
        if (pageName.equals(SELECT_SCHEMA_PAGE))
          return getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
        if (pageName.equals(SELECT_TABLESPACE_PAGE_DB))
          return getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
      }
    }

    // Can be null when no launch has cached the job object bean.
    return getReorgDBJobObjectBean(info);
  }

  /** Cache the ReorgDBJobObjectBean.
   */
  private void setReorgDBJobObjectBean(PageInfo info, ReorgDBJobObjectBean reorgDBJobObjectBean)
  {
    setCachedObject(info, "reorgDBJobObjectBean", reorgDBJobObjectBean);
  }

  /** Return the ReorgDBJobObjectBean.  This object is used to move through the steps in
   *  the wizard and is initialized at the beginning of each launch context.
   */
  private ReorgDBJobObjectBean getReorgDBJobObjectBean(PageInfo info)
  {
    // Returns null when the entry is absent or holds another type, so callers test for null.
    Object bean = getCachedObject(info, "reorgDBJobObjectBean");
    if ( (bean != null) && (bean instanceof  ReorgDBJobObjectBean) )
      return (ReorgDBJobObjectBean) bean;

    return null;
  }

  /**  Return the ReorgBean.  Create and initialize the bean if it hasn't been created.
  */
  private ReorgBean getReorgBean(PageInfo info)
  {
    // A cached bean receives the current PageInfo on each call so that it works with the request
    // being handled.
    ReorgBean reorgBean = (ReorgBean) getCachedObject(info, "reorgBean");
    if (reorgBean != null)
    {
      reorgBean.setPageInfo(info);
      return reorgBean;
    }

    // initialize the ReorgBean if it has not been initialized indicating
    // that this is the first entry into this process
    try
    {
      // On first use the bean is created here. Failures return null, because onLaunch reports the
      // same failures by calling initReorgBean itself.
      reorgBean = initReorgBean(info);
    }
    catch (AdminObjectException e)
    {
      // we catch this in onLaunch when things start
    }
    catch (SQLException sqle)
    {
      // we catch this in onLaunch when things start
    }
    return reorgBean;
  }

  /** Create and initialize the reorgBean.
   */
  private ReorgBean initReorgBean(PageInfo info)
    throws AdminObjectException, SQLException
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    // The bean is created through AdminObjectFactory by class name, then given the client locale
    // and the target's connection; without a connection creation fails.
    ReorgBean reorgBean = (ReorgBean) AdminObjectFactory.getObjectForCreate((emoReorgBeanClass == null ? (emoReorgBeanClass = classForName("oracle.sysman.emo.util.reorg.ReorgBean")) : emoReorgBeanClass).getName());
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    reorgBean.setLocale(locale);
    EMConnection connection = getEMConnection(info);
    if (connection == null)
      throw new AdminObjectException("Unable to get a connection descriptor for the database target. Try again later.");
    reorgBean.setEMConnection(connection);

    // The database's COMPATIBLE setting must meet the requirement given in the error text, or
    // creation fails with that text.
    if (!reorgBean.isCompatibleVersionValid())
      throw new AdminObjectException("ORA-00406: COMPATIBLE parameter needs to be 8.1.0.0.0 or greater");

    String targetDB = servletRequest.getParameter("target");
    String targetType = servletRequest.getParameter("type");
    String username = DBLoginUtil.getUsername(info);
    String password = DBLoginUtil.getPassword(info);
    String roleString = DBLoginUtil.getRole(info);
    // A role that is null, empty or "normal" in any letter case becomes "0"; any other role
    // string, such as "sysdba", is stored unchanged.
    if ( (roleString == null) || roleString.equals("") || roleString.equalsIgnoreCase("normal") ) // no role or normal maps to "0"
      roleString = "0";

    // The bean gets this request's PageInfo before the other settings, as getReorgBean does for
    // cached beans.
    reorgBean.setPageInfo(info);

    reorgBean.setTargetDBName(targetDB);
    reorgBean.setTargetType(targetType);
    reorgBean.setDbUsername(username);
    reorgBean.setDbPassword(password);
    reorgBean.setRole(roleString);
    reorgBean.setHeader(getMessage(info, "HDR_REORG_TYPE"));
    reorgBean.setContextPath(servletRequest.getContextPath());
    reorgBean.setServletPath(servletRequest.getServletPath());
    // The bean's form destination comes from resolveURLPrefix, the same base URL the LOV beans
    // use.
    reorgBean.setReorgDestination(resolveURLPrefix(info, "/database/reorg/reorg"));
    reorgBean.setReorgControllerClassName((reorgControllerClass == null ? (reorgControllerClass = classForName("oracle.sysman.db.util.reorg.ReorgController")) : reorgControllerClass).getName());

    // initializeAll runs only after target, login, role, connection and paths are set, so it sees
    // all of them.
    reorgBean.initializeAll();

    // The Oracle SID is read after initializeAll. The descriptor is null when no meta connection
    // exists for the target.
    String connDesc = getThickConnectionDescriptor(info, reorgBean.getOracleSid());
    reorgBean.setThickConnectionDescriptor(connDesc);

    // cache the reorgBean
    setCachedObject(info, "reorgBean", reorgBean);

    return reorgBean;
  }

  /** 
   *  Return the DBHostCredsBean.  Create if needed.
   */
  private DBHostCredsBean getCredsBean(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    // The credentials bean is built once per wizard run from "target" and "type", and stays cached
    // until resetBeanExceptReorg removes it.
    DBHostCredsBean credsBean = (DBHostCredsBean) getCachedObject(info, "credsBean");
    if (credsBean == null)   // hasn't been created yet
    {
      String targetDB = servletRequest.getParameter("target");
      String targetType = servletRequest.getParameter("type");
      credsBean = new DBHostCredsBean(info, targetDB, targetType);

      // cache the credsBean
      setCachedObject(info, "credsBean", credsBean);
    }
    return credsBean;
  }

  /** Get the ReorgJobObject from the cache.  If it hasn't been created yet, do it.
   */
  private ReorgJobObject getReorgJobObject(PageInfo info)
  {
    // The job object wraps the ReorgBean that is current at its first call and stays cached until
    // a reset; resetBean removes both, so a new launch pairs them again.
    ReorgJobObject reorgJobObject = (ReorgJobObject) getCachedObject(info, "reorgJobObject");
    if (reorgJobObject == null)   // hasn't been created yet
    {
      ReorgBean reorgBean = getReorgBean(info);

      reorgJobObject = new ReorgJobObject(reorgBean);

      // cache the ReorgJobObject
      setCachedObject(info, "reorgJobObject", reorgJobObject);
    }
    return reorgJobObject;
  }

  /** Update the various beans with the values passed in from the shared panel.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    // The superclass pass runs first, then every request parameter that matches a ReorgBean
    // property is applied and missing fields collected, then a second pass for the current page.
    // That second pass uses an exclusion list or targets another bean. The returned table is never
    // null.
    Hashtable missingFields = super.onSubmitForm(info);
    if (missingFields == null)
      missingFields = new Hashtable();

    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgBean reorgBean = getReorgBean(info);

    // Transfer the parameters from the request to the shared panel
    BeanUtils.setPropertiesFromRequest(reorgBean, servletRequest, missingFields);

    String pageName = servletRequest.getParameter("pageName");
    // Without pageName only the generic passes run.
    if (pageName == null)
      return missingFields;
    String event = servletRequest.getParameter("event");
    // A missing event becomes "" so the comparisons below need no null check.
    if (event == null)
      event = "";

    // General attributes page: the ReorgBean is filled again without iotMapping and indexCompress.
    // Except during lovUpdate, general attributes are validated, and only a clean result goes on
    // to update the dependent objects; any errors are posted to the message cache.
    if (pageName.equals("/database/reorg/wizSchemaObjGeneralAttr"))
    {
      Vector exclude = new Vector();
      exclude.addElement("iotMapping");
      exclude.addElement("indexCompress");
      BeanUtils.setPropertiesFromRequest(reorgBean, servletRequest, missingFields, exclude);
      if (!event.equals("lovUpdate"))    // don't want to do validation or update dependents during lov update (clicking on OK)
      {
        reorgBean.validateGeneralAttributes(missingFields);
        if ( (missingFields != null) && !missingFields.isEmpty() )
          putErrorInCache(info, getMessage(info, "VALMSG_ERRORSOCCURRED"), missingFields);
        else
        {
          reorgBean.updateDependentObjects(missingFields);
          if ( (missingFields != null) && !missingFields.isEmpty() )
            putErrorInCache(info, getMessage(info, "VALMSG_ERRORSOCCURRED"), missingFields);
        }
      }
    }
    else if (pageName.equals("/database/reorg/wizSchemaObjStorageAttr"))
    {
      // Storage page: the segment, storage clause and storage clause UI beans cached by
      // initObjectBean each take their matching request fields.
      SchemaObjectSegment segmentBean = getSegmentBean(info);
      BeanUtils.setPropertiesFromRequest(segmentBean, servletRequest, missingFields);
      SchemaObjectStorageClause storageClauseBean = getStorageClauseBean(info);
      BeanUtils.setPropertiesFromRequest(storageClauseBean, servletRequest, missingFields);
      SchemaObjectStorageClauseUI storageClauseUIBean = getStorageClauseUIBean(info);
      BeanUtils.setPropertiesFromRequest(storageClauseUIBean, servletRequest, missingFields);
    }
    else if (pageName.equals("/database/reorg/wizSchemaObjDependentsAttr"))
    {
      // "lobColumnsTable:length" gives the number of LOB rows, and column 13 of each row is
      // excluded. A length of "3" excludes "lobColumnsTable:13:0" through "lobColumnsTable:13:2".
      // Without the length parameter the second pass is skipped.
      String nameCntStr = servletRequest.getParameter("lobColumnsTable:length");
      if (nameCntStr != null)
      {
        int nameCnt = Integer.parseInt(nameCntStr);
        Vector exclude = new Vector();
        for (int i = 0; i < nameCnt; i++)
          exclude.addElement("lobColumnsTable:13:" + i);
        BeanUtils.setPropertiesFromRequest(getReorgBean(info), servletRequest, missingFields, exclude);
      }
    }
    else if (pageName.equals("/database/reorg/wizOptionsStep"))
    {
      // Options page: rowidMethod is always excluded, and the five advanced option fields are
      // excluded as well whenever the advanced panel is shown.
      Vector exclude = new Vector();
      exclude.addElement("rowidMethod");

      if (reorgBean.isShowAdvancedOptions())
      {
        exclude.addElement("purgeRecycleBin");
        exclude.addElement("parallel");
        exclude.addElement("noLogging");
        exclude.addElement("updateCBOStats");
        exclude.addElement("numCommitRows");
      }
      BeanUtils.setPropertiesFromRequest(reorgBean, servletRequest, missingFields, exclude);
    }
    else if (pageName.equals("/database/reorg/wizScheduleStep"))
    {
      // Schedule page: the credentials bean takes every field except savePrefCreds, then its user
      // name and password are copied onto the ReorgBean.
      DBHostCredsBean credsBean = getCredsBean(info);
      Vector exclude = new Vector();
      exclude.addElement("savePrefCreds");
      BeanUtils.setPropertiesFromRequest(credsBean, servletRequest, missingFields, exclude);
      reorgBean.setHostUsername(credsBean.getUserName());
      reorgBean.setSecretHostPassword(credsBean.getPassword());
    }
    else if (pageName.equals(SELECT_TABLESPACE_PAGE_DB))
    {
      // Fields of the tablespace LOV opened from the dependents tables go to the tablespace LOV
      // bean, so the search that onChangeTablespaceSearchCriteria then runs uses them.
      BeanUtils.setPropertiesFromRequest(getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest"),
                                         servletRequest, missingFields);
    }
    else if (pageName.equals("/database/reorg/wizAddSchemaObjects"))
    {
      // Add schema objects page: the second pass skips searchSizeOption.
      Vector exclude = new Vector();
      exclude.addElement("searchSizeOption");
      BeanUtils.setPropertiesFromRequest(reorgBean, servletRequest, missingFields, exclude);
    }
    else if (pageName.equals("/database/reorg/wizSchemaAttr"))
    {
      // Schema attributes page: the second pass skips the LOB column and overflow segment
      // inclusion flags.
      Vector exclude = new Vector();
      exclude.addElement("includeLOBColumns");
      exclude.addElement("includeOverflowSegments");
      BeanUtils.setPropertiesFromRequest(reorgBean, servletRequest, missingFields, exclude);
    }

    return missingFields;
  }

  /**  Return the tablespaces table index from the request
   */
  private int getTablespaceIndex(PageInfo info)
  {
    // tablespace index
    String tablespaceIndexStr = info.getServletRequest().getParameter("tablespacesTable:selected");
    // The radio value counts rows within the shown page, and adding the first visible row gives
    // the absolute row: radio 2 with first row 20 selects row 22. A missing parameter makes
    // Integer.parseInt throw NumberFormatException.
    int tablespaceIndex = Integer.parseInt(tablespaceIndexStr);
    tablespaceIndex += getReorgBean(info).getTablespacesTable().getIndexOfFirstVisibleRow();
    return tablespaceIndex;
  }

  /**  Return the selected table (schema object) index from the request
  */
  private int getSchemaObjectIndex(PageInfo info)
  {
    // schema object index
    String schemaObjectIndexStr = info.getServletRequest().getParameter("selectedTable:selected");
    // Same page-relative to absolute conversion for the selected schema objects table.
    int schemaObjectIndex = Integer.parseInt(schemaObjectIndexStr);
    schemaObjectIndex += getReorgBean(info).getSelectedTable().getIndexOfFirstVisibleRow();
    return schemaObjectIndex;
  }

  /**
   *  Set the currently selected tablespace in the tablespaces table to be the one
   *  chosen when the Attributes link is clicked.  Then initialize the selectedTbspcAttr
   *  bean so that the wizTablespaceAttr page panels will receive the correct
   *  tablespace information.
   */
  private String onSetTablespaceAttributes(PageInfo info)
  {
    // Edits on the current page are saved before the attribute page opens.
    onSubmitForm(info);

    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgBean reorgBean = getReorgBean(info);
    ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
    if (reorgDBJobObjectBean == null)
    {
      putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
      return onCancel(info);
    }
    String newReorgType = reorgDBJobObjectBean.getNewReorgType();

    // A "name" parameter from an Attributes link selects by name; otherwise the radio selection is
    // used.
    String name = servletRequest.getParameter("name");
    if ( (name != null) && !name.equals("") )
      reorgBean.getTablespacesTable().setSelectedTablespace(name);
    else
      reorgBean.getTablespacesTable().setSelectedTablespace(getTablespaceIndex(info));

    // Validation runs before the attribute page opens; a failure keeps the current page with the
    // message.
    String error = validateTablespace(info);
    if (error != null)
    {
      putErrorInCache(info, error);
      return servletRequest.getParameter("pageName");
    }
    // In the tablespace flow, attributes of a dictionary-managed tablespace cannot be changed;
    // makeLocal has no such block because it requires dictionary-managed tablespaces.
    if (newReorgType.equals("tablespace") &&
        reorgBean.getTablespacesTable().isSelectedDictionaryManaged())
    {
      putErrorInCache(info, getMessage(info, "MSG_NO_CHANGE_TBSPC_ATTR"));
      return servletRequest.getParameter("pageName");
    }

    // The attribute bean is loaded from the selected tablespace so the page shows its current
    // values.
    reorgBean.setSelectedTbspcAttr();    // initialize

    return "/database/reorg/wizTablespaceAttr";
  }

  /**
   *  Perform the proper validation for the selected tablespace
   */
  private String validateTablespace(PageInfo info)
  {
    // Returns the message text of the first failed check, or null when the selected tablespace is
    // acceptable; the selection is read from the ReorgBean's tablespaces table.
    ReorgBean reorgBean = getReorgBean(info);
    ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
    if (reorgDBJobObjectBean == null)
    {
      return getMessage(info, "WIZARD_CANNOT_CONTINUE");
    }
    String newReorgType = reorgDBJobObjectBean.getNewReorgType();

    try
    {
      // makeLocal first requires a dictionary-managed tablespace. Every type then requires
      // canReorgTablespace, and only the wording of the message depends on the type.
      if (newReorgType.equals("makeLocal"))
      {
        if (!reorgBean.getTablespacesTable().isSelectedDictionaryManaged())
        {
          return getMessage(info, "NOT_DICTIONARY_MGMT");
        }
      }
      if (!reorgBean.getTablespacesTable().canReorgTablespace())
      {
        if (newReorgType.equals("makeLocal"))
          return getMessage(info, "CANNOT_CNVRT_TBSPC");
        else
          return getMessage(info, "CANNOT_REORG_TBSPC");
      }
    }
    catch (SQLException e)
    {
      // SQL failures become SQLEXC_TBSPC_INFO followed by the driver message.
      return getMessage(info, "SQLEXC_TBSPC_INFO") + e.getMessage();
    }

    return null;
  }

  /**
   *  Update the tablespaces table with any possible changed attribute values
   *  for the currently selected tablespace.
   */
  private String onAttrTablespaceOK(PageInfo info)
  {
    // Update the tablespace info
    Hashtable missingFields = onSubmitForm(info);
    if (missingFields == null)
      missingFields = new Hashtable();

    ReorgBean reorgBean = getReorgBean(info);
    // updateSelectedTablespaceAttr adds an entry per invalid attribute to the table; any entry
    // keeps the user on the attribute page.
    reorgBean.getTablespacesTable().updateSelectedTablespaceAttr(missingFields);
    if ( (missingFields != null) && !missingFields.isEmpty() )
    {
      putErrorInCache(info, getDBObjectMessage(info, "EXAMINE_AND_CORRECT"), missingFields);
      return info.getServletRequest().getParameter("pageName");
    }

    // Need this because user can alter the tablespace attributes
    reorgBean.initImpactReportTable();

    // On success the page at the current wizard index is shown again.
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /** Return the appropriate selectLOVBean depending on the bean name.
   *  If the bean doesn't exist, create it.
   */
  private Object getSelectLOVBean(PageInfo info, String beanName, String lovType, String dest)
  {
    HttpServletRequest servletRequest = info.getServletRequest();

    // A null bean name defaults to the tablespace LOV bean.
    if (beanName == null)
      beanName = "selectTablespaceBean";
    // A cached bean is reused only when its class matches the key, and then only its locale is
    // refreshed. lovType and dest are ignored for a reused bean, which is why callers that need a
    // new destination remove the cache entry first.
    Object selectLOVBean = getCachedObject(info, beanName);
    if (selectLOVBean != null)
    {
      if ( beanName.equals("selectTablespaceBean") && (selectLOVBean instanceof  ReorgSelectTbspcBean) )
      {
        ((ReorgSelectTbspcBean) selectLOVBean).setLocale(NLSUtil.getClientLocale(servletRequest));
        return selectLOVBean;
      }
      if ( beanName.equals("selectSchemaBean") && (selectLOVBean instanceof  ReorgSelectSchemaBean) )
      {
        ((ReorgSelectSchemaBean) selectLOVBean).setLocale(NLSUtil.getClientLocale(servletRequest));
        return selectLOVBean;
      }
      else
        selectLOVBean = null;
    }

    // A new bean gets the connection, destination URL, selection type, selection destination and
    // locale, then an exclude level chosen from the request's source.
    if (beanName.equals("selectTablespaceBean"))
    {
      try
      {
        selectLOVBean = AdminObjectFactory.getObjectForCreate((emoReorgSelectTbspcBeanClass == null ? (emoReorgSelectTbspcBeanClass = classForName("oracle.sysman.emo.util.reorg.ReorgSelectTbspcBean")) : emoReorgSelectTbspcBeanClass).getName());
        ((ReorgSelectTbspcBean) selectLOVBean).setEMConnection(getEMConnection(info));
        ((ReorgSelectTbspcBean) selectLOVBean).setDestination(resolveURLPrefix(info, "/database/reorg/reorg"));
        ((ReorgSelectTbspcBean) selectLOVBean).setSelectionType(lovType);
        ((ReorgSelectTbspcBean) selectLOVBean).setSelectionDestination(dest);
        ((ReorgSelectTbspcBean) selectLOVBean).setLocale(NLSUtil.getClientLocale(servletRequest));

        // Without a source the level is 0 for the placeholder destination and 2 otherwise.
        // "searchTablespace" gives 1, the tables, indexes and selected destination fields give 2,
        // and the scratch fields depend on the reorg type.
        String source = servletRequest.getParameter("source");
        if ( (source == null) || source.equals("") )
        {
          // All callers pass either the literal "no dest" or a built destination string. ==
          // matches the literal because identical string literals are the same instance, so a
          // built destination gets level 2.
          if (dest == "no dest")
            ((ReorgSelectTbspcBean) selectLOVBean).setExcludeLevel(0);
          else
            ((ReorgSelectTbspcBean) selectLOVBean).setExcludeLevel(2);
        }
        else
        {
          if (source.equals("searchTablespace"))    // searchTablespace
            ((ReorgSelectTbspcBean) selectLOVBean).setExcludeLevel(1);
          else if (source.equals("tablesTablespace") ||
                   source.equals("indexesTablespace") ||
                   source.equals("selectedDest"))
            ((ReorgSelectTbspcBean) selectLOVBean).setExcludeLevel(2);
          else if (source.startsWith("scratchTablespace"))  // scratch tablespace selection
          {
            // For a scratch tablespace, the schema flows use level 2; the other flows use level 3
            // and also exclude the tablespace currently chosen in the ReorgBean.
            ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
            if (reorgDBJobObjectBean == null)
            {
              putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
              // Without the job object bean the method returns null and caches nothing.
              return null;
            }
            String newReorgType = reorgDBJobObjectBean.getNewReorgType();
            if ( newReorgType.equals("schemaObj") ||
                 newReorgType.equals("schema") )    // schemaObj object tablespace(s)
              ((ReorgSelectTbspcBean) selectLOVBean).
                      setExcludeLevel(2);
            else    // also exclude the currently selected tablespace
            {
              ((ReorgSelectTbspcBean) selectLOVBean).
                      setExcludeLevel(3);
              ((ReorgSelectTbspcBean) selectLOVBean).
                setExcludeTbspc(getReorgBean(info).getTablespaceName());
            }
          }
        }
      }
      catch (AdminObjectException e) 
      {
        // nothing to do here
      }
    }
    else if (beanName.equals("selectSchemaBean"))
    {
      try
      {
        selectLOVBean = AdminObjectFactory.getObjectForCreate((emoReorgSelectSchemaBeanClass == null ? (emoReorgSelectSchemaBeanClass = classForName("oracle.sysman.emo.util.reorg.ReorgSelectSchemaBean")) : emoReorgSelectSchemaBeanClass).getName());
        ((ReorgSelectSchemaBean) selectLOVBean).setEMConnection(getEMConnection(info));
        ((ReorgSelectSchemaBean) selectLOVBean).setDestination(resolveURLPrefix(info, "/database/reorg/reorg"));
        ((ReorgSelectSchemaBean) selectLOVBean).setSelectionType(lovType);
        ((ReorgSelectSchemaBean) selectLOVBean).setSelectionDestination(dest);
        ((ReorgSelectSchemaBean) selectLOVBean).setLocale(NLSUtil.getClientLocale(servletRequest));
      }
      catch (AdminObjectException e)
      {
        // nothing to do here
      }
    }

    // The result is cached under the given name; it is null when creation through
    // AdminObjectFactory failed.
    setCachedObject(info, beanName, selectLOVBean);
    return selectLOVBean;
  }

  /** Perform a filter on the contents of the list of selectable objects.
   */
  private String onLOVFilter(PageInfo info)
  {
    // Two origins: the LOV page itself supplies searchText, while a shared panel field opening the
    // LOV starts with an empty search text after its page is saved.
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");
    String searchText = "";
    String pageName = servletRequest.getParameter("pageName");

    if ( (source == null) || source.equals("") )    // from LOV page
    {
      searchText = servletRequest.getParameter("searchText");
      if (pageName.equals(SELECT_TABLESPACE_PAGE))
        return onLOVFilterTbspc(info, searchText);
      else if (pageName.equals(SELECT_SCHEMA_PAGE))
        return onLOVFilterSchema(info, searchText);
    }
    else
    {
      // force reinitialization
      removeCachedObject(info, "selectTablespaceBean");
      // Both LOV beans are dropped so that the new bean gets the exclude level for the field that
      // opened it.
      removeCachedObject(info, "selectSchemaBean");

      // Save the current context before losing it
      onSubmitForm(info);

      // from shared panel
      if ( source.equals("searchTablespace") ||
           source.equals("tablesTablespace") ||
           source.equals("indexesTablespace") ||
           source.equals("selectedDest") ||
           source.startsWith("scratchTablespace"))
        return onLOVFilterTbspc(info, searchText);
      else if ( source.equals("searchSchema") )
        return onLOVFilterSchema(info, searchText);
    }
    // An unknown page or source returns null.
    return null;
  }

  /**
   *  Perform the search for the tablespaces LOV page.
   */
  private String onLOVFilterTbspc(PageInfo info, String searchText)
  {
    // The cached tablespace LOV bean takes the criteria and searches, and the LOV page is
    // redisplayed.
    ReorgSelectTbspcBean selectTbspcBean = (ReorgSelectTbspcBean)
                                           getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
    selectTbspcBean.setTablespaceSearchCriteria(searchText);
    selectTbspcBean.search();
    return SELECT_TABLESPACE_PAGE;
  }

  /**
   *  Perform the search for the schemas LOV page.
   */
  private String onLOVFilterSchema(PageInfo info, String searchText)
  {
    // The cached schema LOV bean takes the criteria and searches, and the schema LOV page is
    // redisplayed.
    ReorgSelectSchemaBean selectSchemaBean = (ReorgSelectSchemaBean)
                                           getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
    try
    {
      selectSchemaBean.setSearchCriteria(searchText);
      selectSchemaBean.search();
    }
    catch (SQLException sqle)
    {
    }
    return SELECT_SCHEMA_PAGE;
  }

  /**
   *  Perform the select for the LOV page.
   */
  private String onLOVSelect(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");

    // The page name decides between the tablespace and schema LOV; any other page returns null.
    if (pageName.equals(SELECT_TABLESPACE_PAGE))
      return onLOVSelectTbspc(info);
    else if (pageName.equals(SELECT_SCHEMA_PAGE))
      return onLOVSelectSchema(info);
    return null;
  }

  /**
   *  Perform the tablespace select for the LOV page.
   */
  private String onLOVSelectTbspc(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    // The length is the number of rows shown; "0" or a missing value means there is nothing to
    // pick, and the LOV page is redisplayed unchanged.
    String lengthStr = servletRequest.getParameter("tablespaceDataSource:length"); 
    if (lengthStr == null)
      lengthStr = "0";
    if (lengthStr.equals("0"))
      return SELECT_TABLESPACE_PAGE;

    String indexStr = servletRequest.getParameter("tablespaceDataSource:selected");
    ReorgSelectTbspcBean selectTbspcBean = (ReorgSelectTbspcBean)
                                           getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
    ReorgUIDS tablespaceDataSource = (ReorgUIDS)(selectTbspcBean.getTablespaceDataSource());
    // The page-relative index plus the first visible row gives the absolute row in the data
    // source.
    int index = Integer.parseInt(indexStr) + tablespaceDataSource.getIndexOfFirstVisibleRow();

    // need to return the selected name to the shared panel
    ReorgBean reorgBean = getReorgBean(info);
    // Column 0 holds the name, passed through prepForDisplay, and column 1 the type.
    String selectedName =
        BeanUtils.prepForDisplay((String) tablespaceDataSource.getDataAt(index, 0));
    String selectedType =
        (String) tablespaceDataSource.getDataAt(index, 1);
    // The choice is stored on the ReorgBean; onLOVUpdate reads it back when the user confirms.
    reorgBean.setSelectedTbspcInfo(selectedName, selectedType);
    return SELECT_TABLESPACE_PAGE;
  }

  /**
   *  Perform the schema select for the LOV page.
   */
  private String onLOVSelectSchema(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    String indexStr = servletRequest.getParameter("dataSource:selected");
    ReorgSelectSchemaBean selectSchemaBean = (ReorgSelectSchemaBean)
                                           getSelectLOVBean(info, "selectSchemaBean", "no type", "no dest");
    ReorgUIDS schemaDataSource = (ReorgUIDS)(selectSchemaBean.getDataSource());
    // Same page-relative to absolute conversion for the schema LOV.
    int index = Integer.parseInt(indexStr) + schemaDataSource.getIndexOfFirstVisibleRow();

    // need to return the selected schema name
    ReorgBean reorgBean = getReorgBean(info);
    String selectedName =
        BeanUtils.prepForDisplay((String) schemaDataSource.getDataAt(index, 0));
    // The chosen schema is stored on the ReorgBean; onLOVUpdate later copies it into the search
    // schema field.
    reorgBean.setSelectedSchema(selectedName);
    return SELECT_SCHEMA_PAGE;
  }

  /**
   *  Perform the update for the LOV page.
   */
  private String onLOVUpdate(PageInfo info)
  {
    // Applies the LOV choice stored by onLOVSelect to the field named by source, after saving the
    // page so other edits are kept.
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    String source = servletRequest.getParameter("source");

    ReorgBean reorgBean = getReorgBean(info);
    String selectedName = reorgBean.getSelectedTbspcName();
    // Tablespace sources need a chosen name; without one the page is returned unchanged. The
    // schema source skips this check because its value comes from getSelectedSchema.
    if (!source.equals("searchSchema"))
      if ( (selectedName == null) || selectedName.equals("") )
        return servletRequest.getParameter("pageName");
    // Any applied choice resets the impact report, since a tablespace or schema changed.
    reorgBean.initImpactReportTable();    // tablespace or schema changed

    if (source.equals("tablesTablespace"))
    {
      reorgBean.setTablesTablespace(selectedName);
      reorgBean.setTablesTablespaceOption("n");    // new
      return servletRequest.getParameter("pageName");
    }
    else if (source.equals("indexesTablespace"))
    {
      reorgBean.setIndexesTablespace(selectedName);
      reorgBean.setIndexesTablespaceOption("n");    // new
      return servletRequest.getParameter("pageName");
    }
    else if (source.equals("searchTablespace"))
    {
      reorgBean.setSearchTablespace(selectedName);
      return servletRequest.getParameter("pageName");
    }
    else if (source.equals("searchSchema"))
    {
      reorgBean.setSearchSchema(reorgBean.getSelectedSchema());
      return servletRequest.getParameter("pageName");
    }
    else if (source.equals("selectedDest"))
    {
      reorgBean.setSelectedDest(selectedName);
      reorgBean.setSelectedTbspcOption("n");
      return servletRequest.getParameter("pageName");
    }
    else if (source.startsWith("scratchTablespace"))
    {
      reorgBean.setScratchTablespace(selectedName);
      reorgBean.setScratchTablespaceOption("n");
      // A scratch tablespace returns the page at the current wizard index; every other source
      // returns the page that sent the event.
      return DBJobParams.pageNames[getPageNameIndex(info)];
    }
    return null;
  }

  /** Generate the script.
  */
  private synchronized String onGenerate(PageInfo info)
  {
    // The method is synchronized on the controller instance, so two requests cannot generate
    // through it at once. Each failure type gets its own message prefix and keeps the user on the
    // sending page.
    HttpServletRequest servletRequest = info.getServletRequest();
    String retPageName = null;

    try
    {
      getReorgBean(info).generate();
    }
    catch (CMUtilAssertionException e)
    {
      putErrorInCache(info, getMessage(info, "SCR_GEN_EXC") + e.getMessage());
      retPageName = servletRequest.getParameter("pageName");
    }
    catch (CMUtilClientInputException e)
    {
      putErrorInCache(info, getMessage(info, "SCR_GEN_INPUT_EXC") + e.getMessage());
      retPageName = servletRequest.getParameter("pageName");
    }
    catch (TRDBAccessException e)
    {
      putErrorInCache(info, getMessage(info, "SCR_GEN_BACKEND_EXC") + e.getMessage());
      retPageName = servletRequest.getParameter("pageName");
    }
    catch (SQLException sqle)
    {
      putErrorInCache(info, getMessage(info, "SCR_GEN_SQL_EXC") + sqle.getMessage());
      retPageName = servletRequest.getParameter("pageName");
    }

    // retPageName is still null only when generate() threw nothing.
    if (retPageName == null)    // not an error
    {
      ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
      if (reorgDBJobObjectBean == null)
      {
        putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
        return onCancel(info);
      }
      // A schema reorg shows the processing page and every other type the script generation page;
      // onRefresh polls both.
      if (reorgDBJobObjectBean.getNewReorgType().equals("schema"))
        return "/database/reorg/wizProcessing";
      return "/database/reorg/wizGenerateScript";
    }

    return retPageName;
  }

  /** Refresh the generate script or processing page.
  */
  private String onRefresh(PageInfo info)
    throws ServletException, IOException
  {
    // Returns the page to show after a poll. Without a page name it returns null, and pages other
    // than the two below are returned unchanged.
    String curPageName =  info.getServletRequest().getParameter("pageName");
    if (curPageName == null)
      return null;

    if (curPageName.equals("/database/reorg/wizGenerateScript"))
    {
      ReorgBean reorgBean = getReorgBean(info);
      if (reorgBean == null)
        return null;
      // Script generation page: while generation is in progress the same page is shown again;
      // afterwards onGenerateComplete decides the next page.
      if (reorgBean.getProcessInProgress())
        return "/database/reorg/wizGenerateScript";
      else
        return onGenerateComplete(info);
    }
    else if (curPageName.equals("/database/reorg/wizProcessing"))
    {
      ReorgBean reorgBean = getReorgBean(info);
      if (reorgBean == null)
        return null;
      ReorgProcessingBean processingBean = reorgBean.getProcessingBean();
      if (processingBean == null)
        return null;
      // Processing page: with processing finished and no error, the next page depends on whether
      // generation has already started. An unfinished run stays on this page unless it was
      // canceled.
      if (processingBean.isProcessingDone())
      {
        if (processingBean.getProcessingError() == null)
        {
          // Generation already running stays on this page, and finished generation continues
          // through onGenerateComplete.
          if (reorgBean.isGenerationStarted())
          {
            if (reorgBean.getProcessInProgress())
              return "/database/reorg/wizProcessing";
            else
              return onGenerateComplete(info);
          }
          else    // Process thread complete
          {
            // Processing finished before any generation: a canceled run returns to the current
            // step; otherwise onGenerate starts generation. This is the first path after
            // startProcessingSchemaThread, which clears the generation-started flag.
            if (processingBean.isProcessingCanceled())
              return DBJobParams.pageNames[getPageNameIndex(info)];
            else
              return onGenerate(info);
          }
        }
        else    // ERROR
        {
          // A processing error returns to the current step with the error text shown.
          putErrorInCache(info, processingBean.getProcessingError());
          return DBJobParams.pageNames[getPageNameIndex(info)];
        }
      }
      else if (processingBean.isProcessingCanceled())
        return DBJobParams.pageNames[getPageNameIndex(info)];
      else
        return "/database/reorg/wizProcessing";
    }
    return curPageName;
  }
  
  /** Continue after script generation has completed.
  */
  private String onGenerateComplete(PageInfo info)
    throws ServletException, IOException
  {
    // clear out old messages
    removeCachedObject(info, "messageType");
    // Messages from earlier polls are dropped before the generation result is posted.
    removeCachedObject(info, "errors");

    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean != null)
    {
      String message = reorgBean.getGenerationMessage();
      if (message != null)
      {
        // Status 1 with severity 5 posts an error and status 1 with any other severity a warning;
        // any other status with a message posts an error.
        if (reorgBean.getGenerationStatus() == 1)
        {
          if (reorgBean.getGenerationSeverity() == 5)
            putErrorInCache(info, message);
          else
            // the user can cancel or continue after getting a warning
            putWarningInCache(info, message);
        }
        else
          putErrorInCache(info, message);
      }
      // Status 3 stays on the current step. Every other status advances with handleNext, and the
      // posted message is then shown on the next page.
      if (reorgBean.getGenerationStatus() == 3)
        return DBJobParams.pageNames[getPageNameIndex(info)];
      else
        return handleNext(info);
    }
    return null;
  }

  /**
   *   Cancel the generate script request and post a confirmation.
   */
  private String onCancelGenerate(PageInfo info)
  {
    // Asks the ReorgBean to stop generating and confirms the cancel on the same page; without a
    // ReorgBean it returns null.
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean != null)
    {
      reorgBean.cancelScriptGeneration();
      putConfirmationInCache(info, getMessage(info, "MSG_SCRIPT_GEN_CANCEL"));
      return info.getServletRequest().getParameter("pageName");
    }
    return null;
  }

  /** Cancel the processing of the schemas.
   */
  private String onCancelProcessing(PageInfo info)
  {
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return null;
    ReorgProcessingBean processingBean = reorgBean.getProcessingBean();
    if (processingBean == null)
      return null;
    // Once processing is done only script generation can still be running, so that is canceled;
    // otherwise the processing run is asked to stop.
    if (processingBean.isProcessingDone())
    {
      // processing is complete, so cancel the script generation instead
      reorgBean.cancelScriptGeneration();
    }
    else
      processingBean.cancelProcessing();    // worker thread will try to cancel
    putConfirmationInCache(info, getMessage(info, "MSG_SCRIPT_GEN_CANCEL"));
    return info.getServletRequest().getParameter("pageName");
  }

  /**
   *   Only display summary information.
  */
  private String onScriptSummaryClicked(PageInfo info)
  {
    // Saves the page and redisplays the current step.
    onSubmitForm(info);
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**
   *   Initialize the full script.
   */
  private String onFullScriptClicked(PageInfo info)
  {
    // The full script is prepared before the form is saved, and the current step is shown again.
    getReorgBean(info).initFullScript();
    onSubmitForm(info);
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**
   *   Bring up the Save Script as ... page
   */
  private String onSaveScript(PageInfo info)
  {
    onSubmitForm(info);
    return "/database/reorg/wizSaveScript";
  }

  /**
   *   Save the generated script where the user wants it.
  */
  private String onSaveScriptOK(PageInfo info)
  {
    // Saves the script to the location chosen on the page; each failure keeps the user on the save
    // page with a message.
    onSubmitForm(info);
    String prevPage = info.getServletRequest().getParameter("pageName");

    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
    {
      putErrorInCache(info, "No reorg bean available.");
      return prevPage;
    }
    // The job object is fetched up front; only the target host option uses it.
    ReorgJobObject reorgJobObject = getReorgJobObject(info);

    Hashtable missingFields = new Hashtable();

    if ((reorgBean.getSaveScriptOption()).equals("o"))    // Save script to OMS
    {
      String scriptName = reorgBean.getScriptNameOMS();
      String spoolName = reorgBean.getSpoolNameOMS();
      // An empty script name is rejected; the spool name is not checked.
      if ( (scriptName).equals("") )
      {
        putErrorInCache(info, getMessage(info, "NEED_SCRIPT_NAME"));
        return prevPage;
      }

      // saveScript returns error text, or null on success; the text is appended to
      // ERR_HOST_CREDS1.
      String ret = reorgBean.saveScript(scriptName, spoolName);
      if (ret != null)
      {
        putErrorInCache(info, getMessage(info, "ERR_HOST_CREDS1") + ret);
        return prevPage;
      }

      putConfirmationInCache(info, getMessage(info, "SCRIPT_SAVED_OMS") + scriptName);
    }

    else if ((reorgBean.getSaveScriptOption()).equals("d"))    // Save script to target host
    {
      // A name that is empty or just ".sql" is rejected, while "reorg.sql" is accepted.
      if ((reorgBean.getScriptNameDB()).equals("") ||
          (reorgBean.getScriptNameDB()).equals(".sql"))
      {
        putErrorInCache(info, getMessage(info, "NEED_SCRIPT_NAME"));
        return prevPage;
      }

      // Host credentials are verified first, and the collected field errors are posted with
      // HOST_CRED_ERROR.
      if (!reorgJobObject.hostCredentialVerified(missingFields))
      {
        putErrorInCache(info, getMessage(info, "HOST_CRED_ERROR"), missingFields);
        return prevPage;
      }

      try
      {
        // The host save goes through job submission with the script name set to the entered name;
        // submitReorgJob gets true here and false in onSubmitJob.
        reorgBean.setScriptName(reorgBean.getScriptNameDB());

        // submit the job to the host
        reorgJobObject.submitReorgJob(true);
      }
      catch (Exception e)
      {
        // Any failure of the submission is reported with its message.
        putErrorInCache(info, getMessage(info, "ERR_HOST_CREDS1") + e.getMessage());
        return prevPage;
      }
      putConfirmationInCache(info, getMessage(info, "SCRIPT_SAVED_TARGET") + reorgBean.getScriptNameDB());
    }
    else
    {
      // Options other than "o" and "d" are rejected.
      putErrorInCache(info, getMessage(info, "UNKNOWN_SCRIPT_OPTION"));
      return prevPage;
    }
    // After a successful save the current step is shown with the confirmation.
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**
   *  Initialize the ScheduleBean to properly handle the repeat options.
   */
  private void setScheduleBean(PageInfo info)
  {
    ReorgDBJobObjectBean reorgDBJobObjectBean = getReorgDBJobObjectBean(info);
    if (reorgDBJobObjectBean == null)
    {
      putErrorInErrorCache(info, getMessage(info, "WIZARD_CANNOT_CONTINUE"));
      return;
    }
    // The schedule bean belongs to the job object bean. The time zone, one-time-only repeat and
    // duration controls are hidden, and dates follow the client locale.
    ScheduleBean scheduleBean = reorgDBJobObjectBean.getJobScheduleBean();
    scheduleBean.setShowTimeZone(false);
    scheduleBean.setShowOneTimeOnlyRepeatTypeSB(false);
    scheduleBean.setShowDurationSB(false);
    scheduleBean.setLocale(NLSUtil.getClientLocale(info.getServletRequest()));
    scheduleBean.setUseLocaleDateFormat(true);

    setCachedObject(info, getScheduleBeanName(), scheduleBean);
  }

  /** Use a different scheduleBean name for reorg so the scheduleBean
   * won't be used by other jobs. 
  */
  protected String getScheduleBeanName()
  {
    // "REORG" is prefixed to the superclass name, so this wizard's schedule bean is cached under
    // its own key.
    return "REORG" + super.getScheduleBeanName();
  }

  /**
   *  Transfer the schedule information from the scheduleBean to the reorgBean
   */
  private void setScheduleInfo(PageInfo info)
  {
    // Runs from onGoto when the schedule step is left. "now" sets schedule type "i"; any other
    // choice sets "l" and copies the start date.
    ScheduleBean scheduleBean = (ScheduleBean) getScheduleBean(info);
    ReorgBean reorgBean = getReorgBean(info);
    if (scheduleBean.getScheduleTypeSB().equals("now"))    // Submit Now
      reorgBean.setScheduleType("i");
    else    // Reschedule Later
    {
      reorgBean.setScheduleType("l");
      reorgBean.setStartDate(scheduleBean.getStartDate());
    }
  }

  /**
   * Submit the script execution job.
   */
  private String onSubmitJob(PageInfo info)
  {
    // Submits the job, then redirects to the jobs table; any failure keeps the user on the sending
    // page with a message.
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    String prevPage = servletRequest.getParameter("pageName");
    String executionID = null;
    ReorgJobObject reorgJobObject = getReorgJobObject(info);

    // submit the job
    try
    {
      // The execution ID returned here is passed to the jobs page.
      executionID = reorgJobObject.submitReorgJob(false);
    }
    catch (SQLException sqle)
    {
      // The database error text is searched for "ORA-20401" to pick the DUPL_JOB_NAME message; any
      // other SQL failure gets SQLEXC_JOB followed by the text.
      String sqleAsString = sqle.getMessage();
      if ( (sqleAsString != null) && (sqleAsString.indexOf("ORA-20401") >= 0) )
      {
        // duplicate job name
        putErrorInCache(info, getMessage(info, "DUPL_JOB_NAME"));
      }
      else
        putErrorInCache(info, getMessage(info, "SQLEXC_JOB") + sqle.getMessage());
      return prevPage;
    }
    catch (Exception e)
    {
      // Other failures get the generic ERROR_JOB message without details.
      putErrorInCache(info, getMessage(info, "ERROR_JOB"));
      return prevPage;
    }

    // Take the user to the jobs table and filter based on the job name
    Hashtable execURLParams = new Hashtable();
    // The jobs table URL carries jobName, execId and action "jobCreated", then "target" and "type"
    // are appended from the current request.
    execURLParams.put("jobName", (getReorgBean(info)).getJobName());
    execURLParams.put("execId", executionID);
    execURLParams.put("action", "jobCreated");
    String jobActionURL=URLUtil.getURL(ServletUtil.getServletContextPath(servletRequest,"jobs/jobsTable"), execURLParams, null);
    jobActionURL = ParamUtil.appendParams(jobActionURL, "target,type", servletRequest);
    setPageForward(info, new PageForward(jobActionURL, true));
    // After the forward is set, the ReorgBean releases its resources and the cached return URL is
    // removed.
    getReorgBean(info).cleanup();
    removeCachedObject(info, "cancelURL");
    // null because the page forward replaces normal rendering.
    return null;
  }

  /**
   *  Verify the host credentials.
   */
  private boolean hostCredentialsInvalid(PageInfo info, ReorgJobObject reorgJobObject)
  {
    // Returns true when credentials are invalid. Any entry in the table means the check itself
    // failed, and its "VerifyError" text is appended to ERR_HOST_CREDS1. A plain false result
    // posts ERR_HOST_CREDS2.
    Hashtable missingFields = new Hashtable();
    boolean hostCredsVerified = reorgJobObject.hostCredentialVerified(missingFields);
    if ( (missingFields != null) && !missingFields.isEmpty() )
    {
      putErrorInCache(info, getMessage(info, "ERR_HOST_CREDS1") + (String) (missingFields.get("VerifyError")));
      return true;
    }
    if (!hostCredsVerified)
    {
      putErrorInCache(info, getMessage(info, "ERR_HOST_CREDS2"));
      return true;
    }
    return false;
  }

  /**
   *  Verify that the file does not already exist.
   */
  private boolean fileExists(PageInfo info, ReorgJobObject reorgJobObject)
  {
    // Returns true when the file check failed (ERR_FILE_CHECK with the "VerifyError" text) or the
    // file exists (DUPL_FILE_NAME), with the message already posted.
    Hashtable missingFields = new Hashtable();
    boolean fileExists = reorgJobObject.isFileExists(missingFields);
    if ( (missingFields != null) && !missingFields.isEmpty() )
    {
      putErrorInCache(info, getMessage(info, "ERR_FILE_CHECK") + (String) (missingFields.get("VerifyError")));
      return true;
    }
    if (fileExists)
    {
      putErrorInCache(info, getMessage(info, "DUPL_FILE_NAME"));
      return true;
    }
    return false;
  }

  /**
   *  Verify that the directory exists.  If not, try to create it.
  */
  private boolean directoryInvalid(PageInfo info, ReorgJobObject reorgJobObject)
  {
    // Returns true on failure with the message posted. A failed existence check gives
    // ERR_DIR_CHECK. A missing directory is then created, and a failed creation gives
    // ERR_DIR_CREATE1 with the error text, or ERR_DIR_CREATE2 when creation reports false.
    Hashtable missingFields = new Hashtable();
    boolean dirExists = reorgJobObject.isDirExists(missingFields);
    if ( (missingFields != null) && !missingFields.isEmpty() )
    {
      putErrorInCache(info, getMessage(info, "ERR_DIR_CHECK") + (String) (missingFields.get("VerifyError")));
      return true;
    }
    if (!dirExists)
    {
      missingFields = new Hashtable();
      boolean dirCreated = reorgJobObject.isDirCreated(missingFields);
      if ( (missingFields != null) && !missingFields.isEmpty() )
      {
        putErrorInCache(info, getMessage(info, "ERR_DIR_CREATE1") + (String) (missingFields.get("VerifyError")));
        return true;
      }
      if (!dirCreated)
      {
        putErrorInCache(info, getMessage(info, "ERR_DIR_CREATE2"));
        return true;
      }
    }
    return false;
  }

  /**
   *  Remove the selected schema object from the selected schema objects table.
   *  Refresh the summary information.
   */
  private String onRemoveSchemaObject(PageInfo info)
  {
    // The row is removed by its absolute index, and the impact report is reset because the object
    // set changed.
    onSubmitForm(info);
    getReorgBean(info).getSelectedTable().removeRowAt(getSchemaObjectIndex(info));
    getReorgBean(info).initImpactReportTable();    // refresh the summary info
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**
   *  Initialize the fields and select table.
   */
  private String onAddSchemaObjects(PageInfo info)
  {
    // Search fields and the selection table are reset so that the add page starts empty, after the
    // current page has been saved.
    onSubmitForm(info);    // save existing context
    ReorgBean reorgBean = getReorgBean(info);
    reorgBean.initializeSearchAttributes();
    reorgBean.getSelectionTable().removeAllRows();
    return "/database/reorg/wizAddSchemaObjects";
  }

  /**
   *  Perform the search using the criteria that is available on the Add Schema Objects page.
   */
  private String onAddSchemaObjectsSearch(PageInfo info)
  {
    onSubmitForm(info);
    try
    {
      getReorgBean(info).getSelectionTable().search();
      // Exactly 250 rows is taken as the search cap being reached, and the warning says so; SQL
      // failures are posted with the driver message.
      if (getReorgBean(info).getSelectionTable().getRowCount() == 250)
        putWarningInCache(info, getMaxRowsExceededMessage(info));
    }
    catch (SQLException sqle)
    {
      putErrorInCache(info, getMessage(info, "MSG_OBJ_SEARCH_SQL_EXC") + sqle.getMessage());
    }
    return info.getServletRequest().getParameter("pageName");
  }

  /**
   *  Take the schema objects that were selected in the select table and
   *  move them to the selected table.  Refresh the summary information.
   */
  private String onAddSchemaObjectsOK(PageInfo info)
  {
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgBean reorgBean = getReorgBean(info);
    // An empty result table means there is nothing to add.
    if (reorgBean.getSelectionTable().getRowCount() == 0)
    {
      putErrorInCache(info, getMessage(info, "MSG_NO_SCHEMA_OBJ_TO_ADD"));
      return servletRequest.getParameter("pageName");
    }

    // The checkboxes on the shown page are recorded before the move reads the selection flags.
    updateSelectionList(info);
    boolean objectsSelected = false;
    try
    {
      objectsSelected = reorgBean.moveSelectionToSelected();
    }
    catch (SQLException sqle)
    {
      putErrorInCache(info, getMessage(info, "SQLEXC_ADD_SEL") + sqle.getMessage());
      return servletRequest.getParameter("pageName");
    }

    // false from the move means no checked rows were found to move.
    if (!objectsSelected)
    {
      putErrorInCache(info, getMessage(info, "MSG_NO_SCHEMA_OBJ_TO_ADD"));
      return servletRequest.getParameter("pageName");
    }

    reorgBean.initImpactReportTable();
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**
   *  Update the selection flags of the selection table from the request.
   */
  private void updateSelectionList(PageInfo info)
  {
    // Clears the flags of the rows on the shown page only, then sets the checked ones. With first
    // row 20, ten rows shown and boxes 1 and 4 checked, rows 21 and 24 are selected, rows 20 to 29
    // otherwise cleared, and rows outside that page keep their flags.
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgUIDS selectTable = getReorgBean(info).getSelectionTable();
    int firstRow = selectTable.getIndexOfFirstVisibleRow();
    // A missing "selectionTable:length" makes Integer.parseInt throw NumberFormatException.
    int numRowsInPage = Integer.parseInt(servletRequest.getParameter("selectionTable:length"));

    // init all rows in page to NOT selected
    for (int i = 0; i < numRowsInPage; i++)
      selectTable.setIsSelected(firstRow + i, false);

    // The request is wrapped as a page event so that SelectionUtils can read the checked indices
    // of "selectionTable".
    Page page = new Page(servletRequest.getParameter("pageName"));
    PageEventImpl event = new PageEventImpl(page, servletRequest, null);
    // Get a list of the indices that have been checked
    int[] selectedRows =
      SelectionUtils.getSelectedIndices(new PageEventFlattenedDataSet(event, "selectionTable"));

    for (int i = 0; i < selectedRows.length; i++)
      selectTable.setIsSelected(firstRow + selectedRows[i], true);
  }

  /**
   * Bring up the setAttributesByType page from wizSelectSchemaObjectsStep.
   */
  private String onSetAttributesByType(PageInfo info)
  {
    // Saves the current page and opens the set-attributes-by-type page.
    onSubmitForm(info);
    return "/database/reorg/wizSetAttributesByType";
  }

  /**
   * Set the attributes by type and update the summary info.
   */
  private String onSetAttributesByTypeOK(PageInfo info)
  {
    // Applies the chosen attributes to the selected objects by type, then resets the impact report
    // because object attributes changed.
    onSubmitForm(info);
    (getReorgBean(info).getSelectedTable()).setSelectedByType();
    getReorgBean(info).initImpactReportTable();    // refresh the summary info
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /**   Initialize beans that require information from the selected object.
   */
  private String onSetSchemaObjectAttributes(PageInfo info)
  {
    onSubmitForm(info);
    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
    {
      putErrorInCache(info, getMessage(info, "MSG_REORG_OBJ_NOT_AVAIL"));
      return servletRequest.getParameter("pageName");
    }

    // An Attributes link supplies "rname" and "rtype"; without them the radio selection picks the
    // object and its name and type are read back.
    String objectName = servletRequest.getParameter("rname");
    String objectType = servletRequest.getParameter("rtype");
    if ( (objectName != null) && !objectName.equals("") &&
         (objectType != null) && !objectType.equals("") )
      (reorgBean.getSelectedTable()).setSelectedObject(objectName, objectType);
    else
    {
      (reorgBean.getSelectedTable()).setSelectedObject(getSchemaObjectIndex(info));
      objectName = (reorgBean.getSelectedTable()).getSelectedName();
      objectType = (reorgBean.getSelectedTable()).getSelectedType();
    }

    // Beans of the previously edited object are dropped before the new ones are built.
    resetSchemaObject(info);

    //Initialize the storage objects
    reorgBean.getSelectedTable().initStorageObjects();

    // Only tables, indexes and their partitions have attribute pages; any other type posts
    // MSG_UNKNOWN_OBJ_TYPE and stays on the page.
    if ( objectType.equals("Table") ||
         objectType.equals("Index") ||
         objectType.equals("Table Partition") ||
         objectType.equals("Index Partition") )
    {
      try
      {
        // Order matters: initObjectBean caches the beans that initStorageAttributes reads, and
        // initStorageAttributes returns without work when they are absent.
        initObjectBean(info, objectName, objectType);
        initStorageAttributes(info, objectType);

        // initialize the page attributes
        reorgBean.initializeDependentObjects();

        return "/database/reorg/wizSchemaObjGeneralAttr";
      }
      catch (AdminObjectException e)
      {
        putErrorInCache(info, "Error initializing schema object attributes (AdminObjectException): " + e.getMessage());
        return servletRequest.getParameter("pageName");
      }
      catch (SQLException sqle)
      {
        putErrorInCache(info, "Error initializing schema object attributes (SQLException): " + sqle.getMessage());
        return servletRequest.getParameter("pageName");
      }
      catch (Exception e)
      {
        putErrorInCache(info, "Error initializing schema object attributes (Exception): " + e.getMessage());
        return servletRequest.getParameter("pageName");
      }
    }
    else
      putErrorInCache(info, getMessage(info, "MSG_UNKNOWN_OBJ_TYPE"));

    return servletRequest.getParameter("pageName");
  }

  /**  Select the General tab inside of the tab set.  Save out the current values.
   */
  private String onGeneralTab(PageInfo info)
  {
    // Saves the current tab and shows the General tab.
    onSubmitForm(info);
    return "/database/reorg/wizSchemaObjGeneralAttr";
  }

  /**  Select the Storage tab inside of the tab set.  Save out the current values.
  */
  private String onStorageTab(PageInfo info)
  {
    // Field errors keep the user on the current tab.
    Hashtable missingFields = onSubmitForm(info);
    if ( (missingFields != null) && !missingFields.isEmpty() )
      return info.getServletRequest().getParameter("pageName");

    ReorgBean reorgBean = getReorgBean(info);
    String selectedTablespace;
    // Option "c" uses the object's current tablespace and any other option the chosen destination.
    if ((reorgBean.getSelectedTbspcOption()).equals("c"))
      selectedTablespace = reorgBean.getSelectedCurr();
    else
      selectedTablespace = reorgBean.getSelectedDest();
    try
    {
      SchemaObjectSegment segmentBean = getSegmentBean(info);
      String origTS = segmentBean.getTablespace();
      // When the tablespace differs from the segment's, the segment and storage clause are
      // reinitialised with default initial extent for the new tablespace.
      if (!origTS.equals(selectedTablespace))    // tablespace changed, reinitialize the storage
      {
        SchemaObjectSegmentAttributes segAttrs =
          (SchemaObjectSegmentAttributes) segmentBean.getCurrentAttributes();
        SchemaObjectStorageClause storageClauseBean = getStorageClauseBean(info);
        segAttrs.setRealTblspcName(selectedTablespace);
        segAttrs.setDefaultInitUsed(true);

        segmentBean.setTablespace(selectedTablespace);
        segmentBean.storageNeedsInit();
        segmentBean.initialize();
        storageClauseBean.initialize();
      }
    }
    catch (AdminObjectException e) { }

    return "/database/reorg/wizSchemaObjStorageAttr";
  }

  /**  Select the Dependents tab inside of the tab set.  Save out the current values.
  */
  private String onDependentsTab(PageInfo info)
  {
    // Field errors keep the user on the current tab; otherwise the Dependents tab is shown.
    Hashtable missingFields = onSubmitForm(info);
    if ( (missingFields != null) && !missingFields.isEmpty() )
      return info.getServletRequest().getParameter("pageName");
    return "/database/reorg/wizSchemaObjDependentsAttr";
  }

  /**  Save out the object
  */
  private String onAttrSchemaObjOK(PageInfo info)
  {
    // All three tab OK events land here; field errors keep the user on the current tab.
    HttpServletRequest servletRequest = info.getServletRequest();
    Hashtable missingFields = onSubmitForm(info);
    if ( (missingFields != null) && !missingFields.isEmpty() )
      return servletRequest.getParameter("pageName");

    try
    {
      // Storage differences are recorded in the storage objects before updateSchemaObjectAttr
      // stores the object's attributes.
      saveStorageAttributes(info);
      (getReorgBean(info).getSelectedTable()).updateSchemaObjectAttr();
    }
    catch (ReorgGeneralException e)
    {
      putErrorInCache(info, "ReorgGeneralException in onAttrSchemaObjOK -> " + e.getMessage());
      return servletRequest.getParameter("pageName");
    }
    catch (CMUtilAssertionException e)
    {
      putErrorInCache(info, "CMUtilAssertionException in onAttrSchemaObjOK -> " + e.getMessage());
      return servletRequest.getParameter("pageName");
    }

    // After a successful save the impact report is reset and the current wizard step is shown
    // again.
    getReorgBean(info).initImpactReportTable();    // Need this because user can alter object attributes
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /** Return the cached ObjectBean.
   */
  private SchemaObject getObjectBean(PageInfo info)
  {
    // Each cache getter returns null when the entry is absent or holds another type.
    Object bean = getCachedObject(info, "objectBean");
    if ( (bean != null) && (bean instanceof SchemaObject) )
      return (SchemaObject) bean;
    return null;
  }

  /** Return the cached original ObjectBean.
   */
  private SchemaObject getOrigObjectBean(PageInfo info)
  {
    Object bean = getCachedObject(info, "origObjectBean");
    if ( (bean != null) && (bean instanceof SchemaObject) )
      return (SchemaObject) bean;
    return null;
  }

  /** Return the cached SegmentBean.
   */
  private SchemaObjectSegment getSegmentBean(PageInfo info)
  {
    Object bean = getCachedObject(info, "segmentBean");
    if ( (bean != null) && (bean instanceof SchemaObjectSegment) )
      return (SchemaObjectSegment) bean;
    return null;
  }

  /** Return the cached StorageClauseBean.
   */
  private SchemaObjectStorageClause getStorageClauseBean(PageInfo info)
  {
    Object bean = getCachedObject(info, "storageClauseBean");
    if ( (bean != null) && (bean instanceof SchemaObjectStorageClause) )
      return (SchemaObjectStorageClause) bean;
    return null;
  }

  /** Return the cached StorageClauseUIBean.
   */
  private SchemaObjectStorageClauseUI getStorageClauseUIBean(PageInfo info)
  {
    Object bean = getCachedObject(info, "storageClauseUIBean");
    if ( (bean != null) && (bean instanceof SchemaObjectStorageClauseUI) )
      return (SchemaObjectStorageClauseUI) bean;
    return null;
  }

  /** Return the IOTBean.
   */
  private TableIOT getIOTBean(PageInfo info)
  {
    Object bean = getCachedObject(info, "iotBean");
    if ( (bean != null) && (bean instanceof TableIOT) )
      return (TableIOT) bean;
    return null;
  }

  /** Initialize the object and segment Ui beans.
   */
  private void initObjectBean(PageInfo info, String objectFullName, String objectType)
    throws AdminObjectException
  {
    // Get information from request
    if ( (objectFullName == null) || (objectType == null) )
      return;
    HttpServletRequest servletRequest = info.getServletRequest();
    // The full name is "SCHEMA.OBJECT" or "SCHEMA.OBJECT.PARTITION": "APP.ORDERS.P1" gives schema
    // APP, object ORDERS and partition P1. A name without any dot makes substring throw
    // StringIndexOutOfBoundsException.
    int dotOffset = objectFullName.indexOf(".");
    String schemaName = objectFullName.substring(0, dotOffset);
    String objectName = objectFullName.substring(dotOffset + 1);
    String partitionName = null;
    dotOffset = objectName.indexOf(".");
    if (dotOffset != -1)
    {
      partitionName = objectName.substring(dotOffset + 1);
      objectName = objectName.substring(0, dotOffset);
    }

    // One context serves both the loaded original and the copy made from it.
    AdminObjectContext context = new AdminObjectContext();
    SchemaObject objectBean1 = null;
    SchemaObject objectBean2 = null;
    SchemaObjectSegment segmentBean2 = null;
    TableIOT iotBean1 = null;
    // Tables and indexes, partitions included, are loaded as existing objects by class name; any
    // other type returns without caching anything.
    if ( objectType.equals("Table") || objectType.equals("Table Partition") )
    {
      objectBean1 = (SchemaObject) AdminObjectFactory.getExistingObject((emoTableClass == null ? (emoTableClass = classForName("oracle.sysman.emo.adm.schema.table.Table")) : emoTableClass).getName(),
                                                                           objectName, context, false);
    }
    else if ( objectType.equals("Index") || objectType.equals("Index Partition") )
      objectBean1 = (SchemaObject) AdminObjectFactory.getExistingObject((emoIndexClass == null ? (emoIndexClass = classForName("oracle.sysman.emo.adm.schema.index.Index")) : emoIndexClass).getName(),
                                                                           objectName, context, false);
    else
      return;    // error

    // The original is fully initialised from the database under the given schema.
    objectBean1.setEMConnection(getEMConnection(info));
    objectBean1.setSchemaName(BeanUtils.prepForDisplay(schemaName));
    objectBean1.initializeAll();

    // Make an IOTBean including partition info if appropriate
    if (objectBean1 instanceof Table && ((Table)objectBean1).isIOT())
    {
      // IOT status is read from the original; the cached IOT bean itself comes from the copy.
      iotBean1 = ((Table)objectBean1).getTableIOT();
    }

    // Make a duplicate ObjectBean for the caches
    if ( objectType.equals("Table") || objectType.equals("Table Partition") )
    {
      // The copy is created "like" the original. The pages edit the copy, while the original stays
      // unchanged for the comparison in saveStorageAttributes.
      objectBean2 = (SchemaObject) AdminObjectFactory.getObjectForCreateLike((emoTableClass == null ? (emoTableClass = classForName("oracle.sysman.emo.adm.schema.table.Table")) : emoTableClass).getName(),
                                                                             context, objectBean1);
    }
    else if ( objectType.equals("Index") || objectType.equals("Index Partition") )
      objectBean2 = (SchemaObject) AdminObjectFactory.getObjectForCreateLike((emoIndexClass == null ? (emoIndexClass = classForName("oracle.sysman.emo.adm.schema.index.Index")):emoIndexClass).getName(),
                                                                              context, objectBean1);
    else
      return;    // error

    objectBean2.setEMConnection(getEMConnection(info));
    objectBean2.setSchemaName(BeanUtils.prepForDisplay(schemaName));
    Locale locale = NLSUtil.getClientLocale(servletRequest);
    objectBean2.setLocale(locale);

    // Make a SegmentBean
    if ( objectType.equals("Table") )
    {
      // The copy's segment is initialised and cached together with its storage clause and storage
      // clause UI bean.
      segmentBean2 = ((Table)objectBean2).getTableSegment();
      segmentBean2.initialize();
      setCachedObject(info, "segmentBean", segmentBean2);

      setCachedObject(info, "storageClauseBean", segmentBean2.getStorageClause());
      setCachedObject(info, "storageClauseUIBean", segmentBean2.getStorageClause().getStorageClauseUI());
    }
    else if ( objectType.equals("Index") )
    {
      segmentBean2 = ((Index)objectBean2).getIndexSegment();
      segmentBean2.initialize();
      setCachedObject(info, "segmentBean", segmentBean2);
      setCachedObject(info, "storageClauseBean", segmentBean2.getStorageClause());
      setCachedObject(info, "storageClauseUIBean", segmentBean2.getStorageClause().getStorageClauseUI());
    }
    else if ( objectType.equals("Table Partition") )
    {
      // For a partition, the named partition's segment is attached to the copy and initialised,
      // then cached with its storage beans.
      OneDataPartitionAttributes partition = ((Table)objectBean2).getPartition(partitionName);
      PartitionSegment partitionSegment = partition.getSegment(true);
      partitionSegment.setParentAdminObject(objectBean2);
      partitionSegment.initialize(objectBean2, partition, true);
      partitionSegment.getStorageClause().setParentAdminObject(objectBean2);
      setCachedObject(info, "segmentBean", partitionSegment);
      setCachedObject(info, "storageClauseBean", partitionSegment.getStorageClause());
      setCachedObject(info, "storageClauseUIBean", partitionSegment.getStorageClause().getStorageClauseUI());
    }
    else if ( objectType.equals("Index Partition") )
    {
      OneDataPartitionAttributes partition = ((Index)objectBean2).getPartition(partitionName);
      PartitionSegment partitionSegment = partition.getSegment(true);
      partitionSegment.setParentAdminObject(objectBean2);
      partitionSegment.initialize(objectBean2, partition, true);
      partitionSegment.getStorageClause().setParentAdminObject(objectBean2);
      setCachedObject(info, "segmentBean", partitionSegment);
      setCachedObject(info, "storageClauseBean", partitionSegment.getStorageClause());
      setCachedObject(info, "storageClauseUIBean", partitionSegment.getStorageClause().getStorageClauseUI());
    }

    // The edited copy is cached as "objectBean", the bean the pages render.
    setCachedObject(info, "objectBean", objectBean2);

    // cache the IOTBean
    if (iotBean1 != null)
    {
      // The cached IOT bean is the copy's, matching the copy that is being edited.
      setCachedObject(info, "iotBean", ((Table)objectBean2).getTableIOT());
    }

    // For partition case, need a table attached to origObject and a parent basedOn the table
    if ( objectType.equals("Table Partition") )
    {
      // For partitions the original is reloaded in a fresh context and its partition segment is
      // initialised on it, so the original partition segment exists when saveStorageAttributes
      // reads it.
      context = new AdminObjectContext();
      objectBean1 = (SchemaObject)
          AdminObjectFactory.getExistingObject((emoTableClass == null ? (emoTableClass = classForName("oracle.sysman.emo.adm.schema.table.Table")) : emoTableClass).getName(),
                                                                         objectName, context, false);
      objectBean1.setEMConnection(getEMConnection(info));
      objectBean1.setSchemaName(BeanUtils.prepForDisplay(schemaName));
      objectBean1.initializeAll();

      OneDataPartitionAttributes partition = ((Table)objectBean1).getPartition(partitionName);
      PartitionSegment partitionSegment = partition.getSegment(true);
      partitionSegment.setParentAdminObject(objectBean1);
      partitionSegment.initialize(objectBean1, partition, true);
      partitionSegment.getStorageClause().setParentAdminObject(objectBean1);
    }
    else if ( objectType.equals("Index Partition") )
    {
      context = new AdminObjectContext();
      objectBean1 = (SchemaObject)
          AdminObjectFactory.getExistingObject((emoIndexClass == null ? (emoIndexClass = classForName("oracle.sysman.emo.adm.schema.index.Index")):emoIndexClass).getName(),
                                                                         objectName, context, false);
      objectBean1.setEMConnection(getEMConnection(info));
      objectBean1.setSchemaName(BeanUtils.prepForDisplay(schemaName));
      objectBean1.initializeAll();

      OneDataPartitionAttributes partition = ((Index)objectBean1).getPartition(partitionName);
      PartitionSegment partitionSegment = partition.getSegment(true);
      partitionSegment.setParentAdminObject(objectBean1);
      partitionSegment.initialize(objectBean1, partition, true);
      partitionSegment.getStorageClause().setParentAdminObject(objectBean1);
    }

    // The original is cached as "origObjectBean" for later comparison.
    setCachedObject(info, "origObjectBean", objectBean1);
  }

  /**
   *  Initialize the object's storage attributes.
   *  If the object is a table or index, account for the iniTrans and maxTrans.
   *  The source of most of this is the TREngStorageObject for the target
   *  selected table.
   */
  private void initStorageAttributes(PageInfo info, String objectType)
    throws AdminObjectException
  {
    // Copies storage values saved earlier for the selected row from its TREngStorage object onto
    // the current beans; each attribute is applied only when its Set flag is true, and any missing
    // bean ends the method.
    ReorgBean reorgBean;
    reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return;
    TREngStorage storageObject = (reorgBean.getSelectedTable()).getStorageObject();
    if (storageObject == null)
      return;

    SchemaObject origObjectBean = getOrigObjectBean(info);
    SchemaObject currObjectBean = getObjectBean(info);
    if ( (origObjectBean == null) || (currObjectBean == null) )
      return;

    SchemaObjectSegment origSegmentBean = null;
    SchemaObjectSegment currSegmentBean = null;

    // try to handle iniTrans and maxTrans correctly
    if ( objectType.equals("Table") || objectType.equals("Index") )
    {
      if ( objectType.equals("Table") )
      {
        origSegmentBean = ((Table) origObjectBean).getTableSegment();
        currSegmentBean = ((Table) currObjectBean).getTableSegment();
      }
      else
      {
        origSegmentBean = ((Index) origObjectBean).getIndexSegment();
        currSegmentBean = ((Index) currObjectBean).getIndexSegment();
      }
      // For a table or index, the current segment first takes iniTrans and maxTrans from the
      // original segment, before any saved override below.
      currSegmentBean.setIniTrans(origSegmentBean.getIniTrans());
      currSegmentBean.setMaxTrans(origSegmentBean.getMaxTrans());
    }

    // The segment used below is the cached one, which for partitions is the partition segment.
    currSegmentBean = getSegmentBean(info);
    if (currSegmentBean == null)
      return;
    SchemaObjectSegmentAttributes currSegAttrs = (SchemaObjectSegmentAttributes) currSegmentBean.getCurrentAttributes();
    if (currSegAttrs == null)
      return;
    SchemaObjectStorageClause currStorageClauseBean = getStorageClauseBean(info);
    if (currStorageClauseBean == null)
      return;
    SchemaObjectStorageClauseAttributes currStorageClauseAttrs =
      (SchemaObjectStorageClauseAttributes) currStorageClauseBean.getCurrentAttributes();
    if (currStorageClauseAttrs == null)
      return;
    TableIOT iotBean = getIOTBean(info);    // only for tables; refers to currently selected target table

    // The tablespace is applied first and the beans reinitialised, so the values set below land on
    // the reinitialised beans.
    if (storageObject.getTablespaceSet())
    {
      currSegmentBean.setTablespace(storageObject.getTablespace());
      currSegmentBean.storageNeedsInit();
      currSegmentBean.initialize();
      currStorageClauseBean.initialize();
    }

    if (storageObject.getInitialExtentSet())
    {
      // A K-or-M value is stored as its integer count plus its scale, the latter saved as the size
      // unit.
      CMUtilIntKOrMDiffValue initExtSize = storageObject.getInitialExtent();
      currStorageClauseAttrs.setInitExtentSize(initExtSize.intValue());
      currStorageClauseAttrs.setInitExtentSizeUnit((short) initExtSize.getScale());
    }

    if (storageObject.getNextExtentSet())
    {
      CMUtilIntKOrMDiffValue nextExtSize = storageObject.getNextExtent();
      currStorageClauseAttrs.setNextExtentSize(nextExtSize.intValue());
      currStorageClauseAttrs.setNextExtentSizeUnit((short) nextExtSize.getScale());
    }

    if (storageObject.getPercentIncreaseSet())
      currStorageClauseAttrs.setPctIncrease(storageObject.getPercentIncrease());

    if (storageObject.getMinExtentsSet())
      currStorageClauseAttrs.setMinExtents(storageObject.getMinExtents());

    if (storageObject.getMaxExtentsSet())
    {
      CMUtilIntUnlimDiffValue maxExt = storageObject.getMaxExtents();
      // The unlimited flag is always copied, and the count only when the value is limited.
      currStorageClauseAttrs.setUnlimitedMaxExtents(maxExt.isUnlimited());
      if ( !maxExt.isUnlimited() )
        currStorageClauseAttrs.setMaxExtents(maxExt.getInteger().intValue());
    }

    if (storageObject.getFreelistsSet())
      currStorageClauseAttrs.setFreeLists(storageObject.getFreelists());

    if (storageObject.getFreelistGroupsSet())
      currStorageClauseAttrs.setFreeListGroups(storageObject.getFreelistGroups());

    if (storageObject.getPercentFreeSet())
      currSegAttrs.setPctFree(storageObject.getPercentFree());

    if (storageObject.getPercentUsedSet())
      currSegAttrs.setPctUsed(storageObject.getPercentUsed());

    if (storageObject.getIniTransSet())
      currSegAttrs.setInitTrans(storageObject.getIniTrans());

    if (storageObject.getMaxTransSet())
      currSegAttrs.setMaxTrans(storageObject.getMaxTrans());

    // IOT settings: compression and prefix length go into the IOT attributes, the threshold is
    // stored as a string, and the including column is set directly.
    if (iotBean != null)
    {
      IOTAttributes iotAttrs = (IOTAttributes) iotBean.getCurrentAttributes();
      if (iotAttrs != null)
      {
        if (storageObject.getCompressionEnabledSet())
          iotAttrs.setCompress(storageObject.getCompressionEnabled());
        if (storageObject.getCompressionPrefixLengthSet())
          iotAttrs.setPrefixLength(storageObject.getCompressionPrefixLength());
      }

      if (storageObject.getPercentThresholdSet())
        iotBean.setPctThreshold(String.valueOf(storageObject.getPercentThreshold()));
      if (storageObject.getIncludingColumnSet())
        iotBean.setIncludingCol(storageObject.getIncludingColumn());
    }

    // Index compression: the prefix length is applied only when a compression setting is present
    // as well.
    if (objectType.equals("Index"))
    {
      if (storageObject.getCompressionEnabledSet())
      {
        ((IndexSegment) currSegmentBean).setIndexCompress(storageObject.getCompressionEnabled());
        if (storageObject.getCompressionPrefixLengthSet())
          ((IndexSegment) currSegmentBean).setPrefixLength(storageObject.getCompressionPrefixLength());
      }
    }
  }

  /**
   *  If any fields have changed, set them in the bean so that the changes can
   *  be submitted along with the schema object.
   */
  private void saveStorageAttributes(PageInfo info)
    throws CMUtilAssertionException
  {
    // Reverse of initStorageAttributes: compares each current value with the original and records
    // only the differences as Set flag plus value. Segment and storage clause changes go to the
    // storage tab object; IOT and index compression changes go to the general tab object. Any
    // missing bean ends the method with nothing recorded.
    HttpServletRequest servletRequest = info.getServletRequest();

    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return;
    TREngStorage generalTabStorageObject = (reorgBean.getSelectedTable()).getGeneralTabStorageObject();
    if (generalTabStorageObject == null)
      return;
    TREngStorage storageTabStorageObject = (reorgBean.getSelectedTable()).getStorageTabStorageObject();
    if (storageTabStorageObject == null)
      return;

    String objectFullName = (reorgBean.getSelectedTable()).getSelectedName();
    String objectType = (reorgBean.getSelectedTable()).getSelectedType();

    SchemaObject objectBean = getObjectBean(info);
    if (objectBean == null)
      return;

    SchemaObjectSegment currSegmentBean = getSegmentBean(info);
    if (currSegmentBean == null)
      return;
    SchemaObjectSegmentAttributes currSegAttrs = (SchemaObjectSegmentAttributes) currSegmentBean.getCurrentAttributes();
    if (currSegAttrs == null)
      return;
    SchemaObjectStorageClause currStorageClauseBean = getStorageClauseBean(info);
    if (currStorageClauseBean == null)
      return;
    SchemaObjectStorageClauseAttributes currStorageClauseAttrs =
      (SchemaObjectStorageClauseAttributes) currStorageClauseBean.getCurrentAttributes();
    if (currStorageClauseAttrs == null)
      return;

    SchemaObject origObjectBean = getOrigObjectBean(info);
    if (origObjectBean == null)
      return;

    SchemaObjectSegment origSegmentBean = null;
    if ( objectType.equals("Table") )
      origSegmentBean = ((Table) origObjectBean).getTableSegment();
    else if ( objectType.equals("Index") )
      origSegmentBean = ((Index) origObjectBean).getIndexSegment();
    else if ( objectType.equals("Table Partition") )
    {
      // Same name parsing as initObjectBean; the original partition segment is then looked up by
      // partition name.
      int dotOffset = objectFullName.indexOf(".");
      String schemaName = objectFullName.substring(0, dotOffset);
      String objectName = objectFullName.substring(dotOffset + 1);
      String partitionName = null;
      dotOffset = objectName.indexOf(".");
      if (dotOffset != -1)
      {
        partitionName = objectName.substring(dotOffset + 1);
        objectName = objectName.substring(0, dotOffset);
      }
      origSegmentBean = ((Table) origObjectBean).getPartition(partitionName).getSegment(false);
    }
    else if ( objectType.equals("Index Partition") )
    {
      int dotOffset = objectFullName.indexOf(".");
      String schemaName = objectFullName.substring(0, dotOffset);
      String objectName = objectFullName.substring(dotOffset + 1);
      String partitionName = null;
      dotOffset = objectName.indexOf(".");
      if (dotOffset != -1)
      {
        partitionName = objectName.substring(dotOffset + 1);
        objectName = objectName.substring(0, dotOffset);
      }
      origSegmentBean = ((Index) origObjectBean).getPartition(partitionName).getSegment(false);
    }

    // Types other than the four handled above leave no original segment, so nothing is recorded.
    if (origSegmentBean == null)
      return;
    SchemaObjectSegmentAttributes origSegAttrs =
      (SchemaObjectSegmentAttributes) origSegmentBean.getCurrentAttributes();
    if (origSegAttrs == null)
      return;
    SchemaObjectStorageClause origStorageClauseBean =
      origSegmentBean.getStorageClause();
    if (origStorageClauseBean == null)
      return;
    SchemaObjectStorageClauseAttributes origStorageClauseAttrs =
      (SchemaObjectStorageClauseAttributes) origStorageClauseBean.getCurrentAttributes();
    if (origStorageClauseAttrs == null)
      return;

    TableIOT currIOTBean = getIOTBean(info);
    TableIOT origIOTBean = null;
    IOTAttributes origIOTAttrs = null;
    IOTAttributes currIOTAttrs = null;
    // IOT fields are compared only when an IOT bean was cached for the current object.
    if (currIOTBean != null)
    {
      origIOTBean = ((Table) origObjectBean).getTableIOT();
      currIOTAttrs = (IOTAttributes) currIOTBean.getCurrentAttributes();
      origIOTAttrs = (IOTAttributes) origIOTBean.getCurrentAttributes();
    }

    // Each numeric attribute below follows the same rule: when it differs from the original, its
    // Set flag is raised and the current value stored.
    if ( currSegAttrs.getPctFree() != origSegAttrs.getPctFree() )
    {
      storageTabStorageObject.setPercentFreeSet(true);
      storageTabStorageObject.setPercentFree(currSegAttrs.getPctFree());
    }

    if ( currSegAttrs.getPctUsed() != origSegAttrs.getPctUsed() )
    {
      storageTabStorageObject.setPercentUsedSet(true);
      storageTabStorageObject.setPercentUsed(currSegAttrs.getPctUsed());
    }

    if ( currSegAttrs.getInitTrans() != origSegAttrs.getInitTrans() )
    {
      storageTabStorageObject.setIniTransSet(true);
      storageTabStorageObject.setIniTrans(currSegAttrs.getInitTrans());
    }

    if ( currSegAttrs.getMaxTrans() != origSegAttrs.getMaxTrans() )
    {
      storageTabStorageObject.setMaxTransSet(true);
      storageTabStorageObject.setMaxTrans(currSegAttrs.getMaxTrans());
    }

    // Size and unit are compared together, so changing only the unit, with the same count, is
    // recorded as a new initial extent.
    if ( (currStorageClauseAttrs.getInitExtentSize() != origStorageClauseAttrs.getInitExtentSize()) ||
         (currStorageClauseAttrs.getInitExtentSizeUnit() != origStorageClauseAttrs.getInitExtentSizeUnit()) )
    {
      storageTabStorageObject.setInitialExtentSet(true);
      storageTabStorageObject.setInitialExtent(new CMUtilIntKOrMDiffValue(currStorageClauseAttrs.getInitExtentSize(),
                                                                          currStorageClauseAttrs.getInitExtentSizeUnit()));
    }

    if ( (currStorageClauseAttrs.getNextExtentSize() != origStorageClauseAttrs.getNextExtentSize()) ||
         (currStorageClauseAttrs.getNextExtentSizeUnit() != origStorageClauseAttrs.getNextExtentSizeUnit()) )
    {
      storageTabStorageObject.setNextExtentSet(true);
      storageTabStorageObject.setNextExtent(new CMUtilIntKOrMDiffValue(currStorageClauseAttrs.getNextExtentSize(),
                                                                       currStorageClauseAttrs.getNextExtentSizeUnit()));
    }

    if ( currStorageClauseAttrs.getPctIncrease() != origStorageClauseAttrs.getPctIncrease() )
    {
      storageTabStorageObject.setPercentIncreaseSet(true);
      storageTabStorageObject.setPercentIncrease(currStorageClauseAttrs.getPctIncrease());
    }

    if ( currStorageClauseAttrs.getMinExtents() != origStorageClauseAttrs.getMinExtents() )
    {
      storageTabStorageObject.setMinExtentsSet(true);
      storageTabStorageObject.setMinExtents(currStorageClauseAttrs.getMinExtents());
    }

    // Recorded when the unlimited flag changed, or when the current value is limited and its count
    // differs. Original unlimited and current limited to 100 stores 100; a current unlimited value
    // stores an object with no integer set.
    if ( (currStorageClauseAttrs.getUnlimitedMaxExtents() != origStorageClauseAttrs.getUnlimitedMaxExtents()) ||
         (!currStorageClauseAttrs.getUnlimitedMaxExtents()) &&
         (currStorageClauseAttrs.getMaxExtents() != origStorageClauseAttrs.getMaxExtents()) )
    {
      CMUtilIntUnlimDiffValue cMUtilIntUnlimDV = new CMUtilIntUnlimDiffValue();
      if (!currStorageClauseAttrs.getUnlimitedMaxExtents())
        cMUtilIntUnlimDV.setInteger(currStorageClauseAttrs.getMaxExtents());
      storageTabStorageObject.setMaxExtentsSet(true);
      storageTabStorageObject.setMaxExtents(cMUtilIntUnlimDV);
    }

    if ( currStorageClauseAttrs.getFreeLists() != origStorageClauseAttrs.getFreeLists() )
    {
      storageTabStorageObject.setFreelistsSet(true);
      storageTabStorageObject.setFreelists(currStorageClauseAttrs.getFreeLists());
    }

    if ( currStorageClauseAttrs.getFreeListGroups() != origStorageClauseAttrs.getFreeListGroups() )
    {
      storageTabStorageObject.setFreelistGroupsSet(true);
      storageTabStorageObject.setFreelistGroups(currStorageClauseAttrs.getFreeListGroups());
    }

    // IOT fields - general tab

    if (currIOTBean != null)
    {
      // Thresholds are trimmed and parsed; a non-numeric value makes Integer.parseInt throw
      // NumberFormatException.
      int currPctThreshold = Integer.parseInt((currIOTBean.getPctThreshold()).trim());
      int origPctThreshold = Integer.parseInt((origIOTBean.getPctThreshold()).trim());
      if ( currPctThreshold != origPctThreshold )
      {
        generalTabStorageObject.setPercentThresholdSet(true);
        generalTabStorageObject.setPercentThreshold(currPctThreshold);
      }

      String currIncludingCol = currIOTBean.getIncludingCol();
      String origIncludingCol = origIOTBean.getIncludingCol();
      // A change to the NOT_SPECIFIED text is not recorded as an including column.
      if ( !currIncludingCol.equals(origIncludingCol) &&
           !currIncludingCol.equals(getTableMessage(info, "NOT_SPECIFIED")) )
      {
        generalTabStorageObject.setIncludingColumnSet(true);
        generalTabStorageObject.setIncludingColumn(currIncludingCol);
      }

      // Switching to NOT_SPECIFIED records compression disabled; any other new value records
      // compression enabled, with the value parsed as the prefix length.
      String currIOTCompress = currIOTBean.getIOTCompress();
      String origIOTCompress = origIOTBean.getIOTCompress();
      if ( !currIOTCompress.equals(origIOTCompress) )
      {
        if (currIOTCompress.equals(getTableMessage(info, "NOT_SPECIFIED")))
        {
          generalTabStorageObject.setCompressionEnabledSet(true);
          generalTabStorageObject.setCompressionEnabled(false);
        }
        else
        {
          generalTabStorageObject.setCompressionEnabledSet(true);
          generalTabStorageObject.setCompressionEnabled(true);
          generalTabStorageObject.setCompressionPrefixLengthSet(true);
          generalTabStorageObject.setCompressionPrefixLength(Integer.parseInt((currIOTBean.getIOTCompress()).trim()));
        }
      }
    }

    // Index compression: a changed flag is recorded, and the prefix length only when compression
    // is turned on.
    if (objectType.equals("Index"))
    {
      boolean currIndexCompress = ((IndexSegment) currSegmentBean).isIndexCompress();
      boolean origIndexCompress = ((IndexSegment) origSegmentBean).isIndexCompress();
      if ( currIndexCompress != origIndexCompress )
      {
        generalTabStorageObject.setCompressionEnabledSet(true);
        generalTabStorageObject.setCompressionEnabled(currIndexCompress);
        if (currIndexCompress)
        {
          generalTabStorageObject.setCompressionPrefixLengthSet(true);
          generalTabStorageObject.setCompressionPrefixLength(((IndexSegment) currSegmentBean).getPrefixLength());
        }
      }
    }
  }

  /**
   * On the general attributes page, builds the tablespace LOV bean with the destination of the
   * clicked dependent row; the tablespace LOV for the dependents tables is returned in every case.
   */
  private String onSelectTablespaceEvent(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();
    String curPageName =  servletRequest.getParameter("pageName");
    if (curPageName.equals("/database/reorg/wizSchemaObjGeneralAttr"))
    {
      ReorgBean reorgBean = getReorgBean(info);

      String name = servletRequest.getParameter("rname");
      String objectType = servletRequest.getParameter("rtype");
      String dest = "";
      int index = -1;
      if (objectType.equals("lobcolumn"))
      {
        index = (reorgBean.getDepLOBColumnsTable()).getRowIndex(name);
        // The row index is reduced modulo 10, so row 23 becomes 3. A not-found -1 stays -1 under
        // Java's remainder, so the check below skips it.
        index = index % 10;
        if (index > -1)
        {
          dest = SELECT_TABLESPACE_DEST_DEPLOBCOL + String.valueOf(index) + "'])";
          getSelectLOVBean(info, "selectTablespaceBean", "selectTablespace", dest);
        }
          
      }
      else if (objectType.equals("subpartition"))
      {
        index = (reorgBean.getDepSubPartitionsTable()).getRowIndex(name);
        index = index % 10;
        if (index > -1)
        {
          dest = SELECT_TABLESPACE_DEST_DEPSUBPRT + String.valueOf(index) + "'])";
          getSelectLOVBean(info, "selectTablespaceBean", "selectTablespace", dest);
        }
      }
      else if (objectType.equals("overflowsegment"))
      {
        index = (reorgBean.getDepOverflowSegmentTable()).getRowIndex(name);
        index = index % 10;
        if (index > -1)
        {
          dest = SELECT_TABLESPACE_DEST_DEPOVRFLW + String.valueOf(index) + "'])";
          getSelectLOVBean(info, "selectTablespaceBean", "selectTablespace", dest);
        }
      }
    }

    // Returned even when no destination was set, for example for an unknown "rtype".
    return SELECT_TABLESPACE_PAGE_DB;
  }

  private String onChangeTablespaceSearchCriteria(PageInfo info)
  {
    // The form is saved into the cached tablespace LOV bean, the bean searches, and
    // onSelectTablespaceEvent rebuilds the page; a cached bean keeps its existing destination.
    onSubmitForm(info);
    ReorgSelectTbspcBean selectTbspcBean = (ReorgSelectTbspcBean)
                                           getSelectLOVBean(info, "selectTablespaceBean", "no type", "no dest");
    selectTbspcBean.search();
    return onSelectTablespaceEvent(info);
  }

  private String onPrintableImpactReport(PageInfo info)
  {
    // Marks the report as the impact report before the printable page renders it.
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean != null)
      reorgBean.setReportType("ImpactReport");
    return "/database/reorg/wizPrintableImpactReport";
  }

  /**
   *  Validate the target name and target type.  If either of them is missing,
   *  post an error and return false.
  */
  private boolean validTargetName(PageInfo info)
  {
    // Both "target" and "type" must be non-empty; either missing posts NO_TARGET_NAME to the
    // shared error cache.
    HttpServletRequest servletRequest = info.getServletRequest();
    String targetDB = servletRequest.getParameter("target");
    String targetType = servletRequest.getParameter("type");

    if ( (targetDB == null) || (targetDB.length() == 0) )
    {
      putErrorInErrorCache(info, getMessage(info, "NO_TARGET_NAME"));
      return false;
    }
    if ( (targetType == null) || (targetType.length() == 0) )
    {
      putErrorInErrorCache(info, getMessage(info, "NO_TARGET_NAME"));
      return false;
    }

    return true;
  }

  /**
   *  Parse the array list of DBObject and add the objects to the
   *  ReorgBean's selected table.
   */
  public void setSelectedObjects(PageInfo info, ArrayList objectList)
  {
    // Fills a fresh ReorgBean with the given DBObject entries, in list order.
    HttpServletRequest servletRequest = info.getServletRequest();
    // The cached ReorgBean is dropped, so the first getReorgBean call inside the loop creates a
    // new one.
    resetReorgBean(info);

    DBObject dbObject = null;
    int size = objectList.size();
    for (int i = 0; i < size; i++)
    {
      dbObject = (DBObject) objectList.get(i);

      try
      {
        addSchemaObjectToSelectedTable(info,
                                       dbObject.m_objectType,
                                       dbObject.m_owner,
                                       dbObject.m_object,
                                       dbObject.m_partition,
                                       dbObject.m_segmentType,
                                       dbObject.m_lobCol,
                                       dbObject.m_tablespace);
      }
      catch (Exception e) 
      {
        // A failure is logged and the remaining objects are still added.
        if (s_log.isEnabledFor(Priority.ERROR))
          s_log.error("Error adding schema object to table: " + e.getMessage());
      }
    }
  }

  /** Search for the object and add it to the selected table.
   */
  private void addSchemaObjectToSelectedTable(PageInfo info,
                                              String objectType,
                                              String owner,
                                              String objectName,
                                              String partitionName,
                                              String segmentType,
                                              String lobCol,
                                              String tablespace)
    throws ServletException, SQLException
  {
    // Maps TABLE or INDEX, with or without a partition name, to a search type, runs an exact
    // search, checks every row found and moves the rows to the selected table. Any other object
    // type raises a ServletException.
    ReorgBean reorgBean = getReorgBean(info);

    String searchType = null;
    String searchTypeName = null;
    String fullName = null;
    if ( (partitionName != null) && !partitionName.equals("") )
    {
      if (objectType.equals("TABLE"))
      {
        searchType = "TABLE_PARTS";
        searchTypeName = "Table Partition";
      }
      else if (objectType.equals("INDEX"))
      {
        searchType = "INDEX_PARTS";
        searchTypeName = "Index Partition";
      }
      else
        throw new ServletException("The wizard encountered an unknown object type (" + objectType + "). Try again.");

      reorgBean.setSearchType(searchType);
      reorgBean.setSearchSchema(owner);
      reorgBean.setSearchObjectName(objectName);
      reorgBean.setSearchPartitionName(partitionName);
      // For "APP", "ORDERS" and partition "P1" the full name is "APP.ORDERS.P1", the form that
      // setSelectedObject and initObjectBean expect.
      fullName = owner + "." + objectName + "." + partitionName;
    }

    else
    {
      if (objectType.equals("TABLE"))
      {
        searchType = "TABLES";
        searchTypeName = "Table";
      }
      else if (objectType.equals("INDEX"))
      {
        searchType = "INDEXES";
        searchTypeName = "Index";
      }
      else
        throw new ServletException("The wizard encountered an unknown object type (" + objectType + "). Try again.");

      reorgBean.setSearchType(searchType);
      reorgBean.setSearchSchema(owner);
      reorgBean.setSearchObjectName(objectName);
      fullName = owner + "." + objectName;
    }

    ReorgSelectionTable selectionTable = reorgBean.getSelectionTable();
    
    // select the found objects
    reorgBean.setSearchExact(true);
    selectionTable.search();
    reorgBean.setSearchExact(false);
    int numObjects = selectionTable.getRowCount();
    // Every row the exact search found is checked, so the move takes them all.
    for (int i = 0; i < numObjects; i++)
      selectionTable.setIsSelected(i, true);
    
    // transfer the found objects to the selected table
    reorgBean.moveSelectionToSelected();

    // With a segment type, the object's attribute beans are set up as in
    // onSetSchemaObjectAttributes, and failures are rethrown as ServletException.
    if (segmentType != null)
    {
      (reorgBean.getSelectedTable()).setSelectedObject(fullName, searchTypeName);
      resetSchemaObject(info);

      if ( searchTypeName.equals("Table") ||
           searchTypeName.equals("Index") ||
           searchTypeName.equals("Table Partition") ||
           searchTypeName.equals("Index Partition") )
      {
        try
        {
          initObjectBean(info, fullName, searchTypeName);
          initStorageAttributes(info, searchTypeName);

          // initialize the page attributes
          reorgBean.initializeDependentObjects();
        }
        catch (AdminObjectException e)
        {
          throw new ServletException("Error initializing schema object attributes (AdminObjectException): " + e.getMessage());
        }
        catch (SQLException sqle)
        {
          throw new ServletException("Error initializing schema object attributes (SQLException): " + sqle.getMessage());
        }
        catch (Exception e)
        {
          throw new ServletException("Error initializing schema object attributes (Exception): " + e.getMessage());
        }
      }
      else
        throw new ServletException(getMessage(info, "MSG_UNKNOWN_OBJ_TYPE"));

      // A LOB or LOB partition segment with a column name marks that LOB column for
      // reorganization; an IOT overflow segment marks the overflow segment.
      if ((segmentType.equals("LOB") || segmentType.equals("LOB PARTITION")) && lobCol != null)
        reorgBean.getSelectedTable().markRelatedSegmentForReorg("lobcolumn", lobCol);
      else if (segmentType.equals("IOT_OVERFLOW") || segmentType.equals("IOT_OVERFLOW_PART"))
        reorgBean.getSelectedTable().markRelatedSegmentForReorg("overflowsegment", null);

      // update the attributes in the detail attributes cache
      try
      {
        // The marks are stored into the object's attribute cache; failures become
        // ServletException.
        reorgBean.getSelectedTable().updateSchemaObjectAttr();
      }
      catch (ReorgGeneralException e)
      {
        throw new ServletException("Error updating schema object attributes (ReorgGeneralException): " + e.getMessage());
      }
      catch (CMUtilAssertionException e)
      {
        throw new ServletException("Error updating schema object attributes (CMUtilAssertionException): " + e.getMessage());
      }
    }
  }

  /**  Return the thick connection descriptor for the target database.
   */
  private String getThickConnectionDescriptor(PageInfo info, String oracleSid)
  {
    // Builds the connection descriptor through the target's meta connection, or returns null when
    // none exists. A target with a RAC parent passes the given Oracle SID to getDescriptor.
    HttpServletRequest servletRequest = info.getServletRequest();
    String targetDB = servletRequest.getParameter("target");
    String targetType = servletRequest.getParameter("type");
    String connDesc = null;
        
    DBMetaConnection dbMetaConn = getMetaConnection(info, targetDB, targetType);
    if (dbMetaConn != null)
    {
      // no RAC parent: the descriptor is built without a SID
      if (RacTargetUtil.getParent(getRepositoryConnection(info),
                                  targetDB, targetType) == null)
        connDesc = dbMetaConn.getDescriptor(null, true);
      else
        connDesc = dbMetaConn.getDescriptor(oracleSid, true);
    }

    return connDesc;
  }

  protected void setCachedObject(PageInfo info, String key, Object object)
  {
    // Every cached object of this controller is stored under this class's name as scope; the get
    // and remove methods below use the same scope, so the keys used here are unique only within
    // this controller.
    RootController.setCachedObject(info,(reorgControllerClass == null ? (reorgControllerClass = classForName("oracle.sysman.db.util.reorg.ReorgController")) : reorgControllerClass).getName(), key, object);
  }

  protected Object getCachedObject(PageInfo info, String key)
  {
    return RootController.getCachedObject(info, (reorgControllerClass == null ? (reorgControllerClass = classForName("oracle.sysman.db.util.reorg.ReorgController")) : reorgControllerClass ).getName(), key);
  }

  protected void removeCachedObject(PageInfo info, String key)
  {
    RootController.removeCachedObject(info, (reorgControllerClass == null ? (reorgControllerClass = classForName("oracle.sysman.db.util.reorg.ReorgController")) : reorgControllerClass).getName(), key);
  }

  private String onChangeSelectTbspcSearchCriteria(PageInfo info)
  {
    // The search criteria saved onto the ReorgBean refill the tablespaces table, and the first row
    // is selected when any row exists.
    onSubmitForm(info);
    ReorgBean reorgBean = getReorgBean(info);
    ReorgTablespacesTable tablespacesTable = reorgBean.getTablespacesTable();
    tablespacesTable.setSearchCriteria(reorgBean.getSelectTbspcSearchCriteria());
    tablespacesTable.populate();
    if (tablespacesTable.getRowCount() > 0)
      tablespacesTable.setSelectedTablespace(0);
    return info.getServletRequest().getParameter("pageName");
  }

  /**  Return the schemas table index from the request
   */
  private int getSchemaIndex(PageInfo info)
  {
    // schema index
    String schemaIndexStr = info.getServletRequest().getParameter("schemasTable:selected");
    // Same page-relative to absolute conversion as getTablespaceIndex, for the schemas table.
    int schemaIndex = Integer.parseInt(schemaIndexStr);
    schemaIndex += getReorgBean(info).getSchemasTable().getIndexOfFirstVisibleRow();
    return schemaIndex;
  }

  private String validateSchema(PageInfo info)
  {
    String retMessage = null;
    return retMessage;    // no schema validation is done
  }

  /**
   *  Find the matching table rows with the substring.
   */
  private String onChangeSelectSchemaSearchCriteria(PageInfo info)
  {
    // The search criteria saved onto the ReorgBean refill the schemas table, and the first row is
    // selected when any row exists.
    onSubmitForm(info);
    ReorgBean reorgBean = getReorgBean(info);
    ReorgSchemasTable schemasTable = reorgBean.getSchemasTable();
    schemasTable.setSearchCriteria(reorgBean.getSelectSchemaSearchCriteria());
    schemasTable.populate();
    if (schemasTable.getRowCount() > 0)
      schemasTable.setSelectedSchema(0);
    return info.getServletRequest().getParameter("pageName");
  }

  /**
   *  Set the currently selected schema in the schemas table to be the one
   *  chosen when the Attributes link is clicked.
   */
  private String onSetSchemaAttributes(PageInfo info)
  {
    onSubmitForm(info);

    HttpServletRequest servletRequest = info.getServletRequest();
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
    {
      putErrorInCache(info, getMessage(info, "MSG_REORG_OBJ_NOT_AVAIL"));
      return servletRequest.getParameter("pageName");
    }

    String name = servletRequest.getParameter("name");
    // A "name" parameter selects by name; otherwise the radio selection is used.
    if ( (name != null) && !name.equals("") )
      reorgBean.getSchemasTable().setSelectedSchema(name);
    else
    {
      reorgBean.getSchemasTable().setSelectedSchema(getSchemaIndex(info));
      String selectedSchema = reorgBean.getSchemaName();
    }
    return "/database/reorg/wizSchemaAttr";
  }

  /**  Save out the object
  */
  private String onSchemaAttrOK(PageInfo info)
  {
    HttpServletRequest servletRequest = info.getServletRequest();

    // Field errors keep the user on the schema attributes page.
    Hashtable missingFields = onSubmitForm(info);
    if ( (missingFields != null) && !missingFields.isEmpty() )
      return servletRequest.getParameter("pageName");

    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
    {
      putErrorInCache(info, getMessage(info, "MSG_REORG_OBJ_NOT_AVAIL"));
      return servletRequest.getParameter("pageName");
    }
    // The accepted attributes apply to this schema; handleGoto clears the inclusion flags if
    // another schema is chosen later.
    reorgBean.setIncludeSchema(reorgBean.getSchemaName());
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /** Start processing the selected schema(s) using a separate thread.
   *  Return the wizProcessing page and return to the wizard page name
   *  that the wizard framework is keeping track of.
   */
  private String startProcessingSchemaThread(PageInfo info)
  {
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return null;
    ReorgProcessingBean processingBean = reorgBean.getProcessingBean();
    if (processingBean == null)
      return null;
    // A run that is still active is not restarted; the user stays on the current step with an
    // error.
    if (!processingBean.isProcessingDone())
    {
      putErrorInCache(info, "Expand schema processing already active");
      return DBJobParams.pageNames[getPageNameIndex(info)];
    }
    // The generation flag is cleared so that onRefresh, once processing finishes, takes the branch
    // that starts generation.
    reorgBean.setGenerationStarted(false);
    processingBean.startProcessingSchema();
    return "/database/reorg/wizProcessing";
  }

  /** logging routine
   */
  private void printSchemaObjectSegmentInfo(PageInfo info)
  {
    // Prints the original and current values of each storage attribute to standard output, for
    // tables and indexes only, and adds the compression values for indexes.
    SchemaObjectSegment currSegmentBean = getSegmentBean(info);
    if (currSegmentBean == null)
      return;
    SchemaObject origObjectBean = getOrigObjectBean(info);
    if (origObjectBean == null)
      return;
    SchemaObjectSegment origSegmentBean = null;

    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return;
    String objectType = (reorgBean.getSelectedTable()).getSelectedType();
    if ( objectType.equals("Table") )
      origSegmentBean = ((Table) origObjectBean).getTableSegment();
    else if ( objectType.equals("Index") )
      origSegmentBean = ((Index) origObjectBean).getIndexSegment();

    if (origSegmentBean == null)
      return;

    System.out.println("~~ origSeg.getInitExtentSize: " + origSegmentBean.getInitExtentSize());
    System.out.println("~~ currSeg.getInitExtentSize: " + currSegmentBean.getInitExtentSize());
    System.out.println("~~ origSeg.getInitExtentSizeUnit: " + origSegmentBean.getInitExtentSizeUnit());
    System.out.println("~~ currSeg.getInitExtentSizeUnit: " + currSegmentBean.getInitExtentSizeUnit());
    System.out.println("~~ origSeg.getNextExtentSize: " + origSegmentBean.getNextExtentSize());
    System.out.println("~~ currSeg.getNextExtentSize: " + currSegmentBean.getNextExtentSize());
    System.out.println("~~ origSeg.getNextExtentSizeUnit: " + origSegmentBean.getNextExtentSizeUnit());
    System.out.println("~~ currSeg.getNextExtentSizeUnit: " + currSegmentBean.getNextExtentSizeUnit());
    System.out.println("~~ origSeg.getPctIncrease: " + origSegmentBean.getPctIncrease());    
    System.out.println("~~ currSeg.getgetPctIncrease: " + currSegmentBean.getPctIncrease());
    System.out.println("~~ origSeg.getMinExtents: " + origSegmentBean.getMinExtents());
    System.out.println("~~ currSeg.getMinExtents: " + currSegmentBean.getMinExtents());
    System.out.println("~~ origSeg.getMaxExtents: " + origSegmentBean.getMaxExtents());
    System.out.println("~~ currSeg.getMaxExtents: " + currSegmentBean.getMaxExtents());
    System.out.println("~~ origSeg.isUnlimitedMaxExtents: " + origSegmentBean.isUnlimitedMaxExtents());
    System.out.println("~~ currSeg.isUnlimitedMaxExtents: " + currSegmentBean.isUnlimitedMaxExtents());
    System.out.println("~~ origSeg.getPctFree: " + origSegmentBean.getPctFree());
    System.out.println("~~ currSeg.getPctFree: " + currSegmentBean.getPctFree());
    System.out.println("~~ origSeg.getPctUsed: " + origSegmentBean.getPctUsed());    
    System.out.println("~~ currSeg.getPctUsed: " + currSegmentBean.getPctUsed());    
    System.out.println("~~ origSeg.getFreeLists: " + origSegmentBean.getFreeLists());    
    System.out.println("~~ currSeg.getFreeLists: " + currSegmentBean.getFreeLists());    
    System.out.println("~~ origSeg.getFreeListGroups: " + origSegmentBean.getFreeListGroups());
    System.out.println("~~ currSeg.getFreeListGroups: " + currSegmentBean.getFreeListGroups());
    System.out.println("~~ origSeg.getIniTrans: " + origSegmentBean.getIniTrans());
    System.out.println("~~ currSeg.getIniTrans: " + currSegmentBean.getIniTrans());
    System.out.println("~~ origSeg.getMaxTrans: " + origSegmentBean.getMaxTrans());    
    System.out.println("~~ currSeg.getMaxTrans: " + currSegmentBean.getMaxTrans());
    System.out.println("~~ origSeg.getBufferPool: " + origSegmentBean.getBufferPool());
    System.out.println("~~ currSeg.getBufferPool: " + currSegmentBean.getBufferPool());

    if (origSegmentBean instanceof IndexSegment)
    {
      System.out.println("~~ origSeg.getIndexCompress: " + ((IndexSegment) origSegmentBean).isIndexCompress());
      System.out.println("~~ currSeg.getIndexCompress: " + ((IndexSegment) currSegmentBean).isIndexCompress());
      System.out.println("~~ origSeg.getPrefixLength: " + ((IndexSegment) origSegmentBean).getPrefixLength());
      System.out.println("~~ currSeg.getPrefixLength: " + ((IndexSegment) currSegmentBean).getPrefixLength());
    }
  }

  /** Show the advanced options panel.
   */
  private String onShow(PageInfo info)
  {
    onSubmitForm(info);
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return null;
    // The page is saved first, then the advanced options panel is shown on the current step.
    reorgBean.setShowAdvancedOptions(true);
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /** Hide the advanced options panel.
   */
  private String onHide(PageInfo info)
  {
    onSubmitForm(info);
    ReorgBean reorgBean = getReorgBean(info);
    if (reorgBean == null)
      return null;
    // The page is saved first, then the advanced options panel is hidden on the current step.
    reorgBean.setShowAdvancedOptions(false);
    return DBJobParams.pageNames[getPageNameIndex(info)];
  }

  /** Set the online help topic based on the page name.
   */
  private String mapHelpPage(PageInfo info, String pageName)
  {
    // Sets the help topic for the page about to be shown and returns the page name unchanged, so
    // it can wrap any handler's result. Null, empty and unlisted pages get an empty topic.
    String topic = null;
    if ( (pageName == null) || pageName.equals("") )
      topic = "";
    else if (pageName.equals("/database/reorg/wizSelectReorgTypeStep"))
      topic = "oemdba_consens_reorganize_objects_type_page";
    else if (pageName.equals("/database/reorg/wizOptionsStep"))
      topic = "oemdba_consens_reorganize_objects_options_page";
    else if (pageName.equals("/database/reorg/wizImpactReportStep"))
      topic = "oemdba_consens_reorganize_objects_impact_report_page";
    else if (pageName.equals("/database/reorg/wizScheduleStep"))
      topic = "oemdba_consens_reorganize_objects_schedule_page";
    else if (pageName.equals("/database/reorg/wizReviewStep"))
      topic = "oemdba_consens_reorganize_objects_review_page";
    else if (pageName.equals("/database/reorg/wizSelectSchemaObjectsStep"))
      topic = "oemdba_consens_reorganize_objects_schema_objects_type_page";
    else if (pageName.equals("/database/reorg/wizSelectSchemaStep"))
      topic = "oemdba_consens_reorganize_objects_schema_type_page";
    else if (pageName.equals("/database/reorg/wizSelectTablespaceStep"))
      topic = "oemdba_consens_reorganize_objects_tablespace_type_page";
    else if (pageName.equals("/database/reorg/wizGenerateScript"))
      topic = "oemdba_consens_reorganize_objects_generate_script_page";
    else if (pageName.equals("/database/reorg/wizProcessing"))
      topic = "oemdba_consens_reorganize_objects_processing_page";
    else if (pageName.equals("/database/reorg/wizSchemaObjGeneralAttr"))
      topic = "oemdba_consens_reorganize_objects_schema_objects_general_attributes_page";
    else if (pageName.equals("/database/reorg/wizSchemaObjStorageAttr"))
      topic = "oemdba_consens_reorganize_objects_schema_objects_storage_attributes_page";
    else if (pageName.equals("/database/reorg/wizSchemaObjDependentsAttr"))
      topic = "oemdba_consens_reorganize_objects_schema_objects_dependents_attributes_page";
    else if (pageName.equals("/database/reorg/wizSchemaAttr"))
      topic = "oemdba_consens_reorganize_objects_schema_attributes_page";
    else if (pageName.equals("/database/reorg/wizTablespaceAttr"))
      topic = "oemdba_consens_reorganize_objects_tablespace_attributes_page";
    else if (pageName.equals("/database/reorg/wizAddSchemaObjects"))
      topic = "oemdba_consens_reorganize_objects_add_schema_objects_page";
    else if (pageName.equals("/database/reorg/wizSetAttributesByType"))
      topic = "oemdba_consens_reorganize_objects_set_attributes_page";
    else if (pageName.equals("/database/reorg/wizSaveScript"))
      topic = "oemdba_consens_reorganize_objects_save_script_page";
    else
      topic = "";
    Help.setHelpTopic(info.getServletRequest(), topic);
    return pageName;
  }  


  static Class classForName(String className)
  {
    try
    {
      // A missing class is turned into NoClassDefFoundError, an Error, so callers need no checked
      // exception handling.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}  // ReorgController
