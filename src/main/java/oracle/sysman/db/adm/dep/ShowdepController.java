package oracle.sysman.db.adm.dep;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.DBController;
import oracle.sysman.db.adm.DBObjectLinkFactory;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.showdep.ShowdepBean;

/**
 *  Controller for the pages that show the dependencies and the
 *  dependents of a database object.
 **/

public class ShowdepController extends DBController
{
  /**
   * Class name handed to AdminObjectFactory so it builds or finds a ShowdepBean instance.
   */
  private static final String SHOWDEP_CLASS = ShowdepBean.class.getName();

  /**
   * Object type and schema name from the last successful "go" event, reused when the dependents
   * tab is first opened.
   */
  private String   m_otype   = null;  // object type
  private String   m_sname   = null;  // schema name
  /**
   * Set nowhere in this class, so initializeDependents reloads the dependents each time the
   * dependents tab is selected.
   */
  private boolean  m_dependentsInitialized  = false;

  /**
   * Gets the underlying bean
   * @param PageInfo info
   * @return Object bean (ShowdepBean).
   */
  protected Object getBean(PageInfo info)
  {
    ShowdepBean bean = null;

    // Returns null until a "go" event has cached the bean; callers that dereference the result
    // need that event to come first.
    bean = (ShowdepBean)getCachedObject(info, "showdepBean");

    if (bean != null)
    {
      // The bean keeps the current request's PageInfo, so it is refreshed on every lookup rather
      // than left holding a stale request.
      bean.setPageInfo(info);
    }

    return bean;
  }

   /**
    * Sets the request attributes ("objectBean" variables)
    * @param PageInfo info
    */
  protected void setRequestAttributes (PageInfo info) {
      super.setRequestAttributes(info);

      // The attribute may be null when no bean is cached yet.
      info.getServletRequest().setAttribute("objectBean", getBean(info));

      return;
  }

  /**
   * Handles onEvents
   * @param String event
   * @param PageInfo info
   **/

  protected String onEvent (String event, PageInfo info)
                         throws ServletException, IOException
  {
    String target = null;

    if (event == null)
    {
      return null;
    }

    // Unknown event names fall through and return null, the same as a null event.
    if (event.equals("go"))
    {
      target = handleGoEvent(info);
    }
    else if (event.equals("") ||
	   event.equals("dependenciesTab") ||
	   event.equals("dependentsTab"))
    {
      // An empty event and both tab events go through the same pageName-driven tab switch.
      target = handleBlankEvent(info);
    }
    else if (event.equals("showdepOK"))
    {
      target = onCancel(info);
    }

    return target;
  }

  /**
   * Handles a "go" event.
   * @param PageInfo info
   **/

  private String handleGoEvent(PageInfo info)
  {
    String target   = null;

    HttpServletRequest request = info.getServletRequest();
    AdminObjectContext context = new AdminObjectContext();

    String otype  = null;  // object type
    String sname  = null;  // schema name
    String oname  = null;  // object name

    // required parameters
    String jTarget   = request.getParameter("target");
    String type      = request.getParameter("type");

    // Both "target" and "type" must be non-empty; otherwise nothing is built or cached and null is
    // returned.
    if ( ((jTarget != null) && !jTarget.equals("")) &&
         ((type != null) && !type.equals("")) ) {

      // Already guaranteed by the enclosing condition.
      if ((jTarget !=null) && !jTarget.equals(""))
        context.setContextAttribute("target",jTarget);
      if ((type !=null) && !type.equals(""))
        context.setContextAttribute("type",type);

      // object identification parameters
      otype  = request.getParameter("otype");
      sname  = request.getParameter("sname");
      oname  = request.getParameter("oname");

      if ((otype !=null) && !otype.equals(""))
        context.setContextAttribute("otype",otype);
      if ((sname !=null) && !sname.equals(""))
        context.setContextAttribute("sname",sname);
      if ((oname !=null) && !oname.equals(""))
        context.setContextAttribute("oname",oname);

      ShowdepBean showdepBean = null;

      try
      {
        // If this throws, showdepBean stays null and the catch below leads to a null target
        // with no cached bean.
        showdepBean = (ShowdepBean)AdminObjectFactory.getExistingObject(
                                        SHOWDEP_CLASS, oname, context, false);

        showdepBean.setEMConnection(getEMConnection(info));
        showdepBean.setLocale(NLSUtil.getClientLocale(request));
        showdepBean.setPageInfo(info);

        // Loads the dependencies (true) now; dependents are loaded later, only when their tab is
        // opened.
        showdepBean.initializeDependencies(otype, sname, true);

        // Save name and schema.
        m_otype = otype;
        // Stored before getHeader and getInstructionText, which read m_sname to qualify the name,
        // e.g. sname "HR", oname "EMP" gives "HR.EMP".
        m_sname = sname;

        showdepBean.setHeader(getHeader(info, oname, true));
        showdepBean.setInstructionText(getInstructionText(info, oname, true));

        // The form destination is prefixed with the context path.
	String urlPrefix = request.getContextPath();
        // For example, a context path of "/em" gives "/em/console/database/showdep/showdep".
        showdepBean.setDestination(
		new StringBuffer().append(urlPrefix)
                    .append("/console/database/showdep/showdep")
                    .toString());

        // Truncated table check
        if (showdepBean.getTableTruncated())
        {
          // get locale-specific resource bundle
          ResourceBundle msgBundle =
            ResourceBundle.getBundle(DBObjectMsg.class.getName(),
                                     NLSUtil.getClientLocale(request));

          // alert the user that the table is truncated
          Hashtable alertInfo = new Hashtable();
          alertInfo.put("titleText",
                        msgBundle.getString("SHOWDEP_TABLE_TRUNCATED"));
          alertInfo.put("mainText",
                        msgBundle.getString("SHOWDEP_DEPENDENCIES_TRUNCATED"));

          // The "info" attribute carries the alert title and text for the page to show.
          request.setAttribute("info", alertInfo);
        }
      }
      catch (AdminObjectException e)
      {
        showdepBean = null;
      }


      // Cached only after full initialization, so a failed lookup leaves any earlier cached bean
      // as it was.
      if (showdepBean != null)
      {
        setCachedObject(info, "showdepBean", (Object) showdepBean);

        target = "/database/showdep/showDependencies";
      }
    }

    return target;
  }

