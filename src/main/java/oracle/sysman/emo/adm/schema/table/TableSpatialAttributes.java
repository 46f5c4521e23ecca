package oracle.sysman.emo.adm.schema.table;

import oracle.sysman.emSDK.admObj.ComponentAttributes;

/*
This contains the spatial attributes of the column
spatial column, SRID , co-ordinate system, tolerace and dimensions
*/
public class TableSpatialAttributes extends ComponentAttributes
{
	private String m_spatialColumnName = "" /* NOI18N */;
	private long m_SRID 			= 0;
	private String m_coOrdinateSystem = "" /* NOI18N */;
	private String m_cs_key     		= "" /* NOI18N */;//EM maintained Coordinate system key
	/**
	 * Default tolerance 0.005 matches the non-geodetic default used in TableSpatial.
	 */
	private String m_tolerance 		= "0.005" /* NOI18N */;
	private boolean m_isGeodetic 		= false;
	private SpatialDimensionsList m_dimensions  = null;
	private boolean m_indexExistsOnThisColumn = false;
	private boolean m_spatialcolumnViewMode = false;
	
	public TableSpatialAttributes()
	{
		m_coOrdinateSystem = "No Coordinate System" /* NOI18N */;
		m_cs_key     		= "" /* NOI18N */;		
		// A new object always starts with a Cartesian dimension list, never null.
		SpatialDimensionsList dims = new SpatialDimensionsList(false);//default dimensions is cartesian		
		setSpatialDimensions(dims);
	}

	public String getSpatialCskey()
	{
		return m_cs_key;
	}

	public void setSpatialCskey(String val)
	{
		m_cs_key = val ;
	}

	public long getSRID()
	{
		return m_SRID;
	}

	public void setSRID(long val)
	{
		m_SRID = val ;
	}

	public String getCoOrdinateSystem()
	{
		return m_coOrdinateSystem;
	}

	public void setCoOrdinateSystem(String val)
	{
		m_coOrdinateSystem = val ;
	}

	public String getTolerance()
	{
		return 	  m_tolerance ;
	}

	public void setTolerance(String val)
	{
		m_tolerance = val;
	}

	public SpatialDimensionsList getSpatialDimensions()
	{
		return m_dimensions;
	}

	public void setSpatialDimensions(SpatialDimensionsList val)
	{
		m_dimensions = val;
	}

	public String getSpatialColumnName()
	{
		return m_spatialColumnName  ;
	}

    public void setSpatialColumnName(String val)
	{
		m_spatialColumnName = val;
	}

	public boolean getIsGeodetic()
	{
		return m_isGeodetic ;
	}

	public void setIsGeodetic(boolean val)
	{
		m_isGeodetic = val ;
	}
	
	/**
	 * 
	 * Checks equality TableSpatialAttributes based on Spatial Colum names, SRIDs,
	 * tolerances, geodetic flags and dimensions
	 * 
	 */
	public boolean equals (Object obj)
	{
		if (obj instanceof TableSpatialAttributes)
		{
			TableSpatialAttributes attrs = (TableSpatialAttributes) obj;
			// Coordinate system, its key, and the index and view flags are not compared.
			// m_spatialColumnName and m_dimensions must not be null here.
			if ( m_spatialColumnName.equals (attrs.getSpatialColumnName()) &&
				m_SRID ==   attrs.getSRID() &&
				(m_tolerance == null ? attrs.getTolerance() == null : m_tolerance.equals(attrs.getTolerance())) &&
				m_isGeodetic == attrs.getIsGeodetic() && m_dimensions.equals(attrs.getSpatialDimensions()))
				return true;
		}
		return false;
	}
	
	public Object clone()
	{
		// The coordinate system key and the index and view flags are not copied; the clone takes
		// the constructor defaults for them.
		TableSpatialAttributes spatialAttrs = new TableSpatialAttributes();
		spatialAttrs.setSRID(m_SRID);
		spatialAttrs.setSpatialColumnName(m_spatialColumnName);
		spatialAttrs.setCoOrdinateSystem(m_coOrdinateSystem) ;
		spatialAttrs.setTolerance(m_tolerance);
		spatialAttrs.setIsGeodetic(m_isGeodetic);		
		// Dimensions are cloned so that changes to the copy do not reach this object's list.
		SpatialDimensionsList tmp = (SpatialDimensionsList) (m_dimensions.clone());
		spatialAttrs.setSpatialDimensions(tmp);
		return spatialAttrs;
	}
	
	/**
	 * For an existing table, checks whether column will form the part of any index.
	 * @return boolean true or false based on existing index on spatial column.
	 */
	public boolean isIndexExisting()
	{
		return m_indexExistsOnThisColumn;
	}
	/**
	 * Sets whether the spatial column is in view mode.
	 */
	public void setSpatialColViewMode(boolean spatialColumnViewMode){		
		m_spatialcolumnViewMode=spatialColumnViewMode;
	}
	
	public boolean isSpatialColinViewMode(){
		return m_spatialcolumnViewMode;
	}
	
	public boolean isViewSpatialColORindexExists()
	{
		return (isIndexExisting()||isSpatialColinViewMode())?true:false;
	}
	/**
	 * For an existing table, sets whether the column has index or not.
	 */
	public void setIndexExists(boolean isIndexExists) {
		m_indexExistsOnThisColumn=isIndexExists;
	}

}//end class
