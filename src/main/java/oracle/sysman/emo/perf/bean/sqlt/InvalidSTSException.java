package oracle.sysman.emo.perf.bean.sqlt;

/**
 * A SQLTuningException that only passes its message to the parent.
 */
public class InvalidSTSException extends SQLTuningException
{
        public InvalidSTSException(String s)
    {
        super(s);
    }
}
