package oracle.sysman.db.util.rconfig;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emo.util.rconfig.HostListItem;
import oracle.sysman.emo.util.rconfig.RConfigLogger;
import oracle.sysman.emo.util.rconfig.RconfigObject;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;

import org.apache.log4j.Category;

/**
 * Table data source for the host list of an rconfig request. Columns and cell values depend on the
 * request name taken from the RconfigObject at construction.
 */
public class HostListDS extends SortableDataSource {

  private final static Category m_logger = Category.getInstance (  "em.jobs") ;
  // The RConfig object on which to execute the get API's 
  private RconfigObject   m_obj;

  private String[] m_columnNames;

  private HostListUI   m_hostListUI;
  private ArrayList    m_hostList;
  private ArrayList    m_selectedHostList;
  private ResourceBundle m_rconfigBundle;
  private String m_request;
  private int    m_selectedIndex = 0;
  private final static int[]  s_columnTypes = { 0, 0, 0 };

  /**
   * Constructor.
   */
  public HostListDS(RconfigObject obj, ResourceBundle rconfigBundle) {
    m_obj = obj;
    m_request = m_obj.getRequestName();

    // Only three request names get column names; any other request leaves m_columnNames null, and
    // getColumnCount would then throw.
    if(m_request.equals("DeleteInstanceFromRAC"))
      {
	m_columnNames = new String[2]; 
	m_columnNames[0] = rconfigBundle.getString("INSTANCE");
	m_columnNames[1] = rconfigBundle.getString("HOST_NAME");
      }
    else if(m_request.equals(RconvertBean.REQUEST_NAME))
      {
	m_columnNames = new String[2];
	m_columnNames[0] = rconfigBundle.getString("HOST_NAME");
	m_columnNames[1] = rconfigBundle.getString("IS_SOFTWARE_INSTALLED");
      }
    else if(m_request.equals("AddInstanceToRAC")) 
      {
	m_columnNames = new String[2];
	m_columnNames[0] = rconfigBundle.getString("HOST_NAME");
	m_columnNames[1] = rconfigBundle.getString("INSTANCES");
      }
    m_rconfigBundle = rconfigBundle;
  }

  // Get the data type for the specified column
  // @return int column type
  public int getColumnType(int col) {
    // Every column is type 0. The array has three entries, so a column index above 2 throws even
    // though at most two columns are defined.
    return s_columnTypes[col];
  }

  public SimpleTableUIDataSource getHostListUI() {
    if (m_hostListUI == null)
      m_hostListUI = new HostListUI(this);
    return m_hostListUI;
  }
  public String[] getColumnNames() {
    return m_columnNames;
  }

  // Get the number of hosts
  // @return int number of hosts
  public int getRowCount() {
    // Throws until populate has set m_hostList.
    return (m_hostList).size();
  }

  // Get the column count
  // @return int column count
  public int getColumnCount() {
    return m_columnNames.length;
  }

  public ArrayList getAllItems() {
    return m_hostList;
  }

  /**
   * Populates the DataViewer columns using the collection contained 
   * in m_obj() object.
   */
  public void populate() throws Exception {
    if (m_logger.isDebugEnabled())
      m_logger.debug("Entered populate with the selected list = " + m_selectedHostList);

    // The host list is replaced with the object's current list on every call, so row positions
    // follow whatever the RconfigObject now holds.
    m_hostList = m_obj.getHostList();
    // On the first call the selection starts empty. Later calls clear the old list, then take the
    // object's selected list in its place.
    if(m_selectedHostList == null)
      m_selectedHostList = new ArrayList();
    else
      {
	m_selectedHostList.clear();
        m_selectedHostList = m_obj.getSelectedHostList();
      }

    // The superclass populate runs only after both lists are set, since it may read rows through
    // getDataAt.
    super.populate();
    if (m_logger.isDebugEnabled())
      m_logger.debug("Leaving populate with selected list size=" + m_selectedHostList.size());
  }

  /**
   * Returns the object at the specified row and column.
   * @return Object;
   * @param rowNumber    The row number to retrieve.
   * @param columnNumber The column number to retrieve.
   */
  public Object getDataAt(int rowNumber, int columnNumber) {
    
    HostListItem item = (HostListItem)  m_hostList.get(rowNumber);
    // Column order differs by request: delete shows instance then host, add shows host then
    // instances, and any other request shows host then an installed YES/NO flag.
    if (m_request.equals("DeleteInstanceFromRAC"))
      {
	if (columnNumber == 0) 
	  return item.getInstanceName();
	else if (columnNumber == 1)
	  return item.getName();
      }
    else if(m_request.equals("AddInstanceToRAC"))
      {
	if(columnNumber == 0)
	  return item.getName();
	else if (columnNumber == 1)
	  return item.getInstanceName();
      }
    else
      {
	if(columnNumber == 0)
	  return item.getName(); 
	else if (columnNumber == 1)
	  if(item.getIsSoftwareInstalled() == false)
	    return m_rconfigBundle.getString("NO");
	  else
	    return m_rconfigBundle.getString("YES");
      }

    // Reached for any column other than 0 or 1, so extra columns render as null.
    return null;
  }

