/*
 * Builds and submits a database job that runs segment shrink statements taken from shrink-advisor
 * recommendations. Page-bound getters and setters hold the selection state: the active
 * recommendations set, whether one object, one tablespace or a list was chosen, and the offline
 * mode. getJobParameters asks getShrinkSQL for the statements, wraps them in one PL/SQL block
 * through generateAnalysisSQL, and packs that script with host and database credentials. submitJob
 * first stores the repository connection taken from the page, then hands off to the inherited
 * submission, and error text comes from a locale-specific resource bundle.
 */
package oracle.sysman.emo.util.shrinkAdv;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

public class ShrinkBean extends DBJobObject implements ShrinkAdvConstants {
	
	/**
	 * Loaded by setLocale; getMessage does not read it but reloads the bundle on each call.
	 */
	private ResourceBundle		m_resources;
	/**
	 * The set getShrinkSQL reads for the object-list and single-object cases; replaced whenever
	 * the auto or all set is assigned.
	 */
	private ShrinkAdvRecommendationsBean	m_recommendationsBean = null;
	private ShrinkAdvRecommendationsBean	m_autoRecommendationsBean = null;
	private ShrinkAdvRecommendationsBean	m_allRecommendationsBean = null;
	/**
	 * Only read for the single-tablespace case in getShrinkSQL.
	 */
	private ShrinkAdvRecommendationsBean	m_origRecommendations = null;
	private String			m_shrinkOfflineMode = "offline";
	private String			m_displayRecommendations = "spaceSegs";	//  "spaceSegs" or "segsToShrink" or "rowChainingSegs"
	private String			m_objId = null;
	private String			m_objectSelected = "objectList";	// "singleTb" or "singleObject" or "objectList"
	private String  		m_cancelURL;
	private PageInfo      	m_pageInfo;
	private String			m_pageHeader;
	
