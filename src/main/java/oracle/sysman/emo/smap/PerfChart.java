/*
 * Builds the data sources, legends, axis limits and link URLs for three charts: active sessions,
 * host CPU and response. The constructor does all of this from the fields of one DBInstance, using
 * the PageInfo request context path to form each URL. The results are stored in fields that the
 * getters return unchanged. Chart widths, colors, the version test and the reset-baseline flag are
 * instead computed on each call from the instance. Each chart falls back to empty data sources
 * when its inputs are negative.
 */
package oracle.sysman.emo.smap;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.perf.metric.rt.PerfColorUtil;
import oracle.sysman.util.jdk.VersionUtil;

public class PerfChart
{

    /**
     * Used below only as column positions 0, 1 and 2 within image map entry rows.
     */
    private static final int _VALUE = 0;
    private static final int _MSGID = 1;
    private static final int _COLOR = 2;
    private static final int _URL = 3;

    private DBInstance m_instance = null;

    private ResourceBundle m_rb;
    private SimpleChartDataSource m_actSessDS = null;
    private EmChartImageMapDataSource m_actSessImageMapDS = null;
    private SimpleChartDataSource m_hostCPUDS = null;
    private EmChartImageMapDataSource m_hostCPUImageMapDS = null;

    private SimpleChartDataSource m_responseDS = null;
    private EmChartImageMapDataSource m_responseImageMapDS = null;

    private String m_runQueueLink  = "";
    private String m_pageOutRateLink = "";
    private String m_activeSessLink = "";
    /**
     * These stay "1" when the matching chart has no data, because the constructor sets them only
     * on its data branches.
     */
    private String m_activeSessMaxValue = "1";
    private String m_responseMaxValue = "1";
    private String m_userIOLink = "";

    /**
     * Filled only when active session data exists; otherwise the getters return empty strings.
     */
    private String m_cpuText = "";
    private String m_ioText = "";
    private String m_waitText = "";

    /**
     * Negative codes that m_response may carry in place of a value; they are compared against the
     * int-truncated response.
     */
    private static final int COLLECTION_EMPTY         = -1;
    private static final int WAITING_FOR_COLLECTION   = -2;
    private static final int BASELINE_EMPTY           = -3;
    private static final int BASELINE_UNAVAILABLE     = -4;

    /**
     * Stays empty when response data exists, or when a negative code matches none of the four
     * cases.
     */
    private String m_noResponseDataMessage = "";

