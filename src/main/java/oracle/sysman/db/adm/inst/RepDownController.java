/*
 * Builds the page shown when the repository database is down. setRequestAttributes reads the
 * repository database name and RAC flag from ConfigManager, builds each page link with target and
 * type query parameters, and stores the links, flags, localized header and intro text as request
 * attributes. getPageHeader reads m_isRac and m_databaseName, which setRequestAttributes assigns,
 * so it gives the right header only after that method has run. getBean creates a TargetDownBean
 * and initializes it with an EMD URL taken from configuration or located from the request. Every
 * event returns the single default page.
 */
package oracle.sysman.db.adm.inst;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.BaseController;
import oracle.sysman.db.adm.DatabaseHomeController;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emo.smap.TargetDownBean;

import org.apache.log4j.Category;

public class RepDownController extends BaseController
{
  /**
   *  Config property that enables the new repository-down links
   */
  public static final String  NEW_REPDOWN_LINKS = "oracle.sysman.db.adm.inst.newRepDownLinks";

  /**
   * Request parameter name that, set to "true", marks a link as coming from the repository-down
   * page; isRepDownParameter reads the same literal.
   */
  public static final String  IS_REP_DOWN = "isRepDown";



  /**
   * logger for startup related features
   */
  private static final Category m_logger  = Category.getInstance("em.db.adm.startup");

  /**
   * Assigned in setRequestAttributes from the emdRepRAC property; the header and intro text choose
   * single-instance or cluster wording from it.
   */
  private boolean m_isRac = false;

  /**
   * Repository database name from configuration, used as the target in every link and in the
   * cluster header; null until setRequestAttributes runs.
   */
  private String  m_databaseName = null;

  /**
   * Used by getBean to log bean creation failures.
   */
  private static Category s_log = Category.getInstance("em.db.perf.sitemap");

  /**
   * Class objects cached on first use through classForName; a missing class surfaces as
   * NoClassDefFoundError instead of a checked exception.
   */
  static Class dbMsgClass;
  static Class targetDownBeanClass;


  /**
   * Default page for this controller
   */
  protected String getDefaultPage(PageInfo p)
  {
    return this.getRepDownPage();
  }

  /**
   * Home page for repository down
   */
  public String getRepDownPage()
  {
    return "/database/instance/repDown/home";
  }

  /**
   *  Get the page header for this page
   */
  protected String getPageHeader(PageInfo p)
  {
    Locale             locale = NLSUtil.getClientLocale(p.getServletRequest());
    // The bundle is resolved for the client locale rather than the server default.
    ResourceBundle    rb      =
      ResourceBundle.getBundle(
                         ((dbMsgClass == null) ? 
                          (dbMsgClass = 
                          classForName("oracle.sysman.db.rsc.inst.DBMsg")) : 
                          dbMsgClass).getName(), locale);

    String hdr = null;
    // Single instance formats HOMEPAGE_HEADER with the repository name as {0}; cluster builds
    // "<CLUSTER_DATABASE text>: name", for example "...: emrep" for database emrep.
    if (!m_isRac) {
        MessageFormat mf =
            new MessageFormat(rb.getString("HOMEPAGE_HEADER"));
        String repositoryName = DatabaseHomeController.getRepositoryDatabaseName(p);
        hdr = mf.format(new String[]{ repositoryName });
    } else {
        hdr = new StringBuffer().append(rb.getString("CLUSTER_DATABASE")).append(": ").append(m_databaseName).toString();
    }

    return hdr;
  }

