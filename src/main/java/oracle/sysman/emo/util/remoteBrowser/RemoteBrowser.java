/*
 * Shows a remote host's directory listing as a paged, sortable table for a file or directory
 * picker page. The constructor and init read request parameters and resolve the target and host
 * name. init then builds a credentials bean, verifies the credentials, and loads the first
 * directory. A successful credential check also detects the host OS and derives the default
 * directory, so path delimiters and the root are only right after that check. The navigation
 * methods reload rows through RemoteBrowserData.getContents, and selectValue answers rendering
 * lookups from this shared state. Errors go into hMessages keyed by a title, with "error" or
 * "info" under the same key in hSeverities.
 */
package oracle.sysman.emo.util.remoteBrowser;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.creds.CredsBean;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.creds.HostCredsBean;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.emo.util.dbclone.DBCloneUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Rows live in the inherited table model with S_NUM_COLS columns. Per-row lookups in selectValue
 * read the row at m_rowIndex, a field inherited from the superclass.
 */
public class RemoteBrowser extends UIXDataSource implements
    RemoteBrowserConst
{
  /**
   * S_TYPE_COL_IDX holds the localized type text for display. S_TYPE_INT_COL_IDX holds the numeric
   * item type, where 0 is a directory and 1 is a file, and that number drives selection and the
   * directory tests.
   */
  private static final int                        S_NAME_COL_IDX     = 0;
  private static final int                        S_TYPE_COL_IDX     = 1;
  private static final int                        S_OWNER_COL_IDX    = 2;
  private static final int                        S_GROUP_COL_IDX    = 3;
  private static final int                        S_SIZE_COL_IDX     = 4;
  private static final int                        S_MODIFIED_COL_IDX = 5;
  private static final int                        S_TYPE_INT_COL_IDX = 6;
  /**
   * Must equal the length of m_colTypes, because the constructor loop indexes m_colTypes for every
   * column below this count.
   */
  private static final int                        S_NUM_COLS         = 7;
  // Column value kinds: 0 = string, 1 = long
  private static int m_colTypes[] =
  {
    0, // S_NAME_COL_IDX
    0, // S_TYPE_COL_IDX
    0, // S_OWNER_COL_IDX
    0, // S_GROUP_COL_IDX
    1, // S_SIZE_COL_IDX
    0, // S_MODIFIED_COL_IDX
    1 // S_TYPE_INT_COL_IDX
  };

  /**
   * Appended to the servlet context prefix in the constructor and returned to the page as
   * rbDestination.
   */
  private static final String               RB_DESTINATION    =
                                                                "/console/database/remoteBrowser/remoteBrowser";
  
  /**
   * These wrap an escaped single-quoted argument into a JavaScript call. For example, the Unix
   * directory /u01/ becomes gotoDirectory('/u01/').
   */
  private static final String GOTO_DIR_START = "gotoDirectory('";
  private static final String GOTO_SUBDIR_START = "gotoSubDirectory('";
  private static final String GOTO_DIR_END = "')";

  /**
   * Used only by getRepConnection, to log SQL failures when fetching a repository connection.
   */
  public static final Category s_log = 
      Category.getInstance("oracle.sysman.db.util.remoteBrowser");
  
  /**
   * Set only by testHostCredentials. While false, loadDirectory, checkAgentVersion,
   * initDirectories and getRBDefaultDir all do nothing or return early.
   */
  private boolean                                 m_bValidHostCreds  =
                                                                false;
  /**
   * Once true it stays true, so checkAgentVersion queries the agent at most until one check
   * succeeds.
   */
  private boolean                                 m_bValidAgent      =
                                                                false;

  private ResourceBundle                          m_rbMsgs           =
                                                                null;
  private ServletContext                          m_context          =
                                                                null;
  private Locale                                  m_locale           =
                                                                null;

  // passed in values
  private String                                  m_dbTargetName              =
                                                                null;
  private String                                  m_dbTargetType                =
                                                                null;

  // derived values
  private String                                  m_targetName               =
                                                                null;
  /**
   * Holds "host" when a host parameter was given, otherwise the database target type. It is passed
   * with m_targetName to every RemoteBrowserData call.
   */
  private String                                  m_targetType                 =
                                                                null;
  private String                                  m_sDestination     =
                                                                null;
  private String                                  m_sTargetField     =
                                                                null;
  private String                                  m_sTitle           =
                                                                null;
  private String                                  m_sInfo            =
                                                                null;

  // Indicator to the UI if the user can select anything or just directories and files.
  private int                                     m_typeBrowser      =
                                                                1;
  /**
   * This is an offset within the displayed page, not an absolute row number; see
   * setValidSelection.
   */
  private int                                     m_selectedIndex    =
                                                                0;
  private String                                  m_directoryText    =
                                                                null;
  /**
   * Once non-empty it always ends with the host delimiter. While empty, no listing has succeeded
   * yet, and isFirstDirectoryLoaded relies on that.
   */
  private String                                  m_currDir          =
                                                                null;
  private String                                  m_searchCriteria   =
                                                                null;
  /**
   * Holds the search text used for the last successful listing. searchCriteriaChanged compares
   * against it to decide whether a reload is needed.
   */
  private String                                  m_currSearchCriteria = 
                                                                null;

  // Host Creds and info
  private CredsBean                           m_hostBean             =
                                                                null;
  /**
   * Assigned 1 only by changeHostCreds and returned to the page as rbCancelChangeConnection.
   */
  private int                                     m_bHandleChangeHostCreds =
                                                                0;
  
  // Current Dir linked String
  private Link[]                                  m_currDirBreadcrumbs     = 
                                                                new Link[0];
  // Initial Directory values
  private String                                  m_defaultDir       =
                                                                null;
  /**
   * Parsed from rbDefaultDir. A value of 2 with a custom directory selects that directory, 1
   * selects the Oracle home lookup, and anything else falls back to the root directory.
   */
  private int                                     m_defaultDirType   =
                                                                0;
  private String                                  m_userDir          =
                                                                null;
  private String                                  m_customDir        =
                                                                null;
  /**
   * This is the delimiter used inside m_customDir. getRBDefaultDir replaces it with the detected
   * host delimiter.
   */
  private char                                    m_customDirDelimiter =
                                                                '/';

  // Management Data access object
  private RemoteBrowserData                       m_data             =
                                                                null;

  // Current Host OS
  private byte                                     m_hostOS         =
      0;
  /**
   * Set directly from the host parameter in setHost; otherwise init looks it up in the repository
   * on first use.
   */
  private String                                  m_hostName             =
      null;
  // Host Username, password, the host, and file directory holders
  private String                                  m_hUserValid       =
      null;
  /**
   * These fields have two roles. Before verification they carry the preferred credentials from
   * setInitialHostPrefs into initHostCreds. After a successful test they hold the verified pair
   * used for listings and restored by cancelChangeHostCreds.
   */
  private String                                  m_hPassValid       =
      null;
  private boolean                                 m_hSaveAsPref      =
                                                                true;

  // Cached class lookups
  static Class classRemoteBrowserMsg;
  /**
   * Both class caches are filled lazily through classForName on first use and then reused.
   */
  static Class classConnectionService;

  /**
   * Configures comparators and the default sorting, resolves the message bundle, and records the
   * target name and type from the request. A missing message class surfaces as
   * NoClassDefFoundError from classForName.
   */
  public RemoteBrowser(final HttpServletRequest request, final Locale locale, 
      final String sContext)
  {
    super(S_NUM_COLS);
    // Rows per table page
    setBlockSize(25);

    // Set default sorting status to unsorted, and set the 
    // Comparator to String for all columns
    for(int i = 0; i < S_NUM_COLS; i++)
    {
      setColumnSortingStatus(i, 1);
      
      // Columns marked 1 in m_colTypes get the long comparator; all others are compared as
      // strings.
      if (m_colTypes[i] == 1) 
        setComparator(i, new UIXDataSourceComparatorLong(i));
      else
        setComparator(i, new UIXDataSourceComparatorString(i));
    }

    // Set default sort to assending for Name and Type columns
    setColumnSortingStatus(S_TYPE_COL_IDX, 2);
    setColumnSortingStatus(S_NAME_COL_IDX, 2);

    
    // Save passed in values
    m_sDestination = (sContext == null) ? RB_DESTINATION : 
      (sContext + RB_DESTINATION);
    // Used both for resource bundle lookups and by the RemoteBrowserData instance created below.
    m_locale = locale;
    
    // Set private variables
    m_rbMsgs = ResourceBundle.getBundle(
        (classRemoteBrowserMsg == null ? classRemoteBrowserMsg =
            classForName("oracle.sysman.db.rsc.remoteBrowser.RemoteBrowserMsg")
            : classRemoteBrowserMsg).getName(), m_locale);
    // Read once here. setHost in init decides whether these values or an explicit host parameter
    // become the working target.
    m_dbTargetName = request.getParameter("target");
    m_dbTargetType = request.getParameter("type");
    m_data = new RemoteBrowserData(m_locale);
  }

  /**
   * The order of steps matters. setTypeOfBrowser must precede setTitle, which uses the browser
   * type for the default title. setHost must precede any repository call, because it sets
   * m_targetName. setContext must precede getRepConnection, which looks the service up in that
   * context.
   */
  public void init(PageInfo pageInfo, Hashtable hMessages, Hashtable hSeverities)
  {
    // load all the parameters from the request
    HttpServletRequest request = pageInfo.getServletRequest();
    // Clearing the criteria and the current directory makes the next loadDirectory treat the page
    // as never loaded, so it always fetches.
    setSearchCriteria("");
    setCurrentDirectory("");
    setTargetField(request.getParameter("rbTargetField"));
    // A missing or non-numeric value yields 2, which allows both files and directories to be
    // selected.
    setTypeOfBrowser(request.getParameter("rbTypeBrowser"));
    setHost(request.getParameter("host"));
    setTitle(request.getParameter("rbTitleBundle"), 
        request.getParameter("rbTitleID"), getTypeOfBrowser());
    setInfo(request.getParameter("rbInfoBundle"), 
        request.getParameter("rbInfoID"));
    // This resets m_directoryText and m_defaultDir to null, so initDirectories recomputes them
    // after the credentials are verified.
    setDirectoryParams(request.getParameter("rbDirectoryText"), 
        request.getParameter("rbDefaultDir"), 
        request.getParameter("rbCustomDir"), 
        request.getParameter("rbCustomDirDelimiter"));
    setContext(pageInfo.getServletContext());

    // initialize the directories needed and be sure we have a Connection
    Connection conn = getRepConnection(request);
    // An explicit host parameter wins. Otherwise the host name comes from the repository, with
    // errors filed under the REP_CONNECTION title.
    if (m_hostName == null)
      m_hostName = getHostName(conn, request, hMessages, hSeverities);
    
    // The bean is created once per browser instance. Later init calls reuse it together with any
    // credentials it already holds.
    if (m_hostBean == null)
    {
      if ("host".equals(m_targetType))
        m_hostBean = new HostCredsBean(pageInfo, m_targetName, m_targetType);
      else
        m_hostBean = new DBHostCredsBean(pageInfo, m_targetName, m_targetType);
      // Copies the preferences recorded by setInitialHostPrefs into the bean, but only when both a
      // user and a password were recorded.
      initHostCreds(m_hostBean, m_hUserValid, m_hPassValid, m_hSaveAsPref);
    }
    
    // On success this also detects the host OS and computes the default directory, which the next
    // two calls depend on.
    if (!isCredentialsValid())
      testHostCredentials(conn, m_hostBean.getUserName(), 
          m_hostBean.getPassword(), m_hostBean.getSavePrefCreds(), request, 
          hMessages, hSeverities);
    initDirectories(request, hMessages, hSeverities);
    // m_directoryText normally holds the default directory by now. Without valid credentials,
    // loadDirectory returns without loading anything.
    loadDirectory(getDirectoryText(), conn, request, hMessages, hSeverities);
    if (isFirstDirectoryLoaded())
      setValidSelection(getTypeOfBrowser());
    else
    {
      // A scratch table receives both the messages and the severities of the retry. As a result,
      // only the first attempt's errors reach the page.
      Hashtable hVerReturnValues = new Hashtable();
      // This bypasses m_userDir, so the fallback is the custom directory, the Oracle home or the
      // root, even when a user-supplied directory failed.
      String sterDefaultDir = getRBDefaultDir(request, hVerReturnValues, hVerReturnValues);
      loadDirectory(sterDefaultDir, conn, request, hVerReturnValues, 
          hVerReturnValues);
      // The fallback becomes the default directory only if its listing actually loaded.
      if (isFirstDirectoryLoaded())
        m_defaultDir = sterDefaultDir;
    }
  }
  
  /**
   * Has to run before init for the values to reach a newly created bean. Once credentials are
   * verified, calls are ignored.
   */
  public void setInitialHostPrefs(CredsBean hostBean)
  {
    if (!isCredentialsValid())
    {
      m_hUserValid = hostBean.getUserName();
      m_hPassValid = hostBean.getPassword();
      m_hSaveAsPref = hostBean.getSavePrefCreds();
    }
  }

  /**
   * Counts rows from the first row of the page up to the first row whose numeric type equals type.
   * Example: with a block size of 25 and a start index of 26, rows 25 to 49 are scanned. If rows
   * 25 and 26 are directories and row 27 is a file, a file browser (type 1) gets 2. If nothing
   * matches, the count of scanned rows is stored. Type 2 always gives 0.
   */
  public void setValidSelection(int type)
  {
    int selected = 0;
    // The loop guard row > -1 stops any scan when this start value is negative.
    int rowStart = getStartIndex() - 1;
    int rowEnd = rowStart + getBlockSize();
    
    if (type != 2)
    {
      // Search throught the current page looking for the first valid name
      for(int row = rowStart; row > -1 && row < rowEnd && row < getLength(); row++)
      {
        if ( ((Integer)getDataAt(row, S_TYPE_INT_COL_IDX)).intValue() == type)
          break;
        selected++;
      }
    }
    m_selectedIndex = selected;
  }
  
  /**
   * Binds the posted form fields into the credentials bean before testing them, so a new user name
   * and password typed on the page are the ones verified.
   */
  public boolean testHostCredentials(HttpServletRequest request, 
      Hashtable hMessages, Hashtable hSeverities)
  {
    // Load the hostbean
    BeanUtils.setPropertiesFromRequest(m_hostBean, request, hMessages);
    return testHostCredentials(getRepConnection(request), 
        m_hostBean.getUserName(), m_hostBean.getPassword(), 
        m_hostBean.getSavePrefCreds(), request, hMessages, hSeverities);
  }

  /**
   * Only marks the page as being in change-credentials mode and stores the posted form values. No
   * credential test happens here.
   */
  public void changeHostCreds(HttpServletRequest request,  
      Hashtable hMessages, Hashtable hSeverities)
  {
    m_bHandleChangeHostCreds = 1;
    saveAllData(request, hMessages, hSeverities);
  }
  
  /**
   * Puts back the values held in m_hUserValid, m_hPassValid and m_hSaveAsPref, which are the last
   * verified credentials once a test has succeeded.
   */
  public void cancelChangeHostCreds(HttpServletRequest request)
  {
    // Reset to valid username and passwd
    m_hostBean.setUserName(m_hUserValid);
    m_hostBean.setSecretPassword(m_hPassValid);
    m_hostBean.setSavePrefCreds(m_hSaveAsPref);
  }

  /**
   * At the root, getParentDirectory returns the root itself. The listing is then reloaded only if
   * clearing the search changed the criteria.
   */
  public void gotoParentDirectory(HttpServletRequest request, 
      Hashtable hMessages, Hashtable hSeverities)
  {
    String sDir = getCurrentDirectory();
    setSearchCriteria("");
    loadDirectory(getParentDirectory(sDir), getRepConnection(request), request, hMessages, hSeverities);
  }
  
  /**
   * The name is appended to the current directory, which always ends with a delimiter: /u01/ plus
   * app gives /u01/app, and loadDirectory then normalises that to /u01/app/. ".." delegates to
   * gotoParentDirectory; "." or a blank name loads nothing.
   */
  public void gotoSubDirectory(HttpServletRequest request,  
      Hashtable hMessages, Hashtable hSeverities)
  {
    String sCurrDir = getCurrentDirectory();
    String sgotoDir = request.getParameter("rbTblSubDirName");
    StringBuffer sgotoDirBuf = new StringBuffer(sCurrDir);
    setSearchCriteria("");
    // also handle when user enters ".." and "."
    if (sgotoDir != null && sgotoDir.trim().length() > 0)
    {
      if (sgotoDir.equals("..")) 
        gotoParentDirectory(request, hMessages, hSeverities);
      else if (!sgotoDir.equals(".")) 
      {
        sgotoDirBuf.append(sgotoDir);
        loadDirectory(sgotoDirBuf.toString(), getRepConnection(request), request, hMessages, hSeverities);
      }
    }
  }
  
  /**
   * saveAllData reads the typed directory and search text first. When bIncCurrent is true, the
   * search text it just read is discarded. Credentials are retested if still invalid before the
   * directory is loaded.
   */
  public void gotoDirectory(boolean bIncCurrent, HttpServletRequest request,  
      Hashtable hMessages, Hashtable hSeverities)
  {
    saveAllData(request, hMessages, hSeverities);
    if (bIncCurrent)
      setSearchCriteria("");
    if (!isCredentialsValid())
      testHostCredentials(getRepConnection(request), m_hostBean.getUserName(), 
          m_hostBean.getPassword(), m_hostBean.getSavePrefCreds(), request, hMessages, hSeverities);
    String directory = getDirectoryText();
    if (directory == null || directory.trim().length() == 0)
      directory = getDefaultDirectory();
    loadDirectory(directory, getRepConnection(request), request,  hMessages, hSeverities);
  }
  
  // Save user changes
  public void saveAllData(HttpServletRequest request, Hashtable hMessages, 
      Hashtable hSeverities)
  {
    // A blank directory field is replaced with the default directory by setDirectoryText.
    setDirectoryText(request.getParameter("rbDirectoryText"));
    setSearchCriteria(request.getParameter("rbTblSearchText"));
    // A missing or malformed index falls back to 0.
    m_selectedIndex = stringToInt(request.getParameter("rbTblSelectedIdx"), 0);
  }
  
  // Return true if no items were returned after the last search 
  public boolean noItemsFound(Hashtable hMessages, Hashtable hSeverities)
  {
    boolean bRet = false;
    if (isFirstDirectoryLoaded() && getLength() == 0)
    {
      bRet = true;
      String sTitle = getRbMsg("SEARCH");
      hMessages.put(sTitle, getRbMsg("INFO_SEARCH_CRITERIA"));
      hSeverities.put(sTitle, "info");
    }
    return bRet;
  }
  
  // Return true if the maximum number of items was returned after the last search 
  public boolean foundMaxItems(Hashtable hMessages, Hashtable hSeverities)
  {
    boolean bRet = false;
    if (isFirstDirectoryLoaded() && getLength() == 2000)
    {
      bRet = true;
      String sTitle = getRbMsg("SEARCH");
      hMessages.put(sTitle, getRbMsg("INFO_SEARCH_CRITERIA"));
      hSeverities.put(sTitle, "info");
    }
    return bRet;
  }

  /**
   * Maps each page attribute name to its current value; unknown names return null. The
   * rbTblNameLink attribute builds a gotoSubDirectory call with the escaped row name.
   * rbTblSelectedIdx recomputes the selection on every render, replacing any posted index.
   */
  public Object selectValue(RenderingContext arg0, Object sAttr)
  {
    Object oRet = null;
    if ("rbHeader".equals(sAttr))
      oRet = getTitle();
    else if ("rbMessage".equals(sAttr))
      oRet = getInfo();
    else if ("rbDestination".equals(sAttr))
      oRet = m_sDestination;
    else if ("rbTargetField".equals(sAttr))
      oRet = getTargetField();
    else if ("rbHostName".equals(sAttr))
      oRet = getHostName();
    else if ("rbHostUsername".equals(sAttr))
      oRet = m_hUserValid;
    else if ("rbBadHostCreds".equals(sAttr))
      oRet = new Boolean(!m_bValidHostCreds);
    else if ("rbGoodHostCreds".equals(sAttr))
      oRet = new Boolean(m_bValidHostCreds);
    else if ("rbCancelChangeConnection".equals(sAttr))
      oRet = new Integer(m_bHandleChangeHostCreds);
    else if ("rbCurrDir".equals(sAttr))
      oRet = getCurrentDirectory();
    else if ("rbCurrDirLinks".equals(sAttr))
      oRet = getCurrentDirectoryBreadcrumbs();
    else if ("rbParentDir".equals(sAttr))
      oRet = getParentDirectory(getCurrentDirectory());
    else if ("rbDirectoryText".equals(sAttr))
      oRet = getDirectoryText();
    else if ("rbDirectoryDelimiter".equals(sAttr))
      oRet = PLATFORM[m_hostOS][0];
    else if ("rbTblRowData".equals(sAttr))
      oRet = getRowData();
    else if ("rbTblDataAvailableMsg".equals(sAttr))
    {
      // An empty table after a successful listing means nothing matched (NO_ITEMS). Otherwise no
      // listing has been done yet (NO_LS_DONE).
      if (isFirstDirectoryLoaded())
          oRet = getRbMsg("NO_ITEMS");
      else
        oRet = getRbMsg("NO_LS_DONE");
    }
    else if ("rbTblStartIdx".equals(sAttr))
      oRet = Integer.valueOf(getStartIndex());
    else if ("rbTblMaxValue".equals(sAttr))
      oRet = Integer.valueOf(getLength());
    else if ("rbBlockSize".equals(sAttr))
      oRet = Integer.valueOf(getBlockSize());
    else if ("rbTblSelectedIdx".equals(sAttr))
    {
      setValidSelection(getTypeOfBrowser());
      oRet = Integer.valueOf(m_selectedIndex);
    }
    else if ("rbTblSearchText".equals(sAttr))
      oRet = getSearchCriteria();
    else if ("rbTblSelectDisabled".equals(sAttr))
    {
      // A row's select control is disabled when the browser accepts only one type and the row is
      // another type. For example, in a file browser (1), a directory row (0) is disabled.
      int itemType = ((Integer)getDataAt(m_rowIndex, 
          S_TYPE_INT_COL_IDX)).intValue();
      int choose = getTypeOfBrowser();
      oRet = new Boolean(choose != 2 && itemType != choose);
    }
    // Current row items
    else if ("rbTblName".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_NAME_COL_IDX);
    else if ("rbTblNameLink".equals(sAttr))
      oRet = new StringBuffer(GOTO_SUBDIR_START).append(
          escapeJsString(String.valueOf(getDataAt(m_rowIndex, S_NAME_COL_IDX)), true))
          .append(GOTO_DIR_END).toString();
    else if ("rbTblType".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_TYPE_COL_IDX);
    else if ("rbTblOwner".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_OWNER_COL_IDX);
    else if ("rbTblGroup".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_GROUP_COL_IDX);
    else if ("rbTblSize".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_SIZE_COL_IDX);
    else if ("rbTblModified".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_MODIFIED_COL_IDX);
    else if ("rbTblIsTypeDirectory".equals(sAttr))
    {
      int itemType = ((Integer)getDataAt(m_rowIndex, 
          S_TYPE_INT_COL_IDX)).intValue();
      // Only numeric type 0 counts as a directory.
      oRet = new Boolean(itemType == 0);
    }
    else if ("rbTblIntItemType".equals(sAttr))
      oRet = getDataAt(m_rowIndex, S_TYPE_INT_COL_IDX);
    else if ("rbTblIsTypeFile".equals(sAttr))
    {
      int itemType = ((Integer)getDataAt(m_rowIndex, 
          S_TYPE_INT_COL_IDX)).intValue();
      // Any non-zero type counts as a file, so the two flags are always opposites.
      oRet = new Boolean(itemType != 0);
    }
    // Sorting
    else if ("rbTblNameSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_NAME_COL_IDX);
    else if ("rbTblOwnerSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_OWNER_COL_IDX);
    else if ("rbTblGroupSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_GROUP_COL_IDX);
    else if ("rbTblSizeSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_SIZE_COL_IDX);
    else if ("rbTblModifiedSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_MODIFIED_COL_IDX);
    else if ("rbTblTypeSort".equals(sAttr))
      oRet = getColumnSortingStatusString(S_TYPE_COL_IDX);
    // Show / Don'show
    else if ("rbTblGroupShow".equals(sAttr))
      oRet = new Boolean(getHostOS() == 0);
    else if ("rbTblOwnerShow".equals(sAttr))
      oRet = new Boolean(getHostOS() == 0);
    return oRet;
  }

  /**
   * loadDirectory calls this before adding fresh rows. Afterwards the sort statuses match the
   * constructor's defaults again.
   */
  protected void reset()
  {
    super.reset();

    // Set default sorting status to unsorted for all columns
    for(int i = 0; i < S_NUM_COLS; i++)
      setColumnSortingStatus(i, 1);

    // Set default sort to assending for Name and Type columns
    setColumnSortingStatus(S_TYPE_COL_IDX, 2);
    setColumnSortingStatus(S_NAME_COL_IDX, 2);
  }

  // Accessor methods
  public final boolean isCredentialsValid()
  {
    return m_bValidHostCreds;
  }

  public final boolean isFirstDirectoryLoaded()
  {
    // m_currDir becomes non-empty only through setCurrentDirectory in loadDirectory after a
    // successful listing; init passes an empty string.
    return m_currDir != null && m_currDir.length() > 0;
  }
  
  public final CredsBean getHostBean()
  {
    return m_hostBean;
  }
  
  // Utility methods
  public final String getRbMsg(String sMsg)
  {
    return m_rbMsgs.getString(sMsg);
  }

  public final String getRbMsg(String sMsg, Object[] params)
  {
    // Fills the bundle pattern with the given arguments. For example, TYPE_FILE is formatted with
    // the upper-cased extension "LOG".
    return new MessageFormat(m_rbMsgs.getString(sMsg)).format(params);
  }

  public final String getSearchCriteria()
  {
    return m_searchCriteria;
  }
  
  /**
   * Null becomes an empty string and the value is trimmed, so " a " and "a" count as the same
   * criteria in searchCriteriaChanged.
   */
  public final void setSearchCriteria(String value)
  {
    if (value != null)
      m_searchCriteria = value.trim();
    else
      m_searchCriteria = "";
  }

  public final int getTypeOfBrowser()
  {
    return m_typeBrowser;
  }

  // Initial values set functions
  private final void setTypeOfBrowser(String value)
  {
    setTypeOfBrowser(stringToInt(value, 2));
  }

  private final void setTypeOfBrowser(int value)
  {
    // Any value other than 0 or 1, such as 5 or -1, is treated as 2.
    if (value == 0)
      m_typeBrowser = 0;
    else if (value == 1)
      m_typeBrowser = 1;
    else
      m_typeBrowser = 2;
  }

  /**
   * A blank or missing host counts as absent. In that case the browser works against the database
   * target passed to the constructor, and the host name is looked up later.
   */
  private final void setHost(final String host)
  {
    // if passed in host then use that else use default
    if (host != null && host.trim().length() > 0)
    {
      m_hostName = host;
      m_targetName = m_hostName;
      m_targetType = "host";
    }
    else 
    {
      m_hostName = null;
      m_targetName = m_dbTargetName;
      m_targetType = m_dbTargetType;
    }
  }

  private final byte getHostOS()
  {
    return m_hostOS;
  }
  
  private final void setHostOS(byte OS)
  {
    // Keeps m_hostOS at 0 or 1, the only PLATFORM rows this class indexes.
    if (1 == OS)
      m_hostOS = 1;
    else
      m_hostOS = 0;
  }

  private final String getRootDirectory()
  {
    // Column 1 of the PLATFORM row is the root directory, and column 0 holds the delimiter, of
    // which only the first character is used.
    return PLATFORM[m_hostOS][1];
  }
  
  private final char getDirectoryDelimiter()
  {
    return PLATFORM[m_hostOS][0].charAt(0);
  }
  
  private final String getHostName()
  {
    return m_hostName;
  }

  private final void setHostName(String value)
  {
    m_hostName = value;
  }

  private final String getTitle()
  {
    return m_sTitle;
  }

  private final void setTitle(String bundle, String key, int typeOfBrowser)
  {
    // Needs both a bundle and a key. If either is missing, the title is picked from the browser
    // type.
    if (bundle != null && key != null)
      m_sTitle = ResourceBundle.getBundle(bundle, m_locale).getString(key);
    else
    {
      if (typeOfBrowser == 0)
        m_sTitle = getRbMsg("SELECT_DIR");
      else if (typeOfBrowser == 1)
        m_sTitle = getRbMsg("SELECT_FILE");
      else
        m_sTitle = getRbMsg("SELECT_FILE_OR_DIR");
    }
  }

  private final String getInfo()
  {
    return m_sInfo;
  }

  private final void setInfo(String bundle, String key)
  {
    if (bundle != null && key != null)
      m_sInfo = ResourceBundle.getBundle(bundle, m_locale).getString(key);
    else
    {
      m_sInfo = "";
    }
  }

  /**
   * Normalises to a trimmed path that ends in the host delimiter, for example /u01/app becomes
   * /u01/app/ on Unix. Breadcrumbs are rebuilt only when the stored value changes.
   */
  private final void setCurrentDirectory(String dir)
  {
    if (dir == null)
      dir = "";
    
    // Set the current Directory only if its different
    if (!dir.equals(m_currDir))
    {
      m_currDir = dir;
      if (dir.trim().length() > 0)
      {
        m_currDir = dir.trim();
        char delim = getDirectoryDelimiter();
        if (delim != dir.charAt(dir.length() - 1))
        {
          StringBuffer sbCDir = new StringBuffer(m_currDir);
          m_currDir = sbCDir.append(delim).toString();
        }
      }
      setCurrentDirectoryBreadcrumbs(m_currDir);
    }

  }

  private final String getCurrentDirectory()
  {
    if (m_currDir == null)
      return "";
    return m_currDir;
  }
  
  private final Link[] getCurrentDirectoryBreadcrumbs()
  {
    return m_currDirBreadcrumbs;
  }
  
  /**
   * Builds one link per path component, from the deepest up to the root, then reverses them. Unix
   * example: /u01/app/ yields links for app (gotoDirectory('/u01/app')) and u01, and the walk
   * stops at /u01. That is because a single delimiter ends the loop, and the root link / is then
   * added. The final order is /, u01, app.
   */
  private final void setCurrentDirectoryBreadcrumbs(String sDir)
  {
    if (sDir == null || sDir.trim().length() == 0)
      m_currDirBreadcrumbs = new Link[0];
    else
    {
      char dli = getDirectoryDelimiter();
      int firstDli = sDir.indexOf(dli);
      int lastDli = sDir.lastIndexOf(dli);
      StringBuffer sbDir = new StringBuffer("");
      String linkName = "";
      ArrayList dirLinks = new ArrayList();
      
      // Check to see if the directory consists of more
      // The root directory has a delimier at the end 
      // so .indexOf and lastIndexOf will return the same value
      // this below will only loop if there are two or more delimiters
      // ie more directories then just root /
      while(firstDli != -1 && firstDli != lastDli)
      {
        // Drops a trailing delimiter so that the last component becomes the link name.
        if (lastDli == sDir.length() - 1)
          sDir = sDir.substring(0, lastDli);
        linkName = sDir.substring(sDir.lastIndexOf(dli) + 1, sDir.length());
        sbDir.delete(0, sbDir.length());
        sbDir.append(GOTO_DIR_START);
        sbDir.append(toJsDirectoryLiteral(sDir));
        sbDir.append(GOTO_DIR_END);
        String goToDir = sbDir.toString();
        dirLinks.add(createLink(linkName, goToDir));
        // Get the next parent dir
        sDir = getParentDirectory(sDir);
        firstDli = sDir.indexOf(dli);
        lastDli = sDir.lastIndexOf(dli);
      }
      // Add on the root of the remote file system 
      // typical Unix is / and Windows is C:\ ect...
      if (firstDli == lastDli)
      {
        // Takes everything up to and including the only delimiter: / on Unix, or C:\ for C:\a.
        linkName = sDir.substring(0, lastDli+1);
        String goToDir = GOTO_DIR_START + toJsDirectoryLiteral(linkName) + GOTO_DIR_END;
        dirLinks.add(createLink(linkName, goToDir));
      }
      Object oArray[] = dirLinks.toArray();
      m_currDirBreadcrumbs = new Link[oArray.length];
      // The links were collected deepest first, so copying them in reverse puts the root at index
      // 0.
      for (int j = 0, i = oArray.length - 1; j < oArray.length; j++, i--)
        m_currDirBreadcrumbs[j] = (Link)oArray[i];
    }
  }
  
  /**
   * On hosts detected as OS 1, the path first passes through DBCloneUtil.convertBackslash, and any
   * backslashes left are copied unchanged. On other hosts, each backslash is doubled.
   */
  private String toJsDirectoryLiteral(String dir)
  {
    if (getHostOS() == 1)
      return escapeJsString(DBCloneUtil.convertBackslash(dir), false);
    return escapeJsString(dir, true);
  }

  private static String escapeJsString(String value, boolean escapeBackslash)
  {
    StringBuffer sb = new StringBuffer(value.length() + 16);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '\\')
        sb.append(escapeBackslash ? "\\\\" : "\\");
      else if (c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' ||
          c == '%' || c < 0x20 || c == '\u2028' || c == '\u2029')
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int p = hex.length(); p < 4; p++)
          sb.append('0');
        sb.append(hex);
      }
      else
        sb.append(c);
    }
    return sb.toString();
  }

  /**
   * The same text serves as the link name and its label. The destination is a JavaScript call
   * rather than a URL.
   */
  private Link createLink(String name, String destination)
  {
    Link link = new Link();
    link.setName(name);
    link.setText(name);
    link.setDestination(destination);
    return link;
  }
  
  private final String getDefaultDirectory()
  {
    return m_defaultDir;
  }

  private final void setDefaultDirectory(String value)
  {
    m_defaultDir  = value;
  }

  private final void setDirectoryText(final String directory)
  {
    // A blank value falls back to the default directory, which is still null before
    // initDirectories has run.
    if (directory != null && directory.trim().length() > 0)
      m_directoryText = directory.trim();
    else
      m_directoryText = getDefaultDirectory();
  }

  private final String getDirectoryText()
  {
    return m_directoryText;
  }

  private final void setTargetField(final String targetField)
  {
    m_sTargetField = targetField;
  }

  private final String getTargetField()
  {
    return m_sTargetField;
  }

  private final void setContext(final ServletContext context)
  {
    m_context = context;
  }

  private final ServletContext getContext()
  {
    return m_context;
  }

  // Valid in embedded DB Console mode, otherwise the agent version is checked
  private final boolean checkAgentVersion(final HttpServletRequest request, final Hashtable hMessages, final Hashtable hSeverities)
  {
    if (!isCredentialsValid())
      return false;
    
    if (!m_bValidAgent && getContext() != null)
      m_bValidAgent = EMServletUtil.isEmbeddedDBConsoleMode(getContext());

    if (!m_bValidAgent)
    {
      String sTitle = getRbMsg("ERR_AGENT_KEY");
      m_bValidAgent = m_data.checkAgentVersion(getRepConnection(request), 
          m_targetName, m_targetType, sTitle, hMessages);
      if (hMessages != null && !hMessages.isEmpty())
        hSeverities.put(sTitle, "error");
    }
    return m_bValidAgent;
  }

  public final boolean isAgentValid()
  {
    return m_bValidAgent;
  }

  /**
   * Runs only once the credentials are valid and no default exists, because the delimiter depends
   * on the detected OS. A user file path is cut back to its directory, for example
   * /u01/app/init.ora becomes /u01/app/. A value without a delimiter, such as tmp, is kept as it
   * is.
   */
  private final void initDirectories(HttpServletRequest request, Hashtable hMessages, 
      Hashtable hSeverities)
  {
    if (isCredentialsValid() && m_defaultDir == null)
    {
      // Check to see if the userDir is a directory and not a file
      if (m_userDir != null)
      {
        int pos = m_userDir.lastIndexOf(getDirectoryDelimiter());
        if (pos != -1)
          m_userDir = m_userDir.substring(0, pos+1);
      }
      // check to see if the user set the directory and use if
      if (m_userDir != null && m_userDir.length() > 0)
        m_defaultDir = m_userDir;
      else // set to either $ORACLE_HOME or /
        m_defaultDir = getRBDefaultDir(request, hMessages, hSeverities);
      // reset the directories in the screen
      m_directoryText = m_defaultDir;
    }
  }

  /**
   * Tries the custom directory (type 2), then the Oracle home (type 1), and finally the root
   * directory. A type 2 request with no custom directory, or an empty result, also ends at the
   * root.
   */
  private String getRBDefaultDir(HttpServletRequest request, Hashtable hMessages, Hashtable hSeverities)
  {
    String sReturnString = "";
    
    if (!isCredentialsValid())
      return sReturnString;
    
    // Use the custom directory if one was requested
    if (m_defaultDirType == 2 && m_customDir != null)
    {
      // Translates the caller's delimiter to the host's. For example, with '/' as the custom
      // delimiter and '\' as the host delimiter, d:/app becomes d:\app.
      sReturnString = m_customDir.replace(m_customDirDelimiter, 
          getDirectoryDelimiter());
    }
    // Else get the Oracle home directory
    else if (m_defaultDirType == 1)
      sReturnString = getOracleHome(getRepConnection(request), request, hMessages, hSeverities);

    // If all else fails set directory to the files systems root
    if (sReturnString == null || sReturnString.trim().length() == 0)
      sReturnString = getRootDirectory(); 

    return sReturnString;
  }

  /**
   * The custom delimiter defaults to '/'. An empty delimiter parameter makes it inferred from the
   * custom directory, which prefers '/' and then '\'. A null parameter keeps '/'.
   */
  private final void setDirectoryParams(String userDir, String sDefaultDirType,
      String customDir, String customDirDelimiter)
  {
    m_directoryText = null;
    m_defaultDir = null;
    m_defaultDirType = stringToInt(sDefaultDirType, 0);
    m_userDir = userDir;
    m_customDir = customDir;
    m_customDirDelimiter = '/';
    if (customDirDelimiter != null)
    {
      if (customDirDelimiter.length() > 0)
        m_customDirDelimiter = customDirDelimiter.charAt(0);
      else if (m_customDir.indexOf('/') != -1)
        m_customDirDelimiter = '/';
      else if (m_customDir.indexOf('\\') != -1)
        m_customDirDelimiter = '\\';
    }
  }

  /**
   * Both values must be present before anything is copied into the bean. Clearing the fields
   * afterwards stops these unverified values from being mistaken for a verified pair.
   */
  private final void initHostCreds(CredsBean hostBean, final String userName, 
      final String password, final boolean saveAsPref)
  {
    if (m_hUserValid != null && m_hPassValid != null)
    {
      m_hostBean.setUserName(userName);
      m_hostBean.setSecretPassword(password);
      m_hostBean.setSavePrefCreds(saveAsPref);
      // Reset the temp user and password
      m_hUserValid = null;
      m_hPassValid = null;
    }
  }

  /**
   *  Test whether the given host credentials are valid for the current
   *  target and, if so, keep them and initialize the host platform.
   *
   * @return    true if the credential is valid, otherwise false
   */
  private final boolean testHostCredentials(Connection con, final String userName, 
      final String password, final boolean saveAsPref, final HttpServletRequest request, final Hashtable hMessages, 
      final Hashtable hSeverities)
  {
    // Reset first, so a skipped test (null user or password) or a failed test leaves the
    // credentials marked invalid.
    m_bValidHostCreds = false;
    if (userName != null && password != null)
    {
      String sTitle = getRbMsg("HOST_USER_PASS");
      m_bValidHostCreds = m_data.hostCredentialsVerified(con, 
          userName, password,
          m_targetName, m_targetType, sTitle, hMessages);
      if (hMessages != null && !hMessages.isEmpty())
        hSeverities.put(sTitle, "error");
      // Save the credentials
      if (m_bValidHostCreds)
      {
        m_hUserValid = userName;
        m_hPassValid = password;
        m_hSaveAsPref = saveAsPref;
        // OS detection must come before initDirectories, since the delimiter and the root
        // directory both depend on m_hostOS.
        initCurrentHostPlatform(con, m_hUserValid, m_hPassValid, 
            request, hMessages, hSeverities);
        if (m_defaultDir == null)
          initDirectories(request, hMessages, hSeverities);
      }
    }
    return m_bValidHostCreds;
  }

  private final void initCurrentHostPlatform(Connection con, final String userName, 
      final String password, final HttpServletRequest request, 
      final Hashtable hMessages, final Hashtable hSeverities)
  {
 
    if (userName != null && password != null)
    {
      String sTitle = getRbMsg("HOST_USER_PASS");
      String sOsName = "";
      sOsName = m_data.initCurrentHostPlatform(con, 
          userName, password,
          m_targetName, m_targetType, sTitle, hMessages);
      // Only the exact name MSWin32 selects OS 1. Any other result, including an empty one,
      // selects 0.
      if (sOsName.equals("MSWin32"))
        setHostOS((byte) 1);
      else
        setHostOS((byte) 0);
      if (hMessages != null && !hMessages.isEmpty())
        hSeverities.put(sTitle, "error");
    }
  }
  
  /**
   * Load the contents of a directory into the table
   * 
   * @param   dir 
   *                  a directory
   */
  private final void loadDirectory(String dir, Connection con, 
      final HttpServletRequest request, final Hashtable hMessages, 
      final Hashtable hSeverities)
  {
    // If not valid creds or agent then return
    if (!isCredentialsValid())
      return;
    else if (!isAgentValid() && !checkAgentVersion(request, hMessages, hSeverities))
      return;

    // Do nothing if just a return and directory is current directory
    if(!isFirstDirectoryLoaded() || 
        !directoryIsCurrentDirectory(dir) ||
        searchCriteriaChanged())
    {
      // Reaching this point means no listing has loaded yet, the directory differs, or the
      // criteria changed. For example, with current /u01/, a request for /u01 with unchanged
      // search text skips the reload.
      ArrayList al = null;
      
      // A blank directory leaves al null, which falls through to the invalid-directory message
      // below.
      if (dir != null && dir.trim().length() > 0)
      {
        String sTitle = getRbMsg("SET_DIRECTORY");
        al = m_data.getContents(con,
            m_hUserValid, m_hPassValid,
            m_targetName, m_targetType, dir, getSearchCriteria(), sTitle, hMessages);
        if (hMessages != null && !hMessages.isEmpty())
          hSeverities.put(sTitle, "error");
      }
      // If directory listing failed and if there was no error in getContent
      // Okay to add in some leaders as to what is wrong.
      if (al != null)
      {
        // Old rows are cleared only after a listing arrives, so a failed request keeps the
        // previous table on screen.
        reset();
        addRows(al.size());
        for (int i = 0; i < al.size(); i++)
        {
          // load row value information entry (sis) to the RemoteBrowser UiX Table
          RemoteBrowserItem rbi = (RemoteBrowserItem) al.get(i);
          String sTmp = rbi.getName();
          int itemType = rbi.getType();

          setDataAt(i, S_NAME_COL_IDX, sTmp);
          setDataAt(i, S_TYPE_COL_IDX, getItemType(itemType, sTmp));
          setDataAt(i, S_OWNER_COL_IDX, rbi.getOwner());
          setDataAt(i, S_GROUP_COL_IDX,rbi. getGroup());
          setDataAt(i, S_SIZE_COL_IDX, new Long(rbi.getSize()));
          setDataAt(i, S_MODIFIED_COL_IDX, rbi.getLastModified());
          setDataAt(i, S_TYPE_INT_COL_IDX, new Integer(itemType));

        }
        // If we get here then the host directory exists
        setCurrentDirectory(dir);
        setDirectoryText(dir);
        setValidSelection(getTypeOfBrowser());
        // Recording the criteria here lets an identical later request skip the reload.
        m_currSearchCriteria = getSearchCriteria();
        // Sort by name, then by type
        sort(S_NAME_COL_IDX, true);
        sort(S_TYPE_COL_IDX, true);
      }
      else if (hMessages == null || hMessages.isEmpty())
      {
          // Reached when there is no listing and no error was filed, for example for a blank
          // directory. The message names the requested directory.
          String sMsgText = getRbMsg("ERR_INVALID_DIRECTORY", new Object[] {dir});
          String sMsgHeader = getRbMsg("SET_DIRECTORY");
          hMessages.put(sMsgHeader, sMsgText);
          hSeverities.put(sMsgHeader, "error");
      }
    }
  }

  /**
   * It returns the display string for the given item type
   * 
   * @param   type
   *                  the item type
   * @param   itemName
   *                  the item name, used for the file extension
   * @return   String
   *                  the corresponding string for the type
   */
  private final String getItemType(int type, String itemName)
  {
    String value = getRbMsg("FILE");
    switch(type)
    {
      case 0: value = getRbMsg("DIRECTORY");
        break;
      case 1:
        int index = itemName.lastIndexOf('.');
        if (index != -1)
          value = getRbMsg("TYPE_FILE", 
              new Object[] {itemName.substring(index + 1, 
                  itemName.length()).toUpperCase()});
        break;
    }
    return value;
  }

  /**
   * Strips the last component but keeps the trailing delimiter: /u01/app/ and /u01/app both give
   * /u01/. A path with a single delimiter, such as / or /u01, is returned unchanged, and null
   * gives an empty string.
   */
  private final String getParentDirectory(String dir)
  {
    if (dir == null)
      return "";
    char dli = getDirectoryDelimiter();
    int firstDli = dir.indexOf(dli);
    int lastDli = dir.lastIndexOf(dli);
    // The root directory has a delimier at the end 
    // so .indexOf and lastIndexOf will return the same value
    if (firstDli != -1 && firstDli != lastDli)
    {
      if (lastDli == dir.length() - 1)
        dir = dir.substring(0, lastDli);

      dir = dir.substring(0, dir.lastIndexOf(dli) + 1);
    }
    return dir;
  }
  
  /**
   * Matches the stored directory with or without a trailing delimiter, so /u01 and /u01/ both
   * match /u01/.
   */
  private final boolean directoryIsCurrentDirectory(String dir)
  {
    boolean bRet = false;
    int pos = 0;
    String currDir = getCurrentDirectory();
    if (currDir != null && 
        (currDir.equals(dir) || currDir.equals(
            new StringBuffer().append(dir).append(getDirectoryDelimiter()).toString())))
      bRet = true;
    return bRet;
  }
  
  /**
   * Returns true when no listing has been recorded yet (null) or when the trimmed search text
   * differs from the one last used.
   */
  private final boolean searchCriteriaChanged()
  {
    boolean bRet = true;
    if (m_currSearchCriteria != null)
    {
      if (m_currSearchCriteria.equals(getSearchCriteria()))
        bRet = false;
    }
    return bRet;
  }
  
  private static boolean isValidString(String value)
  {
    return value != null && value.trim().length() > 0;
  }
  
  /**
   * Returns the trimmed text, or an empty string for null.
   */
  private String stringToString(String value)
  {
    String sReturn = "";
    if (value != null)
    {
      sReturn = value.trim();
      if (sReturn.length() == 0)
        sReturn = "";
    }
    return sReturn;
  }
  
  // Parse a String to an int
  private static int stringToInt(String value)
  {
    return stringToInt(value, -1);
  }

  // Parse a String to an int
  private static int stringToInt(String value, int defVal)
  {
    int iRet = defVal;
    if (isValidString(value))
    {
      try
      {
        iRet = Integer.parseInt(value);
      }
      catch(Exception e)
      {  }
    }
    return iRet;
  }
  
  /**
   * Looks up the connection service from the servlet context on each call. On SQLException the
   * error is logged and null is returned, and callers pass that on to RemoteBrowserData.
   */
  private final Connection getRepConnection(HttpServletRequest request)
  {
    
    ConnectionService cs = 
      (ConnectionService) ServiceUtil.getService(getContext(), (classConnectionService == null ? classConnectionService = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService") : classConnectionService).getName());
    Connection con = null;
    try
    {
      con = cs.getConnection(request);
    }
    catch(SQLException sqle)
    {
      if (s_log.isEnabledFor(Priority.ERROR)) s_log.error(
          "RemoteBrowser.getRepConnection(): Exception: " + sqle.getMessage()); 
    }
    return con;
  }
  
  /**
   * Queries the repository for the target's Oracle home. Any message in hMessages afterwards marks
   * the REP_CONNECTION title as an error.
   */
  private final String getOracleHome(Connection con, HttpServletRequest request,
      final Hashtable hMessages, final Hashtable hSeverities)
  {
    String sTitle = getRbMsg("REP_CONNECTION");
    String oraHome = m_data.getOracleHome(con, 
        m_targetName, m_targetType, sTitle, hMessages);
    if (hMessages != null&& !hMessages.isEmpty())
      hSeverities.put(sTitle, "error");
    
    return oraHome;
  }

  /**
   * Uses the same repository pattern as getOracleHome to resolve the target's host name, with
   * errors filed under REP_CONNECTION.
   */
  private final String getHostName(Connection con, 
      HttpServletRequest request, final Hashtable hMessages, 
      final Hashtable hSeverities)
  {
    String sTitle = getRbMsg("REP_CONNECTION");
    String hostName = m_data.getHostName(con, 
        m_targetName, m_targetType, sTitle, hMessages);
    if (hMessages != null&& !hMessages.isEmpty())
      hSeverities.put(sTitle, "error");
    
    return hostName;
  }
  
  /**
   * Turns a checked ClassNotFoundException into NoClassDefFoundError, so the cached lookups above
   * need no try block.
   */
  static Class classForName(String p_className) {
    try {
      return Class.forName(p_className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
