/*
 * Builds and maintains the tree of resources shown in a hierarchical grid: the column layout and
 * headers, a hidden "/" root node, and child nodes that hold name, owner, dates, a folder flag and
 * a view link. init sets the search and hierarchy flags from its mode, loads the message bundles
 * and builds the destination URL. In search mode it also fetches the base resource's contents
 * through the shared command handler and attaches them under the root or under the base folder
 * node. updateTreeForFolder later fills one folder on demand, guarded by that node's dataFetched
 * flag, and decides whether actions are enabled. The getters find a node by its numeric id under
 * the root and hand its values back to callers.
 */
package oracle.sysman.emo.xdb.res;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.xdb.XDBResMsg;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.xdb.XDBBaseHGrid;
import oracle.sysman.emo.xdb.XDBRequestParams;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Priority;

public class XDBResHGridBean extends XDBBaseHGrid
{
  /**
   * Widths for the four grid columns, in display order name, owner, created, modified; they add up
   * to 100% (45 + 15 + 20 + 20).
   */
  private static final String   OWNER_COL_WIDTH             = "15%";
  private static final String   NAME_COL_WIDTH              = "45%";
  private static final String   DATECREATED_COL_WIDTH       = "20%";
  private static final String   DATEMODIFIED_COL_WITDH      = "20%";

  /**
   * Both bundles are loaded lazily by initResourceBundles on the first init call and kept for the
   * bean's lifetime, so the locale of that first request decides the language of all headers and
   * texts.
   */
  private ResourceBundle        m_objDBMsgBundle            = null;
  private ResourceBundle        m_objXDBMsgBundle           = null;
  /**
   * Shared handler obtained from XDBResourceCommandHandler.getInstance(); it runs the
   * folder-content fetches, and this bean is passed to it as the last argument.
   */
  private XDBResourceCommandHandler m_objCmdHdlr            = null;
  /**
   * Replaced on every init and updateTreeForFolder call; createNode reads it to build each node's
   * view link, so it must be set before any non-root node is created.
   */
  private XDBRequestParams      m_objReqParams              = null;

  /**
   * Base resource of a search, supplied through setBaseHGridAttribs; init reads it whenever search
   * mode is on (modes 1 and 2), so it has to be set before such an init call.
   */
  private XDBResHGridAttributes m_objBaseAttribs            = null;  

  public XDBResHGridBean ()
  {
    super();
    m_objCmdHdlr = XDBResourceCommandHandler.getInstance();
  }
  
  /**
   * Returns one textFormat entry per column, in the same order as getColumnHeaderData, so the
   * width of entry n applies to header n; keep both lists in step when adding or moving a column.
   */
  public DataObjectList getColumnFormats()
  {
    logDebugMessage(" ##### XDBResHGridBean.getColumnFormats() called... ");

    GenDataObjectList dolColumnFormats = new GenDataObjectList(false);
    DictionaryData dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    dict.put("width", NAME_COL_WIDTH);
    dolColumnFormats.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    dict.put("width", OWNER_COL_WIDTH);    
    dolColumnFormats.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    dict.put("width", DATECREATED_COL_WIDTH);    
    dolColumnFormats.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    dict.put("width", DATEMODIFIED_COL_WITDH);    
    dolColumnFormats.addItem(dict);
    
    logDebugMessage(" ##### XDBResHGridBean.getColumnFormats() completed... ");
    return dolColumnFormats;
  }

  /**
   * Header texts come from the DB message bundle, which only init loads, so init must run before
   * this method.
   */
  public DataObjectList getColumnHeaderData()
  {
    logDebugMessage(" ##### XDBResHGridBean.getColumnHeaderData() called... ");

    GenDataObjectList dolHeaders = new GenDataObjectList(false);

    DictionaryData dict = new DictionaryData();
    dict.put("text", m_objDBMsgBundle.getString("NAME"));
    dolHeaders.addItem(dict);

    dict = new DictionaryData();
    dict.put("text", m_objDBMsgBundle.getString("OWNER"));
    dolHeaders.addItem(dict);

    dict = new DictionaryData();
    dict.put("text", m_objDBMsgBundle.getString("CREATED"));
    dolHeaders.addItem(dict);
    
    dict = new DictionaryData();
    dict.put("text", m_objDBMsgBundle.getString("LAST_MODIFIED"));
    dolHeaders.addItem(dict);
    
    logDebugMessage(" ##### XDBResHGridBean.getColumnHeaderData() completed... ");
    return dolHeaders;
  }
  
