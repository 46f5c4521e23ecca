/*
 * Handles the web pages for viewing, creating and editing a single database datafile, plus the
 * confirm-then-run flow for taking datafiles offline or placing them online. onEvent sends each
 * request's event either to a handler or to a page name; a go event builds a confirmation page
 * whose confirm link carries the datafileEvent event, which then runs the command through the
 * DATAFILE command handler. All handlers share one Datafile bean that getDatafileBean keeps in the
 * controller cache under "datafileBean"; it is built once and reused until resetBean clears it.
 * The tablespace picker works on a sub-object of that bean, and its page name decides which bean
 * and which form-binding path apply.
 */
package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.stor.DatafileMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.datafile.DatafileAttributes;

public class DatafileController extends StorageObjectController{

    //...........
    // Constants .
    //...........
    public static final String DATAFILE_CLASS=Datafile.class.getName();
    /**
     * Page name of the tablespace picker; getBean, onSubmitForm and setRequestAttributes compare
     * the request's pageName against it to work on the bean's select-tablespace object instead of
     * the datafile itself.
     */
    protected final static String SELECT_TABLESPACE_PAGE="/database/selectTablespace";    



  /**
   * Returns the page to render next, or null when a page forward was set or the event is not
   * recognised; a null event also yields null.
   */
  protected String onEvent(String eventObject,
                           PageInfo pageInfo)
    throws ServletException, IOException {

      HttpServletRequest request=pageInfo.getServletRequest();

    String sourcePage = request.getParameter("pageName");      
    if (eventObject == null) return null;

    if (eventObject.equals("datafileEvent")){
      // An event for manipulating Datafile has been invoked (click
      // over Take Offline/Place Online buttons in either detail page
      // or master page).
      return doDatafileEvent(pageInfo);
    }
    else if (eventObject.equals("go")){
      // A choice was selected in master page and 'Go' button
      // was pushed.
      return onGoEvent(pageInfo);
    }
    else if (eventObject.equals("view")){
      // View/Edit button was pushed in master page. Redirect to Datafile Detail
      // to view the properties of the current selected object.
      return "/database/storage/datafile/dbfView";
    }
    else if (eventObject.equals("changeType")) {
      // The form is bound first so the bean already holds the newly chosen storage type before the
      // other type's attributes are cleared.
      onSubmitForm(pageInfo);
      Datafile datafile=(Datafile)getDatafileBean(pageInfo);
      // After binding, only the attributes of the type not chosen are reset; for example, choosing
      // OSM clears the file-system fields and keeps the OSM ones.
      if (datafile.isOsmType()) {
        datafile.resetFileSystemAttributes();
      }
      else {
        datafile.resetOsmAttributes();
      }

      // We come here when the datafile type is changed between file system and OSM. We should stay on the same page.

      return getDefaultPage();
    }
    else if (eventObject.equals("reselectDiskGroup")) {
      // The submitted disk group must be on the bean before templates are repopulated, or they
      // would be built for the previous group.
      onSubmitForm(pageInfo);
      Datafile datafile=(Datafile)getDatafileBean(pageInfo);
      if (datafile.isOsmType()) {
        datafile.repopulateTemplates();
        datafile.aliasPathMustMatchDiskGroup();
      }

      // We come here when the disk group is changed. We should stay on the same page.

      return getDefaultPage();
    }
    else if (eventObject.equals("selectTablespace"))
      return onSelectTablespaceEvent(pageInfo);
    else if (eventObject.equals("changeTablespaceSearchCriteria")) {
      // change search criteria and update bean
      Datafile datafile = (Datafile)getDatafileBean(pageInfo);
      // Scrolling is reset to the first row before the new criteria are bound, so a narrower
      // search does not open on a row past its end.
      datafile.setSelectTablespacePageFirstVisibleRow(0);
      onSubmitForm(pageInfo);

      // redirect back to page
      return onSelectTablespaceEvent(pageInfo);
    } else if(eventObject.equals("fileInfoTab") || eventObject.equals("storageLayoutTab")){
    	// Builds a link to the topology console for this object, carrying its name, the fixed type
    	// DATAFILE and the tab event, and then forwards to it with target and type copied from the
    	// request.
    	HashMap p = new HashMap();
    	p.put("oname", ((DBObject)this.getBean(pageInfo)).getName());
    	p.put("otype", "DATAFILE");
    	p.put("event", eventObject);
    	String url =URLUtil.getURL(new StringBuffer().append(request.getContextPath()).append("/console/database/topology").toString(), p);
    	
    	setPageForward(pageInfo, new PageForward(ParamUtil.appendParams(url, "target,type", request), true));
    }
    
    return null;    
  }
  

