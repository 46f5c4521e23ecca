package oracle.sysman.emo.util.dbclone;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.emo.util.DBVerify;

/**
 * This class holds the database parameter attributes for Clone Database job.
 */
public class InitParamAttributes
{
  // default filtered init parameters for a non-RAC database
  private static String[] FILTERED_INIT_PARAMETERS =
  {"audit_file_dest",
    "background_dump_dest",
    "cluster_database",
    "cluster_database_instances",
    "control_files",
    "core_dump_dest",

    "db_create_online_log_dest",
    "db_create_online_log_dest_1",
    "db_create_online_log_dest_2",
    "db_create_online_log_dest_3",
    "db_create_online_log_dest_4",
    "db_create_online_log_dest_5",
    "db_create_file_dest",

    "db_domain",
    "db_file_name_convert",
    "db_name",
    "db_unique_name",
    "db_recovery_file_dest", //recovery area for OMF
    "db_recovery_file_dest_size",// size of recovery area for OMF

    "dispatchers",

    "event",
    "fal_client",
    "fal_server",
    "ifile",

    "instance_name",
    "instance_number",
    "local_listener",
    "lock_name_space",
    "log_archive_dest",
    "log_archive_duplex_dest",
    "log_archive_config",
    "log_archive_dest_1",
    "log_archive_dest_2",
    "log_archive_dest_3",
    "log_archive_dest_4",
    "log_archive_dest_5",
    "log_archive_dest_6",
    "log_archive_dest_7",
    "log_archive_dest_8",
    "log_archive_dest_9",
    "log_archive_dest_10",
    "log_archive_dest_state_1",
    "log_archive_dest_state_2",
    "log_archive_dest_state_3",
    "log_archive_dest_state_4",
    "log_archive_dest_state_5",
    "log_archive_dest_state_6",
    "log_archive_dest_state_7",
    "log_archive_dest_state_8",
    "log_archive_dest_state_9",
    "log_archive_dest_state_10",
    "log_archive_min_succeed_dest",
    "log_archive_max_processes",
    "log_archive_trace",
    "log_file_name_convert",

    "mts_dispatchers",

    "oracle_trace_collection_path",
    "oracle_trace_facility_path",

    "plsql_native_library_dir",

    "remote_listener",

    "service_names",
    "spfile",
    "standby_archive_dest",

    "_trace_events",

    "thread",

    "user_dump_dest",

    "dg_broker_config_file1",
    "dg_broker_config_file2",

    "_asmsid"};

  // default modified init parameters for a non-RAC database
  private static String[] MODIFIED_INIT_PARAMETERS =
  {"control_files", "db_name", "instance_name", "service_names",
    "background_dump_dest", "core_dump_dest", "user_dump_dest", "lock_name_space"};

  // filtered init parameters
  protected String[] m_filteredInitParameters = null;

  // modified init parameters
  protected String[] m_modifiedInitParamNames = null;
  protected String[] m_modifiedInitParamValues = null;

  protected DBCloneAttributes m_cloneAttr = null;

  public InitParamAttributes()
  {
  }

  public InitParamAttributes( DBCloneAttributes cloneAttr)
  {
    m_cloneAttr = cloneAttr;

    // Set filtered and modified init parameters for non-RAC database
    m_filteredInitParameters = InitParamAttributes.FILTERED_INIT_PARAMETERS;

    // Indexes 0 to 2 are read, so the returned array needs at least three entries.
    String[] adminDumpDirs = m_cloneAttr.getAdminDumpDirs();

    // Values in the order of MODIFIED_INIT_PARAMETERS
    String[] moreParamValues =
    {
      "("+ "\""+ m_cloneAttr.getRestoredControlFileName() +"\")",
      m_cloneAttr.getSrcDatabaseName(),
      m_cloneAttr.getDestSid(),
      m_cloneAttr.getDestGlobalName(),
      adminDumpDirs[0],
      adminDumpDirs[1],
      adminDumpDirs[2],
      m_cloneAttr.getDestDbName()
    };

    // If user specified a domain name, append the db_domain parameter
    if (m_cloneAttr.getDestDbDomain()== null)
    {
      // Without a domain a copy of the shared static names array is used, so the index 7 write
      // below stays local to this instance.
      m_modifiedInitParamNames = InitParamAttributes.MODIFIED_INIT_PARAMETERS.clone();
      m_modifiedInitParamValues = moreParamValues;
    }
    else    // Append db_domain parameter
    {
      // With a domain, copies one slot longer hold db_domain last, keeping names and values index
      // aligned.
      m_modifiedInitParamNames = new String[InitParamAttributes.MODIFIED_INIT_PARAMETERS.length +1];
      m_modifiedInitParamValues = new String[InitParamAttributes.MODIFIED_INIT_PARAMETERS.length +1];
      for (int i=0; i< InitParamAttributes.MODIFIED_INIT_PARAMETERS.length; i++)
        m_modifiedInitParamNames[i]= InitParamAttributes.MODIFIED_INIT_PARAMETERS[i];

      m_modifiedInitParamNames[InitParamAttributes.MODIFIED_INIT_PARAMETERS.length]= "db_domain";

      for (int i=0; i<moreParamValues.length; i++)
        m_modifiedInitParamValues[i]= moreParamValues[i];
      m_modifiedInitParamValues[InitParamAttributes.MODIFIED_INIT_PARAMETERS.length]= m_cloneAttr.getDestDbDomain();
    }

    // 10g and higher use db_unique_name in place of lock_name_space
    if (m_cloneAttr.is10gOrHigher())
    {
      // Index 7 is the lock_name_space slot, whose value is the destination DB name.
      m_modifiedInitParamNames[7] = "db_unique_name";
    }
    else
    {
      m_modifiedInitParamNames[7] = "lock_name_space";
    }
  }

