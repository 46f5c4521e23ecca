/*
 * Runs a multi-page web wizard that gathers settings for converting a database's files, recovery
 * area and spfile onto disk groups reached through an ASM connection, then submits that conversion
 * as a job. handleEvent takes each request, dispatches on the "event" parameter, and then picks
 * the page to render from the handler's result or, when that is null, from the train step in the
 * "value" parameter. All steps share one ConvertBean cached in the session under "convertBean";
 * getBean creates it on first use and every handler reads and updates that same instance. Form
 * posts are copied onto the bean by _onSubmitForm before validation or navigation. On "submitJob",
 * _getConvertAttributes flattens the bean into ConvertAttributes, and ConvertObject submits it.
 */
package oracle.sysman.db.util.convert;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.LovController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.DBJobController;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.remoteBrowser.RemoteBrowserController;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.util.convert.ConvertAttributes;
import oracle.sysman.emo.util.convert.ConvertObject;
import oracle.sysman.emo.util.convert.DatabaseFileItem;
import oracle.sysman.emo.util.convert.TargetAttributes;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class ConvertController extends DBJobController
{
	/**
	 * logger.
	 */
	private static final Category m_logger = Category.getInstance("em.jobs.convert");
	
    /**
     * Holds the message bundle class once it has been loaded. Each bundle lookup in this class
     * uses the same inline expression: reuse this value when set, otherwise call loadClass and
     * store the result. After the first lookup, later ones skip the class load.
     */
    static Class convertMsgClass;

  /**
   * Returns the name of the (first) page to be
   * shown when this controller was invoked from
   * somewhere outside (e.g. the navigator).
   *
   * @param pageInfo
   * @return
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    // Entry from outside the wizard goes through the same step mapping as in-wizard navigation, so
    // the "value" parameter or a step saved with a warning decides the page.
    return getDefaultPage(pageInfo);
  }
  /**
   * Maps a train step to a page name. The step comes from the "value" request parameter, or, when
   * that is absent, from the step saved on the bean when a warning page was shown. Steps "1" to
   * "5" map to source options, destination options, schedule, review and confirmation. No
   * pageInfo, no step, "6" or any other value gives null.
   */
  protected String getDefaultPage(PageInfo pageInfo)
  {
    if ( pageInfo != null)
    {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        String navIndex = servletRequest.getParameter("value");

        ConvertBean bean = (ConvertBean)getBean (pageInfo);
        if (bean != null && navIndex == null)
        {
            // Reads the step saved by setPageOnWarning and clears it, so a saved step is used
            // once. A later request without "value" then gets null here unless a new warning
            // stored another step.
            navIndex = bean.getCurrentPageIndexOnWarning();
            bean.setPageOnWarning(null, null);
        }
        if ( navIndex != null )
        {
            String sNavIndex = ConvertUIUtil.trimReqParam(navIndex);
            Hashtable errors = new Hashtable();
            // Every step value sets the maximum train value to 4 before the branches run,
            // including "5", "6" and unknown values.
            bean.setMaxNavValueConvert(4);

            if ( sNavIndex.equals("1") )
            {
                // Integer.parseInt("1") is just the constant 1; steps 1 to 4 record the current
                // train value the same way.
                bean.setNavValueConvert(Integer.parseInt("1"));
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("ConvertController.getDefaultPage(): Train index: " + bean.getTrainIndex());
                    m_logger.debug("ConvertController.getDefaultPage(): Max Nav Value: " + bean.getMaxNavValue());
                    m_logger.debug("ConvertController.getDefaultPage(): Nav Value: " + bean.getNavValue());
                }
                return (getSourceOptionPageName(servletRequest));
            } // if starting page
            else
            if ( sNavIndex.equals("2") )
            {
                bean.setNavValueConvert(Integer.parseInt("2"));
                if (m_logger.isEnabledFor(Priority.DEBUG))
                {
                    m_logger.debug("ConvertController.getDefaultPage(): Train index: " + bean.getTrainIndex());
                    m_logger.debug("ConvertController.getDefaultPage(): Max Nav Value: " + bean.getMaxNavValue());
                    m_logger.debug("ConvertController.getDefaultPage(): Nav Value: " + bean.getNavValue());
                }
                return (getDestPageName(pageInfo));
            } // if source options page
            else if ( sNavIndex.equals("3") )
            {
              bean.setNavValueConvert(Integer.parseInt("3"));
              // Entering the schedule step pushes the job properties from the bean. Any errors it
              // reports are shown on the schedule page as the "errors" attribute and do not block
              // the move.
              bean.setJobProperties(errors);
              if(errors != null && !errors.isEmpty())
                servletRequest.setAttribute("errors", errors);
              return(getSchedulePageName(servletRequest));
            } // if schedule page
            else if ( sNavIndex.equals("4") )
            {
              bean.setNavValueConvert(Integer.parseInt("4"));
              return(getReviewPageName(servletRequest));
            } // if review page
            else if ( sNavIndex.equals("5") )
            {
              // The confirmation step leaves the current train value as it was and only returns
              // the page name.
              return(getConfirmationPageName(servletRequest));
            } // if confirmation page
            else if ( sNavIndex.equals("6"))
            {
              // Step "6" logs an error and returns null, the same result as an unrecognized step,
              // but only this case logs.
              if(m_logger.isEnabledFor(Priority.ERROR))
                m_logger.error("ConvertController.getDefaultPage(): No such page!");
              return(null);
            } // else
        } // if navIndex != null
    } // if pageInfo != null
    return(null);
  } // getDefaultPage(..)

  /**
   * Resets the bean (stored in session)
   *
   * @param pageInfo
   */
  protected void resetBean(PageInfo pageInfo)
  {
	  // Removes the bean from both the request and the session cache, so the getBean call below
	  // builds and caches a fresh ConvertBean.
	  pageInfo.getServletRequest().removeAttribute("convertBean");
    removeCachedObject(pageInfo, "convertBean");
    ConvertBean bean = (ConvertBean)getBean(pageInfo);
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String targetDbName  = servletRequest.getParameter("target");
    String targetDbType  = servletRequest.getParameter("type");

    // Target name and type are copied only when the request carries both. If either is missing,
    // the fresh bean keeps its defaults.
    if(bean != null && targetDbName != null && targetDbType != null)
    {
      bean.setType(targetDbType);
      bean.setTargetDbName(targetDbName);
    }
    if (m_logger.isEnabledFor(Priority.DEBUG))
    {
    	m_logger.debug("ConvertController.resetBean(): Bean reset.");
    }
  } //resetBean(..)

  /**
   * Returns the session-cached ConvertBean after rebinding it to the current pageInfo, or builds,
   * configures and caches a new one. Because the new bean is cached before returning, later calls
   * in the same session get this same instance until resetBean removes it.
   */
  protected Object getBean(PageInfo pageInfo)
  {
    ConvertBean bean = null;
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    Hashtable errors = null;

    bean = (ConvertBean)getCachedObject(pageInfo, "convertBean");

    if(bean != null)
    {
        bean.setPageInfo(pageInfo);
        return(bean);
    }
    else
    {
        if (m_logger.isEnabledFor(Priority.DEBUG))
        {
        	m_logger.debug("ConvertController.getBean(): Initialize bean");
        }
    	bean = new ConvertBean();

        ScheduleBean scheduleBean = bean.getScheduleBean();
        if ( scheduleBean != null )
        {
            // Schedule dates on the schedule page follow the client's locale format.
            scheduleBean.setLocale(NLSUtil.getClientLocale(servletRequest));
            scheduleBean.setUseLocaleDateFormat(true);
        }

        // With an empty page URL the prefix is the context path plus "/console", for example
        // "/em/console" when the context path is "/em".
        bean.setURLPrefix(resolveURLPrefix(pageInfo, ""));

        bean.setPageInfo(pageInfo);
        errors = new Hashtable();
        // A failure to get the repository connection does not stop bean creation. The messages go
        // into the local table and, if any, into the "errors" request attribute for the page to
        // show.
        bean.setRepConnection(ConvertBean.getConnection(pageInfo,errors, servletRequest.getLocale()));
        if(errors!=null && !errors.isEmpty())
          servletRequest.setAttribute("errors", errors);

        // Set the client Locale
        bean.setBeanLocale(servletRequest.getLocale());

        // and cache it
        setCachedObject(pageInfo, "convertBean", bean);

        return(bean);
    } // else
  } // getBean(..)

  /**
   * Adds a "titleText"/"mainText" error pair when the database open mode, read over the bean's EM
   * connection, is not "OPEN" (compared ignoring case). A SQLException from the query adds the
   * exception message instead. Otherwise errors is left as it was.
   */
  private static void checkTargetDBOpenMode(ConvertBean a_bean, Hashtable errors, ResourceBundle a_rb)
  {
		  try {
			  if ( !(ConvertObject.getDBOpenMode(a_bean.getBeanEMConnection()) ).equalsIgnoreCase("OPEN") ) {
				  errors.put("titleText",a_rb.getString("ERR_TITLE_TEXT"));
				  errors.put("mainText", a_rb.getString("DATABASE_NOT_OPEN"));
			  }
		  }
		  catch(SQLException sqle)
		  {
			  errors.put("titleText",a_rb.getString("SQL_EXCEPTION_ERR"));
			  errors.put("mainText", sqle.getMessage());
		  }

	  return;
  }
  
  /**
   * Runs the full initialization for a fresh bean: common request checks, then the open-mode
   * check, then the repository-database check, then default properties. Each step runs only when
   * the earlier ones left errors empty. Any failure returns the starting page name with "errors"
   * set; success returns null.
   */
  protected String initializeBean(PageInfo pageInfo, ConvertBean a_convertBean)
  {
    String ErrCondition = initializeBeanCommon(pageInfo, a_convertBean);
    if(ErrCondition!=null)
      return ErrCondition;
    
    Hashtable errors = new Hashtable();
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    // The bundle is looked up by the message class's name for the request's locale, using the
    // lazily cached class.
    ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
    
    checkTargetDBOpenMode(a_convertBean, errors, convertBundle);
    
    if(errors!=null && !errors.isEmpty())
    {
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    
    // Records on the bean whether the target database is the repository database. _handleSubmitJob
    // and _getConvertAttributes read that flag later.
    checkTargetDBisRepositoryDB(servletRequest, a_convertBean, errors);
    
    if(errors!=null && !errors.isEmpty())
    {
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    
    //If no Errors detected, then use default bean properties
    a_convertBean.setDefaultBeanProperties(null, errors);
    
    if(errors!=null && !errors.isEmpty())
      servletRequest.setAttribute("errors", errors);
    
    return null;
  }

  /**
   * Same start as initializeBean, but seeds the defaults from templateAttrs and skips the
   * open-mode and repository-database checks. Returns an error page name only when
   * initializeBeanCommon fails.
   */
  public String initializeBeanFromTemplate(PageInfo pageInfo, ConvertBean a_convertBean,
                                           TargetAttributes templateAttrs)
  {
    String ErrCondition = initializeBeanCommon(pageInfo, a_convertBean);
    if(ErrCondition!=null)
      return ErrCondition;
    
    Hashtable errors = new Hashtable();
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    //If no Errors detected, then use default bean properties
    a_convertBean.setDefaultBeanProperties(templateAttrs, errors);
    
    if(errors!=null && !errors.isEmpty())
      servletRequest.setAttribute("errors", errors);
    
    return null;
  }
  
  /**
   * Checks that the bean exists and that the "target" and "type" parameters are non-blank, then
   * loads the bean from the request and login state. Each failed check sets the same INTERNAL_ERR
   * and INVALID_TGT messages and returns the starting page name. A repository connection error
   * also returns that page. Success returns null.
   */
  private String initializeBeanCommon(PageInfo pageInfo, ConvertBean a_convertBean)
  {
    Hashtable errors = new Hashtable();
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    
    ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);

    if (a_convertBean == null) {
      // could not get bean
      errors.put("titleText", convertBundle.getString("INTERNAL_ERR"));
      errors.put("mainText", convertBundle.getString("INVALID_TGT"));
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    
    String targetDbNameJSP = servletRequest.getParameter("target");
    String targetTypeJSP   = servletRequest.getParameter("type");
    
    if (targetDbNameJSP == null) {
      errors.put("titleText", convertBundle.getString("INTERNAL_ERR"));
      errors.put("mainText", convertBundle.getString("INVALID_TGT"));
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    else if(targetDbNameJSP.trim().length() == 0) {
      errors.put("titleText", convertBundle.getString("INTERNAL_ERR"));
      errors.put("mainText", convertBundle.getString("INVALID_TGT"));
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    
    if (targetTypeJSP == null) {
      errors.put("titleText", convertBundle.getString("INTERNAL_ERR"));
      errors.put("mainText", convertBundle.getString("INVALID_TGT"));
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    else if (targetTypeJSP.trim().length() == 0) {
      errors.put("titleText", convertBundle.getString("INTERNAL_ERR"));
      errors.put("mainText", convertBundle.getString("INVALID_TGT"));
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    
    // The ASM instance is first marked as present. _handleReset clears this flag when the request
    // has "asm=no".
    a_convertBean.setIsASMInstanceExist(true);
    a_convertBean.setPageInfo(pageInfo);
    a_convertBean.setType(targetTypeJSP);
    a_convertBean.setTargetDbName(targetDbNameJSP);
    a_convertBean.setRepConnection(ConvertBean.getConnection(pageInfo, errors, servletRequest.getLocale()));
    if(errors!=null && !errors.isEmpty())
    {
      servletRequest.setAttribute("errors", errors);
      return(getAsmPageName(servletRequest));
    }
    a_convertBean.setConsolePath(ConvertUIUtil.getConsolePath(pageInfo));

    // Set the client Locale
    a_convertBean.setBeanLocale(servletRequest.getLocale());
    // The EM user and the source database credentials come from the current login state, not from
    // form fields.
    a_convertBean.setEMUsrname(LoginUtil.getUserName(servletRequest));
    
    a_convertBean.setSrcDBUsername(DBLoginUtil.getUsername(pageInfo));
    a_convertBean.setSrcDBPassword(DBLoginUtil.getPassword(pageInfo));
    a_convertBean.setSrcDBRole(DBLoginUtil.getRole(pageInfo));
    // setSrcDBPort receives the login connect string from DBLoginUtil.
    a_convertBean.setSrcDBPort(DBLoginUtil.getConnectString(pageInfo));
    a_convertBean.setBeanEMConnection(getEMConnection(pageInfo));
    String isTest = servletRequest.getParameter("asmTest");
    if ( isTest != null )
    {
        // Only the exact lowercase value "true" turns test mode on. Any other value, such as
        // "TRUE", leaves the bean's setting unchanged.
        if ( isTest.equals("true") )
        {
            a_convertBean.setAsmTest(true);
        }
    }
    
    return null;
  }
  
  /** Overridden to return a null.
  *
  * @param pageInfo
  * @return null
  */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return(null);
  }

  /**
   * To customize the subsequent handling of an event
   * the method onEvent should be overridden
   */
  protected String onEvent(String eventName, PageInfo pageInfo)
                                                throws ServletException, IOException
  {
    // Every event first copies the "type" parameter onto the bean, before dispatch, so every
    // handler below sees the type from this request.
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    ConvertBean bean = (ConvertBean)getBean(pageInfo);
    String targetType  = servletRequest.getParameter("type");
    bean.setType(targetType);

    if (eventName != null)
    {
      // Event names are trimmed and then matched exactly. An unmatched name returns null, and
      // handleEvent then falls back to getNewPage and the "value" step.
      String sEventName = ConvertUIUtil.trimReqParam(eventName);
      if (sEventName.equals("reset"))
      {
        return(_handleReset(pageInfo));
      }

      else if (sEventName.equals("continueEvent"))
      {
        return(_handleContinue(pageInfo));
      }

      else if ( sEventName.equals("submitJob") )
      {
        return(_handleSubmitJob(pageInfo));
      }
      else if (sEventName.equals("customizeConvert"))
      {
          return(_handleCustomize(pageInfo, bean));
      } // if (sEventName.equals("customizeConvert"))
      else if (sEventName.equals("applyCustomizeConvert"))
      {
          return(_handleApplyCustomize(pageInfo, bean));
      } // if (sEventName.equals("applyCustomizeConvert"))
      else if (sEventName.equals("revertCustomizeConvert"))
      {
          return(_handleRevertCustomize(pageInfo, bean));
      } // if (sEventName.equals("revertCustomizeConvert"))
      else if (sEventName.equals("cancelCustomizeConvert"))
      {
          return(_handleCancelCustomize(pageInfo, bean));
      } // if (sEventName.equals("cancelCustomizeConvert"))
      else if (sEventName.equals("multiplex"))
      {
          return(_handleMultiplex(pageInfo, bean));
      } // if (sEventName.equals("multiplex"))
      else if (sEventName.equals("applyMultiplex"))
      {
          return(_handleApplyMultiplex(pageInfo, bean));
      } // if (sEventName.equals("applyMultiplex"))
      else if (sEventName.equals("cancelMultiplex"))
      {
          return(_handleCancelMultiplex(pageInfo, bean));
      } // if (sEventName.equals("cancelMultiplex"))
      else if (sEventName.equals("viewRecoveryFiles"))
      {
          return(_handleViewRecoveryFiles(pageInfo, bean));
      } // if (sEventName.equals("viewRecoveryFiles"))
      else if (sEventName.equals("viewRedologsControlfiles"))
      {
          return(_handleViewRedologsControlfiles(pageInfo, bean));
      } // if (sEventName.equals("viewRedologsControlfiles"))
      else if (sEventName.equals("finishViewRecoveryFiles"))
      {
          return(_handleFinishViewRecoveryFiles(pageInfo, bean));
      } // if (sEventName.equals("finishViewRecoveryFiles"))
      else if (sEventName.equals("finishViewRedologsControlfiles"))
      {
          return(_handleFinishViewRedologsControlfiles(pageInfo, bean));
      } // if (sEventName.equals("finishViewRedologsControlfiles"))
      else if (sEventName.equals("populateDfDiskGroup"))
      {
          // The four populate events share one handler and differ only in the bean table they act
          // on.
          return(_handlePopulateAllDir(pageInfo, "datafileListTableConvert", bean));
      } // if (sEventName.equals("populateDfDiskGroup"))
      else if (sEventName.equals("populateCfDiskGroup"))
      {
          return(_handlePopulateAllDir(pageInfo, "controlfileListTableConvert", bean));
      } // if (sEventName.equals("populateCfDiskGroup"))
      else if (sEventName.equals("populateLfDiskGroup"))
      {
          return(_handlePopulateAllDir(pageInfo, "logfileListTableConvert", bean));
      } // if (sEventName.equals("populateLfDiskGroup"))
      else if (sEventName.equals("populateTfDiskGroup"))
      {
          return(_handlePopulateAllDir(pageInfo, "tempfileListTableConvert", bean));
      } // if (sEventName.equals("populateTfDiskGroup"))
      else if (sEventName.equals("show"))
      {
          return(_handleShowDatabaseFiles(pageInfo, bean));
      } // if (sEventName.equals("show"))
      else if (sEventName.equals("hide"))
      {
          return(_handleHideDatabaseFiles(pageInfo, bean));
      } // if (sEventName.equals("hide"))
      else if (sEventName.equals("warningNo"))
      {
          return(_handleWarningNo(pageInfo, bean));
      } // if (sEventName.equals("warningNo"))
      else if (sEventName.equals("warningYes"))
      {
          return(_handleWarningYes(pageInfo, bean));
      } // if (sEventName.equals("warningYes"))
    }// if
    return(null);
  } // onEvent(..)

  /**
   * This is a protected method that overrides the generic
   * sorting action code.
   * We override it here in order to support local sorting
   * in multipage field lists that exist across pages of the
   * wizard.
   */
  protected String handleSort(PageInfo pageInfo)
                                throws ServletException, IOException
  {
    // Binds the posted form first, so edits on the current wizard page are kept before the table
    // is re-sorted and the same page is shown again.
    onSubmitForm(pageInfo);
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    try
    {
      String source = servletRequest.getParameter("source");

      if ((source==null) || (source.equals("")) )
      {
        return(pageName);
      } // if

      // "source" names a property of the bean, for example "datafileListTableConvert", and the
      // table object is read from that property.
      Object uiSource = getSourceObject(pageInfo,source);
      if (uiSource != null)
      {
        if ( uiSource instanceof TwoDDataSource )
        {
          TwoDDataSource ds = (TwoDDataSource) uiSource;
          String value = servletRequest.getParameter("value");
          if (value == null || value.equals(""))
            return(pageName);
          // "value" is the column index. A non-numeric value throws NumberFormatException, which
          // the catch below turns into a ServletException.
          int sortCol = Integer.parseInt(value);
          String orderValue = servletRequest.getParameter("state");
          boolean sortOrder = orderValue != null && orderValue.equals("ascending");
          // The second sort argument is the negation of "state equals ascending". For example,
          // value "2" with state "ascending" calls ds.sort(2, false), and any other or missing
          // state calls ds.sort(2, true).
          ds.sort(sortCol, !sortOrder);
          if ( ds instanceof TableUIDataSource )
          {
            TableUIDataSource tuds = (TableUIDataSource)ds;
            // After sorting, a paged table goes back to its first row, so the user sees the start
            // of the newly ordered list.
            tuds.setIndexOfFirstVisibleRow(0);
          }
        } // if ( uiSource instanceof TwoDDataSource )
      }// if (uiSource != null)
      return pageName;
    } // try
    catch(Exception e)
    {
      // Any failure, whether reflection, parse or sort, reaches the caller only as a
      // ServletException carrying the original exception's text.
      throw new ServletException(e.toString());
    }
  } // handleSort(..)

  /**
   * This protected method converts a symbolic source name
   * as referenced in TableUIBean into the real (java type)
   * source object which can be sorted (see handleSort).
   * @param pageInfo
   * @param sourceName
   * @return
   */
  protected Object getSourceObject(PageInfo pageInfo, String sourceName)
      throws IntrospectionException, InvocationTargetException,
             IllegalAccessException
  {
    Object bean = getBean(pageInfo);
    if (bean == null)
      return(null);
    // Reads the bean property whose name is sourceName. handleSort and onGoto then act on the
    // returned object only when it is one of the table data source types.
    Object uiSource = BeanUtils.readBeanProperty(bean, sourceName);
    return(uiSource);
  } // getSourceObject(..)

    /**
  * Returns the  ConvertBean object which stores configuration settings
  * the convert wizard uses. Also resets the bean before sending it.
  *
  * @param pageInfo
  * @return ConvertBean object
  */
  public ConvertBean getConvertBean(PageInfo pageInfo)
  {
      _handleReset(pageInfo);    // Will reset the ConvertBean object to its
                                 // initial state and assign it to the session
                                 // so that the ConvertBean object instance stored
                                 // is the same as the one returned here.
      return (ConvertBean)getBean(pageInfo);
  } // End of getConvertBean(..)

  /**
   * Rebuilds the wizard state. resetBean drops the cached bean, getBean creates a new one, and
   * initializeBean fills it. The page name that initializeBean returns is not used here; its
   * errors reach the page through the "errors" request attribute.
   */
  private String _handleReset(PageInfo pageInfo)
  {

    resetBean(pageInfo);

    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    ConvertBean bean = (ConvertBean)getBean(pageInfo);
    initializeBean(pageInfo, bean);
    String clicked = servletRequest.getParameter("asm");
    // "asm=no" clears both ASM flags, which skips the ASM login setup below.
    if ( clicked != null )
    {
        if ( clicked.equals("no"))
        {
            bean.setIsASMInstanceExist(false);
            bean.setIsASMTargetExist(false);
        }
    }
    // Both branches return the starting page. The only difference is that the ASM login state is
    // prepared first when both the instance and its target exist.
    if ( bean.getIsASMInstanceExist() && bean.getIsASMTargetExist() )
    {
        setupASMLoginPage(pageInfo, bean);
        return(getAsmPageName(servletRequest));
    }
    return(getAsmPageName(servletRequest));
  }
  
  /**
   * Tries an ASM connection to the bean's ASM instance as target type "osm_instance". The bean is
   * marked connected only when a connection came back, no errors were recorded, and a stored
   * username exists for that instance. A SQLException leaves asmConn null, so the bean is not
   * marked connected.
   */
  protected void setupASMLoginPage(PageInfo pageInfo, ConvertBean bean)
  {
      HttpServletRequest servletRequest = pageInfo.getServletRequest();
      String asmInst = bean.getAsmInstance();
      OracleConnection asmConn = null;
      Hashtable errors = new Hashtable();
      try
      {
          asmConn = ConvertUIUtil.getASMConnection(pageInfo, asmInst,
                                                   "osm_instance", null, null,
                                                   null, false,
                                                   errors);
      }
      catch(SQLException sqle)
      {
      }
      if (asmConn != null)
      {
          if (errors.size() == 0)
          {
              String usrName =
                  DBLoginUtil.getUsername(servletRequest, asmInst,
                                          "osm_instance");
              if ( usrName != null )
                  bean.setAsmConnected(true);
          }
      }
      // The sys password is copied from the ASM instance's login bean only when the bean has none
      // yet, so a value already entered is never overwritten.
      String sysPwd = bean.getSysPassword();
      if (sysPwd == null || sysPwd.length() == 0)
      {
          LoginBean loginBean =
           (LoginBean)LoginController.getLoginBean(pageInfo, asmInst,
                                                   "osm_instance");
          sysPwd = loginBean.getPassword();
          if ( sysPwd != null )
              bean.setSysPassword(sysPwd);
      }
  }

  /**
   * Handles Continue on the starting page. It binds the form, validates, and registers the target
   * when needed. Any error keeps the user on the starting page; otherwise the wizard moves to step
   * 1, source options, with the maximum train value set to 4.
   */
  protected String _handleContinue(PageInfo pageInfo)
  {
    if( pageInfo != null )
    {
      HttpServletRequest servletRequest = pageInfo.getServletRequest();

      Hashtable errors = onSubmitForm(pageInfo);
      ConvertBean bean = (ConvertBean)getBean (pageInfo);

      if (bean != null)
      {
        errors = new Hashtable();
        Hashtable warnings = new Hashtable();
        Hashtable infos = new Hashtable();
        Hashtable messageTypes = new Hashtable();

        // validateConvert fills the four tables passed in. Only errors stop this step here;
        // warnings and infos are not acted on.
        bean.validateConvert(errors, warnings, infos, messageTypes);
        if(messageTypes!=null && !messageTypes.isEmpty())
          servletRequest.setAttribute("messageTypes",messageTypes);
        if(errors!=null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors",errors);
          // The same error table is published under both "errors" and "messages".
          servletRequest.setAttribute("messages",errors);
          return(getAsmPageName(servletRequest));
        }

        // The target is added only when the bean reports the ASM instance as established without
        // its target. An addTarget error keeps the starting page.
        if(bean.getIsASMTgtNotEstInstEst()) //Check if Target is not cluster but ASM is in cluster
        {
          bean.addTarget(errors);
          if(errors!=null && !errors.isEmpty())
          {
            servletRequest.setAttribute("errors",errors);
            return(getAsmPageName(servletRequest));
          }
        }

        bean.setMaxNavValueConvert(4);
        bean.setNavValueConvert(Integer.parseInt("1"));
        return(getSourceOptionPageName(servletRequest));
      }
    }
    return(null);
  }

  //This function handles the submitJob event
    private String _handleSubmitJob(PageInfo pageInfo)
    {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);

        ConvertBean bean = (ConvertBean)getBean(pageInfo);
        ConvertAttributes convertAttrs = null;

        if (bean != null)
        {
            try
            {  
              convertAttrs = _getConvertAttributes(bean, new ConvertAttributes()); //New ConvertJob
            }
            catch (SQLException e) {
                if (m_logger.isEnabledFor(Priority.ERROR))
                {
                    m_logger.error("ConvertController._handleSubmitJob(): SQLException: " + e.getMessage());
                }
                Hashtable errorTable = new Hashtable();
                errorTable.put("titleText", convertBundle.getString("SQL_EXCEPTION_ERR"));
                errorTable.put("mainText", e.getMessage());
                servletRequest.setAttribute("errors", errorTable);
                return(getConfirmationPageName(servletRequest));
            }
            catch (NumberFormatException e) {
                if (m_logger.isEnabledFor(Priority.ERROR))
                {
                    m_logger.error("ConvertController._handleSubmitJob(): NumberFormatException: " + e.getMessage());
                }
                Hashtable errorTable = new Hashtable();
                errorTable.put("titleText", convertBundle.getString("EXCEPTION"));
                errorTable.put("mainText", e.getMessage());
                servletRequest.setAttribute("errors", errorTable);
                return(getConfirmationPageName(servletRequest));
            }

            if (convertAttrs != null)
            {
                try
                {
                	// The attributes are printed before the job object is built; an exception
                	// anywhere from here to the confirmation setup is handled by the catch below.
                	convertAttrs.printConvertAttributes();
                    ConvertObject convertObject = new ConvertObject(convertAttrs);
                	convertObject.submitConvertJob();
                	
                	if (m_logger.isEnabledFor(Priority.INFO))
                    {
                    	m_logger.info("ConvertController._handleSubmitJob(): Convert job submitted!");
                    }
                    
                    // The SUBMIT_FAIL-free message gets an extra sentence when the target is the
                    // repository database. For other targets the {0} placeholder in
                    // SUBMIT_SUC_MESSAGE is filled with an empty string.
                    String suffix = "";
                    if ( bean.getTargetDBReposDB() )
                    	suffix = convertBundle.getString("SUBMIT_SUC_MESSAGE_1");
                    
                    Object [] argument = {suffix};
                    Hashtable confirmations = new Hashtable();
                	confirmations.put("titleText", convertBundle.getString("SUBMIT_SUC_TITLETEXT"));
                	confirmations.put("mainText", MessageFormat.format(convertBundle.getString("SUBMIT_SUC_MESSAGE"), argument));
                        if (servletRequest != null) {
                            servletRequest.setAttribute("confirmation", confirmations);
                        }
                }
                catch(Exception e) {
                    if (e.getMessage() != null) {
                        if (m_logger.isEnabledFor(Priority.ERROR))
                        {
                            m_logger.error("ConvertController._handleSubmitJob(): Exception: " + e.getMessage());
                        }
                    }
                    else {
                        if (m_logger.isEnabledFor(Priority.ERROR))
                        {
                            m_logger.error("ConvertController._handleSubmitJob(): Exception: " +
                                                    getStackTrace(e));
                        }
                    }
                    Hashtable allerrors = new Hashtable();
                    allerrors.put("titleText", convertBundle.getString("SUBMIT_FAIL"));
                    // An exception with no message gets its full stack trace as the main text, so
                    // the page never shows an empty error body.
                    if    (e.getMessage() != null)
                          allerrors.put("mainText", e.getMessage());
                    else
                          allerrors.put("mainText", getStackTrace(e));
                    servletRequest.setAttribute("errors", allerrors);
                }
            }
            else {
                Hashtable errors = new Hashtable();
                errors.put("mainText", convertBundle.getString("INTERNAL_ERR"));
                errors.put("titleText", convertBundle.getString("SUBMIT_FAIL"));
                servletRequest.setAttribute("errors", errors);
            }
        } // if (bean != null)
        else
        {
            Hashtable errors = new Hashtable();
            errors.put("mainText", convertBundle.getString("INTERNAL_ERR"));
            errors.put("titleText", convertBundle.getString("SUBMIT_FAIL"));
            servletRequest.setAttribute("errors", errors);
        }
        return (getConfirmationPageName(servletRequest));
    } // End _handleSubmitJob(PageInfo pageInfo)

    /**
     * Renders the full stack trace of e into a string. The StringWriter starts at 1000 characters
     * and grows as needed for longer traces.
     */
    private static final String getStackTrace(Throwable e) {
        StringWriter sw = new StringWriter(1000);
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Opens the advanced destination page for per-file locations. It binds the form, saves the
     * current file tables so a later cancel can restore them, fills default locations, and points
     * list-of-values lookups at the ASM connection.
     */
    public String _handleCustomize(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        Hashtable errors = _onSubmitForm(pageInfo, bean);
        errors = new Hashtable();
        if (bean != null)
        {
            // The backup has to be taken before setDefaultDatafileLocationsForCustomization
            // changes the tables; _handleCancelCustomize restores from it through
            // setDatasourceOnCancelConvert.
            bean.backOldDatasourceForCancelConvert();
            bean.setDefaultDatafileLocationsForCustomization();
            LovController.setSpecialEMConnection(bean.getPageInfo(),
                                                 bean.getBeanASMConnection());
        }
        if(errors!=null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors",errors);
          return(getDestPageName(pageInfo));
        }
        return(getAdvDestAsmPageName(servletRequest));
      } //if pageInfo != null
      return(null);
    } // _handleCustomize(..)

    /**
     * Applies custom file locations. Validation errors, or info messages, keep the user on the
     * advanced page. Otherwise the customization is marked applied, and the user goes to the
     * warning page if there are warnings, or back to destination options.
     */
    public String _handleApplyCustomize(PageInfo pageInfo, ConvertBean bean)
    {
        if( pageInfo != null )
        {
            HttpServletRequest servletRequest = pageInfo.getServletRequest();
            ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
            Hashtable errors = new Hashtable();
            Hashtable warnings = new Hashtable();
            Hashtable infos = new Hashtable();
            Hashtable messageTypes = new Hashtable();

            errors = _onSubmitForm(pageInfo, bean);
            if (bean != null)
            {
              errors = new Hashtable();
              bean.validateConvert(errors, warnings, infos, messageTypes);
            }
            if(messageTypes!=null && !messageTypes.isEmpty())
              servletRequest.setAttribute("messageTypes", messageTypes);
            if(errors!=null && !errors.isEmpty())
            {
              servletRequest.setAttribute("errors", errors);
              servletRequest.setAttribute("messages", errors);
              return(getAdvDestAsmPageName(servletRequest));
            }
            // Info messages are published under "errors" and "messages" with mesgType "info", so
            // the page uses the same message area and only the type changes.
            if(infos!=null && !infos.isEmpty())
            {
              servletRequest.setAttribute("errors", infos);
              servletRequest.setAttribute("messages", infos);
              bean.setMesgType("info");
              return(getAdvDestAsmPageName(servletRequest));
            }

            Hashtable statusMessages = new Hashtable();
            statusMessages.put("Applied", convertBundle.getString("APPLIED"));
            servletRequest.setAttribute("info", statusMessages);
            // The customized flag is set before warnings are checked, so it stays set even when
            // the user goes on to the warning page.
            bean.setIsDatafilesCustomized(true);
            if( warnings != null && !warnings.isEmpty())
            {
              servletRequest.setAttribute("warnings", warnings);
              // Saves the advanced page as the page to return to, with no step index.
              // _handleWarningNo returns to it, and _handleWarningYes matches on it to go on to
              // destination options.
              bean.setPageOnWarning(getAdvDestAsmPageName(servletRequest), null);
              return(getWarningPageName(servletRequest));
            }
            return(getDestPageName(pageInfo));
        } //if pageInfo != null
        return(null);
    }// _handleApplyCustomize(..)

    /**
     * Resets the file tables to their first settings. The "Reverted" info message is set even when
     * the reset reported errors, and the user always returns to destination options.
     */
    public String _handleRevertCustomize(PageInfo pageInfo, ConvertBean bean)
    {
          if( pageInfo != null)
          {
              HttpServletRequest servletRequest = pageInfo.getServletRequest();
              ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
              Hashtable errors = new Hashtable();
              if (bean != null)
              {
                  bean.setUpTableInitialSettingsConvert(errors);
              }
              if(errors!=null && !errors.isEmpty())
              {
                servletRequest.setAttribute("errors",errors);
              }

              Hashtable confirmations = new Hashtable();
              confirmations.put("Reverted", convertBundle.getString("REVERTED"));

              if(servletRequest!=null)
                servletRequest.setAttribute("info", confirmations);

              return(getDestPageName(pageInfo));
          }
          return(null);
    }

    /**
     * Restores the file tables saved by _handleCustomize and returns to destination options with a
     * "Cancelled" info message.
     */
    public String _handleCancelCustomize(PageInfo pageInfo, ConvertBean bean)
    {
          if( pageInfo != null)
          {
              HttpServletRequest servletRequest = pageInfo.getServletRequest();
              ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
              if (bean != null)
              {
                  bean.setDatasourceOnCancelConvert();
              }

              Hashtable confirmations = new Hashtable();
              confirmations.put("Cancelled", convertBundle.getString("CANCELLED"));

              if(servletRequest!=null)
                servletRequest.setAttribute("info", confirmations);

              return(getDestPageName(pageInfo));
          }
          return(null);
    }

    /**
     * Opens the multiplex locations page. It binds the form, saves the current multiplex locations
     * for a later cancel, and points list-of-values lookups at the ASM connection.
     */
    public String _handleMultiplex(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        Hashtable errors = _onSubmitForm(pageInfo, bean);
        errors = new Hashtable();
        if (bean != null)
        {
            bean.backOldMultiplexLocationsForCancel();
            LovController.setSpecialEMConnection(bean.getPageInfo(),
                                                 bean.getBeanASMConnection());
        }
        if(errors!=null && !errors.isEmpty())
        {
          servletRequest.setAttribute("errors",errors);
          return(getDestPageName(pageInfo));
        }
        return(getMultiplexPageName(servletRequest));
      } //if pageInfo != null
      return(null);
    } // _handleMultiplex(..)

    /**
     * Same validation pattern as _handleApplyCustomize, but for multiplex locations. Errors or
     * infos keep the multiplex page, and warnings are not acted on.
     */
    public String _handleApplyMultiplex(PageInfo pageInfo, ConvertBean bean)
    {
        if( pageInfo != null )
        {
            HttpServletRequest servletRequest = pageInfo.getServletRequest();
            ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
            Hashtable errors = new Hashtable();
            Hashtable warnings = new Hashtable();
            Hashtable infos = new Hashtable();
            Hashtable messageTypes = new Hashtable();

            errors = _onSubmitForm(pageInfo, bean);
            if (bean != null)
            {
              errors = new Hashtable();
              bean.validateConvert(errors, warnings, infos, messageTypes);
            }
            if(messageTypes!=null && !messageTypes.isEmpty())
              servletRequest.setAttribute("messageTypes",messageTypes);
            if(errors!=null && !errors.isEmpty())
            {
              servletRequest.setAttribute("errors",errors);
              servletRequest.setAttribute("messages",errors);
              return(getMultiplexPageName(servletRequest));
            }
            if(infos!=null && !infos.isEmpty())
            {
              servletRequest.setAttribute("errors", infos);
              servletRequest.setAttribute("messages", infos);
              bean.setMesgType("info");
              return(getMultiplexPageName(servletRequest));
            }

            // Multiplex locations are committed only after validation passed with no errors and no
            // infos.
            bean.setMultiplexLocs();

            Hashtable statusMessages = new Hashtable();
            statusMessages.put("Applied", convertBundle.getString("MULTIPLEX_APPLIED"));
            servletRequest.setAttribute("info", statusMessages);
            return(getDestPageName(pageInfo));

        } //if pageInfo != null
        return(null);
    }// _handleApplyMultiplex(..)

    public String _handleCancelMultiplex(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
          HttpServletRequest servletRequest = pageInfo.getServletRequest();
          ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
          if (bean != null)
          {
              // Restores the locations saved by _handleMultiplex.
              bean.setMultiplexLocationsOnCancel();
          }
        Hashtable confirmations = new Hashtable();
        confirmations.put("Cancelled", convertBundle.getString("MULTIPLEX_CANCELLED"));

        if(servletRequest!=null)
          servletRequest.setAttribute("info", confirmations);

        return(getDestPageName(pageInfo));
      }
      return(null);
    }

    public String _handleViewRecoveryFiles(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        // Binding the form before leaving keeps the current page's edits on the bean while the
        // read-only view is shown.
        _onSubmitForm(pageInfo, bean);
        return(getRecoveryPageName(pageInfo.getServletRequest()));
      }
      return(null);
    }

    public String _handleViewRedologsControlfiles(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        _onSubmitForm(pageInfo, bean);
        return(getRedologPageName(pageInfo.getServletRequest()));
      }
      return(null);
    }

    public String _handleFinishViewRecoveryFiles(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        // Finishing the recovery files view returns to destination options.
        return(getDestPageName(pageInfo));
      }
      return(null);
    }

    public String _handleFinishViewRedologsControlfiles(PageInfo pageInfo, ConvertBean bean)
    {
      if( pageInfo != null )
      {
        // Finishing the redo log and control file view returns to the multiplex page, not to
        // destination options.
        return(getMultiplexPageName(pageInfo.getServletRequest()));
      }
      return(null);
    }

  /**
   * Copies the table's override disk group onto every row of the table named by source, after
   * binding the form, and redisplays the advanced page. A null source or bean returns null, so
   * handleEvent falls back to the step mapping.
   */
  public String _handlePopulateAllDir(PageInfo pageInfo, String source, ConvertBean bean)
  {
      if ( source != null )
      {
          _onSubmitForm(pageInfo, bean);
          if(bean != null)
          {
        	  _populateAllDir(bean, source);
        	  return(getAdvDestAsmPageName(pageInfo.getServletRequest()));
          }
      }
      return(null);
  }

	public String _handleShowDatabaseFiles(PageInfo pageInfo, ConvertBean bean)
	{
      _onSubmitForm(pageInfo, bean);
	  if(bean != null)
	  {
		  // Only toggles whether the review page lists the database files, then shows the review
		  // page again.
		  bean.setShowDatabaseFiles(true);
		  return(getReviewPageName(pageInfo.getServletRequest()));
	  }
      return(null);
	}

	public String _handleHideDatabaseFiles(PageInfo pageInfo, ConvertBean bean)
	{
      _onSubmitForm(pageInfo, bean);
	  if(bean != null)
	  {
		  bean.setShowDatabaseFiles(false);
		  return(getReviewPageName(pageInfo.getServletRequest()));
	  }
	  return(null);
	}
	
    /**
     * Returns the page that was stored when the warning was raised, so answering No shows that
     * page again.
     */
    public String _handleWarningNo(PageInfo pageInfo, ConvertBean bean)
    {
        if(bean != null)
            return(bean.getCurrentPageOnWarning());
        return(null);
    }

    public String _handleWarningYes(PageInfo pageInfo, ConvertBean bean)
    {
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        // Only warnings raised from the advanced destination page are answered here, by moving on
        // to destination options. For warnings stored by handleGoto this returns null, and
        // getNewPage then uses the step index saved with the warning when the request has no
        // "value".
        if(bean != null && bean.getCurrentPageOnWarning().equals(getAdvDestAsmPageName(servletRequest)))
        {
            // The "Applied" message is shown once, and the flag is cleared so a later Yes does not
            // repeat it.
            if(bean.isFilenamesCustomizedForWarning())
            {
              ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
              Hashtable statusMessages = new Hashtable();
              statusMessages.put("Applied", convertBundle.getString("APPLIED"));
              servletRequest.setAttribute("info", statusMessages);
              bean.setFilenamesCustomizedForWarning(false);
            }
            return(getDestPageName(pageInfo));
        }
        return(null);
    }

  /**
   * The page-name methods here and below each pass a fixed page path to ConvertUIUtil.mapHelpPage
   * and return its result; this one is the wizard's starting page.
   */
  protected String getAsmPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_StartingPage",
                                    null));
  } // starting page

  protected String getSourceOptionPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_SourceOptions",
                                    null));
  } // source options page

  /**
   * Takes a PageInfo rather than a request like the others; _onSubmitForm also uses this result to
   * recognize posts from the destination options page.
   */
  protected String getDestPageName(PageInfo pageInfo)
  {
      return(ConvertUIUtil.mapHelpPage(pageInfo.getServletRequest(),
                                       "database/convert/convert_DestOptions",
                                       null));
  } // target location customization page

  protected String getMultiplexPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_MultiplexLocations",
                                    null));
  } // multiplex locations customization page

  protected String getRedologPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_RedologsControlfiles",
                                    null));
  } // view redologs & ctrlfiles page

  protected String getRecoveryPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_RecoveryRelatedFiles",
                                    null));
  } // view recovery related files page


  /**
   * The advanced destination page holds the per-file location tables; the customize, apply,
   * populate and warning handlers return to it.
   */
  protected String getAdvDestAsmPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_AdvDestOptions",
                                    null));
  } // Advanced DF & CF page for this convert job.

  protected String getSchedulePageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_Schedule",
                                    null));
  } // Job Schedule information page for this convert job.

  protected String getReviewPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_Review",
                                    null));
  } // review page

  protected String getConfirmationPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,
                                    "database/convert/convert_Confirm",
                                    null));
  } // confirmation page

  protected String getWarningPageName(HttpServletRequest servletRequest)
  {
      return(ConvertUIUtil.mapHelpPage(servletRequest,"database/convert/convert_Warning",null));
  } // Warning page before proceeding with customize locations page.

  /* service function */
  public void _populateAllDir(ConvertBean bean, String source)
  {
	  String overrideLocation = "";
	  if ( source.equals("datafileListTableConvert") ) {
		  overrideLocation = bean.getOverrideDfDiskGroup();
		  if ( overrideLocation != null && overrideLocation.trim().length() != 0 )
			  bean.populateAllDfDirConvert();
	  }
	  else if ( source.equals("controlfileListTableConvert") ) {
		  overrideLocation = bean.getOverrideCfDiskGroup();
		  if ( overrideLocation != null && overrideLocation.trim().length() != 0 )
			  bean.populateAllCfDirConvert();
	  }
	  else if ( source.equals("logfileListTableConvert") ) {
		  overrideLocation = bean.getOverrideLfDiskGroup();
		  if ( overrideLocation != null && overrideLocation.trim().length() != 0 )
			  bean.populateAllLfDirConvert();
	  }
	  else if ( source.equals("tempfileListTableConvert") ) {
		  overrideLocation = bean.getOverrideTfDiskGroup();
		  if ( overrideLocation != null && overrideLocation.trim().length() != 0 )
			  bean.populateAllTfDirConvert();
	  }
  } //_populateAllDir()

  /**
   * Copies the posted request parameters onto the bean and returns the binding errors, or null
   * when there are none, so callers never get an empty table. The three location error flags are
   * cleared first, so errors from an earlier validation do not stay visible.
   */
  public Hashtable _onSubmitForm(PageInfo pageInfo, ConvertBean bean)
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();

    bean.setShowDatabaseFileLocError(false);
    bean.setShowRecoveryFileLocError(false);
    bean.setShowRecoveryFileSizeError(false);

    String pageName = servletRequest.getParameter("pageName");

    // Parameters listed here are left out of the generic copy for the page that posted, so the
    // bean keeps its values for them. For example, a post from source options does not set
    // convertDatabaseFiles or suspendSwitch.
    Vector svecAvoidArray = new Vector(); //Request parameter names that will not be set in the bean (ConvertBean)
    if(pageName!=null && pageName.indexOf("database/convert/convert_SourceOptions")>=0)
    {
      svecAvoidArray.add("convertDatabaseFiles");
      svecAvoidArray.add("suspendSwitch");
      svecAvoidArray.add("convertRecoveryAreaFiles");
      svecAvoidArray.add("parallelizeFileCopy");
    }
    // Destination options are recognized through the mapped name from getDestPageName, while the
    // other pages are matched on their literal paths.
    if(pageName!=null && pageName.indexOf(getDestPageName(pageInfo))>=0)
    {
      svecAvoidArray.add("convertSpfile");
      svecAvoidArray.add("deleteDatabase");
    }
    
	if (pageName != null && pageName.indexOf("database/convert/convert_StartingPage") >= 0) {
		svecAvoidArray.add("saveAsmPrefCreds");
	}
    
    BeanUtils.setPropertiesFromRequest(bean, servletRequest, errors, svecAvoidArray);
    // The schedule page also binds the same request onto the ScheduleBean, and its errors go into
    // the same table.
    if(pageName!=null && pageName.indexOf("database/convert/convert_Schedule")>=0)
    {
      ScheduleBean scheduleBeanInstance = bean.getScheduleBean();
      if(scheduleBeanInstance!=null)
      {
        BeanUtils.setPropertiesFromRequest(scheduleBeanInstance, servletRequest, errors);
      }
    }

    if(pageName != null)
      ConvertUIUtil.mapHelpPage(servletRequest, pageName.substring(1), null);
    if(errors != null && !errors.isEmpty())
      return(errors);
    return(null);
  } // _onSubmitForm(..)

  /**
   * Binds the form onto the session bean; returns null both when no bean exists and when binding
   * reported no errors.
   */
  protected Hashtable onSubmitForm(PageInfo pageInfo)
  {
    ConvertBean bean = (ConvertBean)getBean(pageInfo);
    if (bean == null)
      return(null);
    Hashtable errors = _onSubmitForm(pageInfo, bean);
    return(errors);
  } // onSubmitForm(..)

  /**
   * Handles "goto". For the listed table sources it only pages within that table and redisplays
   * the same page. Otherwise it moves the train: it prepares the target step, validates only when
   * moving forward, and stops on errors, infos or warnings. Success returns null, so handleEvent
   * resolves the page from "value".
   */
  protected String handleGoto(PageInfo pageInfo)
                              throws ServletException, IOException
  {
    HttpServletRequest servletRequest = pageInfo.getServletRequest();
    String pageName = servletRequest.getParameter("pageName");
    String navIndex = servletRequest.getParameter("value");
    ConvertBean bean = (ConvertBean)getBean(pageInfo);
    NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
    Hashtable errors = new Hashtable();
    Hashtable warnings = new Hashtable();
    Hashtable infos = new Hashtable();
    Hashtable messageTypes = new Hashtable();

    onSubmitForm(pageInfo);
    String source = servletRequest.getParameter("source");
    if (m_logger.isEnabledFor(Priority.DEBUG))
    {
	    m_logger.debug("ConvertController.handleGoto(): PAGE_NAME: "+  pageName);
	  	m_logger.debug("ConvertController.handleGoto(): VALUE_NAME: "+  navIndex);
	  	m_logger.debug("ConvertController.handleGoto(): SOURCE_NAME: "+  source);
    }
    // These source names are the file tables on the customize and review pages; a goto from them
    // pages within a table rather than moving between wizard steps.
    if(source != null && (ConvertUIUtil.trimReqParam(source).equals("datafileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("controlfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("logfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("tempfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("recoveryfileListTable") ||
      				      ConvertUIUtil.trimReqParam(source).equals("reviewDatafileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("reviewControlfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("reviewLogfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("reviewTempfileListTableConvert") ||
      				      ConvertUIUtil.trimReqParam(source).equals("reviewRecoveryfileListTable")))
    {
      onGoto(pageInfo);
      return(pageName);
    }

    // Target steps are compared against the trimmed "value". Step "2" is destination options, and
    // step "3" is where custom locations get their defaults.
    String navIndex_Number = "2";
    String navIndex_CustomizeLocationsPage = "3";
    int navOnWarning_Number = 0;
    // Use the ASM connection for lookups when going to the destination options page
    if (navIndex != null && ConvertUIUtil.trimReqParam(navIndex).equals( navIndex_Number ))
    {
      LovController.setSpecialEMConnection(bean.getPageInfo(),
                                           bean.getBeanASMConnection());
    }
    if (navIndex != null && ConvertUIUtil.trimReqParam(navIndex).equals(navIndex_CustomizeLocationsPage ) ) {
    	bean.setDefaultDatafileLocationsForCustomization();
  	
    	// Also populate locations with detected database files 
    	// (Handles transition from regular to customize locations)
    	bean.setToLocations();
    }
    if(bean != null)
    {
      String existingPageIndex = bean.getVisitingIndex();
      // Validation runs only when no step has been visited yet or the target step sorts after the
      // last one visited as a string. For example, visiting "2" and going to "3" gives a positive
      // compareTo and validates, while going back to "1" skips validation.
      if(existingPageIndex==null || existingPageIndex.length()==0 ||
         navIndex.compareTo(existingPageIndex)>0)
      {
        bean.validateConvert(errors, warnings, infos, messageTypes);

        if(messageTypes!=null && !messageTypes.isEmpty()){
          servletRequest.setAttribute("messageTypes", messageTypes);
        }
        if(errors!=null && !errors.isEmpty()){
          servletRequest.setAttribute("errors", errors);
          servletRequest.setAttribute("messages", errors);
          // Validation errors keep the current page, named by the posted "pageName".
          return(pageName);
        }
        if(infos!=null && !infos.isEmpty()){
          servletRequest.setAttribute("errors", infos);
          servletRequest.setAttribute("messages", infos);
          bean.setMesgType("info");
          return(pageName);
        }
      }
      // warnings was created empty in this call, so it can only be non-empty when validation ran
      // above.
      if( warnings != null && !warnings.isEmpty()){
        servletRequest.setAttribute("warnings", warnings);

        // Stores the current page and the target step. Answering No returns to this page, and the
        // saved step is later used by getDefaultPage when no "value" is sent.
        bean.setPageOnWarning(pageName, ConvertUIUtil.trimReqParam(navIndex));
        return(getWarningPageName(servletRequest));
      }
      // The visited step is recorded only after passing without warnings, so the next forward move
      // is compared against it.
      bean.setVisitingIndex(navIndex);
    }
    return(null); //return to current page
  } // handleGoto(..)

  /**
   * Scrolls a paged table. "value" is a 1-based row number; for example, "11" makes row index 10
   * the first visible one. Other source types, or an empty source or value, do nothing. Any
   * failure is logged and rethrown as a ServletException.
   */
  protected void onGoto(PageInfo pageInfo) throws ServletException, IOException
  {
	    HttpServletRequest servletRequest = pageInfo.getServletRequest();
	    try
	    {
	      String source = servletRequest.getParameter("source");

	      if ((source==null) || (source.equals("")) )
	      {
	        return;
	      } // if

	      Object uiSource = getSourceObject(pageInfo, source);
	      if (uiSource != null)
	      {
	        if ( uiSource instanceof TableUIDataSource )
	        {
	          TableUIDataSource ds = (TableUIDataSource) uiSource;
	          String value = servletRequest.getParameter("value");
	          if (value == null || value.equals(""))
	            return;
	          int goTo = Integer.parseInt(value);
	          ds.setIndexOfFirstVisibleRow(goTo-1);
	        } // if ( uiSource instanceof TableUIDataSource )
	      }// if (uiSource != null)
	    } // try
	    catch(Exception e)
	    {
	    	if (m_logger.isEnabledFor(Priority.ERROR))
	    	{
	      		m_logger.error("ConvertController.onGoto(): Exception: " + e);
	    	}
	      throw new ServletException(e.toString());
	   }
  } // onGoto(..)

/**
 * Order per request: an enterprise-mode login redirect, then a cache-manager timeout check, then
 * dispatch on "event", then any page forward set during handling, then a fallback to getNewPage
 * when the handler returned null. After that come the file-name state check, the request
 * attributes, and the page file name. Returning null here means the page set by setFileName is
 * rendered.
 */
protected PageForward handleEvent(PageInfo pageInfo)
						throws ServletException, IOException
	{
		if(m_logger.isDebugEnabled())
		{
			m_logger.debug("## ENTERING HANDLEVENT...");
		}
		HttpServletRequest request = pageInfo.getServletRequest();

    PageForward pageForward = redirectIfNotLoggedIn( pageInfo );
    // The redirect for users who are not logged in is only followed in enterprise mode; otherwise
    // handling continues.
    if ( (pageForward != null) && EMServletUtil.isEnterpriseMode(pageInfo.getServletContext()) )
    {
      return(pageForward);
    }

		String eventName = request.getParameter("event");

		// A missing event becomes "", which matches no branch and goes to onEvent, which then
		// returns null.
		if(eventName==null)
			eventName="";
	    if(handleCacheMgrTimeout(pageInfo, request.getParameter("otype")))
	    {
	      pageForward = getPageForward(pageInfo);
	      if(pageForward!=null)
	      {
	        if(pageForward.getPath()==null)
                pageForward = new PageForward(request.getContextPath() + "/console/database/sessionTimeout", true);
	        return(pageForward);
	      }
	    }

		if(m_logger.isDebugEnabled())
		{
			m_logger.debug("## " + this.getClass().getName() + ": event=\""+eventName+"\"");
		}
		String newPageName = null;
		if      (eventName.equals("cancel"))
			newPageName = onCancel(pageInfo);
		else if (eventName.equals("goto"))
			newPageName = handleGoto(pageInfo);
		else if (eventName.equals("sort"))
			newPageName = handleSort(pageInfo);
		else if (eventName.equals("finish"))
			newPageName = handleFinish(pageInfo);
		else if (eventName.equals("start"))
			newPageName = handleStart(pageInfo);
		else if (eventName.equals("apply"))
		    newPageName = onApply(pageInfo);
		else
			newPageName = onEvent(eventName, pageInfo);

		if(m_logger.isDebugEnabled())
		{
			m_logger.debug("## 1. newPage = " + newPageName);
		}
		// A handler may have set a page forward during handling; if so, it takes priority over the
		// page name chosen above.
		pageForward = getPageForward(pageInfo);
		if(pageForward!=null)
		{
		  if(pageForward.getPath()==null)
          pageForward = new PageForward(request.getContextPath() + "/console/database/sessionTimeout", true);
		  return(pageForward);
		}
		if(newPageName == null)
		{
			newPageName = getNewPage(pageInfo);
		}
	    if(!validateFileNameState(newPageName, pageInfo))
	    {
	      // Specified page requires a valid file name state object but session is
	      // probably dead - return a page forward to the session timeout url
          pageForward = new PageForward(request.getContextPath() + "/console/database/sessionTimeout", true);
	      return(pageForward);
	    } // if

		if(m_logger.isDebugEnabled())
		{
			m_logger.debug("## 2. newPage = " + newPageName);
		}
	    // Request attributes are set after the page is chosen, so the page renders the bean as it
	    // stands after this event.
	    setRequestAttributes(pageInfo);
		pageInfo.setFileName(newPageName);
		return(null);
    } // handleEvent


    /**
     * On top of the base attributes, exposes the same ConvertBean under both "convertBean" and
     * "credsBean", along with the message bundle wrapped as a BundleDataObject and the bean's
     * ScheduleBean. It then sets the remote browser's initial host preferences from the bean.
     */
    protected void setRequestAttributes(PageInfo pageInfo)
  {
    super.setRequestAttributes(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    if(request!=null) {
      ConvertBean bean = (ConvertBean)getBean(pageInfo);
      request.setAttribute("convertBean", bean);
      request.setAttribute("credsBean",bean);
      request.setAttribute("convertBundle", new BundleDataObject(NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), request)));
      request.setAttribute("scheduleBean", bean.getScheduleBean());
      RemoteBrowserController.setInitialHostPrefs(pageInfo, bean);
    }
  }

  /**
   * Concatenates the context path, "/console" and pageUrl. For example, "/em" and "/jobs" give
   * "/em/console/jobs"; an empty pageUrl gives "/em/console".
   */
  public String resolveURLPrefix(PageInfo pageInfo, String pageUrl) {
    HttpServletRequest req = pageInfo.getServletRequest();
    String contextPath = req.getContextPath();
    String pfx = contextPath;
    pfx+="/console";
    pfx+=pageUrl;
    return(pfx);
  }

  /**
   * Flattens the bean into the job's attributes: target details, conversion options as strings,
   * the four file lists, job and schedule data, and connections and locale. Returns null for a
   * null bean. Conversion options tied to database files or to the recovery area are sent only
   * when that part is being converted; otherwise their defaults are sent.
   */
  public static ConvertAttributes _getConvertAttributes(ConvertBean bean, ConvertAttributes convertAttrs)
            throws SQLException, NumberFormatException
    {
    	if (bean != null)
        {
    		//Getting target attributes...
        	convertAttrs.setTargetAttributes(
            bean.getHostName(), bean.getHostUserName(), bean.getHostPassword(), bean.getDbName(), bean.getSrcDBUsrname(), bean.getSrcDBPassword(),
            bean.getOracleHome(), bean.getOracleSid(), bean.getDbVersion(),
            bean.getArchiveLogMode(), bean.getChangeTrackingFlag(), bean.getFlashbackFlag(),
            bean.getTargetDbName(), bean.getType(), bean.getDbInstances(), bean.getAsmInstances());

            // Defaults sent when an option does not apply: "N" for flags, "NONE" for the archived
            // log location, and ":::" in place of an empty or unused string value.
            String convertDatabaseFilesVal="N", convertRecoveryAreaFilesVal="N", archivedLogToBeDeletedVal="NONE";
            String srcSpfileUsedVal="N", srcPfileVal=":::";
            String diskGroupForDFForBackendVal=":::", overrideDfDiskGroupVal=":::";
            String diskGroupForCFForBackendVal=":::";
            String convertSpfileVal = "N", uniqueSpfileNameForBackendVal=":::";
            String deleteDatabaseVal = "N", multiplexLocsForBackendVal = ":::";
            String diskGroupForRFForBackendVal=":::", recoveryAreaSizeForBackendVal= ":::";
            String setupOnlyVal = "N", uniqueSrcSubDirVal = ":::", hotMigrationVal="N", suspendSwitchVal = "N";
            String migrateArchivedLogToRecoveryAreaForBackendVal = "N";
            String parallelizeFileCopyForBackendVal = bean.getParallelizeFileCopyForBackend();
            String onasmtestVal = "N";
            
            if(bean.getConvertDatabaseFiles())
              convertDatabaseFilesVal= "Y";
            if(bean.getConvertRecoveryAreaFiles())
              convertRecoveryAreaFilesVal = "Y";
            // Example: with the recovery area converted, setupRecoveryAreaOnly "MIGRATE" and a
            // non-empty archive location, that location is sent; if any of these fails, "NONE" is
            // sent.
            if((bean.getConvertRecoveryAreaFiles()) && (bean.getSetupRecoveryAreaOnly().equals("MIGRATE")) && (!bean.getArchiveLocToBeDeletedForBackend().equals("")))
              archivedLogToBeDeletedVal = bean.getArchiveLocToBeDeletedForBackend();
            if(bean.getSpfileUsed())
              srcSpfileUsedVal="Y";
            // A non-empty pfile is sent whether or not files are converted; only an empty one
            // becomes ":::".
            if (!(bean.getPfile().equals("")))
                srcPfileVal = bean.getPfile();
            if((bean.getConvertDatabaseFiles()) && !(bean.getDiskGroupForDFForBackend().equals("")))
              diskGroupForDFForBackendVal = bean.getDiskGroupForDFForBackend();
            if((bean.getConvertDatabaseFiles()) && (bean.getConvertSpfile()))
              convertSpfileVal = "Y";
            // A unique spfile name is sent only when files are converted, the spfile is converted
            // and the name is non-empty; for example, an empty name gives ":::".
            if((bean.getConvertDatabaseFiles()) && (bean.getConvertSpfile()) && !(bean.getUniqueSpfileNameForBackend().equals("")))
              uniqueSpfileNameForBackendVal = bean.getUniqueSpfileNameForBackend();
            if((bean.getConvertDatabaseFiles()) && (bean.getDeleteDatabase()))
              deleteDatabaseVal = "Y";
            if((bean.getConvertDatabaseFiles()) && !(bean.getMultiplexLocsForBackend().equals("")))
              multiplexLocsForBackendVal = bean.getMultiplexLocsForBackend();
            if((bean.getConvertRecoveryAreaFiles()) && !(bean.getDiskGroupForRFForBackend().equals("")))
              diskGroupForRFForBackendVal = bean.getDiskGroupForRFForBackend();
            if((bean.getConvertRecoveryAreaFiles()) && !(bean.getRecoveryAreaSizeForBackend().equals("")))
              recoveryAreaSizeForBackendVal = bean.getRecoveryAreaSizeForBackend();
            // "SETUPONLY" sends setupOnly "Y", and "MIGRATE" is what enables the archived log
            // migration values; any other value sends neither.
            if((bean.getConvertRecoveryAreaFiles()) && ((bean.getSetupRecoveryAreaOnly()).equals("SETUPONLY")))
              setupOnlyVal = "Y";
            if((bean.getConvertDatabaseFiles()) && !(bean.getUniqueSrcSubDir()).equals(""))
              uniqueSrcSubDirVal = bean.getUniqueSrcSubDir();
            if((bean.getConvertDatabaseFiles()) && (bean.isHotMigration()) )
              hotMigrationVal = "Y";
            // Suspend is "Y" only inside a hot migration of database files; with hotMigration
            // false it stays "N" whatever suspendSwitch says.
            if((bean.getConvertDatabaseFiles()) && (bean.isHotMigration()) && bean.getSuspendSwitch()){
              suspendSwitchVal = "Y";
			}
            if((bean.getConvertRecoveryAreaFiles()) && ((bean.getSetupRecoveryAreaOnly()).equals("MIGRATE")))
              migrateArchivedLogToRecoveryAreaForBackendVal = bean.getMigrateArchivedLogToRecoveryAreaForBackend();
              // The test flag depends only on getAsmTest, not on the recovery-area condition
              // above.
              if(bean.getAsmTest())
                onasmtestVal = "Y";
            convertAttrs.setConversionOptions(convertDatabaseFilesVal, convertRecoveryAreaFilesVal, archivedLogToBeDeletedVal,
                  srcSpfileUsedVal, srcPfileVal, diskGroupForDFForBackendVal, overrideDfDiskGroupVal,
                  diskGroupForCFForBackendVal,
                  convertSpfileVal, uniqueSpfileNameForBackendVal, deleteDatabaseVal,
                  multiplexLocsForBackendVal, diskGroupForRFForBackendVal, recoveryAreaSizeForBackendVal,
                  setupOnlyVal, uniqueSrcSubDirVal, hotMigrationVal, suspendSwitchVal, migrateArchivedLogToRecoveryAreaForBackendVal, 
                  parallelizeFileCopyForBackendVal, onasmtestVal);
            
            // Each table is turned into file items with its own column layout; the table name
            // passed here selects that layout in _getDatabaseFiles.
            convertAttrs.setDatabaseFiles(_getDatabaseFiles(bean.getDatafileListTableConvert(), "datafileListTableConvert", bean.getUseFileSystem()),
                                       _getDatabaseFiles(bean.getControlfileListTableConvert(), "controlfileListTableConvert", bean.getUseFileSystem()),
                                       _getDatabaseFiles(bean.getLogfileListTableConvert(), "logfileListTableConvert", bean.getUseFileSystem()),
                                       _getDatabaseFiles(bean.getTempfileListTableConvert(), "tempfileListTableConvert", bean.getUseFileSystem()));
            convertAttrs.setJobAttributes(bean.getJobName(), bean.getJobOwner(), bean.getJobDescription(), bean.getScheduleBean());

            // Uses getFreshRepConnection for the job rather than the repository connection stored
            // when the bean was created.
            convertAttrs.setRepConnection(bean.getFreshRepConnection());
            convertAttrs.setEMConnection(bean.getBeanEMConnection());
            convertAttrs.setLocale(bean.getBeanLocale());
            convertAttrs.setDirToken(bean.getDirToken());
            convertAttrs.setTargetDBReposDB(bean.getTargetDBReposDB());
            return(convertAttrs);
        }
      return(null);
    }

    /**
     * Turns one file table into job file items. It sorts the rows first: data files by ID column
     * 5, log files by group column 0, temp files by ID column 4. It then reads the columns for
     * that table type. Returns null when the table is null or has no rows.
     */
    public static DatabaseFileItem[] _getDatabaseFiles(ConvertUIDataSource uiDataSource, String sourceName, boolean useFS)
    {
      DatabaseFileItem[] databaseFiles = null;
      if(uiDataSource!=null)
      {
        Vector svecDatabaseFiles = new Vector();
        ConvertDataSource twoDSource = (ConvertDataSource)uiDataSource.getTwoDDataSource();
        int rowCount = twoDSource.getRowCount();

        if(rowCount>0)
        {
          databaseFiles = new DatabaseFileItem[rowCount];

          if (sourceName.equals("datafileListTableConvert"))
          {
              twoDSource.sort(5, true); //Sort by datafile ID
          }
          else if (sourceName.equals("logfileListTableConvert"))
          {
              twoDSource.sort(0, true); //Sort so that files from same groups are grouped together
          }
          else if (sourceName.equals("tempfileListTableConvert"))
          {
              twoDSource.sort(4, true); //Sort by tempfile ID
          }

          for(int k=0; k<rowCount; k++)
          {
            databaseFiles[k] = new DatabaseFileItem();
            if(sourceName.equals("datafileListTableConvert"))
            {
              //Files of temporary tablespaces are skipped
              String tblspStatus = (String)twoDSource.getDataAt(k, 3);
              // Rows of TEMPORARY tablespaces, and rows with a null status, become null entries
              // and are dropped in the pass below.
              if ((tblspStatus != null) && (!tblspStatus.equals("TEMPORARY")))
              {
                  String filenameDF = (String)twoDSource.getDataAt(k, 4);
                  // On disk groups the name gets a "+" prefix; for example, "DATA/users01.dbf"
                  // becomes "+DATA/users01.dbf". With useFS true it is kept as it is.
                  if ( !useFS )
                  	filenameDF = "+" + filenameDF;
                  databaseFiles[k].datafileID = (String)twoDSource.getDataAt(k, 5);
                  databaseFiles[k].newName = filenameDF;
                  databaseFiles[k].status = (String)twoDSource.getDataAt(k, 2);
                  databaseFiles[k].name = (String)twoDSource.getDataAt(k, 0);
              }
              else {
                  databaseFiles[k] = null;
              }
            }
            else if(sourceName.equals("controlfileListTableConvert"))
            {
              // Control file rows carry only a new name and a status; no name or ID is read for
              // them.
              databaseFiles[k].newName = (String)twoDSource.getDataAt(k, 1);
              databaseFiles[k].status = (String)twoDSource.getDataAt(k, 2);
            }
            else if(sourceName.equals("logfileListTableConvert"))
            {
                databaseFiles[k].logGroup = (String)twoDSource.getDataAt(k, 0);
                databaseFiles[k].newName = (String)twoDSource.getDataAt(k, 3);
                databaseFiles[k].status = (String)twoDSource.getDataAt(k, 4);
                databaseFiles[k].name = (String)twoDSource.getDataAt(k, 1);
            }
            else if (sourceName.equals("tempfileListTableConvert"))
            {
                String filenameTF = (String)twoDSource.getDataAt(k, 1);
              if ( !useFS )
                  	filenameTF = "+" + filenameTF;
                databaseFiles[k].tempFileID = (String)twoDSource.getDataAt(k, 4);
                databaseFiles[k].newName = filenameTF;
                databaseFiles[k].status = (String)twoDSource.getDataAt(k, 2);
            }
            else {
              if (m_logger.isEnabledFor(Priority.ERROR))
              {
              	m_logger.error("ConvertController._getDatabaseFiles(): Error: Unknown database file type!");
              }
            }
          } //for(int k=0; k<rowCount; k++)

          // The non-null items are collected in order, and when at least one is found they are
          // copied into an array sized to fit; for example, 5 data file rows with 1 TEMPORARY give
          // an array of 4.
          for(int k=0; k<rowCount; k++)
          {
              if ( databaseFiles[k] != null )
                  svecDatabaseFiles.add(databaseFiles[k]);
          }
          if ( ! svecDatabaseFiles.isEmpty() )
          {
              databaseFiles = new DatabaseFileItem[svecDatabaseFiles.size()];
              svecDatabaseFiles.copyInto(databaseFiles);
          }
        } // if(rowCount>0)
      }
      return(databaseFiles);
    }

    /**
     * Records whether the target database is the repository database, using the EM connection and
     * a fresh repository connection. On a SQLException the flag keeps its default of true and an
     * error pair is added; the flag is stored on the bean in both cases.
     */
    private static void checkTargetDBisRepositoryDB(HttpServletRequest servletRequest,
                                             ConvertBean a_convertBean,
                                             Hashtable errors)
    {
    	boolean l_tTargetDBReposDB = true;

        try {
            l_tTargetDBReposDB = ConvertObject.targetDBisRepositoryDB(a_convertBean.getBeanEMConnection(),
                                             a_convertBean.getFreshRepConnection());
        }   
        catch (SQLException e)
        {
        ResourceBundle convertBundle = NLSUtil.getBundle(((convertMsgClass != null) ? convertMsgClass : (convertMsgClass = loadClass("oracle.sysman.db.rsc.convert.ConvertMsg"))).getName(), servletRequest);
            errors.put("titleText", convertBundle.getString("SQL_EXCEPTION_ERR"));
            errors.put("mainText", e.getMessage());
        }
        a_convertBean.setTargetDBReposDB(l_tTargetDBReposDB);
       
    } //checkTargetDBisRepositoryDB()

	/**
	 * Loads a class by name and rethrows ClassNotFoundException as NoClassDefFoundError, an
	 * unchecked error, so the inline bundle-class expressions need no try block.
	 */
	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
