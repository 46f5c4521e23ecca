/*
 * Serves the tablespace pages of a reduced console variant by overriding the base tablespace
 * controller. It picks the default page, loads beans into request attributes for whichever page is
 * being rendered, and routes each submitted button to a handler. Handlers either return the name
 * of a page to render, or store a redirect through setPageForward and return null. The go action
 * builds a confirmation page whose confirm link posts back with event onlineEvent, so the database
 * command runs in doOnlineTBSEvent only after the user confirms. Message bundle classes are loaded
 * on first use into static fields shared by all instances.
 */
package oracle.sysman.db.adm.stg.em2go;

import java.io.IOException;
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
import oracle.sysman.db.adm.stg.TablespaceController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;

/**
 * Tablespace Action class for EM2Go
 */
public class TablespaceControllerEm2go extends TablespaceController 
{
  /**<description>
     Return default Jsp page associated with this controller.
   </description>*/
  protected String getDefaultPage() 
  {
    // Requests that name no page land on the general page, which setRequestAttributes fills with
    // the tablespace, datafile and extent management beans.
    return EM2GO_GENERAL_PAGE;
  }
  
  /**<description>
     Set the request attributes required for pareparing the response page for EM2Go application.
   </description>*/
  protected void setRequestAttributes(PageInfo pageInfo) 
  {
    // Base attributes are set first, so any attribute set below under the same name takes
    // precedence.
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("mainEmoBean", getTablespaceBean(pageInfo));
    request.setAttribute("em2goApp", "true");
    // A missing event becomes the empty string, so event.equals in the edit-page branch can run
    // without a null check.
    String event = Em2goUtil.getParameterFromRequest(request, "event"); 
    if (event == null)
      event = "";
      
    String name = pageInfo.getFileName();
    // A null file name is treated the same as the general page, matching getDefaultPage.
    if(name == null || name.equals(EM2GO_GENERAL_PAGE))
    {
      request.setAttribute("defaultBean", getTablespaceBean(pageInfo));
      request.setAttribute("datafilesBean", getDatafilesBean(pageInfo));
      request.setAttribute("generalPageUIBean", getGeneralPageUIBean(pageInfo));
      request.setAttribute("datafilesUIBean", getTSDatafilesUIBean(pageInfo, false));
      request.setAttribute("extentMgmtBean", getExtentMgmtBean(pageInfo));
      request.setAttribute("extentMgmtUIBean", getExtentMgmtUIBean(pageInfo));
    }
    else if(name.equals(EM2GO_EDIT_DATAFILE_PAGE))
    {
      String choice = request.getParameter("optionChoice");
      // Only a go event with the ADD_DATAFILE option builds a fresh datafile bean; any other
      // arrival at the edit page reuses the datafile bean the controller already holds.
      if(event.equals("go") && choice.equals("ADD_DATAFILE"))
      {
        // Every setter runs before initialize below, which derives the remaining attributes from
        // them; the owning tablespace name comes from the current tablespace bean.
        Datafile df = new Datafile();
        df.setDatafileFromTbs(true);
        df.setEMConnection(getEMConnection(pageInfo));
        df.setLocale(NLSUtil.getClientLocale(request));
        df.initializeUnits();
        df.setStorageType("FILESYSTEM");
        df.setDatafileCreating(true);
        df.setDatafileCreatingFromTbs(true);
        df.setCreateMode();
        df.setAddDatafileFromTablespaceSearch(true);
        df.setTablespace(getTablespaceBean(pageInfo).getName());
        try
        {
          //to initialize the attributes of datafile bean, so that these are derived from datafile
          df.initialize();
        }
        catch(AdminObjectException aoex)
        {
        }
        request.setAttribute("defaultBean", df);
        request.setAttribute("datafileBean", df);
        // The datafile message class is loaded on first use and cached in the static field, and
        // its class name serves as the bundle base name resolved against the request.
        request.setAttribute("DatafileBundle", new BundleDataObject(NLSUtil.getBundle(((datafileMsgClass == null
          ? (datafileMsgClass = loadClass("oracle.sysman.db.rsc.stor.DatafileMsg"))
          : datafileMsgClass)).getName(), request)));
        // The new bean is also stored in the session under both names, so it outlives this
        // request, unlike the request attributes set just above.
        request.getSession().setAttribute("datafileBean", df);
        request.getSession().setAttribute("defaultBean", df);
      }
      else
      {
        request.setAttribute("defaultBean", getDatafileBean(pageInfo));
        request.setAttribute("datafileBean", getDatafileBean(pageInfo));
        request.setAttribute("DatafileBundle", new BundleDataObject(NLSUtil.getBundle(((datafileMsgClass == null
          ? (datafileMsgClass = loadClass("oracle.sysman.db.rsc.stor.DatafileMsg"))
          : datafileMsgClass)).getName(), request)));
      }
      // Both branches of the edit page set the tablespace link to the empty string.
      request.setAttribute("tablespaceLink", "");
    }
  }

