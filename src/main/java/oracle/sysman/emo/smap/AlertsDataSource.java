/*
 * Serves a list of alert rows, each an Object array, as a sortable, read-only table of seven
 * columns. Columns map to row slots through _DATA_INDEXES, which getDataAt, setDataAt and
 * RowComparator all apply the same way. Dates and floats are turned into locale-formatted strings
 * when read. Whenever the rows are replaced, checkTargetDown rescans them to set the target-down
 * flag and the response alert name. sort reorders the row list in place and records which column
 * is sorted and in which direction.
 */
package oracle.sysman.emo.smap;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class AlertsDataSource extends AbstractTwoDDataSource {

    /**
     * Maps table column to row slot: column 0 reads slot 0, column 1 reads slot 8, column 2 reads
     * slot 9, and columns 3 to 6 read slots 1 to 4.
     */
    private static final int[] _DATA_INDEXES = {
      0,
      8,
      9,
      1,
      2,
      3,
      4
    };

   private int[] columnTypes = {
      101,
      0,
      0,
      100,
      2,
      0,
      2
    };

     /**
      * One entry per column, all starting as 1 (unsorted); sort rewrites them on every call.
      */
     private int[] sortingStatus = {
      1,
      1,
      1,
      1,
      1,
      1,
      1
     };

 /**
  * Resource bundle keys for the headers, in the same column order as _DATA_INDEXES; isColumnHidden
  * also matches against these raw keys.
  */
 private String[] columnNames = {
      "SEVERITY",
      "CATEGORY",
      "NAME",
      "MESSAGE",
      "ALERT_TRIGGERED",
      "LAST_VALUE",
      "LAST_VALUE_COLLECTED"
    };

  private ArrayList m_objects;
  private boolean m_isEm2goApp = false;
  private boolean m_isTargetDown = false;
  private String  m_responseAlert = null;


  public
  AlertsDataSource (ArrayList objects)
  {
       if (objects != null)
       {
          m_objects = new ArrayList(objects);
          if (m_objects != null)
          {
            // Collections.sort is stable, so sorting by column 4 and then by column 0 leaves rows
            // in descending column 0 order, with ties kept in descending column 4 order.
            sort(4,false);
            sort(0,false);
             checkTargetDown();
           }
        }
  }


  public void
  setObjects(ArrayList objects)
  {
    m_objects = new ArrayList(objects);
    checkTargetDown();
  }

  public void
  setObjects(ArrayList objects,String severity)
  {
     m_objects.clear();
      if("ALL".equals(severity))
      {
            m_objects = new ArrayList(objects);
      }
      // Appends each row whose slot 8 equals the given severity string.
      for (int i=0; i<objects.size(); i++)
      {
            Object[] data = (Object[]) objects.get(i);
            if (data[8].equals(severity)) {
              m_objects.add(data);
            }
       }
 
    checkTargetDown();
   }


  public DateFormat
  getDateFormat (int column)
  {
    // The column argument is not used: every column gets the same medium date and medium time
    // format in the data source's locale.
    return DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.MEDIUM,getLocale());
   }

  public DecimalFormat
  getNumberFormat (int column)
  {
    DecimalFormat df = (DecimalFormat)java.text.DecimalFormat.getInstance(getLocale());
    // For example, 3.14159 formats as 3.14 under an English locale.
    df.setMaximumFractionDigits(2);
    return df;
  }

  public void setIsEm2goApp(boolean isEm2goApp)
  {
    m_isEm2goApp = isEm2goApp;
  }

  public boolean getIsEm2goApp()
  {
    return (m_isEm2goApp);
  }



  public int
  getColumnCount ()
  {
    return columnTypes.length;
  }

  public int
  getColumnType (int column)
  {
    return columnTypes[column];
  }

  public String[]
  getColumnNames ()
  {

    // Loads the message class once and caches it in the static field; the bundle is still looked
    // up on each call for the current locale.
    Class msgClass = dbMsgClass == null
      ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg"))
      : dbMsgClass;
    ResourceBundle rb = ResourceBundle.getBundle(msgClass.getName(), getLocale());
    String[] colNames = new String[columnNames.length];
    for (int i = 0; i < columnNames.length; i++)
    {
      // Empty keys stay empty instead of being looked up in the bundle.
      if (columnNames[i].equals(""))
        colNames[i] = "";
      else
        colNames[i] = rb.getString(columnNames[i]);
    }
    return colNames;
    
  }

  public int
  getColumnSortingStatus (int column)
  {
    return sortingStatus[column];
  }

  public int
  getRowCount ()
  {
    // A null row list reads as zero rows.
    return m_objects == null ? 0 : m_objects.size();
  }

  public Object
  getDataAt (int row, int column)
  {
    Object value = null;
    Object[] rowObjects = (Object[]) m_objects.get(row);

    if (0 <= column)
    {
      // A column past the mapped ones but inside the row reads the slot with the same index;
      // negative or larger columns give null.
      if (column < _DATA_INDEXES.length)
        value = rowObjects[_DATA_INDEXES[column]];
      else if (column < rowObjects.length)
        value = rowObjects[column];
    }

    // Date and Float values come back as formatted strings, so callers get text rather than the
    // raw object.
    if (value instanceof Date)
    {
      DateFormat df = getDateFormat(column);
      value = df.format((Date) value);
    }

    else if (value instanceof Float)
    {
      DecimalFormat df = getNumberFormat(column);
      value = df.format((Float) value);

    }

    return value;
  }

  public void
  setDataAt (int row, int column, Object value)
  {
    Object[] rowObjects = (Object[]) m_objects.get(row);

    if (0 <= column)
    {
      // Writes into the row array itself, using the same column mapping as getDataAt.
      if (column < _DATA_INDEXES.length)
        rowObjects[_DATA_INDEXES[column]] = value;
      else if (column < rowObjects.length)
        rowObjects[column] = value;
    }
  }

  public Object[]
  getObjectAt (int row)
  {
    return (Object[]) m_objects.get(row);
  }

  public boolean
  isReadOnly (int row, int column)
  {
    return true; // always read only
  }
 
  public boolean
  isColumnHidden (int column)
   {
 
     // Columns 5 and 6 are hidden in every mode; in Em2go mode only SEVERITY, MESSAGE and
     // ALERT_TRIGGERED (columns 0, 3 and 4) stay visible.
     if( (column == 5) || (column == 6))
     {
           return true;
     }
 
     if( m_isEm2goApp)
     {
           if( (  ( "SEVERITY".equals(columnNames[column]))  ||
                  ( "MESSAGE".equals(columnNames[column]))   ||
                  ( "ALERT_TRIGGERED".equals(columnNames[column]))   ) )
           {
              return false;
           }
           else
           {
              return true;
           }
     }
 
     return false; // default is all the columns are visible
   }

  public boolean
  isTargetDown()
  {
        return m_isTargetDown;
  }

  private void
  checkTargetDown()
  {
      // The flag is cleared first, so each rescan reflects only the current rows. It becomes true
      // for a row with slot 5 "health_check" and slot 6 anything but "Maintenance", or slot 5
      // "Response" and slot 6 "Status".
      m_isTargetDown = false;
      for(int i=0; i < getRowCount(); i++)
      {
            Object[] row = getObjectAt(i);
            if((("health_check".equals(row[5])) && (!"Maintenance".equals(row[6])))||
                   (("Response".equals(row[5])) && ("Status".equals(row[6]))))
            {
                  m_isTargetDown = true;
                  // The first Response/Status row stops the scan and supplies the alert name from
                  // slot 1; a health_check row sets the flag but lets the scan go on.
                  if(("Response".equals(row[5])) && ("Status".equals(row[6])))
                  {
                          m_responseAlert = (String)row[1]; // save the Response alert name for the
                  // url command
             	          return;
                  }
            }
      }
  }

   public String
   getResponseAlert()
   {
        return m_responseAlert;
   }