   /**
   * Returns the bean that will be used to initialize the current page.
   */
  protected Object getBean(
    PageInfo pageInfo)
  {
    // Picks the object whose properties the page binds to, based on the event parameter; a missing
    // event gives null, so no bean is used.
    HttpServletRequest request=pageInfo.getServletRequest();

    String eventObject=Em2goUtil.getParameterFromRequest(request, "event");
    if (eventObject == null){
      return null;
    }
    else if (eventObject.equals("create") || eventObject.equals("edit") ||
             eventObject.equals("createLike") || eventObject.equals("showSql") ||
             eventObject.equals("apply") || eventObject.equals("revert") ||
             eventObject.equals("go") || eventObject.equals("showDDL")){
      return getDatafileBean(pageInfo);
    }
    else if (eventObject.equals("goto")) {
      // On a goto to the tablespace picker the page binds to the bean's select-tablespace object;
      // any other goto binds to the datafile bean.
      String nextPage=request.getParameter("pageName");
      if (nextPage != null && nextPage.equals(SELECT_TABLESPACE_PAGE))
        return ((Datafile)getDatafileBean(pageInfo)).getSelectTablespaceObject();
      else
        return getDatafileBean(pageInfo);
    }
    else{
      return getDatafileBean(pageInfo);
    }
  }

  /**
   * Returns the help topic of @page@.
   */
  protected String getHelpTopic(
    PageInfo pageInfo)
  {
    HttpSession session=pageInfo.getServletRequest().getSession(true);

    // The page name comes from the controller cache, not the request, and only the view page and
    // the general page have a help topic; any other page gives null.
    String pageName=(String)getCachedObject(pageInfo, "pageName");
    if (pageName == null) return null;

    String helpTopic=null;
    if (pageName.equals("/database/storage/datafile/dbfView") ){
      helpTopic="oemdba_consens_datafile_view_page";
    }
    else if (pageName.equals("/database/storage/datafile/dbfGenPage")){
      helpTopic="oemdba_consens_datafile_page";
    }

    return helpTopic;
  }

