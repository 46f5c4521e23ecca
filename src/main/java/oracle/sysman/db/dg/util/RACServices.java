package oracle.sysman.db.dg.util;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.dg.ConfigBean;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Looks up Enterprise Manager agent (EMD) details for cluster instances in the repository and
 * checks whether those agents answer a ping.
 */
public class RACServices
{
	/**
	 * Bind 1 is the target name and bind 2 is the target type. Only the first matching row is
	 * read.
	 */
	public static final String getEMDForComp =
	"select emd_url,host_name  from " + 
	 "mgmt_targets where  target_name= ? and target_type=? ";
	
	/**
	 * Get the EMDs for all the instances & put the instance name & EMD into a vector
	 * e.g.  list of instances "A" (EMD_A), "B" (EMD_B) is returned.  
	 */
	public static Vector getRacEMDs(OracleConnection conn, DBInfo dbInfo)
	{
		// Returns null for null input or an undiscovered database, but an empty vector when a
		// failure happens after this point.
		if (dbInfo == null || conn == null)
			return null;

		String dbType = dbInfo.getTargetType();
		Vector v = new Vector();

		try
		{
			StandbyTargetInfo stb = StandbyTargetService.getDBTargetInfo(conn, dbInfo);
			String dbName = null;

			if (stb == null)
			{
				// check for testing mode
				if (StandbyUtil.getDGMode("DGTestMode") &&
					StandbyUtil.getDGMode("RAC"))
				{
					if (StandbyUtil.logger.isInfoEnabled())
						StandbyUtil.logger.info("RACServices:getRacEMDs() db not discovered.");
					// In test mode an undiscovered database falls back to the name held in dbInfo,
					// so lookups can still run.
					dbName = dbInfo.getName();
				}
				else
					return null;
			}
			else
				dbName = stb.getTargetName();

			Vector clusterInstanceNames = RacTargetUtil.getComps(conn, dbName, dbType);

			// getting emdInfo for all the instances.
			String instType = RacTargetUtil.getCompType(dbType);
		
			// get all the current EMD information 	
			for (int i = 0; i < clusterInstanceNames.size(); i++)
			{
				String instName = (String)clusterInstanceNames.elementAt(i);
				// getEMDFromRep already pings the agent, so the ping below makes a second request
				// to the same URL.
				RACEmdInfo emdInfo = getEMDFromRep(conn, instName, instType);
				
				// attempt to ping the EMD, store the status into the emdInfo. 
				boolean emdUp = ClusterUtil.pingEMDURL(emdInfo.EMDUrl) >= 0;
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info("RACServices.getRacEMDs: pinging " +
					emdInfo.EMDUrl + " : " + emdUp);

				emdInfo.setPingStatus(emdUp);
				v.addElement(emdInfo);
			}
		}
		catch (Exception ex)
		{
			// A failure stops the loop but the vector still comes back, holding the entries
			// gathered before the failure.
			StandbyUtil.logger.error(ex.getMessage(), ex);
		}
	
		return v;
	}
	
	/**
	 * The returned info has a null host and URL when no repository row matches. It returns null
	 * only if an exception is thrown before it is built.
	 */
	public static RACEmdInfo getEMDFromRep(OracleConnection conn, String instName, String instType)
	{
		PreparedStatement st2 = null;
		ResultSet rs2 = null;
		String emdURL = null;
		String actualHost = null;
		RACEmdInfo emdInfo = null;

		try
		{
			st2 =conn.prepareStatement(getEMDForComp);
			st2.setString(1, instName);
			st2.setString(2, instType); 

			rs2 = st2.executeQuery();

			if (rs2.next())
			{
				emdURL = rs2.getString(1);
				actualHost = rs2.getString(2);
			}
				
			// Built even when no row matched, so callers get a RACEmdInfo with null host and URL
			// instead of null.
			emdInfo = new RACEmdInfo(instName, instType, actualHost, emdURL);

			// attempt to ping the EMD, store the status into the emdInfo. 
			boolean emdUp = ClusterUtil.pingEMDURL(emdInfo.EMDUrl) >= 0;
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RACServices.getEMDFromRep: pinging " +
						emdInfo.EMDUrl + " : " + emdUp);
			emdInfo.setPingStatus(emdUp);
		}
		catch (Exception ex)
		{
			StandbyUtil.logger.error(ex.getMessage(), ex);
		}
		finally 
		{
			JDBCUtil.close(st2, rs2);
		}

