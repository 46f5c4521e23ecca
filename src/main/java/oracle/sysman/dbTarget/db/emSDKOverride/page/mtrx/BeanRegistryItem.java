/*
 * Holds one registry entry made of a metric category, a metric name and an array of period bit
 * masks, and answers whether it matches a lookup. getKey joins the category and the name, and
 * qualify compares both strings and tests the bits stored at the given period index.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

import org.apache.log4j.Category;

public class BeanRegistryItem
{
  static Class m_classBeanRegistryItem;
  private static final Category m_log = Category.getInstance(m_classBeanRegistryItem == null ? (m_classBeanRegistryItem = classForName("oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.BeanRegistryItem")) : m_classBeanRegistryItem);

  private String m_metricCategory = null;

  private String m_metricName = null;

  private int[] m_timePeriods = null;

  public BeanRegistryItem(String metricCategory, String metricName, int[] timePeriods)
  {
    this.m_metricCategory = metricCategory;
    this.m_metricName = metricName;
    this.m_timePeriods = timePeriods;
  }

  /**
   * No separator is added, so category "ab" with name "c" gives the same key, "abc", as category
   * "a" with name "bc".
   */
  public String getKey()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(this.m_metricCategory);
    buffer.append(this.m_metricName);

    return buffer.toString();
  }

  public boolean qualify(String metricCategory, String metricName, int periodMask, int periodIndex, boolean exactMatch)
  {
    boolean qualified = false;

    // Every bit of periodMask must be set at periodIndex: with a stored value of 6 (binary 110), a
    // mask of 2 qualifies but a mask of 3 does not. When the names match, an index outside the
    // array throws ArrayIndexOutOfBoundsException, and a null category held by the item throws
    // NullPointerException.
    if ((this.m_metricCategory.equals(metricCategory)) && (this.m_metricName.equals(metricName)) && ((this.m_timePeriods[periodIndex] & periodMask) == periodMask))
    {
      qualified = true;
    }

    // Without an exact match, index 1 qualifies as soon as any of its periods is set
    if ((!exactMatch) && (periodIndex == 1) && (this.m_metricCategory.equals(metricCategory)) && (this.m_metricName.equals(metricName)) && (this.m_timePeriods[1] > 0))
    {
      qualified = true;
    }

    return qualified;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
