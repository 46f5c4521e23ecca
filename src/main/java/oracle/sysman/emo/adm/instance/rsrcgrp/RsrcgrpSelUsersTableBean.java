/*
 * Backs a paged table of the users selected for a resource consumer group, storing the selection
 * in the group bean and the pool of available users in the parent bean. Names posted from the page
 * are turned back into user records: names already selected keep their current record, and other
 * names are cloned from the group attributes' original user list. Names with no original record
 * are dropped. The table data source and its UI wrapper are created on the first call to
 * getUserTable, and setSelUsers and removeSelUser write through that data source, so getUserTable
 * must have run before them. Row selection is kept by the UI data source as user names and
 * reported as string row indexes, which getSelection and the selection tip compare against a
 * window of at most 25 visible rows.
 */
package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

public class RsrcgrpSelUsersTableBean extends AdminObject
{

  private EMConnection m_emConnection = null;

  private String m_destination = null;

  private Vector m_users = null;

  /**
   * Null until getUserTable first runs; after that the same instance is reused and reloaded from
   * the selected users.
   */
  private RsrcgrpSelUsersTableDataSource m_userTableDataSource = null;
  private RsrcgrpSelUsersTableUIDataSource m_userTableUIDataSource = null;
  
  /**
   * Owns the selected-user list and the original attributes used as the baseline for records; most
   * methods here dereference it without a null check.
   */
  private RsrcgrpGroupBean m_groupBean = null;
  /**
   * Supplies the available-user pool, resource strings and URL resolution.
   */
  private RsrcgrpBean m_parentBean = null;

  public void setEMConnection (EMConnection aConn)
  {
    m_emConnection = aConn;
  }

  public String getDestination ()
  {
    return m_destination;
  }

  public void setDestination (String dest)
  {
    m_destination = dest;
  }

  public void setPageName(String pageName)
  {
    // no-op
  }

  public RsrcgrpUserAttributes getSelUser (int index)
  {
    return (RsrcgrpUserAttributes) getSelUsers().get(index);
  }

  /**
   * The list goes to both the group bean and the table, so the rendered rows match the stored
   * selection.
   */
  public void setSelUsers(Vector selUsers)
  {
    m_groupBean.setSelUsers(selUsers);
    m_userTableDataSource.setTableData(selUsers);
  }

  public Vector getSelUsers()
  {
    return m_groupBean.getSelUsers();
  }

  public void setAvailUsers(Vector availUsers)
  {
    m_parentBean.setAvailUsers(availUsers);
  }

  public Vector getAvailUsers()
  {
    return m_parentBean.getAvailUsers();
  }

  /**
   * Each name is cloned from the original list, and unknown names are skipped; null or empty input
   * leaves the pool as an empty Vector.
   */
  public void setAvailUserNames(Vector availUserNames)
  {
    Vector availUsers            = new Vector();
    RsrcgrpUserAttributes origUsers;
    String            currUserName   = null;


    if (null != availUserNames && ! availUserNames.isEmpty())
    {
      Enumeration elements = availUserNames.elements();
      while (elements.hasMoreElements())
      {
        origUsers = null;
        currUserName = (String) elements.nextElement();
        origUsers  = getOriginalUser(currUserName);
        if (null != origUsers)
        {
          availUsers.addElement(origUsers);
        }
      }
    }
    setAvailUsers(availUsers);
  }

  public Vector getAvailUserNames()
  {
    // getUserNames builds a new Vector, so sorting it leaves the parent bean's list order
    // unchanged.
    Vector availUserNames = RsrcgrpUserAttributes.getUserNames(getAvailUsers());
    Collections.sort(availUserNames, String.CASE_INSENSITIVE_ORDER);
    return availUserNames;
  }

  public void setSelUserNames(Vector selUserNames)
  {
    setSelUsers(getSelUsersFromNames(selUserNames));
  }
  
  /**
   * Maps row indexes given as decimal strings to the names in those rows; indexes at or past the
   * row count are skipped, so with 3 rows the input {"0","5"} yields only the first row's name,
   * and a non-numeric string makes parseInt throw NumberFormatException.
   */
  public Vector getSelUserNames(Vector selectedUserNames)
  {  
    Vector selUserNames = new Vector();
    Enumeration indexNum;
    // getUserTable() also makes the data source editable and reloads it from the selected users
    // before any row is read.
    RsrcgrpSelUsersTableUIDataSource tableDs = getUserTable();
    int sz = tableDs.getRowCount();
    indexNum = selectedUserNames.elements();
    while(indexNum.hasMoreElements())
    {
    	String name = null;
    	int i = Integer.parseInt((String)indexNum.nextElement());
    	if(i < sz){
    		name = (String) tableDs.getDataAt(i, RsrcgrpUserAttributes.USER);
    		selUserNames.addElement(name);
    	}
    }
	return selUserNames;
  }
  
