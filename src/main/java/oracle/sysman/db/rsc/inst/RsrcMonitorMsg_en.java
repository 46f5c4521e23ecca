/*
 * Adds no entries, so every English lookup resolves through what RsrcMonitorMsg defines.
 */
package oracle.sysman.db.rsc.inst;

public class RsrcMonitorMsg_en extends RsrcMonitorMsg
{
}
