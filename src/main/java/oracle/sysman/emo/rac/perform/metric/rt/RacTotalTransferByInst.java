/*
 * Builds one result per collection that lists, for each RAC instance, the rate of inter-instance
 * cache block transfers next to its logical and physical read rates. getData reuses a
 * RacGVStatsData object kept in the collector thread's state under "RAC_STATS_COLLECTOR", creating
 * and storing it on first use so that later calls on that thread find the same object. When the
 * connection reports feature 0 enabled, filling the result is handed to that object's getV2CCC;
 * otherwise rows are built here from its per-instance rates. The static header fixes the column
 * names that every row must use.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

/**
 *
 * Number of RAC inter-instance Cache Block Transfers and Instances: This provides an overview of the aggregated number of the RAC inter-instance cache
 * block transfers occurred among the RAC instances The metrics involved
 *   the sum of total activity, for all data block types, involved with inter-instance block transfers
 */
public class RacTotalTransferByInst extends MetricCached
{
    public RacTotalTransferByInst()
    {
    }
    protected MetricResult getData(Date targetTime, Object exclusionObject) throws Exception
    {
        MetricResult result = new MetricResult();
        result.setTypeHdr(s_header);

        RacGVStatsData stodata = (RacGVStatsData)getCollectorThread().getThreadState(
            "RAC_STATS_COLLECTOR");
        if(stodata == null) {
            stodata = new RacGVStatsData(getCollectorThread());
            getCollectorThread().setThreadState("RAC_STATS_COLLECTOR", stodata);
        }

        if(((EMConnection)getCollectorThread().getConnection()).isFeatureEnabled(0))
        {
        	// The "GC_TOTAL_TRANSFER" key tells getV2CCC which values to write into result; this
        	// branch adds no rows itself.
        	stodata.getV2CCC(getCollectorThread(), targetTime, result,"GC_TOTAL_TRANSFER");
        } 
        else 
        {
            Hashtable inst_name_table = stodata.getInstsNameTable();
            double transfers = 0.0D;
            double logical = 0.0D;
            double physical = 0.0D;
            double transfer = 0.0D;
            double logical_read = 0.0D;
            double phy_read = 0.0D;
            // Adds one row per entry in the instance table, in Hashtable key order, which is not
            // guaranteed; an empty table leaves a result with only the header.
            Enumeration enumeration = inst_name_table.keys();
            while(enumeration.hasMoreElements())
            {
                Integer inst_id = (Integer)enumeration.nextElement();
                String inst_name = (String)inst_name_table.get(inst_id);
                // Total transfer is the sum of the instance's rates for the two statistic names
                // returned by getGCCRBlocks and getGCCurBlocks; for example, rates of 120.5 and
                // 30.0 give 150.5.
                transfer = stodata.getRateInstValueByName(stodata.getGCCRBlocks(), inst_id) + stodata.getRateInstValueByName(stodata.getGCCurBlocks(), inst_id);
                logical = stodata.getRateInstValueByName("session logical reads", inst_id);
                physical = stodata.getRateInstValueByName("physical reads", inst_id);
                ValueRow row = addValueRow(result);
                row.setValue("instName", inst_name);
                // Each rate is narrowed from double to float for the row, so very large or very
                // precise rates lose their low digits.
                row.setValue("totalTransfer", (float)transfer);
                row.setValue("logicalReads", (float)logical);
                row.setValue("physicalReads", (float)physical);
            }
        }        
        // Both branches store the result through the base class before it is returned.
        setMetricResult(result);
        return result;
    }

    private static TypeHeader s_header;

    static
    {
        // These column names must match the setValue keys used in getData exactly, or the values
        // cannot be placed in their columns.
        s_header = new TypeHeader();
        s_header.addColType(new ColType("instName", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("totalTransfer", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("logicalReads", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("physicalReads", Metric.TYPES[0], 2));
    }
}
