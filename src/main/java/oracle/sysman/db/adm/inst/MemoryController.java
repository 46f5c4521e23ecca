/*
 * Drives the memory settings pages of a database instance: the SGA tab, the PGA pages, the PGA
 * usage chart, and the pages that turn automatic SGA tuning on and off. onEvent dispatches on the
 * posted event name. Handlers copy request values into a MemoryPageBean through saveChanges,
 * validate them, and then apply them through handleApply and applySqls, which either ask to
 * confirm a restart or reload the Memory object. The page bean is cached under PAGEBEAN and holds
 * the Memory object, the restart flag, the spfile details and the message bundle.
 * resetSessionAttributes discards the bean so that the next setMemory builds it again from the
 * database. Each handler stores a short page-title code in the request, and getPageHeader turns
 * that code into the heading text.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.instance.initparam.InitParamSqlList;
import oracle.sysman.emo.adm.instance.initparam.InitParameters;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributes;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.emo.adm.instance.memory.Memory;
import oracle.sysman.emo.adm.instance.memory.MemoryAttributes;
import oracle.sysman.emo.adm.instance.memory.MemoryPageBean;
import oracle.sysman.emo.adm.instance.memory.SGAComponentsUIBean;
import oracle.sysman.emo.adm.instance.memory.SGAComponentsUIDataSource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Supplies the base controller's hooks (event handling, page choice, request attributes, navigator
 * path, page header), all backed by one cached MemoryPageBean.
 */
public class MemoryController extends DBController {

  //** Define pages ****************************************************************************************

  public static final String memoryPage8 = "/database/instance/memory/memoryPage8.jsp";
  public static final String memoryPage9Manual = "/database/instance/memory/memoryPage9Manual.jsp";
  public static final String memoryPage9AutoAdvice = "/database/instance/memory/memoryPage9AutoAdvice.jsp";
  public static final String memoryPage9AutoNoAdvice = "/database/instance/memory/memoryPage9AutoNoAdvice.jsp";
  public static final String pgaUsageDetailsPage = "/database/instance/memory/pgaUsageDetails.jsp";
  /**
   * The query already carries chart id and size, so callers append "&hpct=..." and "&ptf=..." with
   * a leading ampersand.
   */
  public static final String basePgaUsageDetailsImage = "/dynamicImage/database/instance/charts?chartid=5&w=650&h=280";

  /**
   * Joined to the servlet context path by getControllerURI, e.g. context "/em" gives
   * "/em/console/database/instance/memory".
   */
  static public final String controllerPath = "/console/database/instance/memory";
  /**
   * onApplyRestartDB forwards here with event restartDBWithInitParameters once the init string is
   * in the session.
   */
  static public final String stateChangeControllerPath = "/console/database/instance/changeState";
  public static final String sysoperPage = "/database/instance/memory/memoryPageBad.jsp";
  public static final String confirmRestartPage = "/database/instance/initparam/initParamConfirmRestartDB.jsp";

  public static final String memoryPageSGATab = "/database/instance/memory/memoryPageSGATab.jsp";
  public static final String disableSGAAutoTuningPage = "/database/instance/memory/disableSGAAutoTuning.jsp";
  public static final String enableSGAAutoTuningPage = "/database/instance/memory/enableSGAAutoTuning.jsp";

  /**
   * Compared with the page file name in getNavigatorPath to add a "show SQL" crumb.
   */
  public static final String showSQLPage = "/database/showSQL";
  
  /**
   * One key serves both the cached-object store and a session attribute; resetSessionAttributes
   * clears both.
   */
  protected static final String PAGEBEAN = "MemoryPageBean";
  /**
   * Session key under which onApplyRestartDB leaves the init.ora text or spfile clause for the
   * restart controller.
   */
  protected static final String RESTARTINITPARAMETERS ="oracle.sysman.db.adm.inst.ChangeStateController.restartInitParameters";

  /**
   * Request attribute that holds the current page-title code as a Short.
   */
  protected static final String PAGE_TITLE_KEY = "Memory.Title";

  /**
   * setPageTitle stores these codes per request, and getPageHeader maps each one to a bundle key;
   * when no code is set, MAIN_PAGE applies.
   */
  protected static final short MAIN_PAGE = 0;
  protected static final short CONFIRM_RESTART_DB_PAGE = 1;
  protected static final short SYSOPER_PAGE = 2;
  protected static final short DB_ERROR_PAGE = 3;
  protected static final short PGA_DETAIL_PAGE = 4;
  protected static final short DISABLE_SGA_AUTO_TUNING_PAGE = 5;
  protected static final short ENABLE_SGA_AUTO_TUNING_PAGE = 6;

  
  /**
  * Get the help topic for the jsp pages.
  */

 protected String getHelpTopic(PageInfo pageInfo)
 {
      String helpTopic = null;
      HttpServletRequest request = pageInfo.getServletRequest();

      HttpSession session = request.getSession(true);
      // onEvent writes the chosen page into the session on every successful event, so this reads
      // the previous outcome; a missing name, the SGA tab or any other page maps to the main
      // memory topic.
      String pageName = (String)session.getAttribute("pageName");
      if (pageName == null)
        helpTopic = ("oemdba_consens_memory_page");
       else if (pageName.equals(memoryPageSGATab))
	 {
      helpTopic = ("oemdba_consens_memory_page");
	 }
      else if (pageName.equals(disableSGAAutoTuningPage))
	   {
	    helpTopic = ("oemdba_consens_disable_assm_page");
	   }
      else if (pageName.equals(enableSGAAutoTuningPage))
	   {
	    helpTopic = ("oemdba_consens_enable_assm_page");
	   }
      else 
      {
      helpTopic = ("oemdba_consens_memory_page");
      }
       
      return helpTopic;
  }
  
  /**
   * Process the event sent from UI and take corresponding actions.
   *
   * @param event  string specifies which action is requested.
   * @param pageInfo request-response pair.
   * @return the next jsp page to be displayed.
   */

