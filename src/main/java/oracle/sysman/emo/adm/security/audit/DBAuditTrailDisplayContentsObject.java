/*
 * Backs the audit-trail data browser page: it supplies a table/view browsing data source with
 * audit messages, the page's URL, a show-SQL flag and the SQL text. getSqls wraps the single
 * getSql result in a one-element Vector.
 */
package oracle.sysman.emo.adm.security.audit;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.rsc.sec.AuditMsg;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.schema.DisplayContentsObject;
import oracle.sysman.emo.adm.schema.TableViewDataBrowsingDataSource;

public class DBAuditTrailDisplayContentsObject extends DisplayContentsObject 
{
	public static String AUDIT_TRAIL_BROWSER_CONTROLLER_DEST = "/database/security/dBAuditTrailBrowser";

	private boolean m_bShowSQL = false;
	
	/**
	 * Creates the data source on the first call, using the AuditMsg bundle for the current locale.
	 * Later calls keep that object and only pass it the new values.
	 */
	protected void setBrowsingDataSource(DBObjectsMCWInfo dbObjectsCD)
	{
		if(m_dataBrowsingDataSource == null)
		{
			m_dataBrowsingDataSource = 
					new TableViewDataBrowsingDataSource
					(
						dbObjectsCD,
						ResourceBundle.getBundle(AuditMsg.class.getName(), getLocale())
					);
		}
		else
		{
			m_dataBrowsingDataSource.setMCWValues(dbObjectsCD);
		}
	}
	
		
	/**
	 * Builds the URL as prefix + "/console" + the controller path. With prefix "X" the result is
	 * "X/console/database/security/dBAuditTrailBrowser". With a null prefix it starts at
	 * "/console".
	 */
	public String resolveURLPrefix(String destURL)
	{
		String baseURL = getURLPrefix();

		if (baseURL != null) 
		{
			return baseURL + "/console" + AUDIT_TRAIL_BROWSER_CONTROLLER_DEST;
		} 
		else 
		{
			return "/console" + AUDIT_TRAIL_BROWSER_CONTROLLER_DEST;
		}
	}
		
	public void setShowSQL(boolean bShowSQL)
	{
		m_bShowSQL = bShowSQL;
	}
	
	public boolean getShowSQL()
	{
		return m_bShowSQL;
	}
	
	public Vector getSqls()
	{
		Vector sqls = new Vector();
		sqls.add(getSql());
		return sqls;
	}
}
