/*
 * Drives the synonym create, edit and view pages: it maps each request event to a page name, keeps
 * one Synonym bean per page in the controller cache, copies request parameters into it and
 * validates them, and puts bundles, picker destinations and the bean on the request for rendering.
 * Nearly every handler first calls getSynonymBean, which returns the cached bean or fetches one
 * from the base class and sets its mode from the "event" parameter. instantiateBean builds the
 * bean for the "createSynonym" event, and resetBean clears the cached sname, oname, otype and
 * errors values it leaves behind. The message and Synonym classes are resolved lazily into static
 * fields through loadClass, and only their names are used.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.synonym.Synonym;

/**
 * Page names returned by the handlers are site paths such as
 * "/database/schema/synonym/createSynonymPage". A null return from onEvent or onSubmitForm means
 * there was no bean or the event was not handled.
 */
public class SynonymController extends SchemaObjectController  

{


    // STATIC METHODS AND ATTRIBUTES

    public static final String SYNONYM_CLASS = 
                                ( (SynonymController.synonymClass == null) ? (SynonymController.synonymClass = loadClass("oracle.sysman.emo.adm.schema.synonym.Synonym")) : SynonymController.synonymClass).getName();

    public static final String ATTR_MODE = "mode";
	
    /**
     * Class caches filled on first use by the null-check-then-loadClass expressions; SYNONYM_CLASS
     * fills synonymClass during class initialization, and it stays set because this field has no
     * initializer of its own. A missing class surfaces as NoClassDefFoundError.
     */
    static Class synonymClass;
    static Class synonymMsgClass;
    static Class dbObjectMsgClass;

    // Overridden method

    protected Object getBean(PageInfo pi)
    {
        // Routes the base class's bean lookups through getSynonymBean, so they receive the same
        // cached instance with its mode already set.
        return this.getSynonymBean(pi);
    }

    protected void setRequestAttributes(PageInfo pi)
    {
        // The base attributes are set first; the synonym-specific ones are added on top of them.
        super.setRequestAttributes(pi);

        HttpServletRequest request = pi.getServletRequest();
        // Registers picker destinations, but only when the create page is being served.
        setLOVDestOnRequest(pi);
        // The JSP receives the bundle name as a string, while UIX receives BundleDataObject
        // wrappers loaded for the client locale.
        request.setAttribute("SynonymMsgBundle",
                             ( (synonymMsgClass == null) ? (synonymMsgClass =loadClass("oracle.sysman.db.rsc.schm.SynonymMsg")) : synonymMsgClass).getName());
        request.setAttribute("uixSynonymMsgBundle", new BundleDataObject(NLSUtil.getBundle(( 
                            (synonymMsgClass == null) ? (synonymMsgClass =loadClass("oracle.sysman.db.rsc.schm.SynonymMsg")) : synonymMsgClass).getName(), 
                            request)));
        request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(( 
                            (dbObjectMsgClass == null) ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                            request)));

