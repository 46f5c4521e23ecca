/*
 * Holds the rows of a paged, sortable table of database segments with detected storage problems
 * and serves their values by field name. The constructor sets up locale formats, resource texts
 * and one comparator per sortable column; setTargetGuid and setAgentVerGT101 feed refreshData,
 * which loads the rows through PerfProblems.getData, sets the shrink/reorg flags, applies an
 * initial sort and records timestamps. When rendering, getItem(i) makes row i current and returns
 * this bean, and selectValue then reads that row's fields, so the two calls must alternate in that
 * order. setTableSelections marks rows on the visible page of 10, and getShrinkableObjects and
 * getReorgObjects pick selected rows by recommendation action.
 */
package oracle.sysman.emo.util.stgAdv;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.DBObjUtils;
import oracle.sysman.util.jdbc.EMConnection;

public class StgAdvProblemsBean implements StgAdvConstants, DataSet
{
  /**
   * Passed to PerfProblems.getData, and it decides between columns 4 and 6 for the initial sort in
   * refreshData.
   */
  private Boolean        m_agentVerGT101 = Boolean.FALSE;
  private int            m_rowIndex;  
  /**
   * One-based index of the first row on the visible page; getRowData and setTableSelections both
   * derive page bounds from it.
   */
  private int            m_startIndex = 1;
  private String         m_target = null;
  private String         m_targetType = null;
  //Contains objects that have detected problems
  private ArrayList      m_problemObjects = new ArrayList();
  /**
   * Handed to PerfProblems.getData on each refresh; refreshData then tests whether it is empty to
   * choose the initial sort column.
   */
  private HashMap        m_tablespaceList = new HashMap();
  private ArrayList      m_shrinkableObjects = null;
  private PerfProblems   m_perfProblems = null;
//  Row currently being rendered, set by getItem
  private DBObject       m_curObject = null;  
  
  private DateFormat     m_dateFormat = null;
  private NumberFormat   m_numberFormat = null;
  private Locale         m_locale = null;
  private ResourceBundle m_resources = null;
  private String m_contextPath = null;
  MessageFormat          m_orMsgFormat = null;
  private String         m_targetGuid = null;

  /**
   * Recommendation resource keys indexed by action code: 0 is shrink and 1 is reorg, the same
   * codes passed to hasRecommendation.
   */
  private static String[] s_recMsgs = new String[2];
  private SpacerBean     m_spacerBean2_1 = new SpacerBean(2, 1);
  private SpacerBean     m_spacerBean1_1 = new SpacerBean(1, 1);
  private SpacerBean     m_spacerBean20_1 = new SpacerBean(20, 1);
  private String         m_pageHeader = null;
  private ImageBean      m_warningImageBean = null;
  private ImageBean      m_criticalImageBean = null;
  private Timestamp      m_refreshTimestamp = null;
  private Timestamp      m_lastCollectionTimestamp = null;
  private HashMap        m_objectTypes = null;

  // controls the display of reorg and/or shrink table rows
  // When accessing for the first time, these two variables must be initialized in 
  // refreshData(), which will also perform the initial sorting.
  private Boolean        m_noShrinkableObjects = Boolean.TRUE;
  private Boolean        m_noReorgableObjects   = Boolean.TRUE;
    
  /**
   * One entry per column index 0..12: 0 not sortable, 1 sortable, 2 sorted ascending, 3 sorted
   * descending, as decoded by getColumnSortingStatusString.
   */
  int [] m_columnSortingStatus;
  private boolean m_hasSelections = false;
  
  private int            m_selectedTab = 0;

  /**
   * Indexed by column; an entry left null makes sort throw for that column.
   */
  private Comparator[]   m_columnsComparator;

  static
  {
    s_recMsgs[0] = "R_SHRINK";    // Resource bundle msg
    s_recMsgs[1] = "R_REORG_SEGMENT";
  }

  private StgAdvProblemsBean()
  {        
  }

