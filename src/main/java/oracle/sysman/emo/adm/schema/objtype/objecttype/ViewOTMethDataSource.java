package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

/**
 * The datasource for Methods for Object Type
 */
public class ViewOTMethDataSource extends AbstractTwoDDataSource
{
    /**
     * Must stay the same length as columnNames and the count returned by getColumnCount.
     */
    private static final int[] columnTypes = { 0, 0, 0, 0 };
    private static final String [] columnNames = { "NAME", "METHOD_TYPE", "RETURN_TYPE", "PARAMETERS" };
    private Vector m_methlist;

    /** The constructor */
    public ViewOTMethDataSource(Vector methlist)
    {
        m_methlist = methlist;
    }

    /** Set the objects */
    public void setObjects(Vector methlist)
    {
        m_methlist = methlist;
    }

    /** Implement to return the type information. */
    public int getColumnType(int column)
    {
        return columnTypes[column];
    }

    /** Implement to return column names. */
    public String[] getColumnNames()
    {
        ResourceBundle rsc = ResourceBundle.getBundle(
                         oracle.sysman.db.rsc.schm.ObjectTypeMsg.class.getName(), getLocale());

        String[] localizedNames = new String[columnNames.length];
        for (int i = 0; i < columnNames.length; i++)
        {
            // An empty name stays empty instead of being looked up in the bundle.
            if (columnNames[i].equals(""))
            {
                localizedNames[i] = "";
            }
            else
            {
                localizedNames[i] = rsc.getString(columnNames[i]);
            }
        }

        return localizedNames;
    }

    /** Implement to return the number of columns in this table. */
    public int getColumnCount()
    {
        // Fixed at 4 to match columnTypes and columnNames.
        return 4;
    }

    /** Implement to return the number of rows in this table. */
    public int getRowCount()
    {
        // m_methlist must be non-null whenever the table is read.
        return m_methlist.size();
    }

    /** Implement to return the data at the position. */
    public Object getDataAt(int rowi, int coli)
    {
        OTMeth meth = getMethAt(rowi);
        switch(coli)
        {
            case 0:
                return meth.name;
            case 1:
                return meth.methType;
            case 2:
                // The return type is shown as schema.name, or as the name alone when there is no
                // schema.
                return ((meth.retTypeSchema.equals("") ? "" : (meth.retTypeSchema + "."))
                        + meth.retTypeName);
            case 3:
                return meth.paramsString;
            default:
                return null;
        }
    }

    private OTMeth getMethAt(int rowi)
    {
        // Rows at or past the end of the list yield null rather than an exception.
        if (rowi >= m_methlist.size()) return null;
        return (OTMeth)m_methlist.elementAt(rowi);
    }

} // end of class ViewOTMethDataSource
