/*
 * Serves the pages for creating, copying, viewing, editing and deleting a scheduler program. Each
 * request goes through onEvent, which dispatches on the event parameter. Most branches work on the
 * Program bean returned by getProgramBean, which reuses the one cached under "programBean" or
 * builds one in getNewBean from the request's oname, target and type parameters. resetBean clears
 * that cache, so the events that open a page start with a fresh bean, while form-driven events
 * (argument add and delete, type change, procedure selection) keep editing the cached one. Load
 * and remove failures are reported through an "errors" request attribute instead of being thrown.
 */
package oracle.sysman.db.adm.inst.schr;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.rsc.inst.ProgramMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.scheduler.Program;
import oracle.sysman.emo.adm.instance.scheduler.ProgramArguments;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;

public class ProgramController extends DBController
{
  private static final String HELP_PREFIX = "oemdba_consens_";
  private static final String HELP_SUFFIX = "_page";
  
  /**
   * Page used for create, createLike, edit and argument changes, and by reload when the cached
   * bean is not in view mode.
   */
  protected String getDefaultPage()
  {
    return "/database/instance/scheduler/programPage";
  }
  
  /**
   * Read-only page, used by the view event and by reload when the cached bean's mode is 2.
   */
  private String getViewPage()
  {
    return "/database/instance/scheduler/programView";
  }
  
  /**
   * Publishes what every rendered page needs: the ProgramMsg and DBObjectMsg bundles wrapped for
   * data binding, the current URI as the default destination, the arguments data source and the
   * procedure selector's cancel URL.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);
    
    HttpServletRequest req = info.getServletRequest();
    req.setAttribute("ResourceBundle",
        new BundleDataObject(NLSUtil.getBundle(ProgramMsg.class.getName(), req)));
    req.setAttribute("DBObjectMsgBundle",
        new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), req)));
    req.setAttribute("DBObjectBundle", DBObjectMsg.class.getName());
    req.setAttribute("defaultDest", req.getRequestURI());
    // pageName names the pop-up being rendered; only the schema or schema-object selector gets its
    // javascript callback, which writes the chosen value back into progForm in the opener window.
    String dest = req.getParameter("pageName");
    if (dest != null && dest.equals("/database/schema/selectSchemaPage"))
    {
      req.setAttribute("selectSchemaDestination",
          getDestSchemaDestination());
    }
    if (dest != null && dest.equals("/database/schema/selectSchemaObjectPage"))
    {
      req.setAttribute("selectSchemaObjectDestination",
          getDestSchemaObjectDestination());
    }
    // Fetching the arguments builds and caches the Program bean if none is cached yet, so every
    // rendered page has one.
    req.setAttribute("dataSourceBean", getProgramArgumentsBean(info));
    
    // Cancelling the procedure selector sends event=reload, which keeps the cached bean, and
    // carries target, type and oname over so the same program is shown again.
    String cancelUrl = "/em/console/database/instance/schr/program?event=reload";
    String param_list = "target,type,oname"; 
    req.setAttribute("selectProcCancelURL", ParamUtil.appendParams(cancelUrl, param_list, req));
  }
  
  /**
   * Returns the cached bean, or a new one from getNewBean; it returns null only when construction
   * failed, and then "errors" holds the reason. The event then sets the mode: create and
   * createLike give 0, edit 1, view 2 and delete 3. Any other event leaves the mode unchanged, so
   * a cached bean keeps it across form posts and reload.
   */
  private Program getProgramBean(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    Program bean = ((Program)getCachedObject(info, "programBean"));
    if (bean == null)
    {
      bean = getNewBean(info);
      if (bean == null)
        return null;
    }
    // Re-caching on every call also stores a newly built bean, so later events in the session
    // reuse it.
    setCachedObject(info, "programBean", bean);

    String event = req.getParameter("event");
    if ("create".equals(event))
      bean.setMode(0);
    else if ("createLike".equals(event))
      bean.setMode(0);
    else if ("view".equals(event))
      bean.setMode(2);
    else if ("edit".equals(event))
      bean.setMode(1);
    else if ("delete".equals(event))
      bean.setMode(3);
    
    return bean;
  }

