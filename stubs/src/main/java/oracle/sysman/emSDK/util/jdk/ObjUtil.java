// Stand-in for the console framework's object helper (host not available).
package oracle.sysman.emSDK.util.jdk;

/** Null-safe object helpers. */
public class ObjUtil
{
  private ObjUtil()
  {
  }

  /** True when both are null or the first equals the second. */
  public static boolean equals(Object first, Object second)
  {
    return (first == null) ? (second == null) : first.equals(second);
  }
}
