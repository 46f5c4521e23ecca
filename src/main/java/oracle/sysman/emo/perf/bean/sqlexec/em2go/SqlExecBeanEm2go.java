/*
 * Table UI data source over a TwoDDataSourceImpl, with its visible rows starting at row zero.
 */
package oracle.sysman.emo.perf.bean.sqlexec.em2go;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

public class SqlExecBeanEm2go extends SimpleTableUIDataSource
{
    SqlExecBeanEm2go(TwoDDataSourceImpl ds)
    {
	super(ds);
	this.indexOfFirstVisibleRow = 0;
    }
}
