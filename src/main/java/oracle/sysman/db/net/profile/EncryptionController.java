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
import oracle.sysman.emo.net.config.profile.EncryptionAdminObject;
import oracle.sysman.emo.net.config.profile.ProfileAdminContext;
import oracle.sysman.emo.net.config.profile.ProfileAdminContextFactory;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
   A page controller for Encryption admin page.
   This will be used to customize the page to behave properly as defined by
   the admin bean.
*/

public class EncryptionController extends ProfileController
{
	public static final String ENCRYPTION_PAGE= "/net/profile/encryption";
	private static final Category s_log = Category.getInstance("eml.net");
	public static final String ENCRYPTION_ADMIN_CLASS = EncryptionAdminObject.class.getName();

	/**
	 Initializes the request
	 Use this method to set up the context and the bean in the
	 pageInfo.
	 @param	info	the page info
	*/
	public void setRequestAttributes(PageInfo info)
	{
		if(s_log.isDebugEnabled()) s_log.debug("EncryptionController : setRequestAttributes() : IN");
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession();
		EncryptionAdminObject b = getEncryptionAdminObject(info);
		// The bean is kept in the session so the next request (the apply submit) reads the same
		// object through getBean; a null from getEncryptionAdminObject is stored too, which
		// removes any earlier bean.
		session.setAttribute("ENCRYPTION_ADMIN_BEAN", b);
		request.setAttribute("ENCRYPTION_ADMIN_BEAN", b);
		// The info message is set by onApply before it forwards away, so it is moved into the
		// request and dropped from the session; it then shows once, on the next render only.
		request.setAttribute("info", session.getAttribute("infoMessage"));
		session.removeAttribute("infoMessage");

		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : setRequestAttributes(): OUT");
		super.setRequestAttributes(info);
	}

	protected String getHelpTopic(PageInfo info)
	{
		String help = null;
		String fileName = info.getFileName();

		// A null file name is mapped to "" so equals can be called; such a page gets no help
		// topic.
		fileName = (fileName == null) ? "" : fileName;
		if (fileName.equals(ENCRYPTION_PAGE))
		{
			help = "net_cs_profile_encryption_config";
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
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onEvent() : IN ");
		HttpServletRequest request = info.getServletRequest();
		request.getSession();

			if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : PageInfo = " + info);

			if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : event  =  " + event);



		// Every event leads back to the encryption page; the event value is only logged.
		String nextPage = ENCRYPTION_PAGE;

		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onEvent() : OUT");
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
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onApply() : IN");

		Hashtable error = null;

		HttpServletRequest request = info.getServletRequest();

		request.getParameter("pageName");


		// The bean may be null when the session has no context or creation failed; then nothing is
		// parsed, modified stays false and the page reports the original settings as restored.
		EncryptionAdminObject eao = (EncryptionAdminObject) getBean(info);
		boolean modified = false;
		//Parse serverMethods and clientMethods parameters into string arrays and set on the
		//eao before checking if modified
		if(eao != null)
		{
			// A missing parameter leaves the current server list in the bean unchanged, while a
			// present but empty value sets an empty list.
			String methods = request.getParameter("serverMethods:trailing:items");
			if (methods != null)
			{
				eao.setServerEncAlgorithms(parseMethods(methods));
			}
			methods = request.getParameter("clientMethods:trailing:items");
			if (methods != null)
			{
				eao.setClientEncAlgorithms(parseMethods(methods));
			}
		}

		if(eao != null)
		{
			// The lists are set on the bean before this check so that isModified can see what the
			// user just submitted.
			modified = eao.isModified();
		}

		if(error != null && !error.isEmpty()) return error;

		if(modified)
		{
			// The bean is applied before the profile is saved; the first step that returns a
			// non-empty table ends the method and returns that table, so the page is not
			// forwarded.
			error = applyAdminObjectBean(info, eao);
			if (error != null && !error.isEmpty()) return error;

			error = saveProfile( info );

			if (error != null && !error.isEmpty()) return error;
		}
		// Only reached without errors; the table is reused to carry the confirmation message to
		// the next page through the session, and null is returned so it is not treated as an
		// error.
		if (error == null || error.isEmpty())
		{
			//set the info message in the session
			error = new Hashtable();
			ResourceBundle rb = ResourceBundle.getBundle(NetMsg.class.getName(),NLSUtil.getClientLocale(request));
			ResourceBundle rb1 = ResourceBundle.getBundle(ProfileMsg.class.getName(),NLSUtil.getClientLocale(request));
			error.put("titleText",rb.getString("INFO_TITLE"));
			if(modified)
				error.put("mainText",rb1.getString("ENC_SAVED"));
			else
				error.put("mainText",rb1.getString("RESTORED_ORIGINAL"));
			request.getSession().setAttribute("infoMessage",error);
		}
		// Forwards back to the profile page whether or not anything changed.
		setPageForward(info, new PageForward(getServletContextPath(request,"net/profile/profile"), true));
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onApply() : OUT");
		return null;
	}

	/**
	 Called when the user clicks the cancel button; forwards back to the profile page.
	 @param info  	the page info (servlet request and page context)
	 @return 		always null
	*/
	protected String onCancel(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onCancel() :IN");
		HttpServletRequest request = info.getServletRequest();
		request.getParameter("pageName");

		setPageForward(info, new PageForward(getServletContextPath(request,"net/profile/profile"), true));
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onCancel() : OUT");
		return null;
	}

	protected String onEdit(PageInfo info)
        throws ServletException, IOException
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onEdit() : IN ");
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : onEdit() : OUT");

		return null;
	}

