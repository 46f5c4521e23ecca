/*
 * Shows the level entries of one dimension attribute as a two-column table. Each row is one entry
 * of that attribute's level-name array: column 0 gives the level name, and column 1 gives the
 * source column found by matching the level and attribute name among the dimension's levels.
 * Column 1 uses a name that is stored when column 0 of the same row is read, so callers must read
 * column 0 first. A UI data source, created lazily, wraps this object for display.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class DimAttribLevelsDataSource extends AbstractTwoDDataSource
{
    private static final int s_columnTypes[] =
    {
        0, 0
    };

    /**
     * The headers are looked up once in the constructor, so they keep the locale in effect at
     * construction.
     */
    private final String s_columnNames[];

    private DimAttribLevelsUIDataSource m_attribLevelsUIDS = null;

    private int m_attrIndex;

    private Vector m_attributes = null;

    private Vector m_levels = null;

    /**
     * These are the table rows. The array reference is taken from the chosen attribute once, at
     * construction, and stays null when there are no attributes, which gives zero rows.
     */
    private LevelAttributeName m_levAttrNames[] = null;

    /**
     * getDataAt sets this for column 0 and column 1 reads it, so it links the two reads of one
     * row.
     */
    private String m_levelAttributeName = null;

    private int m_selectedIndex;

    private static final int ATTRIB_LEVEL_NAME = 0;

    private static final int ATTRIB_LEVEL_SRC_COL = 1;

    private ResourceBundle m_rbDim = null;

    private ResourceBundle m_rbDB = null;

    static Class dimensionMsgClass;
    
    static Class dbObjectMsgClass;
    
    public DimAttribLevelsDataSource(int pAttrIndex, DimensionAttributes dimAttributes)
    {
        // Each bundle class is loaded on first use and cached in the static field. A missing class
        // surfaces as NoClassDefFoundError from loadClass.
        this.m_rbDim = ResourceBundle.getBundle((dimensionMsgClass == null ? (dimensionMsgClass = loadClass("oracle.sysman.db.rsc.olap.DimensionMsg")) : dimensionMsgClass).getName(), getLocale());
        this.m_rbDB = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

        this.m_attrIndex = pAttrIndex;

        m_attributes = dimAttributes.m_attributes;
        m_levels     = dimAttributes.m_levels;

        // pAttrIndex must be a valid index whenever the vector is non-empty.
        if( m_attributes.size() != 0 )
            m_levAttrNames = ((DimAttribute)m_attributes.elementAt(pAttrIndex)).levelAttributeNames;

        s_columnNames = new String[2];
        s_columnNames[0] = m_rbDim.getString("LEVEL");
        s_columnNames[1] = m_rbDim.getString("ATTRIB_SRC_COL");
    }

    public Vector getDimAttribs()
    {
        return m_attributes;
    }

    public LevelAttributeName[] getLevelAttribNames()
    {
        return m_levAttrNames;
    }

    public DimAttribLevelsUIDataSource getDimAttribLevelsUI()
    {
        if(m_attribLevelsUIDS == null)
            m_attribLevelsUIDS = new DimAttribLevelsUIDataSource(this);

        return m_attribLevelsUIDS;
    }
      
    public void setSelectedIndex(int pSelectedIndex) {
        m_selectedIndex = pSelectedIndex;
    }
    
    public int getSelectedIndex() {
        return m_selectedIndex;
    }

    public int getColumnCount()
    {
        return s_columnNames.length;
    }

    public int getColumnType(int i)
    {
        return s_columnTypes[i];
    }

    public String[] getColumnNames()
    {
        return s_columnNames;
    }

    public int getRowCount()
    {
        int l;

        if ( m_levAttrNames != null )
            l = m_levAttrNames.length;
        else
            l = 0;

        return l;
    }

    public Object getDataAt(int i, int j)
    {
        Object obj = null;

        switch(j)
        {
            case ATTRIB_LEVEL_NAME:
            {
                if ( m_levAttrNames != null )
                {
                    // Remember the attribute name so that the following column 1 read of this row
                    // can find its source column.
                    m_levelAttributeName = m_levAttrNames[i].levelAttributeName;
                    obj = m_levAttrNames[i].levelName;
                }
                break;
            }

            case ATTRIB_LEVEL_SRC_COL:
            {
                int numLevels = m_levels.size();
                DimLevel dimLevel = null;
                LevelAttribute levAttrs[] = null;
                LevelAttribute levelAttr = null;
                
                boolean doBreak = false;
                
                // doBreak ends both loops at the first attribute column whose name matches. With
                // no match, obj stays null.
                for( int lvl = 0; !doBreak && (lvl < numLevels); lvl++ )
                {
                    dimLevel = (DimLevel) m_levels.elementAt(lvl);
                    if( dimLevel.levelName.equals(m_levAttrNames[i].levelName) )
                    {
                        int numLevelAttrib = dimLevel.attrColumns.length;

                        for( int j2 = 0; !doBreak && (j2 < numLevelAttrib); j2++ )
                        {
                            levelAttr = dimLevel.attrColumns[j2];
                            
                            if( levelAttr.attributeName.equals( m_levelAttributeName ) )
                            {
                                obj = levelAttr.attrColumn.columnName;
                                doBreak = true;
                            }
                        }
                    }
                }
                
                break;
            }
        }
        return obj;
    }

    public boolean isReadOnly(int i, int j)
    {
        boolean flag = false;

        // A row is read-only once its level name is non-empty. The column index is not consulted,
        // and this call also refreshes the stored attribute name for row i.
        if( !((String)getDataAt(i, 0)).equals("") )
            flag = true;

        return flag;
    }

    public void setDataAt(int i, int j, Object obj)
    {
        DimAttribute currentAttribute = (DimAttribute)m_attributes.elementAt(i);

        switch(j)
        {
            case ATTRIB_LEVEL_NAME:
                break;

            case ATTRIB_LEVEL_SRC_COL:
                break;
        }
    }

    public boolean isColumnHidden(int i)
    {
        return false;
    }

    /**
     * Wraps the checked ClassNotFoundException in an unchecked error, so the constructor's bundle
     * lookups need no try block.
     */
    static Class loadClass(String pString)
    {
        try
        {
            return Class.forName(pString);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
