/*
 * Empty subclass that inherits getContents, so English lookups get exactly the base CommonMsg
 * rows.
 */
package oracle.sysman.db.rsc.net.common;

public class CommonMsg_en extends CommonMsg {}
