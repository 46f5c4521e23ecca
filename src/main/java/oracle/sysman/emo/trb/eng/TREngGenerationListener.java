/*
 * Defines the callbacks through which script generation reports how it ended: a final status, an
 * exception raised along the way, or both together with a code. The constants are grouped into two
 * sets for use with these calls.
 */
package oracle.sysman.emo.trb.eng;

//----------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------
// TREngGenerationListener receives script generation completion status and exceptions.
//----------------------------------------------------------------------------------------------
//----------------------------------------------------------------------------------------------
public interface TREngGenerationListener {

  /**
   * Final status values passed as the status argument of generationComplete.
   */
  static final int GENERATION_SUCCEEDED = 1;
  static final int GENERATION_FAILED = 2;
  static final int GENERATION_CANCELLED = 3;

  /**
   * Code values numbered 1 to 5 in order from NO_ERROR to ERROR, a separate set from the status
   * values above.
   */
  static final int NO_ERROR = 1;
  static final int INFORMATION = 2;
  static final int WARNING = 3;
  static final int RESOURCE_WARNING = 4;
  static final int ERROR = 5;

  void generationComplete (int status);
  void generationException (final Exception e);
  /**
   * Reports a status, a code and an exception in one call.
   */
  void generationComplete (int status, int generationCode, final Exception e);
}
