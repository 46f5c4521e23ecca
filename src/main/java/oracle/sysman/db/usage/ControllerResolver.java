package oracle.sysman.db.usage;

import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.sysman.db.adm.DBControllerResolver;

/**
 * Resolves the page controllers of the usage pages.
 *
 */
public class ControllerResolver extends DBControllerResolver {

  /***************************************************************************
   * The map of resolved controllers.
   **************************************************************************/
  private static Hashtable controllers = new Hashtable();
  
  /****************************************************************************
   * Constructs the class name of the page controller from a path.
   * @param path String.
   * @return String the name of the class.
   ****************************************************************************/
  protected String constructClassNameFromPath(String path) {
    // A path "/database/usage/usageHighWater" yields
    // "oracle.sysman.db.usage.UsageHighWaterController": the first token is dropped and the last
    // is title-cased with "Controller" appended. An empty last token would make substring(0,1)
    // throw.
    StringTokenizer tok = new StringTokenizer(path, "/", false);
    StringBuffer className = new StringBuffer("oracle.sysman.db");
    int tokens = tok.countTokens();
    for(int i=0; i<tokens; i++) {
      // The first path segment is replaced by the fixed "oracle.sysman.db" prefix, so it is
      // skipped rather than appended.
      if (i == 0) { // first token - consume but ignore
        tok.nextToken();
      } else {
        className.append(".");
        String token = tok.nextToken();
        if (i == (tokens-1)) { // last, so make Title case and
          // append "Controller"
          String first = token.substring(0,1);
          String rest = "";
          if (token.length() > 1) {
            rest = token.substring(1);
          }
          token = (new StringBuffer(first.toUpperCase()).append(rest)
                   .append("Controller")).toString();
        }
        className.append(token);
      }
    }
    return className.toString();
  }
}
