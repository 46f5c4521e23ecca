/*
 * Shows a vector of Grantee objects as a read-only two-column grid of name and type, with
 * localized headers and sorting by column. The constructor keeps the caller's vector itself, so
 * sort reorders that vector and getGrantees returns it. sortingStatus records which single column
 * was sorted last and in which direction.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class GrantObjPrivsGranteeDataSource extends AbstractTwoDDataSource

{

  /**
   * Both columns use type code 0.
   */
  private static final int[] userColumnTypes =
  {
    0, 0};

  private static final String[] userColumnNames =
  { "NAME", "TYPE"  };

  // 1 = unsorted, 2 = ascending, 3 = descending
  private int[] sortingStatus = {1,
                                 1};

  private final int COLUMN_COUNT = userColumnNames.length;

  private Vector  m_grantees  = new Vector();

  public GrantObjPrivsGranteeDataSource(Vector grantees)
  {
    m_grantees = grantees;
  }

  public int getColumnCount()
  {
    return 2;
  }

  public int getColumnType(int columnIndex)
  {
    return userColumnTypes[columnIndex];
  }

  public String[] getColumnNames()
  {
    // Header keys NAME and TYPE are looked up in the message bundle for the current locale, and an
    // empty key would give an empty header.
    ResourceBundle bundle = ResourceBundle.getBundle((dbObjectMsgClass==null?(dbObjectMsgClass=loadClass("oracle.sysman.db.rsc.DBObjectMsg")):dbObjectMsgClass).getName(), getLocale());
    String[] as = new String[userColumnNames.length];
    for(int i = 0; i < userColumnNames.length; i++)
      if(userColumnNames[i].equals(""))
        as[i] = "";
      else
        as[i] = bundle.getString(userColumnNames[i]);

    return as;
  }

  public int getColumnSortingStatus(int columnIndex)
  {
    return sortingStatus[columnIndex];
  }

  public int getRowCount()
  {
    return m_grantees.size();
  }

  public Vector getGrantees()
  {
    return m_grantees;
  }

  /**
   * Column 0 gives the grantee name and column 1 its type; any other index returns null.
   */
  public Object getDataAt(int row, int column)
  {
    switch (column)
    {
      case 0:
        return ((Grantee)m_grantees.elementAt(row)).getName();
      case 1:
        return ((Grantee)m_grantees.elementAt(row)).getType();
    }
    return null;
  }

  public boolean isReadOnly(int row, int column)
  {
    return true;
  }

  /**
   * Sorts the vector in place, then marks only the chosen column; e.g. sort(1, false) leaves
   * status {1, 3}.
   */
  public void sort(int columnIndex, boolean ascending)
  {
    Collections.sort(m_grantees, new RowComparator(columnIndex, ascending));

    for(int i = 0; i < sortingStatus.length; i++)
      sortingStatus[i] = 1;

    sortingStatus[columnIndex] = ascending ? 2
                                           : 3;
  }

  /**
   * Reapplies the first column whose status is not 1, keeping its direction.
   */
  private void resort()
  {
    for(int i = 0; i < sortingStatus.length; i++)
    {
      if(sortingStatus[i] != 1)
      {
        sort(i, sortingStatus[i] == 2);
        break;
      }
    }
  }


// COMPARATOR
  class RowComparator implements Comparator
  {
    private int columnIndex;
    private boolean ascending;
    public RowComparator(int column, boolean ascending)
    {
      this.columnIndex = column;
      this.ascending = ascending;
    }

    /**
     * Descending order swaps the operands instead of negating the result, and any column index
     * other than 0 compares types.
     */
    public int compare(Object o1, Object o2)
    {
      int retVal = 0;

      Grantee R1 = (Grantee)o1;
      Grantee R2 = (Grantee)o2;

      boolean compareName = columnIndex==0;

      if(ascending)
      {
        if(compareName)
        {
          retVal = R1.getName().compareTo(R2.getName());
        }
        else
        {
          retVal = R1.getType().compareTo(R2.getType());
        }
      }
      else
      {
        if(compareName)
        {
          retVal = R2.getName().compareTo(R1.getName());
        }
        else
        {
          retVal = R2.getType().compareTo(R1.getType());
        }
      }
      return retVal;
    }

    /**
     * Two comparators are equal when they sort the same column in the same direction.
     */
    public boolean equals(Object obj)
    {
      boolean retVal = false;

      if (obj instanceof RowComparator)
      {
        RowComparator lc = (RowComparator)obj;
        retVal = (lc.columnIndex == columnIndex && lc.ascending == ascending);
      }

      return retVal;
    }

  }
  static Class dbObjectMsgClass;
   /**
    * Turns a missing bundle class into NoClassDefFoundError.
    */
   static Class loadClass( String s )
   {
     try
     {
       return Class.forName(s);
     }
     catch (ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
   }
}
