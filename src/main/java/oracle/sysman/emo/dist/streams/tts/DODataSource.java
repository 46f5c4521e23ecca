/*
 * Serves rows of two String values as a three-column table whose third column, headed "Selected",
 * always reads as an empty string here. Rows arrive as Vectors through populateData and are read
 * through getRowCount and getDataAt. Headings come from the StrmSetupMsg bundle on the first
 * request. getUIDataSource wraps this object in one DOUIDataSource, created on the first call and
 * reused after that.
 */
package oracle.sysman.emo.dist.streams.tts;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.streams.StrmSetupMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class DODataSource extends AbstractTwoDDataSource {
  private static final Category s_log = Category.getInstance("emo.streams");
  /**
   * Bundle keys for the two data columns; getColumnCount adds one for "Selected", so the count is
   * 2 + 1 = 3.
   */
  private String[] columnNameIDs = { "DOBJ", "DPATH" };
  private static final int[] columnTypes = { 0, 0, 105 };
  private String[] columnNames = null;

  private DOUIDataSource uiDS = null;
  private Vector data = null;

  public DODataSource(final Locale locl) {

    setLocale(locl);

    initDataSource();
  }

  public void populateData(final Vector vRows) {

    // Keeps the caller's Vector itself rather than a copy, so a later resetData empties that same
    // Vector. A null here makes getRowCount throw.
    data = vRows;
  }

  public void resetData() {

    if (data != null && !data.isEmpty()) {
      data.removeAllElements();
    }
  }

  /**
   * Valid indexes are 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
   */
  public int getColumnType(final int cIndx) {

    return columnTypes[cIndx];
  }

  private void initDataSource() {

    if (s_log.isDebugEnabled()) {
      s_log.debug("DODataSource : initDataSource => IN");
    }

    if (data == null) {
      // Lets getRowCount return 0 before any rows are supplied.
      data = new Vector();
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("DODataSource : initDataSource => OUT");
    }
  }

  @Override
  public int getColumnCount() {

    return columnNameIDs.length + 1;
  }

  @Override
  public String[] getColumnNames() {

    if (columnNames == null) // init once only
    {

      // Uses the locale in effect at the first call; every later call returns this same cached
      // array.
      final ResourceBundle bundle = ResourceBundle.getBundle(StrmSetupMsg.class
          .getName(), getLocale());

      columnNames = new String[3];
      columnNames[0] = bundle.getString(columnNameIDs[0]);
      columnNames[1] = bundle.getString(columnNameIDs[1]);
      columnNames[2] = "Selected";
    }

    return columnNames;
  }

  @Override
  public int getRowCount() {

    return data.size();
  }

  @Override
  public Object getDataAt(final int rIndx, final int cIndx) {

    String retVal = "";

    // A bad index, such as row 3 of a 3-row table or column -1, is logged at debug level and
    // returns "". Column 2 passes this check but falls to the default branch, so it also returns
    // "".
    if (isValidColIndex(cIndx) && isValidRowIndex(rIndx)) {
      final Vector row = (Vector) data.get(rIndx);

      switch (cIndx) {
      case 0:
        retVal = (String) row.get(0);
        break;
      case 1:
        retVal = (String) row.get(1);
        break;
      default:
        break;
      }
    } else if (s_log.isDebugEnabled()) {
      s_log.debug("Row Index : " + rIndx);
      s_log.debug("Column Index : " + cIndx);
    }

    return retVal;
  }

  public DOUIDataSource getUIDataSource() {

    if (uiDS == null) {
      uiDS = new DOUIDataSource(this);
    }

    return uiDS;
  }

  private boolean isValidRowIndex(final int rIndx) {

    boolean isValid = (rIndx > -1) && (rIndx < data.size());

    return isValid;
  }

  private boolean isValidColIndex(final int cIndx) {
    boolean isValid = ((cIndx > -1) && (cIndx < getColumnCount()));
    return isValid;
  }

}/* end class */
