/*
 * Checked exception with a message, thrown when a tuning set name is missing.
 */
package oracle.sysman.emo.perf.bean.sqlt;

public class SQLTuningException extends Exception
{
    public SQLTuningException( String s )
    {
        super( s );
    }
    
}