    /** Constructor.
     *
     * Initializes the data sources and configuration information
     * for the various charts.
     *
     */
    public PerfChart(DBInstance inst, PageInfo pi)
    {
        m_instance = inst;

        // The bundle is looked up by the class's name in the instance locale; classForName turns a
        // missing class into an unchecked error.
        m_rb = ResourceBundle.getBundle(classForName( "oracle.sysman.db.rsc" + (".inst.") + "DBMsg" ).getName(), m_instance.getLocale());

        // Init active sessions graph
        if((m_instance.m_userCpuTime < 0.0)
           && (m_instance.m_userioWait  < 0.0)
           && (m_instance.m_otherWait   < 0.0))
        {
            // No data: init an empty data source.
            m_actSessDS = new SimpleChartDataSource( new String[ 0 ][ 0 ] );
            m_actSessImageMapDS = new EmChartImageMapDataSource( new EmChartImageMapItem[ 0 ][ 0 ] );
        }
        else
        {
            // Reached when at least one of the three inputs is non-negative; any negative one is
            // clamped to zero below, so the chart shows it as empty.
            double cpu = m_instance.m_userCpuTime;
            double userio = m_instance.m_userioWait;
            double other = m_instance.m_otherWait;

            if(cpu <= 0.0)
                cpu = 0.0;

            if(userio <= 0.0)
                userio = 0.0;

            if(other <= 0.0)
                other = 0.0;

            // One row: a label followed by the CPU, user I/O and other-wait values. Legends and
            // image map entries keep this same order.
            Object[][] data =
            {
                { "sessions", new Double( cpu ), new Double( userio ),
                              new Double( other ) }
            };

            m_actSessDS = new SimpleChartDataSource( data );

            // Set max value for the chart.
            //
            double tot = cpu + userio + other;
            // The axis top is the larger of the CPU count and the stacked total. With cpu 1.5,
            // userio 0.5 and other 0, the total is 2.0: m_maxCpu 4 gives "4", and m_maxCpu 1 gives
            // "2.0".
            m_activeSessMaxValue = (m_instance.m_maxCpu > tot) ?
                                    Integer.toString (m_instance.m_maxCpu) :
                                        Double.toString (tot);

            // Create image map data source if the data is available.

            m_cpuText  = m_rb.getString("USING_CPU");
            m_ioText   = m_rb.getString("IO_HDR");
            m_waitText = m_rb.getString("WAIT_HDR");

            // Each legend prefixes its formatted value. For example, cpu 1.5 gives "(1.50) "
            // followed by the CPU tooltip text. CPU links to activity details; I/O and wait both
            // link to the database performance page.
            EmChartImageMapItem legends[] =
            {
                new EmChartImageMapItem(
                getStringForValue(cpu) +
                m_rb.getString("CPU_TOOLTIP"),
                getActivityDetailsLink(pi, inst)),

                new EmChartImageMapItem(
                getStringForValue(userio) +
                m_rb.getString("IO_TOOLTIP"),
                getDBPerfLink (pi, inst)),

                new EmChartImageMapItem(
                getStringForValue(other) +
                        m_rb.getString("WAIT_TOOLTIP"),
                        getDBPerfLink (pi, inst))

            };


            EmChartImageMapItem[][] entries =
                new EmChartImageMapItem[ 1 ][ 3 ];

            // The single entry row mirrors the three series, using the same link targets as the
            // legends.
            entries[0][_VALUE] = new EmChartImageMapItem(
                         m_cpuText, getActivityDetailsLink(pi, inst));
            entries[0][_MSGID] = new EmChartImageMapItem(
                         m_ioText, getDBPerfLink (pi, inst));
            entries[0][_COLOR] = new EmChartImageMapItem(
                         m_waitText, getDBPerfLink (pi, inst));

            m_actSessImageMapDS =
                new EmChartImageMapDataSource( entries );
            m_actSessImageMapDS.setLegendItems(legends);

        }

        // These links are set whether or not the active sessions chart has data.
        m_activeSessLink = getActivityDetailsLink(pi, inst);
        m_userIOLink = getUserIOLink(pi, inst);

        // Init host CPU graph
        if((m_instance.m_actInstCPU < 0.0) && (m_instance.m_cpuUsagePct < 0.0) )
        {
            // No data: init an empty data source.
            m_hostCPUDS = new SimpleChartDataSource( new String[ 0 ][ 0 ] );
            m_hostCPUImageMapDS = new EmChartImageMapDataSource( new EmChartImageMapItem[ 0 ][ 0 ] );
        }
        else
        {
            // The host chart splits total host CPU into this instance's share and the rest.
            double instCpu  = m_instance.m_actInstCPU;

            if( instCpu <= 0.0 )
                instCpu = 0.0;

            // For example, instance 30 and host 45 give other 15. Host 20 against instance 30
            // gives -10, which is clamped to 0.
            double otherCpu = m_instance.m_cpuUsagePct - instCpu;

            if( otherCpu <= 0.0 )
                otherCpu = 0.0;

            String instName = m_instance.m_instanceName;

            // A null or blank instance name becomes a single space, the same rule getInstName
            // applies.
            if(( instName == null ) || ( instName.trim().length() == 0 ))
                    instName = " ";

            Object[][] data =
            {
                { instName, new Double( instCpu ), new Double( otherCpu ) }
            };

            m_hostCPUDS = new SimpleChartDataSource( data );


            String hostLink = getHostPerfLink(pi, inst);
            String instLink = getActivityDetailsLink(pi, inst);

            EmChartImageMapItem legends[] =
            {
                new EmChartImageMapItem (instName, instLink),
                new EmChartImageMapItem (m_rb.getString("OTHER"), hostLink)

            };


            EmChartImageMapItem[][] entries =
                new EmChartImageMapItem[ 1 ][ 2 ];

            // The instance slice links to activity details, and the "other" slice links to the
            // host summary.
            entries[0][_VALUE] = new EmChartImageMapItem(instName, instLink);
            entries[0][_MSGID] = new EmChartImageMapItem(m_rb.getString("OTHER"), hostLink);

            m_hostCPUImageMapDS = new EmChartImageMapDataSource( entries );
            m_hostCPUImageMapDS.setLegendItems(legends);
        }

        // Both host links are the same host summary URL.
        m_runQueueLink = getHostPerfLink(pi, inst);
        m_pageOutRateLink = getHostPerfLink(pi, inst);

        // Response chart
        int responseStatus = (int) m_instance.m_response;
        boolean responseVersionGTE10_2_0_1 = getResponseVersionGTE10_2_0_1();

        if( responseStatus < 0 )
        {
            // Negative codes always yield empty chart sources; only the message text depends on
            // the version.
            m_responseDS = new SimpleChartDataSource( new String[ 0 ][ 0 ] );
            m_responseImageMapDS = new EmChartImageMapDataSource( new EmChartImageMapItem[ 0 ][ 0 ] );

            if ( responseVersionGTE10_2_0_1 )
            {
                // Values below -4 match no case and leave the message empty.
                switch(responseStatus)
                {
                    case BASELINE_UNAVAILABLE:
                        m_noResponseDataMessage = m_rb.getString("BASELINE_UNAVAILABLE");
                        break;

                    case BASELINE_EMPTY:
                        m_noResponseDataMessage = m_rb.getString("BASELINE_EMPTY");
                        break;

                    case WAITING_FOR_COLLECTION:
                        m_noResponseDataMessage = m_rb.getString("WAITING_FOR_COLLECTION");
                        break;

                    case COLLECTION_EMPTY:
                        m_noResponseDataMessage = m_rb.getString("COLLECTION_EMPTY");
                        break;
                }
            }
            else
            {
                // Older versions get one generic message, whatever the negative code.
                m_noResponseDataMessage = m_rb.getString("NO_DATA_AVAILABLE");
            }
        }
        else
        {

            Object[][] data = null;

            EmChartImageMapItem legends[] =
            {
                null
            };

            EmChartImageMapItem[][] entries =
                new EmChartImageMapItem[1][];

            String link = null;

            // The link stays null unless response is configured, so every response legend and
            // entry then carries a null URL.
            if ( m_instance.getResponseConfigured() )
            {
                link = getBaselineLink(pi, inst);
            }

            if ( responseVersionGTE10_2_0_1 )
            {
                // Row layout: slot 0 is the label, set after this branch; slot 1 is the latest
                // response; slot 2 is the baseline.
                data = new Object[1][3];
                data[0][2] = new Double(m_instance.m_responseBaseline);
                data[0][1] = new Double(m_instance.m_response);

                // Legend slot 0 is filled after the branch with the series description.
                legends = new EmChartImageMapItem[2];
                legends[1] =  new EmChartImageMapItem(m_rb.getString("BASELINE"), link);

                entries = new EmChartImageMapItem[1][2];

                DecimalFormatSymbols dfs = new DecimalFormatSymbols(m_instance.getLocale());
                // Three decimals with locale separators; for example, 0.5 shows as "0.500" in an
                // English locale.
                DecimalFormat df = new DecimalFormat("#0.000", dfs);

                entries[0][_VALUE] = new EmChartImageMapItem(m_rb.getString("LATEST_COLLECTION") +
                    " (" + df.format(data[0][1]) + ")", link);
                entries[0][_MSGID] = new EmChartImageMapItem(m_rb.getString("BASELINE") +
                    " (" + df.format(data[0][2]) + ")", link);

                // The axis top is the larger value rounded up. Baseline 0.8 and response 1.3 give
                // ceil(1.3) = 2, so "2".
                Integer maxRespValue = new Integer ((int)Math.ceil(Math.max (m_instance.m_responseBaseline,
                                                                        m_instance.m_response)));
                m_responseMaxValue = maxRespValue.toString();
            }
            else
            {
                data = new Object[1][2];
                // Stored truncated, so 57.9 becomes 57 and is labelled "57.00%".
                data[0][1] = new Integer( (int) m_instance.m_response);
                legends = new EmChartImageMapItem[1];

                entries = new EmChartImageMapItem[1][1];

                DecimalFormatSymbols dfs = new DecimalFormatSymbols(m_instance.getLocale());
                DecimalFormat df = new DecimalFormat("#0.00", dfs);

                entries[0][_VALUE] = new EmChartImageMapItem(m_rb.getString("SQL_RESPONSE") +
                    " (" + df.format(data[0][1]) + "%)", link);

                // The percentage axis is at least 100: a response of 57 gives "100", and 130 gives
                // "130".
                Integer maxRespValue =
                        new Integer (Math.max(100, (int)m_instance.m_response));
                m_responseMaxValue = maxRespValue.toString();
            }

            data[0][0] = "response";
            // The newer version labels the series as the latest collection; the older one labels
            // it as a response percentage.
            String seriesDesc = responseVersionGTE10_2_0_1 ?
                m_rb.getString("LATEST_COLLECTION") : m_rb.getString("RESPONSE_PERCENT");
            legends[_VALUE] = new EmChartImageMapItem(seriesDesc, link);

            m_responseDS = new SimpleChartDataSource( data );

            m_responseImageMapDS =
                new EmChartImageMapDataSource( entries );

            m_responseImageMapDS.setLegendItems(legends);
        }
    }

