/*
 * Fills a tablespace's datafile list from an XML document instead of the database. initialize
 * rejects a null node, clears the list, checks that a datafile accessor (type 104) exists for the
 * node, and selects every DATAFILE_LIST_ITEM by XPath. Each selected node gets its own accessor
 * and becomes a OneTSDatafileAttributes in initializeGeneral. That method applies the same KB/MB
 * size rule as the SQL initializer but sets no used space, file id or droppable flag. A single
 * lazily created instance is handed out by instance().
 */
package oracle.sysman.emo.adm.storage.tablespace;

import java.util.Vector;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTSDatafileAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.storage.datafile.DBDatafileInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *  This class supports initialization of Tablespace Datafile Objects from an XML document,
 *  using XMLAccessors to access values from the XML document.
 *  To initialize the tablespace datafile objects, the initialize that takes an XML node 
 *  is called. Each datafile node is then passed to the datafile XMLAccessor.
 */
public class DBTSDatafilesXMLInitializer extends EMObjectXmlInitializer
{
    /**
     * Created on the first call to instance(); the private constructor prevents other instances.
     */
    private static DBTSDatafilesXMLInitializer s_instance = null;

    /**
     * An absolute XPath, so it is resolved from the root of the document that holds the node
     * passed in, not relative to that node.
     */
    private static final String X_DATAFILE_LIST_ITEM = "/TABLESPACE/DATAFILE_LIST/DATAFILE_LIST_ITEM";

    public static DBTSDatafilesXMLInitializer instance()
    {
        if (s_instance == null)
        {
            s_instance = new DBTSDatafilesXMLInitializer();
        }
        return s_instance;
    }


    private DBTSDatafilesXMLInitializer()
    {
    }


    public void initialize(final Attributes attr, final Node dom)
    throws AdminObjectException 
    {
        // Checked before the list is touched, so a null node leaves the existing list intact.
        if (dom == null)
            throw new AdminObjectException("Invalid xml initialize for Tablespace Datafiles");

        TablespaceAttributes tablespaceAttributes =(TablespaceAttributes)attr;
        TSDatafilesAttributes datafilesAttributes = tablespaceAttributes.m_tsDatafilesAttr;
        
        // Cleared before the accessor and XPath steps, so if either fails the tablespace is left
        // with an empty list.
        tablespaceAttributes.m_tsDatafilesAttr.m_datafileList.removeAllElements();
        
        Vector<Node> datafileNodes = new Vector<Node>();
        
        XMLAccessor          dfa          = null;
        
        // 104 = datafile accessor type
        dfa  = XMLAccessor.getXMLAccessorForType(104, (XMLNode)dom);
        // A missing accessor for the tablespace node aborts before any item is read.
        if(dfa == null)
            throw new AdminObjectException("Invalid Datafile Accessor.");
        
        //access the datafile list from the tablespace node taken as the input parameter

        NodeList datafileList = null;

        try { 
             // Any Throwable from the XPath selection is turned into an AdminObjectException, and
             // the original message is dropped.
             datafileList = ((XMLNode)dom).selectNodes(X_DATAFILE_LIST_ITEM);  
        } catch (Throwable e) {
                                   
            throw new AdminObjectException("Unable to obtain datafile list from xml.");
        }
        
        int numOfNodes = 0;
    
        //retrieve each of the datafile items from the tablespace and store it in the vector
        if(datafileList != null && (numOfNodes = datafileList.getLength()) > 0)
        {
             // The node list is copied into a Vector before any attributes are built.
             for(int ii=0; ii<numOfNodes; ii++)
             {
               datafileNodes.addElement(datafileList.item(ii));
             }
        }

        int numOfElements = 0;
        if(datafileNodes != null && (numOfElements = datafileNodes.size()) > 0)
        {
             for(int ii=0; ii<numOfElements; ii++)
             {
                 // Items are appended in document order; an item whose accessor cannot be obtained
                 // aborts the whole load part way through.
                 tablespaceAttributes.m_tsDatafilesAttr.m_datafileList.addElement(initializeDatafileAttributes(datafileNodes.elementAt(ii), 
                                                                                                               tablespaceAttributes));
             }
        }
    }
    
