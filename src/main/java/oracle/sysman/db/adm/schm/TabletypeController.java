/*
 * Drives the table type create, edit and view pages. Each request's event goes through onEvent,
 * which picks a handler and returns the next page name. The TableType bean is shared through the
 * cache under "objectBean". getTableTypeBean reads it from there, or from super.getBean when
 * nothing is cached, and sets its mode from the event. onSubmitForm copies request parameters into
 * that bean and validates them. Handlers usually call onSubmitForm before removing the cached
 * bean, so the next getTableTypeBean call starts from a fresh bean. The cached "mode", "prevPage"
 * and "cancelURL" values carry navigation state between requests.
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
import oracle.sysman.emo.adm.schema.objtype.tabletype.TableType;

  /**
    * Controller of tabletype objects.
    */
public class TabletypeController extends SchemaObjectController
{
  /**
   * Resolved when the class is initialized, so a missing TableType class makes that initialization
   * fail with NoClassDefFoundError.
   */
  public static final String TABLETYPE_CLASS = classForName("oracle.sysman.emo.adm.schema.objtype.tabletype.TableType").getName();


  /**
   * Delegates to the parent without using the cache; getTableTypeBean is the accessor that
   * consults the cached "objectBean".
   */
  protected Object getBean ( PageInfo thePageInfo )
  {
    return super.getBean( thePageInfo );
  }

