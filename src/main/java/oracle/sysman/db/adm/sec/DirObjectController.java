/*
 * Drives the browser pages for creating, editing and viewing a database directory object. It
 * covers the general (name and path), privileges, view, select users, host login and path
 * confirmation pages. Each request goes through onEvent, onApply, onCancel, handleGoto or
 * handleShowSql, which pick the next page. setRequestAttributes then fills the request for that
 * page. Per-session state lives in the controller cache under the keys "objectBean",
 * "userDataSource", "userListDataSource", "backURL" and "errors". Most handlers reach the edited
 * object through getDirObjectBean, which rebuilds it from the superclass when the cache is empty.
 */
package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.sec.DirectoryObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.security.dirobject.AvailableUsersTableDS;
import oracle.sysman.emo.adm.security.dirobject.DirObject;
import oracle.sysman.emo.adm.security.dirobject.DirObjectAttributes;
import oracle.sysman.emo.adm.security.dirobject.DirObjectCommandHandler;
import oracle.sysman.emo.adm.security.dirobject.DirObjectModelBean;
import oracle.sysman.emo.adm.security.dirobject.DirObjectUsersTableDS;
import oracle.sysman.emo.adm.security.dirobject.ModelBean;
import oracle.sysman.emo.adm.security.dirobject.remote.DirObjRemoteOpHelper;
import oracle.sysman.emo.adm.security.dirobject.remote.HostCredLoginHelper;
import oracle.sysman.emo.adm.security.dirobject.remote.HostLoginBean;

import org.apache.log4j.Category;

public class DirObjectController extends  SecurityObjectController
{
   /**
    * Logger for failures that are logged here instead of being shown on the page, such as host
    * checks and user list loading.
    */
   private Category cat = Category.getInstance("oracle.sysman.db.adm.sec.DirObjectController");
   /**
    * Resource bundle base names for directory object messages and general database object
    * messages, set once in the constructor and passed to getResourceBundleString and NLSUtil.
    */
   private  String dirMsgClassName = null;
   private  String dbMsgClassName = null;
	 
	 public DirObjectController() {
	   super();
	   dirMsgClassName = DirectoryObjectMsg.class.getName();
	   dbMsgClassName = DBObjectMsg.class.getName();
	}

    /**
     * Builds the breadcrumb trail for the current page. On the host login page the vector stays
     * empty, so an empty array is returned. On other pages the trail starts with the target links
     * and a link back to the directory object search. An object header link follows, except on the
     * objects list page. Extra crumbs are added for the select users, show SQL, path confirmation
     * and show DDL pages.
     */
    public Link[] getNavigatorPath(PageInfo info) 
     {
       // The object's name goes into the header crumb built by getHeader.
       DirObject obj = this.getDirObjectBean(info) ; 
       String name = "";
       HttpServletRequest req = info.getServletRequest();
       String msgClassName = DirectoryObjectMsg.class.getName();
       String msgClassName2 = DBObjectMsg.class.getName();
       String dirObjMsg = getResourceBundleString(dbMsgClassName,req,"DIRECTORY_OBJECT");
       name = obj.getName();
       String fileName = info.getFileName();
       Vector vector = new Vector();
       if( !(fileName.equals("/database/security/dirobject/loginPage"))) 
         {
	    DBObjectLinkFactory.addTargetLinks(info, vector);
	    // The display name from the descriptor is used as a key into the database object bundle,
	    // giving the localized object type label.
	    String dirObjectOType = DBObjectDescriptors.getDescriptor("DIRECTORY_OBJECT").getMCWInfo().getDisplayName();
	    String dirObjectOType2 = getResourceBundleString(dbMsgClassName,req,dirObjectOType);
	    DBObjectLinkFactory.addLink(req,vector, info.getPath(), "/console/database/databaseObjectsSearch?event=redisplay&otype=DIRECTORY_OBJECT", "target,type,otype", "Directory Object", dirObjectOType2);
             
            if (!(fileName.equals("/database/dbObjectsList")))
              {
                Link l = new Link();
                String header = getHeader(info,dirObjMsg,name);
          	l.setName(header);
		l.setText(header);
		// The header crumb returns to this controller's page, with the object's identifying
		// parameters appended by _getBackURL.
		l.setDestination(_getBackURL(info));
	    	vector.addElement(l);
              }
            if (fileName.equals("/database/security/dirobject/addDirUserPage"))
              {
                Link l = new Link();
                String selUserHeader = getResourceBundleString(msgClassName,req,"SELECT_USER_HEADER");
                l.setName(selUserHeader);
	    	l.setText(selUserHeader);
	    	l.setDestination(_getBackURL(info));
	    	vector.addElement(l);
               }
	    if (fileName.equals("/database/showSQL"))
	       DBObjectLinkFactory.addLink(req,vector, "Directory Object", "/console/database/security/dirObject", "target,type,otype", "Directory Object", getResourceBundleString(msgClassName2,req,"SHOWSQL"));
	    if(fileName.equals("/database/security/dirobject/pathInformationPage"))
	       DBObjectLinkFactory.addLink(req,vector,"Directory Object","/console/database/security/dirObject","target,type,otype","Directory Object",getResourceBundleString(msgClassName,req,"PATH_CONFIRM_HEADER"));
		  
            if (fileName.equals("/database/showDDL"))
		      DBObjectLinkFactory.addLink(req,vector, "Directory Object", "/console/database/security/dirObject", "target,type,otype", "Directory Object", getResourceBundleString(msgClassName2,req,"DDL"));
          }		  
         Link links[] = new Link[vector.size()];
         vector.copyInto(links);
         return links;
     }


    /**
     * Maps each known page path to its help topic id. Any page not listed, for example the show
     * SQL page, gets null.
     */
    protected String getHelpTopic(PageInfo info)
     {
       String fileName = info.getFileName();
       String hLink = null;
       if(fileName.equals("/database/security/dirobject/generalPage"))
           hLink = "dirobj_cs_Directory_Object_general_page";               
       else
       if(fileName.equals("/database/security/dirobject/privilegePage"))
           hLink = "dirobj_cs_Directory_Object_Privileges_Page";
       else
       if(fileName.equals("/database/security/dirobject/viewPage"))
           hLink = "dirobj_cs_View_Directory_Object_Page";
       else
       if(fileName.equals("/database/security/dirobject/addDirUserPage"))
           hLink = "dirobj_cs_Select_Users_Page";
       else
       if(fileName.equals("/database/confirmation"))
           hLink = "dirobj_cs_Directory_Objects_Confirmation_Page";
       else 
       if( fileName.equals("/database/security/dirobject/loginPage"))                
           hLink = "dirobj_cs_login";
       else
       if( fileName.equals("/database/security/dirobject/pathInformationPage"))
 	   hLink = "dirobj_cs_directory_objects_path_confirm";
	   
       else 
           hLink = null;

       return hLink;
     }

