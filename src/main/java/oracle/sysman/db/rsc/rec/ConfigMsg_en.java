/*
 * Gives English-locale lookups exactly the entries of ConfigMsg, adding none.
 */
package oracle.sysman.db.rsc.rec;

public class ConfigMsg_en extends ConfigMsg
{
}