  void filterInitParameters(String[] userInitParamValuess)
  {
   m_filteredInitParameters = userInitParamValuess;
  }
  protected void filterMoreInitParameters(String[] moreFilteredInitParams)
  {
    // Appends the extra names after the current ones; m_filteredInitParameters must not be null.
    int totalLength = m_filteredInitParameters.length +moreFilteredInitParams.length;

    String[] tmpFilteredInitParams = m_filteredInitParameters;

    m_filteredInitParameters = new String[totalLength];

    for (int i=0; i<tmpFilteredInitParams.length; i++)
      m_filteredInitParameters[i] = tmpFilteredInitParams[i];

    for (int i=0; i<moreFilteredInitParams.length; i++)
      m_filteredInitParameters[tmpFilteredInitParams.length+i] = moreFilteredInitParams[i];
  }

  protected void modifyInitParameters(String[] userModifiedInitParamNames, String[] userModifiedInitParamValues)
  {
    m_modifiedInitParamNames = userModifiedInitParamNames;
    m_modifiedInitParamValues = userModifiedInitParamValues;
  }
  protected void modifyMoreInitParameters(String[] moreModifiedInitParamNames, String[] moreModifiedInitParamValues)
  {
    // Names and values are grown together and must stay equal in length, since the loops index
    // both by the names' length.
    int totalLength = m_modifiedInitParamNames.length +moreModifiedInitParamNames.length;

    String[] tmpInitParamNames = m_modifiedInitParamNames;
    String[] tmpInitParamValues = m_modifiedInitParamValues;

    m_modifiedInitParamNames = new String[totalLength];
    m_modifiedInitParamValues = new String[totalLength];

    for (int i=0; i<tmpInitParamNames.length; i++)
    {
      m_modifiedInitParamNames[i] = tmpInitParamNames[i];
      m_modifiedInitParamValues[i] = tmpInitParamValues[i];
    }

    for (int i=0; i<moreModifiedInitParamNames.length; i++)
    {
      m_modifiedInitParamNames[tmpInitParamValues.length+i] = moreModifiedInitParamNames[i];
      m_modifiedInitParamValues[tmpInitParamValues.length+i] = moreModifiedInitParamValues[i];
    }
  }

  /**
   * Writes FILTERED_INIT_PARAMETERS field to output string
   * using ':::' as item separator
   * @return String
   */
  String getFilteredInitParameters()
  {
    // With nothing to compare against, the filtered list is written as is.
    if ( ( m_filteredInitParameters== null) || (m_modifiedInitParamNames== null) || (m_modifiedInitParamNames.length== 0))
      return  DBCloneUtil.convertStringArrayToString( m_filteredInitParameters);


    Vector toFilterParams_V = new Vector();

    boolean filtered = false;
    // Any modified parameter not already in the filtered list is appended to it, so every modified
    // name also appears as filtered.
    for (int i=0; i<m_modifiedInitParamNames.length; i++)
    {
      // If the DB Parameter not in FILTERED_INIT_PARAMETERS, we have to
      // filter it out:
      for (int j=0; j< m_filteredInitParameters.length; j++)
      {
        if ( m_modifiedInitParamNames[i].equals( m_filteredInitParameters[j]))
        {
          filtered = true;
        }
      }

      // The flag is reset after each match so the next name starts unmatched.
      if (filtered== false)
        toFilterParams_V.add( m_modifiedInitParamNames[i]);
      else
        filtered = false;
    }

    int filteredLen = m_filteredInitParameters.length;;
    String[] allFilteredParams = new String[ filteredLen + toFilterParams_V.size()];
    for (int i=0; i<filteredLen; i++)
      allFilteredParams[i] =  m_filteredInitParameters[i];
    for (int i=0; i<toFilterParams_V.size(); i++)
      allFilteredParams[filteredLen+i] = (String)toFilterParams_V.elementAt(i);

    return DBCloneUtil.convertStringArrayToString(allFilteredParams);
  }

