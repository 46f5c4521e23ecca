/*
 * English bundle for the convert messages; it declares nothing, so every lookup is answered by
 * ConvertMsg.
 */
package oracle.sysman.db.rsc.convert;

public class ConvertMsg_en extends ConvertMsg
{
}
