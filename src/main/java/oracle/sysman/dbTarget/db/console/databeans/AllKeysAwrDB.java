package oracle.sysman.dbTarget.db.console.databeans;

import java.util.HashSet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.AllKeysBaseDB;
import oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx.GetDataException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;

import org.apache.log4j.Category;

public class AllKeysAwrDB extends AllKeysBaseDB {
    private static final Category m_log = Category.getInstance(AllKeysAwrDB.class);    
    
    AWRAgentQuery m_agent = null;
    String m_metricName = null;
    String m_metricColumn = null;
    int m_timePeriod;
    CompKeyData m_keyData;
    
    
    public void init(ServletContext ctx, HttpServletRequest request, String[] keyNames,
		     String targetType, String metricName, String metricColumn)
	{
	    String targetName = keyNames[0];
	    // The target name taken from keyNames is always replaced by "database".
	    targetName = "database";
	    m_agent = new AWRAgentQuery(ctx, request, targetName ,targetType);
	    // A constructor never returns null, so this branch is never taken.
	    if (m_agent == null){
		m_log.error("Failed creating connection to Agent for AWR data:"+targetName+" : "+metricName+" : "+metricColumn);
	    }

	    m_metricName = metricName;
	    m_metricColumn = metricColumn;
	    // 8 is turned into an AWR period by DatabeanUtil.BeanPeriodToAwrPeriod in populate.
	    m_timePeriod = 8;
	}

    public boolean populate() throws GetDataException {
	if (m_log.isDebugEnabled()) {
	    m_log.debug("Populating databean from AWR");
	}

	String keyName = null;

	try {
	    // A null key makes the agent be queried with KeyValue "NONE".
	    m_agent.executeQuery(m_metricName, m_metricColumn, keyName, 
				 DatabeanUtil.BeanPeriodToAwrPeriod(m_timePeriod));
	    return true;
	}  catch (NoSuchTargetException tnfe) {
	    setException(tnfe);
	    throw new GetDataException(tnfe);
	}
	catch (NoSuchMetricException mnfe) {
	    // thrown if metric group does not exist
	    setException(mnfe);
	    throw new GetDataException(mnfe);
	}
	catch (MetricGetException mge) {
	    // thrown on any internal error condition with the Agent
	    setException(mge);
	    throw new GetDataException(mge);
	}
	catch (CommException ce) {
	    //it means that emdClient was not able to talk to the 
	    //agent to request the data.
	    setException(ce);
	    throw new GetDataException(ce);
	}
    }

    public void close() {
	m_agent.close();
    }
    public AllKeysBaseDB.CompKeyData getCompKeyData() {
	m_keyData = new CompKeyData(this);
	return m_keyData;
    }
    
    
    
  public class CompKeyData extends AllKeysBaseDB.CompKeyData
  {
    AllKeysAwrDB m_parent;
    
    int      m_rowPos; // index of the query row being visited
	HashSet  m_keySet;

    String   m_nextKey; // key being visited


    public CompKeyData(AllKeysAwrDB parent)
    {
      m_parent = parent;
      // Starts at -1 so the first next() moves to row 0.
      m_rowPos = -1;  // starting position BEFORE first record returned

      m_keySet = new HashSet();
    }

    // implementation of abstract method from AllKeysBaseDB class
    // advances to the next row whose key has not been returned yet
    public boolean next() {
        boolean eof = true;
        do
        {
            m_rowPos++;
            // The name eof is inverted: it is true while a row is still available, and that is the
            // value next() returns.
            eof = (m_rowPos < m_agent.numRows());
            if (!eof) break;
            m_nextKey = m_agent.getKeyName(m_rowPos);
        } while (m_keySet.contains(m_nextKey));

        // Each key is recorded once it is returned, so later rows with the same key are skipped
        // and each distinct key is visited only once.
        if (eof) m_keySet.add(m_nextKey);
        return eof;
    }

    // implementation of abstract method from AllKeysBaseDB class
    public String getKeyValue()
    {
      return m_nextKey;
    }

    // implementation of abstract method from AllKeysBaseDB class
    public String[] getCompKey()
    {
      return null;
    }

    public void close()
    {

    }
  }
}
