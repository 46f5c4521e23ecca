package oracle.sysman.emo.adm.security.role;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.RoleItem;
import oracle.sysman.emo.adm.security.RoleItemList;
import oracle.sysman.emo.adm.security.user.ProxyUserItem;
import oracle.sysman.emo.adm.security.user.ProxyUsersItemList;

/**
 * The table data source for the users granted a role.
 */

public class GranteeuserTableDS extends AbstractTwoDDataSource
{

  public static final int ROLE_COLUMN_INDEX = 0;
  public static final int ADMIN_COLUMN_INDEX = 1;
  public static final int DEFAULT_COLUMN_INDEX = 2;
  /**
   * Column headers are held per instance, so each instance fills them in its own locale.
   */
  private  String[] m_columnNames = new String[3];
  // 0 = string column, 3 = boolean column
  private int[] m_columnTypes = new int[]{0, 3, 3};
  /**
   * Declared and filled in but never read anywhere in this class.
   */
  private int[] m_viewColumnTypes = new int[]{0, 0, 0};

  private GranteeRole      m_granteerole = null;
  private RoleItemList       m_originalRoles;
  private RoleItemList       m_currentRoles;

  private RoleItemList       m_modifiedRoles;

  private GranteeuserTableUI   m_granteeuserTableUI;

  /**
   * the sorting status array for column headers
   */
  protected int [] sortingStatus = null;


  /**
   * the comparators for sorting columns on different columns
   */
  protected BaseComparator [] columnComparator = null;



  /**
   * currently sorted column
   */
  protected int sortedColumnIndex = -1;



  /**
   * if sorted column or not.
   */
  protected boolean sortedColumnAscending = true;


  /**
   * Constructor
   */
  
  public GranteeuserTableDS(GranteeRole  granteerole) throws AdminObjectException
  {
    m_granteerole = granteerole;
    setColumnNames();
    // Depends on the column names already being set, because the sort status and comparator arrays
    // are sized from m_columnNames.length.
    setDefault();
  }
  
  public void setColumnNames() 
  {
    /*
     * Set local environment
     */
    ResourceBundle rsc = ResourceBundle.getBundle((userMsgClass == null
        ? (userMsgClass = loadClass("oracle.sysman.db.rsc.sec.UserMsg"))
        : userMsgClass).getName(), getLocale());
    
    ResourceBundle granteeRsc = ResourceBundle.getBundle((granteeMsgClass == null
        ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
        : granteeMsgClass).getName(), getLocale());
    m_columnNames[ROLE_COLUMN_INDEX]=rsc.getString("USER");
    m_columnNames[ADMIN_COLUMN_INDEX]=granteeRsc.getString("ADMIN_COLUMN");
    m_columnNames[DEFAULT_COLUMN_INDEX]=granteeRsc.getString("DEFAULT_COLUMN");    
    
    
  }

  private void initRoles() throws AdminObjectException
  {
     // Works on a clone so that later inserts and removals on the table do not touch the list held
     // by the grantee role.
     m_currentRoles =(RoleItemList) m_granteerole.getGrantedUsers().clone();
     m_originalRoles = (RoleItemList) m_currentRoles.clone();
     
     // Both lists are kept in natural order so they can be compared by position and searched with
     // binarySearch.
     Collections.sort(m_currentRoles);
     Collections.sort(m_originalRoles);
     try{
         //keep the original user list
        m_granteerole.originaluserlist= (RoleItemList) 
        m_granteerole.getGrantedUsers().clone(); 
     }catch(AdminObjectException e)
      {   
           // If the second fetch fails, the original user list on the role stays as it was, but
           // the row lists have already been filled.
           return;
      }
  }

  /**
   * Grant the role item and add it as a row
   */
  public void addRow(RoleItem rolei)
  {
    // The backend grant happens before the row is added, so a row appears only after grantRoleItem
    // has returned normally.
    this.grantPrivilegeToBackend(rolei);
    m_currentRoles.insertElement(rolei);
  }
  

