/*
 * Builds one host or instance line chart for a cluster target, with its type string (for example
 * cpuLoad, pgScanRate or ROLLUP) choosing which chart source to read. getChart asks the data
 * source for a table of ready charts and returns the one stored under that type. It copies its
 * type, servlet context and request onto that instance and, for ROLLUP and cpuLoad, sets a
 * localized y-axis title. Legend text, legend and curve links, and the max-level line then depend
 * on the type and on the stored context and request.
 */
package oracle.sysman.db.rac.util;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * This class implements methods to render Rac performance Line Graphics
 **/

public class RacHostsSVGChart extends RacGenericChart
{

    // Let class member setting, therefore change the class member

    private String m_hostChartType = "cpuLoad"; // cpuLoad, phyMemLoad,chart name for rolup

    /**
     * Set only by getChart, so it is null until then, and the URL code falls back to fixed paths.
     */
    private ServletContext m_context;

    private HttpServletRequest m_request;

    /**
     * The type string is compared by exact case-sensitive match in getChart, so an unknown value
     * falls through to the hosts chart source.
     */
    public RacHostsSVGChart( RacChartDataSource chartDS, String hostChartType)
    {
        m_chartDS = chartDS;
        m_hostChartType = hostChartType;
    }

    /**
     * Keeps the default type "cpuLoad", so getChart reads the instance charts and sets a y-axis
     * title.
     */
    public RacHostsSVGChart( RacChartDataSource chartDS )
    {
        m_chartDS = chartDS;
    }

    /**
     * pgScanRate and cpuLoad read instance charts, ROLLUP reads the rollup charts, and any other
     * type reads host charts; the returned table is then looked up by the same type string.
     */
    public RacGenericChart getChart(ServletContext ctx, HttpServletRequest request) throws Exception
    {
        // save the parameters

        m_context = ctx;

        m_request = request;


        Hashtable instTable = new Hashtable();

        String phyChartType = "";

        // New Method by calling chartDS
        if (m_hostChartType.equals("pgScanRate") || m_hostChartType.equals("cpuLoad"))
        {
            instTable = m_chartDS.getInstsSVGChart(ctx, request);
        }
        else if (m_hostChartType.equals("ROLLUP"))
        {
            instTable = m_chartDS.getRollUpInstsSVGChart(ctx, request);
        }
        else
        {
            instTable = m_chartDS.getHostsSVGChart(ctx, request);
        }

        RacHostsSVGChart hostChart = (RacHostsSVGChart)instTable.get(m_hostChartType);

        // hack to change the chart name

        hostChart.setHostChartType(m_hostChartType);
        // Legend and URL methods run on the returned chart, not on this one, so it needs its own
        // context and request.
        hostChart.m_context = m_context;
        hostChart.m_request = m_request;

        if (m_hostChartType.equals("ROLLUP") || m_hostChartType.equals("cpuLoad"))
        {
            // Falls back to the client locale when the data source supplies none.
            Locale desiredLocale = m_chartDS.getLocale();
            if (desiredLocale == null)
              desiredLocale = NLSUtil.getClientLocale(null);

            ResourceBundle bundle;
            // The bundle class is loaded once and cached in a static field shared by all
            // instances.
            if(dbMsgClass == null)
             dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg");

            bundle = ResourceBundle.getBundle(dbMsgClass.getName(), desiredLocale);

            // Data with load values gets the runnable-processes title; otherwise the axis is
            // labelled as a percentage.
            String yText = (m_chartDS.hasLoad()? bundle.getString( "RUNNABLE_PROCESSES" ) : bundle.getString("PERCENT"));
            hostChart.setYAxisTitle(yText);
        }

        return hostChart;
    }


    public String getCurveLegend(int index)
    {
        if (m_cNames.size() == 0)
            return "";
        String targetName = (String)m_cNames.get(index);
        // Rollup legends are turned into localized host text using the saved request, which may be
        // null.
        if (m_hostChartType.equals("ROLLUP"))
            return RacTargetUtil.getNLSHosts(m_request, (String)m_cNames.get(index));
        else
          return targetName;
    }

