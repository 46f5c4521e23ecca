package oracle.sysman.emo.rac.rsrcpln;

import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnAttributes;

/**
 * This class extends RsrcplnAttributes class and contains
 * the attributes of a RAC resource plan
 * 
 */
public class RacRsrcplnAttributes extends RsrcplnAttributes {
	public RacRsrcplnAttributes() {
		super();
		// Replaces the plan attributes set by the superclass with the RAC subtype so the active
		// instance list is available.
		m_rsrcplnPlanAttributes = new RacRsrcplnPlanAttributes();
	}
}
