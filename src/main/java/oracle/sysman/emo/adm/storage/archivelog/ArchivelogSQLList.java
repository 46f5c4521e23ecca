package oracle.sysman.emo.adm.storage.archivelog;

/**
 * Static holder for all the SQL statements to get at the Archived Log from
 * DBOracle.
 * 
 */
public class ArchivelogSQLList
{
    /**
     * Column order must match the indexes read in ArchivelogInitializer.initialize: 2 and 3 give
     * the size, and 7 and 8 are read as the last change number and time.
     */
    public static final String ArchivelogDetails = "SELECT sequence#, blocks, block_size, completion_time, " + 
            "first_change#, first_time, next_change#, next_time " +
            "FROM v$archived_log WHERE name = ?";
}
