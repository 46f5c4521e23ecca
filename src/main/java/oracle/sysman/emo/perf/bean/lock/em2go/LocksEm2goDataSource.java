/*
 * Loads lock rows for a database target from a metric, sorts them by session id and presents them
 * two ways: as a two-level tree of sessions with the sessions waiting on them, and as a flat
 * read-only table through TwoDDataSource. An init overload must run first; it fetches the metric
 * rows into m_topLocks, then getNodeValue rebuilds the tree in m_rootNode and the table order in
 * m_otopLocks and m_otopSids together. switchType reuses the fetched rows and only refilters and
 * rebuilds. Tree nodes carry a uid that getObjectURLAt and getSqlURLAt search for, and the table
 * reads the same row arrays the tree was built from.
 */
package oracle.sysman.emo.perf.bean.lock.em2go;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.adm.em2go.LinkingUtilEm2go;
import oracle.sysman.db.rsc.inst.DBMsg;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.data.TwoDDataSource;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.perf.bean.lock.TopLock;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Row data comes from metric rows held as String arrays indexed by the COL_ constants; the table
 * view reads m_otopLocks through the TwoDDataSource methods below.
 */
public class LocksEm2goDataSource extends TopLock implements TwoDDataSource
{
	public LocksEm2goUIDataSource getTopLocksEm2goDataSource()
	{
		return new LocksEm2goUIDataSource(this);
	}

	public String getViewBy()
	{
		// Any type other than user, blocking or session, including ALL_LOCKS, gives the allLocks
		// view key.
		if(m_lockType == USER_LOCKS)
			return ALL_USER_LOCKS;
		else if(m_lockType == BLOCKING_LOCKS)
			return ALL_BLOCKING_LOCKS;
		else if(m_lockType ==  SESSION_LOCKS)
			return ALL_SESSION_LOCKS;
		else
			return ALL_ALL_LOCKS;
	}

	public void init(EMConnection c) throws SQLException
	{
	}

	/**
	* Sets up the Lock objects based on the input lockType parameter.
	*/
	public void init(EMConnection c, int lockType) throws SQLException
	{
		// Steps run in order: the connection and context are set up before the locale and target
		// are read, and both m_otopLocks and m_otopSids must exist before getNodeValue because
		// getLocksData clears and refills them. Any exception is logged and swallowed, so after a
		// failure the fields keep whatever values they had reached.
		try
		{
			initialize(c);
			Category cat = null;
			getBajaContext();
			this.m_lockType = lockType;
			m_dateCollected = new Date();
			rb_DBMsg = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
			m_is10iOrHigher = c.isVersionEqualOrHigher("10");
			MetricResult results = null;
			results = DBUtil.getMetricResult(		
					getServletRequest(),
					getTargetName(),
					getTargetType(),
					getMetricName(lockType)
					);
			// A null metric result, or one with no value rows, leaves m_topLocks null; the sort is
			// then skipped, and the tree build throws on the null list, which the catch below
			// logs, so no tree is set.
			m_topLocks = getArrayListResultSet(results);
			m_otopLocks = new ArrayList();
			m_otopSids = new ArrayList();
			if(m_topLocks != null)
				Collections.sort(m_topLocks, new RowComparator());
			getNodeValue();
			// m_hasAllLocks is set only on this path and nothing clears it, so after a later
			// switchType away from ALL_LOCKS it still reads true.
			if(lockType == ALL_LOCKS)
				m_hasAllLocks = true;
		}
		catch(Exception e)
		{
			logStackTrace(e);
		}
	}

	/**
	* Sets the Lock object for one session.
	*/
	public void init(EMConnection c, int instanceID, int sessionID) throws SQLException
	{
		// Unlike the other overload this one does not call initialize(c), and its setup steps run
		// outside the try, so an SQLException from the version check reaches the caller. The
		// session id is passed to the metric fetch as an extra key, and since the type is
		// SESSION_LOCKS, getCondition lets every fetched row through.
		Category cat = null;
		getBajaContext();
		m_lockType = SESSION_LOCKS;
		m_dateCollected = new Date();
		rb_DBMsg = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
		m_is10iOrHigher = c.isVersionEqualOrHigher("10");
		try
		{
			MetricResult result = DBUtil.getMetricResult(
					getServletRequest(),
					getTargetName(),
					getTargetType(),
					getMetricName(m_lockType),
					new Integer(sessionID)
					);
			m_topLocks = getArrayListResultSet(result);
			m_otopLocks = new ArrayList();
			m_otopSids = new ArrayList();
			// A null row list throws here; the catch logs it and no tree is built.
			Collections.sort(m_topLocks, new RowComparator());
			getNodeValue();
		}
		catch(Exception e)
		{
			logStackTrace(e);
		}

	}

