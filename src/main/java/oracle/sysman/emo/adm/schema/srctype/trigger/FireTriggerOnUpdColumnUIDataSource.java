/*
 * Table UI wrapper over the fire-on-update column data source, set to start display at the first
 * row.
 */
package oracle.sysman.emo.adm.schema.srctype.trigger;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class FireTriggerOnUpdColumnUIDataSource extends SimpleTableUIDataSource
{
  public FireTriggerOnUpdColumnUIDataSource(FireTriggerOnUpdColumnDataSource dataSource)
  {
    super(dataSource);
    indexOfFirstVisibleRow = 0;
  } // constructor


} // FireTriggerOnUpdColumnUIDataSource
