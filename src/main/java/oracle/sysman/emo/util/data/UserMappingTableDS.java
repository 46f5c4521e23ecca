package oracle.sysman.emo.util.data;

import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.impexp.ImportMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * This class is a datasource for a two-column table mapping source users to
 * destination users. The table is read-only when its type is SUMMARY_TABLE.
 */
public class UserMappingTableDS extends AbstractTwoDDataSource
{
  private String[] m_columnNames;
  /**
   * Resource keys for the column headers, in column order; getColumnNames looks each one up in the
   * ImportMsg bundle.
   */
  private static String[] m_columnNameIDs =
  {
    "SOURCE_SCHEMA", "DESTINATION_SCHEMA"
  };  
  /**
   * One type code per column, indexed by column number, so this array must stay as long as
   * m_columnNameIDs.
   */
  private int[] m_columnTypes = {4, 4};  

  private UserMapping m_userMappingBean;
  private int m_selectedIndex;
  private Locale m_locale;
  private String m_type;
  public static String REMAP_TABLE = "REMAP_TABLE";
  public static String SUMMARY_TABLE = "SUMMARY_TABLE";

  private Vector m_fromUsers;  // Vector of source users available for mapping
  private Vector m_toUsers;    // Vector of destination users available for 
                               // mapping

  private static final String[] m_emptyArray = new String[0];   // empty String[]

  /**
   * The bean is dereferenced right away, so it must not be null; the user lists stay null until
   * refreshUserLists runs.
   */
  public UserMappingTableDS(UserMapping bean)
  {
    m_columnNames = null;
    m_selectedIndex = 0;
    m_locale = Locale.getDefault();
    m_type = null;
    m_fromUsers = null;
    m_toUsers = null;

    m_userMappingBean = bean;
    setLocale(bean.getLocale());
  }

