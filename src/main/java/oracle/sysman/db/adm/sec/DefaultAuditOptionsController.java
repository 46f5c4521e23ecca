package oracle.sysman.db.adm.sec;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.security.audit.AuditConstants;
import oracle.sysman.emo.adm.security.audit.DefaultAuditDataSource;
import oracle.sysman.emo.adm.security.audit.DefaultAuditOption;
import oracle.sysman.emo.adm.security.audit.DefaultAuditOptionItem;
import oracle.sysman.emo.adm.security.audit.DefaultAuditOptionsAttributes;

/**
 * Controller class that handles the Default Audit Options page.
 */
public class DefaultAuditOptionsController extends SecurityObjectController
  implements AuditConstants {

  /**
   * Returns the help topic ID to be use by the JSP page.
   *
   * @param  page  PageInfo object for the page
   *
   * @return String - Help topoc ID for the page
   */
  protected String getHelpTopic(PageInfo page) {
    String  helpId    = null;
    String  pageName      = (String) getCachedObject(page, "pageName");
    if (pageName != null &&
        pageName.equals("/database/security/audit/defaultAuditOptionsPage")) {
      // A help topic is returned only for the default audit options page; every other page gets
      // null.
      helpId = "oemdba_consens_audit_default_audit_options_page";
    }
    System.out.println("  defAudit, page:" + pageName + ",  help:"+helpId);
    return helpId;
  }

  /**
   * Process events for navigating Audit Default Options Page.
   */
  protected String onEvent(String event, PageInfo page) throws ServletException,
      IOException {
    HttpServletRequest request = page.getServletRequest();
    request.getSession(true);
    String             currentPage = request.getParameter("pageName");
    String             pageName = null;

    if (event.equals("showDefaultOptions")) {
      // Resetting first discards the cached option item, so the page shows options freshly read
      // from the database.
      resetBean(page);
      request.setAttribute("defaultAuditDS", getDefaultAuditDataSource(page));
      return "/database/security/audit/defaultAuditOptionsPage";
    }
    // pageName is never assigned, so events other than "showDefaultOptions" return to the page
    // named in the request.
    return (pageName == null? currentPage: pageName);
  }

  /**
   * Returns the currently used <code>DefaultAuditOptionItem</code> EMO.
   *
   * @param  page  PageInfo object for the current request and context.
   *
   * @return DefaultAuditOptionItem - object being used to generate
   *          Default Options CUI Screen
   */
  public DefaultAuditOptionItem getDefaultAuditOptionBean(PageInfo page)
  {
    HttpServletRequest request = page.getServletRequest();
    DefaultAuditOptionItem defaultAuditItem = (DefaultAuditOptionItem)
                          getCachedObject(page, "defaultAuditItem");
    // The item is created once per session cache and reused. If construction or initialization
    // fails, the error is raised and nothing is cached.
    if (defaultAuditItem == null) {
    	try{
	      defaultAuditItem = new DefaultAuditOptionItem();
	      defaultAuditItem.setUrlPrefix(request.getContextPath());
	      defaultAuditItem.setEMConnection(getEMConnection(page));
	      defaultAuditItem.setLocale(NLSUtil.getClientLocale(request));
	      defaultAuditItem.setEditMode();
	      defaultAuditItem.initialize();
     	}
     	catch(AdminObjectException ae){
     		throw new RuntimeException(ae.getMessage(), ae);
     		
     	}
    }
    setCachedObject(page, "defaultAuditItem", defaultAuditItem);
    // The same item is cached a second time under "mainEmoBean".
    setCachedObject(page, "mainEmoBean", defaultAuditItem);
    return defaultAuditItem;
  }

  /**
   * Returns the currently used <code>DefaultAuditDataSource</code> object.
   *
   * @param  page  PageInfo object for the current request and context.
   *
   * @return DefaultAuditDataSource - object being used to generate
   *          Default Options CUI Screen
   */
  public DefaultAuditDataSource getDefaultAuditDataSource(PageInfo page)
  {
    DefaultAuditOptionItem defaultAuditItem = getDefaultAuditOptionBean(page);
    DefaultAuditDataSource defDS =
                          defaultAuditItem.getDefaultOptionsDataSource(page);
    return defDS;
  }

  protected Object getBean(PageInfo page) {
    return getDefaultAuditDataSource(page);
  }

   /**
    * Overrides <code>SecurityObjectController.setRequestAttributes</code>
    * for handling special request attributes (data source and help).
    * @param page The <code>PageInfo</code> object.
    */
   protected void setRequestAttributes(PageInfo page) {
     super.setRequestAttributes(page);

     HttpServletRequest request = page.getServletRequest();
     request.getSession(true);
     String pageFileName = page.getFileName();

     // This bundle uses the request locale directly, not the client locale used for the option
     // item.
     ResourceBundle msgBundle = ResourceBundle.getBundle((auditMsgClass == null ? (auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg")).getName(): auditMsgClass.getName()),request.getLocale()); //$NON-NLS-1$

     if ( pageFileName != null && pageFileName.equals(
     		"/database/security/audit/defaultAuditOptionsPage") ) {
     		DefaultAuditDataSource defaultAuditDataSource = getDefaultAuditDataSource(page);
     		defaultAuditDataSource.setHeader(msgBundle.getString("DEFAULT_AUDIT_OPTIONS_HDR"));
     		request.setAttribute("defaultAuditDS", defaultAuditDataSource);
     		request.setAttribute("objectBean", getDefaultAuditOptionBean(page));
     }
   }

  /**
   * Constructs an array of <code>Link</code> objects that represents the
   * navigator path.
   * @param page The <code>PageInfo</code> object.
   * @return Link[] The array of <code>Link</code> objects for the navigator
   * path.
   * @see Link
   */
  public Link[] getNavigatorPath(PageInfo page) {
    HttpServletRequest request = page.getServletRequest();

    java.util.Vector vec = new java.util.Vector();
    DBObjectLinkFactory.addTargetLinks(page, vec); // add the target link


    Link link = new Link();
    ResourceBundle dbObjectMsgBundle =
        ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(): dbObjectMsgClass.getName()),request.getLocale());


    ResourceBundle msgBundle =
        ResourceBundle.getBundle((auditMsgClass == null ? (auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg")).getName(): auditMsgClass.getName()),request.getLocale());


    link.setName(dbObjectMsgBundle.getString("AUDIT"));

    link.setText(dbObjectMsgBundle.getString("AUDIT"));

    vec.addElement(link);

    // Reads back the link just added, so the destination below is always set on the audit link.
    link = (Link)(vec.lastElement());

    if (link != null) {
      String homeUrl = new StringBuffer().append(request.getContextPath()).append(
          "/console/database/security/auditHome")
          .toString();
      homeUrl = ParamUtil.appendParams(homeUrl, "target,type", page.getServletRequest());
      // Sub-tab 1 with "redisplay" sends the user back to the audit home tab holding the trails.
      homeUrl = appendURLParam(homeUrl, "subTabIndex", "1");
      homeUrl = appendURLParam(homeUrl, "event", "redisplay");
      link.setDestination(homeUrl);
    }


    // now add current page

    String pageName = (String) getCachedObject(page, "pageName");
    Link pageLink = new Link();
    DefaultAuditDataSource defDS = getDefaultAuditDataSource(page);
    // The header is set in setRequestAttributes; before that has run for this page the link text
    // can be null.
    pageLink.setText(defDS.getHeader());

    vec.addElement(pageLink);

    Link[] links = new Link[vec.size()];

    vec.copyInto(links);

    return links;

  } // end getNavigatorPath()

  protected void resetBean(PageInfo page) {
    super.resetBean(page);
    removeCachedObject(page, "defaultAuditItem");
  }

  /**
   * Called when clicked on submit button.
   * @param page The <code>PageInfo</code> object.
   * @return Hashtable If the return value is null or empty hashtable,
   *                   success.  Otherwise failure.
   */
  protected Hashtable onSubmitForm(PageInfo page) {
  	  HttpServletRequest request = page.getServletRequest();
      String pageName = request.getParameter("pageName");
      // Nothing ever adds to this table, so it stays empty and the validation messages below are
      // never added.
      Hashtable errors = new Hashtable();

      if (pageName == null) {
      	pageName = "";
      }

      if ( pageName.equals("/database/security/audit/defaultAuditOptionsPage") ) {
           DefaultAuditOptionItem defaultBean = getDefaultAuditOptionBean(page);
           DefaultAuditOptionsAttributes pageAttr =
           								(DefaultAuditOptionsAttributes) defaultBean.getOriginalAttributes();
           setDefaultOptions(page);
      }

	  if ((errors != null) && (!errors.isEmpty())) {
	  	ResourceBundle bundle =
	  					NLSUtil.getBundle(
	  						(dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName()
	  												: dbObjectMsgClass.getName()), request);
	  	errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("CORRECT_ERROR"));
      }

      return errors;
    }

    private void setDefaultOptions(PageInfo page) {
    	HttpServletRequest request = page.getServletRequest();
    	DefaultAuditOptionItem defaultBean = getDefaultAuditOptionBean(page);
    	DefaultAuditOptionsAttributes pageAttr = (DefaultAuditOptionsAttributes)
                                       		defaultBean.getCurrentAttributes();
    	int length = 0 ;
    	String strLength = request.getParameter("defaultAuditList:length");
    	// Rows are only read when the form posts its length; a non-numeric length throws
    	// NumberFormatException. Each index must exist in the current options vector or elementAt
    	// throws.
    	if(strLength!= null )
    		length = Integer.parseInt(strLength);

    	DefaultAuditOption tempDefOption = null;
    	Vector defautOptionVec = new Vector();
    	DefaultAuditOption defDA = null;

    	for(int i=0; i<length; i++){
    		tempDefOption = (DefaultAuditOption) pageAttr.m_defaultOptionsVec.elementAt(i);
    		defDA = new DefaultAuditOption();
    		// Only the statement is copied from the current option; success and failure options
    		// are taken from the request. A missing parameter leaves that field at the new
    		// option's default rather than the previous value.
    		defDA.m_statement = tempDefOption.m_statement;
    		String succ = request.getParameter("defaultAuditList:successOption:"+i);
    		if(succ!=null)
    			defDA.m_succOption = succ;

    		String fail = request.getParameter("defaultAuditList:failureOption:"+i);
    		if(fail!=null)
    			defDA.m_failOption = fail;

    		defautOptionVec.add(defDA);

    	}
        // The old vector is emptied before being replaced by the copy of the rebuilt list.
        pageAttr.m_defaultOptionsVec.removeAllElements();
    	pageAttr.m_defaultOptionsVec = (Vector)defautOptionVec.clone();
    	DefaultAuditDataSource defDS = getDefaultAuditDataSource(page);
    	defDS.setValues(pageAttr);
    }

  protected Hashtable onApply(PageInfo page) throws ServletException, IOException {
    Hashtable info = super.onApply(page);

    HttpServletRequest request = page.getServletRequest();

    ResourceBundle msgBundle =
        ResourceBundle.getBundle((auditMsgClass == null ? (auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg")).getName(): auditMsgClass.getName()),request.getLocale());

    DefaultAuditOptionItem defaultBean = getDefaultAuditOptionBean(page);

  	//Simulate default onEvent with success/failure message.
    HashMap map = new HashMap();
    map.put("event", "showDefaultOptions");

    // A non-empty result from the superclass counts as failure, and its main text becomes the
    // failure message.
    if ((info != null) && (!info.isEmpty())) {
    	map.put("operation_failed", info.get("mainText"));
    }
    else {
    	map.put("operation_successful", msgBundle.getString("SUCCESS_MODIFY_DEF_AUDIT_OPTIONS"));
    }

    String url = URLUtil.getURL(request.getContextPath() + "/console/database/security/defaultAuditOptions", map);

    url = ParamUtil.appendParams(
			  	url,
			  	"target,type",
				request);
    PageForward fwd = new PageForward(url, true);
    setPageForward(page, fwd);
    return info;
  }

  /**
   * Handles the revert action and reloads the current attributes into the
   * data source.
   * @param page The <code>PageInfo</code> object.
   * @return String The file name of the next page to load.
   * @throws ServletException jsp servlet exception.
   * @throws IOException IO error.
   */
  protected String handleRevert(PageInfo page) throws ServletException,
      IOException {

    String pageReturned = super.handleRevert(page);

    DefaultAuditOptionItem defaultBean = getDefaultAuditOptionBean(page);
  	DefaultAuditOptionsAttributes dbDefAudit = (DefaultAuditOptionsAttributes)
                                     defaultBean.getCurrentAttributes();
    DefaultAuditDataSource defDS = getDefaultAuditDataSource(page);
    // Reloads the data source from the bean's current attributes, so the page shows the reverted
    // values rather than the edited ones.
    defDS.setValues(dbDefAudit);

    return pageReturned;
  }

  private static Class auditMsgClass;

  private static Class dbObjectMsgClass;

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      // ClassNotFoundException will never be thrown, but as a last resort
      // throw a NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
