/*
 * Reads and writes the naming entries of a network profile. initialize stores the context, and
 * loadNamingInfo builds a Profile from its Config and copies the default domain, directory path
 * list, NIS meta map and DCE prefix into fields. Setters change those fields and raise
 * m_isModified; save rewrites the four parameters and saves the profile only when that flag is
 * set. getAvailableMethods offers the fixed method names that are not yet in the configured list.
 */
package oracle.sysman.emo.net.config.profile;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.net.config.Config;
import oracle.net.config.Profile;
import oracle.net.config.ProfileException;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.net.common.ConfigContext;
import oracle.sysman.emo.net.config.NetworkObjectAttributes;

import org.apache.log4j.Category;

/**
 * This class represents Naming information
 */
public class Naming extends NetworkObjectAttributes implements Cloneable{

	private static final Category s_log = Category.getInstance("emo.net");

	public Naming() {

	}

	private String m_cellName 					= null;
	private String m_metaMap 					= null;
	private String[] m_namingMethods 			= null;
	private String m_defaultDomain 				= null;
	
	/**
	 * Built by loadNamingInfo; save writes through it, so loading must come first.
	 */
	private Profile m_profile 					= null;
	private String m_separator					= null;
	private ConfigContext m_context 			= null;
	
	/**
	 * Set by every setter, even when the new value equals the old one.
	 */
	private boolean m_isModified 				= false;
	
	
	public void initialize(ConfigContext context) {
		m_context = context;
		loadNamingInfo();
	}
	
	
	/**
	 * This saves the information	
	 * @param conf Config Objecet
	 */
	public void save(Config conf)throws AdminObjectException {
		
		if (s_log.isDebugEnabled()) {
			s_log.debug("Naming : save IN");
			s_log.debug("Naming Methods :" + arrayToString(m_namingMethods));
			s_log.debug("Default Domain :" + m_defaultDomain);
			s_log.debug("Cell Name :" + m_cellName);
			s_log.debug("Meta Map :" + m_metaMap);
		}

		if (m_isModified) {
			
			try
			{
				// All four entries are removed first, so a field that a setter left null or blank
				// is dropped from the profile instead of keeping its old value.
				m_profile.remParameter("NAMES.DEFAULT_DOMAIN");
				m_profile.remParameter("NAMES.DIRECTORY_PATH");
				
				m_profile.remParameter("NAMES.NIS.META_MAP");
				m_profile.remParameter("NAMES.DCE.PREFIX");
			}
			catch (NullPointerException npe)
			{
				npe.printStackTrace();
			}
			
			if ((m_namingMethods != null) && ( m_namingMethods.length > 0 )) 
			{
				StringBuffer sb = new StringBuffer();

				sb.append("(");

				for (int i = 0; i < m_namingMethods.length; i++) {
					sb = sb.append(m_namingMethods[i]).append(",");
				}
				// Drops the trailing comma, so {"TNSNAMES","LDAP"} becomes "(TNSNAMES,LDAP)".
				sb.deleteCharAt(sb.length() - 1);
				sb.append(")");
				
				m_profile.setParameter("NAMES.DIRECTORY_PATH", sb.toString());

			}
			
			if( (m_defaultDomain != null) && ( m_defaultDomain.trim().length() > 0 )){
				m_profile.setParameter("NAMES.DEFAULT_DOMAIN", m_defaultDomain );
			}

			if( (m_metaMap != null) && ( m_metaMap.trim().length() > 0 )) {
				m_profile.setParameter("NAMES.NIS.META_MAP", m_metaMap );
			}

			if( (m_cellName != null) && ( m_cellName.trim().length() > 0 )) {
				m_profile.setParameter("NAMES.DCE.PREFIX", m_cellName );
			}
			try
			{	
				m_profile.save(conf, true);
			}
			catch(ProfileException pe)
			{
				String pes = pe.getMessage();
				
				// The class name is 29 characters long. Backing up one character and skipping 31
				// removes it with one character on each side: "error
				// java.io.FileNotFoundException: x" gives index 6, then 5, and "error" joined with
				// " x" yields "error x". At index 0 there is no back-up, so the name and the two
				// characters after it are removed.
				int fnfeindex = -1;
				
				// strip the exception class name out of the message
				if(( pes != null) && (( fnfeindex = pes.indexOf("java.io.FileNotFoundException") ) >= 0 ))
				{
					
					if(fnfeindex > 0) fnfeindex -= 1;
					String changed = pes.substring(0, fnfeindex);
					
					changed += pes.substring(( fnfeindex + 31));
					
					pes = changed;
				}
				
				// Any profile save failure reaches the caller as an AdminObjectException carrying
				// the message, shortened if it named that exception.
				throw new AdminObjectException(pes);
			}
			
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("Naming : save OUT");
		}
	}

