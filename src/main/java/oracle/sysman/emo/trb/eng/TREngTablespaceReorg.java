/*
 * Plans the reorganization of a whole tablespace. It validates the request, runs database checks
 * on the target, and uses inherited steps to build work items and dependent indexes. It then adds
 * tablespace-level statements to the generated script. In the default mode a scratch tablespace is
 * required, and the original is coalesced, or dropped and recreated when any storage option was
 * set. In rename mode an interim tablespace is created first and users get quotas on it; at the
 * end the original is dropped and the interim one takes its name. The setters must be called
 * before generateScript, which reads all option fields.
 */
package oracle.sysman.emo.trb.eng;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.adap.TRDBObjectException;
import oracle.sysman.emo.trb.adap.TRDBResultSet;
import oracle.sysman.emo.trb.adap.TRDBStatement;
import oracle.sysman.emo.trb.adap.TRScript;
import oracle.sysman.emo.trb.adap.TRTablespaceAdapter;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;


/**
 * Specializes the inherited reorg engine for a tablespace target by overriding the prelude,
 * interlude and postlude script hooks and the option writers.
 */
public class TREngTablespaceReorg extends TREngTurboReorg
{
    public TREngTablespaceReorg(TREngEnvironment env)
    {
        super(env);
    }

    public TREngTablespaceReorg(TRDBAccess targetSession, Locale locale, String database,
				String username)
    {
        super(targetSession, locale, database, username);
    }

    public TREngTablespaceReorg(TRDBAccess targetSession, Locale locale, String database,
				String username, String password, String onBehalfOf)
    {
        super(targetSession, locale, database, username, password, onBehalfOf);
    }

    /**
     * Names the tablespace to reorganize. generateScript rejects a null or empty value, and every
     * query and generated statement binds or quotes this name as given.
     */
    public void setTargetTablespace(String tablespace)
    {
        m_tablespace = tablespace;
    }

    public String getTargetTablespace()
    {
        return(m_tablespace);
    }

    /**
     * m_localMgmt already defaults to true, so the real effect is that getCreateTablespaceSQL now
     * calls setLocal(true) and mustDropCreate reports that a recreate is needed. No setter clears
     * the flag again.
     */
    public void setLocalExtentManagement()
    {
        m_localMgmt = true;
        m_localMgmtSpecified = true;
    }

    /**
     * Accepts only EXT_MGMT_AUTOALLOCATE (1) or EXT_MGMT_UNIFORM (2). Any other value, including
     * 0, throws and leaves the field unchanged. A nonzero value forces a drop and recreate in
     * default mode.
     */
    public void setLocalExtentManagementType(int localMgmtType)
                         throws CMUtilAssertionException
    {
        switch(localMgmtType)
        {
            case EXT_MGMT_AUTOALLOCATE:
            case EXT_MGMT_UNIFORM:
                m_localMgmtType = localMgmtType;
                break;
            default:
                throw new CMUtilAssertionException(
                   "Invalid value for local management type: " + localMgmtType);
        }
    }

    /**
     * Stored without checks. -1 is the unset sentinel, so passing -1 clears the size, and any
     * other value, including 0, forces a recreate.
     */
    public void setUniformExtentSize(int extentSize)
    {
	m_uniformExtentSize = extentSize;
    }


    /**
     * Same sentinel rule as the size: -1 means unset. writeOptions records only that a unit was
     * set, not its value.
     */
    public void setUniformExtentUnit(int extentUnit)
    {
	m_uniformExtentUnit = extentUnit;
    }

    /**
     * Accepts only SEG_MGMT_AUTO (2) or SEG_MGMT_MANUAL (1); other values throw. Choosing AUTO
     * where is92orLater is false makes generateScript register the tablespace with the object from
     * getFPObject.
     */
    public void setSegmentManagementType(int segMgmtType)
                         throws CMUtilAssertionException
    {
        switch(segMgmtType)
        {
            case SEG_MGMT_AUTO:
            case SEG_MGMT_MANUAL:
                m_segMgmtType = segMgmtType;
                break;
            default:
                throw new CMUtilAssertionException(
                   "Invalid value for segment management type: " + segMgmtType);
        }
    }

    /**
     * True selects rename mode, which forbids a scratch tablespace and builds an interim one.
     * False selects the default mode, which needs a scratch tablespace and coalesces or recreates
     * in place.
     */
    public void setUseRenameTablespace(boolean useRenameTS)
    {
	m_useRenameTS = useRenameTS;
    }

    public boolean getUseRenameTablespace()
    {
	return(m_useRenameTS);
    }       

    /**
     * Generates the name once and caches it, so the prelude and postlude see the same value.
     * Starting from the target name, it applies getGeneratedName with the _REORG tag to its own
     * previous output, at least once, until tsInDatabase finds no tablespace with that name.
     */
    public String getInterimTSName() throws TRDBAccessException
    {
	if(m_interimTSName == null)
	{
	    String generatedName = m_tablespace;
	    do
	    {
		generatedName = TREngTableWorkItem.getGeneratedName(generatedName, "_REORG");
	    } while (tsInDatabase(generatedName));
	    m_interimTSName = generatedName;
	}
	return(m_interimTSName);
    }		

