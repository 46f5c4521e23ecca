/*
 * Wraps one baseline DataSource for a page view and turns its threshold settings, occurrence
 * count, metric label and sample summaries into localized strings, icon URIs and a detail link. A
 * single nested DataSourceViewData, created lazily and shared, answers both key lookups (as a
 * DataObject) and chart requests (as a ChartDataSource). The distribution and normalization
 * getters only switch that shared object's chart context, so whichever was called last decides
 * what its title, size, axis label and data are. For distribution charts, getData expands
 * subdivision summaries into stacked percentile bars placed by hour and day, labelled through
 * getSubdivisionLabel.
 */
package oracle.sysman.db.bsln;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.chart.ChartDataByKey;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.bsln.Baseline;
import oracle.sysman.emo.bsln.BaselineMetricMetadata;
import oracle.sysman.emo.bsln.DataSource;
import oracle.sysman.emo.bsln.SubdivisionSummary;
import oracle.sysman.emo.bsln.WeeklySubdivision;

public class DataSourceView extends BaselineContentView implements BaselineMetricMetadata
{
   // Chart context
   private final static short _CHART_CONTEXT_NONE                      = 0;   // No context
   /**
    * Chart context values stored in DataSourceViewData; a new data object starts in the none
    * context, where getData returns an empty vector and the title is empty.
    */
   private final static short _CHART_CONTEXT_DISTRIBUTION              = 1;   // Distribution chart context
   private final static short _CHART_CONTEXT_NORMALIZATION             = 2;   // Normalization chart context

   /**
    * Keys accepted by DataSourceViewData.selectValue, each mapped to one getter of this view; the
    * chart keys "title", "xAxisLabel", "width" and "height" are matched as plain strings there.
    */
   public final static String ATTR_GUID               = "guid";               // Guid
   public final static String ATTR_METRICLABEL        = "metricLabel";        // Metric label
   public final static String ATTR_THRESHOLDTYPE      = "thresholdType";      // Threshold type
   public final static String ATTR_WARNINGLEVEL       = "warningLevel";       // Warning level
   public final static String ATTR_CRITICALLEVEL      = "criticalLevel";      // Critical level
   public final static String ATTR_OCCURRENCES        = "occurrences";        // Occurrences
   public final static String ATTR_NODATAACTION       = "noDataAction";       // No data action
   public final static String ATTR_DETAILIMAGE        = "detailImage";        // Detail Image
   public final static String ATTR_MODELFITQUALITYIMAGE = "modelFitQualityImage";     // Model fit quality image
   public final static String ATTR_DETAILURI          = "detailURI";          // Detail URI
   public final static String ATTR_DISTRIBUTIONCHARTDATASOURCE = "distributionChartDataSource";
   public final static String ATTR_NORMALIZATIONCHARTDATASOURCE = "normalizationChartDataSource";
   

  /**
   * The dataSource that this view is detailing.
   */
  protected DataSource m_dataSource;
  /**
   * Built on first use and then shared, so getDataObject and both chart getters all hand out this
   * same instance.
   */
  protected DataSourceViewData m_dataObject;
  /**
   * Cached label; stays null until the first getMetricLabel call fills it.
   */
  protected String m_metricLabel;

  /**
   * The data object and label are left null so they are built on demand from the data source.
   */
  public DataSourceView(BaselinePageView pageView, DataSource dataSource)
  {
    super(pageView);
    m_dataSource = dataSource;
    m_dataObject = null;
    m_metricLabel = null;
  }

  public DataSource getDataSource()
  {
    return m_dataSource;
  }

  public String getGuid()
  { 
    return m_dataSource.getGuid();
  }
  
  public String getTargetName()
  { 
    return m_dataSource.getTargetName();
  }
  
  public String getTargetType()
  { 
    return m_dataSource.getTargetType();
  }
  
  public String getMetricName()
  { 
    return m_dataSource.getMetricName();
  }
  
  public String getMetricColumn()
  { 
    return m_dataSource.getMetricColumn();
  }
  
