package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * Class:  Resource Map Bean for each table in Resource Map Tab
 * 
 */
public class RsrcmapMapTableBean extends AdminObject
{
    private EMConnection           m_emConnection = null;
    private String                 m_destination = null;
    private Vector                 m_users = null;
    private RsrcmapMapTableDataSource   m_mapTableDataSource = null;
    private RsrcmapMapTableUIDataSource m_mapTableUIDataSource = null;
    private RsrcmapBean                 m_parentBean = null;
    private String                 m_valueColumnName = "";
    private int                    m_mapIndex = -1;
    private String m_target = null;
    private String m_type = null;


    /**
     * Creates a new RsrcmapMapTableBean.
     *
     */
    public RsrcmapMapTableBean()
    {
    }

    /**
     * Sets the EMConnection.
     *
     * @param    emConnection    the EMConnection.
     */
    public void setEMConnection(EMConnection emConnection)
    {
        m_emConnection = emConnection;
    }

    /**
     * Sets the index of this map in the EM map model.
     *
     * @param    mapIndex    the index of this map in the EM map model.
     */
    public void setMapIndex(int mapIndex)
    {
        m_mapIndex = mapIndex;
    }

    /**
     * Gets the index of this map in the EM map model.
     *
     */
    public int getMapIndex()
    {
        return m_mapIndex;
    }
    /**
     * Gets the destination.
     *
     * @return    the destination.
     */
    public String getDestination()
    {
        return m_destination;
    }

    /**
     * Sets the destination.
     *
     * @param    destination    the destination.
     */
    public void setDestination(String destination)
    {
        m_destination = destination;
    }


    /**
     * Set the column name from where the value will be shown.
     *
     * @param valueColumnName the column name
     */
    public void setValueColumnName(String valueColumnName)
    {
        m_valueColumnName = valueColumnName;
    }

    /**
     * Set the page name. Does nothing.
     *
     * @param value the page name
     */
    public void setPageName(String value)
    {
    }

    /**
     * Returns the Vector of RsrcmapMapRowAttributes for the map model represented by this table.
     * The table data.
     *
     */
    public Vector getMapRows()
    {
        // The data source exists only after getTable has run, so calling this earlier throws a
        // NullPointerException; a null list is replaced by an empty one that is stored back, so
        // later calls share it.
        Vector data = m_mapTableDataSource.getTableData();
        if (null == data)
        {
            data = new Vector();            
            setMapRows(data);
        }

        return data;
    }


    /**
     * Set the table data for Map.
     *
     * @param rows the table data.
     */
    public void setMapRows(Vector rows)
    {
        // A null list is stored as an empty Vector, so getTableData never returns null after this
        // call.
        if (null == rows)
        {
            rows = new Vector();
        }
        m_mapTableDataSource.setTableData(rows);
    }

    /**
     * Add a value to the map represented by this table.
     *
     */
    public void addMapRowValue(String consumerGroup, String value)
    {
        // The list is changed in place and then pushed to the parent bean at m_mapIndex, so the
        // parent model stays in step with the table.
        Vector mapRows = getMapRows();
        mapRows.addElement(new RsrcmapMapRowAttributes(consumerGroup, value));
        setMap(mapRows);
    }
    

    /**
     * Remove a row from the map represented by this table.
     *
     * @param indexStr the row index. This should come in as a string because the html
     * pagecontext would have it that way
     */
    public void removeMapRow(String indexStr)
    {
        // A null or non-numeric index is ignored; no row is removed and no error is raised.
        int index = 0;
        if (null != indexStr)
        {
            try
            {
                index = Integer.parseInt(indexStr);
                removeMapRow(index);
            }
            catch (NumberFormatException e)
            {
                //dont remove
                //just return
            }
        }
    }

