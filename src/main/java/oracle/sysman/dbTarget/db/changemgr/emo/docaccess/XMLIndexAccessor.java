package oracle.sysman.dbTarget.db.changemgr.emo.docaccess;

import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Provides Index-specific functionality to a populated XMLNode
 */
public class XMLIndexAccessor extends XMLSchemaObjAccessor
{
  
  // -- XML paths for element values specific to Indexes
  //
  // /INDEX -- parent node
  //   /INDEX_ATTRIBUTES/
  //     /COMPRESS  -- List with keys / columns compressed
  //     /REVERSE
  //   /ON_TABLE     -- Node with:      
  //     /SCHEMA    
  //     /NAME      
  //   /ON_CLUSTER   -- Node with:
  //     /SCHEMA            
  //     /NAME               
  //   /JOIN_TABLE_LIST      -- list of tables (bitmap joins only)   
  

  private static final String X_BASE           = "/INDEX/";
  /**
   * The paths that end in "/" are prefixes and are joined without adding another separator.
   */
  private static final String X_INDEX_ATTRIBUTES = X_BASE + "INDEX_ATTRIBUTES/";
  private static final String X_ON_TABLE       = X_BASE + "ON_TABLE/";
  private static final String X_SCHEMA           = X_ON_TABLE + "SCHEMA";
  private static final String X_NAME             = X_ON_TABLE + "NAME";
  private static final String X_ON_CLUSTER     = X_BASE + "ON_CLUSTER";
  private static final String X_CLUSTER_SCHEMA   = X_ON_CLUSTER + "/SCHEMA";
  private static final String X_CLUSTER_NAME     = X_ON_CLUSTER + "/NAME";
  private static final String X_UNIQUE         = X_BASE + "UNIQUE";
  private static final String X_BITMAP         = X_BASE + "BITMAP";
  private static final String X_STATUS         = X_BASE + "STATUS";
  //for bitmap joins
  private static final String X_JOIN_TABLE_LIST= X_BASE + "JOIN_TABLE_LIST";
  private static final String X_COMPRESS       = X_INDEX_ATTRIBUTES + "COMPRESS";

  //for functional index
  private static final String X_FUNCTIONAL     = X_BASE + "FUNCTIONAL";
  private static final String X_FUNCTIONAL_ENABLED  = X_BASE + "FUNCTIONAL_ENABLED";
  
  //for partitionedIndex
  private static final String X_GLOBAL_PARTITIONING = X_BASE + "GLOBAL_PARTITIONING";
  private static final String X_LOCAL_PARTITIONING = X_BASE + "LOCAL_PARTITIONING";
  
  
  // Keys/columns are in reverse order in these types, amongst others
  private static final String X_REVERSE        = X_INDEX_ATTRIBUTES + "REVERSE";
  private static final String X_PARALLEL       = X_INDEX_ATTRIBUTES + "PARALLEL";
  
  // -- ------------------------------------------------------------------
  // -- 
  // -- Construction
  // --
  // -- ------------------------------------------------------------------

  /**
   * Constructor
   * @param xmlNode Any XMLNode that represents this
   *        index object.
   */
  public XMLIndexAccessor( XMLNode xmlNode )
  {
    super( xmlNode );
  }
  
  // -------------------------------------------------------------------------
  // --
  // -- Overridden methods
  // --
  // -------------------------------------------------------------------------

  /**
   * Returns the schema object type (not meta-object!) as a 
   * string, used to construct XPath expressions
   * 
   * @return Schema object type as XPath-compatible string
   */
  protected String getTypePathElement()
  {
    return "INDEX";
  }

  // -------------------------------------------------------------------------
  // --
  // -- Public methods to read Index-specific XML
  // --
  // -------------------------------------------------------------------------