	public void setLocale(Locale locale)
	{
		super.setLocale(locale);
		 // The message class is resolved once through classForName and cached in the static field,
		 // so later calls skip the lookup.
		 m_resources = ResourceBundle.getBundle((ShrinkAdvMsgClass != null ? ShrinkAdvMsgClass : (ShrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg"))).getName(), locale);
	}
	
	public ShrinkBean()
	{
  		
	}
	
	public String getPageHeader(){
		return m_pageHeader;
	}
	
	public void setPageHeader(String pageHeader){
		m_pageHeader = pageHeader;
	}
	
	public  String getCancelURL()	 {return m_cancelURL;}
	public void setCancelURL(String cancelURL) {m_cancelURL = cancelURL;}
	
	public String getObjId() {
		return m_objId;
	}
	
	public void setObjId(String value) {
		m_objId = value;
	}
	
	public String getObjectSelected() {
		return m_objectSelected;
	}
	
	public void setObjectSelected(String value) {
		m_objectSelected = value;
	}
	
	public String getShrinkOfflineMode() {
		return m_shrinkOfflineMode;
	}

	public void setShrinkOfflineMode(String value) {
		m_shrinkOfflineMode = value;
	}
	
	public String getDisplayRecommendations() {
		return m_displayRecommendations;
	}

	public void setDisplayRecommendations(String value) {
		m_displayRecommendations = value;
	}
	
	public boolean getShowRecommendation() {
		// Both the chosen view and a target at release 10.2 or later are needed; a failed version
		// check counts as 10.2 or later.
		if (m_displayRecommendations.equals("segsToShrink") && getIfVersion10GR2OrHigher())
			return true;
		else	
			return false;
	}
	
	public boolean getShowChainedRows() {
		if (m_displayRecommendations.equals("rowChainingSegs") && getIfVersion10GR2OrHigher())
			return true;
		else	
			return false;
	}
	
	public boolean getShowSpaceSegs() {
		if (m_displayRecommendations.equals("spaceSegs"))
			return true;
		else	
			return false;
	}
	
	public String getJobType(){
		return "SQLScript";
		}
	
	public void setPageInfo(PageInfo pi)
	  {
	    m_pageInfo = pi;
	  }
	
	protected String getUniqueJobName( String prefix, int jobType)
	{
		Random r = new Random();		
		// nextInt(9999999) yields 0 to 9999998, so a prefix "SHRINK" gives names such as
		// "SHRINK_42"; uniqueness is only by chance.
		String taskId = String.valueOf(r.nextInt(9999999));
		taskId = prefix + "_" + taskId;
		return taskId;
	}
	
	public String getSecretTargetPassword()
	{
		// The page gets a fixed mask instead of the stored value, and an empty string when none is
		// set.
		if ((getTargetPassword() != null) && (!getTargetPassword().equals(""))){
			return "**********";
		} else
			return "";
	}
	
	public void setSecretTargetPassword(String targetPassword)
	{
		// A form that posts the mask back unchanged leaves the stored value as it was, and null is
		// ignored too.
		if ((targetPassword != null) && (!targetPassword.equals("**********"))){
			setTargetPassword(targetPassword);
		}
	}
		
	public ShrinkAdvRecommendationsBean getRecommendationsBean() {
		return m_recommendationsBean;
	}
	
	public void setRecommendationsBean(ShrinkAdvRecommendationsBean value) {
		m_recommendationsBean = value;
	}
	
	public ShrinkAdvRecommendationsBean getAutoRecommendationsBean() {
		return m_autoRecommendationsBean;
	}
	
	public void setAutoRecommendationsBean(ShrinkAdvRecommendationsBean value) {
		m_autoRecommendationsBean = value;
		// Assigning the auto set also makes it the active set, so whichever of the auto or all set
		// was assigned last drives getShrinkSQL.
		m_recommendationsBean = value;
	}
	
	public ShrinkAdvRecommendationsBean getAllRecommendationsBean() {
		return m_allRecommendationsBean;
	}
	
	public void setAllRecommendationsBean(ShrinkAdvRecommendationsBean value) {
		m_allRecommendationsBean = value;
		m_recommendationsBean = value;
	}
	
	public ShrinkAdvRecommendationsBean getOrigRecommendations() {
		return m_origRecommendations;
	}

	public void setOrigRecommendations(ShrinkAdvRecommendationsBean value) {
		m_origRecommendations = value;
	}
	
	public void validateDBScheduleOptions(Hashtable errors)
	{
		if ((getJobName() == null) || (getJobName().equals(""))) {
			errors.put("jobName", getMessage("MSG_NO_JOB_NAME"));
		}
	}
	
	public Vector getShrinkSQL()
	{
		ArrayList shrinkList = new ArrayList();
		
		// Any value other than "singleObject" or "singleTb" falls through to every statement of
		// the active set; the matching bean must be set first or this throws.
		if (m_objectSelected.equals("singleObject"))
			shrinkList = m_recommendationsBean.generateShrinkSQL(m_shrinkOfflineMode, m_objId);
		else {if (m_objectSelected.equals("singleTb"))
				shrinkList = m_origRecommendations.generateShrinkSQLForTablespace(m_shrinkOfflineMode, m_objId);
			else
				shrinkList = m_recommendationsBean.generateShrinkSQL(m_shrinkOfflineMode);
		}
		return new Vector(shrinkList);
	}

	public String getMessage(String key)
	  {
	    ResourceBundle rb = ResourceBundle.getBundle((ShrinkAdvMsgClass != null ? ShrinkAdvMsgClass : (ShrinkAdvMsgClass = classForName("oracle.sysman.db.rsc.shrinkAdv.ShrinkAdvMsg"))).getName(),getLocale());
	    return rb.getString(key);
	  }
	
	public boolean getIfVersion10GR2OrHigher() {
		try {
			if (getTargetConnection().isVersionEqualOrHigher("10.2.0.0"))
				return true;
			else
				return false;
		}
		catch(Exception e) {
			// A failure while checking the version is treated as 10.2 or later.
			return true;
		}
	}
	
	public OracleConnection getRepositoryConnection()
	  {
	     return getRepositoryConnection(m_pageInfo);
	  }
	
	private OracleConnection getRepositoryConnection(PageInfo pi)
	  {
	    ConnectionService connService = (ConnectionService) ServiceUtil.
	      getService(pi.getServletContext(),
		         (connectionServiceClass != null ? connectionServiceClass : (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());

	    EMConnection con = null;

	    try
	    {
	      con = (EMConnection) (connService.getConnection(pi.getServletRequest()));
	    }
	    catch (Exception e)
	    {
	    }

	    // Null when getConnection throws, since the exception is dropped.
	    return con;
	  }
	  
	private Connection getEMThickConnection(PageInfo pi)
	  {
	    ConnectionService connectionService = (ConnectionService) ServiceUtil.getService(pi.getServletContext(), (connectionServiceClass != null ? connectionServiceClass : (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService"))).getName());
	    // The session is created before the connection is requested; null is returned if
	    // createConnection throws.
	    pi.getServletRequest().getSession(true);
	    EMConnection emConnection = null;
	    try {
	      emConnection = (EMConnection)connectionService.createConnection(DBLoginUtil.getConnectString(pi), getTargetUserName(), getTargetPassword(), getTargetRole(), true);
	    } catch (Exception e) {
	    }

	    return emConnection;
	  }
	
	/**
	 * Submits the job.
	 * @param pi - PageInfo instance
	 * @return  mesg - null if no errors, message otherwise
	 */
	public String submitJob(PageInfo pi)
	  {
		String mesg = null;
	    
	    try
	    {
	    	 // The inherited submitJob uses m_repConn, so it must be set before that call.
	    	 m_repConn = getRepositoryConnection(pi);
	        super.submitJob();
	     }
	     catch (Exception ex)
	     {
	       MessageFormat mf = new MessageFormat(getMessage("SUBMIT_JOB_FAILED_EXC"));
	       // The exception text fills the placeholder of the localized message; success leaves
	       // mesg null.
	       mesg = mf.format(new Object[] {ex.getMessage()});
	     }
	    return mesg;
	  }
	  
	/**
	 * Builds the parameters of the SQL script job.
	 */
	public Parameter[] getJobParameters()
	{
		Parameter parameter[] = new Parameter[5]; 
		String dbUser = getTargetUserName();
		String dbPass = getTargetPassword();
		String jobName = getJobName();
		String jobDesc = getJobDescription();
		// Depends on m_objectSelected, m_objId and the recommendation beans already being set from
		// the page.
		String script = generateAnalysisSQL(getShrinkSQL());
		String hostUser = getHostUserName();
		String hostPass = getHostPassword();
		parameter[0] = new Parameter("sql_script", script);
		parameter[1] = new Parameter("host_username", hostUser);
		parameter[2] = new Parameter("host_password", hostPass);
		parameter[3] = new Parameter("db_username", dbUser);
		parameter[4] = new Parameter("db_password", dbPass);		
		return parameter;
	}

	public String generateAnalysisSQL(Vector sqlVec) {
		StringBuffer script = new StringBuffer();
		script.append("\n begin ");
		// Each statement runs as its own EXECUTE IMMEDIATE inside one anonymous block; an empty
		// vector gives a block with nothing between begin and end.
		for (String str: (Vector<String>) sqlVec) {
			script.append("\n EXECUTE IMMEDIATE '");
			script.append(quoteLiteralContent(str));
			script.append("'; ");
		}
		script.append("\n end; ");
		
		return script.toString();
	}

	private static String quoteLiteralContent(String str) {
		if (str == null)
			return String.valueOf(str);
		// Doubling quotes keeps the text inside the literal: a statement holding 'A' is emitted as
		// ''A''; a null element becomes the text "null".
		return str.replace("'", "''");
	}
		
	public String getJobName()
	{
		String retVal = super.getDBJobName();
		// A blank name is replaced once by a generated one and stored, so later calls and
		// validateDBScheduleOptions see the same name.
		if ((retVal == null) || (retVal.trim().length() == 0)) {
			retVal = generateTaskId();
			setDBJobName(retVal);
		}						
		return retVal;
	}
	
	protected String generateTaskId()
	{
		Random r = new Random();		
		String taskId = String.valueOf(r.nextInt(9999999));
		// The job type is upper-cased with the number, so a draw of 1234 gives "SQLSCRIPT_1234".
		return  new StringBuffer().append(getJobType()).append("_").append(taskId).toString().toUpperCase();
	}
	
	static Class ShrinkAdvMsgClass;
	static Class connectionServiceClass;
	
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			// A missing class becomes an Error, so callers need not catch a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
