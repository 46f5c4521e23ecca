/*
 * View model for the adaptive thresholds page. It reads the threshold method "mthd" and the
 * current-threshold action "idta" from the results and reports each choice as a boolean and as a
 * "true"/"false" string. It builds localized labels for the two method choices and rebuilds the
 * baseline view when data sources change. _initialize must run before the choice checks are
 * useful, because it fills in defaults for a missing method and an invalid action.
 */
package oracle.sysman.db.bsln;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emo.bsln.DataSource;

import org.apache.log4j.Priority;

public class SupplyBaselineParametersPageView extends BaselinePageView
{
  //Threshold setting method name constants.
  private static final String _DEFAULT_THRESHOLD_METHOD = "SIGLVL";
  
  //Significance level thresholds
  private static final Float _DEFAULT_WARNING_LVL = new Float(0.99f);
  /**
   * Significance levels are fractions, and critical (0.999) is stricter than warning (0.99).
   */
  private static final Float _DEFAULT_CRITICAL_LVL = new Float(0.999f);
  
  //Percent of max thresholds.
  private static final Integer _DEFAULT_WARNING_PCT = new Integer(110);
  /**
   * Critical (150) lies above warning (110), as with the significance levels.
   */
  private static final Integer _DEFAULT_CRITICAL_PCT = new Integer(150);
  
  //Number of occurrences needed to trigger alert.
  private static final Integer _DEFAULT_OCCURRENCES = new Integer(2);
  
  //Default action for the current thresholds.
  private static final String _DEFAULT_THRESHOLD_ACTION = "UNSET";

  public static final String  ATTR_CHOOSESIGLVLTEXT = "chooseSiglvlText",
                              ATTR_CHOOSEPCTMAXTEXT = "choosePctmaxText",
                              ATTR_SIGLVLCHOSEN     = "siglvlChosen",
                              ATTR_PCTMAXCHOSEN     = "pctmaxChosen",
                              ATTR_CLEARCHOSEN      = "clearChosen";

  public SupplyBaselineParametersPageView(MessageData messageData, 
                                          DataObject results, 
                                          Locale locale, 
                                          String context)
  {
    super(messageData, results, locale, context);
  }

  public SupplyBaselineParametersPageView()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }
  
  //Set the data sources.
  public void setDataSources(DataSource[] dataSources)
  {
    // A null argument becomes an empty array; with no baseline view the call does nothing.
    if (m_baselineView != null)
    {
      m_baselineView = new BaselineView(this,
                                        m_baselineView.getBaseline(),
                                        dataSources == null
                                        ? new DataSource[0]
                                        : dataSources);
    }
  }
  
  public String getChooseSiglvlText()
  {
   String text = "";
   Locale locale = m_locale;
   ResourceBundle msgBundle = ResourceBundle.getBundle
     (BaselineMsg.class.getName(), locale);
   try
   {
     // The localized method name fills {0} of CHOICE_SETTHRESHOLDS; any failure, such as a missing
     // key, is logged at error level and "" is returned.
     text = MessageFormat.format(msgBundle.getString("CHOICE_SETTHRESHOLDS"),
                                 msgBundle.getString("ATTRVAL_SIGLVL"));
   }
   catch (Exception e)
   {
     if(s_log.isEnabledFor(Priority.ERROR))
     {
       s_log.error(e.getMessage());
     }
   }
   return text;
  }
  
  public String getChoosePctmaxText()
  {
   String text = "";
   ResourceBundle msgBundle = ResourceBundle.getBundle(BaselineMsg.class.getName(), m_locale);
   try
   {
     // Same pattern as getChooseSiglvlText, using the percent-of-max name.
     text =  MessageFormat.format(msgBundle.getString("CHOICE_SETTHRESHOLDS"),
                                  msgBundle.getString("ATTRVAL_PCTMAX"));
   }
   catch (Exception e)
   {
     if(s_log.isEnabledFor(Priority.ERROR))
     {
       s_log.error(e.getMessage());
     }
   }
   return text;
  }
  
  public boolean isSiglvlChosen()
  {
    // Comparing from the literal means a missing "mthd" yields false instead of throwing.
    return "SIGLVL".equals(getResults().selectValue(null, "mthd"));
  }
  
  public String getSiglvlChosen()
  {
    return Boolean.toString(isSiglvlChosen());
  }
  
  public boolean isPctmaxChosen()
  {
    return "PCTMAX".equals(getResults().selectValue(null, "mthd"));
  }
  
  public String getPctmaxChosen()
  {
    return Boolean.toString(isPctmaxChosen());
  }
  
  public boolean isClearChosen()
  {
    // "NULL" is the literal method string for clearing thresholds, not a Java null.
    return "NULL".equals(getResults().selectValue(null, "mthd"));
  }
  
  public String getClearChosen()
  {
    return Boolean.toString(isClearChosen());
  }
  
  public boolean isLeaveThresholdsSelected()
  {
    return "PRESERVE".equals(getResults().selectValue(null, "idta"));
  }

  public boolean isClearThresholdsSelected()
  {
    return "UNSET".equals(getResults().selectValue(null, "idta"));
  }
  
  protected void _initialize()
  {
    //Set up the help topic.
    m_helpTopic    = "oemdba_consens_configure_adaptive_thresholds_page";
    
    //If no threshold setting method is set, use SIGLVL and the default thresholds
    String mthdValue = (String)getResults().selectValue(null, "mthd");
    // An empty string counts as unset. Defaults are written for both methods at once, the SIGLVL
    // keys wlvl, clvl and olvl and the PCTMAX keys wpct, cpct and opct, so either choice has
    // values. An existing method with missing levels is left as is.
    if ((mthdValue == null) ||
        (mthdValue.length() == 0))
    {
      m_results.put("mthd", _DEFAULT_THRESHOLD_METHOD);
      m_results.put("wlvl", _DEFAULT_WARNING_LVL);
      m_results.put("clvl", _DEFAULT_CRITICAL_LVL);
      m_results.put("olvl", _DEFAULT_OCCURRENCES);
      m_results.put("wpct", _DEFAULT_WARNING_PCT);
      m_results.put("cpct", _DEFAULT_CRITICAL_PCT);
      m_results.put("opct", _DEFAULT_OCCURRENCES);
    }
    
    //Initialize whether we're clearing or preserving current thresholds
    String idtaValue = (String)getResults().selectValue(null, "idta");
    // Any value other than UNSET or PRESERVE, including null or empty, is replaced with UNSET.
    // Afterwards exactly one of isLeaveThresholdsSelected and isClearThresholdsSelected is true.
    if ((idtaValue == null) ||
        (!("UNSET".equals(idtaValue)) &&
         (!("PRESERVE".equals(idtaValue)))))
    {
      m_results.put("idta", _DEFAULT_THRESHOLD_ACTION);
    }
  }
 
}
