package oracle.sysman.emo.perf.metric.eng;

import java.math.BigDecimal;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;

/**
 * Describes one column of a metric collected by the console itself: its
 * name, its type (one of Metric.TYPES) and, for numbers, the number of
 * decimal places its values are shown with (0 for counts, 2 for rates).
 */
public class MetricColType extends ColType
{
  /**
   * @param name   the column name, as used with ValueRow.setValue
   * @param type   Metric.TYPES[0] for numbers, Metric.TYPES[1] for strings
   * @param scale  decimal places shown for numeric values
   */
  public MetricColType(String name, String type, int scale)
  {
    super(name, type);
    // A negative scale is treated as 0.
    m_scale = (scale < 0) ? 0 : scale;
  }

  /**
   * A column shown as it is (no rounding).
   */
  public MetricColType(String name, String type)
  {
    this(name, type, 0);
    // This is set after this(...), which must come first. format() then returns values unchanged.
    m_asIs = true;
  }

  /**
   * Returns the number of decimal places shown for this column.
   */
  public int getScale()
  {
    return m_scale;
  }

  /**
   * True when the column holds numbers.
   */
  public boolean isNumeric()
  {
    return Metric.TYPES[0].equals(getType());
  }

  /**
   * Formats a raw value of this column: numbers are rounded to the column's
   * scale ("12.345" with scale 2 gives "12.35", with scale 0 gives "12"),
   * unless the column is shown as it is;
   * strings and values that are not numbers are returned unchanged.
   */
  public String format(String value)
  {
    if (value == null || !isNumeric() || m_asIs)
      return value;

    String v = value.trim();
    // A blank value is returned as given, untrimmed.
    if (v.length() == 0)
      return value;
    try
    {
      BigDecimal bd = new BigDecimal(v);
      // HALF_UP rounds halves away from zero: with scale 0, "2.5" gives "3" and "-2.5" gives "-3".
      return bd.setScale(m_scale, BigDecimal.ROUND_HALF_UP).toString();
    }
    catch (NumberFormatException e)
    {
      // "NaN", "Infinity" and the like are shown as they are
      return value;
    }
  }

  public String toString()
  {
    return getName() + ":" + getType() + "(" + m_scale + ")";
  }

  private int m_scale;

  private boolean m_asIs;
}
