/*
 * Adapts the redo log controller for em2go pages. onEvent routes the add, apply, cancel, edit,
 * create and go events to handlers, passes any other event to the superclass, and then caches the
 * bean under redoLogBean. The go event runs the chosen redo log command through the REDOLOG
 * descriptor and sets a localized update or error message on the general page. getBean keeps the
 * most recent bean in the session so later requests can fall back to it, and getHeader adds an
 * edit or create suffix on the general page.
 */
package oracle.sysman.db.adm.stg.em2go;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.stg.RedologController;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogBean;

public class RedologControllerEm2go extends RedologController  {
    
	private static String EM2GO_ADD_PAGE = "/database/em2go/storage/redolog/redoLogAdd";
	private static String EM2GO_GENERAL_PAGE = "/database/em2go/storage/redolog/generalPage";
	/**
	 * Instance field whose value is put back as the bean's header when adding a member is
	 * cancelled.
	 */
	private String m_header = new String();
	static Class redoLogMsgClass;
	static Class dbObjectMsgClass;

// Returns the default page for REDOLOG objects.
    protected String getDefaultPage()
    {
        return EM2GO_GENERAL_PAGE;
    }

    /**
     * Puts controller specific attributes into request as expected by JSP pages.
     * These attributes typically include a link list, error messages etc.
     */
   protected void setRequestAttributes(PageInfo pageInfo)
    {
        super.setRequestAttributes(pageInfo);
        HttpServletRequest request = pageInfo.getServletRequest();

    }

   /**
    * returnEvent must not be null, since equals is called on it directly. The bean is fetched
    * before dispatch and cached again under redoLogBean afterwards, whichever branch ran.
    */
   protected String onEvent(String returnEvent, PageInfo pageInfo) throws ServletException, IOException   {
    	  String nextPage = null;

    	HttpServletRequest request = pageInfo.getServletRequest();
    	HttpSession session = request.getSession();

    	RedoLogBean bean = (RedoLogBean)getBean(pageInfo);
    	
    	if (returnEvent.equals("addMember"))
    		nextPage = handleAdd(pageInfo);
        else if (returnEvent.equals("applyAddMember"))
        	nextPage = handleApplyAdd(pageInfo);
        else if (returnEvent.equals("cancelAddMember"))
        {
        	bean.setHeader(m_header);
        	nextPage = getDefaultPage();
        }
        else if (returnEvent.equals("editMember"))
        	nextPage = handleEdit(pageInfo);
        else if (returnEvent.equals("createRedoLog"))
            nextPage = handleCreateRedoLog(pageInfo);
        else if (returnEvent.equals("go"))
        {
            String actionOption = request.getParameter("optionChoice");
              if (actionOption == null)
                 actionOption ="";
            // Every go event ends on the general page through handleActionListOptions.
            nextPage = handleActionListOptions(pageInfo);
        }
    	else
    		nextPage = super.onEvent(returnEvent, pageInfo);

    	setCachedObject(pageInfo, "redoLogBean", bean);

    	return nextPage;
    }

   /**
    * Trail order is target links, the search result link, then the redo log link. Its label comes
    * from the four-argument getHeader, so it carries any edit or create suffix.
    */
   public Link[] getNavigatorPath(PageInfo pageInfo)
   {        
       HttpServletRequest request = pageInfo.getServletRequest();
       RedoLogBean bean = (RedoLogBean)getBean(pageInfo);

       String headerString = getString("REDOLOG", pageInfo);
       String curHeader = getHeader(pageInfo, headerString, bean.getName(), bean);
       String pageName = request.getParameter("pageName");
       Vector linkList = new Vector();
       DBObjectLinkFactory.addEm2GoTargetLinks(pageInfo, linkList);
       DBObjectLinkFactory.addEm2GoSearchResultLink(pageInfo, linkList);
       DBObjectLinkFactory.addRedoLogLink(pageInfo, linkList, curHeader);
       Link[] linkArray = new Link[linkList.size()];
       linkList.copyInto(linkArray);
       
       return linkArray;
   }
	  /**
	   * Starts from the superclass header. Only when pageName is the general page does it append
	   * ": " and a localized suffix: for editMember, the EDIT_REDO_LOG_MEMBER pattern filled with
	   * the name that bean.editMember returns for the selected index; for addMember, the
	   * CREATE_REDO_LOG_MEMBER text. Example: on the general page with event addMember, the result
	   * is the base header, a colon and a space, then the create text.
	   */
	  public String getHeader(PageInfo pageInfo, String headerString, String objectName, RedoLogBean bean)
	  {
	    String toReturn;
	    HttpServletRequest request = pageInfo.getServletRequest();
	    String pageName = request.getParameter("pageName");
	    String em2goEvent = Em2goUtil.getParameterFromRequest(request, "event");
	    // A missing event becomes empty, so the equals tests below cannot throw and fall through
	    // to the plain header.
	    if (em2goEvent == null)
	    	em2goEvent = "";
	    
	    String editMemberName = "";
	    ResourceBundle rb = NLSUtil.getBundle((redoLogMsgClass == null ?
            (redoLogMsgClass = classForName("oracle.sysman.db.rsc.stor.RedoLogMsg")) :
                     redoLogMsgClass).getName(), request);

	    if (pageName != null)
	    {
		    if (pageName.equals(EM2GO_GENERAL_PAGE) && em2goEvent.equals("editMember"))
		    {
		    	editMemberName = bean.editMember(getSelectedIndex(pageInfo));
		    	toReturn = super.getHeader(pageInfo, headerString, objectName);
	            // get formatted text
			    String msgTitle = rb.getString("EDIT_REDO_LOG_MEMBER");
	            MessageFormat msgFmt = new MessageFormat(msgTitle);
	            Object[] objArray = {editMemberName};
	            String title = msgFmt.format(objArray);
	            toReturn = toReturn + ": " + title;		    	
		    }
		    else if (pageName.equals(EM2GO_GENERAL_PAGE) && em2goEvent.equals("addMember"))
		    {
		    	toReturn = super.getHeader(pageInfo, headerString, objectName);
				String mesg = rb.getString("CREATE_REDO_LOG_MEMBER");
		    	toReturn = toReturn + ": " + mesg;		    	
		    }
		    else
		    {
		    	toReturn = super.getHeader(pageInfo, headerString, objectName);
		    } 
        }
        else
        	toReturn = super.getHeader(pageInfo, headerString, objectName);
             
        return toReturn;
   }

