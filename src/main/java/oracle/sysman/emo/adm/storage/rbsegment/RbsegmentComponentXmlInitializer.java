package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLRbSegmentAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Fills the component attributes held inside an RbsegmentAttributes from a rollback segment XML
 * node.
 */
public class RbsegmentComponentXmlInitializer extends  EMObjectXmlInitializer 
{
  private static RbsegmentComponentXmlInitializer s_instance = null;

  public static RbsegmentComponentXmlInitializer instance()
  {
    if (null == s_instance)
      s_instance = new RbsegmentComponentXmlInitializer();

    return s_instance;
  }

  /** 
   * Constructor.
   */
  private RbsegmentComponentXmlInitializer()
  {
    super();
  }

  /** Initializes a rollback segment administrative object. 
   *
   * This method initializes a basic object using the specified XML node.

   * @param attrs a reference to the Attributes object of the rollback segment administrative object. This is initialized by the user of this method.
   *
   * @param node reference to an XML DOM node.
   *
   * @exception AdminObjectException thrown if the node or its accessor is missing
   */
 
    public void initialize(Attributes attrs, Node node) throws AdminObjectException
    {
    	// A null node is rejected before the cast. A node that is not an XMLNode fails the cast.
    	if (null == node)
              throw new AdminObjectException("Invalid xml initialize for Rollback Segment");

	final XMLNode rbSeg = (XMLNode)node;

	// A null accessor is treated as invalid input. initializeGeneral later requires it to be an
	// XMLRbSegmentAccessor.
	XMLAccessor xmlAcc = XMLAccessor.getXMLAccessorForType(15, rbSeg);
	
	if (null == xmlAcc) 
	      throw new AdminObjectException("Invalid Rollback Segment Accessor.");
	    
        // initialize common fields for the rollback segment 
        initializeGeneral (attrs, xmlAcc);
    }
    
    /**
     * Initialize General 
     *
     * @param attrs a reference to the Attributes object of the rollback segment administrative object. This is initialized by the user of this method.
     * @param xmlAcc
     * @exception AdminObjectException
     */
    private void initializeGeneral(Attributes attrs, XMLAccessor xmlAcc) throws AdminObjectException
    {
	final XMLRbSegmentAccessor rbsegAcc = (XMLRbSegmentAccessor)xmlAcc;
	
	// Cast the attribute members onto the rollback segment
	RbsegmentAttributes portAttrs = (RbsegmentAttributes)attrs;

	// Cast the attribute members onto the rollback component
	RbsegmentComponentAttributes compAttrs = portAttrs.m_compAttributes;

	// The tablespace name 
        compAttrs.tablespace = rbsegAcc.getTablespace();

         // Public or private?
      if (rbsegAcc.isPublic())
      {
                // type is set only for public segments. Otherwise it keeps whatever value attrs
                // already held.
                compAttrs.type = "PUBLIC";
      }

       // Initial Extent - content existing at OMS site is in bytes 
	// UI side wants it to be in KBYTES. Save KB version 
        compAttrs.initSize = getSizeKB(rbsegAcc.getInitialSize());

        // Next Extent - content existing at OMS site is in bytes 
	// UI side wants it to be in KBYTES. Save KB version 
	compAttrs.nextSize = getSizeKB(rbsegAcc.getNextSize());
     
	// Minimum Extent
        compAttrs.minimum = rbsegAcc.getMinimumExtent(); 
	  
        // Maximum Extent - (a numerical value or there could be the string UNLIMITED)
        String maxValue = rbsegAcc.getMaximumExtent();
        // maximum is assigned only in the "VALUE" case. With UNLIMITED it keeps its prior value.
        if( maxValue.equals("UNLIMITED"))
        {
               compAttrs.maximumOpt  = "UNLIMITED";

        }else
        {
               compAttrs.maximumOpt  = "VALUE";
               compAttrs.maximum   = maxValue;
        }

         // Optimal Size
         compAttrs.optSize   = rbsegAcc.getOptimalSize(); 

    }
    
    /**
     * Translate size from bytes to Kbs.
     * In the DOM tree the rollback segment sizes are stored in bytes.
     * The UI had dealt with sizes in KB units.
     * So, return the KB version of the size 
     * @param size
     */
    private String getSizeKB(String size)
    {
    	
	// Integer division truncates: "65536" gives "64" and "1500" gives "1". Null passes through as
	// null, and a non-numeric string throws NumberFormatException. Optimal size is stored without
	// this conversion.
	return (null != size ? Integer.toString(Integer.parseInt(size)/ 1024) : null );
    }
}