    /**
     * Dispatches a named UI event and returns the path of the page to render. Tab and user list
     * events first save the posted form through onSubmitForm, so changes on the current page
     * survive a tab switch. Unknown events, and the edit, create and createLike events, fall
     * through to the "pageName" request parameter, so the current page is shown again.
     */
    protected String onEvent(String event, PageInfo info)
             throws ServletException, IOException
    {        
        String page = info.getServletRequest().getParameter("pageName");        
        if(event.equals("generalTab"))
        {
            // Validation errors from this submit are ignored here, so the general tab always
            // opens.
            onSubmitForm(info);
            return "/database/security/dirobject/generalPage";
        } 
        else 
        if(event.equals("edit") || event.equals("create") || event.equals("createLike"))
        {
           /* cache the request parameter "cancelURL" so that all the pages
             in this wizard can access it */
	    setReturnCancelURL(info);
        } 
        else 
        if(event.equals("view"))
        {
            setReturnCancelURL(info);
            // The view event drops any cached object and user list, so the view page loads fresh
            // data.
            resetBean(info);
            return "/database/security/dirobject/viewPage";
        } 
        else 
        if(event.equals("privilegeTab"))
        {            
            // Switching to privileges needs a valid general page. If there are errors, they are
            // cached under "errors" and the general page is shown again. setRequestAttributes then
            // moves them into the request once.
            Hashtable errorHash = onSubmitForm(info);
            if(errorHash.isEmpty())
                return "/database/security/dirobject/privilegePage";
            else 
            {
                setCachedObject(info, "errors", errorHash);
                return "/database/security/dirobject/generalPage";
            }
        } 
        else 
        if(event.equals("addDirUsers"))
        {            
            // The form is saved before the search, so edits to the privileges page are kept while
            // the user picks more users.
            onSubmitForm(info);
            onAddDirUsers(info);         
            return "/database/security/dirobject/addDirUserPage";
        } 
        else 
        if(event.equals("searchUsers"))
        {             
            onSearchUsers(info);
            return "/database/security/dirobject/addDirUserPage";
        } 
        else 
        if(event.equals("removeDirUsers"))
        {
            onRemoveDirUsers(info);
            page = "/database/security/dirobject/privilegePage";
        } 
        else 
        if(event.equals("selectUsers"))
        {            
            onSelectUsers(info);
            page = "/database/security/dirobject/privilegePage";
        } 
        else 
        if(event.equals("testFileSystem"))
        {
	   // The path must pass validation before any host check is tried. onTestFileSys then either
	   // checks the path right away with cached host credentials or sends the user to the login
	   // page.
	   Hashtable errorHash = onSubmitForm(info);
           if(!errorHash.isEmpty())
	   {
	       setCachedObject(info, "errors", errorHash);
	       return  "/database/security/dirobject/generalPage";
	   }
           return onTestFileSys(info);
	   
        } 
        else 
        if(event.equals("dirHostLogin"))
           return onLoginHost(info);
        return page;
    }

    /**
     * Caches the caller's "cancelURL" parameter under "backURL" for later pages in the wizard. A
     * value that isLocalURL rejects is stored as null, so no later redirect goes there.
     */
    private   void  setReturnCancelURL(PageInfo info)
    {                 
        String bkUrl = info.getServletRequest().getParameter("cancelURL");
        if(!isLocalURL(bkUrl))
            bkUrl = null;
        setCachedObject(info,"backURL",bkUrl);
    }
    private  String  getReturnCancelURL(PageInfo info)
    {            
        return   (String)getCachedObject(info,"backURL");
    }

    /**
     * Accepts only paths that begin with a single "/". Values beginning with "//" or "/\" are
     * rejected because browsers may read them as references to another host. For example
     * "/em/console/x" passes, while "//host/x" and null fail.
     */
    private static boolean isLocalURL(String url)
    {
        return url != null && url.startsWith("/") && !url.startsWith("//") && !url.startsWith("/\\");
    }
    
    /**
     * Reverts the bean to its original attributes and drops the cached user table and page name,
     * so the next render rebuilds both from the reverted bean.
     */
    protected void onRevert(PageInfo info)
            throws ServletException, IOException
    {
        getDirObjectBean(info).revert();
        setCachedObject(info, "userDataSource", null);
        setCachedObject(info, "pageName", null);
       
    }
    /**
     * Copies the posted fields of the current page into the bean and returns a table of validation
     * errors, which is empty when there are none. The result is null only when no bean is
     * available. On the general page the name is taken only while creating, so an existing object
     * keeps its name, while the path is always updated and then validated. On the privileges page
     * the checkbox state is stored instead.
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        DirObject obj = getDirObjectBean(info); 
	if(obj == null)
	    return null;
        DirObjectAttributes attrs =  (DirObjectAttributes)obj.getCurrentAttributes();
        HttpServletRequest req = info.getServletRequest();
        String page = req.getParameter("pageName");
        Hashtable hash = new Hashtable();
        if(  page.equals("/database/security/dirobject/generalPage") )
	{         
            if(obj.isCreating())
	    {
               String doName = req.getParameter("doName");
               attrs.setDoName(doName);
	    }
            String doPath = req.getParameter("doPath");
            attrs.setDoPath(doPath);
	    obj.validate(hash);
         }
        if(  page.equals("/database/security/dirobject/privilegePage") )
	{        
            storePrivilegePageState(info);       
         }
        // Callers test the table with isEmpty, so the localized title and main text are added only
        // when real errors exist.
        if(hash != null && !hash.isEmpty())
        {
            ResourceBundle b =  NLSUtil.getBundle(dbMsgClassName, req);
            hash.put("titleText", b.getString("VALIDATION_ERROR"));
            hash.put("mainText", b.getString("CORRECT_ERROR"));
        }
        return hash;
    }

   /**
    * Returns the object the page binds to. On the privileges page that is the user table data
    * source instead of the directory object. If no bean exists, this still ends up returning
    * getDirObjectBean's null.
    */
   protected Object getBean(PageInfo info)
   {
        String page = info.getServletRequest().getParameter("pageName");
        if(page == null || page.equals("/database/security/dirobject/generalPage"))
	    return getDirObjectBean(info);
        else 
	    if(page.equals("/database/security/dirobject/privilegePage"))
	    {
		DirObject obj = getDirObjectBean(info);
		if(obj != null)
		    return getDirObjectUserDS(info,obj,false);
	    }
	return getDirObjectBean(info);
    }

