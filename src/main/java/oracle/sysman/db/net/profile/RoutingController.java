/*
 * Drives two profile editing pages, the routing/access page and the advanced parameters page,
 * around a single RoutingAdminObject kept in the HTTP session under ROUTING_ADMIN_BEAN.
 * setRequestAttributes finds or builds that object before a page renders, and onApply, onCancel
 * and handleCheckTCP later read it back through getBean. The order matters: if no object is in the
 * session yet, those later handlers find null and skip their edits. onApply resets unchecked
 * checkboxes, validates, applies and saves the profile, then leaves a one-shot "infoMessage" in
 * the session. setRequestAttributes moves that message onto the request and removes it from the
 * session.
 */
package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.emo.net.config.profile.RoutingAdminObject;
import oracle.sysman.emo.net.util.NetUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class RoutingController extends ProfileController {
	public static final String ROUTING_PAGE = "/net/profile/routing";
	public static final String ADVANCED_PAGE = "/net/profile/advanced";
	/**
	 * Resolved once during class initialization. The cache field is still null at this point, so
	 * loadClass always runs, and a missing class fails initialization with NoClassDefFoundError.
	 */
	public static final String ROUTING_ADMIN_CLASS = (RoutingController.routingAdminObjectClass == null
			? (routingAdminObjectClass = loadClass("oracle.sysman.emo.net.config.profile.RoutingAdminObject"))
					: RoutingController.routingAdminObjectClass).getName();

	private static final Category s_log = Category.getInstance("eml.net");

	/**
	 * Prepares request state for rendering either page, then lets the superclass add its own
	 * attributes last.
	 */
	public void setRequestAttributes(PageInfo pageInfo) {
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : setRequestAttributes() : IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		RoutingAdminObject routingAdminObject = getRoutingAdminObject(pageInfo);
		// The session copy is the one getBean reads on later requests. If getRoutingAdminObject
		// returns null, the servlet API treats setting null as removing the attribute.
		session.setAttribute("ROUTING_ADMIN_BEAN", routingAdminObject);
		request.setAttribute("ROUTING_ADMIN_BEAN", routingAdminObject);

		// Moves the message left by onApply from the session to the request and then deletes it,
		// so it appears on one render only. When nothing was left, "info" is set to null.
		request.setAttribute("info", session.getAttribute("infoMessage"));
		session.removeAttribute("infoMessage");
		super.setRequestAttributes(pageInfo);

		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : setRequestAttributes () : OUT");
	}

	public String getDefaultControllerPath() {
		return "net/profile/routing";
	}

	/**
	 * Picks the help id by exact file name. Any other page, or a null file name, yields null.
	 */
	protected String getHelpTopic(PageInfo pageInfo) {
		String helpId = null;
		String page = pageInfo.getFileName();
		if (page != null) {
			if (page.equals("/net/profile/routing")) {
				helpId = "net_cs_profile_routingaccess";
			} else if (page.equals("/net/profile/advanced")) {
				helpId = "net_cs_profile_advanced_param";
			}
		}

		return helpId;
	}

	/**
	 * eventName must be non-null. "edit_advanced" goes to the advanced page, "checktcp" updates
	 * the node-check flag and redisplays routing, and any other event redisplays routing.
	 */
	protected String onEvent(String eventName, PageInfo pageInfo) throws ServletException,
	IOException {
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : onEvent() : IN ");
		pageInfo.getServletRequest().getSession();

		if (s_log.isDebugEnabled()) {
			s_log.debug(new StringBuffer().append(
					"RoutingController : onEvent() : PageInfo = ").append(
							pageInfo).toString());
			s_log.debug(new StringBuffer().append(
					"RoutingController : onEvent() : event = ").append(
							eventName).toString());
		}

		String nextPageToForward;

		if (eventName.equals("edit_advanced"))
			nextPageToForward = "/net/profile/advanced";
		else if (eventName.equals("checktcp"))
			nextPageToForward = handleCheckTCP(pageInfo);
		else
			nextPageToForward = "/net/profile/routing";

		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : onEvent() : OUT");

		return nextPageToForward;
	}

	/**
	 * Returns null on success, after scheduling a redirect to the profile page. Otherwise returns
	 * a table of field keys to messages, from validation, from applying or from saving.
	 */
	protected Hashtable onApply(PageInfo pageInfo) throws ServletException,
	IOException {
		if (s_log.isDebugEnabled()) {
			s_log.debug("RoutingController : onApply () : IN");
		}

		Hashtable errors = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		// When the bean exists, pageName must be present, because it is compared with equals
		// below.
		String currentPage = request.getParameter("pageName");

		RoutingAdminObject routingAdminObject = (RoutingAdminObject) getBean(pageInfo);
		boolean modified = false;
		if (routingAdminObject != null) {

			// An unchecked HTML checkbox submits no parameter, so a missing or empty value clears
			// the flag. A present value leaves the bean's current setting untouched here.
			if (currentPage.equals("/net/profile/routing")) {
				String useDedicatedServer = request
						.getParameter("useDedicatedServer");
				if (useDedicatedServer == null
						|| useDedicatedServer.length() == 0) {
					routingAdminObject.setUseDedicatedServer(false);
				}

				String useCman = request.getParameter("useCman");
				if (useCman == null || useCman.length() == 0) {
					routingAdminObject.setUseCman(false);
				}

				String tcpValidNodeCheck = request
						.getParameter("tcpValidNodeCheck");
				if (tcpValidNodeCheck == null
						|| tcpValidNodeCheck.length() == 0) {
					routingAdminObject.setTcpValidNodeCheck(false);
				}

				// The error table is only created when pageName matches one of the two pages. For
				// any other name, errors stays null and the success branch runs.
				if (errors == null) {
					errors = new Hashtable();
				}
				validateRouting(errors, pageInfo);
			}

			// Same checkbox handling as the routing branch, for the two advanced-page flags.
			if (currentPage.equals("/net/profile/advanced")) {
				String signalHandling = request.getParameter("signalHandling");
				if (signalHandling == null || signalHandling.length() == 0) {
					routingAdminObject.setSignalHandling(false);
				}

				String disableOutBand = request.getParameter("disableOob");
				if (disableOutBand == null || disableOutBand.length() == 0) {
					routingAdminObject.setDisableOob(false);
				}

				if (errors == null) {
					errors = new Hashtable();
				}
				validateAdvancedParameters(errors, pageInfo);
			}

			// Taken after the checkbox resets above, so those resets count toward deciding
			// whether to apply and save.
			modified = routingAdminObject.isModified(currentPage);
		}

		// Applies and saves only when validation passed and the bean reports changes. If applying
		// returns errors, they are returned at once and the save is skipped; if saving returns
		// errors, they are returned and no info message is set.
		if ((errors == null) || errors.isEmpty()) {
			if (modified) {
				Hashtable errs = applyAdminObjectBean(pageInfo,
						routingAdminObject);
				if ((errs != null) && !errs.isEmpty()) {
					return errs;
				}
				errs = saveProfile(pageInfo);
				if ((errs != null) && !errs.isEmpty()) {
					return errs;
				}
			}
		}

		if ((errors == null) || errors.isEmpty()) {
			Hashtable info = new Hashtable();
			// The message bundle classes are loaded lazily and cached in static fields. The
			// bundles are then resolved for the client's locale.
			String msgRscName = ( (netMsgClass == null)
					? (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg"))
							: netMsgClass).getName();
			Locale locale = NLSUtil.getClientLocale(request);
			ResourceBundle netMsg = ResourceBundle.getBundle(msgRscName, locale);
			String profileMsgRscName = ( (profileMsgClass == null)
					? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
							: profileMsgClass).getName();
			locale = NLSUtil.getClientLocale(request);
			ResourceBundle profileMsg = ResourceBundle.getBundle(profileMsgRscName, locale);

			info.put("titleText", netMsg.getString("INFO_TITLE"));

			// A saved edit reports the page-specific saved message. With no changes, the message
			// reports the original values restored. If modified is true but pageName matches
			// neither page, no mainText is added.
			if (modified) {
				if (currentPage.equals("/net/profile/routing"))
					info.put("mainText", profileMsg
							.getString("ROUTING_ACCESS_SAVED"));

				if (currentPage.equals("/net/profile/advanced"))
					info.put("mainText", profileMsg
							.getString("ADVANCED_PARAMS_SAVED"));
			} else
				info.put("mainText", profileMsg.getString("RESTORED_ORIGINAL"));

			// Picked up and removed by setRequestAttributes on a later render.
			request.getSession().setAttribute("infoMessage", info);

			setPageForward(pageInfo, new PageForward(
					getServletContextPath(request, "net/profile/profile"),
					true));

			if (s_log.isDebugEnabled())
				s_log.debug("RoutingController : onApply() : OUT");

			return null;
		} else {
			return errors;
		}
	}

	/**
	 * May return null when the session has no admin object, for example when it could not be
	 * built. Every caller checks for null.
	 */
	protected Object getBean(PageInfo pageInfo) {
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : getBean() : IN ");
		HttpSession session = pageInfo.getServletRequest().getSession();
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : getBean() : OUT");

		return session.getAttribute("ROUTING_ADMIN_BEAN");
	}

	/**
	 * Discards pending edits on the session bean, if any, and always redirects to the profile
	 * page. The null return leaves navigation to that page forward.
	 */
	protected String onCancel(PageInfo pageInfo) {
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : onCancel() : IN");

		HttpServletRequest request = pageInfo.getServletRequest();
		RoutingAdminObject routingAdminObject = (RoutingAdminObject) getBean(pageInfo);
		if (routingAdminObject != null)
			routingAdminObject.revert();

		setPageForward(pageInfo, new PageForward(getServletContextPath(request,
		"net/profile/profile"), true));
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : onCancel() : OUT");

		return null;
	}

	/**
	 * The superclass crumbs are added first, so the current page's link comes last. The file name
	 * must be non-null.
	 */
	protected void addBreadCrumbs(PageInfo pageInfo, Vector breadCrumb) {
		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : addBreadCrumbs() : IN");
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession();
		super.addBreadCrumbs(pageInfo, breadCrumb);
		String profileMsgRscName = ( (profileMsgClass == null)
				? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
						: profileMsgClass).getName();
		Locale locale = NLSUtil.getClientLocale(request);
		ResourceBundle profileMsg = ResourceBundle.getBundle(profileMsgRscName, locale);

		String currentPage = pageInfo.getFileName();

		if (currentPage.equals("/net/profile/routing")) {
			Link navLink = new Link();

			navLink.setName(pageInfo.getPath());
			navLink.setText(profileMsg.getString("ROUTING_ACCESS_RIGHTS"));
			// The link's name ends up equal to its localized text.
			navLink.setName(navLink.getText());
			navLink.setDestination(ServletUtil.getServletContextPath(request,
			"net/profile/routing"));

			breadCrumb.addElement(navLink);
		}

		if (currentPage.equals("/net/profile/advanced")) {
			Link navLink = new Link();

			navLink.setName(pageInfo.getPath());
			navLink.setText(profileMsg.getString("ADVANCED_OPTIONS"));
			navLink.setName(navLink.getText());
			navLink.setDestination(ServletUtil.getServletContextPath(request,
			"net/profile/advanced"));
			breadCrumb.addElement(navLink);
		}

		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : addBreadCrumbs() : OUT");
	}

	/**
	 * Returns the session's existing object unchanged. Otherwise builds one from the
	 * WebConfigContext stored under CONTEXT_ATTR and returns it without storing it;
	 * setRequestAttributes does the storing. With no context, or on any exception during creation,
	 * the result is null.
	 */
	private RoutingAdminObject getRoutingAdminObject(PageInfo pageInfo) {
		if (s_log.isDebugEnabled())
			s_log
			.debug("RoutingController : getRoutingAdminObject() :  IN");
		RoutingAdminObject authAdminObject;
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();

		authAdminObject = (RoutingAdminObject) session
				.getAttribute("ROUTING_ADMIN_BEAN");

		try {

			if (authAdminObject == null) {
				if (s_log.isDebugEnabled())
					s_log
					.debug("RoutingAdminObject does not exist in session.Creating new one");
				WebConfigContext webConfigContext = (WebConfigContext) session
						.getAttribute(CONTEXT_ATTR);

				if (webConfigContext != null) {
					ProfileAdminContext authAdminContext = ProfileAdminContextFactory
							.getProfileAdminContext(webConfigContext,
									NLSUtil.getClientLocale(request));

					authAdminObject = (RoutingAdminObject) AdminObjectFactory
							.getExistingObject(ROUTING_ADMIN_CLASS, "SQLNET",
									authAdminContext, false);

					if (s_log.isDebugEnabled())
						s_log.debug(new StringBuffer().append(
						"The  Routing Admin Object created is")
						.append(authAdminObject).toString());

					// initialize runs before the locale is set, and both run only on a newly
					// obtained object, not on one reused from the session.
					authAdminObject.initialize();
					authAdminObject
					.setLocale(NLSUtil.getClientLocale(request));
				}
			}
		} catch (Exception ex) {
			if (s_log.isDebugEnabled()) {
				s_log
				.debug("RoutingController : getAuthAdminObject() : Exception occured ");
				s_log.debug(ex.getMessage());
			}
			// The failure is only logged and printed, and callers see a null object.
			ex.printStackTrace();
			authAdminObject = null;
		}

		if (s_log.isDebugEnabled())
			s_log.debug("RoutingController : getAuthAdminObject() : OUT");
		return authAdminObject;
	}

	/**
	 * Applies only when valid-node checking is on. At least one of the invited or excluded node
	 * lists must be non-blank. For example, with checking on, invited "  " and excluded null, both
	 * count as blank, and the error goes under key "invitedNodes". onApply resets the checkbox
	 * first, so unchecking the box avoids this error.
	 */
	private void validateRouting(Hashtable errors, PageInfo pageInfo) {
		RoutingAdminObject routingAdminObject = (RoutingAdminObject) getBean(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		String currentPage = request.getParameter("pageName");
		if (currentPage.equals("/net/profile/routing")
				&& routingAdminObject != null
				&& routingAdminObject.getTcpValidNodeCheck()) {
			String invitedNodes = routingAdminObject.getInvitedNodes();
			String excludedNodes = routingAdminObject.getExcludedNodes();
			if (((invitedNodes == null) || invitedNodes.trim().length() == 0)
					&& ((excludedNodes == null) || excludedNodes.trim()
							.length() == 0)) {
				String profileMsgRscName = ( (profileMsgClass == null)
						? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
								: profileMsgClass).getName();
				Locale locale = NLSUtil.getClientLocale(request);
				ResourceBundle profileMsg = ResourceBundle.getBundle(
						profileMsgRscName, locale);
				errors.put("invitedNodes", profileMsg
						.getString("ACCESS_RIGHTS_ERROR"));
			}
		}
	}

	/**
	 * Each field is optional: a null or blank value is skipped. A non-blank value must pass
	 * NetUtil.isValidNumber, or isValidName for the client registration id. The error key is the
	 * field's localized label and the value is INVALID_INPUT. Errors for several fields accumulate
	 * in the same table.
	 */
	private void validateAdvancedParameters(Hashtable errors, PageInfo pageInfo) {
		RoutingAdminObject routingAdminObject = (RoutingAdminObject) getBean(pageInfo);
		HttpServletRequest request = pageInfo.getServletRequest();
		String currentPage = request.getParameter("pageName");
		if (currentPage.equals("/net/profile/advanced")
				&& (routingAdminObject != null)) {
			String profileMsgRscName = ( (profileMsgClass == null)
					? (profileMsgClass = loadClass("oracle.sysman.db.rsc.net.profile.ProfileMsg"))
							: profileMsgClass).getName();
			Locale locale = NLSUtil.getClientLocale(request);
			ResourceBundle profileMsg = ResourceBundle.getBundle(
					profileMsgRscName, locale);
			String value;

			// Send Timeout
			value = routingAdminObject.getSendTimeout();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("SEND_OP_TIMEOUT"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

			// Receive Timeout
			value = routingAdminObject.getReceiveTimeout();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("RECEIVE_OP_TIMEOUT"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

			// Connection Timeout
			value = routingAdminObject.getConnectTimeout();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("CONNECTION_TIMEOUT"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

			// Send Buffer Size
			value = routingAdminObject.getSendBufferSize();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("SEND_BUFF_SIZE"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

			// Receive Bufer Size
			value = routingAdminObject.getReceiveBufferSize();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("RECEIVE_BUFF_SIZE"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

			// TNS Time Out
			value = routingAdminObject.getExpireTime();
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidNumber(value)) {
					errors.put(profileMsg.getString("TNS_TIMEOUT"), profileMsg
							.getString("INVALID_INPUT"));
				}
			}

			// Client Registration ID
			value = routingAdminObject.getClientRegistration();
			// Checked as a name rather than a number, unlike the six fields above.
			if ((value != null) && value.trim().length() > 0) {
				if (!NetUtil.isValidName(value)) {
					errors.put(profileMsg.getString("CLIENT_REG_ID"),
							profileMsg.getString("INVALID_INPUT"));
				}
			}

		}
	}

	/**
	 * Sets the node-check flag purely from whether the checkbox parameter is present and
	 * non-empty, then redisplays the routing page so it reflects the new flag. The result is
	 * ROUTING_PAGE whether or not a bean exists.
	 */
	private String handleCheckTCP(PageInfo pageInfo) {
		String nextPage = ROUTING_PAGE;

		RoutingAdminObject routingAdminObject = (RoutingAdminObject) getBean(pageInfo);
		if (routingAdminObject != null) {
			String tcpValidNodeCheck = pageInfo.getServletRequest()
					.getParameter("tcpValidNodeCheck");

			if (tcpValidNodeCheck != null && tcpValidNodeCheck.length() != 0)
				routingAdminObject.setTcpValidNodeCheck(true);
			else
				routingAdminObject.setTcpValidNodeCheck(false);
		}

		return nextPage;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, so the class-literal
	 * expressions above can be used where checked exceptions are not allowed.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Lazily filled class caches shared by all instances. They are not synchronized, so concurrent
	 * first uses may each call loadClass before one assignment wins.
	 */
	static Class routingAdminObjectClass;
	static Class netMsgClass;
	static Class profileMsgClass;
}
