/*
 * Supplies a table of tablespaces to the DatabaseObjectsDataSource base. For each one it gives the
 * name, contents type, extent management, allocated size in megabytes, used over total megabytes,
 * and percent used. The base class receives the query and the column names; the connection is set
 * after the base is constructed.
 */
package oracle.sysman.emo.adm.storage.tablespace;

import oracle.sysman.emo.adm.DatabaseObjectsDataSource;
import oracle.sysman.util.jdbc.EMConnection;

public class TablespacesDataSource extends DatabaseObjectsDataSource
{

    /**
     * The first branch covers every tablespace except locally managed temporary ones, with used
     * space equal to data-file bytes minus free-space bytes. For example, 100 MB allocated with 25
     * MB free shows as 75/100 and 75.00 percent. The UNION ALL branch covers locally managed
     * temporary tablespaces: size comes from temp files, and used space is the sort segments' used
     * blocks times the block size. The (+) outer joins keep tablespaces that have no matching
     * rows, and NVL turns the missing sums into 0.
     */
    private static String sql =
                                "SELECT d.tablespace_name \"Name\", d.contents \"Type\", "
                               + "d.extent_management \"Extent Management\", "
                               + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') \"Size (M)\", "
                               + "TO_CHAR(NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024,'99999999.999') "
                               +"||'/'||TO_CHAR(NVL(a.bytes/1024/1024, 0), '99999999.999') \"Used (M)\", "
                               + "TO_CHAR(NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), '990.00') \"Used %\" "
                               + "FROM sys.dba_tablespaces d, "
                               + "(select tablespace_name, sum(bytes) bytes from dba_data_files "
                               + "group by tablespace_name) a, "
                               + "(select tablespace_name, sum(bytes) bytes from dba_free_space "
                               + "group by tablespace_name) f "
                               + "WHERE d.tablespace_name = a.tablespace_name(+) "
                               + "AND d.tablespace_name = f.tablespace_name(+) "
                               + "AND NOT (d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY') "
                               + "UNION ALL "
                               + "SELECT d.tablespace_name \"Name\", d.contents \"Type\", "
                               + "d.extent_management \"Extent Management\", "
                               + "TO_CHAR(NVL(a.bytes / 1024 / 1024, 0),'99,999,990.900') \"Size (M)\", "
                               + "TO_CHAR(NVL(t.bytes, 0)/1024/1024,'99999999.999') "
                               + "||'/'||TO_CHAR(NVL(a.bytes/1024/1024, 0),'99999999.999') \"Used (M)\", "
                               + "TO_CHAR(NVL(t.bytes / a.bytes * 100, 0), '990.00') \"Used %\" "
                               + "FROM sys.dba_tablespaces d, "
                               + "(select tablespace_name, sum(bytes) bytes from dba_temp_files "
                               + "group by tablespace_name) a, "
                               +"(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes "
                               +"from gv$sort_segment ss, sys.ts$ ts "
                               +"where ss.tablespace_name = ts.name group by ss.tablespace_name) t "
                               + "WHERE d.tablespace_name = a.tablespace_name(+) "
                               + "AND d.tablespace_name = t.tablespace_name(+) "
                               + "AND d.extent_management like 'LOCAL' AND d.contents like 'TEMPORARY'";

    /**
     * The names must match the quoted column aliases in the query, in the same order.
     */
    private static String[] columnNames =
                                          { "Name", "Type", "Extent Management", "Size (M)", "Used (M)", "Used %" };

    /**
     * The three descriptive columns get 0 and the three size columns get 1, indexed like
     * columnNames.
     */
    private int[] columnTypes =
                                { 0, 0, 0,
                                 1, 1, 1 };

    public TablespacesDataSource(EMConnection conn)
    {
        super(sql, columnNames);
        setEMConnection(conn);
    }

    /**
     * Valid indexes are 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
     */
    public int getColumnType(int colIdx)
    {
        return columnTypes[colIdx];
    }
}
