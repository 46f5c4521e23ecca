/*
 * Holds the SQL text and listener property names used by the listener home page model.
 */
package oracle.sysman.db.net.listener;

public class HomePageSqls
{

    //List of Sql Statement for LsnrHomePageModel
    public static final String getTargetProperty = "select p.property_value from mgmt_target_properties p, mgmt_targets t " +
                                                        "where t.target_name=? and t.target_type=? and " +
                                                        "t.target_guid = p.target_guid and p.property_name=?";
    /**
     * An anonymous PL/SQL block with fourteen bind placeholders, all of which must be bound in
     * order.
     */
    public static final String getListenerSiteMapInfo = "begin mgmt_dbnet.get_lsnr_homepage_info(?,?,?,?,?," +
                                                        "?,?,?,?,?,?,?,?,?); end; ";

     //List of Property Name for Listener
    public static final String LSNR_TNS_ADMN_PROPERTY = "ListenerOraDir";
    /**
     * These property names fill the third placeholder of getTargetProperty, for example "Port"
     * alongside a target name and type.
     */
    public static final String LSNR_HOST_PROPERTY = "Machine";
    public static final String LSNR_NAME_PROPERTY = "LsnrName";
    public static final String LSNR_OHOME_PROPERTY = "OracleHome";
    public static final String LSNR_PORT_PROPERTY = "Port";


}
