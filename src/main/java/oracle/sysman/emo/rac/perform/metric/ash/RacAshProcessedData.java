package oracle.sysman.emo.rac.perform.metric.ash;

/**
 * Container class for the data of several dimensions
 */
public class RacAshProcessedData
{

	private RacDimensionData[] m_dimensionData = null;
	
	/**
   * Constructor
   * 
   * @param dimCount The number of dimensions that can be stored
   */
  public RacAshProcessedData(int dimCount)
  {
	  // dimCount fixes the capacity; an index outside 0 to dimCount-1 throws
	  // ArrayIndexOutOfBoundsException.
	  m_dimensionData = new RacDimensionData[dimCount];
  }

  public void setDimensionData(int hierarchyIdx, RacDimensionData data)
  {
	  m_dimensionData[hierarchyIdx] = data;
  }

  /**
   * Returns the data of a dimension
   * 
   * @param idx The index of the dimension
   */
  public RacDimensionData getDimensionData(int idx)
  {
	  return m_dimensionData[idx];
  }  
}
