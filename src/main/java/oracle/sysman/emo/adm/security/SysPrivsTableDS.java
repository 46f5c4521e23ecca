package oracle.sysman.emo.adm.security;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.security.role.Role;

public class
 SysPrivsTableDS
 extends AbstractTwoDDataSource
{

  //  *****************************************
  //  Constants
  //  *****************************************

  public static final int
   SYSPRIV_COLUMN_INDEX = 0,
   ADMIN_COLUMN_INDEX = 1;


  private String[]
   m_columnNames = new String[2];



  /**
   * The values are column type codes from AbstractTwoDDataSource, one per column. In view mode
   * both columns use type 0.
   */
  private int[]
   m_columnTypes =
   {
    0,
    3
   };

  private int[]
   m_viewColumnTypes =
   {
    0,
    0
   };

  private Grantee
   m_grantee;

  // privileges currently granted to the grantee
  private SysPrivList
   m_currentPrivs,

  // granted privileges as of the last apply
  m_originalPrivs,

  // grantable but not granted privileges as of the last apply
  m_originalAvailablePrivs,

  // grantable privileges currently not granted
  m_currentAvailablePrivs;

  private SysPrivsTableUI
   m_sysPrivsTableUI;

  // last sorting status of all columns
  protected int[]
   sortingStatus = null;

  // an arry of comparator to sort column data between columns
  protected BaseComparator[]
   columnComparator = null;

  protected int
   sortedColumnIndex = -1;

  protected boolean
   sortedColumnAscending = true;

  public boolean
   isView()
  {
   return m_isView;
  }



  private boolean
   m_isView = false;

  //
  //  S T R U C T U R E S
  //

  abstract
    class
     BaseComparator
      implements Comparator
   {
protected int columnIndex;  // column of this comparator, see *_COLUMN_INDEX
protected boolean ascending;  // ascending or descending

    public BaseComparator(int columnIndex, boolean ascending)
    {
 this.columnIndex = columnIndex;
 this.ascending = ascending;
    }

    public BaseComparator(int columnIndex)
    {
 this(columnIndex, true);
    }

    public void setAscending(boolean ascending)
    {
 this.ascending = ascending;
    }

    public abstract int compare(Object o1, Object o2);
   }  //  private class BaseComparator

  // string type comparator
  class
   StringComparator
    extends BaseComparator
   {
    public StringComparator(int columnIndex, boolean ascending)
    {
 super(columnIndex, ascending);
    }

    public StringComparator(int columnIndex)
    {
 super(columnIndex);
    }

    public int compare(Object o1, Object o2)
    {
 SysPriv
  priv1,
  priv2;
 priv1 = (SysPriv)o1;
 priv2 = (SysPriv)o2;
 String
  column1 = null,
  column2 = null;
 if(columnIndex == SYSPRIV_COLUMN_INDEX){
     column1 = priv1.name;
     column2 = priv2.name;
 }
 else if(columnIndex == ADMIN_COLUMN_INDEX){
     column1 = String.valueOf(priv1.isAdmin);
     column2 = String.valueOf(priv2.isAdmin);
 }
 if(ascending)
  return column1.compareTo(column2);
 else
  return column2.compareTo(column1);
    }
   }  //  private class StringComparator



  /*  ========================================================================
   constructor
   param      grantee - grantee whose system privileges are shown
   param      isView - true for the read-only view page
   ======================================================================== */
  public
 SysPrivsTableDS (Grantee
   grantee, boolean isView )
     throws AdminObjectException
  //  **********************************
  {
      m_grantee = grantee;
      m_isView = isView;
   setDefault();
  }


  public void setColumnNames()
  {
   // The column names are held per instance, in this instance's locale.
   ResourceBundle
    rb = ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale());
m_columnNames[SYSPRIV_COLUMN_INDEX]=rb.getString("SYSPRIV_COLUMN");
m_columnNames[ADMIN_COLUMN_INDEX]=rb.getString("ADMIN_COLUMN");
  }



    /*  ========================================================================
     method
     algorithm
     Loads the granted and grantable system privileges of the grantee.
     ======================================================================== */
  private void
   initSysPrivs()  throws AdminObjectException
  //  **********************************
  {
      if(isView())
   {
      // m_currentPrivs is only used for view SysPrivs page
   m_currentPrivs = m_grantee.getAllGrantedSysPrivs();
      }
   else
   {
   // Both lists are cloned, so the removals below and later edits leave the grantee's own lists
   // untouched.
   m_currentAvailablePrivs = (SysPrivList) m_grantee.getAllGrantableSysPrivs().clone();

   m_currentPrivs = (SysPrivList)m_grantee.getAllGrantedSysPrivs().clone();
   // remove selected priv from available priv list
      if(m_currentPrivs!=null&&m_currentPrivs.size()!=0){
   for (int i = 0; i < m_currentPrivs.size(); i++)
   {
    SysPriv s = (SysPriv) m_currentPrivs.elementAt(i);
    // Matching is by name, ignoring case. A granted privilege is hidden from the available list
    // whatever its admin option.
    SysPriv n = m_currentAvailablePrivs.findByName(s.name);
    if(n!=null)
       m_currentAvailablePrivs.remove(n);
   }
      }

   // The snapshots are taken after the available list is pruned, so revert restores the pruned
   // state. In view mode no snapshots or available list are created, and the edit methods must not
   // be used.
   m_originalPrivs = (SysPrivList) m_currentPrivs.clone();
   m_originalAvailablePrivs = (SysPrivList) m_currentAvailablePrivs.clone();

   }
   }



  public Vector
   getAvailablePrivNames()
  //
  //  Description
  //    Returns sorted list of available system privilege names.
  //  ===============================================================================
  {

   // Local variables

   Vector
    ret;

   ret = new Vector();

   for (int i = 0; i < m_currentAvailablePrivs.size(); i++)
    ret.addElement( ((SysPriv)m_currentAvailablePrivs.elementAt(i)).name );

   // Sorting uses the natural order of the names, so every name must be a non-null String.
   Collections.sort(ret);

return ret;
}




  public Vector
   getSelectedPrivNames()
  //
  //  Description
  //    Returns list of granted system privilege names.
  //  ===============================================================================
  {

   // Local variables

   Vector
    ret;

   SysPriv
    n;

   ret = new Vector ();
   for (int i = 0; i < m_currentPrivs.size(); i++)
   {
    n = (SysPriv) m_currentPrivs.elementAt(i);

    if (n != null && n.name != null)
     ret.addElement (n.name);
   }

   return ret;
  }



  public void
   setSelectedPrivNames( Vector
    privs )
  //
  //  Description
  //    Sets the selected system privileges.
  //  Parameters
  //    privs         - new privilege names.
  //  ===============================================================================
  {

   // Local variables

   SysPriv
    n;

   // Remove any deselected privs.

   for (int i = m_currentPrivs.size() - 1; i >= 0; i--)
   {
    n = (SysPriv) m_currentPrivs.elementAt(i);
    // The comparison is exact and case-sensitive, while the add loop below uses a case-insensitive
    // lookup.
    if( n != null && findNameIndex(privs, n.name) < 0)
     removeRowAt(i);
   }

   // Add any newly selected privs.

   for (int i = 0; i < privs.size(); i++)
   {
    String elem = (String)privs.elementAt(i);
    // Names already granted are skipped, so a name listed twice in privs is granted only once.
    if(m_currentPrivs.findByName(elem)==null) {
     n = m_currentAvailablePrivs.findByName(elem);

     if (n != null && n.name != null)
      addRow(n);
       }
   }
  }



  private int
   findNameIndex(  Vector
    names,
    String
     name )
  //
  //  Description
  //    Returns index of name in names
  //  Returns
  //    ret          - index, if found, else -1
  //  ===============================================================================
  {

   for (int i = 0; i < names.size(); i++)
   {
    // A null element in names throws a NullPointerException here, as does a null name.
    if (name.equals((String)names.elementAt(i)))
     return i;
   }

   return -1;
  }


  public void addRow(SysPriv priv) {
      // The backend grant happens before the local lists change. If the grant throws, both lists
      // stay as they were.
      grantPrivilegeToBackend(priv);
      m_currentAvailablePrivs.remove(priv);
      m_currentPrivs.insertElement(priv);
  }

  public void removeRowAt(int row) {
      SysPriv
       priv = (SysPriv) m_currentPrivs.elementAt(row);

      // The privilege is revoked in the backend before it moves to the available list, and it
      // keeps its current admin option.
      revokePrivilegeFromBackend(priv);

      m_currentPrivs.removeElementAt(row);
      m_currentAvailablePrivs.insertElement(priv);
  }

  /*  ========================================================================
   method
   algorithm
   Marks the current lists as the original state.
   return     void
   ======================================================================== */
  public void
   apply()
  //  **********************************
  {
   // apply only snapshots the local lists. Grants and revokes were already sent when each row
   // changed.
   m_originalPrivs = (SysPrivList) m_currentPrivs.clone();
   m_originalAvailablePrivs = (SysPrivList) m_currentAvailablePrivs.clone();
  }



  /*  ========================================================================
   method
   algorithm
   Restores the current lists from the original state.
   return     void
   ======================================================================== */
  public void
   revert()
  //  **********************************
  {
   // revert resets only the local lists. Grants and revokes already sent to the backend are not
   // undone.
   m_currentPrivs = (SysPrivList) m_originalPrivs.clone();
   m_currentAvailablePrivs = (SysPrivList) m_originalAvailablePrivs.clone();
  }



  /*  ========================================================================
   method
   algorithm  column type
   return     Returns int
   ======================================================================== */
  public int
   getColumnType( int column )
  {

       if(isView())
           return m_viewColumnTypes[column];
       else
           return m_columnTypes[column];

  }



  /*  ========================================================================
   method
   algorithm  column count
   return     Returns int
   ======================================================================== */
  public int
   getColumnCount()
  //  **********************************
  {
   return m_columnNames.length;
  }



  /*  ========================================================================
   method
   algorithm  row count
   return     Returns int
   ======================================================================== */
  public int
   getRowCount()
  //  **********************************
  {
   return m_currentPrivs.size();
  }



  /*  ========================================================================
   method
   algorithm  column names
   return     Returns string array
   ======================================================================== */
  public String[]
   getColumnNames()
  //  **********************************
  {
   return m_columnNames;
  }



  /*  ========================================================================
   method
   algorithm  check if a column is readonly
   return     Returns boolean
   ======================================================================== */
  public boolean
   isReadOnly( int row,int
    column )
  //  **********************************
  {
      if(isView())
          return true;

      if( column == SYSPRIV_COLUMN_INDEX ){
          return true;
      }

   return false;
  }

