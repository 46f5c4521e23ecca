package oracle.sysman.emo.rac.perform;

import java.util.Vector;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;

import org.apache.log4j.Category;

public class RacHealthInitializer
{

    /**
     * Any Exception is logged and swallowed, so the caller never sees a failure. The page then
     * keeps whatever values were set before, which are the zeros from the constructor on a first
     * load.
     */
    public static void initialize(RacHealth rachealth, boolean flag, String s)
    {
        try
        {
            // Advanced mode loads only the four lock sources and ignores both the flag and the
            // drill-down key.
            if(rachealth.getAdvanced())
            {
                rachealth.m_topLibCacheLock.init();
                rachealth.m_topRowCacheLock.init();
                rachealth.m_libCacheLock.init();
                rachealth.m_rowCacheLock.init();
            } else
            if(flag)
            {
                long l = System.currentTimeMillis();
                // A "cacheTransfer" or "segStats" key loads only that one source. Any other key,
                // including null, loads the overview figures plus the four per-instance sources.
                if(s != null && s.equals("cacheTransfer"))
                    rachealth.m_cacheTransferByInst.init();
                else
                if(s != null && s.equals("segStats"))
                {
                    rachealth.m_segStatsByInst.init();
                } else
                {
                    initPerformance(rachealth);
                    rachealth.m_totalTransferByInst.init();
                    rachealth.m_cacheConvertByInst.init();
                    rachealth.m_curBlkRequestByInst.init();
                    rachealth.m_CRBlkRequestByInst.init();
                }
                // The elapsed time in milliseconds is logged only when info logging is on.
                if(s_log.isInfoEnabled())
                    s_log.info((new StringBuffer()).append("## RacHealthInitializer takes:").append(System.currentTimeMillis() - l).toString());
            }
        }
        catch(Exception exception)
        {
            RacTargetUtil.logStackTrace(s_log, (new StringBuffer()).append("## RACHealth init exception is:").append(exception.toString()).toString(), exception);
        }
    }

    private static void initPerformance(RacHealth rachealth)
    {
        Exception exception = null;
        String s1 = rachealth.getTargetName();
        String s2 = rachealth.getTargetType();
        MetricResult metricresult = null;
        Vector vector = new Vector();
        // The order of these names sets which result goes where below: index 0 feeds the overview
        // ratios, and 1 to 3 go to the total-transfer, current-block and CR-block sources. The
        // cache-convert source gets no result here.
        String as[] = {
            "RAC_CACHE_COHERENCY_BY_INST", "RAC_TOTAL_TRANSFER_BY_INST", "RAC_CACHE_CURBLK_REQUEST_BY_INST", "RAC_CACHE_CRBLK_REQUEST_BY_INST"
        };
        try
        {
            vector = DBUtil.getMetricResults(rachealth.getServletRequest(), s1, s2, as);
            byte byte0 = 0;
            MetricResult metricresult1 = DBUtil.getResultFromSet(as[byte0], vector);
            metricresult = metricresult1;
            byte0++;
            metricresult1 = DBUtil.getResultFromSet(as[byte0], vector);
            rachealth.m_totalTransferByInst.setMyMetricResult(metricresult1);
            byte0++;
            metricresult1 = DBUtil.getResultFromSet(as[byte0], vector);
            rachealth.m_curBlkRequestByInst.setMyMetricResult(metricresult1);
            byte0++;
            metricresult1 = DBUtil.getResultFromSet(as[byte0], vector);
            rachealth.m_CRBlkRequestByInst.setMyMetricResult(metricresult1);
        }
        catch(Exception exception1)
        {
            RacTargetUtil.logStackTrace(s_log, exception1.toString(), exception1);
            exception = exception1;
        }
        // The ratios are parsed only when every lookup succeeded; otherwise the overview strings
        // keep their earlier values.
        if(exception == null)
        {
            try
            {
                double d = 0.0D;
                double d1 = 0.0D;
                double d2 = 0.0D;
                double d3 = 0.0D;
                double d4 = 0.0D;
                double d5 = 0.0D;
                double d6 = 0.0D;
                Vector vector1 = metricresult.getValueRows();
                Vector vector2 = metricresult.getTypeHdr().getColTypes();
                // A result with no column types gives zero columns, so each row is skipped and
                // every figure becomes "0.00".
                int i = vector2 == null ? 0 : vector2.size();
                int k = vector1.size();
                for(int j = 0; j < k; j++)
                {
                    ValueRow valuerow = (ValueRow)vector1.elementAt(j);
                    String s4 = null;
                    for(int l = 0; l < i; l++)
                    {
                        ColType coltype = (ColType)vector2.elementAt(l);
                        String s5 = coltype.getName();
                        String s6 = valuerow.getValue(l);
                        // Each row pairs a ratioName column with a ratioValue column. Scanning
                        // goes left to right, so the name must come before its value in the column
                        // order.
                        if("ratioName".equals(s5))
                        {
                            // A name containing ":" ends the scan of that row, so its value is
                            // never recorded.
                            if(s6.indexOf(":") != -1)
                                break;
                            s4 = s6;
                            continue;
                        }
                        if(!"ratioValue".equals(s5))
                            continue;
                        float f = 0.0F;
                        try
                        {
                            // A value that cannot be read as a number is logged and counted as 0.
                            f = valuerow.getNumValue(l);
                        }
                        catch(Exception exception3)
                        {
                            RacTargetUtil.logStackTrace(s_log, "", exception3);
                        }
                        // Names not listed here are ignored. If a name appears in several rows,
                        // the last row wins.
                        if(s4 != null)
                            if(s4.equals("AVGCRTIME"))
                                d6 = f;
                            else
                            if(s4.equals("AVGCURTIME"))
                                d5 = f;
                            else
                            if(s4.equals("CRRATIO"))
                                d4 = f;
                            else
                            if(s4.equals("CURRATIO"))
                                d3 = f;
                            else
                            if(s4.equals("PHYSICAL"))
                                d2 = f;
                            else
                            if(s4.equals("TOTAL"))
                                d = f;
                            else
                            if(s4.equals("LOGICAL"))
                                d1 = f;
                    }

                }

                // TOTAL and PHYSICAL are treated as percentages of LOGICAL and turned into
                // absolute figures. For example, LOGICAL 2000 with TOTAL 5 gives 5 * 2000 / 100 =
                // 100. When LOGICAL is 0 they are left as raw percentages.
                if(d1 != 0.0D)
                {
                    d *= d1 / 100D;
                    d2 *= d1 / 100D;
                }
                // Every figure is formatted with 2 decimal places before it is stored as text.
                rachealth.m_totalTransfer = RacTargetUtil.formatDouble(d, 2);
                rachealth.m_logicalReads = RacTargetUtil.formatDouble(d1, 2);
                rachealth.m_physicalReads = RacTargetUtil.formatDouble(d2, 2);
                rachealth.m_requestTime = RacTargetUtil.formatDouble(d5, 2);
                rachealth.m_CRRequestTime = RacTargetUtil.formatDouble(d6, 2);
                rachealth.m_curRequests = RacTargetUtil.formatDouble(d3, 2);
                rachealth.m_CRRequests = RacTargetUtil.formatDouble(d4, 2);
            }
            catch(Exception exception2)
            {
                RacTargetUtil.logStackTrace(s_log, exception2.toString(), exception2);
            }
        }
    }
    private static Category s_log = Category.getInstance("db.rac");
}
