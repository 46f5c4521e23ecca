/*
 * Holds four configuration parameter values as public strings, each starting empty, not null.
 */
package oracle.sysman.emo.adm.osm;

import oracle.sysman.emSDK.admObj.Attributes;

public class OsmConfigAttributes extends Attributes
{

	public String   	m_diskString		= "";
	public String   	m_autoMountDGs		= "";
	public String 		m_repairTime		= "";
	public String 		m_rebalancePower	= "";
}