    /**
     * Returns true when the m_tsExists query bound to the given name yields at least one row. The
     * statement and result set are closed in finally even if the query throws.
     */
    private boolean tsInDatabase(String tablespaceName) throws TRDBAccessException
    {
        boolean rc = false;

        TRDBStatement stmt = null;
        TRDBResultSet rset = null;
        try
        {
            stmt = getTargetDBAccess().createStatement(TREngSQLList.m_tsExists);
            stmt.bindParameter(tablespaceName);
            rset = getTargetDBAccess().executeQuery(stmt);
            rc = rset.next();
        }
        finally
        {
            if(rset != null)
                rset.close();
            if(stmt != null)
                stmt.close();
        }

        return(rc);
    }

    /**
     * Checks one candidate name for datafile slot index. The adapter first expands the name into
     * its full form for that slot, and that full name is what the m_dfExists query matches.
     */
    private boolean datafileInDatabase(TRTablespaceAdapter tsAdapter, 
				       int index, String datafileName)
	throws TRDBAccessException, TRDBObjectException
    {
        boolean rc = false;

        TRDBStatement stmt = null;
        TRDBResultSet rset = null;

	String fullDatafileName = tsAdapter.getFullDatafileName(index, datafileName);
        try
        {
            stmt = getTargetDBAccess().createStatement(TREngSQLList.m_dfExists);
            stmt.bindParameter(fullDatafileName);
            rset = getTargetDBAccess().executeQuery(stmt);
            rc = rset.next();
        }
        finally
        {
            if(rset != null)
                rset.close();
            if(stmt != null)
                stmt.close();
        }

        return(rc);
    }

    /**
     * True in the default coalesce or recreate mode and false in rename mode; it is the inverse of
     * m_useRenameTS.
     */
    boolean isTablespaceReorg()
    {
	return(!m_useRenameTS);
    }

    /**
     * Builds the in-place steps for default mode. When no storage option was set, this is a single
     * COALESCE; otherwise it is a DROP followed by the CREATE statements for the same name.
     */
    private Vector getCoalesceText(String tablespaceName)
	           throws CMUtilAssertionException,
                          TRDBObjectException, TRDBAccessException
    {
	Vector script = new Vector();

	if(!mustDropCreate(tablespaceName))
	{
	    script.addElement("ALTER TABLESPACE \"" + tablespaceName + "\" COALESCE");
	}
	else
	{
	    // A database default tablespace cannot be dropped, so the default is moved to SYSTEM
	    // first and set back after the re-create. The flag is only set on 10.0 and later.
	    if(m_isDefaultTablespace)
	      script.addElement("ALTER DATABASE DEFAULT TABLESPACE \"SYSTEM\"");

	    script.addElement("DROP TABLESPACE \"" + tablespaceName + "\"");
	    // The space figures for this tablespace are reset before getCreateTablespaceSQL records
	    // the new settings through updateSpaceUsage, so these two calls must stay in this order.
	    if(getFailurePrediction())
	    {
		getFPObject().resetUsedSpace(tablespaceName);
	    }
	    // Passing null keeps the original name and makes setDatafileNewNames generate root names
	    // for the datafiles.
	    Vector createStmt = getCreateTablespaceSQL(tablespaceName, null);
	    for(int i = 0; i < createStmt.size(); i++)
		script.addElement(createStmt.elementAt(i));
	    if(m_isDefaultTablespace)
	      script.addElement("ALTER DATABASE DEFAULT TABLESPACE \"" + tablespaceName + "\"");
	}

	return(script);
    }

    /**
     * Describes the existing tablespace through an adapter and overrides only the attributes the
     * caller set, so unspecified options keep the current definition. A non-null newTablespaceName
     * renames the object in the generated CREATE, which is how rename mode builds the interim
     * tablespace.
     */
    private Vector getCreateTablespaceSQL(String tablespaceName, String newTablespaceName)
	           throws CMUtilAssertionException,
                          TRDBObjectException, TRDBAccessException
    {
        TREngTablespace ts_obj = new TREngTablespace(this,
                                    14, null,
                                    tablespaceName);
        ts_obj.createDBObjectAdapter();
        TRTablespaceAdapter ts_adapter =
	       (TRTablespaceAdapter)ts_obj.getDBObjectAdapter();

	if(m_localMgmtSpecified)
	    ts_adapter.setLocal(m_localMgmt);
	// Each drop flag records whether an option overrides the current value. The same flags go to
	// updateSpaceUsage so it knows which of the passed values to apply.
	boolean dropAllocType = (m_localMgmtType != 0);
	if(dropAllocType)
	    ts_adapter.setAllocationType(m_localMgmtType);
	boolean dropUniformExtentSize = (m_uniformExtentSize != UNSPECIFIED_INT_VALUE);
	if(dropUniformExtentSize)
	    ts_adapter.setUniformExtentSize(m_uniformExtentSize);
	boolean dropUniformExtentUnit = (m_uniformExtentUnit != UNSPECIFIED_INT_VALUE);
	if(dropUniformExtentUnit)
	    ts_adapter.setUniformExtentUnit(m_uniformExtentUnit);

	if(m_segMgmtType != SEG_MGMT_UNSPECIFIED)
	    ts_adapter.setSegmentManagementType(m_segMgmtType);

	if(newTablespaceName != null)
	{
	    ts_adapter.setObjectName(newTablespaceName);
	}

	// Every datafile slot gets a new name before the CREATE text is produced. Root-name generation
	// is requested only when the tablespace name is kept.
	setDatafileNewNames(ts_adapter, newTablespaceName == null);

	if(getFailurePrediction())
	{
	    getFPObject().updateSpaceUsage(tablespaceName,
						newTablespaceName,
						dropAllocType,
						m_localMgmtType,
						dropUniformExtentSize,
						m_uniformExtentSize,
						dropUniformExtentUnit,
						m_uniformExtentUnit);
       }

        return(ts_adapter.getCreateVector());
    }

