/*
 * Builds a shared DBObjectDescriptor for each storage object type served under the
 * /console/database/em2go/storage URLs, once when the class is initialized: datafiles, archived
 * logs, rollback segments, redo logs, and tablespaces in two query variants. Each descriptor
 * combines a listing SQL whose ? placeholders take a filter pattern, column names with a parallel
 * sizes array, a URL, the allowed operations, a command handler singleton, and MCW info that
 * carries the bind metadata. getDescriptor maps a type string to one of these static fields and
 * uses the connection's version to pick the tablespace variant. DBObjectsDataSourceEm2go calls it
 * with its own type and connection. getBeanClassForName loads each bean class while the
 * descriptors are built, so a missing class fails initialization of this class.
 */
package oracle.sysman.emo.adm.em2go;

import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectsMCWInfo;
import oracle.sysman.emo.adm.storage.datafile.DatafileCommandHandler;
import oracle.sysman.emo.adm.storage.datafile.DatafileDescriptor;
import oracle.sysman.emo.adm.storage.datafile.DatafileMCWInfo;
import oracle.sysman.emo.adm.storage.rbsegment.RbsegmentCommandHandler;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogCommandHandler;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceCommandHandler;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceMCWInfo;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * DBOjectDescriptorsEm2go maintains collection of DBObjectDescriptor instances.
 * Each DBObjectDescriptor keeps metadata for the corresponding
 * object type that is consistent across data sources.
 *
 */

public class DBObjectDescriptorsEm2go
{
    /**
     * Default column index for object name column in various database object list
     * (obtained by MCW). 
     */
    public static final int DEFAULT_NAME_OFFSET = 0;

    /**
     * Indicates that the data offset is not specified.
     */
    public static final int UNDEFINED_OFFSET = -1;


    /** Descriptor for datafiles. */
    public static DBObjectDescriptor s_datafileDesc;

    /** Descriptor for archived redo log files. */
    public static DBObjectDescriptor s_archivelogDesc;

    /** Descriptor for rollback segments. */
    public static DBObjectDescriptor s_rbsegmentDesc;

    /** Descriptor for tablespaces (Oracle 8.0) */
    public static DBObjectDescriptor s_tablespace80Desc;

    /** Descriptor for tablespaces */
    public static DBObjectDescriptor s_tablespaceDesc;

    /** Descriptor for redo log files. */
    public static DBObjectDescriptor s_redologDesc;