  /**
   * Remove row from table
   */
  public void removeRowAt(int row) 
  {
    // The item is marked tobeDeleted and revoked before it leaves the row list; after removal it
    // is no longer reachable through this table.
    this.revokePrivilegeFromBackend((RoleItem)m_currentRoles.elementAt(row));
    m_currentRoles.removeElementAt(row);
    
  }

   /**
   * set grantees.
   */
  public void setGranteeUsers(ProxyUsersItemList grantees)
  {   

    RoleItem rolei;
    RoleItemList list = new RoleItemList();
    // Every selected proxy user starts as a default, non-admin, new grant.
    for(int i =0; i< grantees.size(); i++)
    {     
       rolei = new RoleItem();
       rolei.name = ((ProxyUserItem)grantees.elementAt(i)).name;
      
       rolei.isDefault = true;
       rolei.isAdmin = false;
       rolei.newone=true;    
       list.add(rolei);
    }


    // The list is restored to natural order when it is unsorted or sorted descending, because the
    // binarySearch below needs ascending natural order.
    if(!sortedColumnAscending || sortedColumnIndex == -1)
    {
      // sort it.
      Collections.sort(m_currentRoles);
    }

    //list of the newly added users only
    if(m_modifiedRoles == null)
     m_modifiedRoles = new RoleItemList(); // add modified value
    
    int index;
    for(int i =0; i< list.size(); i++)
    {   
        // Sorting again on every pass keeps the list ordered after the add at the end of the
        // previous pass; without it binarySearch could miss a match.
        Collections.sort(m_currentRoles);
        index= Collections.binarySearch(m_currentRoles, (RoleItem)list.elementAt(i));
        // A negative result means the user is not yet a row. A user already shown, including an
        // existing grant, is skipped, so adding the same user twice is a no-op.
        if( index < 0 )  //only added the new one, or readded tobeDeleted one
        {
             rolei =new RoleItem();
             rolei.name = ((RoleItem)list.elementAt(i)).name;
             rolei.isDefault = true;
             rolei.isAdmin = false;
             rolei.newone=true; 
             m_currentRoles.add(rolei);
             m_modifiedRoles.add(rolei);
          
        }
    }
    //pass the added users to the role
    m_granteerole.setAddedGranteeUsers(m_modifiedRoles);

  }


  // overrides
  public String [] getColumnNames()
  {
    return m_columnNames;
  }

  /**
   * get the column datatype, String for column 0, boolean for other columns
   */
  public int getColumnType(int columnIndex)
  {
     return m_columnTypes[columnIndex];
  }

  /**
   * Returns number of col
   */
  public int getColumnCount()
  {
     return m_columnNames.length;
  }

  /**
   * Returns number of rows
   */
  public int getRowCount()
  {
    return m_currentRoles.size();
  } 

  /**
   * Returns true if a cell of row r column c without edit
   */
  public boolean isReadOnly(int r, int c)
  {
    // Only the user name column is read-only; the admin and default flags can be edited.
    return c ==0;
  }  

  /**
   * Returns max string length of column c
   */
  public int getMaximumLength(int c)
  {
    return 50;
  } 

  public  Object  getDataAt(int row, int col)
  {
     RoleItem rolei = (RoleItem) m_currentRoles.elementAt(row);
     if( col==ROLE_COLUMN_INDEX) return rolei.name;
     // Returns null for any column index outside 0 to 2.
     if( col==ADMIN_COLUMN_INDEX) return new Boolean(rolei.isAdmin);
     if( col==DEFAULT_COLUMN_INDEX) return new Boolean(rolei.isDefault);   
     
     // unknown column
     return null; 
  }