	/**
	* Returns the date the data was collected.
	*/
	public Date getDateCollected()
	{
		return m_dateCollected;
	}

	/**
	* Returns the flag that indicates whether all locks were loaded.
	*/
	public boolean getHasAllLocks()
	{
		return m_hasAllLocks;
	}

	/**
	* Returns the String that holds the name of the metric based on
	* the list of locks to be displayed
	*/
	protected String getMetricName(int lockType)
	{
		// Any code other than blocking, session or user, including ALL_LOCKS, selects the
		// ALL_LOCKS metric; for example 4 gives SESSION_LOCKS.
		String metricName = "";
		if(lockType == BLOCKING_LOCKS)
		{
			metricName = "BLOCKING_LOCKS";
		}
		else if(lockType == SESSION_LOCKS)
		{
			metricName = "SESSION_LOCKS";
		}
		else if(lockType == USER_LOCKS)
		{
			metricName = "USER_LOCKS";
		}
		else
		{
			metricName = "ALL_LOCKS";
		}
		return metricName;
	}

	/**
	* Switches the lock type and rebuilds the node tree.
	*/
	public void switchType(int lockType)
	{
		// Reuses the rows already held in m_topLocks and only refilters them through getCondition,
		// so no new metric data is read and the collection date is unchanged; an init must have
		// filled the lists first.
		m_lockType = lockType;
		getNodeValue();
	}

	public String getNodeValue()
	{
		// The returned status is the one set by the last createNode call of the build: okNode, or
		// errNode if that node's fields threw. checkEmptyList runs after the build so a root
		// without children becomes null.
		m_rootNode = getLocksData();
		checkEmptyList();
		return m_nodeValue;
	}

	public void checkEmptyList()
	{
		GenDataObjectList nodes = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
		// An empty child list means no top-level row passed the filter; callers can then test
		// m_rootNode for null.
		if(nodes == null || nodes.getMax() == 0)
		{
			m_rootNode = null;
		}
	}

	public String getErrorMessage()
	{
		return m_errMsg;
	}

	public boolean getIs10iOrHigher()
	{
		return m_is10iOrHigher;
	}

	protected boolean showInstName()
	{
		// Returning false makes createNode link sessions to this target's own name and type; when
		// it is true the links use the target name plus _[INST] and the instance name.
		return false;
	}

	public String getObjectURL(DictionaryData node)
	{
		// Reads the type code, name and owner from a node built by createNode; if the code cannot
		// be read it stays -1, which the other getObjectURL turns into a null URL.
		int objType = -1;
		String objName = "";
		String ownerName = "";
		try
		{
			objType = Integer.parseInt((String)node.selectValue(null, "objType"));
			objName = (String)node.selectValue(null, "objectName");
			ownerName = (String)node.selectValue(null, "objectOwner");
		}
		catch(Exception e)
		{
			logStackTrace(e);
		}
		return getObjectURL(objType, ownerName, objName);
	}

	public String getObjectURLAt(String uid)
	{
		// Searches two levels: each top-level node, then its waiting children, comparing the uid
		// built in createNode, such as 1.12_65547_1234 from instance id 1, sid 12 and lock ids
		// 65547 and 1234. Returns null if no node matches; m_rootNode must be non-null, so this
		// needs a tree with at least one top-level node.
		GenDataObjectList firstLevel = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
		for(int i = 0; i < firstLevel.getMax(); i++)
		{
			DictionaryData firstNode = (DictionaryData)firstLevel.getItem(i);
			String url = (String)firstNode.selectValue(null, "uid");
			if(url.equals(uid))
			{
				return getObjectURL(firstNode);
			}
			GenDataObjectList secondLevel = (GenDataObjectList)firstNode.selectValue(null, "nodes");
			for(int j = 0; j < secondLevel.getMax(); j++)
			{
				DictionaryData secondNode = (DictionaryData)secondLevel.getItem(j);
				if(((String)secondNode.selectValue(null, "uid")).equals(uid))
				{
					return getObjectURL(secondNode);
				}
			}
		}
		return null;
	}