    /**
     * Remove a row from the map represented by this table.
     *
     * @param index the row index
     */
    public void removeMapRow(int index)
    {
        Vector mapRows = getMapRows();
        // Out-of-range indexes, including negative ones, are ignored rather than thrown.
        if (0 <= index && index < mapRows.size())
        {
            mapRows.remove(index);
            setMap(mapRows);
        }
    }


    /**
     * Get the row at the specied index
     *
     * @param index the row index
     */
    public RsrcmapMapRowAttributes getRow(int index)
    {
        RsrcmapMapRowAttributes row = null;
        Vector mapRows = getMapRows();
        // Returns null for an index outside the table.
        if (0 <= index && index < mapRows.size())
        {
            row = (RsrcmapMapRowAttributes)mapRows.get(index);
        }
        return row;
    }


    /**
     * Find the index of the row with the value specied
     *
     * @param value the value to find
     */
    public int findIndexFromValue(String value)
    {
        int index = -1;
        Vector mapRows = getMapRows();
        for (int i=0; i<mapRows.size(); i++)
        {
            String v = ((RsrcmapMapRowAttributes)mapRows.get(i)).value;
            // A row with a null value throws a NullPointerException here; the first match wins, so
            // with duplicate values the lowest index is returned.
            if (v.equals(value))
            {
                index = i;
                break;
            }
        }

        return index;
    }


