// Stand-in for the network configuration library's profile: the parameters of sqlnet.ora.
package oracle.net.config;

import java.io.IOException;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class Profile
{
  private NLParamParser m_nlpa;

  public Profile(Config config)
  {
    m_nlpa = config.getNlpa(Config.PROFILE);
  }

  /** As above; the flag and the name are accepted for the callers' sake (one profile per configuration). */
  public Profile(Config config, boolean create, String name)
  {
    this(config);
  }

  /** The parameter's value as written (an atom or a (...) list), or null. */
  public String getParameter(String name)
  {
    NVPair p = m_nlpa.getNLPListElement(name);
    return p == null ? null : p.valueToString();
  }

  public void setParameter(String name, String value) throws ProfileException
  {
    if (value == null)
    {
      remParameter(name);
      return;
    }
    try
    {
      m_nlpa.addNLPListElement(name + "=" + value);
    }
    catch (NLException e)
    {
      throw new ProfileException(1, e.getMessage());
    }
  }

  public void remParameter(String name)
  {
    m_nlpa.removeNLPListElement(name);
  }

  /** Writes sqlnet.ora. */
  public void save(Config config, boolean overwrite) throws ProfileException
  {
    try
    {
      config.save(Config.PROFILE);
    }
    catch (IOException e)
    {
      throw new ProfileException(3, e.getMessage());
    }
  }
}