  /**
   * The tree is reset on each call, so a repeated call rebuilds it instead of adding to it. A
   * SQLException from the fetch is logged and its message is put into msgHash under mainText; the
   * tree is then left as far as it was built.
   */
  public void init(EMConnection connection, 
                   Hashtable msgHash, 
                   XDBRequestParams reqParams, 
                   Map flashResources,
                   int mode)
  {
    logDebugMessage(" ##### XDBResHGridBean.init() called... ");
    resetRootNode();

    m_objReqParams = reqParams;

    // Mode 0 fetches nothing and leaves the reset tree with the no-search text. Mode 1 lists the
    // results directly under the hidden root. Mode 2 also shows the base folder itself as a node
    // when the base is a folder. Any other value keeps the flag values the bean already had.
    switch(mode)
    {
      case 0:
        m_bSearchMode     = false;
        m_bViewHierarchy  = false;
        break;

      case 1:
        m_bSearchMode     = true;
        m_bViewHierarchy  = false;
        break;

      case 2:
        m_bSearchMode     = true;
        m_bViewHierarchy  = true;
      break;

      default:
        break;
    }

    // The bundles must be loaded before the two messages below are read; m_strAlternateText starts
    // as the no-search message and is replaced only when a search finds nothing.
    initResourceBundles(m_objReqParams.getLocale());
    m_strAlternateText  = m_objXDBMsgBundle.getString("XDBRES_NOSEARCH_CONDUCTED");
    m_strSummary        = m_objXDBMsgBundle.getString("XDBRES_HGRID_SUMMARY");

    // The destination is rebuilt from the current request parameters on every init, whatever the
    // mode.
    initHGridDestination(m_objReqParams, flashResources);

    try
    {
      if(true == m_bSearchMode)
      {
        createRootNode();
        DictionaryData dictSearchNode = m_objRootNode;
        boolean showAlternateText = true;
        
        // In hierarchy view the base folder is added as a child of the root node
        // and its contents are loaded under that node.
        if(m_bViewHierarchy && m_objBaseAttribs.isFolder())
        {
          ArrayList dolRootChild = new ArrayList();
          dolRootChild.add(m_objBaseAttribs);
          addChildsToParent(dolRootChild, m_objRootNode);
          // The base folder node is looked up by the id m_iUniqueID-1, so this relies on the id
          // counter having advanced by one for the node just added; that node, not the root, then
          // receives the folder's contents.
          dictSearchNode = getDataObject(new Integer(m_iUniqueID-1).toString(), m_objRootNode);
          showAlternateText = false;
        }
        
        // The fetch always starts from the base resource, whether or not hierarchy view added it
        // as a node, and passes on its folder flag.
        ArrayList alResources = m_objCmdHdlr.getHGridFolderContents(connection, 
                                                                    m_objBaseAttribs.getResName(), 
                                                                    m_objBaseAttribs.isFolder(),
                                                                    null, 
                                                                    m_objReqParams.getLocale(),
                                                                    this);
        // An empty result counts as no data only outside hierarchy view; when the base folder node
        // is shown, an empty folder still leaves that node in the tree. Example: a search in mode
        // 1 that returns zero rows resets the tree and switches the text to the no-data message.
        if(showAlternateText && ( null == alResources || 0 == alResources.size()))
        {
          m_strAlternateText = m_objXDBMsgBundle.getString("XDBRES_NODATA_FOUND");
          resetRootNode();
        }
        else
        {
          // Marking the node as fetched keeps updateTreeForFolder from querying it again when the
          // user expands it.
          dictSearchNode.put("dataFetched", new Boolean(true));
         addChildsToParent(alResources, dictSearchNode);    
        }        
      }
    }catch(SQLException Ex)
    {
      logException("SQL Exception in getting resources for a given folder, msg is:[" + 
                          Ex.getMessage() + "]", Ex, Priority.ERROR);
      msgHash.put("mainText", Ex.getMessage());
    }

    logDebugMessage(" ##### XDBResHGridBean.init() completed... ");
  }

