package oracle.sysman.emo.adm.storage.tablespace.tblviewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.viz.iview.layout.LayoutNodeContainer;
import oracle.viz.iview.types.TopologyDesc;
import oracle.viz.nodenet.Node;

/**
 * Applet that draws a tablespace layout from fixed sample data; a click zooms the view in or out
 * by a factor of 1.1.
 */
public class TablespaceViewer extends Applet implements MouseListener
{
  static TablespaceViewer instance = null;

  /**
   * Standalone entry point: the applet is hosted in a Frame, and init() and start() are called by
   * hand because no browser does it here.
   */
  public static void main(String[] args)
  {
    Frame f = new Frame("Tablespace Viewer");
    TablespaceViewer.instance = new TablespaceViewer();
    TablespaceViewer.instance.init();
    TablespaceViewer.instance.start();
    f.add("Center", TablespaceViewer.instance);
    f.setBounds(50, 50, 350,300);
    f.show();
    // dump() runs only after the frame is shown, so the component has already been laid out once
    // and has a layout node container to enumerate.
    TablespaceViewer.instance.dump();
  }

  TSTopologyComponent  graphComp = null;
  TopologyDesc         graphD = null;

  /**
   * Diagnostic walk that prints every node's data id and every layout viz id to stderr, before and
   * after a redraw without relayout; the getLayoutNode and getDataNodeByDataId results are
   * discarded.
   */
  public void dump()
  {
      
    Iterator nit = graphComp.getDataSource().getDataSourceUtil().
                                             getNodeIterator();
    Node dn = null;
    while (nit.hasNext())
    {
      dn = (Node)nit.next();
      System.err.println("dataid:"+dn.getDataId());
    }
    

    System.err.println("about to 1");
    LayoutNodeContainer    lnc = graphComp.getLastLayoutNodeContainer();
    System.err.println("about to 2");
    Enumeration e = lnc.getVizIdEnumeration();
    System.err.println("about to 3");
    Object                 vizId = null;
    while (e.hasMoreElements())
    {
      vizId = e.nextElement();
      System.err.println("vizId:"+vizId);
      lnc.getLayoutNode(vizId);
    }
    
    System.err.println("about to 4");
    graphComp.redrawNoLayout();
    System.err.println("about to 5");
    // Looks up data id 3 only to exercise the lookup; the returned node is not used.
    graphComp.getDataNodeByDataId(new Integer(3));
    System.err.println("about to 6");
    LayoutNodeContainer    newlnc = graphComp.getLastLayoutNodeContainer();
    Enumeration e2 = newlnc.getVizIdEnumeration();
    System.err.println("about to 7");
    Object vizId2 = null;
    while (e2.hasMoreElements())
    {
      vizId2 = e2.nextElement();
      System.err.println("vizId:"+vizId2);
      newlnc.getLayoutNode(vizId2);
    }
    
  }

  public void init()
  {
    // create the data source
    TSDataSource ds = new TSDataSource();
    // The component is built from the data source before any data is loaded; loadData runs further
    // down, after the layout manager and mouse listener are attached.
    graphComp = new TSTopologyComponent(ds);
    // get a handle to the topolgoyDescription
    graphD = graphComp.getTopologyDesc();
    // set the layout manager
    graphD.setLayoutManager(new TSLayout(graphD));
    graphComp.addMouseListener(this);

    loadData(ds);

    setLayout(new BorderLayout());

    add("Center", graphComp);

  }


