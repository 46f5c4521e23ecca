package oracle.sysman.emo.adm.security.user;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 *  EM table data source for Proxy
 * 
 */
public class ProxyUsersTableDS extends AbstractTwoDDataSource
{

  static final int USER_COL = 0;

  // count stuff
  static final int NUM_COLUMNS = 1;
   
  private ProxyUsersItemList m_originalproxy; 
  private ProxyUsersItemList m_currentproxy;

  private ProxyUsersTableUI m_proxyusersTableUI;
  private User m_user;

  private boolean isView = false;

  //The index of sorted column, -1 while the table has not been sorted yet
  protected int sortedColumnIndex = -1;

  // status of the sort: no sort, ascending, or descending
  protected int[] sortingStatus =null;

  protected boolean sortedColumnAscending = true;

  public ProxyUsersItemList m_currdellist = null;

  public ProxyUsersTableDS(User a_user, boolean a_isView) throws AdminObjectException
  {
    m_user = a_user;
    isView = a_isView; // if true, it is used for the view page
    initProxyUsers();
    initializeColumnSortStatus();
  }

  /**
   * Copies the user's proxy list so that the table's own add, sort and delete steps do not reorder
   * the user's list. The view page only reads, so it shares the items. The edit page clones each
   * item and keeps a second copy as the point that revert returns to.
   */
  private void initProxyUsers() throws AdminObjectException {
    if (isView)
    {
      m_currentproxy = m_user.getProxyUsers();
      ProxyUsersItemList temp = new ProxyUsersItemList();
      for (int i=0;i<m_currentproxy.size();i++) 
        temp.add((ProxyUserItem)m_currentproxy.elementAt(i));
      m_currentproxy = temp;
    }
    else
    {
      m_currentproxy = m_user.getProxyUsers();
      ProxyUsersItemList temp = new ProxyUsersItemList();
       for (int i = 0; i < m_currentproxy.size(); i++)
        temp.add ( (ProxyUserItem) ((ProxyUserItem)m_currentproxy.elementAt(i)).clone());
      m_currentproxy = temp;

      m_originalproxy = (ProxyUsersItemList) m_currentproxy.clone();
    }

  }

  public void apply ()
  {
    // Takes a fresh copy so that later edits to the current list leave the saved baseline
    // unchanged.
    m_originalproxy = (ProxyUsersItemList)m_currentproxy.clone();
  }

  public void revert ()
  {
    // Restores from a copy of the baseline, so that the baseline stays as it was for any later
    // revert.
    m_currentproxy = (ProxyUsersItemList)m_originalproxy.clone();
  }


  public ProxyUsersTableUI getProxyUsersTableUI()
  {
    if (m_proxyusersTableUI == null)
    {
      m_proxyusersTableUI = new ProxyUsersTableUI(this);
    }
    return m_proxyusersTableUI;
  }

  public int getColumnCount()
  {
    return NUM_COLUMNS;
  }

  public int getColumnType(int a_column)
  {
    return(0);        
  }

  public String[] getColumnNames()
  {
    String[] names = new String[getColumnCount()];


    ResourceBundle bundle =
      ResourceBundle.getBundle((userMsgClass == null ?
      (userMsgClass = loadClass("oracle.sysman.db.rsc.sec.UserMsg")) :
        userMsgClass)
      .getName(),getLocale());
    names[USER_COL] = bundle.getString("USER");


    return names;
  }

  public int getRowCount()
  {
    int row_count = 0 ;
    if ( null != m_currentproxy)
      row_count = m_currentproxy.size();
    return row_count;
  }

  public Object getDataAt (int a_row, int a_column)
  {
    Object objectValue = null;
    ProxyUserItem proxyobj = (ProxyUserItem)m_currentproxy.
      elementAt(a_row);
    switch (a_column)
    {
    case USER_COL:
      objectValue = proxyobj.name;
      break;
    }
    return objectValue;
  }

  public void setDataAt (int a_row, int a_column, Object a_value)
  {
  }

