/*
 * Backs a four-page wizard that collects a net service name, a protocol and its address details,
 * and a service name or SID, then builds a NetService from them. The constructor loads localized
 * page titles and starts navigation at step 1 of 4. getSelectedIndex turns that one-based step
 * into the zero-based page index that validate switches on. init must run before the protocol list
 * is read, and setSelectedProtocol creates the address that getNetService later converts. validate
 * only adds messages to the caller's table and never clears it.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.common.netObject.NetObjectException;
import oracle.net.common.netObject.NetService;
import oracle.sysman.db.net.NetNavParams;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.net.NetNavObject;
import oracle.sysman.emo.net.common.addr.AddressFactory;
import oracle.sysman.emo.net.common.addr.ProtocolAddress;

import org.apache.log4j.Category;

/**
 * This class is used to encapsulate the creation process for a Net Service Name
 */

public class NetServiceWizardBean extends NetNavObject implements Validation {
	private static final Category s_log = Category
			.getInstance("emo.net.config.srvc");

	/**
	 * This ResorceBundle encapsulates the messgae catlaog specialized for the
	 * language
	 */
	private ResourceBundle resourceBundle = null;

	/**
	 * Currently selected protocol
	 */
	private String m_selectedProt;

	/**
	 * Available protocols
	 */
	private String[] m_availableProts;

	/**
	 * Page identifiers in wizard order, shared by all instances; their indexes match
	 * getSelectedIndex.
	 */
	private static String[] s_pages = { NetNavParams.getPage(0),
			NetNavParams.getPage(1), NetNavParams.getPage(2), NetNavParams.getPage(3) };

	/**
	 * Localized titles in the same order as s_pages.
	 */
	private String[] m_trainsLinks = null;

	/**
	 * The locale for the current context
	 */
	private Locale m_locale;

	/**
	 * Property attributes
	 */
	private String m_name;

	private String m_serviceName;

	/**
	 * True selects the service name path and false the SID path, both when validating the last
	 * page and in getNetService.
	 */
	private boolean m_bUseServiceName;

	private String m_sid;

	private String m_protocolPrefix;

	private ProtocolAddress m_protocolAddress;

	/**
	 * Resolved on first construction; loadClass is called only while this is still null.
	 */
	static Class serviceMsgClass;

