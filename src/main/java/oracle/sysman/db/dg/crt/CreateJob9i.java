/*
 * Creates a new 9i standby through a clone job. It plugs in the 9i site naming, monitoring user
 * and configuration object. A default target name is built from the destination SID and short host
 * name.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;

import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.util.jdbc.EMConnection;

public class CreateJob9i extends CreateJob
{
	protected DGCloneAttributes cloneAttr;

	public CreateJob9i(CreateBean createBean)
	{
		super( createBean);
	} 


	public void setStbyName(String sitname, String dispname)
	{
		// The display name argument is unused; the instance name is copied from the broker name
		// after the validated site name is set.
		standbySite.setName(StandbyUtil.validateName(sitname));
		standbySite.getSingleInstance().setName(standbySite.getBrokerName());
	}

	public String getStbyTargetName()
	{
		if(stbyTargetName == null)
		{
			String hostName = createBean.getDestHostName();
			if (hostName.indexOf(".")!=-1)
			{
				// Keeps the host part before the first dot, e.g. SID orcl on node1.corp gives
				// orcl_node1.
				hostName = hostName.substring(0,hostName.indexOf("."));
			}
			return new StringBuffer().append(createBean.getDestSid()).append("_").append( hostName).toString();
		}
		else
			return stbyTargetName;
	}



	public void setupMonitoringUser()
	{
		setupMonitoringUser9i();
	}


	protected String _getSiteName(EMConnection stbySess, String stbyTargetName) throws SQLException
	{
		return _getSiteName9i(stbySess, stbyTargetName);
	}

	protected CreateStandbyConfig getConfigObj()
	{
		return getConfigObj9i();
	}
}
