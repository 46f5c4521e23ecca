/*
 * Holds the description of one segment belonging to a database object: its owner, parent object
 * name and type, the dependent partition or LOB segment, tablespace, and LOB column and partition
 * names. It also carries selection, cascade and id values, plus display strings for space usage.
 * Every String setter except the three space setters turns null into "", so the matching getters
 * never return null. getDependent is derived from the stored names rather than kept as a separate
 * flag.
 */
package oracle.sysman.emo.adm.schema.utilities;

/**
 * Instances start with empty strings, id -1, both flags false and the three space values "N/A".
 */
public class RelatedSegmentAttrs
{

    /*
     * Constructors
     */

    public RelatedSegmentAttrs()
    {
    }

    /**
     * Fills the identity fields through the setters so that nulls are normalised. Extent
     * management, segment management, row movement and LOB segment name stay empty, and the id
     * stays -1 until setId is called.
     */
    public RelatedSegmentAttrs(String sSchemaName, String sMainObjectName, String sMainObjectType, String sSegmentName,
            String sSegmentType, String sTblspcName, String lobcolName, String lobsubpartName, boolean bCascade,
            boolean bSelected)
    {

        this.setSchemaName(sSchemaName);
        this.setObjectName(sMainObjectName);
        this.setObjectType(sMainObjectType);
        this.setDependentSegName(sSegmentName);
        this.setDependentSegType(sSegmentType);
        this.setTablespace(sTblspcName);

        this.setLobColName(lobcolName);
        this.setLobPartName(lobsubpartName);
        this.setCascade(bCascade);
        this.setSelected(bSelected);
        // Resets the space strings to the same "N/A" default that the field initialisers give.
        this.m_spaceUsed = "N/A";
        this.m_spaceAlloc = "N/A";
        this.m_wastedSpace = "N/A";

    }

    final public String getSchemaName()
    {
        return m_schemaName;
    }

    final public void setSchemaName(String name)
    {
        // a null name is stored as an empty string
        if (name == null)
        {
            name = "";
        }
        m_schemaName = name;
    }

    final public String getObjectName()
    {
        return m_objectName;
    }

    final public void setObjectName(String name)
    {
        if (name == null)
        {
            name = "";
        }
        m_objectName = name;
    }

    final public String getDependentSegName()
    {
        return m_depSegName;
    }

    final public void setDependentSegName(String name)
    {
        if (name == null)
        {
            name = "";
        }
        m_depSegName = name;
    }

    final public String getObjectType()
    {
        return m_objectType;
    }

    final public void setObjectType(String type)
    {
        if (type == null)
        {
            type = "";
        }
        m_objectType = type;
    }

    final public String getDependentSegType()
    {
        return m_depSegType;
    }

    final public void setDependentSegType(String type)
    {
        if (type == null)
        {
            type = "";
        }
        m_depSegType = type;
    }

    final public String getTablespace()
    {
        return m_tablespace;
    }

    final public void setTablespace(String tablespace)
    {
        if (tablespace == null)
        {
            tablespace = "";
        }
        m_tablespace = tablespace;
    }

    final public String getTablespaceExtentMgmt()
    {
        return m_extentMgmt;
    }

    final public void setTablespaceExtentMgmt(String em)
    {
        if (em == null)
        {
            em = "";
        }
        m_extentMgmt = em;
    }

    final public String getTablespaceSegMgmt()
    {
        return m_segMgmt;
    }

    final public void setTablespaceSegMgmt(String sgm)
    {
        if (sgm == null)
        {
            sgm = "";
        }
        m_segMgmt = sgm;
    }

    final public String getRowMovement()
    {
        return m_rowMovement;
    }

    final public void setRowMovement(String value)
    {

        if (value == null)
        {
            value = "";
        }

        m_rowMovement = value;
    }

    final public String getLobColName()
    {
        return m_lobColName;
    }

    final public void setLobColName(String colName)
    {
        if (colName == null)
        {
            colName = "";
        }

        m_lobColName = colName;
    }

    final public String getLobPartName()
    {
        return m_lobPartName;
    }

    final public void setLobPartName(String lobPartName)
    {
        if (lobPartName == null)
        {
            lobPartName = "";
        }

        m_lobPartName = lobPartName;
    }

    final public String getLobSegName()
    {
        return m_lobSegName;
    }

    final public void setLobSegName(String lobSegName)
    {
        if (lobSegName == null)
        {
            lobSegName = "";
        }

        m_lobSegName = lobSegName;
    }

    final public boolean getCascade()
    {
        return m_bCascade;
    }

    final public void setCascade(boolean b)
    {
        m_bCascade = b;
    }

    final public boolean getSelected()
    {
        return m_bSelected;
    }

    final public void setSelected(boolean b)
    {
        m_bSelected = b;
    }

    /**
     * True when either a dependent segment name or a LOB column name is present. Example: a plain
     * table segment with both names empty returns false, while a LOB partition entry that carries
     * a partition name returns true.
     */
    final public boolean getDependent()
    {
        if (getDependentSegName().length() > 0 || getLobColName().length() > 0)
        {
            return true;
        }
        return false;
    }

    /**
     * A value of -1 means no id has been assigned. RelatedSegments assigns row positions starting
     * from 0.
     */
    final public int getId()
    {
        return m_id;
    }

    final public void setId(int id)
    {
        m_id = id;
    }

    //////////////////
    // Space Info

    final public String getSpaceUsed()
    {
        return m_spaceUsed;
    }

    /**
     * Stores the value exactly as given, including null, unlike the name setters.
     */
    final public void setSpaceUsed(String spaceUsed)
    {
        m_spaceUsed = spaceUsed;
    }

    final public String getSpaceAllocated()
    {
        return m_spaceAlloc;
    }

    final public void setSpaceAllocated(String spaceAlloc)
    {
        m_spaceAlloc = spaceAlloc;
    }

    final public String getWastedSpace()
    {
        return m_wastedSpace;
    }

    /**
     * Sets the value that getWastedSpace returns; the setter and the getter use different names.
     */
    final public void setSpaceWasted(String wastedSpace)
    {
        m_wastedSpace = wastedSpace;
    }

    //////////////////
    // Data
    private String m_schemaName = "";
    private String m_objectName = "";
    private String m_depSegName = "";

    private String m_objectType = "";
    private String m_depSegType = "";

    private String m_tablespace = "";
    private String m_extentMgmt = "";
    private String m_segMgmt = "";

    private String m_rowMovement = "";
    private String m_lobColName = "";
    private String m_lobPartName = "";
    private String m_lobSegName = "";
    private boolean m_bCascade = false;
    private boolean m_bSelected = false;
    private int m_id = -1;

    /**
     * The space strings default to "N/A" and stay that way unless space usage is loaded for the
     * segment.
     */
    private String m_spaceUsed = "N/A";
    private String m_spaceAlloc = "N/A";
    private String m_wastedSpace = "N/A";
}
