/*
 * Holds the editable spatial-index settings as plain public string fields with defaults, and
 * builds the option lists for dimension count and geometry type. Each list entry is a
 * DictionaryData carrying the same string under both the value and text keys. clone and
 * compareAttributesWith let the owning component keep an original copy and detect edits against
 * it.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.ComponentAttributes;

public class IndexSpatialAttributes extends ComponentAttributes
{
	/**
	 * Starts as null, unlike the other settings, which have defaults.
	 */
	public String m_no_of_dimensions ;
	public String m_sdo_geometryType = "COLLECTION";
	public String[] m_sdo_geometryValues;
	public String m_free_slots_in_index = "10";
	public String m_workTableSpace="";
			
	
	private static final String EMPTY= "";
	public static final String line_curve = "LINE (CURVE)"; 
	public static final String mline_mcurve = "MULTILINE (MULTICURVE)"; 
	public static final String db_line_curve = "CURVE";
	public static final String db_mline_mcurve = "MULTICURVE";
	public static final String collection_geomType = "COLLECTION";
	
	/**
	 * Seven choices offered by getGeometryTypeList, in this order. The line and multiline entries
	 * use the longer display labels defined above.
	 */
	public static final String[] valid_values_geom_type ={collection_geomType,"POINT",
																									  line_curve,"POLYGON", 
																									  "MULTIPOINT",mline_mcurve,"MULTIPOLYGON"};
	 private static final String
	     VALUE_KEY = "valueKey",
	     TEXT_KEY = "textKey";
	
	public String getNoOfDimensions() {
			return m_no_of_dimensions;
	}
	
	public void setNoOfDimensions(String m_no_of_dimensions) {
			this.m_no_of_dimensions = m_no_of_dimensions;
	}
	
	
	public String getSdoGeometryType() {
			return m_sdo_geometryType;
	}
	
	public void setSdoGeometryType(String m_sdo_geometryType) {
			this.m_sdo_geometryType = m_sdo_geometryType;
	}
	
	public String getpctFreeSlotsinIndex() {
			return m_free_slots_in_index;
	}
	
	public void setpctFreeSlotsinIndex(String m_pct_free_slots_in_index) {
			this.m_free_slots_in_index = m_pct_free_slots_in_index;
	}
	
	public String getWorkTableSpace() {
			return m_workTableSpace;
	}
	
	public void setWorkTableSpace(String m_workTableSpace) {
			this.m_workTableSpace = m_workTableSpace;
	}
	
	/**
	 * Offers "2", "3" and "4". When the handler reports exactly 3, "4" is dropped, giving "2" and
	 * "3". Any exception from the lookup is ignored and the full list is returned.
	 */
	public ListDataObjectList getNoOfDimensionsList(Index idx){	
		ListDataObjectList ret = new ListDataObjectList();
		String [] arrDim = {"2","3","4"};
		int maxGtindex = arrDim.length;
		IndexSpatialCommandHandler indexHandler = IndexSpatialCommandHandler.getInstance();
		try {
			if (indexHandler.numOfDimensionGreaterThan2(idx) == 3)
		  	maxGtindex -= 1;
	  }	catch (Exception e) {}
		for (int i=0; i<maxGtindex; i++ ) {
			DictionaryData dd = new DictionaryData() ; 
			dd.put(VALUE_KEY, arrDim[i]); 
			dd.put(TEXT_KEY, arrDim[i]); 
			ret.addItem(dd);
		}    	
		return ret;
	}

	public ListDataObjectList getGeometryTypeList(){
		ListDataObjectList ret = new ListDataObjectList();
		for (int i=0; i<valid_values_geom_type.length; i++ ) {
			DictionaryData dd = new DictionaryData() ; 
			dd.put(VALUE_KEY, valid_values_geom_type[i]); 
			dd.put(TEXT_KEY, valid_values_geom_type[i]); 
			ret.addItem(dd);
		}    	
	
			return ret;
	}

	/**
	 * The geometry values array is copied by reference, so the clone and the source share one
	 * array.
	 */
	public Object clone() {
		IndexSpatialAttributes copy = null;
		copy = (IndexSpatialAttributes) super.clone();
		copy.m_no_of_dimensions = this.m_no_of_dimensions;
		copy.m_sdo_geometryType = this.m_sdo_geometryType;
		copy.m_sdo_geometryValues = this.m_sdo_geometryValues;
		copy.m_free_slots_in_index = this.m_free_slots_in_index;
		copy.m_workTableSpace = this.m_workTableSpace;
		return copy;
	}
	
	/**
	 * Returns 0 when every field matches and -1 on the first difference, never a positive value; a
	 * null argument also gives -1. Strings match when both are null or equal. Arrays match when
	 * both are null, or when they have the same length and every position is equal or null on both
	 * sides. For example, {"A",null} against {"A",null} gives 0, while {"A"} against {"A","B"}
	 * gives -1 on length.
	 */
	public int compareAttributesWith(IndexSpatialAttributes attrs)
	{
	 if(attrs==null)
		return -1;
	 if( m_no_of_dimensions == null  && attrs.m_no_of_dimensions!=null)
		 return -1;
	 if( m_no_of_dimensions!=null  && !m_no_of_dimensions.equals(attrs.m_no_of_dimensions))
	 	return -1;
	 if( m_sdo_geometryType == null  && attrs.m_sdo_geometryType!=null)
		 return -1;
	 if( m_sdo_geometryType!=null  && !m_sdo_geometryType.equals(attrs.m_sdo_geometryType))
		 return -1;
	 if( m_free_slots_in_index == null  && attrs.m_free_slots_in_index!=null)
		 return -1;
	 if( m_free_slots_in_index!=null  && !m_free_slots_in_index.equals(attrs.m_free_slots_in_index))
		 return -1;
	 if( m_workTableSpace == null  && attrs.m_workTableSpace!=null)
		 return -1;
	 if( m_workTableSpace!=null  && !m_workTableSpace.equals(attrs.m_workTableSpace))
		 return -1;
	 if(m_sdo_geometryValues ==null && attrs.m_sdo_geometryValues !=null)
		 return -1;
	 else if(m_sdo_geometryValues !=null && attrs.m_sdo_geometryValues ==null)
		 return -1;   
	 else if(m_sdo_geometryValues !=null && attrs.m_sdo_geometryValues !=null && m_sdo_geometryValues.length!=attrs.m_sdo_geometryValues.length)
		 return -1;
	 else {
		 if(m_sdo_geometryValues !=null && attrs.m_sdo_geometryValues !=null){
			 for(int i=0;i<m_sdo_geometryValues.length;i++){
				 if(m_sdo_geometryValues[i]==null)
					 {if(attrs.m_sdo_geometryValues[i]==null)
					 	continue;
					  else
					 	return -1;
					 }
				 else if( !m_sdo_geometryValues[i].equals(attrs.m_sdo_geometryValues[i]))
						 return -1;					
			 }
		 }
	 }
	 return 0; 	 
	}		
	
	/**
	 * Lists the four scalar settings; the geometry values array is not included.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(" m_no_of_dimensions=");
		buffer.append(m_no_of_dimensions);
		buffer.append(" m_sdo_geometryType=");
		buffer.append(m_sdo_geometryType);
		buffer.append(" m_free_slots_in_index=");
		buffer.append(m_free_slots_in_index);
		buffer.append(" m_workTableSpace=");
		buffer.append(m_workTableSpace);
		return buffer.toString();
	}
}
