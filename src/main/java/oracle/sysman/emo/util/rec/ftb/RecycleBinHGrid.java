package oracle.sysman.emo.util.rec.ftb;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * <p>
 * This class represents the Recycle bin hierarchial grid.
 *
 * </p>
 */
public class RecycleBinHGrid
    extends BaseHGrid
{

    // attributes

    private FlashbackObject  m_object;

    /**
     * When true, only TABLE nodes stay selectable, whatever their can_purge value.
     */
    private boolean          m_purgeDisabled;

    private String           m_viewOption;

    private ResourceBundle   m_recoveryBundle;

    /**
     * View option values; any value other than the user view runs the dba_recyclebin query.
     */
    public static final String VIEW_USER_RECYCLE_BIN = "viewUserRecycleBin";
    public static final String VIEW_DBA_RECYCLE_BIN = "viewDBARecycleBin";

    // column indexes

    private static final int OWNER_COL_IDX = 0;

    /**
     * Positions in the values array that createNode receives; the array must hold all ten in this
     * order.
     */
    private static final int ORIGINAL_NAME_COL_IDX = 1;

    private static final int OBJECT_TYPE_COL_IDX = 2;

    private static final int TABLESPACE_COL_IDX = 3;

    private static final int DROP_TIME_COL_IDX = 4;

    private static final int CREATE_TIME_COL_IDX = 5;

    private static final int SPACE_COL_IDX = 6;

    /**
     * Recycle bin name of the object, as opposed to its original name.
     */
    private static final int OBJECT_NAME_COL_IDX = 7;

    private static final int CAN_UNDROP_COL_IDX = 8;

    private static final int CAN_PURGE_COL_IDX = 9;

    /**
     * Constructor with the FlashbackObject as a parameter.
     *
     * @param fo
     */
    public RecycleBinHGrid(FlashbackObject fo, ResourceBundle recoveryBundle)
    {

        m_object = null;
        m_purgeDisabled = false;
        m_viewOption = VIEW_USER_RECYCLE_BIN;

        m_object = fo;
        m_recoveryBundle = recoveryBundle;

    }


    /**
     * Creates a DictionaryData node using params.
     *
     * @param String[] values - contains values for columns
     * @param String expandedState - expanded state for the node
     * @return DictionaryData
     */
    protected DictionaryData createNode(String[] values, String expandedState)
    {

        DictionaryData node = super.createNode(values, expandedState);

        // Absent keys are skipped so a null column adds no entry to the node.
        if(values[OWNER_COL_IDX] != null)
            node.put("owner", values[OWNER_COL_IDX]);

        node.put("originalName", values[ORIGINAL_NAME_COL_IDX]);

        // newName starts equal to the original name, so an undrop keeps the name unless it is
        // changed.
        node.put("newName", values[ORIGINAL_NAME_COL_IDX]);

        if(values[OBJECT_TYPE_COL_IDX] != null)
            node.put("objectType", values[OBJECT_TYPE_COL_IDX]);
        if(values[TABLESPACE_COL_IDX] != null)
            node.put("tablespace", values[TABLESPACE_COL_IDX]);
        if(values[DROP_TIME_COL_IDX] != null)
            node.put("dropTime", values[DROP_TIME_COL_IDX]);
        if(values[CREATE_TIME_COL_IDX] != null)
            node.put("createTime", values[CREATE_TIME_COL_IDX]);
        if(values[SPACE_COL_IDX] != null)
            node.put("size", values[SPACE_COL_IDX]);
        if(values[OBJECT_NAME_COL_IDX] != null)
            node.put("objectName", values[OBJECT_NAME_COL_IDX]);
        if(values[CAN_UNDROP_COL_IDX] != null)
            node.put("canUndrop", values[CAN_UNDROP_COL_IDX]);
        if(values[CAN_PURGE_COL_IDX] != null)
            node.put("canPurge", values[CAN_PURGE_COL_IDX]);
        
        StringBuffer viewContentEvent = new StringBuffer("viewContent");
        //put in a separator because unique ids will become id numbers that
        //will need to be retrieved
        viewContentEvent.append("_");
        // The id comes after the base class has created the node, so the event name reads like
        // viewContent_12 and the id can be split off after the underscore.
        viewContentEvent.append(node.selectValue(null, "uniqueID"));
        node.put("viewContentEvent", viewContentEvent.toString());

        // Disable the view icon button for any type but a table
        node.put("buttonDisabled", new Boolean(!values[OBJECT_TYPE_COL_IDX].equals("TABLE")));
        node.put("buttonRendered", new Boolean(values[OBJECT_TYPE_COL_IDX].equals("TABLE")));

        // Disable the selection boxes if can_purge is false (for example, if the user doesnt have
        // privileges) except for tables when they are enabled to purge a single table.
        if(values[CAN_PURGE_COL_IDX].equals("YES"))
        {
            if(getPurgeDisabled() && !values[OBJECT_TYPE_COL_IDX].equals("TABLE"))
            {
                node.put("selectionDisabled", new Boolean(true));
            }
            else
                node.put("selectionDisabled", new Boolean(false));
        }
        else
        {
            node.put("selectionDisabled", new Boolean(true));
        }

        // Undrop icon button is disabled for any type but a table
        if(values[CAN_UNDROP_COL_IDX].equals("YES") && values[OBJECT_TYPE_COL_IDX].equals("TABLE"))
        {
            node.put("cannotUndrop", new Boolean(false));
        }
        else
        {
            node.put("cannotUndrop", new Boolean(true));
        }

        return node;
    }

    /**
     * Returns a boolean that represents whether purge is disabled
     *
     * @return boolean
     */
    public boolean getPurgeDisabled()
    {
        return m_purgeDisabled;
    }

    /**
     * Set the purge disabled flag, then recursively set the purge disabled flag for every node
     * within the tree.
     *
     * @param purgeDisabled -
     *            boolean
     */
    public void setPurgeDisabled(boolean purgeDisabled)
    {
        m_purgeDisabled = purgeDisabled;
        // Call the function that will set all the purgeDisabled fields for
        // the entire tree
        setPurgeDisabled(purgeDisabled, m_rootNode);
    }

    /**
     * Set the purge disabled field for a particular node. Then call this function with each of its
     * children recursively.
     *
     * @param purgeDisabled -
     *            boolean
     */
    public void setPurgeDisabled(boolean purgeDisabled, DictionaryData node)
    {
        if(node == null)
            return;

        // Every node needs a canPurge and objectType value, or the equals calls throw
        // NullPointerException.
        boolean canPurge = ((String) node.selectValue(null, "canPurge")).equals("YES") ? true
                : false;
        String objectType = (String) node.selectValue(null, "objectType");

        // When purge is disabled only tables stay selectable; otherwise the
        // selection checkbox follows the object's can_purge value.
        if(purgeDisabled)
        {
            if(!objectType.equals("TABLE"))
            {
                node
                        .put("selectionDisabled", new Boolean(true));
            }
            else
                node
                        .put("selectionDisabled", new Boolean(false));
        }
        else
            node.put("selectionDisabled", new Boolean(!canPurge));

        // recursive call to self for every descendant 
        GenDataObjectList children = (GenDataObjectList) node.selectValue(null, "nodes");
        for(int i = 0; i < children.getMax(); i++)
        {
            setPurgeDisabled(purgeDisabled, (DictionaryData) children.getItem(i));
        }
    }

    /**
     * return the tree data for the recycle bin hgrid
     *
     * @return DataObject
     */
    public DataObject getTreeData()
    {
        // Create a node for the root
        if(m_rootNode != null)
            return m_rootNode;

        // The root shows the RECYCLE_BIN text as its name and is purgeable only when purge is not
        // disabled.
        String[] values = { "", m_recoveryBundle.getString("RECYCLE_BIN"), "", "", "", "", "", "", "", getPurgeDisabled() ? "NO" : "YES" };

        m_rootNode = createNode(values, "expanded");

        PreparedStatement ps = null;
        ResultSet rs = null;
        PreparedStatement ps1 = null;
        ResultSet rs1 = null;

        try
        {
            // CREATE THE SQL QUERY TO GET THE DROPPED TABLES
            String query = "";

            // Get the sql query to view either the user_recyclebin or the dba_recyclebin
            if(m_viewOption.equals(VIEW_USER_RECYCLE_BIN))
            {
                // Only tables are listed at the top level; their dependent objects are fetched per
                // table below.
                query = "select original_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge, base_object from user_recyclebin where original_name like ? and type like 'TABLE'";
            }
            else
            {
                query = "select original_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge, base_object, owner from dba_recyclebin where type='TABLE' and original_name like ? and owner like ?";
            }

            ps = m_object.getTargetConnection().prepareStatement(query);

            // set the preparedStatement's temporary table 
            ps.setString(1, m_object.getTempTableNameForSQL());

            // set the preparedStatement's temporary schema when using dba_recyclebin
            if(m_viewOption.equals(VIEW_DBA_RECYCLE_BIN))
            {
                String tempSchema = m_object.getTempSchemaNameForSQL();
                // A blank schema becomes %, which matches every owner.
                ps.setString(2, (tempSchema == null || tempSchema.trim().length() == 0) ? "%" : tempSchema);
            }

            rs = ps.executeQuery();

            String query1;

            while(rs.next())
            {
                DictionaryData tableNode = null;
                // Retrieve all the values for this row
                String originalName = FlashbackObject.addQuoteIfNecessary(rs.getString(1));
                String objectType = rs.getString(2);
                String tablespace = rs.getString(3);
                String dropTime = rs.getString(4);
                String createTime = rs.getString(5);
                String space = rs.getString(6);
                String objectName = FlashbackObject.addQuoteIfNecessary(rs.getString(7));
                String canUndrop = rs.getString(8);
                String canPurge = rs.getString(9);
                int baseObject = rs.getInt(10);
                // The current user stands in as the owner in the user view, which has no owner
                // column.
                String currentUserName = FlashbackObject.addQuoteIfNecessary(FlashbackObject.toUpperCaseIfNoQuote(m_object.getTargetUserName()));
                String owner = m_viewOption.equals(VIEW_USER_RECYCLE_BIN) ? currentUserName : rs.getString(11);
                
                // Query on the recycle bin for any other objects dropped
                // along with this table.
                query1 = m_viewOption.equals(VIEW_USER_RECYCLE_BIN) ?
                        "select original_name, partition_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge from user_recyclebin where base_object=?  and type != 'TABLE'" :
                            "select original_name, partition_name, type, ts_name, droptime, createtime, space, object_name, can_undrop, can_purge, owner from dba_recyclebin where base_object=? and type != 'TABLE'";
                ps1 = m_object.getTargetConnection()
                        .prepareStatement(query1);
                
                // assign the parameter value for the prepared statement
                ps1.setInt(1, baseObject);

                rs1 = ps1.executeQuery();

                while(rs1.next())
                {
                    // The table node is created on the first dependent so it starts collapsed with
                    // children; a table with no dependents becomes a leaf.
                    if(tableNode == null)
                    {
                        tableNode = createNode(new String[] { owner, originalName, objectType, tablespace,
                            dropTime, createTime, space, objectName, canUndrop, canPurge },
                            "collapsed");
                    }

                    String name = FlashbackObject.addQuoteIfNecessary(rs1.getString(1));
                    String partitionName = rs1.getString(2);
                    if(partitionName != null && partitionName.trim().length() != 0)
                        name += "." + partitionName;

                    String childObjectType = rs1.getString(3);
                    String childTablespace = rs1.getString(4);
                    String childDropTime = rs1.getString(5);
                    String childCreateTime = rs1.getString(6);
                    String childSpace = rs1.getString(7);
                    String childObjectName = FlashbackObject.addQuoteIfNecessary(rs1.getString(8));
                    String childCanUndrop = rs1.getString(9);
                    String childCanPurge = rs1.getString(10);
                    String childOwner = m_viewOption.equals(VIEW_USER_RECYCLE_BIN) ? currentUserName : rs1.getString(11);

                    DictionaryData node = createNode(new String[] { childOwner, name,
                        childObjectType, childTablespace, childDropTime, childCreateTime, childSpace, childObjectName,
                        childCanUndrop, childCanPurge },
                        "collapsed");
                    addChildToParent(tableNode, node);
                }

                // Closed on every pass because a new statement is prepared for each table.
                JDBCUtil.close(ps1, rs1);

                if(tableNode == null) // It is a leaf node
                {
                    tableNode = createNode(new String[] { owner, originalName, objectType, tablespace,
                        dropTime, createTime, space, objectName, canUndrop, canPurge },
                        "no");
                }

                addChildToParent(m_rootNode, tableNode);

            }

            JDBCUtil.close(ps, rs);

            // okNode or errNode tells the page whether to show the tree or m_errMsg.
            m_nodeValue = "okNode";
        }
        catch(SQLException e)
        {
            StringBuffer msg = new StringBuffer();
            msg.append(e.getMessage());
            //Trace and log the stack trace
            RecycleBinHGrid.logStackTrace(e);
            
            // On error the root is still returned, holding whatever nodes were added before the
            // failure.
            m_nodeValue = "errNode";
            m_errMsg = msg.toString();
        }
        finally
        {
            // Closing again in finally covers statements left open when an exception skips the
            // closes above.
            JDBCUtil.close(ps, rs);
            JDBCUtil.close(ps1, rs1);
        }

        return m_rootNode;
    }

    /**
     * returns a <code>GenDataObjectList</code> denoting header names
     */
    public GenDataObjectList getColumnHeaderData()
    {

        // Header and format lists must stay in the same order and count, seven entries, to line up
        // with the grid columns.
        GenDataObjectList headerData = new GenDataObjectList(false);

        DictionaryData dd = null;

        // owner column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("SCHEMA_COL"));
        headerData.addItem(dd);

        // object type column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("OBJ_TYPE_COL"));
        headerData.addItem(dd);

        // tablespace column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("TABLESPACE_COL"));
        headerData.addItem(dd);

        // drop time column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("DROP_TIME_COL"));
        headerData.addItem(dd);

        // create time column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("CREATE_TIME_COL"));
        headerData.addItem(dd);

        // size column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("SIZE_COL"));
        headerData.addItem(dd);

        // operation column
        dd = new DictionaryData();
        dd.put("headerName", m_recoveryBundle.getString("OPERATION_COL2"));
        headerData.addItem(dd);

        return headerData;
    }

    /**
     * returns a <code>GenDataObjectList</code> denoting formats for the data inside hierarchical
     * grid
     */
    public GenDataObjectList getColumnFormats()
    {

        GenDataObjectList columnFormat = new GenDataObjectList(false);

        DictionaryData dd = null;

        // owner column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "20%");
        columnFormat.addItem(dd);

        // object type column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        // tablespace column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        // drop time column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        // create time column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        // size column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "textFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        // operation column
        dd = new DictionaryData();
        dd.put("columnDataFormat", "iconButtonFormat");
        dd.put("width", "10%");
        columnFormat.addItem(dd);

        return columnFormat;
    }

    public String getViewOption()
    {
        return m_viewOption;
    }

    public void setViewOption(String option)
    {
        m_viewOption = option;
    }
    
    /**
     * look up an object id in the recycle bin hgrid and return the owner of the object
     * if no object matches return null
     */
    public String getOwnerByUniqueID(String uniqueID)
    {
        // Searches the whole cached tree starting at the root.
        DictionaryData dd = getDataObject(uniqueID, getRootNode());
        if(null == dd)
            return null;
        return (String)dd.selectValue(null, "owner");
    }
    
    /**
     * look up an object id in the recycle bin hgrid and return the object name
     * if no object matches return null
     */
    public String getObjectNameByUniqueID(String uniqueID)
    {
        DictionaryData dd = getDataObject(uniqueID, getRootNode());
        if(null == dd)
            return null;
        return (String)dd.selectValue(null, "objectName");
    }    

    private static Category s_log  = Category.getInstance("em.jobs");
    /**
     * Log the stack trace of the throwable object
     * 
     * @param t
     */
    public static final void logStackTrace(Throwable t)
    {
        StringWriter buf = new StringWriter(1000);
        t.printStackTrace(new PrintWriter(buf));
        s_log.error(buf.toString());
    }
}
