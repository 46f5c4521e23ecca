/*
 * Serves the web pages that create, view, edit, compile and delete stored PL/SQL program units,
 * and routes between a package specification and its body. Each request gets its PLSqlObject bean
 * from getPLSqlObjectBean, which reuses the instance cached under "objectBean" or builds one
 * through the superclass and sets its mode from the "event" parameter. onEvent dispatches on that
 * event to handlers that copy form fields into the bean with onSubmitForm, call commit, compile,
 * refreshStatus or remove on it, and choose the next page or a redirecting PageForward. Results
 * reach the pages as request attributes holding Hashtables keyed "titleText" and "mainText". The
 * cache entries "objectBean", "cancelURL" and "errors" carry state between requests, and several
 * handlers clear "objectBean" first so the bean is rebuilt from the current request.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.schm.PLSqlObjectMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.Function;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObject;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.Packagebody;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.Procedure;
import oracle.sysman.util.jdbc.EMConnection;

//-------------------------------------------------------------------
//
//    DESCRIPTION
//      This is the base class of controllers for PL SQL objects.
//
//-------------------------------------------------------------------

public abstract class PLSqlObjectController extends SchemaObjectController
{
    // Constants
    public static final String PACKAGE         = "PACKAGE";
    /**
     * Used as the otype URL parameter and as a resource bundle key; the database type name
     * contains a space ("PACKAGE BODY") and is mapped to this underscore form before any bundle
     * lookup.
     */
    public static final String PACKAGE_BODY    = "PACKAGE_BODY";
    /**
     * Fully qualified class names handed to AdminObjectFactory.getObjectForCreate in getBean to
     * build a fresh specification or body object for the editPackage and editPackageBody events.
     */
    public static final String PACKAGE_CLASS = "oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package";
    public static final String PACKAGEBODY_CLASS = "oracle.sysman.emo.adm.schema.srctype.plsqlobject.Packagebody";
    /**
     * Name of a request attribute, not a parameter, read by onApply; any non-null value other than
     * "create" makes it compile the object and refresh its status after the superclass apply.
     */
    public static final String MODE_ATTR       = "mode";



    /**
     * Constructor
     *
     * @param    name
     */
    public PLSqlObjectController(String name)
    {
    }


    /**
     * Set request attributes.
     * info : page parameters
     */
    protected void setRequestAttributes(PageInfo info)
    {
        // The superclass attributes are set first, so the attributes below are added on top of
        // them for the same request.
        super.setRequestAttributes(info);

        HttpServletRequest request = info.getServletRequest();
        // Acts only when the current page is the create page; on every other page it returns
        // without changes.
        setLOVDestOnRequest(info);
        String pageName = request.getParameter("pageName");

        // Both attributes name the same bean: the first call caches what it finds or builds, and
        // the second call returns that cached instance. Both are null when nothing is cached and
        // the request has no event.
        request.setAttribute("objectBean", getPLSqlObjectBean(info));
        request.setAttribute("mainEmoBean", getPLSqlObjectBean(info));

        // variable required to show error msgs
        request.setAttribute("PLSqlObjectBundle", PLSqlObjectMsg.class.getName());
        // The message bundles are resolved for the request's client locale and wrapped as
        // BundleDataObject so UIX pages can bind to their keys.
        request.setAttribute("uixPLSqlObjectBundle",
           new oracle.cabo.ui.data.BundleDataObject(NLSUtil.getBundle(PLSqlObjectMsg.class.getName(),request)));

        request.setAttribute("uixDBObjectBundle",
           new oracle.cabo.ui.data.BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(),request)));

        // On the schema selection page the LOV writes the chosen schema back into the schemaName
        // field of the window that opened it.
        if((pageName != null) && (pageName.equals("/database/schema/selectSchemaPage"))){
            // the function of the LOV is the same, but the destination should be different
            request.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");
        }
    }


    /**
     * Registers the non-modal schema LOV on the create page, with the destination
     * "/database/schema" followed by getActualDestination().
     */
    private void setLOVDestOnRequest(PageInfo info)
    {
        // Any other page keeps whatever LOV destination the superclass set.
        if(!("/database/schema/plsqlobject/createPLSqlObjectPage".equals(info.getFileName())))
        {
            return;
        }
        // With the default empty suffix the LOV destination is "/database/schema"; subclasses
        // override getActualDestination to add their own path.
        String actualDest = getActualDestination();
          String lovDest = "/database/schema" + actualDest ;
           setNonModalLOVDest(info, "schemalovdest",
                      lovDest, "selectSchema", "/database/schema/plsqlobject/createPLSqlObjectPage", null);
    }

    /**
     * Hook for subclasses that supplies the path suffix of the LOV destination; the default adds
     * nothing.
     */
    protected String getActualDestination(){
        return "";
    }


    /**
     * Gets the page bean.
     * For the editPackage / editPackageBody events a Package or Packagebody
     * object is created and initialized in place of the cached bean.
     *
     * @param  info The PageInfo object associated with the request.
     * @return The page bean or <code>null</code> if the required parameters
     *         are missing in the the request.
     */
    protected Object getBean(PageInfo info)
    {
        // try cache first
        PLSqlObject plSqlObjectBean = getPLSqlObjectBean(info);
        // Null means no bean is cached and the request carries no event, so there is nothing to
        // show.
        if( plSqlObjectBean == null)
            return null;
            

        HttpServletRequest request = info.getServletRequest();

        //Depending on the event, create an object either of Package or Packagebody, initialize it and return

        String event = request.getParameter("event");
        try
        {
            String schemaName = plSqlObjectBean.getSchemaName();
            String plSqlName = plSqlObjectBean.getObjectName();
            DBObject dbObject;
            AdminObject obj;
            EMConnection conn = getEMConnection(info);
            // For editPackage a new Package object is built for the same schema and name, put in
            // edit mode and initialized, and it replaces the bean returned and cached.
            if (event.equals("editPackage"))
            {
                obj = AdminObjectFactory.getObjectForCreate(PACKAGE_CLASS);
                if (obj instanceof DBObject)
                {
                    dbObject = (DBObject) obj;
                    dbObject.setEMConnection(conn);
                    if (dbObject instanceof PLSqlObject)
                    {
                        ((PLSqlObject)dbObject).setObjectName(plSqlName);
                        ((PLSqlObject)dbObject).setSchemaName(schemaName);
                    }
                    dbObject.setLocale(NLSUtil.getClientLocale(request));
                    dbObject.setEditMode();
                    // initialize() runs last, after the connection, names, locale and edit mode
                    // are already in place on the object.
                    dbObject.initialize();
                    plSqlObjectBean = (oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package)dbObject;
                }

            }
            else if (event.equals("editPackageBody"))
            {

                // The body object is built only when a PACKAGE BODY with this schema and name
                // exists; otherwise the bean from the cache is kept and returned.
                if (PLSqlObject.objectExists(conn, schemaName, plSqlName, "PACKAGE BODY"))
                {

                    obj = AdminObjectFactory.getObjectForCreate(PACKAGEBODY_CLASS);
                    if (obj instanceof DBObject)
                    {
                       dbObject = (DBObject) obj;
                       dbObject.setEMConnection(conn);
                       if (dbObject instanceof PLSqlObject)
                       {
                           ((PLSqlObject)dbObject).setObjectName(plSqlName);
                           ((PLSqlObject)dbObject).setSchemaName(schemaName);
                       }

                       dbObject.setLocale(NLSUtil.getClientLocale(request));
                       dbObject.setEditMode();
                       dbObject.initialize();

                    // From here on the cached bean is a Packagebody rather than the original
                    // object.
                    plSqlObjectBean = (Packagebody)dbObject;
                }

                }

            }
        }
        catch (Exception e)
        {
        }
        // The cancel URL is published both on this request and in the cache, where handleApply
        // later reads "cancelURL" to build its redirect.
        request.setAttribute("cancelURL", getCancelURL(info));
        setCachedObject(info, "cancelURL", getCancelURL(info));
                
        // Caching the possibly replaced bean makes later calls to getPLSqlObjectBean return the
        // Package or Packagebody built above.
        setCachedObject(info, "objectBean", plSqlObjectBean);
    
        return plSqlObjectBean;

    }


    /**
     * Get bean from cache
     *
     * @return    PLSqlObject
     */
    protected PLSqlObject getPLSqlObjectBean(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();

         // try cache first, we need to get the bean from the cache first. more efficient
        PLSqlObject bean = (PLSqlObject)getCachedObject(info, "objectBean");
        // A cached bean is returned as it stands; its mode is not reset for the new event.
        if (bean != null)
        {
            return bean;
        }

        String event = request.getParameter("event");
        // Without an event no bean is built, and callers check for this null before using the
        // result.
        if (event == null)
        {
            return null;
        }
        

        // bean is not in cache
        bean = (PLSqlObject)super.getBean(info);

//------------------------------------------------------
//         Update the cache
//------------------------------------------------------
        setCachedObject(info, "objectBean", bean);


//------------------------------------------------------
//         Initialize the bean (modes: 0 = create, 1 = edit, 2 = view)
//------------------------------------------------------
        if (!isXmlInitRequested(info))
        {
            // Modes are set only outside XML initialization: create and createLike give 0, view
            // gives 2, edit gives 1. Any other event leaves the mode the superclass gave the bean.
            if ("create".equals(event) || "createLike".equals(event))
            {
                bean.setMode(0);
            }
            else if ("view".equals(event))
            {
                bean.setMode(2);

            }
            else if ("edit".equals(event))
            {
                bean.setMode(1);
            }
        }

        // The bean returned here is the instance just cached under "objectBean".
        return bean;
    }


    /**
     * Get the create page
     */
    protected String getCreatePage()
    {   
        // Forward target returned by onCreate.
        return "/database/schema/plsqlobject/createPLSqlObjectPage";
    }

    /**
     * Get the view page
     */
    protected String getViewPage()
    {
        // View and edit share one page path; the bean's mode, set by getPLSqlObjectBean from the
        // event, is what differs between the two.
        return "/database/schema/plsqlobject/editPLSqlObjectPage";
    }


    /**
     * Get edit page
     *
     */
    protected String getEditPage(PageInfo info)
    {
         // Returned by onEdit, onCompile, onShowErrors and handleRevert, so each of those actions
         // stays on the edit page.
         return "/database/schema/plsqlobject/editPLSqlObjectPage";
    }

    /**
     * Get the select schema page
     */
    protected String getSelectSchemaPage()
    {   
        // Forward target returned by onSelectSchema.
        return "/database/schema/selectSchemaPage";
    }


    /**
     * Get the schema object string
     *
     * @return java.lang.String
     */
    protected String getEMObjectString()
    {
        // No object string is added for PL/SQL objects at this level.
        return "";
    }

    /**
     * Edit action processing
     *
     */
    protected String onEdit(PageInfo info)
        throws ServletException, IOException
    {
        // Dropping the cached bean makes getPLSqlObjectBean build a new one from this request's
        // parameters and give it edit mode 1.
        removeCachedObject(info, "objectBean");
        PLSqlObject bean = getPLSqlObjectBean(info);
        // The compile error list starts shown exactly when the object is not valid.
        bean.setShowErrors(!bean.isValid());
        // Wrapped source is replaced by the bean's wrapped form before the edit page renders it.
        if (bean.isSourceCodeWrapped())
            bean.setWrappedSourceCode();
        
        return getEditPage(info);
    }

    /**
     * Create action processing
     *
     */
    protected String onCreate(PageInfo info)
        throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        String event = request.getParameter("event");

        // The bean is cleared before onSubmitForm, which calls getPLSqlObjectBean; that call
        // builds and caches a new bean (mode 0) and then copies the form fields into it.
        removeCachedObject(info, "objectBean");
       
        onSubmitForm(info);
        PLSqlObject bean = getPLSqlObjectBean(info);
        
            if( bean == null )
                return null;

            // A plain create starts from the type's source template; createLike keeps the source
            // it copied from the existing object.
            if (event.equals("create"))
            {       
                // use source code template
                bean.setSourceCode(bean.getSourceCodeTemplate());
            }
            
    
            //create a body or spec, if a spec or body exists respectively.
            //if it's ok, jsp will show all code.
            if (request.getParameter("editCreate") != null)
            {
                // The editCreate parameter marks a create started from the counterpart's page;
                // when the counterpart's source is known it replaces the template as the starting
                // source.
                bean.setFromEditCreate(true);
                String sourceCode = bean.getCounterPartSourceCode();
                if (sourceCode != null)
                    bean.setSourceCode(sourceCode);
            }
                
            // For createLike of wrapped source, the copied code is shown in its wrapped form.
            if (event.equals("createLike") && bean.isSourceCodeWrapped())
                bean.setWrappedSourceCode();
                

        return getCreatePage();
    }

    protected String onSelectSchema(PageInfo info) throws ServletException, IOException
    {
        // Submitting the form first keeps the fields the user already typed before the schema list
        // opens.
        onSubmitForm(info);    
        HttpServletRequest request = info.getServletRequest();
        // Same LOV destination as setRequestAttributes sets on the schema selection page: the
        // chosen schema goes into the opener's schemaName field.
        request.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");

        PLSqlObject bean = getPLSqlObjectBean(info);
        // Resetting the data source and then scrolling to row 0 shows the schema list from its
        // first row under the current search criteria.
        bean.resetSchemaDataSource();
        bean.resetFirstVisibleRow(bean.getSchemaDataSource(), 0);
        return getSelectSchemaPage();
    }

    /**
     * Delete action processing
     *
     */
    protected String onDelete(PageInfo info)
        throws ServletException, IOException
    {
        // The superclass decides first; the object is removed here only when it returns no next
        // page.
        String nextPage = super.onDelete(info);
        if(nextPage ==null)
        {
            // The bean is rebuilt from the request and filled from the form so remove() acts on
            // the schema and name being posted.
            removeCachedObject(info, "objectBean");

            onSubmitForm(info);

            try
            {
                getPLSqlObjectBean(info).remove();
            }
            catch (Exception ex)
            {
            }
        }

        // Returns the superclass's page, which is null on the path that removed the object here.
        return nextPage;
    }


    /**
     * Compile action processing
     *
     */
    protected String onCompile(PageInfo info)
        throws ServletException, IOException
    {
        // The form goes into the bean first so the edited source is what gets committed and
        // compiled.
        onSubmitForm(info);

        HttpServletRequest request = info.getServletRequest();
        PLSqlObject bean = getPLSqlObjectBean(info);
        boolean dbError = false;

        //------------------------------------------------------
        // Submit changes
        //------------------------------------------------------

        ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        ResourceBundle plsqlObjectBundle = NLSUtil.getBundle(PLSqlObjectMsg.class.getName(), request);

        try
        {
            // commit() runs before compile(), so the compiled unit is the source just saved.
            bean.commit();
            bean.compile();
        }
        catch (AdminObjectException e)
        {
            // A database error is shown as an error table, and dbError skips the success or
            // failure message below.
            Hashtable errorTable =new Hashtable();
            errorTable.put("titleText", dbObjectBundle.getString("ERRORS"));
            errorTable.put("mainText", e.getMessage());
            request.setAttribute("errors", errorTable);
            dbError = true;
        }
        catch (Exception e)
        {
            // Any other exception leaves dbError false, so the status refresh and the result
            // message below still run.
            dbError = false;
        }
        if (!dbError)
        {
            try
            {
                // Refreshing the status updates isValid() after the compile, which picks the
                // message key below.
                bean.refreshStatus(); // important
            }
            catch (AdminObjectException e)
            {
                Hashtable errorTable =new Hashtable();
                errorTable.put("titleText",dbObjectBundle.getString("ERRORS"));
                errorTable.put("mainText",e.getMessage());
                request.setAttribute("errors", errorTable);

            }
            // The type is turned into a bundle key, for example "PACKAGE BODY" becomes
            // "PACKAGE_BODY", and then into its display label.
            String otype = convertObjType(bean.getPlSqlObjectType());
            otype = dbObjectBundle.getString(otype);
            String sname = bean.getSchemaName();
            String oname = bean.getName();
            // Builds an identifier such as "<type label> HR.PKG1" that fills the {0} slot of the
            // chosen message.
            String oid = otype + " " + sname + "." + oname;
            Hashtable infoTable = new Hashtable();
            infoTable.put("titleText", dbObjectBundle.getString("UPDATE_MESSAGE"));

            // if compiling is success
            String key;
            // A valid object after compiling gives the success text; an invalid one gives the
            // compile error text.
            if (bean.isValid())
                key = "PLSQLOBJ_COMPILE_SUCCESS";
            else
                key = "PLSQLOBJ_COMPILE_ERROR";
            infoTable.put("mainText",
                            new MessageFormat(plsqlObjectBundle.getString(key))
                            .format(new Object[]{oid}));

            request.setAttribute("info", infoTable);
        }
        
        // Wrapped source is shown in wrapped form again after the compile.
        if (bean.isSourceCodeWrapped())
            bean.setWrappedSourceCode();

        return getEditPage(info);
    }

    protected java.util.Hashtable onApply(PageInfo info)
        throws ServletException, IOException
    {
        // Starts from the superclass's error table; this method adds a compile step for objects
        // that are not being created.
        Hashtable errorTable = super.onApply(info);

        HttpServletRequest request = info.getServletRequest();
           try
           {
               PLSqlObject bean = getPLSqlObjectBean(info);
               // Read from request attributes, so it only has a value when something earlier in
               // this request set it.
               String mode = (String)request.getAttribute(MODE_ATTR);

               if (mode != null)
               {
                   if (!mode.equals("create"))
                   {
                       if( bean != null )
                       {
                           // compile() comes before refreshStatus() so the status read back
                           // matches the new compile.
                           bean.compile();
                           bean.refreshStatus();
                       }
                   }
               }
           }
        catch (AdminObjectInfoException e)
        {
            // An info exception replaces the whole table with the one built by
            // catchAdminObjectInfoException.
            errorTable = catchAdminObjectInfoException(e,  info);
        }
        catch (AdminObjectException e)
        {
            ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
            // A database error adds its title and message to the superclass's table.
            errorTable.put("titleText", dbObjectBundle.getString("SQL_ERROR"));
            errorTable.put("mainText", e.getMessage());
        }

        return errorTable;
    }


    /**
     * Method used to perform actions once the Apply button has been hit on a page.
     *
     * @param  info PageInfo object.
     * @return A string used as a URL to forward the request.
     */
    protected String handleApply(PageInfo info) throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        
        // A cancel URL is built here only when none exists yet, so a URL set earlier, as getBean
        // does, is kept.
        String preCancelURL = getCancelURL(info);
        if(preCancelURL == null || preCancelURL.equals(""))
        {
            String tmpOName     = "";
            String tmpOType     = "";
            String tmpSName     = "";
             
            Object tmpObj = getCachedObject(info,"objectBean");
            // b picks the counterpart: a cached Package gives otype PACKAGE_BODY and the
            // "/packagebody" prefix, and any other PL/SQL bean gives PACKAGE and "/package".
            boolean b = (tmpObj instanceof oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package);
                        
           if(tmpObj != null && (tmpObj instanceof PLSqlObject))
           {
                PLSqlObject tmpBean = (PLSqlObject)tmpObj;
                tmpOName = tmpBean.getName();
                                    
                if(b)
                     tmpOType = PACKAGE_BODY;
                else
                     tmpOType = PACKAGE;
                                    
                tmpSName = tmpBean.getSchemaName();
            }
            
            // With no PL/SQL bean cached, the URL still points at the "/package" edit page, with
            // empty name parameters.
            String urlStr = resolveURLPrefix(info, b?"/packagebody":"/package" );
            java.util.HashMap validParamsMap = new java.util.HashMap();
            validParamsMap.put("sname",   BeanUtils.prepForSQL(tmpSName));
            validParamsMap.put("otype",   tmpOType);
            validParamsMap.put("oname",   tmpOName);
            validParamsMap.put("event",   "edit");
            // Stored only in the cache; the createOK branch below reads it back to build its
            // redirect.
            setCachedObject(info, "cancelURL", URLUtil.getURL(urlStr, validParamsMap));
                        
         }


        // The superclass applies the changes; a creation is detected afterwards from the forward
        // path containing "createOK".
        String nextPage = super.handleApply(info);
        boolean creationOK = false;
        PageForward forward = getPageForward(info);
        String path = null;
        if (forward != null)
            path = forward.getPath();
        if (path != null)
            creationOK = (path.indexOf("createOK") != -1);

        boolean isObjectCreated = true;

        if (creationOK)
        {
            String msg = "";
            try
            {
                PLSqlObject bean = getPLSqlObjectBean(info);
                String oname = "";
                
                if(bean instanceof PLSqlObject)
                {
                    PLSqlObject obj = bean;
                    String sName = obj.getSchemaName();
                    String objName = obj.getName();
                    String objType = obj.getPlSqlObjectType();
                    // Checks the created object by schema, name and type, and this chooses between
                    // the plain success text and the text with a warning.
                    isObjectCreated = obj.isCreatedObjectValid(sName, objName, objType);

                    // The database type "PACKAGE BODY" has to be mapped to the PACKAGE_BODY key;
                    // other types such as "PROCEDURE" are used as keys directly.
                    if (objType.equalsIgnoreCase("PACKAGE BODY"))
                        objType = bundle.getString("PACKAGE_BODY");
                    else
                        objType = bundle.getString(objType);

                    // For example schema HR and name PROC1 give "HR.PROC1"; a blank schema gives
                    // just "PROC1".
                    oname = (sName == null || sName.trim().equals(""))?objName:(sName + "." + objName);
                    Object[] objArray = new Object[2];
                    objArray[0] = objType;
                    objArray[1] = oname;

                    if (isObjectCreated)
                        msg = (new MessageFormat(bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"))).format(objArray);
                    else
                        msg = getNLSMsg(info, "SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", objArray);

                }

                // The message is cached under the error key, and that key is appended to the
                // cancel URL so the page it leads to can find the message.
                setCachedError( info, getErrorKey( info ), msg );

                String cancelURL = (String)getCachedObject(info,"cancelURL");
                cancelURL = appendSharedKeyParamToURL(cancelURL, getErrorKey( info ));
                // The redirect to the cancel URL replaces the forward set by the superclass.
                setPageForward(info, new PageForward(cancelURL,true));

            }
            catch (Exception ex)
            {

            }
        }

        // The bean is looked up again because the creation branch above may have run or been
        // skipped.
        PLSqlObject bean = getPLSqlObjectBean(info);

        // When a create started from the counterpart's page needs no explicit next page, the
        // created object's schema, name and type go onto the forward path, and handleEvent reads
        // them back on createOK.
        if (nextPage == null && bean != null && bean.isFromEditCreate() && path != null)
        {
                   path = appendURLParam(path, "create_sname", bean.getSchemaName());
                   path = appendURLParam(path, "create_oname", bean.getName());
                   path = appendURLParam(path, "create_otype", bean.getPlSqlObjectType());

                   path = getTargetSpecificUrl(path, info);

             // Rewrites the path of the PageForward already set; nothing is done here when the
             // superclass set no forward path.
             getPageForward(info).setPath(path);
        }
        return nextPage;
    }

    /**
     * Get NLS msg from properties file without parameters
     *
     * @return    java.lang.String
     */
    public String getNLSMsg(PageInfo info, String key)
    {
        // Delegates to the current bean, so a bean must be cached or buildable for this request.
        return getPLSqlObjectBean(info).getNLSMsg (key);
    }

    /**
     * Get NLS msg from properties file with parameters
     *
     * @return    java.lang.String
     */
    public String getNLSMsg(PageInfo info, String key, Object[] param)
    {
        // Same as the key-only form, with param filling the placeholders of the message.
        return getPLSqlObjectBean(info).getNLSMsg(key,param);
    }

    protected String getModifyMessage(PageInfo info)
    {
        PLSqlObject bean = getPLSqlObjectBean(info);

        // A valid object gets the superclass's modify message; an invalid one gets the modify
        // error text built below.
        if (bean.isValid())
        {
            return super.getModifyMessage(info);
        }
        HttpServletRequest req=info.getServletRequest();
        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
        ResourceBundle plSQLbundle = NLSUtil.getBundle(PLSqlObjectMsg.class.getName(), req);

        String oName = bean.getName();
        String sName = bean.getSchemaName();
        // The object type is used as a bundle key as given, without the space-to-underscore
        // conversion that onCompile applies.
        String oType = bean.getDBObjectType();

        // The name is qualified as schema.name only when a schema is known.
        if(sName != null && !sName.equals("")){
            oName = sName + "." + oName;
        }

        if( oType != null && !oType.trim().equals("") )
        {
            oType = bundle.getString(oType);
        }

        // The pattern gets the type label as {0} and the qualified name as {1}.
        MessageFormat mf = new MessageFormat(plSQLbundle.getString("MODIFY_ERROR_MESSAGE"));
        String modifyMsg = mf.format(new Object[]{oType, oName});

        return modifyMsg;
    }

    protected void onRevert(PageInfo info) throws ServletException, IOException
    {
        // After the superclass has reverted the bean, wrapped source is shown in wrapped form
        // again.
        super.onRevert(info);
        
        PLSqlObject bean = getPLSqlObjectBean(info);
        if (bean.isSourceCodeWrapped())
            bean.setWrappedSourceCode();
    }

    /**
     * Method used to handle EMObject sorting requests. This can be overriden to
     * handle sorting requests.
     *
     * @param  info The PageInfo object associated to this request.
     * @see    #onSort
     */
    protected String handleSort(PageInfo info) throws ServletException, IOException
    {
        HttpServletRequest request = info.getServletRequest();

         //first, leave the bean do something dependent with the class itself
        String navUrl = super.handleSort(info);
        if( navUrl != null )
            return navUrl;

        // Otherwise the request's pageName parameter is used, which keeps the user on the page
        // that asked for the sort.
        return request.getParameter("pageName");
    }
    /**
     * Revert action processing
     *
     */
    protected String handleRevert(PageInfo info)
        throws ServletException, IOException
    {
        // do what onRevert normally does
       onRevert(info);
       // onRevert does the work, and the user stays on the edit page.
       return getEditPage(info);
    }

    /**
     * Show Errors action processing
     *
     */
    protected String onShowErrors(PageInfo info)
        throws ServletException, IOException
    {
        onSubmitForm(info);
        PLSqlObject bean = getPLSqlObjectBean(info);
        // Each showErrors event toggles the error list, starting from the state onEdit set.
        bean.setShowErrors(!bean.getShowErrors());
        return getEditPage(info);
    }

    /**
     * Event processing function
     *
     */
    protected String onEvent(String event, PageInfo info)
        throws ServletException, IOException
    { 

        HttpServletRequest request = info.getServletRequest();
        String nextPage = null;

        // With no bean there is no object to act on, so no next page is chosen and no event is
        // handled.
        PLSqlObject bean = getPLSqlObjectBean(info);
        
        if( bean == null )
            return null;

        if (event.equals("cancel"))
        {
            nextPage = onCancel(info);
        }
        else if (event.equals("view"))
        {
            nextPage = onView(info);
        }
        else if (event.equals("edit"))
        {
            nextPage = onEdit(info);
        }
        else if (event.equals("create") || event.equals("createLike"))
        {
            nextPage = onCreate(info);
        }
        else if (event.equals("delete"))
        {
            nextPage = onDelete(info);
        }
        else if (event.equals("compile"))
        {
            nextPage = onCompile(info);
        }
        else if (event.equals("showErrors") )
        {
            nextPage = onShowErrors(info);
        }
        else if( event.equals("selectSchema") || event.equals("changeSchemaSearchCriteria"))
        {
            nextPage = onSelectSchema(info);
        }
        else if( event.equals("finishShowSql") )
        {
            // Returns to the page cached as "prevPage" after the generated SQL has been shown.
            nextPage = (String)getCachedObject(info, "prevPage");
        }
               
        else if (event.equals("createPackage"))
        {
            // createPackage and createPackageBody go through the same create path as the create
            // event.
            nextPage = onCreate(info);
        }
        else if (event.equals("createPackageBody"))
        {
            nextPage = onCreate(info);
        }
        else if (event.equals("editCreate"))
        {
            // The confirmation page is chosen only when a create message can be built; otherwise
            // the next page stays null.
            String msg = getCreateMsg(info);

            if(msg != null)
            {
                Hashtable msgTable = new Hashtable();
                msgTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("CONFIRMATION"));
                msgTable.put("msgText", msg);
                request.setAttribute("msgTable", msgTable);
                String url = request.getParameter("createURL");
                if(request.getParameter("sname") != null){
                    url = ParamUtil.appendParams(url, "target,type" + "cancelURL", info.getServletRequest());
                }
                request.setAttribute("createURL", url);
                request.setAttribute("backURL",  ParamUtil.appendParams(
                    request.getParameter("backURL"), "target, type" +"backURL", request));
                // Confirmation page that asks whether the missing object should be created, with
                // the create and back links set above.
                nextPage = "/database/schema/plsqlobject/createConfirmation";
            }

        }
        else if (event.equals("editPackage"))
        {
            // find out if the Package already exists

            String sname = bean.getSchemaName();
            // editPackage is sent from a body's page: it checks whether the matching package
            // specification exists.
            String oname = bean.getObjectName();

            try
            {
                EMConnection emc = getEMConnection(info);
                // A missing specification leads to the /package page with event editCreate; its
                // back URL points at the body's edit page and its create URL at a new
                // specification.
                if (!PLSqlObject.objectExists(emc, sname, oname, "PACKAGE"))
                {
                    // the package doesn't exist: go to the create confirmation

                    HashMap params = new HashMap();
                    ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                
                    params.put("event", "editCreate");
                    params.put("sname", BeanUtils.prepForSQL(sname));
                    params.put("otype", PACKAGE);
                    params.put("oname", BeanUtils.prepForSQL(oname));

                    String backUrl = getBackUrl (info, event, sname, oname, PACKAGE_BODY);
                    params.put("backURL", backUrl);
                    String createUrl = getCreateUrl (info, event, sname, oname, PACKAGE);
                    params.put("createURL",  createUrl );
                    String url = URLUtil.getURL(resolveURLPrefix(info, "/package"), params);

                    String body_backUrl = getBackUrl(info, event, sname, oname, PACKAGE_BODY);
                    // Cancel from the confirmation returns to the body's edit page.
                    setCachedObject(info, "cancelURL", body_backUrl);
                    request.setAttribute("cancelURL", body_backUrl);

                    // target and type from the request are appended so the redirect stays on the
                    // same target.
                    setPageForward(info, new PageForward(getTargetSpecificUrl(url,info), true));
                }
                else
                {
                    // Clears any cached message under the counterpart error key before redirecting
                    // to the existing specification's edit page.
                    setCachedError(info, _getErrorKey(info), null);
                    HashMap params = new HashMap();
                    params.put("sname", BeanUtils.prepForSQL(sname));
                    params.put("otype", PACKAGE);
                    params.put("oname", BeanUtils.prepForSQL(oname));
                    params.put("event", "edit");
                    String url = URLUtil.getURL(resolveURLPrefix(info, "/package"), params);
                    
                    setPageForward(info, new PageForward(getTargetSpecificUrl(url,info), true));
                }

            }
            catch (AdminObjectException ex)
            {
                // A failed existence check shows an error table on this request and also caches it
                // under "errors".
                ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
                Hashtable errorTable = new Hashtable();
                errorTable.put("titleText", dbObjectBundle.getString("ERROR"));
                errorTable.put("mainText", ex.getMessage());
                request.setAttribute("errors", errorTable);
                setCachedObject(info, "errors", errorTable);

            }
        }
        else if (event.equals("editPackageBody"))
        {

            String sname = bean.getSchemaName();
            // editPackageBody mirrors editPackage, the other way round: it checks for the body of
            // the package being shown.
            String oname = bean.getObjectName();

			try {
               EMConnection emc = getEMConnection(info);
               // A missing body leads to the /packagebody page with event editCreate; back and
               // cancel go to the package's edit page.
               if (!PLSqlObject.objectExists(emc, sname, oname, "PACKAGE BODY"))
                {

            	  HashMap params = new HashMap();
                  ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

                  params.put("sname", BeanUtils.prepForSQL(sname));
                  params.put("otype", PACKAGE_BODY);
                  params.put("oname", BeanUtils.prepForSQL(oname));
                  params.put("event", "editCreate");

                  String backUrl = getBackUrl(info, event, sname, oname, PACKAGE);
                  params.put("backURL", backUrl);
                  String createUrl = getCreateUrl (info, event, sname, oname, PACKAGE_BODY);
                  params.put("createURL", createUrl );
                  String url = URLUtil.getURL(resolveURLPrefix(info, "/packagebody"), params);

                  String body_backUrl = getBackUrl(info, event, sname, oname, PACKAGE);
                  setCachedObject(info, "cancelURL", body_backUrl);
                  request.setAttribute("cancelURL", body_backUrl);
                  
                  // pass the package source on to the body being created
                  oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package.setCounterPartSourceCode(((oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package)getCachedObject(info, "objectBean")).getSourceCode());
                   // The redirect carries the request's target and type, as on the editPackage
                   // path.
                   setPageForward(info, new PageForward(getTargetSpecificUrl(url,info), true));                  
                     
                }
                else
                {
                    // An existing body clears the cached message under the counterpart error key
                    // and redirects to its edit page.
                    setCachedError(info, _getErrorKey(info), null);
                    HashMap params = new HashMap();
                    params.put("sname", BeanUtils.prepForSQL(sname));
                    params.put("otype", PACKAGE_BODY);
                    params.put("oname", BeanUtils.prepForSQL(oname));
                    params.put("event", "edit");
                    String url = URLUtil.getURL(resolveURLPrefix(info, "/packagebody"), params);
                    
                    setPageForward(info, new PageForward(getTargetSpecificUrl(url,info), true));
                 }
			} catch (AdminObjectException ex) {
	                ResourceBundle dbObjectBundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
	                Hashtable errorTable = new Hashtable();
	                errorTable.put("titleText", dbObjectBundle.getString("ERROR"));
	                errorTable.put("mainText", ex.getMessage());
	                request.setAttribute("errors", errorTable);
	                setCachedObject(info, "errors", errorTable);
			}
        }

        return nextPage;
    }

    protected PageForward handleEvent(PageInfo info) throws ServletException, IOException
    {
        // The superclass handles the event first; a non-null forward from it is returned
        // unchanged.
        PageForward pf = super.handleEvent(info);
        if (pf != null)
            return pf;

        HttpServletRequest request = info.getServletRequest();

        if (request.getParameter("createOK") != null)
        {
            ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
            Hashtable infoTable = new Hashtable();
            infoTable.put("titleText", bundle.getString("UPDATE_MESSAGE"));

            String msg = "";
            String oname = "";
            
            // These parameters are the ones handleApply appends to the forward path after a create
            // that started from the counterpart's page.
            String sName = request.getParameter("create_sname");
            String objName = request.getParameter("create_oname");
            String objType = request.getParameter("create_otype");

            // Same naming as in handleApply: "HR.PKG1", or just the name when the schema is blank.
            oname = (sName == null || sName.trim().equals(""))?objName:(sName + "." + objName);

            if(objType != null)
            {
                try
                {
                    // The validity check on the created object picks the plain success text or the
                    // text with a warning.
                    boolean isObjectCreated = getPLSqlObjectBean(info).isCreatedObjectValid(sName, objName, objType);

                    // The database form "PACKAGE BODY" is mapped to the bundle key PACKAGE_BODY.
                    if (objType.equals("PACKAGE BODY"))
                        objType = PACKAGE_BODY;

                    Object[] objArray = new Object[2];
                    objArray[0] = bundle.getString(objType);
                    objArray[1] = oname;

                    if (isObjectCreated)
                        msg = (new MessageFormat(bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS"))).format(objArray);
                    else
                        msg = getNLSMsg(info, "SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING", objArray);
                }
                catch (SQLException e)
                {
                    // do nothing
                }

                // If the check threw SQLException, msg stays empty and an empty main text is still
                // set.
                infoTable.put("mainText", msg);

                request.setAttribute("info", infoTable);
            }
        }

        // Returns the superclass's forward, which is null on this path.
        return pf;
    }

    /**
     * For edit package/ package body: URL back to the counterpart object
     *
     * @return    java.lang.String
     */
    private String getBackUrl (PageInfo info, String event, String sname, String oname,
                                String otype)
    {
        String url = null;
        String tmpUrl = null;
        HashMap params = new HashMap();

        // The back link leads to the counterpart: editPackage gives the /packagebody page, and
        // editPackageBody gives the /package page.
        if (event.equals("editPackage"))
            tmpUrl = resolveURLPrefix(info, "/packagebody");
        else if (event.equals("editPackageBody"))
            tmpUrl = resolveURLPrefix(info, "/package");

        params.put("event", "edit");
        params.put("otype", otype);

        // Only the schema goes through prepForSQL; the name is passed as given, and empty values
        // are left out of the URL.
        if (sname != null && !sname.equals(""))
            params.put("sname", BeanUtils.prepForSQL(sname));

        if (oname != null && !oname.equals(""))
            params.put("oname", oname);

        url = URLUtil.getURL(tmpUrl, params);
        // target and type from the request are appended so the link stays on the same target.
        url = getTargetSpecificUrl(url, info);
        return url;
    }


    private String getCreateUrl (PageInfo info, String event, String sname, String oname,
                                        String otype)
    {
             String url = null;
        String tmpUrl = "";
        HashMap params = new HashMap();

        // The create link stays on the page of the missing object's own type: editPackage gives
        // /package, and editPackageBody gives /packagebody.
        if (event.equals("editPackage"))
            tmpUrl = resolveURLPrefix(info, "/package");
        else if (event.equals("editPackageBody"))
            tmpUrl = resolveURLPrefix(info, "/packagebody");

        params.put("event", "create");
        params.put("otype", otype);

        if (sname != null && !sname.equals(""))
            params.put("sname", BeanUtils.prepForSQL(sname));

        if (oname != null && !oname.equals(""))
            params.put("oname", oname);
        // editCreate=true makes onCreate load the counterpart's source and makes getNavigatorPath
        // show the counterpart's search link.
        params.put("editCreate", "true");

        url = URLUtil.getURL(tmpUrl, params);

         url = getTargetSpecificUrl(url, info);
        return url;

    }

    /**
     * View action processing
     *
     */
    protected String onView(PageInfo info)
    {
        // During XML initialization the form is not copied into the bean.
        if (!isXmlInitRequested(info))
        {
            onSubmitForm(info);
        }
        return getViewPage();
    }

    /**
     * Cancel action processing
     */
    protected String onCancel(PageInfo info) 
    {
        HttpServletRequest request = info.getServletRequest();
        
        // delete the sqlError in the cache (from Generate CREATE DDL page)
        removeCachedObject(info, "sqlError");

        // An existing cancel URL is used as is; otherwise an edit URL is built with the same
        // counterpart rule as handleApply.
        String preCancelURL = getCancelURL(info);
        if(preCancelURL == null || preCancelURL.equals(""))
        {
            String tmpOName     = "";
            String tmpOType     = "";
            String tmpSName     = "";
             
            Object tmpObj = getCachedObject(info,"objectBean");
            boolean b = (tmpObj instanceof oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package);
                        
           if(tmpObj != null && (tmpObj instanceof PLSqlObject))
           {
                PLSqlObject tmpBean = (PLSqlObject)tmpObj;
                // The name here comes from getObjectName(), while handleApply reads getName() for
                // the same URL.
                tmpOName = tmpBean.getObjectName();
                                    
                if(b)
                     tmpOType = PACKAGE_BODY;
                else
                     tmpOType = PACKAGE;
                                    
                tmpSName = tmpBean.getSchemaName();
            }
            
            String urlStr = resolveURLPrefix(info, b?"/packagebody":"/package" );
            java.util.HashMap validParamsMap = new java.util.HashMap();
            validParamsMap.put("sname",   BeanUtils.prepForSQL(tmpSName));
            validParamsMap.put("otype",   tmpOType);
            validParamsMap.put("oname",   tmpOName);
            validParamsMap.put("event",   "edit");
            preCancelURL = URLUtil.getURL(urlStr, validParamsMap);
           // target and type from the request are appended to the built URL.
           preCancelURL = getTargetSpecificUrl(preCancelURL, info); 
         }

        // Navigation happens through the redirect, so no page name is returned.
        setPageForward(info, new PageForward(preCancelURL,true));
        return null;
    }

    /**
     * Method to copy the values from the page to the bean.
     *
     * @param  info The PageInfo object.
     * @return Hashtable An hashtable of the errors encountered.
     */
    protected Hashtable onSubmitForm(PageInfo info)
    {
        PLSqlObject bean = getPLSqlObjectBean(info);
        
        // With no bean there is nothing to fill in and no error table is made.
        if( bean == null )
            return null;

         HttpServletRequest request = info.getServletRequest();
         String pageName = request.getParameter("pageName");
         Hashtable errorTable = new Hashtable();

         String event = request.getParameter("event");
        // The event is stored on the bean before its properties are filled from the request.
        bean.setEventType(event);

        // on create, the object name is taken straight from the "oname" parameter
        if(event != null && event.equals("create"))
             bean.setObjectName(request.getParameter("oname"));
       

         // Copies the matching request parameters into bean properties, with errorTable passed in
         // to collect any problems.
         BeanUtils.setPropertiesFromRequest(bean, request, errorTable);


         // Validation runs only when the request names a page, that is when a page form was
         // posted.
         if (pageName != null )
         {
             bean.validate(errorTable);
         }

         // A non-empty table gets the general validation title and the prompt to correct the
         // errors.
         if (errorTable != null && !errorTable.isEmpty())
         {
            ResourceBundle rb =   ResourceBundle.getBundle
                                 (DBObjectMsg.class.getName(),
                                  NLSUtil.getClientLocale(request));

            errorTable.put("titleText", rb.getString("VALIDATION_ERROR"));
            errorTable.put("mainText", rb.getString("CORRECT_ERROR"));
         }

         // An empty table means the fields were copied and, where validation ran, passed it.
         return errorTable;
    }


    /**
     * Sets up the create confirmation message and returns its page URL.
     *
     * @param  info The PageInfo object.
     * @return URL of the create confirmation page.
     */
    private String  onEditPackage(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        HashMap params = new HashMap();
        // The cached bean is dropped so the next lookup builds it again from the request.
        removeCachedObject(info, "objectBean");
         Hashtable msgTable = new Hashtable();
         msgTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("CONFIRMATION"));
         msgTable.put("msgText", getCreateMsg(info));
         request.setAttribute("msgTable", msgTable);
         // The back link returns to the database object search, redisplayed for the otype given in
         // the request.
         String url = request.getContextPath() +
             super.resolveURLPrefix(info, "/databaseObjectsSearch?event=redisplay") +
             "&otype=schema&objectType=" + request.getParameter("otype");
             params.put("backURL", url);
         return (URLUtil.getURL("/database/schema/plsqlobject/createConfirmation", params));

    }

    /**
     * Builds the "sure to create" confirmation message.
     *
     * @param  info The PageInfo object.
     * @return The confirmation message.
     */
    private String  getCreateMsg(PageInfo info)
    {
        HttpServletRequest request  = info.getServletRequest();
        PLSqlObject bean  = getPLSqlObjectBean(info);
        String oname  = bean.getObjectName();
        String sname  =  bean.getSchemaName();
        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
        // The real object type is upper-cased and then used as a bundle key for its display label.
        String otype  = getRealOType(info);
        if (otype != null)
            otype = bundle.getString(otype.toUpperCase());

        // The name is qualified as schema.name when a schema is known.
        if(sname != null && !sname.equals(""))
        {
            oname = sname + "." + oname;
        }

        // The confirmation pattern gets the type label as {0} and the qualified name as {1}.
        MessageFormat form = new MessageFormat(bundle.getString("SURE_CREATE"));
        String msg = form.format (new Object[]{otype,  oname});
        return msg;
    }


    private String  onEditPackageBody(PageInfo info)
    {

        return "";
    }

    private String  onCreatePackage(PageInfo info)
    {
        return "";
    }

    private String onCreatePackageBody(PageInfo info)
    {

        return "";
    }


    /**
     * Method to return the schema name.
     *
     * @param  info The PageInfo object.
     * @return Schema name.
     */
    protected String getSchemaName(PageInfo info)
    {
         HttpServletRequest req = info.getServletRequest();
         // Taken straight from the "sname" parameter; null when the request has none.
         String schemaName = req.getParameter("sname");
         return schemaName;
    }

    /**
     * Method to return the PL/SQL object name.
     *
     * @param  info The PageInfo object.
     * @return Object name.
     */
     protected String getObjectName(PageInfo info)
    {
         HttpServletRequest req = info.getServletRequest();
         // Taken straight from the "oname" parameter; null when the request has none.
         String objName = req.getParameter("oname");
         return objName;
    }

    /**
     * Method to return the Link Array.
     *
     * @param  info The PageInfo object.
     * @return Link Array.
     */
    public Link[] getNavigatorPath(PageInfo info)
    {
        HttpServletRequest request = info.getServletRequest();
        String   event   = request.getParameter("event");
        Vector linkVec    = new Vector();
        PLSqlObject bean = getPLSqlObjectBean(info);
        // No breadcrumb is built unless the request has an event and a bean exists.
        if (event != null && bean != null)
        {
             // The create confirmation reached through editCreate shows no navigation path.
             if (event.equals("editCreate"))
             {
                 return null;
             }

            ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

            // Under XML initialization the path starts with the change management links, and the
            // last link names the object type.
            if (isXmlInitRequested(info))
            {
                CMLinkUtils.addCMRootLinks(info, linkVec);
                CMLinkUtils.addSpecListLink(info, linkVec);
                CMLinkUtils.addSpecDefLink(info, linkVec);
                CMLinkUtils.addCMObjectListLink(info, linkVec);

                String objType = "";
                 // add the schema object link
                if (bean instanceof oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package){
                    objType = bundle.getString("PACKAGE");
                } else if (bean instanceof Packagebody){
                    objType =   bundle.getString("PACKAGE_BODY");
                } else if (bean instanceof Function){
                         objType =  bundle.getString("FUNCTION");
                } else if (bean instanceof Procedure){
                        objType =   bundle.getString("PROCEDURE");
                }

                DBObjectLinkFactory.addSchemaObjectLink(info, linkVec, objType);
            }
            else
            {
                DBObjectLinkFactory.addTargetLinks(info, linkVec);

                // When the page was reached through editCreate, the search result link names the
                // counterpart list: PACKAGE_BODIES for a Package bean, PACKAGES for any other.
                // Without editCreate the plain search result link is added.
                if (request.getParameter("editCreate") != null) //From editCreate-> PACKAGES or PACKAGE BODIES
                if (bean instanceof oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package)
                    DBObjectLinkFactory.addSearchResultLink(info, linkVec, bundle.getString("PACKAGE_BODIES"));
                else
                    DBObjectLinkFactory.addSearchResultLink(info, linkVec, bundle.getString("PACKAGES"));
                else
                    DBObjectLinkFactory.addSearchResultLink(info, linkVec);

                // Packages and bodies get fixed labels; any other type takes its label from
                // getDisplayObjectType, which subclasses override.
                String objType = "";
                 // add the schema object link
                if (bean instanceof oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package)
                    objType =  bundle.getString("PACKAGE");
                else if (bean instanceof Packagebody)
                    objType =   bundle.getString("PACKAGE_BODY");
                else
                    objType = getDisplayObjectType(info);

                // A bean that is being created gets the create link; an existing object gets its
                // own object link.
                if(bean.isCreating()){
                    DBObjectLinkFactory.addCreateSchemaObjectLink(info, linkVec, objType);
                }else {
                    DBObjectLinkFactory.addSchemaObjectLink(info, linkVec, objType);
                }

            }

            // The Vector is copied into an array in insertion order, so the links appear in the
            // order they were added.
            Link[] linkArr = new Link[linkVec.size()];
            linkVec.copyInto(linkArr);
            return linkArr;
        }
        else
        {
            return null;
        }
    }

    public String getDisplayObjectType(PageInfo info){
        // Default display label for other PL/SQL types is empty; subclasses supply their own.
        return "";
    }

    /**
     * Covert type to constant
     * so that obj type can be used as part of resource bundle key
     *
     * @return    java.lang.String
     */
    protected String convertObjType(String objType)
    {
        // An empty type is returned unchanged.
        if (objType.length() == 0)
        {
            return objType;
        }
        String retString = "";
        String prefix;
        int index = objType.indexOf(" ");
        // A single word is only upper-cased, for example "procedure" becomes "PROCEDURE".
        if (index == -1)
        {
            return objType.toUpperCase();
        }
        else
        {
            // Each space becomes an underscore: "package body" builds "package_" and then appends
            // "body", giving "PACKAGE_BODY". Two spaces in a row give two underscores.
            while (index != -1)
            {
                prefix = objType.substring(0, index);
                retString = retString + prefix + "_";
                objType = objType.substring(index + 1);
                index = objType.indexOf(" ");
            }
            retString += objType;
        }
        retString = retString.toUpperCase();
        return retString;
    }

    /*
     * Reset the bean
     *
     */
    protected void resetBean(PageInfo info)
    {
        super.resetBean(info);

        // Besides the superclass reset, the cached identifiers, cancel URL and error table are
        // dropped so the next object starts clean.
        removeCachedObject(info, "sname");
        removeCachedObject(info, "oname");
        removeCachedObject(info, "otype");
        removeCachedObject(info, "cancelURL");
        removeCachedObject(info, "errors");

        return;
    }
    
    /**
     * Appends the target and type parameters of the request to the URL.
     */
    private String getTargetSpecificUrl(String url, PageInfo info)
    {
        // Appends the request's target and type parameters so links and redirects stay on the
        // current target.
        url =    oracle.sysman.db.util.ParamUtil.appendParams  (url, "target,type", info.getServletRequest());
        return url;
    }

    protected String _getErrorKey(PageInfo info)
    {
        String  realOtype="";
        HttpServletRequest req = info.getServletRequest();
        // The real object type picks the counterpart type used in the key.
        realOtype = getRealOType(info);

        String tempOType;

        // the key uses the counterpart type for packages and package bodies
        if(realOtype.equals("PACKAGE"))
            tempOType = "PACKAGE_BODY";
        else if(realOtype.equals("PACKAGE_BODY"))
            tempOType = "PACKAGE";
        else 
            tempOType = getRealOType(info);
       
        String sName = req.getParameter("sname");
        String oName = req.getParameter("oname");
        // For example type PACKAGE, schema HR and name PKG1 give
        // "dbError@@PACKAGE_BODY@@HR@@PKG1"; this matches the key handleApply uses on the
        // counterpart's page.
        StringBuffer buf = new StringBuffer("dbError");

        // Empty or missing parts are left out together with their "@@" separator.
        if (tempOType != null && !tempOType.equals(""))
        {
            buf.append("@@");
            buf.append(tempOType);
        }
        if (sName != null && !sName.equals(""))
        {
            buf.append("@@");
            buf.append(sName);
        }
        if (oName != null && !oName.equals(""))
        {
            buf.append("@@");
            buf.append(oName);
        }

        String key = buf.toString();
        return key;
    }
}
