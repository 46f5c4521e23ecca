/*
 * Singleton plan initializer that fills a plan's active instance list from the database through
 * RacRsrcplnActInstInitializer. It reports any failure as an AdminObjectException carrying the
 * original message.
 */
package oracle.sysman.emo.rac.rsrcpln;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.instance.rsrcpln.DBRsrcplnPlanInitializer;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanAttributes;
import oracle.sysman.util.jdbc.EMConnection;

public class RacRsrcplnPlanInitializer extends DBRsrcplnPlanInitializer {
	private static RacRsrcplnPlanInitializer s_inst = null;
	
	/**
	 * The single instance is created on the first call and reused afterwards.
	 */
	public static DBRsrcplnPlanInitializer getInstance() {
		if (null == s_inst) {
			s_inst = new RacRsrcplnPlanInitializer();
		}
		return s_inst;
	}
	
	private RacRsrcplnPlanInitializer()
	{
		super();
	}
	
	/**
	 * initialize the list of instances the plan is activated on
	 */
	protected void refreshActivePlan( RsrcplnPlanAttributes ra, EMConnection emc)  throws AdminObjectException {
		RacRsrcplnPlanAttributes rra = (RacRsrcplnPlanAttributes) ra;

		// An empty list is created when none exists, so the initializer always has a target; an
		// existing list is appended to, not replaced.
		if (rra.actInstList == null) {
			rra.actInstList = new RacRsrcplnActiveInstanceList ();
		}
		
		try {
			RacRsrcplnActInstInitializer.initializeActInst(rra.actInstList, ra.planName, emc);
		}
		catch(Exception e) {
			throw new AdminObjectException(e.getMessage());
		}
	}
}
