/*
 * Checked exception that carries only a message string.
 */
package oracle.sysman.emo.perf.hist;

public class InternalDataServiceException extends Exception
{
	public InternalDataServiceException( String s )
	{
		super( s );
	}
}