  protected String onEvent(String event, PageInfo pageInfo) throws ServletException {
    // get a reference to the servlet request object
    HttpServletRequest request = pageInfo.getServletRequest();

    // Stays null for events that only change state (adjustValue, applyRestart, the advisories
    // event, pgaTab, sgaTab, redisplay), and null is what gets returned and stored in the session.
    String pageName = null;

    try {
      if (event.equalsIgnoreCase("adjustValue")) {
        onAdjustValue(pageInfo);
      } else if (event.equalsIgnoreCase("applyRestart")) {
        onApplyRestartDB(pageInfo);
      } else if (event.equalsIgnoreCase("enbaleAdvisories")) {
        onEnableAdvisories(pageInfo);
      } else if (event.equalsIgnoreCase("showPgaDetails")) {
        pageName = onShowPgaDetails(pageInfo);
      } else if (event.equalsIgnoreCase("changePgaDetails")) {
        pageName = onChangePgaDetails(pageInfo);
      } else if (event.equalsIgnoreCase("pgaTab")) {
        onSubmitForm(pageInfo);
      } else if (event.equalsIgnoreCase("sgaTab")) {
        onSubmitForm(pageInfo);
      }
      
      else if (!event.equalsIgnoreCase("redisplay")) {
        // Drops the cached page bean and reloads Memory from the database; setMemory returns null
        // normally or the sysoper page for a SYSOPER connection.
        if (event.equals("refreshSGA")) {
          resetSessionAttributes(pageInfo);
          pageName=setMemory(pageInfo);
	    }
	    
       else if (event.equals("disableAutoTuning")) {
             // Passing true marks the components data source as serving the disable page before
             // its table state is reinitialized for that page.
             SGAComponentsUIBean sgaComponentsUIBean = getSGAComponentsUIBean (pageInfo, true);
	     sgaComponentsUIBean.getSgaComponentsTable().getSGAComponentsDataSource().initializeDisableAutoTuningPage();
         setPageTitle(pageInfo, DISABLE_SGA_AUTO_TUNING_PAGE);
            pageName = disableSGAAutoTuningPage;
          }

      else if (event.equals("sgaRenderPartial"))  {
      // Saves and validates only so that errors land in request attributes for a partial render;
      // the validation result is ignored.
      saveChanges(pageInfo);
      validateDisableSGAAutoTuningInput(pageInfo);
      pageName = memoryPageSGATab;
      }
      else if (event.equals("renderPartial"))  {
      // The tuning type is forced to MANUAL before saving so that validation judges the values as
      // manual sizes.
      getMemory(pageInfo).setSGATuningType("MANUAL");
      saveChanges(pageInfo);
      validateDisableSGAAutoTuningInput(pageInfo);
      pageName = disableSGAAutoTuningPage;
    }
        
      else if (event.equals("okDisableAutoTuning")) {
             // Order matters here: set MANUAL, copy request values, validate, then apply; any
             // failure keeps the user on the disable page.
             getMemory(pageInfo).setSGATuningType("MANUAL");
             Hashtable errors = saveChanges(pageInfo);
             // The "errors" marker entry only makes the table non-empty; the page reads the real
             // messages from request attributes.
             if (errors.size() != 0 ) { // saveChanges() may generate errors
                errors.put("errors", "some errors");
                pageName = disableSGAAutoTuningPage;
                }
            else
               {
                if (!validateDisableSGAAutoTuningInput(pageInfo))
                {
                  errors.put("errors", "some errors");
                  pageName = disableSGAAutoTuningPage;
                }
                else
                    {
	             // handleApply sets m_ApplyError on validation or SQL failure; otherwise a
	             // non-null result is the restart confirmation, error or sysoper page, and null
	             // means the values were applied and Memory was reloaded.
	             String applyPage = handleApply(pageInfo); 
                      if (m_ApplyError == true)
                     {
                       pageName = disableSGAAutoTuningPage;
                     }
                    else if (applyPage != null)
                     {
                       pageName = applyPage;
                     }
                    else // apply OK
                      {
                      Memory memObj = getMemory(pageInfo);
       
                      MemoryAttributes currentAttrs = (MemoryAttributes)memObj.getCurrentAttributes();
                      MemoryAttributes originalAttrs = (MemoryAttributes) memObj.getOriginalAttributes();
          
                      // Makes the original attributes equal to the current ones, so the applied
                      // values become the baseline the page compares against.
                      originalAttrs.copy(currentAttrs);
       
                      // The Class is looked up once and kept in the static field; the bundle
                      // follows the request locale.
                      ResourceBundle memRB = ResourceBundle.getBundle((memoryMsgClass ==
                                               null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), 
                                                       request. getLocale());

                      ResourceBundle oracleDBObjRB =  ResourceBundle.getBundle((dbObjectMsgClass ==
                                               null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                                              request.getLocale());

                      // The errors table is known to be empty on this path, so it is reused as the
                      // message box.
                      Hashtable msgBox = errors;
                      String title = oracleDBObjRB.getString("INFORMATION");

                      msgBox.put("titleText", title);
                      msgBox.put("mainText", memRB.getString("SGA_AUTO_TUNE_DISABLE_SUCCESS"));
                                  
                      request.setAttribute("msgBox", msgBox);
                      request.setAttribute("messageType", "info");

                      setPageTitle(pageInfo, MAIN_PAGE);
            pageName = memoryPageSGATab; 
           
          }
        }
    }      
    }
    

      else if (event.equalsIgnoreCase("cancelDisableAutoTuning")) {
      // Restores AUTO, since "renderPartial" and other disable-page events may have switched
      // Memory to MANUAL, then reinitializes the disable-page table state.
      getMemory(pageInfo).setSGATuningType("AUTO");
      SGAComponentsUIBean sgaComponentsUIBean = 
                                getSGAComponentsUIBean(pageInfo, true);
      sgaComponentsUIBean.getSgaComponentsTable().getSGAComponentsDataSource().initializeDisableAutoTuningPage();
          setPageTitle(pageInfo, MAIN_PAGE);
          pageName = memoryPageSGATab;
        }

       else if (event.equals("enableAutoTuning")) {
         // Saving and validating here only prepares error attributes; the returned errors are not
         // checked before showing the enable page.
         onSubmitForm(pageInfo);
            setPageTitle(pageInfo, ENABLE_SGA_AUTO_TUNING_PAGE);
            pageName = enableSGAAutoTuningPage;
        }
       
        else if (event.equals("okEnableAutoTuning")) {
        Hashtable errors = saveChanges(pageInfo);
          if (errors.size() != 0 ) { // saveChanges() may generate errors
             errors.put("errors", "some errors");
             pageName = enableSGAAutoTuningPage;
           }
          else
           {
           if (!validateEnableSGAAutoTuningInput(pageInfo))
           {
            errors.put("errors", "some errors");
            pageName = enableSGAAutoTuningPage;
            }
            else
            {
	     String applyPage = handleApply(pageInfo); 
             if (m_ApplyError == true)
            {
             // After a failed apply, Memory goes back to MANUAL and the current attributes are
             // overwritten with the originals, so the form shows the pre-apply values.
             getMemory(pageInfo).setSGATuningType("MANUAL");
             MemoryAttributes originalAttrs = (MemoryAttributes)getMemory(pageInfo).getOriginalAttributes();
             ((MemoryAttributes)getMemory(pageInfo).getCurrentAttributes()).copy(originalAttrs);
             pageName = enableSGAAutoTuningPage;
            }
             else if (applyPage != null)
             {
             pageName = applyPage;
             }
             else
             {
             Memory memObj = getMemory(pageInfo);
             MemoryAttributes currentAttrs = (MemoryAttributes)memObj.getCurrentAttributes();
             MemoryAttributes originalAttrs = (MemoryAttributes) memObj.getOriginalAttributes();
          
             originalAttrs.copy(currentAttrs);
       
            ResourceBundle memRB = ResourceBundle.getBundle((memoryMsgClass ==
                                        null ? (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), 
                                         request. getLocale());

            ResourceBundle oracleDBObjRB =  ResourceBundle.getBundle((dbObjectMsgClass ==
                                         null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), 
                                         request.getLocale());

            Hashtable msgBox = errors;
            String title = oracleDBObjRB.getString("INFORMATION");

            msgBox.put("titleText", title);
            msgBox.put("mainText", memRB.getString("SGA_AUTO_TUNE_ENABLE_SUCCESS"));
                                  
             request.setAttribute("msgBox", msgBox);
             request.setAttribute("messageType", "info");

            setPageTitle(pageInfo, MAIN_PAGE);
             pageName = memoryPageSGATab; 
           
            }  // apply OK
          }

          }
         }
        
        else if (event.equalsIgnoreCase("cancelEnableAutoTuning")) {
       setPageTitle(pageInfo, MAIN_PAGE);
       pageName = memoryPageSGATab;
        }
      
        else {
          // Coming back from a restart: the state-change results are placed in the request, and
          // their message type becomes this page's message type.
          if (event.equalsIgnoreCase("afterRestartDB")) {
            request.getSession(true);
            ChangeStateController.setupRequestToViewChangeStateResults(pageInfo, request.getParameter("target"), (String)request.getAttribute("type"));
            request.setAttribute("messageType", request.getAttribute("stateChangeMessageType"));
          }
          // Every other event, including unknown ones, discards the cached bean and rebuilds
          // Memory.
          resetSessionAttributes(pageInfo);
          pageName = setMemory(pageInfo);
        }
      }
    } catch(Exception e) {
      // Any exception from any branch ends on the shared database error page with the exception
      // text as the main message.
      ResourceBundle msgBundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass =
                                 classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());

      Hashtable msgBox = null;
      // For afterRestartDB, the message box built from the restart results is reused, so those
      // entries appear beside the error.
      if (event.equalsIgnoreCase("afterRestartDB"))
        msgBox = (Hashtable)request.getAttribute("msgBox");
      if (msgBox == null)
        msgBox = new Hashtable();

      msgBox.put("titleText", msgBundle.getString("DATABASEERROR"));
      msgBox.put("mainText", e.toString());
      request.setAttribute("msgBox", msgBox);
      request.setAttribute("messageType", "error");

      setPageTitle(pageInfo, DB_ERROR_PAGE);
      return "/database/instance/initparam/dbError.jsp";
    }

    // set the jsp page in session attributes
    request.getSession(true).setAttribute("pageName", pageName);
    Help.setHelpTopic(request, getHelpTopic(pageInfo));
    return pageName;
  }


  // private utility functions
  private String getTargetInfoForLink(PageInfo pageInfo) {
    // Gives "" unless both target and type are present; e.g. target "db 1", type "oracle_database"
    // gives "&target=db+1&type=oracle_database".
    String params = "";

    HttpServletRequest request = pageInfo.getServletRequest();

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    if ((targetName != null) && (targetType != null)) {
      params = "&target=" + encodeParam(targetName) + "&type=" + encodeParam(targetType);
    }

    return params;
  }

  private static String encodeParam(String value) {
    // A null value passes through unchanged; UTF-8 is always supported by the JVM, so the catch is
    // not expected to run.
    if (value == null)
      return null;
    try {
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }

  private String onShowPgaDetails(PageInfo pageInfo) throws AdminObjectException {
    MemoryPageBean pageBean = getPageBean(pageInfo);

    // The chart URL is cached in the page bean, so only the first visit builds the defaults and
    // later visits keep whatever onChangePgaDetails stored.
    String pgaUsageDetailsImageSrc = (String)pageBean.getPgaUsageDetailsImageSrc();
    if (pgaUsageDetailsImageSrc == null) {
      Memory currentMemory = getMemory(pageInfo);
      Vector pgaTargetFactors = currentMemory.getPgaTargetFactors();
      Vector choices = currentMemory.getDetailsSizeChoices();
      // Defaults come from index 0 of both lists; an empty list throws here, and onEvent turns
      // that into the error page.
      String firstPgaTardetFactor = (String)pgaTargetFactors.elementAt(0);
      String defaultDetailsSize = (String)choices.elementAt(0);

      pageBean.setExecutionMode("t");
      pageBean.setDetailsSize(defaultDetailsSize);

      // With context "/em" and a first factor F, this yields "/em/dynamicImage/...&h=280&hpct=t" +
      // target info + "&ptf=F".
      pgaUsageDetailsImageSrc = getAbsolutePath(pageInfo, basePgaUsageDetailsImage) + "&" + "hpct" + "=" +
                                "t" + getTargetInfoForLink(pageInfo) + "&" + 
                                "ptf" + "=" + firstPgaTardetFactor;

      pageBean.setPgaUsageDetailsImageSrc(pgaUsageDetailsImageSrc);
    }

    setPageTitle(pageInfo, PGA_DETAIL_PAGE); 

    return pgaUsageDetailsPage;
  }

  private String onChangePgaDetails(PageInfo pageInfo) throws AdminObjectException {
    HttpServletRequest request = pageInfo.getServletRequest();

    String executionMode = request.getParameter("executionMode");
    String detailsSize = request.getParameter("detailsSize");

    MemoryPageBean pageBean = getPageBean(pageInfo);

    // pgaTargetFactors and details sizes define a mapping by index
    Memory currentMemory = getMemory(pageInfo);
    Vector pgaTargetFactors = currentMemory.getPgaTargetFactors();
    Vector choices = currentMemory.getDetailsSizeChoices();
    int index;
    // Finds the position of the chosen size among the choices; e.g. choices [a,b,c] and size "b"
    // give index 1, whose factor is pgaTargetFactors[1]. An unmatched size leaves index equal to
    // choices.size().
    for (index=0; index<choices.size() && !((String)choices.elementAt(index)).equals(detailsSize); index++) {};
    String pgaTardetFactor = (String)pgaTargetFactors.elementAt(index);

    // store the parameter to be used for rendering the chart in the page bean
    String pgaUsageDetailsImageSrc = getAbsolutePath(pageInfo,basePgaUsageDetailsImage) + "&" + "hpct" + "=" +
                                     encodeParam(executionMode) + getTargetInfoForLink(pageInfo) + "&" + 
                                     "ptf" + "=" + encodeParam(pgaTardetFactor);
     
    pageBean.setPgaUsageDetailsImageSrc(pgaUsageDetailsImageSrc);

    // store mode and details size for page rendering
    pageBean.setExecutionMode(executionMode);
    pageBean.setDetailsSize(detailsSize);

    setPageTitle(pageInfo, PGA_DETAIL_PAGE);

    // call the jsp page
    return pgaUsageDetailsPage;
  }

  private void onAdjustValue(PageInfo pageInfo) {
    // Request values are saved first so that the unit conversion works on the numbers just typed.
    saveChanges(pageInfo);
    getMemory(pageInfo).adjustValuesAccordingToUnits();
  }

  private void onEnableAdvisories(PageInfo pageInfo) throws AdminObjectException {
    // Saves the form first so that pending edits are not lost while advisories are switched on.
    saveChanges(pageInfo);
    getMemory(pageInfo).turnAdvisoriesOn();
  }

  private void resetSessionAttributes(PageInfo pageInfo) {
    // Clearing both the session attribute and the cached object makes the next getPageBean create
    // a fresh bean with no Memory, so setMemory reloads from the database.
    super.resetBean(pageInfo);
    pageInfo.getServletRequest().getSession(false).setAttribute(PAGEBEAN, null); 
    removeCachedObject(pageInfo,PAGEBEAN);
  }

  private Memory getMemory(PageInfo pageInfo) {
    return (Memory)getPageBean(pageInfo).getMemObj();
  }

  private void setMemory(PageInfo pageInfo, Object memory) {
    getPageBean(pageInfo).setMemObj(memory);
  }

  private MemoryPageBean getPageBean(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Created lazily; target and type are captured from the request parameters of the request that
    // creates the bean.
    MemoryPageBean memoryPageBean = (MemoryPageBean)getCachedObject(pageInfo, PAGEBEAN);
    if(memoryPageBean == null) {
      memoryPageBean = new MemoryPageBean();
      // Null means "not yet known", which makes useSPFile query the database on first use.
      memoryPageBean.setUseSPFile(null);
      memoryPageBean.setMsgBundle(ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass =
                                  classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale()));
      memoryPageBean.setContextPath(pageInfo.getServletRequest().getContextPath());
      memoryPageBean.setTargetName(pageInfo.getServletRequest().getParameter("target"));
      memoryPageBean.setTargetType(pageInfo.getServletRequest().getParameter("type"));
      setCachedObject(pageInfo, PAGEBEAN, memoryPageBean);                               
    }

    return memoryPageBean;
  }

  private String setMemory(PageInfo pageInfo) throws AdminObjectException {
    MemoryPageBean memoryPageBean = getPageBean(pageInfo);

    // The user name is stored in upper case.
    memoryPageBean.setUserName(getLoggedInUserName(pageInfo).toUpperCase());
    String connectingRole = getEMConnection(pageInfo).getConnectingRole();
    memoryPageBean.setConnectingRole(connectingRole);

    // SYSOPER connections are refused: the connection cached in the session is cleared and the
    // sysoper page is shown instead of loading Memory.
    if ( connectingRole.equalsIgnoreCase("sysoper") )
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession(true);
      // These are request attributes, not parameters; when a target is present, the session key is
      // the EMConnection class name followed by target and type.
      String videmoryTarget  = (String)request.getAttribute("target");
      String videmoryTargetType = (String)request.getAttribute("type");
      // clear the connection stored in the session
      if (videmoryTarget != null)
      {
        session.setAttribute(
          (emConnectionClass == null ? (emConnectionClass =
           classForName("oracle.sysman.util.jdbc.EMConnection")): emConnectionClass).getName() + 
            videmoryTarget + videmoryTargetType, null );
      }
      else
      {
        session.setAttribute(
          (emConnectionClass == null ? (emConnectionClass =
           classForName("oracle.sysman.util.jdbc.EMConnection")): emConnectionClass).getName(), null );
      }
      setPageTitle(pageInfo, SYSOPER_PAGE);
      return sysoperPage;
    }

    // Memory is loaded only when the bean has none, so after a reset it is built once with the
    // current spfile mode and connection.
    if(getMemory(pageInfo) == null) {
      Memory currentMemory = getMemoryObject();      
      initializeMemoryObject(currentMemory, useSPFile(pageInfo), getEMConnection(pageInfo));
      memoryPageBean.setMemObj(currentMemory);
    }

    // Null tells the caller that no special page is needed.
    return null;
  }

