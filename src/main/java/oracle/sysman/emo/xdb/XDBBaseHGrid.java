/*
 * Base for hierarchical grid models whose nodes are DictionaryData maps made by createNode, each
 * holding a string uniqueID, a child list under "nodes", an expand key and two flags. A counter
 * issues the ids in creation order, and getDataObject walks the tree from a given node to find the
 * node with a requested id. Subclasses supply init, which receives one of the mode constants, plus
 * the column header and format lists. The base keeps search, hierarchy, action and row-limit state
 * and logs through one static category, writing DEBUG messages only when that level is enabled.
 */
package oracle.sysman.emo.xdb;

import java.util.Hashtable;
import java.util.Map;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public abstract class XDBBaseHGrid
{
  private static final Category m_logger = Category.getInstance("em.xdb");
  /**
   * Mode values passed as iMode to init.
   */
  public static final int NOSEARCH_MODE = 0;
  public static final int SEARCH_MODE = 1;
	public static final int VIEWHIERARCHY_MODE = 2;
  protected DictionaryData m_objRootNode = null;
  protected String m_strNodeValue;
  /**
   * Next id to hand out; getSelectedIndex also reads it to tell whether any node has been created.
   */
  protected int m_iUniqueID = 0;
  protected String m_strSchemaName;
  protected String m_strResNamePattern;
  protected boolean m_bSearchMode;
  protected String m_strAlternateText;
  protected String m_strSummary;
  protected String m_strDestination;
	protected boolean m_bViewHierarchy;
	protected HGridDataProxy m_objHGridProxy;
	protected boolean m_bActionsEnabled = true;
	protected boolean m_bExceededRowCount = false;

  public XDBBaseHGrid()
  {
  }

  public DictionaryData getRootNode()
  {
    return m_objRootNode;
  }

  public void resetRootNode()
  {
    // Clearing the root and the counter means the next node created gets id "0" again.
    resetNode(m_objRootNode);
    m_objRootNode = null;
    m_iUniqueID = 0;
		m_bActionsEnabled = true;
  }

  public String getNodeValue()
  {
    return m_strNodeValue;
  }

  public DictionaryData getDataObject(String strUniqueID, DictionaryData objNode)
  {
    logDebugMessage(new StringBuffer().append(" ##### XDBBaseHGrid.getDataObject called for unique id:[").append(strUniqueID).append("]...").toString());
    DictionaryData objDataObject = null;
    // A null id or node returns null. The search is depth-first: the node itself is checked, then
    // each child subtree in order, and the first match is returned without looking further.
    if(objNode != null && strUniqueID != null)
    {
      String strNodeUniqueID = (String)objNode.selectValue(null, "uniqueID");
      if(strNodeUniqueID.equals(strUniqueID))
      {
        objDataObject = objNode;
      } else
      {
        GenDataObjectList oNodes = (GenDataObjectList)objNode.selectValue(null, "nodes");
        // Children are read at indexes 0 through getMax()-1.
        for(int i = 0; i < oNodes.getMax(); i++)
        {
          objDataObject = getDataObject(strUniqueID, (DictionaryData)oNodes.getItem(i));
          if(objDataObject != null) return objDataObject;
        }

      }
    }
    logDebugMessage(new StringBuffer().append(" ##### XDBBaseHGrid.getDataObject completed for unique id:[").append(strUniqueID).append("] and returned:[ ").append(objDataObject).append("]....").toString());
    return objDataObject;
  }

  protected DictionaryData createNode(String strExpandable)
  {
    logDebugMessage(new StringBuffer().append(" ### XDBBaseHGrid.createNode() called with expandKey:[").append(strExpandable).append("]...").toString());
    DictionaryData objNewNode = new DictionaryData();
    // Each node gets a fresh id, so ids stay unique until resetRootNode restarts the counter.
    objNewNode.put("uniqueID", createUniqueID());
    objNewNode.put("nodes", new GenDataObjectList(false));
    objNewNode.put("expandable", strExpandable);
    // dataFetched and expandAll start false.
    objNewNode.put("dataFetched", new Boolean(false));
    objNewNode.put("expandAll", new Boolean(false));
    logDebugMessage(new StringBuffer().append(" ### XDBBaseHGrid.createNode() completed and returns:[").append(objNewNode).append("]...").toString());
    return objNewNode;
  }

  /**
   * Returns null for every attribute index.
   */
  public String getOName(int iAttr)
  {
    return null;
  }

  /**
   * Returns null for every attribute index.
   */
  public String getSName(int iAttr)
  {
    return null;
  }

  protected String createUniqueID()
  {
    // Post-increment: with the counter at 0 this returns "0" and leaves 1.
    Integer objUniqueID = new Integer(m_iUniqueID++);
    return objUniqueID.toString();
  }

  public String getSchemaName()
  {
    return m_strSchemaName;
  }

  public void setSchemaName(String strSchemaName)
  {
    m_strSchemaName = strSchemaName;
  }

  public boolean isInSearch()
  {
    return m_bSearchMode;
  }

  public String getAlternateText()
  {
    return m_strAlternateText;
  }

  public String getSummary()
  {
    return m_strSummary;
  }

  public String getDestination()
  {
    return m_strDestination;
  }

  public int getSelectedIndex()
  {
    int iSelIndex = 0;
    // Returns 1 once any id has been issued and 0 otherwise; after one createNode the counter is
    // 1, so the result is 1.
    if(m_iUniqueID > 0) iSelIndex = 1;
    return iSelIndex;
  }

  public String getResNamePattern()
  {
    return m_strResNamePattern;
  }

  public void setResNamePattern(String strResNamePattern)
  {
    m_strResNamePattern = strResNamePattern;
  }

  public boolean isResNamePatternSpecified()
  {
    // Null and the empty string both count as unspecified.
    return m_strResNamePattern != null && m_strResNamePattern.length() > 0;
  }

	public boolean isViewHierarchy()
	{
		return m_bViewHierarchy;
	}

	public void setViewHierarchy(boolean bViewHierarchy)
	{
		m_bViewHierarchy = bViewHierarchy;
	}

	/**
	* Method will return whether view hierarchy is being rendered or 
	* not. The list will be rendered only if Search is confined to 
	* a resource having qualified hierarchy.
	*/
	public boolean isViewHierarchyRendered()
	{
		boolean bRendered = false;
		
		// View-hierarchy mode takes precedence and gives false even when a pattern is set; outside
		// that mode, a non-empty pattern gives true.
		if(isViewHierarchy())
			bRendered = false; 
		else if(isResNamePatternSpecified())
			bRendered = true; 
		
		return bRendered;
	}

	public boolean isActionsDisabled()
	{
		return !m_bActionsEnabled;
	}

	public HGridDataProxy getProxy()
	{
		return m_objHGridProxy;
	}

	public void setProxy(HGridDataProxy objProxy)
	{
		m_objHGridProxy = objProxy;
	}

  public abstract void init(EMConnection objOracleConn, Hashtable objLocHashtable, XDBRequestParams objReqParamsBean, Map objPageSession, int iMode);

  public abstract DataObjectList getColumnHeaderData();
  public abstract DataObjectList getColumnFormats();

  private void resetNode(DictionaryData objNode)
  {
    }
	public boolean isExceedRowCount() {
		return m_bExceededRowCount;
	}
	
	public void setExceedRowCount(boolean m_bExceededRowCount) {
		this.m_bExceededRowCount = m_bExceededRowCount;
	}

  /*** LOGGING methods ****/
  protected void logMessage(String strMsg, Priority objLevel)
  {
    // DEBUG is sent through logDebugMessage so it is skipped unless debug is enabled; other levels
    // are logged without that check.
    if(((Object)objLevel).equals(Priority.DEBUG))
    {
      logDebugMessage(strMsg);
    } else
    {
      m_logger.log(objLevel, strMsg);
    }
  }

  protected void logException(String strMsg, Throwable objException, Priority objLevel)
  {
    if(((Object)objLevel).equals(Priority.DEBUG))
    {
      logDebugMessage(strMsg, objException);
    } else
    {
      m_logger.log(objLevel, strMsg, objException);
    }
  }

  protected void logDebugMessage(String strMsg)
  {
    // Disabled debug messages never reach the logger, though the caller has already built the
    // string.
    if(m_logger.isDebugEnabled())
    {
      m_logger.log(Priority.DEBUG, strMsg);
    }
  }

  protected void logDebugMessage(String strMsg, Throwable objException)
  {
    if(m_logger.isDebugEnabled())
    {
      m_logger.log(Priority.DEBUG, strMsg, objException);
    }
  }

}
