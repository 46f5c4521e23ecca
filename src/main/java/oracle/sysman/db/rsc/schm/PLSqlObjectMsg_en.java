/*
 * English bundle for the _en suffix; it declares nothing and inherits everything from
 * PLSqlObjectMsg.
 */
package oracle.sysman.db.rsc.schm;

public class PLSqlObjectMsg_en extends PLSqlObjectMsg
{
}