	public String getSqlURLAt(String uid)
	{
		// Same two-level uid search as getObjectURLAt, but yields sqlDetailURL, which createNode
		// stores only when the SQL hash is not 0, so a matched node without SQL also gives null.
		GenDataObjectList firstLevel = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
		for(int i = 0; i < firstLevel.getMax(); i++)
		{
			DictionaryData firstNode = (DictionaryData)firstLevel.getItem(i);
			String url = (String)firstNode.selectValue(null, "uid");
			if(url.equals(uid))
			{
				return (String)firstNode.selectValue(null, "sqlDetailURL");
			}
			GenDataObjectList secondLevel = (GenDataObjectList)firstNode.selectValue(null, "nodes");
			for(int j = 0; j < secondLevel.getMax(); j++)
			{
				DictionaryData secondNode = (DictionaryData)secondLevel.getItem(j);
				if(((String)secondNode.selectValue(null, "uid")).equals(uid))
				{
					return (String)secondNode.selectValue(null, "sqlDetailURL");
				}
			}
		}
		return null;
	}

	private DataObject getLocksData()
	{
		// The root is built from a placeholder row: the header text sits in the username slot, the
		// icon is a blank image, the row is padded to index 22 so every index createNode reads
		// exists, and its type code slot is blank, so it gets -1 and no object link.
		DataObject root = createNode(
				new String[]
						{
						"",
						"", 
						"images/smallBlank.gif", 
						getHeader(), 
						"", "", "", "", "", "", "", "", "", "",
						"", "", "-1", "", "",
						"", "", "", ""
						},
				"expanded",
				true);
		int i, j;
		ArrayList blockedLocks = new ArrayList();
		// Both display lists are cleared so each rebuild, including one from switchType, starts
		// empty; m_otopSids holds one sid for each entry of m_otopLocks at the same index.
		m_otopLocks.clear();
		m_otopSids.clear();
		for(i = 0; i < m_topLocks.size(); i++)
		{
			if(getCondition(((String[])m_topLocks.get(i))))
			{
				// A blocking-session value of -1 marks a row not waiting on another session; it
				// becomes a top-level node, expandable only when its blocked count is above zero.
				// A non-numeric count throws here and stops the whole build.
				if(((String[])m_topLocks.get(i))[17].equals("-1"))
				{
					DictionaryData dict = null;
					if((Integer.parseInt(((String[])m_topLocks.get(i))[5])) > 0)
						dict = createNode(((String[])m_topLocks.get(i)), "expanded", false);
					else
						dict = createNode(((String[])m_topLocks.get(i)), "no", false);
					m_otopLocks.add(((String[])m_topLocks.get(i)));
					m_otopSids.add(((String[])m_topLocks.get(i))[4]);
					addChildToParent(root, dict);
				}
				else
				{
					// A waiting row is held back for the second pass. Its username gets a " -- "
					// prefix to show nesting, and the startsWith test keeps a rebuild from adding
					// a second prefix, since the prefix is written into the shared row array.
					String tmp = null;
					StringBuffer str = null;
					if(!dashSet)
					{
						str = new StringBuffer(" -- ");
						dashSet = true;
					}
					else
						str = new StringBuffer("");
					str.append(((String[])m_topLocks.get(i))[3]);
					tmp = ((String[])m_topLocks.get(i))[3];
					if(!tmp.startsWith(" -- "))
						tmp = " -- " + tmp;
					((String[])m_topLocks.get(i))[3] = tmp;
					blockedLocks.add(((String[])m_topLocks.get(i)));
				}
			}
		}
		// Each waiting row goes under the first top-level node whose sid equals the row's blocking
		// sid and whose id1 and id2 equal the row's own, that is, the same lock resource. A row
		// that finds no such node is left out of both the tree and the table.
		for(i = 0; i < blockedLocks.size(); i++)
		{
			GenDataObjectList nodes = (GenDataObjectList)root.selectValue(null, "nodes");
			for(j = 0; j < nodes.getMax(); j++)
			{
				DictionaryData nodeAt = (DictionaryData)nodes.getItem(j);
				String sid = ((String[])blockedLocks.get(i))[17];
				String id1 = ((String[])blockedLocks.get(i))[15];
				String id2 = ((String[])blockedLocks.get(i))[16];
				if(sid.equals((String)nodeAt.selectValue(null, "sid")) &&
						id1.equals((String)nodeAt.selectValue(null, "id1")) &&
						id2.equals((String)nodeAt.selectValue(null, "id2")))
				{
					DictionaryData dict = createNode(((String[])blockedLocks.get(i)), "no", false);
					addChildToParent(nodeAt, dict);
					// The row enters the table right after the first entry holding the blocking
					// sid, and m_otopSids records the blocking sid, not the waiting one. Each
					// insert uses the same slot, so waiters appear in reverse: for blocker 12 with
					// waiters A then B the table reads 12, B, A. Reusing j is harmless because
					// break follows.
					j = m_otopSids.indexOf(sid);
					m_otopLocks.add(j + 1, ((String[])blockedLocks.get(i)));
					m_otopSids.add(j + 1, sid);
					break;
				}
			}
		}
		return root;
	}

