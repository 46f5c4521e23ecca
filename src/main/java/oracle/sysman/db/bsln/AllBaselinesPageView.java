/*
 * Holds the data for the page that lists all baselines: a BaselinesView over the current baseline
 * array, and the two URIs stored by the setters. setBaselines rebuilds that view on each call and
 * marks as selected the baseline whose name the page reports at that moment.
 */
package oracle.sysman.db.bsln;

import java.util.Locale;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.Baseline;

public class AllBaselinesPageView extends BaselinePageView
{
  public static final String ATTR_THRESHOLDSURI  = "baselineThresholdsURI";
  public static final String ATTR_DEFINEURI      = "defineBaselineURI";
  /**
   * Starts as a view over an empty array, so getBaselinesView has a view to return even before
   * setBaselines runs.
   */
  protected BaselinesView    m_baselinesView     = new BaselinesView(this, new Baseline[0]);
  protected String           m_thresholdsURI     = "";
  /**
   * Has no initial value, so getDefineBaselineURI returns null until it is set, while
   * m_thresholdsURI starts as an empty string.
   */
  protected String           m_defineURI;
 
  public AllBaselinesPageView(MessageData messageData, DataObject data, Locale locale,
      String s)
  {
    super(messageData, data, locale, s);
  }

  public AllBaselinesPageView()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  public BaselinesView getBaselinesView()
  {
    return m_baselinesView;
  }

  public void setBaselines(Baseline abaseline[])
  {
    m_baselinesView = new BaselinesView(this,
        abaseline == null ? new Baseline[0] : abaseline);
    // The selected name is read once, here, so set the page's baseline name before calling
    // setBaselines.
    m_baselinesView.setSelectedBaseline(getBaselineName());
  }

  public String getBaselineThresholdsURI()
  {
    return m_thresholdsURI;
  }

  public void setBaselineThresholdsURI(String s)
  {
    m_thresholdsURI = s;
  }

  public String getDefineBaselineURI()
  {
    return m_defineURI;
  }

  public void setDefineBaselineURI(String s)
  {
    m_defineURI = s;
  }

  protected void _initialize()
  {
    m_helpTopic = "oemdba_consens_manage_metric_baselines_page";
  }
}
