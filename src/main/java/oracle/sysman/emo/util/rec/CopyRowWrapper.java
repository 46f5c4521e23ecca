/*
 * Turns one query row of file-copy data into a CopyRow for display in a copies table. The
 * constructor reads the string array by the SQL_COL_* positions, reformats the completion,
 * keep-until and checkpoint times through the inherited timestampToTime, and fills in localized
 * texts. getColumnDataAt then gives the table eight of the stored values by display column, in an
 * order that differs from the SQL column order.
 */
package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.ResourceBundle;

class CopyRowWrapper extends RowWrapper {
    /**
     * Positions in the incoming row. The array needs at least 11 elements, and 15 when the file
     * type is DATAFILE, because indexes 11 to 14 are read only for data files.
     */
    public static final int SQL_COL_PKEY = 0;

    public static final int SQL_COL_FILE_TYPE = 1;

    public static final int SQL_COL_FNAME = 2;

    public static final int SQL_COL_BYTES = 3;

    public static final int SQL_COL_TAG = 4;

    public static final int SQL_COL_COMPLETION_TIME = 5;

    public static final int SQL_COL_STATUS = 6;

    public static final int SQL_COL_KEEP = 7;

    public static final int SQL_COL_KEEP_UNTIL = 8;

    public static final int SQL_COL_DF_FILE_NUM = 9;

    public static final int SQL_COL_DF_COMPRESSED = 10;

    public static final int SQL_COL_DF_TABLESPACE = 11;

    public static final int SQL_COL_DF_CREATION_CHANGE = 12;

    public static final int SQL_COL_DF_CHECKPOINT_CHANGE = 13;

    public static final int SQL_COL_DF_CKP_MOD_TIME = 14;

    private CopyRow row;

    public CopyRowWrapper(String[] aRow, ResourceBundle bundle, DateFormat df) {
        super();
        row = new CopyRow();
        
        // Set the date format for this class and its supertypes
        setDateFormat(df);

        row.pkey = aRow[SQL_COL_PKEY];
        row.contents = aRow[SQL_COL_FILE_TYPE];
        row.fname = aRow[SQL_COL_FNAME];
        row.size = aRow[SQL_COL_BYTES];
        row.tag = aRow[SQL_COL_TAG];
        row.completion_time = aRow[SQL_COL_COMPLETION_TIME];
        try
        {
          // If conversion throws, the raw text assigned above is kept.
          row.completion_time = timestampToTime(row.completion_time);
        }
        catch (Exception e) 
        {
        	// if some failure occurs, it can be ignored for displaying the value.
        }
        row.status = aRow[SQL_COL_STATUS];
        row.keep = aRow[SQL_COL_KEEP];

        String keepUntilTime = aRow[SQL_COL_KEEP_UNTIL];
        // A keep value of YES with no keep-until time shows the FOREVER text; with a time, it
        // shows that time, reformatted when possible. Any other keep value is shown as it came.
        if ("YES".equalsIgnoreCase(row.keep)) {
            if (keepUntilTime == null) {
                row.keep = bundle.getString("FOREVER");
            } else {
            	row.keep = keepUntilTime;
                try {
                	row.keep = timestampToTime(row.keep);
                  }
                  catch (Exception e)
                  {
                  	// if some failure occurs, it can be ignored for displaying the value.
                  }
            }
        }

        row.df_file_num = aRow[SQL_COL_DF_FILE_NUM];

        row.compressed = aRow[SQL_COL_DF_COMPRESSED];

        // Only data file copies get the detailed BackupSetRecord. Archived log copies have their
        // tag and keep replaced with N_A, and other types keep their values.
        if ("DATAFILE".equals(row.contents)) {
            // construct the detailed data file record
            BackupSetRecord dfr = new BackupSetRecord();
            dfr.file_type = row.contents;
            dfr.fname = row.fname;
            dfr.df_file_num = row.df_file_num;
            dfr.size = row.size;
            dfr.tablespace = aRow[SQL_COL_DF_TABLESPACE];
            dfr.creation_scn = aRow[SQL_COL_DF_CREATION_CHANGE];
            dfr.checkpoint_scn = aRow[SQL_COL_DF_CHECKPOINT_CHANGE];
            dfr.ckp_mod_time = aRow[SQL_COL_DF_CKP_MOD_TIME];
            try
            {
            	dfr.ckp_mod_time = timestampToTime(dfr.ckp_mod_time);
            }
            catch (Exception e)
            {
            	// ignore any error...
            }
            row.df_rec = dfr;
        } else if ("ARCHIVED LOG".equals(row.contents)) {
            row.tag = bundle.getString("N_A");
            row.keep = bundle.getString("N_A");
        }
    }

    /**
     * Display column order is 0 key, 1 file name, 2 type, 3 tag, 4 completion time, 5 status, 6
     * keep and 7 compressed; any other index returns an empty string. Size and file number are not
     * exposed here and are reached through getRow.
     */
    public String getColumnDataAt(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return row.pkey;
            case 1:
                return row.fname;
            case 2:
                return row.contents;
            case 3:
                return row.tag;
            case 4:
                return row.completion_time;
            case 5:
                return row.status;
            case 6:
                return row.keep;
            case 7:
                return row.compressed;
            default:
                return "";
        }
    }

    public String getContents() {
        return row.contents;
    }

    public String getStatus() {
        return row.status;
    }

    public CopyRow getRow() {
        return row;
    }

}
