/*
 * Drives a multi-step wizard that defines a table's partitions and subpartitions, plus the
 * drill-down pages reached from it, on top of the partition editing inherited from
 * DataPartitionsController. onEvent maps named events to the next page, handleGoto handles the
 * wizard's step links and column-table paging, and both call onSubmitForm to copy the posted form
 * into the right bean for the source page. State is kept in the controller's object cache: one
 * WizardBean and two WizMultiColBeans, one for partition columns and one for subpartition columns.
 * These sit alongside the DataPartitionsDataSource, which is switched between partition and
 * subpartition mode before most edits. The wizard bean's current step picks which column bean is
 * used, and resetBean drops all three cached beans so the next getter rebuilds them.
 */
package oracle.sysman.db.adm.schm;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.partitions.DataPartitions;
import oracle.sysman.emo.adm.schema.partitions.DataPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.DataRCPartitionsDataSource;
import oracle.sysman.emo.adm.schema.partitions.WizMultiColBean;
import oracle.sysman.emo.adm.schema.partitions.WizardBean;
import oracle.sysman.emo.adm.schema.partitions.WizardConstants;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.TableConstraintDataSource;

public class PartitionsWizardController extends DataPartitionsController {
  /**
   * Request and cache attribute names for validation output; addErrors stores the error table
   * under "errors" and a localized title inside it under "titleText", and clearErrors removes
   * "errors" and "sqlError" before each event.
   */
  public static final String ATTR_ERRORS = "errors";
  public static final String ATTR_ERR_TITLE = "titleText";
  public static final String ATTR_SQL_ERROR = "sqlError";

  /**
   * Event names compared against the event string in onEvent; any other name falls through to the
   * parent controller.
   */
  public static final String S_CANCEL_EVENT = "cancelWizard";
  public static final String S_FINISH_EVENT = "finishWizard";
  public static final String S_GOTO_COLS_EVENT = "gotoCols";
  public static final String S_LAUNCH_EVENT = "launchWizard";
  public static final String S_DO_LAUNCH_EVENT = "doLaunchWizard";
  public static final String S_SUB_TS_EVENT = "selectSubtempTS";

  /**
   * Cache keys for the wizard bean and the two column beans; resetBean removes all three, and the
   * getters recreate a bean whenever its key is absent.
   */
  public static final String S_WIZARD_BEAN_PARAM = "partWizardBean";
  private static final String S_PART_MULTICOLS_BEAN = "partWizMultiColBean";
  private static final String S_SUBPART_MULTICOLS_BEAN = "partWizSubColBean";

  /**
   * Step numbers of the wizard; each one indexes S_PAGES, steps 1-4 cover partitions and 5-8 cover
   * subpartitions, and getMultiColBean treats any step above S_PART_DESC_IDX as a subpartition
   * step.
   */
  public static final int S_PART_COLS_IDX = 1;
  public static final int S_PART_SPEC_IDX = 2;
  public static final int S_PART_TS_IDX = 3;
  public static final int S_PART_DESC_IDX = 4;
  public static final int S_SUBPART_COLS_IDX = 5;
  public static final int S_SUBPART_SPEC_IDX = 6;
  public static final int S_SUBPART_TS_IDX = 7;
  public static final int S_SUBPART_DESC_IDX = 8;

  /**
   * Page for each step index; index 0 is empty because step 0 is the state showMainPageSetup sets
   * when the user is on the main partitions page rather than inside the wizard.
   */
  public static final String[] S_PAGES = new String[]{
    "",
    "/database/schema/partitions/wizMultiCol",
    "/database/schema/partitions/wizPartSpec",
    "/database/schema/partitions/wizTablespaces",
    "/database/schema/partitions/wizPartDesc",
    "/database/schema/partitions/wizSubPartMultiCol", 
    "/database/schema/partitions/wizSubPartSpec",
    "/database/schema/partitions/wizSubTablespaces",
    "/database/schema/partitions/wizSubPartDesc"
  };

  /**
   * The DBController is passed straight to the parent, which getConstraintBean later reads back
   * through getMainController.
   */
  public PartitionsWizardController(DBController contr) {
    super(contr);
  }