        // Both keys hold the same object, because getSynonymBean returns the cached bean once it
        // has been stored.
        request.setAttribute("objectBean", this.getSynonymBean(pi));
        request.setAttribute("mainEmoBean", getSynonymBean(pi));
        request.setAttribute("selectDBLinkDestination",
                             getSelectDBLinkDestination());
    }

    /**
     * Registers three non-modal list-of-values destinations (schema, database link, destination
     * object) that all return to the create page. For any other page file name it does nothing.
     */
    private void setLOVDestOnRequest(PageInfo pi)
    {
        // the LOV destination (dest) is a page name, not a jsp name
        
        String fileName = pi.getFileName();

        if ("/database/schema/synonym/createSynonymPage".equals(fileName)) {
            setNonModalLOVDest(pi, "schemalovdest", "/database/schema/synonym", "selectSchema",
                               "/database/schema/synonym/createSynonymPage",
                               null); // no context required
            setNonModalLOVDest(pi, "dblinklovdest", "/database/schema/synonym", "selectDBLink",
                               "/database/schema/synonym/createSynonymPage",
                               null); // no context required
            setNonModalLOVDest(pi, "refdobjlinklovdest", "/database/schema/synonym", "selectDestSchemaAndObject",
                               "/database/schema/synonym/createSynonymPage",
                               null); // no context required
        }
    }

    /**
     * For "createSynonym" it builds a fresh Synonym whose own schema and target all come from the
     * sname, oname and otype request parameters. It sets the connection, names and locale before
     * calling initialize(). Any other event is handed to the base class.
     */
    public AdminObject instantiateBean(PageInfo pi,
                                       String event) throws AdminObjectException
    {
        HttpServletRequest request = pi.getServletRequest();
        Synonym result = null;

        if (event.equals("createSynonym")) {
            result = (Synonym)AdminObjectFactory.getObjectForCreate(SYNONYM_CLASS);

            // Example: with sname=HR, oname=EMPLOYEES and otype=TABLE, the new synonym is placed
            // in HR and points at table HR.EMPLOYEES. Any of these values may be null if the
            // parameter is absent.
            String schemaName = getSchemaName(pi);
            String objectName = getObjectName(pi);
            String objectType = getObjectType(pi);

            result.setEMConnection(getEMConnection(pi));
            result.setSchemaName(schemaName);

            // Preset the destination to the requested object.

            result.setDestSchemaName(schemaName);
            result.setDestObjectName(objectName);
            result.setDestObjectType(objectType);

            // These values are cached for later requests on the same page; resetBean removes them.
            setCachedObject(pi, "sname", schemaName);
            setCachedObject(pi, "oname", objectName);
            setCachedObject(pi, "otype", objectType);

            result.setLocale(NLSUtil.getClientLocale(request));
            result.initialize();
        }
        else {
            result = (Synonym)super.instantiateBean(pi, event);
        }

        return(result);
    }

    /**
     * A cached bean is returned as is, so its event type and mode are set only on the request that
     * first fetched it from the base class. The result is cached even when it is null, in which
     * case the next call asks the base class again.
     */
    protected Synonym getSynonymBean(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get type from request
        String type = request.getParameter("event");

        // Get bean from cache
        Synonym synonymBean = (Synonym)getCachedObject(pi,
                                                       "objectBean");

        // If type is null, set it to ""
        if (type == null) {
            type = "";
        }

        // If bean was found, return it
        if (synonymBean != null) {
            return synonymBean;
        }
        
        // Get bean from super class
        synonymBean = (Synonym)super.getBean(pi);

        // If bean was found, set its event type and cancel URL

        if (synonymBean != null) {
            synonymBean.setEventType(type);

            // The cancel URL is cached here and may later be overwritten by onEdit or onView.
            String cancelURL = getCancelURL(pi);

            setCachedObject(pi, "cancelURL", cancelURL);
        }

        // Set its mode, given the type from the request      
        if (synonymBean != null) {
            // Mode mapping: "create" and "createLike" give 0, "view" gives 2 and "edit" gives 1.
            // Any other event, including a missing one, leaves the mode unchanged.
            if (!"create".equals(type) && !"createLike".equals(type)) {
                if ("view".equals(type)) {
                    synonymBean.setMode(2);
                }
                else if ("edit".equals(type)) {
                    synonymBean.setMode(1);
                }
            }
            else {
                synonymBean.setMode(0);
            }
        }

        // Set the bean in the cache
        setCachedObject(pi, "objectBean", synonymBean);

        return synonymBean;
        
    }

    public String getCreatePage()
    {
        return "/database/schema/synonym/createSynonymPage";
    }

    public String getEditPage()
    {
       // Editing reuses the create page; the bean's mode tells the page which case applies.
       return getCreatePage();
    }

    public static String getViewPage()
    {
        return "/database/schema/synonym/viewSynonymPage";
    }

    public static String getSelectSchemaPage()
    {
        return "/database/schema/selectSchemaPage";
    }
    
    public static String getSelectDBLinkPage()
    {
        return "/database/schema/selectDBLinkPage";
    }    

    // PROTECTED METHODS

    protected String onEdit(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();

        // Called for its effect of copying request values into the bean; the returned error table
        // is not used here.
        onSubmitForm(pi);
        
        // The cancel URL leads back to the database object search, redisplayed with the object
        // type set to SYNONYM.
        String cancelURL =request.getContextPath() + "/console/database/databaseObjectsSearch?event=redisplay" +
                  "&otype=schema&objectType="  + "SYNONYM"; 
        
        setCachedObject(pi, "cancelURL", cancelURL);      

        return getEditPage();
    }

    protected String onView(PageInfo pi)
    {
        // For change-management XML initialization, the form copy and the cancel URL are skipped;
        // the view page is returned in both cases.
        if (!isXmlInitRequested(pi)) {
            HttpServletRequest request = pi.getServletRequest();
            onSubmitForm(pi);	

           String cancelURL =request.getContextPath() +"/console/database/databaseObjectsSearch?event=redisplay"+
               "&otype=schema&objectType="  + "SYNONYM"; 
            setCachedObject(pi, "cancelURL", cancelURL);
    	}	

        return getViewPage();
    }

    /**
     * Copies request parameters onto the bean, collecting conversion errors in the table, then
     * validates. It returns null only when there is no bean; otherwise it returns a table that is
     * empty when nothing failed.
     */
    protected Hashtable onSubmitForm(PageInfo pi)
    {
        Synonym synonymBean = getSynonymBean(pi);

        if (synonymBean == null) {
            return null;
        }

        HttpServletRequest request = pi.getServletRequest();
        String pageName = request.getParameter("pageName");
        ResourceBundle bundle =  ResourceBundle.getBundle(((dbObjectMsgClass == null)?(dbObjectMsgClass =loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :dbObjectMsgClass)
                .getName(),
                NLSUtil.getClientLocale(request));
        Hashtable errors = new Hashtable();

        if (pageName == null) {
            pageName = "";
        }

        BeanUtils.setPropertiesFromRequest(synonymBean, request, errors);

        // Validation is skipped on the destination object picker page, so partly filled input
        // there adds no errors.
        if (!pageName.equals(
                "/database/schema/synonym/selectDestSchemaAndObjectPage")) {
            synonymBean.validate(errors);
        }

        // When any error exists, localized title and main texts are added for the error display,
        // so a non-empty table always carries these two keys.
        if ((errors != null) && !errors.isEmpty()) {
            errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
            errors.put("mainText", bundle.getString("CORRECT_ERROR"));
        }

        return errors;
    }

    /**
     * After the base class processes the goto, the database link page is routed through
     * onSelectDBLink so that its destination attribute is set. Any other page name is returned
     * unchanged.
     */
    protected String handleGoto(PageInfo pi) throws ServletException, 
                                                    IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get source

        String source = request.getParameter("source");

        // Process goto

        super.handleGoto(pi);

        // Return page

        String pageName = request.getParameter("pageName");

        if (pageName.equals("/database/schema/selectDBLinkPage")) {
            return onSelectDBLink(pi);
        }

        return pageName;
    }
    
    protected String handleSort(PageInfo pi) throws ServletException, IOException {
    	
    	// A non-null page from the base sort wins; otherwise the two picker pages rerun their
    	// handlers so their data and attributes are rebuilt.
    	String pageName = super.handleSort(pi);
    	
    	if (pageName != null)
    		return pageName;
    	
        HttpServletRequest request = pi.getServletRequest();
        pageName = request.getParameter("pageName");
        
        if (pageName.equals("/database/schema/selectDBLinkPage")) {
        	return onSelectDBLink(pi);
        } else if(pageName.equals("/database/schema/selectSchemaPage")) {
        	return onSelectSchema(pi);
        }
        
        return pageName;
    }

    protected String onSelectSchema(PageInfo pi) throws ServletException, 
                                                        IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        // Get bean
        Synonym synonymBean = getSynonymBean(pi);

        // Moves the schema list back to row 0 before its data source is reset, so the picker opens
        // at the top of a fresh list.
        synonymBean.resetFirstVisibleRow(synonymBean.getSchemaDataSource(), 0);
        synonymBean.resetSchemaDataSource();

        // Set selectSchemaDestination
        request.setAttribute("selectSchemaDestination",
                             getSelectSchemaDestination());

        // Set selectSchemaType
        setCachedObject(pi, "selectSchemaType", "selectSchema");

        return getSelectSchemaPage();
    }

    protected String getSelectSchemaDestination()
    {
        // The picked value is written into the schemaName field of form "foo" in the window that
        // opened the picker.
        return "javascript:lovSelect(window.opener.document.foo.schemaName)";
    }

    /**
     * Stores the object type, schema and search text from the request on the bean, then runs the
     * destination query. On SQLException the result data source is cleared and an "errors"
     * attribute is set with a localized title and the driver's message. The picker page is
     * returned in both cases.
     */
    protected String onSelectDestSchemaAndObject(PageInfo pi)
                                                        throws ServletException, 
                                                               IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        String destLovObjectType = request.getParameter("destLovObjectType");
        String destLovSchemaName = request.getParameter("destLovSchemaName");
        String destSchemaAndObjectSearchCriteria = request.getParameter(
                "destSchemaAndObjectSearchCriteria");

        Synonym synonymBean = getSynonymBean(pi);

        synonymBean.setDestLovObjectType(destLovObjectType);
        synonymBean.setDestLovSchemaName(destLovSchemaName);
        synonymBean.setDestSchemaAndObjectSearchCriteria(
                destSchemaAndObjectSearchCriteria);

        try {
            synonymBean.setDestSchemaObjects();
        }
        catch (SQLException sqle) {
            synonymBean.resetDestSchmObjDS();

            Hashtable errors = new Hashtable();
            errors.put("titleText",
                       NLSUtil.getBundle(((dbObjectMsgClass == null)?(dbObjectMsgClass =loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass)
                    .getName(),
                                         request).getString("SQL_ERROR"));
            errors.put("mainText", sqle.getMessage());
            request.setAttribute("errors", errors);
        }

        return "/database/schema/synonym/selectDestSchemaAndObjectPage";
    }    

    protected String onSelectDBLink(PageInfo pi) throws ServletException, 
                                                        IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        request.setAttribute("selectDBLinkDestination",
                             getSelectDBLinkDestination());

        return getSelectDBLinkPage();
    }     

    protected String getSelectDBLinkDestination()
    {
        // The same pattern as the schema picker, writing into the DBLink field of the opener's
        // form.
        return "javascript:lovSelect(window.opener.document.foo.DBLink)";
    }    

    /**
     * Dispatches on the event name. "view" and "edit" go to their handlers; "createLike" and
     * "createSynonym" return the create page without copying the form, while "create" copies it
     * first. The picker and search-criteria events copy the form and then open their picker. An
     * unknown event still copies the form and returns null, and "cancel" goes to onCancel.
     */
    protected String onEvent(String event,
                             PageInfo pi) throws ServletException, 
                                                 IOException
    {
        HttpServletRequest request = pi.getServletRequest();

        Synonym synonymBean = getSynonymBean(pi);

        if (synonymBean == null) {
            return null;
        }

        if (event.equals("view")) {
            return onView(pi);
        }
        else if (event.equals("edit")) {
            return onEdit(pi);
        }
        else if (event.equals("create")) {
            onSubmitForm(pi);
            return getCreatePage();
        }
        else if (event.equals("createLike")) {
            return getCreatePage();
        }
        else if (event.equals("createSynonym")) {
            return getCreatePage();
        }
        else if (event.equals("selectSchema")) {
            onSubmitForm(pi);
            return onSelectSchema(pi);
        }
        else if (event.equals("selectDestSchemaAndObject")) {
            onSubmitForm(pi);
            return onSelectDestSchemaAndObject(pi);
        }
        else if (event.equals("selectDBLink")) {
            onSubmitForm(pi);
            return onSelectDBLink(pi);
        } 
        else if (event.equals("cancel")) {
            return onCancel(pi);
        }
        else if (event.equals("changeSchemaSearchCriteria")) {
            onSubmitForm(pi);
            return onSelectSchema(pi);
        }
        else if (event.equals("changeDBLinkSearchCriteria")) {
            onSubmitForm(pi);
            return onSelectDBLink(pi);
        }
        else if (event.equals("changeDestSchemaAndObjectSearchCriteria")) {
            onSubmitForm(pi);
            return onSelectDestSchemaAndObject(pi);
        }
        else {
            onSubmitForm(pi);
            return null;
        }
        
    }

    /**
     * Raw request parameter, or null if it is absent; it is not read from the cache.
     */
    protected String  getSchemaName(PageInfo pi)
    {
         return pi.getServletRequest().getParameter("sname");
    }

    protected String  getObjectName(PageInfo pi)
    {
         return pi.getServletRequest().getParameter("oname");
    }
    
    protected String  getObjectType(PageInfo pi)
    {
         return pi.getServletRequest().getParameter("otype");
    }

    protected String getEMObjectString()
    {
         return "";
    }

    /**
     * Returns null when there is no event parameter. For change-management requests the chain is
     * root, specification list, specification definition, object list and synonym. Otherwise it is
     * target links, a search result link, and then either a create link or an object link, chosen
     * by isCreating().
     */
    public Link[] getNavigatorPath(PageInfo pi)
    {
        HttpServletRequest request = pi.getServletRequest();
        ResourceBundle bundle = ResourceBundle.getBundle(((dbObjectMsgClass == null)?(dbObjectMsgClass =loadClass("oracle.sysman.db.rsc.DBObjectMsg")) :dbObjectMsgClass)
                                        .getName(),
                                        NLSUtil.getClientLocale(request));
        
        String event = request.getParameter("event");
        if (event == null)
          return null;
        String destObjectType;
        Synonym synonym = getSynonymBean(pi);
        Vector vector = new Vector();

        // Change management path
        if (isXmlInitRequested(pi)) {
             CMLinkUtils.addCMRootLinks(pi, vector);
             CMLinkUtils.addSpecListLink(pi, vector);
             CMLinkUtils.addSpecDefLink(pi, vector);
             CMLinkUtils.addCMObjectListLink(pi, vector);
             DBObjectLinkFactory.addSchemaObjectLink(pi, vector, bundle.getString("SYNONYM"));
         }
         else {
             DBObjectLinkFactory.addTargetLinks(pi, vector);
             // Only "createSynonym" labels the search result link with the plural of the
             // destination object type; every other branch adds the default search result link.
             if (event.equals("createSynonym")) {
                 destObjectType = synonym.getDestObjectType();
                 DBObjectLinkFactory.addSearchResultLink(pi, vector, bundle.getString(getPlural(destObjectType)));
             }
             else if (event.equals("selectSchema"))
                 DBObjectLinkFactory.addSearchResultLink(pi, vector);
             else if (event.equals("selectDestSchemaAndObject"))
                 DBObjectLinkFactory.addSearchResultLink(pi, vector);
             else if (event.equals("selectDBLink"))
                 DBObjectLinkFactory.addSearchResultLink(pi, vector);
             else 
                 DBObjectLinkFactory.addSearchResultLink(pi, vector);
            if (synonym.isCreating())
                DBObjectLinkFactory.addCreateSchemaObjectLink(pi, vector, bundle.getString("SYNONYM"));
            else
                DBObjectLinkFactory.addSchemaObjectLink(pi, vector, bundle.getString("SYNONYM"));
        }

        Link links[] = new Link[vector.size()];
        vector.copyInto(links);
        return links;
    }

    /**
     * Builds a bundle key from the destination type: "INDEX" gives "INDEXES" and "JAVACLASS" gives
     * "JAVACLASSES", while anything else just gets "S", for example "TABLE" gives "TABLES".
     */
    private String getPlural(String destObjectType)
    {
        String type = destObjectType;

        return !type.equals("INDEX") && !type.equals("JAVACLASS") ? type + "S" : type + "ES";
    }

    protected void resetBean(PageInfo pi)
    {
        // The base reset runs first; the values cached by instantiateBean and any stored errors
        // are then dropped.
        super.resetBean(pi);
        removeCachedObject(pi, "sname");
        removeCachedObject(pi, "oname");
        removeCachedObject(pi, "otype");
        removeCachedObject(pi, "errors");
    }

     /**
      * Chooses the help context from the cached page name: the view page has its own topic, and
      * every other page shares the general synonym topic. It returns null when no page name is
      * cached.
      */
     protected String getHelpTopic(PageInfo pageinfo) {
	String page = (String)getCachedObject(pageinfo, "pageName");
        String contextId = null;
	if(page == null) return null;

        if(page.equals(getViewPage()))
           contextId = "oemdba_consens_synonym_view_page";
        else
           contextId = "oemdba_consens_synonym_page";

        return contextId;
    }

    // Loads a class by name, failing with NoClassDefFoundError
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
}
