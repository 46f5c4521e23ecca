// Stand-in for the console framework's attribute set of a top-level admin object (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * Attributes of a top-level admin object. The name is a plain field: initializers read it to find
 * the object, and SQL generators compare the current and original names to detect a rename.
 */
public class Attributes extends BaseAttributes
{
  public String name = null;

  public Attributes()
  {
    super();
  }
}
