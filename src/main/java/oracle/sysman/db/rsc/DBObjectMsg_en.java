package oracle.sysman.db.rsc;

/**
 * Empty subclass, so English lookups resolve to the base bundle's contents.
 */
public class DBObjectMsg_en extends DBObjectMsg
{
  /* Do not make changes in this file. Modify DBObjectMsg.java when in
   * need to add new resources
   */
}