  /**
   * The parent attributes are set first, then the LOV destinations, then the table type bean. The
   * bean goes into both the request and the cache. Each getTableTypeBean call re-applies the mode
   * for the current event and re-caches the bean.
   */
  protected void setRequestAttributes ( PageInfo pageInfo )
  {
    super.setRequestAttributes( pageInfo );
    setLOVDestOnRequest(pageInfo);

    HttpServletRequest theRequest = pageInfo.getServletRequest();
    String pageName = theRequest.getParameter( "pageName" );

    theRequest.setAttribute( "objectBean", getTableTypeBean( pageInfo ) );
    setCachedObject(pageInfo, "objectBean", getTableTypeBean( pageInfo ));

    theRequest.setAttribute( "mainEmoBean", getTableTypeBean( pageInfo ) );
    // These attributes hold bundle class names as strings. The uix attributes below hold bundles
    // already loaded for the request's locale and wrapped in BundleDataObject.
    theRequest.setAttribute( "DBObjectBundle", classForName("oracle.sysman.db.rsc.DBObjectMsg").getName() );
    theRequest.setAttribute( "tabletypeBundle", classForName("oracle.sysman.db.rsc.schm.TableTypeMsg").getName() );

    // The constant comes first so a missing pageName parameter just skips this step.
    if ( pageName != null && pageName.equals (getSelectSchemaPage()))
    {
      theRequest.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");
    }
    theRequest.setAttribute( "uixDBObjectBundle", new BundleDataObject( NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), theRequest) ) );
    theRequest.setAttribute( "uixTabletypeBundle", new BundleDataObject( NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.schm.TableTypeMsg").getName(), theRequest) ) );
}

  /**
   * Registers the two non-modal LOV destinations only when the current file is the main page. One
   * fires the selectSchema event and the other fires selectUserObject, and both return to the main
   * page.
   */
  private void setLOVDestOnRequest(PageInfo theIncomingInfo)
  {
    String crtPage = theIncomingInfo.getFileName();
    //if we are coming from the main page then set the destination for getting
    // the LOV values
    if( getMainPage().equals(crtPage) )
    {
      setNonModalLOVDest(theIncomingInfo, "snamelovdest", "/database/schema/tabletype", "selectSchema", getMainPage(), null);
      setNonModalLOVDest(theIncomingInfo, "fullobjlovdest", "/database/schema/tabletype", "selectUserObject", getMainPage(), null);
    }
  }

  /**
   * A missing event becomes "" so the equals checks below cannot fail on null. Mode mapping:
   * "create" or "createLike" gives 0, "edit" gives 1 and "view" gives 2. Any other event leaves
   * the bean's existing mode alone. For example, event=createLike on a cached bean in mode 1
   * changes it to mode 0.
   */
  protected TableType getTableTypeBean ( PageInfo thePageInfo )
  {
    HttpServletRequest theRequest = thePageInfo.getServletRequest();
    String currentEvent = theRequest.getParameter( "event" );

    if (currentEvent == null)
      currentEvent = "";

    TableType theBean = (TableType)getCachedObject(thePageInfo, "objectBean");

    if (theBean == null)
      theBean = (TableType)super.getBean( thePageInfo );

    if ( theBean != null)
    {
      //Set mode: 0 = create, 1 = edit, 2 = view.
      if ("create".equals(currentEvent) || "createLike".equals(currentEvent)) {
        theBean.setMode(0);
      }
      else if ("view".equals(currentEvent))
        theBean.setMode(2);
      else if ("edit".equals(currentEvent))
        theBean.setMode(1);
    }
     // The bean is re-cached even when it came from super.getBean, so later calls in the same
     // session return this instance.
     setCachedObject(thePageInfo, "objectBean", theBean);
     return theBean;
  }


  public static String getMainPage()
  {
    return "/database/schema/tabletype/mainTableTypePage";
  }


  public static String getViewPage()
  {
    return "/database/schema/tabletype/viewTableTypePage";
  }


  /**
   * Unlike the other page getters this one is an instance method, and setRequestAttributes and
   * onSelectSchema both get the path through it.
   */
  protected String getSelectSchemaPage()
  {
   return "/database/schema/selectSchemaPage";
  }


  public static String getSelectUserObjectPage()
  {
    return "/database/schema/tabletype/selectUserObjectPage";
  }


  /**
   * The "mode" cache entry drives getNavigatorPath. Dropping "objectBean" makes the next
   * getTableTypeBean call fetch a new bean from the parent.
   */
  protected void onCreate(PageInfo thePageInfo)
  {
    setCachedObject(thePageInfo, "mode", "create");
    removeCachedObject( thePageInfo, "objectBean" );
  }


  protected void onEdit(PageInfo thePageInfo) throws ServletException, IOException
  {
    setCachedObject(thePageInfo, "mode", "edit");
    removeCachedObject( thePageInfo, "objectBean" );
  }


  /**
   * Returns null because navigation happens through the PageForward to the cached cancelURL, not
   * through a page name.
   */
  protected String onCancel(PageInfo thePageInfo)
  {
    removeCachedObject(thePageInfo, "sqlError");
    String cancelURL = (String) getCachedObject(thePageInfo, "cancelURL");
    setPageForward(thePageInfo, new PageForward(cancelURL, true));
    return null;
  }


  /**
   * Bean database errors are checked only when the parent apply reports no errors. In create mode
   * (0), database errors are not returned. Instead the error's mainText is cached under the error
   * key, the key is appended to cancelURL, the request is forwarded there and null is returned. In
   * other modes the errors table goes back to the caller.
   */
  protected Hashtable onApply(PageInfo thePageInfo)
    throws ServletException, IOException
   {
    Hashtable errors = super.onApply(thePageInfo);

    if (errors == null || errors.isEmpty())
    {
      TableType aBean = getTableTypeBean( thePageInfo );
      errors = aBean.getAllDbErrors();
      if(errors != null && !errors.isEmpty())
      {
        // If there was backend error
        if (aBean == null) {
        }

        else if (aBean.getMode() != 0) {
        }

        else {
             setCachedInfo(thePageInfo, getErrorKey(thePageInfo), errors.get("mainText"));

             String cancelURL = (String) getCachedObject(thePageInfo, "cancelURL");
             cancelURL = appendSharedKeyParamToURL(cancelURL, getErrorKey(thePageInfo) );
             setPageForward(thePageInfo, new PageForward(cancelURL, true));

            return null;
        }  // else if
      } // if
    } // if
    return errors;
  } // onApply


  /**
   * Returns null when no bean exists. Otherwise it returns a table that is empty on success.
   * userType is set only on the main page: "true" gives true, any other present value gives false,
   * and an absent value leaves it unchanged. Copy errors from BeanUtils and validation errors from
   * aBean.validate share myErrors. Validation runs only when pageName is present. A non-empty
   * result gets localized titleText and mainText entries.
   */
  protected Hashtable onSubmitForm(PageInfo thePageInfo)
  {
    TableType aBean = getTableTypeBean( thePageInfo );

    if(aBean == null)
      return null;

    HttpServletRequest theRequest = thePageInfo.getServletRequest();
    String pageName = theRequest.getParameter( "pageName" );
    Hashtable myErrors = new Hashtable();

    //Page should be main page
    if ( pageName != null && pageName.equals(getMainPage()))
    {
      String userType = theRequest.getParameter("userType");

      if (userType != null)
        aBean.setUserType(userType.equals("true"));
    }

    Vector arrayElem = new Vector();

    arrayElem.addElement("typeRef");
    BeanUtils.setPropertiesFromRequest( aBean, theRequest, myErrors);

    if (pageName != null)
    {
        aBean.validate(myErrors);
   }

    ResourceBundle theRes = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), theRequest);

    if (myErrors != null && !myErrors.isEmpty())
    {
      myErrors.put( "titleText", theRes.getString("VALIDATION_ERROR"));
      myErrors.put( "mainText", theRes.getString("CORRECT_ERROR"));
    }

    return myErrors;
  } // onSubmitForm


  /**
   * The destination script writes the chosen value into the schemaName field of the opener
   * window's "foo" form.
   */
  protected String onSelectSchema(PageInfo thePageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest theRequest = thePageInfo.getServletRequest();
    theRequest.setAttribute("selectSchemaDestination", "javascript:lovSelect(window.opener.document.foo.schemaName)");
    return getSelectSchemaPage();
  }


  /**
   * Returns the schema name already selected from the select schema page.
   *
   * @param   thePageInfo   PageInfo
   * @return  schemaName of the source table
   */
  protected String getSchemaName(PageInfo thePageInfo)
  {
    HttpServletRequest  theRequest    = thePageInfo.getServletRequest();
    String              userName      = theRequest.getParameter("sname");

    return userName;
  }

  protected String getObjectName ( PageInfo thePageInfo )
  {
    return thePageInfo.getServletRequest().getParameter("oname");
  }

  protected String onSelectUserObject(PageInfo thePageInfo)
    throws ServletException, IOException
  {
    return getSelectUserObjectPage();
  }


  /**
   * Validation errors go on the request and the same page is shown again. Only a clean submit
   * leads to the show-errors page.
   */
  protected String handleShowErrors(PageInfo pageInfo)
    throws ServletException, IOException
  {

    Hashtable errors = onSubmitForm(pageInfo);

    if (!(errors == null || errors.isEmpty())) {
      HttpServletRequest theRequest = pageInfo.getServletRequest();
      if (errors != null && !errors.isEmpty())
        theRequest.setAttribute("errors", errors);
      return theRequest.getParameter("pageName");
    } // if

    onShowErrors(pageInfo);

    return "/database/schema/showErrors";

  }  // handleShowErrors


  /**
   * prevPage records the current page so finishShowErrors can return to it. With context path
   * "/em" and page path "p", backURL is "/em/console/p?event=finishShowErrors".
   */
  protected void onShowErrors(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest theRequest = pageInfo.getServletRequest();
    theRequest.setAttribute("objectBean", getTableTypeBean(pageInfo));

    setCachedObject(pageInfo, "prevPage", theRequest.getParameter("pageName"));
    theRequest.setAttribute("backURL", pageInfo.getServletRequest().getContextPath() + "/console/" + pageInfo.getPath() + "?event=finishShowErrors");
    return;
  }


  /**
   * The null check calls getTableTypeBean, which already applies the event's mode and caches the
   * bean before any branch runs.
   */
  protected String onEvent(String theEvent, PageInfo thePageInfo)
    throws ServletException, IOException
  {
    if (   ( getTableTypeBean (thePageInfo) == null )   )
    {
       return null;
    }

     if ( theEvent.equals ("view") )
    {
    // "view" mode is cached for getNavigatorPath, the form is saved, and the bean is dropped so
    // the next request reloads it.
    setCachedObject(thePageInfo, "mode", "view");
      onSubmitForm(thePageInfo);
      removeCachedObject( thePageInfo, "objectBean" );
      return getViewPage();
   }//end of if ( theEvent.equals ("view") )
    else if ( theEvent.equals ("edit") )
    {
      onEdit (thePageInfo);
      onSubmitForm(thePageInfo);
      removeCachedObject( thePageInfo, "objectBean" );
      return getMainPage();
    }
  else if ( theEvent.equals ("createLike") )
    {
      // The form is copied while the bean is still cached. onCreate then caches "create" mode and
      // removes the bean.
      onSubmitForm( thePageInfo);
    onCreate(thePageInfo);
      removeCachedObject( thePageInfo, "objectBean" );
      return getMainPage();

   }//end of else if 
    else if ( theEvent.equals ("create") )
    {
      onSubmitForm(thePageInfo);
    onCreate(thePageInfo);
      removeCachedObject( thePageInfo, "objectBean" );
      return getMainPage();
    }
    else if ( theEvent.equals ("delete") )
  {
    }
    else if ( theEvent.equals ("selectSchema") )
    {
      // Submitted values are stored into the cached bean, which is kept, so they survive the trip
      // to the schema LOV page.
      onSubmitForm(thePageInfo);
      return onSelectSchema(thePageInfo);
    }
    else if ( theEvent.equals ("")||theEvent.equals ("changeSchemaSearchCriteria") )
    {
      // An empty event is handled the same as a change of search criteria: the form is saved and
      // the bean's schema data source is reset before the select schema page is shown again.
      onSubmitForm(thePageInfo);
      TableType dataHolderBean = getTableTypeBean(thePageInfo);
      dataHolderBean.resetSchemaDataSource();
      return getSelectSchemaPage();
    }
    else  if (theEvent.equals("cancel"))
    {
      return onCancel(thePageInfo);
    }
    else if ( theEvent.equals ("finishShowSql") )
      return (String) getCachedObject(thePageInfo, "prevPage");
    else if ( theEvent.equals("showErrors") )
      return handleShowErrors(thePageInfo);
    else if ( theEvent.equals ("finishShowErrors") )
      return (String) getCachedObject(thePageInfo, "prevPage");
    else if ( theEvent.equals ("selectUserObject") )
    {
      onSubmitForm(thePageInfo);
      return onSelectUserObject(thePageInfo);
    }
    else if ( theEvent.equals ("changeSelectUserObjectSearchCriteria") )
    {
      onSubmitForm(thePageInfo);
      TableType tableTypeBean = getTableTypeBean(thePageInfo);
      // After the new criteria are saved, the bean's first visible row is reset before the user
      // object page is shown again.
      tableTypeBean.setRetFirstVisibleRow();

      return onSelectUserObject(thePageInfo);
    }
    // "delete" and unrecognized events fall through to here and return null.
    return null;
  }


  protected String handleGoto (PageInfo thePageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest theRequest = thePageInfo.getServletRequest();
    String source = theRequest.getParameter("source");
    // The parent handles the goto first. The onSelectUserObject result is ignored here because the
    // page named by pageName is always returned.
    super.handleGoto(thePageInfo);

    if ( source.equals("selectUserObjectDataSource") )
      onSelectUserObject(thePageInfo);

    return theRequest.getParameter("pageName");
  }
  /**
   * Target and search-result links are always added, but a null cached mode returns null and
   * discards them. "edit" and "view" append a schema object link, "create" appends a create link,
   * and any other mode returns null. Each link is labelled with the TABLETYPE message.
   */
  public Link[] getNavigatorPath ( PageInfo thePageInfo )
  {


    HttpServletRequest theRequest = thePageInfo.getServletRequest();
    String theMode = (String)getCachedObject(thePageInfo, "mode");

  Vector theLinkVector  = new Vector();
  ResourceBundle theRes = NLSUtil.getBundle(classForName("oracle.sysman.db.rsc.DBObjectMsg").getName(), theRequest);


  DBObjectLinkFactory.addTargetLinks(thePageInfo, theLinkVector);
  DBObjectLinkFactory.addSearchResultLink(thePageInfo, theLinkVector);


  if(theMode == null)
  {
    return null;
  }
  else if ( theMode.equals("edit") || theMode.equals("view"))
  {

    DBObjectLinkFactory.addSchemaObjectLink(thePageInfo, theLinkVector, theRes.getString("TABLETYPE"));
    Link[] theLinks = new Link[theLinkVector.size()];
    theLinkVector.copyInto(theLinks);
    return theLinks;
  }
  else if (theMode.equals("create")) {

    DBObjectLinkFactory.addCreateSchemaObjectLink(thePageInfo, theLinkVector, theRes.getString("TABLETYPE") );
    Link[] theLinks = new Link[theLinkVector.size()];
    theLinkVector.copyInto(theLinks);
    return theLinks;
  }
  return null;
  }

  /**
   * Uses the cached "pageName": the view page maps to the view topic, any other non-null page maps
   * to the general topic, and null gives null.
   */
  protected String getHelpTopic(PageInfo pageInfo)
  {
    String theTopic = null;
    String pageName = (String)getCachedObject( pageInfo, "pageName" );


    if ( pageName != null )
    {
    if( pageName.equals("/database/schema/tabletype/viewTableTypePage"))
      theTopic = "oemdba_consens_table_type_view_page";
      else
    theTopic = "oemdba_consens_table_type_page";
    }
    return theTopic;
  }
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so static initializers and
   * other callers need no try/catch.
   */
  static Class classForName(String className)
  {
     try {
        return Class.forName(className);
     } // end of try
     catch(ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
     }
   }

}
