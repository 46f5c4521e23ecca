package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rsc.DBObjectMsg;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMLinkUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * The class defines baseline components as part of comparison functionality.
 */
public class SpecDef implements SpecDefInterface
{
	/**
	 * The single instance of VersionsTableUI, which acts as the presentation model
	 * for the versions table.
	 */
	private VersionsTableUI m_versionsTable;

	/**
	 * The row index for the representation version, as selected for the links on the details page;
	 * if none are selected, the selected index is 0.
	 * This index is relative to only the visible portion of the versions table.
	 */
	private int m_selectedIndex;

	/**
	 * The row index for the representation version, as selected for the links on the details page;
	 * if none are selected, the unblocked index is 0.
	 * This index is relative to the entire versions table.
	 */
	private int m_unblockedIndex;

	private String m_specType;
	private String m_specDefDest;
	private String m_container;
	private String m_titleStr;
	private String m_console;
	private Locale m_locale;
	private String m_emUser;
	private String m_target;
	private String m_targetType;

	private String m_name;
	private String m_owner;
	private String m_description;
	private String m_source;
	private String m_creationDate;

	private String m_schemaDisplay;
	private String m_typeDisplay;
	private String m_grantsDisplay;
	private int m_schemaObjectCount = 0;

	private int m_allSchmsInt = 0;

	private int m_grantInt = 0;

	private int m_typeInt = 0;

	private String[] m_schemas;

	private String[] m_typeIds;

	private HttpServletRequest m_request;

	private ServletContext m_context;

	private String m_specGuid;

	private String m_guid;

	private boolean m_isJobInclude;

	private int m_curJobVersion;

	private String m_curJobVersionDest;

	private boolean m_isJobRunning;

	private String m_leftSource;

	private String m_leftSourceType;

	private String m_leftVersion;

	private String m_leftId;

	private String m_rightSource;

	private String m_rightSourceType;

	private String m_rightVersion;

	private String m_rightId;

	private HashMap m_schemaMap;

	private String m_schemaMapDisplayString;

	private boolean m_ignorePhysical;

	private boolean m_ignoreTbsp;

	private String m_matchCons;

	private boolean m_reportNameDiff;

	private boolean m_logicalSQL;

	private boolean m_compareStats;

	static final String s_specDefRoot = "/database/changemgr/specDef";

	/**
	 * Creates a <code>SpecDef</code> object initialized with spec information 
	 * derived from the specified servlet request
	 * @param request The HttpServletRequest
	 * @param context The ServletContext
	 * @throws IllegalArgumentException
	 * @throws SQLException
	 */
	public SpecDef(HttpServletRequest request, ServletContext context)
			throws IllegalArgumentException, SQLException
	{
		m_console = "/console";
		m_locale = Locale.getDefault();
		m_schemaObjectCount = 0;
		m_allSchmsInt = 0;
		m_grantInt = 0;
		m_typeInt = 0;
		// -1 marks no job version. getCurJobVersion shows UNAVAILABLE for any value at or below 0,
		// and the version-specific queries run only when the value is above 0.
		m_curJobVersion = -1;
		m_isJobRunning = false;
		m_isJobInclude = false;
		m_ignorePhysical = false;
		m_ignoreTbsp = false;
		// BY_DEFINITION stays unless the scope-spec flags select matching by name;
		// getMatchConsString uses this value directly as a resource key.
		m_matchCons = "BY_DEFINITION";
		m_reportNameDiff = false;
		m_logicalSQL = false;
		m_compareStats = false;
		// The order matters: initialize must fill m_specType, m_guid and m_locale before
		// initVersions, which reads them to pick columns and run the versions query.
		assertInitParams(request, context);
		initialize(request, context);
		initVersions();
	}

	/**
	 * Creates a <code>SpecDef</code> object initialized with cm spec information 
	 * derived from guid and spectype specified
	 *
	 * @param request The HttpServletRequest
	 * @param context The ServletContext
	 * @throws IllegalArgumentException
	 * @throws SQLException
	 */
	public SpecDef(HttpServletRequest request, ServletContext context,
			String specGuid, String jobVrsn, String isJobRunning,
			String specType) throws IllegalArgumentException, SQLException
	{
		m_console = "/console";
		m_locale = Locale.getDefault();
		m_schemaObjectCount = 0;
		m_allSchmsInt = 0;
		m_grantInt = 0;
		m_typeInt = 0;
		m_curJobVersion = -1;
		m_isJobRunning = false;
		m_isJobInclude = false;
		m_ignorePhysical = false;
		m_ignoreTbsp = false;
		m_matchCons = "BY_DEFINITION";
		m_reportNameDiff = false;
		m_logicalSQL = false;
		m_compareStats = false;
		assertInitParams(request, context);
		// The job-report path builds no versions table, so m_versionsTable stays null; the index
		// getters then return -1, but setSelectedIndex would throw.
		if (specGuid != null && specType != null)
		{
			initialize(request, context, specGuid, jobVrsn, isJobRunning,
					specType);
		}
		else
		{
			throw new IllegalArgumentException("Null guid");
		}
	}

	/**
	 * Initializes this SpecDef object with information from the specified servlet request
	 * @param request  The HTTP request to process
	 * @param context  The servlet context
	 * @throws SQLException
	 */
	private void initialize(HttpServletRequest request,
			ServletContext context) throws SQLException
	{
		m_request = request;
		m_context = context;
		m_console = EMServletUtil.getConsoleServletPath(m_context);
		m_specDefDest = m_console + SpecDef.s_specDefRoot;
		// The request locale replaces the server default set by the constructor for every resource
		// lookup from here on.
		m_locale = m_request.getLocale();
		m_emUser = LoginUtil.getUserName(m_request);

		m_specType = CMUIUtils.getParameterValue(m_request, "specType");
		m_specGuid = CMUIUtils.getParameterValue(m_request, "specGuid");
		m_guid = CMUIUtils.getParameterValue(m_request, "guid");
		m_name = CMUIUtils.getParameterValue(m_request, "name");

		// initFromSpecType needs m_name, taken from the request just above, for the title.
		// initScopeSpec must run after the guid and spec type are known.
		initContextType();
		initTargetInfo();
		initFromSpecType();
		initScopeSpec();
	}

	/**
	 * Populate spec information for jobs report including job info
	 * @param request  The HTTP request to process
	 * @param context  The servlet context
	 * @throws SQLException
	 */
	private void initialize(HttpServletRequest request,
			ServletContext context, String specGuid, String jobVrsn,
			String isJobRunning, String specType) throws SQLException
	{
		m_request = request;
		m_context = context;
		m_console = EMServletUtil.getConsoleServletPath(m_context);
		m_specDefDest = m_console + SpecDef.s_specDefRoot;
		m_locale = m_request.getLocale();
		m_emUser = LoginUtil.getUserName(m_request);

		m_specType = specType;
		m_guid = specGuid;

		// An empty or non-numeric job version leaves m_curJobVersion at -1, so version details and
		// links are skipped instead of the request failing.
		if (jobVrsn != null && !jobVrsn.equals(""))
		{
			try
			{
				m_curJobVersion = Integer.parseInt(jobVrsn);
			}
			catch (NumberFormatException e)
			{
			}
		}

		// An empty or non-numeric status leaves m_isJobRunning false.
		if (isJobRunning != null && !isJobRunning.equals(""))
		{
			try
			{
				// -2 is the status code of a running job
				m_isJobRunning = Integer.parseInt(isJobRunning) == -2;
			}
			catch (NumberFormatException e)
			{
			}
		}
		m_isJobInclude = true;
		// The repository query comes first because it sets m_name, which initFromSpecType formats
		// into the title.
		initScopeSpecForJob();
		initFromSpecType();
	}

	/**
	 * Initializes the container type from the parameters in the servlet <code>request</code> 
	 */
	private void initContextType()
	{
		m_container = CMUIUtils.getParameterValue(m_request, "cmCtxType");
		// A missing or empty cmCtxType defaults to central.
		if (m_container == null || m_container.equals(""))
		{
			m_container = "central";
		}
	}

