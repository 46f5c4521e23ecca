package oracle.sysman.emo.util.reorg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.db.adm.RootController;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.SchemaObjectSegment;
import oracle.sysman.emo.adm.schema.index.IndexSegment;
import oracle.sysman.emo.adm.schema.table.TableIOT;
import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRDBAccessException;
import oracle.sysman.emo.trb.eng.TREngGenerationListener;
import oracle.sysman.emo.trb.eng.TREngLOBColumn;
import oracle.sysman.emo.trb.eng.TREngObject;
import oracle.sysman.emo.trb.eng.TREngObjectReorg;
import oracle.sysman.emo.trb.eng.TREngPartition;
import oracle.sysman.emo.trb.eng.TREngSessionParameter;
import oracle.sysman.emo.trb.eng.TREngSubpartition;
import oracle.sysman.emo.trb.eng.TREngTablespaceReorg;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
* ReorgBean object provides access to all of the functionality that is
* pertinent to the Reorganization of objects.
* 
* The functionality provided here is accessed by various pages that perform
* differing set of functions.
* 
* See the ReorgSelectionTable object for details on how the selected objects
* are obtained. The reorg process requires the selected objects when the user
* requests to move the objects to the selected list. Once the objects are
* selected, the Global tables tablespace and Global indexes tablespace are used
* to update the Selected Tables.
* 
* The TCL Engine hierarchy is abstracted by the ReorgBean object. The
* TREngTurboReorg is the parent class for all of the TREngxxxxxxxReorg
* classes.
*/
public class ReorgBean extends DBObject implements TREngGenerationListener
{
	// Reorg types. The input is set by the calling jsp.
	public static final String REORG_TYPE_SCHEMA_OBJ = "o";
	/**
	 * Reorg type codes, dispatched on in generate() and saveScript(); any other value makes
	 * generate() throw.
	 */
	public static final String REORG_TYPE_SCHEMA = "s";
	public static final String REORG_TYPE_TABLESPACE = "t";
	public static final String REORG_TYPE_CONVRT_TABLESPACE = "c";

	/**
	 * Initial value for the table blocksize
	 */
	public static final int TABLE_BLOCKSIZE = 10;	

	/**
	 * Shared log category for the reorg pages; calls are guarded by isEnabledFor so message
	 * strings are only built when the level is on.
	 */
	public static final Category s_log = Category.getInstance("util.reorg");

	// Parameters for the starting page
	private String m_launchType					= null;
	private String m_selectTbspcSearchCriteria  = null;
	private String m_selectSchemaSearchCriteria = null;

	// Search options
	private String m_reorgType                  = REORG_TYPE_SCHEMA_OBJ;
	private String m_searchType                 = "";
	private String m_searchSchema               = "";
	private String m_searchObjectName           = "";
	private String m_searchPartitionName        = "";
	private String m_searchTablespace           = "";
	private boolean m_searchSizeOption          = true;
	private String m_searchSize                 = "";
	private boolean m_searchExact               = false;
	// results table
	private String m_resultsHeader              = "";

	// selected tablespace name and management, and selected schema
	String m_selectedTbspcName;
	String m_selectedTbspcMgmt;
	String m_selectedSchema;

	//database connection
	private String m_thickConnectionDescriptor  = null;

	private boolean m_includeLOBColumns         = false;
	private boolean m_includeOverflowSegments   = false;

	// schema attributes
	private String m_includeSchema              = "";

	// Reorg engine objects
	private TREngTurboReorg m_reorgSchemaObj    = null;
	private TREngTurboReorg m_reorgSchema       = null;
	private TREngTurboReorg m_reorgTablespace   = null;
	protected TREngTurboReorg m_reorgObject     = null;

	// global tablespaces options
	public static final String TABLESPACE_OPT_CURR              = "c";
	public static final String TABLESPACE_OPT_NEW               = "n";
	protected String m_globalTablesTablespaceOption             = TABLESPACE_OPT_CURR;
	protected String m_globalIndexesTablespaceOption            = TABLESPACE_OPT_CURR;
	protected String m_globalTablesTablespace                   = "";
	protected String m_globalIndexesTablespace                  = "";
	private String m_scratchTablespaceOption                    = TABLESPACE_OPT_CURR;
	private String m_scratchTablespace                          = "";
	// tablespace conversion
	private TSConvertExtMgmt m_TSExtMgmt						= null;


	// schedule options
	public static final String SCHEDULING_OPT_IMMED = "i";
	public static final String SCHEDULING_OPT_LATER = "l";
	private String m_schedulingOption = SCHEDULING_OPT_IMMED;

	// reorganization options
	public static final String REORG_METHOD_OFFLINE                     = "f";
	public static final String REORG_METHOD_ONLINE                      = "n";
	private String m_reorgMethod                                        = REORG_METHOD_OFFLINE;
	public static final String PARALLEL_DEGREE_DEFAULT                  = "d";
	public static final String PARALLEL_DEGREE_VALUE                    = "v";
	private String m_parallelDegreeOption                               = PARALLEL_DEGREE_DEFAULT;
	// The default value is what is normally used when parallel exec is specified.
	private String m_parallelDegreeValue                                = "";
	public static final String CBO_STATS_COMPUTE                        = "c";
	public static final String CBO_STATS_ESTIMATE                       = "e";
	private String m_cboStatsOption                                     = CBO_STATS_COMPUTE;
	public static final String SAMPLE_SIZE_DEFAULT                      = "d";
	public static final String SAMPLE_SIZE_PERCENT                      = "p";
	private String m_sampleSizeOption                                   = SAMPLE_SIZE_DEFAULT;
	// The default value is what is normally used when CBO Stats estimate is specified.
	private String m_sampleSizeValue                                    = "";

	// output options
	public static final String SAVE_SCRIPT_OMS = "o";
	public static final String SAVE_SCRIPT_DB = "d";
	private String m_saveScriptOption                                   = SAVE_SCRIPT_OMS;
	private String m_numCommitRowsValue                                 = Integer.toString(100);
	public static final String SCRIPT_SUMMARY_OPTION                    = "s";
	public static final String FULL_SCRIPT_OPTION                       = "f";
	private String m_viewScriptOption                                   = SCRIPT_SUMMARY_OPTION;
	private boolean m_rowidMethod                                       = false;
	private boolean m_purgeRecycleBin                                   = false;
	private boolean m_parallel                                          = false;
	private boolean m_noLogging                                         = false;
	private boolean m_updateCBOStats                                    = true;
	private boolean m_numCommitRows                                     = false;

	// scheduling options
	public static final String SCHEDULE_TYPE_IMMEDIATELY = "i";
	public static final String SCHEDULE_TYPE_LATER = "l";
	private String m_scheduleType                               = SCHEDULE_TYPE_IMMEDIATELY;
	// target database attributes
	private String m_targetDBName                               = "";
	private String m_targetType                                 = "";
	private String m_DBUsername                                 = "";
	private String m_DBPassword                                 = "";
	private String m_oracleHome                                 = "";
	private String m_oracleSid                                  = "";
	private String m_hostUsername                               = "";
	private String m_hostPassword                               = "";
	private String m_scriptName                                 = "";
	private String m_reportType                                 = "";
	private PageInfo m_pageInfo                                 = null;
	private String m_nextSeq                                    = "";
	private String m_jobName                                    = "";
	private String m_jobURL                                     = "";
	private String m_jobDescription                             = "";
	private Calendar m_startDate                                = null;
	private String m_startTime                                  = "00:00:00.000000000";
	private boolean m_generationStarted                         = false;
	/**
	 * Set true when generate() starts; cleared by generationComplete(), by any exception
	 * generate() rethrows, or when a schema reorg has nothing to generate.
	 */
	private boolean m_inProgress                                = false;
	private Exception m_processException                        = null;
	/**
	 * Only meaningful after generationComplete() has run; until then it keeps its default of
	 * false.
	 */
	private boolean m_generationOK;
	private int m_generationStatus                              = 0;
	// 1 = no severity
	private int m_generationSeverity                            = 1;
	private String m_generationMessage                          = null;
	private Date m_generationStartTime                          = null;
	private Date m_generationCompleteTime                       = null;
	private ReorgImpactReportTable m_impactReportTable          = null;
	private String m_role                                       = "0";
	private String m_TNS                                        = "0";

	// Schemas table
	private ReorgSchemasTable m_schemasTable                    = null;
	private int m_schemasTableIndex                             = 0;

	// Tablespaces table
	private ReorgTablespacesTable m_tablespacesTable            = null;
	private int m_tablespacesTableIndex                         = 0;

	// Selected table
	private ReorgSelectedTable m_selectedTable                  = null;

	// Expand Schema
	private ReorgExpandSchema m_expandSchema                    = null;
	private Vector m_expandSchemaVector                         = null;
	private String m_reorgControllerClassName                   = "";

	/**
	 * The empty string means "not available"; getImpactReportAvailable() tests for exactly that.
	 */
	private String m_impactReport                               = "";
	private String m_scriptSummary                              = "";

	// The selection table
	private ReorgSelectionTable m_selectionTable                = null;

	private	int			m_tableBlocksize		= TABLE_BLOCKSIZE	;

	// Dependent objects
	private ReorgOverflowSegmentTable m_depOverflowSegmentTable = null;
	private ReorgLOBColumnsTable      m_depLOBColumnsTable      = null;
	private ReorgSubPartitionsTable m_depSubPartitionsTable     = null;

	private boolean m_overflowSegmentDisclosed                  = false;
	private boolean m_tablePartitionsDisclosed                  = false;
	private boolean m_lobColumnsDisclosed                       = false;
	private boolean m_indexPartitionsDisclosed                  = false;

	// objects table
	private ReorgObjectAttrTable m_overflowSegmentTable         = null;
	/**
	 * Each *Orig table holds the values as read from the dictionary, next to its editable twin;
	 * both are always created together and filled row for row.
	 */
	private ReorgObjectAttrTable m_overflowSegmentTableOrig     = null;
	private ReorgObjectAttrTable m_tablePartitionsTable         = null;
	private ReorgObjectAttrTable m_tablePartitionsTableOrig     = null;
	private ReorgObjectAttrTable m_lobColumnsTable              = null;
	private ReorgObjectAttrTable m_lobColumnsTableOrig          = null;
	private ReorgObjectAttrTable m_indexPartitionsTable         = null;
	private ReorgObjectAttrTable m_indexPartitionsTableOrig     = null;

	// session parameters for advanced options
	private String m_sharedServersOrig                          = "";
	private String m_pgaAggrTargetOrig                          = "";
	/**
	 * Sort area size, PGA target and block size are kept in KB, because the query divides the byte
	 * values by 1024.
	 */
	private String m_sortAreaSizeOrig                           = "";
	private String m_workAreaSizePolicyOrig                     = "";
	private String m_multiblockReadCountOrig                    = "";
	private String m_sharedServers                              = "";
	private String m_pgaAggrTarget                              = "";
	private String m_sortAreaSize                               = "";
	private String m_workAreaSizePolicy                         = "";
	private String m_multiblockReadCount                        = "";

	// db block size
	private String m_dbBlockSize                                = "";

	private TableIOT m_tableIOTBean                             = null;
	private boolean m_errorInAdvancedOptions                    = false;
	private String m_scriptNameOMS                              = null;

	// this stores all the concatenated script
	private StringBuffer m_fullScript                           = new StringBuffer();

	// used by jsp processing
	private String m_contextPath                                = "";
	private String m_servletPath                                = "";
	private String m_reorgDestination                           = "";

	// Generation processing
	private ReorgProcessingBean m_processingBean                = null;

	// used by validation on advanced options page
	private SchemaObjectSegment m_segmentBean                   = null;

