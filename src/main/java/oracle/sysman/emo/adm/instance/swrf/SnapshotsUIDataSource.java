/*
 * Presents the snapshot rows as a paged table of BLOCKSIZE rows per page and tracks which row
 * within the current page is selected. jumpToTime and showLastPage compute the first visible row
 * and the in-page selection from the wrapped SnapshotsDataSource's row count. The target name,
 * target type and context path, set beforehand, feed the detail links and image paths built for
 * each cell.
 */
package oracle.sysman.emo.adm.instance.swrf;

import java.sql.Timestamp;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

import org.apache.log4j.Category;

public class SnapshotsUIDataSource extends SimpleTableUIDataSource
{
  private String m_contextPath = null;
  private String m_targetName = "";
  private String m_targetType = "";

  public void setContextPath(String contextPath)
  {
    m_contextPath = contextPath;
  }

  public void setTargetName(String targetName)
  {
    m_targetName = targetName;
  }

  public void setTargetType(String targetType)
  {
    m_targetType = targetType;
  }

  private int m_selectedIndex = 0;

  public boolean isColumnHidden(int columnIndex)
  {
    // Column 1 is never rendered.
    if (columnIndex == 1)
      return true;
    else
      return false;
  }

  public SnapshotsUIDataSource(SnapshotsDataSource ds)
  {
    super(ds);
    indexOfFirstVisibleRow = -1;
  }

  public void jumpToTime(Timestamp time)
  {
    jumpToTime(time, BLOCKSIZE);
  }

  public void jumpToTime(Timestamp time, int blockSize)
  {
    if (((SnapshotsDataSource) getTwoDDataSource()).getRowCount() == 0)
      return;
    int index = ((SnapshotsDataSource) getTwoDDataSource()).findIndexForTime(time);
    // The page start rounds the found index down to a multiple of blockSize; with 25, index 60
    // opens the page at 50 with in-page row 10.
    setIndexOfFirstVisibleRow(index - index % blockSize);
    m_selectedIndex = index % blockSize;
    // An index equal to the row count means there is no later row, so the selection steps back
    // onto the last row. With 50 rows the page is 50 and in-page 0, which becomes -1, so the
    // previous page at 25 is shown with row 24 (row 49).
    if (index == getTwoDDataSource().getRowCount())
    {
      m_selectedIndex--;
      if (m_selectedIndex == -1)
      {
        m_selectedIndex = blockSize - 1;
        setIndexOfFirstVisibleRow(getIndexOfFirstVisibleRow() - blockSize);
      }
    }
  }

  public void showLastPage()
  {
    showLastPage(BLOCKSIZE);
  }

  public void showLastPage(int blockSize)
  {
    int totalRows = ((SnapshotsDataSource) getTwoDDataSource()).getRowCount();
    // Pages so that the second-to-last row is selected; with fewer than two rows nothing changes.
    if ((totalRows == 0) || (totalRows == 1))
      return;
    // Exact multiple: 50 rows opens page 25 and selects 23, which is row 48.
    if (totalRows % blockSize == 0)
    {
      setIndexOfFirstVisibleRow((totalRows / blockSize - 1) * blockSize);
      setSelectedIndex(blockSize - 2);
    }
    else if (totalRows % blockSize == 1)
    {
      // One row past a multiple: that last row sits alone on its page, so the previous page is
      // shown; 51 rows opens page 25 and selects 24, which is row 49.
      setIndexOfFirstVisibleRow((totalRows / blockSize - 1) * blockSize);
      setSelectedIndex(blockSize - 1);
    }
    else
    {
      // Otherwise, 60 rows opens page 50 and selects 8, which is row 58.
      setIndexOfFirstVisibleRow((totalRows / blockSize) * blockSize);
      setSelectedIndex((totalRows % blockSize) - 2);
    }
  }

  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  private static Category s_log = Category.getInstance("em.db.adm.inst.swrf");

  public static final int BLOCKSIZE = 25;

  public Object getDataAt(int r, int c)
  {
    return super.getDataAt(r, c);
  }

  public String getFormValueName(int c)
  {
    // Every column submits under the same form name.
    return "snapid";
  }

  public String getImageAt(int r, int c)
  {
    // Any non-empty cell counts as inside a baseline and gets the check image.
    String isBaseline = (String) getDataAt(r, c);
    if (isBaseline == null || isBaseline.equals(""))
      return null;
    else
      return addContextPath("images/true.gif");
  }

  public String getUrlAt(int r, int c)
  {
    // The cell must hold an Integer snapshot ID; null yields no link.
    Integer snapId = (Integer) getDataAt(r, c);

    if (snapId != null)
      return LinkingUtil.getSwrfSnapshotDetailsURL(m_contextPath, m_targetName, m_targetType, snapId.toString());
    else
      return null;
  }

  public String addContextPath(String cmd)
  {
    String striped_path = cmd;

    // Without a context path the command is returned unchanged.
    if ((m_contextPath != null) && (!m_contextPath.equals("")))
      striped_path = m_contextPath + "/" + cmd;

    return striped_path;
  }
}
