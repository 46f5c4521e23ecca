package oracle.sysman.db.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.stg.IOLayoutItem;
import oracle.sysman.db.adm.stg.TopologyDataSource;
import oracle.sysman.db.adm.stg.TopologyGraph;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.storage.TopologyHgridObject;
import oracle.sysman.emo.adm.storage.TopologyItem;
import oracle.sysman.emo.adm.storage.controlfile.Controlfile;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogBean;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogMember;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TopologyController extends DBController
{
  private static Category s_log = Category.getInstance("oracle.sysman.db.adm.TopologyController");

  // IO Layout page specific attributs
  String m_otype = "";

  private final static String TOPOLOGY_ID    = "topology";
  // Attributes used to identify the object for which the IO Layout was
  // created.
  //
  private static final String TOPOLOGY_SRC_ATTR        = "topologySourceAttribute";
  private static final String TOPOLOGY_ONAME           = "topologyOname";
  private static final String TOPOLOGY_OTYPE           = "topologyOtype";
  private static final String TOPOLOGY_SNAME           = "topologySname";

  private final static String TOPOLOGY_FILE_STATUS     = "topologyFileStatus";
  private final static String TOPOLOGY_FILE_STRUCTURE  = "topologyFileStructure";
  private final static String TOPOLOGY_FILE_EXTENTS    = "topologyFileExtents";
  private final static String TOPOLOGY_MAPPED_FILE_SIZE= "topologyMappedFileSize";

  private final static String MAPPING_DISABLED         = "fileMappingDisabled";

  // The OK button is enabled on the details and dependent pages so that the 
  // user can go back to the initial topology result page. This attribute is
  // used to store the result page URL to which the OK button needs to send.
  //
  private static final String OK_URL                   = "okURL"; 

  // Indicate the parent target for which IO Layout is grabbed. This
  // is different from the "target".
  //
  private static final String BASE_URL                 = "baseURL";  

  //  Identify the object for which details or dependent is requested.
  private final static String ITEM_NAME = "itemName";

  // Cache and request attribute names for the storage layout data.
  protected static final String TOPOLOGY_DATASOURCE = "topologyDataSource";
  protected static final String TOPOLOGY_PROXY = "topologyProxy";
  protected static final String TOPOLOGY_ITEM          = "topologyItem";

  // Actions available on the Storage Layout TabularPage
  protected static final String TOPOLOGY_VIEW_DETAILS = "topologyViewDetails";
  protected static final String TOPOLOGY_VIEW_DEPEND  = "topologyViewDependents";

  public static final String HGRID_BEAN = "hgridBean";
  public static final String GRAPH_BEAN = "graphBean";

  // Lazily resolved message bundle class.
  static Class dbObjectMsgClass;

  /**
   * Sends each page event to its handler. m_otype is an instance field set from every request, so
   * the page paths chosen below depend on the otype of that request.
   */
  protected String onEvent(String name, PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest(); 
    DBObject bean = (DBObject) getBean(info);

    m_otype = request.getParameter("otype");

    // A null return leaves the current page unchanged.
    if ( (name == null) || bean == null) {
      return null; // Do not change pages.
    }

    request.setAttribute("destination", resolveURLPrefix(info, "/database/topology"));

    if (name.equals("storageLayoutTab")) 
    {
      return (bean.isDefaultDisplayMode() ? handleHgridEvent(info):getGraphLayoutPage());
    }

    // We should have already the storage layout data in 
    // memory, so just update the UI accordingly.
    else if (name.equals("switchDisplayMode"))
    {
      bean.switchTopologyDisplayMode();
      return (bean.isDefaultDisplayMode() ? handleHgridEvent(info):getGraphLayoutPage());
    }
    else if (name.equals("fileInfoTab")) {
      // Before showing the File Info Tab, ensure that the caches 
      // for the data file information have been set.
      Hashtable h = new Hashtable();
      shouldReinitTopologyDataSource(info, h);
      return getFileInfoPage();
    }
    else if ("refreshMap".equals(name)) {
      return handleRefreshMap(info);
    }
    else if ("dropMap".equals(name)) {
      return handleDropMap(info);
    }
    else if (TOPOLOGY_VIEW_DETAILS.equals(name)) {
      return handleViewDetails(info);
    }
    else if (TOPOLOGY_VIEW_DEPEND.equals(name)) {
      return handleViewDependents(info);
    }
    // The default display mode is the table view.  When the user clicks
    // on expand link, a different html page is returned.
    else if ( bean.isDefaultDisplayMode() && ("expand".equals(name)
        || "focus".equals(name) || "expandAll".equals(name) || "collapseAll".equals(name)
	|| "focus".equals(name) ) ) 
    {
      String source = request.getParameter("source");
      // Tree events from the dependents page rebuild that page instead of the main grid.
      if ("topologyDepend".equals(source)) {
        return handleViewDependents(info);
      }
      return handleHgridEvent(info);
    }
    else if ("cancelPage".equals(name)) {
      resetBean(info);
      return getCancelPage(info);
    }
    else if ("finish".equals(name)) {
      return onFinishShowDetDep(info);
    }
    // Graph wide events.
    // Fall through if display mode was switched to grid view.
    else if (!bean.isDefaultDisplayMode()) {
      // The expand event looks like expandGraph0 (to expand the root). 
	// The number after the expandGraph is the graph node.
      if (name.startsWith("expand")) {
        return doExpandGraphEvent(info);
      }
      else if ("zoom".equals(name)) {
        return doZoomEvent(info);
      }
      else if ("layoutRoot".equals(name)) {
        return doLayoutRootEvent(info);
      }
      // The pan event looks like panUp or panDown
      else if (name.startsWith("navPan") ||
	  "panUp".equals(name) || "panDown".equals(name) || "panLeft".equals(name) || "panRight".equals(name)) {
        return doPanEvent(info, name);
      }
    }
    return null;
  }

  protected String onFinishShowDetDep(PageInfo info)
  {
    HttpServletRequest  request        = info.getServletRequest();                                     
    HashMap             storageMap     = new HashMap();                                          
    String              pageDestSuffix = "/database/topology";                                        
    String              pageDest       = request.getContextPath() + "/console" + pageDestSuffix;

    // Forward to IO layout page
    storageMap.put("oname", ((DBObject)getBean(info)).getName());                                   
    storageMap.put("otype", m_otype);                                                             
    storageMap.put("event", "storageLayoutTab");

    String destPage =                                                                                 
    ParamUtil.appendParams(URLUtil.getURL(pageDest, storageMap) , "target,type", request);         
                                                                                                      
    setPageForward(info, new PageForward(destPage, true)); 
    return null;
  }

  protected String getCancelPage(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    // Throws NullPointerException when the request had no otype. Otypes other than CONTROLFILE and
    // REDOLOG set no forward.
    if(m_otype.equals("CONTROLFILE")){
      String pageDest = request.getContextPath() + "/console" + "/database/storage/controlfile";

      setPageForward(info, new PageForward(ParamUtil.appendParams(pageDest, "target,type", request), true));
    }

    if(m_otype.equals("REDOLOG")){

      String oname   = request.getParameter("oname");

      HashMap parameters = new HashMap();
      parameters.put("oname", oname);
      parameters.put("otype", m_otype);
      parameters.put("event", "edit");      

      String pageDest = request.getContextPath() + "/console" + "/database/storage/redolog";
      
      pageDest = URLUtil.getURL(pageDest, parameters);

      setPageForward(info, new PageForward(ParamUtil.appendParams(pageDest, "target,type", request), true));
    }  
    
    return null;
  }
    
  // Handles the hgrid (tabular view) events and caches the hgrid state.
  protected String handleHgridEvent(PageInfo info)
  {
    HttpServletRequest                 request = info.getServletRequest();
    TopologyHgridObject  hgrid   = getHgridBean(info);
    if (hgrid == null) {
      s_log.error(" handleHgridEvent():  Invalid hgridBean.");
      return getGraphLayoutPage();
    }
    String event = request.getParameter("event");

    // The page state is a base64 String representing the tree state.
    String state = request.getParameter("state");

    // The root in case of drill down ( set by the client controller).
    String root = request.getParameter("root");
    
    // The node is a string representation of the tree node that has been
    // expanded. It need to be converted into a tree node object. Used
    // only by expand event.
    String node = request.getParameter("node");

    ClientStateHGridDataProxy proxy = null;

    //use Dbobject resource bundle for  no IO layout location
    Class c = dbObjectMsgClass;
    if (c == null) {                                           
      c = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(c.getName(), request);

    if (root == null) {
      // The root is set for the initial page when doing drill downs and there were no previous page states ( i.e. sso ).
      root = request.getParameter("_root");
    }

    // Only "expand" adds a node to the model; the row index comes from the node parameter, and a
    // node that is not numeric is ignored.
    if ("expand".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root, node);
      // Get the expansion node.
      if (node != null && node.length() > 0) {
        // A node previously expanded; we will need to add it in the model.
	    try {
          int rowIndex = Integer.parseInt(node);
          hgrid.expandTreeData(proxy.getTreeNode(null, hgrid.getTreeData(), rowIndex));
        } catch (NumberFormatException me) {
          if (s_log.isEnabledFor(Priority.DEBUG)) {
            s_log.debug(" handleHgridEvent(): NumberFormatException ");
          }
        }
      }
    }
    else if ("focus".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state, root);
    }
    else if ("expandAll".equals(event)) {
      hgrid.expandAllTreeData();
      proxy = new ClientStateHGridDataProxy(state, root, true);
    }
    else if ("collapseAll".equals(event)) {
      proxy = new ClientStateHGridDataProxy(state,root, false);
    }
    else {
      proxy = (ClientStateHGridDataProxy) getTopologyCachedObject(info, TOPOLOGY_PROXY);
    }
    if (proxy == null) {
      proxy = new ClientStateHGridDataProxy();
    }

    TopologyDataSource dataSource = hgrid.getTopologyDataSource();
    // An empty data source still renders the layout page, but with feedback text in place of rows.
    if (dataSource == null || dataSource.getData() == null ||
        dataSource.getData().size() <= 0) {
      // If there are no layout items, show this feedback info.  
      Hashtable info1 = new Hashtable();
      info1.put("titleText",    rb.getString("NO_STGLAYOUT_INFO"));
      if(isOraFile((DBObject)getBean(info))){
        info1.put("mainText", rb.getString("REFRESH_MAP_INSTRUCTION"));  
      }
      else{
        info1.put("mainText", rb.getString("NO_STGLAYOUT_INFO_OBJ"));
      }      
      request.setAttribute("info", info1);
    }

    // Breadcrumbs are disabled.
    proxy.setBreadCrumbsEnabled(false);
    request.setAttribute("proxy", proxy); 
    request.setAttribute("hgridBean", hgrid);
    // The hgrid, proxy and data source are cached together so later requests rebuild the same
    // view.
    setTopologyCachedObject(info, HGRID_BEAN, hgrid);
    setTopologyCachedObject(info, TOPOLOGY_PROXY, proxy);
    setTopologyCachedObject(info, TOPOLOGY_DATASOURCE, dataSource);
    return getGraphLayoutPage();
  }

  private String handleRefreshMap(PageInfo info)
  {     
    HttpServletRequest request = info.getServletRequest();
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(cls.getName(), request);
    EMConnection conn = getEMConnection(request);
    Hashtable errors = new Hashtable();
    // Refreshing the map requires a SYSDBA connection; without one an error is reported.
    if ( conn != null && conn.getConnectingRole().equalsIgnoreCase("SYSDBA")) {
      Hashtable updatedData = new Hashtable();
      shouldReinitTopologyDataSource(info, updatedData);
      String oname = (String) updatedData.get("oname");
      String otype = (String) updatedData.get("otype");
      TopologyDataSource.refreshMap(conn, oname, otype, errors);

      // The mapped file info is re-read only after a refresh with no errors.
      if (errors == null || errors.isEmpty()) {
        // Update the mapped size.
        setFileMapInfo(info, oname, errors);
      }
    }
    else if (conn == null) {
      s_log.error(" handleRefreshMap(): Invalid EMConnection.");
      errors.put("titleText", rb.getString("DB_ERROR"));
    }
    else {
      if (s_log.isEnabledFor(Priority.DEBUG)) {
        s_log.debug(" handleRefreshMap():  Insufficient Privilege: Not SYSDBA role");
      }
      errors.put("titleText", rb.getString("DB_ERROR"));
    }
		
    // Clearing the cache makes the next layout request rebuild from the database.
    if ( errors == null || errors.isEmpty() ) {  // successful page
      clearTopologyCache(info);
      // The empty errors table is reused to hold the success feedback text.
      errors.put("titleText", rb.getString("REFRESH_MAP_SUCTITLE"));
      errors.put("mainText",  rb.getString("REFRESH_MAP_SUCTEXT"));
      request.setAttribute("info", errors); 
    }
    else {  // error page
      request.setAttribute("errors", errors);
    }
    return getFileInfoPage();
  }

  private String handleDropMap(PageInfo info)
  {     
    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = new Hashtable();
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(cls.getName(), request);
    EMConnection conn = getEMConnection(request);
    if ( conn != null) {
      // As with refresh, a non-SYSDBA connection adds an error.
      if ( conn.getConnectingRole().equalsIgnoreCase("SYSDBA")) {
        Hashtable updatedData = new Hashtable();
        shouldReinitTopologyDataSource(info, updatedData);
        String oname = (String) updatedData.get("oname");
        TopologyDataSource.dropMap(conn, oname, errors);
        // After a drop, the file map fields are set to "unavailable" rather than cleared.
        resetFileMapInfo(info);
      }
      else {
        if (s_log.isEnabledFor(Priority.DEBUG)) {
          s_log.debug(" handleDropMap():  Insufficient Privilege: Not SYSDBA role");
        }
        errors.put("titleText", rb.getString("DB_ERROR"));
      }
    }
    else {
      // Only the title is set for a missing connection, which makes the errors table non-empty and
      // sends it to the error page.
      errors.put("titleText", rb.getString("DB_ERROR"));
      s_log.error(" handleDropMap(): Invalid EMConnection.");
    }

    if ( errors == null || errors.isEmpty() ) {  // successful page
      clearTopologyCache(info);
      errors.put("titleText", rb.getString("DROP_MAP_SUCTITLE"));
      errors.put("mainText",  rb.getString("DROP_MAP_SUCTEXT"));
      request.setAttribute("info", errors); 
    }
    else {  // error page
      request.setAttribute("errors", errors);
    }
    return getFileInfoPage();
  }

  private String handleViewDetails(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = new Hashtable();

    String pageName = request.getParameter("pageName");

    TopologyItem item = getTopologyItem(info);
    if (item != null) {
      item.populateElementDetail(errors);
    }
    else {
      s_log.error(" handleViewDetails(): Invalid topology item.");
      Class cls = dbObjectMsgClass;
      if (cls == null) {
        cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
      }
      ResourceBundle rb = ResourceBundle.getBundle(cls.getName(),
          request.getLocale());
      errors.put("mainText",  rb.getString("STG_SELECTION_ERROR"));
    }

    if ( errors == null || errors.isEmpty() ) {  // successful page
      return getTopologyDetailPage();
    }
    else {  // error page
      request.setAttribute("errors", errors);
      return handleHgridEvent(info); 
    }

  }

  private String handleViewDependents(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = new Hashtable();
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = ResourceBundle.getBundle(cls.getName(),
        request.getLocale());

    String pageName = request.getParameter("pageName");
    String source = request.getParameter("source");
    ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();

    TopologyItem item = getTopologyItem(info);
    // Tree events raised on the dependents page carry source "topologyDepend" and only rebuild the
    // proxy from client state, without reloading the dependents.
    if ("topologyDepend".equals(source)) {
      // Page state as a base 64 string.
      String state = request.getParameter("state");
      // The root in case of drill down.
      String root = request.getParameter("root");              
      // The node is a string representation of the tree node that has been
      // expanded. It need to be converted into a tree node object.
      String node = request.getParameter("node");
      if (root == null) {
        // The root is set for the initial page when doing drill downs and there were no previous page states ( i.e. sso ).
        root = request.getParameter("_root");
      }
      proxy = new ClientStateHGridDataProxy(state, root,node); 
      proxy.setBreadCrumbsEnabled(false);
      request.setAttribute("proxy", proxy);
    }
    else {
      if (item != null) {
        item.populateElementDepend(errors);
      }
      else {
        s_log.error(" handleViewDepend():  Invalid topology item.");
        errors.put("mainText", rb.getString("STG_SELECTION_ERROR"));
      }
      proxy.setBreadCrumbsEnabled(false); //disable Breadcrums feature for density report
      request.setAttribute("proxy", proxy); 
    }
    if ( errors == null || errors.isEmpty() ) {  // successful page
      return getTopologyDependPage();
    }
    else {  // error page
      // A "NOT_FOUND" title from the item is turned into feedback on the dependents page; any
      // other error goes back to the layout grid.
      String title = (String) errors.get("titleText");
      if(!"NOT_FOUND".equals(title)){
        request.setAttribute("errors", errors);
        return handleHgridEvent(info); 
      }else{
        // Show Feedback page because no Dependents info found
        errors.put("titleText", rb.getString("NOT_FOUND"));
        errors.put("mainText",  rb.getString("NO_DEPENDENT_FOUND"));
        request.setAttribute("info", errors); 
        return getTopologyDependPage();
      }
    }
  }

  //
  // Return the topology graph page.
  //  
  protected String getGraphLayoutPage()
  {
    // Maps the object type to its layout page; an unknown type or TEMPFILE gives null, so the page
    // is unchanged. Throws NullPointerException if otype is null.
    if (m_otype.equals("TABLE")) {
      return "/database/schema/table/tableStorageLayout"; 
    }
    else if (m_otype.equals("INDEX")) {
      return "/database/schema/index/indexStorageLayout";
    }
    else
    if (m_otype.equals("CONTROLFILE")) {
      return "/database/storage/controlfile/ctlStorageLayout";   
    }
    else
    if (m_otype.equals("DATAFILE")) {
      return "/database/storage/datafile/dbfStorageLayout";     
    }
    else
    if (m_otype.equals("REDOLOG")) {
      return "/database/storage/redolog/redoLogStorageLayout";      
    }
    else
    {
      return null;
    }
  }

  //
  // return the file info page for dbf and ctl files.
  //
  protected String getFileInfoPage()
  {
    if (m_otype.equals("DATAFILE")) {
      return "/database/storage/datafile/dbfFileInfo";
    }
    else if (m_otype.equals("CONTROLFILE")) {
      return "/database/storage/controlfile/ctlFileInfo";
    }
    else if (m_otype.equals("REDOLOG")) {
      return "/database/storage/redolog/redoLogFileInfo";
    }
    else {
      return null;
    }
  }

  //
  // Returns the IO Layout details page URL.
  //
  private String getTopologyDetailPage() {
    return "/database/storage/topologyDetail";
  }

  //
  // Returns the IO Layout depend URL.
  //
  private String getTopologyDependPage() {
    return "/database/storage/topologyDepend";
  }

  //
  // Returns the URL to which the OK button is sent to. The browser back
  // button can be used as well.
  //
  private String getOkURL(PageInfo info)  {
    Hashtable parameter = new Hashtable();
    parameter.put("event", "storageLayoutTab");
    return (URLUtil.getURL(getBaseUrl(info), parameter));
  }

  /**
  * Returns an array of Link objects that represent the Navigator Links
  * for a DB object target.
  */
  public Link[] getNavigatorPath(PageInfo info)
  {      

    DBObject bean = (DBObject) getBean(info);
    Vector vLinks = new Vector();
    // Add a link for the container target.
    if (bean instanceof Controlfile) {
      // The controlfile description and trace saved pages get no container links, only the current
      // page link.
      if (!(info.getFileName().equals("/database/storage/controlfile/descriptionPage")) &&
          !(info.getFileName().equals("/database/storage/controlfile/tracefileSavedPage"))) {
        DBObjectLinkFactory.addTargetLinks(info, vLinks);
        DBObjectLinkFactory.addControlfileLink(info, vLinks);
      }
    } 
    else { 
      DBObjectLinkFactory.addTargetLinks(info, vLinks);
      DBObjectLinkFactory.addSearchResultLink(info, vLinks);
    }

    // Add a link for the current page
    HttpServletRequest request = info.getServletRequest();
    String objectName =  (String)getTopologyCachedObject(info, TOPOLOGY_ONAME);
    if (objectName != null && objectName.length() > 0 && !isOraFile(bean)) {
      objectName = ((String)getTopologyCachedObject(info, TOPOLOGY_SNAME)) +  "." + objectName;
    }
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = ResourceBundle.getBundle(cls.getName(),
        request.getLocale());
    MessageFormat form = new MessageFormat(
      rb.getString("STORAGELAYOUT_HEADER"));
    // Every otype must have its own message key, including REDOLOG, even though REDOLOG then uses
    // the member label.
    String otypeResoureName = rb.getString(m_otype);
    if (m_otype.equals("REDOLOG")) {
      otypeResoureName = rb.getString("REDOLOG_MEMBER");
    }
    Object[] params = { otypeResoureName, objectName };

    Link link = new Link();
    link.setName("");
    link.setDestination("");
    link.setText( form.format(params));

    // Add the link to the end of the list
    vLinks.addElement(link);

    // Copy the link objects in the vector into an array
    Link[] links = new Link[vLinks.size()];
    vLinks.copyInto(links);
    return links;
  }


  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    HttpServletRequest request = info.getServletRequest();
    String eventName = request.getParameter("event");
    // Ensure that the Topology Graph exists
    // to return the topology image map code and other image codes.
    if(("switchDisplayMode".equals(eventName) || "storageLayoutTab".equals(eventName)) && !(((DBObject) getBean(info)).isDefaultDisplayMode())) {
      request.setAttribute(GRAPH_BEAN, getGraphBean(info));
    }
    if("fileInfoTab".equals(eventName)){
      // Set the file information for the graph or table  storage layout page.
      request.setAttribute(TOPOLOGY_FILE_STATUS, getTopologyCachedObject(info, TOPOLOGY_FILE_STATUS));
      request.setAttribute(TOPOLOGY_FILE_STRUCTURE, getTopologyCachedObject(info, TOPOLOGY_FILE_STRUCTURE));
      request.setAttribute(TOPOLOGY_FILE_EXTENTS, getTopologyCachedObject(info, TOPOLOGY_FILE_EXTENTS));
      request.setAttribute(TOPOLOGY_MAPPED_FILE_SIZE, getTopologyCachedObject(info, TOPOLOGY_MAPPED_FILE_SIZE));
    }
  }

  // 
  // Events that get the TOPOLOGY GRAPH to update.
  // 
  protected String doExpandGraphEvent(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String event = request.getParameter("event");
    // The expand event looks like expandGraph0.
    String nodeString = event.substring("expand".length());
    TopologyGraph graph = getGraphBean(info);
    if (nodeString != null) {
      graph.nodeClickedOn(nodeString);
      setTopologyGraphCachedObject(info, graph);
    }
    return getGraphLayoutPage();
  }

  protected String doZoomEvent(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String zoomFactor = request.getParameter("zoomFactor");
    TopologyGraph graph = getGraphBean(info);
    if (zoomFactor != null) {
      graph.setZoomFactor(zoomFactor);
      setTopologyGraphCachedObject(info, graph);
    }
    return getGraphLayoutPage();
  }

  protected String doPanEvent(PageInfo info, String direction)
  {
    HttpServletRequest request  = info.getServletRequest();
    TopologyGraph graph = getGraphBean(info);
    // Throws NullPointerException if no graph could be built.
    graph.pan(direction);
    setTopologyGraphCachedObject(info, graph);
    return getGraphLayoutPage();
  }

  protected String doLayoutRootEvent(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String orientation = request.getParameter("layoutRoot");
    TopologyGraph graph = getGraphBean(info);
    if (orientation != null) {
      graph.setOrientation(orientation);
      setTopologyGraphCachedObject(info, graph);
    }
    return getGraphLayoutPage();
  }

  /**
   * Stores the graph together with its data source and image map codes so they stay consistent
   * across requests.
   */
  private void setTopologyGraphCachedObject(PageInfo info, TopologyGraph graph) {
    if (graph != null) {
      setTopologyCachedObject(info, TOPOLOGY_DATASOURCE, graph.getTopologyDataSource());
      setTopologyCachedObject(info, GRAPH_BEAN, graph);
      setTopologyCachedObject(info, "graphImageMapCodes", graph.getGraphImageMapCodes());
      setTopologyCachedObject(info, "navImageMapCodes", graph.getNavImageMapCodes());
    }
  }

  /**
   * Entries are kept in the session through CacheManager and expire after
   * RootController.CACHE_EXPIRATION_TIME; a null name is ignored.
   */
  private void setTopologyCachedObject(PageInfo info, String name, Object value) {
    if (name == null) {
      return;
    }
    CacheManager cm = (CacheManager) ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    // getSession(true) creates a session if none exists, so reads and writes always have a session
    // to use.
    HttpSession session = info.getServletRequest().getSession(true);
    if(value == null){
      // A null value removes the cached entry.
      cm.removeCachedObject(session, name);
    }
    else {
      cm.setCachedObject(session, name, value, RootController.CACHE_EXPIRATION_TIME);
    }
  }

  private void removeTopologyCachedObject(PageInfo info, String name) {
    if (name == null) {
      return;
    }
    CacheManager cm = (CacheManager) ServiceUtil.getService(info.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = info.getServletRequest().getSession(true);
    cm.removeCachedObject(session, name);
  }

  private static Object getTopologyCachedObject(PageInfo info, String name) {
    return getTopologyCachedObject(info.getServletContext(), info.getServletRequest(),
        name);
  }

  /**
   * Returns null when the name, context or request is missing.
   */
  public static Object getTopologyCachedObject(ServletContext servletContext,
                                               HttpServletRequest request,
                                               String name) {
    if (name == null || servletContext == null || request == null) {
      return null;
    }
    CacheManager cm = (CacheManager)ServiceUtil.getService(servletContext,
        "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession(true);
    return cm.getCachedObject(session, name);
  }


  protected TopologyHgridObject getHgridBean(PageInfo info)
  {
  
    HttpServletRequest request = info.getServletRequest();
    Hashtable h = new Hashtable();
    boolean reinitContextAttr = shouldReinitTopologyDataSource(info, h);
    String oname = (String) h.get("oname");
    String otype = (String) h.get("otype");

    TopologyHgridObject hgrid = (TopologyHgridObject) getTopologyCachedObject(info, HGRID_BEAN);
    TopologyDataSource dataSource = (TopologyDataSource) getTopologyCachedObject(info, TOPOLOGY_DATASOURCE);
    // The cached data source is reused only when the object has not changed and an hgrid is
    // cached; otherwise a new one is built from the database and the cached proxy is cleared.
    if (dataSource != null && !reinitContextAttr && hgrid != null) {
      if (hgrid != null) {
        hgrid.setTopologyDataSource(dataSource);
      }
    }
    else {
      DBObject bean = (DBObject) getBean(info);
      EMConnection conn = getEMConnection(request);
	  
      // The instance for control file, data file, redo log and temp files.
      if (isOraFile(bean)) {
        dataSource = TopologyDataSource.getInstanceForOraFiles(conn, oname, otype);
      }  // The object other than control file, data file or temp file
      else {
        dataSource = TopologyDataSource.getInstanceForSchemaObjects(conn, getSchemaName(info), oname, otype);
      }
      hgrid = new TopologyHgridObject(dataSource);
      hgrid.setDestination(getBaseUrl(info));
      hgrid.setLocale(request.getLocale());

      // Update the cache.
      setTopologyCachedObject(info, TOPOLOGY_DATASOURCE, dataSource);
      // A null value removes the entry, so stale tree state from the previous object is dropped.
      setTopologyCachedObject(info, TOPOLOGY_PROXY, null);
    }
    request.setAttribute("hgridBean", hgrid);
    setTopologyCachedObject(info, HGRID_BEAN, hgrid);
    return hgrid;
  }

  protected TopologyGraph getGraphBean(PageInfo info) 
  {
    HttpServletRequest request = info.getServletRequest();
    String oname = (String) getTopologyCachedObject(info, TOPOLOGY_ONAME);
    String otype = (String) getTopologyCachedObject(info, TOPOLOGY_OTYPE);
    // The graph will be available from context or memory or thru creation.
    TopologyGraph graph = (TopologyGraph) getTopologyCachedObject(info, GRAPH_BEAN);
    TopologyDataSource dataSource = (TopologyDataSource) getTopologyCachedObject(info, TOPOLOGY_DATASOURCE);
    // The graph is rebuilt when the cached one belongs to another object; the key is name plus
    // type concatenated, and the schema for a schema object.
    if (graph == null ||
        !(new StringBuffer().append(graph.getObjectName()).
          append(graph.getObjectType())).toString().equals(new StringBuffer().
                                                           append(oname).append(otype).toString()) ||
        !isOraFile(getBean(info)) && !String.valueOf(graph.getOwner()).equals(String.valueOf(getSchemaName(info)))) {
        if (isOraFile((DBObject)getBean(info))) {
          graph = TopologyGraph.getInstanceForOraFiles(info, oname, otype);
        }
        else {
          graph = TopologyGraph.getInstanceForSchemaObjects(info, getSchemaName(info), oname, otype);
        }
    }
    // The graph always takes the currently cached data source, which may be null when none is
    // cached.
    if (graph != null) {
      graph.setTopologyDataSource(dataSource);
    }
    setTopologyCachedObject(info, GRAPH_BEAN, graph);
    // Throws NullPointerException if the factory returned null, even though the check above allows
    // for a null graph.
    setTopologyCachedObject(info, "graphImageMapCodes", graph.getGraphImageMapCodes());
    setTopologyCachedObject(info, "navImageMapCodes", graph.getNavImageMapCodes());
    request.setAttribute(GRAPH_BEAN, graph);
    return graph;
  }

  //
  // Return the currently selected topology item based on the current
  // HgridObject that has the selection info. 
  // The TOPOLOGY_ITEM attribute is set using this method.
  //
  protected TopologyItem getTopologyItem(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    TopologyItem item = null;
    // If a row has been clicked on, there should be a selected radio button available. 
    String selectedRow = request.getParameter("topology:selected");
    // Populate element detail info and change page forward for the selected row 
    // or populate dependent table and change page forward for the selected row.
    String previousPageName = request.getParameter("pageName");
    // A request with no selected row is valid only when it comes from the dependents page; from
    // any other page, or when pageName is absent, the lookup falls through to the steps below.
    if ((selectedRow == null || selectedRow.length() <= 0) && previousPageName != null) {
      // Fall through to return whatever has been set for the itemName in the caches.
      if (!previousPageName.equals(getTopologyDependPage())) {
        return null;
      }
    }
    String itemName = null;

    // Attempt to get it from the latest Hgrid Model. But First synchronize the selected
    // row property in order to actually use value clicked on.
    TopologyHgridObject hgrid = (TopologyHgridObject) getTopologyCachedObject(info,
        HGRID_BEAN);
    // The selected row sets the item name from the per-row parameter "topology:itemName:<row>";
    // for example, row 3 reads "topology:itemName:3".
    if (hgrid != null && (selectedRow != null && selectedRow.length() > 0)) {
      itemName = request.getParameter(new StringBuffer().append("topology:itemName:")
                                      .append(selectedRow).toString());
      try {
        int row = Integer.parseInt(selectedRow);
        hgrid.setSelectedRow(row);
      }
      catch (NumberFormatException nfe) {
        if (s_log.isEnabledFor(Priority.DEBUG)) {
          s_log.debug(" getTopologyItem(): NumberFormatException ");
        }
      }
    }
    // Fallback order for the item name: the selected row, then the itemName request parameter,
    // then the cached item name.
    if (itemName == null || itemName.length() <= 0) {
      // Attempt to get it from the request. This can be set by the old page. The TOPOLOGY_ITEM
      // may not have been changed so the page forward will continue to reside in detail / depend pages.
      itemName = request.getParameter(ITEM_NAME);
    }
    if (itemName == null || itemName.trim().length() <= 0) {
      // This attribute is set when the detail or dependent page is requested in the first 
      // place. The old TOPOLOGY_ITEM get updated anyway.
      itemName = (String) getTopologyCachedObject(info, ITEM_NAME);
    }
    // Each TopologyItem is cached under its own item name, so the name must not match a fixed
    // cache key such as "topologyProxy".
    if (itemName != null && itemName.length() > 0) {
      // Attemp to get it in the cache based on the css item name. The TOPOLOGY_ITEM cached
      // should have been updated previously.
      item = (TopologyItem) getTopologyCachedObject(info, itemName);
    }
    if (item == null) {
      TopologyDataSource dataSource = (TopologyDataSource) getTopologyCachedObject(info, TOPOLOGY_DATASOURCE);
      if (dataSource != null && itemName != null) {
        // Assumes getData() is not null whenever a data source is cached.
        IOLayoutItem layoutItem = dataSource.getData().findLayoutItemWithName(itemName.trim());
        item = new TopologyItem(layoutItem, request.getLocale(), getEMConnection(request));
        if (item != null) {
            item.setDestination(getBaseUrl(info));
        }
        setTopologyCachedObject(info, itemName, item);
        setTopologyCachedObject(info, ITEM_NAME, itemName);
      }
    } 
    request.setAttribute(ITEM_NAME,  itemName);
    request.setAttribute(TOPOLOGY_ITEM, item);
    // The OK URL always goes back to the storage layout tab under the topology base URL.
    request.setAttribute(OK_URL, getOkURL(info));
    return item;
  }

  protected void resetBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    super.resetBean(info);
    clearTopologyCache(info);
    request.setAttribute(GRAPH_BEAN, null);
    request.setAttribute(HGRID_BEAN, null);
  }

  protected String getBaseUrl(PageInfo info)
  {
    return(resolveURLPrefix(info, "/database/topology"));
  }

  //
  // Return the storage layout header for the current object.
  //
  protected String getStorageLayoutHeader(PageInfo info, DBObject bean) {

    HttpServletRequest request = info.getServletRequest();
    String objectName = (String)getTopologyCachedObject(info, TOPOLOGY_ONAME);
    if (objectName != null && objectName.length() > 0 && !isOraFile(bean)) {
        objectName = ((String)getTopologyCachedObject(info, TOPOLOGY_SNAME)) + "." + objectName;
    }
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(cls.getName(), request);
    Object[] params = { objectName };
    MessageFormat form = new MessageFormat( rb.getString("STORAGELAYOUT") );
    String header = form.format(params);
    // The object name appears in the formatted header and is then appended once more after a
    // colon.
    return header+ ": " + objectName;
  }

  protected String getHelpTopic(PageInfo info)
  {
    String topic = null;
    HttpServletRequest request = info.getServletRequest();
    // The help topic is chosen from the cached page name; table and graph layout pages get
    // different topics.
    String pageName = (String) getCachedObject(info, "pageName");
    if (pageName == null) {
      return topic;
    }
    else {
      if (pageName.equals("/database/storage/topologyDetail")) {
        topic = "oemdba_consens_topology_storage_layout_details_page";
      }
      else if (pageName.equals("/database/storage/topologyDepend")) {
        topic = "oemdba_consens_topology_storage_layout_dependents_page";
      }
      else if (pageName.equals("/database/storage/datafile/dbfFileInfo") ||
               pageName.equals("/database/storage/controlfile/ctlFileInfo") ||
               pageName.equals("/database/storage/redolog/redoLogFileInfo")) {
        topic = "oemdba_consens_topology_storage_layout_file_info_page";
      }
      else if (pageName.equals("/database/schema/table/tableStorageLayout") ||
               pageName.equals("/database/schema/index/indexStorageLayout") ||
               pageName.equals("/database/storage/controlfile/ctlStorageLayout") ||
               pageName.equals("/database/storage/datafile/dbfStorageLayout") ||
               pageName.equals("/database/storage/redolog/redoLogStorageLayout")) {
        if (((DBObject) getBean(info)).isDefaultDisplayMode()) {
          topic = "oemdba_consens_topology_tabular_page";
        }
        else {
          topic = "oemdba_consens_topology_graphical_page";
        }
      }
      return topic;
     }
  }

  /**
   * Works out the current object name and type, caches them, fills h with "oname" and "otype", and
   * reports whether they differ from the cached pair.
   */
  private boolean shouldReinitTopologyDataSource(PageInfo info, Hashtable h) {
    HttpServletRequest request = info.getServletRequest();

    // Determine the object info from the bean or the request, and compare it
    // with the cached source attribute to detect a change.
    String oname = "";
    String otype;
    DBObject bean = (DBObject) getBean(info);
    // With no bean, h stays empty and nothing is cached; callers then read null from h.
    if (bean == null) {
      return  false;
    }
    String cachedSouceAttribute = (String) getTopologyCachedObject(info, TOPOLOGY_SRC_ATTR);

    if (bean instanceof RedoLogBean) {
      // A result of -1 (parameter absent or not numeric) skips the member lookup, and oname then
      // falls back to the cached TOPOLOGY_ONAME below.
      int row = getIntValue(info, "redoLogTableUI:selected");
      if (row >= 0) {
        // The row index is used as sent by the client; a value past the end of the members array
        // throws ArrayIndexOutOfBoundsException.
        RedoLogMember currentMember = (((RedoLogBean) bean).getMembers())[row];
        if (currentMember != null) {
          // The redo log member name is path plus member name, joined with no separator.
          oname = new StringBuffer().append(currentMember.m_filePath).append(currentMember.m_memberName).toString();
        }
      }
      otype   = DBController.getMainBeanType(bean);
    }
    else if (bean instanceof Controlfile) {
      oname = request.getParameter("oname");
      otype = "CONTROLFILE";
    }
    else if (bean instanceof Datafile) {
      oname = DBController.getMainBeanName(bean);
      if (((Datafile) bean).isTempDatafile()) {
        otype = "TEMPFILE";
      }
      else {
        otype = DBController.getMainBeanType(bean);
      }
    }
    else {
      oname = request.getParameter("oname");
      otype = request.getParameter("otype");
    }

    // Check the cache if the object info has been set.
    if (oname == null || oname.length() == 0) {
      oname        = (String) getTopologyCachedObject(info, TOPOLOGY_ONAME);
    }
    if (otype == null || otype.length() == 0) {
      otype        = (String) getTopologyCachedObject(info, TOPOLOGY_OTYPE);
    }
    // Throws NullPointerException when neither the bean, the request nor the cache supplies an
    // object type, so every caller needs a type available on first use.
    otype = otype.toUpperCase();
    // The cache key is plain concatenation with no separator: oname "AB" with otype "C" and oname
    // "A" with otype "BC" both give "ABC", and are seen as unchanged.
    String sourceAttribute = oname + otype + (isOraFile(bean) ? "" : getSchemaName(info));
    h.put("oname", oname);
    h.put("otype", otype);

    // Update the cache.
    setTopologyCachedObject(info, TOPOLOGY_ONAME, oname);
    setTopologyCachedObject(info, TOPOLOGY_OTYPE, otype);
    setTopologyCachedObject(info, TOPOLOGY_SRC_ATTR, sourceAttribute);

    // Returns true on the very first call (nothing cached yet), so callers rebuild the data source
    // and reload the file map info.
    boolean fileOrOidChanged = cachedSouceAttribute == null ||
        (cachedSouceAttribute != null && !cachedSouceAttribute.equals(sourceAttribute));
    if (fileOrOidChanged)
    {
      // We only update the file map info when object name or type
      // is changed.
      Hashtable mappedInfo = new Hashtable();
      // File map info is fetched only when the object changes; any errors it reports are shown on
      // the page without stopping the request.
      setFileMapInfo(info, oname, mappedInfo);
      if (mappedInfo != null && !mappedInfo.isEmpty()) {
        request.setAttribute("errors", mappedInfo);
      }
    }
    
    return fileOrOidChanged;
  }

  /**
   * Removes every layout entry kept per object; item entries, the item name and the object name
   * and type are left.
   */
  private void clearTopologyCache(PageInfo info) {
    removeTopologyCachedObject(info, TOPOLOGY_DATASOURCE);
    removeTopologyCachedObject(info, TOPOLOGY_PROXY);  
    removeTopologyCachedObject(info, GRAPH_BEAN);
    removeTopologyCachedObject(info, HGRID_BEAN);
    removeTopologyCachedObject(info, "graphImageMapCodes");
    removeTopologyCachedObject(info, "navImageMapCodes");
    removeTopologyCachedObject(info, "graphSelection");
  }

  /**
   * The Oracle file beans carry no schema, so their names are shown without a schema prefix.
   */
  private static boolean isOraFile(Object bean) {
    return (bean instanceof Datafile ||
            bean instanceof Controlfile ||
            bean instanceof RedoLogBean);
  }

  /**
   * A non-blank sname parameter replaces the cached schema name; otherwise the cached one is
   * reused.
   */
  private String getSchemaName(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String sname = request.getParameter("sname");
    if (sname == null || sname.trim().length() == 0) {
      sname = (String) getTopologyCachedObject(info, TOPOLOGY_SNAME);
    }
    if (sname != null && sname.length() > 0) {
      setTopologyCachedObject(info, TOPOLOGY_SNAME, sname);
    }
    return sname;
  }

  private void setFileMapInfo(PageInfo info, String oname, Hashtable errors) {
    HttpServletRequest request = info.getServletRequest();
    EMConnection conn = getEMConnection(request);
    // Slot 3 of the returned info is not cached; the mapped size is read from slot 4.
    String[] mappedInfo = new String[5];

    TopologyDataSource.getFileMapInfo(conn, oname, mappedInfo, errors);
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(cls.getName(), request);

    String mappedUnavailable = rb.getString("IO_TOP_UNAVAILABLE");

    // Only when there are no errors are blank fields replaced with the "unavailable" text and the
    // values cached.
    if (errors == null || errors.isEmpty()) {
      // Set strings to unavailable if there is no info available.
      for (int i = 0; i < mappedInfo.length; i++) {
        if (mappedInfo[i] == null || mappedInfo[i].length() == 0) {
	  mappedInfo[i] = mappedUnavailable;
	}
      }
      setTopologyCachedObject(info, TOPOLOGY_FILE_STATUS,     mappedInfo[0]);//FileStatus
      setTopologyCachedObject(info, TOPOLOGY_FILE_STRUCTURE,  mappedInfo[1]);//FileStructure 
      setTopologyCachedObject(info, TOPOLOGY_FILE_EXTENTS,    mappedInfo[2]);//FileExtents
      setTopologyCachedObject(info, TOPOLOGY_MAPPED_FILE_SIZE,mappedInfo[4]);//MappedFileSize
    }
  }

  private void resetFileMapInfo(PageInfo info) {
    Class cls = dbObjectMsgClass;
    if (cls == null) {
      cls = dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    }
    ResourceBundle rb = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(cls.getName(), info.getServletRequest());
    String mappedUnavailable = rb.getString("IO_TOP_UNAVAILABLE");
    setTopologyCachedObject(info, TOPOLOGY_FILE_STATUS,     mappedUnavailable);
    setTopologyCachedObject(info, TOPOLOGY_FILE_STRUCTURE,  mappedUnavailable);
    setTopologyCachedObject(info, TOPOLOGY_FILE_EXTENTS,    mappedUnavailable);
    setTopologyCachedObject(info, TOPOLOGY_MAPPED_FILE_SIZE,mappedUnavailable);
  }

  // Parses the named request parameter as an int; returns -1 if absent or invalid.
  public static int getIntValue(PageInfo info, String name)
  {
    // Returns -1 for a missing, empty or non-numeric parameter, so -1 cannot be told apart from a
    // real -1.
    int value = -1;
    if( (name==null)  || (name.length()<= 0))
      return value;

    String rowID = info.getServletRequest().getParameter(name.trim());

    if( (rowID == null) || ("".equals(rowID)) )
      return value;

    try
    {
      value = Integer.parseInt(rowID);
    }
    catch(NumberFormatException me)
    {
       if (s_log.isEnabledFor(Priority.DEBUG)) {
         s_log.debug(" getIntValue(): NumberFormatException ");
       }
    }
    return value;
  }
  
  /**
   * Turns a missing message class into a NoClassDefFoundError so callers need not handle the
   * checked exception.
   */
  static Class classForName(String name) {                      
    try {                                                       
      return Class.forName(name);                               
    } catch (ClassNotFoundException cnfe) {                     
      throw new NoClassDefFoundError(cnfe.getMessage());        
    }                                                           
  } 
}
