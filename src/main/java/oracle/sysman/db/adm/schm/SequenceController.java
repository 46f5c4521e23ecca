/*
 * Drives the create, edit and view pages for a database sequence, keeping one Sequence bean per
 * page flow in the cache under "objectBean". The request's "event" parameter picks both the page
 * to show (getNewPage) and the bean's mode (getSequenceBean). Form posts copy checkbox, radio and
 * other request values into the bean, validate it and return a table of errors. Schema selection,
 * show-SQL and revert each submit the form first, so the bean holds the user's latest input before
 * the next page is shown.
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
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.schm.SequenceMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.sequence.Sequence;

public class SequenceController extends SchemaObjectController
{
  public static final String SEQUENCE_CLASS = "oracle.sysman.emo.adm.schema.sequence.Sequence";
  protected Object getBean(PageInfo pageInfo)
  {
    return this.getSequenceBean(pageInfo);
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    setLOVDestOnRequest(pageInfo);
    request.setAttribute("objectBean", getSequenceBean(pageInfo));

    request.setAttribute("sequenceBundle", oracle.sysman.db.rsc.schm.SequenceMsg.class.getName());
    
    request.setAttribute("uixSequenceBundle",
        new BundleDataObject(NLSUtil.getBundle(SequenceMsg.class.getName(),
        request)));

    request.setAttribute("uixDBObjectBundle", 
        new BundleDataObject(NLSUtil.getBundle(DBObjectMsg.class.getName(),
        request)));   
  }

  /**
   * Registers a non-modal list-of-values destination for schema selection, but only on the create
   * page; other pages get none.
   */
  private void setLOVDestOnRequest(PageInfo pageInfo)
  {
    String lovBasePath = "/database/schema/sequence";
    String lovEvent = "selectSchema";
    if ("/database/schema/sequence/createSequencePage".equals(pageInfo.getFileName()))
      setNonModalLOVDest(pageInfo, "schemalovdest", lovBasePath, lovEvent, "/database/schema/sequence/createSequencePage", null);
  }

  protected String getDefaultPage()
  {
    return getEditPage();
  }

  /**
   * A cached bean is returned as is, so mode and cancel URL are set only on the first call of a
   * flow and later events do not change them. Otherwise the bean comes from the superclass and its
   * mode is set from the event: "create" or "createLike" gives 0, "view" gives 2 and "edit" gives
   * 1. Any other event leaves the mode as loaded.
   */
  protected Sequence getSequenceBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if (event == null) event = "";

    Sequence sequence = 
      (Sequence)getCachedObject(pageInfo, "objectBean");
    if (sequence != null)
    {
      return sequence;
    }

    sequence = (Sequence)super.getBean(pageInfo);
    if (sequence != null)
    {
      // mode: 0 = create, 1 = edit, 2 = view
      if (("create".equals(event)) || ("createLike".equals(event)))
        sequence.setMode(0);
      else if ("view".equals(event))
        sequence.setMode(2);
      else if ("edit".equals(event))
      {
        sequence.setMode(1);
      }
    }
    // The cancel URL is read from the request once, at first load, and kept in the cache for the
    // rest of the flow.
    setCachedObject(pageInfo, "cancelURL", getCancelURL(pageInfo));
    setCachedObject(pageInfo, "objectBean", sequence);
    return sequence;
  }

  protected String getEditPage()
  {
    return "/database/schema/sequence/editSequencePage";
  }

  public static String getCreatePage()
  {
    return "/database/schema/sequence/createSequencePage";
  }

  public static String getViewPage()
  {
    return "/database/schema/sequence/viewSequencePage";
  }

  protected String getSelectSchemaPage()
  {
    return "/database/schema/selectSchemaPage";
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = request.getParameter("pageName");

    Sequence sequence = getSequenceBean(pageInfo);
    if (sequence == null) return null;

    Hashtable errors = new Hashtable();

    // These flags are set from whether the parameter is present at all, so a missing "cycle"
    // clears cycle. This runs only for posts from the create or edit page, so other posts leave
    // the flags untouched.
    if ((pageName != null) && ((pageName.equals("/database/schema/sequence/createSequencePage")) || (pageName.equals("/database/schema/sequence/editSequencePage"))))
    {
      sequence.setCycle(request.getParameter("cycle") != null);
      sequence.setOrder(request.getParameter("order") != null);
      sequence.setUseCache(request.getParameter("useCache") != null);

      // A radio value of "true" selects an unlimited bound and any other value a limited one; an
      // absent radio leaves the setting unchanged.
      if (request.getParameter("maxValRadio") != null)
        sequence.setUseUnlimitedMaxVal(request.getParameter("maxValRadio").equals("true"));
      if (request.getParameter("minValRadio") != null) {
        sequence.setUseUnlimitedMinVal(request.getParameter("minValRadio").equals("true"));
      }
    }
    BeanUtils.setPropertiesFromRequest(sequence, request, errors);
    // Validation runs only when the post names its page; the property copy above runs either way.
    if (pageName != null) {
      sequence.validate(errors);
    }

    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);
    // The error table is never null here, and title and main text are added only when at least one
    // error exists, so an empty table means the input passed.
    if ((errors != null) && (!errors.isEmpty()))
    {
      errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
      errors.put("mainText", bundle.getString("CORRECT_ERROR"));
    }
    return errors;
  }

  /**
   * A page returned by the superclass takes precedence. Otherwise the current page name is saved
   * as "prevPage", which the "finishShowSql" event in onEvent returns to.
   */
  protected String handleShowSql(PageInfo pageInfo)
    throws ServletException, IOException
  {
    String page = super.handleShowSql(pageInfo);
    if (page != null) return page;
    setCachedObject(pageInfo, "prevPage", pageInfo.getServletRequest().getParameter("pageName"));
    return "/database/schema/sequence/showSQL";
  }

  protected String getSelectSchemaDestination()
  {
    return "javascript:lovSelect(window.opener.document.foo.schemaName)";
  }

  /**
   * The form is submitted first so values already typed survive the trip to the schema selection
   * page; the schema data source is then reset before that page is shown.
   */
  protected String onSelectSchema(PageInfo pageInfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageInfo);
    pageInfo.getServletRequest().setAttribute("selectSchemaDestination", getSelectSchemaDestination());

    Sequence sequence = getSequenceBean(pageInfo);
    sequence.resetSchemaDataSource();

    return getSelectSchemaPage();
  }

  protected String getSchemaName(PageInfo pageInfo)
  {
    return pageInfo.getServletRequest().getParameter("sname");
  }

  /**
   * Returns null when no bean exists or the event is not one of those handled here. "selectSchema"
   * and "changeSchemaSearchCriteria" both go through onSelectSchema.
   */
  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");
    Sequence sequence = getSequenceBean(pageInfo);
    if (sequence == null) return null;
    if (event.equals("view")) return getViewPage();
    if ((event.equals("selectSchema")) || (event.equals("changeSchemaSearchCriteria")))
      return onSelectSchema(pageInfo);
    if (event.equals("finishShowSql")) return (String)getCachedObject(pageInfo, "prevPage");
    return null;
  }

  protected String getCancelURL(PageInfo pageInfo) {
    return pageInfo.getServletRequest().getParameter("cancelURL"); }

  /**
   * Keeps the latest input in the bean before reverting it, then always returns to the edit page.
   */
  protected String handleRevert(PageInfo pageInfo) throws ServletException, IOException {
    onRevert(pageInfo);
    return getEditPage(); } 
  protected void onRevert(PageInfo pageInfo) throws ServletException, IOException {
    onSubmitForm(pageInfo);
    getSequenceBean(pageInfo).revert();
  }

  /**
   * XML init requests take their path from CMLinkUtils. Otherwise the path is target links, then
   * the search result link, then a create link or an object link depending on whether the bean is
   * creating.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo) {
    if (isXmlInitRequested(pageInfo))
    {
      return CMLinkUtils.getCMNavigatorPath(pageInfo, "SEQUENCE");
    }

    Vector links = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageInfo, links);
    DBObjectLinkFactory.addSearchResultLink(pageInfo, links);
    ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), pageInfo.getServletRequest());

    if (getSequenceBean(pageInfo).isCreating())
      DBObjectLinkFactory.addCreateSchemaObjectLink(pageInfo, links, bundle.getString("SEQUENCE"));
    else {
      DBObjectLinkFactory.addSchemaObjectLink(pageInfo, links, bundle.getString("SEQUENCE"));
    }

    Link[] linkArray = new Link[links.size()];
    links.copyInto(linkArray);
    return linkArray;
  }

  /**
   * "create" and "createLike" both lead to the create page; a missing or unknown event falls back
   * to the default, which is the edit page.
   */
  protected String getNewPage(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if (event == null) event = "";
    if (event.equals("create")) return getCreatePage();
    if (event.equals("createLike")) return getCreatePage();
    if (event.equals("edit")) return getEditPage();
    return getDefaultPage();
  }

  /**
   * The help topic depends on the cached page name: the view page has its own topic and every
   * other page shares one. No cached name gives null.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String topic = null;
    pageInfo.getServletRequest();
    String pageName = (String)getCachedObject(pageInfo, "pageName");

    if (pageName != null)
    {
      if (pageName.equals("/database/schema/sequence/viewSequencePage"))
        topic = "oemdba_consens_sequence_view_page";
      else
        topic = "oemdba_consens_sequence_page";
    }
    return topic;
  }
}
