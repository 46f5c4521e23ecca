/*
 * Holds the state of a cluster add-or-edit form and turns it into target definitions. A cluster
 * name passed to the constructor selects update mode. initialize must run before the host lists or
 * EMD URLs are used: it loads the cluster's existing hosts and CRS home from the repository, and
 * every host with an EMD URL from mgmt_targets. The caller edits the selected and available host
 * vectors. getAddedHosts, getDeletedHosts and getAddedHostTargetInstances then compare that
 * selection with the hosts the cluster had at load time.
 */
package oracle.sysman.emo.rac.clscfg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.xml.sax.SAXException;

public class ClusterCFG
{
    public static final String CLUSTER_TYPE   = "cluster";
    public static final String HOST_TYPE      = "host";
    public static final String AS_CLUSTER_MEMBER = "cluster_member";
    public static final String PROP_CRSHOME  = "OracleHome";

    /**
     * The mode is fixed by the constructor and decides whether setClusterName has any effect.
     */
    protected static final short EDIT_MODE_ADD = 0;
    protected static final short EDIT_MODE_UPDATE = 1;

    protected short m_editMode;
    protected String m_clusterName = null;
    protected String m_crsHome = null;
    protected String m_orgCrsHome = null;
    protected Vector m_clusterHosts = null;
    protected Vector m_availHosts = null;
    protected Vector m_selHosts = null;
    protected Hashtable m_emdUrls = null;

    protected Hashtable m_hostClusterMap = null;
    protected Vector    m_allClusters = null;

    public ClusterCFG()
    {
		m_editMode = EDIT_MODE_ADD;
    }

	/**
	 * A null name gives add mode, the same as the no-argument constructor.
	 */
	public ClusterCFG(String clsName)
	{
	    m_clusterName = clsName;
		if (clsName != null)
			m_editMode = EDIT_MODE_UPDATE;
		else
			m_editMode = EDIT_MODE_ADD;
	}

	public void initialize(Connection dbConn) throws SQLException, SAXException
	{
		m_selHosts = new Vector();
	    m_availHosts = new Vector();
	    m_emdUrls = new Hashtable();
        m_clusterHosts = new Vector();

	    if (m_clusterName != null)
        {
            // In update mode an unknown cluster is reported as an SQLException, so callers handle
            // it together with query errors.
            TargetInstance tiCls= MemberRefreshREPUtil.getTargetFromRep(dbConn, CLUSTER_TYPE, m_clusterName);
	    	if (tiCls == null)
	        	throw new SQLException(m_clusterName + " is not found in the repository.");

            // The original home is kept apart from the editable one so getCRSHomeChanged can
            // compare them.
            m_orgCrsHome = tiCls.getProperty(PROP_CRSHOME);
            m_crsHome = m_orgCrsHome;

            Vector clusterNodes = MemberRefreshREPUtil.getChildTargetsFromRep(dbConn, CLUSTER_TYPE, m_clusterName);
	        for (int i = 0; i < clusterNodes.size(); i++)
	        {
                TargetInstance curHost = (TargetInstance)clusterNodes.elementAt(i);
		        String hostName = curHost.getName();
                m_clusterHosts.addElement(hostName);
            }
            // The selection starts as exactly the current members, so nothing counts as added or
            // deleted until the caller changes it.
            m_selHosts.addAll(m_clusterHosts);
        }

        PreparedStatement pstmt = null;
        ResultSet rset = null;
	    try
	    {
	        pstmt = dbConn.prepareStatement(ClusterCFGSQLList.getAllHostNEmd);
            rset = pstmt.executeQuery();
            while (rset.next())
            {
                String hostName = rset.getString(1);
                String emdUrl = rset.getString(2);

								// Rows missing a host name or an EMD URL are skipped, so every
								// available host has a URL entry.
								if (hostName != null && emdUrl != null){
									m_availHosts.addElement(hostName);
									m_emdUrls.put(hostName, emdUrl);
								}
            }
	    }
	    finally
	    {
	        JDBCUtil.close(pstmt, rset);
	    }

        // Hosts already selected are taken out of the available list; Vector.remove drops only the
        // first match for each.
        for (int i = 0; i < m_selHosts.size(); i++)
	        m_availHosts.remove(m_selHosts.elementAt(i));
    }

    /**
     * Returns, in order, the elements not found in excludeList by equals; duplicates in elements
     * are kept. Example: elements [a, b, c] with excludeList [b] gives [a, c].
     */
    protected Vector getExcludedElements(Vector elements, Vector excludeList)
    {
        Vector exElements = new Vector();

        // an empty exclude list keeps all elements
        if (excludeList.size() == 0)
        {
          exElements.addAll(elements);
        }
        else
        {
          for (int i = 0; i < elements.size(); i++)
          {
              Object curElement = elements.elementAt(i);
              if (!excludeList.contains(curElement))
                  exElements.addElement(curElement);
          }
        }

        return exElements;
    }

