package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

/**
 * Page bean for editing the database global roles of an enterprise role: the rows (role name,
 * role DN, ...) include the additions and removals not yet applied.
 */
public class EroleEditGlobalRoleBean implements EuserConstants, EuserMsgID
{
    public ArrayList getGlobalRoleList()
    {
        return new EuserAdmin().getEroleGlobalRoleData(eroleDN);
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

    private String eroleName = "";
    private String eroleDN = "";
    private String euserFilt = "";
}
