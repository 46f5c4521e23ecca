package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableIOTAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.utilities.IOTAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

/**
 * Initializes the iot table properties.
 *
 */
public class DBTableIOTXmlInitializer extends EMObjectXmlInitializer
{
 /**
  * Get an instance of this.
  * @return an instance of this
  */
 public static DBTableIOTXmlInitializer instance()
 {
    // The lazy creation is not synchronized, so concurrent first calls may create more than one
    // instance.
    if (s_instance==null)
        s_instance = new DBTableIOTXmlInitializer();
    
    return s_instance;
 }
 
 private static DBTableIOTXmlInitializer s_instance = null;

 private static final String X_OVERFLOW = "/TABLE/PHYSICAL_PROPERTIES/OVERFLOW";
 
 /**
  * Instantiate via instance method only.
  */
 private DBTableIOTXmlInitializer()
 {}
 
    /**
     * Initialize an IOT table.
     * 
     * @param aAttrs Attributes to be initialized
     * @param aNode xml representation for this attribute object.
     *
     */
    public void initialize(Attributes aAttrs, Node aNode)
                           throws AdminObjectException
    {
       if ( aNode == null )
          throw new AdminObjectException("Invalid (null) xml for table initialization.");

       //Obtain the accessors for Table object.
       XMLAccessor accessor = XMLAccessor.getXMLAccessorForType(103, (XMLNode)aNode);

       if (accessor==null)
          throw new AdminObjectException("Invalid (null) Table IOT Accessor.");
          
       initSegmentAttributes((SchemaAttributes)aAttrs, accessor, aNode);
    }

    /**
     * Initialize the Attributes of IOT table from the xml definition.
     * @param attrs
     * @param ac
     * @param aNode
     * @throws AdminObjectException
     */
    protected void initSegmentAttributes(SchemaAttributes attrs ,
                                         XMLAccessor ac, Node aNode)
                                         throws AdminObjectException
    {
     TableAttributes  tableAttrs       = (TableAttributes)attrs;
     IOTAttributes    iotAttrs         = tableAttrs.getTableIOTAttr();
     SchemaObjectSegmentAttributes dsAttrs= iotAttrs.getOverflowAttrs();

     XMLTableIOTAccessor tableIOTAccessor = (XMLTableIOTAccessor)ac;
     Node node;

     try
     {
      // Any failure in this block, including a NumberFormatException from one of the parse calls,
      // is reported to the caller as an AdminObjectException. When that happens, the overflow flag
      // and the segment attributes can be left partly set.
      node = ((XMLNode)aNode).selectSingleNode(X_OVERFLOW);

      // If the OVERFLOW element exists, the accessor's values are used. If it does not, the
      // segment falls back to defaults.
      if (node != null) //check if the overflow table segment has more than the defaults
      {
       //the default overflow table segment has real attributes
       iotAttrs.setOverflow(true);

       dsAttrs.setTblspcName(tableIOTAccessor.getTblspcName());
       dsAttrs.setPctFree(Integer.parseInt(tableIOTAccessor.getPctFree()));
       dsAttrs.setPctUsed(Integer.parseInt(tableIOTAccessor.getPctUsed()));
       dsAttrs.setInitTrans(Integer.parseInt(tableIOTAccessor.getInitTrans()));
       dsAttrs.setMaxTrans(Integer.parseInt(tableIOTAccessor.getMaxTrans()));
       dsAttrs.setInitExtentSize(Integer.parseInt(tableIOTAccessor.getInitExt()));
       dsAttrs.setNextExtentSize(Integer.parseInt(tableIOTAccessor.getNextExt()));
       dsAttrs.setMinExtents(Integer.parseInt(tableIOTAccessor.getMinExt()));
       dsAttrs.setMaxExtents(Integer.parseInt(tableIOTAccessor.getMaxExt()));
       dsAttrs.setPctIncrease(Integer.parseInt(tableIOTAccessor.getPctInc()));
       dsAttrs.setFreeLists(Integer.parseInt(tableIOTAccessor.getLists()));
       dsAttrs.setFreeListGroups(Integer.parseInt(tableIOTAccessor.getGroups()));
       dsAttrs.setBufferPool(tableIOTAccessor.getBufferPool());
       dsAttrs.setLogging(tableIOTAccessor.getLogging());
        if (tableAttrs.isPartitioned())
            dsAttrs.setCompress(tableIOTAccessor.getCompress());

      }
      else //no one defined it in the create script of table
      {
       //the default overflow table segment has no real attributes
       iotAttrs.setOverflow(false);

       dsAttrs.setNew(true);
       dsAttrs.setDefaultInitUsed(true);
      }
     }
     catch (Throwable e)
     {
      throw new AdminObjectException("Invalid overflow segment in table IOT xml: " + e);
     }

     // Mapping is always 0 here, unlike the 1 or 2 that the database initializer sets. The
     // including column is read only if the overflow block above succeeded.
     iotAttrs.setMapping((byte) 0);
     iotAttrs.setIncludingCol( tableIOTAccessor.getIncluding() );
    }
}