  /**
   * Returns null when no node has the given id; getOName does the same lookup but returns an empty
   * string in that case.
   */
  public String getSelectedResource(int index)
  {
    logDebugMessage(" ##### XDBResHGridBean.getSelectedResource() called for index:[" + index  + "]...");
    String selResource = null;
    DictionaryData selNode = getDataObject(new Integer(index).toString(), getRootNode());

    if(null != selNode)
    {
      selResource = (String)selNode.selectValue(null, "resName");      
    }
    
    logDebugMessage(" ##### XDBResHGridBean.getSelectedResource() returns:[" + selResource + "]..");
    return (selResource);
  }

  /**
   * Rebuilds an attributes object from the keys createNode wrote; the display name is not copied
   * back. Returns null when the id matches no node.
   */
  public XDBResHGridAttributes getSelectedResAttribs(int index)
  {
    XDBResHGridAttributes resAttribs = null;
    logDebugMessage(" #### XDBResHGridBean.getSelectedResAttribs() called for index:[ " + index + "]...");
    DictionaryData selNode = getDataObject(new Integer(index).toString(), getRootNode());

    if(null != selNode)
    {
      resAttribs = new XDBResHGridAttributes();
      resAttribs.setDateCreated((String)selNode.selectValue(null, "resDateCreated"));
      resAttribs.setDateModified((String)selNode.selectValue(null, "resDateModified"));
      // createNode always stores resTypeBinding as a Boolean, so this cast holds for any node
      // built there.
      resAttribs.setFolder(((Boolean)selNode.selectValue(null, "resTypeBinding")).booleanValue());
      resAttribs.setResName((String)selNode.selectValue(null, "resName"));
      resAttribs.setResOwner((String)selNode.selectValue(null, "resOwner"));      
    }

    logDebugMessage(" #### XDBResHGridBean.getSelectedResAttribs() returns:[ " + resAttribs + "]....");
    return resAttribs;
  }

  /**
   * Expands one folder node on demand: it fetches the children only the first time, then decides
   * whether actions are enabled. When nodeID matches no node, only the request parameters and the
   * destination are updated, and m_bActionsEnabled keeps its previous value.
   */
  public void updateTreeForFolder(EMConnection connection,
                                  String nodeID, 
                                  Hashtable msgHash, 
                                  XDBRequestParams reqParams, 
                                  Map flashResources)
  {
    logDebugMessage("#### XDBResourceSearchController.updateTreeForFolder called for nodeID:[" 
                                                          + nodeID + "]...");

    try
    {
      m_objReqParams = reqParams;
      ArrayList   resourceList  = null;
      DictionaryData dictParent = null;
      initHGridDestination(reqParams, flashResources);
      dictParent = getDataObject(nodeID, getRootNode());
      if(null != dictParent)
      {
        String strCurrDir= (String)dictParent.selectValue(null, "resName");        
        logDebugMessage("folderName selected is:[" + strCurrDir + "] and folder node is:[ " +
                                                                  dictParent + "...");

        Boolean isFolderDataFetched = (Boolean)dictParent.selectValue(null, "dataFetched");
        logDebugMessage("fetchStatus for :[" + strCurrDir + 
                                "] is:" + isFolderDataFetched);
        // Each folder is queried once. Without this check, a second expand would append the same
        // children again, because addChildsToParent adds to the existing list.
        if(!isFolderDataFetched.booleanValue())
        {
          resourceList = m_objCmdHdlr.getHGridFolderContents(connection, 
                                                             strCurrDir, 
                                                             true,
                                                             null,
                                                             m_objReqParams.getLocale(), 
                                                             this);
          addChildsToParent(resourceList, dictParent);
          dictParent.put("dataFetched", new Boolean(true));
        }

        // Update the enabled state of the actions for the selected node.
        String selectedNodeID = (String)dictParent.selectValue(null, "uniqueID");
        // Actions are disabled only while the root node is collapsed.
        if(selectedNodeID.equals((String)m_objRootNode.selectValue(null, "uniqueID")))
        {
          // Without a grid proxy the collapsed state cannot be read, so actions stay enabled.
          if(null != m_objHGridProxy)
          {
            if(m_objHGridProxy.getExpandable(null, dictParent, 0).equalsIgnoreCase("collapsed"))
            {
              m_bActionsEnabled = false;
            }
            else
            {
              m_bActionsEnabled = true;
            }
          }
          else
          {
            m_bActionsEnabled = true;
          }
        }
        else
        {
          m_bActionsEnabled = true;
        }
      }
    }catch(SQLException Ex)
    {
      logException("SQL Exception in getting resources for a given folder, msg is:[" + 
                          Ex.getMessage() + "]", Ex, Priority.ERROR);
      msgHash.put("mainText", Ex.getMessage());
    }
    
    logDebugMessage("#### XDBResourceSearchController.updateTreeForFolder completed...");
  }

