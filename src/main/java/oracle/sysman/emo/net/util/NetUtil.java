package oracle.sysman.emo.net.util;

import java.util.Locale;

import oracle.sysman.emo.net.LDAPLogin;

/**
 * Helpers shared by the network configuration pages: field checks and the naming feature.
 */
public class NetUtil
{
  private NetUtil()
  {
  }

  /** A non-negative whole number, e.g. a port or a buffer size. */
  public static boolean isValidNumber(String value)
  {
    if (value == null)
      return false;
    String v = value.trim();
    if (v.length() == 0 || v.length() > 18)
      return false;
    for (int i = 0; i < v.length(); i++)
      if (!Character.isDigit(v.charAt(i)))
        return false;
    return true;
  }

  /**
   * A name for the network files (host, service, instance, ...): letters, digits and
   * . _ - $ # only, no blanks, parentheses, equal signs or quotes.
   */
  public static boolean isValidName(String value)
  {
    if (value == null)
      return false;
    String v = value.trim();
    if (v.length() == 0)
      return false;
    for (int i = 0; i < v.length(); i++)
    {
      char c = v.charAt(i);
      if (!(Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '-' || c == '$' || c == '#'))
        return false;
    }
    return true;
  }

  /** Service names (and the directory naming that needs them) can be administered. */
  public static boolean isServiceNameSupported()
  {
    return true;
  }

  /** A new handler of the network files and the directory. */
  public static ServiceNameFeatureInterface getServiceNameFeatureInterface()
  {
    return new ServiceNameFeature();
  }

  /** A new login bean for the directory server. */
  public static Object getLDAPLogin(Locale locale)
  {
    LDAPLogin login = new LDAPLogin();
    if (locale != null)
      login.setLocale(locale);
    return login;
  }

  /**
   * The work object of the progress page shown while the network files are read: its only
   * step has nothing left to do once the page is shown, the files are read when the page
   * returns.
   */
  public static class ProcessingCode
  {
    private boolean m_done = false;

    public ProcessingCode()
    {
    }

    public void methodForTheOnlyStep()
    {
      m_done = true;
    }

    public boolean isDone()
    {
      return m_done;
    }
  }
}
