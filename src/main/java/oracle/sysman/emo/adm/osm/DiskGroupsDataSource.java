/*
 * Loads one row per ASM disk group from V$ASM_DISKGROUP through the superclass query. It then
 * fills the member-disk and pending-operation counts from two grouped queries, matched by group
 * name. The version flag given at construction picks the query and decides whether offline disks
 * are checked. hasOfflineDisks reports false until populate has run.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

// A TwoDDataSource that populates the disk groups table.
public class DiskGroupsDataSource extends OSMObjectsDataSource
{
    /**
     * Set once in the constructor; it selects the query that reads USABLE_FILE_MB and
     * OFFLINE_DISKS, and turns on the offline check in populate.
     */
    private        boolean m_asmVerGE102 = false;

    /**
     * Order matches the SELECT list position by position; index 9 repeats NAME, so the group name
     * appears in two columns.
     */
    private  static String columnIDs[] =
    {
        "NAME",
        "STATE",
        "REDUNDANCY",
        "USABLE_FREE_GB",
        "SIZE_GB",
        "USED_GB",
        "USED_PERCENT",
        "MEMBER_DISK_COUNT",
        "PENDING_OPERATIONS",
        "NAME",
        "OFFLINE_DISKS"
    };

    /**
     * One type per entry of columnIDs, read through getColumnType, so col must lie between 0 and
     * 10 or the array access throws.
     */
    private        int columnTypes[] =
    {
        0,
        0,
        0,
        1,
        1,
        1,
        0,
        1,
        1,
        105,
        1
    };

    private static final int DISKS_COL_IDX = 7;
    private static final int PENDING_COL_IDX = 8;
    public  static final int OFFLINE_COL_IDX = 10;

    private boolean m_hasOfflineDisks = false;

    public DiskGroupsDataSource(Locale locale, boolean asmVerGE102)
    {
        // DECODE turns a zero TOTAL_MB into 1 so the percentage never divides by zero; TOTAL_MB
        // 2048 and FREE_MB 512 give 1.5 GB used and 75 percent. The older query returns a literal
        // 0 for usable space and offline disks, and both queries return '0' placeholders for the
        // two counts that populate fills in.
        super(asmVerGE102 ? "Select NAME, STATE, TYPE, USABLE_FILE_MB/1024, TOTAL_MB/1024, (TOTAL_MB - FREE_MB)/1024, " +
                    "((TOTAL_MB-FREE_MB)/DECODE(TOTAL_MB,0,1,TOTAL_MB))*100, " +
                    "'0', '0', NAME, OFFLINE_DISKS from V$ASM_DISKGROUP ORDER BY 1" :
                    "Select NAME, STATE, TYPE, 0, TOTAL_MB/1024, (TOTAL_MB - FREE_MB)/1024, " +
                    "((TOTAL_MB-FREE_MB)/DECODE(TOTAL_MB,0,1,TOTAL_MB))*100, " +
                    "'0', '0', NAME, 0 from V$ASM_DISKGROUP ORDER BY 1", columnIDs, locale);

        m_asmVerGE102 = asmVerGE102;
    }

    public int getColumnType(int col)
    {
        return columnTypes[col];
    }

   // Populates the disk group table.
    public void populate() throws SQLException
    {
        super.populate();

        // Groups with no running operation drop out of this join, so their pending column keeps
        // the '0' placeholder.
        List pending = emConnection.executeQuery("Select NAME, COUNT(*) from V$ASM_DISKGROUP, V$ASM_OPERATION "+
                    "WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_OPERATION.GROUP_NUMBER GROUP BY NAME "+
                    "ORDER BY 1", 2);

        List members = emConnection.executeQuery("Select V$ASM_DISKGROUP.NAME, COUNT(*) from V$ASM_DISKGROUP, "+
                    "V$ASM_DISK WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_DISK.GROUP_NUMBER GROUP BY "+
                    "V$ASM_DISKGROUP.NAME ORDER BY 1 ", 2);

        String[] row;
        String value;

        // Reset on every populate; once one group reports offline disks, the parse is skipped for
        // the remaining rows. A value that is not a whole number makes Integer.parseInt throw
        // NumberFormatException.
        m_hasOfflineDisks = false;
        for (int i = 0; i < getRowCount(); i++)
        {
            if (m_asmVerGE102 && !m_hasOfflineDisks)
            {
                value = (String) getDataAt(i, OFFLINE_COL_IDX);

                if (value != null && Integer.parseInt(value) > 0)
                    m_hasOfflineDisks = true;
            }

            // Every count row is compared against this row's trimmed name, so cost grows with
            // groups times result rows, and a later match overwrites an earlier one.
            for (int j = 0; j < members.size(); j++)
            {
                row = (String[]) members.get(j);

                value = (String) getDataAt(i, 0);

                if (value != null && value.trim().equals(row[0]))
                    setDataAt(i, DISKS_COL_IDX, row[1]);
            }

            for (int j = 0; j < pending.size(); j++)
            {
                row = (String[]) pending.get(j);

                value = (String) getDataAt(i, 0);

                if (value != null && value.trim().equals(row[0]))
                    setDataAt(i, PENDING_COL_IDX, row[1]);
            }
        }
    }

    public boolean isVersionGE102()
    {
        return m_asmVerGE102;
    }

    public boolean hasOfflineDisks()
    {
        return m_hasOfflineDisks;
    }
}
