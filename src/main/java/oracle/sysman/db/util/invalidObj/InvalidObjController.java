/*
 * Serves the pages that list a schema's invalid database objects and let the user sort, page,
 * recompile or drop them. Handlers reach their state through getInvalidObjectBean, which caches an
 * InvalidObject holding the schema name and connection, and through getInvalidObjDataSource, which
 * builds and loads that bean's table model on first use. onEvent dispatches on the event name. The
 * recompile and delete handlers first copy the request's checkbox selection into the data source
 * and then act on the selected rows. Dropping takes two requests: onDeleteObjects caches the
 * chosen entries and shows a confirmation page, whose "doDelete" link makes onDoDeleteSelection
 * drop exactly those cached entries.
 */
package oracle.sysman.db.util.invalidObj;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.oracle_databaseMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.invalidObj.InvalidObjDataSource;
import oracle.sysman.emo.util.invalidObj.InvalidObject;
import oracle.sysman.emo.util.invalidObj.OneInvalidObjectEntry;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class InvalidObjController extends DBController
{
  /**
   * Cache key for the entries awaiting delete confirmation; the handlers pass the same string
   * literally when they read, write or clear it.
   */
  private static final String CACHED_SELECTION_KEY = "cachedSelection";
  private static final String INVALID_OBJECTS_DS_KEY = "invalidObjDS";
  private static final String INVALID_OBJECTS_PG = "/database/invalidObj/invalidObjectsPage";

  protected void setRequestAttributes(PageInfo info)
  {
    super.setRequestAttributes(info);

    HttpServletRequest request = info.getServletRequest();

    String fileName = info.getFileName();
    String event = request.getParameter("event");
    if (event == null)
      event = "";

    String source = request.getParameter("source");
    if (source == null)
      source = "";

    if (fileName == null)
      fileName = "";

    // getInvalidObjDataSource never returns null, so the page always gets a table model, created
    // and loaded on the first request.
    request.setAttribute("invalidObjDS", getInvalidObjDataSource(info));
  }

  /**
   * "launch" discards the cached state and stamps a new refresh time, and "refresh" reloads the
   * rows; both then fall through to the default page, as do unknown events. The other events
   * return whatever page their handler chooses.
   */
  protected String onEvent(String event, PageInfo info)
  {
    if (event.equals("launch"))
    {
      resetBean(info);
      setRefreshTimestamp(info);
    }
    else if (event.equals("recompile"))
    {
      return onRecompileObjects(info);
    }
    else if (event.equals("delete"))
    {
      return onDeleteObjects(info);
    }
    else if (event.equals("doDelete"))
    {
      return onDoDeleteSelection(info);
    }
    else if (event.equals("getRealType"))
    {
      return onClickOnType(info);
    }
    else if (event.equals("refresh"))
    {
      onRefresh(info);
    }

    return getDefaultPage();
  }

  protected String onRecompileObjects(PageInfo info)
  {
    // The selection posted with this request must be saved into the data source before
    // hasSelection is asked, otherwise checkboxes ticked on this submit would not count.
    onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    InvalidObjDataSource dataSource = getInvalidObjDataSource(info);
    if (!dataSource.hasSelection())
      return handleNoSelection(info);

    getSelectionIndices(info);
    String schemaName = getInvalidObjectBean(info).getSchemaName();

    // Status is included in each entry so that, after reloading, an entry matches only a row whose
    // schema, name, type and status are unchanged.
    Vector selectedEntries = new Vector();
    for (int j = 0; j < dataSource.getLength(); j++)
    {
      if (!dataSource.getSelected(j))
        continue;
      DataSet row = (DataSet)dataSource.getItem(j);

      String objectName = (String)row.selectValue(null, "oname");
      String objectType = (String)row.selectValue(null, "otype");

      String status = (String)row.selectValue(null, "status");

      selectedEntries.add(new OneInvalidObjectEntry(schemaName, objectName, objectType, status));
    }

    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    InvalidObject invalidObject = getInvalidObjectBean(info);
    boolean failed = false;
    try
    {
      // An AdminObjectException reports its message under "errors" and skips the result message;
      // any other exception is caught and ignored, so the result path below still runs.
      invalidObject.recompile(selectedEntries);
    }
    catch (AdminObjectException e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERRORS"));
      errors.put("mainText", e.getMessage());
      request.setAttribute("errors", errors);
      failed = true;
    }
    catch (Exception e)
    {
    }
    if (!failed)
    {
      Hashtable messages = new Hashtable();

      messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));

      try
      {
        // Rows are reloaded from the database so that a selected object still present afterwards
        // can be counted as still invalid.
        dataSource.removeAllRows();
        dataSource.initialize(info, invalidObject, getEMConnection(info));
      }
      catch (AdminObjectException e)
      {
      }

      // Rows of the selection that are still invalid after recompiling
      Vector stillInvalidRows = new Vector();
      Vector stillInvalidEntries = new Vector();

      for (int k = 0; k < dataSource.getLength(); k++)
      {
        DataSet row = (DataSet)dataSource.getItem(k);

        String objectName = (String)row.selectValue(null, "oname");
        String objectType = (String)row.selectValue(null, "otype");

        String status = (String)row.selectValue(null, "status");

        OneInvalidObjectEntry entry = new OneInvalidObjectEntry(schemaName, objectName, objectType, status);

        // Only reloaded rows that match one of the submitted entries are kept, together with their
        // row positions.
        if (!dataSource.selectionHasEntry(selectedEntries, entry))
          continue;
        stillInvalidRows.add(new Integer(k));
        stillInvalidEntries.add(entry);
      }

      int[] stillInvalidIndices = new int[stillInvalidRows.size()];
      for (int m = 0; m < stillInvalidIndices.length; m++)
        stillInvalidIndices[m] = ((Integer)stillInvalidRows.elementAt(m)).intValue();
      // Re-selecting those rows leaves the failed objects ticked on the page.
      dataSource.setAllSelectedRows(stillInvalidIndices);

      String mainText = "";
      // Three outcomes, traced with 3 selected entries: 3 still present gives the
      // compiled-with-errors message; 0 still present gives the success message listing all 3; 1
      // still present gives the update message plus a compile-errors note and lists the other 2 as
      // compiled.
      if (selectedEntries.size() == stillInvalidEntries.size())
      {
        mainText = bundle.getString("INVALID_OBJECTS_COMPILED_WITH_ERROR");
      }
      else
      {
        if (stillInvalidRows.size() == 0)
        {
          mainText = bundle.getString("INVALID_OBJECTS_COMPILED_SUCCESSFULLY");

          messages.put(bundle.getString("SUCCESSFULLY_COMPILED_OBJS"), getSelectionDetails(info, selectedEntries));
        }
        else
        {
          Vector compiledEntries = new Vector();

          for (int n = 0; n < selectedEntries.size(); n++)
          {
            boolean found = false;

            OneInvalidObjectEntry entry = (OneInvalidObjectEntry)selectedEntries.elementAt(n);
            // A selected entry counts as compiled only when it equals none of the still-invalid
            // entries; the inner scan continues after a match, but found stays true.
            for (int i1 = 0; i1 < stillInvalidEntries.size(); i1++)
            {
              if (!entry.equals((OneInvalidObjectEntry)stillInvalidEntries.elementAt(i1)))
                continue;
              found = true;
            }

            if (found)
              continue;
            compiledEntries.add(entry);
          }

          mainText = bundle.getString("INVALID_OBJECTS_COMPILED_UPDATE_MSG");

          messages.put(bundle.getString("OBJECTS_WITH_COMPILE_ERRORS"), bundle.getString("OBJECTS_WITH_COMPILE_ERRORS_MSG"));

          messages.put(bundle.getString("SUCCESSFULLY_COMPILED_OBJS"), getSelectionDetails(info, compiledEntries));
        }
      }

      messages.put("mainText", mainText);

      request.setAttribute("info", messages);
    }

    // Returns the page named by the request's "pageName" parameter, so the user stays on the page
    // that submitted.
    return request.getParameter("pageName");
  }

  /**
   * Resolves which kind of user-defined type the clicked name is and redirects to that type's
   * schema edit page with event=edit, carrying the target and type parameters over. It returns
   * null because the forward set here replaces a page name.
   */
  protected String onClickOnType(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String schemaName = request.getParameter("sname");
    String objectName = request.getParameter("oname");
    String typeName = "";
    try
    {
      // If the lookup throws, typeName stays "", and the redirect still happens with that value.
      typeName = getTypeName(info, schemaName, objectName);
    }
    catch (AdminObjectException e)
    {
    }

    HashMap params = new HashMap();
    params.put("sname", schemaName);
    params.put("oname", objectName);
    params.put("otype", typeName);
    params.put("event", "edit");

    String url = URLUtil.getURL(request.getContextPath() + "/console/database/schema/" + getSchemaObjectDest(typeName), params);

    url = ParamUtil.appendParams(url, "target,type", request);

    setPageForward(info, new PageForward(url, true));
    return null;
  }

  /**
   * Looks the type up in sys.dba_types by owner and name. A typecode of "VARYING ARRAY" maps to
   * ARRAYTYPE and "TABLE" to TABLETYPE, while any other code, or no matching row, maps to
   * OBJECTTYPE. A null connection or a failed query is caught as SQLException and yields "".
   */
  private String getTypeName(PageInfo info, String owner, String typeName)
    throws AdminObjectException
  {
    String result = "";

    EMConnection connection = getEMConnection(info);
    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      if (connection == null)
        throw new SQLException();

      statement = connection.prepareStatement("SELECT typecode from sys.dba_types WHERE owner=? and type_name=?");

      statement.setString(1, owner);
      statement.setString(2, typeName);
      resultSet = statement.executeQuery();
      if (resultSet.next())
      {
        String typeCode = resultSet.getString(1);
        if (typeCode.equalsIgnoreCase("VARYING ARRAY"))
          result = "ARRAYTYPE";
        else if (typeCode.equalsIgnoreCase("TABLE"))
          result = "TABLETYPE";
        else
          result = "OBJECTTYPE";
      }
      else
      {
        result = "OBJECTTYPE";
      }
    }
    catch (SQLException e)
    {
    }
    finally
    {
      // Closes the statement and result set on every path; the connection obtained from
      // getEMConnection is left open.
      JDBCUtil.close(statement, resultSet);
    }
    return result;
  }

  /**
   * Second step of a delete: drops the entries that onDeleteObjects cached for confirmation, not
   * the current checkboxes. With nothing cached it returns the default page and makes no change.
   */
  protected String onDoDeleteSelection(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    String defaultPage = getDefaultPage();
    Vector cachedSelection = (Vector)getCachedObject(info, "", "cachedSelection");

    if ((cachedSelection == null) || (cachedSelection.size() == 0))
      return defaultPage;
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    InvalidObject invalidObject = getInvalidObjectBean(info);
    boolean failed = false;
    try
    {
      invalidObject.deleteObjects(cachedSelection);
    }
    catch (AdminObjectException e)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", bundle.getString("ERRORS"));
      errors.put("mainText", e.getMessage());
      request.setAttribute("errors", errors);
      failed = true;
    }
    catch (Exception e)
    {
    }
    if (!failed)
    {
      Hashtable messages = new Hashtable();

      messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));

      // The message pattern gets one argument, the readable list of the dropped objects.
      MessageFormat format = new MessageFormat(bundle.getString("SUCCESS_DEL_OBJS"));

      messages.put("mainText", format.format(new Object[] { getSelectionDetails(info, cachedSelection) }));

      request.setAttribute("info", messages);

      // Reloads the rows after a successful drop so that the dropped objects disappear from the
      // table.
      onRefresh(info);
    }

    return request.getParameter("pageName");
  }

  /**
   * Empties and reloads the bean's data source and stamps a new time. If loading fails, the rows
   * already removed stay removed until the next successful load.
   */
  private void onRefresh(PageInfo info)
  {
    info.getServletRequest();

    InvalidObject invalidObject = getInvalidObjectBean(info);
    try
    {
      invalidObject.getInvalidObjDataSource().removeAllRows();
      invalidObject.getInvalidObjDataSource().initialize(info, invalidObject, getEMConnection(info));
    }
    catch (AdminObjectException e)
    {
    }
    setRefreshTimestamp(info);
  }

  private void setRefreshTimestamp(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // The timestamp is the current time, formatted for the request's locale.
    getInvalidObjectBean(info).setRefreshTimestamp(NLSUtil.getFormattedDate(request.getLocale(), new Date()));
  }

  /**
   * Joins the entries into "label schema.name" items separated by ", " with no trailing separator.
   * For example, entries (HR, P1) and (HR, V1) whose types resolve to labels L1 and L2 give "L1
   * HR.P1, L2 HR.V1". A null vector gives "".
   */
  private String getSelectionDetails(PageInfo info, Vector entries)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    String details = "";
    if (entries == null)
      return details;

    for (int i = 0; i < entries.size(); i++)
    {
      OneInvalidObjectEntry entry = (OneInvalidObjectEntry)entries.elementAt(i);
      String typeLabel = "";
      try
      {
        // The raw type is mapped through getRealObjectType to a bundle key; a key that has no
        // entry falls back to the generic OBJECT label.
        typeLabel = bundle.getString(getInvalidObjectBean(info).getRealObjectType(entry.m_otype));
      }
      catch (MissingResourceException e)
      {
        typeLabel = bundle.getString("OBJECT");
      }

      String detail = typeLabel + " ";

      detail = detail + entry.m_sname + "." + entry.m_oname;
      if (i != entries.size() - 1)
        detail = detail + ", ";
      details = details + detail;
    }

    return details;
  }

  /**
   * First step of a delete: validates the selection, caches it and returns the confirmation page
   * instead of dropping anything.
   */
  protected String onDeleteObjects(PageInfo info)
  {
    onSubmitForm(info);

    HttpServletRequest request = info.getServletRequest();

    InvalidObjDataSource dataSource = getInvalidObjDataSource(info);
    if (!dataSource.hasSelection())
      return handleNoSelection(info);

    // The previous pending selection is cleared before validation, so a rejected request leaves
    // nothing behind for a later doDelete to drop.
    removeCachedObject(info, "", "cachedSelection");

    String schemaName = getInvalidObjectBean(info).getSchemaName();
    Vector selectedEntries = new Vector();
    for (int i = 0; i < dataSource.getLength(); i++)
    {
      if (!dataSource.getSelected(i))
        continue;
      DataSet row = (DataSet)dataSource.getItem(i);

      String objectName = (String)row.selectValue(null, "oname");
      String objectType = (String)row.selectValue(null, "otype");

      // Entries built here carry no status, unlike those built for recompiling.
      selectedEntries.add(new OneInvalidObjectEntry(schemaName, objectName, objectType));
    }

    // If the data source reports Java classes in the selection that cannot be dropped, the whole
    // request is rejected with their names and nothing is cached.
    Vector illegalJavaClasses = dataSource.getIllegalJavaClassToRemove(selectedEntries);
    if (illegalJavaClasses.size() != 0)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());

      MessageFormat format = new MessageFormat(bundle.getString("ERROR_DROP_JAVACLASS_MSG"));
      Object[] formatArgs = { getValueStrFromList(illegalJavaClasses) };
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("VALIDATION_ERROR"));
      messages.put("mainText", format.format(formatArgs));
      request.setAttribute("info", messages);
      return request.getParameter("pageName");
    }

    // Must be stored before getDeleteMsg runs, because that method reads the selection back from
    // the cache.
    setCachedObject(info, "", "cachedSelection", selectedEntries);

    Hashtable msgTable = new Hashtable();

    msgTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), request).getString("CONFIRMATION"));

    msgTable.put("msgText", getDeleteMsg(info));

    request.setAttribute("msgTable", msgTable);

    // The confirm link fires doDelete for the same schema, and the back link returns to the list
    // without an event.
    request.setAttribute("deleteURL", getDeleteUrl(info));
    request.setAttribute("backURL", getBackUrl(info));

    return "/database/invalidObj/deleteConfirmation";
  }

  /**
   * Builds the confirmation text from the cached selection, passing its size and its readable list
   * as the two arguments. For example, 2 cached entries give the arguments "2" and "L1 HR.P1, L2
   * HR.V1". With no cache, the count argument is "".
   */
  private String getDeleteMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    Vector cachedSelection = (Vector)getCachedObject(info, "", "cachedSelection");

    MessageFormat format = new MessageFormat(bundle.getString("SURE_DELETE_NUM_OBJECTS"));

    Object[] formatArgs = { cachedSelection == null ? "" : new StringBuilder().append(cachedSelection.size()).append("").toString(), getSelectionDetails(info, cachedSelection) };

    return format.format(formatArgs);
  }

  /**
   * Link back to this controller with event=doDelete and the schema name, plus the request's
   * target and type parameters.
   */
  private String getDeleteUrl(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    HashMap params = new HashMap();
    params.put("event", "doDelete");

    String url = getSname(info);
    params.put("sname", url);

    url = URLUtil.getURL(request.getContextPath() + "/console/database/invalidObj/invalidObj", params);

    url = ParamUtil.appendParams(url, "target,type", request);

    return url;
  }

  /**
   * Same link as getDeleteUrl but without the event parameter.
   */
  private String getBackUrl(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    HashMap params = new HashMap();

    String url = getSname(info);
    params.put("sname", url);

    url = URLUtil.getURL(request.getContextPath() + "/console/database/invalidObj/invalidObj", params);

    url = ParamUtil.appendParams(url, "target,type", request);

    return url;
  }

  /**
   * Sorts only when the request came from invalidObjTable and names a column. A non-numeric value
   * makes Integer.parseInt throw NumberFormatException.
   */
  protected String handleSort(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    String source = request.getParameter("source");

    onSubmitForm(info);
    if (source == null)
      source = "";

    if (source.equals("invalidObjTable"))
    {
      InvalidObjDataSource dataSource = getInvalidObjDataSource(info);

      String value = request.getParameter("value");
      if (value != null)
      {
        int column = Integer.parseInt(value);
        String sortingStatus = dataSource.getColumnSortingStatusString(column);
        // The flag passed is true unless the column's status is currently "ascending", so repeated
        // clicks on one column alternate between the two sort directions.
        dataSource.sort(column, (sortingStatus == null) || (!sortingStatus.equals("ascending")));

        // Jumps back to the first row after every sort.
        dataSource.setStartIndex(1);
      }
    }

    return getDefaultPage();
  }

  protected String handleGoto(PageInfo info)
    throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    request.getParameter("pageName");

    String source = request.getParameter("source");
    String value = request.getParameter("value");

    // Saves the current page's checkboxes before the table moves to another range of rows.
    onSubmitForm(info);

    if ((source != null) && (source.equals("invalidObjTable")))
    {
      InvalidObjDataSource dataSource = getInvalidObjDataSource(info);

      if (value != null)
      {
        // The value is the first row to show; if it is missing, the table restarts at row 1.
        int startIndex = Integer.parseInt(value);

        dataSource.setStartIndex(startIndex);
      }
      else
      {
        dataSource.setStartIndex(1);
      }
    }

    return getDefaultPage();
  }

  protected String getDefaultPage()
  {
    return "/database/invalidObj/invalidObjectsPage";
  }

  /**
   * Its effect is saving the selection into the data source; the returned table is always empty.
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    saveMultipleSelection(info);
    return new Hashtable();
  }

  private void saveMultipleSelection(PageInfo info)
  {
    InvalidObjDataSource dataSource = getInvalidObjDataSource(info);

    dataSource.setSelected(getSelectionIndices(info));
  }

  private int[] getSelectionIndices(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    request.getParameter("source");

    // Reads the selected row indices from the request parameters posted for the table named
    // invalidObjTable.
    return SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, "invalidObjTable"));
  }

  /**
   * Sets a validation message asking the user to select rows, then stays on the submitting page;
   * unlike most handlers, it loads the bundle by the request locale directly.
   */
  private String handleNoSelection(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    ResourceBundle bundle = ResourceBundle.getBundle(DBObjectMsg.class.getName(), request.getLocale());

    Hashtable messages = new Hashtable();
    messages.put("titleText", bundle.getString("VALIDATION_ERROR"));

    messages.put("mainText", bundle.getString("ERROR_SELECT_VALUES"));

    request.setAttribute("info", messages);

    return request.getParameter("pageName");
  }

  protected Object getBean(PageInfo info)
  {
    return getInvalidObjectBean(info);
  }

  /**
   * Builds the data source lazily and stores it on the bean. A load failure is ignored and the
   * possibly empty source is still stored, so this method does not retry; only a refresh or a
   * recompile reloads it.
   */
  public InvalidObjDataSource getInvalidObjDataSource(PageInfo info)
  {
    InvalidObject invalidObject = getInvalidObjectBean(info);
    InvalidObjDataSource dataSource = invalidObject.getInvalidObjDataSource();
    info.getServletRequest();

    if (dataSource == null)
    {
      dataSource = new InvalidObjDataSource(invalidObject);

      try
      {
        dataSource.initialize(info, invalidObject, getEMConnection(info));
      }
      catch (AdminObjectException e)
      {
      }

      invalidObject.setInvalidObjDataSource(dataSource);
    }

    return dataSource;
  }

  /**
   * The bean is created once and then reused from the cache, so its schema name, connection and
   * locale come from the request that created it. A later "sname" parameter is ignored until the
   * cached bean is removed.
   */
  public InvalidObject getInvalidObjectBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    InvalidObject invalidObject = (InvalidObject)getCachedObject(info, "objectBean");
    request.getParameter("event");
    if (invalidObject == null)
    {
      invalidObject = new InvalidObject();
      invalidObject.setEMConnection(getEMConnection(info));

      invalidObject.setLocale(NLSUtil.getClientLocale(request));
      invalidObject.setContextPath(request.getContextPath());

      String schemaName = request.getParameter("sname");
      invalidObject.setSchemaName(schemaName);

      setCachedObject(info, "objectBean", invalidObject);
    }
    return invalidObject;
  }

  protected void resetBean(PageInfo info)
  {
    // Besides what the superclass resets, it drops any object cached under the invalidObjDS key.
    super.resetBean(info);
    removeCachedObject(info, "invalidObjDS");
  }

  /**
   * Builds the breadcrumb: the tab links, then the database sitemap, all metrics, the
   * invalid-objects metric, this schema's count detail and, last, the current page's header as a
   * link with no destination.
   */
  public Link[] getNavigatorPath(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    Vector links = new Vector();
    DBObjectLinkFactory.addTabsInfo(info, links);

    String schemaName = getInvalidObjectBean(info).getSchemaName();

    Link pathLink = new Link();
    pathLink.setName(info.getPath());

    String target = request.getParameter("target");

    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    Link databaseLink = new Link();
    databaseLink.setName(pathLink.getName());
    databaseLink.setDestination(ParamUtil.appendParams("/console/database/instance/sitemap?event=doLoad&pageType=byDay", "target,type", request));

    databaseLink.setText(bundle.getString("DATABASE") + ": " + target);

    links.addElement(databaseLink);

    ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    Link allMetricsLink = new Link();
    allMetricsLink.setName("allMetric");
    allMetricsLink.setDestination(ParamUtil.appendParams("/console/metrics/allMetrics?", "target,type", request));

    allMetricsLink.setText(mntrBundle.getString("ALL_METRICS"));
    links.addElement(allMetricsLink);

    ResourceBundle databaseBundle = NLSUtil.getBundle(oracle_databaseMsg.class.getName(), request);

    Link bySchemaLink = new Link();
    bySchemaLink.setName("bySchema");
    bySchemaLink.setDestination(ParamUtil.appendParams("/console/metrics/metricData?metric=invalid_objects", "target,type", request));

    bySchemaLink.setText(databaseBundle.getString("invalid_objects"));
    links.addElement(bySchemaLink);

    Link countLink = new Link();
    countLink.setName("count");

    // Parameters here are joined with "$" separators rather than query syntax, with the schema
    // name as keyValue; the target and type parameters are appended afterwards.
    String countUrl = request.getContextPath() + "/console/monitoring/metricDetail" + "$" + "type" + "=" + "oracle*_database" + "$" + "pageType" + "=" + "byDay" + "$" + "target=" + target + "$" + "metricColumn" + "=" + "count" + "$" + "metric" + "=" + "invalid*_objects" + "$" + "keyValue" + "=" + schemaName;

    countUrl = ParamUtil.appendParams(countUrl, "target,type", request);

    countLink.setDestination(countUrl);

    MessageFormat countFormat = new MessageFormat(bundle.getString("INVALID_OBJECTS_COUNT"));

    Object[] formatArgs = { schemaName };

    countLink.setText(countFormat.format(formatArgs));

    links.addElement(countLink);

    Link objectsLink = new Link();
    objectsLink.setName("objects");
    objectsLink.setText(getInvalidObjectBean(info).getHeader());

    links.addElement(objectsLink);

    Link[] linkArray = new Link[links.size()];
    links.copyInto(linkArray);

    return linkArray;
  }

  /**
   * Joins the values with ", " and no trailing separator; for example, ["A", "B"] gives "A, B" and
   * an empty vector gives "". Each element must be a String or the cast fails.
   */
  private String getValueStrFromList(Vector values)
  {
    String result = "";

    int size = values.size();
    for (int j = 0; j < size; j++)
    {
      result = result + (String)values.elementAt(j);
      if (j != size - 1)
        result = result + ", ";
    }
    return result;
  }

  protected String getHelpTopic(PageInfo info)
  {
    String fileName = info.getFileName();

    // A help topic exists only for the invalid-objects list page; every other file name gets null.
    if ((fileName != null) && (fileName.equals("/database/invalidObj/invalidObjectsPage")))
      return "oemdba_consens_invalid_objects_page";
    return null;
  }
}