    /**
     * Initialize various object descriptors used by the application.
     */
    static
    {
        // Each block below reassigns these locals before constructing its descriptor, and each
        // block creates fresh names, sizes and operations arrays, so no two descriptors share
        // those arrays.
        String sql;
        String[] names;
        int[] sizes;
        String [] operations;
        int offset;
        DBObjectsMCWInfo mcwInfo;
        String url;
        String beanClass;

        //
        //datafile
        //
        String datafiles = "DATAFILES";
        // Three branches feed the datafile list. Permanent files get free space summed per file
        // from dba_free_space, with used equal to size minus free. Every permanent file appears
        // again with used fixed at 0. Temp files take used from v$temp_extent_pool bytes_cached.
        // The outer GROUP BY folds duplicate file rows into one by taking MAX of each formatted
        // column; the fixed-width formats make that text comparison follow the numbers, so a file
        // with free-space entries shows those figures instead of the zero row. Both sides of the
        // LIKE are upper-cased, so the pattern matches regardless of case.
        sql = "select c1,c2,c3,max(c4),max(c5),max(c6) from ( SELECT"
        +"  v.name c1," +
        " t.name c2," +
        " v.status c3," +
        " TO_CHAR(NVL(v.bytes / 1024   / 1024, 0), '99999990.000') c4 ," +
        "  TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) /1024/1024, 0),'99999999.999') c5," +
        " TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) / v.bytes * 100, 0), '990.00') c6" +
        " FROM (SELECT file_id, SUM(bytes) bytes  FROM sys.dba_free_space  GROUP BY file_id) s ," +
        "v$datafile v," +
        " sys.ts$ t" +
        " WHERE" +
        " ( (s.file_id  = v.file# ) and" +
        " t.ts# = v.ts# )" +
        " UNION  " +
        "  SELECT"+
        "  v.name c1 ," +
        " t.name c2," +
        " v.status c3," +
        " TO_CHAR(NVL(v.bytes / 1024 / 1024, 0), '99999990.000') c4," +
        "  TO_CHAR( 0,'99999999.999') c5," +
        " TO_CHAR( 0, '990.00') c6"+
        " From v$datafile v, sys.ts$ t where t.ts#=v.ts#" +
        " UNION "+
        " SELECT" +
        " d.file_name c1," +
        " d.tablespace_name c2," +
        " v.status c3," +
        " TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') c4," +
        " TO_CHAR(NVL(t.bytes_cached/1024/1024, 0),'99999999.999') c5," +
        " TO_CHAR(NVL(t.bytes_cached / d.bytes * 100, 0), '990.00') c6" +
        " FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v" +
        " WHERE t.file_id (+)= d.file_id AND (d.file_id = v.file#)  ) s where UPPER(c1) like UPPER(?) group by c1,c2,c3 order by 1";
        

        // One name per selected column, in SELECT order; the sizes array below has one entry per
        // name in the same order.
        names = new String[] {"FILENAME", "TABLESPACE", "STATUS", "SIZE_M", "USED_SIZE_M", "USED_PERCENT"};
        sizes = new int[] { 100, 100, 0, 1, 1, 1};
        operations = new String [] {"PLACE_ONLINE", "TAKE_OFFLINE"};

        url = "/console/database/em2go/storage/datafile";

        // Datafiles get the DatafileMCWInfo subclass, and further down a DatafileDescriptor. The
        // archive log, rollback segment and redo log types use the base classes, and the
        // tablespace types use TablespaceMCWInfo.
        mcwInfo= new DatafileMCWInfo(datafiles, sql, names, sizes, url);
        offset = 0;

        // Make first column SQL bindable parameter
        int [] argumentArray  = { 
            0
        };

        // The bind metadata has one entry per ? in the SQL, here the single pattern. The archive
        // log, rollback segment, tablespace and redo log blocks follow the same
        // one-entry-per-placeholder rule.
        mcwInfo.setSQLBindingMetadata(argumentArray);
        
        beanClass = "oracle.sysman.emo.adm.storage.datafile.Datafile";
        // getBeanClassForName returns the class named by beanClass, so getName gives the same
        // string back. The call still matters because it loads the class and throws
        // NoClassDefFoundError if the class is absent. The descriptor receives the type name
        // twice, UNDEFINED_OFFSET, the bean class name, the URL, the operations, the handler
        // singleton, the MCW info, the offset of 0 and a final -1.
        s_datafileDesc = new DatafileDescriptor("DATAFILE", "DATAFILE", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, DatafileCommandHandler.getInstance(), mcwInfo, offset, -1);


        //
        // archivelog
        //
        String archivelogs = "ARCHIVELOGS";
        // Each of the five placeholders stands for the name pattern. A pattern that begins and
        // ends with a backslash followed by a double quote is matched case-sensitively after
        // substr strips two characters from each end: for example \"arch%\" (9 characters) becomes
        // substr(?,3,5) = arch%. Any other pattern is compared with both sides upper-cased.
        // Deleted logs are left out, and the highest sequence number comes first.
        sql = "SELECT name, sequence#, thread#, first_change#, "
            + "to_char(first_time,'YYYY-MM-DD HH24:MI:SS') first_time, "
            + "to_char(completion_time,'YYYY-MM-DD HH24:MI:SS') completion_time "
            + "FROM v$archived_log "
            + "WHERE (( ? like '\\\"%\\\"' AND name like substr(?,3,length(?)-4)) "
            + "OR (? not like '\\\"%\\\"' AND UPPER(name) like UPPER(?))) "
            + "AND deleted='NO' ORDER BY 2 DESC";


        names = new String[] {"COL_NAME", "COL_SEQUENCE", "COL_THREAD", "COL_FIRST_CHANGE_NUM", "COL_FIRST_TIME", "COL_ARCHIVAL_TIME"};
        sizes = new int[] { 100, 0, 0, 0, 0, 0};
        // An empty array, so no operations are offered on archived logs.
        operations = new String [0];
        url = "/console/database/em2go/storage/archivelog";


        mcwInfo= new DBObjectsMCWInfo(archivelogs, sql, names, sizes, url);
        offset = 0;

        int [] params = { 0, 0, 0, 0 , 0};
        mcwInfo.setSQLBindingMetadata(params);
        
        beanClass = "oracle.sysman.emo.adm.storage.archivelog.Archivelog";
        s_archivelogDesc = new DBObjectDescriptor("ARCHIVELOG", "ARCHIVELOG", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, RbsegmentCommandHandler.getInstance(), mcwInfo, offset, -1);



        //
        // rbsegment
        //
        String rbsegments = "RB_SEGMENTS";
        // The outer join to v$rollstat keeps segments that have no statistics row, leaving their
        // statistic columns null. Segments whose names begin with _SYSSMU are left out. Nine
        // columns are selected, and the names array below labels the first five.
        sql = "SELECT r.segment_name, r.status, r.tablespace_name, "
            + "to_char(rs.extents), rs.rssize/1024/1024, rs.wraps, "
            + "rs.shrinks,  rs.hwmsize/1024/1024, rs.xacts "
            + "FROM sys.dba_rollback_segs r, v$rollstat rs "
            + "WHERE r.segment_name like ? AND r.segment_id = rs.usn (+) "
            + "AND substr(r.segment_name,1,7) != '_SYSSMU' "
            + "ORDER BY 1,2,3";


        names = new String[] {"NAME", "STATUS", "TABLESPACE", "EXTENTS", "SIZE_M"};
        sizes = new int[] { 100, 0, 0, 0, 0};
        // Among the descriptors built here, only rollback segments offer SHRINK.
        operations = new String [] {"PLACE_ONLINE", "TAKE_OFFLINE", "SHRINK"};
        url = "/console/database/em2go/storage/rbsegment";

        mcwInfo= new DBObjectsMCWInfo(rbsegments, sql, names, sizes, url);
        offset = 0;

        int [] argumentArray1  = { 
            0
        };

        mcwInfo.setSQLBindingMetadata(argumentArray1);

        beanClass = "oracle.sysman.emo.adm.storage.rbsegment.Rbsegment";
        s_rbsegmentDesc = new DBObjectDescriptor("RB_SEGMENT", "RB_SEGMENT", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, RbsegmentCommandHandler.getInstance(), mcwInfo, offset, -1);


        //
        // tablespace for Oracle 8.0
        //
        String tablespaces = "TABLESPACES";
        // Size is the sum of the tablespace's datafiles, and used is size minus summed free space,
        // both in MB. The outer joins with NVL give 0 for a tablespace that has no datafile or
        // free-space rows. For 100 MB allocated with 25 MB free, the row shows 100, 75 and 75
        // percent. The values stay unformatted numbers here, unlike in the 8.1 query.
        sql =  "SELECT  d.tablespace_name, NVL(a.bytes / 1024 / 1024, 0), "
            + "NVL((a.bytes - NVL(f.bytes, 0))/1024/1024, 0), "
            + "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), "
            + "d.contents, NVL(f.bytes, 0)/1024/1024 "
            + "FROM sys.dba_tablespaces d, "
            + "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "
            + "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "
            + "WHERE d.tablespace_name = a.tablespace_name(+) "
            + "AND d.tablespace_name = f.tablespace_name(+) " 
            + "and d.tablespace_name like ? "
            + " ORDER BY 1";


        // The name order here follows the column order of the SELECT, which returns the free
        // size last and unnamed.
        names = new String[] {"NAME", "SIZE_M", "USED_SIZE_M", "USED_PERCENT", "TYPE"};
        sizes = new int[] { 100, 1, 1, 1, 0};
        operations = new String [] {"PLACE_ONLINE", "TAKE_OFFLINE", "MAKE_READONLY", "MAKE_WRITABLE", "DELETE"};
        url = "/console/database/em2go/storage/tablespace";


        int [] argumentArray2  = { 
            0
        };

        mcwInfo= new TablespaceMCWInfo(tablespaces, sql, names, sizes, url);
        mcwInfo.setSQLBindingMetadata(argumentArray2);
        offset = 0;

        beanClass = "oracle.sysman.emo.adm.storage.tablespace.Tablespace";
        // Shares the TABLESPACE type name with s_tablespaceDesc; getDescriptor chooses between the
        // two by connection version.
        s_tablespace80Desc = new DBObjectDescriptor("TABLESPACE", "TABLESPACE", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, TablespaceCommandHandler.getInstance(), mcwInfo, offset, -1);

        //
        // tablespace for Oracle 8.1
        //
        sql =  "SELECT  d.tablespace_name, TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
            + "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99,999,999.999'), "
            + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00'), "
            + "d.contents, d.extent_management "
            + "FROM sys.dba_tablespaces d, "
            + "(select tablespace_name, sum(bytes) bytes from dba_data_files group by tablespace_name) a, "
            + "(select tablespace_name, sum(bytes) bytes from dba_free_space group by tablespace_name) f "
            + "WHERE d.tablespace_name = a.tablespace_name(+) "
            + "AND d.tablespace_name = f.tablespace_name(+) "
            + "AND NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') and d.tablespace_name like ? "
            + "UNION ALL "
            + "SELECT  d.tablespace_name, TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900'), "
            + "TO_CHAR(NVL(t.bytes, 0)/1024/1024,'99,999,999.999'), "
            + "TO_CHAR(NVL(t.bytes / a.bytes * 100, 0), '990.00'), "
            + "d.contents, d.extent_management "
            + "FROM sys.dba_tablespaces d, "
            + "(select tablespace_name, sum(bytes) bytes from dba_temp_files group by tablespace_name) a, "
            + "(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes from gv$sort_segment ss, sys.ts$ ts where ss.tablespace_name = ts.name group by ss.tablespace_name) t "
            + "WHERE d.tablespace_name = a.tablespace_name(+) "
            + "AND d.tablespace_name = t.tablespace_name(+) "
            + "AND d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY' and d.tablespace_name like ? "
            + "ORDER BY 1";


        // The 8.1 query splits out locally managed temporary tablespaces. All other tablespaces
        // use datafiles and free space as in the 8.0 query. Locally managed temporary ones take
        // their size from dba_temp_files and their used space from gv$sort_segment used_blocks
        // times the ts$ block size. Each UNION ALL branch has its own pattern placeholder, the
        // figures come back as TO_CHAR text with group separators, and extent_management fills the
        // added EXTENT_MGMT column.
        names = new String[] {"NAME", "SIZE_M", "USED_SIZE_M", "USED_PERCENT", "TYPE", "EXTENT_MGMT"};
        sizes = new int[] { 100, 1, 1, 1, 0, 0};
        operations = new String [] {"PLACE_ONLINE", "TAKE_OFFLINE", "MAKE_READONLY", "MAKE_WRITABLE", "DELETE"};
        url = "/console/database/em2go/storage/tablespace";


        // Two entries, one for the pattern placeholder in each UNION ALL branch.
        int [] argumentArray3  = { 
            0, 0
        };

        mcwInfo= new TablespaceMCWInfo(tablespaces, sql, names, sizes, url);
        mcwInfo.setSQLBindingMetadata(argumentArray3);
        offset = 0;

        beanClass = "oracle.sysman.emo.adm.storage.tablespace.Tablespace";
        s_tablespaceDesc = new DBObjectDescriptor("TABLESPACE", "TABLESPACE", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, TablespaceCommandHandler.getInstance(), mcwInfo, offset, -1);




        //
        // redolog
        //
        String redologs = "REDOLOGS";
        // group# is numeric, so LIKE compares its text form against the pattern. Status and
        // archived pass through NLS_INITCAP, and size is in KB. Of the eight selected columns, the
        // names array labels the first seven and leaves thread# unnamed.
        sql = "SELECT  group#, NLS_INITCAP(status), members, NLS_INITCAP(archived), "
            + "TO_CHAR((bytes / 1024),'99999990'), sequence#, first_change#, thread# "
            + "FROM v$log "
            + "WHERE group# LIKE ? "
            + "ORDER BY 1";


        names = new String[] {"GROUP", "STATUS", "NUM_MEMBERS", "ARCHIVED", "SIZE_K", "SEQUENCE", "FIRST_CHANGE_NUM"};
        sizes = new int[] { 100, 0, 1, 0, 1, 1, 1};
        operations = new String[] {"CLEAR_LOGFILE", "FORCE_CHECKPOINT", "SIZING_ADVICE", "SWITCH_LOGFILE"};
        url = "/console/database/em2go/storage/redolog";


        mcwInfo= new DBObjectsMCWInfo(redologs, sql, names, sizes, url);
        offset = 0;

        int [] argumentArray4  = { 
            0 
        };

        mcwInfo.setSQLBindingMetadata(argumentArray4);
        beanClass = "oracle.sysman.emo.adm.storage.redoLog.RedoLogBean";
        s_redologDesc = new DBObjectDescriptor("REDOLOG", "REDOLOG", UNDEFINED_OFFSET, getBeanClassForName(beanClass).getName(), url, operations, RedoLogCommandHandler.getInstance(), mcwInfo, offset, -1);
 
    }

