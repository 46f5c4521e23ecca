/*
 * Fills a TablespaceAttributes object from an XML node instead of from the database. initialize
 * checks the node, obtains the accessor for type 14 and hands it to initializeGeneral, which sets
 * name, mode, type flags, storage, segment management and allocation fields through an
 * XMLTablespaceAccessor. Threshold data is not read from XML, and thresholdinitfailed is set to
 * mark it absent. A single instance is reached through instance(), since the constructor is
 * private.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTablespaceAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.StorageClauseAttributesNLS;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBTablespaceXMLInitializer

   extends EMObjectXmlInitializer
{
    ///////////////////////////////////////////////////////////////
    // STATIC
    ///////////////////////////////////////////////////////////////
    private static DBTablespaceXMLInitializer s_instance = null;
    /**
     * Creates the only instance on the first call and returns it on every later one.
     */
    public static DBTablespaceXMLInitializer instance()
    {
        if (s_instance == null)
            s_instance = new DBTablespaceXMLInitializer();
        return s_instance;
    }

    ///////////////////////////////////////////////////////////////
    // MEMBER
    ///////////////////////////////////////////////////////////////
    private DBTablespaceXMLInitializer(){}

    ///////////////////////////////////////////////////////////////
    // INITIALIZER
    ///////////////////////////////////////////////////////////////
    public void initialize(Attributes attrs, Node node)
        throws AdminObjectException
    {
        // A null node, or a node for which no accessor of type 14 exists, ends with
        // AdminObjectException before any field is changed.
        if (node == null)
            throw new AdminObjectException("Invalid xml initialize for Tablespace");

        // The node must be an XMLNode, because it is cast before the lookup.
        XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(14,(XMLNode)node);
        if (accessor == null)
            throw new AdminObjectException("Invalid Tablespace Accessor.");

        initializeGeneral(attrs, accessor);
    }

    /**
     * attrs must be a TablespaceAttributes and xa an XMLTablespaceAccessor; both are cast without
     * checks.
     */
    private void initializeGeneral(Attributes attrs, XMLAccessor xa) throws AdminObjectException
    {
        XMLTablespaceAccessor xmlTsAccessor = (XMLTablespaceAccessor)xa;
        TablespaceAttributes tsattrs = (TablespaceAttributes)attrs;

        //get ts info
        tsattrs.name = xmlTsAccessor.getName();

        String status = xmlTsAccessor.getStatus();
        // Status and type are matched case-insensitively here. OFFLINE and READ ONLY both set mode
        // 7, READ ONLY also sets m_bReadOnly, and any other status sets mode 5.
        if ( status.equalsIgnoreCase("OFFLINE") )
        {
            tsattrs.m_mode = 7;
        }
        else if ( status.equalsIgnoreCase("READ ONLY") )
        {
            tsattrs.m_bReadOnly = true;
            tsattrs.m_mode = 7;
        }
        else
        {
            tsattrs.m_mode = 5;
        }
        String type = xmlTsAccessor.getType();
        if ( type.equalsIgnoreCase("TEMPORARY") )
            tsattrs.m_bTemp = true;
        else
            tsattrs.m_bTemp = false;
        if ( type.equalsIgnoreCase("UNDO") )
            tsattrs.m_bUndo = true;
        else
            tsattrs.m_bUndo = false;

        if ( tsattrs.m_tsStorageAttr == null )
        tsattrs.m_tsStorageAttr = new TSStorageAttributes();
        //Instantiate the internal value objects if they were not created.
        //This is to protect from a developer who forgot to instantiate
        //they in c'tor
        if ( tsattrs.m_tsStorageAttr.m_extentMgmtAttr == null )
            tsattrs.m_tsStorageAttr.m_extentMgmtAttr = new TSExtentMgmtAttributes();
        if ( tsattrs.m_tsStorageAttr.m_storageClauseAttr ==null )
            tsattrs.m_tsStorageAttr.m_storageClauseAttr = new StorageClauseAttributesNLS();
    
        //init storage attrbutes
        TSStorageAttributes tsstorage = tsattrs.m_tsStorageAttr;
        TSExtentMgmtAttributes extentMgmt = tsattrs.m_tsStorageAttr.m_extentMgmtAttr;
        StorageClauseAttributesNLS storageClause = tsattrs.m_tsStorageAttr.m_storageClauseAttr;

        tsstorage.m_bUseDefaults = false;
        tsstorage.m_bLogging = ("LOGGING".equalsIgnoreCase((xmlTsAccessor.getLogging())));
        extentMgmt.m_bLocal = "LOCAL".equalsIgnoreCase(xmlTsAccessor.getExtentManagement());
        // Block size and the numeric storage values arrive as strings; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text, and that exception is not wrapped in
        // AdminObjectException.
        tsstorage.m_blockSize = Integer.parseInt(xmlTsAccessor.getBlockSize());

        // Temporary tablespaces skip the storage clause, so its fields keep whatever values they
        // already had.
        if ( !tsattrs.m_bTemp )
        {
           //storage clause attributes
           storageClause.m_initExtentSize = Integer.parseInt(xmlTsAccessor.getInitialSize());
                 storageClause.m_initExtentSizeUnit = 2;
           storageClause.m_nextExtentSize = Integer.parseInt(xmlTsAccessor.getNextSize());
                 storageClause.m_nextExtentSizeUnit = 2;
           storageClause.m_minExtents = Integer.parseInt(xmlTsAccessor.getMinimumExtent());
           storageClause.m_maxExtents = Integer.parseInt(xmlTsAccessor.getMaximumExtent());
           storageClause.m_pctIncrease = Integer.parseInt(xmlTsAccessor.getPctIncrease());
        }

        String segment = xmlTsAccessor.getSegmentSpaceManagement();
        // A missing segment management value counts as not AUTO.
        if(segment!=null && segment.equalsIgnoreCase("AUTO"))
        {
               extentMgmt.m_bAutoSegmentMgmt = true;
                    }
        else{
                        extentMgmt.m_bAutoSegmentMgmt = false;
        }

        String alloc = xmlTsAccessor.getAllocationType();

        // AUTOMATIC gives 0, UNIFORM gives 1, and anything else, including null, gives 2. For
        // UNIFORM the size comes from the XML and the unit is copied from the initial extent unit,
        // which is 2 unless the tablespace is temporary and skipped the storage clause.
        if ( alloc!=null && alloc.equalsIgnoreCase("AUTOMATIC") )
            extentMgmt.m_allocation = 0;
        else if ( alloc!=null && alloc.equalsIgnoreCase("UNIFORM") )
        {
            extentMgmt.m_allocation = 1;
            extentMgmt.m_uniAllocSize = Integer.parseInt(xmlTsAccessor.getAllocationSize());
            extentMgmt.m_uniAllocSizeUnit = storageClause.m_initExtentSizeUnit;
        }
        else
            extentMgmt.m_allocation = 2;
          
        //Disable the threshold initialization
        tsattrs.thresholdinitfailed = true;

    }

}