	// decides whether to show advanced options
	private boolean m_showAdvancedOptions                       = false;

//Cached class lookups
static Class connectionServiceClass;
/**
 * Cached by getMessage() on first use through loadClass().
 */
static Class reorgMsgClass;

/**
* Constructor for ReorgBean
*/
public ReorgBean()
{
	super();
	// Current and original attributes start as separate, empty ReorgAttributes objects.
	setCurrentAttributes(new ReorgAttributes());
	setOriginalAttributes(new ReorgAttributes());

}

/**
* Get the EMObjectInitializer for this DBObject (if any). This
* implementation returns null.
* 
* @return EMObjectInitializer
*/
public EMObjectInitializer getInitializer()
{
	return null;

}

/**
* Get the EMObjectSQLGenerator for this DBObject (if any). This
* implementation returns null.
* 
* @return EMObjectSQLGenerator
*/
public EMObjectSQLGenerator getSQLGenerator()
{
	return null;

}

//---------------------------------------------------------------------
// Initialize the Reorg objects
//---------------------------------------------------------------------

/**
* Initialize ReorgBean
* 
* @exception AdminObjectException
*/
public void initializeAll() throws AdminObjectException
{
	// Sets up a new reorg session: job sequence, job name, script name, target properties, session
	// parameters and search defaults.
	Connection repConn = getRepConnection();

	// The sequence feeds the job name, the script name and the engine script id, which is read
	// with Integer.decode, so it has to be a decimal number.
	m_nextSeq = ReorgUtil.getNextJobSequence(repConn);

	//The job name should not be longer than 64 characters.
	//So trim the target name if it is too long
	//
	m_jobName = "REORGANIZE_" + (m_targetDBName.toUpperCase(getLocale())) + "_" + m_nextSeq;
	// Job names longer than 64 characters get the shorter prefix and a trimmed target name.
	if (m_jobName.length() > 64 )
	{
		//how many characters the target name takes
		String upperName = m_targetDBName.toUpperCase(getLocale());
		// The target name keeps room for "REORG_" and "_" plus the sequence: 6 + (57 - s) + 1 + s
		// = 64. With sequence "123", 54 characters of the name are kept and the job name is
		// exactly 64 long.
		int tLength = Math.min(57 - m_nextSeq.length(), upperName.length());
		m_jobName = "REORG_" + upperName.substring(0, tLength) + "_" + m_nextSeq;
	}

	m_jobDescription = "";

	m_startDate = null;
	// Blank start values; a "later" schedule without a start date fails validateSchedule().
	m_startTime = "";

	m_hostUsername = "";
	// Host credentials start blank so they must be entered again for each job.
	m_hostPassword = "";

	// Element 0 is the target type, 1 the Oracle home and 2 the SID.
	String[] DBProps = ReorgUtil.getDBProperty(repConn, m_targetDBName, this);

	String DBTargetType = DBProps[0];
	m_oracleHome = DBProps[1];
	m_oracleSid = DBProps[2];

	m_TNS = "0";

	// Stored without ".sql"; getScriptName() and getSpoolName() add ".sql" and ".log".
	m_scriptName = ReorgUtil.getDBPath(m_oracleHome) + "reorg" + m_nextSeq;

	// Has to run after the target is set up, since it queries the target through the EM
	// connection.
	initSessionParameters();

	// instantiate the tablespace extent mgmt object
	m_TSExtMgmt = new TSConvertExtMgmt(this);

	// create table search panel title
	m_resultsHeader = getMessage("MSG_AVAIL_OBJ");

	// initialize the search attributes
	m_searchType = "ALL_TYPES";

	return;

}


//---------------------------------------------------------------------
// Schema Table
//---------------------------------------------------------------------

/**
* Get the Schemas table
* 
* @return the schemas table
*/
public ReorgSchemasTable getSchemasTable()
{
	// Create the Schemas table (if necessary).
	if (m_schemasTable == null)
	{
		m_schemasTable = new ReorgSchemasTable(this);
	}

	return m_schemasTable;

}

/**
* Get the 0-based index for selected schema
*/
public int getSchemasTableIndex()
{
	return m_schemasTableIndex;

}

/**
* Set the 0-based index for selected schema
*/
public void setSchemasTableIndex(int value)
{
	m_schemasTableIndex = value;

}

/**
* Get the 0-based index for selected schema from the UI
*/
public int getSchemasTableSelectedIndex()
{
   // Reads straight from the schemas table, which is only built by getSchemasTable(); call that
   // first.
   return m_schemasTable.m_selectedIndexUI;

}

/**
* Get the Search Criteria
*/
public String getSelectSchemaSearchCriteria()
{
   return(m_selectSchemaSearchCriteria);

}

/**
* Set the Search Criteria
*/
public void setSelectSchemaSearchCriteria(String value)
{
   m_selectSchemaSearchCriteria = value;

}

/**
* Get the name of the selected schema from the SchemasUITable
* 
* @return String
*/
public String getSchemaName()
{
   // Same precondition as getSchemasTableSelectedIndex(): the schemas table must already exist.
   return m_schemasTable.m_schemaName;
}
	
//---------------------------------------------------------------------
// Tablespaces Table
//---------------------------------------------------------------------

/**
* Get the Tablespaces table
*/
public ReorgTablespacesTable getTablespacesTable()
{
	// create the Tablespaces table if necessary.
	if (m_tablespacesTable == null)
	{
		m_tablespacesTable = new ReorgTablespacesTable(this);
	}

	return m_tablespacesTable;

}

/**
* Get the 0-based index for selected tablespace
*/
public int getTablespacesTableIndex()
{
	return m_tablespacesTableIndex;

}

/**
* Set the 0-based index for selected tablespace
*/
public void setTablespacesTableIndex(int value)
{
	m_tablespacesTableIndex = value;

}

/**
* Get the 0-based index for selected tablespace from the tablespacesTable
* 
* @return int
*/
public int getTablespacesTableSelectedIndex()
{
   // Requires getTablespacesTable() to have built the table first.
   return m_tablespacesTable.m_selectedIndexUI;

}

/**
* Get the name of the selected tablespace
*/
public String getTablespaceName()
{
	// Requires getTablespacesTable() to have built the table first; the same holds for the type
	// and management getters below.
	return m_tablespacesTable.m_tablespaceName;

}

/**
* Get the type of the selected tablespace
*/
public String getTablespaceType()
{
	return m_tablespacesTable.m_tablespaceType;

}

/**
* Get the extent management type of the selected tablespace
*/
public String getTablespaceExtMgmt()
{
	return m_tablespacesTable.m_tablespaceMgmt;
}


//---------------------------------------------------------------------
// Selected Table
//---------------------------------------------------------------------

/**
* Get the Selected table
*/
public ReorgSelectedTable getSelectedTable()
{
	if (m_selectedTable == null)
	{
		m_selectedTable = new ReorgSelectedTable(this);
		;
	}

	return m_selectedTable;

}

/**
* get the name of the the select table entry
*/
public String getSelectedName()
{
	// These accessors read from the selected table directly; getSelectedTable() must have built it
	// first.
	return m_selectedTable.m_selectedName;

}

/**
* get the type of the select table entry
*/
public String getSelectedType()
{
	return m_selectedTable.m_selectedType;

}

/**
* get the current tablespace of the table entry
*/
public String getSelectedCurr()
{
	return m_selectedTable.m_selectedCurr;
}

/**
* get the destination tablespace of the table entry
*/
public String getSelectedDest()
{
	return m_selectedTable.m_selectedDest;
}

/**
* set the selected tablespace
* 
* @param dest
*                selected tablespace
*/
public void setSelectedDest(String dest)
{
	// A trailing "(...)" annotation is cut off and the name trimmed, so "USERS (RO)" becomes
	// "USERS". A "(" at index 0 is not treated as an annotation and is kept.
	int ind = dest.indexOf("(");
	if (ind > 0)
	{
		m_selectedTable.m_selectedDest = dest.substring(0, ind).trim();
	}
	else
	{
		m_selectedTable.m_selectedDest = dest.trim();
	}
}

/**
* get the tablespace option for the table entry
*/
public String getSelectedTbspcOption()
{
	return m_selectedTable.m_selectedTbspcOption;
}

/**
* set the tablespace option for the table entry
*/
public void setSelectedTbspcOption(String opt)
{
	m_selectedTable.m_selectedTbspcOption = opt;
}

/**
* moveSelectionToSelected
* 
* @exception SQLException
*/
public boolean moveSelectionToSelected() throws SQLException
{
	// The global tablespace choices are passed along so the newly selected rows pick up the tables
	// and indexes destinations.
	return getSelectedTable().moveSelectionToSelected(m_selectionTable,
													  m_globalTablesTablespaceOption,
													  m_globalIndexesTablespaceOption,
													  m_globalTablesTablespace,
													  m_globalIndexesTablespace);
}


//---------------------------------------------------------------------
// Reorganization Methods
//---------------------------------------------------------------------

/**
* Gets the status of the generation of a script
* 
* @return True if generation has started (and perhaps it is completed).
*/
public boolean isGenerationStarted()
{
	return m_generationStarted;

}

/**
* Sets the status of the generation of a script
* 
* @param value
*                True if generation has started (and perhaps it is
*                completed).
*/
public void setGenerationStarted(boolean value)
{
	m_generationStarted = value;

}

/**
* GenerateScript. determine what type of process to perform and generates
* the reorganization script
* 
* @exception CMUtilAssertionException
* @exception CMUtilClientInputException
* @exception TRDBAccessException
* @exception SQLException
*/
public void generate() throws CMUtilAssertionException,
							  CMUtilClientInputException,
							  TRDBAccessException, SQLException
{
	// set the generation timer
	m_generationStarted = true;
	// Reset before dispatch so the status pages don't show results of a previous run.
	m_generationStartTime = new Date();
	setProcessInProgress(true);

	// setup default return values for gathering the impact report and script summary.
	m_impactReport = "";
	m_scriptSummary = "";
	m_impactReportTable = null;

	// reset the status values
	m_processException = null;
	m_generationStatus = 0;
	m_generationSeverity = 1;
	m_generationMessage = null;

	// Any earlier engine object is cleaned up before a new one replaces it.
	if (m_reorgObject != null)
	{
		m_reorgObject.cleanup();
	}

	try
	{
		// The branch picks which engine is built; on success the engine calls back
		// generationComplete(), which clears the in-progress flag.
		if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ))
		{
			// Reorganize selected object type
			generateForSchemaObjects();
		}
		else if (m_reorgType.equals(REORG_TYPE_SCHEMA))
		{
			// Reorganize all objects within selected schemas
			generateForSchema();
		}
		else if (m_reorgType.equals(REORG_TYPE_TABLESPACE))
		{
			generateForTablespace();
		}
		else if (m_reorgType.equals(REORG_TYPE_CONVRT_TABLESPACE))
		{
			generateForTablespaceConversion();
		}
		else
		{
			// Unknown types are reported as client input errors, with the type code shown in the
			// message.
			MessageFormat msgFormat = new MessageFormat(getMessage("UNKNOWN_REORG_TYPE"));
			Object[] msgArgs = { m_reorgType };

			// set internal process finished
			setProcessInProgress(false);

			throw new CMUtilClientInputException(msgFormat.format(msgArgs));
		}
	}
	catch (CMUtilAssertionException ex)
	{
		// set internal process finished
		setProcessInProgress(false);
		throw ex;
	}
	catch (CMUtilClientInputException ex)
	{
		// set internal process finished
		setProcessInProgress(false);
		throw ex;
	}
	catch (TRDBAccessException ex)
	{
		// set internal process finished
		setProcessInProgress(false);
		throw ex;
	}
	catch (SQLException ex)
	{
		// set internal process finished
		setProcessInProgress(false);
		throw ex;
	}

}

/**
* GenerateForSchemaObjects
* 
* @exception CMUtilAssertionException
* @exception CMUtilClientInputException
* @exception TRDBAccessException
* @exception SQLException
*/
private void generateForSchemaObjects() throws CMUtilAssertionException,
											   CMUtilClientInputException,
											   TRDBAccessException, SQLException
{
	// Get the vector of reorg objects selected by user
	Vector srcVector = m_selectedTable.getReorgVector();

	// Invoke TurboReorg engine
	TRDBAccess dbAccess = new TRDBAccess(getEMConnection());
	TREngObjectReorg objReorg = new TREngObjectReorg(dbAccess, getLocale(), getTargetDBName(), getDbUsername(), getDbPassword(), getRole());

	// setup common reorg properties
	setCommonReorgProperties(objReorg);

	objReorg.setReorgObjects(srcVector);
	// Integer.decode reads "0x" as hex and a leading "0" as octal, so "010" would become script id
	// 8.
	objReorg.setScriptId(Integer.decode(getNextSeq()).intValue());
	objReorg.setConnectionDescriptor(m_thickConnectionDescriptor);
	objReorg.setOracleHome(getOracleHome());

	// just wait for the process to complete
	objReorg.generateScript(this);

	// save reorg object for info
	m_reorgSchemaObj = objReorg;
	m_reorgObject = objReorg;

	return;
}

/**
* ExpandSchema
* 
* @exception SQLException
* @exception ReorgGeneralException
*/
public void expandSchema() throws SQLException,
								  ReorgGeneralException
{
	// Get the objects that comprise the schema
	m_expandSchema = new ReorgExpandSchema(this, getSchemaName());

	// Populate the expand objects table
	m_expandSchema.populate();

	// Step 0 is marked done even if the schema turns out to be empty.
	getProcessingBean().setStep0Done();

	// A schema with no objects is an error, and step 1 is then never marked done.
	if (m_expandSchema.numRows() == 0)
	{
		throw new ReorgGeneralException(getMessage("REORG_SCHEMA_ERR_NOOBJS"));
	}

	m_expandSchemaVector = m_expandSchema.getReorgVector();

	getProcessingBean().setStep1Done();

	return;
}

/**
* GenerateForSchema
* 
* @exception CMUtilAssertionException
* @exception CMUtilClientInputException
* @exception TRDBAccessException
* @exception SQLException
*/
private void generateForSchema() throws CMUtilAssertionException, CMUtilClientInputException, TRDBAccessException, SQLException
{
	// A cancel during the expand step skips generation without error; generationComplete() is not
	// called in that case.
	if (getProcessingBean().isProcessingCanceled() == true)
	{
		setProcessInProgress(false);
		return;
	}

	// Get the objects from the expand schema
	if (m_expandSchemaVector == null)
	{
		setProcessInProgress(false);
		return;
	}

	Vector srcVector = m_expandSchemaVector;

	// Create the TurboReorg engine

	TRDBAccess dbAccess =
		new TRDBAccess(getEMConnection());
	TREngObjectReorg objReorg =
		new TREngObjectReorg(dbAccess, getLocale(), getTargetDBName(), getDbUsername(), getDbPassword(),
							 getRole());

	setCommonReorgProperties(objReorg);

	objReorg.setReorgObjects(srcVector);
	objReorg.setScriptId(Integer.decode(getNextSeq()).intValue());
	objReorg.setConnectionDescriptor(m_thickConnectionDescriptor);
	objReorg.setOracleHome(getOracleHome());

	// Write the script
	objReorg.generateScript(this);

	// save reorg object for info
	m_reorgSchema = objReorg;
	m_reorgObject = objReorg;

	return;

}

/**
* GenerateForTablespace
* 
* @exception CMUtilAssertionException
* @exception TRDBAccessException
* @exception CMUtilClientInputException
*/
public void generateForTablespace() throws CMUtilAssertionException,
										   TRDBAccessException,
										   CMUtilClientInputException
{
	// Invoke TurboReorg engine
	TRDBAccess dbAccess = new TRDBAccess(getEMConnection());
	TREngTablespaceReorg tbspcReorg = new TREngTablespaceReorg(dbAccess, getLocale(), getTargetDBName(), getDbUsername(), getDbPassword(), getRole());

	// setup common reorg properties
	setCommonReorgProperties(tbspcReorg);

	// handle tablespace reorg specific properties
	if (getVersion10OrLater() == true)
	{
		if (m_scratchTablespaceOption.equals( ReorgBean.TABLESPACE_OPT_CURR) == true)
		{
			tbspcReorg.setUseRenameTablespace(true);
		}
	}

	// The tablespaces table adds the selected tablespace to the engine, so it has to have been
	// built and a row selected.
	getTablespacesTable().setTbspcReorgProperties(tbspcReorg);

	tbspcReorg.setScriptId(Integer.decode(getNextSeq()).intValue());
	tbspcReorg.setConnectionDescriptor(m_thickConnectionDescriptor);
	tbspcReorg.setOracleHome(getOracleHome());

	// Write the script
	tbspcReorg.generateScript(this);

	// save reorg object for info
	m_reorgTablespace = tbspcReorg;
	m_reorgObject = tbspcReorg;

	return;

}

/**
* GenerateForTablespaceConversion
* 
* @exception CMUtilAssertionException
* @exception TRDBAccessException
* @exception CMUtilClientInputException
*/
public void generateForTablespaceConversion() throws CMUtilAssertionException,
													 TRDBAccessException,
													 CMUtilClientInputException
{
	// Invoke TurboReorg engine
	TRDBAccess dbAccess = new TRDBAccess(getEMConnection());
	TREngTablespaceReorg tbspcReorg = new TREngTablespaceReorg(dbAccess, getLocale(), getTargetDBName(), getDbUsername(), getDbPassword(), getRole());

	// setup common reorg properties
	setCommonReorgProperties(tbspcReorg);

	// handle tablespace reorg specific properties
	if (getVersion10OrLater() == true)
	{
		if (m_scratchTablespaceOption.equals(
				ReorgBean.TABLESPACE_OPT_CURR) == true)
		{
			tbspcReorg.setUseRenameTablespace(true);
		}
	}

	// setup tablespace options
	int extentMgmtType = m_TSExtMgmt.getExtentMgmtType();

	tbspcReorg.setLocalExtentManagementType(extentMgmtType);
	tbspcReorg.setLocalExtentManagement();

	// for uniform extent alloc (type 2), set the size in KB (unit 2)
	if (2 == extentMgmtType)
	{
		tbspcReorg.setUniformExtentSize(m_TSExtMgmt.getUniformExtentSize());
		tbspcReorg.setUniformExtentUnit(2);
	}

	// handle segment space management
	tbspcReorg.setSegmentManagementType(m_TSExtMgmt.getSegmentSpaceMgmtType());

	// handle the target tablespace
	tbspcReorg.setTargetTablespace(getTablespaceName());

	tbspcReorg.setScriptId(Integer.decode(getNextSeq()).intValue());
	tbspcReorg.setConnectionDescriptor(m_thickConnectionDescriptor);
	tbspcReorg.setOracleHome(getOracleHome());

	// Write the script
	tbspcReorg.generateScript(this);

	// save reorg object for info
	m_reorgTablespace = tbspcReorg;
	m_reorgObject = tbspcReorg;

	return;
}

/**
* generationComplete. Records the status and severity of the generation.
* On success the impact report and script summary are fetched; a failure
* to fetch them marks the generation as not OK.
*/
public void generationComplete(int status, int severity, Exception processException)
{
	m_generationCompleteTime = new Date();
	m_generationStatus = status;
	m_generationSeverity = severity;

	// Without an engine object there is nothing to report on, and the in-progress flag is left as
	// it is.
	if (m_reorgObject == null)
	{
		m_generationOK = false;
		m_generationMessage = getMessage("MSG_REORG_OBJ_NOT_AVAIL");

		return;
	}

	String message = "";

	// Check the results (status 1 = completed)
	if (status == 1)
	{
		// get the impact report and script summary
		try
		{
			m_impactReport = m_reorgObject.getImpactReport();

			// Each summary line is preceded by a newline, so the text starts with "\n" when there
			// is at least one line.
			Vector ssLines = m_reorgObject.getScriptSummary();
			StringBuffer sb = new StringBuffer(1000);

			for (int i = 0; i < ssLines.size(); ++i)
			{
				sb.append("\n" + ssLines.get(i));
			}

			m_scriptSummary = sb.toString();

			// severities: 1 none, 2 information, 3 warning, 4 resource warning, 5 error
			if (severity == 3)
			{
				m_generationOK = true;
				message = getMessage("MSG_SCRIPT_GEN_WARNING");
			}
			else if (severity == 4)
			{
				m_generationOK = true;
				message = getMessage("MSG_SCRIPT_GEN_RSRC_WARNING");
			}
			else if (severity == 5)
			{
				m_generationOK = false;
				message = getMessage("MSG_SCRIPT_GEN_ERROR");
			}
			else if (severity == 1)
			{
				m_generationOK = true;
				m_generationSeverity = 2;
			}
			else
			{
				m_generationOK = true;
			}
		}
		catch (TRDBAccessException ex)
		{
			m_generationOK = false;
			MessageFormat msg = new MessageFormat(getMessage("MSG_EXC_GETTING_IMPACT_RPT"));
			message = msg.format(new Object[] { ex.getMessage() });
		}

	}
	else if (status == 3)
	{
		// canceled
		m_generationOK = false;
	}
	else if (status == 2)
	{
		// failed
		m_generationOK = false;

		if (processException == null)
		{
			message = getMessage("MSG_SCRIPT_GEN_NOTOK2");
		}
		else
		{
			MessageFormat msg = new MessageFormat(getMessage("MSG_SCRIPT_GEN_FAILED_EXC"));
			message = msg.format(new Object[] { processException });
		}
	}
	else
	{
		m_generationOK = false;

		MessageFormat msg = new MessageFormat(
				getMessage("MSG_SCRIPT_GEN_UNKNOWN_STATUS"));

		message = msg.format(new Object[] { new Integer(status) });
	}

	// An empty message leaves m_generationMessage null, as generate() reset it.
	if (message.length() > 0)
	{
		m_generationMessage = message;
	}

	// internal process finished
	setProcessInProgress(false);

	return;

}

/**
* generationException
*/
public void generationException(Exception ex)
{
	// These listener callbacks are required by the interface and do nothing here.
	return;

}

/**
* generationComplete
* 
*/
public void generationComplete(int status)
{
	return;

}

/**
* cancelScriptGeneration
*/
public void cancelScriptGeneration()
{
	// Only the first engine found, in this order, is asked to cancel.
	if (m_reorgSchemaObj != null)
	{
		m_reorgSchemaObj.cancelScriptGeneration();
	}
	else if (m_reorgSchema != null)
	{
		m_reorgSchema.cancelScriptGeneration();
	}
	else if (m_reorgTablespace != null)
	{
		m_reorgTablespace.cancelScriptGeneration();
	}

	return;

}