		return emdInfo;
	}

	/**
	 * This function checks if an instance of RAC has a running EMD 
	 * or not, from the given list of EMDs & instances
	 * e.g. if we have instances "A" (EMD_A), "B" (EMD_B) . Then 
	 *  checking for instance "A" would return the status of EMD_A & 
	 *           checking for instance "B" would return status for EMD_B.
	 *   checking for instance "C" would return false 
	 */ 
	public static boolean isAgentUpOnApplyInstance(Vector v, DBInfo dbInfo)
	{
		String applyInstanceName = dbInfo.getActualApplyInstanceName();
		if (applyInstanceName == null || applyInstanceName.equals(""))
		{
			if (StandbyUtil.logger.isInfoEnabled())
				StandbyUtil.logger.info("RACServices.isAgentUpOnApplyInstance: no apply instance set...");
			return false;
		}

		// Matching uses the actual apply instance info, not the name checked above. The name check
		// only guards against an unset apply instance.
		RACEmdInfo emdInfo = findEMD(v, dbInfo.getActualApplyInstanceInfo());
		if (emdInfo != null)
			return emdInfo.pingStatus;
		return false;
	}
																				
	/**
	 * Checks, in the passed values of RAC EMDs to see if the passed instance 
	 * has an EMD record.
	 */
	public static RACEmdInfo findEMD(Vector v, InstanceInfo instInfo)
	{
		if (v == null || instInfo == null)
			return null;

		// Agents are matched by host alone, so the first agent whose host resolves to the same IP
		// address wins. Instance identity is not compared.
		String sinstHost = instInfo.getHostName();
		for (int i=0; i < v.size(); i++)
		{
			RACEmdInfo emdInfo = (RACEmdInfo) v.elementAt(i);

			// Both names are resolved to IP addresses so that an alias and the fully qualified
			// name of one machine still match. A name that cannot be resolved never matches.
			String hostIP = StandbyUtil.getIPAddr(sinstHost);
			String emdHostIP = StandbyUtil.getIPAddr(emdInfo.hostName);
			if (hostIP != null && emdHostIP != null && 
				hostIP.equals(emdHostIP))
			{
				return emdInfo;
			}
		}	
		return null;
	}

	/* From the database find out the instance on which the current connection
	 * is.
	 */
	public static InstanceInfo getCurrentConnectedInstance(DBInfo dbInfo, ConfigBean configObj)
	{
		final String selectInstInfo =
			"select host_name, instance_name from v$instance";

		OraclePreparedStatement st = null;
		OracleResultSet rset		= null;
		String hName							= null;
		String instName						= null;
		try
		{
			st = (OraclePreparedStatement)configObj.getEMConnection().prepareStatement(selectInstInfo);
			rset = (OracleResultSet) st.executeQuery();
			// v$instance returns the instance this session is on, so only one row is read.
			if (rset.next())
			{
				hName = rset.getString(1);
				instName = rset.getString(2);	
			}
		}
		catch (Exception ex)
		{
			StandbyUtil.logger.error("RACServices:isAgentUpOnCurrentConnection(): Exception " + ex);			
		}
		finally
		{
			JDBCUtil.close(st, rset);
		}

		// A match needs both the same host IP and the same SID, ignoring case. If the query
		// failed, hName and instName stay null and nothing matches.
		Vector instanceList = dbInfo.getInstanceList();
		for (int i = 0; i < instanceList.size(); i++)
		{
			InstanceInfo instInfo = (InstanceInfo) instanceList.elementAt(i);

			String hostIP = StandbyUtil.getIPAddr(instInfo.getHostName());
			String instHostIP = StandbyUtil.getIPAddr(hName);
			String sinstName = instInfo.getSid();
			if (hostIP != null && instHostIP != null &&
				hostIP.equals(instHostIP) && sinstName.equalsIgnoreCase(instName))
				return instInfo;
		}

		return null;
	}


	/* From the database find out the instance on which the current connection
	 * is, check agent for that particular instance.
	 */
	public static boolean isAgentUpOnCurrentConnection(OracleConnection conn, 
		DBInfo dbInfo, ConfigBean configObj)
	{
		InstanceInfo instInfo = getCurrentConnectedInstance(dbInfo, configObj);
		return isAgentAvailable(conn, dbInfo, configObj, instInfo);
	}

	/* Given a database and a particular instance, find its master EMD and see if
	 * it is up.
	 */
	public static boolean isAgentAvailable(OracleConnection conn, DBInfo dbInfo, 
										   ConfigBean configObj, InstanceInfo instInfo)
	{
		Vector rac_EmdInfo = RACServices.getRacEMDs(
			conn, 
			dbInfo);

		return isAgentAvailable(conn, dbInfo, configObj, instInfo, rac_EmdInfo);
	}

	/* Given a database and a particular instance, find its master EMD and see if
	 * it is up.
	 */
	public static boolean isAgentAvailable(OracleConnection conn, DBInfo dbInfo, 
		ConfigBean configObj, InstanceInfo instInfo, Vector rac_EmdInfo)
	{
		// Returns false, not an error, when the instance or agent list is missing.
		if (instInfo != null && rac_EmdInfo != null)
		{
			RACEmdInfo emdInfo = RACServices.findEMD(rac_EmdInfo, instInfo);
			if (emdInfo != null)
				return emdInfo.pingStatus;
		}

		return false;
	}

	public static InstanceInfo getMasterEMDInstanceInfo(EMConnection conn, DBInfo dbInfo)
	{
		StandbyTargetInfo stb = null;
		try
		{
			stb = StandbyTargetService.getDBTargetInfo(conn, dbInfo);
		}
		catch (Exception ex)
		{
			StandbyUtil.logger.error("RACServices:getMasterEMDInstanceInfo(): Exception " + ex);
			// If the lookup itself fails, or finds no target, this returns null.
			return null;
		}
		if (stb == null)
			return null;

		// This looks up the database target itself, not an instance. Its host identifies the
		// machine of the master agent.
		RACEmdInfo emdInfo = getEMDFromRep(conn, stb.getTargetName(), dbInfo.getTargetType());
		if (emdInfo == null)
			return null;

		String hName = emdInfo.hostName;

		// Returns the first instance on the master agent's host. With several instances on one
		// host, the order of the instance list decides which one is returned.
		Vector instanceList = dbInfo.getInstanceList();
		for (int i = 0; i < instanceList.size(); i++)
		{
			InstanceInfo instInfo = (InstanceInfo) instanceList.elementAt(i);

			String hostIP = StandbyUtil.getIPAddr(instInfo.getHostName());
			String instHostIP = StandbyUtil.getIPAddr(emdInfo.hostName);
			if (hostIP != null && instHostIP != null &&
				hostIP.equals(instHostIP))
			{
				if (StandbyUtil.logger.isInfoEnabled())
					StandbyUtil.logger.info(
						"RACServices.getMasterEMDInstanceInfo(): master EMD: " + 
						instInfo.getHostName() + ":" + instInfo.getSid());
				return instInfo;
			}
		}

		if (StandbyUtil.logger.isInfoEnabled())
			StandbyUtil.logger.info(
				"RACServices.getMasterEMDInstanceInfo(): could not determine master EMD: ");
		return null;
	}

}