  /**
   * Updates the admin or default option of a row
   * and grants it again when the value changed
   */
  public void setDataAt(int row, int col, Object value)
  {
     // This cast throws ClassCastException unless the value is a String or null, even though
     // objectToBoolean below also accepts Boolean and Integer.
     String cellString =(String) value;
     RoleItem rolei = (RoleItem) m_currentRoles.elementAt(row);    
     String oldValueOfAdminOption = String.valueOf(rolei.isAdmin);
     String oldValueOfDefaultOption = String.valueOf(rolei.isDefault);

     // The backend grant is sent again only when the flag really changes, so a repeated submit of
     // the same value makes no call.
     if(col ==  ADMIN_COLUMN_INDEX)
     {
       //adminOption
       rolei.isAdmin = objectToBoolean(value);
       // check if we grant privilege to back end
       if(!oldValueOfAdminOption.equals(String.valueOf(objectToBoolean(value))))
         this.grantPrivilegeToBackend(rolei);
     }//if for ADMIN_COLUMN_INDEX
     else if(col == DEFAULT_COLUMN_INDEX)
     {
        // defaultOption
        rolei.isDefault = objectToBoolean(value);
        //  check if we grant privilege to back end
        if(!oldValueOfDefaultOption.equals(String.valueOf(objectToBoolean(value))))
           this.grantPrivilegeToBackend(rolei);
     }//else if for DEFAULT_COLUMN_INDEX
  }

 
  public void grantPrivilegeToBackend(RoleItem rolei)
  {

     m_granteerole.grantRoleItem(rolei);
  }

  public void revokePrivilegeFromBackend(RoleItem rolei)
  {
     rolei.tobeDeleted = true;
     m_granteerole.revokeRoleItem(rolei);
  }

  /**
   * Boolean is taken as is, an Integer is true when it is non-zero, and any other object is true
   * only for "true" or "on" in any case. A null argument throws NullPointerException.
   */
  private boolean objectToBoolean(Object value )
  {
    // default to be false
    boolean rt = false; 
    Boolean booleanValue;
    if (value instanceof Boolean)
    {
      booleanValue = (Boolean)value;
      rt = booleanValue.booleanValue();
    }
    else if(value instanceof Integer)
    {    
      Integer integerValue = (Integer)value;
      rt = integerValue.intValue() !=0?true:false;
    }
    else 
    {   // convert a string, Integer.ToString, Boolean.ToString
        String stringValue = value.toString();
        rt = (stringValue.equalsIgnoreCase("true")
             || stringValue.equalsIgnoreCase("on"));
     }
   
    return rt;
  }

 /**
  * Get the tableUI model
  */
  public GranteeuserTableUI getGranteeuserTableUI()
  { 
    if(m_granteeuserTableUI == null)
    {
      m_granteeuserTableUI = new GranteeuserTableUI(this);
    }
    return m_granteeuserTableUI;
  }




  private void setDefault() throws AdminObjectException
  { 
     initRoles();
     initializeColumnSortStatus();
     setColumnComparators();     
  }

 
  public void deleteSelectedRows()
  {

    // Mark rows as to be deleted
    int num = m_currentRoles.size();
    // First pass: every selected row is marked for deletion.
    for (int i = 0; i < num; i++)
    {
      RoleItem rolei =  (RoleItem) m_currentRoles.elementAt(i);
      if (rolei.isSelected)
      {
        rolei.tobeDeleted = true;
      }
    }
    
    RoleItemList newlist = new RoleItemList();
    RoleItemList downlist = new RoleItemList();
    // Second pass: rows are split into those kept and those removed, keeping their order, so the
    // table's sort state still holds.
    for(int i = 0; i < m_currentRoles.size(); i++)
    {
         if(((RoleItem)m_currentRoles.elementAt(i)).tobeDeleted == false)
            newlist.add((RoleItem)m_currentRoles.elementAt(i));
          else
            downlist.add((RoleItem)m_currentRoles.elementAt(i));
    }

    m_currentRoles = newlist;    
    // A removed user that was only added in this session is taken out of the pending-add list, so
    // it is never granted.
    if(m_modifiedRoles != null  &&  m_modifiedRoles.size() > 0 )
       for(int j =0; j < downlist.size(); j++)
        {  //delete the new one from the new add list
           // m_modifiedRoles is in insertion order, so it must be sorted before each binarySearch.
           Collections.sort(m_modifiedRoles);
           int index = Collections.binarySearch(m_modifiedRoles, (RoleItem)downlist.elementAt(j));        
           if(index  >= 0 )
             m_modifiedRoles.removeElementAt(index);
        }

    //pass the deleted users to the role
    m_granteerole.updatemodifieduserlist(downlist);
   
  }
 