/**
* set the controller class name to retrieve bean from correct cache
*/
public void setReorgControllerClassName(String reorgControllerClassName)
{
	m_reorgControllerClassName = reorgControllerClassName;

}

/**
* set the process in progress
*/
public void setProcessInProgress(boolean inProgress)
{
	m_inProgress = inProgress;

}

/**
* get the process in progress
*/
public boolean getProcessInProgress()
{
	// attempt to retrieve the bean from the caller's cache
	ReorgBean cachedBean = (ReorgBean) RootController.getCachedObject(m_pageInfo,
																	  m_reorgControllerClassName, "reorgBean");

	return m_inProgress;

}

/**
* Checks the status of the generation
* 
* @return return True for success
*/
public boolean isGenerationOK()
{
	return m_generationOK;

}

/**
* Checks the status actual generation status
* 
* @return return completion status
*/
public int getGenerationStatus()
{
	return m_generationStatus;

}

/**
* Checks the generation severity
* 
* @return return Generation severity
*/
public int getGenerationSeverity()
{
	return m_generationSeverity;

}

/**
* getGenerationSeverityText
*/
public String getGenerationSeverityText()
{
	// a failed generation without a severity is shown as an error
	if ((m_generationOK == false) &&
			(m_generationSeverity == 1))
	{
		return getMessage("ERR_LVL_ERROR");

	}
	else if (m_generationSeverity == 1)
	{
		return getMessage("ERR_LVL_NO_ERROR");
	}
	else if (m_generationSeverity == 2)
	{
		return getMessage("ERR_LVL_INFORMATION");
	}
	else if (m_generationSeverity == 3)
	{
		return getMessage("ERR_LVL_WARNING");
	}
	else if (m_generationSeverity == 4)
	{
		return getMessage("ERR_LVL_RESOURCE_WARNING");
	}
	else if (m_generationSeverity == 5)
	{
		return getMessage("ERR_LVL_ERROR");
	}
	else
	{
		// Codes outside 1 to 5 are shown with the raw number appended.
		return getMessage("ERR_LVL_UNKNOWN") + m_generationSeverity;
	}

}

/**
* Get the generation message (if any)
* 
* @return Generation message
*/
public String getGenerationMessage()
{
	return m_generationMessage;

}

/**
* Get exception that occurred during the TCL process (if any)
*/
public Exception getProcessException()
{
	return m_processException;

}

/**
* getShowGenerationSeverityInfo
*/
public boolean getShowGenerationSeverityInfo()
{
	// Check for Information or None. Need to show Warning or higher
	if ((m_generationSeverity == 1) ||
			(m_generationSeverity == 2))
	{
		// msg: no warning or error
		return false;
	}

	return true;

}

/**
* getGenerationSeverityMsg
*/
public String getGenerationSeverityMsg()
{
	String message = "";

	// Check for Information or None. Need to show Warning or higher
	if ((m_generationSeverity == 1) ||
			(m_generationSeverity == 2))
	{
		message = getMessage("IR_NO_WARN_OR_ERR");

	}
	else if ((m_generationSeverity == 3) ||
				 (m_generationSeverity == 4))
	{
		message = getMessage("IR_HAS_WARNINGS");
	}
	else if (m_generationSeverity == 5)
	{
		message = getMessage("IR_HAS_ERRORS");
	}

	return message;
}

/**
* getGenerationSeverityIcon
*/
public String getGenerationSeverityIcon()
{
	String icon;

	// Check for Information or None. Need to show Warning or higher
	if ((m_generationSeverity == 1) ||
			(m_generationSeverity == 2))
	{
		icon = "/em/images/infoicon_active.gif";
	}
	else if ((m_generationSeverity == 3) ||
				 (m_generationSeverity == 4))
	{
		icon = "/em/images/warning.gif";
	}
	else if (m_generationSeverity == 5)
	{
		icon = "/em/images/critical.gif";
	}
	else
	{
		// Unknown codes fall back to the information icon.
		icon = "/em/images/infoicon_active.gif";
	}

	return icon;
}

/**
* Set local extent mgmt type
*/
public void setLocalExtentMgmtType(String value)
{
	m_TSExtMgmt.setExtentMgmtType(value);
	return;
}

/**
* Get local extent mgmt type
*/
public String getLocalExtentMgmtType()
{
	return m_TSExtMgmt.getExtentMgmtTypeText();

}

/**
* Get auto segment space mgmt
*/
public String getAutoSegmentSpaceMgmt()
{
	String autoSegMgmt = "true";
	// Returned as the text "true" or "false", which is the form the setter below expects.
	if (m_TSExtMgmt.getAutoSegmentSpaceMgmt() == false)
	{
		autoSegMgmt = "false";
	}
	return autoSegMgmt;
}

/**
* Set auto segment space management
*/
public void setAutoSegmentSpaceMgmt(String value)
{
	// Any value other than exactly "true" turns automatic segment space management off.
	m_TSExtMgmt.setAutoSegmentSpaceMgmt(value.equals("true"));
	return;
}

/**
* setUniAllocSize
* 
* @exception NumberFormatException
*/
public void setUniAllocSize(String value)
		throws NumberFormatException
{
	m_TSExtMgmt.setUniformExtentSize(value.trim());

}

/**
* Get uniform allocation size
*/
public String getUniAllocSize()
{
	String allocSize = "";

	// Zero or a negative size is shown as an empty field.
	int setting = m_TSExtMgmt.getUniformExtentSize();
	if (setting > 0)
	{
		allocSize = Integer.toString(setting);
	}

	return allocSize;

}

/**
* Set uniform allocation size units
*/
public void setUniAllocSizeUnit(String value)
{
	m_TSExtMgmt.setUniAllocSizeUnit(value);

}

/**
* Get uniform allocation size units
*/
public String getUniAllocSizeUnit()
{
	return m_TSExtMgmt.getUniAllocSizeUnitText();

}

/**
* getSizeUnitChoices
*/
public String[] getSizeUnitChoices()
{
	return m_TSExtMgmt.getSizeUnitChoices();

}

/**
* setCommonReorgProperties
* 
* @param reorgObj
*                the reorg engine object to configure
*
* @exception NumberFormatException
*/
private void setCommonReorgProperties(TREngTurboReorg reorgObj)
		throws NumberFormatException
{
	// handle the scratch tablespace
	if (m_scratchTablespaceOption.equals(
			ReorgBean.TABLESPACE_OPT_NEW) == true)
	{
		// The scratch name goes through BeanUtils.prepForSQL before it reaches the engine.
		reorgObj.setScratchTablespace(BeanUtils.prepForSQL(m_scratchTablespace));
	}

	// handle online and online rowid method
	if (m_reorgMethod.equals(
			ReorgBean.REORG_METHOD_ONLINE) == true)
	{
		reorgObj.setOnlineReorganization(true);
		// The rowid method only applies to online reorganization and is not sent otherwise.
		reorgObj.setOnlineRowidMethod(m_rowidMethod);
	}
	else
	{
		reorgObj.setOnlineReorganization(false);
	}

	// purge recycle bin is not passed to the engine
	if (m_purgeRecycleBin == true)
	{
	}

	// handle parallel execution and degree
	if (m_parallel == true)
	{
		reorgObj.setParallelExecution(true);

		// With the default degree option no degree is sent, so the engine's own default applies.
		if (m_parallelDegreeOption.equals(
				PARALLEL_DEGREE_VALUE) == true)
		{
			reorgObj.setParallelDegree(Integer.decode(
					m_parallelDegreeValue).intValue());
		}
	}
	else
	{
		reorgObj.setParallelExecution(false);
	}

	// handle no logging
	reorgObj.setNologging(m_noLogging);

	// handle stats regeneration
	if (m_updateCBOStats == true)
	{
		reorgObj.setRegenerateCBOStats(true);

		if (m_cboStatsOption.equals(CBO_STATS_COMPUTE) == true)
		{
			// -2 requests compute
			reorgObj.setCBOStatsSampleSize(-2);
		}
		else
		{
			if (m_sampleSizeOption.equals(SAMPLE_SIZE_DEFAULT) == true)
			{
				// -1 requests estimate with the default sample size
				reorgObj.setCBOStatsSampleSize(-1);
			}
			else
			{
				// Here the percentage is sent as is, e.g. "20" gives a sample size of 20;
				// validateOptions() accepts 1 to 99.
				reorgObj.setCBOStatsSampleSize(Integer.decode(m_sampleSizeValue).intValue());
			}
		}
	}
	else
	{
		reorgObj.setRegenerateCBOStats(false);
	}

	// handle intermediate commits
	if (m_numCommitRows == true)
	{
		reorgObj.setCommitInterval(Integer.decode(m_numCommitRowsValue).intValue());
	}
	else
	{
		// An interval of 0 means no intermediate commits.
		reorgObj.setCommitInterval(0);
	}

	// handle advanced parameters
	Vector sessionParms = new Vector();
	TREngSessionParameter temp = null;

	// handle sort area size and workarea size together
	if (m_workAreaSizePolicy.equals(m_workAreaSizePolicyOrig) == false)
	{
		// policy set different so stuff it
		sessionParms.add(
				new TREngSessionParameter(
						"workarea_size_policy",
						m_workAreaSizePolicy));

		// if policy is manual and sort size different so stuff it
		// again (it is ignored in auto mode)
		if ((m_workAreaSizePolicy.equals("MANUAL") == true) &&
				(m_sortAreaSize.equals(
						 m_sortAreaSizeOrig) == false))
		{
			// The UI value is in KB; e.g. 64 KB is sent as 65536 bytes.
			int sortSize = Integer.decode(m_sortAreaSize).intValue();

			// convert to BYTES before sending to engine
			sessionParms.add(
					new TREngSessionParameter(
							"sort_area_size", (sortSize * 1024)));

			// also set sort retained size
			sessionParms.add(
					new TREngSessionParameter(
							"sort_area_retained_size",
							(sortSize * 1024)));
		}
	}
	else
	{
		// policy is same so compare sort sizes
		if (m_sortAreaSize.equals(
					m_sortAreaSizeOrig) == false)
		{
			int sortSize = Integer.decode(m_sortAreaSize).intValue();

			// convert to BYTES before sending to engine
			sessionParms.add(
					new TREngSessionParameter(
							"sort_area_size", (sortSize * 1024)));

			// also set sort retained size
			sessionParms.add(
					new TREngSessionParameter(
							"sort_area_retained_size",
							(sortSize * 1024)));
		}
	}

	// check multi block read count
	if (m_multiblockReadCount.equals(
				m_multiblockReadCountOrig) == false)
	{
		// This is only reached when the value differs from the one read at start-up, and that
		// value only exists when it was 8 or less.
		int blkCount = Integer.decode(m_multiblockReadCount).intValue();

		sessionParms.add(
				new TREngSessionParameter(
						"db_file_multiblock_read_count", blkCount));
	}

	// set the parms in engine
	if (sessionParms.size() > 0)
	{
		reorgObj.setSessionParameters(sessionParms);
	}
}

/**
* getImpactReport
*/
public String getImpactReport()
{
	return m_impactReport;

}