    /**
     * Saves the object: it validates the form, commits the object, then commits its user
     * privileges. Both commit steps add their errors to one table. Validation errors are returned
     * before any commit is tried. After a successful create, the browser is forwarded to the
     * caller's page.
     */
    protected Hashtable onApply(PageInfo info)
            throws ServletException, IOException
     {
         HttpServletRequest req = info.getServletRequest();
         String page = req.getParameter("pageName");
         Hashtable table1 = onSubmitForm(info);
         DirObject obj = getDirObjectBean(info);                
         Hashtable errorHash;
         if(!table1.isEmpty())
             return table1;
         else {
             // The copy of the original attributes is taken before manageMainCommit runs, so
             // commitUsers gets the attributes as they were before this commit.
             DirObjectAttributes oldAttrs = (DirObjectAttributes)obj.getOriginalAttributes().clone();
              Hashtable errorTbl = manageMainCommit(req,obj,info);
             errorHash = manageUserCommit(info,obj,oldAttrs,errorTbl);
            }
           // "mode" is set by manageMainCommit before it commits, so it is present here even when
           // the commit failed. In edit mode no forward is set and the page only shows the errors.
           if( (( (String)req.getAttribute("mode") )).equals("create")   ) 
               {
		       String cancelPagePath = null;
		       // Pages reached from another page return to the cached "backURL". If that URL is
		       // the object search, it is rebuilt so the search redisplays, and "createOK=true" is
		       // appended in both cases.
		       if( checkForReturnToCaller(page,req))
			   {
			       cancelPagePath = getReturnCancelURL(info);
			       if(cancelPagePath != null && cancelPagePath.indexOf("databaseObjectsSearch") != -1)
				   cancelPagePath = createCancelURLForSearch(req);
			       cancelPagePath = appendURLParam(cancelPagePath,"createOK","true");              
			   }
		       else {
			   // set it to a param passed cancel url                                  
			   cancelPagePath = req.getParameter("cancelURL");
			   // From other pages the target is the local "cancelURL" parameter, then the cached
			   // "cancelURL", then the session attribute of that name, in that order.
			   if(!isLocalURL(cancelPagePath))
			       cancelPagePath = null;
			   if(cancelPagePath == null)
			       cancelPagePath = (String)getCachedObject(info,"cancelURL");
			   if( cancelPagePath == null)
			       cancelPagePath = (String)req.getSession(true).getAttribute("cancelURL");	
		       }
		       // The forward is set only when both commits succeeded. Otherwise the user stays on
		       // the page with the errors shown.
		       if(errorHash == null || errorHash.isEmpty()) {
			       PageForward forward = new PageForward(cancelPagePath,true);
			       setPageForward(info, forward);
		        }
		  }            
         return errorHash;
     }



   /**
    * Puts the data each page needs into the request, choosing by the file being rendered, then
    * adds the message bundles and any cached errors. When no bean is available it returns early,
    * so bundles and errors are not set either.
    */
   protected void setRequestAttributes(PageInfo info)
    {
        
        super.setRequestAttributes(info);
        DirObject dirObjBean;
        HttpServletRequest req = info.getServletRequest();
        String fileName = info.getFileName();
       
        // The connecting role decides the sysdba flag on the page model beans, through
        // checkForSysdbaPriv.
        String role = getEMConnection(info).getConnectingRole();
        dirObjBean = this.getDirObjectBean(info);        
	if(dirObjBean == null)
	    return;
        if(fileName.equals("/database/security/dirobject/generalPage"))
        {
            DirObjectModelBean pageBean = new DirObjectModelBean(dirObjBean);
            pageBean.setSysdbaPriv(checkForSysdbaPriv(role,info));
            req.setAttribute("objectBean", pageBean);
        } 
        else 
        if(fileName.equals("/database/security/dirobject/privilegePage"))
        {            
            setAttributesForPrivilegePage(info,dirObjBean,role);                       
        } 
        else 
        if(fileName.equals("/database/security/dirobject/viewPage"))
        {
            setAttributesForViewPage(info, dirObjBean, role);
        } 
        else
        if(fileName.equals("/database/security/dirobject/loginPage")) 
        {
            setAttributesForLoginPage(info,dirObjBean,role);
        }
        else
        if(fileName.equals("/database/security/dirobject/pathInformationPage")) 
        {
            setAttributesForPathConfirmationPage(info,dirObjBean,role);

        } 
        else
        if(fileName.equals("/database/security/dirobject/addDirUserPage")) 
        {
            setAttributesForAddUsersPage(info,dirObjBean,role);
         
        }
       setMessageBundels(req);
     
       // Errors cached by an earlier request are shown once and then cleared, so they do not
       // appear again on the next render.
       Hashtable errors = (Hashtable)getCachedObject(info,"errors");
       if(errors != null) {
            req.setAttribute("errors", errors); 
            setCachedObject(info,"errors",null);  
       } 
      
    }

    protected String getDefaultPage() {
      return "/database/security/dirobject/generalPage";
    }
    
    /**
     * Besides the superclass reset, this clears the cached bean, user table and page name. The
     * next getDirObjectBean then falls back to super.getBean.
     */
    protected void resetBean(PageInfo info)
     {
         super.resetBean(info);
         HttpServletRequest req = info.getServletRequest();
         setCachedObject(info, "objectBean", null);
         setCachedObject(info, "userDataSource", null);
         setCachedObject(info, "pageName", null);
     }              
    
