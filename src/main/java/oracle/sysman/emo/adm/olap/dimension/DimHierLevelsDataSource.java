/*
 * Presents a dimension's hierarchies as a read-only two-column table of hierarchy name and
 * comma-separated rollup levels. It keeps a reference to the Vector held by DimensionAttributes,
 * so rows follow that list. getDimHierLevelsUI lazily builds one UI data source that wraps this
 * object. Column headers come from two resource bundles for the current locale and are reloaded on
 * every getColumnNames call.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class  DimHierLevelsDataSource extends AbstractTwoDDataSource
{
    /**
     * Holds the header texts indexed by HIER_NAME and HIER_LEVELS; the constructor fills it and
     * each getColumnNames call overwrites it.
     */
    private final String[] s_columnNames;
    private static final int[] s_columnTypes = new int[] { 0, 0 };

    private DimHierLevelsUIDataSource  m_hierLevelsUIDS = null;
    private Vector m_hierarchies = null;
    private int m_selectedIndex;
    private static final int HIER_NAME = 0;
    private static final int HIER_LEVELS = 1;

    /**
     * Field initializers run before the constructor body, so both bundles exist when the
     * constructor fills the headers.
     */
    private ResourceBundle m_rbDim = ResourceBundle.getBundle( DimensionMsg.class.getName(),
                                                               getLocale() );
    private ResourceBundle m_rbDB = ResourceBundle.getBundle( DBObjectMsg.class.getName(),
                                                         getLocale() );

    public DimHierLevelsDataSource(  DimensionAttributes dimAttrs )
    {
        // Only the reference is stored, so later changes to dimAttrs.m_hierarchies show up in the
        // rows.
        m_hierarchies = dimAttrs.m_hierarchies;

        // set column names...
        s_columnNames = new String[2];
        s_columnNames[ HIER_NAME ] = m_rbDB.getString("NAME");
        s_columnNames[ HIER_LEVELS ] = m_rbDim.getString("LEVELS");
    }

    public Vector getDimHiers()
    {
        return m_hierarchies;
    }


    /**
     * Created on the first call; later calls return the same instance.
     */
    public DimHierLevelsUIDataSource getDimHierLevelsUI()
    {
        if ( m_hierLevelsUIDS == null )
        {
            m_hierLevelsUIDS = new DimHierLevelsUIDataSource( this );
        }
        return m_hierLevelsUIDS;
    }

    /**
     * Only stores the index; it is not checked against the row count.
     */
    public void setSelectedIndex( int index )
    {
        m_selectedIndex = index;
    }

    public int getSelectedIndex( )
    {
        return m_selectedIndex;
    }


    public int getColumnCount()
    {
        return s_columnNames.length;
    }

    public int getColumnType(int column)
    {
        return s_columnTypes[column];
    }

    /**
     * Rebuilt on each call so the headers follow getLocale() if it changes. The field array itself
     * is returned, so callers share it.
     */
    public String[] getColumnNames()
    {
        // reload the names for the current locale...
        ResourceBundle rbDim  = ResourceBundle.getBundle( DimensionMsg.class.getName(),
                                                          getLocale() );
        ResourceBundle rbDB = ResourceBundle.getBundle( DBObjectMsg.class.getName(),
                                                         getLocale() );
        s_columnNames[ HIER_NAME ] = rbDB.getString("NAME");
        s_columnNames[ HIER_LEVELS ] = rbDim.getString("LEVELS");

        return s_columnNames;
    }

    /**
     * A null hierarchy Vector gives zero rows.
     */
    public int getRowCount()
    {
        if ( m_hierarchies != null )
        {
            return m_hierarchies.size();
        }
        return 0;
    }

    public Object getDataAt(int row, int column)
    {
        switch( column )
        {
            case HIER_NAME:
            {
                if (m_hierarchies.size() == 0)
                    return null;
                return ( ((DimHierarchy)m_hierarchies.elementAt(row)).hierarchyName );
            }
            case HIER_LEVELS:
            {
                if (m_hierarchies.size() == 0)
                    return null;
                String[] levelRollup = ((DimHierarchy)m_hierarchies.elementAt(row)).levelRollup;
                // Joins the levels in rollup order; for example {"A","B","C"} gives "A, B, C", and
                // an empty array gives "".
                String value = "";
                for ( int i = 0, levelCount = levelRollup.length; i < levelCount; i++ )
                {
                    value += levelRollup[ i ];
                    if ( i != levelCount - 1 )
                        value += ", ";
                }
                return ( value );
            }
        }
        return null;
    }

    public boolean isReadOnly(int row, int column)
    {
        return true;
    }

    public void setDataAt(int row, int column, Object data)
    {
        // row must be a valid index. A HIER_NAME write renames the shared hierarchy object, while
        // the levels column is ignored.
        DimHierarchy h = (DimHierarchy) m_hierarchies.elementAt(row);
        switch( column )
        {
        case HIER_NAME:
            h.hierarchyName = (String) data;
            break;
        case HIER_LEVELS:
            break;
        }
    }

    public boolean isColumnHidden( int column )
    {
        return false;
    }

}
