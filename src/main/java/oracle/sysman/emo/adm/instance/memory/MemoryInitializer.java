/*
 * Loads the memory settings of a database instance into a MemoryAttributes object through one
 * shared MemoryInitializer. initialize reads the SGA-related init parameters with a single OR'd
 * where clause and can build an editable SPFile copy. From 10.1.0 it also reads dynamic SGA
 * component sizes, and it works out a fixed offset before running the attribute object's SGA init
 * and populate steps. It then sets version flags, the shared-server flag and PGA fields, turning
 * v$pgastat and v$sysstat rows into name-to-value tables for the PGA figures. Each SQLException is
 * rethrown as AdminObjectException with the same message, and statements are closed in finally
 * blocks.
 */
package oracle.sysman.emo.adm.instance.memory;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.initparam.BaseInitParametersInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The EM database Instance target <i> Base Memory Initializer </i> provides the
 * mechanism to initialize the MemoryAttributes.
 *
 * @see oracle.sysman.emSDK.admObj.Attributes
 */
public class MemoryInitializer extends BaseInitParametersInitializer
{
  private static MemoryInitializer s_instance = null;

  /**
   * The first call creates the shared instance, and later calls return that same one.
   */
  public static MemoryInitializer getInstance()
  {
    if (s_instance == null)
      s_instance = new MemoryInitializer();
    return s_instance;
  }

  private MemoryInitializer()
  {
  }

  /**
   * Initialize Memory Attributes.
   * @param attrs base memory attributes.
   * @param con Database Connection for the targets.
   * @exception AdminObjectException
   */
  public void initialize(Attributes attrs, EMConnection con)
      throws AdminObjectException
  {

    MemoryAttributes ma = (MemoryAttributes) attrs;

    new InitParametersAttributesList();

    // Builds name = 'a' OR name = 'b' from the parameter name array, so names a and b give exactly
    // that string; an empty array leaves the filter empty.
    String filter = "";
    if(MemoryAttributes.sgaInitParamNames.length>0)
    {
      filter = "name = '" + MemoryAttributes.sgaInitParamNames[0]+"'";
    }
    for(int i=1;i<MemoryAttributes.sgaInitParamNames.length;i++)
    {
      filter += " OR name = '"+ MemoryAttributes.sgaInitParamNames[i]+"'";
    }

    // Initialize the Output Parameters
    initializeParametersByWhereClause(ma, con, 0, filter);

    // Initialize the Output Parameters of Spfile.ora
    if (ma.useSPFile)
    {
      // With an SPFile, the parameter list is cloned, each non-null entry in the clone is marked
      // editable, and initializeIsReadOnly then decides read-only per entry from the connecting
      // role.
      ma.allSPParameterList = (InitParametersAttributesList)
                              ma.allParameterList.clone();
      OneInitParameterAttribute oipa = null;
      for (int i =0; i < ma.allSPParameterList.size(); i++)
      {
        oipa = (OneInitParameterAttribute)ma.allSPParameterList.elementAt(i);
        if (oipa != null)
        {
          oipa.isReadOnly = false;
        }
      }

      initializeIsReadOnly(ma.allSPParameterList, con.getConnectingRole(),
                            1, ma.useSPFile);
    }

    // Initialize the Output Parameters available only from 10.1.0 on
    if( con.isVersionEqualOrHigher("10.1.0")){
      // Dynamic component sizes are queried only when the server version is 10.1.0 or higher;
      // otherwise the dynamic fields are not set here.
      initializeSGADynamicParameters(ma, con);
    }

    // The offset is computed after the parameter load above, because getOffsetForSGASize looks one
    // of its addends up in ma.allParameterList.
    ma.offsetForSga = getOffsetForSGASize(ma, con);
    ma.initSGATargetSize();
    ma.initSharedPoolSize();
    ma.initBufferCacheSize();
    ma.initLargePoolSize();
    ma.initJavaPoolSize();
    ma.initSGAMaxSize();
    ma.populateSGATargetSize();
    ma.populateSharedPoolSize();
    ma.populateBufferCacheSize();
    ma.populateLargePoolSize();
    ma.populateJavaPoolSize();
    ma.populateSGAMaxSize();

    // Stamps the attributes with the current time as a long date and time string in the default
    // locale.
    long curtime = System.currentTimeMillis();
    java.util.Date curDate = new java.util.Date(curtime);
    String lastUpdatedTime = DateFormat.getDateTimeInstance(
        DateFormat.LONG, DateFormat.LONG) .format(curDate);
    ma.lastUpdatedTime = lastUpdatedTime;
    ma.numBackgroundProcesses  = 10L;

    // Choose the parameter indexes based on the compatible DB version
    boolean ge90 = con.isCompatibleVersionEqualOrHigher("9.0");

    // Both the server-process parameter index and the name index used for the shared-server lookup
    // below depend on whether the compatible version is at least 9.0.
    if(!ge90)
    {
      ma.SERVERSINDEX                  = 14;
    }
    else
    {
      ma.SERVERSINDEX                  = 15;
    }

    String streams_pool_size = "";
    int x;
    if(!ge90)
      x = 11;
    else
      x = 12;

    OneInitParameterAttribute oia;
    oia = new OneInitParameterAttribute();
    oia.name = MemoryAttributes.sgaInitParamNames[x];
    int index1 = ma.allParameterList.findParameter(oia.name);
    // isMTS is true only when that parameter is found and its value is non-empty; a missing entry
    // or an empty value gives false.
    if( index1 < 0 )
      ma.isMTS = false;
    else
    {
      // Check whether value is empty or not
      String val = ((OneInitParameterAttribute)(ma.allParameterList.
                            elementAt(index1))).value;
      if (val.equals(""))
        ma.isMTS = false;
      else
        ma.isMTS = true;
    }

    ma.initMaxConcurrentUsers();
    ma.initSortAreaSize();
    ma.initAggregatePGATarget();
    // setDBVersion fills the version flags here, ahead of the oracle9iOrMore check below and of
    // initAutomaticPgaInfo, which reads oracle902OrMore.
    setDBVersion(ma, con);
    ma.initPgaMode();
    // If automatic PGA mode is being used, extra info is required
    if(ma.oracle9iOrMore == 1)
      initAutomaticPgaInfo(ma, con);

    ma.populateMaxConcurrentUsers();
    ma.populateSortAreaSize();
    ma.populateAggregatePGATarget();
    ma.populatePgaMode();
  }