  public Vector getSelUserNames()
  {
   
    Vector selUserNames = RsrcgrpUserAttributes.getUserNames(getSelUsers());
    Collections.sort(selUserNames, String.CASE_INSENSITIVE_ORDER);
    return selUserNames;
  }

  /**
   * Output keeps the order of the input names, and duplicate names are not collapsed here.
   */
  private Vector getSelUsersFromNames(Vector selUserNames)
  {
    if (null != selUserNames && ! selUserNames.isEmpty())
    {
      Vector selUsers             = new Vector();
      Vector currSelUsers         = getSelUsers();
      RsrcgrpUserAttributes currUser;
      String            currUserName   = null;
      int               currUserIndex  = -1;
      Enumeration       elements       = selUserNames.elements();
      while(elements.hasMoreElements())
      {
        currUser = null;
        currUserName = (String) elements.nextElement();
        // Reusing the current record keeps any admin-option or initial-group edits; only newly
        // added names start from the original.
        currUserIndex = RsrcgrpUserAttributes.getUserIndex(currSelUsers, currUserName);
        if (-1 != currUserIndex) // Found in current user list
        {
          currUser = (RsrcgrpUserAttributes) currSelUsers.get(currUserIndex);
        }
        else
        {
          // The temporary record only carries the name for the lookup; a null result from
          // getOriginalUser means the name is skipped below.
          currUser = new RsrcgrpUserAttributes(currUserName);
          currUser = getOriginalUser(currUser);
        }
        if (null != currUser)
        {
          selUsers.addElement(currUser);
        }
      }
      return selUsers;
    }
    return new Vector();
  }

  /**
   * A clone is returned so that table edits never touch the original list, which
   * resetCurrentInitialGroup reads as its baseline; the result is null when the name is absent.
   */
  public RsrcgrpUserAttributes getOriginalUser(String user)
  {
    int userIndex = -1;
    RsrcgrpUserAttributes retUser = null;

    Vector origUsers = ((RsrcgrpGroupAttributes) m_groupBean.getCurrentAttributes()).origUsers;
    userIndex = RsrcgrpUserAttributes.getUserIndex(origUsers, user);
    if (-1 != userIndex)
    {
      retUser = (RsrcgrpUserAttributes) ((RsrcgrpUserAttributes) origUsers.get(userIndex)).clone();
    }
    return retUser;
  }

  public RsrcgrpUserAttributes getOriginalUser(RsrcgrpUserAttributes user)
  {
    return getOriginalUser(user.user);
  }

  /**
   * Vector.contains uses equals, so only exact-case duplicates are skipped. The merged list is
   * resolved through setSelUserNames, which keeps the edits on names already selected and drops
   * names with no original record.
   */
  public void addSelUserNames(Vector chosenAvailUserNames)
  {
    Vector selUserNames = getSelUserNames();
    String currSelUser = null;
    int size = chosenAvailUserNames.size();
    for (int i = 0; i < size; i++)
    {
      currSelUser = (String) chosenAvailUserNames.get(i);
      if (! selUserNames.contains(currSelUser))
      {
        selUserNames.addElement(currSelUser);
      }
    }

    Collections.sort(selUserNames, String.CASE_INSENSITIVE_ORDER);
    setSelUserNames(selUserNames);
  }

  public void removeSelUserNames(Vector userNames)
  {
    Vector selUserNames = getSelUserNames();
    // removeAll drops every occurrence of each given name and ignores names that are not selected.
    selUserNames.removeAll(userNames);
    setSelUserNames(selUserNames);
  }
  
  public void removeSelUser(String username)
  {
    // The index is found in getSelUsers but removed from the table data, so both lists must be in
    // the same order. The trimmed table data is then stored as the selection.
    int selUserIndex = RsrcgrpUserAttributes.getUserIndex(getSelUsers(), username);
    if (-1 != selUserIndex) // found in current user list
    {
      m_userTableDataSource.removeRowAt(selUserIndex);
      setSelUsers(m_userTableDataSource.getTableData());
    }
  }

