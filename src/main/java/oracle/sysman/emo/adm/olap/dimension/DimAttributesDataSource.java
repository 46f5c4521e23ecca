/*
 * Exposes a dimension's attributes as a read-only three-column table of name, type label and level
 * list, with helpers that add, remove, look up and rename entries. getDataAt formats each
 * attribute's level-name array as text, and setDataAt parses that format back, adding level
 * attributes to the matching DimLevel objects. The attribute and level vectors belong to the
 * DimensionAttributes passed in, so edits made here change data reachable from that object.
 * Headers and some cell text come from two localized message bundles, which the setters can
 * replace.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emo.adm.olap.util;

public class DimAttributesDataSource extends AbstractTwoDDataSource
{
    private static final int s_columnTypes[] =
    {
        0, 0, 0
    };

    /**
     * Rebuilt on every getColumnNames call, so the third header follows the current bundle and the
     * installed flag.
     */
    private String s_columnNames[];

    private DimAttributesUIDataSource m_attribsUIDS = null;

    private Vector m_attributes = null;

    private Vector m_levels = null;

    private int m_dimType = -1;

    private DimensionBean m_dim = null;

    /**
     * When true, the level column header becomes LEVEL_SRC_COLS, and each listed level also shows
     * its level-attribute name in brackets.
     */
    private boolean m_olapServerInstalled = false;

    /**
     * Row used by getLevelAttributesName. It starts at 0 and is not range-checked.
     */
    private int m_selectedIndex = 0;

    private static final int ATTRIB_NAME = 0;

    private static final int ATTRIB_TYPE = 1;

    private static final int ATTRIB_LEVELS = 2;

    private ResourceBundle m_rbDim = null;

    private ResourceBundle m_rbDB = null;

    static Class dimensionMsgClass;
    
    static Class dbObjectMsgClass;


    public DimAttributesDataSource(DimensionAttributes dimAttributes)
    {
        // Each bundle class is resolved once and cached in a static field. The bundles use the
        // locale returned by the inherited getLocale.
        this.m_rbDim = ResourceBundle.getBundle((dimensionMsgClass == null ? (dimensionMsgClass = loadClass("oracle.sysman.db.rsc.olap.DimensionMsg")) : dimensionMsgClass).getName(), getLocale());
        this.m_rbDB = ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), getLocale());

        // The vectors are shared, not copied, so addRow, removeRowAt and setDataAt change data
        // reachable from the DimensionAttributes object.
        m_attributes = dimAttributes.m_attributes;
        m_levels = dimAttributes.m_levels;

        m_dimType = dimAttributes.m_type;

        m_olapServerInstalled = dimAttributes.m_olapServerInstalled;
    }

    public Vector getDimAttribs()
    {
        return m_attributes;
    }

    public DimAttributesUIDataSource getDimAttributesUI()
    {
        if(m_attribsUIDS == null)
            m_attribsUIDS = new DimAttributesUIDataSource(this);

        return m_attribsUIDS;
    }

    public void setSelectedIndex(int pSelectedIndex) {
        m_selectedIndex = pSelectedIndex;
    }
    
    public int getSelectedIndex() {
        return m_selectedIndex;
    }

    public int getColumnCount()
    {
        return getColumnNames().length;
    }

    public int getColumnType(int i)
    {
        return s_columnTypes[i];
    }

    public String[] getColumnNames()
    {
        s_columnNames = new String[3];
        s_columnNames[0] = getDBMsgString("NAME");
        s_columnNames[1] = getDBMsgString("TYPE");

        s_columnNames[2] = getMsgString(m_olapServerInstalled ? "LEVEL_SRC_COLS" : "LEVEL");

        return s_columnNames;
    }

    public int getRowCount()
    {
        int l = 0;

        if(m_attributes != null)
            l = m_attributes.size();

        return l;
    }

    public Object getDataAt(int i, int j)
    {
        Object obj = null;
        DimAttribute dimAttribute = null;
        int k;

        // With a null vector the cell is null. An out-of-range row index throws from elementAt.
        if(m_attributes != null)
            dimAttribute = (DimAttribute)m_attributes.elementAt(i);

        if( dimAttribute == null )
        {
            return null;
        }
        else
        {
            switch(j)
            {
                default:
                    break;

                case ATTRIB_NAME:
                    obj = dimAttribute.attributeName;
                    break;

                case ATTRIB_TYPE:
                    // Maps the numeric attribute type to a fixed English label: for example, 3
                    // gives Long Description and 9 gives End Date, while 5 to 8, -1 and every
                    // other value show Normal.
                    switch(dimAttribute.type)
                    {
                        case 2 /* '\002' */:
                            obj = "Description";
                            break;

                        case 3 /* '\003' */:
                            obj = "Long Description";
                            break;

                        case 4 /* '\004' */:
                            obj = "Short Description";
                            break;

                        case 9 /* '\t' */:
                            obj = "End Date";
                            break;

                        case 10 /* '\n' */:
                            obj = "Time Span";
                            break;

                        case 5 /* '\005' */:
                        case 6 /* '\006' */:
                        case 7 /* '\007' */:
                        case 8 /* '\b' */:
                        default:
                            obj = "Normal";
                            break;
                    }
                    break;

                case ATTRIB_LEVELS:
                {
                    // lvlStr is empty before the first entry and becomes a comma separator
                    // afterwards, so no separator leads the text.
                    String lvlStr = "";
                    StringBuffer temp = new StringBuffer();

                    LevelAttributeName lvlAttributeNames[] = dimAttribute.levelAttributeNames;

                    if( lvlAttributeNames != null )
                    {
                        k = lvlAttributeNames.length;

                        if(k > 0)
                        {
                            for(int l = 0; l < k; l++)
                            {
                                // The label uses the name held by the DimLevel that
                                // DimHelper.findLevel returns for the stored level name.
                                DimLevel dimLevel = DimHelper.findLevel(m_levels, lvlAttributeNames[l].levelName);

                                temp.append(lvlStr + dimLevel.levelName);

                                // Example: entries YEAR/A and MONTH/B give "YEAR [A], MONTH [B]"
                                // with the server installed and "YEAR, MONTH" without it.
                                if( m_olapServerInstalled )
                                {
                                    temp.append(" [" + lvlAttributeNames[l].levelAttributeName + "]");
                                }
                                
                                lvlStr = ", ";
                            }
                        }
                    }

                    // An attribute with no level entries shows the NO_LEVEL_ATTRS message instead
                    // of an empty cell, and setDataAt recognises that message on the way back.
                    if( temp.length() > 0 )
                    {
                        obj = temp.toString();
                    }
                    else
                    {
                        obj = getMsgString("NO_LEVEL_ATTRS");
                    }
                    
                    break;
                }
            }
        }

        return obj;
    }

    public boolean isReadOnly(int i, int j)
    {
        return true;
    }

    public void setDataAt(int i, int j, Object obj)
    {
        // Row i selects the attribute to change. The casts below require a String value for every
        // column.
        DimAttribute currentAttribute = (DimAttribute)m_attributes.elementAt(i);

        switch(j)
        {
            case ATTRIB_NAME:
                currentAttribute.attributeName = (String)obj;
                break;

            case ATTRIB_TYPE:
                // The type column's value is stored in the description field, and the numeric type
                // is left as it was.
                currentAttribute.description = (String)obj;
                break;

            case ATTRIB_LEVELS:
            {
                StringTokenizer s = null;
                Vector levelList = new Vector();
    
                int k = 0;

                // the NO_LEVEL_ATTRS text carries no levels to decode
                
                if( ((String)obj).equals(getMsgString("NO_LEVEL_ATTRS")) )
                {
                    k = 0;
                }
                else
                {
                    // Splits on commas only, so each token keeps the space that followed the comma
                    // in the displayed text; trim later removes it from the level name.
                    s = new StringTokenizer((String)obj, ",");
                    while( s.hasMoreTokens() )
                    {
                        String longstr = s.nextToken();
                        levelList.addElement(longstr);
                        k++;
                    }
                }
                
                LevelAttribute longLevelAttr = null;
                boolean bNewLevelAttr;
                int openIndex = 0;
                int closeIndex = 0;

                for(int l = 0; l < k; l++)
                {
                    String lvlAttrStr = (String)levelList.elementAt(l);
                    
                    // Each token must carry a bracketed name, as getDataAt writes when the server
                    // is installed. Without a bracket, indexOf gives -1 and substring throws.
                    openIndex = lvlAttrStr.indexOf("[");
                    closeIndex = lvlAttrStr.indexOf("]");
                    
                    // The character before '[' is dropped as the separating space. Example: "
                    // MONTH [B]" has '[' at 7, so substring(0, 6) trims to MONTH and substring(8,
                    // 9) gives B.
                    String levelName = lvlAttrStr.substring(0, openIndex - 1).trim();
                    String attrName = lvlAttrStr.substring(openIndex + 1, closeIndex);
                    
                    bNewLevelAttr = true;

                    // does the new level attribute already exist?

                    DimLevel lvl = DimHelper.findLevel(m_levels, levelName);

                    // A pair counts as existing when the level already has an attribute column
                    // whose column name equals the bracketed text. Setting m past the end also
                    // ends the loop.
                    for( int m = 0; bNewLevelAttr && (m < lvl.attrColumns.length); m++ )
                    {
                        if( lvl.attrColumns[m].attrColumn.columnName.equals(attrName) )
                        {
                            bNewLevelAttr = false;
                            m = lvl.attrColumns.length;
                        }
                    }
                    
                    // Only new pairs change anything: existing pairs are skipped, and pairs
                    // missing from the text are never removed.
                    if( bNewLevelAttr )
                    {
                        // add new key name to all key names within attribute
                        
                        LevelAttributeName curLevAttrName = new LevelAttributeName();
                        curLevAttrName.levelName = levelName;
                        curLevAttrName.levelAttributeName = currentAttribute.attributeName;
    
                        currentAttribute.levelAttributeNames = DimensionAttributes.appendLevelAttributeName(currentAttribute.levelAttributeNames, curLevAttrName);
        
                        // create a new attribute and add it to the level
    
                        longLevelAttr = DimensionAttributes.createLevelAttribute();
                        
                        DimColumn dimCols[] = lvl.levelColumns;
                        int numDimCols = dimCols.length;

                        // Copies the table name from the level's key column of the same name, if
                        // there is one. Otherwise the new attribute column keeps the table name
                        // createLevelAttribute gave it.
                        for( int m = 0; m < numDimCols; m++ )
                        {
                            if( attrName.equals(dimCols[m].columnName) )
                            {
                                longLevelAttr.attrColumn.tableName = dimCols[m].tableName;
                                m = numDimCols;
                            }
                        }
    
                        longLevelAttr.attrColumn.columnName = attrName;
                        longLevelAttr.attributeName = currentAttribute.attributeName;
    
                        if( lvl != null )
                            lvl.attrColumns = DimensionAttributes.appendAttribute(lvl.attrColumns, longLevelAttr);
                    } // new level attribute
                } // loop finished

                break;
            } // LEVELS attribute
        } // end of switch
    }

    public boolean isColumnHidden(int index)
    {
        return false;
    }

    public void addRow(DimAttribute dimattribute)
    {
        m_attributes.add(dimattribute);
    }

    public void removeRowAt(int i)
    {
        m_attributes.removeElementAt(i);
    }

    public DimAttribute getItem(int i)
    {
        // Returns null when i is at or past the row count. A negative i is passed to the vector
        // and throws.
        int cnt = getRowCount();

        return cnt > i ? (DimAttribute)m_attributes.get(i) : null;
    }

    public int getIndexLongDescription()
    {
        // Type 3 is the code getDataAt labels Long Description. Returns -1 when no attribute has
        // it.
        return getFirstIndexContainsType(3);
    }

    public int getIndexShortDescription()
    {
        // Type 4 is labelled Short Description in getDataAt.
        return getFirstIndexContainsType(4);
    }

    /**
     * Linear scan that returns the first matching row, or -1 for a null or empty vector or when
     * nothing matches.
     */
    private int getFirstIndexContainsType(int type)
    {
        int i = -1;
        int cnt = 0;
        if(m_attributes != null)
        {
            cnt = m_attributes.size();
            if(cnt > 0)
            {
                for(i = 0; i < cnt; i++)
                {
                    if(type == ((DimAttribute)m_attributes.get(i)).type)
                        return i;
                }

            }
        }
        return -1;
    }

    public boolean isNameExist(String s)
    {
        int i = 0;
        int cnt = 0;
        if(m_attributes != null)
        {
            cnt = m_attributes.size();
            // Names are compared without regard to case, so ABC and abc count as the same. A
            // string that util.isValidString rejects always gives false.
            if(cnt > 0 && util.isValidString(s))
            {
                for(i = 0; i < cnt; i++)
                {
                    if(s.equalsIgnoreCase(((DimAttribute)m_attributes.get(i)).attributeName))
                        return true;
                }

            }
        }
        return false;
    }

    public LevelAttributeName[] getLevelAttributesName()
    {
        // Reads the attribute at m_selectedIndex, so setSelectedIndex must point at an existing
        // row first.
        return ((DimAttribute)m_attributes.elementAt(m_selectedIndex)).levelAttributeNames;
    }


    /**
     * Renames a level inside every attribute's level-name entries, matching the old name without
     * regard to case. The DimLevel objects and their attribute columns are not touched here, and a
     * null argument makes the call do nothing.
     */
    public void modifyLevelName(String pOldLevelName, String pLevelName)
    {
        if( pOldLevelName != null && pLevelName != null )
        {
            int numAttribs = 0;
            int numLevelAttrNames = 0;
            LevelAttributeName lvlAttrNames[];
            DimAttribute curAttrib;
    
            if( m_attributes != null )
            {
                numAttribs = m_attributes.size();
                
                if(numAttribs > 0)
                {
                    for(int i = 0; i < numAttribs; i++)
                    {
                        curAttrib = (DimAttribute)m_attributes.elementAt(i);
                        
                        if( curAttrib != null )
                        {
                            numLevelAttrNames = curAttrib.levelAttributeNames.length;
        
                            if(numLevelAttrNames > 0)
                            {
                                for(int j = 0; j < numLevelAttrNames; j++)
                                {
                                    // change it
            
                                    if( pOldLevelName.equalsIgnoreCase(curAttrib.levelAttributeNames[j].levelName))
                                    {
                                        curAttrib.levelAttributeNames[j].levelName = pLevelName;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    public void setResourceBundle(ResourceBundle pResourceBundle)
    {
        // A null bundle is ignored, so the one loaded in the constructor stays in use.
        if (pResourceBundle != null) m_rbDim = pResourceBundle;
    }
    
    public String getMsgString(String pResourceName)
    {
        return m_rbDim.getString(pResourceName);
    }
    
    public void setResourceBundleDB(ResourceBundle pResourceBundle)
    {
        if (pResourceBundle != null) m_rbDB = pResourceBundle;
    }
    
    public String getDBMsgString(String pResourceName)
    {
        return m_rbDB.getString(pResourceName);
    }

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
