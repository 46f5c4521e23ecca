package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.conn.DBMetaConnection;
import oracle.sysman.db.conn.DBMetaConnectionMgr;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogObject;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Controller for the storage object pages; it turns the operation picked in the Actions list into
 * a redirect URL and, for a few operations, runs the command directly.
 */
public class StorageObjectController extends DBController
{
  /**
   * Resource bundle classes, loaded by name on first use and then reused; the check-then-assign is
   * not synchronized, so two requests may each load the class, which only repeats the lookup.
   */
  static Class dbObjectMsgClass;
  static Class tablespaceMsgClass;

  /**
   * Called when when the user clicks GO in the JSP.
   */
  protected String onOperationsGo(PageInfo pinfo) throws ServletException, IOException
  {
    HttpServletRequest  servletRequest =  pinfo.getServletRequest();

    /** Current Bean */
    DBObject obj = null;

    /** Name of the object */
    String oname = null;

    /** Get the bean */
    Object bean = getMainBean(pinfo);

    /** The object cannot be retrieved */
    if (bean == null)
     return servletRequest.getParameter("pageName");

    // A bean that is not a DBObject leaves obj null, and the call to getName below then throws a
    // NullPointerException outside the try block.
    if (bean instanceof DBObject)
      obj = (DBObject) bean;

    oname = obj.getName();

    /** Get the type of object  */
    String otype = servletRequest.getParameter("otype");

    /** get the needed object descriptor */
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otype);

    /** get the command handler object */
    DBObjectCommandHandler cmdHandler = descriptor.getCommandHandler();

    /** set the proper locale */
    cmdHandler.setLocale(NLSUtil.getClientLocale(servletRequest));

    // Every branch below, including the error handlers, reads messages from this bundle, so it has
    // to be ready before the try block starts.
    if (dbObjectMsgClass == null) dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg");
      ResourceBundle dbObjCommon = ResourceBundle.getBundle(dbObjectMsgClass.getName(), servletRequest.getLocale());

    String cancelUrl = getViewEditCancelUrl(pinfo);

    // Base parameters shared by every operation; branches add their own entries, and a later put
    // for the same key replaces the earlier value.
    HashMap map = new HashMap();
    map.put("oname", oname);
    map.put("cancelURL", cancelUrl);
    map.put("otype", otype);

    String execURL = "";

    /** Get the selected operation choice */
    String selectedOperationChoice = servletRequest.getParameter("selectedOperationChoice");