    /**
     * Handles table paging. "source" names the table and "value" is the row to show first. For
     * example value "11" sets the first visible row index to 10. A missing source or value leaves
     * the table as it is. A value that is not a number is logged and rethrown as a
     * ServletException. The current page is shown again in each normal case.
     */
    protected String handleGoto(PageInfo info) throws ServletException, IOException
    {
        HttpServletRequest req = info.getServletRequest();
        
        try
        { 
	    String source = req.getParameter("source");
	    
            if(source == null || source.equals(""))
                return req.getParameter("pageName");
            String rowsPerPage = req.getParameter("value");
            if(rowsPerPage == null || rowsPerPage.equals(""))
                return req.getParameter("pageName");
            
	    int rows = Integer.parseInt(rowsPerPage);
          
	    if(source.equals("availableUsersTableUI"))
                handleChangeInAddUserPageDS(info,rows);
            else
	    if(source.equals("dirObjUsersTableUI"))
                handleChangeInPrivilegePageDS(info,rows);            
        } catch (Exception e )
        {
	    logException(e);
            throw new ServletException(e.toString());
        }
        return req.getParameter("pageName");
    }

    protected String handleShowSql(PageInfo info)
        throws ServletException, IOException
    {
       
        HttpServletRequest req = info.getServletRequest();
	
        // The SQL is generated only from a valid form. Otherwise the errors are shown on the
        // current page.
        Hashtable table1 = onSubmitForm(info);
        if(table1 != null && !table1.isEmpty())
        {
            if(table1 != null && !table1.isEmpty())
                req.setAttribute("errors", table1);
            return req.getParameter("pageName");
        }
        onShowSql(info);        
        
        DirObject obj = getDirObjectBean(info);  
	Vector sqlList = obj.getSqlList();
        // A list holding only one empty string counts as no SQL, the same as a null or empty list.
        if(sqlList != null && !sqlList.isEmpty() && !((sqlList.size() == 1) && (sqlList.elementAt(0).equals("")) ))
        {
	    // The em2go application has its own SQL page.
	    if( EMServletUtil.isEm2goApp(info.getServletRequest()))
		return "/database/em2go/showSQL";
	    else
		return "/database/showSQL";
        } else		
        {
	 
            ResourceBundle msgBundle =  NLSUtil.getBundle(DBObjectMsg.class.getName(),req);
	    ResourceBundle dirObjBundle = NLSUtil.getBundle(DirectoryObjectMsg.class.getName(),req);
	    if(table1 == null) 
                table1 = new Hashtable();
            // When there is no SQL to show, an information message stays on the current page. It
            // is PERM_NO_CHANGE if the user list was changed, otherwise RESTORED_ORIGINAL.
            if(obj.isUserListChanged()) {
	            table1.put("titleText",msgBundle.getString("INFORMATION"));
                    table1.put("mainText",dirObjBundle.getString("PERM_NO_CHANGE"));
		    req.setAttribute("info",table1);
	        }
                 else {
	            table1.put("titleText",msgBundle.getString("INFORMATION"));
                    table1.put("mainText",msgBundle.getString("RESTORED_ORIGINAL"));
		    req.setAttribute("info",table1);
	         } 
             return  req.getParameter("pageName");
        }      
    }

    /**
     * Chooses where cancel goes. On pages reached from another page (general, view, privileges),
     * the browser is forwarded to the cached "backURL", rebuilt when it points at the object
     * search, and null is returned because the forward does the navigation. Elsewhere a local
     * "cancelURL" parameter is returned as the next page. Failing both, the superclass decides.
     */
    protected String onCancel(PageInfo info)
    {
         HttpServletRequest req = info.getServletRequest();                     
         String cancelURL =  req.getParameter("cancelURL");
          String pagePath =  req.getParameter("pageName");
         boolean returnToCaller = checkForReturnToCaller( pagePath,req);
        if( isLocalURL(cancelURL) && !returnToCaller )           
                  return cancelURL;
        if(returnToCaller )
         {
                 cancelURL = getReturnCancelURL( info);
                 if(cancelURL != null && cancelURL.indexOf("databaseObjectsSearch") != -1)
                        cancelURL = createCancelURLForSearch(req);
                 PageForward forward = new PageForward(cancelURL,true);
                 setPageForward(info, forward);
                 return null; 
         }
       return    super.onCancel(info);                    
    }
     ///	this  function checks whether the pages are reachable from someother page or not

    private  boolean checkForReturnToCaller(String pagePath,HttpServletRequest req)
       {                   
                // the folllowing pages reaches this function directly from some other pages.reset the beans for all the page in this list
                if( pagePath.equals( "/database/security/dirobject/generalPage") ||
                     pagePath.equals( "/database/security/dirobject/viewPage") ||
                     pagePath.equals( "/database/security/dirobject/privilegePage")
                       ) 
                       {
                             // These are the pages that onApply and onCancel send back to the
                             // cached caller URL instead of a request parameter.
                             return  true;
                        }    
             return false;
    }

  
    // Page Specific functions

    private void handleChangeInAddUserPageDS(PageInfo info, int rows)
    {
        // The available users source is cached by manageSearch, so paging only works after a
        // search or addDirUsers event. It is put back in the request so the select users page can
        // render it.
        AvailableUsersTableDS userListDS = (AvailableUsersTableDS)getCachedObject(info,"userListDataSource");
        userListDS.getAvailableUsersTableUI().setIndexOfFirstVisibleRow(rows-1);
        HttpServletRequest req = info.getServletRequest();
        req.setAttribute("userListDataSource", userListDS);
    }

    /**
     * Moves the privileges table to the requested row, as with the available users table. The
     * cached user data source is reused when one exists.
     */
    private void handleChangeInPrivilegePageDS(PageInfo info, int rows)
    {
        DirObject obj = getDirObjectBean(info);
        DirObjectUsersTableDS userDS = getDirObjectUserDS(info, obj, false);
        userDS.getDirObjectUsersTableUI().setIndexOfFirstVisibleRow(rows-1);
    }


