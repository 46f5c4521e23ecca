/*
 * Reads partitioning details from a wrapped XML node, which is a partitioning element such as
 * RANGE_PARTITIONING, GLOBAL_PARTITIONING or LOCAL_PARTITIONING. The instance methods turn the
 * root tag and its subpartitioning children into integer type codes. getPartitions(int) accepts
 * those same codes to choose which list of item nodes to return. The static helpers then read a
 * name, tablespace, high value or status from one item node. Lookups catch their own exceptions
 * and return null, 0 or -1 instead. getPartitionsTreeNode finds the partitioning element under an
 * index node, and that element can then be wrapped by this class.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Use this class to access partition information from a compare document.
 * The class is aware of both "table" and "index" nodes.  
 */
public class XMLPartitionsAccessor extends XMLAccessor 
{                        
    /** -------------------------------------------------------
     * Constructor takes the node that holds the partitions.
     * @param p_partitionParentNode XML node to be accessed.
     ---------------------------------------------------------*/
    public XMLPartitionsAccessor(XMLNode p_partitionParentNode)
    {
        // The node must be the partitioning element itself, because the type methods read its tag
        // name and query its direct children.
        super(p_partitionParentNode);
    }

    /** -------------------------------------------------------
     * Object type provides the child node of table or index
     * that has the object's attributes.
     ---------------------------------------------------------*/
    public void setType(String p_type)
    {
        // Replaces the default "TABLE" without checking the value; getTypePathElement returns it
        // unchanged.
        this.m_type = p_type;
    }

    /**
    * -------------------------------------------------------
     *  Return the path element based on the object type.  
     *---------------------------------------------------------*/
    protected String getTypePathElement()
    {
        return m_type;
    }

    /**
     * Default path element, kept until setType is called.
     */
    private String m_type = "TABLE";    

    /**
     * -------------------------------------------------------
     * Return the partition type.  Meaning:
     *     0 - range partitions
     *     1 - hash partitions
     *     2 - list partitions
     *     3 - range-hash partitions
     *     4 - range-list partitions
     *---------------------------------------------------------*/
    public int getPartitionType()
    {
        // The wrapped node must be an XMLElement; otherwise this cast throws ClassCastException,
        // which this method does not catch.
        final String x_partNodeName = ((XMLElement) getXmlNode()).getTagName();
        
        if ( "HASH_PARTITIONING".equals(x_partNodeName) )
            return 1;
        
        if ( "LIST_PARTITIONING".equals(x_partNodeName) )
            return 2;
        
        // For range partitioning, the composite kind depends on which subpartitioning child
        // exists. Hash is checked before list, so a node with both children gives 3.
        if ( "RANGE_PARTITIONING".equals(x_partNodeName) )
        {
            Node node = null;
            
            try
            {
                node = getXmlNode().selectSingleNode("HASH_SUBPARTITIONING");
                
                if ( node != null ) 
                    return 3;
                
                node = getXmlNode().selectSingleNode("LIST_SUBPARTITIONING");
                
                if ( node == null )
                    return 0;
                
                return 4;
            }
            catch (Throwable anyException)
            {
                // A failed lookup is reported as plain range partitioning, code 0.
                return 0;
            }
        }
        
        // Any other tag gives -1, including the index wrappers GLOBAL_PARTITIONING and
        // LOCAL_PARTITIONING.
        return -1;
    }