  /**
   * Builds a Program according to event: create asks the factory for a new object, createLike
   * copies an existing program, edit and view load one with all details, and any other event only
   * loads it by name, connection, schema and locale, without initialize. That last path serves
   * doDelete, which needs only the name.
   */
  private Program getNewBean(PageInfo info)
  {
    Program bean = null;
    HttpServletRequest req = info.getServletRequest();
    String event = req.getParameter("event");
    try
    {
      if (event.equals("create"))
      {
        bean = (Program)AdminObjectFactory.getObjectForCreate(Program.class.getName());        
        bean.setEMConnection(getEMConnection(info));
        bean.setLocale(NLSUtil.getClientLocale(req));
        bean.initialize();
      }
      else if (event.equals("createLike"))
      {
        AdminObjectContext aoc = new AdminObjectContext();
        String originalName = req.getParameter("oname");
        // oname must have the form "SCHEMA.OBJECT" and is split at the first dot, so
        // "HR.PURGE_LOG" gives schema "HR" and object "PURGE_LOG".
        String originalSchemaName = originalName.substring(0, originalName.indexOf("."));
        String originalObjectName = originalName.substring(originalName.indexOf(".") + 1);
        Program original_bean = (Program)AdminObjectFactory.getExistingObject(
            Program.class.getName(), originalObjectName, aoc, false);
        original_bean.setEMConnection(getEMConnection(info));
        original_bean.setSchemaName(originalSchemaName);
        original_bean.initialize();
        // The copy is made from the fully initialized original, which is not used afterwards.
        bean = (Program)AdminObjectFactory.getObjectForCreateLike(Program.class.getName(), aoc, original_bean);
        bean.setEMConnection(getEMConnection(info));
        bean.setSchemaName(originalSchemaName);
        bean.setLocale(NLSUtil.getClientLocale(req));
        // The copy is not initialized here, so its argument list is populated directly; the name
        // is then emptied so the new program starts unnamed under the original's schema.
        bean.getArguments().populate();
        bean.setName("");
      }
      else if (event.equals("edit") || event.equals("view"))
      {
        AdminObjectContext aoc = new AdminObjectContext();
        String fullName = req.getParameter("oname");
        String schemaName = fullName.substring(0, fullName.indexOf("."));
        String objectName = fullName.substring(fullName.indexOf(".") + 1);
        bean = (Program)AdminObjectFactory.getExistingObject(
            Program.class.getName(), objectName, aoc, false);
        bean.setEMConnection(getEMConnection(info));
        bean.setSchemaName(schemaName);
        bean.setLocale(NLSUtil.getClientLocale(req));
        
        if (event.equals("view"))
        {
          // View and edit both load everything; view also locks the argument table against
          // changes.
          bean.initializeAll();
          bean.getArguments().setReadOnly(true);
        }
        else if (event.equals("edit"))
        {
          bean.initializeAll();
        }
      }
      else
      {
        AdminObjectContext aoc = new AdminObjectContext();
        String fullName = req.getParameter("oname");
        String schemaName = fullName.substring(0, fullName.indexOf("."));
        String objectName = fullName.substring(fullName.indexOf(".") + 1);
        bean = (Program)AdminObjectFactory.getExistingObject(
            Program.class.getName(), objectName, aoc, false);
        bean.setEMConnection(getEMConnection(info));
        bean.setSchemaName(schemaName);
        bean.setLocale(NLSUtil.getClientLocale(req));
      }
    }
    catch (AdminObjectException e)
    {
      Hashtable errors = new Hashtable();
      ResourceBundle msgRb = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      errors.put("titleText", msgRb.getString("SQL_ERROR"));
      String failedText = msgRb.getString("FAILED_TO_INITIALIZE");
      errors.put("mainText", failedText + e.getMessage());
      req.setAttribute("errors", errors);
    }
    catch (SQLException e)
    {
      Hashtable errors = new Hashtable();
      ResourceBundle msgRb = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      errors.put("titleText", msgRb.getString("SQL_ERROR"));
      String failedText = msgRb.getString("FAILED_TO_INITIALIZE");
      errors.put("mainText", failedText + e.getMessage());
      req.setAttribute("errors", errors);
    }
    // If the bean is null at this point, nothing is cached and the caller gets null.
    if (bean == null)
      return null;
    // Context path, target name and type come from the current request, and the caller's cancelURL
    // is cached for use by later events.
    bean.setURLPrefix(req.getContextPath());
    bean.setTargetName(req.getParameter("target"));
    bean.setTargetType(req.getParameter("type"));
    setCachedObject(info, "cancelURL", req.getParameter("cancelURL")); 
    return bean;
  }

