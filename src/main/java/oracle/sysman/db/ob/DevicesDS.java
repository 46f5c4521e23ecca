/*
 * Supplies device data both as a flat nine-column table and as a hierarchical grid (HGrid) tree.
 * Either populate overload sets query flags on a DeviceObject, takes its device list, and makes
 * sure the cached tree exists. Tree top nodes are devices with no library, and their child nodes
 * are the devices whose library names them. The tree is cached in m_hgridDataTree until
 * resetTreeData clears it. Column headers are cached too, and sorting rewrites their sortState
 * entries in place, while the first column's sort state is kept separately in m_firstColSort.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.DeviceObject;
import oracle.sysman.emo.ob.DevicesItem;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * the datasource class for the DevicesUI
 *
 * @nodep
 */

public class DevicesDS extends SortableDataSource
{
  private static final Category m_logger = Category.getInstance("em.ob");

  private String[] m_columnNames;
  private DevicesUI    m_devicesUI;
  private ArrayList m_devices = null;
  private ArrayList m_selectedMF;
  private DeviceObject m_obj = null;
  private HttpServletRequest m_request;
  private ResourceBundle m_bundle;
  /**
   * One entry per column; getColumnType indexes it directly, so valid indexes are 0 to 8.
   */
  private static final int[] s_columnTypes = {0, 0, 0, 0, 0, 0, 0, 0, 0};

  protected static final int NAME_IDX = 0;
  protected static final int TYPE_IDX = 1;
  protected static final int DTE_IDX = 2;
  protected static final int STATUS_IDX = 3;
  protected static final int STATE_IDX = 4;
  protected static final int CLEAN_IDX = 5;
  protected static final int HOST_IDX = 6;
  protected static final int VENDOR_IDX = 7;
  protected static final int FIRMWARE_IDX = 8;

  /**
   * Header entries for grid columns 1 to 8, built once by getColumnHeaderData and later edited in
   * place by the sort methods.
   */
  private GenDataObjectList m_hgridColumnHeaderData;

  /**
   * Cached grid root; null means it is rebuilt on the next getTreeData call.
   */
  private DictionaryData m_hgridDataTree;
  /**
   * Sort state of grid column 0 (the name column), which has no entry in the header list.
   */
  private String m_firstColSort = "yes";

  private ClientStateHGridDataProxy m_proxy;

  
  /**
   * Constructor
   *
   */
  public DevicesDS(DeviceObject object, ResourceBundle resB, HttpServletRequest request)
  {
    // All nine header keys are read here, so a missing key in the bundle makes construction fail.
    m_obj = object;
    m_request = request;
    m_bundle = resB;
    m_columnNames = new String[9];
    m_columnNames[NAME_IDX] = m_bundle.getString("NAME");
    m_columnNames[TYPE_IDX] = m_bundle.getString("TYPE");
    m_columnNames[DTE_IDX] = m_bundle.getString("DTE");
    m_columnNames[STATUS_IDX] = m_bundle.getString("STATUS");
    m_columnNames[STATE_IDX] = m_bundle.getString("STATE");
    m_columnNames[CLEAN_IDX] = m_bundle.getString("CLEAN");
    m_columnNames[HOST_IDX] = m_bundle.getString("MEDIASERVERS");
    m_columnNames[VENDOR_IDX] = m_bundle.getString("VENDOR");
    m_columnNames[FIRMWARE_IDX] = m_bundle.getString("FIRMWARE");
    
  }
  public int getColumnType(int columnIndex)
  {
    return s_columnTypes[columnIndex];
  }
  public SimpleTableUIDataSource getDevicesUI()
  {
    if (m_devicesUI == null)
    {
      m_devicesUI  = new DevicesUI(this);
    }
    return m_devicesUI;
  }
  public String[] getColumnNames()
  { return m_columnNames;}


   public int getRowCount()
  {
    if (m_devices == null)
    {
      return(0);
    }
    else
    {
      return(m_devices.size());
    }
  }
  public int getColumnCount()
  { return m_columnNames.length; }