  public void setProxyUsers(ProxyUsersItemList addedlist)
  {
  //take a clone of addedlist
  ProxyUsersItemList clonelist = new ProxyUsersItemList();
    for (int i=0;i<addedlist.size();i++)
      clonelist.add((ProxyUserItem)((ProxyUserItem)addedlist.elementAt(i)).clone());

    //before adding the new list sort the existing list if it is not previously sorted
    boolean sortorder = sortedColumnAscending;
    // binarySearch below needs the list in ascending order. It is sorted again when it is
    // descending or has never been sorted.
    if ((!sortedColumnAscending) || (sortedColumnIndex == -1))
      Collections.sort(m_currentproxy);

    for (int i = 0; i < clonelist.size(); i++)
    {
      // A negative result means the item is not present. Items already in the table are skipped,
      // so adding the same user twice leaves one row.
      int index = Collections.binarySearch(m_currentproxy,(ProxyUserItem) clonelist.elementAt(i));
      if ( index < 0)
      {//append it only if it does not exist
        m_currentproxy.add ( (ProxyUserItem) clonelist.elementAt(i));
      }
    }
    //sort in ascending order
    Collections.sort(m_currentproxy);
    // Puts back the descending order that the user chose before the merge.
    if (!sortorder)
      Collections.reverse(m_currentproxy);

    // The user object gets cloned items, so selection flags set in this table do not reach it.
    ProxyUsersItemList temp = new ProxyUsersItemList();
  for (int i = 0; i < m_currentproxy.size(); i++)
      temp.add ( (ProxyUserItem) ((ProxyUserItem)m_currentproxy.elementAt(i)).clone());

  m_user.setProxyUsers(temp);
  }

  public boolean isReadOnly(int row, int col)
  {
	return true;
  }

  /**
    * This API processes the HTTP request to set selection
    *
    */
  public void setSelectedRows(HttpServletRequest req,
    String rgnName)
  {

    // The length parameter is the number of rows shown on the current page. With no parameter, the
    // count stays at zero and no row is cleared.
    String length = req.getParameter(rgnName + ":length");
    int numSelected = 0;
    if (length != null)
      numSelected = (new Integer(length)).intValue();

    //get name of all the rows being displayed in page
    Vector table = new Vector();
    for (int i = 0; i < numSelected; i++)
    {
      // Every visible row starts out as a candidate for being unselected. Each checked row is then
      // removed from this set, and whatever is left gets cleared below.
      table.addElement(Integer.toString(i +
        getProxyUsersTableUI().
        getIndexOfFirstVisibleRow()));
    }

    Enumeration paramNames = req.getParameterNames();

   while (paramNames.hasMoreElements())
    {
      //ignore what ever is not relavant to this table
      String paramName = (String) paramNames.nextElement();
      // Parameter names have the form region:selected. Names with another region prefix belong to
      // other controls and are skipped.
      StringTokenizer tokens = new StringTokenizer(paramName,
        ":");
      String token = tokens.nextToken();
      if (!rgnName.equals(token))
      {
        continue;
      }
      if ("selected".equals(tokens.nextToken()))
      {
        //selected row name is CheckBoxIndex
        //while the actual index is found by adding
        //the value of CheckBoxIndex with
        //pageposition which gives the location
        //of first row in every page.
        int index = Integer.parseInt(req.getParameter(paramName)) +
         getProxyUsersTableUI().
            getIndexOfFirstVisibleRow();

        //remove selected from vector table
        table.remove(Integer.toString(index));

        //set the selected row name as selected
        ( (ProxyUserItem) (m_currentproxy.elementAt(index))).isSelected =
          true;
      }
    }
    //set all the remaining as unSelected from list
    Enumeration unselected = table.elements();
    while (unselected.hasMoreElements())
    {
      String index = (String) unselected.nextElement();
      ( (ProxyUserItem) (m_currentproxy.elementAt(Integer.parseInt(
        index)))).isSelected = false;
    }

  }

