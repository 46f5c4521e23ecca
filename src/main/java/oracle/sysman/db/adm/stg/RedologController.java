/*
 * Handles the requests for a redo log group page by routing each named event to a handler that
 * edits a RedoLogBean held in the page cache under "redoLogBean". getBean fetches the bean or
 * builds it through the superclass, refreshes its header and view mode, and caches it again; most
 * events in onEvent also cache it again at the end. The add and edit member flows save the bean's
 * header in m_header before replacing it, and the apply or cancel events put it back, so those
 * events assume an add or edit ran first. Creating a group validates, commits, clears the cached
 * bean and, on success, forwards to a caller-supplied URL only when isLocalURL accepts it.
 */
package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.RedoLogMsg;
import oracle.sysman.db.rsc.stor.UnitsMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogAttributes;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogBean;

public class RedologController extends StorageObjectController
{
	public static final String 	REDOLOG_CLASS = RedoLogBean.class.getName();
	/**
	 * Header saved by onAdd or onEdit and put back by onApplyAdd and the cancelAddMember event; it
	 * starts empty, so a cancel with no earlier add or edit sets an empty header.
	 */
	protected String            m_header  = new String();
	protected static final String DEFAULT_EVENT = "defaultEvent";
	
    protected static String SHOWSQL_PAGE = "/database/showSQL";
    
	protected static String ADD_PAGE = "/database/storage/redolog/redoLogAdd";
    protected static String GENERAL_PAGE = "/database/storage/redolog/generalPage";
    protected static String VIEW_PAGE = "/database/storage/redolog/redoLogView";
    protected static String EM2GO_VIEW_PAGE = "/database/em2go/storage/redolog/generalPage";

    /**
     * Returns the page to show, or null when no page applies: either an unknown event or a tab
     * event that set a page forward instead. The changeType and reselectDiskGroup events return
     * early, so they skip both the topology forward and the re-caching at the end.
     */
    protected String onEvent (String event, PageInfo info) throws ServletException, IOException
	{
		String		pageName = null;
		HttpServletRequest request = info.getServletRequest();
		
		// The returned session is discarded; the call only makes sure a session exists before the
		// cached bean is looked up.
		request.getSession();		
		
		RedoLogBean bean = (RedoLogBean) getBean (info);
		if (event.equals ("view"))
		{
			// Clears the cached bean and any cached error so the view page starts from fresh
			// state.
			resetBean (info);
			setCachedError (info, null);
			pageName = EMServletUtil.isEm2goApp(request) ? EM2GO_VIEW_PAGE : VIEW_PAGE;
		}
		else if (event.equals ("addMember"))
		{
			pageName = handleAdd (info);
		}
		else if (event.equals ("applyAddMember"))
		{
			pageName = handleApplyAdd (info);
		}
		else if (event.equals ("cancelAddMember"))
		{
			bean.setHeader (m_header);
			pageName = getDefaultPage ();
		}
		else if (event.equals ("editMember"))
		{
			pageName = handleEdit (info);
		}
		else if (event.equals ("deleteMember"))
		{
			// Binds the form first so the bean holds the submitted values before the member at the
			// selected row is removed; with no selection the row index is 0.
			onSubmitForm (info);
			bean.removeMember (getSelectedIndex (info));
		}		
		else if (event.equals ("createRedoLog"))
		{
			pageName = handleCreateRedoLog (info);
		}
		else if (event.equals ("show"))
		{
			bean.setDisclosed (true);
		}
		else if (event.equals ("hide"))
		{
			bean.setDisclosed (false);
		}		
		else if (event.equals ("changeType"))
		{
			onSubmitForm (info);

			// The type is read after the form is bound, so the attribute set that gets reset is
			// the one for the type the user just chose.
			if (bean.isOsmType ())
				bean.resetOsmAttributes ();
			else
				bean.resetFileSystemAttributes ();
			
			return getAddFilePage ();
		}
		else if (event.equals ("reselectDiskGroup"))
		{
			onSubmitForm (info);
			
			if (bean.isOsmType ())
				bean.repopulateTemplates ();
			
			return getAddFilePage ();
		}
		
		// Both tab events leave this controller: the object name, the type REDOLOG, the selected
		// row and the event go to the topology console, with the request's target and type
		// parameters appended, and null is returned because the page forward handles the response.
		if (event.equals ("storageLayoutTab") || event.equals ("fileInfoTab"))
        {
            Map map = new HashMap ();
            map.put ("oname", ((RedoLogBean) getBean (info)).getName ());
            map.put ("otype", "REDOLOG");
            map.put ("redoLogTableUI:selected", request.getParameter ("redoLogTableUI:selected"));
            map.put ("event", event);
            String url = URLUtil.getURL (request.getContextPath () + "/console/database/topology" , map);
            setPageForward (info, new PageForward (ParamUtil.appendParams (url, "target,type", request), true));
            return null;
        }
        else // put the bean back in cache, the event may have changed it.
            setCachedObject (info, "redoLogBean", bean);

		return pageName;
	}
	
