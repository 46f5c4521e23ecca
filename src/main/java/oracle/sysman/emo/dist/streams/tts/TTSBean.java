/*
 * Holds the choices made while setting up replication between a source and a destination database:
 * credentials, directory objects and paths, host login, process, queue, dump and log names, and
 * the TS and DF lists. The constructor asks TTSCommandHandler for the source database name and
 * fills the list of target databases. Four getters build table data sources on first use, each
 * bound to the locale at that moment. prepareDataForSQLGeneration must run after the destination,
 * source and TS choices are set. It fills the source and destination DBDescriptors, looks up the
 * destination global name, loads the DF list for the selected TS and then raises the prepared
 * flag. Each password has a plain accessor pair and a masked "secret" pair for display.
 */
package oracle.sysman.emo.dist.streams.tts;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import oracle.i18n.util.LocaleMapper;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.dist.streams.DBDescriptor;
import oracle.sysman.emo.dist.streams.PropagateDataSource;
import oracle.sysman.emo.dist.streams.PropagateUIDataSource;
import oracle.sysman.emo.dist.streams.StreamSetupCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TTSBean
{
	/**
	 * One logger shared by all instances; every message here is debug-level and is built only when
	 * debug is enabled.
	 */
	private static final Category		s_log	= 
		Category.getInstance("emo.streams");
	
	/**
	 * DGS, GS and GSO are the three string codes "0", "1" and "2" for generateScript, which starts
	 * at DGS; setGenerateScript stores any string without checking it against these.
	 */
	public final String DGS= "0";
	public final String GS = "1";
	public final String GSO = "2";
	private String generateScript = DGS; 
	
	private TTSCommandHandler handler = null;
	private EMConnection conn = null;
	private String dbName = null;
	private String destGlobalName = null;
	
	private String srcStrmUser = null;
	private String srcStrmPwd = null;
	private String srcSYSUser = null;
	private String srcSYSPwd = null;
	
	private String dstStrmUser = null;
	private String dstStrmPwd = null;
	private String dstSYSUser = null;
	private String dstSYSPwd = null;

	private String destDB = null;
	private String destHost = null;
	private String destPort = null;
	private String destSid = null;
	
	private String srcObj = null;
	private String destObj = null;
	
	private String srcPath = null;
	private String destPath = null;
	
	private String hostUser = null;
	private String hostPwd = null;
	
	private String capName = null;
	private String propName = null;
	private String appName = null;
	private String dmpFile = null;
	private String logFile = null;
	private String srcQ = null;
	private String destQ = null;
	private String srcQT = null;
	private String destQT = null;
	
	private String scriptName = null;
	
	private String sourceName = null;

	/**
	 * Stays null if the constructor's name lookup throws, because the vector is created only after
	 * that lookup succeeds.
	 */
	private Vector targetDBs = null;
		
	/**
	 * Receives the same Vector object passed to the first setAvailableTS call, not a copy, so
	 * later changes made through that object also show up here.
	 */
	private Vector originalTS = new Vector();
	private Vector availableTS = new Vector();
	private Vector selectedTS = new Vector();
	private Vector selectedDF = new Vector();
	
	private boolean isCreateSrcAdmin = false;
	private boolean isCreateDestAdmin = false;
	private boolean oldUserNewQueue = false;
	private boolean biReplication= false;
	/**
	 * Cleared by the first setAvailableTS call, so only that call also sets originalTS.
	 */
	private boolean firstTime = true;
	
	private DOUIDataSource dds = null;
	private DODataSource dObjSrc = null;
	private PropagateUIDataSource propDS = null;
	private PropagateDataSource propdsSRC = null;
	private oracle.sysman.emo.dist.streams.ProcsUIDataSource ds = null;
	private oracle.sysman.emo.dist.streams.ProcsDataSource objSrc = null;
	private QueueUIDataSource qDS = null;
	private QueueDataSource qObjSrc = null;
	/**
	 * Set only by setPrepared or at the end of prepareDataForSQLGeneration.
	 */
	private boolean prepareForSQLGeneration = false;
	
	/**
	 * Both descriptors stay null until prepareDataForSQLGeneration finds connection data for them;
	 * once created they are reused and overwritten on later calls.
	 */
	private DBDescriptor sourceDescriptor = null;
	private DBDescriptor destDescriptor = null;
	
	private String actions = null;
	private Locale locale = null;
	
	private boolean serviceNameUsed = false;
	
	public boolean isServiceNameUsed() {
		return serviceNameUsed;
	}
	
	public void setServiceNameUsed(boolean usedService) {
		serviceNameUsed = usedService;
	}
	
	/**
	 * Chooses the connect keyword from serviceNameUsed: true gives "SERVICE_NAME", false gives
	 * "SID".
	 */
	public String retToken() {
		if (isServiceNameUsed())
			return "SERVICE_NAME";
		else
			return "SID";	
	}
	
	public void setLocale(Locale loc)
	{
		locale = loc;
	}
	
	public Locale getLocale()
	{
		return locale;
	}
	
	public boolean getOldUserNewQueue()
	{
		return oldUserNewQueue;
	}

	public void setOldUserNewQueue(boolean old)
	{
		oldUserNewQueue = old;
	}
	
	public String getSourceName()
	{
		return sourceName;
	}
	
	public void setSourceName(String nam)
	{
		sourceName = nam;
	}
	
	public String getActions()
	{
		return actions;
	}
	
	public void setActions(String actions)
	{
		this.actions = actions;
	}
	
	public String getScriptName()
	{
		return scriptName;
	}
	public void setScriptName(String scriptName)
	{
		this.scriptName = scriptName;
	}
	
	public String getDestGlobalName()
	{
		return destGlobalName;
	}
	
	public DBDescriptor getDestDescriptor()
	{
		return destDescriptor;
	}
	
	public DBDescriptor getSourceDescriptor()
	{
		return sourceDescriptor;
	}
	public boolean isPrepared()
	{
		return prepareForSQLGeneration;
	}
	public void setPrepared(boolean value)
	{
		prepareForSQLGeneration = value;
	}

	/**
	 * Creates the backing PropagateDataSource and its UI wrapper together on the first call, using
	 * the current locale; a locale set later does not reach sources that already exist. The next
	 * three getters follow the same pattern.
	 */
	public SimpleTableUIDataSource getPropDataSource()
	{
		if(propDS == null)
		{
			propdsSRC = new PropagateDataSource(locale);
			propDS = new PropagateUIDataSource(propdsSRC);
		}
		return propDS;
	}

	public SimpleTableUIDataSource getQueueDataSource()
	{
		if(qDS == null)
		{
			qObjSrc = new QueueDataSource(locale);
			qDS = new QueueUIDataSource(qObjSrc);
		}
		if (s_log.isDebugEnabled())
		s_log.debug("Returning QueueUIDataSource : " + qDS);
		return qDS;
	}
	
	public SimpleTableUIDataSource getDataSource()
	{
		if(ds == null)
		{
			objSrc = new oracle.sysman.emo.dist.streams.ProcsDataSource(locale);
			ds = new oracle.sysman.emo.dist.streams.ProcsUIDataSource(objSrc);
		}
		if (s_log.isDebugEnabled())
		s_log.debug("Returing ProcsUIDataSource " + ds);
		return ds;
	}
	
	public SimpleTableUIDataSource getDirectoryDataSource()
	{
		if(dds == null)
		{
			dObjSrc = new DODataSource(locale);
			dds = new DOUIDataSource(dObjSrc);
		}
		if (s_log.isDebugEnabled())
		s_log.debug("Returning DOUIDataSource " +dds);
		return dds;
	}
	public void setSourceDirectoryObject(String dobj)
	{
		srcObj = dobj;
	}
	
	public String getSourceDirectoryObject()
	{
		return srcObj;
	}
	
	public void setSourceDirectoryPath(String spath)
	{
		srcPath = spath;		
	}
	
	public String getSourceDirectoryPath()
	{
		return srcPath;			
	}
	
	public void setDestDirectoryPath(String val)
	{
		destPath = val;
	}
	
	public String getDestDirectoryPath()
	{
		return destPath;
	}
	
	public void setDestDirectoryObject(String val)
	{
		destObj = val;
	}
	public String getDestDirectoryObject()
	{
		return destObj;
	}
	public void setHostUsername(String val)
	{
		hostUser = val;
	}
	public String getHostUsername()
	{
		return hostUser;
	}
	public void setHostPassword(String val)
	{
		hostPwd = val;
	}
	public String getHostPassword()
	{
		return hostPwd;
	}
	
	// Masked value for display; the masked value is ignored on the way back in
	public String getHostSecretPassword()
	{
		if ((hostPwd != null) && !hostPwd.equals("") ) 
			{
			String p = "**********";
			return p;
			}
		else
		    return ""; 
	}
	
	/**
	 * Ignores null and the exact mask "**********", so posting back the displayed mask keeps the
	 * stored password. Any other value, including "", replaces it: "**********" leaves hostPwd
	 * alone, while "" clears it.
	 */
	public void setHostSecretPassword(String sp)
	{
		if ((sp != null) && !sp.equals("**********"))
			setHostPassword(sp);
	}
	
	public void setCaptureName(String val)
	{
		capName = val;
	}
	public String getCaptureName()
	{
		return capName;
	}

	public void setPropagateName(String val)
	{
		propName = val;
	}
	public String getPropagateName()
	{
		return propName;
	}

	public void setApplyName(String val)
	{
		appName = val;
	}
	public String getApplyName()
	{
		return appName;
	}
	
	public void setDumpFileName(String val)
	{
		dmpFile = val;
	}
	public String getDumpFileName()
	{
		return dmpFile;
	}
	
	public void setLogFileName(String val)
	{
		logFile = val;
	}
	public String getLogFileName()
	{
		return logFile;
	}
	public void setSrcQueueName(String val)
	{
		srcQ = val;
	}
	public String getSrcQueueName()
	{
		return srcQ;
	}
	
	public void setSrcQueueTableName(String val)
	{
		srcQT = val;
	}
	public String getSrcQueueTableName()
	{
		return srcQT;
	}
	
	public void setDestQueueName(String val)
	{
		destQ = val;
	}
	public String getDestQueueName()
	{
		return destQ;
	}

	public void setDestQueueTableName(String val)
	{
		destQT = val;
	}
	public String getDestQueueTableName()
	{
		return destQT;
	}

	public boolean isBiReplication()
	{
		return biReplication;
	}

	public boolean getBiReplication()
	{
		return biReplication;
	}
	public void setBiReplication(boolean val)
	{
		biReplication = val;
	}
	
	public String getGenerateScript()
	{
		return generateScript;
	}
	
	public void setGenerateScript(String sel)
	{
		generateScript = sel;
	}
	
	public void setOriginalTS(Vector val)
	{
		originalTS = val;
	}
	public Vector getOriginalTS()
	{
		return originalTS;
	}
	
	public void setAvailableTS(Vector val)
	{
		availableTS = val;
		// Only the first call copies the reference into originalTS, so originalTS keeps the
		// initial list while availableTS follows later selections.
		if(firstTime)
		{
			setOriginalTS(val);
			firstTime = false;
		}
	}
	public Vector getAvailableTS()
	{
		return availableTS;
	}
	
	public void setSelectedTS(Vector val)
	{
		selectedTS = val;
	}
	public Vector getSelectedTS()
	{
		return selectedTS;
	}

	public void setSelectedDF(Vector val)
	{
		selectedDF = val;
	}
	public Vector getSelectedDF()
	{
		return selectedDF;
	}

	
	public void setDestHost(String val)
	{
		destHost = val;
	}
	public String getDestHost()
	{
		return destHost;
	}

	public void setDestPort(String val)
	{
		destPort = val;
	}
	public String getDestPort()
	{
		return destPort;
	}

	public void setDestSid(String val)
	{
		destSid = val;
	}
	public String getDestSid()
	{
		return destSid;
	}

	
	public void setDestCreateAdmin(boolean val)
	{
		isCreateDestAdmin = val;
	}
	public boolean isDestCreateAdmin()
	{
		return isCreateDestAdmin;
	}
	

	public void setDestStrmUser(String val)
	{
		dstStrmUser = val;	
	}
	public String getDestStrmUser()
	{
		return dstStrmUser;
	}
	
	public void setDestStrmPwd(String val)
	{
		dstStrmPwd = val;	
	}
	public String getDestStrmPwd()
	{
		return dstStrmPwd;
	}

	/**
	 * Same masking rule as the host password: a non-empty stored value shows as ten asterisks, and
	 * a null or empty one shows as "".
	 */
	public String getDestStrmSecretPwd()
	{
		if ((dstStrmPwd != null) && !dstStrmPwd.equals("") ) 
			{
			String p = "**********";
			return p;
			}
		else
		    return ""; 
	}

	/**
	 * Setting the mask string back is a no-op, so redisplaying a form does not overwrite the real
	 * password.
	 */
	public void setDestStrmSecretPwd(String val)
	{
		if ((val != null) && !val.equals("**********"))
			setDestStrmPwd(val);
	}

	public void setDestSYSUser(String val)
	{
		dstSYSUser = val;	
	}
	public String getDestSYSUser()
	{
		return dstSYSUser;
	}

	public void setDestSYSPwd(String val)
	{
		dstSYSPwd = val;	
	}
	public String getDestSYSPwd()
	{
		return dstSYSPwd;
	}

	public String getDestSYSSecretPwd()
	{
		if ((dstSYSPwd != null) && !dstSYSPwd.equals("") ) 
			{
			String p = "**********";
			return p;
			}
		else
		    return ""; 
	}

	public void setDestSYSSecretPwd(String val)
	{
		if ((val != null) && !val.equals("**********"))
			setDestSYSPwd(val);
	}

	
	public void setSrcCreateAdmin(boolean val)
	{
		isCreateSrcAdmin = val;
	}
	public boolean isSrcCreateAdmin()
	{
		return isCreateSrcAdmin;
	}
	

	public void setSrcStrmUser(String val)
	{
		srcStrmUser = val;	
	}
	public String getSrcStrmUser()
	{
		return srcStrmUser;
	}
	
	public void setSrcStrmPwd(String val)
	{
		srcStrmPwd = val;	
	}
	public String getSrcStrmPwd()
	{
		return srcStrmPwd;
	}

	public String getSrcStrmSecretPwd()
	{
		if ((srcStrmPwd != null) && !srcStrmPwd.equals("") ) 
			{
			String p = "**********";
			return p;
			}
		else
		    return ""; 
	}

	public void setSrcStrmSecretPwd(String val)
	{
		if ((val != null) && !val.equals("**********"))
			setSrcStrmPwd(val);
	}

	public void setSrcSYSUser(String val)
	{
		srcSYSUser = val;	
	}
	public String getSrcSYSUser()
	{
		return srcSYSUser;
	}

	public void setSrcSYSPwd(String val)
	{
		srcSYSPwd = val;	
	}
	public String getSrcSYSPwd()
	{
		return srcSYSPwd;
	}

	public String getSrcSYSSecretPwd()
	{
		if ((srcSYSPwd != null) && !srcSYSPwd.equals("") ) 
			{
			String p = "**********";
			return p;
			}
		else
		    return ""; 
	}

	public void setSrcSYSSecretPwd(String val)
	{
		if ((val != null) && !val.equals("**********"))
			setSrcSYSPwd(val);
	}


	/**
	 * The handler field is always null here, so the shared TTSCommandHandler instance is always
	 * fetched. The newConn argument supplies the source name, and populateTargetDBs then fills
	 * targetDBs using that name. A SQLException is only logged, so the bean is still built; dbName
	 * and targetDBs may then be null.
	 */
	public TTSBean(PageInfo info, EMConnection newConn) {
		conn = newConn;
		if (handler == null) {
			handler = TTSCommandHandler.getInstance();
		}
		try
		{
			dbName = handler.getDBName(newConn);
			if (targetDBs == null) {
				targetDBs = new Vector();
			}
			handler.populateTargetDBs(info, targetDBs,getDBName());
		} catch (SQLException exp)
		{
			if (s_log.isDebugEnabled())
				s_log.debug("Exception getting source db name : " + exp.toString());
		}
	}

	public Vector getTargetDBs() {
		return targetDBs;
	}	
	
	
	public String getTarDB()
	{
		return destDB;
	}
	
	public void setTarDB(String name)
	{ 
		destDB = name;
	}

	public String getDBName() {
		return dbName;
	}

	public void setDBName(String name) {
		dbName = name;
	}
		
	/**
	 * The conn parameter hides the field of the same name; only this parameter is used for the DF
	 * lookup below.
	 */
	public void prepareDataForSQLGeneration(PageInfo pageInfo, EMConnection conn)
	{		
		StreamSetupCommandHandler s_handler = StreamSetupCommandHandler.getInstance();
		String []daInfoStrings = new String[3];
		
		// Outside embedded console mode, host, port and service come from getTargetInfo for destDB
		// as a three-element array in that order. When that returns null, destDescriptor keeps its
		// earlier contents or stays null.
		if(!EMServletUtil.isEmbeddedDBConsoleMode(pageInfo.getServletContext()))
		{
		    String[] daInfo= s_handler.getTargetInfo(destDB, pageInfo);
			if(daInfo != null)
			{
				if(destDescriptor == null)
					destDescriptor = new DBDescriptor();
				destDescriptor.setHostName(daInfo[0]);
				destDescriptor.setPort(daInfo[1]);
				destDescriptor.setServiceName(daInfo[2]);
			}			
		}
		else
		{
			// In embedded console mode, the host, port and SID the user typed are used instead,
			// and the SID goes into the descriptor's service-name slot.
			daInfoStrings[0] = getDestHost();
			daInfoStrings[1] = getDestPort();
			daInfoStrings[2] = getDestSid();
			
			if(destDescriptor == null)
				destDescriptor = new DBDescriptor();
			destDescriptor.setHostName(daInfoStrings[0]);
			destDescriptor.setPort(daInfoStrings[1]);
			destDescriptor.setServiceName(daInfoStrings[2]);
		}
		// The source is always resolved through getTargetInfo by sourceName, in both modes.
		String[] daInfo= s_handler.getTargetInfo(getSourceName(), pageInfo);
		if(daInfo != null)
		{
			if(sourceDescriptor == null)
				sourceDescriptor = new DBDescriptor();
			sourceDescriptor.setHostName(daInfo[0]);
			sourceDescriptor.setPort(daInfo[1]);
			sourceDescriptor.setServiceName(daInfo[2]);
		}
			
		TTSCommandHandler t_handler = TTSCommandHandler.getInstance();
		try{
			// When the destination admin is to be created, the SYS credentials are used for the
			// lookup; otherwise the Streams user credentials are used. A SQLException is only
			// logged and leaves destGlobalName at its earlier value, null on the first call.
			if (isDestCreateAdmin())
			    destGlobalName = t_handler.getDestGlobalName(destDescriptor, dstSYSUser, dstSYSPwd, isServiceNameUsed());
			else
				destGlobalName = t_handler.getDestGlobalName(destDescriptor, dstStrmUser, dstStrmPwd, isServiceNameUsed());
		}
		catch(SQLException exp)
		{
			if(s_log.isDebugEnabled())
				s_log.debug("Exception gettting global name of the destination database :: "+exp.toString());
		}
		// Replaces selectedDF with the DF list that the handler derives from the selected TS
		// through the given connection.
		setSelectedDF(t_handler.getDataFiles(conn,getSelectedTS()));
		// The flag is raised even if the descriptor or global name lookups above failed or found
		// nothing.
		prepareForSQLGeneration = true;	
	}
	/**
	 * Builds the distinct Java charset names that the Oracle charsets map to. Names are kept in
	 * first-seen order, and null mappings and repeats are dropped. If three Oracle sets map to the
	 * names A, A and null, the result is just {A}. The result is never longer than the Oracle
	 * list.
	 */
	public String[] getCharSets(){
		String[] orcs = LocaleMapper.getAvailableOraCharacterSets();
		java.util.Vector chars = new java.util.Vector();
		for(int i=0;i<orcs.length;i++){
			String  jcs = LocaleMapper.getJavaCharacterSet(1,orcs[i]);
			if( (jcs != null) && !chars.contains(jcs)  )
				chars.add(jcs); //get the java set
		}
		String[] r = new String[chars.size()];
		chars.copyInto(r);
		return r;
	}
}