  /**
   * Finds the node under m_objRootNode and returns its resource name, or an empty string when the
   * id matches no node.
   */
  public String getOName(int index) 
  {
    DictionaryData selNode = null;
    String oName  = "";

    selNode = getDataObject(new Integer(index).toString(), m_objRootNode);
    
    if (selNode != null) 
    {
      // return current resource name
      oName = (String)selNode.selectValue(null, "resName");
    }
    
    return oName;    
    
  }
  
  /**
   * Same lookup as getOName, but returns the node's owner.
   */
  public String getSName(int index) 
  {
    DictionaryData selNode = null;
    String sName  = "";
    selNode = getDataObject(new Integer(index).toString(), m_objRootNode);
    
    if (selNode != null) 
    {
      // return current resource owner
      sName = (String)selNode.selectValue(null, "resOwner");
    }
    
    return sName;    
    
  }

  public XDBResHGridAttributes getBaseHGridAttribs()
  {
    return m_objBaseAttribs;
  }

  public void setBaseHGridAttribs(XDBResHGridAttributes attribs)
  {
    m_objBaseAttribs  = attribs;
  }
  
  /**
   * The root is a folder "/" built expanded. It is marked as already fetched, so expanding it
   * never triggers a query, and it is disabled and not rendered, so only its children appear.
   * Being flagged as root, it gets no view link.
   */
  protected void createRootNode()
  {
    logDebugMessage(" ##### XDBResHGridBean.createRootNode() called... ");
    XDBResHGridAttributes attribs = new XDBResHGridAttributes();
    attribs.setResName("/");
    attribs.setDisplayName("/");
    attribs.setFolder(true);
    attribs.setRoot(true);    

    m_objRootNode = createNode(attribs, "expanded");

    m_objRootNode.put("dataFetched", new Boolean(true));
    m_objRootNode.put("disabled", new Boolean(true));
    
    m_objRootNode.put("rendered", new Boolean(false));
    
    logDebugMessage(" ##### XDBResHGridBean.createRootNode() completed... ");    
  }
  
  /**
   * Copies only the non-null attributes into the node, so a missing owner or date leaves that key
   * absent rather than mapped to null.
   */
  protected DictionaryData createNode(XDBResHGridAttributes attribs, String expandable)
  {
    logDebugMessage(" ##### XDBResHGridBean.createNode() with XDBResHGridAttributes called....");
    DictionaryData dictNode = createNode(expandable);
    
    if(null != attribs.getResName())
    {
      dictNode.put("resName", attribs.getResName());
    }

    if(null != attribs.getResOwner())
    {
      dictNode.put("resOwner", attribs.getResOwner());
    }

    if(null != attribs.getDateCreated())
    {
      dictNode.put("resDateCreated", attribs.getDateCreated());
    }

    if(null != attribs.getDateModified())
    {
      dictNode.put("resDateModified", attribs.getDateModified());
    }

    if(null != attribs.getDisplayName())
    {
      dictNode.put("resDispName", attribs.getDisplayName());
    }
    
    dictNode.put("resTypeBinding", new Boolean(attribs.isFolder()));

    // Root nodes get no view link. The root built by createRootNode has no owner, and
    // getResViewLink puts the owner into a Hashtable, which rejects null values.
    if(!attribs.isRoot())
    {
      dictNode.put("resNameViewLink",getResViewLink(m_objReqParams, attribs));    
    }
    
    logDebugMessage(" ##### XDBResHGridBean.createNode() with XDBResHGridAttributes completed....");    
    return dictNode;    
  }
  
