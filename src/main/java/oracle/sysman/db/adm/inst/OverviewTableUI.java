/*
 * Adapts a two-dimensional data source for table display. Columns 0 and 3 get fixed column types,
 * and a type of 3 in any other column is reported as 101. Boolean cells show the configured image
 * or no image, and only column 3 carries links, which are read from the wrapped OverviewMatrix.
 */
package oracle.sysman.db.adm.inst;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.perf.bean.sqlt.OverviewMatrix;

import org.apache.log4j.Category;

/**
   Table data source with custom column types, images and links
   for the overview table
*/
class OverviewTableUI extends SimpleTableUIDataSource
{
static final Category s_log = Category.getInstance("em.db.perf.sql");

  private String trueGif;

  OverviewTableUI(TwoDDataSource twoDDataSource, String trueGif)
  {
    super(twoDDataSource);
    // Display starts at the first row.
    indexOfFirstVisibleRow = 0;
    this.trueGif = trueGif;
  }

  public int getColumnType(int column)
  {
    if (column == 0)
      return 105;
    else if (column == 3)
      return 100;
    else
    {
      int type = super.getColumnType(column);
      if (type == 3)
        return 101;
      else
        return type;
    }
  }

  public String getFormValueName(int column)
  {
    // Every column submits its form value under the same name.
    return "oid";
  }

  public String getImageAt(int row, int column)
  {
    Boolean dataAt = (Boolean)getDataAt(row,column);
    // The cell must hold a Boolean, and a false cell shows no image.
    String retStr = dataAt.booleanValue() ? trueGif : null;
    return retStr;
  }

  public String getUrlAt(int row, int column)
  {
    String retStr = null;
    // No other column links, and the wrapped source must be an OverviewMatrix.
    if(column == 3)
    {
      OverviewMatrix TDS = (OverviewMatrix)getTwoDDataSource();
      retStr = TDS.getUrlAt(row,column);
    }
    return retStr;
  }
}