    /**
     *  Gets descriptor for specified database object type.
     */
    public static DBObjectDescriptor getDescriptor(String type)
    {
        // Passing a null connection makes TABLESPACE resolve to the 8.0 descriptor.
        return getDescriptor(type, null);
    }

    /**
     * Returns one of the shared static descriptors itself. Matching is exact and case-sensitive,
     * and a null or unrecognized type yields null. For TABLESPACE, a connection whose
     * isVersionEqualOrHigher("8.1.5") returns true gets s_tablespaceDesc; a null connection or an
     * older version gets s_tablespace80Desc.
     */
    public static DBObjectDescriptor getDescriptor(String type, EMConnection emConnection)
    {
        DBObjectDescriptor descriptor = null;               

        if(type == null)
            descriptor = null;      
        else if(type.equals("ARCHIVELOG"))
            descriptor = s_archivelogDesc;
        else if(type.equals("RB_SEGMENT"))
            descriptor = s_rbsegmentDesc;
        else if(type.equals("TABLESPACE"))
            descriptor = emConnection != null && emConnection.isVersionEqualOrHigher("8.1.5") ? s_tablespaceDesc : s_tablespace80Desc;
        else if(type.equals("REDOLOG"))
            descriptor = s_redologDesc;
        else if(type.equals("DATAFILE"))
            descriptor = s_datafileDesc;
                      
        return descriptor; 
    }

