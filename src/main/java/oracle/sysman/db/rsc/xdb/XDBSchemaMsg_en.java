/*
 * Adds nothing to XDBSchemaMsg, so English lookups get exactly that class's messages.
 */
package oracle.sysman.db.rsc.xdb;

public class XDBSchemaMsg_en extends XDBSchemaMsg
{
}
