package oracle.sysman.emo.util.rec;

/**
  * Class BackupSetRecordRowWrapper is used for adding content to this row when a column is dragged in backupset details page
  */
class BackupSetRecordRowWrapper extends RowWrapper
{
  /**
   * Must not be null: getColumnDataAt reads fields from it without checking.
   */
  private BackupSetRecord row = null;
  
  /**
    Constructor to create a BackupSetRecordRowWrapper given an actual row of backup set record data
    @param row the row to update
  */
  public BackupSetRecordRowWrapper(BackupSetRecord row)
  {
    this.row = row;
  }
  
  /**
    Get the data at specific column position
    @param columnPosition position where content to add is located
  */
  public String getColumnDataAt(int columnPosition)
  {
    // Positions follow the column order of the backup set records table; pkey is never returned,
    // so it is not shown as a column.
    switch (columnPosition)
    {
      case 0: // file type
        return row.file_type;
      case 1: // datafile number
        return row.df_file_num;
      case 2: // file name
        return row.fname;
      case 3: // size
        return row.size;
      case 4: // tablespace name
        return row.tablespace;
      case 5: // creation scn
        return row.creation_scn;
      case 6: // checkpoint scn
        return row.checkpoint_scn;
      case 7: // checkpoint time
        return row.ckp_mod_time;
    }
    //if we get to this point, then this is invalid column position
    return null;
  }
}
