// Stand-in for the console framework's attribute set of an admin-object component (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * Attributes of one part (component) of an admin object. They usually live inside the parent's
 * attributes, so the parent's original and current sets each hold their own copy.
 */
public class ComponentAttributes extends BaseAttributes
{
  public ComponentAttributes()
  {
    super();
  }
}