  /**
   * The main bean and the page bean are the same Program instance.
   */
  protected Object getMainBean(PageInfo info)
  {
    return getProgramBean(info); 
  }

  protected Object getBean(PageInfo info)
  {
    return getProgramBean(info);
  }
  
  /**
   * Builds and caches the Program bean first if none is cached.
   */
  private ProgramArguments getProgramArgumentsBean(PageInfo info)
  {
    Program bean = getProgramBean(info);
    return bean.getArguments();
  }

  /**
   * Returns a page path, or null when a redirect has been set through setPageForward or when a
   * branch (changeType, setProcedure, a failed viewProcedureDetail) falls through to the pageName
   * check without a match.
   */
  protected String onEvent(String event, PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest req = info.getServletRequest();
    Object error = null; 
    
    // Runs before every event so the argument row chosen in the posted form is on the bean before
    // addArgument or deleteArgument uses it.
    updateSelectedIndex(info);   
    if (event.equals("cancel"))
    {
      resetBean(info);
      return onCancel(info);
    }
    else if (event.equals("create") || event.equals("createLike")
        || event.equals("edit"))
    {       
      // Clearing the cache makes getProgramBean rebuild the bean for this event instead of reusing
      // one from an earlier program.
      resetBean(info);
      Help.setHelpTopic(req, "oemdba_consens_programpage_page");
      return getDefaultPage();      
    }
    else if (event.equals("view"))
    {
      resetBean(info);
      Help.setHelpTopic(req, "oemdba_consens_programview_page");
      return getViewPage();
    }
    //For loading the program delete page
    else if (event.equals("delete"))
    {        
      resetBean(info);     
      return onDelete(info);            
    }
    // For handling submit from the Program delete page
    else if (event.equals("doDelete"))
    {
      // No reset here: the bean cached by the delete event is removed; without one, getProgramBean
      // rebuilds it from the oname that onDelete put in the delete URL.
      return onDoDelete(info);
    }
    else if (event.equals("changeType"))
    {
      Program bean = getProgramBean(info);
      // The type is frozen while the posted form is applied and is set from programType only after
      // unfreezing, so the new type is applied last.
      bean.freezeType();
      onSubmitForm(info);
      bean.unfreezeType();
      bean.setProgramType(req.getParameter("programType"));
    }
    else if (event.equals("selectSchema"))
    {
      req.setAttribute("selectSchemaDestination", getDestSchemaDestination());
      return "/database/schema/selectSchemaPage";
    }
    else if (event.equals("selectSchemaAndObject"))
    {
      // The form is applied first so unsaved edits survive the trip to the procedure selector.
      onSubmitForm(info);
      return onSelectSchemaAndObjectName(info);
    }
    else if (event.equals("searchSchemaObject"))
    {
      return onSelectSchemaObject(info);
    }
    else if (event.equals("deleteArgument"))
    {
      // Posted edits are kept, then the row recorded by updateSelectedIndex is removed.
      onSubmitForm(info);
      ProgramArguments bean = getProgramArgumentsBean(info);
      bean.deleteArgument();
      Help.setHelpTopic(req, "oemdba_consens_programpage_page");
      return getDefaultPage();
    }    
    else if (event.equals("addArgument"))
    {
      onSubmitForm(info);
      ProgramArguments bean = getProgramArgumentsBean(info);
      bean.addArgument();
      Help.setHelpTopic(req, "oemdba_consens_programpage_page");
      return getDefaultPage();
    }
    else if (event.equals("viewProcedureDetail"))
    {
      // The form is applied so the procedure name typed into the field is the one looked up.
      onSubmitForm(info);
      String procedureName = getProgramBean(info).getStoredProcedure();
      if (procedureName == null || procedureName.equals(""))
      {
        Hashtable errors = new Hashtable();
        ResourceBundle msgRb = NLSUtil.getBundle(ProgramMsg.class.getName(), req);
        ResourceBundle msgRbProgram = NLSUtil.getBundle(ProgramMsg.class.getName(), req);
        errors.put("titleText", msgRb.getString("SQL_ERROR"));
        errors.put("mainText", msgRbProgram.getString("INVALID_PROC_NAME"));
        req.setAttribute("errors", errors);        
      }
      else
      {
        String schemaName = getProgramBean(info).getSchemaName();
        // A qualified name overrides the program's schema: "SCOTT.P1" gives schema SCOTT and
        // procedure P1, while "P1" keeps the program's own schema.
        if (procedureName.indexOf(".") != -1)
        {
          schemaName = procedureName.substring(0, procedureName.indexOf("."));
          procedureName = procedureName.substring(procedureName.indexOf(".") + 1);
        }
        
        // Create the url for the procedure page & the cancel url
        String procCancelURL = req.getContextPath() + "/console/database/instance/schr/program"; 
        HashMap params = new HashMap();
        params.put("event", "reload");
        // The return link uses event=reload so the cached bean and its mode survive the visit to
        // the procedure page.
        procCancelURL = URLUtil.getURL(procCancelURL, params);
        String param_list = "target,type,oname";
        procCancelURL = ParamUtil.appendParams(procCancelURL, param_list, req);
        
        String detailURL = req.getContextPath() + "/console/database/schema/procedure";        
        params = new HashMap();
        params.put("sname", schemaName);
        params.put("oname", procedureName);
        params.put("otype", "PROCEDURE");
        params.put("event", "view");
        params.put("cancelURL", procCancelURL);
        
        detailURL = URLUtil.getURL(detailURL, params);
        String param_list_1 = "target,type";
        detailURL = ParamUtil.appendParams(detailURL, param_list_1, req);
        
        // Redirects to the procedure's view page, so no page path is returned.
        PageForward newForward = new PageForward(detailURL, true);
        setPageForward(info, newForward);
        return null;
      }
    }
    else if (event.equals("setProcedure"))
    {
      onSubmitForm(info);
      SchemaObjectUIDataSource bean = getProgramBean(info).getSchemaObjectUIDataSource();      
      // The selected index is relative to the visible page; adding the first visible row gives the
      // absolute row, e.g. first row 20 plus selection 3 reads row 23, whose columns 0 and 1 hold
      // schema and name.
      int first = bean.getIndexOfFirstVisibleRow();
      int num = Integer.parseInt(req.getParameter("schemaObjectUIDataSource:selected"));
      first += num;
      Object schName = bean.getDataAt(first, 0);
      Object pname = bean.getDataAt(first, 1);
      // Stored as "SCHEMA.NAME", the same form the viewProcedureDetail branch splits again.
      String storedProcedure = schName + "." + pname;
      getProgramBean(info).setStoredProcedure(storedProcedure);
      try
      {
        // If loading the arguments fails, the stored procedure stays set and the failure is shown
        // through "errors".
        getProgramBean(info).loadProcedureArguments();
      } 
      catch (AdminObjectException e)
      {
          Hashtable errors = new Hashtable();
          ResourceBundle msgRb = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
          ResourceBundle msgRbProgram = NLSUtil.getBundle(ProgramMsg.class.getName(), req);
          errors.put("titleText", msgRb.getString("SQL_ERROR"));
          String failedText = msgRbProgram.getString("FAILED_TO_LOAD_PROC_ARG");
          errors.put("mainText", failedText + e.getMessage());
          req.setAttribute("errors", errors);        
      }
    }    
    else if (event.equals("reload"))
    {
      // set the return url for next iteration
      setCachedObject(info, "cancelURL", ParamUtil.appendParams(
          "/em/console/database/instance/schr/programs?event=doLoad", "target,type", req));
      
      // Forward to the next page suitably, edit or view page
      if (getProgramBean(info).getMode() == 2)
      {
        // Mode 2 comes from an earlier view event; every other mode returns to the edit page.
        Help.setHelpTopic(req, "oemdba_consens_programview_page");
        return getViewPage();
      }
      Help.setHelpTopic(req, "oemdba_consens_programpage_page");
      return getDefaultPage();
    }
    
    // Events not matched above, such as those posted from the schema selector pop-up, are handed
    // on only when pageName names that selector.
    String dest = req.getParameter("pageName");
    if (dest != null && dest.equals("/database/schema/selectSchemaPage"))
    {
      return onSelectSchemaPageEvent(event, info);
    }
    
    return null;
  }
  
