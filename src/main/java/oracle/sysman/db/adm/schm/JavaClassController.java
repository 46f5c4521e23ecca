/*
 * Runs the web pages that view, create, edit and compile a Java class schema object. onEvent
 * routes each request's event to a handler. The handler copies form values into a JavaClass bean,
 * validates, commits or compiles it, and returns the path of the next page. The JavaClass bean and
 * a ResolverDataSource built from it live in the page's output cache under "objectBean" and
 * "resolverBean", so later requests reuse them until resetBean drops them. onSubmitForm picks the
 * bean to fill from the pageName request parameter and returns the error table; many handlers call
 * it first so the bean holds the latest input.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.schema.java.ResolverDataSource;
import oracle.sysman.emo.adm.schema.java.javaclass.JavaClass;

public class JavaClassController extends SchemaObjectController {
  /**
   * Filled by loadClass the first time the bundle class name is needed, then reused; being static,
   * it is shared by every controller instance.
   */
  static Class CLASS_javaSourceTypeMsgClass;

  static Class CLASS_dbObjectMsgClass;

  /**
     * Get the Object Bean
     * <p>
     * 
     * @return The Object bean
     */
  protected Object getBean(PageInfo p_pageInfo) {
    HttpServletRequest l_request = p_pageInfo.getServletRequest();

    // Get a new instance from output cache if exists
    Object l_javaClassBean = null;
    String l_mbn = "objectBean";
    // The cache makes every call during the page's life return the same JavaClass; only on a cache
    // miss is a bean taken from the superclass and given a mode.
    l_javaClassBean = getCachedObject(p_pageInfo, l_mbn);

    if (l_javaClassBean == null) {
      l_javaClassBean = super.getBean(p_pageInfo);
      // A non-empty error table together with a cancelURL parameter means validation failed
      // earlier and the user then cancelled. In that case a forward to the search page is
      // registered and null is returned, so onEvent also returns null, and the fresh bean is not
      // cached.
      Hashtable errors = (Hashtable) l_request.getAttribute(JavaSourceConstants.ERRORS);
      if ((errors != null) && !(errors.isEmpty())
          && (l_request.getParameter("cancelURL") != null)) {
        // we get here when there were validation errors but the user clicked
        // on cancel. Just go to the search page.
        PageForward pf;

        String l_pathInfo = "";

        // With context path /em this starts as
        // /em/console/database/databaseObjectsSearch?event=redisplay. The encoded error text is
        // added as operation_failed, then otype=schema&objectType=JAVACLASS, and the names target
        // and type are passed to ParamUtil.appendParams with the request.
        String newUrl = l_request.getContextPath() + "/console/database/databaseObjectsSearch"
            + "?event=" + "redisplay";
        // "mainText" is the key onSubmitForm fills with the correct-error message. It is appended
        // to the URL encoded.
        String opFailed = (String) errors.get("mainText");
        newUrl = newUrl + "&operation_failed=" + URLUtil.encode(opFailed);
        String objectName = newUrl + "&otype=schema&objectType=JAVACLASS";
        pf = new PageForward(ParamUtil.appendParams(objectName, "target,type", l_request), true);
        setPageForward(p_pageInfo, pf);
        return null;
      }

      // Any other event, including a missing one, falls back to edit mode 1.
      String pageEvent = l_request.getParameter("event");

      // Modes: 0 create, 1 edit, 2 view, 3 delete row
      if ("view".equals(pageEvent)) {
        ((JavaClass) l_javaClassBean).setMode(2);
      } else if ("create".equals(pageEvent)) {
        ((JavaClass) l_javaClassBean).setMode(0);
      } else if ("deleteRow".equals(pageEvent)) {
        ((JavaClass) l_javaClassBean).setMode(3);
      } else {
        ((JavaClass) l_javaClassBean).setMode(1);
      }
      // The bean is cached only after its mode is set, so later calls keep that mode without
      // reading the event again.
      setCachedObject(p_pageInfo, l_mbn, l_javaClassBean);
    }

    return l_javaClassBean;
  }

  /*
     * Get the Resolver schema and name Bean
     */
  protected ResolverDataSource getResolverBean(PageInfo p_pageInfo) {
    HttpServletRequest l_request = p_pageInfo.getServletRequest();

    // Get a new instance from output cache if exists
    ResolverDataSource resolverBean = null;
    resolverBean = (ResolverDataSource) getCachedObject(p_pageInfo, "resolverBean");
    // getBean may return null on the cancel path; the resolver bean then stays null and null is
    // cached and returned.
    JavaClass l_javaClassBean = (JavaClass) getBean(p_pageInfo);

    if (resolverBean == null) {
      if (l_javaClassBean != null) {
        resolverBean = new ResolverDataSource(l_javaClassBean, "JAVACLASS", l_request
            .getContextPath());
        // The list-of-values parameters come from the target, type, sname and oname request
        // parameters and point back to RESOLVERS_PAGE.
        resolverBean.setLOVParams(l_request.getParameter("target"), l_request.getParameter("type"),
            JavaSourceConstants.RESOLVERS_PAGE, l_request.getParameter("sname"), l_request
                .getParameter("oname"));
        resolverBean.setLocale(NLSUtil.getClientLocale(l_request));
        // Mode 2 is view, so the resolver table is read-only only while viewing.
        if (2 == l_javaClassBean.getMode()) {
          resolverBean.setReadOnly(true);
        } else {
          resolverBean.setReadOnly(false);
        }
      }
      setCachedObject(p_pageInfo, "resolverBean", resolverBean);
    } else {
      // A cached resolver bean gets its read-only flag recomputed on each call, so it follows the
      // main bean's current mode; a null main bean leaves it editable.
      if ((l_javaClassBean != null) && (l_javaClassBean.getMode() == 2)) {
        resolverBean.setReadOnly(true);
      } else {
        resolverBean.setReadOnly(false);
      }
    }
    return resolverBean;
  }

  protected void resetBean(PageInfo pageInfo) {
    super.resetBean(pageInfo);
    // Dropping the resolver bean together with the main bean's state makes it be rebuilt from the
    // next main bean, not kept bound to the old one.
    removeCachedObject(pageInfo, "trueOtype");
    removeCachedObject(pageInfo, "resolverBean");
  }

  /**
     * Handle the compile event.
     * 
     * @return The forward URL
     */
  public String handleCompile(PageInfo p_pi) throws ServletException, IOException {
    // Form values are applied and validated first. Any error goes back to the page named by
    // pageName with nothing committed or compiled.
    Hashtable submitErrors = onSubmitForm(p_pi);
    HttpServletRequest l_request = p_pi.getServletRequest();
    if ((submitErrors != null) && !(submitErrors.isEmpty())) {
      String errorPage = getPageName(p_pi);
      if (errorPage != null) {
        l_request.setAttribute("pageName", errorPage);
      }
      return errorPage;
    }

    // The bundle class is loaded once and kept in the static field; the same pattern recurs below.
    ResourceBundle bundle = NLSUtil.getBundle(
        (CLASS_javaSourceTypeMsgClass == null ? (CLASS_javaSourceTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))
            : CLASS_javaSourceTypeMsgClass).getName(), l_request);

    boolean error = false;
    JavaClass l_javaClass = (JavaClass) getBean(p_pi);
    Hashtable errors = new Hashtable();
    // Shown as schema.name, for example APP.Hello.
    String displayName = getMainBeanSchema(l_javaClass) + "." + getMainBeanName(l_javaClass);
    ResourceBundle msgBundle = NLSUtil.getBundle(
        (CLASS_dbObjectMsgClass == null ? (CLASS_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            : CLASS_dbObjectMsgClass).getName(), l_request);

    try {
      // commit(true) runs before onCompile so the compile works on the saved data. A failure in
      // either puts the exception text under "errors" and skips the success message.
      l_javaClass.commit(true); // Commit the data.
      l_javaClass.onCompile(); // Compile the class.
    } catch (AdminObjectException ade) {
      errors.put(JavaSourceConstants.TITLE_TEXT, msgBundle.getString("ERRORS"));
      errors.put(JavaSourceConstants.MSG_TEXT, ade.toString());
      l_request.setAttribute(JavaSourceConstants.ERRORS, errors);
      error = true;

    }
    if (!error) {
      // The error listing is switched on only when the class ended up invalid, so compile errors
      // are shown with the message.
      l_javaClass.setShowErrors(!l_javaClass.isValid());
      String mainText = l_javaClass.isValid() ? bundle
          .getString("JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG")
          : bundle.getString("JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG");
      // MessageFormat puts the display name into argument 0 of the chosen pattern, if the pattern
      // has one.
      MessageFormat mf = new MessageFormat(mainText);
      String formatedString = mf.format(new Object[] { displayName });

      errors.put(JavaSourceConstants.TITLE_TEXT, msgBundle.getString("UPDATE_MESSAGE"));
      errors.put(JavaSourceConstants.MSG_TEXT, formatedString);
      // Both the clean and the with-errors outcomes are reported as "info", not "errors", so the
      // page treats a compile with errors as a message and not a failed submit.
      l_request.setAttribute("info", errors);

    }// end (!error)
    // Either way the user returns to the page named by the pageName parameter, or null when none
    // was sent.
    String pageName = getPageName(p_pi);
    if (pageName != null) {
      l_request.setAttribute("pageName", pageName);
    }
    return pageName;
  }

  /**
     * Get the page name from the request.
     * <p>
     * 
     * @return The page name parameter
     */
  protected String getPageName(PageInfo pi) {
    HttpServletRequest l_request = pi.getServletRequest();
    String l_pageName = l_request.getParameter("pageName");
    return l_pageName;
  }

  private void setResolverSchemaDestination(PageInfo pi) {
    String tablerowNum = null;
    HttpServletRequest l_request = pi.getServletRequest();
    // A numeric tablerow is cached so that later requests without it, such as sort or goto in the
    // popup, still aim at the same row. A missing or non-numeric value falls back to the cached
    // row.
    tablerowNum = toRowNumber(l_request.getParameter("tablerow"));
    if (tablerowNum != null) {
      setCachedObject(pi, "tablerow", tablerowNum);
    }
    if (tablerowNum == null) {
      tablerowNum = (String) getCachedObject(pi, "tablerow");
    }
    // For tablerow 3 this gives
    // javascript:lovSelect(window.opener.document.foo['resolverUI:1:3']), which lets the popup
    // write into that row's field in the opener's form.
    String selectSchemaDestination = "javascript:lovSelect(window.opener.document.foo['resolverUI:1:"
        + tablerowNum + "'])";
    l_request.setAttribute(JavaSourceConstants.SELECT_RESOLVER_SCHEMA_DEST,
        selectSchemaDestination);
  }

  /**
   * Returns the text unchanged only if it parses as an int: "2" and "-1" pass, while "x" and
   * "99999999999" (too large for int) give null.
   */
  private static String toRowNumber(String value) {
    if (value == null) {
      return null;
    }
    try {
      Integer.parseInt(value);
      return value;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  protected String onSelectResolverSchemaName(PageInfo pi) throws ServletException, IOException {
    // The target row is recorded before the schema list is reset, so the popup opens on a
    // requeried list that writes back into that row.
    setResolverSchemaDestination(pi);
    JavaClass javaClass = (JavaClass) getBean(pi);
    if (javaClass != null) {
      javaClass.resetSchemaDataSource();
    }
    return JavaSourceConstants.SELECT_RESOLVER_SCHEMA_NAME;
  }

  protected String handleSelectSchemaName(PageInfo pi) throws ServletException, IOException {
    HttpServletRequest l_request = pi.getServletRequest();
    // Targets the schemaName field of the opener's form foo. It is cached as well as set on the
    // request so setRequestAttributes can restore it on later requests for the select schema page.
    String selectSchemaDestination = "javascript:lovSelect(window.opener.document.foo."
        + "schemaName" + ")";
    l_request.setAttribute(JavaSourceConstants.SELECT_SCHEMA_DEST, selectSchemaDestination);
    setCachedObject(pi, JavaSourceConstants.SELECT_SCHEMA_DEST, selectSchemaDestination);

    return JavaSourceConstants.SELECT_SCHEMA_NAME;

  }

  protected String handleSelectObjectTypeSchema(PageInfo pi) throws ServletException, IOException {
    HttpServletRequest l_request = pi.getServletRequest();
    // Same as handleSelectSchemaName but writes into objectTypeSchema of objectPageForm. Both
    // share one cache key, so whichever ran last wins.
    String selectSchemaDestination = "javascript:lovSelect(window.opener.document.objectPageForm."
        + "objectTypeSchema" + ")";
    l_request.setAttribute(JavaSourceConstants.SELECT_SCHEMA_DEST, selectSchemaDestination);
    setCachedObject(pi, JavaSourceConstants.SELECT_SCHEMA_DEST, selectSchemaDestination);
    return JavaSourceConstants.SELECT_SCHEMA_NAME;

  }

  protected String onEvent(String eventName, PageInfo pi) throws ServletException, IOException {
    // If null, something wrong, exit.
    if (getBean(pi) == null) {
      return null;
    }

    if (eventName == null) {
      // An empty string lets the equals checks below run safely, and marks an event-less submit
      // from the resolver schema page.
      eventName = "";
    }

    HttpServletRequest l_request = pi.getServletRequest();
    // get the next page url
    String nextPage = null;
    // Branches that return directly skip the pageName handling at the end. Compile, the resolver
    // schema refresh and the two schema-select branches fall through to it.
    if (eventName.equals("compile")) {
      nextPage = handleCompile(pi);
    } else if (eventName.equals("showErrors")) {
      return onShowErrors(pi);
    } else if (eventName.equals(JavaSourceConstants.ADD_ROW)) {
      return onAddRow(pi);
    } else if (eventName.equals("deleteRow")) {
      return onDeleteRow(pi);
    } else if (eventName.equals("selectResolverSchema")) {
      return onSelectResolverSchemaName(pi);
    } else if (((eventName.equals("") && JavaSourceConstants.SELECT_RESOLVER_SCHEMA_NAME
        .equals(getPageName(pi))) || (eventName
        .equals("changeResolverSchemaSearchCriteria")))) {
      onSubmitForm(pi);
      JavaClass javaBean = (JavaClass) getBean(pi);
      if (javaBean != null) {
        javaBean.resetSchemaDataSource();
      }
      setResolverSchemaDestination(pi);
    } else if (eventName.equals("edit")) {
      JavaClass classBean = (JavaClass) getBean(pi);
      // getBean returns the cached bean already checked at the top of onEvent, so classBean is not
      // null here.
      if (classBean.isViewShowErrors()) {
        classBean.setShowErrors(true);
      }
      return "/database/schema/java/javaclass/generalPage";
    } else if (eventName.equals(JavaSourceConstants.SELECT_SNAME)) {
      nextPage = handleSelectSchemaName(pi);
    } else if (eventName.equals(JavaSourceConstants.SELECT_OBJ_TYPE_SCHEMA)) {
      nextPage = handleSelectObjectTypeSchema(pi);
    } else if (eventName.equals("changeOnSchema")) {
      onSubmitForm(pi);
      return "/database/schema/java/selectSchemaAndObjectPage";
    }

    else if (eventName.equals("view")) {
      return "/database/schema/java/javaclass/pageView";
    } else if (eventName.equals("gotoValue1")) {
      onSubmitForm(pi);
      l_request.setAttribute("pageName", "/database/schema/java/javaclass/generalPage");
      return "/database/schema/java/javaclass/generalPage";

    } else if (eventName.equals("gotoValue2")) {
      onSubmitForm(pi);
      l_request.setAttribute("pageName", JavaSourceConstants.RESOLVERS_PAGE);
      return JavaSourceConstants.RESOLVERS_PAGE;
    }

    // Set the page to return to
    String pageName = getPageName(pi);
    if (pageName != null) {
      pi.getServletRequest().setAttribute("pageName", pageName);
    }
    // Handlers that produced no page fall back to the current page.
    if (nextPage == null) {
      nextPage = pageName;
    }
    return nextPage;
  }

  /**
     * SetProperties From Request
     * 
     * @param p_pi
     *            The page info object.
     * @return errors A Hashtable containing the errors.
     */
  protected Hashtable onSubmitForm(PageInfo p_pi) {
    HttpServletRequest l_request = p_pi.getServletRequest();
    // pageName decides where the parameters go: the general page fills the JavaClass bean, the
    // resolvers page fills the resolver bean, and any other page gets only the superclass's
    // handling.
    String specificPageName = getPageName(p_pi);
    Hashtable errors = super.onSubmitForm(p_pi);
    JavaClass l_javaClassBean = (JavaClass) getBean(p_pi);

    if ("/database/schema/java/javaclass/generalPage".equals(specificPageName)) {
      BeanUtils.setPropertiesFromRequest(l_javaClassBean, l_request, errors);
      // Checkbox fields count as checked when the parameter is present at all, whatever its value.
      l_javaClassBean.setCompile(l_request.getParameter(JavaSourceConstants.COMPILE) != null);
      // No-force and replace are read only while creating, so editing keeps their current values.
      if (l_javaClassBean.isCreating()) {
        l_javaClassBean.setNoForce(l_request.getParameter(JavaSourceConstants.NOFORCE) != null);
        l_javaClassBean.setReplace(l_request.getParameter(JavaSourceConstants.REPLACE) != null);
      }
      // validate adds any problems to the same error table.
      l_javaClassBean.validate(errors);
    } else if (JavaSourceConstants.RESOLVERS_PAGE.equals(specificPageName)) {
      ResolverDataSource resolverBean = getResolverBean(p_pi);
      BeanUtils.setPropertiesFromRequest(resolverBean, l_request, errors);
    }

    if ((errors != null) && !(errors.isEmpty())) {
      // Stored under "errors", the key JavaSourceConstants.ERRORS that getBean checks. The
      // mainText added below is what getBean puts in the search URL if the user cancels.
      l_request.setAttribute("errors", errors);
      ResourceBundle bundle = ResourceBundle.getBundle(
          (CLASS_dbObjectMsgClass == null ? (CLASS_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
              : CLASS_dbObjectMsgClass).getName(), NLSUtil.getClientLocale(l_request));
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
    }
    return errors;
  }

  protected String handleGoto(PageInfo pi) throws ServletException, IOException {
    // Handles only the resolver schema popup: onGoto does its navigation and the row target is set
    // again. Other pages give null.
    onSubmitForm(pi);
    HttpServletRequest l_request = pi.getServletRequest();
    String specificPageName = getPageName(pi);
    if (specificPageName != null && specificPageName.equals(JavaSourceConstants.SELECT_RESOLVER_SCHEMA_NAME)) {

      onGoto(pi);
      setResolverSchemaDestination(pi);
      return JavaSourceConstants.SELECT_RESOLVER_SCHEMA_NAME;
    }

    return null;
  }

  protected String handleSort(PageInfo p_pi) throws ServletException, IOException {
    HttpServletRequest l_request = p_pi.getServletRequest();
    String forward = super.handleSort(p_pi);
    // The sorted popup page needs the selection link again. If the superclass gives no forward,
    // the pageName parameter is used.
    setResolverSchemaDestination(p_pi);
    if (forward != null) {

      return forward;
    }
    return l_request.getParameter("pageName");
  }

  /**
     * Set the request atrributes.
     * <p>
     * 
     * @param p_pi
     *            The page info object.
     */
  protected void setRequestAttributes(PageInfo p_pi) {
    super.setRequestAttributes(p_pi);

    HttpServletRequest l_request = p_pi.getServletRequest();
    Object def = getBean(p_pi);

    // Pages get the bundle both as a class name and, below, as a BundleDataObject.
    l_request.setAttribute("JavaSourceTypeBundle", (CLASS_javaSourceTypeMsgClass == null ? (CLASS_javaSourceTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))
        : CLASS_javaSourceTypeMsgClass).getName());

    l_request.setAttribute("uixJavaSourceTypeBundle",
        new BundleDataObject(NLSUtil.getBundle((CLASS_javaSourceTypeMsgClass == null
            ? (CLASS_javaSourceTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.JavaSourceTypeMsg"))
            : CLASS_javaSourceTypeMsgClass).getName(), l_request)));

    // objectBean and mainEmoBean both refer to the same JavaClass bean; the resolver bean is built
    // or refreshed by the call below.
    l_request.setAttribute("objectBean", def);
    l_request.setAttribute("mainEmoBean", def);
    l_request.setAttribute("resolverBean", getResolverBean(p_pi));

    String pageName = l_request.getParameter("pageName");

    // On the select schema page, the link saved by handleSelectSchemaName or
    // handleSelectObjectTypeSchema is restored, because a later request there may not run either
    // handler.
    if (pageName != null && (pageName.equals(JavaSourceConstants.SELECT_SCHEMA_NAME)))

    {
      l_request.setAttribute(JavaSourceConstants.SELECT_SCHEMA_DEST, getCachedObject(p_pi,
          JavaSourceConstants.SELECT_SCHEMA_DEST));
    }

  }

  /**
     * Returns the navigator path for the Java class.
     * <p>
     * 
     * @param p_pageInfo
     *            The page info object
     * @return An array of Link objects
     */
  public Link[] getNavigatorPath(PageInfo p_pageInfo) {
    JavaClass bean = (JavaClass) getBean(p_pageInfo);
    // While creating, no path is built. Otherwise links are added in order: target, search result,
    // then the object labelled with the JAVACLASS message.
    if (bean.isCreating())
      return null;
    ResourceBundle msgBundle = NLSUtil.getBundle(
        (CLASS_dbObjectMsgClass == null ? (CLASS_dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
            : CLASS_dbObjectMsgClass).getName(), p_pageInfo.getServletRequest());
    Vector v = new Vector();
    DBObjectLinkFactory.addTargetLinks(p_pageInfo, v);
    DBObjectLinkFactory.addSearchResultLink(p_pageInfo, v);
    DBObjectLinkFactory.addSchemaObjectLink(p_pageInfo, v, msgBundle.getString("JAVACLASS"));

    Link[] l_links = new Link[v.size()];
    v.copyInto(l_links);
    return l_links;
  }

  protected String getDefaultPage() {
    return "/database/schema/java/javaclass/generalPage";
  }

  protected String onShowErrors(PageInfo p_pi) throws IOException, ServletException {
    JavaClass mainEmoBean = (JavaClass) getBean(p_pi);
    // Each call flips the flag, so two showErrors events in a row restore the first state.
    mainEmoBean.setShowErrors(!mainEmoBean.getShowErrors());
    return "/database/schema/java/javaclass/generalPage";

  }

  protected String onAddRow(PageInfo p_pi) {
    // The resolvers form is applied first so values typed into existing rows survive adding a row.
    onSubmitForm(p_pi);
    JavaClass mainEmoBean = (JavaClass) getBean(p_pi);
    mainEmoBean.addResolverRow();
    return JavaSourceConstants.RESOLVERS_PAGE;

  }

  protected String onDeleteRow(PageInfo p_pi) {
    // Applying the form before removing keeps edits in the remaining rows.
    onSubmitForm(p_pi);
    HttpServletRequest l_request = p_pi.getServletRequest();
    JavaClass mainEmoBean = (JavaClass) getBean(p_pi);
    String selectedRow = toRowNumber(l_request.getParameter("resolverUI:selected"));
    // resolverUI:selected must be a number; a missing or non-numeric value deletes nothing
    // and redisplays the page. The index is cast to short.
    if (selectedRow == null) {
      return JavaSourceConstants.RESOLVERS_PAGE;
    }
    // This parse cannot fail, since toRowNumber already checked the text. With the short cast, 5
    // removes row 5, while 32768 becomes -32768.
    int row = Integer.parseInt(selectedRow);

    mainEmoBean.removeResolverAt((short) row);

    return JavaSourceConstants.RESOLVERS_PAGE;

  }

  protected String getHelpTopic(PageInfo p_pi) {
    String topic = null;
    HttpServletRequest request = p_pi.getServletRequest();
    // The page name comes from the cache, not from the request. No cached name, or any page other
    // than the general and resolvers pages, gives a null topic.
    String pageName = (String) getCachedObject(p_pi, "pageName");
    if (pageName == null) {
      return null;
    }

    else if (pageName.equals("/database/schema/java/javaclass/generalPage")) {
      topic = "oemdba_consens_java_class_general_page";
    } else if (pageName.equals(JavaSourceConstants.RESOLVERS_PAGE)) {
      topic = "oemdba_consens_java_class_resolvers_page";
    }

    return topic;
  }

  static Class loadClass(String p_class) {

    try {
      // A missing class is rethrown as NoClassDefFoundError, an unchecked Error, so callers need
      // no checked-exception handling.
      return Class.forName(p_class);
    } catch (ClassNotFoundException x) {
      throw (new NoClassDefFoundError(x.getMessage()));
    }
  }
}