  /**
   * Returns the page to show next, or null if a launch fails column verification without recording
   * errors; every branch collects validation problems in a local table, and any entry at the end
   * sends the user back to the posted source page.
   */
  public String onEvent(final String event, final PageInfo info) {
    final HttpServletRequest request = info.getServletRequest();

    // The posting page's name, used both as the "stay here" result and as the return target
    // recorded for drill-down pages.
    final String sourcePageName = request.getParameter("pageName");
    // May create and cache a new wizard bean; the goto-columns branch re-reads it after the
    // parent's changeType event.
    WizardBean wizardBean = getWizardBean(info);

    // Old errors are dropped first so a page that now passes validation does not keep showing the
    // previous messages.
    clearErrors(info);
    final Hashtable errors = new Hashtable();

    String pageName = null;
    // Launching on a table that already has partitions goes to a confirmation page; only the
    // confirmed doLaunchWizard event clears the existing definition.
    if (event.equals(S_LAUNCH_EVENT)) {

      DataPartitionsDataSource partBean = getDataPartitionsBean(info);
      final boolean haveParts = partBean.getHaveParts();
      if (haveParts) {
        // warn user and ask if they want to continue
        pageName = "/database/schema/partitions/recreateConfirmation";
      }
      else { // go ahead - go to step 1
        // Fresh wizard and column beans are created before reading the form, so values from an
        // earlier wizard run are not carried over.
        resetBean(info);
        onSubmitForm(info, errors);

        // A constraint bean is looked up only for index-organized tables; for other tables null is
        // passed to the column check.
        final boolean isIOT = partBean.getIsIOT();
        final TableConstraintDataSource constraintBean = isIOT ? getConstraintBean(info) : null;
        // When no usable columns are found, pageName stays null here; the error check at the end
        // of onEvent then returns the source page if errors were recorded.
        if (getMultiColBean(info).verifyAvailableColumns(isIOT, constraintBean, errors)) {
          // For an IOT on an 8.1 database, or on a database that is not 9.2 and has LOB columns,
          // the method page is skipped; type "0" is preset and the wizard starts at the
          // partition-columns step.
          if (partBean.getIsIOT() &&
              (partBean.getEqualsVersion("8.1") ||
               !partBean.getIs92() && partBean.getHasLOBs())) { // skip method step and go directly to collist
            pageName = "/database/schema/partitions/wizMultiCol";
            WizardBean wBean = getWizardBean(info);
            wBean.setPtype(Integer.toString(0));
            wBean.setCurStep(S_PART_COLS_IDX);
          }
          else {
            pageName = "/database/schema/partitions/wizMethod";
          }
        }
      }
    }
    else if (event.equals(S_DO_LAUNCH_EVENT)) {
      // Reached after the user confirms recreating partitions: clearAll empties the table's
      // partitions, subpartitions and partition columns and resets every cached bean before the
      // same column check as a plain launch.
      clearAll(info);

      DataPartitionsDataSource partBean = getDataPartitionsBean(info);
      final boolean isIOT = partBean.getIsIOT();
      final TableConstraintDataSource constraintBean = isIOT ? getConstraintBean(info) : null;
      // Same routing as the launch branch, but no form is read because the confirmation page
      // carries no wizard fields.
      if (getMultiColBean(info).verifyAvailableColumns(isIOT, constraintBean, errors)) {
        if (partBean.getIsIOT() &&
            (partBean.getEqualsVersion("8.1") ||
             !partBean.getIs92() && partBean.getHasLOBs())) { // skip method step and go directly to collist
          pageName = "/database/schema/partitions/wizMultiCol";
          WizardBean wBean = getWizardBean(info);
          wBean.setPtype(Integer.toString(0));
          wBean.setCurStep(S_PART_COLS_IDX);
        }
        else {
          pageName = "/database/schema/partitions/wizMethod";
        }
      }
    }
    else if (event.equals(S_GOTO_COLS_EVENT)) {
      // changing type here - if the type is different from when we last saw this page, we need to reset the pmap data
      // and go to the proper form for the selected type

      DataPartitionsDataSource partBean = getDataPartitionsBean(info);
      // Puts the data source in partition mode before its selected type is read, since the user
      // may arrive from the subpartition pages.
      partBean.setPartitionType(); // in case we're coming from the subs UI

      // store the type of partitioning we were doing originally
      String oldtype = partBean.getSelectedType();
      // The old type must be captured before this call, because reading the form overwrites the
      // wizard bean's type with the newly chosen one.
      onSubmitForm(info, errors);

      // Type code 2 uses the single-column selection page; every other code uses the multi-column
      // page.
      int cType = wizardBean.getTypeInt();
      partBean.setSelectedType(cType);

      if (cType == 2) {
        pageName = "/database/schema/partitions/wizSingleCol";
      }
      else {
        pageName = "/database/schema/partitions/wizMultiCol";
      }

      // the partitioning type changed, let the parent reset the partition data
      if (!oldtype.equals(wizardBean.getPtype())) {
        super.onEvent("changeType", info);
        //update reference to data bean
        wizardBean = getWizardBean(info);
      }

      // Pinning step 1 makes getMultiColBean return the partition column bean on the column pages.
      wizardBean.setCurStep(S_PART_COLS_IDX);
    }
    else if (event.equals(S_FINISH_EVENT)) {

      // Validation runs on the whole partition definition only after the last form has been copied
      // into the beans.
      onSubmitForm(info, errors);
      getDataPartitionsBean(info).validate(errors);

      if (errors.size() == 0) {
        // On success the cached wizard bean is dropped; showMainPageSetup then calls
        // getWizardBean, which caches a brand-new bean at step 0 with the main page as its return
        // target.
        pageName = "/database/schema/partitions/dataPartitions";
        //remove the cached wizardBean so we get a new one next time the wizard is started
        removeCachedObject(info, S_WIZARD_BEAN_PARAM);

        showMainPageSetup(info);

        getDataPartitionsBean(info).setPartitionType();
      }
      else {
        // On validation errors the user stays on the page that posted the finish event.
        pageName = sourcePageName;
      }
    }
    else if (event.equals(S_CANCEL_EVENT)) {
      // Cancel shows the main page again; clearAll then removes all partition, subpartition and
      // column data and drops the cached beans.
      pageName = "/database/schema/partitions/dataPartitions";

      getDataPartitionsBean(info).setPartitionType();
      showMainPageSetup(info);
      clearAll(info);

    }
    else if (event.equals("cancelSubs")) {
      // just call the parent, make sure we don't reset the table partitions
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("deleteAllPartitions")) {
      // The form is read in partition mode before the confirmation page, so the delete applies to
      // partitions.
      getDataPartitionsBean(info).setPartitionType();
      onSubmitForm(info, errors);
      pageName = "/database/schema/partitions/deleteAllConfirmation";
    }
    else if (event.equals("deleteAllSubpartitions")) {
      // Subpartition mode is forced unless the request came from the subpartitions page, which
      // presumably already runs in that mode.
      if (!sourcePageName.equals("/database/schema/partitions/dataSubpartitions")) {
        ((DataRCPartitionsDataSource) getDataPartitionsBean(info)).setSubpartitionType(true);
      }
      onSubmitForm(info, errors);
      pageName = "/database/schema/partitions/deleteAllConfirmation";
    }
    else if (event.equals("doDeleteAllPartitions")) {
      // Out of partition mode only the subpartition rows are removed, returning to the main page
      // when editing the subpartition template and to the subpartitions page otherwise; in
      // partition mode the whole definition is cleared.
      DataPartitionsDataSource partsBean = getDataPartitionsBean(info);
      if (!partsBean.getIsParts()) {
        ((DataRCPartitionsDataSource) partsBean).removeAllSRows();
        pageName = ((DataRCPartitionsDataSource) partsBean).getIsSubTemplate() ? "/database/schema/partitions/dataPartitions" :
                   "/database/schema/partitions/dataSubpartitions";
      }
      else {
        clearAll(info);
        pageName = "/database/schema/partitions/dataPartitions";
      }
    }
    else if (event.equals("subpartitions")) {
      ((DataRCPartitionsDataSource) getDataPartitionsBean(info)).setSubpartitionType(false);
      // Subpartition mode is switched with false before the parent handles the event, and the
      // source page is saved as the return target.
      wizardBean.setEventReturnPage(sourcePageName);
      pageName = super.onEvent(event, info);
    }
    else if (event.equals(S_SUB_TS_EVENT)) {
      ((DataRCPartitionsDataSource) getDataPartitionsBean(info)).setSubpartitionType(true);
      // The parent handles the template tablespace selection once the data source is in
      // subpartition mode.
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("advOptions")) {
      // The drill-down flag and return page let finishOpts or cancelOpts bring the user back to
      // the page that opened the advanced options.
      wizardBean.setEventReturnPage(sourcePageName);
      wizardBean.setDrillDown(true);
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("pLOB")) {
      wizardBean.setDrillDown(true);
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("advOptionsSub")) {
      // Subpartition mode is turned on only when inside the wizard or coming from the main
      // partitions page; from other pages the current mode is kept.
      if (wizardBean.getInWizard() || sourcePageName.equals("/database/schema/partitions/dataPartitions")) {
        ((DataRCPartitionsDataSource) getDataPartitionsBean(info)).setSubpartitionType(true);
      }
      wizardBean.setEventReturnPage(sourcePageName);
      wizardBean.setDrillDown(true);
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("pStorage") ||
             event.equals("finishLOB") ||
             event.equals("changeLOBCol") ||
             event.equals("cancelLOB") ||
             event.equals("pOverflow")) {
      // These events end a drill-down page, so the flag is cleared before the parent handles them.
      wizardBean.setDrillDown(false);
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("finishSubs")) {
      // we want to come back to the main data partitions page
      DataPartitionsDataSource partsBean = getDataPartitionsBean(info);
      // Only the subpartitions of the current partition are validated; with errors the user stays
      // on the subpartitions page.
      onSubmitForm(info, errors);
      ((DataRCPartitionsDataSource) partsBean).validateCurrPartSubs(errors);
      if (errors.size() == 0) {
        // Partition mode is set before onFinishSubs, and subpartition mode is turned back on
        // afterwards before the main page is shown.
        partsBean.setPartitionType();
        ((DataRCPartitionsDataSource) partsBean).onFinishSubs();

        ((DataRCPartitionsDataSource) partsBean).setSubpartitionType(true);
        pageName = "/database/schema/partitions/dataPartitions";
      }
      else {
        pageName = "/database/schema/partitions/dataSubpartitions";
      }
    }
    else if (event.equals("finishOpts") ||
             event.equals("cancelOpts")) {
      // The parent's result is ignored; the page comes from the return target saved when the
      // options were opened, and the drill-down flag is cleared.
      super.onEvent(event, info);

      pageName = wizardBean.getEventReturnPage();
      wizardBean.setDrillDown(false);
    }
    else if (event.equals("selectTablespace") ||
             event.equals("changeTablespaceSearchCriteria")) {
      // Tablespace lookup events are fully handled by the parent, including the page to show.
      pageName = super.onEvent(event, info);
    }
    else if (event.equals("deleteSubpartition")) {
      // Unless the data source reports that it is creating, the parent's doDeletePartition is run
      // in the same request right after the delete is marked.
      super.onEvent(event, info);
      if (!getDataPartitionsBean(info).isCreating()) {
        super.onEvent("doDeletePartition", info);
      }
      pageName = sourcePageName;
    }
    else if (event.equals("deletePartition")) {
      // Same two-step handling as deleteSubpartition, applied to a partition.
      super.onEvent(event, info);
      if (!getDataPartitionsBean(info).isCreating()) {
        super.onEvent("doDeletePartition", info);
      }
      pageName = sourcePageName;
    }
    else if (event.equals("changeTablespaceSel")) {
      onSubmitForm(info, errors); // pick up the full list of tablespaces selected
      pageName = sourcePageName; // this just forces a refresh of the page to pick up the fact that we're messing with the tspace list again
    }
    else if (event.equals("doAddPartition")) {
      // Partition mode is set first so the parent adds a partition, not a subpartition.
      getDataPartitionsBean(info).setPartitionType();
      super.onEvent(event, info);
      pageName = sourcePageName;
    }
    else { // everything else
      // Unlisted events go to the parent for their side effects, but its page result is discarded
      // and the source page is redisplayed.
      super.onEvent(event, info);
      pageName = sourcePageName;
    }

    // Errors from any branch, including parent handlers that wrote into this table, override the
    // chosen page and are published with a localized title.
    if (errors.size() != 0) {
      addErrors(errors, request);
      pageName = sourcePageName;
    }

    return pageName;

  }