	/**
	* Returns true/false depending on whether the row passes the condition test
	* based on the user filter.
	*/
	private boolean getCondition(String[] arr)
	{
		// ALL_LOCKS and SESSION_LOCKS keep every row; USER_LOCKS keeps only lock types TX, TM and
		// UL; BLOCKING_LOCKS, and any other code, drops rows whose icon column holds the DbLocker
		// image.
		if(m_lockType == ALL_LOCKS)
			return true;
		if(m_lockType == USER_LOCKS)
			return USER_TX.equals(arr[8]) || USER_TM.equals(arr[8]) || USER_UL.equals(arr[8]);
		if(m_lockType == SESSION_LOCKS)
			return true;
		return !arr[2].equals("images/DbLocker.gif");
	}

	/**
	* Adds a child node to the parent node.
	*/
	private void addChildToParent(DataObject parent, DataObject child)
	{
		// createNode stores a nodes list in each node it builds, so for those nodes the lookup
		// finds it and the child is added in place.
		GenDataObjectList children = (GenDataObjectList)parent.selectValue(null, "nodes");
		if(children == null)
		{
			children = new GenDataObjectList(false);
		}
		children.addItem(child);
	}

	/**
	* Returns the lock row at the specified row index.
	*/
	public String[] getRowArray(int row)
	{
		// Indexes the sorted, unfiltered m_topLocks, unlike getObjectAt and getDataAt, which use
		// the display order in m_otopLocks, so the same row number can name different rows.
		return (String[])m_topLocks.get(row);
	}

	/**
	* Creates a DictionaryData filled with the data set on this lock.
	*/
	private DictionaryData createNode(String[] arr, String expandableStatus, boolean flag)
	{
		DictionaryData ret = new DictionaryData();
		try
		{
			// A missing row or sid yields null. Otherwise the node is returned even when a later
			// field throws; it then holds only the keys put so far and m_nodeValue becomes
			// errNode.
			if(arr == null || arr[4] == null)
				return null;

			ret.put("username", arr[3]);	// set COL_USERNAME
			String sid = arr[4];
			String instName = arr[21];
			if(showInstName())
			{
				ret.put("sid", sid);
				ret.put("instname", instName);
				ret.put("sidURL", LinkingUtil.getSessionDetailsURL(getContextPath(), sid, getTargetName()+"_[INST]"+instName, "oracle_database"));
			}
			else
			{
				ret.put("instname", "");
				ret.put("sid", sid);	// set COL_SID
				ret.put("sidURL", LinkingUtil.getSessionDetailsURL(getContextPath(), sid, getTargetName(), getTargetType()));
			}
			ret.put("numBlocked", arr[5]);	// set COL_NUMBLOCKED
			ret.put("serialNumber", arr[6]);	// set COL_SERIALNUMBER
			ret.put("serverPID", arr[7]);	// set COL_SERVERPID
			ret.put("lockType", arr[8]);	// set COL_LOCKTYPE
			ret.put("modeHeld", arr[9]);	// set COL_MODEHELD
			ret.put("modeRequested", arr[10]);	// set COL_MODEREQUESTED
			// Null object name, wait row id and owner are stored as empty strings, so these three
			// keys never hold null.
			if(arr[11] != null)	// set COL_OBJECTNAME
				ret.put("objectName", arr[COL_OBJECTNAME]);
			else
				ret.put("objectName", "");
			if(arr[12] != null)	// set COL_WAITROWID
				ret.put("waitRowId", arr[COL_WAITROWID]);
			else
				ret.put("waitRowId", "");
			if(arr[13] == null)	// set COL_OBJECTOWNER;
				ret.put("objectOwner", "");
			else
				ret.put("objectOwner", arr[COL_OBJECTOWNER]);
			int objType = -1;
			try
			{
				// A blank or non-numeric type code keeps -1, which gives an empty type name and no
				// object link.
				objType = Integer.parseInt(arr[14]);
			}
			catch(Exception e)
			{	}
			ret.put("objType", Integer.toString(objType));
			ret.put("objectType", getObjectTypeName(objType));
			ret.put("id1", arr[15]);	// set COL_ID1
			ret.put("id2", arr[16]);	// set COL_ID2
			ret.put("ctime", arr[18]);
			// A hash of 0 is shown blank and gets no SQL detail link; the link otherwise passes
			// the hash and the SQL address column.
			ret.put("sqlHash", "0".equals(arr[19]) ? "" : arr[19]);
			if(!"0".equals(arr[19]))
			{
				String target = getTargetName();
				if(showInstName())
					target += "_[INST]" + instName;
				ret.put("sqlDetailURL",
						LinkingUtilEm2go.getRTSQLDetailsURLPre10g(
								getContextPath(), 
								target, 
								"oracle_database", 
								arr[19], 
								arr[20],
								"RT_MAN",
								null,
								"1"));
			}
			// The row's icon path is made absolute under the context path; it is the same column
			// getCondition tests.
			ret.put("iconText", getContextPath() +  "/" +arr[2]);
			if(expandableStatus != null)
				ret.put("expandable", expandableStatus);
			// Each node gets its own empty child list, which addChildToParent and the uid searches
			// rely on.
			ret.put("nodes", new GenDataObjectList(false));

			ret.put("disabled", new Boolean(flag));

			String objURL = getObjectURL(objType, arr[13], arr[COL_OBJECTNAME]);
			if(objURL != null)
				ret.put("objURL", objURL);

			// The uid joins instance id, sid, id1 and id2; two rows for the same session and lock
			// resource share a uid, and the searches return the first.
			ret.put("uid", arr[COL_INSTID] + "." + arr[COL_SID] + "_" + arr[15] + "_" + arr[16]);
			m_nodeValue = "okNode";
		}
		catch(Exception e)
		{
			logStackTrace(e);
			m_nodeValue =  "errNode";
		}
		return ret;
	}

