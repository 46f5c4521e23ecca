package oracle.sysman.db.adm;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.db.rsc.stor.TablespaceMsg;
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
import oracle.sysman.emo.adm.DBObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DatabaseObjectsSearchController extends DBController
{

  /**
   * Dispatches one action chosen from the search results page, keyed by the "optionChoice" request
   * parameter. Each branch either returns a redirect PageForward or returns null, and null means
   * the search page is shown again with any message or error the branch placed on the request. Any
   * exception from a branch lands in the catch at the end, which records the error and also
   * returns null.
   */
  protected PageForward onGo(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String optionChoice = httpservletrequest.getParameter("optionChoice");
    // The form is read here, before anything else, so the bean's state matches the submitted page.
    // The values are kept because the INDEX check in GENERATE_DDL needs them.
    Hashtable formValues = onSubmitForm(pageinfo);
    DBObjectsDataSource searchBean = (DBObjectsDataSource)getBean(pageinfo);
    int selectedIndex = 0;
    boolean multipleSelection = searchBean.isMultipleSelection();
    Vector selectedIndexes = null;
    // A single-select table and a multi-select table report their selection in different ways, so
    // only one of these two is filled. In single mode selectedIndexes stays null. In multi mode
    // selectedIndex stays 0, and branches that read it then act on the first row, not on what the
    // user picked.
    if(!multipleSelection)
    {
      selectedIndex = getSelectedIndex(pageinfo);
    }
    else
    {
      selectedIndexes = getSelectedIndexes(pageinfo);
    }
    try
    {
      // This return is inside the try, so a request with no action simply shows the page again
      // without setting any error.
      if(optionChoice == null) {
        return null;
      }
      DBObjectsDataSource dataSource = (DBObjectsDataSource)getBean(pageinfo);
      DBObjectDescriptor descriptor = dataSource.getDescriptor();
      DBObjectCommandHandler commandHandler = descriptor.getCommandHandler();
      // The handler's locale is set before any branch runs, so messages created by commandIssued
      // match the client's language.
      commandHandler.setLocale(NLSUtil.getClientLocale(httpservletrequest));
      // "VIEW_DATA" and the older "View Data" are separate keys that go to different handlers.
      // Keep both if the option labels change.
      if(optionChoice.equals("DISPLAY_CONTENTS") || optionChoice.equals("VIEW_DATA")) {
        return onDisplayContents(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("View Data")) {
        return ViewData(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("SHOW_DEPENDENCIES")) {
        return showDependencies(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("ANALYZE")) {
        return analyze(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("SEGMENT_SHRINK")) {
        return shrinkSegments(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("PLACE_ONLINE") || optionChoice.equals("TAKE_OFFLINE")) {
        // The form is submitted a second time here. Only DATAFILE and TABLESPACE go to storage,
        // and only RB_SEGMENT goes to the rollback segment handler. Any other type falls through
        // to return null without any message.
        onSubmitForm(pageinfo);
        if (!dataSource.getRealObjectType().equals("DATAFILE") && !dataSource.getRealObjectType().equals("TABLESPACE")) {
          if (dataSource.getRealObjectType().equals("RB_SEGMENT"))
            return onGoRbsegment(pageinfo, searchBean);
        } else
          return onGoStorage(pageinfo, searchBean);
        return null;
      } else if(optionChoice.equals("ADD_DATAFILE")) {
        // For a TABLESPACE, adding a datafile goes to the storage flow. For every other object
        // type the request goes to the ordinary edit page.
        if(dataSource.getRealObjectType().equals("TABLESPACE"))
        {
          EMConnection emconn = getEMConnection(pageinfo);
          // The BIGFILE column is only queried on a 10.1.0 or later database. On an older version,
          // or when there is no connection, the check is skipped and storage is opened directly.
          if(emconn != null && emconn.isVersionEqualOrHigher("10.1.0"))
          {
            // If tablespace is BIGFILE throw an error
            PreparedStatement pStmt = null;
            ResultSet rs = null;
            int nameColumn = descriptor.getNameColumnIndex();
            // If the descriptor has no name column, the query runs with an empty name. It then
            // matches no row and the request goes on to storage.
            String tablespace_name = "";
            if(nameColumn != -1)
            {
              tablespace_name = (String)dataSource.getDataAt(selectedIndex, nameColumn);
            }
            try
            {
              pStmt = emconn.prepareStatement("select bigfile from dba_tablespaces where tablespace_name = ?");
              pStmt.setString(1, tablespace_name);
              rs = pStmt.executeQuery();
              // Any row that reports YES stops the flow with a validation error, because a BIGFILE
              // tablespace holds only a single datafile. The comparison ignores case.
              while(rs.next())
              {
                // This assumes BIGFILE is never null. A null value would throw a
                // NullPointerException here, which the outer catch would handle rather than the
                // SQLException handler below.
                if(rs.getString(1).equalsIgnoreCase("YES"))
                {
                  // BIGFILE tablespace. User should not be allowed to add datafiles.
                  Hashtable errorHashTable;
                  errorHashTable = new Hashtable();
                  ResourceBundle db_resource = NLSUtil.getBundle(DBObjectMsg.class.getName(), httpservletrequest);
                  ResourceBundle tablespace_resource = NLSUtil.getBundle(TablespaceMsg.class.getName(), httpservletrequest);
                  errorHashTable.put("titleText", db_resource.getString("VALIDATION_ERROR"));
                  errorHashTable.put("mainText", tablespace_resource.getString("BFT_DATAFILE_ERROR"));
                  httpservletrequest.setAttribute("errors", errorHashTable);
                  return null;
                }
              }
            }
            catch(SQLException e)
            {
              Hashtable errorHashTable;
              errorHashTable = new Hashtable();
              ResourceBundle db_resource = NLSUtil.getBundle(DBObjectMsg.class.getName(), httpservletrequest);
              errorHashTable.put("titleText", db_resource.getString("SQL_ERROR"));
              errorHashTable.put("mainText", e.getMessage());
              httpservletrequest.setAttribute("errors", errorHashTable);
              return null;
            }
            finally {
              // The statement and result set are closed on every path, including the early returns
              // inside the try.
              JDBCUtil.close(pStmt, rs);
            }
          }
          return onGoStorage(pageinfo, searchBean);
        }
        return onEdit(pageinfo);
      } else if(optionChoice.equals("SHRINK")) {
        return onGoRbsegment(pageinfo, searchBean);
      } else if(optionChoice.equals("GENERATE_DDL"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        // The page name is cached as "prevPage" before the redirect, so the target page can link
        // back to this search.
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "showDDL");
        String objectType = dataSource.getRealObjectType();
        // For indexes, operationAvailableForIndex can refuse the request. A refusal returns null
        // so the search page is shown again.
        if(objectType.equalsIgnoreCase("INDEX") && !operationAvailableForIndex(pageinfo, formValues))
          return null;
        String objectUrl = descriptor.getUrl();
        // ALL_SCHEMA_TYPE lists objects of mixed types. The real type of each row and the URL of
        // its page come from the row, not from this descriptor.
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          // the column after the name holds the actual object type
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        // No DDL is generated for the PUBLIC user group. The search page is shown again with an
        // information message instead. This test uses the type resolved above, so it also applies
        // to ALL_SCHEMA_TYPE rows.
        if(objectType.equals("USER") && "PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), httpservletrequest.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward pageforward = new PageForward(redisplayUrl, true);
          return pageforward;
        }
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        // The "target" and "type" parameters are copied from the current request so the next page
        // keeps the same database target.
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_SYNONYM"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        // Cancel always returns to a schema search filtered on SYNONYM, whatever object the user
        // started from. The URL is cached as well as passed in the link, so the target page can
        // find it either way.
        String cancelUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=SYNONYM").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", httpservletrequest);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createSynonym");
        // The synonym is created from the SYNONYM page. The selected object's schema and name go
        // along only to fill in the form.
        String objectUrl = DBObjectDescriptors.getDescriptor("SYNONYM").getUrl();
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        dataSource.getRealObjectType();
        params.put("otype", "SYNONYM");
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_INDEX"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        // As for synonyms, cancel returns to an INDEX search rather than to the page the user
        // started from.
        String cancelUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=INDEX").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", httpservletrequest);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createIndex");
        String objectUrl = DBObjectDescriptors.getDescriptor("INDEX").getUrl();
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", "INDEX");
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_TRIGGER"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        // Cancel returns to a TRIGGER search. The selected object's real type is passed as
        // "objectType" so the new trigger is tied to the right kind of object.
        String cancelUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append("/console/database/").append("databaseObjectsSearch?event=redisplay").append("&otype=schema&objectType=TRIGGER").toString();
        cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type", httpservletrequest);
        params.put("cancelURL", cancelUrl);
        setCachedObject(pageinfo, "cancelURL", cancelUrl);
        params.put("event", "createTrigger");
        String objectUrl = DBObjectDescriptors.getDescriptor("TRIGGER").getUrl();
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", "TRIGGER");
        params.put("objectType", dataSource.getRealObjectType());
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("OBJECT_PRIVS"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "objectPrivilege");
        String objectType = dataSource.getRealObjectType();
        // Object privileges use a fixed page unless the row is from ALL_SCHEMA_TYPE. In that case
        // the URL of the row's own type page is used instead.
        String objectUrl = "/console/database/schema/objectPrivs";
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("CREATE_LIKE"))
      {
        String objectType = dataSource.getRealObjectType();
        // Under automatic undo management, a rollback segment cannot be created like another, so
        // the request returns to the page without any message.
        if(objectType.equalsIgnoreCase("RB_SEGMENT") && isUndoMgmt(pageinfo))
          return null;
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "createLike");
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("COMPILE"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        // With single selection, compiling goes to the object's own compile page. With multiple
        // selection, the compile runs here and the results are shown on this page.
        if(!multipleSelection)
        {
          if(schemaColumn != -1)
            params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
          if(nameColumn != -1)
            params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
          setCachedObject(pageinfo, "prevPage", httpservletrequest.getParameter("pageName"));
          params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
          setCachedObject(pageinfo, "cancelURL", getSearchRedisplayUrl(pageinfo));
          params.put("event", "compile");
          String objectType = dataSource.getRealObjectType();
          String objectUrl = descriptor.getUrl();
          String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
          params.put("otype", objectType);
          String forwardUrl = URLUtil.getURL(targetUrl, params);
          forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
          return new PageForward(forwardUrl, true);
        }
        // Without any selected row, the multi-select action does nothing and the page is shown
        // again.
        if(!hasSelections(pageinfo))
          return null;
        Vector schemaNames = new Vector();
        Vector objectNames = new Vector();
        // Schema names and object names are collected in selectedIndexes order, so entry i in each
        // list refers to the same row. If one column is missing, that list stays empty.
        if(schemaColumn != -1)
        {
          for(int row = 0; row < selectedIndexes.size(); row++)
            schemaNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), schemaColumn));

        }
        if(nameColumn != -1)
        {
          for(int row = 0; row < selectedIndexes.size(); row++)
            objectNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), nameColumn));

        }
        AdminObjectContext context = new AdminObjectContext();
        context.setContextAttribute("snames", schemaNames);
        context.setContextAttribute("onames", objectNames);
        context.setContextAttribute("otype", dataSource.getRealObjectType());
        commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        String statusMsg = getObjectCompileStatusMsg(pageinfo, context);
        httpservletrequest.setAttribute("operation_successful", statusMsg);
        // Searching again before redisplay refreshes the list, so the new compile status is shown.
        onSearch(pageinfo);
        onRedisplay(pageinfo);
        return null;
      } else if(optionChoice.equals("ENABLE") || optionChoice.equals("DISABLE"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        AdminObjectContext context = new AdminObjectContext();
        // Enable and disable always run here, never on a separate page. The single and multiple
        // cases differ only in whether "sname"/"oname" or "snames"/"onames" are set.
        context.setContextAttribute("otype", dataSource.getRealObjectType());
        if(!multipleSelection)
        {
          if(schemaColumn != -1)
            context.setContextAttribute("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
          if(nameColumn != -1)
            context.setContextAttribute("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
          commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        } else
        {
          if(!hasSelections(pageinfo))
            return null;
          Vector schemaNames = new Vector();
          Vector objectNames = new Vector();
          if(schemaColumn != -1)
          {
            for(int row = 0; row < selectedIndexes.size(); row++)
              schemaNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), schemaColumn));

          }
          if(nameColumn != -1)
          {
            for(int row = 0; row < selectedIndexes.size(); row++)
              objectNames.add((String)dataSource.getDataAt(((Integer)selectedIndexes.elementAt(row)).intValue(), nameColumn));

          }
          context.setContextAttribute("snames", schemaNames);
          context.setContextAttribute("onames", objectNames);
          // The object returned by commandIssued is not used. Only the success message built from
          // the context is shown.
          DBObject dbobject = (DBObject)commandHandler.commandIssued(optionChoice, getEMConnection(pageinfo), context);
        }
        String successMsg = getObjectEnableDisableSucMsg(pageinfo, context);
        httpservletrequest.setAttribute("operation_successful", successMsg);
        onSearch(pageinfo);
        onRedisplay(pageinfo);
        return null;
      } else if(optionChoice.equals("LOCK_USER"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        // Here the PUBLIC check compares the name only, without checking the type, unlike the
        // GENERATE_DDL branch. Any selected object named PUBLIC is refused.
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), httpservletrequest.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward pageforward = new PageForward(redisplayUrl, true);
          return pageforward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "lockUser");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("UNLOCK_USER"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), httpservletrequest.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward pageforward = new PageForward(redisplayUrl, true);
          return pageforward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "unlockUser");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("ACTIVATE") || optionChoice.equals("DEACTIVATE"))
      {
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        String objectType = dataSource.getRealObjectType();
        String redisplayUrl = getSearchRedisplayUrl(pageinfo);
        // The leading comma in ",pageName" is passed as it stands to appendParams to carry the
        // page name on the return URL.
        redisplayUrl = ParamUtil.appendParams(redisplayUrl, ",pageName", httpservletrequest);
        String event = "activate";
        if(optionChoice.equals("DEACTIVATE"))
          event = "deactivate";
        params.put("cancelURL", redisplayUrl);
        params.put("otype", objectType);
        params.put("backURL", redisplayUrl);
        params.put("event", event);
        String objectUrl = descriptor.getUrl();
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type,pageName", httpservletrequest);
        PageForward pageforward = new PageForward(forwardUrl, true);
        // The bean's option choice is cleared, so the action does not fire again when the search
        // page is shown.
        searchBean.setOptionChoice("");
        return pageforward;
      } else if(optionChoice.equals("EXPIREPASSWD"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        String objectName = "";
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
        {
          objectName = (String)dataSource.getDataAt(selectedIndex, nameColumn);
          params.put("oname", objectName);
        }
        if("PUBLIC".equals(objectName))
        {
          ResourceBundle userBundle = ResourceBundle.getBundle(UserMsg.class.getName(), httpservletrequest.getLocale());
          String redisplayUrl = getSearchRedisplayUrl(pageinfo);
          redisplayUrl = appendURLParam(redisplayUrl, "operation_information", userBundle.getString("NO_OP_ON_PUBLIC_USER_GRP"));
          PageForward pageforward = new PageForward(redisplayUrl, true);
          return pageforward;
        }
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        params.put("event", "expirepasswd");
        params.put("backURL", getSearchRedisplayUrl(pageinfo));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("ACTIVATE_DEACTIVE"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        HashMap params = new HashMap();
        if(schemaColumn != -1)
          params.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          params.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        params.put("otype", objectType);
        params.put("event", "editActiveInstance");
        params.put("from", "databaseObjectsSearch");
        params.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        String forwardUrl = URLUtil.getURL(targetUrl, params);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("SHOW_GRANTEES"))
      {
        int schemaColumn = descriptor.getSchemaColumnIndex();
        int nameColumn = descriptor.getNameColumnIndex();
        Hashtable hashtable = new Hashtable();
        if(schemaColumn != -1)
          hashtable.put("sname", (String)dataSource.getDataAt(selectedIndex, schemaColumn));
        if(nameColumn != -1)
          hashtable.put("oname", (String)dataSource.getDataAt(selectedIndex, nameColumn));
        hashtable.put("cancelURL", getSearchRedisplayUrl(pageinfo));
        hashtable.put("event", "showgrantees");
        String objectType = dataSource.getRealObjectType();
        String objectUrl = descriptor.getUrl();
        if(objectType.equalsIgnoreCase("ALL_SCHEMA_TYPE"))
        {
          objectType = (String)dataSource.getDataAt(selectedIndex, nameColumn + 1);
          DBObjectDescriptor typeDescriptor = DBObjectDescriptors.getDescriptor(objectType);
          objectUrl = typeDescriptor.getUrl();
        }
        String targetUrl = (new StringBuilder()).append(httpservletrequest.getContextPath()).append(objectUrl).toString();
        hashtable.put("otype", objectType);
        // This branch builds its parameters in a Hashtable instead of a HashMap. A Hashtable
        // rejects null values, so a null schema or name cell throws here and is reported by the
        // catch.
        String forwardUrl = URLUtil.getURL(targetUrl, hashtable);
        forwardUrl = ParamUtil.appendParams(forwardUrl, "target,type", httpservletrequest);
        return new PageForward(forwardUrl, true);
      } else if(optionChoice.equals("SHOW_STGLAYOUT"))
      {
        return onGoShowStgLayout(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("FLASHBACK_TABLE"))
      {
        return onGoFlashbackTable(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("FLASHBACK_BY_ROW_VERSIONS"))
      {
        return onGoFlashbackRowHistory(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("REORGANIZE"))
      {
        return onGoReorganizeSchemaObject(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("REORGANIZE_TBSPC"))
      {
        return onGoReorganizeTablespace(pageinfo, searchBean, selectedIndex);
      } else if(optionChoice.equals("MAKE_LOCAL"))
      {
        return onGoMakeLocal(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("SHRINK_ADVICE_TS"))	  // Shrink Advise
      {
        return onGoShrinkAdviceTs(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("SHRINK_ADVICE_SCHEMA"))	  // Shrink Advise
      {
        return onGoShrinkAdviceSchema(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("MVIEW_REFRESH"))
      {
        // Refresh
        return onMViewRefresh(pageinfo, searchBean, selectedIndex);
      } else if (optionChoice.equals("MVIEW_ANALYZE"))
      {
        return onMViewAnalyze(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("MVIEW_EXPLAIN"))
      {
        // Explain Plan
        return onMViewExplain(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("EXPLAIN_REWRITE"))
      {
        return onMViewExplainRewrite(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("SHOW_SEGMENTS"))
      {
        // Object Segments
        return onShowSegments(pageinfo, searchBean, selectedIndex);
      }
      else if (optionChoice.equals("AUDIT"))
      {
        // Audit
        return onAudit(pageinfo, searchBean, selectedIndex);
      } else
      {
        // An unrecognised option is ignored and the page is shown again.
        return null;
      }
    }
    catch(Exception e)
    {
      httpservletrequest.setAttribute("operation_failed", e.toString());
      Hashtable errors;
      errors = new Hashtable();
      errors.put("titleText", optionChoice);
      errors.put("mainText", e.toString());
      httpservletrequest.setAttribute("errors", errors);
      // The cached search bean is preferred so the user's last results are shown again. If none is
      // cached, the bean for the current request is used.
      DBObjectsDataSource cachedBean = (DBObjectsDataSource)getCachedObject(pageinfo, "objectSearchBean");
      if(cachedBean == null)
        cachedBean = (DBObjectsDataSource)getBean(pageinfo);
      httpservletrequest.setAttribute("objectSearchBean", cachedBean);
      httpservletrequest.setAttribute("operationsChoiceBean", getOperationsChoiceBean(pageinfo));
    }
    return null;
  }
}