    /**
     * Picks, for each datafile slot, a name that no existing datafile uses. ASM names (leading
     * '+') and root-name generation go through getASMDatafileNewName. Other names get the _reorg
     * tag before their extension and are retried until datafileInDatabase reports no clash.
     */
    private void setDatafileNewNames(TRTablespaceAdapter tsAdapter, 
				     boolean generateRootName)
	           throws TRDBObjectException, TRDBAccessException
    {
	String[] datafileNames = tsAdapter.getDatafileNames();

	for(int i = 0; i < datafileNames.length; i++)
	{
	    String generatedName = null;
	    String originalName = datafileNames[i];
	    // ASM files (leading '+') and root-name generation use the ASM naming rules
	    if((originalName.charAt(0) == '+') || generateRootName)
	    {
	        // Each retry uses the previous candidate as input. A null candidate ends the loop, and
	        // because setDatafileName is skipped for null, that slot keeps its original name.
	        for(originalName=getASMDatafileNewName(originalName, generateRootName);
			(originalName!=null) && 
		   		datafileInDatabase(tsAdapter, i, originalName);
			originalName = getASMDatafileNewName(originalName, 
					    generateRootName))
		{
		}
		generatedName=originalName;
	    }
	    else
	    {
		// Example: /u01/users01.dbf splits into /u01/users01 and .dbf; the tag is applied to the
		// first part only, and .dbf is appended back. With no dot, or a dot only at index 0, the
		// suffix stays empty.
		String fileSuffix = "";
		int findDot = originalName.lastIndexOf('.');
		if(findDot > 0)
		{
		    fileSuffix = originalName.substring(findDot);
		    originalName = originalName.substring(0, findDot);
		}

		generatedName = TREngTableWorkItem.getGeneratedName(originalName, 
								"_reorg");
	
		// Existence is tested on the name with its suffix, but each retry tags the suffix-free
		// name again.
		while(datafileInDatabase(tsAdapter, i, generatedName + fileSuffix))
		{
		    generatedName = TREngTableWorkItem.getGeneratedName(generatedName, 
						"_reorg");
		}		
		generatedName += fileSuffix;
	    }		


	    if(generatedName != null)
		tsAdapter.setDatafileName(i, generatedName);
	}
    }

    /**
     * Returns a replacement for an ASM name, or null. A name ending in two numeric components,
     * such as +DATA/db/datafile/users.259.1234, reduces to the text before the first slash, +DATA.
     * Any other name yields null when root names are requested. Otherwise it keeps its directory
     * and gets the _reorg tag on the last component.
     */
    private String getASMDatafileNewName(String originalName,
					 boolean generateRootName)
    {
	String result = null;
	int lastDotPos;
	int nextToLastDotPos;
	lastDotPos = originalName.lastIndexOf('.');
	boolean aliasNamesAndFilename = false;
	if(lastDotPos > 0)
	{
	    boolean integerSuffix = isInteger(originalName.substring(lastDotPos+1));
	    if(integerSuffix)
	    {
		nextToLastDotPos = lastDotPos;
		lastDotPos = originalName.lastIndexOf('.', nextToLastDotPos-1);
		if(lastDotPos > 0)
		{
		    aliasNamesAndFilename = isInteger(originalName.substring(lastDotPos+1, nextToLastDotPos));
		    if(aliasNamesAndFilename)
		    {
			// fully qualified ASM name: keep only the disk group part
			result = originalName.substring(0, originalName.indexOf('/'));
		    }
		}
	    }
	}

	// Example: for +DATA/db/users01.dbf the suffix dbf is not numeric, so result stays null. The
	// last slash is at index 8, so users01.dbf is tagged and +DATA/db/ is put back in front.
	if((result == null) && !generateRootName)
	{
	    lastDotPos = originalName.lastIndexOf('/');
	    String rootName = TREngTableWorkItem.getGeneratedName(originalName.substring(lastDotPos+1), "_reorg");
	    result = originalName.substring(0, lastDotPos+1) + rootName;
      	}

	return(result);
    }

    /**
     * True only for text that Integer.parseInt accepts with a value of 0 or more. Empty, negative,
     * non-digit or out-of-range text gives false. For example, "259" is true, while "dbf" and "-1"
     * are false.
     */
    private boolean isInteger(String text)
    {
	int result = -1;
	try
	{
	    result = Integer.parseInt(text);
	}
	catch(NumberFormatException e)
	{
	    result = -1;
	}
	return(result >= 0);
    }

    /**
     * True when any of the five storage option fields differs from its unset value (0 or -1).
     * getCoalesceText then drops and recreates instead of coalescing.
     */
    private boolean mustDropCreate(String tablespaceName)
	           throws CMUtilAssertionException,
                          TRDBObjectException
    {
	return(
  	      (m_localMgmtSpecified ||
	       (m_localMgmtType != 0) ||
  	       (m_uniformExtentSize != UNSPECIFIED_INT_VALUE) ||
	       (m_uniformExtentUnit != UNSPECIFIED_INT_VALUE) ||
	       (m_segMgmtType != 0)
	       ));
    }

