/*
 * A `TopSessViewData` variant that always reads the TOP_RAC_SESSION metric, whatever option is
 * passed, and shows the instance name column.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.db.uix.TopSessViewData;

public class RacTopSessViewData extends TopSessViewData
{

    public RacTopSessViewData(String name, int type, String rows[][], String columns[])
    {
        super(name, type, rows, columns);
    }

    public String getMetricName(boolean option)
    {
        return "TOP_RAC_SESSION";
    }

    protected boolean showInstName()
    {
        return true;
    }
}