    /**
     * Hosts the cluster had at load time that are no longer selected.
     */
    public Vector getDeletedHosts()
    {
        return getExcludedElements(m_clusterHosts, m_selHosts);
    }

    /**
     * Selected hosts that were not members at load time.
     */
    public Vector getAddedHosts()
    {
        return getExcludedElements(m_selHosts, m_clusterHosts);
    }

    public void setClusterName(String name)
    {
        if (m_editMode == EDIT_MODE_ADD)        // only set it when add mode
        {
            if (name != null)
                name = name.trim();

            m_clusterName = name;
        }
    }

    public String getClusterName()
    {
        return m_clusterName;
    }

    public void setCRSHome(String crsHome)
    {
        if (crsHome != null)
            crsHome = crsHome.trim();
        m_crsHome = crsHome;
    }

    public String getCRSHome()
    {
        return m_crsHome;
    }

    /**
     * Treats null and empty as no home. Example: original null with current empty gives false;
     * original /crs with current null gives true.
     */
    public boolean getCRSHomeChanged()
    {
        if (m_orgCrsHome == null || m_orgCrsHome.equals(""))
            return (m_crsHome != null) && (!m_crsHome.equals(""));
        else
            return !m_orgCrsHome.equals(m_crsHome);
    }

    public void setAvailHosts(Vector hosts)
    {
        m_availHosts = hosts;
    }

    public Vector getAvailHosts()
    {
        return m_availHosts;
    }

    public void setSelHosts(Vector hosts)
    {
        m_selHosts = hosts;
    }

    public Vector getSelHosts()
    {
        return m_selHosts;
    }

    public Hashtable getHostClusterMap()
    {
        return m_hostClusterMap;
    }

    public Vector getAllClusters()
    {
        return m_allClusters;
    }

    /**
     * A host listed under several clusters keeps only the last cluster the query returns. Each
     * cluster name appears once in m_allClusters, in first-seen order.
     */
    public void initAllClusterNHosts(Connection dbConn) throws SQLException
    {
        PreparedStatement pstmt = null;
        ResultSet rset = null;

        m_hostClusterMap = new Hashtable();
        m_allClusters = new Vector();

	    try
	    {
	        pstmt = dbConn.prepareStatement(ClusterCFGSQLList.getHostInCluster);
            rset = pstmt.executeQuery();
            while (rset.next())
            {
		        String hostName = rset.getString(1);
		        String curClsName = rset.getString(2);
		        if (hostName != null && curClsName != null)
                {
		            m_hostClusterMap.put(hostName, curClsName);
                    if (!m_allClusters.contains(curClsName))
                        m_allClusters.addElement(curClsName);
                }
            }
	    }
	    // clean up the cached data in failure case
	    catch(SQLException sqle)
	    {
	        m_hostClusterMap = null;
            m_allClusters = null;
            throw sqle;
	    }
	    finally
	    {
	        JDBCUtil.close(pstmt, rset);
	    }
    }

	public boolean isInUpdateMode()
    {
        return (EDIT_MODE_UPDATE == m_editMode);
    }

    public boolean isInAddMode()
    {
        return (EDIT_MODE_ADD == m_editMode);
    }

    public TargetInstance getClusterTargetInstance() throws SAXException
    {
        // Calling this leaves m_crsHome as an empty string instead of null, which getCRSHome then
        // returns.
        TargetInstance newClsInst = new TargetInstance(CLUSTER_TYPE, m_clusterName);

        // default to an empty OracleHome property
        if (m_crsHome == null)
            m_crsHome = "";

        newClsInst.getProperties().setValue(PROP_CRSHOME, m_crsHome);

        return newClsInst;
    }

    public Vector getAddedHostTargetInstances()
    {
        Vector newHosts = getAddedHosts();
        Vector newHostInsts = new Vector();

        // One membership object naming this cluster is shared by every new host instance.
        CompositeTarget asMember = new CompositeTarget(CLUSTER_TYPE, m_clusterName, AS_CLUSTER_MEMBER);
        for (int i = 0; i < newHosts.size(); i++)
        {
            String curHostName = (String)newHosts.elementAt(i);
            TargetInstance curHost = new TargetInstance(HOST_TYPE, curHostName);
            curHost.addMembership(asMember);

            newHostInsts.addElement(curHost);
        }

        return newHostInsts;
    }

    public Vector getExistingHosts()
    {
        return m_clusterHosts;
    }

    public String getEmdUrl(String host)
    {
		    // Returns null for a host with no loaded URL; initialize must have run first.
		    return (String)m_emdUrls.get(host);
    }

    public String getEmdUrl(TargetInstance host)
    {
		    return (String)m_emdUrls.get(host.getName());
    }
}
