/*
 * English-locale bundle that adds nothing; it inherits getContents, and so every text, from
 * WindowGroupMsg.
 */
package oracle.sysman.db.rsc.inst;

public class WindowGroupMsg_en extends WindowGroupMsg {
}