    /**
     * Validates inputs, gathers state the hooks need, runs the inherited generation and then the
     * tablespace analysis. Input problems throw CMUtilClientInputException, while database
     * findings are logged as impacts instead.
     */
    public void generateScript() throws CMUtilAssertionException, 
					CMUtilClientInputException,
					TRDBAccessException
    {
        init();

	if(isCancelled()) return;

	// A target name is always required. A scratch tablespace is required unless rename mode is on.
	// Rename mode requires getRenameTablespaceOK and forbids a scratch tablespace.
	if((m_tablespace == null) || m_tablespace.equals(""))
	{
	    throw new CMUtilClientInputException(getMsgs().getString("8002"));
	}
	if(((getScratchTablespace() == null) || 
	    getScratchTablespace().equals("")) &&
		!getUseRenameTablespace())
	{
	    throw new CMUtilClientInputException(getMsgs().getString("8003"));
	}

	if(getUseRenameTablespace())
	{
	    if(!getRenameTablespaceOK())
	    {
		throw new CMUtilClientInputException(getMsgs().getString("8004"));
	    }
	    else if((getScratchTablespace() != null) &&
		    !getScratchTablespace().equals(""))
	    {
		throw new CMUtilClientInputException(getMsgs().getString("8005"));
	    }
	}


	if((m_segMgmtType == SEG_MGMT_AUTO) && !is92orLater())
	{
	    getFPObject().setAutoSegMgmt(m_tablespace);
        }

	// Computed before any script is generated, so that getCoalesceText, reached later during
	// generation, knows whether to move the database default away first.
	m_isDefaultTablespace = isDefaultTablespace();

	super.generateScript();

	if(isCancelled()) return;

	// Runs the tablespace checks, work item creation and script generation. It reports failures
	// through the impact log rather than throwing.
	generateTSReorg();

    }

    /**
     * Runs its phases in a fixed order: the validity and recycle-bin checks, the database-side
     * block, the unaccounted-segment check, optional parallel analysis, work items, drop/create
     * analysis, dependent indexes, then script generation. Each phase is timed and cancellation is
     * checked between phases. Any caught failure logs one impact and returns; failures before
     * script generation use comment 1002, failures inside it 1003.
     */
    private void generateTSReorg()
                          throws TRDBAccessException
    {
	long startTime = System.currentTimeMillis();
	long lastT = startTime;


	try
	{
	    checkTablespaceValidity();
	    if(!isCancelled())
	    {
		checkForRecycleBinSegments();
	    }
	}
	catch(TRDBAccessException e)
	{
	    // Every exception type logs an impact, with comment 1006 for type 1 and 1007 otherwise.
	    // Type 1 also logs the reason and the failing SQL at INFO level.
	    if(e.getExceptionType() == 1)
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1006", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
		if(s_log.isEnabledFor(Priority.INFO))
		    s_log.info("generateTSReorg: " + e.getReason() + " : " +
						e.getSQLStatement());
	    }
	    else
	    {
		getImpactLog().logImpact("0008",
				     "0002",
				     new CMUtilComment("1007", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
	    }
	    return;
	}
	if(isCancelled()) return;


	getEnvironment().writeLogLine(new CMUtilComment("4003", m_tablespace));
	try
	{
	    // Runs a PL/SQL block built for this tablespace and the online-reorganization setting. A
	    // failure here ends the run before any dependents are looked up.
	    getTargetDBAccess().executeDDL(TREngSQLList.getPLSQLBlock(m_tablespace, getOnlineReorganization()));
	}
	catch(TRDBAccessException e)
	{
	    if(e.getExceptionType() == 1)
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1006", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
		if(s_log.isEnabledFor(Priority.INFO))
		    s_log.info("generateTSReorg: " + e.getReason() + " : " +
						e.getSQLStatement());
	    }
	    else
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1007", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
	    }
	    return;
	}

	long tableDependentsTime = System.currentTimeMillis();
	showElapsedTime(lastT, tableDependentsTime,
		    "Getting tablespace dependents");
	lastT = tableDependentsTime;
	if(isCancelled()) return;

	int dependentTableCount = 0;
	int dependentIndexCount = 0;