    /**
     * Cache of loaded bean classes, one per known name; each field stays null until
     * getBeanClassForName first loads that name.
     */
    static Class datafileClass;
    static Class archivelogClass;
    static Class rbsegmentClass;
    static Class tablespaceClass;
    static Class redoLogBeanClass;

    /**
     * Loads the named bean class, caching the known descriptor bean classes.
     */
    static Class getBeanClassForName(String className) 
    {
        Class theClass = null;

        try
        {
            // Names are compared with ==, which matches only when the caller passes the same
            // String instance. The literals used in the static initializer are interned, so they
            // reach these branches, while an equal string built at run time falls through to the
            // uncached load at the end. Each branch loads its class on the first request and
            // returns the cached Class after that.
            if(className == "oracle.sysman.emo.adm.storage.datafile.Datafile" )
            {
                if(datafileClass != null)
                    theClass = datafileClass;
                else
                {
                    theClass =  Class.forName(className);
                    datafileClass = theClass;
                }
            }
            else if(className == "oracle.sysman.emo.adm.storage.archivelog.Archivelog" )
            {
                if(archivelogClass != null)
                    theClass = archivelogClass;
                else
                {
                    theClass =  Class.forName(className);
                    archivelogClass = theClass;
                }
            }
            else if(className == "oracle.sysman.emo.adm.storage.rbsegment.Rbsegment" )
            {
                if(rbsegmentClass != null)
                    theClass = rbsegmentClass;
                else
                {
                    theClass =  Class.forName(className);
                    rbsegmentClass = theClass;
                }
            }
            else if(className == "oracle.sysman.emo.adm.storage.tablespace.Tablespace" )
            {
                if(tablespaceClass != null)
                    theClass = tablespaceClass;
                else
                {
                    theClass =  Class.forName(className);
                    tablespaceClass = theClass;
                }
            }
            else if(className == "oracle.sysman.emo.adm.storage.redoLog.RedoLogBean" )
            {
                if(redoLogBeanClass != null)
                    theClass = redoLogBeanClass;
                else
                {
                    theClass =  Class.forName(className);
                    redoLogBeanClass = theClass;
                }
            }
            else
            {
                // Any other name is loaded on every call and is not cached.
                theClass =  Class.forName(className);
            }
        }

        catch (ClassNotFoundException e)
        {
            // Rethrown as an Error, so callers need no checked-exception handling. When thrown
            // while the static initializer runs, it aborts initialization of this class, and later
            // uses fail with NoClassDefFoundError.
            throw new NoClassDefFoundError(e.getMessage());
        }

        return theClass;
    }

}
