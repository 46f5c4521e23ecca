/*
 * Supplies the details link for one action slice of the inherited pie chart, built by
 * RacLinkingUtil from its service, module and action. The parent bean must be a RacOverview,
 * because its context path, target name, target type and refresh choice feed the link; any other
 * parent type throws ClassCastException.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopSMAPie;

public class RacTopSMAPie extends TopSMAPie
{
    public RacTopSMAPie(DBMonitoringObject monitoringObj)
    {
        super(monitoringObj);
    }

    protected String getSMADetailsURL(String serv, String mod, String act) 
    {
        RacOverview oview = (RacOverview)m_parentBean;

        //return details URL of an action
        return RacLinkingUtil.getConsumerDetailsURL(6,
                oview.getContextPath(),
                "doLoad",
                oview.getTargetName(),
                oview.getTargetType(),
                "1",
				oview.getRefreshChoice(),
                serv,
                mod,
                act,
                "");
    }
}
