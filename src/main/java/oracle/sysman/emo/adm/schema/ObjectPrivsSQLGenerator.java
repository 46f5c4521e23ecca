/*
 * Turns the difference between a privilege bean's original and current rows into REVOKE and GRANT
 * statements. A single lazily created instance is shared. getEditSQLs returns an empty list when
 * privOptionsChanged reports no change, and otherwise lists all revokes before all grants. Rows
 * are matched with contains, which includes grantable. Changing only the grant option on a row
 * therefore yields a revoke of the old row followed by a grant of the new one.
 */
package oracle.sysman.emo.adm.schema;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class ObjectPrivsSQLGenerator extends DBObjectSQLGenerator
{

    private static ObjectPrivsSQLGenerator s_instance = null;

    public static ObjectPrivsSQLGenerator getInstance()
    {
        // The instance is created on the first call and reused after that.
        if(s_instance == null)
            s_instance = new ObjectPrivsSQLGenerator();
        return s_instance;
    }

    public Vector getEditSQLs(BaseAdminObject bao)
    {

        Vector sqls = new Vector();

        ObjectPrivilegeBean beanObpObj = (ObjectPrivilegeBean)bao;

        if(!beanObpObj.privOptionsChanged())
        {
            return(sqls);
        }

        Vector vecCurObpObjPrivsList = beanObpObj.getPrivilegesList();
        Vector vecOrigObjPrivsList = beanObpObj.getOrigPrivilegesList();
        int numberOfRevokePrivs = 0;
        String stringSLQStatementRevoke = "";
        Vector vectorRevokePrivileges = new Vector();
        // Rows in the original list but not in the current one are revoked
        int r;
        // Each original row with no exact match in the current set, grantable included, is
        // collected for revoking.
        for(r = 0; r < vecOrigObjPrivsList.size(); r++)
        {
            OneObjPrivsRowAttributes oneObjPrivsRow = (OneObjPrivsRowAttributes)vecOrigObjPrivsList.elementAt(r);
            int j = ((ObjectPrivilegesAttributes)beanObpObj.getCurrentAttributes()).contains(oneObjPrivsRow);
            int attributesEqual = j;
            if(attributesEqual == -1)
            {
                vectorRevokePrivileges.add(oneObjPrivsRow);
            }
        }

        numberOfRevokePrivs = vectorRevokePrivileges.size();
        if(numberOfRevokePrivs > 0)
        {
            for(r = 0; r < numberOfRevokePrivs; r++)
            {
                OneObjPrivsRowAttributes oneObjPrivsRow = (OneObjPrivsRowAttributes)vectorRevokePrivileges.elementAt(r);
                String stringPrivilege = oneObjPrivsRow.getPrivilege();
                // Builds "REVOKE priv ON schema.object FROM grantee". The privilege is appended as
                // it stands, while the schema, object and grantee names are appended as prepForSQL
                // returns them.
                StringBuffer sqlBuffer = new StringBuffer("REVOKE");
                sqlBuffer.append(" ");
                sqlBuffer.append(stringPrivilege);
                sqlBuffer.append(" ");
                sqlBuffer.append("ON");
                sqlBuffer.append(" ");
                sqlBuffer.append(BeanUtils.prepForSQL(beanObpObj.getSchemaName()));
                sqlBuffer.append(".");
                sqlBuffer.append(BeanUtils.prepForSQL(beanObpObj.getObjectName()));
                sqlBuffer.append(" ");
                sqlBuffer.append("FROM");
                sqlBuffer.append(" ");
                sqlBuffer.append(BeanUtils.prepForSQL(oneObjPrivsRow.getGrantee()));
                // CASCADE CONSTRAINTS is added only when the cascade option is set and the
                // privilege is exactly "REFERENCES". Likewise, FORCE is added only when the force
                // option is set and the privilege is exactly "EXECUTE".
                if(beanObpObj.getRevokeCascadeOption() && stringPrivilege.equals("REFERENCES"))
                {
                    sqlBuffer.append(" ");
                    sqlBuffer.append("CASCADE");
                    sqlBuffer.append(" ");
                    sqlBuffer.append("CONSTRAINTS");
                }
                if(beanObpObj.getRevokeForceOption() && stringPrivilege.equals("EXECUTE"))
                    sqlBuffer.append(" FORCE");
                stringSLQStatementRevoke = sqlBuffer.toString();
                sqls.add(stringSLQStatementRevoke);
            }

        }

        String stringSLQStatementGrant = "";
        Vector vectorGrantPrivileges = new Vector();
        // Rows in the current list but not in the original one are granted
        int numberOfGrantPrivs = 0;
        int g;
        // Each current row with no exact match in the original set is collected for granting.
        for(g = 0; g < vecCurObpObjPrivsList.size(); g++)
        {
            OneObjPrivsRowAttributes oneObjPrivsRowAttributes = (OneObjPrivsRowAttributes)vecCurObpObjPrivsList.elementAt(g);
            int l = ((ObjectPrivilegesAttributes)beanObpObj.getOriginalAttributes()).contains(oneObjPrivsRowAttributes);
            int attributesNotEqual = l;
            if(attributesNotEqual == -1)
            {
                vectorGrantPrivileges.add(oneObjPrivsRowAttributes);
            }
        }
        numberOfGrantPrivs = vectorGrantPrivileges.size();
        if(numberOfGrantPrivs > 0)
        {
            for(g = 0; g < numberOfGrantPrivs; g++)
            {
                OneObjPrivsRowAttributes oneObjPrivsRow = (OneObjPrivsRowAttributes)vectorGrantPrivileges.elementAt(g);
                StringBuffer sqlBuffer = new StringBuffer("GRANT");
                sqlBuffer.append(" ");
                sqlBuffer.append(oneObjPrivsRow.getPrivilege());
                sqlBuffer.append(" ");
                sqlBuffer.append("ON");
                sqlBuffer.append(" ");
                sqlBuffer.append(BeanUtils.prepForSQL(beanObpObj.getSchemaName()));
                sqlBuffer.append(".");
                sqlBuffer.append(BeanUtils.prepForSQL(beanObpObj.getObjectName()));
                sqlBuffer.append(" ");
                sqlBuffer.append("TO");
                sqlBuffer.append(" ");
                sqlBuffer.append(BeanUtils.prepForSQL(oneObjPrivsRow.getGrantee()));
                // A grantable row gets WITH GRANT OPTION; for example, SELECT on S.T to U with
                // grantable set gives "GRANT SELECT ON S.T TO U WITH GRANT OPTION".
                if(oneObjPrivsRow.getGrantable())
                {
                    sqlBuffer.append(" ");
                    sqlBuffer.append("WITH");
                    sqlBuffer.append(" ");
                    sqlBuffer.append("GRANT");
                    sqlBuffer.append(" ");
                    sqlBuffer.append("OPTION");
                }
                String stringSQLStatement = sqlBuffer.toString();
                sqls.add(stringSQLStatement);
            }

        }

        return sqls;
    }

    public Vector getDropSQLs(DBObject object)
    {
        // No drop statements are produced.
        return(null);
    }

}
