/*
 * Renders the findings data source as a three-column table: an impact bar, the finding message
 * with a drill-down link, and a stacked recommendation summary. Cell values come from getDataAt,
 * which reads the wrapped HDMFindingsDataSource by row and builds UI beans for columns 0 and 2.
 * getUrlAt builds the link for the message column. The context path and task id, together with the
 * repository and EM2GO flags, shape that link and should be set before getUrlAt is called.
 */
package oracle.sysman.emo.perf.bean.hdm;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class HDMFindingsUIDataSource extends SimpleTableUIDataSource
{
  /**
   * The same object that is passed to the superclass, kept under its own type so getDataAt and
   * getUrlAt can call the findings-specific readers.
   */
  HDMFindingsDataSource m_hdmFindingsDataSource;

  //Column headers and types for the this respective table.
  private String[] ColumnNames;
  private String m_contextPath = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private boolean m_bFromRepository;
  /**
   * Whether we are inside EM2GO
   */
  private boolean isEm2go = false;
  /**
   * One type code per displayed column, read by getColumnType; its length matches the three
   * headers built in initColumnNames.
   */
  private static final int[] columnTypes = {108, 100, 108};

  public HDMFindingsUIDataSource(HDMFindingsDataSource findingsDataSource, ResourceBundle rb)
  {
    this(findingsDataSource, rb, false);
  }
  
  
  public HDMFindingsUIDataSource(HDMFindingsDataSource findingsDataSource, ResourceBundle rb, boolean bFromRepository)
  {
    super(findingsDataSource);
    m_hdmFindingsDataSource = findingsDataSource;
    indexOfFirstVisibleRow = 0;
    // The bundle must contain all three header keys, because ResourceBundle.getString throws
    // MissingResourceException for a missing key.
    initColumnNames(rb);
    m_bFromRepository = bFromRepository;
  }
  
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
  
  /**
   * The taskID will be used only when querying from the repository
   */
  protected String m_taskID = "-1";
  /**
   * The default of -1 is sent in the link only when rows come from the repository and this setter
   * was never called.
   */
  public void setTaskID(String val)
  {
    m_taskID = val;
  }

  private void initColumnNames(ResourceBundle rb)
  {
    ColumnNames = new String[]{rb.getString("IMPACT_TABLE_COL_HEADER"),
                               rb.getString("FINDING_TABLE_COL_HEADER"),
                               rb.getString("RECOMMENDATION_SUMMARY_TABLE_COL_HEADER")};
  }

  public int getColumnType(int col)
  {
    return columnTypes[col];
  }

  public String[] getColumnNames()
  {
    return ColumnNames;
  }

  public int getColumnCount()
  {
    // Always three, so only columns 0 to 2 are shown even though each row array holds more slots.
    return ColumnNames.length;
  }
  /**
   * Returns a link only for the message column outside EM2GO; every other column, and every column
   * inside EM2GO, gets null.
   */
  public String getUrlAt(int row, int col)
  {
    if(isEm2go == false)
    {
      if(col == HDMFindingsDataSource.FINDING_MESSAGE_COLUMN)
      {
        HashMap params = new HashMap();
        params.put("event", HDMConstants.FINDING_DETAILS_EVENT);
        Object[] object = m_hdmFindingsDataSource.getRowAt(row);
        // Slot 0 is the finding id, the same slot getFindingDetails compares against when looking
        // up a finding.
        String findingID = (String)object[0];
        params.put(HDMConstants.FINDING_ID_PARAM, findingID);
        if(m_bFromRepository)
        {
          // Repository-backed links also carry a first page number and the task id; live links
          // carry only the event and the finding id.
          params.put("dbPageNum", "1");
          // Task ID is used only when querying from repository
          params.put(HDMConstants.TASK_ID_PARAM, m_taskID);
        }
        // The parameters are attached to this fixed path under the context path, so setContextPath
        // must be called first or the path starts with null.
        String url = m_contextPath + "/console/database/instance/hdm";
        url = URLUtil.getURL(url, params);
        return url;
      }
    }
    else
    {
      return null;
    }
    return null;
  }

  public void setIsEm2goApp(boolean bval)
  {
    isEm2go = bval;
  }

  public Object getDataAt(int row, int col)
  {
    Object dataObject = null;
    if(col == 0)
    {
      // The data source has already turned column 0 into a locale-formatted impact string, which
      // getBenefitBar both converts to bar widths and prints as text.
      String impact = (String)m_hdmFindingsDataSource.getDataAt(row, col);
      dataObject = getBenefitBar(impact);
    }
    else if(col == HDMFindingsDataSource.FINDING_MESSAGE_COLUMN)
    {
      // The returned value is the message with two spaces put in front of it.
      String message = "  " + m_hdmFindingsDataSource.getDataAt(row, col);
      dataObject = message;
    }
    else if(col == 2)
    {
      // Column 2 gets a widget built from the row's recommendation list rather than any single
      // cell value.
      dataObject = getRecSummaryWidget(row);
    }
    else
    {
      dataObject = m_hdmFindingsDataSource.getDataAt(row, col);
    }
    return dataObject;
  }

  /**
   * Builds one horizontal line per recommendation entry, showing the count, a 4-wide spacer and
   * then the type, and stacks those lines vertically. For example, the entries {Config, 3} and
   * {SQL, 1} render as two lines, "3 Config" and "1 SQL". A row with an empty list yields an empty
   * stack.
   */
  private UINode getRecSummaryWidget(int row)
  {
    StackLayoutBean stackLayoutBean  = new StackLayoutBean();
    FlowLayoutBean  layoutBean       = new FlowLayoutBean();
    StyledTextBean  promptLabel      = null;
    StyledTextBean  dataValue        = null;
    SpacerBean      spacer           = null;
    int recCount                     = m_hdmFindingsDataSource.getRecTypeCountAt(row);

    for(int i=0; i<recCount; i++)
    {
      layoutBean                     = new FlowLayoutBean();
      promptLabel                    = new StyledTextBean("", "OraPromptText");
      dataValue                      = new StyledTextBean("", "OraDataText");
      spacer                         = new SpacerBean();
      spacer.setWidth(4);
      promptLabel.setText(m_hdmFindingsDataSource.getRecTypeAt(row, i));
      dataValue.setText(m_hdmFindingsDataSource.getRecCountAt(row, i));
      layoutBean.addIndexedChild(dataValue);
      layoutBean.addIndexedChild(spacer);
      layoutBean.addIndexedChild(promptLabel);
      stackLayoutBean.addIndexedChild(layoutBean);
    }
    return stackLayoutBean;
  }

  /**
   * getCigarWidths fills the table with the widths of the two bar segments under the keys
   * img0Width and img1Width. The filled part uses the impact color and the rest uses the remaining
   * color, followed by a spacer and the impact text.
   */
  public UINode getBenefitBar(String impact)
  {
    FlowLayoutBean                layoutBean    = new FlowLayoutBean();
    Hashtable                     imgWidthsTable= new Hashtable();
    HDMFindingDetails.getCigarWidths(imgWidthsTable, impact);
    String image = "";
    String imgWidth = "";
    if(imgWidthsTable.size() > 0)
    {
      // Pass 0 draws the impact segment and pass 1 the remaining segment, so the bar always reads
      // filled part first.
      for(int j=0; j<2; j++)
      {
        if(j == 0)
        {
          image = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.IMPACT_COLOR);
          imgWidth = (String)imgWidthsTable.get("img"+j+"Width");
        }
        else if(j == 1)
        {
          image = ChartColorTable.getDefault().getColorChip(HDMFindingDetails.REMAINING_COLOR);
          imgWidth = (String)imgWidthsTable.get("img"+j+"Width");
        }
        // A zero-width segment is left out entirely, so an impact with no remaining part shows a
        // single image.
        if(imgWidth.equals("0"))
          continue;
        ImageBean imageBean           = new ImageBean();
        imageBean.setSource(image);
        imageBean.setWidth(imgWidth);
        imageBean.setHeight(HDMFindingDetails.IMAGE_HEIGHT);
        layoutBean.addIndexedChild(imageBean);
      }
    }
    // The spacer and text are added even when the width table is empty, so the cell still shows
    // the impact value without a bar.
    SpacerBean spacer = null;
    spacer = new SpacerBean();
    spacer.setWidth(4);
    layoutBean.addIndexedChild(spacer);
    
    StyledTextBean styledTextBean = new StyledTextBean();
    styledTextBean.setText(impact);
    layoutBean.addIndexedChild(styledTextBean);
    return layoutBean;
  }
}
