/*
 * Servlet controller for the temporary tablespace group pages: the general edit page, the
 * read-only view page, the add/remove tablespaces page and the delete confirmation. It keeps two
 * beans in its object cache: the group bean under "objectBean" and the tablespace table data
 * source under "tbsBean". The table data is built from the group bean, so the group bean must be
 * obtainable first. A submit runs onSubmitForm, which copies request parameters into the group
 * bean and validates them, then onApply, which commits and sets a page forward. Errors travel as a
 * Hashtable with "titleText" and "mainText" keys, placed on the request as "errors".
 */
package oracle.sysman.db.adm.stg;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.AdminObjectInfoException;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.storage.tmptbsgrp.TbsTableDS;
import oracle.sysman.emo.adm.storage.tmptbsgrp.TmptbsGroup;
import oracle.sysman.emo.adm.storage.tmptbsgrp.TmptbsgrpAttributes;

/**
 * Builds on StorageObjectController, whose inherited helpers (getCachedObject, setCachedObject,
 * getHeader, getString, setPageForward, resolveURLPrefix) this class calls without defining them.
 */
public class TmptbsgrpController extends StorageObjectController 
{

//==================================================
// ATTRIBUTES 
//==================================================
	private static String SHOWSQL_PAGE = "/database/showSQL";
  /**
   * Page paths are compared with the "pageName" parameter or pageInfo.getFileName() to pick the
   * bean, help topic and next page.
   */
  private static String GENERAL_PAGE = "/database/storage/tmptbsgrp/generalPage";
	private static String SELTBS_PAGE = "/database/storage/tmptbsgrp/addDelTmptbsPage";
	private static String DELCONFIRM_PAGE = "/database/storage/tmptbsgrp/delconfirmation";
	private static String VIEW_TMPTBSGRP_PAGE = "/database/storage/tmptbsgrp/viewTmpgrpPage";

	/**
	 * Each key serves both as the cache key and as the request attribute name, so pages read the
	 * same object the controller caches.
	 */
	private static final String OBJECT_BEAN = "objectBean";
	private static final String TBSLIST_BEAN = "tbsBean";

	/**
	 * Message bundle classes are resolved by classForName on first use and kept in these fields;
	 * only their names are passed to NLSUtil.getBundle.
	 */
	static Class dbObjectMsgClass;
	static Class tmptbsgrpMsgClass;

  /**
   * Maps the cached page name to a help topic. Returns null when no page name is cached or when
   * the page is not one of the three listed, such as the delete confirmation.
   */
  protected String getHelpTopic(PageInfo pageInfo) 
	{
		String tempPath = null;
		HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    String pageName = (String)getCachedObject(pageInfo, "pageName");
   	if (pageName == null) 
			return null;

   	if (pageName.equals(GENERAL_PAGE)) 
		{
     	tempPath = "oemdba_consens_temporary_tablespace_group_page";
		}
		else if(pageName.equals(VIEW_TMPTBSGRP_PAGE))
		{
     	tempPath = "oemdba_consens_temporary_tablespace_group_view_page";
		}
		else if(pageName.equals(SELTBS_PAGE))
		{
     	tempPath = "oemdba_consens_temporary_tablespaces_add_remove_page";
		}

		return tempPath;
	}

	protected TbsTableDS getTbsBean(PageInfo pageInfo)
	{
		return getTbsBean(pageInfo, false);
	}

	/**
	 * Returns the cached table data or builds it from the group bean on first use. viewOnly only
	 * matters when the object is built; a cached instance keeps the mode it was built with. On
	 * AdminObjectException it sets an "errors" attribute with the SQL_ERROR title and returns null
	 * without caching, so the next call tries again.
	 */
	protected TbsTableDS getTbsBean(PageInfo pageInfo, boolean viewOnly)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
		TbsTableDS data = (TbsTableDS)getCachedObject(pageInfo, TBSLIST_BEAN);

