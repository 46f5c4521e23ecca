/*
 * Holds SQL text constants for storage pages: the version banner, sorted tablespace names, disk
 * groups not in the DISMOUNTED state, and a disk group's template names. GetDiskGroupTemplates
 * takes one bind parameter, the disk group name.
 */
package oracle.sysman.emo.adm.storage;

public class StorageSQLList
{
  public static final String GetDBBanner = "SELECT BANNER FROM V$VERSION WHERE BANNER LIKE '%Oracle_ %' OR BANNER LIKE '%Oracle__ %'";
  public static final String GetTablespaces = "SELECT tablespace_name FROM sys.dba_tablespaces ORDER BY tablespace_name";
  public static final String GetDiskGroups = "SELECT NAME, GROUP_NUMBER FROM V$ASM_DISKGROUP WHERE STATE!='DISMOUNTED' ORDER BY NAME";
  public static final String GetDiskGroupTemplates = "SELECT V$ASM_TEMPLATE.NAME FROM V$ASM_TEMPLATE, V$ASM_DISKGROUP WHERE V$ASM_DISKGROUP.GROUP_NUMBER = V$ASM_TEMPLATE.GROUP_NUMBER AND V$ASM_DISKGROUP.NAME = ? ORDER BY V$ASM_TEMPLATE.NAME";
}
