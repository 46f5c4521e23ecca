/*
 * Lazily creates one shared instance under a synchronized accessor; the class holds no other state
 * or methods.
 */
package oracle.sysman.emo.dist.streams.capture;

/**
 * Singleton for SQL generation on a Capture process
 */
public class CaptureSQLGenerator
{

  private static CaptureSQLGenerator s_CaptureSQLGenerator;

  private CaptureSQLGenerator()
  {
  }

  public static synchronized CaptureSQLGenerator getInstance()
  {
    if(s_CaptureSQLGenerator == null )
      s_CaptureSQLGenerator = new CaptureSQLGenerator();
    return s_CaptureSQLGenerator;
  }

}
