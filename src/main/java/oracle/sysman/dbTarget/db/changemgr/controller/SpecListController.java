/*
 * Drives the change-management spec list page, which shows either baselines or comparisons
 * depending on the request's specType parameter. getBean keeps one ScopeSpecList per session
 * cache, and onEvent sends each event key to a handler that either returns a page path or
 * registers a PageForward and returns null. Job actions run in two requests: a "go" event checks
 * privileges and caches a SpecSummaryBean, CMCreds and ScheduleBean for the form, and the matching
 * OK event reads those cached beans back, validates credentials against the repository and
 * schedules or edits the job. A successful submit caches a SUBMIT_JOB_SUCC state and the job URL,
 * then redirects to the list with the refreshSpec event, whose handler turns that cached state
 * into a one-time message.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCommandHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMConfirm;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.CMCreds;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.ScopeSpecList;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListTwoDS;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecSummaryBean;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobHandler;
import oracle.sysman.dbTarget.db.changemgr.emo.job.JobUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page controller for the spec list; every piece of state that must outlive one request is kept in
 * the controller cache under string keys, never in fields.
 */
public class SpecListController extends CMBaseController
{

	/**
	 * Used only for debug-level diagnostics; error paths in this class log nothing unless debug is
	 * enabled.
	 */
	private static Category s_log      =
      Category.getInstance (
			SpecListController.class );

	private static final String s_getComparsionSourceInfo =
					"select * from mgmt_cm_comparisons where comparison_guid = hextoraw(?)"; 
  
  
  /**
   * Page rendered when an event handler returns null and sets no forward of its own.
   */
  protected String getDefaultPage (PageInfo pageInfo)
  {
    return "/database/changemgr/specList";
  } 


	/**
	 * Returns null for every request; no login check of any kind is made in this controller.
	 */
	protected PageForward redirectIfNotLoggedIn (PageInfo pageInfo)
		                                          throws ServletException,
                                             			 IOException
	{
		return null;
	}


  /**
   * Reuses the cached ScopeSpecList when one exists and refreshes its request and servlet context,
   * so it never works against a finished request. Otherwise it builds a new list for the request's
   * specType. Construction failures are logged at debug level only and leave bean null, so nothing
   * is cached and the next call tries again. Callers must handle a null result.
   */
  protected Object getBean (PageInfo pageInfo) 
  {
    // Try to get last bean instance
		HttpServletRequest req 	 			= pageInfo.getServletRequest ();
		ServletContext 		 servletContext = pageInfo.getServletContext ();
    Object               bean       = getCachedObject (pageInfo, getDefaultCMBeanName ());


    // The instanceof test already rejects null; any other object cached under this name is
    // replaced by a new list.
    if (bean != null && bean instanceof ScopeSpecList)
    {
			// Update request and context
			( (ScopeSpecList)bean ).updateRequest (req);
			( (ScopeSpecList)bean ).updateContext (servletContext);
    }
    else
    {
			try
			{
				bean = new ScopeSpecList (req, servletContext, CMUIUtils.getParameterValue (req, "specType"));
			}
			catch (IllegalArgumentException iae)
			{
        if (s_log.isDebugEnabled () )
        {
          s_log.debug ("~~ Unable to instantiate specListBean, encountering IllegalArgumentException:" + iae.getMessage ());
        }
			}
			catch (SQLException sqe)
			{
        if (s_log.isDebugEnabled () )
        {
          s_log.debug ("~~ Unable to instantiate specListBean, encountering SQLException:" + sqe.getMessage ());
        }
			}

			// Only a successfully built list is cached, so a failed build is never stored.
			if (bean != null)
      {
        setCachedObject (pageInfo, getDefaultCMBeanName (), bean);
      }
    }

    return bean;
  }
  /**
   * Matches the event key exactly and case-sensitively; a null or unknown key falls through and
   * returns null. Handlers that redirect through setPageForward also return null, so a null return
   * does not mean that nothing happened.
   */
  protected String onEvent (String eventKey, 
                            PageInfo pageInfo) 
    throws ServletException, IOException
  {
		String  forwardURL = null;
    if (s_log.isDebugEnabled () )
      s_log.debug ("~~ SpecListController.onEvent(): " +eventKey);
    
    if (eventKey != null )
    {
      if (eventKey.equals ("viewSpec" ) )
      {
        forwardURL = handleViewSpec (pageInfo);
      }
      else if (eventKey.equals ("searchSpec" ) )
      {
        forwardURL = handleSearchSpec (pageInfo);
      }
      else if ( eventKey.equals ("createSpec" ) )
      {
        forwardURL = handleCreateSpec (pageInfo);
      }
			else if ( eventKey.equals ("deleteSpec" ) )
			{
				forwardURL = handleDeleteSpec (pageInfo);
			}
			else if ( eventKey.equals ("deleteSpecConfirmed" ) )
			{
				forwardURL = handleDeleteSpecConfirmed  (pageInfo);
			}
      else if ( eventKey.equals ("CREATE_LIKE" ) )
      {
        forwardURL = onGoCreateLike (pageInfo);
      }
      else if ( eventKey.equals ("EDIT_JOB_OPTIONS" ) )
      {
        forwardURL = onGoEditJobOptions (pageInfo);
      }
      else if ( eventKey.equals ("RECAPTURE_NOW" ) )
      {
        forwardURL = onGoRecaptureNow (pageInfo);
      }
			else if ( eventKey.equals ("REPEAT_NOW" ) )
			{
				forwardURL = onGoRepeatNow (pageInfo);
			}
      else if ( eventKey.equals ("recaptureOK" ) )
      {
        forwardURL = handleRecaptureOK (pageInfo);
      }
			else if ( eventKey.equals ("repeatOK" ) )
			{
				forwardURL = handleRepeatOK (pageInfo);
			}
      else if ( eventKey.equals ("switchToEdit" ) )
      {
        forwardURL = handleSwitchToEdit (pageInfo);
      }
      else if (eventKey.equals ("editOK" ) )
      {
        forwardURL = handleEditOK (pageInfo);
      }
			else if (eventKey.equals ("refreshSpec" ) )
			{
				forwardURL = handleRefreshSpec (pageInfo);
			}
    }
    
    return forwardURL;
  }

  /**
   * Uses the raw specType request parameter as the compartment key, passing through null when the
   * parameter is absent.
   */
  protected String getCMCompartmentKey   (PageInfo pageInfo) 
	{
		HttpServletRequest req = pageInfo.getServletRequest ();
		String params = CMUIUtils.getParameterValue (req, "specType" );
    return params; 
	}

	/**
	 * Cache key under which getBean stores and finds the ScopeSpecList.
	 */
	protected String getDefaultCMBeanName ()               
	{
		return "specListBean";      
	} 

