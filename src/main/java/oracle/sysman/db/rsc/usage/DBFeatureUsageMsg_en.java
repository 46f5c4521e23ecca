package oracle.sysman.db.rsc.usage;

/**
 * Contains text for DB Feature Usage Statistics.
 *
 */
public class DBFeatureUsageMsg_en extends DBFeatureUsageMsg
{
}
