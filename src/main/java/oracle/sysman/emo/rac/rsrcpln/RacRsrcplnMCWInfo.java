/*
 * Builds the rows of the resource plan list page. It first fetches the plans as (plan, null,
 * comments) rows. It then fetches every (plan, instance) pair that is active, and writes each
 * plan's instances into column 1 as a comma-separated string. Both result sets are ordered by plan
 * name, which lets the match search resume where the last match ended.
 */
package oracle.sysman.emo.rac.rsrcpln;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.util.jdbc.EMConnection;

public class RacRsrcplnMCWInfo extends DBObjectsMCWInfo {
	public RacRsrcplnMCWInfo(String className, String operText, String [] colTip, int [] colJusts, String accessDataText) {
		super(className, operText, colTip, colJusts, accessDataText);
	}

	public java.util.List getRows(EMConnection emc, String query1, String [] bindValues, int queryId) throws SQLException {
		java.util.List res, res2;
		int indx, indx2, startPos;
		String sql, aPlanName, aInstanceName, prevPlanName, allActivePlanInst;

		res = emc.executeQuery(RacRsrcplnSQLList.RsrcplnPlanList, bindValues, queryId);

		if (emc.isVersionEqualOrHigher("10.0"))
		{
			sql = RacRsrcplnSQLList.AllActivePlans_10g;
		} else {
			sql = RacRsrcplnSQLList.AllActivePlans;
		}
		
		res2 = emc.executeQuery(sql, 2);
		
		// startPos is where the next plan-name search begins; e.g. pairs (A,i1),(A,i2),(B,i1) give
		// plan A's row "i1, i2" and plan B's row "i1".
		startPos = indx2 = 0;
		prevPlanName = "";
		aPlanName = null;
		allActivePlanInst = "";
		// Rows are ordered by plan name; collect the instances of each plan into one comma separated string
		while(indx2 < res2.size()) {
			aPlanName = ((String[])res2.get(indx2))[0];
			aInstanceName = ((String[])res2.get(indx2))[1];
			
			// Pairs with no plan name are skipped and do not end the current group.
			if((aPlanName == null) || (aPlanName.equals(""))) {
				indx2++;
				continue;
			}
			if(aPlanName.equals(prevPlanName)) {
				allActivePlanInst += ", " + aInstanceName;
				indx2++;
				continue;
			}
			// A new plan name closes the previous group; the first group has nothing to flush
			// because prevPlanName is still empty.
			if(!prevPlanName.equals("")) {
				indx = getRowIndexByPlanName(res, prevPlanName, startPos);
				if(indx >= 0) {
					((String[])res.get(indx++))[1] = allActivePlanInst;
					startPos = indx;
				}
				else {
					// If the previous plan was not in the list, the next search restarts from the
					// top.
					startPos = 0;
				}
			}
			allActivePlanInst = aInstanceName;
			prevPlanName = aPlanName;
			indx2++;
		}
		
		// The loop flushes a group only when the next name appears, so the last group is written
		// here.
		if(!prevPlanName.equals("")) {
			indx = getRowIndexByPlanName(res, prevPlanName, startPos);
			if(indx >= 0) {
				((String[])res.get(indx))[1] = allActivePlanInst;
			}
		}
		
		return res;
	}
	
	/**
	 * Linear scan from startIndx comparing column 0; returns -1 when no row matches.
	 */
	private int getRowIndexByPlanName(java.util.List res, String planName, int startIndx) {
		int i;
		
		for(i = startIndx; i < res.size(); i++) {
			if(planName.equals(((String[]) res.get(i))[0])) {
				return i;
			}
		}
		
		return -1;
	}
}