/**
* getImpactReportAvailable
*/
public boolean getImpactReportAvailable()
{
	if (m_impactReport.equals("") == true)
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getScriptSummary
*/
public String getScriptSummary()
{
	return m_scriptSummary;
}


/**
* getScriptSummaryAvailable
*/
public boolean getScriptSummaryAvailable()
{
	if (m_scriptSummary.equals("") == true)
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* setReportType
*/
public void setReportType(String reportType)
{
	m_reportType = reportType;
	return;
}

/**
* getReportType
*/
public String getReportType()
{
	return m_reportType;
}

/**
* getIncludeStorageTab
*/
public boolean getIncludeStorageTab()
{
	// no storage tab when the subpartitions table has rows
	if ((m_depSubPartitionsTable != null) && (m_depSubPartitionsTable.getRowCount() > 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getIncludeIOTAttributes
*/
public boolean getIncludeIOTAttributes()
{
	if (getSelectedTable().isSelectedIOTTable() == true)
	{
		return true;
	}
	else
	{
		return false;
	}

}


//---------------------------------------------------------------------
// Selection Table
//---------------------------------------------------------------------

/**
* Get the Selection table
*/
public ReorgSelectionTable getSelectionTable()
{
	if (m_selectionTable == null)
	{
		m_selectionTable = new ReorgSelectionTable(this);
	}

	return m_selectionTable;

}

/**
* getSelection
*/
public ListDataObjectList getSelection()
{
	return m_selectionTable.getSelection();

}

/**
* getSearchType
*/
public String getSearchType()
{
	return m_searchType;

}

/**
* setSearchType
*/
public void setSearchType(String type)
{
	m_searchType = type;
}

/**
* getSearchSchema
*/
public String getSearchSchema()
{
	return m_searchSchema;

}

/**
* setSearchSchema
*/
public void setSearchSchema(String schema)
{
	// The search setters trim, and they throw on null input.
	m_searchSchema = schema.trim();
}

/**
* getSearchObjectName
*/
public String getSearchObjectName()
{
	return m_searchObjectName;

}

/**
* setSearchObjectName
*/
public void setSearchObjectName(String name)
{
	m_searchObjectName = name.trim();
}

/**
* getSearchPartitionName
*/
public String getSearchPartitionName()
{
	return m_searchPartitionName;

}

/**
* setSearchPartitionName
*/
public void setSearchPartitionName(String name)
{
	m_searchPartitionName = name.trim();

}

/**
* getSearchTablespace
*/
public String getSearchTablespace()
{
	return m_searchTablespace;

}

/**
* setSearchTablespace
*/
public void setSearchTablespace(String ts)
{
	m_searchTablespace = ts.trim();
}

/**
* getSearchSizeOption
*/
public boolean getSearchSizeOption()
{
	return m_searchSizeOption;

}

/**
* setSearchSizeOption
*/
public void setSearchSizeOption(boolean opt)
{
	m_searchSizeOption = opt;
}

/**
* getSearchSize
*/
public String getSearchSize()
{
	return m_searchSize;

}

/**
* setSearchSize
*/
public void setSearchSize(String size)
{
	m_searchSize = size.trim();
}

/**
* isSearchExact
*/
public boolean isSearchExact()
{
	return m_searchExact;

}

/**
* setSearchExact
*/
public void setSearchExact(boolean exact)
{
	m_searchExact = exact;
}

/**
* getResultsHeader
*/
public String getResultsHeader()
{
	return m_resultsHeader;

}

/**
* setResultsHeader
*/
public void setResultsHeader(String header)
{
	m_resultsHeader = header;
}

/**
* reinitialize the search attributes
*/
public void initializeSearchAttributes()
{
	// initialize the search attributes
	m_searchType =  "ALL_TYPES";

	m_searchSchema =  "";

	m_searchObjectName = "";

	m_searchPartitionName = "";

	m_searchTablespace = "";

	m_searchSizeOption = true;

	m_searchSize = "";

	m_searchExact = false;

	m_resultsHeader = getMessage("MSG_AVAIL_OBJ");

	return;
}

/**
* get the launch type attribute
* 
* @return String
*/
public String getLaunchType()
{
	return m_launchType;
}


/**
* set the launch type
*/
public void setLaunchType(String value)
{
  m_launchType = value;
}

/**
* get the tablespace search criteria
* 
* @return String
*/
public String getSelectTbspcSearchCriteria()
{
   return(m_selectTbspcSearchCriteria);

}

/**
* Set the tablespace search criteria
*/
public void setSelectTbspcSearchCriteria(String value)
{
   m_selectTbspcSearchCriteria = value;

}


/**
* getReorgType
*/
public String getReorgType()
{
	return m_reorgType;

}

/**
* setReorgType
*/
public void setReorgType(String type)
{
	// if the type has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_reorgType.equals(type) == false)
		{
			m_impactReportTable = null;
			m_impactReport = "";
			m_scriptSummary = "";
		}
	}
	m_reorgType = type;

	// setup default scratch tablespace option
	if ((m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) == true) ||
			(m_reorgType.equals(REORG_TYPE_SCHEMA) == true))
	{
		m_scratchTablespaceOption = TABLESPACE_OPT_CURR;
	}
	else
	{
		if (getVersion10OrLater() == true)
		{
			m_scratchTablespaceOption = TABLESPACE_OPT_CURR;
		}
		else
		{
			m_scratchTablespaceOption = TABLESPACE_OPT_NEW;
		}
	}
}

/**
* getTablesTablespaceOption
*/
public String getTablesTablespaceOption()
{
	return m_globalTablesTablespaceOption;

}

/**
* setTablesTablespaceOption
*/
public void setTablesTablespaceOption(String opt)
{
	m_globalTablesTablespaceOption = opt;

}

/**
* getIndexesTablespaceOption
*/
public String getIndexesTablespaceOption()
{
	return m_globalIndexesTablespaceOption;

}

/**
* setIndexesTablespaceOption
*/
public void setIndexesTablespaceOption(String opt)
{
	m_globalIndexesTablespaceOption = opt;

}

/**
* getScratchTablespaceOption
*/
public String getScratchTablespaceOption()
{
	return m_scratchTablespaceOption;

}

/**
* setScratchTablespaceOption
*/
public void setScratchTablespaceOption(String opt)
{
	// if opt has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_scratchTablespaceOption.equals(opt) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_scratchTablespaceOption = opt;

}

/**
* getTablesTablespace
*/
public String getTablesTablespace()
{
	return m_globalTablesTablespace;

}

/**
* setTablesTablespace
*/
public void setTablesTablespace(String ts)
{
	// Now check to see if there is extra RO information on the value
	int ind = ts.indexOf("(");

	if (ind > 0)
	{
		m_globalTablesTablespace = ts.substring(0, ind).trim();
	}
	else
	{
		m_globalTablesTablespace = ts.trim();
	}

	// Always back to upper case, unless it comes back in " "
	if (m_globalTablesTablespace.startsWith("\"") == true)
	{
		;
	}
	else
	{
		m_globalTablesTablespace = m_globalTablesTablespace.toUpperCase(getLocale());
	}

}

/**
* getIndexesTablespace
*/
public String getIndexesTablespace()
{
	return m_globalIndexesTablespace;

}

/**
* setIndexesTablespace
*/
public void setIndexesTablespace(String ts)
{
	// Now check to see if there is extra RO information on the value
	int ind = ts.indexOf("(");

	if (ind > 0)
	{
		m_globalIndexesTablespace = ts.substring(0, ind).trim();
	}
	else
	{
		m_globalIndexesTablespace = ts.trim();
	}

	if (m_globalIndexesTablespace.startsWith("\"") == true)
	{
		;
	}
	else
	{
		m_globalIndexesTablespace = m_globalIndexesTablespace.toUpperCase(getLocale());
	}

}

/**
* getScratchTablespace
*/
public String getScratchTablespace()
{
	return m_scratchTablespace;

}

/**
* setScratchTablespace
*/
public void setScratchTablespace(String ts)
{
	// If scratchTablespace value has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		// The comparison uses the trimmed input but ignores any "(...)" annotation, so an
		// annotated but identical name still clears the table.
		if (m_scratchTablespace.equals(ts.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}
	// Now check to see if there is extra RO information on the value
	int ind = ts.indexOf("(");

	if (ind > 0)
	{
		m_scratchTablespace = ts.substring(0, ind).trim();
	}
	else
	{
		m_scratchTablespace = ts.trim();
	}

}

/**
* getTableBlocksize
*/
public int getTableBlocksize()
{
	return m_tableBlocksize;

}

/**
* setTableBlocksize
*/
public void setTableBlocksize(int value)
{
	m_tableBlocksize = value;

}

/**
* setSelectedTbspcInfo
*/
public void setSelectedTbspcInfo(String type, String xyz)
{
	// The first argument is stored as the tablespace name, the second as its management.
	m_selectedTbspcName = type;
	m_selectedTbspcMgmt = xyz;

}

/**
* getSelectedTbspcName
*/
public String getSelectedTbspcName()
{
	return m_selectedTbspcName;

}

/**
* getSelectedTbspcMgmt
*/
public String getSelectedTbspcMgmt()
{
	return m_selectedTbspcMgmt;
}

/**
* setSelectedSchema
*/
public void setSelectedSchema(String schema)
{
	m_selectedSchema = schema;
}

/**
* getSelectedSchema
*/
public String getSelectedSchema()
{
	return m_selectedSchema;
}

/**
* setThickConnectionDescriptor
*/
public void setThickConnectionDescriptor(String desc)
{
	m_thickConnectionDescriptor = desc;

}

/**
* getThickConnectionDescriptor
*/
public String getThickConnectionDescriptor()
{
	return m_thickConnectionDescriptor;

}

/**
* getreorgMethod
*/
public String getreorgMethod()
{
	return m_reorgMethod;

}

/**
* setReorgMethod
*/
public void setReorgMethod(String type)
{
	// if the reorgMethod has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_reorgMethod.equals(type) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_reorgMethod = type;
}

/**
* getRowidMethod
*/
public boolean getRowidMethod()
{
	return m_rowidMethod;

}

/**
* setRowidMethod
*/
public void setRowidMethod(boolean opt)
{
	// if the rowid method has changed, clear the impact report table if available
	// Note: The rowid method is only available for online
	if (m_impactReportTable != null)
	{
		if (m_rowidMethod != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_rowidMethod = opt;
}

/**
* getParallel
*/
public boolean getParallel()
{
	return m_parallel;

}

/**
* setParallel
*/
public void setParallel(boolean opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_parallel != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_parallel = opt;
}

/**
* getNoLogging
*/
public boolean getNoLogging()
{
	return m_noLogging;

}

/**
* setNoLogging
*/
public void setNoLogging(boolean opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_noLogging != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_noLogging = opt;
}

/**
* getNumCommitRows
*/
public boolean getNumCommitRows()
{
	return m_numCommitRows;

}

/**
* setNumCommitRows
*/
public void setNumCommitRows(boolean opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_numCommitRows != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_numCommitRows = opt;
}

/**
* getNumCommitRowsValue
*/
public String getNumCommitRowsValue()
{
	return m_numCommitRowsValue;

}

/**
* setNumCommitRowsValue
*/
public void setNumCommitRowsValue(String value)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_numCommitRowsValue.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_numCommitRowsValue = value.trim();
}
  
/**
* getUpdateCBOStats
*/
public boolean getUpdateCBOStats()
{
	return m_updateCBOStats;

}

/**
* setUpdateCBOStats
*/
public void setUpdateCBOStats(boolean opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_updateCBOStats != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_updateCBOStats = opt;
}

/**
* getParallelDegreeOption
*/
public String getParallelDegreeOption()
{
	return m_parallelDegreeOption;
}

/**
* setParallelDegreeOption
*/
public void setParallelDegreeOption(String value)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_parallelDegreeOption.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_parallelDegreeOption = value;
}

/**
* getParallelDegreeValue
*/
public String getParallelDegreeValue()
{
	return m_parallelDegreeValue;
}

/**
* setParallelDegreeValue
*/
public void setParallelDegreeValue(String value)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_parallelDegreeValue.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_parallelDegreeValue = value.trim();
}

/**
* getCboStatsOption
*/
public String getCboStatsOption()
{
	return m_cboStatsOption;

}

/**
* setCboStatsOption
*/
public void setCboStatsOption(String opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_cboStatsOption.equals(opt) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_cboStatsOption = opt;
}

/**
* getSampleSizeOption
*/
public String getSampleSizeOption()
{
	return m_sampleSizeOption;

}

/**
* setSampleSizeOption
*/
public void setSampleSizeOption(String opt)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_sampleSizeOption.equals(opt) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_sampleSizeOption = opt;
}

/**
* getSampleSizeValue
*/
public String getSampleSizeValue()
{
	return m_sampleSizeValue;

}

/**
* setSampleSizeValue
*/
public void setSampleSizeValue(String value)
{
	// clear the impactReportTable -- need to start over
	if (m_impactReportTable != null)
	{
		if (m_sampleSizeValue.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}
	m_sampleSizeValue = value.trim();
}

/**
* getScheduleType
*/
public String getScheduleType()
{
	return m_scheduleType;

}

/**
* setScheduleType
*/
public void setScheduleType(String type)
{
	m_scheduleType = type;
}

/**
* setTargetDBName
*/
public void setTargetDBName(String target)
{
	m_targetDBName = target;
}

/**
* getTargetDBName
*/
public String getTargetDBName()
{
	return m_targetDBName;
}

/**
* setTargetType
*/
public void setTargetType(String targetType)
{
	m_targetType = targetType;
}

/**
* getTargetType
*/
public String getTargetType()
{

   return m_targetType;
}

/**
* setDbUsername
*/
public void setDbUsername(String value)
{
	m_DBUsername = value.trim();

}

/**
* getDbUsername
*/
public String getDbUsername()
{
	return m_DBUsername;
}

/**
* setDbPassword
*/
public void setDbPassword(String value)
{
	m_DBPassword = value.trim();
}

/**
* getDbPassword
*/
public String getDbPassword()
{
	return m_DBPassword;
}

/**
* setOracleHome
*/
public void setOracleHome(String home)
{
	m_oracleHome = home;
}

/**
* getOracleHome
*/
public String getOracleHome()
{
	return m_oracleHome;
}

/**
* setOracleSid
*/
public void setOracleSid(String sid)
{
	m_oracleSid = sid;
}

/**
* getOracleSid
*/
public String getOracleSid()
{
	return m_oracleSid;
}

/**
* setHostUsername
*/
public void setHostUsername(String value)
{
	m_hostUsername = value.trim();

}

/**
* getHostUsername
*/
public String getHostUsername()
{
	return m_hostUsername;
}

/**
* setHostPassword
*/
public void setHostPassword(String value)
{
	m_hostPassword = value.trim();
}

/**
* getHostPassword
*/
public String getHostPassword()
{
	return m_hostPassword;
}

/**
* getSecretHostPassword
*/
public String getSecretHostPassword()
{
	// The password itself is never shown; ten asterisks stand in for any non-empty value.
	if (m_hostPassword.equals(""))
	{
		return "";
	}
	else
	{
		return "**********";
	}

}

/**
* setSecretHostPassword
*/
public void setSecretHostPassword(String value)
{
	// Getting the mask string back means the field was not edited, so the stored password is kept.
	// A null value is ignored.
	if ((value != null) &&
			(value.trim().equals("**********") == false))
	{
		setHostPassword(value.trim());
	}
}

/**
* getSecretDbPassword
*/
public String getSecretDbPassword()
{
	if (m_DBPassword.equals(""))
	{
		return "";
	}
	else
	{
		return "**********";
	}

}

/**
* setSecretDbPassword
*/
public void setSecretDbPassword(String value)
{
	if ((value != null) &&
			(value.trim().equals("**********") == false))
	{
		setDbPassword(value.trim());
	}
}

/**
* setScriptName
*/
public void setScriptName(String value)
{
	m_scriptName = value.trim();

	// A ".sql" suffix in any case is removed, so getScriptName() never returns "x.sql.sql".
	if (m_scriptName.toLowerCase().endsWith(".sql"))
	{
		m_scriptName = m_scriptName.substring(0, (m_scriptName.length() - 4));
	}
}

/**
* getScriptName
*/
public String getScriptName()
{
	return m_scriptName + ".sql";
}

/**
* Spooled script name
*/
public String getSpoolName()
{
	return m_scriptName + ".log";

}

/**
* setPageInfo
*/
public void setPageInfo(PageInfo value)
{
	m_pageInfo = value;

}

/**
* getRepConnection
*/
public Connection getRepConnection()
{
	return getRepositoryConnection(m_pageInfo);

}

/**
* getNextSeq
*/
public String getNextSeq()
{
	return m_nextSeq;

}

/**
* setJobName
*/
public void setJobName(String value)
{
	// Job names are stored trimmed and upper-cased with the user's locale.
	m_jobName = value.trim().toUpperCase(getLocale());
}


/**
* getJobName
*/
public String getJobName()
{
	return m_jobName;
}

/**
* setJobDescription
*/
public void setJobDescription(String value)
{
	m_jobDescription = value.trim();
}

/**
* getJobDescription
*/
public String getJobDescription()
{
	return m_jobDescription;
}

/**
* setStartDate
*/
public void setStartDate(Calendar date)
{
	m_startDate = date;
}

/**
* getStartDate
*/
public Calendar getStartDate()
{
	return m_startDate;
}

/**
* setStartTime
*/
public void setStartTime(String value)
{
	m_startTime = value;
}

/**
* getStartTime
*/
public String getStartTime()
{
	return m_startTime;
}

/**
* setRole
*/
public void setRole(String role)
{
	m_role = role;
}

/**
* getRole
*/
public String getRole()
{
	return m_role;
}

/**
* setTNS
*/
public void setTNS(String tns)
{
	m_TNS = tns;
}

/**
* getTNS
*/
public String getTNS()
{
	return m_TNS;
}

/**
* getRepositoryConnection
* 
* @param pageInfo
*                page info of the current request
* 
* @return the repository connection, or null on failure
*/
private EMConnection getRepositoryConnection(PageInfo pageInfo)
{
	// The class lookup is cached in a static field after the first call.
	ConnectionService cs =
		(ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(),
												   ((connectionServiceClass == null) ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
	EMConnection reConn = null;

	try
	{
		reConn = (EMConnection) cs.getConnection(pageInfo.getServletRequest());
	}
	catch (SQLException ex)
	{
		if (s_log.isEnabledFor(Priority.ERROR))
		{
			s_log.error("ReorgBean.getRepositoryConnection(): Exception: " + ex.getMessage());
		}
	}

	// On a SQLException the error is logged and null is returned, so callers get null rather than
	// an exception.
	return reConn;

}

/**
* saveScript
*/
public void saveScript(String filePath)
{
	// Saves the engine of the current reorg type; errors are logged at debug level and not passed
	// on.
	try
	{
		if (m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) == true)
		{
			m_reorgSchemaObj.saveScript(filePath, getSpoolName());
		}

		// Uses a separate if, so after the schema object branch the else chain is still evaluated,
		// but it finds no match for that type.
		if (m_reorgType.equals(REORG_TYPE_SCHEMA) == true)
		{
			m_reorgSchema.saveScript(filePath, getSpoolName());
		}
		else if (m_reorgType.equals(REORG_TYPE_TABLESPACE) == true)
		{
			m_reorgTablespace.saveScript(filePath, getSpoolName());
		}
		else if (m_reorgType.equals(REORG_TYPE_CONVRT_TABLESPACE) == true)
		{
			m_reorgTablespace.saveScript(filePath, getSpoolName());
		}
	}
	catch (TRDBAccessException ex)
	{
		if (s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug("TRDBAccessException in saveScript() -> " + ex.getMessage());
		}
	}
	catch (IOException ex)
	{
		if (s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug("IOException in saveScript() -> " + ex.getMessage());
		}
	}
	catch (CMUtilAssertionException ex)
	{
		if (s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug("CMUtilAssertionException in saveScript() -> " + ex.getMessage());
		}
	}

}

/**
* saveScript
* 
* @return null on success, otherwise an error message
*/
public String saveScript(String dbPath, String scriptName)
{
	String errMessage = null;

	try
	{
		// Saves through whichever engine ran last; returns null on success or a message naming the
		// exception.
		m_reorgObject.saveScript(dbPath, scriptName);
	}
	catch (TRDBAccessException ex)
	{
		errMessage = "TRDBAccessException saving script: " + ex.getMessage();
	}
	catch (IOException ex)
	{
		errMessage = "IOException saving script: " + ex.getMessage();
	}
	catch (CMUtilAssertionException ex)
	{
		errMessage = "CMUtilAssertionException saving script: " + ex.getMessage();
	}

	return errMessage;

}

/**
* setJobURL
*/
public void setJobURL(String url)
{
	m_jobURL = url.trim();
}

/**
* getJobURL
*/
public String getJobURL()
{
	return m_jobURL;
}

/**
* getDepOverflowSegmentTable
*/
public ReorgOverflowSegmentTable getDepOverflowSegmentTable()
{
	if (m_depOverflowSegmentTable == null)
	{
		m_depOverflowSegmentTable = new ReorgOverflowSegmentTable(this);
	}
	return m_depOverflowSegmentTable;
}

/**
* getDepOverflowSegmentAvailable
*/
public boolean getDepOverflowSegmentAvailable()
{
	if ((m_depOverflowSegmentTable == null) ||
			(m_depOverflowSegmentTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getDepLOBColumnsTable
*/
public ReorgLOBColumnsTable getDepLOBColumnsTable()
{
	if (m_depLOBColumnsTable == null)
	{
		m_depLOBColumnsTable = new ReorgLOBColumnsTable(this);
	}

	return m_depLOBColumnsTable;

}

/**
* getDepLOBColumnsAvailable
*/
public boolean getDepLOBColumnsAvailable()
{
	if ((m_depLOBColumnsTable == null) || (m_depLOBColumnsTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}
}

/**
* getDepSubPartitionsTable
*/
public ReorgSubPartitionsTable getDepSubPartitionsTable()
{
	if (m_depSubPartitionsTable == null)
	{
		m_depSubPartitionsTable = new ReorgSubPartitionsTable(this);
	}

	return m_depSubPartitionsTable;

}

/**
* getDepSubPartitionsAvailable
*/
public boolean getDepSubPartitionsAvailable()
{
	if ((m_depSubPartitionsTable == null) ||
			(m_depSubPartitionsTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* initDepSubPartitionsTable
*/
public void initDepSubPartitionsTable()
{
	// Dropping the table makes the next getDepSubPartitionsTable() call build a new one.
	m_depSubPartitionsTable = null;
	return;

}

/**
* getMgmtVector
* 
* @return extent management, segment management and tablespace name
*/
public String[] getMgmtVector(String ts)
{
	// strip quotes so the name can be matched against the available
	// tablespace names
	if (ts.startsWith("\"") )
		ts = ts.substring(1, ts.length() - 1);

	String[] tsRow = new String[3];

	tsRow[0] = "";
	tsRow[1] = "";
	tsRow[2] = "";

	// An empty name returns three empty strings, which callers read as "tablespace not found".
	if ((ts == null) || ts.equals(""))
	{
		return tsRow;
	}

	TableUIDataSource source = getTablespacesTable();

	// If the name appears in more than one row, the last match wins.
	for (int i = 0; i < source.getRowCount(); i++)
	{
		// column 0 is the name, 2 the extent and 3 the segment management
		if (ts.equals(source.getDataAt(i, 0)) )
		{
			tsRow[0] = (String) source.getDataAt(i, 2);
			tsRow[1] = (String) source.getDataAt(i, 3);
			tsRow[2] = ts;
		}
	}


	return tsRow;
}

/**
* updateDependentObjects
*/
public void updateDependentObjects(Hashtable preInvalidTbspc)
{

	String ts;

	if (getDepOverflowSegmentAvailable() == true)
	{
		for (int i = 0; i < m_depOverflowSegmentTable.getRowCount(); i++)
		{
			// set the tablespace mgmt info

			ts = (String) m_depOverflowSegmentTable.getDataAt(i, 2);

			String[] mgmtVector = getMgmtVector(ts);

			if (mgmtVector[0].equals(""))
			{
				// the tablespace is not found(wrong one)
				preInvalidTbspc.put(ts,
									getMessage(
											"MSG_UNKNOWN_TABLESPACE"));
			}

			// The attribute table is filled by initializeDependentObjects(); both must have the
			// same row count.
			m_overflowSegmentTable.setDataAt(i, ReorgObjectAttrTable.COL_TABLESPACE, ts);
			m_overflowSegmentTable.setDataAt(i, ReorgObjectAttrTable.COL_EXTENT_MGMT,
											 mgmtVector[0]);
			m_overflowSegmentTable.setDataAt(i, ReorgObjectAttrTable.COL_SEGMENT_MGMT,
											 mgmtVector[1]);
		}

		m_overflowSegmentTable.setAttributesRWStatus();
	}

	if (getDepLOBColumnsAvailable() == true)
	{
		for (int i = 0; i < m_depLOBColumnsTable.getRowCount(); i++)
		{
			// set the tablespace mgmt info

			ts = (String) m_depLOBColumnsTable.getDataAt(i, 2);

			String[] mgmtVector = getMgmtVector(ts);

			if (mgmtVector[0].equals(""))
			{
				// the tablespace is not found(wrong one)
				preInvalidTbspc.put(ts,
									getMessage(
											"MSG_UNKNOWN_TABLESPACE"));
			}

			m_lobColumnsTable.setDataAt(i, ReorgObjectAttrTable.COL_TABLESPACE, ts);
			m_lobColumnsTable.setDataAt(i, ReorgObjectAttrTable.COL_EXTENT_MGMT, mgmtVector[0]);
			m_lobColumnsTable.setDataAt(i, ReorgObjectAttrTable.COL_SEGMENT_MGMT, mgmtVector[1]);
		}

		m_lobColumnsTable.setAttributesRWStatus();
	}

	// we have to use only new subpartitiontable here because only its
	// tablespace and mgmt extent is recorded
	if (getDepSubPartitionsAvailable() == true)
	{
		ReorgObjectAttrTable detailTable;
		// Subpartitions go to the table partition or the index partition attribute table, based on
		// the selected type; any other type stops here.
		String selectType = getSelectedTable().getSelectedType();

		if (selectType.equals("Table Partition") == true)
		{
			detailTable = m_tablePartitionsTable;
		}
		else if (selectType.equals("Index Partition") == true)
		{
			detailTable = m_indexPartitionsTable;
		}
		else
		{
			return;
		}

		for (int i = 0; i < m_depSubPartitionsTable.getRowCount(); i++)
		{
			// set the tablespace mgmt info
			ts = (String) m_depSubPartitionsTable.getDataAt(i, 2);

			String[] mgmtVector = getMgmtVector(ts);

			if (mgmtVector[0].equals(""))
			{
				// the tablespace is not found(wrong one)
				preInvalidTbspc.put(ts,
									getMessage(
											"MSG_UNKNOWN_TABLESPACE"));
			}

			detailTable.setDataAt(i, ReorgObjectAttrTable.COL_TABLESPACE, ts);
			detailTable.setDataAt(i, ReorgObjectAttrTable.COL_EXTENT_MGMT, mgmtVector[0]);
			detailTable.setDataAt(i, ReorgObjectAttrTable.COL_SEGMENT_MGMT, mgmtVector[1]);
		}

		detailTable.setAttributesRWStatus();
	}
}

/**
* initializeDependentObjects
* 
* @exception SQLException
*/
public void initializeDependentObjects() throws SQLException
{
	// Drops all dependent and attribute tables, then rebuilds them from the dictionary for the
	// selected object.
	m_depOverflowSegmentTable = null;
	m_depLOBColumnsTable = null;
	m_depSubPartitionsTable = null;

	// remove the objects dependent table
	m_overflowSegmentTable = null;
	m_overflowSegmentTableOrig = null;
	m_tablePartitionsTable = null;
	m_tablePartitionsTableOrig = null;
	m_lobColumnsTable = null;
	m_lobColumnsTableOrig = null;
	m_indexPartitionsTable = null;
	m_indexPartitionsTableOrig = null;

	EMConnection emConn = getEMConnection();

	// The driving table is currently a table or table partition
	String selectedType = getSelectedTable().getSelectedType();

	// Only tables, table partitions and index partitions have dependent objects here.
	if ((selectedType.equals("Table") == false) &&
			(selectedType.equals("Table Partition") == false) &&
			(selectedType.equals("Index Partition") == false))
	{
		return;
	}

	// Parse the selected name into SCHEMA.OBJECT or SCHEMA.OBJECT.PARTITION
	String objName = getSelectedTable().getSelectedName();
	// A name such as "S.T.P" gives schema S, object T and partition P; without a second dot the
	// partition stays null. The name has to contain at least one dot.
	int nameInd = objName.indexOf(".");
	String schema = objName.substring(0, nameInd);

	objName = objName.substring((nameInd + 1));

	String partition = null;

	nameInd = objName.indexOf(".");

	if (nameInd != -1)
	{
		partition = objName.substring((nameInd + 1));
		objName = objName.substring(0, nameInd);

	}

	if (selectedType.equals("Table") == true)
	{
		getDepOverflowSegmentTable().populate();

		// Overflow segment
		getOverflowSegmentTable();

		String sql = null;

		sql = "";
		// Before 9i there is no segment space management column, so 'MANUAL' is selected in its
		// place to keep the column count the same.
		if (getVersion90OrLater() == true)
			sql = "select " +
				  "b.table_name, " +                   // obj_name
				  "b.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "t.segment_space_management, " +     // segment_management
				  "b.pct_free, " +                     // percent free
				  "b.pct_used, " +                     // percent used
				  "b.ini_trans, " +                    // initial trans
				  "b.max_trans, " +                    // max_trans
				  "b.initial_extent/1024, " +          // initial_extent
				  "b.next_extent/1024, " +             // next_extent
				  "b.pct_increase, " +                 // percent increase
				  "b.min_extents, " +                  // min extents
				  "b.max_extents, " +                  // max extents
				  "decode(b.freelists, 0, 1, null, -1, b.freelists), " +              // freelists
				  "decode(b.freelist_groups, 0, 1, null, -1, b.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_tables b, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "b.owner=? and " +
				  "b.iot_name=? and " +
				  "b.iot_type='IOT_OVERFLOW' and " +
				  "b.tablespace_name=t.tablespace_name ";
		else
			sql = "select " +
				  "b.table_name, " +                   // obj_name
				  "b.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "'MANUAL', " +                       // segment_management
				  "b.pct_free, " +                     // percent free
				  "b.pct_used, " +                     // percent used
				  "b.ini_trans, " +                    // initial trans
				  "b.max_trans, " +                    // max_trans
				  "b.initial_extent/1024, " +          // initial_extent
				  "b.next_extent/1024, " +             // next_extent
				  "b.pct_increase, " +                 // percent increase
				  "b.min_extents, " +                  // min extents
				  "b.max_extents, " +                  // max extents
				  "decode(b.freelists, 0, 1, null, -1, b.freelists), " +              // freelists
				  "decode(b.freelist_groups, 0, 1, null, -1, b.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_tables b, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "b.owner=? and " +
				  "b.iot_name=? and " +
				  "b.iot_type='IOT_OVERFLOW' and " +
				  "b.tablespace_name=t.tablespace_name ";

		String[] params = new String[2];

		params[0] = schema;
		params[1] = objName;
		// The row is read with as many columns as the attribute table has, so both query forms
		// must return exactly that many.
		List executeResults = emConn.executeQuery(sql,
												  params,
												  m_overflowSegmentTable.getColumnCount());
		for (int nRecords = 0; nRecords < executeResults.size(); nRecords++)
		{
			String[] values = (String[])executeResults.get(nRecords);
			// Rows are added one at a time, so the row index matches the query order in both
			// tables.
			m_overflowSegmentTable.addRows(1);
			m_overflowSegmentTableOrig.addRows(1);

			for (int nColumns = 0; nColumns < m_overflowSegmentTable.getColumnCount(); nColumns++)
			{
				m_overflowSegmentTable.setDataAt(nRecords, nColumns,
																										values[nColumns]);
				m_overflowSegmentTableOrig.setDataAt(nRecords, nColumns,
																										 values[nColumns]);
			}
		}

		// Is this a modified attribute table
		if (getSelectedTable().isSelectedModified() == true)
		{
			TREngObject selObj = (TREngObject) getSelectedTable().getSelectedReorgObject();

			// update the overflow segment attributes
			boolean orgOv = selObj.getReorganizeOverflow();

			if (orgOv == true)
			{
				m_depOverflowSegmentTable.mergeStorage(0, selObj,
																							m_overflowSegmentTable);
			}
		}

		m_overflowSegmentTable.setAttributesRWStatus();
	}

	if (selectedType.equals("Table Partition") == true)
	{
		// Overflow segment
		getDepOverflowSegmentTable().populate();

		getOverflowSegmentTable();

		String overflow;

		if (getDepOverflowSegmentTable().getRowCount() > 0)
		{
			// For a partition the overflow name is taken from the first dependent row and looked
			// up as a partition of that table.
			overflow = (String) getDepOverflowSegmentTable().getDataAt(0,
																																 0);

			// add the segment attributes to dependent table structure

			String sql = null;

			sql = "";
			if (getVersion90OrLater() == true)
				sql = "select " +
					  "p.table_name, " +                   // obj_name
					  "p.tablespace_name, " +              // tablespace
					  "t.extent_management, " +            // extent_management
					  "t.segment_space_management, " +     // segment_management
					  "p.pct_free, " +                     // percent free
					  "p.pct_used, " +                     // percent used
					  "p.ini_trans, " +                    // initial trans
					  "p.max_trans, " +                    // max_trans
					  "p.initial_extent/1024, " +          // initial_extent
					  "p.next_extent/1024, " +             // next_extent
					  "p.pct_increase, " +                 // percent increase
					  "p.min_extent, " +                   // min extents
					  "p.max_extent, " +                   // max extents
					  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
					  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
					  "from " +
					  "sys.dba_tab_partitions p, " +
					  "sys.dba_tablespaces t " +
					  "where " +
					  "p.table_owner=? and " +
					  "p.table_name=? and " +
					  "p.partition_name=? and " +
					  "p.tablespace_name=t.tablespace_name ";
			else
				sql = "select " +
					  "p.table_name, " +                   // obj_name
					  "p.tablespace_name, " +              // tablespace
					  "t.extent_management, " +            // extent_management
					  "'MANUAL', " +                       // segment_management
					  "p.pct_free, " +                     // percent free
					  "p.pct_used, " +                     // percent used
					  "p.ini_trans, " +                    // initial trans
					  "p.max_trans, " +                    // max_trans
					  "p.initial_extent/1024, " +          // initial_extent
					  "p.next_extent/1024, " +             // next_extent
					  "p.pct_increase, " +                 // percent increase
					  "p.min_extent, " +                   // min extents
					  "p.max_extent, " +                   // max extents
					  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
					  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
					  "from " +
					  "sys.dba_tab_partitions p, " +
					  "sys.dba_tablespaces t " +
					  "where " +
					  "p.table_owner=? and " +
					  "p.table_name=? and " +
					  "p.partition_name=? and " +
					  "p.tablespace_name=t.tablespace_name ";

			String[] params = new String[3];

			params[0] = schema;
			params[1] = overflow;
			params[2] = partition;
			List executeResults = emConn.executeQuery(sql,
													  params,
													  m_overflowSegmentTable.getColumnCount());
			for (int nRecords = 0;
							nRecords < executeResults.size();
						++nRecords)
			{
				String[] values = (String[])executeResults.get(nRecords);
				m_overflowSegmentTable.addRows(1);
				m_overflowSegmentTableOrig.addRows(1);

				for (int nColumns = 0;
								nColumns < m_overflowSegmentTable.getColumnCount();
							++nColumns)
				{
					m_overflowSegmentTable.setDataAt(nRecords, nColumns,
																											 values[nColumns]);
					m_overflowSegmentTableOrig.setDataAt(nRecords,
																											 nColumns,
																											 values[nColumns]);
				}
			}

			// Is this a modified attribute table?
			if (getSelectedTable().isSelectedModified() == true)
			{
				TREngPartition selObj = (TREngPartition) getSelectedTable().getSelectedReorgObject();
				// update the overflow segment attributes
				boolean orgOv = selObj.getReorganizeOverflow();

				if (orgOv == true)
				{
					m_depOverflowSegmentTable.mergeStorage(0, selObj,
																								m_overflowSegmentTable);
				}
			}

			m_overflowSegmentTable.setAttributesRWStatus();
		}
	}

	if ((selectedType.equals("Table") == true) ||
			(selectedType.equals("Table Partition") == true))
	{
		getDepLOBColumnsTable().populate();

		getLobColumnsTable();
		String sql = "";
		String[] params;

		if (selectedType.equals("Table") == true)
		{
			// Reads LOB storage from the base dictionary tables; sizes are turned into KB by
			// multiplying blocks by the block size and dividing by 1024. Object type 21 restricts
			// o to LOB objects.
			sql =
				"select lob.column_name, ts.name, decode(ts.bitmapped, 0," +
						" 'DICTIONARY', 'LOCAL'), decode(bitand(ts.flags,32), 32," +
						" 'AUTO', 'MANUAL'), (seg.iniexts * ts.blocksize)/1024," +
						" decode(bitand(ts.flags, 3), 1, to_number(NULL), seg.extsize *" +
						" ts.blocksize) /1024, decode(bitand(ts.flags, 3), 1," +
						" to_number(NULL), seg.extpct), seg.minexts, seg.maxexts," +
						" decode(bitand(ts.flags, 32), 32, -1, decode(seg.lists, 0," +
						" 1, seg.lists)), decode(bitand(ts.flags, 32), 32," +
						" -1, decode(seg.groups, 0, 1, seg.groups)), lob.chunk, " +
						"lob.pctversion, lob.in_row from sys.dba_lobs lob, sys.user$ " +
						"u, sys.obj$ o, sys.seg$ seg, sys.ts$ ts, sys.lob$ so where " +
						"lob.owner=? and lob.table_name=? and u.name=lob.owner " +
						"and u.user#=seg.user# and o.name=lob.segment_name " +
						"and ts.ts#=seg.ts# and so.ts# = ts.ts# and " +
						"seg.file# = so.file# and seg.block# = so.block# and " +
						"seg.ts# = so.ts# and o.obj# = so.lobj# and o.type# = 21";	// 21 is the LOB object type


			params = new String[2];
			params[0] = schema;
			params[1] = objName;

		}
		else
		{

			// The two halves of the union select rows by whether mod(pobj.spare2, 256) is zero, so
			// a given partition's rows come from one branch only.
			String lobFragSql =
				"select " +
						" decode(bitand(c.property, 1), 1, a.name, c.name) column_name, " +	// LOB column
						" ts.name tablespace_name, " +
						" decode(ts.bitmapped, 0, 'DICTIONARY', 'LOCAL') extent_management, " +
						" decode(bitand(ts.flags,32), 32,'AUTO', 'MANUAL') " +
						" segment_space_management, " +
						" (s.iniexts * ts.blocksize)/1024, " +			// initial extent
						" decode(bitand(ts.flags, 3), 1, to_number(NULL), " +
						" s.extsize * ts.blocksize)/1024, " +			// next extent
						" decode(bitand(ts.flags, 3), 1, to_number(NULL),s.extpct), " +	// percent increase
						" s.minexts, " +
						" s.maxexts, " +
						" decode(s.lists, 0, 1, null,-1,s.lists), " +	// freelists
						" decode(s.groups, 0, 1, null,-1,s.groups), " +	// freelist groups
						" lf.chunk * ts.blocksize, " +			// chunk
						" lf.pctversion$, " +					// PCTVERSION
						" decode(lf.fragpro, 0, 'NO', 'YES')" +
						" from  " +
						" sys.obj$ o, sys.col$ c, " +
						" sys.lob$ l, sys.obj$ lo, " +
						" sys.lobfrag$ lf, sys.obj$ lpo, " +
						" sys.obj$ po, sys.obj$ lipo, " +
						" sys.partobj$ pobj, " +
						" sys.ts$ ts, sys.seg$ s, sys.user$ u, sys.attrcol$ a" +
						" where  " +
						" u.name = ? " +
						" and o.name = ? " +
						" and po.subname = ? " +
						" and o.owner# = u.user# " +
						" and pobj.obj# = o.obj# " +
						" and mod(pobj.spare2, 256) = 0 " +
						" and o.obj# = c.obj# " +
						" and c.obj# = l.obj# " +
						" and c.intcol# = l.intcol# " +
						" and l.lobj# = lo.obj# " +
						" and l.lobj# = lf.parentobj# " +
						" and lf.tabfragobj# = po.obj# " +
						" and lf.fragobj# = lpo.obj# " +
						" and lf.indfragobj# = lipo.obj# " +
						" and ts.ts# = s.ts# " +
						" and lf.file# = s.file# " +
						" and lf.block# = s.block# " +
						" and lf.ts# = ts.ts# " +
						" and bitand(c.property,32768) != 32768           /* not unused column */ " +
						" and c.obj# = a.obj#(+)" + " and c.intcol# = a.intcol#(+)";

			String lobCompPartSql =
				" union all " +
						" select  " +
						" decode(bitand(c.property, 1), 1, a.name, c.name), " +	// LOB column
						" ts.name, " +
						" decode(ts.bitmapped, 0, 'DICTIONARY', 'LOCAL'), " +
						" decode(bitand(ts.flags,32), 32,'AUTO', 'MANUAL'), " +
						" decode(lcp.definiexts, NULL, 0, lcp.definiexts)/1024, " +
						" decode(lcp.defextsize, NULL, 0, lcp.defextsize)/1024, " +
						" decode(lcp.defextpct,  NULL, to_number(NULL), lcp.defextpct), " +
						" decode(lcp.defminexts, NULL, to_number(NULL), lcp.defminexts), " +
						" decode(lcp.defmaxexts, NULL, to_NUMBER(NULL), lcp.defmaxexts), " +
						" decode(decode(lcp.deflists,   NULL, 'DEFAULT',  lcp.deflists),0,1,lcp.deflists), " +
						" decode(decode(lcp.defgroups,  NULL, 'DEFAULT',  lcp.defgroups),0,1,lcp.defgroups), " +
						" lcp.defchunk, " +
						" lcp.defpctver$, " +
						" decode(lcp.defpro, 0, 'NO', 'YES')" +
						" from  " +
						" sys.obj$ o, sys.col$ c, " +
						" sys.lob$ l, sys.obj$ lo, " +
						" sys.lobcomppart$ lcp, sys.obj$ lpo, " +
						" sys.obj$ po, sys.obj$ lipo, " +
						" sys.ts$ ts, sys.partobj$ pobj, sys.user$ u, sys.attrcol$ a" +
						" where  " +
						" u.name = ? " +
						" and o.name = ? " +
						" and po.subname = ? " +
						" and o.owner# = u.user# " +
						" and pobj.obj# = o.obj# " +
						" and mod(pobj.spare2, 256) != 0 " +
						" and o.obj# = c.obj# " +
						" and c.obj# = l.obj# " +
						" and c.intcol# = l.intcol# " +
						" and l.lobj# = lo.obj# " +
						" and l.lobj# = lcp.lobj# " +
						" and lcp.tabpartobj# = po.obj# " +
						" and lcp.partobj# = lpo.obj# " +
						" and lcp.indpartobj# = lipo.obj# " +
						" and lcp.defts# = ts.ts# (+) " +
						" and bitand(c.property,32768) != 32768           /* not unused column */ " +
						" and c.obj# = a.obj#(+)" + " and c.intcol# = a.intcol#(+)";

			// Each half of the union has its own three placeholders, so schema, table and
			// partition are bound twice in that order.
			String[] lparams =
				new String[6];
			lparams[0] = schema;
			lparams[1] = objName;
			lparams[2] = partition;
			lparams[3] = schema;
			lparams[4] = objName;
			lparams[5] = partition;

			sql = lobFragSql + lobCompPartSql;
			params = lparams;
		}

		List executeResults = emConn.executeQuery(sql,
												  params,
												  m_lobColumnsTable.getColumnCount());
		for (int nRecords = 0; nRecords < executeResults.size(); nRecords++)
		{
			String[] values = (String[])executeResults.get(nRecords);
			m_lobColumnsTable.addRows(1);
			m_lobColumnsTableOrig.addRows(1);
			for (int nColumns = 0; nColumns < m_lobColumnsTable.getColumnCount(); nColumns++)
			{
				m_lobColumnsTable.setDataAt(nRecords, nColumns,
																								 values[nColumns]);
				m_lobColumnsTableOrig.setDataAt(nRecords, nColumns,
																									values[nColumns]);
			}
		}

		// Is this a modified attribute table?
		if (getSelectedTable().isSelectedModified() == true)
		{
			// Edited storage on the engine object is merged by LOB column name; columns without
			// engine data keep their dictionary values.
			if (selectedType.equals("Table") == true)
			{
				TREngObject obj = (TREngObject) getSelectedTable().getSelectedReorgObject();

				// update the LOB Column attributes
				for (int i = 0; i < m_depLOBColumnsTable.getRowCount(); i++)
				{
					String lobName = (String)
													(m_depLOBColumnsTable.getDataAt(i, 0));

					// Only dependent ones
					TREngLOBColumn lob = obj.getLOBColumn(lobName);

					if (lob != null)
					{
						m_depLOBColumnsTable.mergeStorage(i, lob,
																									 m_lobColumnsTable);
					}
				}
			}
			else
			{
				TREngPartition obj = (TREngPartition) getSelectedTable().getSelectedReorgObject();

				// update the LOB Column attributes
				for (int i = 0; i < m_depLOBColumnsTable.getRowCount(); i++)
				{
					String lobName = (String)
													(m_depLOBColumnsTable.getDataAt(i, 0));

					// Only dependent ones
					TREngLOBColumn lob = obj.getLOBColumn(lobName);

					if (lob != null)
					{
						m_depLOBColumnsTable.mergeStorage(i, lob,
																									 m_lobColumnsTable);
					}
				}
			}
		}

		m_lobColumnsTable.setAttributesRWStatus();
	}

	// Populate dependent subpartitions (Table/Index Partitions only)
	if (selectedType.equals("Table Partition") == true)
	{
		// add the segment attributes to dependent table structure
		getDepSubPartitionsTable().populate();

		getTablePartitionsTable();

		String sql = "";

		sql = "";
		if (getVersion90OrLater() == true)
			sql = "select " +
				  "p.subpartition_name, " +            // obj_name
				  "p.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "t.segment_space_management, " +     // segment_management
				  "p.pct_free, " +                     // percent free
				  "p.pct_used, " +                     // percent used
				  "p.ini_trans, " +                    // initial trans
				  "p.max_trans, " +                    // max_trans
				  "p.initial_extent/1024, " +          // initial_extent
				  "p.next_extent/1024, " +             // next_extent
				  "p.pct_increase, " +                 // percent increase
				  "p.min_extent, " +                   // min extents
				  "p.max_extent, " +                   // max extents
				  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
				  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_tab_subpartitions p, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "p.table_owner=? and " +
				  "p.table_name=? and " +
				  "partition_name=? and " +
				  "p.tablespace_name=t.tablespace_name " +
				  "order by subpartition_position";
		else
			sql = "select " +
				  "p.subpartition_name, " +            // obj_name
				  "p.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "'MANUAL', " +                       // segment_management
				  "p.pct_free, " +                     // percent free
				  "p.pct_used, " +                     // percent used
				  "p.ini_trans, " +                    // initial trans
				  "p.max_trans, " +                    // max_trans
				  "p.initial_extent/1024, " +          // initial_extent
				  "p.next_extent/1024, " +             // next_extent
				  "p.pct_increase, " +                 // percent increase
				  "p.min_extent, " +                   // min extents
				  "p.max_extent, " +                   // max extents
				  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
				  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_tab_subpartitions p, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "p.table_owner=? and " +
				  "p.table_name=? and " +
				  "partition_name=? and " +
				  "p.tablespace_name=t.tablespace_name " +
				  "order by subpartition_position";

		String[] params = new String[3];

		params[0] = schema;
		params[1] = objName;
		params[2] = partition;
		List executeResults = emConn.executeQuery(sql,
												  params,
												  m_tablePartitionsTable.getColumnCount());
		for (int nRecords = 0;
						nRecords < executeResults.size();
					++nRecords)
		{
			String[] values = (String[])executeResults.get(nRecords);
			m_tablePartitionsTable.addRows(1);
			m_tablePartitionsTableOrig.addRows(1);
			for (int nColumns = 0;
							nColumns < m_tablePartitionsTable.getColumnCount();
						++nColumns)
			{
				m_tablePartitionsTable.setDataAt(nRecords, nColumns,
																									values[nColumns]);
				m_tablePartitionsTableOrig.setDataAt(nRecords, nColumns,
																										 values[nColumns]);
			}
		}

		// Is this a modified attribute table?
		if (getSelectedTable().isSelectedModified() == true)
		{
			TREngPartition selObj = (TREngPartition) getSelectedTable().getSelectedReorgObject();

			// update the subpartition attributes
			for (int i = 0; i < m_depSubPartitionsTable.getRowCount(); i++)
			{
				String subName = (String)
												 (m_depSubPartitionsTable.getDataAt(i, 0));

				TREngSubpartition sub = selObj.getSubpartition(subName);

				if (sub != null)
				{
					m_depSubPartitionsTable.mergeStorage(i, sub,
																								m_tablePartitionsTable);
				}
			}
		}

		m_tablePartitionsTable.setAttributesRWStatus();
	}
	else if (selectedType.equals("Index Partition") == true)
	{
		// add the segment attributes to the dependent table structure
		getDepSubPartitionsTable().populate();

		getIndexPartitionsTable();

		String sql = "";

		sql = "";
		// Index subpartitions have no pct_used, so these queries return one column fewer than the
		// table ones.
		if (getVersion90OrLater() == true)
			sql = "select " +
				  "p.subpartition_name, " +            // obj_name
				  "p.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "t.segment_space_management, " +     // segment_management
				  "p.pct_free, " +                     // percent free
				  "p.ini_trans, " +                    // initial trans
				  "p.max_trans, " +                    // max_trans
				  "p.initial_extent/1024, " +          // initial_extent
				  "p.next_extent/1024, " +             // next_extent
				  "p.pct_increase, " +                 // percent increase
				  "p.min_extent, " +                   // min extents
				  "p.max_extent, " +                   // max extents
				  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
				  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_ind_subpartitions p, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "p.index_owner=? and " +
				  "p.index_name=? and " +
				  "partition_name=? and " +
				  "p.tablespace_name=t.tablespace_name " +
				  "order by subpartition_position";
		else
			sql = "select " +
				  "p.subpartition_name, " +            // obj_name
				  "p.tablespace_name, " +              // tablespace
				  "t.extent_management, " +            // extent_management
				  "'MANUAL', " +                       // segment_management
				  "p.pct_free, " +                     // percent free
				  "p.ini_trans, " +                    // initial trans
				  "p.max_trans, " +                    // max_trans
				  "p.initial_extent/1024, " +          // initial_extent
				  "p.next_extent/1024, " +             // next_extent
				  "p.pct_increase, " +                 // percent increase
				  "p.min_extent, " +                   // min extents
				  "p.max_extent, " +                   // max extents
				  "decode(p.freelists, 0, 1, null, -1, p.freelists), " +              // freelists
				  "decode(p.freelist_groups, 0, 1, null, -1, p.freelist_groups) " +   // freelist groups
				  "from " +
				  "sys.dba_ind_subpartitions p, " +
				  "sys.dba_tablespaces t " +
				  "where " +
				  "p.index_owner=? and " +
				  "p.index_name=? and " +
				  "partition_name=? and " +
				  "p.tablespace_name=t.tablespace_name " +
				  "order by subpartition_position";

		String[] params = new String[3];

		params[0] = schema;
		params[1] = objName;
		params[2] = partition;
		List executeResults = emConn.executeQuery(sql,
												  params,
												  m_indexPartitionsTable.getColumnCount());
		for (int nRecords = 0;
						nRecords < executeResults.size();
					++nRecords)
		{
			String[] values = (String[])executeResults.get(nRecords);
			m_indexPartitionsTable.addRows(1);
			m_indexPartitionsTableOrig.addRows(1);
			for (int nColumns = 0;
							nColumns < m_indexPartitionsTable.getColumnCount();
						++nColumns)
			{
				m_indexPartitionsTable.setDataAt(nRecords, nColumns,
																									values[nColumns]);
				m_indexPartitionsTableOrig.setDataAt(nRecords, nColumns,
																										 values[nColumns]);
			}
		}

		// Is this a modified attribute table?
		if (getSelectedTable().isSelectedModified() == true)
		{
			TREngPartition selObj = (TREngPartition) getSelectedTable().getSelectedReorgObject();

			// update the subpartition attributes
			for (int i = 0; i < m_depSubPartitionsTable.getRowCount(); i++)
			{
				String subName = (String)
												 (m_depSubPartitionsTable.getDataAt(i, 0));

				// Only dependent ones
				TREngSubpartition sub = selObj.getSubpartition(subName);

				if (sub != null)
				{
					m_depSubPartitionsTable.mergeStorage(i, sub,
																								m_indexPartitionsTable);
				}
			}
		}

		m_indexPartitionsTable.setAttributesRWStatus();
	}
}

/**
* getDependentObjectsAvailable
*/
public boolean getDependentObjectsAvailable()
{
	if ((getOverflowSegmentAvailable() == false) &&
			(getTablePartitionsAvailable() == false) &&
			(getLobColumnsAvailable() == false) &&
			(getIndexPartitionsAvailable() == false))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getOverflowSegmentAvailable
*/
public boolean getOverflowSegmentAvailable()
{
	if ((m_overflowSegmentTable == null) ||
			(m_overflowSegmentTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getTablePartitionsAvailable
*/
public boolean getTablePartitionsAvailable()
{
	if ((m_tablePartitionsTable == null) ||
			(m_tablePartitionsTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getLobColumnsAvailable
*/
public boolean getLobColumnsAvailable()
{
	if ((m_lobColumnsTable == null) ||
			(m_lobColumnsTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getIndexPartitionsAvailable
*/
public boolean getIndexPartitionsAvailable()
{
	if ((m_indexPartitionsTable == null) ||
			(m_indexPartitionsTable.getRowCount() == 0))
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* isOverflowSegmentDisclosed
*/
public boolean isOverflowSegmentDisclosed()
{
	return m_overflowSegmentDisclosed;

}

/**
* isTablePartitionsDisclosed
*/
public boolean isTablePartitionsDisclosed()
{
	return m_tablePartitionsDisclosed;

}

/**
* isLobColumnsDisclosed
*/
public boolean isLobColumnsDisclosed()
{
	return m_lobColumnsDisclosed;

}

/**
* isIndexPartitionsDisclosed
*/
public boolean isIndexPartitionsDisclosed()
{
	return m_indexPartitionsDisclosed;

}

/**
* setOverflowSegmentDisclosed
*/
public void setOverflowSegmentDisclosed(boolean value)
{
	m_overflowSegmentDisclosed = value;
}

/**
* setTablePartitionsDisclosed
*/
public void setTablePartitionsDisclosed(boolean value)
{
	m_tablePartitionsDisclosed = value;
}

/**
* setLobColumnsDisclosed
*/
public void setLobColumnsDisclosed(boolean value)
{
	m_lobColumnsDisclosed = value;
}

/**
* setIndexPartitionsDisclosed
*/
public void setIndexPartitionsDisclosed(boolean value)
{
	m_indexPartitionsDisclosed = value;
}

/**
* getOverflowSegmentTable
*/
public ReorgObjectAttrTable getOverflowSegmentTable()
{
	if (m_overflowSegmentTable == null)
	{
		// The numeric argument picks the attribute table layout; the same value is used for the
		// editable and the original copy.
		m_overflowSegmentTable = new ReorgObjectAttrTable(1, this);
		m_overflowSegmentTableOrig = new ReorgObjectAttrTable(1, this);
	}

	return m_overflowSegmentTable;

}

/**
* getOverflowSegmentTableOrig
*/
public ReorgObjectAttrTable getOverflowSegmentTableOrig()
{
	return m_overflowSegmentTableOrig;

}

/**
* getTablePartitionsTable
*/
public ReorgObjectAttrTable getTablePartitionsTable()
{
	if (m_tablePartitionsTable == null)
	{
		m_tablePartitionsTable = new ReorgObjectAttrTable(3, this);
		m_tablePartitionsTableOrig = new ReorgObjectAttrTable(3, this);
	}

	return m_tablePartitionsTable;

}

/**
* getTablePartitionsTableOrig
*/
public ReorgObjectAttrTable getTablePartitionsTableOrig()
{
	return m_tablePartitionsTableOrig;

}

/**
* getLobColumnsTable
*/
public ReorgObjectAttrTable getLobColumnsTable()
{
	if (m_lobColumnsTable == null)
	{
		m_lobColumnsTable = new ReorgObjectAttrTable(2, this);
		m_lobColumnsTableOrig = new ReorgObjectAttrTable(2, this);
	}

	return m_lobColumnsTable;

}

/**
* getLobColumnsTableOrig
*/
public ReorgObjectAttrTable getLobColumnsTableOrig()
{
	return m_lobColumnsTableOrig;

}

/**
* getIndexPartitionsTable
*/
public ReorgObjectAttrTable getIndexPartitionsTable()
{
	if (m_indexPartitionsTable == null)
	{
		m_indexPartitionsTable = new ReorgObjectAttrTable(4, this);
		m_indexPartitionsTableOrig = new ReorgObjectAttrTable(4, this);
	}

	return m_indexPartitionsTable;

}

/**
* getIndexPartitionsTableOrig
*/
public ReorgObjectAttrTable getIndexPartitionsTableOrig()
{
	return m_indexPartitionsTableOrig;

}

/**
* helper methods to decide which advanced options to show in jsp
*/
public boolean getVersion10OrLater()
{
	EMConnection emConn = getEMConnection();

	// Each version check asks the current EM connection, so it needs a live target connection.
	return emConn.isVersionEqualOrHigher("10.0.0");
}

/**
* helper methods to decide which advanced options to show in jsp
*/
public boolean getVersion92OrLater()
{
	EMConnection emConn = getEMConnection();

	return emConn.isVersionEqualOrHigher("9.2.0");

}

/**
* helper methods to decide which advanced options to show in jsp
*/
public boolean getVersion90OrLater()
{
	EMConnection emConn = getEMConnection();

	return emConn.isVersionEqualOrHigher("9.0.0");
}

/**
* helper methods to decide which advanced options to show in jsp
*/
public boolean getVersion817OrLater()
{
	EMConnection emConn = getEMConnection();

	return emConn.isVersionEqualOrHigher("8.1.7");
}

/**
* initializes session parameters with default values from system
*/
public void initSessionParameters()
{

	EMConnection emConn = getEMConnection();
	String sql = "";

	String paramName;
	String paramValue;

	// if we are 9.0 or later get the parms worth validating
	if (getVersion90OrLater() == true)
	{
		// multiblock read count is only read when it is 8 or less; a larger value leaves it empty,
		// which hides the field.
		sql =
			"select name, value from v$parameter where name='shared_servers' or name='workarea_size_policy' or (name='db_file_multiblock_read_count' and value <= 8)" +
					" union " +
					"select name, to_char(value/1024) from v$parameter where name='pga_aggregate_target' or name='sort_area_size' or name='db_block_size'";
	}
	else
	{
		sql =
			"select name, to_char(value/1024) from v$parameter where name='sort_area_size' or name='db_block_size'";
	}

	try
	{

		List executeResults = emConn.executeQuery(sql, 2);
		for (int nRecords = 0;
						nRecords < executeResults.size();
					++nRecords)
		{
			String[] values = (String[])executeResults.get(nRecords);
			paramName = values[0];
			paramValue = values[1];

			// The "Orig" copy keeps the start value so changes can be detected later.
			if (paramName.equals("shared_servers") == true)
			{
				m_sharedServersOrig = paramValue;
				m_sharedServers = m_sharedServersOrig;
			}
			else if (paramName.equals("pga_aggregate_target") == true)
			{
				m_pgaAggrTargetOrig = paramValue;
				m_pgaAggrTarget = m_pgaAggrTargetOrig;
			}
			else if (paramName.equals("workarea_size_policy") == true)
			{
				m_workAreaSizePolicyOrig = paramValue;
				m_workAreaSizePolicy = m_workAreaSizePolicyOrig;
			}
			else if (paramName.equals("sort_area_size") == true)
			{
				m_sortAreaSizeOrig = paramValue;
				m_sortAreaSize = m_sortAreaSizeOrig;

			}
			else if (paramName.equals("db_block_size") == true)
			{
				m_dbBlockSize = paramValue;
			}
			else if (paramName.equals("db_file_multiblock_read_count") == true)
			{
				m_multiblockReadCountOrig = paramValue;
				m_multiblockReadCount = m_multiblockReadCountOrig;
			}
		}
	}
	catch (SQLException ex)
	{
		// eat exception - if they have no privs query will fail. 
		// just don't send any parms to the engine.
	}


	return;

}  // end initSessionParameters

/**
* helper methods to decide the display of Advance Options parms
*/
public boolean getIncludeSessionParameters()
{
	if ((getIncludeSortAreaSize() == false) &&
			(getIncludeWorkAreaSizePolicy() == false) &&
			(getIncludeMultiblockReadCount() == false))
	{
		return false;
	}
	else
	{
		return true;
	}

}  // end getIncludeSessionParameters

/**
* getIncludeSortAreaSize
*/
public boolean getIncludeSortAreaSize()
{
	if (getVersion90OrLater() == true)
	{
		// if we are in shared server mode there is no auto mode - it's manual or none
		if (m_sharedServers.equals("1") == true)
		{
			return true;
		}

		// no pga is same as manual with none
		if (m_pgaAggrTarget.equals("0") == true)
		{
			return true;
		}

		// we are auto with pga - now check the workareapolicy
		if (m_workAreaSizePolicy.equals("MANUAL") == true)
		{
			return true;
		}
		else if (m_workAreaSizePolicy.equals("AUTO") == true)
		{
			return false;
		}

		return false;
	}
	else
	{
		return true;
	}

}  // end getIncludeSortAreaSize

/**
* getSortAreaSize
*/
public String getSortAreaSize()
{
	return m_sortAreaSize;

}

/**
* set the sort area size in Kb
*/
public void setSortAreaSize(String value)
{

	// if sort size has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_sortAreaSize.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}

	m_sortAreaSize = value.trim();

}

/**
* getDbBlockSize
*/
public String getDbBlockSize()
{
	return m_dbBlockSize;

}

/**
* getIncludeWorkAreaSizePolicy
*/
public boolean getIncludeWorkAreaSizePolicy()
{
	if (getVersion90OrLater() == true)
	{
		// if we are in shared server mode - it's N/A always
		if (m_sharedServers.equals("1") == true)
		{
			return false;
		}

		// no pga is same as N/A
		if (m_pgaAggrTarget.equals("0") == true)
		{
			return false;
		}

		// we are auto with pga - now check the workareapolicy
		if (m_workAreaSizePolicy.equals("MANUAL") == true)
		{
			return true;
		}
		else if (m_workAreaSizePolicy.equals("AUTO") == true)
		{
			return false;
		}
		else
		{
			return false;
		}
	}
	else
	{
		return false;
	}

}

/**
* getWorkAreaSizePolicy
*/
public String getWorkAreaSizePolicy()
{
	return m_workAreaSizePolicy;

}

/**
* setWorkAreaSizePolicy
*/
public void setWorkAreaSizePolicy(String value)
{

	// if option has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_workAreaSizePolicy.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}

	m_workAreaSizePolicy = value.trim();

}

/**
* getIncludeMultiblockReadCount
*/
public boolean getIncludeMultiblockReadCount()
{
	// we filtered out ones already > 8 so only show it if it was less
	if (m_multiblockReadCount.equals("") == true)
	{
		return false;
	}
	else
	{
		return true;
	}

}

/**
* getMultiblockReadCount
*/
public String getMultiblockReadCount()
{
	return m_multiblockReadCount;

}

/**
* setMultiblockReadCount
*/
public void setMultiblockReadCount(String value)
{

	// if option has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_multiblockReadCount.equals(value.trim()) == false)
		{
			m_impactReportTable = null;
		}
	}

	m_multiblockReadCount = value.trim();

}

/**
* setTableIOTBean
*/
public void setTableIOTBean(TableIOT tableIOTBean)
{
	m_tableIOTBean = tableIOTBean;
}

/**
* getTableIOTBean
*/
public TableIOT getTableIOTBean()
{
	return m_tableIOTBean;
}

/**
* setIOTCompress
*/
public void setIOTCompress(String value)
{
	if (m_tableIOTBean != null)
	{
		m_tableIOTBean.setIOTCompress(value);
	}
}

/**
* isIotMapping
*/
public boolean isIotMapping()
{
	if (m_tableIOTBean != null)
	{
		return m_tableIOTBean.getUseMappingTable();
	}

	return false;
}

/**
* setIotMapping
*/
public void setIotMapping(boolean value)
{
	if (m_tableIOTBean != null)
	{
		// 1 = use a mapping table, 2 = no mapping table
		if (value == true)
		{
			m_tableIOTBean.setMapping((byte) 1);
		}
		else
		{
			m_tableIOTBean.setMapping((byte) 2);
		}
	}
}

/**
* setPctThreshold
* 
* @exception EMException
*/
public void setPctThreshold(String value)
		throws EMException
{
	// validate the percentage
	boolean ok = true;

	try
	{
		// Only whole numbers from 1 to 50 inclusive are accepted; the check runs even when no IOT
		// bean is set.
		Integer valInt = new Integer(value.trim());

		if ((valInt.intValue() < 1) || (valInt.intValue() > 50))
		{
			ok = false;
		}
	}
	catch (NumberFormatException ex)
	{
		ok = false;
	}

	if (ok == false)
	{
		throw new EMException(
				"The IOT threshold percent must be an integer between 1 and 50, inclusive.");
	}

	if (m_tableIOTBean != null)
	{
		m_tableIOTBean.setPctThreshold(value.trim());
	}
}

/**
* setIncludingCol
*/
public void setIncludingCol(String value)
{
	if (m_tableIOTBean != null)
	{
		m_tableIOTBean.setIncludingCol(value);
	}
}

/**
* validateOptions
*/
public void validateOptions(Hashtable preInvalidTbspc)
{

	// Initialize needs again since there are
	// several tabs that can be used together
	m_errorInAdvancedOptions = false;

	// Verify that the scratch tablespace is valid
	if (getScratchTablespaceOption().equals(ReorgBean.TABLESPACE_OPT_NEW) == true)
	{
		if (getScratchTablespace().equals("") == true)
		{
			if ((m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) == true) ||
					(m_reorgType.equals(REORG_TYPE_SCHEMA) == true))
			{
				preInvalidTbspc.put(getMessage("TABLESPACE"),
									getMessage("MSG_NO_SCRATCH_TBSPC1"));
			}
			else if (m_reorgType.equals(REORG_TYPE_TABLESPACE) == true)
			{
				preInvalidTbspc.put(getMessage("TABLESPACE"),
									getMessage("MSG_NO_SCRATCH_TBSPC2"));
			}
			else
			{
				preInvalidTbspc.put(getMessage("TABLESPACE"),
									getMessage("MSG_NO_SCRATCH_TBSPC3"));
			}

		}
		else
		{
			// user specified a scratch tablespace so verify it is valid
			ReorgSelectTbspcBean selBean = new ReorgSelectTbspcBean();
			selBean.setEMConnection(getEMConnection());

			selBean.setTablespaceSearchCriteria(getScratchTablespace());
			selBean.setSelectionType("no type");

			if ((m_reorgType.equals(REORG_TYPE_SCHEMA_OBJ) == true) ||
					(m_reorgType.equals(REORG_TYPE_SCHEMA) == true))
			{
				// Exclude level 4 is used for object and schema reorgs; a tablespace reorg uses 5
				// and also excludes the tablespace being reorganized, so it can't be its own
				// scratch space.
				selBean.setExcludeLevel(4);
			}
			else if (m_reorgType.equals(REORG_TYPE_TABLESPACE) == true)
			{
				// also exclude the tablespace being reorganized
				selBean.setExcludeLevel(5);
				selBean.setExcludeTbspc(getTablespaceName());
			}
			else
			{
				selBean.setExcludeLevel(4);
			}

			TableUIDataSource selTSDS = selBean.getTablespaceDataSource();

			// An empty search result means the named scratch tablespace is not usable.
			if (selTSDS.getRowCount() == 0)
			{
				preInvalidTbspc.put(getMessage("TABLESPACE"),
									getMessage("MSG_UNKNOWN_TABLESPACE") + ": " + getScratchTablespace());
			}
		}
	}

	// Verify that the parallel degree is valid
	if ((getParallel() == true) &&
			(getParallelDegreeOption().equals(ReorgBean.PARALLEL_DEGREE_VALUE) == true))
	{
		Integer value = null;

		try
		{
			value = Integer.valueOf(getParallelDegreeValue());

			// The parallel degree must lie between 0 and 100.
			if ((value.intValue() < 0) || (value.intValue() > 100))
			{
				preInvalidTbspc.put(getMessage(
											"OBJ_PARS_PAR_DEGREE"),
									getMessage("MSG_INV_PARALLEL_DEGREE"));

				m_errorInAdvancedOptions = true;

			}
		}
		catch (java.lang.NumberFormatException nfe)
		{
			preInvalidTbspc.put(getMessage("OBJ_PARS_PAR_DEGREE"),
								getMessage("MSG_INV_PARALLEL_DEGREE"));

			m_errorInAdvancedOptions = true;
		}
	}

	// Verify that the cboStats sample % is valid
	if ((getUpdateCBOStats() == true) &&
			(getCboStatsOption().equals(ReorgBean.CBO_STATS_ESTIMATE) == true) &&
			(getSampleSizeOption().equals(ReorgBean.SAMPLE_SIZE_PERCENT) == true))
	{
		Integer value = null;

		try
		{
			value = Integer.valueOf(getSampleSizeValue());

			// The sample percentage must lie between 1 and 99.
			if ((value.intValue() < 1) || (value.intValue() > 99))
			{
				preInvalidTbspc.put(getMessage(
											"OBJ_PARS_ESTIMATE_PERCENTAGE"), getMessage(
							   "MSG_INV_CBO_PERCENTAGE"));

				m_errorInAdvancedOptions = true;
			}
		}
		catch (java.lang.NumberFormatException nfe)
		{
			preInvalidTbspc.put(getMessage("OBJ_PARS_ESTIMATE_PERCENTAGE"),
								getMessage("MSG_INV_CBO_PERCENTAGE"));

			m_errorInAdvancedOptions = true;
		}
	}

	// Verify that the number of commit rows is valid
	if (getNumCommitRows() == true)
	{
		Integer value = null;

		try
		{
			value = Integer.valueOf(getNumCommitRowsValue());

			// The commit row count must be at least 1.
			if (value.intValue() < 1)
			{
				preInvalidTbspc.put(getMessage("OBJ_PARS_NUM_ROWS"),
									getMessage("MSG_INV_NUM_COMMIT_ROWS"));

				m_errorInAdvancedOptions = true;
			}
		}
		catch (java.lang.NumberFormatException nfe)
		{
			preInvalidTbspc.put(getMessage("OBJ_PARS_NUM_ROWS"),
								getMessage("MSG_INV_NUM_COMMIT_ROWS"));

			m_errorInAdvancedOptions = true;
		}
	}

	// Verify that the Advanced Options session parameters are valid
	int dbBlockSize = 0;
	int sortAreaSize = 0;

	try
	{
		dbBlockSize = Integer.parseInt(getDbBlockSize());

		// validate sort area size: at least six blocks
		sortAreaSize = Integer.parseInt(getSortAreaSize());

		// Both values are in KB; with an 8 KB block size, the sort area must be at least 48.
		if (sortAreaSize < (dbBlockSize * 6))
		{
			MessageFormat msg = new MessageFormat(
					getMessage("MSG_INV_SORT_AREA_SIZE"));
			Object[] args = { new Integer(
										  (dbBlockSize *
										   6)) };

			preInvalidTbspc.put(getMessage("SESS_PARS_SRT_SIZ"),
								msg.format(args));

			m_errorInAdvancedOptions = true;
		}
	}
	catch (java.lang.NumberFormatException nfe)
	{
		// If a value does not parse, the minimum in the message is computed from whatever block
		// size was read, possibly 0.
		MessageFormat msg = new MessageFormat(
				getMessage("MSG_INV_SORT_AREA_SIZE"));
		Object[] args = { new Integer(
									  (dbBlockSize *
									   6)) };

		preInvalidTbspc.put(getMessage("SESS_PARS_SRT_SIZ"), msg.format(args));

		m_errorInAdvancedOptions = true;
	}

}

/**
* isErrorInAdvancedOptions
*/
public boolean isErrorInAdvancedOptions()
{
	return m_errorInAdvancedOptions;
}

/**
* validateSchedule
*/
public void validateSchedule(Hashtable preInvalidTbspc)
{
	// Make sure that the basic attributes are set for scheduling the job
	if (m_jobName.equals("") == true)
	{
		preInvalidTbspc.put(getMessage("SCHED_JOB_NAME"),
							getMessage("SPECIFY_JOB_NAME"));
	}

	// Host credentials and job name must be set; a "later" schedule also needs a start date.
	if (m_hostUsername.equals("") == true)
	{
		preInvalidTbspc.put(getMessage("SCHED_USERNAME"),
							getMessage("SPECIFY_HOST_USERNAME"));
	}

	if (m_hostPassword.equals("") == true)
	{
		preInvalidTbspc.put(getMessage("SCHED_PASSWORD"),
							getMessage("SPECIFY_HOST_PASSWORD"));
	}

	if ((m_schedulingOption.equals(
				 SCHEDULING_OPT_LATER) == true) &&
			(m_startDate == null))
	{
		preInvalidTbspc.put(getMessage("SCHED_OPT_DATE"),
							getMessage("SPECIFY_START_DATE"));
	}
}

/**
* getMessage
* 
* @param errCode
*                message key
* 
* @return String
*/
public String getMessage(String errCode)
{
	ResourceBundle bundle = null;
	String msg = null;

	bundle = ResourceBundle.getBundle(
		 				((reorgMsgClass == null) ? (reorgMsgClass = loadClass("oracle.sysman.db.rsc.reorg.ReorgMsg")) : reorgMsgClass).getName(), getLocale());

	// ResourceBundle.getString throws MissingResourceException for a key it doesn't know.
	msg = bundle.getString(errCode);

	return msg;
}

/**
* setSelectedTbspcAttr
*/
public void setSelectedTbspcAttr()
{
	// Copies the selected tablespace's extent and segment settings into the conversion options;
	// sizes always use KB.
	if (getTablespacesTable().isSelectedUniformExtentAllocation() == true)
	{
		setLocalExtentMgmtType("UNIFORM");
		setUniAllocSizeUnit("KB");
		setUniAllocSize(
				getTablespacesTable().
				getSelectedUniformExtentSize());
	}
	else
	{
		setLocalExtentMgmtType("AUTOMATIC");
		setUniAllocSizeUnit("KB");
		setUniAllocSize("");
	}

	if (getTablespacesTable().isSelectedAutoSegmentSpaceManaged() == true)
	{
		setAutoSegmentSpaceMgmt("true");
	}
	else
	{
		setAutoSegmentSpaceMgmt("false");
	}
}

/**
* hasSelectAnyDictionaryPriv
* 
* @return boolean
*/
public boolean hasSelectAnyDictionaryPriv() throws SQLException
{
	boolean hasPriv = false;
	// Each check returns true when the query returns at least one row.
	String sql = "select 1 from session_privs where privilege='SELECT ANY DICTIONARY'";
	List executeResults = getEMConnection().executeQuery(sql, 1);
	if (executeResults.size() > 0)
	{
		hasPriv = true;
	}

	return hasPriv;
}

/**
* hasDBARole
* 
* @return boolean
*/
public boolean hasDBARole() throws SQLException
{
	boolean hasPriv = false;

	String sql = "select 1 from user_role_privs where granted_role='DBA'";

	List executeResults = getEMConnection().executeQuery(sql, 1);
	if (executeResults.size() > 0)
	{
		hasPriv = true;
	}

	return hasPriv;
}

/**
* hasSelectCatalogRole
* 
* @return boolean
*/
public boolean hasSelectCatalogRole() throws SQLException
{
	boolean hasPriv = false;

	String sql =
		"select 1 from user_role_privs where granted_role='SELECT_CATALOG_ROLE'";

	List executeResults = getEMConnection().executeQuery(sql, 1);
	if (executeResults.size() > 0)
	{
		hasPriv = true;
	}

	return hasPriv;
}


/**
* set the name of the OMS script
*/
public void setScriptNameOMS(String value)
{
	if (value.trim().equals("") == false)
	{
		// A non-blank name is stored as an absolute path; blank gives the empty string.
		m_scriptNameOMS = new File(value.trim()).getAbsolutePath();
	}
	else
	{
		m_scriptNameOMS = "";
	}
}

/**
* get the name of the OMS script
*/
public String getScriptNameOMS()
{
	if (m_scriptNameOMS == null)
	{
		try
		{
			// ensure an absolute path is returned
			File scriptFile = new File("reorg" + m_nextSeq + ".sql");

			m_scriptNameOMS = scriptFile.getAbsolutePath();
		}
		catch (Exception ex)
		{
			m_scriptNameOMS = "";
		}
	}

	return m_scriptNameOMS;
}

/**
* Spooled script name
*/
public String getSpoolNameOMS()
{
	// place the spoolfile parallel with the script
	String spoolName;
	// Replaces whatever follows the last dot with ".log", or adds ".log" when there is no dot.
	int ext = m_scriptNameOMS.lastIndexOf(".");

	if (ext >= 0)
	{
		spoolName = m_scriptNameOMS.substring(0, ext) + ".log";
	}
	else
	{
		spoolName = m_scriptNameOMS + ".log";
	}
	return spoolName;
}

/**
* set the name of the DB script
*/
public void setScriptNameDB(String value)
{
	setScriptName(value);
}

/**
* get the name of the DB script
*/
public String getScriptNameDB()
{
	return (getScriptName());
}

/**
* getViewScriptOption
*/
public String getViewScriptOption()
{
	return m_viewScriptOption;
}

/**
* setViewScriptOption
*/
public void setViewScriptOption(String viewScriptOption)
{
	m_viewScriptOption = viewScriptOption;
}

/**
* getSaveScriptOption
*/
public String getSaveScriptOption()
{
	return m_saveScriptOption;
}

/**
* setSaveScriptOption
*/
public void setSaveScriptOption(String opt)
{
	m_saveScriptOption = opt;
}

/**
* Get the contents of the fullScript
* 
* @return StringBuffer
*/
public StringBuffer getFullScript()
{
	return m_fullScript;
}

/**
* Get the Vector of SQL statements
* 
* @return Vector
*/
public Vector getSqlList()
{
	//create return value
	Vector retVal = new Vector();

	// add the entire script as one "statement"
	retVal.add(m_fullScript.toString());

	return retVal;

}


/**
* Initialize the fullScript
*/
public void initFullScript()
{

	// Scripting variables
	File file = null;
	String filePath = null;

	// create a fullScript StringBuffer
	m_fullScript = new StringBuffer(1000);

	// Create temp file
	file = null;
	filePath = null;

	try
	{
		file = File.createTempFile("reorg", ".sql");
		filePath = file.getAbsolutePath();

		// save the script to temp location
		saveScript(filePath, getSpoolName());
	}
	catch (Exception ex)
	{
		if (s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug(
					"Exception saving script in initFullScript(): " +
					ex.getMessage());
		}
	}

	// failed to create file?
	if (file == null)
	{
		return;
	}

	// failed to save file?
	if (filePath == null)
	{
		// cleanup
		if (file.exists() == true)
		{
			file.delete();
		}

		return;
	}


	FileInputStream fis = null;
	InputStreamReader isr = null;
	BufferedReader br = null;

	try
	{
		fis = new FileInputStream(filePath);
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);

		// read the lines of code and store in SB
		String line = new String("");

		while (line != null)
		{
			line = br.readLine();

			if (line != null)
			{
				// readLine drops line endings, so each line gets "\n" again.
				line = line + "\n";
				m_fullScript.append(line);
			}
		}
	}
	catch (Exception ex)
	{
		if (s_log.isEnabledFor(Priority.DEBUG))
		{
			s_log.debug(
					"Exception reading script in initFullScript(): " +
					ex);
		}
	}
	finally
	{
		try
		{
			// The reader is only closed when it was opened; errors on close are ignored.
			if (br != null)
			{
				// close reader and file
				fis.close();
				isr.close();
				br.close();
			}
		}
		catch (Exception e)
		{
			;
		}
	}

	// cleanup
	if (file.exists() == true)
	{
		file.delete();
	}

	return;

}

/**
* isCompatibleVersionValid
*/
public boolean isCompatibleVersionValid()
{
	EMConnection emConn = getEMConnection();

	// The compatible setting must be 8.1.0 or higher.
	if (emConn.isCompatibleVersionEqualOrHigher("8.1.0.0.0"))
	{
		return true;
	}

	return false;
}

/**
* isTablespaceRenameValid
*/
public boolean isTablespaceRenameValid()
{
	EMConnection emConn = getEMConnection();

	// Renaming needs both a 10g database and a compatible setting of 10.0.0 or higher.
	if (getVersion10OrLater())
	{
		if (emConn.isCompatibleVersionEqualOrHigher("10.0.0"))
		{
			return true;
		}
	}

	return false;
}

/**
* setContextPath
*/
public void setContextPath(String value)
{
	m_contextPath = value;
}


/**
* setServletPath
*/
public void setServletPath(String value)
{
	m_servletPath = value;
}

/**
* getImagePath
*/
public String getImagePath()
{
	return m_contextPath;
}


/**
* getURLPath
*/
public String getURLPath()
{
	return m_contextPath + m_servletPath;
}

/**
* setReorgDestination
*/
public void setReorgDestination(String value)
{
	m_reorgDestination = value;
}

/**
* getReorgDestination
*/
public String getReorgDestination()
{
	return m_reorgDestination;
}

/**
* getReorgDestinationWithTargetType
*/
public String getReorgDestinationWithTargetType()
{
	// Target name and type are appended without URL encoding.
	return m_reorgDestination + "?target=" + m_targetDBName + "&type=" +
		   m_targetType;
}

/**
* getGenerationStartTime
*/
public String getGenerationStartTime()
{
	if (m_generationStartTime == null)
	{
		return getMessage("START_TIME_NOT_AVAIL");
	}
	else
	{
		DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
														DateFormat.MEDIUM,
														getLocale());

		return fmt.format(m_generationStartTime);
	}

}

/**
* getGenerationCompleteTime
*/
public String getGenerationCompleteTime()
{
	if (m_generationCompleteTime == null)
	{
		return getMessage("END_TIME_NOT_AVAIL");
	}
	else
	{
		DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
														DateFormat.MEDIUM,
														getLocale());

		return fmt.format(m_generationCompleteTime);
	}

}

/**
* getImpactReportTable
*/
public ReorgImpactReportTable getImpactReportTable()
{
	if (m_impactReportTable == null)
	{
		// Built lazily from the engine that ran last; the option setters set it to null to force a
		// rebuild.
		m_impactReportTable = new ReorgImpactReportTable(this, m_reorgObject);
	}

	return m_impactReportTable;

}


/**
* getImpactReportTableNoInit
*/
public ReorgImpactReportTable getImpactReportTableNoInit()
{
	return m_impactReportTable;

}

/**
* initImpactReportTable
*/
public void initImpactReportTable()
{
	m_impactReportTable = null;

}

/**
* cleanup
*/
public void cleanup()
{
	if (m_reorgObject != null)
	{
		m_reorgObject.cleanup();
	}

	return;
}

/**
* getIncludeLOBColumns
*/
public boolean getIncludeLOBColumns()
{
	return m_includeLOBColumns;
}

/**
* setIncludeLOBColumns
*/
public void setIncludeLOBColumns(boolean value)
{
	m_includeLOBColumns = value;
}

/**
* getIncludeOverflowSegments
*/
public boolean getIncludeOverflowSegments()
{
	return m_includeOverflowSegments;
}

/**
* setIncludeOverflowSegments
*/
public void setIncludeOverflowSegments(boolean value)
{
	m_includeOverflowSegments = value;
}

/**
* getIncludeSchema
*/
public String getIncludeSchema()
{
	return m_includeSchema;
}

/**
* setIncludeSchema
*/
public void setIncludeSchema(String value)
{
	m_includeSchema = value;
}

/**
* getProcessingBean
*/
public ReorgProcessingBean getProcessingBean()
{
	if (m_processingBean == null)
	{
		m_processingBean = new ReorgProcessingBean(this);

	}
	return m_processingBean;

}

/**
* validateGeneralAttributes
*/
public void validateGeneralAttributes(Hashtable invalidAttributes)
{

	// relocation tablespace
	if ((getIncludeStorageTab() == true) &&
			(getSelectedTbspcOption().equals("n") == true))
	{
		String curr = getSelectedCurr();
		String dest = getSelectedDest();

		if ((dest == null) || dest.equals(""))
		{
			invalidAttributes.put("selectedDest",
								  getMessage("VALMSG_RELOTBSPCEMPTY"));
		}
		else if (dest.equals(curr) == true)
		{
			invalidAttributes.put("selectedDest",
								  getMessage("VALMSG_RELOTBSPCSAME"));
		}
		else
		{
			// validate the destination tablespace
			if (validateTablespace(dest, 2) == false)
			{
				invalidAttributes.put("selectedDest",
									  getMessage(
											  "VALMSG_RELOTBSPCINVALID"));
			}
		}
	}

	// overflow segment tablespace (column 1 current, column 2 destination)
	if ((getIncludeIOTAttributes() == true) &&
			(getDepOverflowSegmentAvailable() == true))
	{
		String curr = (String) m_depOverflowSegmentTable.getDataAt(0, 1);
		String dest = (String) m_depOverflowSegmentTable.getDataAt(0, 2);

		if ((dest == null) || dest.equals(""))
		{
			invalidAttributes.put("depOverflowSegmentTable",
								  getMessage("VALMSG_OVERTBSPCEMPTY"));
		}
		else if (dest.equals(curr) == false)
		{
			// validate the tablespace (if not the same as the current tablespace)
			if (validateTablespace(dest, 2) == false)
			{
				invalidAttributes.put("depOverflowSegmentTable",
									  getMessage(
											  "VALMSG_OVERTBSPCINVALID"));
			}
		}
	}
	// LOB columns tablespace
	if (getDepLOBColumnsAvailable() == true)
	{
		;
	}

	// table/index partition tablespace
	if (getDepSubPartitionsAvailable() == true)
	{
		;
	}
}


/**
* validateTablespace
*/
private boolean validateTablespace(String ts, int excludeLevel)
{
	// create a tablespace select bean to perform the search of the name
	ReorgSelectTbspcBean selBean = new ReorgSelectTbspcBean();
	selBean.setEMConnection(getEMConnection());

	selBean.setTablespaceSearchCriteria(ts);
	selBean.setSelectionType("no type");
	selBean.setExcludeLevel(excludeLevel);

	TableUIDataSource selTSDS = selBean.getTablespaceDataSource();

	if (selTSDS.getRowCount() == 0)
	{
		return false;
	}

	return true;

}

/**
* getIncludeIndexCompress
*/
public boolean getIncludeIndexCompress()
{
	// Index compression needs 8.1.7 or later, a selected index, and an index segment bean that
	// allows it.
	if (getVersion817OrLater() == false)
	{
		return false;
	}

	if (getSelectedTable().getSelectedType().equals("Index") == false)
	{
		return false;
	}

	if (m_segmentBean == null)
	{
		return false;
	}

	if ((m_segmentBean instanceof IndexSegment) == false)
	{
		return false;
	}

	if (((IndexSegment) m_segmentBean).getDisableCompressOption() == true)
	{
		return false;
	}

	return true;

}

/**
* setSegmentBean
*/
public void setSegmentBean(SchemaObjectSegment segBean)
{
	m_segmentBean = segBean;
}

/**
* getSegmentBean
*/
public SchemaObjectSegment getSegmentBean()
{
	return m_segmentBean;
}

/**
* setPrefixLength
* 
* @exception EMException
*/
public void setPrefixLength(String value)
		throws EMException
{

	if (m_segmentBean == null)
	{
		return;
	}

	if ((m_segmentBean instanceof IndexSegment) == false)
	{
		return;
	}

	// validate the prefix
	try
	{
		// A non-integer prefix throws EMException; with no index segment bean the value is
		// ignored.
		Integer valInt = new Integer(value.trim());

		((IndexSegment) m_segmentBean).setPrefixLength(valInt);
	}
	catch (NumberFormatException ex)
	{
		throw new EMException("Invalid index compression prefix length.");
	}

	return;
}

/**
* setIndexCompress
*/
public void setIndexCompress(boolean value)
{
	if (m_segmentBean == null)
	{
		return;
	}

	if ((m_segmentBean instanceof IndexSegment) == false)
	{
		return;
	}

	((IndexSegment) m_segmentBean).setIndexCompress(value);
	return;
}

/**
* isShowAdvancedOptions
*/
public boolean isShowAdvancedOptions()
{
	return m_showAdvancedOptions;
}

/**
* setShowAdvancedOptions
*/
public void setShowAdvancedOptions(boolean value)
{
	m_showAdvancedOptions = value;
}

/**
* getIncludeRecycleBinOptions
*/
public boolean getIncludeRecycleBinOptions()
{
	// Returns false on every version, so the recycle bin options are never shown.
	if (getVersion10OrLater() == false)
	{
		return false;
	}

	return false;
}

/**
* getPurgeRecycleBin
*/
public boolean getPurgeRecycleBin()
{
	return m_purgeRecycleBin;
}

/**
* setPurgeRecycleBin
*/
public void setPurgeRecycleBin(boolean opt)
{
	// if opt has changed, clear the impact report table if available
	if (m_impactReportTable != null)
	{
		if (m_purgeRecycleBin != opt)
		{
			m_impactReportTable = null;
		}
	}
	m_purgeRecycleBin = opt;
}

static Class loadClass(String className)
{
	try
	{
		return Class.forName(className);
	}
	catch (ClassNotFoundException e)
	{
		// A missing class is turned into NoClassDefFoundError, so callers need no checked
		// exception.
		throw new NoClassDefFoundError(e.getMessage());
	}
}

}
