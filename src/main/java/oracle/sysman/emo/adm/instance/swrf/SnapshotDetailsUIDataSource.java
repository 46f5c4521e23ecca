/*
 * Adapts the snapshot statistics table for display: cells come straight from the wrapped data
 * source, with no images or links, and a selected row index is kept locally. The first visible row
 * starts at -1 until the owning bean sets it to 0 after construction.
 */
package oracle.sysman.emo.adm.instance.swrf;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/** SnapshotDetailsUIDataSource contains information on a snapshot to be displayed on the UI
 */
public class SnapshotDetailsUIDataSource extends SimpleTableUIDataSource {

  private int m_selectedIndex = 0;
  public static final int BLOCKSIZE = 25;

  public SnapshotDetailsUIDataSource(SnapshotDetailsDataSource sddb) {
    super(sddb);
    // Overrides the inherited starting row; the bean sets it to 0 right after creating this
    // object.
    indexOfFirstVisibleRow = -1;
  }

  public int getSelectedIndex() {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int selectedIndex) {
    m_selectedIndex = selectedIndex;
  }

  public Object getDataAt(int row, int col) {
    Object object = super.getDataAt(row, col);
    return object;
  }

  /**
   * Every column gets the same form value name.
   */
  public String getFormValueName(int i){ return "Object";}
  
  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDUIDataSource#getImageAt(int, int)
   */
  public String getImageAt(int row, int col) {
    return null;
  }
  
  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.data.TwoDUIDataSource#getUrlAt(int, int)
   */
  public String getUrlAt(int row, int col) {
    return null;
  }
}
