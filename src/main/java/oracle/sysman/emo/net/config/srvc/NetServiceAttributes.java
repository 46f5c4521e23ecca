/*
 * Holds the editable state of one net service name while a wizard or editor works on it, and turns
 * that state back into a storable object. initialize, or initializeCreate which calls it, builds
 * m_service from a NetService or DBService, wraps its first description in m_connectData and sets
 * m_mode to match. The name, connect data and TAF fields are then changed through the accessors.
 * getNetObject writes the inherited name back, empties the held service's description list and
 * adds the one description from m_connectData, so it needs one of the initialize methods to have
 * run first. The static fail-over label arrays are filled once from a resource bundle and then
 * reused.
 */
package oracle.sysman.emo.net.config.srvc;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.net.common.netObject.DBService;
import oracle.net.common.netObject.DList;
import oracle.net.common.netObject.Description;
import oracle.net.common.netObject.NetObject;
import oracle.net.common.netObject.NetObjectException;
import oracle.net.common.netObject.NetService;
import oracle.net.nl.InvalidSyntaxException;
import oracle.net.nl.NLException;
import oracle.net.nl.NVFactory;
import oracle.net.nl.NVPair;
import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

/**
 * This class is used to host the different attributes for a Net Service Name
 * and to persist the values entered in the different pages of the wizard. These
 * values will be later replicated in the data store
 */

public class NetServiceAttributes extends Attributes {
	// Core Attributes:
	private static final Category s_log = Category
			.getInstance("emo.net.config.srvc");

	/**
	 * Built anew in initialize from the given service's values rather than stored as passed;
	 * getNetObject rewrites its descriptions and returns it.
	 */
	private NetObject m_service; // full service object. NetService or

	// DBService

	public static final int NET_SERVICES = 0; // express the type index for

	// the wizard

	public static final int DB_SERVICES = 1;

	/**
	 * Either NET_SERVICES or DB_SERVICES. initialize sets it from the class of the object it is
	 * given, and initializeCreate sets it again from its type argument.
	 */
	public int m_mode;

	/**
	 * Wraps the first description of m_service. setConnectDataNV replaces its connect data, and
	 * getNetObject puts its description back as the only one. It is null until initialize has run.
	 */
	public ConnectDataAttributes m_connectData; // ConnectData section and

	// its contents(address
	// list)

	public String bkpNetSrvcTAF; // for TAF

	/**
	 * Holds whatever setFailOverTypeTAF was given; nothing here checks it against
	 * getFailOverTypes.
	 */
	public String failOverTypeTAF; // for TAF

	public String failOverMethodTAF; // for TAF

	public String retriesTAF; // for TAF

	public String timeOutTAF; // for TAF

	/**
	 * Kept only for callers; the static label lookups take their own locale argument instead.
	 */
	private Locale locale;

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public Locale getLocale() {
		return locale;
	}

	/**
	 * Label caches, null until first loaded.
	 */
	private static String[] failOverMethods = null;

	private static String[] failOverTypes = null;

	/**
	 * Resolved lazily; loadClass is called only while this is still null, and the class name
	 * selects the resource bundle.
	 */
	static Class serviceMsgClass;

