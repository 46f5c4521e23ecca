/*
 * Holds SQL text as string constants for datafile, tablespace and ASM diskgroup lookups and for
 * datafile DDL; nothing here runs a statement. INIT_DATAFILE_INFO and INIT_DATAFILE_INFO_DG are
 * anonymous PL/SQL blocks. Each takes a file name and opens several ref cursors in one call, and
 * the integer constants give their bind positions. The single-purpose queries repeat the same
 * lookups with one ? bind each, and the DDL strings carry %s markers for the caller to fill.
 */
package oracle.sysman.emo.adm.storage.datafile;

public class DatafileSQLList
{
	/**
	 * Binds: 1 is the file name, and 2 to 4 are output cursors for the tablespace, datafile and
	 * tempfile rows. The TEMPORARY times LOCAL product is 1 only when both match, so a temporary
	 * tablespace that is not locally managed gives 0. For status, ONLINE or SYSTEM gives 1 then 0,
	 * OFFLINE or SYSOFF gives 0 then 1, and any other status gives 0 then 2. bytes / 1024 reports
	 * kilobytes, so 10485760 bytes shows as 10240.
	 */
	public static final String INIT_DATAFILE_INFO =
		new StringBuffer()
			.append("declare ")
			.append("dfname varchar2(513) := ?; ")
			.append("begin ")
			// tablespace info
			.append("open ? for ")
			.append("SELECT f.tsname, DECODE(t.contents, 'TEMPORARY', 1, 0) * DECODE(t.extent_management, 'LOCAL', 1, 0) ")
			.append("FROM sys.sysfiles f, sys.dba_tablespaces t ")
			.append("WHERE f.fname = dfname AND f.tsname = t.tablespace_name; ")
			// datafile info
			.append("open ? for ")
			.append("SELECT d.tablespace_name, DECODE(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), ")
			.append("DECODE(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), ")
			.append("(d.bytes / 1024), d.increment_by, d.maxblocks, DECODE(d.autoextensible, 'YES', 1, 0), ")
			.append("v.block_size ")
			.append("FROM sys.dba_data_files d, sys.v_$datafile v ")
			.append("WHERE  d.file_name = dfname AND d.file_name = v.name; ")
			// tempfile info
			.append("open ? for ")
			.append("SELECT d.tablespace_name, DECODE(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), ")
			.append("DECODE(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), (d.bytes / 1024), d.increment_by, d.maxblocks, DECODE(d.autoextensible, 'YES', 1, 0), ")
			.append("v.block_size ")
			.append("FROM sys.dba_temp_files d, sys.v_$tempfile v ")
			.append("WHERE  d.file_name = dfname AND d.file_name = v.name; ")
			.append("end;").toString();
	
	/**
	 * The same three cursors use binds 1 to 4. Bind 5 names a diskgroup whose number is looked up
	 * among groups that are not DISMOUNTED. The nested block sets that number to 0 when no row
	 * matches, so the template cursor at bind 7 then selects templates for group number 0. Bind 6
	 * lists all non-dismounted diskgroups ordered by name.
	 */
	public static final String INIT_DATAFILE_INFO_DG =
		new StringBuffer()
			.append("declare ")
			.append("dfname varchar2(513) := ?; ")
			.append("l_group_number number; ")
			.append("begin ")
			// tablespace info
			.append("open ? for ")
			.append("SELECT f.tsname, DECODE(t.contents, 'TEMPORARY', 1, 0) * DECODE(t.extent_management, 'LOCAL', 1, 0) ")
			.append("FROM sys.sysfiles f, sys.dba_tablespaces t ")
			.append("WHERE f.fname = dfname AND f.tsname = t.tablespace_name; ")
			// datafile info
			.append("open ? for ")
			.append("SELECT d.tablespace_name, DECODE(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), ")
			.append("DECODE(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), ")
			.append("(d.bytes / 1024), d.increment_by, d.maxblocks, DECODE(d.autoextensible, 'YES', 1, 0), ")
			.append("v.block_size ")
			.append("FROM sys.dba_data_files d, sys.v_$datafile v ")
			.append("WHERE  d.file_name = dfname AND d.file_name = v.name; ")
			// tempfile info
			.append("open ? for ")
			.append("SELECT d.tablespace_name, DECODE(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0), ")
			.append("DECODE(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), (d.bytes / 1024), d.increment_by, d.maxblocks, DECODE(d.autoextensible, 'YES', 1, 0), ")
			.append("v.block_size ")
			.append("FROM sys.dba_temp_files d, sys.v_$tempfile v ")
			.append("WHERE  d.file_name = dfname AND d.file_name = v.name; ")
			// group number of the named diskgroup, 0 if not found
			.append("begin ")
			.append("SELECT group_number into l_group_number ")
			.append("FROM v$asm_diskgroup ")
			.append("WHERE state != 'DISMOUNTED' and name = ?; ")
			.append("EXCEPTION ")
			.append("WHEN NO_DATA_FOUND ")
			.append("THEN ")
			.append("l_group_number := 0; ")
			.append("end; ")
			// diskgroups
			.append("open ? for ")
			.append("SELECT name, group_number ")
			.append("FROM v$asm_diskgroup ")
			.append("WHERE state != 'DISMOUNTED' ")
			.append("ORDER BY name; ")
			// reference templates
			.append("open ? for ")
			.append("SELECT name ")
			.append("FROM v$asm_template ")
			.append("WHERE group_number = l_group_number ")
			.append("ORDER BY name; ")
			.append("end;").toString();
			
