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

public abstract class DBJobController extends RootController
{

  public DBJobController()
  {
    // The wizards read the shared page table by index, so it is filled before the first of them runs.
    DBJobParams.initPageNames();
  }

  // Cache keys are qualified with the request's "sname" and "oname" parameters, joined by "@@".
  protected void setCachedObject(PageInfo pageinfo, String s, Object obj)
  {
    // The sname key is applied only when oname is also present. Otherwise the bare name is stored,
    // so a value stored with only sname set is cached under s, not s@@sname.
    String s1 = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      s1 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String s2;
      if(s1.equals(""))
        s2 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        s2 = (new StringBuffer()).append(s1).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      super.setCachedObject(pageinfo, s2, obj);
    } else
    {
      super.setCachedObject(pageinfo, s, obj);
    }
  }

  /**
   * Same qualification rule as setCachedObject, applied to the name s1. s is passed through
   * unchanged as the class-name argument.
   */
  protected void setCachedObjectWithClassName(PageInfo pageinfo, String s, String s1, Object obj)
  {
    String s2 = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      s2 = (new StringBuffer()).append(s1).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String s3;
      if(s2.equals(""))
        s3 = (new StringBuffer()).append(s1).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        s3 = (new StringBuffer()).append(s2).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      RootController.setCachedObject(pageinfo, s, s3, obj);
    } else
    {
      RootController.setCachedObject(pageinfo, s, s1, obj);
    }
  }

  protected void removeCachedObject(PageInfo pageinfo, String s)
  {
    removeCachedObject(pageinfo, s, RootController.CACHE_EXPIRATION_TIME);
  }

  /**
   * Qualifies the key in the same way as setCachedObject. A removal made under different
   * sname/oname parameters misses the entry.
   */
  protected void removeCachedObject(PageInfo pageinfo, String s, int i)
  {
    String s1 = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      s1 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
    {
      String s2;
      if(s1.equals(""))
        s2 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        s2 = (new StringBuffer()).append(s1).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      super.removeCachedObject(pageinfo, s2, i);
    } else
    {
      super.removeCachedObject(pageinfo, s, i);
    }
  }

  /**
   * Builds the same "@@"-joined key as setCachedObject. When oname is not present, the bare name
   * is looked up.
   */
  protected Object getCachedObject(PageInfo pageinfo, String s)
  {
    String s1 = "";
    if(pageinfo.getServletRequest().getParameter("sname") != null)
      s1 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("sname")).toString();
    if(pageinfo.getServletRequest().getParameter("oname") != null)
      if(s1.equals(""))
        s1 = (new StringBuffer()).append(s).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
      else
        s1 = (new StringBuffer()).append(s1).append("@@").append(pageinfo.getServletRequest().getParameter("oname")).toString();
    Object obj = null;
    if(s1.equals("") || pageinfo.getServletRequest().getParameter("oname") == null)
      obj = super.getCachedObject(pageinfo, s);
    else
      obj = super.getCachedObject(pageinfo, s1);
    return obj;
  }

  protected String onEvent(String s, PageInfo pageinfo)
    throws ServletException, IOException
  {
    return null;
  }

  /**
   * Moves to the page chosen by onNext. If onNext returns the current index, the step sequence and
   * back-history stay unchanged and the current page is shown again.
   */
  protected String handleNext(PageInfo pageinfo)
    throws ServletException, IOException
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList arraylist = dbjobobject.prevPageIndices;
    int i = getPageNameIndex(pageinfo);
    int j = getPageSequence(pageinfo);
    int k = onNext(pageinfo, i);
    if(k != i)
    {
      // The current (sequence, index) pair is pushed before it changes, so handlePrev can restore
      // exactly this step.
      arraylist.add(new DBJobPageInfo(j, i));
      int l = getPageSequence(pageinfo);
      l++;
      setPageSequence(pageinfo, l);
      setPageNameIndex(pageinfo, k);
    }
    // The index k must be valid for DBJobParams.pageNames. The default onNext returns 0.
    String s = DBJobParams.pageNames[k];
    return s;
  }

  /**
   * Pops the last entry pushed by handleNext. With an empty history, remove(-1) throws
   * IndexOutOfBoundsException, so callers must only go back after at least one forward step.
   */
  protected String handlePrev(PageInfo pageinfo)
    throws ServletException, IOException
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList arraylist = dbjobobject.prevPageIndices;
    int i = arraylist.size();
    DBJobPageInfo dbjobpageinfo = (DBJobPageInfo)arraylist.remove(arraylist.size() - 1);
    int j = dbjobpageinfo.getPageSeq();
    int k = dbjobpageinfo.getPageIndex();
    setPageSequence(pageinfo, j);
    setPageNameIndex(pageinfo, k);
    String s = DBJobParams.pageNames[k];
    return s;
  }

  protected int onNext(PageInfo pageinfo, int i)
    throws ServletException, IOException
  {
    return 0;
  }

  protected Object getBean(PageInfo pageinfo)
  {
    return getCachedObject(pageinfo, "defaultBean");
  }

  protected Object getScheduleBean(PageInfo pageinfo)
  {
    return getCachedObject(pageinfo, getScheduleBeanName());
  }

  protected String getScheduleBeanName()
  {
    return "scheduleBean";
  }

  protected void initializeBean(DBJobObject dbjobobject, PageInfo pageinfo)
  {
    EMConnection emconnection = getEMConnection(pageinfo);
    EMConnection emconnection1 = getRepositoryConnection(pageinfo);
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = null;
    String s1 = null;
    s = httpservletrequest.getParameter("target");
    s1 = httpservletrequest.getParameter("type");
    String s2 = DBLoginUtil.getUsername(pageinfo);
    String s3 = DBLoginUtil.getPassword(pageinfo);
    String s4 = DBLoginUtil.getRole(pageinfo);
    // When no role is known, the role defaults to "sysdba".
    if(s4 == null)
      s4 = "sysdba";
    dbjobobject.initialize(emconnection, emconnection1, s, s1);
    dbjobobject.setTargetUserName(s2);
    dbjobobject.setTargetPassword(s3);
    dbjobobject.setTargetRole(s4);
    dbjobobject.setEMUserName(LoginUtil.getUserName(httpservletrequest));
    dbjobobject.setOMSPerlPath(pageinfo);
  }

  protected Object getDataSourceBean(PageInfo pageinfo)
  {
    return null;
  }

  protected void setBean(PageInfo pageinfo, Object obj)
  {
    pageinfo.getServletRequest().setAttribute("defaultBean", obj);
    setCachedObject(pageinfo, "defaultBean", obj);
  }

  protected void resetBean(PageInfo pageinfo)
  {
    pageinfo.getServletRequest().removeAttribute("defaultBean");
    removeCachedObject(pageinfo, "defaultBean");
  }

  protected int getPageSequence(PageInfo pageinfo)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    return dbjobobject.getPageSequence();
  }

  protected void setPageSequence(PageInfo pageinfo, int i)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    dbjobobject.setPageSequence(i);
  }

  /**
   * Returns -1 when no index is cached. Using -1 directly as a pageNames index throws
   * ArrayIndexOutOfBoundsException.
   */
  protected int getPageNameIndex(PageInfo pageinfo)
  {
    String s = (String)getCachedObject(pageinfo, "pageNameIndex");
    if(s == null)
      return -1;
    else
      return Integer.parseInt(s);
  }

  protected void setPageNameIndex(PageInfo pageinfo, int i)
  {
    // The index is stored as a decimal string, because getPageNameIndex parses it back with
    // Integer.parseInt.
    setCachedObject(pageinfo, "pageNameIndex", Integer.toString(i));
  }

  protected void resetPageSequence(PageInfo pageinfo)
  {
    setPageSequence(pageinfo, 1);
  }

  protected String getDefaultPage()
  {
    return null;
  }

  protected Object getSourceObject(PageInfo pageinfo, String s)
    throws IntrospectionException, InvocationTargetException, IllegalAccessException
  {
    Object obj = getDataSourceBean(pageinfo);
    if(obj == null)
    {
      return null;
    } else
    {
      Object obj1 = BeanUtils.readBeanProperty(obj, s);
      return obj1;
    }
  }

  protected void onGoto(PageInfo pageinfo)
    throws ServletException, IOException
  {
  }

  protected String onCancel(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = "";
    // Only a cancelURL that isLocalURL accepts is used. Otherwise the forward goes to "", which
    // handleEvent returns as is because its path is not null.
    if(httpservletrequest.getParameter("cancelURL") != null && isLocalURL(httpservletrequest.getParameter("cancelURL"), httpservletrequest))
      s = httpservletrequest.getParameter("cancelURL");
    setPageForward(pageinfo, new PageForward(s, true));
    return null;
  }

  /**
   * Returns true only for a target that stays on this server. An empty string counts as local, and
   * onCancel then forwards to "". A leading control character, space or backslash is refused.
   */
  private static boolean isLocalURL(String s, HttpServletRequest httpservletrequest)
  {
    if(s.length() == 0)
      return true;
    if(s.charAt(0) <= ' ' || s.charAt(0) == '\\')
      return false;
    // A path starting with one slash is local. "//" or "/\" would name another host, so those are
    // refused; "/" alone is accepted.
    if(s.startsWith("/"))
      return s.length() == 1 || (s.charAt(1) != '/' && s.charAt(1) != '\\');
    try
    {
      // An absolute URL is local only for http or https with a host equal to the request's server
      // name, compared without case. Any other scheme is refused.
      URL url = new URL(s);
      String scheme = url.getProtocol();
      return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && url.getHost() != null && url.getHost().equalsIgnoreCase(httpservletrequest.getServerName());
    }
    catch(MalformedURLException malformedurlexception)
    {
      // Without a parseable scheme, text is local only if no colon comes before the first '/', '?'
      // or '#' and no backslash appears anywhere. So "a/b:c" passes and "x:y/z" fails.
      int end = s.length();
      for(int n = 0; n < s.length(); n++)
      {
        char c = s.charAt(n);
        if(c == '/' || c == '?' || c == '#')
        {
          end = n;
          break;
        }
      }
      return s.substring(0, end).indexOf(':') == -1 && s.indexOf('\\') == -1;
    }
  }

  protected EMConnection getRepositoryConnection(PageInfo pageinfo)
  {
    ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(pageinfo.getServletContext(), (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    EMConnection emconnection = null;
    try
    {
      emconnection = (EMConnection)connectionservice.getConnection(pageinfo.getServletRequest());
    }
    catch(SQLException sqlexception)
    {
      sqlexception.printStackTrace();
    }
    return emconnection;
  }

  protected EMConnection getPrivateRepConnection(PageInfo pageinfo)
  {
    ConnectionService connectionservice = (ConnectionService)ServiceUtil.getService(pageinfo.getServletContext(), (class$oracle$sysman$emSDK$svc$conn$ConnectionService != null ? class$oracle$sysman$emSDK$svc$conn$ConnectionService : (class$oracle$sysman$emSDK$svc$conn$ConnectionService = class$("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
    EMConnection emconnection = null;
    try
    {
      emconnection = (EMConnection)connectionservice.getPrivateConnection(pageinfo.getServletRequest());
    }
    catch(SQLException sqlexception)
    {
      sqlexception.printStackTrace();
    }
    return emconnection;
  }

  protected EMConnection getEMConnection(PageInfo pageinfo)
  {
    return LoginController.getEMConnection(pageinfo.getServletRequest());
  }

  /**
   * Returns null when a database connection already exists, or when the embedded console's
   * automatic login returns an empty error table. Otherwise it returns a redirect to the login
   * page, which carries the target and type parameters.
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo pageinfo)
    throws ServletException, IOException
  {
label0:
    {
      Object obj1 = null;
      if(getEMConnection(pageinfo) != null)
        break label0;
      HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
      String s = httpservletrequest.getRequestURI();
      String s1 = httpservletrequest.getQueryString();
      if(s1 != null)
        s = (new StringBuffer()).append(s).append("?").append(s1).toString();
      // The full request URI and query string are saved, so the same page and parameters are
      // reopened after login.
      setPostLoginRedirect(pageinfo, s);
      if(EMServletUtil.isEmbeddedDBConsoleMode(pageinfo.getServletContext()))
      {
        ((LoginBean)LoginController.getLoginBean(pageinfo)).setSavePrefCreds(false);
        obj1 = LoginController.doLogin(pageinfo);
        ((LoginBean)LoginController.getLoginBean(pageinfo)).setSavePrefCreds(true);
        if(obj1 != null && ((Hashtable) (obj1)).size() == 0)
          return null;
      }
      String s2 = "";
      if(LoginUtil.isDBAdminOnly(pageinfo.getServletContext(), httpservletrequest))
      {
        s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/home?event=doLoad&pageNum=3").toString();
      } else
      {
        String s3 = "";
        if(httpservletrequest.getParameter("target") != null)
          s3 = httpservletrequest.getParameter("target");
        String s5 = "";
        if(httpservletrequest.getParameter("type") != null)
          s5 = httpservletrequest.getParameter("type");
        s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/instance/sitemap").append("?event=doLoad").append("&target=").append(s3).append("&type=").append(s5).append("&pageNum=").append(getSitemapPageNum()).toString();
        if(s5 != null && s5.equals("rac_database"))
          s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/rac/racSitemap").append("?event=doLoad").append("&target=").append(s3).append("&type=").append(s5).append("&pageNum=").append(getSitemapPageNum()).toString();
      }
      String s4;
      // A recovery request that carries startup=true adds needSYSDBA=true to the login URL.
      if(s.indexOf("console/database/rec/recovery") != -1 && s.indexOf("startup=true") != -1)
      {
        HashMap hashmap = new HashMap();
        hashmap.put("needSYSDBA", "true");
        s4 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/login").toString();
        s4 = URLUtil.getURL(s4, hashmap);
        s4 = ParamUtil.appendParams(s4, "target,type", httpservletrequest);
      } else
      {
        s4 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/login").toString();
        s4 = ParamUtil.appendParams(s4, "target,type", httpservletrequest);
      }
      return new PageForward(s4, true);
    }
    return null;
  }

  /**
   * Copies request parameters onto the bean and, when one is present, the schedule bean. Bean
   * validation runs only if binding produced no errors. Returns null only when there is no bean.
   */
  protected Hashtable onSubmitForm(PageInfo pageinfo)
  {
    Object obj = getBean(pageinfo);
    if(obj == null)
      return null;
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    Hashtable hashtable = new Hashtable();
    BeanUtils.setPropertiesFromRequest(obj, httpservletrequest, hashtable);
    ScheduleBean schedulebean = (ScheduleBean)getScheduleBean(pageinfo);
    if(schedulebean != null)
      BeanUtils.setPropertiesFromRequest(schedulebean, httpservletrequest, hashtable);
    if(getCachedObject(pageinfo, "pageNameIndex") != null);
    // This call runs on every submit, whether or not a page index is cached. With none cached, it
    // receives -1.
    setCheckBoxes(pageinfo, getPageNameIndex(pageinfo));
    if(hashtable == null || hashtable.isEmpty())
      if(obj instanceof Validation)
      {
        Validation validation = (Validation)obj;
        validation.validate(hashtable);
        if(hashtable != null && !hashtable.isEmpty())
        {
          // These title and main-text entries are added only when validation reports errors, so an
          // empty table still means success.
          hashtable.put("titleText", "Validation Error");
          hashtable.put("mainText", "Examine and correct the following error(s), then retry the operation:");
        }
      }
    return hashtable;
  }

  protected void setCheckBoxes(PageInfo pageinfo, int i)
  {
  }

  protected void setRequestAttributes(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    httpservletrequest.setAttribute("emConnection", getEMConnection(pageinfo));
    httpservletrequest.setAttribute("cancelURL", getCancelURL(pageinfo));
  }

  protected PageForward getPageForward(PageInfo pageinfo)
  {
    return (PageForward)pageinfo.getServletRequest().getAttribute("fwdRqd");
  }

  protected void setPageForward(PageInfo pageinfo, PageForward pageforward)
  {
    pageinfo.getServletRequest().setAttribute("fwdRqd", pageforward);
  }

  protected String getNewPage(PageInfo pageinfo)
  {
    return getDefaultPage();
  }

  protected String handleStart(PageInfo pageinfo)
    throws ServletException, IOException
  {
    resetBean(pageinfo);
    resetPageSequence(pageinfo);
    return getDefaultPage();
  }

  /**
   * If the current step is not the last one, a single handleNext runs and the sequence is then
   * forced to the maximum. The page returned by handleNext is discarded.
   */
  protected String handleFinish(PageInfo pageinfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageinfo);
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    int i = dbjobobject.getMaxPageSequence();
    int j = getPageSequence(pageinfo);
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
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    onSubmitForm(pageinfo);
    onGoto(pageinfo);
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    if(m_logger.isDebugEnabled())
      m_logger.debug("DBJobController.handleGoto");
    try
    {
      // A source of "tableNav" moves between wizard steps. Any other source names a table bean
      // property whose visible window is moved.
      String s = httpservletrequest.getParameter("source");
      String s3;
      if(s == null || s.equals(""))
        return null;
      if(s.equals("tableNav"))
      {
        int l = getPageSequence(pageinfo);
        int i1;
        // "pageSeq" is the step the client was on; it defaults to the server's current step.
        // "value" is the requested step and must be numeric, or the catch turns it into a
        // ServletException.
        if(httpservletrequest.getParameter("pageSeq") != null)
          i1 = Integer.valueOf(httpservletrequest.getParameter("pageSeq")).intValue();
        else
          i1 = l;
        int j1 = Integer.parseInt(httpservletrequest.getParameter("value"));
        // Only one step is moved per request. A forward request beyond the current step calls
        // handleNext once, a backward request below it calls handlePrev once, and any other
        // request stays on the current page.
        if(l == j1 || i1 == j1)
          return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        if(j1 > i1)
        {
          if(j1 > l)
          {
            s3 = handleNext(pageinfo);
            return s3;
          } else
          {
            return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
          }
        }
        if(j1 < l)
        {
          s3 = handlePrev(pageinfo);
          return s3;
        } else
        {
          return DBJobParams.pageNames[getPageNameIndex(pageinfo)];
        }
      }
      Object obj = getSourceObject(pageinfo, s);
      if(obj == null)
        return null;
      TableUIDataSource tableuidatasource = (TableUIDataSource)obj;
      String s1 = httpservletrequest.getParameter("value");
      if(s1 != null && !s1.equals(""))
      {
        int k = Integer.parseInt(s1);
        // "value" is 1-based, while the first-visible-row index is 0-based. For example, value=11
        // shows row index 10 first.
        tableuidatasource.setIndexOfFirstVisibleRow(k - 1);
      }
      s3 = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
      return s3;
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
      throw new ServletException(exception.toString());
    }
  }

  protected String handleSort(PageInfo pageinfo)
    throws ServletException, IOException
  {
    onSubmitForm(pageinfo);
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = DBJobParams.pageNames[getPageNameIndex(pageinfo)];
    try
    {
      String s1 = httpservletrequest.getParameter("source");
      if(s1 == null || s1.equals(""))
        return s;
      Object obj = getSourceObject(pageinfo, s1);
      if(obj == null)
        return s;
      if(obj instanceof TwoDDataSource)
      {
        TwoDDataSource twoddatasource = (TwoDDataSource)obj;
        String s2 = httpservletrequest.getParameter("value");
        if(s2 == null || s2.equals(""))
          return s;
        int i = Integer.parseInt(s2);
        String s3 = httpservletrequest.getParameter("state");
        // The sort is descending unless state is exactly "ascending". After a sort the table view
        // returns to the first row.
        boolean flag = s3 == null || !s3.equals("ascending");
        twoddatasource.sort(i, flag);
        if(twoddatasource instanceof TableUIDataSource)
        {
          TableUIDataSource tableuidatasource = (TableUIDataSource)twoddatasource;
          tableuidatasource.setIndexOfFirstVisibleRow(0);
        }
      }
      return s;
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
      throw new ServletException(exception.toString());
    }
  }

  protected String onApply(PageInfo pageinfo)
    throws ServletException, IOException
  {
    return null;
  }

  protected PageForward getPageForwardForProgressPage(PageInfo pageinfo, String s)
  {
    return null;
  }

  /**
   * The steps run in order: login check, progress-page override, event dispatch, then any forward
   * that a handler stored under "fwdRqd". A stored forward with a null path becomes the
   * session-timeout page.
   */
  protected PageForward handleEvent(PageInfo pageinfo)
    throws ServletException, IOException
  {
    if(m_logger.isDebugEnabled())
      m_logger.debug("## ENTERING HANDLEVENT...");
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    PageForward pageforward = redirectIfNotLoggedIn(pageinfo);
    if(pageforward != null)
      return pageforward;
    String s = httpservletrequest.getParameter("event");
    pageforward = getPageForwardForProgressPage(pageinfo, s);
    if(pageforward != null)
      return pageforward;
    if(s == null)
      s = "";
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## ").append(getClass().getName()).append(": event=\"").append(s).append("\"").toString());
    String s1 = null;
    if(s.equals("cancel"))
      s1 = onCancel(pageinfo);
    else
    if(s.equals("goto"))
      s1 = handleGoto(pageinfo);
    else
    if(s.equals("sort"))
      s1 = handleSort(pageinfo);
    else
    if(s.equals("finish"))
      s1 = handleFinish(pageinfo);
    else
    if(s.equals("start"))
      s1 = handleStart(pageinfo);
    else
    if(s.equals("apply"))
      s1 = onApply(pageinfo);
    else
    if(handleCacheMgrTimeout(pageinfo, httpservletrequest.getParameter("otype")))
      s1 = null;
    else
      s1 = onEvent(s, pageinfo);
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## 1. newPage = ").append(s1).toString());
    pageforward = getPageForward(pageinfo);
    if(pageforward != null)
    {
      if(pageforward.getPath() == null)
      {
        String s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/sessionTimeout").toString();
        return new PageForward(s2, true);
      } else
      {
        return pageforward;
      }
    }
    if(s1 == null)
      s1 = getNewPage(pageinfo);
    // A null page or a missing bean is treated as an expired session. The main text of any
    // "errors" table is cached for the timeout page.
    if(!validateFileNameState(s1, pageinfo))
    {
      if(httpservletrequest.getAttribute("errors") != null)
      {
        Hashtable hashtable = (Hashtable)httpservletrequest.getAttribute("errors");
        setCachedError(pageinfo, "sessionctrller_mainerrorkey", hashtable.get("mainText"));
      }
      String s3 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/sessionTimeout").toString();
      s3 = ParamUtil.appendParams(s3, "target,type", httpservletrequest);
      return new PageForward(s3, true);
    }
    if(m_logger.isDebugEnabled())
      m_logger.debug((new StringBuffer()).append("## 2. newPage = ").append(s1).toString());
    pageinfo.setFileName(s1);
    // Request attributes are set only on the normal path. Redirects return before this line.
    setRequestAttributes(pageinfo);
    return null;
  }

  protected boolean validateFileNameState(String s, PageInfo pageinfo)
  {
    return s != null && getBean(pageinfo) != null;
  }

  protected String getSitemapPageNum()
  {
    return "4";
  }

  protected String getCancelURL(PageInfo pageinfo)
  {
    HttpServletRequest httpservletrequest = pageinfo.getServletRequest();
    String s = httpservletrequest.getParameter("target");
    String s1 = httpservletrequest.getParameter("type");
    String s2 = "";
    // Only oracle_database and rac_database targets get a sitemap URL. Any other type gives "".
    if(s1 != null && s1.equals("oracle_database"))
      s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/database/instance/sitemap").append("?event=doLoad").append("&target=").append(s).append("&type=").append(s1).append("&pageNum=").append(getSitemapPageNum()).toString();
    else
    if(s1 != null && s1.equals("rac_database"))
      s2 = (new StringBuffer()).append(httpservletrequest.getContextPath()).append("/console/rac/racSitemap").append("?event=doLoad").append("&target=").append(s).append("&type=").append(s1).append("&pageNum=").append(getSitemapPageNum()).toString();
    return s2;
  }

  protected void clearPrevPageIndices(PageInfo pageinfo)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList arraylist = dbjobobject.prevPageIndices;
    arraylist.clear();
  }

  protected void addPageIntoPrevPageIndices(PageInfo pageinfo, int i, int j)
  {
    addPageIntoPrevPageIndices(pageinfo, new DBJobPageInfo(i, j));
  }

  protected void addPageIntoPrevPageIndices(PageInfo pageinfo, DBJobPageInfo dbjobpageinfo)
  {
    DBJobObject dbjobobject = (DBJobObject)getBean(pageinfo);
    ArrayList arraylist = dbjobobject.prevPageIndices;
    arraylist.add(dbjobpageinfo);
  }

  /**
   * This only changes the sequence number. The back-history and the page index are left untouched.
   */
  protected void jumpToNextNStep(PageInfo pageinfo, int i)
  {
    int j = getPageSequence(pageinfo);
    j += i;
    setPageSequence(pageinfo, j);
  }

  /**
   * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError. The
   * ConnectionService lookups cache its result in a static field the first time.
   */
  static Class class$(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException classnotfoundexception)
    {
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }

  private static final Category m_logger;
  static final String PAGE_FORWARD_ATTR = "fwdRqd";
  static Class class$oracle$sysman$emSDK$svc$conn$ConnectionService;

  static 
  {
    m_logger = Category.getInstance("em.jobs");
  }
}
