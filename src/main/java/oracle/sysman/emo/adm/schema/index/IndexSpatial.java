/*
 * Presents the spatial part of an index (dimension count, geometry type, free-slot percentage,
 * work tablespace) as a component of its parent Index. It holds no attribute state of its own:
 * every accessor reaches into the m_indSpatialAttr field of the parent's current or original
 * IndexAttributes. setCurrentAndOriginal must run before the property accessors, because they
 * dereference that field directly. Database checks are delegated to IndexSpatialCommandHandler,
 * and any AdminObjectException it throws becomes a false result.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

public class IndexSpatial extends ComponentDBObject{

/**
 * Caches the spatial generator once it is first needed by getSQLGenerator.
 */
private IndexSpatialSQLGenerator m_indexSpatialSQLGenerator = null;

    /**
     * Creates empty spatial attributes on both the current and the original index attributes, so
     * later accessors and the comparison in areAttributesModifiedOnUI find objects to work on.
     * Existing ones are kept.
     */
    protected void setCurrentAndOriginal() {

        IndexAttributes currAttrs, origAttrs;
        Index index = (Index) getParentAdminObject();
        currAttrs = (IndexAttributes) index.getCurrentAttributes();
        if (currAttrs.m_indSpatialAttr == null) {
            currAttrs.m_indSpatialAttr = new IndexSpatialAttributes();
        }
        origAttrs = (IndexAttributes) index.getOriginalAttributes();
        if (origAttrs.m_indSpatialAttr == null) {
            origAttrs.m_indSpatialAttr = new IndexSpatialAttributes();
        }
    }
    public ComponentAttributes getCurrentAttributes() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr);
    }
    public ComponentAttributes getOriginalAttributes() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getOriginalAttributes()).m_indSpatialAttr);
    }
    /**
     * The cast means only IndexSpatialAttributes may be passed; any other ComponentAttributes type
     * throws ClassCastException.
     */
    public void setCurrentAttributes(ComponentAttributes ca) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr = (IndexSpatialAttributes) ca;
    }
    public void setOriginalAttributes(ComponentAttributes ca) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getOriginalAttributes()).m_indSpatialAttr = (IndexSpatialAttributes) ca;
    }
    public String getNoOfDimensions() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.getNoOfDimensions());
    }
    public void setNoOfDimensions(String value) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.setNoOfDimensions(value);
    }
    
    public String getSdoGeometryType() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.getSdoGeometryType());
    }
    public void setSdoGeometryType(String value) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.setSdoGeometryType(value);
    }
    public String getpctFreeSlotsinIndex() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.getpctFreeSlotsinIndex());
    }
    public void setpctFreeSlotsinIndex(String value) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.setpctFreeSlotsinIndex(value);
    }
    public String getworkTableSpace() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.getWorkTableSpace());
    }
    public void setworkTableSpace(String value) {
        ((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.setWorkTableSpace(value);
    }
    /**
     * Passes the parent index along so the list can be narrowed by a database lookup.
     */
    public ListDataObjectList getNoOfDimensionsList() {
    	Index idx= (Index)this.getParentAdminObject();	
        return (((IndexAttributes) (idx.getCurrentAttributes())).m_indSpatialAttr.getNoOfDimensionsList(idx));
    }
    public ListDataObjectList getGeometryTypesList() {
        return (((IndexAttributes) ((Index) getParentAdminObject()).getCurrentAttributes()).m_indSpatialAttr.getGeometryTypeList());
    }

	/**
	 * Uses the spatial SQL generator when the parent index asks for it,
	 * otherwise the parent index's own generator.
	 */
	public EMObjectSQLGenerator getSQLGenerator() {
		Index idx= (Index) getParentAdminObject();
		if (!idx.useSpatialSQLGenerator()) {
			return idx.getSQLGenerator();
		}
		// The generator is fetched once and reused on later calls where the spatial generator
		// applies.
		if (m_indexSpatialSQLGenerator == null) {
			m_indexSpatialSQLGenerator = IndexSpatialSQLGenerator.getInstance();
		}
		return m_indexSpatialSQLGenerator;
	}
	/**
	 * True only when the handler reports a count above 2. A failed lookup yields false.
	 */
	public boolean isNoOfDimensionGreater2(){
		Index idx = (Index) getParentAdminObject(); 
		EMConnection conn = idx.getEMConnection();
		boolean result = false;
		IndexSpatialCommandHandler indexHandler = IndexSpatialCommandHandler.getInstance();
		try {
			if (indexHandler.numOfDimensionGreaterThan2(idx) > 2)
				result = true;
		}catch (AdminObjectException ex) {
		}
		return result;
	}
	/**
	 * True only when the handler's geodetic count is exactly 1; zero, larger counts or a failed
	 * lookup all give false.
	 */
	public boolean isGeodetic(){
		Index idx = (Index) getParentAdminObject();
		EMConnection conn = idx.getEMConnection();
		boolean result = false;
		IndexSpatialCommandHandler indexHandler = IndexSpatialCommandHandler.getInstance();
		try {
			if (indexHandler.geodeticCount(idx) == 1)
				result = true;
		}catch (AdminObjectException ex) {
		}
		return result;
	}
	/**
	 * Hands the current index attributes and the parent's connection to the handler and returns
	 * its answer, or false if the handler throws.
	 */
	public boolean checkSpatialExists(){
		Index idx = (Index) getParentAdminObject();
		IndexAttributes idxAttrs = (IndexAttributes) idx.getCurrentAttributes();
		EMConnection conn = idx.getEMConnection();
		boolean result = false;
		IndexSpatialCommandHandler indexHandler = IndexSpatialCommandHandler.getInstance();
		try {
			result = indexHandler.checkSpatialExists( idxAttrs, conn);
		}catch (AdminObjectException ex) {
		}
		return result;
	}

	//FeatureSupport Utils
	public boolean isVersionEqualOrHigher10()
	{
		return ((Index) getParentAdminObject()).isVersionEqualOrHigher10();
	}

	/**
	 * Unlike the segment storage check, a missing current or original attribute set counts as
	 * modified here. Otherwise compareAttributesWith decides, and any non-zero result means
	 * modified.
	 */
	public boolean areAttributesModifiedOnUI()
	{
		boolean flag = false;

		IndexSpatialAttributes currentAttrs =
					(IndexSpatialAttributes) getCurrentAttributes();
		IndexSpatialAttributes oldAttrs =
					(IndexSpatialAttributes) getOriginalAttributes();

		if(!((currentAttrs==null)||(oldAttrs==null))){
		if(currentAttrs.compareAttributesWith(oldAttrs)!=0)
			flag=true;
		}
		else flag = true;
		return flag;
   }  
   
   /**
    * Returns the DB spatial initializer only for initialization type 0. Every other type gets null
    * rather than the superclass's initializer.
    */
   public EMObjectInitializer getInitializer() {
	   Index idx= (Index) getParentAdminObject();
   	if(idx.getInitializationType() == 0) {
			return  DBIndexSpatialInitializer.getInstance(); 

		}	
		return null;
	 }
	

}