  /**<description>
     Event dispatcher method.
   </description>*/
  protected String onEvent(String button, PageInfo pageInfo) throws ServletException, IOException 
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      // Ensures a session exists before any handler runs.
      request.getSession(true);
      String datafileoption = request.getParameter("optionChoice");
      AdminObjectException nestedEx = null;
      // The form is submitted for every button, cancel included; the returned table of errors is
      // checked later by the add and apply branches.
      Hashtable errors = onSubmitForm(pageInfo);


      if ("cancelonconfirm".equals(button))
      {
        // Cancel on the confirmation page returns to the general page before the selected-datafile
        // cache is touched.
        return EM2GO_GENERAL_PAGE;
      }

      if(!button.equals("editDatafile"))
      {
        // Any event other than editDatafile drops the cached selected datafile, so a selection
        // lasts only through the edit flow.
        setCachedObject(pageInfo, "tsDatafileBeanSelected", null);
      }
      
      if(button.equals("delete"))
      {
         return onDelete(pageInfo);
      }  
     
      if(button.equals("cascadeDeleteDatafiles"))
      {
        return doCascadeDelete(pageInfo);
      }
      
      if ( button.equals("addDatafile") )
      {
        // Form errors send the user back to the page named by the pageName request parameter.
        if( errors != null &&  !errors.isEmpty() )
        {
          return request.getParameter("pageName");
        }
        else
        {
          int numfiles = 1; 
          Hashtable xerrors = new Hashtable();
          Tablespace tb = getTablespaceBean(pageInfo);
          // The tablespace's own single-datafile check adds to xerrors; a non-empty result blocks
          // the add, is exposed as the errors attribute, and returns to the calling page.
          xerrors = tb.validateSingledatafile(xerrors);
          if( xerrors != null &&  !xerrors.isEmpty() )
          {
            numfiles = 0;
            request.setAttribute("errors", xerrors); 
            return request.getParameter("pageName");
          }
          else
          {
            // Appends a new datafile to the tablespace's datafile list and opens the edit page for
            // it.
            getDatafilesBean(pageInfo).addDatafile();
            return EM2GO_EDIT_DATAFILE_PAGE;
          }
        }
      }
      if( button.equals("changeType") )
      {
        // The form is submitted a second time before switching storage type: an OSM-type datafile
        // has its file system attributes reset, and any other has its OSM attributes reset.
        errors = onSubmitForm(pageInfo);
        Datafile df = getDatafileBean(pageInfo);
        if( df.isOsmType() )
          df.resetFileSystemAttributes();
        else
          df.resetOsmAttributes();
        return EM2GO_EDIT_DATAFILE_PAGE;
      }     

      if ( button.equals("changeExtentMgmt") )
      {
        // Stores the extent management type chosen in the request and re-renders the storage page.
        getExtentMgmtUIBean(pageInfo).setExtentMgmtType(request.getParameter("extentMgmtType"));

        return STORAGE_PAGE;
      }     
      
