/*
 * English bundle: inherits every key and value from the base bundle unchanged.
 */
package oracle.sysman.db.rsc;

/**
 * DBObjectCommandMsg_en.java
 * (English version)
 *
 */

public class DBObjectCommandMsg_en extends DBObjectCommandMsg
{
    public DBObjectCommandMsg_en()
    {
    }
}
