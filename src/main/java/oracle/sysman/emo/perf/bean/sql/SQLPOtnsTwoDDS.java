/*
 * Presents a list of SQL profile or outline objects as an eight-column table: five display columns
 * plus type id, object name and owner. Cell text comes from getStringValueAt, which both getDataAt
 * and the row comparator use, so the text columns sort by the strings shown. The constructor keeps
 * the caller's list itself, and sort reorders that list in place, starting with creation time,
 * newest first. Column headings are loaded on first use from two resource bundles for the current
 * locale and then cached.
 */
package oracle.sysman.emo.perf.bean.sql;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * SQL profiles and outlines TWo Dim source. A fixed no of init profiles and outlines
 * 
 */
public class SQLPOtnsTwoDDS extends AbstractTwoDDataSource
{

    /**
     * the ArrayList of SQL profiles or outlines for the SQL
     */
    private ArrayList m_profOtns;

    /**
     * Built on the first call to getColumnNames and reused, so headings keep the locale in effect
     * at that first call.
     */
    private String[] m_columnNames = null;

    /**
     * Each index is one more than the previous; this order must match the filling order in
     * getColumnNames and the cases in getStringValueAt.
     */
    protected static final int QUALIFIED_NAME_COLUMN = 0;
    protected static final int TYPE_COLUMN = QUALIFIED_NAME_COLUMN + 1;
    protected static final int CATEGORY_COLUMN = TYPE_COLUMN + 1;
    protected static final int STATUS_COLUMN = CATEGORY_COLUMN + 1;
    protected static final int CREATED_COLUMN = STATUS_COLUMN + 1;
    protected static final int TYPE_ID_COLUMN = CREATED_COLUMN + 1;
    protected static final int OBJECT_NAME_COLUMN = TYPE_ID_COLUMN + 1;
    protected static final int OWNER_NAME_COLUMN = OBJECT_NAME_COLUMN + 1;

    /**
     * One past the last index, so eight, which sizes the heading and sorting-status arrays.
     */
    private static final int TABLE_COLUMN_NUMBER = OWNER_NAME_COLUMN + 1;