    private String getBaselineLink(PageInfo pi, DBInstance dbInst)
    {
        HttpServletRequest request = pi.getServletRequest();
        String contextPath = request.getContextPath();

        String targetName = dbInst.getTargetName();
        String type = dbInst.getTargetType();

        // The URL is built from the request context path and the target's name and type.
        return LinkingUtil.getBaselineSQLURL(contextPath, targetName, type);
    }

    private String getDBPerfLink(PageInfo pi, DBInstance dbInst)
    {
      HttpServletRequest request = pi.getServletRequest();
        String contextPath = request.getContextPath();

        String targetName = dbInst.getTargetName();
        String type = dbInst.getTargetType();

        // Page index 2 of the target home page, with the same context path and target.
        return LinkingUtil.getHomepageURL(2,
        contextPath, targetName, type);
    }


    private String getHostPerfLink (PageInfo pi, DBInstance dbInst)
    {
        HttpServletRequest request = pi.getServletRequest();
        String contextPath = request.getContextPath();

        // Parameters are joined with '$' separators, and the host label is inserted as returned by
        // the instance.
        String url = contextPath + "/console/monitoring/hostSummary"
            + "$pageType=current$selTab=1$target="
                + dbInst.getHostDetailsLinkLabel ()
            + "$type=host";

        return url;
    }

