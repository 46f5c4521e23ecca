package oracle.sysman.db.adm.dist.streams;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.streams.TransformationMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.dist.streams.transform.ObjectExpression;
import oracle.sysman.emo.dist.streams.transform.SourceObjectAttrList;
import oracle.sysman.emo.dist.streams.transform.Transformation;
import oracle.sysman.emo.dist.streams.transform.TransformationAttributes;
import oracle.sysman.emo.dist.streams.transform.TransformationsList;

import org.apache.log4j.Category;

public class TransformationController extends StreamsController
{
  private static final Category s_log = Category.getInstance("eml.streams");

  /**
     * CONSTANTS FOR JSP PAGE NAMES.
   */

  private static final String TRANSFORMATIONS_LIST_PAGE =
    "/database/dist/streams/queue/transform/transformationsList";

  private static final String TRANSFORMATIONS_LIST_BEAN = "transformationsListBean";

  private static final String TRANSFORMATIONS_REDISPLAY_PAGE = "/console/database/dist/streams/transformation";

  private static final String REDISPLAY_PAGE_PARAMS = "target,type,otype,objectType";

  private static final String CREATE_TRANSFORMATION_PAGE =
    "/database/dist/streams/queue/transform/createTransformation";

  private static final String CREATE_TRANSFORMATION_EXPRESSION_PAGE =
    "/database/dist/streams/queue/transform/createTransformationExpression";

  private static final String CREATE_TRANSFORMATION_EXPRESSION =
    "createTransformationExpression";

  private static final String GO_BACK = "goBack";
  private static final String SOURCE_OBJECT_ATTRIBUTE_LIST_BEAN =
    "sourceObjectAttrListBean";

  private static final String TRANSFORMATION_ADMIN_BEAN =
    "TRANSFORMATION_ADMIN_BEAN";

  private static final String CREATE_ATTRIBUTE_EXPRESSION_PAGE =
    "/database/dist/streams/queue/transform/createAttributeExpression";

  private static final String ADMINISTRATION_URL = "AdministrationURL";

  private static final String QUEUE_TABLES_URL = "QueueTablesURL";

