/*
 * Exposes a materialized view's table segment as an admin object that keeps no attributes of its
 * own. Its current and original attributes live in the m_tableSegmentAttr field of the parent
 * MView's MViewAttributes. So the parent must be an MView, and its attribute objects must be
 * MViewAttributes. The initializer used depends on the parent's initialization type.
 */
package oracle.sysman.emo.adm.schema.mview;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.SchemaObjectSegmentAttributes;

/**
 * This class represents the Materialized View Table Segment object.
 */
public class MViewTableSegment extends SchemaObjectSegment 
{
   public void initialize() throws AdminObjectException 
   {
      super.initialize();       
   }



	public EMObjectInitializer getInitializer() 
	{
		// For initialization type 0, a database initializer is created lazily the first time. For
		// any other type, whatever initializer is already set is returned unchanged.
		if(((MView)getParentAdminObject()).getInitializationType() == 0)
		{
			if(super.getInitializer() == null)
				setInitializer(new DBMViewTableSegmentInitializer());
		}
		
		return super.getInitializer();
	}

public ComponentAttributes getCurrentAttributes() 
	{
		MViewAttributes attrs = (MViewAttributes)((MView)getParentAdminObject()).getCurrentAttributes();
		
		// reset initrans while a view being created is not yet initialized
		if(isCreating() && !isInitialized())		
			attrs.m_tableSegmentAttr.setInitTrans(-1);

		return attrs.m_tableSegmentAttr;
	}

	public void setCurrentAttributes(ComponentAttributes attrs) 
	{
		((MViewAttributes)((MView)getParentAdminObject()).getCurrentAttributes()).m_tableSegmentAttr = (SchemaObjectSegmentAttributes)attrs;
	}

	public ComponentAttributes getOriginalAttributes() 
	{
		return ((MViewAttributes)((MView)getParentAdminObject()).getOriginalAttributes()).m_tableSegmentAttr;
	}

	public void setOriginalAttributes(ComponentAttributes attrs)
	{
		((MViewAttributes)((MView)getParentAdminObject()).getOriginalAttributes()).m_tableSegmentAttr = (SchemaObjectSegmentAttributes)attrs;
	}
	
	public String getIniTrans()
	{
		String result = super.getIniTrans();
		
		// no initrans is reported for a view being created
		if (isCreating() && isInitialized())
			result = "";
			
		return result;
	}

	public EMObjectXmlInitializer getXmlInitializer() 
	{
		return DBMViewTableSegmentXmlInitializer.instance();
	}        
}
