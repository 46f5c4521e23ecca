package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.db.adm.LoginController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.NamedStringComparator;
import oracle.sysman.db.adm.util.NamedValueComparator;
import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.inst.ChainsMsg;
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

/**
 * Backs the chains list page: it loads all_scheduler_chains once into a paged, sortable list and
 * builds the row links.
 */
public class ChainsBean
{
  private EMConnection m_conn        = null;
  private ResourceBundle m_bundle    = null;
  private GenDataObjectList m_chainList = null;
  private int m_chainVal             = 1;

  // Save the date/time that the contents of this object were generated.
  private Date m_date                = null;

  /*
   * constructor
   */
  public ChainsBean(PageInfo pageInfo, EMConnection conn)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    m_conn = conn;
    m_bundle = NLSUtil.getBundle(ChainsMsg.class.getName(), request);
    init(pageInfo);
  }

  public String getEditURL(PageInfo pi, int index)
  {
    HttpServletRequest request = pi.getServletRequest();
    // The pageName value is read and discarded; the page path is fixed in the URL below.
    request.getParameter("pageName");
    // The index is into the list's current order, so it must be taken after any sort has been
    // applied.
    DictionaryData rowData = (DictionaryData)m_chainList.getItem(index);
    String sname = (String)rowData.selectValue(null, "owner");
    String oname = (String)rowData.selectValue(null, "name");

    // Construct the url
    HashMap paramMap = new HashMap(3);
    paramMap.put("event", "edit");
    paramMap.put("sname", sname);
    paramMap.put("oname", oname);

    String url = URLUtil.getURL(request.getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/chain"		// pageName
      , paramMap, null, true);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  public String getCreateLikeURL(PageInfo pi, int index)
  {
    HttpServletRequest request = pi.getServletRequest();
    request.getParameter("pageName");
    DictionaryData rowData = (DictionaryData)m_chainList.getItem(index);
    String sname = (String)rowData.selectValue(null, "owner");
    String oname = (String)rowData.selectValue(null, "name");

    // Construct the url
    HashMap paramMap = new HashMap(3);
    paramMap.put("event", "create_like");
    paramMap.put("sname", sname);
    paramMap.put("oname", oname);

    String url = URLUtil.getURL(request.getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/chain"		// pageName
      , paramMap, null, true);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  public String getViewURL(PageInfo pi, int index)
  {
    HttpServletRequest request = pi.getServletRequest();
    request.getParameter("pageName");
    DictionaryData rowData = (DictionaryData)m_chainList.getItem(index);
    String sname = (String)rowData.selectValue(null, "owner");
    String oname = (String)rowData.selectValue(null, "name");

    // Construct the url
    HashMap paramMap = new HashMap(3);
    paramMap.put("event", "view");
    paramMap.put("sname", sname);
    paramMap.put("oname", oname);

    String url = URLUtil.getURL(request.getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/chain"		// pageName
      , paramMap, null, true);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  public String getSchemaLink(PageInfo pageInfo, String oname)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap paramMap = new HashMap(4);
    paramMap.put("event", "view");
    paramMap.put("oname", oname);
    // The cancel URL brings the user page back to the chains list with the same target and type.
    paramMap.put("cancelURL", ParamUtil.appendParams(request
      .getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/chains", "target,type",
      request));
    paramMap.put("otype", "USER");
    String url = URLUtil.getURL(request.getContextPath()
      + "/console/database/security/user", paramMap, null, true);

    // Append in the target and type hidden fields to the url and return
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  public String getViewLink(PageInfo pageInfo, String sname, String oname)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    HashMap paramMap = new HashMap(4);
    paramMap.put("event", "view");
    paramMap.put("sname", sname);
    paramMap.put("oname", oname);
    String url = URLUtil.getURL(request.getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/chain"		// pageName
      , paramMap, null, true);

    // Append in the target and type hidden fields to the url and return
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }

  /**
   * Initialize Yale buckets, and get the necessary data.
   */
  public void init(PageInfo pageInfo)
  {
    init(pageInfo, false);
  }

  // Get the data that will be displayed.
  public void init(PageInfo pageInfo, boolean refresh)
  {
    // If the m_chainList list has already been initialized and we're not
    // refreshing
    // the data, then simply return.
    if (m_chainList != null && refresh == false)
      return;

    // The timestamp is taken before the query, so it marks when the load began even if the query
    // fails.
    m_date = new Date();

    // Get all the chains
    PreparedStatement pstmt = null;
    OracleResultSet rs = null;
    // The list is replaced before querying, so on a SQL error the page shows an empty list plus
    // the error.
    m_chainList = new GenDataObjectList();

    try
    {
      pageInfo.getServletContext();
      pageInfo.getServletRequest();

      int i;
      pstmt = m_conn
        .prepareStatement("SELECT chain_name, owner, number_of_rules, number_of_steps, enabled, comments FROM all_scheduler_chains");

      ((OraclePreparedStatement)pstmt).setDisableStmtCaching(true);

      rs = (OracleResultSet)pstmt.executeQuery();

      // Get the data and store it in a DataObjectList that can
      // be used to populate data in yale buckets.
      String cname;
      String owner;
      int no_of_rules;
      int no_of_steps;
      String enabled;
      String comments;
      while (rs != null && rs.next())
      {
        // The column index restarts at 1 for each row and must follow the SELECT column order.
        i = 1;
        cname = rs.getString(i++);
        owner = rs.getString(i++);
        no_of_rules = rs.getInt(i++);
        no_of_steps = rs.getInt(i++);
        enabled = rs.getString(i++);
        comments = rs.getString(i++);
        if (comments == null)
          comments = "";

        // Add the new info into the data object
        DictionaryData data = new DictionaryData();
        data.put("name", cname);
        data.put("owner", owner);
        data.put("chnDest", getViewLink(pageInfo, owner, cname));
        data.put("schemaDest", getSchemaLink(pageInfo, owner));
        data.put("noofrules", new Integer(no_of_rules));
        data.put("noofsteps", new Integer(no_of_steps));
        data.put("comments", comments);
        data.put("enabled", enabled);
        // Only the exact string TRUE gets the icon; any other value leaves enabledDest unset.
        if ("TRUE".equals(enabled))
          data.put("enabledDest", "/em/images/true.gif");
        m_chainList.addItem(data);
      }
    }
    catch (SQLException oe)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_bundle.getString("ERROR"));
      errors.put("mainText", oe.toString());
      pageInfo.getServletRequest().setAttribute("errors", errors);
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    // Now setup the columns in the data object list.
    ColumnInfo[] colInfo = new ColumnInfo[6];
    colInfo[0] = new ColumnInfo(m_bundle.getString("NAME"),
      new NamedStringComparator("name"), true);
    colInfo[1] = new ColumnInfo(m_bundle.getString("OWNER"),
      new NamedStringComparator("owner"), true);
    colInfo[2] = new ColumnInfo(m_bundle.getString("NO_OF_RULES"),
      new NamedValueComparator("noofrules"), true);
    colInfo[3] = new ColumnInfo(m_bundle.getString("NO_OF_STEPS"),
      new NamedValueComparator("noofsteps"), true);
    colInfo[4] = new ColumnInfo(m_bundle.getString("ENABLED"),
      new NamedValueComparator("enabled"), true);
    colInfo[5] = new ColumnInfo(m_bundle.getString("COMMENT"),
      new NamedStringComparator("comments"), true);

    // set the cols width and sorting cols
    m_chainList.setColumnInfo(colInfo);
    m_chainList.setBlockSize(25);
    // m_chainVal is 1-based while setStart takes a 0-based value; for example, page value 1 gives
    // start 0.
    m_chainList.setStart(m_chainVal - 1);
  }

  public GenDataObjectList getList(String tab)
  {
    return m_chainList;
  }

  /*
   * Return the schema name of the chain at the given index
   */
  public String getSchemaName(String tab, int index)
  {
    return ((String)((DictionaryData)getList(tab).getItem(index))
      .selectValue(null, "owner"));
  }

  /*
   * Return the name of the chain at the given index
   */
  public String getChainName(String tab, int index)
  {
    return ((String)((DictionaryData)getList(tab).getItem(index))
      .selectValue(null, "name"));
  }

  /*
   * Return the chain list block size
   */
  public int getChainBlockSize()
  {
    return m_chainList.getBlockSize();
  }

  /*
   * Return the current chain's start row value
   */
  public int getChainValue()
  {
    return m_chainVal;
  }

  /*
   * Return the minimum start row value
   */
  public int getChainMinValue()
  {
    return 1;
  }

  /*
   * Return the maximum start row value
   */
  public int getChainMaxValue()
  {
    return m_chainList.getMax();
  }

  // chain Listbuckets section
  // Get the chain data to display
  public DataObjectList getChainList()
  {
    return m_chainList;
  }

  // Set the column formatters data
  public DataObjectList getChainColFormats()
  {
    GenDataObjectList colFormats = new GenDataObjectList(false);

    DictionaryData data0 = new DictionaryData();
    data0.put("columnDataFormat", "textFormat");
    data0.put("width", "15%");
    colFormats.addItem(data0);

    DictionaryData dataj = new DictionaryData();
    dataj.put("columnDataFormat", "textFormat");
    dataj.put("width", "15%");
    colFormats.addItem(dataj);

    DictionaryData data1 = new DictionaryData();
    data1.put("columnDataFormat", "numberFormat");
    data1.put("width", "8%");
    colFormats.addItem(data1);

    DictionaryData data2 = new DictionaryData();
    data2.put("columnDataFormat", "numberFormat");
    data2.put("width", "8%");
    colFormats.addItem(data2);

    DictionaryData data4 = new DictionaryData();
    data4.put("columnDataFormat", "iconButtonFormat");
    data4.put("width", "10%");
    colFormats.addItem(data4);

    DictionaryData data3 = new DictionaryData();
    data3.put("columnDataFormat", "textFormat");
    data3.put("width", "44%");
    colFormats.addItem(data3);

    return colFormats;
  }

  public DataObjectList getChainColHeader()
  {
    return m_chainList.getColumnData();
  }

  // Handle sorting for the chain list.
  public void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");
    GenDataObjectList list = m_chainList;
    String colNum = request.getParameter("value");
    String isAscending = request.getParameter("state");

    // A missing or unparsable column number sorts on column 0.
    if (colNum == null)
      colNum = "0"; // if no param value is passed then default to the first
    // column
    int colNumber = 0;
    if (colNum != null)
    {

      // Parse the data and sort the list
      try
      {
        colNumber = Integer.parseInt(colNum);
      }
      catch (NumberFormatException ne)
      {
      }

      // handle toggleable sort
      if (isAscending == null || isAscending.trim().equals(""))
      {
        list.sort(colNumber);
        list.setSortState(colNumber, true);
      }
      else
      {
        boolean isSortAsccending = false;
        if (isAscending.equals("ascending")) // e.g. first click in sorting
                                             // column
          isSortAsccending = true;
        list.sort(colNumber, !isSortAsccending); // reverse sort if flag is set
        list.setSortState(colNumber, !isSortAsccending); // NOTE: sorting
                                                         // order/state is set
                                                         // to passed in
                                                         // parameter
      }
    }
  }

  // Handle page navigation for the chain list.
  public void handleNavigation(PageInfo pageInfo)
  {
    // Get parameters from request
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");
    GenDataObjectList list = m_chainList;
    String nav = request.getParameter("value");
    if (nav == null)
      nav = "1"; // if no param value is passed then default to first page
    int blockSize = list.getBlockSize();

    // Navigation is ignored when every row fits in one block of 25.
    if (list.getMax() > blockSize)
    {
      int navVal = 1;

      if (nav != null)
      {
        try
        {
          navVal = Integer.parseInt(nav);
        }
        catch (NumberFormatException ne)
        {
          // keep the default first page
        }
      }

      // A non-numeric value falls back to 1; no upper bound check is done here.
      list.setStart(navVal - 1);
      m_chainVal = navVal;
    }
  } // handleNavigation

  public String getDropForce()
  {
    String returnValue = "FALSE";
    return returnValue;
  }

  /**
   * Removes the cached Chain object of the given chain from the session cache.
   */
  private void removeBean(PageInfo pageInfo, String owner, String name)
  {
    String chainClassName = Chain.class.getName();
    // The key must match the Chain cache key format class_owner.name, or the stale cached Chain is
    // not removed.
    String key = new StringBuffer().append(chainClassName).append("_").append(
      owner).append(".").append(name).toString();

    ServletContext context = pageInfo.getServletContext();
    HttpSession session = pageInfo.getServletRequest().getSession();
    CacheManager cMgr = (CacheManager)ServiceUtil.getService(context,
      CacheManager.class.getName());

    if (cMgr.getCachedObject(session, key) != null)
    {
      cMgr.removeCachedObject(session, key);
    }
  }

  public void deleteChain(PageInfo pageInfo, String sname, String oname)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");

    String SQL_DELETE_CHAIN = "BEGIN \n  dbms_scheduler.drop_chain( chain_name => ? , force => FALSE); \nEND;\n";
    String SQL_FORCE_DROP_CHAIN = "BEGIN \n  dbms_scheduler.drop_chain( chain_name => ? , force => TRUE); \nEND;\n";

    boolean failed = false;

    String dropForce = request.getParameter("dropForce");

    String sql = SQL_DELETE_CHAIN;
    // Only the exact value TRUE picks the forced drop.
    if ("TRUE".equals(dropForce))
      sql = SQL_FORCE_DROP_CHAIN;

    String fullName = new StringBuffer().append(
      BeanUtils.addQuotes(sname)).append(".").append(
      BeanUtils.addQuotes(oname)).toString();
    PreparedStatement stmt = null;
    try
    {
      EMConnection conn = LoginController.getEMConnection(request);
      stmt = conn.prepareStatement(sql);
      stmt.clearParameters();
      stmt.setString(1, fullName);
      stmt.execute();

      // Drop_chain is committed explicitly on the connection from the login controller.
      conn.commit();
    }
    catch (SQLException oe)
    {
      failed = true;
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_bundle.getString("ERROR"));
      errors.put("mainText", oe.toString());
      request.setAttribute("errors", errors);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    if (!failed)
    {
      // Reconstruct the data for the Yale list to reflect the deleted data
      // This is done by passing "true" to the Yale data retrieval method
      // so that it can refresh the data in the grid.
      init(pageInfo, true);

      // Display a confirmation message
      ResourceBundle chainsBundle = NLSUtil.getBundle(ChainsMsg.class
        .getName(), request);
      ResourceBundle commonBundle = NLSUtil.getBundle(DBObjectMsg.class
        .getName(), request);
      String mainText = new MessageFormat(commonBundle
        .getString("SUCCESS_DEL_OBJ_WITH_ARGS")).format(new Object[]
      { chainsBundle.getString("CHAIN"),
          new StringBuffer().append(sname).append(".").append(oname)
            .toString() });

      Hashtable info = new Hashtable();
      info.put("titleText", commonBundle.getString("CONFIRMATION"));
      info.put("mainText", mainText);
      request.setAttribute("info", info);

      removeBean(pageInfo, sname, oname);
    }
  }

  /**
   * Gets the date/time the contents of this object were generated.
   * 
   * @return Date The date/time the contents of this object were generated.
   */
  public Date getDate()
  {
    return m_date;
  }

  // Add method to reset resource attributes of bean.
  public void resetAttributes(PageInfo pageInfo)
  {
    m_chainList = null;
    m_chainVal = 1;
    m_date = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    m_bundle = NLSUtil.getBundle(ChainsMsg.class.getName(), request);
  }

  /*
   * Checks to see if the connection to use for the bean has changed. The old
   * connection is kept around only to detect if we're using a different
   * connection. If so, then resetAttributes is called.
   */
  public void checkConnection(EMConnection conn, PageInfo pageInfo)
  {
    if ((m_conn == null) || (conn != m_conn))
    {
      // Any change of connection object, even to the same user, clears the list and the page
      // position.
      m_conn = conn;
      resetAttributes(pageInfo);
    }
  }

  public String getCreateJobURL(PageInfo pi, int index)
  {
    HttpServletRequest request = pi.getServletRequest();
    request.getParameter("pageName");
    DictionaryData rowData = (DictionaryData)m_chainList.getItem(index);
    String sname = (String)rowData.selectValue(null, "owner");
    String oname = (String)rowData.selectValue(null, "name");

    // Construct the url
    HashMap paramMap = new HashMap(3);
    paramMap.put("event", "do_create");
    // cmdType 5 together with the chain owner.name opens the job create page for this chain.
    paramMap.put("cmdType", "5");
    paramMap
      .put("chain", new StringBuffer().append(sname).append(".").append(
        oname).toString());

    String url = URLUtil.getURL(request.getContextPath()
      + request.getServletPath()
      + "/"					// Servlet name
      + "database/instance/schr/job"		// pageName
      , paramMap, null, true);
    url = ParamUtil.appendParams(url, "target,type", request);
    return url;
  }
}