  /**
   * Gets the correct page title/header
   * @param PageInfo info
   * @param String name
   * @param boolean isDependencies
   */
  private String getHeader(PageInfo info, String name, boolean isDependencies)
  {
    // Append the schema name to the object name for the title
    String objectname = null;
    // An empty or missing schema leaves the name unqualified, e.g. "EMP" instead of "HR.EMP".
    if ((m_sname == null) || m_sname.equals(""))
    {
      objectname = name;
    }
    else
    {
      // qualify the name with the schema name
      objectname = new StringBuffer(m_sname)
                       .append(".")
                       .append(name)
                       .toString();
    }

    HttpServletRequest request = info.getServletRequest();

    ResourceBundle msgBundle =
      NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    // create format args
    Object[] formatArgs = { objectname };

    String title;

    if (isDependencies)
    {
      // set the title for objects on which this object depends
      MessageFormat mf = new MessageFormat(
               msgBundle.getString("SHOWDEP_DEPENDENCIES_TITLE"));
      // The message pattern gets the qualified name as argument {0}.
      title = mf.format(formatArgs);
    }
    else
    {
      // set the title for objects who depend on this object
      MessageFormat mf = new MessageFormat(
               msgBundle.getString("SHOWDEP_DEPENDENTS_TITLE"));
      title = mf.format(formatArgs);
    }

    return title;
  }

  /**
   * Gets the correct instruction text
   * @param PageInfo info
   * @param String name
   * @param boolean isDependencies - true if object dependencies
   */
  private String getInstructionText(PageInfo info, String name,
                                    boolean isDependencies)
  {
    String instructionText;

    // Append the schema name to the object name for the instructions
    String objectname = null;
    // Same qualification rule as getHeader, so the title and instructions name the object the same
    // way.
    if ((m_sname == null) || m_sname.equals(""))
    {
      objectname = name;
    }
    else
    {
      // qualify the name with the schema name
      objectname = new StringBuffer(m_sname)
                       .append(".")
                       .append(name)
                       .toString();
    }

    HttpServletRequest request = info.getServletRequest();

    ResourceBundle msgBundle =
      NLSUtil.getBundle(DBObjectMsg.class.getName(), request);

    // create format args
    Object [] formatArgs = { objectname };

    if (isDependencies)
    {
      // these are objects on which the current object depends
      MessageFormat mf = new MessageFormat(
               msgBundle.getString("SHOWDEP_DEPENDENCIES_TEXT"));
      instructionText = mf.format(formatArgs);
    }
    else
    {
      // these are objects dependent on the current object
      MessageFormat mf = new MessageFormat(
               msgBundle.getString("SHOWDEP_DEPENDENTS_TEXT"));
      instructionText = mf.format(formatArgs);
    }

    return instructionText;
  }

  /**
   * Handles blank events
   * @param PageInfo info
   **/
  private String handleBlankEvent(PageInfo info)
  {
    HttpServletRequest request   = info.getServletRequest();
    String target                = null;

    String pageName = request.getParameter("pageName");

    if ((pageName != null) && !pageName.equals(""))
    {
       // Any other page name yields a null target.
       if (pageName.equals("/database/showdep/showDependencies") ||
           pageName.equals("/database/showdep/showDependents"))
       {
         target = handleDependPage(info);
       }
    }

    return target;
  }

