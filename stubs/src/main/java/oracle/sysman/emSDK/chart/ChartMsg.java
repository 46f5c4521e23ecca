// Stand-in for the console framework's chart message bundle (the chart renderer is not rebuilt).
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/** Texts of the chart renderer; the project only hands the bundle to its pages. */
public class ChartMsg extends ListResourceBundle
{
  private static final Object[][] s_contents = {
    { "NO_DATA", "No data is currently available." },
  };

  protected Object[][] getContents()
  {
    return s_contents;
  }
}
