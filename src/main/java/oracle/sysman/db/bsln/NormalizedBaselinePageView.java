/*
 * View model for the normalized baseline page. It holds the refresh rate and SVG flag, and
 * together they pick which switcher key the page shows. It also gives fixed per-chart display
 * settings as comma-separated strings, a localized list of refresh choices, the baseline's data
 * source views and the ok, edit and configure URIs. _initialize keeps the noise dampening value
 * "ndmp" in step between results and state. Data sources can be replaced only once a baseline view
 * exists, because setDataSources rebuilds that view from its current baseline.
 */
package oracle.sysman.db.bsln;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

public class NormalizedBaselinePageView extends BaselinePageView
{
  /**
   * Refresh interval in seconds, matching the view option values: 0 means manual refresh, 60 and
   * 300 are timed refreshes, and a negative value marks the custom choice tested by checkCustom.
   */
  protected int m_refreshRate = 0;
  protected boolean m_usingSVG;
  protected String m_okURI;
  protected String m_editURI;
  protected String m_configureURI;
  
  public static final String ATTR_REFRESH_RATE = "refreshRate";
  public static final String ATTR_STACKED = "stacked";
  public static final String ATTR_LEGEND_COLUMNS = "legendColumns";
  public static final String ATTR_HIDE_X_LABELS = "hideXLabels";
  public static final String ATTR_TIME_CLICK = "timeClick";
  public static final String ATTR_WINDOWS_HEIGHT = "windowsHeight";
  public static final String ATTR_VIEWOPTIONS = "viewOptions";
  public static final String ATTR_DATASOURCES = "dataSources";
  public static final String ATTR_OKURI = "okURI";
  public static final String ATTR_EDITURI = "editURI";
  public static final String ATTR_CONFIGUREURI = "configureURI"; 
  
  public NormalizedBaselinePageView(MessageData messageData, DataObject results,
                                         Locale locale, String strPrefix)
  {
    super(messageData, results, locale, strPrefix);
    // Starts with no baseline view, so hasBaseline is false and getDataSources returns an empty
    // array until a subclass or caller sets one.
    m_baselineView = null;
    m_configureURI = null;
    m_okURI = null;
  }

  public NormalizedBaselinePageView()
  {
    // Uses empty message data and results, the JVM default locale and the "em/" prefix.
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  public int getRefreshRate()
  {
    return m_refreshRate;
  }

  public void setRefreshRate(int refreshRate)
  {
    m_refreshRate = refreshRate;
  }

  public void setUsingSVG(boolean usingSVG)
  {
    m_usingSVG = usingSVG;
  }

  public String checkUsingSVG()
  {
    // For example, SVG on with rate 60 gives KEY_SWITCHER_SVG, while SVG on with rate -1 (custom)
    // or SVG off with any rate gives KEY_SWITCHER_NO_SVG.
    return !m_usingSVG || checkCustom() ? "KEY_SWITCHER_NO_SVG" : "KEY_SWITCHER_SVG";
  }

  public String getNoiseDampening()
  {
    // May return null when results hold no "ndmp"; a non-String value would raise
    // ClassCastException.
    return (String)getResults().selectValue(null, "ndmp");
  }

  /**
   * Returns the refresh switcher key when a positive refresh rate is set and
   * SVG is not in use, else an empty string.
   */
  public String checkRefresh()
  {
    // For example, rate 300 with SVG off gives the key, while rate 0 (manual) or -1 (custom) gives
    // "".
    return !(m_refreshRate > 0 && !m_usingSVG) ? "" : "KEY_SWITCHER_REFRESH";
  }

  /**
   * Test whether the user has selected "custom" for the refresh rate, implying
   * specialized frequency.
   */
  public boolean checkCustom()
  {
    // -1 from the custom view option is the only negative value getViewOptions offers.
    return m_refreshRate < 0;
  }
  
  public String getStacked()
  {
    // One value per chart, three charts: the result is "false,false,false"; the sibling getters
    // follow the same pattern.
    StringBuffer sb = new StringBuffer("false");
    sb.append(",");
    sb.append("false").append(",");
    sb.append("false");
    return sb.toString();
  }
  
  public String getLegendColumns()
  {
    StringBuffer sb = new StringBuffer();
    // Produces "1,1,1", one legend column for each of the three charts.
    sb.append(1);    
    sb.append(",");
    sb.append(1).append(",");    
    sb.append(1);
    return sb.toString();    
  }
  
  public String getHideXLabels()
  {
    StringBuffer sb = new StringBuffer("false");    
    sb.append(",");
    sb.append("false").append(",");    
    sb.append("false");
    return sb.toString(); 
  }
  
  public String getTimeClick()
  {
    StringBuffer sb = new StringBuffer("false");    
    sb.append(",");
    sb.append("false").append(",");    
    sb.append("false");
    return sb.toString();  
  }
  
  public String getWindowsHeight()
  {
    StringBuffer sb = new StringBuffer();
    // Produces "145,145,145", the same window height for each of the three charts.
    sb.append(145);    
    sb.append(",");
    sb.append(145).append(",");    
    sb.append(145);
    return sb.toString();   
  }
  
  public DataObjectList getViewOptions()
  {
    Locale locale = getLocale();
    // Throws MissingResourceException if the BaselineMsg bundle or any of the choice keys below
    // cannot be found.
    ResourceBundle normalizedBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                               locale);

    // Entries are added in display order: manual, one minute, five minutes, custom; each "value"
    // is in seconds, the same unit as m_refreshRate.
    ListDataObjectList viewOptionsList = new ListDataObjectList();

    // define the manual refresh choice
    DictionaryData dictMinute0 = new DictionaryData();
    dictMinute0.put("text",
                normalizedBundle.getString("CHOICE_MANUAL_REFRESH"));
    dictMinute0.put("value", new Integer(0));
    viewOptionsList.addItem(dictMinute0);

    // define the one minute refresh choice
    DictionaryData dictMinute1 = new DictionaryData();
    dictMinute1.put("text",
                normalizedBundle.getString("CHOICE_ONE_MINUTE_REFRESH"));
    dictMinute1.put("value", new Integer(60));
    viewOptionsList.addItem(dictMinute1);

    // define the five minute refresh choice
    DictionaryData dictMinute5 = new DictionaryData();
    dictMinute5.put("text",
                normalizedBundle.getString("CHOICE_FIVE_MINUTE_REFRESH"));
    dictMinute5.put("value", new Integer(300));
    viewOptionsList.addItem(dictMinute5);

    // define the custom choice; its negative value marks it as custom
    DictionaryData dictCustom = new DictionaryData();
    dictCustom.put("text", normalizedBundle.getString("CHOICE_CUSTOM"));
    dictCustom.put("value", new Integer(-1));
    viewOptionsList.addItem(dictCustom);

    return viewOptionsList;
  }

