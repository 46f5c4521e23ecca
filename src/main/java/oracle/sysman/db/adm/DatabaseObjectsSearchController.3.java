package oracle.sysman.db.adm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.db.util.shrinkAdv.ShrinkAdvController;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsDataSource;

public class DatabaseObjectsSearchController   extends DBController
{
  /**
   * Redisplays the object list page together with any pending update,
   * information or error message.
   */
  protected String onRedisplay(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Check cache for backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource)getCachedObject(pageInfo, "objectSearchBean");

    // Get locale sensitive resource bundle for translation
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    if (oa == null)
    {
      oa = (DBObjectsDataSource) getBean(pageInfo);
    }
    req.setAttribute("objectSearchBean", oa);

    DBObjectsOperationsChoiceInfo operations = getOperationsChoiceBean(pageInfo);
    req.setAttribute("operationsChoiceBean", operations);

    // Check for any messages and set accordingly
    String updateMsg;
    String warningMsg;
    String errorMsg  = null;

    updateMsg  = (String)req.getAttribute("operation_successful"); // Update message
    // Request attributes set by a forwarding handler win over request parameters carried by a
    // redirect URL.
    if (updateMsg == null)
    {
      updateMsg  = (String)req.getParameter("operation_successful");
    }

    warningMsg = (String)req.getAttribute("operation_information"); // Information message
    if (warningMsg == null)
    {
      warningMsg = (String)req.getParameter("operation_information");
    }

    errorMsg = (String)req.getAttribute("operation_failed");        // Error
    if (errorMsg == null)
    {
      errorMsg = (String)req.getParameter("operation_failed");
    }

