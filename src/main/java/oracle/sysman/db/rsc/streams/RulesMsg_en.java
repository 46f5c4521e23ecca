/*
 * English bundle: inherits all behavior and content from RulesMsg, adding none.
 */
package oracle.sysman.db.rsc.streams;

public class RulesMsg_en extends RulesMsg
{
}