	/**
	* Returns the url for the instance lock page.
	*/
	private String getInstLockURL(String instName)
	{
		// Builds a link to the per-instance lock page set to BlockingLocks, with the target
		// written as target name, _[INST] and instance name; URLUtil joins the params onto the
		// context path.
		String url = "/console/database/em2go/instance/lock";
		Hashtable params = new Hashtable();
		params.put("event", "doLoad");
		params.put("target", getTargetName() + "_[INST]" + instName);
		params.put("type", "oracle_database");
		params.put("viewBy", "BlockingLocks");
		return URLUtil.getURL(getContextPath() + url, params, null, true);
	}

	/**
	* Returns the url for the object detail page.
	*/
	public String getObjectURL(int objType, String ownerName, String objName)
	{
		String url = null;
		// Only type codes 1, 2, 4 to 9, 11, 12, 28, 29, 47 and 48 pass this test; others,
		// including -1 from an unreadable code, give null. Codes 1, 2, 4 to 9 and 12 take their
		// name from objectTypes, for example 7 gives PROCEDURE, while 11, 28, 29 and 47 use
		// PACKAGE_BODY, JAVASOURCE, JAVACLASS and RESOURCE_PLAN.
		if(objType > 0 && objType != 3 && objType != 10 && (objType < 13 || objType > 27) && (objType < 30 || objType > 46) && objType <= 48)
		{
			String objectType = "";

			if(objType >= 1 && objType <= 2 || objType >= 4 && objType <= 9 || objType == 12)
				objectType = objectTypes[objType];
			else if(objType == 11)
				objectType = "PACKAGE_BODY";
			else if(objType == 19 || objType == 34)
				objectType = "TABLE";
			else if(objType == 20 || objType == 35)
				objectType = "INDEX";
			else if(objType == 28)
				objectType = "JAVASOURCE";
			else if(objType == 29)
				objectType = "JAVACLASS";
			else if(objType == 47)
				objectType = "RESOURCE_PLAN";

			url = LinkingUtil.getObjectURL(
					"view",
					ownerName,
					objName,
					objectType,
					getContextPath(),
					getCancelURL(),
					getTargetName(),
					"oracle_database"
					);
		}
		return url;
	}

	/**
	* Returns the URL to execute when the 'Cancel' button is clicked.
	*/
	protected String getCancelURL()
	{
		// Built by LinkingUtil from the context path, target name and type, and passed into each
		// object link.
		return LinkingUtil.getBlockingLocksURLforCancel(getContextPath(), getTargetName(), getTargetType());
	}

	public int getColumnCount()
	{
		// columnTypes, sortingStatus and columnNames are parallel 14-entry arrays indexed by table
		// column, so col must be 0 to 13 in these lookups.
		return columnTypes.length;
	}

	public int getColumnType(int col)
	{
		return columnTypes[col];
	}

	public String[] getColumnNames()
	{
		// Each column key is looked up in the DBMsg bundle for the current locale; a missing key
		// makes getString throw MissingResourceException.
		ResourceBundle rb = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
		String[] header = new String[columnNames.length];
		for(int i = 0; i < columnNames.length; i++)
		{
			header[i] = rb.getString(columnNames[i]);
		}
		return header;
	}