  /**
   * Builds the confirmation page for a take-offline or place-online choice and returns its page
   * name; the real command runs later in doDatafileEvent.
   */
  protected String onGoEvent(
    PageInfo pageInfo)
  {
    // Clears the cached beans first, so the getDatafileBean call below builds a fresh bean rather
    // than reusing one from an earlier page.
    resetBean(pageInfo);
    HttpServletRequest request=pageInfo.getServletRequest();

    String op=request.getParameter("optionChoice");
    String oname=request.getParameter("oname");
    String otype="DATAFILE";
    boolean multiple=false;
    // A Vector cached under "DATAFILE@@multiOpOnames" marks a multi-object operation; with it the
    // message lists every name, and without it only the request's oname is used.
    Vector onames=(Vector)getCachedObject(pageInfo, "", otype + "@@" + "multiOpOnames");
    if (onames != null)
      multiple=true;
    String ret=null;
    String cancelURL=request.getParameter("cancelURL");
    // A cancel URL that does not resolve to this server over http or https is dropped, so backURL
    // and cancelURL below are then null.
    if (cancelURL != null && !isServerLocalURL(cancelURL, request))
      cancelURL=null;

    Hashtable msgTable=new Hashtable();
    ResourceBundle rb=null;
    Class msgCls=null;
    MessageFormat mf=null;
    String msgText="";

    msgCls=DatafileMsg.class;
    rb=NLSUtil.getBundle(msgCls.getName(), request);
    if (op.equals("TAKE_OFFLINE")){
      if (!multiple){
        String pattern=rb.getString("TXT_TAKE_OFFLINE");
        String[] msgArg={oname};
        mf=new MessageFormat(pattern);
        msgText=mf.format(msgArg);
      }
      else{
        String pattern=rb.getString("TXT_TAKE_OFFLINES");
        String names="";
        // Joins the names with ", " and no trailing comma; for example a, b, c becomes "a, b, c".
        for (int i=0, n=onames.size(); i < n; ++i){
          names+=(String)onames.elementAt(i);
          if (i != n - 1)
            names+=", ";
        }
        String[] msgArg={names};
        mf=new MessageFormat(pattern);
        msgText=mf.format(msgArg);
      }
    }
    else if (op.equals("PLACE_ONLINE")){
      if (!multiple){
        String pattern=rb.getString("TXT_PLACE_ONLINE");
        String[] msgArg={oname};
        mf=new MessageFormat(pattern);
        msgText=mf.format(msgArg);
      }
      else{
        String pattern=rb.getString("TXT_PLACE_ONLINES");
        String names="";
        for (int i=0, n=onames.size(); i < n; ++i){
          names+=(String)onames.elementAt(i);
          if (i != n - 1)
            names+=", ";
        }
        String[] msgArg={names};
        mf=new MessageFormat(pattern);
        msgText=mf.format(msgArg);
      }
    }

    // The dialog title comes from the shared DBObject bundle, while the message text above comes
    // from the datafile bundle.
    msgCls=DBObjectMsg.class;
    rb=NLSUtil.getBundle(msgCls.getName(), request);
    String title=rb.getString("CONFIRMATION");

    msgTable.put("titleText", title);
    msgTable.put("msgText", msgText);
    request.setAttribute("msgTable", msgTable);

    Datafile datafile=(Datafile)getDatafileBean(pageInfo);
    // These parameters form the confirm link: event datafileEvent sends the confirmed request back
    // through onEvent to doDatafileEvent with the same option and object name.
    HashMap params=new HashMap();
    params.put("event", "datafileEvent");
    params.put("optionChoice", op);
    params.put("otype", "datafile");
    params.put("oname", oname);
    params.put("target", request.getParameter("target"));
    params.put("type", request.getParameter("type"));
    params.put("pageName", "/database/confirmation");
    params.put("backURL", cancelURL);
    params.put("cancelURL", cancelURL);
    String url=datafile.resolveURLPrefix("/database/storage/datafile");
    url=URLUtil.getURL(url, params);
    request.setAttribute("deleteURL", url);
    request.setAttribute("backURL", cancelURL);
    ret="/database/confirmation";

    return ret;
  }