  private boolean getRestartFlag(PageInfo pageInfo) {
    Boolean restartFlag = (Boolean)getPageBean(pageInfo).getRestartFlag();
    // A flag that was never set counts as false.
    return (restartFlag != null && restartFlag.booleanValue());
  }

  private void setRestartFlag(PageInfo pageInfo, boolean restartFlag) {
    getPageBean(pageInfo).setRestartFlag(new Boolean(restartFlag));
  }

  private ResourceBundle getMsgBundle(PageInfo pageInfo) {
    MemoryPageBean memoryPageBean = getPageBean(pageInfo);
    ResourceBundle msgBundle = (ResourceBundle)memoryPageBean.getMsgBundle();
    // Falls back to loading the bundle if the bean has none and keeps it in the bean for later
    // calls.
    if(msgBundle == null) {
      HttpServletRequest request = pageInfo.getServletRequest();
      msgBundle = ResourceBundle.getBundle((memoryMsgClass == null ? (memoryMsgClass =
                                           classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request.getLocale());
      memoryPageBean.setMsgBundle(msgBundle);
    }
    return msgBundle;
  }
  
  protected String getNewPage(PageInfo pageInfo){
     HttpServletRequest request = pageInfo.getServletRequest();
     
     String event = request.getParameter("event");
     if (event == null) event = "";
     
     String oldPageName = request.getParameter("pageName");
     if (oldPageName == null) oldPageName ="";
     
     // The checks run in order: no event and no prior page opens the SGA tab, sgaTab always does,
     // and any event other than pgaTab keeps a user who is on the SGA tab there.
     if (event.equals("") && oldPageName.equals("")) 
      return memoryPageSGATab;  // sga tab first page to display
     
     if (event.equals("sgaTab"))
      return memoryPageSGATab; 
      
     if (!event.equals("pgaTab") && oldPageName.equals(memoryPageSGATab)) 
        return memoryPageSGATab;  
          
     // Returning from a restart or cancelling it lands on the SGA tab.
     if (event.equals("afterRestartDB") || event.equals("cancelRestart"))
      return memoryPageSGATab;
                    
      // Otherwise the PGA page is chosen by Memory's mode 0 to 3; this needs Memory to be loaded,
      // and any other mode gives null.
      switch (getMemory(pageInfo).getPGAPageMode()) {
      case 0: return memoryPage8;
      case 1: return memoryPage9Manual;
      case 2: return memoryPage9AutoNoAdvice;
      case 3: return memoryPage9AutoAdvice;
    }
    return null;
  }
  
  private boolean useSPFile(PageInfo pageInfo) {
    MemoryPageBean memoryPageBean = getPageBean(pageInfo);
    Boolean useSPFile = (Boolean)memoryPageBean.getUseSPFile();

    String SPFile = null;
    // The spfile setting is read once and cached in the bean; a failed query, a missing row or an
    // empty value all mean no spfile.
    if(useSPFile == null) {
      PreparedStatement ps = null;
      ResultSet rs = null;
      try {
        ps = getEMConnection(pageInfo).prepareStatement(InitParamSqlList.getSQLItem("GetParameterValueFromv$parameter"));
        ps.setString(1,"spfile");
        rs = ps.executeQuery();      
        if (rs.next())
          SPFile = rs.getString(1);
      }
      catch ( Exception e ) // ignore here, spfile remains unchanged
      {
      }
      finally
      {
        JDBCUtil.close (ps, rs);
      }
      
       // The spfile value is kept as well, because onApplyRestartDB builds the "spfile=" clause
       // from it.
       useSPFile = new Boolean((SPFile != null) && !SPFile.equals(""));
       memoryPageBean.setUseSPFile(useSPFile); 
       memoryPageBean.setSPFile(SPFile);
    }
    return useSPFile.booleanValue();
  }

  protected void setAdviceChartAttributes(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);
    boolean isAdvisoriesTurnedOn = false;
    boolean isCacheAdviceTurnedOn = false;

    Memory memObj = getMemory(pageInfo);
    // Without loaded Memory, no advice flags are set.
    if (memObj == null) return; 

    MemoryPageBean memoryPageBean = getPageBean(pageInfo);
    EMConnection oc = getEMConnection(pageInfo);
    // SGA advice needs release 10.2 or later and AUTO tuning.
    if( oc.isVersionEqualOrHigher("10.2") && "AUTO".equals(getMemory(pageInfo).getSGATuningType()) )
    {
        memoryPageBean.setIsSgaAdviceAvailable(true);
    }
	
    // From 9.2, PGA, shared pool and Java pool advice need advisories on, and buffer cache advice
    // also needs cache advice on; a failed read leaves a flag false.
    if(oc.isVersionEqualOrHigher("9.2")) {
      try {
        isAdvisoriesTurnedOn = (memObj.getIsAdvisoriesTurnedOn()==1);
        isCacheAdviceTurnedOn = (memObj.getIsCacheAdviceTurnedOn()==1);
      } catch(Exception e) {} //ignore

      if(isAdvisoriesTurnedOn) {
        if(isCacheAdviceTurnedOn){
          memoryPageBean.setIsBufferCacheAdviceAvailable(true);
        }
        memoryPageBean.setIsPGATargetAdviceAvailable(true);
        memoryPageBean.setIsSharedPoolAdviceAvailable(true);
        memoryPageBean.setIsJavaPoolAdviceAvailable(true);
       }
    }
    else if(oc.isVersionEqualOrHigher("9.0")) {
      try {
        isCacheAdviceTurnedOn = (memObj.getIsCacheAdviceTurnedOn()==1);
      } catch(Exception e) {} //ignore
 
      if(isCacheAdviceTurnedOn){
        memoryPageBean.setIsBufferCacheAdviceAvailable(true);
      }
    }
  }

  protected void setRequestAttributes(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();

    String pageName = pageInfo.getFileName();
    request.setAttribute("pageBean", getPageBean(pageInfo));
    // The SGA components bean is built only for the SGA tab and the disable page, flagged for
    // disable mode only on the latter.
    if(pageName != null && (pageName.equals(memoryPageSGATab) || pageName.equals(disableSGAAutoTuningPage)))
    {
      SGAComponentsUIBean sgaComponentsUIBean = 
                                getSGAComponentsUIBean(pageInfo, pageName.equals(disableSGAAutoTuningPage));
      request.setAttribute("sgaComponentsBean", sgaComponentsUIBean);
    } 
    request.setAttribute("memoryMsgBundle",
      new BundleDataObject(NLSUtil.getBundle((memoryMsgClass == null ? 
      (memoryMsgClass = classForName("oracle.sysman.db.rsc.inst.MemoryMsg")) : memoryMsgClass).getName(), request)));
    request.setAttribute("instanceMsgBundle",
      new BundleDataObject(NLSUtil.getBundle((dbMsgClass == null ?
      (dbMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), request)));
    request.setAttribute("uixDBObjectBundle",
      new BundleDataObject(NLSUtil.getBundle((dbObjectMsgClass == null ?
      (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));
    setAdviceChartAttributes(pageInfo);

    String detailsLink = request.getContextPath() + "/console/database/instance/sgadetails";
    detailsLink = ParamUtil.appendParams(detailsLink, "target,type", pageInfo);
    request.setAttribute("detailsLink",detailsLink);
    
    Hashtable urlParms = new Hashtable();        
    urlParms.put("event", "refreshSGA");
    urlParms.put("pageName", memoryPageSGATab);
    // The refresh link posts refreshSGA with the SGA tab as page name and keeps the target and
    // type parameters.
    String refreshDest = ParamUtil.appendParams(URLUtil.getURL(request.getRequestURI() ,urlParms), "target,type", request);

    // Shows when the data was fetched, formatted with long date and time in the request locale.
    request.setAttribute("refreshTime", DateFormat.getDateTimeInstance(DateFormat.LONG,DateFormat.LONG,request.getLocale()).format(new Date()));    
    request.setAttribute("refreshDest",refreshDest);    
  }

  public Link[] getNavigatorPath(PageInfo pageInfo) {
    Vector linkPath = new Vector();
    DBObjectLinkFactory.addTargetLinks(pageInfo, linkPath);

    // The memory crumb follows the target links; the pages checked below add one more crumb that
    // has text but no destination.
    Link link = new Link();
    link.setName("memory");
    link.setDestination(getControllerURI(pageInfo));
    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    link.setText(msgBundle.getString("MEMORYTITLE"));
    linkPath.addElement(link);

    String pageName = pageInfo.getFileName();
    if (pageName != null)
    {
       if (pageName.equals(showSQLPage))
       {
       link = new Link();
       link.setText(msgBundle.getString("SHOWSQL"));
       linkPath.addElement(link);
       }
       else
       if (pageName.equals(enableSGAAutoTuningPage))  // special enablment page
        {
	  link = new Link();
          link.setText(msgBundle.getString("ENABLEAUTOSGA"));
          linkPath.addElement(link);
	}
       else
       if (pageName.equals(disableSGAAutoTuningPage))  // special disablment page
        {
	  link = new Link();
          link.setText(msgBundle.getString("DISABLEAUTOSGA"));
          linkPath.addElement(link);
	}
          

    }
    Link[] path = new Link[linkPath.size()];
    linkPath.copyInto(path);
    return path;
  }

  /**
   * Both return the Memory held by the page bean, which is null until setMemory has loaded it.
   */
  protected Object getBean(PageInfo pageInfo) {
    return getMemory(pageInfo);
  }

  protected Object getMainBean(PageInfo pageInfo) {
    return getMemory(pageInfo);
  }

  private SGAComponentsUIBean getSGAComponentsUIBean (PageInfo pageInfo,
                                                              boolean isDisableAutoTuningPage) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bean is cached under "sgaComponents"; it is created from the page bean's data source
    // once and afterwards refreshed on each call with the current request, Memory, page mode and
    // bundle.
    SGAComponentsUIBean sgaComponentsUIBean= (SGAComponentsUIBean)getCachedObject(pageInfo, "sgaComponents");

    if (sgaComponentsUIBean == null) {
        SGAComponentsUIDataSource sgaComponentsUIDataSource = new SGAComponentsUIDataSource(
                                     getPageBean(pageInfo).getSGAComponentsUIDataSource());
        sgaComponentsUIDataSource.setRequest(request);
        sgaComponentsUIDataSource.getSGAComponentsDataSource().setIsDisableAutoTuningPage(isDisableAutoTuningPage);
        sgaComponentsUIDataSource.getSGAComponentsDataSource().setMsgBundle(getMsgBundle(pageInfo));
        sgaComponentsUIBean = new SGAComponentsUIBean(sgaComponentsUIDataSource);
        setCachedObject(pageInfo, "sgaComponents", sgaComponentsUIBean);
    } else {
        sgaComponentsUIBean.getSgaComponentsTable().setRequest(request);
        sgaComponentsUIBean.getSgaComponentsTable().getSGAComponentsDataSource().setMemoryObject(getMemory(pageInfo));
        sgaComponentsUIBean.getSgaComponentsTable().getSGAComponentsDataSource().setIsDisableAutoTuningPage(isDisableAutoTuningPage);
        sgaComponentsUIBean.getSgaComponentsTable().getSGAComponentsDataSource().setMsgBundle(getMsgBundle(pageInfo));
    }
    return sgaComponentsUIBean;
 }

  private Memory getMemoryObject() throws AdminObjectException {
    // Obtains the Memory admin object by class name with an empty object name and a new context.
    return (Memory)AdminObjectFactory.getExistingObject((memoryClass ==
                                                         null ? (memoryClass =
                                                                 classForName("oracle.sysman.emo.adm.instance.memory.Memory")) : memoryClass).getName(), "",
                                                        new AdminObjectContext(), false);
  }

  private void initializeMemoryObject(Memory memObject, boolean useSPFile, EMConnection emc) throws AdminObjectException {
    // The connection and spfile mode must be set before reinitialize, which loads the values with
    // them.
    memObject.setEMConnection(emc);
    memObject.setUseSPFile(useSPFile);
    memObject.reinitialize();
  }

  protected Hashtable onSubmitForm(PageInfo pageInfo) {
    Hashtable errors = saveChanges(pageInfo);
    // Validation runs only when saving produced no errors; a failure adds the marker entry so
    // callers see a non-empty table.
    if (errors.size() == 0 && !validateInput(pageInfo))
      errors.put("errors", "some errors");
    return errors;
  }

  private boolean validateInput(PageInfo pageInfo) {
    MemoryPageBean pageBean = getPageBean(pageInfo);
    Hashtable validationMessages = new Hashtable();
    Hashtable validationUrls = new Hashtable();
    // The bean fills messages and anchor links; any message puts both into the request as an error
    // box and returns false.
    pageBean.validate(validationMessages, validationUrls);
    if (validationMessages.size() > 0) {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("msgBox", validationMessages);
      request.setAttribute("msgUrls", validationUrls);
      request.setAttribute("messageType", "error");
      return false;
    }
    return true;
  }

  private boolean validateDisableSGAAutoTuningInput(PageInfo pageInfo) {
    MemoryPageBean pageBean = getPageBean(pageInfo);
    Hashtable validationMessages = new Hashtable();
    Hashtable validationUrls = new Hashtable();
    // Same pattern as validateInput, using the bean's checks for the disable page.
    pageBean.validateDisableSGAAutoTuningInput(validationMessages, validationUrls);
    if (validationMessages.size() > 0) {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("msgBox", validationMessages);
      request.setAttribute("msgUrls", validationUrls);
      request.setAttribute("messageType", "error");
      return false;
    }
    return true;
  }

  private boolean validateEnableSGAAutoTuningInput(PageInfo pageInfo) {
    MemoryPageBean pageBean = getPageBean(pageInfo);
    Hashtable validationMessages = new Hashtable();
    Hashtable validationUrls = new Hashtable();
    // Same pattern as validateInput, using the bean's checks for the enable page.
    pageBean.validateEnableSGAAutoTuningInput(validationMessages, validationUrls);
    if (validationMessages.size() > 0) {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("msgBox", validationMessages);
      request.setAttribute("msgUrls", validationUrls);
      request.setAttribute("messageType", "error");
      return false;
    }
    return true;
  }


  protected String handleApply(PageInfo pageInfo) {
    // Cleared on every call, so onEvent reads only the result of this apply.
    m_ApplyError = false;
    // Saves and validates again, so an apply never runs on unvalidated input.
    Hashtable errors = onSubmitForm(pageInfo);
    
    if (errors.size() > 0) {
           m_ApplyError = true;
	   return null;
    }
	    
    if (!applySqls(pageInfo)) {
	   m_ApplyError = true;
	   return null;
    }

    Memory currentMemory = getMemory(pageInfo);

    // The flag is read and reset together so that a restart request does not carry over to the
    // next apply.
    boolean restartFlag = getRestartFlag(pageInfo);
    setRestartFlag(pageInfo, false);    
    // with an spfile, no restart unless the changes apply to both modes
    if(restartFlag && useSPFile(pageInfo) && !currentMemory.getApplyToBothModes()) {
      restartFlag = false;
    }

    // without an spfile, changed non-dynamic parameters need a restart
    if(!restartFlag && !useSPFile(pageInfo) && currentMemory.getChangedNonDynParams().size()>0) {
      restartFlag = true;
    }

    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    
    // The confirmation page gets the controller path and localized YES/NO labels so that it can
    // post the answer back.
    if (restartFlag) {
      String RESTARTDBMSG = msgBundle.getString("RESTARTDBMSG");
      String title = msgBundle.getString("CONFIRMATION");
      Hashtable messageHash = new Hashtable();
      messageHash.put("mainText", RESTARTDBMSG);
      messageHash.put("titleText", title);
      request.setAttribute("msgBox", messageHash);
      request.setAttribute("messageType", "confirmation");
      request.setAttribute("controllerPath", getControllerURI(pageInfo));
      request.setAttribute("YES",msgBundle.getString("YES"));
      request.setAttribute("NO",msgBundle.getString("NO"));
	setPageTitle(pageInfo, CONFIRM_RESTART_DB_PAGE);
      return confirmRestartPage;
    } else {
      try {
        // A successful apply discards the cached bean and reloads Memory, returning null or the
        // sysoper page.
        resetSessionAttributes(pageInfo);
        return setMemory(pageInfo);
      } catch(Exception e) {
        // The errors table is empty here, since a non-empty one returned earlier, so it becomes
        // the message box.
        Hashtable msgBox = errors;
        msgBox.put("titleText", msgBundle.getString("DATABASEERROR"));
        msgBox.put("mainText", e.toString());
        request.setAttribute("msgBox", msgBox);
        request.setAttribute("messageType", "error");
	  setPageTitle(pageInfo, DB_ERROR_PAGE);
        return "/database/instance/initparam/dbError.jsp";
      }

    }
  }

  private void onApplyRestartDB(PageInfo pageInfo) throws AdminObjectException {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);

    // The restart flow's cancel URL brings the user back through the afterRestartDB event with
    // target and type kept.
    String cancelUrl = getControllerURI(pageInfo) + "?event=afterRestartDB";
    session.setAttribute("cancelURL", ParamUtil.appendParams(cancelUrl, "target,type", request));

    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    String initString = null;
    // Without an spfile, current instance parameters are loaded and each one Memory also holds,
    // matched by findParameter, takes Memory's value before the init.ora text is built with
    // newline separators.
    if (!useSPFile(pageInfo)) {
      InitParameters initParameters = (InitParameters)AdminObjectFactory.getExistingObject((initParametersClass ==
                                                                       null ? (initParametersClass =
                                                                               classForName("oracle.sysman.emo.adm.instance.initparam.InitParameters")) : initParametersClass).getName(), 
                                                                      "", new AdminObjectContext(), false);
      initParameters.setEMConnection(getEMConnection(pageInfo));
      initParameters.setUseSPFile(false);
      initParameters.reinitialize();
      InitParametersAttributesList currentList = ((InitParametersAttributes)initParameters.getCurrentAttributes()).allParameterList;
      InitParametersAttributesList attrList = ((MemoryAttributes)getMemory(pageInfo).getCurrentAttributes()).allParameterList;
      for(int i=0; i<attrList.size(); i++) {
        OneInitParameterAttribute oneAttr = (OneInitParameterAttribute)attrList.elementAt(i);
        int index = currentList.findParameter(oneAttr);
        if(index>=0) {
          ((OneInitParameterAttribute)currentList.elementAt(index)).value = oneAttr.value;
        }
      }
      initString = initParameters.getInitOraStr("\n");
    } else {
      String spFile = (String)getPageBean(pageInfo).getSPFile();
      // useSPFile cached the spfile value together with the flag, so it is non-empty here; e.g.
      // /dbs/spfileA.ora becomes spfile='/dbs/spfileA.ora', and a quoted value is left as it is.
      if(!spFile.startsWith("'") && !spFile.startsWith("\"")) {
        spFile = "'" + spFile + "'";
      }
      initString = "spfile=" + spFile;
    }

    // The restart controller reads the init string from this session key after the forward below.
    session.setAttribute(RESTARTINITPARAMETERS, initString);
    PageForward forward = 
      new PageForward(getAbsolutePath(pageInfo, 
                                      stateChangeControllerPath + "?event=" + 
                                      "restartDBWithInitParameters" + "&target=" + encodeParam(targetName) + "&type=" + encodeParam(targetType)), 
                      true);
    setPageForward(pageInfo, forward);
  }

  private boolean applySqls(PageInfo pageInfo) {
    Memory currentMemory = getMemory(pageInfo);
    Vector sqlvec = new Vector();
    Vector systemSetSqlvec = new Vector();
    Vector errorAttrs = new Vector();
    Vector exceptions = new Vector();
    boolean restartFlag;
    // commitChanges gets mode 1 with an spfile and 0 without; it fills the vectors and returns
    // whether a restart is needed.
    if (useSPFile(pageInfo)) {
      restartFlag = currentMemory.commitChanges(systemSetSqlvec,
                                                null,
                                                sqlvec,
                                                exceptions, 
                                                errorAttrs, 
                                                1);
    } else {
      restartFlag = currentMemory.commitChanges(systemSetSqlvec,
                                                null,
                                                sqlvec,
                                                exceptions, 
                                                errorAttrs, 
                                                0);
    }
    
    // This only sets the flag; handleApply reads it and clears it.
    if(restartFlag) {
      setRestartFlag(pageInfo,true);
    }
    
    // Nothing to apply means no restart and no statements in either vector.
    boolean nothingToApply = !restartFlag && (systemSetSqlvec.size()==0) && (sqlvec.size()==0);
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle msgBundle = getMsgBundle(pageInfo);

    // A non-empty sqlvec is treated as failure; errorAttrs and exceptions are read at the same
    // index, each entry keyed by label plus a space and linked to anchor "#label".
    if (sqlvec.size() > 0) {
      Hashtable msgBox = new Hashtable();
      Hashtable errors = new Hashtable();
      msgBox.put("titleText", msgBundle.getString("SQLERROR"));
      msgBox.put("mainText", msgBundle.getString("SQLERRORMSG"));
      InitParametersAttributesList currentList = ((MemoryAttributes)currentMemory.getCurrentAttributes()).allParameterList;
      for(int i=0; i<sqlvec.size(); i++) {
        String name = getLabelName(((OneInitParameterAttribute)errorAttrs.elementAt(i)).name);
        msgBox.put(name + " ", exceptions.elementAt(i));
        errors.put(name + " ", "#"+name);
      }
      request.setAttribute("msgBox", msgBox);
      request.setAttribute("msgUrls", errors);
      request.setAttribute("messageType", "error");
    } else {
      Hashtable msgBox = new Hashtable();
      msgBox.put("titleText", msgBundle.getString("UPDATE"));
      // Success text depends on whether nothing changed, the changes reached both modes, or only
      // the spfile.
      if(nothingToApply) {
        msgBox.put("mainText", msgBundle.getString("NOCHANGEMSG"));
      } else if(currentMemory.getApplyToBothModes()) {
        msgBox.put("mainText", msgBundle.getString("CHANGEMADEMSG"));
      } else {
        msgBox.put("mainText", msgBundle.getString("SPFILECHANGEMADEMSG"));
      }
      request.setAttribute("msgBox", msgBox);
      request.setAttribute("messageType", "info");
    }

    // True only when no statement was reported back in sqlvec.
    return sqlvec.size() == 0;
  }

  private String getLabelName(String attrName) {
    int i = 0;
    // Searches the first 18 SGA parameter names, which line up with labelNames by index; a name
    // not among them gives "unknown".
    for(i=0; i<18 && !attrName.equals(MemoryAttributes.sgaInitParamNames[i]); i++) {};
    return i<18 ? MemoryPageBean.labelNames[i] : "unknown";
  }

  protected String getControllerURI(PageInfo pageInfo) {
    // E.g. context "/em" gives "/em/console/database/instance/memory".
    String rootPath = pageInfo.getServletRequest().getContextPath();
    return rootPath + controllerPath;
  }

  protected String getAbsolutePath(PageInfo pageInfo, String relativePath) {
    String rootPath = pageInfo.getServletRequest().getContextPath();
    // build a URL relative to the Web server root
    return rootPath + relativePath;
  }

  protected void onRevert(PageInfo pageInfo) throws ServletException, IOException {
    // After the base revert, an informational message confirms it.
    super.onRevert(pageInfo);
    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    Hashtable msgBox = new Hashtable();        
    msgBox.put("titleText", msgBundle.getString("REVERTTITLE"));
    msgBox.put("mainText", msgBundle.getString("REVERTMSG"));
    request.setAttribute("msgBox", msgBox);
    request.setAttribute("messageType", "info");
  }

  private Hashtable saveChanges(PageInfo pageInfo) {
    // Starts from the base class's errors, and property-copy errors are added to the same table.
    Hashtable errors = super.onSubmitForm(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    MemoryPageBean memoryPageBean = getPageBean(pageInfo);
    // Reset before copying so that it ends true only when the request supplies it.
    memoryPageBean.setApplyToSPFILEOnly(false);
    BeanUtils.setPropertiesFromRequest(memoryPageBean, request, errors);
    String pageName = request.getParameter("pageName");
    if (pageName != null)
    {
      // the SGA components bean only takes request values on the disable page
      if ( pageName.equals(disableSGAAutoTuningPage))
      {
      BeanUtils.setPropertiesFromRequest(getSGAComponentsUIBean(pageInfo, true), request, errors);
      }
    }
    return errors;
  }

  protected String getPageHeader(PageInfo pageInfo) {
    ResourceBundle msgBundle = getMsgBundle(pageInfo);
    // Uses the code stored by setPageTitle in this request, or MAIN_PAGE when none was stored.
    switch (getPageTitle(pageInfo)) {
    case MAIN_PAGE: return msgBundle.getString("MEMORYTITLE");
    case PGA_DETAIL_PAGE: return msgBundle.getString("PGADETAILTITLE");
    case SYSOPER_PAGE: return msgBundle.getString("SYSOPERERROR");
    case CONFIRM_RESTART_DB_PAGE: return msgBundle.getString("CONFIRMATION");
    case DB_ERROR_PAGE: return msgBundle.getString("DATABASEERROR");
    case DISABLE_SGA_AUTO_TUNING_PAGE: return msgBundle.getString("DISABLEAUTOSGA");
    case ENABLE_SGA_AUTO_TUNING_PAGE: return msgBundle.getString("ENABLEAUTOSGA");
    }
    return null;
  }

  protected void setPageTitle(PageInfo pageInfo, short title) {
    // Kept only for the current request, so each handler sets it again.
    pageInfo.getServletRequest().setAttribute(PAGE_TITLE_KEY, new Short(title));
  }

  protected short getPageTitle(PageInfo pageInfo) {
    Short title = (Short)pageInfo.getServletRequest().getAttribute(PAGE_TITLE_KEY);
    if(title == null) {
      title = new Short(MAIN_PAGE);
    }
    // Unboxed to the primitive code.
    return title;
  }

  protected String handleShowSql(PageInfo pageInfo) throws ServletException, IOException {
    String pageName = super.handleShowSql(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();
    // When the base handler flags "info", its message is replaced with the "no SQL change" text.
    if((Hashtable)request.getAttribute("info") != null) {
      ResourceBundle msgBundle = getMsgBundle(pageInfo);
      Hashtable msgBox = new Hashtable();
      msgBox.put("mainText", msgBundle.getString("NOSQLCHANGE"));
      request.setAttribute("msgBox", msgBox);
      request.setAttribute("messageType", "inf");
    }
    return pageName;
  }
  
  /**
   * Set by handleApply and read by onEvent right after the call.
   */
  boolean m_ApplyError = false;
  /**
   * Filled on first use by classForName and reused afterwards.
   */
  static Class memoryMsgClass;
  static Class dbObjectMsgClass;
  static Class emConnectionClass;
  static Class dbMsgClass;
  static Class memoryClass;
  static Class initParametersClass;

  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Adds a related link to the SGA details page, carrying target and type.
    super.prepareData(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle msgBundle = getMsgBundle(pageInfo);

    Link link = new Link();
    link.setText(msgBundle.getString("SGADETAILS"));
    String detailsLink = request.getContextPath() + "/console/database/instance/sgadetails"; 
    detailsLink = ParamUtil.appendParams(detailsLink, "target,type", pageInfo);      
    link.setDestination(detailsLink);

    addRelatedLink(pageInfo, link);
    return null;
  }

    static Class classForName(String name) {
		try {
		    // A missing class is rethrown as NoClassDefFoundError, so callers need no checked
		    // exception.
		    return Class.forName(name);
		}
		catch(ClassNotFoundException e) {
		    throw new NoClassDefFoundError(e.getMessage());
		}
     }

}