    /**
     * Returns the directory object being edited. It is taken from the cache or, failing that, from
     * the superclass. It is null when neither has one or when the client locale is unknown. On
     * each call the locale and header are refreshed from this request and the object is cached
     * again under "objectBean".
     */
    private DirObject getDirObjectBean(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        DirObject obj = (DirObject)getCachedObject(info, "objectBean");
        if(obj == null) {
           obj = (DirObject)super.getBean(info);
        }
        
        if(obj == null || NLSUtil.getClientLocale(req) == null)
            return null;
        if(obj != null)
	{
	    obj.setLocale(NLSUtil.getClientLocale(req));
	    obj.setHeader(getHeader(info, getString("DIRECTORY_OBJECT",info), obj.getName()));
	}
        setCachedObject(info, "objectBean", obj);
        return obj;
    }

    /**
     * Opening the select users page lists users with a null filter instead of one from the
     * request.
     */
    private void onAddDirUsers(PageInfo info)
    {       
        manageSearch(info,null);
    }

    private void onSearchUsers(PageInfo info)
    {	 
        String searchFilter = info.getServletRequest().getParameter("searchFilter");
        manageSearch(info,searchFilter);
    }

    /**
     * Converts the filter to a search key and fetches the matching user names through the command
     * handler. The resulting table source goes both into the request and the cache, because the
     * select and paging events read it later. Failures are shown as a "Search" error on the page
     * instead of being thrown.
     */
    private void manageSearch(PageInfo info,String searchFilter)
    {
         HttpServletRequest req = info.getServletRequest();
	 String searchKey =  SearchKeyUtils.convertSearchKey(searchFilter);	 
         DirObjectCommandHandler commandHandler = (DirObjectCommandHandler) getCommandHandler(info);
         try {
              String users[] = commandHandler.getAllUsers(getEMConnection(info),searchKey);
              AvailableUsersTableDS userListDS = new AvailableUsersTableDS(users, NLSUtil.getClientLocale(req));
              req.setAttribute("userListDataSource", userListDS);
              setCachedObject(info, "userListDataSource", userListDS);
          } catch (Exception e) 
          {
            handleErrorCondition(info, "Search", e.getMessage());
         }    
    }

    /**
     * Removes the checked users from the bean. The checkbox positions count from the first visible
     * row, so that row index is passed along with them. Nothing happens when no box is checked or
     * no user table source is found in the request or cache.
     */
    private void onRemoveDirUsers(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        // The table posts its visible row count as "dirObjUsersTableUI:length". Each checkbox is
        // posted under the selected prefix followed by its row number.
        int numRows = Integer.parseInt(req.getParameter("dirObjUsersTableUI:length"));
        short selIndex[] = new short[numRows];
        String prefixName = "dirObjUsersTableUI:selected:";
       
	short numSelected = parseAndSetSelectedIndex(req, selIndex, numRows, prefixName);
        // check at least one user is selected otherwise exit
        if( numSelected > 0 )
	{
            DirObjectUsersTableDS userListDS = (DirObjectUsersTableDS)req.getAttribute("userDataSource");
	    if(userListDS == null)
		userListDS = (DirObjectUsersTableDS)getCachedObject(info,"userDataSource");
	    if(userListDS != null)
	    {
		int startIndex = userListDS.getDirObjectUsersTableUI().getIndexOfFirstVisibleRow();
		DirObject obj = getDirObjectBean(info);
		obj.removeUsers(selIndex,startIndex);                
		// this call removes the cached user datasource
		setCachedObject(info, "userDataSource", null);
	    }
        }

    }
    /**
     * Copies the names of checked rows into names, in order. Each checked position is offset by
     * startIndex into the data source. For example, with startIndex 10 and selections {1,-1,1},
     * rows 10 and 12 are read into names[0] and names[1]. names must have room for every checked
     * row.
     */
    private    void  getSelectedNamesFromDS(AbstractTwoDDataSource ds,String names[],short selectedIndex[],int startIndex)
     {
            short index = 0;
            for(short i = 0;i < selectedIndex.length; i++)
             {
                   if(selectedIndex[i] ==  1)
		   {
			names[index] = (String)ds.getDataAt( startIndex + i, 0);
			index++;
		   }
             }
     }

    
    /**
     * Marks each row 1 when the request has a parameter named prefix plus row number, and -1
     * otherwise, and returns how many rows were marked. For example, with 3 rows and parameters
     * "p0" and "p2" present, selIndex becomes {1,-1,1} and 2 is returned. selIndex must hold at
     * least numRows entries.
     */
    private short   parseAndSetSelectedIndex(HttpServletRequest req,short selIndex[],int numRows,String prefixName)
    {
        String value;
        short numSelected = 0;
        for(short i = 0; i < numRows; i++)
        {
            value = req.getParameter(new StringBuffer().append(prefixName).append(i).toString());
            if(value == null)
            {
                selIndex[i] = -1;
            } else
            {
                selIndex[i] = 1;
		numSelected++;
            }
        }
        return numSelected; 
      }
	

    /**
     * Adds the users checked on the select users page to the bean. Nothing happens if the row
     * count parameter is missing or empty, no box is checked, or no search result is cached.
     */
    private void onSelectUsers(PageInfo info)
    {
        HttpServletRequest req = info.getServletRequest();
        String rName = req.getParameter("availableUsersTableUI:length");
	if(rName == null || rName.length() == 0 )
	 return ;
        int numRows = Integer.parseInt(rName);
        short selIndex[] = new short[numRows];
        String prefixName = "availableUsersTableUI:selected:";
        // now call a function and pass this array,numRows,request parameter
	short numSelected = parseAndSetSelectedIndex(req, selIndex, numRows, prefixName);
      // check at least one user is selected otherwise exit
      if( numSelected > 0 )
	{
            AvailableUsersTableDS userList = (AvailableUsersTableDS)getCachedObject(info, "userListDataSource");
	    if(userList == null)
		    return;
	    int startIndex = userList.getAvailableUsersTableUI().getIndexOfFirstVisibleRow();
            DirObject obj = getDirObjectBean(info);
	    // The array is sized exactly to the number checked, which is what getSelectedNamesFromDS
	    // fills.
	    String selUsers[] = new String[numSelected]; 
  	    getSelectedNamesFromDS(userList,selUsers,selIndex,startIndex);
            obj.addUsers(selUsers);
            // The cached user table is dropped, so the privileges page rebuilds it with the new
            // users.
            setCachedObject(info, "userDataSource", null);
        }
    }

