/*
 * Builds, through a shared singleton, the ALTER statements that apply a temporary tablespace
 * group. On create, every selected tablespace is assigned to the group. On edit, the selection is
 * compared with the original attributes' member list: new names are added and removed names get
 * RevokefromTmpGrp. Either path may then append the statement that makes the group the database
 * default.
 */
package oracle.sysman.emo.adm.storage.tmptbsgrp;

import java.util.Collections;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class TmptbsgrpSQLGenerator
    extends DBObjectSQLGenerator
{

    private static TmptbsgrpSQLGenerator s_instance = null;

    public static TmptbsgrpSQLGenerator getInstance()
    {
        if(s_instance == null)
            s_instance = new TmptbsgrpSQLGenerator();

        return s_instance;
    }

    private TmptbsgrpSQLGenerator()
    {
    }

    public Vector getCreateSQLs(BaseAdminObject object)
    {
        return getDefinitionSQLs(object, true);
    }

    public Vector getEditSQLs(BaseAdminObject object)
    {
        return getDefinitionSQLs(object, false);
    }

    private Vector getDefinitionSQLs(BaseAdminObject object, boolean creating)
    {
        Vector sqlList = new Vector();
        String sql = "";
        TmptbsGroup tg = (TmptbsGroup)object;

        if(creating)
            sqlList = getAddedList(sqlList, object);
        else
        {

            // Fills the last ? with the group name and leaves the first ? for each tablespace; for
            // G1 and T3 this gives ALTER TABLESPACE T3  TABLESPACE GROUP G1.
            sql = TmptbsgrpSQLList.CreateTmpGrp.substring(0, TmptbsgrpSQLList.CreateTmpGrp.lastIndexOf("?")) + tg.getTmptbsgrpName();
            Vector nlist = tg.getSelectedTbsNames();
            TmptbsObjectList olist = ((TmptbsgrpAttributes) (tg.getOriginalAttributes())).tbslist;
            // Sorting lets binarySearch work, and it reorders the original attributes' list in
            // place.
            olist.sort();
            // Example: an original list of T1, T2 and a selection of T2, T3 yield an add for T3
            // here and a revoke for T1 in the next loop.
            for(int i = 0; i < nlist.size(); i++)
            {
                TmptbsObject temp = new TmptbsObject();
                temp.name = ((String)nlist.elementAt(i));
                int pos = olist.binarySearch(temp);
                if(pos < 0)
                    sqlList.add(sql.substring(0, sql.indexOf("?")) +
                                (String)nlist.elementAt(i) + " "+
                                sql.substring(sql.indexOf("?") + 1));
            }

            olist.sort();
            // nlist is a fresh Vector, so sorting it for the string search leaves the attributes
            // untouched.
            Collections.sort(nlist);
            for(int i = 0; i < olist.getObjectList().size(); i++)
            {
                int pos = Collections.binarySearch(nlist, ((TmptbsObject)olist.getObjectList().elementAt(i)).name);
                if(pos < 0)
                    sqlList.add(TmptbsgrpSQLList.RevokefromTmpGrp.substring(0, TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?")) + 
                                ((TmptbsObject)olist.getObjectList().elementAt(i)).name + " "+
                                TmptbsgrpSQLList.RevokefromTmpGrp.substring(TmptbsgrpSQLList.RevokefromTmpGrp.indexOf("?") + 1));
            }
        }

        // On create, the default statement follows whenever the flag is set; on edit, only a
        // change to default adds it, and clearing the flag adds nothing.
        if(creating)
        {
            if(((TmptbsgrpAttributes)(tg.getCurrentAttributes())).defaultfordb)
                sqlList.add((TmptbsgrpSQLList.Defaulttmptbs.substring(0, TmptbsgrpSQLList.Defaulttmptbs.lastIndexOf("?"))) + tg.getTmptbsgrpName());
        }
        else if(((TmptbsgrpAttributes)(tg.getCurrentAttributes())).defaultfordb && !((TmptbsgrpAttributes)(tg.getOriginalAttributes())).defaultfordb)
        {
            sqlList.add((TmptbsgrpSQLList.Defaulttmptbs.substring(0, TmptbsgrpSQLList.Defaulttmptbs.lastIndexOf("?"))) + tg.getTmptbsgrpName());
        }
        return sqlList;
    }

    public Vector getAddedList(Vector sqlList, BaseAdminObject object)
    {
        String sql = "";
        TmptbsGroup tg = (TmptbsGroup)object;
        // Uses the same splicing as the edit path but adds every selected name with no comparison,
        // appending to the caller's sqlList and returning it.
        sql = TmptbsgrpSQLList.CreateTmpGrp.substring(0, TmptbsgrpSQLList.CreateTmpGrp.lastIndexOf("?")) + tg.getTmptbsgrpName();
        Vector nlist = tg.getSelectedTbsNames();
        for(int i = 0; i < nlist.size(); i++)
        {
            sqlList.add(sql.substring(0, sql.indexOf("?")) +
                        (String)nlist.elementAt(i) + " "+
                        sql.substring(sql.indexOf("?") + 1));
        }
        return sqlList;
    }

    public Vector getDropSQLs(DBObject object)
    {
        Vector temp = new Vector(1);
        temp.addElement(getDropSQL(object));

        return temp;
    }

    private String getDropSQL(DBObject object)
    {
        return "";
    }
}
