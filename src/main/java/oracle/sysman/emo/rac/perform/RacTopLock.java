/*
 * A `TopLock` variant for RAC that reads the RAC_LOCK metric for every index and shows the
 * instance column. It also gives a cancel URL that returns to the RAC blocking-locks view for the
 * current target and type.
 */
package oracle.sysman.emo.rac.perform;

import oracle.sysman.emo.perf.bean.lock.TopLock;

public class RacTopLock extends TopLock
{

    public RacTopLock()
    {
    }

    /**
     * The index argument is ignored.
     */
    protected String getMetricName(int i)
    {
        return "RAC_LOCK";
    }

    protected boolean showInstName()
    {
        return true;
    }

    public boolean getIs10iOrHigher()
    {
        return false;
    }

    protected String getCancelURL()
    {
        return (new StringBuffer()).append(getContextPath()).append("/console/rac/racLock?event=doLoad").append("&viewBy=blockingLocks&target=").append(getTargetName()).append("&type=").append(getTargetType()).toString();
    }
}