	try
	{

	    // Unaccounted segments are checked first, so their impacts are logged before any work
	    // items are built.
	    checkTablespaceEmpty();
	    tableDependentsTime = System.currentTimeMillis();
	    showElapsedTime(lastT, tableDependentsTime,
			    "Checking for unfound segments");
	    lastT = tableDependentsTime;
	    if(isCancelled()) return;

	    if(getParallelExecution())
	    {
		doParallelReorgAnalysis();
	    }

	    if(isCancelled()) return;

	    // The returned table count and the count from doDependentIndexes_Mark2 are summed for the
	    // 4005 log line. The 4004 line reports the inherited m_tableCount.
	    dependentTableCount = createWorkItems();
	    if(isCancelled()) return;
	    doDropCreateAnalysis();
	    tableDependentsTime = System.currentTimeMillis();
	    showElapsedTime(lastT, tableDependentsTime,
			    "Doing DropCreateAnalysis");
	    lastT = tableDependentsTime;
	    if(isCancelled()) return;

	    getEnvironment().writeLogLine(new CMUtilComment("4004",
							new Integer(m_tableCount).toString()));
	    dependentIndexCount = doDependentIndexes_Mark2();
	    tableDependentsTime = System.currentTimeMillis();
	    showElapsedTime(lastT, tableDependentsTime,
			    "Getting table dependents");
	    lastT = tableDependentsTime;
	    if(isCancelled()) return;
	}
	catch(TRDBAccessException e)
	{
	    if(e.getExceptionType() == 1)
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1006", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
		if(s_log.isEnabledFor(Priority.INFO))
		    s_log.info("generateTSReorg: " + e.getReason() + " : " +
						e.getSQLStatement());
	    }
	    else
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1007", e.getReason()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
	    }
	    return;
	}
	catch(CMUtilAssertionException e)
	{
	    getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("4001", e.getMessage()),
				     new CMUtilComment("1002"),
				     14,
				     m_tablespace);
	    return;
	}

	getEnvironment().writeLogLine(new CMUtilComment("4005",
						    new Integer(dependentTableCount + dependentIndexCount).toString()));
	
	try
	{
	    // The scratch tablespace may be null or empty in rename mode; generateScript has already
	    // checked that combination.
	    generateScript(getScratchTablespace());
	}
	catch(TRDBAccessException e)
	{
	    if(e.getExceptionType() == 1)
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1006", e.getReason()),
				     new CMUtilComment("1003"),
				     14,
				     m_tablespace);
		if(s_log.isEnabledFor(Priority.INFO))
		    s_log.info("generateTSReorg: " + e.getReason() + " : " +
						e.getSQLStatement());
	    }
	    else
	    {
		getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("1007", e.getReason()),
				     new CMUtilComment("1003"),
				     14,
				     m_tablespace);
	    }
	    return;
	}
	catch(TRDBObjectException e)
	{
	    getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("4002", e.getMessage()),
				     new CMUtilComment("1003"),
				     14,
				     m_tablespace);
	    return;
	}
	catch(CMUtilAssertionException e)
	{
	    getImpactLog().logImpact("0008", "0002",
				     new CMUtilComment("4001", e.getMessage()),
				     new CMUtilComment("1003"),
				     14,
				     m_tablespace);
	    return;
	}
	tableDependentsTime = System.currentTimeMillis();
	showElapsedTime(lastT, tableDependentsTime,
			"Generating script");
	lastT = tableDependentsTime;

	// The final timing covers the whole run from startTime, while the earlier calls each cover one
	// phase from lastT.
	showElapsedTime(startTime, tableDependentsTime,
			"Total");
    }

    /**
     * Rejects a target by logging an impact and calling stopScriptGeneration in these cases:
     * SYSTEM always, SYSAUX on 10.0 and later, UNDO or TEMPORARY contents, a status other than
     * ONLINE, or a name the query does not find. It also rejects a tablespace for which
     * m_userDefaultTablespace returns a row for the session user. The checks do not return early,
     * so one target can log several impacts.
     */
    private void checkTablespaceValidity()
                         throws TRDBAccessException
    {

	if((m_tablespace.equals("SYSTEM")) ||
	   ((is100orLater() &&
		m_tablespace.equals("SYSAUX"))))
	{
	    getImpactLog().logImpact("0008", "0002",
		    new CMUtilComment("4015", m_tablespace),
		    new CMUtilComment("4008"),
		    14,
		    m_tablespace);

	    stopScriptGeneration();
	}
	else
	{
	    TRDBStatement stmt = null;
	    TRDBResultSet rset = null;

	    try
	    {
		stmt = getTargetDBAccess().createStatement(TREngSQLList.m_getTablespaceValidity);
		stmt.bindParameter(m_tablespace);
		rset = getTargetDBAccess().executeQuery(stmt);
		if(rset.next())
		{
		    String status = rset.getString(1);
		    String contents = rset.getString(2);
		    if(contents.equals("UNDO"))
		    {
			getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4017", m_tablespace),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
			stopScriptGeneration();
		    }
		    else if(contents.equals("TEMPORARY"))
		    {
			getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4016", m_tablespace),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
			stopScriptGeneration();
		    }
		    else if(!status.equals("ONLINE") ||
			     status.equals("READ ONLY"))
		    {
			getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4018", m_tablespace),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
			stopScriptGeneration();
		    }

		    // The first pair is closed here so the variables can be reused for the second query.
		    // The finally block closes whatever the variables hold at that point.
		    rset.close();
		    stmt.close();

		    String username = getTargetDBAccess().getSession().getUsername();
		    stmt = getTargetDBAccess().createStatement(TREngSQLList.m_userDefaultTablespace);
		    stmt.bindParameter(username);
		    stmt.bindParameter(m_tablespace);
		    rset = getTargetDBAccess().executeQuery(stmt);
		    if(rset.next())
		    {
			getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4035",
							username),
					     new CMUtilComment("4036",
							username),
					     14,
					     m_tablespace);
			stopScriptGeneration();
		    }

		}
		else
		{
		    getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4006", m_tablespace),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
		    stopScriptGeneration();
		}
	    }
	    finally
	    {
		if(rset != null)
		    rset.close();
		if(stmt != null)
		    stmt.close();
	    }
	}
    }

    /**
     * Queried only on 10.0 and later. Earlier versions always get false, so getCoalesceText never
     * moves the database default there.
     */
    private boolean isDefaultTablespace()
		throws TRDBAccessException
    {
	boolean result = false;
	if(is100orLater())
	{
	    TRDBStatement stmt = null;
	    TRDBResultSet rset = null;
	    try
	    {
		stmt = getTargetDBAccess().createStatement(TREngSQLList.m_getIsDefaultTablespace);
		stmt.bindParameter(m_tablespace);
		rset = getTargetDBAccess().executeQuery(stmt);
		if(rset.next())
		    result = true;
	    }
	    finally
	    {
		if(rset != null)
		    rset.close();
		if(stmt != null)
		    stmt.close();
	    }
	}
	return(result);
    }

    /**
     * On 10.0 and later, any row from the recycle-bin query for this tablespace stops generation
     * with a single impact, however many rows there are.
     */
    private void checkForRecycleBinSegments()
	         throws TRDBAccessException
    {
	if(is100orLater())
	{
	    TRDBStatement stmt = null;
	    TRDBResultSet rset = null;
	    try
	    {
		stmt = getTargetDBAccess().createStatement(TREngSQLList.m_getTablespaceRecBinSegments);
		stmt.bindParameter(m_tablespace);
		rset = getTargetDBAccess().executeQuery(stmt);
		if(rset.next())
		{
		    getImpactLog().logImpact("0008", "0002",
					 new CMUtilComment("4031"),
					 new CMUtilComment("4032"),
					 14,
					 m_tablespace);	    
		    stopScriptGeneration();
		}
	    }
	    finally
	    {
		if(rset != null)
		    rset.close();
		if(stmt != null)
		    stmt.close();
	    }
	}
    }

    /**
     * Walks every segment the m_getUnfoundSegments query returns for the tablespace. Index
     * partitions and LOB indexes are skipped without logging. A nested table stops generation only
     * when its parent lookup's first column is true. Clusters, rollback segments, tables and any
     * other type always log an impact and stop. The loop keeps going after a stop, so every such
     * segment is reported.
     */
    private void checkTablespaceEmpty() throws TRDBAccessException
    {
        TRDBStatement unfoundStmt = null;
        TRDBResultSet unfoundRset = null;
        TRDBStatement parentStmt = null;
        TRDBResultSet parentRset = null;

        try
        {
	    unfoundStmt = getTargetDBAccess().createStatement(TREngSQLList.m_getUnfoundSegments);
	    unfoundStmt.bindParameter(m_tablespace);
	    unfoundRset = getTargetDBAccess().executeQuery(unfoundStmt);
	    while(unfoundRset.next())
	    {
		String owner = unfoundRset.getString(1);
		String segName = unfoundRset.getString(2);
		String partName = unfoundRset.getString(3);
		String segType = unfoundRset.getString(4);

		if(segType.equals("INDEX PARTITION") || segType.equals("LOBINDEX")) continue;

		if(segType.equals("NESTED TABLE"))
		{
		    // The parent statement is created for the first nested table and reused for later rows
		    // with fresh bindings.
		    if(parentStmt == null)
		    {
			parentStmt = getTargetDBAccess().createStatement(TREngSQLList.m_getParentTableInfo);
		    }
		    parentStmt.clearParameters();
		    parentStmt.bindParameter(owner);
		    parentStmt.bindParameter(segName);
		    parentRset = getTargetDBAccess().executeQuery(parentStmt);
		    if(parentRset.next())
		    {
			boolean foundNested = parentRset.getBoolean(1);
			String parentTable = parentRset.getString(2);
			if(foundNested)
			{
			    getImpactLog().logImpact("0008", "0002",
						     new CMUtilComment("4014",
								m_tablespace,
								owner,
								segName,
								owner,
								parentTable),
						     new CMUtilComment("4007"),
						     14,
						     m_tablespace);
			    stopScriptGeneration();
			}
		    }
		}
		else if(segType.equals("CLUSTER"))
		{
		    getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4012",
							m_tablespace,
							owner,
							segName),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
		    stopScriptGeneration();
		}
		else if(segType.equals("ROLLBACK"))
		{
		    getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4011",
							m_tablespace,
							owner,
							segName),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
		    stopScriptGeneration();
		}
		else if(segType.equals("TABLE"))
		{
		    getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4013",
							m_tablespace,
							owner,
							segName),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
		    stopScriptGeneration();
		}
		else
		{
		    getImpactLog().logImpact("0008", "0002",
					     new CMUtilComment("4010",
							m_tablespace,
							owner,
							segName,
							segType),
					     new CMUtilComment("4007"),
					     14,
					     m_tablespace);
		    stopScriptGeneration();
		}
		// Reached for every segment not skipped above, whether or not it stopped generation.
		if(s_log.isEnabledFor(Priority.INFO))
		    s_log.info("Found unaccounted-for segment: owner " + owner + ", segment name " +
			       segName + ", partition name " + partName + ", type " + segType);
	    }
        }
        finally
        {
            if(unfoundRset != null)
                unfoundRset.close();
            if(unfoundStmt != null)
                unfoundStmt.close();
            if(parentRset != null)
                parentRset.close();
            if(parentStmt != null)
                parentStmt.close();
        }
    }

    /**
     * In rename mode, puts the interim tablespace's CREATE statements and the matching quota
     * grants into script storage. These steps precede whatever the inherited prelude adds.
     */
    protected void generateScriptPrelude()
              throws TRDBAccessException, TRDBObjectException,
	               CMUtilAssertionException
    {
	if(getUseRenameTablespace())
	{
	    String interimTSName = getInterimTSName();
	    // The original name is passed so the adapter reads the current definition, and the interim
	    // name replaces it in the generated CREATE.
	    Vector newTSSQL = getCreateTablespaceSQL(m_tablespace,
						     interimTSName);
	    for(int i = 0; i < newTSSQL.size(); i++)
	        getScriptStorage().putStep((String)newTSSQL.elementAt(i));

	    TRDBStatement stmt = null;
	    TRDBResultSet rset = null;
	    try
	    {
		stmt = getTargetDBAccess().createStatement(TREngSQLList.m_userTbspQuota);
		stmt.bindParameter(m_tablespace);
		rset = getTargetDBAccess().executeQuery(stmt);
		StringBuffer buf = new StringBuffer(100);
		while(rset.next())
		{
		    String userName = rset.getString(1);
		    int current_quota_kb = rset.getInt(2);
		    int max_quota_kb = rset.getInt(3);

		    buf.setLength(0);

		    buf.append("ALTER USER \"" + userName + "\" ");
		    // Column 3 is max_blocks, where -1 means unlimited. Otherwise column 2, the maximum
		    // quota (max_bytes/1024) in KB, is granted.
		    if(max_quota_kb == -1)
		    {
			buf.append("QUOTA UNLIMITED ");
		    }
		    else
		    {
			buf.append("QUOTA " + current_quota_kb + "K ");
		    }

		    // Grants are made on the interim name. Quotas on the original are set to zero
		    // separately in the postlude.
		    buf.append("ON \"" + interimTSName + "\"");
		    getScriptStorage().putStep(buf.toString());
	       }
	    }
	    catch(TRDBAccessException e)
	    {
		if(e.getExceptionType() == 1)
		{
		    if(s_log.isEnabledFor(Priority.INFO))
			s_log.info("generateScriptPrelude: " + e.getReason() + " : " +
						e.getSQLStatement());
		}
		// Rethrown after logging, so the caller sees the failure; finally still closes the
		// statement and result set.
		throw e;
	    }
	    finally
	    {
		if(rset != null)
		    rset.close();
		if(stmt != null)
		    stmt.close();
	    }	    
	}

	super.generateScriptPrelude();
    }

    /**
     * Default mode only: appends the coalesce or drop-and-recreate steps from getCoalesceText to
     * the given script. Rename mode adds nothing here.
     */
    protected void generateScriptInterlude(TRScript script)
              throws TRDBObjectException, TRDBAccessException, 
	             CMUtilAssertionException
    {
	if(!getUseRenameTablespace())
	{
	    Vector coalesceStmt = getCoalesceText(m_tablespace);
	    for(int i = 0; i < coalesceStmt.size(); i++)
		script.putStep((String)coalesceStmt.elementAt(i));
	}
    }

    /**
     * In rename mode, finishes the swap in a fixed order. First it zeroes quotas on the original
     * for the users the revert query lists, then marks the script as a tablespace rename, then
     * drops the original through the mgmt$reorg_dropTbsp step. Last, it renames the interim
     * tablespace, which must follow the drop because the target name is in use until then.
     */
    protected void generateScriptPostlude(TRScript script)
                      throws TRDBAccessException
    {

	if(getUseRenameTablespace())
	{
	    TRDBStatement stmt = null;
	    TRDBResultSet rset = null;
	    try
	    {
		stmt = getTargetDBAccess().createStatement(TREngSQLList.m_userRevertTbspQuota);
		stmt.bindParameter(m_tablespace);
		rset = getTargetDBAccess().executeQuery(stmt);
		String sqlText;
		while(rset.next())
		{
		    String userName = rset.getString(1);
		    sqlText = "ALTER USER \"" + userName + "\" QUOTA 0K " +
				  "ON \"" + m_tablespace + "\"";
		    getScriptStorage().putStep(sqlText);
	       }
	    }
	    catch(TRDBAccessException e)
	    {
		if(e.getExceptionType() == 1)
		{
		    if(s_log.isEnabledFor(Priority.INFO))
			s_log.info("generateScriptPrelude: " + e.getReason() + " : " +
						e.getSQLStatement());
		}
		throw e;
	    }
	    finally
	    {
		if(rset != null)
		    rset.close();
		if(stmt != null)
		    stmt.close();
	    }

	    script.setTablespaceRename(true);
	    script.putStep("SQL",
			new StringBuffer("mgmt$reorg_dropTbsp(" +
			 "'\"" + m_tablespace + "\"')").toString(),
			8, null);
	    // getInterimTSName returns the name cached during the prelude, so the tablespace renamed
	    // here is the one created there.
	    script.putStep(new StringBuffer("ALTER TABLESPACE \"" +
			getInterimTSName() + "\" RENAME TO \"" +
			m_tablespace + "\"").toString());
	}

	super.generateScriptPostlude(script);
    }

    /**
     * Writes the type line, the options block at nesting level 0, and the quoted target name.
     */
    protected void writeReorgBody(OutputStreamWriter out) throws IOException
    {
	writeLine(out, "TYPE TABLESPACE");
	writeOptionsBlock(out, 0);
	writeLine(out, ("TABLESPACE " + quotate(m_tablespace)));
    }

    /**
     * Writes one line per option that was set, at the given nesting level, then the shared options
     * from writeCommonOptions. Unset fields (0 or -1) write nothing. For the uniform extent unit,
     * only a placeholder line marks that a value was set.
     */
    protected void writeOptions(OutputStreamWriter out, 
				int nestLevel)
	throws IOException
    {
	// LOCAL_MGMT appears only after setLocalExtentManagement; the default true value alone does
	// not write it.
	if(m_localMgmtSpecified && m_localMgmt)
	    writeLine(out, "LOCAL_MGMT", nestLevel);
	if((m_localMgmtType != 0))
	{
	    if(m_localMgmtType == EXT_MGMT_AUTOALLOCATE)
	    {
		writeLine(out, "EXTENT_MGMT AUTOALLOCATE", nestLevel);
	    }
	    else if(m_localMgmtType == EXT_MGMT_UNIFORM)
	    {
		writeLine(out, "EXTENT_MGMT UNIFORM", nestLevel);
	    }
	    else
	    {
		writeLine(out, "** UNKNOWN EXTENT MANAGEMENT TYPE **", nestLevel);
	    }
	}

	if((m_segMgmtType != 0))
	{
	    if(m_segMgmtType == SEG_MGMT_AUTO)
	    {
		writeLine(out, "SEGMENT_MGMT AUTO", nestLevel);
	    }
	    else if(m_segMgmtType == SEG_MGMT_MANUAL)
	    {
		writeLine(out, "SEGMENT_MGMT MANUAL", nestLevel);
	    }
	    else
	    {
		writeLine(out, "** UNKNOWN SEGMENT MANAGEMENT TYPE **", nestLevel);
	    }
	}

	if(m_uniformExtentSize != UNSPECIFIED_INT_VALUE)
	{
	    writeLine(out,
		      "UNIFORM_EXTENT_SIZE " + m_uniformExtentSize,
		      nestLevel);
	}
	if(m_uniformExtentUnit != UNSPECIFIED_INT_VALUE)
	{
	    writeLine(out,
		      "UNIFORM_EXTENT_UNIT ** CANNOT BE DETERMINED **",
		      nestLevel);
	}

	if(m_useRenameTS)
	    writeLine(out, "RENAME_TABLESPACE", nestLevel);


	writeCommonOptions(out, nestLevel);
    }

    /**
     * Looks up the parent of one nested table and logs an impact when the lookup's first column is
     * true. Unlike checkTablespaceEmpty, it does not stop generation.
     */
    protected void checkNestedTableParent(String nestedTableOwner, String nestedTableName)
                      throws TRDBAccessException
    {
        TRDBStatement parentStmt = null;
        TRDBResultSet parentRset = null;
        try
        {
	    parentStmt = getTargetDBAccess().createStatement(TREngSQLList.m_getParentTableInfo);
	    parentStmt.bindParameter(nestedTableOwner);
	    parentStmt.bindParameter(nestedTableName);
	    parentRset = getTargetDBAccess().executeQuery(parentStmt);
	    if(parentRset.next())
	    {
		boolean foundNested = parentRset.getBoolean(1);
		String parentTable = parentRset.getString(2);
		if(foundNested)
		{
		    getImpactLog().logImpact("0008", "0002",
						     new CMUtilComment("4014",
								m_tablespace,
								nestedTableOwner,
								nestedTableName,
								nestedTableOwner,
								parentTable),
						     new CMUtilComment("4007"),
						     14,
						     m_tablespace);
		}
	    }
	}
	finally
	{
	    if(parentRset != null)
		parentRset.close();
	    if(parentStmt != null)
		parentStmt.close();
	}
    }

    /**
     * Extent and segment management codes share the values 1 and 2, with 0 meaning unspecified for
     * both; the setters check against these.
     */
    public static final int EXT_MGMT_AUTOALLOCATE = 1;
    public static final int EXT_MGMT_UNIFORM = 2;

    public static final int SEG_MGMT_MANUAL = 1;
    public static final int SEG_MGMT_AUTO = 2;

    private static final Category s_log =
	Category.getInstance("emo.trb.eng");

    private String m_tablespace;
    /**
     * Pushed to the adapter only when m_localMgmtSpecified is true, so the default true does not
     * by itself change the CREATE.
     */
    private boolean m_localMgmt = true;
    private boolean m_localMgmtSpecified = false;
    private int m_localMgmtType = 0;

    /**
     * UNSPECIFIED_INT_VALUE (-1) marks these as unset. Any other value overrides the existing
     * definition and forces a recreate.
     */
    private int m_uniformExtentSize = UNSPECIFIED_INT_VALUE;
    private int m_uniformExtentUnit = UNSPECIFIED_INT_VALUE;

    private int m_segMgmtType = SEG_MGMT_UNSPECIFIED;
    /**
     * Set by generateScript on each run from isDefaultTablespace and read by getCoalesceText.
     */
    private boolean m_isDefaultTablespace = false;
    private boolean m_useRenameTS = false;
    /**
     * Cache for getInterimTSName. It stays null until the first call, which queries the database.
     */
    private String m_interimTSName = null;

    private static final int EXT_MGMT_UNSPECIFIED = 0;
    private static final int SEG_MGMT_UNSPECIFIED = 0;
    private static final int UNSPECIFIED_INT_VALUE = -1;
}