  protected String onSelectSchemaAndObjectName(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    // Called for its side effect of building and caching the bean before the selector page
    // renders.
    getProgramBean(pageInfo);
    req.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
    // The destination is also cached so it is still available after this request ends.
    setCachedObject(pageInfo, "selectSchemaObjectDestination", getDestSchemaObjectDestination());
    Help.setHelpTopic(req, "oemdba_consens_selectprocedure_page");
    return "/database/instance/scheduler/selectProcedure";
  }

  protected String getDestSchemaDestination()
  {
    return "javascript:lovSelect(window.opener.document.progForm.schemaName)";
  }

  protected String getDestSchemaObjectDestination()
  {
    return "javascript:lovSelect(window.opener.document.progForm.storedProcedure)";
  }

  /**
   * Stores the search filters on the bean and resets the schema-object data source so the selector
   * page runs the search again with the new criteria and shows the results.
   */
  protected String onSelectSchemaObject(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    req.setAttribute("selectSchemaObjectDestination", getDestSchemaObjectDestination());
    
    String schemaName = req.getParameter("searchSchemaName");
    String objectName = req.getParameter("searchObjectName");
    Program bean = getProgramBean(pageInfo);
    bean.setSearchSchemaName(schemaName);
    bean.setSearchObjectName(objectName);
    bean.resetSchemaObjectDS();
    bean.setShowSearchResults(true);
    Help.setHelpTopic(req, "oemdba_consens_selectprocedure_page");
    return "/database/instance/scheduler/selectProcedure";
  }

