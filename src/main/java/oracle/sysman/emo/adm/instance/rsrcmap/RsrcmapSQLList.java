/*
 * SQL text constants for the resource map pages: queries listing consumer groups, mapping
 * priorities, group mappings, users and service names, plus a PL/SQL block that deletes one
 * consumer group.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

public class RsrcmapSQLList
{
    /**
     * Skips pending rows and OTHER_GROUPS, and sorts by group name.
     */
    public static final String RsrcmapAvailGroups =
    "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups WHERE (status <> 'PENDING' OR status IS NULL)"
    + "and consumer_group != 'OTHER_GROUPS' ORDER BY consumer_group";

    public static final String RsrcmapMapPriorityList =
    "SELECT attribute FROM sys.dba_rsrc_mapping_priority " +
    "WHERE (status <> 'PENDING' OR status IS NULL)" +
    "ORDER by priority";

    /**
     * The one bind parameter is matched with LIKE against the mapping attribute; rows sort by
     * group, then value.
     */
    public static final String RsrcmapGroupMapping =
    "SELECT consumer_group, value FROM sys.dba_rsrc_group_mappings WHERE attribute like ? AND (status <> 'PENDING' OR status IS NULL)"
    + "ORDER BY consumer_group, value";

    public static final String RsrcmapMapNames = 
    "SELECT consumer_group FROM sys.dba_rsrc_consumer_groups";

    /**
     * The %s placeholder holds the group name; the delete runs inside a freshly cleared and
     * created pending area, which is then submitted.
     */
    public static final String RsrcmapDropGroup = 
    "BEGIN\n" +
    " dbms_resource_manager.clear_pending_area();\n" +
    " dbms_resource_manager.create_pending_area();\n" +
    " dbms_resource_manager.delete_consumer_group( consumer_group=> '%s' );\n" +
    " dbms_resource_manager.submit_pending_area();\n" +
    " END;";

    public static final String RsrcmapUsers = 
    "SELECT username FROM sys.dba_users WHERE username like ? ORDER BY 1";
    
    /**
     * Names come back upper-cased by nls_upper.
     */
    public static final String RsrcmapServiceNames = 
    "SELECT nls_upper(name) FROM sys.dba_services ORDER BY 1";
    
}