  public ArrayList getAllItems()
  {
    return m_devices;
  }
  /**
   * populate
   *
   */
  public void populate(EMConnection con, String adminName, String mfName, String defValue, PageInfo page)
    throws Exception
  {
    // A new DeviceObject is made when none exists or no list is loaded yet; otherwise the tree is
    // dropped only when the object reports it must reset for the unfiltered view.
    if ( (m_obj == null ) || ( m_devices == null))
    {
      // The cache is cleared before the list is replaced because getTreeData rebuilds only when
      // the cache is null, and would otherwise return a tree built from the old rows.
      m_devices = null;
      resetTreeData();
      m_obj = new DeviceObject(con, m_bundle, adminName, mfName, defValue, page);
    }
    else
    {
      if (m_obj.mustResetForAll())
      {
        resetTreeData();
      }
    }
    // Clearing both flags requests the view with neither the problem nor the active query.
    m_obj.setPDQueryStatus(false);
    m_obj.setActiveQueryStatus(false);
    m_devices = m_obj.getSelectedDevices();
    // Called after m_devices is assigned, because initHgridDataTree builds from getAllItems.
    getTreeData();
    super.populate();
  }
  /**
   * repopulate
   * just populate with new View
   * @param con EMConnection
   * @param adminName String
   * @param mfName String
   * @param defValue String
   * @param page PageInfo
   * @throws Exception
   */
  public void populate(EMConnection con, String adminName, String mfName, String defValue, 
                       boolean problemView, PageInfo page)
    throws Exception
  {
    // Works like the other overload, but problemView chooses both which reset check applies and
    // which query flag is set.
    if ( (m_obj == null ) || ( m_devices == null))
    {
      m_devices = null;
      resetTreeData();
      m_obj = new DeviceObject(con, m_bundle, adminName, mfName, defValue, page);
    }
    else
    {
      if (problemView)
      {
        if (m_obj.mustResetForProblem())
        {
          resetTreeData();
        }
      }
      else
      {
        if (m_obj.mustResetForActive())
        {
          resetTreeData();
        }
      }
    }
    // The flags are always opposite: problemView true sets the problem query on and the active
    // query off, and false does the reverse.
    m_obj.setPDQueryStatus(problemView);
    m_obj.setActiveQueryStatus(!problemView);
    m_devices = m_obj.getSelectedDevices();
    getTreeData();
    super.populate();
  }
  /**
   * getDataAt
   *
   * @param rowIndex int
   * @param columnIndex int
   * @return Object
   */
  public Object getDataAt(int rowIndex, int columnIndex)
  {
    // Name, type and status are returned as stored. Null fields get fallbacks: an empty string for
    // DTE, NOT_SPECIFIED for host, vendor and firmware, and NONE_REQUIRED for clean.
    DevicesItem item = (DevicesItem) m_devices.get(rowIndex);
    if (columnIndex == NAME_IDX)
      return item.getName();
    else if (columnIndex == TYPE_IDX)
	  return item.getType();
    else if (columnIndex == DTE_IDX)
    {
	  if (item.getDTE() == null)
        return "";
      else
        return item.getDTE();
    }
    else if (columnIndex == STATUS_IDX)
	  return item.getStatus();
    else if (columnIndex == HOST_IDX)
    {
	  if (item.getHost() == null)
        return m_bundle.getString("NOT_SPECIFIED");
      else
        return item.getHost();
    }
    else if (columnIndex == VENDOR_IDX)
    {
	  if (item.getVendor() == null)
        return m_bundle.getString("NOT_SPECIFIED");
      else
        return item.getVendor();
    }
    else if (columnIndex == FIRMWARE_IDX)
    {
      if (item.getFirmware() == null)
        return m_bundle.getString("NOT_SPECIFIED");
      else
        return item.getFirmware();

    }
    else if (columnIndex == CLEAN_IDX) // clean attr
    {
      if (item.getClean() == null)
        return m_bundle.getString("NONE_REQUIRED");
      else
        return item.getClean();
    }
    else // STATE_IDX
    {
      // This final branch serves STATE_IDX and any index not matched above, showing IDLE when no
      // state is set.
      if (item.getState() == null)
        return m_bundle.getString("IDLE");
      else
        return item.getState();
    }

  }

