/*
 * Fills a materialized view's index segment attributes from an XML description rather than the
 * database. initialize checks the node and gets an accessor for it. It then picks the target
 * attributes and marks them as explicitly set and not new. initSegmentAttributes points the
 * accessor at the USING_INDEX part of the MATERIALIZED_VIEW element and copies each value across.
 * instance() hands out one shared object, and the constructor is private.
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

public class DBMViewIndexSegmentXmlInitializer extends EMObjectXmlInitializer
{
	private static DBMViewIndexSegmentXmlInitializer s_instance = null;
	
	public static DBMViewIndexSegmentXmlInitializer instance()
	{
		if (s_instance == null)
			s_instance = new DBMViewIndexSegmentXmlInitializer();
		return s_instance;
	}

	private DBMViewIndexSegmentXmlInitializer()
	{
	}
	
	public void initialize (Attributes attrs, Node node) throws AdminObjectException
	{
		if (node == null) {
			throw new AdminObjectException("Invalid (null) xml for table initialization.");
		}
		MViewAttributes mviewAttributes = (MViewAttributes)attrs;
		// The accessor must be an XMLTableSegmentAccessor, since initSegmentAttributes casts it to
		// that type.
		XMLAccessor acc = XMLAccessor.getXMLAccessorForType (101, (XMLNode)node);
		if (acc == null) {
			throw new AdminObjectException("Invalid (null) MView Table Segment Accessor.");		
		}
		SchemaObjectSegmentAttributes segAttrs = null;
		// The segment's current attributes take precedence, and the view's own index segment
		// attributes are the fallback; if both are null, initialization fails.
		if (m_segment != null) {
			segAttrs = (SchemaObjectSegmentAttributes)m_segment.getCurrentAttributes();
		}
		if (segAttrs == null) {
			segAttrs = mviewAttributes.m_indexSegmentAttr;
			if (segAttrs == null) {
				throw new AdminObjectException("Null segAttrs in DBMViewTableSegmentXmlInitializer.");				
			}
		}
		segAttrs.setDefaultInitUsed (false); // use the non-defaults provided in the xml.
		segAttrs.setNew (false); 
		initSegmentAttributes(mviewAttributes, segAttrs, acc);
	}

	private void initSegmentAttributes (MViewAttributes mviewAttrs, SchemaObjectSegmentAttributes segAttrs, XMLAccessor acc) throws AdminObjectException
	{
		XMLTableSegmentAccessor ac = (XMLTableSegmentAccessor)acc;
		// Base and container are set before any getter so that every value below is read from the
		// index section.
		ac.setBase("MATERIALIZED_VIEW");
		ac.setAttsContainer("USING_INDEX");
		segAttrs.setTblspcName(ac.getTblspcName());
		// The same tablespace name is stored as both the displayed and the real tablespace.
		segAttrs.setRealTblspcName(ac.getTblspcName());
		try {
			// Each number is parsed on its own. Non-integer or null text throws
			// NumberFormatException, which is ignored, so only that field keeps its earlier value.
			segAttrs.setPctFree(Integer.parseInt(ac.getPctFree()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.setInitTrans(Integer.parseInt(ac.getInitTrans()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.setMaxTrans(Integer.parseInt(ac.getMaxTrans()));
		}
		catch (NumberFormatException nfe) {}
		// Storage fields go into this new object, so a field that fails to parse keeps the new
		// object's default rather than an earlier value.
		segAttrs.setStorageAttributes(new SchemaObjectStorageClauseAttributes());
		try {
			int bytes = Integer.parseInt(ac.getInitExt());
			// Integer division truncates: 65536 gives 64 and 1000 gives 0.
			segAttrs.getStorageAttributes().setInitExtentSize(bytes/1024); // bytes to kilobytes
		}
		catch (NumberFormatException nfe) {}
		try {
			int kbytes = Integer.parseInt(ac.getNextExt()) / 1024;
			segAttrs.getStorageAttributes().setNextExtentSize(kbytes);					
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.getStorageAttributes().setMinExtents(Integer.parseInt(ac.getMinExt()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.getStorageAttributes().setMaxExtents(Integer.parseInt(ac.getMaxExt()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.getStorageAttributes().setPctIncrease(Integer.parseInt(ac.getPctInc()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.getStorageAttributes().setFreeLists(Integer.parseInt(ac.getLists()));
		}
		catch (NumberFormatException nfe) {}
		try {
			segAttrs.getStorageAttributes().setFreeListGroups(Integer.parseInt(ac.getGroups()));
		}
		catch (NumberFormatException nfe) {}
		// Buffer pool and logging are copied as returned, without parsing.
		segAttrs.getStorageAttributes().setBufferPool(ac.getBufferPool());
		segAttrs.setLogging(ac.getLogging());
	}
	
	/**
	 * When not null, initialize uses this segment's current attributes in place of the view's
	 * index segment attributes.
	 */
	private SchemaObjectSegment m_segment = null;
}
