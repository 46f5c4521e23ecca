// Stand-in for the console framework's base class of admin-object attribute sets (framework not available).
package oracle.sysman.emSDK.admObj;

/**
 * A set of values describing one admin object or one part of it. An object keeps two sets, the
 * original (as loaded) and the current (as edited); the original is made with clone().
 * The copy is shallow: subclasses that hold nested attribute sets or lists clone those
 * themselves after calling super.clone().
 */
public class BaseAttributes implements Cloneable
{
  public BaseAttributes()
  {
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Cannot happen: this class is Cloneable.
      throw new InternalError(e.getMessage());
    }
  }
}