public void
sort (int column, boolean isAscending)
{
  // Reorders the row list in place, so the row indexes used by getDataAt change after each call.
  Collections.sort(m_objects, new RowComparator(column, isAscending));
  
  // 1 = unsorted, 2 = ascending, 3 = descending
  for (int i = 0; i < sortingStatus.length; i++)
    sortingStatus[i] = 1;
  
  // For example, sort(4, false) marks column 4 as 3 (descending) and every other column as 1.
  sortingStatus[column] = (isAscending ? 2 : 3);
}

  class
  RowComparator
    implements Comparator
  {
    private int columnIndex;
    private boolean ascending;
    
    public
    RowComparator (int columnIndex, boolean ascending)
    {
      this.columnIndex = columnIndex;
      this.ascending = ascending;
    }
    
    public boolean
    equals (Object obj)
    {
      if (! (obj instanceof RowComparator))
        return false;
      
      RowComparator comparator = (RowComparator) obj;
      return (comparator.columnIndex == columnIndex) && (comparator.ascending == ascending);
    }
    
    public int
    compare (Object o1, Object o2)
    {
      int result = 0;
      
      Object[] row1 = (Object[]) o1;
      Object[] row2 = (Object[]) o2;
      
      Object value1 = null;
      Object value2 = null;
      
      if (0 <= columnIndex)
      {
        if (columnIndex < _DATA_INDEXES.length)
        {
          value1 = row1[_DATA_INDEXES[columnIndex]];
          value2 = row2[_DATA_INDEXES[columnIndex]];
        }
        else if (columnIndex < row1.length)
        {
          value1 = row1[columnIndex];
          value2 = row2[columnIndex];
        }
      }
      
      // A null value sorts first when ascending and last when descending; two nulls compare equal.
      if ((value1 == null) || (value2 == null))
        result = ((value1 == null)
        ? (value2 == null ? 0 : ascending ? -1 : 1)
        : ascending ? 1 : -1);
      
      else
      {
        // Values that are not Comparable are compared by their toString text.
        if (! (value1 instanceof Comparable))
          value1 = value1.toString();
        
        if (! (value2 instanceof Comparable))
          value2 = value2.toString();
        
         // Descending order swaps the operands instead of negating the result.
         result = (ascending
           ? ((Comparable) value1).compareTo(value2)
           : ((Comparable) value2).compareTo(value1));
      }
      
      return result;
    }
  }

  static Class dbMsgClass;


  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers need no try
   * block.
   */
  static Class
  classForName (String name)
  {
    try
    {
      return Class.forName(name);
    }
    
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