  /**
   * Copies the posted form into the beans that own the source page's fields; every branch is
   * chosen by the "pageName" request parameter, which must be present.
   */
  public void onSubmitForm(PageInfo info, Hashtable errors) {
    HttpServletRequest request = info.getServletRequest();
    final String sourcePageName = request.getParameter("pageName");
    final String formChangedWidget = request.getParameter("value");

    WizardBean bean = getWizardBean(info);
    DataPartitionsDataSource partsBean = getDataPartitionsBean(info);
    // The mode is read before the branches run, because some branches switch the data source to
    // subpartition mode and the closing block must restore the mode based on its original state.
    final boolean parts = partsBean.getIsParts();

    // Main, storage, overflow and LOB pages, and any page name without "wiz", use the parent's
    // form handling.
    if (sourcePageName.equals("/database/schema/partitions/dataPartitions") ||
        sourcePageName.equals("/database/schema/partitions/dataSubpartitions") ||
        sourcePageName.equals("/database/schema/partitions/dataPartitionsStorage") ||
        sourcePageName.equals("/database/schema/partitions/dataPartitionsOverflow") ||
        sourcePageName.equals("/database/schema/partitions/dataPartitionsLOB") ||
        sourcePageName.indexOf("wiz") == -1) { // anything not in the wizard
      super.onSubmitForm(info, errors);
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizMultiCol") ||
             sourcePageName.equals("/database/schema/partitions/wizSubPartMultiCol")) {
      // Column-ordering pages post one order field per displayed row; setOrder stores them in the
      // current step's column bean.
      setOrder(info, bean.getCurStep());
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSingleCol") ||
             sourcePageName.equals("/database/schema/partitions/wizSubPartSingleCol")) {
      // The single-column pages post a table selection; its selected row index becomes the chosen
      // column of the current column bean.
      final ServletRequestDataSet dataModel = new ServletRequestDataSet(request, "singleColTable");
      final int selectedIndex = SelectionUtils.getSelectedIndex(dataModel);
      getMultiColBean(info).setSingleSelectCol(selectedIndex);
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizPartSpec")) {
      // These three properties are left out of the generic request-to-bean copy on the partition
      // specification page.
      Vector skip = new Vector();

      skip.addElement("autogen");
      skip.addElement("automax");
      skip.addElement("autodef");

      BeanUtils.setPropertiesFromRequest(bean, request, errors, skip);
      // Autogen fields have dynamic names, so each request parameter starting with "AG" is passed
      // by name and value to the partition column bean.
      if (bean.getAutogenValid()) { // check dynamic autogen params
        final WizMultiColBean multiColBean = getMultiColBean(info);

        final Enumeration names = request.getParameterNames();
        while (names.hasMoreElements()) {
          final String paramName = (String) names.nextElement();
          if (paramName.startsWith("AG")) {
            multiColBean.setAutogenFieldValue(paramName, request.getParameter(paramName));
          }
        }
      }
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizPartDesc")) {
      // The description page edits both wizard-level settings and the partition rows, so both
      // beans read the request.
      BeanUtils.setPropertiesFromRequest(bean, request, errors);
      BeanUtils.setPropertiesFromRequest(partsBean, request, errors);
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartSpec")) {
      // Only subAutodef is skipped in the wizard bean copy on this page.
      Vector skip = new Vector();

      skip.addElement("subAutodef");

      BeanUtils.setPropertiesFromRequest(bean, request, errors, skip);
      ((DataRCPartitionsDataSource) partsBean).setSubpartitionType(true);
      BeanUtils.setPropertiesFromRequest(partsBean, request, errors);
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartDesc")) {
      // Same order as the subpartition specification page: wizard bean first, then the data source
      // in subpartition mode.
      BeanUtils.setPropertiesFromRequest(bean, request, errors);
      ((DataRCPartitionsDataSource) partsBean).setSubpartitionType(true);
      BeanUtils.setPropertiesFromRequest(partsBean, request, errors);
    }
    else {
      // Remaining wizard pages keep all their fields on the wizard bean.
      BeanUtils.setPropertiesFromRequest(bean, request, errors);
    }

    // Leaves the data source in the mode matching where the form came from: partition mode if it
    // started there, otherwise subpartition mode when inside the wizard or on the main page.
    if (parts) {
      partsBean.setPartitionType();
    }
    else if (bean.getInWizard() || sourcePageName.equals("/database/schema/partitions/dataPartitions")) {
      ((DataRCPartitionsDataSource) partsBean).setSubpartitionType(true);
    }

  }