  /**
   * Runs the confirmed take-offline or place-online command and forwards back to the cancel URL
   * with a result message; it always returns null because the forward decides the next page.
   */
  protected String doDatafileEvent(
    PageInfo pageInfo)
  {
    HttpServletRequest request=pageInfo.getServletRequest();

    String op=request.getParameter("optionChoice");
    String oname=request.getParameter("oname");
    String otype="DATAFILE";
    boolean multiple=false;
    Vector onames=null;
    // Reads the same cached name list that onGoEvent used, so the confirmation and the command
    // cover the same objects.
    onames=(Vector)getCachedObject(pageInfo, "", otype + "@@" + "multiOpOnames");
    if (onames != null)
      multiple=true;
    AdminObjectContext objectContext=new AdminObjectContext();
    objectContext.setContextAttribute("otype", otype);
    // The command context holds either the list under "onames" or the single name under "oname",
    // never both.
    if (multiple){
      objectContext.setContextAttribute("onames", onames);
    }
    else
      objectContext.setContextAttribute("oname", oname);
    DBObjectCommandHandler handler=DBObjectDescriptors.getDescriptor("DATAFILE").getCommandHandler();

    ResourceBundle rb=null;

    Class msgCls=DatafileMsg.class;
    rb=NLSUtil.getBundle(msgCls.getName(), request);
    Hashtable params=new Hashtable();
    String message="";
    boolean success=true;
    try{
      // Success messages are built only after commandIssued returns normally; any exception skips
      // them and goes to the catch block.
      handler.commandIssued(op, getEMConnection(pageInfo), objectContext);
      String pattern;
      MessageFormat mf;
      String[] msgArg;
      if (!multiple){
        msgArg=new String[] {oname};
        if (op.equals("TAKE_OFFLINE")){
          pattern=rb.getString("TXT_TAKEN_OFFLINE");
          mf=new MessageFormat(pattern);
          message=mf.format(msgArg);
        }
        else if (op.equals("PLACE_ONLINE")){
          pattern=rb.getString("TXT_PLACED_ONLINE");
          mf=new MessageFormat(pattern);
          message=mf.format(msgArg);
        }
      }
      else{
        String names="";
        for (int i=0, n=onames.size(); i < n; ++i){
          names+=(String)onames.elementAt(i);
          if (i != n - 1)
            names+=", ";
        }
        msgArg=new String[] {names};
        if (op.equals("TAKE_OFFLINE")){
          pattern=rb.getString("TXT_TAKEN_OFFLINES");
          mf=new MessageFormat(pattern);
          message=mf.format(msgArg);
        }
        else if (op.equals("PLACE_ONLINE")){
          pattern=rb.getString("TXT_PLACED_ONLINES");
          mf=new MessageFormat(pattern);
          message=mf.format(msgArg);
        }
      }
    }catch (Exception e){
      success=false;
      // For a multi-object failure the name argument is blanked, because a single oname would not
      // describe the whole batch; the error pattern gets the name and the exception message as its
      // two arguments.
      oname=(multiple ? "" : oname);
      String pattern;
      MessageFormat mf;
      String[] msgArg={oname, e.getMessage()};
      if (op.equals("TAKE_OFFLINE")){
        pattern=rb.getString("ERR_TAKE_OFFLINE");
        mf=new MessageFormat(pattern);
        message=mf.format(msgArg);
      }
      else if (op.equals("PLACE_ONLINE")){
        pattern=rb.getString("ERR_PLACE_ONLINE");
        mf=new MessageFormat(pattern);
        message=mf.format(msgArg);
      }
    }

    String target="";
    String cancelURL=request.getParameter("cancelURL");
    // The result message is attached only when the cancel URL is local; otherwise the forward
    // target stays an empty string. The parameter key operation_successful or operation_failed
    // tells the receiving page which outcome occurred.
    if (cancelURL != null && isServerLocalURL(cancelURL, request)){
      target=appendURLParam(cancelURL, (success ? "operation_successful" : "operation_failed"), message);
    }
    setPageForward(pageInfo, new PageForward(target, true));
    return null;
  }