	static String[] getFailOverMethods(Locale locale) {
		if (failOverMethods == null) {
			// The bundle is read only on the first call. The array built then, in that call's
			// locale, is returned to every later caller whatever locale they pass.
			ResourceBundle bundle = ResourceBundle
					.getBundle((
							serviceMsgClass == null ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))
									: serviceMsgClass).getName(), locale);
			// Basic then preconnect, the same order by index as the untranslated names from
			// getFailOverMethods().
			failOverMethods = new String[] { bundle.getString("TAF_BASIC"),
					bundle.getString("TAF_PRECONNECT") };
		}
		return failOverMethods;
	}

	static String[] getFailOverTypes(Locale locale) {
		if (failOverTypes == null) {
			ResourceBundle bundle = ResourceBundle
					.getBundle((
							serviceMsgClass == null ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg"))
									: serviceMsgClass).getName(), locale);
			// Session, select, none, matching the untranslated getFailOverTypes() by index.
			failOverTypes = new String[] { bundle.getString("TAF_SESSION"),
					bundle.getString("TAF_SELECT"), bundle.getString("TAF_NONE") };
		}
		return failOverTypes;
	}

	/**
	 * Set the 'nameValuePairs' of the connectData String param. e.g.
	 * SERVICE_NAME and test_service
	 */
	public void setConnectDataNV(String connectData) {
		// Wraps the given text in a CONNECT_DATA element so it parses as one pair; for example
		// "(SERVICE_NAME=test_service)" becomes "(CONNECT_DATA=(SERVICE_NAME=test_service))".
		String parameter = "(CONNECT_DATA=" + connectData + ")";
		NVPair nvPair;
		try {

			// This factory-parsed pair is the one turned into ConnectData below.
			nvPair = (new NVFactory()).createNVPair(parameter);

			NVPair nvPair1 = new NVPair(parameter);

			if (s_log.isDebugEnabled()) {
				s_log
						.debug("@@@@@@ m_connectData.getDescription() BEFORE :: "
								+ m_connectData.getDescription().toNVString());
				s_log.debug("@@@@@@ connectData :: " + parameter);
				s_log.debug("@@@@@@ NVPair :: " + nvPair.valueToString());
				s_log.debug("@@@@@@ NVPair  new :: "
						+ nvPair1.valueToString());
			}

			oracle.net.common.netObject.ConnectData cd = new oracle.net.common.netObject.ConnectData(nvPair);

			if (s_log.isDebugEnabled()) {
				s_log.debug("@@@@@ new ConnectData(nvPair)");
			}

			// Replaces the connect data inside the description held by m_connectData, which
			// getNetObject later puts into the stored service. initialize must have run, or
			// m_connectData is null.
			m_connectData.getDescription().setConnectData(cd);

			if (s_log.isDebugEnabled()) {
				s_log.debug("@@@@@ m_connectData.getDescription() AFTER :: "
						+ m_connectData.getDescription().toNVString());
			}

		} catch (InvalidSyntaxException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("InvalidSyntaxException :: " + e);
			}
		} catch (NLException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("NLException :: " + e);
			}
		} catch (NetObjectException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug("NetObjectException :: " + e);
			}
		}
	}

	/**
	 * Get the 'nameValuePairs' of the connect data as a String. e.g.
	 * SERVICE_NAME and test_service
	 */
	public String getConnectDataNV() {
		String nvPairs = "";

		// Serializes the connect data held by m_connectData, which is null before initialize has
		// run.
		nvPairs = m_connectData.m_connectData.toNVString();

		return nvPairs;
	}

	public String getRetriesTAF() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getRetriesTAF :: " + retriesTAF);
		}
		return retriesTAF;
	}

	public void setRetriesTAF(String retriesTAF) {
		this.retriesTAF = retriesTAF;
		if (s_log.isDebugEnabled()) {
			s_log.debug("setRetriesTAF :: " + this.retriesTAF);
		}
	}

	public String getTimeOutTAF() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getTimeOutTAF :: " + timeOutTAF);
		}
		return timeOutTAF;
	}

	public void setTimeOutTAF(String timeOutTAF) {
		this.timeOutTAF = timeOutTAF;
		if (s_log.isDebugEnabled()) {
			s_log.debug("setTimeOutTAF :: " + this.timeOutTAF);
		}
	}

	public String getBkpNetSrvcTAF() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getBkpNetSrvcTAF :: " + bkpNetSrvcTAF);
		}
		return bkpNetSrvcTAF;
	}

	public void setBkpNetSrvcTAF(String bkpNetSrvcTAF) {
		this.bkpNetSrvcTAF = bkpNetSrvcTAF;

		if (s_log.isDebugEnabled()) {
			s_log.debug("setBkpNetSrvcTAF :: " + this.bkpNetSrvcTAF);
		}
	}

	public String getSelectedFailOverType() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getSelectedFailOverType :: " + failOverTypeTAF);
		}
		return failOverTypeTAF;
	}

	/**
	 * Returns a new array on each call holding the untranslated type keywords.
	 */
	public String[] getFailOverTypes() {
		String[] array = new String[3];
		array[0] = "SESSION";
		array[1] = "SELECT";
		array[2] = "NONE";

		return array;
	}

	public void setFailOverTypeTAF(String failOverTypeTAF) {
		this.failOverTypeTAF = failOverTypeTAF;
		if (s_log.isDebugEnabled()) {
			s_log.debug("setFailOverTypeTAF :: " + this.failOverTypeTAF);
		}
	}

	/**
	 * A new array on each call, in the same order as the localized labels.
	 */
	public String[] getFailOverMethods() {
		String[] array = new String[2];
		array[0] = "BASIC";
		array[1] = "PRECONNECT";

		return array;
	}

	public String getSelectedFailOverMethod() {
		if (s_log.isDebugEnabled()) {
			s_log.debug("getSelectedFailOverMethod :: " + failOverMethodTAF);
		}
		return failOverMethodTAF;
	}

	public void setFailOverMethodTAF(String failOverMethodTAF) {
		this.failOverMethodTAF = failOverMethodTAF;
		if (s_log.isDebugEnabled()) {
			s_log.debug("setFailOverMethodTAF :: " + this.failOverMethodTAF);
		}
	}

	/**
	 * Starts a blank service of the given type. It builds a placeholder NetService, wraps it in an
	 * empty DBService for DB_SERVICES, and passes it to initialize. It then empties the address
	 * list, the service name and the net service name. Only the two type constants lead to
	 * initialize. Exceptions of any kind are caught and logged at debug level rather than passed
	 * on.
	 */
	public void initializeCreate(int type) throws NetObjectException {
		try {
			if (s_log.isDebugEnabled()) {
				s_log.debug("NetServiceAttributes.initializeCreate: ");
			}
			NVFactory factory = new NVFactory();
			// The placeholder address and names exist only to build a valid object; the steps
			// after initialize clear them.
			NVPair nv = factory
					.createNVPair("(ADDRESS=(PROTOCOL=IPC)(Key=EXTPROC))");
			NetService srv = new NetService("change_net_service_name",
					"change_service_name", new oracle.net.common.addr.Address(
							nv), false);
			if (type == NET_SERVICES) {
				initialize(srv);
			} else if (type == DB_SERVICES) {
				DBService dbsrv = new DBService("", "", "", "", "",
						srv);
				initialize(dbsrv);
			}
			// set the mode
			m_mode = type;
			// clear out the address items
			m_connectData.m_addresses.m_addressList.removeAllAddresses();
			// clear out the service name
			m_connectData.m_connectData.setSERVICE_NAME("");
			// clear out the net service name
			m_service.setName("");
			// Keeps the inherited name in step with the now empty service name, so getNetObject
			// writes back an empty name unless the wizard sets one.
			name = m_service.getName();
		} catch (Exception e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug(e);
					s_log.debug("Exception in NetServiceAttributes.initializeCreate-->"
							+ e.getMessage());
			}
		}
	}

	/**
	 * Initialize all the attributes starting from a NetObject obtained from the
	 * data store and the corresponding type
	 */
	public void initialize(NetObject object) throws NetObjectException {
		// A NetService match takes the first branch; an object of neither class changes no field.
		try {
			if (s_log.isDebugEnabled()) {
				s_log.debug("NetServiceAttributes.initialize: = "
						+ object.getName());
			}
			if (object instanceof NetService) {
				/*
				 * ------------- NET SERVICE --------------
				 */
				NetService netService = (NetService) object;

				if (s_log.isDebugEnabled()) {
					s_log.debug("Create new Net Sservice");
					s_log.debug("@@@@@@ netService.toFormattedString() = "
							+ netService.toFormattedString());
					s_log.debug("@@@@@@ netService.toDescriptionString() = "
							+ netService.toDescriptionString());
					s_log
							.debug("@@@@@@ netService.getFirstDescription().getConnectData().toNVString() = "
									+ netService.getFirstDescription()
											.getConnectData().toNVString());
					s_log.debug("@@@@@@ netService.toString() = "
							+ netService.toString());
				}

				// Rebuilt from the name and the formatted text, so later edits go to this new
				// object and not to the argument.
				m_service = new NetService(netService.getName(), netService
						.toFormattedString());

				name = m_service.getName();

				if (s_log.isDebugEnabled()) {
					s_log.debug("Create new connect data");
				}
				// Only the first description is wrapped; getNetObject later drops any others.
				m_connectData = new ConnectDataAttributes(((NetService) m_service)
						.getFirstDescription());

				m_mode = NET_SERVICES;
			} else if (object instanceof DBService) {
				/*
				 * -------------- DB SERVICE --------------
				 */
				DBService dbService = (DBService) object;
				NetService netService = dbService.getNetService();

				if (s_log.isDebugEnabled()) {
					s_log.debug("Create new DB service");
				}

				// Copies the system, home, SID and global name values into a new DBService,
				// passing it the argument's own NetService reference.
				m_service = new DBService(dbService.getName(), dbService
						.getSystemName(), dbService.getOracleHome(), dbService
						.getSID(), dbService.getGlobalName(), netService);

				name = m_service.getName();

				if (s_log.isDebugEnabled()) {
					s_log.debug("Create new connect data");
				}
				m_connectData = new ConnectDataAttributes(((DBService) m_service)
						.getNetService().getFirstDescription());
				m_mode = DB_SERVICES;
			}

			if (s_log.isDebugEnabled()) {
				s_log.debug("NetServiceAttributes.initialize: OUT");
			}
		} catch (NetObjectException e) {
			if (s_log.isDebugEnabled()) {
				s_log.debug(e);
				s_log.debug("Exception in NetServiceAttributes.initialize-->"
						+ e.getMessage());
			}
		}
	}

	/**
	 * Repopulate the NetService or DBService with all the attributes updated
	 * from the wizard or editor and return the whole NetObject to be stored
	 */
	public NetObject getNetObject() {
		// The name can be changed from the wizard therefore needs to be set.
		m_service.setName(name);

		// clear all existing descriptions
		DList list = null;
		// Uses the description list of the service itself, or of the NetService inside a
		// DBService.
		if (m_service instanceof NetService) {
			list = ((NetService) m_service).getDescriptionList();
		} else if (m_service instanceof DBService) {
			list = ((DBService) m_service).getNetService().getDescriptionList();
		}
		int size = list.getListSize();

		// The elements are copied into a vector first, so the removals below do not change what
		// the copying loop reads by index.
		Vector descriptions = new Vector(1);

		for (int i = 0; i < size; i++) {
			descriptions.addElement(list.getElementAt(i));
		}

		for (int i = 0; i < size; i++) {
			list.removeListElement((Description) descriptions.elementAt(i));
		}

		// add new description
		list.addListElement(m_connectData.getDescription());

		// Returns the held object itself, so later edits through this class change what the caller
		// received.
		return m_service;
	}

	/**
	 * Turns a missing class into an error, so the lazy bundle lookups can call it inside an
	 * expression without handling a checked exception.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e
					.getMessage());
		}
	}
}
