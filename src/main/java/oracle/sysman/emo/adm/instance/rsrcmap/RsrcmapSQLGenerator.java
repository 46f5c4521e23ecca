package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

/**
 * SQL Generator.
 * 
 */
public class RsrcmapSQLGenerator extends DBObjectSQLGenerator
{

    //single instance, factory method
    private static RsrcmapSQLGenerator s_instance = null;
    //package names
    private final String dbms_rmgr = "dbms_resource_manager.";

    private boolean m_hasNewNames   = true;

    /**
     * Factory
     *
     */        
    public static RsrcmapSQLGenerator getInstance()
    {
        // Lazy creation is not synchronized, so two threads can each create an instance; the
        // object holds no per-request state.
        if (null == s_instance)
        {
            s_instance = new RsrcmapSQLGenerator();
        }

        return s_instance;
    }

    /**
     * Creates a new RsrcmapSQLGenerator.
     * Private constructer
     * 
     */
    private RsrcmapSQLGenerator()
    {
    }

    private String getBeginPLSQL()
    {
        return "BEGIN" + "\n";
    }
    private String getCommitPLSQL()
    {
        return "COMMIT;" + "\n";
    }
    private String getEndPLSQL()
    {
        return "END;";
    }

    private String pendAreaSQLcmd(String name)
    {
        return dbms_rmgr + name + "_pending_area();" + "\n";
    }

    private String getPreparePendingAreaSQL()
    {
        // The pending area is cleared before it is created, so leftover pending changes are
        // dropped before these edits.
        return 
        pendAreaSQLcmd("clear")
        + pendAreaSQLcmd("create");
    }

    private String getSubmitPendingAreaSQL()
    {
        return pendAreaSQLcmd("submit");
    }

    private String getMapSQL(RsrcmapMapBean mapBean, RsrcmapMapAttributes newMapAttrs
                             ,RsrcmapMapAttributes oldMapAttrs)
    {
        String sql = "";
        int N_ATTR= newMapAttrs.mapLists.length;
        Vector newMapRows = null;
        Vector oldMapRows = null;
        int mapIndex = -1;
        RsrcmapMapRowAttributes mapRow = null;
        Enumeration el = null;

        // mapLists index i is the map index passed to the SQL builders, so both attribute lists
        // must keep the same order and length.
        for (int i=0; i<N_ATTR; ++i)
        {
            mapIndex = i;
            newMapRows = newMapAttrs.mapLists[i];
            oldMapRows = oldMapAttrs.mapLists[i];

            //if null ptr then just init an empty array
            //to make the loops less confusing
            if (null == newMapRows)
            {
                newMapRows = new Vector();
            }

            if (null == oldMapRows)
            {
                oldMapRows = new Vector();
            }

            
            //find rows deleted first, then rows added
            el = oldMapRows.elements();
            // Deletes are emitted before sets, so a value moved from one group to another is
            // unmapped and then mapped again. contains uses the row class's equals.
            while (el.hasMoreElements())
            {
                mapRow = (RsrcmapMapRowAttributes)el.nextElement();
                
                //row that does not exist in the new vector
                //if this is an edit, then it means it row was deleted
                if (!newMapRows.contains(mapRow))
                {
                    sql += getMapRowDeleteSQL(mapRow, mapIndex);
                }
            }

            
            el = newMapRows.elements();
            while (el.hasMoreElements())
            {
                mapRow = (RsrcmapMapRowAttributes)el.nextElement();
                
                //new row that did not exist in the old vector
                //if this is an edit, then it means it row was added
                if (!oldMapRows.contains(mapRow))
                {
                    sql += getMapRowSQL(mapRow, mapIndex);
                }
            }

        }

        return sql;
    }

    private String getAttributeSQL(int index)
    {
        return RsrcmapMapAttributes.getMapAttribute(index).toLowerCase();
    }


    /**
     * Doubles single quotes so the text can be placed in a PL/SQL string literal.
     */
    private static String escapeQuotes(String text)
    {
        return null == text ? null : text.replace("'", "''");
    }


    /**
     * Get SQL to set a group mapping
     */    
    private String getMapRowSQL(RsrcmapMapRowAttributes mapRow, String groupName, int index)
    {
        String sql = getAttributeSQL(index);
        String quote="'";

        //the delete sql will have null as the group name
        if (groupName.equals("NULL"))
        {
            quote = "";
        }
        // The value is always quoted and has its single quotes doubled; a null value becomes
        // 'null' in the SQL text.
        String mapValue = "'" + escapeQuotes(mapRow.value) + "'";
        String mapMethod="set_group_mapping";

        if (m_hasNewNames)
        {
            mapMethod = "set_consumer_group_mapping";    
        }

        String groupSQL = quote.length() > 0 ? escapeQuotes(groupName) : groupName;

        sql = dbms_rmgr + mapMethod + "(\n"
            + "\t" + dbms_rmgr + sql + ",\n"
            + "\t" + mapValue + ",\n"
            + "\t" + quote + groupSQL + quote + "\n"
            + ");\n";
        return sql;
    }


    private String getMapRowSQL(RsrcmapMapRowAttributes mapRow, int index)
    {
        String groupName = mapRow.consumer_group;

        return getMapRowSQL(mapRow, groupName, index);
    }
    private String getMapRowDeleteSQL(RsrcmapMapRowAttributes mapRow, int index)
    {
        String groupName = "NULL";

        return getMapRowSQL(mapRow, groupName, index);
    }


