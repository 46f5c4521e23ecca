package oracle.sysman.emo.rac.rsrcpln;

import java.util.Vector;

/**
 * This class generates SQLs for activating a resource plan
 * 
 */
public class RacRsrcplnActInstSQLGenerator {
	/**
	 * For "create", every instance in the new list gets the plan set. Any other opType sets only
	 * the changes: instances dropped from the list get an empty plan and newly added ones get
	 * planName, with clears emitted before sets. useSP is not read here.
	 */
	public static Vector getSQLs(RacRsrcplnActiveInstanceList curActInstList, RacRsrcplnActiveInstanceList newActInstList, 
								String planName, boolean useSP, boolean execImme, String opType) {
		Vector sqls = new Vector();
		String quote = "'";
		String prefix = "";
		String suffix = "";
		// Inside execute immediate the statement is itself a string literal, so every quote is
		// doubled: SID='a' becomes SID=''a''.
		if(execImme) {
			quote = "''";
			prefix = "execute immediate '";
			suffix = "';";
		}
		// Double embedded quotes so the plan name stays inside its literal
		String planValue = planName == null ? null : planName.replace("'", quote + quote);
		if(opType.equals("create")) {
			for(int i = 0; i < newActInstList.size(); i++) {
				sqls.addElement(prefix + "ALTER SYSTEM SET resource_manager_plan = " 
								+ quote + planValue + quote + " SID=" + quote + (String) newActInstList.elementAt(i) + quote + suffix);
			}
		}
		else {
			Vector toClear = new Vector();
			Vector toSet = new Vector();
			curActInstList.getChanges(newActInstList, toClear, toSet);
			for(int i = 0; i < toClear.size(); i++) {
				sqls.addElement(prefix + "ALTER SYSTEM SET resource_manager_plan = " + quote + quote + " SID=" + quote + (String) toClear.elementAt(i) + quote + suffix);
			}
			for(int i = 0; i < toSet.size(); i++) {
				sqls.addElement(prefix + "ALTER SYSTEM SET resource_manager_plan = "
								+ quote + planValue + quote + " SID=" + quote + (String) toSet.elementAt(i) + quote + suffix);
			}
		}
		return sqls;
	}
	
	/**
	 * 
	 * @param curActInstList RacRsrcplnActiveInstanceList - active instance list with the old plan name
	 * @param newActInstList RacRsrcplnActiveInstanceList - active instance list with the new plan name
	 * @param planName String - the resource plan name
	 * @param useSP boolean  - whether to use the spfile
	 * @param execImme boolean - add execute immediate before and semicolon after the statement
	 * @param seperator String - the separator between Strings
	 * @param opType String - the type of operation, create or modify
	 * @return the SQL statements, each followed by the separator
	 */
	public static String getSQLsInString(RacRsrcplnActiveInstanceList curActInstList, RacRsrcplnActiveInstanceList newActInstList, 
										String planName, boolean useSP, boolean execImme, String seperator, String opType) {
		// Each statement, the last one included, is followed by the separator; an empty list gives
		// "".
		Vector sqls = getSQLs(curActInstList, newActInstList, planName, useSP, execImme, opType);
		String sqlsS = "";
		for (int i = 0; i < sqls.size(); i++) {
			sqlsS = sqlsS + (String) sqls.elementAt(i) + seperator;
		}
		return sqlsS;
	}
}
