/*
 * String keys for diff messages. The value of each constant equals its own name, and every DiffMsg
 * table uses these constants as its lookup keys.
 */
package oracle.sysman.db.rsc.diff;

public class DiffMsgID
{
    public static final String CANNOT_READ_FILE1 = "CANNOT_READ_FILE1";
    public static final String CANNOT_READ_FILE2 = "CANNOT_READ_FILE2";
    public static final String NOT_FOUND_FILE1 = "NOT_FOUND_FILE1";
    public static final String NOT_FOUND_FILE2 = "NOT_FOUND_FILE2";
    public static final String READ_ERROR_FILE1 = "READ_ERROR_FILE1";
    public static final String READ_ERROR_FILE2 = "READ_ERROR_FILE2";
    public static final String NULL_POINTER_OBJECT1 = "NULL_POINTER_OBJECT1";
    public static final String NULL_POINTER_OBJECT2 = "NULL_POINTER_OBJECT2";
    /**
     * EXCEPTION is the only key not tied to a numbered file or object.
     */
    public static final String EXCEPTION = "EXCEPTION";
}
