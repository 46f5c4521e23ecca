package oracle.sysman.db.conf;

import HTTPClient.ProtocolNotSuppException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.STRUCT;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.InstanceProperty;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class DBConfigObject implements Cloneable
{
  private ResourceBundle dbconfigBundle;

  private static final Category m_log = Category.getInstance("em.db.perf.sitemap");

  private final static String	m_jobType = "DBConfig";
  private final static String	m_unJobType = "DBUnconfig";

  // Current and the original set of attributes for the database are saved in instances of
  // DBConfigAttributes. The clone function will make a complete duplicate of the data.
  protected DBConfigAttributes m_current = new DBConfigAttributes();
  protected DBConfigAttributes m_original = new DBConfigAttributes();

  private final static String	m_targetType = "oracle_database";
  protected String m_displayType = "Database Instance";

  private HashMap m_propsInfoRep = new HashMap();

  private boolean m_isEdit;

  private Locale m_clientLocale = null;

  private int m_monLevel = 0;
  private ArrayList m_monLevels = new ArrayList(5);

  protected ArrayList m_propsReqList = new ArrayList();
  protected ArrayList m_propsNameList = new ArrayList();

  private GenDataObjectList m_paramChangeList = null;

  private String m_originalDbmPassword = "";

  protected Vector m_hosts = null;
  protected Vector m_emdUrls = null;

  static Class dbConfigMsgClass;

  /**
   * Return the type of database.
   */
  public String getTargetType()
  {
    return m_targetType;
  }

  public DBConfigObject()
  {
  }

  /**
   * Creates an object for editing an existing target.
   */
  public DBConfigObject(String target, String emdURL, Locale locale)
  {
    m_current.m_emdURL = emdURL;
    m_isEdit = true;
    setClientLocale(locale);
    dbconfigBundle = getBundle(((dbConfigMsgClass != null) ? dbConfigMsgClass : (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg"))).getName());	
  }

  /**
   * Creates an object for adding a new target.
   */
  public DBConfigObject(String emdURL, Locale locale)
       throws Exception
  {
    m_current.m_emdURL = emdURL;
    m_isEdit = false;
    setClientLocale(locale);
    dbconfigBundle = getBundle(((dbConfigMsgClass != null) ? dbConfigMsgClass : (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg"))).getName());
    initEmdTargetProperitesData(); 
    initMonLevels();
  }

  /**
   * Creates an object for adding a new target when the TargetInstance is known.
   */
  public DBConfigObject(String emdURL, TargetInstance targetInst, Locale locale)
       throws Exception
  {
    m_current.m_targetInst = targetInst;
    m_current.m_emdURL = emdURL;
    m_isEdit = false;
    setClientLocale(locale);
    dbconfigBundle = getBundle(((dbConfigMsgClass != null) ? dbConfigMsgClass : (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg"))).getName());
    initEmdTargetProperitesData(); 
    initMonLevels();
  }

  public DBConfigObject(String emdURL, TargetInstance targetInst, Vector targetProperties,
         ArrayList monLevels, Locale locale)
         throws Exception
  {
    m_current.m_targetInst = targetInst;
    m_current.m_emdURL = emdURL;
    m_isEdit = false;
    setClientLocale(locale);
    dbconfigBundle = getBundle(((dbConfigMsgClass != null) ? dbConfigMsgClass : (dbConfigMsgClass = classForName("oracle.sysman.db.rsc.conf.DBConfigMsg"))).getName());
    initEmdTargetProperitesData(targetProperties); 
    m_monLevels = monLevels;
    m_original = (DBConfigAttributes)m_current.clone(); 
  }

  /**
   *  This is the clone method for DBConfigObject. The purpose of this 
   *  method is to make complete copies of the two cloneable objects m_original and 
   *  m_current which are instances of DBConfigAttributes.
   */
  public Object clone()
  {
    Object copy;

    try
    {
      DBConfigObject cobj = (DBConfigObject)super.clone();
      cobj.setCurrentAttribute((DBConfigAttributes)m_current.clone());
      cobj.setOriginalAttribute((DBConfigAttributes)m_original.clone());
      copy = cobj; 
    }
    catch(CloneNotSupportedException e)
    {
      copy = null;
    }
    return copy;
  }
  public void setCurrentAttribute(DBConfigAttributes attr)
  {
    m_current = attr;
  }
  public void setOriginalAttribute(DBConfigAttributes attr)
  {
    m_original = attr;
  }

  /**
   * Initialize the data object. It will get the information from the EMD
   * and the repository.
   */
  public void initialize(EMConnection conn, String target)
         throws CommException, NoSuchTargetException,
         SQLException, Exception
  {
    // Get properties information for the target
    initPropertiesFromRepository(conn, target);

    // Initialize the monitoring levels
    initMonLevels();

    // Get monitoring level of the target
    initMonLevel(target);

    // Retrieve the list of user properties for the target.		
    initEmdTargetProperitesData();

    // Set the saved value of Dbm Password from what data
    // is retrieved in previous functions.
    m_originalDbmPassword = getDbmPassword();
  }

  /**
   * Get the target from the EMD, or create a bare one if the EMD
   * does not know it.
   */
  private TargetInstance getTargetInstance(String type, String
       name, String typeDisplayName, String displayName) throws CommException
  {
    EMDClient client = EMDClient.createRemoteEMDClient(m_current.m_emdURL);
    TargetInstance targetInst = null;
    try
    {
      targetInst = client.getTarget(type, name, true);
    }
    catch (NoSuchTargetException nste)
    {
      targetInst = new TargetInstance(type, name, displayName,
                   null, null);
      targetInst.setTypeDisplayName(typeDisplayName);
    }
    return targetInst;
  }

  public static ArrayList initMonLevels(String emdURL, String targetType) throws CommException, NoSuchTargetException
  {
    ArrayList levels = new ArrayList(5);
    if(emdURL == null)
      return levels;
    EMDClient emdClient = EMDClient.createRemoteEMDClient(emdURL);
    if(emdClient == null)
      return levels;
    String levelNames[] = emdClient.getCollectionLevels(targetType);
    if(levelNames != null)
    {
      for(int i = 0; i < levelNames.length; i++)
      {
        TargetCollection targetCollection = emdClient.getDefaultTargetCollection(targetType, levelNames[i]);
        int numCollItems = targetCollection.getNumCollItems();
        boolean inserted = false;
        int size = levels.size();
        // keep the levels ordered by their number of collection items
        for(int k = 0; k < size; k++)
          if(((MonLevel)levels.get(k)).getCount() > numCollItems)
          {
            levels.add(k, new MonLevel(levelNames[i], numCollItems));
            inserted = true;
            break;
          }

        if(!inserted)
          levels.add(new MonLevel(levelNames[i], numCollItems));
      }
    }
    return levels;
  }

   public int getMonLevelIndex(String levelName)
   {
     if(levelName == null)
       return 0;
     for(int i = 0; i < m_monLevels.size(); i++)
       if(levelName.equals(((MonLevel)m_monLevels.get(i)).getName()))
         return i;
    
     // If MonLevel is not found, return the default as 0.
     return 0;
   }

   public void initMonLevels()
        throws CommException, NoSuchTargetException
   {
     m_monLevels = initMonLevels(m_current.m_emdURL, getTargetType());
   }
     

   /**
    * Get monitoring level of the target.
    */
   private void initMonLevel(String target)
   {
     m_monLevel = 0;
     m_current.m_monitorState = m_monLevel;
   }


  /** 
   * Get database properties information from the repository.
   */
   public void initPropertiesFromRepository( EMConnection conn,
      String target)	  
        throws SQLException,
            CommException
   {
    if (!RacTargetUtil.isRacInstance(conn, target, "oracle_database").equals(""))
      m_displayType = "Cluster Database Instance";
    OracleCallableStatement targetCallstmt = null;
    ResultSet RSinfo = null;
    ResultSet RSprops = null;
    ResultSet RSmembership = null;
    try
    {
      String sql = "";
      sql = "begin mgmt_target.get_target_info(?,?,?,?,?,?,?); end;";
      targetCallstmt = (OracleCallableStatement)conn.prepareCall(sql); 
      targetCallstmt.clearParameters();
      targetCallstmt.setString(1,target);
      targetCallstmt.setString(2,getTargetType()); 
      targetCallstmt.registerOutParameter(3,OracleTypes.CURSOR);
      targetCallstmt.registerOutParameter(4,OracleTypes.CURSOR);	
      targetCallstmt.registerOutParameter(5,OracleTypes.CURSOR);	 		
      targetCallstmt.registerOutParameter(6,OracleTypes.CURSOR);	 	
      targetCallstmt.registerOutParameter(7,OracleTypes.CURSOR);	 					 	 		
      targetCallstmt.execute();
    
      RSinfo = targetCallstmt.getCursor(3);
      RSprops = targetCallstmt.getCursor(4);
      String prop_name = null;
      String prop_value = null;
      String host_name = null;	
      String display_name = null;
      String type_display_name = null;
      
      while ((RSinfo != null) && (RSinfo.next()))
      {
        m_current.m_emdURL = RSinfo.getString(RSinfo.findColumn("emd_url"));
        display_name = RSinfo.getString(RSinfo.findColumn("display_name"));
        host_name = RSinfo.getString(RSinfo.findColumn("host_name"));
    	type_display_name = RSinfo.getString(RSinfo.findColumn("type_display_name"));
      }
     
      while ((RSprops != null) && (RSprops.next()))
      {
        prop_name = RSprops.getString(RSprops.findColumn("property_name"));
        prop_value = RSprops.getString(RSprops.findColumn("property_value")); 	
        m_propsInfoRep.put(prop_name, prop_value);
      }
      RSmembership = targetCallstmt.getCursor(6);
      initializeMembership(RSmembership);
      
      m_current.m_targetInst = getTargetInstance(getTargetType(), target, type_display_name, display_name);
    }
    finally
    {
      JDBCUtil.close(RSinfo);
      JDBCUtil.close(RSprops);
      JDBCUtil.close(RSmembership);
      JDBCUtil.close(targetCallstmt);
    }
  }

  /* Subclasses may override this to read the membership cursor */
  protected void initializeMembership( ResultSet RSmembership)
  throws SQLException
  {
    return;
  }
	  
  /**
   * Build the list of user properties for the target from the given
   * instance properties.
   */
  public void initEmdTargetProperitesData(Vector instanceProperties) throws Exception
  {
    GenDataObjectList gDOL = new GenDataObjectList(false);
    String monitorPassword = "";
    if(m_propsInfoRep != null && !m_propsInfoRep.isEmpty())
    {
      for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
      {
        InstanceProperty instProp =  
          (InstanceProperty)instanceProperties.elementAt(i);
        DictionaryData data = new DictionaryData();
        String propName = instProp.getName();	
        if("UserName".equals(propName))
          data.put("dispName", dbconfigBundle.getString("MONITOR_USERNAME"));
    	else
    	if("password".equals(propName))
    	  data.put("dispName", dbconfigBundle.getString("MONITOR_PASSWORD"));
    	else
    	  data.put("dispName", instProp.getDisplayLabel());
        data.put("propName", propName);
        if(instProp.isCredential() && !("UserName".equals(propName)))
          data.put("isSecret", Boolean.TRUE);
        else
        if("UserName".equals(propName))
          data.put("isReadOnly", Boolean.TRUE);
        else
    	if(("MachineName".equals(propName)) && m_isEdit)
          data.put("isReadOnly", Boolean.TRUE);  	
        String propValue;
        if(!m_propsInfoRep.containsKey(propName))
        {
          propValue = m_current.m_targetInst.getProperty(propName);
          if(propValue == null)
          propValue = "";
          data.put("propValue", propValue);
          if("UserName".equals(propName))
            m_current.m_monitorUser = propValue;
          else
          if("password".equals(propName))
            monitorPassword = propValue;
        } else
        {
          propValue = (String)m_propsInfoRep.get(propName);
          if(propValue != null)
          data.put("propValue", propValue);
          else
          data.put("propValue", "");
          if("UserName".equals(propName))
          {
          m_current.m_monitorUser = propValue;
          } else
          if("password".equals(propName))
          monitorPassword = propValue;
        }
        if(instProp.isOptional())
          data.put("isRequired", "no");
        else
        data.put("isRequired", "yes");
        gDOL.addItem(data);
        if(data != null)
        {
          m_propsReqList.add(data.selectValue(null, "isRequired"));
          m_propsNameList.add(data.selectValue(null, "dispName")); 
        }
      }
  	
    } else
    {
      for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
      {
      	DictionaryData data = new DictionaryData();
      	InstanceProperty instProp =  
          (InstanceProperty)instanceProperties.elementAt(i);
      	String propName = instProp.getName();
      	if("UserName".equals(propName))
      	  data.put("dispName", dbconfigBundle.getString("MONITOR_USERNAME"));
      	else
      	if("password".equals(propName))
      	  data.put("dispName", dbconfigBundle.getString("MONITOR_PASSWORD"));
      	else
      	  data.put("dispName", instProp.getDisplayLabel());
      	data.put("propName", propName);
      	if(instProp.isCredential() && !("UserName".equals(propName)))
    	  data.put("isSecret", Boolean.TRUE);
        else
      	if("UserName".equals(propName))
      	  data.put("isReadOnly", Boolean.TRUE);
      	else
    	if(("MachineName".equals(propName)) && m_isEdit)
          data.put("isReadOnly", Boolean.TRUE); 
        String propValue = null;
        if(m_current.m_targetInst != null)
          propValue = m_current.m_targetInst.getProperty(propName);
        if(propValue == null)
        {
          propValue = instProp.getdefaultValue();
          if(propValue == null || propValue.equals(""))
          if("MachineName".equals(propName))
          {
            if(m_current.m_targetInst != null)
              propValue = m_current.m_targetInst.getHost();
            if(propValue == null || propValue.equals(""))
              propValue = URLUtil.getURL(m_current.m_emdURL).getHost();
          }
        else
          if("UserName".equals(propName))
          propValue = "dbsnmp";
        }
        if("MachineName".equals(propName) || "UserName".equals(propName))
        {
          if(m_current.m_targetInst == null)
          {
            m_current.m_targetInst = new TargetInstance();
            m_current.m_targetInst.setTypeDisplayName(m_displayType);
          }
          if(m_current.m_targetInst != null && propValue != null)
          {
            TargetProperties target = m_current.m_targetInst.getProperties();
            if(target != null)
              if("MachineName".equals(propName))
                target.setValue("MachineName", propValue);
              else
              target.setValue("UserName", propValue);
          }
        }
        if(propValue == null)
          propValue = "";
        data.put("propValue", propValue);
        if("UserName".equals(propName))
          m_current.m_monitorUser = propValue;
        else
        if("password".equals(propName))
          monitorPassword = propValue;
        if(instProp.isOptional())
          data.put("isRequired", "no");
        else
        data.put("isRequired", "yes");
        gDOL.addItem(data);	
        if(data != null)
        {
          m_propsReqList.add(data.selectValue(null, "isRequired"));
          m_propsNameList.add(data.selectValue(null, "dispName")); 
        }
      }
    }
    m_current.m_cPropsList = gDOL;
    if("dbsnmp".equalsIgnoreCase(m_current.m_monitorUser) && monitorPassword != null)
      m_current.m_dbmPassword = monitorPassword;
    m_current.m_defaultUser = m_current.m_monitorUser;
  }

  public void initEmdTargetProperitesData() throws Exception
  {
    GenDataObjectList gDOL = new GenDataObjectList(false);
    EMDClient emdClient = EMDClient.createRemoteEMDClient(m_current.m_emdURL);
    if(emdClient == null)
      return;
    String monitorPassword = "";
      
    TargetMetadata tm = null;
    if(m_current.m_targetInst != null)
      tm = emdClient.getTargetMetadata(m_current.m_targetInst.getType(), m_current.m_targetInst.getName());
    else
      tm = emdClient.getTargetMetadata(getTargetType());
    String role ="";

    DictionaryData rDD = null;

    // add user properties

    if(m_propsInfoRep != null && !m_propsInfoRep.isEmpty())
    {
      Vector instanceProperties = tm.getInstanceProperties();

      for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
      {
        InstanceProperty instProp =  
          (InstanceProperty)instanceProperties.elementAt(i);
        DictionaryData data = new DictionaryData();
        data.put("dispName", instProp.getDisplayLabel());
        String propName = instProp.getName();	
        if("UserName".equals(propName))
          data.put("dispName", dbconfigBundle.getString("MONITOR_USERNAME"));
    	else
    	if("password".equals(propName))
    	  data.put("dispName", dbconfigBundle.getString("MONITOR_PASSWORD"));
    	else
    	  data.put("dispName", instProp.getDisplayLabel());
        data.put("propName", propName);
        if(instProp.isCredential() && !("UserName".equals(propName)))
          data.put("isSecret", Boolean.TRUE);
        else
        if("UserName".equals(propName))
        {
          data.put("isReadOnly", Boolean.TRUE);
          rDD = data;
        }
        else
    	if(("MachineName".equals(propName)) && m_isEdit)
          data.put("isReadOnly", Boolean.TRUE);  	
        String propValue;
        if(!m_propsInfoRep.containsKey(propName))
        {
          propValue = m_current.m_targetInst.getProperty(propName);
          if(propValue == null)
          propValue = "";
          data.put("propValue", propValue);
          if("UserName".equals(propName))
            m_current.m_monitorUser = propValue;
          else
          if("password".equals(propName))
            monitorPassword = propValue;
          else
          if("Role".equals(propName))
          {
          	 role = propValue;
  	  }
        } else
        {
          propValue = (String)m_propsInfoRep.get(propName);
          if(propValue != null)
          data.put("propValue", propValue);
          else
          data.put("propValue", "");
          if("UserName".equals(propName))
          {
          m_current.m_monitorUser = propValue;
          } else
          if("password".equals(propName))
          monitorPassword = propValue;
          else
          if("Role".equals(propName))
          {
          	 role = propValue;
  	  }
        }
        if(instProp.isOptional())
          data.put("isRequired", "no");
        else
        data.put("isRequired", "yes");
        gDOL.addItem(data);
        if(data != null)
        {
          m_propsReqList.add(data.selectValue(null, "isRequired"));
          m_propsNameList.add(data.selectValue(null, "dispName")); 
        }
      }
  	
    } else
    {
      Vector instanceProperties = tm.getInstanceProperties();
      for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
      {
      	DictionaryData data = new DictionaryData();
      	InstanceProperty instProp =  
          (InstanceProperty)instanceProperties.elementAt(i);
      	String propName = instProp.getName();
      	if("UserName".equals(propName))
      	  data.put("dispName", dbconfigBundle.getString("MONITOR_USERNAME"));
      	else
      	if("password".equals(propName))
      	  data.put("dispName", dbconfigBundle.getString("MONITOR_PASSWORD"));
      	else
      	  data.put("dispName", instProp.getDisplayLabel());
      	data.put("propName", propName);
      	if(instProp.isCredential() && !("UserName".equals(propName)))
    	  data.put("isSecret", Boolean.TRUE);
      	else
      	if("UserName".equals(propName))
      	{
      	  data.put("isReadOnly", Boolean.TRUE);
      	  rDD = data;
      	}
      	else
    	if(("MachineName".equals(propName)) && m_isEdit)
          data.put("isReadOnly", Boolean.TRUE); 
        String propValue = null;
        if(m_current.m_targetInst != null)
          propValue = m_current.m_targetInst.getProperty(propName);
        if(propValue == null)
        {
          propValue = instProp.getdefaultValue();
          if(propValue == null || propValue.equals(""))
          if("MachineName".equals(propName))
          {
            if(m_current.m_targetInst != null)
              propValue = m_current.m_targetInst.getHost();
            if(propValue == null || propValue.equals(""))
              propValue = URLUtil.getURL(m_current.m_emdURL).getHost();
          }
        else
          if("UserName".equals(propName))
          propValue = "dbsnmp";
        }
        if("MachineName".equals(propName) || "UserName".equals(propName))
        {
          if(m_current.m_targetInst == null)
          {
            m_current.m_targetInst = new TargetInstance();
            m_current.m_targetInst.setTypeDisplayName(m_displayType);
          }
          if(m_current.m_targetInst != null && propValue != null)
          {
            TargetProperties target = m_current.m_targetInst.getProperties();
            if(target != null)
              if("MachineName".equals(propName))
                target.setValue("MachineName", propValue);
              else
              target.setValue("UserName", propValue);
          }
        }
        if(propValue == null)
          propValue = "";
        data.put("propValue", propValue);
        if("UserName".equals(propName))
          m_current.m_monitorUser = propValue;
        else
        if("password".equals(propName))
          monitorPassword = propValue;
        else
        if("Role".equals(propName))
        {
        	 role = propValue;
  	 }
        if(instProp.isOptional())
          data.put("isRequired", "no");
        else
        data.put("isRequired", "yes");
        gDOL.addItem(data);
        if(data != null)
        {
          m_propsReqList.add(data.selectValue(null, "isRequired"));
          m_propsNameList.add(data.selectValue(null, "dispName")); 
        }
      }
    }
    
    m_current.m_role = role;
    if((role == null || "".equals(role) || "NORMAL".equals(role)) )
    {
       if(rDD != null)
          rDD.put("isReadOnly", Boolean.TRUE);
    }
    else
    {
       if(rDD != null)
          rDD.put("isReadOnly", Boolean.FALSE);
    }
    m_current.m_cPropsList = gDOL;
    if("dbsnmp".equalsIgnoreCase(m_current.m_monitorUser) && monitorPassword != null)
      m_current.m_dbmPassword = monitorPassword;
    m_current.m_defaultUser = m_current.m_monitorUser;
  }

  private TargetInstance copyTargetInstance(TargetInstance ntargetInstance,
    String targetName)
  {
    if(ntargetInstance == null)
      return null;
    TargetInstance copy = new TargetInstance(getTargetType(), targetName, targetName, ntargetInstance.getVersion(), ntargetInstance.getHost());
    copy.setTypeDisplayName(m_displayType);
    TargetProperties properties = ntargetInstance.getProperties();
    TargetProperties copyProperties = copy.getProperties();
    for(Enumeration enumeration = properties.elements(); enumeration.hasMoreElements(); copyProperties.setProperty((TargetProperty)enumeration.nextElement()));
    return copy;
  }

  public String getTarget()
  {
    String s = "";
    if(m_isEdit)
      return m_current.m_targetInst.getName();
    else
      return s;
  }

  public String getTargetName()
  {
    if(m_current.m_targetInst == null)
      return "";
    else
      return m_current.m_targetInst.getDisplayName();
  }
  
  public void setTargetName(String targetName)
  {
    if(targetName == null || targetName.equals(""))
      return;
    if(!m_isEdit)
      if(m_current.m_targetInst == null)
      {
        m_current.m_targetInst = new TargetInstance(getTargetType(), targetName, targetName, null, null);
        m_current.m_targetInst.setTypeDisplayName(m_displayType);
      }
      else
      if(!targetName.equals(m_current.m_targetInst.getName()))
        m_current.m_targetInst = copyTargetInstance(m_current.m_targetInst, targetName);
      else
        m_current.m_targetInst.setDisplayName(targetName);
  }

  public String getDisplayType()
  {
    return m_displayType;
  }

  public void setMonitorState(String monitorState)
  {
    try
    {
      m_current.m_monitorState = Integer.parseInt(monitorState);
    }
    catch (NumberFormatException nfe)
    {
    }
  }

  public String getMonitorState()
  {
    return Integer.toString(m_current.m_monitorState);
  }

  public int getMonitorStateNo()
  {
    return m_current.m_monitorState;
  }

  public String getPkgState()
  {
    return m_current.m_pkgState;
  }

  public void setInstallPkgs(String installPkgs)
  {
    m_current.m_installPkgs = installPkgs;
  }

  public String getInstallPkgs()
  {
    if(isGE101() || m_current.m_isMount)
      return "0";
    if("2".equals(m_current.m_pkgState) &&
         "1".equals(m_current.m_installPkgs))
      //prior install and try to reinstall
      m_current.m_installPkgs = "0";
    return m_current.m_installPkgs;
  }

  public String getSysUserName()
  {
    return m_current.m_sysName;
  
  }

  public void setSysUserPassword(String sysPassword)
  {
    m_current.m_sysPassword = sysPassword;
  }

  public String getSysUserPassword()
  {
    return m_current.m_sysPassword;
  }

  public void setRole(String role)
  {
    m_current.m_sysRole = role;
  }

  public String getRole()
  {
    return m_current.m_sysRole;
  }

  public boolean isInstallDM()
  {
    return m_current.m_isInstallDM;
  }

  public void setInstallDM(boolean installDM)
  {
    m_current.m_isInstallDM = installDM;
  }

  public void setDbmPassword(String dbmPassword)
  {
    m_current.m_dbmPassword = dbmPassword;
  }

  public String getDbmPassword()
  {
    return m_current.m_dbmPassword;
  }

  public void setSyncDbmPassword(String syncDbmPassword)
  {
    m_current.m_syncDbmPassword = syncDbmPassword;
  }

  public String getSyncDbmPassword()
  {
    return m_current.m_syncDbmPassword;
  }

  public void setConfirmDbmPassword(String confirmDbmPassword)
  {
    m_current.m_confirmDbmPassword = confirmDbmPassword;
  }

  public String getConfirmDbmPassword()
  {
    return m_current.m_confirmDbmPassword;
  }

  public boolean validateConfirmDbmPassword()
  {
    if(getConfirmDbmPassword().equals(getSyncDbmPassword()))
       return true;
    else
       return false;
  }

  public void setSpPassword(String spPassword)
  {
    m_current.m_spPassword = spPassword;
  }

  public String getSpPassword()
  {
    return m_current.m_spPassword;
  }

  public void setSpDefTbsp(String spDefTbsp)
  {
    m_current.m_spDefTbsp = spDefTbsp;
  }

  public String getSpDefTbsp()
  {
    return m_current.m_spDefTbsp;
  }

  public void setSpTmpTbsp(String spTmpTbsp)
  {
    m_current.m_spTmpTbsp = spTmpTbsp;
  }

  public String getSpTmpTbsp()
  {
    return m_current.m_spTmpTbsp;
  }

  public void setSpColLevel(int spColLevel)
  {
    m_current.m_spColLevel = spColLevel;
  }

  public int getSpColLevel()
  {
    return m_current.m_spColLevel;
  }

  public void setSpColInterval(String spColInterval)
  {
    m_current.m_spColInterval = spColInterval;
  }

  public String getSpColInterval()
  {
    return m_current.m_spColInterval;
  }

  public void setHostUserName(String hostUserName)
  {
    m_current.m_hostUserName = hostUserName;
  }

  public String getHostUserName()
  {
    return m_current.m_hostUserName;
  }

  public void setHostPassword(String hostPassword)
  {
    m_current.m_hostPassword = hostPassword;
  }

  public String getHostPassword()
  {
    return m_current.m_hostPassword;
  }

  public boolean isInstallDBM()
  {
    return m_current.m_isInstallDBM;
  }

  public boolean isInstallSP()
  {
    return m_current.m_isInstallSP;
  }

  public boolean isGE90()
  {
    return m_current.m_isGE90;
  }
  
  public boolean isGE101()
  {
    return m_current.m_isGE101;
  }
  
  public boolean isCredentials()
  {
    return m_current.m_isCredentials;
  }
  
  public boolean isSysConnNull()
  {
    return m_current.m_sysConn == null ? true : false;
  }

  public boolean isMount()
  {
    return m_current.m_isMount;
  }

  public int querySPInfo(Connection conn) throws SQLException
  {
    int returnvalue = 0;
    CallableStatement callStmt = null;
    ResultSet rs = null;
    if(m_current.m_isGE90)
    {
      try
      {
        //Retrieve the snapshot level from STATS$STATSPACK_PARAMETER
        String sql = "DECLARE    id      NUMBER;    iid     NUMBER;    level NUMBER; BEGIN    SELECT dbid into id FROM v$database;    SELECT instance_number into iid FROM v$instance;    SELECT SNAP_LEVEL into level FROM stats$statspack_parameter     WHERE dbid = id AND INSTANCE_NUMBER = iid;    ? := level; END; ";
        callStmt = conn.prepareCall(sql);
        callStmt.clearParameters();
        callStmt.registerOutParameter(1, Types.INTEGER);
        callStmt.execute();

        m_current.m_spColLevel = callStmt.getInt(1);
        if(m_current.m_spColLevel >=6)
          returnvalue ++;
      } catch(SQLException e)
      {
        return returnvalue;
      }finally
      {
        JDBCUtil.close(callStmt, rs);
      }
    }
    return returnvalue;
  }

  public int checkJobQueue(Connection conn) throws SQLException
  {
    int returnvalue = 0;
    PreparedStatement prepStmt = null;
    ResultSet rs = null;
    try 
    {
      String sql = "SELECT value FROM SYS.V_$PARAMETER WHERE name = 'job_queue_processes' ";
      prepStmt = conn.prepareStatement(sql);

      rs = prepStmt.executeQuery();

      if((rs == null)||(rs.next() != true))
      {
        return returnvalue;
      } else
      {
        m_current.m_jobQueue = rs.getInt(1);
        if(m_current.m_jobQueue > 0)
          returnvalue ++;
      }
    }
    finally
    {
      JDBCUtil.close(prepStmt, rs);
    }
    return returnvalue;
  }

  private void checkTablespace() throws SQLException
  {
    if(m_current.m_spDefTbsp == null || m_current.m_spDefTbsp.equals("") || 
    	m_current.m_spTmpTbsp == null || m_current.m_spTmpTbsp.equals(""))
    {
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try
      {
          String sql = "SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name = ? OR tablespace_name = ? ";
          pstmt = m_current.m_sysConn.prepareStatement(sql);
          pstmt.setString(1, "TOOLS");
          pstmt.setString(2, "TEMP");

          rs = pstmt.executeQuery();

          while((rs != null)&&(rs.next() == true))
          {
            String tbspName = rs.getString(1);
            if("TOOLS".equals(tbspName) && (m_current.m_spDefTbsp == null || m_current.m_spDefTbsp.equals("")))
              m_current.m_spDefTbsp = "TOOLS";
            if("TEMP".equals(tbspName) && (m_current.m_spTmpTbsp == null || m_current.m_spTmpTbsp.equals("")))
              m_current.m_spTmpTbsp = "TEMP";
          }
        
      }
      finally
      {
          JDBCUtil.close(pstmt, rs);
      }
    }
  }

  public void validatePkgs()
  {
    if (m_current.m_isGE101)
      return;
    if(m_current.m_targetInst == null)
      return;
    TargetProperties target = m_current.m_targetInst.getProperties(); 
    String user = target.getValue("UserName");           
    String pwd = target.getValue("password");
    String role = target.getValue("Role");
    Connection conn = null;
    PreparedStatement prepStmt = null;
    ResultSet rs = null;    
    int count =0, max = 4, max90 = 3;

    try
    {	           
      conn = getConnection(user, pwd, role);   
      if(conn == null)
        return;
      //check if DBSNMP package is installed
      try
      {
	      if(m_current.m_isGE90)
	      {
	        String stmt = "SELECT decode(count(1), 1, '1', '0') FROM sys.dba_objects "+
	        " WHERE object_type = 'PACKAGE BODY' AND owner = 'DBSNMP' AND "+
	        "object_name in ('MGMT_RESPONSE')";
	        
	        prepStmt = conn.prepareStatement(stmt);

	        rs = prepStmt.executeQuery();

	        if((rs != null)&&(rs.next() == true))
	        {
	          if(rs.getString(1).equals("1"))
	            count ++;
	        }
	        if(prepStmt != null)
	          prepStmt.close();
	        if(rs != null)
	          rs.close();
	      } else
	        count ++;
	    }
	    catch(SQLException e){}
	    
      boolean hasPerfstat = false;

      //check if PERFSTAT is installed
      try
      {
	      String stmt = "SELECT 1  FROM all_tables  WHERE table_name = 'STATS$SNAPSHOT' and owner = 'PERFSTAT' ";
	      prepStmt = conn.prepareStatement(stmt);
	      rs = prepStmt.executeQuery();
	
	      if((rs != null)&&(rs.next() == true))
	      {
	        count++;
	        hasPerfstat = true;
	      }
        if(prepStmt != null)
          prepStmt.close();
        if(rs != null)
          rs.close();
      }
      catch(SQLException e){}

      
	      if (count == 0)
	      {
	        m_current.m_pkgState = "0";
	        return;
	      } 
	      
	      if (hasPerfstat)
	      {
		      try
		      {
		      	//statspack snap_level.
		      	count += querySPInfo(conn);
		        //jobQueue
		        count += checkJobQueue(conn);
		      }catch(SQLException e){}
	      }
      

      //check to make sure that all packages exist.
      m_current.m_pkgState = "1";
      if(m_current.m_isGE90)
      {
        if (count == max)
          m_current.m_pkgState = "2";
      }
      else if (count == max90)
      {
        m_current.m_pkgState = "2";
      }
      try
      {
        String stmt = "select 1 from sys.dba_users where lower(username) = 'perfstat' and account_status like '%LOCKED%' ";
        prepStmt = conn.prepareStatement(stmt);
        rs = prepStmt.executeQuery();

        if((rs != null)&&(rs.next() == true))
        {
          m_current.m_perfstatLocked = true;
        }
        if(prepStmt != null)
          prepStmt.close();
        if(rs != null)
          rs.close();
      }
      catch(SQLException e){}
    }catch (SQLException e)
    {
      m_log.error("SQLException: validatePkgs");
      m_log.error(e,e);
      logStackTrace(e);
      return;
    }finally
    {
      JDBCUtil.close(conn, prepStmt, rs);
    }
  }

  private static ConnectionFactory m_connFactory = new ConnectionFactory(); 
  
  private class ConnectionThread implements Runnable {
  	  
  	  private DBConfigObject m_bean;
      private String m_username;
      private String m_password;
      private String m_role;
      private volatile EMConnection m_result = null;
      private volatile SQLException m_exception = null;
      private boolean m_abandoned = false;
      
      ConnectionThread(DBConfigObject o, String username, String password, String role) {
      	 m_bean = o;
       	 m_username = username;
      	 m_password = password;
      	 m_role = role;
      }
      
  	public void run() {
  		try {
  			EMConnection conn = m_bean.openConnection(m_username, m_password, m_role);
  			// A connection that arrives after getConnection has timed out is closed here.
  			synchronized (this) {
  				if (m_abandoned)
  					JDBCUtil.close(conn);
  				else
  					m_result = conn;
  			}
  		} catch (SQLException sqlException) {
  			m_exception = sqlException;
  		}
  	}
  }

  /**
   * Find the number of waits for which {@link #getConnection} should wait
   * for its connection thread to finish.  The wait periods
   * are separated by 100ms each, so when multiplied by 100 you get
   * the total amount of time before giving up and timing out.
   * 
   * @return number of cycles before timing out
   */
  protected int getMAX_CHECKS_FOR_COMPLETION() {
  	// 3 seconds
  	return 30;
  }
  
  public EMConnection getConnection(String username, String password, String role) throws SQLException {
  	SQLException sqlException = null;
  	ConnectionThread worker = new ConnectionThread(this, username, password, role);
  
  	
  	(new Thread(worker)).start();

  	int MAX_CHECKS_FOR_COMPLETION = getMAX_CHECKS_FOR_COMPLETION();
  	int i;
  	for (i = 0; i < MAX_CHECKS_FOR_COMPLETION && null == worker.m_result; i++) {
  		 	
  		 	if (null != worker.m_exception) {
  		 		sqlException = worker.m_exception;
  		 		throw sqlException;
  		 	}
  			try {
  				Thread.sleep(100, 0);
  			} catch (InterruptedException ex) {
  				// do nothing if we get interrupted
  			}
  	}
  	if (MAX_CHECKS_FOR_COMPLETION == i) {
  		synchronized (worker) {
  			worker.m_abandoned = true;
  			JDBCUtil.close(worker.m_result);
  		}
  		sqlException = worker.m_exception;
  		if (null == sqlException) {
  			String message = dbconfigBundle.getString("CONNECT_FAIL_FIREWALL");
  			sqlException = new java.sql.SQLException(message);
  		}
  		throw sqlException;
  	}
	EMConnection conn = worker.m_result;
  	return conn;
  }

  private EMConnection openConnection(String username, String password, String role) throws SQLException {
    if (null != role && !role.equalsIgnoreCase("SYSDBA") && !role.equalsIgnoreCase("SYSOPER")) {
    	role = null;
    }
    return (EMConnection) m_connFactory.createConnection(getConnectString(), username, password, role);
  }
  
   public String validateSyncLogin(String uName, String pwd, String role)
   {
     String err = null;
     if(null != m_current.m_syncConn)
     	JDBCUtil.close(m_current.m_syncConn);
 
     try
     {
	    m_current.m_syncConn = getConnection(uName, pwd, role);
       if(null == m_current.m_syncConn)
         return err;
     
     }
     catch(SQLException ex)
     {
        err = ex.getMessage();
     }
     return err;
  }

  public void setSyncConnection(EMConnection conn)
  {
    m_current.m_syncConn = conn;
  }
  
  public EMConnection getSyncConnection()
  {
  	Connection conn = null;
  	if (null != m_current)
  		conn = m_current.m_syncConn;
  	return (EMConnection)conn;
  }

  public boolean validateLogin() throws SQLException
  {
    PreparedStatement prepStmt = null;
    if(m_current.m_sysConn != null)
    JDBCUtil.close(m_current.m_sysConn);
    try
    {
        String uName = m_current.m_sysName;
        String pwd = m_current.m_sysPassword;
        String role = m_current.m_sysRole;
        m_current.m_sysConn = getConnection(uName, pwd, role);
    }
    finally
    {
      JDBCUtil.close(prepStmt);
    }
    ResultSet aRSet = null;
    try
    {
        if(m_current.m_sysConn != null)
        {
		    if(m_current.m_isGE90)
		    {
		      String stmt = "SELECT decode(count(1), 1, '1', '0') FROM sys.dba_objects "+
		      " WHERE object_type = 'PACKAGE BODY' AND owner = 'DBSNMP' AND "+
		      "object_name in ('MGMT_RESPONSE')";
		      prepStmt = m_current.m_sysConn.prepareStatement(stmt);
		
		      aRSet = prepStmt.executeQuery();
		
		      if((aRSet != null)&&(aRSet.next() == true))
		      {
		        if(!aRSet.getString(1).equals("1"))
		          m_current.m_isInstallDBM = true;
		        else
		          m_current.m_isInstallDBM = false;
		      }
		    }else
		        m_current.m_isInstallDBM = false;
	    }
    }
    finally
    {
      JDBCUtil.close(prepStmt, aRSet);
    }

    try
    {
        if(m_current.m_sysConn == null)
          return false;
        //check to see that Perfstat exists or not.
        String stmt = "SELECT 1  FROM all_tables  WHERE table_name = 'STATS$SNAPSHOT' and owner = 'PERFSTAT' ";
        prepStmt = m_current.m_sysConn.prepareStatement(stmt);
  
        aRSet = prepStmt.executeQuery();
  
        if(aRSet.next() == true)
        {
            m_current.m_isInstallSP = false;
            m_current.m_spDefTbsp = "temp";
            m_current.m_spTmpTbsp = "temp";
            querySPInfo(m_current.m_sysConn);
        }
        // check if job queue process is equals to 0
        checkJobQueue(m_current.m_sysConn);
  
        if(m_current.m_isInstallSP)
        {
          //need to set a default password for the perfstat user
          m_current.m_spPassword = "PERFSTAT";
          checkTablespace();
        }
        return true;
    }
    finally
    {
      JDBCUtil.close(prepStmt, aRSet);
    }
  }

  private String replaceQuote(String value)
  {
    if(value == null)
      return value;
    StringBuffer sb = new StringBuffer();

    int len = value.length();
    for (int i = 0; i < len; i++)
    {
      char ch = value.charAt(i);
      sb.append(ch);
      if (ch == '\'')
         sb.append(ch);
    }
    return sb.toString();
  }

   public oracle.sysman.emSDK.job.dtd.Target[] getTargets()
  {
    oracle.sysman.emSDK.job.dtd.Target[] targets = new oracle.sysman.emSDK.job.dtd.Target[1];
    targets[0] = new oracle.sysman.emSDK.job.dtd.Target(m_current.m_targetInst.getName(),
      getTargetType());

    return targets;
  }

  private oracle.sysman.emSDK.job.dtd.Parameter[] formatParameters()
  {
    oracle.sysman.emSDK.job.dtd.Parameter[] params =
      new oracle.sysman.emSDK.job.dtd.Parameter[16];
    int i=0;

    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("install_dbm",(m_current.m_isInstallDBM?"1":(m_current.m_isInstallDM?"1":"0")));
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("install_sp",(m_current.m_isInstallSP?"1":"0"));
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("install_resp",(m_current.m_isGE90?"1":"0"));
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("host_username", m_current.m_hostUserName);
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("host_password",m_current.m_hostPassword);
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sys_password",m_current.m_sysPassword);
    if(m_current.m_dbmPassword == null || m_current.m_dbmPassword.equals(""))
       m_current.m_dbmPassword = "dbsnmp";
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("dbm_password", m_current.m_dbmPassword);
    if(m_current.m_spPassword == null || m_current.m_spPassword.equals(""))
       m_current.m_spPassword = " ";
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_password",m_current.m_spPassword);
    if(m_current.m_spDefTbsp == null || m_current.m_spDefTbsp.equals(""))
       m_current.m_spDefTbsp = " ";
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_deftbsp",m_current.m_spDefTbsp);
    if(m_current.m_spTmpTbsp == null || m_current.m_spTmpTbsp.equals(""))
       m_current.m_spTmpTbsp = " ";
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_tmptbsp",m_current.m_spTmpTbsp);
    int spLevel = m_current.m_spColLevel;
    if(spLevel<6)
    spLevel = 6;
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_col_level",Integer.toString(spLevel));
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_col_interval",m_current.m_spColInterval);
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("monitor_user",m_current.m_monitorUser);
    if("SYSDBA".equals(m_current.m_sysRole))
      params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("role","AS "+m_current.m_sysRole);
    else
      params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("role"," ");
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sp_config", (((needSPPwd() || m_current.m_isInstallSP))?"1":"0"));
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("perfstat_locked",(m_current.m_perfstatLocked?"1":"0"));

    return params;
  }
  
  private oracle.sysman.emSDK.job.dtd.Parameter[] formatUninstallParameters()
  {
    oracle.sysman.emSDK.job.dtd.Parameter[] params =
      new oracle.sysman.emSDK.job.dtd.Parameter[4];
    int i=0;

    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("host_username", m_current.m_hostUserName);
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("host_password",m_current.m_hostPassword);
    params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("sys_password",m_current.m_sysPassword);
    if("SYSDBA".equals(m_current.m_sysRole))
      params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("role","AS "+m_current.m_sysRole);
    else
      params[i++] = new oracle.sysman.emSDK.job.dtd.Parameter("role"," ");
      	
    return params;
  } 
  
  private static boolean isStopRequired(Object status)
  {
    int jobstatus = -1;
    try
    {
      jobstatus = Integer.parseInt((String)status);
    } catch(NumberFormatException e)
    {
    }
  
    switch(jobstatus)
    {
    case 1:
    case 2:
      return true;
    default:
      return false;
    }
  }
  
  private void deleteJob(Connection conn, Object status, 
               String jobName, String jobOwner, String jobEID)
       throws SQLException
  {
    //if job is running stop the job and delete it
    //otherwise just delete the job
    if (isStopRequired(status))
    {
      JobManager.instance().stopJob(conn,jobName, jobOwner);
    }
    JobManager.instance().deleteJobExecution(conn,jobEID);
    conn.commit();
  }
  
  private void checkDuplicateJob(Connection conn, String jobName, String jobType)
       throws SQLException
  {
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      String sql = 	
    
       "SELECT  JobExec.status, JobExec.execution_id, "+
       " JobExec.job_id, Job.job_owner "+
       " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobExec "+
       " WHERE Job.job_type = ? AND Job.job_name = ? "+
       " AND JobExec.job_id=Job.job_id ";
      pstmt = conn.prepareStatement(sql);

      pstmt.setString(1,jobType);
      pstmt.setString(2,jobName);
              
      rs = pstmt.executeQuery();

      while(rs.next() == true)
      {
        Object status = rs.getString(1);
        Object jobEID = rs.getString(2);
        Object jobID = rs.getString(3);
        //if job is running stop the job and delete it
        //otherwise just delete the job
        deleteJob(conn,status,jobName,rs.getString(4),(String)jobEID);
      }
    }
    finally
    {
      JDBCUtil.close(pstmt, rs);
    }
  }
  
  public String[] submitJob(EMConnection emConn)
       throws Exception
  { 
    // generate a unique job name
   
   SimpleDateFormat sdf =
     new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
   String currDateTime = sdf.format(new Date());
   String targetName = m_current.m_targetInst.getName();
    if(targetName == null)
      targetName="";
   String jobName = "DBCONFIG_"+currDateTime+"_"+targetName;
   if (jobName.length() > 60)
   {
     jobName = jobName.substring(0,60);
   }

   String jobType = m_jobType;
   String jobDesc = dbconfigBundle.getString("JOB_DESC");
   oracle.sysman.emSDK.job.dtd.Parameter[] params = formatParameters();
   oracle.sysman.emSDK.job.dtd.Target[] targets = getTargets();
  
   String[] strArr = JobManager.instance().submitJob(emConn,jobName,jobType, 
    	jobDesc,targets,params);
   emConn.commit(); 
   
   //return job name and execution id
   String[] retval = new String[2];
   retval[0] = jobName;
   retval[1] = strArr[1];
   return retval;
  }

  public String[] submitUninstallJob(EMConnection emConn)
       throws Exception
  { 
    // generate a unique job name
   
   SimpleDateFormat sdf =
     new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");
   String currDateTime = sdf.format(new Date());
   String targetName = m_current.m_targetInst.getName();
    if(targetName == null)
      targetName="";
   String jobName = "DBUNCONFIG_"+currDateTime+"_"+targetName;
   if (jobName.length() > 60)
   {
     jobName = jobName.substring(0,60);
   }

   String jobType = m_unJobType;
   String jobDesc = dbconfigBundle.getString("JOB_DESC");
   oracle.sysman.emSDK.job.dtd.Parameter[] params = formatUninstallParameters();
   oracle.sysman.emSDK.job.dtd.Target[] targets = getTargets();
  
   String[] strArr = JobManager.instance().submitJob(emConn,jobName,jobType, 
    	jobDesc,targets,params);
   emConn.commit(); 
   
   //return job name and execution id
   String[] retval = new String[2];
   retval[0] = jobName;
   retval[1] = strArr[1];
   return retval;
  }

  public DataObjectList getPropsList()
  {
    return m_current.m_cPropsList;
  }

  public ArrayList getPropsReqList()
  {
    return m_propsReqList;
  }			

  public ArrayList getPropsNameList()
  {
    return m_propsNameList;
  }	

  public void updateProps(ArrayList propValueList) 
    throws SAXException
  {
    if(propValueList == null || m_current.m_cPropsList == null)
      return;
    boolean isDefaultUser = false; 
    if(m_current.m_monitorUser != null && 
    	"dbsnmp".equalsIgnoreCase(m_current.m_monitorUser))
    	isDefaultUser = true;
    int ncols = propValueList.size();
    boolean bNormalRole = false;
    boolean bChangeRole = false;
    for(int j = 0; j < ncols; j++)
    { 
      DictionaryData dd = (DictionaryData)(m_current.m_cPropsList.getItem(j));
      if("Role".equals((String)dd.selectValue(null,"propName")))
      {
        String oldRole = (String)(dd.selectValue(null,"propValue"));
        String newRole = (String)propValueList.get(j);
        if("NORMAL".equals(newRole))
          bNormalRole = true;
        else if(!newRole.equals(oldRole) && (oldRole == null || "NORMAL".equals(oldRole) || "".equals(oldRole)))   
          bChangeRole = true;
        break;
      }
    }

    String qpwd = "";
    
    for(int i = 0; i < ncols; i++)
    { 
      DictionaryData dd = (DictionaryData)(m_current.m_cPropsList.getItem(i));
      String propName =(String)(dd.selectValue(null,"propName"));
      if("UserName".equals(propName))
      {
         dd.put("isReadOnly", new Boolean(bNormalRole));
         if(bNormalRole)
         {
           if(m_current.m_role != null && !"".equals(m_current.m_role) 
           		&& !"NORMAL".equals(m_current.m_role))
           	   propValueList.set(i,"dbsnmp");
           else
               propValueList.set(i,m_current.m_defaultUser);
	}
        else
	if(bChangeRole)
	{
	   if(m_current.m_role != null && !"".equals(m_current.m_role) 
	 	&& !"NORMAL".equals(m_current.m_role))
	   	   propValueList.set(i,"dbsnmp");
	   else
	       propValueList.set(i,m_current.m_defaultUser);
	}
      }
      else
      {
        //do not modify read only properties
        Boolean isro = (Boolean)(dd.selectValue(null,"isReadOnly"));
        if(isro != null && isro.booleanValue())
           continue;
      }
      	
      String propValue = (String)propValueList.get(i);
      dd.put("propValue", propValue);
      Boolean isSecret = (Boolean)dd.selectValue(null,"isSecret");
      boolean secret = false;
      if(isSecret != null)
        secret = isSecret.booleanValue();
      if(m_current.m_targetInst != null)
      {
        TargetProperties target = m_current.m_targetInst.getProperties();
        if(target != null)
        {
          if(secret && ! "******".equals(propValue))
          {
            target.setValue(propName, propValue, true);
          }
          if(!secret)
            target.setValue(propName, propValue);
          if("UserName".equals(propName))
          {
            m_current.m_monitorUser= propValue;
            if("dbsnmp".equalsIgnoreCase(propValue))
               isDefaultUser = true;
            else
               isDefaultUser = false;
          }
          if("password".equals(propName))
            qpwd = propValue;
        }
      } 
    }
    if(isDefaultUser)
    {
      if(!"******".equals(qpwd))
      	m_current.m_dbmPassword = qpwd;
    }
    else
    {
    	m_current.m_dbmPassword = "";
    }
  }
      
 public static Object[] getTargetPropertiesList(Connection conn, Object[] pObjs)
      throws SQLException
 {
   STRUCT[] strs = new STRUCT[pObjs.length];
   for (int i = 0; i < pObjs.length; i++)
   {
     strs[i] = JDBCUtil.getStruct(conn,"MGMT_TARGET_PROPERTY",
       getPropertyStructMembers((TargetPropertyObject)pObjs[i]));
   }
   return (strs);
 }

 private static Object[] getPropertyStructMembers(TargetPropertyObject pObj)
 {
   Object[] objs = new Object[3];
   objs[0] = pObj.getPropertyName();
   objs[1] = pObj.getPropertyType();
   objs[2] = pObj.getPropertyValue();
   return objs;
 }	

  public static void saveTargetInst(EMConnection emConn, String url, TargetInstance ti)
       throws OperationException, CommException, 
              NoSuchTargetException, SQLException, MalformedURLException,
              ProtocolNotSuppException
  {
    saveTargetInst(emConn, url, ti, 2);
  }
  
  
  //saveMode 0 adds the target to the repository only, 1 saves it on the emd only,
  //2 does both and commits the repository change.
  public static void saveTargetInst(EMConnection emConn, String url, TargetInstance ti, int saveMode)
       throws OperationException, CommException, 
              NoSuchTargetException, SQLException, MalformedURLException,
              ProtocolNotSuppException
  {
    OracleCallableStatement addtarget = null;
    try
    {
      EMDClient m_emdClient = EMDClient.createRemoteEMDClient(url);
      if ((saveMode == 0) || (saveMode == 2))
      {
         TargetMetadata tm = m_emdClient.getTargetMetadata(ti.getType(),ti.getName());
         Vector instanceProperties = tm.getInstanceProperties();
         Vector TargetPropVec = new Vector();
         for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
         {
           TargetProperties tp = ti.getProperties();
           InstanceProperty instProp =  
             (InstanceProperty)instanceProperties.elementAt(i);
           String propName = instProp.getName();
           if(!instProp.isCredential())
           {
             if(tp.findProperty(propName) != null)
             TargetPropVec.add(new TargetPropertyObject(
                 propName,"INSTANCE", tp.getValue(propName)));	
           }
         }
         Object[] TargetProps = TargetPropVec.toArray(); 
         String target = ti.getName();
         String targetType = ti.getType();
         String targetDisplayName = ti.getDisplayName();
    
         if ("rac_database".equals(targetType))
         {
           addtarget = (OracleCallableStatement)emConn.prepareCall("begin mgmt_target.add_target(p_target_name=>?,p_target_type=>?,p_host_name=>?,p_properties=>?,p_groups=>?,p_member_targets=>?,p_monitoring_credentials=>?,p_target_display_name=>?,p_agent_url=>?,p_mon_mode=>?); end; ");
         }
         else
         {
           addtarget = (OracleCallableStatement)emConn.prepareCall("begin mgmt_target.add_target(?,?,?,?,?,?,?,?,?); end; ");
         }
         addtarget.clearParameters();
         addtarget.setString(1,target);
         addtarget.setString(2,targetType);
         addtarget.setNull(3, Types.VARCHAR);
         
         JDBCUtil.setArray(emConn, addtarget,4,"MGMT_TARGET_PROPERTY_LIST", getTargetPropertiesList(emConn, TargetProps));
         addtarget.setNull(5,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
         addtarget.setNull(6,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
         addtarget.setNull(7,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
         addtarget.setString(8,target);
         addtarget.setString(9, url);
        
        if ("rac_database".equals(targetType))
        {
	        addtarget.setInt(10, 1);
        }

         addtarget.execute();
         if (saveMode == 2)
           emConn.commit();
      }
      
      if ((saveMode == 1) ||  (saveMode == 2))
      {
           m_emdClient.saveTarget(ti, true);
      }
    }
    finally
    {
      JDBCUtil.close(addtarget);
    }
  }

  public Object[] getMetricsList(Connection conn, Object[] pObjs)
      throws SQLException
 {
   STRUCT[] strs = new STRUCT[pObjs.length];
   for (int i = 0; i < pObjs.length; i++)
   {
     strs[i] = JDBCUtil.getStruct(conn,"MGMT_COLLECTION_ID",
       getMetricStructMembers((CollectionIdObj)pObjs[i]));
   }
   return (strs);
 }

 private static Object[] getMetricStructMembers(CollectionIdObj pObj)
 {
   Object[] objs = new Object[4];
   objs[0] = pObj.getTargetName();
   objs[1] = pObj.getTargetType();
   objs[2] = pObj.getMetricName();
   objs[3] = pObj.getCollectionName();
   return objs;
 }

  public void stopCollection(TargetInstance targetInst, Vector items, EMConnection emConn)
      throws SQLException
  {
    if(items != null)
    {
      if(items.size() <= 0)
        return;
    }

    Vector metricCollIds = new Vector();
    CollectionItem item = null;
    for(int i=0; i < items.size(); i++)
    {
      item = (CollectionItem)items.elementAt(i);
      Enumeration elements = item.getMetricCollsEn();
      for (; elements != null && elements.hasMoreElements();)
      {
        MetricColl mc = (MetricColl)elements.nextElement();
        metricCollIds.add(new CollectionIdObj(targetInst.getName(),
          targetInst.getType(),
          mc.getMetricName(), mc.getCollName()));
      }
    }
    Object[] MetricProps = metricCollIds.toArray(); 
    OracleCallableStatement addtarget = null;
    try
    { 
      addtarget = (OracleCallableStatement)emConn.prepareCall("begin emd_collection.stop_collections(?,?); end; ");
      addtarget.clearParameters();

      JDBCUtil.setArray(emConn, addtarget,1,"MGMT_COLLECTION_IDS", getMetricsList(emConn, MetricProps));

      addtarget.setInt(2, 1);
      addtarget.execute();
      emConn.commit();
    }
    finally
    {
      JDBCUtil.close(addtarget);
    }
  }
  
  public void doSave(EMConnection emConn)
      throws OperationException, CommException, 
              NoSuchTargetException, SQLException, MalformedURLException,
              ProtocolNotSuppException
  {
    saveTargetInst(emConn, m_current.m_emdURL, m_current.m_targetInst);
  }
  
  public void updateTargetInstance(EMConnection emConn, String url, boolean bCommit)
      throws SQLException, NoSuchTargetException, CommException
  { 
    OracleCallableStatement uptarget = null;
    try
    {
		EMDClient client = EMDClient.createRemoteEMDClient(url);
		TargetMetadata tm = 
		  client.getTargetMetadata(m_current.m_targetInst.getType(),
		  m_current.m_targetInst.getName());
		Vector instanceProperties = tm.getInstanceProperties();
		Vector TargetPropVec = new Vector();
		for (int i=0; instanceProperties != null && i < instanceProperties.size(); i++)
		{
		  InstanceProperty instProp =  
		                   (InstanceProperty)instanceProperties.elementAt(i);
		  TargetProperties tp = m_current.m_targetInst.getProperties();
		  if(instProp.getName().equals("UserName"))
		    m_current.m_monitorUser = tp.getValue("UserName");
		  if(!instProp.isCredential())
		    TargetPropVec.add(new TargetPropertyObject(
		    instProp.getName(),"INSTANCE", tp.getValue(instProp.getName())));
		}
		Object[] TargetProps = TargetPropVec.toArray(); 
		String target = m_current.m_targetInst.getName();
		String targettype = m_current.m_targetInst.getType();
		String targetdisplayname = m_current.m_targetInst.getDisplayName(); 
		String targethost = m_current.m_targetInst.getHost();
		uptarget = 
		(OracleCallableStatement)emConn.prepareCall("begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ");     
		uptarget.clearParameters();
		uptarget.setString(1,target);
		uptarget.setString(2,targettype);
		    
		JDBCUtil.setArray(emConn, uptarget,3,"MGMT_TARGET_PROPERTY_LIST",getTargetPropertiesList(emConn, TargetProps));
		uptarget.setNull(4,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
		uptarget.setNull(5,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
		uptarget.setNull(6,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
		uptarget.setString(7,targetdisplayname);
		    
		uptarget.execute();
		if (bCommit)
		  emConn.commit();
    }
    finally
    {
      JDBCUtil.close(uptarget);
    }
  }

  public void doSaveEdit(EMConnection emConn)
       throws OperationException, CommException, 
              NoSuchTargetException, SQLException
  {
    EMDClient client = EMDClient.createRemoteEMDClient(m_current.m_emdURL);

    client.saveTarget(m_current.m_targetInst, true);
    updateTargetInstance(emConn, m_current.m_emdURL, true);
  }
  
  public static void updateTargetInst(EMConnection emConn, String url, TargetInstance ti) 
         throws OperationException, CommException, 
              NoSuchTargetException, SQLException 
  {            
              
    EMDClient client = EMDClient.createRemoteEMDClient(url);
    client.saveTarget(ti, true);
    if (m_log.isDebugEnabled())
      m_log.debug("DBConfigObject.updateTargetInst saved to emd");

    OracleCallableStatement uptarget = null;
    try
    {
        TargetMetadata tm = 
          client.getTargetMetadata(ti.getType(),
          ti.getName());
        Vector instanceProps = tm.getInstanceProperties();
        Vector TargetPropVec = new Vector();
        for (int i=0; instanceProps != null && i < instanceProps.size(); i++)
        {
          InstanceProperty instProp =  
                           (InstanceProperty)instanceProps.elementAt(i);
          TargetProperties tp = ti.getProperties();
          if(!instProp.isCredential())
            TargetPropVec.add(new TargetPropertyObject(
            instProp.getName(),"INSTANCE", tp.getValue(instProp.getName())));
        }
        Object[] TargetProps = TargetPropVec.toArray(); 
        String target = ti.getName();
        String targettype = ti.getType();
        String targetdisplayname = ti.getDisplayName(); 
        String targethost = ti.getHost();
        uptarget = 
        (OracleCallableStatement)emConn.prepareCall("begin mgmt_target.modify_target(?,?,?,?,?,?,?); end; ");     
        uptarget.clearParameters();
        uptarget.setString(1,target);
        uptarget.setString(2,targettype);
            
        JDBCUtil.setArray(emConn, uptarget,3,"MGMT_TARGET_PROPERTY_LIST",getTargetPropertiesList(emConn, TargetProps));
        uptarget.setNull(4,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        uptarget.setNull(5,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        uptarget.setNull(6,Types.ARRAY, "SMP_EMD_NVPAIR_ARRAY");
        uptarget.setString(7,targetdisplayname);
            
        uptarget.execute();
        emConn.commit();
        if (m_log.isDebugEnabled())
          m_log.debug("CAT DBConfigObject.updateTargetInst saved to repository");
    }
    finally
    {
       JDBCUtil.close(uptarget);
    }
    }
    
  public void getResponseMetric(EMConnection emConn)
  throws OperationException, CommException, 
              NoSuchTargetException, SQLException
  {
    EMDClient client = EMDClient.createRemoteEMDClient(m_current.m_emdURL);
    Vector queries = new Vector();
    queries.addElement(new MetricQuery(m_current.m_targetInst.getType(),
                m_current.m_targetInst.getDisplayName(), "Response"));
    client.collectDefinedColls(queries);
  }
  
  public void saveProperties(EMConnection emConn)
      throws OperationException, CommException, 
              NoSuchTargetException, SQLException,
              MalformedURLException, ProtocolNotSuppException
  {
    if (m_isEdit)
      doSaveEdit(emConn);
    else
      doSave(emConn);
  }
  
  public void AlterDbmPassordInAgent(EMConnection syncConn)
  throws OperationException, CommException, 
        NoSuchTargetException, SQLException, MalformedURLException,
        ProtocolNotSuppException, SAXException
  {
    setDbmPasswordInProps(getSyncDbmPassword());
    saveProperties(syncConn);
    getResponseMetric(syncConn);
    testConnection();
    m_originalDbmPassword = getDbmPassword();
  }

    public void setDbmPasswordInProps(String dbmPassword)
      throws SAXException
  {
    setDbmPassword(dbmPassword);
    String propName = "password";
    TargetProperties target = m_current.m_targetInst.getProperties();
    if(!"******".equals(dbmPassword))
      target.setValue(propName, dbmPassword, true);
  }
	  
  public TargetCollection getTargetCollection(int level)
    throws CommException, NoSuchTargetException
  {
    TargetCollection tc = null;
    String lvl = null;
    EMDClient client = 
      EMDClient.createRemoteEMDClient(m_current.m_emdURL);
      if(client == null)
      return null;
    if(m_isEdit)
      tc =  client.getActiveTargetCollection(getTargetType(),
         m_current.m_targetInst.getName());
    else
    {
      lvl = getMonLevelName(level);
      tc = client.getDefaultTargetCollection(getTargetType(), lvl);
    }
    return tc;
  }
  
    public HashMap getDiffTargetCollection(int i)
    throws CommException, NoSuchTargetException
  {
    EMDClient client = 
      EMDClient.createRemoteEMDClient(m_current.m_emdURL);
      if(client == null)
      return null;
    if(i == m_current.m_monitorState)
      return new HashMap();
    String mlow = "";
    String mhigh = "";
    if(i > m_current.m_monitorState)
    {
      mlow = getMonLevelName(m_current.m_monitorState);
      mhigh = getMonLevelName(i);
    }
    else
    {
      mhigh = getMonLevelName(m_current.m_monitorState);
      mlow = getMonLevelName(i);
    }
    HashMap map_ = new HashMap();
    TargetCollection tc = client.getDefaultTargetCollection(getTargetType(),
      mlow);
    TargetCollection tchigh = client.getDefaultTargetCollection(getTargetType(),
      mhigh);
    Enumeration collenum = tchigh.getCollections();
    while(collenum.hasMoreElements())
    {
      CollectionItem item = (CollectionItem)collenum.nextElement();
      String collname = item.getCollName();
      if(collname == null)
        continue;
      if(tc.getCollectionItem(collname) == null)
        map_.put(collname, item);
    }
    return map_;
  }	

  public int getChangeCollection(int i)
  {
    int sta = -1;
    if(i != m_monLevel)
    {
      if(m_monLevel > i)
        sta = 0;
      else
        sta = 1;
    }
    return sta;
  }	

  public boolean isEdit()
  {
    return m_isEdit;
  }
	  
  public String getEmdUrl()
  {
    return m_current.m_emdURL;
  }
  
  public String getMonitorUser()
  {
    return m_current.m_monitorUser;
  }		
  
  public boolean needSPPwd()
  {
    return ((!m_current.m_isInstallSP) &&( m_current.m_spColLevel < 6) && (m_current.m_isGE90));
  }

  public boolean getShowSP()
  {
    return ((m_current.m_isInstallSP ||
        needSPPwd())?true:false);
  }
  
  public boolean isHostCred()
  {
    return ((getShowSP() || m_current.m_isInstallDBM || m_current.m_isInstallDM ||
    		"2".equals(m_current.m_installPkgs))?true:false);
  }	
  
  public boolean needInstall()
  {
    return ( ("1".equals(m_current.m_installPkgs)) && (isHostCred()) && 
             (m_current.m_hostPassword != null) && (!m_current.m_hostPassword.equals("")));
  }

  public boolean needUninstall()
  {
    return ( ("2".equals(m_current.m_installPkgs)) && (isHostCred()) && 
             (m_current.m_hostPassword != null) && (!m_current.m_hostPassword.equals("")));
  }
  		
  public boolean isParamsChange()
  {
    return ((m_current.m_jobQueue) > 0 && (!getShowSP()) ? false : true);
  }
	
  public GenDataObjectList getParamChangeList()
  {
    m_paramChangeList = new GenDataObjectList(false);
    if(m_current.m_jobQueue <= 0)
    {
      DictionaryData dd = new DictionaryData();
      dd.put("ctext", dbconfigBundle.getString("JOB_PARAMS"));
      String pattern = dbconfigBundle.getString("CHANGE_VAL");
      MessageFormat form = new MessageFormat(pattern);
      dd.put("cval", form.format(new String[]
         {String.valueOf(m_current.m_jobQueue)+"", "2"}));
      m_paramChangeList.addItem(dd);
    }
    if(m_current.m_isInstallSP)
    {
      DictionaryData dd = new DictionaryData();
      dd.put("ctext", dbconfigBundle.getString("STAT_USER"));
      dd.put("cval", dbconfigBundle.getString("STAT_USER_VAL"));
      m_paramChangeList.addItem(dd);
      if(m_current.m_isGE90)
      {
        DictionaryData dd1 = new DictionaryData();
        dd1.put("ctext", dbconfigBundle.getString("COL_LEVEL"));
        dd1.put("cval", "6");
        m_paramChangeList.addItem(dd1);
      }
    } else if((m_current.m_spColLevel < 6) && (m_current.m_isGE90))
    {
      DictionaryData dd = new DictionaryData();
      dd.put("ctext", dbconfigBundle.getString("COL_LEVEL"));
      String pattern = dbconfigBundle.getString("CHANGE_VAL");
      MessageFormat form = new MessageFormat(pattern);
      dd.put("cval", form.format(new String[]
         {String.valueOf(m_current.m_spColLevel)+"", "6"}));
      m_paramChangeList.addItem(dd);
    }
    if(m_current.m_isInstallSP)
    {
      DictionaryData dd = new DictionaryData();
      dd.put("ctext", dbconfigBundle.getString("COL_INTERVAL"));
      dd.put("cval", dbconfigBundle.getString("COL_INTERVAL_VAL"));
      m_paramChangeList.addItem(dd);
    }
    return m_paramChangeList;
  }

  public void makeOriginalCopy()
  {
    m_original = (DBConfigAttributes)m_current.clone();
  }
  
  public void onCancel()
  {
    if(m_isEdit)
      return;
    m_current = (DBConfigAttributes)m_original.clone();
  }
  
public void onOK()
  {
    if(m_isEdit)
      return;
    m_original = (DBConfigAttributes)m_current.clone();
  }

/* Close the sys connections held by the current and original attributes. */
  public void cleanUp()
  {
    if(m_current.m_sysConn == m_original.m_sysConn)
    {
    	if(m_current.m_sysConn != null)
    	{
    	   JDBCUtil.close(m_current.m_sysConn);
    	   m_current.m_sysConn = null;
    	}
    }
    else
    {
	    if(m_current.m_sysConn != null)
	    {
	       JDBCUtil.close(m_current.m_sysConn);
	       m_current.m_sysConn = null;
	    }
	    if(m_original.m_sysConn != null)
	    {
	       JDBCUtil.close(m_original.m_sysConn);
	       m_original.m_sysConn = null;
	    }
    }
  }
  
  public String getConnectString()
  {
    if(m_current.m_targetInst == null)
      return "";
    TargetProperties props = m_current.m_targetInst.getProperties();
    String host = props.getValue("MachineName");
    String sid = props.getValue("SID");
    String port = props.getValue("Port");
    return host+":"+port+":"+sid;
  }

  public String getMonLevelName(int levelIndex)
  {
    String level = ((MonLevel)m_monLevels.get(levelIndex)).getName();
    if(level == null)
      level = "";
    return level;
  }

  public boolean testConnection() throws SQLException
  { 
    EMConnection conn = null;
    if(m_current.m_targetInst == null)
      return false;
    TargetProperties props = m_current.m_targetInst.getProperties();
    String user = props.getValue("UserName");           
    String pwd = props.getValue("password");
    String role = props.getValue("Role");
    
    try
    {
    	conn = getConnection(user, pwd, role);
	    if(conn == null)
	      return false;
    }
    finally
    {
      JDBCUtil.close(conn); 	
    }
    return true;          
  }
  
    public boolean checkPrivs(StringBuffer sb) throws SQLException
  { 
    EMConnection conn = null;
    if(m_current.m_targetInst == null)
      return false;
    TargetProperties props = m_current.m_targetInst.getProperties();
    String user = props.getValue("UserName");           
    String pwd = props.getValue("password");
    String role = props.getValue("Role");
    
    PreparedStatement prepStmt = null;
    String stmt = "";
    int count = 0;
    ResultSet rs = null;
    m_current.m_isCredentials = true;
    try
    {
      if(isEmpty(user) || isEmpty(pwd))
        conn = null;
      else
        conn = getConnection(user, pwd, role);
  
      if(conn == null)
        return true;
        
      //check if the instance is only mounted
    	m_current.m_isMount = false;
    	if(conn.isVersionEqualOrHigher("8.0"))
          	{
           	  stmt = "select 1 from v$instance WHERE status='MOUNTED'";
           	  prepStmt = conn.prepareStatement(stmt);
          	  rs = prepStmt.executeQuery();         
           	  if((rs != null )&&(rs.next())){
                	m_current.m_isMount = true;
              }
        	  JDBCUtil.close(prepStmt, rs);
              prepStmt = null;
              rs = null;
           }
        
        if(!m_current.m_isMount)
        {
          
          //get ver 9i or above
          if(conn.isVersionEqualOrHigher("9.0"))
            m_current.m_isGE90 = true;
          else
            m_current.m_isGE90 = false;
          //get ver 10.1 or above  
          m_current.m_isGE101 = conn.isVersionEqualOrHigher("10.1");
              
          //check privileges
          if("SYS".equalsIgnoreCase(user))
            m_current.m_isCredentials = false;
          else
          {
            if(m_current.m_isGE90)
            {
              stmt = "   SELECT count(1) x FROM user_sys_privs "+
            	"   WHERE privilege='SELECT ANY DICTIONARY' ";
            }
            else
            {
              stmt = "   SELECT count(1) x FROM user_role_privs "+ 
            	"       WHERE granted_role='OEM_MONITOR' ";
            }
            prepStmt = conn.prepareStatement(stmt);
            rs = prepStmt.executeQuery();
            if(rs.next())
            {
              count = rs.getInt(1);
              JDBCUtil.close(prepStmt, rs);
			  prepStmt = null;
			  rs = null;
                if(count > 0)
                {
                    if(m_current.m_isGE90)
                      m_current.m_isCredentials = false;
                    else
                    {
                      stmt = "SELECT count(table_name) FROM sys.dba_tab_privs s WHERE grantee='OEM_MONITOR' AND owner='SYS' AND privilege='SELECT' AND table_name in ('TS$', 'SEG$', 'USER$', 'OBJ$', 'SYS_OBJECTS', 'FILE$', 'ATTRCOL$', 'CLU$', 'COL$', 'IND$', 'INDPART$', 'INDSUBPART$', 'LOB$', 'LOBFRAG$', 'PARTOBJ$', 'TAB$', 'TABPART$', 'TABSUBPART$', 'UNDO$')";
                      prepStmt = conn.prepareStatement(stmt);
                      
                      try{
                      	rs = prepStmt.executeQuery();
                      	if(rs != null && rs.next())
                      	{
                      	   if(rs.getInt(1) >= 19)
                      	   	  m_current.m_isCredentials=	false;
                        }
                      }catch(SQLException se){}
                      
                    }
                }
                
                if(m_current.m_isCredentials)
                {
                  String pattern = dbconfigBundle.getString("PRIV_CHECK1");
                  MessageFormat form = new MessageFormat(pattern);
                  sb.append(form.format(new String[]{getMonitorUser()}));
                }
            }
          }
        }
    } 
    finally
    {
      JDBCUtil.close(conn, prepStmt, rs);
    }
    return true;          
  }


  public Vector getTablespaces() throws SQLException
  {
    Vector tbsps = new Vector();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try
    {
      String sql = "SELECT tablespace_name, contents FROM sys.dba_tablespaces WHERE tablespace_name <> 'SYSTEM' AND status = 'ONLINE' ORDER BY tablespace_name ";

      pstmt = m_current.m_sysConn.prepareCall(sql);
      pstmt.clearParameters();

      rs = pstmt.executeQuery();

      while(rs.next() == true)
      {
        tbsps.addElement(new TablespaceObject(rs.getString(1),rs.getString(2)));
      }
    }finally
    {
      JDBCUtil.close(pstmt, rs);
    }

    return tbsps;
  }

  /**
   * Checks to see if a target that matches the instance that the user is
   * trying to configure already exists. Generally used to prevent duplicates
   * from being created.
   * @param conn A valid connection object.
   * @return True, there is a duplicate instance in the repository.
   * @exception SQLException The query failed.
   */
  public boolean checkDuplicateTarget(EMConnection conn)
    throws SQLException
  {
    boolean isDup = false;
    PreparedStatement prepStmt = null;
    ResultSet aRSet = null;
	try
	{
	    prepStmt = conn.prepareStatement("SELECT 1 FROM mgmt_targets WHERE target_name=? AND target_type=?");
	    prepStmt.setString(1, m_current.m_targetInst.getName());
	    prepStmt.setString(2, getTargetType());
	    aRSet = prepStmt.executeQuery();
	    while (aRSet != null && aRSet.next())
	    {
	        isDup = true;
	    }
    }
    finally
    { 
      JDBCUtil.close(prepStmt, aRSet);
    }
    return isDup;
  }

  private HashMap m_targetMetadata = null;

  public HashMap getTargetMetaData() throws CommException, NoSuchTargetException
  {
    if(m_targetMetadata != null)
      return m_targetMetadata;
    EMDClient client = 
      EMDClient.createRemoteEMDClient(m_current.m_emdURL);
    if(client == null)
      return null;
    TargetMetadata tm = null;
    if(m_isEdit)
      tm = client.getTargetMetadata(getTargetType(), m_current.m_targetInst.getName());
    else
      tm = client.getTargetMetadata(getTargetType());
    HashMap map = new HashMap();
    Vector metrics = tm.getMetrics();
    if(metrics != null)
    {
      int len = metrics.size();
      for(int i = 0; i < len; i++)
      {
        Metric metr = (Metric)metrics.elementAt(i);
        map.put(metr.getMetricId(), metr);
      }
    }
    m_targetMetadata = map;
    return map;
  }

  public boolean AlterDbmPasswordInDatabase() throws SQLException
  {	
    EMConnection syncConn = m_current.m_syncConn;
    String passwd = getSyncDbmPassword();
    boolean isChange = false;
    
    if ( (null == syncConn) || (null == passwd) || (0 == passwd.length()) )
    	return isChange;

    // a double quote would end the quoted password inside the statement
    if (passwd.indexOf('"') >= 0)
    	return isChange;
    
    PreparedStatement prepStmt = null;
    
    try
    {
       String stmt = "alter user dbsnmp identified by ";
       stmt = stmt +"\""+passwd+"\"";

       stmt = stmt + " account unlock";
       prepStmt = syncConn.prepareStatement(stmt);
    
       prepStmt.execute();
       syncConn.commit();
       isChange = true;
    }catch (SQLException e)
    {
    		throw e;
    }
    finally
    { 
      JDBCUtil.close(prepStmt);
    }
    return isChange;
  }	

  public String grantPrivs()
  {
    StringBuffer sbuf = new StringBuffer();
    if(!m_current.m_isCredentials)
      return sbuf.toString();
	
    if(m_current.m_sysConn == null)
      return sbuf.toString();
    
    PreparedStatement prepStmt = null;
    ResultSet rs = null;
    String stmt = "";
    try
    {
      if(!isUserIdentifier(m_current.m_monitorUser))
        throw new SQLException("invalid user name");
      if(m_current.m_isGE90)
      {
        stmt = "GRANT SELECT ANY DICTIONARY, OEM_MONITOR, ANALYZE ANY to "+
          m_current.m_monitorUser;
      }
      else
      {
        stmt = "GRANT SELECT_CATALOG_ROLE, OEM_MONITOR to "+
          m_current.m_monitorUser;
      }
      prepStmt = m_current.m_sysConn.prepareCall(stmt);
      prepStmt.execute();
      sbuf.append(stmt+"<br>");
      if(!m_current.m_isGE90)
      {
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.ts$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.seg$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.user$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.obj$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.sys_objects to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);	
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.file$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.attrcol$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.clu$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.col$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.ind$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.indpart$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.indsubpart$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.lob$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.lobfrag$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.partobj$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.tab$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.tabpart$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.tabsubpart$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
        JDBCUtil.close(prepStmt);
        stmt = "grant select on sys.undo$ to OEM_MONITOR";
        prepStmt = m_current.m_sysConn.prepareCall(stmt);
        prepStmt.execute();
        sbuf.append(stmt+"<br>");
      }
      m_current.m_sysConn.commit();
    }catch(SQLException e)
    {
     if(e != null)
   sbuf.append(e.toString()+"<br>");
    }
    finally
    {
      JDBCUtil.close(prepStmt, rs);
    }
    return sbuf.toString();
  }

  private static boolean isUserIdentifier(String name)
  {
    if(name == null || name.length() == 0)
      return false;
    int len = name.length();
    if(len > 2 && name.charAt(0) == '"' && name.charAt(len - 1) == '"')
      return name.substring(1, len - 1).indexOf('"') < 0 && name.indexOf('\u0000') < 0;
    if(!Character.isLetter(name.charAt(0)))
      return false;
    for(int i = 1; i < len; i++)
    {
      char ch = name.charAt(i);
      if(!Character.isLetterOrDigit(ch) && ch != '_' && ch != '$' && ch != '#')
        return false;
    }
    return true;
  }

  private boolean isSPfile()
  {
    boolean isSPfile = false;
    PreparedStatement prepStmt = null;
    ResultSet rs = null;
    String stmt = "";
    try
    {
      stmt = "select value from v$parameter where name = 'spfile'";
      prepStmt = m_current.m_sysConn.prepareCall(stmt);
      rs = prepStmt.executeQuery(stmt);
    
      if((rs != null )&&(rs.next()))
      {
        String value = rs.getString(1);
        if(value != null && !value.equals(""))
          isSPfile = true;
      }
    }catch(SQLException e)
    {
      isSPfile = false;
    }finally
    {
      JDBCUtil.close(prepStmt, rs);
    }
    return isSPfile;
  }
  
  public String alterJobQueue()
  {
    StringBuffer sbuf = new StringBuffer();
    String  stmt = "";
    PreparedStatement prepStmt = null;
    boolean hasSPfile = false;

    if(((m_current.m_jobQueue) > 0) || (m_current.m_sysConn == null) || 
    	(! "1".equals(getInstallPkgs())))
    	return sbuf.toString();
    try
    {
      stmt = "alter system set job_queue_processes = 2";
      if(m_current.m_sysConn.isVersionEqualOrHigher("9.0"))
      {
        hasSPfile = isSPfile();
      }
      if(hasSPfile)
      {
        stmt = stmt + " SCOPE=BOTH";
      }
      prepStmt = m_current.m_sysConn.prepareStatement(stmt);
      prepStmt.execute();
      sbuf.append(stmt+"<br>");
      if(!hasSPfile)
      {
        sbuf.append(dbconfigBundle.getString("JOB_ADVICE")+"<br>");
      }
      m_current.m_sysConn.commit();
    }catch(SQLException e)
    {
     if(e != null)
   sbuf.append(e.toString()+"<br>");
    }
    finally
    {
      JDBCUtil.close(prepStmt);
    }
    return sbuf.toString();
  }

  public TargetInstance getTargetInst()
  {
    return m_current.m_targetInst;
  }
  
  //Cluster related.
  public void setClusterHostsEmdUrls(Vector hosts, Vector emdUrls)
  {
    m_hosts = hosts;
    m_emdUrls = emdUrls;
    initHostName();
  }
  
  public Vector getHosts()
  {
    return m_hosts;
  }
  public String getHost()
  {
    return m_current.m_targetInst.getProperties().getValue("MachineName");
  }
  
  public void setReadOnlyProp(String propName, boolean isReadOnly)
  {
    if(m_current.m_cPropsList == null)
      return;
    for(int i = 0; i < m_current.m_cPropsList.getLength(); i++)
    {
      DictionaryData dd = (DictionaryData)(m_current.m_cPropsList.getItem(i));
      String name = (String)dd.selectValue(null, "propName");
      if(propName.equals(name))
      {
        dd.put("isReadOnly", new Boolean(isReadOnly));
      }
    }
  }
  
  protected void initHostName()
  {
        if (m_hosts == null || m_emdUrls == null)
        return;
        int indx = m_emdUrls.indexOf(m_current.m_emdURL);
        if (indx >= 0)
        {
            m_current.m_hostName = (String)m_hosts.elementAt(indx);
        }
    }

  public String getHostName()
  {
        return m_current.m_hostName;
  }

  public void setHostName(String newHostName)
  {
    if (!m_current.m_hostName.equals(newHostName))
      {
        m_current.m_hostName = newHostName;
       synchronizeEmdUrl();
      }
  }

  public boolean isHostNameReadOnly()
  {
        return m_current.m_isHostNameReadOnly;
  }

  public void setHostNameReadOnly(boolean bval)
  {
        m_current.m_isHostNameReadOnly = bval;
  }

   //Picks the emdUrl at the index of the current host name in the list of hosts.
   protected void synchronizeEmdUrl()
   {
        if (m_hosts == null || m_emdUrls == null)
        return;

        String mHost = getHostName();
        int indx = m_hosts.indexOf(mHost);
        if (indx >= 0)
        {
            m_current.m_emdURL = (String)m_emdUrls.elementAt(indx);
       }
    }

   public boolean isInCluster()
   {
        return (m_hosts != null);
  }

  private static final void logStackTrace(Throwable e)
  {
    StringWriter sw = new StringWriter(1000);
    e.printStackTrace(new PrintWriter(sw));
    m_log.error(sw.toString());
  }

  public void setClientLocale(Locale locale)
  {
    m_clientLocale = locale;
  }

  public Locale getClientLocale()
  {
    Locale locale = m_clientLocale;
    if(null == locale)
      locale = Locale.getDefault();
    return locale;
  }

  ResourceBundle getBundle(String name)
  {
    return ResourceBundle.getBundle(name, getClientLocale());
  }

  private boolean isEmpty(String value)
  {
    return null == value || 0 == value.length();
  }

  public boolean dbmPasswordHasChanged()
  {
    return !getDbmPassword().equals(m_originalDbmPassword);
  }

  public void setOriginalDbmPassword(String dbmPassword)
  {
    m_originalDbmPassword = dbmPassword;
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
