/*
 * Holds PL/SQL anonymous blocks as string constants that drive a DBMS_DATAPUMP job through its
 * life: OPEN or ATTACH yields a job handle, and the configuring blocks (filters, transforms,
 * remaps, parameters, parallelism, files) and control blocks (start, status, log, stop, detach)
 * take a handle in their first slot. Each '?' is a JDBC bind slot numbered from 1 in textual
 * order, and a slot written as '? :=' receives a value, so it must be registered as an output
 * before execution.
 */
package oracle.sysman.emo.util.data;

/**
 * List of SQL used to communicate with Datapump. All the named parameters are referenced by position
 * Our java code will sets the parameters when they are being used.
 * 
 */
public class DatapumpSQLList
{
  public static final String DEBUG =
  "  begin \n" +
  "     dbms_datapump.set_debug(on_off => ?); \n" +
  "  end;";

  /**
   * Slot 1 is the output handle; slots 2 to 6 are operation, job_mode, remote_link, job_name and
   * version, in that order.
   */
  public static final String OPEN =
  "  begin \n" +
  "     ? := dbms_datapump.open (operation => ?, job_mode => ?, remote_link => ?, " +
  "job_name => ?, version => ?); \n" +
  "  end;";

  /**
   * Slot 1 takes the operation to check; slot 2 returns 1 when dbms_datapump.has_privs is true and
   * 0 otherwise, so the caller reads an integer instead of a PL/SQL boolean.
   */
  public static final String HAS_PRIVS =
  " declare\n"+
  "   is_priv boolean := false;\n"+
  "   is_priv_int binary_integer;\n"+
  " begin\n"+
  "    is_priv := dbms_datapump.has_privs(oper=>?);\n"+
  "   if(is_priv = true) then\n"+
  "     is_priv_int := 1;\n"+
  "   else\n"+
  "     is_priv_int := 0;\n"+
  "   end if;\n"+
  "   ? := is_priv_int;\n"+
  "  end;\n";
  
  
  public static final String METADATA_FILTER =
  "  begin \n" +
  "     dbms_datapump.metadata_filter(handle => ?, name => ?, value => ?, object_type => ?); \n" +
  "  end;";

  public static final String METADATA_TRANSFORM =
    "  begin \n" +
    "     dbms_datapump.metadata_transform(handle => ?, name => ?, value => ?, object_type => ?); \n" +
    "  end;";

  /**
   * Five slots in this order: handle, name, old_value, new value, object_type; old_value is bound
   * before value.
   */
  public static final String METADATA_REMAP =
  "  begin \n" +
  "     dbms_datapump.metadata_remap(handle => ?, name => ?, old_value => ?, value => ?, object_type => ?); \n" +
  "  end;";

  public static final String SET_PARAMETER =
    "  begin \n" +
    "     dbms_datapump.set_parameter(handle => ?, name => ?, value => ?); \n" +
    "  end;";

  public static final String DATA_FILTER =
    "  begin \n" +
    "     dbms_datapump.data_filter(handle => ?, name => ?, value => ?, table_name => ?, schema_name => ?); \n" +
    "  end;";
  
  /**
   * The only slot is an output that receives the function's return value; no handle is bound.
   */
  public static final String DISABLE_MULTIPROCESSING =
    "  begin \n" +
    "   ? := SYS.KUPP$PROC.DISABLE_MULTIPROCESS(); \n" +
    "  end;";

  public static final String SET_PARALLEL =
    "  begin \n" +
    "     dbms_datapump.set_parallel(handle => ?, degree => ?); \n" +
    "  end;";

  public static final String ADD_FILE =
    "  begin \n" +
    "     dbms_datapump.add_file(handle => ?, filename => ?, directory => ?, filesize => ?, filetype => ?); \n" +
    "  end;";

  public static final String START_JOB =
    "  begin \n" +
    "     dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n" +
    "  end;";