  /**
   * Counts sessions with a null username in v$session and returns 0 when no row comes back.
   */
  private int getBackGroundProcesses(EMConnection con)
      throws AdminObjectException
  {
    int count = 0;
    PreparedStatement preparedStmt   = null;
    ResultSet resultSet = null;
    try {
    preparedStmt = con.prepareStatement(
        "SELECT count(*) FROM v$session WHERE username is null");
    resultSet = preparedStmt.executeQuery();
    if (resultSet.next())
      count = resultSet.getInt(1);
    }
    catch (SQLException e) {
      throw new AdminObjectException(e.getMessage());
    }
    finally {
      JDBCUtil.close(preparedStmt, resultSet);
    }

    return count;
  }

  /**
   * Returns the sum of the Fixed Size and Redo Buffers rows of v$sga, plus streams_pool_size from
   * 10.1.0 on, plus the value of the eighth entry of sgaInitParamNames when that entry is set. For
   * instance, 1000 + 200 + 300 gives 1500.
   */
  private long getOffsetForSGASize(MemoryAttributes ma, EMConnection con)
      throws AdminObjectException
  {
    String subtract = "";
    String addToFixedAndRedoSize = "0";
    String param_value = "";
    long actualOffset = 0;

    java.sql.PreparedStatement preparedStmt = null;
    ResultSet rset = null;

    try
    {
      preparedStmt = con.prepareStatement(
          "select sum(value) from v$sga where name = 'Fixed Size' or name = 'Redo Buffers'");

      rset = preparedStmt.executeQuery();
      if (rset.next())
        subtract = rset.getString(1);

      // From 10.1.0 on, add streams_pool_size parameter to subtract
      if (con.isVersionEqualOrHigher("10.1.0"))
      {
        // The first statement and result set are closed before their variables are reused, because
        // the finally block closes only the last pair.
        JDBCUtil.close(preparedStmt, rset);

        preparedStmt = con.prepareStatement(
            "select value from v$parameter where name = 'streams_pool_size'");

        rset = preparedStmt.executeQuery();
        // Before 10.1.0, or when no row comes back, this addend stays "0".
        if (rset.next())
          addToFixedAndRedoSize = rset.getString(1);
      }
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(preparedStmt, rset);
    }

    OneInitParameterAttribute oia;
    oia = new OneInitParameterAttribute();
    oia.name = MemoryAttributes.sgaInitParamNames[7];
    int index = ma.allParameterList.findParameter(oia.name);
    if (index >= 0)
      param_value = ((OneInitParameterAttribute)(ma.allParameterList.elementAt(index))).value;
    else
      param_value = "";
    // An empty sum leaves the offset at 0, and a non-numeric string in any addend makes the Long
    // parsing throw NumberFormatException.
    if( !subtract.equals(""))
    {
      if( !param_value.equals("") )
      {
        actualOffset = Long.valueOf(subtract).longValue() +
                       Long.valueOf(addToFixedAndRedoSize).longValue() +
                       Long.valueOf(param_value).longValue();
      }
      else
        actualOffset = Long.parseLong(subtract) +
                       Long.parseLong(addToFixedAndRedoSize);
    }

    return actualOffset;
  }