   /**
    * Puts the database object, directory object and database message bundles into the request
    * under "uix" keys, so page templates can look up their localized text.
    */
   private   void  setMessageBundels(HttpServletRequest req)
   {
      req.setAttribute("uixDBObjectBundle",
                new BundleDataObject(NLSUtil.getBundle(dbMsgClassName, req)));
      req.setAttribute("uixDirectoryObjectBundle",
                new BundleDataObject(NLSUtil.getBundle(DirectoryObjectMsg.class.getName(), req)));
      req.setAttribute("uixDBMsgBundle",
                new BundleDataObject(NLSUtil.getBundle(DBMsg.class.getName(), req)));
   }

    /**
     * The privileges page first makes sure the user list is loaded, then gets a model bean, the
     * sysdba flag, cancel code -1 (no cancel URL) and an editable user table.
     */
    private void setAttributesForPrivilegePage(PageInfo info,DirObject obj,String role)
    {
        initalizeDirObjectUserList(info,obj);
        DirObjectModelBean pageBean = getPageModelBean(obj,ModelBean.IGNORE_ATTRIBUTE_CLASS,info);
        pageBean.setSysdbaPriv(checkForSysdbaPriv(role,info));
        setNonGeneralPageData(info, obj, pageBean, (short)-1);        
    }

    /**
     * Same as the privileges page, but with ATTRIBUTE_CLASS_REQUIRED and a view-only user table.
     */
    private void setAttributesForViewPage(PageInfo info, DirObject obj, String role)
    {
        initalizeDirObjectUserList(info,obj);
        DirObjectModelBean pageBean = getPageModelBean(obj,ModelBean.ATTRIBUTE_CLASS_REQUIRED, info);
        pageBean.setSysdbaPriv(checkForSysdbaPriv(role, info));
        setNonGeneralPageData(info, obj, pageBean, (short)-1, true);
    }

    private void setAttributesForLoginPage(PageInfo info, DirObject obj, String role)
    {

	// The host login page uses the HOST_LOGIN_HEADER title, and its cancel returns to the general
	// page (code 1).
	setNonGeneralPageData(info, obj, getPageModelBean(obj,ModelBean.IGNORE_ATTRIBUTE_CLASS,"HOST_LOGIN_HEADER",info ), (short)1);	
    }

    private void setAttributesForAddUsersPage(PageInfo info, DirObject obj, String role)
    {
        // The select users page uses the SELECT_USER_HEADER title, and its cancel returns to the
        // privileges page (code 2).
        setNonGeneralPageData(info, obj, getPageModelBean(obj,ModelBean.IGNORE_ATTRIBUTE_CLASS,"SELECT_USER_HEADER", info),(short)2);
	
    }

    private void setAttributesForPathConfirmationPage(PageInfo info, DirObject obj, String role)
    {
        // The path confirmation page uses the PATH_CONFIRM_HEADER title, and its cancel returns to
        // the general page (code 1).
        setNonGeneralPageData(info, obj, getPageModelBean(obj,ModelBean.IGNORE_ATTRIBUTE_CLASS,"PATH_CONFIRM_HEADER", info),(short)1);
       
    }          


    private DirObjectModelBean  getPageModelBean(DirObject obj, boolean ignoreAttrs, PageInfo info)
    {
        return  getPageModelBean( obj,  ignoreAttrs,null,  info);
    }         


    /**
     * Wraps the object in a page model bean. When a bundle key is given, the header and title are
     * both set to that localized string. With a null key both are left unchanged.
     */
    private DirObjectModelBean getPageModelBean(DirObject obj, boolean ignoreAttrs,String key, PageInfo info)
    {
	HttpServletRequest request = info.getServletRequest();
        DirObjectModelBean pageBean = new DirObjectModelBean(obj, ignoreAttrs);
	if( key != null)
        {
           pageBean.setHeader(getResourceBundleString(dirMsgClassName,request,key));
           pageBean.setTitle(pageBean.getHeader());
        }
	return pageBean;       
    }         

    private void setNonGeneralPageData(PageInfo info, DirObject obj,DirObjectModelBean pageBean, short cancelPage)
    {
        setNonGeneralPageData(info, obj, pageBean, cancelPage, false);
    }

    /**
     * Publishes the page model bean and the user table source to the request. For codes 1 and 2 it
     * also sets the cancel URL.
     */
    private void setNonGeneralPageData(PageInfo info, DirObject obj, DirObjectModelBean pageBean, short cancelPage, boolean viewOnly)
    {
        HttpServletRequest req = info.getServletRequest();        
        setCancelURL(pageBean, req, cancelPage);
        req.setAttribute("objectBean", pageBean);
        req.setAttribute("userDataSource", getDirObjectUserDS(info, obj, viewOnly));
    }
    
    /**
     * Code 1 leads to the general page and code 2 to the privileges page. Any other code, such as
     * the -1 used by the privileges and view pages, sets no cancel URL and leaves the request
     * attribute unset.
     */
    private void setCancelURL(ModelBean pageBean, HttpServletRequest req, short code)
    {        
        String cancelURL = null;
        switch(code)
        {        
	case  1:
	    cancelURL = "/database/security/dirobject/generalPage";
	    break; 
        case  2:
	    cancelURL = "/database/security/dirobject/privilegePage";
        default:
	    break;
        }
        if(cancelURL != null)
        {
            pageBean.setCancelURL(cancelURL);
            req.setAttribute("cancelURL", pageBean.getCancelURL());
        }
    }


    /**
     * Returns the cached user table source, or builds one from the object and caches it. viewOnly
     * only takes effect when nothing is cached yet. Callers that change the user list clear
     * "userDataSource" so the next call rebuilds it.
     */
    private DirObjectUsersTableDS getDirObjectUserDS(PageInfo info, DirObject obj, boolean viewOnly)
    {
        HttpServletRequest req = info.getServletRequest();        
        DirObjectUsersTableDS DUTDS = (DirObjectUsersTableDS)getCachedObject(info, "userDataSource");
        if(DUTDS == null)
        {
            DUTDS = obj.getDirObjUsersDataSource(viewOnly, NLSUtil.getClientLocale(req));
            setCachedObject(info, "userDataSource", DUTDS);
        }
        return DUTDS;
    }
    

