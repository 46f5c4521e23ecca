// Stand-in for the console framework's link that selects a named tab or global entry (host not available).
package oracle.sysman.emSDK.nav;

/**
 * A link known only by its name ("/", "targets", "pref" ...); the navigation code fills in text
 * and destination from the registered global links when it shows the path.
 */
public class SelectionLink extends Link
{
  public SelectionLink(String name)
  {
    setName(name);
  }
}
