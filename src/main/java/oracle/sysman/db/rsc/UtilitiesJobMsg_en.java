/*
 * Declares an empty subclass whose behavior comes entirely from UtilitiesJobMsg.
 */
package oracle.sysman.db.rsc;

public class UtilitiesJobMsg_en extends UtilitiesJobMsg
{
}
