package oracle.sysman.emo.adm.schema.table;

/**
 * This class is used to create a data structure for holding Co-ordinate system 
 * name and Spatial Reference ID value.
 */

public class SpatialReferenceData 
{
	/**
	 * Spatial reference ID paired with its coordinate system name.
	 */
	public int m_SRID;
	public String m_CS_NAME;

	public SpatialReferenceData(int srid, String cs_name)
	{
		m_SRID = srid;
		m_CS_NAME = cs_name;
	}
	
}//end class definition
