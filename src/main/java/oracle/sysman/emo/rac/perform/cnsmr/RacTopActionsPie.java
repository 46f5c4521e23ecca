/*
 * A RAC top-actions pie that links each slice to the shared module/action details page.
 * getSMADetailsURL casts m_parentBean to RacSMDetails, so the parent must be one. It passes
 * service, module and action with a blank client and the constant 6 to RacLinkingUtil.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopActionsPie;

/*
 *  TopActionsPie
 */
public class RacTopActionsPie extends TopActionsPie
{

    /**
     *  Constructor
     */
    public RacTopActionsPie(DBMonitoringObject parent)
    {
	super(parent);
    }

    protected String getSMADetailsURL(String serviceName,String moduleName,String actionName)
    { // Return shared module/action details pg.
	RacSMDetails rsmd = (RacSMDetails)m_parentBean;
	return RacLinkingUtil.
	    getConsumerDetailsURL(6, rsmd.getContextPath(),
				  "doLoad", rsmd.getTargetName(), 
				  rsmd.getTargetType(), "1", 
				  rsmd.getRefreshChoice(), serviceName, moduleName, actionName, "");
    }
}