  public StgAdvProblemsBean(Locale locale, String target, String type)
  {    
    m_locale = locale;
    // Dates and numbers are formatted for the caller's locale; with two minimum fraction digits a
    // value of 1234.5 renders as 1,234.50 in a US locale.
    m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                                                  DateFormat.MEDIUM, m_locale);
    m_numberFormat = NumberFormat.getNumberInstance(locale);
    m_numberFormat.setMinimumFractionDigits(2);
    
    // loadClass resolves each bundle's base name and fails with NoClassDefFoundError if the class
    // cannot be found.
    m_resources = ResourceBundle.getBundle(
      loadClass("oracle.sysman.db.rsc.stgAdv.StgAdvMsg").getName(), m_locale);
    m_orMsgFormat = new MessageFormat(m_resources.getString("R_OR"));    
    ResourceBundle sdkUiResources = ResourceBundle.getBundle(
      loadClass("oracle.sysman.emSDK.eml.SDKUIMsg").getName(), m_locale);
    String warningText = sdkUiResources.getString("SEV_WARNING");
    String criticalText = sdkUiResources.getString("SEV_CRITICAL");
    m_warningImageBean = new ImageBean("/em/images/warning.gif", warningText);
    m_criticalImageBean = new ImageBean("/em/images/critical.gif", criticalText);
    ResourceBundle dbResources = ResourceBundle.getBundle(
      loadClass("oracle.sysman.db.rsc.inst.DBMsg").getName(), m_locale);    
    m_pageHeader = dbResources.getString("STG_PERF");

    m_objectTypes = DBObjUtils.getObjectTypeStrs(m_locale);
    
    m_target = target;
    m_targetType = type;
    
    // Columns absent from all three comparator lists keep status 0 and a null comparator.
    m_columnSortingStatus = new int[13];
    m_columnsComparator = new Comparator[13];
    
    //mark each column as sortable (status 1) and register its comparator
    for (int i = 0; i < StgAdvConstants.FLOAT_COMPARATORS.length; i++)
      {
        setColumnSortingStatus(StgAdvConstants.FLOAT_COMPARATORS[i], 1);
        m_columnsComparator[StgAdvConstants.FLOAT_COMPARATORS[i]] =
          new ComparatorFloat(StgAdvConstants.FLOAT_COMPARATORS[i]);
      }
    
    for (int i = 0; i < StgAdvConstants.INTEGER_COMPARATORS.length; i++)
    {
      setColumnSortingStatus(StgAdvConstants.INTEGER_COMPARATORS[i], 1);
      m_columnsComparator[StgAdvConstants.INTEGER_COMPARATORS[i]] =
        new ComparatorInteger(StgAdvConstants.INTEGER_COMPARATORS[i]);
    }
        
    for (int i = 0; i < StgAdvConstants.STRING_COMPARATORS.length; i++)
    {
      setColumnSortingStatus(StgAdvConstants.STRING_COMPARATORS[i], 1);
      m_columnsComparator[StgAdvConstants.STRING_COMPARATORS[i]] =
        new ComparatorString(StgAdvConstants.STRING_COMPARATORS[i]);
    }

