/*
 * Declares an English-suffixed subclass of SqlAccessMsg that adds no members and inherits
 * everything.
 */
package oracle.sysman.db.rsc.sqla;

public class SqlAccessMsg_en extends SqlAccessMsg {}
