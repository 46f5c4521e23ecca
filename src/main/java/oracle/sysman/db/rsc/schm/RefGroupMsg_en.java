package oracle.sysman.db.rsc.schm;

/**
 * Resource messages for refresh groups - English
 */

public class RefGroupMsg_en extends RefGroupMsg {
}
