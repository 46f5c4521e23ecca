/*
 * Backs a details page for one finding: it holds a task and snapshot context, a tree of child
 * findings under m_currentRootFinding, and a paged, sortable table of recommendation rows in
 * m_recDetailsList, and turns them into UI data objects, links and bar images. init must run
 * before the getters. It loads the message bundle and hands this object and the connection to
 * HDMFindingDetailsInitializer.initialize. Then it sizes the disclosure flags and the table
 * columns from the rows in m_recDetailsList. The rationale text is fetched lazily through the
 * stored connection and cached per recommendation ID. Impact bars come from percentage strings,
 * which getCigarWidths splits into two widths that add up to 150 pixels.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.awt.Color;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

public class HDMFindingDetails  extends DBMonitoringObject

{

  /**
   * Starts as "-1" and keeps its last accepted value, because setTaskID ignores null and the
   * latest-task marker.
   */
  protected String  m_taskID      = "-1";
  protected String  m_startSnapID;
  protected String  m_endSnapID;
  protected Date    m_startPeriodDate;
  protected Date    m_endPeriodDate;
  protected long    m_dbElapsedTime;
  protected String  m_additionalInfo      =  "";
  /**
   * Caches the finding tree built by getFindingTreeData; once set it is never rebuilt, so later
   * changes to the findings do not show.
   */
  private DataObject m_rootUINode = null;
  protected Finding m_currentRootFinding = new Finding();
  protected String  m_currentFindingID = "";
  protected Vector  m_waitsInfo  = new Vector();
  protected EMConnection m_conn;
  ResourceBundle m_rb = null;
  protected GenDataObjectList m_detailsStateList = new GenDataObjectList();
  /**
   * Holds one Boolean disclosure flag per recommendation row, by row index; it is filled by
   * initializeDetailsState and read by getDetailsState.
   */
  ArrayList m_detailsState = new ArrayList();
  protected GenDataObjectList m_recDetailsList  = new GenDataObjectList();
  /**
   * One-based index of the first table row shown; the table itself is zero-based, so every use
   * subtracts 1.
   */
  private int m_currentRecTableVal = 1;

  //the diagnosis field is truncated to this size
  private static int ADDITIONAL_INFO_SIZE_LIMIT = 200;
  /**
   * Used as the table block size, so at most five recommendation rows show per page.
   */
  public static final int NUM_MAX_ACTIONS=5;

  protected String m_contextPath;
  protected Map m_pageProperties;
  protected String m_queryParams;
  protected String    m_rationale;
  protected String    m_currentRecID;
  /**
   * Caches rationale text keyed by m_currentRecID; getRationale fills it on a miss.
   */
  protected HashMap   m_rationaleMap            = new HashMap();
  protected String    m_subFindingID;
  protected String    m_subFindingLevel;

  protected String    m_lastError;
  protected String    m_runAdvisorErrorMessage;
  protected boolean   m_bFindingAvailable       = true;

  /**
   * Replaced in the constructor by a locale-aware instance with at most one fraction digit.
   */
  private NumberFormat m_numberFormat = NumberFormat.getInstance();
  private String       m_impactInPct  = "0";
  private String       m_impactInMin  = "0";
  private String       m_message;
  
  public  static int IMAGE_WIDTH = 480;
  static String IMAGE_HEIGHT = "15";
  /**
   * Total pixel width of a two-part impact bar; each bar splits it between the impact and
   * remaining parts.
   */
  static final int _sTHRESHOLD_BAR_WIDTH = 150;
  public static final Color BENEFIT_COLOR = new Color(0,204,0);
  public static final Color IMPACT_COLOR = new Color(0,74,231);
  public static final Color REMAINING_COLOR = new Color(198,195,255);   
  public static final int SEPERATOR_SPACE =4;


  public HDMFindingDetails()
  {
    // The bundle class is looked up once and kept in hdmMsgClass; a missing class surfaces as
    // NoClassDefFoundError from loadClass.
    m_rb = ResourceBundle.getBundle((hdmMsgClass == null ? (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass).getName(), getLocale());
    // With at most one fraction digit, 12.345 formats as 12.3.
    m_numberFormat = NumberFormat.getNumberInstance(getLocale());
    m_numberFormat.setMaximumFractionDigits(1);
  }

  public void init(EMConnection conn)
               throws SQLException
  {
    // Repeats the constructor's bundle and format setup, so that both follow the locale in effect
    // when init is called.
    m_rb = ResourceBundle.getBundle((hdmMsgClass == null ? (hdmMsgClass = loadClass("oracle.sysman.db.rsc.inst.HDMMsg")) : hdmMsgClass).getName(), getLocale());
    m_numberFormat = NumberFormat.getNumberInstance(getLocale());
    m_numberFormat.setMaximumFractionDigits(1);

    m_contextPath = getContextPath();
    m_pageProperties = getPageProperties();
    // The steps after this one read m_recDetailsList, so its rows must be in place by now. The
    // connection is passed in directly here, because m_conn is only set a few lines below.
    HDMFindingDetailsInitializer.initialize(this, conn);
    // Must run after the rows are loaded, because it creates one disclosure flag per row.
    initializeDetailsState();
    m_conn = conn;
    initRecTableColumns();
    // Column index 1 is the benefit column set up just above.
    m_recDetailsList.setSortState(1,false);
    return;
  }

  public void setTaskID(String taskID)
  {
      // A null ID or the latest-task marker leaves the current task ID unchanged.
      if(taskID == null || taskID.equals(HDMConstants.LATEST_HDM_TASK))
      {
          return;
      }
      m_taskID = taskID;
  }

  public String getTaskID()
  {
      return m_taskID;
  }

  public void setStartSnapshotID(String startSnapshotID) {

      m_startSnapID = startSnapshotID;
  }
  public String getStartSnapshotID() {

      return m_startSnapID;
  }

  public String getEndSnapshotID() {
      return m_endSnapID;
  }

  public void setEndSnapshotID(String endSnapshotID) {
      m_endSnapID = endSnapshotID;
  }

  public void setStartPeriodDate(Date startPeriodDate) {
      m_startPeriodDate = startPeriodDate;
  }

  public void setEndPeriodDate(Date endPeriodDate) {
      m_endPeriodDate = endPeriodDate;
  }

  public void setDBElapsedTime(long dbElapsedTime) {
      m_dbElapsedTime = dbElapsedTime;
  }

  public String getHeader()
  {
      return "Finding Details";
  }

  public String getFindingID()
  {
      return m_currentFindingID;
  }

  public void setFindingID(String findingID)
  {
      m_currentFindingID = findingID;
  }

  /**
   * Returns the sub-finding's text when a sub-finding ID is set. Otherwise it returns the
   * top-level text wrapped in a pre block, or "" when there is none. A non-numeric ID or level
   * makes Integer.valueOf throw NumberFormatException.
   */
  public String getAdditionalInfo(){
      String addInfo = "";

      if((m_subFindingID != null) && (!m_subFindingID.equals("")))
      {
          int subFindingId = Integer.valueOf(m_subFindingID).intValue();
          int subFindingLevelValue = -1;
          // A sub-finding ID without a level yields "" and never falls back to the top-level text.
          if((m_subFindingLevel != null) && (!m_subFindingLevel.equals("")))
          {
              subFindingLevelValue = Integer.valueOf(m_subFindingLevel).intValue();
          }
          else
          {
              return "";
          }

          // Searches the whole finding tree by ID and level, the pair that createNode puts in each
          // popup link.
          Finding finding = m_currentRootFinding.getFinding(subFindingId, subFindingLevelValue);

          if(finding != null)
          {
              return finding.getAdditionalInfo();
          }

          return "";
      }
      else
      if(m_additionalInfo != null && !m_additionalInfo.equals(""))
      {
          addInfo = "<pre>\n" + m_additionalInfo + "</pre>\n";
          return addInfo;
      }

      return addInfo;
  }

  /**
   * Text shorter than the limit is returned whole. Anything longer is cut to its first 199
   * characters, so a 250-character text yields 199.
   */
  public String getAdditionalInfoTruncatedStr(){
    if (m_additionalInfo.length() < ADDITIONAL_INFO_SIZE_LIMIT)
        return m_additionalInfo;
    else
        return m_additionalInfo.substring(0, ADDITIONAL_INFO_SIZE_LIMIT-1);
  }

  public boolean isAdditionalInfoTruncated(){
    return m_additionalInfo.length() > ADDITIONAL_INFO_SIZE_LIMIT;
  }

  public boolean isAdditionalInfoAvailable()
  {
    return m_additionalInfo != null && m_additionalInfo.length() > 0;
  }

  public Vector getWaitsData() {

      return m_waitsInfo;
  }

  public DataObjectList getRecColHeaderData(){
      return m_recDetailsList.getColumnData();
  }

  /**
   * Builds the two sortable columns, recommendation type and benefit, sorted by the recType and
   * recBenefit row keys. It then pages the table by NUM_MAX_ACTIONS from the current start row.
   */
  public void initRecTableColumns()
  {

    ColumnInfo ci[] = new ColumnInfo[2];
    ci[0] = new ColumnInfo(m_rb.getString("RECO_COL_HEADER"), new NamedStringComparator("recType"), true);
    // The benefit header comes from a second bundle, also loaded once through loadClass.
    ResourceBundle serverRB = ResourceBundle.getBundle((sqlMsgClass == null ? (sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(), getLocale());

    ci[1] = new ColumnInfo(serverRB.getString("BENEFIT"), new NamedStringComparator("recBenefit"), true);
    m_recDetailsList.setColumnInfo(ci);
    m_recDetailsList.setBlockSize(NUM_MAX_ACTIONS);
    m_recDetailsList.setStart(m_currentRecTableVal-1);
  }

  /**
   * Takes a one-based row number: val 6 starts the table at row index 5, which is the second page
   * of five.
   */
  public void setRecStartIndex(int val){
      m_currentRecTableVal = val;
      m_recDetailsList.setStart(m_currentRecTableVal-1);
  }

  public DataObjectList getRecTableData()
  {
      return m_recDetailsList;
  }

  /**
   * Marks only the first row as disclosed. Three rows give the flags true, false, false. Each call
   * appends to the list rather than replacing it.
   */
  public void initializeDetailsState() {
      for (int i=0; i < m_recDetailsList.getLength(); i++){
          if (i != 0)   {
              m_detailsState.add(new Boolean(false));
           }
          else {
              m_detailsState.add(new Boolean(true));
          }
      }
  }

  public void setDetailsState(boolean state, int index) {
      // The index must already exist in m_detailsState, because ArrayList.set does not grow the
      // list.
      m_detailsState.set(index, new Boolean(state));

  }

  public void setDetailsState(boolean state) {
      for (int i=0; i < m_recDetailsList.getLength(); i++){
        m_detailsState.set(i, new Boolean(state));
      }
  }

  /**
   * Builds a new list on each call, from the local list rather than the field, with one
   * "disclosed" entry per row taken from m_detailsState.
   */
  public DataObjectList getDetailsState(){
      Object nodes = null;

      GenDataObjectList m_detailsStateList = new GenDataObjectList();
      for (int i=0; i < m_recDetailsList.getLength(); i++){
          DictionaryData data = new DictionaryData();
          data.put("disclosed", (Boolean) m_detailsState.get(i));
          m_detailsStateList.addItem(data);
      }

      return(m_detailsStateList);

  }

	
  public int getRecTableBlockSize(){
    return m_recDetailsList.getBlockSize();
  }

  public int getRecTableValue(){
    return m_currentRecTableVal;
  }
  public int getRecTableMinValue(){
    return 1;
  }
  public int getRecTableMaxValue(){
    // The pager's upper bound comes from the table's own maximum, not from a count kept here.
    return m_recDetailsList.getMax();
  }

	
  public boolean isNoRecommendations(){
    if(m_recDetailsList.getLength() == 0){
      return true;
    }
    return false;
  }
  public boolean getNumRecGTEqOne(){
    if(m_recDetailsList.getLength() >= 1){
      return true;
    }
    return false;
  }
  /**
   * This method and the next three read only the first row (index 0). They return an empty value
   * when the table has no rows.
   */
  public String getBenefit(){
    if(m_recDetailsList.getLength() < 1){
      return "";
    }
    return (String)((DictionaryData)m_recDetailsList.getItem(0)).selectValue(null, "recBenefit");
    
  }
  public ListDataObjectList getRecActionDetails(){
    if(m_recDetailsList.getLength() < 1){
      return new ListDataObjectList();
    }
    return (ListDataObjectList)((DictionaryData)m_recDetailsList.getItem(0)).selectValue(null, "recActionDetails");
    
  }
  public String getRationaleUrl(){
    if(m_recDetailsList.getLength() < 1){
      return "";
    }
    return (String)((DictionaryData)m_recDetailsList.getItem(0)).selectValue(null, "rationaleUrl");
    
  }
  public boolean isRationaleExists(){
    if(m_recDetailsList.getLength() < 1){
      return false;
    }
    String rationaleExists = (String)((DictionaryData)m_recDetailsList.getItem(0)).selectValue(null, "rationaleExists");
    // Only the exact string "true" counts. A missing key or any other text gives false.
    if(rationaleExists != null && rationaleExists.equals("true")){
        return true;
    }

    return false;

  }

  public void setQueryParams(String queryParams){
    m_queryParams = queryParams;
  }

  public void setRecID(String recID){
    m_currentRecID = recID;
  }

  /**
   * On a cache miss, asks HDMFindingDetailsInitializer to load the rationale through m_conn and
   * then reads the map again. If it is still missing, the result is "". setRecID must be called
   * first to choose the key.
   */
  public String getRationale(){
      Object cached = m_rationaleMap.get(m_currentRecID);
      String rationale = "";

      if(cached == null)
      {
          HDMFindingDetailsInitializer.initializeRationale(this, m_conn);
          cached = m_rationaleMap.get(m_currentRecID);
          rationale = (String) cached;
      }
      else
      {
          rationale = (String) cached;
      }

      if (rationale == null)
          rationale = "";

      return rationale;

  }

  public DataObjectList getFindingTreeColumnHeaderData()
  {
    DictionaryData cd;
    GenDataObjectList gdol = new GenDataObjectList(false);
    cd= new DictionaryData();
    cd.put("text", m_rb.getString("IMPACT_TABLE_COL_HEADER"));
    gdol.addItem(cd);
    cd= new DictionaryData();
    cd.put("text", m_rb.getString("ADDITIONAL_INFO_HEADER"));
    gdol.addItem(cd);
    
    return gdol;
  }

  /**
   * Builds the tree on the first call only and returns the same object afterwards.
   */
  public DataObject getFindingTreeData()
  {
    if (m_rootUINode==null)
    {
      m_rootUINode = buildFindingsTree();
    }
    return m_rootUINode;
  }

  /**
   * The root node is disabled and always expanded. Its children are added by the recursive
   * overload.
   */
  private DataObject buildFindingsTree()
  {
    DictionaryData rootNode=null;
    if (m_currentRootFinding!=null)
    {
      rootNode = createNode(m_currentRootFinding, "expanded", true);
      buildFindingsTree(rootNode, m_currentRootFinding.getChildren());
    }
    return rootNode;
  }

  /**
   * Each node carries its message, an impact bar built from the one-digit formatted impact, an
   * expand state, an empty child list and a disabled flag. When the finding has additional text,
   * it also carries a popup link that reopens this page for that sub-finding.
   */
  private DictionaryData createNode(Finding finding, String newExpandState, boolean disabled)
  {
    DictionaryData node = new DictionaryData();
        node.put("text", finding.getMessage());   
        node.put("impactBar", getFindingTreeImpactBar(m_numberFormat.format(finding.getImpact())));
        node.put("expandable", newExpandState);
        node.put("nodes", new GenDataObjectList(false));
        node.put("disabled", new Boolean(disabled));

    String addnInfo = finding.getAdditionalInfo();

    String addnInfoLinkTxt = "";
    String addnInfoURL = "";

    if(addnInfo!=null && !addnInfo.equals(""))
    {
        addnInfoLinkTxt = m_rb.getString("ADDITIONAL_INFO_HEADER");
    	// The link targets the hdm page. Its event, ID and level parameters let getAdditionalInfo
    	// find the same finding again.
    	String url = new StringBuffer().append(getContextPath()).append("/console/database/instance/hdm").toString();
        HashMap paramMap = new HashMap();
        paramMap.put("event", HDMConstants.VIEW_FULL_ADDN_INFO_EVENT);
        paramMap.put(HDMConstants.SUB_FINDING_ID, String.valueOf(finding.getFindingID()));
        paramMap.put(HDMConstants.SUB_FINDING_LEVEL, String.valueOf(finding.getLevel()));
        
        String temp = URLUtil.getURL(url, paramMap, m_pageProperties);

    	// The page's own query string is appended after the generated parameters, so the popup
    	// keeps the current page context.
    	StringBuffer params = new StringBuffer().append(temp).append("&").append(m_queryParams);

        url = params.toString();
    	StringBuffer popUpTypeURL = new StringBuffer();
        popUpTypeURL.append(HDMConstants.POPUP_LINK_PRE);
        popUpTypeURL.append(url);
        popUpTypeURL.append(HDMConstants.POPUP_LINK_ADDN_INFO_POST);
        addnInfoURL = popUpTypeURL.toString();        
    }

    node.put("additionalInfoText", addnInfoLinkTxt);    
    node.put("additionalInfoUrl", addnInfoURL);
    
    return node;
  }

  /**
   * Appends a node for each finding to the child list of tnode. A finding with children is
   * expanded and filled recursively; a leaf gets the expand state "no".
   */
  private void buildFindingsTree(DictionaryData tnode, ArrayList list)
  {
    if ((list == null) || (list.size() == 0))
    {
    	return;
    }
    // createNode always puts a child list under "nodes", so the one found here is the list inside
    // tnode and the nodes added to it appear in the tree.
    GenDataObjectList nList = (GenDataObjectList) tnode.selectValue(null, "nodes");
    if (nList==null)
    {
    	nList = new GenDataObjectList(false);
    }
    int size = list.size();
    for (int i=0; i<size; i++)
    {
      DictionaryData node=null;
      Finding finding = (Finding) list.get(i);
      if (finding.getChildren().size()>0)
      {
      	node = createNode(finding, "expanded", false);
        buildFindingsTree(node, finding.getChildren());
      }
      else
      {
    	node = createNode(finding, "no", false);
      }
      nList.addItem(node);
    }
  }

  public void setSubFindingID(String id)
  {
      m_subFindingID = id;
  }

  public void setSubFindingLevel(String level)
  {
      m_subFindingLevel = level;
  }

  public void sortRecTable(int index, boolean desc){
      m_recDetailsList.sort(index, desc);
  }

  /**
   * A value that cannot be parsed stays at -1 and is still divided and formatted. Example:
   * "120000000" divided by 60000000 gives 2.
   */
  public String getBenefitInMin(String value){
      double num = -1;
      try{
          num = Double.parseDouble(value);
      }catch(NumberFormatException e){
          //do nothing
      }
      num = num / 60000000;

      return m_numberFormat.format(num);
  }

  /**
   * Scales the value by 100 over m_dbElapsedTime. Example: value 30 with an elapsed time of 600
   * gives 5. An elapsed time of 0 gives a double division by zero, which yields an infinite or NaN
   * value before formatting.
   */
  public String getBenefitInPct(String value){
      double num = -1;
      try{
          num = Double.parseDouble(value);
      }catch(NumberFormatException e){
          //do nothing
      }


      num = num * 100;
      num = num / m_dbElapsedTime;

      return m_numberFormat.format(num);

  }

  public String getSqlTuningButtonText(){
      return m_rb.getString("SQL_TUNING_ADVISOR_BUTTON_LABEL");
      }

  public String getSegmentAdvisorButtonText(){
      return m_rb.getString("SEGMENT_ADVISOR_BUTTON_LABEL");
  }

  public String getImplementButtonText(){
      return m_rb.getString("IMPLEMENT_BUTTON_LABEL");
  }

  public void setRunAdvisorErrorMessage(String msg){
      m_runAdvisorErrorMessage = msg;
  }

  /**
   * Joins the last error and the run-advisor message. The result is null only when both are null,
   * and the last error alone when there is no advisor message.
   */
  public String getErrorMessage(){
      String msg = m_lastError;
      if(m_runAdvisorErrorMessage != null){
        if(msg == null)
            msg = "";
       msg = msg + m_runAdvisorErrorMessage;
      }
      return msg;
  }

  public boolean isFindingAvailable(){
      return m_bFindingAvailable;
  }

  /* one entry per recommendation row, holding its selected and selection-disabled flags */
  public ArrayList getSelection(){
      // Covers every row in the list, not only those on the current page. Each row must hold
      // Boolean values under "isSelected" and "selectionDisabled".
      ArrayList selectionArray = new ArrayList();
      int numRecPerPage = m_recDetailsList.getBlockSize();
      int totalRecsInPage = m_recDetailsList.getLength();

      for(int i=0; i<totalRecsInPage; ++i){
        HashMap map = new HashMap();
        map.put("selected", new Boolean(isRecItemSelected(i)));
        map.put("selectionDisabled", new Boolean(isRecItemDisabled(i)));
        selectionArray.add(map);
      }

      return selectionArray;

  }

  private boolean isRecItemSelected(int row){
      DictionaryData data = (DictionaryData)m_recDetailsList.getItem(row);
      return ((Boolean)data.selectValue(null, "isSelected")).booleanValue();

  }

  /**
   * Writes the flag that isRecItemSelected and getSelectedSQLIDs read back later.
   */
  public void setRecSelected(int row,  boolean selected)
  {
        DictionaryData data = (DictionaryData)m_recDetailsList.getItem(row);
        data.put("isSelected",new Boolean(selected));
  }
  private boolean isRecItemDisabled(int row ){

     DictionaryData data = (DictionaryData)m_recDetailsList.getItem(row);
     Boolean dbool = (Boolean)data.selectValue(null, "selectionDisabled");
     return dbool.booleanValue();
  }

  /**
   * Collects the non-empty sql_id of each action in every selected row, keeping duplicates in row
   * order. When none are found it sets the run-advisor error message and returns null, which
   * getErrorMessage then reports.
   */
  public String[] getSelectedSQLIDs(){
      Vector sqlIDVec = new Vector();
      for(int i=0; i<m_recDetailsList.getLength(); ++i){
          DictionaryData data = (DictionaryData)m_recDetailsList.getItem(i);
          boolean isSelected = ((Boolean)data.selectValue(null, "isSelected")).booleanValue();
          if(isSelected == true){
              ListDataObjectList tuningRecs = (ListDataObjectList)data.selectValue(null, "recActionDetails");
              int numTuningRecs = tuningRecs.getLength();

              for(int j=0;j<numTuningRecs; ++j){
                  // Reuses data for the action entry; the outer loop reloads it from the row at
                  // the start of the next pass.
                  data = (DictionaryData)tuningRecs.getItem(j);
                  /* get the sql_id */

                String sqlID = (String)data.selectValue(null, "sql_id");
                if(sqlID != null && !sqlID.equals("")){
                   sqlIDVec.addElement(sqlID);
                }
              }
          }
      }

      if(sqlIDVec.size() == 0){
          m_runAdvisorErrorMessage = m_rb.getString("NO_SQL_TO_TUNE");
          return null;
      }

      String[] sqlIDs = new String[sqlIDVec.size()];
      for(int k=0; k<sqlIDVec.size(); ++k)
      {
          sqlIDs[k] = (String)sqlIDVec.elementAt(k);
      }
      return sqlIDs;
  }

  /**
   * Returns true as soon as any action in any row has the actionCommandID "1". Missing rows and
   * missing action lists are skipped.
   */
  public boolean isAnySQLTuningAction(){
      if (m_recDetailsList == null) return false;

      for (int ii=0; ii < m_recDetailsList.getLength(); ii++) {
          DictionaryData data = (DictionaryData) m_recDetailsList.getItem(ii);
          if (data == null) continue;

          ListDataObjectList actionList = (ListDataObjectList) data.selectValue(null, "recActionDetails");

          if (actionList == null) continue;

          // iterate through recommendation action list
          for (int jj=0; jj < actionList.getLength(); jj++) {
              DictionaryData data2 = (DictionaryData) actionList.getItem(jj);
              String actionCommandID = (String)data2.selectValue(null, "actionCommandID");

              if (actionCommandID != null && actionCommandID.equals("1")) {
                  return true;
              }
          }
        }

        return false;
  }
	
  /**
   * Gives the recommendation column 70% of the width and the benefit column 30%.
   */
  public DataObjectList getRecTableColFormats(){
     GenDataObjectList gdol = new GenDataObjectList(false);
     DictionaryData data = new DictionaryData();
     data.put("columnDataFormat", "textFormat");
     data.put("width", "70%");
     gdol.addItem(data);
     data = new DictionaryData();
     data.put("columnDataFormat", "textFormat");
     data.put("width", "30%");
     gdol.addItem(data);

     return gdol;
  }
  public DataObjectList getFindingTreeColFormats(){
     GenDataObjectList gdol = new GenDataObjectList(false);
     DictionaryData data = new DictionaryData();
     data.put("columnDataFormat", "textFormat");
     gdol.addItem(data);
     data = new DictionaryData();
     data.put("columnDataFormat", "textFormat");
     gdol.addItem(data);

     return gdol;
  }

  public void setImpactInPct(String pct){
      m_impactInPct = pct;
  }

    public String getImpactInPct(){
        return m_impactInPct;
    }

    public void setImpactInMin(String min){
        m_impactInMin = min;
    }

    public String getImpactInMin(){
        return m_impactInMin;
    }

    public void setMessage(String msg){
        m_message = msg;
    }

    public String getMessage(){
        return m_message;
    }
  
    /**
     * Builds the bar from m_impactInPct. When getCigarWidths rejects the percentage the table
     * stays empty, and the bar has no images.
     */
    public UINode getImpactBar(){
        FlowLayoutBean bar = new FlowLayoutBean();
        Hashtable barPiecesProperty = new Hashtable();
        this.getCigarWidths(barPiecesProperty, m_impactInPct);

        String imgSrc = "";
        String imgWidth ="";
        int numBars=2;
        if(barPiecesProperty.size() > 0) {
            // Piece 0 is the impact part and piece 1 the rest of the bar. Both widths are read
            // from the table that getCigarWidths filled.
            for(int i=0; i<numBars; i++) {
                if(i == 0) {
                    imgSrc = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.IMPACT_COLOR);
                    imgWidth = (String)barPiecesProperty.get("img0Width");
                } else if(i == 1) {
                    imgSrc = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.REMAINING_COLOR);
                    imgWidth = (String)barPiecesProperty.get("img1Width");
                }

                //don't show the cigar if it has no width
                if(!imgWidth.equals("0")) {
                    ImageBean img = new ImageBean();
                    img.setSource(imgSrc);
                    img.setWidth(imgWidth);
                    img.setHeight(IMAGE_HEIGHT);
                    bar.addIndexedChild(img);
                }
            }
        }
        return bar;
    }

    /**
     * Same bar as getImpactBar, but for any percentage string. A spacer and the percentage text
     * follow the images and are added even when no images are.
     */
    public static FlowLayoutBean getFindingTreeImpactBar(String impactInPct){
        FlowLayoutBean bar = new FlowLayoutBean();
        Hashtable barPiecesProperty = new Hashtable();
        getCigarWidths(barPiecesProperty, impactInPct);

        String imgSrc = "";
        String imgWidth ="";
        int numBars=2;
        if(barPiecesProperty.size() > 0) {
            for(int i=0; i<numBars; i++) {
                if(i == 0) {
                    imgSrc = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.IMPACT_COLOR);
                    imgWidth = (String)barPiecesProperty.get("img0Width");
                } else if(i == 1) {
                    imgSrc = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.REMAINING_COLOR);
                    imgWidth = (String)barPiecesProperty.get("img1Width");
                }

                //don't show the cigar if it has no width
                if(!imgWidth.equals("0")) {
                    ImageBean img = new ImageBean();
                    img.setSource(imgSrc);
                    img.setWidth(imgWidth);
                    img.setHeight(IMAGE_HEIGHT);
                    bar.addIndexedChild(img);
                }
            }
        }

        SpacerBean seperator = new SpacerBean();
        seperator.setWidth(HDMFindingDetails.SEPERATOR_SPACE);
        
        bar.addIndexedChild(seperator);
        
        StyledTextBean impactInPctText = new StyledTextBean();
        impactInPctText.setText(impactInPct);
                
        bar.addIndexedChild(impactInPctText);

        return bar;
    }

    /**
     * Puts the widths of the impact and remaining parts into h as strings, and returns false,
     * leaving h untouched, for a null, empty or non-numeric percentage. Example: "40" gives 40 ×
     * 1.5 + 0.5 = 60.5, which truncates to 60, leaving 90. "0.2" rounds down to 0.
     */
    public static boolean getCigarWidths(Hashtable h, String pct) {
        String maxPct = "100";
        int img0Width = 0;
        int img1Width = 0;
        int totalWidth = _sTHRESHOLD_BAR_WIDTH;

        if(pct == null || pct.length() == 0) {
            return false;
        } else {
            float fpct, fmaxPct;
            try {
                fpct = Float.valueOf(pct).floatValue();
                fmaxPct = Float.valueOf(maxPct).floatValue();
            } catch(Exception e) {
                return false;
            }
            // Adding 0.5 before the int cast rounds positive widths to the nearest pixel.
            img0Width = (int)(fpct * ((float)_sTHRESHOLD_BAR_WIDTH/fmaxPct) + 0.5);
            // an exact zero gets no impact bar at all
            if(pct.equals("0")) {
                img0Width = 0;
            }
        }
        // Clamps values above 100%; "120" would give 180 and is cut to 150, so the remaining part
        // is "0" and is not drawn.
        if(img0Width > _sTHRESHOLD_BAR_WIDTH) {
            img0Width = _sTHRESHOLD_BAR_WIDTH;
        }

        img1Width = totalWidth - img0Width;

        h.put("img0Width",IntegerUtils.getString(img0Width));
        h.put("img1Width",IntegerUtils.getString(img1Width));
        return true;
    }

    // message bundle classes, loaded on first use
    static Class hdmMsgClass;
    static Class sqlMsgClass;

    /**
     * Turns a missing class into NoClassDefFoundError, so callers that cache the result in a
     * static field need no checked exception.
     */
    static Class loadClass(String name) {
        Class cls = null;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return cls;
    }

}
