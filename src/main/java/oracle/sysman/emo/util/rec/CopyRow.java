package oracle.sysman.emo.util.rec;

// class for fields to populate the Copies Table
class CopyRow
{

	String pkey;

	String fname;

	String tag;

	String completion_time;

	String status;

	String keep;

	String contents;

	String df_file_num;

    String size;

	String compressed;

	BackupSetRecord df_rec = null;
}
