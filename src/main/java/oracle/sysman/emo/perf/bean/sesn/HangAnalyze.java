package oracle.sysman.emo.perf.bean.sesn;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.img.ImageFactoryManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.metric.rt.HangAnalyzeRecord;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.viz.iview.ImageMapTopology;
import oracle.viz.iview.InteractionProperties;
import oracle.viz.iview.NavigateTopology;
import oracle.viz.iview.ds.DataSource;
import oracle.viz.iview.layout.HierarchicalLayout;
import oracle.viz.iview.types.LinkAttribute;
import oracle.viz.iview.types.LinkDesc;
import oracle.viz.iview.types.NodeAttribute;
import oracle.viz.iview.types.NodeDesc;
import oracle.viz.iview.types.TopologyAttribute;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Link;
import oracle.viz.nodenet.Node;

import org.apache.log4j.Category;

/**
 * HangAnalyze creates an ImageMapTopology and a NavigateTopology
 * for display in the hang analysis web page
 *   @oracle.beanstudio.events
 *     type="navigate"
 *         targets="jsp:included"
 *         listeners="HangAnalyze"
 *         methods="init"
 *         argument0="jsp:request"
 */
public class HangAnalyze extends DBMonitoringObject
{
  //Date that the Analyze Hang request was collected
  private Date     m_date          = null;
  //Default zoom factor, may be changed at any time
  private String  m_zoomFactor    = "40";
  //flag if panned already
  private boolean m_panned        = false;
  //flag if zoomed already
  private boolean m_zoomed        = false;
  //Map of all nodes in the ImageMapTopology
  private Map     m_map           = null;
  //Flag if all initialization has already occured
  private boolean m_initOnce      = false;
  //First BufferedImage display
  private BufferedImage m_image1  = null;
  //Navigation BufferedImage display
  private BufferedImage m_image2  = null;
  //Default Resource Bundle
  private ResourceBundle m_resBundle = null;
  //Default Locale
  private Locale m_locale            = Locale.getDefault();
  //Default Number Format
  private NumberFormat m_numberFormat = NumberFormat.getInstance();
  //Name of instance being looked at
  private String m_targetName = null;
  //Type of instance being looked at (ie rdbms10)
  private String m_targetType = null;
  //Hang analysis metric result
  private MetricResult m_result = null;
  //String description of the number of sessions on the system
  private String m_totalSessions;
  //String description of the number of sessions waiting on a resource
  private String m_totalWaitingSessions;
  //String description of the number of blocking sessions
  private String m_totalBlockers;
  //String description of the number of blocked waiting sessions
  private String m_totalBlocked;
  //ImageMap of First BufferedImage
  private ImageMapTopology     m_top1  = null;
  //NavigateTopology of second image
  private NavigateTopology m_top2 = null;
  //For displaying graph, maximum thresholds for 
  //width and height
  private int TOP_WIDTH = 800;
  private int TOP_HEIGHT =480;
  //For displaying graph, maximum thresholds for 
  //width and height
  private int NAV_WIDTH = 250;
  private int NAV_HEIGHT = 100;
  //Default width for minimum rectangle
  private int WIDTH_SLOTS = 10;
  //Default height for minimum rectangle
  private int HEIGHT_SLOTS = 10;
  //Threshold value for color displays
  private static final long HANG_THRESH = 30 * 1000;  //.5 minutes (30 sec)

  private static final String 
      topologyGraphURLRoot= "/em/dynamicImage/HangAnalyzeGraph";
  private int xPan = 0;
  private int yPan = 0;
  private double zoomFact = .4;

  //Map of differences
  private Map diffMap = new HashMap();
  
  private boolean isEmpty = true;
  
  private final int ZOOM_MORE_THRESH = 10;
  
  //Logging
  private static Category s_log = Category.getInstance("em.db.perf.hangs");
  
  //Localized header text
  public String getHeader()
  {
     return getBundle().getString("HANG_ANALYZE_HEADER");
  }
  
