/*
 * Handles the servlet events for creating, editing and viewing a database object type, mapping
 * each request to a page path to render. Most events first pass through onSubmitForm, which copies
 * the posted form into one ObjectType bean kept in the cached entry "objectBean" and validates it
 * for the posted page. The event handler then returns a page path, or sets a redirect and returns
 * null. When the bean is missing from the cache, getObjectTypeBean and getBean rebuild it. The
 * create and edit paths drop it so that the next lookup starts fresh. The cached entries "mode"
 * and "modeType" drive the breadcrumbs and the cancel behavior of the attribute, method and
 * parameter sub-pages.
 */
package oracle.sysman.db.adm.schm;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.schm.ObjectTypeMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.emo.adm.schema.objtype.objecttype.OTAttr;
import oracle.sysman.emo.adm.schema.objtype.objecttype.OTMeth;
import oracle.sysman.emo.adm.schema.objtype.objecttype.OTMethParameter;
import oracle.sysman.emo.adm.schema.objtype.objecttype.ObjectType;
import oracle.sysman.util.cabo.PageUtil;

/**
 * The page getters below serve two uses: onEvent returns them to choose the next page, and
 * onSubmitForm, setLOVDestOnRequest and getHelpTopic compare them with the posted or cached page
 * name.
 */
public class ObjecttypeController extends oracle.sysman.db.adm.schm.SchemaObjectController
{
  // class name of the object type bean
  public static final String OBJECTTYPE_CLASS = ObjectType.class.getName();

  //////////////////////////////////////////////////////////
  // private variables                                    //
  //////////////////////////////////////////////////////////
  private static final String PREV_EVENT
    = "objTypePrevEvent"; // previous event

  // I. ------input page names------

  private static final String GEN_PAGE
    = "/database/schema/objecttype/editObjectTypePage";
  /**
   * Predefined-type attribute editor, returned by getOTAttrPage and matched by getHelpTopic.
   */
  private static final String ATTR_PAGE
    = "/database/schema/objecttype/OTAttrPage";
  /**
   * Same path as getOTMethMainPage; getHelpTopic compares against this constant while the rest of
   * the code calls the getter.
   */
  private static final String METHOD_PAGE
    = "/database/schema/objecttype/OTMethMainPage";
  /**
   * Read-only page returned for the view event; getHelpTopic matches the same path written as a
   * literal.
   */
  private static final String VIEW_PAGE
    = "/database/schema/objecttype/viewObjectTypePage";

  //////////////////////////////////////////////////////////
  // protected methods                                    //
  //////////////////////////////////////////////////////////

  protected Object getBean (PageInfo pageInfo)
  {
    // Returns the cached bean, or a fresh one from the superclass, and sets its mode from the
    // event: create and createLike give 0, edit gives 1 and view gives 2. Any other event,
    // including a missing one, leaves the mode unchanged. LOV parameters and the login user are
    // refreshed on every call.
    String event = pageInfo.getServletRequest().getParameter ("event");

    if (event == null)
      event = "";

    ObjectType objectBean
      = (ObjectType)getCachedObject (pageInfo, "objectBean");

    if (objectBean == null)
      objectBean = (ObjectType)super.getBean (pageInfo);

    if (objectBean != null)
    {
      // mode: 0 = create, 1 = edit, 2 = view
      if ("create".equals(event) || "createLike".equals(event))
        objectBean.setMode (0);
      else if ("view".equals (event))
        objectBean.setMode (2);
      else if ("edit".equals(event))
        objectBean.setMode (1);

      objectBean.setLOVParams (getLOVParams (pageInfo));
      objectBean.setLoginUser (getLoggedInUserName (pageInfo));
    }

    // Stores the bean under objectBean so later lookups reuse it, until onCreate, onEdit or the
    // create and edit events remove it.
    setCachedObject (pageInfo, "objectBean", objectBean);

    return objectBean;
  }