  /**
   * Sets up the URLs, flags and texts used by the repository-down page
   */
  protected void setRequestAttributes(PageInfo p)
  {
    super.setRequestAttributes(p);

    HttpServletRequest request = p.getServletRequest();

    // Creates a session if none exists yet.
    request.getSession(true);
    try
    {
       // Failure to load the bundle is ignored, so the page still renders without the DBMsgBundle
       // attribute.
       request.setAttribute("DBMsgBundle",new BundleDataObject(NLSUtil.getBundle(((dbMsgClass == null) ? 
                                                                                   (dbMsgClass = 
                                                                                 classForName("oracle.sysman.db.rsc.inst.DBMsg")) : 
                                                                                 dbMsgClass).getName(), request)));
    }
    catch (Exception e) {}

    String changeStateUrl;
    String recoveryUrl;
    String lwUrl;
    ConfigManager conf = ConfigManager.getInstance(p.getServletContext());
    m_databaseName = conf.getProperty("oracle.sysman.eml.mntr.emdRepDBName");
    // Default single-instance link, relative to the current path; for database emrep it is
    // "changeState?event=changeState&target=emrep&type=oracle_database&isRepDown=true".
    changeStateUrl = new StringBuffer().append("changeState?event=changeState").
                       append(this.getTargetInfoForLink(m_databaseName, "oracle_database")).
                       append("&").append(RepDownController.IS_REP_DOWN).append("=true").toString();
    
    // Reset on every call because the field outlives one request; otherwise an earlier RAC result
    // would stick.
    m_isRac = false;
    String targetType = "oracle_database";
    String repRAC = conf.getProperty("oracle.sysman.eml.mntr.emdRepRAC");
    // Only a value of "true" in any case switches to the cluster state page and rac_database type;
    // a missing property keeps single-instance.
    if (repRAC != null && repRAC.equalsIgnoreCase("true")) {
        changeStateUrl = new StringBuffer().append(request.getContextPath()).append("/console/rac/racState?").
                           append(RepDownController.IS_REP_DOWN).append("=true").
                           append(this.getTargetInfoForLink(m_databaseName, "rac_database")).toString();
        m_isRac = true;
        targetType = "rac_database";
    }
    // Two complementary Boolean attributes, so pages can test either form.
    request.setAttribute("singleInstance", m_isRac ? Boolean.FALSE : Boolean.TRUE);
    request.setAttribute("isRac", m_isRac ? Boolean.TRUE : Boolean.FALSE);
    request.setAttribute("changeStateUrl", changeStateUrl);
    
 
    recoveryUrl = new StringBuffer().append(request.getContextPath()).append("/console/database/rec/recovery?event=start&ignoreRelogin=true").
                    append(this.getTargetInfoForLink(m_databaseName, targetType)).toString();
    request.setAttribute("recoveryUrl", recoveryUrl);
    
    // This link always uses type oracle_database, even when the repository is RAC.
    lwUrl = new StringBuffer().append(request.getContextPath()).append("/console/database/instance/sitemap?event=doLoad&pageNum=2&datasource=SGA").
              append(this.getTargetInfoForLink(m_databaseName, "oracle_database")).toString();
    request.setAttribute("lwUrl", lwUrl);
    
    request.setAttribute("showMemModeLink", new Boolean(false));

    request.setAttribute("trafficImage", getImagePath(p, MetricUtil.getAvailTrafficIconSource(6)));

    // change shutdown mode
    ChangeStateController.setupRequestToViewChangeStateResults(p, m_databaseName, "oracle_database");

    // view backups
    boolean showNewLinks = false;
    // Gated on the configuration property only, not on the isRepDown request parameter; the
    // property defaults to true.
    if (isRepDownProperty(p)) {
        showNewLinks = true;
        String manageBackupsURL = new StringBuffer().append(request.getContextPath()).
                                    append("/console/database/rec/mnt?event=start&").
                                    append(RepDownController.IS_REP_DOWN).append("=true").
                                    append(this.getTargetInfoForLink(m_databaseName,
                                                                    targetType)).
                                    toString();
        request.setAttribute("manageBackupsUrl", manageBackupsURL);
        // configure recovery
        String configureRecoveryUrl;
        
        // Single-instance and cluster databases use different recovery configuration pages.
        if (targetType.equals("oracle_database"))
        {
          configureRecoveryUrl =
             new StringBuffer().append(request.getContextPath()).
                 append("/console/database/instance/recovery?").
                 append(RepDownController.IS_REP_DOWN).append("=true").
                 append(this.getTargetInfoForLink(m_databaseName,
                                                  targetType)).
                 toString();
        }
        else
        {
          configureRecoveryUrl =
             new StringBuffer().append(request.getContextPath()).
                 append("/console/rac/racRecovery?").
                 append(RepDownController.IS_REP_DOWN).append("=true").
                 append(this.getTargetInfoForLink(m_databaseName,
                                                  targetType)).
                 toString();
        }
        request.setAttribute("configureRecoveryUrl", configureRecoveryUrl);

    }
    // Stored as the string "true" or "false", not as a Boolean like the other flags.
    request.setAttribute("newRepDownLinks", new Boolean(showNewLinks).toString());

    //Set text strings
    ResourceBundle rb =
                      ResourceBundle.getBundle(
                                               ((dbMsgClass == null) ?
                                                (dbMsgClass =
                                              classForName("oracle.sysman.db.rsc.inst.DBMsg")) :
                                              dbMsgClass).getName(),
                                               request.getLocale());

    // Called here, after m_isRac and m_databaseName are set above, so the header matches this
    // request.
    request.setAttribute("header", this.getPageHeader(p));
    request.setAttribute("instrText", m_isRac? rb.getString("REPDOWN_INTRO_TEXT_RAC"): rb.getString("REPDOWN_INTRO_TEXT"));

    Help.setHelpTopic(request,"oemdba_consens_dbdown_page");

  }

