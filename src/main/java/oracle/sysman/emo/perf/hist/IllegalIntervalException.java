package oracle.sysman.emo.perf.hist;

/**
 * Thrown when an interval is not valid.
 */

public class IllegalIntervalException
  extends Exception
{
  /**
   * The explanation becomes the exception message.
   */
  public IllegalIntervalException (String explanation) {
    super(explanation);
  }

}
