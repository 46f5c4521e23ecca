package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.schema.utilities.LobSegmentAttributes;

import org.apache.log4j.Category;

/**
 * The OneTableColumnAttributes class represents a particular column in a table.
 * It holds the metadata for a particular column.
 */
public class OneTableColumnAttributes extends ComponentAttributes
        implements TableConst, TableColumn
{
    TableColumnsAttributes m_tableColumnsAttrs = null;
    private String m_columnName = "";
    private String m_defaultValue = "";
    private String m_comment = "";
    /**
     * The default datatype is DATA_TYPES[0], while m_columnType starts at 0 without going through
     * setColumnType.
     */
    private String m_datatype = TableConst.DATA_TYPES[0];
    private short  m_columnType = 0;
    /**
     * -1 means no size or precision has been set, and -1 for the column ID likewise means none
     * assigned.
     */
    private short m_size = -1;
    private short m_precision = -1;
    private byte  m_charUsed = 0;
    private boolean m_bAllowNull = true;
    private boolean m_bPrimaryKeyCol = false;
    private boolean m_bUniqueKeyCol = false;
    private String  m_schemaName = "";
    private LobSegmentAttributes m_lobAttrs = null;
    private TableSpatialAttributes m_spatialAttrs = null;
    private XmlTypeTableAttributes m_xmlTypeAttribs = null;
    private String  m_nestedTblName = "";
    private boolean m_bNewNested = true;
    private String  m_constraintName = null;
    private boolean m_bGeneratedConstraintName = false;
    private boolean m_bNewConstraint = true;
    private boolean m_bNew = true;
    private short  m_ordinal = 0;
    private short  m_colID = -1;
    private boolean m_bChanged = false;
    private Category cat = Category.getInstance("oracle.sysman.emo.adm.schema.table");

    public OneTableColumnAttributes()
    {
        super();
    }

    public OneTableColumnAttributes(TableColumnsAttributes ta)
    {
        super();
        m_tableColumnsAttrs = ta;
    }

    public Object clone()
    {
        OneTableColumnAttributes retValue = null;

        // super.clone() copies references, so the LOB, spatial and XMLType objects are cloned
        // separately. Otherwise a copy would share them with the original.
        retValue = (OneTableColumnAttributes) super.clone();

        if (retValue.m_lobAttrs != null)
        {
            retValue.m_lobAttrs = (LobSegmentAttributes) m_lobAttrs.clone();
        }
        
        if (retValue.m_spatialAttrs != null)
        {
            retValue.m_spatialAttrs = (TableSpatialAttributes) m_spatialAttrs.clone();
        }
        
        if (m_xmlTypeAttribs != null)
        {
            // This goes through the setter rather than the field. The effect is the same, because
            // setXmlTypeAttribs only assigns.
            retValue.setXmlTypeAttribs( (XmlTypeTableAttributes) m_xmlTypeAttribs.clone() );
        }
        
        return retValue;
    }

    /**
     * Get Table Columns Attributes
     */
    public TableColumnsAttributes getTableColumnsAttrs()
    {
        return m_tableColumnsAttrs;
    }

    /**
     * Set Table Columns Attributes
     */
    public void setTableColumnsAttrs(TableColumnsAttributes aTableColumnsAttrs)
    {
        m_tableColumnsAttrs = aTableColumnsAttrs;
    }

    /**
     * Get the name of column
     */
    public String getColumnName()
    {
        return m_columnName;
    }

    /**
     * Set the name of column
     */
    public void setColumnName(String colName)
    {
        // trim any trailing/leading spaces from the column name.
        if (colName != null)
           m_columnName = colName.trim();
        else 
           m_columnName = "";
    }

    /**
     * Get the Default Value
     */
    public String getDefaultValue()
    {
        return m_defaultValue;
    }

    /**
     * Set the Default Value
     */
    public void setDefaultValue(String defaultValue)
    {
        m_defaultValue = defaultValue;
    }

    /**
     * Get the Comment
     */
    public String getComment()
    {
        return m_comment;
    }

     /**
      * Set the Comment
      */
     public void setComment(String comment)
    {
    m_comment = comment;
    }

    /**
     * Get the datatype
     */
    public String getDatatype()
    {
        return m_datatype;
    }

    /**
     * Set the Datatype
     */
    public void setDatatype(String datatype)
    {
        // The column type is always derived again from the datatype, so any type set earlier
        // through setNonStandardColumnType is overwritten. A null datatype throws from
        // setColumnType.
        m_datatype = datatype;
        setColumnType(m_datatype);
    }

    /**
     * Get the Column Type
     */
    public short getColumnType()
    {
        return m_columnType;
     }

    /**
     * Method that sets the column type from datatype.
     * It sets the column type to be LOB, XMLType, Standard, Spatial or Variable
     */
    public void setColumnType(String datatype)
    {
        // The index of the first DATA_TYPES entry equal to datatype is left in i; i equals
        // DATA_TYPES.length when nothing matches, which is what the later checks rely on.
        int i = 0;
        for (i = 0; i < TableConst.DATA_TYPES.length; i++)
          {
          if (datatype.equals(TableConst.DATA_TYPES[i]))
          {
                break;
            }
        }
        // Entries 13, 14 and 15 of DATA_TYPES give column type 1. The test is by position, so
        // reordering DATA_TYPES changes which datatypes count here.
        if (i == 13 || i == 14 || i == 15)
        {
            m_columnType = 1;
        }
        else if (datatype.equals("XMLTYPE"))
        {
            m_columnType = 7;
        }
        else
        {
            // Any other listed datatype is type 0. Unlisted names become 6 when they are one of
            // the four SDO names, and 5 otherwise.
            if (i < TableConst.DATA_TYPES.length)
            {
                m_columnType = 0;
            }
            else
            {
                if (datatype.equals("MDSYS.SDO_GEOMETRY") || datatype.equals("SDO_GEOMETRY")
                  || datatype.equals("MDSYS.SDO_ORDINATE_ARRAY") ||
                  datatype.equals("SDO_ORDINATE_ARRAY") )
                {
                    m_columnType = 6; //spatial column
                }
                else
                {
                    m_columnType = 5; //user defined types
                }
            }
        }
    }

    /**
     * Sets the column type only if both the current and the given column type
     * are non-standard column types, e.g, VARRAY, nested table, cluster,
     * partition column.
     */
    public void setNonStandardColumnType(short columnType)
    {
        // Nothing changes when the current type is 0, 1, 6 or 7, or when the requested type is one
        // of those. Only a switch from one other type to another takes effect, e.g. 5 becoming a
        // nested-table type.
        if (m_columnType == 0  ||  m_columnType == 1
            ||  m_columnType == 6  ||  m_columnType == 7 )
        {
        }
        else if (columnType == 0  ||  columnType == 1
            || columnType == 7  ||  columnType == 6)
        {
        }
        else
        {
            m_columnType = columnType;
        }
    }

    /**
     * Get the length of the column type.
     */
    public short getLength()
    {
        return m_size;
     }

    /**
     * Set the length of the column type.
     */
    public void setLength(short len)
    {
        m_size = len;
    }

    /**
     * Get the Precision
     */
    public short getPrecision()
    {
        return m_precision;
    }

    /**
     * Set the Precision
     */
    public void setPrecision(short precision)
    {
        m_precision = precision;
    }

    /**
     * Get charUsed
     */
    public byte getCharUsed()
    {
        return m_charUsed;
    }

    /**
     * Set charUsed
     */
    public void setCharUsed(byte charUsed)
    {
        m_charUsed = charUsed;
    }

    /**
     * Get AllowNull
     */
    public boolean getAllowNull()
    {
        return m_bAllowNull;
    }

    /**
     * Set the Allow Null
     */
    public void setAllowNull(boolean aBAllowNull)
    {
        m_bAllowNull = aBAllowNull;
    }

    /**
     * Get Constraint
     */
    public boolean getNewConstraint()
    {
        return m_bNewConstraint;
    }

    /**
     * Set Constraint
     */
    public void setNewConstraint(boolean constraint)
    {
        m_bNewConstraint = constraint;
    }

    /**
     * Get PrimaryKeyCol
     */
    public boolean getPrimaryKeyCol()
    {
        return m_bPrimaryKeyCol;
    }

    /**
     * Set PrimaryKeyCol
     */
    public void setPrimaryKeyCol(boolean aBPrimaryKeyCol)
    {
        m_bPrimaryKeyCol = aBPrimaryKeyCol;
    }

    /**
     * Get UniqueKeyCol
     */
    public boolean getUniqueKeyCol()
    {
        return m_bUniqueKeyCol;
    }

    /**
     * Set the Unique
     */
    public void setUniqueKeyCol(boolean aBUniqueKeyCol)
    {
        m_bUniqueKeyCol = aBUniqueKeyCol;
    }

    /**
     * Get Schema Name
     */
    public String getSchemaName()
    {
        return m_schemaName;
    }

    /*
     * Set the Schema Name
     */
    public void setSchemaName(String aSchemaName)
    {
        // A blank or all-space name is stored as "". A non-blank name is kept untrimmed, unlike
        // setColumnName, which always trims.
        if ( aSchemaName == null || aSchemaName.trim().length() == 0)
        {
            aSchemaName = "";
        }
        m_schemaName = aSchemaName;
    }

    /**
     * Get the Lob Attributes
     */
    public LobSegmentAttributes getLobAttrs()
    {
        // If not already set, try to get the LOB Columns Attrs object and
        // set this one from LOB columns.  If it doesn't exist though, that
        // means that no LOB columns have been created, so don't create
        // default LOB storage unless it is requested.
        if ((m_lobAttrs == null) &&
            (getTableColumnsAttrs() != null) &&
            (getTableColumnsAttrs().getLobDefaultAttrs() != null))
        {
            setLobAttrs( (LobSegmentAttributes) getTableColumnsAttrs().getLobDefaultAttrs().clone());
        }
        else if (m_lobAttrs != null)
        {
            // Set the Lob Item Name
            m_lobAttrs.setLobItem(getColumnName());
        }
        return m_lobAttrs;
    }

    /*
     * Set the Lob Attributes
     */
    public void setLobAttrs(LobSegmentAttributes anLobAttrs)
    {
        m_lobAttrs = anLobAttrs;

        // Set the Column Name
        if (m_lobAttrs != null)
        {
            // The LOB item is taken from the name current at this moment. That is why getLobAttrs
            // refreshes it.
            m_lobAttrs.setLobItem(getColumnName());
        }
    }

    /*
     * get the Spatial Attributes
     */
    public TableSpatialAttributes getSpatialAttrs()
    {
        return m_spatialAttrs;
    } // getSpatialAttrs()


    /*
     * Set the Spatial Attributes
     */
    public void setSpatialAttrs(TableSpatialAttributes sTblAttrs)
    {
        m_spatialAttrs = sTblAttrs;
    } // setSpatialAttrs()


    /**
     * Get the Nested Table Name
     */
    public String getNestedTableName()
    {
        return m_nestedTblName;
    }

    /**
     * Set the Nested Table Name
     */
    public void setNestedTableName(String anNestedTblName)
    {
        // A blank or all-space name is stored as "", and other values are stored as given, without
        // trimming.
        if (anNestedTblName == null || anNestedTblName.trim().length() == 0)
        {
            anNestedTblName = "";
        }
        m_nestedTblName = anNestedTblName;
    }

    /**
     *  GetNewNested
     */
    public boolean getNewNested()
    {
        return m_bNewNested;
    }

    /**
     * Set the New Nested
     */
    public void setNewNested(boolean anNewNested)
    {
        m_bNewNested = anNewNested;
    }

    /**
     *  GetConstraintName
     */
    public String getConstraintName()
    {
        return m_constraintName;
    }

    /**
     * Set Constraint Name
     */
    public void setConstraintName(String anConstraintName)
    {
        m_constraintName = anConstraintName;
    }

    /**
     * Get the Genrated Constraint Name
     */
    public boolean getGeneratedConstraintName()
    {
        return m_bGeneratedConstraintName;
    }

    /**
     * Set the Genrated Constraint Name */
    public void setGeneratedConstraintName(boolean anBGeneratedConstraintName)
    {
        m_bGeneratedConstraintName = anBGeneratedConstraintName;
    }

    /**
     * Get m_bNew
     */
    public boolean getNew()
    {
        return m_bNew;
    }

    /**
     * Set m_bNew
     */
    public void setNew(boolean anBNew)
    {
        m_bNew = anBNew;
    }

    /**
     * Get changed
     */
    public boolean getChanged()
    {
       return m_bChanged;
    }

    /**
     * Set changed
     */
    public void setChanged(boolean anBChanged)
    {
        m_bChanged = anBChanged;
    }

    /**
     * Get the Ordinal
     */
    public short getOrdinal()
    {
        return m_ordinal;
    }

    /**
     * Set the Ordinal
     */
    public void setOrdinal(short anOrdinal)
    {
        m_ordinal = anOrdinal;
    }

    public short getColID()
    {
        return m_colID;
    }

    /**
     * Set the Column ID
     */
    public void setColID(short aColID)
    {
        m_colID = aColID;
    }

    /**
     * Get XML Type Attributes
     */
    public XmlTypeTableAttributes getXmlTypeAttribs()
    {
        // XMLType attributes are created lazily, only for columns whose type is 7. For other types
        // null is returned until something is set.
        if ((m_xmlTypeAttribs == null) &&
            (this.getColumnType() == 7) )
            {
            m_xmlTypeAttribs = new XmlTypeTableAttributes(true);
        }

        if (m_xmlTypeAttribs != null)
        {
            // The from-database flag is recomputed on every read as the inverse of getNew, so a
            // later setNew is still reflected.
            m_xmlTypeAttribs.setFromDatabase( !this.getNew() );
        }

        return m_xmlTypeAttribs;
    } // getXmlTypeAttribs()

    /**
     * Set XmlTypeAttributes
     */
    public void setXmlTypeAttribs (XmlTypeTableAttributes anXmlTypeAttribs)
    {
        m_xmlTypeAttribs = anXmlTypeAttribs;
    }
} // class OneTableColumnAttributes
