/*
 * Drives the array type schema object pages: it maps request events to page paths and keeps one
 * ArrayType bean in the controller cache under "objectBean". getArrayTypeBean is the single access
 * point, and it sets the bean's mode from the current event. The create, edit and view events
 * record a "mode" value and drop the cached bean so the next lookup rebuilds it. Submit and picker
 * events first copy form values into the bean. getNavigatorPath and getHelpTopic later read the
 * cached "mode" and "pageName" values.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.objtype.arraytype.ArrayType;

public class ArraytypeController
  extends SchemaObjectController
{
  /**
   * Resolved when the class is initialised, so a missing ArrayType class makes initialisation fail
   * with NoClassDefFoundError.
   */
  public static final String ARRAYTYPE_CLASS = loadClass("oracle.sysman.emo.adm.schema.objtype.arraytype.ArrayType").getName();

  protected Object getBean(PageInfo pageinfo)
  {
    return getArrayTypeBean(pageinfo);
  }

  protected void setRequestAttributes(PageInfo pageinfo)
  {
    super.setRequestAttributes(pageinfo);
    setLOVDestOnRequest(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    // Each getArrayTypeBean call re-reads the cache and re-applies the event's mode, so these
    // three calls yield the same bean.
    request.setAttribute("objectBean", getArrayTypeBean(pageinfo));
    setCachedObject(pageinfo, "objectBean", getArrayTypeBean(pageinfo));
    request.setAttribute("mainEmoBean", getArrayTypeBean(pageinfo));
    request.setAttribute("DBObjectBundle", loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName());
    request.setAttribute("arraytypeBundle", loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg").getName());

    // Only the schema picker page gets this destination, which makes a selection fill the
    // schemaName field of the opener window's "foo" form.
    if (pageName != null && pageName.equals("/database/schema/selectSchemaPage"))
    {
      request.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");
    }
    // These bundles are resolved for this request's locale and wrapped as data objects for the UIX
    // pages.
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), request)));
    request.setAttribute("uixArraytypeBundle", new BundleDataObject(NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.schm.ArrayTypeMsg").getName(), request)));
  }

  private void setLOVDestOnRequest(PageInfo pageinfo)
  {
    // Destinations are registered only when the file name matches the create or edit page path
    // exactly; any other page registers none.
    String fileName = pageinfo.getFileName();

    // On the create page both schema and object pickers return to the create page. The edit page
    // only offers the object picker, which returns to the edit page.
    if (getCreatePage().equals(fileName)) {
      setNonModalLOVDest(pageinfo, "snamelovdest", "/database/schema/arraytype", "selectSchema", getCreatePage(), null);

      setNonModalLOVDest(pageinfo, "fullobjlovdest", "/database/schema/arraytype", "selectUserObject", getCreatePage(), null);
    }
    else if (getEditPage().equals(fileName))
    {
      setNonModalLOVDest(pageinfo, "fullobjlovdest", "/database/schema/arraytype", "selectUserObject", getEditPage(), null);
    }
  }

  /**
   * Looks in the cache first and falls back to the superclass bean only on a miss. Event mapping:
   * "create"/"createLike" give mode 0, "edit" gives 1, and "view" gives 2. Other events, including
   * a missing one (treated as ""), leave the mode unchanged.
   */
  public ArrayType getArrayTypeBean(PageInfo pageinfo)
  {
    String event = pageinfo.getServletRequest().getParameter("event");
    if (event == null) {
      event = "";
    }
    ArrayType arraytype = (ArrayType)getCachedObject(pageinfo, "objectBean");

    if (arraytype == null)
    {

      arraytype = (ArrayType)super.getBean(pageinfo);
    }

    if (arraytype != null) {
      if (("create".equals(event)) || ("createLike".equals(event)))
      {

        arraytype.setMode(0);
      }

      else if ("view".equals(event))
      {
        arraytype.setMode(2);
      }
      else if ("edit".equals(event))
      {

        arraytype.setMode(1);
      }
    }

    // Written back even when the lookup found it, so the superclass-built bean is reused by later
    // calls in the same flow.
    setCachedObject(pageinfo, "objectBean", arraytype);

    return arraytype;
  }

  /**
   * These paths are both returned from onEvent as targets and compared with the current file name
   * in setLOVDestOnRequest, so changing one affects both.
   */
  public static String getCreatePage()
  {
    return "/database/schema/arraytype/createArrayTypePage";
  }

  public static String getEditPage()
  {
    return "/database/schema/arraytype/editArrayTypePage";
  }

  public static String getViewPage()
  {
    return "/database/schema/arraytype/viewArrayTypePage";
  }

  protected String getSelectSchemaPage()
  {
    return "/database/schema/selectSchemaPage";
  }

  public static String getSelectUserObjectPage()
  {
    return "/database/schema/arraytype/selectUserObjectPage";
  }

  /**
   * Removing the cached bean makes the next getArrayTypeBean call build a fresh one through the
   * superclass.
   */
  protected void onCreate(PageInfo pageinfo)
  {
    pageinfo.getServletRequest();
    setCachedObject(pageinfo, "mode", "create");
    removeCachedObject(pageinfo, "objectBean");
  }

  protected void onEdit(PageInfo pageinfo)
    throws ServletException, IOException
  {
    pageinfo.getServletRequest();
    setCachedObject(pageinfo, "mode", "edit");
    removeCachedObject(pageinfo, "objectBean");
  }

  /**
   * Returns null because navigation happens through the forward to the cached "cancelURL" instead
   * of a returned page name.
   */
  protected String onCancel(PageInfo pageinfo)
  {
    pageinfo.getServletRequest();

    removeCachedObject(pageinfo, "sqlError");

    setPageForward(pageinfo, new PageForward((String)getCachedObject(pageinfo, "cancelURL"), true));
    return null;
  }

  /**
   * Returns null only when there is no bean. Otherwise it returns an error table, which is empty
   * when all values are accepted. Validation runs only when the request names its page. Any error
   * also adds the "titleText" and "mainText" entries, so a single field error yields three
   * entries.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    ArrayType arraytype = getArrayTypeBean(pageinfo);
    if (arraytype == null)
    {
      return null;
    }
    HttpServletRequest request = pageinfo.getServletRequest();
    String pageName = request.getParameter("pageName");
    Hashtable errors = new Hashtable();
    Vector specialProps = new Vector();
    // "typeRef" goes to the property copier as a special property rather than as a plain field.
    specialProps.addElement("typeRef");

    BeanUtils.setPropertiesFromRequest(arraytype, request, errors, specialProps);

    if (pageName != null)
    {
      arraytype.validate(errors);
    }

    ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), request);
    if ((errors != null) && (!errors.isEmpty())) {
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));

      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
    }
    return errors;
  }

  protected String onSelectSchema(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    request.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");

    return getSelectSchemaPage();
  }

  protected String getSchemaName(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String schemaName = request.getParameter("sname");
    return schemaName;
  }

  protected String getObjectName(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String objectName = request.getParameter("oname");
    return objectName;
  }

  protected String onSelectUserObject(PageInfo pageinfo)
    throws ServletException, IOException
  {
    pageinfo.getServletRequest();
    return getSelectUserObjectPage();
  }

  /**
   * On form errors, the originating page is shown again with the errors attached; only a clean
   * form leads to the show-errors page.
   */
  protected String handleShowErrors(PageInfo pageinfo)
    throws ServletException, IOException
  {
    Hashtable errors = onSubmitForm(pageinfo);

    if ((errors != null) && (!errors.isEmpty()))
    {
      HttpServletRequest request = pageinfo.getServletRequest();

      if ((errors != null) && (!errors.isEmpty())) {
        request.setAttribute("errors", errors);
      }
      return request.getParameter("pageName");
    }

    onShowErrors(pageinfo);
    return "/database/schema/showErrors";
  }

  /**
   * Database errors are checked only when the superclass reports no errors. In create mode (0),
   * the main message is stored under the shared error key and the user is redirected to the cancel
   * URL with that key appended. Null is returned because the forward is already set.
   */
  protected Hashtable onApply(PageInfo pageinfo)
    throws ServletException, IOException
  {
    Hashtable errors = super.onApply(pageinfo);
    pageinfo.getServletRequest();

    if ((errors == null) || (errors.isEmpty()))
    {
      ArrayType arraytype = getArrayTypeBean(pageinfo);

      errors = arraytype.getAllDbErrors();

      if ((errors != null) && (!errors.isEmpty()) && (arraytype != null) && (arraytype.getMode() == 0))
      {
        setCachedInfo(pageinfo, getErrorKey(pageinfo), errors.get("mainText"));

        String cancelURL = (String)getCachedObject(pageinfo, "cancelURL");
        cancelURL = appendSharedKeyParamToURL(cancelURL, getErrorKey(pageinfo));
        setPageForward(pageinfo, new PageForward(cancelURL, true));
        return null;
      }
    }

    return errors;
  }

  protected void onShowErrors(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    request.setAttribute("objectBean", getArrayTypeBean(pageinfo));
    // "prevPage" is what the "finishShowErrors" and "finishShowSql" events later return to.
    setCachedObject(pageinfo, "prevPage", request.getParameter("pageName"));

    // For example, context path "/em" and path "x" produce "/em/console/x?event=finishShowErrors".
    request.setAttribute("backURL", pageinfo.getServletRequest().getContextPath() + "/console/" + pageinfo.getPath() + "?event=" + "finishShowErrors");
  }

  /**
   * Any event returns null when no bean can be obtained. Unknown events and "delete" also return
   * null.
   */
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
    pageinfo.getServletRequest();
    if (getArrayTypeBean(pageinfo) == null)
    {
      return null;
    }

    // The bean fetched above is dropped here, so the page about to be shown gets a newly built
    // bean in its chosen mode.
    if (event.equals("view"))
    {
      setCachedObject(pageinfo, "mode", "view");
      removeCachedObject(pageinfo, "objectBean");
      return getViewPage();
    }

    if (event.equals("edit"))
    {
      onEdit(pageinfo);
      removeCachedObject(pageinfo, "objectBean");
      return getEditPage();
    }

    if (event.equals("createLike"))
    {
      onCreate(pageinfo);
      removeCachedObject(pageinfo, "objectBean");
      return getCreatePage();
    }

    if (event.equals("create"))
    {
      onCreate(pageinfo);
      removeCachedObject(pageinfo, "objectBean");
      return getCreatePage();
    }

    if (event.equals("delete"))
    {
      return null;
    }

    if (event.equals("selectSchema"))
    {
      onSubmitForm(pageinfo);
      return onSelectSchema(pageinfo);
    }

    // An empty event is treated like a schema search change: form values are kept, and the schema
    // list data source is reset before the picker is shown again.
    if ((event.equals("")) || (event.equals("changeSchemaSearchCriteria")))
    {
      onSubmitForm(pageinfo);
      getArrayTypeBean(pageinfo).resetSchemaDataSource();

      return getSelectSchemaPage();
    }

    if (event.equals("cancel"))
    {
      return onCancel(pageinfo);
    }

    if (event.equals("finishShowSql"))
    {
      return (String)getCachedObject(pageinfo, "prevPage");
    }

    if (event.equals("showErrors"))
    {
      return handleShowErrors(pageinfo);
    }

    if (event.equals("finishShowErrors"))
    {
      return (String)getCachedObject(pageinfo, "prevPage");
    }

    if (event.equals("selectUserObject"))
    {
      onSubmitForm(pageinfo);
      return onSelectUserObject(pageinfo);
    }

    // Form values are saved first so that returning from the picker does not lose what was typed.
    if (event.equals("changeSelectUserObjectSearchCriteria"))
    {
      onSubmitForm(pageinfo);
      getArrayTypeBean(pageinfo).setRetFirstVisibleRow();
      return onSelectUserObject(pageinfo);
    }

    return null;
  }

  /**
   * Only the two picker data sources are handled; each defers to the superclass and then
   * redisplays the current page. Any other source returns null.
   */
  protected String handleGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();

    String source = request.getParameter("source");
    if (source.equals("schemaDataSource"))
    {
      super.handleGoto(pageinfo);
      onSelectSchema(pageinfo);
      return request.getParameter("pageName");
    }

    if (source.equals("selectUserObjectDataSource"))
    {
      super.handleGoto(pageinfo);
      onSelectUserObject(pageinfo);
      return request.getParameter("pageName");
    }

    return null;
  }

  /**
   * Target and search-result links are added first, before the mode is checked. This file sets
   * only "create", "edit" and "view" as modes, since "createLike" is stored as "create". Any other
   * or missing mode yields null.
   */
  public Link[] getNavigatorPath(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String mode = (String)getCachedObject(pageinfo, "mode");
    Vector linkVector = new Vector();

    ResourceBundle bundle = NLSUtil.getBundle(loadClass("oracle.sysman.db.rsc.DBObjectMsg").getName(), request);

    DBObjectLinkFactory.addTargetLinks(pageinfo, linkVector);
    DBObjectLinkFactory.addSearchResultLink(pageinfo, linkVector);

    if (mode == null)
    {
      return null;
    }
    if ((mode.equals("edit")) || (mode.equals("view")))
    {
      DBObjectLinkFactory.addSchemaObjectLink(pageinfo, linkVector, bundle.getString("ARRAYTYPE"));

      // The vector is copied into an array of exactly its size, so the path ends with the schema
      // object link.
      Link[] navPath = new Link[linkVector.size()];
      linkVector.copyInto(navPath);
      return navPath;
    }
    if ((mode.equals("create")) || (mode.equals("create")))
    {
      DBObjectLinkFactory.addCreateSchemaObjectLink(pageinfo, linkVector, bundle.getString("ARRAYTYPE"));

      Link[] navPath = new Link[linkVector.size()];
      linkVector.copyInto(navPath);
      return navPath;
    }

    return null;
  }

  /**
   * Reads the cached "pageName" rather than the request parameter. The view page gets the view
   * topic, any other cached name gets the general array type topic, and no cached name gives null.
   */
  protected String getHelpTopic(PageInfo pageinfo)
  {
    String osp = null;

    pageinfo.getServletRequest();

    String origPageName = (String)getCachedObject(pageinfo, "pageName");
    if (origPageName != null)
    {
      if (origPageName.equals("/database/schema/arraytype/viewArrayTypePage"))
      {
        osp = "oemdba_consens_array_type_view_page";
      } else
      {
        osp = "oemdba_consens_array_type_page";
      }
    }
    return osp;
  }

  // Resolves a class by name, turning a missing class into a linkage error
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
