package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emo.perf.bean.cnsmr.Overview;
import oracle.sysman.emo.perf.metric.ash.AshData;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshDatabaseLevel;
import oracle.sysman.emo.rac.perform.metric.ash.RacAshProcessedData;
import oracle.sysman.emo.rac.perform.metric.ash.RacDimensionData;

/**
 * Graphs the top consumers for all database instances combined,
 * on a per consumer type basis.  Actually, the graphing happens
 * elsewhere.  This is the java bean that manages the state and
 * invokes the pie beans.
 */
public class RacOverview extends Overview  {

    /**
     * Hierarchy level indexes inside a dimension: SMA is 0, SM is 1 and service is 2; clients use
     * level 0 of their own dimension (5).
     */
    int SERVICE_HIER_INDEX = 2;
    int SM_HIER_INDEX = 1;
    int SMA_HIER_INDEX = 0;
    int CLIENT_HIER_INDEX = 0;
    
    /**
     * A new pie object is created before every refresh, so these first instances only cover the
     * getters before the first setUpPieCharts().
     */
    private RacTopServicesPie m_servicePie = new RacTopServicesPie(this);
    private RacTopSMPie m_SMPie = new RacTopSMPie(this);
    private RacTopSMAPie m_SMAPie = new RacTopSMAPie(this);
    private RacTopClientsPie m_clientPie = new RacTopClientsPie(this);
    
    /**
     * Return the page title/header.
     * @return The header text for the display.
     */
    public String getHeader() {    
        return super.getHeader();
    } // end getHeader()

  public MetricResult collectMetricResult() throws Exception {
    return DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), "RAC_ASH_ROLLUP"); 
  }

    /**
     * Without a metric result, all four pies are reset so none of them keeps stale data.
     */
    protected void setUpPieCharts() {
      if(m_metricResult != null) {
        RacAshProcessedData racAshProcessedData = (RacAshProcessedData)m_metricResult.getDataObject();
        setTopServicesPieChart(racAshProcessedData);
        setTopSMPieChart(racAshProcessedData);
        setTopSMAPieChart(racAshProcessedData);
        setTopClientsPieChart(racAshProcessedData);
      }
      else {
        resetTopServicesPieChart();
        resetTopSMPieChart();
        resetTopSMAPieChart();
        resetTopClientsPieChart();
      }
    } // end setUpPieCharts()

    /** 
     * Set up the Top Services graph
     */
    protected void setTopServicesPieChart(RacAshProcessedData racAshProcessedData) {
      AshData[] ashData;
      initTopServicesPieChart();
      // Dimension 4 holds the service, module and action hierarchy, and argument 3 selects the
      // same bucket for both the data and the top count.
      RacDimensionData racDimensionData = racAshProcessedData.getDimensionData(4);
      // get the service level data for all wait states
      ashData = racDimensionData.getLevelDataForWaitState(SERVICE_HIER_INDEX, 3, RacAshDatabaseLevel.ALL_STATE_INDEX);
      // keep only the top entries
          ashData = prune(ashData, racDimensionData.getTopCount(SERVICE_HIER_INDEX, 3));
      // Passes the total count along with the top count, so the pie can set the shown entries
      // against everything else.
      m_servicePie.setData(ashData, racDimensionData.getCount(SERVICE_HIER_INDEX), racDimensionData.getTopCount(SERVICE_HIER_INDEX, 3));
     } // end function
    
    /**
     * The same thing as above, but for SMs
     */
    protected void setTopSMPieChart(RacAshProcessedData racAshProcessedData) {
      AshData[] ashData;
      initTopSMPieChart();
      RacDimensionData racDimensionData = racAshProcessedData.getDimensionData(4);
      // get the service/module level data for all wait states
      ashData = racDimensionData.getLevelDataForWaitState(SM_HIER_INDEX, 3, RacAshDatabaseLevel.ALL_STATE_INDEX);
      // keep only the top entries
      ashData = prune(ashData, racDimensionData.getTopCount(SM_HIER_INDEX, 3));
      m_SMPie.setData(ashData, racDimensionData.getCount(SM_HIER_INDEX), racDimensionData.getTopCount(SM_HIER_INDEX, 3));
     } // end function

    protected void setTopSMAPieChart(RacAshProcessedData racAshProcessedData) {
      AshData[] ashData;
      initTopSMAPieChart();
      RacDimensionData racDimensionData = racAshProcessedData.getDimensionData(4);
      // get the service/module/action level data for all wait states
      ashData = racDimensionData.getLevelDataForWaitState(SMA_HIER_INDEX, 3, RacAshDatabaseLevel.ALL_STATE_INDEX);
      // keep only the top entries
      ashData = prune(ashData, racDimensionData.getTopCount(SMA_HIER_INDEX, 3));
      m_SMAPie.setData(ashData, racDimensionData.getCount(SMA_HIER_INDEX), racDimensionData.getTopCount(SMA_HIER_INDEX, 3));
     } // end function

    protected void setTopClientsPieChart(RacAshProcessedData racAshProcessedData) {
      // sorted (desc) list of clients.
      AshData[] ashData;
      initTopClientsPieChart();
      // Clients use dimension 5 rather than 4.
      RacDimensionData racDimensionData = racAshProcessedData.getDimensionData(5);
      // get the client level data for all wait states
      ashData = racDimensionData.getLevelDataForWaitState(CLIENT_HIER_INDEX, 3, RacAshDatabaseLevel.ALL_STATE_INDEX);
      // keep only the top entries
      ashData = prune(ashData, racDimensionData.getTopCount(CLIENT_HIER_INDEX, 3));
      m_clientPie.setData(ashData, racDimensionData.getCount(CLIENT_HIER_INDEX), racDimensionData.getTopCount(CLIENT_HIER_INDEX, 3));
     } // end function

    /**
     * initialize the pie chart so that it can be reused
     */
    protected void initTopServicesPieChart() {
      // Each refresh replaces the pie object, so anyone holding an earlier getter result still
      // sees the old data.
      m_servicePie = new RacTopServicesPie(this);
    }

    protected void initTopSMPieChart() {
      m_SMPie = new RacTopSMPie(this);
    }

    protected void initTopSMAPieChart() {
      m_SMAPie = new RacTopSMAPie(this);
    }
    
    protected void initTopClientsPieChart() {
      m_clientPie = new RacTopClientsPie(this);
    }

    public RacTopServicesPie getRacTopServicesPie() {
      return m_servicePie;
    }

    public RacTopSMPie getRacTopSMPie() {
      return m_SMPie;
    }

    public RacTopSMAPie getRacTopSMAPie() {
      return m_SMAPie;
    }

    public RacTopClientsPie getRacTopClientsPie() {
      return m_clientPie;
    }
} // end class RacOverview
