/*
 * Table UI data source that passes every link request to its SpotSqlTableDSEm2go, so the wrapped
 * source must have that type.
 */
package oracle.sysman.emo.perf.bean.sql.em2go;

import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emo.perf.bean.sql.SpotSqlTableUIDS;

public class SpotSqlTableUIDSEm2go extends SpotSqlTableUIDS
{
	public SpotSqlTableUIDSEm2go(TwoDDataSource t2dds)
	{
		super(t2dds);
	}
	public String getUrlAt(int rowIdx, int columnNum)
	{
		return ((SpotSqlTableDSEm2go)getTwoDDataSource()).getUrlAt(rowIdx, columnNum);
	}

}
