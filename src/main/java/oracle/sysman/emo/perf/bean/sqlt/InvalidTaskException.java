package oracle.sysman.emo.perf.bean.sqlt;

/**
 * A SQLTuningException that only passes its message to the parent.
 */
public class InvalidTaskException extends SQLTuningException
{
        public InvalidTaskException(String s)
    {
        super(s);
    }
}
