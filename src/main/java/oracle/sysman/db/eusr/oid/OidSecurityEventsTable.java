/*
 * Loads security events for a target into a five-column table and picks the source by event mode.
 * Real Time mode asks the management agent for one metric and copies selected values from each
 * metric row. Any other mode calls a PL/SQL procedure and groups the rows of the returned cursor
 * into table rows. The target name and type come from the page's URL properties. The constructor
 * runs the load once, so the accessors only read m_rows.
 */
package oracle.sysman.db.eusr.oid;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class OidSecurityEventsTable extends OidTable
                              implements OidConstants,
                                         OidMsgID
{
  public
  OidSecurityEventsTable (PageInfo pf, String eventMode)
  {
    s_log.debug ("OidSecurityEventsTable:entered...");
    // m_rows starts empty, so any early return or failure in retriveEvents leaves a table with no
    // rows.
    retriveEvents (pf, eventMode);
  }

  public int
  getColumnCount ()
  {
    return columnNames.length;
  }

  public int
  getRowCount ()
  {
    return m_rows.size ();
  }

  public Object
  getDataAt (int rowNumber, int columnNumber)
  {
    ArrayList row = (ArrayList)m_rows.get (rowNumber);

    return row.get (columnNumber);
  }

  public String []
  getColumnNames ()
  {
    return columnNames;
  }

  public int
  getColumnType (int column)
  {
    return columnTypes[column];
  }

  public String
  getUrlAt (int rowNumber, int columnNumber)
  {
    // No cell in this table carries a link.
    return null;
  }

  public ArrayList
  getTableRows ()
  {
    return m_rows;
  }

  public String getImageAt (int rowNumber, int columnNumber)
  {
    return null;
  }

  private void
  retriveEvents (PageInfo pf, String eventMode)
  {
    HttpServletRequest req = pf.getServletRequest ();
    ServletContext sc = pf.getServletContext ();
    Map urlProp = pf.getProperties ();

    // Without URL properties there is no target name or type, so nothing is loaded.
    if (urlProp == null)
      return;

    String targetName = (String)urlProp.get ("target");
    String targetType = (String)urlProp.get ("type");

    s_log.debug ("retriveEvents:target=" + targetName);
    s_log.debug ("retriveEvents:targetType = " + targetType);

    // The mode is compared exactly. Any value other than "Real Time" takes the database path and
    // is passed to the procedure as its third argument.
    if (eventMode.equals ("Real Time"))
    {
      getRealTimeData(req, sc, targetName, targetType);
    }
    else
    {
      ResultSet detailsResult = null;
      OracleConnection cConn = null;
      OracleCallableStatement cstmt = null;
      ConnectionService connectionService = null;
  
      // Looks up the connection service by class name, loading the class only the first time and
      // caching it in the static connectionServiceClass for later calls.
      connectionService = (ConnectionService)ServiceUtil.getService (sc, ( connectionServiceClass == null ? (connectionServiceClass =  loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService" )) : connectionServiceClass).getName());
    
      if (connectionService == null)
      {
          s_log.debug ("retriveEvents: connectionService = " + connectionService);
          return;
      }

      try
      {
        String sql = "begin ldap_mntr.get_security_event_info(?,?,?,?); end;";

        s_log.debug ("Query: " + sql);
    
        cConn = connectionService.getConnection (req);
        if (cConn != null)
        {
          cstmt = (OracleCallableStatement)cConn.prepareCall (sql);
          if (cstmt != null)
          {
            cstmt.clearParameters ();

            cstmt.setString (1,targetName);
            cstmt.setString (2,targetType);
            cstmt.setString (3,eventMode);
            // The fourth parameter returns a ref cursor, which is read with getCursor once execute
            // has run.
            cstmt.registerOutParameter (4, OracleTypes.CURSOR); 

            boolean ignore = cstmt.execute ();
            s_log.debug ("retriveEvents:ignore: " + ignore);

            detailsResult = cstmt.getCursor (4);
            s_log.debug ("retriveEvent: detailsResult = " + detailsResult);

            ArrayList row = new ArrayList ();
            String szPrev = "";
            String szSample = "";

            String szValue = null;
            boolean bFirst = true;
            while ((detailsResult != null) && detailsResult.next())
            {
        	    // Cursor column 1 is the grouping key, and column 2 is the value added to the
        	    // current row.
        	    szValue = detailsResult.getString (2);
        	    szSample = detailsResult.getString (1);

        	    s_log.debug ("retriveEvent: szSample = " + szSample);
    
              //first time 
              if (bFirst)
              {
                // Seeds szPrev from the first cursor row so that row joins the first group instead
                // of flushing an empty row into m_rows.
                szPrev = szSample;
                bFirst = false;
              }
            
              // Only consecutive rows with the same key share a row. Keys A,A,B give two rows,
              // holding two values and one value; keys A,B,A give three rows.
              if (szPrev.equals(szSample) == true)
              {
                 row.add (szValue);
              }
              else 
              {
                // A change of key closes the current row into m_rows and starts a new row with
                // this value.
                m_rows.add (row);
                row = new ArrayList ();
                szPrev = szSample;
                row.add (szValue);
              }
            }

            // Adds the last group; an empty cursor adds no row.
            if (!bFirst)
              m_rows.add (row);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace ();
        s_log.debug ("retriveEvent:Exception "+e.getMessage ());
      }
      finally
      {
        // Runs on both success and failure; the result set is closed before the statement and the
        // connection.
        JDBCUtil.close (detailsResult);
        JDBCUtil.close (cConn,  cstmt);
      }
    }
  }

  private void
  getRealTimeData (HttpServletRequest req, ServletContext sc, String targetName, String targetType)
  {
    EMDClient emdClient = OidAdmin.getEmdClient (req, sc, targetName, targetType);

    s_log.debug ("getRealTimeData:EMDClient =" + emdClient);

    if (emdClient != null)
    {
      ArrayList  arraySecEvent = new ArrayList ();

      Vector vMetricQries = new Vector ();
      MetricQuery mqSecurityEvents = null;

      // Security Events
      mqSecurityEvents = new MetricQuery (targetType, targetName, "OIDserverSecRefreshEvents");
      vMetricQries.addElement (mqSecurityEvents);

      try
      {
        MetricResultSet rsEmd = emdClient.getMetrics (vMetricQries, false);
        s_log.debug ("getRealTimeData:rsEmd = " + rsEmd);

        // security events 
        MetricResult mRes = rsEmd.getResult (0);
        s_log.debug ("getRealTimeData:Metric Result = " + mRes);
        getSecurityEvents (mRes, arraySecEvent);

        // m_rows is replaced only after parsing finishes, so a failure leaves it empty.
        m_rows = arraySecEvent;
      }
      catch (Exception e)
      {
        s_log.debug ("retriveInstances: exception:" + e.getMessage ());
        e.printStackTrace ();
      }
    }
  }

  private void
  getSecurityEvents (MetricResult mRes, ArrayList arraySecEvent)
  {
    if (mRes != null)
    {
        Vector rows = mRes.getValueRows ();
      if (rows != null)
      {
        s_log.debug ("getSecurityEvents:rows size =" + rows.size ());
        int noOfRows = rows.size();
        ValueRow oRow = null;

        for (int i = 0; i < noOfRows; i++)
        {
          oRow = (ValueRow)rows.elementAt (i);
          if (oRow != null)
          {
            s_log.debug ("getSecurityEvents: ValueRow not null");

            ArrayList nodeRow = new ArrayList ();

            String szVal = null;

            // Values are taken in the order 0, 2, 5, 4, 3 to fill the columns in the order of
            // columnNames, so each metric row needs at least six values.
            szVal = oRow.getValue (0);
            s_log.debug ("getSecurityEvents:value =" + szVal);
            nodeRow.add (szVal);

            szVal = oRow.getValue (2);
            s_log.debug ("getSecurityEvents:value =" + szVal);
            nodeRow.add (szVal);

            szVal = oRow.getValue (5);
            s_log.debug ("getSecurityEvents:value =" + szVal);
            nodeRow.add (szVal);

            szVal = oRow.getValue (4);
            s_log.debug ("getSecurityEvents:value =" + szVal);
            nodeRow.add (szVal);

            szVal = oRow.getValue (3);
            s_log.debug ("getSecurityEvents:value =" + szVal);
            nodeRow.add (szVal);

            arraySecEvent.add (nodeRow);
          }
        }
      }
    }
  }

  private OidMsg m_rsc = new OidMsg ();
  private String []columnNames =  { m_rsc.getString("LABEL_INSTANCE_NUMBER"), m_rsc.getString("LABEL_EVENT_TIME"),
                                    m_rsc.getString("LABEL_USER_DN"), m_rsc.getString("LABEL_EVENT_RESULT"),
                                    m_rsc.getString("LABEL_EVENT_NAME") };

  /**
   * Five entries, one per column name, all 0; Java allows the trailing comma in an array
   * initializer.
   */
  private int    []columnTypes =  { 0, 0, 0, 0, 0, };
 
  private ArrayList m_rows = new ArrayList ();

  static Class connectionServiceClass;

  /**
   * Resolves a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, so
   * callers face an unchecked error instead of a checked exception.
   */
  static Class loadClass (String className)
  {
    try
    {
      return Class.forName( className );
    }
    catch (ClassNotFoundException e)
    {
      //-- This should never happen. If it does, basically it means
      //-- that we have a classpath problem; the class should be there.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }

  static Class securityEventsTableClass;

  /**
   * Declared after both class-cache fields. The logger is created when the class initializes, with
   * loadClass resolving this class by its name.
   */
  private static final Category s_log =
       Category.getInstance ( securityEventsTableClass ==null ? (securityEventsTableClass = loadClass("oracle.sysman.db.eusr.oid.OidSecurityEventsTable") ) : securityEventsTableClass);
}