  /**
   * Publishes the wizard bean and both column beans as request attributes for page rendering,
   * after refreshing their locale from the client request and adding any list-of-values scripts
   * for the page.
   */
  public void setRequestAttributes(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();

    super.setRequestAttributes(info);
    setLOVDestOnRequest(info);

    WizardBean bean = getWizardBean(info);
    request.setAttribute(S_WIZARD_BEAN_PARAM, bean);
    bean.setLocale(NLSUtil.getClientLocale(request));

    // the "plain" getter either looks at cached obj, or creates and caches
    WizMultiColBean multiColBean = getMultiColBean(info, S_PART_MULTICOLS_BEAN);
    multiColBean.setLocale(NLSUtil.getClientLocale(request));
    request.setAttribute(S_PART_MULTICOLS_BEAN, multiColBean);
    multiColBean = getMultiColBean(info, S_SUBPART_MULTICOLS_BEAN);
    multiColBean.setLocale(NLSUtil.getClientLocale(request));
    request.setAttribute(S_SUBPART_MULTICOLS_BEAN, multiColBean);
  }

  /**
   * Builds the script for a button that opens a tablespace list-of-values dialog and stores it as
   * a request attribute; for primaryField "tableTablespace" and allowMultiple false the script
   * starts with the pre-event text followed by "initCallBackLov('tableTablespace',false);" and
   * then an openWindow call for a 600 by 500 modal dialog.
   */
  public void setModalLOVDest(
    final PageInfo info,
    final String LOVDestAttribute,
    final String primaryField,
    final boolean allowMultiple,
    final String destination,
    final String LOVEvent,
    final String pageName,
    final String userAttribute,
    final String callBackMethod,
    final String PreEventJscript) {
    final HttpServletRequest request = info.getServletRequest();
    // The boolean is concatenated as the literal true or false, and the URL from getLOVDestUrl is
    // placed inside single quotes unescaped, so it must not contain a quote.
    final String preLOVEvent = PreEventJscript
                                 + "initCallBackLov('"+primaryField+"',"+allowMultiple+");"
                                 + " openWindow(window, '"
                                 + getLOVDestUrl(info, destination, LOVEvent, pageName, userAttribute) + "',"
                                 + "'lovWindow',"
                                 + "{width:600, height:500},"
                                 + "true,"
                                 + "'dialog',"
                                 + callBackMethod
                                 + ");";
    // The trailing "return false;" cancels the element's default action when the string is used as
    // an event handler.
    request.setAttribute(LOVDestAttribute, (new StringBuffer(preLOVEvent)).append("return false;").toString());
  }

