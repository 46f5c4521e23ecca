package oracle.sysman.emo.util.rec;

/**
 * Holds all the values in a backup set record row entry.
 * This is used for storing the data from populating the backup set details page.
 */
class BackupSetRecord
{
  String pkey;
  String file_type;
  String fname;
  String df_file_num;
  String size;
  String tablespace;
  String creation_scn;
  String checkpoint_scn;
  String ckp_mod_time;
}
