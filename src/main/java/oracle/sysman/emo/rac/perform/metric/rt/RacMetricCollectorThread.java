/*
 * Collector thread type created by RacMetricCollectorTarget.createThread. It adds public
 * per-thread state: an instance count starting at -1, and instance-name, host-name and CPU tables
 * starting as null.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.sysman.emo.perf.metric.eng.MetricCollectorTarget;
import oracle.sysman.emo.perf.metric.rt.DbMetricCollectorThread;

class RacMetricCollectorThread extends DbMetricCollectorThread {

    public RacMetricCollectorThread(MetricCollectorTarget mt, String s, int i, int j) {
        super(mt, s, i, j);
    }

    public int m_totalInsts = -1;
    public Hashtable m_instsNameTable = null;
    public Hashtable m_hostsNameTable = null;
    public HashMap m_cpuTable = null;
}