    protected String getAddFilePage()
    {
       return EM2GO_ADD_PAGE;
    }
    
    /**
     * Issues optionChoice, which must be present, through the REDOLOG command handler with the
     * bean's name in the context. SQLException, DBObjectCommandException and AdminObjectException
     * each set an error message. For SIZING_ADVICE, an Integer result is the advice value: 0, a
     * null result or a non-Integer result gives the no-data text, while 5, for example, fills
     * MSG_SIZING_ADVICE_WITH_DATA with "5". Unknown options leave msgText null.
     */
    protected String handleActionListOptions( PageInfo pageInfo )
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rb = ResourceBundle.getBundle((dbObjectMsgClass == null ?
               (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) :
               dbObjectMsgClass).getName(), request.getLocale());

        boolean errorOccurred = false;
        AdminObjectContext acontext = new AdminObjectContext();
        String oname = ((RedoLogBean)getBean(pageInfo)).getName();
        acontext.setContextAttribute("oname", oname);
        String SQL_ERROR = null;
        String err_msg = null;
        String actionOption = request.getParameter("optionChoice");
        String OBJTYPE = "REDOLOG";
		DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(OBJTYPE, getEMConnection(pageInfo));
		Object returnValue = null;
        try
        {
         returnValue = descriptor.getCommandHandler().commandIssued(actionOption,
                       getEMConnection(pageInfo),acontext);
        }
        catch (SQLException ex1)
        {
         SQL_ERROR = ex1.getMessage();
         setErrorMessage(request, SQL_ERROR);
         errorOccurred = true;
        }
        catch (DBObjectCommandException ex2)
        {
         err_msg = ex2.getMessage();
         setErrorMessage(request, err_msg);
         errorOccurred = true;
        }
        catch (AdminObjectException ex3)
        {
         err_msg = ex3.getMessage();
         setErrorMessage(request, err_msg);
         errorOccurred = true;
        }

        String msgText = null;
        int advice_status = 0;
        if (returnValue != null && 
       		 	(returnValue instanceof Integer) && 
       		 	actionOption.equals("SIZING_ADVICE"))
        	advice_status = ((Integer)returnValue).intValue();
        
        if (actionOption.equals("SWITCH_LOGFILE"))
       	 	msgText = rb.getString("MSG_SUCCESS_SWITCHED");
        else if (actionOption.equals("FORCE_CHECKPOINT"))
       	 	msgText = rb.getString("MSG_SUCCESS_CHECKPOINT");
        else if (actionOption.equals("CLEAR_LOGFILE"))
       	 	msgText = rb.getString("MSG_SUCCESS_CLEARED");
        else if (actionOption.equals("SIZING_ADVICE"))
        {
        	// 0 means no sizing advice data was found
        	if (advice_status == 0)
           	 	msgText = rb.getString("MSG_SIZING_ADVICE_NO_DATA");
        	else
        	{
        		MessageFormat mf = null;
        		Object[] objArray = null;
            	objArray = new Object []
                	{  
                		String.valueOf(advice_status)
                	}	;
            			mf = new MessageFormat(rb.getString("MSG_SIZING_ADVICE_WITH_DATA"));
            	msgText = mf.format(objArray);
        	}
        }
	    // Success text is set only when no exception was caught, so a failed command shows just
	    // its error.
	    if (!errorOccurred)
			setUpdateMessage(request, msgText);
        
        return  EM2GO_GENERAL_PAGE;
    }

    /**
     * Falls back to the last bean seen by a request in the same session when the
     * superclass finds none; it can still return null before any bean has been loaded.
     */
    protected Object getBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session     = request.getSession();
        Object bean = null;
        // get the bean
        bean = super.getBean(pageInfo);
       	// Each non-null bean overwrites the session copy, so the fallback below only applies when
       	// the superclass found nothing.
       	if (bean != null)
    	{
    		session.setAttribute("em2goRedoLogBean", bean);
    	}
    	if (bean == null)         
    		bean = session.getAttribute("em2goRedoLogBean");        
        
        return bean;
    }	
    /**
     * Same lookup helper as the Rbsegment controller: a missing class becomes
     * NoClassDefFoundError.
     */
    static Class classForName(String className)
    {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException _ex)
      {
         throw new NoClassDefFoundError(_ex.getMessage());
      }
    }

}
