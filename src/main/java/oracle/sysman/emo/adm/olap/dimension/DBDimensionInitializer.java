/*
 * Loads the definition of one database dimension into a DimensionAttributes object by running
 * dictionary queries over a connection for the schema and name already held in that object.
 * initialize first runs the general load: status, levels with key columns, hierarchies, level
 * attributes and join keys. It then records whether the OLAP catalog responds, and only if so runs
 * the OLAP load: display names, descriptions, sort orders, the dimension type and, for time
 * dimensions, the time roles of attributes and levels. Each query's rows go to a _populate helper,
 * and later helpers look up the levels, hierarchies and attributes that earlier helpers created,
 * so the query order matters. Any SQLException becomes an AdminObjectException with a localized
 * message.
 */
package oracle.sysman.emo.adm.olap.dimension;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.olap.DimensionMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class DBDimensionInitializer extends EMObjectInitializer
{
    /**
     * Instance
     */
    private static DBDimensionInitializer s_instance = null;
    /**
     * Log4j category for debug messages when a row names a level, hierarchy or attribute that
     * earlier steps did not load; every message is guarded by isDebugEnabled.
     */
    private static final   Category s_log = Category.getInstance(DBDimensionInitializer.class);

    /**
     * static method to obtain an instance
     *
     * @return the DBDimensionInitializer instance
     */
    public static DBDimensionInitializer getInstance()
    {
        // The instance is created on the first call and the same object is returned afterwards.
        if (s_instance == null)
            s_instance = new DBDimensionInitializer();

        return s_instance;
    }

    /**
     *  Initializes the DimensionAttributes from the database
     *
     * @param attributes the DimensionAttributes to initialize
     * @param connection connection to DB
     */
    public void initialize(Attributes attributes, EMConnection connection) throws AdminObjectException
    {
        // The caller must pass a DimensionAttributes; any other Attributes subtype fails this cast
        // with a ClassCastException before any query runs.
        DimensionAttributes daoattributes = (DimensionAttributes)attributes;
        // _initGeneral sets m_olapServerInstalled as its last step, so the test on the next line
        // reads the value just computed for this connection.
        _initGeneral(daoattributes, connection);
        // Runs only when the OLAP version call succeeded. Its lookups expect the levels and
        // hierarchies that _initGeneral has just built.
        if (daoattributes.m_olapServerInstalled) _initOlap(daoattributes,connection);
    }

    /**
     *  Load full general settings for dimension.
     *
     * @param daoattributes the AdminObjectAttributes to initialize
     */
    private void _initGeneral(DimensionAttributes daoattributes, EMConnection aCn) throws AdminObjectException
    {
        // A single statement and result set variable are reused for every query, so each query
        // must be closed before the next one is prepared.
        PreparedStatement st = null;
        ResultSet rs = null;

        try
        {
            // A null connection is turned into an SQLException so that it reaches the catch block
            // below and produces the same localized error as a failed query.
            if (aCn == null) throw (new SQLException());

            // check status
            st = aCn.prepareStatement("select status" +
                                      " from sys.dba_objects" +
                                      " where object_type = 'DIMENSION'" +
                                      " and owner = ?" +
                                      " and object_name = ?");

            // Both bind values come from the attributes object, so m_schemaName and name must be
            // set before initialize is called. The same two parameters are bound in this order for
            // every query in this class.
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Only the first row is read. If no DIMENSION object matches, m_valid keeps whatever
            // value it had before.
            if (rs.next())
            {
                // Only the exact status text VALID counts as valid; any other status sets m_valid
                // to false.
                daoattributes.m_valid = rs.getString(1).equals("VALID");
            }

            JDBCUtil.close(st, rs);
            // st is reset after each close so that, if the next prepareStatement throws, the
            // finally block is not given the statement that was already closed here.
            st = null;
            // get levels & columns
            st = aCn.prepareStatement("select dl.level_name,"
                                      + " dl.detailobj_owner,"
                                      + " dl.detailobj_name,"
                                      + " dlk.key_position,"
                                      + " dlk.column_name"
                                      + " from dba_dim_levels dl,"
                                      + " dba_dim_level_key dlk"
                                      + " where dl.owner = ?"
                                      + " and dl.dimension_name = ?"
                                      + " and dl.owner = dlk.owner(+)"
                                      + " and dl.dimension_name = dlk.dimension_name(+)"
                                      + " and dl.level_name = dlk.level_name(+)"
                                      + " order by dl.level_name, dlk.key_position");

            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // The query outer-joins levels to their key columns and sorts by level name and key
            // position. Each level's key columns are therefore appended in key order, and a level
            // with no key rows still appears with a single null column.
            _populateLevels(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get hierarchies from dba_dim_child_of
            st = aCn.prepareStatement("select hierarchy_name,"
                                      + " child_level_name,"
                                      + " parent_level_name"
                                      + " from dba_dim_child_of"
                                      + " where owner = ?"
                                      + " and dimension_name = ?"
                                      + " order by hierarchy_name, position");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Rows come sorted by hierarchy and position, and _populateHierarchies depends on that
            // order to build each hierarchy's rollup array.
            _populateHierarchies(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get level attributes (level_name, column_name)
            st = aCn.prepareStatement("select level_name, column_name"
                                      + " from dba_dim_attributes"
                                      + " where owner = ? and dimension_name = ?"
                                      + " order by level_name, column_name");

            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // This must follow _populateLevels, because each attribute row is attached to a level
            // that is looked up by name.
            _populateAttributes(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get join keys
            st = aCn.prepareStatement("select hierarchy_name, level_name, child_join_column"
                                      + " from dba_dim_join_key"
                                      + " where owner = ? and dimension_name = ?"
                                      + " order by hierarchy_name, level_name, key_position");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Join keys are resolved through the hierarchies' rollup arrays and the levels' first
            // key columns, so this step comes last. Its statement is left open here and closed by
            // the finally block.
            _populateJoinKeys(daoattributes, rs);
        }
        catch(SQLException e)
        {
            // The bundle is loaded for the locale returned by the inherited getLocale, so the
            // message follows that locale's resource bundle.
            ResourceBundle r_msgs = ResourceBundle.getBundle(DimensionMsg.class.getName(),
                                                             getLocale());

            Object[] p = {daoattributes.name};
            // The dimension name fills the first argument of the ERR_DIM_INIT pattern. The
            // driver's message is appended directly after it, with no separator added here.
            String s_msg = (new MessageFormat(r_msgs.getString("ERR_DIM_INIT"))).format(p);
            throw new AdminObjectException(s_msg + e.getMessage() );
        }
        finally
        {
            // Closes whatever the last query left open, whether or not an exception occurred. The
            // OLAP server check after this block runs only when no SQLException was thrown,
            // because the catch block rethrows.
            JDBCUtil.close(st, rs);
        }
        // check the server installation
        daoattributes.m_olapServerInstalled = _olapServerInstalled(aCn);
    }

    /**
     *  Load Olap settings for dimension
     *
     * @param daoattributes the AdminObjectAttributes to initialize
     * @param aCn connection to DB
     * @throws AdminObjectException
     */
    private void _initOlap(DimensionAttributes daoattributes, EMConnection aCn) throws AdminObjectException
    {
        PreparedStatement st = null;
        ResultSet rs = null;

        try
        {
            // Same null-connection handling as in _initGeneral, so a null connection produces the
            // localized ERR_DIM_INIT error.
            if (aCn == null) throw (new SQLException());
            // get attributes' display description from dba_olap_dim_attributes
            st = aCn.prepareStatement("select attribute_name,"
                                      + " display_name,"
                                      + " description"
                                      + " from dba_olap_dim_attributes"
                                      + " where owner = ?"
                                      + " and dimension_name = ?"
                                      + " order by attribute_name");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // This runs first in the OLAP load because it clears and rebuilds m_attributes. The
            // later steps for level-attribute names, attribute types and time attributes all look
            // up entries in that list.
            _populateOlapDimAttributes(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get plural_name, display_name,description and default_display_hierarchy from dba_olap_dimensions
            st = aCn.prepareStatement("select plural_name,"
                                      + " display_name,"
                                      + " description,"
                                      + " default_display_hierarchy"
                                      + " from dba_olap_dimensions"
                                      + " where owner = ?"
                                      + " and dimension_name = ?");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Must come after _initGeneral has filled m_hierarchies, because the default display
            // hierarchy is accepted only if it names a hierarchy already loaded.
            _populateOlapDim(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get levels display and description from dba_olap_dim_levels
            st = aCn.prepareStatement("select level_name,"
                                      + " display_name,"
                                      + " description"
                                      + " from dba_olap_dim_levels"
                                      + " where owner = ?"
                                      + " and dimension_name = ?"
                                      + " order by level_name");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Only levels created by _populateLevels receive display data; rows for other names
            // are skipped.
            _populateOlapLevels(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get hierarchies display name and description from dba_olap_dim_hierarchies
            st = aCn.prepareStatement("select hierarchy_name,"
                                      + " display_name,"
                                      + " description"
                                      + " from dba_olap_dim_hierarchies"
                                      + " where owner = ?"
                                      + " and dimension_name = ?"
                                      + " order by hierarchy_name");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Only hierarchies created by _populateHierarchies receive display data; rows for
            // other names are skipped.
            _populateOlapHierarchies(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get level attributes display name and description from dba_olap_dim_level_attributes and
            // dba_olap_dim_level_attr_maps
            st = aCn.prepareStatement("select a.determined_by_level_name, am.column_name, a.attribute_name, a.display_name, a.description"
                                      + " from dba_olap_dim_level_attributes a,"
                                      + " dba_olap_dim_level_attr_maps am"
                                      + " where a.owner = ?"
                                      + " and a.dimension_name = ?"
                                      + " and a.owner = am.owner"
                                      + " and a.dimension_name = am.dimension_name"
                                      + " and a.attribute_name = am.attribute_name"
                                      + " and a.determined_by_level_name = am.level_name"
                                      + " order by a.determined_by_level_name, am.column_name");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // The join pairs each OLAP level attribute with its mapped column. The helper then
            // finds the LevelAttribute that _populateAttributes created for that level and column.
            _populateOlapLevelAttributes(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get the dimension type
            st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type"
                                      + " from dba_olap_descriptors d,"
                                      + " dba_olap_entity_desc_uses e"
                                      + " where d.descriptor_id = e.descriptor_id"
                                      + " and d.descriptor_type = 'Dimension Type'"
                                      + " and e.entity_owner = ? and e.entity_name = ?");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // This must run before the m_type test further down, because that test decides whether
            // the two time-dimension queries run.
            _populateOlapDimType(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get the name of level attributes from dba_olap_dim_attr_uses
            st = aCn.prepareStatement("select dim_attribute_name,"
                                      + " level_name,"
                                      + " lvl_attribute_name"
                                      + " from dba_olap_dim_attr_uses"
                                      + " where owner = ?"
                                      + " and dimension_name = ?"
                                      + " order by dim_attribute_name, level_name");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // Rows are sorted by dimension attribute and level, so each attribute's
            // level-attribute names are appended in level-name order.
            _populateOlapLevelAttrNames(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get the sort order for the primary display
            st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type"
                                      + " from dba_olap_descriptors d,"
                                      + " dba_olap_entity_desc_uses e"
                                      + " where d.descriptor_id = e.descriptor_id"
                                      + " and d.descriptor_type = 'Dimension Primary Display Sort Order'"
                                      + " and e.entity_owner = ? and e.entity_name = ?");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // These three descriptor queries share one join shape and differ only in the
            // descriptor_type literal they filter on.
            _populateOlapDimPrimaryDisplaySortOrder(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get the sort order for the secondary display
            st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type"
                                      + " from dba_olap_descriptors d,"
                                      + " dba_olap_entity_desc_uses e"
                                      + " where d.descriptor_id = e.descriptor_id"
                                      + " and d.descriptor_type = 'Dimension Secondary Display Sort Order'"
                                      + " and e.entity_owner = ? and e.entity_name = ?");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // A missing descriptor row resets the secondary order to its ascending value, so the
            // result does not depend on any earlier state.
            _populateOlapDimSecondaryDisplaySortOrder(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;
            // get the Entity Descriptor Type for the Dim. Attribute (Long/Short Descriptions)
            st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type, e.child_entity_name, "
                                      + "e.secondary_child_entity_name"
                                      + " from dba_olap_descriptors d,"
                                      + " dba_olap_entity_desc_uses e"
                                      + " where d.descriptor_id = e.descriptor_id"
                                      + " and d.descriptor_type = 'Dimensional Attribute Descriptor'"
                                      + " and e.entity_owner = ? and e.entity_name = ?");
            st.setString(1, daoattributes.m_schemaName);
            st.setString(2, daoattributes.name);
            rs = st.executeQuery();

            // The query also returns the secondary child entity name, because the helper keeps
            // only the rows where that column is null.
            _populateOlapAttributeTypes(daoattributes, rs);
            JDBCUtil.close(st, rs);
            st = null;

            // add information about time dimension, if it is one
            if (daoattributes.m_type == 1)
            {
                // Time Dimension Attribute Type = Time Span, End Date
                st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type, e.child_entity_name"
                                          + " from dba_olap_descriptors d,"
                                          + " dba_olap_entity_desc_uses e"
                                          + " where d.descriptor_id = e.descriptor_id"
                                          + " and d.descriptor_type = 'Time Dimension Attribute Type'"
                                          + " and e.entity_owner = ? and e.entity_name = ?"
                                          + " and e.secondary_child_entity_name is null");
                st.setString(1, daoattributes.m_schemaName);
                st.setString(2, daoattributes.name);
                rs = st.executeQuery();

                // The SQL keeps only rows without a secondary child entity, so each row names a
                // single dimension attribute to receive a time role.
                _populateOlapTimeDefaultAttributes(daoattributes, rs);
                JDBCUtil.close(st, rs);
                st = null;
                // get the Time Dimension Level Type for the levels ( Year, Month, Quarter, Day)
                st = aCn.prepareStatement("select d.descriptor_value, d.descriptor_type, e.child_entity_name"
                                          + " from dba_olap_descriptors d,"
                                          + " dba_olap_entity_desc_uses e"
                                          + " where d.descriptor_id = e.descriptor_id"
                                          + " and d.descriptor_type = 'Time Dimension Level Type'"
                                          + " and e.entity_owner = ? and e.entity_name = ?");
                st.setString(1, daoattributes.m_schemaName);
                st.setString(2, daoattributes.name);
                rs = st.executeQuery();

                // Each row's child entity name is looked up as a level name, and that level's type
                // is set from the descriptor value.
                _populateOlapTimeDefaultLevels(daoattributes, rs);
                JDBCUtil.close(st, rs);
                st = null;
            }
        }

        catch(SQLException e)
        {
            // Builds the same localized message as _initGeneral, so callers see one error format
            // whether the general load or the OLAP load failed.
            ResourceBundle r_msgs = ResourceBundle.getBundle(DimensionMsg.class.getName(),
                                                             getLocale());

            Object[] p = {daoattributes.name};
            String s_msg = (new MessageFormat(r_msgs.getString("ERR_DIM_INIT"))).format(p);
            throw new AdminObjectException(s_msg + e.getMessage() );
        }
        finally
        {
            // Closes the statement of the last query that ran. When m_type is not 1, that is the
            // attribute-type query, whose st has already been reset.
            JDBCUtil.close(st, rs);
        }
    }

    /**
     * Sets display name and description of the hierarchies.
     */
    private void _populateOlapHierarchies(DimensionAttributes daoattributes,
                                          ResultSet rs) throws SQLException
    {
        // hierarchies
        while (rs.next())
        {
            String name = rs.getString(1);
            String DisplayName = rs.getString(2);
            String Description = rs.getString(3);
            // Matching is by hierarchy name against the list built in _initGeneral; an OLAP row
            // with no matching hierarchy is logged and ignored.
            DimHierarchy hier = DimHelper.findHierarchy(daoattributes.m_hierarchies, name);
            if (hier == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("error! shouldn't happen after init general");
                continue;
            }
            // Null column values are copied as null, which clears any display name or description
            // set before.
            hier.displayName = DisplayName;
            hier.description = Description;
        }
    }

    /**
     * Sets display name and description of the levels.
     */
    private void _populateOlapLevels(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        while (rs.next())
        {
            String name = rs.getString(1);
            String DisplayName = rs.getString(2);
            String Description = rs.getString(3);
            // Levels are matched by name against m_levels; unmatched rows are skipped rather than
            // creating new levels.
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, name);
            if (level == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("error! shouldn't happen after init general");
                continue;
            }
            level.displayName = DisplayName;
            level.description = Description;
        }
    }

    /**
     * Sets the OLAP settings of the dimension itself.
     */
    private void _populateOlapDim(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        // Every row overwrites the same three fields, so if several rows came back the last one
        // would win.
        while (rs.next())
        {
            String pluralname = rs.getString(1);
            String displayname = rs.getString(2);
            String description = rs.getString(3);
            String defdisplayhier = rs.getString(4);

            daoattributes.m_pluralName = pluralname;
            daoattributes.m_displayName = displayname;
            daoattributes.m_description = description;
            // A null or unknown default display hierarchy leaves m_defaultDisplayHierarchy
            // unchanged rather than storing a name that matches no loaded hierarchy.
            if ((defdisplayhier != null)
                    && (DimHelper.findHierarchy(daoattributes.m_hierarchies, defdisplayhier) != null))
                daoattributes.m_defaultDisplayHierarchy = defdisplayhier;
        }
    }

    /**
     * Builds the levels and their key columns.
     */
    private void _populateLevels(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        // The level list is rebuilt from scratch on each load, so levels from an earlier call do
        // not survive.
        daoattributes.m_levels.removeAllElements();

        // Ids are assigned in the order levels first appear in the sorted rows. For example,
        // levels DAY, MONTH and YEAR get ids 0, 1 and 2.
        int level_id = 0;
        while (rs.next())
        {
            String levelname = rs.getString(1);
            String owner = rs.getString(2);
            String table = rs.getString(3);
            // JDBC getInt returns 0 for SQL NULL, which is what a level with no key row produces
            // under the outer join. The position is read but not stored.
            int pos = rs.getInt(4);
            String column = rs.getString(5);

            // Several rows share one level, one row per key column, so the level is created only
            // when its name is first seen.
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, levelname);
            if (level == null)
            {
                level = daoattributes.createDimLevel();
                level.levelName = levelname;
                level.id = level_id++;
                daoattributes.m_levels.addElement(level);
            }
            // insert column
            DimColumn col = daoattributes.createDimColumn();
            // The owner prefix is added only when an owner is present. For example, owner SH and
            // table TIMES append SH.TIMES to tableName; with no owner only TIMES is appended.
            if ((owner != null) && !owner.equals(""))
                col.tableName += owner + ".";
            col.tableName += table;
            col.columnName = column;
            // Columns are appended in key_position order, so levelColumns[0] is the first key
            // column. Later steps use its table for attribute and join columns.
            level.levelColumns = DimensionAttributes.appendColumn(level.levelColumns, col);
        }
    }

    /**
     * Builds the dimension attributes.
     */
    private void _populateOlapDimAttributes(DimensionAttributes daoattributes,
                                            ResultSet rs) throws SQLException
    {
        // The attribute list is cleared before rebuilding, and the ids below restart at 0 for each
        // load.
        daoattributes.m_attributes.removeAllElements();
        int attr_id = 0;

        while (rs.next())
        {
            String attrname = rs.getString(1);
            String disp_name = rs.getString(2);
            String description = rs.getString(3);
            // The first row for a name wins; later rows with the same attribute name are ignored
            // and do not consume an id.
            if (DimHelper.findDimAttribute(daoattributes.m_attributes, attrname) != null)
                continue;

            DimAttribute attr = daoattributes.createDimAttribute();
            // Ids follow the sorted attribute_name order, so attributes A_DESC and B_SPAN get ids
            // 0 and 1.
            attr.id = attr_id++;
            attr.attributeName = attrname;
            attr.displayName = disp_name;
            attr.description = description;

            daoattributes.m_attributes.addElement(attr);
        }
    }

    /**
     * Adds the level attribute names used by each dimension attribute.
     */
    private void _populateOlapLevelAttrNames(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        while (rs.next())
        {
            String dimattrname = rs.getString(1);
            String levelname = rs.getString(2);
            String levelattrname = rs.getString(3);
            // Dimension attributes come from _populateOlapDimAttributes, which must run before
            // this method.
            DimAttribute dimattr = DimHelper.findDimAttribute(daoattributes.m_attributes, dimattrname);
            if (dimattr == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("error! dimension attribute not found");
                // This returns rather than continues, so the first row with an unknown dimension
                // attribute ends processing and later rows are not read.
                return;
            }
            // add levelattributename
            LevelAttributeName attrname = daoattributes.createLevelAttributeName();
            attrname.levelName = levelname;
            attrname.levelAttributeName = levelattrname;
            dimattr.levelAttributeNames = DimensionAttributes.appendLevelAttributeName(dimattr.levelAttributeNames,
                                                                                       attrname);
        }
    }

    /**
     * Builds the hierarchies and their level rollups.
     */
    private void _populateHierarchies(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        // Hierarchies are rebuilt from scratch; the id counter restarts at 0 and advances once for
        // each new hierarchy name.
        daoattributes.m_hierarchies.removeAllElements();
        int hier_id = 0;
        while (rs.next())
        {
            String name = rs.getString(1);
            String childLevel = rs.getString(2);
            String parentLevel = rs.getString(3);

            DimHierarchy hierarchy = DimHelper.findHierarchy(daoattributes.m_hierarchies, name);
            // Only the first row of a hierarchy seeds its rollup with that row's child level.
            // Every row, including the first, then passes its parent level to insertLevelRollup at
            // index 0.
            if (hierarchy == null)
            {
                // add if new
                hierarchy = daoattributes.createDimHierarchy();
                hierarchy.hierarchyName = name;
                hierarchy.id = hier_id++;
                // Because only the first row's child level enters the array, the rollup relies on
                // rows arriving in position order, as the query's sort provides.
                hierarchy.levelRollup = DimensionAttributes.appendLevelRollup(hierarchy.levelRollup,
                                                                              childLevel);
                daoattributes.m_hierarchies.addElement(hierarchy);
            }
            // set parent, entry is ordered
            hierarchy.levelRollup = DimensionAttributes.insertLevelRollup(hierarchy.levelRollup,
                                                                          parentLevel, 0);
        }
    }

    /**
     * Adds the level attributes to their levels.
     */
    private void _populateAttributes(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        while (rs.next())
        {
            String levelname = rs.getString(1);
            String columnname = rs.getString(2);
            // Attributes whose level name is not among the loaded levels are logged and skipped.
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, levelname);
            if (level == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("invalid attribute");
                continue;
            }
            // add level attribute, using the table of the level's first key column
            LevelAttribute attr = daoattributes.createLevelAttribute();
            // Reads the first key column, so the level must have at least one entry in
            // levelColumns. The outer join in the levels query always gives a loaded level one
            // entry.
            attr.attrColumn.tableName = level.levelColumns[0].tableName;
            attr.attrColumn.columnName = columnname;
            level.attrColumns = DimensionAttributes.appendAttribute(level.attrColumns, attr);
        }
    }

    /**
     * static type of dimension
     */
    private void _populateOlapDimType(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        // Only the first descriptor row is examined. The value Time sets 1. Any other value leaves
        // m_type unchanged, while no row sets 0.
        if (rs.next())
        {
            // check the descriptor type
            if (rs.getString(1).equals("Time")) daoattributes.m_type = 1; // time dimension
        }
        else
            daoattributes.m_type = 0; // standard dimension
    }

    /**
     * Sets the primary display sort order (hierarchical by default).
     */
    private void _populateOlapDimPrimaryDisplaySortOrder(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        // No descriptor row falls back to 13, the same value that Hierarchical maps to.
        if (rs.next())
        {
            // check the sort order for the primary display
            String sortorder = rs.getString(1);
            // A value other than Hierarchical or Level leaves m_primaryDisplaySortOrder unchanged.
            if (sortorder.equals("Hierarchical"))
                daoattributes.m_primaryDisplaySortOrder = 13;
            else if (sortorder.equals("Level"))
                daoattributes.m_primaryDisplaySortOrder = 14;
        }
        else
            daoattributes.m_primaryDisplaySortOrder = 13;
    }

    /**
     * Sets the secondary display sort order (ascending by default).
     */
    private void _populateOlapDimSecondaryDisplaySortOrder(DimensionAttributes daoattributes,
                                                                   ResultSet rs) throws SQLException
    {
        // No descriptor row falls back to 15, the value that Ascending maps to. A value other than
        // Ascending or Descending leaves the field unchanged.
        if (rs.next())
        {
            // check the sort order for the secondary display
            String sortorder = rs.getString(1);
            if (sortorder.equals("Ascending"))
                daoattributes.m_secondaryDisplaySortOrder = 15;
            else if (sortorder.equals("Descending"))
                daoattributes.m_secondaryDisplaySortOrder = 16;
        }
        else
            daoattributes.m_secondaryDisplaySortOrder = 15;
    }

    /**
     * Sets name, display name and description of the level attributes.
     */
    private void _populateOlapLevelAttributes(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        while (rs.next())
        {
            String levelname = rs.getString(1);
            String columnname = rs.getString(2);
            String attrname = rs.getString(3);
            String disp_name = rs.getString(4);
            String description = rs.getString(5);

            // Both the level and its attribute must already exist from the general load; a row
            // failing either lookup is logged and skipped.
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, levelname);
            if (level == null)
            {
                if (s_log.isDebugEnabled()) s_log.debug("invalid attribute");
                continue;
            }

            // The attribute is found by its column name within the level, which is the only key
            // _populateAttributes stored on it.
            LevelAttribute attr = DimHelper.findAttribute(level, columnname);
            if (attr == null)
            {
                if (s_log.isDebugEnabled()) s_log.debug("invalid attribute");
                continue;
            }

            attr.attributeName = attrname;
            attr.displayName = disp_name;
            attr.description = description;
        }
    }

    /**
     * Marks the End Date and Time Span attributes of a time dimension.
     */
    private void _populateOlapTimeDefaultAttributes(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        while (rs.next())
        {
            String defaultname = rs.getString(1);
            String entitytype = rs.getString(2);
            String entityname = rs.getString(3);

            // The attribute is located by the child entity name, which must match an attribute
            // loaded by _populateOlapDimAttributes.
            DimAttribute attr = DimHelper.findDimAttribute(daoattributes.m_attributes, entityname);

            // End Date sets the existence flag and type 9, and Time Span sets type 10. Other
            // descriptor values change nothing.
            if (defaultname.equals("End Date"))
            {
                daoattributes.m_endDateExists = true;
                attr.type = 9;
            }
            else if (defaultname.equals("Time Span"))
            {
                daoattributes.m_timeSpanExists = true;
                attr.type = 10;
            }
        }
    }

    /**
     * Sets the time level types (Day, Month, Quarter, Year) of a time dimension.
     */
    private void _populateOlapTimeDefaultLevels(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        while (rs.next())
        {
            String defaultname = rs.getString(1);
            String entitytype = rs.getString(2);
            String entityname = rs.getString(3);

            // The level is located by the child entity name, which must match a level loaded by
            // _populateLevels.
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, entityname);

            // Day maps to 5, Month to 6, Quarter to 7 and Year to 8. Any other descriptor value
            // leaves the level's type unchanged.
            if (defaultname.equals("Day"))
                level.type = 5;
            else if (defaultname.equals("Month"))
                level.type = 6;
            else if (defaultname.equals("Quarter"))
                level.type = 7;
            else if (defaultname.equals("Year"))
                level.type = 8;
        }
    }

    /**
     * Sets the description types of the dimension attributes.
     */
    private void _populateOlapAttributeTypes(DimensionAttributes daoattributes, ResultSet rs)
        throws SQLException
    {
        while (rs.next())
        {
            String defaultname = rs.getString(1); // descriptor value
            String entitytype = rs.getString(2);
            String dimattrname = rs.getString(3);
            String secondary_name = rs.getString(4);
            // Only rows whose secondary child entity name is null are applied; any other row is
            // ignored.
            if (secondary_name == null)
            { // needed for long / short desc
                // The type starts at -1 and stays there for a descriptor value not listed below.
                // For example, Short Description sets m_shortDescExists and type 4.
                int type = -1;
                if (defaultname.equals("Long Description"))
                {
                    daoattributes.m_longDescExists = true;
                    type = 3;
                }
                else if (defaultname.equals("Short Description"))
                {
                    daoattributes.m_shortDescExists = true;
                    type = 4;
                }
                else if (defaultname.equals("Description"))
                {
                    daoattributes.m_descExists = true;
                    type = 2;
                }

                // The chosen type, including -1, is written to the attribute named by the child
                // entity name.
                DimAttribute attr = DimHelper.findDimAttribute(daoattributes.m_attributes, dimattrname);
                attr.type = type;
            }
        }
    }

    /**
     * Builds the join keys of the hierarchies.
     */
    private void _populateJoinKeys(DimensionAttributes daoattributes, ResultSet rs) throws SQLException
    {
        while (rs.next())
        {
            String hierarchyname = rs.getString(1);
            String parentlevelname = rs.getString(2);
            String childcolumnname = rs.getString(3);

            // Rows for a hierarchy not built by _populateHierarchies are logged and skipped.
            DimHierarchy hier = DimHelper.findHierarchy(daoattributes.m_hierarchies, hierarchyname);
            if (hier == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("invalid hierarchy");
                continue;
            }
            // add columns if new key
            boolean newkey = false;
            // One key per parent level per hierarchy; rows for the same parent add further child
            // columns in key_position order.
            DimJoinKey key = DimHelper.findJoinKey(hier.joinKeys, parentlevelname);
            if (key == null)
            {
                key = daoattributes.createDimJoinKey();
                key.parentLevelName = parentlevelname;
                newkey = true;
            }
            // find the child level name (it is in the next position to the parent level in hier)
            int i = 0;
            // Finds the parent level's index in the rollup array built by _populateHierarchies.
            for (i = 0; i < hier.levelRollup.length; i++)
            {
                if (parentlevelname.equals(hier.levelRollup[i])) break;
            }
            // A parent not in the rollup leaves i equal to the array length; the row is logged and
            // skipped, and a newly created key is discarded.
            if (i == hier.levelRollup.length)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("invalid parent level");
                continue;
            }
            // The child is taken as the rollup entry right after the parent. For example, with
            // rollup YEAR, QUARTER, MONTH and parent QUARTER, i is 1 and the child is MONTH.
            String childlevelname = hier.levelRollup[i + 1];
            DimLevel level = DimHelper.findLevel(daoattributes.m_levels, childlevelname);
            if (level == null)
            {
                if (s_log.isDebugEnabled())
                    s_log.debug("can't find child level");
                continue;
            }

            // The join column is qualified with the table of the child level's first key column,
            // as for level attributes.
            DimColumn col = new DimColumn();
            col.tableName = level.levelColumns[0].tableName;
            col.columnName = childcolumnname;
            key.childKeyColumns = DimensionAttributes.appendColumn(key.childKeyColumns, col);
            // A new key is added to the hierarchy only once, after its first column; later rows
            // extend the same key object in place.
            if (newkey) hier.joinKeys = DimensionAttributes.appendJoinKey(hier.joinKeys, key);
        }
    }

    /**
     * Checks whether the OLAP server is installed by reading the CWMLite version.
     *
     * @throws AdminObjectException
     * @param aCn connection to DB
     */
    public static boolean _olapServerInstalled(EMConnection aCn) throws AdminObjectException
    {
        // The version string is kept only so it can be written to the debug log.
        CallableStatement cstmt = null;
        String vers_string = null;

        try
        {
            if (aCn == null) throw (new SQLException());

            // A PL/SQL block assigns the result of cwm_utility.get_version to the single VARCHAR
            // out parameter.
            cstmt = aCn.prepareCall("begin ? := cwm_utility.get_version; end;");
            cstmt.registerOutParameter(1, Types.VARCHAR);
            // Any SQLException, including a null connection or a missing cwm_utility package, is
            // caught below and read as OLAP not installed.
            cstmt.executeUpdate();
            vers_string = cstmt.getString(1);
        }
        catch(SQLException e)
        {
            // The finally block still closes the call before false is returned.
            return false;
        }
        finally
        {
            JDBCUtil.close(cstmt);
        }

        if (s_log.isDebugEnabled()) s_log.debug("CWMLite version is "+vers_string);

        // Returns true whenever the call completed, whatever version string came back, including
        // null.
        return true;
    }

}
