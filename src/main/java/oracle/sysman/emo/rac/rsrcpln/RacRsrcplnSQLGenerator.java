/*
 * Singleton SQL generator that produces activate-plan SQL for RAC as one ALTER SYSTEM statement
 * per instance. It builds these through RacRsrcplnActInstSQLGenerator from the old and new active
 * instance lists. For a modify, instances leaving the plan get an empty plan and instances joining
 * get the plan name.
 */
package oracle.sysman.emo.rac.rsrcpln;

import java.util.Vector;

import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanAttributes;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnSQLGenerator;

/**
 * This class overrides the getActivatePlanSQL method, which
 * generates the SQLs for activating a resource plan
 * 
 */
public class RacRsrcplnSQLGenerator extends RsrcplnSQLGenerator {
	private static RacRsrcplnSQLGenerator s_inst = null;
	
	public static RsrcplnSQLGenerator getInstance() {
		if (null == s_inst) {
		    s_inst = new RacRsrcplnSQLGenerator();
		}
		return s_inst;
	}
	
	private RacRsrcplnSQLGenerator() {
		super();
	}
	
    protected Vector getActivatePlanSQL(RsrcplnPlanAttributes newPA,
                                        RsrcplnPlanAttributes curPA, 
                                        String opType, RsrcplnBean bean,
                                        boolean queueList) {
        // Both attribute objects must be RacRsrcplnPlanAttributes for these casts to succeed.
        RacRsrcplnActiveInstanceList newActInstList = ((RacRsrcplnPlanAttributes) newPA).actInstList;
        RacRsrcplnActiveInstanceList curActInstList = ((RacRsrcplnPlanAttributes) curPA).actInstList;
        Vector sqls;

        // When queueList is set, each statement is wrapped in execute immediate with doubled
        // quotes, and all are joined by newlines into one element. For example, plan P on i1 gives
        // "execute immediate 'ALTER SYSTEM SET resource_manager_plan = ''P'' SID=''i1''';".
        // Otherwise each statement is its own element.
        if (queueList) {
            sqls = new Vector();

            String tmpStr = RacRsrcplnActInstSQLGenerator.
                            getSQLsInString(curActInstList, newActInstList,
                                            newPA.planName, bean.useSPFile(),
                                            queueList, "\n", opType);


            // No change to the instance list yields an empty string, and then no element is added.
            if (!tmpStr.equals("")) {
                sqls.addElement(tmpStr);
            }
        } else {
            sqls = RacRsrcplnActInstSQLGenerator.getSQLs(curActInstList,
                    newActInstList, newPA.planName, bean.useSPFile(), queueList,
                    opType);
        }

        return sqls;
    }
}
