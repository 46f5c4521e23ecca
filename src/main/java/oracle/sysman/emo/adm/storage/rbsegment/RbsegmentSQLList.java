/*
 * Holds the SQL text for rollback segment queries and statements as constants. The queries bind
 * the segment name to a single ? placeholder. The ALTER templates use %s slots that callers fill
 * in order, for example through doSubs.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

/**
 * All SQL statement related to Rollback Segements
 */
public class RbsegmentSQLList
{

    /**
     * Initial and next extents are divided by 1024, so they come back in KB.
     */
    public static final String RbsegmentDetails = "SELECT a.status, a.tablespace_name, a.owner, a.initial_extent/1024, a.next_extent/1024, a.min_extents, a.max_extents, b.EXTENT_MANAGEMENT, b.ALLOCATION_TYPE, b.SEGMENT_SPACE_MANAGEMENT "   + 
                          "FROM sys.dba_rollback_segs a, dba_tablespaces b "+
                           "WHERE b.TABLESPACE_NAME=a.tablespace_name and a.segment_name = ?";

    /**
     * HWMSIZE is divided by 1024*1024 and is reported in MB.
     */
    public static final String RbsegmentStatDetails = "select WRAPS, SHRINKS,  HWMSIZE/(1024*1024), XACTS "   + 
                               "from v$rollstat a, v$rollname b " + 
                               "where  a.USN=b.USN  and b.NAME = ?"; 


     public static final String RbsegmentOptSize = "SELECT v.optsize/1024 " +
                                      "FROM v$rollstat v, v$rollname n "+
                                      "WHERE n.usn = v.usn " +
	                              "AND n.name = ?"; 

     public static final String TakeOffline ="ALTER ROLLBACK SEGMENT \"%s\" OFFLINE"; 

     public static final String PlaceOnline ="ALTER ROLLBACK SEGMENT \"%s\" ONLINE"; 

     public static final String Shrink ="ALTER ROLLBACK SEGMENT \"%s\" SHRINK"; 
     /**
      * Appended after Shrink: the first %s is the size and the second is the unit suffix, so 10
      * and "M" give " TO 10M".
      */
     public static final String ShrinkToSize =" TO %s%s"; 

     /**
      * Takes no bind parameters and returns the undo_management parameter value.
      */
     public static final String GetUndoManagementMode = "select value from v$parameter where name = 'undo_management'"; 

}
