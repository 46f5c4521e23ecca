/*
 * Holds SQL text for repository lookups, each bound positionally with target name first, then
 * target type.
 */
package oracle.sysman.db.uix;

public class MntrSql 
{
   // Selects the host targets sharing the host name of the given target
   public static final String getHostForTarget =  
      "select target_name, target_type, emd_url from mgmt_targets where " + 
      " host_name = (select host_name from mgmt_targets where " + 
      " target_name = ? and target_type = ? ) and target_type='host' ";
   /**
    * Same text as the query inlined in DBSitemapData.getOHome, so a change to one does not reach
    * the other.
    */
   public static final String getOracleHome = 
     "select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from mgmt_target_properties p, mgmt_targets t where t.target_name=? and t.target_type=? and  t.target_guid = p.target_guid and p.property_name='OracleHome'";
}
