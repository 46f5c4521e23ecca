/*
 * Holds descriptive fields for one target. The four-argument constructor sets targetName,
 * targetType, hostName and EMDUrl; displayName, instanceName, SID, ClusterName and pingStatus are
 * left for callers to set directly or through setPingStatus.
 */
package oracle.sysman.db.dg.util;

public class RACEmdInfo
{
	public String targetName;
	public String targetType;
	public String displayName;
	public String instanceName;
	public String SID;
	public String hostName;
	public String EMDUrl;
	public String ClusterName;
	public boolean pingStatus;

	public RACEmdInfo (String targetName, String targetType, String hostName, String EMDUrl)
	{
		this.targetName = targetName;
		this.targetType = targetType;
		this.hostName = hostName;
		this.EMDUrl = EMDUrl;
	}

	public RACEmdInfo ()
	{
	}

	public void setPingStatus (boolean pingStatus)
	{
		this.pingStatus = pingStatus;
	}

	public String getTargetName ()
	{
		return targetName;
	}
}
