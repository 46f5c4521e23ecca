package oracle.sysman.db.conn;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.ConnectionListenerManager;
import oracle.sysman.util.jdbc.ConnectionWrapper;

import org.apache.log4j.Category;

/**
 * This class serves as a wrapper for storing DB specific meta information for connecting
 * to a DB Instance.
 * This includes name, host name, port number, SID, user name, password and connection handle
 */
public class DBMetaConnection
{

  public DBMetaConnection(String targetName, String targetType)
  {
    setTargetName( targetName );
    setTargetType( targetType );
    m_cacheKeys = new HashSet();
  }

  /**
   * Used to set the target name
   *
   * @param targetName
   */
  public void setTargetName( String targetName )
  {
    m_targetName = targetName;
  }

  /**
   * Used to return the target name
   *
   * @return targetName
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  /**
   * Used to set the target type.
   *
   * @param targetType
   */
  public void setTargetType( String targetType )
  {
    m_targetType = targetType;
  }

  /**
   * Used to return the target type.
   *
   * @return targetType
   */
  public String getTargetType()
  {
    return m_targetType;
  }

  /**
   * Used to set the user name for the connection
   *
   * @param userName
   */
  public void setUsername( String userName )
  {
    m_username = userName;
  }

  /**
   * Used to return the user name for the connection
   *
   * @return the user name for the connection
   */
  public String getUsername()
  {
    return m_username;
  }

  /**
   * Used to set the password for the connection
   *
   * @param password the password
   */
  public void setPassword( String password )
  {
    m_password = password;
  }

  /**
   * Used to return the password for the connection
   *
   * @return the password for the connection
   */
  public String getPassword()
  {
    return m_password;
  }

  /**
   * Used to set the role for the connection
   *
   * @param role the user role
   */
  public void setRole( String role )
  {
    m_role = role;
  }

  /**
   * Used to return the role for the connection
   *
   * @return the user role
   */
  public String getRole()
  {
    return m_role;
  }

  public void setServiceName( String service )
  {
    m_serviceName = service;
  }

  /**
   * Null keys are ignored. The set is locked because purgeCachedObjects iterates it.
   */
  public void addCacheKey( Object key )
  {
    if ( key != null )
    {
      synchronized( m_cacheKeys )
      {
        m_cacheKeys.add(key);
      }
    }
  }

  /**
   * This method gets the cache manager service and purges all local cached objects
   *
   * @param session
   */
  public void purgeCachedObjects( HttpSession session )
  {
    // Every recorded key is removed from the session cache, then the set is emptied, so a second
    // call removes nothing.
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");

    synchronized( m_cacheKeys )
    {
        for( Iterator it = m_cacheKeys.iterator(); it.hasNext(); )
        {
          cacheManager.removeCachedObject(session,it.next().toString());
        }

        m_cacheKeys.clear();
    }
  }

  /**
   * Order matters: the first entry supplies the default SID and the default host:port:sid
   * descriptor.
   */
  public void addAddressList( String host, String port, String sid )
  {
    if ( m_addressList == null )
    {
      m_addressList = new ArrayList();
    }

    AddressEntry entry = new AddressEntry( host, port, sid );
    m_addressList.add(entry);
  }

  /**
   * Only looks in the connection cache, thin key first, then thick key if enabled. It never opens
   * a connection and returns null when nothing is cached.
   */
  public Connection lookupDBConnection()
  {
    Connection connection = null;
    Map connMap = _getConnectionMap();

    // Try the thin driver first
    String key = _getKey(null,false);
    connection = (Connection)connMap.get(key);

    if ( connection != null )
    {
      return connection;
    }

    // Only try the thick driver if it is enabled
    if ( DBConnectionFactory.tryThickJDBC() )
    {
      key = _getKey(null,true);
      connection = (Connection)connMap.get(key);

      if ( connection != null )
      {
        return connection;
      }
    }

    return connection;
  }