    try
    {
      if (selectedOperationChoice != null)
      {
        // The choice is cached before it is handled, so it stays recorded even when the operation
        // fails further on.
        setCachedObject(pinfo, "prevEvent", selectedOperationChoice);

        if(selectedOperationChoice.equals("CREATE_LIKE"))
        {
          map.put("event", "createLike");
          map.put("otype", otype);

          execURL = servletRequest.getContextPath() +descriptor.getUrl();
        } //Create Like Choice
        else if(selectedOperationChoice.equals("GENERATE_DDL"))
        {
          map.put("event", "showDDL");
          map.put("backURL", cancelUrl);

          execURL = servletRequest.getContextPath() + descriptor.getUrl();
        } //Generate DDL Choice
        else if ((selectedOperationChoice.equals("PLACE_ONLINE")) || (selectedOperationChoice.equals("TAKE_OFFLINE")))
        {
          // For any other otype execURL stays empty, and the redirect then carries only the query
          // parameters.
          if ((otype.equals("DATAFILE")) || (otype.equals("TABLESPACE")))
          {
            execURL = onGoStorage(pinfo, map);
          }

          if (otype.equals("RB_SEGMENT"))
          {
            execURL = onGoRbsegment(pinfo, map);
          }
        } //Place Online Choice && Take Offline Choice
        else if(selectedOperationChoice.equals("SHOW_DEPENDENCIES"))
        {
          map.put("otype", otype);

          //figure out the next page name
          map.put("pageName", "/database/showdep/showDependencies");

          //the event must be defined
          map.put("event", "go");

          //because of the target and type parameters we need to pass them to the generated URL
          String target = "";
          if (servletRequest.getParameter("target") != null)
              target = servletRequest.getParameter("target");

          String type = "";
          if (servletRequest.getParameter("type") != null)
              type = servletRequest.getParameter("type");

          map.put("target", target);
          map.put("type", type);

          execURL = servletRequest.getContextPath() + "/console/database/showdep/showdep";
        } // Show Dependencies
	else if(selectedOperationChoice.equals("SHOW_STGLAYOUT"))
      	{
        	map.put("otype", otype);
		map.put("event", "storageLayoutTab");
        	execURL = servletRequest.getContextPath() + "/console/database/topology" ;
      	} // Storage Layout
        else if(selectedOperationChoice.equals("ADD_DATAFILE"))
        {
          EMConnection emconn = getEMConnection(pinfo);
          // Bigfile tablespaces exist only from 10.1.0 on, so older databases skip the check and
          // go straight to the add-datafile page.
          if ((emconn != null) && (emconn.isVersionEqualOrHigher("10.1.0")))
          {
            PreparedStatement stmt = null;
            ResultSet res = null;
            try
            {
              StringBuffer sb = new StringBuffer("select bigfile from dba_tablespaces where tablespace_name = ?");
              stmt = emconn.prepareStatement(sb.toString());
              stmt.setString(1, oname);
              res = stmt.executeQuery();

              while (res.next())
              {
                // A bigfile tablespace holds a single datafile, so adding one is refused with an
                // error page instead of a redirect.
                if (res.getString(1).equalsIgnoreCase("YES"))
                {
                  Hashtable errors = new Hashtable();

                  // error
                  // Get strings
                  if (tablespaceMsgClass == null) tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg");
                    ResourceBundle rb = NLSUtil.getBundle(tablespaceMsgClass.getName(), servletRequest);

                  errors.put("titleText", dbObjCommon.getString("VALIDATION_ERROR"));
                  errors.put("mainText", rb.getString("BFT_DATAFILE_ERROR"));
                  servletRequest.setAttribute("errors", errors);

                  // Returning here skips setPageForward, so the errors attribute set above is
                  // shown on the current page.
                  return null;
                }
              } //Looping through the ResultSet
            } //End Try Block
            catch (SQLException e)
            {
              Hashtable errors = new Hashtable();
              errors.put("titleText", dbObjCommon.getString("SQL_ERROR"));
              errors.put("titleText", dbObjCommon.getString("SQL_ERROR"));
              errors.put("mainText", e.getMessage());
              servletRequest.setAttribute("errors", errors);

              return null;
            } //End Catch Block
            finally
            {
              // This runs on every exit path, including the early returns, so the statement and
              // result set are always closed.
              JDBCUtil.close(stmt, res);
            } //End Finally Block
          } //End if block

          execURL = onGoStorage(pinfo, map);
        } //Add Datafile Choice
        else if(selectedOperationChoice.equals("MAKE_LOCAL"))
        {
          map.put("event", "launch");
          map.put("ltype", "makeLocal");
          map.put("lctx", "tablespace");

          execURL = servletRequest.getContextPath() + "/console/database/reorg/reorg";
        } //Make Local Choice
        else if (selectedOperationChoice.equals("MAKE_READONLY") ||
                 selectedOperationChoice.equals("MAKE_WRITABLE"))
        {
          AdminObjectContext objCtx = new AdminObjectContext();
          objCtx.setContextAttribute("oname", oname);
          // The command runs right away against the current connection; the redirect that follows
          // only reports success.
          DBObject updatedObj = (DBObject)cmdHandler.commandIssued(selectedOperationChoice, getEMConnection(pinfo), objCtx);

          map.put("cancelURL", getSearchRedisplayUrl(pinfo));
          map.put("event", ((isObjectInViewMode(pinfo)) ? "view" : "edit"));
          map.put("otype", otype);
          map.put("operation_successful", dbObjCommon.getString("SUCCESS_OPERATION_TBS"));

          execURL = servletRequest.getContextPath() + descriptor.getUrl();
        } //Make Readonly or Makewritable
        else if(selectedOperationChoice.equals("REORGANIZE_TBSPC"))
        {
          map.put("event", "launch");
          map.put("ltype", "reorgObjects");
          map.put("lctx", "tablespace");

          execURL = servletRequest.getContextPath() + "/console/database/reorg/reorg";
        } //Reorganize Tablespace Choice
        else if(selectedOperationChoice.equals("REORGANIZE_TBSPC"))
        {
          map.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
          map.put("event", "go");
          execURL = servletRequest.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        } //Reorganize Tablespace Choice
        else if (selectedOperationChoice.equals("SHRINK"))
        {
          execURL = onGoRbsegment(pinfo, map);
        } //Shrink Choice
        else if(selectedOperationChoice.equals("SWITCH_LOGFILE") ||
                selectedOperationChoice.equals("FORCE_CHECKPOINT") ||
                selectedOperationChoice.equals("CLEAR_LOGFILE") ||
                selectedOperationChoice.equals("SIZING_ADVICE"))
        {
          // For any other otype nothing is set and execURL stays empty.
          if(otype.equals("REDOLOG"))
          {
          /*
            To connect to the instance where the redolog's thread number is
            bounced valid for RAC instance.
            */
            RedoLogObject redoLogObject= (RedoLogObject)obj;
            int threadNum = redoLogObject.getThreadNum();

            //get the EM connection for the database
            EMConnection emdb = getEMConnection(pinfo);

            //only if the database is a RAC one
            if (emdb != null && emdb.isOptionSupported((short) 2))
            {
              //a log switch or checkpoint for a redolog of another thread
              //has to be issued on the instance that owns that thread
              if((selectedOperationChoice.equals("SWITCH_LOGFILE") ||
                  selectedOperationChoice.equals("FORCE_CHECKPOINT")) &&
                  (threadNum != emdb.getThreadNumber()))
              {
                String target = servletRequest.getParameter("target");
                String type = servletRequest.getParameter("type");
                //get the meta connection manager associated with the current session
                DBMetaConnectionMgr dbMetaConMgr = getMetaConnectionMgr(pinfo);

                //get the meta connection from the meta connection manager
                DBMetaConnection metaConnection = dbMetaConMgr.getMetaConnection(target, type);

                //get instance name based on the thread id of the redolog
                String instanceName = emdb.getInstanceName(threadNum);

                //if we found a name for the instance we get the associated connection
                if (instanceName != null && metaConnection != null)
                  emdb = (EMConnection)metaConnection.getDBConnection(instanceName);
                else
                  emdb = null;
              } //switch logfile or force checkpoint on another thread
            } //RAC option supported

            //issue the redo log command
            AdminObjectContext objCtx = new AdminObjectContext();
            objCtx.setContextAttribute("oname", oname);
            Object returnValue = cmdHandler.commandIssued(selectedOperationChoice, emdb, objCtx);

            String statusMsg = null;         // status message from perform operation
            int sizing_advice_rows = 0;      // number of rows returned in the sizing advice

            //check the returned object (it could be null if nothing was returned and the operation
            //succeeded
            if (returnValue != null)
            {
              // Only SIZING_ADVICE reads the result as a row count; any other non-null result is
              // ignored.
              if (returnValue instanceof Integer && selectedOperationChoice.equals("SIZING_ADVICE"))
                sizing_advice_rows = ((Integer)returnValue).intValue();
            }

            if (selectedOperationChoice.equals("SWITCH_LOGFILE"))
              statusMsg = dbObjCommon.getString("MSG_SUCCESS_SWITCHED");
            else if (selectedOperationChoice.equals("FORCE_CHECKPOINT"))
              statusMsg = dbObjCommon.getString("MSG_SUCCESS_CHECKPOINT");
            else if (selectedOperationChoice.equals("CLEAR_LOGFILE"))
              statusMsg = dbObjCommon.getString("MSG_SUCCESS_CLEARED");
            else if (selectedOperationChoice.equals("SIZING_ADVICE"))
            {
              // Zero rows and some rows use different messages, and each of them has a 10.1
              // variant and an older variant.
              if (sizing_advice_rows == 0)
                if (getEMConnection(pinfo).isVersionEqualOrHigher("10.1.0.0"))
                  statusMsg = dbObjCommon.getString("MSG_SIZING_ADVICE_10I_NO_DATA");
                else
                  statusMsg = dbObjCommon.getString("MSG_SIZING_ADVICE_NO_DATA");
              else if (getEMConnection(pinfo).isVersionEqualOrHigher("10.1.0.0"))
              {
                // The row count is passed as text, so MessageFormat does not apply locale number
                // formatting to it; for example 3 rows gives "3".
                Object[] oa = {String.valueOf(sizing_advice_rows)};
                statusMsg = new java.text.MessageFormat(dbObjCommon.getString("MSG_SIZING_ADVICE_10I_WITH_DATA")).format(oa);
              } //getEMConnection(pinfo).isVersionEqualOrHigher("10.1.0.0")
              else
              {
                Object[] oa = {String.valueOf(sizing_advice_rows)};
                statusMsg = new java.text.MessageFormat(dbObjCommon.getString("MSG_SIZING_ADVICE_WITH_DATA")).format(oa);
              } //else
            } //selectedOperationChoice.equals("Sizing Advice")

            map.put("cancelURL", getSearchRedisplayUrl(pinfo));
            map.put("event", ((isObjectInViewMode(pinfo)) ? "view" : "edit"));
            map.put("otype", otype);
            map.put("operation_successful", statusMsg);

            execURL = servletRequest.getContextPath() + descriptor.getUrl();

          } //otype.equals("REDOLOG")

        } /** Redo log operations */
        else if (selectedOperationChoice.equals("SHRINK"))
        {
          map.put("sname", servletRequest.getParameter("sname"));
          map.put("pageName", "/database/storage/rbsegment/pageRbsegment");
          map.put("event", "go");
          map.put("optionChoice", selectedOperationChoice);

          execURL = servletRequest.getContextPath() + "/console/database/storage/rbsegment";
        } //Shrink Choice
        else if (selectedOperationChoice.equals("SHRINK_ADVICE_TS"))
        {
          map.put("pageName", "/database/shrinkAdv/scopeLaunchDirect");
          map.put("event", "go");
          execURL = servletRequest.getContextPath() + "/console/database/shrinkAdv/shrinkAdv";
        } //Shrink Advice Choice
        else if (selectedOperationChoice.equals("SHOW_SEGMENTS"))
        {
          // If the below tablespace is temporary tablespace, then display an enhanced
          // error message in the screen.
          boolean onTempTS = ((Tablespace)obj).isTemporary();
          // A temporary tablespace has no segment map, so the user goes back to the view or edit
          // page with an information message.
          if (onTempTS)
          {
          if (tablespaceMsgClass == null) tablespaceMsgClass = loadClass("oracle.sysman.db.rsc.stor.TablespaceMsg");
            ResourceBundle rb = NLSUtil.getBundle(tablespaceMsgClass.getName(), servletRequest);

            map.put("cancelURL", getSearchRedisplayUrl(pinfo));
            map.put("event", ((isObjectInViewMode(pinfo)) ? "view" : "edit"));
            map.put("operation_information", rb.getString("TS_NO_MAP_FOR_TEMP"));

            execURL = servletRequest.getContextPath() + descriptor.getUrl();
          }
          else
          {
            map.put("event", "go");
            map.put("optionChoice", selectedOperationChoice);
            map.put("pageName", "/database/storage/tablespace/showSegments");

            execURL = servletRequest.getContextPath() + descriptor.getUrl();
          }
        } /** Show Segments */

        // Each listed request parameter that is present is copied onto the URL, so the target
        // context carries over to the next page.
        String contexts = "target,type";
        
        execURL = URLUtil.getURL(execURL, map);

        execURL = ParamUtil.appendParams(execURL, contexts, servletRequest);

        // A choice that matches no branch still gets here, with an empty base URL plus the map
        // parameters.
        setPageForward(pinfo, new PageForward(execURL, true));
      } //selectedOperationChoice != null
    } //End Try Block
    catch(Exception e)
    {
      // The error is reported in two ways: as request attributes, and as an operation_failed
      // parameter on the redirect back to the object page.
      servletRequest.setAttribute("operation_failed", e.toString());

      Hashtable errors = new Hashtable();
      errors.put("titleText", selectedOperationChoice);
      errors.put("mainText", e.toString());
      servletRequest.setAttribute("errors", errors);

      map.put("event", ((isObjectInViewMode(pinfo)) ? "view" : "edit"));
      map.put("operation_failed", e.toString());

      String contexts = "target,type";

      // descriptor is used here without a check; if the failure came from a null descriptor, this
      // line throws again and the exception leaves the method.
      execURL = servletRequest.getContextPath() + descriptor.getUrl();
      execURL = URLUtil.getURL(execURL, map);
      execURL = ParamUtil.appendParams(execURL, contexts, servletRequest);

      setPageForward(pinfo, new PageForward(execURL, true));

      return null;
     } //End Catch Block (for Try Block above)