  //Get the resource bundle.
  private ResourceBundle getBundle()
  {
    if (m_resBundle == null)
      m_resBundle =
        ResourceBundle.getBundle(DBMsg.class.getName(),
                                 getLocale());
    return m_resBundle;
  }

  //Encodes a value for use inside a quoted JavaScript string in an attribute
  private static String jsEscape(String s) {
    // Null input yields null rather than an empty string, so callers that concatenate it get the
    // text "null".
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ||
          (c >= '0' && c <= '9')) {
        sb.append(c);
      }
      else {
        String hex = Integer.toHexString(c);
        // The hex string is left-padded with zeros to four digits. A char is at most 0xFFFF, so
        // the hex never exceeds four characters and the substring index stays in range.
        sb.append("\\u").append("0000".substring(hex.length())).append(hex);
      }
    }
    return sb.toString();
  }

  //Encodes a value for use as a URL query parameter
  private static String urlEncode(String s) {
    if (s == null)
      return null;
    try {
      // The encoding is UTF-8, so the UnsupportedEncodingException branch is not expected to run
      // in practice.
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e) {
      return s;
    }
  }






  /**
   * Merges the records into diffMap by node number, replacing changed
   * records and dropping nodes that are no longer reported
   */
  private Object[] processHARs(Object[] objects) {
    //For comparison purposes
    Set set = new HashSet();
    //For retrieval purposes
    Map map = this.diffMap;
    // Records are keyed by node number, and a record only replaces the stored one when equals
    // reports a difference. Whatever the records' equals compares decides whether a node counts as
    // changed.
    for (int i=0; i<objects.length;i++) {
      HangAnalyzeRecord har = (HangAnalyzeRecord) objects[i];
      set.add(har);
      // The first time a node number appears, map.get returns null, equals is false, and the
      // record is inserted.
      if (!har.equals((HangAnalyzeRecord) map.get(har.getNodeNum())))
        map.put(har.getNodeNum(), har);
    }
    //Iterate through the diffMap to remove the hangs that no longer exist
    objects = map.values().toArray();
    // The array is snapshotted before the loop, so removing entries from diffMap here cannot
    // disturb the iteration.
    for (int i=0;i<objects.length;i++) {
      // A record stays only if an equal record was in this call's input. With empty input, every
      // stored record is dropped and an empty array is returned.
      if (!set.contains(objects[i])) {
        //It's not new or different -- it should be removed
        HangAnalyzeRecord har = (HangAnalyzeRecord) objects[i];
        map.remove(har.getNodeNum());
      }
    }
    //At this point we've got all the differences added
    objects = map.values().toArray();
    // The returned order comes from HashMap iteration and does not follow the input order.
    return objects;
  }

  
         /** Initialization code for this bean.
       * Retrieves the THE ANALYZE HANG infomation in a which will be used
       * to create the two Topology whiteboards.
       */
        protected void init(EMConnection connection) throws Exception
       {
         try {
           // On the first call, firstInit registers the image factory before any image can be
           // requested.
           if (!m_initOnce)
             firstInit();
                         
           // The node map is rebuilt on every call, so links only ever resolve against nodes from
           // the current records.
           m_map = new HashMap();
        
           //Retrieve Target name
           String targetName = getTargetName();
           m_targetName = targetName;
           //Retrieve Target type
           m_targetType = getTargetType();

         
           //Get metric result
           m_result = DBUtil.getMetricResult(
              getServletRequest(), targetName, 
               "oracle_database_ha", "HANG_ANALYSIS");
         
           // If the first fetch returns null it is tried once more. A second null makes the next
           // line throw, and the catch below logs it.
           if (m_result == null)
             m_result = DBUtil.getMetricResult(
               getServletRequest(), targetName, 
               "oracle_database_ha", "HANG_ANALYSIS");
         
           Object[] result = (Object[]) m_result.getDataObject();
           // The data object is expected to be a two-element array: the total session count as a
           // String, then the array of HangAnalyzeRecord.
           m_totalSessions = (String) result[0];
  
           //Process the other records for differences
           Object[] harRecords = (Object[]) result[1];
           harRecords= processHARs(harRecords);
           // This counts the merged records after processHARs, not the raw input rows.
           m_totalWaitingSessions = "" +  harRecords.length; 
  
           //Update Zoom Factor
           if ((harRecords.length <= ZOOM_MORE_THRESH) && !m_initOnce) {
              m_zoomFactor = "80";
              zoomFact = .8;
           }
    
           // isEmpty drives getEmptyString, which shows the "no hangs" message when nothing is
           // waiting.
           if (harRecords.length ==0) {
              isEmpty = true;
           }
        else
              isEmpty = false;
         
                         
           //Get number of blockers & blocked
           getBlockingOrBlocked(harRecords);
         
           //Change the data source for this whiteboard
        if (!m_initOnce) {       
              // Both branches rebuild the topology and images on every refresh.
              createImageMapTopology(harRecords);
           }    
           else {
                createImageMapTopology(harRecords);
           }
   
           // This is set only after a successful pass. If an exception occurs earlier, the next
           // call runs firstInit and registers the factory again.
           m_initOnce = true;
      }
      catch (Exception e) {
        // Any failure is logged and swallowed. The previous topology, images and counts stay in
        // place, or remain null if none were ever built.
        s_log.error(e, e);
      }
    }
  
  
  /**
   * Registers a HangAnalyzeImageFactory under its name with the manager for the servlet context.
   * That factory serves the dynamic images that getTopologyGraphURL points to.
   */
  private void firstInit() {
    //Register the image factory with the manager
    ImageFactoryManager ifm = ImageFactoryManager.getInstance((ServletContext) 
        getCredentials()[0]);
    HangAnalyzeImageFactory hg = new HangAnalyzeImageFactory();
    ifm.addImageFactory(hg.getName(), hg);
    try {
      //Retrieve Target name
      String targetName = getTargetName();
        //Retrieve Target type
        getTargetType();
         
      //Get metric result
      m_result = DBUtil.getMetricResult(
              getServletRequest(), targetName, 
              "oracle_database_ha", "HANG_ANALYSIS");
    }
    catch (Exception e) {
      s_log.error(e, e);
    }   
  }
  
  /**
   * A record whose blocker number is "none" is counted as a blocker; every other record is counted
   * as blocked. The two counts always add up to the records' length.
   */
  private void getBlockingOrBlocked(Object[] objects) {
    int numblkrs=0;
    int numblks=0;
    for (int i=0; i < objects.length;i++) {
      //If we're a blocker!
      if (((HangAnalyzeRecord) objects[i]).getBlockerNum().equals("none"))
        numblkrs++;
      else
        //It's not a blocker! It's a Blocked waiter!
        numblks++;
    }
    //Set as String
    m_totalBlockers = "" + numblkrs;
    m_totalBlocked = "" + numblks;
  }
  
  
  /**
   * Gets the date and time that the Analyze Hang infromation was 
   * retrieved.
   */
   //@oracle.beanstudio.property
   //    targets="jsp:included"
   //    group="Analyze Hang Properties"
   public String getRetrievalTime()
   {
     // m_date is set only when a topology is built, so this is null-dependent before the first
     // successful init.
     return  NLSUtil.getFormattedDate(getLocale(), m_date);
   }
   
   
   /**
    * During runtime, returns an Empty String message
    */
    //@oracle.beanstudio.property
    //    targets="jsp:included"
    //    group="Analyze Hang Properties"
    public String getEmptyString()
    {  
      // Until init runs, isEmpty keeps its initial value of true, so the empty message is shown.
      if (isEmpty)
        return getBundle().getString("HANG_ANALYZE_NOSTR");
      else
        return "";
    }
   
  /**
   * Gets the total number of sessions.
   */
   //@oracle.beanstudio.property
   //    targets="jsp:included"
   //    group="Analyze Hang Properties"
   public String getTotalSessions()
   {
     return m_totalSessions;
   }
   
   /**
    * Gets the number of sessions waiting on a resource
    */
   //@oracle.beanstudio.property
   //     targets="jsp:included"
   //     group ="AnalyzeHang Properties"
   public String getTotalWaitingSessions() 
   {
      return m_totalWaitingSessions;
    }
  
  /**
   * Gets the number of sessions blocked and 
   * are waiting.
   */
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group ="AnalyeHang Properties"
   public String getBlocked()
   {
     return m_totalBlocked;
   }
   
   
   /**
   * Gets the number of blocking sessions.
   */
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group ="AnalyzeHang Properties"
    public String getBlockers()
   {
     return m_totalBlockers;
   }



  /**
   * Creates the ImageMapTopology library for use in the web tier. 
   */
  synchronized private void createImageMapTopology(Object[] mObjs) {
    // create new whiteboard
    ImageMapTopology top = new ImageMapTopology();
    // create navtopology
    NavigateTopology navTop = new NavigateTopology(top, NAV_WIDTH, 
      NAV_HEIGHT, WIDTH_SLOTS, HEIGHT_SLOTS);

    navTop.setDrawGrid(false);
    //Set size of graph
    top.setSize(TOP_WIDTH, TOP_HEIGHT);
    // Node colors are measured against this instant, which also becomes the retrieval time shown
    // to the user.
    m_date = new Date();
    DataSource bds = top.getDataSource();
    bds.clearAllData();
    //Draw all
    bds.setDefaultExpandNode(true);
    //Iterate through all the metric options
    for (int i=0; i<mObjs.length; i++) {
      HangAnalyzeRecord obj = (HangAnalyzeRecord) mObjs[i];
      //Assume we don't know who this blocker is -- having recorded
      //it is fine to be anonymous
      ResourceBundle rb = getBundle();
      ResultSet rs = null;
      String text = null;            
      text = null;
      // Both branches build the same label, "HANG_DRILL1:<sid>".
      if (mObjs.length <= ZOOM_MORE_THRESH) {
        text = rb.getString("HANG_DRILL1") + ":" + obj.getSid().trim();
      }
      else
        text = rb.getString("HANG_DRILL1") + ":" + obj.getSid().trim();
      // The node id is the trimmed node number. A duplicate id across records would make the later
      // node replace the earlier one in m_map.
      Node node = bds.createNode(obj.getNodeNum().trim(), text);
      if (node == null)
            s_log.error("HADEBUG: Node " + obj.getNodeNum() + " is null");
     
      // check duration against threshold
      NodeDesc nd = top.getNodeDesc(node);
    
    // The age is m_date minus the compute time, which is assumed to be in milliseconds. Over 90 s
    // is red, over 30 s is yellow, otherwise green. For example, an age of 45000 ms exceeds 30000
    // but not 90000, so the node is yellow.
    if ((m_date.getTime() - obj.getComputeTime()) > (3 * HANG_THRESH))
        //Use Red alert -- we've exceeded 1.5 minutes
        nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, 
            Color.red);
     
    //This is running longer than thehreshold and less than 1.5 min
    else if ((m_date.getTime() - obj.getComputeTime()) > HANG_THRESH)
        nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, 
          Color.yellow);
      //Less than the threshold -- use Green
    else
        nd.setAttribute(NodeAttribute.BACKGROUNDCOLOR, 
          Color.green);
      // Each node is stored under its trimmed node number so the link loop below can find it by
      // that key.
      m_map.put(obj.getNodeNum().trim(), node);
    }
         
    //Create a new node
    Node node = bds.createNode("none", "");
    if (node == null) {
          s_log.error("HADEBUG: Root node is null!");
    }
    NodeDesc nd = top.getNodeDesc(node);
    //Set the outline color to white -- we don't want anonymous
    //hang slots
    nd.setAttribute(NodeAttribute.OUTLINECOLOR, Color.white);
    // Blocker lookups for "none" resolve to this root node.
    m_map.put("none", node);
    
    //Now we can create the links
    for (int i=0;i<mObjs.length;i++) {
      HangAnalyzeRecord har = (HangAnalyzeRecord) mObjs[i];
      
      //Create the link from the blocker node to the waiting node
      Node node1 = (Node) m_map.get(har.getNodeNum().trim());
      // The blocker number must equal the node number of a record in this batch, or be "none".
      // Otherwise node2 is null; the error is logged, and the getClass call in the next check then
      // throws, aborting the build.
      Node node2 = (Node) m_map.get(har.getBlockerNum().trim());
      if (node1 == null || node2 == null)
            s_log.error("HADEBUG: Null node found. Node1 is " + 
              node1 + " Node2 is " + node2);
      if (!(node1 instanceof Node) ||
          !(node2 instanceof Node))
            s_log.error("HADEBUG: Instanceofs are Node1 " + 
              node1.getClass() + " Node2 " + node2.getClass());
      // Links point from the blocker to the waiter, so the hierarchical layout places blockers
      // above the sessions they block.
      Link bdlink = bds.createLink(node2, node1);  
      if (bdlink == null)
        s_log.error("HADEBUG: Link is null between " + 
          har.getNodeNum() + " and " + har.getBlockerNum());
      LinkDesc ld = top.getLinkDesc(bdlink);
      //Draw the links without arrows
      ld.setAttribute(LinkAttribute.DRAWARROW, Boolean.FALSE);
      //If it's a blocker, make the links invisible
      if (har.getBlockerNum().trim().equals("none"))
        ld.setAttribute(LinkAttribute.LINKCOLOR, Color.white);
    }
    //Set the root of the data source
    bds.setRoot(node);

    TopologyDesc td = top.getTopologyDesc();
    oracle.viz.iview.layout.HierarchicalLayout 
            ml = new oracle.viz.iview.layout.HierarchicalLayout(td);
    oracle.viz.iview.layout.HierarchicalLayout
        .HierarchicalLayoutDesc mld =
                (oracle.viz.iview.layout.HierarchicalLayout
                        .HierarchicalLayoutDesc)ml.getLayoutDesc();
    //Adjust options
    mld.setLayoutStyle(2); 
    mld.setConstantNodeWidthInLevel(true); 
    mld.setGenerateDummies(true);
    mld.setBetweenLevelSpacing(150);
    mld.setNodeSpacing(10);
    mld.setClusterSpacing(30);
    mld.setClusterLeafNodes(true);
    mld.setClusterLeafNodesMaxWidth(100);
    //Set layout manager
    td.setLayoutManager(ml);
         
    // set link (alt) text
    InteractionProperties m_ip = new InteractionProperties();                        
    // $LABEL$ is a placeholder the topology fills with each node's label.
    m_ip.onMouseOver = "window.status='$LABEL$'; return true;";                      
    m_ip.alt = "$LABEL$";                 
    // The click properties below are set on the same default node description and are applied
    // after these mouse-over properties.
    top.setInteractionProperties(top.getTopologyDesc().getDefaultNodeDesc(),         
                                                 m_ip);                  
    m_ip = new InteractionProperties();                                           

    //Set what happens when clicking on the node
    m_ip.onClick = "javascript:clickedNode('$DATAID$', '" + 
          jsEscape(this.getTargetName()) + "', ' " + 
          jsEscape(this.getTargetType()) + "');";
    m_ip.alt = "$LABEL$";                                                         
    m_ip.hRef = "javascript:clickedNode('$DATAID$', '" + 
          jsEscape(this.getTargetName()) + "', ' " + 
          jsEscape(this.getTargetType()) + "');";
  
    top.setInteractionProperties(top.getTopologyDesc().getDefaultNodeDesc(),      
                                                 m_ip);              
    m_ip = new InteractionProperties();                                           
    m_ip.onMouseOut = "";                                                         
    m_ip.onMouseOver = "";                                                        
    // The navigator's click sends "navPanX=<x>Y=<y>", the format that parseXPan and parseYPan
    // expect.
    m_ip.onClick = "javascript:submitForm('foo',1,"+                              
                 "{'event':'navPanX=$PANX$Y=$PANY$'});return false;";             
    m_ip.hRef = "#";                                       
    m_ip.alt = "Pan to location";                                                 
    navTop.setInteractionProperties(m_ip);
    
    // A pan offset is reapplied only after pan has run at least once.
    if (isPanned()) {
      top.getTopologyDesc().setOffset(xPan,yPan);
    }
    top.getTopologyDesc().setZoomFactor(zoomFact);
    top.getTopologyDesc().setAttribute(TopologyAttribute.MARGIN_TOP, 
      new Integer(0));
    top.getTopologyDesc().setAttribute(TopologyAttribute.BACKGROUNDCOLOR, 
          Color.white);

    // New images are built fully before being swapped in, so the image factory never reads a
    // half-built replacement.
    BufferedImage image1 = new BufferedImage(TOP_WIDTH, TOP_HEIGHT, 
            BufferedImage.TYPE_BYTE_INDEXED);
    BufferedImage image2 = new BufferedImage(NAV_WIDTH, NAV_HEIGHT,
            BufferedImage.TYPE_BYTE_INDEXED);
    top.drawBuffer(image1.createGraphics());
    navTop.drawBuffer(image2.createGraphics());
    m_image1 = image1;
    m_image2 = image2;
    m_top1 = top;
    m_top2 = navTop;
  }
       
  //@oracle.beanstudio.property
  //   targets="jsp:included"
  //   group ="AnalyzeHang Properties"
   public String getZoomFactor() {
       return m_zoomFactor;
   }
   
   
   //@oracle.beanstudio.eventhandlerdesc
   //     targets="Analyze Hang Browser"
   //     in="Event"
   //     interactive="true"
   //     label="Pan to specified location in Whiteboard"
   //     on="true"
   synchronized public void pan(String parms) {
      //Pan the graph
      m_top1.getTopologyDesc().setOffset(parseXPan(parms), parseYPan(parms));
      // The offsets are stored in xPan and yPan by the parse calls, so both redraw and later
      // rebuilds keep this pan.
      m_panned = true;
      // redraw graph as a result
      this.redraw();
   }
     
   public boolean isPanned() {
      return m_panned;
   }
     
     
   private int parseXPan(String parms)
   {
      String sXval = "";
      // Parameters are expected as "...X=<int>Y=<int>". The +2 skips the letter and the "=". With
      // "navPanX=12Y=7", the x part is "12" and the y part is "7".
      if (parms.indexOf("X") != -1) {
        sXval = parms.substring(parms.indexOf("X") + 2,
              parms.indexOf("Y"));
      }
      //Store xPan val
      xPan = (new Integer(sXval)).intValue();
      return xPan;
   }

   private int parseYPan(String parms)
   {
      String sYval = "";
      if (parms.indexOf("Y") != -1) {
        // The value is taken from the first "Y" to the end of the string, so nothing may follow
        // the y value.
        sYval = parms.substring(parms.indexOf("Y") + 2);
      }
      yPan = (new Integer(sYval)).intValue();
      return yPan;
   }
   
     
   public boolean isZoomed() {
       return m_zoomed;
   }
   

   //@oracle.beanstudio.property
   //     targets="jsp:included"
   //     group="AnalyzeHang Properties"
   public void setZoomFactor(String s) {
      // This throws NullPointerException if called before a topology exists. A null s changes
      // nothing.
      TopologyDesc td = m_top1.getTopologyDesc();
      
      //Resize the images
      if (s != null) {
        
         //Set Zoom factor
         m_zoomFactor = s;
            
         // Only 40 to 160 in steps of 20 are recognized. Any other string falls back to 100%, but
         // m_zoomFactor still keeps the string that was passed in.
         if (m_zoomFactor.equals("40")) {
            td.setZoomFactor(0.4);
            zoomFact = .4;
            this.redraw();
         }
         else if (m_zoomFactor.equals("60")) {               
            td.setZoomFactor(0.6);
            zoomFact = .6;
            this.redraw();
         }
         else if (m_zoomFactor.equals("80")) {               
            td.setZoomFactor(0.8);
            zoomFact = .8;
            this.redraw();
         }               
         else if (m_zoomFactor.equals("100")) {               
            td.setZoomFactor(1);
            zoomFact = 1.0;            
            this.redraw();
         }
         else if (m_zoomFactor.equals("120")) {               
            td.setZoomFactor(1.2);
            zoomFact = 1.2;
            this.redraw();
         }
         else if (m_zoomFactor.equals("140")) {
            td.setZoomFactor(1.4);
            zoomFact = 1.4;
            this.redraw();
         }
         else if (m_zoomFactor.equals("160")) {
            td.setZoomFactor(1.6);
            zoomFact = 1.6;
            this.redraw();
         }
         else {        
            td.setZoomFactor(1);
            zoomFact = 1.0;
            this.redraw();
         }
         m_zoomed = true;
      }
      }

   
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group ="AnalyzeHang Properties"  
   public String getTopologyImageMapCode() {
        return m_top1.getImageMapCode("nodeMap");
   }
     
     
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group ="AnalyzeHang Properties"  
   public String getNavigationImageMapCode() {
        return m_top2.getImageMapCode("navMap");
   }
     
     
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group ="AnalysisHang Properties" 
   public String getTopologyGraphURL() {

      // The name and type are URL-encoded so the image request carries them as literal query
      // values.
      return "<img src=\"" + topologyGraphURLRoot + "?graphid=1&target=" + 
                         urlEncode(m_targetName) +  "&type=" + 
                         urlEncode(m_targetType) + "\" " +
                         "USEMAP=\"#nodeMap\" " +  
                         "border=\"0\" " +
                         "alt=\"" +
                         getHeader() +
                         "\">";
   }
     
     
   //@oracle.beanstudio.property
   //   targets="jsp:included"
   //   group="AnalyzeHang Properties"  
   public String getNavigationGraphURL()
   { 
        // "border=\"1\"" has no trailing space, so alt follows the border value directly.
        return "<img src=\"" + topologyGraphURLRoot + "?graphid=2&target=" + 
                                urlEncode(m_targetName) +  "&type=" + 
                                urlEncode(m_targetType) + "\" " +
                               "USEMAP=\"#navMap\" " +             
                               "border=\"1\"" +
                               "alt=\"" + 
                               getHeader() +
                               "\">";
  }
  
  //@oracle.beanstudio.property
  //  targets="jsp:included"
  //  group="AnalyzeHang Properties"
  public ImageMapTopology getTopBean() {
      return m_top1;
  }

  //Used by the image factory to get the image for a graph ID
  protected BufferedImage getBufferedImage(String s)
  {
   // "1" is the main graph and "2" is the navigator. Any other id is logged and null is returned,
   // so the factory writes no image.
   if (s.equals("1"))
    return m_image1;
   if (s.equals("2"))
    return m_image2;
   else
    //Bad image number
    s_log.error("HADEBUG: Unknown graph ID " + s);
    return null;
  }
   
  /**
   * Redraws the image
   */
  public void redraw() {
    //Pan the graph
    m_top1.getTopologyDesc().setOffset(xPan, yPan);
    m_top1.getTopologyDesc().setZoomFactor(zoomFact);
                                                                
    // New graphics are drawn over the existing images without clearing them first.
    m_top1.drawBuffer(m_image1.createGraphics());
    m_top2.drawBuffer(m_image2.createGraphics());
  }
     
  /**
   * Get last refresh
   */
  public Date getLastRefresh () {
     return m_date;
  }
}