  public Class getBeanClass(PageInfo p)
  {
    // Lazily resolves and caches the bean class, as dbMsgClass is handled above.
    return (targetDownBeanClass == null) ?
        (targetDownBeanClass =
        classForName("oracle.sysman.emo.smap.TargetDownBean")) :
        targetDownBeanClass;
  }

  protected String getDefaultBeanName(PageInfo p)
  {
    return "targetDownBean";
  }

  protected Object getBean(PageInfo p)
  {
    HttpServletRequest request = p.getServletRequest();

    TargetDownBean bean = null;

    try
    {
      // Any exception during creation or initialization is logged and the method returns null or a
      // partly set bean instead of throwing.
      bean = (TargetDownBean)this.getBeanClass(p).newInstance();
      this.setBeanProperties(p, bean);
      String emdUrl =
           ConfigManager.getInstance(p.getServletContext()).getProperty("EMD_URL");
      // Falls back to EMDLocator using the target and type request parameters when the
      // configuration has no EMD_URL.
      if (emdUrl == null)
      {

           emdUrl =
               EMDLocator.locateEMD(p.getServletContext(),
                                    request,
                                    request.getParameter("target"),
                                    request.getParameter("type"));
      }
      bean.initialize(emdUrl);
    }
    catch (Exception e)
    {
      s_log.error(e,e);
    }

    return bean;
  }

  protected String onEvent(String event, PageInfo p) throws
                                                                      ServletException, IOException
  {
    //no events from here
    return this.getDefaultPage(p);
  }

  /**
   * Builds the query suffix shared by all links, for example target emrep and type rac_database
   * give "&target=emrep&type=rac_database"; a null target appends the text "null".
   */
  private static String getTargetInfoForLink(String target, String targetType)
  {
    StringBuffer sb = new StringBuffer();

    sb = sb.append("&target=");
    sb = sb.append(target);
    sb = sb.append("&type=");
    sb = sb.append(targetType);

    return sb.toString();
  }


  protected boolean validateFileNameState(String forwardName, PageInfo pinfo)
  {
    //no pages from here
    return true;
  }

  protected PageForward redirectIfNotLoggedIn(PageInfo p) throws
                                                                   ServletException, IOException
  {
    //no login/logout from here
    return null;
  }

  /**
   * Joins the context path and image name with a slash, for example "/em" and "images/x.gif" give
   * "/em/images/x.gif".
   */
  protected String getImagePath(PageInfo p, String imgNane)
  {
    HttpServletRequest request = p.getServletRequest();
    StringBuffer sb = new StringBuffer();
    sb.append(request.getContextPath()).append("/").append
        (imgNane);
    return sb.toString();
  }

  /**
   * True only when both the request carries isRepDown=true and the configuration enables the new
   * links.
   */
  public static boolean isRepDownLinksFeature(PageInfo p) {
      return (isRepDownParameter(p) && isRepDownProperty(p));
  }
  public static boolean isRepDownParameter(PageInfo p) {

      return isRepDownParameter(p.getServletRequest());
  }
    
  
  public static boolean isRepDownParameter(HttpServletRequest request) {

      String isRepDownFlag = request.getParameter("isRepDown");
      // Matches only the exact lowercase "true"; absent or other values return false.
      if (isRepDownFlag != null && isRepDownFlag.equals("true")) {
          return true;
      } else {
          return false;
      }
      
  }

  public static boolean isRepDownProperty(PageInfo p) {
      // Defaults to true when no ConfigManager is available, and passes true as the default when
      // the property is absent.
      boolean returnValue = true;
      ConfigManager conf =
          ConfigManager.getInstance(p.getServletContext());
      if (conf != null)
      {
        returnValue = conf.getBooleanProperty(RepDownController.NEW_REPDOWN_LINKS, new Boolean("true"));
      }
   
   
      return returnValue;
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so the inline lazy
   * lookups need no try blocks.
   */
  static Class classForName(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