    return null;
  }
  
  /**
   * Fills the map for the datafile or tablespace page and returns its URL.
   */
  protected String onGoStorage(PageInfo pinfo, HashMap map)
  {
    String execURL = "";

    // Get the servlet request
    HttpServletRequest servletRequest = pinfo.getServletRequest();

    // Get the type of object being operated on
    String otype = servletRequest.getParameter("otype");

    // Get the selected operation
    String selectedOperationChoice = servletRequest.getParameter("selectedOperationChoice");
    // A missing choice becomes an empty optionChoice rather than the text "null" in the URL.
    selectedOperationChoice = (selectedOperationChoice == null) ? "" : selectedOperationChoice;

    map.put("event", "go");
    map.put("optionChoice", selectedOperationChoice);

    // The result is an empty URL unless otype is DATAFILE or TABLESPACE; a null otype throws a
    // NullPointerException.
    if (otype.equals("DATAFILE"))
    {
      map.put("pageName", "/database/storage/datafile/dbfGenPage");

      execURL = servletRequest.getContextPath() + "/console/database/storage/datafile";
    }

    if (otype.equals("TABLESPACE"))
    {
      map.put("pageName", "/database/storage/tablespace/generalPage");

      execURL = servletRequest.getContextPath() + "/console/database/storage/tablespace";
    }

    return execURL;
  } //End onGoStorage function

  /**
   * Fills the map for the rollback segment page and returns its URL.
   */
  protected String onGoRbsegment(PageInfo pinfo, HashMap map)
  {
    String execURL = "";

    // Get the servlet request
    HttpServletRequest servletRequest = pinfo.getServletRequest();

    // Get the selected operation
    String selectedOperationChoice = servletRequest.getParameter("selectedOperationChoice");
    selectedOperationChoice = (selectedOperationChoice == null) ? "" : selectedOperationChoice;

    // When the request has no sname, the map receives a null value.
    map.put("sname", servletRequest.getParameter("sname"));
    map.put("event", "go");
    map.put("optionChoice", selectedOperationChoice);
    map.put("pageName", "/database/storage/rbsegment/pageRbsegment");

    execURL = servletRequest.getContextPath() + "/console/database/storage/rbsegment";

    return execURL;
  } //End onGoRbsegment function

 /**
  * Returns the DBMetaConnectionMgr of the current session
  */
  private DBMetaConnectionMgr getMetaConnectionMgr(PageInfo pinfo)
  {
    // A session is created if none exists, because the meta connection manager is kept per
    // session.
    HttpSession session = pinfo.getServletRequest().getSession(true);

    return DBMetaConnectionMgr.getMetaConnectionMgr(session);
  }//end getMetaConnectionMgr

  /**
   * Called when the user clicks on view/edit cancel, returns the URL
   */
  protected String getViewEditCancelUrl(PageInfo pinfo)
  {
    /** Servlet Request */
    HttpServletRequest servletRequest =  pinfo.getServletRequest();

    /** Current Bean */
    DBObject obj = null;

    /** Object Name */
    String oname = null;

    /** Get the bean */
    Object bean = getMainBean(pinfo);

    /** The object cannot be retrieved */
    if (bean == null)
      return servletRequest.getParameter("pageName");;

    // A non-DBObject bean leaves obj null, which gives the empty URL just below.
    if (bean instanceof DBObject)
      obj = (DBObject) bean;

    /* If the bean is null then we cannot display the view/edit page */
    if(obj == null)
      return "";

    /** Type of the object (tablespace, datafile, etc.) */
    String otype = servletRequest.getParameter("otype");

    /** Obtain the name of the object */
    oname = obj.getName();

    /** Get object descriptor */
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(otype);

    /** Get the URL */
    String help = servletRequest.getContextPath() + descriptor.getUrl();

    HashMap map = new HashMap();
    map.put("oname", oname);
    map.put("otype", otype);
    // The cancel target keeps the mode, view or edit, that the user came from.
    map.put("event", ((isObjectInViewMode(pinfo)) ? "view" : "edit"));

    String contexts = "target,type";

    /** Add the URL params */
    help = URLUtil.getURL(help, map);

    /** Append context params if any */
    help = ParamUtil.appendParams(help, contexts, servletRequest);

    return help;
  } //End getViewEditCancelUrl function

  /**
   * Returns true if the current page is one of the view pages.
   */
  protected boolean isObjectInViewMode(PageInfo pinfo)
  {
    /** Get the current servlet request */
    HttpServletRequest servletRequest = pinfo.getServletRequest();

    String pageName = servletRequest.getParameter("pageName");
    // A missing pageName counts as edit mode.
    pageName = (pageName == null) ? "" : pageName;

    // Redolog
    if (pageName.equals("/database/storage/redolog/redoLogView"))
      return true;

    // Datafile
    if (pageName.equals("/database/storage/datafile/dbfView"))
      return true;

    // Tablespace
    if (pageName.equals("/database/storage/tablespace/viewPage"))
      return true;

    // Archivelog
    if (pageName.equals("/database/storage/archivelog/pageView"))
      return true;

    // Rbsegment
    if (pageName.equals("/database/storage/rbsegment/pageView"))
      return true;

    // Temp tablespace group
    if (pageName.equals("/database/storage/tmptbsgrp/pageView"))
      return true;
    
    if (pageName.equals("/database/storage/tmptbsgrp/viewTmpgrpPage"))
      return true;

    return false;
  } //End function
  /**
   * A missing class is turned into an error, so a missing resource bundle class fails the request
   * rather than being returned as null.
   */
  static Class loadClass(String className) 
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
} //End class StorageObjectController
