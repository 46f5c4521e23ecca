package oracle.sysman.emo.dist.streams.tts;

/**
  * This class separates JDBC queries so that various database version can use
  * different transportable tablespace queries. More queries can be added to this class
  * as need arises to abstract even more from the command handler.
  */
public class TTSSQLList
{

    // must exclude system , sysaux, temp , undo
    public static final String getTableSpaces =
      "select tablespace_name from sys.dba_tablespaces where tablespace_name != 'SYSAUX' AND tablespace_name != 'SYSTEM' AND contents != 'TEMPORARY' AND contents != 'UNDO' ";

    /**
     * Only the queues whose queue table declares SYS.ANYDATA as its payload type are returned, as
     * rows of name then owner.
     */
    public static final String getQueues =
      "select name, owner from sys.dba_queues where queue_table IN (select queue_table from sys.dba_queue_tables where object_type='SYS.ANYDATA')";

  // check whether a tablespace exists
  public static final String checkTS =
      "select tablespace_name from  sys.dba_tablespaces where tablespace_name=? ";
  // get data files names for a tablespace
  public static final String getDataFiles =
      "select file_name from sys.dba_data_files where tablespace_name=? ";

}
