/*
 * Holds PL/SQL blocks that read control file details in one round trip, each opening ref cursors
 * into positional out parameters, plus the positions of those cursors.
 */
package oracle.sysman.emo.adm.storage.controlfile;

public class ControlfileSQLList
{
	/**
	 * Cursor 1 lists each control file copy with its status, cursor 2 reads the header fields from
	 * v$database, and cursor 3 reads the record sections for the eight types the initializer
	 * describes, sorted by TYPE.
	 */
	public final static String CONTROLFILE_INFO = new StringBuffer("begin ")
	.append("open ? for ")
	.append("SELECT name, status ")
	.append("FROM v$controlfile; ")
	.append("open ? for ")
	.append("SELECT DBID, CONTROLFILE_TYPE, CONTROLFILE_CREATED, ")
	.append("CONTROLFILE_SEQUENCE#, CONTROLFILE_CHANGE#, CONTROLFILE_TIME ")
	.append("FROM v$database; ")
	.append("open ? for ")
	.append("SELECT TYPE, RECORD_SIZE, RECORDS_TOTAL, RECORDS_USED ")
	.append("FROM v$controlfile_record_section ")
	.append("WHERE TYPE IN ('DATABASE','CKPT PROGRESS','REDO THREAD','REDO LOG',")
	.append("'DATAFILE','FILENAME','TABLESPACE','LOG HISTORY') ")
	.append("ORDER by TYPE; ")
	.append("end;").toString();
	
	/*
	 *start 9.0 specific changes
	 */
	public final static String CONTROLFILE_INFO_90 = new StringBuffer("begin ")
	.append("open ? for ")
	.append("SELECT name, status ")
	.append("FROM v$controlfile; ")
	.append("open ? for ")
	.append("SELECT DBID, CONTROLFILE_TYPE, CONTROLFILE_CREATED, ")
	.append("CONTROLFILE_SEQUENCE#, CONTROLFILE_CHANGE#, CONTROLFILE_TIME ")
	.append("FROM v$database; ")
	
	.append("open ? for ")
	.append("SELECT TYPE, RECORD_SIZE, RECORDS_TOTAL, RECORDS_USED ")
	.append("FROM v$controlfile_record_section ")
	.append("WHERE TYPE IN ('DATABASE','CKPT PROGRESS','REDO THREAD','REDO LOG',")
	.append("'DATAFILE','FILENAME','TABLESPACE','LOG HISTORY') ")
	.append("ORDER by TYPE; ")

	.append("open ? for ")
	.append("SELECT VALUE ")
	.append("FROM v$rman_configuration ")
	.append("WHERE name='CONTROLFILE AUTOBACKUP'; ")
	.append("end;").toString();

	/**
	 * These follow the order of the open ? clauses, and the caller registers and reads each cursor
	 * at these 1-based positions. Position 4 exists only in CONTROLFILE_INFO_90, which adds the
	 * CONTROLFILE AUTOBACKUP setting.
	 */
	public final static int OUT_CONTROLFILE_INFO_IMAGES   = 1;
	public final static int OUT_CONTROLFILE_INFO_STATS    = 2;
	public final static int OUT_CONTROLFILE_INFO_RECORDS  = 3;

	public final static int OUT_CONTROLFILE_INFO_AUTOBACKUP  = 4;
	
}