  /**
   * Builds the summary from request parameters instead of from the table selection, because the
   * edit form is reached from a page that already carries them. The creds bean comes from the
   * cache; when it is null, setEditJobRequestAttributes builds and caches a new one. Because the
   * summary is non-null, setEditJobRequestAttributes does not call getSpecSummaryBean and does not
   * touch the cached summary.
   */
  private String handleSwitchToEdit (PageInfo pageInfo)
  {
    String                     forwardURL = null;
		HttpServletRequest         req        = pageInfo.getServletRequest ();
		String                     source, sourceType, rightSource, rightSourceType, guid,
		                           specGuid, ssbname, owner, versions, mostRecentVersion,
                               specType;

		source       	       = CMUIUtils.getParameterValue (req, "source");
		sourceType   	       = CMUIUtils.getParameterValue (req, "sourceType");
    rightSource            = CMUIUtils.getParameterValue (req, "rightSource");
    rightSourceType        = CMUIUtils.getParameterValue (req, "rightSourceType");
		guid         	       = CMUIUtils.getParameterValue (req, "guid");
		specGuid     	       = CMUIUtils.getParameterValue (req, "specGuid");
		ssbname      	       = CMUIUtils.getParameterValue (req, "ssbname");
		owner        	       = CMUIUtils.getParameterValue (req, "owner");
		versions     	       = CMUIUtils.getParameterValue (req, "versions");
		mostRecentVersion  	   = CMUIUtils.getParameterValue (req, "mostRecentVersion");
		specType   	           = CMUIUtils.getParameterValue (req, "specType");

    
    // This bean is only put on the request by setEditJobRequestAttributes; it is not written to
    // the specSummaryBean cache entry.
    SpecSummaryBean specSummaryBean = new SpecSummaryBean (source, sourceType,
                                                           rightSource, rightSourceType,
                                                           guid, specGuid, ssbname, 
                                                           owner, versions, mostRecentVersion, 
                                                           specType);
    CMCreds         creds           = (CMCreds)getCachedObject (pageInfo, "cmCredsBean");

    setEditJobRequestAttributes (pageInfo, specSummaryBean, creds);

    forwardURL = "/database/changemgr/edit";

    return forwardURL;
  }


	/**
	 * Runs when the list is reloaded through a back URL built with the refreshSpec event. It reads
	 * the state string cached by an earlier request and uses that string as the message key, then
	 * clears the state and resets the bean so the message shows only once.
	 */
	private String handleRefreshSpec (PageInfo pageInfo)
	{
		HttpServletRequest req 	= pageInfo.getServletRequest ();
		ResourceBundle     rb 	= ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (),
                                         req.getLocale ());
		String             state = (String)getInfoFromCache (pageInfo);


		if ("CAPTURE_JOB_ERROR".equals (state))
		{
			CMUIUtils.setupMessaging (req, 
										rb, 
										"error", 
										state, 
										"CAPTURE_JOB_ERROR_DETAIL");
		}
		else if ("SUBMIT_JOB_SUCC".equals (state))
		{
			Hashtable messaging = CMUIUtils.setupMessaging (req, 
																		  	rb, 
																			  "confirmation", 
																			  state, 
																			  "SUBMIT_JOB_SUCC_DETAIL");

			// Job URL cached under this key by setupJobSubmittedRedirect.
			String  jobName = (String)getFromCache (pageInfo, "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME");

			// The URL is removed only when both the message table and the URL exist; otherwise it
			// stays cached until a later refresh.
			if (messaging != null && jobName != null)
			{
				// The "view job details" label goes into the messaging table with an empty value
				// and into a separate map under messageUrls with the job URL, so the page can pair
				// the label with its link.
				Hashtable shortcut = new Hashtable (1, 1);

				shortcut.put (rb.getString ("VIEW_JOB_DETAILS"), jobName);
				messaging.put (rb.getString ("VIEW_JOB_DETAILS"), "");

				req.setAttribute ("messageUrls", shortcut);
				removeFromCache (pageInfo, "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME");
			}
		}

		// Cleared on every path, including states that match neither branch, so a stale state
		// cannot resurface on a later load.
		removeInfoFromCache (pageInfo);
		resetBean (pageInfo);

