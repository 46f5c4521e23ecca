/*
 * SQL text for temporary tablespace groups, with sizes summed from dba_temp_files in megabytes.
 * GetTemptbs and Inittmptbsgrp receive the group name through JDBC binding. The ALTER templates
 * instead have their ? markers replaced by string splicing in the generator and the command
 * handler.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

public class TmptbsgrpSQLList
{
  public static String GetTemptbs = "SELECT tablespace_name from dba_tablespace_groups where group_name like ?";
  public static String GetAllTemptbs = "SELECT tablespace_name,sum(bytes)/1024/1024 from dba_temp_files group by tablespace_name";
  public static String CreateTmpGrp = "ALTER TABLESPACE ? TABLESPACE GROUP ?";
  public static String RevokefromTmpGrp = "ALTER TABLESPACE ? TABLESPACE GROUP ''";
  public static String Defaulttmptbs = "ALTER DATABASE DEFAULT TEMPORARY TABLESPACE ?";
  public static String Inittmptbsgrp = "Select t.tablespace_name, sum(t.bytes)/1024/1024 " +
                                       "from dba_temp_files t, dba_tablespace_groups g " +
                                       "where g.tablespace_name = t.tablespace_name and " +
                                       "g.group_name like ? group by t.tablespace_name";
  public static String IsDefault = "SELECT props.value$ FROM sys.props$ props WHERE props.name = 'DEFAULT_TEMP_TABLESPACE'";

}
