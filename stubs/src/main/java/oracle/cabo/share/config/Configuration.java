// Stand-in for the UI framework's configuration (framework not available).
package oracle.cabo.share.config;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * Settings of the UI framework, read from the servlet's and the web application's init
 * parameters, then from system properties.
 */
public class Configuration
{
  public Configuration(ServletConfig config, ServletContext context)
  {
    _config = config;
    _context = context;
  }

  public Object getProperty(String name)
  {
    String value = null;
    if (_config != null)
      value = _config.getInitParameter(name);
    if (value == null && _context != null)
      value = _context.getInitParameter(name);
    if (value == null)
      value = System.getProperty(name);
    return value;
  }

  private ServletConfig _config;
  private ServletContext _context;
}