    /**-------------------------------------------------------
     * If this is a composite partition then the number of
     * subpartitions is returned.
     *---------------------------------------------------------*/
    public int getSubPartCount()
    {
        // Subpartition data lives under a HASH_ or LIST_SUBPARTITIONING child; without one the
        // object is not composite and the count is 0.
        final Node subPartTree = getSubPartTreeNode();    
        
        if ( subPartTree == null ) return 0;  // table partitions aren't composite.

        try
        {
            XMLNode one_item   = null;
            NodeList comp_list = null;
            int subpartCount   = 0;
            int cntSum         = 0;
            int listLength     = 0;
            String nText       = null;


            // There is one item per composite partition, and the loop below adds up their counts.
            comp_list = ((XMLNode) subPartTree).selectNodes(X_COMP_BASE);

            if ( comp_list == null ) 
                return 0;
            
            else
                if ( (listLength = comp_list.getLength()) == 0 )
                    return 0;
            
            
            if ( listLength > 0 )
            {            
                for (int i=0; i<listLength; i++)            
                {
                    one_item = (XMLNode) comp_list.item(i);
                    
                    if ( one_item == null ) continue;
                    
                    try {
                        // Any exception from the lookup or from Integer.parseInt, such as missing
                        // or non-numeric text, is swallowed. subpartCount then stays 0, so the
                        // template fallback below runs.
                        nText = CMXMLUtils.selectTextValue(one_item, "SUBPARTITION_COUNT");
                        subpartCount = Integer.parseInt(nText) ;
                    } catch (Throwable anyException) { }
                        
                    // A partition's own count takes priority; when it is zero or unreadable, the
                    // template count is used. Example: one item with SUBPARTITION_COUNT 4 and
                    // another with only a template count of 2 add up to 6.
                    if ( subpartCount == 0 )
                    {
                        try {
                            nText = CMXMLUtils.selectTextValue(one_item, "SUBPARTITION_TEMPLATE/SUBPARTITION_COUNT");
                            subpartCount = Integer.parseInt(nText) ;
                        } catch (Throwable anyException) { }
                    }
                                        
                    cntSum += subpartCount;                
                    // Reset so that one item's value is not carried into the next item when both
                    // of that item's lookups fail.
                    subpartCount = 0;                   
                }
            }
        
            return cntSum;              
        }
        catch (Throwable anyException) 
        {
            // Any other failure prints the stack trace and reports a total of 0.
            anyException.printStackTrace();
            return 0;
        }    
    }        


    /**-------------------------------------------------------
     * NodeList of partition columns.
     *---------------------------------------------------------*/
    public NodeList getPartitionColumns() 
    {
        try {
            // The path is relative to the wrapped node, so this reads the partitioning columns
            // directly under it; returns null on any exception.
            return getXmlNode().selectNodes(X_PART_COL_LIST_ITEM);
        } catch (Throwable anyException) {
            return null;
        }        
    }

    /**-------------------------------------------------------
     * NodeList of subpartition columns.
     *---------------------------------------------------------*/
    public NodeList getSubPartitionColumns() 
    {
        // Subpartitioning columns sit under the same hash-or-list child that getSubPartCount uses;
        // returns null when there is no such child.
        final Node subPartTree = getSubPartTreeNode();
        
        if ( subPartTree == null )  
            return null;
        
        try {
            return ((XMLNode) subPartTree).selectNodes(X_PART_COL_LIST_ITEM);
        } 
        catch (Throwable anyException) 
        {
            anyException.printStackTrace();
            return null;
        }
    }
    
    /**
     * Returns the HASH_SUBPARTITIONING child if present, otherwise the LIST_SUBPARTITIONING child,
     * otherwise null. A lookup exception also gives null.
     */
    private Node getSubPartTreeNode()
    {
        Node subPartTree = null;
        
        try 
        {  
          subPartTree = getXmlNode().selectSingleNode("HASH_SUBPARTITIONING");
          
          if ( subPartTree == null )
              subPartTree = getXmlNode().selectSingleNode("LIST_SUBPARTITIONING");
                        
        } 
        catch (Throwable anyException) { }        
        
        return subPartTree;
    }