	public int getColumnSortingStatus(int col)
	{
		return sortingStatus[col];
	}

	public int getRowCount()
	{
		// Counts displayed rows, which exclude filtered rows and waiters with no matching blocker;
		// before init the list is null and the count is 0.
		return m_otopLocks == null ? 0 : m_otopLocks.size();
	}

	/**
	 * The type name of an object type code; an unknown code gives "". The bound keeps the lookup
	 * inside objectTypes, so index 53 is never used.
	 */
	private static String getObjectTypeName(int objType)
	{
		return (objType >= 0 && objType < 53) ? objectTypes[objType] : "";
	}

	public Object getDataAt(int row, int col)
	{
		// Table columns map to row indices through the COL_ constants, so table column 2 reads the
		// sid at row index 4. Any failure, such as a row out of range or a null field, returns
		// null instead of throwing.
		try
		{
			// table columns follow the order of columnNames
			if(col == 0)
				return new String(((String[])m_otopLocks.get(row))[COL_USERNAME]);
			if(col == 1)
				return new String(((String[])m_otopLocks.get(row))[COL_NUMBLOCKED]);
			if(col == 2)
				return new String(((String[])m_otopLocks.get(row))[COL_SID]);
			if(col == 3)
				return new String(((String[])m_otopLocks.get(row))[COL_SERIALNUMBER]);
			if(col == 4)
				return new String(((String[])m_otopLocks.get(row))[COL_SERVERPID]);
			if(col == 5)
			{
				String hash = new String(((String[])m_otopLocks.get(row))[COL_SQLHASH]);
				// A 0 hash shows blank, matching createNode.
				if("0".equals(hash))
					hash = "";
				return hash;
			}
			if(col == 6)
				return new String(((String[])m_otopLocks.get(row))[COL_LOCKTYPE]);
			if(col == 7)
				return new String(((String[])m_otopLocks.get(row))[COL_MODEHELD]);
			if(col == 8)
				return new String(((String[])m_otopLocks.get(row))[COL_MODEREQUESTED]);
			if(col == 9)
			{
				// A numeric code gets the type name that createNode shows (an unknown code is
				// blank); a value that is already a type name is shown as it is.
				String typeName = ((String[])m_otopLocks.get(row))[COL_OBJECTTYPE];
				try
				{
					int objType = Integer.parseInt(typeName);
					typeName = getObjectTypeName(objType);
				}
				catch(NumberFormatException e)
				{	}
				return new String(typeName);
			}
			if(col == 10)
				return new String(((String[])m_otopLocks.get(row))[COL_OBJECTOWNER]);
			if(col == 11)
				return new String(((String[])m_otopLocks.get(row))[COL_OBJECTNAME]);
			if(col == 12)
				return new String(((String[])m_otopLocks.get(row))[COL_WAITROWID]);
			if(col == 13)
				return new String(((String[])m_otopLocks.get(row))[COL_CTIME]);
			// Columns past 13 read the row index equal to the column number.
			return new String(((String[])m_otopLocks.get(row))[col]);
		}
		catch(Exception e)
		{
			return null;
		}
	}

	/**
	  * Sets the value of the column in the given row and column to the input.
	  */
	public void setDataAt(int row, int col, Object obj)
	{
		((String[])m_otopLocks.get(row))[col] = (String)obj;
	}

	public String[] getObjectAt(int row)
	{
		// Returns the live row array shared with m_topLocks, so a change through it or setDataAt
		// shows in both lists.
		return (String[])m_otopLocks.get(row);
	}

	public boolean isReadOnly(int row, int col)
	{
		return true;
	}

	public boolean isColumnHidden(int col)
	{
		return false;
	}

	public static java.util.ArrayList getArrayListResultSet(MetricResult result)
	{
		// Converts each metric value row to a String array. The width comes from the first row and
		// is used for every row, so a shorter later row throws from elementAt and a longer one is
		// cut. A null MetricValue becomes an empty string; a null result or row vector gives null,
		// and zero rows gives an empty list.
		if(result == null)
		{
			return null;
		}
		ValueRow r = null;
		Vector vr = null;
		ArrayList arr = new ArrayList();
		vr = result.getValueRows();
		if(vr == null)
			return null;
		int size = vr.size();
		Vector values = null;
		String[] temp = null;
		int l = -1;
		for(int i = 0; i < size; i++)
		{
			r = (ValueRow)(vr.elementAt(i));
			values = r.getValues();
			if(l == -1)
			{
				l = values.size();
			}
			temp = new String[l];
			for(int j = 0; j < l; j++)
			{
				MetricValue v = (MetricValue)values.elementAt(j);
				if(v != null)
					temp[j] = v.getContents();
				else
					temp[j] = "";
			}
			arr.add(temp);
		}
		return arr;
	}