  /**
   * The label is chosen in three steps, each overriding the last: the raw metric column, then the
   * column display value if one is supplied, then the metric display key looked up in the first
   * bundle if both exist. If the key is missing from that bundle, the error is logged and the
   * earlier value is kept. The result is cached, so later calls ignore any locale change.
   */
  public String getMetricLabel()
  { 
    if (m_metricLabel==null)
    {
      m_metricLabel = m_dataSource.getMetricColumn();
      String[] metricVal = new String[1];
      String[] columnVal = new String[1];
      ArrayList bundleList= new ArrayList(2);
      // Fills the two one-element arrays and the bundle list as out parameters; either array slot
      // may stay null.
      m_dataSource.getMetricDisplay(bundleList, metricVal, columnVal);
      if (columnVal[0]!=null) 
      {
        m_metricLabel = columnVal[0];
      }
      if (metricVal[0]!=null && bundleList.size() > 0)
      {
        try
        {
          // Resolve the label key through the first display bundle
          ResourceBundle bundle = ResourceBundle.getBundle((String)bundleList.get(0), getLocale());
          m_metricLabel = bundle.getString(metricVal[0]);
        }
        catch (MissingResourceException mre)
        {
          BaselinePageView.s_log.error(mre.getMessage(),mre);
        }
      }
    } 
    return m_metricLabel;
  }
  
  public String getCategory()
  { 
    return m_dataSource.getCategory();
  }
  
  public boolean supportsMetricId()
  { 
    return m_dataSource.supportsMetricId();
  }
  
  public int getMetricId()
  { 
    return m_dataSource.getMetricId();
  }
  

  /**
   * Only the codes SIGLVL, PCTMAX, NULL and a null method reach the bundle; any other code returns
   * an empty string.
   */
  public String getThresholdType()
  {
    String attrval = "";
    String resourceKey = null;
    String thType = m_dataSource.getThresholdMethod();
    if ("SIGLVL".equals(thType))
    {
      resourceKey = "ATTRVAL_SIGLVL";
    }
    else if ("PCTMAX".equals(thType))
    {
      resourceKey = "ATTRVAL_PCTMAX";
    }
    else if ("NULL".equals(thType) || thType==null)
    {
      resourceKey = "ATTRVAL_NONE";
    }
    if (resourceKey != null)
    {
      attrval = getBundle().getString(resourceKey);
    }
    return attrval;
  }
  
  /**
   * The level is rendered according to the data source's threshold method; see _formatLevel.
   */
  public String getWarningLevel()
  { 
    return _formatLevel(m_dataSource.getWarningParameter());
  }
  
  public String getCriticalLevel()
  { 
    return _formatLevel(m_dataSource.getCriticalParameter());
  }
  
  /**
   * A null or non-positive count gives an empty string; otherwise the count is formatted for the
   * locale, e.g. 1200 becomes "1,200" in a US locale.
   */
  public String getOccurrences()
  {
    String attrval = "";
    Integer occureInt = m_dataSource.getOccurrences();
    if (occureInt != null)
    {
      int occurs = occureInt.intValue();
      if (occurs > 0)
      {
        NumberFormat nf = NumberFormat.getNumberInstance(getLocale());
        attrval = nf.format(occurs);
      }
    }
    return attrval;
  }

  /**
   * Empty unless statistical thresholds are set; then "PRESERVE" maps to the allow text and any
   * other value, null included, to the suppress text.
   */
  public String getNoDataAction()
  {
    String attrval = "";
    if (m_dataSource.hasStatisticalThresholds())
    {
      String bundleKey = "ATTRVAL_SUPPRESS";
      if ("PRESERVE".equals(m_dataSource.getNoDataAction()))
      {
        bundleKey = "ATTRVAL_ALLOW";
      }
      attrval = this.getBundle().getString(bundleKey);
    }
    return attrval;
  }
  
   

  //--------------------------------------------------------------------------
  // "detailImage" is a web context dependent URI, the URL for the detail icon.
  //--------------------------------------------------------------------------
  public String getDetailImage() 
  { 
    String uri = m_pageView.getContextPath() + "/images/eyeglasses.gif";
    return uri; 
  }