   /**
    * True only for the exact lower-case role "sysdba". Null or any other role gives false.
    */
   private boolean checkForSysdbaPriv(String role, PageInfo info)
    {        
        if(role != null && role.equals("sysdba"))
            return true; 
        else
            return false;
    }
 
    /**
     * Handles the host login form. It reads the posted credentials bean, logs in with it and then
     * checks the directory path on the host. On any failure the error is shown and the login page
     * is shown again with the entered credentials.
     */
    private String onLoginHost(PageInfo info) 
    {
        String nextPage = null;
        String errorTitle ="Login Error";
        HttpServletRequest req = info.getServletRequest();
        HostCredLoginHelper helper = new HostCredLoginHelper();
        HostLoginBean bean = null;
        try 
        {           
            // The helper returns an array; element 1 holds the host login bean.
            bean = (HostLoginBean)(helper.getHostLoginBean(info,this))[1];            
            helper.handleLogin(info, this, bean);           
            nextPage = validateDirPath(info,bean,helper);
          
        } catch(Exception e)
        {
            handleErrorCondition(info, errorTitle, e.getMessage());
            req.setAttribute("credsBean", bean);
            nextPage = "/database/security/dirobject/loginPage";
        }
        return nextPage;
    }
    /**
     * Decides whether host credentials must be asked for before the directory path is checked.
     * Element 0 of the helper's result tells whether credentials came from the cache, and element
     * 1 holds the bean. With cached credentials the path is checked at once; otherwise the login
     * page opens with the bean. On an exception the error is only logged and null is returned.
     */
    private String onTestFileSys(PageInfo info)
     {
           String nextPage = null;
           HttpServletRequest req = info.getServletRequest();
           HostCredLoginHelper helper = new HostCredLoginHelper();
            try {
                   Object[] retObject = helper.checkToShowLoginPage(info, this);
                   HostLoginBean bean = (HostLoginBean)retObject[1];
                  // handle in cache and not_in_cache case		   	    
                   if( ( (Boolean)retObject[0]).equals(HostCredLoginHelper.FROM_CACHE) )
			   nextPage = validateDirPath(info,bean,helper);
		   else {		        
			 nextPage = "/database/security/dirobject/loginPage";
                         req.setAttribute("credsBean", bean);
		    }
		} catch(Exception e)
                 {
                     cat.error(new StringBuffer().append("Exception in onTestFileSys").append(e.getMessage()).toString());
                  }
              return nextPage;
  }
    /**
     * Checks whether the object's current path exists on the host, using the given credentials and
     * the repository connection. Whether or not the path exists, the path confirmation page is
     * next, with DIR_EXIST_MSG or DIR_NOT_EXIST_MSG. On failure the login page is shown again with
     * NULL_CONNECTION.
     */
    private String validateDirPath(PageInfo info,HostLoginBean bean,HostCredLoginHelper helper)
    {
             String nextPage = null;
             String msgBundleKey = null;
	     HttpServletRequest req = info.getServletRequest();
	     String file = null;
	     try 
             {
		    
		     file = ((DirObjectAttributes)getDirObjectBean(info).getCurrentAttributes()).getDoPath();
		     String userName = bean.getUserName();		                        
		     String password = bean.getPassword();
		     String host = bean.getHostName();
		     String os = "host";
		     Locale locale =  NLSUtil.getClientLocale(req);		        
		     if( DirObjRemoteOpHelper.verifyDirectory(ClusterUtil.getRepConnection(info),userName, password, host,os,file,locale) ) 
			 { 
			     msgBundleKey = "DIR_EXIST_MSG";
			     nextPage = "/database/security/dirobject/pathInformationPage";                                        
	                 }
                      else {                                                
		             msgBundleKey = "DIR_NOT_EXIST_MSG";
		            nextPage = "/database/security/dirobject/pathInformationPage";
	               }    
	             } catch(Exception e) 
                      {
		        handleErrorCondition(info,"Login Error", e.getMessage());
                        req.setAttribute("credsBean", bean);
		        nextPage = "/database/security/dirobject/loginPage";
                        msgBundleKey = "NULL_CONNECTION";
			cat.error(new StringBuffer().append(" Exception in validateDirPath ").append(e.getMessage()).toString());
                      } finally 
			  {
			     // Runs on every outcome, including failure, so "pathInfo" always holds the chosen
			     // message with the path filled in as argument {0}.
			     String infoString = MessageFormat.format(getResourceBundleString(dirMsgClassName,req,msgBundleKey),new Object[] {file});
			     req.setAttribute("pathInfo", infoString);
			  }		          
            return nextPage;
  }
 
    /**
     * Stores the posted name and path through the bean's own store method and returns the bean's
     * validation errors in a new table.
     */
    private    Hashtable   storeGeneralPageState(PageInfo info)
   {
        HttpServletRequest req = info.getServletRequest();
	Hashtable userHash = new Hashtable(2);
        DirObject obj = getDirObjectBean(info);
        obj.storeGeneralPageInfo(req.getParameter("doName"), req.getParameter("doPath"));
        obj.validate(userHash);
        return userHash;
   }

    /**
     * Saves the two checkbox columns of the privileges table: columns "1" and "2" for each row of
     * the cached source. It does so only when a cached source with rows exists. The cache is
     * cleared afterwards, so the table is rebuilt from the bean's updated state.
     */
    private  void  storePrivilegePageState(PageInfo info)
     {
        HttpServletRequest req = info.getServletRequest();
        DirObjectUsersTableDS cachedUserDS = (DirObjectUsersTableDS)getCachedObject(info, "userDataSource");
        if(cachedUserDS != null)
        {
            DirObject obj = getDirObjectBean(info);
            int numRows = cachedUserDS.getRowCount();
	    if(numRows > 0) {
		short prevSelIndex[] = new short[numRows];
		short currSelIndex[] = new short[numRows];
		String prevPrefixName = "dirObjUsersTableUI:1:";
		String currPrefixName = "dirObjUsersTableUI:2:";
		parseAndSetSelectedIndex(req, prevSelIndex, numRows, prevPrefixName);
		parseAndSetSelectedIndex(req, currSelIndex, numRows, currPrefixName);
		obj.storePrivilegePageInfo(prevSelIndex, currSelIndex);
                 // this call removes the cached user datasource
		setCachedObject(info, "userDataSource", null);
	    }
        }
    }

