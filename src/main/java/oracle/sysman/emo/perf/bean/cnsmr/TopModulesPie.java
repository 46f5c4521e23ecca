/*
 * Draws a pie of modules from ASH service/module samples by filling in the label and link hooks
 * that WaitDetailsPie calls for each slice index into m_pieData. A label falls back to a localized
 * placeholder when the module name is blank. A link leads to the service-module details page,
 * built from the parent bean's context. The message bundle is loaded lazily from the parent's
 * locale and then cached.
 */
package oracle.sysman.emo.perf.bean.cnsmr;

import java.util.ResourceBundle;

import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rsc.inst.TopConsumersMsg;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.wait.WaitDetailsPie;
import oracle.sysman.emo.perf.metric.ash.AshSMClassData;
import oracle.sysman.emo.util.ValueResolver;

public class TopModulesPie extends WaitDetailsPie {
    /** Localized messages */
    private ResourceBundle m_resBundle = null;
    public TopModulesPie(DBMonitoringObject dbMonitoringObject) {super(dbMonitoringObject);}
    protected String getKeyDisplayValue(int i)
    {
        String moduleName = ((AshSMClassData) m_pieData[i]).getModule();
        // A null, empty or whitespace-only module name is shown with the bundle's UNNAMED text, so
        // no slice is left without a label.
        if (moduleName == null || moduleName.trim().equals(""))
            moduleName = this.getResourceBundle().getString("UNNAMED");
        return moduleName;
    }

   protected String getUrlForKey(int i)
   {
       String serviceName = null;
       String moduleName = null;
       String url = null;
       // The parent bean must be castable to ConsumerDetails here and to ServiceDetails in
       // getSMDetailsURL, or a ClassCastException is thrown.
       ConsumerDetails consumerDetails = (ConsumerDetails) m_parentBean;
       AshSMClassData smData = (AshSMClassData) m_pieData[i];
       // The raw service value from the sample is passed, together with the parent's connection,
       // to ValueResolver to get the service name used in the link.
       serviceName = ValueResolver.getServiceName(smData.getService(), consumerDetails.getConnection());
       moduleName = smData.getModule();
       // When either the service or the module name is null, the method returns null instead of
       // building a link.
       if (serviceName != null && moduleName != null)
       {
           url = getSMDetailsURL(serviceName, moduleName);
       }
       else
       {
           url = null;
       }
       return url;
    }

   protected String getSMDetailsURL(String serviceName, String moduleName)
   {
       ServiceDetails servDetailsPageElement = (ServiceDetails) m_parentBean;
       return LinkingUtil.getSMDetailsURL(servDetailsPageElement.getContextPath(),
                                          "doLoad",
                                          servDetailsPageElement.getTargetName(),
                                          servDetailsPageElement.getTargetType(),
                                          serviceName,
                                          moduleName,
                                          "1",
                                          servDetailsPageElement.getRefreshChoice());
   }
   protected ResourceBundle getResourceBundle()
   {
       if (m_resBundle == null)
       {
           // The bundle is created on the first call only, using the parent's locale at that
           // moment. Later calls return the cached bundle.
           m_resBundle = ResourceBundle.getBundle(TopConsumersMsg.class.getName(), this.m_parentBean.getLocale());
       }
       return m_resBundle;
   }
}
