/*
 * Looks up a target's 'OracleHome' property in the repository tables and publishes it into a
 * DictionaryData for page rendering. getOracleHomeInventoryInfo calls getOHome and uses only the
 * first element of its result. With a value, it stores the location plus an inventory page URL
 * built for the host. On null or any thrown error, it stores the localized not-available text and
 * leaves the URL key unset.
 */
package oracle.sysman.db.uix;

import java.util.ResourceBundle;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.apache.log4j.Category;

public class DBSitemapData implements Constants {
	private static Category s_log = Category.getInstance("em.db.perf.sitemap");

	/**
	 * Loaded once at class initialization; a missing bundle or key stops the class from loading.
	 */
	public static final String NOT_AVAILABLE = ResourceBundle.getBundle(
			oracle.sysman.resources.MntrResourceBundle.class.getName()).getString("NOT_AVAILABLE");

	public static void getOracleHomeInventoryInfo(RenderingContext rc, String hostName, String targetName,
			String targetType, DictionaryData dd) {
		String ohomeInventoryPageURL;
		String[] ohomeInfo;
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);

		String oracleHome = null;
		try {
			ohomeInfo = getOHome(bc, targetName, targetType);
			oracleHome = ohomeInfo[0];
		} catch (Throwable th) {
			s_log.error(th);
		}
		if (null == oracleHome) {
			oracleHome = NOT_AVAILABLE;
		} else {
			ohomeInventoryPageURL = oracle.sysman.eml.ecm.track.util.SnapshotUrls.getOracleHomePageURL(bc, hostName,
					"host", null, null, oracleHome);
			dd.put("oracleHomeInventoryDest", ohomeInventoryPageURL);
		}
		dd.put("oracleHomeLocation", oracleHome);
	}

	public static String[] getOHome(BajaContext context, String dbName, String _dbType) {
		ConnectionService svc = (ConnectionService) ServiceUtil.getService(context,
				ConnectionService.class.getName());
		// The slots hold property value, display name and type display name, in that order; all
		// stay null when no row matches or a SQLException is logged.
		String[] info = new String[3];
		java.sql.Connection conn = null;
		java.sql.PreparedStatement stmt = null;
		java.sql.ResultSet rs = null;

		try {
			conn = svc.getConnection(context.getServletRequest());
			stmt = conn
					.prepareStatement("select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and  t.target_guid = p.target_guid and p.property_name='OracleHome'");
			stmt.setString(1, dbName);
			stmt.setString(2, _dbType);

			rs = stmt.executeQuery();
			// If several rows match, the last one read wins; with no ORDER BY, which row that is
			// is not fixed.
			while (rs.next()) {
				info[0] = rs.getString(1);
				info[1] = rs.getString(2);
				info[2] = rs.getString(3);
			}
		} catch (java.sql.SQLException se) {
			s_log.error(se);
		} finally {
			oracle.sysman.util.jdbc.JDBCUtil.close(conn, stmt, rs);
		}
		return info;
	}

}