  /**
   * Returns a DB connection for the instance. A cached connection is returned
   * if there is one; otherwise a thin connection is attempted, then each entry
   * of the address list, then a thick connection if enabled.
   *
   * @return the Connection object representing the DB connection
   */
  public Connection getDBConnection() throws SQLException
  {
    SQLException sqlEx = null;
    Map connMap = _getConnectionMap();

    // Try the thin driver first
    String key = _getKey(null,false);
    Connection connection = (Connection)connMap.get(key);

    if ( connection != null )
    {
      return connection;
    }

    // Only try the thick driver if it is enabled
    if ( DBConnectionFactory.tryThickJDBC() )
    {
      key = _getKey(null,true);
      connection = (Connection)connMap.get(key);

      if ( connection != null )
      {
        return connection;
      }
    }

    // Thin attempt
    try
    {
      connection = getDBConnection(false);
    }
    catch( SQLException thinEx )
    {
      if ( s_log.isInfoEnabled() )
      {
        s_log.info("Thin connection failed");
        s_log.info(thinEx,thinEx);
      }

      sqlEx = thinEx;
    }

    // Thin success
    if ( connection != null )
    {
      return connection;
    }

    if ( m_addressList != null && m_addressList.size() > 0 )
    {
       // thin env, but connection failed, now use URL address scenario.
       for (int i = 0; i < m_addressList.size(); ++ i)
       {
          AddressEntry addressEntry = (AddressEntry)m_addressList.get(i);

          StringBuffer target = new StringBuffer();
          target.append(addressEntry.m_host);
          target.append(":");
          target.append(addressEntry.m_port);
          target.append(":");
          target.append(addressEntry.m_sid);

          // Each address becomes its own host:port:sid target. The descriptor is set before
          // connecting, so a failed attempt still leaves the last descriptor stored.
          String url = DBConnectionFactory.getJDBCURL(target.toString(), false, true);

          String descriptor = url;
          int index = url.indexOf(":@");
          // Keeps the part after "jdbc:...:" starting at "@", so stored descriptors carry no JDBC
          // prefix.
          if (url != null && url.startsWith("jdbc:") && index != -1)
             descriptor = url.substring(index+1);
          setDescriptor( descriptor );

          Properties connProps = DBConnectionFactory.createConnectionProperties( m_username,
            m_password, m_role );

          try
          {
             connection = DBConnectionFactory.getSharedFactory().createConnection(url, connProps);
          }
          catch( SQLException thinEx )
          {
            if ( sqlEx != null )
            {
              sqlEx.setNextException(thinEx);
            }
            else
            {
              sqlEx = thinEx;
            }

            if ( s_log.isInfoEnabled() )
            {
              s_log.info("ur=a connection also failed");
              s_log.info(thinEx,thinEx);
            }
          }

          // Url success
          if ( connection != null )
          {
              // Cached under the plain thin key, so later lookups return this connection without
              // retrying addresses.
              connMap.put( _getKey(null,false), connection );

              return connection;
          }
       }
    }

    // Only try the thick driver if it is enabled
    if ( DBConnectionFactory.tryThickJDBC() )
    {
      // Thick attempt
      try
      {
        connection = getDBConnection(true);
      }
      catch( SQLException thickEx )
      {
        if ( sqlEx != null )
        {
          sqlEx.setNextException(thickEx);
        }
        else
        {
          sqlEx = thickEx;
        }

        if ( s_log.isInfoEnabled() )
        {
          s_log.info("Thick connection failed");
          s_log.info(thickEx,thickEx);
        }
      }

      // Thick success
      if ( connection != null )
      {
        return connection;
      }
    }

    // Total failure
    if ( sqlEx != null )
    {
      throw sqlEx;
    }

    // Reached with null only when no route threw and none produced a connection.
    return connection;
  }

  public Connection getDBConnection(boolean oci)
    throws SQLException
  {
    return getDBConnection(null,oci);
  }

  public Connection getDBConnection(String instName)
    throws SQLException
  {
    return getDBConnection(instName, false);
  }

  /**
   * Connections are cached per instance and driver type. A new one is stored only if the factory
   * returns non-null.
   */
  public Connection getDBConnection(String instName, boolean oci)
    throws SQLException
  {
    String key = _getKey(instName,oci);
    Map connMap = _getConnectionMap();
    Connection connection = (Connection)connMap.get(key);

    if ( connection == null )
    {
      String connDesc = _formDescriptor(instName,oci);
      connection = DBConnectionFactory.getSharedFactory().createConnection(connDesc, m_username, m_password, m_role, oci);
      if ( connection != null )
      {
        connMap.put( key, connection );
      }
    }

    return connection;
  }

  public String getDescriptor()
  {
    return getDescriptor(null,false);
  }

  public String getDescriptor( String inst, boolean thick )
  {
    return _formDescriptor(inst,thick);
  }

  /**
   * This method sets the DB connection string/Connect Descriptor for an Instance.
   */
  public void setDescriptor( String descriptor )
  {
    setDescriptor(null,false,descriptor);
  }

  /**
   * This method sets the DB connection string/Connect Descriptor for an Instance.
   */
  public void setDescriptor( String inst, String descriptor )
  {
    setDescriptor(inst,false,descriptor);
  }

