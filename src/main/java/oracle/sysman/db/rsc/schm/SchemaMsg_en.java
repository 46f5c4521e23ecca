/*
 * Serves English lookups entirely from SchemaMsg, adding no entries of its own.
 */
package oracle.sysman.db.rsc.schm;

public class SchemaMsg_en extends SchemaMsg
{
}
