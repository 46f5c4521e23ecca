package oracle.sysman.dbTarget.db.emlOverride.mntr;

/**
 * Constants - common root of the constants of the monitoring pages (metric
 * details, notification rule preferences) that the page data objects
 * implement.
 */
public interface Constants
{
}
