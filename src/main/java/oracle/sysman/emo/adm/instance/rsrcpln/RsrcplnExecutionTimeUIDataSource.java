/*
 * Wraps the execution-time data source for the table UI, starts the view at the first row, and
 * gives every row the same form field name.
 */
package oracle.sysman.emo.adm.instance.rsrcpln;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Datasource bean for Execution Time UI
 */
public class RsrcplnExecutionTimeUIDataSource extends SimpleTableUIDataSource
{
  public RsrcplnExecutionTimeUIDataSource(RsrcplnExecutionTimeDataSource source)
  {
    super(source);
    indexOfFirstVisibleRow = 0;
  }

  public Object getDataAt(int row, int col) {
    return( super.getDataAt( row, col ) );
  }
  
  public String getFormValueName( int row ){
    return "ExecutionTime";
  } 
  
}