  /**
   * Resolves url against the current request URL and accepts it only when the result uses http or
   * https on the same host as the request; a relative path such as "../list" passes, while a
   * different host or an unparseable URL gives false.
   */
  private static boolean isServerLocalURL(String url, HttpServletRequest request)
  {
    try {
      URL base=new URL(request.getRequestURL().toString());
      // Backslashes become forward slashes before resolving, so a path written with backslashes is
      // checked the same way the slash form would be.
      URL resolved=new URL(base, url.trim().replace('\\', '/'));
      String protocol=resolved.getProtocol();
      return ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol))
        && base.getHost().equalsIgnoreCase(resolved.getHost());
    } catch (MalformedURLException e) {
      return false;
    }
  }

  /**
   * Publishes the datafile bean, message bundles, tablespace picker destination and tablespace
   * link as request attributes for the page templates.
   */
  protected void setRequestAttributes(
    PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request=pageInfo.getServletRequest();
    String event=request.getParameter("event");

    // The same bean is stored under three attribute names so pages that look it up by any of these
    // names see one shared object.
    request.setAttribute("datafileBean", getDatafileBean(pageInfo));
    request.setAttribute("defaultBean", getDatafileBean(pageInfo));
    request.setAttribute("mainEmoBean", getDatafileBean(pageInfo));

    Class msgCls=DatafileMsg.class;
    ResourceBundle rb=NLSUtil.getBundle(msgCls.getName(), request);
    request.setAttribute("DatafileBundle", new BundleDataObject(rb));

    msgCls=DBObjectMsg.class;
    request.setAttribute("DBObjectBundle", msgCls.getName());
    rb=NLSUtil.getBundle(msgCls.getName(), request);
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(rb)); // need uix tags in page

    // Sets up the non-modal tablespace picker launched from the default page; picking raises the
    // selectTablespace event with otype DATAFILE.
    setNonModalLOVDest(pageInfo, "tbspLovDest", "/database/storage/datafile", "selectTablespace",
                       getDefaultPage(), "&otype=DATAFILE");

    // set link text/destination
    request.setAttribute("tablespaceLink", getTablespaceLinkDestination(pageInfo));

    if (event != null && event.equals("fileInfoTab")) {
      request.setAttribute("oname", request.getParameter("oname"));
    }

    // Goto and sort both redisplay the picker, so both need its bean and the script target that
    // writes the chosen tablespace back into the opener's form.
    if (event != null && (event.equals("goto") || event.equals("sort"))) {
      String nextPage=request.getParameter("pageName");
      if (nextPage != null && nextPage.equals(SELECT_TABLESPACE_PAGE)) {
        request.setAttribute("selectTablespaceBean", ((Datafile)getDatafileBean(pageInfo)).getSelectTablespaceObject());
        request.setAttribute("selectTablespaceDestination",
                             "javascript:lovSelect(window.opener.document.foo.tablespace)");
      }
    }

  }

  /**
   * Returns the bean that will be used to initialize the current page.
   */
  protected Object getMainBean(
    PageInfo pageInfo)
  {
    // Also stores the datafile bean in the cache under "mainEmoBean" for code that looks the bean
    // up by that name.
    HttpSession session=pageInfo.getServletRequest().getSession(true);
    Datafile datafile=(Datafile)getDatafileBean(pageInfo);
    setCachedObject(pageInfo, "mainEmoBean", datafile);
    return datafile;
  }

  /**
   * Returns the cached Datafile, building it on the first call after a reset from the superclass
   * bean with the client locale, the EM connection and units.
   */
  protected Object getDatafileBean(
                                   PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session=request.getSession(true);
    Datafile datafile=(Datafile)getCachedObject(pageInfo, "datafileBean");
    if (datafile == null) {
      datafile=(Datafile)super.getBean(pageInfo);
      if (NLSUtil.getClientLocale(request) != null)
        datafile.setLocale(NLSUtil.getClientLocale(request));
      datafile.setEMConnection(getEMConnection(pageInfo));
      datafile.initializeUnits();

      // ugly determination of file system or osm
      DatafileAttributes datafileAttributes = (DatafileAttributes)datafile.getCurrentAttributes();
      // The storage type is inferred from the current attributes: a non-empty disk group means
      // OSM, and a missing one or an empty string means file system.
      if ((datafileAttributes != null) &&
          (datafileAttributes.m_diskGroup != null) &&
          (!datafileAttributes.m_diskGroup.equals(""))) {
        datafile.setStorageType("OSM");
      }
      else {
        datafile.setStorageType("FILESYSTEM");
      }

    }
    // The header is rebuilt on every call, even for a cached bean, so it always shows the current
    // file name without its directory.
    String header = getHeader(pageInfo, getString("DATAFILE", pageInfo), stripFilePath(datafile.getDatafileName()));
    datafile.setHeader(header);

    // Writing the bean back to the cache on every call keeps it in place for the next request.
    setCachedObject(pageInfo, "datafileBean", datafile);

    return datafile;
  }

  /**
   * Exposes the picker bean and the script that fills in the opener's tablespace field, then names
   * the picker page.
   */
  protected String onSelectTablespaceEvent(PageInfo pageInfo)
  {
    HttpServletRequest request=pageInfo.getServletRequest();
    request.setAttribute("selectTablespaceBean", ((Datafile)getDatafileBean(pageInfo)).getSelectTablespaceObject());
    request.setAttribute("selectTablespaceDestination",
                         "javascript:lovSelect(window.opener.document.foo.tablespace)");
    return SELECT_TABLESPACE_PAGE;
  }

  /**
   * Builds an edit link to the datafile's own tablespace, marked fromDatafile, with target and
   * type taken from the request or defaulting to empty strings.
   */
  protected String getTablespaceLinkDestination(PageInfo pageInfo)
  {
    HttpServletRequest request=pageInfo.getServletRequest();
    HttpSession session=request.getSession(true);
    String currentTbspName=request.getParameter("oname");
    Datafile datafile=(Datafile)getDatafileBean(pageInfo);
    Hashtable params=new Hashtable();
    params.put("event", "edit");
    params.put("otype", "TABLESPACE");
    params.put("oname", datafile.getTablespace());
    params.put("fromDatafile", "fromDatafile");
    String target="";
    if (request.getParameter("target") != null) target=request.getParameter("target");
    String type="";
    if (request.getParameter("type") != null) type=request.getParameter("type");    
    params.put("target", target);
    params.put("type", type);    
    String pageName=null;
    // The em2go application has a separate tablespace page path, chosen before the URL prefix is
    // resolved.
    if (EMServletUtil.isEm2goApp(request))
      pageName="/database/em2go/storage/tablespace";
    else
      pageName="/database/storage/tablespace";
    String url=datafile.resolveURLPrefix(pageName);
    url=URLUtil.getURL(url, null, params);
    return ParamUtil.appendParams(url, "target,type", request);    
  }

  /**
   * Binds request parameters onto the bean that matches the submitted page and returns the errors
   * found; it returns null only when no bean is available.
   */
  protected Hashtable onSubmitForm(
    PageInfo pageInfo)
  {
    HttpServletRequest request=pageInfo.getServletRequest();

    String pageName=request.getParameter("pageName");

    Hashtable errors=new Hashtable();

    Object beanObject=getDatafileBean(pageInfo);
    if (beanObject == null)
      return null;

    if (pageName != null) {
      // On the default page, the two property names are passed along to the binder and the whole
      // datafile is then validated, so both binding and validation errors end up in the same
      // table.
      if (pageName.equals(getDefaultPage())) {
        Vector vector=new Vector();
        vector.addElement("datafileAutoExtend");
        vector.addElement("datafileReuse");

        BeanUtils.setPropertiesFromRequest(beanObject, request, errors, vector);

        Datafile datafile = (Datafile)beanObject;
        datafile.validate(errors);
      }
      else if (pageName.equals(SELECT_TABLESPACE_PAGE)) {
        BeanUtils.setPropertiesFromRequest(((Datafile)beanObject).getSelectTablespaceObject(), request, errors);
      }
      else {
        BeanUtils.setPropertiesFromRequest(beanObject, request, errors);
      }
    }
    else {
      BeanUtils.setPropertiesFromRequest(beanObject, request, errors);
    }

    // The title and main text are added only when some error was recorded, so an empty table means
    // the submit succeeded.
    if (errors != null && !errors.isEmpty()) {
      Class msgCls=DBObjectMsg.class;
      ResourceBundle rb=NLSUtil.getBundle(msgCls.getName(), request);
      msgCls=DatafileMsg.class;
      ResourceBundle rb1=NLSUtil.getBundle(msgCls.getName(), request);
      errors.put("titleText", rb.getString("VALIDATION_ERROR"));
      errors.put("mainText", rb1.getString("TXT_EXAMINE_ERRORS"));
    }

    return errors;
  }


  /**
   * Builds the breadcrumb links. A non-empty id gives target links then the datafile; a tablespace
   * origin gives target links, a datafile search link, then the datafile; otherwise target links,
   * the search results, then the datafile.
   */
  public Link[] getNavigatorPath(
                                 PageInfo pageInfo)
  {
    String path="";
    ResourceBundle rb = null;
    Class msgCls = DatafileMsg.class;
    rb = ResourceBundle.getBundle(msgCls.getName(), ((Datafile)getDatafileBean(pageInfo)).getLocale());
    Datafile datafile = (Datafile)getDatafileBean(pageInfo);
    String datafileSt = getString("DATAFILE", pageInfo);
    String datafileName = stripFilePath(datafile.getDatafileName());

    String datafilesSt = getString("DATAFILES", pageInfo);

    HttpServletRequest  request = pageInfo.getServletRequest();
    String              event = request.getParameter("event");
    String              pageName = request.getParameter("pageName");

    String id =  request.getParameter("id");
    String fromTablespace = request.getParameter("fromTablespace");

    Vector link_vector = new Vector();
    if (id != null && !id.trim().equals("")) {
      DBObjectLinkFactory.addTargetLinks(pageInfo, link_vector);
      DBObjectLinkFactory.addDatafileLink(pageInfo, link_vector, getHeader(pageInfo, datafileSt, datafileName));
    } else if (datafile.isFromTablespace() || (fromTablespace != null && fromTablespace.equals("fromTablespace"))) {
      // Setting the flag on the cached bean keeps the tablespace-origin breadcrumbs on later
      // requests that no longer carry fromTablespace.
      datafile.setFromTablespace(true);
      DBObjectLinkFactory.addTargetLinks(pageInfo, link_vector);
      DBObjectLinkFactory.addSearchObjectsLink(pageInfo, "datafile", datafilesSt, link_vector);
      DBObjectLinkFactory.addDatafileLink(pageInfo, link_vector, getHeader(pageInfo, datafileSt, datafileName));
    } else if (event.equals("showSql") && pageName.equals("/database/showSQL")) {
      // The show-SQL page gets no breadcrumbs at all.
      return null;
    } 
    else {
      DBObjectLinkFactory.addTargetLinks(pageInfo, link_vector);
      DBObjectLinkFactory.addSearchResultLink(pageInfo, link_vector);
      DBObjectLinkFactory.addDatafileLink(pageInfo, link_vector,  getHeader(pageInfo, datafileSt, datafileName));
    }

    Link[] links = new Link[ link_vector.size() ];
    link_vector.copyInto(links);
    return links;
  }


    /**
     * Keeps only the part after the last separator; for example "/u01/data/users01.dbf" gives
     * "users01.dbf". Backslashes are checked only when there is no forward slash, and null or a
     * bare name is returned unchanged.
     */
    protected static String stripFilePath(String filePath) {
      String datafileName = filePath;
      if (filePath != null) {
        if (filePath.indexOf("/") != -1) 
          datafileName=filePath.substring(filePath.lastIndexOf("/")+1);
        else if (filePath.indexOf("\\") != -1) 
          datafileName=filePath.substring(filePath.lastIndexOf("\\")+1);
      }
      return datafileName;

    }


  /**
   * The general datafile page; the change-type and disk-group events return to it, and
   * onSubmitForm validates when this page is submitted.
   */
  protected String getDefaultPage()
  {
    return "/database/storage/datafile/dbfGenPage";
  }

  protected String getGraphLayoutPage()
  {
    return "/database/storage/datafile/dbfStorageLayout";
  }

  protected String getFileInfoPage()
  {
    return "/database/storage/datafile/dbfFileInfo";
  }

  /**
   * Restores the cached bean's values and returns to the general page, keeping the same bean
   * instead of building a new one.
   */
  protected String handleRevert(
    PageInfo pageInfo)
    throws ServletException, IOException{
    ((Datafile)getDatafileBean(pageInfo)).revert();
    return getDefaultPage();
  }
  /**
   * Clears the superclass state and then drops both cached beans, so the next getDatafileBean call
   * builds a fresh Datafile.
   */
  protected void resetBean(
    PageInfo pageInfo){
    super.resetBean(pageInfo);
    HttpServletRequest request=pageInfo.getServletRequest();
    HttpSession session=request.getSession(true);
      setCachedObject(pageInfo, "datafileBean", null);
      setCachedObject(pageInfo, "selectTablespaceBean", null);
  }

}
