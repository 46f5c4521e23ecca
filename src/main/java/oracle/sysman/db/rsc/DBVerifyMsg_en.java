package oracle.sysman.db.rsc;

/**
 * Empty subclass, so English lookups resolve to the base bundle's contents.
 */
public class DBVerifyMsg_en extends DBVerifyMsg
{
  /* Do not make changes in this file. Modify DBVerifyMsg.java when in
   * need to add new resources
   */
}