  /**
   * Only changeSchemaSearchCriteria is handled: the posted criteria are applied and the schema
   * data source reset; any other event returns null.
   */
  private String onSelectSchemaPageEvent(String event, PageInfo pageInfo)
  {
    if (event.equals("changeSchemaSearchCriteria"))
    {
      Program bean = getProgramBean(pageInfo);
      
      onSubmitForm(pageInfo);
      bean.resetSchemaDataSource();
      
      return "/database/schema/selectSchemaPage";
    }
    return null;
  }

  /**
   * Builds the breadcrumb: the target's links, the Programs list and the current program's header;
   * the delete confirmation page gets none.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    Vector links = new Vector();
    String event = req.getParameter("event");
    if (event != null && event.equals("delete"))
      return null;
    DBObjectLinkFactory.addTargetLinks(info, links);
    Link link = new Link();
    link.setName("Programs");
    String param_list = "target,type";
    link.setDestination(ParamUtil.appendParams(
      "/em/console/database/instance/schr/programs?event=doLoad", 
      param_list, req));
    
    link.setText(NLSUtil.getBundle(ProgramMsg.class.getName(), req).getString("PROGRAMS"));
    
    links.addElement(link);
    link = new Link();
    link.setName("Program");
    // The last link is the current page, so it has an empty destination.
    link.setDestination("");
    link.setText(getPageHeader(info));
    links.addElement(link);
    Link[] size = new Link[links.size()];
    links.copyInto(size);
    return size;
  }

  protected String getPageHeader(PageInfo info)
  {
    return getProgramBean(info).getHeader();
  }

  /**
   * A missing selection parameter leaves the previous index in place; a present one is set on the
   * arguments and also cached as its original string under "programSelectedIndex".
   */
  protected void updateSelectedIndex(PageInfo info)
  {
    HttpServletRequest req = info.getServletRequest();
    String str_num = req.getParameter("twoDUIDataSource:selected");
    if (str_num != null)
    {
      int index = Integer.parseInt(str_num);
      getProgramArgumentsBean(info).setSelectedIndex(index);
      setCachedObject(info, "programSelectedIndex", str_num);
    }
  }

