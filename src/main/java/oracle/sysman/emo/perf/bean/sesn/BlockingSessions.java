/*
 * Builds a tree of database sessions from the BLOCKING_SESSIONS metric for a tree-table page, with
 * each session placed under the session that blocks it. init loads the metric rows for the SID
 * given through setSID, then getNodeValue builds the tree: one node per row keyed by session id,
 * linked to its blocker, with unblocked sessions (blocker -1) under a synthetic root. A
 * depth-first walk counts how many sessions each node blocks and sorts each child list by that
 * count. Sessions the walk cannot reach are followed along their blocker chain; where a chain
 * closes on itself, one member is moved under the root, a deadlock is flagged, and both ends get a
 * deadlock icon.
 */
package oracle.sysman.emo.perf.bean.sesn;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitParamLinkUtil;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class BlockingSessions extends DBMonitoringObject
{
  /**
   * Synthetic root built by getNodeValue; checkEmptyList sets it to null when no session was
   * attached under it, so getTreeData returns null for an empty result.
   */
  private DataObject m_rootNode = null;
  /**
   * Set by createNode for each row, so it reflects only the last row processed, either "okNode" or
   * "errNode"; it stays null when the metric has no rows.
   */
  private String     m_nodeValue = null;
  private String     m_errMsg = null;
  /**
   * Reset to false at the start of each tree build and set once any blocker cycle is cut.
   */
  private boolean    m_hasDeadlock;
  private MetricResult m_metricResult = null;
  private ResourceBundle m_resBundle = null;
  /**
   * Created lazily and shared through m_colInfo by every child list, so all levels of the tree
   * sort by the same numBlocked ordering.
   */
  private MyComparator m_comparator = null;	 
  private ColumnInfo [] m_colInfo = null;          
  /**
   * Passed as the last argument of the metric lookup in init, so it has to be set through setSID
   * before init runs.
   */
  private String        m_sid = null;
  /**
   * Relative to the context path; it is put on both nodes involved each time a cycle is cut.
   */
  private final static String DEADLOCK_ICON = "images/DbLockWaiter.gif";
  /**
   * Every exception caught in this class is written here at error level as a full stack trace.
   */
  private static Category s_log = Category.getInstance("em.db.perf.waits");	

  /**
   * Same bundle key as the label shown on the synthetic root node.
   */
  public String getHeader()
  {
    return getBundle().getString("BLOCKING_SESS_HEADER");
  }

  public void init(EMConnection con) throws Exception
  {
     try
     {
       String targetName = getTargetName();
       String targetType = getTargetType();  
       // Exceptions from the metric lookup or the tree build are logged and not rethrown, so a
       // caller learns of a failure only through the state left behind, such as a null tree.
       m_metricResult = DBUtil.getMetricResult(getServletRequest(), targetName, targetType,
                                               "BLOCKING_SESSIONS", m_sid);
       // Building the tree here means getTreeData, getHasDeadlock and the node state are ready as
       // soon as init returns.
       getNodeValue();    // compute node value    
     }
     catch(Exception e) 
     {
        logStackTrace(e);
     }
  }

  /**
   * Rebuilds the whole tree from m_metricResult on every call, so it needs init to have loaded the
   * metric first; the returned state comes from createNode.
   */
  public String getNodeValue()
  {
    // Construct the root Node. 
    m_rootNode = getBlockingSessions();

    checkEmptyList();

    // return node state
    return m_nodeValue;
  }
     
  public void checkEmptyList()
  {
     // if the root has an empty list, then set the rootNode to null.
     GenDataObjectList nodes = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
     // A root with no child list, or an empty one, means no session could be placed, so the page
     // gets null instead of a tree holding only the header row.
     if (nodes == null || nodes.getMax() == 0)
     {
       m_rootNode = null;
     }   
  }
 
  public String getErrorMessage()
  {
    return m_errMsg;
  }

  /**
   * Formats the current time in the request locale, not the metric's compute date;
   * getDateCollected gives that.
   */
  public String getRetrievalTime()
  {
    return NLSUtil.getFormattedDate(getLocale(), new Date());
  }

  /**
   * Ten headings in display order; getColumnFormatData returns ten formats in the same positions,
   * so the two lists must change together.
   */
  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList colHeaderData = new GenDataObjectList(false);

    DictionaryData blockedSessionsHeader = new DictionaryData();
    blockedSessionsHeader.put("text", getBundle().getString("SESSIONS_BLOCKED"));
    colHeaderData.addItem(blockedSessionsHeader);
    DictionaryData sidHeader = new DictionaryData();
    sidHeader.put("text", getBundle().getString("LOCK_SID"));
    colHeaderData.addItem(sidHeader);  
    DictionaryData serialNumHeader = new DictionaryData();
    serialNumHeader.put("text", getBundle().getString("LOCK_SERIAL_NUMBER"));
    colHeaderData.addItem(serialNumHeader);                            
    DictionaryData sqlHashValHeader = new DictionaryData();
    sqlHashValHeader.put("text", getBundle().getString("SQL_HASH"));
    colHeaderData.addItem(sqlHashValHeader);                            
    DictionaryData waitClassHeader = new DictionaryData();
    waitClassHeader.put("text", getBundle().getString("WAIT_CLASS"));
    colHeaderData.addItem(waitClassHeader);                              
    DictionaryData waitEventHeader = new DictionaryData();
    waitEventHeader.put("text", getBundle().getString("WAIT_EVENT"));
    colHeaderData.addItem(waitEventHeader);                              
    DictionaryData p1Header = new DictionaryData();
    p1Header.put("text", getBundle().getString("P1"));
    colHeaderData.addItem(p1Header);                          
    DictionaryData p2Header = new DictionaryData();
    p2Header.put("text", getBundle().getString("P2"));
    colHeaderData.addItem(p2Header);                          
    DictionaryData p3Header = new DictionaryData();
    p3Header.put("text", getBundle().getString("P3"));
    colHeaderData.addItem(p3Header);                          
    DictionaryData secHeader = new DictionaryData();
    secHeader.put("text", getBundle().getString("SECONDS_IN_WAIT"));
    colHeaderData.addItem(secHeader);                           

    return colHeaderData;
  }

  /**
   * Position i formats the column headed at position i in getColumnHeaderData: blocked count,
   * serial number, SQL hash and seconds in wait are numeric; SID, wait class, event and P1 to P3
   * are text.
   */
  public DataObjectList getColumnFormatData()
  {
    GenDataObjectList colFormatData = new GenDataObjectList(false);

    DictionaryData blockedSesFormat = new DictionaryData();
    blockedSesFormat.put("columnDataFormat", "numberFormat");
    colFormatData.addItem(blockedSesFormat);   
    DictionaryData sidFormat = new DictionaryData();
    sidFormat.put("columnDataFormat", "textFormat");
    colFormatData.addItem(sidFormat);              
    DictionaryData serialNumFormat = new DictionaryData();
    serialNumFormat.put("columnDataFormat", "numberFormat");
    colFormatData.addItem(serialNumFormat);                            
    DictionaryData sqlHashValFormat = new DictionaryData();
    sqlHashValFormat.put("columnDataFormat", "numberFormat");
    colFormatData.addItem(sqlHashValFormat);                            
    DictionaryData waitClassFormat = new DictionaryData();
    waitClassFormat.put("columnDataFormat", "textFormat");
    colFormatData.addItem(waitClassFormat);                              
    DictionaryData waitEventFormat = new DictionaryData();
    waitEventFormat.put("columnDataFormat", "textFormat");
    colFormatData.addItem(waitEventFormat);                              
    DictionaryData p1Format = new DictionaryData();
    p1Format.put("columnDataFormat", "textFormat");
    colFormatData.addItem(p1Format);                           
    DictionaryData p2Format = new DictionaryData();
    p2Format.put("columnDataFormat", "textFormat");
    colFormatData.addItem(p2Format);                           
    DictionaryData p3Format = new DictionaryData();
    p3Format.put("columnDataFormat", "textFormat");
    colFormatData.addItem(p3Format);                           
    DictionaryData secFormat = new DictionaryData();
    secFormat.put("columnDataFormat", "numberFormat");
    colFormatData.addItem(secFormat);                            

    return colFormatData;
  }
	
  /**
   * Null when checkEmptyList found no session under the root.
   */
  public DataObject getTreeData()
  {
    return m_rootNode;
  }

  /**
   * Returns the synthetic root with every placed session below its blocker; needs m_metricResult
   * loaded by init. Counts, leaf flags and deadlock icons are all set by the time it returns.
   */
  private DataObject getBlockingSessions()
  {
    // initially assume no deadlocks
    m_hasDeadlock = false;

    DictionaryData rootData = createRootNode();
    // Both maps are keyed by sessId, so a later row with the same sessId replaces the earlier
    // node. visitedNodes starts with every node and shrinks as nodes are reached, so whatever
    // remains cannot be reached from the root.
    HashMap mappedNodes = new HashMap();
    HashMap visitedNodes = new HashMap();

    Vector valueRows = m_metricResult.getValueRows();
    // A metric with no rows yields a bare root, which checkEmptyList then turns into null.
    if (valueRows == null)
      return rootData;

    // Stays -1 unless some session has blocker -1; it decides whether the counting walk from the
    // root runs before the cycle search or after it.
    int blockingSessIndex = -1; // initially assume no root nodes
    DictionaryData curParentNode = null;
    DictionaryData curChildNode = null;
    ValueRow curValueRow = null;

    // Create a node for each row in the valueRows
    for (int i=0; i < valueRows.size(); i++)
    {
      curValueRow = (ValueRow)valueRows.elementAt(i);
      // Every session node starts expanded and enabled; walkNodeTree later marks the leaves as not
      // expandable.
      curChildNode = createNode(curValueRow, "expanded", false);

      // add parent node to mappedNodes HashMap
      mappedNodes.put(curValueRow.getValue("sessId"), curChildNode);

      // Since we don't know the children yet, we first create the parent node list
      // that will contain all nodes that are not visited. At the end of the day, this
      // node list will contain all the nodes involved in cycles (deadlocks).
      visitedNodes.put(curValueRow.getValue("sessId"), curChildNode);
    }

    // Now, we come through the mappedNodes HashMap adding children as they come.
    for (Iterator iter = mappedNodes.values().iterator(); iter.hasNext();)
    {
      curChildNode = (DictionaryData)iter.next();

      String blockingSessId = (String)curChildNode.selectValue(null, "blockingSessId");
      // Blocker id -1 marks a session nobody blocks, so it goes directly under the root.
      if (blockingSessId.equals("-1"))
      {
        // Add node into the table
        addChildToParent(curChildNode, rootData);
         
        // root nodes exist (i.e. someone is not blocked)
        if (blockingSessIndex == -1)
          blockingSessIndex = 0;
      }
      else
      {
        curParentNode = (DictionaryData)mappedNodes.get(blockingSessId);
        // A blocker id absent from the rows leaves this node unattached; it and the sessions below
        // it are handled by the cycle search and end up outside the tree.
        if (curParentNode != null)
          addChildToParent(curChildNode, curParentNode);
      }
    }

    // here we compute each nodes (numBlocked, expandable) states, we start at the root
    // node.
    if (blockingSessIndex != -1)
      walkNodeTree(rootData, true, visitedNodes);

    // find one node that hasn't been visited yet. This one is involved
    // in a cycle.... 
    Vector dummyParent = new Vector();
    // An empty vector removes nothing, so this just snapshots the nodes the root walk did not
    // reach.
    Vector missingEntries = subtractNodes(visitedNodes, dummyParent);
    Vector cycleNodes = new Vector();
    // Each pass removes at least its starting node from visitedNodes, so the loop ends. Example:
    // rows 10 blocked by 20 and 20 blocked by 10; starting at 10 it marks 10, steps to 20 and
    // marks it, steps back to 10, finds it marked, and moves 10 from under 20 to the root.
    while (missingEntries.size() > 0)
    {
      cycleNodes.clear();
      DictionaryData missingEntry = (DictionaryData)missingEntries.get(0);
      missingEntry.put("visited", "true");
      cycleNodes.add(missingEntry);

      boolean cycleFound = false;
      do
      {
        // Follows the blocker link only among unreached nodes; a blocker that was reached from the
        // root, handled in an earlier pass or absent from the rows gives null.
        missingEntry = (DictionaryData)visitedNodes.get(missingEntry.selectValue(null, "blockingSessId"));
        if (missingEntry != null)
        {
          String visitedValue = (String)missingEntry.selectValue(null, "visited");
          // Nodes marked in earlier passes have already left visitedNodes, so a mark found here
          // was set in this pass and the chain has come back on itself.
          if ("true".equals(visitedValue))
          {
            cycleFound = true;

            // found a node in a cycle
            if (!m_hasDeadlock)
              m_hasDeadlock = true;

            // cut the cycle: move this node from its blocker to the root
            curParentNode = (DictionaryData)mappedNodes.get(missingEntry.selectValue(null, "blockingSessId"));

            // Detaching the node where the chain closes and hanging it under the root breaks the
            // cycle; the rest of the cycle and any sessions waiting on it remain below that node.
            removeChildFromParent(missingEntry, curParentNode);
            addChildToParent(missingEntry, rootData);

            // Removes every node of this chain from the pending set and refreshes the work list.
            missingEntries = subtractNodes(visitedNodes, cycleNodes);

            // The root walk has already run, so the newly attached subtree needs its own counts;
            // when no root walk ran, the final walk from the root covers it.
            if (blockingSessIndex != -1)
              walkNodeTree(missingEntry, false, null);

            // since we know this is a cycle, both the blocker and the node
            // at which the cycle was cut get the deadlock icon.
            String iconUrl = new StringBuffer().append(getContextPath()).append("/").append(DEADLOCK_ICON).toString();

            // curParentNode is the former blocker, the last node reached before the chain closed.
            curParentNode.put("iconText", iconUrl);

            missingEntry.put("iconText", iconUrl);
          }
          else
          {
            // set it to 'true', since this is where we are going to continue traversing
            // the tree.
            missingEntry.put("visited", "true");
            
            // remember it, so that it is taken out of the unvisited nodes
            cycleNodes.add(missingEntry);
          }
        }
        else
        {
          /* The node refers to a blocking session that isn't
             in the list, so this is not a cycle. */
          missingEntries = subtractNodes(visitedNodes, cycleNodes);
          // The chain reached a blocker that is absent from the rows or already handled; its nodes
          // leave the pending set without moving, so nodes under a cut cycle stay there and nodes
          // under a missing blocker stay out of the tree.
          break;
        }
      }
      while (cycleFound == false);
    }

    // Walk the finished tree.
    dumpNodeAndChildren(rootData, null);

    // no root nodes were found, so compute the states from the root here
    if (blockingSessIndex == -1)
      walkNodeTree(rootData, true, null);  

    return rootData;
  }

  private static void dumpNodeAndChildren(DictionaryData node, String parentSessid)
  {
    String mySession = (String)node.selectValue(null,"sessId");

    GenDataObjectList nodes = (GenDataObjectList)
      node.selectValue(null, "nodes");

    if (nodes != null)
    {
      for (int i=0; i < nodes.getLength(); i++)
        dumpNodeAndChildren((DictionaryData)nodes.getItem(i), mySession);
    }
  }

  /**
   * Changes visitedNodes by removing each listed node by sessId, then returns a new Vector of what
   * remains, in HashMap iteration order.
   */
  private static Vector subtractNodes(HashMap visitedNodes, Vector parentVec)
  {
    for (int i=0; i<parentVec.size(); i++)
      visitedNodes.remove(
        ((DictionaryData)parentVec.get(i)).selectValue(null, "sessId"));

    Vector retVec = new Vector(visitedNodes.size());

    for (Iterator iter = visitedNodes.values().iterator(); iter.hasNext();)
    {
      retVec.add(iter.next());
    }

    return retVec;
  }

  /**
   * Removes only the first child whose sessId matches; a parent without a child list is left
   * unchanged.
   */
  private static void removeChildFromParent(DictionaryData childNode, DictionaryData parentNode)
  {
    GenDataObjectList childNodes = (GenDataObjectList)parentNode.selectValue(null, "nodes");
    if (childNodes != null)
    {
       for (int i=0; i<childNodes.getLength(); i++)
       {
         DictionaryData curChild = (DictionaryData)childNodes.getItem(i);
         if (curChild.selectValue(null, "sessId").equals(childNode.selectValue(null, "sessId")))
         {
           childNodes.removeItem(i);
           break;
         }
       }
    }
  }

  /**
   * A null parent is ignored. The child list is created on first use and given the shared column
   * info, which carries MyComparator for the sort done in walkNodeTree.
   */
  private void addChildToParent(DictionaryData childNode, DictionaryData parentNode)
  {
    if (parentNode == null)
      return;       

    GenDataObjectList childNodes = (GenDataObjectList)parentNode.selectValue(null, "nodes");
    if (childNodes == null)
    {
      // set up the child list and start adding to it
      childNodes = new GenDataObjectList(false);
      childNodes.setColumnInfo(getColumnInfo());
      parentNode.put("nodes", childNodes);           
    }
    
    childNodes.addItem(childNode);
  }

  /**
   * The root shows the header text as its label, has empty data fields and blocker -1, and is
   * disabled; its numBlocked stays empty unless it ends up with no children.
   */
  private DictionaryData createRootNode()
  {
    DictionaryData rootNode = new DictionaryData();

    ResourceBundle resBundle = getBundle();
    rootNode.put("userName", resBundle.getString("BLOCKING_SESS_HEADER"));

    String iconText = new StringBuffer().append(getContextPath()).append("/"). 
                        append("images/smallBlank.gif").toString();
    rootNode.put("iconText", iconText);
    rootNode.put("sessId", "");
    rootNode.put("serialNum", ""); 
    rootNode.put("process", "");  
    rootNode.put("sqlHashValue", ""); 
    rootNode.put("blockingSessId", "-1");
    rootNode.put("waitClass", ""); 
    rootNode.put("waitEvent", ""); 
    rootNode.put("numBlocked", ""); 
    rootNode.put("WaitParamTranslator.P1", ""); 
    rootNode.put("WaitParamTranslator.P2", ""); 
    rootNode.put("WaitParamTranslator.P3", ""); 
    rootNode.put("secondsInWait", ""); 
    rootNode.put("expandable", "expanded");
    rootNode.put("disabled", new Boolean(true));

    return rootNode;
  }

  /**
   * Any exception while reading the row is logged and sets m_nodeValue to errNode, but the partly
   * filled node is still returned and placed in the tree.
   */
  private DictionaryData createNode(ValueRow vr, String expandable, boolean disabled )
  {
     DictionaryData nodeData = new DictionaryData();

     try
     {
       String userName = vr.getValue("userName");
       if (userName == null)
         userName = "";
       nodeData.put("userName", userName);
       String iconText = new StringBuffer().append(getContextPath()).append("/"). 
                           append("images/smallBlank.gif").toString();

       nodeData.put("iconText", iconText);          

       nodeData.put("sessId", vr.getValue("sessId"));
       nodeData.put("serialNum", vr.getValue("serialNum"));
       String process = vr.getValue("process");
       if (process == null)
         process = "";
       nodeData.put("process", process);

       // put in the sqlHashValue only if its NOT zero.
       String sqlHashValue = vr.getValue("sqlHashValue");
       // A zero hash is left out of the node, and the same test below keeps the SQL details link
       // off as well.
       if (!"0".equals(sqlHashValue))
         nodeData.put("sqlHashValue", vr.getValue("sqlHashValue")); 

       nodeData.put("blockingSessId", vr.getValue("blockingSessId"));
       nodeData.put("waitClass", vr.getValue("waitClass")); 
       nodeData.put("waitEvent", vr.getValue("waitEvent"));

       // Null translations become empty strings so the cell shows blank.
       String p1Val = WaitParamLinkUtil.getUserVisibleParamVal(vr.getValue("p1"),vr.getValue("p1Type"));
       nodeData.put("p1", (p1Val == null?"":p1Val)); 
       String p2Val = WaitParamLinkUtil.getUserVisibleParamVal(vr.getValue("p2"),vr.getValue("p2Type"));
       nodeData.put("p2", (p2Val == null?"":p2Val)); 
       String p3Val = WaitParamLinkUtil.getUserVisibleParamVal(vr.getValue("p3"),vr.getValue("p3Type"));
       nodeData.put("p3", (p3Val == null?"":p3Val)); 
       nodeData.put("secondsInWait", vr.getValue("secondsInWait")); 

       if (expandable != null)
         nodeData.put("expandable", expandable);

       nodeData.put("disabled", new Boolean(disabled));
       
       // The session details link is stored only when one can be built.
       String sessDetailsURL = LinkingUtil.getSessionDetailsURL(getContextPath(),
                              vr.getValue("sessId"), vr.getValue("serialNum"), 
                              getTargetName(), getTargetType());
       if (sessDetailsURL != null)
         nodeData.put("sessDetailURL", sessDetailsURL);

       String waitEvent = vr.getValue("waitEvent");
       // Only sessions with a wait event get a histogram link.
       if (waitEvent != null)
       {
         String contextPath = getContextPath();
         String targName    = getTargetName();
         String targType    = getTargetType();
         String waitHistoURL = LinkingUtil.getWaitHistogramURL(contextPath,targName,targType,waitEvent);
         nodeData.put("waitHistogramURL",waitHistoURL);
       }

       String sqlHash = vr.getValue("sqlHashValue");
       // Same zero test as for the hash value above, and it also guards against a null hash.
       if (sqlHash != null && !"0".equals(sqlHash))
       {
         String contextPath = getContextPath();
         String targName    = getTargetName();
         String targType    = getTargetType();
         String sqlDetailsURL = LinkingUtil.getSQLDetailsURL10g(contextPath,targName,targType,
                                    sqlHash, null,null,null,
                                    null, null, null, null, 
                                    null);                 
         nodeData.put("sqlDetailURL", sqlDetailsURL);
       }

       // Each of P1 to P3 gets a link only when getURLFor returns one, built from that parameter's
       // value, flag, type and the session's wait event.
       String p1URL = WaitParamLinkUtil.getURLFor(vr.getValue("p1"), vr.getValue("isP1Trans"), 
                                                  vr.getValue("p1Type"), getContextPath(), 
                                                  getTargetName(), getTargetType(), 
                                                  vr.getValue("waitEvent"));
       if (p1URL != null)
         nodeData.put("p1URL", p1URL);
       String p2URL = WaitParamLinkUtil.getURLFor(vr.getValue("p2"), vr.getValue("isP2Trans"), 
                                                  vr.getValue("p2Type"), getContextPath(), 
                                                  getTargetName(), getTargetType(),
                                                  vr.getValue("waitEvent"));
       if (p2URL != null)
         nodeData.put("p2URL", p2URL);
       String p3URL = WaitParamLinkUtil.getURLFor(vr.getValue("p3"), vr.getValue("isP3Trans"), 
                                                  vr.getValue("p3Type"), getContextPath(), 
                                                  getTargetName(), getTargetType(),
                                                  vr.getValue("waitEvent"));
       if (p3URL != null)
         nodeData.put("p3URL", p3URL);

       // uid for later processing
       nodeData.put("uid", new StringBuffer().append(vr.getValue("sessId")).append("_").append(vr.getValue("sqlHashValue")).append("_").append(vr.getValue("sqlAddress")).append("_").append(vr.getValue("blockingSessId")).toString());

       // Here, we have a variable to determine if data element is OK.
       // If not OK, render something else... so set this here...
       m_nodeValue = "okNode";
     }
     catch(Exception e) 
     {
       logStackTrace(e);

       // error... render something else :)
       m_nodeValue = "errNode";
     }

     return nodeData;
  } 

  /**
   * Returns the number of sessions below node, counting each descendant once, and stores it as
   * numBlocked on non-root nodes. Example: A with children B and C, and D under B; D gives 0, B
   * gives 1, C gives 0, so A gets 1+1+1+0 = 3. When the map is given, each reached non-root node
   * is removed from it.
   */
  private int walkNodeTree(DictionaryData node, boolean isRoot, HashMap m_visitedNodes)
  {
    int numSessionsBlocked = 0;

    GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");

    // don't puth root in this list...
    if (!isRoot && m_visitedNodes != null)
      m_visitedNodes.remove(node.selectValue(null, "sessId"));

    if ((nodes != null) && (nodes.getLength() != 0))
    {
      // Children are counted and walked first so that each child's numBlocked is set before the
      // list is sorted after this loop, which MyComparator depends on.
      for (int i=0; i<nodes.getLength(); i++)
      {
        // each child and everything below it is blocked by this node
        numSessionsBlocked ++;
        DictionaryData curNode = (DictionaryData)nodes.getItem(i);
        numSessionsBlocked += walkNodeTree(curNode, false, m_visitedNodes);
      }

      // We are sorting here, since the result has now been found. The local nodes now
      // represent all the children of this node.
      nodes.sort(0);

      // The root's total is returned but not stored, so its numBlocked stays empty.
      if (!isRoot)
        node.put("numBlocked", Integer.toString(numSessionsBlocked));
    }
    else 
    {
      // There are no children, so this node is a leaf.
      node.put("numBlocked", "0");
      // This branch also runs for the root when it has no children.
      node.put("expandable", "no");
    }

    return numSessionsBlocked;
  }

  /**
   * One column named nodeCol, built once and shared by every child list.
   */
  private ColumnInfo [] getColumnInfo()
  {
    if (m_colInfo == null)
    {
      m_colInfo = new ColumnInfo[1];
      m_colInfo[0] = new ColumnInfo("nodeCol", getComparator(), false);
    }

    return m_colInfo;
  }

  private MyComparator getComparator()
  {
    if (m_comparator == null)
      m_comparator = new MyComparator();
    return m_comparator;
  }

  /**
   * Loaded once with the locale of the first call; a later locale change does not affect it.
   */
  private ResourceBundle getBundle()
  {
    if (m_resBundle == null)
    {
      m_resBundle = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
    }
    return m_resBundle;
  } 

  /**
   * Meaningful only after init or getNodeValue has built the tree.
   */
  public boolean getHasDeadlock()
  {
    return m_hasDeadlock;
  }

  /**
   * Orders nodes by numBlocked ascending, placing nodes without a count after those that have one.
   * Example: counts 3, 0 and missing sort as 0, 3, missing.
   */
  private class MyComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      DictionaryData a = (DictionaryData)o1;
      DictionaryData b = (DictionaryData)o2;

      String numA = (String)a.selectValue(null, "numBlocked");
      String numB = (String)b.selectValue(null, "numBlocked");

      if ((numA == null) && (numB == null))
        return 0;
      else if ((numA == null) && (numB != null))
        return 1;
      else if ((numA != null) && (numB == null))
        return -1;
      else
      {
        // Counts are decimal strings written by walkNodeTree; the root's empty count never sits in
        // a child list.
        int numAI = Integer.parseInt(numA);
        int numBI = Integer.parseInt(numB);

        if (numAI == numBI)
          return 0;
        else if (numAI > numBI)
          return 1;
        else
          return -1;
      }
    }

    /**
     * All instances are equal because the ordering keeps no state.
     */
    public boolean equals(Object o)
    {
      if (!(o instanceof MyComparator))
        return false;
      return true;
    }
  } // end of MyComparator

  public java.util.Date getDateCollected() 
  {
    // Falls back to the current time when init has not loaded a metric.
    if (m_metricResult != null)
      return m_metricResult.getComputeDate();
    else
      return new java.util.Date();
  }

  /**
   * Must be called before init to affect the metric lookup.
   */
  public void setSID(String sid)
  {
    m_sid = sid;
  }

  /**
   * Writes the full stack trace into a string so it reaches the log as a single error entry.
   */
  private static final void logStackTrace(Throwable t)
  {
    // get Stack trace string presentation of this exception
    StringWriter strWriter = new StringWriter(1000);
    PrintWriter ptWriter = new PrintWriter(strWriter);
    t.printStackTrace(ptWriter);

    // log this stack trace 
    s_log.error(strWriter.toString());
  }

}
