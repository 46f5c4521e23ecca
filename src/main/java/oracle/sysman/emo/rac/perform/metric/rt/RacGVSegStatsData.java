/*
 * Collects per-segment RAC statistics from gv$segment_statistics on each getSample call and keeps
 * two running lists of DbSortEntry objects. One list holds one entry per segment, with values
 * summed over all instances. The other holds one entry per segment and instance. Each row's
 * statistic name is mapped to one of six column slots, and rows are grouped by segment and then by
 * the instance signature taken from the inherited instance table. Entries are created the first
 * time they are seen and updated with new values and the sample time afterwards, until resetList
 * replaces both lists. The sort getters reorder those same lists in place, using this object as
 * the Comparator and the order stored by setOrderby.
 */
package oracle.sysman.emo.rac.perform.metric.rt;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emo.perf.metric.eng.MetricCollectorThread;
import oracle.sysman.emo.perf.metric.rt.DbFilter;
import oracle.sysman.emo.perf.metric.rt.DbFilterConstants;
import oracle.sysman.emo.perf.metric.rt.DbFilterItem;
import oracle.sysman.emo.perf.metric.rt.DbSortEntry;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RacGVSegStatsData extends RacSubMetric implements Comparator, DbFilterConstants
{
  public static final String INSTNAME    = "instName";
  public static final String OBJNAME     = "objName";
  public static final String OBJTYPE     = "objType";
  /**
   * The column constants follow the slot order filled by mapValues: current blocks 0, CR blocks 1,
   * buffer busy 2, physical reads 3, logical reads 4, row lock waits 5.
   */
  public static final String CURBLKREQ   = "curBlkReq";
  public static final String CRBLKREQ    = "crBlkReq";
  public static final String BUFBUSY     = "bufBusy";
  public static final String PHYREADS    = "phyReads";
  public static final String LOGREADS    = "logReads";
  public static final String ROWLCKWAITS = "rowLckWaits";

  /**
   * Constructor for real time monitoring data for all segment statistics
   * in RAC database.
   *
   * @param collectorThread
   * @throws Exception
   */

  public RacGVSegStatsData(MetricCollectorThread collectorThread)
    throws Exception
  {
    super(collectorThread);
    // The connection taken here is replaced by a fresh lookup at the start of every getSample.
    m_connection = (Connection)collectorThread.getConnection();
    m_list       = new ArrayList();
    m_instList   = new ArrayList();
  }

//------------------------------------------------------------------------------

  /**
   * To run a query against GV$ views and finish the calculation here.
   *
   * @param sampleDate     sample time
   * @param filter   filter supported.  This can be null,or must be a instance 
   *                      of oracle.sysman.emo.perf.metric.rt.DbFilter.
   * @see oracle.sysman.emo.perf.metric.rt.DbFilter
   *
   * @exception  Exception   if any SQL,networking exceptions,will be thrown out
   * @see        Exception  
   */
  public void getSample(Date sampleDate, Object filter) throws Exception
  {
    long startTime = System.currentTimeMillis();
    long sampleTime = sampleDate.getTime();
    
    ResultSet     rs   = null;
    PreparedStatement pstmt  = null;
    
    try
    {
      // The connection is fetched again on every sample; if it is null the call returns and both
      // lists stay as they were.
      m_connection = (Connection)getCollectorThread().getConnection();
      
      if (m_connection == null) {
        return;
      }

      // The instance table is rebuilt when it is missing or when its size no longer matches
      // m_totalInsts, and this happens before any signature lookup below.
      if ((m_instsNameTable == null) || (m_instsNameTable.size() != m_totalInsts))
        populateInstTable(m_connection);
      
      // SYS-owned segments are excluded unless a DbFilter carries an excludeSys item whose value
      // is Boolean false. A null filter, an object that is not a DbFilter, a missing item or a
      // null value all exclude them, and m_excludeSys records which query ran.
      if (filter != null && filter instanceof DbFilter)
      {
        DbFilterItem excludeSysItem = ((DbFilter)filter).getFilterItem("excludeSys");
        if (excludeSysItem == null || excludeSysItem.getValue() == null || ((Boolean)excludeSysItem.getValue()).booleanValue())
        {
          pstmt =
            m_connection.prepareStatement(RacSegStatsSql+RacSegStatsSchemaSql);
          m_excludeSys = true;
        } else {
          pstmt =
            m_connection.prepareStatement(RacSegStatsSql);
          m_excludeSys = false;
        }
      } else {
        pstmt =
          m_connection.prepareStatement(RacSegStatsSql+RacSegStatsSchemaSql);
        m_excludeSys = true;
      }

      // Rows are fetched 500 at a time.
      pstmt.setFetchSize(500);
   
      rs = pstmt.executeQuery();
      long ll[] = new long[MAX_COLUMNS];
      long al[] = new long[MAX_COLUMNS];
      for(int i=0;i<MAX_COLUMNS;i++)
      {
          ll[i]=0;
          al[i]=0;
      }
      ArrayList segnamelist     = new ArrayList();
      HashMap segStats          = new HashMap();
      int    i                  = 0;

      StringBuffer strbuff =new StringBuffer();
      
      // Each row carries one statistic for one segment on one instance. The SQL already drops zero
      // values, so a statistic with no row stays 0 later.
      while (rs.next())
      {
        String username    = rs.getString(rs.findColumn("owner"));
        String objname     = rs.getString(rs.findColumn("object_name"));
        String objtype     = rs.getString(rs.findColumn("object_type"));
        // inst_id is read as text and wrapped as an Integer to match the table's keys; an id
        // missing from the table yields a null signature.
        String signature   = 
           (String)m_instsNameTable.get(new Integer(rs.getString(rs.findColumn("inst_id"))));

        String  stats      = rs.getString(rs.findColumn("statistic_name") );
        Long   longvalue   = new Long(rs.getLong(rs.findColumn("value") ));

        // Two keys are built. owner.object:type lists each segment once, in first-seen order.
        // owner.object:type:signature maps statistic names to values for that segment on that
        // instance. For example, owner APP, object ORDERS and type TABLE on signature S1 give
        // APP.ORDERS:TABLE and APP.ORDERS:TABLE:S1.
        strbuff.setLength(0);
        strbuff.append(username);
        strbuff.append(".");
        strbuff.append(objname);
        strbuff.append(":");
        strbuff.append(objtype);
        String key = strbuff.toString();
        if(!segnamelist.contains(key))
             segnamelist.add(key);

        strbuff.setLength(0);
        strbuff.append(username);
        strbuff.append(".");
        strbuff.append(objname);
        strbuff.append(":");
        strbuff.append(objtype);
        strbuff.append(":");
        strbuff.append(signature);
        key = strbuff.toString();
        if(!segStats.containsKey(key))
        {
          HashMap statValues = new HashMap();
          statValues.put(stats,longvalue);
          segStats.put(key,statValues);
        } else {
          ((HashMap) segStats.get(key)).put(stats,longvalue);
        } 
        i++;
      }
      
      if(s_log.isInfoEnabled())
      {
          s_log.info("## RacGVSegStatsData:looping through result set takes:"
                      +(System.currentTimeMillis()-startTime));
          s_log.info("## RacGVSegStatsData, totoal count is "+i
                      +" segment number is "+segnamelist.size());
      }

      // For each segment, the second pass visits every instance in the table, converts its
      // statistics to six slots, stores or updates the per-instance entry and adds the slots into
      // ll for the segment total.
      String segName = null ;
      int   iiii=-1;
      
      for (int ii=0;ii<segnamelist.size();ii++)
      { 
          segName = (String)segnamelist.get(ii);
          // ll is zeroed for each segment because it accumulates across instances.
          for(int ll0=0;ll0<MAX_COLUMNS;ll0++)
          {
              ll[ll0]=0;
              al[ll0]=0;
          }
          DbSortEntry   totalseg = new DbSortEntry(segName);
          // The total entry is looked up before the instance loop; indexOf relies on DbSortEntry
          // equality to match entries from earlier samples.
          iiii=m_list.indexOf(totalseg);

          for (Enumeration signatures = m_instsNameTable.elements();
               signatures.hasMoreElements();)
          {
            // An instance with no rows for this segment gets all-zero slots, because the map
            // lookup returns null and mapValues then returns zeros. The same happens if
            // concateInst does not produce the key built above.
            String signature=(String)signatures.nextElement();
            //one segment statistics for one instance
            al=mapValues(
                 (HashMap)segStats.get(concateInst(segName,signature)));

            DbSortEntry   seg = new DbSortEntry(segName,signature);
            // Looked up by segment name plus instance signature; a new entry is added the first
            // time, and later samples update it with the sample time.
            int instIndex=m_instList.indexOf(seg);
            if(instIndex==-1)
            {
                 DbSortEntry   instEntry=new DbSortEntry(segName,signature,al,MAX_COLUMNS,sampleTime);
                 m_instList.add(instEntry);
            }else
            {
                 DbSortEntry   instEntry=(DbSortEntry)m_instList.get(instIndex);
                 instEntry.updateSortEntry(al,MAX_COLUMNS,sampleTime);
            }

            for(int jj=0;jj<MAX_COLUMNS;jj++)
            {
               // Example: logical reads of 100 on one instance and 50 on another give ll[4] = 150
               // for the segment total.
               ll[jj]=ll[jj]+al[jj];
            }
          }

          // Segments that drop out of a later sample are never removed from either list; their
          // entries keep their last update.
          if (iiii == -1)
          {
             DbSortEntry   totalEntry=new DbSortEntry(segName,ll,MAX_COLUMNS,sampleTime);
             m_list.add(totalEntry);
          } else {
             DbSortEntry   totalEntry=(DbSortEntry)m_list.get(iiii);
             totalEntry.updateSortEntry(ll,MAX_COLUMNS,sampleTime);
          }
       }//~segnamelist for
     
    }// try end
    catch (Exception e)
    {
      // Errors are logged with the stack trace and rethrown. The finally block closes the
      // statement and result set but not the connection.
      RacTargetUtil.logStackTrace(s_log,
          "Exception in RacGVSegStatsData.getSample: " + e.toString(), e );
      throw e;
    }
    finally 
    {
      JDBCUtil.close(pstmt,rs);
    }
    
  }

//------------------------------------------------------------------------------

  public List getDeltaList()
  {
    // Returns the live field rather than a copy, so later samples and sorts change what the caller
    // holds.
    return m_list;
  }
  //for one segment's same statistics in different instances
  public List getDeltaInstList()
  {
    return m_instList;
  }

  //~~~~~~~implements comparator interface
  public int compare(Object lefthandobject, Object righthandobject)
  {
    DbSortEntry a = (DbSortEntry) lefthandobject;
    DbSortEntry b = (DbSortEntry) righthandobject; 
    // Delegates to DbSortEntry.compareStats with the column index and order type last stored by
    // setOrderby, so every sort has to set them first, as the getters below do.
    return a.compareStats(m_order_by_index,m_order_type,b);
  }
  /**
   * Delta sorts use order type 0, rate sorts 1 and value sorts 2. Each getter sorts the shared
   * list in place and returns it, so getDeltaList and getDeltaInstList then see the new order too.
   */
  public List getSortedDeltaList(int order_index)
  {
    setOrderby(order_index, 0);
    Collections.sort((List)m_list,this);

    return m_list;
  }
  //for one segment's same statistics in different instances
  public List getSortedDeltaInstList(int order_index)
  {
    setOrderby(order_index, 0);
    Collections.sort((List)m_instList,this);

    return m_instList;
  }

  public List getSortedRateList(int order_index)
  {
    setOrderby(order_index, 1);
    Collections.sort((List)m_list,this);

    return m_list;
  }
  //for one segment's same statistics in different instances
  public List getSortedRateInstList(int order_index)
  {
    setOrderby(order_index, 1);
    Collections.sort((List)m_instList,this);

    return m_instList;
  }

  public List getSortedValueList(int order_index)
  {
    setOrderby(order_index, 2);
    Collections.sort((List)m_list,this);

    return m_list;
  }
  //for one segment's same statistics in different instances
  public List getSortedValueInstList(int order_index)
  {
    setOrderby(order_index, 2);
    Collections.sort((List)m_instList,this);

    return m_instList;
  }


  public void setOrderby(int order_index , int order_type)
  {
    m_order_by_index = order_index;
    m_order_type     = order_type;
  }

//------------------------------------------------------------------------------
  protected String getObjectName(String concat)
  {
     // Splits at the first colon: APP.ORDERS:TABLE gives APP.ORDERS here and TABLE from
     // getObjectType. A string without a colon is returned whole by both methods.
     String result = concat;
     int i = concat.indexOf(":");

     if(i != -1)
        result = concat.substring(0,i);
     return  result;
  }

  protected String getObjectType(String concat)
  {
     String result = concat;
     int i = concat.indexOf(":");

     if(i != -1)
        result = concat.substring(i+1,concat.length());
     return  result;
  }

  private long[] mapValues(HashMap statValues)
  {
    // A null map gives six zeros; unknown statistic names are ignored, and names that are absent
    // leave their slot at 0.
    long[] al = new long[MAX_COLUMNS];
    for(int i =0;i<MAX_COLUMNS;i++)
    {
      al[i]=0;
    }
    if(statValues==null)
       return al;
    for(Iterator keys = statValues.keySet().iterator();keys.hasNext();)
    {
       String  key = (String)keys.next();
       long   value=((Long)statValues.get(key)).longValue();
       if(key.equals("gc current blocks received"))
       {
          al[0]=value;
       } else if(key.equals("gc cr blocks received"))
       {
          al[1]=value;
       }else if(key.equals("gc buffer busy"))
       {
          al[2]=value;
       }else if(key.equals("physical reads"))
       {
          al[3]=value;
       }else if(key.equals("logical reads"))
       {
          al[4]=value;
       }else if(key.equals("row lock waits"))
       {
          al[5]=value;
       }
    }
    return al;
  }

  public boolean getExcludeSys()
  {
    return m_excludeSys;
  }

  public void setExcludeSys(boolean excludesys)
  {
    m_excludeSys=excludesys;
  }

  public void resetList()
  {
    // The lists are replaced rather than cleared, so lists handed out earlier keep their old
    // contents.
    m_list     = new ArrayList();
    m_instList = new ArrayList();
  }

//------------------------------------------------------------------------------

  private int     m_order_by_index = 0;
  private int     m_order_type     = 0;
  private ArrayList      m_list        = null;
  private ArrayList      m_instList    = null;
  private Connection     m_connection  = null;           //jdbc connection
  private boolean        m_excludeSys  = true;
  /**
   * There is one slot for each statistic name in the query's IN list.
   */
  private final static int MAX_COLUMNS =6;

  /**
   * Only nonzero values of the six statistics are returned. RacSegStatsSchemaSql is appended right
   * after the value filter to drop SYS-owned segments.
   */
  private final static String RacSegStatsSql =
                                 "SELECT inst_id, owner, object_name, "+
                                 "object_type, statistic_name, value "+
                                 "FROM gv$segment_statistics "+
                                 "WHERE statistic_name IN "+           
                                 "('logical reads', 'gc buffer busy', "+
                                 "'physical reads', 'gc cr blocks received', "+
                                 "'gc current blocks received', 'row lock waits') and value != 0 ";
  private final static String RacSegStatsSchemaSql =
                               " and owner!='SYS'";
  
  private static Category s_log = Category.getInstance("db.rac");
}