  protected void setRequestAttributes (PageInfo pageInfo)
  {
    // The superclass attributes are set first, so the entries below replace any that use the same
    // names.
    super.setRequestAttributes (pageInfo);

    // set the LOV destinations for the current page
    setLOVDestOnRequest (pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = request.getParameter("pageName");

    // The first getObjectTypeBean call builds and caches the bean if needed, and every later call
    // here returns that same instance. It is published as both objectBean and mainEmoBean.
    request.setAttribute ("objectBean",getObjectTypeBean (pageInfo));
    setCachedObject (pageInfo, "objectBean", getObjectTypeBean (pageInfo));

    request.setAttribute ("mainEmoBean",getObjectTypeBean (pageInfo));

    // Each bundle is published twice: as a class name for pages that load messages by name, and as
    // a bundle data object localized for this request.
    request.setAttribute ("DBObjectBundle",
      DBObjectMsg.class.getName());

    request.setAttribute ("objecttypeBundle",
      ObjectTypeMsg.class.getName());

    request.setAttribute ("uixDBObjectBundle",
      new BundleDataObject (NLSUtil.getBundle (DBObjectMsg.class.getName(),
      request)));

    request.setAttribute ("uixObjecttypeBundle",
      new BundleDataObject (NLSUtil.getBundle (ObjectTypeMsg.class.getName(),
      request)));

    // The schema picker writes its choice back into the schemaName field of the opener's form
    // named foo.
    if (pageName != null && pageName.equals("/database/schema/selectSchemaPage"))
    {
      request.setAttribute("selectSchemaDestination",
        "javascript:lovSelect(window.opener.document.foo.schemaName)");
    }

    request.setAttribute("selectCombinedDestination",
      "javascript:lovSelect(window.opener.document.foo['OTMethParameterUIDataSource:1:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");

    request.setAttribute("selectCombinedDestination2",
      "javascript:lovSelect2(window.opener.document.foo['OTMethParameterUIDataSource:1:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");

    request.setAttribute("selectCombinedDestination3",
      "javascript:lovSelect3(window.opener.document.foo['OTMethParameterUIDataSource:1:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");
  }

  private static String escapeJsString (Object value)
  {
    // String.valueOf turns a null row into the text null, which passes through unchanged because
    // it is all letters.
    String text = String.valueOf (value);
    StringBuffer buf = new StringBuffer (text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt (i);
      if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
        buf.append (c);
      else
      {
        String hex = Integer.toHexString (c);
        buf.append ("\\u");
        for (int j = hex.length(); j < 4; j++)
          buf.append ('0');
        buf.append (hex);
      }
    }
    return buf.toString();
  }

	private void setLOVDestOnRequest (PageInfo pageInfo)
	{
		// Sets at most one LOV destination by matching the rendered file against five pages; the
		// first match wins, and an unmatched file sets none. Each call names its own request key,
		// the LOV event to send back and the page to return to.
		String fileName = pageInfo.getFileName();

		if (getEditPage ().equals(fileName))
			setNonModalLOVDest (pageInfo, "snamelovdest", "/database/schema/objecttype", "selectSchema", getEditPage(), null);

		else if (getOTAttrUDAddPage ().equals(fileName))
			setNonModalLOVDest (pageInfo, "userobjlovdest", "/database/schema/objecttype", "selectUserObject", getOTAttrUDAddPage(), null);

		else if (getOTAttrUDPage ().equals(fileName))
			setNonModalLOVDest (pageInfo, "userobjlovdest2", "/database/schema/objecttype", "selectUserObject", getOTAttrUDPage(), null);

		else if (getOTMethMainPage ().equals(fileName))
			setNonModalLOVDest (pageInfo, "retuserlovdest", "/database/schema/objecttype", "selectRetUserObject", getOTMethMainPage(), null);

		else if (getOTParamUDPage ().equals(fileName))
			setNonModalLOVDest (pageInfo, "userobjudlovdest", "/database/schema/objecttype", "selectUserObjectUD", getOTParamUDPage(), null);
	}

  protected String getLOVParams (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // Builds the query suffix carried to the LOV pages. target and type are always appended, and
    // StringBuffer writes a missing one as the text null. sname and oname are added only when
    // posted. Example: target=db1, type=T, sname=S1 and no oname give &target=db1&type=T&sname=S1.
    StringBuffer params = new StringBuffer("");

    // generic parameters ...
    params.append("&target=").append(request.getParameter("target"));
    params.append("&type=").append(request.getParameter("type"));

    String sname = request.getParameter("sname");
    if (sname != null)
      params = params.append("&sname=").append(sname);

    String oname = request.getParameter("oname");
    if (oname != null)
      params = params.append("&oname=").append(oname);

    return params.toString();
  }

  protected ObjectType getObjectTypeBean (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // On a cache hit the bean is returned at once, so the locale below is set only when the bean
    // is first built.
    ObjectType retBean
      = (ObjectType)getCachedObject (pageInfo, "objectBean");
    if (retBean != null)
      return retBean;

    // getBean also checks and fills the cache, sets the mode from the event, and applies the LOV
    // parameters and login user; this method adds the client locale on top.
    retBean = (ObjectType)getBean (pageInfo);

    if (retBean != null)
    {
      setCachedObject (pageInfo, "objectBean", retBean);

      // set Locale info to bean
      retBean.setLocale (NLSUtil.getClientLocale (request));
    }

    return retBean;
  }

  public String getCreatePage()
  {
    // These paths are fixed. Changing one also changes every comparison in onSubmitForm,
    // setLOVDestOnRequest and getHelpTopic that uses the getter.
    return "/database/schema/objecttype/createObjectTypePage";
  };

  public String getEditPage()
  {
    return GEN_PAGE;
  };

  public String getViewPage()
  {
    return VIEW_PAGE;
  };

  protected String getSelectSchemaPage()
  {
    return "/database/schema/selectSchemaPage";
  };

  public String getSelectUserObjectPage()
  {
    return "/database/schema/selectUserObjectPage";
  };

  public String getSelectRetUserObjectPage()
  {
    return "/database/schema/objecttype/selectRetUserObjectPage";
  };

  public String getSelectUserObjectPageUD()
  {
    return "/database/schema/objecttype/selectUserObjectPage";
  };

  public String getSelectCombinedObjectPage()
  {
    return "/database/schema/objecttype/selectCombinedObjectPage";
  };

  // I. ------Attribute US-------------

  public String getOTAttrPage()
  {
    return ATTR_PAGE;
  };

  public String getOTAttrAddPage()
  {
    return "/database/schema/objecttype/OTAttrAddPage";
  };

  public String getOTAttrUDPage()
  {
    return "/database/schema/objecttype/OTAttrUDPage";
  };

  public String getOTAttrUDAddPage()
  {
    return "/database/schema/objecttype/OTAttrUDAddPage";
  };

  // II.------- Subprogram US--------
  public String getOTMethMainPage()
  {
    return "/database/schema/objecttype/OTMethMainPage";
  };

  public String getOTMethBodyPage()
  {
    return "/database/schema/objecttype/OTMethBodyPage";
  };

  public String getOTMethPragmaPage()
  {
    return "/database/schema/objecttype/OTMethPragmaPage";
  };

  public String getOTParamPredefPage()
  {
    return "/database/schema/objecttype/OTParamPredefPage";
  };

  public String getOTParamPLSQLPage()
  {
    return "/database/schema/objecttype/OTParamPLSQLPage";
  };

  public String getOTParamUDPage()
  {
    return "/database/schema/objecttype/OTParamUserDefPage";
  };

  protected String getPageName(PageInfo pageInfo)
  {
    // Returns null when the request has no pageName parameter.
    String name = pageInfo.getServletRequest().getParameter("pageName");

    return name;
  };

	/**
	 * Records create as the cached mode, which getNavigatorPath reads. It then drops the bean so
	 * the next getObjectTypeBean builds a new one.
	 */
	protected void onCreate(PageInfo pageInfo)
	{
	  // set the "mode" to "create"
		setCachedObject(pageInfo, "mode", "create");

		// remove the objectbean object from the session
		removeCachedObject(pageInfo, "objectBean");
	}

	//////////////////////revert////////////////////////////////////

	protected void onRevert (PageInfo pageInfo) throws ServletException, IOException
	{
		// The posted values are bound and validated before the bean's revert runs; the returned
		// error map is discarded.
		onSubmitForm (pageInfo);
		getObjectTypeBean (pageInfo).revert();
	}

	///////////////////////edit/////////////////////////////////////

	protected void onEdit (PageInfo pageInfo) throws ServletException, IOException
	{
    // set the page request mode to "edit"
    setCachedObject (pageInfo, "mode", "edit");

    // remove the bean object from the session  --> bean becomes fetched just in time
    removeCachedObject (pageInfo, "objectBean");
	}

  protected String onCancel(PageInfo pageInfo)
  {
    // Clears any SQL error kept from an earlier apply, then redirects to the cached cancelURL. It
    // returns null because a forward has been set instead of a page.
    removeCachedObject (pageInfo, "sqlError");

    // forward on redirect to the cancel URL
    setPageForward(pageInfo, new PageForward((String)getCachedObject(pageInfo, "cancelURL"), true));
    return null;
  }

  protected Hashtable onSubmitForm(String event, PageInfo pageInfo)
  {
    // Records the event under PREV_EVENT before binding. The one-argument variant, used by the
    // edit, delete and tab events, does not update it.
    setCachedObject(pageInfo, PREV_EVENT, event);
    return onSubmitForm(pageInfo);
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    // Binds the form into the bean and validates it for the posted pageName, returning a map from
    // field title to message. It returns null only when no bean can be obtained, and callers check
    // for that before calling isEmpty.
    ObjectType objectBean = getObjectTypeBean(pageInfo);

    if (objectBean == null)
      return null;

    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String pageName = request.getParameter("pageName"); // current page
    Hashtable errorList = new Hashtable();

    if (event == null)
      event = "";

    // The bean receives the raw event, with a missing event passed as empty text.
    objectBean.setEvent(event);

    String action = request.getParameter("action");

    if (pageName != null)
    {
      // On user-defined type pages the listed ref column is passed so the binder treats that
      // list-valued property as a single value, as explained for the parameter page below.
      if (pageName.equals(getOTAttrUDPage())) {
        Vector refColumns = new Vector();
        refColumns.addElement ("OTAttrTypeRef");
        BeanUtils.setPropertiesFromRequest(objectBean, request, errorList, refColumns);
      }
      else if (pageName.equals (getOTMethMainPage ()))
      {
        Vector refColumns = new Vector ();
        refColumns.addElement ("OTMethRetTypeRef");
        BeanUtils.setPropertiesFromRequest (objectBean, request, errorList, refColumns);

        // a procedure has no return type
        if ( objectBean.getOTMethType ().equals ("PROCEDURE") )
          objectBean.setOTMethRetTypeName ("");
      } // end of else if
      else if (pageName.equals (getOTMethPragmaPage ()))
      {
        // since occurences of these check boxes could not be published as list
        // (properties, setters and getters) we need to manually fetch them from request and put them in
        // our model
        objectBean.setOTMethWNDS (request.getParameter ("OTMethWNDS") != null);
        objectBean.setOTMethWNPS (request.getParameter ("OTMethWNPS") != null);
        objectBean.setOTMethRNDS (request.getParameter ("OTMethRNDS") != null);
        objectBean.setOTMethRNPS (request.getParameter ("OTMethRNPS") != null);

        // now let's fetch those properties that can be propagated on our model
        BeanUtils.setPropertiesFromRequest (objectBean, request, errorList);
      }
      else if (pageName.equals (getOTParamUDPage ()))
      {
        // This is a special case OTMethParamTypeRef is designed as list (in the model) but only one
        // property will be setted (selected on the UI and posted to the server side). So we better
        // tell the framework to treat it as scalar when associate input values to our model.
        Vector refColumns = new Vector();
        refColumns.addElement ("OTMethParamTypeRef");
        BeanUtils.setPropertiesFromRequest(objectBean, request, errorList, refColumns);
      }
      else
        // the last param indicates the errors that we have noticed (is the map indexed
        // by field titles)
        BeanUtils.setPropertiesFromRequest(objectBean, request, errorList);
    }

    try
    {
      // When no schema was given, the connection's user name becomes the schema. Any exception
      // from the connection is ignored, and the schema stays as it was bound.
      String name = objectBean.getSchemaName();

      if (name == null || name.equals(""))
      {
        objectBean.setSchemaName(getEMConnection(pageInfo).getUserName());
      }
    }
    catch (Exception exception)
    {
    }

    // Since a different error checking has to be done depending on the page  we are interested in
    // let's see how we can manage this
    if (pageName != null)
    {
      if (pageName.equals(getOTAttrPage()) ||
          pageName.equals(getOTAttrAddPage()) ||
          pageName.equals(getOTAttrUDPage()) ||
          pageName.equals(getOTAttrUDAddPage()))
        objectBean.validateAttr (errorList);
      else if(pageName.equals (getOTMethMainPage ()))
      {
        objectBean.validateMeth (errorList);
      }
      else if(pageName.equals(getOTParamPredefPage()) ||
              pageName.equals(getOTParamPLSQLPage()))
      {
        objectBean.validateParam (errorList, "");
      }
      else if(pageName.equals(getOTParamUDPage()))
      {
        objectBean.validateParam (errorList, "UDPAGE");
      }
      else
        if (! event.equals ("goto"))
          objectBean.validate (errorList);
    }

    ResourceBundle bundle = NLSUtil.getBundle (ObjectTypeMsg.class.getName(), request);

    // apply and showSql also require at least one attribute row, whatever page posted the form,
    // and add a message under the Attributes key if there is none.
    if (event != null && (event.equals ("apply") || event.equals ("showSql")))
      if(objectBean.getOTAttrRowCount() == 0)
      {
        errorList.put("Attributes", bundle.getString("MUST_SPECIFY_AT_LEAST_ONE_ATTRIB"));
      }

    ResourceBundle rb = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    // errorList is never null at this point. A non-empty map gains titleText and mainText
    // headings, which replace any entries already stored under those names.
    if (errorList != null && (! errorList.isEmpty()))
    {
      errorList.put ("titleText", rb.getString("VALIDATION_ERROR"));
      errorList.put ("mainText", rb.getString("CORRECT_ERROR"));
    }

    // The posted action is echoed back as a request attribute, so a page shown again keeps the
    // action it was posted with.
    if (action != null)
      request.setAttribute ("action", action);
    return errorList;
  }

  protected String onSelectSchema(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The same destination that setRequestAttributes sets for the schema picker, repeated here
    // because this handler returns the picker page directly.
    request.setAttribute ("selectSchemaDestination",
      "javascript:lovSelect(window.opener.document.foo.schemaName)");
    return getSelectSchemaPage();
  }

  protected String onSelectCombinedObject (PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // tablerow names the parameter row whose field the picker fills; when it is absent, the temp
    // row stored earlier is used again.
    String tempRow = request.getParameter ("tablerow");

    if (tempRow != null)
      getObjectTypeBean (pageInfo).setTempRow (tempRow);

    // Rebuilds all three destinations from the temp row; the third one addresses column 2 instead
    // of column 1.
    request.setAttribute("selectCombinedDestination",
      "javascript:lovSelect(window.opener.document.foo['OTMethParameterUIDataSource:1:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");
    request.setAttribute("selectCombinedDestination2",
      "javascript:lovSelect2(window.opener.document.foo['OTMethParameterUIDataSource:1:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");

    request.setAttribute("selectCombinedDestination3",
      "javascript:lovSelect3(window.opener.document.foo['OTMethParameterUIDataSource:2:" +
      escapeJsString (getObjectTypeBean (pageInfo).getTempRow()) + "'])");

    return getSelectCombinedObjectPage();
  }

  protected String getSchemaName (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    return request.getParameter ("sname");
  }

  protected String getObjectName (PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    return request.getParameter ("oname");
  }

  protected String handleShowErrors (PageInfo pageInfo)
    throws ServletException, IOException
  {
    // validate the form data
    Hashtable errorList = onSubmitForm(pageInfo);

    // Any validation error sends the user back to the posted page with the errors attribute set. A
    // clean form goes to the shared show-errors page, whose back URL is prepared by onShowErrors.
    // A null map, returned when no bean exists, also counts as clean.
    if(errorList != null && (! errorList.isEmpty() ))
    {
      // validation error, return to the previous page
      HttpServletRequest request = pageInfo.getServletRequest();

      if (errorList != null && (!errorList.isEmpty()))
        request.setAttribute ("errors", errorList);
      return request.getParameter ("pageName");

    }
    else
    {
      onShowErrors(pageInfo);
      return "/database/schema/showErrors";
    }
  }

  protected void onShowErrors (PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute ("prevPage", request.getParameter ("pageName"));

    // The back URL re-enters this controller with finishShowErrors, which onEvent answers by
    // returning prevPage. Example: context /em, path p and pageName X start it as
    // /em/console/p?event=finishShowErrors&prevPage=X, before the listed parameters are appended.
    String backURL = request.getContextPath() + "/console/" + pageInfo.getPath() +
      "?event=finishShowErrors" +
      "&prevPage=" + request.getParameter ("pageName");

    // sname is carried only when it was posted; the other listed names are passed in either case.
    if (request.getParameter ("sname") != null)
      backURL = ParamUtil.appendParams (backURL,"target,type,sname,oname,otype,cancelURL",request);
    else
      backURL = ParamUtil.appendParams (backURL,"target,type,oname,otype,cancelURL",request);

    // The back URL is kept in the cache as well as on the request.
    setCachedObject (pageInfo, "backURL", backURL);
    request.setAttribute ("backURL", backURL);
  }

  //////////////////////handleEvent////////////////////////////////

  protected String onEvent(String event, PageInfo pageInfo)
    throws ServletException,IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(ObjectTypeMsg.class.getName(), request);

    // Without a bean there is nothing to act on, so every event returns null.
    if (getObjectTypeBean (pageInfo) == null)
      return null;

    // view only records the cached mode for the breadcrumbs and shows the read-only page.
    if (event.equals("view")) {
      setCachedObject (pageInfo, "mode", "view");

      return getViewPage();
    }
    else if (event.equals("edit"))
    {
      // onEdit drops the cached bean, so onSubmitForm builds a fresh bean in edit mode and binds
      // the form into it. The bean is then dropped again, so the edit page fetches it anew.
      onEdit(pageInfo);
      onSubmitForm(event, pageInfo);
      // remove the bean object from the session  --> bean becomes fetched just in time
      removeCachedObject(pageInfo, "objectBean");

      return getEditPage();
    }
    else if (event.equals("redisplay")) {
      // redisplay is the target of the redirects issued after an attribute is finished or an
      // attribute or method is deleted. It renders the edit page from the cached bean.
      return getEditPage();
    }
    else if (event.equals ("redisplayMethMainPage"))
    {
      request.setAttribute ("action", request.getParameter ("action"));

      return getOTMethMainPage();
    }
    else if(event.equals("createLike"))
    {
      // The form is bound into the current bean before onCreate discards it, so the next lookup
      // builds the new bean from scratch.
      onSubmitForm(event, pageInfo);
      onCreate(pageInfo);
      // remove the bean object from the session  --> bean becomes fetched just in time
      removeCachedObject(pageInfo, "objectBean");

      return getEditPage();
    }
    else if(event.equals("create")) {
      onSubmitForm(event, pageInfo);
      onCreate(pageInfo);
      // remove the bean object from the session  --> bean becomes fetched just in time
      removeCachedObject(pageInfo, "objectBean");

      return getEditPage();
    }
    else if(event.equals("delete"))
    {
    }
    else if(event.equals("selectSchema"))
    {
      onSubmitForm(event, pageInfo);
      return onSelectSchema(pageInfo);
    }
    else if(event.equals("") || event.equals("changeSchemaSearchCriteria"))
    {
      // An empty event lands here as well as a new schema search. It shows the schema picker with
      // the bean's schema data source reset.
      onSubmitForm(event, pageInfo);
      getObjectTypeBean (pageInfo).resetSchemaDataSource();
      return getSelectSchemaPage();
    }
    else if(event.equals("cancel"))
    {
      return onCancel(pageInfo);
    }
    else if(event.equals("showErrors"))
    {
      return handleShowErrors(pageInfo);
    }
    else if (event.equals("finishShowErrors"))
    {
      // Returns to the page recorded in the back URL that onShowErrors built.
      return request.getParameter ("prevPage");
    }
    ////////////////////---------- OTAttr beginning------------/////////////
    else if (event.equals("addAttr"))
    {
      // modeType is recorded before the error check, so it is set even when validation fails.
      Hashtable errorList = onSubmitForm(event, pageInfo);
      setCachedObject (pageInfo, "modeType", "addAttr");

      if (errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        return request.getParameter ("pageName");
      }

      // A blank OTAttr row is added. The posted addOTAttrType is compared with the localized
      // PREDEF_TYPE label to choose the add page: a match opens the predefined page, and any other
      // value opens the user-defined page.
      OTAttr OTAttrElement = new OTAttr();
      getObjectTypeBean (pageInfo).getOTAttrDataSource().addRow(getObjectTypeBean (pageInfo), OTAttrElement);

      String addOTAttrType = request.getParameter("addOTAttrType");

      request.setAttribute("action", "add");

      if (addOTAttrType.equals (bundle.getString ("PREDEF_TYPE")))
        return getOTAttrAddPage ();
      else
        return getOTAttrUDAddPage ();
    }

    else if (event.equals ("addParam"))
    {
      // Validation errors are not checked here, so the new blank parameter row is added whatever
      // the form held.
      onSubmitForm(event, pageInfo);

      OTMethParameter otMethParamElement = new OTMethParameter();

      getObjectTypeBean (pageInfo).getOTMethParameterDataSource().addRow(getObjectTypeBean (pageInfo), otMethParamElement);

      // The bean's type choice is compared with the localized labels for user-defined, predefined
      // and PL/SQL types to pick the add page and its header. A value that matches none leaves
      // this branch, and onEvent returns null.
      String otmethParamPredefLevel = getObjectTypeBean (pageInfo).getPredefinedType();
      request.setAttribute("action", "add");

      if(otmethParamPredefLevel.equals(bundle.getString("USER_TYPE")))
      {
        getObjectTypeBean (pageInfo).setParamHeader(getNLSMsg (pageInfo, "ADD_USERDEFINED_PARAM"));
        return getOTParamUDPage();
      }
      else if(otmethParamPredefLevel.equals(bundle.getString("PREDEF_TYPE")))
      {
        getObjectTypeBean (pageInfo).setParamHeader(getNLSMsg (pageInfo, "ADD_PREDEFINED_PARAM"));
        return getOTParamPredefPage ();
      }
      else if (otmethParamPredefLevel.equals (bundle.getString ("PLSQL_TYPE")))
      {
        getObjectTypeBean (pageInfo).setParamHeader(getNLSMsg (pageInfo, "ADD_PLSQL_PARAM"));
        return getOTParamPLSQLPage ();
      }
    }
    else if (event.equals ("editParam"))
    {
      onSubmitForm (pageInfo);

      // The selected index comes from the parameter table. Integer.parseInt throws
      // NumberFormatException on non-numeric text, and this method does not catch it.
      String rowNum = request.getParameter ("OTMethParameterUIDataSource:selected");

      if (rowNum != null)
      {
        ObjectType bean = getObjectTypeBean (pageInfo);

        if (bean != null)
        {
          bean.getOTMethParameterDataSource().setSelectedIndex(bean,Integer.parseInt(rowNum));

          request.setAttribute ("action", "edit");
          request.setAttribute ("attraction", "edit");

          // Column 1 of the selected row holds the parameter type name, and null is treated as
          // empty text. Predefined types open the predefined page, PL/SQL types open the PL/SQL
          // page, and anything else opens the user-defined page.
          String paramTypeName = (String)bean.getOTMethParameterDataSource().getDataAt(Integer.parseInt(rowNum), 1);
          if(paramTypeName == null)
          {
            paramTypeName = "";
          }

          if(TypeUtils.isPredefinedObjectType(paramTypeName))
          {
            bean.setParamHeader(getNLSMsg (pageInfo, "EDIT_PREDEFINED_PARAM"));
            return getOTParamPredefPage ();
          }
          else if (TypeUtils.isPLSQLObjectType(paramTypeName))
          {
            bean.setParamHeader(getNLSMsg (pageInfo, "EDIT_PLSQL_PARAM"));
            return getOTParamPLSQLPage ();
          }
          else
          {
            bean.setParamHeader(getNLSMsg (pageInfo, "EDIT_USERDEFINED_PARAM"));
            return getOTParamUDPage();
          }
        }
      }

      // Without a selected row, or without a bean, the posted page is shown again.
      return request.getParameter ("pageName");
    }

    else if (event.equals ("cancelEditParam"))
    {
      request.setAttribute("action", "edit");
      return getOTMethMainPage ();
    }

    else if (event.equals ("cancelAddParam"))
    {
      // Removes the parameter row at the selected index only when that index is below the row
      // count, then resets the selection to the first row.
      int index = getObjectTypeBean (pageInfo).getOTMethParamSelectedIndex ();

      if (index < getObjectTypeBean (pageInfo).getOTMethParamRowCount ())
      {
        getObjectTypeBean (pageInfo).getOTMethParameterDataSource().removeRowAt(getObjectTypeBean (pageInfo), index);
        getObjectTypeBean (pageInfo).setOTMethParamSelectedIndex (0);
      }

      // modeType, set by addMeth or editMeth, decides whether the method page comes back in edit
      // state or add state.
      String modeType = (String)getCachedObject (pageInfo, "modeType");

      if (modeType != null && modeType.equals ("editMeth"))
        request.setAttribute("action", "edit");
      else
        request.setAttribute("action", "add");

      return getOTMethMainPage ();
    }

    else if (event.equals ("finishParam"))
    {
      request.setAttribute("action", request.getParameter("action"));
      // On success the browser is redirected, not forwarded, to redisplayMethMainPage with the
      // same action. The method page is then rendered by a new request that keeps target, type,
      // cancelURL, sname, oname and otype.
      Hashtable errorList = onSubmitForm(event, pageInfo);

      if (errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        request.setAttribute("action", request.getParameter("action"));
        return request.getParameter ("pageName");
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplayMethMainPage");
      redirectParams.put ("action", request.getParameter("action"));
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);
      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null;
    }

    else if(event.equals("editAttr")){

      // Binds the form without recording the event and selects the posted attribute row. It then
      // picks the predefined or user-defined attribute page by the type name read after that
      // selection.
      onSubmitForm(pageInfo);

      String OTAttrRow = request.getParameter("OTAttrUIDataSource:selected");

      if(OTAttrRow != null)
      {
        ObjectType otAttrBean = getObjectTypeBean (pageInfo);

        getObjectTypeBean (pageInfo).getOTAttrDataSource().setSelectedIndex(otAttrBean,Integer.parseInt(OTAttrRow));

        request.setAttribute("action", "edit");
        request.setAttribute("attraction", "edit");

        if(TypeUtils.isPredefinedObjectType(getObjectTypeBean (pageInfo).getOTAttrTypeName()))
          return getOTAttrPage();
        else
          return getOTAttrUDPage();
      }
      else
        return request.getParameter ("pageName");
    }
    else if(event.equals("cancelAddAttr"))
    {
      // Applies the same guarded removal as cancelAddParam to the attribute table, then returns to
      // the edit page.
      int index = getObjectTypeBean (pageInfo).getOTAttrSelectedIndex();

      if(index < getObjectTypeBean (pageInfo).getOTAttrRowCount())
      {
        getObjectTypeBean (pageInfo).getOTAttrDataSource().removeRowAt(getObjectTypeBean (pageInfo),index);
        getObjectTypeBean (pageInfo).setOTAttrSelectedIndex(0);
      }

      return getEditPage();
    }
    else if(event.equals("cancelEditAttr"))
    {
      return getEditPage();
    }
    else if(event.equals("finishAttr"))
    {
      // finishAttr and finishAttrEdit behave alike. Errors return to the posted page with its
      // action, and success redirects to the redisplay event.
      Hashtable errorList = onSubmitForm(event, pageInfo);

      if(errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        request.setAttribute("action", request.getParameter("action"));
        return request.getParameter ("pageName");
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplay");
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);
      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null;
    }
    else if (event.equals("finishAttrEdit")) {

      Hashtable errorList = onSubmitForm(event, pageInfo);

      if(errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        request.setAttribute("action", request.getParameter("action"));
        return request.getParameter ("pageName");
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplay");
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);
      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null;
      ////////////////////---------- OTAttr ending ----------//////////////
    }

    else if(event.equals ("deleteAttr"))
    {
      // row starts at 0 and is used only when a row was selected. With none selected, nothing is
      // removed and the redirect still happens.
      int row = 0;
      onSubmitForm (pageInfo);

      String rowNum = request.getParameter ("OTAttrUIDataSource:selected");

      if (rowNum != null)
      {
        row = Integer.parseInt (rowNum);

        getObjectTypeBean (pageInfo).setOTAttrSelectedIndex (row);
        getObjectTypeBean (pageInfo).getOTAttrDataSource().removeRowAt(getObjectTypeBean (pageInfo), getObjectTypeBean (pageInfo).getOTAttrSelectedIndex ());
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplay");
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);
      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null;
    }
    ///////////////////-------- OTMeth beginning----------//////////////////
    else if(event.equals("addMeth"))
    {
      // A blank method row is added only after the form validates. The modeType addMeth later
      // tells cancelAddParam to bring the method page back in add state.
      Hashtable errorList = onSubmitForm(event, pageInfo);

      if(errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        return request.getParameter ("pageName");
      }

      OTMeth otMethElement = new OTMeth();
      ObjectType objectTypeBean = getObjectTypeBean (pageInfo);

      objectTypeBean.getOTMethDataSource().addRow(objectTypeBean, otMethElement);

      objectTypeBean.setMethodHeader(bundle.getString("ADD_METHOD"));
      request.setAttribute("action", "add");
      setCachedObject (pageInfo, "modeType", "addMeth");

      return getOTMethMainPage ();
    }
    else if(event.equals("editMeth"))
    {

      onSubmitForm(pageInfo);

      String rowNum = request.getParameter("OTMethUIDataSource:selected");

      if(rowNum != null)
      {
        // The method data is saved with saveMethAll before editing, and cancelEditMeth restores it
        // with revertMethAll. Column 0 of the selected row supplies the method name shown in the
        // header.
        int rowNumInt = new Integer(rowNum).intValue();
        ObjectType objectTypeBean = getObjectTypeBean (pageInfo);

        objectTypeBean.getOTMethDataSource().setSelectedIndex(objectTypeBean, rowNumInt);
        request.setAttribute("action", "edit");
        objectTypeBean.saveMethAll ();

        String objMethName = (String)objectTypeBean.getOTMethDataSource().getDataAt(rowNumInt, 0);
        objectTypeBean.setMethodHeader(getNLSMsg (pageInfo, "EDIT_OBJ_METHOD", new Object [] {objMethName}));
        request.setAttribute("action", "edit");
        setCachedObject (pageInfo, "modeType", "editMeth");

        return getOTMethMainPage ();
      }
      else
        return request.getParameter ("pageName");
    }
    else if(event.equals("cancelAddMeth"))
    {
      // Removes the method row at the current selected index and returns to the edit page.
      getObjectTypeBean (pageInfo).getOTMethDataSource().removeRowAt(getObjectTypeBean (pageInfo), getObjectTypeBean (pageInfo).getOTMethSelectedIndex());

      return getEditPage();
    }
    else if(event.equals("cancelEditMeth"))
    {
      getObjectTypeBean (pageInfo).revertMethAll ();

      return getEditPage();
    }
    else if(event.equals("finishMeth"))
    {
      // Unlike the attribute and parameter finish events, success here renders the edit page
      // directly instead of redirecting.
      Hashtable errorList = onSubmitForm(event, pageInfo);

      if(errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        request.setAttribute("action", request.getParameter("action"));

        return request.getParameter ("pageName");
      }

      return getEditPage();
    }

    ///////////////////------- OTMeth ending---------////////////////////////
    else if(event.equals("deleteMeth")){

      onSubmitForm(pageInfo);

      String OTMethRow = request.getParameter("OTMethUIDataSource:selected");

      int row = 0;

      if (OTMethRow != null)
      {
        row = Integer.parseInt (OTMethRow);

        getObjectTypeBean (pageInfo).setOTMethSelectedIndex(row);
        getObjectTypeBean (pageInfo).getOTMethDataSource().removeRowAt(getObjectTypeBean (pageInfo), getObjectTypeBean (pageInfo).getOTMethSelectedIndex());
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplay");
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);
      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null;
    }
    else if(event.equals("deleteParam")){

      onSubmitForm(pageInfo);

      String OTMethRow = request.getParameter("OTMethParameterUIDataSource:selected");

      if(OTMethRow != null)
      {

        // parseInt throws NumberFormatException on non-numeric text. When no row is posted,
        // nothing is removed and the redirect still happens.
        int row = Integer.parseInt(OTMethRow);

        getObjectTypeBean (pageInfo).setOTMethParamSelectedIndex(row);

        getObjectTypeBean (pageInfo).getOTMethParameterDataSource().removeRowAt(getObjectTypeBean (pageInfo), getObjectTypeBean (pageInfo).getOTMethParamSelectedIndex());
        request.setAttribute("action", request.getParameter("action"));
        // This literal key is the same as PREV_EVENT, so it records deleteParam as the previous
        // event.
        setCachedObject (pageInfo, "objTypePrevEvent", "deleteParam");
      }

      Hashtable redirectParams = new Hashtable();
      redirectParams.put ("event","redisplayMethMainPage");
      redirectParams.put ("action", request.getParameter("action"));
      String contextPath = request.getContextPath();

      String nextURL = ParamUtil.appendParams(
        PageUtil.getDestination(getObjectTypeBean (pageInfo).resolveURLPrefix("/objecttype"), null, redirectParams) ,
        "target,type,cancelURL,sname,oname,otype",
        request);

      setPageForward(pageInfo, new PageForward(nextURL, true));
      return null; // return null when a forwarding is done
    }
    else if(event.equals("selectUserObject")){

      onSubmitForm (event, pageInfo);

      ObjectType objTypeEmoBean = getObjectTypeBean (pageInfo);

      // The LOV schema defaults to the connection user only when none is set. Exceptions, such as
      // one from the connection lookup, are ignored.
      try
      {
        if (objTypeEmoBean.getDestLovSchemaName()==null)
          objTypeEmoBean.setDestLovSchemaName(getEMConnection(pageInfo).getUserName());
      }
      catch (Exception e)
      {
      }

      return getSelectUserObjectPage();
    }
    else if(event.equals("changeSelectUserObjectSearchCriteria")){

      onSubmitForm (event, pageInfo);
      getObjectTypeBean (pageInfo).setRetFirstVisibleRow();

      return getPageName(pageInfo);
    }
    else if (event.equals("selectUserObjectUD")) {

      // Opens the user-defined parameter type picker; any exception raised while defaulting the
      // schema inside the try is ignored.
      onSubmitForm (event, pageInfo);
      ObjectType objTypeEmoBean = getObjectTypeBean (pageInfo);

      try
      {
        if (objTypeEmoBean.getDestLovSchemaName().trim()==null)
          objTypeEmoBean.setDestLovSchemaName(getEMConnection(pageInfo).getUserName());
      }
      catch (Exception e)
      {
      }

      return getSelectUserObjectPageUD();

    }
    else if(event.equals("selectRetUserObject")){

      onSubmitForm (event, pageInfo);
      ObjectType objTypeEmoBean = getObjectTypeBean (pageInfo);

      // The return-type picker starts from the object type's own schema, with empty search text.
      objTypeEmoBean.setDestLovSchemaName(objTypeEmoBean.getSchemaName());
      objTypeEmoBean.setSelectUserObjectSearchCriteria("");

      return getSelectRetUserObjectPage();
    }
    else if(event.equals("changeSelectRetUserObjectSearchCriteria")){

      onSubmitForm (event, pageInfo);

      getObjectTypeBean (pageInfo).setRetFirstVisibleRow();
      return getSelectRetUserObjectPage();
    }
    else if(event.equals("selectCombinedObject") ||
            event.equals("changeCombinedObjectSearchCriteria")){

      onSubmitForm (event, pageInfo);

      ObjectType objTypeBean = getObjectTypeBean (pageInfo);

      // Empty search text and an empty LOV schema are each replaced by %. The combined picker is
      // then shown with destinations built from the stored table row.
      String schemaName = objTypeBean.getSelectUserObjectSearchCriteria();
      String dbType = objTypeBean.getDestLovSchemaName();

      if (schemaName == null || schemaName.equals(""))
      {
        objTypeBean.setSelectUserObjectSearchCriteria("%");
      }

      if (dbType == null || dbType.equals(""))
      {
        objTypeBean.setDestLovSchemaName("%");
      }

      return onSelectCombinedObject(pageInfo);
    }
    else if (event.equals ("gotoValue1") || event.equals ("gotoValue2") || event.equals ("gotoValue3")) {
      Hashtable errorList = onSubmitForm(pageInfo);

      if(errorList != null && (! errorList.isEmpty()))
      {
        request.setAttribute ("errors",errorList);
        return request.getParameter ("pageName");
      }

      if(event.equals("gotoValue1"))
      {
        request.setAttribute("action", request.getParameter("action"));
        return getOTMethMainPage ();
      }
      else if(event.equals("gotoValue2"))
      {
        request.setAttribute("action", request.getParameter("action"));
        return getOTMethBodyPage ();
      }
      else if(event.equals("gotoValue3"))
      {
        request.setAttribute("action", request.getParameter("action"));
        return  getOTMethPragmaPage ();
      }
    }
    else {
      // Unknown events return null, and so do branches that set no page, such as delete or an
      // unmatched addParam type, which fall through to the final return.
      return null;
    }

    return null;
  }

