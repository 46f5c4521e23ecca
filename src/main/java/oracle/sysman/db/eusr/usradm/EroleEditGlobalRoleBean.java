package oracle.sysman.db.eusr.usradm;

import java.util.ArrayList;

import oracle.sysman.db.eusr.EuserConstants;
import oracle.sysman.db.eusr.rsc.EuserMsg;
import oracle.sysman.db.eusr.rsc.EuserMsgID;

/**
 * Page bean for editing the database global roles of an enterprise role: the rows (role name,
 * role DN, ...) include the additions and removals not yet applied.
 */
public class EroleEditGlobalRoleBean implements EuserConstants, EuserMsgID
{
    /**
     * The global roles table (eroleGlobalRoleTable): column 0 the global role name, column 1 the
     * database DN, as the event handler reads the posted cells.
     */
    public EuserAdminTableUI getGlobalRoleTableUI()
    {
        // Data is read again on every call; each row must hold at least as many values as
        // getColumnCount reports.
        final ArrayList rows = new EuserAdmin().getEroleGlobalRoleData(eroleDN);
        return new EuserAdminTableUI(new EuserAdminTable()
        {
            public int getColumnCount()
            {
                // Must agree with getColumnNames and with the posted cells the event handler
                // reads: 0 the name, 1 the DN.
                return 2;
            }

            public int getRowCount()
            {
                return rows.size();
            }

            public Object getDataAt(int row, int column)
            {
                return ((EuserAdminRowData) rows.get(row)).getValue(column);
            }

            public String getUrlAt(int r, int c)
            {
                return null;
            }

            public String[] getColumnNames()
            {
                EuserMsg msg = new EuserMsg();
                return new String[] { msg.getString(COL_GROLE_NAME), msg.getString(COL_DATABASE_DN) };
            }

            public int getColumnType(int columnNum)
            {
                // Every column gets type 0, and getUrlAt returns null, so no cell is drawn as a
                // link.
                return 0;
            }
        });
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

    /**
     * Empty defaults keep the getters from returning null until a setter is called.
     */
    private String eroleName = "";
    private String eroleDN = "";
    private String euserFilt = "";
}