    private String getUserIOLink(PageInfo pi, DBInstance dbInst)
    {
        HttpServletRequest request = pi.getServletRequest();
        String contextPath = request.getContextPath();

        String targetName = dbInst.getTargetName();
        String type = dbInst.getTargetType();

        // Points to the wait details page for the "User I/O" wait class.
        return LinkingUtil.getWaitDetailsURL(
            contextPath, targetName, type,
            "User I/O");
    }

    private String getActivityDetailsLink(PageInfo pi, DBInstance dbInst)
    {
        HttpServletRequest request = pi.getServletRequest();
        String contextPath = request.getContextPath();

        String targetName = dbInst.getTargetName();
        String type = dbInst.getTargetType();

        // The same wait details page, opened on its "Overview" class.
        return LinkingUtil.getWaitDetailsURL(
            contextPath, targetName, type,
            "Overview");
    }

    private String getMetricLink(PageInfo pi, String target, String type, String metricType, String column)
      {

        ServletContext servletContext = pi.getServletContext ();
        HttpServletRequest httpRequest = pi.getServletRequest ();

        IntegrationManager integrationMgr =  IntegrationManager.getInstance (servletContext);

        // The arguments ask the METRIC_DETAILS page generator for a by-day view of one metric
        // column on the given target.
        HashMap args = new HashMap ();

        args.put ("target",target);
        args.put ("type",type);
        args.put("timePeriod","byDay");
        args.put("metric",metricType);
        args.put("metricColumn",column);

        String url = integrationMgr.getPageURLGenerator ("METRIC_DETAILS")
            .getURL (servletContext, httpRequest, args);

        return url;
      }


    public SimpleChartDataSource getActSessDataSource()
    {
        return m_actSessDS;
    }

    public EmChartImageMapDataSource getActSessImageMap()
    {
        return m_actSessImageMapDS;
    }

    public SimpleChartDataSource getHostCPUDataSource()
    {
        return m_hostCPUDS;
    }

    public EmChartImageMapDataSource getHostCPUImageMap()
    {
        return m_hostCPUImageMapDS;
    }

    public SimpleChartDataSource getResponseDataSource()
    {
        return m_responseDS;
    }

    public EmChartImageMapDataSource getResponseImageMap()
    {
        return m_responseImageMapDS;
    }

    public NumberFormat getAxisNumberFormat()
    {
        // A new format is built on each call, with one decimal and the instance locale's
        // separators.
        NumberFormat format =
            DecimalFormat.getNumberInstance( m_instance.getLocale() );

        ((DecimalFormat) format).applyPattern("#0.0");
        return format;
    }