  /**
   * Slot 1 returns the handle of the existing job named by slot 2 (job_name) and slot 3
   * (job_owner).
   */
  public static final String ATTACH =
    "  begin \n" +
    "     ? := dbms_datapump.attach(job_name => ?, job_owner => ?); \n" +
    "  end;";

  public static final String DETACH =
    "  begin \n" +
    "     dbms_datapump.detach(handle => ?); \n" +
    "  end;";

  public static final String LOG_ENTRY =
	"  begin \n" +
    "     dbms_datapump.log_entry(handle => ?, message => ?, log_file_only => ?); \n" +
    "  end;";
  
  /**
   * In get_status, job_state and status are output arguments, so slots 4 and 5 receive values and
   * must be registered as outputs.
   */
  public static final String GET_STATUS =
    "  begin \n" +
    "     dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => ?, status => ?);\n"+
    "  end;";
  
  public static final String STOP_JOB =
    "  begin \n" +
    "     dbms_datapump.stop_job(handle => ?, immediate => ?, keep_master => ?, delay => ?); \n" +
    "  end;";

  /**
   * The same handle is bound twice, at slot 1 for start_job and slot 4 for get_status; slots 5 and
   * 6 are mask and timeout, and slot 7 is the state string, so the block returns only after a
   * fetched status reports that state.
   */
  public static final String START_JOB_WAIT_UNTIL_DONE =
    "declare \n "+
    "status Ku$_Status1010;\n "+
    "job_state varchar2(30);\n "+
    "  begin \n "+
    "     dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n"+
    "     LOOP\n"+
    "        dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => job_state, status => status);\n "+
    "      EXIT WHEN status.job_status.state = ?;\n "+
    "     end LOOP;\n "+
    "  end;";

  /**
   * Uses the same slots 1 to 7 as START_JOB_WAIT_UNTIL_DONE plus output slot 8; each pass
   * overwrites bytes_processed, so slot 8 gets total_bytes from the last status fetched, the one
   * whose state matched slot 7.
   */
  public static final String ESTIMATE_JOB = 
    "declare \n " +
    "status Ku$_Status1010;\n " +
    "job_state varchar2(30);\n "+
    "bytes_processed number;\n "+
    "  begin \n " +
    "     dbms_datapump.start_job(handle => ?, skip_current => ?, abort_step => ?); \n" +
    "     LOOP\n" +
    "        dbms_datapump.get_status(handle => ?, mask => ?, timeout => ?, job_state => job_state, status => status);\n " +
    "      bytes_processed := status.job_status.total_bytes;\n " +
    "      EXIT WHEN status.job_status.state = ?;\n " +
    "     end LOOP;\n " +
    "     ? := bytes_processed;\n " +
    " end;";

  // Runs the given count query repeatedly until it returns a positive count, to make sure it is ok to attach.
  public static final String CAN_ATTACH = 
    " declare\n"+
    "   sqlcmd        varchar2(200);\n"+
    "   tmp_count     number;\n"+
    "   done          boolean;\n"+
    "  begin\n"+
    "     tmp_count := 0;\n"+
    "     done := false;\n"+
    "     while NOT done\n"+
    "       loop\n"+
    "         begin\n"+          
    "           sqlcmd := ?;\n"+
    "           execute immediate sqlcmd into tmp_count;\n"+
    "           if tmp_count > 0 then\n"+
    "             done := true;\n"+
    "           end if;\n"+
    "         end;\n"+
    "       end loop;\n"+
    "    end;\n";
  
  public static final String CREATE_JOB_VIEW =
    "  begin \n" +
    "     dbms_datapump.create_job_view(handle => ?, view_name => ?); \n" +
    "  end;";
  /**
   * Needs no handle, unlike CREATE_JOB_VIEW: the job is picked by schema (slot 1) and name (slot
   * 2), with the view name in slot 3.
   */
  public static final String CREATE_JOB_NAMED_VIEW =
    "  begin \n" +
    "     dbms_datapump.create_job_view(job_schema => ?, job_name => ?, view_name => ?); \n" +
    "  end;";
}
