package oracle.sysman.emo.perf.hist;

/**
 * The exception indicating that the statistic name
 * is not found.
 */
public class StatisticNameNotFoundException extends Exception
{
/**
 * Constructor
 * @param errorMessage
 */
public StatisticNameNotFoundException ( String errorMessage)
{
 super (errorMessage);
}
}
