package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.sysman.util.jdbc.EMConnection;

/**
 * The performance page of one disk group: the same refresh and view choices as the storage
 * instance page, with the disk tree read for the disk group named as the target.
 */
public class DiskGroupHealth extends OsmHealth
{
	public DiskGroupHealth()
	{
	}

	// initialize object from the given connection
	public void init(EMConnection pConn)
      throws SQLException
	{
		// Everything the page shows is loaded here from the given connection.
		DiskGroupHealthInitializer.initialize(this, pConn);
	}

	// get header
	public String getHeader()
	{
		// The bundle is looked up on every call in the page locale. The result reads "<DISKGROUP
		// text>: <target name>".
		ResourceBundle osmObjectMsg = ResourceBundle.getBundle("oracle.sysman.db.rsc.osm.OsmObjectMsg", getLocale());
		return osmObjectMsg.getString("DISKGROUP") + ": " + getTargetName();
	}
}