  /**
   * Override of getNavigationPath()
   *
   * @param pageInfo  object containing request context
   * @return Link[]  containing the navigation path to display for a jsp page
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
    {
    if (s_log.isDebugEnabled()) s_log.debug ("TransformationController : getNavigatorPath : IN");
    String fileName = pageInfo.getFileName();
    Vector links = new Vector();

    DBObjectLinkFactory.addTargetLinks(pageInfo, links, 4);
    addMessageTabLink(pageInfo,links);

    addTransformationsLink(pageInfo, links);

    // Add the link for the JSP representing the item at the end of the navigation path

    if (!fileName.equals(TRANSFORMATIONS_LIST_PAGE))
    {
      DBObjectLinkFactory.addLink(pageInfo.getServletRequest(),links, pageInfo.getPath(), "www", null, null, getHeader(pageInfo));
    }

    Link pathLinks[] = new Link[links.size()];
    links.copyInto(pathLinks);

    if (s_log.isDebugEnabled()) s_log.debug ("TransformationController : getNavigatorPath : OUT");
    return pathLinks;
  }

  /**
   * Override of getHelpTopic
   *
   * @param pageInfo  object containing request context
   * @return String   containing the help topic to display for a jsp page
   */
  public String getHelpTopic(PageInfo pageInfo) {
    String jspname   = pageInfo.getFileName();
    String helptopic = null;
    if (jspname.equals(TRANSFORMATIONS_LIST_PAGE)) helptopic = "strms_cs_transformations";
    else if (jspname.equals(CREATE_TRANSFORMATION_PAGE)) helptopic = "strms_cs_create_transformation";
    else if (jspname.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE)) {
      if (getTransformationAdminBean(pageInfo).isCreating())
        helptopic = "strms_cs_create_transformation_expression";
      else helptopic = "strms_cs_edit_transformation_name";
    }
    else if (jspname.equals(CREATE_ATTRIBUTE_EXPRESSION_PAGE)) {
      if (getTransformationAdminBean(pageInfo).isCreating())
        helptopic = "strms_cs_create_transformation_attribute_expression";
      else helptopic = "strms_cs_edit_transformation_name_attribute_expression";
    }
    else helptopic = super.getHelpTopic(pageInfo);
    return helptopic;
  }


  /**
   * Returns the key in the cache (if any) that holds information for the current page.
   *
   * @param pageInfo  object containing request context
   * @param beanKey  the key to identity the bean.
   * @return String   containing the cache key to use for a bean
   */
  public String getCachedKey(PageInfo pageInfo, String beanKey) {
    HttpServletRequest req = pageInfo.getServletRequest();
    String cachedKey = null;
    if (beanKey.equals(TRANSFORMATIONS_LIST_BEAN)) cachedKey = beanKey;
    else cachedKey = super.getCachedKey(pageInfo, beanKey);
    return cachedKey;
  }


  /*************************************************************/
  /***************EVENT HANDLING CALLBACK METHODS **************/
  /***********************************************************/


  /**
   * Callback method from the event framework that provides functionality to handle events.
   *
   * @param pageInfo  object containing request context
   * @return PageForward  object to forward to the destination page
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {
      if (s_log.isDebugEnabled()) s_log.debug("TransformationController : handleEvent -> IN");

    HttpServletRequest req = pageInfo.getServletRequest();
    String eventName = Em2goUtil.getParameterFromRequest(req, "event");

    // Only edit and delete need the selected row copied into request attributes; every other event
    // passes straight to the parent handler.
    if( eventName == null ||
        ( !eventName.equals("edit") &&
          !eventName.equals("delete") )
      ){
        /*
          * Do nothing.
          * The logic below is only for events edit and delete relating to table row link.
         */
    } else {
      //Retrieve the selected object from the list based on selected index.
      int selectedIndex = getSelectedIndex( pageInfo );
      String sname = null;
      String oname = null;
      Integer attributeNumber = new Integer(0) ;

      // Columns read here are fixed positions in the list row: 0 is the transformation name, 1 the
      // schema, 2 the source type and 6 the attribute number, which must be an Integer or the cast
      // fails.
      if( selectedIndex != (-1) ){
        TransformationsList transformationsList = getTransformationsList(pageInfo);
        sname = (String) transformationsList.getDataAt(selectedIndex, 1);
        oname = (String) transformationsList.getDataAt(selectedIndex, 0);
        String transformFrom = (String) transformationsList.getDataAt(selectedIndex, 2);
        attributeNumber = (Integer) transformationsList.getDataAt(selectedIndex, 6);

        req.setAttribute("SCHEMA_NAME", sname);
        req.setAttribute("TRANSFORMATION_NAME", oname);
        req.setAttribute("TRANSFORMATION_FROM", transformFrom);
        req.setAttribute("ATTRIBUTE_NUMBER",attributeNumber);
      } else {
        /*
            * No row selected: take the values from the request parameters.
         */
        if (s_log.isDebugEnabled()) s_log.debug ("Selected Index is null .Will get from the URL");
        req.setAttribute("SCHEMA_NAME", req.getParameter("SCHEMA_NAME"));
        req.setAttribute("TRANSFORMATION_NAME", req.getParameter("TRANSFORMATION_NAME"));
        req.setAttribute("TRANSFORMATION_FROM", req.getParameter("TRANSFORMATION_FROM"));
        req.setAttribute("ATTRIBUTE_NUMBER", req.getParameter("ATTRIBUTE_NUMBER"));
      }

      // Send these attributes to the next page.
      req.setAttribute("sname", sname);
      req.setAttribute("oname", oname);
    }

    // The parent handler runs after the attributes are set, so anything it builds from the request
    // sees the selected transformation.
    return super.handleEvent(pageInfo);
  }


  /**
   * This is the method for getting the next page to where the flow
   * should be passed next.
   *
   * @param event  the eventString
   * @param pageInfo  object containing request context
   * @return String   the page to forward to
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
    {
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController : onEvent -> IN");

    HttpServletRequest req = pageInfo.getServletRequest();

    // A missing or blank event shows the transformations list.
    if ((event == null) || event.trim().equals(""))
    {
      if (s_log.isDebugEnabled())
      s_log.debug("TransformationController : onEvent, event: " + event + "PageInfo: " + pageInfo );
      return TRANSFORMATIONS_LIST_PAGE;
    }

    if (event.equals("search"))
    {
      // Form values are copied into the page bean before the list is reloaded, so the new search
      // criteria are in effect for populate().
      onSubmitForm(pageInfo,null);
      onSearch(pageInfo);
      return TRANSFORMATIONS_LIST_PAGE;
    }

    else if (event.equals("create"))
    {
      // No processing, should go to create transformation page

      return CREATE_TRANSFORMATION_PAGE;
    }
    else if (event.equals("redisplay"))
    {
      return onRedisplay(pageInfo);
    }
    else if (event.equals("edit"))
    {
      // No processing, should go to create transformation expression page as it is modify transformation case

      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }
    else if (event.equals(CREATE_TRANSFORMATION_EXPRESSION))
    {
      // onSubmitForm returns null when no bean exists for the submitted page name, which would
      // make errors.isEmpty() throw here.
      Hashtable errors =  onSubmitForm(pageInfo,null);

        // Display the error messages on creating transformation page

        if (!errors.isEmpty())
      {
        req.setAttribute("errors", errors);

        return CREATE_TRANSFORMATION_PAGE;
      }

        // no errors, populate the create transformation expression page

        populateTransformationExpressionPage(pageInfo);

      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }
    else if (event.equals(GO_BACK))
    {
      // go back to the transformations list page in edit mode,
      // otherwise to the create transformation page.

      onSubmitForm(pageInfo);

      // isEditing() is called on the admin bean without a null check, so this branch needs an
      // existing Transformation bean.
      if (getTransformationAdminBean(pageInfo).isEditing())
      {
        return TRANSFORMATIONS_LIST_PAGE;
      }
      else
      {
        return CREATE_TRANSFORMATION_PAGE;
      }
    }
    else if (event.equals("setExpression"))
    {
      // On errors the user stays on the expression page; otherwise the attribute expression page
      // follows.
      Hashtable errors = onSetExpression(pageInfo);

      if (!errors.isEmpty())
      {
        req.setAttribute("errors", errors);

        return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
      }
      else return CREATE_ATTRIBUTE_EXPRESSION_PAGE;
    }
    else if (event.equals("setAttributeExpression"))
    {
      // Values from the attribute expression form must reach the bean before they are copied into
      // the transformation.
      onSubmitForm(pageInfo,null);

      // store the expression data into the transformation bean
      captureExpressionDataIntoBean(pageInfo);

      // populate the create transformation expression page
      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }
    else if (event.equals("cancelAttributeExpression"))
    {
      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }
    // on select of radio button "Entire Object" return the same page
    else if (event.equals("onEntireObject"))
    {
      onSubmitForm(pageInfo);
      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }
    // on select of radio button "Individial Attributes" return the same page
    else if (event.equals("onIndividualAttributes"))
    {
      onSubmitForm(pageInfo);
      return CREATE_TRANSFORMATION_EXPRESSION_PAGE;
    }

    // Events not handled above fall through to the parent controller.
    return super.onEvent(event, pageInfo);
  }


  /*************************************************************/
  /******************* HELPER METHODS     ******************///
  /***********************************************************/

  /**
     * This is the method that determines if the pageName provided is valid.
     * Any non-null page name is accepted.
     *
     * @param pageName  page name to be validated
     * @param pageInfo  object containing request context
     * @return boolean   true if the page name is not null
     */
  protected boolean validateFileNameState(String pageName, PageInfo pageInfo)
  {
    // Every non-null page name passes; no page list is checked.
    if (pageName == null)
      return false;
    else
      return true;
  }

  /**
     * This is the method that handles missing the session.
     * If the cached objects have expired, the page is forwarded
     * to the database instance site map.
     *
     * @param pageInfo  object containing request context
     * @param pageName page to be processed
     * @return boolean   true if the cache has timed out and a forward was set
     */
  protected boolean handleCacheMgrTimeout(PageInfo pageInfo, String pageName) {
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController:handleCacheMgrTimeout: IN");

    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();
    // The returned value is not used.
    req.getParameter("pageName");

    String sourceClassName = getClass().getName();

    if (s_log.isDebugEnabled())
    {
      s_log.debug(sourceClassName + ": session last accessed time " + (new Date(req.getSession().getLastAccessedTime())).toString());
      s_log.debug(sourceClassName + ": current time in milliseconds is " + System.currentTimeMillis());
      s_log.debug(sourceClassName + ": cachemgr timeout time " + RootController.CACHE_EXPIRATION_TIME);
      s_log.debug(sourceClassName + ": current time in string format " + (new Date()).toString());
      s_log.debug(sourceClassName + ": session id is " + session.getId());
    }

    // session has timed out check to see if it was inactivity timeout

    if ((System.currentTimeMillis() - session.getLastAccessedTime()) > RootController.CACHE_EXPIRATION_TIME)
    {
      if (s_log.isDebugEnabled()) s_log.debug ("Objects in the cachemgr have expired after cachemgrtimeout.");

      String forwardURL = "" ;
      HashMap args = new HashMap();
      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      String msg_timeout = bundle.getString("OBJECT_TIMEOUT_MSG");
      args.put("timeout_msg", msg_timeout);
      // The sitemap is reloaded with the timeout message so the user sees why the page changed.
      args.put("event", "doLoad");

      args.put("ctxType", "Databases");
      forwardURL = URLUtil.getURL(pageInfo.getServletRequest().getContextPath() + "/console/database/instance/sitemap",args);

      if (s_log.isDebugEnabled())
        s_log.debug( "forwardURL is " + forwardURL );

      // target and type are carried over from the current request so the sitemap opens on the same
      // database target.
      PageForward fwd =
          new PageForward(ParamUtil.appendParams(forwardURL,"target,type",req),true);
      this.setPageForward(pageInfo, fwd);
      // Returning true tells the caller a forward has been set and normal page handling should
      // stop.
      return true;
    } // getLastAccessedTime
    else
    {
      // session did not time out so we do not do anything in this method
      return false;
    }
  }

  /**
   * Override of callback framework method (getBean)
   *
   * @param pageInfo  object containing request context
   * @return Object   containing the UIX bean
   */
  protected Object getBean(PageInfo pageInfo)
  {
    return super.getBean(pageInfo);
  }


  /**
   * Override of callback framework method getBean(PageInfo pageInfo, String pageName)
   *
   * @param pageInfo  object containing request context
   * @return Object   containing the UIX bean
   */
  protected Object getBean(PageInfo pageInfo, String pageName)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    Object bean = null;

    // A missing page name falls back to the list page.
    if (pageName == null) pageName = TRANSFORMATIONS_LIST_PAGE;

    if (pageName.equals(TRANSFORMATIONS_LIST_PAGE)) bean = getTransformationsList(pageInfo);
    else if (pageName.equals(CREATE_TRANSFORMATION_PAGE) ||
  		   pageName.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE) ||
  		   pageName.equals(CREATE_ATTRIBUTE_EXPRESSION_PAGE))
      {
      Transformation transform = getTransformationAdminBean(pageInfo);
      // The three create pages share one bean: the current attributes of the admin Transformation,
      // or null when no admin bean exists.
      if (transform != null) bean = (Object)  transform.getCurrentAttributes();
    }

    if (s_log.isDebugEnabled()) s_log.debug("TransformationController:getBean(pageInfo, pageName) => Returned bean: " + bean);
    return bean;
  }


  /**
   * Override of callback framework method (getBeanForValidation)
   *
   * @param pageInfo  object containing request context
   * @param pageName  page name for which to get the page bean
   * @return Object   containing the UIX bean to perform validation on
   */
  protected Object getBeanForValidation(PageInfo pageInfo, String pageName)
  {
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController:getBeanForValidation(pageInfo, pageName) => pageName: " + pageName);
    HttpServletRequest req = pageInfo.getServletRequest();
    Transformation bean = null;

    if (pageName != null)
    {
      // Only the first create page is validated against the Transformation; other pages get null
      // and skip validation.
      if (pageName.equals(CREATE_TRANSFORMATION_PAGE))
      {
        bean = getTransformationAdminBean(pageInfo);
      }
    }

    if (s_log.isDebugEnabled()) s_log.debug("TransformationController:getBeanForValidation(pageInfo, pageName) => Returned bean: " + bean);
    return (Object)bean;
  }


  /**
   * Returns the <i>SELECTED</i> Row Index of the transformationsList selected from the LIST page.
   *
   * @param pageInfo  object containing request context
   * @return int   the selected row index, or -1 if none is selected
   */
  protected int getSelectedIndex( PageInfo pageInfo ){
   HttpServletRequest req = pageInfo.getServletRequest();
   int index = -1;
   String paramName = "transformationsListTable:selected";

   TransformationsList transformationsList = getTransformationsList(pageInfo);

   String onSelected = req.getParameter(paramName);
   if( onSelected != null )
        index = Integer.parseInt(onSelected)+transformationsList.getStartIndex()-1;

   return index;
 }

 /**
   * Returns the <i>SELECTED</i> Row Index of the attribute list table.
   *
   * @param pageInfo  object containing request context
   * @return int   the selected row index, or -1 if none is selected
   */
  protected int getSelectedAttributeIndex( PageInfo pageInfo ){
   int index = -1;
   HttpServletRequest req = pageInfo.getServletRequest();

   // Any failure, including a missing admin bean or a non-numeric selection, leaves the index at
   // -1 and records an error table in the request instead of propagating.
   try
    {
    SourceObjectAttrList list = getTransformationAdminBean(pageInfo).getTableUIBean();
    String paramName = "attributeListTable:selected";
    String onSelected = req.getParameter(paramName);

    if( (onSelected != null) && (list != null) )
      index = Integer.parseInt(onSelected) + list.getStartIndex() - 1;
    }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.error(e);
        s_log.debug("EXCEPTION ! ! ! ! ! "+e.toString());
      }

      ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bnd.getString("SQL_ERROR"));
      if (e.getMessage() != null)
        errors.put("mainText", e.getMessage());
      req.setAttribute("errors",errors);
    }

   return index;
 }

  /**
   * Sets the request attributes for the prisentation framework.
   * This is essentially a part of the callback framework.
   *
   * @param pageInfo  object containing request context
   */
  protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest req = pageInfo.getServletRequest();

    String pageName = pageInfo.getFileName();


    try
    {
      if (pageName.equals(TRANSFORMATIONS_LIST_PAGE))
      {
        TransformationsList transformationsList = (TransformationsList) getBean(pageInfo, TRANSFORMATIONS_LIST_PAGE);

        if (transformationsList != null) transformationsList.setLocale(NLSUtil.getClientLocale(req));
        req.setAttribute(TRANSFORMATIONS_LIST_BEAN, transformationsList);

        String leftNavURL = getAdministrationURL(pageInfo);
        String rightNavURL = getManageQueueTablesURL(pageInfo);

        req.setAttribute(ADMINISTRATION_URL, leftNavURL);
        req.setAttribute(QUEUE_TABLES_URL, rightNavURL);

        // transformationsList is dereferenced here even though the null check above only guards
        // setLocale.
        if (transformationsList.isExcessRows())
	    {
          String subReq = Em2goUtil.getParameterFromRequest(req, "event");
          ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
          MessageFormat form ;
          // A sort request gets its own refine wording; any other event uses the general one.
          if( (subReq!=null) && (subReq.equalsIgnoreCase("sort")))
           form = new MessageFormat(bundle.getString("LRS_SORTING_REFINE"));
           else
          form = new MessageFormat(bundle.getString("LRS_REFINE"));
          // The row limit shown to the user is the literal 2000 and must be kept in step with the
          // limit TransformationsList applies.
          Object[] arg = {"2000"};
        	Hashtable info = new Hashtable();
        	info.put("titleText", bundle.getString("INFORMATION"));
        	info.put("mainText", form.format(arg));
	        req.setAttribute("info", info);
	    }
      }
      else
        if ( pageName.equals(CREATE_TRANSFORMATION_PAGE)
    	    ||pageName.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE)
    	    ||pageName.equals(CREATE_ATTRIBUTE_EXPRESSION_PAGE)
      )
      {
        req.setAttribute("cancelURL", getCreateCancelURL(pageInfo));
        TransformationAttributes bean = (TransformationAttributes) getBean(pageInfo, CREATE_TRANSFORMATION_PAGE);
                    req.setAttribute("transformAttributes", bean);
      }

      // This page also gets the admin bean itself, on top of the attributes bean set above.
      if ( pageName.equals(CREATE_TRANSFORMATION_PAGE) )
      {
           Transformation transform = getTransformationAdminBean(pageInfo);
           req.setAttribute("transformAdminBean", transform);
      }

    if ( pageName.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE)
    ||pageName.equals(CREATE_ATTRIBUTE_EXPRESSION_PAGE)
    )
    {
      // Both expression pages share the header, radio button state and expression type logic
      // below.
      ResourceBundle bundle = ResourceBundle.getBundle(TransformationMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

           Transformation transformation = getTransformationAdminBean(pageInfo);
             SourceObjectAttrList list = null;
             if (transformation != null) {
               list = transformation.getTableUIBean();
               if (list != null)  list.setLocale(NLSUtil.getClientLocale(req));
               req.setAttribute(SOURCE_OBJECT_ATTRIBUTE_LIST_BEAN , list);
           }

      // get the transformation attributes bean for the page
      TransformationAttributes page  = (TransformationAttributes) getBean(pageInfo,CREATE_TRANSFORMATION_EXPRESSION_PAGE) ;
      String selectedAttribute = page.getSelectTransformationAttribute();
      String selectedTransformationExpression = page.getTransformationExpression();

      if (selectedAttribute != null  && !(selectedAttribute.trim().equals("")))
      {
        req.setAttribute("selectedTransformAttribute", selectedAttribute);
        // Entire object mode disables the individual attribute controls and the reverse; the two
        // disable flags are always set in opposite states.
        if (selectedAttribute.equals("entireObject"))
        {
          req.setAttribute("headerText",bundle.getString("TRANSFORMATION_ENTIRE_OBJECT"));
          req.setAttribute("disableIndividualAttributes", (new Boolean ("true")));
          req.setAttribute("disableEntireObject", (new Boolean ("false")));
        }
        else
          {
          String individualAttributeLabel = bundle.getString("TRANSFORMATION_INDIVIDUAL_ATTRIBUTE");
          int index;
          ObjectExpression bean = null;

          if (list != null )
          {
            // The expression bean is looked up by the attribute index stored on the table bean by
            // onSetExpression.
            index = list.getSelectedAttributeIndex();
            if ( (bean = transformation.getObjExpressionForSelectedIndex(index)) != null)
            {
              req.setAttribute("headerText", individualAttributeLabel + ": " + bean.getAttributeName());
              req.setAttribute("objectExpressionBean",bean);

            }
          }
          req.setAttribute("disableIndividualAttributes", (new Boolean ("false")));
          req.setAttribute("disableEntireObject", (new Boolean ("true")));
      }
      }
      else
      {
        // no attribute selected: default to the entire object
        req.setAttribute("selectedTransformAttribute", "entireObject");
        req.setAttribute("headerText", bundle.getString("TRANSFORMATION_ENTIRE_OBJECT"));
        req.setAttribute("disableIndividualAttributes", (new Boolean ("true")));
        req.setAttribute("disableEntireObject", (new Boolean ("false")));
      }


      // Without a selected attribute the expression type defaults to a user defined function,
      // whatever the bean holds.
      if (selectedAttribute != null  && !(selectedAttribute.trim().equals(""))
      )
      {
            req.setAttribute("selectedTransformExpression",selectedTransformationExpression);
      }
      else
        {
        req.setAttribute("selectedTransformExpression","userDefinedFunction");
        }

      // in edit mode, clear the field that does not belong to the selected expression type
      if (transformation.isEditing() )
      {
          // Only the field of the chosen expression type keeps a value in edit mode, so switching
          // type cannot leave a stale value behind.
          if (selectedTransformationExpression != null && selectedTransformationExpression.trim().equals("userDefinedFunction")) page.setSqlExpression("");
          else page.setTransformationFunction("");
      }

      if (transformation.isEditing())
      {
        req.setAttribute("isEditMode", (new Boolean ("true")));
        req.setAttribute("isCreateMode", (new Boolean ("false")));
      }
      else
      {
        req.setAttribute("isEditMode", (new Boolean ("false")));
        req.setAttribute("isCreateMode", (new Boolean ("true")));
      }

    }
        }
    catch(Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.error(e);
        s_log.debug("EXCEPTION ! ! ! ! ! "+e.toString());
        e.printStackTrace();
      }

      ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bnd.getString("ERRORS"));
      if (e.getMessage() != null)
        errors.put("mainText", e.getMessage());
      req.setAttribute("errors",errors);
    }


    // The header is built outside the try so the page always gets a title, even after an error.
    String header = getHeader(pageInfo);
    req.setAttribute("header",header);
    req.setAttribute("title",getWindowTitleText(pageInfo)+header);
  }


  /**
   * Returns the url of the transformations list used in the navigation path
   *
   * @param pageInfo , request object
   * @return url
   */
  protected String getTransformationsURLForNavigation(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    HashMap args = new HashMap();
    args.put("event", "redisplay");

    String url = URLUtil.getURL(TRANSFORMATIONS_REDISPLAY_PAGE, args);

    // append the signature stuff from the url to the created url
    return ParamUtil.appendParams(url,"target,type,otype,objectType",req);
  }

  /**
   * Override of callback framework method onSubmitForm
   *
   *
   * @param pageInfo  object containing request context
   * @param pList  properties to set from the request, or null for all
   * @return Hashtable   of error messages
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo, Vector pList)
    {
      // Properties are copied from the request into the bean for the submitted page name, then the
      // bean is validated.
      if (s_log.isDebugEnabled()) s_log.debug("TransformationController.onSubmitForm(): IN");

      HttpServletRequest req = pageInfo.getServletRequest();

      Object bean = null;
      String pageName = req.getParameter("pageName");
      bean = getBean(pageInfo, pageName);

      if (s_log.isDebugEnabled()) s_log.debug("PageName: " + pageName + "  Bean: " + bean);

      if (bean == null)
        {
          if (s_log.isDebugEnabled())
            s_log.debug("SOMETHING WRONG. Bean is null. RETURNING.... ");

          // Callers get null here, not an empty table.
          return null;
        }

      Hashtable errors = new Hashtable();

      if( null != pList )
        BeanUtils.setPropertiesFromRequest(bean, req, errors, pList);
      else
        BeanUtils.setPropertiesFromRequest(bean, req, errors);

      // if there are any errors that occurred during the set of any properties
      // in the bean from form request, those value will be invalid and any validation
      // that is done which involves accessing those beans is going to produce lots
      // of errors. So unless the errors Hashtable is empty, just return back up

      if (errors == null  || !errors.isEmpty() ) return errors;

      // getBeanForValidation returns a Transformation or null; the instanceof check fails for
      // null, so validation runs only for the first create page.
      Validation page = (Transformation) getBeanForValidation(pageInfo, pageName);

      if (page instanceof Validation)
        {
          if (s_log.isDebugEnabled())
            s_log.debug("  VALIDATING THE CLIENT DATA.... ");

          page.validate(errors);

          // The generic title and main text are added only when validation produced errors, so an
          // empty table still means success.
          if (errors != null && !errors.isEmpty())
            {
              ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
              errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
              errors.put("mainText", bundle.getString("EXAMINE_AND_CORRECT"));
            }
        }

      if (s_log.isDebugEnabled()) s_log.debug(" TransformationController.onSubmitForm(): OUT : errors => " + errors);

      return errors;
    }


 /**
   * Override of callback framework method onSearch
   *
   *
   * @param pageInfo  object containing request context
   */
  protected void onSearch(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController.onSearch; IN");
    HttpServletRequest req = pageInfo.getServletRequest();
    String pageName = req.getParameter("pageName");
    TransformationsList list = (TransformationsList)getBean(pageInfo,TRANSFORMATIONS_LIST_PAGE);

    if (list != null) {
      // Get the the latest information from the database
      try {
        // Always reloads from the database, replacing whatever the cached list held.
        list.populate();
      } catch(Exception e) {
          if (s_log.isDebugEnabled())
            s_log.debug("Exception caught while populating UIXDatasource in search");

            ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
            Hashtable errors = new Hashtable();
            errors.put("titleText", bnd.getString("SQL_ERROR"));
            // getMessage() may be null, giving an error table with a null main text.
            errors.put("mainText", e.getMessage());
            req.setAttribute("errors",errors);
      }
    }
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController.onSearch; OUT");
  }




  /** onRedisplay: reloads the transformations list from the database
   *     and returns the transformations list page.
   */
  protected String onRedisplay(PageInfo pageInfo) throws ServletException, IOException {
    String returnPage = "";

    //  Get the new Transformation list data
    onSearch(pageInfo);
    returnPage = TRANSFORMATIONS_LIST_PAGE;
    processOnRedisplay (pageInfo);
    return returnPage;
  }


  protected String getCreateCancelURL(PageInfo pageInfo)
  {
    if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getCreateCancelURL :IN");


    HttpServletRequest req = pageInfo.getServletRequest();
    HashMap args = new HashMap();
    args.put("event", "redisplay");
    args.put("lastEvent", "create");
     String ctext =
      URLUtil.getURL(
          req.getContextPath() + TRANSFORMATIONS_REDISPLAY_PAGE,args);
   ctext= ParamUtil.appendParams(ctext,"target,type,otype,objectType",req);
   // objectType is appended again after the copied parameters, so the URL may carry it twice.
   ctext = ctext + "&objectType=" +"TRANSFORMATION";
     if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getCreateCancelURL :OUT => " + ctext);
     return ctext;
  }

