/*
 * A checked exception that carries only a message; the baseline reset and delete methods declare
 * it.
 */
package oracle.sysman.emo.perf.bean.sql;

public class ResponseException extends Exception
{
    public ResponseException(String msg)
    {
        super(msg);
    }
}