  /**
   * Reads the current sizes of the shared pool, default buffer cache, large pool and java pool,
   * and stores each one as a scaled number plus a unit label.
   */
  private  void initializeSGADynamicParameters(MemoryAttributes ma, EMConnection con)
    throws AdminObjectException
  {
    String tempVal = "";

    java.sql.PreparedStatement ps = null;
    ResultSet rset = null;

    try
    {
        ps = con.prepareStatement("select component, current_size from v$sga_dynamic_components where component = 'shared pool' or component = 'DEFAULT buffer cache' or component = 'large pool' or component = 'java pool' ");

        rset = ps.executeQuery();
        while(rset.next())
        {

          String component = rset.getString(1);
          long currentSize = rset.getLong(2);
          if(component.equalsIgnoreCase("shared pool")){
            // One unit index both scales the size and picks its label from MemoryAttributes.units,
            // so the number and unit stay matched; a component missing from the result leaves its
            // fields unchanged.
            short unit = MemoryAttributes.adjustUnit(currentSize);
            ma.dynamicSharedPoolSize = String.valueOf(MemoryAttributes.adjustValueByUnit(currentSize, unit));
            ma.dynamicSharedPoolSizeUnit = MemoryAttributes.units[unit];
          }
          else if(component.equalsIgnoreCase("DEFAULT buffer cache")){
            short unit = MemoryAttributes.adjustUnit(currentSize);
            ma.dynamicBufferCacheSize = String.valueOf(MemoryAttributes.adjustValueByUnit(currentSize, unit));
            ma.dynamicBufferCacheSizeUnit = MemoryAttributes.units[unit];
          }
          else if(component.equalsIgnoreCase("large pool")){
            short unit = MemoryAttributes.adjustUnit(currentSize);
            ma.dynamicLargePoolSize = String.valueOf(MemoryAttributes.adjustValueByUnit(currentSize, unit));
            ma.dynamicLargePoolSizeUnit = MemoryAttributes.units[unit];
          }
          else if(component.equalsIgnoreCase("java pool")){
            short unit = MemoryAttributes.adjustUnit(currentSize);
            ma.dynamicJavaPoolSize = String.valueOf(MemoryAttributes.adjustValueByUnit(currentSize, unit));
            ma.dynamicJavaPoolSizeUnit = MemoryAttributes.units[unit];
          }

        }

    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(ps, rset);
    }

}

  /* Checks database version, and sets corresponding flags in the attributes object
     so that the UI knows which version the db is */
	private void setDBVersion(MemoryAttributes ma, EMConnection con)
	{
   // The flags cascade, so each level that holds also sets the lower ones. A compatible version of
   // 8.1.7, say, gives oracle902OrMore 0, oracle9iOrMore 0, oracle8iOrMore 1 and oracle8OrMore 1.
   if (con.isCompatibleVersionEqualOrHigher("9.0.2"))
   {
      ma.oracle902OrMore = 1;
      ma.oracle9iOrMore = 1;
      ma.oracle8iOrMore = 1;
      ma.oracle8OrMore = 1;
      }
   else
   {
      ma.oracle902OrMore = 0;
      if (con.isCompatibleVersionEqualOrHigher( "8.2"))
      {
        ma.oracle9iOrMore = 1;
        ma.oracle8iOrMore = 1;
        ma.oracle8OrMore = 1;
      }
      else
      {
        ma.oracle9iOrMore = 0;
        if (con.isCompatibleVersionEqualOrHigher( "8.1.5"))
        {
          ma.oracle8iOrMore = 1;
          ma.oracle8OrMore = 1;
        }
        else
        {
          ma.oracle8iOrMore = 0;
          if (con.isCompatibleVersionEqualOrHigher( "8"))
            ma.oracle8OrMore = 1;
          else
            ma.oracle8OrMore = 0;
        }
      }
   }
 }

