/*
 * Backs the edit-role page for one enterprise user. A caller sets the DN first and then asks for
 * the names of roles available to that user and of roles already granted. Each list is fetched
 * through EuserAdmin and reduced to column 0 of every row. The full row lists from those calls are
 * stored in static fields, so getEroleList and getEuserRoleList return whatever the most recent
 * call on any instance loaded. setEusDest separately builds the return URL to the administration
 * page for a target.
 */
package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

import org.apache.log4j.Category;

public class EuserEditRoleBean implements EuserConstants, EuserMsgID
{

    // ******************************************************************
    // getEroleNameList()
    //
    // A function to get array list of available roles for edit
    // ******************************************************************
    public String[] getEroleNameList()
    {
        // get available roles for eUser

        EuserAdmin eUserAdmin = new EuserAdmin();

        // eroleList is static and shared by every instance, so the names are built from the
        // list this call returned.
        ArrayList roles = eUserAdmin.getAvailableEroleData(euserDN);
        eroleList = roles;
        // The array is sized to the row count, so an empty result gives a zero-length array, and
        // column 0 of each row is taken as the role name.
        eroleNameList = new String[roles.size()];

        for (int i = 0; i < roles.size(); i++)
        {
            // Column 0 must hold a String, or this cast throws ClassCastException.
            String name = (String) ((EuserAdminRowData) roles.get(i))
                    .getValue(0);
            eroleNameList[i] = name;
        }

        if (eroleNameList == null)
        {
            s_log.debug("getEroleNameList: No Role found.");
            eroleNameList = new String[0];
        }

        return eroleNameList;
    }


    // ******************************************************************
    // getEuserRoleNameList()
    //
    // A function to get array name list of roles granted to euser
    // ******************************************************************
    public String[] getEuserRoleNameList()
    {

        // get assigned roles(eroles) from eUser
        EuserAdmin eUserAdmin = new EuserAdmin();
         
        // Reads euserDN as set by setEuserDN; if the setter was never called, the empty string is
        // passed.
        ArrayList granted = eUserAdmin.getEuserRoleData(euserDN);
        // This is a shared static field, so a later call from another instance replaces what
        // getEuserRoleList returns.
        euserRoleList = granted;
        // Rebuilt on every call, so the result reflects the grants at the moment of the call and
        // not an earlier one.
        euserRoleNameList = new String[granted.size()];

        for (int i = 0; i < granted.size(); i++)
        {
            String name = (String) ((EuserAdminRowData) granted.get(i))
                    .getValue(0);
            euserRoleNameList[i] = name;
        }

        if (euserRoleNameList == null)
        {
            s_log.debug("getEuserRoleNameList: No Assigned Role");
            euserRoleNameList = new String[0];
        }

        return euserRoleNameList;
    }

    // setter & getter for euser properties

    public void setEuserName(String euserName)
    {
        this.euserName = euserName;
    }

    public String getEuserName()
    {
        return euserName;
    }

    public void setEuserDN(String euserDN)
    {
        this.euserDN = euserDN;
    }

    public String getEusDest()
    {
        return eusDest;
    }

    public void setEusDest(HttpServletRequest inRequest, String target,
            String type)
    {

        // The path is fixed under the request's servlet path, for example /console gives
        // /console/euser/userAdmin/euserAdmin.
        eusDest = inRequest.getServletPath() + "/" + "euser/userAdmin/"
                + "euserAdmin";

        // target and type are appended as given. Servlet path /console with target db1 and type t1
        // gives /console/euser/userAdmin/euserAdmin?target=db1&type=t1.
        String query = "?target=" + target + "&" + "type" + "=" + type;
        eusDest = eusDest + query;
    }

    // ******************************************************************
    // getter routines for role lists
    // ******************************************************************
    public static ArrayList getEroleList()
    {
        // Returns the row list stored by the most recent getEroleNameList call on any instance, or
        // the initial empty list if none has run.
        return eroleList;
    }
     
    public static ArrayList getEuserRoleList()
    {
        return euserRoleList;
    }

    // properties for these beans
    private String euserName = "";
    /**
     * Empty by default; set it before calling the list methods, which pass it to EuserAdmin.
     */
    private String euserDN = "";
    /**
     * Static, so it is shared by all instances of this bean; each list call replaces it rather
     * than adding to it.
     */
    private static ArrayList eroleList = new ArrayList();
    private static ArrayList euserRoleList = new ArrayList();
    /**
     * Null until the first list call, after which it is never null.
     */
    private String[] eroleNameList = null;
    private String[] euserRoleNameList = null;

    /**
     * Stays empty until setEusDest runs.
     */
    private String eusDest = "";

    private static final Category s_log = Category
            .getInstance(EuserEditRoleBean.class.getName());
}