	/**
	 * On the add-file page the bean's checkbox names go to the two-argument overload; on any other
	 * page the selected table row is copied into the bean instead.
	 */
	protected Hashtable onSubmitForm (PageInfo info)
	{
	    HttpServletRequest request = info.getServletRequest ();
	    RedoLogBean        bean = (RedoLogBean) getBean (info);
	    Vector             cbNames = null;
	    String             pageName = info.getFileName ();
	    
	    if (null != pageName && pageName.equals (getAddFilePage ()))
	    {
	        if (null != bean)
	            cbNames = bean.getCheckboxNames ();
	    }
	    else
	    {
			String  paramName = "redoLogTableUI" + ":" + "selected";
			String  paramValue = request.getParameter (paramName);
            
			if (null != paramValue)
			{
				// A value that is not a decimal integer makes parseInt throw
				// NumberFormatException, which is not caught here.
				int selIndex = Integer.parseInt (paramValue);

				if (null != bean)
					bean.setSelectedIndex (selIndex);
			}
	    }
	    
	    return onSubmitForm (info, cbNames);
	}
	
	/**
	 * Returns the validation errors without committing when there are any. Otherwise it commits
	 * the bean, marks it committed and commits its members, and returns the empty table from
	 * validate; an AdminObjectException becomes a non-empty error table, so callers can test
	 * isEmpty on the result without a null check.
	 */
	protected Hashtable applyChange (PageInfo info)
	{
        HttpServletRequest request = info.getServletRequest ();
        request.getSession();
        
        RedoLogBean redoLogBean = (RedoLogBean) getBean (info);
        
		Hashtable errors = validate (info, redoLogBean);
		
		if (null != errors && !errors.isEmpty ())
			return errors;
		
        try
        {
            redoLogBean.commit() ;
            
            redoLogBean.setCommitedStatus ();
            redoLogBean.commitMembers();
        }
        catch(AdminObjectException nexp)
        {
            errors = setErrorMessage (request, nexp.getMessage ());
        }

        return errors;
	}
	
	/**validates the bean and populates the errors Hashtable
	*/
	protected Hashtable validate (PageInfo info, RedoLogBean bean)
	{
		HttpServletRequest  request = info.getServletRequest ();
		Hashtable           errors = new Hashtable ();
		
		bean.validate (errors);
		
		// The title and main text are added only when the bean reported errors, so an empty table
		// still means valid. The same table is stored on the request before these puts, so the
		// page sees them too.
		if (errors != null && !errors.isEmpty ())
        {
			ResourceBundle resBundle = ResourceBundle.getBundle (DBObjectMsg.class.getName (), NLSUtil.getClientLocale (request));

            request.setAttribute ("errors", errors);
            errors.put ("titleText", resBundle.getString ("VALIDATION_ERROR"));              
			errors.put ("mainText", resBundle.getString ("CORRECT_ERROR"));			
		}
		return errors;
	}

