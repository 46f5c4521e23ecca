/*
 * Serves the refresh-group pages. Each request resolves a RefGroup bean, turns the incoming event
 * name into a page path, and copies form fields into the bean before acting on them.
 * getRefGroupBean is the shared entry point: it prefers the cached "objectBean" over the
 * superclass bean and sets the bean's mode from the request's "event" parameter. After its null
 * checks, onEvent runs the superclass handler and then replaces its page for the events it knows.
 * Form handlers go through onSubmitForm, which fills the bean, validates for most events and
 * returns an errors table. Adding and removing materialized views reads selected row indexes from
 * indexed request parameters.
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
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.refgroup.DBRefGroupInitializer;
import oracle.sysman.emo.adm.schema.refgroup.MViewInfo;
import oracle.sysman.emo.adm.schema.refgroup.MViewListDataSource;
import oracle.sysman.emo.adm.schema.refgroup.RefGroup;
import oracle.sysman.emo.adm.schema.refgroup.RefGroupAttributes;

public class RefGroupController extends SchemaObjectController
{

  /**
   * Holds the fully qualified name of RefGroup, resolved through classForName when the class is
   * initialized; the resolved Class is also cached in refGroupClass.
   */
  private static final String REFGROUP_CLASS = (RefGroupController.refGroupClass == null ? RefGroupController.refGroupClass = classForName("oracle.sysman.emo.adm.schema.refgroup.RefGroup") : RefGroupController.refGroupClass).getName();
  private static final String ATTR_MODE = "mode";
  /**
   * Lazily filled Class caches. Each stays null until the first classForName call that needs it,
   * and the ternary expressions reuse it afterwards.
   */
  static Class refGroupClass;
  static Class refGroupMsgClass;
  static Class dbObjectMsgClass;

  public RefGroupController()
  {
  }

  protected Object getBean(PageInfo pageinfo)
  {
    return getRefGroupBean(pageinfo);
  }

  protected void setRequestAttributes(PageInfo pageinfo)
  {
    // Superclass attributes are set first. The bean is then published under three attribute names,
    // and each getRefGroupBean call re-applies the event's mode.
    super.setRequestAttributes(pageinfo);
    setLOVDestOnRequest(pageinfo);
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    request.setAttribute("mainEmoBean", getRefGroupBean(pageinfo));
    request.setAttribute("defaultBean", getRefGroupBean(pageinfo));
    request.setAttribute("objectBean", getRefGroupBean(pageinfo));
    // Exposes the refresh-group message bundle, resolved for this request, to the page templates.
    request.setAttribute("uixRefGrpBundle", new BundleDataObject(NLSUtil.getBundle((refGroupMsgClass == null ? refGroupMsgClass = classForName("oracle.sysman.db.rsc.schm.RefGroupMsg") : refGroupMsgClass).getName(), request)));
  }

  private void setLOVDestOnRequest(PageInfo pageinfo)
  {
    // Only the general page gets a non-modal schema LOV destination; other pages set nothing.
    if("/database/schema/refgroup/generalPage".equals(pageinfo.getFileName()))
    {
      setNonModalLOVDest(pageinfo, "refschemalovdest", "/database/schema/refGroup", "selectSchema", "/database/schema/refgroup/generalPage", null);
      return;
    }
    else
    {
      return;
    }
  }

    protected void onRevert(PageInfo pageinfo)
        throws ServletException, IOException
    {
        super.onRevert(pageinfo);
        RefGroup refgroup = getRefGroupBean(pageinfo);
        // After the superclass revert, the materialized-view list data source is reset so the view
        // list matches the reverted bean.
        refgroup.resetMViewDataSource();
    }

    private RefGroup getRefGroupBean(PageInfo pageinfo)
    {
        HttpServletRequest request = pageinfo.getServletRequest();
        // The cached bean wins, and the superclass bean is only a fallback. A null result from
        // both makes every caller see null.
        RefGroup refgroup = (RefGroup)getCachedObject(pageinfo, "objectBean");
        if(refgroup == null)
            refgroup = (RefGroup)super.getBean(pageinfo);
        if(refgroup == null)
            return null;
        String event = request.getParameter("event");
        // On "create", rollback segments are initialized from the current attributes over the
        // bean's connection. Any exception here, including a failed cast, is discarded and the
        // bean is returned anyway.
        if(event != null && "create".equals(event))
            try
            {
                DBRefGroupInitializer dbrefgroupinitializer = (DBRefGroupInitializer)refgroup.getInitializer();
                dbrefgroupinitializer.initializeRollbackSegments((RefGroupAttributes)refgroup.getCurrentAttributes(), refgroup.getEMConnection());
            }
            catch(Exception e) { }
        // Maps the event to a mode: "create" or "createLike" gives 0, "view" gives 2 and "edit"
        // gives 1. Any other event, or none, leaves the mode unchanged.
        if("create".equals(event) || "createLike".equals(event))
            refgroup.setMode(0);
        else
        if("view".equals(event))
            refgroup.setMode(2);
        else
        if("edit".equals(event))
            refgroup.setMode(1);
        return refgroup;
    }

  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    RefGroup refgroup = getRefGroupBean(pageinfo);
    // A missing event or bean returns null before the superclass handler runs.
    if(event == null || refgroup == null)
      return null;
    // The superclass result is the fallback page for every event not matched below.
    String defaultPage = super.onEvent(event, pageinfo);
    if(event.equals("view"))
      return "/database/schema/refgroup/viewPage";
    // A refresh failure is reported through a hand-built errors table with the exception text, and
    // the general page is shown again.
    if(event.equals("refresh"))
      try
      {
        return onRefreshNow(pageinfo);
      }
      catch(Exception e)
      {
        Hashtable errors = new Hashtable();
        errors.put("titleText", "Error");
        errors.put("mainText", e.toString());
        request.setAttribute("errors", errors);
        return "/database/schema/refgroup/generalPage";
      }
    // Form values are saved before the date page opens. needValidation skips validation for this
    // event, so partly filled forms can move on.
    if(event.equals("setNextDate"))
    {
      onSubmitForm(pageinfo);
      return "/database/schema/refgroup/setDatePage";
    }
    if(event.equals("finishSetNextDate"))
      return onFinishSetNextDate(pageinfo);
    if(event.equals("setInterval"))
    {
      onSubmitForm(pageinfo);
      return "/database/schema/refgroup/setIntervalPage";
    }
    if(event.equals("finishSetInterval"))
      return onFinishSetInterval(pageinfo);
    if(event.equals("back"))
      return "/database/schema/refgroup/generalPage";
    if(event.equals("cancelAddingMV"))
      return "/database/schema/refgroup/mvPage";
    // Schema selection and a change of search criteria both reset the schema data source and open
    // the same selection page.
    if(event.equals("selectSchema"))
    {
      request.setAttribute("selectSchemaDestination", getSchemaDestination());
      refgroup.resetSchemaDataSource();
      return "/database/schema/selectSchemaPage";
    }
    if(event.equals("changeSchemaSearchCriteria"))
    {
      request.setAttribute("selectSchemaDestination", getSchemaDestination());
      refgroup.resetSchemaDataSource();
      return "/database/schema/selectSchemaPage";
    }
    if(event.equals("addMV"))
      return onAddMV(pageinfo);
    if(event.equals("addingMV"))
      return onAddingMV(pageinfo);
    if(event.equals("removeMV"))
      return onRemoveMV(pageinfo);
    // Tab navigation saves and validates the form first. On errors the user stays on the submitted
    // page, falling back to the general page; otherwise the requested tab opens.
    if(event.equals("gotoValue1") || event.equals("gotoValue2"))
    {
      Hashtable errors = onSubmitForm(pageinfo);
      if(errors != null && !errors.isEmpty())
      {
        String pageName = request.getParameter("pageName");
        if(pageName == null)
          pageName = "/database/schema/refgroup/generalPage";
        return pageName;
      }
      if(event.equals("gotoValue1"))
        return "/database/schema/refgroup/generalPage";
      if(event.equals("gotoValue2"))
        return "/database/schema/refgroup/mvPage";
    }
    return defaultPage;
  }

  protected String getSelectSchemaDestination()
  {
    // Same destination as getSchemaDestination; both fill the schema field of refGenForm in the
    // opener window.
    return "javascript:lovSelect(window.opener.document.refGenForm.schema)";
  }

  protected String getSchemaDestination()
  {
    return "javascript:lovSelect(window.opener.document.refGenForm.schema)";
  }

  protected String getRollbackSegmentDestination()
  {
    return "javascript:lovSelect(window.opener.document.refGenForm.rbSegment)";
  }

  protected String onSearchSchemaObject(PageInfo pageinfo)
    throws ServletException, IOException
  {
    super.onSearchSchemaObject(pageinfo);
    // After the superclass search, the materialized-view selection page is shown instead of a
    // generic one.
    return "/database/schema/refgroup/selectMViewPage";
  }

  private String onRefreshNow(PageInfo pageinfo)
    throws SQLException
  {
    RefGroup refgroup = getRefGroupBean(pageinfo);
    // A SQLException from the refresh propagates to onEvent, which turns it into an error message.
    refgroup.refresh();
    return "/database/schema/refgroup/generalPage";
  }

  private void presetDateValues(PageInfo pageinfo)
  {
    RefGroup refgroup = getRefGroupBean(pageinfo);
    String nextDate = refgroup.getNextDate();
    // Unless the next date is SYSDATE (any case), the text before the first space is kept as the
    // schedule date.
    if(nextDate.compareToIgnoreCase("SYSDATE") != 0)
    {
      String scheduleDate = nextDate.substring(0, nextDate.indexOf(" "));
      refgroup.setScheduleDate(scheduleDate);
    }
  }

  private String onFinishSetNextDate(PageInfo pageinfo)
  {
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    // finishSetNextDate is exempt from validation, so errors here come only from copying request
    // properties. On errors the page named by the "pageName" parameter is returned.
    Hashtable errors = onSubmitForm(pageinfo);
    if(errors != null && !errors.isEmpty())
    {
      errors.put("titleText", "Error");
      errors.put("mainText", "Please correct the folllowing error:");
      request.setAttribute("errors", errors);
      return request.getParameter("pageName");
    }
    return "/database/schema/refgroup/generalPage";
  }

  private String onFinishSetInterval(PageInfo pageinfo)
  {
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = onSubmitForm(pageinfo);
    if(errors != null && !errors.isEmpty())
    {
      errors.put("titleText", "Error");
      errors.put("mainText", "Please correct the folllowing error:");
      request.setAttribute("errors", errors);
      return "/database/schema/refgroup/setIntervalPage";
    }
    RefGroup refgroup = getRefGroupBean(pageinfo);
    // The interval update only runs when copying the form gave no errors.
    refgroup.updateInterval();
    return "/database/schema/refgroup/generalPage";
  }

  protected String onAddMV(PageInfo pageinfo)
  {
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    RefGroup refgroup = getRefGroupBean(pageinfo);
    if(refgroup != null)
    {
      // The search starts in the default user's schema, and the object data source is reset so the
      // selection page runs a fresh query.
      refgroup.setSearchSchemaName(refgroup.getDefaultUser(pageinfo));
      refgroup.resetSchemaObjectDataSource();
    }
    return "/database/schema/refgroup/selectMViewPage";
  }

  protected String onAddingMV(PageInfo pageinfo)
  {
    int i = 0;
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    RefGroup refgroup = getRefGroupBean(pageinfo);
    Vector mviews = new Vector();
    String rowCount = request.getParameter("schemaObjectUIDataSource:length");
    if(rowCount != null)
    {
      // For each row i below the submitted length, "selected:i" holds a row index whose "Object:"
      // parameter has the qualified name. For example, length "2" with selected:1 = "5" reads
      // Object:5. A non-numeric length or index makes Integer.parseInt throw
      // NumberFormatException.
      for(i = 0; i < Integer.parseInt(rowCount); i++)
      {
        String selectedRow = request.getParameter((new StringBuffer()).append("schemaObjectUIDataSource:selected:").append(i).toString());
        if(selectedRow != null)
        {
          String qualifiedName = request.getParameter((new StringBuffer()).append("schemaObjectUIDataSource:Object:").append(Integer.parseInt(selectedRow)).toString());
          if(qualifiedName != null)
            mviews.addElement(new MViewInfo(refgroup.parseOutSchema(qualifiedName), refgroup.parseOutObjectName(qualifiedName)));
        }
      }

    }
    // addMView is called even when nothing was selected, with an empty vector.
    refgroup.addMView(mviews);
    return "/database/schema/refgroup/mvPage";
  }

  protected String onRemoveMV(PageInfo pageinfo)
  {
    int i = 0;
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    // Form values are copied into the bean before the selected rows are removed.
    Hashtable errors = onSubmitForm(pageinfo);
    RefGroup refgroup = getRefGroupBean(pageinfo);
    Vector mviews = new Vector();
    String rowCount = request.getParameter("mvListUIDataSource:length");
    if(rowCount != null)
    {
      MViewListDataSource mviewlistdatasource = refgroup.getMvListDataSource();
      for(i = 0; i < Integer.parseInt(rowCount); i++)
      {
        String selectedRow = request.getParameter((new StringBuffer()).append("mvListUIDataSource:selected:").append(i).toString());
        if(selectedRow != null)
        {
          // Schema and view name come from columns 0 and 1 of the bean's list data source, at the
          // submitted row index, not from request parameters.
          String schema = (String)mviewlistdatasource.getDataAt(Integer.parseInt(selectedRow), 0);
          String viewName = (String)mviewlistdatasource.getDataAt(Integer.parseInt(selectedRow), 1);
          mviews.addElement(new MViewInfo(schema, viewName));
        }
      }

    }
    refgroup.removeMView(mviews);
    return "/database/schema/refgroup/mvPage";
  }

  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    // Returns null only when no bean exists; otherwise it returns a table that may be empty.
    Hashtable errors = null;
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    errors = new Hashtable();
    RefGroup refgroup = getRefGroupBean(pageinfo);
    if(refgroup == null)
      return null;
    // Ordinary properties are copied first. The general page, or a request without a page name,
    // also copies the "destroy", "deferred" and "continue" properties.
    BeanUtils.setPropertiesFromRequest(refgroup, request, errors);
    if(pageName == null || pageName.equals("/database/schema/refgroup/generalPage"))
    {
      Vector specialProps = new Vector();
      specialProps.addElement("destroy");
      specialProps.addElement("deferred");
      specialProps.addElement("continue");
      BeanUtils.setPropertiesFromRequest(refgroup, request, errors, specialProps);
    }
    String event = request.getParameter("event");
    if(event == null)
      event = "";
    // Validation adds to the same table, so copy errors and validation errors are reported
    // together with localized title and main text.
    if(needValidation(event))
    {
      refgroup.validate(errors);
      if(errors != null && !errors.isEmpty())
      {
        request.setAttribute("errors", errors);
        ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
        errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
        errors.put("mainText", bundle.getString("CORRECT_ERROR"));
      }
    }
    return errors;
  }

  private boolean needValidation(String event)
  {
    // Only the four date and interval events skip validation; every other event, including an
    // empty one, is validated.
    return !event.equals("setNextDate") && !event.equals("setInterval") && !event.equals("finishSetNextDate") && !event.equals("finishSetInterval");
  }

  protected String getDestSchemaObjectDestination()
  {
    return "javascript:lovSelect(window.opener.document.mvForm.onSchemaAndObject)";
  }

  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    java.util.Vector linkVector = new java.util.Vector();
    // The breadcrumb is built in order: target links, the search-result link, then either the
    // object link or, while creating, the create link.
    oracle.sysman.db.adm.DBObjectLinkFactory.addTargetLinks(pageinfo, linkVector);
    oracle.sysman.db.adm.DBObjectLinkFactory.addSearchResultLink(pageinfo, linkVector);
    javax.servlet.http.HttpServletRequest request = pageinfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
    if(!getRefGroupBean(pageinfo).isCreating())
      oracle.sysman.db.adm.DBObjectLinkFactory.addSchemaObjectLink(pageinfo, linkVector, bundle.getString("REFRESH_GROUP"));
    else
      oracle.sysman.db.adm.DBObjectLinkFactory.addCreateSchemaObjectLink(pageinfo, linkVector, bundle.getString("REFRESH_GROUP"));
    // The Vector is copied into a Link array of its exact size.
    oracle.sysman.emSDK.nav.Link links[] = new oracle.sysman.emSDK.nav.Link[linkVector.size()];
    linkVector.copyInto(links);
    return links;
  }

  protected String getDefaultPage()
  {
    return "/database/schema/refgroup/generalPage";
  }

  protected String getHelpTopic(PageInfo pageinfo)
  {
    String helpTopic = null;
    // The help topic follows the cached page name; null or unknown pages give no topic.
    String pageName = (String)getCachedObject(pageinfo, "pageName");
    if(pageName == null)
      return null;
    if(pageName.equals("/database/schema/refgroup/generalPage"))
      helpTopic = "oemdba_consens_refresh_group_general_page";
    else
    if(pageName.equals("/database/schema/refgroup/mvPage"))
      helpTopic = "oemdba_consens_refresh_group_materialized_views_page";
    else
    if(pageName.equals("/database/schema/refgroup/viewPage"))
      helpTopic = "oemdba_consens_view_refresh_group_page";
    return helpTopic;
  }

  // Loads a class by name, failing the same way as an unresolved class reference.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