  /**
   * Returns the selection state of up to 10 rows from the first visible row.
   */
  public List getSelection()
  {
   
    ArrayList list = new ArrayList();
    int indexOfFirstVisibleRow =
                getGranteeuserTableUI().getIndexOfFirstVisibleRow();
    // At most 10 rows are reported, starting from the first visible row. For example, 25 rows with
    // the first visible row at 20 gives entries for rows 20 to 24.
    if(m_currentRoles.size() - indexOfFirstVisibleRow > 10)
    {
      for(int i = 0; i <10; i++)
      {
        HashMap entry = new HashMap();
        RoleItem rolei = (RoleItem) m_currentRoles.elementAt(i+indexOfFirstVisibleRow);
        if(rolei.isSelected)
          entry.put("selected",  new Boolean(true));
        else
        entry.put("selected",  new Boolean(false));
        list.add(entry);
      }
    }
    else
    {
      int tempnum = m_currentRoles.size() - indexOfFirstVisibleRow;
      for(int i = 0; i <tempnum; i++)
      {
        HashMap entry = new HashMap();
        

        RoleItem rolei = (RoleItem) m_currentRoles.elementAt(indexOfFirstVisibleRow+i);
        if(rolei.isSelected)
          entry.put("selected",  new Boolean(true));
        else
          entry.put("selected",  new Boolean(false));
        list.add(entry);
      }
    }
    return list;
  }
  
  public void setSelectedRows(HttpServletRequest request, String tableName) 
  {
     // The length parameter gives how many rows are on the page. All of them start out as
     // unselected candidates, stored as absolute row indexes in string form.
     String lengthString = request.getParameter(tableName+ ":length");
     int length = 0;
     if(lengthString != null) length = Integer.parseInt(lengthString);
     
     Vector allSelectedRows = new Vector();
     
     for(int i = 0; i < length; i++)
       allSelectedRows.addElement(Integer.toString(i+getGranteeuserTableUI().getIndexOfFirstVisibleRow()));
       
       
     
    Enumeration e = request.getParameterNames(); 
    while(e.hasMoreElements())
    {
      String name = (String)(e.nextElement());
      // Parameters are named "tableName:selected". A name with no second token makes nextToken
      // throw NoSuchElementException.
      StringTokenizer st = new StringTokenizer(name, ":");
      // The name of the parameter is like tableName:selected
      String token = st.nextToken();
      
      // Check the table name
      if(!tableName.equals(token)) continue; 
      
      // Check for 'selected'
      token = st.nextToken();
      if(!"selected".equals(token)) continue; 
      
      // The posted value is an index relative to the page, so the first visible row is added to
      // get the absolute row. For example, value 2 with the first visible row at 10 selects row
      // 12.
      int index = Integer.parseInt(request.getParameter(name))+getGranteeuserTableUI().getIndexOfFirstVisibleRow();

      allSelectedRows.remove(Integer.toString(index));
      ((RoleItem)m_currentRoles.elementAt(index)).isSelected = true;
    }
    
    
    // Rows that were on the page but did not come back as selected are cleared. Rows off the page
    // keep the selection they had.
    e = allSelectedRows.elements();
    while(e.hasMoreElements() ) 
    {
      String rowIndex = (String)(e.nextElement());
      ((RoleItem)m_currentRoles.elementAt(Integer.parseInt(rowIndex))).isSelected = false;
    }
   }

// SortableTableInterface implementation

  /**
   * initialize column sorting status.
   */
  protected void initializeColumnSortStatus()
  {
    sortingStatus = new int [m_columnNames.length];
    for(int i = 0; i < m_columnNames.length; i ++)
     sortingStatus[i] = 1;
  }



  /**
   * get the sorting status for one specified column
   */
  public int getColumnSortingStatus(int column)
  {
    return sortingStatus[column];
  }



  /**
   *  set comparators for sorting columns
   */
  protected void setColumnComparators()
  {
    columnComparator = new BaseComparator[m_columnNames.length];
    for(int i = 0; i < m_columnNames.length; i ++)
    {
      // Every column, the boolean ones too, compares as strings, so "false" comes before "true"
      // when ascending.
      columnComparator[i] = new StringComparator(i); 
    }
  }
  