		return null;
	}


  /**
   * Opens the page behind the selected row's NAME cell. The selected index is first stored on the
   * list, and the URL is then read at getUnblockedIndex() rather than at the raw selected index.
   * The specType, cmCtxType and cancelURL parameters are appended to that URL. With no selection
   * or no NAME column, no forward is set and the default page is shown again.
   */
  private String handleViewSpec (PageInfo pageInfo) 
  {
    String                 forwardURL = null;
		ScopeSpecList          sceneBean  = (ScopeSpecList)getBean (pageInfo);
		SpecListTwoDS          dataSrc    = null;
		SimpleTableUIDataSource tableDS    = null;
		int                    nameIdx    = -1;
		int                    selIdx     = -1;

		if (sceneBean != null)
		{
			tableDS = (SimpleTableUIDataSource)sceneBean.getSpecListTable ();
			dataSrc = (SpecListTwoDS)tableDS.getTwoDDataSource ();
		}

		if (dataSrc != null)
		{
			nameIdx = dataSrc.getColumnIdx ("NAME");			
			selIdx  = CMUIUtils.getSelectedIndex (pageInfo.getServletRequest (), "specListTable");
			sceneBean.setSelectedIndex (selIdx);
		}

		// Both indices start at -1, so a missing bean, data source, selection or NAME column
		// leaves forwardURL null.
		if (selIdx >= 0 && nameIdx >= 0)
		{
			forwardURL = dataSrc.getUrlAt (sceneBean.getUnblockedIndex (), nameIdx);
			forwardURL = ParamUtil.appendParams (
					forwardURL,
					"specType,cmCtxType,cancelURL",
					pageInfo);
		}

		if (forwardURL != null)
		{
			// The forward is registered on pageInfo, and null is returned so that onEvent does not
			// also pick a page path.
			setPageForward (pageInfo, new PageForward (forwardURL, true)); 
		}

    return null; 
  }


  /**
   *  Event handler for Search Spec
   */
  private String handleSearchSpec (PageInfo pageInfo)
  {
    // The submitted form is processed before the table is rebuilt, so the refresh sees the new
    // search input.
    onSubmitForm (pageInfo);

		try
		{
			ScopeSpecList sceneBean = (ScopeSpecList)getBean (pageInfo);

			if (sceneBean != null)
			{
				sceneBean.refreshSpecListTable ();
			}
		}
		catch (Throwable th)
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Refreshing spec table on search >>> ");
				th.printStackTrace ();	
			}
		}

    return null;
  }

  /**
   *	Event handler for Create Spec
   */
  private String handleCreateSpec  (PageInfo pageInfo) 
  {
		String        	 target 		= null;
		String 		  	 		type 			= null;
		String             cmCtxType = null;
		String             specType  = null;
		ScopeSpecList  		 sceneBean = (ScopeSpecList)getBean (pageInfo);


		if (sceneBean != null)
		{
			cmCtxType = sceneBean.getContextType ();	
			target    = sceneBean.getTarget ();
			type      = sceneBean.getTargetType ();
			specType  = sceneBean.getSpecType ();
		}

		ServletContext ctx 			= pageInfo.getServletContext ();
		String         backURL  = CMLinkUtils.getSpecListURL (ctx, target, type, cmCtxType, specType, "refreshSpec");
		String         forwardURL = null;

		if (CMUIUtils.isBaselineType (specType))
		{
			forwardURL = CMLinkUtils.getLaunchCaptureURL (ctx, target, type, cmCtxType, backURL);
		}
		else if (CMUIUtils.isComparisonType (specType))
		{
			forwardURL = CMLinkUtils.getLaunchCompareURL (ctx, target, type, cmCtxType, backURL);
		}

		if (forwardURL != null)
		{
			setPageForward (pageInfo, new PageForward (forwardURL, true));
		}

    return null;
  }

	/**
	 *	Event handler for Delete Spec
	 */
	private String handleDeleteSpec (PageInfo pageInfo)
	{
		String 									forwardPage = null;
		Object   								bean 			 = getBean (pageInfo);

		HttpServletRequest 			req  			 = pageInfo.getServletRequest ();
		ServletContext      		ctx  			 = pageInfo.getServletContext ();

		if (bean != null && bean instanceof ScopeSpecList)
		{
			SimpleTableUIDataSource tableDS = (SimpleTableUIDataSource)( (ScopeSpecList)bean).getSpecListTable ();	
			SpecListTwoDS           dataSrc = (SpecListTwoDS)tableDS.getTwoDDataSource ();

			// Returns null with no message when the table has no data source.
			if (dataSrc == null)
				return null;

			int                     realIdx;
			String								  specGuid;
			String                  ssGuid;
			int 										selIdx 		= CMUIUtils.getSelectedIndex (req, "specListTable");

			( (ScopeSpecList)bean).setSelectedIndex (selIdx);
			// Row data is read at the unblocked index computed after setSelectedIndex, not at the
			// raw selected index.
			realIdx = ( (ScopeSpecList)bean).getUnblockedIndex ();
			specGuid = ( (ScopeSpecList)bean).getGuidAtTable (realIdx);

			boolean 							bl = CMUIUtils.isBaselineType (
						CMUIUtils.getParameterValue (req, "specType"));

			// The spec type for the privilege code comes from the request parameter, not from the
			// cached list.
			if (!CMCommandHandler.canRemove (pageInfo, specGuid, bl ? "B" : "C"))
			{
				CMUIUtils.setupMessaging (
								req, 
								ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ()),
								"error",
								"ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN");
				return null;
			}


			ssGuid = (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ("SS_GUID"));
			int                     nameIdx   = dataSrc.getColumnIdx ("NAME");
			
        CMConfirm cmConfirm = new CMConfirm (
		 			req, ctx,
		  		specGuid, ssGuid, (String)dataSrc.getDataAt (realIdx, nameIdx), null,
         		 "deleteSpec",
         		"/database/changemgr/specList" );
				req.setAttribute ("cmConfirmBean", cmConfirm);

				forwardPage = "/database/changemgr/cmConfirm";
		}

		return forwardPage;
	}


	/**
	 * Deletes the spec named by the guidOperated and nameOperated parameters. Privileges are
	 * checked again here because this event arrives in its own request, separate from the one that
	 * showed the confirmation. Every exit returns the spec list page, and the finally block closes
	 * the connection on each of them, including the early return from the catch.
	 */
	private String handleDeleteSpecConfirmed (PageInfo pageInfo)
	{
		HttpServletRequest  req = pageInfo.getServletRequest ();
		ServletContext			ctx = pageInfo.getServletContext ();
		String							specType 			= CMUIUtils.getParameterValue (req, "specType");		
		String 		 		  	guid 	 				= CMUIUtils.getParameterValue (req, "guidOperated");		
		String 							name 				  = CMUIUtils.getParameterValue (req, "nameOperated");		

		boolean							isBaseline 		=	CMUIUtils.isBaselineType (specType); 		
		CMCommandHandler		handler 			= CMCommandHandler.instance ();
		Connection 					conn 					= null;

		// When permission is denied, the function returns before any connection is opened, so the
		// finally block below does not run for this path.
		if (!CMCommandHandler.canRemove (pageInfo, guid, isBaseline ? "B" : "C"))
		{
			CMUIUtils.setupMessaging (
							req, 
							ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ()),
							"error",
							"ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN");
			return "/database/changemgr/specList"; 
		}

		try 
		{
			conn = CMDBUtils.getRepConnection (req, ctx);	

			if (isBaseline)
			{
				handler.removeBaseline (conn, guid);						
			}
			else
			{
				handler.removeComparison (conn, guid);
			}

			ResourceBundle rb = ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ());
			String[]  		 args = new String[2];

			// Fills the DELETE_SUCCESSFUL arguments; for a baseline named "nightly" they are the
			// BASELINE_NFMT display text and "nightly".
			args[0] = isBaseline ? CMUIUtils.getDisplayString (rb, "BASELINE_NFMT") :
														 CMUIUtils.getDisplayString (rb, "COMPARISON_NFMT");
			args[1] = name;

			CMUIUtils.setupMessaging (
						pageInfo.getServletRequest (), rb,
						"confirmation",
						null, "DELETE_SUCCESSFUL", args);

			// The table is rebuilt after the delete so that the removed row no longer appears.
			ScopeSpecList  		 sceneBean = (ScopeSpecList)getBean (pageInfo);

			if (sceneBean != null)
			{
				sceneBean.refreshSpecListTable ();
			}
		}
		catch (SQLException sqe)
		{
			if (s_log.isDebugEnabled ())
			{
				sqe.printStackTrace ();
			}
			CMUIUtils.setupMessaging (pageInfo.getServletRequest (), 
															ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ()),
															"error", 
															"ERROR_OPERATION", 
															"ERROR_OPERATION_MAIN");
			return "/database/changemgr/specList"; 
		}
		finally
		{
			JDBCUtil.close (conn);
		}

		return "/database/changemgr/specList"; 
	}


  /**
   *	Event handler for goto Create Like
   */
  private String onGoCreateLike (PageInfo pageInfo) 
  {
		String        	 target 	= null;
		String 		  	 type 		= null;
		String         	 cmCtxType 	= null;
		String             specType	= null;

		ScopeSpecList  	 sceneBean 	= (ScopeSpecList)getBean (pageInfo);

		if (sceneBean != null)
		{
			cmCtxType = sceneBean.getContextType ();	
			target    = sceneBean.getTarget ();
			type      = sceneBean.getTargetType ();
			specType  = sceneBean.getSpecType ();
		}

		ServletContext 		 ctx 			= pageInfo.getServletContext ();
		String         		 backURL  		= CMLinkUtils.getSpecListURL (
														  	ctx, target, type,  cmCtxType, specType, "refreshSpec");
		HttpServletRequest   req 		 	= pageInfo.getServletRequest ();
		boolean              bl  	 		= CMUIUtils.isBaselineType (specType);
		String 							tableSelName 	= bl ? "BASELINE_GUID" : "COMPARISON_GUID";
		String               sourceGuid = CMUIUtils.getFormValueAt (req, "specListTable", tableSelName);
		String         			 specGuid 	= CMUIUtils.getFormValueAt (req, "specListTable", "SS_GUID");
		String         			 forwardURL = null;

		if (bl)
		{
			forwardURL = CMLinkUtils.getLaunchCaptureLikeURL (ctx, target, type, cmCtxType, backURL, 
							sourceGuid, specGuid);
		}
		else
		{
			forwardURL = CMLinkUtils.getLaunchCompareLikeURL (ctx, target, type, cmCtxType, backURL,
							sourceGuid, specGuid);
		}

		if (forwardURL != null)
		{
			setPageForward (pageInfo, new PageForward (forwardURL, true));
		}

    return null;
  }

	/**
	 * Checks the privilege needed to make a new version of the selected spec. On denial it stores
	 * the selection on the list again, so the reloaded table keeps the row selected, and it queues
	 * the insufficient-privileges error. The boolean result is what callers branch on.
	 */
	private boolean canCreateNewVersion (PageInfo pageInfo)
	{
		HttpServletRequest 	 req  	 	 = pageInfo.getServletRequest ();
		boolean              bl  	 		 = CMUIUtils.isBaselineType (CMUIUtils.getParameterValue (req, "specType"));
                           		 
		String 							 tableSelName  = bl ? "BASELINE_GUID" : "COMPARISON_GUID";
		String               sourceGuid    = CMUIUtils.getFormValueAt (req, "specListTable", tableSelName);

		boolean							 canCreateNewVersion = 
									CMCommandHandler.canCreateNewVersion (pageInfo, sourceGuid, bl ? "B" : "C"); 

		if (!canCreateNewVersion)
		{
			Object bean = getBean (pageInfo);

			if (bean  != null && bean instanceof ScopeSpecList)
			{
				int selIdx 					= CMUIUtils.getSelectedIndex (req, "specListTable");

				// A negative index means nothing is selected, so the list's selection is left
				// unchanged.
				if (selIdx >= 0)
				{
					( (ScopeSpecList)bean).setSelectedIndex (selIdx);
				}
			}

			CMUIUtils.setupMessaging (
							req,
							ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ()),
							"error",
							"ERR_INSUFFICIENT_PRIVS", "ERR_INSUFFICIENT_PRIVS_MAIN");
		}


		return canCreateNewVersion;
	}

  /**
   * Shows the recapture form only after the privilege check passes; a denied check returns null
   * and stays on the list with the error.
   */
  private String  onGoRecaptureNow (PageInfo pageInfo)
  {
		// Check permission first
		if (!canCreateNewVersion (pageInfo))
		  return null;

    // Passing null for both beans makes the helper derive the summary from the table selection and
    // build fresh credentials.
    setRecaptureNowRequestAttributes (pageInfo, null, null);
    
    return "/database/changemgr/recaptureNow";
  }

	/**
	 * Completes "recapture now". It copies the submitted form onto the cached creds bean, builds a
	 * one-time schedule that starts now, validates credentials and schedules a capture job for a
	 * database source. Validation failure shows the recapture form again with the field errors;
	 * scheduling failure shows an error on the list. Success redirects through
	 * setupJobSubmittedRedirect.
	 */
	private String handleRecaptureOK (PageInfo pageInfo)
	{
		HttpServletRequest		 req = pageInfo.getServletRequest ();
		CMCreds 						 cmCredsBean = (CMCreds)getCachedObject (pageInfo, "cmCredsBean"); 

		JobCredRecord[] 		 jobCreds 	 = null;
		String					     credName 	 = null;
		
		if (cmCredsBean != null)
		{
			// Request parameters are copied onto the bean's properties before its credential
			// records and set name are read.
			BeanUtil.setPropertiesFromRequest (cmCredsBean, req, new Hashtable (1, 1));

			jobCreds 	  	  = cmCredsBean.getCMJobCreds ();
			credName 	  	  = cmCredsBean.getCredSetName ();
		}
		else
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Invalid creds bean.");
			}
		}

		// A fresh volatile bean is used, so the job runs once, now, whatever schedule the form
		// held.
		ScheduleBean         scheduleBean  = getNewScheduleBean (req, true);
		Schedule 						 schedule 		 = new ScheduleData (scheduleBean).getSchedule ();
		String                     guid          		= CMUIUtils.getParameterValue (req, "guid");
		String                     source        		= CMUIUtils.getParameterValue (req, "source");
		String                     sourceType    		= "oracle_database";
		Hashtable                  errors 					  = null;
		String[]                   jobInfo            = null;
		Connection                 conn 							= null;


		ResourceBundle             rb 		 				= ResourceBundle.getBundle (
                         							  ChangeMgrCommonMsg.class.getName (), req.getLocale ());

		try
		{
			conn      	= CMDBUtils.getRepConnection (req, pageInfo.getServletContext ());

			// Validation is skipped when there is no connection or no creds bean; errors then
			// stays null and the job is scheduled with null credentials.
			if(conn!=null && cmCredsBean != null)
			{
				errors = new Hashtable ();
        if ( !cmCredsBean.validated ( conn, errors,  rb ) )
        {
					// The summary cached by getSpecSummaryBean during the "go" step is reused to
					// redraw the form.
					SpecSummaryBean specSummaryBean = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
          setRecaptureNowRequestAttributes (pageInfo, specSummaryBean, cmCredsBean); 
          CMUIUtils.setupMessaging (
                req,
                rb,
                errors,
                "error",
                null,
                "EXAMINE_ERRORS_MAIN"
            );
          return "/database/changemgr/recaptureNow";
        }
			}

			jobInfo     = JobHandler.instance ().scheduleCaptureJob (conn, req.getLocale (), 
																																source, sourceType, guid, credName, schedule, jobCreds);
		}
		catch (Throwable th)
		{
			errors = CMUIUtils.setupMessaging (
											 req,
		                   rb,
		                   "error",
		                   "RECAPTURE_ERROR", "RECAPTURE_ERROR_DETAIL");
		}
		finally
		{
			JDBCUtil.close (conn);
		}

		// A table created for validation that passed stays empty, so that case still reaches the
		// redirect.
		if (errors != null && !errors.isEmpty ())
			return null;

		setupJobSubmittedRedirect (pageInfo, jobInfo, source, sourceType);
		return null;
	}

	/**
	 * Completes "repeat now" for a comparison. Left and right sources come from the cached summary
	 * bean, and each side is sent as oracle_emrep when its source type is a baseline and as
	 * oracle_database otherwise. Credential handling and error flow match handleRecaptureOK,
	 * except that a validation failure redraws the repeat form.
	 */
	private String handleRepeatOK (PageInfo pageInfo)
	{
		HttpServletRequest		 req = pageInfo.getServletRequest ();
		CMCreds 						 cmCredsBean = (CMCreds)getCachedObject (pageInfo, "cmCredsBean"); 

		JobCredRecord[] 		 jobCreds 	 = null;
		String					     leftCred 	 = null;
		String							 rightCred 	 = null;
		
		if (cmCredsBean != null)
		{
			BeanUtil.setPropertiesFromRequest (cmCredsBean, req, new Hashtable (1, 1));

			leftCred 	  	= cmCredsBean.getCredSetName ();
			rightCred    	= cmCredsBean.getRightCredSetName ();
			jobCreds      = cmCredsBean.getCompareJobCreds ();
		}
		else
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Invalid creds bean.");
			}
		}

		ScheduleBean         scheduleBean  = getNewScheduleBean (req, true);
		Schedule 						 schedule 		 = new ScheduleData (scheduleBean).getSchedule ();
		String                     guid          = CMUIUtils.getParameterValue (req, "guid");
		Hashtable                  errors 		 		= null;
		String[]                   jobInfo       = null;
		Connection                 conn 				= null;
		String                     leftSource    = null;
		String                     rightSource   = null;
		String                     leftSourceType    = null;
		String                     rightSourceType   = null;
		String                     leftType      = "oracle_database";
		String                     rightType     = "oracle_database";

		
		SpecSummaryBean            specSummaryBean
		                              = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
		if (specSummaryBean != null)
		{
			leftSource   = specSummaryBean.getSource ();
			leftSourceType = specSummaryBean.getSourceType ();
			rightSource  = specSummaryBean.getRightSource ();
			rightSourceType = specSummaryBean.getRightSourceType ();
			// Example: a baseline on the left and a database on the right give leftType
			// oracle_emrep and rightType oracle_database.
			if ( CMUIUtils.isSourceTypeBaseline (leftSourceType))
			{
				leftType = "oracle_emrep";
			}
			if ( CMUIUtils.isSourceTypeBaseline (rightSourceType))
			{
				rightType = "oracle_emrep";
			}
		}

		ResourceBundle             rb 		 				= ResourceBundle.getBundle (
                         							  ChangeMgrCommonMsg.class.getName (), req.getLocale ());

		try
		{
			conn      	= CMDBUtils.getRepConnection (req, pageInfo.getServletContext ());

			if(conn!=null && cmCredsBean != null)
			{
				errors = new Hashtable ();
        if ( !cmCredsBean.validated ( conn, errors,  rb ) )
        {
					SpecSummaryBean bean = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
          setRepeatNowRequestAttributes (pageInfo, bean, cmCredsBean); 
          CMUIUtils.setupMessaging (
                req,
                rb,
                errors,
                "error",
                null,
                "EXAMINE_ERRORS_MAIN"
            );
          return "/database/changemgr/repeatNow";
        }
			}

			// Logs every argument passed to the compare job, including both credential set names,
			// when debug is on.
			if (s_log.isDebugEnabled ())
			{
				s_log.debug (" RepeatNow: scheduleCompareJob with  left=" + leftSource + " leftType="+leftType + 
						" right=" + rightSource + " rightType=" + rightType + 
						" leftSetName=" + leftCred + ", rightSetName=" + rightCred);
			}
			jobInfo     = JobHandler.instance ().scheduleCompareJob (conn, req.getLocale (),
		  									leftSource, leftType, rightSource, rightType, guid, leftCred, rightCred, schedule, jobCreds);
		}
		catch (Throwable th)
		{
			errors = CMUIUtils.setupMessaging (
											 req,
		                   rb,
		                   "error",
		                   "REPEAT_ERROR", "REPEAT_ERROR_DETAIL");
			if (s_log.isDebugEnabled ())
			{
				th.printStackTrace ();
			}
		}
		finally
		{
			JDBCUtil.close (conn);
		}

		if (errors != null && !errors.isEmpty ())
			return null;

		// Picks the database side for the redirect call: the left side first, then the right. When
		// neither side is a database, jobSource stays "" and jobType becomes "0".
		String jobSource = "";
		String jobType = "oracle_database";
		if ( CMUIUtils.isSourceTypeDatabase ( leftSourceType ))
		{
			jobSource = leftSource;
		}
		else if ( CMUIUtils.isSourceTypeDatabase ( rightSourceType ))
		{
			jobSource = rightSource;
		}
		else
		{
			jobType  = String.valueOf (0);
		}
		setupJobSubmittedRedirect (pageInfo, jobInfo, jobSource, jobType);
		return null;
	}

  /**
   * Shows the edit-job form only after the privilege check, with both beans derived from the
   * current selection.
   */
  private String onGoEditJobOptions (PageInfo pageInfo) 
  {
		// Check permission first
		if (!canCreateNewVersion (pageInfo))
		  return null;
    
    setEditJobRequestAttributes (pageInfo, null, null);
    
    return "/database/changemgr/edit";
  }

	/**
	 * Saves edits to a job. Comparison types are passed to handleEditComparisonJobOK. For
	 * baselines, the cached schedule bean is updated from the form. When mode is "creating", the
	 * value setupScheduleBean sets when no reusable schedule exists, credentials are validated and
	 * a new capture job is scheduled. Otherwise the existing job, found by its job id, is edited.
	 */
	private String handleEditOK (PageInfo pageInfo)
	{
		HttpServletRequest req   = pageInfo.getServletRequest ();

		if (CMUIUtils.isComparisonType (CMUIUtils.getParameterValue (req, "specType")))
		{
			return handleEditComparisonJobOK (pageInfo);
		}
		else
		{
		CMCreds         cmCreds  = (CMCreds)getCachedObject (pageInfo, "cmCredsBean");

		JobCredRecord[] jobCreds = null;
		String          credName = null;
		String          jobId    = null;
		
		if (cmCreds != null)
		{
			BeanUtil.setPropertiesFromRequest (cmCreds, req, new Hashtable (1, 1));
			jobCreds  = cmCreds.getCMJobCreds ();
			credName  = cmCreds.getCredSetName ();
			jobId     = cmCreds.getJobId ();
		}
		else
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Invalid creds bean.");
			}
		}

		// Without a cached schedule bean, schedule stays null and is passed on as null.
		ScheduleBean        scheduleBean   = (ScheduleBean)getCachedObject (pageInfo, "scheduleBean");
		Schedule					  schedule			 = null;
		if (scheduleBean != null)
		{
			BeanUtil.setPropertiesFromRequest (scheduleBean, req, new Hashtable (1, 1));
			schedule = new ScheduleData (scheduleBean).getSchedule ();
		}
		String              guid    = CMUIUtils.getParameterValue (req, "guid");
		String              source  = CMUIUtils.getParameterValue (req, "source");
		String              sourceType  = "oracle_database";
		String              modeStr = CMUIUtils.getParameterValue (req, "mode");
		boolean             create  = "creating".equals (modeStr);
		Hashtable           errors  = null;
		String[]            jobInfo = null;
		ResourceBundle      rb      = ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ());


		// Only the create branch validates credentials; the edit-existing branch goes straight to
		// doEditJob.
		if (create)
		{

			Connection conn 	= null;

			try
			{
				conn = CMDBUtils.getRepConnection (req, pageInfo.getServletContext ());

				if (conn != null && cmCreds != null)
				{
					errors = new Hashtable ();

					if ( !cmCreds.validated (conn, errors, rb ) )
					{
						SpecSummaryBean bean = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
						setEditJobRequestAttributes (pageInfo, bean, cmCreds);
						CMUIUtils.setupMessaging (req,
																			rb,
																			errors,
																			"error", null, "EXAMINE_ERRORS_MAIN");
						return "/database/changemgr/edit";
					}
				}
			}
			catch (Throwable th)
			{
				if (s_log.isDebugEnabled ())
				{
					th.printStackTrace ();
				}
			}
			finally
			{
				JDBCUtil.close (conn);
			}

			try
			{
				jobInfo = JobHandler.instance ().doEditScheduleNewCaptureJob (pageInfo, 
																																		 source, sourceType, guid, credName, schedule, jobCreds);
			}
			catch (Throwable th)
			{
				errors = CMUIUtils.setupMessaging (
										   req,
											 rb,
											 "error",
											 "EDIT_SCHEDULE_NEW_ERROR", "EDIT_SCHEDULE_NEW_ERROR_DETAIL");
			}
		}
		else
		{
			try
			{
				jobInfo = JobHandler.instance ().doEditJob (pageInfo, cmCreds.getJobId (),
																									 	source, sourceType, guid, credName, schedule, jobCreds);
			}
			catch (Throwable th)
			{
				errors = CMUIUtils.setupMessaging (
										   req,
											 rb,
											 "error",
											 "EDIT_EXISTING_ERROR", "EDIT_EXISTING_ERROR_DETAIL");
			}
		}

		// Errors from validation return earlier, so this test only catches job-call failures.
		if (errors != null && !errors.isEmpty ())
			return null;

		setupJobSubmittedRedirect (pageInfo, jobInfo, source, sourceType);
		return null;
		}
	}

	/**
	 * The comparison counterpart of the baseline edit flow. Unlike the baseline path, credentials
	 * are validated before the mode decision, so both creating a new job and editing an existing
	 * one are checked. Side types follow the same baseline-to-oracle_emrep rule as handleRepeatOK,
	 * and the redirect source is chosen the same way.
	 */
	private String handleEditComparisonJobOK (PageInfo pageInfo)
	{
		HttpServletRequest req   = pageInfo.getServletRequest ();

		CMCreds         cmCreds  = (CMCreds)getCachedObject (pageInfo, "cmCredsBean");

		JobCredRecord[] jobCreds = null;
		String          credName = null;
		String          rightCred = null;
		String          jobId    = null;
		
		if (cmCreds != null)
		{
			BeanUtil.setPropertiesFromRequest (cmCreds, req, new Hashtable (1, 1));
			jobCreds  = cmCreds.getCompareJobCreds ();
			credName  = cmCreds.getCredSetName ();
			rightCred  = cmCreds.getRightCredSetName ();
			jobId     = cmCreds.getJobId ();
		}
		else
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Invalid creds bean.");
			}
		}

		String              leftSource, rightSource, leftSourceType, rightSourceType;
		String              leftType  = "oracle_database";
		String              rightType = "oracle_database";
		leftSource = rightSource = leftSourceType = rightSourceType = null;
		
		// The compare sources come from the cached spec summary bean
		SpecSummaryBean            specSummaryBean
		                              = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
		if (specSummaryBean != null)
		{
			leftSource   = specSummaryBean.getSource ();
			leftSourceType = specSummaryBean.getSourceType ();
			rightSource  = specSummaryBean.getRightSource ();
			rightSourceType = specSummaryBean.getRightSourceType ();
			if ( CMUIUtils.isSourceTypeBaseline (leftSourceType))
			{
				leftType = "oracle_emrep";
			}
			if ( CMUIUtils.isSourceTypeBaseline (rightSourceType))
			{
				rightType = "oracle_emrep";
			}
		}

		ScheduleBean        scheduleBean   = (ScheduleBean)getCachedObject (pageInfo, "scheduleBean");
		Schedule					  schedule			 = null;
		if (scheduleBean != null)
		{
			BeanUtil.setPropertiesFromRequest (scheduleBean, req, new Hashtable (1, 1));
			schedule = new ScheduleData (scheduleBean).getSchedule ();
		}
		String              guid    = CMUIUtils.getParameterValue (req, "guid");
		String              modeStr = CMUIUtils.getParameterValue (req, "mode");
		boolean             create  = "creating".equals (modeStr);
		Hashtable           errors  = null;
		String[]            jobInfo = null;
		ResourceBundle      rb      = ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ());


		Connection conn 	= null;

		// Validation failures redraw the edit form; other exceptions here are swallowed and the
		// job call still runs.
		try
		{
			conn = CMDBUtils.getRepConnection (req, pageInfo.getServletContext ());

			if (conn != null && cmCreds != null)
			{
				errors = new Hashtable ();

				if ( !cmCreds.validated (conn, errors, rb ) )
				{
					SpecSummaryBean bean = (SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
					setEditJobRequestAttributes (pageInfo, bean, cmCreds);
					CMUIUtils.setupMessaging (req,
																		rb,
																		errors,
																		"error", null, "EXAMINE_ERRORS_MAIN");
					return "/database/changemgr/edit";
				}
			}
		}
		catch (Throwable th)
		{
			if (s_log.isDebugEnabled ())
			{
				th.printStackTrace ();
			}
		}
		finally
		{
			JDBCUtil.close (conn);
		}

		if (create)
		{

			try
			{
				jobInfo = JobHandler.instance ().doEditScheduleNewComparisonJob (pageInfo, 
											leftSource, leftType, rightSource, rightType, guid, credName, rightCred, schedule, jobCreds);
			}
			catch (Throwable th)
			{
				errors = CMUIUtils.setupMessaging (
										   req,
											 rb,
											 "error",
											 "EDIT_SCHEDULE_NEW_ERROR", "EDIT_SCHEDULE_NEW_ERROR_DETAIL");
			}
		}
		else
		{
			try
			{
				jobInfo = JobHandler.instance ().doEditComparisonJob (pageInfo, cmCreds.getJobId (),
																									 	leftSource, leftType, rightSource, rightType, guid, credName, rightCred, schedule, jobCreds);
			}
			catch (Throwable th)
			{
				errors = CMUIUtils.setupMessaging (
										   req,
											 rb,
											 "error",
											 "EDIT_EXISTING_ERROR", "EDIT_EXISTING_ERROR_DETAIL");
			}
		}

		if (errors != null && !errors.isEmpty ())
			return null;

		// Same side selection as in handleRepeatOK: the first database side wins, and with none,
		// jobSource is "" and jobType is "0".
		String jobSource = "";
		String jobType = "oracle_database";
		if ( CMUIUtils.isSourceTypeDatabase ( leftSourceType ))
		{
			jobSource = leftSource;
		}
		else if ( CMUIUtils.isSourceTypeDatabase ( rightSourceType ))
		{
			jobSource = rightSource;
		}
		else
		{
			jobType  = String.valueOf (0);
		}

		setupJobSubmittedRedirect (pageInfo, jobInfo, jobSource, jobType);
		return null;
	}

	private String onGoShowVersions (PageInfo pageInfo)
	{
		return handleViewSpec (pageInfo);
	}

	/**
	 * Shows the repeat form after the privilege check, deriving summary and credentials from the
	 * selection.
	 */
	private String onGoRepeatNow (PageInfo pageInfo)
	{
		if (!canCreateNewVersion (pageInfo))
		  return null;

    setRepeatNowRequestAttributes (pageInfo, null, null);
    
    return "/database/changemgr/repeatNow";
	}

  /**
   * Builds the breadcrumb links. It returns null for the delete confirmation page. For the three
   * job-option events, and for switchToEdit, which is labeled as EDIT_JOB_OPTIONS, it adds a link
   * back to the spec list and then a final link whose text is the event's display string and whose
   * destination is empty. Other events get only the root links.
   */
  public Link[] getNavigatorPath (PageInfo pageInfo) 
  {
    Link[]      Iinks;
    Vector      vec 				= new Vector ();
		HttpServletRequest req 	= pageInfo.getServletRequest ();

    String eventKey = CMUIUtils.getParameterValue (req, "event");
    if ((eventKey != null ) &&
        (eventKey.equals ("deleteSpec")) && ( "/database/changemgr/cmConfirm".equals (pageInfo.getFileName ()) )) 
    {
        return null;
    }

		CMLinkUtils.addCMRootLinks (pageInfo, vec);

		String              newPage = null;

		if ("REPEAT_NOW".equals (eventKey) 
			|| "RECAPTURE_NOW".equals (eventKey)
			|| "EDIT_JOB_OPTIONS".equals (eventKey))
		{
			// The event key doubles as both the link name and its message key; for example,
			// REPEAT_NOW yields a link named REPEAT_NOW whose text is that key's translation.
			newPage = eventKey;
		}
		else if ("switchToEdit".equals (eventKey))
		{
			newPage = "EDIT_JOB_OPTIONS";
		}

		if (newPage != null)
		{
			CMLinkUtils.addSpecListLink (pageInfo, vec);

			Link link = new Link ();
			link.setName (newPage);
			link.setText (CMUIUtils.getDisplayString (
          NLSUtil.getBundle (
            ChangeMgrCommonMsg.class.getName (), 
            req),
		      	newPage
				));
			link.setDestination ("");
			vec.addElement (link);
		}


    // Copies the links into an array sized exactly to the vector.
    Iinks = new Link[vec.size () ] ;
    vec.copyInto (Iinks);

    return Iinks;
  }

	/**
	 * Prepares the recapture form. With no summary given, it derives one from the table selection;
	 * with no creds given, it builds and caches new credentials, otherwise it puts the given bean
	 * on the request. recaptureNoDest is the spec list URL with a null event, so leaving the form
	 * does not trigger the refreshSpec message step.
	 */
	private void setRecaptureNowRequestAttributes (PageInfo pageInfo, 
										                             SpecSummaryBean specSummaryBean, 
										                             CMCreds         cmCredsBean) 
	{
		HttpServletRequest req = pageInfo.getServletRequest ();

    if (specSummaryBean == null ) 
    {
      specSummaryBean = getSpecSummaryBean (pageInfo);
    }
		// Set even when null, which happens when nothing is selected.
		req.setAttribute ("specSummaryBean", specSummaryBean);

		if ( cmCredsBean == null)
		{
			// specSummaryBean may still be null here when nothing is selected, and then no creds
			// bean is set up.
			if (specSummaryBean != null)
			{
				setupCredsBean (pageInfo, specSummaryBean.getGuid ());
			}
		}
		else
		{
			req.setAttribute ("cmCredsBean", cmCredsBean);
		}

		req.setAttribute ("confirmationIcon", 
												req.getContextPath () + "/" + "images/confirmation.gif");

		String        target = CMUIUtils.getParameterValue (req, "target");
		String        type   = CMUIUtils.getParameterValue (req, "type");
		String        cmCtxType = CMUIUtils.getParameterValue (req, "cmCtxType");
		String        specType  = CMUIUtils.getParameterValue (req, "specType");

		req.setAttribute ("recaptureNoDest", 
				  CMLinkUtils.getSpecListURL (pageInfo.getServletContext (), target, type, cmCtxType,
							      specType,
							      null));

	}

	/**
	 * Repeat-form counterpart of the recapture helper, with the same summary and credential rules,
	 * exposing its exit URL as repeatNoDest.
	 */
	private void setRepeatNowRequestAttributes (PageInfo pageInfo, 
										                             SpecSummaryBean specSummaryBean, 
										                             CMCreds         cmCredsBean) 
	{
		HttpServletRequest req = pageInfo.getServletRequest ();

    if (specSummaryBean == null ) 
    {
      specSummaryBean = getSpecSummaryBean (pageInfo);
    }
		req.setAttribute ("specSummaryBean", specSummaryBean);

		if ( cmCredsBean == null)
		{
			if (specSummaryBean != null)
			{
				setupCredsBean (pageInfo, specSummaryBean.getGuid ());
			}
		}
		else
		{
			req.setAttribute ("cmCredsBean", cmCredsBean);
		}
		req.setAttribute ("confirmationIcon", 
												req.getContextPath () + "/" + "images/confirmation.gif");

		String        target = CMUIUtils.getParameterValue (req, "target");
		String        type   = CMUIUtils.getParameterValue (req, "type");
		String        cmCtxType = CMUIUtils.getParameterValue (req, "cmCtxType");
		String        specType  = CMUIUtils.getParameterValue (req, "specType");

		req.setAttribute ("repeatNoDest", 
				  CMLinkUtils.getSpecListURL (pageInfo.getServletContext (), target, type, cmCtxType,
							      specType,
							      null));

	}

  /**
   * Prepares the edit-job form. Beyond the summary and credentials, it reads the job id from the
   * creds bean and lets setupScheduleBean decide between the job's existing schedule and a new
   * "now" schedule. That decision also picks the instruction text shown above the form.
   */
  private void setEditJobRequestAttributes (PageInfo pageInfo, 
										                             SpecSummaryBean specSummaryBean, 
										                             CMCreds         cmCredsBean) 
  {
		HttpServletRequest req = pageInfo.getServletRequest ();

    if (specSummaryBean == null ) 
    {
      specSummaryBean = getSpecSummaryBean (pageInfo);
    }
		req.setAttribute ("specSummaryBean", specSummaryBean);

		if ( cmCredsBean == null)
		{
			if (specSummaryBean != null)
			{
				setupCredsBean (pageInfo, specSummaryBean.getGuid ());
			}
      // setupCredsBean caches the bean it builds, so it is read back to get the job id. If
      // setupCredsBean returned early or was not called, this is the previously cached bean or null.
      cmCredsBean = (CMCreds)getCachedObject (pageInfo, "cmCredsBean");
		}
		else
		{
			req.setAttribute ("cmCredsBean", cmCredsBean);
		}

		String   jobId = null;
		if (cmCredsBean != null)
		{
			jobId = cmCredsBean.getJobId ();
		}

		// True means no reusable schedule was found, so the form creates a new job instead of
		// editing the existing one.
		boolean  needCreate = setupScheduleBean (pageInfo, jobId);
		String   messageCode = null;

		if (needCreate)
		{
			messageCode = "EDIT_INSTRUCTION_SCHEDULE_NEW";	
		}
	 	else
		{
			messageCode = "EDIT_INSTRUCTION_EXISTING";
		}
		ResourceBundle rb = ResourceBundle.getBundle (ChangeMgrCommonMsg.class.getName (), req.getLocale ());

		req.setAttribute ("editInstruction", CMUIUtils.getDisplayString (rb, messageCode));

		String        target = CMUIUtils.getParameterValue (req, "target");
		String        type   = CMUIUtils.getParameterValue (req, "type");
		String        cmCtxType = CMUIUtils.getParameterValue (req, "cmCtxType");
		String        specType  = CMUIUtils.getParameterValue (req, "specType");

		req.setAttribute ("editNoDest", 
				  CMLinkUtils.getSpecListURL (pageInfo.getServletContext (), target, type, cmCtxType,
							      specType,
							      null));
  }

	/**
	 * Builds a CMCreds for the spec guid and puts it both on the request and in the cache.
	 * Baselines need only the guid. Comparisons also need the selected row's left and right names
	 * and whether each side is a database, and both type arguments are passed as oracle_database.
	 * Comparisons return early without caching when the list, data source or selection is missing,
	 * so any previously cached creds stay in place.
	 */
	private void setupCredsBean (PageInfo pageInfo, String guid)
	{
		HttpServletRequest req = pageInfo.getServletRequest ();
		ServletContext     ctx = pageInfo.getServletContext ();
		// Baseline or comparison is decided here from the request, not from the cached list's spec
		// type.
		boolean            bl  = CMUIUtils.isBaselineType (req);


		CMCreds            bean = new CMCreds (bl);
		String 						 leftSourceName  = null;
		String 						 rightSourceName = null;
		boolean          	 leftIsDB  			  = false;
		boolean 					 rightIsDB 				= false;

		if (!bl)
		{
			ScopeSpecList sceneBean = (ScopeSpecList)getBean (pageInfo);	
			int selIdx = -1;

			if (sceneBean == null)
			{
				return;
			}

			SimpleTableUIDataSource tableDS = (SimpleTableUIDataSource)sceneBean.getSpecListTable ();	
			SpecListTwoDS dataSrc = (SpecListTwoDS)tableDS.getTwoDDataSource ();

			if (dataSrc == null)
			{
				return;
			}

			int           realIdx;
														
			selIdx = CMUIUtils.getSelectedIndex (
								req, "specListTable");
			if (selIdx < 0)
			{
				return;
			}

			sceneBean.setSelectedIndex (selIdx);
			// Row values are read at the unblocked index computed after setSelectedIndex.
			realIdx = sceneBean.getUnblockedIndex ();

			leftSourceName  = (String)dataSrc.getRealDataAt (realIdx, dataSrc.getColumnIdx ("LEFT_NAME"));	
			leftIsDB        = CMUIUtils.isSourceTypeDatabase ((String)dataSrc.getRealDataAt (realIdx, 
							                  dataSrc.getColumnIdx ("LEFT_TYPE")));
			rightSourceName = (String)dataSrc.getRealDataAt (realIdx, dataSrc.getColumnIdx ("RIGHT_NAME"));	
			rightIsDB        = CMUIUtils.isSourceTypeDatabase ((String)dataSrc.getRealDataAt (realIdx, 
							                  dataSrc.getColumnIdx ("RIGHT_TYPE")));

		}

		try
		{
			if (bl)
			{
				bean.initialize (req, ctx, guid);
			}
			else
			{
				bean.initialize (req, ctx, guid, 
												leftIsDB, leftSourceName, "oracle_database",
												rightIsDB, rightSourceName, "oracle_database");
			}
		}
		catch (SQLException sqle)
		{
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Failed to init creds with guid" + guid);
			}
		}

		req.setAttribute ("cmCredsBean", bean);
		setCachedObject (pageInfo, "cmCredsBean", bean);
	}

  /**
   * Looks up the schedule of the job with this id and returns whether a new schedule has to be
   * created. A schedule that exists and is not a one-time schedule already in the past is loaded
   * into a non-volatile bean. In every other case, a volatile "now" bean is used and mode is set
   * to "creating". Either bean goes onto the request and into the cache for the edit OK handlers.
   */
  private boolean setupScheduleBean (PageInfo pageInfo, String jobId)
  {
		// There might have no jobid to retrieve from existing jobs
    if (jobId == null ) 
    {
			if (s_log.isDebugEnabled ())
			{
				s_log.debug ("Invalid job id for setup schedule.");
			}
    }

		HttpServletRequest  req 						= pageInfo.getServletRequest ();
		ServletContext      ctx 						= pageInfo.getServletContext ();
		Connection 					conn 						= null;
    ScheduleBean        scheduleBean    	= null;
    ScheduleData 		    sd 				  	= null;
		String              scheduleId    	= null;

    try
		{
			// A connection is opened only when there is a job id to look up.
			if (jobId != null)
			{
				conn = CMDBUtils.getRepConnection (req, ctx);
				scheduleId = JobUtil.getJobScheduleId (conn, jobId);
			}

			if (scheduleId != null)
			{
				// The schedule is loaded while the connection is open, before the finally block
				// closes it.
				sd	= new ScheduleData (conn, scheduleId);
			}	
		}
		catch (Exception e)
		{
			if (s_log.isDebugEnabled ())
			{
				e.printStackTrace ();
			}
		}
		finally
		{
			JDBCUtil.close (conn);
		}

    if (sd != null && !sd.isOnceAndPast ())
    {
      // Use existing schedule
      scheduleBean = getNewScheduleBean (req, false);

      sd.initBean (scheduleBean);
    }
    else
    {
      //Use new scheduleBean 
      scheduleBean = getNewScheduleBean (req, true);
			req.setAttribute ("mode", "creating");
    }

		req.setAttribute ("scheduleBean", scheduleBean);
    setCachedObject (pageInfo, "scheduleBean", scheduleBean);
			
		// Mirrors the branch above; for example, a null job id leaves sd null and returns true.
		return sd == null || sd.isOnceAndPast ();
  }

	/**
	 * Caches the SUBMIT_JOB_SUCC state and a job-details URL for handleRefreshSpec, then redirects
	 * to the spec list with the refreshSpec event. Owner and job name are read from positions 1
	 * and 2 of jobInfo only when it has at least three entries; otherwise empty strings go into
	 * the URL.
	 */
	private void setupJobSubmittedRedirect (PageInfo pageInfo, String[] jobInfo, String source, String sourceType)
	{
		String jobName 	= "";
		String owner  	= "";

		if (jobInfo != null && jobInfo.length >= 3)
		{
			owner  = jobInfo[1];
			jobName = jobInfo[2];
		}
		String jobUrl = CMLinkUtils.getCMJobNameURL (pageInfo.getServletContext (), owner, jobName);
		saveInfoIntoCache (pageInfo, "SUBMIT_JOB_SUCC");
		saveIntoCache (pageInfo, "oracle.sysman.dbTarget.db.changemgr.controller.JOBNAME", jobUrl);

		HttpServletRequest req = pageInfo.getServletRequest ();
		String            cmCtxType = CMUIUtils.getParameterValue (req, "cmCtxType");
		// In the central context, target and type are left null, so the back URL is not tied to a
		// single target.
		boolean           isCentral = "central".equals (cmCtxType);
		String            target    = null;
		String            type      = null;

		if (!isCentral)
		{
			target = CMUIUtils.getParameterValue (req, "target");
			type   = CMUIUtils.getParameterValue (req, "type");
		}
		

		// Return back to initial page, where triggers the subsequent request to update table content
		String backURL = CMLinkUtils.getSpecListURL (
								pageInfo.getServletContext (),  target, type,
						   	cmCtxType,
								CMUIUtils.getParameterValue (req, "specType"),
								"refreshSpec");

		setPageForward (pageInfo, new PageForward (backURL, true));
	}

  /**
   * Builds the summary of the selected row and caches it under specSummaryBean, reusing the cached
   * object through setAll so that references taken earlier see the new values. A baseline reads
   * its database from the DATABASE column and fixes the type to oracle_database. A comparison
   * reads both sides' names and types with getRealDataAt. The guid and spec guid come from the
   * submitted form, not from the data source. It returns null without caching when there is no
   * list, data source or selection.
   */
  private SpecSummaryBean getSpecSummaryBean (PageInfo pageInfo)
  {
		ScopeSpecList sceneBean = (ScopeSpecList)getBean (pageInfo);	

		if (sceneBean == null)
		{
			return null;
		}

		String		          specType = sceneBean.getSpecType ();
    boolean               bl = CMUIUtils.isBaselineType (specType);      
		SimpleTableUIDataSource tableDS = (SimpleTableUIDataSource)sceneBean.getSpecListTable ();	
		SpecListTwoDS dataSrc = (SpecListTwoDS)tableDS.getTwoDDataSource ();

		if (dataSrc == null)
		{
			return null;
		}
	
		HttpServletRequest    req       = pageInfo.getServletRequest ();
		int                   selIdx, realIdx;
		String                source, sourceType, rightSource, rightSourceType, guid, specGuid,
		                      ssbname, owner, versions, mostRecentVersion;
														
		selIdx = CMUIUtils.getSelectedIndex (
							req, "specListTable");
		if (selIdx < 0)
		{
			return null;
		}

		sceneBean.setSelectedIndex (selIdx);
		// Row values are read at the unblocked index computed after setSelectedIndex, not at the
		// raw selected index.
		realIdx = sceneBean.getUnblockedIndex ();

		source        = null;
		sourceType    = null;
		rightSource   = null;
		rightSourceType = null;

		if (bl)
		{
			source        = (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ("DATABASE"));	
			sourceType    = "oracle_database";
		}
		else
		{
			source        = (String)dataSrc.getRealDataAt (realIdx, dataSrc.getColumnIdx ("LEFT_NAME"));	
			sourceType    = ( String )dataSrc.getRealDataAt ( realIdx, dataSrc.getColumnIdx ( "LEFT_TYPE" ) );
			rightSource   = (String)dataSrc.getRealDataAt (realIdx, dataSrc.getColumnIdx ("RIGHT_NAME"));	
			rightSourceType = ( String )dataSrc.getRealDataAt ( realIdx, dataSrc.getColumnIdx ( "RIGHT_TYPE" ) );
		}

		guid          = CMUIUtils.getFormValueAt (req, "specListTable", bl ? "BASELINE_GUID" : "COMPARISON_GUID" );
		specGuid      = CMUIUtils.getFormValueAt (req, "specListTable", 
																	 "SS_GUID");	
		ssbname 			= (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ("NAME"));
		owner     		= (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ("OWNER"));
		versions 			= (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ( "VERSIONS"));
		mostRecentVersion = (String)dataSrc.getDataAt (realIdx, dataSrc.getColumnIdx ("MOST_RECENT_VERSION"));

    SpecSummaryBean       ssb      		= null;

    // Any failure reading the cache, including a cast failure on an object of another type, is
    // ignored, and a new bean is built.
    try
    {
      ssb 						= 
					(SpecSummaryBean)getCachedObject (pageInfo, "specSummaryBean");
    }
    catch (Throwable th)
    {
    }

    if (ssb == null) 
    {
      ssb = new SpecSummaryBean (source, sourceType, rightSource, rightSourceType, guid, 
												specGuid, ssbname, 
												owner, versions, mostRecentVersion, specType);
    }
    else
    {
      ssb.setAll (source, sourceType, rightSource, rightSourceType, guid,
     				 specGuid, ssbname, 
												 owner, versions, mostRecentVersion, specType);
    }
    
    setCachedObject (pageInfo, "specSummaryBean", ssb);

    return ssb;
  }




	/**
	 * Forwards to the three-argument overload with newSchedule set to true.
	 */
	private ScheduleBean getNewScheduleBean (HttpServletRequest req, boolean isVolatile)
	{
    return getNewScheduleBean (req, isVolatile, true);
	}

	/**
	 * Creates a schedule bean with 5-minute accuracy, locale date formatting and the client's
	 * locale. A volatile bean is also given a one-time schedule that starts now. A non-volatile
	 * bean is returned empty for the caller to fill, as setupScheduleBean does through initBean.
	 */
	private ScheduleBean getNewScheduleBean (HttpServletRequest req,
																					boolean    isVolatile,
																					boolean    newSchedule)
	{

    ScheduleBean scheduleBean = new ScheduleBean ();

		scheduleBean.set5MinuteAccuracy ();

    scheduleBean.setUseLocaleDateFormat (true);
    scheduleBean.setLocale (NLSUtil.getClientLocale (req));

    if (isVolatile)
    {
      // initialize as a scheduleBean that starts now
      scheduleBean.init("now", "oneTimeOnly", "indefinite",
          -1, null, null, 0, 0, true);
    }

    return scheduleBean;
	}

}
