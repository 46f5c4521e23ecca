package oracle.sysman.emo.adm.osm;

import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Edits four ASM instance parameters. Current and original attribute sets are compared so that
 * statements are built only for changed values.
 */
public class OsmConfig extends DBObject
{
	/**
	 * getHeader dereferences this, so setPageInfo must be called first.
	 */
	PageInfo		m_pageInfo = null;
	// object constants
	public static final String DISK_STRING			= "asm_diskstring";
	public static final String AUTO_MOUNT_DGS		= "asm_diskgroups";
	public static final String REPAIR_TIME			= "asm_disk_repair_time";
	public static final String REBALANCE_POWER		= "asm_power_limit";

	static Class osmObjectMsgClass;

/**
 * Constructor for OSM Config class
 */
public OsmConfig()
{
	// Separate instances, so setters change only the current set and the original stays as loaded.
	setCurrentAttributes(new OsmConfigAttributes());
	setOriginalAttributes(new OsmConfigAttributes());
}

/**
 * Returns the current disk string
 */
public String getDiskString()
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	return attrs.m_diskString;
}

/**
 * Populates the disk into the diskString instance variable
 *
 * @param pDiskString a comma seperated diskString value
 */
public void setDiskString ( String pDiskString )
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	attrs.m_diskString = pDiskString;
}

/**
 * Returns the current auto mount diskgroups instance variable
 */
public String getAutoMountDGs()
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	return attrs.m_autoMountDGs;
}

/**
 * Sets the auto mount diskgroups into the instance variable
 *
 * @param pAutoMountDGs comma seperated string of DG names
 */
public void setAutoMountDGs ( String pAutoMountDGs )
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	attrs.m_autoMountDGs = pAutoMountDGs;
}

/**
 * Returns the ASM disk repair time
 */
public String getRepairTime()
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	return attrs.m_repairTime;
}

/**
 * Returns the rebalance power
 */
public String getRebalancePower()
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	return attrs.m_rebalancePower;
}

/**
 * Sets the disk repair time
 *
 * @param pRepairTime a valid repair time
 */
public void setRepairTime ( String pRepairTime )
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	attrs.m_repairTime = pRepairTime;
}

/**
 * Sets the rebalance power
 *
 * @param pRebalancePower a valid rebalance power
 */
public void setRebalancePower ( String pRebalancePower )
{
	OsmConfigAttributes	attrs = (OsmConfigAttributes)getCurrentAttributes();
	attrs.m_rebalancePower = pRebalancePower;
}


/**
 * Returns zero to four ALTER SYSTEM statements in a fixed order: disk string, diskgroups, repair
 * time, power. equals is called on the current values, which start as "" in OsmConfigAttributes.
 */
public Vector getEditSQLs()
{
	Vector		sqls = new Vector(4);
	String		parsed;
	OsmConfigAttributes	currentAttrs = (OsmConfigAttributes)getCurrentAttributes();
	OsmConfigAttributes	origAttrs = (OsmConfigAttributes)getOriginalAttributes();

	// get the current values from the ChangeDisks wizard
	if (!currentAttrs.m_diskString.equals(origAttrs.m_diskString)) {
		parsed = parseParameter(currentAttrs.m_diskString);
		sqls.addElement("ALTER SYSTEM SET "+DISK_STRING+"="+parsed);
	}
	// An empty current value against a null original counts as unchanged, so no statement is
	// issued for it.
	if (!currentAttrs.m_autoMountDGs.equals(origAttrs.m_autoMountDGs)
			&& !(currentAttrs.m_autoMountDGs.equals("") && origAttrs.m_autoMountDGs == null)) {
		parsed = parseParameter(currentAttrs.m_autoMountDGs);
		sqls.addElement("ALTER SYSTEM SET "+AUTO_MOUNT_DGS+"="+parsed);
	}
	if (!currentAttrs.m_repairTime.equals(origAttrs.m_repairTime))
	{
		// Repair time and rebalance power go in unquoted, exactly as entered.
		sqls.addElement("ALTER SYSTEM SET "+REPAIR_TIME+"="+currentAttrs.m_repairTime+"");
	}
	if (!currentAttrs.m_rebalancePower.equals(origAttrs.m_rebalancePower))
	{
		sqls.addElement("ALTER SYSTEM SET "+REBALANCE_POWER+"="+currentAttrs.m_rebalancePower+"");
	}


	return sqls;
}

/**
	 * Returns the correct string for a parameter.
	 */
	public static String parseParameter(String pParam) {
		// Null or empty input yields two single quotes, an empty SQL string literal.
		if (pParam == null || pParam.length() == 0)
			return "''";

		// a single unquoted item is simply trimmed and quoted
		if (pParam.indexOf(',') >= 0
			|| pParam.trim().startsWith("'")) // if it starts with ' assume that the list has been properly quoted from user interface
		{
			StringBuffer sb = new StringBuffer();
			int  dClose = 0;
			int  start = 0;

			for (int i=0; i<pParam.length(); i++) {
				// Commas inside square brackets do not split. "/d/[a,b]*,x" becomes
				// "'/d/[a,b]*','x'".
				if (pParam.charAt(i) == '[')
					dClose++;
				else if (pParam.charAt(i) == ']')
					dClose--;
				else if (pParam.charAt(i) == ',') {
					if (dClose == 0) {
						// Quotes are added only where an item does not already start or end with
						// one, so pre-quoted items keep their own.
						if (pParam.charAt(start) != '\'')
							sb.append("'");

						sb.append(pParam.substring(start, i));

						if (sb.charAt(sb.length()-1) != '\'')
							sb.append("'");

						sb.append(",");
						start = i+1;
					}
				}
			}
			// Emits the part after the last top-level comma. A trailing comma leaves nothing here.
			if (start < pParam.length()) {
				if (pParam.charAt(start) != '\'')
					sb.append("'");

				sb.append(pParam.substring(start));

				if (sb.charAt(sb.length()-1) != '\'')
					sb.append("'");
			}
			return sb.toString();
		} else
			return "'" + pParam.trim() + "'";
	}

public EMObjectSQLGenerator getSQLGenerator()
{
	return null;
}

/**
 * Initialize all
 */
public void initializeAll ()
	throws AdminObjectException
{
	initialize();
}

/**
 * This DB Object uses the initializer object
 */
public EMObjectInitializer getInitializer()
{
	return OsmConfigInitializer.getInstance();
}

public String getHeader()
{
	// Messages come from the request's locale through NLSUtil rather than getLocale.
	ResourceBundle osmObjectMsg = NLSUtil.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = classForName("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName(), m_pageInfo.getServletRequest());

	return osmObjectMsg.getString("OSM") + ": " + OsmUtil.getTargetName(m_pageInfo);
}

/**
 * set the PageInfo object.
 * @param pPageInfo the PageInfo object
 * @see oracle.sysman.emSDK.svlt.PageInfo
 */
public void setPageInfo(PageInfo pPageInfo)
{
	m_pageInfo = pPageInfo;
}

static Class classForName(String pClassName)
	{
    try
    {
      return Class.forName(pClassName);
    } catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
	}
}