  /**
   * Besides the parent's reset, clearing "programBean" forces the next getProgramBean call to
   * build a new bean.
   */
  protected void resetBean(PageInfo pageInfo)
  {
    super.resetBean(pageInfo);
    setCachedObject(pageInfo, "programBean", null);
  }

  /**
   * Shows a confirmation whose message is filled with the localized object type and the program's
   * full name. The delete URL carries that name as oname so doDelete can rebuild the bean if
   * needed, and backURL is the caller's cancelURL.
   */
  protected String onDelete(PageInfo info) throws ServletException, IOException
  {
    HttpServletRequest req = info.getServletRequest();
    ResourceBundle msgRb = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    ResourceBundle objRb = NLSUtil.getBundle(DBMsg.class.getName(), req);
    
    String objName = objRb.getString("PROGRAM");
    String fullName = getProgramBean(info).getFullName();
    String msg = MessageFormat.format(msgRb.getString("SURE_DELETE"),
        new Object[] { objName, fullName});
        
    Hashtable msgTable = new Hashtable();
    msgTable.put("titleText", msgRb.getString("CONFIRMATION"));
    msgTable.put("msgText", msg);
    req.setAttribute("msgTable", msgTable);
    
    String deleteURL = req.getContextPath()
        + "/console/database/instance/schr/program?event=doDelete&oname=" + fullName;
    req.setAttribute("deleteURL", ParamUtil.appendParams(deleteURL, 
                                              "target,type", req));
    req.setAttribute("backURL", req.getParameter("cancelURL"));
    
    Help.setHelpTopic(req, "oemdba_consens_drop_page");
    return "/database/instance/scheduler/drop";
  }

  /**
   * Any exception from remove returns to the drop page with its message and the posted backURL; on
   * success the browser is redirected to the programs list and null is returned.
   */
  protected String onDoDelete(PageInfo info) throws ServletException,
      IOException
  {
    HttpServletRequest req = info.getServletRequest();

    try
    {
      getProgramBean(info).remove();
    }
    catch (Exception e2)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), 
                                                req).getString("SQL_ERROR"));
      errors.put("mainText", e2.getMessage());
      req.setAttribute("errors", errors);
      Help.setHelpTopic(req, "oemdba_consens_drop_page");
      req.setAttribute("backURL", req.getParameter("backURL"));
      return "/database/instance/scheduler/drop";
    }

    PageForward newForward = new PageForward(ParamUtil.appendParams(req.getContextPath()
        + "/console/database/instance/schr/programs?event=doLoad", 
                   "target,type", req), true);
    setPageForward(info, newForward);
    return null;
  }

}
