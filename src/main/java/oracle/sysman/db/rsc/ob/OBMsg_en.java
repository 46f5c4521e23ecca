/*
 * Declares an English variant that inherits all its content from OBMsg unchanged.
 */
package oracle.sysman.db.rsc.ob;

public class OBMsg_en extends OBMsg
{
    public OBMsg_en()
    {
    }
}
