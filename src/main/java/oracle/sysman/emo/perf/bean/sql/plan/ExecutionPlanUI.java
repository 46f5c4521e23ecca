/*
 * Wraps an ExecutionPlan for display on a page owned by a DBMonitoringObject, turning plan data
 * into localized labels, table column formats and headers, and a tree of DictionaryData nodes.
 * getTreeData builds the tree once through getExplainPlanSteps: createNode fills each node's
 * column values and object link, addChildToParent recurses over child steps, and
 * setExecutionOrders then numbers every node. Several methods cast the parent to SQLDetailUI, so
 * the parent must be one. Resource bundle classes are looked up lazily into static fields shared
 * by all instances.
 */
package oracle.sysman.emo.perf.bean.sql.plan;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emo.adm.DBMonitoringObject;
import oracle.sysman.emo.perf.bean.sql.SQLDetailUI;
import oracle.sysman.emo.perf.bean.sql.plan.topo.SqlPlanTopoUtil;

public class ExecutionPlanUI
{
  private ExecutionPlan m_plan = null;
  /**
   * Cached tree root; once set, getTreeData returns it even if setExecutionPlan later replaces the
   * plan.
   */
  private DataObject m_rootNode = null;
  /**
   * Cached answer of getShowObjectNode, null until its first call.
   */
  private Boolean m_showObjectNode = null;
  private String m_nodeValue = null;
  private  DBMonitoringObject m_parent = null;
  /**
   * Currently selected display type, initially "graphical", passed on when building the display
   * type list.
   */
  private String m_displayType="graphical";

  /**
   * Each is resolved through loadClass on first use and then reused by every instance.
   */
  static Class dbMsgClass;
  static Class sqlMsgClass;
  static Class sdkUiMsgClass;

  /**
   * This constructor creates the UI wrapper for an execution plan
   * shown within the given parent page.
   */
  public ExecutionPlanUI(DBMonitoringObject parEm, ExecutionPlan plan)
  {
    m_parent = parEm;
    m_plan = plan;
  }

  /**
   * set the plan
   * @param ExecutionPlan object
   * @return none
   */
  public void setExecutionPlan(ExecutionPlan plan)
  {
    m_plan = plan;
  }

  /**
   * get the plan
   * @param none
   * @return ExecutionPlan object
   */
  public ExecutionPlan getExecutionPlan()
  {
    return m_plan;
  }

  /**
   * get plan availability
   * @param none
   * @return boolean object
   */
  public boolean getPlanAvailable()
  {
    return m_plan != null;
  }

  /**
   * get explain plan tree's data
   * @param none
   * @return DataObject object
   */
  public DataObject getTreeData()
  {
      // The tree is built only on the first call that has a plan; with no plan null is returned
      // and nothing is cached, so a later call can still build it.
      if((m_rootNode == null) && (m_plan!=null))
      {
      m_rootNode = getExplainPlanSteps();
      }
      return m_rootNode;
   }

  /**
   * get plan data source, either cursor_cache or swrf snapshot
   * @param none
   * @return String object
   */
  public String getPlanDataSource()
  {
    String dataSource =null;
    if (m_plan != null)
    {
      // Both bundles use the parent's locale; a key missing from a bundle makes getString throw
      // MissingResourceException.
      ResourceBundle resBun_db = ResourceBundle.getBundle(
                                ((dbMsgClass==null) ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                                m_parent.getLocale());
      ResourceBundle resBun = ResourceBundle.getBundle(
                              ((sqlMsgClass==null) ? (sqlMsgClass=loadClass("oracle.sysman.db.rsc.inst.SQLMsg")) : sqlMsgClass).getName(),
                              m_parent.getLocale());

      // Cursor cache is checked before historical. For example, a historical plan with snap id 42
      // yields the SNAPSHOT text followed by " (42)", while a snap id of 0 or less shows the label
      // alone.
      if (m_plan.getCursorCacheDS())
      {
        dataSource = resBun.getString("CURSOR_CACHE");
      }
      else if (m_plan.getHistoricalDS())
      {
        dataSource = resBun_db.getString("SNAPSHOT");
        long snapId = m_plan.getSnapId();
        if (snapId > 0)
          dataSource = dataSource + " (" + snapId + ")";
      }
    }

    // Reached when there is no plan or its data source was never set (it starts at -1), giving the
    // UNAVAILABLE text instead of null.
    if (dataSource == null)
      dataSource = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),m_parent.getLocale()).getString("UNAVAILABLE");

