/*
 * Supplies a read-only, two-column table of schema names for the UI. Each row is one String, shown
 * raw in the first column and through BeanUtils.prepForDisplay in the second. The caller's Vector
 * is held and sorted in place; sort records the sorted column and direction, and setSchemaNames
 * reapplies that order to a new list.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class SchemaDataSource extends AbstractTwoDDataSource
{
	private final static int[] columnTypes = {0, 105};
    private final static String[] columnNames = {"SCHEMA", "HIDDEN"};
    private static short VALUE_COL = 1;

    // 1 = unsorted, 2 = ascending, 3 = descending
    private int[] sortingStatus = {1, 1};

    /**
     * One String per row, shared with the caller rather than copied.
     */
    private Vector
		m_schemaNames = null;

	static Class
		dbObjectMsgClass;

    public SchemaDataSource(Vector schemaNames)
    {
        super();

        m_schemaNames = schemaNames;
    }

	public void setSchemaNames(Vector schemaNames)
	{
		this.m_schemaNames = schemaNames;
		// Keeps the previous sort order for the new list.
		resort();
	}

	public Vector getSchemaNames()
	{
		return m_schemaNames;
	}

    public int getColumnCount()
    {
        return columnNames.length;
    }

    public int getColumnType(int columnIndex)
    {
        return columnTypes[columnIndex];
    }

    public String[] getColumnNames()
    {
        // Loads the message bundle class once, caches it in the static field, and resolves each
        // non-empty column key in the current locale.
        ResourceBundle rsc = ResourceBundle.getBundle(((dbObjectMsgClass == null) ? (dbObjectMsgClass = SchemaDataSource.classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

        String[] resolvedColumnNames = new String[columnNames.length];
        for(int i=0;i<columnNames.length;i++)
        {
            if(columnNames[i].equals(""))
                resolvedColumnNames[i] = "";
            else
                resolvedColumnNames[i] = rsc.getString(columnNames[i]);
        }
        return resolvedColumnNames;
    }

    public int getColumnSortingStatus(int columnIndex)
    {
        return sortingStatus[columnIndex];
    }

    public int getRowCount()
    {
        return m_schemaNames.size();
    }

    public Object getDataAt(int rowIndex, int columnIndex)
    {
        String _data = (String) m_schemaNames.elementAt(rowIndex);
        if(columnIndex == VALUE_COL)
            return BeanUtils.prepForDisplay(_data);
        return _data;
    }

    public void setDataAt(int rowIndex, int columnIndex, Object element)
    {
        // Replaces the whole row whatever the column index.
        m_schemaNames.setElementAt(element, rowIndex);
    }

    public boolean isReadOnly(int rowIndex, int colIndex)
    {
	    return true;
    }

    public void sort(int columnIndex, boolean ascending)
    {
        // Both columns sort the same strings, since the comparator ignores its column index.
        Collections.sort(m_schemaNames, new RowComparator(columnIndex, ascending));

		//reset all the sorting status flag to unsorted first
		for(int i=0;i<sortingStatus.length;i++)
			sortingStatus[i] = 1;
		// Only the chosen column stays marked, 2 for ascending and 3 for descending.
		sortingStatus[columnIndex] = (ascending ? 2 : 3);

    }

    private void resort()
    {
		for(int i=0;i<sortingStatus.length;i++)
		{
			// Finds the one marked column and sorts it again; with status {2, 1} this calls
			// sort(0, true).
			if(sortingStatus[i] != 1)
			{
				sort(i,(sortingStatus[i] == 2));
				break;
			}
		}
    }



    class RowComparator implements Comparator
    {
         private int columnIndex;
         private boolean ascending;

         public RowComparator(int columnIndex, boolean ascending)
         {
             this.columnIndex = columnIndex;
             this.ascending = ascending;
         }

         public int compare(Object r1, Object r2)
         {
				 String name1 = (String) r1;
				 String name2 = (String) r2;
                 if (ascending)
                         return name1.compareTo(name2);
                 else
                         return name2.compareTo(name1);
         }

         public boolean equals(Object obj)
         {
             if(!(obj instanceof RowComparator))
                 return false;

             RowComparator rc = (RowComparator) obj;
             return rc.columnIndex == columnIndex &&
                    rc.ascending == ascending;
         }

     }
     static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // Turns a missing bundle class into an unchecked error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
