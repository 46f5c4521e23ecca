package oracle.sysman.db.rsc.rprt;

/**
 * English bundle; takes its resources from RulesMsg unchanged.
 */
public class RulesMsg_en extends RulesMsg
{
}
