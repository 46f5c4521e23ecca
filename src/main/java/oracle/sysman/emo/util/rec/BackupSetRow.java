package oracle.sysman.emo.util.rec;

import java.util.Vector;

/**
 * Holds all the values in a backup set row entry.
 * This is used for storing the data from populating the backup set details page.
 * Contains Vectors of its backup set pieces and BackupSetRecords.
 */
class BackupSetRow
{
  String bs_key;
  String pieces;
  String tag;
  String device_type;
  String completion_time;
  String status;
  String keep;
  String contents;
  
  /**
   * Holds BackupSetPiece entries for this set; it starts empty, never null.
   */
  Vector bs_pieces  = new Vector();
  /**
   * Holds BackupSetRecord entries for this set; it starts empty, never null.
   */
  Vector bs_records = new Vector();
}