    /*
    * Initialize TABLESPACE DATAFILE object from a XML node
    *
    * @param dom  XML node representing a Tablespace Datafile
    * @param tablespaceAttribute    owning Tablespace 
    * @throws AdminObjectException 
    */    
    private OneTSDatafileAttributes initializeDatafileAttributes(final Node dom,final TablespaceAttributes tablespaceAttribute)
            throws AdminObjectException 
    {
           XMLAccessor tsda = XMLAccessor.getXMLAccessorForType(104, (XMLNode)dom);       
                           
           if(tsda == null)
               throw new AdminObjectException("Invalid Tablespace Datafile Accessor.");
           else
               return initializeGeneral(tablespaceAttribute, tsda); 
           
    }  
    
   
    private OneTSDatafileAttributes initializeGeneral(final TablespaceAttributes ts, final XMLAccessor tsda) 
        throws AdminObjectException 
    {
        // The accessor for type 104 must be an XMLTSDatafileAccessor; any other type fails here
        // with a ClassCastException.
        XMLTSDatafileAccessor df = (XMLTSDatafileAccessor)tsda;
        
        OneTSDatafileAttributes  datafileMs = new OneTSDatafileAttributes();
        
        datafileMs.m_bCreating = false;
        datafileMs.m_tablespace = ts.name;
        
        datafileMs.name  = df.getName();
        // Same rule as the SQL path: a file is a tempfile only in a locally managed temporary
        // tablespace.
        datafileMs.m_bTemp = ts.m_tsStorageAttr.m_extentMgmtAttr.m_bLocal  && ts.m_bTemp;
        
        // The size text is multiplied by 1024 and truncated to int. For example, "10" gives 10240
        // and "1.5" gives 1536.
        String  sSize   = df.getSize();
        if ((sSize == null) || (sSize.equals("")))
            datafileMs.m_size = 0;
        else
            datafileMs.m_size = (int)((Float.valueOf(sSize).floatValue())*1024);
          
        
        // 2 = KB
        datafileMs.m_sizeUnit = 2;
        datafileMs.m_bReuse   = true;
            
        // A whole multiple of 1024 switches to MB: 10240 becomes 10 with unit 3, while 1536 stays
        // in KB.
        if ((datafileMs.m_size - (datafileMs.m_size / 1024) * 1024 ) == 0)
        {
            datafileMs.m_size     = datafileMs.m_size / 1024;
            // 3 = MB
            datafileMs.m_sizeUnit = 3;
        } 
                         
        int block_size = 0;

        String sAutoextent = df.getAutoExtend();                
        // An empty value or "N" means no autoextend. Any other value enables it only if it equals
        // "Y", ignoring case.
        if (sAutoextent == null || sAutoextent.equals("") || sAutoextent.equals("N"))
            datafileMs.m_bAutoExtend = false;
        else
        {
            datafileMs.m_bAutoExtend = sAutoextent.equalsIgnoreCase("Y");
            String sUserIncremenSize = df.getIncrement();
            String sUserMaxGrowthSize = df.getMaxFileSize();
            
            // get the blocksize from the tablespace attributes parameter
            block_size = ts.m_tsStorageAttr.m_blockSize;
                                                      
            // Sizes are adjusted only when both increment and max size are present; otherwise the
            // flag is set and the sizes stay as computed above. No connection is available here,
            // so the tablespace block size is passed exactly as stored.
            if (sUserIncremenSize != null && sUserMaxGrowthSize != null)
                datafileMs = (OneTSDatafileAttributes)DBDatafileInitializer.fixAutoExtendSizeAndUnit(datafileMs, sUserIncremenSize,
                                                                                                  sUserMaxGrowthSize, block_size);
        }        
        
        return datafileMs;
    }
}
