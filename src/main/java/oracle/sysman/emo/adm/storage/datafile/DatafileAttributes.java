/*
 * Holds the state of one datafile, filled from the database by the initializer and read by the
 * code that shows or changes it. The defaults describe a new 100 MB file on the file system
 * without autoextend. Each size pairs an int with a unit code: 2 for KB and 3 for MB.
 */
package oracle.sysman.emo.adm.storage.datafile;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * This is the attribute class for the Datafile object.
 */
public class DatafileAttributes extends Attributes
{
    // general properties
    public String m_tablespace = "";
    public boolean m_bTemp = false;
    public boolean m_bOnline = true;
    public int m_status = 0;

    // sizing and reuse properties
    public int m_size = 100;
    public float m_used = 0.0F;
    public short m_sizeUnit = 3;
    public boolean m_bReuse = false;

    // auto extend properties
    public boolean m_bAutoExtend = false;
    /**
     * Stays NOTSPECIFIED until an increment is known; m_incrementUnit defaults to KB.
     */
    public int m_increment = NOTSPECIFIED;
    public short m_incrementUnit = 2;

    /**
     * UNLIMITEDSIZE goes with m_maxSizeUnlimited set to true; fixAutoExtendSizeAndUnit clears the
     * flag when it reads a real max size.
     */
    public int m_maxSize = UNLIMITEDSIZE;
    public short m_maxSizeUnit = 3;
    public boolean m_maxSizeUnlimited = true;

    // for OMF, ASM
    public String m_diskGroup;
    public String m_osm_name; // OMF: System generated file name
    public String m_osm_diskGroup; // OMF: used for drill down to see DB alias name

    // for add datafile
    public String m_template;

    // for alias
    public String m_aliasName;
    public String m_aliasPath;

    /**
     * DBDatafileInitializer sets OSM here for ASM files and FILESYSTEM otherwise.
     */
    public String m_storageType = "FILESYSTEM";
    public boolean m_isOMF = false;

    public GenDataObjectList m_diskGroups;
    public GenDataObjectList m_templates;
    public String m_diskGroupNumber;

    // Constants
    public static final int UNLIMITEDSIZE = -2;
    public static final int NOTSPECIFIED = -1;

    // Status
    public static final int ONLINE = 0;
    public static final int OFFLINE = 1;
    public static final int RECOVER = 2;

    // Droppability
    public boolean m_bIsDroppable = true;
    
    /**
     * Copies every field by assignment, so the two objects share the m_diskGroups and m_templates
     * lists. m_osm_name and m_osm_diskGroup are taken from the source's name and m_diskGroup, not
     * from its own m_osm_ fields.
     */
    public void copy(DatafileAttributes attributes)
    {
        m_tablespace = attributes.m_tablespace;
        m_bTemp = attributes.m_bTemp;
        m_bOnline = attributes.m_bOnline;
        m_status = attributes.m_status;

        m_size = attributes.m_size;
        m_used = attributes.m_used;
        m_sizeUnit = attributes.m_sizeUnit;
        m_bReuse = attributes.m_bReuse;
        m_bAutoExtend = attributes.m_bAutoExtend;

        m_increment = attributes.m_increment;
        m_incrementUnit = attributes.m_incrementUnit;
        m_maxSize = attributes.m_maxSize;
        m_maxSizeUnit = attributes.m_maxSizeUnit;
        m_maxSizeUnlimited = attributes.m_maxSizeUnlimited;

        name = attributes.name;
        m_diskGroup = attributes.m_diskGroup;
        m_osm_name = attributes.name;
        m_osm_diskGroup = attributes.m_diskGroup;

        m_template = attributes.m_template;
        m_aliasName = attributes.m_aliasName;
        m_aliasPath = attributes.m_aliasPath;

        m_diskGroups = attributes.m_diskGroups;
        m_templates = attributes.m_templates;
        m_diskGroupNumber = attributes.m_diskGroupNumber;

        m_storageType = attributes.m_storageType;
        m_isOMF = attributes.m_isOMF;
        m_bIsDroppable = attributes.m_bIsDroppable;
    }
}