    // Check for any messages and set accordingly
    if ((updateMsg != null))
    {
      Hashtable info = new Hashtable();
      info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      info.put("mainText", updateMsg);
      req.setAttribute("info", info);
    }
    else if(warningMsg != null)
    {
      Hashtable info = new Hashtable();
      info.put("titleText", bundle.getString("INFORMATION"));
      info.put("mainText", warningMsg);
      req.setAttribute("info", info);
    }
    else if (errorMsg != null)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERRORS"));
      errors.put("mainText", errorMsg);
      req.setAttribute("errors", errors);
    }
    else if((req.getParameter("createOK") != null))
    {
      String msg = null;
      String key = req.getParameter("sharedKey");
      if(key != null)
      {
         msg = (String)getCachedInfo(pageInfo, key);
      }
      else
      {
         msg = (String)getCachedInfo(pageInfo);
      }

      // A missing cached message, or an empty one with createOK=true, falls back to a built
      // success message; an empty one with any other createOK value shows nothing.
      if(msg == null || (msg.length() == 0 && req.getParameter("createOK").equals("true")))
      {
         StringBuffer name = new StringBuffer("");
         String ot = getRealOType(pageInfo);
         String sname = req.getParameter("sname");
         String oname = req.getParameter("oname");

         if (sname != null)
         {
            // With only a schema this gives "SCOTT." and with only a name "EMP"; both parts give
            // "SCOTT.EMP".
            name = name.append(sname).append(".");
         }
         if (oname != null)
         {
            name = name.append(oname);
         }

         // Need to get the translated object type since we are trying to build a message
         if(ot != null) ot = bundle.getString(ot.toUpperCase());
         // Build final message
         if(name.length() > 0 && ot != null)
         {
            Object [] tMsg = new Object[] {ot, name};

            // The pattern gets the translated type as argument 0 and the qualified name as
            // argument 1.
            msg = new MessageFormat( bundle.getString("SUCCESS_CREATE_OBJ_WITH_ARGS") ).format( tMsg );
         }
         else
            msg = bundle.getString("SUCCESS_CREATE_OBJ");
      }

      if((msg != null) && (msg.length() > 0))
      {
           Hashtable info = new Hashtable();
           info.put("titleText", bundle.getString("UPDATE_MESSAGE"));
           info.put("mainText", msg);
           req.setAttribute("info", info);
      }
    }
    else
    {
      // With no explicit message, an error cached under the shared key, or the default one, is
      // shown if it is non-empty.
      String msg = null;
      String key = req.getParameter("sharedKey");
      if(key != null)
      {
         msg = (String)getCachedError(pageInfo, key);
      }
      else
      {
         msg = (String)getCachedError(pageInfo);
      }

      if((msg != null) && (msg.length() > 0))
      {
           Hashtable errors = new Hashtable();
           errors.put("titleText", bundle.getString("ERRORS"));
           errors.put("mainText", msg);
           req.setAttribute("errors", errors);
      }
    }

    // Store DBObjectsList activity
    setCachedObject(pageInfo, "pageName", "/database/dbObjectsList");

    return "/database/dbObjectsList";
  }

  /**
   * Redirects to the view page of the selected object.
   */
  protected PageForward onView(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    int selIndex = getSelectedIndex(pageInfo);

    // First check to see if the selected object can be viewed
    Hashtable errors = new Hashtable();

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap ht = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      ht.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      ht.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();

    if (oType.equalsIgnoreCase("INDEX"))
    {
      if (!operationAvailableForIndex(pageInfo, errors))
      {
        return null;
      }
    }

    // Get URL mapping for selected object type
    String url = descriptor.getUrl();

    // Retrieve actual type based on table name
    if (oType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
    {
      // For ALL_SCHEMA_TYPE the real type sits in the column after the name, and its own
      // descriptor gives the target URL.
      oType = (String) oa.getDataAt(selIndex, nColIndex+1);
      DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(oType);

      url = dbOd.getUrl();
    }

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    ht.put("cancelURL", getSearchRedisplayUrl(pageInfo));
    ht.put("otype", oType);
    ht.put("event", "view");
    String finalurl = URLUtil.getURL(url, ht);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);
    // Perform the redirect
    return new PageForward(finalurl, true);
  }

  /**
   * Redirects to the storage layout tab of the topology page for the given object.
   */
  protected PageForward onGoShowStgLayout(PageInfo pageInfo, DBObjectsDataSource oa, int index)
          throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap ht = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      ht.put("sname", (String) oa.getDataAt(index, sColIndex));
    }
    if (nColIndex != -1)
    {
      ht.put("oname", (String) oa.getDataAt(index, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();

    // Topology page URL
    String url = "/console/database/topology";

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    ht.put("cancelURL", getSearchRedisplayUrl(pageInfo));
    ht.put("otype", oType);
    ht.put("event", "storageLayoutTab");
    String finalurl = URLUtil.getURL(url, ht);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);

    // Perform the redirect
    return new PageForward(finalurl, true);
  }


  /**
   * Forwards the delete request for the selected object or objects to the
   * delete page of the object type.
   */
  protected PageForward onDeleteObject(PageInfo pageInfo)
                            throws ServletException, IOException
  {
    // The submitted form is handled first so the selection read below reflects this request.
    onSubmitForm(pageInfo);

    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    //get ObjectType
    String finalObjType = oa.getRealObjectType();
    //remove values of multi select before forward to actual page
    removeCachedObject(pageInfo, "", finalObjType + "@@"  + "multiOpSnames");
    removeCachedObject(pageInfo, "", finalObjType + "@@"  + "multiOpOnames");


    boolean multipleSelection = oa.isMultipleSelection();
    int selIndex = 0;
    Vector selIndices = null;
    if (!multipleSelection)
    {
      selIndex = getSelectedIndex(pageInfo);
    }
    else
    {
      selIndices = getSelectedIndexes(pageInfo);
    }

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap ht = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (!multipleSelection)
    {
      if (sColIndex != -1)
      {
        ht.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
      }
      if (nColIndex != -1)
      {
        ht.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
      }

      // Get values for addparams
      ht.put("event", "delete");

      ht.put("backURL", getSearchRedisplayUrl(pageInfo));
      ht.put("deleteURL", getDeleteURL(pageInfo, selIndex, oa));

      // The public user group can't be dropped, so an info page is shown instead.
      if("USER".equals(oa.getRealObjectType()) && "PUBLIC".equals((String) oa.getDataAt(selIndex, nColIndex)))
      {
        ResourceBundle userResource = ResourceBundle.getBundle(UserMsg.class.getName(),
                                                                         pageInfo.getServletRequest().getLocale());
        Hashtable infoTable = new Hashtable();
        infoTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest()).getString("INFORMATION"));

        // Set info message
        infoTable.put("mainText", userResource.getString("NO_OP_ON_PUBLIC_USER_GRP"));


        req.setAttribute("info", infoTable);
        req.setAttribute("objectSearchBean", oa);
        req.setAttribute("DBObjectBundle", DBObjectMsg.class.getName());
        req.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest())));
        DBObjectsOperationsChoiceInfo operations = getOperationsChoiceBean(pageInfo);
        req.setAttribute("operationsChoiceBean", operations);

        // Returning null with the file name set makes the framework render the list page instead
        // of forwarding.
        pageInfo.setFileName("/database/dbObjectsList");
        return null;
      }
      else if (finalObjType.equalsIgnoreCase("DATABASE_LINK"))
      {
        if (!operationAvailableForDbLink(pageInfo))
        {
          return null;
        }
      }
      else if (finalObjType.equalsIgnoreCase("DATAFILE"))
      {
        if (!operationAvailableForDatafile(pageInfo))
        {
          return null;
        }
      }

      // Get URL mapping for selected object type
      String url = descriptor.getUrl();
      if (finalObjType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
      {
        // Same ALL_SCHEMA_TYPE lookup as onView, so the delete page of the row's real type is
        // used.
        String datatype = (String) oa.getDataAt(selIndex, nColIndex+1);
        DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(datatype);
        url = dbOd.getUrl();
      }

      // Build redirect url
      String context = req.getContextPath();
      StringBuffer sb = new StringBuffer().append(context).append(url);
      url = sb.toString();

      String finalurl = URLUtil.getURL(url, ht);

      // Append HttpInfo information
      finalurl = ParamUtil.appendParams(finalurl,
                                        "target,type,objectType,otype",
                                        req);

      // Perform the redirect
      return new PageForward(finalurl, true);
    }
    else
    {
      //check whether operation is done on selected checkboxes
      boolean temp = hasSelections(pageInfo);
      // With no checkbox selected nothing happens and the current page stays.
      if(!temp)
        return null;

      //create vectors for schema and object names of selected objects
      Vector multiOpSchemaNames = new Vector();
      Vector multiOpObjectNames = new Vector();

      if (sColIndex != -1)
      {
        for (int i=0; i<selIndices.size(); i++)
        {
          multiOpSchemaNames.add((String) oa.getDataAt(((Integer)selIndices.elementAt(i)).intValue(),
                                                       sColIndex));
        }
      }
      if (nColIndex != -1)
      {
        for (int i=0; i<selIndices.size(); i++)
        {
          String checkUserObjName = (String) oa.getDataAt(((Integer)selIndices.elementAt(i)).intValue(),
                                                       nColIndex);
          // The public user group can't be dropped, so it is not added to the object names.
          if( "USER".equals(oa.getRealObjectType()) && "PUBLIC".equals(checkUserObjName))
            continue;

          multiOpObjectNames.add(checkUserObjName);
        }
      }

      // Comma-separated list of schema.object names
      String sname = "";
      int size = multiOpSchemaNames.size();
      for (int i=0; i<size; i++)
      {
        // Schema and object names are paired by position, so a skipped PUBLIC user shortens the
        // object list and shifts later pairs; an empty schema list yields an empty string.
        sname = sname + (String) multiOpSchemaNames.elementAt(i) + "." + (String) multiOpObjectNames.elementAt(i);
        if (i != size-1)
          sname = sname + ", ";
      }

      // Cache multiOpSchemaNames and multiOpObjectNames vectors
      setCachedObject(pageInfo, "",
                      finalObjType + "@@"  + "multiOpSnames",
                      multiOpSchemaNames);

      setCachedObject(pageInfo, "",
                      finalObjType + "@@"  + "multiOpOnames",
                      multiOpObjectNames);

      ht.put("event", "delete");
      ht.put("backURL", getSearchRedisplayUrl(pageInfo));
      // selIndex stays 0 in multi-select mode, so this delete URL names the first row of the list.
      ht.put("deleteURL", getDeleteURL(pageInfo, selIndex, oa));
      // Ownership of selected links is checked after the name lists are cached, since the check
      // reads them from the cache.
      if (finalObjType.equalsIgnoreCase("DATABASE_LINK"))
      {
        if (!operationAvailableForDbLink(pageInfo))
        {
          return null;
        }
      }

      // Get URL mapping for selected object type
      String url = descriptor.getUrl();

      // Build redirect url
      String context = req.getContextPath();
      StringBuffer sb = new StringBuffer().append(context).append(url);
      url = sb.toString();

      String finalurl = URLUtil.getURL(url, ht);

      // Append HttpInfo information
      finalurl = ParamUtil.appendParams(finalurl,
                                        "target,type,objectType,otype",
                                        req);

      // Perform the redirect
      return new PageForward(finalurl, true);
    }
  }

  /**
   * Get url for doDelete page
   */
  protected String getDeleteURL(PageInfo pageInfo, int selIndex, DBObjectsDataSource oa)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectDescriptor descriptor = oa.getDescriptor();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    HashMap ht = new HashMap();
    if (sColIndex != -1)
    {
      ht.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      ht.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }
    ht.put("event", "doDelete");


    // Build redirect url
    String context = req.getContextPath();
    // The delete confirmation returns to this controller with event doDelete and the chosen row's
    // names.
    String url = context + "/console/database/databaseObjectsSearch";
    url = URLUtil.getURL(url, ht);
    url = ParamUtil.appendParams(url, "target,type,objectType,otype", req);
    return url;
  }

  protected String onDoDelete(PageInfo pageInfo) throws ServletException, IOException
  {
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);
    return onDoDelete(pageInfo, oa.getRealObjectType());
  }

  protected String getCreateCancelURL(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get values for addparams
    HashMap ht = new HashMap();
    ht.put("event", "redisplay");
    ht.put("lastEvent", "create");

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    // Build redirect url
    String context = req.getContextPath();
    // Cancelling a create redisplays the list with lastEvent=create.
    String url = context + "/console/database/databaseObjectsSearch";
    url = URLUtil.getURL(url, ht);

    // Append HttpInfo information
    url = ParamUtil.appendParams(url,
                                      "target,type,objectType,otype",
                                      req);
    return url;
  }

  /**
   * Redirects to the edit page of the selected object.
   */
  protected PageForward onEdit(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Get backing bean
    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    int selIndex = getSelectedIndex(pageInfo);

    DBObjectDescriptor descriptor = oa.getDescriptor();
    HashMap ht = new HashMap();
    int sColIndex = descriptor.getSchemaColumnIndex();
    int nColIndex = descriptor.getNameColumnIndex();

    if (sColIndex != -1)
    {
      ht.put("sname", (String) oa.getDataAt(selIndex, sColIndex));
    }
    if (nColIndex != -1)
    {
      ht.put("oname", (String) oa.getDataAt(selIndex, nColIndex));
    }

    // Get values for addparams
    String oType =  oa.getRealObjectType();
            Hashtable errors = new Hashtable();

    if (oType.equalsIgnoreCase("INDEX"))
    {
      if (!operationAvailableForIndex(pageInfo, errors))
      {
        return null;
      }
    }

    // Get URL mapping for selected object type
    String url = descriptor.getUrl();

    // Retrieve actual type based on table name
    if (oType.equalsIgnoreCase("ALL_SCHEMA_TYPE") )
    {
      // Same lookup as onView: the row's type column picks the descriptor and URL for the edit
      // page.
      oType = (String) oa.getDataAt(selIndex, nColIndex+1);
      DBObjectDescriptor dbOd = DBObjectDescriptors.getDescriptor(oType);

      url = dbOd.getUrl();
    }

    // Build redirect url
    String context = req.getContextPath();
    StringBuffer sb = new StringBuffer().append(context).append(url);
    url = sb.toString();
    ht.put("otype", oType);
    ht.put("event", "edit");
    String finalurl = URLUtil.getURL(url, ht);

    // Append HttpInfo information
    finalurl = ParamUtil.appendParams(finalurl,
                                      "target,type",
                                      req);
    // Perform the redirect
    return new PageForward(finalurl, true);
  }

  /**
   * Checks that the user has the segment advisor privileges; if not, the list
   * page is redisplayed with the errors.
   * @param pageInfo  PageInfo
   * @param errors  errors table
   * @return true - privileges available; false - not available
   * @throws IOException
   * @throws ServletException
   */
  public boolean privsAvailableForSegmentAdvisor(PageInfo pageInfo, Hashtable errors)
          throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    ShrinkAdvController sac = new ShrinkAdvController();
    // On missing advisor privileges the errors filled by the check are shown on the redisplayed
    // list page.
    if(!sac.hasAdvisorPrivs(pageInfo, errors))
    {
      req.setAttribute("errors", errors);
      setRequestAttributes(pageInfo);

      // Perform the redirect to the current page
      pageInfo.setFileName(onRedisplay(pageInfo));

      return false;
    }

    return true;
  }

  /**
   * Check if the operation is available for the selected index
   * @param pageInfo  PageInfo
   * @param errors  errors table
   * @return true - available; false - not available
   */
  public boolean operationAvailableForIndex(PageInfo pageInfo, Hashtable errors)
          throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);

    DBObjectDescriptor descriptor = oa.getDescriptor();

    int selIndex = getSelectedIndex(pageInfo);
    // The type is read from the column right after the name column, so the descriptor's column
    // order must keep that column there.
    int cIndex = descriptor.getNameColumnIndex() + 1;    // column after the name
    String tableType = (String) oa.getDataAt(selIndex, cIndex);

    // A LOB index cannot be viewed or edited; the list page is redisplayed with the error and the
    // caller returns null to stay on it.
    if (tableType.equalsIgnoreCase("LOB"))
    {
      errors.put("mainText", NLSUtil.getBundle(DBObjectMsg.class.getName(), req).getString("OP_NOT_AVAIL_FOR_LOB_INDEX"));

      req.setAttribute("errors", errors);
      setRequestAttributes(pageInfo);

      // Perform the redirect to the current page
      pageInfo.setFileName(onRedisplay(pageInfo));

      return false;
    }

    return true;
  }

  /**
   * Check if view and delete operations are available for dblinks
   * @param pageInfo  PageInfo
   * @return true - available; false - not available
   */
  public boolean operationAvailableForDbLink(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    DBObjectsDataSource oa = (DBObjectsDataSource) getBean(pageInfo);
    DBObjectDescriptor descriptor = oa.getDescriptor();
    Hashtable errors = new Hashtable();

    // Links owned neither by PUBLIC nor by the logged-in user cannot be deleted.
    boolean multipleSelection = oa.isMultipleSelection();
    int selIndex = 0;
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);

    // getLoggedInUserName is upper-cased before the null check, so that check can only see a
    // non-null value; owners are compared case-sensitively against this upper-case name.
    String userName = getLoggedInUserName(pageInfo).toUpperCase();
    if (userName == null)
    {
      userName = "";
    }
    if (!multipleSelection)
    {
      selIndex = getSelectedIndex(pageInfo);

      String owner = (String) oa.getDataAt(selIndex, descriptor.getSchemaColumnIndex());
      if (!owner.equalsIgnoreCase("PUBLIC") && !owner.equals(userName))
      {
        errors.put("mainText", bundle.getString("CANNOT_DELETE_DBLINK"));

        req.setAttribute("errors", errors);
        setRequestAttributes(pageInfo);

        // Perform the redirect to the current page
        pageInfo.setFileName(onRedisplay(pageInfo));

        return false;
      }
    }
    else
    {
      // Get the list of selected owners
      Vector owners = (Vector) getCachedObject(pageInfo, "", "DATABASE_LINK@@multiOpSnames");

      // If links owned by other users were selected, raise an error
      int length = (owners == null) ? 0 : owners.size();
      for (int i=0; i<length; i++)
      {
        String owner = (String) owners.elementAt(i);
        // The first owner that is neither PUBLIC nor the logged-in user stops the loop, redisplays
        // the list page with the error and reports false.
        if (!owner.equalsIgnoreCase("PUBLIC") && !owner.equals(userName))
        {
          errors.put("mainText", bundle.getString("CANNOT_DELETE_DBLINK"));

          req.setAttribute("errors", errors);
          setRequestAttributes(pageInfo);

          // Perform the redirect to the current page
          pageInfo.setFileName(onRedisplay(pageInfo));

          return false;
        }
      }
    }

    return true;
  }

}
