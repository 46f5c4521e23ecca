package oracle.sysman.emo.perf.bean.sql.em2go;

import java.util.ArrayList;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.sql.SpotSql;
import oracle.sysman.emo.perf.bean.sql.SpotSqlTableDS;
import oracle.sysman.emo.perf.bean.sql.SpotSqlTableUIDS;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.util.jdbc.EMConnection;

public class SpotSqlEm2go extends SpotSql
{
    /**
     * Never assigned in this class; the em2go table data source is kept in m_spotSqlTableEm2go
     * instead.
     */
    SpotSqlTableDSEm2go m_spotSqlTable;

    /**
     * Gets the UI data source for the table, creating the table data source if needed.
     */
    public SpotSqlTableUIDS getTwoDUIDataSource()
    {
        // The constructor already creates the table data source, so this branch only matters if
        // the field was cleared.
        if(m_spotSqlTableEm2go == null)
        {
            m_spotSqlTableEm2go = new SpotSqlTableDSEm2go(this);

        }
       return m_spotSqlTableEm2go.getSpotSqlTableUIDS() ;
    }

    

    //=============================================
    // Data
    //=============================================
    private SpotSqlTableDSEm2go m_spotSqlTableEm2go = null;

        /**
         * Fills the table and the pie chart from the metric result.
		 */
	protected void _setUpPieAndTable(MetricResult m)
	{
		// A null result leaves both the table and the pie chart unchanged.
		if(m != null)
            {
			AshProcessedData data = (AshProcessedData)m.getDataObject();
			DimensionData dimensionData = data.getDimensionData(0);
			
			ArrayList arrayOfRows = null;
			// overall snapshot rows
                        arrayOfRows = m_spotSqlTableEm2go.setData(
				dimensionData.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelCountForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelCountForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				dimensionData.getLevelCountForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX),
				TOP_COUNT);
			
			// The pie chart takes the rows the table returned, so both show the same top entries.
			m_pieChart.setData(arrayOfRows, 2);
            }
	}

    protected void init(EMConnection emcon) throws Exception {	
        // set the connection
        m_spotSqlTableEm2go.setConnection(emcon);
        // the parent makes the wait chart and the pie, then fills this table and the pie
        super.init(emcon);
    }
    
    public SpotSqlEm2go()
    {
        super();
        // init table data source
        m_spotSqlTableEm2go = new SpotSqlTableDSEm2go(this);
    }

    public SpotSqlTableDS getTableDataSource()
    {
        return m_spotSqlTableEm2go;
    }    
    
}
