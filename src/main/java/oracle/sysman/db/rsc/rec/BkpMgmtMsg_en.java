/*
 * Declares a subclass that adds nothing, inheriting all behaviour from BkpMgmtMsg.
 */
package oracle.sysman.db.rsc.rec;

public class BkpMgmtMsg_en extends BkpMgmtMsg
{

    /**
     * Empty body, so only the superclass's no-argument constructor runs.
     */
    public BkpMgmtMsg_en()
    {
    }

}