      if (button.equals("editDatafile"))
      {
        // The request must carry the datafiles table's selected row as a decimal integer; that
        // same index is passed to both calls below.
        int selected =  Integer.parseInt(request.getParameter("datafilesTable:selected"));
        
        
        //initialize status of the selected datafile
        getDatafilesBean(pageInfo).initializeStatusforDatafileAt(selected,getTablespaceBean(pageInfo));
        // Status and owning tablespace name are set on the selected datafile before the form is
        // validated again.
        getDatafilesBean(pageInfo).getDatafileAt(selected).m_tablespace = getTablespaceBean(pageInfo).getName();

        // The form is submitted again here; errors return to the calling page instead of opening
        // the edit page.
        Hashtable xerrors = onSubmitForm(pageInfo);
        if( xerrors != null &&  !xerrors.isEmpty() )
        {
          request.setAttribute("errors", xerrors); 
          return request.getParameter("pageName");
        }

        return EM2GO_EDIT_DATAFILE_PAGE;
      }     

      if (button.equals("applyEditDatafile"))
      {
        if( errors != null &&  !errors.isEmpty() )
          return EM2GO_EDIT_DATAFILE_PAGE; //has errors, UI validation failed, go back to edit df page.
      
        // Only an error-free form reaches the inherited onApplyEditDatafile, which decides the
        // next page.
        return onApplyEditDatafile(pageInfo);
      }
      
      if (button.equals("cancelEditDatafile"))
      {
        // The datafile bean cached under dbfBeanfromTbs decides where cancel leads, so it must be
        // cached before this event arrives.
        Datafile odfb = (Datafile)getCachedObject(pageInfo, "dbfBeanfromTbs");
        if(odfb.isAddDatafileFromTablespaceSearch())
        {
          // A datafile added from the object search returns to the search page with event
          // redisplay, keeping the target and type parameters; the redirect is stored and null
          // returned so nothing is rendered here.
          HashMap params = new HashMap();
          params.put("event","redisplay");
          String DBOBJECTSEARCHURL = getTablespaceBean(pageInfo).resolveURLPrefix("/database/em2go/databaseObjectsSearch");
          String returnURLwithparams = URLUtil.getURL(DBOBJECTSEARCHURL, params);
          returnURLwithparams = ParamUtil.appendParams(returnURLwithparams, "target,type", request);

          setPageForward(pageInfo, new PageForward(returnURLwithparams, true));
          return null;
        }

        // The cached index locates the datafile in the list; a file still being created is
        // removed, so cancelling an add leaves the list as it was before addDatafile.
        int selected = ((Integer)getCachedObject(pageInfo, "selectedDatafileBeanIndex")).intValue();
        if(odfb.isDatafileCreating())
        {
          //datafile was being created, so just remove it.
          Hashtable herrors = new Hashtable();
          getDatafilesBean(pageInfo).removeDatafileAt(selected, herrors);
        }
        // Errors are cleared before the general page is shown again.
        request.setAttribute("errors" , null);
        
        return EM2GO_GENERAL_PAGE;
      }

      if ("go".equals(button) )
      {
        // Go either opens the offline page or builds a confirmation page, depending on
        // optionChoice.
        return onGoEvent(pageInfo);
      }

      if ("onlineEvent".equals(button) )
      {
        return doOnlineTBSEvent(pageInfo);
      }

      if ("offlineEvent".equals(button) )
      {
        return doOfflineTBSEvent(pageInfo);
      }
      
      if ("confirmUndoAssignment".equals(button))
      {
        Object message = getCachedObject(pageInfo, "confirmMsg");
        request.setAttribute("confirmMsg", message);
        return ASSIGN_UNDOTBS_CONFIRM_PAGE;
      }
      
