package oracle.sysman.emo.rac.perform;

import java.util.Hashtable;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

/**
 * The data source for the metric "RAC_CACHE_TRANSFER_BY_INST":
 * block transfers between a local and a remote instance, in either
 * current mode or consistent read mode.
 */
public class CacheTransferByInstDS extends RacMonitoringTwoDDataSource
{
    static private final String [][] METRIC_COLUMNS_CUR = {
        {"localInst", "LOCAL_INSTANCE"},
        {"remoteInst", "REMOTE_INSTANCE"},
        {"class", "CLASS"},
        {"curBlk", "CUR_BLOCK"},
        {"curBusy", "CUR_BUSY"},
        {"curCongested", "CUR_CONGESTED"}
    };

    /**
     * The same local keys as the current-mode set are reused so that callers and sorting do not
     * depend on the transfer type.
     */
    static private final String [][] METRIC_COLUMNS_CR = {
        {"localInst", "LOCAL_INSTANCE"},
        {"remoteInst", "REMOTE_INSTANCE"},
        {"class", "CLASS"},
        {"curBlk", "CR_BLOCK"},
        {"curBusy", "CR_BUSY"},
        {"curCongested", "CR_CONGESTED"}
    };

    /**
     * Gets columns names that will be used to key out the column names
     * order and values from the metric query against this data source.
     */
    public String[][] myGetColumns()
    {
        // Current-mode columns are the default. Only the exact type "AVGCRTIME" switches to the
        // consistent-read columns, and a null type keeps the default.
        String [][] metricCols = METRIC_COLUMNS_CUR;
        if (m_transferType != null && m_transferType.equals("AVGCRTIME")) {
            metricCols = METRIC_COLUMNS_CR;
        }
        return metricCols;
    }

    /**
     * Gets the column index of columns that should have link to other pages.
     */
    protected int[] getLinkColIndex()
    {
        return new int[]{0, 1};
    }

    /**
     * Gets the URL that points to an other page for a specific row.
     */
    public String getUrlAt(int row, int col)
    {
        // Only the local and remote instance columns, 0 and 1, link to an instance page.
        if (col != 0 && col != 1) {
            return null;
        }

        // The instance name "UNKNOWN" gets no link because no instance target can be built from
        // it.
        if (getDataAt(row, col) != null &&
            ((String)getDataAt(row, col)).equals("UNKNOWN")) {
            return null;
        }

        String jspFile = getContextPath();
        String pageName = "/console/database/instance/sitemap";

        Hashtable params = new Hashtable();
        params.put("event", "doLoad");

        // Builds a name such as "<target>_[INST]<instance>" and then passes it to RacTargetUtil to
        // resolve the actual instance target name.
        String targetName = ((new StringBuffer()).append(getTargetName())
                             .append("_[INST]")
                             .append(getDataAt(row, col)))
                            .toString();
        targetName = RacTargetUtil.getRacInstTargetName(m_pageInfo, targetName, "oracle_database");

        params.put("target", targetName);
        params.put("type", "oracle_database");
        params.put("pageNum", "2");

        return URLUtil.getURL(jspFile + pageName, params, null, true);
    }


    public int getSortBy() {
        // Index 3 is the block count column, curBlk, in both column sets.
        return 3; // sort by column 3 (index starts from zero).
    }

    public boolean includeAll() {
        return false;
    }

    public String getMetricName()
    {
        return "RAC_CACHE_TRANSFER_BY_INST";
    }

    public void setTransferType(String type)
    {
        m_transferType = type;
    }
    
    public String getTransferType()
    {
        return m_transferType;
    }

    public void setPageInfo(PageInfo pageInfo)
    {
        m_pageInfo = pageInfo;
    }

    private String m_transferType;
    private PageInfo m_pageInfo;
}