    public String getCurveLegendURL(int index)
    {
        String url = null;
        // home and RT window for cpu
        if (m_hostChartType.equals("ROLLUP"))
        {
            // Every rollup curve links to the same cluster performance details page with a host
            // drill-down; the index is not used here.
            Hashtable parameters = new Hashtable();
            String instName = m_chartDS.getRacTargetName();
            String type = m_chartDS.getRacTargetType();
            parameters.put("target",instName);
            parameters.put("type",type);

            parameters.put("drillDown","host");
            parameters.put("event","doLoad");

            // Without a request, the link uses the fixed "/em" context path.
            if ( m_request != null )
                url = URLUtil.getURL(m_request.getContextPath()+"/console/rac/racPerfDetails", parameters);
            else
                url = URLUtil.getURL("/em/console/rac/racPerfDetails", parameters);
        }
        else
        {
            String host = (String)m_cNames.get(index);

            // For rac_database, the bracketed part of the legend is resolved to a host target when
            // context and request are known; otherwise the unbracketed part is used.
            String cType = m_chartDS.getRacTargetType();

            // for rac_database, the legend will have a name with inst_name (host_name)
            if (cType != null && cType.equals("rac_database"))
                if (m_context != null && m_request != null)
                {
                    String clusterDB = m_chartDS.getRacTargetName();
                    String clusterType = m_chartDS.getRacTargetType();
                    host = RacTargetUtil.getInBracket((String)m_cNames.get(index));
                    host = RacTargetUtil.getHostTargetFromInstName(m_context, m_request, clusterDB, clusterType, host);
                }
                else
                    host = RacTargetUtil.getOutBracket((String)m_cNames.get(index));

            // home and RT window for cpu
            String targetType = "host";
            String page = "monitoring/hostSummary";

            Hashtable parameters = new Hashtable();
            Hashtable eventParams = new Hashtable();
            String cardinality = "current";
            String targetTypeKey = "target";
            String typeKey = "type";

            // Links to the current host summary page with the resolved host as target and "host"
            // as type.
            parameters.put("pageType", cardinality);
            parameters.put(targetTypeKey, host);
            parameters.put(typeKey, targetType);

            if ( m_request != null )
                url = PageUtil.getDestination(m_request.getContextPath()+"/console/"+page, parameters, eventParams);
            else
                url = PageUtil.getDestination("/em/console/"+page, parameters, eventParams);
        }

        return url;
    }

    /**
     * Clicking a curve leads to the same place as clicking its legend.
     */
    public String getCurveURL(int index)
    {
        return getCurveLegendURL(index);
    }


    public void setHostChartType(String type)
    {
        m_hostChartType = type;
    }


    // Horiz axis lable alignment
    public Format getYAxisLabelFormat()
    {
        return new DecimalFormat("0.00");
    }


    /**
     * Indicate the level value
     *
     * @return max level value, or null when there is none
     */

    public Object getMaxLevelValue()
    {
        // only the rollup chart with load data has a max level
        if ( m_hostChartType.equals("ROLLUP") && m_chartDS.hasLoad() )
        {
            // set default up bar value to 1*cpu's
            int upValue = 1;

            // Line height is CPUs per active instance with integer division, for example 8 CPUs
            // over 4 instances gives 2 and 6 over 4 gives 1; with zero active instances it stays
            // 1.
            if (m_chartDS != null && m_chartDS.getActiveInsts() != 0)
                upValue = m_chartDS.getMaxCpu()/m_chartDS.getActiveInsts();

            return new Integer(upValue);
        }
        else
            return null;
    }

    /**
     * Indicate the upper limit label on the chart
     *
     * @return String
     */

    public String getMaxLevelLabel()
    {
        // Returns no label, so the limit line is drawn without text.
        return null;
    }


    /**
     * Indicate the upper limit color
     *
     * @return Color
     */

    public Color getMaxLevelColor()
    {
        return Color.red;
    }


    /**
     * Lazily loaded message bundle class
     */
    static Class dbMsgClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so callers need
     * no catch block.
     */
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch(java.lang.ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

}
