/*
 * Fills a RoleAttributes object from an XML document node rather than a live query. Grants are
 * first initialized through the inherited grantee helper, and then the role's password value sets
 * the authentication type code. A single shared instance comes from instance().
 */
package oracle.sysman.emo.adm.security.role;

import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLRoleAccessor;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.security.DBGranteeXmlInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.xml.parser.v2.XMLNode;

import org.w3c.dom.Node;

public class DBRoleXmlInitializer extends DBGranteeXmlInitializer
{
    private static DBRoleXmlInitializer s_instance = null;

    public static DBRoleXmlInitializer instance()
    {
        if (s_instance == null)
        {
            s_instance = new DBRoleXmlInitializer();
        }
        return s_instance;
    }
    @Override
    public void initialize(Attributes attrs,
                           Node docNode,
                           EMConnection repConn,
                           String granteeName,
                           int initializationFlag)
                           throws AdminObjectException
    {
      if (docNode == null)
      {
          throw new AdminObjectException("Invalid xml initialize for synonym");
      }
      // A null accessor, like a null node, aborts with AdminObjectException before any attribute
      // is changed.
      XMLAccessor xmlDoc = XMLAccessor.getXMLAccessorForType(17,
                                                             (XMLNode)docNode);
      if (xmlDoc == null)
      {
          throw new AdminObjectException("Invalid Synonym Accessor.");
      }

        // Always initialize Grants
        initializeGrants(attrs,repConn,granteeName,initializationFlag);

        // General attributes are set after grants; initializeGeneral casts the accessor to
        // XMLRoleAccessor, so it depends on the factory returning that type for this node.
        initializeGeneral(attrs, xmlDoc);
     }

    /**
     * Unlike the database initializer, this does no trimming and no YES check. Null gives 0,
     * GLOBAL gives 3, EXTERNAL gives 2, and any other non-null text gives 1. The password fields
     * are left untouched.
     */
    private void initializeGeneral(Attributes attrs,XMLAccessor xmlDoc) throws AdminObjectException
    {
        XMLRoleAccessor roleAccessor = (XMLRoleAccessor)xmlDoc;
        RoleAttributes a = (RoleAttributes)attrs;

        String authenticationType = roleAccessor.getPassword();
        // 3: global, 2: external, 1: password, 0: none
        int authTypeCode = 0;

        if (authenticationType != null)
        {
            if (authenticationType.equals("GLOBAL"))
            {
                authTypeCode = 3;
            }
            else if (authenticationType.equals("EXTERNAL"))
            {
                authTypeCode = 2;
            }
            else
            {
                authTypeCode = 1;
            }
        }
        a.authenticationType = authTypeCode;
    }

}
