/*
 * Resource plan bean for RAC that swaps in RAC attribute, plan bean and SQL generator classes.
 */
package oracle.sysman.emo.rac.rsrcpln;

import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnPlanBean;

public class RacRsrcplnBean extends RsrcplnBean {
	public RacRsrcplnBean() {
		super();
		setCurrentAttributes(new RacRsrcplnAttributes());
		setOriginalAttributes(new RacRsrcplnAttributes());
	}
	
	/**
	 * Creates the plan bean on first call only. When it is in create mode, the plan name is reset
	 * to empty and given an empty active instance list, so the create path of the SQL generator
	 * has a list to iterate.
	 */
	public RsrcplnPlanBean getRsrcplnPlanBean() {
		if(null == m_rsrcplnPlanBean) {
			m_rsrcplnPlanBean = new RacRsrcplnPlanBean();
			m_rsrcplnPlanBean.setup(this);
			if(m_rsrcplnPlanBean.isCreating()) {
				setName("");
				m_rsrcplnPlanBean.setPlanName(getName());
				((RacRsrcplnPlanBean)m_rsrcplnPlanBean).setActivatInstanceList(new RacRsrcplnActiveInstanceList());
			}
		}
		return m_rsrcplnPlanBean;
	}
	
	/**
	 * Create a RacRsrcplnSQLGenerator instead of the default generator
	 */
	protected EMObjectSQLGenerator createSQLGenerator() {
		return RacRsrcplnSQLGenerator.getInstance();
	}
}