    /**
     * Find the index of the row with the group specied
     *
     * @param group the group to find
     */
    public int findIndexFromGroup(String group)
    {
        int index = -1;
        Vector mapRows = getMapRows();
        for (int i=0; i<mapRows.size(); i++)
        {
            String g = ((RsrcmapMapRowAttributes)mapRows.get(i)).consumer_group;
            // A row with a null group throws a NullPointerException here; the first match wins.
            if (g.equals(group))
            {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Returns true if there are duplicate values in the map represented by
     * this table.
     *
     */
    public boolean hasDuplicateValues()
    {
        Vector mapRows = getMapRows();
        int hasDupes = 0;

        int size=mapRows.size();
        String value = null;
        RsrcmapMapRowAttributes otherRow = null;

        // Null values are never counted as duplicates; the break only leaves the inner loop, so
        // the outer loop keeps running after a match, which does not change the result.
        for (int i=0; i<size; i++)
        {
            value = ((RsrcmapMapRowAttributes)mapRows.get(i)).value;
            for (int j=0; null != value && j<size; ++j)
            {
                //dont compare same row
                if (i!=j)
                {
                    otherRow = (RsrcmapMapRowAttributes)mapRows.get(j);
                    if (null != otherRow.value && otherRow.value.equals(value))
                    {
                        hasDupes = 1;
                        break;
                    }
                }
            }
            
        }

        return hasDupes != 0 ? true : false;
    }

    
    /**
     * Returns true if there are empty/null values in the map represented by
     * this table.
     *
     */
    public boolean hasEmptyValues()
    {
        boolean hasEmptyValues = false;
        Vector mapRows = getMapRows();

        int size=mapRows.size();
        String value = null;

        for (int i=0; i<size; i++)
        {
            value = ((RsrcmapMapRowAttributes)mapRows.get(i)).value;
            // Null, empty and whitespace-only values all count as empty; for example "  " trims to
            // length 0.
            if (null != value && 0 != value.length())
            {
                //trim the value first
                value = value.trim();
                if (0 == value.length())
                {
                    hasEmptyValues = true;
                }
            }
            else
            {
                //null or empty string
                hasEmptyValues = true;
            }
        }

        return hasEmptyValues;
    }

        
    /**
     * Return the possible groups that we can select from
     *
     */
    private Vector getAvailGroupNames()
    {
        return m_parentBean.getAvailGroupNames();
    }


    /**
     * Return the possible service names that we can select from
     *
     */
    private Vector getServiceNames()
    {
        return m_parentBean.getServiceNames();
    }

    /**
     * The first call builds the data source and the UI data source once, taking the group and
     * service lists from the parent bean; m_valueColumnName and m_parentBean must be set before
     * this. Every call reloads the rows from the parent bean, so unsaved table edits not pushed
     * through setMap are replaced.
     */
    public RsrcmapMapTableUIDataSource getTable(boolean viewOnly)
    {
        if (m_mapTableUIDataSource == null)
        {
            m_mapTableDataSource = new RsrcmapMapTableDataSource(this, m_valueColumnName);
            m_mapTableDataSource.setAvailGroups(getAvailGroupNames());
            m_mapTableDataSource.setServiceNames(getServiceNames());
            m_mapTableDataSource.setViewOnly(viewOnly);
            m_mapTableUIDataSource = new RsrcmapMapTableUIDataSource(m_mapTableDataSource);
            setMapRows(m_parentBean.getMapRows(m_mapIndex));
        }
        else
        {
            m_mapTableDataSource.setViewOnly(viewOnly);
            setMapRows(m_parentBean.getMapRows(m_mapIndex));
        }
        
        return m_mapTableUIDataSource;
    }

    /**
     * Get the UI Data source.
     *
     */
    public RsrcmapMapTableUIDataSource getTable()
    {
        return getTable(false);
    }


    /**
     * Get the UI Data source to be used in the map view.
     *
     */
    public RsrcmapMapTableUIDataSource getMapViewTable()
    {
        return getTable(true);
    }

    /**
     * Set the map model for the map represented by this table.
     *
     * @param model    the model.
     */
    public void setMap(Vector model)
    {
        // Without a parent bean the change stays local to the table.
        if (null != m_parentBean)
        {
            m_parentBean.setMap(model, m_mapIndex);
        }
    }

    /**
     * Set the parent bean
     *
     */
    public void setParentBean(RsrcmapBean bean)
    {
        m_parentBean = bean;
    }
    

    /**
     * Set the target and type.  This is used by the url for the map page pick button
     *
     * @param target the target
     * @param type the type
     */
    public void setTargetAndType(String target, String type)
    {
        m_target = target;
        m_type = type;
    }


    public String getTarget()
    {
        return m_target;
    }

    public String getType()
    {
        return m_type;
    }


    /**
     * Get the table with the user map.
     *
     */
    public RsrcmapMapTableUIDataSource getOracleUserMapTable()
    {
        return m_parentBean.getOracleUserMapTable();
    }


    /**
     * Get the table with client os map.
     *
     */
    public RsrcmapMapTableUIDataSource getClientOSMapTable()
    {
        return m_parentBean.getClientOSMapTable();
    }


    /**
     * Get the table with client program map.
     *
     */
    public RsrcmapMapTableUIDataSource getClientProgramMapTable()
    {
        return m_parentBean.getClientProgramMapTable();
    }


    /**
     * Get the table with client machine  map.
     *
     */
    public RsrcmapMapTableUIDataSource getClientMachineMapTable()
    {
        return m_parentBean.getClientMachineMapTable();
    }


    /**
     * Get the table with service name map.
     *
     */
    public RsrcmapMapTableUIDataSource getServiceNameMapTable()
    {
        return m_parentBean.getServiceNameMapTable();
    }


    /**
     * Get the table with module name map.
     *
     */
    public RsrcmapMapTableUIDataSource getModuleNameMapTable()
    {
        return m_parentBean.getModuleNameMapTable();
    }


    /**
     * Get the table with module action map.
     *
     */
    public RsrcmapMapTableUIDataSource getModuleActionMapTable()
    {
        return m_parentBean.getModuleActionMapTable();
    }

    /**
     * Get the table with explicit map.
     *
     */
    public RsrcmapMapTableUIDataSource getExplicitMapTable()
    {
        return m_parentBean.getExplicitMapTable();
    }


    /**
     * Gets the localized string of the input key.
     *
     * @param id string key
     */
    public String getString(String id)
    {
        return m_parentBean.getString(id);
    }



    public void validate(Hashtable errorMessages)
    {
    }

}