  /**
   * Handles subpage tab switches
   * @param PageInfo info
   **/
  protected String handleGoto (PageInfo info) throws ServletException, IOException
  {
    String target = null;

    // Request attributes are set before delegating, so the JSP sees "objectBean" whatever the
    // outcome.
    setRequestAttributes(info);
    super.handleGoto (info);

    HttpServletRequest     request = info.getServletRequest ();
    String source = request.getParameter ("source");

    // A "source" other than "dependenciesTable" goes to the dependents page; a missing or empty
    // source returns null.
    if ((source != null) && !source.equals(""))
    {
       if (source.equals("dependenciesTable")) {
         target = "/database/showdep/showDependencies";
       }
       else{
         target = "/database/showdep/showDependents";
       }
    }

    return target;
  }

  /**
   * Handles Tab switch between dependencies and dependents.
   * Returns the target file.
   * @param PageInfo info
   **/
  private String handleDependPage(PageInfo info)
  {
    String      target  = null;
    HttpServletRequest    request = info.getServletRequest();
    ShowdepBean bean    = null;

    setRequestAttributes(info);
    // The bean must already be cached by a "go" event; otherwise no target is returned.
    bean = (ShowdepBean)getBean(info);
    if (bean == null)
    {
      return null;
    }

    String pageName = request.getParameter ("pageName");

    // pageName is the page being left: leaving the dependencies page shows dependents and the
    // reverse.
    if (pageName.equals("/database/showdep/showDependencies"))
    {
      // Dependents are loaded only here, on the switch to their tab, because loading both lists up
      // front would cost an extra query.
      initializeDependents(info);

      bean.setHeader(getHeader(info, bean.getName(), false));
      bean.setInstructionText(getInstructionText(info, bean.getName(), false));
      
      target = "/database/showdep/showDependents";
    }
    else
    {
      bean.setHeader(getHeader(info, bean.getName(), true));
      bean.setInstructionText(getInstructionText(info, bean.getName(), true));

      target = "/database/showdep/showDependencies";
    }

    return target;
  }

  /**
   * Initializes the dependentsRS of the bean.
   * NB: make sure this is only called when the user
   *     actually selects the Dependents tab.
   */
  private void initializeDependents(PageInfo info)
  {
    if (!m_dependentsInitialized)
    {
      try
      {
        ShowdepBean bean = (ShowdepBean)getBean(info);

        if (bean != null)
        {
          bean.setLocale(NLSUtil.getClientLocale(info.getServletRequest()));
          // false selects dependents, using the type and schema saved by the last "go" event.
          bean.initializeDependencies(m_otype, m_sname, false);

          // Truncated table check
          if (bean.getTableTruncated())
          {
            HttpServletRequest request = info.getServletRequest();

            // *** get locale-specific resource bundle ***
            ResourceBundle msgBundle =
              ResourceBundle.getBundle(DBObjectMsg.class.getName(),
                                       NLSUtil.getClientLocale(request));

            // *** alert the user that the table is truncated ***
            Hashtable alertInfo = new Hashtable();
            alertInfo.put("titleText",
                          msgBundle.getString("SHOWDEP_TABLE_TRUNCATED"));
            alertInfo.put("mainText",
                          msgBundle.getString("SHOWDEP_DEPENDENTS_TRUNCATED"));

            // This alert uses the dependents-specific message, unlike the dependencies alert in
            // handleGoEvent.
            request.setAttribute("info", alertInfo);
          }
        }
      }
      catch (AdminObjectException e)
      {
      }
    }
  }

  /**
   * Button to handle sorting tables
   */
  protected String handleSort(PageInfo info) throws ServletException, IOException
  {
    super.handleSort (info);

    HttpServletRequest request = info.getServletRequest ();

    String pageName = request.getParameter("pageName");
    // Sorting keeps the user on the page named in the request.
    return pageName;
  }


  /**
   * Gets the navigator path (the object links)
   * @param PageInfo info
   * @return Link[]
   */
  public Link[] getNavigatorPath (PageInfo info) {
    Vector v = new Vector();
    Link[] result = null;
    DBObjectLinkFactory.addTargetLinks(info, v);
    DBObjectLinkFactory.addSearchResultLink(info, v);
    // current page
    Link l = new Link();
    l.setName("");
    l.setDestination("");
    ShowdepBean bean = (ShowdepBean) getBean(info);
    // getBean returns null without a prior "go" event, which makes this throw.
    l.setText(bean.getHeader());
    v.addElement(l);
    // The Vector is copied into a typed array because callers take Link[].
    result = new Link[v.size()];
    v.copyInto(result);
    return result;
  }

  /**
   * "Forget" data
   * @param pageInfo the context of the HTTP request processing.
   */
  protected void resetBean (PageInfo pageInfo) {
    super.resetBean(pageInfo);
    removeCachedObject (pageInfo, "showdepBean");
  }
}