  private void setLOVDestOnRequest(PageInfo info) {
    //generic routine to set the LOV Jscript on the request for the page we're about to set
    final String thisPageName = info.getFileName();
    final SchemaObject objectBean = getObjectBean(info);

    if ("/database/schema/partitions/wizSubTablespaces".equals(thisPageName)) {
      // The subpartition tablespace step has a single-value field and a multi-value round-robin
      // list.
      setModalLOVDest(info, "subtablespacelovdest",
                      "tableSubTablespace", false, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizSubTablespaces", null,
                      "callBackLov", "if (document.forms[0].tableSubTablespace.disabled) return false; ");
      setModalLOVDest(info, "subroundrobinlovdest",
                      "subRoundRobinList", true, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizSubTablespaces", null,
                      "callBackLov", "if (document.forms[0].subRoundRobinList.disabled) return false; ");
    }
    else if ("/database/schema/partitions/wizTablespaces".equals(thisPageName)) {
      // The partition tablespace step has four pickers: table and round-robin tablespaces, and the
      // same pair for overflow; the round-robin lists allow multiple selection.
      setModalLOVDest(info, "tbltablespacelovdest",
                      "tableTablespace", false, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizTablespaces", null,
                      "callBackLov", "if (document.forms[0].tableTablespace.disabled) return false; ");
      setModalLOVDest(info, "roundrobinlovdest",
                      "roundRobinList", true, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizTablespaces", null,
                      "callBackLov", "if (document.forms[0].roundRobinList.disabled) return false; ");
      setModalLOVDest(info, "tbloftblspclovdest",
                      "tableOFTablespace", false, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizTablespaces", null,
                      "callBackLov", "if (document.forms[0].tableOFTablespace.disabled) return false; ");
      setModalLOVDest(info, "ofroundrobinlovdest",
                      "OFRoundRobinList", true, objectBean.getDestination(),
                      "selectTablespace",
                      "/database/schema/partitions/wizTablespaces", null,
                      "callBackLov", "if (document.forms[0].OFRoundRobinList.disabled) return false; ");
    }
  }

  /**
   * Returns the cached wizard bean, creating one for the current table and its partition data
   * source when the cache has none; the object bean must be a Table.
   */
  private WizardBean getWizardBean(PageInfo info) {
    final HttpServletRequest request = info.getServletRequest();
    WizardBean bean = (WizardBean) getCachedObject(info, S_WIZARD_BEAN_PARAM);

    String targetName = request.getParameter("target");

    if (bean == null) {

      Table table = (Table) getObjectBean(info);
      DataPartitionsDataSource partBean = getDataPartitionsBean(info);

      bean = new WizardBean(table, partBean);

      // The "target" parameter is applied only when the bean is created; later requests do not
      // change it.
      if (targetName != null) {
        bean.setTargetName(targetName);
      }

      setCachedObject(info, S_WIZARD_BEAN_PARAM, bean);

    }

    return bean;
  }

  /**
   * Returns the column bean cached under cacheID, creating it from the table's own partition data
   * when missing; the partition key gets partition handling and any other key gets subpartition
   * handling.
   */
  public WizMultiColBean getMultiColBean(PageInfo info, String cacheID) {
    final HttpServletRequest request = info.getServletRequest();

    WizMultiColBean bean = (WizMultiColBean) getCachedObject(info, cacheID);

    if (bean == null) {
      // retrieve the items directly from the table, not through the partitions interface
      DataPartitions parts = ((Table) getObjectBean(info)).getDataPartitions();
      bean = new WizMultiColBean(parts); // next call also sets multicol bean locale
      bean.setLocale(NLSUtil.getClientLocale(request));
      setCachedObject(info, cacheID, bean);
      if (cacheID.equals(S_PART_MULTICOLS_BEAN)) {
        bean.setHandlePartitions();
      }
      else {
        bean.setHandleSubPartitions();
      }
    }

    return bean;
  }

  /**
   * Chooses the column bean by wizard step: steps 0 to 4 use the partition bean, steps 5 to 8 the
   * subpartition bean; for example step 6, the subpartition specification, returns the
   * subpartition bean.
   */
  public WizMultiColBean getMultiColBean(PageInfo info) {
    WizMultiColBean returnBean = null;

    final WizardBean wizBean = getWizardBean(info);
    if (wizBean.getCurStep() > S_PART_DESC_IDX) {
      returnBean = getMultiColBean(info, S_SUBPART_MULTICOLS_BEAN);
    }
    else {
      returnBean = getMultiColBean(info, S_PART_MULTICOLS_BEAN);
    }
    return returnBean;
  }

  protected String getPageHeader(final PageInfo info) {
    // The header text comes from the cached wizard bean, so it follows the current step.
    return getWizardBean(info).getPageHeader();
  }

  /**
   * Handles link-style navigation: the "source" parameter selects column-table paging or a wizard
   * step link, and any other source just redisplays the posting page.
   */
  public String handleGoto(PageInfo info) {

    HttpServletRequest request = info.getServletRequest();

    final String source = request.getParameter("source");
    final String sourcePageName = request.getParameter("pageName");

    final Hashtable errors = new Hashtable(10);
    String page = sourcePageName;

    if (source.equals("multiColTable") || (source.equals("singleColTable"))) {
      clearErrors(info);
      handleTableNavigation(info, errors);
    }
    else if (source.equals("partWizNav")) {
      clearErrors(info);
      page = handleWizardNavigationButtons(info, sourcePageName, errors);
    }

    // Navigation errors keep the user on the posting page, replacing any target page the step
    // handler returned.
    if (errors.size() != 0) {
      addErrors(errors, request);
      page = sourcePageName;
    }

    return page;
  }

