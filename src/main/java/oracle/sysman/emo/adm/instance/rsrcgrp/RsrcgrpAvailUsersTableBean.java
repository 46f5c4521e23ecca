package oracle.sysman.emo.adm.instance.rsrcgrp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emo.adm.instance.rsrcutil.StringComparator;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *  A bean that handles data requests for the Available Users Table.
 *  The available users themselves are kept by the parent bean.
 */
public class RsrcgrpAvailUsersTableBean extends AdminObject
{
  //  local data
  private EMConnection m_emConnection= null;
  private String m_destination        = null;
  private Vector m_users              = null;//local vector of available users
  private RsrcgrpAvailUsersTableDataSource  m_userTableDataSource     = null;
  private RsrcgrpAvailUsersTableUIDataSource m_userTableUIDataSource = null;
  private RsrcgrpGroupBean m_groupBean= null;
  private RsrcgrpBean m_parentBean = null;

  /**
   * Never null; setSearchFilter ignores null, so the last non-null filter is kept.
   */
  private String m_searchFilter = new String();

  // Instance methods ---------------------------------------------------------
  /**
   * Set the EMConnection object to be used when communicating with the Oracle database.
   *
   * @param conn EMConnection to use.
   */
  public void setEMConnection(EMConnection conn)
  {
    m_emConnection = conn;
  }

  /**
   *
   * @return the destination.
   */
  public String getDestination()          
  {	
    return m_destination;
  }

  /**
   *
   * @param destination the destination.
   */
  public void setDestination( String destination)
  {
    m_destination = destination;
  }

  // stores the available users in the parent bean
  public void setAvailUsers(Vector availUsers)
  {
    // Requires setParentBean first, or this throws a NullPointerException.
    m_parentBean.setAvailUsers(availUsers);
  }
   
  // returns the available users held by the parent bean
  public Vector getAvailUsers()
  {
    return( m_parentBean.getAvailUsers() );
  }

  // sets the available users from a list of user names, using copies of
  // the matching original users; unknown names are skipped
  public void setAvailUserNames(Vector users )
  {
    Vector vUsers = new Vector(); 

    if ((null != users) && (!users.isEmpty()))
    {
      RsrcgrpUserAttributes rua;

      for (Enumeration e = users.elements(); e.hasMoreElements(); )
      {
	rua = null;
        // Requires setGroupBean first; names not in the group's original users are dropped.
        rua = getOriginalUser((String)e.nextElement());
      
        if(null != rua)
        {
          vUsers.addElement(rua);
        }
      }
    }
    this.setAvailUsers(vUsers);
  }

  // returns the user names shown in the given (string) row indices of the
  //  available users table; indices beyond the row count are ignored
  public Vector getAvailUserNames(Vector selected)
  {
    Vector slctUserStr = new Vector();           // contains the usernames matching the index
    RsrcgrpAvailUsersTableUIDataSource availtbl = getAvailUserTable();
    int dataRowCount = availtbl.getRowCount();		
    String strval = null;
    
    for (Enumeration e = selected.elements();e.hasMoreElements(); )
    {
      strval = null;
      // Each element must be a String holding a decimal index, or parseInt throws; negative
      // indices are not rejected.
      int rowIndex = Integer.parseInt((String)e.nextElement());
      
      if( rowIndex < dataRowCount	)
      {
        strval = (String) availtbl.getDataAt(rowIndex,0);
        slctUserStr.addElement(strval);
      }
    }
    return slctUserStr;
  }

  // accessor returns all available usernames, sorted
  public Vector getAvailUserNames()
  {
    Vector vUserNames = RsrcgrpUserAttributes.getUserNames(this.getAvailUsers());
    Collections.sort(vUserNames,String.CASE_INSENSITIVE_ORDER);
    return( vUserNames );
  }


 
	//returns a copy of the named user from the group's original users,
	// or null if it is not in there.
  private RsrcgrpUserAttributes getOriginalUser(String user_name)
  {
    RsrcgrpUserAttributes origUser = null;
    int foundIndex = -1;
  
    RsrcgrpGroupAttributes tempGroupAttr =
      (RsrcgrpGroupAttributes)m_groupBean.getCurrentAttributes();

    Vector vAttr= tempGroupAttr.origUsers;

    foundIndex= RsrcgrpUserAttributes.getUserIndex(vAttr,user_name);
    
    if( -1 != foundIndex )
    {
      origUser = (RsrcgrpUserAttributes)vAttr.get(foundIndex);
      // A clone is returned so later edits do not change the group's original user list.
      origUser = (RsrcgrpUserAttributes)origUser.clone();
    }
    return(origUser);
  }

  public RsrcgrpUserAttributes getOriginalUser(RsrcgrpUserAttributes selected_user )
  {
    return( getOriginalUser( selected_user.user) );
  }

  /**
   * Returns the current search filter for the available users.
   */
  public String getSearchFilter()
  {
    return m_searchFilter;
  }

  // stores the filter upper-cased in the parent bean's locale; null is ignored
	public void setSearchFilter(String sfilter)
   {
   if(null != sfilter)
   {
   // Upper-casing with the parent's locale keeps the filter in the same case as the names it
   // matches.
   m_searchFilter = sfilter.toUpperCase(m_parentBean.getLocale());
   }
  }

  // set the selected rows in the avail users table
  public void setSelectedRows(Vector selRows)
  {
    getAvailUserTable().setSelectedRows( selRows );
  }

  // get the selected rows in the avail users table
  public Vector getSelectedRows()
  {
    return getAvailUserTable().getSelectedRows();
  }

