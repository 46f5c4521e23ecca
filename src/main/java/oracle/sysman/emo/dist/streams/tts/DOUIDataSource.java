/*
 * Adapts a DODataSource for table display by naming its three form values and sending reads of the
 * "Selected" column to column 0.
 */
package oracle.sysman.emo.dist.streams.tts;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class DOUIDataSource extends SimpleTableUIDataSource {
  private static final Category s_log = Category.getInstance("emo.streams");

  public DOUIDataSource(final DODataSource ds) {
    super(ds);

    // Starts the visible window at row 0.
    indexOfFirstVisibleRow = 0;
  }

  @Override
  public String getFormValueName(final int cIndx) {

    // Any index other than 0 or 1, negatives included, is named "Selected".
    if (cIndx == 0) {
      return "Directory Name";
    } else if (cIndx == 1) {
      return "Directory Path";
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