    /**-------------------------------------------------------
     * NodeList of partitions based on the partition type.
     * @param p_partType 0=range, 1=hash, 2=list, 3=range-hash,
     * 4=range-list, 6=global range, 7=global hash.
     *---------------------------------------------------------*/
    public NodeList getPartitions(int p_partType)
    {
        try 
        {
            // Codes 0 to 4 match getPartitionType, 3 and 4 also match getIndexSubpartitionType,
            // and 6 and 7 match getIndexPartitionType, so callers can pass those results straight
            // in. Hash, list and range partitions all use the same PART_LIST path.
            if ( p_partType == 1                 ||
                 p_partType == 2                 ||
                 p_partType == 0 )
            return getPartitions();
                        
            // Composite partitions are listed under the subpartitioning child instead of under
            // PART_LIST.
            if ( p_partType == 3 )
                return getXmlNode().selectNodes("HASH_SUBPARTITIONING/COMPARTITION_LIST/COMPARTITION_LIST_ITEM");
            
            if ( p_partType == 4 )
                return getXmlNode().selectNodes("LIST_SUBPARTITIONING/COMPARTITION_LIST/COMPARTITION_LIST_ITEM");
                        
            // For global index codes the wrapped node is the GLOBAL_PARTITIONING element, so the
            // list is read one level deeper, under its range or hash child.
            if ( p_partType == 6 )
                return getXmlNode().selectNodes("RANGE_PARTITIONING/PART_LIST/PART_LIST_ITEM");
            
            if ( p_partType == 7 )
                return getXmlNode().selectNodes("HASH_PARTITIONING/PART_LIST/PART_LIST_ITEM");                
        } 
        catch (Throwable anyException)  { } 
        
        // Any other code gives null, including 5 (local index partitioning) and -1, and so does
        // any lookup failure.
        return null;
    }

    /**------------------------------------------------------- 
     * For "regular" partitions.  
     *---------------------------------------------------------*/
    public NodeList getPartitions()
    {
        try {
            // Returns null on exception, so callers must handle a null list.
            return getXmlNode().selectNodes(X_PART_LIST_ITEM);
        } 
        catch (Throwable t) {
            return null;
        }
    }

    /**-------------------------------------------------------
     * NodeList of subpartitions.
     *---------------------------------------------------------*/
    public NodeList getSubPartitions(Node p_subPartNode)
    {
        // p_subPartNode is meant to be one compartition item from getPartitions(3) or
        // getPartitions(4); its subpartitions are read from that item's template list.
        if ( p_subPartNode == null ) 
            return null;
        
        try  {             
            return ((XMLNode) p_subPartNode).selectNodes(X_SUBPARTITION_LIST_ITEM);        
        }
        catch (Throwable anyException) 
        {
            return null;
        }               
    }

    /**-------------------------------------------------------
     * Partition column name.
     *---------------------------------------------------------*/
    public static String getPartColumnName(Node p_partColNode) 
    {
        // These static helpers take item nodes from the lists above and read a child of that item,
        // so they do not need an accessor instance.
        return getItemName(p_partColNode);
    }

    /**-------------------------------------------------------
     * One partition's name.
     *---------------------------------------------------------*/
    public static String getOnePartName(Node p_partNode)
    {
        return getItemName(p_partNode);
    }

    /**-------------------------------------------------------
     * Compartition tablespace.
     *---------------------------------------------------------*/
    public String getCompartTbsp() 
    {    
        try {
            // Reads from the wrapped node, not from an item node; returns null on exception.
            return CMXMLUtils.selectTextValue(getXmlNode(), "DEFAULT_PHYSICAL_PROPERTIES/TABLESPACE");
        } 
        catch (Throwable anyException) 
        {
            return null;
        }
    }

    /**-------------------------------------------------------
     * The tablespace for one partition.
     *---------------------------------------------------------*/
    public static String getOnePartTbsp(Node p_partNode)
    {
        return getItemTbsp(p_partNode);
    }

    /**-------------------------------------------------------
     * The overflow for one partition.
     *---------------------------------------------------------*/
    public static String getOnePartOverflowTbsp(Node p_partNode)
    {
        return getItemOverflowTbsp(p_partNode);
    }

    /**-------------------------------------------------------
     * One partition's high boundary value.
     *---------------------------------------------------------*/
    public static String getOnePartHighValue(Node p_partNode)
    {
        return getItemHighValue(p_partNode);
    }

    /**-------------------------------------------------------
     * Subpartition column name
     *---------------------------------------------------------*/
    public String getSubPartColumnName(Node p_subpartColNode) 
    {        
        // Same lookup as getPartColumnName, but written as an instance method.
        return getItemName(p_subpartColNode);
    }

