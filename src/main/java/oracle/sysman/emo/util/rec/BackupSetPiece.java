package oracle.sysman.emo.util.rec;

/**
  * Holds all the values in a backup set piece row entry.
  * This is used for storing the data from populating the backup set details page.
  */
class BackupSetPiece
{
  /**
   * Filled as strings for display; holds no numeric or date conversion.
   */
  String pkey;
  String fname;
  String tag;
  String device_type;
  String status;
  String compressed;
  String size;
}