  /**
   * Moves the wizard to the step given in the "value" parameter, which must be a number from 0 to
   * 8 indexing S_PAGES; data is validated and rebuilt only for forward moves between specific
   * pairs of steps.
   */
  private String handleWizardNavigationButtons(PageInfo info, String sourcePageName, Hashtable errors) {
    final HttpServletRequest request = info.getServletRequest();
    final String formChangedWidget = request.getParameter("value");
    final WizardBean bean = getWizardBean(info);
    WizMultiColBean colBean = null; // only get it when we need it
    DataPartitionsDataSource partsBean = getDataPartitionsBean(info);

    // The current page's form is copied first, so validation below sees what the user just
    // entered.
    onSubmitForm(info, errors);

    int newStep = Integer.parseInt(formChangedWidget);

    String newPageName = S_PAGES[newStep];

    // at this point, the page-specific data bean will have the latest available info

    //Required validation & init data based on sourcePageName and newStep
    if (sourcePageName.equals(S_PAGES[S_PART_SPEC_IDX])) { // source is wizPartSpec
      // Only moving forward from the specification page to the tablespace page validates the
      // partition count and autogen values; going back skips validation.
      if (newStep == S_PART_TS_IDX) { // target is wizTablespaces
        updatePartSpecData(bean, partsBean, getMultiColBean(info), errors);
      }
    }
    else if (sourcePageName.equals(S_PAGES[S_SUBPART_SPEC_IDX])) { // source is wizSubPartSpec
      // Moving forward from the subpartition specification validates the subpartition count.
      if (newStep == S_SUBPART_TS_IDX) { // target is wizSubTablespaces
        updateSubpartSpecData(bean, (DataRCPartitionsDataSource) partsBean, getMultiColBean(info), errors);
      }
    }
    else if (sourcePageName.equals(S_PAGES[S_SUBPART_TS_IDX])) { // source is wizSubTablespaces
      // Rebuilding subpartition rows must succeed before the last subpartition can get DEFAULT.
      if (newStep == S_SUBPART_DESC_IDX) { // target is wizSubPartDesc
        colBean = getMultiColBean(info);
        updateSubpartTablespaceData(bean, (DataRCPartitionsDataSource) partsBean, colBean, errors);
        if (errors.size() == 0) {
          updateSubLastValues(bean, (DataRCPartitionsDataSource) partsBean);
        }
      }
    }
    else if (sourcePageName.equals(S_PAGES[S_PART_DESC_IDX])) { // source is wizPartDesc
      // Leaving the description page validates the partitions unless the user goes back to the
      // tablespace page; the change flags are then cleared, so returning to the tablespace step
      // rebuilds rows only if something changes again.
      if (newStep != S_PART_TS_IDX) {
        partsBean.validatePartitions(errors);
      }
      colBean = getMultiColBean(info);
      bean.resetPartSpecsChanged();
      bean.resetPartTablespacesChanged();
      colBean.setColsChanged(false); // we need to pick up from here
      colBean.resetAutogenChanged();
    }
    else if (sourcePageName.equals(S_PAGES[S_SUBPART_DESC_IDX])) { // source is wizSubPartDesc
      // Same rule for subpartitions: validation is skipped only when going back to the
      // subpartition tablespace page.
      if (newStep != S_SUBPART_TS_IDX) {
        ((DataRCPartitionsDataSource) partsBean).validateSubs(errors);
      }
      bean.resetSubpartSpecsChanged();
      bean.resetSubpartTablespacesChanged();
      getMultiColBean(info).setColsChanged(false);
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizMultiCol") ||
             sourcePageName.equals("/database/schema/partitions/wizSingleCol") ||
             sourcePageName.equals("/database/schema/partitions/wizSubPartSingleCol") ||
             sourcePageName.equals("/database/schema/partitions/wizSubPartMultiCol")) {
      // From any column page forward to a specification page, the column order is validated and
      // the partition column list is updated only when valid.
      if (newStep == S_PART_SPEC_IDX || newStep == S_SUBPART_SPEC_IDX) {
        colBean = getMultiColBean(info);
        colBean.validateOrders(errors);
        if (errors.size() == 0) {
          colBean.updatePartitionCols();
        }
      }
    }
    else if (sourcePageName.equals(S_PAGES[S_PART_TS_IDX])) { // source is wizTablespaces
      // Moving from the tablespace page to the description page rebuilds or retargets the
      // partition rows first; autogen runs only when columns, specifications or autogen values
      // changed, and MAXVALUE and DEFAULT are then applied to the last row.
      if (newStep == S_PART_DESC_IDX) { // target is wizPartDesc
        colBean = getMultiColBean(info);
        updatePartTablespaceData(bean, partsBean, colBean, errors);
        if (errors.size() == 0) { // all valid, run maxvalue/autogen
          if (bean.getAutogenValid() && true) {
            if (colBean.getColsChanged() || bean.getPartSpecsChanged() || colBean.getAutogenChanged()) {
              colBean.autoGen(getDataPartitionsBean(info));
            }
          }
          updateLastValues(bean, partsBean);
        }
      }
    }

    //Change tabs and special init based on newStep
    if (errors.size() == 0) {
      // The step only advances when everything validated; otherwise the current step is kept, and
      // handleGoto returns the source page anyway.
      bean.setCurStep(newStep);
    }
    else { // we're not changing pages, stay put
      newStep = bean.getCurStep();
    }

    int type = bean.getTypeInt();
    // Extra setup for the step now in effect, which after an error is the step the user stays on.
    switch (newStep) {
      case S_PART_COLS_IDX :
        // Type 2 shows the single-column page in place of the multi-column one.
        if (type == 2) {
          newPageName = "/database/schema/partitions/wizSingleCol";
        }
        break;

      case S_PART_TS_IDX :
        getDataPartitionsBean(info).setPartitionType();
        break;

      case S_PART_DESC_IDX :
        // when coming FROM the template, we must turn off subpartition display so that we don't start
        // splitting/merging subpartitions right away
        getDataPartitionsBean(info).setPartitionType();

        // The description page is saved as the return target for drill-downs opened from it.
        bean.setEventReturnPage(newPageName);
        // flag that we don't start with subs
        if (partsBean instanceof DataRCPartitionsDataSource) {
          ((DataRCPartitionsDataSource) partsBean).setHideSubpartitions(true);
        }
        break;

      case S_SUBPART_COLS_IDX :
        // Type 4 uses the single-column page for subpartitions; the subpartition bean reuses the
        // partition bean's available columns when it has none yet.
        if (type == 4) {
          newPageName = "/database/schema/partitions/wizSubPartSingleCol";
        }
        colBean = getMultiColBean(info, S_SUBPART_MULTICOLS_BEAN);
        if (colBean.getAvailableColumns() == null) { // don't retrieve it if we have it already
          colBean.setAvailableColumns(getMultiColBean(info, S_PART_MULTICOLS_BEAN).getAvailableColumns());
        }
        // The parent creates the subpartition template here, before the subpartition column page
        // is shown.
        super.onEvent("subtemplate", info); // create the template before we get to the dialog screen
        break;

      case S_SUBPART_DESC_IDX :
        // turn on subpartitions again - this will pick up any info we entered in the template
        ((DataRCPartitionsDataSource) getDataPartitionsBean(info)).setSubpartitionType(true);
        // The subpartition description page is saved as the return target for drill-downs.
        bean.setEventReturnPage(newPageName);
        break;
    }

    return newPageName;
  }