  public String getHeader()
  {
    /*
     * Set local environment
     */
    ResourceBundle rsc = ResourceBundle.getBundle((granteeMsgClass == null
        ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
        : granteeMsgClass).getName(), getLocale());
    return rsc.getString("ROLE_HEADER");
  }

  public String getTitle()
  {
    /*
     * Set local environment
     */
    ResourceBundle rsc = ResourceBundle.getBundle((granteeMsgClass == null
        ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
        : granteeMsgClass).getName(), getLocale());
    return rsc.getString("ROLE_TITLE");
  }

  public String getAddRolePrivsPageTitle()
  {
    /*
     * Set local environment
     */
    ResourceBundle rsc = ResourceBundle.getBundle((granteeMsgClass == null
        ? (granteeMsgClass = loadClass("oracle.sysman.db.rsc.sec.GranteeMsg"))
        : granteeMsgClass).getName(), getLocale());
    return rsc.getString("ADD_ROLE_PRIV_TITLE");
  }

  public void  sort(int column, boolean ascending)
   {
    // When the column is already sorted, a change of direction only reverses the list and does not
    // sort again.
    if(column == sortedColumnIndex)
    {
      // check if sorted already
      if(sortedColumnAscending == ascending)
      {
         return;
      }

      //reverse the order
      Collections.reverse(m_currentRoles);

    }
    else
    {
       columnComparator[column].setAscending(ascending);
       Collections.sort(m_currentRoles, columnComparator[column]);
    }

    // 1 = not sorted, 2 = ascending, 3 = descending
    for(int i = 0; i < sortingStatus.length; i ++)
     sortingStatus[i] = 1;
    
    // sortedColumnIndex and sortedColumnAscending are never updated here, so the reverse-only
    // branch and the checks in setGranteeUsers always see the starting values.
    sortingStatus[column] = ascending ? 2 : 3;

  }

  abstract class BaseComparator implements Comparator
   {
     protected boolean ascending ;
     protected int columnIndex;
   
   
   
     /**
     *  constructor.
     */
     public BaseComparator(int columnIndex, boolean ascending)
     {
       this.columnIndex = columnIndex;
       this.ascending = ascending;
     }
   
     /**
     * default sort in ascending order
     */
     public BaseComparator(int columnIndex)
     {
       this(columnIndex, true);
     }
   
   
   
     /**
     * set the sorting order
     */
     public void setAscending(boolean ascending)
     {
       this.ascending = ascending;
     }
   
   
    /**
    *  overriding method, sub class should override it to implement sorting according
    * to different data type and different sorting order
    */
    abstract public int compare(Object object1, Object object2);
   }



   class StringComparator extends BaseComparator
  {
   public StringComparator(int columnIndex, boolean ascending)
   {

     super(columnIndex, ascending);
   }



   public StringComparator(int columnIndex)
   {
     super(columnIndex);
   }



   public int compare(Object object1, Object object2)
   {
      RoleItem rolei1 = (RoleItem) object1;
      RoleItem rolei2 = (RoleItem) object2;


     String value1 =null;
     String value2 =null;
     if(columnIndex == ROLE_COLUMN_INDEX)
     {
       value1 = rolei1.name;
       value2 = rolei2.name;
     }
     else if(columnIndex == ADMIN_COLUMN_INDEX)
     {
       value1 = String.valueOf(rolei1.isAdmin);
       value2 = String.valueOf(rolei2.isAdmin);
     }
     else if(columnIndex == DEFAULT_COLUMN_INDEX)
     {
       value1 = String.valueOf(rolei1.isDefault);
       value2 = String.valueOf(rolei2.isDefault);
     }

     if(ascending)
     {
        // A null name throws NullPointerException, because compareTo is called on value1 directly.
        return value1.compareTo(value2);
     }
     else
     {
        return value2.compareTo(value1);
     }


   }
  }
static Class userMsgClass;
static Class granteeMsgClass;
  /**
   * Turns a missing resource class into an Error, so a missing bundle class stops the caller
   * instead of being handled.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
