package oracle.sysman.emo.rac.rsrcpln;

import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanAttributes;

/**
 * This class extends RsrcplnPlanAttributes class with a list
 * of instances on which the resource plan is activated. 
 * 
 */
public class RacRsrcplnPlanAttributes extends RsrcplnPlanAttributes {
	public RacRsrcplnActiveInstanceList actInstList;

	public RacRsrcplnPlanAttributes() {
		super();
		actInstList = new RacRsrcplnActiveInstanceList();
	}
	
	public Object clone() {
		RacRsrcplnPlanAttributes ra;
		ra = (RacRsrcplnPlanAttributes)super.clone();
		// Copies the instance list so a cloned attribute set can be edited without changing the
		// original list; the instance names themselves are shared.
		if(actInstList != null) {
			ra.actInstList = (RacRsrcplnActiveInstanceList) actInstList.clone();
		}
		return ra;
	}
}
