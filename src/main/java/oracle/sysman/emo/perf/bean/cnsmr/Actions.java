/*
 * Lists top actions for one service and module by keeping only those metric rows from TopSMA whose
 * "serv" and "mod" values equal the ones given to the constructor. collectMetricResult keeps one
 * MetricResult across calls and empties and refills it each time. getTotalCount sums ASH sample
 * counts for the same service and module pair, turning each stored service into a name through
 * ValueResolver and the bean's connection.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshSMAClassData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.util.ValueResolver;

public class    Actions extends TopSMA
{
    protected SMDetails m_parent;
    protected String m_service = null;
    protected String m_module = null;

    public Actions(String service, String module)
    {
        super();
        m_service = service;
        m_module = module;
    }

    public void setParent(SMDetails parent)
    {
        m_parent = parent;
    }

    /**
     * The unfiltered result from TopSMA is read first; only the rows matching this service and
     * module are copied into m_metricResult.
     */
    public MetricResult collectMetricResult() throws Exception
    {
        MetricResult allMetric =  super.collectMetricResult();
        if (allMetric != null)
        {
            // The first call builds a result that has the same type header as the full result.
            // Later calls reuse it and clear its rows, so rows from an earlier collection do not
            // pile up.
            if (m_metricResult == null)
            {
                m_metricResult = new MetricResult();
                m_metricResult.setTypeHdr(allMetric.getTypeHdr());
            }
            else
            {
                Vector valueRows = m_metricResult.getValueRows();
                if (valueRows != null)
                {
                    valueRows.removeAllElements();
                }
            }
            
            // The compute date is copied so that the filtered result reports the same collection
            // time as the full one.
            m_metricResult.setComputeDate(allMetric.getComputeDate());
            
            Vector valueRows = allMetric.getValueRows();
            if (valueRows != null)
            {
                for (int i = 0; i < valueRows.size(); ++i)
                {
                    ValueRow vr = (ValueRow) valueRows.elementAt(i);
                    String serv = vr.getValue("serv");
                    String mod = vr.getValue("mod");
                    // A row with no "serv" or "mod" value is skipped.
                    if (serv != null && mod != null && serv.equals(m_service) && mod.equals(m_module))
                    {
                        m_metricResult.addValueRow(vr);
                    }
                } 
            }
        }
        else
        {
            // When TopSMA returns null, the filtered result is dropped as well, so callers get
            // null instead of stale rows.
            m_metricResult = null;
        }
        
        return m_metricResult;
    }

    public boolean isColumnHidden(int index)
    {
        if (index == 0 || index == 1)
            return true;

        return super.isColumnHidden(index);
    }

    protected int getTotalCount(DimensionData topLevelData)
    {
        // service level (0) down to module level (2)
        AshData[] serv = topLevelData.getLevelDataForWaitState(0, 2, AshSystemLevel.ALL_STATE_INDEX);

        int totalCount = 0;
        AshSMAClassData smaData = null;
        String dbServ = null;
        // Each entry's service is resolved to a name before it is compared with m_service, and the
        // module is compared as stored. Counts for any other pair are left out of the total.
        for (int i = 0; i < serv.length; i++)
        {
            smaData = (AshSMAClassData)serv[i];
            dbServ = ValueResolver.getServiceName(smaData.getService(), m_conn);
            if (m_service.equals(dbServ) && m_module.equals(smaData.getModule()))
            {
                totalCount += smaData.getCount();
            }
        }
        
        return totalCount;
    }
    
    public boolean getShowAddButton()
    {
        // Whitespace-only values count as missing. For example, a module of " " hides the Add
        // button whatever TopSMA would decide.
        if (m_service == null || m_module == null || m_service.trim().equals("") || m_module.trim().equals(""))
            return false;
        
        return super.getShowAddButton();
    }
}