public boolean isRoleObj(){
return (m_grantee instanceof Role);
}

  /*  ========================================================================
   method
   algorithm  maximum length
   return     Returns int
   ======================================================================== */
  public int
   getMaximumLength( int column )
  //  **********************************
  {
   return 50;
  }



  public String
   getShortDescAt(int  row, int
    column )
  //
  //  Description
  //    This routine returns Specific short description for a particular row and
  //    column.
  //  ===============================================================================
  {

   // Local variables

String
ret=null;
   switch (column)
   {
   case  ADMIN_COLUMN_INDEX:
       ret=ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale()).getString("ADMIN_COLUMN_TIP");break;

   }

 return ret;
  }



  /*  ========================================================================
   method
   algorithm
   This routine returns data for the given row and column.
   Params: row - the row number
   Params: column - the column number
   Returns: property - an object with corresponding property in the given row and column
   ======================================================================== */
  public Object
   getDataAt( int row, int
    column )
  //  **********************************
  {

   // Local variables

   SysPriv
    n;

   n = (SysPriv) m_currentPrivs.elementAt(row);
   if (column == SYSPRIV_COLUMN_INDEX)
    return (Object)n.name;
   else if (column == ADMIN_COLUMN_INDEX)
       if(isView())
           return n.isAdmin ? "Y" : "N";
       else
           return new Boolean(n.isAdmin);
   else
       return null;
  }



  /*  ========================================================================
   method
   algorithm  This sets the property for a given row and column.
   param row - the row number
   param column - the column number
   param value - an object with corresponding property in the given row and column
   ======================================================================== */
  public void
   setDataAt( int row,int
    column, Object
     value )
  //  **********************************
  {

   // Local variables

   SysPriv
    n;

       String currentValue;
   n = (SysPriv) m_currentPrivs.elementAt(row);
       currentValue = String.valueOf(n.isAdmin);

   if (column == ADMIN_COLUMN_INDEX){

    // The new value is stored before the backend calls, so the regrant sends the updated admin
    // option.
    n.isAdmin =  objectToBoolean(value);
             // regrant only when the admin option changed
             if(!currentValue.equals(String.valueOf(objectToBoolean(value)))){
              // The admin option is changed by a revoke followed by a fresh grant of the same
              // privilege.
              revokePrivilegeFromBackend(n);
                     grantPrivilegeToBackend(n);
             }
         }

  }

    public void grantPrivilegeToBackend(SysPriv
       priv){
     m_grantee.grantSysPriv(priv);
    }

    public void revokePrivilegeFromBackend(SysPriv priv){
     m_grantee.revokeSysPriv(priv);
    }


    private
     boolean
      objectToBoolean(  Object
       val )
    {
     boolean
      retVal;
     if (val instanceof Boolean)
     {
      retVal = ((Boolean)val).booleanValue();
     }
     else
     if (val instanceof Integer)
     {
      retVal = ((Integer)val).intValue() != 0;
     }
     else
     {
      String
       tmp = val.toString();
      // Only "true" or "on", in any case, count as true. A null val throws here.
      retVal = tmp.equalsIgnoreCase("true") || tmp.equalsIgnoreCase("on");
     }
     return retVal;
    }




  public SysPrivsTableUI
   getSysPrivsTableUI()
  //  **********************************
  {
   if (m_sysPrivsTableUI == null)
    m_sysPrivsTableUI = new SysPrivsTableUI(this);
   return m_sysPrivsTableUI;
  }



 protected void initializeColumnSortStatus(){
      sortingStatus=new int[m_columnNames.length];
      //By default, the column is not sorted at all.
      for(int i=0;i<m_columnNames.length;i++){
          // 1 marks a column as unsorted. sort uses 2 for ascending and 3 for descending.
          sortingStatus[i]=1;
      }
 }

    /*  ========================================================================
     method
     algorithm  sorting status
     return     Returns int
     ======================================================================== */
      public int
       getColumnSortingStatus( int
        column )
      //  **********************************
      {
       // In view mode sortingStatus is never created, so 0 is returned instead of reading the
       // array.
       return isView()?0:sortingStatus[column];
      }


 protected void setColumnComparators(){
      //Following arry is used for sort column data
      columnComparator=new BaseComparator[m_columnNames.length];
      //Initilaize all comaparator with string type
      for(int i=0;i<m_columnNames.length;i++)
          columnComparator[i]=new StringComparator(i);
 }

     private void
   setDefault()
     throws AdminObjectException
  //  **********************************
  {


   initSysPrivs();

  //initialize column sorting status and comparators
  if(!isView()){
     initializeColumnSortStatus();
     setColumnComparators();
  }


  }



     public
  String
   getHeader()
  {
    ResourceBundle
rb = ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale());

   return rb.getString("SYSTEM_PRIVILEGE_HEADER");
  }



  public
  String
   getTitle()
  {
    ResourceBundle
        rb = ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale());

   return rb.getString("SYSTEM_PRIVILEGE_TITLE");
  }

  public
  String
   getAddSysPrivsPageTitle()
  {
    ResourceBundle
        rb = ResourceBundle.getBundle((granteeMsgClass==null?(granteeMsgClass=loadClass("oracle.sysman.db.rsc.sec.GranteeMsg")):granteeMsgClass).getName(), getLocale());

   return rb.getString("ADD_SYS_PRIV_TITLE");
  }



  /*  ========================================================================
   method
   algorithm  destination jsp
   return     Returns String
   ======================================================================== */
  public String
   getDestination()
  //  **********************************
  {
   String
    ret = "";
   if(isRoleObj())
       ret = m_grantee.resolveURLPrefix("/database/security/role");
   else
       ret = m_grantee.resolveURLPrefix("/database/security/user");

   return ret;
  }



  /*  ========================================================================
   method
   algorithm  sorts the granted privileges by the given column
   return     void
   ======================================================================== */
  public void
   sort( int column, boolean ascending )
  {

   // When the same column is sorted again, the list is reversed rather than re-sorted. This relies
   // on the previous sort of that column.
   if (column == sortedColumnIndex)
   {
    if (sortedColumnAscending == ascending)
     return;
    Collections.reverse(m_currentPrivs);
   }
   else
   {
    columnComparator[column].setAscending(ascending);

    // The comparator compares strings, so a null name throws here. The admin column sorts "false"
    // before "true" when ascending.
    Collections.sort(m_currentPrivs, columnComparator[column]);
   }

   // The other columns are reset to 1, so only one column shows as sorted at a time.
   for (int i = 0; i < sortingStatus.length; i ++)
    sortingStatus[i] = 1;
   sortingStatus[column] = ascending ? 2 : 3;

  }



  static Class granteeMsgClass;
  static Class loadClass(String className){
      try{
          // The message class is loaded once and kept in granteeMsgClass. A missing class becomes
          // an Error rather than a checked exception.
          return Class.forName(className);
      }catch(ClassNotFoundException e){
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
