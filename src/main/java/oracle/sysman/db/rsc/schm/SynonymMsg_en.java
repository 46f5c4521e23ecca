/*
 * Serves SynonymMsg's English table unchanged for the en locale.
 */
package oracle.sysman.db.rsc.schm;

public class SynonymMsg_en extends SynonymMsg
{
}
