/*
 * Holds the state of a restore point page, built from the current request. The constructor loads
 * the recovery and common message bundles through NLSUtil and takes the client locale from that
 * request. The restore point data source is created on first request and reused after that, built
 * with this bean and the recovery bundle. The derived flags read the inherited target role,
 * archive log mode and recovery area.
 */
package oracle.sysman.db.util.rec;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.util.rec.RestorePointObject;

import org.apache.log4j.Category;

public class RestorePointBean extends RestorePointObject
{
	private RestorePointsDS m_rpsDataSource;

	private ResourceBundle m_recoveryBundle;
	private ResourceBundle m_commonBundle;

	private final static Category m_logger = Category.getInstance("em.jobs");

	public RestorePointBean(PageInfo context)
	{
		super();

		// get resources
		HttpServletRequest request = context.getServletRequest();
		m_recoveryBundle = NLSUtil.getBundle((recoveryMsgClass == null ? (recoveryMsgClass = loadClassForName("oracle.sysman.db.rsc.rec.RecoveryMsg"))
				: recoveryMsgClass).getName(), request);
		m_commonBundle = NLSUtil.getBundle((commonMsgClass == null ? (commonMsgClass = loadClassForName("oracle.sysman.db.rsc.rec.CommonMsg")) : commonMsgClass).getName(), request);
		setLocale(NLSUtil.getClientLocale(request));
	}

	public RestorePointsDS getRestorePointsDataSource()
	{
		if (m_rpsDataSource == null)
		{ // Lazy initialization
			// Created once, so later calls return the same data source and whatever state it
			// holds.
			m_rpsDataSource = new RestorePointsDS(this, m_recoveryBundle);
		}
		return m_rpsDataSource;
	}

	public ResourceBundle getMsgBundle()
	{
		return m_recoveryBundle;
	}

	/**
	 * Returns the common resource bundle
	 */
	public ResourceBundle getCommonMsgBundle()
	{
		return m_commonBundle;
	}

	public boolean isTargetSYSDBA()
	{
		// The role is upper-cased first, so "sysdba" also counts.
		return getTargetRole().toUpperCase().equals("SYSDBA");
	}

	public boolean isGuaranteedDisabled()
	{
		// Disabled when any of the three holds, for example an ARCHIVELOG database with an empty
		// recovery area string.
		return getAlMode().equals("NOARCHIVELOG") || getRecoveryArea().length() == 0 || !isTargetSYSDBA();
	}

	public String getIntroText()
	{
		return m_recoveryBundle.getString("MANAGE_RP_INTRO");
	}

	static Class recoveryMsgClass;
	static Class commonMsgClass;

	static Class loadClassForName(String arg)
	{
		try
		{
			return Class.forName(arg);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
