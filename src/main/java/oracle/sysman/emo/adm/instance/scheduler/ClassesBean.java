/*
 * Lists the database's scheduler job classes in a sortable, paged table and deletes them on
 * request. The constructor calls init, which queries all_scheduler_job_classes once into
 * m_classList and keeps reusing that list until it is cleared or reloaded. The URL and name
 * getters find a row by its position in that list, so they must run after init. deleteClass
 * reloads the list after a successful drop. checkConnection and resetAttributes clear the list so
 * the next init call queries again.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.NamedValueComparator;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.ClassMsg;
import oracle.sysman.db.util.ColumnInfo;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ClassesBean
{
  private static final Category m_log = Category.getInstance("em.db.adm.scheduler");

  /**
   * Path segment added after the request's context and servlet path to form every edit, view and
   * create-like URL.
   */
  private static final String ED_CLASS_PATH = "database/instance/schr/class";

  /**
   * Connection used for the listing query; deleteClass takes its connection from LoginController
   * instead.
   */
  private EMConnection         m_conn               = null;

  private ResourceBundle       m_bundle             = null;

  /**
   * Cached rows for the table; null means not yet loaded, and init(pi) only queries while it is
   * null.
   */
  private GenDataObjectList    m_classList          = null;

  /**
   * One-based position of the first row shown; init subtracts one because setStart takes a
   * zero-based index.
   */
  private int                  m_classVal           = 1;

  /**
   * Creates the bean and loads the job class list
   */

  public ClassesBean(PageInfo pi, EMConnection conn)
  {
    super();
    HttpServletRequest request = pi.getServletRequest();

    m_conn = conn;
    m_bundle = NLSUtil.getBundle(ClassMsg.class.getName(),request);

    // Loads the list now, so the getters below can index into m_classList right away.
    init(pi);
  }

   /**
   * urls
   */

  public String getEditURL(PageInfo pi, int value)
  {
    HttpServletRequest request = pi.getServletRequest();

    // value is a position in m_classList; getItem relies on init having filled the list.
    String classname =
        (String)((DictionaryData)m_classList.getItem(value)).selectValue(null, "name");
   	HashMap map = new HashMap(3);
		map.put("oname", classname);
    map.put("event", "edit");
    map.put("state", "edit");
    // The edit URL also carries state=edit; appendParams then copies the request's target and type
    // parameters onto it.
    return ParamUtil.appendParams(URLUtil.getURL(request.getContextPath() + request.getServletPath() + "/"
                                                  +ED_CLASS_PATH
                                                  , map, null, true),
                                                  "target,type", request);
  }

  public String getCreateLikeURL(PageInfo pi, int value)
  {
    HttpServletRequest request = pi.getServletRequest();
    String nextPage = request.getParameter("pageName");

    String classname =
        (String)((DictionaryData)m_classList.getItem(value))
            .selectValue(null, "name");
    HashMap map = new HashMap(3);
    map.put("event","create_like");
    map.put("oname", classname);

    // This rebuilt path is the one that gets used, so create-like always opens the class editor
    // with event=create_like.
    nextPage = request.getContextPath() + request.getServletPath() + "/"
                 +ED_CLASS_PATH;
    nextPage = URLUtil.getURL(nextPage, map, null, true);

    return ParamUtil.appendParams(nextPage, "target,type", request);
  }

  public String getViewURL(PageInfo pi, int value)
  {
    HttpServletRequest request = pi.getServletRequest();

    String nextPage = request.getParameter("pageName");

    String classname =
        (String)((DictionaryData)m_classList.getItem(value))
            .selectValue(null, "name");
    HashMap map = new HashMap(3);
    map.put("event","view");
    map.put("oname", classname);

    nextPage = request.getContextPath() + request.getServletPath() + "/"
                 +ED_CLASS_PATH;
    nextPage = URLUtil.getURL(nextPage, map, null, true);

    return ParamUtil.appendParams(nextPage, "target,type", request);
  }

  /**
   * Gets the view link for a job class
   */
  public String getViewLink(PageInfo pi, String classname)
  {
    HttpServletRequest request = pi.getServletRequest();
    HashMap map = new HashMap(4);
    map.put("event","view");
    map.put("oname", classname);

    // Used by init for each row's classDest entry, so it builds the URL from the name alone and
    // not from a list position.
    String nextPage = request.getContextPath() + request.getServletPath() + "/"
                 +ED_CLASS_PATH;
    nextPage = URLUtil.getURL(nextPage, map, null, true);


    return ParamUtil.appendParams(nextPage, "target,type", request);
  }
  
  /**
   * Gets all classes in the database
   */

  public void init(PageInfo pi){
    init(pi, false);
  }

  public void init(PageInfo pi, boolean updated)
  {
    // Without updated=true an existing list is reused, so sorting and paging state survive across
    // requests.
    if ((m_classList != null) &&
        (updated != true)) return;

    PreparedStatement stmt = null;
    OracleResultSet rs = null;

   // The list is replaced before the query runs, so if the query fails the old rows are gone and
   // the table shows whatever rows were read before the error.
   m_classList = new GenDataObjectList();

    try
    {
      String q =
        "SELECT job_class_name, logging_level, log_history, " +
        "resource_consumer_group, service, comments FROM all_scheduler_job_classes";

      stmt = m_conn.prepareStatement(q);

      rs = (OracleResultSet)stmt.executeQuery();

      while ((rs != null) &&
             rs.next())
      {
        int pos = 1;

        String name = rs.getString(pos++);
        String level = rs.getString(pos++);
        // Null columns become empty strings so the string comparators and the text cells never see
        // null.
        if (level == null) level = "";

        String log = rs.getString(pos++);
        if (log == null) log = "";

        String group = rs.getString(pos++);
        if (group == null) group = "";

        String service = rs.getString(pos++);
        if (service == null) service = "";

        String comment = rs.getString(pos++);
        if (comment == null) comment = "";

        DictionaryData dd = new DictionaryData();
        dd.put("name", name);
        dd.put("logging_level", level);
        // A numeric history such as "30" is stored as Integer 30 so NamedValueComparator sorts it
        // as a number; a non-numeric value such as "abc" stays a string.
        if (log != null &&
            !log.equals(""))
        {
          try
          {
            dd.put("log_history",
                   new Integer(log));
          }
          catch (Exception e)
          {
            dd.put("log_history", log);
          }
        }
        else dd.put("log_history", log);
        dd.put("consumer_group", group);
        dd.put("service", service);
        dd.put("comments", comment);
        dd.put("classDest", getViewLink(pi,name));

        m_classList.addItem(dd);
      }
    }
    catch (SQLException e)
    {
      // The SQL error goes into the request attribute errors so the page can show it; the rest of
      // init still runs and sets the column info.
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_bundle.getString("ERROR"));
      errors.put("mainText", e.toString());
      HttpServletRequest request = pi.getServletRequest();
      request.setAttribute("errors", errors);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    // The order of these six columns must match the six format entries in getClassColFormats.
    ColumnInfo[] info = new ColumnInfo[6];
    info[0] = new ColumnInfo(m_bundle.getString("NAME"),
                             new NamedStringComparator("name"), true);
    info[1] = new ColumnInfo(m_bundle.getString("LOGGING_LEVEL"),
                             new NamedStringComparator("logging_level"), true);
    info[2] = new ColumnInfo(m_bundle.getString("LOG_HISTORY"),
                             new NamedValueComparator("log_history"), true);
    info[3] = new ColumnInfo(m_bundle.getString("RSC_CON_GRP"),
                             new NamedStringComparator("consumer_group"), true);
    info[4] = new ColumnInfo(m_bundle.getString("SERVICE"),
                             new NamedStringComparator("service"), true);
    info[5] = new ColumnInfo(m_bundle.getString("DESCRIPTION"),
                             new NamedStringComparator("comments"), true);

    m_classList.setColumnInfo(info);

    // Shows 25 rows per page; handleNavigation only changes the start when there are more rows
    // than this.
    m_classList.setBlockSize(25);
    m_classList.setStart(m_classVal-1);
  }

  /**
   * Gets the class name of the class
   */

   public String getClassName(String viewText, int value)
  {
    // viewText is not used; only the row position picks the name.
    String classname =
        (String)((DictionaryData)m_classList.getItem(value)).selectValue(null, "name");

    return classname;
  }

	public int getClassBlockSize(){
		return m_classList.getBlockSize();
	}

	public int getClassValue(){
		return m_classVal;
	}

	/**
	 * Paging positions start at 1, matching m_classVal's one-based convention.
	 */
	public int getClassMinValue(){
		return 1;
	}

	public int getClassMaxValue(){
		return m_classList.getMax();
	}

 public DataObjectList getClassList(){
		return m_classList;
	}

  public DataObjectList getClassColFormats()
  {
    // One entry per column, in the order of init's ColumnInfo array; the widths add up to 100
    // percent, and the third entry uses numberFormat for the log history column.
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData dict = new DictionaryData();
    dict.put("columnDataFormat","textFormat");
    dict.put("width","20%");
    list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat","textFormat");
    dict.put("width","10%");
    list.addItem(dict);

     dict = new DictionaryData();
    dict.put("columnDataFormat","numberFormat");
    dict.put("width","15%");
    list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat","textFormat");
    dict.put("width","20%");
    list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat","textFormat");
    dict.put("width","15%");
    list.addItem(dict);

    dict = new DictionaryData();
    dict.put("columnDataFormat","textFormat");
    dict.put("width","20%");
    list.addItem(dict);

    return list;
  }


  public DataObjectList getClassColHeader()
  {
	  return m_classList.getColumnData();
  }

  /**
   * Sorts the class list
   */

  public void handleSort(PageInfo pi){
		HttpServletRequest request = pi.getServletRequest();
		// value is the column index and defaults to 0, the name column; a non-numeric value also
		// falls back to 0.
		String str = request.getParameter("value");
		String col_state = request.getParameter("state");
		GenDataObjectList list = m_classList;

		str = (str == null) ? "0" : str;
		int val = 0;
		try
		{
			val = Integer.parseInt(str);
		}
		catch(NumberFormatException e)
		{}

		boolean asc = false;
		if((col_state != null)&& (!col_state.trim().equals("")))
		{

			// For example, state=ascending gives asc=true, so the list is sorted and marked with
			// false.
			if(col_state.equals("ascending"))
				asc = true;
			else
				asc = false;

			list.sort(val,!asc);  /* sort method takes opposite state */
			list.setSortState(val,!asc);
		}
		else
		{
			// With no state given, the one-argument sort is used and the column is marked true.
			list.sort(val);
			list.setSortState(val,true);
		}
	}

  public void handleNavigation(PageInfo pi){
		HttpServletRequest request = pi.getServletRequest();
		String nextPage = request.getParameter("pageName");
		GenDataObjectList list = m_classList;

		String str = request.getParameter("value");


		// value is the one-based first row to show; a missing or non-numeric value means row 1.
		str = (str == null) ? "1" : str;
		int blockSize = list.getBlockSize();

		// With 25 or fewer rows the start and m_classVal stay unchanged; otherwise value=26 sets
		// start 25 and m_classVal 26, which is the second page.
		if(list.getMax() > blockSize)
		{
			int val = 1;
			try
			{
				val = Integer.parseInt(str);
			}
			catch(NumberFormatException e)
			{}
			list.setStart(val - 1);
			m_classVal = val;
		}

	}

    public String getDropForce()
    {
        return "FALSE";
    }

    private void removeBean(PageInfo pi, String name)
    {
        // The cache key is JobClass's class name, an underscore, then the class name, e.g. the
        // name ending in _MYCLASS for class MYCLASS.
        String beanName = JobClass.class.getName() + "_" + name;
        ServletContext ctx = pi.getServletContext();
        HttpSession session = pi.getServletRequest().getSession();
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(ctx, CacheManager.class.getName());

        // Entries are looked up in the current session, so only this user's cached entry is
        // removed.
        if ((cacheMgr.getCachedObject(session, beanName)) != null)
        {
            cacheMgr.removeCachedObject(session, beanName);
        }
    }

     public void deleteClass(PageInfo pi, String s)
  {
    HttpServletRequest request = pi.getServletRequest();
    String dropForce = request.getParameter("dropForce");
    String q = "BEGIN \n" +
    		   "  dbms_scheduler.drop_job_class( job_class_name => ?, force => FALSE ); \n" +
    		   "END;\n";

    // Force is used only when the dropForce parameter is exactly TRUE; any other value, or no
    // value, keeps force => FALSE.
    if("TRUE".equals(dropForce))
        q = "BEGIN \n" +
         	"  dbms_scheduler.drop_job_class( job_class_name => ?, force => TRUE ); \n" +
           	"END;\n";


    boolean error = false;
    PreparedStatement stmt = null;
    GenDataObjectList l = this.m_classList;
    EMConnection conn;
    try
    {
      // The drop runs on the request's login connection, not on m_conn, and is committed right
      // away.
      conn = LoginController.getEMConnection(request);
      stmt = conn.prepareStatement(q);
      stmt.clearParameters();
      // The name is bound through BeanUtils.addQuotes before being passed as job_class_name.
      stmt.setString(1, BeanUtils.addQuotes(s));
      stmt.execute();
      conn.commit();
    }
    catch (SQLException e)
    {
      error = true;
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_bundle.getString("ERROR"));
      errors.put("mainText", e.toString());
      request.setAttribute("errors", errors);

    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    // The list reload, the confirmation and the cache removal happen only after a drop that raised
    // no SQLException.
    if(error == false)
    {
      // Forces a new query even though the list already exists, so the dropped class disappears
      // from the table.
      init(pi,true);

		String name,nextMsg,mainMsg;
		ResourceBundle bndl,bndlcmn;
		bndl = NLSUtil.getBundle(ClassMsg.class.getName(),request);
		bndlcmn = NLSUtil.getBundle(DBObjectMsg.class.getName(),request);
		name = bndl.getString("JOB_CLASS");
     	// The message is built from the localized word for job class and the dropped name s.
     	mainMsg = new MessageFormat(bndlcmn.getString("SUCCESS_DEL_OBJ_WITH_ARGS")).format(new Object[]{name, s});
      	Hashtable errors = new Hashtable(2);
		errors.put("titleText",bndlcmn.getString("CONFIRMATION"));
		errors.put("mainText",mainMsg);
      	request.setAttribute("info", errors);
        //remove the bean from the cache
        removeBean(pi, s);
    }
  }

  /**
   * Resets the data list and start index for this bean.
   */

  public void resetAttributes(PageInfo pi){
    // Clearing the list makes the next init call query again; this method does not reload it
    // itself.
    m_classList = null;
    m_classVal = 1;

    HttpServletRequest request = pi.getServletRequest();
    // Reloads the bundle so later messages use the current request's locale.
    m_bundle = NLSUtil.getBundle(ClassMsg.class.getName(),request);
  }

	public void checkConnection(EMConnection dbConn, PageInfo pi)
  {
    // A null or different connection means the cached rows may belong to another database or
    // login, so the list is reset to force a new query.
    if ((m_conn == null) ||
        (dbConn != m_conn))
    {
      m_conn = dbConn;
      resetAttributes(pi);
    }
  }

}