	protected void onRevert(PageInfo info) throws ServletException, IOException
	{
        RedoLogBean redoLogBean = (RedoLogBean) getBean (info);

        // A clone of the original attributes is installed so later edits to the current attributes
        // do not change the originals.
        redoLogBean.setCurrentAttributes ((RedoLogAttributes)redoLogBean.getOriginalAttributes().clone ());
        redoLogBean.setCommitedStatus ();			
        redoLogBean.commitMembers ();         
	}    
    
    protected Hashtable onApply (PageInfo info) throws ServletException, IOException 
    {
        // Marks the bean committed and reinitializes it only after the superclass apply reports no
        // errors; a failure to reinitialize replaces the empty result with a database error table.
        Hashtable errors = super.onApply (info);

        if (null == errors || errors.isEmpty ())
        {
            RedoLogBean redoLogBean = (RedoLogBean) getBean (info);
            redoLogBean.setCommitedStatus ();
            redoLogBean.commitMembers ();
            
            try
            {
                redoLogBean.reinitialize ();
            }
            catch(AdminObjectException nexp)
            {
                errors = setErrorMessage (info.getServletRequest (), nexp.getMessage ());
            }
        }
        return errors;
    }

	protected String handleCreateRedoLog (PageInfo info) throws ServletException, IOException 
	{
		String      pageName = null;
		Hashtable   errors = onSubmitForm (info);
		HttpServletRequest request = info.getServletRequest ();
		
		// By default the page named in the request is shown again, with the form errors stored on
		// the request.
		pageName = request.getParameter ("pageName");

		if (null != errors && !errors.isEmpty ())
			request.setAttribute ("errors", errors);
		else
			pageName = onCreateRedoLog (info);
		
		return pageName;
	}	    
	
	protected String onCreateRedoLog (PageInfo info) throws ServletException, IOException
	{
		HttpServletRequest request = info.getServletRequest ();
		String pageName = request.getParameter ("pageName");
		request.getSession();		
		RedoLogBean redoLogBean = (RedoLogBean) getBean (info);
        // Only a fully successful apply drops the cached bean and forwards back to the caller's
        // cancel URL, with createOK=true added so the target page can report the creation.
        if(applyChange(info).isEmpty())
		{
		    super.setCachedObject(info, "redoLogBean", null);
		    String cancelURL = request.getParameter("cancelURL");
		    if (isLocalURL (request, cancelURL))
		        setPageForward (info, new PageForward (cancelURL + "&" + "createOK" + "=true", true));
		}
		
		return pageName;
	}

	private static boolean isLocalURL (HttpServletRequest request, String url)
	{
		if (null == url || url.indexOf ('\\') >= 0)
			return false;
		if (url.startsWith ("/"))
			return !url.startsWith ("//");
		try
		{
			URI uri = new URI (url);
			if (!uri.isAbsolute ())
				return null == uri.getRawAuthority ();
			String scheme = uri.getScheme ();
			return ("http".equalsIgnoreCase (scheme) || "https".equalsIgnoreCase (scheme))
				&& null != uri.getHost ()
				&& uri.getHost ().equalsIgnoreCase (request.getServerName ());
		}
		catch (URISyntaxException e)
		{
			return false;
		}
	}
	
	protected String handleAdd (PageInfo info) throws ServletException, IOException 
	{
		String      pageName = null;
		Hashtable   errors = onSubmitForm (info);
		HttpServletRequest request = info.getServletRequest ();
		
		pageName = request.getParameter ("pageName");

		if (null != errors && !errors.isEmpty ())
			request.setAttribute ("errors", errors);
		else
			pageName = onAdd (info);
		
		return pageName;
	}	
	