  /**
   * Loads three fixed objects. The arrays are overwritten for each object, so createNode must read
   * them during the call and not keep them.
   */
  private void loadData(TSDataSource dataSource)
  {
    // keep in mind that classical sense of of the terms stripe and extent are
    // irrelevant here; we are using the concptually simpler terms (from the point
    // of view of this GUI) of "segment" and "slot".  (It's not a "segment" in
    // the classical Oracle sense either, necessarily, but that's another thing).

    // denotes the number of slots, an array of slot offsets within the dataspace,
    // an array of slot sizes withing the dataspace
    int                 numSlots;
    int[]               slotAddresses; 
    int[]               slotSizes;

    // segment info for each slot
    Hashtable[]         segmentInfo;

    // the same arrays are reused for every object created below
    numSlots = 3;
    slotAddresses    = new int[numSlots];
    slotSizes        = new int[numSlots];
    segmentInfo      = new Hashtable[numSlots];

    // create object "A" with 3 slots placed at 0, 6, 9, sizes 2, 1, 1
    slotAddresses[0] = 0;  slotSizes[0] = 2;
    slotAddresses[1] = 6;  slotSizes[1] = 1;
    slotAddresses[2] = 9;  slotSizes[2] = 1;

    segmentInfo[0] = new Hashtable(3);
    segmentInfo[0].put("SEGNAME","A");
    segmentInfo[0].put("SLOTINDEX","0");
    segmentInfo[0].put("DATAFIELD","aaa-000");
    
    segmentInfo[1] = new Hashtable(3);
    segmentInfo[1].put("SEGNAME","A");
    segmentInfo[1].put("SLOTINDEX","1");
    segmentInfo[1].put("DATAFIELD","aaa-111");
    
    segmentInfo[2] = new Hashtable(3);
    segmentInfo[2].put("SEGNAME","A");
    segmentInfo[2].put("SLOTINDEX","2");
    segmentInfo[2].put("DATAFIELD","aaa-222");
    
    // The count argument tells createNode how many slots of the arrays to read; segmentInfo[2] is
    // filled for "B" and "C" too, but only the first 2 entries are read when the count is 2.
    dataSource.createNode("A",3,slotAddresses,slotSizes,segmentInfo);
        
    // create object "B" of size 2, placed at  2, 7 (in units of 128K)
    // size of 2 (each slot is 2 128K chunk)
    slotAddresses[0] = 2;  slotSizes[0] = 2;
    slotAddresses[1] = 7;  slotSizes[1] = 2;

    segmentInfo[0] = new Hashtable(3);
    segmentInfo[0].put("SEGNAME","B");
    segmentInfo[0].put("SLOTINDEX","0");
    segmentInfo[0].put("DATAFIELD","bbb-000");
    
    segmentInfo[1] = new Hashtable(3);
    segmentInfo[1].put("SEGNAME","B");
    segmentInfo[1].put("SLOTINDEX","1");
    segmentInfo[1].put("DATAFIELD","bbb-111");
    
    segmentInfo[2] = new Hashtable(3);
    segmentInfo[2].put("SEGNAME","B");
    segmentInfo[2].put("SLOTINDEX","2");
    segmentInfo[2].put("DATAFIELD","bbb-222");
    
    // Slot 2 still holds "A"'s values (address 9, size 1) and is ignored because the count is 2.
    dataSource.createNode("B",2,slotAddresses,slotSizes,segmentInfo);
        
    // create object "C" with 2 slots placed at 5, 10, sizes 1, 400
    slotAddresses[0] = 5;  slotSizes[0] = 1;
    // Size 400 at address 10 makes "C" end at 410, far past the other objects, which all end by
    // 10.
    slotAddresses[1] = 10;  slotSizes[1] = 400;

    segmentInfo[0] = new Hashtable(3);
    segmentInfo[0].put("SEGNAME","C");
    segmentInfo[0].put("SLOTINDEX","0");
    segmentInfo[0].put("DATAFIELD","ccc-000");
    
    segmentInfo[1] = new Hashtable(3);
    segmentInfo[1].put("SEGNAME","C");
    segmentInfo[1].put("SLOTINDEX","1");
    segmentInfo[1].put("DATAFIELD","ccc-111");
    
    segmentInfo[2] = new Hashtable(3);
    segmentInfo[2].put("SEGNAME","C");
    segmentInfo[2].put("SLOTINDEX","2");
    segmentInfo[2].put("DATAFIELD","ccc-222");
    
    dataSource.createNode("C",2,slotAddresses,slotSizes,segmentInfo);
          
  }
    
   /**
    * Builds random one-slot nodes laid end to end until the total size reaches 10000.
    */
   private void loadRandomData(TSDataSource dataSource)
   {
     int maxObjectIds = 30;
     int maxObjectSize = 10;
     int maxAddressOffset = 10000;

     // Index 0 is null so that a random id of 0 can mean a gap; ids 1..30 map to the strings
     // "0".."29".
     String[] objectIds = new String[maxObjectIds+1];
     objectIds[0] = null;
     for (int i=0;i<maxObjectIds;i++)
       objectIds[i+1] = String.valueOf(i);
         
     int nodeCount = 0;
     int addressCount = 0;
     int currentAddress = 0;
     int currentObjectId = -1;
     
     int currentObjectSize = -1;
     
     // the same arrays are reused for every node created below
     int[] addresses = new int[1];
     int[] sizes = new int[1];
                   
     while (addressCount <maxAddressOffset)
     {
       // Math.round makes 0 and 30 half as likely as the other ids: each has only a half-width
       // interval.
       currentObjectId = (int)Math.round(Math.random()*maxObjectIds);
       // A size of 0 is possible and adds an empty node without moving the address, so the loop
       // count is not bounded by 10000 steps.
       currentObjectSize = (int)Math.round(Math.random()*maxObjectSize);
       addresses[0] = currentAddress;
       sizes[0] = currentObjectSize;

       if (currentObjectId != 0)
       {
         nodeCount++;
         dataSource.createNode(objectIds[currentObjectId],
                               1,
                               addresses,sizes);
       }
       // The address also advances for skipped ids, which leaves a gap of that size in the layout.
       currentAddress += currentObjectSize; 
       addressCount += currentObjectSize;
     }

     
   }

  // =============================================================================
  //                              event handlers 
  // -----------------------------------------------------------------------------

   public void mouseClicked(MouseEvent e) 
  {
    int modifiers = e.getModifiers();
    boolean zoomIn = false;
    // META pressed (right button on many platforms) zooms in; any other click zooms out.
    if ((modifiers & Event.META_MASK) == Event.META_MASK)
      zoomIn = true;

    double currentZoom = graphD.getZoomFactor();
    double newZoom = 1.0;
    if (zoomIn)
      newZoom = currentZoom*1.1;
    else
      newZoom = currentZoom/1.1;
    graphD.setZoomFactor(newZoom);
    graphComp.redraw();
    
  } 

  public void mousePressed(MouseEvent e) {} 

  public void mouseReleased(MouseEvent e) {} 

  public void mouseEntered(MouseEvent e) {} 

  public void mouseExited(MouseEvent e) {} 
 

 


}
