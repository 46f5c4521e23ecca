package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

import org.apache.log4j.Category;

/**
 * Page bean for editing the grantees of an enterprise role: it lists the enterprise users that
 * the role is granted to and the users (matching the search filter) it can still be granted to.
 * The lists are kept in static fields, as in EuserEditRoleBean, for the event handler to read
 * back the DNs of the names the user submitted.
 */
public class EroleEditGranteeBean implements EuserConstants, EuserMsgID
{
    /**
     * Names of the users the role is granted to.
     */
    public String[] getEroleUserNameList()
    {
        EuserAdmin eUserAdmin = new EuserAdmin();
        ArrayList users = eUserAdmin.getEroleUserData(eroleDN);
        // Kept in a static field so the event handler can map the submitted names back to rows;
        // being static, it is shared by every bean instance and the last call overwrites it.
        eroleUserList = users;
        return getNames(users);
    }

    /**
     * Names of the users matching the filter that the role is not yet granted to.
     */
    public String[] getEuserNameList()
    {
        EuserAdmin eUserAdmin = new EuserAdmin();
        ArrayList users = eUserAdmin.getAvailableEuserData(euserFilt, eroleDN);
        // Same arrangement as eroleUserList: the last list shown, whichever bean built it, is the
        // one the handler reads.
        euserList = users;
        return getNames(users);
    }

    private static String[] getNames(ArrayList rows)
    {
        String[] names = new String[rows.size()];
        for (int i = 0; i < rows.size(); i++)
            names[i] = (String) ((EuserAdminRowData) rows.get(i)).getValue(0);
        return names;
    }

    public void setEroleName(String eroleName)
    {
        this.eroleName = eroleName;
    }

    public String getEroleName()
    {
        return eroleName;
    }

    public void setEroleDN(String eroleDN)
    {
        this.eroleDN = eroleDN;
    }

    public String getEroleDN()
    {
        return eroleDN;
    }

    public void setEuserFilt(String euserFilt)
    {
        this.euserFilt = euserFilt;
    }

    public String getEuserFilt()
    {
        return euserFilt;
    }

    public String getEusDest()
    {
        return eusDest;
    }

    public void setEusDest(HttpServletRequest inRequest, String target,
            String type)
    {
        // For servlet path "/console", target "db1" and type "oracle_database" this gives
        // "/console/euser/userAdmin/euserAdmin?target=db1&type=oracle_database"; target and type
        // are appended exactly as given.
        eusDest = inRequest.getServletPath() + "/" + "euser/userAdmin/"
                + "euserAdmin" + "?target=" + target + "&" + "type" + "=" + type;
        s_log.debug("setEusDest: " + eusDest);
    }

    public static ArrayList getEroleUserList()
    {
        return eroleUserList;
    }

    public static ArrayList getEuserList()
    {
        return euserList;
    }

    private String eroleName = "";
    private String eroleDN = "";
    private String euserFilt = "";
    private String eusDest = "";
    /**
     * Start out empty so the handler sees empty lists before any page has loaded them.
     */
    private static ArrayList eroleUserList = new ArrayList();
    private static ArrayList euserList = new ArrayList();

    private static final Category s_log = Category
            .getInstance(EroleEditGranteeBean.class.getName());
}