	/**
	 * Creates the new member on the bean, saves the current header in m_header, and switches the
	 * header to the create-member text; the form for the member is on the add-file page.
	 */
	protected String onAdd (PageInfo info) throws ServletException, IOException
	{
		String pageName = null;
		RedoLogBean bean = (RedoLogBean) getBean (info);
			
		bean.createAddMember ();					
		pageName = getAddFilePage ();
		m_header = bean.getHeader ();
		bean.setHeader (bean.getString (RedoLogMsg.class.getName (), "CREATE_REDO_LOG_MEMBER"));
	    
	    return pageName;
	}

	protected String handleApplyAdd (PageInfo info) throws ServletException, IOException 
	{
		String      pageName = null;
		RedoLogBean bean = (RedoLogBean) getBean (info);
		// The form is bound with the bean's checkbox names, and the bean then adds its own member
		// checks to any errors that binding produced.
		Hashtable   errors = bean.validateMembers (onSubmitForm (info, bean.getCheckboxNames ()));
		HttpServletRequest request = info.getServletRequest ();
		
		pageName = request.getParameter ("pageName");

		if (null != errors && !errors.isEmpty ())
			request.setAttribute ("errors", errors);
		else
			pageName = onApplyAdd (info);
		
		return pageName;
	}

	/**
	 * Adds the pending member to the bean, puts back the header saved by onAdd or onEdit, and
	 * returns to the general page.
	 */
	protected String onApplyAdd (PageInfo info) throws ServletException, IOException
	{
		String pageName = getDefaultPage ();
		RedoLogBean bean = (RedoLogBean) getBean (info);
		
		bean.applyAddMember ();
		bean.setHeader (m_header);
	    
	    return pageName;
	}

	protected String onEdit (PageInfo info) throws ServletException, IOException
	{
		String pageName = null;
		RedoLogBean bean = (RedoLogBean) getBean (info);
			
		// editMember returns the name of the member at the selected row; it fills the {0}
		// placeholder in the edit message pattern, so a pattern "Edit {0}" with member
		// "redo01.log" gives "Edit redo01.log".
		String member = bean.editMember (getSelectedIndex (info));
		pageName = getAddFilePage ();
		m_header = bean.getHeader ();
		String sBundle = bean.getString (RedoLogMsg.class.getName (), "EDIT_REDO_LOG_MEMBER");
		String sHeader = new MessageFormat (sBundle).format (new Object[]{member});
		bean.setHeader (sHeader);
	    
	    return pageName;
	}

	/**
	 * Same flow as handleAdd: on form errors the requested page is shown again with the errors,
	 * otherwise onEdit picks the add-file page.
	 */
	protected String handleEdit (PageInfo info) throws ServletException, IOException 
	{
		String      pageName = null;
		RedoLogBean bean = (RedoLogBean) getBean (info);
		Hashtable   errors = onSubmitForm (info);
		HttpServletRequest request = info.getServletRequest ();
		
		pageName = request.getParameter ("pageName");

		if (null != errors && !errors.isEmpty ())
			request.setAttribute ("errors", errors);
		else
			pageName = onEdit (info);
		
		return pageName;
	}

    
	/**ensures that the RedoLogBean is created if it doesn't exist yet.
	* It uses the cacheObject mechanism to store the RedoLogBean.
	*/
	protected Object getBean (PageInfo info)
	{
		HttpServletRequest request = info.getServletRequest ();
		request.getSession ();
        	
		RedoLogBean bean = (RedoLogBean) super.getCachedObject (info, "redoLogBean");
		
		if (bean == null)
            bean = (RedoLogBean) super.getBean (info);
			
		String fileName = info.getFileName ();
		
		// Header and view mode are refreshed on every page except the add-file page, so the header
		// set by onAdd or onEdit stays while that page is shown.
		if (null == fileName || !fileName.equals (getAddFilePage ()))
		{
	        if (null != bean)
			{
	            String type = getString( "REDOLOG", info);			
	            String name = bean.getName ();
	            
	            bean.setHeader (getHeader (info, type, name, bean));
	            bean.setViewMode(isViewMode(info));
	        }
		}
		// Caches the bean on every call, including a null bean when neither the cache nor the
		// superclass supplied one.
		super.setCachedObject (info, "redoLogBean", bean );
        
		return bean;
	}
	
