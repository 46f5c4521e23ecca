/*
 * Checked exception that carries only a message string.
 */
package oracle.sysman.emo.perf.hist;

public class KeyNotFoundException extends Exception
{
	public KeyNotFoundException( String s )
	{
		super( s );
	}
}