  /**
   * Returns, for each visible row of the available users table, a HashMap
   * whose "selected" entry tells whether that row is selected.
   * At most 25 rows starting at the first visible row are covered.
   * @return list of selection maps
   */
  public ArrayList getSelection()
  {
    ArrayList arrrayList_result = new ArrayList();
    RsrcgrpAvailUsersTableUIDataSource availtbl = getAvailUserTable();

    Vector vpseladmtbl = availtbl.getSelectedRows();  // selected row indices as strings
    
    // get index of first visible row
    int firstVisRow = availtbl.getIndexOfFirstVisibleRow();
    
    final int rowCount = availtbl.getRowCount();
    // If firstVisRow is past the row count this is negative and the loop does not run.
    final int rmU = Math.min(25, rowCount - firstVisRow);
    
    for(int r = 0; r < rmU; r++) 
    {
      int currentRow = firstVisRow+r;
      String currentRowStr = Integer.toString(currentRow);
      HashMap hmsel = new HashMap();
      boolean isSelected = vpseladmtbl.contains(currentRowStr);		// selected rows are still strings, not booleans.
      hmsel.put("selected",new Boolean(isSelected));
      arrrayList_result.add(hmsel);
    }
    return(arrrayList_result);
  }

	// returns the number of selections that are not part of the visible set,
	// i.e. all selected rows minus the selected visible rows.
  private int nonVisableSelectionCount()
  {
    ArrayList arrrayListSelection = this.getSelection();
    Boolean bVal = new Boolean(true);
    int visibleSelections = 0;

    for( int ii=0; ii < arrrayListSelection.size(); ii++)
    {
      bVal = (Boolean) (((HashMap)
			 arrrayListSelection.get(ii)).get("selected"));

      if( bVal.booleanValue() )
      {
        visibleSelections++;
      }
      bVal = null;
    }    

    // Row indices are kept as strings, so a visible row counts as selected only when its decimal
    // text is in the selected list.
    return getAvailUserTable().getSelectedRows().size() - visibleSelections;
  }

	// formats the NUM_SELECTED_TIP message with the number of non visible selections
  public String getSelectionTip()
  {
    int nonvisablecnt = this.nonVisableSelectionCount();
    String tip_msg = new MessageFormat (getString("NUM_SELECTED_TIP")).format(new Object[] {Integer.toString( nonvisablecnt)});
    return(tip_msg);
  }

	//  returns whether there are any non visible selections
  public boolean getHasNonVisSelections()
  {
    int nonvisablecnt = this.nonVisableSelectionCount();

    return 0 != nonvisablecnt;
  }



  /**
   * Adds the given user names to the current list of available users.
   * @param users a <code>Vector</code> of user names to be added.
   * @see #setAvailUserNames
   */    
  public void addAvailUserNames(Vector users)
  {
    Vector usrNam= this.getAvailUserNames();
    // Duplicates are not removed, so a name already present is added again.
    usrNam.addAll(users);
    Collections.sort(usrNam,String.CASE_INSENSITIVE_ORDER);
    // Rebuilding from names keeps only names found among the group's original users.
    this.setAvailUserNames(usrNam);
  }

  // removes the given user names from the current list of available users
  public void removeAvailUserNames(Vector users)
  {
    Vector usrNam= this.getAvailUserNames();
    usrNam.removeAll(users);
    this.setAvailUserNames(usrNam);
  }

  /**
   * Returns the UI data source of the available users table, creating it on
   * first use and otherwise refreshing its data with the current available users.
   */
  public RsrcgrpAvailUsersTableUIDataSource getAvailUserTable()
  {
    if (null == m_userTableUIDataSource)
    {
      // Built once; later calls only refresh the data, so the UI source keeps its selection and
      // paging state.
      m_userTableDataSource = new RsrcgrpAvailUsersTableDataSource(this.getAvailUsers(), this);
      m_userTableUIDataSource = new RsrcgrpAvailUsersTableUIDataSource(m_userTableDataSource);
    }
    else
    {
      m_userTableDataSource.setTableData(this.getAvailUsers());
    }
    return m_userTableUIDataSource;
  }

  public void filterAvailUsers(String availableUsersFilter,Vector selUsers, EMConnection conn)
  {

    if (null==availableUsersFilter)
    {
      availableUsersFilter=new String("");
    }
    this.setSearchFilter(availableUsersFilter);
    RsrcgrpSQLAvailUserHelper m_sqlHelper = new RsrcgrpSQLAvailUserHelper(conn);
    Vector keys = null;
    
    // An empty filter leaves keys null, and the helper runs its query without a key.
    if( (null!=availableUsersFilter)&&(0 != availableUsersFilter.length() ) )
    {	// convert the user's search string to a query key
      // A copy of the filter text is converted, not the upper-cased value stored above.
      String srchstr = SearchKeyUtils.convertSearchKey( new String(availableUsersFilter) );
      keys = new Vector();
      keys.addElement(srchstr );
    }

    m_users = (Vector)m_sqlHelper.executeQuery(keys);

    this.setAvailUsers(m_users);			// sets the available users to the list just returned by executeQuery()
    if(null !=m_users)
    {
      StringComparator comparator = new StringComparator(0);
      Collections.sort(m_users,comparator);
    }
    // Cleared so the next getAvailUserTable builds a new table from the new list, dropping any
    // earlier selection.
    m_userTableUIDataSource=null;	// data stale, recreate
  }

  public void setGroupBean(RsrcgrpGroupBean gb)
  {
    m_groupBean = gb;
  }

  public void setParentBean( RsrcgrpBean pb )
  {
    m_parentBean = pb;
  }

  public String getString(String key)
  {
    return m_parentBean.getString(key);
  }
  
  public void validate(Hashtable params) 
  {
    return ;
  }
}