	/**
	 * True only when the request's event parameter is exactly "view"; a missing parameter gives
	 * false.
	 */
	protected boolean isViewMode (PageInfo pageInfo)
	{
	    boolean returnValue = false;
        String event = pageInfo.getServletRequest ().getParameter ("event");
		if(null != event)
        	returnValue = event.equals("view");
        return returnValue;
	}
	
	/**
	 * Builds the breadcrumb trail: the target links and the search-result link come first, then
	 * either a link back to the redo log header followed by a "Show SQL" entry with no
	 * destination, or a single redo log link labelled with the header.
	 */
	public Link[] getNavigatorPath (PageInfo info) 
	{
		HttpServletRequest request = info.getServletRequest ();
		RedoLogBean bean = (RedoLogBean) getBean (info);
		String type = getString ("REDOLOG", info);
		String name = bean.getName ();
		String header = getHeader (info, type, name, bean);
		request.getParameter ("pageName");
		Vector pathList = new Vector ();

		DBObjectLinkFactory.addTargetLinks(info, pathList);
		DBObjectLinkFactory.addSearchResultLink(info, pathList);

		if(info.getFileName().equals(SHOWSQL_PAGE))
		{
		    ResourceBundle resBundle = NLSUtil.getBundle (RedoLogMsg.class.getName (), request);	            
            Link currentLink, nextLink;
            currentLink = new Link();
            currentLink.setText(getHeader(info, type, name));
            currentLink.setDestination(getBackURL(info));
            pathList.addElement(currentLink);
            nextLink = new Link();
            nextLink.setText(resBundle.getString("SHOW_SQL"));
            pathList.addElement(nextLink);
		}
		else
		{
            DBObjectLinkFactory.addRedoLogLink (info, pathList, header);
		}
		Link linkArray[] = new Link[pathList.size ()];
		pathList.copyInto (linkArray);
        return (linkArray );
	}

	/**
	 * With no pageName parameter the superclass header is used as is. On the general page the
	 * editMember and addMember events add ": " and the edit or create text, where the edit text
	 * names the member at the selected row; any other case falls back to the superclass header.
	 */
	public String getHeader(PageInfo info, String type, String name, 
							RedoLogBean bean)
	{
		HttpServletRequest request = info.getServletRequest ();
		String pageName = request.getParameter ("pageName");
		String event = request.getParameter ("event");
		String memberName = "";
		String header = "";
        ResourceBundle resBundle = NLSUtil.getBundle (RedoLogMsg.class.getName (), request);
			
        if (pageName == null)
        {
			header = super.getHeader (info, type, name);
			return header; 
        }
		else if (pageName.equals (GENERAL_PAGE) 
		&& "editMember".equals (event))
		{
			memberName = bean.editMember (getSelectedIndex (info));
			header = super.getHeader (info, type, name);
			String sBundle = resBundle.getString ("EDIT_REDO_LOG_MEMBER");
			String sHeader = new MessageFormat (sBundle).format (new Object[]{memberName});
			header = header + ": " + sHeader;
		}
		else if (pageName.equals (GENERAL_PAGE) 
		&& "addMember".equals (event))
		{
			header = super.getHeader (info, type, name);
                        String sBundle = resBundle.getString ("CREATE_REDO_LOG_MEMBER");
                        header = header + ": " + sBundle;
		}
		else
		{
			header = super.getHeader (info, type, name);
		}
			
		return header;
	}

    /**
     * Short.decode accepts decimal, "0x" or "#" hex, and leading-zero octal, so "010" gives 8. A
     * missing parameter gives row 0, and a value outside the short range throws
     * NumberFormatException.
     */
    protected short getSelectedIndex (PageInfo info)
    {
        	String selected = info.getServletRequest ().getParameter ("redoLogTableUI:selected");
        	short index = 0;

        	if (selected != null)
            		index = Short.decode (selected).shortValue ();

        	return index;
    }

