/*
 * Runs a multi-step database job wizard inside a servlet console. handleEvent is the entry point:
 * it checks the login, gives subclasses a chance to forward, dispatches on the "event" request
 * parameter to a handler, and then either follows a PageForward stored in the "fwdRqd" request
 * attribute or renders DBJobParams.pageNames at the resolved index. Wizard state is a DBJobObject
 * cached as "defaultBean", which carries the page sequence and the prevPageIndices history, plus
 * the page index cached as a string. All cache keys are scoped by the request's sname and oname
 * parameters. Subclasses supply the flow through hooks such as onNext, getDefaultPage,
 * getDataSourceBean and onEvent.
 */
package oracle.sysman.db.util;

import java.beans.IntrospectionException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.LoginBean;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Abstract base whose defaults are mostly no-ops or null returns, so a concrete wizard must at
 * least override onNext and getDefaultPage to move anywhere other than page index 0.
 */
public abstract class DBJobController extends RootController
{

  public DBJobController()
  {
    // The wizards read the shared page table by index, so it is filled before the first of them runs.
    DBJobParams.initPageNames();
  }

  // Cache keys are qualified with the request's "sname" and "oname" parameters, joined by "@@".
  protected void setCachedObject(PageInfo pageinfo, String name, Object value)
  {
    // The sname key is applied only when oname is also present. Otherwise the bare name is stored,
    // so a value stored with only sname set is cached under name, not name@@sname.
    String snameKey = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      snameKey = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String key;
      // With both parameters the key nests them, so name "defaultBean" with sname=S and oname=O is
      // stored under "defaultBean@@S@@O". With oname=O alone it is stored under "defaultBean@@O".
      if(snameKey.equals(""))
        key = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        key = (new StringBuffer()).append(snameKey).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      super.setCachedObject(pageinfo, key, value);
    } else
    {
      super.setCachedObject(pageinfo, name, value);
    }
  }

  /**
   * Same qualification rule as setCachedObject, applied to name. className is passed through
   * unchanged as the class-name argument.
   */
  protected void setCachedObjectWithClassName(PageInfo pageinfo, String className, String name, Object value)
  {
    String snameKey = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      snameKey = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String key;
      if(snameKey.equals(""))
        key = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        key = (new StringBuffer()).append(snameKey).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      // Uses the static class-name overload of RootController, so the instance setCachedObject
      // overridden above is not called here.
      RootController.setCachedObject(pageinfo, className, key, value);
    } else
    {
      RootController.setCachedObject(pageinfo, className, name, value);
    }
  }

  protected void removeCachedObject(PageInfo pageinfo, String name)
  {
    // Removal without an explicit third argument uses RootController.CACHE_EXPIRATION_TIME.
    removeCachedObject(pageinfo, name, RootController.CACHE_EXPIRATION_TIME);
  }

  /**
   * Builds the key exactly as setCachedObject does, so an entry is removed only when sname and
   * oname match those it was stored with. i is passed unchanged to the superclass.
   */
  protected void removeCachedObject(PageInfo pageinfo, String name, int i)
  {
    String snameKey = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      snameKey = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String key;
      if(snameKey.equals(""))
        key = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        key = (new StringBuffer()).append(snameKey).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      super.removeCachedObject(pageinfo, key, i);
    } else
    {
      super.removeCachedObject(pageinfo, name, i);
    }
  }

  /**
   * Builds the same "@@"-joined key as setCachedObject. When oname is not present, the bare name
   * is looked up.
   */
  protected Object getCachedObject(PageInfo pageinfo, String name)
  {
    String key = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      key = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
      if(key.equals(""))
        key = (new StringBuffer()).append(name).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        key = (new StringBuffer()).append(key).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
    Object cachedObject = null;
    // When oname is absent, the sname-qualified key built above is ignored and the bare name is
    // looked up, which mirrors the storing side.
    if(key.equals("") || pageinfo.getServletRequest().getParameter("oname") == null)
      cachedObject = super.getCachedObject(pageinfo, name);
    else
      cachedObject = super.getCachedObject(pageinfo, key);
    return cachedObject;
  }

  /**
   * Default for unrecognised events returns null, so handleEvent falls back to getNewPage and then
   * to getDefaultPage.
   */
  protected String onEvent(String event, PageInfo pageinfo)
    throws ServletException, IOException
  {
    return null;
  }

  /**
   * Moves one wizard step forward. The subclass's onNext picks the target index from the current
   * one. A step is recorded only when that index differs; otherwise the same page is shown again
   * with history and sequence untouched.
   */
  protected String handleNext(PageInfo pageinfo)
    throws ServletException, IOException
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList prevPageIndices = dbjobobject.prevPageIndices;
    // Returns -1 when no index has been cached yet, and onNext then receives -1.
    int i = getPageNameIndex(pageinfo);
    int j = getPageSequence(pageinfo);
    int k = onNext(pageinfo, i);
    if(k != i)
    {
      // Records the sequence and index from before onNext. For example, at index 3 and sequence 2,
      // an onNext returning 5 pushes (2,3), sets the sequence to 3 and the index to 5, and returns
      // pageNames[5].
      prevPageIndices.add(new DBJobPageInfo(j, i));
      // The sequence is read again instead of reusing j, so any change onNext made to it, such as
      // a jumpToNextNStep call, is carried into the increment.
      int l = getPageSequence(pageinfo);
      l++;
      setPageSequence(pageinfo, l);
      setPageNameIndex(pageinfo, k);
    }
    String page = DBJobParams.pageNames[k];
    return page;
  }

  /**
   * Undoes the most recent recorded step by popping the history and restoring its sequence and
   * index. With history [(1,0),(2,3)] it pops (2,3), sets sequence 2 and index 3, and returns
   * pageNames[3]. The history must be non-empty, because remove(-1) throws
   * IndexOutOfBoundsException.
   */
  protected String handlePrev(PageInfo pageinfo)
    throws ServletException, IOException
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList prevPageIndices = dbjobobject.prevPageIndices;
    int i = prevPageIndices.size();
    DBJobPageInfo dbjobpageinfo = (DBJobPageInfo)prevPageIndices.remove(prevPageIndices.size() - 1);
    int j = dbjobpageinfo.getPageSeq();
    int k = dbjobpageinfo.getPageIndex();
    setPageSequence(pageinfo, j);
    setPageNameIndex(pageinfo, k);
    String page = DBJobParams.pageNames[k];
    return page;
  }

  /**
   * Default always answers index 0, so without an override every forward step goes to
   * pageNames[0].
   */
  protected int onNext(PageInfo pageinfo, int i)
    throws ServletException, IOException
  {
    return 0;
  }

  protected Object getBean(PageInfo pageinfo)
  {
    // The wizard bean is read through the scoped cache, so each sname/oname pair keeps its own
    // wizard state.
    return getCachedObject(pageinfo, "defaultBean");
  }

  protected Object getScheduleBean(PageInfo pageinfo)
  {
    return getCachedObject(pageinfo, getScheduleBeanName());
  }

  /**
   * Overridable so a subclass can keep its schedule bean under another cache name, which
   * getScheduleBean and onSubmitForm then use.
   */
  protected String getScheduleBeanName()
  {
    return "scheduleBean";
  }

  protected void initializeBean(DBJobObject dbjobobject, PageInfo pageinfo)
  {
    // Connects the bean to both the target database and the repository. getRepositoryConnection
    // returns null after an SQLException, so initialize can receive a null repository connection.
    EMConnection conn = getEMConnection(pageinfo);
    EMConnection repositoryConnection = getRepositoryConnection(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    String target = null;
    String type = null;
    target = request.getParameter("target");
    type = request.getParameter("type");
    String userName = DBLoginUtil.getUsername(pageinfo);
    String password = DBLoginUtil.getPassword(pageinfo);
    String role = DBLoginUtil.getRole(pageinfo);
    // When the login carries no role, the target role defaults to "sysdba".
    if(role == null)
      role = "sysdba";
    // initialize receives the connections and the request's target and type first. The
    // credentials, role, console user name and OMS Perl path are set on the bean afterwards.
    dbjobobject.initialize(conn, repositoryConnection, target, type);
    dbjobobject.setTargetUserName(userName);
    dbjobobject.setTargetPassword(password);
    dbjobobject.setTargetRole(role);
    dbjobobject.setEMUserName(LoginUtil.getUserName(request));
    dbjobobject.setOMSPerlPath(pageinfo);
  }

  protected Object getDataSourceBean(PageInfo pageinfo)
  {
    return null;
  }

  /**
   * Publishes the bean as a request attribute for the page being rendered and in the scoped cache
   * for later requests. resetBean clears both places.
   */
  protected void setBean(PageInfo pageinfo, Object bean)
  {
    pageinfo.getServletRequest().setAttribute("defaultBean", bean);
    setCachedObject(pageinfo, "defaultBean", bean);
  }

  protected void resetBean(PageInfo pageinfo)
  {
    pageinfo.getServletRequest().removeAttribute("defaultBean");
    removeCachedObject(pageinfo, "defaultBean");
  }

  protected int getPageSequence(PageInfo pageinfo)
  {
    // Requires a bean in the cache; a null bean makes this throw NullPointerException. The same
    // holds for setPageSequence and the history helpers.
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    return dbjobobject.getPageSequence();
  }

  protected void setPageSequence(PageInfo pageinfo, int i)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    dbjobobject.setPageSequence(i);
  }

  protected int getPageNameIndex(PageInfo pageinfo)
  {
    // The index is cached as a decimal string, for example 5 as "5", and parsed back here. A
    // missing entry gives -1, which any caller indexing pageNames must avoid.
    String index = (String)getCachedObject(pageinfo, "pageNameIndex");
    if(index == null)
      return -1;
    else
      return Integer.parseInt(index);
  }

  protected void setPageNameIndex(PageInfo pageinfo, int i)
  {
    setCachedObject(pageinfo, "pageNameIndex", Integer.toString(i));
  }

  protected void resetPageSequence(PageInfo pageinfo)
  {
    // Wizard sequences start at 1.
    setPageSequence(pageinfo, 1);
  }

  protected String getDefaultPage()
  {
    return null;
  }

  /**
   * Reads the bean property named by property, normally the "source" request parameter, from the
   * subclass's data source bean. A null data source bean yields null, and the goto and sort
   * handlers then do nothing.
   */
  protected Object getSourceObject(PageInfo pageinfo, String property)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    Object dataSourceBean = getDataSourceBean(pageinfo);
    if(dataSourceBean == null)
    {
      return null;
    } else
    {
      Object value = BeanUtils.readBeanProperty(dataSourceBean, property);
      return value;
    }
  }

  protected void onGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
  }

  /**
   * Returns null so no page is rendered. handleEvent instead follows the forward stored here,
   * which targets cancelURL only when isLocalURL accepts it and an empty path otherwise.
   */
  protected String onCancel(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String url = "";
    if(request.getParameter("cancelURL") != null && isLocalURL(request.getParameter("cancelURL"), request))
      url = request.getParameter("cancelURL");
    setPageForward(pageinfo, new PageForward(url, true));
    return null;
  }

  /**
   * Accepts only targets on this server. The empty string is accepted. A first character that is a
   * space, a control character or a backslash is rejected.
   */
  private static boolean isLocalURL(String location, HttpServletRequest request)
  {
    if(location.length() == 0)
      return true;
    if(location.charAt(0) <= ' ' || location.charAt(0) == '\\')
      return false;
    // A path such as "/a/b" is accepted, but "//host" and "/\host" are rejected because they name
    // another host.
    if(location.startsWith("/"))
      return location.length() == 1 || (location.charAt(1) != '/' && location.charAt(1) != '\\');
    try
    {
      URL url = new URL(location);
      String scheme = url.getProtocol();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && url.getHost() != null && url.getHost().equalsIgnoreCase(request.getServerName());
    }
    catch(MalformedURLException malformedurlexception)
    {
      // Reached for relative forms and unknown schemes. The part before the first '/', '?' or '#'
      // must contain no ':', and no backslash may appear anywhere. So "jobs/list?a=b:c" passes on
      // "jobs", and "foo:bar" fails.
      int end = location.length();
      for(int n = 0; n < location.length(); n++)
      {
        char c = location.charAt(n);
        if(c == '/' || c == '?' || c == '#')
        {
          end = n;
          break;
        }
      }
      return location.substring(0, end).indexOf(':') == -1 && location.indexOf('\\') == -1;
    }
  }

  protected EMConnection getRepositoryConnection(PageInfo pageinfo)
  {
    // The ConnectionService is looked up by class name. The Class is loaded once into the static
    // connectionServiceClass; concurrent first calls may each load it but store the same Class.
    ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(pageinfo.getServletContext(), (connectionServiceClass != null ? connectionServiceClass : (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    EMConnection conn = null;
    try
    {
      conn = (EMConnection)connectionservice.getConnection(pageinfo.getServletRequest());
    }
    catch(SQLException e)
    {
      // The failure is only printed, and the caller gets null.
      e.printStackTrace();
    }
    return conn;
  }

  protected EMConnection getPrivateRepConnection(PageInfo pageinfo)
  {
    ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(pageinfo.getServletContext(), (connectionServiceClass != null ? connectionServiceClass : (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    EMConnection conn = null;
    try
    {
      // Same lookup as getRepositoryConnection but asks for a private connection; on SQLException
      // it also returns null.
      conn = (EMConnection)connectionservice.getPrivateConnection(pageinfo.getServletRequest());
    }
    catch(SQLException e)
    {
      e.printStackTrace();
    }
    return conn;
  }

  protected EMConnection getEMConnection(PageInfo pageinfo)
  {
    // A null result is taken as "not logged in" by redirectIfNotLoggedIn.
    return LoginController.getEMConnection(pageinfo.getServletRequest());
  }

  /**
   * Returns null when the request may proceed, either because a target connection exists or
   * because an embedded-console login succeeds. Otherwise it returns a redirect to the login page
   * after saving the current URL for the post-login redirect.
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageinfo)
    throws ServletException, IOException
  {
label0:
    {
      Object loginErrors = null;
      if(getEMConnection(pageinfo) != null)
        break label0;
      HttpServletRequest request = pageinfo.getServletRequest();
      String requestURL = request.getRequestURI();
      String query = request.getQueryString();
      if(query != null)
        requestURL = (new StringBuffer()).append(requestURL).append("?").append(query).toString();
      setPostLoginRedirect(pageinfo, requestURL);
      if(EMServletUtil.isEmbeddedDBConsoleMode(pageinfo.getServletContext()))
      {
        ((LoginBean)LoginController.getLoginBean(pageinfo)).setSavePrefCreds(false);
        loginErrors = LoginController.doLogin(pageinfo);
        ((LoginBean)LoginController.getLoginBean(pageinfo)).setSavePrefCreds(true);
        // Only a non-null, empty error table counts as success. A null result falls through to the
        // login redirect.
        if(loginErrors != null && ((Hashtable) (loginErrors)).size() == 0)
          return null;
      }
      String homeURL = "";
      if(LoginUtil.isDBAdminOnly(pageinfo.getServletContext(), request))
      {
        homeURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/home?event=doLoad&pageNum=3").toString();
      } else
      {
        String target = "";
        if(request.getParameter("target") != null)
          target = request.getParameter("target");
        String type = "";
        if(request.getParameter("type") != null)
          type = request.getParameter("type");
        homeURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/sitemap").append("?event=doLoad").append("&target=").append(target).append("&type=").append(type).append("&pageNum=").append(getSitemapPageNum()).toString();
        if(type != null && type.equals("rac_database"))
          homeURL = (new StringBuffer()).append(request.getContextPath()).append("/console/rac/racSitemap").append("?event=doLoad").append("&target=").append(target).append("&type=").append(type).append("&pageNum=").append(getSitemapPageNum()).toString();
      }
      String loginURL;
      // A recovery request carrying startup=true adds needSYSDBA=true to the login URL. Both
      // branches then copy the target and type parameters from the request.
      if(requestURL.indexOf("console/database/rec/recovery") != -1 && requestURL.indexOf("startup=true") != -1)
      {
        HashMap params = new HashMap();
        params.put("needSYSDBA", "true");
        loginURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/login").toString();
        loginURL = URLUtil.getURL(loginURL, params);
        loginURL = ParamUtil.appendParams(loginURL, "target,type", request);
      } else
      {
        loginURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/login").toString();
        loginURL = ParamUtil.appendParams(loginURL, "target,type", request);
      }
      return new PageForward(loginURL, true);
    }
    return null;
  }

  /**
   * Copies request parameters onto the wizard bean and the schedule bean, collecting conversion
   * errors in one table. Returns null when there is no bean, otherwise the table, where empty
   * means success.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    Object bean = getBean(pageinfo);
    if(bean == null)
      return null;
    HttpServletRequest request = pageinfo.getServletRequest();
    Hashtable errors = new Hashtable();
    BeanUtils.setPropertiesFromRequest(bean, request, errors);
    ScheduleBean schedulebean = (ScheduleBean)getScheduleBean(pageinfo);
    if(schedulebean != null)
      BeanUtils.setPropertiesFromRequest(schedulebean, request, errors);
    if(getCachedObject(pageinfo, "pageNameIndex") != null);
    // The checkbox hook runs with the current index, which is -1 when none is cached, so overrides
    // must accept that value.
    setCheckBoxes(pageinfo, getPageNameIndex(pageinfo));
    // Bean validation runs only when binding produced no errors. Its errors then get a title and a
    // main message for display.
    if(errors == null || errors.isEmpty())
      if(bean instanceof Validation)
      {
        Validation validation = (Validation)bean;
        validation.validate(errors);
        if(errors != null && !errors.isEmpty())
        {
          errors.put("titleText", "Validation Error");
          errors.put("mainText", "Examine and correct the following error(s), then retry the operation:");
        }
      }
    return errors;
  }

  protected void setCheckBoxes(PageInfo pageinfo, int i)
  {
  }

  protected void setRequestAttributes(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    // Exposes the target connection and the cancel URL to the page about to be rendered.
    request.setAttribute("emConnection", getEMConnection(pageinfo));
    request.setAttribute("cancelURL", getCancelURL(pageinfo));
  }

  protected PageForward getPageForward(PageInfo pageinfo)
  {
    // handleEvent reads this after the event handler runs, and a forward stored here takes
    // precedence over any returned page name.
    return (PageForward)pageinfo.getServletRequest().getAttribute("fwdRqd");
  }

  protected void setPageForward(PageInfo pageinfo, PageForward forward)
  {
    pageinfo.getServletRequest().setAttribute("fwdRqd", forward);
  }

  protected String getNewPage(PageInfo pageinfo)
  {
    return getDefaultPage();
  }

  protected String handleStart(PageInfo pageinfo)
    throws ServletException, IOException
  {
    // Starting over clears the bean from the request and the cache, then resets the sequence
    // through getBean.
    resetBean(pageinfo);
    resetPageSequence(pageinfo);
    return getDefaultPage();
  }

  protected String handleFinish(PageInfo pageinfo)
    throws ServletException, IOException
  {
    // Form values are bound before the sequence check so the last page's input reaches the bean.
    onSubmitForm(pageinfo);
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    int i = dbjobobject.getMaxPageSequence();
    int j = getPageSequence(pageinfo);
    // Jumps to the final step. With max 4 and current 2, handleNext moves once, taking the
    // sequence to 3, and then the sequence is forced to 4. The returned null lets handleEvent pick
    // the page through getNewPage.
    if(i != j)
    {
      handleNext(pageinfo);
      setPageSequence(pageinfo, i);
    }
    return null;
  }

  protected String handleGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    onGoto(pageinfo);
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    if(m_logger.isDebugEnabled())
      m_logger.debug("DBJobController.handleGoto");
    try
    {
      // "tableNav" drives the wizard's step navigation. Any other non-empty value names a table
      // data source property to page through.
      String source = request.getParameter("source");
      String page;
      if(source == null || source.equals(""))
        return null;
      if(source.equals("tableNav"))
      {
        int currentStep = getPageSequence(pageinfo);
        int clientStep;
        // pageSeq is the step the client's page was rendered with and may be stale. Without it the
        // server's step is used.
        if(request.getParameter("pageSeq") != null)
          clientStep = Integer.valueOf(request.getParameter("pageSeq")).intValue();
        else
          clientStep = currentStep;
        int requestedStep = Integer.parseInt(request.getParameter("value"));
        // A forward move needs the requested step to exceed both the client and server steps, and
        // it advances only one step through handleNext. A backward move needs it below both, and
        // it pops one step through handlePrev. Any mixed case redisplays the page. For example,
        // client 4, server 2 and requested 3 redisplays.
        if(currentStep == requestedStep || clientStep == requestedStep)
          return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        if(requestedStep > clientStep)
        {
          if(requestedStep > currentStep)
          {
            page = handleNext(pageinfo);
            return page;
          } else
          {
            return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
          }
        }
        if(requestedStep < currentStep)
        {
          page = handlePrev(pageinfo);
          return page;
        } else
        {
          return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
      }
      Object sourceObject = getSourceObject(pageinfo, source);
      if(sourceObject == null)
        return null;
      TableUIDataSource tableuidatasource = (TableUIDataSource)sourceObject;
      String value = request.getParameter("value");
      if(value != null && !value.equals(""))
      {
        // value is a 1-based row number, so value 11 makes row index 10 the first visible row.
        int k = Integer.parseInt(value);
        tableuidatasource.setIndexOfFirstVisibleRow(k - 1);
      }
      page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
      return page;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
  }

  protected String handleSort(PageInfo pageinfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageinfo);
    HttpServletRequest request = pageinfo.getServletRequest();
    // The current page is resolved first and returned in every outcome, so sorting always
    // redisplays the same step.
    String page = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    try
    {
      String source = request.getParameter("source");
      if(source == null || source.equals(""))
        return page;
      Object sourceObject = getSourceObject(pageinfo, source);
      if(sourceObject == null)
        return page;
      if(sourceObject instanceof TwoDDataSource)
      {
        TwoDDataSource twoddatasource = (TwoDDataSource)sourceObject;
        String value = request.getParameter("value");
        if(value == null || value.equals(""))
          return page;
        int i = Integer.parseInt(value);
        String state = request.getParameter("state");
        // Only state "ascending" sorts ascending; a missing or other state sorts descending on
        // column index value.
        boolean descending = state == null || !state.equals("ascending");
        twoddatasource.sort(i, descending);
        if(twoddatasource instanceof TableUIDataSource)
        {
          TableUIDataSource tableuidatasource = (TableUIDataSource)twoddatasource;
          // After sorting, a table is reset to its first row so paging starts at the top of the
          // new order.
          tableuidatasource.setIndexOfFirstVisibleRow(0);
        }
      }
      return page;
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw new ServletException(e.toString());
    }
  }

  protected String onApply(PageInfo pageinfo)
    throws ServletException, IOException
  {
    return null;
  }

  /**
   * Hook checked before dispatch. A non-null forward skips event handling entirely.
   */
  protected PageForward getPageForwardForProgressPage(PageInfo pageinfo, String event)
  {
    return null;
  }

  /**
   * Order matters. The login check comes first, then the progress-page hook, then dispatch, then
   * any stored forward, and only then page resolution and request attributes.
   */
  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    if(m_logger.isDebugEnabled())
      m_logger.debug("## ENTERING HANDLEVENT...");
    HttpServletRequest request = pageinfo.getServletRequest();
    PageForward forward = redirectIfNotLoggedIn(pageinfo);
    if(forward != null)
      return forward;
    String event = request.getParameter("event");
    forward = getPageForwardForProgressPage(pageinfo, event);
    if(forward != null)
      return forward;
    if(event == null)
      event = "";
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## ").append(getClass().getName()).append(": event=\"").append(event).append("\"").toString());
    String page = null;
    if(event.equals("cancel"))
      page = onCancel(pageinfo);
    else
    if(event.equals("goto"))
      page = handleGoto(pageinfo);
    else
    if(event.equals("sort"))
      page = handleSort(pageinfo);
    else
    if(event.equals("finish"))
      page = handleFinish(pageinfo);
    else
    if(event.equals("start"))
      page = handleStart(pageinfo);
    else
    if(event.equals("apply"))
      page = onApply(pageinfo);
    else
    if(handleCacheMgrTimeout(pageinfo, request.getParameter("otype")))
      page = null;
    else
      page = onEvent(event, pageinfo);
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## 1. newPage = ").append(page).toString());
    forward = getPageForward(pageinfo);
    if(forward != null)
    {
      // A stored forward with a null path is turned into a redirect to the session timeout page.
      if(forward.getPath() == null)
      {
        String timeoutURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/sessionTimeout").toString();
        return new PageForward(timeoutURL, true);
      } else
      {
        return forward;
      }
    }
    if(page == null)
      page = getNewPage(pageinfo);
    // A missing page or a missing wizard bean sends the user to the session timeout page. Any main
    // error text from the request's errors is cached first under "sessionctrller_mainerrorkey".
    if(!validateFileNameState(page, pageinfo))
    {
      if(request.getAttribute("errors") != null)
      {
        Hashtable errors = (Hashtable)request.getAttribute("errors");
        setCachedError(pageinfo, "sessionctrller_mainerrorkey", errors.get("mainText"));
      }
      String timeoutURL = (new StringBuffer()).append(request.getContextPath()).append("/console/database/sessionTimeout").toString();
      timeoutURL = ParamUtil.appendParams(timeoutURL, "target,type", request);
      return new PageForward(timeoutURL, true);
    }
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## 2. newPage = ").append(page).toString());
    // The file name is set before the attributes, and the null return tells the caller to render
    // that file.
    pageinfo.setFileName(page);
    setRequestAttributes(pageinfo);
    return null;
  }

  protected boolean validateFileNameState(String page, PageInfo pageinfo)
  {
    return page != null && getBean(pageinfo) != null;
  }

  protected String getSitemapPageNum()
  {
    // Overridable sitemap page number, used both in the login fallback home URL and in the cancel
    // URL.
    return "4";
  }

  protected String getCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest request = pageinfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String url = "";
    // Only the "oracle_database" and "rac_database" types get a sitemap URL; any other or missing
    // type gives "".
    if(type != null && type.equals("oracle_database"))
      url = (new StringBuffer()).append(request.getContextPath()).append("/console/database/instance/sitemap").append("?event=doLoad").append("&target=").append(target).append("&type=").append(type).append("&pageNum=").append(getSitemapPageNum()).toString();
    else
    if(type != null && type.equals("rac_database"))
      url = (new StringBuffer()).append(request.getContextPath()).append("/console/rac/racSitemap").append("?event=doLoad").append("&target=").append(target).append("&type=").append(type).append("&pageNum=").append(getSitemapPageNum()).toString();
    return url;
  }

  protected void clearPrevPageIndices(PageInfo pageinfo)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList prevPageIndices = dbjobobject.prevPageIndices;
    prevPageIndices.clear();
  }

  /**
   * i is the page sequence and j the page index, in the same order handleNext records them, so
   * subclasses can build a custom back path.
   */
  protected void addPageIntoPrevPageIndices(PageInfo pageinfo, int i, int j)
  {
    addPageIntoPrevPageIndices(pageinfo, new DBJobPageInfo(i, j));
  }

  protected void addPageIntoPrevPageIndices(PageInfo pageinfo, DBJobPageInfo dbjobpageinfo)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList prevPageIndices = dbjobobject.prevPageIndices;
    prevPageIndices.add(dbjobpageinfo);
  }

  /**
   * Shifts the sequence by i, which may be negative, without touching the history or the page
   * index.
   */
  protected void jumpToNextNStep(PageInfo pageinfo, int i)
  {
    int j = getPageSequence(pageinfo);
    j += i;
    setPageSequence(pageinfo, j);
  }

  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so it can be used inside
   * the lazy connectionServiceClass expression.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static final Category m_logger;
  /**
   * Has the same value as the literal used by getPageForward and setPageForward.
   */
  static final String PAGE_FORWARD_ATTR = "fwdRqd";
  static Class connectionServiceClass;

  static 
  {
    // All debug output of these wizards goes to the "em.jobs" category and is guarded by
    // isDebugEnabled.
    m_logger = Category.getInstance("em.jobs");
  }
}