  protected String handleGoto (PageInfo pageInfo)
    throws ServletException, IOException
  {
    // The superclass goto handling runs first, and source names the data source involved. For the
    // schema picker the destination is set again. For the user object picker the superclass is
    // called a second time, and on the combined picker page its three destinations are rebuilt.
    super.handleGoto (pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter ("source");

    // With no source, null is returned after the superclass call.
    if (source == null)
      return null;

    if (source.equals ("schemaDataSource"))
    {
      onSelectSchema(pageInfo);
      return request.getParameter ("pageName");
    }
    else if (source.equals ("selectUserObjectDataSource"))
    {
      super.handleGoto (pageInfo);
      String pageName = request.getParameter("pageName");
      if (pageName.equals(getSelectCombinedObjectPage()))
      {
        onSelectCombinedObject(pageInfo);
      }
      return pageName;
    }
    else
    {
      return request.getParameter ("pageName");
    }
  }

  //////////////////////////////navigator////////////////////////////
  public Link[] getNavigatorPath (PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String pageName = getPageName(pageInfo);
    String event = request.getParameter("event");

    // No event means no breadcrumbs. Events that open or leave attribute, method or parameter
    // sub-pages also return null.
    if (event == null)
      return null;
    else {
      if(event.equals("addAttr") || event.equals("editAttr") || event.equals("addParam")
         || event.equals("editParam") || event.equals("addMeth") || event.equals("editMeth")
         || event.equals("cancelEditParam") || event.equals("cancelAddParam")
         || event.equals("deleteParam") || event.equals("finishParam")
         || event.equals("redisplayMethMainPage") || event.equals("changeSelectRetUserObjectSearchCriteria"))
        return null;
      else {
        // Target and search-result links come first. The cached mode then adds the schema object
        // link for edit, that link plus an attribute link for view, or the create link for create.
        // A missing or other mode returns null even though links were gathered.
        String mode = (String)getCachedObject (pageInfo, "mode");
        Vector linkVector = new Vector();

        ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

        DBObjectLinkFactory.addTargetLinks(pageInfo, linkVector);
        DBObjectLinkFactory.addSearchResultLink(pageInfo, linkVector);

        if(mode == null)
          return null;
        else if(mode.equals("edit")){

          DBObjectLinkFactory.addSchemaObjectLink(pageInfo, linkVector, bundle.getString("OBJECTTYPE"));

          Link[] theLinks = new Link[linkVector.size()];
          linkVector.copyInto(theLinks);
          return theLinks;
        }
        else if(mode.equals("view"))
        {
          DBObjectLinkFactory.addSchemaObjectLink(pageInfo, linkVector, bundle.getString ("OBJECTTYPE"));
          addAtrLink (pageInfo, linkVector, request);

          Link[] theLinks = new Link[linkVector.size()];
          linkVector.copyInto(theLinks);
          return theLinks;
        }
        else if(mode.equals("create") || mode.equals("create")){

          DBObjectLinkFactory.addCreateSchemaObjectLink(pageInfo, linkVector, bundle.getString("OBJECTTYPE"));

          Link[] theLinks = new Link[linkVector.size()];
          linkVector.copyInto(theLinks);
          return theLinks;
        }
        else
          return null;
      }
    }
  }

  public void addAtrLink(PageInfo pageInfo, Vector vec, HttpServletRequest request)
  {
    ResourceBundle bundle = NLSUtil.getBundle (ObjectTypeMsg.class.getName(), request);
    oracle.sysman.emSDK.nav.Link atrLink = new oracle.sysman.emSDK.nav.Link();
    // Adds a text-only link on the predefined or user-defined attribute page; any other file adds
    // nothing. The two paths differ, so at most one of the separate checks matches.
    String fileName = pageInfo.getFileName();

    if(fileName.equals("/database/schema/objecttype/OTAttrPage"))
    {
      atrLink.setText(bundle.getString("ADD_PREDEFINED_ATR"));
      vec.addElement(atrLink);
    }

    if(fileName.equals("/database/schema/objecttype/OTAttrUDPage"))
    {
      atrLink.setText(bundle.getString("ADD_USERDEFINED_ATR"));
      vec.addElement(atrLink);
    }
  };

  //////////////////////////////////////////////////////////
  // Help
  //////////////////////////////////////////////////////////
  protected String getHelpTopic (PageInfo pageInfo)
  {
    String pageName = null;

    HttpServletRequest request = pageInfo.getServletRequest ();
    // Maps the cached pageName to a help topic id. A missing entry, or a page not listed such as
    // OTAttrUDPage or the user-defined parameter page, returns null.
    String calledPageName = (String) getCachedObject (pageInfo, "pageName");

    if (calledPageName == null)
      return null;
    else if ( calledPageName.equals ("/database/schema/objecttype/viewObjectTypePage"))
      pageName = "oemdba_consens_object_type_view_page";
    else if (calledPageName.equals (GEN_PAGE))
      pageName = "oemdba_consens_object_type_page";
    else if (calledPageName.equals (METHOD_PAGE)
      || calledPageName.equals (getOTMethBodyPage ())
      || calledPageName.equals (getOTMethPragmaPage ()))
      pageName = "oemdba_consens_object_type_method_page";
    else if (calledPageName.equals (ATTR_PAGE)
      || calledPageName.equals (getOTAttrAddPage ())
      || calledPageName.equals (getOTAttrUDAddPage ()))
      pageName = "oemdba_consens_object_type_attribute_page";
    else if (calledPageName.equals (getOTParamPredefPage ()))
      pageName ="oemdba_consens_object_type_add_predefined_type_parameter_page";

    return pageName;
  }

  public String getNLSMsg (PageInfo pageInfo, String key)
  {
    // Text is resolved by the bean obtained through getObjectTypeBean, which builds and caches a
    // bean when none is cached.
    return getObjectTypeBean (pageInfo).getNLSMsg (key);
  }

  public String getNLSMsg (PageInfo pageInfo, String key, Object[] args)
  {
    return getObjectTypeBean (pageInfo).getNLSMsg (key, args);
  }

  protected void resetBean (PageInfo pageInfo)
  {
    super.resetBean (pageInfo);
    // modeType is cleared together with the superclass reset, so a later cancelAddParam does not
    // reuse an earlier add or edit state.
    removeCachedObject (pageInfo, "modeType");
  }

  protected Hashtable onApply (PageInfo pageInfo)
    throws ServletException, IOException
  {
    // If the superclass apply reports no errors, the bean's own DB error map replaces the result,
    // and when that map is also empty the bean is refreshed. The map returned is the last one
    // found and may be null.
    Hashtable errors = super.onApply (pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    String actionCode = null;

    ObjectType objectBean = (ObjectType) getBean (pageInfo);
    boolean isCreating = false;

    if (objectBean != null)
      isCreating = 0 == objectBean.getMode();

    if (errors == null || errors.isEmpty())
    {
      objectBean = (ObjectType) getBean (pageInfo);
      if (objectBean != null)
      {
        errors = objectBean.getDBErrors ();
        if (errors == null || errors.isEmpty())
          objectBean.refresh ();
      }
    }

    return errors;
  }

  protected String handleApply(PageInfo pageInfo) throws ServletException, IOException
  {
    // Validates first, and calls onApply only when the form is clean.
    Hashtable errors = onSubmitForm (pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    ObjectType objectBean = (ObjectType) getBean (pageInfo);
    boolean isCreating = false;

    if (objectBean != null)
      isCreating = objectBean.isCreating();

    if (errors == null || errors.isEmpty())
      errors = onApply (pageInfo);

    ResourceBundle bundle = NLSUtil.getBundle (DBObjectMsg.class.getName(), request);

    if (errors != null && (!errors.isEmpty())) {
      request.setAttribute ("errors", errors);

      // titleText decides the outcome. Information moves the map to the info attribute and clears
      // the errors and the SQL error. The SQL_ERROR title caches mainText as sqlError. A
      // compilation error becomes a warning whose mainText is LOSE_ATTR_WARNING; the original text
      // is kept under the empty key and the earlier isCreating flag is restored.
      String str = (String) errors.get ("titleText");

      if (str != null && str.equals ("Information"))
      {
        removeCachedObject (pageInfo, "sqlError");
        request.setAttribute ("errors", null);
        request.setAttribute ("errors", null);
        request.setAttribute ("info", errors);
      }
      else if (str != null && str.equals (bundle.getString ("SQL_ERROR")) )
        setCachedObject (pageInfo, "sqlError", errors.get ("mainText"));
      else if (str != null && str.equals (getNLSMsg (pageInfo, "COMPILATION_ERROR")) )
      {
        String mainText = (String) errors.get ("mainText");
        errors.put ("titleText", bundle.getString ("WARNING"));
        errors.put ("mainText", getNLSMsg (pageInfo, "LOSE_ATTR_WARNING"));
        errors.put ("", mainText);
        if (objectBean != null)
          objectBean.setIsCreating (isCreating);

        // Clears any forward, so the page name returned below is rendered with the warning.
        setPageForward (pageInfo, (PageForward)null);
      }
    } else {

      removeCachedObject (pageInfo, "sqlError");

      // Without a mode attribute, bean mode 1 means edit and any other mode means create.
      String creating = (String)request.getAttribute("mode");

      if(creating == null)
      {
        creating = ((SchemaObject)getBean (pageInfo)).getMode () == 1
          ? "edit"
          : "create";
      }
      if (creating != null)
      {
        if (creating.equals ("create"))
        {
          // A newly created type redirects to the cached cancelURL with &createOK=true appended;
          // null is returned because a forward has been set.
          PageForward forward = new
            PageForward ((String)getCachedObject (pageInfo, "cancelURL") + "&" + "createOK" + "=" + "true", true);
          setPageForward (pageInfo, forward);

          return null;
        }
        else {
          Hashtable msg = new Hashtable();
          msg.put ("titleText", bundle.getString ("UPDATE_MESSAGE"));
          // An edit reports success with the modify message, filled with the localized object type
          // label and the qualified name. For example, schema S1 and name T1 give S1.T1, and an
          // empty schema gives just T1.
          MessageFormat form = new MessageFormat (getModifyMessage (pageInfo));
          SchemaObject schemaObject = (SchemaObject)getMainBean (pageInfo);
          String resTemp = bundle.getString (schemaObject.getDBObjectType ());
          String sname = schemaObject.getSchemaName ();
          String oname = schemaObject.getName ();
          String resName;
          String tmpName = "";

          // qualify the object name with its schema name if there is one
          if ( (sname == null) || (sname.equals ("")) )
            tmpName = oname;
          else
            tmpName = sname + "." + oname;

          resName = tmpName;
          msg.put ("mainText", form.format (new Object[] {resTemp, resName}));
          request.setAttribute ("info", msg);
        }
      }
    }

    // ok and apply return to *this* page
    return request.getParameter ("pageName");
  }

}
