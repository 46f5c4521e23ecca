/*
 * Builds one backup-set display row from a Vector of String[] query rows, where each row is either
 * a backup piece (file type "PIECE") or a backed-up file. The first row alone supplies the
 * set-level fields: key, piece count, device type, completion time, status and keep. Every row
 * then adds either a BackupSetPiece to bs_pieces or a BackupSetRecord to bs_records, and folds its
 * file type into a comma-separated contents string. getColumnDataAt exposes the set-level fields
 * by display column 0 to 7.
 */
package oracle.sysman.emo.util.rec;

import java.text.DateFormat;
import java.util.ResourceBundle;
import java.util.Vector;

class BackupSetRowWrapper extends RowWrapper
{

  // column numbers of the sql
  public static final int SQL_COL_BS_KEY              = 0;
  public static final int SQL_COL_TAG                 = 1;
  public static final int SQL_COL_BS_COMPLETION_TIME  = 2;
  /**
   * SQL_COL_DEVICE_TYPE feeds each piece's own device type, while SQL_COL_BS_DEVICE_TYPE (19)
   * fills the set-level device_type, so the first row must hold at least 20 entries.
   */
  public static final int SQL_COL_DEVICE_TYPE         = 3;
  public static final int SQL_COL_BS_STATUS           = 4;
  public static final int SQL_COL_KEEP                = 5;
  public static final int SQL_COL_KEEP_UNTIL          = 6;
  public static final int SQL_COL_BS_PIECES           = 7;
  public static final int SQL_COL_PKEY                = 8;
  public static final int SQL_COL_FILE_TYPE           = 9;
  public static final int SQL_COL_DF_FILE_NUM         = 10;
  public static final int SQL_COL_FNAME               = 11;
  public static final int SQL_COL_BYTES               = 12;
  public static final int SQL_COL_STATUS              = 13;
  public static final int SQL_COL_DF_TABLESPACE       = 14;
  public static final int SQL_COL_DF_TABLESPACEDF_CREATION_CHANGE = 15;
  public static final int SQL_COL_DF_CHECKPOINT_CHANGE= 16;
  public static final int SQL_COL_DF_CKP_MOD_TIME     = 17;
  public static final int SQL_COL_COMPRESSED          = 18;
  public static final int SQL_COL_BS_DEVICE_TYPE      = 19;

  /**
   * All state accumulates in this single row object, and getRow hands out this same instance.
   */
  private BackupSetRow row = new BackupSetRow();