  public boolean hasBaseline()
  {
    return m_baselineView != null;
  }

  public DataSourceView[] getDataSources()
  {
    // An empty array rather than null when there is no baseline lets callers iterate without a
    // null check.
    return m_baselineView != null
           ? m_baselineView.getDataSources().getDataSourceViews()
           : new DataSourceView[0];
  }

  public void setDataSources(DataSource[] dataSources)
  {
    // Without a baseline view the call does nothing and the given data sources are dropped.
    if(m_baselineView != null)
    {
      m_baselineView = new BaselineView(this, m_baselineView.getBaseline(),
                                        dataSources);
    }
  }
  
  public String getOkURI()
  {
    return m_okURI;
  }

  public void setOkURI(String okURI)
  {
    m_okURI = okURI;
  }

  public String getEditURI()
  {
    return m_editURI;
  }

  public void setEditURI(String editURI)
  {
    m_editURI = editURI;
  }

  public String getConfigureURI()
  {
    return m_configureURI;
  }

  public void setConfigureURI(String buttonURI)
  {
    m_configureURI = buttonURI;
  }

  public String getPageTitle()
  {
    ResourceBundle msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(),
                                                        getLocale());

    // With a baseline, its name fills {0} of TITLE_NORMALIZEDBASELINE; otherwise the generic
    // TITLE_NORMALIZATION text is used.
    return m_baselineView != null
           ? MessageFormat.format(msgBundle.getString("TITLE_NORMALIZEDBASELINE"),
                                  m_baselineView.getName())
           : msgBundle.getString("TITLE_NORMALIZATION");
  }
  
  protected void _initialize()
  {
    m_helpTopic    = "oemdba_consens_normalized_metrics_page";

    String noiseDampeningValue = getNoiseDampening();
    
    // A non-empty value in the results wins and is saved into the state so it survives to later
    // requests.
    if ((noiseDampeningValue != null) && (noiseDampeningValue.length() != 0))
    {
      ((DictionaryData)m_state).put("ndmp", noiseDampeningValue);
    }
    else
    {
      //If the item was not previously available, provide default results.
      noiseDampeningValue = (String)m_state.selectValue(null, "ndmp");

      // Falls back first to the state's saved value, then to "low" when neither source has one.
      if ((noiseDampeningValue == null) || (noiseDampeningValue.length() == 0))
      {
        noiseDampeningValue = "low";
      }

      m_results.put("ndmp", noiseDampeningValue);
    }
  }
}