  /*
  This function returns the results of performing the passed in SQL as a set of  name/value pairs,
  where the first column of the result is used as the hash table key, and the second column of the result
  is used as the value for the key.
  */
  private Hashtable getResultsInHashTable(EMConnection con, String sqlString)
    throws AdminObjectException
  {
    PreparedStatement preparedStmt   = null;
    ResultSet resultSet = null;
    // Hashtable rejects null keys and values, so a null in either column makes put throw
    // NullPointerException; when a key repeats, the last row's value is kept.
    Hashtable table = new Hashtable();

    try
    {
      preparedStmt = con.prepareStatement(sqlString);

      resultSet = preparedStmt.executeQuery();
      if(resultSet == null)
        return table;
      while (resultSet.next())
        table.put(resultSet.getString(1), resultSet.getString(2));
    }
    catch (SQLException e)
    {
      throw new AdminObjectException(e.getMessage());
    }
    finally
    {
      JDBCUtil.close(preparedStmt, resultSet);
    }
    return table;
  }

  /*
  This function populates the automatic PGA mode information for the Memory Page
  */
  private void initAutomaticPgaInfo(MemoryAttributes ma, EMConnection con)
    throws AdminObjectException
  {
    // Each statistic is read by its exact name; a missing name gives null, and Long.parseLong
    // throws NumberFormatException on it.
    String sqlQuery = "SELECT name, value FROM v$pgastat";
    Hashtable pgaStatsHashTable = getResultsInHashTable(con, sqlQuery);
    // Calculate the different values to be put into the attributes values
    long totalPGAInUse = Long.parseLong((String)pgaStatsHashTable.get("total PGA allocated"));
    // currentPGAAllocated holds the total PGA in use
    ma.currentPGAAllocated = MemoryAttributes.memSizeFormat.format((float)totalPGAInUse/1024);
    // As with the allocated total above, byte counts are divided by 1024 before formatting, so
    // 2048000 bytes shows as 2000.
    long maxPGAAlloc = Long.parseLong((String)pgaStatsHashTable.get("maximum PGA allocated"));
    // maxPGAAllocated holds the maximum PGA allocated
    ma.maxPGAAllocated = MemoryAttributes.memSizeFormat.format((float)maxPGAAlloc/1024);
    long totalPGAWorkArea = Long.parseLong((String)pgaStatsHashTable.get("total PGA used for auto workareas"))+
                            Long.parseLong((String)pgaStatsHashTable.get("total PGA used for manual workareas"));

    // The work-area share is used bytes times 100 over total allocated bytes, so 500 of 2000 gives
    // 25.
    float totalWorkAreaPct = ((float)totalPGAWorkArea * 100)/totalPGAInUse;

    ma.totalPGAWorkAreaPct = MemoryAttributes.pctFormat.format(totalWorkAreaPct);

    // With 9.0.2 compatibility or higher, the hit percentage comes straight from v$pgastat; lower
    // versions instead derive execution percentages from v$sysstat.
    if(ma.oracle902OrMore == 1)
    {
      ma.pgaCacheHitPct = (String)pgaStatsHashTable.get("cache hit percentage");
    }
    else
    {
      sqlQuery = "SELECT name, value FROM v$sysstat WHERE name LIKE 'workarea executions %'";
      Hashtable pgaAdviceHashTable = getResultsInHashTable(con, sqlQuery);
      long optimalExecs = Long.parseLong((String)pgaAdviceHashTable.get("workarea executions - optimal"));
      long onePassExecs = Long.parseLong((String)pgaAdviceHashTable.get("workarea executions - onepass"));
      long multiPassExecs = Long.parseLong((String)pgaAdviceHashTable.get("workarea executions - multipass"));
      // Each percentage is its count times 100 over the sum of all three, so counts of 6, 3 and 1
      // give 60, 30 and 10.
      long totalExecs = (optimalExecs+onePassExecs+multiPassExecs);
      float optimalPct, onePassPct, multiPassPct;
      optimalPct = (float)optimalExecs * 100 / totalExecs;
      onePassPct = (float)onePassExecs * 100 / totalExecs;
      multiPassPct = (float)multiPassExecs * 100 / totalExecs;
      ma.optimalExecutionsPct = MemoryAttributes.pctFormat.format(optimalPct);
      ma.onePassExecutionsPct = MemoryAttributes.pctFormat.format(onePassPct);
      ma.multiPassExecutionsPct = MemoryAttributes.pctFormat.format(multiPassPct);
   }

}

}