/************************* transformation methods ******************************/

  /**
   * method returns the url for the transformation redisplay
   *
   * @param pageInfo , request object
   * @return url
   */
  protected String getTransformationRedisplayURL(PageInfo pageInfo) {
    HttpServletRequest req = pageInfo.getServletRequest();
    HashMap args = new HashMap();
    args.put("event", "redisplay");

    String url = URLUtil.getURL(
          req.getContextPath() + TRANSFORMATIONS_REDISPLAY_PAGE, args);

    return ParamUtil.appendParams(url,REDISPLAY_PAGE_PARAMS,req);
  }


  protected AdminObject getBeanForInstantiation (PageInfo pageInfo, String oType, boolean creating, int initLevel)
    throws AdminObjectException {

    if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getBeanForInstantiation :IN ");
    Object bean = null;
    HttpServletRequest req = pageInfo.getServletRequest();

    String sname = getSname(pageInfo);
    String oname = getOname(pageInfo);

    // Instantiate the appropriate object basd on the configuration
    AdminObjectContext context = new AdminObjectContext();
    // A create request gets a fresh object; otherwise the existing object is looked up by oname.
    if (creating) bean = AdminObjectFactory.getObjectForCreate(oType);
    else bean = AdminObjectFactory.getExistingObject(oType, oname, context, false);

     if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getBeanForInstantiation :object => " + bean);

     if (bean instanceof Transformation)
    {

        Transformation transform = (Transformation)bean;
        transform.setEMConnection(getEMConnection(pageInfo));
        transform.setLocale(NLSUtil.getClientLocale(req));

      // in order to initialize calls, the schemaName must be set
      transform.setSchemaName(BeanUtils.prepForDisplay(sname));

      if (!creating)
      {
            // The value is not used.
            int selectedIndex = getSelectedIndex(pageInfo);
            Integer selectedAttribute = null;

            TransformationsList tranformList = getTransformationsList(pageInfo);
              if (tranformList != null && transform != null)
            {
              if (s_log.isDebugEnabled())
                s_log.debug("Transformation.getBeanForInstantiation : transformList => " + tranformList + " transform" + transform);
                // A non-blank ATTRIBUTE_NUMBER parameter wins over the request attribute set in
                // handleEvent; a non-numeric value throws NumberFormatException.
                String selectedAttrNum = req.getParameter("ATTRIBUTE_NUMBER");
                if (selectedAttrNum != null &&
                      !selectedAttrNum.trim().equals("") )
                        selectedAttribute = new Integer (selectedAttrNum);
                if ( selectedAttribute == null)
                      selectedAttribute = (Integer) req.getAttribute("ATTRIBUTE_NUMBER");
                if (selectedAttribute != null)
                        transform.setSelectedAttributeNumber(selectedAttribute);

                TransformationAttributes page  = (TransformationAttributes) transform.getCurrentAttributes();
            if (page != null)
            {
                 page.setSchemaName((String) req.getAttribute("SCHEMA_NAME"));
                 page.setTransformationName((String) req.getAttribute("TRANSFORMATION_NAME"));
          }
        }
      }
      // initLevel 2 loads everything, 1 does the basic load, and any other value leaves the object
      // uninitialised.
      if (initLevel == 2)
      {
        transform.initializeAll();
      } else if (initLevel == 1){
        transform.initialize();
      }
    }
    if (s_log.isDebugEnabled()) s_log.debug("Transformation.getBeanForInstantiation :OUT: Object => " + bean);
    // A non-Transformation object is returned without connection, locale or initialisation.
    return (AdminObject) bean;
  }



  /**
   * Override of callback framework method onDelete
   *
   * @param pageInfo  object containing request context
   * @return String   containing forward URL destination
   */
  protected String onDelete(PageInfo pageInfo) throws ServletException, IOException
  {
    String deleteMessage = getTransformationDeleteMsg(pageInfo);
    Hashtable msgTable;
    String forwardJSP;

    // getTransformationDeleteMsg never returns null, so the confirmation page is always shown.
    if( deleteMessage != null )
      {

        HttpServletRequest req = pageInfo.getServletRequest();

        msgTable = new Hashtable();
        msgTable.put("titleText", NLSUtil.getBundle(DBObjectMsg.class.getName(), req).getString("CONFIRMATION"));
        msgTable.put("msgText", deleteMessage);
        req.setAttribute("msgTable", msgTable);

        forwardJSP = "/database/confirmation";
        req.setAttribute("deleteURL", getDeleteURL(pageInfo));
        req.setAttribute("backURL", getTransformationRedisplayURL(pageInfo));

      }
    else
      {
        forwardJSP = null;
      }

    return forwardJSP;
  }
   private String getTransformationDeleteMsg( PageInfo pageInfo )
  {
    HttpServletRequest req = pageInfo.getServletRequest();
    ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    String typeStr = getRealOType(pageInfo);
    String name = getOname(pageInfo);
    String sname = BeanUtils.prepForDisplay(getSname(pageInfo));
    String objectName = BeanUtils.prepForDisplay(name);

    // The schema prefix is added only when a schema name exists; e.g. schema S and name T display
    // as S.T.
    if( sname != null && !sname.equals("") )
      objectName = sname + "." + objectName;

    // The object type string is upper-cased to form the resource key for its display name.
    if(typeStr != null)
      typeStr = bnd.getString(typeStr.toUpperCase());

    MessageFormat mform = new MessageFormat(bnd.getString("SURE_DELETE"));

    return mform.format( new Object[]{typeStr, objectName} );
  }


  protected String getDeleteURL(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    HashMap args = new HashMap();
    args.put("sname",getSname(pageInfo));
    args.put("oname",getOname(pageInfo));
    args.put("event", "doDelete");
    String url = URLUtil.getURL(req.getContextPath() + TRANSFORMATIONS_REDISPLAY_PAGE, args);
    return ParamUtil.appendParams(url,REDISPLAY_PAGE_PARAMS,req);
  }


  /**
   * This method triggers the actual delete of the object.
   *
   * @param pageInfo  object containing request context
   * @param url   object type of the deleted object
   * @return forwardJSP   The JSP in which to forward to if moving onto another page
   */
  protected String onDoDelete(PageInfo pageInfo, String url) throws ServletException, IOException
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // Success is judged by whether the parent delete left an errors attribute in the request.
    super.onDoDelete(pageInfo, url);

    Hashtable errors = (Hashtable)req.getAttribute("errors");

    if (errors == null || errors.isEmpty())
    {
      // give an operation successful message;

      ResourceBundle bundle = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      String oname = getOname(pageInfo);
      String scName = BeanUtils.prepForDisplay(getSname(pageInfo));
      String name = BeanUtils.prepForDisplay(oname);

      // The url argument is the object type, not a URL, and is upper-cased to find its display
      // name.
      String objType = url;
      if( objType != null )
        objType = bundle.getString(objType.toUpperCase());

      MessageFormat mform = new MessageFormat(bundle.getString("SUCCESS_DEL_OBJ_WITH_ARGS"));

      String nameToDisplay = "";

      if (scName != null && !scName.equals(""))
      {
        nameToDisplay = scName + "." + name;
      }
      else nameToDisplay = name;

      req.setAttribute("operation_successful", mform.format(new Object[]{objType,nameToDisplay}));
    }

    // The list is always reloaded after a delete, successful or not.
    return onRedisplay(pageInfo);
  }


  /**
     * Method for letting the rootController know about the uix data source bean, for
     * the list pages that have searches
     *
     * @param pageInfo PageInfo data structure to extract key info
     * @return Object
  */
  protected Object getUIXDataSource(PageInfo pageInfo)
    {
      HttpServletRequest req = pageInfo.getServletRequest();
      Object uixDatasource = null;

      try
        {
         String pageName = pageInfo.getServletRequest().getParameter("pageName");
          // A missing pageName parameter throws here, which the catch turns into an error table
          // and a null data source.
          if (pageName.equals(TRANSFORMATIONS_LIST_PAGE))
           uixDatasource = (Object) getTransformationsList(pageInfo);
          else if (pageName.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE)	)
            uixDatasource = (Object)  getTransformationAdminBean(pageInfo).getTableUIBean();
        else uixDatasource = null;
      }
      catch(Exception e)
      {
      if (s_log.isDebugEnabled())
      {
        s_log.error(e);
        s_log.debug("EXCEPTION ! ! ! ! ! "+e.toString());
      }

      ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
      Hashtable errors = new Hashtable();
      errors.put("titleText", bnd.getString("SQL_ERROR"));
      if (e.getMessage() != null)
        errors.put("mainText", e.getMessage());
      req.setAttribute("errors",errors);
      }
      return uixDatasource;
    }


  /**
   * Returns the URL to go back to after the SQL of an object
   * has been shown.
   *
   * @return String
   */

  protected String getBackURL(PageInfo pageInfo)
  {
      // The page name goes back as prevPage so the show SQL flow can return to the right page.
      String backURL = pageInfo.getServletRequest().getContextPath()
                                          + "/console/"
                                          + pageInfo.getPath()
            + "?" + "event" + "=" + "finishShowSql"
            + "&" + "prevPage" + "="
            + pageInfo.getServletRequest().getParameter("pageName");

      /* If sname exists, use the sname and oname parameters. Otherwise, use just oname. */
      if (pageInfo.getServletRequest().getParameter("sname") != null)
      {
          backURL = ParamUtil.appendParams(backURL,"target,type,sname,oname,otype,objectType,cancelURL", pageInfo.getServletRequest());
      }
      else
      {
          backURL = ParamUtil.appendParams(backURL,"target,type,oname,otype,cancelURL", pageInfo.getServletRequest());
      }

      return backURL;
  }