		if(data == null)
		{
			TmptbsGroup tmptbsgrpBean = getTmptbsgrpBean(pageInfo);
			try
			{
				data = new TbsTableDS(tmptbsgrpBean, viewOnly);
				data.setLocale(NLSUtil.getClientLocale(request));
				data.setColumnNames();
				setCachedObject(pageInfo,TBSLIST_BEAN,data);
			}
			catch (AdminObjectException ex)
			{
				Hashtable errors = new Hashtable();
				final ResourceBundle rbDBObject = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
       
				errors.put("titleText",
           rbDBObject.getString("SQL_ERROR"));
        errors.put("mainText", ex.getMessage());
        request.setAttribute("errors", errors);
				return null;
			}
		}	

		return data;
	}

	protected String getDefaultPage()
	{
		return GENERAL_PAGE;
	}

	/**
	 * Publishes the group bean as "objectBean" and "mainEmoBean" for every page. The general and
	 * view pages also get the table data. Both message bundles are wrapped as BundleDataObject for
	 * the page templates.
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		super.setRequestAttributes(pageInfo); 

		HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
		String pageName = pageInfo.getFileName();
		TmptbsGroup data = getTmptbsgrpBean(pageInfo);

		if((pageName.equals(GENERAL_PAGE)) || (pageName.equals(VIEW_TMPTBSGRP_PAGE)))
		{
			request.setAttribute(OBJECT_BEAN,data);

			// Because getTbsBean caches, the view page receives a view-only table only if no table
			// was cached earlier in the flow.
			if(pageName.equals(VIEW_TMPTBSGRP_PAGE))
				request.setAttribute(TBSLIST_BEAN, getTbsBean(pageInfo, true));
			else
				request.setAttribute(TBSLIST_BEAN, getTbsBean(pageInfo, false));
		}
		else
		{
			request.setAttribute(OBJECT_BEAN,data);
		}

		final ResourceBundle rbDBObject = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
		BundleDataObject bdo = new BundleDataObject(rbDBObject);
		request.setAttribute("uixDBObjectBundle", bdo);

    final ResourceBundle rbtmptbsgrp = NLSUtil.getBundle((tmptbsgrpMsgClass == null ? tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg") : tmptbsgrpMsgClass).getName(), request);
		bdo = new BundleDataObject(rbtmptbsgrp);
		request.setAttribute("tmptbsgrpBundle", bdo);

    request.setAttribute("mainEmoBean",data); 
	}


	/**
	 * Requires the "pageName" parameter; if it is missing, the equals call throws
	 * NullPointerException. The view page gets a "viewmode" flag, the general page gets fresh
	 * table data, and the requested page name is returned.
	 */
	protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		request.getParameter("source");
		
		super.handleGoto(pageInfo);

		if (pageName.equals(VIEW_TMPTBSGRP_PAGE))
		{
			request.setAttribute("viewmode", "true");
			return VIEW_TMPTBSGRP_PAGE;
		}
		else if(pageName.equals(GENERAL_PAGE))
		{
			request.setAttribute(TBSLIST_BEAN, getTbsBean(pageInfo, false));
		}

		return pageName;
	}

  /**
   * Picks the bean a request targets. For any page other than general or view, it returns the
   * group bean. Otherwise "source" decides. For example, pageName equal to the general page with
   * source "tbsTableUI" returns the TbsTableDS, and an empty or unknown source returns the group
   * bean.
   */
  protected Object getBean(PageInfo pageInfo)
  {
		HttpServletRequest request = pageInfo.getServletRequest();

		String pageName = request.getParameter("pageName");
		if((pageName != null) && !pageName.equals(GENERAL_PAGE) && !pageName.equals(VIEW_TMPTBSGRP_PAGE))
		{
			return getTmptbsgrpBean(pageInfo);
		}
		else 
		{ 
			// the tablespace table is requested through the "source" parameter
			String source = request.getParameter("source");
			if((source == null) || (source.equals(""))) 
				return getTmptbsgrpBean(pageInfo);
			else if(source.equals("tbsTableUI")) 
				return getTbsBean(pageInfo);
			else 
					return getTmptbsgrpBean(pageInfo);
		}
  }

	/**
	 * Returns null when neither the cache nor super.getBean yields a group, or when the client
	 * locale is unknown. Otherwise it refreshes the locale and the page header on every call,
	 * built from the localized "TMPTBSGRP" label and the group name, and stores the bean back in
	 * the cache.
	 */
	protected TmptbsGroup getTmptbsgrpBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
		TmptbsGroup data = (TmptbsGroup)getCachedObject(pageInfo, OBJECT_BEAN);
		if(data == null)
		{
			// The superclass bean is cast, so it must be a TmptbsGroup.
			data = (TmptbsGroup) super.getBean(pageInfo);
		}
		if((data == null) || (NLSUtil.getClientLocale(request) == null))
			return null;

		if (data != null)
		{
			data.setLocale(NLSUtil.getClientLocale(request));
			data.setHeader(getHeader(pageInfo,
										getString("TMPTBSGRP", pageInfo),
                    data.getName()));
		}
    setCachedObject(pageInfo,OBJECT_BEAN,data);	
		return data;
	}

  /**
   * Returns null only when getBean finds nothing. Otherwise it returns a map that is empty when
   * the form is valid. The group bean is filled from the request only on the general page, and
   * only when getBean returned the group bean rather than the table.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
	{
		Object tempData = getBean(pageInfo);
		if (tempData == null)
		return null;
		HttpServletRequest	request	= pageInfo.getServletRequest();
		String pageName = request.getParameter("pageName");
		Hashtable submitErrors = new Hashtable();

    if ( (tempData instanceof TmptbsGroup) 
				&& (GENERAL_PAGE).equals(pageName) )
		{
			// while creating or editing a group that is not the database default,
			// the "defaultTemp" property is not taken from the request
			if(!((TmptbsGroup)tempData).isCreating() && (!(((TmptbsGroup)tempData).isEditing())
							|| (((TmptbsgrpAttributes) ((TmptbsGroup)tempData).getOriginalAttributes()).defaultfordb)))
				BeanUtils.setPropertiesFromRequest(tempData, request, submitErrors);
			else
			{
				// Names listed here are skipped by BeanUtils, so the group's default flag keeps
				// its current value. This applies, for example, when editing a group that was not
				// originally the database default.
				Vector excludeProps = new Vector();
				excludeProps.addElement("defaultTemp");
				BeanUtils.setPropertiesFromRequest(tempData, request, submitErrors, excludeProps);
			}
		}			

    if(pageName != null)
		{
			if(pageName.equals(GENERAL_PAGE)) 
			{ 
				// validate general page
        //validate  the tmptbsgroup name
        if(tempData instanceof TmptbsGroup) 
					((TmptbsGroup)tempData).validate(submitErrors);
      }
			else if(pageName.equals(SELTBS_PAGE)) 
			{
				// The parameter holds the selected tablespace names separated by ";".
				// StringTokenizer skips empty tokens, so "A;;B" yields [A, B].
				String seltItemsStr = request.getParameter("foobar:trailing:items");
				// A group flagged as the default must keep at least one tablespace. A missing or
				// empty selection records an "addTbs" error and leaves both lists unchanged.
				if(getTmptbsgrpBean(pageInfo).getDefaultTemp() && (((seltItemsStr == null)) ||
					((seltItemsStr != null) && ((seltItemsStr.length()) == 0))))
				{
          submitErrors.put("addTbs","Default temporary tablespace group must contain atleast one temporary tablespace");
				}
				else
				{
					Vector items = new Vector();
					if(seltItemsStr != null)
					{
						for(StringTokenizer stok = new StringTokenizer(seltItemsStr, ";"); stok.hasMoreTokens(); ){
						items.addElement(stok.nextToken());
						}
					}
					// The names must be set before the table is refreshed, because
					// getSelectedTbsObjects is read right after to rebuild the table rows.
					getTmptbsgrpBean(pageInfo).setSelectedTbsNames(items);
					// need to update TbsTableBean here
					getTbsBean(pageInfo).setTbsList(getTmptbsgrpBean(pageInfo).getSelectedTbsObjects());

					// The unselected names are parsed the same way; a missing parameter gives an
					// empty available list.
					String unseltItemsStr = request.getParameter("foobar:leading:items");
					Vector uitems = new Vector();

					if(unseltItemsStr != null)
					{
						for(StringTokenizer stok = new StringTokenizer(unseltItemsStr, ";"); stok.hasMoreTokens(); ){
						uitems.addElement(stok.nextToken());
						}
					}
					getTmptbsgrpBean(pageInfo).setAvailableTbsNames(uitems);
				}
			}
   }

   // Showing SQL from the general page is refused while the group's tablespace table is empty.
   if(    GENERAL_PAGE.equals(pageName)  &&         
          "showSql".equals(pageInfo.getServletRequest().getParameter("event"))
          )   
        if(tempData instanceof TmptbsGroup) 
          if(((TmptbsGroup)tempData).isTbsTableEmpty())
          {
            final ResourceBundle rb = NLSUtil.getBundle(
              (tmptbsgrpMsgClass == null ? tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg") : tmptbsgrpMsgClass).getName(), request);
            submitErrors.put("tmptbsList",
                             rb.getString("TBSLIST_EMPTY_ERROR"));
          }

		// submitErrors is never null at this point. The generic title and main text are added only
		// when some error was recorded, so callers test isEmpty.
		if((submitErrors != null) && !submitErrors.isEmpty())
    {
      ResourceBundle rbDBObject = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
       
      submitErrors.put("titleText",
                       rbDBObject.getString("VALIDATION_ERROR"));

      submitErrors.put("mainText",
                        rbDBObject.getString("CORRECT_ERROR"));
    }
		return submitErrors;
	}

	/**
	 * Clears both cached beans after the superclass reset, so the next getter call rebuilds them
	 * from super.getBean.
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
		super.resetBean(pageInfo);
		setCachedObject(pageInfo,OBJECT_BEAN,null);
		setCachedObject(pageInfo,TBSLIST_BEAN,null);
	}

	/**
	 * Runs onApply only when validation passes. With errors, it sets them on the request and the
	 * page stays on "pageName". An "Information" title moves the map to "info" and clears the
	 * cached error, and an SQL_ERROR title caches its main text. With no errors, create mode
	 * returns null because onApply set the forward; otherwise an update message is shown.
	 */
	protected String handleApply(PageInfo pageInfo) throws ServletException, IOException
	{
		Hashtable submitErrors = onSubmitForm(pageInfo);
    if( (submitErrors==null) || submitErrors.isEmpty())
    {
        submitErrors = onApply(pageInfo);
    }
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession(true);

    // display the error on the page
    if ( (submitErrors != null) && !submitErrors.isEmpty() )
    {
			request.setAttribute("errors", submitErrors);
																																			 
      final String titleText = (String)submitErrors.get("titleText");
                                                                                                                                                              
      final ResourceBundle rbDBObject = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
                                                                                                                                                            
      if (titleText != null && titleText.equals("Information"))
      {
              // reset the errors.. informational messages are not errors..
              // set the errorCallback to null
              setCachedError(pageInfo,null);
              request.setAttribute("errors",
                              (Hashtable)null);
              request.setAttribute("info", submitErrors);
      }
      else if (titleText != null &&
        titleText.equals(rbDBObject.getString("SQL_ERROR")))
      // remember the SQLErrors
      {
            setCachedError(pageInfo,submitErrors.get(
                       "mainText"));
      }

			// The returned page is discarded; only the confirmation attributes it sets on the
			// request are used here.
			onDelConfirmation(pageInfo);
            return request.getParameter("pageName");
    }

   	setCachedError(pageInfo,null);
		// if just created, short-cut the rest of what would normally happen here
		String mode = (String)request.getAttribute("mode");
		// The "mode" attribute is set by onApply; "create" means a page forward is already in
		// place.
		if((mode != null) && (mode.equals("create")))
			return null;
		
  	final ResourceBundle rbDBObject = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);

    Object mainBean = this.getMainBean(pageInfo);
    String mainBeanType =  this.getMainBeanType(mainBean);
    String mainBeanName =  this.getMainBeanName(mainBean);
    String mainBeanSchema =  this.getMainBeanSchema(mainBean);

    // Names of schema objects pass through prepForDisplay before they are joined.
    if((mainBean instanceof DBObject) && (((DBObject)mainBean) instanceof SchemaObject))
    {
      mainBeanSchema = BeanUtils.prepForDisplay(mainBeanSchema);
      mainBeanName = BeanUtils.prepForDisplay(mainBeanName);
    }

    // For schema "HR" and name "G1" the result is "HR.G1"; a null or empty schema leaves the name
    // alone.
    if( mainBeanSchema != null && !mainBeanSchema.equals("") )
          mainBeanName = mainBeanSchema+"."+mainBeanName;

    // The type is used as a bundle key and replaced by its localized text. A key the bundle lacks
    // makes getString throw MissingResourceException.
    if(mainBeanType!=null && !mainBeanType.equals(""))
          mainBeanType = rbDBObject.getString(mainBeanType);

    String Message1 = getModifyMessage(pageInfo);

    // format the modify message with the object type and name
    MessageFormat form = new MessageFormat(Message1);
    Object []args =
      {mainBeanType, mainBeanName};

    String Message2 = form.format(args);

    Hashtable messages = new Hashtable();

    messages.put("titleText",
                   rbDBObject.getString("UPDATE_MESSAGE"));
    messages.put("mainText", Message2);
    request.setAttribute("info", messages);


    return request.getParameter("pageName");
	}

	/**
	 * Builds the confirmation text as the group's delete warning followed by CONFIRMATION_MSG. It
	 * echoes "oname" and "otype" from the request, points "backURL" at the general page, and
	 * returns the confirmation page path.
	 */
	private String onDelConfirmation(PageInfo pageInfo) throws ServletException, IOException
	{
		//now on the confirmation page
		HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable infomessage = new Hashtable();
    final ResourceBundle rbDBObject = NLSUtil.getBundle(
             (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
    final ResourceBundle rb = NLSUtil.getBundle(
            (tmptbsgrpMsgClass == null ? tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg") : tmptbsgrpMsgClass).getName(), request);
    infomessage.put("titleText", rbDBObject.getString("CONFIRMATION"));
		infomessage.put("msgText", getTmptbsgrpBean(pageInfo).getDeleteWarningMsg()+rb.getString("CONFIRMATION_MSG"));
	
		request.setAttribute("msgTable", infomessage);
		request.setAttribute("oname", request.getParameter("oname"));
		request.setAttribute("otype", request.getParameter("otype"));
		request.setAttribute("backURL", GENERAL_PAGE);
	
		return DELCONFIRM_PAGE;
	}

	/**
	 * Has two paths. When editing leaves no tablespaces, it commits at once and, on success,
	 * forwards to the object search page with the implicit-delete message. Otherwise it records
	 * the mode, rejects a new group with an empty table, or commits. On a successful create it
	 * forwards to a cancel URL. After any successful commit the table data is applied.
	 */
	protected Hashtable onApply(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		request.getSession(true);
		Hashtable submitErrors = null;

		submitErrors = new Hashtable();
		TmptbsGroup tmptbsgrpBean = getTmptbsgrpBean(pageInfo);

                // if no temptbs are left in the group, force the user to delete
                // the tmptbs group
		if(tmptbsgrpBean.isEditingandtbssizeZero())
		{
				try {
                tmptbsgrpBean.commit();
                         } catch(Exception ex)
                                   {
                     submitErrors.put("titleText",
                                    NLSUtil.getBundle((dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request).
                                            getString("SQL_ERROR"));
                     submitErrors.put("mainText", ex.getMessage());
                   }


				// The map was created above, so it is never null here; an empty map means the
				// commit did not throw.
				if((submitErrors == null) || submitErrors.isEmpty())
				{
					// implictly delete has worked, forward user back to dbObjectsPage with a message
					HashMap params = new HashMap();
					params.put("operation_successful", getTmptbsgrpBean(pageInfo).getImplicitDeleteMsg());
					params.put("event", "redisplay");
					params.put("otype", "tmptbsgrp");
					// The search page URL carries the message, the redisplay event and the object
					// type, and appendParams copies "target" and "type" from the current request.
					String url = URLUtil.getURL(resolveURLPrefix(pageInfo,
											"/database/databaseObjectsSearch"),
											params);
					url = ParamUtil.appendParams(url,
										   "target,type",
										   request);
					PageForward pforward = new PageForward(url, true);
					setPageForward(pageInfo, pforward);
				}
			
				return submitErrors;
		}

		
		try
		{
			if(tmptbsgrpBean.isCreating())
			{
				request.setAttribute("mode", "create");
			}
			else
			{
				request.setAttribute("mode", "edit");
			}
	
			if(tmptbsgrpBean.isCreating() && tmptbsgrpBean.isTbsTableEmpty())
			{
        ResourceBundle rbTemp = NLSUtil.getBundle(
              (tmptbsgrpMsgClass == null ? tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg") : tmptbsgrpMsgClass).getName(), request);
        submitErrors.put("tmptbsList",
                       rbTemp.getString("TBSLIST_EMPTY_ERROR"));

        ResourceBundle rbDBObject = NLSUtil.getBundle(
            (dbObjectMsgClass == null ? dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(), request);
       
        submitErrors.put("titleText",
                         rbDBObject.getString("VALIDATION_ERROR"));

        submitErrors.put("mainText",
                          rbDBObject.getString("CORRECT_ERROR"));
      }
      else
			{
				tmptbsgrpBean.commit();
			}
			// on successful create, forward to the cancel URL with the success flags
			if(submitErrors.isEmpty() && request.getAttribute("mode").equals("create"))
			{
				String cancelURL = request.getParameter("cancelURL");
				// A cancel URL that isLocalURL rejects, including a missing one, is replaced by
				// the object search page URL built the same way as above.
				if(!isLocalURL(cancelURL, request))
				{
					HashMap params = new HashMap();
					params.put("event", "redisplay");
					params.put("otype", "tmptbsgrp");
					cancelURL = URLUtil.getURL(resolveURLPrefix(pageInfo,
											"/database/databaseObjectsSearch"),
											params);
					cancelURL = ParamUtil.appendParams(cancelURL,
										   "target,type",
										   request);
				}
				// The creation flags are joined with "&" onto whichever URL was chosen.
				PageForward pforward = new PageForward(
								cancelURL + "&" + "createOK" + "=true&" + "tmptbsgroup=true",
								true);
         setPageForward(pageInfo,pforward);
        
			}

		}

		catch(AdminObjectInfoException aoieex)
		{
			// The whole map is replaced by the one the helper returns.
			submitErrors = catchAdminObjectInfoException(aoieex, pageInfo);
		}
		catch(AdminObjectException aoex)
		{
					// This path records only "mainText"; no "titleText" is added.
					submitErrors.put("mainText", aoex.getMessage());
		}

		// The table data is applied only when the group commit raised no error.
		if(submitErrors==null||submitErrors.isEmpty())
		{
			TbsTableDS tbsDS = getTbsBean(pageInfo);
			tbsDS.apply();
		}

		return submitErrors;
	}

	/**
	 * Reverts both beans. If no table is cached yet, one is built in edit mode first.
	 */
	protected void onRevert(PageInfo pageInfo) throws ServletException, IOException
	{
		getTmptbsgrpBean(pageInfo).revert();		
		getTbsBean(pageInfo, false).revert();		
	}

	/**
	 * Maps event names to handlers or page paths; an unrecognized event returns null.
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
	{
		if (event.equals("adddeltbs"))
		{
			return onModifyTbsList(pageInfo);
		}
		else if (event.equals("cancelAddTbs"))
		{
			return GENERAL_PAGE;
		}
		else if(event.equals("delconfirm"))
		{
			return onDelConfirmation(pageInfo);
		}
		else if(event.equals("view"))
		{
			return VIEW_TMPTBSGRP_PAGE;
		}
		else if (event.equals("finishAddTbs")) 
		{
      	return onFinishAddTbs(pageInfo);
    }
		
		return null;

	}

	/**
	 * Validates the general page form before opening the add/remove page; any error keeps the user
	 * on the general page with the errors shown.
	 */
	protected String onModifyTbsList(PageInfo pageInfo) throws ServletException, IOException
	{
		Hashtable submitErrors = onSubmitForm(pageInfo);
		String forwardPage = null;
		
		if ((submitErrors!=null) && (!submitErrors.isEmpty()))
		{
			pageInfo.getServletRequest().setAttribute("errors", submitErrors);
			forwardPage = GENERAL_PAGE;
		}
		else
		{
			forwardPage = SELTBS_PAGE;
		}

		return forwardPage;
	}

	/**
	 * On errors it returns to the page named in the request, normally the add/remove page;
	 * otherwise it goes to the general page.
	 */
	protected String onFinishAddTbs(PageInfo pageInfo) 
	{
    Hashtable submitErrors = onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    if ( (submitErrors != null) && !submitErrors.isEmpty() )
    {
      request.setAttribute("errors", submitErrors);

      // going back to the Add/remove TmptbsgrpPage
      return request.getParameter("pageName");
    }

    // all is fine, so go to the group page
    return GENERAL_PAGE;
  }


  /**
   * Builds the breadcrumb from the target links and the search result link, then a group link.
   * That link is labelled with the add-page header on the add/remove page and with the group
   * header on the others.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
	  TmptbsGroup data = getTmptbsgrpBean(pageInfo);
		String node = "";
    ResourceBundle.getBundle(
		  (tmptbsgrpMsgClass == null ? tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg") : tmptbsgrpMsgClass).getName(), 
      data.getLocale()); 
		node = getString("TMPTBSGRP", pageInfo);
    String value = data.getName();
	  String fileName = pageInfo.getFileName();
    Vector linkList = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageInfo, linkList);
    DBObjectLinkFactory.addSearchResultLink(pageInfo, linkList);
	  if(fileName.equals(SELTBS_PAGE))
		  DBObjectLinkFactory.addTmptbsgrpLink(pageInfo, linkList,getTmptbsgrpBean(pageInfo).getAddTbsPageHeader());
	  else  
		  DBObjectLinkFactory.addTmptbsgrpLink(pageInfo, linkList,
				  getHeader(pageInfo, node, value));
          // copyInto keeps the links in the order they were added.
          Link links[] = new Link[linkList.size()];
          linkList.copyInto(links);
          return links;
  }

	/**
	 * Accepts relative URLs and absolute http or https URLs whose host equals the request's server
	 * name; the port is not compared. Null, blank, "//"-prefixed and backslash-prefixed values are
	 * rejected.
	 */
	private static boolean isLocalURL(String url, HttpServletRequest request)
	{
		if (url == null)
			return false;
		String u = url.trim();
		if (u.length() == 0 || u.startsWith("//") || u.startsWith("\\") || u.startsWith("/\\"))
			return false;
		int colon = u.indexOf(':');
		int delim = -1;
		for (int i = 0; i < u.length(); i++)
		{
			char c = u.charAt(i);
			if (c == '/' || c == '?' || c == '#')
			{
				delim = i;
				break;
			}
		}
		// A URL with no colon, or whose first '/', '?' or '#' comes before the first colon, is
		// treated as relative. For example "page?x=a:b" has its delimiter at 4 and its colon at 8,
		// so it is accepted.
		if (colon < 0 || (delim >= 0 && delim < colon))
			return true;
		try
		{
			// A protocol that java.net.URL does not know throws MalformedURLException and is
			// rejected. A known non-web protocol such as mailto fails the protocol test.
			URL parsed = new URL(u);
			String protocol = parsed.getProtocol();
			if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol))
				return false;
			String host = parsed.getHost();
			return host != null && host.equalsIgnoreCase(request.getServerName());
		}
		catch (MalformedURLException ex)
		{
			return false;
		}
	}

	/**
	 * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the bundle
	 * lookups need no try block.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
