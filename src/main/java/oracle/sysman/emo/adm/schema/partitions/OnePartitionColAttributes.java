/*
 * Describes a partitioning column either by plain name and data type strings or by wrapping a
 * table or index column object. When a wrapped object is present, the getters read from it, using
 * m_bIsTable to pick the cast; otherwise they return the stored strings. isDate and isNumber test
 * the resolved data type.
 */
package oracle.sysman.emo.adm.schema.partitions;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.index.OneIndexColumnAttributes;
import oracle.sysman.emo.adm.schema.table.OneTableColumnAttributes;

/**
 * class that serves as container for partition column attributes.
 */
public class OnePartitionColAttributes extends ComponentAttributes
{
    private String m_columnName;
    private String m_dataType; 

    /**
     * When non-null, takes priority over the name and type strings in the getters.
     */
    private ComponentAttributes m_colAttr;
    /**
     * Chooses the cast in the getters: true means table column, false means index column.
     */
    private boolean m_bIsTable;
    
    /**
     * Leaves m_bIsTable false, so a column object set later via setColAttr is read as an index
     * column.
     */
    public OnePartitionColAttributes()
    {
        m_columnName = null;
        m_dataType = null;
        m_colAttr = null;
    }
    
    public OnePartitionColAttributes(String columnName, String dataType)
    {
        m_columnName = columnName;
        m_dataType = dataType;
    }

    /**
     * The table form sets only the wrapped object; setColumnName and setDataType have no effect on
     * the getters while it is set.
     */
    public OnePartitionColAttributes(OneTableColumnAttributes colAttr)
    {
        m_colAttr = colAttr;
        m_bIsTable = true;
    }

    public OnePartitionColAttributes(OneIndexColumnAttributes colAttr)
    {
        m_colAttr = colAttr;
        m_bIsTable = false;
    }

    public void setColumnName(String columnName)
    {
        m_columnName = columnName;
    }
    
    /**
     * A table column whose object is an index column, or the reverse, throws a ClassCastException
     * here.
     */
    public String getColumnName()
    {
        if (m_colAttr != null)
        {
            if (m_bIsTable )
                return ((OneTableColumnAttributes)m_colAttr).getColumnName();
            else 
                return ((OneIndexColumnAttributes)m_colAttr).getColumnName();
        }
        else
            return m_columnName;
    }

    public void setDataType(String dataType)
    {
        m_dataType = dataType;
    }
    
    public String getDataType()
    {
        if (m_colAttr != null)
        {
            if (m_bIsTable )
                return ((OneTableColumnAttributes)m_colAttr).getDatatype();
            else 
                return ((OneIndexColumnAttributes)m_colAttr).getDatatype();
        }
        else
            return m_dataType;
    }

    public ComponentAttributes getColAttr()
    {
        return m_colAttr;
    }

    /**
     * Does not change m_bIsTable, so the object passed must match the flag set by the constructor.
     */
    public void setColAttr(ComponentAttributes colAttr)
    {
        m_colAttr = colAttr;
    }
    
    /**
     * Exact, case-sensitive match; throws a NullPointerException if the data type is null.
     */
    public boolean isDate()
    {
        return (getDataType().equals("DATE"));
    }
    /**
     * True only for the exact strings NUMBER or INTEGER.
     */
    public boolean isNumber()
    {
        return (getDataType().equals("NUMBER") ||
                getDataType().equals("INTEGER"));
    }
}