  /**
   * Writes MODIFIED_INIT_PARAMETERS field to output string
   * using ':::' as item separator
   *
   * @return String
   */
  String getModifiedInitParametersNames() {
    // only applies to OMF cases:
    if (m_cloneAttr.getUseOmf().equals("Y") ||
        m_cloneAttr.getUseAsm().equals("Y")) {
      return getModifiedInitParametersNamesOmf();
    }
    // regular case:
    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamNames);
  }

  /**
   * Writes MODIFIED_INIT_PARAMETERS field to output string
   * using ':::' as item separator
   *
   * @return String
   */
  String getModifiedInitParametersValues() {
    // only applies to OMF cases:
    if (m_cloneAttr.getUseOmf().equals("Y") ||
        m_cloneAttr.getUseAsm().equals("Y")) {
      return getModifiedInitParametersValuesOmf();
    }
    // regular case:
    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamValues);
  }

  /**
   * Return init parameters getModifiedInitParametersNames if OMF or ASM
   * @return A String
   */
  private String getModifiedInitParametersNamesOmf() {
    // The OMF or ASM extras are appended after the regular names, in the same order as the values
    // in getModifiedInitParametersValuesOmf, so the two lists stay paired.
    String additionalInitName = "db_create_file_dest" + ":::";

    // recovery area parameters only when an OMF recovery area is used
    if (m_cloneAttr.getUseOMFRecArea()){
      //OMF Recovery area
      additionalInitName += "db_recovery_file_dest" + ":::" +
        "db_recovery_file_dest_size"+ ":::";
    }
    //one online log destination per multiplex location:
    additionalInitName += getMultiplexLocsInitNames(m_cloneAttr.getMultiplexLocs());

    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamNames)+
      additionalInitName;
  }

  private String getModifiedInitParametersValuesOmf() {
    // Each extra value ends with ":::" to match the names; getMultiplexLocs() is appended raw and
    // must carry its own separators.
    String additionalInitValue = m_cloneAttr.getDatabaseArea()+ ":::";
    if (m_cloneAttr.getUseOMFRecArea()) {
      String recSizeEnding = "";
      // Only NORMAL clones get the "M" unit suffix on the recovery area size.
      if (m_cloneAttr.getClonePurpose().equals("NORMAL")){
        recSizeEnding = "M";
      }
      additionalInitValue += m_cloneAttr.getRecoveryArea() + ":::" +
        m_cloneAttr.getRecoveryAreaSize() + recSizeEnding+ ":::";
    }
    //the multiplex locations of the log files:
    additionalInitValue += m_cloneAttr.getMultiplexLocs();

    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamValues)+
      additionalInitValue;
  }

  /**
   * @param multiplexLocs - from clone params
   * @return The init parms for the concatenated multiplx locations
   */
  private static  String getMultiplexLocsInitNames(String multiplexLocs) {
    String additionalInitValue = "";

    ArrayList multiplxLocs = DBVerify.getTokens(multiplexLocs, ":::");
    String counterStr = "";

    // Numbering starts at 1; e.g. three multiplex locations give db_create_online_log_dest_1 to
    // _3.
    for (int i = 1; i <= multiplxLocs.size(); i++) {
      counterStr = "db_create_online_log_dest_" + i;
      additionalInitValue += counterStr + ":::";
    }

    return additionalInitValue;
  }

  /**
   * Writes MODIFIED_INIT_PARAMETERS field to output string
   * using ':::' as item separator
   *
   * @return String
   */
  String getUserModifiedInitParametersNames()
  {
    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamNames);
  }
  /**
   * Writes MODIFIED_INIT_PARAMETERS field to output string
   * using ':::' as item separator
   *
   * @return String
   */
  String getUserModifiedInitParametersValues()
  {
    return DBCloneUtil.convertStringArrayToString(m_modifiedInitParamValues);
  }

  /**
   * Return init parameters for control_files
   * @return A String for non OMF case, or null for OMF or ASM case.
   */
  String getControlFileStringForNonOMFCase()
  {
    // only applies to NON-OMF cases:
    if (m_cloneAttr.getUseOmf().equals("Y") ||
        m_cloneAttr.getUseAsm().equals("Y"))
      return null;

    String controlfilesString = "";
    String[] controlFileNamesArray = m_cloneAttr.getDatabaseFileAttr(). getControlFileNamesArray();
    // All names but the last get a trailing ":::"; an empty array throws on the final index.
    for (int i = 0; i < (controlFileNamesArray.length -1); i++)
    {
      controlfilesString += controlFileNamesArray[i] + ":::";
    }

    controlfilesString += controlFileNamesArray[controlFileNamesArray.length -1 ];
    return controlfilesString;
  }
}
