/*
 * Loads a RacHealth according to its mode and logs any failure instead of throwing it. Advanced
 * mode loads only the four lock sources; table view loads the cache transfer or segment statistics
 * source for those drill-downs, or otherwise the summary figures and the four other per-instance
 * sources; chart view outside advanced mode loads nothing here. initPerformance fetches four
 * metrics in one request, gives three of the results to data sources, and parses the coherency
 * result row by row into named ratios. The ratios are scaled and formatted before being written
 * into RacHealth's public string fields.
 */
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

    public static void initialize(RacHealth rachealth, boolean tableView, String drillDown)
    {
        try
        {
            // Advanced mode loads only the four lock sources and ignores both the tableView flag and the
            // drill-down key.
            if(rachealth.getAdvanced())
            {
                rachealth.m_topLibCacheLock.init();
                rachealth.m_topRowCacheLock.init();
                rachealth.m_libCacheLock.init();
                rachealth.m_rowCacheLock.init();
            } else
            if(tableView)
            {
                long startTime = System.currentTimeMillis();
                // A null drill-down key falls through to the default branch that loads the summary
                // and the four per-instance sources.
                if(drillDown != null && drillDown.equals("cacheTransfer"))
                    rachealth.m_cacheTransferByInst.init();
                else
                if(drillDown != null && drillDown.equals("segStats"))
                {
                    rachealth.m_segStatsByInst.init();
                } else
                {
                    // initPerformance runs first so three of the sources already hold their
                    // prefetched metric results when their init calls run; the cache convert
                    // source gets no prefetched result.
                    initPerformance(rachealth);
                    rachealth.m_totalTransferByInst.init();
                    rachealth.m_cacheConvertByInst.init();
                    rachealth.m_curBlkRequestByInst.init();
                    rachealth.m_CRBlkRequestByInst.init();
                }
                if(s_log.isInfoEnabled())
                    s_log.info((new StringBuffer()).append("## RacHealthInitializer takes:").append(System.currentTimeMillis() - startTime).toString());
            }
        }
        catch(Exception e)
        {
            // An exception skips any init calls still left in the branch; sources loaded before it
            // keep their data.
            RacTargetUtil.logStackTrace(s_log, (new StringBuffer()).append("## RACHealth init exception is:").append(e.toString()).toString(), e);
        }
    }

    /**
     * Fills the summary fields from RAC_CACHE_COHERENCY_BY_INST; if the fetch fails, lookupError
     * blocks the parsing and the fields keep their earlier values.
     */
    private static void initPerformance(RacHealth rachealth)
    {
        Exception lookupError = null;
        String targetName = rachealth.getTargetName();
        String targetType = rachealth.getTargetType();
        MetricResult coherencyResult = null;
        Vector results = new Vector();
        String metricNames[] = {
            "RAC_CACHE_COHERENCY_BY_INST", "RAC_TOTAL_TRANSFER_BY_INST", "RAC_CACHE_CURBLK_REQUEST_BY_INST", "RAC_CACHE_CRBLK_REQUEST_BY_INST"
        };
        try
        {
            results = DBUtil.getMetricResults(rachealth.getServletRequest(), targetName, targetType, metricNames);
            // The index walks metricNames in order, so the array order must match the order of the
            // setters below.
            byte index = 0;
            MetricResult result = DBUtil.getResultFromSet(metricNames[index], results);
            coherencyResult = result;
            index++;
            result = DBUtil.getResultFromSet(metricNames[index], results);
            rachealth.m_totalTransferByInst.setMyMetricResult(result);
            index++;
            result = DBUtil.getResultFromSet(metricNames[index], results);
            rachealth.m_curBlkRequestByInst.setMyMetricResult(result);
            index++;
            result = DBUtil.getResultFromSet(metricNames[index], results);
            rachealth.m_CRBlkRequestByInst.setMyMetricResult(result);
        }
        catch(Exception e)
        {
            RacTargetUtil.logStackTrace(s_log, e.toString(), e);
            lookupError = e;
        }
        if(lookupError == null)
        {
            try
            {
                double totalTransfer = 0.0D;
                double logicalReads = 0.0D;
                double physicalReads = 0.0D;
                double curRequests = 0.0D;
                double crRequests = 0.0D;
                double requestTime = 0.0D;
                double crRequestTime = 0.0D;
                Vector rows = coherencyResult.getValueRows();
                Vector colTypes = coherencyResult.getTypeHdr().getColTypes();
                // A null column list gives zero columns, so no values are read and every figure
                // stays 0.
                int colCount = colTypes == null ? 0 : colTypes.size();
                int rowCount = rows.size();
                for(int j = 0; j < rowCount; j++)
                {
                    ValueRow row = (ValueRow)rows.elementAt(j);
                    // Reset per row: a value is used only if its row's ratioName column comes
                    // before its ratioValue column.
                    String ratioName = null;
                    for(int l = 0; l < colCount; l++)
                    {
                        ColType colType = (ColType)colTypes.elementAt(l);
                        String colName = colType.getName();
                        String value = row.getValue(l);
                        if("ratioName".equals(colName))
                        {
                            // A name containing ":" ends the column loop at once, so that row adds
                            // nothing.
                            if(value.indexOf(":") != -1)
                                break;
                            ratioName = value;
                            continue;
                        }
                        if(!"ratioValue".equals(colName))
                            continue;
                        float ratioValue = 0.0F;
                        try
                        {
                            // If the number cannot be read, the error is logged and 0 is still
                            // stored under the current name.
                            ratioValue = row.getNumValue(l);
                        }
                        catch(Exception e)
                        {
                            RacTargetUtil.logStackTrace(s_log, "", e);
                        }
                        // When a later row repeats a ratio name, its value overwrites the earlier
                        // one.
                        if(ratioName != null)
                            if(ratioName.equals("AVGCRTIME"))
                                crRequestTime = ratioValue;
                            else
                            if(ratioName.equals("AVGCURTIME"))
                                requestTime = ratioValue;
                            else
                            if(ratioName.equals("CRRATIO"))
                                crRequests = ratioValue;
                            else
                            if(ratioName.equals("CURRATIO"))
                                curRequests = ratioValue;
                            else
                            if(ratioName.equals("PHYSICAL"))
                                physicalReads = ratioValue;
                            else
                            if(ratioName.equals("TOTAL"))
                                totalTransfer = ratioValue;
                            else
                            if(ratioName.equals("LOGICAL"))
                                logicalReads = ratioValue;
                    }

                }

                // TOTAL and PHYSICAL are scaled as percentages of LOGICAL: with TOTAL 20, PHYSICAL
                // 10 and LOGICAL 50 they become 10 and 5. When LOGICAL is 0 both keep their raw
                // values.
                if(logicalReads != 0.0D)
                {
                    totalTransfer *= logicalReads / 100D;
                    physicalReads *= logicalReads / 100D;
                }
                // Only seven fields are written; the convert and get figures keep the "0" set by
                // the RacHealth constructor.
                rachealth.m_totalTransfer = RacTargetUtil.formatDouble(totalTransfer, 2);
                rachealth.m_logicalReads = RacTargetUtil.formatDouble(logicalReads, 2);
                rachealth.m_physicalReads = RacTargetUtil.formatDouble(physicalReads, 2);
                rachealth.m_requestTime = RacTargetUtil.formatDouble(requestTime, 2);
                rachealth.m_CRRequestTime = RacTargetUtil.formatDouble(crRequestTime, 2);
                rachealth.m_curRequests = RacTargetUtil.formatDouble(curRequests, 2);
                rachealth.m_CRRequests = RacTargetUtil.formatDouble(crRequests, 2);
            }
            catch(Exception e)
            {
                RacTargetUtil.logStackTrace(s_log, e.toString(), e);
            }
        }
    }
    private static Category s_log = Category.getInstance("db.rac");
}
