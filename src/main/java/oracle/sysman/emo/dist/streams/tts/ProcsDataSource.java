/*
 * Serves rows of two String values as a three-column table whose third column, headed "Selected",
 * always reads as an empty string here. Rows arrive as Vectors through populateData, and each cell
 * passes through BeanUtils.prepForDisplay before getDataAt returns it. Headings are taken from the
 * StrmSetupMsg bundle on the first request. getUIDataSource builds one ProcsUIDataSource around
 * this object and returns that same instance on later calls.
 */
package oracle.sysman.emo.dist.streams.tts;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.streams.StrmSetupMsg;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

import org.apache.log4j.Category;

public class ProcsDataSource extends AbstractTwoDDataSource {
  private static final Category s_log = Category.getInstance("emo.streams");
  /**
   * Bundle keys for the two data columns; the "Selected" column is added on top, giving
   * getColumnCount 3.
   */
  private String[] columnNameIDs = { "PN", "OWNER" };
  private static final int[] columnTypes = { 0, 0,
      105 };
  private String[] columnNames = null;

  private ProcsUIDataSource uiDS = null;
  private Vector data = null;

  public ProcsDataSource(final Locale locl) {

    setLocale(locl);

    initDataSource();
  }

  public void populateData(final Vector vRows) {

    // Shares the caller's Vector rather than copying it, so resetData clears the caller's rows
    // too. A null here makes getRowCount throw.
    data = vRows;
  }

  public void resetData() {

    if (data != null && !data.isEmpty()) {
      data.removeAllElements();
    }
  }

  /**
   * Only indexes 0, 1 and 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
   */
  public int getColumnType(final int cIndx) {

    return columnTypes[cIndx];
  }

  private void initDataSource() {

    if (s_log.isDebugEnabled()) {
      s_log.debug("ProcsDataSource : initDataSource => IN");
    }

    if (data == null) {
      // An empty Vector makes getRowCount report 0 until populateData is called.
      data = new Vector();
    }

    if (s_log.isDebugEnabled()) {
      s_log.debug("ProcsDataSource : initDataSource => OUT");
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

      // The headings are resolved once, with the locale current at that first call, and the same
      // array is then returned every time.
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

    // Indexes out of range, e.g. row 4 of a 4-row table, are logged at debug level and return "".
    // Column 2 is in range but hits the default branch, which also returns "".
    if (isValidColIndex(cIndx) && isValidRowIndex(rIndx)) {
      // Each row must be a Vector whose first two elements are Strings.
      final Vector row = (Vector) data.get(rIndx);

      switch (cIndx) {
      case 0:
        retVal = BeanUtils.prepForDisplay((String) row.get(0));
        break;
      case 1:
        retVal = BeanUtils.prepForDisplay((String) row.get(1));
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

  public ProcsUIDataSource getUIDataSource() {

    if (uiDS == null) {
      uiDS = new ProcsUIDataSource(this);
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