	/**
	 * These positions follow the order of the ? marks in the blocks above. Only 1 to 4 apply to
	 * INIT_DATAFILE_INFO, while all seven apply to INIT_DATAFILE_INFO_DG. The outputs at 2, 3, 4,
	 * 6 and 7 are cursors.
	 */
	public static final int IN_DATAFILE_INFO_FNAME = 1;
	public static final int OUT_DATAFILE_INFO_TS = 2;
	public static final int OUT_DATAFILE_INFO_DATAFILE = 3;
	public static final int OUT_DATAFILE_INFO_TEMPFILE = 4;
	public static final int IN_DATAFILE_INFO_GROUPNAME = 5;
	public static final int OUT_DATAFILE_INFO_DISKGROUPS = 6;
	public static final int OUT_DATAFILE_INFO_TEMPLATES = 7;
	
	/**
	 * Standalone form of the datafile cursor without the block_size column, bound by file name at
	 * position 1.
	 */
	public static final String IniDatafileInfo =
	"SELECT d.tablespace_name, decode(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0),  " +
	"decode(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2),  " +
	"(d.bytes / 1024), d.increment_by, d.maxblocks, decode(d.autoextensible, 'YES', 1, 0)  " +
	"FROM sys.dba_data_files d, sys.v_$datafile v  " +
	"WHERE  d.file_name = ? AND d.file_name = v.name";
	
	/**
	 * Standalone form of the tempfile cursor, also without block_size, bound by file name at
	 * position 1.
	 */
	public static final String IniTempfileInfo =
	"SELECT d.tablespace_name, decode(v.status, 'ONLINE', 1, 'SYSTEM', 1, 0),  " +
	"decode(v.status, 'ONLINE', 0, 'SYSTEM', 0, 'OFFLINE', 1, 'SYSOFF', 1, 2), " +
	"(d.bytes / 1024), d.increment_by, d.maxblocks, decode(d.autoextensible, 'YES', 1, 0)  " +
	"FROM sys.dba_temp_files d, sys.v_$tempfile v  " +
	"WHERE  d.file_name = ? AND d.file_name = v.name";

	/**
	 * Returns the tablespace name and the 1 or 0 temporary-and-local flag for the file name bound
	 * at position 1.
	 */
	public static final String GetTablespaceInfo =
	"SELECT f.tsname, decode(t.contents, 'TEMPORARY', 1, 0) * decode(t.extent_management, 'LOCAL', 1, 0)  " +
	"FROM sys.sysfiles f, sys.dba_tablespaces t  " +
	"WHERE f.fname = ? and f.tsname = t.tablespace_name";
	
	/**
	 * Computes the same flag from a tablespace name instead of a file name; GetDatafileType below
	 * is the same query.
	 */
	public static final String getTablespaceExtentManAndType =
	"SELECT decode(t.contents, 'TEMPORARY', 1, 0) * decode(t.extent_management, 'LOCAL', 1, 0)  " +
	"FROM sys.dba_tablespaces t  " +
	"WHERE t.tablespace_name = ?";

	/**
	 * The marker sits inside single quotes, so the value substituted must be the file path itself.
	 */
	public static final String TakeOffline = "ALTER DATABASE DATAFILE '%s' OFFLINE";
	public static final String PlaceOnline = "ALTER DATABASE DATAFILE '%s' ONLINE";
	/**
	 * LIKE with no wildcard matches only the tablespace named exactly SYSTEM, and the query
	 * returns one row per file of that tablespace.
	 */
	public static final String getSystemDatafileName = "SELECT file_name FROM dba_data_files WHERE tablespace_name like 'SYSTEM'";
	public static final String tablespaceBlockSize = "SELECT block_size FROM sys.dba_tablespaces WHERE tablespace_name = ?";
	/**
	 * The second column is the group number that getTemplates takes as its bind.
	 */
	public static final String getDiskGroups = "SELECT NAME, GROUP_NUMBER FROM V$ASM_DISKGROUP WHERE STATE!='DISMOUNTED' ORDER BY NAME";
	public static final String getTemplates = "SELECT NAME FROM V$ASM_TEMPLATE WHERE GROUP_NUMBER=? ORDER BY NAME";
	// db_create_file_dest is the parameter that controls whether or not OMF is enabled
	public static final String isDatabaseOMF = "SELECT VALUE FROM V$PARAMETER WHERE NAME = 'db_create_file_dest' AND VALUE IS NOT NULL";
	/**
	 * As with isDatabaseOMF, a row comes back only when the parameter has a value, so an empty
	 * result means it is unset.
	 */
	public static final String getOMFLogDest = "SELECT VALUE FROM V$PARAMETER WHERE NAME = 'db_create_online_log_dest_1' AND VALUE IS NOT NULL";
	
	/**
	 * The three markers are filled in order: tablespace name, the word after DROP, and the file
	 * name inside quotes.
	 */
	public static final String DropDatafile = "ALTER TABLESPACE %s DROP %s '%s'";

	public static final String GetDatafileType =
	"SELECT DECODE(contents, 'TEMPORARY', 1, 0) * " +
	"DECODE(extent_management, 'LOCAL', 1, 0) " +
	"FROM sys.dba_tablespaces WHERE tablespace_name = ?";

	/**
	 * The call takes two positional binds, :1 and :2, rather than ? marks.
	 */
	public static final String GetIsDroppable =
	"BEGIN DBMS_SPACE.ISDATAFILEDROPPABLE_NAME(:1,:2); END;";
}
