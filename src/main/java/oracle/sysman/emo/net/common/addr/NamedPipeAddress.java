/*
 * Represents a named-pipe (NMP) address whose editable fields are SERVER and PIPE. A new instance
 * starts from ADDR_FORMAT with both values empty. The getters and setters read and write those
 * entries through the ProtocolAddress base, and getParams and getParamIDs feed the base class's
 * display and validation loops.
 */
package oracle.sysman.emo.net.common.addr;

import java.util.ResourceBundle;

import oracle.net.config.AddressConfig;

public class NamedPipeAddress extends ProtocolAddress 
{
  public static final String PROTOCOL_PREFIX   = "NMP";

  public static final String ADDR_FORMAT = "(ADDRESS=(PROTOCOL=" + PROTOCOL_PREFIX + ")" +
                                           "(SERVER=)" +
                                           "(PIPE=))";


  private final static String ADDR_PARAM_SERVER         = "SERVER";
  private final static String ADDR_PARAM_PIPE           = "PIPE";
  private static final String[] ADDR_PARAM              = {ADDR_PARAM_SERVER, ADDR_PARAM_PIPE};
  /**
   * Kept index-aligned with ADDR_PARAM, since toString and validate pair ADDR_PARAM[i] with bundle
   * key ADDR_PARAM_IDS[i].
   */
  private static final String[] ADDR_PARAM_IDS          = {"SERVER_FIELD", "PIPE_FIELD"};

  public NamedPipeAddress(AddressConfig addr) 
  {
    super(addr);
  }

  public NamedPipeAddress() 
  {
    super(ADDR_FORMAT);
  }

  public String getServer()
  { 
    return getParam(ADDR_PARAM_SERVER);
  }

  /**
   * A value the NV parser rejects is held aside and still returned by getServer.
   */
  public void setServer(String value)
  {
    setParam(ADDR_PARAM_SERVER, value);
  }
  public String getPipe()
  { 
    return getParam(ADDR_PARAM_PIPE);
  }
  public void setPipe(String value)
  {
    setParam(ADDR_PARAM_PIPE, value);
  }

  public String[] getParams() 
  {
    return ADDR_PARAM;
  }
  public String[] getParamIDs() 
  {
    return ADDR_PARAM_IDS;
  }

  protected String getProtocolString(ResourceBundle msgs) 
  {
    // Uses the NAMED_PIPES key, the same ID the base class lists among its protocols.
    return msgs.getString("NAMED_PIPES");
  }
}
