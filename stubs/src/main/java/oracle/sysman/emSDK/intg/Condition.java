// Stand-in for the console framework's condition of a related link (host not available).
package oracle.sysman.emSDK.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

/**
 * Decides whether a related link applies to a page, given the page's data (metric, column, ...).
 */
public interface Condition
{
  boolean isSatisified(ServletContext context, ServletRequest request, String property, Map configData);
}
