/*
 * Discovers Oracle database, rac_database, listener and osm_instance targets through the
 * management agent of the local host, or of every host in its cluster, and turns them into paged
 * table rows and a cluster-database tree that a wizard page shows, edits and finally saves to the
 * repository. The constructor resolves the local host name and cluster membership from the
 * repository. doDiscovery then resets all per-run state and calls initialize, which fills parallel
 * collections: table rows and config beans matched by a POS index, listener and osm rows matched
 * by position with their TargetInstance lists, and tree nodes whose POS attribute indexes
 * m_racDBConfigList. Each later request calls parseTableParams to copy checkbox and event state
 * onto those rows. validateChanges and commitChanges then act on whatever is still selected.
 */
package oracle.sysman.db.conf;

import HTTPClient.ProtocolNotSuppException;

import java.net.MalformedURLException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.BulletedListBean;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.comm.OperationException;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.db.util.EMDLocator;
import oracle.sysman.emo.rac.discovery.BaseNodeInTree;
import oracle.sysman.emo.rac.discovery.BaseTargetNodeInTreeProxy;
import oracle.sysman.emo.rac.discovery.CompositeTargetNodeInTreeProxy;
import oracle.sysman.emo.rac.discovery.DiscoveredCompositeTarget;
import oracle.sysman.emo.rac.discovery.DiscoveredTargetList;
import oracle.sysman.emo.rac.discovery.HGridDataProxyForNodeInTree;
import oracle.sysman.emo.rac.discovery.RootInTreeProxy;
import oracle.sysman.emo.rac.mbrfrsh.MemberRefreshREPUtil;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class DBConfigListUI
{
  /**
   * One shared log4j category for every instance; discovery and bean-construction failures are
   * logged here with their stack traces.
   */
  private static final Category m_log = Category.getInstance("em.db.perf.sitemap");

  private ResourceBundle m_dbconfigBundle;
  private ResourceBundle m_dbconfigSyncBundle;
  /**
   * Agent URL of the local host. The constructor stores it once, finds the host name from it, and
   * uses it for the local agent and for new-target beans.
   */
  private String m_emdURL = "";
  private String m_currentHeader = "";
  private String m_hostName = "";
  private String m_returnUrl = "";

  private String m_ctxType = "";
  /**
   * Config beans for the database table, one per row; the bean for a row sits at the row's POS
   * value. An entry is null when the bean could not be built during discovery.
   */
  private ArrayList m_dbconfigList = new ArrayList();
  /**
   * Bean for a database being added by hand; getSelectedBean prefers it while m_isNewTarget is
   * true.
   */
  private DBConfigUI m_tdbconfigUI = null;
  private GenDataObjectList m_targetList = new GenDataObjectList();
  /**
   * Row picked by the last "event" parameter, or -1 for none; parseTableParams clears it on every
   * request.
   */
  private int m_selectedIndex = -1;
  /**
   * One-based start position of the visible page of the database table; the list start is set to
   * this value minus one.
   */
  private int m_value = 1;
  private boolean m_isNewTarget = false;

  /**
   * Index into m_osmTargetList of the osm row picked by the last event. parseTableParams does not
   * reset it, so it keeps its value until a later event holds a number.
   */
  private int m_selectedOsmIndex = -1;
  private GenDataObjectList m_choiceList = null;
  /**
   * Set to true once any committed bean reports an add job; nothing in this class sets it back to
   * false.
   */
  private boolean m_hasAddJob = false;

  /**
   * Listener rows and m_lisList are filled together, so row k and list entry k describe the same
   * listener target.
   */
  private GenDataObjectList m_listenerList = new GenDataObjectList();
  private int m_listenerVal = 1;
  private ArrayList m_lisList = new ArrayList();

  /**
   * False while doDiscovery runs and true once it returns, whether discovery succeeded or failed.
   */
  protected boolean discovered = false;
  /**
   * Filled by the one-argument doDiscovery and handed to the request, then cleared, by
   * setDiscoveryErrorsOnRequest.
   */
  protected Hashtable m_discoveryErrors = null;
  /**
   * Host names of the cluster with the local host first, and their agent URLs keyed by host name.
   * All of these stay null when the host belongs to no cluster.
   */
  protected Vector m_clusterHostNames = null;
  protected String m_clusterName = null;
  protected Hashtable m_clusterEMDUrls = null;
  /**
   * Chooses between scanning every cluster host and scanning only the local host. It also decides
   * whether the tables get an extra host column.
   */
  protected boolean m_clusterWideDiscovery = false;

  /**
   * Root of the tree of discovered cluster databases; null when none was found or every one failed
   * to load.
   */
  protected RootInTreeProxy m_racDBTree = null;
  protected HGridDataProxyForNodeInTree m_targetTreeProxy;
  protected ListDataObjectList m_targetTreeHeader;
  protected DataObjectList m_targetTreeHeaderFormats;
  protected DictionaryData m_targetTreeNodeHeader;

  /**
   * Beans for the tree's database nodes; each node's POS attribute is its index in this list.
   */
  protected ArrayList m_racDBConfigList = new ArrayList();
  protected DBConfigUI m_racTdbConfigUI = null;
  /**
   * Tree node picked by a "cr" or "mr" event; getSelectedBean looks up its bean through the node's
   * POS attribute.
   */
  protected BaseTargetNodeInTreeProxy m_selectedRACNode = null;
  protected boolean m_isNewRACTarget = false;
  protected Vector m_badHosts = null;  // hosts whose agent discovery failed

  /**
   * osm rows and m_osmList are filled together, so row k and list entry k describe the same
   * osm_instance target.
   */
  private GenDataObjectList m_osmTargetList = new GenDataObjectList();
  private ArrayList m_osmList = new ArrayList();
  private int m_osmValue = 1;
  /**
   * Cached bean for the selected osm row; getSelectedAsmBean rebuilds it when the selected index
   * changes.
   */
  private ASMConfigUI m_selectedAsmBean = null;
  private boolean m_committed = false;
  /**
   * Parameter table of the last no-argument commitChanges; it holds the "progress" HTML after that
   * commit.
   */
  private Hashtable m_reqAttr = null;
  protected Hashtable m_targetEMDUrls = null; // hash table of TargetInstance vs its emd url
  private String clusterFoundPageLink = null;

  // cached class lookups
  static Class dbConfigMsgClass;
  static Class dbConfigSyncMsgClass;
  static Class connectionServiceClass;

  /**
   * Resolves the local host target from the agent URL, then loads cluster membership. Any failure,
   * including one from initClusterObjects, is caught and stored in the request's "errors"
   * attribute as a title and main text. The object is still built, with m_hostName left as "" and
   * the cluster fields left null.
   */
  public DBConfigListUI(String a_emdURL, PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    // The resource classes are resolved once and cached in static fields. A missing class surfaces
    // as NoClassDefFoundError from classForName, not as a checked exception.
    m_dbconfigBundle = NLSUtil.getBundle((dbConfigMsgClass == null ? (dbConfigMsgClass = DBConfigListUI.classForName("oracle.sysman.db.rsc.conf.DBConfigMsg")) : dbConfigMsgClass).getName(), request);
    m_dbconfigSyncBundle = NLSUtil.getBundle((dbConfigSyncMsgClass == null ? (dbConfigSyncMsgClass = DBConfigListUI.classForName("oracle.sysman.db.rsc.conf.DBConfigSyncMsg")) : dbConfigSyncMsgClass).getName(), request);
    m_emdURL = a_emdURL;

    PreparedStatement statement = null;
    ResultSet resultSet = null;
    try
    {
      // The connection comes from the request's connection service; only the statement and result
      // set are closed in the finally block.
      statement = getRepConnection(a_pageInfo).prepareStatement("select target_name from mgmt_targets where target_type = ? and emd_url = ?");

      statement.setString(1, "host");
      statement.setString(2, m_emdURL);
      resultSet = statement.executeQuery();
      // Only the first matching host row is used, even if more than one host target has this agent
      // URL.
      if (resultSet.next())
        m_hostName = resultSet.getString(1);

      // getString returns null for an SQL NULL column, so this keeps m_hostName non-null for the
      // equals calls in getHostEMDUrl and getHostAgent.
      if (m_hostName == null)
        m_hostName = "";

      // Must run after m_hostName is known, because the cluster lookup starts from the host target
      // with that name.
      initClusterObjects(a_pageInfo);
    }
    catch (Exception exception)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      errors.put("mainText", exception.toString());
      request.setAttribute("errors", errors);
    }
    finally
    {
      JDBCUtil.close(statement, resultSet);
    }
  }

  /**
   * Finds the first membership of the local host whose type is "cluster" and lists that cluster's
   * member hosts. Each member gets an agent URL: the local host reuses m_emdURL and every other
   * host's URL comes from EMDLocator. For example, a local host A in a cluster with B and C gives
   * host names [A, B, C] and a URL table with entries for A, B and C. If the host target is not
   * found or has no cluster membership, the cluster fields stay null and isInCluster returns
   * false.
   */
  protected void initClusterObjects(PageInfo a_pageInfo)
    throws SQLException, SAXException
  {
    EMConnection connection = getRepConnection(a_pageInfo);
    TargetInstance hostTarget = MemberRefreshREPUtil.getTargetFromRep(connection, "host", m_hostName, false, true);

    if (hostTarget != null)
    {
      Vector memberships = hostTarget.getMemberships();
      if (memberships != null)
      {
        for (int i = 0; i < memberships.size(); i++)
        {
          CompositeTarget composite = (CompositeTarget)memberships.elementAt(i);
          if (composite.getType().equals("cluster"))
          {
            m_clusterName = composite.getName();
            break;
          }
        }
        if (m_clusterName != null)
        {
          Vector clusterHosts = MemberRefreshREPUtil.getChildTargetsFromRep(connection, "cluster", m_clusterName);

          m_clusterHostNames = new Vector();
          m_clusterEMDUrls = new Hashtable();

          // The local host is added first so it heads the host list and the URL list built from
          // it; the loop below skips it to avoid a second entry.
          m_clusterHostNames.addElement(m_hostName);
          m_clusterEMDUrls.put(m_hostName, m_emdURL);

          for (int i = 0; i < clusterHosts.size(); i++)
          {
            String hostName = ((TargetInstance)clusterHosts.elementAt(i)).getName();
            if (!hostName.equals(m_hostName))
            {
              m_clusterHostNames.addElement(hostName);

              String emdUrl = EMDLocator.locateEMD(a_pageInfo.getServletContext(), a_pageInfo.getServletRequest(), hostName, "host");

              m_clusterEMDUrls.put(hostName, emdUrl);
            }
          }
        }
      }
    }
  }

  public void setClusterWideDiscovery(boolean a_clusterWideDiscovery)
  {
    m_clusterWideDiscovery = a_clusterWideDiscovery;
  }

  public boolean isClusterWideDiscovery()
  {
    return m_clusterWideDiscovery;
  }

  /**
   * Keeps its own error table in m_discoveryErrors so that a later setDiscoveryErrorsOnRequest can
   * publish it.
   */
  public void doDiscovery(PageInfo a_pageInfo)
  {
    m_discoveryErrors = new Hashtable();
    doDiscovery(a_pageInfo, m_discoveryErrors);
  }

  /**
   * Replaces every discovery-derived collection with a new empty one before calling initialize, so
   * a second run does not add rows on top of the first run's rows. Pagination values and selection
   * indexes are not reset. An exception from initialize is written into the error table as a title
   * and main text, and the finally block marks the object discovered in every case.
   */
  public void doDiscovery(PageInfo a_pageInfo, Hashtable a_Errors)
  {
    if (null == a_Errors)
      a_Errors = new Hashtable();
    try
    {
      m_dbconfigList = new ArrayList();
      m_targetList = new GenDataObjectList();
      m_listenerList = new GenDataObjectList();
      m_lisList = new ArrayList();
      m_racDBTree = null;
      m_targetTreeProxy = null;
      m_racDBConfigList = new ArrayList();
      m_osmTargetList = new GenDataObjectList();
      m_osmList = new ArrayList();
      m_targetEMDUrls = new Hashtable();
      m_badHosts = new Vector();
      setDiscovered(false);
      initialize(a_pageInfo, a_Errors);
    }
    catch (Exception exception)
    {
      a_Errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      a_Errors.put("mainText", exception.toString());
    }
    finally
    {
      setDiscovered(true);
    }

  }

  /**
   * Publishes the stored errors as the "errors" request attribute only when the table is
   * non-empty. It then drops them, so they are shown on one page only.
   */
  public void setDiscoveryErrorsOnRequest(PageInfo a_pageInfo)
  {
    Hashtable errors = m_discoveryErrors;
    if ((null != errors) && (!errors.isEmpty()))
    {
      HttpServletRequest request = a_pageInfo.getServletRequest();

      request.setAttribute("errors", errors);
    }

    m_discoveryErrors = null;
  }

  /**
   * Records which agent reported each target, so that later config and save calls reach the agent
   * that found it. The map is keyed by the TargetInstance objects themselves.
   */
  protected void addTargetEmdUrls(String a_Host, TargetInstance[] a_targets)
  {
    String emdUrl = getHostEMDUrl(a_Host);

    for (int i = 0; i < a_targets.length; i++)
      m_targetEMDUrls.put(a_targets[i], emdUrl);
  }

  /**
   * Returns null for a target that was not recorded in this discovery run, for example one created
   * through createNewTarget.
   */
  protected String getTargetEmdUrl(TargetInstance a_target)
  {
    return (String)m_targetEMDUrls.get(a_target);
  }

  /**
   * Runs one discovery pass. It asks each chosen host's agent for targets and collects failures
   * and agent warnings in a_errors keyed by host name or script name. It then builds the
   * cluster-database tree with one RACDBConfigUI per rac_database target, and after that the flat
   * database, listener and osm tables. If anything was recorded in a_errors, a title and a
   * partial-success main text are added so the page shows the problems next to the targets that
   * did load.
   */
  public void initialize(PageInfo a_pageInfo, Hashtable a_errors)
  {
    Locale locale = NLSUtil.getClientLocale(a_pageInfo.getServletRequest());
    Exception metadataException = null;

    DiscoveredTargetList discoveredTargets = new DiscoveredTargetList();

    Vector hostNames;
    // Cluster hosts are scanned only when cluster-wide mode is on and the host is in a cluster;
    // otherwise the single entry is the local host.
    if ((m_clusterWideDiscovery) && (isInCluster()))
    {
      hostNames = m_clusterHostNames;
    }
    else
    {
      hostNames = new Vector();
      hostNames.addElement(m_hostName);
    }

    Vector warnings = new Vector();
    for (int i = 0; (hostNames != null) && (i < hostNames.size()); i++)
    {
      String host = (String)hostNames.elementAt(i);
      EMDClient agent = getHostAgent(host);

      // No agent URL could be found for this host, so it is reported and skipped; it is not added
      // to m_badHosts.
      if (agent == null)
      {
        if (a_errors == null)
          a_errors = new Hashtable();
        a_errors.put(host, MessageFormat.format(m_dbconfigBundle.getString("ERR_LOCATEAGENT"), host));
      }
      else
      {
        Vector targets = new Vector();
        Vector hostWarnings = new Vector();
        try
        {
          agent.discoverTargetsNowWithWarnings(targets, hostWarnings);
        }
        catch (Exception discoveryException)
        {
          if (a_errors == null)
            a_errors = new Hashtable();
          // A host whose discovery call throws is recorded in m_badHosts, so it is removed from
          // the host and URL lists handed to the config beans below.
          a_errors.put(host, discoveryException.getMessage());
          m_badHosts.addElement(host);
          continue;
        }

        if (hostWarnings != null)
          warnings.addAll(hostWarnings);

        TargetInstance[] instances = (TargetInstance[])targets.toArray(new TargetInstance[0]);

        discoveredTargets.AddTargetInstanses(instances);

        addTargetEmdUrls(host, instances);
      }
    }

    if (warnings.size() > 0)
    {
      if (a_errors == null)
        a_errors = new Hashtable();
      setRacDiscoveryErrorHashtables(warnings, a_pageInfo, a_errors, null);
    }

    // Builds URL and host lists in matching order and then removes the failed hosts from both at
    // the same positions, so index i in one list still pairs with index i in the other.
    Vector emdUrls = getEmdUrlList();
    Vector discoveryHosts = null;
    if (isClusterWideDiscovery())
      discoveryHosts = new Vector(m_clusterHostNames);
    else
    {
      discoveryHosts = new Vector();
      discoveryHosts.addElement(m_hostName);
    }

    oracle.sysman.db.conf.DBConfigListUI.removeEmdUrlsNHosts(emdUrls, discoveryHosts, m_badHosts);

    if (discoveredTargets.size() > 0)
    {
      Vector racTypes = new Vector();
      racTypes.addElement("rac_database");
      Vector racTargets = discoveredTargets.getDiscoveredTargetsByTypes(racTypes);

      if ((racTargets != null) && (racTargets.size() > 0))
      {
        Hashtable rootAttributes = new Hashtable();
        rootAttributes.put("name", m_dbconfigBundle.getString("CLUSTERDBS"));
        rootAttributes.put("compositeTargetNodes", racTargets);
        // The root node takes its label from the bundle and its children from the rac_database
        // composites; each child node is then checked below.
        m_racDBTree = new RootInTreeProxy(rootAttributes, Boolean.TRUE, true, true);

        ListDataObjectList children = m_racDBTree.getChildren();
        if (children != null)
        {
          int k = 0;
          // k advances only when a node is kept. When a node is removed, the next node moves into
          // slot k, so POS stays equal to the bean's index in m_racDBConfigList. With three nodes
          // where the second fails on every agent: node one gets POS 0, node two is removed, node
          // three moves to slot 1 and gets POS 1, and the list holds two beans.
          while (k < children.getLength())
          {
            BaseTargetNodeInTreeProxy node = (BaseTargetNodeInTreeProxy)children.getItem(k);

            DiscoveredCompositeTarget racTarget = (DiscoveredCompositeTarget)node.getTargetRef();

            ((CompositeTargetNodeInTreeProxy)node).setConfigIcon(getConfigIcon(racTarget.getMainTarget().getProperty("password")));

            String errorMessage = null;
            // Collects the agent URL of each child instance, in the order of the child targets,
            // for the RAC config bean.
            Vector instanceEmdUrls = new Vector();
            Vector childTargets = racTarget.getChildTargets();
            if (childTargets != null)
              for (int i = 0; i < childTargets.size(); i++)
                instanceEmdUrls.addElement(getTargetEmdUrl((TargetInstance)childTargets.elementAt(i)));
            RACDBConfigUI racConfigUI = null;
            // try each cluster agent until one can build the configuration
            int agentIndex = 0;
            while (agentIndex < emdUrls.size())
            {
              try
              {
                racConfigUI = new RACDBConfigUI(discoveryHosts, emdUrls, m_clusterName, racTarget, (String)emdUrls.elementAt(agentIndex), instanceEmdUrls, locale);
              }
              catch (Exception racException)
              {
                m_log.error(racException.getMessage(), racException);
                errorMessage = racException.getMessage();
                agentIndex++;
                continue;
              }
              break;
            }

            // agentIndex equals the size only when every agent failed. The node is then dropped, and only
            // the last agent's error message is reported.
            if (agentIndex < emdUrls.size())
            {
              m_racDBConfigList.add(racConfigUI);
              node.setAttributeValue("POS", new Integer(k));
              k++;
            }
            else
            {
              children.removeItem(k);
              if (a_errors == null)
                a_errors = new Hashtable();
              a_errors.put(racTarget.getTargetType() + " : " + racTarget.getTargetDisplayName(), errorMessage);
            }
          }

        }

        // A tree with no nodes left is dropped so the page treats it as absent; otherwise a grid
        // proxy is built with the collapse and expand link patterns.
        if (children.getLength() == 0)
          m_racDBTree = null;
        else
          m_targetTreeProxy = new HGridDataProxyForNodeInTree(m_racDBTree, getCollapseDestinationBase(a_pageInfo), getExpandDestinationBase(a_pageInfo));
      }
    }

    // The tree headers are built even when there is no tree, so their getters never return values
    // from an earlier run.
    m_targetTreeHeader = constructATreeHeader();
    m_targetTreeHeaderFormats = constructATreeHeaderFormats();
    m_targetTreeNodeHeader = constructATreeNodeHeader();

    // Separate counters for database, listener and osm rows; each one becomes the POS and key
    // suffix of the next row in its own table.
    int i = 0;
    int j = 0;
    int k = 0;
    Vector targetTypes = new Vector();
    targetTypes.addElement("oracle_database");
    targetTypes.addElement("oracle_listener");
    targetTypes.addElement("osm_instance");
    Vector typedTargets = discoveredTargets.getDiscoveredTargetsByTypes(targetTypes);

    Vector instanceProperties = null;
    ArrayList monLevels = null;

    for (int targetIndex = 0; targetIndex < typedTargets.size(); targetIndex++)
    {
      DiscoveredCompositeTarget composite = (DiscoveredCompositeTarget)typedTargets.elementAt(targetIndex);
      TargetInstance target = composite.getMainTarget();
      String type = target.getType();
      if ("oracle_database".equals(type))
      {
        // Database metadata and monitoring levels are fetched once, from the local agent, for all
        // databases. While instanceProperties is still null the fetch is retried for the next
        // database, and each failure puts its message under the same error key.
        if (instanceProperties == null)
        {
          try
          {
            EMDClient localAgent = EMDClient.createRemoteEMDClient(m_emdURL);
            instanceProperties = localAgent.getTargetMetadata("oracle_database").getInstanceProperties();

            monLevels = DBConfigObject.initMonLevels(m_emdURL, "oracle_database");
          }
          catch (CommException commException)
          {
            m_log.error("CommException: error while getting target");
            m_log.error(commException, commException);
            metadataException = commException;
          }
          catch (Exception exception) {
            m_log.error("Exception: error while getting target info");
            m_log.error(exception, exception);
            metadataException = exception;
          }
          if (metadataException != null)
          {
            if (a_errors == null)
              a_errors = new Hashtable();
            a_errors.put("Exception caught when retrieving oracle_database metadata", metadataException.getMessage());
            metadataException = null;
          }
        }

        DictionaryData row = new DictionaryData();
        row.put("name", target.getDisplayName());
        String configIcon = getConfigIcon(target.getProperty("password"));

        row.put("configIcon", configIcon);
        // The c<i> and m<i> values come back as the "event" parameter; parseDBParams takes the
        // text after the first character as the row index, so "c3" selects row 3.
        row.put("configDest", "javascript:iconButtonFunc( 'add', 'c" + i + "' )");
        row.put("cname", "c");
        row.put("val", "c" + i);
        row.put("mval", "m" + i);
        row.put("metricDest", "javascript:iconButtonFunc( 'add', 'm" + i + "' )");
        row.put("POS", new Integer(i));
        row.put("MachineName", target.getProperties().getValue("MachineName"));
        row.put("select", new Boolean(true));

        // A row and a list entry are added for every database, even when the bean below fails and
        // null is stored. This keeps row POS i equal to index i in m_dbconfigList.
        m_targetList.addItem(row);
        i++;

        DBConfigUI dbConfigUI = null;
        try
        {
          dbConfigUI = new DBConfigUI(getTargetEmdUrl(target), target, instanceProperties, monLevels, locale);
        }
        catch (Exception configException)
        {
          m_log.error(configException.getMessage(), configException);
          if (a_errors == null)
            a_errors = new Hashtable();
          a_errors.put(target.getType() + " : " + target.getDisplayName(), configException.getMessage());
        }

        // In cluster-wide mode the bean is given the usable cluster hosts and URLs, and the row's
        // machine column shows the bean's host name instead of the discovered property.
        if ((isClusterWideDiscovery()) && (dbConfigUI != null))
        {
          dbConfigUI.setClusterHostsEmdUrls(discoveryHosts, emdUrls);
          row.put("MachineName", dbConfigUI.getHostName());
        }

        m_dbconfigList.add(dbConfigUI);
      }
      else if ("oracle_listener".equals(type))
      {
        DictionaryData row = new DictionaryData();
        row.put("name", target.getDisplayName());
        row.put("POS", new Integer(j));
        row.put("select", new Boolean(true));
        m_listenerList.addItem(row);
        j++;
        m_lisList.add(target);
        TargetProperties properties = target.getProperties();
        row.put("LsnrName", properties.getValue("LsnrName"));
        row.put("OracleHome", properties.getValue("OracleHome"));
        row.put("Port", properties.getValue("Port"));
        row.put("ListenerOraDir", properties.getValue("ListenerOraDir"));
        row.put("MachineName", properties.getValue("Machine"));
      }
      else if ("osm_instance".equals(type))
      {
        DictionaryData row = new DictionaryData();
        row.put("name", target.getDisplayName());
        row.put("POS", new Integer(k));
        row.put("select", new Boolean(true));
        m_osmTargetList.addItem(row);
        m_osmList.add(target);
        TargetProperties properties = target.getProperties();
        row.put("OracleHome", properties.getValue("OracleHome"));
        row.put("Port", properties.getValue("Port"));
        row.put("MachineName", properties.getValue("MachineName"));
        row.put("SID", properties.getValue("SID"));
        // The icon is chosen from the property as discovered, possibly null; the row stores an
        // empty string instead of null so later reads of "password" get a String.
        String password = properties.getValue("password");
        row.put("configIcon", getConfigIcon(password));
        if (null == password)
          password = new String();
        row.put("password", password);
        row.put("configDest", "javascript:iconButtonFunc( 'add', 'a" + k + "' )");
        k++;
      }

    }

    // a_errors is non-empty only when a host, warning, metadata fetch or bean failed; the generic
    // title and partial-success text are then added next to those entries.
    if ((a_errors != null) && (a_errors.size() > 0))
    {
      String partialMessage = m_dbconfigBundle.getString("DISCOVERY_PARTIAL_SUCCESS");

      a_errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      a_errors.put("mainText", partialMessage);
    }
    // Database and listener tables show 20 rows per page and the osm table 10. Each starts at the
    // page the user last chose, because the one-based page values survive a new discovery.
    m_targetList.setBlockSize(20);
    m_targetList.setStart(m_value - 1);

    m_listenerList.setBlockSize(20);
    m_listenerList.setStart(m_listenerVal - 1);

    m_osmTargetList.setBlockSize(10);
    m_osmTargetList.setStart(m_osmValue - 1);
  }

  public int getBlockSize()
  {
    return m_targetList.getBlockSize();
  }

  public int getValue()
  {
    return m_value; }

  public int getMinValue() {
    return 1; }

  /**
   * Total number of database rows, used as the upper bound of the table's navigation control.
   */
  public int getMaxValue() {
    return m_targetList.getMax(); } 

  public DataObjectList getTargetsTableData()
  {
    return m_targetList;
  }

  /**
   * Must match getColumnHeaderData column for column. Cluster-wide mode gives four formats (name,
   * host, configure icon, metrics icon); otherwise three, with widths of 70%, 15% and 15%.
   */
  public DataObjectList getColumnFormats() {    
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    if (isClusterWideDiscovery())
    {
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "iconButtonFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "iconButtonFormat");
      list.addItem(data);
    }
    else
    {
      data.put("columnDataFormat", "textFormat");
      data.put("width", "70%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "iconButtonFormat");
      data.put("width", "15%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "iconButtonFormat");
      data.put("width", "15%");
      list.addItem(data);
    }
    return list;
  }

  /**
   * Header texts in the same order as getColumnFormats; the host column is added only in
   * cluster-wide mode.
   */
  public DataObjectList getColumnHeaderData()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("NAME"));
    list.addItem(data);
    if (isClusterWideDiscovery())
    {
      data = new DictionaryData();
      data.put("text", m_dbconfigBundle.getString("HOST_COL"));
      list.addItem(data);
    }
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("CONFIGURE"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("METRICS"));
    list.addItem(data);
    return list;
  }

  public int getLisBlockSize()
  {
    return m_listenerList.getBlockSize();
  }

  public int getLisValue() {
    return m_listenerVal; } 

  public int getLisMinValue()
  {
    return 1;
  }

  public int getLisMaxValue()
  {
    return m_listenerList.getMax();
  }

  public DataObjectList getLisTableData()
  {
    return m_listenerList;
  }

  /**
   * Pairs with getLisColHeaderData: six text columns in cluster-wide mode, otherwise five with
   * widths of 30%, 20%, 20%, 10% and 20% that add up to 100%.
   */
  public DataObjectList getLisColFormats()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    if (isClusterWideDiscovery())
    {
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
    }
    else
    {
      data.put("columnDataFormat", "textFormat");
      data.put("width", "30%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      data.put("width", "20%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      data.put("width", "20%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      data.put("width", "10%");
      list.addItem(data);
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      data.put("width", "20%");
      list.addItem(data);
    }
    return list;
  }

  public DataObjectList getLisColHeaderData()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("NAME"));
    list.addItem(data);
    if (isClusterWideDiscovery())
    {
      data = new DictionaryData();
      data.put("text", m_dbconfigBundle.getString("HOST_COL"));
      list.addItem(data);
    }
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("LSNRNAME"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("ORACLE_HOME"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("PORT"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("LISTENER_ORA_DIR"));
    list.addItem(data);
    return list;
  }

  public int getOsmBlockSize()
  {
    return m_osmTargetList.getBlockSize();
  }

  public int getOsmValue() {
    return m_osmValue; }

  public int getOsmMinValue() {
    return 1; }

  public int getOsmMaxValue() {
    return m_osmTargetList.getMax(); } 
  
  public DataObjectList getOsmTargetsTableData() {
    return m_osmTargetList; 
  }

  /**
   * Pairs with getOsmColumnHeaderData: name, an optional host column, three text columns, then the
   * configure icon column.
   */
  public DataObjectList getOsmColumnFormats()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    data.put("columnDataFormat", "textFormat");
    list.addItem(data);
    if (isClusterWideDiscovery())
    {
      data = new DictionaryData();
      data.put("columnDataFormat", "textFormat");
      list.addItem(data);
    }
    data = new DictionaryData();
    data.put("columnDataFormat", "textFormat");
    list.addItem(data);
    data = new DictionaryData();
    data.put("columnDataFormat", "textFormat");
    list.addItem(data);
    data = new DictionaryData();
    data.put("columnDataFormat", "textFormat");
    list.addItem(data);
    data = new DictionaryData();
    data.put("columnDataFormat", "iconButtonFormat");
    list.addItem(data);
    return list;
  }

  public DataObjectList getOsmColumnHeaderData()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("NAME"));
    list.addItem(data);
    if (isClusterWideDiscovery())
    {
      data = new DictionaryData();
      data.put("text", m_dbconfigBundle.getString("HOST_COL"));
      list.addItem(data);
    }
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("ORACLE_HOME"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("SID_COL"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("PORT"));
    list.addItem(data);
    data = new DictionaryData();
    data.put("text", m_dbconfigBundle.getString("CONFIGURE"));
    list.addItem(data);
    return list;
  }

  /**
   * The osm section is shown only when discovery or an edit left at least one osm row.
   */
  public boolean getShowOsmTargets()
  {
    return m_osmTargetList.getLength() > 0;
  }

  public String getReturnUrl(PageInfo a_pageInfo)
  {
    return m_returnUrl;
  }

  /**
   * Only the first non-empty URL is kept; once set, later calls are ignored. For example, setting
   * "a" and then "b" leaves "a".
   */
  public void setReturnUrl(String a_returnUrl)
  {
    if ((m_returnUrl == null) || (m_returnUrl.equals("")))
      m_returnUrl = a_returnUrl;
  }

  public void setHeader(String a_header)
  {
    m_currentHeader = a_header;
  }

  public String getHeader()
  {
    return m_currentHeader;
  }

  public String getCtxType()
  {
    return m_ctxType;
  }

  public void setCtxType(String a_type)
  {
    m_ctxType = a_type;
  }

  public boolean hasAddJob()
  {
    return m_hasAddJob;
  }

  public String getProgressHeader()
  {
    return m_dbconfigBundle.getString("PROGRESS");
  }

  /**
   * Cluster-wide mode names the cluster; otherwise the bundle pattern is filled with the local
   * host name.
   */
  public String getDiscoveredLabel()
  {
    if (isClusterWideDiscovery())
    {
      String[] arrayOfString = { m_clusterName };
      return MessageFormat.format(m_dbconfigBundle.getString("DB_IN_CLS_TITLE"), arrayOfString);
    }
    String[] arrayOfString = { m_hostName };
    String pattern = m_dbconfigBundle.getString("DISCOVER_TARGET");
    MessageFormat format = new MessageFormat(pattern);
    String label = format.format(arrayOfString);

    return label;
  }

  public String getListenerHeader()
  {
    if (isClusterWideDiscovery())
    {
      String[] arrayOfString = { m_clusterName };
      return MessageFormat.format(m_dbconfigBundle.getString("LSNR_IN_CLS_TITLE"), arrayOfString);
    }
    String[] arrayOfString = { m_hostName };
    String pattern = m_dbconfigBundle.getString("LISTENER_HOST");
    MessageFormat format = new MessageFormat(pattern);
    String header = format.format(arrayOfString);

    return header;
  }

  public String getOsmHeader()
  {
    String[] arrayOfString;
    if (isClusterWideDiscovery())
    {
      arrayOfString = new String[]{ m_clusterName };
      return MessageFormat.format("OSM_IN_CLS", arrayOfString);
    }
    // Outside cluster-wide mode the header is a fixed bundle string that does not name the host.
    return m_dbconfigBundle.getString("OSM_INSTANCES");
  }

  public String getOsmDescription()
  {
    if (isClusterWideDiscovery())
      return m_dbconfigBundle.getString("OSM_DESC_CLS");
    return m_dbconfigBundle.getString("OSM_DESC");
  }

  
  /**
   * Picks the bean being edited, in this order: a new cluster database, the selected tree node
   * (through its POS attribute), a new single database, then the selected table row. Returns null
   * when none applies or when the row index is past the end of the list.
   */
  public DBConfigUI getSelectedBean()
  {
    if (m_isNewRACTarget)
      return m_racTdbConfigUI;
    if (m_selectedRACNode != null)
    {
      int i = ((Integer)m_selectedRACNode.getAttributeValue("POS")).intValue();

      return (DBConfigUI)m_racDBConfigList.get(i);
    }
    if (m_isNewTarget)
      return m_tdbconfigUI;
    if ((m_dbconfigList != null) && (m_selectedIndex != -1) && (m_dbconfigList.size() > m_selectedIndex))
      return (DBConfigUI)m_dbconfigList.get(m_selectedIndex);

    return null;
  }

  /**
   * Reuses the cached bean while it was built for the currently selected osm index. Otherwise it
   * builds a new one from the selected row's data, which is null when no valid row is selected,
   * and caches it.
   */
  public ASMConfigUI getSelectedAsmBean(PageInfo a_pageInfo)
  {
    DictionaryData osmData = getSelectedOsmData();
    ASMConfigUI asmBean = m_selectedAsmBean;
    if ((null == asmBean) || (m_selectedOsmIndex != asmBean.getSelectedIndex()))
    {
      asmBean = new ASMConfigUI(osmData, m_selectedOsmIndex, m_emdURL, a_pageInfo);

      m_selectedAsmBean = asmBean;
    }
    return asmBean;
  }

  /**
   * Forces the next getSelectedAsmBean call to build a new bean even if the same row is still
   * selected.
   */
  public void clearSelectedAsmBean()
  {
    m_selectedAsmBean = null;
  }

  /**
   * Returns null when no osm row is selected or the stored index is no longer inside the list.
   */
  public DictionaryData getSelectedOsmData()
  {
    DictionaryData data = null;
    if ((m_osmTargetList != null) && (m_selectedOsmIndex != -1) && (m_osmTargetList.getLength() > m_selectedOsmIndex))
      data = (DictionaryData)m_osmTargetList.getItem(m_selectedOsmIndex);
    return data;
  }

  /**
   * Moves the database table to the one-based start position in the "value" parameter, but only
   * when the rows do not fit in one block. A missing or non-numeric value falls back to 1. For
   * example, 45 rows with a block of 20 and value "21" set the list start to 20.
   */
  public void handleNavigation(PageInfo a_pageInfo)
  {
    String value = a_pageInfo.getServletRequest().getParameter("value");
    if (value == null)
      value = "1";
    int i = m_targetList.getBlockSize();
    if (m_targetList.getMax() > i)
    {
      int j = 1;
      if (value != null)
        try
        {
          j = Integer.parseInt(value);
        }
        catch (NumberFormatException numberFormatException)
        {
        }
      m_targetList.setStart(j - 1);
      m_value = j;
    }
  }

  /**
   * Same paging rule as handleNavigation, applied to the listener table and m_listenerVal.
   */
  public void handleListenerNav(PageInfo a_pageInfo)
  {
    String value = a_pageInfo.getServletRequest().getParameter("value");
    if (value == null)
      value = "1";
    int i = m_listenerList.getBlockSize();
    if (m_listenerList.getMax() > i)
    {
      int j = 1;
      if (value != null)
        try
        {
          j = Integer.parseInt(value);
        }
        catch (NumberFormatException numberFormatException)
        {
        }
      m_listenerList.setStart(j - 1);
      m_listenerVal = j;
    }
  }

  /**
   * Same paging rule as handleNavigation for the osm table; here a non-numeric value is also
   * logged.
   */
  public void handleOsmNavigation(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    String value = request.getParameter("value");
    if (value == null)
      value = "1";
    int i = m_osmTargetList.getBlockSize();
    if (m_osmTargetList.getMax() > i)
    {
      int j = 1;
      if (value != null)
        try
        {
          j = Integer.parseInt(value);
        }
        catch (NumberFormatException numberFormatException)
        {
          m_log.error(" DBConfigListUI.handleOsmNavigation: NumberFormatException " + numberFormatException.getMessage());
        }
      m_osmTargetList.setStart(j - 1);
      m_osmValue = j;
    }
  }

  /**
   * Clears the database and cluster selection so that only this request's event can select
   * something, then applies each section's checkboxes. The same "event" value is read by
   * parseDBParams, parseRACDBParams and parseOsmParams. For example, "cr" followed by an id
   * selects a tree node, while its text after the first character does not parse as a number and
   * so leaves m_selectedIndex at -1.
   */
  public void parseTableParams(PageInfo a_pageInfo)
  {
    m_selectedIndex = -1;
    m_isNewTarget = false;
    m_isNewRACTarget = false;
    m_selectedRACNode = null;
    parseDBParams(a_pageInfo);
    parseListenerParams(a_pageInfo);
    parseRACDBParams(a_pageInfo);

    parseOsmParams(a_pageInfo);
  }

  /**
   * Applies the submitted checkboxes to the database rows and their beans. Browsers send only
   * checked boxes, so a missing db:selected:k means unchecked. Only the first min(db:length, row
   * count) rows are touched, and later rows keep their earlier state.
   */
  public void parseDBParams(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();

    String lengthParam = request.getParameter("db:length");
    int i = 0;
    if (lengthParam != null)
      try {
        i = Integer.parseInt(lengthParam);
      } catch (NumberFormatException numberFormatException) {
      }
    int j = -1;
    if (null != m_targetList)
      j = m_targetList.getLength();
    for (int k = 0; (k < i) && (k < j); k++)
    {
      DictionaryData row = (DictionaryData)m_targetList.getItem(k);
      int n = ((Integer)row.selectValue(null, "POS")).intValue();
      // The POS on the row finds the config bean. The entry stored for a failed construction is
      // null, and only its row is updated.
      DBConfigUI dbConfigUI = (DBConfigUI)m_dbconfigList.get(n);

      String selected = request.getParameter("db:selected:" + k);
      if (selected == null)
      {
        if (dbConfigUI != null)
          dbConfigUI.setSelected(false);
        row.put("select", new Boolean(false));
      }
      else
      {
        if (dbConfigUI != null)
          dbConfigUI.setSelected(true);
        row.put("select", new Boolean(true));
      }

    }

    // An event such as "c5" or "m5" sets m_selectedIndex to 5; a one-character or non-numeric
    // event leaves it at -1.
    String event = request.getParameter("event");
    if ((event != null) && (event.length() > 1))
    {
      String index = event.substring(1);
      try
      {
        m_selectedIndex = Integer.parseInt(index);
      }
      catch (NumberFormatException numberFormatException)
      {
      }
    }
  }

  /**
   * Applies listener checkboxes the same way as parseDBParams. There are no beans to update, and
   * the listener table sets no selected index.
   */
  public void parseListenerParams(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();

    String lengthParam = request.getParameter("listener:length");
    int i = 0;
    if (lengthParam != null)
      try {
        i = Integer.parseInt(lengthParam);
      } catch (NumberFormatException numberFormatException) {
      }
    int j = -1;
    if (null != m_listenerList)
      j = m_listenerList.getLength();
    for (int k = 0; (k < i) && (k < j); k++)
    {
      DictionaryData row = (DictionaryData)m_listenerList.getItem(k);

      String selected = request.getParameter("listener:selected:" + k);
      if (selected == null)
        row.put("select", new Boolean(false));
      else
        row.put("select", new Boolean(true));
    }
  }

  /**
   * Applies osm checkboxes, then takes the number after the event's first character as the
   * selected osm row. For example, "a2" selects row 2.
   */
  public void parseOsmParams(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();

    String lengthParam = request.getParameter("osm:length");
    int i = 0;
    if (lengthParam != null)
      try {
        i = Integer.parseInt(lengthParam);
      } catch (NumberFormatException numberFormatException) {
      }
    int j = -1;
    if (null != m_osmTargetList)
      j = m_osmTargetList.getLength();
    for (int k = 0; (k < i) && (k < j); k++)
    {
      DictionaryData row = (DictionaryData)m_osmTargetList.getItem(k);

      String selected = request.getParameter("osm:selected:" + k);
      if (selected == null)
        row.put("select", new Boolean(false));
      else {
        row.put("select", new Boolean(true));
      }
    }

    String event = request.getParameter("event");
    if ((event != null) && (event.length() > 1))
    {
      String index = event.substring(1);
      try
      {
        m_selectedOsmIndex = Integer.parseInt(index);
      }
      catch (NumberFormatException numberFormatException)
      {
      }
    }
  }

  /**
   * Creates an empty bean on the local agent for a database entered by hand. In cluster-wide mode
   * the bean is given the usable cluster hosts, and its host field is made editable. On failure
   * the error goes to the request and null is returned, with m_isNewTarget left false.
   */
  public DBConfigUI createNewTarget(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();

    Locale locale = NLSUtil.getClientLocale(request);
    try
    {
      m_tdbconfigUI = new DBConfigUI(m_emdURL, locale);
      if (isClusterWideDiscovery())
      {
        Vector hosts = new Vector(m_clusterHostNames);
        Vector emdUrls = getEmdUrlList();
        oracle.sysman.db.conf.DBConfigListUI.removeEmdUrlsNHosts(emdUrls, hosts, m_badHosts);
        m_tdbconfigUI.setClusterHostsEmdUrls(hosts, emdUrls);
        m_tdbconfigUI.setReadOnlyProp("MachineName", false);
        m_tdbconfigUI.setHostNameReadOnly(false);
      }
    }
    catch (Exception exception)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      errors.put("mainText", exception.toString());
      request.setAttribute("errors", errors);
      return null;
    }
    m_isNewTarget = true;
    return m_tdbconfigUI;
  }

  /**
   * Finishes an add or an edit. Cluster databases are handled by addRACTarget first. A new single
   * database is appended as a row whose index equals the current bean count. Otherwise the
   * selected row's name, icon and host are refreshed from its bean. The selection is cleared at
   * the end in every case.
   */
  public void addTarget(PageInfo a_pageInfo)
  {
    if (!addRACTarget(a_pageInfo))
    {
      if (m_isNewTarget)
      {
        DictionaryData row = new DictionaryData();
        row.put("name", m_tdbconfigUI.getTargetName());
        row.put("cname", "c");
        // Using the bean count as the row index keeps POS and list position aligned: with 4 beans,
        // the new row gets c4, m4 and POS 4, and the bean goes to index 4.
        int i = m_dbconfigList.size();
        row.put("configDest", "javascript:iconButtonFunc( 'add', 'c" + i + "' )");
        row.put("configIcon", m_tdbconfigUI.getConfigIcon());
        row.put("val", "c" + i);

        row.put("mval", "m" + i);
        row.put("metricDest", "javascript:iconButtonFunc( 'add', 'm" + i + "' )");
        row.put("POS", new Integer(i));
        row.put("select", new Boolean(true));
        String hostName = m_tdbconfigUI.getHostName();
        if (hostName != null)
        {
          row.put("MachineName", hostName);
        }

        m_targetList.addItem(row);
        m_dbconfigList.add(m_tdbconfigUI);
      }
      else
      {
        DBConfigUI selectedBean = getSelectedBean();
        if (selectedBean != null)
        {
          DictionaryData d = (DictionaryData)m_targetList.getActualItem(m_selectedIndex);

          d.put("name", selectedBean.getTargetName());
          d.put("configIcon", selectedBean.getConfigIcon());
          String hostName = selectedBean.getHostName();
          if (hostName != null)
          {
            d.put("MachineName", hostName);
          }
        }

      }

    }

    m_selectedIndex = -1;
    m_isNewTarget = false;
  }

  /**
   * Saves every selected listener through the agent that discovered it and returns an HTML
   * fragment with one success or failure block per listener. Row k is matched to m_lisList entry
   * k, so both must still be in discovery order. Failures are recorded in the fragment and the
   * loop continues.
   */
  public String addListeners(EMConnection a_con, Hashtable a_params)
  {
    StringBuffer progress = new StringBuffer();
    int j = m_listenerList.getMax();
    for (int k = 0; k < j; k++)
    {
      DictionaryData row = (DictionaryData)m_listenerList.getActualItem(k);

      Boolean selected = (Boolean)row.selectValue(null, "select");
      if (selected.booleanValue())
      {
        String detail = "";
        Exception failure = null;

        TargetInstance listener = (TargetInstance)m_lisList.get(k);
        String name = (String)row.selectValue(null, "name");

        progress.append("<br><b>" + name + ":</b><br>");
        try
        {
          DBConfigObject.saveTargetInst(a_con, getTargetEmdUrl(listener), listener);
          String[] arrayOfString = { "<b>" + name + "</b>" };
          String pattern = m_dbconfigBundle.getString("LISTEN_ADD");
          MessageFormat format = new MessageFormat(pattern);
          progress.append(format.format(arrayOfString) + "<br>");
        }
        catch (OperationException opException)
        {
          if ((opException != null) && (opException.getErrMsg() != null))
            detail = " - " + opException.getErrMsg();
          failure = opException;
        }
        catch (CommException commException)
        {
          if ((commException != null) && (commException.getMessage() != null))
            detail = " - " + commException.getMessage();
          failure = commException;
        }
        catch (NoSuchTargetException noSuchTargetException)
        {
          if ((noSuchTargetException != null) && (noSuchTargetException.getErrMsg() != null))
            detail = " - " + noSuchTargetException.getErrMsg();
          failure = noSuchTargetException;
        }
        catch (MalformedURLException e)
        {
          failure = e;
        }
        catch (ProtocolNotSuppException ex)
        {
          failure = ex;
        }
        catch (SQLException ex) {
          failure = ex;
        }

        if (failure != null)
        {
          progress.append(name + ":" + m_dbconfigBundle.getString("FAIL_TARGET"));
          progress.append(" - " + failure.toString() + detail + "<br>");
        }
      }
    }

    String result = progress.toString();

    return result;
  }

  /**
   * Copies the clear-text monitor password from the selected osm bean into that osm row and into
   * its target's properties. An empty password changes nothing and returns false. The row is
   * written before the property, so a SAXException leaves the row holding the new password while
   * the method returns false.
   */
  public boolean saveASMConfigChanges(PageInfo a_pageInfo)
  {
    boolean saved = true;

    ASMConfigUI asmBean = getSelectedAsmBean(a_pageInfo);
    String password = asmBean.getClearMonitorUserPassword();
    int index = asmBean.getSelectedIndex();

    if (isEmpty(password)) saved = false;

    if (saved)
    {
      DictionaryData row = (DictionaryData)m_osmTargetList.getActualItem(index);

      row.put("password", password);
    }

    if (saved) {
      TargetInstance osmTarget = (TargetInstance)m_osmList.get(index);
      TargetProperties properties = osmTarget.getProperties();
      try
      {
        properties.setValue("password", password, true);
      }
      catch (SAXException saxException)
      {
        saved = false;
      }
    }

    return saved;
  }

  /**
   * Works like addListeners for selected osm rows and m_osmList. An SQLException from the save is
   * not caught here and leaves the method, along with any commit in progress.
   */
  public String addOracleStorageManagers(EMConnection a_con, Hashtable a_params) throws SQLException
  {
    StringBuffer progress = new StringBuffer();
    int j = m_osmTargetList.getMax();
    for (int k = 0; k < j; k++)
    {
      DictionaryData row = (DictionaryData)m_osmTargetList.getActualItem(k);

      Boolean selected = (Boolean)row.selectValue(null, "select");
      if (selected.booleanValue())
      {
        String detail = "";
        Exception failure = null;

        TargetInstance osmTarget = (TargetInstance)m_osmList.get(k);
        String name = (String)row.selectValue(null, "name");

        progress.append("<br><b>" + name + ":</b><br>");
        try
        {
          DBConfigObject.saveTargetInst(a_con, getTargetEmdUrl(osmTarget), osmTarget);
          String[] arrayOfString = { "<b>" + name + "</b>" };
          String pattern = m_dbconfigBundle.getString("OSM_ADD");
          MessageFormat format = new MessageFormat(pattern);
          progress.append(format.format(arrayOfString) + "<br>");
        }
        catch (OperationException opException)
        {
          if ((opException != null) && (opException.getErrMsg() != null))
            detail = " - " + opException.getErrMsg();
          failure = opException;
        }
        catch (CommException commException)
        {
          if ((commException != null) && (commException.getMessage() != null))
            detail = " - " + commException.getMessage();
          failure = commException;
        }
        catch (NoSuchTargetException noSuchTargetException)
        {
          if ((noSuchTargetException != null) && (noSuchTargetException.getErrMsg() != null))
            detail = " - " + noSuchTargetException.getErrMsg();
          failure = noSuchTargetException;
        }
        catch (MalformedURLException urlException)
        {
          failure = urlException;
        }
        catch (ProtocolNotSuppException protocolException)
        {
          failure = protocolException;
        }

        if (failure != null)
        {
          progress.append(name + ":" + m_dbconfigBundle.getString("FAIL_TARGET"));
          progress.append(" - " + failure.toString() + detail + "<br>");
        }
      }
    }

    String result = progress.toString();

    return result;
  }

  /**
   * Returns true at the first selected item it finds, checking database beans, selected tree nodes
   * (in cluster-wide mode only), osm rows and then listener rows. Null beans from failed discovery
   * count as unselected.
   */
  public boolean hasSelected()
  {
    boolean bool = false;
    int j = 0;
    int m = m_dbconfigList.size();
    for (j = 0; j < m; j++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)m_dbconfigList.get(j);

      if (dbConfigUI != null && dbConfigUI.getSelected())
      {
        bool = true;

        return bool;
      }
    }

    if ((isClusterWideDiscovery()) && (m_racDBTree != null))
    {
      Vector selectedNodes = new Vector();
      m_racDBTree.getSelectedNodes(selectedNodes);

      if (0 < selectedNodes.size())
      {
        bool = true;
        return bool;
      }

    }

    int n = m_osmTargetList.getMax();
    for (j = 0; j < n; j++)
    {
      DictionaryData row = (DictionaryData)m_osmTargetList.getActualItem(j);

      if (((Boolean)row.selectValue(null, "select")).booleanValue())
      {
        bool = true;

        return bool;
      }
    }

    n = m_listenerList.getMax();
    for (j = 0; j < n; j++)
    {
      DictionaryData row = (DictionaryData)m_listenerList.getActualItem(j);

      if (((Boolean)row.selectValue(null, "select")).booleanValue())
      {
        bool = true;

        return bool;
      }
    }
    return bool;
  }

  /**
   * Commits into a new parameter table kept in m_reqAttr, so getReqAttr can return the progress
   * text afterwards.
   */
  public void commitChanges(EMConnection a_con) throws Exception
  {
    m_reqAttr = new Hashtable();
    commitChanges(a_con, m_reqAttr);
  }

  /**
   * Collects the selected database beans and the beans of selected tree nodes, then tests and
   * commits each one, adding HTML progress under the "progress" key. A failure in one bean is
   * caught and reported so the remaining beans are still processed. osm and listener targets are
   * saved after all databases.
   */
  public void commitChanges(EMConnection a_con, Hashtable a_params)
    throws Exception
  {
    ArrayList selectedUIs = new ArrayList();
    int i = m_dbconfigList.size();
    for (int j = 0; j < i; j++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)m_dbconfigList.get(j);
      if (dbConfigUI != null && dbConfigUI.getSelected())
        selectedUIs.add(dbConfigUI);
    }
    if ((isClusterWideDiscovery()) && (m_racDBTree != null))
    {
      Vector selectedNodes = new Vector();
      m_racDBTree.getSelectedNodes(selectedNodes);
      for (int j = 0; j < selectedNodes.size(); j++)
      {
        int k = ((Integer)((BaseTargetNodeInTreeProxy)selectedNodes.elementAt(j)).getAttributeValue("POS")).intValue();

        selectedUIs.add(m_racDBConfigList.get(k));
      }
    }

    StringBuffer progress = new StringBuffer();
    int k = selectedUIs.size();

    for (int uiIndex = 0; uiIndex < k; uiIndex++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)selectedUIs.get(uiIndex);

      progress.append("<br><b>" + dbConfigUI.getTargetName() + ": </b><br>");

      // testConn returns null on success or an error text, which is added to the progress output
      // either way.
      String connError = dbConfigUI.testConn();
      if (null != connError)
        progress.append(" - " + connError + "<br>");
      // skip the commit on invalid username/password errors
      if ((null == connError) || ((-1 == connError.indexOf("ORA-01017")) && (-1 == connError.indexOf("ORA-01005"))))
      {
        try
        {
          progress.append(dbConfigUI.commitChanges(a_con, a_params, true));
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
          progress.append(dbConfigUI.getTargetName() + ":" + m_dbconfigBundle.getString("FAIL_TARGET"));

          if ((exception != null) && (exception.getMessage() != null))
            progress.append(" - " + exception.getMessage() + "<br>");
        }
        if (dbConfigUI.hasAddJob())
          m_hasAddJob = true;
      }
    }
    progress.append(addOracleStorageManagers(a_con, a_params));

    progress.append(addListeners(a_con, a_params));
    a_params.put("progress", progress.toString());
  }

  /**
   * Clears the single-row and cluster-node selection but leaves m_isNewTarget as it is.
   */
  public void resetSelectedIndex()
  {
    m_selectedIndex = -1;
    m_isNewRACTarget = false;
    m_selectedRACNode = null;
  }

  /**
   * Releases every database bean, the new-target bean and, through cleanRACUp, all
   * cluster-database beans; null entries from failed discovery are skipped.
   */
  public void cleanUp()
  {
    int i = m_dbconfigList.size();
    for (int j = 0; j < i; j++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)m_dbconfigList.get(j);
      if (dbConfigUI != null)
        dbConfigUI.cleanUp();
    }
    if (m_tdbconfigUI != null)
      m_tdbconfigUI.cleanUp();
    cleanRACUp();
  }

  public boolean isInCluster()
  {
    return m_clusterName != null;
  }

  public ListDataObjectList getTargetTreeHeader()
  {
    return m_targetTreeHeader;
  }

  public DataObjectList getTargetTreeHeaderFormats()
  {
    return m_targetTreeHeaderFormats;
  }

  public RootInTreeProxy getRacDBTree()
  {
    return m_racDBTree;
  }

  public HGridDataProxyForNodeInTree getTargetTreeProxy()
  {
    return m_targetTreeProxy;
  }

  public DictionaryData getTargetTreeNodeHeader()
  {
    return m_targetTreeNodeHeader;
  }

  /**
   * Lists the cluster's host names, local host first, as styled text in a bulleted list set to
   * five rows; the list is empty when the host is not in a cluster.
   */
  public BulletedListBean getUINodeForClusterHosts()
  {
    BulletedListBean listBean = new BulletedListBean();
    listBean.setRows(5);
    if (m_clusterHostNames != null)
    {
      for (int i = 0; i < m_clusterHostNames.size(); i++)
      {
        StyledTextBean textBean = new StyledTextBean();

        textBean.setText((String)m_clusterHostNames.elementAt(i));
        textBean.setStyleClass("OraDataText");
        listBean.addIndexedChild(textBean);
      }
    }

    return listBean;
  }

  /**
   * Gets the repository connection for this request from the context's connection service; this
   * method does not close it.
   */
  protected EMConnection getRepConnection(PageInfo a_pageInfo)
    throws SQLException
  {
    ServletContext context = a_pageInfo.getServletContext();
    HttpServletRequest request = a_pageInfo.getServletRequest();
    ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, (connectionServiceClass == null ? (connectionServiceClass = DBConfigListUI.classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    return (EMConnection)connectionService.getConnection(request);
  }

  /**
   * The local host maps to m_emdURL and any other host is looked up in the cluster URL table; an
   * unknown host gives null.
   */
  protected String getHostEMDUrl(String a_hostname)
  {
    String emdUrl = null;
    if (a_hostname.equals(m_hostName))
      emdUrl = m_emdURL;
    else
    {
      emdUrl = (String)m_clusterEMDUrls.get(a_hostname);
    }
    return emdUrl;
  }

  /**
   * Returns null when a non-local host has no URL or a blank one, which initialize reports as an
   * agent it could not locate.
   */
  protected EMDClient getHostAgent(String a_hostName)
  {
    if (a_hostName.equals(m_hostName)) {
      return EMDClient.createRemoteEMDClient(m_emdURL);
    }
    String emdUrl = (String)m_clusterEMDUrls.get(a_hostName);

    if ((emdUrl == null) || (emdUrl.trim().equals("")))
      return null;
    return EMDClient.createRemoteEMDClient(emdUrl);
  }

  /**
   * Each discovery warning is stored under its script name, so a later warning from the same
   * script replaces an earlier one.
   */
  protected void setRacDiscoveryErrorHashtables(Vector a_warnings, PageInfo a_pageInfo, Hashtable a_errors, Hashtable a_validationErrors)
  {
    if ((a_warnings != null) && (a_errors != null))
      for (int i = 0; i < a_warnings.size(); i++)
      {
        DiscoveryWarning warning = (DiscoveryWarning)a_warnings.elementAt(i);
        a_errors.put(warning.getScriptName(), warning.getWarning());
      }
  }

  /**
   * The doubled quotes and quoted braces follow MessageFormat quoting with {0} as the placeholder;
   * formatted with an id X, this yields javascript:submitForm('discoverForm', true,
   * {event:'hgdcollapse',uniqueID:'X'}); which doHgridEvent later reads back.
   */
  protected String getCollapseDestinationBase(PageInfo a_pageInfo)
  {
    return "javascript:submitForm(''discoverForm'', true, '{'event:''hgdcollapse'',uniqueID:''{0}'''}');";
  }

  protected String getExpandDestinationBase(PageInfo a_pageInfo)
  {
    return "javascript:submitForm(''discoverForm'', true, '{'event:''hgdexpand'',uniqueID:''{0}'''}');";
  }

  /**
   * Collapses or expands the tree node named by the uniqueID parameter; any other event is
   * ignored.
   */
  public void doHgridEvent(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String uniqueId;
    if (event.equals("hgdcollapse"))
    {
      uniqueId = request.getParameter("uniqueID");
      m_racDBTree.collapseNode(uniqueId);
    } else if (event.equals("hgdexpand"))
    {
      uniqueId = request.getParameter("uniqueID");
      m_racDBTree.expandNode(uniqueId);
    }
  }

  /**
   * The tree has a single data column, headed with the configure text, matching the single icon
   * format in constructATreeHeaderFormats.
   */
  protected ListDataObjectList constructATreeHeader()
  {
    ListDataObjectList list = new ListDataObjectList();
    DictionaryData data = new DictionaryData();
    data = new DictionaryData();
    data.put("headerName", m_dbconfigBundle.getString("CONFIGURE"));
    list.addItem(data);
    return list;
  }

  public DataObjectList constructATreeHeaderFormats()
  {
    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData data = new DictionaryData();
    data.put("columnDataFormat", "iconButtonFormat");
    list.addItem(data);

    return list;
  }

  protected DictionaryData constructATreeNodeHeader()
  {
    DictionaryData data = new DictionaryData();
    data.put("headerName", m_dbconfigBundle.getString("NAME"));
    return data;
  }

  /**
   * Runs only when a cluster tree exists. It first stores the tree's checkbox selection, then lets
   * a "cr" or "mr" event pick the node whose unique id follows those two characters.
   */
  public void parseRACDBParams(PageInfo a_pageInfo)
  {
    if ((isInCluster()) && (m_racDBTree != null))
    {
      doSaveUserSelection(a_pageInfo);

      if (m_racDBTree != null)
      {
        String prefix = "discoveredTargets:MLN";
        int i = prefix.length();
        HttpServletRequest request = a_pageInfo.getServletRequest();
        Enumeration parameterNames = request.getParameterNames();
        while (parameterNames.hasMoreElements())
        {
          String paramName = (String)parameterNames.nextElement();
          if (paramName.startsWith(prefix))
          {
            int k = paramName.indexOf(":", i);

            if (k >= 0)
            {
              String uniqueId = paramName.substring(i, k);
              request.getParameter(paramName);

              m_racDBTree.getNodeByUniqueID(uniqueId);

            }
          }
        }
      }
      String event = a_pageInfo.getServletRequest().getParameter("event");
      if ((event != null) && ((event.startsWith("cr")) || (event.startsWith("mr"))))
      {
        String uniqueId = event.substring(2);
        m_selectedRACNode = ((BaseTargetNodeInTreeProxy)m_racDBTree.getNodeByUniqueID(uniqueId));
      }
    }
  }

  /**
   * Marks as selected the tree rows whose indices were submitted for the discoveredTargets table.
   */
  protected void doSaveUserSelection(PageInfo a_pageInfo)
  {
    int[] arrayOfInt = getSelectedIndexes(a_pageInfo);
    ((BaseNodeInTree)m_racDBTree).setNodesSelected(arrayOfInt);
  }

  public int[] getSelectedIndexes(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    return SelectionUtils.getSelectedIndices(new ServletRequestDataSet(request, "discoveredTargets"));
  }

  /**
   * Creates a bean for a cluster database entered by hand, spanning the cluster hosts without the
   * hosts whose discovery failed. On failure the error goes to the request, null is returned and
   * m_isNewRACTarget stays false.
   */
  public DBConfigUI createNewRACTarget(PageInfo a_pageInfo)
  {
    HttpServletRequest request = a_pageInfo.getServletRequest();
    Locale locale = NLSUtil.getClientLocale(request);
    try
    {
      Vector hosts = new Vector(m_clusterHostNames);

      Vector emdUrls = getEmdUrlList();
      oracle.sysman.db.conf.DBConfigListUI.removeEmdUrlsNHosts(emdUrls, hosts, m_badHosts);
      m_racTdbConfigUI = new RACDBConfigUI(hosts, emdUrls, m_clusterName, locale);
    }
    catch (Exception exception)
    {
      Hashtable errors = new Hashtable();
      errors.put("titleText", m_dbconfigBundle.getString("ERROR"));
      errors.put("mainText", exception.toString());
      request.setAttribute("errors", errors);
      return null;
    }
    m_isNewRACTarget = true;
    return m_racTdbConfigUI;
  }

  /**
   * Returns true when it handled a new or an edited cluster database, so addTarget skips the
   * single-database path. A new database becomes a composite node whose children are its instance
   * targets, and its POS is its bean's index in m_racDBConfigList. The tree and grid proxy are
   * created here if discovery found none. An edit rebuilds the node data from the bean and copies
   * it into the selected node.
   */
  public boolean addRACTarget(PageInfo a_pageInfo)
  {
    boolean bool = false;
    if (m_isNewRACTarget)
    {
      TargetInstance targetInstance = m_racTdbConfigUI.getTargetInst();
      DiscoveredCompositeTarget compositeTarget = new DiscoveredCompositeTarget(targetInstance);
      Vector instanceUIs = ((RACDBConfigUI)m_racTdbConfigUI).getRacInstUIList();
      for (int m = 0; m < instanceUIs.size(); m++)
      {
        compositeTarget.addChildTarget(((DBConfigUI)instanceUIs.elementAt(m)).getTargetInst());
      }
      CompositeTargetNodeInTreeProxy nodeProxy = new CompositeTargetNodeInTreeProxy(compositeTarget, Boolean.TRUE, true);

      nodeProxy.setConfigIcon(m_racTdbConfigUI.getConfigIcon());

      m_racDBConfigList.add(m_racTdbConfigUI);
      nodeProxy.setAttributeValue("POS", new Integer(m_racDBConfigList.size() - 1));
      if (m_racDBTree == null)
      {
        m_racDBTree = new RootInTreeProxy(m_dbconfigBundle.getString("CLUSTERDBS"), null, Boolean.TRUE, true, true);

        m_targetTreeProxy = new HGridDataProxyForNodeInTree(m_racDBTree, getCollapseDestinationBase(a_pageInfo), getExpandDestinationBase(a_pageInfo));
      }

      m_racDBTree.addChild(nodeProxy);
      bool = true;
    } else if (m_selectedRACNode != null)
    {
      DBConfigUI selectedBean = getSelectedBean();
      if (selectedBean != null)
      {
        TargetInstance targetInstance = selectedBean.getTargetInst();
        DiscoveredCompositeTarget compositeTarget = new DiscoveredCompositeTarget(targetInstance);

        Vector instanceUIs = ((RACDBConfigUI)selectedBean).getRacInstUIList();
        for (int k = 0; k < instanceUIs.size(); k++)
        {
          compositeTarget.addChildTarget(((DBConfigUI)instanceUIs.elementAt(k)).getTargetInst());
        }
        CompositeTargetNodeInTreeProxy nodeProxy = new CompositeTargetNodeInTreeProxy(compositeTarget, Boolean.TRUE, true);

        ((CompositeTargetNodeInTreeProxy)m_selectedRACNode).copyData(nodeProxy);
        ((CompositeTargetNodeInTreeProxy)m_selectedRACNode).setConfigIcon(selectedBean.getConfigIcon());

        bool = true;
      }
    }
    m_selectedRACNode = null;
    m_isNewRACTarget = false;
    return bool;
  }

  public Vector getHostNames() {
    return m_clusterHostNames; }

  /**
   * Returns agent URLs in the same order as m_clusterHostNames so index i of each refers to the
   * same host; returns null when the host is not in a cluster.
   */
  public Vector getEmdUrlList() {
    Vector emdUrls = null;
    if (m_clusterHostNames != null)
    {
      emdUrls = new Vector();
      for (int i = 0; i < m_clusterHostNames.size(); i++)
      {
        String hostName = (String)m_clusterHostNames.elementAt(i);
        emdUrls.addElement(m_clusterEMDUrls.get(hostName));
      }
    }
    return emdUrls;
  }

  /**
   * Releases all cluster-database beans and clears the cluster selection and new-target flag.
   */
  public void cleanRACUp()
  {
    int i = m_racDBConfigList.size();
    for (int j = 0; j < i; j++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)m_racDBConfigList.get(j);
      dbConfigUI.cleanUp();
    }
    if (m_racTdbConfigUI != null)
      m_racTdbConfigUI.cleanUp();
    m_isNewRACTarget = false;
    m_selectedRACNode = null;
  }

  public String getHostName() {
    return m_hostName; } 
  public String getClusterName() { 
    return m_clusterName; 
  }

  public boolean isDiscovered()
  {
    return discovered;
  }

  public void setDiscovered(boolean a_discovered)
  {
    discovered = a_discovered;
  }

  public String getClusterFoundPageLink()
  {
    return clusterFoundPageLink;
  }

  public void setClusterFoundPageLink(String a_clusterFoundPageLink) {
    clusterFoundPageLink = a_clusterFoundPageLink;
  }

  /**
   * Removes each failed host, and the URL at the same index, so the two lists stay paired. For
   * example, hosts [A, B, C] with URLs [ua, ub, uc] and bad host B become [A, C] and [ua, uc]. Bad
   * hosts missing from the list are ignored, only the first match is removed, and any null
   * argument makes the call do nothing.
   */
  public static void removeEmdUrlsNHosts(Vector a_emdUrls, Vector a_hosts, Vector a_badHosts)
  {
    if ((a_emdUrls != null) && (a_hosts != null) && (a_badHosts != null))
      for (int i = 0; i < a_badHosts.size(); i++)
      {
        int j = a_hosts.indexOf((String)a_badHosts.elementAt(i));
        if (j >= 0)
        {
          a_emdUrls.remove(j);
          a_hosts.remove(j);
        }
      }
  }

  public String getClusterFoundMessage()
  {
    return MessageFormat.format(m_dbconfigBundle.getString("CLS_FOUND_MSG"), m_hostName, m_clusterName);
  }

  /**
   * Counts selected database beans, and beans of selected tree nodes in cluster-wide mode, that
   * use the default monitoring user but have an empty password. Tree beans are selected through
   * the tree, so their own selected flag is not checked.
   */
  private int numTargetsMissingMonitorPwd()
  {
    int count = 0;
    int j = m_dbconfigList.size();
    for (int i = 0; i < j; i++)
    {
      DBConfigUI dbConfigUI = (DBConfigUI)m_dbconfigList.get(i);
      if (dbConfigUI == null || !dbConfigUI.getUsesDefaultMonitorUser()) continue; if ((!dbConfigUI.getSelected()) || (!isEmpty(dbConfigUI.getDbmPassword())))
        continue;
      count++;
    }

    Vector selectedNodes = null;
    if ((isClusterWideDiscovery()) && (m_racDBTree != null))
    {
      selectedNodes = new Vector();
      m_racDBTree.getSelectedNodes(selectedNodes);

      for (int i = 0; i < selectedNodes.size(); i++)
      {
        int k = ((Integer)((BaseTargetNodeInTreeProxy)selectedNodes.elementAt(i)).getAttributeValue("POS")).intValue();

        DBConfigUI racConfigUI = (DBConfigUI)m_racDBConfigList.get(k);
        if ((!racConfigUI.getUsesDefaultMonitorUser()) || (!isEmpty(racConfigUI.getDbmPassword())))
          continue;
        count++;
      }
    }

    return count;
  }

  public boolean getHasPartialConfigTgts()
  {
    return 0 != numTargetsMissingMonitorPwd();
  }

  /**
   * Returns true only when no selected target lacks a monitoring password. Otherwise it logs a
   * message with the count, for example "2", and stores it in a_args under a key taken from the
   * sync bundle.
   */
  public boolean validateChanges(PageInfo a_pageInfo, Hashtable a_args)
  {
    int numTgtsMissingMonPwd = numTargetsMissingMonitorPwd();

    String count = Integer.toString(numTgtsMissingMonPwd);

    if (numTgtsMissingMonPwd > 0)
    {
      String message = m_dbconfigSyncBundle.getString("TGTS_MISSING_MON_PWD");

      message = new MessageFormat(message).format(new String[] { count });
      m_log.error(message);

      String key = m_dbconfigSyncBundle.getString("PARTIALLY_CONFIG_TGTS");
      a_args.put(key, message);
    }
    return 0 == numTgtsMissingMonPwd;
  }

  private boolean isEmpty(String a_dataItem)
  {
    return DBConfigUI.isEmpty(a_dataItem);
  }

  public String getConfigIcon(String a_password) {
     return DBConfigUI.getConfigIcon(a_password);
  }

  public boolean isCommitted()
  {
    return m_committed;
  }

  public void setCommitted(boolean m_committed) {
    this.m_committed = m_committed;
  }

  public Hashtable getReqAttr() {
    return m_reqAttr;
  }

  /**
   * Turns a missing class into a NoClassDefFoundError, so the cached class lookups need no
   * checked-exception handling.
   */
  static Class classForName(String a_className)
  {
    try {
      return Class.forName(a_className);
    }
    catch (ClassNotFoundException a_classNotFound) {
      throw new NoClassDefFoundError(a_classNotFound.getMessage());
    }
  }
}
