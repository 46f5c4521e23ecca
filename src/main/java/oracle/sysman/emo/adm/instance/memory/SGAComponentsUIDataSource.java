/*
 * Adapts SGAComponentsDataSource for a table UI. Column count, names, types, editability and
 * alignment all follow the wrapped source's layout flag, so flipping that flag changes every
 * answer here.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SGAComponentsUIDataSource extends SimpleTableUIDataSource
{
  SGAComponentsDataSource m_sgaComponentsDataSource = null;
  HttpServletRequest m_request;


  public SGAComponentsUIDataSource(SGAComponentsDataSource dataSource)
  {
    super(dataSource);
    m_sgaComponentsDataSource = dataSource;
  }

  public SGAComponentsDataSource getSGAComponentsDataSource()
  {
    return m_sgaComponentsDataSource;
  }

  public int getColumnCount()
  {
    // Gives two columns on the SGA tab and three on the editable layout, following the name arrays
    // below.
    return getColumnNames().length;
  }

  public int getColumnType(int col)
  {
    // Indexes the per-layout type array directly, so a column beyond its length (2 on the SGA tab,
    // 3 otherwise) throws ArrayIndexOutOfBoundsException.
    if (m_sgaComponentsDataSource.isDisableAutoTuningPage())
      return (columnTypesDisableAutoTuning[col]);
    else
      return (columnTypesSGATab[col]);
  }

  public int getItemType(int row, int col)
  {
    // Only row 2 has items, two of them per getItemCount, typed 1 in columns 0 to 3 and 0 beyond.
    if (row ==2 ){
        if (col > 3) return 0;
        return 1;
    }
    return 0;
  }

  public int getItemCount(int row)
  {
    {
        if (row ==2 ) return 2;
        return 0;
    }
  }

  public int getItemSpacing(int row)
  {
    {
        return 0;
    }
  }

  public String[] getColumnNames()
  {
    if (m_sgaComponentsDataSource.isDisableAutoTuningPage())
      return (getColumnNamesDisableAutoTuning ());
    else
      return (getColumnNamesSGATab ());
  }

    public String[]  getColumnNamesDisableAutoTuning(){
    String[] names;
    // Labels are looked up once per instance and cached. The message bundle must be set on the
    // data source before the first call, and later bundle changes are not picked up.
    if (columnNamesDisableAutoTuning == null) {
          columnNamesDisableAutoTuning = new String[columnNameIDsDisableAutoTuning.length];
          ResourceBundle msgBundle = (ResourceBundle)getSGAComponentsDataSource().getMsgBundle();
          for (int i = 0; i < columnNameIDsDisableAutoTuning.length; i++)
          {
              columnNamesDisableAutoTuning[i] = msgBundle.getString(columnNameIDsDisableAutoTuning[i]);
          }
    }
    names = columnNamesDisableAutoTuning;
    return names;
  }

  public String[]  getColumnNamesSGATab(){
    String[] names;
    if (columnNamesSGATab == null) {
          columnNamesSGATab = new String[columnNameIDsSGATab.length];
          ResourceBundle msgBundle = (ResourceBundle)getSGAComponentsDataSource().getMsgBundle();
          for (int i = 0; i < columnNameIDsSGATab.length; i++)
          {
              columnNamesSGATab[i] = msgBundle.getString(columnNameIDsSGATab[i]);
          }
    }
    names = columnNamesSGATab;
    return names;
  }

  public String[] getEnumValues(int col)
  {
    // Returns the same unit list for every column; the column index is not used.
    String values[] = {"MB", "KB", "B"};
    return (values);
  }

  public boolean isReadOnly(int row, int col)
  {
    // The writable cells are exactly those the three-argument setDataAt stores: editable layout,
    // columns 2 and up, rows 0 to 3.
    if (m_sgaComponentsDataSource.isDisableAutoTuningPage() && col >= 2 && row < 4)
      return (false);
    else
      return (true);
  }

    public void setRequest(HttpServletRequest req)
    {
        m_request = req;
    }

  public int getColumnAlignment(int j){
      if ((j == 1 || j == 2) && !m_sgaComponentsDataSource.isDisableAutoTuningPage()){
          return 202;
      } else {
        return 201;
      }
    }

    public String getStyleClass(int row, int col)
    {
        // Only row 5, the total SGA row of the editable layout, gets the other style.
        if (row > 4) {
            return "OraDataText";
        }else{
            return "oraFieldText";
        }
    }

  private static final int[] columnTypesSGATab = {
    0, 0};

  private static final int[] columnTypesDisableAutoTuning = {
    0, 1,
    1};

  private String[] columnNamesSGATab    = null;
  private static final String[] columnNameIDsSGATab = {
    "SGA_COMPONENT", "CURRENT_ALLOCATION_MB"};

  private String[] columnNamesDisableAutoTuning    = null;
  private static final String[] columnNameIDsDisableAutoTuning = {
    "SGA_COMPONENT", "CURRENT_SIZE_MB", "NEW_SIZE_MB"};


}