	/**
	 * This loads naming information
	 */
	public void loadNamingInfo() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("Naming : loadNamingInfo IN");
		}

		Config config = m_context.getConfig();
		m_separator   = m_context.getHost().getFileSeparator();
		
		try
		{
			// A ProfileException is printed and not rethrown, which leaves m_profile as it was.
			m_profile = new Profile(config);
		}
		catch (ProfileException pe)
		{
			if (s_log.isDebugEnabled()){
				s_log.debug("ProfileException error num = " + pe.errno);
			}
			pe.printStackTrace();
			
		}
		if (s_log.isDebugEnabled()){
			s_log.debug("Profile created : " + m_profile);
		}
		m_defaultDomain = m_profile.getParameter("NAMES.DEFAULT_DOMAIN");
		
		String v_methods = m_profile.getParameter("NAMES.DIRECTORY_PATH");

		// When the parameter is absent, m_namingMethods keeps whatever it held before.
		if( v_methods != null ) {
			// the value is enclosed in parentheses and comma separated
			StringBuffer sb = new StringBuffer(v_methods.trim());
			// Drops the first and last characters of the trimmed value, which are the parentheses.
			// Tokens are not trimmed, so "(TNSNAMES, LDAP)" yields "TNSNAMES" and " LDAP".
			String methodList = (sb.substring(1, sb.length()-1));
			StringTokenizer st = new StringTokenizer(methodList,",");
			m_namingMethods = new String[st.countTokens()];
			int count = 0;
			while(st.hasMoreTokens()) {
				String sNew = st.nextToken();
				m_namingMethods[count] = sNew;
				count++;
			}
		}
		m_metaMap = m_profile.getParameter("NAMES.NIS.META_MAP");
		m_cellName = m_profile.getParameter("NAMES.DCE.PREFIX");

		if (s_log.isDebugEnabled()) {
			s_log.debug("Naming Methods :" + arrayToString(m_namingMethods));
			s_log.debug("Default Domain :" + m_defaultDomain);
			s_log.debug("Cell Name :" + m_cellName);
			s_log.debug("Meta Map :" + m_metaMap);
			s_log.debug("Naming : loadNamingInfo OUT");
		}
	}

	/**
	 * @return cell name, the set cell name.
	 */
	public String getCellName() {
		return m_cellName;
	}

	/** This sets cell name .
	 * @param cellName Cell name to be set.
	 */
	public void setCellName(String cellName) {
		m_isModified = true;
		m_cellName = cellName;
	}

	/**
	 * Gets Meta Map
	 * @return meta map, the set meta map.
	 **/
	public String getMetaMap() {
		return m_metaMap;
	}

	/**Sets Default Domain
	 * @param dd Default Domain.
	 */
	public void setDefaultDomain(String dd) {
		m_isModified = true;
		m_defaultDomain = dd;
	}

	/** Gets Default Domain
	 * @return Default Domain, the set default domain.
	 */
	public String getDefaultDomain() {
		return m_defaultDomain;
	}

	/**Sets Meta Map 
	 * @param metaMap Meta Map.
	 */
	public void setMetaMap(String metaMap) {
		m_isModified = true;
		m_metaMap = metaMap;

	}

	/** Gets naming methods.
	 * @return the naming methods 
	 */
	public String[] getNamingMethods() {
		if (m_namingMethods == null){
			return new String[0];
		}
		
		// Returns the stored array itself, so changes a caller makes through it reach this object
		// without setting the modified flag.
		return m_namingMethods;
	}

	/**
	 * Sets naming methods
	 * @param methods naming methods
	 */
	public void setNamingMethods(String[] methods) {
		// A null or empty array is stored as null, and save then writes no directory path entry.
		m_isModified = true;
		if ((methods != null) && (methods.length > 0))
			m_namingMethods = methods;
		else
			m_namingMethods = null;

	}

	//available Naming Methods.
	private static String[] m_availableMethods = {"LDAP", "TNSNAMES", "HOSTNAME","CDS", "NIS", "EZCONNECT"};

	/**
	 *Gets available methods.
	 *
	 *@return array of name methods. 
	 */
	public String[] getAvailableMethods() {
		if(s_log.isDebugEnabled())
			s_log.debug("Naming.getAvailableMethods : IN");
		ArrayList al = new ArrayList();

		for (int i = 0; i < m_availableMethods.length; i++) {
			al.add(m_availableMethods[i]);
		}
		//remove already present method names.
		if (m_namingMethods != null) {
			for (int i = 0; i < m_namingMethods.length; i++) {
				// Configured entries are trimmed before matching, so " LDAP" still removes LDAP,
				// but matching is case-sensitive and "ldap" removes nothing. For example,
				// configured TNSNAMES and LDAP leave HOSTNAME, CDS, NIS and EZCONNECT.
				int indx = al.indexOf(m_namingMethods[i].trim());
				if (indx != -1) {
					al.remove(indx);
				}
			}
		}
		if(s_log.isDebugEnabled()) {
			s_log.debug("The return list length is " + al.size());
			s_log.debug("Naming.getAvailableMethods : IN");
		}
		String[] sArr = (String[])al.toArray(new String[al.size()]);
		
		return sArr;
	}
	/**
	 * Converts array of string to string for debugging purpose.
	 */
	private String arrayToString(String[] arr) {
		// Each element is followed by a comma, so {"A","B"} gives "[A,B,]", while null or empty
		// gives "[]".
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		if ((arr != null) && (arr.length > 0)) {
			for (int i = 0; i < arr.length; i++) {
				sb.append(arr[i]);
				sb.append(",");
			}
		}
		sb.append("]");
		return sb.toString();
	}
	
	/** To refect the object as string.
	 * @return string representation of the object
	 */
	public String toString() {
		// Fields are appended with no separator between them.
		StringBuffer buf = new StringBuffer();
		buf.append("********Naming*****************");
		buf.append("Naming Methods :" + arrayToString(m_namingMethods));
		buf.append("Default Domain :" + m_defaultDomain);
		buf.append("Cell Name :" + m_cellName);
		buf.append("Meta Map :" + m_metaMap);
		return buf.toString();
	}


}
