/*
 * Table model for the baselines list that adds a per-row link to a baseline detail page. Rows come
 * from the wrapped BaselinesDataSource. getUrlAt builds each link from the row array plus the
 * context path, target name and target type, so those setters must be called before links are
 * requested.
 */
package oracle.sysman.emo.adm.instance.swrf;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class BaselinesUIDataSource extends SimpleTableUIDataSource
{
  /**
   * Index of the selected row, starting at the first row.
   */
  private int m_selectedIndex = 0;
  private String m_contextPath = null;
  private String m_targetName = "";
  private String m_targetType = "";
  public static final int BLOCKSIZE = 25;
  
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
  
  public BaselinesUIDataSource(BaselinesDataSource ds)
  {
    super(ds);
    indexOfFirstVisibleRow = -1;
  }
  
  public int getSelectedIndex()
  {
    return m_selectedIndex;
  }

  public void setSelectedIndex(int index)
  {
    m_selectedIndex = index;
  }

  public Object getDataAt(int row, int column)
  {
    return super.getDataAt(row, column);
  }

  /**
   * Every property gets the same form value name, whatever the index.
   */
  public  String  getFormValueName(int propertyIndex)
  {
    return  "Object";
  }
  
  public String getImageAt(int row, int column)
  {
    return null;
  }
  
  /**
   * The column is ignored, so every cell of a row links to the same page, and an absent row gives
   * null. The casts rely on the array layout that BaselinesInitializer builds, with each index
   * being the column constant minus one.
   */
  public String getUrlAt(int row, int column)
  {
    BaselinesDataSource bds = (BaselinesDataSource) getTwoDDataSource();
    Object[] obj = bds.getObjectAt(row);

    if (obj != null)
    {
      return LinkingUtil.getSwrfBaselineDetailsURL(m_contextPath, m_targetName, m_targetType, ((Integer) obj[BaselinesSQLList.COLUMN_BEGIN_SNAP_ID - 1]).toString(), ((Integer) obj[BaselinesSQLList.COLUMN_END_SNAP_ID - 1]).toString(), ((Integer) obj[BaselinesSQLList.COLUMN_BASELINE_ID - 1]).toString(), (String) obj[BaselinesSQLList.COLUMN_BASELINE_NAME - 1]);
    }

    return null;
  }
}