  public void deleteSelectedRows()
  {
    int size = m_currentproxy.size();
    // First pass: revoke each selected proxy on the user and mark it. Removal is left for a second
    // pass, so indices stay stable while the loop runs.
    for ( int i = 0; i < (size); i++)
    {
      ProxyUserItem useritem = (ProxyUserItem) (m_currentproxy.elementAt(i));
      if (useritem.isSelected)
      {
        //revoke proxy user
        m_user.revokeProxyUser(useritem);
        useritem.tobedeleted = true;
      }
    }

    //after deleting all tobedeletd proxyuser from the account
    //The remaining is copied here

    ProxyUsersItemList tempproxy = new ProxyUsersItemList();
    ProxyUsersItemList delproxy = new ProxyUsersItemList();
    for (int i = 0; i < m_currentproxy.size(); i++)
    {
      if (!( (ProxyUserItem)m_currentproxy.elementAt(i)).tobedeleted)
      {
        tempproxy.add ( (ProxyUserItem) m_currentproxy.elementAt(i));
      }
      else
        delproxy.add((ProxyUserItem) m_currentproxy.elementAt(i));
    }

   // The remaining rows become the table, and the revoked rows are kept for getDeletedList.
   m_currentproxy = tempproxy;
   m_currdellist = delproxy;
  }

  public ProxyUsersItemList getDeletedList()
  {
    return m_currdellist;

  }
  public List getSelection()
  {

    List selectedrows = new ArrayList();

    //start row of given page
    int startrow = getProxyUsersTableUI().getIndexOfFirstVisibleRow();
    // The page shows 10 rows. For example, with 25 rows and a start of 20, only 5 entries are
    // returned, one per visible row in order.
    int rowdisplayed = 10;
    if ( (m_currentproxy.size() - startrow) > 10 )
    {
      for (int i =0; i< rowdisplayed; i++)
      {
        Map selrows = new HashMap();
        if (( (ProxyUserItem)(m_currentproxy.elementAt(startrow+i))).isSelected)
          selrows.put("selected",new Boolean("true"));
        else
          selrows.put("selected",new Boolean("false"));

        selectedrows.add(selrows);
      }
    }
    else
    {
      int rowbal = m_currentproxy.size() - startrow;
      for (int i = 0; i < rowbal; i++)
      {
        Map selrows = new HashMap();
        if ( ( (ProxyUserItem) (m_currentproxy.elementAt(startrow + i))).isSelected)
          selrows.put("selected", new Boolean("true"));
        else
          selrows.put("selected", new Boolean("false"));
        selectedrows.add(selrows);
      }
    }

    return selectedrows;
  }

  public String getDestination()
  {
    String urlPrefix = m_user.resolveURLPrefix("/database/security/user");
    return urlPrefix ;
  }

   /**
   * Perform sorting based on the specified column. 
   * @param column
   * @param ascending sort order i.e ascending or descending 
   */
  public void sort(int column, boolean ascending)
  {
    // Sorting again on the same column only needs a reverse when the direction changes. A new
    // column is sorted ascending whatever direction was asked for.
    if (column == sortedColumnIndex)
    {
      //already sorted on this column, just reverse
      if(sortedColumnAscending != ascending)
      {
        Collections.reverse(m_currentproxy);
      }
    }
    else
    {
      //sort ascending
      Collections.sort(m_currentproxy);
    }
    sortedColumnIndex = column;
    sortedColumnAscending = ascending;

    // update the status of current sort operation
    for (int i=0; i<sortingStatus.length; ++i){
      sortingStatus[i] = 1;
    }
    // Status codes: 1 means unsorted, 2 ascending, 3 descending. Only the sorted column gets 2 or
    // 3.
    sortingStatus[column] = (ascending ? 2 : 3);
  }

  protected void initializeColumnSortStatus()
  {
    int count=getColumnNames().length;
    sortingStatus = new int[count];
    for (int i=0;i<count; ++i)
    {
      sortingStatus[i] = 1;
    }
  }

  public int getColumnSortingStatus(int column)
  {
    //If it is view page then the column sorting header should not produce
    //image of sort arrow
    if (isView)
      return 0;
    return sortingStatus[column];
  }

static Class userMsgClass;

static Class loadClass(String s)
{
try
{
return Class.forName(s);
}
catch(ClassNotFoundException ex)
{
// The message class is needed for the column titles, so a missing class is treated as a fatal link
// error.
throw new NoClassDefFoundError(ex.getMessage());
}
}

}
