package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshServiceClassData;
import oracle.sysman.emo.util.ValueResolver;

public class TopServicesPie extends WaitDetailsPie
{

  private ResourceBundle m_resBundle= null;
  /**
   * @param p_parent The corresponding parent object of the Tab page
   */
  public TopServicesPie (DBMonitoringObject p_parent)
  {
    super (p_parent);
  }

  /**
   * @return the displayed value of the key
   */
  protected String getKeyDisplayValue (int i)
  {
    Overview bean = (Overview) m_parentBean;
    // An empty or blank resolved service name is shown as the localized UNNAMED label.
    String serviceHashId = ValueResolver.getServiceName(((AshServiceClassData)m_pieData[i]).getService(), bean.getConnection());
    if(serviceHashId == null || serviceHashId.trim().equals(""))
    {
      serviceHashId = getResourceBundle().getString("UNNAMED");
    }
    return serviceHashId;
  }
  /**
   * @return The url of the key
   * @param i Index of the pie data row ( = Index of the pie legend)
   */
  protected String getUrlForKey (int i)
  {
    String url = null;
    Overview bean = (Overview) m_parentBean;
    String serviceHashId = ValueResolver.getServiceName(((AshServiceClassData)m_pieData[i]).getService(), bean.getConnection());

    // No link is created for an unresolved or empty service name. A name made only of blanks is
    // still linked, unlike in getKeyDisplayValue, which trims before checking.
    if((serviceHashId != null) && !serviceHashId.equals(""))
    {
      url = getServiceDetailsURL(serviceHashId);
    }
    return url;
  }

   protected String getServiceDetailsURL(String serviceID) {

    Overview bean = (Overview) m_parentBean;

     String url =
     LinkingUtil.getServiceDetailsURL(
                bean.getContextPath(),
                "doLoad",
                bean.getTargetName(),
                bean.getTargetType(),
                serviceID,
                "1",
                bean.getRefreshChoice());
     return url;
    }


  /**
   * @return resource bundle with the top consumer messages
   */
  protected ResourceBundle getResourceBundle()
  {
    // The bundle is loaded lazily, once per instance, using the parent bean's locale at the time
    // of the first call.
    if(m_resBundle == null)
    {
      m_resBundle = ResourceBundle.getBundle((topConsumersMsgClass == null?(topConsumersMsgClass = classForName("oracle.sysman.db.rsc.inst.TopConsumersMsg")):topConsumersMsgClass).getName(), m_parentBean.getLocale());
    }

    return m_resBundle;
  }
  static Class topConsumersMsgClass;

  // Find the specified class..if not found throw an exception..
  static Class classForName(String className) {
     try {
       return Class.forName(className);
     }
     catch (ClassNotFoundException e) {
       throw new java.lang.NoClassDefFoundError(e.getMessage());
     }
  }
}
