package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.utilities.IOT;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;

public class TableIOT extends IOT
{
DBTableIOTInitializer m_iotInit = null;

/*
 * Constructor taking the parent table
 */
public TableIOT( SchemaObject parent)
{
    super(parent);
    
    // IOT mapping is disabled while a partitioned table is being edited
    boolean disabled = false;
    if (parent != null)
        disabled = (parent.isEditing() && ((Table)parent).isPartitioned()); 
    setMappingDisabled( disabled);
}

/*
 * Method to get IOT the current attributes
 * @return Object current IOT attributes
 */
public ComponentAttributes getCurrentAttributes()
{
    return ((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).getTableIOTAttr();
}

public void setCurrentAttributes( ComponentAttributes currAttributes)
{
    ((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).setTableIOTAttr((TableIOTAttributes)currAttributes);
}

/*
 * Method to get original IOT attributes
 * @return Object original IOT attributes
 */
public ComponentAttributes getOriginalAttributes()
{
    return ((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).getTableIOTAttr();
}

public void setOriginalAttributes( ComponentAttributes origAttributes)
{
    ((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).setTableIOTAttr((TableIOTAttributes)origAttributes); 
}


/*
 * Method for setting the current and original attributes of this IOT
 */
protected void setCurrentAndOriginal()
{
    if ((TableIOTAttributes) getCurrentAttributes() == null)
    {
        setCurrentAttributes(new TableIOTAttributes());
    }
    if ((TableIOTAttributes) getOriginalAttributes() == null)
    {
        setOriginalAttributes(new TableIOTAttributes());
    }
}


/**
* return the database initializer for this IOT.
*/
public EMObjectInitializer getInitializer ()
{    
    // Create the Initializer only in DB Mode not in App mode
    if (((Table)getParentAdminObject()).getInitializationType() == 0 &&
                                                        m_iotInit == null)
    {
        m_iotInit = new DBTableIOTInitializer();
    }

    return m_iotInit;
}


public EMObjectXmlInitializer getXmlInitializer ()
{
    return DBTableIOTXmlInitializer.instance();
}

/**
* return if this object is an IOT or not.
*/
public boolean isIOT()
{    
    // Organization code 1 marks the table as index-organized.
    return (((Table)getParentAdminObject()).getOrganization() == 1) ? true : false;
}

/**
* return a list of columns as the including column list handle.
*/
public Vector getIncludingColumns()
{
    Table parent = (Table) getParentAdminObject();
    Vector cols = parent.getTableColumns().getColumnNames();
    // This mutates the Vector returned by getColumnNames, putting the "not specified" entry first.
    cols.insertElementAt(parent.getNLSMsg("NOT_SPECIFIED"), 0);
    return cols;
}

/**
* return the including column value.
*/
public String getIncludingCol()
{
    String col = ((IOTAttributes) getCurrentAttributes()).getIncludingCol();
    // A null or blank column is shown as the localized "not specified" text.
    if (col == null || col.trim().length() == 0)
    {
        col = ((Table) getParentAdminObject()).getNLSMsg("NOT_SPECIFIED");
    }
    return BeanUtils.prepForDisplay(col);
}

/**
* set the including column value.
*/
public void setIncludingCol(String col)
{
    // The "not specified" display text maps back to null; a null col throws here.
    if (col.equals(((Table) getParentAdminObject()).getNLSMsg("NOT_SPECIFIED")))
    {
        col = null;
    }
    ((IOTAttributes) getCurrentAttributes()).setIncludingCol(BeanUtils.prepForSQL(col));
}

/**
* Return number of compress columns choosen.
*/
public int getNumberOfCompressValues ()
{
    int compressValues = 0;
    Table parentTable = (Table) getParentAdminObject();
    if (parentTable.isCreating() == true)
    {
        OneTableConstraintAttributes pk =
            parentTable.getTableConstraints().getPrimaryKey();
        if (pk != null)
        {
            // While the table is being created the default is the primary key column count minus
            // one, so a 3-column key gives 2.
            compressValues = pk.getColumnNames().size() - 1;
        }
    }
    else
    {
        compressValues = ((IOTAttributes) getCurrentAttributes()).getCompress();
    }
    return compressValues;
}

/**
* Return if primiary key exists in the table.
* @return boolean return true if primiary key does not exist.
*/
public boolean getNoPrimaryKey ()
{
    boolean noPK = false;
    Table parentTable = (Table) getParentAdminObject();
    // Reports a missing key only while the table is being created; for existing tables this is
    // always false.
    if (parentTable.isCreating() == true &&
        parentTable.getTableConstraints().getPrimaryKey() == null)
    {
        noPK = true;
    }
    return noPK;
}

/**
* Return overflow segment attributes.
*
* @return SchemaObjectSegmentAttributes object that holds the overflow segment attributes.
*/
public SchemaObjectSegmentAttributes getOverflowSegmentAttrs()
{
    return ((IOTAttributes) getCurrentAttributes()).getOverflowAttrs();
}

}
