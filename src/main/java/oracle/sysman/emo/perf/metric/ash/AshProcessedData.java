package oracle.sysman.emo.perf.metric.ash;

/**
 * Encapsulates all hierarchies processing data for one dimension.
 *
 */
public class AshProcessedData
{

  /**
   * Array of dimension processed data.
   */
  private DimensionData[] m_dimensionData = null;

/**
 * This constructor creates an instance that contains groups of working memory.
 *
 * @param size Number of dimension being supported.
 */
public AshProcessedData(int size)
{
  // Every slot stays null until setDimensionData fills it.
  m_dimensionData = new DimensionData[size];
}

/**
 * Sets the dimension data array object for a specified dimension.
 *
 * @param  idx Index for a specified ASH dimension.
 * @param  data The dimension object to set.
 */
public void setDimensionData(int idx, DimensionData data)
{
  // idx must lie in 0 to size minus 1, or an ArrayIndexOutOfBoundsException is thrown.
  m_dimensionData[idx] = data;
}

/**
 * Returns the dimension object from the working memory array.
 *
 * @param  idx Index for a specified ASH dimension.
 * @return the dimension data
 */
public DimensionData getDimensionData(int idx)
{
  return m_dimensionData[idx];
}

/**
 *
 * @return  String object contains all dimension data.
 */
public String toString()
{
  StringBuffer sbuf = new StringBuffer();

  // Null slots are appended as the text "null".
  if (m_dimensionData != null)
    for (int i = 0; i < m_dimensionData.length; i ++)
    {
      sbuf.append(m_dimensionData[i]);
    }

  return sbuf.toString();
}

}
