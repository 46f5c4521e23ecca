/*
 * Backs a details page for one service, holding the service name, a Modules data source created on
 * first use and a top-modules pie chart. After the inherited init runs, refreshChart fetches
 * ASH_ROLLUP metric data, retrying while none is available, and then either fills the pie or
 * resets it. Filling the pie selects level data and keeps only the entries whose resolved service
 * name matches m_service, totalling their counts in m_count. It then cuts the list to the top
 * count. setService must be called before the header, modules or chart are used, since each of
 * them reads m_service.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.perf.metric.ash.AshProcessedData;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.perf.metric.ash.AshSystemLevel;
import oracle.sysman.emo.perf.metric.ash.DimensionData;
import oracle.sysman.emo.util.ValueResolver;
import oracle.sysman.util.jdbc.EMConnection;

public class ServiceDetails extends ConsumerDetails
{
    public ServiceDetails()
    {
    }

    public void setService(String service)
    {
        m_service = service;
    }

    public String getService()
    {
        return m_service;
    }

    public String getHeader()
    {
        String name = m_service;
        // A null service name throws here, while empty or blank names show the localized UNNAMED
        // label instead.
        if (name.trim().equals(""))
        {
            name = getBundle().getString("UNNAMED");
        }

        Object s[] = {name};

        return MessageFormat.format(getBundle().getString("SERVICE_DETAILS"), s);
    }

    protected String getType()
    {
        return "SERVICE";
    }

    protected String getKey()
    {
        return m_service;
    }

    public Modules getModulesDataSource() throws Exception
    {
        // The data source is created and initialized only once, copying this bean's target,
        // locale, context path, timestamp and connection; later calls only push fresh credentials
        // into it.
        if (m_moduleDS == null)
        {
            m_moduleDS = new Modules(m_service);
            m_moduleDS.setCredentials(getCredentials());
            m_moduleDS.setTargetName(getTargetName());
            m_moduleDS.setTargetType(getTargetType());
            m_moduleDS.setLocale(getLocale());
            m_moduleDS.setContextPath(getContextPath());
            m_moduleDS.setTimestamp(getTimestamp());
            m_moduleDS.setParent(this);
            m_moduleDS.initialize(m_conn);
            // Keeps the inherited metric result in step with the module query.
            m_metricResult = m_moduleDS.getMetricResult();
        }
        else
        {
            m_moduleDS.setCredentials(getCredentials());
        }

        return m_moduleDS;
    }

    public void refreshModules()
    {
        try
        {
            getModulesDataSource().refresh(m_conn);
            // The result is read again after the refresh so m_metricResult matches the new query
            // rather than the one from first creation.
            m_metricResult = getModulesDataSource().getMetricResult();

            refreshChart();
        }catch(Exception e)
        {
        }
    }

    protected void init(EMConnection conn) throws Exception
    {
        super.init(conn);

        // Runs after the parent's init so the target details used by the metric fetch are already
        // set.
        refreshChart();
    }

    protected void refreshChart() throws Exception
    {
        m_ashMetricResult = collectAshMetricResult();

        int num = 0;
        // The check num++<100 allows at most 100 retries, 100 ms apart, so a metric that never
        // arrives costs about ten seconds before the pie is reset.
        while(m_ashMetricResult == null && num++<100)
        {
            Thread.sleep(100);
            m_ashMetricResult = collectAshMetricResult();
        }

        setUpPieCharts();
    }

    protected MetricResult collectAshMetricResult() throws Exception
    {
        return DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "ASH_ROLLUP");
    }

    /**
     * Fetches the data from MetricResult and converts to the
     * domain specific representation of an object.
     */
    protected void setUpPieCharts()
    {
        if (m_ashMetricResult != null)
        {
            setTopModulesPieChart((AshProcessedData)m_ashMetricResult.getDataObject());

        }
        else
        {
            resetTopModulesPieChart();
        }
    }

    protected void initTopModulesPieChart()
    {
        // The flag makes sure the pie object is created once and shared by the set and reset
        // paths, so getTopModulesPie returns non-null after any chart refresh.
        if (!m_isTopModulesInit)
        {
            m_topModulesPie = new TopModulesPie(this);
            m_isTopModulesInit = true;
        }
    }

    /**
     * Given the processed ASH data, this method transforms it into a
     * domain specific representation and sets up the pie chart to render it.
     */
    protected void setTopModulesPieChart(AshProcessedData data)
    {
        initTopModulesPieChart();

        DimensionData dimData = data.getDimensionData(4);
        AshData[] ashData = dimData.getLevelDataForWaitState(1, 2, AshSystemLevel.ALL_STATE_INDEX);
        // filter must run before setData reads m_count; the count sums every matching entry,
        // including any that prune later drops.
        ashData = filter(ashData);
        m_topModulesPie.setData(prune(ashData, dimData.getTopCount(1, 2)), m_count, dimData.getTopCount(1, 2));
    }

    protected void resetTopModulesPieChart()
    {
        initTopModulesPieChart();

        m_topModulesPie.reset();
    }

    public TopModulesPie getTopModulesPie()
    {
        return m_topModulesPie;
    }

    /**
     * Given AshData from the ASH stream, keeps only the entries for the
     * configured service name and sums their counts into m_count.
     *
     * @param data AshData containing data for multiple services
     * @return a new array with only the matching entries, or null if data is null
     */
    protected AshData[] filter(AshData[] data)
    {
        // Reset first so that a null input, or an input with no matches, leaves a total of 0.
        m_count = 0;

        if (data == null)
        {
            return null;
        }

        Vector filter = new Vector();
        for (int i = 0; i < data.length; i++)
        {
            // Each entry must be an AshSMClassData or the cast throws, and service values are
            // resolved to names through the connection before comparing; for example, matching
            // entries with counts 3 and 5 leave m_count at 8.
            AshSMClassData ashData = (AshSMClassData)data[i];
            if (m_service.equals(ValueResolver.getServiceName(ashData.getService(), m_conn)))
            {
                filter.add(ashData);
                m_count += ashData.getCount();
            }
        }

        AshSMClassData[] filtered = new AshSMClassData[filter.size()];
        filter.copyInto(filtered);

        return filtered;
    }

    protected AshData[] prune(AshData[] data, int prune)
    {
        // Keeps the first prune entries, so 7 entries with prune 5 give entries 0 to 4; a null or
        // shorter array is returned unchanged.
        if (data != null && data.length > prune)
        {
            AshData[] pruned = new AshData[prune];
            for (int i = 0; i < prune; i++)
            {
                pruned[i] = data[i];
            }

            return pruned;
        }

        return data;
    }

    protected String m_service;

    protected Modules m_moduleDS = null;

    protected TopModulesPie m_topModulesPie;
    protected boolean m_isTopModulesInit = false;
    /**
     * The sum of the counts of the entries kept by the last filter call, passed to the pie as its
     * total.
     */
    protected int m_count;
    protected MetricResult m_ashMetricResult = null;

}
