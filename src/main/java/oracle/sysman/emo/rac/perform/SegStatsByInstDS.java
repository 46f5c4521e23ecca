/*
 * Table data source for the RAC_SEG_STATS_BY_INST metric, with one row per instance and segment,
 * in the column order of `METRIC_COLUMNS`. The object name column is the only link column.
 * `getUrlAt` builds its object view URL from that row's name and type, and returns null for every
 * other column.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.rac.RacMonitoringTwoDDataSource;

public class SegStatsByInstDS extends RacMonitoringTwoDDataSource
{

    public SegStatsByInstDS()
    {
    }

    public String[][] myGetColumns()
    {
        return METRIC_COLUMNS;
    }

    public String getMetricName()
    {
        return "RAC_SEG_STATS_BY_INST";
    }

    /**
     * Matches the `col == 1` case in `getUrlAt`.
     */
    protected int[] getLinkColIndex()
    {
        return (new int[] {
            1
        });
    }

    public String getUrlAt(int row, int col)
    {
        if(col == 1)
        {
            // Object names may be qualified as "owner.name"
            String objName = (String)getDataAt(row, 1);
            // A name without a dot gives -1 here, so owner and name are both the whole string.
            // "HR.EMPLOYEES" splits into owner HR and name EMPLOYEES.
            int dotIndex = objName.indexOf(".");
            String owner = objName;
            if(dotIndex != -1)
                owner = objName.substring(0, dotIndex);
            String name = objName.substring(dotIndex + 1, objName.length());
            // Column 2 holds `objType`, following the order of `METRIC_COLUMNS`.
            String objType = (String)getDataAt(row, 2);
            return LinkingUtil.getObjectURL("view", owner, name, objType, getContextPath(), getCancelURL(), getTargetName(), getTargetType());
        }
        else
        {
            return null;
        }
    }

    private static final String METRIC_COLUMNS[][] = {
        {
            "instName", "INSTANCE_NAME"
        }, {
            "objName", "OBJNAME"
        }, {
            "objType", "OBJTYPE"
        }, {
            "curBlkReq", "CURRATIO"
        }, {
            "crBlkReq", "CRRATIO"
        }, {
            "bufBusy", "BUFBUSY"
        }, {
            "phyReads", "PHYSICAL"
        }, {
            "logReads", "LOGICAL"
        }, {
            "rowLckWaits", "ROWLCKWAITS"
        }
    };

}
