// Stand-in for the network configuration library's profile: the parameters of sqlnet.ora.
package oracle.net.config;

import java.io.IOException;

import oracle.net.nl.NLException;
import oracle.net.nl.NLParamParser;
import oracle.net.nl.NVPair;

public class Profile
{
  private NLParamParser m_nlpa;

  /** The profile of the configuration; ProfileException when sqlnet.ora cannot be read. */
  public Profile(Config config) throws ProfileException
  {
    try
    {
      m_nlpa = config.getNlpa(Config.PROFILE);
    }
    catch (IllegalStateException e)
    {
      throw new ProfileException(1, e.getMessage());
    }
  }

  /** As above; the flag and the name are accepted for the callers' sake (one profile per configuration). */
  public Profile(Config config, boolean create, String name) throws ProfileException
  {
    this(config);
  }

  /** The parameter's value as written (an atom or a (...) list), or null. */
  public String getParameter(String name)
  {
    NVPair p = m_nlpa.getNLPListElement(name);
    return p == null ? null : p.valueToString();
  }

  /** Sets the parameter; a value that is not NV syntax is kept as a plain atom. */
  public void setParameter(String name, String value)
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
      m_nlpa.addNLPListElement(new NVPair(name, value));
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
