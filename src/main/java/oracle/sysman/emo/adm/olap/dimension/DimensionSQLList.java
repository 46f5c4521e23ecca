/*
 * Holds the SQL text used to read a dimension's status, levels, hierarchies, attributes, join keys
 * and OLAP metadata from the data dictionary views, plus PL/SQL blocks for validation and error
 * lookup. Each query is a shared constant with positional binds, and most take the dimension owner
 * first and the dimension name second, so callers prepare a statement and bind in that order.
 * Ordered queries let readers group consecutive rows; for example, all key columns of one level
 * arrive together, sorted by key position.
 */
package oracle.sysman.emo.adm.olap.dimension;

public class DimensionSQLList
{
  // SQL queries to populate dimension content
  public static final String GetDimStatus =
    "select status from sys.dba_objects where object_type = 'DIMENSION' and owner = ? and object_name = ?";

  /**
   * The (+) outer joins keep every level even when it has no key columns; such a level yields one
   * row whose key_position and column_name are null, so readers must accept null key columns.
   */
  public static final String GetLevels =
    "select dl.level_name, dl.detailobj_owner, dl.detailobj_name, dlk.key_position, dlk.column_name " +
      "from dba_dim_levels dl, dba_dim_level_key dlk " +
      "where dl.owner = ? and dl.dimension_name = ? " +
      "and dl.owner = dlk.owner(+) and dl.dimension_name = dlk.dimension_name(+) and dl.level_name = dlk.level_name(+) order by dl.level_name, dlk.key_position";

  /**
   * Rows come sorted by hierarchy then position, so the child and parent pairs of one hierarchy
   * are contiguous and in stored order.
   */
  public static final String GetHiers =
    "select hierarchy_name, child_level_name, parent_level_name from dba_dim_child_of " +
    "where owner = ? and dimension_name = ? order by hierarchy_name, position";

  public static final String GetAttrs =
    "select level_name, column_name from dba_dim_attributes " +
    "where owner = ? and dimension_name = ? order by level_name, column_name";

  public static final String GetJoinKeys =
    "select hierarchy_name, level_name, child_join_column from dba_dim_join_key " +
    "where owner = ? and dimension_name = ? order by hierarchy_name, level_name, key_position";

  public static final String GetOlapDim =
    "select plural_name, display_name, description, default_display_hierarchy " +
    "from dba_olap_dimensions where owner = ? and dimension_name = ?";

  /**
   * Binds entity owner then entity name; the two sort order queries below have the same shape and
   * binds and differ only in the descriptor_type literal.
   */
  public static final String GetOlapDimType =
    "select d.descriptor_value, d.descriptor_type from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
    "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Dimension Type' and e.entity_owner = ? and e.entity_name = ?";

  public static final String GetOlapDimPrimaryDisplaySortOrder =
    "select d.descriptor_value, d.descriptor_type from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
    "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Dimension Primary Display Sort Order' and e.entity_owner = ? and e.entity_name = ?";

  public static final String GetOlapDimSecondaryDisplaySortOrder =
    "select d.descriptor_value, d.descriptor_type from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
    "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Dimension Secondary Display Sort Order' and e.entity_owner = ? and e.entity_name = ?";

  /**
   * Takes no binds and returns every descriptor, unfiltered.
   */
  public static final String GetOlapDescriptors =
    "select descriptor_id, descriptor_value, descriptor_type from dba_olap_descriptors";

  public static final String GetOlapHiers =
    "select hierarchy_name, display_name, description from dba_olap_dim_hierarchies " +
    "where owner = ? and dimension_name = ? order by hierarchy_name";

  public static final String GetOlapLevels =
    "select level_name, display_name, description from dba_olap_dim_levels " +
    "where owner = ? and dimension_name = ? order by level_name";

  public static final String GetOlapDimAttrs =
    "select attribute_name, display_name, description from dba_olap_dim_attributes " +
    "where owner = ? and dimension_name = ? order by attribute_name";

  public static final String GetOlapLevelAttrNames =
    "select dim_attribute_name, level_name, lvl_attribute_name from dba_olap_dim_attr_uses " +
    "where owner = ? and dimension_name = ? order by dim_attribute_name, level_name";

  /**
   * Joins each level attribute to its column map on owner, dimension, attribute name and level, so
   * an attribute with no map row is left out.
   */
  public static final String GetOlapLevelAttrs =
    "select a.determined_by_level_name, am.column_name, a.attribute_name, a.display_name, a.description " +
    "from dba_olap_dim_level_attributes a, dba_olap_dim_level_attr_maps am " +
    "where a.owner = ? and a.dimension_name = ? and a.owner = am.owner and a.dimension_name = am.dimension_name " +
    "and a.attribute_name = am.attribute_name and a.determined_by_level_name = am.level_name " +
    "order by a.determined_by_level_name, am.column_name";

   // SQL statements to be used for validation
  public static final String validateDimension =
    "begin cwm_utility.validate_dimension(?, ?, FALSE); end;";

  /**
   * Calls the procedure with five positional binds, which the caller must supply in the
   * procedure's parameter order.
   */
  public static final String GetObjectInError =
    "begin cwm_utility.get_object_in_error(?, ?, ?, ?, ?); end;";

  /**
   * The first bind is the function result on the left of :=, so it must be registered as an output
   * parameter rather than set; GetCWMVersion below works the same way.
   */
  public static final String GetLastErrorDesc =
    "begin ? := cwm_utility.get_last_error_description(); end;";

  public static final String GetCWMVersion =
    "begin ? := cwm_utility.get_version; end;";

  public static final String GetDimCreatedAndModifiedDate =
	"select created, last_ddl_time from dba_objects where owner = ? and object_name = ? and object_type = 'DIMENSION'";

  public static final String GetOlapAttrDescEntities =
      "select d.descriptor_value, d.descriptor_type, e.child_entity_name, e.secondary_child_entity_name from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
      "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Dimensional Attribute Descriptor' and e.entity_owner = ? and e.entity_name = ?";

  /**
   * Unlike GetOlapAttrDescEntities, this query drops rows that have a secondary_child_entity_name,
   * so only uses tied to a single child entity remain.
   */
  public static final String GetOlapTimeDefaultAttributes =
      "select d.descriptor_value, d.descriptor_type, e.child_entity_name from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
      "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Time Dimension Attribute Type' and e.entity_owner = ? and e.entity_name = ? " +
      "and e.secondary_child_entity_name is null";

  public static final String GetOlapTimeLevelTypes =
      "select d.descriptor_value, d.descriptor_type, e.child_entity_name from dba_olap_descriptors d, dba_olap_entity_desc_uses e " +
      "where d.descriptor_id = e.descriptor_id and d.descriptor_type = 'Time Dimension Level Type' and e.entity_owner = ? and e.entity_name = ?";

  /**
   * Binds owner and table name, not a dimension, and lists that table's columns alphabetically.
   */
  public static final String GetLevelColumn =
      "SELECT column_name FROM sys.dba_tab_columns WHERE owner = ? AND table_name = ? ORDER BY column_name";

  public static final String GetLevelSelectedAttributes =
      "SELECT level_name, column_name from dba_dim_attributes where owner = ? and dimension_name = ? order by level_name, column_name";
}
