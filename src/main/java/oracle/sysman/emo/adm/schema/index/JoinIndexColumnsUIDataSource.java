/*
 * A table view over JoinIndexColumnsDataSource. It passes cell values through unchanged and makes
 * each cell a link that opens a table picker 700 by 500 in size.
 */
package oracle.sysman.emo.adm.schema.index;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class JoinIndexColumnsUIDataSource extends SimpleTableUIDataSource
{  
	private String m_type = "";
	private String m_path = "";
  public JoinIndexColumnsUIDataSource(JoinIndexColumnsDataSource dataSource, String path, String type)
  {
    super(dataSource);    
    m_type = type;
	m_path = path;
	// The view starts at the first row.
	indexOfFirstVisibleRow = 0;
  }
  
  public Object getDataAt(int row, int column)
  {
    return (((JoinIndexColumnsDataSource)twoDDataSource)).getDataAt(row,column);
  }  
  
  public String getUrlAt(int row, int column)
  {
  	// For example, row 0 and column 1 give "...?event=selectTable&tableRow=0&tableCol=1", so the
  	// picker knows which cell to fill.
  	return "javascript:launchLov('"+ m_path+"?event=selectTable&tableRow=" +row+ "&tableCol=" +column+"',700,500)";
  }
}