  /**
   * This method sets the DB connection string/Connect Descriptor for an Instance.
   */
  public void setDescriptor( String inst, boolean thick, String descriptor )
  {
    // Null instances map to the key "0null" or "1null", distinct from any instance name after the
    // prefix digit.
    String key = _getKey(inst,thick);

    if ( m_descriptor == null )
    {
      m_descriptor = new Hashtable();
    }

    if ( key != null && descriptor != null )
    {
      m_descriptor.put( key, descriptor );
    }
  }

  //This method is used to close and drop all cached connections
  public void disconnect()
    throws SQLException
  {
    SQLException exception = null;

    // Every cached connection is closed and removed from the map even if closing throws.
    // Exceptions are chained, the newest first.
    if ( m_connMap == null )
    {
      return;
    }

    for( Iterator it = m_connMap.keySet().iterator(); it.hasNext();  )
    {
      String key = (String)it.next();
      Connection connection = (Connection)m_connMap.get(key);

      try
      {
        connection.close();
      }
      catch( SQLException sqlEx )
      {
        if ( ( exception != null ) )
        {
          sqlEx.setNextException(exception);
        }

        exception = sqlEx;
      }

      it.remove();
    }

    if ( exception != null )
    {
      throw exception;
    }
  }
  
    /**
     * The new connection is created before the old ones are dropped, so a failed login leaves the
     * existing connections and credentials unchanged.
     */
    public Connection connectAs(String username, String password, String role, boolean oci)
    throws SQLException
    {
      // Create the logged in connection.
      String connDesc = _formDescriptor(null,oci);
      Connection connection = DBConnectionFactory.getSharedFactory().
        createConnection(connDesc, username, password, role, oci);
        
      // First disconnect the old user   
      try
      {
        this.disconnect();
      }
      catch( SQLException sqle )
      {
      }
      
      // Store the login info
      this.setUsername(username);
      this.setPassword(password);
      this.setRole(role);

      // Store off the connection.
      String key = _getKey(null,oci);
      Map connMap = _getConnectionMap();
      connMap.put(key, connection);

      return connection;
    }

  /**
   * Example: instance "orcl1" over thin gives "0orcl1"; no instance over thick gives "1null".
   */
  private String _getKey( String inst, boolean thick )
  {
    // The code for the connection type is intentionally placed at the
    // front of the string to reduce the chance of collisions.  It
    // is unlikely that the the connection types will collide, or be
    // the prefix of a larger string since we use them only at the
    // front of the key that has the instance name in it.
    return new StringBuffer().append(thick?"1":"0").append( inst ).toString();
  }

  /**
   * Starts from a descriptor set explicitly for this key, or from the target name (an empty stored
   * descriptor also falls back to it). Thick connections, and thin ones with a service name and no
   * instance, then get a full description built from the address list.
   */
  private String _formDescriptor( String inst, boolean thick )
  {
    String descriptor = m_targetName;
    String descriptorKey = _getKey(inst,thick);

    if ( m_descriptor != null && m_descriptor.get(descriptorKey) != null )
    {
      descriptor = (String)m_descriptor.get(descriptorKey);

      if ( descriptor.equals("") )
      {
        descriptor = m_targetName;
      }
    }

    // && binds tighter than ||, so this means: thick, or service name set with no instance.
    if ( thick || m_serviceName != null && inst == null )
    {
      String address = "";

      // Address(s)
      if ( m_addressList != null && m_addressList.size() > 0 )
      {
        String[] list = new String[m_addressList.size()];

        for( int i = 0; i < m_addressList.size(); i++ )
        {
          AddressEntry entry = (AddressEntry)m_addressList.get(i);

          list[i] = new StringBuffer()
            .append("(address=(host=").append(entry.m_host).append(")")
            .append("(protocol=tcp)(port=").append(entry.m_port).append("))").toString();
        }

        // Build the address part of the connect url
        address = list[0]; // The only or default address for the list
        if ( list.length > 1 )
        {
          // Address list
          String addrList = "(address_list=";

          // Add each address
          for( int i = 0; i < list.length; i++ )
          {
            addrList = new StringBuffer().append(addrList).append(list[i]).toString();
          }

          // Turn on load balancing if no instance is given
          if ( inst == null )
          {
            addrList = new StringBuffer().append(addrList).append("(load_balance=yes))").toString();
          }
          else
          {
            addrList = new StringBuffer().append(addrList).append(")").toString();
          }
          
          address = addrList;
        }
      }

      // Connect Data
      String connData = "(connect_data=";

      // Add instance if there is one
      if ( inst != null && m_serviceName != null )
      {
        connData = new StringBuffer().append(connData).append("(instance_name=").append(inst).append(")").toString();
      }

      // Service or SID
      if ( m_serviceName != null )
      {
        connData = new StringBuffer().append(connData).append("(service_name=").append(m_serviceName).append(")").toString();
      }
      else if ( m_addressList != null && m_addressList.size() > 0 )
      {
        // Grab the sid from the first address if the user has not specified one
        AddressEntry entry = (AddressEntry)m_addressList.get(0);
        connData = new StringBuffer().append(connData).append("(sid=").append(entry.m_sid).append(")").toString();
      }

      // Close the connect data
      connData = new StringBuffer().append(connData).append(")").toString();

      // Form the descriptor
      if ( !"".equals(address) )
      {
        descriptor = new StringBuffer()
          .append("(description=")
          .append(address)
          .append(connData)
          .append(")").toString();
      }
    }
    else if ( m_addressList != null && m_addressList.size() > 0 )
    {
      // A thin connection to a named instance uses the first entry whose SID matches, ignoring
      // case. If none matches, the stored descriptor or target name stays.
      if ( inst != null )
      {
        // See if we've got an instance specific entry in our address list
        for( int i = 0; i < m_addressList.size(); i++ )
        {
          AddressEntry entry = (AddressEntry)m_addressList.get(i);
          
          if ( entry != null && inst.equalsIgnoreCase( entry.m_sid ) )
          {
            descriptor = new StringBuffer()
              .append(entry.m_host).append(":")
              .append(entry.m_port).append(":")
              .append(entry.m_sid).toString();
            break;
          }
        }
      }
      else
      {
        // Use the first entry in the list if there is no instance
        AddressEntry entry = (AddressEntry)m_addressList.get(0);
        descriptor = new StringBuffer()
          .append(entry.m_host).append(":")
          .append(entry.m_port).append(":")
          .append(entry.m_sid).toString();
      }
    }

    return descriptor;
  }
  
