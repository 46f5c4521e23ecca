package oracle.sysman.emo.perf.bean.sesn;

/*
 * This class holds all of the SQL statements used
 * in the package
 */
public class SessionDetailsSQLList
{
    /**
     * Format strings filled with %s placeholders before being run.
     */
    public static final String UpdateResumableTimeout =  	    
	   "BEGIN\n dbms_resumable.set_session_timeout(%s,%s);\n END;";

    public static final String AbortSuspendedStmt =
	    "BEGIN\n dbms_resumable.abort(%s);\n END;";
}
