/*
 * Builds the data behind a database lock page. An init method fetches one lock metric for the
 * target, turns its value rows into string arrays, sorts them by session id and builds a two-level
 * tree of lock nodes that the page reads through getters. Top-level nodes are sessions not waiting
 * on anyone, and each blocked lock hangs under the holder whose sid, id1 and id2 it matches. The
 * lock type set at init, and later by switchType, decides which rows pass the filter, the header
 * text and the view name. Rows, tree root and status string are instance state, so init must run
 * before the tree getters or URL lookups.
 */
package oracle.sysman.emo.perf.bean.lock;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class TopLock extends DBMonitoringObject
{
	/**
	 * Shared by every instance and by the inner RowComparator.
	 */
	private static Category s_log = Category.getInstance("em.db.perf.locks");

	/**
	 * Rows from the last metric fetch, each a String[] read through the COL_ positions; null until
	 * an init fetch succeeds or when the metric returned no rows vector.
	 */
	private ArrayList m_topLocks = null;
	/**
	 * One of the lock view codes below; read by the row filter, the header text and the view name.
	 */
	private int m_lockType;
	/**
	 * Root of the lock tree; checkEmptyList sets it to null when the root has no child nodes.
	 */
	private DataObject m_rootNode = null;
	/**
	 * Holds okNode or errNode as left by the most recent createNode call, so it reflects only the
	 * last node built.
	 */
	private String m_nodeValue = null;
	private String m_errMsg = null;
	private boolean m_is10iOrHigher = false;
	private Date m_dateCollected = null;
	private boolean m_hasAllLocks = false;
	
	/**
	 * Lock view codes; ALL_LOCKS is 3 and MOST_LOCKS is 5, so they are not in numeric order. An
	 * unrecognised code takes the ALL_LOCKS branch in getMetricName and getViewByChoice.
	 */
	private static final int USER_LOCKS = 1;
	private static final int BLOCKING_LOCKS = 2;
	private static final int MOST_LOCKS = 5;
	private static final int ALL_LOCKS = 3;
	private static final int SESSION_LOCKS = 4;

	/**
	 * Resolved at construction with the current locale; classForName turns a missing class into an
	 * unchecked error, so construction fails instead of leaving the bundle null. Both data-loading
	 * init methods load it again.
	 */
	protected ResourceBundle rb_DBMsg = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(),getLocale());

	/**
	 * Positions of fields inside each row array from getArrayListResultSet; getLocksData and
	 * getCondition use the raw numbers 2, 5, 8, 15, 16 and 17 for the icon, blocked count, lock
	 * type, id1, id2 and blocking SID.
	 */
	public static final int COL_ICONTEXT       = 2;
	public static final int COL_USERNAME       = 3;
	public static final int COL_SID            = 4;
	public static final int COL_NUMBLOCKED     = 5;
	public static final int COL_SERIALNUMBER   = 6;
	public static final int COL_SERVERPID      = 7;
	public static final int COL_LOCKTYPE       = 8;
	public static final int COL_MODEHELD       = 9;
	public static final int COL_MODEREQUESTED  = 10;
	public static final int COL_OBJECTNAME     = 11;
	public static final int COL_WAITROWID      = 12;
	public static final int COL_OBJECTOWNER    = 13;
	public static final int COL_OBJECTTYPE     = 14;
	public static final int COL_ID1            = 15;
	public static final int COL_ID2            = 16;
	public static final int COL_BLOCKINGSID    = 17;
    public static final int COL_CTIME          = 18;
    public static final int COL_SQLHASH        = 19;
    public static final int COL_SQL_ADDRESS    = 20;
	public static final int COL_INSTID         = 21;
	public static final int COL_BLOCKING_INSTID= 22;


	/*
	**   OBJECT_TYPES
	**   object type names, indexed by object type number
	*/
	public static final String objectTypes[] =  {"NEXT OBJECT","INDEX","TABLE","CLUSTER",
												"VIEW","SYNONYM","SEQUENCE",
												"PROCEDURE","FUNCTION","PACKAGE",
												"","PACKAGE BODY","TRIGGER",
												"TYPE","TYPE BODY","","","","",
												"TABLE PARTITION","INDEX PARTITION","",
												"LIBRARY","DIRECTORY","QUEUE",
												"","","","JAVA SOURCE","JAVA CLASS",
												"JAVA RESOURCE","","INDEXTYPE",
												"OPERATOR","TABLE SUBPARTITION",
												"INDEX SUBPARTITION","","","","LOB PARTITION",
												"LOB SUBPARTITION","","","DIMENSION",
												"CONTEXT","","","RESOURCE PLAN",
												"CONSUMER GROUP","","","SUBSCRIPTION",
												"LOCATION","UNDEFINED"};

	public String getHeader()
	{
		// MOST_LOCKS and ALL_LOCKS both reach the last branch, where the key depends on
		// showInstName; with the false default here they show the ALL_INSTANCE_LOCKS text.
		if (m_lockType == USER_LOCKS)
			return rb_DBMsg.getString("USER_LOCKS");
		else if (m_lockType == BLOCKING_LOCKS)
			return rb_DBMsg.getString("BLOCKING_LOCKS");
		else if (m_lockType == SESSION_LOCKS)
			return rb_DBMsg.getString("SESSION_LOCKS");
		else
		{
			if (showInstName())
			{
				return rb_DBMsg.getString("ALL_LOCKS");
			}
			else
			{
				return rb_DBMsg.getString("ALL_INSTANCE_LOCKS");
			}
		}
	}

	public String getPageHeader()
	{
		if (showInstName())
			return rb_DBMsg.getString("database/instance/lock");
		else
			return rb_DBMsg.getString("INSTANCE_LOCKS");
	}

	public String getViewByChoice()
	{
		if (m_lockType == USER_LOCKS)
			return "userLocks";
		else if (m_lockType == BLOCKING_LOCKS)
			return "blockingLocks";
		else if (m_lockType == SESSION_LOCKS)
			return "sessionLocks";
		else if (m_lockType == MOST_LOCKS)
			return "mostLocks";
		else
			return "allLocks";
	}

	/**
	 * Does nothing; after this overload alone m_topLocks and m_rootNode stay null.
	 */
	public void init(EMConnection dbCon) throws SQLException
	{
		
	}

	public void init(EMConnection dbCon, int rootWhat) throws SQLException
	{
		getBajaContext();

		// The lock type and version flag must be set before getNodeValue, because the row filter
		// and createNode's choice of SQL link read them.
		m_lockType = rootWhat;
		m_dateCollected = new Date();
		rb_DBMsg = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(),getLocale());

		// Picks the SQL id column label and the 10g SQL link builder over the hash-based ones.
		m_is10iOrHigher = dbCon.isVersionEqualOrHigher("10");

		try
		{
			MetricResult pr = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getMetricName(rootWhat));
			
			// A null metric result or rows vector gives null here, and the tree is then only the
			// root, which checkEmptyList turns into null.
			m_topLocks = getArrayListResultSet(pr);
			if (m_topLocks != null)
				Collections.sort(m_topLocks, new RowComparator());  

			/**
			**   setup lock tree data
			**/
			getNodeValue();
			// Only ever set to true here; no shown code clears it.
			if (rootWhat == ALL_LOCKS)
			{
				m_hasAllLocks = true;
			}
		}
		catch(Exception e)
		{
			// Any failure in the fetch or tree build is logged, not thrown, so m_topLocks and
			// m_rootNode keep whatever they held before.
			logStackTrace(e);
		}
	}

	public void init(EMConnection dbCon, int sid, int instId) throws SQLException
	{
		getBajaContext();

		// Forces the session view and asks for the metric of the given instance id; the sort and
		// tree build then run as in the other init.
		m_lockType = SESSION_LOCKS;
		m_dateCollected = new Date();
		rb_DBMsg = ResourceBundle.getBundle(classForName("oracle.sysman.db.rsc.inst.DBMsg").getName(),getLocale());

		m_is10iOrHigher = dbCon.isVersionEqualOrHigher("10");

		try
		{
			MetricResult pr = DBUtil.getMetricResult(getServletRequest(), getTargetName(), getTargetType(), getMetricName(m_lockType), new Integer(instId));
			
			m_topLocks = getArrayListResultSet(pr);
			if (m_topLocks != null)
				Collections.sort(m_topLocks, new RowComparator());  

			/**
			**   setup lock tree data
			 **/
			getNodeValue();
		}
		catch(Exception e)
		{
			logStackTrace(e);
		}
	}

	public Date getDateCollected()
	{
		return m_dateCollected;
	}

	public boolean getHasAllLocks()
	{
		return m_hasAllLocks;
	}

	protected String getMetricName(int lockType)
	{
		// Maps a view code to its metric name, e.g. 5 gives MOST_LOCKS and an unknown 0 gives
		// ALL_LOCKS.
		String lockName = ""; 
		if  (lockType == BLOCKING_LOCKS)
		{
			lockName = "BLOCKING_LOCKS";
		}
		else if (lockType == SESSION_LOCKS)
		{
			lockName = "SESSION_LOCKS";
		} 
		else if (lockType == USER_LOCKS)
		{
			lockName = "USER_LOCKS";
		}
		else if (lockType == MOST_LOCKS)
		{
			lockName = "MOST_LOCKS";
		}
		else //All locks (lockType == ALL_LOCKS) or default
		{
			lockName = "ALL_LOCKS";
		}
		return lockName;
	}
	/**
	**  switch the lock view type and rebuild the lock tree
	**/
	public void switchType(int lockType)
	{
		// Rebuilds the tree from the rows already fetched, with no new metric fetch; switching
		// from ALL_LOCKS to USER_LOCKS just filters the same rows down to TX, TM and UL locks.
		m_lockType = lockType;

		getNodeValue();
	}

	public String getNodeValue()
	{
		// Rebuilds the whole tree on every call, so calling this getter replaces m_rootNode.
		m_rootNode = getLocksData();
		checkEmptyList();
		return m_nodeValue;
	}

	public void checkEmptyList()
	{
		// getLocksData always returns the root, since its synthetic row has a non-null SID, so
		// m_rootNode is non-null here; a root with no children becomes null so getTreeData reports
		// an empty view.
		GenDataObjectList theList = (GenDataObjectList) m_rootNode.selectValue(null, "nodes");
		if (theList == null || theList.getMax() == 0)
			m_rootNode = null;
	}

	public String getErrorMessage()
	{
		return m_errMsg;
	}

	// true if the database version is 10 or higher
	public boolean getIs10iOrHigher()
	{
		return m_is10iOrHigher;
	}

	protected boolean showInstName()
	{
		// Default for a single instance; an override returning true switches the header keys,
		// fills the instance column and builds session and SQL links against the per-instance
		// target.
		return false;
	}

	public boolean getShowInstName()
	{
		return showInstName();
	}

	public boolean getIsInstanceLevel()
	{
		return !getShowInstName();
	}

	/**
	**    This method provides the data for headers of the Current Locks table.
	**  The format data for the columns is provided by getColumnFormatData().
	**/
	public DataObjectList getColumnHeaderData()
	{
		// Fourteen headers in display order; they pair with getColumnFormatData by position, so
		// both lists must change together.
		GenDataObjectList theList = new GenDataObjectList(false);
		DictionaryData curData = null;

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_NUM_BLOCKED"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("INSTANCE_NAME"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_SID"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_SERIAL_NUMBER"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_SERVER_PID"));
		theList.addItem(curData);

		curData = new DictionaryData();
		// Label follows the same version test createNode uses to pick the SQL link builder.
		if(getIs10iOrHigher())
			curData.put("text", rb_DBMsg.getString("SQL_ID"));
		else
			curData.put("text", rb_DBMsg.getString("SQL_HASH"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_LOCK_TYPE"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_MODE_HELD"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_MODE_REQUESTED"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_OBJECT_TYPE"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_OBJECT_OWNER"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_OBJECT_NAME"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("LOCK_WAIT_ROW_ID"));
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("text", rb_DBMsg.getString("TIME_IN_MODE"));
		theList.addItem(curData);

		return theList;
	}

	public DataObjectList getColumnFormatData()
	{
		GenDataObjectList theList = new GenDataObjectList(false);

    	DictionaryData curData = null;

		// Only the first column (blocked count) and the last (time in mode) are numeric; the
		// twelve between are text.
		curData = new DictionaryData();
		curData.put("columnDataFormat","numberFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","textFormat");
		theList.addItem(curData);

		curData = new DictionaryData();
		curData.put("columnDataFormat","numberFormat");
		theList.addItem(curData);

		return theList;
	}

    public DataObject getTreeData()
    {
		// Null when the view has no lock rows or no tree was built.
		return m_rootNode;
    }

	/*
	**  get object URL of a selected node.
	**  url is constructed base on DictionaryData object.
	*/
	public String getObjectURL(DictionaryData parent)
	{
		String url = null;
		int type = -1;
		String owner = "";
		String name = "";

		try {
			// Reads back the keys createNode stored; if objType is missing or not a number, type
			// stays -1 and the int overload returns null.
			type = Integer.parseInt((String) parent.selectValue(null, "objType"));
			name = (String) parent.selectValue(null, "objectName");
			owner = (String) parent.selectValue(null, "objectOwner");
		} catch (Exception e) {
			logStackTrace(e);
		}
		url = getObjectURL(type, owner, name);
		return url;
	}

	public String getObjectURLAt(String theUID)
	{
		String url=null;
		String uid = "";
		// Searches the root's children and their children, the only two levels getLocksData
		// builds, and returns the object URL of the first node with that uid or null; needs a
		// non-null tree.
		GenDataObjectList theList = (GenDataObjectList) m_rootNode.selectValue(null, "nodes");

		for (int i = 0; i < theList.getMax(); i++) {
			DictionaryData theData = (DictionaryData) theList.getItem(i);
			uid = (String) theData.selectValue(null, "uid");
			if (uid.equals(theUID)) {
				url = getObjectURL(theData);
				return url;
			}
			GenDataObjectList subList = (GenDataObjectList)theData.selectValue(null, "nodes");
			for (int j = 0; j < subList.getMax(); j++) {
				String rvalue[] = new String[4];
				DictionaryData theSubData = (DictionaryData) subList.getItem(j);
				uid = (String) theSubData.selectValue(null, "uid");
				if (uid.equals(theUID)) {
					url = getObjectURL(theSubData);
					return url;
				}
			}
		}
		return url;
	}

	public String getSqlURLAt(String theUID)
	{
		String url=null;
		String uid = "";
		// Same two-level uid search as getObjectURLAt; nodes whose SQL hash was empty carry no
		// sqlDetailURL, so they give null.
		GenDataObjectList theList = (GenDataObjectList) m_rootNode.selectValue(null, "nodes");

		for (int i = 0; i < theList.getMax(); i++) {
			DictionaryData theData = (DictionaryData) theList.getItem(i);
			uid = (String) theData.selectValue(null, "uid");
			if (uid.equals(theUID)) {
				url = (String) theData.selectValue(null, "sqlDetailURL");
				return url;
			}
			GenDataObjectList subList = (GenDataObjectList)theData.selectValue(null, "nodes");
			for (int j = 0; j < subList.getMax(); j++) {
				DictionaryData theSubData = (DictionaryData) subList.getItem(j);
				uid = (String) theSubData.selectValue(null, "uid");
				if (uid.equals(theUID)) {
					url = (String) theSubData.selectValue(null, "sqlDetailURL");
					return url;
				}
			}
		}
		return url;
	}

	/**
	** 
	**   Create tree data model for lock tree
	**      rows of m_topLocks - table row data (one database lock each)
	*/
	private DataObject getLocksData()
	{
		// The root comes from a synthetic 23-entry row whose username column holds the header text
		// and whose SID is empty; it is marked expanded and disabled.
		DictionaryData theData = null;
		DictionaryData newData = null;
		GenDataObjectList theList = null;
		String theSID = "";
		String theBlkSID = "";
		String theID1 = "";
		String theID2 = "";

		/**
		**  Create the root node 
		**/
		theData = createNode(new String[]{"","","images/smallBlank.gif",getHeader(),
										  "","","","","","","","","","","","","-1","","","","","",""},"expanded", true);
		// With no rows the root is returned alone, and checkEmptyList then nulls it.
		if (m_topLocks ==  null)
		{
			return theData;
		}
		
		/**
		** We need an array list to hold blocked locks before blocking locks
		** can be processed
		**/

		ArrayList list = new ArrayList();

		for (int i = 0; i < m_topLocks.size(); i++) 
		{
			if (getCondition((String[])m_topLocks.get(i))) 
			{
				// A blocking SID of -1 means the row waits on no one, so it becomes a top-level
				// node.
				if (((String[])m_topLocks.get(i))[17].equals("-1")) 
				{
					// A positive blocked count makes the node expandable, since blocked rows are
					// attached to it only in the second pass; a non-numeric count throws
					// NumberFormatException out of this method.
					if (Integer.parseInt(((String[])m_topLocks.get(i))[5]) > 0) 
					{
						// level 1, blocking locks, has children even though initial data does not
						// indicate that.
						newData = createNode((String[])m_topLocks.get(i), "expanded", false);

					} 
					else 
					{
						newData = createNode((String[])m_topLocks.get(i), "no", false);
					}

					addChildToParent(theData, newData);

				} 
				else 
				{
					/**
					**  Add blocked locks to list.  They will be 
					**  processed after all blocking lock
					**  nodes are added
					**/
					list.add(m_topLocks.get(i));
				}
			}
		}

		/**
		**   Attach each blocked lock to its blocking lock node
		**/

		for (int i = 0; i < list.size(); i++) 
		{
			// Each blocked row goes under the first top-level node whose sid equals its blocking
			// SID and whose id1 and id2 match; e.g. a row with blocking SID 42 and ids 65539 and
			// 1234 joins node sid 42 with the same ids. Rows with no match are dropped, and
			// blocked rows never become parents, so the tree stays two levels deep.
			theList = (GenDataObjectList) theData.selectValue(null, "nodes");
			for (int j = 0; j < theList.getMax(); j++) 
			{
				DictionaryData theParent = (DictionaryData) theList.getItem(j);

				theBlkSID = ((String[])list.get(i))[17];

				theID1 = ((String[])list.get(i))[15];
				theID2 = ((String[])list.get(i))[16];

				theSID = (String) theParent.selectValue(null, "sid");

				if (theBlkSID.equals(theSID)
					&& theID1.equals((String) theParent.selectValue(null, "id1"))
					&& theID2.equals((String) theParent.selectValue(null, "id2")))
				{
					newData = createNode((String[])list.get(i), "no", false);
					addChildToParent(theParent, newData);
					break;
				}
			}
		}

		return theData;
	}

	private boolean getCondition(String values[])
	{
		// ALL_LOCKS and SESSION_LOCKS keep every row; MOST_LOCKS drops MR lock types; USER_LOCKS
		// keeps only TX, TM and UL.
		if  (m_lockType == ALL_LOCKS)
		{
			return true;
		} 
		else if (m_lockType == MOST_LOCKS)
		{
			// return not Media Recovery(MR) locks
			return !("MR".equals(values[8]));
		}
		else if (m_lockType == USER_LOCKS)
		{
			return ("TX".equals(values[8]) || "TM".equals(values[8]) || "UL".equals(values[8]));
		}
		else if (m_lockType == SESSION_LOCKS)
		{
			return true;
		}
		else //blocking locks
		{
			// BLOCKING_LOCKS, and any code not matched above, drops rows whose icon column is the
			// DbLocker image.
			return !(values[2].equals("images/DbLocker.gif")); 
		}    	    
	}

	private void addChildToParent(DictionaryData parent, DictionaryData child)
	{
		// createNode always stores a nodes list, so the child is appended to the parent's own list
		// in place.
		GenDataObjectList subList =
			(GenDataObjectList) parent.selectValue(null, "nodes");

		if (subList == null)
			subList = new GenDataObjectList(false);
		subList.addItem(child);
	}

	private DictionaryData createNode(String values[], String expanded, boolean disabled)
	{
		DictionaryData theData = new DictionaryData();

		// A row with no SID yields null instead of a node.
		if (values == null || values[COL_SID] == null)
			return null;

		try 
		{
			theData.put("username",values[COL_USERNAME]);

			String sid = values[COL_SID];
			String instName = values[COL_INSTID];
			String sn = values[COL_SERIALNUMBER];

			// The per-instance target is the target name plus _[INST] plus the instance column,
			// resolved through RacTargetUtil.
			if (showInstName())
			{
				theData.put("sid", sid);
				theData.put("instname", instName);
				theData.put("sidURL", 
							LinkingUtil.getSessionDetailsURL(getContextPath(),sid, sn, 
							 	RacTargetUtil.getRacInstTargetName(
										getServletContext(), getServletRequest(),
										(getTargetName()+"_[INST]"+instName),"oracle_database"),"oracle_database"));
			} 
			else
			{
				theData.put("instname", "");
				theData.put("sid", sid);
				theData.put("sidURL", 
					    LinkingUtil.getSessionDetailsURL(getContextPath(),
						                                 sid,
						                                 sn,
						                                 getTargetName(),
						                                 getTargetType()));
			}
			theData.put("numBlocked",values[COL_NUMBLOCKED]);
			theData.put("serialNumber",values[COL_SERIALNUMBER]);
			theData.put("serverPID",values[COL_SERVERPID]);
			theData.put("lockType",values[COL_LOCKTYPE]);
			theData.put("modeHeld",values[COL_MODEHELD]);
			theData.put("modeRequested",values[COL_MODEREQUESTED]);

			// Missing object name, wait row id and owner are stored as empty strings.
			if (values[COL_OBJECTNAME] != null)
			{
				theData.put("objectName",values[COL_OBJECTNAME]);
			}
			else
			{
				theData.put("objectName","");
			}

			if (values[COL_WAITROWID] != null)
			{
				theData.put("waitRowId",values[COL_WAITROWID]);
			}
			else
			{
				theData.put("waitRowId","");
			}

			if (values[COL_OBJECTOWNER] != null)
			{
				theData.put("objectOwner",values[COL_OBJECTOWNER]);
			}
			else
			{
				theData.put("objectOwner","");
			} 

			int type = -1;
			// A numeric type is used as is; otherwise the name is looked up, e.g. TABLE gives 2
			// and an unknown name gives 53, the UNDEFINED index.
			try {
				// numeric object type
				type = Integer.parseInt(values[COL_OBJECTTYPE]);
			} catch (Exception ce) {
				// otherwise look up the object type by name
				type = getObjectType(values[COL_OBJECTTYPE]);
			}

			theData.put("objType", Integer.toString(type));

			String objType = "";
			// The upper bound leaves out the last entry, so type 53 gets an empty label.
			if (type >= 0 && type < 53)
				objType = objectTypes[type];

			theData.put("objectType", objType);

			theData.put("id1",values[COL_ID1]);
			theData.put("id2",values[COL_ID2]);

            theData.put("ctime",values[COL_CTIME]);

			// A null or 0 hash stores an empty sqlHash and no sqlDetailURL.
			String sqlHash = values[COL_SQLHASH];
			// a missing or zero hash means there is no SQL to link to
			if (sqlHash == null || "0".equals(sqlHash))
				sqlHash = "";

			theData.put("sqlHash", sqlHash);

			if(!"".equals(sqlHash)) {

				String targetName = getTargetName();

				if (showInstName()) {

					targetName = RacTargetUtil.getRacInstTargetName(getServletContext(),
										getServletRequest(),
										(getTargetName()+"_[INST]"+instName),
				 						"oracle_database");
				}				
				String url = null;

				// 10 and later link by SQL id alone; older versions also pass the username and SQL
				// address with the hash.
				if(m_is10iOrHigher)
					url = 
						LinkingUtil.getSQLDetailsURL10g(getContextPath(),
													targetName,
													"oracle_database",
													values[COL_SQLHASH],
													null,
													null,
													null,
													null,
													null,
													null,
													null,
													null);
				else
					url = 
						LinkingUtil.getRTSQLDetailsURLPre10g(getContextPath(),
															targetName,
															"oracle_database",											
															values[COL_USERNAME],
															values[COL_SQLHASH],
															values[COL_SQL_ADDRESS],
															null,
                    										null,
															"RT_MAN",
															null,
															null);

				theData.put("sqlDetailURL", url);
			}

			// Icon paths in the rows are relative, so the context path is prefixed.
			theData.put("iconText", getContextPath() + "/" + values[COL_ICONTEXT]);

			if (expanded != null)
				theData.put("expandable",expanded);

			// Every node gets an empty child list, which addChildToParent relies on.
			theData.put("nodes",new GenDataObjectList(false));

			theData.put("disabled",new Boolean(disabled));

			String objURL = getObjectURL(type, values[COL_OBJECTOWNER], values[COL_OBJECTNAME]);
			if (objURL != null)
				theData.put("objURL", objURL);
			// Key used by getObjectURLAt and getSqlURLAt, e.g. instance 1, SID 42, ids 65539 and
			// 1234 give 1.42_65539_1234.
			theData.put("uid", values[COL_INSTID]+"."+ values[COL_SID]+"_"+values[COL_ID1]+"_"+values[COL_ID2]);
				
			m_nodeValue = "okNode";
		} 
		catch (Exception e) 
		{
			logStackTrace(e);
			m_nodeValue = "errNode";
		}
		return theData;
	}

	private String getInstLockURL(String instName)
	{
		// Builds a link to the instance lock page for one instance, loaded with the BlockingLocks
		// view.
		String url = "/console/database/instance/lock";
		String instLevelName = "";
		Hashtable argTable = new Hashtable();

		argTable.put("event", "doLoad");

		instLevelName = RacTargetUtil.getRacInstTargetName(getServletContext(),
								getServletRequest(),
								(getTargetName()+"_[INST]"+instName),
				 				"oracle_database");

		argTable.put("target", instLevelName);
		argTable.put("type", "oracle_database");
		argTable.put("viewBy", "BlockingLocks"); 
		return URLUtil.getURL(getContextPath() + url, argTable, null, true);
	}

	public String getObjectURL(int type, String owner, String name)
	{
		String url = null;
		/*
		**   no link for unsupported object types
		*/
		if (type <= 0 || type == 3
			|| type == 10 || (type >= 13 && type <= 27)
			|| (type >= 30 && type <= 46) || type > 48)
			return null;

		String objectType = "";
		// Most linked types use their array name, while 11, 28, 29 and 47 get joined spellings,
		// e.g. 11 gives PACKAGE_BODY.
		if ((type >= 1 && type <= 2) || (type >= 4 && type <= 9)
			|| type == 12) {
			objectType = objectTypes[type];
		} else if (type == 11) {
			// PACKAGE BODY
			objectType = "PACKAGE_BODY";
		} else if (type == 19 || type == 34) {
			// TABLE PARTITION, TABLE SUB PART
			objectType = objectTypes[2];
		} else if (type == 20 || type == 35) {
			// INDEX PARTITION, INDEX SUB PART
			objectType = objectTypes[1];
		} else if (type == 28) {
			// JAVA SOURCE
			objectType = "JAVASOURCE";
		} else if (type == 29) {
			// JAVA CLASS
			objectType = "JAVACLASS";
		} else if (type == 47) {
			// RESOURCE PLAN
			objectType = "RESOURCE_PLAN";
		}

		// The cancel URL is passed so the object page can return to the blocking locks page.
		url = LinkingUtil.getObjectURL("view", owner, name, objectType,
									   getContextPath(), getCancelURL(),
									   getTargetName(), getTargetType());
		return url;
	}

	protected int getObjectType(String type)
	{
		// look up the type number by its name; unknown names map to the last entry
		for (int i = 0; i < objectTypes.length; i++)
			if (objectTypes[i].equals(type))
				return i;

		return objectTypes.length - 1;
	}

	protected String getCancelURL()
	{
		// Link back to the blocking locks page of this target.
		return LinkingUtil.getBlockingLocksURLforCancel(getContextPath(),
														getTargetName(),
														getTargetType());
	}



	public static ArrayList getArrayListResultSet(MetricResult resultSet)
	{
		// Returns null for a null result or rows vector, and an empty list when there are no rows.
		if(resultSet==null)
			return null;		

		Vector vValueRows = resultSet.getValueRows();

		ArrayList rows=new ArrayList();

		if(vValueRows==null) {
			return null;
		}

		int nRows = vValueRows.size();
		int nRow = 0;

		String[] row = null;
		int nCols=-1;
		int index=0;
		Object value=null;
		
		for (int i = 0; i < nRows; i++)
		{
			ValueRow nextElem = (ValueRow)vValueRows.elementAt(i);

			Vector vValues = nextElem.getValues();

			// The first row fixes the column count; later rows are read only up to that count, so
			// extra values are ignored.
			if(nCols==-1)
			{
				nCols=vValues.size();
			}

			row=new String[nCols];

			for(int j=0;j<nCols;j++)
			{
				MetricValue mValue = null;
				mValue = (MetricValue)vValues.elementAt(j);
				
				// Null cells become empty strings, so later equals calls on a cell do not meet
				// null.
				if(mValue!=null)
				{
					row[j]=mValue.getContents();
				}
				else
				{
					row[j]="";
				}
			}
	
			rows.add(row);
		}
		return rows;
	}

	/**
	 * Orders rows by SID; Collections.sort is stable, so rows of one session keep their fetched
	 * order.
	 */
	class RowComparator implements Comparator
    {
        public RowComparator(){}
        public boolean equals(Object obj)
        {
            return true;
        }

        public int compare(Object o1, Object o2)
        {
            String[] row1 = (String[]) o1;
            String[] row2 = (String[]) o2;

			/*
			**   Sort by sid, numerically when possible
			*/
			int rc = 0;
            String sid1= row1[COL_SID];
		    String sid2= row2[COL_SID];

			// Numeric compare puts 9 before 10, where a string compare would put 10 first; a SID
			// that is not an integer falls back to string order and logs the error on each such
			// compare.
			try 
			{
				rc = (new Integer(sid1)).compareTo(new Integer(sid2));
			}
			catch(Exception exp)
			{
		    	rc = sid1.compareTo(sid2);
		    	s_log.error(exp, exp);
			}

            return rc;
        }
    }

	public static final void logStackTrace(Throwable t)
	{
		// The whole stack trace goes into one log entry instead of standard error.
		StringWriter sw = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(sw));
		s_log.error(sw.toString());
	}

	/**
	**  class loader helper
	**/
	static Class classForName(String s) {
		try
		{
			// Rethrows a missing class as NoClassDefFoundError, which is unchecked, so field
			// initializers can call this.
			return Class.forName(s);
		}
		catch(ClassNotFoundException _ex)
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
}
