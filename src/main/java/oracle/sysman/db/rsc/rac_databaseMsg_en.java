/*
 * Empty English bundle: each lookup falls through to rac_databaseMsg's inherited contents.
 */
package oracle.sysman.db.rsc;

public class rac_databaseMsg_en extends rac_databaseMsg
{
}
