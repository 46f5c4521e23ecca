/*
 * Fills a RecoveryAttributes object with archive-log, MTTR, recovery-area and flashback settings
 * read over an EMConnection. initialize drives a fixed sequence. It first builds the archive
 * destination parameter names from an archive version code. It then looks up each named parameter
 * through the inherited initBySearchingName, keeping element 0 of attrs.allParameterList after
 * each lookup. Finally it queries v$database, v$instance, v$archive_dest, v$recovery_file_dest and
 * v$flashback_database_log for status values. Many steps depend on the server version ("10.0.0",
 * "8.2.0") or on the archive version code. The order matters because later steps read
 * logArchiveDestParamNames and append to allParameterList and allSPParameterList. Static helpers
 * pick a 1024-based display unit and scale byte counts to it.
 */
package oracle.sysman.emo.adm.instance.recovery;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.instance.initparam.BaseInitParametersInitializer;
import oracle.sysman.emo.adm.instance.initparam.InitParametersAttributesList;
import oracle.sysman.emo.adm.instance.initparam.OneInitParameterAttribute;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class RecoveryInitializer extends BaseInitParametersInitializer 
{
    /**
     * Shared instance, created on the first getInstance call and returned on every later call.
     */
    static private RecoveryInitializer s_instance = null;

    /**
     * Uses at most three fraction digits, so 1.23456 in an English locale becomes "1.235".
     */
    public static String formatDouble(double val, Locale locale)
    {
	return formatDouble(val, locale, 3);
    }

    public static String formatDouble(double val, Locale locale, int maxFractionDigits)
    {
	// A null locale falls back to the JVM default locale instead of failing.
	NumberFormat nf = (locale == null) ? DecimalFormat.getInstance()
	    : DecimalFormat.getInstance(locale);
	nf.setMaximumFractionDigits(maxFractionDigits);
	return nf.format(val);
    }
    
    protected RecoveryInitializer() 
    {
	super();		
    }

    static public RecoveryInitializer getInstance()
    {
		if(s_instance == null) {
	    	s_instance = new RecoveryInitializer();
		}
	
		return s_instance;
    }


    public void initialize(Attributes attrbs, EMConnection conn)
	throws AdminObjectException
    {
	// Callers must pass a RecoveryAttributes; any other Attributes subtype throws
	// ClassCastException here.
	RecoveryAttributes attrs = (RecoveryAttributes)attrbs;
    
    // Must run first, because the parameter lookup and the destination array below are both sized
    // from logArchiveDestParamNames.
    initLogArchiveParamNames(attrs, conn);

	// init all parameter list, allSPParameterList,
	// isModifiable / isReadOnly & isSPFileOn
	initRecoveryInitParameters(attrs, conn);

	// archiveLogMode
	initArchiveLogMode(conn, attrs);

	// autoArchiveMode
	if(!conn.isVersionEqualOrHigher("10.0.0"))
		initAutoArchiveMode(conn, attrs);

	// currentEstimatedMTTR
	initCurrentEstimatedMTTR(conn, attrs);

    // desiredMTTR
    attrs.initDesiredMTTR();

	// init logArchiveFormat
	attrs.initLogArchiveFormat();
	
	// init logArchiveDest
	attrs.initLogArchiveDests();
	
	// init logArchiveDestArray
	initLogArchiveDestArray(attrs, conn);

	// populate/sync the logArchiveDests field from logArchiveDestParamNames
	// this is executed only if Oracle version >= 8.1.0
	if(attrs.m_oracleVersionForArchive >= 81)
	{
		// Only destinations whose value is non-empty are populated, so unset log_archive_dest_N
		// slots stay blank.
		for(int i = 0; i < attrs.logArchiveDestParamNames.length; ++i)
		{
			if(!attrs.getLogArchiveDest(i).equals(""))
			{
				attrs.populateLogArchiveDest(i);
			}
		}
	}

	// init recovery area information
	initRecoveryArea(attrs, conn);

	// get Revocery Area Used
	initRecoveryAreaUsed(attrs, conn);
	
	// init Flashback on/off, retention target, rbo
	initFlashback(attrs, conn);
	
	
	// set all parameters to be not readonly
	// the entire list will be initialized again for read only or not
	for (int i = 0; i < attrs.allSPParameterList.size(); i++)
	{
	    // Every entry is cleared first, including those appended by initRecoveryArea and
	    // initFlashback, so that initializeIsReadOnly starts from a known state for the whole
	    // list.
	    OneInitParameterAttribute oneAttr = 
		(OneInitParameterAttribute)attrs.allSPParameterList.elementAt(i);
	    if(oneAttr != null)
	    {
		oneAttr.isReadOnly = false;
	    }
	}
	initializeIsReadOnly(attrs.allSPParameterList, 
				 conn.getConnectingRole(),
				 1, 
				 attrs.useSPFile);

        // init Log Archive Start
        initLogArchiveStart(attrs, conn);
    }

    /**
     * The version code -1 means it has not been fetched yet, so it is read once and cached on
     * attrs. The codes compare as two-digit numbers: 92 gives ten names (log_archive_dest_1 to
     * _10), 81 gives five, 80 gives log_archive_dest plus log_archive_duplex_dest, and anything
     * lower gives only log_archive_dest.
     */
    private void initLogArchiveParamNames(RecoveryAttributes attrs,
                                          EMConnection conn)
    {
	int numberOfDests = 1;
    
	if(attrs.m_oracleVersionForArchive == -1)
	{
	    attrs.m_oracleVersionForArchive = getOracleVersionForArchive(conn);
	}
    
	if(attrs.m_oracleVersionForArchive >= 90)
	    numberOfDests = 10;
	else if(attrs.m_oracleVersionForArchive >= 81)
	    numberOfDests = 5;
	else if(attrs.m_oracleVersionForArchive >= 80)
	    numberOfDests = 2;
    
	// The array length must match the branches below, which fill exactly 10, 5, 2 or 1 slots for
	// the same version ranges.
	attrs.logArchiveDestParamNames = new String[numberOfDests];
    
	if(attrs.m_oracleVersionForArchive >= 81)
	{
	    attrs.logArchiveDestParamNames[0] = "log_archive_dest_1";
	    attrs.logArchiveDestParamNames[1] = "log_archive_dest_2";
	    attrs.logArchiveDestParamNames[2] = "log_archive_dest_3";
	    attrs.logArchiveDestParamNames[3] = "log_archive_dest_4";
	    attrs.logArchiveDestParamNames[4] = "log_archive_dest_5";

	    if(attrs.m_oracleVersionForArchive >= 90)
	    {
		attrs.logArchiveDestParamNames[5] = "log_archive_dest_6";
		attrs.logArchiveDestParamNames[6] = "log_archive_dest_7";
		attrs.logArchiveDestParamNames[7] = "log_archive_dest_8";
		attrs.logArchiveDestParamNames[8] = "log_archive_dest_9";
		attrs.logArchiveDestParamNames[9] = "log_archive_dest_10";
	    }
	}
	else //< 8.1
	{
	    attrs.logArchiveDestParamNames[0] = "log_archive_dest";
	    if(attrs.m_oracleVersionForArchive >= 80)
	    {
		attrs.logArchiveDestParamNames[1] = "log_archive_duplex_dest";
	    }
	}
    }

    /**
     * Rebuilds allParameterList from scratch, keeping only parameters whose lookup returned at
     * least one entry. A missing parameter is skipped silently, so the final list length varies.
     * When useSPFile is set, allSPParameterList is rebuilt from clones of the same entries, in the
     * same order.
     */
    protected void initRecoveryInitParameters(RecoveryAttributes attrs,   
					      EMConnection conn)
	throws AdminObjectException
    {
	int i = 0;

	InitParametersAttributesList newAllParameterList = 
	    new InitParametersAttributesList();

	// log_archive_format
	initBySearchingName(attrs, conn, "log_archive_format", 0);
	// Only element 0 of the lookup result is kept; any further matches are dropped.
	if(attrs.allParameterList.size() > 0)
	{
	    newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
	}

	// fast_start_mttr_target
	initBySearchingName(attrs, conn, "fast_start_mttr_target", 0);
	if(attrs.allParameterList.size() > 0)
	{
	    newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
	}
    
	// log_archive_dest_1, ..., log_archive_dest_N or log_archive_dest
	for(i = 0; i < attrs.logArchiveDestParamNames.length; ++i)
	{
	    initBySearchingName(attrs, conn, 
		    attrs.logArchiveDestParamNames[i], 0);
	    if(attrs.allParameterList.size() > 0)
	    {
		newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
	    }
	}
    
	// log_archive_start, only before 10g
	if (!conn.isVersionEqualOrHigher("10.0.0")) {
	    initBySearchingName(attrs, conn, "log_archive_start", 0);
	    if(attrs.allParameterList.size() > 0)
		{
		    newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
		}
	}
	
	// From 8.1 on the name list holds only the numbered destinations, so the legacy single and
	// duplex destination parameters are fetched here as well. Below 8.1 they are already in the
	// name list.
	if(attrs.m_oracleVersionForArchive >= 81)
	{
	    // log_archive_dest
	    initBySearchingName(attrs, conn, "log_archive_dest", 0);
	    if(attrs.allParameterList.size() > 0)
	    {
		newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
	    }

	    // log_archive_duplex_dest
	    initBySearchingName(attrs, conn, "log_archive_duplex_dest", 0);
	    if(attrs.allParameterList.size() > 0)
	    {
		newAllParameterList.addElement(attrs.allParameterList.elementAt(0));
	    }
	}

	// This replaces whatever the lookups left in attrs.allParameterList with the collected
	// entries.
	attrs.allParameterList = newAllParameterList;
    
	// create allSPParameterList for underlying parameters
	if(attrs.useSPFile)
	{
	    InitParametersAttributesList newAllSPParameterList = 
		new InitParametersAttributesList();
	    for(i = 0; i < attrs.allParameterList.size(); i++)
	    {
		OneInitParameterAttribute oneAttr =
		    (OneInitParameterAttribute)attrs.allParameterList.elementAt(i);
		newAllSPParameterList.addElement(oneAttr.clone());
	    }
	    attrs.allSPParameterList = newAllSPParameterList;
	}
    }

    protected void initCurrentEstimatedMTTR(EMConnection conn,
					    RecoveryAttributes attrs)
	throws AdminObjectException
    {
	// Below 8.2.0 currentMTTR is left unchanged.
	if(conn.isVersionEqualOrHigher("8.2.0"))
	{
	    attrs.currentMTTR = getCurrentEstimatedMTTR(conn);
	}
    }

    /**
     * Returns null when the view has no row. An SQLException is rethrown as AdminObjectException
     * carrying only its message.
     */
    protected String getCurrentEstimatedMTTR(EMConnection conn)
	throws AdminObjectException
    {
        String currentMTTR = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sqlStmt = "SELECT estimated_mttr FROM v$instance_recovery";

        try
        {
            stmt = conn.prepareStatement(sqlStmt);
            rs = stmt.executeQuery();

	    if(rs.next())
	    {
		currentMTTR = rs.getString(1);
	    }
        }
        catch(SQLException e){
            throw(new AdminObjectException(e.getMessage()));
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
	
        return currentMTTR;
    }

    protected void initArchiveLogMode(EMConnection conn, RecoveryAttributes attrs)
	throws AdminObjectException
    {
	String archiveLogMode = getArchiveLogMode(conn);

	// A null log mode leaves archiveLogMode untouched. Any value other than ARCHIVELOG, compared
	// without case, sets it false.
	if(archiveLogMode != null)
	{
	    attrs.archiveLogMode = archiveLogMode.equalsIgnoreCase("ARCHIVELOG")
		? true : false;
	}
    }

    protected String getArchiveLogMode(EMConnection conn)
	throws AdminObjectException
    {
        String archiveLogMode = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sqlStmt = "SELECT log_mode FROM v$database";

        try
        {
            stmt = conn.prepareStatement(sqlStmt);
            rs = stmt.executeQuery();

	    if(rs.next())
	    {
		archiveLogMode = rs.getString(1);
	    }
        }
        catch(SQLException e){
            throw(new AdminObjectException(e.getMessage()));
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
	
        return archiveLogMode;
    }

    protected void initAutoArchiveMode(EMConnection conn, RecoveryAttributes attrs)
	throws AdminObjectException
    {
	String autoArchiveMode = getAutoArchiveMode(conn);

	// Same pattern: only "STARTED", compared without case, counts as automatic archiving, and null
	// leaves the flag unchanged.
	if(autoArchiveMode != null)
	{
	    attrs.autoArchiveMode = autoArchiveMode.equalsIgnoreCase("STARTED")
		? true : false;
	}
    }

    protected String getAutoArchiveMode(EMConnection conn)
	throws AdminObjectException
    {
        String autoArchiveMode = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        String sqlStmt = "SELECT archiver FROM v$instance";

        try
        {
            stmt = conn.prepareStatement(sqlStmt);
            rs = stmt.executeQuery();

	    if(rs.next())
	    {
		autoArchiveMode = rs.getString(1);
	    }
        }
        catch(SQLException e){
            throw(new AdminObjectException(e.getMessage()));
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
	
        return autoArchiveMode;
    }

    /**
     * Builds one LogArchiveDestStruct per destination name, filled from v$archive_dest rows in
     * order. The selected columns grow with the version: 9.0+ adds quota_size, and above 8.0
     * binding, target and reopen_secs are included. Extra rows are ignored, and missing rows are
     * padded with blank structs. Below 8.0 the structs are built from attrs.getLogArchiveDest
     * instead of a query.
     */
    public void initLogArchiveDestArray(RecoveryAttributes attrs,
					EMConnection conn)
	throws AdminObjectException
    {
	int i, j;

	attrs.logArchiveDestArray = 
		new LogArchiveDestStruct[attrs.logArchiveDestParamNames.length];

	int numberOfDests = attrs.logArchiveDestArray.length;

	if(attrs.m_oracleVersionForArchive == -1)
	{
	    attrs.m_oracleVersionForArchive = getOracleVersionForArchive(conn);
	}
    
	if(attrs.m_oracleVersionForArchive >= 80)
	{
	    PreparedStatement stmt = null;
	    ResultSet rs = null;

	    try
	    {
		if(attrs.m_oracleVersionForArchive >= 90)
		{
		    stmt = conn.prepareStatement("SELECT destination,"
			 + "status,binding,target,reopen_secs, quota_size "
			 + " FROM v$archive_dest order by dest_id");	    
		}
		else if (attrs.m_oracleVersionForArchive > 80)
		{
		    stmt = conn.prepareStatement("SELECT destination,"
			 + "status,binding,target,reopen_secs "
			 + " FROM v$archive_dest order by dest_id");
		}
		else
		{
		    // For version code 80 exactly, only destination and status are selected and there is
		    // no ORDER BY, so rows arrive in whatever order the view returns them.
		    stmt = conn.prepareStatement("SELECT destination,status"
			 + " FROM v$archive_dest");
		}

		rs = stmt.executeQuery();

		for(i = 0; (rs.next()) && (i < numberOfDests); ++i)
		{
		    attrs.logArchiveDestArray[i] = new LogArchiveDestStruct();
            
		    attrs.logArchiveDestArray[i].destination = rs.getString(1);
		    if(attrs.logArchiveDestArray[i].destination == null)
			attrs.logArchiveDestArray[i].destination = "";

		    // An empty destination gets blank status and quota, so unused slots never carry status
		    // text.
		    if(attrs.logArchiveDestArray[i].destination.equals(""))
		    {
			attrs.logArchiveDestArray[i].status = "";
			attrs.logArchiveDestArray[i].quota = "";
		    }
		    else
		    {
			attrs.logArchiveDestArray[i].status = rs.getString(2);
			if(attrs.m_oracleVersionForArchive >= 90)
			{
			    // quota is read only for 9.0+. For 8.1 to 8.9 it stays null here and is blanked at
			    // the check below.
			    attrs.logArchiveDestArray[i].quota = rs.getString(6);
			}
		    }

		    // Column indexes 3 to 5 exist only in the queries for versions above 80. Version 80
		    // blanks them instead of reading them.
		    if(attrs.m_oracleVersionForArchive > 80)
		    {
			attrs.logArchiveDestArray[i].binding = rs.getString(3);
			attrs.logArchiveDestArray[i].target = rs.getString(4);
			attrs.logArchiveDestArray[i].reopen_secs = rs.getString(5);
		    }
		    else
		    {
			attrs.logArchiveDestArray[i].quota = "";
			attrs.logArchiveDestArray[i].binding = "";
			attrs.logArchiveDestArray[i].target = "";
			attrs.logArchiveDestArray[i].reopen_secs = "";
		    }

		    if(attrs.logArchiveDestArray[i].quota == null)
		    {
			attrs.logArchiveDestArray[i].quota = "";
		    }
		}

		// Pads the slots the result set did not fill. For example, 3 rows and 10 names leave slots
		// 3 to 9 with all fields set to "".
		if(i < numberOfDests)
		{
		    for(j = i; j < numberOfDests; ++j)
		    {
			attrs.logArchiveDestArray[j] = new LogArchiveDestStruct();
			attrs.logArchiveDestArray[j].destination = "";
			attrs.logArchiveDestArray[j].status = ""; 
			attrs.logArchiveDestArray[j].binding = ""; 
			attrs.logArchiveDestArray[j].target = ""; 
			attrs.logArchiveDestArray[j].reopen_secs = ""; 
			attrs.logArchiveDestArray[j].quota = ""; 
		    }
		}
	    }
	    catch(SQLException e){
		throw(new AdminObjectException(e.getMessage()));
	    }
	    finally
	    {
		JDBCUtil.close(stmt, rs);
	    }
			
	    // Quota text exists only for 9.0+, so unit scaling is skipped otherwise.
	    if (attrs.m_oracleVersionForArchive >= 90)
	    {
	    	adjustQuotaUnit(attrs.logArchiveDestArray);
	    }
	}
	else //<8.0
	{
	    for(i = 0; i < attrs.logArchiveDestArray.length; ++i)
	    {
		attrs.logArchiveDestArray[i] = new LogArchiveDestStruct();
		attrs.logArchiveDestArray[i].destination = attrs.getLogArchiveDest(i);
		attrs.logArchiveDestArray[i].status = "";
	    }
	}	
    }

	/**
	 * Rewrites each quota as a whole number plus a suffix from units, picked by exact
	 * divisibility. For example, "2097152" divides by 1024 twice, which gives unit 2 and the
	 * result "2M". A quota that does not parse, such as "", throws, and the exception is
	 * swallowed, leaving that quota as it was.
	 */
	protected void adjustQuotaUnit(LogArchiveDestStruct[] arr)
	{
		if (arr != null)
		{
			for(int i=0; i<arr.length; i++)
			{
				try {
					long quota = Long.parseLong(arr[i].quota);
					short unit = adjustUnit(quota);
					quota = adjustValueByUnit(quota, unit);
					arr[i].quota = String.valueOf(quota) + units[unit];
				} catch (Exception e){
				}
			}
		}
	}
    
    /**
     * From 10.0.0 on, the two recovery-area parameters are appended to the existing list. The list
     * held before the lookups is kept and the found entries are added to it. Then it is stored
     * back, because each lookup leaves its own result in attrs.allParameterList.
     */
    protected void initRecoveryArea(RecoveryAttributes attrs,
				    EMConnection conn)
	throws AdminObjectException
    {
	if(conn.isVersionEqualOrHigher("10.0.0"))
	{
	    // init all parameter list, allSPParameterList
	    // isModifiable / isReadOnly & isSPFileOn	    
	    InitParametersAttributesList allParameterList = attrs.allParameterList;

	    InitParametersAttributesList newAllParameterList = 
		new InitParametersAttributesList();

	    OneInitParameterAttribute oneAttr = null;	    

	    // db_recovery_file_dest_size
	    initBySearchingName(attrs, conn, "db_recovery_file_dest_size", 0);
	    if(attrs.allParameterList.size() > 0)
	    {
		oneAttr = (OneInitParameterAttribute)attrs.allParameterList.elementAt(0);
		// a hack here to make SID = "*"
		oneAttr.sid = "*";
		newAllParameterList.addElement(oneAttr);
	    }

	    // db_recovery_file_dest
	    initBySearchingName(attrs, conn, "db_recovery_file_dest", 0);
	    if(attrs.allParameterList.size() > 0)
	    {
		oneAttr = (OneInitParameterAttribute)attrs.allParameterList.elementAt(0);
		// a hack here to make SID = "*"
		oneAttr.sid = "*";
		newAllParameterList.addElement(oneAttr);
	    }

	    allParameterList.addAll(newAllParameterList);
	    attrs.allParameterList = allParameterList;

	    // Only the newly found entries are cloned into allSPParameterList. This relies on
	    // initRecoveryInitParameters having built that list when useSPFile is set.
	    if(attrs.useSPFile)
	    {
		for(int i = 0; i < newAllParameterList.size(); i++)
		{
		    oneAttr = 
			(OneInitParameterAttribute)newAllParameterList.elementAt(i);
		    attrs.allSPParameterList.addElement(oneAttr.clone());
		}
	    }

	    // Both of these run after the entries are appended to the list.
	    attrs.initDBRecoveryFileDest();
	    attrs.initDBRecoveryFileDestSize();
	}
    }

    /**
     * Reads the byte counts for limit, used and reclaimable space; unused is derived as limit
     * minus used. Each value gets its own unit from adjustUnitMax and is formatted with two
     * decimals. For example, limit 2147483648 and used 536870912 give unused 1610612736, which
     * becomes "1.5" GB, while used becomes "512" MB.
     */
    protected void initRecoveryAreaUsed(RecoveryAttributes attrs, 
					EMConnection conn)
	throws AdminObjectException
    {
        if(conn.isVersionEqualOrHigher("10.0.0"))
	{
	    PreparedStatement stmt = null;
	    ResultSet rs = null;

	    String sqlStmt = "SELECT space_limit, space_used,"
		+ " space_reclaimable FROM v$recovery_file_dest";

	    try
	    {
		stmt = conn.prepareStatement(sqlStmt);
		rs = stmt.executeQuery();

		if(rs.next())
		{
		    String limit = rs.getString(1);
		    String used = rs.getString(2);
		    String reclaim = rs.getString(3);
		    
		    // A null or non-numeric column makes parseLong throw. All display fields then fall
		    // back to "n/a" with a GB unit, and the numeric fields fall back to 0.
		    try
		    {
		    	long limitLng = Long.parseLong(limit);
		    	long usedLng = Long.parseLong(used);
		    	long reclaimLng = Long.parseLong(reclaim);
		    	long unused = limitLng - usedLng;
			
			attrs.dbRecoveryFileDestSizeLimitLong = limitLng;
		    	attrs.dbRecoveryFileDestSizeLimitUnit = unitsB[adjustUnitMax(limitLng)];
	    	
		    	// New unused
		    	short unusedUnit = adjustUnitMax(unused);
		    	attrs.dbRecoveryFileDestSizeUnused = formatDouble(adjustValueByUnit((double) unused,
							             unusedUnit),
							             attrs.m_locale, 2);
		    	attrs.dbRecoveryFileDestSizeUnusedUnit = unitsB[unusedUnit];
		    	attrs.dbRecoveryFileDestSizeUnusedLong = unused;

		    	// New reclaim
		    	short reclaimUnit = adjustUnitMax(reclaimLng);
		    	attrs.dbRecoveryFileDestSizeReclaim = formatDouble(adjustValueByUnit((double) reclaimLng,
							              reclaimUnit), 
							              attrs.m_locale, 2);
		    	attrs.dbRecoveryFileDestSizeReclaimUnit = unitsB[reclaimUnit];
		    	attrs.dbRecoveryFileDestSizeReclaimLong = reclaimLng;

		    	// New used
		    	short usedUnit = adjustUnitMax(usedLng);
		    	attrs.dbRecoveryFileDestSizeUsed = formatDouble(adjustValueByUnit((double) usedLng,  usedUnit), 
							  attrs.m_locale, 2);
		    	attrs.dbRecoveryFileDestSizeUsedUnit = unitsB[usedUnit];
		    }
		    catch (Exception e)	
		    {
			attrs.dbRecoveryFileDestSizeUnused = "n/a";
			attrs.dbRecoveryFileDestSizeUnusedLong = 0;
			attrs.dbRecoveryFileDestSizeUnusedUnit = unitsB[3];
							
			attrs.dbRecoveryFileDestSizeReclaim = "n/a";
			attrs.dbRecoveryFileDestSizeReclaimLong = 0;	    
			attrs.dbRecoveryFileDestSizeReclaimUnit = unitsB[3];

                                attrs.dbRecoveryFileDestSizeUsed = "n/a";
			attrs.dbRecoveryFileDestSizeUsedUnit = unitsB[3];
			
			attrs.dbRecoveryFileDestSizeLimitLong = 0;
			attrs.dbRecoveryFileDestSizeLimitUnit = unitsB[3];
		    }
		}
		else
		{
		    // No row in v$recovery_file_dest gets the same placeholder values as a parse failure.
		    attrs.dbRecoveryFileDestSizeUnused = "n/a";
		    attrs.dbRecoveryFileDestSizeUnusedLong = 0;
		    attrs.dbRecoveryFileDestSizeUnusedUnit = unitsB[3];
			
		    attrs.dbRecoveryFileDestSizeReclaim = "n/a";
		    attrs.dbRecoveryFileDestSizeReclaimLong = 0;
		    attrs.dbRecoveryFileDestSizeReclaimUnit = unitsB[3];

                attrs.dbRecoveryFileDestSizeUsed = "n/a";
		    attrs.dbRecoveryFileDestSizeUsedUnit = unitsB[3];
		    
		    attrs.dbRecoveryFileDestSizeLimitLong = 0;
		    attrs.dbRecoveryFileDestSizeLimitUnit = unitsB[3];
		}
	    }
	    catch(SQLException e){
		throw(new AdminObjectException(e.getMessage()));
	    }
	    finally
	    {
		JDBCUtil.close(stmt, rs);
	    }
	}
    }

    /**
     * Available only from 10.0.0. A null or any value other than ENABLED, compared without case,
     * sets archiveLogCompression false. No row leaves it unchanged.
     */
    protected void initArchiveLogCompression(RecoveryAttributes attrs,
					     EMConnection conn)
	throws AdminObjectException
    {
	if(conn.isVersionEqualOrHigher("10.0.0"))
	{
	    PreparedStatement stmt = null;
	    ResultSet rs = null;
	    
	    String sqlStmt = "SELECT archivelog_compression FROM v$database";
	    
	    try
	    {
		stmt = conn.prepareStatement(sqlStmt);
		rs = stmt.executeQuery();
		
		if (rs.next())
		{
		    String val = rs.getString(1);
			attrs.archiveLogCompression = "ENABLED".equalsIgnoreCase(val);
		}
	    }
	    catch(SQLException e){
		throw(new AdminObjectException(e.getMessage()));
	    }
	    finally
	    {
		JDBCUtil.close(stmt, rs);
	    }
	}   
    }
    
    /**
     * Both flags come from the same column. "YES" sets flashbackOn, "RESTORE POINT ONLY" sets
     * restorePointOnly, and any other value clears both. If there is no row, both keep their
     * previous values.
     */
    protected void initFlashbackOn(RecoveryAttributes attrs,
				   EMConnection conn)
    throws AdminObjectException
    {
	PreparedStatement stmt = null;
	ResultSet rs = null;
	String sqlStmt = "SELECT flashback_on FROM v$database";
	try
	{
	    stmt = conn.prepareStatement(sqlStmt);
	    rs = stmt.executeQuery();
	    
	    if (rs.next())
	    {
			String val = rs.getString(1);
			attrs.flashbackOn = ("YES".equalsIgnoreCase(val));
			attrs.restorePointOnly = ("RESTORE POINT ONLY".equalsIgnoreCase(val));
	    }
	}
	catch(SQLException e){
	    throw(new AdminObjectException(e.getMessage()));
	}
	finally
	{
	    JDBCUtil.close(stmt, rs);
	}
    }

    /**
     * restorePointOnly becomes true when at least one guaranteed restore point exists, and false
     * when the count is zero.
     */
    protected void initRestorePointOnly(RecoveryAttributes attrs,EMConnection conn)
        throws AdminObjectException
    {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String sqlStmt = "SELECT count(name) FROM v$restore_point WHERE guarantee_flashback_database = 'YES'";
    try
    {
        stmt = conn.prepareStatement(sqlStmt);
        rs = stmt.executeQuery();

        if ( rs.next() )
        {
            attrs.restorePointOnly = rs.getInt(1) > 0 ? true : false;
        }
    }
    catch(SQLException e)
        {
            throw(new AdminObjectException(e.getMessage()));
        }
    finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }


    /**
     * Appends db_flashback_retention_target to the current list with sid "*". If the lookup finds
     * nothing, oneAttr stays null, so nothing is appended or cloned. initRetentionTime still runs
     * afterwards.
     */
    protected void initFlashbackInitParameters(RecoveryAttributes attrs,
					       EMConnection conn)
	throws AdminObjectException
    {
	// init all parameter list, allSPParameterList
	// isModifiable / isReadOnly & isSPFileOn	    
	InitParametersAttributesList allParameterList = attrs.allParameterList;

	OneInitParameterAttribute oneAttr = null;	    

	// db_flashback_retention_target
	initBySearchingName(attrs, conn, "db_flashback_retention_target", 0);
	if(attrs.allParameterList.size() > 0)
	{
	    oneAttr = (OneInitParameterAttribute)attrs.allParameterList.elementAt(0);
	    // a hack here to make SID = "*"
	    oneAttr.sid = "*";
	    allParameterList.addElement(oneAttr);
	}	
	
	attrs.allParameterList = allParameterList;
	if(attrs.useSPFile && (oneAttr != null))
	{
	    attrs.allSPParameterList.addElement(oneAttr.clone());
	}

	attrs.initRetentionTime();
    }

    /**
     * Fills the flashback SCN, the oldest flashback time (formatted MEDIUM date and time in
     * attrs.m_locale, or the default locale) and the log size scaled to a unit. Any field left
     * null or empty becomes "n/a" afterwards.
     */
    protected void initFlashbackStatus(RecoveryAttributes attrs,
                    		    EMConnection conn)
        throws AdminObjectException
    {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        java.text.DateFormat df = null;
        if(attrs.m_locale == null)
            df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                                                          java.text.DateFormat.MEDIUM);
        else
            df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM,
                                                          java.text.DateFormat.MEDIUM,
                                                          attrs.m_locale);

        String sqlStmt = "SELECT retention_target, oldest_flashback_scn, oldest_flashback_time, flashback_size FROM v$flashback_database_log";

        try
        {
        stmt = conn.prepareStatement(sqlStmt);
        rs = stmt.executeQuery();

        if ( rs.next() )
        {
            attrs.flashbackSCN=rs.getString(2);
                
            try 
            {
            	// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f] form. A null or
            	// differently shaped value throws, the exception is swallowed, and flashbackTime
            	// keeps its old value.
            	attrs.flashbackTime=df.format(Timestamp.valueOf(rs.getString(3)));
            }
            catch (Exception e){}
                
            attrs.flashbackSize=rs.getString(4);
            try
            {
            	// Uses three fraction digits. For example, 104857600 bytes becomes "100" with unit
            	// MB. A non-numeric size keeps its raw text and its previous unit.
            	long size = Long.parseLong(attrs.flashbackSize);
            	short unit = adjustUnitMax(size);
            	attrs.flashbackSize = formatDouble(adjustValueByUnit((double) size, unit), attrs.m_locale);
            	attrs.flashbackSizeUnit = unitsB[unit];
            }
            catch (Exception e){
            }	
        }
        }
        catch(SQLException e){
        throw(new AdminObjectException(e.getMessage()));
        }
        finally
        {
        JDBCUtil.close(stmt, rs);
        }
    
        if (attrs.flashbackSCN==null || attrs.flashbackSCN.equals(""))
        attrs.flashbackSCN="n/a";
        if (attrs.flashbackTime==null || attrs.flashbackTime.equals(""))
        attrs.flashbackTime="n/a";
        // A missing size forces the unit to GB so that the size and unit fields are never left
        // mismatched.
        if (attrs.flashbackSize==null || attrs.flashbackSize.equals(""))
        {
        attrs.flashbackSize="n/a";
        attrs.flashbackSizeUnit = unitsB[3];
        }
    }

    /**
     * if version is not >= 10g, the flashback need not to init any information
     */
    protected void initFlashback(RecoveryAttributes attrs, EMConnection conn)
        throws AdminObjectException
    {
        // Runs in a fixed order: the status flags first, because the restore-point check reads
        // them; then the retention parameter; then the log statistics.
        if(conn.isVersionEqualOrHigher("10.0.0"))
        {
        initFlashbackOn(attrs, conn);
        // Guaranteed restore points are counted only on 10.2 and later, and only when flashback is
        // off.
        if (!attrs.flashbackOn && conn.isVersionEqualOrHigher("10.2.0") && !attrs.restorePointOnly)
        	initRestorePointOnly(attrs, conn);
        initFlashbackInitParameters(attrs, conn);
        initFlashbackStatus(attrs, conn);
        }
    }
    
    /**
     * Indexes 0 to 3 match UNIT_B to UNIT_GB. units gives the bare suffixes used for destination
     * quotas, and unitsB the byte suffixes used for sizes.
     */
    public static String[] units = new String[] {"", "K", "M", "G"};
    public static String[] unitsB = new String[] {"B", "KB", "MB", "GB"};
    public static final short UNIT_B = 0;
  	public static final short UNIT_KB = 1;
  	public static final short UNIT_MB = 2;
  	public static final short UNIT_GB = 3;
    
	/**
	 * Integer division truncates, so 1536 bytes in UNIT_KB gives 1. Any unit outside 0 to 3
	 * returns -1.
	 */
	public static long adjustValueByUnit(long val, short unit)
    {
    	switch (unit)
    	{
    		case UNIT_B:
    			return val;
    		case UNIT_KB:
    			return (val/1024);
    		case UNIT_MB:
    			return (val/1048576);
    		case UNIT_GB:
    			return (val/1073741824);	    	
    	}
    	
    	return -1;
    }

    /**
     * Climbs a unit only while the value divides exactly by 1024, stopping at GB. For example,
     * 3145728 gives MB, 1536 stays B, and 0 stays B because its quotient reaches zero at once.
     */
    public static short adjustUnit(long size)
    {
    //  Figure out max value to display
    // the # of bytes to report to the user is:
    //   <quotient of size/1024> divided by 1024   if they are exactly divisible.
    //  or
    //   <size> if not exactly divisible
    
    long quotient = size;
    short x = 0;

    while ((x < 3) && (quotient % 1024 == 0))
    {
        quotient /= 1024;

        // stop once the quotient reaches zero
        if (quotient == 0)
        	break;

        x++;  // at 3, this is now the GB unit.
    }
    return x;
    }
    
    /**
     * Same scaling as the long version without truncation, so 1536 in UNIT_KB gives 1.5. An
     * unknown unit returns -1.
     */
    public static double adjustValueByUnit(double val, short unit)
    {
    	switch (unit)
    	{
    		case UNIT_B:
    			return val;
    		case UNIT_KB:
    			return (val/1024);
    		case UNIT_MB:
    			return (val/1048576);
    		case UNIT_GB:
    			return (val/1073741824);	    	
    	}
    	
    	return -1;
    }
    
    /**
     * For example, 5000 gives KB (4, then 0), 1023 gives B, and anything of 1073741824 or more
     * stays at GB. A negative size yields a unit by the magnitude of the value, since Java
     * division truncates toward zero.
     */
    public static short adjustUnitMax(long size)
    {
    // largest unit (up to GB) in which the size is at least 1
    
    long quotient = size;
    short x = 0;

    while (x < 3)
    {
        quotient /= 1024;

        // stop once the quotient reaches zero
        if (quotient == 0)
        {
        break;
        }

        x++;
    }
   
    return x;
    }

	/**
	 * Runs only below 10.0.0, the same condition under which initialize set autoArchiveMode. It
	 * therefore has to come after initAutoArchiveMode.
	 */
	protected void initLogArchiveStart(RecoveryAttributes attrs, EMConnection conn) {
		if (!conn.isVersionEqualOrHigher("10.0.0")) {
			attrs.initLogArchiveStart();
			attrs.setLogArchiveStart(attrs.autoArchiveMode);		
		}
	}
	
}
