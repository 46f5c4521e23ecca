/*
 * Declares an empty subclass, so all its behaviour comes from oracle_databaseMsg.
 */
package oracle.sysman.db.rsc;


public class oracle_databaseMsg_en extends oracle_databaseMsg
{
}