	/**
	 * Row editing and sorting do nothing; the row set changes only through init and switchType,
	 * and its order comes from RowComparator and the tree build.
	 */
	public void addRows(int count)
	{
	}

	public void insertRowAt(int row)
	{
	}

	public void removeRowAt(int row)
	{
	}

	public void removeAllRows()
	{
	}

	public void moveRow(int from, int to)
	{
	}

	public void sort(int col, boolean ascending)
	{
	}

	public int getMaximumLength(int col)
	{
		// Every column reports a fixed maximum length of 30.
		return 30;
	}

	public DateFormat getDateFormat(int col)
	{
		return null;
	}

	public String[] getEnumValues(int col)
	{
		return null;
	}

	/**
	 * Lock type codes passed to init and switchType; getViewBy, getMetricName and getCondition
	 * branch on them.
	 */
	private static final int USER_LOCKS = 1;
	private static final int BLOCKING_LOCKS = 2;
	private static final int ALL_LOCKS = 3;
	private static final int SESSION_LOCKS = 4;
	/**
	 * Metric rows sorted by sid and not filtered, each a String array indexed by the COL_
	 * constants.
	 */
	private ArrayList m_topLocks = null;
	/**
	 * Rows in display order, each top-level row followed by its waiters; the arrays are the same
	 * objects held in m_topLocks.
	 */
	private ArrayList m_otopLocks = null;
	private ArrayList m_otopSids = null;
	private EMConnection m_conn = null;
	private int m_type = USER_LOCKS;
	private int m_lockType;
	private LocksEm2goUIDataSource m_locksUI = null;
	private DataObject m_rootNode = null;
	private String m_nodeValue = null;
	private String m_errMsg = null;
	private boolean m_is10iOrHigher = false;
	/**
	 * Loaded at construction and again in each init with the locale current then.
	 */
	protected ResourceBundle rb_DBMsg = ResourceBundle.getBundle(DBMsg.class.getName(), getLocale());
	private Date m_dateCollected = null;
	private boolean m_hasAllLocks = false;
	private boolean dashSet = false;
	private int columnTypes[] = {
			0, 	//	LOCK_USERNAME
			0, 	//	LOCK_NUM_BLOCKED
			100, 	//	LOCK_SID
			0,	//	LOCK_SERIAL_NUMBER
			0,	//	LOCK_SERVER_PID
			100,	//	SQL_HASH
			0,	//	LOCK_LOCK_TYPE
			0,	//	LOCK_MODE_HELD
			0,	//	LOCK_MODE_REQUESTED
			0,	//	LOCK_OBJECT_TYPE
			0,	//	LOCK_OBJECT_OWNER
			0,	//	LOCK_OBJECT_NAME
			0,	//	LOCK_WAIT_ROW_ID
			0	//	TIME_IN_MODE
	};
	private int sortingStatus[] = {
			1,    //	LOCK_USERNAME
			1,    //	LOCK_NUM_BLOCKED
			1,    //	LOCK_SID
			1,    //	LOCK_SERIAL_NUMBER
			1,    //	LOCK_SERVER_PID
			1,    //	SQL_HASH
			1,    //	LOCK_LOCK_TYPE
			1,    //	LOCK_MODE_HELD
			1,    //	LOCK_MODE_REQUESTED
			1,    //	LOCK_OBJECT_TYPE
			1,    //	LOCK_OBJECT_OWNER
			1,    //	LOCK_OBJECT_NAME
			1,    //	LOCK_WAIT_ROW_ID
			1     //	TIME_IN_MODE
	};
	private String columnNames[] = {
			"LOCK_USERNAME",
			"LOCK_NUM_BLOCKED", 
			"LOCK_SID", 
			"LOCK_SERIAL_NUMBER",
			"LOCK_SERVER_PID",
			"SQL_HASH", 
			"LOCK_LOCK_TYPE",
			"LOCK_MODE_HELD", 
			"LOCK_MODE_REQUESTED",
			"LOCK_OBJECT_TYPE",
			"LOCK_OBJECT_OWNER",
			"LOCK_OBJECT_NAME",
			"LOCK_WAIT_ROW_ID", 
			"TIME_IN_MODE"
	};
	private boolean m_isEm2goApp = true;
	/**
	 * Indexed by object type code 0 to 53; blank entries are codes with no name, and both
	 * getObjectTypeName and getObjectURL read it.
	 */
	public static final String objectTypes[] = {
			"NEXT OBJECT",	//	0
			"INDEX",	//	1
			"TABLE",	//	2
			"CLUSTER",	//	3
			"VIEW",	//	4
			"SYNONYM",	//	5
			"SEQUENCE",	//	6
			"PROCEDURE",	//	7
			"FUNCTION",	//	8
			"PACKAGE",	//	9
			"",	//	10
			"PACKAGE BODY",	//	11
			"TRIGGER",	//	12
			"TYPE",	//	13
			"TYPE BODY",	//	14
			"",	//	15
			"",	//	16
			"",	//	17
			"",	//	18
			"TABLE PARTITION",	//	19
			"INDEX PARTITION",	//	20
			"",	//	21
			"LIBRARY",	//	22
			"DIRECTORY",	//	23
			"QUEUE",	//	24
			"",	//	25
			"",	//	26
			"",	//	27
			"JAVA SOURCE",	//	28
			"JAVA CLASS",	//	29
			"JAVA RESOURCE",	//	30
			"",	//	31
			"INDEXTYPE",	//	32
			"OPERATOR",	//	33
			"TABLE SUBPARTITION",	//	34
			"INDEX SUBPARTITION",	//	35
			"",	//	36
			"",	//	37
			"",	//	38
			"LOB PARTITION",	//	39
			"LOB SUBPARTITION",	//	40
			"",	//	41
			"",	//	42
			"DIMENSION",	//	43
			"CONTEXT",	//	44
			"",	//	45
			"",	//	46
			"RESOURCE PLAN",	//	47
			"CONSUMER GROUP",	//	48
			"",	//	49
			"",	//	50
			"SUBSCRIPTION",	//	51
			"LOCATION",	//	52
			"UNDEFINED"	//	53
	};
	/**
	 * Positions of fields within each metric row array; COL_BLOCKINGSID holds -1 for a row not
	 * waiting on another session.
	 */
	public static final int COL_USERNAME = 3;
	public static final int COL_SID = 4;
	public static final int COL_SERIALNUMBER = 6;
	public static final int COL_SQLHASH = 19;
	public static final int COL_SQL_ADDRESS = 20;
	public static final int COL_LOCKTYPE = 8;
	public static final int COL_MODEHELD = 9;
	public static final int COL_MODEREQUESTED = 10;
	public static final int COL_OBJECTNAME = 11;
	public static final int COL_OBJECTTYPE = 14;
	public static final int COL_OBJECTOWNER = 13;
	public static final int COL_WAITROWID = 12;
	public static final int COL_NUMBLOCKED = 5;
	public static final int COL_CTIME = 18;
	public static final int COL_SERVERPID = 7;
	public static final int COL_ID1 = 15;
	public static final int COL_ID2 = 16;
	public static final int COL_BLOCKINGSID = 17;
	public static final int COL_ICONTEXT = 2;
	public static final int COL_INSTID = 21;
	public static final int COL_BLOCKING_INSTID = 22;
	private static final String USER_TX = "TX";
	private static final String USER_TM = "TM";
	private static final String USER_UL = "UL";
	private static final String ALL_USER_LOCKS = "userLocks";
	private static final String ALL_BLOCKING_LOCKS = "blockingLocks";
	private static final String ALL_SESSION_LOCKS = "sessionLocks";
	private static final String ALL_ALL_LOCKS = "allLocks";
	/**
	 * RowComparator logs here when a sid is not a number.
	 */
	private static Category s_log = Category.getInstance("em.db.perf.locks.em2go");

	class RowComparator implements Comparator
	{
		public RowComparator()
		{
		}

		public boolean equals(Object obj)
		{
			return true;
		}

		public int compare(Object arg1, Object arg2)
		{
			// Orders rows by sid as integers, so 9 sorts before 12; if either sid is not a number
			// it falls back to string order, where 12 sorts before 9, and logs the exception.
			int comp = -1;
			String[] row1 = (String[])arg1;
			String[] row2 = (String[])arg2;
			String sid1 = row1[COL_SID];
			String sid2 = row2[COL_SID];
			try
			{
				Integer intObj1 = new Integer(sid1);
				Integer intObj2 = new Integer(sid2);
				comp = intObj1.compareTo(intObj2);
			}
			catch(Exception e)
			{
				comp = sid1.compareTo(sid2);
				s_log.error(e,e);
			}
			return comp;
		}
	}
}