	public NetServiceWizardBean(Locale locale) {
		m_locale = locale;

		m_bUseServiceName = true;

		// instantiate the resource bundle
		resourceBundle = ResourceBundle
				.getBundle((
						serviceMsgClass == null ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))
								: serviceMsgClass).getName(), locale);

		m_trainsLinks = new String[] {
				resourceBundle.getString("TITLE_NET_SRVC_NAME"),
				resourceBundle.getString("TITLE_PROTOCOL"),
				resourceBundle.getString("TITLE_PROTOCOL_DETAILS"),
				resourceBundle.getString("TITLE_SERVICE") };

		// Four steps. Navigation is one-based, so value 1 is the first page, index 0.
		setNavMaxValue(4);
		setNavValue(1);
	}

	/**
	 * Initialize the protocol values
	 */
	public void init() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("NetServiceWizardBean.initializeProtocols IN");
		}
		// Must run before getProtocols or getSelectedProtocol are read; an empty array would fail
		// at index 0.
		m_availableProts = ProtocolAddress
				.getAvailableDetailedProtocolStrs(m_locale);

		if (s_log.isDebugEnabled()) {
			s_log.debug("Total avail prots ="
					+ m_availableProts.length);
		}
		// Only the label is set here; m_protocolAddress stays null until setSelectedProtocol runs.
		m_selectedProt = m_availableProts[0];
		if (s_log.isDebugEnabled()) {
			s_log.debug("NetServiceWizardBean.initializeProtocols OUT");
		}
	}

	public String[] getProtocols() {
		return m_availableProts;
	}

	public String getSelectedProtocol() {
		return m_selectedProt;
	}

	public void setSelectedProtocol(String prot) {
		m_selectedProt = prot;

		// Maps the localized label to its detailed ID and then to an address prefix.
		String prefix = ProtocolAddress.getProtocolPrefixForDetailedID(
				ProtocolAddress.getDetailedProtocolID(m_selectedProt, m_locale));

		// A new address replaces the old one when there is none yet or when the prefix check finds
		// a difference, which drops any details entered for the old protocol.
		if (m_protocolAddress == null) {
			m_protocolAddress = AddressFactory.getAddress(prefix);
		} else if (prefix != m_protocolAddress.getPrefix()) {
			m_protocolAddress = AddressFactory.getAddress(prefix);
		}
	}

	public ProtocolAddress getProtocolAddress() {
		return m_protocolAddress;
	}

	public void setName(String name) {
		m_name = name;
	}

	public String getName() {
		return m_name;
	}

	public void setServiceName(String serviceName) {
		m_serviceName = serviceName;
	}

	public String getServiceName() {
		return m_serviceName;
	}

	public void setSID(String sid) {
		m_sid = sid;
	}

	public String getSID() {
		return m_sid;
	}

	public boolean getUseServiceName() {
		return m_bUseServiceName;
	}

	public void setUseServiceName(boolean prop) {
		m_bUseServiceName = prop;
	}

	public void setTrainLinks(Link[] links) {
	}

	public String[] getTrainLinks() {
		return m_trainsLinks;
	}

	/**
	 * Do the validation for each page
	 */
	public void validate(Hashtable errors) {
		// Page 0 needs a non-blank name, and page 3 needs a non-blank service name or SID
		// depending on m_bUseServiceName; pages 1 and 2 add nothing. For example, on step 4 with
		// the flag false and a SID of "  ", trimming gives length 0, so "SID" is mapped to the
		// NO_VALID_SID message.
		int currIndex = getSelectedIndex();

		if (s_log.isDebugEnabled()) {
			s_log.debug("NetServiceWizardBean.validate IN, curr index="
					+ currIndex);
		}

		switch (currIndex) {
		case 0:
			String name = getName();
			if (s_log.isDebugEnabled()) {
				s_log.debug("name = [" + name + "]");
			}
			if (name == null || name.trim().length() == 0) {
				errors.put("NET_SERVICE_NAME_FIELD", resourceBundle
						.getString("NO_NAME"));
			}
			break;
		case 1:
			break;
		case 2:

			break;
		case 3:
			if (m_bUseServiceName) {
				String sname = getServiceName();

				if (sname == null || sname.trim().length() == 0) {
					errors.put("SERVICE_NAME", resourceBundle
							.getString("NO_VALID_SERVICE_NAME"));
				}
			} else {
				String sid = getSID();

				if (sid == null || sid.trim().length() == 0) {
					errors.put("SID", resourceBundle
							.getString("NO_VALID_SID"));
				}
			}
			break;
		default:
		}

		if (s_log.isDebugEnabled()) {
			s_log.debug("NetServiceWizardBean.validate OUT: errors.isEmpty()="
					+ errors.isEmpty());
		}
	}

	/*
	 * Methods to perform display and redisplay
	 */
	public String[] getPages() {
		return s_pages;
	}

	/**
	 * Get the network service instance for the current inputs
	 * 
	 * @throws NetObjectException
	 */
	public NetService getNetService() throws NetObjectException {
		// The service name or the SID goes in the same argument, and the last flag is true when
		// the SID is used. setSelectedProtocol must have set m_protocolAddress first.
		NetService netService = new NetService(m_name,
				m_bUseServiceName ? m_serviceName : m_sid,
				AddressesAttributes.toAddress(m_protocolAddress),
				!m_bUseServiceName);

		return netService;
	}

	/**
	 * Get current page index. The navigation value is one-based, the page
	 * index is zero-based.
	 */
	public int getSelectedIndex() {
		// Step 1 gives index 0, and step 4 gives index 3.
		return (getNavValue() - 1);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}
}
