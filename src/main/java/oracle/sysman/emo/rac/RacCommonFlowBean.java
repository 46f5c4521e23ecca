/*
 * Holds the shared state of the RAC database flow pages: page context, locale, message box text,
 * TNS descriptor and a credentials bean. initCreds needs the page info set first, and it creates
 * either a host-only or a combined database-plus-host credentials bean. Most credential accessors
 * delegate to that bean, so calling them before it exists throws NullPointerException. Typed user
 * names and passwords are also copied into local fields, which the getOsUser and getDbUser methods
 * fall back on when the bean's selected set is empty. connectDB joins the TNS descriptor with
 * those database credentials to open a connection.
 */
package oracle.sysman.emo.rac;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.sysman.db.rac.util.RacSrvctlUtil;
import oracle.sysman.emSDK.creds.DBComboCredsBean;
import oracle.sysman.emSDK.creds.DBCredsBean;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBStateUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class RacCommonFlowBean extends RacDB {
	protected String m_servicesPerlPath = null;
	protected String m_dbstatePerlPath = null;
	protected String m_dbName;
	protected String m_oracleHome;
	protected String m_emdUrl;
	protected String m_localSID;
	protected boolean m_isOp;
	protected int m_opType;
	protected  String m_tnsDescriptor;
	protected String m_savedTns;
	protected int m_blocksize = 8;
	protected ResourceBundle  m_servMsgBundle;
	protected ResourceBundle  m_comMsgBundle;
	protected PageInfo m_pageInfo;
	protected Locale m_locale = Locale.getDefault();
	protected String m_msg = "";
	protected String m_msgTitle = "";
	protected String m_msgType = "";
	protected String m_refreshTime;
	/**
	 * Set only by initCreds; true only when no repository connection was obtained while running in
	 * embedded DB console mode.
	 */
	private boolean m_isRepDown = false;
	private String m_cancelURL = null;
	protected DBCredsBean m_credsBean;
	public static final int CREDS_LABEL_WIDTH = 10;
	/**
	 * Chooses which local copy setUserName and setSecretPassword fill: the OS fields when true,
	 * the database fields when false.
	 */
	boolean m_hostOnly = false;
	/**
	 * Local copies of typed credentials, returned when the bean's current credential set holds no
	 * value.
	 */
	protected String m_osUserName = "";
    protected String m_osUserPass = "";
    protected String m_dbUserName = "";
    protected String m_dbUserPass = "";

	private static Category  s_log =  Category.getInstance("em.rac");

	public DBCredsBean getDBCredsBean()
	{
		return  m_credsBean;
	}

	public DBHostCredsBean getDBHostCredsBean()
	{
		// The cast assumes initCreds created a bean of this type; otherwise it throws
		// ClassCastException.
		return  (DBHostCredsBean)m_credsBean;
	}

	public DBComboCredsBean getDBComboCredsBean()
	{
		return  (DBComboCredsBean)m_credsBean;
	}


	/**
	 * Does nothing unless setPageInfo was called first, so any earlier bean is kept and
	 * m_credsBean may stay null.
	 */
	public void initCreds(String targetName, boolean hostOnly)
	{
		PageInfo  pageInfo = m_pageInfo;

		if (pageInfo != null) 
		{
			m_hostOnly = hostOnly;
			if (hostOnly)
			{
				log(s_log, "RacCommonFlowBean: initialized host creds only");
				m_credsBean = new DBHostCredsBean(pageInfo, targetName, "rac_database");
			}
			else
			{
				log(s_log, "RacCommonFlowBean: initialized db+host creds");
				m_credsBean = new DBComboCredsBean(pageInfo, targetName, "rac_database");
				// Only the combined bean gets the SYSDBA credential set, loaded creds and SYSDBA
				// role; the host-only bean gets none of these.
				m_credsBean.setCredSet("DBCredsSYSDBA");
				m_credsBean.loadCreds(pageInfo);
				m_credsBean.setRole("SYSDBA");
			}
			
			EMConnection   conn = DBVerify.getRepConnection(pageInfo, false);
			ServletContext servCtx = pageInfo.getServletContext();
			// A null connection alone does not mark the repository down; the servlet context must
			// exist and report embedded console mode. The bean's repository mode is then set to
			// the inverse.
			m_isRepDown = (conn == null) && (servCtx != null) && (EMServletUtil.isEmbeddedDBConsoleMode(servCtx));

			m_credsBean.setRepMode(!m_isRepDown);
		}
	}

	public void saveCreds()
	{
		if (m_credsBean != null) 
		{
			PageInfo  pageInfo = m_pageInfo;
			
			if (pageInfo != null)
			{
				m_credsBean.saveCreds(pageInfo);
			}
		}
	}

	public boolean getDBLogin()
	{
		return  m_credsBean.getDBLogin();
	}

	public boolean getRepMode()
	{
		return  m_credsBean.getRepMode();
	}

	public boolean getSavePrefCreds()
	{
		return  m_credsBean.getSavePrefCreds();
	}

	public String getUserNameError()
	{
		return  m_credsBean.getUserNameError();
	}

	public String getUserNameErrorType()
	{
		return  m_credsBean.getUserNameErrorType();
	}

	public String getPasswordError()
	{
		return  m_credsBean.getPasswordError();
	}

	public String getPasswordErrorType()
	{
		return  m_credsBean.getPasswordErrorType();
	}

	public String getCredsLabelWidth()
	{
		// With CREDS_LABEL_WIDTH at 10 this yields "10%".
		return  Integer.toString(CREDS_LABEL_WIDTH)+"%";
	}

	public String getCredsCheckboxWidth()
	{
		return  Integer.toString(25)+"%";
	}

	public String getUserName()
	{
		return  m_credsBean.getUserName();
	}

	public void setUserName(String userName)
	{
		m_credsBean.setUserName(userName);
		// The bean always receives the name; only one local copy is updated, depending on the mode
		// chosen in initCreds.
		if (m_hostOnly)
			m_osUserName = userName;
		else
			m_dbUserName = userName;
	}

	public String getSecretPassword()
	{
		return  m_credsBean.getSecretPassword();
	}


	public void setSecretPassword(String password)
	{
		m_credsBean.setSecretPassword(password);

		// A password equal to the ten-asterisk mask still goes to the bean but is not copied, so
		// an earlier real value in the local field survives.
		if(password != null && !password.equals("**********"))
		{
			if (m_hostOnly)
				m_osUserPass = password;
			else
				m_dbUserPass = password;
		}
	}

	public String getHostUserName()
	{
		// Valid only for the combined bean created when initCreds ran with hostOnly false.
		return  ((DBComboCredsBean)m_credsBean).getHostUserName();
	}

	public String getHostSecretPassword()
	{
		return  ((DBComboCredsBean)m_credsBean).getHostSecretPassword();
	}

	public void setHostUserName(String userName)
	{
		((DBComboCredsBean)m_credsBean).setHostUserName(userName);
		m_osUserName = userName;
	}

	public void setHostSecretPassword(String password)
	{
		((DBComboCredsBean)m_credsBean).setHostSecretPassword(password);

		// As in setSecretPassword, the masked value is not copied into the local field.
		if(password != null && !password.equals("**********"))
		{
			m_osUserPass = password;
		}
	}


	public boolean getRoleDisabled()
	{
		return  true;
	}

	public int getSelectedRole()
	{
		return  2;
	}


	public String getOsUserName()
	{
		// Switching the bean's credential set is a side effect that stays after return. Example:
		// if the host set's user name is null or "", m_osUserName is returned.
		m_credsBean.setCredSet("DBHostCreds");
		String val = m_credsBean.getUserName();
		if (val == null || val.equals(""))
			val = m_osUserName;
		return val;
	}

	public String getOsUserPassword()
	{
		m_credsBean.setCredSet("DBHostCreds");
		String val = m_credsBean.getPassword();
		if (val == null || val.equals(""))
			val = m_osUserPass;
		return val;
	}

	public String getDbUserName()
	{
		// Leaves the bean on the SYSDBA set, which later bean calls then read.
		m_credsBean.setCredSet("DBCredsSYSDBA");
		String val = m_credsBean.getUserName();
		if (val == null || val.equals(""))
			val = m_dbUserName;
		return val;
	}

	public String getDbUserPassword()
	{
		m_credsBean.setCredSet("DBCredsSYSDBA");
		String val = m_credsBean.getPassword();
		if (val == null || val.equals(""))
			val = m_dbUserPass;
		return val;
	}

	public String getDbUserRole()
	{
		return	m_credsBean.getRole();
	}
	
	/**
	 * The user and password come from getDbUserName and getDbUserPassword, so local fallbacks
	 * apply, and the bean is left on the SYSDBA set. Repository mode is passed as false.
	 */
	public EMConnection connectDB() throws java.sql.SQLException
	{
		ConnectionFactory	connFab = new ConnectionFactory();
		boolean repModeConnection = false;

		log(s_log, "RacCommonFlowBean.connectDB: tns descriptor = "+m_tnsDescriptor);
		return   (EMConnection) connFab.createConnection(m_tnsDescriptor, getDbUserName(), getDbUserPassword(), 
		getDbUserRole(),repModeConnection);
	}
	
	public String getHostName()
	{
		// this gets the host name from m_emdUrl
		 String host = m_emdUrl;
		 int startIndex = 0;

		 if (host == null) return null;

		if (host.startsWith("http://")){ 
		 	startIndex += 7;
		 }
		 else if (host.startsWith("https://")){
		 	startIndex += 8;
		 }

		 // indexOf returns -1 when no slash follows the scheme, which fails the next test, so the
		 // rest of the string is kept.
		 int endIndex = host.indexOf('/', startIndex);

		if (endIndex >= startIndex){
			 host = host.substring(startIndex, endIndex);
		}
		else {
			 host = host.substring(startIndex);
		}

		// get rid of :5500   or anything after the colon
		endIndex = host.indexOf(':');

		// Cuts everything from the first colon on.
		if (endIndex >= 0){
			host = host.substring(0, endIndex);
		}
		 return host;
	}
	
	public void log(Category log, String msg)
    {
        // Messages are written only when debug is enabled on the given category, each with this
        // prefix.
        String prefix = "logProperties: ";

        if (log.isDebugEnabled())
        {
            log.debug(prefix + msg);
        }
    }


	public RacCommonFlowBean()
	{
	}

	public String getDBStatePerlPath() {
		return m_dbstatePerlPath;
	}

	public void setDBStatePerlPath(PageInfo pageInfo) {
		m_dbstatePerlPath = DBStateUtil.getDBStatePerlPath(pageInfo);
	}

	public String getServicesPerlPath() {
		return m_servicesPerlPath;
	}

	public void setServicesPerlPath(PageInfo pageInfo) {
		m_servicesPerlPath = RacSrvctlUtil.getServicesPerlPath(pageInfo);
	}

	public String getDbName() {
		return m_dbName;
	}

	public void setDbName(String dbName) {
		m_dbName = dbName;
	}

	public String getOracleHome() {
		return m_oracleHome;
	}

	public void setOracleHome(String oracleHome) {
		m_oracleHome = oracleHome;
	}

	public void setEmdURL(String url) {
		m_emdUrl = url;
	}

	public String getEmdURL() {
		return m_emdUrl;
	}

	public void setLocalSID(String localSID) {
		m_localSID = localSID;
	}

	public String getLocalSID() {
		return m_localSID;
	}

	public void setIsOp(boolean isOp) {
		m_isOp = isOp;
	}

	public void setOpType(int type) {
		m_opType = type;
	}

	public int getOpType() {
		return m_opType;
	}

	public ResourceBundle getServMsgBundle() {
		// Loaded once per instance with the locale current at the first call; a later setLocale
		// does not reload it. The class lookup is cached in a static field shared by all
		// instances.
		if (m_servMsgBundle == null)
			m_servMsgBundle = ResourceBundle.getBundle
				((racServicesMsgClass == null ? (racServicesMsgClass = classForName("oracle.sysman.db.rsc.rac.RacServicesMsg")) : racServicesMsgClass).getName(),
				 getLocale());
		return m_servMsgBundle;
	}

	public ResourceBundle getComMsgBundle() {
		// Same lazy loading and caching as getServMsgBundle, for the common messages.
		if (m_comMsgBundle == null)
			m_comMsgBundle = ResourceBundle.getBundle
				((racCommonMsgClass == null ? (racCommonMsgClass = classForName("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), 
				 getLocale());
		return m_comMsgBundle;
	}

	public void setPageInfo(PageInfo pageInfo) {
		m_pageInfo = pageInfo;
	}

	public PageInfo getPageInfo() {
		return m_pageInfo;
	}

	public Locale getLocale() {
		return m_locale;
	}

	public void setLocale(Locale locale) {
		m_locale = locale;
	}

	public void setMsg(String msg) {
		m_msg = msg;
	}

	public String getMsg() {
		return m_msg;
	}

	public void setMsgTitle(String title) {
		m_msgTitle = title;
	}

	public String getMsgTitle() {
		return m_msgTitle;
	}

	public void setMsgType(String type) {
		m_msgType = type;
	}

	public String getMsgType() {
		return m_msgType;
	}

	/**
	 * Empties all three message-box fields together.
	 */
	public void resetMsgBox() {
		m_msg = "";
		m_msgTitle = "";
		m_msgType = "";
	}

	public boolean getIsRepDown() {
		return m_isRepDown;
	}

	public void setRefreshTime() {
		GregorianCalendar  cal  = (GregorianCalendar)java.util.Calendar.getInstance(getLocale());
		Date               date = cal.getTime();

		// Formats the current time using SHORT date and time styles in the bean's locale.
		m_refreshTime = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, getLocale()).format(date);
		if (s_log.isDebugEnabled())
			s_log.debug("RacCommonFlowBean.setRefreshTime: time = "+m_refreshTime);
	}
	
	public String getRefreshTime()
	{		 
		return  m_refreshTime;
	}

	public void saveTns()
	{
		// revertTns restores this copy; calling it before any saveTns sets the descriptor to null.
		m_savedTns = m_tnsDescriptor;
	}

	public void revertTns()
	{
		m_tnsDescriptor = m_savedTns;
	}
	
	public String getTnsDescriptor()
	{		 
		return  m_tnsDescriptor;
	}

	public void setTnsDescriptor(String tnsDescriptor)
	{		 
		m_tnsDescriptor = tnsDescriptor;
	}
	
	public void setBlocksize(int blocksize) {
		m_blocksize = blocksize;
	}

	public int getBlocksize() {
		return m_blocksize;
	}

	public String getCancelURL() {
		return m_cancelURL;
	}

	public void setCancelURL(String cancelURL) {
		m_cancelURL = cancelURL;
	}


	//cached .class objects of the message bundles
    static Class racServicesMsgClass;
    static Class racCommonMsgClass;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so callers such as the bundle
	 * getters need no checked exception handling.
	 */
	static Class classForName(String cName) {
		Class cls;
		try {
			cls = Class.forName(cName);
		} catch (ClassNotFoundException e) {
			//translate checked exception to an Error
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
		return cls;
	}
}
