// Stand-in for the console framework's configuration service (console properties) (host not available).
package oracle.sysman.emSDK.conf;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Category;

/**
 * One per servlet context. The console's properties are read from the class-path resource
 * standin/console.properties when it exists; a system property of the same name wins.
 */
public class ConfigManager
{
  private static final Category s_log = Category.getInstance(ConfigManager.class.getName());
  private static final String ATTR = ConfigManager.class.getName();
  private static final String RESOURCE = "standin/console.properties";

  private final Properties m_props = new Properties();

  protected ConfigManager()
  {
    InputStream in = ConfigManager.class.getClassLoader().getResourceAsStream(RESOURCE);
    if (in != null)
    {
      try
      {
        m_props.load(in);
      }
      catch (IOException e)
      {
        s_log.warn("cannot read " + RESOURCE, e);
      }
      finally
      {
        try { in.close(); } catch (IOException e) { }
      }
    }
  }

  public static ConfigManager getInstance(ServletContext context)
  {
    if (context == null)
      return new ConfigManager();
    synchronized (context)
    {
      ConfigManager mgr = (ConfigManager) context.getAttribute(ATTR);
      if (mgr == null)
      {
        mgr = new ConfigManager();
        context.setAttribute(ATTR, mgr);
      }
      return mgr;
    }
  }

  /**
   * The console's configuration folder: property standin.config.dir, else target/console/config
   * under the working folder.
   */
  public String getConfigDirectory()
  {
    String dir = getProperty("standin.config.dir");
    return (dir != null) ? dir : new java.io.File("target/console/config").getAbsolutePath();
  }

  public String getProperty(String name)
  {
    if (name == null)
      return null;
    String value = System.getProperty(name);
    return (value != null) ? value : m_props.getProperty(name);
  }

  public String getProperty(String name, String defaultValue)
  {
    String value = getProperty(name);
    return (value == null) ? defaultValue : value;
  }

  public int getIntProperty(String name, int defaultValue)
  {
    String value = getProperty(name);
    if (value == null)
      return defaultValue;
    try
    {
      return Integer.parseInt(value.trim());
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  public boolean getBooleanProperty(String name, Boolean defaultValue)
  {
    String value = getProperty(name);
    if (value == null)
      return (defaultValue != null) && defaultValue.booleanValue();
    return "true".equalsIgnoreCase(value.trim());
  }
}