  /**
   * The first call builds both data sources, and each later call only updates the view-only flag
   * and reloads the rows.
   */
  public RsrcgrpSelUsersTableUIDataSource getUserTable(boolean viewOnly)
  {
    if (m_userTableUIDataSource == null)
    {
      m_userTableDataSource = new RsrcgrpSelUsersTableDataSource(getSelUsers(), this);
      m_userTableDataSource.setViewOnly(viewOnly);
      m_userTableUIDataSource = new RsrcgrpSelUsersTableUIDataSource(m_userTableDataSource);
    }
    else
    {
      m_userTableDataSource.setViewOnly(viewOnly);
      m_userTableDataSource.setTableData(getSelUsers());
    }
    return m_userTableUIDataSource;
  }
  
  public RsrcgrpSelUsersTableUIDataSource getUserTable()
  {
    return getUserTable(false);
  }

  public RsrcgrpSelUsersTableUIDataSource getUserViewTable()
  {
    return getUserTable(true);
  }

  public String getGroupName()
  {
    String groupName = "";
    if (null != m_groupBean)
    {
      groupName = m_groupBean.getGroupName();
    }
    return groupName;
  }
  
  public void setGroupBean(RsrcgrpGroupBean bean)
  {
    m_groupBean = bean;    
  }

  public void setParentBean(RsrcgrpBean bean)
  {
    m_parentBean = bean;    
  }

  public String getString(String sKey)
  {
    return m_parentBean.getString(sKey);
  }

  /**
   * Takes string row indexes; the UI source stores the names at those rows instead.
   */
  public void setSelectedRows(Vector selectedRowEnum) {
	  getUserTable().setSelectedRows(selectedRowEnum);	  
  }
  
  public Vector getSelectedRows() {
	  return getUserTable().getSelectedRows();
  }
  

  /**
   * Builds one map per visible row whose "selected" entry is true when that row's absolute index
   * is selected; for example, offset 25 with 30 rows gives 5 maps for rows 25 to 29.
   */
  public ArrayList getSelection()
  {
    ArrayList selectedRows = new ArrayList();
    RsrcgrpSelUsersTableUIDataSource tableRef = getUserTable();
    // gets index of selected rows:
    Vector selVector = tableRef.getSelectedRows();
    int visibleTableLength = getVisibleTableLength();
    // This is the index of the first table entry that is visible:
    int visibleOffset = tableRef.getIndexOfFirstVisibleRow();

    HashMap currSel = null;
    for (int i=0; i<visibleTableLength; i++)
    {
      // Get the index integer and cast into a string and add it into the
      // array list:
      String currStrInt = Integer.toString(visibleOffset+i);
      currSel = new HashMap();
      // Compared as strings because getSelectedRows reports indexes as decimal strings.
      Boolean currSelBool = new Boolean( selVector.contains(currStrInt));
      currSel.put("selected", currSelBool);
      selectedRows.add(currSel);
    }
    return selectedRows;
  }

  public int getVisibleTableLength()
  {
    int result = 0;
    RsrcgrpSelUsersTableUIDataSource tableRef = getUserTable();
    if (null != tableRef)
    {
      int visibleOffset = tableRef.getIndexOfFirstVisibleRow();
      // For example, 60 rows with offset 50 gives min(25, 10) = 10.
      result = Math.min(25, tableRef.getRowCount() - visibleOffset);
    }
    return result;
  }

  /**
   * All selected rows minus the selected rows in the visible window; for example, 4 selected with
   * 1 visible gives 3.
   */
  private int nonVisableSelectionCount()
  {
    ArrayList visRows = getSelection();
    Boolean currSel = new Boolean(true);
    int visibleCount = 0;
    for (int i=0; i<visRows.size(); i++)
    {
      currSel = (Boolean) ((HashMap)visRows.get(i)).get("selected");
      if (currSel.booleanValue())
      {
        visibleCount++;
      }
    }
    return getUserTable().getSelectedRows().size()-visibleCount;
  }

  public String getSelectionTip()
  { // need the number of selected rows not visible in the table
    int nonVisCount = nonVisableSelectionCount();
    Object[] arguments = new Object[1];
    arguments[0] = Integer.toString(nonVisCount);
    // The count is passed as a string and is the only argument of the NUM_SELECTED_TIP pattern.
    return new MessageFormat ( getString("NUM_SELECTED_TIP") ).format(arguments);
  }

  public boolean getHasNonVisSelections()
  {
    return 0 != nonVisableSelectionCount();
  }
  
  public void validate(Hashtable hashErrors)
  {
    // No-op
  }
  
      
  public String resolveURLPrefix(String strRelativePath)
  {
    // Stays null when no parent bean is set.
    String strURLPrefix = null;
    if(m_parentBean !=null)
    {
      strURLPrefix = m_parentBean.resolveURLPrefix(strRelativePath);
    }
    
    return strURLPrefix;
  }

}
