/*
 * Holds, as static string constants, the SQL and PL/SQL text that transportable-tablespace jobs
 * run: containment checks, dump-file header reads, and lookups of tablespaces, datafiles,
 * platforms, character sets and storage settings. Callers bind values to each "?" in order of
 * appearance, and the PL/SQL blocks use "?" for out values as well.
 */
package oracle.sysman.db.util.data;

/** 
  * This class lists all the SQL used by various TTS jobs in EM
 **/
public class TTSSQLList
{  

  /** SQL for checking containment using the dbms_tts package.
      The full check argument is passed only when the database is 9i or higher.
   **/
  public static final String containmentCheck = 
    "  declare \n" +
    "  tablespace_name varchar2(256); \n" +
    "  tts_fullcheck boolean; \n" +
    "  tts_constraints boolean; \n" +
    "  db_9i_or_higher boolean; \n" +
    "  function to_bool(i varchar2) return boolean is \n" +
    "    begin \n" +
    "       if  i is null \n" + 
    "          then return null; \n" +
    "       elsif i = 'FALSE' or i = '0' or i = 'false' \n" +
    "          then return false; \n" +
    "       else \n" + 
    "          return true; \n" +
    "       end if; \n" +
    "    end; \n" +    
    "  begin \n" +
    "    tablespace_name := ?; \n" +
    "    db_9i_or_higher := to_bool(?); \n" +
    "    tts_constraints := to_bool(?); \n" +
    "    tts_fullcheck := to_bool(?); \n" +
    "    if db_9i_or_higher \n" +
    "    then \n" +
    "      begin \n" +
    "        sys.dbms_tts.transport_set_check(tablespace_name, tts_constraints, tts_fullcheck); \n" + 
    "      end; \n" + 
    "    else \n" + 
    "      begin \n" + 
    "        sys.dbms_tts.transport_set_check(tablespace_name, tts_constraints); \n" +
    "      end; \n" + 
    "    end if; \n" + 
    "  end; \n";
    
  /** SQL for reading the file type and character set information of the dump file
   **/
  public static final String readDmumpfile10gR2 = 
   "declare \n" +
      "  file_type number; \n" +
      "  ind number; \n" +
      "  nls_char_id varchar2(2048); \n" +
      "  db_char varchar2(2048); \n" +
      "  infotable ku$_dumpfile_info := ku$_dumpfile_info(); \n" + 
     "begin \n" +
      "  sys.dbms_datapump.get_dumpfile_info('EXPDAT.DMP','EM_TTS_DIR_OBJECT',infotable, file_type);\n" +
      "  if file_type > 0 then \n" +
      "   if infotable is not null then \n" +
      "     ind := infotable.first; \n" +
      "     while ind is not null loop \n" +
      "       if infotable(ind).item_code = dbms_datapump.ku$_dfhdr_charset_id then \n" + 
      "         nls_char_id := infotable(ind).value; \n" +
      "       elsif infotable(ind).item_code = dbms_datapump.ku$_dfhdr_language then \n" +
      "         db_char := infotable(ind).value; \n" +
      "       end if; \n" +  
      "       ind := infotable.next(ind); \n" +
      "     end loop; \n" +  
      "   end if; \n" +   
      "  end if; \n" +  
      "  ? := file_type; \n" +
      "  ? := nls_char_id; \n" +
      "  ? := db_char; \n" +
      " end; \n";
         
  /** SQL for getting NLS Character Set Name
   **/
  public static final String getNlsCharsetName = 
    "select nls_charset_name(?) from dual";
    
  /** SQL for getting TS Containment Violations
   **/
  public static final String getViolations = 
    "select violations from sys.transport_set_violations";      
    
  /** SQL for Getting Transportable Tablespaces in the Database
   **/
  public static final String getTrasnsportableTablespaces = 
    "select tablespace_name from sys.dba_tablespaces where tablespace_name not in('SYSTEM', 'SYSAUX', 'SYS') and contents not in('UNDO', 'TEMPORARY')";    
  /** SQL to get a list of supported Platforms 
   **/
  public static final String getPlatforms =
    "select platform_name from v$transportable_platform order by 1";
    
