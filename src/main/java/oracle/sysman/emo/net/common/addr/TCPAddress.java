package oracle.sysman.emo.net.common.addr;

import java.util.ResourceBundle;

import oracle.net.config.AddressConfig;

//-----------------------------------------------------------------------------
/**
 * Represents a TCP address
 * Example:
 *<pre>
 *   (ADDRESS=(PROTOCOL=tcp)(HOST=localhost)(PORT=1521)
 *</pre>
 */
public class TCPAddress extends ProtocolAddress
{
  //---------------------------------------------------------
  // public constants
  //---------------------------------------------------------
  public static final String PROTOCOL_PREFIX = "TCP";

  /**
   * Parameter names as they appear inside the address descriptor, so they are also the keys passed
   * to getParam and setParam.
   */
  public static final String HOST_PARAM = "HOST";
  public static final String PORT_PARAM = "PORT";
  /**
   * Kept as a string because every parameter value in this class is handled as a string.
   */
  public static final String DEFAULT_PORT = "1521";

  /**
   * These two names make up the advanced parameter list returned by getAdvParams.
   */
  public static final String TOTAL_SEND_BUF_PARAM = "SEND_BUF_SIZE";
  public static final String TOTAL_RECV_BUF_PARAM = "RECV_BUF_SIZE";

  //---------------------------------------------------------
  // private static data members
  //---------------------------------------------------------
  private static final String ADDR_PARAM[] =
  { 
    HOST_PARAM,
    PORT_PARAM
  };
  /**
   * Resource IDs line up by index with ADDR_PARAM; AddressesUI reads the label at position k for
   * the parameter at position k. Reordering one array without the other mislabels the values.
   */
  private static final String ADDR_PARAM_IDS[] =
  { 
    "HOST_FIELD", 
    "PORT_FIELD"
  };

  private static final String ADV_ADDR_PARAM[] =
  { 
    TOTAL_SEND_BUF_PARAM, 
    TOTAL_RECV_BUF_PARAM
  };

  private static final String ADV_ADDR_PARAM_IDS[] =
  {
    "TOTAL_RECV_BUF_FIELD", 
    "TOTAL_RECV_BUF_FIELD"
  };

  //---------------------------------------------------------
  // Constructors
  //---------------------------------------------------------

  /**
   * Constructs a TCPAddress object based upon 
   * the specified AddressConfig
   * 
   * @param ac AddressConfig
   */
  public TCPAddress(AddressConfig ac)
  {
    // The descriptor comes entirely from the existing configuration entry; no default HOST or PORT
    // is added here.
    super(ac);
  }

  /**
   * Constructs a TCPAddress object with
   * minimal default parameters
   */
  public TCPAddress()
  {
    // Passes through the protected constructor so that TCPSAddress can reuse the same descriptor
    // layout with its own protocol name.
    this(PROTOCOL_PREFIX);
  }

  /**
   * Constructs a TCPAddress object with the specified protocol
   * minimal default parameters have been set
   */
  protected TCPAddress(String protocol)
  {
    // getFormat is static because it runs before the superclass is constructed, when no instance
    // state is available.
    super(getFormat(protocol));
  }

  /**
   * helper method for constructor
   *
   * @return String
   */
  protected final static String getFormat(String protocol)
  {
    // Builds a descriptor with empty HOST and PORT values. For "TCP" it gives
    // (ADDRESS=(PROTOCOL=TCP)(HOST=) (PORT=)). The protocol string is inserted as given, with no
    // check.
    return "(ADDRESS=" +
      "(PROTOCOL=" + protocol + ")" +
      "(" +  HOST_PARAM  + "=)" +
      " (" + PORT_PARAM  + "=))";
  }

  //---------------------------------------------------------
  // custom methods
  //---------------------------------------------------------

  /**
   * Returns the current HOST setting
   *
   * @return String
   */
  public String getHost()
  {
    return getParam(HOST_PARAM);
  }

  /**
   * Sets the HOST parameter
   * @param n String
   */
  public void setHost(String n)
  {
    setParam(HOST_PARAM, n);
  }

  /**
   * Returns the current PORT setting
   * @return String
   */
  public String getPort()
  {
    return getParam(PORT_PARAM);
  }

  /**
   * sets the PORT parameter
   * @param p String or null for no parameter
   */
  public void setPort(String p)
  {
    setParam(PORT_PARAM, p);
  }

  /**
   * Returns the current SEND_BUF setting
   * @return String
   */
  public String getSendBuf()
  {
    return getParam(TOTAL_SEND_BUF_PARAM);
  }

  /**
   * Sets TOTAL_SEND_BUF parameter
   * @param sb String
   */
  public void setSendBuf(String sb)
  {
    setParam(TOTAL_SEND_BUF_PARAM, sb);
  }

  /**
   * Returns the current RECV_BUF setting
   * @return String
   */
  public String getRecvBuf()
  {
    return getParam(TOTAL_RECV_BUF_PARAM);
  }

  /**
   *Sets TOTAL_RECV_BUF parameter
   * @param rb String
   */
  public void setRecvBuf(String rb)
  {
    setParam(TOTAL_RECV_BUF_PARAM, rb);
  }

  //-----------------------------------------------------------------------------
  /**
   * Gets a list of parameters for this Config type.
   * 
   * @return parameter list
   */

  public String[] getParams()
  {
    // Returns the shared static array itself, so a caller that writes into it changes the list for
    // every TCPAddress.
    return ADDR_PARAM;
  }

  //-----------------------------------------------------------------------------
  /**
   * Gets a list of parameter IDs for this Config type.
   * 
   * @return parameter ID list
   */

  public String[] getParamIDs()
  {
    return ADDR_PARAM_IDS;
  }
  
//-----------------------------------------------------------------------------
  /**
   * Gets a list of advanced parameter to display for this Config type.
   * 
   * @return parameter list
   */

  public String[] getAdvParams()
  {
    return ADV_ADDR_PARAM;
  }

  //-----------------------------------------------------------------------------
  /**
   * Gets a list of advanced parameter IDs for this Config type.
   * 
   * @return parameter ID list
   */

  public String[] getAdvParamIDs()
  {
    return ADV_ADDR_PARAM_IDS;
  }

  //---------------------------------------------------------
  // protected methods
  //---------------------------------------------------------
  protected String getProtocolString(ResourceBundle bundle)
  {
    // Looks up the display name under "TCP". getString throws MissingResourceException if the
    // bundle has no such key.
    return bundle.getString(PROTOCOL_PREFIX);
  }
}
