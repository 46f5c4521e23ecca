package oracle.sysman.db.util.rman;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

// this class extends class AccessTableDataSourceBase. This has information required by Table2
// pls refer to AccessTableDataSourceBase class for more information.


public class AddAccessTableDataSource extends AccessTableDataSourceBase
{
  // these constants are used to identify the search to be made to database
  protected static final int SEARCH_TYPE_ADMINISTRATOR = 0;
  /**
   * Each constant selects which query populateTable builds; any value other than ADMINISTRATOR or
   * ALL falls through to the role-only query.
   */
  protected static final int SEARCH_TYPE_ROLE = 1;
  protected static final int SEARCH_TYPE_ALL = 2;

  /******
   *  contructor
   *  initialize members
   ********** */
  public AddAccessTableDataSource(ResourceBundle bundle, String emUserName)
  {
    super();
    this.m_emUserName = emUserName;
    m_searchType = SEARCH_TYPE_ALL;
    this.m_bundle = bundle;
    // Starts with an empty row vector so getDataAt and sort work before populateTable has run.
    this.setRowVector(new Vector());
  }

  private String m_searchName = "";
  private int m_searchType = SEARCH_TYPE_ALL;
  private ResourceBundle m_bundle = null;

  private String m_emUserName = "";

  /******
   *  implementation of abstract method for cabo classes
   *  returns the table data for the given key
   ********** */
  public Object selectValue(RenderingContext context, Object key)
  {
    Object selectedTableData = null;

    // Keys are matched exactly; any key not listed here returns the string "100".
    if (key.equals("nameColumn"))
      selectedTableData = (String) getDataAt(getSelectedIndex(), 1);
    else if (key.equals("typeColumn"))
      selectedTableData = (String) getDataAt(getSelectedIndex(), 2);
    else if (key.equals("selectedRow"))
      selectedTableData = (Boolean) getDataAt(getSelectedIndex(), 4);
    else if (key.equals("rowCount"))
      selectedTableData = new Integer(getRowCount());
    else if (key.equals("multiCols"))
      selectedTableData = getMultiCols();
    else if (key.equals("numCols"))
      selectedTableData = new Integer(getLength());
    else if (key.equals("startIndex"))
      selectedTableData = new Integer(getStartIndex());      
    else if (key.equals("tblBlockSize")) 
      selectedTableData = new Integer(10);
    else if (key.equals("searchType"))
      selectedTableData = new Integer(m_searchType);
    else if (key.equals("searchName"))
      selectedTableData = m_searchName;
    else
      selectedTableData = "100";

    return selectedTableData;
  }

  public void setDataAt(int index, int length, Object value)
  {
    // do nothing
  }

  /******
   *  returns the cabo type data from the table2 factory class
   *  
   *  @param   index    index of table
   *  @param   length     which col of table to return
   *  @return  cabo type data required by table2 factory
   ********** */
  protected Object getDataAt(int index, int length)
  {
    Object cell = null;
    Object row = null;
    AccessTableRow accrow = null;
    
    Vector v = this.getRowVector();
    if (v != null)
    {
       // The index is used directly; an index outside the row vector makes elementAt throw instead
       // of returning null.
       accrow = (AccessTableRow) (v.elementAt(index));
       if (accrow != null)
       {
           switch (length)
           {
              case 1:
                 cell  = accrow.name;
              break;
              case 2:
                 // Type and access-level codes are shown as localized bundle text; an unknown code
                 // is shown as it is.
                 if ("SUPER".equals(accrow.type))
                   cell  = m_bundle.getString("SUPERADMINISTRATOR");
                 else if ("ADMIN".equals(accrow.type))
                   cell  = m_bundle.getString("ADMINISTRATOR");
                 else if ("ROLE".equals(accrow.type))
                   cell  = m_bundle.getString("ROLE");
                 else   
                   cell  = accrow.type;
              break;
              case 3:
                // Unlike the type column, accessLevel is dereferenced directly, so a row with a
                // null accessLevel throws here.
                if (accrow.accessLevel.equals("FULL_JOB"))
                   cell = m_bundle.getString("FULL");
                else if (accrow.accessLevel.equals("VIEW_JOB"))
                   cell = m_bundle.getString("VIEW");
                else if (accrow.accessLevel.equals("OWNER_JOB"))
                   cell = m_bundle.getString("OWNER");
                else
                  cell = accrow.accessLevel;
              break;
              // Any column number other than 1 to 4 leaves the cell null.
              case 4:
                cell =  new Boolean(accrow.isSelected);
              break;
            }
        }
    }
    return cell;
  }


