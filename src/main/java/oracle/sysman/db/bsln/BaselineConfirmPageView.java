/*
 * Builds the data for a confirmation page shown before a baseline action runs. The "event" value
 * from getResults picks both the list of consequence messages and the question. Both are looked up
 * in the BaselineMsg resource bundle for the page locale. getEventParams gathers those of seven
 * fixed request parameters that are present in the encoded results, as name/value pairs.
 */
package oracle.sysman.db.bsln;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;

public class BaselineConfirmPageView extends BaselinePageView
{
  public static final String ATTR_CONFIRMREASONS  = "confirmReasons";
  public static final String ATTR_CONFIRMQUESTION = "confirmQuestion";
  public static final String ATTR_EVENTPARAMS     = "eventParams";
  /**
   * Caches the BaselineMsg class on the first bundle lookup, and is shared by every instance and
   * both getters.
   */
  static Class baselineMsgClass;
  
  public BaselineConfirmPageView(MessageData messageData, DataObject data,
      Locale locale, String contextPath)
  {
    super(messageData, data, locale, contextPath);
  }

  public BaselineConfirmPageView()
  {
    this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
  }

  public DataObjectList getConfirmReasons()
  {
    ListDataObjectList list = new ListDataObjectList();
    // For example, "drop" yields the two DROP keys, "enableCollection" or "disableCollection"
    // yields one key each, and a null or unknown event yields an empty list.
    String event = (String) getResults().selectValue(null, "event");
    String messageKeys[];
    if ("activate".equals(event))
      messageKeys = (new String[] { "MESSAGE_CONSEQ1_ACTIVATE",
        "MESSAGE_CONSEQ2_ACTIVATE" });
    else if ("deactivate".equals(event))
      messageKeys = (new String[] { "MESSAGE_CONSEQ1_DEACTIVATE",
        "MESSAGE_CONSEQ2_DEACTIVATE" });
    else if ("drop".equals(event))
      messageKeys = (new String[] { "MESSAGE_CONSEQ1_DROP", "MESSAGE_CONSEQ2_DROP" });
    else if ("enableCollection".equals(event))
      messageKeys = (new String[] { "MESSAGE_CONSEQ1_ENABLECOLLECTION" });
    else if ("disableCollection".equals(event))
      messageKeys = (new String[] { "MESSAGE_CONSEQ1_DISABLECOLLECTION" });
    else
      messageKeys = (new String[0]);
    // The class name serves as the bundle base name; if the bundle or a key is absent,
    // ResourceBundle throws MissingResourceException.
    ResourceBundle bundle = ResourceBundle.getBundle((baselineMsgClass == null ? 
  		 (baselineMsgClass=classForName("oracle.sysman.db.bsln.BaselineMsg")):baselineMsgClass).getName(), m_locale);

    // Each message becomes one list item holding its localized text under "text", in the order of
    // the keys above.
    for (int i = 0; i < messageKeys.length; i++)
      list.addItem(new DictionaryData("text", bundle.getString(messageKeys[i])));

    return list;
  }

  public String getConfirmQuestion()
  {
    // If the event matches none of the five names, the lookup below uses this initial key instead
    // of a question key.
    String s = "";
    String s1 = (String) getResults().selectValue(null, "event");
    if ("activate".equals(s1))
      s = "CONFIRM_ACTIVATE";
    else if ("deactivate".equals(s1))
      s = "CONFIRM_DEACTIVATE";
    else if ("drop".equals(s1))
      s = "CONFIRM_DROP";
    else if ("enableCollection".equals(s1))
      s = "CONFIRM_ENABLECOLLECTION";
    else if ("disableCollection".equals(s1))
      s = "CONFIRM_DISABLECOLLECTION";
    return ResourceBundle.getBundle((baselineMsgClass == null ? 
  		 (baselineMsgClass=classForName("oracle.sysman.db.bsln.BaselineMsg")):baselineMsgClass).getName(), m_locale).getString(s);
  }

  public DataObjectList getEventParams()
  {
    ListDataObjectList list = new ListDataObjectList();
    // The names are checked in this order, so the output keeps this order and skips each name that
    // has no value.
    String as[] = { "tgnm", "tgtp", "bltp", "bsln", "sivk", "ivdy", "event" };
    for (int i = 0; i < as.length; i++)
    {
      String s = as[i];
      // Values come from the encoded results, while the event matching in the other getters uses
      // the raw getResults.
      Object obj = getEncodedResults().selectValue(null, s);
      if (obj != null)
      {
        DictionaryData dictionarydata = new DictionaryData();
        dictionarydata.put("paramName", s);
        dictionarydata.put("paramValue", obj);
        list.addItem(dictionarydata);
      }
    }

    return list;
  }

  protected void _initialize()
  {
    m_helpTopic = "oemdba_consens_metric_baselines_page";
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy lookups inside
   * expressions need no try block.
   */
  static Class classForName(String className)
  {
    Class clazz;
    try
    {
      clazz = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return clazz;
  }
}