  /**
   * The selected parameter holds a row key rather than a name. For subArea "dev" and selected "4",
   * the name is read from parameter "dev:itemName:4".
   */
  public String getSelectedElements(PageInfo page, String subArea)
  {
    String retValue = new String("");
    HttpServletRequest request = page.getServletRequest();
    String attVal = subArea+":"+"selected";
    String lastRow = request.getParameter(attVal);
    if ((lastRow != null) && (lastRow.length() > 0))
    {
      // The result stays "" when either parameter is missing or empty.
      String nameValue = request.getParameter(subArea+":"+
					 "itemName"+":"+lastRow);
	  if ((nameValue != null) && (nameValue.length() > 0))
        retValue = nameValue;
    }
    return retValue;
  }

  /**
   * @return GenDataObjectList
   */
  public GenDataObjectList getColumnHeaderData()
  {
    GenDataObjectList list;
    DictionaryData dict;
    // Built on first call only; the sortIndex values 1 to 8 follow the grid's column positions,
    // with 0 reserved for the name column in getFirstColSortIndex.
    if (m_hgridColumnHeaderData == null)
    {
      list = new GenDataObjectList(false);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("TYPE"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "1");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("DTE"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "2");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("STATUS"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "3");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("STATE"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "4");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("CLEAN"));  // clean attr
      dict.put("sortState", "yes");
      dict.put("sortIndex", "5");
      list.addItem(dict);
 
      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("MEDIASERVER"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "6");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("VENDOR"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "7");
      list.addItem(dict);

      dict = new DictionaryData();
      dict.put("text", m_bundle.getString("FIRMWARE"));
      dict.put("sortState", "yes");
      dict.put("sortIndex", "8");
      list.addItem(dict);

     m_hgridColumnHeaderData = list;
    }
    return m_hgridColumnHeaderData;

  }

  /**
   * @return DataObjectList
   */
  public DataObjectList getColumnFormatData()
  {
    // A fresh list is built on every call; its eight entries line up by position with the header
    // entries, type through firmware.
    GenDataObjectList list;
    DictionaryData dict;
    list = new GenDataObjectList(false);
    
    dict = new DictionaryData();
	dict.put("columnDataFormat", "textFormat");
	list.addItem(dict);
    

    dict = new DictionaryData();
	dict.put("columnDataFormat", "textFormat");
	list.addItem(dict);

    dict = new DictionaryData();
	// The third entry lines up with status, whose node value is an image path.
	dict.put("columnDataFormat", "iconButtonFormat");
	list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    list.addItem(dict);

    dict = new DictionaryData();
    // The fifth entry lines up with clean, whose node value may be the cleaning action URL.
    dict.put("columnDataFormat", "destination");
    list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat", "textFormat");
    list.addItem(dict);

    dict = new DictionaryData();
	dict.put("columnDataFormat", "textFormat");
	list.addItem(dict);

    dict = new DictionaryData();
	dict.put("columnDataFormat", "textFormat");
	list.addItem(dict);



    return list;
  }

  /**
   * If no device list is loaded, initHgridDataTree leaves the cache null and this returns null.
   */
  public DictionaryData getTreeData()
  {
    if (m_hgridDataTree == null)
      initHgridDataTree();
    return m_hgridDataTree;
  }
  public void resetTreeData()
  {
    m_hgridDataTree = null;
  }
  
  /**
   * A device with a null library is a top-level node, and null entries are skipped.
   */
  private ArrayList getTopLevelDeviceItems(ArrayList arrDeviceItems)
  {
	ArrayList arrTopLevelDeviceItems = new ArrayList();
	
	DevicesItem curItem;
	
	for (int i = 0; i < arrDeviceItems.size(); ++i)
	{
	  curItem = (DevicesItem) arrDeviceItems.get(i);
	  
	  if ((curItem != null) && (curItem.getLibrary() == null))
		arrTopLevelDeviceItems.add(curItem);
	}
	
	return arrTopLevelDeviceItems;
  }
  
  
  
  /**
   * The root is disabled and starts expanded. Each top-level device is turned into a node by
   * getAllMyChildren, which rescans the full list for that device's children.
   */
  public void initHgridDataTree()
  {
    ArrayList arrDeviceItems = getAllItems();
    // Returning here leaves m_hgridDataTree null, so the next getTreeData call tries again.
    if (arrDeviceItems == null)
      return;

    m_hgridDataTree = new DictionaryData();
    m_hgridDataTree.put("text", m_bundle.getString("DEVICES"));
    m_hgridDataTree.put("disabled", new Boolean(true));
    
    GenDataObjectList list = new GenDataObjectList();

	ArrayList arrTopLevelDeviceItems = getTopLevelDeviceItems(arrDeviceItems);
	DevicesItem curDevicesItem;
	
	for (int i = 0; i < arrTopLevelDeviceItems.size(); ++i)
	{
	  curDevicesItem = (DevicesItem) arrTopLevelDeviceItems.get(i);
	  
	  if (curDevicesItem != null)
		list.addItem(getAllMyChildren(curDevicesItem, arrDeviceItems));
	}
	    
	m_hgridDataTree.put("expandable", "expanded");
	m_hgridDataTree.put("nodes", list);
  }

  /**
   * Builds one node with edit-link and column values, then attaches as children every device whose
   * library equals this node's name; the tree is only these two levels deep.
   */
  public DictionaryData getAllMyChildren(DevicesItem topLevel, ArrayList arrDeviceItems)
  {
	DictionaryData subObj = null;
	DevicesItem tmpdev = null;
    
    String topLevelName = topLevel.getName();

    subObj = new DictionaryData();
	String url = ObUtil.buildURL(m_request, "editDevice","adminName", m_obj.getTargetName(),
                                               "vdev", topLevelName);
    subObj.put("text", topLevelName);
   subObj.put("destination", url);
    subObj.put("type", topLevel.getType());
    subObj.put("dte", topLevel.getDTE());
    
    // Only the exact strings "In service" and "Not in service" get their own images; any other
    // status gets the autonotinservice image.
    String k10image = null;
    if (topLevel.getStatus().equals("In service"))
      k10image = "/em/images/database/ob/inservice.gif";
    else if (topLevel.getStatus().equals("Not in service"))
      k10image = "/em/images/database/ob/notinservice.gif";
    else
      k10image = "/em/images/database/ob/autonotinservice.gif";
    subObj.put("status", k10image);
    
    subObj.put("state", topLevel.getState());

	String cleanurl = ObUtil.buildURL(m_request, "deviceAction2","adminName", m_obj.getTargetName(),
                                         "vdev",topLevelName,
                                         "deviceAction2","clean", "pageNum", "7");

    // The clean column becomes a cleaning link only for a "drive" whose clean value is exactly
    // "Cleaning required"; cleantitle always carries the raw text.
    if ("Cleaning required".equals(topLevel.getClean()) && topLevel.getType().equals("drive"))
      subObj.put("clean", cleanurl);
    subObj.put("cleantitle", topLevel.getClean());
    
    subObj.put("host", topLevel.getHost());
    subObj.put("vendor", topLevel.getVendor());
    subObj.put("firmware", topLevel.getFirmware());

	// Child nodes store the raw clean value and never a cleaning link.
	GenDataObjectList subList = new GenDataObjectList();
	for (int i = 0; i < arrDeviceItems.size(); ++i)
    {
      tmpdev = (DevicesItem) arrDeviceItems.get(i);
      String lib = tmpdev.getLibrary();
      if ( (lib != null) && (lib.equals(topLevelName)) )
      {
        DictionaryData subsubdict = new DictionaryData();
        
        String urll = ObUtil.buildURL(m_request, "editDevice","adminName", m_obj.getTargetName(),
                                               "vdev", tmpdev.getName());
                                               
        subsubdict.put("destination", urll);
        subsubdict.put("text", tmpdev.getName());
        subsubdict.put("type", tmpdev.getType());
		subsubdict.put("dte", tmpdev.getDTE());

    	    String k11image = null;
    	    if (tmpdev.getStatus().equals("In service"))
      		k11image = "/em/images/database/ob/inservice.gif";
    	    else if (tmpdev.getStatus().equals("Not in service"))
      		k11image = "/em/images/database/ob/notinservice.gif";
    	    else
      		k11image = "/em/images/database/ob/autonotinservice.gif";

        subsubdict.put("status", k11image);
        subsubdict.put("state", tmpdev.getState());
        subsubdict.put("clean", tmpdev.getClean());     
        subsubdict.put("host", tmpdev.getHost());
        subsubdict.put("vendor", tmpdev.getVendor());
        subsubdict.put("firmware", tmpdev.getFirmware());

        subList.addItem(subsubdict);
      }
    }

    // Only nodes with at least one child get the collapsed marker and a nodes list, so childless
    // devices show no expand control.
    if ( (subList != null) && (subList.getMax() > 0) )
    {
      subObj.put("expandable", "collapsed");
      subObj.put("nodes", subList);
    }
    return subObj;
  }

  /**
   * Must match the sortIndex that setSortState compares against, and it is kept apart from the
   * header values 1 to 8.
   */
  public String getFirstColSortIndex()
  { return "0"; }

  public String getFirstColSortState()
  { return m_firstColSort; }

  public void setFirstColSortState(String sortState)
  { m_firstColSort = sortState; }

  /**
   * Applies a sort so that exactly one column shows a direction; an index matching no column
   * leaves all columns unsorted ("yes").
   */
  public void setSortState(String sortIndex, boolean ascending)
  {
    // Must run first: it clears every column to "yes" and also builds the header list through
    // getColumnHeaderData, which the loop below reads straight from the field.
    resetSortState();
    String state = "descending";
    if (ascending)
      state = "ascending";
    // Index "0" updates only m_firstColSort, since the name column has no header entry.
    if (sortIndex.equals(getFirstColSortIndex()))
    {
      setFirstColSortState(state);
      return;
    }

    RenderingContext rc = null;

    // With this, a DataObject's method is called that needs a
    // RenderingContext, but the RenderingContext isn't used, so we
    // give it as little as possible.  Then, we only implement a few
    // of the RenderingContext methods.
    rc = new MyRenderingContext(this);

    DictionaryData dict = null;
    GenDataObjectList list = m_hgridColumnHeaderData;
    for (int ii = 0; ii < list.getLength(); ++ii)
    {
      dict = (DictionaryData)list.getItem(ii);
      // The sortIndex values are the strings "1" to "8", so the comparison is a string equality
      // test.
      if (((String)dict.selectValue(rc, "sortIndex")).equals(sortIndex))
      {
        dict.updateValue(rc, "sortState", state);
        return;
      }
    }
  }

  /**
   * Sets "yes" on all eight header entries and on the first column, building the headers first if
   * needed.
   */
  public void resetSortState()
  {
    RenderingContext rc = null;

    // With this, a DataObject's method is called that needs a
    // RenderingContext, but the RenderingContext isn't used, so we
    // give it as little as possible.  Then, we only implement a few
    // of the RenderingContext methods.
    rc = new MyRenderingContext(this);

    DictionaryData dict = null;
    GenDataObjectList list = getColumnHeaderData();
    for (int ii = 0; ii < list.getLength(); ++ii)
    {
      dict = (DictionaryData)list.getItem(ii);
      dict.updateValue(rc, "sortState", "yes");
    }
    setFirstColSortState("yes");
  }

  /**
   * @return ClientStateHGridDataProxy
   */
  public ClientStateHGridDataProxy getProxy()
  {
    return m_proxy;
  }
  /**
   * @param proxy
   */
  public void setProxy(ClientStateHGridDataProxy proxy)
  {
    m_proxy = proxy;
  }

  /**
   * Placeholder context for selectValue and updateValue on DictionaryData; clone and
   * getRenderingContext both return null.
   */
  private static class MyRenderingContext extends RenderingContextProxy
  {
    private final DevicesDS devicesDS;

    private MyRenderingContext(DevicesDS ds)
    {
      devicesDS = ds;
    }

    public Object clone()
    {
      return null;
    }

    protected RenderingContext getRenderingContext()
    {
      return null;
    }
  }

  /**
   * Returns the current device object, which is replaced whenever populate finds no object or no
   * loaded list.
   */
  public DeviceObject getDeviceObject()
  {
	  return m_obj;
  }
}
