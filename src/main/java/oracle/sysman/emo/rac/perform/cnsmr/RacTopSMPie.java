/*
 * Supplies the details link for one service-and-module slice of the inherited pie chart, passing
 * an empty action to RacLinkingUtil. The parent bean must be a RacOverview, because its context
 * path, target name, target type and refresh choice go into the link.
 */
package oracle.sysman.emo.rac.perform.cnsmr;

import oracle.sysman.db.rac.util.RacLinkingUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.cnsmr.TopSMPie;

public class RacTopSMPie extends TopSMPie
{
    public RacTopSMPie(DBMonitoringObject monitoringObj)
    {
        super(monitoringObj);
    }

    protected String getSMDetailsURL(String serv, String mod) 
    {
        RacOverview oview = (RacOverview)m_parentBean;

        //return details URL of a module
        return RacLinkingUtil.getConsumerDetailsURL(5,
                oview.getContextPath(),
                "doLoad",
                oview.getTargetName(),
                oview.getTargetType(),
                "1",
				oview.getRefreshChoice(),
                serv,
                mod,
                "",
                "");
    }
}