	/**
	 * Initializes the navigation state to the target and targetType indicated in the request parameter
	 */
	private void initTargetInfo()
	{
		String[] targetInfo = CMUIUtils.getTargetInfo(m_request);
		// Target fields stay null unless exactly a target and a type are supplied.
		if (targetInfo != null && targetInfo.length == 2)
		{
			m_target = targetInfo[0];
			m_targetType = targetInfo[1];
		}
	}

	/**
	 * Populates component fields dependent on the type of defintion, i.e.:
	 * m_titleStr - from baseline/comparison specific key
	 */
	private void initFromSpecType()
	{
		ResourceBundle rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class
				.getName(), m_locale);
		if (rb != null)
		{
			String titleStr = null;
			if (CMUIUtils.isBaselineType(m_specType))
			{
				titleStr = "BASELINE";
			}
			else if (CMUIUtils.isComparisonType(m_specType))
			{
				titleStr = "COMPARISON";
			}

			// Spec types that are neither baseline nor comparison leave m_titleStr null.
			if (titleStr != null && !titleStr.equals(""))
			{
				StringBuffer key = new StringBuffer();
				key.append(titleStr);
				m_titleStr = MessageFormat.format(CMUIUtils.getDisplayString(
						rb, key.toString()), new Object[]
				{ m_name });
			}
		}
	}

	/**
	 * For jobs info report, populates fields from repository tables:
	 * mgmt_cm_baselines m_owner, m_name, m_source, m_specGuid, m_description
	 * mgmt_cm_comparisons m_owner, m_name, m_specGuid, m_description, left and right source fields
	 * mgmt_cm_baseline_versions / mgmt_cm_comparison_versions m_creationDate
	 * and sets m_curJobVersionDest when the job is not running.
	 * 
	 * @throws SQLException
	 */
	private void initScopeSpecForJob() throws SQLException
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		StringBuffer sql = null;
		boolean isBaseline = CMUIUtils.isBaselineType(m_specType);

		sql = new StringBuffer();
		if (isBaseline)
		{
			sql
					.append("select baseline_name as name, baseline_owner as owner, source_name as source, description as description, baseline_ss from mgmt_cm_baselines ")
					.append("where baseline_guid = hextoraw(?)");
		}
		else
		{
			sql
					.append(
							"select c.comparison_owner as owner, c.comparison_name as name, c.comparison_ss as ss_guid, c.description as description, ")
					.append(
							"c.left_name as left_source, c.left_type as left_source_type, c.left_version as left_version, c.left_id as left_id, ")
					.append(
							"c.right_name as right_source, c.right_type as right_source_type, c.right_version as right_version, c.right_id as right_id, ss.flags as flags ")
					.append(
							"from mgmt_cm_comparisons c, mgmt_cm_scopespecs ss ")
					.append(
							"where comparison_guid = hextoraw(?) and c.comparison_ss = ss.ss_guid ");
		}

		try
		{
			conn = CMDBUtils.getRepConnection(m_request, m_context);
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, m_guid);
			rs = stmt.executeQuery();
			// If no row matches the guid, the fields keep their defaults and m_specGuid stays
			// null, so the scope-spec lookup that follows finds nothing.
			if (rs != null && rs.next())
			{
				m_name = rs.getString("name");
				m_owner = rs.getString("owner");
				if (isBaseline)
				{
					m_source = rs.getString("source");
					m_specGuid = rs.getString("baseline_ss");
				}
				else
				{
					m_specGuid = rs.getString("ss_guid");
					m_leftSource = rs.getString("left_source");
					m_leftSourceType = rs.getString("left_source_type");
					m_leftVersion = rs.getString("left_version");
					m_leftId = rs.getString("left_id");
					m_rightSource = rs.getString("right_source");
					m_rightSourceType = rs.getString("right_source_type");
					m_rightVersion = rs.getString("right_version");
					m_rightId = rs.getString("right_id");
				}
				m_description = rs.getString("description");
			}
			// The first statement is closed before stmt is reassigned, because the finally block
			// closes only the last one.
			JDBCUtil.close(stmt, rs);

			if (m_curJobVersion > 0)
			{
				sql = new StringBuffer();
				if (isBaseline)
				{
					sql
							.append("select capture_time, timezone_region ")
							.append(
									"from mgmt_cm_baseline_versions where baseline_guid = hextoraw(?) and baseline_version = ?");
				}
				else
				{
					sql
							.append("select comparison_time, timezone_region ")
							.append(
									"from mgmt_cm_comparison_versions where comparison_guid = hextoraw(?) and comparison_version = ?");
				}
				stmt = conn.prepareStatement(sql.toString());
				stmt.setString(1, m_guid);
				stmt.setInt(2, m_curJobVersion);
				rs = stmt.executeQuery();
				if (rs.next())
				{
					m_creationDate = CMUIUtils.getFormattedReposUTCWithTZ(rs
							.getTimestamp(isBaseline ? "capture_time"
									: "comparison_time"), rs
							.getString("timezone_region"), m_locale);
				}
			}
			JDBCUtil.close(stmt, rs);

			// The object list is linked only for a finished job that has a real version. The
			// target is set to the baseline source as a database, so the link's target is that
			// source.
			if (!m_isJobRunning && m_curJobVersion > 0)
			{
				m_target = m_source;
				m_targetType = "oracle_database";
				m_curJobVersionDest = CMLinkUtils.getCMObjectListURL(
						m_context, m_guid, String.valueOf(m_curJobVersion),
						m_specType, "instance", null,
						m_name, m_specGuid, m_target, m_targetType);
			}

			// This runs after m_specGuid is read from the spec row, since the scope-spec query
			// binds it.
			populateScopeSpec();
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}
	}

	/**
	 * Returns <code>true</code> if this definition is a baseline definition; 
	 * <code>false</code> otherwise
	 * @return <code>true</code> or <code>false</code>
	 */
	public boolean getBaselineType()
	{
		return CMUIUtils.isBaselineType(m_specType);
	}

	/**
	 * Returns <code>true</code> if this definition is a comparison definition;
	 * <code>false</code> otherwise
	 * @return <code>true</code> or <code>false</code>
	 */
	public boolean getComparisonType()
	{
		return CMUIUtils.isComparisonType(m_specType);
	}

	/**
	 * Populates all the fields of this <code>SpecDef</code> object by calling 
	 * helper functions.
	 * @exception SQLException
	 */
	private void initScopeSpec() throws SQLException
	{
		populateGeneral();
		populateScopeSpec();
	}

	/**
	 * Initializes this object's versions table by instantiating a 
	 * <code>VersionsTwoDS</code> object and passing it to the 
	 * <code>VersionsTableUI</code> constructor; sets
	 * <code>m_selectedIndex</code> and <code>m_unblockedIndex</code> to 0.
	 * @throws SQLException
	 */
	private void initVersions() throws SQLException
	{
		m_versionsTable = new VersionsTableUI(this, new VersionsTwoDS(this));

		m_selectedIndex = 0;
		m_unblockedIndex = 0;
	}

	/**
	 * Populates fields dependent upon the type of definition, i.e.:
	 * For baseline: <code>m_owner, m_source, m_creationDate, 
	 * m_description</code>
	 * For comparison: <code>m_owner, m_description, m_leftSource,
	 * m_rightSource</code> and the other left and right source fields
	 * @throws SQLException
	 */
	private void populateGeneral() throws SQLException
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		StringBuffer sql = null;
		ResultSet rs = null;
		boolean isBaseline = CMUIUtils.isBaselineType(m_specType);

		sql = new StringBuffer();
		if (isBaseline)
		{
			sql
					.append(
							"select baseline_owner as owner, source_name as source, capture_time as creation_date, timezone_region, ")
					.append(
							"b.description as description from mgmt_cm_baselines b, mgmt_cm_baseline_versions v ")
					.append(
							"where b.baseline_guid = v.baseline_guid(+) and b.baseline_guid = hextoraw(?) ")
					.append("and v.baseline_version(+) = 1 ");
		}
		else
		{
			sql
					.append(
							"select c.comparison_owner as owner, c.comparison_name as name, c.comparison_ss as ss_guid, c.description as description, ")
					.append(
							"c.left_name as left_source, c.left_type as left_source_type, c.left_version as left_version, c.left_id as left_id, ")
					.append(
							"c.right_name as right_source, c.right_type as right_source_type, c.right_version as right_version, c.right_id as right_id, ss.flags as flags ")
					.append(
							"from mgmt_cm_comparisons c, mgmt_cm_scopespecs ss ")
					.append(
							"where comparison_guid = hextoraw(?) and c.comparison_ss = ss.ss_guid ");
		}

		try
		{
			conn = CMDBUtils.getRepConnection(m_request, m_context);
			stmt = conn.prepareStatement(sql.toString());
			stmt.setString(1, m_guid);
			rs = stmt.executeQuery();
			if (rs != null && rs.next())
			{
				m_owner = rs.getString("owner");
				if (isBaseline)
				{
					m_source = rs.getString("source");
					m_creationDate = CMUIUtils.getFormattedReposUTCWithTZ(rs
							.getTimestamp("creation_date"), rs
							.getString("timezone_region"), m_locale);
				}
				else
				{
					m_leftSource = rs.getString("left_source");
					m_leftSourceType = rs.getString("left_source_type");
					m_leftVersion = rs.getString("left_version");
					m_leftId = rs.getString("left_id");
					m_rightSource = rs.getString("right_source");
					m_rightSourceType = rs.getString("right_source_type");
					m_rightVersion = rs.getString("right_version");
					m_rightId = rs.getString("right_id");
				}
				m_description = rs.getString("description");
			}
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}
	}

	/**
	 * <code>populateScopeSpec</code> populates schema, type, grants etc 
	 * attributes from the MGMT_CM_SCOPESPECS table for the scopespec guid 
	 * <code>m_specGuid</code> 
	 * @throws SQLException
	 */
	private void populateScopeSpec() throws SQLException
	{
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;
		int types = 0;
		int flags = 0;

		try
		{
			conn = CMDBUtils.getRepConnection(m_request, m_context);
			sql = "select object_types, flags from mgmt_cm_scopespecs where ss_guid = hextoraw(?) ";
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, m_specGuid);
			rs = stmt.executeQuery();

			if (rs.next())
			{
				types = rs.getInt("object_types");
				flags = rs.getInt("flags");
				// The flag decoders must run before setSchemasOrSchemaObjs, which reads
				// m_allSchmsInt to choose the ALL label.
				setGrants(flags);
				setIncludeAllSchms(flags);
				setComparisonOptions(flags);
				setObjectTypes(types);
				// This call leaves conn open, because the schema map query below uses the same
				// connection.
				setSchemasOrSchemaObjs(flags, conn);
			}

			if (CMUIUtils.isComparisonType(m_specType))
			{
				// Only comparisons have schema maps; they are keyed by the comparison guid, not
				// the scope-spec guid.
				setSchemaMap(conn);
			}
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rs);
		}
	}

	/**
	 * Populate the map <code>m_schemaMap</code> from entries in the 
	 * <code>MGMT_CM_SCHEMA_MAPS</code> table and build 
	 * <code>m_schemaMapDisplayString</code> from the pairs whose schema 
	 * names differ.
	 * @param conn
	 * @throws SQLException
	 */
	private void setSchemaMap(Connection conn) throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = "select left_schema, right_schema from mgmt_cm_schema_maps where owner_id = hextoraw(?)";
		String leftSchem = null;
		String rightSchem = null;
		StringBuffer schemaMapStrBuf = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, m_guid);
			rs = stmt.executeQuery();

			if (m_schemaMap == null)
			{
				m_schemaMap = new HashMap();
			}
			// Then iterate through them to build the string to display them.
			while (rs.next())
			{
				leftSchem = rs.getString("left_schema");
				rightSchem = rs.getString("right_schema");
				// Every pair goes into the map, including identical and null names. Only pairs
				// whose trimmed names differ, ignoring case, appear in the display string, for
				// example "A<==>B, C<==>D".
				m_schemaMap.put(leftSchem, rightSchem);
				if (leftSchem != null && rightSchem != null
						&& !leftSchem.trim().equalsIgnoreCase(
								rightSchem.trim()))
				{
					if (schemaMapStrBuf == null)
					{
						schemaMapStrBuf = new StringBuffer();
					}
					else
					{
						schemaMapStrBuf.append(", ");
					}

					schemaMapStrBuf.append(rs.getString("left_schema"));
					schemaMapStrBuf.append("<==>");
					schemaMapStrBuf.append(rs.getString("right_schema"));
				}
			}
			// If no pair differs, the display string stays null and getShowSchemaMap hides the
			// field.
			if (schemaMapStrBuf != null)
			{
				m_schemaMapDisplayString = schemaMapStrBuf.toString();
			}
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Sets the <code>m_grantsDisplay</code> field based on the flags parameter. 
	 * @param flags
	 */
	private void setGrants(int flags)
	{
		// Bit 0 of the flags holds grant inclusion; for example, flags 3 gives a grant bit of 1
		// and an all-schemas bit of 1.
		m_grantInt = (flags >> 0) & 0x1;
		m_grantsDisplay = CMUIUtils.getYesNoString(m_locale,
				m_grantInt == 1);
	}

	/**
	 * Sets the <code>m_allSchmsInt</code> field based on the flags parameter. 
	 * @param flags
	 */
	private void setIncludeAllSchms(int flags)
	{
		// Bit 1 of the flags marks that the listed schemas are excluded from an all-schemas scope.
		m_allSchmsInt = (flags >> 1) & 0x1;
	}

	/**
	 * This method sets all the comparison options.
	 * @param flags
	 */
	private void setComparisonOptions(int flags)
	{
		m_ignorePhysical = SpecListDescriptors
				.getIgnorePhysicalAttributes(flags);
		m_ignoreTbsp = SpecListDescriptors.getIgnoreTablespace(flags);
		if (SpecListDescriptors.getMatchConstraintsByName(flags))
		{
			m_matchCons = "BY_NAME";
		}
		else
		{
			// The report-name-diff option is read only when constraints match by definition; with
			// matching by name it stays false.
			m_reportNameDiff = SpecListDescriptors
					.getReportConstraintNameDiffs((flags));
		}
		m_logicalSQL = SpecListDescriptors.getLogicalSQLCompare((flags));
		m_compareStats = SpecListDescriptors.getCompareStats((flags));
	}

	/**
	 * Returns <code>true</code> If schemas are excluded; <code>false</code>
	 * otherwise.
	 * @return
	 */
	private boolean isIncludeAllSchemasBut()
	{
		return m_allSchmsInt == 1;
	}

	/**
	 * Populates the <code>m_typeInt</code> field with 
	 * <code>typeCode</code>, the field <code>m_typeIds</code> with the 
	 * corresponding object type ids, and <code>m_typeDisplay</code> with 
	 * the localized names for the strings in <code>m_typeIds</code>   
	 * @param typeCode
	 */
	private void setObjectTypes(int typeCode)
	{
		ResourceBundle rb;
		m_typeInt = typeCode;

		m_typeIds = SpecListDescriptors.getTypeIdsFromCode(typeCode);
		if (m_typeIds != null && m_typeIds.length > 0)
		{
			rb = ResourceBundle.getBundle(DBObjectMsg.class.getName(),
					m_locale);
			m_typeDisplay = CMUIUtils.getCSVString(m_typeIds, true, rb);
		}

	}

	/**
	 * <code>setSchemasOrSchemaObjs</code> retrieves the schemas for this scopespec from the 
	 * MGMT_CM_SCOPESPEC_NAMES table and sets the fields <code>m_schemas and 
	 * m_schemaDisplay</code>, and counts the schema objects into the field 
	 * <code>m_schemaObjectCount</code>.
	 *
	 * @param flags
	 * @param conn
	 * @throws SQLException
	 */
	private void setSchemasOrSchemaObjs(int flags, Connection conn)
			throws SQLException
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = null;
		// Rows with match_types -2 are whole schema names; rows with match_types of 0 or more are
		// individual schema objects, counted below.
		sql = "select name from mgmt_cm_scopespec_names "
				+ "where ss_guid = hextoraw(?) and match_types = -2 ";
		try
		{
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, m_specGuid);
			rs = stmt.executeQuery();

			Vector v = null;
			v = new Vector();
			while (rs.next())
			{
				v.add(rs.getString("name"));
			}
			JDBCUtil.close(stmt, rs);
			if (v.size() > 0)
			{
				m_schemas = new String[v.size()];
				v.copyInto(m_schemas);
				// Then create a string from the Vector for display purposes:
				m_schemaDisplay = CMUIUtils.getCSVString(m_schemas, false,
						null);
			}
			// An exclusion scope with no schemas listed is displayed as ALL.
			if (m_schemaDisplay == null && isIncludeAllSchemasBut())
			{
				m_schemaDisplay = CMUIUtils.getDisplayString(ResourceBundle
						.getBundle(ChangeMgrCommonMsg.class.getName(),
								m_locale), "ALL");
			}

			sql = "select count(*) from mgmt_cm_scopespec_names "
					+ "where ss_guid = hextoraw(?) and match_types >= 0";

			stmt = conn.prepareStatement(sql);
			stmt.setString(1, m_specGuid);
			rs = stmt.executeQuery();
			if (rs.next())
			{
				m_schemaObjectCount = rs.getInt(1);
			}
		}
		catch (SQLException sqle)
		{
			throw sqle;
		}
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
	}

	/**
	 * Ensures the module was initialized with non-<code>null</code> 
	 * objects representing the servlet request and the servlet context. 
	 * @param request
	 * @param context
	 * @throws IllegalArgumentException
	 */
	private void assertInitParams(HttpServletRequest request,
			ServletContext context) throws IllegalArgumentException
	{
		if (request == null || context == null)
		{
			throw new IllegalArgumentException(
					"~~ Invaild input parameters.");
		}
	}

	/**
	 * Retrieve the guid
	 */
	public String getGuid()
	{
		return m_guid;
	}

	/**
	 * Retrieve the spec guid
	 */
	public String getSpecGuid()
	{
		return m_specGuid;
	}

	/**
	 * updateRequest puts the request into the SpecDef field.
	 *
	 * @param request
	 */
	public void updateRequest(HttpServletRequest request)
	{
		m_request = request;
	}

	/**
	 * updateContext puts the context into the SpecDef field.
	 *
	 * @param context
	 */
	public void updateContext(ServletContext context)
	{
		m_context = context;
	}

	// VERSIONS TABLE INDEX METHODS
	/**
	 * Retrieve the index for the named column
	 * @param name
	 */
	public int getColumnIdx(String name)
	{
		if (name == null || name.equals(""))
		{
			return -1;
		}
		return m_versionsTable == null ? -1 : m_versionsTable
				.getColumnIdx(name);
	}

	/**
	 * Returns the version in the row at index rowIndex
	 * @param rowIndex
	 */
	public int getVersionAtTableRow(int rowIndex)
	{
		return m_versionsTable == null ? -1 : m_versionsTable
				.getVersionAtTableRow(rowIndex);
	}

	/**
	 * Refresh the versions table
	 */
	public void refreshVersionsTable() throws SQLException
	{
		initVersions();
	}
	// FIELD METHODS

	/**
	 * <code>getReportNameDiff</code> returns <code>true</code> if constraints 
	 * are matched by definition.
	 *
	 */
	public boolean getReportNameDiff()
	{
		// This returns whether constraints match by definition, not the stored m_reportNameDiff;
		// the stored flag is exposed through getReportNameDiffString.
		return "BY_DEFINITION".equals(m_matchCons);
	}

	/**
	 * Check if we need to display object types
	 */
	public boolean getShowType()
	{
		return (m_typeDisplay != null && !m_typeDisplay.trim().equals("")) ? true
				: false;
	}

	/**
	 * Check if we need to display schemas
	 */
	public boolean getShowSchema()
	{
		return (m_schemaDisplay != null && !m_schemaDisplay.trim().equals("")) ? true
				: false;
	}

	/**
	 * Determines the appropriate schemaPrompt phrase, indicating inclusion or exclusion, depending 
	 * upon the value of the includeAllButFlag and the value of the field <code>m_schemaDisplay</code>.
	 *
	 * @return schemaPrompt
	 */
	public String getSchemaPrompt()
	{
		String schemaPrompt = null;
		ResourceBundle rb;

		rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(),
				m_locale);

		// The label ALL means nothing is excluded, so the prompt reads as an inclusion even when
		// the exclusion bit is set.
		if (isIncludeAllSchemasBut()
				&& !CMUIUtils.getDisplayString(rb, "ALL").equals(
						m_schemaDisplay))
		{
			// Then this is an exclusion:
			schemaPrompt = CMUIUtils.getDisplayString(rb,
					"SCHEMAS_TO_EXCLUDE");
		}
		else
		{
			// Otherwise this is an inclusion:
			schemaPrompt = CMUIUtils.getDisplayString(rb,
					"SCHEMAS_TO_INCLUDE");
		}
		return schemaPrompt;
	}

	/**
	 * Check if we need to display scheme object count.
	 */
	public boolean getShowSchemaObjCount()
	{
		return m_schemaObjectCount > 0 ? true : false;
	}

	/**
	 * Retrieves the field <code>m_schemaObjectCount</code> as a String.
	 *
	 * @return m_schemaObjectCount
	 */
	public String getSchemaObjCount()
	{
		return String.valueOf(m_schemaObjectCount);
	}

	/**
	 * Retrieve the specType field.
	 */
	public String getSpecType()
	{
		return m_specType;
	}

	/**
	 * Retrieve the container type field.
	 */
	public String getContextType()
	{
		return m_container;
	}

	/**
	 * Retrieve the locale field.
	 */
	public Locale getLocale()
	{
		return m_locale;
	}

	/**
	 * Retrieve the servlet request object field.
	 */
	public HttpServletRequest getRequestObject()
	{
		return m_request;
	}

	/**
	 * Retrieve the servlet context object field.
	 */
	public ServletContext getContextObject()
	{
		return m_context;
	}

	/**
	 * Retrieve the owner field.
	 */
	public String getOwner()
	{
		return m_owner;
	}

	/**
	 * Retrieve the name field.
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Retrieve the source field.
	 */
	public String getSource()
	{
		return m_source;
	}

	/**
	 * Retrieve the creationDate field.
	 */
	public String getCreationDate()
	{
		if (m_creationDate == null || m_creationDate.equals(""))
		{
			return CMUIUtils.getDisplayString(ResourceBundle.getBundle(
					ChangeMgrCommonMsg.class.getName(), m_locale),
					"UNAVAILABLE");
		}
		else
		{
			return m_creationDate;
		}
	}

	/**
	 * Retrieve the description field.
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Retrieve the schema field.
	 */
	public String getSchema()
	{
		return m_schemaDisplay;
	}

	/**
	 * Retrieve the type field.
	 */
	public String getType()
	{
		return m_typeDisplay;
	}

	/**
	 * Retrieve the grants field.
	 */
	public String getGrants()
	{
		return m_grantsDisplay;
	}

	/**
	 * Return the versionsTable field.
	 */
	public TableUIDataSource getVersionsTable()
	{
		return m_versionsTable;
	}

	/**
	 * Returns the unblockedIndex field.
	 */
	public int getUnblockedIndex()
	{
		return m_unblockedIndex;
	}

	/**
	 * Returns the selectedIndex field.
	 */
	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}

	/**
	 * Updates the selectedIndex field with the specified <code>index</code> and the unblockedIndex field with
	 * the sum selectedIndex + indexOfFirstVisibleRow.
	 * Since a table's index may have a negative value indicating no selected row, if the specified <code>index</code>
	 * has a negative value, field <code>selectedIndex</code> is set equal to 0.
	 * @param index
	 */
	public void setSelectedIndex(int index)
	{
		m_selectedIndex = (index >= 0) ? index : 0;
		// Converts a page-relative selection into an absolute row. For example, with the first
		// visible row at 10 and selection 3, the unblocked index is 13. A negative selection
		// counts as row 0.
		m_unblockedIndex = m_selectedIndex
				+ m_versionsTable.getIndexOfFirstVisibleRow();
	}

	/**
	 * Returns the field <code>specDefDest</code>.
	 */
	public String getSpecDefDestination()
	{
		return m_specDefDest;
	}

	/**
	 * Returns the field <code>m_titleStr</code>.
	 */
	public String getTitleString()
	{
		return m_titleStr;
	}

	/**
	 * Returns the field <code>m_schemaMapDisplayString</code> which contains 
	 * mapping between schemas of the left and right database.
	 * 
	 * @return
	 */
	public String getSchemaMapDisplayString()
	{
		return m_schemaMapDisplayString;
	}

	/**
	 * @return <code> true</code> Show Schema Map Table Field else we no need to show it
	 */
	public boolean getShowSchemaMap()
	{
		if (CMUIUtils.isComparisonType(m_specType)
				&& m_schemaMapDisplayString != null
				&& !m_schemaMapDisplayString.equals(""))
			return true;
		else
			return false;
	}

	/**
	 * Returns the field <code>leftSource</code>.
	 */
	public String getLeftSource()
	{
		return m_leftSource;
	}

	/**
	 * Returns a display string for the field <code>m_leftSource</code>, with 
	 * the version appended unless the left source is a database.
	 * @return
	 */
	public String getLeftSourceDisplay()
	{
		return getLeftSourceDatabase() ? m_leftSource : CMUIUtils
				.getNameWithVersion(this.m_leftSource, this.m_leftVersion);
	}

	/**
	 * Returns a display string for the left source type field.
	 */
	public String getLeftSourceTypeDisplay()
	{
		ResourceBundle rb = ResourceBundle.getBundle(
				ChangeMgrCommonMsg.class.getName(), m_locale);
		return getLeftSourceDatabase() ? CMUIUtils.getDisplayString(rb,
				"DATABASE_TYPE") : CMUIUtils.getDisplayString(rb,
				"BASELINE_NFMT");
	}

	/**
	 * Returns a display string for the right source type field.
	 */
	public String getRightSourceTypeDisplay()
	{
		ResourceBundle rb = ResourceBundle.getBundle(
				ChangeMgrCommonMsg.class.getName(), m_locale);
		return getRightSourceDatabase() ? CMUIUtils.getDisplayString(rb,
				"DATABASE_TYPE") : CMUIUtils.getDisplayString(rb,
				"BASELINE_NFMT");
	}

	/**
	 * Returns <code>true</code> if <code>m_leftSourceType</code> 
	 * indicates a baseline; <code>false</code> otherwise.
	 */
	public boolean getLeftSourceBaseline()
	{
		return CMUIUtils.isSourceTypeBaseline(m_leftSourceType);
	}

	/**
	 * Returns <code>true</code> if <code>m_leftSourceType</code> 
	 * indicates a database; <code>false</code> otherwise.
	 */
	public boolean getLeftSourceDatabase()
	{
		return CMUIUtils.isSourceTypeDatabase(m_leftSourceType);
	}

	/**
	 * Returns the field <code>m_leftVersion</code>.
	 */
	public String getLeftVersion()
	{
		return m_leftVersion;
	}

	/**
	 * Returns the field <code>m_leftId</code>.
	 */
	public String getLeftId()
	{
		return m_leftId;
	}

	/**
	 * Returns the field <code>m_rightSource</code>.
	 */
	public String getRightSource()
	{
		return m_rightSource;
	}

	/**
	 * Returns a display string for the field <code>m_rightSource</code>, with 
	 * the version appended unless the right source is a database.
	 * @return
	 */
	public String getRightSourceDisplay()
	{
		return getRightSourceDatabase() ? m_rightSource : CMUIUtils
				.getNameWithVersion(this.m_rightSource, this.m_rightVersion);
	}

	/**
	 * Returns <code>true</code> if <code>m_rightSourceType</code> 
	 * indicates a baseline; <code>false</code> otherwise.
	 */
	public boolean getRightSourceBaseline()
	{
		return CMUIUtils.isSourceTypeBaseline(m_rightSourceType);
	}

	/**
	 * Returns <code>true</code> if <code>m_rightSourceType</code> 
	 * indicates a database; <code>false</code> otherwise.
	 */
	public boolean getRightSourceDatabase()
	{
		return CMUIUtils.isSourceTypeDatabase(m_rightSourceType);
	}

	/**
	 * Returns the field <code>m_rightVersion</code>.
	 */
	public String getRightVersion()
	{
		return m_rightVersion;
	}

	/**
	 * Returns the field <code>m_rightId</code>.
	 */
	public String getRightId()
	{
		return m_rightId;
	}

	/**
	 * Returns a display string for the field <code>m_ignorePhysical</code>, 
	 * indicating whether physical attributes are ignored or not.
	 * @return
	 */
	public String getIgnorePhysicalString()
	{
		return CMUIUtils.getYesNoString(m_locale, m_ignorePhysical);
	}

	/**
	 * Returns a display string for the field <code>m_ignoreTbsp</code>, 
	 * indicating whether tablespaces are ignored or not.
	 * @return
	 */
	public String getIgnoreTbspString()
	{
		return CMUIUtils.getYesNoString(m_locale, m_ignoreTbsp);
	}

	/**
	 * Returns a display string for the field <code>m_matchCons</code>, 
	 * indicating whether constraints are matched by name or not.
	 * @return
	 */
	public String getMatchConsString()
	{
		ResourceBundle rb = ResourceBundle.getBundle(
				ChangeMgrCommonMsg.class.getName(), m_locale);

		return CMUIUtils.getDisplayString(rb, m_matchCons);
	}

	/**
	 * Returns a display string for the field <code>m_reportNameDiff</code>, 
	 * indicating whether differences in constraint names are reported.
	 * @return
	 */
	public String getReportNameDiffString()
	{
		return CMUIUtils.getYesNoString(m_locale, m_reportNameDiff);
	}

	/**
	 * Returns a display string for the field <code>m_logicalSQL</code>, 
	 * indicating whether SQL statements for constraints and indexes are 
	 * compared logically.
	 * @return
	 */
	public String getLogicalSQLString()
	{
		return CMUIUtils.getYesNoString(m_locale, m_logicalSQL);
	}

	/**
	 * Returns a display string for the field <code>m_compareStats</code>, 
	 * indicating table and index statistics are compared.
	 * @return
	 */
	public String getCompareStatsString()
	{
		return CMUIUtils.getYesNoString(m_locale, m_compareStats);
	}

	/**
	 * <code>getJobInclude</code> determines the value of the 
	 * <code>m_isJobInclude</code> field.
	 *
	 */
	public boolean getJobInclude()
	{
		return m_isJobInclude;
	}

	/**
	 * <code>setJobInclude</code> sets the value of the 
	 * <code>m_isJobInclude</code> field.
	 *
	 */
	public void setJobInclude(boolean isJobInclude)
	{
		m_isJobInclude = isJobInclude;
	}

	/**
	 * Returns the string representing the current job version if available 
	 * or UNAVAILABLE, if not available.
	 * @return &lt;string&gt;
	 */
	public String getCurJobVersion()
	{
		// Versions at or below 0 show UNAVAILABLE.
		return (m_curJobVersion <= 0) ? CMUIUtils.getDisplayString(ResourceBundle
				.getBundle(ChangeMgrCommonMsg.class.getName(), m_locale),
				"UNAVAILABLE") : String.valueOf(m_curJobVersion);
	}

	/**
	 * Returns the destination URL for the current job version, if the job is 
	 * not running (this field is only set if the job is not running) and the 
	 * current version is available.
	 * @return &lt;destinationUrl&gt;
	 */
	public String getCurJobVersionDest()
	{
		return m_curJobVersionDest;
	}

	/**
	 * Returns the style to be applied to the current version, i.e.: if the 
	 * current version has an associated destination URL it is styled as a link.
	 * @return &lt;styleName&gt;
	 */
	public String getVersionStyle()
	{
		// A version with a destination URL is styled as a field; a version without one is styled
		// as plain data text.
		return (m_curJobVersionDest == null || m_curJobVersionDest.equals("")) ? "OraDataText"
				: "OraFieldText";
	}

	/**
	 * Returns <code>true</code> if the current version should render a link;
	 * <code>false</code> otherwise.
	 * @return &lt;boolean&gt;
	 */
	public boolean getRenderVersionLink()
	{
		return m_isJobInclude == true && m_curJobVersionDest != null
				&& !m_curJobVersionDest.equals("") ? true : false;
	}

	/**
	 * Static function that returns the string key representing the status 
	 * code's status bucket
	 * @param statusCode &lt;int&gt;
	 * @return &lt;string&gt;
	 */
	private static String getBucketJobStatusString(int statusCode)
	{
		// These status codes map to JobsResource keys; any other code has no bucket and shows a
		// blank status.
		switch (statusCode)
		{
			case -1:
				return "JOBS_STATUS_BUCKET_SCHEDULED";
			case -2:
				return "JOBS_STATUS_BUCKET_RUNNING";
			case -6:
				return "JOBS_STATUS_BUCKET_SUSPENDED";
			case -4:
				return "JOBS_STATUS_BUCKET_PROBLEM";
			case -5:
				return "JOBS_STATUS_BUCKET_SUCCEEDED";
			default:
				return null;
		}
	}

	/***************************************************************************
	 * VersionsTwoDS is responsible for representing the versions table data independently of a presentation.
	 ***************************************************************************/
	static class VersionsTwoDS extends AbstractTwoDDataSource
	{
		private List m_rows;

		private String[] m_columnIds;

		private int[] m_columnTypes;

		private String[] m_columnNames;

		private int[] m_sortingStatus;

		private int m_sortedColumnIndex;

		private boolean m_sortedColumnAscending;

		private ColumnComparator[] m_columnComparator;

		private final SpecDef specDef;

		/**
		 * Creates a VersionsTwoDS for the specified <code>specDef</code>.
		 * @param specDef
		 */
		public VersionsTwoDS(final SpecDef specDef) throws SQLException
		{
			this.specDef = specDef;

			m_columnIds = SpecListDescriptors.getVersionColIdsFor(specDef
					.getSpecType());
			m_columnTypes = SpecListDescriptors.getVersionColTypesFor(specDef
					.getSpecType());
			m_sortedColumnIndex = -1;

			initializeEmptyTable();
			populate();
		}

		/**
		 * Sets up the column names, comparators and sorting states of the 
		 * table before any rows are loaded.
		 */
		private void initializeEmptyTable()
		{
			ResourceBundle rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), specDef.getLocale());
			m_columnNames = new String[m_columnIds.length];

			for(int i = 0; i < m_columnIds.length; i++)
			{
				m_columnNames[i] = CMUIUtils.getDisplayString(rb, m_columnIds[i]);
			}

			initColumnComparators();

			// 1 marks an unsorted column
			m_sortingStatus = new int[m_columnIds.length];
			for(int i = 0; i < m_columnIds.length; i++)
			{
				m_sortingStatus[i] = 1;
			}

			// Marks column 0 as sorted descending to match the query's "order by version desc"
			// without sorting the rows. This assumes the version is column 0; if the column layout
			// changes, the header arrow points at the wrong column.
			setSortState(0, false);

		}

		/**
		 * Initializes the <code>ColumnComparator</code> array for this table.
		 */
		private void initColumnComparators()
		{
			m_columnComparator = new ColumnComparator[m_columnIds.length];

			if (CMUIUtils.isBaselineType(specDef.getSpecType()))
			{
				for(int i = 0; i < m_columnIds.length; i++)
				{
					if ("OBJECTS".equals(m_columnIds[i])
							|| "VERSION".equals(m_columnIds[i]))
					{
						// Object counts and versions are numeric strings; comparing them as
						// strings would put "10" before "9".
						m_columnComparator[i] = new NumericComparator(i);
					}
					else if ("CREATION_DATE".equals(m_columnIds[i]))
					{
						m_columnComparator[i] = new DateComparator(i);
					}
					else 
					{
						m_columnComparator[i] = new StringComparator(i);
					}
				}
			}
			else
			{
				for(int i = 0; i < m_columnIds.length; i++)
				{
					if ("JOB_STATUS".equals(m_columnIds[i])
							|| "CREATION_DATE".equals(m_columnIds[i]))
					{
						// For comparisons, every column except JOB_STATUS and CREATION_DATE sorts
						// numerically, so the count columns must stay numeric strings.
						// CREATION_DATE sorts as a string here even though the cell holds a
						// Timestamp.
						m_columnComparator[i] = new StringComparator(i);
					}
					else
					{
						m_columnComparator[i] = new NumericComparator(i);
					}
				}
			}

		}

		/**
		 * Populates the versions table for baseline:
		 *    version, object count, creation time, timezone region, 
		 *    job status, execution id, status code, 
		 *    DDL generation text and DDL status code
		 * for comparison:
		 *    version, added, modified, dropped and awaiting merge counts, 
		 *    total object count, creation time, timezone region, 
		 *    job status, execution id and status code
		 *  from the associated objects table
		 *  
		 * @throws SQLException
		 */
		private void populate() throws SQLException
		{
			boolean isBaseline = CMUIUtils.isBaselineType(specDef
					.getSpecType());

			// The outer joins keep versions that have no objects or no job execution; for those,
			// count(o.object_name) is 0 and getInt on the missing status returns 0, which
			// getBucketJobStatusString maps to null.
			String sql = isBaseline ? "select v.baseline_version as version, "
					+ "v.capture_time as creation_time, v.timezone_region as timezone_region, count(o.object_name) as version_object_count, "
					+ "job.job_name as job_name, job.status as status, job.execution_id as execution_id, v.ddl_status "
					+ "from mgmt_cm_baseline_objects o, "
					+ "(select  baseline_version, capture_time, timezone_region, job_execution_id, ddl_status from mgmt_cm_baseline_versions where baseline_guid = hextoraw(?) ) v, "
					+ "(select j.job_name as job_name, s.status_bucket as status, s.execution_id as execution_id "
					+ "from mgmt_job j, mgmt_job_exec_summary s where j.job_id = s.job_id ) job "
					+ "where o.baseline_guid (+) = hextoraw(?) and o.first_version (+) <= (v.baseline_version) and o.last_version  (+) >= (v.baseline_version) "
					+ "and job.execution_id(+) = v.job_execution_id group by v.baseline_version, v.capture_time, v.timezone_region, job.job_name, job.status, job.execution_id, v.ddl_status "
					+ "order by v.baseline_version desc "
					: "select v.comparison_version as version, "
							+ "v.comparison_time as creation_time, v.timezone_region as timezone_region, o.state as state, count(o.object_name) as cnt, "
							+ "job.job_name as job_name, job.status as status, job.execution_id as execution_id "
							+ "from mgmt_cm_comparison_objects o, "
							+ "(select  comparison_version, comparison_time, timezone_region, job_execution_id from mgmt_cm_comparison_versions where comparison_guid = hextoraw(?) ) v, "
							+ "(select j.job_name as job_name, s.status_bucket as status, s.execution_id as execution_id "
							+ "from mgmt_job j, mgmt_job_exec_summary s where j.job_id = s.job_id ) job "
							+ "where o.comparison_guid (+) = hextoraw(?) and o.first_version (+)  <= (v.comparison_version) and o.last_version  (+) >= (v.comparison_version) "
							+ "and job.execution_id(+) = v.job_execution_id group by v.comparison_version, v.comparison_time, v.timezone_region, o.state, job.job_name, job.status, job.execution_id "
							+ "order by v.comparison_version desc ";

			Connection conn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;

			m_rows = new ArrayList();

			ResourceBundle rb = ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), specDef.getLocale());

			String statusText = "";
			int prevVversion = -1, currVversion = -1;
			int stAdded = 0, stModified = 0, stRemoved = 0, stAwaiting = 0;
			java.sql.Timestamp timestamp = null;
			String timezoneRegion = null;
			String execId = null;
			int statusToUseLater = -999;

			try
			{
				conn = CMDBUtils.getRepConnection(specDef.getRequestObject(), specDef.getContextObject());
				stmt = conn.prepareStatement(sql);
				stmt.setString(1, specDef.getGuid());
				// The same guid binds both placeholders: the inline version view and the objects
				// join each filter on it.
				stmt.setString(2, specDef.getGuid());
				rs = stmt.executeQuery();
				// Read the string base value corresponding to the status bucket value
				ResourceBundle jobRsrcBndl = ResourceBundle.getBundle(JobsResource.class.getName(), specDef
						.getLocale());
				if (isBaseline)
				{
					while (rs.next())
					{
						int statusInt = rs.getInt("status");
						statusText = getBucketJobStatusString(statusInt);

						if (statusText != null)
						{
							statusText = CMUIUtils.getDisplayString(jobRsrcBndl,
									statusText);
						}

						// Read the DDL generation status: -5 succeeded, -2 running
						int ddlStatus = rs.getInt("ddl_status");
						boolean isGenerated = (-5 == ddlStatus);
						boolean beingGenerated = (-2 == ddlStatus);
						String generatedText = "NOT_GENERATED";
						if (isGenerated)
						{
							generatedText = "GENERATED";
						}
						else if (beingGenerated)
						{
							generatedText = "BEING_GENERATED";
						}

						String genText = CMUIUtils.getDisplayString(rb, generatedText);

						// Column order must match SpecListDescriptors.getVersionColIdsFor for
						// baselines; getDataAt and the URL builders look values up by column id,
						// not by position in this array.
						m_rows.add(new Object[]
						{
							rs.getString("version"),
							String.valueOf(rs.getInt("version_object_count")),
							rs.getTimestamp("creation_time"),
							rs.getString("timezone_region"),
							statusText,
							rs.getString("execution_id"), 
							String.valueOf(statusInt),
							genText,
							String.valueOf(ddlStatus)
						});
					}
				}
				else
				{
					while (rs.next())
					{
						currVversion = rs.getInt("version");
						// Comparison rows come one per version and object state, newest version
						// first; a version change flushes the previous version's counts as one
						// table row. The prevVversion > 0 test skips the flush on the first row,
						// when nothing is accumulated yet.
						if (currVversion != prevVversion
								&& prevVversion > 0)
						{
							// Column order must match the comparison column ids. Every value but
							// the timestamp is stored as a String because getVersionAtTableRow and
							// isVersionJobRunning cast to String.
							m_rows.add(new Object[]
							{
								String.valueOf(prevVversion),
								String.valueOf(stAdded),
								String.valueOf(stModified),
								String.valueOf(stRemoved),
								String.valueOf(stAwaiting),
								String.valueOf(stAdded + stModified
										+ stRemoved + stAwaiting),
								timestamp,
								timezoneRegion,
								statusText,
								execId, 
								String.valueOf(statusToUseLater)
							});

							// Counters reset only after a flush, so states missing for the next
							// version show as 0 rather than inheriting the previous version's
							// counts.
							stAdded = stModified = stRemoved = stAwaiting = 0;
						}

						statusToUseLater = rs.getInt("status");
						statusText = getBucketJobStatusString(statusToUseLater);

						if (statusText != null)
						{
							statusText = CMUIUtils.getDisplayString(jobRsrcBndl,
									statusText);
						}
						execId = rs.getString("execution_id");

						// Object states: 1 added, 2 modified, 3 dropped, 4 awaiting merge
						int st = rs.getInt("state");
						timestamp = rs.getTimestamp("creation_time");
						timezoneRegion = rs.getString("timezone_region");
						// A state outside 1..4, such as the null state from the outer join when a
						// version has no objects, leaves all four counters at 0.
						if (st == 1)
						{
							stAdded = rs.getInt("cnt");
						}
						else if (st == 2)
						{
							stModified = rs.getInt("cnt");
						}
						else if (st == 3)
						{
							stRemoved = rs.getInt("cnt");
						}
						else if (st == 4)
						{
							stAwaiting = rs.getInt("cnt");
						}
						// Job status, execution id, time and timezone are overwritten on every row
						// of a version, so the flushed row carries the values from that version's
						// last row.
						prevVversion = currVversion;
					}
					// The loop only flushes on a version change, so the last version read needs
					// this extra flush; with no rows at all, prevVversion stays -1 and nothing is
					// added.
					if (prevVversion > 0)
					{
						m_rows
								.add(new Object[]
								{
									String.valueOf(prevVversion),
									String.valueOf(stAdded),
									String.valueOf(stModified),
									String.valueOf(stRemoved),
									String.valueOf(stAwaiting),
									String.valueOf(stAdded + stModified
											+ stRemoved + stAwaiting),
									timestamp,
									timezoneRegion,
									statusText,
									execId, 
									String.valueOf(statusToUseLater)
								});
					}
				}
			}
			catch (SQLException sqle)
			{
				throw sqle;
			}
			finally
			{
				JDBCUtil.close(conn, stmt, rs);
			}
		}

		/**
		 * Return the type of column
		 */
		public int getColumnType(int columnIndex)
		{
			return m_columnTypes[columnIndex];
		}

		/**
		 * Returns the array of column names.
		 */
		public String[] getColumnNames()
		{
			return m_columnNames;
		}

		/**
		 * Returns the array of column ids.
		 */
		public String[] getColumnIds()
		{
			return m_columnIds;
		}

		/**
		 * Returns the index of the named column
		 * @param colName
		 */
		public int getColumnIdx(String colName)
		{
			if (colName == null || colName.equals("")
					|| m_columnIds == null)
			{
				return -1;
			}
			for(int i = 0; i < m_columnIds.length; i++)
			{
				if (m_columnIds[i].equals(colName))
				{
					return i;
				}
			}
			return -1;
		}

		/**
		 * Returns the version in the specified row, or -1 if it is not a number
		 * @param rowIdx
		 */
		public int getVersionAtTableRow(int rowIdx)
		{
			int rtnValue = -1;
			try
			{
				// A row whose VERSION cell is null, or whose column id is missing, throws
				// ClassCastException or falls into getSafeDataAt; only non-numeric text is caught
				// here and yields -1.
				rtnValue = Integer.parseInt((String) getDataAt(rowIdx,
						getColumnIdx("VERSION")));
			}
			catch (NumberFormatException nfe)
			{
			}

			return rtnValue;
		}

		/**
		 * Returns the number of columns
		 */
		public int getColumnCount()
		{
			return m_columnNames.length;
		}

		/**
		 * Returns the sorting state of the column: 1 unsorted, 2 ascending, 
		 * 3 descending.
		 */
		public int getColumnSortingStatus(int columnIndex)
		{
			return m_sortingStatus[columnIndex];
		}

		/**
		 * Sorts this two dimensional data source in the specified column and the specified order.
		 * @param colIdx
		 * @param asc
		 */
		public void sort(int colIdx, boolean asc)
		{
			// Sorting again on the current column only reverses the rows, without re-comparing.
			// This relies on the rows already being in that column's order.
			if (colIdx == m_sortedColumnIndex)
			{
				// An identical request is a no-op, so repeated rendering does not reorder the
				// rows.
				if (m_sortedColumnAscending == asc) return;
				Collections.reverse(m_rows);
			}
			else
			{
				m_columnComparator[colIdx].setAscending(asc);
				Collections.sort(m_rows, m_columnComparator[colIdx]);
			}
			setSortState(colIdx, asc);
		}

		/**
		 * Sets the column sorting state 
		 * @param column
		 * @param isAscending
		 */
		public void setSortState(final int column, final boolean isAscending)
		{
			m_sortedColumnIndex = column;
			m_sortedColumnAscending = isAscending;

			int length = m_sortingStatus.length;
			for(int i = 0; i < length; i++)
				m_sortingStatus[i] = 1;

			// Exactly one column is ever marked sorted: 2 for ascending, 3 for descending, and all
			// others are reset to 1.
			m_sortingStatus[column] = isAscending ? 2 : 3;
		}

		/**
		 * Returns the number of rows
		 */
		public int getRowCount()
		{
			return m_rows == null ? 0 : m_rows.size();
		}

		/**
		 * Returns the data at the specified row and column index location
		 * @param row
		 * @param col
		 */
		public Object getDataAt(int row, int col)
		{
			Object obj = null;
			if ((obj = CMUIUtils.getSafeDataAt(m_rows, row, col)) == null)
			{
				return null;
			}

			// Dates are rendered in the timezone region stored in the same row, using the locale
			// of the current request rather than m_locale.
			if (obj instanceof java.util.Date)
			{
				String timezoneRegion = (String) getDataAt(row,
						getColumnIdx("TIMEZONE_REGION"));
				return CMUIUtils.getFormattedReposUTCWithTZ(
						((java.util.Date) obj), timezoneRegion, this.specDef.m_request.getLocale());
			}
			// Every non-date value comes back trimmed as a String, including Links, so callers can
			// always cast the result to String.
			return obj instanceof Link ? ((Link) obj).getText().trim() : obj
					.toString().trim();
		}

	}

	/***************************************************************************
	 * VersionsTableUI is responsible for representing the versions table as a UI independently of the presentation medium
	 ***************************************************************************/
	static class VersionsTableUI extends SimpleTableUIDataSource
	{
		private int[] m_columnAligns;

		private final SpecDef specDef;

		/**
		 * Creates a VersionsTableUI for the specified <code>specDef</code>.
		 * @param specDef
		 */
		public VersionsTableUI(final SpecDef specDef, TwoDDataSource tds)
		{
			super(tds);

			this.specDef = specDef;
			m_columnAligns = SpecListDescriptors.getVersionColAlgnsFor(specDef
					.getSpecType());

			// The table starts at its first row, so setSelectedIndex's unblocked index equals the
			// selected index until the user pages.
			this.setIndexOfFirstVisibleRow(0);
		}

		/**
		 * Returns the column's alignment.
		 * @param mdlColIdx
		 */
		public int getColumnAlignment(final int mdlColIdx)
		{
			return m_columnAligns[mdlColIdx];
		}

		/**
		 * Returns the URL with information about the version in the specified 
		 * row and column.
		 * @param row
		 * @param col
		 */
		public String getUrlAt(final int row, final int col)
		{
			if (CMUIUtils.isBaselineType(specDef.getSpecType()))
			{
				return getUrlAtForBaseline(row, col);
			}
			else
			{
				return getUrlAtForComparison(row, col);
			}
		}

		/**
		 * Returns the URL with information about the version in the specified 
		 * row and column for comparison.
		 * @param row
		 * @param col
		 */
		public String getUrlAtForComparison(final int row, final int col)
		{
			VersionsTwoDS tds = (VersionsTwoDS) twoDDataSource;
			String[] columnIds = null;
			String linkParam = null, execID = null;

			int verColType = -1;

			if (tds != null)
			{
				columnIds = tds.getColumnIds();
				execID = (String) tds.getDataAt(row,
						getColumnIdx("EXECUTION_ID"));
			}

			// Only the VERSION column gets linkParam 4, which opens the object list with the
			// filter applied. JOB_STATUS links to the job execution, and all other columns fall
			// through to the unfiltered object list.
			if (columnIds != null && columnIds.length > col)
			{
				if ("VERSION".equals(columnIds[col]))
				{
					verColType = 4;
				}

				if (verColType != -1)
				{
					linkParam = String.valueOf(verColType);
				}
			}

			if (linkParam != null)
			{
				// The job status link below is served even while the job runs; only object-list
				// links are withheld.
				if (isVersionJobRunning(row))
				{
					return null;
				}
				else
				{
					return ParamUtil.appendParams(CMLinkUtils
							.getCMObjectListURL(specDef.getContextObject(),
									specDef.getGuid(), String
											.valueOf(getVersionAtTableRow(row)),
									specDef.getSpecType(),
									specDef.getContextType(), null, null, null,
									null, null, linkParam, "filterResults"),
							"name,specGuid,target,type", specDef
									.getRequestObject());
				}
			}
			else if (columnIds != null && columnIds.length > col
					&& "JOB_STATUS".equals(columnIds[col]))
			{
				return CMLinkUtils.getCMJobExecStatusURL(specDef
						.getContextObject(), execID);
			}
			else
			{
				if (isVersionJobRunning(row))
				{
					return null;
				}
				else
				{
					return ParamUtil.appendParams(CMLinkUtils
							.getCMObjectListURL(specDef.getContextObject(),
									specDef.getGuid(), String
											.valueOf(getVersionAtTableRow(row)),
									specDef.getSpecType(),
									specDef.getContextType(), null),
							"name,specGuid,target,type", specDef
									.getRequestObject());
				}
			}
		}

		/**
		 * Returns the URL with information about the version in the specified 
		 * row and column for baseline.
		 * @param row
		 * @param col
		 */
		public String getUrlAtForBaseline(final int row, final int col)
		{
			VersionsTwoDS tds = (VersionsTwoDS) twoDDataSource;
			String[] columnIds = null;
			String execID = null;
			String ddlStatus = null;

			if (tds != null)
			{
				columnIds = tds.getColumnIds();
				execID = (String) tds.getDataAt(row,
						getColumnIdx("EXECUTION_ID"));
				ddlStatus = (String) tds.getDataAt(row,
						getColumnIdx("DDL_STATUS"));
			}

			if (columnIds != null && columnIds.length > col)
			{
				if ("JOB_STATUS".equals(columnIds[col]))
				{
					return CMLinkUtils.getCMJobExecStatusURL(specDef
							.getContextObject(), execID);
				}
				else if ("DDL".equals(columnIds[col]))
				{
					// -5 marks successfully generated DDL
					if (String.valueOf(-5)
							.equals(ddlStatus))
					{
						return ParamUtil.appendParams(CMLinkUtils
								.getShowVersionDDLURL(
										specDef.getContextObject(), specDef
												.getSpecGuid(), specDef
												.getGuid(), specDef.getName(),
										String
												.valueOf(getVersionAtTableRow(row))),
								"target,type,specType,cmCtxType", specDef
										.getRequestObject());
					}
					else
					{
						return null;
					}
				}
			}

			// Non-status, non-DDL columns, and out-of-range columns, link to the object list for
			// the row's version.
			if (isVersionJobRunning(row))
			{
				return null;
			}
			else
			{
				return ParamUtil.appendParams(CMLinkUtils
						.getCMObjectListURL(
								specDef.getContextObject(),
								specDef.getGuid(), String
										.valueOf(getVersionAtTableRow(row)),
								specDef.getSpecType(),
								specDef.getContextType(), null),
						"name,specGuid,target,type", specDef
								.getRequestObject());
			}
		}

		/**
		 * This method checks if the definition job status is running
		 * @param row
		 * @return <code>boolean</code>
		 */
		private boolean isVersionJobRunning(int row)
		{
			VersionsTwoDS tds = (VersionsTwoDS) twoDDataSource;
			String status = null;
			if (tds != null)
			{
				try
				{
					status = (String) tds.getDataAt(row,
							getColumnIdx("STATUS_CODE"));
					// A version whose job is running gets no object-list link, since its objects
					// are still being written. A missing or unparsable status code also counts as
					// running, so no link is rendered.
					return Integer.parseInt(status) == -2;
				}
				catch (Exception e)
				{
					// Any failure to read the status suppresses the link instead of building a URL
					// for an unknown version.
					return true;
				}
			}
			return true;
		}

		/**
		 * Return the index of the named column
		 * @param name
		 */
		public int getColumnIdx(String name)
		{
			return ((VersionsTwoDS) this.getTwoDDataSource())
					.getColumnIdx(name);
		}

		/**
		 * Returns the version in the row at index rowIndex
		 * @param rowIndex
		 */
		public int getVersionAtTableRow(int rowIndex)
		{
			return ((VersionsTwoDS) this.getTwoDDataSource())
					.getVersionAtTableRow(rowIndex);
		}

		/**
		 * Returns the FormValueName for the specified column, which is the column's id. 
		 * @param mdlColIdx
		 */
		public String getFormValueName(final int mdlColIdx)
		{
			String[] columnIds = ((VersionsTwoDS) twoDDataSource)
					.getColumnIds();
			if ((columnIds != null) && (mdlColIdx >= 0)
					&& (mdlColIdx < columnIds.length))
				return columnIds[mdlColIdx];

			return null;
		}

		/**
		 * Returns <code>true</code> if the specified column should be hidden;
		 * <code>false</code> otherwise.
		 * @param mdlColIdx
		 */
		public boolean isColumnHidden(final int mdlColIdx)
		{
			String[] columnIds = ((VersionsTwoDS) twoDDataSource)
					.getColumnIds();
			// STATUS_CODE, DDL_STATUS, TIMEZONE_REGION and TOTAL are carried in the row model for
			// the link and formatting logic but are never shown. An index outside columnIds
			// throws.
			return ((columnIds != null) && ("STATUS_CODE"
					.equals(columnIds[mdlColIdx])
					|| "DDL_STATUS"
							.equals(columnIds[mdlColIdx])
					|| "TIMEZONE_REGION"
							.equals(columnIds[mdlColIdx]) || "TOTAL"
					.equals(columnIds[mdlColIdx])));
		}
		
	}

}
