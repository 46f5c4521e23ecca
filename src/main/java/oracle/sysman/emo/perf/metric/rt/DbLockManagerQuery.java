/*
 * Builds a lock tree for a database lock view by reading every current lock and linking each
 * waiting session to the sessions holding the same resource. getData fills sidHash from a
 * background-process query first, so lock rows with no username can borrow the process name. It
 * then turns each lock row into a ValueRow and nests each waiter under its first blocker, putting
 * a copy of the waiter in a second result for each further blocker. For SESSION_LOCKS it trims the
 * result to one session's rows plus the locks of its immediate blockers. getSQL assembles the lock
 * query from DbLockSQLList fragments, and the static header fixes the columns every row carries.
 */
package oracle.sysman.emo.perf.metric.rt;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;

import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emo.perf.metric.eng.MetricCached;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorWarningException;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 *  Returns information about Current database sessions locked objects
 */
public class DbLockManagerQuery

extends MetricCached

{

    //===========================================
    //  PROTECTED INSTANCE METHODS
    //===========================================


    /**
     *  Queries metric data
     */
    protected MetricResult getData(Date date , Object context) throws Exception
    {
        // Default scope is ALL_LOCKS, which keeps MR locks in the SQL and skips the session
        // trimming at the end.
        return getData(date, context, ALL_LOCKS);
    }

    /**
     * scope picks the SQL variant and, for SESSION_LOCKS, the trimming; context must then be an
     * Integer session id, otherwise a MetricCollectorWarningException (null) or ClassCastException
     * (other type) ends the call before any query runs.
     */
    protected MetricResult getData(Date date , Object context, int    scope) throws Exception
    {
        // Stays empty unless scope is SESSION_LOCKS; the trimming pass compares sid and
        // blockingSID strings against it, e.g. context 42 gives "42".
        String s = "";
        int  sessionId;
        if(scope == SESSION_LOCKS)
        {
           if(context == null)
             throw new MetricCollectorWarningException("DbLockManagerQuery.getData(): Error, expected session id as context, none found.");
           sessionId = ((Integer)context).intValue();     
           s = ((Integer)context).toString();     
        }
        MetricResult metricresult = new MetricResult();
        metricresult.setTypeHdr(getTypeHeader());

        // Usually used to display only waiting locks. But when displaying a particular
        // session, the waiting lock will be there after the nesting is restored.
        // So: gather all nested rows in this table. At the end merge with other rows
        MetricResult metricresult_nested = new MetricResult();
        // Copies made for waiters that wait on a second or later blocker go here rather than into
        // metricresult, so the nesting loop walking metricresult never meets them; they are
        // appended after it finishes.
        metricresult_nested.setTypeHdr(getTypeHeader());

        PreparedStatement stmt1 = null;
        ResultSet         rs = null;
        PreparedStatement stmt3 = null;
        ResultSet         bgrs = null;
        EMConnection      conn = null;

        try
        {
            int j = 0;
            int i;
            String tmp;

            conn = (EMConnection) this.getCollectorThread().getConnection();
            // The SQL text depends on scope and on the connection's privileges and version, so it
            // is built per call by getSQL.
            stmt1 = conn.prepareStatement( getSQL(scope, conn) );
            stmt1.setFetchSize(100);

    	    // Background names are read before the lock query because the lock loop looks them up
    	    // by instance and sid.
    	    stmt3 = conn.prepareStatement(getBGSQL());
           
           // Retrieve all background process SIDs from v$bgprocess
           
           sidHash = new HashMap();
           bgrs = stmt3.executeQuery();
           SidDetails sd;
    
            while (bgrs.next())
            {
                // The background query selects a literal 0 here, the same value the lock query
                // puts in column 4, so keys such as "0.12" built on both sides match.
                int instid = bgrs.getInt(1);
                int sidNum = bgrs.getInt(2);
                sd = new SidDetails(Integer.toString(instid), Integer.toString(sidNum));
                _putSidDetails(instid, sidNum, sd);
                // Setting username after the put still reaches the map, because the map holds this
                // same SidDetails object.
                sd.username = bgrs.getString(3);
            }

            rs = stmt1.executeQuery();
            while(rs.next())
            {
                ValueRow valuerow;
		        // Column 14 is L.type; read first because both the lockType column and the
		        // waitRowId test below use it.
		        String lockType = rs.getString(14);
                valuerow = addValueRow(metricresult);
                // rowId numbers lock rows 0, 1, 2 and so on in result-set order; nestedRowId -1
                // marks a row as top level until the nesting loop points it at a blocker's rowId.
                valuerow.setValue("rowId",           j++);
                valuerow.setValue("nestedRowId",     -1.0F);
                // Every row starts as a plain locker with zero blocked sessions and blocker "-1";
                // the nesting loop later changes icons and counts.
                valuerow.setValue("iconText",        ICON_LOCKER);
                valuerow.setValue("numBlocked",      Integer.toString(0));
                valuerow.setValue("id1",             Integer.toString(rs.getInt(17)));
                valuerow.setValue("id2",             Integer.toString(rs.getInt(18)));
                rs.getInt(18);
                valuerow.setValue("modeHeld",        rs.getString(15));
                String modeRequested = rs.getString(16);
                valuerow.setValue("modeRequested",   modeRequested);
                valuerow.setValue("ctime",           Integer.toString(rs.getInt(19)));
	          valuerow.setValue("blockingSID",    Integer.toString(-1));
	          valuerow.setValue("blockingInstid", Integer.toString(-1));
            {
               // Column 4 is the instance id; with getInstNameTable returning null here the column
               // keeps the number, while an override's table replaces it by the mapped name, or by
               // null when the id has no entry.
               int instid = rs.getInt(4);
    	       tmp = Integer.toString(instid);
               if (getInstNameTable() != null)
                  tmp = (String)(getInstNameTable().get(new Integer(instid)));
               valuerow.setValue("instid",       tmp);
               int sidNum = rs.getInt(5);
               valuerow.setValue("sid",          Integer.toString(sidNum));
               // Lock types longer than two characters are stored as null, so only two-letter
               // codes such as TX or TM are shown.
               if(lockType.length() > 2)
                  valuerow.setValue("lockType", (String)null);
               else
                  valuerow.setValue("lockType", lockType);
               // sessions without a username fall back to the background process name
               tmp = rs.getString(9);
               // Rows with a null or empty username (column 9) take the background process name
               // for the same instance and sid, or "" when none was found.
               if (tmp == null || tmp.equals("") )
               {
  	            sd = _getSidDetails(instid, sidNum);
                  if (sd != null)
                     tmp = sd.username;
                  else
                     tmp = "";
               }
               valuerow.setValue("username",     tmp);
               // Column 6 is the session serial number and column 20 the server process id
               // (P.spid).
               valuerow.setValue("serialNumber", Integer.toString(rs.getInt(6)));
                valuerow.setValue("serverPID",    Integer.toString(rs.getInt(20)));
                valuerow.setValue("sqlHash",      rs.getString(7));
                valuerow.setValue("sqlAddress",   rs.getString(21));
                // Columns 1 to 3 are the object name, type and owner from the outer select.
                valuerow.setValue("objectName",   rs.getString(1));
                valuerow.setValue("objectOwner",  rs.getString(3));
                valuerow.setValue("objectType",   rs.getString(2));
                // A waitRowId is built only for a TX lock requested in EXCLUSIVE mode while the
                // session's row_wait_obj# (column 10) is positive, from columns 11, 12 and 13.
                if (rs.getInt(10) > 0 && "TX".equals(lockType) &&
                    "EXCLUSIVE".equals(modeRequested))
                {
                    valuerow.setValue("waitRowId", getWaitObjectString(rs.getInt(11), 
                                      rs.getInt(12), rs.getInt(13)));
                }
            }
            }

            // Pairs every waiter with every holder of the same resource: row i waits when
            // modeRequested is not NONE, row k holds when modeHeld is not NONE, and they match
            // when id1 and id2 are equal. Example: row 3 requests EXCLUSIVE on (65540, 812) while
            // rows 0 and 5 hold it; row 3 nests under row 0, a copy nests under row 5, and rows 0
            // and 5 both get BLOCKER icons with numBlocked 1.
            if (metricresult.getValueRows() != null)
            {
                for (i = 0; i < metricresult.getValueRows().size(); i++)
                {
                    boolean found = false;
                    ValueRow valuerow1 = (ValueRow)metricresult.getValueRows().elementAt(i);
                    if (valuerow1.getValue("modeRequested").compareTo("NONE") != 0)
                    {
                        double id1 = valuerow1.getNumValue("id1");
                        double id2 = valuerow1.getNumValue("id2");
                        for (int k = 0; k < metricresult.getValueRows().size(); k++)
                        {
                            if (i != k)
                            {
                                ValueRow valuerow2 = (ValueRow)metricresult.getValueRows().elementAt(k);
                                if (valuerow2.getValue("modeHeld").compareTo("NONE") != 0 &&
                                    id1 == valuerow2.getNumValue("id1") && id2 == valuerow2.getNumValue("id2"))
                                {
                                    // is the waiter already nested under another blocker?
                                    if (found)
                                    {
                                        // add a copy of the waiter row nested
                                        // under this blocker as well
                                        ValueRow valuerow3 = addValueRow(metricresult_nested);
                                        // On a second or later match the waiter row itself stays
                                        // under its first blocker, so a new row in
                                        // metricresult_nested copies the waiter's fields and
                                        // points at this blocker instead.
                                        valuerow3.setValue("nestedRowId",   valuerow2.getValue("rowId"));
                                        valuerow3.setValue("iconText",      ICON_WAITER);
                                        valuerow3.setValue("blockingSID",    valuerow2.getValue("sid"));
                                        valuerow3.setValue("blockingInstid",    valuerow2.getValue("instid"));
                                        valuerow2.setValue("iconText",      ICON_BLOCKER);
                                        // numBlocked is kept as a string and incremented through
                                        // getNumValue, so a holder blocking two waiters ends with
                                        // "2".
                                        valuerow2.setValue("numBlocked",    Integer.toString((int)(valuerow2.getNumValue("numBlocked") + 1)));

                                        valuerow3.setValue("numBlocked",     valuerow1.getValue("numBlocked"));
                                        valuerow3.setValue("username",       valuerow1.getValue("username"));
                                        valuerow3.setValue("sid",            valuerow1.getValue("sid"));
                                        valuerow3.setValue("serialNumber",   valuerow1.getValue("serialNumber"));
                                        valuerow3.setValue("serverPID",      valuerow1.getValue("serverPID"));
                                        valuerow3.setValue("lockType",       valuerow1.getValue("lockType"));
                                        valuerow3.setValue("modeHeld",       valuerow1.getValue("modeHeld"));
                                        valuerow3.setValue("modeRequested",  valuerow1.getValue("modeRequested"));
                                        valuerow3.setValue("objectName",     valuerow1.getValue("objectName"));
                                        valuerow3.setValue("objectOwner",    valuerow1.getValue("objectOwner"));
                                        valuerow3.setValue("objectType",     valuerow1.getValue("objectType"));
                                        valuerow3.setValue("waitRowId",      valuerow1.getValue("waitRowId"));
                                        valuerow3.setValue("id1",            valuerow1.getValue("id1"));
                                        valuerow3.setValue("id2",            valuerow1.getValue("id2"));
                                        valuerow3.setValue("ctime",          valuerow1.getValue("ctime"));
                                        valuerow3.setValue("sqlHash",        valuerow1.getValue("sqlHash"));
                                        valuerow3.setValue("sqlAddress",     valuerow1.getValue("sqlAddress"));
                                    }
                                    else
                                    {
                                        // found records that this waiter already has its first
                                        // blocker, so later matching holders get copies instead of
                                        // overwriting its nestedRowId.
                                        found = true;
                                        valuerow1.setValue("nestedRowId",   valuerow2.getValue("rowId"));
                                        valuerow1.setValue("iconText",      ICON_WAITER);
                                        valuerow1.setValue("blockingSID",    valuerow2.getValue("sid"));
                                        valuerow1.setValue("blockingInstid",    valuerow2.getValue("instid"));
                                        valuerow2.setValue("iconText",      ICON_BLOCKER);
                                        valuerow2.setValue("numBlocked",    Integer.toString((int)(valuerow2.getNumValue("numBlocked") + 1)));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Nested copies join metricresult only after the nesting loop, so they never act as
            // waiters or holders themselves.
            if (metricresult_nested.getValueRows() != null)
            {
                for (int l = 0; l < metricresult_nested.getValueRows().size(); l++)
                    metricresult.addValueRow((ValueRow)metricresult_nested.getValueRows().elementAt(l));
            }

            // If session-specific lock set, eliminate all locks except
            // those of interest
            if (scope == SESSION_LOCKS)
            {
               // Keeps rows about session s: first its own rows and the rows it blocks, collecting
               // every other session that blocks one of those rows, then all rows of those
               // blockers. Example: s = "42" waiting on session 17 keeps 42's rows, rows blocked
               // by 42 and every row of 17; "-1" marks rows nested under no one and is not
               // collected.
               if (metricresult.getValueRows() != null)
               {
                  // cache will contain session-lock rows and blocking sessions
                  MetricResult metricresult_trimmed = new MetricResult();
                  metricresult_trimmed.setTypeHdr(getTypeHeader());

                  HashSet blockers = new HashSet();
                  // first pass to get all blocked sessions and their
                  // immediate blockers
                  for (int l = 0; l < metricresult.getValueRows().size(); l++)
                  {
                      ValueRow valuerow = null;
                      valuerow = (ValueRow)metricresult.getValueRows().elementAt(l);
                      if (valuerow.getValue("sid").equals(s) || 
                          valuerow.getValue("blockingSID").equals(s) )
                      {
                         metricresult_trimmed.addValueRow(valuerow);
                         if (! valuerow.getValue("blockingSID").equals("-1") &&
                             ! valuerow.getValue("blockingSID").equals(s))
                         {
                            blockers.add(valuerow.getValue("blockingSID"));
                         }
                      }
                  }
                  // second pass is to get the blockers' locks
                  for (int l = 0; l < metricresult.getValueRows().size(); l++)
                  {
                      ValueRow valuerow = null;
                      valuerow = (ValueRow)metricresult.getValueRows().elementAt(l);
                      if (blockers.contains(valuerow.getValue("sid")))
                      {
                          metricresult_trimmed.addValueRow(valuerow);
                      }
                  }
                  // The trimmed set replaces the full result for both setMetricResult and the
                  // return value.
                  metricresult = metricresult_trimmed;
               }
            }

            // The final rows are handed to the inherited setMetricResult before the same object is
            // returned.
            setMetricResult(metricresult);
        }
        catch (Exception exception1)
        {
            // Errors are logged and rethrown unchanged, so the caller still sees the failure.
            _logger.error(exception1, exception1);
            throw exception1;
        }
        finally
        {
            // Both statements and result sets are released on success and failure alike; the
            // connection is passed to the second close call along with stmt3 and bgrs.
            JDBCUtil.close(stmt1, rs);
            JDBCUtil.close(conn, stmt3, bgrs);
        }
        return metricresult;
    }

    //  Retrieves a table of replacements for instance names
    protected Hashtable getInstNameTable()
    {
	// Returning null keeps numeric instance ids; an override can return a table keyed by Integer
	// instance id whose values are the names to show.
	return null;
    }

    protected static TypeHeader getTypeHeader()
    {
        return s_header;
    }

    /**
     * Keys join instance and sid with a dot, e.g. instance 0 and sid 12 give "0.12"; a later put
     * with the same key replaces the earlier entry.
     */
    private void _putSidDetails(int instid, int sidNum, SidDetails sd)
    {
        sidHash.put(instid+"."+sidNum, sd);
    }

    private SidDetails _getSidDetails(int instid, int sidNum)
    {
        return (SidDetails)sidHash.get(instid+"."+sidNum);
    }

    /**
     * Holds the background process name for one instance and sid, with both ids kept as strings.
     */
    private class SidDetails
    {
        String instid;
        String sid;
        String username;

        SidDetails(String instid, String sid)
        {
            this.instid = instid;
            this.sid    = sid;
        }
    }

     /**
      * Pads the hex of obj to 8 digits and block and slot to 4 each, joins them with dots and
      * uppercases. Example: (255, 10, 3) gives "000000FF.000A.0003". A value needing more digits
      * than its width, such as any negative block or slot, makes substring throw
      * StringIndexOutOfBoundsException.
      */
     public static String
     getWaitObjectString(int obj, int block, int slot)
     {
         String zeros = "00000000000000000000";
	 String objid = Integer.toHexString(obj);
	 String objid1 = zeros.substring(0, 8-objid.length());
	 objid1 += objid;
	 String blkid = Integer.toHexString(block);
	 blkid = zeros.substring(0, 4 - blkid.length()) + blkid;
	 String slotid = Integer.toHexString(slot);
	 slotid = zeros.substring(0, 4 - slotid.length()) + slotid;

	 return (objid1+"."+blkid+"."+slotid).toUpperCase();
     }

    /**
     * Fragments go in a fixed order: select list, inner FROM and WHERE, optional MR filter, then
     * Part2, which closes the inline view L2 and joins names; the filter must precede Part2
     * because it belongs inside that view. The privilege check picks the sys.obj$ or all_objects
     * variants, and version 10 or higher picks the sql_id variant.
     */
    protected String getSQL(int scope, EMConnection conn)
    {
	 String locksSQL = null;

	 if (conn.hasAdditionalDbappsPrivs())
	     locksSQL = DbLockSQLList.getLocksSqlPart0;
	 else
	     locksSQL = DbLockSQLList.getLocksSqlPart0NoPrivs;
	 if (conn.isVersionEqualOrHigher("10"))
	     locksSQL += DbLockSQLList.getLocksSqlPart1_10g;
	 else
	     locksSQL += DbLockSQLList.getLocksSqlPart1;

	 // Any scope other than ALL_LOCKS drops MR locks from the query.
	 if (scope != ALL_LOCKS)
	     locksSQL += DbLockSQLList.getLocksSqlNoMR;

	 if (conn.hasAdditionalDbappsPrivs())
	     locksSQL += DbLockSQLList.getLocksSqlPart2;
	 else
	     locksSQL += DbLockSQLList.getLocksSqlPart2NoPrivs;

	 return locksSQL;
    }

    protected String getBGSQL()
    {
	return DbLockSQLList.getLocksBackgroundNames;
    }


  /*-----------------------------------------------------------------------
  |  CLASS PUBLIC CONSTANTS
  -----------------------------------------------------------------------*/

  public static final int ALL_LOCKS     = 0;
  /**
   * In getData and getSQL only ALL_LOCKS and SESSION_LOCKS are tested; every other value behaves
   * as a non-ALL scope, meaning MR locks are excluded and no session trimming happens.
   */
  public static final int USER_LOCKS    = 1;
  public static final int BLOCKING_LOCKS= 2;
  public static final int BLOCKED_LOCKS = 3;
  public static final int SESSION_LOCKS = 4;
  public static final int MOST_LOCKS = 5;

    /*-----------------------------------------------------------------------
  |  CLASS CONSTANTS and variables
  -----------------------------------------------------------------------*/

  private static TypeHeader      s_header = new TypeHeader();
  /**
   * Maps "instid.sid" keys to SidDetails; held per instance and replaced at the start of each
   * getData call.
   */
  private HashMap sidHash = null;
  /**
   * Every row starts with ICON_LOCKER; holders of a resource someone waits on switch to
   * ICON_BLOCKER, and nested waiters and their copies get ICON_WAITER.
   */
  public static  final String    ICON_LOCKER  = "images/DbLocker.gif";

  public static  final String    ICON_BLOCKER = "images/DbLockBlocker.gif";

  public static  final String    ICON_WAITER  = "images/DbLockWaiter.gif";

  private static Category         _logger = Category.getInstance("em.db.adm.lock");

  static 
  {

      // Declares the 23 columns, in this order, that getData fills by name; the full, nested and
      // trimmed results all share this one static header.
      s_header.addColType(new ColType("rowId",           Metric.TYPES[0]));
      s_header.addColType(new ColType("nestedRowId",     Metric.TYPES[0]));
      s_header.addColType(new ColType("iconText",        Metric.TYPES[1]));
      s_header.addColType(new ColType("username",        Metric.TYPES[1]));
      s_header.addColType(new ColType("sid",             Metric.TYPES[0]));
      s_header.addColType(new ColType("numBlocked",      Metric.TYPES[0]));
      s_header.addColType(new ColType("serialNumber",    Metric.TYPES[0]));
      s_header.addColType(new ColType("serverPID",       Metric.TYPES[0]));
      s_header.addColType(new ColType("lockType",        Metric.TYPES[1]));
      s_header.addColType(new ColType("modeHeld",        Metric.TYPES[1]));
      s_header.addColType(new ColType("modeRequested",   Metric.TYPES[1]));
      s_header.addColType(new ColType("objectName",      Metric.TYPES[1]));
      s_header.addColType(new ColType("waitRowId",       Metric.TYPES[1]));
      s_header.addColType(new ColType("objectOwner",     Metric.TYPES[1]));
      s_header.addColType(new ColType("objectType",      Metric.TYPES[1]));
      s_header.addColType(new ColType("id1",             Metric.TYPES[0]));
      s_header.addColType(new ColType("id2",             Metric.TYPES[0]));
      s_header.addColType(new ColType("blockingSID",     Metric.TYPES[0]));
      s_header.addColType(new ColType("ctime",           Metric.TYPES[0]));
      s_header.addColType(new ColType("sqlHash",         Metric.TYPES[1]));
      s_header.addColType(new ColType("sqlAddress",      Metric.TYPES[1]));
      s_header.addColType(new ColType("instid",          Metric.TYPES[0]));
      s_header.addColType(new ColType("blockingInstid",  Metric.TYPES[0]));

   }
}