  public BackupSetRowWrapper(Vector sql_cols, ResourceBundle rsc_bundle
                             ,DateFormat dateFormat
                            )
  {
      String[] cols;
      int i;
      boolean is_piece;
      // Declared outside both loops, so the tag comes from the first piece row wherever it
      // appears, not from the first row of the vector.
      boolean first = true;
      String  bs_tag;
      String bs_file_type;

      // Set before any timestampToTime call in this constructor.
      setDateFormat(dateFormat);
      // An empty vector skips all filling, leaving row as BackupSetRow starts it.
      if( sql_cols.size() > 0 )
      {
        cols = (String[])sql_cols.elementAt(0);

        // The match is case-insensitive, and any other file type is treated as a file record
        // rather than a piece.
        is_piece = "PIECE".equalsIgnoreCase(cols[SQL_COL_FILE_TYPE]);
        bs_tag = cols[SQL_COL_TAG];

        row.bs_key = cols[SQL_COL_BS_KEY];
        row.pieces = cols[SQL_COL_BS_PIECES];
        row.device_type = cols[SQL_COL_BS_DEVICE_TYPE];

        if(is_piece)
        {
          // Example: pieces tagged A, A, B give A, then A, then "". Once the tag is "" or null it
          // stays so, because the check below leaves those values untouched.
          if(first)
          {
            // The first piece sets the tag.
            first = false;
            row.tag = bs_tag;
          }
          else
          {
            // Pieces with differing tags leave the tag empty.
            if(row.tag == null || row.tag.equals("") || row.tag.equals(bs_tag))
            {
              ;
            }
            else
            {
              row.tag = "";
            }
          }
        }
        // The raw value is kept if conversion throws, since the assignment below only happens on
        // success.
        row.completion_time = cols[SQL_COL_BS_COMPLETION_TIME];
        try
        {
          row.completion_time = timestampToTime(
            row.completion_time);
        }
        catch(Exception ignoreMe)
        {
        }
        row.status = cols[SQL_COL_BS_STATUS];
        row.keep = cols[SQL_COL_KEEP];

        String keepUntil = cols[SQL_COL_KEEP_UNTIL];
        // Only a keep of "YES" is rewritten: a null keep-until gives "Forever", otherwise the
        // converted keep-until time; any other keep value is shown as it came.
        if("YES".equalsIgnoreCase(row.keep))
        {
          if(keepUntil == null)
          {
            row.keep = "Forever";
          }
          else
          {
            row.keep = keepUntil;

            try
            {
              row.keep = timestampToTime(
                row.keep);
            }
            catch(Exception ignoreMe)
            {
            }
          }
        }

        if(!is_piece)
        {
          bs_file_type = cols[SQL_COL_FILE_TYPE];

          // Duplicates are skipped by substring search. For example, DATAFILE then ARCHIVED LOG
          // gives "DATAFILE, ARCHIVED LOG", and a type whose text already occurs anywhere in
          // contents is not appended again.
          if((row.contents == null) || row.contents.equals(""))
          {
            row.contents = bs_file_type;
          }
          else
          {
            if(row.contents.indexOf(bs_file_type) < 0)
            {
              row.contents = new StringBuffer().append(row.contents)
                                               .append(", "+bs_file_type).toString();
            }
          }
          BackupSetRecord record = new BackupSetRecord();
          record.pkey = cols[SQL_COL_PKEY];
          record.file_type = bs_file_type;
          record.fname = cols[SQL_COL_FNAME];
          record.df_file_num = cols[SQL_COL_DF_FILE_NUM];
          record.size = cols[SQL_COL_BYTES];
          record.tablespace = cols[SQL_COL_DF_TABLESPACE];
          record.creation_scn = cols[SQL_COL_DF_TABLESPACEDF_CREATION_CHANGE];
          record.checkpoint_scn = cols[SQL_COL_DF_CHECKPOINT_CHANGE];
          record.ckp_mod_time = cols[SQL_COL_DF_CKP_MOD_TIME];
          String na= rsc_bundle.getString("N_A");

          // These comparisons are exact and case-sensitive, unlike the PIECE test. Non-DATAFILE
          // records show the bundle's N_A text for file number, name and tablespace, and SPFILE
          // records show it for both SCNs as well.
          if (!("DATAFILE".equals(record.file_type)))
          {
            record.df_file_num = na;
            record.fname = na;
            record.tablespace = na;

            if ("SPFILE".equals(record.file_type)) {
                record.creation_scn = na;
                record.checkpoint_scn = na;
            }
           }

          try
          {
            // On failure the raw checkpoint time string stays in the record.
            record.ckp_mod_time = timestampToTime(record.ckp_mod_time);
          }
          catch(Exception ignoreMe)
          {
          }

          row.bs_records.addElement(record);
        }
        else
        {
          // Pieces keep their own tag even when the set-level tag has been blanked by a mismatch.
          BackupSetPiece piece = new BackupSetPiece();
          piece.pkey = cols[SQL_COL_PKEY];
          piece.fname = cols[SQL_COL_FNAME];
          piece.tag = bs_tag;
          piece.device_type = cols[SQL_COL_DEVICE_TYPE];
          piece.status = cols[SQL_COL_STATUS];
          piece.compressed = cols[SQL_COL_COMPRESSED];
          piece.size = cols[SQL_COL_BYTES];

          row.bs_pieces.addElement(piece);
        }
      }

      // Later rows add only tag, contents, records and pieces; set-level fields such as status or
      // completion time are never taken from them.
      for(i = 1; i < sql_cols.size(); i++)
      {
        cols = (String[])sql_cols.elementAt(i);

        is_piece = "PIECE".equalsIgnoreCase(cols[SQL_COL_FILE_TYPE]);
        bs_tag = cols[SQL_COL_TAG];
        bs_file_type = cols[SQL_COL_FILE_TYPE];

        if(is_piece)
        {
          if(first)
          {
            // The first piece sets the tag.
            first = false;
            row.tag = bs_tag;
          }
          else
          {
            // Pieces with differing tags leave the tag empty.
            if(row.tag == null || row.tag.equals("") || row.tag.equals(bs_tag))
            {
              ;
            }
            else
            {
              row.tag = "";
            }
          }
        }
        if(!is_piece)
        {
          if ((row.contents == null) || row.contents.equals(""))
          {
            row.contents = bs_file_type;
          }
          else if (row.contents.indexOf(bs_file_type) < 0) {
            row.contents = new StringBuffer().append(row.contents)
                .append(", " + bs_file_type).toString();
          }
          BackupSetRecord record = new BackupSetRecord();
          record.pkey = cols[SQL_COL_PKEY];
          record.file_type = cols[SQL_COL_FILE_TYPE];
          record.fname = cols[SQL_COL_FNAME];
          record.df_file_num = cols[SQL_COL_DF_FILE_NUM];
          record.size = cols[SQL_COL_BYTES];
          record.tablespace = cols[SQL_COL_DF_TABLESPACE];
          record.creation_scn = cols[SQL_COL_DF_TABLESPACEDF_CREATION_CHANGE];
          record.checkpoint_scn = cols[SQL_COL_DF_CHECKPOINT_CHANGE];
          record.ckp_mod_time = cols[SQL_COL_DF_CKP_MOD_TIME];

          String   na = rsc_bundle.getString("N_A");
          if (!("DATAFILE".equals(record.file_type))) {
              record.df_file_num = na;
              record.fname = na;
              record.tablespace = na;

              if ("SPFILE".equals(record.file_type)) {
                  record.creation_scn = na;
                  record.checkpoint_scn = na;
              }
          }

          try
          {
            record.ckp_mod_time = timestampToTime(record.ckp_mod_time);
          }
          catch(Exception ignoreMe)
          {
          }

          row.bs_records.addElement(record);
        }
        else
        {
          BackupSetPiece piece = new BackupSetPiece();
          piece.pkey = cols[SQL_COL_PKEY];
          piece.fname = cols[SQL_COL_FNAME];
          piece.tag = bs_tag;
          piece.device_type = cols[SQL_COL_DEVICE_TYPE];
          piece.status = cols[SQL_COL_STATUS];
          piece.compressed = cols[SQL_COL_COMPRESSED];
          piece.size = cols[SQL_COL_BYTES];

          row.bs_pieces.addElement(piece);
        }
      }
  }

  public String getColumnDataAt(int no)
  {
    // Display columns 0 to 7 map to key, tag, completion time, contents, device type, status, keep
    // and pieces; any other index yields "".
    switch(no)
    {
      case 0:
        return row.bs_key;
      case 1:
        return row.tag;
      case 2:
        return row.completion_time;
      case 3:
        return row.contents;
      case 4:
        return row.device_type;
      case 5:
        return row.status;
      case 6:
        return row.keep;
      case 7:
        return row.pieces;
    }
    return "";
  }

  public String getContents()
  {
    return row.contents;
  }

  public String getStatus()
  {
    return row.status;
  }

  /**
   * Returns the live row, so callers see and can change the wrapper's own state.
   */
  public BackupSetRow getRow()
  {
    return row;
  }
}
