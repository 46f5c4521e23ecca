package oracle.sysman.emo.util.rec;

/**
  * Used for adding content to this row when a column is dragged in backupset details page
  */
class BackupSetPieceRowWrapper extends RowWrapper
{
  /**
   * Must not be null: getColumnDataAt reads fields from it without checking.
   */
  private BackupSetPiece row = null;
  
  /**
    Create a BackupSetPieceRowWrapper given an actual row of backup set piece data
  */
  public BackupSetPieceRowWrapper(BackupSetPiece row)
  {
    this.row = row;
  }
  
  /**
    Get the data at a specific table column position
  */
  public String getColumnDataAt(int columnPosition)
  {
    // Positions must follow the column order of the backup set pieces table; size comes before
    // compressed even though the fields are declared the other way round.
    switch (columnPosition)
    {
      case 0: // piece key
        return row.pkey;
      case 1: // name
        return row.fname;
      case 2: // tag
        return row.tag;
      case 3: // device type
        return row.device_type;
      case 4: // status
        return row.status;
      case 5: // size
        return row.size;
      case 6: // compressed
        return row.compressed;
    }
    //if we get to this point, then this is invalid column position
    return null;
  }
}
