/*
 * Builds a seven-column table of directory server instances for one target from two agent metrics,
 * with running rows first and stopped rows after them. The constructor stores the target and the
 * context path, then fetches and parses both metrics once. Every accessor afterwards reads the
 * resulting m_rows list. Running rows end in "running" and stopped rows in "stoped"; getImageAt
 * maps that last cell to a status icon, and getUrlAt links a cell to a config-set view.
 */
package oracle.sysman.db.eusr.oid;

import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.rsc.OidMsg;
import oracle.sysman.db.eusr.rsc.OidMsgID;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class OidRunningInstTable extends OidTable
                              implements OidConstants,
                                         OidMsgID
{
  public
  OidRunningInstTable (PageInfo pf, String targetName, String targetType)
  {
    s_log.debug ("OidRunningInstTable:entered...");

    HttpServletRequest sr = pf.getServletRequest ();

    // Kept so getImageAt can prefix icon paths with the web application's context path.
    m_context = sr.getContextPath ();

    m_targetName = targetName;
    m_targetType = targetType;
    // Runs last because it reads m_targetName and m_targetType. If it gets no agent client or
    // fails, m_rows stays the empty list from its initializer.
    retriveInstances (pf);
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
    // Each row is an ArrayList built by getRunningInstData or getStopedInstData; a row or column
    // out of range throws IndexOutOfBoundsException.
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
    String url = null;

    String instNum = (String)getDataAt (rowNumber, columnNumber);
    // Column 5 holds the config set number in both row layouts, as the cell just before the
    // status.
    String configSetNumStr = (String)getDataAt (rowNumber, 5);

    String viewID = "oidConfigSet";

    // getTargetProp returns a new Hashtable on each call, so the keys added here change no shared
    // map. Hashtable rejects null values, so both cells must be non-null.
    Map setProp = OidUtil.getTargetProp (m_targetName, m_targetType);
    setProp.put ("instanceNum", instNum);
    setProp.put ("configSetNum", configSetNumStr);

    url = URLUtil.getURL (viewID, setProp);
    return url;
  }

  public ArrayList
  getTableRows ()
  {
    return m_rows;
  }

  public boolean isOidRun ()
  {
    return m_bOidRun;
  }

  public String
  getImageAt (int rowNumber, int columnNumber)
  {
    // Only the last column, the status cell, gets an icon; every other column returns null.
    if (columnNumber < (getColumnCount ()-1))
      return null;

    String instStatus = (String)getDataAt (rowNumber, columnNumber);

    String imageURL = null;

    // "running" gives <context>/images/up.gif, "stoped" gives <context>/images/down.gif, and any
    // other value gives /images/unknown.gif.
    if (instStatus.equals ("running"))
      imageURL = m_context + "/images/up.gif";
    else if (instStatus.equals ("stoped"))
      imageURL = m_context + "/images/down.gif";
    else
      imageURL = "/images/unknown.gif";

    return imageURL;
  }

  private void
  retriveInstances (PageInfo pf)
  {
    HttpServletRequest req = pf.getServletRequest ();
    // With no client the method does nothing and the table stays empty.
    EMDClient emdClient = OidAdmin.getEmdClient (req, pf.getServletContext (), m_targetName, m_targetType);

    s_log.debug ("retriveInstances:targetType/Name = " + m_targetType + "/" + m_targetName);
    s_log.debug ("retriveInstances:EMDClient =" + emdClient);

    if (emdClient != null)
    {
      ArrayList  arrayInst = new ArrayList ();

      Vector vMetricQries = new Vector ();
      MetricQuery mqRunningInst = null;
      MetricQuery mqNotRunningInst = null;

      // running instances
      mqRunningInst = new MetricQuery (m_targetType, m_targetName, "LDAPserverRunningInstances");
      vMetricQries.addElement (mqRunningInst);

      // not running instances 
      mqNotRunningInst = new MetricQuery (m_targetType, m_targetName, "OIDserverNotRunningInstances");
      // Both queries go in one getMetrics call, and their results are read back by position: index
      // 0 is running and index 1 is not running, the order they are added here.
      vMetricQries.addElement (mqNotRunningInst);

      try
      {
        s_log.debug ("retriveInstances:getting RunningInstances...");
        MetricResultSet rsEmd = emdClient.getMetrics (vMetricQries, false);
        s_log.debug ("retriveInstances:rsEmd = " + rsEmd);

        // running instances
        MetricResult mRes = rsEmd.getResult (0);
        s_log.debug ("retriveInstances:Metric Result1 = " + mRes);
        getRunningInstData (mRes, arrayInst);

        // not running instances
        mRes = rsEmd.getResult (1);
        s_log.debug ("retriveInstances:Metric Result2 = " + mRes);
        getStopedInstData (mRes, arrayInst);

        // m_rows is replaced only after both results parse, so an exception partway through leaves
        // the earlier empty list rather than a partial one.
        m_rows = arrayInst;
      }
      catch (Exception e)
      {
        s_log.debug ("retriveInstances: exception:" + e.getMessage ());
        e.printStackTrace ();
      }
    }
  }

  private void
  getRunningInstData (MetricResult mRes, ArrayList arrayInst)
  {
    if (mRes != null)
    {
	    Vector rows = mRes.getValueRows ();
		  if (rows != null)
	    {
	      s_log.debug ("getRunningInstData:rows size =" + rows.size ());
		    int noOfRows = rows.size();
        ValueRow oRow = null;

    	  for (int i = 0; i < noOfRows; i++) 
	      {
			    oRow = (ValueRow)rows.elementAt (i);
		      if (oRow != null)
			    {
	      	  s_log.debug ("getRunningInstData: ValueRow not null");
            // The number of values decides the row layout. Any non-null row with at least one
            // value sets m_bOidRun.
            int runningNum = oRow.getValues ().size ();

            if (runningNum > 0)
            {
              m_bOidRun = true;
              s_log.debug ("getRunningInstData: at least one running instance");
            }

	          s_log.debug ("getRunningInstData: row " + i + "size=" + oRow.getValues ().size ());

            ArrayList nodeRow = new ArrayList ();

            //instance number goes into the first column
            int nodeCount = (int)oRow.getNumValue (0);
            nodeRow.add (new Integer (nodeCount).toString ());

            String szVal = null;
            // Copies values 1 through runningNum-2 as strings. With six values that is values 1 to
            // 4, so the row is a number, four strings, a number and the status: seven cells.
            for (int j = 1; j < (runningNum-1); j++)
            {
              szVal = oRow.getValue (j);
              s_log.debug ("getRunningInstData:value =" + szVal);
		          nodeRow.add (szVal);
            }  
            
            // The last value is read as a number and stored as an integer string, ahead of the
            // status text.
            nodeCount = (int)oRow.getNumValue (runningNum-1);
            nodeRow.add (new Integer (nodeCount).toString ());
           
            nodeRow.add ("running");

            arrayInst.add (nodeRow);
          }
        }
      }
    }
  }

  private void
  getStopedInstData (MetricResult mRes, ArrayList arrayInst)
  {
    s_log.debug ("getStopedInstData:entered..");
    if (mRes != null)
    {
      Vector rows = mRes.getValueRows ();
      if (rows != null)
      {
        s_log.debug ("getStopedInstData:rows size =" + rows.size ());
        int noOfRows = rows.size();
        ValueRow oRow = null;

        for (int i = 0; i < noOfRows; i++)
        {
          oRow = (ValueRow)rows.elementAt (i);
          if (oRow != null)
          {
            s_log.debug ("getStopedInstData: ValueRow not null");
            int stopedNum = oRow.getValues ().size ();

            s_log.debug ("getStopedInstData: row " + i + "size=" + oRow.getValues ().size ());

            ArrayList nodeRow = new ArrayList ();

            String szVal = null;
            int nodeCount = 0;

            //all values except the last one
            for (int j = 0; j < (stopedNum-1); j++)
            {
              szVal = oRow.getValue (j);
              s_log.debug ("getStopedInstData:value =" + szVal);
              nodeRow.add (szVal);
            }  
            
            nodeCount = (int)oRow.getNumValue (stopedNum-1);

            // the following three columns are n/a
            for (int k = 0; k < 3; k++)
            {
              nodeRow.add (m_rsc.getString("LABEL_NA"));
            }

            nodeRow.add (new Integer (nodeCount).toString ());

            nodeRow.add ("stoped");

            arrayInst.add (nodeRow);
          }
        }
      }
    }
  }

  /**
   * Declared before columnNames because instance field initializers run in textual order, and the
   * column labels are read from this bundle.
   */
  private OidMsg m_rsc = new OidMsg ();
  private String []columnNames =  { m_rsc.getString("LABEL_INSTANCE_NUMBER"), m_rsc.getString("LABEL_HOST_NAME"), m_rsc.getString("LABEL_PORT_NUMBER"),
                                    m_rsc.getString ("LABEL_UP_SINCE"), m_rsc.getString("LABEL_DOWNTIME_COUNT"),
                                    m_rsc.getString("LABEL_CONFIG_SET_NUMBER"), m_rsc.getString("LABEL_CURRENT_STATUS") };

  /**
   * One type code per column, indexed in parallel with columnNames; only the first and last
   * columns differ from 0.
   */
  private int    []columnTypes =  { 100, 0, 0, 
                                    0, 0, 0, 101 };
 
  private ArrayList m_rows = new ArrayList ();
  private String    m_targetName = "";
  private String    m_targetType = "";
  private String    m_context = "";
  /**
   * Set to true by getRunningInstData and never reset, so it stays true once any running row has
   * had values.
   */
  private boolean   m_bOidRun = false; 

  private static final Category s_log =
        Category.getInstance (OidRunningInstTable.class);
}