  /**
   * Schema containing the indexed table
   * @return Name, as a String -- null if it's missing
   */
  public String getSchemaName()
  {
    return CMXMLUtils.selectTextValue( getXmlNode(), X_SCHEMA );
  }

  
  /**
   * Indexed table name
   * @return Name, as a String -- null if it's missing
   */
  public String getObjectName()
  {
    return  CMXMLUtils.selectTextValue( getXmlNode(), X_NAME );
  }    
  
  /**
   * Schema containing the indexed cluster
   * @return Name, as a String -- null if it's missing
   */
  public String getClusterSchemaName()
  {
    return CMXMLUtils.selectTextValue( getXmlNode(), X_CLUSTER_SCHEMA );
  }

  
  /**
   * Indexed cluster name
   * @return Name, as a String -- null if it's missing
   */
  public String getClusterObjectName()
  {
    return  CMXMLUtils.selectTextValue( getXmlNode(), X_CLUSTER_NAME );
  }    
  
  /**
   * Tells whether an index is on a cluster
   * @return    True if the index is on a cluster.
   */  
  
  public boolean getIsOnCluster(){
  boolean isOnCluster = false;
  Node node = null;
  XMLNode root = getXmlNode();
  
  if( root == null)
    return false;
  
  node = null;
  try{
	  // Only the element's presence matters, not its text. Any lookup failure is printed and
	  // treated as "not on a cluster".
	  node = root.selectSingleNode(X_ON_CLUSTER);
  }catch (Throwable t){
    t.printStackTrace();
  }

  if(node == null)
    isOnCluster = false;
  else
    isOnCluster = true;
    return isOnCluster;
  }
  
  /**
   * Tells whether an index is UNIQUE
   * 
   * @return    True if the index is UNIQUE.
   */
  
   public boolean getIsUnique()
   {
     String isUnique = CMXMLUtils.selectTextValue( getXmlNode(), X_UNIQUE);
     return (isUnique != null && "Y".equals(isUnique));
   }  
   
   /**
    * Tells whether an index is Bitmap
    * 
    * @return    True if the index is Bitmap.
    */
   
    public boolean getIsBitmap()
    {
      String isBitmap = CMXMLUtils.selectTextValue( getXmlNode(), X_BITMAP);
      return (isBitmap != null && "Y".equals(isBitmap));
    }
    
    /**
     * Tells the status of an index
     * 
     * @return   Index Status (String)
     */
     public String getStatus()
     {
       return CMXMLUtils.selectTextValue( getXmlNode(), X_STATUS );
     }
     
     /**
      * Tells whether an index is Bitmap Join
      * 
      * @return    True if the index is Bitmap Join.
      */
      public boolean getIsBitmapJoin()
      {
        // Only the presence of a JOIN_TABLE_LIST element matters, not its text.
        XMLNode root = getXmlNode();
        if( root == null)
          return false;
        try{
          return root.selectSingleNode(X_JOIN_TABLE_LIST) != null;
        }catch (Throwable t){
          t.printStackTrace();
          return false;
        }
      }

      /**
          * Tells if this is compressed index
          * @return boolean to indicate if this is a compressed index
       */
      public boolean getIsCompress()
      {
        String blah = CMXMLUtils.selectTextValue( getXmlNode(), X_COMPRESS );
        // Any value other than "N", including a number of key columns, means compressed. A missing
        // element means not compressed.
        if(blah != null && !"N".equals(blah))
          return true;
        return false;
      }
   
      /**
       * Returns whether this is a functional index 
       * @return boolean 
       */
      public boolean getIsFunctional()
      {
        String isFBI = CMXMLUtils.selectTextValue( getXmlNode(), X_FUNCTIONAL);
        return (isFBI != null && "Y".equals(isFBI));
      }