  /**
   * Appends one node per entry to the parent's nodes list and creates that list on first use; a
   * null list or a null parent does nothing. Entries are cast to XDBResHGridAttributes, so the
   * list must hold only those.
   */
  protected void addChildsToParent(ArrayList resList, DictionaryData dictParent)
  {    
    logDebugMessage(" ##### XDBResHGridBean.addChildToParent() called....");        
    if(null != dictParent && null != resList)
    {
      int iNodes = resList.size();      
      GenDataObjectList dolNodes = (GenDataObjectList)dictParent.selectValue(null, "nodes");
      if(null == dolNodes)
      {
        dolNodes = new GenDataObjectList(false);
        dictParent.put("nodes", dolNodes);
      }

      for(int i = 0; i < iNodes ; i++)
      {
         XDBResHGridAttributes attribs = (XDBResHGridAttributes)resList.get(i);        
         // Files get "no". Folders get "collapsed", so they can be expanded later, unless
         // isViewHierarchyRendered() is true, in which case folders also get "no".
         String expFlag = "no";
         if(attribs.isFolder())
         {
           if(!isViewHierarchyRendered())
           {
             expFlag = "collapsed";  
           }
         }
         
         dolNodes.addItem(createNode(attribs, expFlag));
      }          
    } 
    logDebugMessage(" ##### XDBResHGridBean.addChildToParent() completed....");
  }          
  
  /**
   * Each bundle is loaded only while its field is still null, so later calls with another locale
   * keep the first bundle.
   */
  private void initResourceBundles(Locale locale)
  {
    if (m_objDBMsgBundle == null)
      m_objDBMsgBundle  = ResourceBundle.getBundle(DBObjectMsg.class.getName(), locale);
    if (m_objXDBMsgBundle == null)
      m_objXDBMsgBundle = ResourceBundle.getBundle(XDBResMsg.class.getName(), locale);
  }

  /**
   * Builds the URL the grid posts back to. Example: context path /em, target T1 and type db give
   * /em/console/database/xdb/XDBResourceSearch?target=T1&type=db; with a null context path the URL
   * starts at /console. Target and type are appended as they are.
   */
  private void initHGridDestination(XDBRequestParams reqParams, Map flashResources)
  {
    StringBuffer sbDest = new StringBuffer();
    String contextPath  = reqParams.getContextPath();

    if(null != contextPath)
    {
      sbDest.append(contextPath);
    }

    sbDest.append("/console");
    
    sbDest.append("/database/xdb/XDBResourceSearch");
    sbDest.append("?");
    sbDest.append("target=");
    sbDest.append(reqParams.getTarget());    
    sbDest.append("&type=");
    sbDest.append(reqParams.getTargetType());    
    
    m_strDestination      = sbDest.toString();
  }

  /**
   * Builds the link to the resource view page, with the owner as sname, the path as oname and
   * event=view. Owner, name, target and type must not be null, because Hashtable.put throws
   * NullPointerException for null values; cancelURL is added only when present.
   */
  private String getResViewLink(XDBRequestParams reqParams, XDBResHGridAttributes attribs)
  {
    StringBuffer encodedViewLink= new StringBuffer();

    if(null != reqParams.getContextPath())
    {
      encodedViewLink.append(reqParams.getContextPath());
    }
    
    encodedViewLink.append("/console");
    
    encodedViewLink.append("/database/xdb/XDBResource");
    
    Hashtable urlParams = new Hashtable();      
    urlParams.put("target", reqParams.getTarget());
    urlParams.put("type", reqParams.getTargetType());
    urlParams.put("otype", "XDBRESOURCE");
    urlParams.put("sname", attribs.getResOwner());
    urlParams.put("oname", attribs.getResName());
    urlParams.put("event", "view");      
    
    String cancelURL    = reqParams.getCancelURL(); 
    if(null != cancelURL)
    {
      urlParams.put("cancelURL", cancelURL);
    }
    
    return (URLUtil.getURL(encodedViewLink.toString(), urlParams)); 
  }                                 

}