	protected Object getBean(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getBean() : IN ");
		HttpSession session = info.getServletRequest().getSession();
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getBean() : OUT");
		return session.getAttribute("ENCRYPTION_ADMIN_BEAN");
	}

	protected String getDefaultPage()
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getDefaultPage() : IN");
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getDefaultPage() : OUT");

		return ENCRYPTION_PAGE;
	}

	/**
	 adds the breadcrumb for this particular page controller
	 and then forwards onto the super class to get
	 some more breadcrumbs
	*/
	protected void addBreadCrumbs(PageInfo info, Vector links)
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : addBreadCrumbs() : IN");

		HttpServletRequest request = info.getServletRequest();
		request.getSession();
		super.addBreadCrumbs(info, links);

		Link link = new Link();
		link.setName(info.getPath());
		link.setText(	ResourceBundle.getBundle(ProfileMsg.class.getName(), NLSUtil.getClientLocale( request )).
						getString("ENCRYPTION"));
		link.setName(link.getText());
		link.setDestination(ServletUtil.getServletContextPath(request,"net/profile/encryption"));
		links.addElement(link);

		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : addBreadCrumbs() : OUT");
	}


	/**
	 * Returns the encryption admin object from the session, creating it if needed.
	 * @param info the page info
	 * @return the admin object, or null if it could not be created
	 */
	private EncryptionAdminObject  getEncryptionAdminObject(PageInfo info)
	{
		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController: getEncryptionAdminObject() : IN");
		HttpServletRequest request = info.getServletRequest();
		HttpSession session = request.getSession();

		// The session copy is reused, so edits made on earlier requests survive until the session
		// ends.
		EncryptionAdminObject aObject=(EncryptionAdminObject)session.getAttribute("ENCRYPTION_ADMIN_BEAN");

		try
		{
			if(aObject == null)
			{
				if (s_log.isDebugEnabled()) s_log.debug("EncryptionAdminObject does not exist in session.Creating new....");
				WebConfigContext context = (WebConfigContext)session.getAttribute(CONTEXT_ATTR);
				// Without a context in the session no object is built and null is returned.
				if(context != null)
				{
					ProfileAdminContext pcontext = ProfileAdminContextFactory.getProfileAdminContext(context,NLSUtil.getClientLocale( request ));
					// The object is taken from the factory by class name and the "SQLNET" key,
					// then initialized and given the client locale before first use.
					aObject = (EncryptionAdminObject)AdminObjectFactory.getExistingObject(ENCRYPTION_ADMIN_CLASS,"SQLNET", pcontext,false);
					if (s_log.isDebugEnabled()) s_log.debug("The  Encryption Admin object created is " + aObject);
					aObject.initialize();
					aObject.setLocale(NLSUtil.getClientLocale( request ));
				}
			}
		}
		catch(Exception e)
		{
			// Any failure while building the object yields null instead of an exception, so the
			// page still renders without a bean.
			e.printStackTrace();
			aObject=null;
		}

		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getEncryptionAdminObject () :  " + aObject);



		if (s_log.isDebugEnabled()) s_log.debug("EncryptionController : getEncryptionAdminObject() : OUT");
		return aObject;
	}

	private String[] parseMethods(String methods)
	{
		// Items arrive as one ";"-separated string; empty items are skipped, so "a;;b" gives
		// {"a","b"} and "" gives an empty array.
		StringTokenizer st = new StringTokenizer(methods,";");
		// countTokens fixes the array size before reading, so every slot is filled by the loop.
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
