/*
 * Empty subclass of DBGrpMsg that serves English locales with the inherited table.
 */
package oracle.sysman.db.rsc.inst;

public class DBGrpMsg_en extends DBGrpMsg
{
}
