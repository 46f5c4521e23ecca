package oracle.sysman.emo.adm.instance.rsrcmap;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * Bean for the mapping page; it keeps no attributes itself but reads and writes the
 * RsrcmapMapAttributes held inside the parent RsrcmapBean's attributes.
 */
public class RsrcmapMapBean extends ComponentDBObject
{
    private RsrcmapMapSQLGenerator m_rsrcmapMapSQLGenerator = null;

    private RsrcmapMapAttributes m_currentAttributes = null;

    // Override abstract methods
    /**
     * Returns the SQL generator singleton for this bean.
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        EMObjectSQLGenerator rsrcmapMapSQLGenerator = null;

        // The generator is fetched once and cached; getInstance returns the same object on every
        // call anyway.
        if (null == m_rsrcmapMapSQLGenerator)
        {
            m_rsrcmapMapSQLGenerator = RsrcmapMapSQLGenerator.getInstance();
        }

        rsrcmapMapSQLGenerator = m_rsrcmapMapSQLGenerator;

        return rsrcmapMapSQLGenerator;
    }

    /**
     * Returns the initializer for this object depending on operating mode.
     * The initializer does not hold any state information.
     * User defined subclasses should always override this method.
     */
    public EMObjectInitializer getInitializer()
    {
        EMObjectInitializer initializer = null;

        RsrcmapBean parentBean = (RsrcmapBean) getParentAdminObject();
        int rsrcmapInitializationType = parentBean.getInitializationType();

        // Only initialization type 0 gets an initializer; any other value returns null.
        if (0 == rsrcmapInitializationType)
        {
            // If running in DB mode, return object that can read on SYSDBA Connection
            initializer = (EMObjectInitializer) DBRsrcmapMapInitializer.getInstance();
        }
        return initializer;
    }

    /**
     * Return the list of checkboxes for this bean.
     * None for this bean.
     */
    public Vector getCheckboxNames()
    {
        Vector chkBoxNames = new Vector();
        return chkBoxNames;
    }

    // When setXXX()/getXXX() are called, do not refresh the corresponding
    // Vector. Instead just refresh m_currentAttributes, to avoid unnecessary
    // bulk operations on the Vectors allocated.
    //
    private void refreshCurrentAttributes()
    {
        // Re-reads the parent on every access, because the parent may have replaced its map
        // attributes object since the last call.
        m_currentAttributes = (RsrcmapMapAttributes) getCurrentAttributes();
    }

    /**
     * Set the defaults of the white page
     */
    public static void setDefaults(RsrcmapMapAttributes attributes)
    {
        return;
    }

    protected void setCurrentAndOriginal()
    {
        // Both original attributes and current attributes should be set from
        // the getAttributes which has no parameters.
        ComponentAttributes currentAttributes = null;
        ComponentAttributes originalAttributes = null;

        // Fills in an empty attributes object only where the parent has none, so existing current
        // or original values are kept.
        if ( (currentAttributes = getCurrentAttributes()) == null)
        {
            setCurrentAttributes(new RsrcmapMapAttributes());
        }

        if ( (originalAttributes = getOriginalAttributes()) == null)
        {
            setOriginalAttributes(new RsrcmapMapAttributes());
        }

        return;
    }

    /**
     * Get the component attributes of this bean
     */
    public ComponentAttributes getCurrentAttributes()
    {
        RsrcmapAttributes attributes = (RsrcmapAttributes) ((RsrcmapBean)getParentAdminObject()).getCurrentAttributes();
        return attributes.m_rsrcmapMapAttributes;
    }

    /**
     * Get the initial component attributes of this bean
     */
    public ComponentAttributes getOriginalAttributes()
    {
        RsrcmapAttributes attributes = (RsrcmapAttributes) ((RsrcmapBean)getParentAdminObject()).getOriginalAttributes();
        return attributes.m_rsrcmapMapAttributes;
    }

    /**
     * Set the component attributes of this bean
     */
    public void setCurrentAttributes(ComponentAttributes attributes)
    {
        RsrcmapAttributes compAttr = (RsrcmapAttributes) ((RsrcmapBean)getParentAdminObject()).getCurrentAttributes();
        compAttr.m_rsrcmapMapAttributes = (RsrcmapMapAttributes) attributes;
    }

    // Access methods