  /****************
   *  populate the table that contains ROLE and ADMIN types
   *
   *
   *******************************/
  protected void populateTable(PageInfo pageInfo, Hashtable errors)
  {
    // Each call replaces the row vector, so rows from an earlier search never remain.
    PreparedStatement ps = null;
    ResultSet rs = null;
    Connection conn   = null;
    this.setRowVector(new Vector());
    
    try
    {
        conn = JobUtil.getConnection(pageInfo);
        // Administrators are matched both as typed and in upper case, and those holding SUPER_USER
        // are subtracted, so super administrators never appear in this list.
        String sqlStrAdmin = " select user_name,'ADMIN' from mgmt_created_users where user_name like ? or user_name like ? "
             + " minus "
             + " select grantee,'ADMIN' from mgmt_priv_grants "
             + " where priv_name='SUPER_USER' "
             + " and ( grantee like ? "
             + " or grantee like ? ) ";

        String sqlStrRole = " select role_name,'ROLE' from mgmt_roles "
             + " where role_name like ? or role_name like ? ";

        // The search name is treated as a prefix; an empty name matches every user and role.
        String searchNameWithWildCard = m_searchName + "%";
        
        if (m_searchType == SEARCH_TYPE_ALL )
        {
            // The bind order follows the text order of the union: four admin placeholders, then
            // two role placeholders.
            ps = conn.prepareStatement(sqlStrAdmin + "union " + sqlStrRole );

            ps.setString(1, searchNameWithWildCard);
            ps.setString(2, searchNameWithWildCard.toUpperCase());
            ps.setString(3, searchNameWithWildCard);
            ps.setString(4, searchNameWithWildCard.toUpperCase());
            ps.setString(5, searchNameWithWildCard);
            ps.setString(6, searchNameWithWildCard.toUpperCase());
        }
        else if (m_searchType == SEARCH_TYPE_ADMINISTRATOR)
        {
            ps = conn.prepareStatement(sqlStrAdmin);

            ps.setString(1, searchNameWithWildCard);
            ps.setString(2, searchNameWithWildCard.toUpperCase());
            ps.setString(3, searchNameWithWildCard);
            ps.setString(4, searchNameWithWildCard.toUpperCase());
        }
        else
        {
            ps = conn.prepareStatement(sqlStrRole);

            ps.setString(1, searchNameWithWildCard);
            ps.setString(2, searchNameWithWildCard.toUpperCase());
        }


        rs = ps.executeQuery();

        while ( rs.next() )
        {
            AccessTableRow aRow = new AccessTableRow();
            aRow.name = rs.getString(1);
            aRow.type = rs.getString(2);
            // New grantees always start with view access.
            aRow.accessLevel = "VIEW_JOB";
    
            //if the EM user, sys and system are selected then dont add them to
            // the table
             if ( !aRow.name.equals(m_emUserName) &&
                    !aRow.name.equals("SYS") &&
                    !aRow.name.equals("SYSTEM") )       
                  super.addRow(aRow);
        }
    }
    catch (SQLException se)
    {
      // A failed query is reported under "mainText"; the rows read so far are kept and still
      // sorted.
      errors.put("mainText", JobUtil.getSQLExceptionMessage(se, pageInfo.getServletRequest()));
    }
    finally
     {
         JDBCUtil.close(conn,ps,rs);
     }
    
    // sort the table data
    sort();
  }

  /*****
   *   these values are used while populating the table to know what type of table
   *   has to be shown
   ************************** */
  protected void setSearchNameAndType(String searchName, int searchType)
  {
    m_searchName = searchName;
    m_searchType = searchType;
  }

  /**
   * getStartIndex is 1-based, so a start index of 11 with a count of 10 clears rows 10 to 19 of
   * the vector. The range must lie inside the vector.
   */
  protected void resetSelectFlags(int count)
  {
    int startIndex = (getStartIndex() - 1);
    int endIndex = startIndex + count;
    AccessTableRow row = null;
    for (int i = startIndex; i < endIndex; ++i)
    {
      row = (AccessTableRow)((getRowVector()).elementAt(i));
      row.isSelected = false;
    }
  }

  /*****
   * this method sorts table data with search-type first
   * and then "name" column. 
   ************************** */
  public void sort()
  {
    Vector v = this.getRowVector();
    Collections.sort(v, new AddRowComparator());
  }

  /*******************
   * AddRowComparator implements Comparator interface. The main methods
   * provided are compare and equals. These are used to sort the rows in
   * Table2 by "type" col (administrators, then super administrators, then roles)
   * and then by ascending "name" col.
   **************************** */
  class AddRowComparator implements Comparator
  {
    public int compare(Object o1, Object o2)
    {
      AccessTableRow row1 = (AccessTableRow)o1;
      AccessTableRow row2 = (AccessTableRow)o2;
      
      int compare = compareTypeColumn(row1.type, row2.type);

      // The arguments are swapped in both branches, which reverses each ordering. Types sort by
      // descending rank (ADMIN 4, SUPER 3, ROLE 2, unknown -200), and names sort ascending because
      // compareNameColumn also reverses its arguments.
      if(compare == 0)
          return compareNameColumn(row2.name, row1.name);
      else
          return compareTypeColumn(row2.type, row1.type);
    }
    
    /**
     * All instances compare equal, since they carry no state.
     */
    public boolean equals(Object o2)
    {
        if ( !(o2 instanceof AddRowComparator))
          return false;
        else
          return true;
    }

    private int compareTypeColumn(String type1, String type2)
    {
      int result = getTypeIntValue(type1) - getTypeIntValue(type2);
      return result;
    }

    private int compareNameColumn(String name1, String name2)
    {
      int result = name2.compareTo(name1);
      return result;
    }
    private int getTypeIntValue(String type)
    {
        if ("ROLE".equals(type))
          return 2;
        else if ("SUPER".equals(type))
          return 3;
        else if ("ADMIN".equals(type))
          return 4;
        else
          return  -200;        
    }  
  } // AddRowComparator
}
