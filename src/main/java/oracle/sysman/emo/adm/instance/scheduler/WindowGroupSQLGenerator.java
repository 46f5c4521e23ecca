/*
 * Builds PL/SQL blocks that call DBMS_SCHEDULER to create, drop and edit a window group, each
 * public method returning a Vector of statement strings. Each template carries '%s' slots and goes
 * to the inherited doSubs with an array of values, and quoted values pass through quoteLiteral
 * first. Editing compares the WindowGroup's current enabled flag and member rows with its
 * originals and emits at most three blocks, in this order: enable or disable, add members, remove
 * members. Callers share one instance obtained from getInstance.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class WindowGroupSQLGenerator extends DBObjectSQLGenerator
{
    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static WindowGroupSQLGenerator s_instance = null;
    
    public static WindowGroupSQLGenerator getInstance()
    {
        if (s_instance == null)
            s_instance = new WindowGroupSQLGenerator();
        
        return s_instance;
    }

    /**
     * Wraps the single create block in a Vector so creation returns the same shape as the drop and
     * edit builders.
     */
    public Vector getCreateSQLs(BaseAdminObject dbObject)
    {
        Vector vec = new Vector();
        WindowGroup windowGroup = (WindowGroup)dbObject;

        vec.add(getCreateSQL(dbObject));

        return vec;
    }
    
    public String getCreateSQL(BaseAdminObject dbObject)
    {
        WindowGroup windowGroup = (WindowGroup)dbObject;
        
        String createSQL = "BEGIN\n" +
                           "  DBMS_SCHEDULER.CREATE_WINDOW_GROUP(\n" +
                           "    group_name=>'%s',\n" +
                           "    window_list=>'%s');\n" +
                           "END;\n";
        // Both the group name and the member-name list go through quoteLiteral, so a name such as
        // O'X becomes O''X and stays inside its quoted literal.
        return doSubs(createSQL, new String[] { quoteLiteral(windowGroup.getName()),
                                                quoteLiteral(windowGroup.getMemberNames()) });
    }

    public Vector getDropSQLs(DBObject dbObject)
    {
        Vector vec = new Vector();
        vec.add(getDropSQL(dbObject));
        return vec;
    }

    private String getDropSQL(BaseAdminObject dbObject)
    {
        // The force slot has no quotes around it, so whatever getDropForce returns is inserted as
        // bare PL/SQL text.
        String dropSQL = "BEGIN\n" +
                         "  DBMS_SCHEDULER.DROP_WINDOW_GROUP(\n" +
                         "    group_name=>'%s',\n" +
                         "    force=>%s);\n" +
                         "END;\n";
        
        WindowGroup windowGroup = (WindowGroup)dbObject;
        return doSubs(dropSQL, new String[] { quoteLiteral(windowGroup.getName()),
                                              windowGroup.getDropForce() });
    }

    /**
     * Doubles every single quote so the value can sit between quotes, for example it's becomes
     * it''s; a null input returns null.
     */
    private static String quoteLiteral(String value)
    {
        if (value == null)
            return null;
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Blocks are added in a fixed order: the enabled change first, then added members, then
     * removed members; an empty string from any builder means there is nothing to add.
     */
    public Vector getEditSQLs(BaseAdminObject dbObject)
    {
        WindowGroup windowGroup = (WindowGroup)dbObject;

        WindowGroupAttributes currAtts = (WindowGroupAttributes)windowGroup.getCurrentAttributes();
        
        Vector vec = new Vector();
        
        String enabledSQL = getEditEnabledSQL(windowGroup);
        if (enabledSQL != null && !enabledSQL.equals(""))
            vec.add(enabledSQL);
        
        // When the member table was never loaded there is no member state to compare, so only the
        // enabled change, if any, is returned.
        if (!windowGroup.getMembers().isInitialized())
            return vec;
        
        String addMemberSQL = getAddMemberSQL(windowGroup);
        if (addMemberSQL != null && !addMemberSQL.equals(""))
            vec.add(addMemberSQL);
        
        String removeMemberSQL = getRemoveMemberSQL(windowGroup);
        if (removeMemberSQL != null && !removeMemberSQL.equals(""))
            vec.add(removeMemberSQL);
        
        return vec;
    }

    /**
     * Returns an ENABLE or DISABLE block when the enabled value differs from the original, and an
     * empty string when it is unchanged.
     */
    private String getEditEnabledSQL(WindowGroup windowGroup)
    {
        // if enabled info is changed then make sql with
        // the appropriate enabled attribute
        if (!windowGroup.getOriginalEnabled().equals(windowGroup.getEnabled()))
        {
            String enableDisableSQL = "BEGIN\n" +
                                      "  DBMS_SCHEDULER.ENABLE(\n" +
                                      "    name=>'%s');\n" +
                                      "END;\n";
            
            // Only the exact value FALSE selects DISABLE; any other changed value keeps the ENABLE
            // template.
            if (windowGroup.getEnabled().equals("FALSE"))
                enableDisableSQL = "BEGIN\n" +
                                   "  DBMS_SCHEDULER.DISABLE(\n" +
                                   "    name=>'%s',\n" +
                                   "    force=>%s);\n" +
                                   "END;\n";
        
            // The group name is qualified with SYS, and the second value fills the force slot of
            // the DISABLE template.
            return doSubs(enableDisableSQL, new String[] { "SYS." + quoteLiteral(windowGroup.getName()), "TRUE" });
        }
 
        return "";
    }
    
    /**
     * Lists the windows in the current member table whose name (column 0) is not in any original
     * member row, then builds one ADD_WINDOW_GROUP_MEMBER block for all of them.
     */
    private String getAddMemberSQL(WindowGroup windowGroup)
    {
        WindowGroupMembers members = windowGroup.getMembers();
        Vector orig = windowGroup.getOriginalMemberRows();

        String windows = ""; 
        
        for (int i = 0; i < members.getRowCount(); i++)
        {
            String window = (String)members.getDataAt(i, 0);
            boolean found = false;
            for (int j = 0; j < orig.size(); j++)
            {
                String name = ((String[])orig.get(j))[0];
                if (window.equals(name))
                {
                    found = true;
                    break;
                }
            }
            // Example: with original rows A,B and current rows B,C, only C is missing from the
            // originals, so windows becomes "C,".
            if (!found)
                windows = windows + window + ",";
        }
        
        if (windows.equals(""))
            return "";
            
        // Strips the trailing comma, so "C,D," becomes "C,D"; the empty case has already returned
        // "".
        windows = windows.substring(0, windows.length() - 1);
        
        String addSQL = "BEGIN\n" +
                        "  DBMS_SCHEDULER.ADD_WINDOW_GROUP_MEMBER(\n" +
                        "    group_name=>'%s',\n" +
                        "    window_list=>'%s');\n" +
                        "END;\n";
        
        return doSubs(addSQL, new String[] { quoteLiteral(windowGroup.getName()), quoteLiteral(windows) });        
    }    

    /**
     * This is the reverse of getAddMemberSQL: it lists original windows that are no longer in the
     * member table. With original rows A,B and current rows B,C, it removes A.
     */
    private String getRemoveMemberSQL(WindowGroup windowGroup)
    {
        WindowGroupMembers members = windowGroup.getMembers();
        Vector orig = windowGroup.getOriginalMemberRows();

        String windows = ""; 
        
        for (int j = 0; j < orig.size(); j++)
        {
            String owin = ((String[])orig.get(j))[0];
            boolean found = false;
            for (int i = 0; i < members.getRowCount(); i++)
            {
                String window = (String)members.getDataAt(i, 0);            
                if (window.equals(owin))
                {
                    found = true;
                    break;
                }
            }
            if (!found)
                windows = windows + owin + ",";
        }
        
        if (windows.equals(""))
            return "";
            
        windows = windows.substring(0, windows.length() - 1);
        
        String removeSQL = "BEGIN\n" +
                           "  DBMS_SCHEDULER.REMOVE_WINDOW_GROUP_MEMBER(\n" +
                           "    group_name=>'%s',\n" +
                           "    window_list=>'%s');\n" +
                           "END;\n";
        
        return doSubs(removeSQL, new String[] { quoteLiteral(windowGroup.getName()), quoteLiteral(windows) });        
    }    
}