    /**
     * mapPriorities[]
     */
    public Vector getPriorityList()
    {
        // Builds the localized display list from the stored SQL values; EXPLICIT is left out
        // unless explicit changes are allowed, so the UI cannot reorder it.
        Vector retval               = new Vector();
        Vector priorityDBList       = getPrioritySQLList();
        int    sizePriorityDBList   = priorityDBList.size();

        for (int i = 0; i < sizePriorityDBList; i++)
        {
            String priorityNameID =
                RsrcmapMapAttributes.getPriorityNameIDFromSQL(
                                            (String)priorityDBList.get(i));
            // Special EXPLICIT handling!
            if (getAllowsExplicitPriorityChanges()
                || !"EXPLICIT".equals(priorityNameID))
            {
                // An unknown SQL value maps to "" and getString is called with that empty key.
                retval.add(getString(priorityNameID));
            }
        }
        return retval;
    }
    public void setPriorityList(Vector localizedPList)
    {
        // Change the priority list to a vector of SQL
        Vector          localizedPriorityList;
        Vector          priorityListSQL         = new Vector();

        // Add EXPLICIT at the first position; this is
        // by design and should be this way.
        if (!getAllowsExplicitPriorityChanges())
        {
            // When EXPLICIT is hidden from the UI, it is put back at position 0, since the list
            // shown to the user never contains it and it must stay on top.
            String explicitSQL =
                RsrcmapMapAttributes.getPrioritySQLFromNameID(
                        "EXPLICIT");
            priorityListSQL.add(explicitSQL);
        }

        // Add all the other elements.
        localizedPriorityList       = localizedPList;
        for (int i = 0, sizeLocalizedPriorityList = localizedPriorityList.size();
             i < sizeLocalizedPriorityList;
             i++)
        {
            // A localized name that matches nothing maps to the last ID, "EXPLICIT", so an unknown
            // entry turns into an EXPLICIT priority.
            String priorityNameID =
                getPriorityNameID((String)localizedPriorityList.get(i));
            String sqlValue       =
                RsrcmapMapAttributes.getPrioritySQLFromNameID(priorityNameID);
            priorityListSQL.add(sqlValue);
        }
        // This replaces the stored vector instead of copying into it.
        setPrioritySQLList(priorityListSQL);
    }
    // Special EXPLICIT priority handling! EXPLICIT should either be first
    // or not present on the priorities list, but once it is off, it can
    // never be turned back on. This function returns whether a request
    // to turn EXPLICIT back on should be honored.
    public boolean getAllowsExplicitPriorityChanges()
    {
        // True only when the original priority list is non-empty and its first entry is not
        // EXPLICIT; an empty or null original list, or one that starts with EXPLICIT, gives false.
        boolean retval;
        // Because changes to EXPLICIT priority are not allowed,
        // we are never going to turn EXPLICIT back on.
        retval = false;

        // However, if in the present state (defined by the DB content
        // at init time) EXPLICIT is not on, then this is the first
        // time we will have the occasion to turn it off.
        Vector originalMapPriorities=
            ((RsrcmapMapAttributes)getOriginalAttributes()).mapPriorities;
        if (   (null != originalMapPriorities)
            && (0 != originalMapPriorities.size())
            && (!"EXPLICIT".
                                   equals(
                                        RsrcmapMapAttributes.getPriorityNameIDFromSQL(
                                            (String)originalMapPriorities.get(0)))))
        {
            retval = true;
        }
        return retval;
    }

    public void setPrioritySQLList(Vector db_priority_list)
    {
        refreshCurrentAttributes();

        // Stores the caller's vector by reference, so later changes the caller makes to it show up
        // here.
        m_currentAttributes.mapPriorities  = db_priority_list;

        // This Bean does not refresh mapLists[].
    }
    public Vector getPrioritySQLList()
    {
        refreshCurrentAttributes();

        return  m_currentAttributes.mapPriorities;
    }

    public Vector getMapNames()
    {
        refreshCurrentAttributes();
        return getPrioritySQLList();
    }

    /**
     * mapLists[]
     */
    public void setMap(Vector mapList, int mapType)
    {
        // mapType is one of the map index constants of RsrcmapMapAttributes.
        refreshCurrentAttributes();
        // mapType must be 0..NUM_MAPS-1; EXPLICIT or any larger value throws
        // ArrayIndexOutOfBoundsException.
        m_currentAttributes.mapLists[mapType] = mapList;
    }

    /**
     * Set the original attributes of this bean
     */
    public void setOriginalAttributes(ComponentAttributes attributes)
    {
        RsrcmapAttributes compAttr =
            (RsrcmapAttributes) ((RsrcmapBean)getParentAdminObject()).getOriginalAttributes();
        compAttr.m_rsrcmapMapAttributes = (RsrcmapMapAttributes) attributes;
    }

    /**
     * Do nothing for now. The RsrcmapBean does the validation.
     */
    public void validate(Hashtable securityMap)
    {
        // These lookups have no effect; validation happens in RsrcmapBean.
        RsrcmapBean parentBean = (RsrcmapBean) getParentAdminObject();
        RsrcmapMapAttributes originalAttributes =
            (RsrcmapMapAttributes) getOriginalAttributes();
    }
    /**
     * Records a message if the map table has duplicate values.
     * @param uiDataSource RsrcmapMapTableUIDataSource
     * @param tableDuplicatesMap Hashtable
     */
    public void validateDuplicateValues(
            RsrcmapMapTableUIDataSource uiDataSource,
            Hashtable         tableDuplicatesMap)
    {
        validateValues(uiDataSource, tableDuplicatesMap,
            "DUPLICATE_IN_COLUMN_MSG");
    }

