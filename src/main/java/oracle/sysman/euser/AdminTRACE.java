/*
 * Prints trace lines to standard output unless setDebug(false) has turned off the shared static
 * flag.
 */
package oracle.sysman.euser;

public class AdminTRACE {
  static boolean debugFlag = true;
  public static void out(String str) {
    if (debugFlag) {
      System.out.println (str);
    }
  }

  public static void setDebug(boolean b) {
    debugFlag = b;
  }
}
