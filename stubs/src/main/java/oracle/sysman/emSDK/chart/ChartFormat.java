// Stand-in helper of the chart stand-ins: prints chart rows (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.Collection;
import java.util.Iterator;

/** Text form of chart rows and cells for page listings. */
class ChartFormat
{
  static String rows(Collection rows)
  {
    if (rows == null)
      return "null";
    StringBuffer sb = new StringBuffer("[");
    for (Iterator it = rows.iterator(); it.hasNext();)
    {
      sb.append(cell(it.next()));
      if (it.hasNext())
        sb.append(", ");
    }
    return sb.append("]").toString();
  }

  static String cell(Object o)
  {
    if (o instanceof Object[])
    {
      Object[] a = (Object[])o;
      StringBuffer sb = new StringBuffer("[");
      for (int i = 0; i < a.length; i++)
      {
        if (i > 0)
          sb.append(", ");
        sb.append(cell(a[i]));
      }
      return sb.append("]").toString();
    }
    if (o instanceof Collection)
      return rows((Collection)o);
    return String.valueOf(o);
  }
}
