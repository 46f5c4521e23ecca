/*
 * Presents an array of snapshot timestamps as a read-only, two-column table. The first column's
 * header is looked up in the message bundle for the given locale. The second column keeps the
 * literal name "Hidden", which is also the form value name. Every cell in a row returns that row's
 * timestamp, whatever the column.
 */
package oracle.sysman.emo.perf.bean;

import java.sql.Timestamp;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;

public class SnapshotsTwoDDataSource extends SimpleTableUIDataSource {
  private Timestamp[] m_timestamps;

  private Locale locale;

  private String m_destination;

  /**
   * Type codes indexed by column, parallel to columnNameIDs.
   */
  public static final int[] columnTypes = { 0, 105 };

  public static final String[] columnNameIDs = { "SNAPSHOT_TIME", "Hidden" };

  public SnapshotsTwoDDataSource(Locale locale, Timestamp[] timestamps) {
    super();

    m_timestamps = timestamps;
    this.locale = locale;

    setIndexOfFirstVisibleRow(0);
  }

  public int getColumnCount() {
    return columnNameIDs.length;
  }

  public int getColumnType(int columnIndex) {
    return columnTypes[columnIndex];
  }

  public String getDestination() {
    return m_destination;
  }

  public void setDestination(String destination) {
    m_destination = destination;
  }

  public String[] getColumnNames() {
    ResourceBundle rb = ResourceBundle.getBundle(DBMsg.class.getName(), locale);

    String[] colNames = new String[columnNameIDs.length];
    // The loop stops before the last column, so "Hidden" is never looked up in the bundle.
    for (int i = 0; i < columnNameIDs.length - 1; i++) {
      colNames[i] = rb.getString(columnNameIDs[i]);
    }
    colNames[columnNameIDs.length - 1] = columnNameIDs[columnNameIDs.length - 1];
    return colNames;
  }

  public int getColumnSortingStatus(int i) {
    return 0;
  }

  public int getRowCount() {
    // One row per timestamp; an empty array gives an empty table.
    return m_timestamps.length;
  }

  public Object getDataAt(int row, int column) {
    // The column is ignored, so both columns of a row hold the same timestamp.
    return m_timestamps[row];
  }

  public boolean isReadOnly(int row, int col) {
    return true;
  }

  public TwoDDataSource getSnapshotTwoDDataSource() {
    return this;
  }

  public String getFormValueName(int index) {
    return "Hidden";
  }
}