    return dataSource;
  }

  /**
   * get plan capture time
   * @param none
   * @return String object
   */
  public String getPlanCaptureTime()
  {
    String caputureTime =null;
    Timestamp captureTimestamp =null;
    if (m_plan != null)
      captureTimestamp = m_plan.getPlanCaptureTime();

    // Formatted with medium date and medium time style in the parent's locale; with no plan or no
    // capture time the UNAVAILABLE text is returned.
    if (captureTimestamp != null)
    {
    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, m_parent.getLocale());
    caputureTime = df.format(m_plan.getPlanCaptureTime());
    }

    if (caputureTime == null)
      caputureTime = ResourceBundle.getBundle(((sdkUiMsgClass==null) ? (sdkUiMsgClass=loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(),m_parent.getLocale()).getString("UNAVAILABLE");

    return caputureTime;
  }

  public String getPlanDataSourceURLForSnapshotExisted()
  {
    boolean existed = false;

    // The result is "true" only when the parent's SWRF value is the string "true", a plan exists
    // and its snap id is positive; otherwise "false".
    if ("true".equals(((SQLDetailUI)m_parent).getSWRF())&& (m_plan != null))
      existed = m_plan.getSnapId()>0;
    return (new Boolean(existed)).toString();
  }

  /**
   * get the URL of the swrf snapshot the plan comes from, if any
   * @param none
   * @return String object
   */
  public String getPlanDataSourceURLForSnapshot()
  {
    String urlForSnapshot =null;
    // Same condition as the method above; the link is built from the parent's context path, target
    // name and type plus the snap id, and null is returned otherwise.
    if ("true".equals(((SQLDetailUI)m_parent).getSWRF())&& (m_plan != null))
    {
      long snapId = m_plan.getSnapId();

      if (snapId > 0)
        urlForSnapshot = LinkingUtil.getSwrfSnapshotDetailsURL(m_parent.getContextPath(),m_parent.getTargetName(),m_parent.getTargetType(), Long.toString(snapId));
    }
    return urlForSnapshot;
  }

  /**
   * get plan parsing schema
   * @param none
   * @return String object
   */
  public String getParsingSchema()
  {
    if (m_plan == null)
      return null;

    return m_plan.getParsingSchema();
  }

  /**
   * get plan Optimizer Mode
   * @param none
   * @return String object
   */
  public String getOptimizerMode()
  {
    if (m_plan == null)
      return null;

    return m_plan.getOptimizerMode();
  }


  /**
   * get the data format columns of Explain Plan Steps table.
   * @param none
   * @return The list of the column data formats
   */
  public DataObjectList getColumnFormatData()
  {
    // The ten entries must stay in the same order as the headers from getColumnHeaderData: two
    // text columns, seven numeric columns, then one text column.
    DictionaryData _dict = null;
    // 0: object name
    // 1: object type
    // 2: execution order
    // 3: cardinality
    // 4: kbytes
    // 5: cost
    // 6: time
    // 7: cpu cost
    // 8: io cost
    // 9: object node

    GenDataObjectList obj = new GenDataObjectList(false);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "textFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "textFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "numberFormat");
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("columnDataFormat", "textFormat");
    obj.addItem(_dict);

    return obj;
  }

  /**
  *  Gets the column header data

  *  @return  The list of the column descriptions
  */
  public DataObjectList getColumnHeaderData()
  {
    // Ten headers, in the order listed in getColumnFormatData, all read from the DBMsg bundle.
    DictionaryData _dict = null;
    GenDataObjectList obj = new GenDataObjectList(false);

    ResourceBundle resBun_db = ResourceBundle.getBundle(
                               ((dbMsgClass==null) ? (dbMsgClass=loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(),
                               m_parent.getLocale());

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_OBJECTNAME"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_OBJECTTYPE"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_EXE_ORDER"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_CARDINALITY"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_KBYTES"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_COST"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_TIME"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_CPU_COST"));
    obj.addItem(_dict);


    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_IO_COST"));
    obj.addItem(_dict);

    _dict = new DictionaryData();
    _dict.put("text",resBun_db.getString("XP_OBJECTNODE"));
    obj.addItem(_dict);

    return obj;
  }

  /**
   * Build the explain plan tree from the plan steps.
   * @return the root node, or null if there is no plan
   */
  private DataObject getExplainPlanSteps()
  {
    // The root node is made with disabled set to true while every descendant gets false. A
    // one-element array serves as a counter shared by all recursive calls of setExecutionOrders.
    DictionaryData rootData=null;
    if (m_plan != null)
    {
      SqlPlanStepEntity plans=m_plan.getExecutionPlanSteps();
      if (plans != null)
      {
        rootData = createNode(plans, "expanded", true);
        addChildToParent(rootData, plans.getChildren());
        int[] count = new int[1];
        count[0] = 0;
        setExecutionOrders(rootData, count);
      }
    }
    return rootData;
  }

  public Boolean getShowObjectNode()
  {
    // Computed once and cached; it needs a plan with steps, since neither is checked for null
    // here.
    if (m_showObjectNode == null)
    {
      SqlPlanStepEntity plans=m_plan.getExecutionPlanSteps();
      m_showObjectNode = new Boolean(getShowObjectNode(plans));
    }
    return m_showObjectNode;
  }

  /**
   * Depth-first search returning true as soon as this step or any descendant has a non-empty
   * object node; a tree with none returns false after visiting every step.
   */
  private boolean getShowObjectNode(SqlPlanStepEntity plans)
  {
    boolean showIt = false;

    String str = plans.getObjectNode();
    if (str != null && str.length() > 0)
    {
      showIt = true;
    }
    else
    {
      ArrayList children = plans.getChildren();
      for (int i=0; i<children.size(); i++)
      {
        if (getShowObjectNode((SqlPlanStepEntity) children.get(i)))
        {
          showIt = true;
          break;
        }
      }
    }

    return showIt;
  }


  /**
   * Each numeric value below zero is stored as an empty string, so unknown values show blank; for
   * example a cost of -1 becomes "" while 0 becomes "0". The nodes list starts empty and is filled
   * by addChildToParent.
   */
  private DictionaryData createNode(SqlPlanStepEntity plans, String expandable, boolean disabled)
  {
    DictionaryData _dict = new DictionaryData();

    if (plans.getCost() >= 0)
      _dict.put("xp_cost", String.valueOf(plans.getCost()));
    else
      _dict.put("xp_cost", "");

    if (plans.getTime() >= 0)
      _dict.put("xp_time", String.valueOf(plans.getTime()));
    else
      _dict.put("xp_time", "");

    if (plans.getCpuCost() >= 0)
      _dict.put("xp_cpu_cost", String.valueOf(plans.getCpuCost()));
    else
      _dict.put("xp_cpu_cost", "");

    if (plans.getIoCost() >= 0)
      _dict.put("xp_io_cost", String.valueOf(plans.getIoCost()));
    else
      _dict.put("xp_io_cost", "");

    if (plans.getCardinality() >= 0)
      _dict.put("xp_cadinality", String.valueOf(plans.getCardinality()));
    else
      _dict.put("xp_cadinality", "");

    // Bytes are shown in kilobytes with three decimals, see getKBytes.
    if (plans.getBytes() >= 0)
      _dict.put("xp_bytes", String.valueOf(getKBytes(plans.getBytes())));
    else
      _dict.put("xp_bytes", "");

    String sTmp = plans.getObjectType();
    if (sTmp == null)
      sTmp = "";
    _dict.put("xp_object_type", sTmp);

    sTmp = plans.getObjectNode();
    if (sTmp == null)
      sTmp = "";
    _dict.put("xp_object_node", sTmp);

    _dict.put("xp_object", getObjectName(plans));

    _dict.put("text", getOperation(plans));

    _dict.put("expandable", expandable);

    _dict.put("nodes", new GenDataObjectList(false));

    _dict.put("disabled", new Boolean(disabled));

    // The operation acts as the object type for link building; no objURL entry is stored when
    // getObjectURL returns null.
    String objectType = plans.getOperation();
    String objectSubtype = plans.getObjectOwner();
    String objectName = plans.getObjectName();
    String currentUrl= ((SQLDetailUI)m_parent).getCurrentUrl();
    String objectURL=getObjectURL(objectSubtype,objectName,objectType,currentUrl);

    if (objectURL != null)
      _dict.put("objURL", objectURL);

    m_nodeValue = "okNode";

    return _dict;
  }

  private void addChildToParent(DictionaryData parent, ArrayList plans)
  {
    if (plans != null && plans.size() != 0)
    {
      // Children are appended to the list createNode stored under "nodes", in the order of the
      // step list.
      GenDataObjectList rootList = (GenDataObjectList)parent.selectValue(null, "nodes");
      if (rootList == null)
        rootList = new GenDataObjectList(false);

      DictionaryData _dict = null;
      int n = plans.size();
      SqlPlanStepEntity tmpEnt = null;
      for (int i=0; i<n; i++)
      {
        tmpEnt = (SqlPlanStepEntity) plans.get(i);
        // Steps with children are marked expanded and recursed into before being added; leaf steps
        // get expandable "no".
        if (tmpEnt.getChildren().size() > 0)
        {
          _dict = createNode(tmpEnt, "expanded", false);
          addChildToParent(_dict, tmpEnt.getChildren());
        }
        else
        {
          _dict = createNode(tmpEnt, "no", false);
        }

        rootList.addItem(_dict);
      }
    }
  }

  /**
   * Numbers nodes in post-order, children before their parent, so leaves get the lowest numbers.
   * Example: a root with children A (leaf) and B, where B has leaf C, gives A=1, C=2, B=3, root=4.
   */
  private void setExecutionOrders(DictionaryData parent, int[] count)
  {
    GenDataObjectList childList = (GenDataObjectList)parent.selectValue(null, "nodes");
    if ((childList != null) && (childList.getMax() != 0))
    {
      int max = childList.getMax();
      for (int j=0; j<max; j++)
      {
        setExecutionOrders((DictionaryData)childList.getItem(j), count);
      }
      // after the children has their execution orders done.
      parent.put("xp_order", String.valueOf(++count[0]));
    }
    else
    {
      // if no child, just set next execution order to this node and return.
       parent.put("xp_order", String.valueOf(++count[0]));
    }
  }

  /**
   * For example 1536 bytes gives 1.5 and is shown as "1.500"; grouping and decimal separators
   * follow the default locale, so 1048576 bytes shows as "1,024.000" in an English locale.
   */
  private String getKBytes(long bytes)
  {
    double kb = (double) bytes/((double)1024);
    DecimalFormat df = new DecimalFormat();
    df.setMaximumFractionDigits(3);
    df.setMinimumFractionDigits(3);

    return df.format(kb);
  }

  /**
   * The operation must be non-null, as the StringBuffer constructor throws on null. For example
   * "TABLE ACCESS" with options "FULL" gives "TABLE ACCESS FULL"; empty options add nothing.
   */
  private String getOperation(SqlPlanStepEntity plans)
  {
    String operation = plans.getOperation();
    String options = plans.getOptions();

    StringBuffer result = new StringBuffer(operation);

    if ( options != null && options.length() > 0)
    {
      result.append(' ');
      result.append(options);
    }

    return result.toString();
  }

  /**
   * The owner is prefixed only when it differs from the plan's parsing schema. For example owner
   * HR, schema SCOTT and name EMP give "HR.EMP", owner SCOTT gives "EMP", and a step with no
   * object name gives "".
   */
  private String getObjectName(SqlPlanStepEntity plans)
  {
    String result = "";

    String schema = getParsingSchema();
    String name = plans.getObjectName();

    if ( name != null && name.length() > 0 )
    {
      StringBuffer fullName = new StringBuffer();

      String owner = plans.getObjectOwner();

      if (owner != null && owner.length() > 0 && !owner.equals(schema))
      {
        fullName.append(owner);
        fullName.append('.');
      }

      fullName.append(name);

      result = fullName.toString();
    }

    return result;
  }

  protected String getObjectURL(String objectSubtype,String objectName,String objectType,String currentUrl)
  {
    String type = null;

    // The link type comes from the operation: exactly "TABLE ACCESS" maps to TABLE, any text
    // containing INDEX to INDEX, and text containing VIEW to VIEW unless the owner is SYS and the
    // name starts with VW_NSO_. Other operations get no type and so no link. The operation must be
    // non-null for the indexOf checks.
    if ("TABLE ACCESS".equals(objectType))
    {
      type = "TABLE";
    }
    else if (objectType.indexOf("INDEX") != -1)
    {
      type = "INDEX";
    }
    else if (objectType.indexOf("VIEW") != -1)
    {
      if (!"SYS".equals(objectSubtype) || !objectName.startsWith("VW_NSO_"))
      {
        type = "VIEW";
      }
    }

    String url = null;
    if (type != null)
    {
      url = LinkingUtil.getObjectURL("view",  objectSubtype, objectName, type,
                                     m_parent.getContextPath(),
                                     ((SQLDetailUI)m_parent).getCurrentUrl(),
                                     m_parent.getTargetName(), m_parent.getTargetType());
    }

    return url;
  }

  public String getDisplayType()
  {
    return m_displayType;
  }

  public void setDisplayType(String m_displayType)
  {
    this.m_displayType = m_displayType;
  }
  public ArrayList getDisplayTypesList()
  {
    // Built for the form named "sqlForm" with the current selection and the parent's locale.
    return SqlPlanTopoUtil.getDisplayTypesList("sqlForm", m_displayType, m_parent.getLocale());
  }

  // Loads a class by name, reporting a missing class as an error
  static Class loadClass(String className)
  {
    // Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy field
    // initializers can call this inside expressions without a try block.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
