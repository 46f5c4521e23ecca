package oracle.sysman.emo.adm.instance.rsrcmap;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class RsrcmapMapSQLGenerator extends EMObjectSQLGenerator
{
    /**
     * Creation is lazy and unsynchronized, so two threads calling at the same time could each
     * create an instance.
     */
    private static RsrcmapMapSQLGenerator s_instance = null;

    /**
     * @return RsrcmapMapSQLGenerator singleton instance for this class
     */
    public static RsrcmapMapSQLGenerator getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new RsrcmapMapSQLGenerator();
        }

        return s_instance;
    }

    // PRIVATE CTOR TO PREVENT INSTANTIATION
    private RsrcmapMapSQLGenerator()
    {
    }

    /**
     * No create SQL is generated for mappings; always returns "".
     */
    public String getCreateSQL(BaseAdminObject adminObject)
    {
        // Always "", whatever the bean holds; the attributes lookup does not affect the result.
        String ret = "";
        RsrcmapMapBean rsrcmapMapBean = (RsrcmapMapBean)adminObject;
        RsrcmapMapAttributes attributes =
                (RsrcmapMapAttributes)rsrcmapMapBean.getCurrentAttributes();

        return ret;
    }

    /**
     * Returns the SQL strings that modify the database content to match
     * the mapping set by the user. No statements are generated yet, so
     * the returned vector is empty.
     */
    public Vector getEditSQLs(BaseAdminObject bean)
    {
        RsrcmapMapBean rsrcmapMapBean    = (RsrcmapMapBean)bean;
        RsrcmapMapAttributes          attributes          =
            (RsrcmapMapAttributes)rsrcmapMapBean.getCurrentAttributes();
        RsrcmapMapAttributes          originalAttributes  =
            (RsrcmapMapAttributes)rsrcmapMapBean.getOriginalAttributes();

        Vector  vSqlStrings = new Vector();

        String  sqlString   = "";

        // Weak redundancy checking pro tempore.
        if (null != sqlString && !sqlString.equals(""))
        {
            vSqlStrings.addElement(sqlString);
        }

        return vSqlStrings;
    }
}
