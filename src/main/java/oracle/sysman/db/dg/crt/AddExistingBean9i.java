/*
 * Adapts the add-existing-standby flow to 9i databases. It plugs in the 9i monitoring user setup,
 * site naming and configuration object. An already-running broker only produces a warning.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;

import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.util.jdbc.EMConnection;

public class AddExistingBean9i extends AddExistingBean
{

	public AddExistingBean9i(CreateBean createBean)
	{
		super(createBean);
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


	protected String checkInConfig() throws SQLException,VxxStandbyException
	{
		// The warning is stored on the request and returned, so validatePage2 passes it on instead
		// of failing.
		if (isBrokerOn())
			return StandbyUtil.setWarning(createBean.getPageInfo().getServletRequest(),m_DGBundle.getString("ADD_DRWIZ_SITE_EXISTS_WARNING"));
		else
			return null;
	}
}
