/*
 * The RAC top-modules pie created by RacServiceDetails. getSMDetailsURL casts m_parentBean to
 * RacServiceDetails, so the parent must be one. It builds the shared module link with the constant
 * 5, passing service and module with a blank action and client.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopModulesPie;

/*
 *  TopModulesPie
 */
public class RacTopModulesPie extends TopModulesPie
{

    /**
     *  Constructor
     */
    public RacTopModulesPie(DBMonitoringObject parent)
    {
	super(parent);
    }

    // Return shared module details pg.
    protected String getSMDetailsURL(String serviceName,String moduleName)
    {
	RacServiceDetails rsd = (RacServiceDetails)m_parentBean;
	return RacLinkingUtil.
	    getConsumerDetailsURL(5, rsd.getContextPath(),
				  "doLoad", rsd.getTargetName(), 
				  rsd.getTargetType(), "1", 
				  rsd.getRefreshChoice(), serviceName, moduleName, "", "");
    }

}