  private Map _getConnectionMap()
  {
    if ( m_connMap == null )
    {
      // Created lazily and synchronized, since connections may be looked up and added from several
      // threads.
      m_connMap = Collections.synchronizedMap(new HashMap(11));
    }

    return m_connMap;
  }

  private String m_targetName;
  private String m_targetType;
  private String m_username;
  private String m_password;
  private String m_role;

  private Map m_connMap;
  private java.util.Hashtable m_descriptor = null;

  // Address entries (host, port, sid)
  private List m_addressList;

  // Service Name for RAC
  private String m_serviceName;

  // Keys of cached objects
  private Set m_cacheKeys;

  // Private inner class definitions ------------------------------------------

  private static class AddressEntry
  {
    // Address information
    public String m_host;
    public String m_port;
    public String m_sid;

    public AddressEntry( String host, String port, String sid )
    {
      m_host = host;
      m_port = port;
      m_sid = sid;
    }
  }

  static Class dbMetaConnectionClass;

  private static Category s_log = Category.getInstance(
      ((dbMetaConnectionClass != null)
      ? dbMetaConnectionClass
      : (dbMetaConnectionClass = classForName("oracle.sysman.db.conn.DBMetaConnection")))
      );

  static Class classForName(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (java.lang.ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  private static class DBConnectionFactory
  extends ConnectionFactory
  {
    /**
     * Lazy creation without locking, so concurrent first calls may each build a factory; the last
     * one assigned is kept.
     */
    public static ConnectionFactory getSharedFactory()
    {
      if ( s_sharedFactory == null )
      {
        s_sharedFactory = new DBConnectionFactory();
      }

      return s_sharedFactory;
    }

    // Return OracleConnection wrapper
    protected ConnectionWrapper getWrappedConnection(Connection conn)
    {
      return new DBConnectionWrapper((OracleConnection)conn,this);
    }

    // Private data ---------------------------------------------------------

    private static DBConnectionFactory s_sharedFactory = null;
  }

  private static class DBConnectionWrapper
  extends ConnectionWrapper
  {
    public DBConnectionWrapper(OracleConnection conn, ConnectionListenerManager listenerMgr)
    {
      super(conn,listenerMgr);
    }

    /**
     * Only cpu_count is cached per connection after its first read. Other parameters are queried
     * every time.
     */
    public Integer getDatabaseParameterInt(String param)
      throws SQLException
    {
      if ( "cpu_count".equalsIgnoreCase(param) )
      {
        if ( m_cpuCount == null )
        {
          m_cpuCount = super.getDatabaseParameterInt(param);
        }

        return m_cpuCount;
      }
      else
      {
        return super.getDatabaseParameterInt(param);
      }
    }

    // Private data ---------------------------------------------------------

    private Integer m_cpuCount = null;
  }

  // end private inner class definitions --------------------------------------
}