	/**
	 * Maps the cached page name to a help topic for the view, general and add pages; any other
	 * page, or no cached name, gives null.
	 */
	protected String getHelpTopic(PageInfo pageInfo)
    {
        String topic = null;
        
        pageInfo.getServletRequest().getSession(true);
        
        String pageName = (String)getCachedObject(pageInfo, "pageName");

        if(pageName == null)
            return null;
        
		if(pageName.equals (VIEW_PAGE))
                    topic= "oemdba_consens_redo_log_groups_view_page";
                else 
                  if(pageName.equals(GENERAL_PAGE))
                    topic = "oemdba_consens_redo_log_groups_page";
                  else
                    if (pageName.equals (ADD_PAGE))
                      topic = "oemdba_consens_redo_log_groups_member_page";
        
        return topic;
    }

	/**
	 * The general page is where the apply and cancel member events return.
	 */
	protected String getDefaultPage()
	{
		return GENERAL_PAGE;
	}

	protected String getGraphLayoutPage()
	{
		return "/database/storage/redolog/redoLogStorageLayout";
	}

	protected String getFileInfoPage()
	{
		return "/database/storage/redolog/redoLogFileInfo";
	}

	protected String getAddFilePage()
	{
		return ADD_PAGE;
	}

	/**
	 * Exposes the bean and the redo log, units and object message bundles to the page;
	 * DBObjectBundle holds only the bundle's class name, while uixDBObjectBundle wraps the loaded
	 * bundle.
	 */
	protected void setRequestAttributes(PageInfo info)
	{
		super.setRequestAttributes (info);

		HttpServletRequest request = info.getServletRequest ();
		
		RedoLogBean redoLogBean = (RedoLogBean)getBean(info);
				
		request.setAttribute("redoLogBean",redoLogBean);

        ResourceBundle resBundle = NLSUtil.getBundle (RedoLogMsg.class.getName (), request);        
		request.setAttribute("redologBundle", new BundleDataObject (resBundle));

        resBundle = NLSUtil.getBundle (UnitsMsg.class.getName (), request);        
        request.setAttribute("unitsBundle", new BundleDataObject (resBundle));
        request.setAttribute ("DBObjectBundle", DBObjectMsg.class.getName ());
        request.setAttribute ("uixDBObjectBundle", new BundleDataObject (NLSUtil.getBundle (DBObjectMsg.class.getName (), request)));
	}

	/**
	 * Clears the superclass state and the cached bean, so the next getBean builds a new bean
	 * through the superclass.
	 */
	protected void resetBean(PageInfo info)
	{
		super.resetBean(info);

		HttpServletRequest request = info.getServletRequest ();
		request.getSession ();
		super.setCachedObject(info, "redoLogBean",null);
	}
	
	/* This method is used to populate messages having to do updating
	 * the database
	 */
	protected Hashtable setUpdateMessage(HttpServletRequest request, String mainText)
	{
		return setMessage (request, "info", "UPDATE_MESSAGE", mainText);
	}

	/* This method is used to populate error messages
	 */
	protected Hashtable setErrorMessage(HttpServletRequest request, String mainText)
	{
		return setMessage (request, "error", "DATABASE_ERROR", mainText);
	}

	/* This method is used to populate info and error messages
	 */
	protected Hashtable setMessage(HttpServletRequest request,
								   String type,
								   String title,
								   String mainText)
	{
        ResourceBundle resBundle = ResourceBundle.getBundle (RedoLogMsg.class.getName (), NLSUtil.getClientLocale (request));
		Hashtable tText = new Hashtable();

		tText.put ("titleText", resBundle.getString (title));
		tText.put ("mainText", mainText);

		request.setAttribute ("messageType", type );

		if (type.equals ("error"))
			request.setAttribute ("errors", tText);
		else if (type.equals ("info"))
			request.setAttribute ("info", tText);

		return tText;
	}
}
