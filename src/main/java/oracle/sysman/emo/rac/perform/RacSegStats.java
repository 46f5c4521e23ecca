/*
 * Builds a two-level tree of RAC segment statistics for a hierarchical grid from the
 * RAC_SEG_STATS_BY_INST metric. `init` builds the column headers once, fetches the metric result
 * through `DBUtil` and calls `getNodeValue`. `getNodeValue` rebuilds the tree with `getSegsData`
 * and then clears the root if it has no children. `getSegsData` turns each value row into a node
 * under a root labelled with the top-segments message, fills the instance filter list and re-sorts
 * when a sort column is already set. Sorting is recursive and goes through `NodeComparator`. Node
 * and header values are read and updated through a `MyRenderingContext`, and the header sort
 * markers live in `m_columnHeaderData`.
 */
package oracle.sysman.emo.rac.perform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeSet;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.db.adm.LinkingUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.uix.DBUtil;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.MetricValue;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.OurBajaContext;
import oracle.sysman.emo.perf.metric.eng.MetricColType;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class RacSegStats extends RacHealth
{
    // Rendering context with no backing context, used only to read and update node values
    private static class MyRenderingContext extends RenderingContextProxy
    {
    
        public Object clone()
        {
            return null;
        }
    
        protected RenderingContext getRenderingContext()
        {
            return null;
        }
    
        /**
         * Stored by the constructor and not read by any code in this class.
         */
        private final RacSegStats owner;
    
        private MyRenderingContext(RacSegStats stats)
        {
            owner = stats;
        }
    
    }
    
    /**
     * Orders tree nodes by the value under `sortCol`, reading each value through
     * `getNodeValue(DataObject, String)`.
     */
    class NodeComparator
        implements Comparator
    {

        public int compare(Object o, Object o1)
        {
            int i = 0;
            DictionaryData node = (DictionaryData)o;
            DictionaryData node1 = (DictionaryData)o1;
            String value = (String)getNodeValue(node, sortCol);
            String value1 = (String)getNodeValue(node1, sortCol);
            // A missing value becomes "", which fails `Float.valueOf` and so sends the pair to the
            // text comparison.
            if(value == null)
                value = "";
            if(value1 == null)
                value1 = "";
            // Compare numerically when both values are numbers, otherwise as text
            try
            {
                // Both values must parse for a numeric comparison, so "10" and "9" order as 9 then
                // 10 when ascending. If either value is not a number, both are compared as
                // strings, where "10" sorts before "9".
                Float number = Float.valueOf(value);
                Float number1 = Float.valueOf(value1);
                if(ascending)
                    i = number.compareTo(number1);
                else
                    i = number1.compareTo(number);
            }
            catch(Exception e)
            {
                if(ascending)
                    i = value.compareTo(value1);
                else
                    i = value1.compareTo(value);
            }
            return i;
        }
    
        public void setAscending(boolean ascending)
        {
            this.ascending = ascending;
        }
    
        public void setSortCol(String sortCol)
        {
            this.sortCol = sortCol;
        }
    
        /**
         * The column key read from each node, such as "curBlkReq"; the `sort` method sets it
         * through the constructor and again through `setSortCol`.
         */
        protected String sortCol;
        protected boolean ascending;
    
        public NodeComparator(String sortCol, boolean ascending)
        {
            this.sortCol = sortCol;
            this.ascending = ascending;
        }
    }


    protected static final Category s_log;
    /**
     * When false, drill-down URLs built in `createNode` carry excludeSys=false; when true, the
     * parameter is left out.
     */
    public boolean m_excludeSys;
    protected static TypeHeader s_header;
    /**
     * Direction of the last sort, where true means ascending. It starts false, and `getSegsData`
     * reuses it when it re-sorts a rebuilt tree.
     */
    protected boolean m_sortOrder;
    protected ResourceBundle m_racMsg;
    /**
     * Root of the tree built by `getSegsData`. `checkEmptyList` sets it to null when the root has
     * no children.
     */
    private DataObject m_rootNode;
    /**
     * Holds "okNode" or "errNode" according to whether the most recent `createNode` call finished
     * without an exception. `getNodeValue()` returns it.
     */
    private String m_nodeValue;
    private ClientStateHGridDataProxy m_proxy;
    private MetricResult m_metricResult;
    /**
     * Built only on the first `init`, so the sort markers set by `setSortState` survive later
     * `init` calls.
     */
    private DataObjectList m_columnHeaderData;
    private String m_cancelUrl;
    private Hashtable m_infoMsg;
    private Hashtable m_errorMsg;


    static 
    {
        // Nine columns in the order objName, objType, instName, then six metrics. The three name
        // columns use `Metric.TYPES[1]` and the metric columns use `Metric.TYPES[0]`, with 2 as
        // the third `MetricColType` argument.
        s_log = Category.getInstance("em.rac");
        s_header = new TypeHeader();
        s_header.addColType(new ColType("objName", Metric.TYPES[1]));
        s_header.addColType(new ColType("objType", Metric.TYPES[1]));
        s_header.addColType(new ColType("instName", Metric.TYPES[1]));
        s_header.addColType(new MetricColType("curBlkReq", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("crBlkReq", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("bufBusy", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("phyReads", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("logReads", Metric.TYPES[0], 2));
        s_header.addColType(new MetricColType("rowLckWaits", Metric.TYPES[0], 2));
    }

    public RacSegStats()
    {
        m_excludeSys = true;
        m_sortOrder = false;
        // Resolves the RacCommonMsg bundle for the current locale. The class is looked up once and
        // cached in `racCommonMsgClass`.
        m_racMsg = ResourceBundle.getBundle((racCommonMsgClass == null ? (racCommonMsgClass = RacSegStats.loadClass("oracle.sysman.db.rsc.rac.RacCommonMsg")) : racCommonMsgClass).getName(), getLocale());
        m_rootNode = null;
        m_nodeValue = null;
        m_proxy = null;
        m_columnHeaderData = null;
        m_cancelUrl = "";
        // Replaces the null set two lines above with a proxy whose breadcrumbs are turned off.
        m_proxy = new ClientStateHGridDataProxy();
        m_proxy.setBreadCrumbsEnabled(false);
    }

    public String getHeader()
    {
        return m_racMsg.getString("SEG_STATS_HEADER");
    }

    /**
     * Any exception is printed and swallowed. If the metric fetch fails, `m_metricResult` keeps
     * its earlier value and the tree is not rebuilt.
     */
    public void init(EMConnection connection)
    {
        OurBajaContext bajaContext = getBajaContext();
        try
        {
            if(m_columnHeaderData == null)
                m_columnHeaderData = initColumnHeaderData();
            m_metricResult = DBUtil.getMetricResult(bajaContext.getServletRequest(), getTargetName(), getTargetType(), "RAC_SEG_STATS_BY_INST", getDbFilter());
            getNodeValue();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Joins the first two row values with a dot; "HR.EMPLOYEES" and "TABLE" give
     * "HR.EMPLOYEES.TABLE".
     */
    private String getUniqueID(ValueRow row)
    {
        String first = row.getValue(0);
        String second = row.getValue(1);
        String uniqueId = (new StringBuffer()).append(first).append(".").append(second).toString();
        return uniqueId;
    }

    public DataObject getTreeData()
    {
        return m_rootNode;
    }

    /**
     * After this, `getTreeData` returns null whenever the root has no children, including when the
     * metric result has no rows.
     */
    public void checkEmptyList()
    {
        if(m_rootNode != null)
        {
            GenDataObjectList nodes = (GenDataObjectList)m_rootNode.selectValue(null, "nodes");
            if(nodes == null || nodes.getMax() == 0)
                m_rootNode = null;
        }
    }

    /**
     * For a null node, or a node without a "nodes" entry, this returns a new empty list that is
     * not attached to the node.
     */
    public GenDataObjectList getChildList(DictionaryData node)
    {
        if(node != null)
        {
            GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
            if(nodes != null)
                return nodes;
        }
        return new GenDataObjectList();
    }

    public DataObject getNodeAt(GenDataObjectList list, int i)
    {
        return list.getItem(i);
    }

    /**
     * Rebuilds the tree before reporting, so the returned status reflects the last node created
     * during this rebuild.
     */
    public Object getNodeValue()
    {
        m_rootNode = getSegsData();
        checkEmptyList();
        return m_nodeValue;
    }

    public DataObject getSegsData()
    {
        HashMap rootValues = new HashMap();
        rootValues.put("objName", m_racMsg.getString("TOP_SEGMENTS"));
        // The root is created expanded and disabled. Its name comes from the message bundle and
        // its metric fields are "".
        DictionaryData root = createNode(rootValues, "expanded", true);
        Vector valueRows = m_metricResult.getValueRows();
        if(valueRows == null)
            return root;
        HashMap parents = new HashMap();
        TreeSet instances = new TreeSet();
        for(int i = 0; i < valueRows.size(); i++)
        {
            ValueRow row = (ValueRow)valueRows.elementAt(i);
            HashMap rowValues = getRowValues(row);
            String objName = (String)rowValues.get("objName");
            String objType = (String)rowValues.get("objType");
            String instName = (String)rowValues.get("instName");
            // The `TreeSet` keeps instance names unique and in alphabetical order; an empty name
            // marks a segment total and is not collected.
            if(!instances.contains(instName) && !instName.equals(""))
                instances.add(instName);
            String key = null;
            if(objName != null && objType != null)
                key = (new StringBuffer()).append(objName).append(".").append(objType).toString();
            // Rows without an instance are the segment totals; per-instance rows go beneath them
            if(key != null && !parents.containsKey(key) && instName.equals(""))
            {
                DictionaryData node = createNode(rowValues, "collapsed", false);
                addChildToParent(root, node);
                parents.put(key, node);
            } else
            {
                DictionaryData parent = (DictionaryData)parents.get(key);
                addChildToParent(parent, createNode(rowValues, "no", false));
            }
        }

        java.util.ArrayList filterList = new java.util.ArrayList();
        HashMap option = new HashMap();
        option.put("text", ResourceBundle.getBundle((dbMsgClass == null ? (dbMsgClass = RacSegStats.loadClass("oracle.sysman.db.rsc.inst.DBMsg")) : dbMsgClass).getName(), getLocale()).getString("ALL"));
        option.put("value", "ALL");
        filterList.add(option);
        // The update clause adds each option after the body has filled it, so the "ALL" entry
        // comes first. Instances {orcl2, orcl1} give ALL, orcl1, orcl2.
        for(Iterator iterator = instances.iterator(); iterator.hasNext(); filterList.add(option))
        {
            option = new HashMap();
            String name = (String)iterator.next();
            option.put("text", name);
            option.put("value", name);
        }

        setInstanceFilterList(filterList);
        // A sort column set by an earlier sort is reapplied to the freshly built tree in the
        // stored direction.
        if(getCurSortIndex() != null)
            sort(root, getCurSortIndex(), m_sortOrder);
        return root;
    }

    /**
     * `createNode` always puts a "nodes" list on a node, so the child is added to the list the
     * parent already holds.
     */
    private void addChildToParent(DictionaryData parent, DictionaryData child)
    {
        GenDataObjectList nodes = (GenDataObjectList)parent.selectValue(null, "nodes");
        if(nodes == null)
            nodes = new GenDataObjectList(false);
        nodes.addItem(child);
    }

    private DictionaryData createNode(HashMap values, String expandable, boolean disabled)
    {
        // Any key missing from `values` is stored as "" so that every node carries all the grid's
        // fields.
        if(values == null)
            return null;
        DictionaryData node = new DictionaryData();
        String url = "";
        String instUrl = url;
        try
        {
            String objName = (String)values.get("objName");
            if(objName != null)
                node.put("objName", objName);
            else
                node.put("objName", "");
            String objType = (String)values.get("objType");
            if(objType != null)
                node.put("objType", objType);
            else
                node.put("objType", "");
            String instName = (String)values.get("instName");
            if(instName != null)
                node.put("instName", instName);
            else
                node.put("instName", "");
            // The instance rows and the segment total rows (whose instance name is "") both get a
            // drill-down URL, and it carries the current sort column when one is set.
            if(instName != null)
            {
                Hashtable params = new Hashtable();
                params.put("target", getTargetName());
                params.put("type", getTargetType());
                if(getCurSortIndex() != null)
                    params.put("sortBy", getCurSortIndex());
                params.put("instanceFilter", instName);
                params.put("drillDown", "segStats");
                if(!m_excludeSys)
                    params.put("excludeSys", "false");
                url = URLUtil.getURL((new StringBuffer()).append(getContextPath()).append("/console/rac/racDrillDowns").toString(), params);
                instUrl = url;
            }
            node.put("instUrl", instUrl);
            if(values.get("curBlkReq") != null)
                node.put("curBlkReq", values.get("curBlkReq"));
            else
                node.put("curBlkReq", "");
            if(values.get("crBlkReq") != null)
                node.put("crBlkReq", values.get("crBlkReq"));
            else
                node.put("crBlkReq", "");
            if(values.get("bufBusy") != null)
                node.put("bufBusy", values.get("bufBusy"));
            else
                node.put("bufBusy", "");
            if(values.get("phyReads") != null)
                node.put("phyReads", values.get("phyReads"));
            else
                node.put("phyReads", "");
            if(values.get("logReads") != null)
                node.put("logReads", values.get("logReads"));
            else
                node.put("logReads", "");
            if(values.get("rowLckWaits") != null)
                node.put("rowLckWaits", values.get("rowLckWaits"));
            else
                node.put("rowLckWaits", "");
            String objectUrl = "";
            // With no dot, `dotIndex` is -1, so owner and name are both the whole string.
            // "HR.EMPLOYEES" gives owner HR and name EMPLOYEES. Only the first dot splits.
            if(objName != null && objType != null)
            {
                // Object names may be qualified as "owner.name"
                int dotIndex = objName.indexOf(".");
                String owner = objName;
                if(dotIndex != -1)
                    owner = objName.substring(0, dotIndex);
                String name = objName.substring(dotIndex + 1, objName.length());
                objectUrl = LinkingUtil.getObjectURL("view", owner, name, objType, getContextPath(), 
                	getCancelUrl(), getTargetName(), getTargetType());
            }
            node.put("objectUrl", objectUrl);
            m_nodeValue = "okNode";
            // Callers pass "expanded" for the root, "collapsed" for segment totals and "no" for
            // instance rows.
            if(expandable != null)
                node.put("expandable", expandable);
            node.put("nodes", new GenDataObjectList(false));
            node.put("disabled", new Boolean(disabled));
            // The uid has the same name.type form as the parent key in `getSegsData`.
            if(objName != null && objType != null)
            {
                String uid = (new StringBuffer()).append(objName).append(".").append(objType).toString();
                node.put("uid", uid);
            }
        }
        catch(Exception e)
        {
            RacTargetUtil.logStackTrace(s_log, "RacSegStats.createNode failed with exception", e);
            if(s_log.isEnabledFor(Priority.ERROR))
                s_log.error("RacSegStats.createNode: failed with exception:", e);
            m_nodeValue = "errNode";
        }
        return node;
    }

    /**
     * Depth-first: each child's own children are sorted before the children at this level. The
     * sorted level is then written back as a new "nodes" list, so the root, its segments and each
     * segment's instance rows are all ordered by the same column.
     */
    public void sort(DictionaryData node, String sortCol, boolean ascending)
    {
        Vector children = new Vector();
        NodeComparator comparator = new NodeComparator(sortCol, ascending);
        GenDataObjectList childList = getChildList(node);
        MyRenderingContext context = new MyRenderingContext(this);
        // `getChildList` never returns null; for a leaf it gives an empty list, so the sort column
        // and direction are still recorded.
        if(childList != null)
        {
            for(int i = 0; i < childList.getLength(); i++)
            {
                DictionaryData child = (DictionaryData)getNodeAt(childList, i);
                sort(child, sortCol, ascending);
                children.addElement(getNodeAt(childList, i));
            }

            comparator.setAscending(ascending);
            comparator.setSortCol(sortCol);
            Collections.sort(children, comparator);
            GenDataObjectList sortedList = new GenDataObjectList(false);
            for(int j = 0; j < children.size(); j++)
                sortedList.addItem((DictionaryData)children.elementAt(j));

            node.updateValue(context, "nodes", sortedList);
            setCurSortIndex(sortCol);
            m_sortOrder = ascending;
        }
    }

    /**
     * Clears every header to "yes" before marking the chosen column, so at most one header shows a
     * direction.
     */
    public void setSortState(String sortCol, boolean ascending)
    {
        resetSortState();
        if(ascending)
            setColumnHeader(sortCol, "ascending");
        else
            setColumnHeader(sortCol, "descending");
        setCurSortIndex(sortCol);
        m_sortOrder = ascending;
    }

    /**
     * Updates only the first header whose sortIndex equals `sortIndex`; if no header matches,
     * nothing changes.
     */
    public void setColumnHeader(String sortIndex, String sort)
    {
        DictionaryData header = null;
        MyRenderingContext context = new MyRenderingContext(this);
        for(int i = 0; i < getColumnHeaderData().getLength(); i++)
        {
            header = (DictionaryData)getColumnHeaderData().getItem(i);
            String headerSortIndex = (String)header.selectValue(context, "sortIndex");
            if(headerSortIndex.equals(sortIndex))
            {
                header.updateValue(context, "sort", sort);
                return;
            }
        }

    }

    public void resetSortState()
    {
        GenDataObjectList headers = (GenDataObjectList)getColumnHeaderData();
        DictionaryData header = null;
        MyRenderingContext context = new MyRenderingContext(this);
        for(int i = 0; i < headers.getLength(); i++)
        {
            header = (DictionaryData)headers.getItem(i);
            header.updateValue(context, "sort", "yes");
        }

    }

    /**
     * Reads a node field through a `MyRenderingContext`; `NodeComparator` uses this for its
     * values.
     */
    public Object getNodeValue(DataObject object, String key)
    {
        MyRenderingContext context = new MyRenderingContext(this);
        DictionaryData node = (DictionaryData)object;
        return node.selectValue(context, key);
    }

    /**
     * Maps values to names by position, using the metric result's own type header rather than
     * `s_header`. Entries whose value or column type is null are skipped. A null row gives an
     * empty map.
     */
    public HashMap getRowValues(ValueRow row)
    {
        HashMap rowValues = new HashMap();
        if(row == null)
            return rowValues;
        TypeHeader typeHeader = m_metricResult.getTypeHdr();
        for(int i = 0; i < row.getValues().size(); i++)
        {
            MetricValue value = (MetricValue)row.getValues().elementAt(i);
            ColType colType = (ColType)typeHeader.getColTypes().elementAt(i);
            if(value != null && colType != null)
                rowValues.put(colType.getName(), value.getContents());
        }

        return rowValues;
    }

    public Hashtable getErrorMessage()
    {
        return m_errorMsg;
    }

    public Hashtable getInfoMsg()
    {
        return m_infoMsg;
    }

    public void setInfoMsg(Hashtable infoMsg)
    {
        m_infoMsg = infoMsg;
    }

    public void setErrorMsg(Hashtable errorMsg)
    {
        m_errorMsg = errorMsg;
    }

    protected TypeHeader getTypeHeader()
    {
        return s_header;
    }

    public ClientStateHGridDataProxy getProxy()
    {
        return m_proxy;
    }

    public void setProxy(ClientStateHGridDataProxy proxy)
    {
        m_proxy = proxy;
    }

    public String getCancelUrl()
    {
        return m_cancelUrl;
    }

    public void setCancelUrl(String cancelUrl)
    {
        m_cancelUrl = cancelUrl;
    }

    public DataObjectList getColumnHeaderData()
    {
        return m_columnHeaderData;
    }

    /**
     * Eight headers starting at objType. `curBlkReq` starts marked "descending" and every other
     * header starts at "yes", the same value `resetSortState` uses for an unsorted column.
     */
    public DataObjectList initColumnHeaderData()
    {
        GenDataObjectList headers = new GenDataObjectList(false);
        DictionaryData header = null;
        header = new DictionaryData();
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("OBJTYPE"));
        header.put("sort", "yes");
        header.put("sortIndex", "objType");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("INSTANCE_NAME"));
        header.put("sort", "yes");
        header.put("sortIndex", "instName");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("CURRATIO"));
        header.put("sort", "descending");
        header.put("sortIndex", "curBlkReq");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("CRRATIO"));
        header.put("sort", "yes");
        header.put("sortIndex", "crBlkReq");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("BUFBUSY"));
        header.put("sort", "yes");
        header.put("sortIndex", "bufBusy");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("PHYSICAL"));
        header.put("sort", "yes");
        header.put("sortIndex", "phyReads");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("LOGICAL"));
        header.put("sort", "yes");
        header.put("sortIndex", "logReads");
        headers.addItem(header);
        header = new DictionaryData();
        header.put("headerName", m_racMsg.getString("ROWLCKWAITS"));
        header.put("sort", "yes");
        header.put("sortIndex", "rowLckWaits");
        headers.addItem(header);
        return headers;
    }

    /**
     * Nine formats in `s_header` column order: text for the three name columns, numbers for the
     * six metric columns.
     */
    public DataObjectList getColumnFormatData()
    {
        GenDataObjectList formats = new GenDataObjectList(false);
        DictionaryData format = null;
        format = new DictionaryData();
        format.put("columnDataFormat", "textFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "textFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "textFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        format = new DictionaryData();
        format.put("columnDataFormat", "numberFormat");
        formats.addItem(format);
        return formats;
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError
    static Class loadClass(String className) 
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) 
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Caches of the classes resolved by `loadClass` for the two message bundles, filled on first
     * use.
     */
    static Class racCommonMsgClass = null;
    static Class dbMsgClass = null;
    
}
