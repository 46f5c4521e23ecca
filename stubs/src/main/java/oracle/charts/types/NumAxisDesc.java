// Stand-in for the charting library's numeric axis settings (the library is a renderer and is not rebuilt).
package oracle.charts.types;

/** The fixed extent of a numeric axis; unset ends are scaled automatically. */
public class NumAxisDesc
{
  private Double m_min = null;
  private Double m_max = null;

  public NumAxisDesc()
  {
  }

  public void setExtentMin(double min)
  {
    m_min = new Double(min);
  }

  public void setExtentMax(double max)
  {
    m_max = new Double(max);
  }

  public Double getExtentMin()
  {
    return m_min;
  }

  public Double getExtentMax()
  {
    return m_max;
  }

  public String toString()
  {
    return "NumAxisDesc(min=" + m_min + ", max=" + m_max + ")";
  }
}