    /**
     * Get the mapping priorities SQL.
     * Will return an empty string if there are no changes in the priority order.
     * Format is as follows:
     set_mapping_priority(
     explicit => 1, 
     service_name => 2, 
     client_os_user => 3, 
     client_program => 4, 
     client_machine => 6, 
     oracle_user => 5, 
     module_name => 7);
     */
    private String getMappingPrioritySQL(RsrcmapMapBean mapBean, RsrcmapMapAttributes newMapAttrs
                            ,RsrcmapMapAttributes oldMapAttrs)
    {
        String sql = "";
        Object[] newPriority = newMapAttrs.mapPriorities.toArray();
        Object[] oldPriority = oldMapAttrs.mapPriorities.toArray();

        //see if there are any differences at all
        boolean priorityChanges = false;
        int N_ATTR = newPriority.length;
        String mapValue = null;
        String othermapValue = null;
        String mapMethod="set_mapping_priority";

        if (m_hasNewNames)
        {
            mapMethod = "set_consumer_group_mapping_pri";    
        }

        
        // Assumes both priority lists are the same length; a shorter old list throws
        // ArrayIndexOutOfBoundsException.
        for (int i=0; i< N_ATTR; i++)
        {
            mapValue = (String)newPriority[i];
            othermapValue = (String)oldPriority[i];
            if (!(mapValue.equals(othermapValue)))
            {
                priorityChanges = true;
                break;
            }
        }

        if (priorityChanges)
        {
            //create a sql statement
            sql = dbms_rmgr + mapMethod + "(\n";
                        
            for (int i=0; i< N_ATTR; i++)
            {
                mapValue = (String)newPriority[i];
                
                // Priorities are 1-based in list order; for example a three-entry list gives a =>
                // 1, b => 2, c => 3.
                sql += "\t" + mapValue + " => " + Integer.toString(i+1);
                if (i < N_ATTR - 1)
                {
                    sql += "," + "\n";
                }
            }

            sql += "\n" + ");" + "\n";
        }
        

        return sql;
    }


    private boolean hasMapChanges(RsrcmapMapAttributes newMapAttrs
                             ,RsrcmapMapAttributes oldMapAttrs
                             ,int mapIndex)
    {
        boolean changed = false;
        Vector newMapRows = newMapAttrs.mapLists[mapIndex];
        Vector oldMapRows = oldMapAttrs.mapLists[mapIndex];

        if (newMapRows.size() != oldMapRows.size())
        {
            //obviously changed
            changed = true;
        }
        else
        {
            if (newMapRows != oldMapRows)
            {
                changed = true;
            }
        }

        return changed;
    }
    

    private String getCreateEditSQL (BaseAdminObject bean)
    {
        String sql = "";

        RsrcmapBean rsrcmapbean = (RsrcmapBean)bean;
        RsrcmapMapBean mapbean = rsrcmapbean.getRsrcmapMapBean();
        RsrcmapMapAttributes newMapAttrs = (RsrcmapMapAttributes)mapbean.getCurrentAttributes();
        RsrcmapMapAttributes oldMapAttrs = (RsrcmapMapAttributes)mapbean.getOriginalAttributes();

        //get change sql
        String mapSQL = getMapSQL(mapbean, newMapAttrs, oldMapAttrs);
        String mappingPrioritySQL = getMappingPrioritySQL(mapbean, newMapAttrs, oldMapAttrs);


        // No block is built when nothing changed, so an empty string is returned and no pending
        // area is opened.
        if (0 != mapSQL.length()
            || 0 != mappingPrioritySQL.length())
        {
            //construct the entire plsql
            sql = 
                sql + getBeginPLSQL() 
                //start the pending area
                + getPreparePendingAreaSQL()
                + mapSQL
                + mappingPrioritySQL
                //submit the pending area
                + getSubmitPendingAreaSQL()
                + getEndPLSQL();
        }

        return sql;
    }

    public String getCreateSQL (BaseAdminObject bean)
    {
        return getCreateEditSQL (bean);
    }

    public String getEditSQL (BaseAdminObject bean)
    {
        return getCreateEditSQL (bean);
    }


    private String getRsrcmapMapDefinitionSQL(RsrcmapBean rsrcmapbean)
    {
        String sql = "";
        RsrcmapMapBean mapBean = rsrcmapbean.getRsrcmapMapBean();
        if (null != mapBean)
            sql = mapBean.getCreateSQL();

        return sql;
    }


    /**
     * Return a Vector of edit object sqls.
     *
     * @param        object    a DBObject instance.
     * @return   a Vector of edit object sqls.
     */
    public Vector getEditSQLs(BaseAdminObject object)
    {
        RsrcmapBean bean = (RsrcmapBean)object;
        Vector vec = null;
        String sql = getEditSQL(object);

        vec = new Vector();

        // getCreateEditSQL never returns null, so the Vector always holds one string, which is
        // empty when nothing changed.
        if (null != sql) vec.addElement(sql);

        return vec;
    }


    private Vector getRsrcmapMapSQL(RsrcmapBean rsrcmapBean)
    {
        Vector vec = null;

        RsrcmapMapBean mapBean = rsrcmapBean.getRsrcmapMapBean();
        if (null != mapBean)
            vec = mapBean.getEditSQLs();

        if (null == vec) vec = new Vector();

        return vec;
    }



    /**
     * Return a Vector of drop object sqls.
     *
     * @param        object        the DBObject instance.
     * @return   a Vector of drop object sqls.
     */
    public Vector getDropSQLs(DBObject object)
    {
        return new Vector();
    }



}
