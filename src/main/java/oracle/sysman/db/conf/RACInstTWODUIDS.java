/*
 * Presents a vector of RACInstConfigUI entries as a read-only five-column table, one row per
 * instance, with headers localized at construction. getDataAt and getUrlAt both index the shared
 * vector by row, so row indexes must stay within its current size; getRowCount reports zero when
 * no vector was given. setShowLink turns the name-column link on or off.
 */
package oracle.sysman.db.conf;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class RACInstTWODUIDS extends SimpleTableUIDataSource
{
  protected Vector racInstUIList = null;
  /**
   * Each instance has its own header array; the constructor overwrites every entry except index 2
   * with bundle text.
   */
  private String[] columnNames = {"Name", "Host", "Listener Host", "Port", "SID"};
  protected boolean showLink = true;

  private static int[] columnTypes = { 
      100,
      0,
      0,
      0,
      0};
    

  public RACInstTWODUIDS(Vector uiList,ResourceBundle masterBundle)
  {
    super();
    this.racInstUIList = uiList;
    this.setIndexOfFirstVisibleRow(0);
    int i = 0;
    this.columnNames[i++] = masterBundle.getString("NAME");
    this.columnNames[i++] = masterBundle.getString("HOST_COL");
    i++;  // listener host keeps its default header
    this.columnNames[i++] = masterBundle.getString("PORT");
    this.columnNames[i++] = masterBundle.getString("SID_COL");
  }
  
  

  public int getColumnType(int columnIndex) {
    return columnTypes[columnIndex];
  }
  
  public String getUrlAt(int rowIndex, int columnIndex)
  {
    RACInstConfigUI instUI = (RACInstConfigUI)racInstUIList.elementAt(rowIndex);
    // Only the name column links, and only when links are enabled and the config is either not in
    // edit mode or this instance is already initialized; for row 3 the result is a submitForm call
    // carrying selectedRacInstanceIndex 3.
    if ( (columnIndex == 0) && showLink 
        && (!instUI.getDBConfigObject().isEdit() || instUI.isInitied()) )
      return "javascript:submitForm('propForm',1,"
                         +"{'event':'editInstanceByClick', "
                         +"'selectedRacInstanceIndex':"
                         + String.valueOf(rowIndex) +"})";
    return null;
  }

  public String[] getColumnNames()
  {
    return this.columnNames;
  }
  
  public int getColumnCount()
  {
    return columnNames.length;
  }
  
  public boolean isReadOnly(int row, int column)
  {
    return true;
  }
   
  public int getRowCount()
  {
    if ( racInstUIList == null )
      return 0;
    return racInstUIList.size();
  }


  public Object getDataAt(int rowIndex, int columnIndex)
  {
    RACInstConfigUI instUI = (RACInstConfigUI)racInstUIList.elementAt(rowIndex);
    String result = null;
    switch(columnIndex)
    {
    case 0:
      result = instUI.getTargetName();
      break;
    case 1:
      result = instUI.getHostName();
      break;
    // Column 1 reads getHostName while column 2 reads getHost, so the two host columns can show
    // different values.
    case 2:
      result = instUI.getHost();
      break;
    case 3:
      result = instUI.getPort();
      break;
    case 4:
      result = instUI.getSid();
      break;
    default:
      break;
    }
    return result;
  }
  
  public void setShowLink( boolean showLink ) 
  {
    this.showLink = showLink;
  }

}
