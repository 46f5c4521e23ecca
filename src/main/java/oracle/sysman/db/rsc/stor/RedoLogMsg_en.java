package oracle.sysman.db.rsc.stor;

/**
 * English (default) translation for redo log messages.
 */
public class RedoLogMsg_en extends RedoLogMsg
{

}
