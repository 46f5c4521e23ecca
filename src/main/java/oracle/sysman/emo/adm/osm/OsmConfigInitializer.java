/*
 * Reads four named parameters from V$PARAMETER over a supplied connection and copies each value
 * into the matching field of an OsmConfigAttributes. One shared initializer is created lazily by
 * getInstance and keeps no per-call state.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class OsmConfigInitializer extends EMObjectInitializer
{

	private static OsmConfigInitializer s_instance = null;

	/**
	 * Return an instance of the initializer
	 */
	public static OsmConfigInitializer getInstance()
	{
		// Created on the first call; later calls return the same object.
		if (s_instance == null)
			s_instance = new OsmConfigInitializer();
		return s_instance;
	}

	/**
	 * Initialize method
	 * @param pAttrs The attribute object to populate
	 * @param pConn The database connection
	 */

	public void initialize (Attributes pAttrs,
							EMConnection pConn)
		throws AdminObjectException
	{
		List			list = null;
		String			name;
		String			value;
		String[]		row;
		OsmConfigAttributes	attrs = (OsmConfigAttributes)pAttrs;

		try {
			// A missing connection is raised as SQLException so it takes the same conversion path
			// to AdminObjectException.
			if (pConn == null)
				throw new SQLException("No OSM Connection Available");

			list = pConn.executeQuery("select name, value from V$PARAMETER WHERE name in "+
				"('"+OsmConfig.DISK_STRING+"','"+OsmConfig.AUTO_MOUNT_DGS+"','"+OsmConfig.REPAIR_TIME+"','"+OsmConfig.REBALANCE_POWER+"')", 2);

			for (int i = 0; i < list.size(); i++)
			{
				row = (String[])list.get(i);
				name = row[0];
				value = row[1];
				// Each row is name then value; unmatched names are skipped, a parameter missing
				// from the result keeps its current field value, and a null value replaces it with
				// null.
				if (OsmConfig.DISK_STRING.equals(name))
					attrs.m_diskString = value;
				else if (OsmConfig.AUTO_MOUNT_DGS.equals(name))
					attrs.m_autoMountDGs = value;
				else if (OsmConfig.REPAIR_TIME.equals(name))
					attrs.m_repairTime = value;
				else if (OsmConfig.REBALANCE_POWER.equals(name))
					attrs.m_rebalancePower = value;
			}
		} catch (SQLException e) {
			// Only the message text is carried into the AdminObjectException.
			throw new AdminObjectException(e.getMessage());
		}
	}
}