  /** SQL to get Endian Format 
   **/
  public static final String getEndianFormat =
    "select endian_format from v$transportable_platform where platform_name=? or platform_name=?";    
    
  /** SQL to get the valid Character Sets 
   **/
  public static final String getCharacterSets =  
    "select value from v$nls_valid_values where parameter='CHARACTERSET' order by 1";    

  /** SQL to get the Database Platform 
   **/
  public static final String getDatabasePlatform = 
    "select d.platform_name from v$transportable_platform tp, v$database d where tp.platform_name = d.platform_name";
    
  /**
   * SQL to get the character sets and national character sets of db
   **/
  public static final String getDatabaseCharAndNChar = 
      "select parameter, value from nls_database_parameters where parameter='NLS_CHARACTERSET' or parameter='NLS_NCHAR_CHARACTERSET'";
  
  /**
   * Returns 1 when the session holds CREATE ANY DIRECTORY and 0 otherwise.
   */
  public static final String getCreateDirPrivilege = 
      "select count(1) from session_privs where privilege='CREATE ANY DIRECTORY'";

  /**
   * Lists the ASM disk group names, one row per disk group.
   */
  public static final String getDiskgroupForSystemTS = 
      "select name from sys.v$asm_diskgroup";
  
  /**
   * A non-zero count means the instance is connected to ASM as a client.
   */
  public static final String getASMMode = 
      "select count(1) from v$asm_client";
  
  /**
   * A non-empty value means Oracle Managed Files places new datafiles in that location.
   */
  public static final String getOMFMode = 
      "select value from v$parameter where name='db_create_file_dest'";
  
  /**
   * Takes a numeric platform id and returns its platform name, or no row when the id is unknown.
   */
  public static final String getPlatformFromId =
    "select platform_name from v$transportable_platform where platform_id=?";
  /**
   * Unlike the sys-qualified query above, this one does not exclude a tablespace named SYS.
   */
  public static final String GetTransportableTablespaceList =   
      "SELECT tablespace_name FROM dba_tablespaces WHERE tablespace_name not in  ('SYSTEM','SYSAUX') AND contents not in ('TEMPORARY', 'UNDO')";
  /**
   * Reads user_tablespaces instead of dba_tablespaces with the same filters, for sessions that
   * cannot query the DBA view.
   */
  public static final String GetTransportableTablespaceListNoPrivs =   
      "SELECT tablespace_name FROM user_tablespaces WHERE tablespace_name not in  ('SYSTEM','SYSAUX') AND contents not in ('TEMPORARY', 'UNDO')";
  /**
   * The bind is a LIKE pattern; for example 'USERS%' matches USERS and USERS2.
   */
  public static final String GetFilteredTransportableTablespaceList =
      "SELECT tablespace_name FROM sys.dba_tablespaces WHERE tablespace_name LIKE ? AND tablespace_name not in  ('SYSTEM','SYSAUX') AND contents not in ('TEMPORARY', 'UNDO')";
  /**
   * Size is reported in megabytes: 104857600 bytes gives 100.
   */
  public static final String GetTransportableDatafileList = 
      "SELECT file_name, bytes/1024/1024 \"SIZE(MB)\" FROM dba_data_files";
  /**
   * Same rows as getPlatforms, ordered by platform name.
   */
  public static final String GetPlatformList =
      "SELECT platform_name FROM V$TRANSPORTABLE_PLATFORM ORDER BY platform_name";
  /**
   * Returns the platform name of the connected database as a single row.
   */
  public static final String GetSourcePlatform =  
      "SELECT platform_name FROM v$database";
	/**
	 * Returns 1 when the database's own platform appears in v$transportable_platform, and 0 when
	 * it does not.
	 */
	public static final String checkTransportablePlatform=
	"SELECT count(*) FROM v$transportable_platform tp, v$database d WHERE tp.platform_name = d.platform_name";
  /**
   * Returns the database block size in bytes as the string value stored in v$parameter.
   */
  public static final String getDefaultDBBlockSize = 
      "SELECT value from v$parameter where name = 'db_block_size'";
}
