/*
 * Gives English-locale lookups a bundle class that adds nothing to TRBMsg.
 */
package oracle.sysman.db.rsc.reorg;

public class TRBMsg_en extends TRBMsg
{

}
