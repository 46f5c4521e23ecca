/*
 * Copies a materialized view's table segment settings from XML into segment attribute objects. A
 * caller may first hand the shared instance a segment through setSegment. initialize then writes
 * into that segment's current attributes, or otherwise into the table segment attributes of the
 * MViewAttributes it is given. The static initSegmentAttributes does the field-by-field copy and
 * needs no instance. Since m_segment lives on the one shared instance, a segment set by one caller
 * stays in effect for every later initialize call until it is replaced.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLTableSegmentAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;
import oracle.sysman.emo.adm.schema.SchemaObjectStorageClauseAttributes;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

// XmlInitializer

public class DBMViewTableSegmentXmlInitializer

  extends EMObjectXmlInitializer

{

  // Instance management

  static private DBMViewTableSegmentXmlInitializer s_instance = null;



  /**
   * Creates the instance on the first call and returns that same object afterwards; the private
   * constructor leaves this as the only way to get one.
   */
  public static DBMViewTableSegmentXmlInitializer instance()

  {

    if(s_instance == null)

    {

      s_instance = new DBMViewTableSegmentXmlInitializer();

    }

    return s_instance;

  }



  private DBMViewTableSegmentXmlInitializer()

  {

  }



  public void initialize(Attributes attrs, Node xmlNode)

    throws AdminObjectException

  {

    if(xmlNode == null)

    {

      throw new AdminObjectException("Invalid (null) xml for table initialization.");

    }

        

    // attrs must be an MViewAttributes and xmlNode an XMLNode; either wrong type fails with a
    // ClassCastException.
    MViewAttributes attrMView = (MViewAttributes)attrs;



    XMLAccessor xmlAccessor = XMLAccessor.getXMLAccessorForType(101, (XMLNode)xmlNode);

    if(xmlAccessor == null)

    {

      throw new AdminObjectException("Invalid (null) MView Table Segment Accessor.");

    }



    SchemaObjectSegmentAttributes segAttrs = null;



    if(m_segment != null)

      segAttrs = (SchemaObjectSegmentAttributes)m_segment.getCurrentAttributes();

    if(segAttrs == null)

    {



       // This is the fallback when no segment is set or the segment has no current attributes; if
       // this field is null too, there is nowhere to write and initialization stops.
       segAttrs = attrMView.m_tableSegmentAttr;

       if (segAttrs == null)

         throw new AdminObjectException("Null segAttrs in DBMViewTableSegmentXmlInitializer.");



    }

    segAttrs.setDefaultInitUsed(false);

    segAttrs.setNew(false);



    XMLTableSegmentAccessor segAccessor = (XMLTableSegmentAccessor)xmlAccessor;

    segAccessor.setBase("MATERIALIZED_VIEW");

    DBMViewTableSegmentXmlInitializer.initSegmentAttributes(segAttrs, segAccessor);



  }  



  public SchemaObjectSegment getSegment()

  {

    return m_segment;

  }



  public void setSegment(SchemaObjectSegment segment)

  {

    m_segment = segment;

  }



  /**
   * Integer.parseInt throws NumberFormatException on null or non-numeric text. Each field is
   * caught separately, so a failed field keeps its previous value and the remaining fields are
   * still copied.
   */
  static public void initSegmentAttributes(SchemaObjectSegmentAttributes segAttrs, XMLTableSegmentAccessor segAccessor)

  {

    segAttrs.setTblspcName(segAccessor.getTblspcName());

    segAttrs.setRealTblspcName(segAccessor.getTblspcName());

    try { segAttrs.setPctFree(Integer.parseInt(segAccessor.getPctFree())); } catch (java.lang.NumberFormatException e) { }

    try { segAttrs.setPctUsed(Integer.parseInt(segAccessor.getPctUsed())); } catch (java.lang.NumberFormatException e) { }



    try { segAttrs.setInitTrans(Integer.parseInt(segAccessor.getInitTrans())); } catch (java.lang.NumberFormatException e) { }

    try { segAttrs.setMaxTrans(Integer.parseInt(segAccessor.getMaxTrans())); } catch (java.lang.NumberFormatException e) { }



    // A fresh storage clause replaces any earlier one, so storage values that fail to parse below
    // keep its defaults, not values from a previous load.
    segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());



    int storValue = 0;



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getInitExt());

      // Integer division by 1024, so 65536 becomes 64 and 1000 becomes 0.
      segAttrs.getStorageAttributes().setInitExtentSize(storValue / 1024); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getNextExt());

      segAttrs.getStorageAttributes().setNextExtentSize(storValue / 1024); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getMinExt());

      segAttrs.getStorageAttributes().setMinExtents(storValue); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getMaxExt());

      segAttrs.getStorageAttributes().setMaxExtents(storValue); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getPctInc());

      segAttrs.getStorageAttributes().setPctIncrease(storValue); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getLists());

      segAttrs.getStorageAttributes().setFreeLists(storValue); 

    }

    catch (java.lang.NumberFormatException e) { }



    try 

    { 

      storValue = Integer.parseInt(segAccessor.getGroups());

      segAttrs.getStorageAttributes().setFreeListGroups(storValue); 

    }

    catch (java.lang.NumberFormatException e) { }



    segAttrs.getStorageAttributes().setBufferPool(segAccessor.getBufferPool());



    segAttrs.setLogging(segAccessor.getLogging());

    // Compress is parsed outside any try block, so non-numeric text here throws
    // NumberFormatException to the caller after all other fields are already set.
    segAttrs.setCompress(Integer.parseInt(segAccessor.getCompress()));



  }





  // member vars

  private SchemaObjectSegment m_segment = null;

}
