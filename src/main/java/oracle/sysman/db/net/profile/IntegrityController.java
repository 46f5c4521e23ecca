package oracle.sysman.db.net.profile;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.rsc.net.NetMsg;
import oracle.sysman.db.rsc.net.profile.ProfileMsg;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.config.profile.IntegrityAdminObject;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class IntegrityController extends ProfileController
{
	private static final Category s_log = Category.getInstance("eml.net");
	public static final String INTEGRITY_PAGE = "/net/profile/integrity";
	public static final String INTEGRITY_ADMIN_CLASS = IntegrityAdminObject.class.getName();

	/**
	 Initializes the request
	 Use this method to set up the context and the bean in the
	 pageInfo.
	 @param	info	the page info
	*/
	public void setRequestAttributes(PageInfo info)
	{
		if(s_log.isDebugEnabled()) s_log.debug("IntegrityController : setRequestAttributes() : IN");
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession();
		IntegrityAdminObject b = getIntegrityAdminObject(info);
		// The bean is kept in the session so the apply submit reads the same object through
		// getBean; a null result is stored as well and replaces any earlier bean.
		session.setAttribute("INTEGRITY_ADMIN_BEAN", b);
		request.setAttribute("INTEGRITY_ADMIN_BEAN", b);
		// The message left by onApply before its forward is moved into this request and removed
		// from the session, so it is shown on one render only.
		request.setAttribute("info", session.getAttribute("infoMessage"));
		session.removeAttribute("infoMessage");
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : setRequestAttributes() : OUT");
		super.setRequestAttributes(info);
	}



	protected String getHelpTopic(PageInfo info)
	{
		String help = null;

		String fileName = info.getFileName();
		// A null file name is treated as "" so equals is safe; such a page gets no help topic.
		fileName = (fileName == null) ? "" : fileName;
		if (fileName.equals(INTEGRITY_PAGE))
		{
			help = "net_cs_profile_integrity_config";
		}
		return help;
	}


	/**
	 Handles a navigation event.
	 Returns the forward path to go to after handling this event.
	 @param event         the event.
	 @param info          the page information.
	 @return              the page to go to.
	 */

	protected String onEvent(String event, PageInfo info)
	   throws ServletException, IOException
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onEvent() : IN ");
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : PageInfo = " + info);
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : event = " + event);

		// Every event returns to the integrity page; the event is only logged.
		String nextPage = INTEGRITY_PAGE;

		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onEvent() : OUT");
		return nextPage;
	}

	/**
	 Handles the apply submit.
	 Stores the selected methods in the bean, saves the profile if anything
	 changed and forwards back to the profile page.
	 @param info          the page info (servlet request and page context)
	 @return              the errors, if any
	 */
	protected Hashtable onApply(PageInfo info)
		throws ServletException, IOException
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onApply() : IN");
		Hashtable error = null;

		HttpServletRequest request = info.getServletRequest();

		request.getParameter("pageName");

		// The bean is null if the session had no context or creation failed; then nothing is
		// parsed, modified stays false and the restored message is shown.
		IntegrityAdminObject iao = (IntegrityAdminObject) getBean(info);

		boolean modified = false;

		//Parse serverMethods and clientMethods parameters into string arrays and set on the
		//iao before checking if modified

		if(iao != null)
		{
			// A missing parameter leaves the server list unchanged; an empty value sets an empty
			// list.
			String methods = request.getParameter("serverMethods:trailing:items");
			if (methods != null)
			{
				iao.setServerAlgorithms(parseMethods(methods));
			}
			methods = request.getParameter("clientMethods:trailing:items");
			if (methods != null)
			{
				iao.setClientAlgorithms(parseMethods(methods));
			}
		}

		if(iao != null)
		{
			// Checked after the submitted lists are set, so the user's changes count as
			// modifications.
			modified = iao.isModified();
		}

		if(error != null && !error.isEmpty()) return error;

		if(modified)
		{
			// The bean is applied first and the profile is saved second; any non-empty error table
			// is returned at once without forwarding.
			error = applyAdminObjectBean(info, iao);
			if (error != null && !error.isEmpty()) return error;

			error = saveProfile( info );

			if (error != null && !error.isEmpty()) return error;
		}
		// The confirmation goes in a separate table in the session, so on success the returned
		// error stays null or empty.
		if (error == null || error.isEmpty())
		{
			//set the info message in the session
			Hashtable message = new Hashtable();
			ResourceBundle rb = ResourceBundle.getBundle(NetMsg.class.getName(), NLSUtil.getClientLocale( request ));
			ResourceBundle rb1 = ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale( request ));
			message.put("titleText",rb.getString("INFO_TITLE"));
			if(modified)
				message.put("mainText",rb1.getString("INT_SAVED"));
			else
				message.put("mainText",rb1.getString("RESTORED_ORIGINAL"));
			request.getSession().setAttribute("infoMessage",message);
		}
		// Returns to the profile page whether or not anything changed.
		setPageForward(info, new PageForward(getServletContextPath(request,"net/profile/profile"), true));
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onApply : IN");
		return error;
	}

	/**
	 Called when the user clicks the cancel button; forwards back to the profile page.
	 @param info   the page info (servlet request and page context)
	 @return       always null
	*/
	protected String onCancel(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onCancel() :IN");

		HttpServletRequest request = info.getServletRequest();
		request.getParameter("pageName");

		setPageForward(info, new PageForward(getServletContextPath(request,"net/profile/profile"), true));
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onCancel() : OUT");
		return null;
	}

	protected String onEdit(PageInfo info)
        throws ServletException, IOException
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onEdit() : IN ");

		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : onEdit() : OUT");
		return null;
	}

	protected Object getBean(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : getBean() : IN ");

		HttpSession session = info.getServletRequest().getSession();
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : getBean() : OUT");
		return session.getAttribute("INTEGRITY_ADMIN_BEAN");
	}

	protected String getDefaultPage()
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : getDefaultPage() : IN");
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : getDefaultPage() : OUT");
		return INTEGRITY_PAGE;
	}

	/**
	 adds the breadcrumb for this particular page controller
	 and then forwards onto the super class to get
	 some more breadcrumbs
	*/
	protected void addBreadCrumbs(PageInfo info, Vector links)
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : addBreadCrumbs(): IN");
		HttpServletRequest request = info.getServletRequest();
		request.getSession();
		super.addBreadCrumbs(info, links);

		Link link = new Link();
		link.setName(info.getPath());
		link.setText(	ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale( request )).
						getString("INTEGRITY"));
		link.setName(link.getText());
		link.setDestination(ServletUtil.getServletContextPath(request,"net/profile/integrity"));
		links.addElement(link);

		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : addBreadCrumbs(): OUT");
	}


	/**
	 * Returns the integrity admin object from the session, creating it if needed.
	 * @param info the page info
	 * @return the admin object, or null if it could not be created
	 */
	private IntegrityAdminObject getIntegrityAdminObject(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController: getIntegrityAdminObject() : IN");
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession();

		// An object already in the session is reused, so edits from earlier requests are kept.
		IntegrityAdminObject aObject=(IntegrityAdminObject)session.getAttribute("INTEGRITY_ADMIN_BEAN");

		try
		{
			if(aObject == null)
			{
				if (s_log.isDebugEnabled()) s_log.debug("IntegrityAdminObject does not exist in session.Creating new....");

				WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
				// With no context in the session nothing is created and null is returned.
				if(context != null)
				{
					ProfileAdminContext pcontext = ProfileAdminContextFactory.getProfileAdminContext(context,NLSUtil.getClientLocale( request ));
					// Fetched from the factory by class name and the "SQLNET" key, then
					// initialized and given the client locale.
					aObject = (IntegrityAdminObject)AdminObjectFactory.getExistingObject(INTEGRITY_ADMIN_CLASS,"SQLNET", pcontext,false);
					if (s_log.isDebugEnabled()) s_log.debug("The  Integrity Admin object created is " + aObject);
					aObject.initialize();
					aObject.setLocale(NLSUtil.getClientLocale( request ));
				}
			}
		}
		catch(Exception e)
		{
			// Any failure here gives null instead of an exception, so the page renders without a
			// bean.
			e.printStackTrace();
			aObject=null;
		}

		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController : getIntegrityAdminObject()  :  " + aObject);
		if (s_log.isDebugEnabled()) s_log.debug("IntegrityController: getIntegrityAdminObject()   : OUT");

		return aObject;
	}


	private String[] parseMethods(String methods)
	{
		// Items are ";"-separated and empty items are dropped: "x;;y" gives {"x","y"} and "" gives
		// an empty array.
		StringTokenizer st = new StringTokenizer(methods,";");
		String[] ret = new String[st.countTokens()];
		int i=0;
		while(st.hasMoreTokens())
		{
			ret[i] = st.nextToken();
			i++;
		}
		return ret;
	}

}
