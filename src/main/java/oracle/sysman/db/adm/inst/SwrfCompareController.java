/*
 * Drives a five-page wizard in which the user picks two timelines, each either a stored baseline
 * or a begin and end snapshot, and then redirects to a compare-results page carrying the four
 * snapshot IDs. All wizard state lives in one CompareBean reached through getCompareBean,
 * including the page sequence and the list of visited pages. The current page index is cached
 * separately as a string. onEvent dispatches named events, handleNext asks onNext to save the
 * current page's choice and pick the next index, and handlePrev pops the visited list and lets
 * onPrev undo the table filtering. Snapshot tables are filtered in place once a begin snapshot is
 * chosen and restored when the user steps back or the filter leaves no rows.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DBMonitoringLinkFactory;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.util.DBJobPageInfo;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.instance.swrf.CompareBean;
import oracle.sysman.emo.adm.instance.swrf.SnapshotsDataSource;

import org.apache.log4j.Category;

public class SwrfCompareController extends BaseController {

  /**
   * Receives the exceptions caught in onGoto, onSort and handleGoto before they are rethrown or
   * swallowed.
   */
  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");

  /**
   * Positions in pageNames; these are the values stored by setPageNameIndex and the cases onNext
   * branches on.
   */
  public static final int FIRST_TIMELINE_START   = 0;
  public static final int FIRST_TIMELINE_END     = 1;
  public static final int SECOND_TIMELINE_START  = 2;
  public static final int SECOND_TIMELINE_END    = 3;
  public static final int REVIEW_PAGE            = 4;


  /**
   * Request parameter prefixes: findSelectedSnapId and findSelectedIndex read "<name>:selected"
   * and "<name>:snapid:<row>". In onGoto and onSort, both snapshot names of a timeline map to that
   * timeline's single UI data source.
   */
  public static final String FIRST_TIMELINE_BASELINE_DS = "firstTimelineBaselinesUIDataSource";
  public static final String SECOND_TIMELINE_BASELINE_DS = "secondTimelineBaselinesUIDataSource";
  public static final String FIRST_TIMELINE_SNAPSHOT_DS1 = "firstTimelineSnapshotsUIDataSource1";
  public static final String FIRST_TIMELINE_SNAPSHOT_DS2 = "firstTimelineSnapshotsUIDataSource2";
  public static final String SECOND_TIMELINE_SNAPSHOT_DS1 = "secondTimelineSnapshotsUIDataSource1";
  public static final String SECOND_TIMELINE_SNAPSHOT_DS2 = "secondTimelineSnapshotsUIDataSource2";


  /**
   * Indexed by the page constants above, so the order here must match them: index 4 is the review
   * page.
   */
  public static final String[] pageNames = {
    "/database/instance/swrf/firstTimelineStart",
    "/database/instance/swrf/firstTimelineEnd",
    "/database/instance/swrf/secondTimelineStart",
    "/database/instance/swrf/secondTimelineEnd",
    "/database/instance/swrf/compareReview"
  };

  protected String getDefaultPage(PageInfo pageInfo) {

    // Equal to pageNames[FIRST_TIMELINE_START]; it is also the fallback for unknown events and for
    // switchFirstSelection.
    return "/database/instance/swrf/firstTimelineStart";
  }

  protected Class getBeanClass(PageInfo pageInfo) {
      // getCompareBean casts whatever getBean returns to this class when nothing is cached.
      return CompareBean.class;
  }

  protected String getDefaultBeanName(PageInfo pageInfo) {
      // Key under which getCompareBean looks up the cached bean.
      return "defaultBean";
  }

  protected void setRequestAttributes(PageInfo pageInfo) {

    // Adds the message bundle, the help topic and, when a page index is cached, a localized header
    // to the request.
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    

    HttpSession session = request.getSession(true);

    request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), request)));


    String target = request.getParameter("target");
    String type = request.getParameter("type");

    // If either parameter is missing, both are treated as empty.
    if (target == null || type == null) {
      target = "";
      type = "";
    }

    Help.setHelpTopic(request, "oemdba_consens_snapshots_compare_timelines_page");


    // With no page index cached (-1) no header is set, so the page falls back to whatever default
    // the template uses.
    if (getPageNameIndex(pageInfo) != -1) {
      ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
      MessageFormat format =  new MessageFormat(bundle.getString("COMPARE_PLUS_PAGENAME"));
      // Fills COMPARE_PLUS_PAGENAME with the train label at the current page index; for index 2
      // the label getTrainLinks()[2] becomes the pattern's argument, so the bean must supply a
      // label for each of the five pages.
      request.setAttribute("header", format.format(new String[] {getCompareBean(pageInfo).getTrainLinks()[getPageNameIndex(pageInfo)]}));

    }

  }

  protected String getPageHeader(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);

    // Same localized COMPARE text on every wizard page.
    return bundle.getString("COMPARE");
  }

  protected CompareBean getCompareBean(PageInfo pageInfo) {
    HttpServletRequest request      = pageInfo.getServletRequest();
    HttpSession session      = request.getSession(true);


    //Use a CompareBean to store all the state for this wizard.

    CompareBean theCompareBean = (CompareBean)getCachedObject(pageInfo, getDefaultBeanName(pageInfo));

    // When nothing is cached under "defaultBean", the bean comes from getBean instead.
    if (theCompareBean == null)
      theCompareBean = (CompareBean) getBean(pageInfo);

    return theCompareBean;
  }   // getCompareBean()


  /**
    * Sets the properties on the bean from the request. If that fails,
    * this method returns a Hashtable of errors and also stores it in the
    * "errors" attribute of the request.
    * @param pageInfo
    * @return Hashtable
    */
  protected Hashtable onSubmitForm(PageInfo pageInfo) {

    CompareBean theCompareBean = getCompareBean(pageInfo);
    // Without a bean there is nothing to fill, so no errors are produced and the request is left
    // untouched.
    if (theCompareBean == null)
      return null;
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();

    // Copies matching request parameters into the bean and collects any conversion failures in the
    // table.
    BeanUtils.setPropertiesFromRequest(theCompareBean, request, errors);

    if (errors != null && !errors.isEmpty()) {

    }

    if (errors !=null && !errors.isEmpty()) {
      ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);

      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
      //Set it in a well-known location so the page can display the error messages
      request.setAttribute("errors", errors);
    }

    // The callers in onEvent, handleSort and handleGoto ignore this return value and rely on the
    // "errors" request attribute instead.
    return errors;
  }

 // onSubmitForm()

  protected void onFirstJumpToTime(PageInfo pageInfo) {
    HttpServletRequest request      = pageInfo.getServletRequest();

    CompareBean theCompareBean = getCompareBean(pageInfo);
    // Used by both jumpToTime1 and jumpToTime2, which share the first timeline's table. The
    // timestamp is read from the bean just after onSubmitForm has copied it from the request.
    theCompareBean.getFirstTimelineSnapshotsUIDataSource().jumpToTime(theCompareBean.getFirstTimelineSnapshotsBean().getJumpToTimestamp(), 10);
  }

  protected void onSecondJumpToTime(PageInfo pageInfo) {
    HttpServletRequest request      = pageInfo.getServletRequest();

    CompareBean theCompareBean = getCompareBean(pageInfo);
    // Used by jumpToTime3 and jumpToTime4, which share the second timeline's table.
    theCompareBean.getSecondTimelineSnapshotsUIDataSource().jumpToTime(theCompareBean.getSecondTimelineSnapshotsBean().getJumpToTimestamp(), 10);
  }

  protected void saveFirstTimelineSnapshot1(PageInfo pageInfo) {
    // Records the first timeline's begin snapshot and narrows the same table to valid end
    // candidates. With no readable selection (-1) it does nothing and sets no error.
    int chosenSnapId = findSelectedSnapId(pageInfo, FIRST_TIMELINE_SNAPSHOT_DS1);
    if (chosenSnapId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      // Rows removed by an earlier pass are put back first, so the chosen ID can be found in the
      // full list before it is filtered again.
      theCompareBean.getFirstTimelineSnapshotsBean().getSnapshotsDataSource().restoreRemovedRows();
      theCompareBean.getFirstTimelineSnapshotsBean().setBeginSnapshot(theCompareBean.getFirstTimelineSnapshotsDataSource().getObjectForSnapID(chosenSnapId));
      // Drops rows before the begin snapshot, then rows past an instance shutdown after it, and
      // resets scroll and selection to the top.
      theCompareBean.getFirstTimelineSnapshotsDataSource().removeRowsBefore(chosenSnapId);
      theCompareBean.getFirstTimelineSnapshotsDataSource().removeAfterInstanceShutdown(theCompareBean.getFirstTimelineSnapshotsBean().getBeginSnapshot());
      theCompareBean.getFirstTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
      theCompareBean.getFirstTimelineSnapshotsUIDataSource().setSelectedIndex(0);
      // An empty table means no end snapshot can follow the chosen begin. The removals are undone
      // and the error is placed on the request, which makes handleNext stay on this page.
      if (theCompareBean.getFirstTimelineSnapshotsDataSource().getRowCount() == 0) {
        HttpServletRequest request      = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("SNAP_SELECTION_ERROR"));
        theCompareBean.getFirstTimelineSnapshotsDataSource().restoreRemovedRows();
        theCompareBean.getFirstTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
        theCompareBean.getFirstTimelineSnapshotsUIDataSource().setSelectedIndex(0);
        request.setAttribute("errors", errors);
      }
    }
  }



  protected void saveSecondTimelineSnapshot1(PageInfo pageInfo) {
    // Mirrors saveFirstTimelineSnapshot1 for the second timeline. onNext reaches it from
    // SECOND_TIMELINE_START when the second selection is not "0".
    int chosenSnapId = findSelectedSnapId(pageInfo, SECOND_TIMELINE_SNAPSHOT_DS1);
    if (chosenSnapId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getSecondTimelineSnapshotsBean().getSnapshotsDataSource().restoreRemovedRows();
      theCompareBean.getSecondTimelineSnapshotsBean().setBeginSnapshot(theCompareBean.getSecondTimelineSnapshotsDataSource().getObjectForSnapID(chosenSnapId));
      theCompareBean.getSecondTimelineSnapshotsDataSource().removeRowsBefore(chosenSnapId);
      theCompareBean.getSecondTimelineSnapshotsDataSource().removeAfterInstanceShutdown(theCompareBean.getSecondTimelineSnapshotsBean().getBeginSnapshot());

      theCompareBean.getSecondTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
      theCompareBean.getSecondTimelineSnapshotsUIDataSource().setSelectedIndex(0);
      if (theCompareBean.getSecondTimelineSnapshotsDataSource().getRowCount() == 0) {
        HttpServletRequest request      = pageInfo.getServletRequest();
        Hashtable errors = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("SNAP_SELECTION_ERROR"));
        theCompareBean.getSecondTimelineSnapshotsDataSource().restoreRemovedRows();
        theCompareBean.getSecondTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
        theCompareBean.getSecondTimelineSnapshotsUIDataSource().setSelectedIndex(0);
        request.setAttribute("errors", errors);
      }
    }
  }


  protected void saveSecondTimelineSnapshot2(PageInfo pageInfo) {
    // The end snapshot is looked up in the table as filtered by saveSecondTimelineSnapshot1. No
    // selection leaves the previous end unchanged.
    int chosenSnapId = findSelectedSnapId(pageInfo, SECOND_TIMELINE_SNAPSHOT_DS2);
    if (chosenSnapId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getSecondTimelineSnapshotsBean().setEndSnapshot(theCompareBean.getSecondTimelineSnapshotsDataSource().getObjectForSnapID(chosenSnapId));
    }
  }


  protected void saveFirstTimelineSnapshot2(PageInfo pageInfo) {
    // The end snapshot is looked up in the table as filtered by saveFirstTimelineSnapshot1. No
    // selection leaves the previous end unchanged.
    int chosenSnapId = findSelectedSnapId(pageInfo, FIRST_TIMELINE_SNAPSHOT_DS2);
    if (chosenSnapId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getFirstTimelineSnapshotsBean().setEndSnapshot(theCompareBean.getFirstTimelineSnapshotsDataSource().getObjectForSnapID(chosenSnapId));
    }
  }


  protected void saveFirstBaseline(PageInfo pageInfo) {
    // findSelectedIndex yields an absolute row index (page row plus first visible row), which is
    // what getObjectAt takes.
    int chosenBaselineId = findSelectedIndex(pageInfo, FIRST_TIMELINE_BASELINE_DS);
    if (chosenBaselineId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getFirstTimelineBaselinesBean().setChosenBaseline(theCompareBean.getFirstTimelineBaselinesDataSource().getObjectAt(chosenBaselineId));
      theCompareBean.getSecondTimelineBaselinesUIDataSource();
      // Removes the chosen baseline's ID from the second timeline's list so it cannot be chosen
      // again. onPrev restores the list when the user goes back from SECOND_TIMELINE_START to
      // FIRST_TIMELINE_START.
      theCompareBean.getSecondTimelineBaselinesDataSource().removeBaseline(Integer.parseInt(theCompareBean.getFirstTimelineBaselinesBean().getBaselineID()));
    }
  }



  protected void saveSecondBaseline(PageInfo pageInfo) {
    // The second baseline is the last choice, so nothing is removed from any list here.
    int chosenBaselineId = findSelectedIndex(pageInfo, SECOND_TIMELINE_BASELINE_DS);
    if (chosenBaselineId != -1) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getSecondTimelineBaselinesBean().setChosenBaseline(theCompareBean.getSecondTimelineBaselinesDataSource().getObjectAt(chosenBaselineId));
    }
  }


  protected int findSelectedSnapId(PageInfo pageInfo, String dataSourceName) {

    HttpServletRequest request = pageInfo.getServletRequest();
    // Reads the page row from "<name>:selected", then the hidden snapshot ID posted for that row.
    // For example, selected "3" reads "<name>:snapid:3", and a value of "57" gives 57.
    String index = request.getParameter(dataSourceName + ":selected");
    String chosenSnapIdString = request.getParameter(dataSourceName + ":snapid:" + index);
    int chosenSnapIdint = -1;
    try {
      // A missing or non-numeric value, including a missing selection that produces the key
      // "<name>:snapid:null", fails parsing here and leaves -1.
      chosenSnapIdint = Integer.parseInt(chosenSnapIdString);
    } catch (Exception e) {
    }
    return chosenSnapIdint;
  }

  protected int findSelectedIndex(PageInfo pageInfo, String dataSourceName) {

    HttpServletRequest request = pageInfo.getServletRequest();
    String index = request.getParameter(dataSourceName + ":selected");
    // No selected row gives -1. Any other data source name also falls through with -1.
    if (index != null) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      // A non-numeric selection is not caught here, so its NumberFormatException reaches the
      // caller.
      int selIndex = Integer.parseInt(index);
      int chosenBaselineId = -1;

      if (dataSourceName.equals(FIRST_TIMELINE_BASELINE_DS)) {
        int offset = theCompareBean.getFirstTimelineBaselinesUIDataSource().getIndexOfFirstVisibleRow();
        // The posted row is relative to the visible page. For example, row 2 with the first
        // visible row at 10 gives absolute index 12.
        chosenBaselineId = selIndex + offset;
      } else if (dataSourceName.equals(SECOND_TIMELINE_BASELINE_DS)) {
        int offset = theCompareBean.getSecondTimelineBaselinesUIDataSource().getIndexOfFirstVisibleRow();
        chosenBaselineId = selIndex + offset;
      }
      return chosenBaselineId;
    }
    return -1;
  }

  protected void resetBean(PageInfo pageInfo) {

    // Both preselect events call this to discard earlier compare state, and the page sequence then
    // starts again at 1.
    super.resetBean(pageInfo);

    resetPageSequence(pageInfo);
  }




  protected void onBaselinePreselected(PageInfo pageInfo) {

    // Entered when a baseline was chosen beforehand and stored in the session. It becomes the
    // first timeline and the wizard opens directly on SECOND_TIMELINE_START.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    CompareBean theCompareBean = getCompareBean(pageInfo);

    theCompareBean.getFirstTimelineBaselinesBean().setChosenBaseline((Object[]) session.getAttribute("baselinePreselected"));
    // Clearing the attribute keeps a later request from reapplying the same preselection.
    session.setAttribute("baselinePreselected", null);


    //remove first timeline baseline from second timeline
    theCompareBean.getSecondTimelineBaselinesBean().getBaselinesUIDataSource();
    // As in saveFirstBaseline, the chosen baseline is removed from the second timeline's list.
    theCompareBean.getSecondTimelineBaselinesDataSource().removeBaseline(Integer.parseInt(theCompareBean.getFirstTimelineBaselinesBean().getBaselineID()));



    // Records sequence 1 at FIRST_TIMELINE_START so Prev returns there. Sequence 3 matches the
    // normal baseline route, where jumpToNextNStep and handleNext each add one from 1.
    theCompareBean.prevPageIndices.add(new DBJobPageInfo(1, 0));
    setPageNameIndex(pageInfo, 2);
    setPageSequence(pageInfo,3);

    // The second timeline defaults to the baseline choice, and its snapshot table starts on the
    // last page in case the user switches.
    theCompareBean.setSecondTimelineSelection("0");
    theCompareBean.getSecondTimelineSnapshotsUIDataSource().showLastPage(10);
  }

  protected void onSnapshotPreselected(PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    CompareBean theCompareBean = getCompareBean(pageInfo);

    // Entered when a snapshot was chosen beforehand. It becomes the first timeline's begin
    // snapshot, and the wizard opens on FIRST_TIMELINE_END.
    theCompareBean.getFirstTimelineSnapshotsBean().setBeginSnapshot((Object[]) session.getAttribute("snapshotPreselected"));
    session.setAttribute("snapshotPreselected", null);

    theCompareBean.getFirstTimelineSnapshotsUIDataSource();
    theCompareBean.getFirstTimelineSnapshotsDataSource();
    int snapid = SnapshotsDataSource.getSnapID(theCompareBean.getFirstTimelineSnapshotsBean().getBeginSnapshot());
    // Filters the first timeline's table the same way as saveFirstTimelineSnapshot1, but without
    // the empty-table check.
    theCompareBean.getFirstTimelineSnapshotsDataSource().removeRowsBefore(snapid);
    theCompareBean.getFirstTimelineSnapshotsDataSource().removeAfterInstanceShutdown(theCompareBean.getFirstTimelineSnapshotsBean().getBeginSnapshot());



    // "1" selects the snapshot route for both timelines. The history entry (1, 0) and sequence 2
    // match one normal Next step from the first page.
    theCompareBean.setFirstTimelineSelection("1");
    theCompareBean.setSecondTimelineSelection("1");
    theCompareBean.prevPageIndices.add(new DBJobPageInfo(1, 0));
    setPageNameIndex(pageInfo, 1);
    setPageSequence(pageInfo,2);
  }



  /**
   * Shows the last page of the first timeline snapshots and
   * starts the wizard on the first page.
   * @param pageInfo
   * @return String - the page to forward to
   */
  protected String onDoLoad(PageInfo pageInfo) {

    CompareBean theCompareBean = getCompareBean(pageInfo);
    // The first page opens with the first timeline's snapshot table on its last page.
    theCompareBean.getFirstTimelineSnapshotsUIDataSource().showLastPage(10);

    // Only the page index is reset here; the page sequence keeps its current value.
    setPageNameIndex(pageInfo, FIRST_TIMELINE_START);

    return getDefaultPage(pageInfo);
  } // onDoLoad()



  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException {

    String nextPage = null;
    HttpServletRequest request      = pageInfo.getServletRequest();
    HttpSession session      = request.getSession(true);

    // The event name must be non-null. Names not matched below fall through to the first page.
    if (event.equals("baselinePreselected")) {

      // Both preselect events reset the bean before applying the session value, so nothing from an
      // earlier comparison is carried over.
      resetBean(pageInfo);  //Discards the old compare state
      onBaselinePreselected(pageInfo);
      nextPage = pageNames[SECOND_TIMELINE_START];

    } else if (event.equals("switchFirstSelection")) {
      // The switch events only save the posted form, so the changed selection is kept and the same
      // start page is rendered again with the other choice.
      onSubmitForm(pageInfo);
      nextPage = getDefaultPage(pageInfo);
    } else if (event.equals("switchSecondSelection")) {
      onSubmitForm(pageInfo);
      nextPage = pageNames[SECOND_TIMELINE_START];
    } else if (event.equals("snapshotPreselected")) {

      //Discards the old compare state
      resetBean(pageInfo);
      onSnapshotPreselected(pageInfo);
      nextPage = pageNames[FIRST_TIMELINE_END];

    } else if (event.equals("cancel")) {

      // Redirects to the workload repository page for the same target and type. nextPage stays
      // null because the forward replaces the page.
      setPageForward(pageInfo, new PageForward(LinkingUtil.getWorkloadRepositoryURL(request.getContextPath(),
        request.getParameter("target"), request.getParameter("type") ), true));
    } else if (event.equals("jumpToTime1")) {
      // The number in each jumpToTime event picks the page to re-render: 1 and 2 scroll the first
      // timeline's table, 3 and 4 scroll the second.
      onSubmitForm(pageInfo);
      onFirstJumpToTime(pageInfo);
      nextPage = pageNames[FIRST_TIMELINE_START];
    } else if (event.equals("jumpToTime2")) {
      onSubmitForm(pageInfo);
      onFirstJumpToTime(pageInfo);
      nextPage = pageNames[FIRST_TIMELINE_END];
    } else if (event.equals("jumpToTime3")) {
      onSubmitForm(pageInfo);
      onSecondJumpToTime(pageInfo);
      nextPage = pageNames[SECOND_TIMELINE_START];
    } else if (event.equals("jumpToTime4")) {
      onSubmitForm(pageInfo);
      onSecondJumpToTime(pageInfo);
      nextPage = pageNames[SECOND_TIMELINE_END];
    } else if (event.equals("finish")) {
      // onFinish sets a redirect and returns null.
      nextPage = onFinish(pageInfo);
    } else {
      nextPage = getDefaultPage(pageInfo);
    }

    return(nextPage);
  }




  protected String onFinish(PageInfo pageInfo) {
    HttpServletRequest request      = pageInfo.getServletRequest();
    CompareBean theCompareBean = getCompareBean(pageInfo);
    // Redirects to the compare results page with the start and end snapshot IDs of both timelines
    String url = request.getContextPath() + "/console/database/instance" +
       "/swrfCompareResults?event=doLoad" + getTargetInfoForLink(pageInfo);
    // Each timeline takes its start and end IDs from the baselines bean when it is a baseline,
    // otherwise from the snapshots bean. For example, baseline 100 to 120 against snapshots 130 to
    // 140 appends "&firstStartID=100&firstEndID=120&secondStartID=130&secondEndID=140".
    if (theCompareBean.getFirstTimelineIsBaseline()) {
      url = url + "&firstStartID=" + theCompareBean.getFirstTimelineBaselinesBean().getBeginSnapshotID()
               + "&firstEndID=" + theCompareBean.getFirstTimelineBaselinesBean().getEndSnapshotID();
    } else {
      url = url + "&firstStartID=" + theCompareBean.getFirstTimelineSnapshotsBean().getBeginSnapshotID()
         + "&firstEndID=" + theCompareBean.getFirstTimelineSnapshotsBean().getEndSnapshotID();
    }
    if (theCompareBean.getSecondTimelineIsBaseline()) {
      url = url + "&secondStartID=" + theCompareBean.getSecondTimelineBaselinesBean().getBeginSnapshotID()
                 + "&secondEndID=" + theCompareBean.getSecondTimelineBaselinesBean().getEndSnapshotID();
    } else {
        url = url + "&secondStartID=" + theCompareBean.getSecondTimelineSnapshotsBean().getBeginSnapshotID()
        + "&secondEndID=" + theCompareBean.getSecondTimelineSnapshotsBean().getEndSnapshotID();
    }

    // The last argument to PageForward is true here, as in the cancel branch of onEvent.
    setPageForward(pageInfo, new PageForward(url, true));
    return null;  // stay on current page as we do a redirect.
  }


  /**
   * Handles the goto event.
   * @param pageInfo
   * @throws ServletException
   * @throws IOException
   */

  protected void onGoto(PageInfo pageInfo) throws ServletException, IOException {

    //Go to the page indicated in the request.

    HttpServletRequest request = pageInfo.getServletRequest();

    try {

      /** get source of request */
      String sourceName = request.getParameter("source");
      // A request without a source is ignored silently.
      if (sourceName == null || sourceName.equals(""))
        return;



      // Either snapshot name of a timeline scrolls that timeline's one shared table. Other names
      // are resolved through getSourceObject.
      Object source = null;

      if (sourceName.equals(FIRST_TIMELINE_SNAPSHOT_DS1) ||
          sourceName.equals(FIRST_TIMELINE_SNAPSHOT_DS2)) {

          source = getCompareBean(pageInfo).getFirstTimelineSnapshotsUIDataSource();

      } else if (sourceName.equals(SECOND_TIMELINE_SNAPSHOT_DS1) ||
                 sourceName.equals(SECOND_TIMELINE_SNAPSHOT_DS2)) {

          source = getCompareBean(pageInfo).getSecondTimelineSnapshotsUIDataSource();

      } else {

        source = getSourceObject(pageInfo, sourceName);

      }




      /** do appropriate program logic **/
      if (source instanceof TableUIDataSource) {

        TableUIDataSource theSource = (TableUIDataSource) source;
        // For example, value "11" makes row index 10 the first visible row. A non-numeric value
        // throws and is reported below.
        String value = request.getParameter("value"); // index - 1 (to point
        // to the beginning of the page) of the row
        // the caller wants to be the top row
        if (value != null && !value.equals("")) {
          /* indicate that that row should be the "top row" on the next refresh */
          theSource.setIndexOfFirstVisibleRow(Integer.parseInt(value) - 1);
        }

      }
    } catch (Exception e) {
      // Any failure is logged with its stack and rethrown as a ServletException that carries only
      // the message text.
      s_log.error(e,e);
      throw new ServletException(e.toString());
    }
  }

  /**
   * Handles the sort event and stays on the current page.
   * @param pageInfo
   * @return String - the current page
   * @throws ServletException
   * @throws IOException
   */

  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {

    // Saves the posted form first so that values entered before the sort are kept in the bean.
    onSubmitForm(pageInfo);

    onSort(pageInfo);
    // Stays on the current page. This needs a cached page index, because with none the lookup of
    // index -1 throws.
    return pageNames[getPageNameIndex(pageInfo)];
  } // handleSort()

  /**
   * Sorts the data source named in the request by the requested column
   * and resets a table to its first row.
   * @param pageInfo
   * @throws ServletException
   * @throws IOException
   */

  protected void onSort(PageInfo pageInfo) throws ServletException, IOException {

    //Get the data source out of the client/server communication parameters and sort it

    HttpServletRequest request = pageInfo.getServletRequest();

    try {

      /** get source of request */
      String sourceName = request.getParameter("source");
      // A request without a source is ignored silently.
      if (sourceName == null || sourceName.equals(""))
        return;

      Object source = getSourceObject(pageInfo, sourceName);

      // Same name mapping as onGoto: both snapshot names of a timeline resolve to that timeline's
      // shared UI data source.
      if (sourceName.equals(FIRST_TIMELINE_SNAPSHOT_DS1) ||
          sourceName.equals(FIRST_TIMELINE_SNAPSHOT_DS2)) {

        source = getCompareBean(pageInfo).getFirstTimelineSnapshotsUIDataSource();

      } else if (sourceName.equals(SECOND_TIMELINE_SNAPSHOT_DS1) ||
                 sourceName.equals(SECOND_TIMELINE_SNAPSHOT_DS2)) {

          source = getCompareBean(pageInfo).getSecondTimelineSnapshotsUIDataSource();

      } else {

        source = getSourceObject(pageInfo, sourceName);

      }

      /** do appropriate program logic **/
      if (source instanceof TwoDDataSource) {
        TwoDDataSource theSource = (TwoDDataSource) source;
        String value = request.getParameter("value"); // the index of the column to sort on
        if (value != null && !value.equals("")) {
          int sortColumnIndex = Integer.parseInt(value);
          String stateString = request.getParameter("state");
          // The sort is descending unless state is exactly "ascending". A missing state, or any
          // other value, sorts descending.
          boolean descending = stateString != null &&
              stateString.equals("ascending")
              ? false
              : true;
          /* sort by selected column */
          theSource.sort(sortColumnIndex, descending);

          // reset to top of first page
          if (theSource instanceof TableUIDataSource) {
            TableUIDataSource tableSource = (TableUIDataSource) theSource;
            int selectedRowPos = tableSource.getIndexOfFirstVisibleRow();
            // The table returns to the top only when it reports a first visible row; -1 leaves it
            // as it is.
            if (selectedRowPos != -1)
              tableSource.setIndexOfFirstVisibleRow(0);
          }
        }
      }
    } catch (Exception e) {
      s_log.error(e,e);
      throw new ServletException(e.toString());
    }
  } // onSort()

  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException {
    HttpServletRequest request = pageInfo.getServletRequest();

    HttpSession session = request.getSession(true);
    // The form is saved and the table scrolled before any page change, so a tableNav move still
    // keeps the user's input.
    onSubmitForm(pageInfo);
    onGoto(pageInfo);

    // if the goto is a tableNav go, see which page sequence it maps to, and navigate there
    CompareBean bean = getCompareBean(pageInfo);

      try {
        /** get source of request */
        String sourceName = request.getParameter("source");
        // With no source there is nothing to navigate, and null is returned.
        if (sourceName == null || sourceName.equals(""))
          return null;
        // Goto table page will invoke either handleNext or handlePrev, which increments /
        // decrements the page sequence
        if (sourceName.equals("tableNav")) {
          // Maps a requested page sequence from the train to at most one Next or Prev step. For
          // example, old 2 and value 3 calls handleNext, old 2 and value 1 calls handlePrev, and
          // value 5 still moves only one page.
          int oldPageSeq = getPageSequence(pageInfo);
          int currentPageSeq = 0;
          if (request.getParameter("pageSeq") != null) {
            // When the page posts no pageSeq, the bean's stored sequence stands in as the current
            // one.
            currentPageSeq = new Integer(request.getParameter("pageSeq")).intValue();
          } else {
            currentPageSeq = oldPageSeq;
          }
          // we want to set the page sequence to this value
          int newPageSeq = Integer.parseInt(request.getParameter("value"));
          // Matching either the stored or the posted sequence means no move.
          if (oldPageSeq == newPageSeq || currentPageSeq == newPageSeq)
            return pageNames[getPageNameIndex(pageInfo)];
          else {
            // if newPageSeq > currentPageSeq, invoke a handleNext
            if (newPageSeq > currentPageSeq) {
              if (newPageSeq > oldPageSeq) {
                return handleNext(pageInfo);
              } else {
                // newPageSeq <= oldPageSeq
                return pageNames[getPageNameIndex(pageInfo)];
              }
            } else {
              // newPageSeq < currentPageSeq, so invoke a handlePrev;
              if (newPageSeq < oldPageSeq)
                return handlePrev(pageInfo);
              else {
                // newPageSeq >= oldPageSeq
                return pageNames[getPageNameIndex(pageInfo)];
              }
            }
          }
        }
        return pageNames[getPageNameIndex(pageInfo)]; // stay on this page
      } catch (Exception e) {
        // Errors here are logged and swallowed. Returning null leaves the choice of page to the
        // caller.
        s_log.error(e, e);
        return null;
      }
  } // handleGoto(pageInfo)


  /**
    * Called when the user clicks the next button, and by other
    * methods within this class.
    * @param pageInfo
    * @return String - the page to forward to is returned
    */
  protected String handleNext(PageInfo pageInfo) throws ServletException, IOException {

    CompareBean theCompareBean = getCompareBean(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    ArrayList prevPages = theCompareBean.prevPageIndices;
    int currentPageIndex = getPageNameIndex(pageInfo);
    // Read before onNext runs, so the history entry keeps the sequence from before any
    // jumpToNextNStep.
    int currentPageSequence = getPageSequence(pageInfo);

    // onNext may put "errors" on the request. In that case the current page is returned and
    // neither the history nor the sequence changes.
    int index = onNext(pageInfo, currentPageIndex);

    //Adjust the pageList and the tracking variables only if a new page is to be
    //displayed. If index == currentPageIndex, no
    //page is to be displayed.
    if (request.getAttribute("errors") != null)
      return pageNames[currentPageIndex];

    // History and sequence change only on a real move. For example, with a baseline chosen at
    // sequence 1 on page 0, onNext raises it to 2, this step makes it 3, and the history holds (1,
    // 0).
    if (index != currentPageIndex) {
           //Store the current index in the list of previous visited pages.
      prevPages.add(new DBJobPageInfo(currentPageSequence, currentPageIndex));
           //Increment the page sequence as we are progressing forward.
      int pseq = getPageSequence(pageInfo);
           ++pseq;
           setPageSequence(pageInfo, pseq);
      setPageNameIndex(pageInfo, index);
    }
    return(pageNames[index]);
  }

  /**
    * Saves the selection made on the current page and decides
    * which page comes next.
    * @param pageInfo
    * @param index (current page index)
    * @return int (page index to go to)
    * @throws ServletException
    * @throws IOException
    */
  protected int onNext(PageInfo pageInfo, int index) throws ServletException, IOException {

    HttpServletRequest request = pageInfo.getServletRequest();

    CompareBean theCompareBean = getCompareBean(pageInfo);
    int returnIndex = index;

    Hashtable errors = new Hashtable();

    // Selection "0" is the baseline route: pages 0, 2 and 4. Any other selection takes the
    // snapshot route: pages 0, 1, 2, 3 and 4, with each timeline taking its own route.
    if (index == FIRST_TIMELINE_START) {
      if (theCompareBean.getFirstTimelineSelection().equals("0")) {
        saveFirstBaseline(pageInfo);
        if (theCompareBean.getFirstTimelineBaselinesBean().getChosenBaseline() == null) {
          ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
          errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
          errors.put("mainText", bundle.getString("INVALID_INTERVAL"));
          request.setAttribute("errors", errors);
          // Returning FIRST_TIMELINE_START together with the error keeps handleNext on this page.
          return 0;
        }
        // Adds one to the sequence because FIRST_TIMELINE_END is skipped.
        jumpToNextNStep(pageInfo,1);
        theCompareBean.setSecondTimelineSelection("0");
        returnIndex = SECOND_TIMELINE_START;
      } else {
        saveFirstTimelineSnapshot1(pageInfo);
        // A snapshot first timeline makes the second timeline default to snapshots as well.
        theCompareBean.setSecondTimelineSelection("1");
        returnIndex = FIRST_TIMELINE_END;
      }
    } else if (index == FIRST_TIMELINE_END) {
      saveFirstTimelineSnapshot2(pageInfo);
      // The second timeline's snapshot table opens on its last page.
      theCompareBean.getSecondTimelineSnapshotsUIDataSource().showLastPage(10);
      returnIndex = SECOND_TIMELINE_START;
    } else if (index == SECOND_TIMELINE_START) {
      if (theCompareBean.getSecondTimelineSelection().equals("0")) {
          saveSecondBaseline(pageInfo);
          if (theCompareBean.getSecondTimelineBaselinesBean().getChosenBaseline() == null) {
          ResourceBundle bundle = NLSUtil.getBundle(DBMsg.class.getName(), request);
          errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
          errors.put("mainText", bundle.getString("INVALID_INTERVAL"));
          request.setAttribute("errors", errors);
          return SECOND_TIMELINE_START;
          }
          jumpToNextNStep(pageInfo,1); // jump to review page next
          returnIndex = REVIEW_PAGE;
        } else {
          saveSecondTimelineSnapshot1(pageInfo);
          returnIndex = SECOND_TIMELINE_END;
        }
    } else if (index == SECOND_TIMELINE_END) {
      saveSecondTimelineSnapshot2(pageInfo);
      returnIndex = REVIEW_PAGE;
    } else {
      // Any other index, including REVIEW_PAGE and -1, restarts at the first page.
      returnIndex = FIRST_TIMELINE_START;
    }

    return returnIndex;
  }



  /**
    * Called when the user clicks the prev button, and by other
    * methods within this class.
    * @param pageInfo
    * @return String (page to go to)
    */

  protected String handlePrev(PageInfo pageInfo) throws ServletException, IOException {
    CompareBean theCompareBean = getCompareBean(pageInfo);
    ArrayList prevPageIndices = theCompareBean.prevPageIndices;
    int size = prevPageIndices.size();
    HttpServletRequest request = pageInfo.getServletRequest();
    // Pops the last visited page, so the history must not be empty; an empty list makes remove(-1)
    // throw.
    DBJobPageInfo temp = (DBJobPageInfo) prevPageIndices.remove(prevPageIndices.size() - 1);
      int index = temp.getPageSeq();
    int currentPageIndex = temp.getPageIndex();
    // The page being left is passed to onPrev together with the page being returned to.
    int nameIndex = getPageNameIndex(pageInfo);



      //Set the PageSequence to the value stored previously.
      setPageSequence(pageInfo, index);
    // The stored sequence is restored as it was, so a step skipped on the way forward is undone in
    // one move.
    setPageNameIndex(pageInfo, currentPageIndex);
    //Additional customization of the onPrev method (if needed by derived classes)
    onPrev(pageInfo, nameIndex,currentPageIndex);
      return(pageNames[currentPageIndex]);
  }  // handlePrev()


  protected void onPrev(PageInfo pageInfo, int nameInd, int pageInd) {

    // Leaving an end page undoes the filter applied when its begin snapshot was saved, and the
    // table is shown from its last page again.
    if (nameInd == FIRST_TIMELINE_END) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getFirstTimelineSnapshotsDataSource().restoreRemovedRows();
      theCompareBean.getFirstTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
      theCompareBean.getFirstTimelineSnapshotsUIDataSource().setSelectedIndex(0);
      theCompareBean.getFirstTimelineSnapshotsUIDataSource().showLastPage(10);
    }
    if (nameInd == SECOND_TIMELINE_END) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getSecondTimelineSnapshotsDataSource().restoreRemovedRows();
      theCompareBean.getSecondTimelineSnapshotsUIDataSource().setIndexOfFirstVisibleRow(0);
      theCompareBean.getSecondTimelineSnapshotsUIDataSource().setSelectedIndex(0);
      theCompareBean.getSecondTimelineSnapshotsUIDataSource().showLastPage(10);
    }
    // Returning from SECOND_TIMELINE_START to the first page puts back the baseline that
    // saveFirstBaseline or onBaselinePreselected removed.
    if (nameInd == SECOND_TIMELINE_START && pageInd == FIRST_TIMELINE_START) {
      CompareBean theCompareBean = getCompareBean(pageInfo);
      theCompareBean.getSecondTimelineBaselinesDataSource().restoreBaselines();
    }

  }


  protected int getPageSequence(PageInfo pageInfo) {    HttpSession session = pageInfo.getServletRequest().getSession(true);
    // The sequence is kept in the bean, so it lasts as long as the bean does.
    return getCompareBean(pageInfo).getPageSequence();
  }

  protected void setPageSequence(PageInfo pageInfo, int pageSequence) {
    HttpSession session = pageInfo.getServletRequest().getSession(true);
    getCompareBean(pageInfo).setPageSequence(pageSequence);
  }


  protected int getPageNameIndex(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Cached as a decimal string, for example 3 as "3". Nothing cached, as before onDoLoad, yields
    // -1.
    String val = (String)getCachedObject(pageInfo, "pageNameIndex");
    if (val == null)
      return(-1);
    else
      return(Integer.parseInt(val));
  }

  protected void setPageNameIndex(PageInfo pageInfo, int val) {
    // Stored as a string; getPageNameIndex parses it back.
    setCachedObject(pageInfo, "pageNameIndex", Integer.toString(val));
  }

  protected void resetPageSequence(PageInfo pageInfo) {
    // Page sequence numbering starts at 1, which is what the preselect handlers' history entries
    // assume.
    setPageSequence(pageInfo, 1);
  }

  /**
   * getNavigatorPath() is used to get the array of links which
   * forms a breadcrumb at the top of each page that indicates
   * the user's current location.
   * The target links come first, followed by the workload
   * repository page and the compare link.
   *
   * @param pageInfo PageInfo
   * @return Link[] The navigator path
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector v = new Vector();
    ResourceBundle nlsbundle = ResourceBundle.getBundle(DBMsg.class.getName(), request.getLocale() );

    // Breadcrumb order: target links first, then the workload repository page, then a plain
    // "compare" entry.
    DBMonitoringLinkFactory.addTargetLinks( pageInfo, v, 3 );
    DBMonitoringLinkFactory.addWorkloadRepositoryPage( pageInfo, v );
    DBMonitoringLinkFactory.addPlainTextLink( pageInfo, v, "compare" );

    Link[] paths = new Link[v.size()];
    v.copyInto(paths);
    return paths;
  }

    /**
   * get target/type info to embed in the URL
   *
   * @param  pageInfo       request parameters
   * @return String         query string part with target and type,
   *                        or an empty string if either is missing
   */
  private String getTargetInfoForLink(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String paramsStr = "";
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    // Both parameters must be present, and their values are appended exactly as received.
    if (target != null && type != null)
      paramsStr = "&target=" + target + "&type=" + type;
    return paramsStr;
  }


  /******************************************************************************
    * jumpToNextNStep - Increment pageSequence by n number, used in cases
    *                   where you skip k number of pages.
  ******************************************************************************/
  protected void jumpToNextNStep(PageInfo pageInfo,int step){
    // For example, sequence 1 with step 1 becomes 2. handleNext then adds one more when the page
    // actually changes.
    int currSeq = getPageSequence(pageInfo);
    currSeq=currSeq+step;
    setPageSequence(pageInfo,currSeq);
  }
}