  /**
   * Builds one map per visible row, with "selected" and sometimes "disabled" flags, for at most
   * one block of 10 rows. For example, with 23 hosts and the first visible row at 20, the length
   * is 3 and rows 20 to 22 are returned.
   */
  public List getSelection() {
    List list      = new ArrayList();
    int  BLOCKSIZE = 10;
    int length     = BLOCKSIZE;
    int index      = getHostListUI().getIndexOfFirstVisibleRow();

    RConfigLogger.debug("getHostListUI().getIndexOfFirstVisibleRow()="+index);
    RConfigLogger.debug("m_selectedHostList.size()=" + m_selectedHostList.size());

    if (((m_hostList.size() - index) > BLOCKSIZE)) {
      length = BLOCKSIZE;
    } else {
      length =  m_hostList.size() - index;
    }

    RConfigLogger.debug("length=" +length);
    RConfigLogger.debug("index="+index);
    // With an existing selection, each row's state is taken from membership in the selected list
    // through contains, so HostListItem equality decides.
    if( (m_selectedHostList != null) && (m_selectedHostList.size() != 0) )
      {
	for (int i=index; i<index+length; i++)
	  {
	    HashMap map = new HashMap();
	    if(m_selectedHostList.contains((HostListItem)m_hostList.get(i)))
	      {
		RConfigLogger.debug("Setting host selected");
		map.put("selected", new Boolean(true));
	      }
	    else
	      {
		RConfigLogger.debug("Setting host NOT selected");
		map.put("selected", new Boolean(false));
	      }
	    list.add(map);

	  }
      }
    else
      {
	// With no selection yet, the local host is forced selected and disabled, other hosts with
	// software installed are preselected, and hosts without software are disabled.
	RConfigLogger.debug("First Time with no selection");
	for (int i=index; i<index+length; i++)
	  {
	    HashMap map = new HashMap();
	    if((((HostListItem)m_hostList.get(i)).getName()).equals(m_obj.getLocalHost()))
	      {
		RConfigLogger.debug("Setting host selected and disabled");
		map.put("disabled", new Boolean(true));
		map.put("selected", new Boolean(true));
	      }
	    else if((((HostListItem)m_hostList.get(i)).getIsSoftwareInstalled() == true) && ((((HostListItem)m_hostList.get(i)).getName()).equals(m_obj.getLocalHost()) == false))
	      {
		RConfigLogger.debug("Setting host not disabled and selected");
		map.put("disabled", new Boolean(false));
		map.put("selected", new Boolean(true));
	      }
	    else if((((HostListItem)m_hostList.get(i)).getIsSoftwareInstalled() == false))
	      {
		RConfigLogger.debug("Setting host disabled and not selected");
		map.put("selected", new Boolean(false));
		map.put("disabled", new Boolean(true));
	      }
	    // A map is added even when no branch matched, so the list size always equals the block
	    // length.
	    list.add(map);
	  }
      }

    return list;
  }

  // The table renders only a block of rows per request, so the selection
  // is kept over ALL the rows: the rendered rows are dropped from the
  // selected list and the ones selected in the request are added back.
  // Mapping back to the selected list is based on indexOf().
  public void setSelectedRows(HttpServletRequest request, String name) {

    int index = getHostListUI().getIndexOfFirstVisibleRow();
    // If the "name:length" parameter is missing, len is 0, no rendered rows are dropped, and
    // selections from the request are only added.
    String length = request.getParameter (name+":length");
    int len = 0;

    if (length != null) {
      len = Integer.parseInt(length);
    }

    // remove the rendered rows from the selectedList
    for (int i=0; i<len; i++) {
      int index1 = i + index;
      // Stops at the end of the host list when the posted length runs past it.
      if(index1 >= m_hostList.size())
        break;
      HostListItem isHost = (HostListItem)m_hostList.get(index1);
      int j = m_selectedHostList.indexOf(isHost);
      if(j!= -1)
        m_selectedHostList.remove(j);
    }

    Enumeration enum1 = request.getParameterNames();
    String field = null;

    // now iterate through the selected params in the request and add rows to the selected list
    while (enum1.hasMoreElements()) {
      field = (String)enum1.nextElement();
      StringTokenizer stringTokenizer = new StringTokenizer(field, ":");
      // A parameter name with no ":" still yields its whole name as the first token. Only names
      // that start with the table name are inspected further.
      String firstToken = stringTokenizer.nextToken();

      if (name.equals(firstToken)) {
        String secondToken = stringTokenizer.nextToken();
        if ("selected".equals(secondToken)) {
          String value = request.getParameter(field);
          // add this row to the selected list
          int pos = (Integer.parseInt(value)+index);
          // The same host can be added twice if the request repeats its offset.
          m_selectedHostList.add(m_hostList.get(pos));
        }
      }
    }


    // Copy the selected rows to the RConfig object, so that any subsequent view gets the correct data
    setSelectedHostsInRConfig();
  }

  private void setSelectedHostsInRConfig() {
    List list = new ArrayList();
    for (int i=0; i<m_selectedHostList.size(); i++) {
      list.add((HostListItem)m_selectedHostList.get(i));
    }
    m_obj.setSelectedHostList((ArrayList)list);

  }

  public int getSelectedIndex() {
    return m_selectedIndex;
  }

  //current implementation is for single selection only
  public void setSelectedIndex(int selectedIndex) {
    m_selectedIndex = selectedIndex;
    m_selectedHostList.clear();
    HostListItem item = (HostListItem)m_hostList.get(selectedIndex);
    m_selectedHostList.add(item);
    setSelectedHostsInRConfig();
  }

};