  protected Locale getLocale()
  {
    return m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public int getColumnType(int column)
  {
    return m_columnTypes[column];
  }

  public int getColumnCount()
  {
    return m_columnNameIDs.length;
  }

  public int getRowCount()
  {
    // A null source list counts as an empty table, not an error.
    if (m_userMappingBean.getSourceSchemaName() == null)
      return 0;
    else
      return m_userMappingBean.getSourceSchemaName().size();
  }

  public String[] getColumnNames()
  {

    // Header names are resolved once and cached, so a later setLocale does not change them.
    if (m_columnNames == null)
    {
      m_columnNames = new String[m_columnNameIDs.length];
      ResourceBundle bundle = ResourceBundle.getBundle(ImportMsg.class.getName(), getLocale());
      for (int i=0; i<m_columnNameIDs.length; i++)
      {
        // Throws MissingResourceException if a key is absent from the bundle for this locale.
        m_columnNames[i] = bundle.getString (m_columnNameIDs[i]);
      }

    }
    return m_columnNames;
  }

  // A summary table is read-only; every other table is editable
  public boolean isReadOnly(int row, int column)
  {
    if(m_type != null && m_type.equals(SUMMARY_TABLE)) {
      return true;
    }
    return false;
  }

  public Object getDataAt (int row, int column)
  {
    Object obj = null;
    // Any column other than 0 or 1 yields null.
    if (column == 0)
    {
      obj = m_userMappingBean.getSourceSchemaName().elementAt(row);
    }
    else
      if (column == 1)
        obj = m_userMappingBean.getDestinationSchemaName().elementAt(row);

    return obj;
  }

  public void setDataAt (int row, int column, Object value)
  {
    Vector v = null;
    String temp;

    if (column == 0)
      v = m_userMappingBean.getSourceSchemaName();
    else
      if (column == 1)
        v = m_userMappingBean.getDestinationSchemaName();

    // The value must be a String or this cast throws ClassCastException, even for an unknown
    // column.
    temp = (String) value;

    // An unknown column leaves v null and the write is silently dropped.
    if (v != null)
      v.setElementAt(temp, row);
  }

  /*
   * Method to add a new row.  This method appends an empty entry to both the
   * source and destination user lists and selects the new row.
   */
  public void addRow()
  {
    Vector sourceUserList = m_userMappingBean.getSourceSchemaName();
    Vector destinationUserList = m_userMappingBean.getDestinationSchemaName();
    // Both lists get the same empty entry so they stay the same length and row indexes keep
    // pairing source with destination.
    String c = "";
    sourceUserList.add(c);
    destinationUserList.add(c);

    m_selectedIndex = sourceUserList.size() - 1;
  }

  /**
   * Method to remove the specified row.
   * @param row Row number.
   */
   public void removeRow(int row)
   {
     Vector sourceUserList = m_userMappingBean.getSourceSchemaName();
     Vector destinationUserList = m_userMappingBean.getDestinationSchemaName();
     // Both lists are removed from together to keep them aligned; a row outside the range still
     // throws ArrayIndexOutOfBoundsException.
     if (sourceUserList.size() > 0 && destinationUserList.size() > 0)
     {
       sourceUserList.removeElementAt(row);
       destinationUserList.removeElementAt(row);
       m_selectedIndex = 0;
     }
   }

  /**
   * Gets the index of the selected row.
   * @return  The index of the selected row
   */
  public int getSelectedIndex()
  {
      return m_selectedIndex;
  }

  /**
   * Sets the index of the selected row.
   * @param  index  The index of the select row.
   */
  public void setSelectedIndex(int index)
  {
      m_selectedIndex = index;
  }

  /**
   * Rebuilds the choice lists and always resets both mapping lists to empty, so existing rows are
   * lost; a null from-user list returns early and leaves everything else untouched.
   */
  public void refreshUserLists()
  {
    m_fromUsers = m_userMappingBean.getFromUserList();
    if (m_fromUsers == null)
      return;

    Vector availUserList  = null;

    if (m_userMappingBean.isPrivilegedUser())
    {
      // create a copy of the available users list
      availUserList = new Vector(m_userMappingBean.getAvailableUsers());

      if (m_userMappingBean.isDB10orHigher())
      {
        // add the from users in only if it is an Import operation
        if ( (m_userMappingBean instanceof ImportBean) )
        {
          // Only names not already available are added, so the merged list has no duplicates from
          // this step.
          for (int i = 0; i < m_fromUsers.size(); i++) {
            if (!inAvailableUsers((String)m_fromUsers.get(i)))
              availUserList.add(m_fromUsers.get(i));
          }
        }

        // sort the list
        Collections.sort(availUserList);
      }
    }
    else   // unprivileged user
    {
      // An unprivileged user can only map onto the target user.
      availUserList = new Vector();
      availUserList.add(m_userMappingBean.getTargetUserName());
    }
    m_toUsers = new Vector(availUserList);

    // clear the mapping set
    m_userMappingBean.setSourceSchemaName(new Vector());
    m_userMappingBean.setDestinationSchemaName(new Vector());
  }

  /**
   * Requires refreshUserLists to have set both lists first, or this throws NullPointerException.
   * Both lists get one entry per from-user, so with 3 from-users and 5 to-users each holds 3.
   */
  public void setInitialDisplayList()
  {
    Vector displayedUsers = new Vector(m_fromUsers.size());
    for (int i=0; i<m_fromUsers.size(); i++)
    {
      displayedUsers.addElement(m_fromUsers.elementAt(i));
    }
    m_userMappingBean.setSourceSchemaName(displayedUsers);

    Vector mappingUsers = new Vector(m_fromUsers.size());
    for (int i=0; i<m_fromUsers.size(); i++)
    {
      Object user = m_fromUsers.elementAt(i);
      if (m_toUsers.contains(user))
        mappingUsers.addElement(user);
      else
        mappingUsers.addElement(m_toUsers.size() == 1 ? m_toUsers.elementAt(0) : "");
    }
    m_userMappingBean.setDestinationSchemaName(mappingUsers);
  }

  /**
   * Index 0 gives the source choices and 1 the destination choices; an empty array stands for
   * lists not yet loaded, and any other index returns null.
   */
  public String[] getEnumValues(int index)
  {
    switch (index) {
      case 0:
        if (m_fromUsers == null)
          return m_emptyArray;
        else
          return (String[])(m_fromUsers.toArray(m_emptyArray));
      case 1:
        if (m_toUsers == null)
          return m_emptyArray;
        else
          return (String[])(m_toUsers.toArray(m_emptyArray));
      default:
        return null;
    }
  }

  /** Check the available users list to see whether the name is already
    * in it.  If it matches one, short-circuit, and return
    * true.  Otherwise, at end, return false.
    *
    * @param userName The String containing the name of the user you are looking
    *        for
    *
    * @return boolean value, true if the user is in the available users list,
    *         false if not.
    */
  private boolean inAvailableUsers(String userName)
  {
    Vector availUserList = m_userMappingBean.getAvailableUsers();
    for (int i=0; i<availUserList.size(); i++)
      if (userName.equals((String)availUserList.get(i)))
        return true;
    return false;
  }

  public void setDataSourceType(String type)
  {
    m_type = type;
  }

  public String getDataSourceType()
  {
    return m_type;
  }
}
