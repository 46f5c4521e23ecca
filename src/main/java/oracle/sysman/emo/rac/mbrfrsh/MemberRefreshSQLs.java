/*
 * Holds the parameterised SQL text that MemberRefreshREPUtil prepares against the mgmt_targets,
 * mgmt_target_properties and mgmt_target_memberships tables. The "?" placeholders are bound by
 * position, and callers read result columns by position. Reordering a SELECT list or a placeholder
 * therefore needs matching changes in those callers.
 */
package oracle.sysman.emo.rac.mbrfrsh;

/**
 * This class defines useful SQL operations that should be performed on the OMS.
 */
public class MemberRefreshSQLs
{

   public final static String getTarget = "SELECT target_guid, display_name, type_display_name FROM mgmt_targets WHERE target_type = ? AND target_name = ?";
   public final static String getTargetPropertiesByGUID = "SELECT property_name, property_value FROM mgmt_target_properties WHERE target_guid = ?";
   public final static String getTargetPropertiesByTypeName = "SELECT property_name, property_value FROM mgmt_targets t, mgmt_target_properties p WHERE t.target_guid = p.target_guid AND target_type = ? AND target_name = ?";

   /**
    * getParents and getChildren read the same membership table from opposite sides. One matches
    * the member columns and returns composites; the other matches the composite columns and
    * returns members.
    */
   public final static String getParents = "SELECT composite_target_type, composite_target_name, association FROM mgmt_target_memberships WHERE member_target_type = ? AND member_target_name = ?";
   public final static String getChildren = "SELECT member_target_type, member_target_name, association FROM mgmt_target_memberships WHERE composite_target_type = ? AND composite_target_name = ?";

   /**
    * The subquery finds rac_database targets whose ClusterName property equals the bound value.
    * The outer query returns their OracleHome values without DISTINCT.
    */
   public final static String getRACOracleHomeForCluster =
"SELECT property_value FROM mgmt_target_properties " +
" WHERE property_name = 'OracleHome' AND target_guid IN " +
" (SELECT t.target_guid FROM mgmt_targets t, mgmt_target_properties p " +
    "    WHERE t.target_guid = p.target_guid AND target_type = 'rac_database' AND " +
    "    property_name = 'ClusterName' AND property_value = ?)";
}