    /**
     * Constructor
     * 
     * @param a_profOutline
     *            objects to be rep by this class
     */
    public SQLPOtnsTwoDDS(ArrayList a_profOutline)
    {
        m_profOtns = a_profOutline;
        initSorting();
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public int getColumnCount()
    {
        // Builds the headings if needed, so the count is always eight.
        return getColumnNames().length;
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public int getColumnType(int a_columnIndex)
    {
        return 0;
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public String[] getColumnNames()
    {
        if (m_columnNames == null)
        {
            m_columnNames = new String[TABLE_COLUMN_NUMBER];

            ResourceBundle sqlRes;
            ResourceBundle dbRes;

            // Each message class is resolved once and kept in a static field; a missing class
            // surfaces as NoClassDefFoundError from loadClass.
            dbRes = ResourceBundle.getBundle((dbMsgClass == null ? dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg") : dbMsgClass).getName(), getLocale());
            sqlRes = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale());

            // The i++ sequence fills slots 0 to 7 in the same order as the column constants.
            int i = 0;
            m_columnNames[i++] = dbRes.getString("NAME");
            m_columnNames[i++] = sqlRes.getString("TYPE");
            m_columnNames[i++] = dbRes.getString("CATEGORY");
            m_columnNames[i++] = sqlRes.getString("STATUS");
            m_columnNames[i++] = dbRes.getString("CREATED");
            // The last three headings are fixed keys, not localized text.
            m_columnNames[i++] = "type_id";
            m_columnNames[i++] = "object_name";
            m_columnNames[i++] = "owner_name";
        }

        return m_columnNames;
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public int getRowCount()
    {
        int cnt = 0;
        // A null list counts as zero rows rather than failing.
        if (m_profOtns != null)
            cnt = m_profOtns.size();

        return cnt;
    }

    /**
     * get the Profile object at a given index
     */
    public SQLPOtnIF getSQLPOtnObjectAt(int a_index)
    {
        SQLPOtnIF rslt = null;
        if (m_profOtns != null)
        {
            // An empty list yields null; otherwise an index outside the list makes ArrayList.get
            // throw IndexOutOfBoundsException.
            if (m_profOtns.size() > 0)
            {
                rslt = (SQLPOtnIF)m_profOtns.get(a_index);
            }
        }
        return rslt;
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public Object getDataAt(int a_row, int a_col)
    {
        // With a null or empty list every cell reads as null.
        if (m_profOtns == null || m_profOtns.size() == 0)
            return null;

        SQLPOtnIF pso = (SQLPOtnIF)m_profOtns.get(a_row);

        return getStringValueAt(pso, a_col);
    }

    /**
     * @see TwoDDataSource
     */
    public int getColumnSortingStatus(int a_columnIndex)
    {
        // Holds 1 for a column not sorted last, 2 for ascending and 3 for descending, as written
        // by sort.
        return m_sortingStatus[a_columnIndex];
    }

    /**
     *@see AbstractTwoDDataSource
     *  
     */
    public void sort(int a_columnIndex, boolean a_ascending)
    {
        // Lists with fewer than two entries are left alone and the sorting status is not updated
        // either.
        if (m_profOtns == null || m_profOtns.size() < 2)
            return;

        // Sorts the caller's list in place with the shared comparator set to this column and
        // direction.
        Collections.sort(m_profOtns, getRowComparator(a_columnIndex, a_ascending));

        int i;
        // Resets every column to 1 so only the sorted column carries a direction mark.
        for (i = 0; i < m_sortingStatus.length; ++i)
        {
            m_sortingStatus[i] = 1;
        }

        m_sortingStatus[a_columnIndex] = a_ascending ? 2 : 3;
    }

    protected RowComparator getRowComparator(int a_columnIndex, boolean a_ascending)
    {
        // One comparator is created and then reused, with its column and direction overwritten on
        // each call.
        if (m_rowComparator == null)
        {
            m_rowComparator = new RowComparator(a_columnIndex, a_ascending);
        }
        else
        {
            m_rowComparator.m_columnIndex = a_columnIndex;
            m_rowComparator.m_ascending = a_ascending;
        }
        return m_rowComparator;
    }

    protected void initSorting()
    {
        // Must run before sort, which writes into this array.
        m_sortingStatus = new int[TABLE_COLUMN_NUMBER];

        int i;
        for (i = 0; i < TABLE_COLUMN_NUMBER; ++i)
            m_sortingStatus[i] = 1;

        // Initial order is newest creation time first; with fewer than two objects the statuses
        // all stay 1.
        sort(CREATED_COLUMN, false);
    }

    /**
     * Compares two rows on the column and direction held in its fields, which getRowComparator
     * overwrites between sorts.
     */
    private class RowComparator implements Comparator
    {
        private int m_columnIndex;

        /** the sorting direction */
        private boolean m_ascending;

        public RowComparator(int a_columnIndex, boolean a_ascending)
        {
            m_columnIndex = a_columnIndex;
            m_ascending = a_ascending;
        }

        public void setRowComparator(int a_columnIndex, boolean a_ascending)
        {
            m_columnIndex = a_columnIndex;
            m_ascending = a_ascending;
        }

        /**
         *@see Comparator
         *  
         */
        public int compare(Object a_o1, Object a_o2)
        {
            // Null elements sort after non-null ones whatever the direction.
            if (a_o1 == null && a_o2 == null)
                return 0;
            if (a_o1 == null && a_o2 != null)
                return 1;
            if (a_o1 != null && a_o2 == null)
                return -1;

            SQLPOtnIF pso1, pso2;

            pso1 = (SQLPOtnIF)a_o1;
            pso2 = (SQLPOtnIF)a_o2;

            int rslt = 0;
            switch (m_columnIndex)
            {
                // Text columns compare their displayed strings, so the type column compares
                // localized labels; if either string is null the pair counts as equal. Example:
                // "A" against "B" gives a negative result when ascending, so "A" comes first.
                case QUALIFIED_NAME_COLUMN:
                case TYPE_COLUMN:
                case CATEGORY_COLUMN:
                case STATUS_COLUMN:
                    String value1;
                    String value2;

                    value1 = getStringValueAt(pso1, m_columnIndex);
                    value2 = getStringValueAt(pso2, m_columnIndex);

                    if (value1 != null && value2 != null)
                    {
                        if (m_ascending)
                            rslt = value1.compareTo(value2);
                        else
                            rslt = value2.compareTo(value1);
                    }
                    break;

                case CREATED_COLUMN:
                    Timestamp t1, t2;

                    // Example: t1 null and t2 set gives 1 - 0 = 1, so t1 goes after; both null
                    // gives 0.
                    t1 = pso1.getCreated();
                    t2 = pso2.getCreated();

                    // A null creation time sorts last whatever the direction; getStringValueAt
                    // shows it as an empty string.
                    if (t1 == null || t2 == null)
                        rslt = (t1 == null ? 1 : 0) - (t2 == null ? 1 : 0);
                    else if (m_ascending)
                        rslt = t1.compareTo(t2);
                    else
                        rslt = t2.compareTo(t1);
                    break;
            }
            // Columns 5 to 7 have no case and compare as equal, so sorting on them keeps the
            // current order because Collections.sort is stable.
            return rslt;
        }

        /**
         *@see Object
         *  
         */
        public boolean equals(Object obj)
        {
            // Two comparators are equal when both column and direction match.
            if (!(obj instanceof RowComparator))
                return false;
            RowComparator comp = (RowComparator)obj;
            return comp.m_columnIndex == m_columnIndex && comp.m_ascending == m_ascending;
        }
    }

    /** the RowComparator used for sorting */
    protected RowComparator m_rowComparator;

    /** sorting status of the columns */
    protected int[] m_sortingStatus;

    /**
     * format the data value of a column into a String
     * 
     * @param a_pso
     *            the SQL profile or Outline
     * @param a_columnIndex
     *            the index of column
     * @return String value of the data
     */
    private String getStringValueAt(SQLPOtnIF a_pso, int a_columnIndex)
    {
        String rslt = null;
        switch (a_columnIndex)
        {
            case QUALIFIED_NAME_COLUMN:
                rslt = a_pso.getQualifiedName();
                break;

            case TYPE_COLUMN:
                // Looks up the localized label for the object's type message id; a missing key
                // makes getString throw MissingResourceException.
                rslt = ResourceBundle.getBundle((sqlMsgClass == null ? sqlMsgClass = loadClass("oracle.sysman.db.rsc.inst.SQLMsg") : sqlMsgClass).getName(), getLocale()).getString(a_pso.getTypeMsgId());
                break;
            case CATEGORY_COLUMN:
                rslt = a_pso.getCategory();
                break;

            case STATUS_COLUMN:
                rslt = a_pso.getStatus();
                break;

            case CREATED_COLUMN:
                Timestamp ts = a_pso.getCreated();
                // A null creation time shows as an empty string rather than null.
                rslt = "";
                if (ts != null)
                {
                    // A new medium date-and-time formatter is made on each call, in the data
                    // source's locale.
                    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, getLocale());

                    rslt = df.format(ts);
                }
                break;
            case TYPE_ID_COLUMN:
                // Hidden columns hold raw values: the unlocalized type id, the bare name and the
                // owner, which SQLProfile returns as null.
                rslt = a_pso.getTypeMsgId();
                break;
            case OBJECT_NAME_COLUMN:
                rslt = a_pso.getName();
               break;
           case OWNER_NAME_COLUMN:
                rslt = a_pso.getOwner();
                break;            
        }

        // Column indices outside the known ones yield null.
        return rslt;
    }

    /**
     * loads a class by name, reporting a missing class as NoClassDefFoundError
     */
    static Class loadClass(String a_className)
    {
        Class clazz = null;

        try
        {
            clazz = Class.forName(a_className);
        }
        catch (ClassNotFoundException e)
        {
            // Turns the checked exception into an Error so the inline lookups in the getters need
            // no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }

        return clazz;
    }

    /**
     * Message classes cached on first use by getColumnNames or getStringValueAt and shared by all
     * instances.
     */
    static Class sqlMsgClass;
    static Class dbMsgClass;
}
