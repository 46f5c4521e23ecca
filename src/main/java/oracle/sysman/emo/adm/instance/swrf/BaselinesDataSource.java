/*
 * Presents a list of baseline rows as a read-only, sortable two-dimensional table. Each row is an
 * Object[] of six cells: ID, name, begin snapshot ID, begin capture time, end snapshot ID and end
 * capture time. The static getters at the end read those cells by their fixed positions. sort
 * reorders the shared list in place through RowComparator and records the sorted column in
 * sortingStatus. removeBaseline parks rows in a side list, and restoreBaselines puts them back and
 * re-sorts by ID.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class BaselinesDataSource extends AbstractTwoDDataSource
{

    /**
     * Holds one entry per column, returned by index from getColumnType; its length, six, is also
     * the column count, so this array, sortingStatus and columnNames must stay the same length.
     */
    private int[]           columnTypes = new int[] { 100, 0, 1, 0, 1, 0 };

    // 1 = sortable, 2 = sorted ascending, 3 = sorted descending
    private int[]           sortingStatus = new int[] { 1, 1, 1, 1, 1, 1 };

    // Data Values in each row
    ///////////////////////////////////////
    // BASELINE_ID
    // NAME
    // BEGIN_SNAP_ID
    // BEGIN_SNAP_CAPTURE_TIME
    // END_SNAP_ID
    // END_SNAP_CAPTURE_TIME


    private String[]        columnNames = new String[]
    {
        "BASELINE_ID",
        "NAME",
        "BEGIN_SNAP_ID",
        "BEGIN_SNAP_CAPTURE_TIME",
        "END_SNAP_ID",
        "END_SNAP_CAPTURE_TIME"
    };



    // This holds all the objects to be displayed
    private ArrayList m_objects;


    /**
     * Rows taken out by removeBaseline wait here, in removal order, until restoreBaselines.
     */
    private ArrayList m_removedList = new ArrayList();

    static Class dbMsgClass;



    /**
     * The list is kept by reference, not copied, so the initial ID sort also reorders the caller's
     * list; a null list skips the sort and shows zero rows.
     */
    public BaselinesDataSource (ArrayList objects)
    {
        m_objects = objects;

        if (m_objects != null)
           sort (0, true);      // Sort by ID
    }


    /**
     * Replaces the rows as given; no sort runs here, and sortingStatus keeps its previous marks.
     */
    public void setObjects (ArrayList m_objects)
    {
        this.m_objects = m_objects;
    }


    public int getColumnCount ()
    {
        return columnTypes.length;
    }

    public int getColumnType (int index)
    {
        return columnTypes[index];
    }

    /**
     * Returns array of objects for the column names.
     */
    public String[] getColumnNames ()
    {
        ResourceBundle  _bundle = ResourceBundle.getBundle( ((dbMsgClass == null) ? (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),getLocale());
        String[]    resourceColumnNames = new String[ columnNames.length ];

        // Each column key is looked up in the message bundle; an empty key yields an empty heading
        // without a lookup.
        for (int i = 0; i < columnNames.length; i++)
            if (columnNames [i].equals (""))
                resourceColumnNames[ i ] = "";
            else

                resourceColumnNames[ i ] = _bundle.getString( columnNames[ i ]);


        return resourceColumnNames;
    }



    public int getColumnSortingStatus (int columnNumber)
    {
        return sortingStatus[ columnNumber ];
    }




    /**
     * Gets the number of rows in the table
     */
    public int getRowCount ()
    {
        if (m_objects == null)
            return 0;
        else
            return m_objects.size ();
    }



    /**
     * Returns the cell value; capture times are formatted as text.
     */
        public Object getDataAt(int row,int column){
          // Columns 3 and 5 hold Timestamps and come back as medium date-time text in the page
          // locale; every other cell is returned as stored.
          if ((column == 3) || (column == 5))
              return DateFormat.getDateTimeInstance (DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale ()).format ((Timestamp) getObjectAt (row)[column]);
          else
              return getObjectAt(row)[column];

        }


    
    /**
     * Returns the row at the given index.
     */
    public Object[] getObjectAt(int index) {
            return (Object[]) m_objects.get (index);
    }

    public boolean isReadOnly(int row,int column){
                return true;
    }

  /**
   * Matches on the unboxed ID and moves only the first matching row; the loop breaks right after
   * the remove, so the shifted index is never read. An unknown ID changes nothing.
   */
  public void removeBaseline(int id) {

    for (int i = 0; i < m_objects.size(); i++) {
      if (getBaselineID(getObjectAt(i)) == id) {
        m_removedList.add(m_objects.get(i));
        m_objects.remove(i);
        break;
      }
    }
  }


  public void restoreBaselines() {

    // Re-adds rows in the order they were removed, then re-sorts by ID ascending, which drops any
    // other column sort the user chose.
    while (!m_removedList.isEmpty()) {
      m_objects.add(m_removedList.get(0));
      m_removedList.remove(0);
    }

    sort (0, true);    // Sort by id
  }



    /**
     * Sorts the data by a column
     *
     * @param column  Column to sort by
     * @param asc     If true, sort in ascending order.  Else, sort in descending order.
     */
    public void sort (int column, boolean asc)
    {
      // Sorts in place, then resets every column to 1 (sortable) before marking the chosen one 2
      // for ascending or 3 for descending, so exactly one column shows a direction.
      Collections.sort (m_objects, new RowComparator (column, asc));

      for (int i = 0; i < sortingStatus.length; i++)
      {
        sortingStatus[ i ] = 1;
      }

      sortingStatus[ column ] = (asc ? 2 : 3);
    }


  ////////////////////////////////////////////////////////////////////////
  /////////////////////////////////////////////////////////////////////////

  class RowComparator implements Comparator
  {

      private int         columnIndex;
      private boolean     ascending;

      public RowComparator (int columnIndex, boolean ascending)
      {
          this.columnIndex = columnIndex;
          this.ascending = ascending;
      }



      /**
       * Two comparators are equal when they sort the same column in the same direction.
       */
      public boolean equals (Object o)
      {
          if (! (o instanceof RowComparator ))
              return false;

          RowComparator   comp = (RowComparator)o;
          return (comp.columnIndex == this.columnIndex) && (comp.ascending == this.ascending);
      }



      /**
       * Picks the two cells by column: 0, 2 and 4 as Integer, 1 as String, 3 and 5 as Timestamp,
       * and any other index as the raw object. Descending order just swaps the operands. For IDs 3
       * and 7, ascending returns 3.compareTo(7) < 0, so 3 comes first; descending returns
       * 7.compareTo(3) > 0, so 7 comes first.
       */
      public int compare (Object o1, Object o2)
      {
          Object[]   row1 = (Object[])o1;
          Object[]   row2 = (Object[])o2;
          Object           value1;
          Object           value2;


          // OK.  Do it the messy way to avoid implementing a comparator for every type.  We check
          // the type of each type here
          ////////////////////////////////////////////////////

          if (columnIndex == 0)
          {
              value1 = (Integer)row1[ 0 ];
              value2 = (Integer)row2[ 0 ];

          }
          else
              if (columnIndex == 1)
              {
                  value1 = (String)row1[ 1 ];
                  value2 = (String)row2[ 1 ];

              }
              else
                  if (columnIndex == 2)
                  {
                      value1 = (Integer)row1[ 2 ];
                      value2 = (Integer)row2[ 2 ];

                  }
                  else
                      if (columnIndex == 3)
                      {
                          value1 = (Timestamp)row1[ 3 ];
                          value2 = (Timestamp)row2[ 3 ];

                      }
                      else
                          if (columnIndex == 4)
                          {
                              value1 = (Integer)row1[ 4 ];
                              value2 = (Integer)row2[ 4 ];

                          }
                          else
                              if (columnIndex == 5)
                              {
                                  value1 = (Timestamp)row1[ 5 ];
                                  value2 = (Timestamp)row2[ 5 ];

                              }
                              else // OBJECT
                              {
                                  value1 = row1[ columnIndex ];
                                  value2 = row2[ columnIndex ];

                              }


          // Sorts by String
          if (!( (columnIndex == 0) || (columnIndex == 2) || (columnIndex == 4) || (columnIndex == 3) || (columnIndex == 5)))
          {
              // Column 1 and any index outside 0 to 5 reach this branch and are compared as
              // Strings.
              if (ascending)
                  return ((String)value1).compareTo ((String)value2);
              else // Descending
                  return ((String)value2).compareTo ((String)value1);
          }



          // Sorts by Timestamp
          if (((columnIndex == 3) || (columnIndex == 5)))
          {
              if (ascending)
                  return((java.sql.Timestamp)value1).compareTo((java.sql.Timestamp)value2);
              else // Descending
                  return((java.sql.Timestamp)value2).compareTo((java.sql.Timestamp)value1);
          }



          // Else, do Integer
          if (ascending)
              return((Integer)value1).compareTo ((Integer)value2);
          else
              return((Integer)value2).compareTo ((Integer)value1);
      }


  }  // End sort class





  // Class extensions
  ////////////////////////////////////////////////////

public static Integer getBaselineID(Object[] row) {
	// These getters read fixed positions: 0 ID, 1 name, 2 begin snapshot, 3 begin time, 4 end
	// snapshot, 5 end time. Each one casts, so a cell of another type throws ClassCastException.
	return (Integer) row[ 0 ];
}

public static String getBaselineName(Object[] row) {
	return (String) row[ 1 ];
}

public static Integer getBeginSnapID(Object[] row) {
	return(Integer) row[ 2 ];
}

public static Integer getEndSnapID(Object[] row) {
	return(Integer) row[ 4 ];
}

public static Timestamp getBeginCaptureTime(Object[] row) {
	return(Timestamp) row[ 3 ];
}

public static Timestamp getEndCaptureTime(Object[] row) {
	return(Timestamp) row[ 5 ];
}

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError so the inline bundle
     * lookup can stay a single expression.
     */
    static Class classForName(String className)
    {
      try
      {
          return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
          throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