    /**-------------------------------------------------------
     * One subpartition's name            
     *---------------------------------------------------------*/
    public static String getOneSubPartName(Node p_subpartNode)
    {
        return getItemName(p_subpartNode);
    }

    /**-------------------------------------------------------
     * One subpartition's high boundary value            
     *---------------------------------------------------------*/
    public static String getOneSubPartHighValue(Node p_subpartNode)
    {
        return getItemHighValue(p_subpartNode);
    }

    /**-------------------------------------------------------
     * One subpartition's tablespace            
     *---------------------------------------------------------*/
    public static String getOneSubPartTbsp(Node p_subpartNode)
    {
        return getItemTbsp(p_subpartNode);
    }

    // For table and index partitions to access attributes common to both types.
    //
    private static String getItemOverflowTbsp(Node p_item)
    {    
        // Each item helper casts to XMLNode; a ClassCastException or a failed lookup is caught
        // here and turned into null.
        try {
            return CMXMLUtils.selectTextValue((XMLNode)p_item, X_PART_OVERFLOW_TBSP);
        } 
        catch (Throwable anyException) 
        {
            return null;
        }
    }

    private static String getItemTbsp(Node p_item)
    {    
        try {
            return CMXMLUtils.selectTextValue((XMLNode)p_item, X_PART_TBSP);
        } 
        catch (Throwable anyException) 
        {
            return null;
        }
    }
    
    
    private static String getItemHighValue(Node p_item)
    {    
        try {
            // Returns the HIBOUNDVAL text as it stands, without parsing it.
            return CMXMLUtils.selectTextValue((XMLNode)p_item, "HIBOUNDVAL");
        } 
        catch (Throwable anyException) 
        {
            return null;
        }     
    }
    
    private static String getItemName(Node p_item)
    {    
        try {
            return CMXMLUtils.selectTextValue((XMLNode)p_item, "NAME");
        } 
        catch (Throwable anyException) 
        {
            return null;
        }
    }

    private static String getItemStatus(Node p_item)
    {    
        try {
            // Read only through getOnePartStatus.
            return CMXMLUtils.selectTextValue((XMLNode)p_item, "STATUS");
        } 
        catch (Throwable anyException) 
        {
            return null;
        }
    }


    /**
     * -------------------------------------------------------
     * Return a boolean indicating if index partitioning is
     * local.  Error if this is called when not accessing an
     * index partition tree.
     *---------------------------------------------------------*/
    public boolean getIsLocalPartitioning() {
        // Has the same cast precondition as getPartitionType. Returns true only for the
        // LOCAL_PARTITIONING tag, so a table partitioning node gives false.
        final String NRW = ((XMLElement) getXmlNode()).getTagName();
        
        return "LOCAL_PARTITIONING".equals(NRW);
    }

    /**
     * -------------------------------------------------------
     * Return a code indicating the index partition type.
     *---------------------------------------------------------*/
    public int getIndexPartitionType() 
    {
        final String NRW = ((XMLElement) getXmlNode()).getTagName();
        
        
        // For global partitioning, a range child is checked before a hash child; codes 6 and 7
        // match the branches in getPartitions(int).
        if ( "GLOBAL_PARTITIONING".equals(NRW) )
        {
            Node xtree = null;
            
            try {
              
                xtree = getXmlNode().selectSingleNode("RANGE_PARTITIONING");                            
                    
                if ( xtree != null )
                    return 6;
                
                
                xtree = getXmlNode().selectSingleNode("HASH_PARTITIONING");
                    
                if ( xtree != null )    
                    return 7;
                
                return -1;
            } 
            catch (Throwable anyException)
            {               
                return -1;
            }
        }       
        
        else if ( "LOCAL_PARTITIONING".equals(NRW) )
            return 5;
        
        
        // LOCAL_PARTITIONING returns 5 just above; any other tag, table partitioning tags
        // included, gives -1.
        return -1;        
    }