     /**
      * Returns whether this function based index is Enabled,
      * i.e. whether the XML has a <FUNCTIONAL_ENABLED> element
      * @return boolean 
      */
     public boolean getIsFunctionalEnabled()
     {
       boolean enabled = false;
       Node node = null;
       XMLNode root = getXmlNode();
       
       if( root == null)
         return false;
       
       node = null;
       try{
   	  node = root.selectSingleNode(X_FUNCTIONAL_ENABLED);
       }catch (Throwable t){
         t.printStackTrace();
       }
       if(node == null)
         enabled = false;
       else
         enabled = true;
         return enabled;
     }
     
     
     /**
      * Returns whether this is a partition index
      * Note that the extra elements in the XML under <GLOBAL_PARTITIONING> or <LOCAL_PARTITIONING>
      * @return boolean  
      */
     public boolean getIsPartition()
     {
       boolean partitioned = false;
       Node node = null;
       Node node1 = null;
       XMLNode root = getXmlNode();
       
       if( root == null)
         return false;
       
       node = null;
       node1 = null;
       try{
   	  node = root.selectSingleNode(X_GLOBAL_PARTITIONING);
   	  // Partitioned if either the global or the local element is present. An exception thrown by
   	  // the first lookup skips the second one.
   	  node1 = root.selectSingleNode(X_LOCAL_PARTITIONING);
       }catch (Throwable t){
         t.printStackTrace();
       }
       if(node == null && node1 == null)
         partitioned = false; 
       else
         partitioned = true;
         return partitioned;
     }
     
     
      /**
       * Tells whether an index is Reverse
       * 
       * @return    True if the index is Reverse.
       */
      public boolean getIsReverse()
      {
        String isRev = CMXMLUtils.selectTextValue( getXmlNode(), X_REVERSE);
        return (isRev != null && "Y".equals(isRev));
      }

      /**
       * Only valid if getIsCompress() is true
       */
      public String getKeyCompress()
      {
        String result;
        
        // Returns the raw COMPRESS text only when compression is on, otherwise null.
        if(getIsCompress())
          result = CMXMLUtils.selectTextValue( getXmlNode(), X_COMPRESS );
        else
          result = null;
        
        return result;
      }
      
      /**
       * Tells whether an index is PARALLEL
       * 
       * @return    True if the index is PARALLEL.
       */
      public boolean getParallel()
      {
        boolean parallel = false;
        String parall = CMXMLUtils.selectTextValue( getXmlNode(), X_PARALLEL);
        if(parall != null && parall.length() > 0){
          // PARALLEL may hold "N", "Y", "DEFAULT" or a number; every non-empty value except "N"
          // means parallel.
          if( parall.equals("N"))
            parallel = false;
          else
            parallel = true;
        }
        return parallel;
      }
      
      /**
       * Tells whether an index is DEGREE DEFAULT
       * 
       * @return  a boolean representing the state of degree DEFAULT
       */
       public boolean getDegreeDefault()
       {
         boolean degdefault = false;
         String parall = CMXMLUtils.selectTextValue( getXmlNode(), X_PARALLEL);
         if(parall != null && parall.length() > 0){
           // "Y" and "DEFAULT" both mean the default degree, while a numeric value gives false
           // here.
           if( "Y".equals(parall) || "DEFAULT".equals(parall))
             degdefault = true;
         }
         return degdefault;
       }
       
       /**
        * Returns the degree of parallelism
        * 
        * @return  an integer value of degree set from XML, -1 if not numeric
        */
        public int getDegree()
        {
          int degree = -1;
          try{
            // A non-numeric value such as "Y", "N" or "DEFAULT" leaves -1.
            degree = Integer.parseInt(CMXMLUtils.selectTextValue( getXmlNode(), X_PARALLEL));
          }catch (NumberFormatException e){
         
          }
          return degree;
        }
  
  /**
   * Converts this XMLIndexAccessor to a nicely-formatted String
   * for display, debug
   * @return Its name as a formatted String
   */
  public String toString()
  {
    StringBuffer sb = new StringBuffer( super.toString() );
    return sb.toString();
  }

} // End of class