    public void validateEmptyValues(
            RsrcmapMapTableUIDataSource uiDataSource,
            Hashtable         tableEmptiesMap)
    {
        validateValues(uiDataSource, tableEmptiesMap,
            "EMPTY_IN_COLUMN_MSG");
    }

    /**
     * Records a message if the map table fails the specified check.
     * @param uiDataSource RsrcmapMapTableUIDataSource
     * @param tableMessagesMap Hashtable
     * @param validationCheck message ID of the check
     */
    private void validateValues(
            RsrcmapMapTableUIDataSource uiDataSource,
            Hashtable         tableMessagesMap,
            String            validationCheck)
    {
        RsrcmapBean parentBean = (RsrcmapBean) getParentAdminObject();
        // A missing data source, table data source or table bean ends the check quietly with no
        // message recorded.
        if (null == uiDataSource)
        {
            return;
        }

        RsrcmapMapTableDataSource tableDataSource =
            (RsrcmapMapTableDataSource) uiDataSource.getTwoDDataSource();
        if (null == tableDataSource)
        {
            return;
        }

        RsrcmapMapTableBean parentMapTableBean =
            tableDataSource.getMapTableBean();

        if (null == parentMapTableBean)
        {
            return;
        }

        int mapIndex = parentMapTableBean.getMapIndex();
        // This validation not supported for the special EXPLICIT.
        if (RsrcmapMapAttributes.EXPLICIT == mapIndex)
        {
            return;
        }

        boolean testResults = false;
        // A check ID other than the two known ones leaves testResults false, so nothing is
        // recorded.
        if (validationCheck.equals("DUPLICATE_IN_COLUMN_MSG"))
        {
            testResults = parentMapTableBean.hasDuplicateValues();
        }
        else
        if (validationCheck.equals("EMPTY_IN_COLUMN_MSG"))
        {
            testResults = parentMapTableBean.hasEmptyValues();
        }

        // Do we have a problem? If so, add the error message to the table
        // that should present it.
        if (testResults)
        {
            // Create the hashtable map if necessary
            if (null == tableMessagesMap)
            {
                // The new table is only local; the caller does not see it, so callers must pass a
                // non-null map for messages to reach them.
                tableMessagesMap = new Hashtable();
            }

            // determine which table notifies
            String propMapTableTitle =
                getString(RsrcmapMapAttributes.getMapTableNameMsgID(mapIndex));
            // determine message against column
            String fixedColumnNameForMsg =
                                tableDataSource.getColumnNames()[1];
            Object[] args = {fixedColumnNameForMsg};
            MessageFormat messageFormat =
                new MessageFormat(
                    getString(validationCheck));
            String msg = messageFormat.format(args);
            // Keyed by localized table title, so a second failing check on the same table
            // overwrites the first message.
            tableMessagesMap.put(propMapTableTitle, msg);
        }
        return;
    }

    public RsrcmapMapTableUIDataSource getOracleUserMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getOracleUserMapTable();
    }

    public RsrcmapMapTableUIDataSource getClientOSMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getClientOSMapTable();
    }

    public RsrcmapMapTableUIDataSource getClientProgramMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getClientProgramMapTable();
    }

    public RsrcmapMapTableUIDataSource getClientMachineMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getClientMachineMapTable();
    }

    public RsrcmapMapTableUIDataSource getServiceNameMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getServiceNameMapTable();
    }

    public RsrcmapMapTableUIDataSource getModuleNameMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getModuleNameMapTable();
    }


    public RsrcmapMapTableUIDataSource getModuleActionMapTable()
    {
        return ((RsrcmapBean) getParentAdminObject()).getModuleActionMapTable();
    }

    // Convenience function
    public String getString(String key)
    {
        return ((RsrcmapBean) getParentAdminObject()).getString(key);
    }

    /**
     * Converts a localized priority name to its message catalog ID.
     * If no ID matches, the last ID of the list is returned.
     */
    private String getPriorityNameID(String localizedPriority)
    {
        // Scans every ID, keeping the last one tried, so when nothing matches the result is the
        // final list entry, "EXPLICIT"; an empty list would give "".
        String      nameID  = "";
        Vector      v       = RsrcmapMapAttributes.getPriorityNameIDList();

        int x = v.size();
        for (int i = 0; i < x; i++)
        {
            nameID = (String)v.get(i);

            // Matches by comparing with the localized string, so two IDs with the same translation
            // resolve to the first one.
            if (localizedPriority.equals(getString(nameID)))
            {
                break;
            }
        }


        return nameID;
    }
}