  /**
   * Reads one order number per displayed row from parameters named "multiColTable:orderAttr:" plus
   * the row index; for example a value "1" in "multiColTable:orderAttr:2" calls setOrder(2, 1),
   * and an empty or missing value stores -999.
   */
  private void setOrder(PageInfo info, int stepType) {
    HttpServletRequest request = info.getServletRequest();
    final WizMultiColBean multiBean = getMultiColBean(info);
    multiBean.getLength();
    final int ds = multiBean.getNumColsDisplayed();
    int counter;

    for (int i = 0; i < ds; i++) {
      counter = i;
      final String orderNum = request.getParameter(new StringBuffer("multiColTable:orderAttr:").append(counter).toString());
      if (orderNum != null && orderNum.length() != 0) {
        multiBean.setOrder(i, Integer.parseInt(orderNum));
      }
      else {
        // no order entered for this column
        multiBean.setOrder(i, -999);
      }
    }
  }

  /**
   * Removes subpartitions before partitions and then the partition columns, all on the table's
   * partition data, and then drops the cached beans.
   */
  private void clearAll(PageInfo info) {

    // remove everything from the modal partition bean as well

    DataPartitions parts = ((Table) getObjectBean(info)).getDataPartitions();
    parts.removeAllSubpartitions();
    parts.removeAllPartitions();
    parts.removeAllPartitionCols();

    this.resetBean(info);
  }

  /**
   * After the parent reset, all three cached wizard beans are removed so the next getters build
   * fresh ones.
   */
  public void resetBean(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    super.resetBean(info);
    removeCachedObject(info, S_WIZARD_BEAN_PARAM);
    removeCachedObject(info, S_PART_MULTICOLS_BEAN);
    removeCachedObject(info, S_SUBPART_MULTICOLS_BEAN);
  }

  /**
   * The form is read before paging so order values typed on the current page are kept; the new
   * first row index comes from "value".
   */
  private void handleTableNavigation(PageInfo info, Hashtable errors) {
    onSubmitForm(info, errors);
    final WizardBean bean = getWizardBean(info);

    final HttpServletRequest request = info.getServletRequest();
    final String value = request.getParameter("value");
    WizMultiColBean colBean = getMultiColBean(info);
    colBean.setStartIndex(Integer.parseInt(value));
  }

  /**
   * Validates the requested partition count, passing the "ADD_PARTS" key and whether the method is
   * hash, and checks autogen values only when autogen is valid.
   */
  private void updatePartSpecData(WizardBean bean, DataPartitionsDataSource partsBean, WizMultiColBean colBean, Hashtable errors) {
    partsBean.setPartitionType(); // in case we're coming from the subs UI

    bean.validatePartNum(bean.getInitialNumParts(), "ADD_PARTS", errors, true, partsBean.getIsHash());

    if (bean.getAutogenValid()) { // also change the autogen data if necessary
      colBean.validateAutogen(errors);
    }
  }

  /**
   * Validates partition tablespaces (kind 1), and for an IOT with overflow also overflow
   * tablespaces (kind 3); the rows are changed only when every check passes.
   */
  private void updatePartTablespaceData(WizardBean bean, DataPartitionsDataSource partsBean, WizMultiColBean colBean, Hashtable errors) {
    partsBean.setPartitionType(); // in case we're coming from the subs UI

    final String numParts = bean.getInitialNumParts(); // cache this, it will come in need later on
    boolean allValid = bean.validateTablespaces(1, partsBean, errors);

    boolean oChanged = true;
    if (partsBean.getIsIOT() && partsBean.getIsIOTOverflow()) {
      oChanged = bean.validateTablespaces(3, partsBean, errors);
      allValid = allValid && oChanged;
    }

    if (allValid) {
      // if the specs or columns changed, recreate the whole list, otherwise just pick up the tablespace list
      if (bean.getPartSpecsChanged() || colBean.getColsChanged()) {
        partsBean.setTablespaceList(bean.getTablespaceList());
        partsBean.setOverflowTablespaceList(bean.getOFTablespaceList());
        partsBean.removeAllRows();
        partsBean.addRows(Integer.parseInt(numParts));
      }
      else if (bean.getPartTablespacesChanged()) {
        partsBean.setTablespaceList(bean.getTablespaceList());
        partsBean.setOverflowTablespaceList(bean.getOFTablespaceList());
        partsBean.resetTablespaces();
      }
    }
  }

  /**
   * After rows are built, the last partition bound is set to MAXVALUE or DEFAULT when the matching
   * wizard options are on.
   */
  private void updateLastValues(WizardBean bean, DataPartitionsDataSource partsBean) {
    // now that we've added all the partitions, make sure the "last item" is updated properly
    if (bean.getAutomax()) {
      partsBean.setMAXVALUE();
    }
    if (bean.getAutodef()) {
      partsBean.setDEFAULT();
    }

  }

  /**
   * Subpartitions only support the DEFAULT option for the last value.
   */
  private void updateSubLastValues(WizardBean bean, DataRCPartitionsDataSource partsBean) {
    if (bean.getSubAutodef()) {
      partsBean.setDEFAULT();
    }
  }

