/*
 * Holds one ASM disk's descriptive fields and I/O counters, loaded by position in populate, and
 * returns them as strings formatted for the locale given there. Derived getters compute sizes in
 * GB, average response time, throughput and total I/O from the stored counters. They return the
 * localized N/A text when a divisor would be zero. Before populate, every field is null or zero
 * and formatting uses the JVM default locale.
 */
package oracle.sysman.emo.adm.osm;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class MemberDisk
{
    private String name;
    private String label;
    private String path;
    private String fail_group;
    private String mount_status;
    private String header_status;
    private String mode_status;
    private String state;
    private String mount_date;
    private String create_date;
    private long reads;
    private long writes;
    private long read_errs;
    private long write_errs;
    private long bytes_read;
    private long bytes_written;
    private double read_time;
    private double write_time;
    private double total_mb;
    private double free_mb;
    private double avg_resp;
    private double throughput;
    private Locale m_locale = Locale.getDefault();

    /**
     * Lengths of the three arrays populate reads by position: 10 strings, 6 long counters and 4
     * doubles.
     */
    public static final int DISKDETAIL_COLUMN_COUNT = 10;
    public static final int READWRITE_COLUMN_COUNT = 6;
    public static final int OTHER_COLUMN_COUNT = 4;

    static Class dbMsgClass;

    /**
     * Arrays are read by fixed position with no length check, so a shorter array throws
     * ArrayIndexOutOfBoundsException. The order must match the assignments below: name first among
     * the strings, reads first among the longs, read_time first among the doubles.
     */
    public void populate(String[] columns, long[] longCols, double[] doubleCols, Locale locale)
    {
        name = columns[0];

        label = columns[1];

        path = columns[2];

        fail_group = columns[3];

        mount_status = columns[4];

        header_status = columns[5];

        mode_status = columns[6];

        state = columns[7];

        mount_date = columns[8];

        create_date = columns[9];

        reads = longCols[0];
        writes = longCols[1];
        read_errs = longCols[2];
        write_errs = longCols[3];
        bytes_read = longCols[4];
        bytes_written = longCols[5];

        read_time = doubleCols[0];
        write_time = doubleCols[1];
        total_mb = doubleCols[2];
        free_mb = doubleCols[3];

        // Later formatting and the N/A lookups use this locale.
        m_locale = locale;
    }

    public String getName()
    {
        return name;
    }

    public String getLabel()
    {
        return label;
    }

    public String getPath()
    {
        return path;
    }

    public String getFailGroup()
    {
        return fail_group;
    }

    public String getReads()
    {
        return getFormattedLong(reads);
    }

    public String getWrites()
    {
        return getFormattedLong(writes);
    }

    public String getReadErrors()
    {
        return getFormattedLong(read_errs);
    }

    public String getWriteErrors()
    {
        return getFormattedLong(write_errs);
    }

    public String getReadTime()
    {
        return getFormattedDouble(read_time);
    }

    public String getWriteTime()
    {
        return getFormattedDouble(write_time);
    }

    public String getMountStatus()
    {
        return mount_status;
    }

    public String getHeaderStatus()
    {
        return header_status;
    }

    public String getModeStatus()
    {
        return mode_status;
    }

    public String getState()
    {
        return state;
    }

    public String getMountDate()
    {
        return mount_date;
    }

    public String getCreateDate()
    {
        return create_date;
    }

    public String getTotalGB()
    {
        // Megabytes to gigabytes, so total_mb 2048 shows as 2.
        return getFormattedDouble(total_mb/1024);
    }

    public String getFreeGB()
    {
        return getFormattedDouble(free_mb/1024);
    }

    public String getAvgRespTime()
    {
        // Number of read and write operations.
        long nRIOps = reads + writes;

        // If there have been no read/write operations,
        // display N/A.  (Prevent divide by zero.)
        if (nRIOps == 0)
            return ResourceBundle.getBundle((dbMsgClass == null ?
                dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"):
                dbMsgClass).getName(), m_locale).getString("N_A");

        // Combined read and write time per operation, scaled by 1000: read_time 2.0 plus
        // write_time 1.0 over 1000 reads and 500 writes gives 3 / 1500 * 1000 = 2.
        return getFormattedDouble((read_time + write_time)/((double)nRIOps)*1000);
    }

    public String getAvgThroughput()
    {
        double time = read_time + write_time;

        // N/A when no time is recorded, avoiding a division by zero.
        if (time == 0)
            return ResourceBundle.getBundle((dbMsgClass == null ?
                dbMsgClass = loadClass("oracle.sysman.db.rsc.inst.DBMsg"):
                dbMsgClass).getName(), m_locale).getString("N_A");

        // Bytes per unit of recorded time, expressed in megabytes: 10,485,760 bytes over a time of
        // 2 gives 5.
        return getFormattedDouble(
            (bytes_read +bytes_written)/time/1024/1024);
    }

    public String getTotalIO()
    {
        // Sum of reads and writes with locale grouping, such as 1,500 in an English locale.
        return getFormattedLong((reads + writes));
    }

    public String getFormattedDouble(double x)
    {
        // A new NumberFormat on each call, capped at two fraction digits, so 2.0 prints as 2 and
        // 1.23456 as 1.23.
        NumberFormat nf = NumberFormat.getInstance(m_locale);
        nf.setMaximumFractionDigits(2);
        return nf.format(x);
    }

    public String getFormattedLong(long x)
    {
        return NumberFormat.getInstance(m_locale).format(x);
    }

    static Class loadClass( String s )
    {
        Class class1 = null;
        try
        {
            // As in DiskGroupsTableUI, a missing class surfaces as NoClassDefFoundError.
            class1 = Class.forName( s );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
        return class1;
    }
}
