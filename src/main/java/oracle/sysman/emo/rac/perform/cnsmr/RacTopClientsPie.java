/*
 * A RAC top-clients pie that links each slice to the client details page. getClientDetails casts
 * m_parentBean to RacOverview, so the parent must be one. It passes blank service, module and
 * action with the client ID and the constant 4 to RacLinkingUtil.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopClientsPie;

/*
 *  TopClientsPie
 */
public class RacTopClientsPie extends TopClientsPie
{

    /**
     *  Constructor
     */
    public RacTopClientsPie(DBMonitoringObject parent)
    {
	super(parent);
    }

    // Set up link for current RAC target.
    protected String getClientDetails(String clientId)
    {
	RacOverview rad = (RacOverview)m_parentBean;
	return RacLinkingUtil.
	    getConsumerDetailsURL(4, rad.getContextPath(),
				  "doLoad", rad.getTargetName(), 
				  rad.getTargetType(), "1", 
				  rad.getRefreshChoice(), "", "", "", clientId);
    }
    
}