    /**
     * -------------------------------------------------------
     * If the index is partitioned and the partitioning type
     * is global, return the subpartition type.  Hash and list
     * are the two types supported.
     *---------------------------------------------------------*/
    public int getIndexSubpartitionType()
    {
        Node xtree = null;
                
        try {    
            // Hash is checked before list; codes 3 and 4 are the same composite codes that
            // getPartitionType and getPartitions(int) use.
            xtree = getXmlNode().selectSingleNode("HASH_SUBPARTITIONING");
            
            if ( xtree != null )
                return 3;
            
            
            xtree = getXmlNode().selectSingleNode("LIST_SUBPARTITIONING");
            
            if ( xtree != null )
                return 4;
            
            return -1;
        } 
        catch (Throwable anyException) 
        {
            return -1;
        }
    }

    /**
     * -------------------------------------------------------
     * Return a code indicating the partition type for local index
     * partition component.
     *---------------------------------------------------------*/
    public int getLocalPartitionObjectPartitionType() 
    {
        String NRW = null;
        
        try {
          // A local index partition component names its type in PARTTYPE text, not in its tag. On
          // an exception NRW stays null, matches none of the tests below and gives -1.
          NRW = CMXMLUtils.selectTextValue(getXmlNode(), "PARTTYPE");
        } 
        catch (Throwable anyException) {}
                
        // Maps to the same 0, 1 and 2 codes that getPartitionType returns, so the result can be
        // passed to getPartitions(int).
        if ( "HASH_PARTITIONING".equals(NRW) )
            return 1;
        
        if ( "RANGE_PARTITIONING".equals(NRW) )
            return 0;                
        
        if ( "LIST_PARTITIONING".equals(NRW) )
            return 2;

        return -1;
    }

    // for global index partitions to act like one partition.
    //
    public static String getOnePartStatus(Node p_item)
    {
        // Public entry to the private status lookup; returns null on failure.
        return getItemStatus(p_item);
    }

    /**
     *  -------------------------------------------------------
     *  Return the node that represents the partitions in an
     *  index.  The node can be used with getPartitions.
     *---------------------------------------------------------*/
    public static Node getPartitionsTreeNode(Node p_indexNode) 
    {
      // A null index node gives null without any lookup.
      if ( p_indexNode == null )
          return null;
      
      Node iNode = null;
      
      try 
      {
          final XMLNode xnode = (XMLNode) p_indexNode;
        
          // Global partitioning is checked before local; null if neither exists, and also after an
          // exception, whose stack trace is printed. The returned node carries the tag that
          // getIsLocalPartitioning and getIndexPartitionType read.
          iNode = xnode.selectSingleNode("INDEX/GLOBAL_PARTITIONING");
          
          if ( iNode == null )
              iNode = xnode.selectSingleNode("INDEX/LOCAL_PARTITIONING");      
      }
      catch (Throwable anyException) 
      {
          anyException.printStackTrace();
      }
      
      return iNode;
    }

    // ---------------------------------------------------------
    // Constants.
    // ---------------------------------------------------------
    private static final String X_COMP_BASE             = "COMPARTITION_LIST/COMPARTITION_LIST_ITEM";
    /**
     * All these paths are relative: column and list paths to the wrapped or subpartitioning node,
     * and the tablespace paths to a single item node.
     */
    private static final String X_PART_COL_LIST_ITEM    = "PARTCOLS/PARTCOLS_ITEM";
    private static final String X_PART_LIST_ITEM        = "PART_LIST/PART_LIST_ITEM";
    /**
     * Subpartitions are read from a template list under each compartition item.
     */
    private static final String X_SUBPARTITION_LIST_ITEM    = "SUBPARTITION_TEMPLATE/SUBPARTITION_LIST/SUBPARTITION_LIST_ITEM";
    private static final String X_PART_TBSP             = "SEGMENT_ATTRIBUTES/TABLESPACE";
    private static final String X_PART_OVERFLOW_TBSP    = "OVERFLOW/SEGMENT_ATTRIBUTES/TABLESPACE";

}  // end XMLPartitionsAccessor
