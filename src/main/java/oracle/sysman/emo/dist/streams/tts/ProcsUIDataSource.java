/*
 * Adapts a ProcsDataSource for table display by naming its three form values and reading the
 * "Selected" column from column 0.
 */
package oracle.sysman.emo.dist.streams.tts;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class ProcsUIDataSource extends SimpleTableUIDataSource {
  private static final Category s_log = Category.getInstance("emo.streams");

  public ProcsUIDataSource(final ProcsDataSource ds) {
    super(ds);

    // Starts the visible window at the first row.
    indexOfFirstVisibleRow = 0;
  }

  @Override
  public String getFormValueName(final int cIndx) {

    // Every index except 0 and 1, negatives included, maps to "Selected".
    if (cIndx == 0) {
      return "Process Name";
    } else if (cIndx == 1) {
      return "Owner";
    } else {
      return "Selected";
    }
  }

  @Override
  public Object getDataAt(int rIndx, int cIndx) {

    if (2 == cIndx) // "Selected" column reads the first column's value
    {
      cIndx = 0;
    }

    return super.getDataAt(rIndx, cIndx);
  }

}/* end class */