  /**
   * Validates the subpartition count in subpartition mode, passing the "NUMSUBPARTS" key, false in
   * place of the partition call's true, and whether subpartitioning is hash.
   */
  private void updateSubpartSpecData(WizardBean bean, DataRCPartitionsDataSource partsBean, WizMultiColBean colBean, Hashtable errors) {
    partsBean.setSubpartitionType(true);

    bean.validatePartNum(bean.getInitialNumSubparts(), "NUMSUBPARTS", errors, false, partsBean.getIsSubHash());

  }

  /**
   * Validates subpartition tablespaces (kind 2), then either recreates all subpartition rows from
   * the initial count or just reassigns tablespaces, following the same change rules as
   * partitions.
   */
  private void updateSubpartTablespaceData(WizardBean bean, DataRCPartitionsDataSource partsBean,
                                           WizMultiColBean colBean, Hashtable errors) {
    partsBean.setSubpartitionType(true);
    final boolean allValid = bean.validateTablespaces(2, partsBean, errors);

    if (allValid) {
      final String numSubs = bean.getInitialNumSubparts();

      if (colBean.getColsChanged() || bean.getSubpartSpecsChanged()) {
        // recreate the whole list
        partsBean.setTablespaceListS(bean.getSubTSList());
        partsBean.removeAllSRows();
        partsBean.addSRows(Integer.parseInt(numSubs));
      }
      else if (bean.getSubpartTablespacesChanged()) {
        partsBean.setTablespaceListS(bean.getSubTSList());
        partsBean.resetSubTablespaces();
      }
    }
  }

  /**
   * Marks the wizard as closed (step 0), sets the controller's page name as the return target, and
   * shows subpartitions again on the main page.
   */
  public void showMainPageSetup(PageInfo info) {
    WizardBean bean = getWizardBean(info);
    bean.setCurStep(0);

    bean.setEventReturnPage(getPageName());

    DataPartitionsDataSource partsBean = getDataPartitionsBean(info);
    if (partsBean instanceof DataRCPartitionsDataSource) {
      ((DataRCPartitionsDataSource) partsBean).setHideSubpartitions(false);
    }
  }
  //////////////////////////////////////////////////////////////////////////////
  private void clearErrors(PageInfo info) {
    // Removes errors from the request and the cache, including the stored SQL error, so a new
    // event starts with none.
    final HttpServletRequest request = info.getServletRequest();
    request.removeAttribute(ATTR_ERRORS);
    removeCachedObject(info, ATTR_ERRORS);
    removeCachedObject(info, ATTR_SQL_ERROR);
  }

  /**
   * The title is stored inside the same error table under "titleText", so the page receives
   * messages and heading together; the bundle is looked up for the client's locale.
   */
  private void addErrors(Hashtable errors, HttpServletRequest request) {
    final ResourceBundle msgbundle = ResourceBundle.getBundle(WizardConstants.S_MSGS, NLSUtil.getClientLocale(request));
    errors.put(ATTR_ERR_TITLE, msgbundle.getString("VALIDATION_ERR"));
    request.setAttribute(ATTR_ERRORS, errors);
  }

  /**
   * Returns the table constraint bean only when the registered main controller is a
   * TableController; otherwise null, which the column checks accept.
   */
  private TableConstraintDataSource getConstraintBean(PageInfo info) {
    final DBController registeredController = getMainController();
    TableConstraintDataSource constraintBean = null;
    if (registeredController instanceof TableController) {
      constraintBean = ((TableController) registeredController).getTableConstraintBean(info);
    }
    return constraintBean;
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.db.adm.schm.DataPartitionsController#getHelpTopic
   */ 
  protected String getHelpTopic(PageInfo info) {
    // Picks a help topic from the page name in the controller's cache rather than the request; a
    // missing or unlisted page yields null.
    String helpTopic = null;
    HttpServletRequest request = info.getServletRequest();

    final String sourcePageName = (String) getCachedObject(info, "pageName");

    if (sourcePageName == null) {
      return helpTopic;
    }
	else if (sourcePageName.equals("/database/schema/partitions/dataSubpartitions")) {      
      // The subpartitions page has one fixed topic.
      helpTopic = "oemdba_consens_subpartitions_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/dataPartitionsStorage")) {
	  // Storage and LOB pages are shared by partitions and subpartitions, so the topic follows the
	  // data source's current mode.
	  if(!getDataPartitionsBean(info).getIsParts()) {      
        helpTopic = "oemdba_consens_subpartition_storage_page";
	  }
	  else {
        helpTopic = "oemdba_consens_partition_storage_page";		  
	  }
    }
    else if (sourcePageName.equals("/database/schema/partitions/dataPartitionsOverflow")) {
      // Overflow storage has a single topic.
      helpTopic = "oemdba_consens_partition_overflow_storage_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/dataPartitionsLOB")) {
	  // Out of partition mode the subpartition LOB topic is used; in partition mode the partition
	  // LOB topic.
	  if(!getDataPartitionsBean(info).getIsParts()) {      
        helpTopic = "oemdba_consens_subpartition_lob_attributes_page";
	  }
	  else {
        helpTopic = "oemdba_consens_partition_lob_attributes_page";
	  }
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizMethod")) {
      // From here on each wizard page maps to its own topic, except that the single- and
      // multi-column pages of each level share one.
      helpTopic = "oemdba_consens_create_partitions_wizard_partitioning_method_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizMultiCol")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_partitioning_columns_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSingleCol")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_partitioning_columns_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizTablespaces")) {
      helpTopic = "oemdba_consens_partition_tablespaces_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizPartSpec")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_partitioning_specification_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizPartDesc")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_partition_descriptions_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartMultiCol")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_subpartitioning_columns_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartSingleCol")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_subpartitioning_columns_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubTablespaces")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_subpartitioning_template_tablespaces_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartSpec")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_subpartitioning_specification_page";
    }
    else if (sourcePageName.equals("/database/schema/partitions/wizSubPartDesc")) {
      helpTopic = "oemdba_consens_create_partitions_wizard_subpartition_descriptions_page";
    }
    return helpTopic;
  }  
}