      // Unknown buttons render nothing.
      return null ; //no rendering at all
  }

  /*
   * Event handler for GO action.
   */
  protected String onGoEvent( PageInfo pageInfo )
  { 
    HttpServletRequest request = pageInfo.getServletRequest();
    // optionChoice picks the confirmation text, and oname fills the {0} slot of each pattern; for
    // DELETE with oname USERS, TXT_DELETE is formatted with USERS as its first argument.
    String option = request.getParameter("optionChoice");
    String oname = request.getParameter("oname");
    Hashtable htable = new Hashtable();
    ResourceBundle bundle = NLSUtil.getBundle(((tablespaceMsgClass == null
      ? (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg"))
      : tablespaceMsgClass)).getName(), request);

    String text = null;
    String titletext = null;
    String mainText = null;
    Object[] myObjArr = { oname };

    // TAKE_OFFLINE skips the confirmation page and opens the offline page directly.
    if (option.equals("TAKE_OFFLINE"))
    {
      return EM2GO_OFFLINE_PAGE;
    }
    else if( option.equals("DELETE"))
    {
      text = bundle.getString("TXT_DELETE");
      MessageFormat messageFormat = new MessageFormat(text);
      mainText = messageFormat.format(myObjArr);
    }
    else if( option.equals("MAKE_WRITABLE"))
    {
      text = bundle.getString("TXT_WRITABLE");
      MessageFormat messageFormat = new MessageFormat(text);
      mainText = messageFormat.format(myObjArr);
    }
    else if( option.equals("MAKE_READONLY"))
    {
      text = bundle.getString("TXT_READONLY");
      MessageFormat messageFormat = new MessageFormat(text);
      mainText = messageFormat.format(myObjArr);
    }
    else if( option.equals("PLACE_ONLINE"))
    {
      text = bundle.getString("TXT_PLACE_ONLINE");
      MessageFormat messageFormat = new MessageFormat(text);
      mainText = messageFormat.format(myObjArr);     
    }
    else
    {
      // Options with no matching text still get a confirmation page, with an empty message.
      mainText = "";
    }
        
    HashMap params = new HashMap();
    // The confirmation title comes from the object message bundle, not the tablespace bundle.
    titletext = NLSUtil.getBundle(((dbObjectMsgClass == null
      ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
      : dbObjectMsgClass)).getName(), request).getString("CONFIRMATION");
    htable.put("titleText", titletext);
    htable.put("msgText",mainText);
    request.setAttribute("msgTable", htable);
    // The confirm link posts back to this controller with event onlineEvent and the same option
    // and name, so doOnlineTBSEvent runs the command.
    params.put("event","onlineEvent");
    params.put("optionChoice",option);
    params.put("otype","tablespace");
    params.put("oname",oname);
    params.put("pageName", "/database/confirmation");
    String CONTROLLERURL = getTablespaceBean(pageInfo).resolveURLPrefix("/database/em2go/storage/tablespace");
    // This back URL carries cancelonconfirm, so declining returns to the general page through
    // onEvent; it is put into params before the confirm URL is built, so the confirm link carries
    // this one.
    String backURL = getTablespaceBean(pageInfo).resolveURLPrefix("/database/em2go/storage/tablespace?event=cancelonconfirm");
    backURL = ParamUtil.appendParams(backURL, "target,type", request);
    params.put("backURL", backURL);
    String returnURL = URLUtil.getURL(CONTROLLERURL, params);
    System.out.println("Confirm URL " +  returnURL);
    returnURL = ParamUtil.appendParams(returnURL, "target,type", request);
    request.setAttribute("deleteURL", returnURL);    
    
    
    // A second back URL, built from the controller URL with oname, replaces the variable and
    // becomes the backURL request attribute; the confirm link keeps the earlier value.
    HashMap backParams = new HashMap();
    backParams.put("event", "cancelonconfirm");
    backParams.put("oname", oname);
    backURL = URLUtil.getURL(CONTROLLERURL, backParams);
    backURL = ParamUtil.appendParams(backURL, "target,type", request);
    request.setAttribute("backURL", backURL);
    return "/database/em2go/confirmation";
  }

  /*
   * Event handler for offline event
   */
  protected String doOfflineTBSEvent( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    Tablespace tablespace = getTablespaceBean(pageInfo);
    // The name is taken from the tablespace bean rather than from the request, unlike
    // doOnlineTBSEvent.
    String oname = DBController.getMainBeanName(tablespace);
    HashMap params = new HashMap();
    
    Object[] myObjArr = { oname };
       
    // Request values are copied onto the tablespace bean; errors recorded in the table passed here
    // are not read afterwards.
    BeanUtils.setPropertiesFromRequest( tablespace, request, new Hashtable());
    Hashtable htable = new Hashtable();
    // takeOffline reports failure by filling htable, so an empty table means success.
    tablespace.takeOffline(htable);
    ResourceBundle bundle = NLSUtil.getBundle(((tablespaceMsgClass == null
      ? (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg"))
      : tablespaceMsgClass)).getName(), request);

    // On failure the table gains a titleText entry formatted with the name and becomes the errors
    // attribute, its mainText entry is cached as the error, and the offline page is shown again.
    if(htable != null && !htable.isEmpty())
    {
      
      String text = bundle.getString("ERR_TAKE_OFFLINE");
      MessageFormat messageFormat = new MessageFormat(text);
      String mainText = messageFormat.format(myObjArr);
      htable.put("titleText", mainText);
      request.setAttribute("errors", htable);
      setCachedError(pageInfo, htable.get("mainText"));
      return EM2GO_OFFLINE_PAGE;
    }
    // Success clears any cached error before redirecting.
    setCachedError(pageInfo, null);
    
    NLSUtil.getBundle(((dbObjectMsgClass == null
      ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
      : dbObjectMsgClass)).getName(), request);
    
     // The success text travels to the search page as the operation_successful parameter.
     params.put("operation_successful", new MessageFormat(bundle.getString("TXT_TAKEN_OFFLINE")).format(myObjArr));

    // set event key=redisplay
    params.put("event", "redisplay");
    String DBOBJECTSEARCHURL = getTablespaceBean(pageInfo).resolveURLPrefix("/database/em2go/databaseObjectsSearch");
    String returnURLwithparams = URLUtil.getURL(DBOBJECTSEARCHURL, null, params);
    // target, type, oname and otype are copied from the current request onto the redirect, so the
    // search page keeps its context.
    returnURLwithparams = ParamUtil.appendParams(returnURLwithparams, "target,type,oname,otype", request);
    
    setPageForward(pageInfo,
      new PageForward(returnURLwithparams, true));
      
    return null;
  }

  /*
   * Event handler for Online event
   */
  protected String doOnlineTBSEvent( PageInfo pageInfo )
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String option = request.getParameter("optionChoice");
    String oname = request.getParameter("oname");
    // The object type is fixed to TABLESPACE; the command handler registered for it receives
    // optionChoice, the connection, and a context carrying the name and type.
    String otype = "TABLESPACE";
    AdminObjectContext aoc = new AdminObjectContext();
    aoc.setContextAttribute("oname", oname);
    aoc.setContextAttribute("otype", otype);
    DBObjectCommandHandler handler = DBObjectDescriptors.getDescriptor(otype).getCommandHandler();
    ResourceBundle bundle = NLSUtil.getBundle(((tablespaceMsgClass == null
      ? (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg"))
      : tablespaceMsgClass)).getName(), request);
    ResourceBundle bundle1 = NLSUtil.getBundle(((dbObjectMsgClass == null
      ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"))
      : dbObjectMsgClass)).getName(), request);
    HashMap params = new HashMap();

    try
    {
      handler.commandIssued(option, getEMConnection(pageInfo), aoc);
      Object[] myObjArr = { oname };
      String mainText = null;
      // DELETE, ADD_DATAFILE and PLACE_ONLINE use tablespace-bundle patterns; MAKE_WRITABLE,
      // MAKE_READONLY and any other option share SUCCESS_OPERATION_TBS from the object bundle,
      // each formatted with oname.
      if(option.equals("DELETE"))
      {
        String text = bundle.getString("DROP_SUCCESS");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);
      }
      else if(option.equals("ADD_DATAFILE"))
      {
        String text = bundle.getString("ADD_DATAFILE");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);      
      }
      else if(option.equals("MAKE_WRITABLE"))
      {
        String text = bundle1.getString("SUCCESS_OPERATION_TBS");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);      
      }
      else if(option.equals("MAKE_READONLY"))
      {
        String text = bundle1.getString("SUCCESS_OPERATION_TBS");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);
      }
      else if(option.equals("PLACE_ONLINE"))
      {
        String text = bundle.getString("TXT_PLACED_ONLINE");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);
      }
      else
      {  //SUCCESS_OPERATION_TBS
        String text = bundle1.getString("SUCCESS_OPERATION_TBS");
        MessageFormat messageFormat = new MessageFormat(text);
        mainText = messageFormat.format(myObjArr);
      }
      params.put("operation_successful", mainText);
    }
    catch(Exception e)
    {
      String text2 = null;
      // Error patterns take the object name as {0} and the exception message as {1}. Only
      // PLACE_ONLINE has such a pattern; every other failure sends the exception message itself.
      Object[] myObjArr = { oname, e.getMessage() };
      String mainText = null;
      if( option.equals("PLACE_ONLINE"))
      {
        text2 = bundle.getString("ERR_PLACE_ONLINE");
        MessageFormat messageFormat = new MessageFormat(text2);
        mainText = messageFormat.format(myObjArr);
      }
      else
        mainText = (e.getMessage() != null) ? e.getMessage() : e.toString();
        
      params.put("operation_failed", mainText);
    }

    // set event key=redisplay
    params.put("event", "redisplay");
    // Success or failure alike ends in a redirect to the search page with event redisplay,
    // carrying operation_successful or operation_failed.
    String DBOBJECTSEARCHURL = getTablespaceBean(pageInfo).resolveURLPrefix("/database/em2go/databaseObjectsSearch");
    String returnURLwithparams = URLUtil.getURL(DBOBJECTSEARCHURL, params);
    returnURLwithparams = ParamUtil.appendParams(returnURLwithparams, "target,type,oname,otype", request);
    setPageForward(pageInfo,
      new PageForward(returnURLwithparams, true));

    return null;
  }
    
  /*
   <description>
     Method to provide the trail.
   </description>*/
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ResourceBundle msgBundle = ResourceBundle.getBundle(((tablespaceMsgClass == null
      ? (tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg"))
      : tablespaceMsgClass)).getName(), getTablespaceBean(pageInfo).getLocale());
    getTablespaceBean(pageInfo);

    final String o_type = getString("TABLESPACE", pageInfo);
    String o_name = getTablespaceBean(pageInfo).getTablespaceName();
    String o_typeplural = getString("TABLESPACES", pageInfo);

    final HttpServletRequest request = pageInfo.getServletRequest();
    // When the request has no id parameter, the tablespace name is set as an id request attribute.
    String target = request.getParameter("id");
    
    if(target == null || target.equals(""))
    {
      request.setAttribute("id", getTablespaceBean(pageInfo).getTablespaceName());
    }

    Vector vector = new Vector();
    String sType = null;
    // The session's object search bean shapes the trail: after a tablespace search it runs target,
    // search results, tablespace; otherwise target, tablespace search link, tablespace.
    DBObjectsDataSource dbObDataSource = (DBObjectsDataSource)request.getSession().getAttribute("objectSearchBean");
    if(dbObDataSource != null)
    {
      sType = dbObDataSource.getObjectType();
    }
    if(sType != null && sType.equals("TABLESPACE"))
    {
      // addEm2GoTargetLinks
      DBObjectLinkFactory.addEm2GoTargetLinks( pageInfo, vector );
      // 'Search Results'
      DBObjectLinkFactory.addEm2GoSearchResultLink( pageInfo, vector );
      // 'Tablespace : name'
      DBObjectLinkFactory.addTablespaceLink( pageInfo, vector , getHeader(pageInfo, o_type, o_name) );
    }
    else
    {
      // addEm2GoTargetLinks
      DBObjectLinkFactory.addEm2GoTargetLinks( pageInfo, vector );
    
      // Search Database Objects : Tablespaces
      DBObjectLinkFactory.addEm2GoSearchObjectsLink( pageInfo, "tablespace", o_typeplural, vector );

      // 'Tablespace : name'
      DBObjectLinkFactory.addTablespaceLink( pageInfo, vector , getHeader(pageInfo, o_type, o_name) );
    }



    // The collected links are copied into an array in the order they were added.
    Link alink[]  = new Link[vector.size()]; 
    vector.copyInto(alink);

    return alink;

  }

  // ************************ Class Methods End *********************************
  
  static Class datafileMsgClass;
  /**
   * These static fields hold the message classes and are filled on first use by the conditional at
   * each bundle lookup, then reused.
   */
  static Class tablespaceMsgClass;
  static Class dbObjectMsgClass;

  /**
   * A missing class becomes NoClassDefFoundError, an Error, so callers need no checked exception
   * handling.
   */
  static Class loadClass(String name)
  {
      try
      {
          return Class.forName(name);
      }
      catch (ClassNotFoundException ex)
      {
          throw new NoClassDefFoundError(ex.getMessage());
      }
  }
}