/************ Utility methods ***************/

  private TransformationsList getTransformationsList(PageInfo pageInfo)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    // The list is cached under its own bean name, matching getCachedKey, so every request in the
    // session shares one list until it is reloaded.
    TransformationsList transformationsList = (TransformationsList) getCachedObject(pageInfo, TRANSFORMATIONS_LIST_BEAN);

    if (transformationsList == null)
    {
      String target = req.getParameter("target");
      String type = req.getParameter("type");

      transformationsList = new TransformationsList (getEMConnection(pageInfo),target,type);

      try
      {
          transformationsList.populate();
      }
      catch(Exception e)
      {
	       ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
	       Hashtable errors = new Hashtable();
	       errors.put("titleText", bnd.getString("SQL_ERROR"));
	       errors.put("mainText", e.getMessage());
	       req.setAttribute("errors",errors);
      }

      setCachedObject(pageInfo, TRANSFORMATIONS_LIST_BEAN, (Object) transformationsList);
    }

    if (s_log.isDebugEnabled())
      s_log.debug("TransformationController:getTransformationsList():OUT: The transformationsList bean returned is " + transformationsList);

    return transformationsList;
  }

  private String getHeader(PageInfo pageInfo)
  {
    String pageName = pageInfo.getFileName();
    HttpServletRequest req = pageInfo.getServletRequest();
    String header = null;

    // used for localising the title strings

    ResourceBundle bundle1 = ResourceBundle.getBundle(TransformationMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));
    ResourceBundle bundle2 = ResourceBundle.getBundle(DBObjectMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));


    if (pageName != null )
    {
      if ( pageName.equals(TRANSFORMATIONS_LIST_PAGE))
      {
        header = getTransformationsList(pageInfo).getHeader(NLSUtil.getClientLocale(pageInfo.getServletRequest()));
      }
      else
      {
        String title = bundle2.getString("TRANSFORMATION");
        String oName;
        Transformation transform = getTransformationAdminBean(pageInfo);
        // The oname parameter names the header when present; otherwise the admin bean's name is
        // used.
        oName = req.getParameter("oname");
        if ((oName == null || oName.equals(""))
            && (transform != null))
            {
            oName = transform.getName();

        }
        header = super.getHeader(pageInfo, title,oName);

        if ( pageName.equals(CREATE_TRANSFORMATION_EXPRESSION_PAGE)
      )
        {
        // create the header depeding if it is edit mode

        if (transform != null && !(transform.isEditing()))
        {
          header += ": " + bundle1.getString("TRANSFORMATION_EXPRESSION");
        }
        }
        else if (pageName.equals(CREATE_ATTRIBUTE_EXPRESSION_PAGE))
      {
        header += ": " + bundle1.getString("ATTRIBUTE_EXPRESSION");
      }

      }
    }

    return header;
  }

 /*
      * addTransformationsLink
      * @param pageInfo, links
      * @return void
  */
  private void addTransformationsLink(PageInfo pageInfo, Vector links)
  {
    HttpServletRequest req = pageInfo.getServletRequest();

    String url = getTransformationsURLForNavigation(pageInfo);
    String name =ResourceBundle.getBundle(TransformationMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest())).getString("TRANSFORMATIONS");
    DBObjectLinkFactory.addLink(pageInfo.getServletRequest(),links,"Transformation URL", url, null, null,name);

  }



    private Transformation getTransformationAdminBean(PageInfo pageInfo)
    {
      if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getTransformationAdminBean:IN");

    // The admin bean is the parent's page bean, kept only when it is a Transformation and cached
    // under its own key.
    Object bean = super.getBean(pageInfo);

      if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getTransformationAdminBean: BEAN: " + " " + bean);

    if (bean instanceof Transformation)
    {
       if (s_log.isDebugEnabled()) s_log.debug("TransformationController.getTransformationAdminBean:OUT The bean is " + bean);
        setCachedObject(pageInfo, TRANSFORMATION_ADMIN_BEAN, (Transformation)bean);

       return (Transformation) bean;
    }

    return null;

    }

    /*
       * captureExpressionDataIntoBean
    * stores the expression data in the transformation bean.
    */
    private void captureExpressionDataIntoBean(PageInfo pageInfo)
   {
    Transformation transformation = getTransformationAdminBean(pageInfo);
    // The admin bean is used without a null check.
    transformation.setExpressionDataIntoBean();
   }

    /*
    * | METHOD | populateTransformationExpressionPage
    */
    private void populateTransformationExpressionPage(PageInfo pageInfo)
    {
      HttpServletRequest req = pageInfo.getServletRequest();

    try
    {
      Transformation transformation = getTransformationAdminBean(pageInfo);
      SourceObjectAttrList tableUIBean = transformation.getTableUIBean();

    TransformationAttributes transformAttributes = (TransformationAttributes) transformation.getCurrentAttributes();
    }
      catch(Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.error(e);
        s_log.debug("EXCEPTION ! ! ! ! ! "+e.toString());
      }

    ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    Hashtable errors = new Hashtable();
    errors.put("titleText", bnd.getString("SQL_ERROR"));
    if (e.getMessage() != null)
         errors.put("mainText", e.getMessage());
    req.setAttribute("errors",errors);
    }
    }

    private Hashtable onSetExpression(PageInfo pageInfo)
  {
      Hashtable errors =  new Hashtable();
      HttpServletRequest req = pageInfo.getServletRequest();
  // Validate the form elements on the createtransformationExpression page.
      onSubmitForm(pageInfo,null);

    try
    {
      int index = getSelectedAttributeIndex(pageInfo);
          Transformation transformation = getTransformationAdminBean(pageInfo);

      // set the SourceObjectAttr bean selection set to have this index selected
      transformation.getTableUIBean().setSelectedAttributeIndex(index);
      errors =  validateUserInputs(pageInfo, transformation, errors);
    }
      catch(Exception e)
    {
      if (s_log.isDebugEnabled())
      {
        s_log.error(e);
        s_log.debug("EXCEPTION ! ! ! ! ! "+e.toString()) ;
      }

    ResourceBundle bnd = NLSUtil.getBundle(DBObjectMsg.class.getName(), req);
    Hashtable errorsSql = new Hashtable();
    errorsSql.put("titleText", bnd.getString("SQL_ERROR"));
    if (e.getMessage() != null)
      errorsSql.put("mainText", e.getMessage());
    req.setAttribute("errors",errorsSql);
     }

     return errors;
    } // end of onSetExpression

      private Hashtable validateUserInputs(PageInfo pageInfo, Transformation transform, Hashtable errors)
    {
      ResourceBundle bundle = ResourceBundle.getBundle(TransformationMsg.class.getName(), NLSUtil.getClientLocale(pageInfo.getServletRequest()));

    String selectedAttribute = (((TransformationAttributes) transform.getCurrentAttributes()).getSelectTransformationAttribute());

      if (selectedAttribute != null  && !(selectedAttribute.trim().equals("")))
      {
      // A non-blank selection other than individualAttributes adds an error; a blank selection
      // adds none.
      if (!(selectedAttribute.equals("individualAttributes")))
      {
        errors.put("ERR_INDIVIDUAL_ATTRIBUTES", bundle.getString("ERR_INDIVIDUAL_ATTRIBUTES"));
      }
      }
      return errors;
    }


}//TransformationController