    public String getMaximumCpu()
    {
        return Integer.toString( m_instance.m_maxCpu );
    }

    public String getInstName ()
    {
        String instName = m_instance.m_instanceName;

        if(( instName==null ) || ( instName.trim().length()==0 ) )
            instName = " ";

        return instName;
    }

     public String getActiveSessMaxValue ()
    {
       return m_activeSessMaxValue;
    }

     public String getResponseMaxValue ()
    {
       return m_responseMaxValue;
    }

    public String getResponseChartWidth()
    {
      // The 200 width for no data follows the same negative test as the constructor; otherwise it
      // depends on the response version.
      if( m_instance.m_response < 0.0 )
          return "200";
      else
          return ( getResponseVersionGTE10_2_0_1() ? "110" : "90" );
    }

    public String getHostChartWidth()
    {
        // Uses the same both-negative test that selects the empty host CPU sources.
        if( (m_instance.m_actInstCPU < 0.0) && (m_instance.m_cpuUsagePct < 0.0) )
            return "200";
        else
            return "90";
    }

    public String getWaitsChartWidth()
    {
      // Uses the same all-three-negative test that selects the empty active sessions sources.
      if( (m_instance.m_userCpuTime < 0.0) && (m_instance.m_userioWait < 0.0) &&(m_instance.m_otherWait < 0.0))
          return "200";
      else
          return "78";
    }

    public String getResponseChartYAxisSuffix()
    {
      // Only the older percentage-based response axis gets a "%" suffix.
      return getResponseVersionGTE10_2_0_1() ? "" : "%";
    }

    public String getActiveSessLink()
    {
        return m_activeSessLink;
    }

    public String getRunQueueLink()
    {
        return m_runQueueLink;
    }

    public String getPageOutRateLink()
    {
        return m_pageOutRateLink;
    }

    public String getUserIOLink()
    {
        return m_userIOLink;
    }

   public String getCpuColor()
    {
        return PerfColorUtil.getRGBValue(PerfColorUtil.CPU_COLOR);
    }

    public String getWaitColor()
    {
        return PerfColorUtil.getRGBValue(PerfColorUtil.getWaitColor());
    }

    public String getUserIOColor()
    {
        return PerfColorUtil.getRGBValue(PerfColorUtil.USERIO_COLOR);
    }

    public String getSecondaryCpuColor()
    {
      return PerfColorUtil.getRGBValue(PerfColorUtil.SECONDARY_CPU_COLOR);
    }
    public String getCpuText()
    {
        return m_cpuText;
    }

   public String getIoText()
    {
        return m_ioText;
    }

    public String getWaitText()
    {
        return m_waitText;
    }

    private String getStringForValue(double value)
    {
         // For example, 1.5 becomes "(1.50) " in an English locale; the trailing space separates
         // it from the tooltip text appended after it.
         NumberFormat format =
                DecimalFormat.getNumberInstance( m_instance.getLocale() );

            ((DecimalFormat) format).applyPattern("#0.00");

        return ("("+format.format(value) +") ");
    }

    public String getNoResponseDataMessage()
    {
        return m_noResponseDataMessage;
    }

    public boolean getResponseVersionGTE10_2_0_1()
    {
        // True when the instance's response version compares at or above "3"; this single test
        // picks every version-dependent branch above.
        return VersionUtil.compareVersion(m_instance.m_responseVersion, "3") >= 0;
    }

    public boolean getShowResponseRelativePctOnly()
    {
        return !getResponseVersionGTE10_2_0_1();
    }

    public boolean getShowResetBaseline()
    {
        // Shown for older versions, or when the newer version reports an empty or unavailable
        // baseline.
        return !getResponseVersionGTE10_2_0_1() ||
               (((int) m_instance.m_response == BASELINE_EMPTY) ||
               ((int) m_instance.m_response == BASELINE_UNAVAILABLE));
    }

    public boolean getResponseDataAvailable()
    {
        // Uses the same truncated test the constructor uses to choose the data branch.
        return ((int) m_instance.m_response >= 0);
    }

    static Class classForName(String className)
    {
        // Wraps the checked ClassNotFoundException in NoClassDefFoundError, so callers can use it
        // inline without a try block.
        try
           {return Class.forName(className);}
        catch (java.lang.ClassNotFoundException e)
          {throw new java.lang.NoClassDefFoundError(e.getMessage());}
    }

}
