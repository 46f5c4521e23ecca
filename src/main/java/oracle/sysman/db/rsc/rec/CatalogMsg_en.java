/*
 * Declares a subclass that adds nothing, inheriting all behavior from CatalogMsg.
 */
package oracle.sysman.db.rsc.rec;

public class CatalogMsg_en extends CatalogMsg
{
}