    m_perfProblems = new PerfProblems();
  }
  
  public void setTargetGuid(String targetGuid)
  {
    m_targetGuid = targetGuid;
  }
  
  public void refreshData(EMConnection emDbCon) throws SQLException
  {
    // Replaces the whole row list; any earlier selections and current-row references now point to
    // the old list.
    m_problemObjects = m_perfProblems.getData(emDbCon, m_targetGuid,
                                              m_resources, m_locale, m_tablespaceList, m_agentVerGT101);
    
    // Both flags are reset before re-deciding so a value left from an earlier refresh does not
    // survive.
    m_noReorgableObjects = Boolean.TRUE;
    m_noShrinkableObjects = Boolean.TRUE;
    if (m_perfProblems.getHasReorgRec())
      m_noReorgableObjects = Boolean.FALSE;
    if (m_perfProblems.getHasShrinkRec())
      m_noShrinkableObjects = Boolean.FALSE;

    // initial sort: descending (status 3) on a column chosen by the data shape
    if (m_perfProblems.getCanSortRec())
      {
        // Column 9 is row chaining, 4 reclaimable space and 6 wasted space, per the sort-field
        // mapping in selectValue.
        if (m_tablespaceList == null || m_tablespaceList.isEmpty())
          {
            sort(9, false);
            setColumnSortingStatus(9, 3);            
          }
        else if (getAgentVerGT101())
          {
            sort(4, false);
            setColumnSortingStatus(4, 3);            
          }
        else
          {
            sort(6, false);
            setColumnSortingStatus(6, 3);            
          }        
      }
    else
      {
        m_columnSortingStatus[10] = 0;
        // sort itself marks every column as 1 and this one as 2, so the status calls around it
        // just restate that result; the list ends up ascending by tablespace.
        sort(11, true);
        setColumnSortingStatus(11, 2);
      }
    m_shrinkableObjects = null;
    
    m_lastCollectionTimestamp = PerfProblems.getLastCollectionTime(emDbCon, m_targetGuid);
            
    // Records when the data was loaded here, separate from the collection time read from the
    // repository.
    m_refreshTimestamp = new Timestamp(new Date().getTime());
  }
  
  public DataObject getItem(int rowIndex)
  {
    // Both the index and the object are kept because selectValue reads isSelected by index and
    // other row fields through the object; an index out of range throws from ArrayList.get.
    m_rowIndex = rowIndex;
    m_curObject = (DBObject) m_problemObjects.get(m_rowIndex);
    return this;
  }  
  
  public DBObject getDBObject(int id)
  {
    DBObject dbObject, foundDBObject;

    foundDBObject = null;
    for (int i = 0, iters = m_problemObjects.size();
         i < iters; i++)
    {
      dbObject = (DBObject) m_problemObjects.get(i);
      if (dbObject.getId() == id)
      {        
        foundDBObject = dbObject;
        break;
      }
    }    
    return foundDBObject;
  }
  
  public int getSelectedTab()
  {
    System.out.println("*** In getSelectedTab() " + m_selectedTab);
    return m_selectedTab;
  }
  
  public void setSelectedTab(int selectedTab)
  {
    m_selectedTab = selectedTab;
  }
  
  public Boolean getAgentVerGT101()
  {
    return m_agentVerGT101;
  }
  
  public void setAgentVerGT101(Boolean agentVerGT101)
  {
    m_agentVerGT101 = agentVerGT101;
  }
  
  public void setStartIndex(int startIndex)
  {
    m_startIndex = startIndex;
  }
  
  public int getStartIndex()
  {
    return m_startIndex;
  }

  public int getLength()
  {
    return m_problemObjects.size();
  }
  
  public HashMap getTablespaceList()
  {
    return m_tablespaceList;
  }
  
  public Object selectValue(RenderingContext context, Object field)
  {
    Object ret = null;
    
    if (field.equals("schema"))
      { 
        ret = m_curObject.m_owner;
      }
    else if (field.equals("segmentType"))
      {
        ret = getSegmentDisplayName();
      }
    else if (field.equals("tablespace"))
      {
        ret = m_curObject.m_tablespace;
      }
    else if (field.equals("sortSegment"))
      {
        ret = getColumnSortingStatusString(1);
      }      
    else if (field.equals("segment"))
      {
        ret = m_objectTypes.get(m_curObject.m_segmentType);
      }
    else if (field.equals("sortSegmentType"))
      {
        ret = getColumnSortingStatusString(12);
      }
    else if (field.equals("totalSpace"))
      {
        // Space amounts are locale-formatted strings, while the percentage fields are returned as
        // raw Numbers; a missing problem gives null either way.
        ret = formatNumber(getTotalSpace(m_curObject));
      }
    else if (field.equals("usedSpace"))
      {
        ret = formatNumber(getUsedSpace(m_curObject));
      }
    else if (field.equals("wastedSpace"))
      {
        ret = formatNumber(getWastedSpace(m_curObject));
      }
    else if (field.equals("wastedSpacePercentage"))
      {
        ret = getWastedSpacePercentage(m_curObject);
      }
    else if (field.equals("reclaimableSpace"))
      {
        ret = formatNumber(getReclaimableSpace(m_curObject));
      }
    else if (field.equals("reclaimableSpacePercentage"))
      {
        ret = getReclaimableSpacePercentage(m_curObject);
      }
    else if (field.equals("sortWastedSpace"))
      {
        ret = getColumnSortingStatusString(6);
      }
    else if (field.equals("sortReclaimableSpace"))
      {
        ret = getColumnSortingStatusString(4);
      }
    else if (field.equals("sortTotalSpace"))
      {
        ret = getColumnSortingStatusString(2);
      }
    else if (field.equals("sortUsedSpace"))
      {
        ret = getColumnSortingStatusString(3);
      }
    else if (field.equals("sortWastedSpacePercentage"))
      {
        ret = getColumnSortingStatusString(7);
      }
    else if (field.equals("sortReclaimableSpacePercentage"))
      {
        ret = getColumnSortingStatusString(5);
      }
    else if (field.equals("rowChaining"))
      {
        ret = getRowChaining(m_curObject);
      }
    else if (field.equals("totalRows"))
      {
        ret = getTotalRows(m_curObject);
      }
    else if (field.equals("recText"))
      {
        ret = getRecText(m_curObject);
      }
    else if (field.equals("recLink"))
      {
        ret = getRecDest(m_curObject);
      }
    else if (field.equals("sortRowChaining"))
      {
        ret = getColumnSortingStatusString(9);
      }
    else if (field.equals("sortTotalRows"))
      {
        ret = getColumnSortingStatusString(8);
      }
    else if (field.equals("sortRecommendations"))
      {
        ret = getColumnSortingStatusString(10);
      }
    else if (field.equals("pageHeader"))
      {
        ret = getPageHeader();
      }
    else if (field.equals("hasRecommendations"))
      {
        ret = getHasRecommendations();
      }
    else if (field.equals("noShrinkableObjects"))
      {
        ret = m_noShrinkableObjects;
      }
    else if (field.equals("noReorgableObjects"))
      {
        ret = m_noReorgableObjects;
      }
    else if (field.equals("numRows"))
      {
        ret = new Integer(m_problemObjects.size());
      }
    else if (field.equals("selectedTab"))
      {
        ret = new Integer(m_selectedTab);
      }
    else if (field.equals("isSelected"))
      {
        if (((DBObject) m_problemObjects.get(m_rowIndex)).m_selected)
          ret = Boolean.TRUE;
        else
          ret = Boolean.FALSE;
      }
    else if (field.equals("sortSchema"))
      {
        ret = getColumnSortingStatusString(0);
      }
    else if (field.equals("sortTablespace"))
      {
        ret = getColumnSortingStatusString(11);
      }
    else if (field.equals("startIndex"))
      {
        ret = new Integer(getStartIndex());
      }
    else if (field.equals("rowData"))
      {
        ret = getRowData();
      }
    else if (field.equals("refreshTimestamp"))
      {
        ret = m_dateFormat.format(m_refreshTimestamp);
      }
    else if (field.equals("lastCollectionTimestamp"))
      {
        ret = m_dateFormat.format(m_lastCollectionTimestamp);
      }    
    else if (field.equals("displayCollectionTimestamp"))
      {
        // Reports whether a last collection time exists, since the formatted value above depends
        // on that timestamp.
        if (m_lastCollectionTimestamp == null)
          {
            ret = new Boolean(false);
          }
        else
          {
            ret = new Boolean(true);
          }
      }
    else if (field.equals("destination"))
      {
        ret = getProblemsURL("doLoad", null);
      }
    else if (field.equals("reorgDestination"))
      {
        ret = getProblemsURL("reorg", null);
      }
    else if (field.equals("shrinkDestination"))
      {
        ret = getProblemsURL("shrink", null);
      }
    
    return ret;    
  }
  
  //PagedDataObjectList needs to be recreated when problemObjects
  //changes
  private DataObjectList getRowData()
  {
    return new PagedDataObjectList(this, 10, m_startIndex - 1);
  }
      
  private String getRecText(DBObject dbObject)
  {
    boolean hasReorg = false;
    boolean hasShrink = false;
    String text;
    text = null;
    if (dbObject.getRowChainingProblem() != null)
      hasReorg = true;
    if (!hasReorg)
      {
        if (dbObject.getWastedSpaceProblem().hasRecommendation(0))
          hasShrink = true;
        else
          hasReorg = true;
      }
    
    if (hasReorg)
      text = getRecommendationString(1);
    else //else has shrink
      text = getRecommendationString(0);
    
    dbObject.setRecText(text);
    return text;
  }
  
  private String getRecDest(DBObject dbObject)
  {
    boolean hasReorg = false;
    boolean hasShrink = false;
    String param = null;
    String dest = null;

    if (dbObject.getRowChainingProblem() != null)
      hasReorg = true;
    if (!hasReorg)
      {
        if (dbObject.getWastedSpaceProblem().hasRecommendation(0))
          hasShrink = true;
        else
          hasReorg = true;
      }
    param = Integer.toString(dbObject.getId());    
    if (hasReorg)
      dest = getProblemsURL("reorgObject", param);
    else dest = getProblemsURL("shrinkObject", param);
    return dest;
  }
  
  private String formatNumber(Number n)
  {
    // Null passes through so a missing value renders as an empty cell instead of failing.
    return (n == null) ? null : m_numberFormat.format(n);
  }

  //Missing information is returned as null
  private Number getWastedSpace(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getUnused();
    else return null;
  }
  
  private Number getReclaimableSpace(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getReclaimable();
    else return null;
  }
  
  private Number getReclaimableSpacePercentage(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getReclaimablePercentage();
    else return null;
  }    
  
  private Number getWastedSpacePercentage(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getPercentage();
    else return null;
  }

  private Number getTotalSpace(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getTotal();
    else return null;    
  }    
    
  private Number getUsedSpace(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getWastedSpaceProblem();
    if (prob != null)
      return prob.getUsed();
    else return null;
  }    
  
  private Number getRowChaining(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getRowChainingProblem();
    if (prob != null)
      return prob.getPercentage();
    else return null;
  }
  
  private Number getTotalRows(DBObject dbObject)
  {
    DetectedProblem prob = dbObject.getRowChainingProblem();
    if (prob != null)
      return prob.getTotal();
    else return null;
  }
  
  private UINode getSeverityIcon(int severity)
  {
    CellFormatBean cfb = new CellFormatBean();
    ImageBean iconBean = null;
    switch(severity)
    {
      case 1: // critical
        iconBean = m_criticalImageBean;        
        break;
      default:      
        iconBean = m_warningImageBean;
        break;
    }
    cfb.addIndexedChild(iconBean);
    
    cfb.setVAlign("top");

    return cfb;
  }
  
  private String getProblemsURL(String event, String param)
  {
    HashMap parameters = new HashMap();
    parameters.put("event", event);
    if (param != null)
      parameters.put("objIdx", param);
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);    
    return URLUtil.getURL("problems", parameters);
  }
  
  private String getContextPath()
  {
    return m_contextPath;
  }
  
  public void setContextPath(String path)
  {
    m_contextPath = path;
  }
  
  private UINode getRecLink(int action, String href, boolean addOrText)
  {
    RowLayoutBean row = new RowLayoutBean();
    row.addIndexedChild(m_spacerBean20_1);
    String text = getRecommendationString(action);
    LinkBean linkBean = new LinkBean(text, href);
    row.addIndexedChild(linkBean);
    if (addOrText)
      {
        row.addIndexedChild(m_spacerBean20_1);
        StyledTextBean orBean = new StyledTextBean(m_resources.getString("R_OR"),
                                                    "OraTableCellText");
        row.addIndexedChild(orBean);
      }
    return row;
  }
  
  private String getRecommendationString(int action)
  {
    return m_resources.getString(s_recMsgs[action]);
  }

  
  public String getPageHeader()
  {
    return m_pageHeader;
  }
        
  public String getReorgURL(DBObject dbObject, String cancelURL)
  {    
    HashMap parameters = new HashMap();
    parameters.put("event", "launch");
    parameters.put("ltype", "reorgObjects");
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    if (dbObject != null)
      {
        parameters.put("lctx", "schemaObject");
        parameters.put("oname", dbObject.m_object);
        parameters.put("otype", dbObject.m_objectType);
        parameters.put("sname", dbObject.m_owner);
        parameters.put("cancelURL", cancelURL);
        if (dbObject.m_partition != null)
          parameters.put("pname", dbObject.m_partition);        
      }
    else
      {
        parameters.put("lctx", "schemaObjects");
        parameters.put("cancelURL", cancelURL);
      }    
    return URLUtil.getURL(m_contextPath + "/console/database/reorg/reorg", parameters);
  }
  
  public String getReorgURLTablespace(String tablespace, String cancelURL)
  {    
    HashMap parameters = new HashMap();
    parameters.put("event", "launch");
    parameters.put("ltype", "reorgObjects");
    parameters.put("target", m_target);
    parameters.put("type", m_targetType);
    parameters.put("oname", tablespace);
    parameters.put("lctx", "tablespace");
    parameters.put("cancelURL", cancelURL);    
    return URLUtil.getURL(m_contextPath + "/console/database/reorg/reorg", parameters);
  }   


  //selected objects with a shrink recommendation
  public ArrayList getShrinkableObjects()
  {
    return getObjectsWithRecommendation(0);
  }

  private ArrayList getObjectsWithRecommendation(int action)
  {       
    DBObject dbObject = null;
    DetectedProblem unusedProb = null;
    DetectedProblem rowChainingProb = null;
    
    ArrayList objects = new ArrayList(m_problemObjects.size());
    for (int i = 0, iters = m_problemObjects.size(); i < iters; i++)
      {
        dbObject = (DBObject) m_problemObjects.get(i);
        if (dbObject.m_selected)
          {
            unusedProb = dbObject.getWastedSpaceProblem();
            rowChainingProb = dbObject.getRowChainingProblem();
            if (unusedProb != null && unusedProb.hasRecommendation(action))
              {
                objects.add(dbObject);
              }
            else if (rowChainingProb != null && rowChainingProb.hasRecommendation(action))
              {
                objects.add(dbObject);
              }        
          }      
      }    
    return objects;
  }

  public ArrayList getReorgObjects()
  {
    return getObjectsWithRecommendation(1);
  }  
  
  public ArrayList getTablespaceWithShrinkableObjects(ArrayList tbspNames)
  {
    DBObject dbObject = null;
    DetectedProblem unusedProb = null;
    
    ArrayList objects = new ArrayList();
    String tbspName = null;
    for (int i = 0, iters = m_problemObjects.size(); i < iters; i++)
      {
        dbObject = (DBObject) m_problemObjects.get(i);
        unusedProb = dbObject.getWastedSpaceProblem();
        if (unusedProb != null)
          {
            if (unusedProb.hasRecommendation(0))
              {
                tbspName = dbObject.m_tablespace;
                if (tbspNames.contains(tbspName))
                  if (!objects.contains(tbspName))
                    objects.add(tbspName);
              }
          }
      }    
    return objects;    
  }
  
  //Check if a specific tablespace contains at least 1 reorg object
  public boolean checkTablespaceHasReorgObjects(String tbspName)
  {
    if (tbspName == null) return false;
    DBObject dbObject = null;
    DetectedProblem unusedProb = null;
    
    for (int i = 0, iters = m_problemObjects.size(); i < iters; i++)
      {
        dbObject = (DBObject) m_problemObjects.get(i);
        unusedProb = dbObject.getWastedSpaceProblem();
        if (unusedProb != null)
          {
            if (unusedProb.hasRecommendation(1))
              {
                if (tbspName.equals(dbObject.m_tablespace))
                  return true;
              }
          }
      }    
    return false;
  } 
  
  private String getSegmentDisplayName()
  {
    String segmentName = null;
    
    // segment type codes 1 and 5 show the object name only
    if ((m_curObject.m_segTypeCode == 1) ||
        (m_curObject.m_segTypeCode == 5))
      segmentName = m_curObject.m_object;      
    else
      {
        StringBuffer buf = new StringBuffer(m_curObject.m_object);
        if (m_curObject.m_partition != null)
          {
            buf.append(".");
            buf.append(m_curObject.m_partition);
          }
        if (m_curObject.m_lobCol != null)
          {
            buf.append(".");
            buf.append(m_curObject.m_lobCol);
          }
        segmentName = buf.toString();
      }      
    return segmentName;
  }

  public boolean hasSelections()
  {
    return m_hasSelections;
  }
  
  public void setTableSelections( int[] indices )
  {
    // With no rows the call returns early and leaves m_hasSelections as it was.
    if ((m_problemObjects == null)||(m_problemObjects.size() == 0))
      return;

    
    // Only the visible page is cleared, so selections on other pages survive. E.g. start index 11
    // with 25 rows gives rows 10..19 zero-based; a page with 5 rows left clears only those.
    int lastRow = m_startIndex-1+10;
    lastRow=Math.min(lastRow,m_problemObjects.size());
    
    // Reset selected (for each DBObject ) value to false for all the rows
    // on the current page
    for (int i=m_startIndex-1; i < lastRow ;i++)   
    {
       ((DBObject)m_problemObjects.get(i)).m_selected=false;    
    }
       
    DBObject dbObject;
    
    // Reflects only this call's indices, not selections kept on other pages.
    if (indices.length > 0)
      m_hasSelections = true;
    else
      m_hasSelections = false;       
    
    // The received indices are zero based within the current page;
    // index + m_startIndex - 1 is the row index in the whole list
    for (int i=0; i < indices.length; i++)
      {
        // E.g. page index 3 with start index 11 selects row 13 of the full list; an index past the
        // end throws.
        dbObject = (DBObject)m_problemObjects.get((indices[i]+m_startIndex-1));
                
        dbObject.m_selected = true;
      }      
      
  }
  
  //update internal representation of column sorting status
  public void setColumnSortingStatus(int columnIndex, int status)
  {
    m_columnSortingStatus[columnIndex] = status;    
  }
  
  public int getColumnSortingStatus(int columnIndex)
  {
    return m_columnSortingStatus[columnIndex];
  }
  
  public String getColumnSortingStatusString(int sortstatus)
  {
    int sortingStatus1 = getColumnSortingStatus(sortstatus);
    // Status values outside 0..3 produce null.
    if (sortingStatus1 == 0)
      return "no";
    else if (sortingStatus1 == 1)
      return "yes";
    else if (sortingStatus1 == 2)
      return "ascending";
    else if (sortingStatus1 == 3)
      return "descending";
    return null;
  }
  
  public void sort(int columnIndex, boolean ascending)
  {
    Comparator comparator = m_columnsComparator[columnIndex];
    if (comparator == null)
      {
        // The error text comes from the resource bundle with the column number filled in.
        String[] args = {Integer.toString(columnIndex)};
        MessageFormat messageFormat = new MessageFormat(m_resources.getString("NO_COMPARATOR"));
        String message = messageFormat.format(args);
        throw new RuntimeException(message);    
      }
    ((ComparatorBase) comparator).setAscending(ascending);
    Collections.sort(m_problemObjects, comparator);
    // Every column reverts to sortable before the sorted column gets 2 or 3, so only one column
    // shows a direction.
    for(int i = 0; i < m_columnSortingStatus.length; i++)
    {
      m_columnSortingStatus[i] = 1;
    }
    m_columnSortingStatus[columnIndex] = ascending ? 2 : 3;
  }
  
  private Boolean getHasRecommendations()
  {
    // True whenever the last refresh produced at least one problem row.
    return ((m_problemObjects.size() > 0) ?
            Boolean.TRUE : Boolean.FALSE);
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
