/*
 * Presents a Vector of MViewInfo rows as a read-only table of five text columns for the SDK table
 * model. The column constants index columnNames, columnTypes and sortingStatus in parallel. sort
 * reorders the list in place with RowComparator and records which column and direction it used,
 * and setMViewList reapplies that recorded sort to a new list. Header text comes from two resource
 * bundles in the data source's locale. The next-date column is reformatted for that locale when it
 * is read.
 */
package oracle.sysman.emo.adm.schema.refgroup;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class MViewListDataSource extends AbstractTwoDDataSource
{
    private static final int SCHEMA_COL  = 0;
    private static final int NAME_COL    = 1;
    private static final int STATUS_COL  = 2;
    private static final int DATE_COL    = 3;
	private static final int JOBID_COL   = 4;
    // all columns hold strings
    private static final int[] columnTypes =
    {
        0,
        0,
        0,
        0,
        0,
    };
    private static final String[] columnNames = new String[]
    {
        "SCHEMA",
        "NAME",
        "STATUS",
        "NEXT_DATE",
		"JOB_ID",
    };

    // sorting status per column: 1 = not sorted, 2 = ascending, 3 = descending
    private int[] sortingStatus = {1,
                                   1,
                                   1,
                                   1,
								   1,
                                   };

    private Vector m_list = new Vector();

    /**
     * Keeps the given Vector by reference rather than copying it, so sorting also reorders the
     * caller's list. The constructor applies no sort; only setMViewList resorts.
     */
    public MViewListDataSource(Vector list)
    {
        m_list = list;
    }

    public void setMViewList(Vector list)
    {
        m_list = list;
        resort();
    }

    public Vector getMViewList()
    {
        return m_list;
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getColumnType(int index)
    {
        return columnTypes[index];
    }

    /**
     * Bundle classes that getColumnNames loads on first use and caches for later calls.
     */
    static Class dbObjectMsgClass;
    static Class refGroupMsgClass;

    public String[] getColumnNames()
    {
        ResourceBundle dbObjectBundle = ResourceBundle.getBundle((dbObjectMsgClass == null ?
                                                        (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                                     getLocale());
        ResourceBundle refGroupBundle = ResourceBundle.getBundle((refGroupMsgClass == null ?
                                                        (refGroupMsgClass = loadClass("oracle.sysman.db.rsc.schm.RefGroupMsg")) : refGroupMsgClass).getName(),
                                                      getLocale());
        String[] list = new String[columnNames.length];
        int i;
        // The first four headers come from the database object bundle. After the loop i is 4, so
        // the job id header comes from the refresh group bundle.
        for(i = 0;i < 4;i++) {
            list[i] = dbObjectBundle.getString(columnNames[i]);
        }
        list[i] = refGroupBundle.getString(columnNames[i]);
        return list;
    }

    public int getColumnSortingStatus(int index)
    {
        return sortingStatus[index];
    }

    public int getRowCount()
    {
        return m_list.size();
    }

    public Object getDataAt(int row, int col)
    {
        MViewInfo mv = (MViewInfo)m_list.elementAt(row);
		java.util.Date jobDate = null;
        switch(col)
        {
            case SCHEMA_COL: return mv.m_schema;
            case NAME_COL:   return mv.m_name;
            case STATUS_COL: return mv.m_status;
            // The stored MM-dd-yyyy HH:mm:ss text is parsed and shown as a short date with a long
            // time in the data source's locale. A null or unparsable value shows as an empty
            // string.
            case DATE_COL:
                    Calendar calendar = Calendar.getInstance(getLocale());
                   String strDate = "";
                   try {
                       if (mv.m_nextDate != null)
                       {
                           jobDate = getSQLDateFormat().parse(mv.m_nextDate);
                           calendar.setTime(jobDate);
                           strDate = getNLSDateFormat().format(calendar.getTime());
                       }
                   }
                   catch(ParseException pe) {}
                   return strDate;
 			case JOBID_COL:  	return mv.m_jobID;
        }
        // Any column index outside the five falls back to the name.
        return mv.m_name;
    }

    /**
     * Returns a new formatter on each call, with a pattern that matches the to_char format used by
     * the initializer's queries.
     */
    public SimpleDateFormat getSQLDateFormat()
    {
       return new SimpleDateFormat(RefGroupAttributes.JAVA_DATE_FORMAT,Locale.US);
    }

    /**
     * Turns the stored text into yyyyMMddHHmmss digits. Null stays null and unparsable text
     * becomes empty, and the comparator treats both as empty, so such rows come first when
     * ascending.
     */
    private String toSortableDate(String sqlDate)
    {
        if (sqlDate == null)
            return null;
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(getSQLDateFormat().parse(sqlDate));
        }
        catch(ParseException pe) {
            return "";
        }
    }

    public DateFormat getNLSDateFormat()
    {
        return DateFormat.getDateTimeInstance(SimpleDateFormat.SHORT, 
                                              SimpleDateFormat.LONG, 
                                              getLocale());
    }

    public boolean isReadOnly(int row, int col)
    {
		return true;
    }

    /**
     * Collections.sort is stable, so rows with equal keys keep their previous relative order.
     * Every status is reset before the chosen column is marked 2 or 3, so at most one column is
     * ever marked as sorted.
     */
    public void sort(int col, boolean ascending)
    {
        Collections.sort(m_list,
                         new RowComparator(col, ascending));

        // update sort column
        for(int i=0; i<sortingStatus.length; i++)
        {
            sortingStatus[i] = 1;
        }

        sortingStatus[col] = ascending ? 2 : 3;
    }

    /**
     * Reapplies the single recorded sort, if there is one. When every status is 1, the list is
     * left as given.
     */
    private void resort()
    {
        for(int i=0; i<sortingStatus.length; i++)
        {
            if(sortingStatus[i] != 1)
            {
                sort(i, sortingStatus[i] == 2);
                break;
            }
        }
    }

    class RowComparator implements Comparator
    {
        private int columnIndex;
        private boolean ascending;

        public RowComparator(int col, boolean order)
        {
            columnIndex = col;
            ascending = order;
        }

        public int compare(Object row1, Object row2)
        {
            MViewInfo mviewInfo1 = (MViewInfo)row1;
            MViewInfo mviewInfo2 = (MViewInfo)row2;

            // Dates are parsed and compared as year-first text, so rows order chronologically.
            String text1 = "";
            String text2 = "";

            if (columnIndex == SCHEMA_COL)
            {
                text1 = mviewInfo1.m_schema;
                text2 = mviewInfo2.m_schema;
            }
            else if (columnIndex == NAME_COL)
            {
                text1 = mviewInfo1.m_name;
                text2 = mviewInfo2.m_name;
            }
            else if (columnIndex == STATUS_COL)
            {
                text1 = mviewInfo1.m_status;
                text2 = mviewInfo2.m_status;
            }
            else if (columnIndex == DATE_COL)
            {
                text1 = toSortableDate(mviewInfo1.m_nextDate);
                text2 = toSortableDate(mviewInfo2.m_nextDate);
            }
			else if (columnIndex == JOBID_COL)
			{
				text1 = mviewInfo1.m_jobID;
				text2 = mviewInfo2.m_jobID;
			}

            // Missing values count as empty text, which sorts before any non-empty text in
            // ascending order.
            if(text1 == null){
                text1 = "";
            }

            if(text2 == null){
                text2 = "";
            }

            // Descending order swaps the operands instead of negating the result.
            if (ascending) {
                return text1.compareTo(text2);
            } else {
                return text2.compareTo(text1);
            }
        }

        /**
         * Two comparators are equal when they sort on the same column in the same direction.
         */
        public boolean equals(Object other)
        {
            if (!(other instanceof RowComparator)) {
                return false;
            }
            RowComparator that = (RowComparator)other;
            return (that.columnIndex == this.columnIndex)
                && (that.ascending == this.ascending);
        }
    } // RowComparator class

    /**
     * Turns a missing class into a NoClassDefFoundError, an unchecked error, so getColumnNames
     * needs no throws clause.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