  //--------------------------------------------------------------------------
  // "modelFitQualityImage" is a web context dependent URI, the URL
  // for the model fit quality icon.
  //--------------------------------------------------------------------------
  public String getModelFitQualityImage() 
  { 
    // The OK icon is chosen only when at least one summary has samples and every summary both has
    // samples and reports a passing significance check; a single empty summary, or no summaries at
    // all, gives the warning icon.
    boolean allok = true;
    boolean hasData = false;
    SubdivisionSummary[] summaries = m_dataSource.getSummaries();

    for (int i = 0; i < summaries.length; i++)
    {
      long samples = summaries[i].getSamples();
      if (samples > 0)
      {
        hasData = true;
        // The compound and keeps allok false once any summary has failed.
        allok &= summaries[i].getDataOkSignificanceLevel();
      }
      else
      {
        allok = false;
      }
    }
    String uri = m_pageView.getContextPath() + "/images/" + 
        ((hasData && allok) ? "okind_status.gif" : "warningind_status.gif"); 
    return uri; 
  }
  
  //--------------------------------------------------------------------------
  // "detailURI" is the target of the detail icon link anchor.
  //--------------------------------------------------------------------------
  public String getDetailURI()
  { 
    // Stays empty when baselining is disabled for the page; otherwise the link always carries
    // target, baseline selection and the metric guid. A finished baseline is identified by its
    // guid, while one still being created is described by its type, interval and subdivision.
    String uri = "";
    if (!m_pageView.getBaseliningDisabled())
    {
      HashMap h = new HashMap();
      h.put("tgnm", m_pageView.getTargetName());
      h.put("tgtp", m_pageView.getTargetType());
      // Copies the page's current baseline selection so the detail page opens with the same
      // choice.
      h.put("bsln", m_pageView.getResults().selectValue(null,"bsln"));
      if (m_dataSource.isBaselined())
      {
        Baseline bl = m_dataSource.getBaseline();
        if (!bl.isCreating())
        {
          h.put("bgid", bl.getGuid());
        }
        else
        {
          boolean isRolling = !bl.isStatic();
          // R marks a rolling baseline, which passes its day count; S marks a static one, which
          // passes its date range.
          h.put("bltp", isRolling ? "R" : "S");
          if (isRolling)
          {
            h.put("ivdy", new Integer(bl.getIntervalDays()).toString());
          }
          else 
          {
            Timestamp[] starts = bl.getIntervalBegins();
            Timestamp[] ends = bl.getIntervalEnds();
            // Only the first interval is sent; if either array is empty, no date parameters are
            // added.
            if (starts.length > 0 && ends.length > 0)
            {
              DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, getLocale());
              h.put("ivdb", df.format(starts[0]));
              h.put("ivde", df.format(ends[0]));
            }
          }
          h.put("sivk", bl.getSubdividedBy());
        }
      }
      h.put("mtrc", getGuid());
      uri = URLUtil.getURL(m_pageView.getContextPath() + "/console/" + "baselines/metricStatistics", h);
    }
    return uri; 
  }
  
  /**
   * Does not reset the chart context, so the returned object still behaves as whichever chart
   * getter last configured it.
   */
  public DataObject getDataObject()
  {
    if (m_dataObject==null)
    {
      m_dataObject = new DataSourceViewData(this);
    }
    return m_dataObject;
  }

  public ChartDataSource getDistributionChartDataSource()
  {
    if (m_dataObject==null)
    {
      m_dataObject = new DataSourceViewData(this);
    }
    // Switches the shared instance; any earlier holder of it now also sees distribution behavior.
    m_dataObject.setChartContext(_CHART_CONTEXT_DISTRIBUTION);
    return m_dataObject;
  }
  
  public ChartDataSource getNormalizationChartDataSource()
  {
    if (m_dataObject==null)
    {
      m_dataObject = new DataSourceViewData(this);
    }
    m_dataObject.setChartContext(_CHART_CONTEXT_NORMALIZATION);
    return m_dataObject;
  }
   
  /**
   * Thresholds are tested from highest down, so the first match wins: 0.995 fails 0.9999 and 0.999
   * but passes 0.99 and gives the very-high text, while anything below 0.95 gives the none text.
   */
  public String toSignificanceLevel(float value)
  {
    String bundleKey = "ATTRVAL_NONE";
    if (value >= 0.9999F)
    {
      bundleKey = "ATTRVAL_EXTREME";
    }
    else if (value >= 0.999F)
    {
      bundleKey = "ATTRVAL_SEVERE";
    }
    else if (value >= 0.99F)
    {
      bundleKey = "ATTRVAL_VERYHIGH";
    }
    else if (value >= 0.95F)
    {
      bundleKey = "ATTRVAL_HIGH";
    }
    return getBundle().getString(bundleKey);
  }
  
  
  
  /**
   * The hour and day arguments are fallbacks that the subdivision's own hour or day components
   * replace. With both known, only hours 0 and 12 get a label (hour 12 uses the day-of-week
   * pattern, hour 0 the hour pattern); with only an hour, even hours are labelled; with only a
   * day, every day is. All other cases, and any failure, which is logged, return an empty string.
   */
  public String getSubdivisionLabel(WeeklySubdivision sub, int hour, int day)
  {
    String chartLabel = "";
    String sivk = sub.getSubdividedBy();
    Locale locale = getLocale();
    Calendar cal = Calendar.getInstance(locale);

    NumberFormat numFormat = NumberFormat.getNumberInstance();
    // Fixing the week start keeps the week in which DAY_OF_WEEK is resolved from depending on the
    // locale.
    cal.setFirstDayOfWeek(Calendar.SUNDAY); // 'SUN','MON','TUE','WED','THU','FRI','SAT'
    try
    {
      // The message bundle class is resolved once and cached in the static baselineMsgClass, then
      // loaded for the view's locale.
      ResourceBundle msgBundle = 
        ResourceBundle.getBundle(((baselineMsgClass == null) ? (baselineMsgClass = DataSourceView.classForName("oracle.sysman.db.bsln.BaselineMsg")) : baselineMsgClass).getName(), locale);
      // get the pattern based on hour or day or both
      SimpleDateFormat sdateFormat = null;
      
      if (sub.hasHourComponent())
      {
        hour = sub.getHour().intValue();
      }
      if (sub.hasDayComponent())
      {
        day = sub.getDay().intValue();
      }

      // For example hour 12 and day 3 give a day-of-week label for Calendar day 3 (Tuesday), while
      // hour 6 and day 3 give no label.
      if (hour >= 0 && day >= 0)
      {
        // only label hours 0 and 12
        if (hour % 12 == 0)
        {
          sdateFormat = new SimpleDateFormat(msgBundle.getString(hour == 12 ? "PATTERN_DAYOFWEEK" : "PATTERN_HOUROFDAY" ), locale);
          cal.set(cal.HOUR_OF_DAY, hour);
          cal.set(cal.DAY_OF_WEEK, day);
        }
      }
      else if (hour >= 0)
      {
        // only label even hours
        if (hour % 2 == 0)
        {
          sdateFormat = new SimpleDateFormat(msgBundle.getString("PATTERN_HOUROFDAY"), locale);
          cal.set(cal.HOUR_OF_DAY, hour);
        }
      }
      else if (day >= 0)
      {
        sdateFormat = new SimpleDateFormat(msgBundle.getString("PATTERN_DAYOFWEEK"), locale);
        cal.set(cal.DAY_OF_WEEK, day);
      }

      if (sdateFormat != null)
      {
        chartLabel = sdateFormat.format(cal.getTime());
      }
    }
    catch (Throwable t)
    {
      BaselinePageView.s_log.error(t.getMessage(),t);
      if (BaselinePageView.s_log.isDebugEnabled())
      {
        BaselinePageView.s_log.debug("sivk: "+sivk);
        BaselinePageView.s_log.debug("sivc: "+sub.getSubdivisionCode());
      }
    }
    return chartLabel;
  }   

  /**
   * For SIGLVL the level becomes a significance word, for PCTMAX a locale number with at most two
   * fraction digits (85.456 becomes "85.46"); any other method or a null level gives an empty
   * string.
   */
  private String _formatLevel(Float level)
  {
    String attrval = "";
    String thType = m_dataSource.getThresholdMethod();
    if ("SIGLVL".equals(thType))
    {
      if (level != null)
      {
        attrval = toSignificanceLevel(level.floatValue());
      }
    }
    else if ("PCTMAX".equals(thType))
    {
      if (level != null)
      {
        NumberFormat nf = NumberFormat.getNumberInstance(getLocale());
        nf.setMaximumFractionDigits(2);
        attrval = nf.format(level.doubleValue());
      }
    }
    return attrval;
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError so callers need not catch
   * it.
   */
  static Class classForName(String s){
    try {
      return Class.forName(s);
    } catch( ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Cache for the message bundle class, filled on the first getSubdivisionLabel call.
   */
  static Class baselineMsgClass;


  /**
   * One object serving both as the page's key-value data object and as the chart source; every
   * chart method branches on m_chartContext, which the owning view sets.
   */
  static class DataSourceViewData extends ChartDataSource implements DataObject
  {
    private short m_chartContext;
    private final DataSourceView dataSourceView;
    DataSourceViewData(DataSourceView d)
    {
      super();
      dataSourceView = d;
      m_chartContext = _CHART_CONTEXT_NONE;
    }

   
    /**
     * Only the distribution chart has a title, built by putting the metric label into the bundle
     * message as argument {0}.
     */
    public String getTitle()
    {
      String bundleKey = null;
      String title = "";
      switch (m_chartContext)
      {
      case _CHART_CONTEXT_DISTRIBUTION:
        bundleKey = "CHART_METRICVALUEDISTRIBUTION";
        break;
      case _CHART_CONTEXT_NORMALIZATION:
      default:
        break;
      }
      if (bundleKey != null)
      {
        Object[] args = { dataSourceView.getMetricLabel()};
        title = MessageFormat.format(dataSourceView.getBundle().getString(bundleKey),args);
      }
      return title;
    }
    
    /**
     * Defaults to 400. For a distribution chart with a baseline and summaries, the codes HD, HW,
     * ND and NW widen it to 800, XX keeps 400 and any other code gives 600. The size is returned
     * as a string.
     */
    public String getWidth()
    {
      int widthVal = 400;
      switch (m_chartContext)
      {
      case _CHART_CONTEXT_DISTRIBUTION:
        if (dataSourceView.m_dataSource.isBaselined() && dataSourceView.m_dataSource.hasSummaries())
        {
          Baseline bl = dataSourceView.m_dataSource.getBaseline();
        
          String sivk = bl.getSubdividedBy();
          if ("HD".equals(sivk) || "HW".equals(sivk) || "ND".equals(sivk) || "NW".equals(sivk))
          {
            widthVal = 800;
          }
          else if (!"XX".equals(sivk))
          {
            widthVal = 600;
          }
        }
        break;
      case _CHART_CONTEXT_NORMALIZATION:
      default:
        break;
      }
      return new Integer(widthVal).toString();
    }
    
    /**
     * Distribution charts with a baseline and summaries grow to 450 unless the code is XX, XD or
     * XW.
     */
    public String getHeight()
    {
      int heightVal = 400;
      switch (m_chartContext)
      {
      case _CHART_CONTEXT_DISTRIBUTION:
        if (dataSourceView.m_dataSource.isBaselined() && dataSourceView.m_dataSource.hasSummaries())
        {
          Baseline bl = dataSourceView.m_dataSource.getBaseline();
          String sivk = bl.getSubdividedBy();
          if (!"XX".equals(sivk) && !"XD".equals(sivk) && !"XW".equals(sivk))
          {
            heightVal = 450;
          }
        }
        break;
      case _CHART_CONTEXT_NORMALIZATION:
      default:
        break;
      }
      return new Integer(heightVal).toString();
    } 

    /**
     * Subdivision codes are grouped into day-by-hour, day-only, hour-only and whole-period labels;
     * an unlisted code or a missing baseline leaves it empty.
     */
    public String getXAxisLabel()
    {
      String label = "";
      switch (m_chartContext)
      {
      case _CHART_CONTEXT_DISTRIBUTION:
        if (dataSourceView.m_dataSource.isBaselined())
        {
          ResourceBundle bundle = dataSourceView.getBundle();
          Baseline bl = dataSourceView.m_dataSource.getBaseline();
          String sivk = bl.getSubdividedBy();
          if ("HW".equals(sivk) || "HD".equals(sivk) || "NW".equals(sivk) || "ND".equals(sivk))
          {
            label = bundle.getString("LABEL_TIME_DAYxHOUR");
          }
          else if ("XW".equals(sivk) || "XD".equals(sivk))
          {
            label = bundle.getString("LABEL_TIME_DAY");
          }
          else if ("HX".equals(sivk) || "NX".equals(sivk))
          {
            label = bundle.getString("LABEL_TIME_HOUR");
          }
          else if ("XX".equals(sivk))
          {
            label = bundle.getString("LABEL_TIME_ALL");
          }
        }
        break;
      case _CHART_CONTEXT_NORMALIZATION:
      default:
        break;
      }
      return label;
    }
    
    
    public void setChartContext(short chartContext)
    {
      m_chartContext = chartContext;
    }
    
    /**
     * Distribution data gives one stacked bar per subdivision slot; normalization data gives one
     * time and value point per observation; the none context gives an empty vector.
     */
    protected Vector getData(boolean args, ServletContext servletCxt, HttpServletRequest servletReq)
      throws Exception
    {
      Vector v = new Vector();
      
      switch (m_chartContext)
      {
      case _CHART_CONTEXT_DISTRIBUTION:
        {
          SubdivisionSummary[] summaries = dataSourceView.m_dataSource.getSummaries();
          // Counts summaries with no samples; if all are empty, or there are none, nothing is
          // added, which also keeps summaries[0] from being read on an empty array.
          int sampleland = 0;
          for (int i = 0; i < summaries.length; i++)
          {
            if (summaries[i].getSamples() == 0)
            {
              sampleland++;
            }
          }
          if (sampleland < summaries.length) // samples exist
          {
            // These shape flags are read from the first summary and applied to every summary in
            // the loop.
            boolean isHourDay = summaries[0].getSubdivision().hasHourComponent()
                                  & summaries[0].getSubdivision().hasDayComponent();
            boolean isDaytime = summaries[0].getSubdivision().hasDaytimeComponent();
            boolean isWeekDays = summaries[0].getSubdivision().hasWorkWeekComponent();

            for (int i = 0; i < summaries.length; i++)
            {
              SubdivisionSummary summary = summaries[i];
              WeeklySubdivision sub = summary.getSubdivision();
              double pct50 = summary.getPct50();
              double pct95 = summary.getPct95();
              double pct99 = summary.getPct99();
              double pct999 = summary.getPct999();
              double pct9999 = summary.getPct9999();

              // Stacked percentile bands: each value is the increment over the previous percentile
              Object[] coords =
                new Object[] { new Double(pct50), new Double(pct95 - pct50), new Double(pct99 - pct95),
                          new Double(pct999 >= pct99 ? pct999 - pct99 : 0.0D), new Double(pct9999 >= pct99 ? pct9999 - pct999 : 0.0D)};
              // Daytime subdivisions expand into 12 hourly slots and work-week ones into 5 weekday
              // or 2 weekend slots; otherwise a dimension has a single pass.
              int hourLength = isDaytime ? 12 : 1;
              int dayLength = isWeekDays ? (sub.isWeekday() ? 5 : 2) : 1;
              int hour = -1;
              int day = -1;

              // Without either expansion, bars are appended in summary order and labelled from
              // each subdivision's own components.
              if (!isWeekDays && !isDaytime)
              {
                hour = -1;
                day = -1;
                ChartDataByKey cdata = new ChartDataByKey(dataSourceView.getSubdivisionLabel(sub, hour, day));
                cdata.setData(coords);
                v.addElement(cdata);
              }
              else
              {
                for (int j = 0; j < hourLength; j++)
                {
                  hour = -1;
                  if (isDaytime)
                  {
                    // Daytime slots cover hours 7 to 18; night slots wrap from 19 through 23 to 0
                    // through 6, e.g. j=5 gives (5+19)%24 = 0.
                    hour =  (sub.isDaytime()) ? j + 7:(j + 19) % 24;
                  }
                  else
                  {
                    hour = sub.hasHourComponent() ? sub.getHour().intValue() : -1;
                  }

                  for (int k = 0; k < dayLength; k++)
                  {
                    day = -1;
                    if (isWeekDays)
                    {
                      // Weekday slots get day values 2 to 6 and weekend slots 0 and 1.
                      day =  sub.isWeekday() ? k+2 : k;
                    }
                    else
                    {
                      day = sub.hasDayComponent() ? sub.getDay().intValue() : -1;
                    }

                    ChartDataByKey cdata = new ChartDataByKey(dataSourceView.getSubdivisionLabel(sub, hour, day));
                    cdata.setData(coords);
                    // Slots are placed by hour of week, hour + day*24, so hour 19 of day 3 lands
                    // at 91; with only an hour or only a day that value is the index.
                    int index = hour == -1 ? day : (day == -1 ? hour : hour + day * 24);
                    // Pads the vector with nulls up to the index, so unfilled slots remain null
                    // entries and a repeated index overwrites the earlier bar.
                    while (index >= v.size())
                    {
                      v.addElement(null);
                    }
                    v.setElementAt(cdata, index);
                  }
                }
              }
            }
          }
        }
        break;
      case _CHART_CONTEXT_NORMALIZATION:
        {
          ArrayList times = new ArrayList();
          ArrayList observations = new ArrayList();
          // Fills the two lists in parallel; entries are paired by index, with times setting the
          // count, so observations must hold at least as many entries.
          dataSourceView.m_dataSource.getNormalizedObservations(observations, times);
          int numberOfTimes = times.size();
          for (int i = 0; i < numberOfTimes; i++)
          {
            ChartDataByKey cdata = new ChartDataByKey(dataSourceView.getMetricLabel());
            Object[] coords = { times.get(i), observations.get(i) };
            cdata.setData(coords);
            v.addElement(cdata);
          }
        }
        break;
      case _CHART_CONTEXT_NONE:
      default:
        break;
      }
      return v;
    }
  
    /**
     * Unknown keys, null included, return null because each comparison calls equals on the
     * constant; the rendering context is not used.
     */
    public Object selectValue(RenderingContext rc, Object arg1)
    {
      String selectValue = null;
      if (ATTR_METRICLABEL.equals(arg1))
      {
        selectValue = dataSourceView.getMetricLabel();
      }
      else if (ATTR_GUID.equals(arg1))
      {
        selectValue = dataSourceView.getGuid();
      }
      else if (ATTR_THRESHOLDTYPE.equals(arg1))
      {
        selectValue = dataSourceView.getThresholdType();
      }
      else if (ATTR_WARNINGLEVEL.equals(arg1))
      {
        selectValue = dataSourceView.getWarningLevel();
      }
      else if (ATTR_CRITICALLEVEL.equals(arg1))
      {
        selectValue = dataSourceView.getCriticalLevel();
      }
      else if (ATTR_OCCURRENCES.equals(arg1))
      {
        selectValue = dataSourceView.getOccurrences();
      }
      else if (ATTR_NODATAACTION.equals(arg1))
      {
        selectValue = dataSourceView.getNoDataAction();
      }
      else if (ATTR_DETAILIMAGE.equals(arg1))
      {
        selectValue = dataSourceView.getDetailImage();
      }
      else if (ATTR_DETAILURI.equals(arg1))
      {
        selectValue = dataSourceView.getDetailURI();
      }
      else if (ATTR_MODELFITQUALITYIMAGE.equals(arg1))
      {
        selectValue = dataSourceView.getModelFitQualityImage();
      }
      else if ("title".equals(arg1))
      {
        selectValue = this.getTitle();
      }
      else if ("xAxisLabel".equals(arg1))
      {
        selectValue = this.getXAxisLabel();
      }
      else if ("width".equals(arg1))
      {
        selectValue = this.getWidth();
      }
      else if ("height".equals(arg1))
      {
        selectValue = this.getHeight();
      }
      return selectValue;
    }
  }
}