    /**
     * Replaces any "errors" request attribute with a new table that maps field to reason, plus the
     * given title and main text.
     */
    private void handleErrorCondition(PageInfo info, String field, String reason, String code1, String code2)
    {
        Hashtable errorHash = new Hashtable();
        errorHash.put(field, reason);
        errorHash.put("titleText", code1);
        errorHash.put("mainText", code2);
        HttpServletRequest req = info.getServletRequest();
        req.setAttribute("errors", errorHash);
    }
    /**
     * Uses the localized VALIDATION_ERROR and CORRECT_ERROR strings from the database object
     * bundle as title and main text.
     */
    private void handleErrorCondition(PageInfo info, String field, String reason)
    {
        HttpServletRequest req = info.getServletRequest();
        String titleKey = getResourceBundleString(dbMsgClassName,req,"VALIDATION_ERROR");
        String errorKey = getResourceBundleString(dbMsgClassName,req,"CORRECT_ERROR");
	 handleErrorCondition(info,field,reason, titleKey,errorKey );
    }
    
    /**
     * Looks the key up using the request's own locale instead of NLSUtil's client locale.
     * ResourceBundle.getString throws MissingResourceException for a missing key.
     */
    private String getResourceBundleString(String msgClassName,HttpServletRequest req,String key)
    {
	ResourceBundle bundle1 = ResourceBundle.getBundle(msgClassName,req.getLocale() );
	return bundle1.getString(key);
    }
   
  /**
   * Adds one localized string to the request's "info" table, creating the table if it is absent,
   * so several messages can build up in one request.
   */
  private void handleInfoCondition(PageInfo info, String msgClassName,String bundleKey, String infoKey)
  {
	HttpServletRequest req = info.getServletRequest();
        String code1 = getResourceBundleString(msgClassName,req,bundleKey);
	Hashtable infoHash = (Hashtable)req.getAttribute("info");
        if(infoHash == null)
	  infoHash = new Hashtable();
	infoHash.put(infoKey,code1);
	req.setAttribute("info",infoHash);
  }



	
    /**
     * Loads the privilege user list into the object's attributes only once, guarded by
     * isUserListInitialized. The target guid is always set, but existing users are read only for
     * an object that already exists, since a new one has none. A load failure is logged and the
     * page still renders.
     */
    private void initalizeDirObjectUserList(PageInfo info, DirObject obj) 
     {
       DirObjectAttributes  dirObjAttrs = (DirObjectAttributes)obj.getCurrentAttributes();
       if(!dirObjAttrs.isUserListInitialized())
        {
            HostCredLoginHelper helper = new HostCredLoginHelper();
	    try {						 
		dirObjAttrs.setTargetGuid(helper.getTargetGuid(info, this));	
		if(!obj.isCreating())
		    obj.initializeUserList(info);  
	    }catch(AdminObjectException e)
	    {
		cat.error(new StringBuffer().append("Exception in UserInitialization : ").append(e.getMessage()).toString());
	    }
        }  
    }

   /**
    * Builds a URL that redisplays the object search after a create. It appends lastEvent=create,
    * the current target and type parameters, and DIRECTORY_OBJECT as both objectType and otype.
    */
   private String    createCancelURLForSearch(HttpServletRequest req)
     {
         String newCancelURL = new String("/em/console/database/databaseObjectsSearch?event=redisplay");
          newCancelURL = appendURLParam(newCancelURL,"lastEvent", "create" );
          newCancelURL = appendURLParam(newCancelURL,"target", req.getParameter("target"));
          newCancelURL = appendURLParam(newCancelURL,"type", req.getParameter("type") );
	  newCancelURL = appendURLParam(newCancelURL,"objectType", "DIRECTORY_OBJECT");
          newCancelURL = appendURLParam(newCancelURL,"otype","DIRECTORY_OBJECT");
          return newCancelURL;
     }
      /**
       * Commits the object's main attributes. It returns null on success, or an error table on
       * failure. "mode" is recorded before the commit so onApply can read it even when the commit
       * throws.
       */
      private  Hashtable  manageMainCommit(HttpServletRequest req, DirObject obj,PageInfo info)
     {
         Hashtable errorTbl = null;
         try {
               if(obj.isCreating())
		        req.setAttribute("mode", "create");
               else req.setAttribute("mode", "edit");
               obj.commit();		        
           }
           catch(AdminObjectInfoException adibe ) {
              errorTbl = catchAdminObjectInfoException(adibe,info);
	   }
           catch(AdminObjectException e)
          {
	      if(errorTbl == null)
                    	   errorTbl = new Hashtable();
              errorTbl.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(),req).getString("ERRORS"));
              errorTbl.put("mainText", e.getMessage());
          }
         return  errorTbl;
     }  


     /**
      * Commits the user privileges against the attributes copied before the main commit. It runs
      * even after a failed main commit. Its error overwrites any title and main text already in
      * the table, and the table is still null when both steps succeeded.
      */
     private Hashtable  manageUserCommit(PageInfo info, DirObject obj,DirObjectAttributes  attrs,Hashtable errorTbl)
      {
        try
         {                
		obj.commitUsers(info, attrs);
         } catch(AdminObjectException re)
          {
	      if(errorTbl == null)
                    	   errorTbl = new Hashtable();
              HttpServletRequest req = info.getServletRequest();
              errorTbl.put("titleText",  NLSUtil.getBundle(DBObjectMsg.class.getName(),req).getString("ERRORS"));
              errorTbl.put("mainText", re.getMessage());
          }
         return  errorTbl;
      }

    /**
     * Builds the URL back to this controller's page from the context path and page path. It
     * appends the identifying request parameters, adding sname only when the request has one.
     */
    protected String _getBackURL(PageInfo info) {
        String url = new StringBuffer().append((info.getServletRequest()).getContextPath()).append("/console/").append(info.getPath()).toString();
        if((info.getServletRequest()).getParameter("sname") != null)
            return ParamUtil.appendParams(url, "target,type,sname,oname,otype,cancelURL", info.getServletRequest());
        else
            return ParamUtil.appendParams(url, "target,type,oname,otype,cancelURL", info.getServletRequest());
    }   
}
