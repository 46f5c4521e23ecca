package oracle.sysman.emo.adm.security.role;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.security.GranteeSQLGenerator;
import oracle.sysman.emo.adm.security.ParamList;

public class RoleSQLGenerator
    extends GranteeSQLGenerator 
{
      /**
       * The singleton sql generator for Role objects.
       *
       */
      private static RoleSQLGenerator s_instance = null;
      public static RoleSQLGenerator getInstance()
      {
              if ( s_instance == null )
                      s_instance = new RoleSQLGenerator();
              return s_instance;
      }
      private RoleSQLGenerator()
      {
      }

    /**
     * Method getCreateSQLs
     *
     * @param obj
     * @return Vector
     *
     */
    public Vector getCreateSQLs( BaseAdminObject obj )
    {
        return getDefinitionSQLs(obj, true, ALL_SQL);
    }

    /**
     * Method getEditSQLs
     *
     * @param obj
     * @return Vector
     *
     */
    public Vector getEditSQLs( BaseAdminObject obj )
    {
        return getDefinitionSQLs(obj, false, ALL_SQL);
    }


    /**
     * Method getDefinitionSQLs
     *
     * @param obj
     * @param creating
     * @param sqlType
     * @return Vector
     *
     */
    private Vector getDefinitionSQLs( BaseAdminObject obj,
                                      boolean creating,
                                      short sqlType )
        {
                Vector sqlVec = new Vector();
                Vector privSqls = new Vector();
                
                Role role = (Role)obj;
                
                if ( sqlType == ALL_SQL || sqlType == GRANTEE_ONLY )
                {
                    ParamList params = new ParamList();

                    String authClause = _authenticationClause(role,creating);

                    params.addItem(quotedText(role.getName()));
                    params.addItem(authClause);
                    if ( creating )
                        sqlVec.add(doShowSQLText(RoleSQLList.RoleCreate,
                                                 params
                        ));
                    else 
                    {
                        if ( !authClause.equals("") )
                        {
                            sqlVec.add(doShowSQLText(RoleSQLList.RoleAlter,
                                                     params
                            ));
                        }
                    }
                }

                if ( sqlType == ALL_SQL || sqlType == PRIVS_ONLY || sqlType == DEFAULT_ROLES_ONLY )
                {
                    privSqls = granteeSQLs(obj, sqlType, creating);
                    if ( privSqls.size() != 0 )
                    {
                        if ( sqlVec.size() != 0 )
                        {
                            for ( int i=0;
                                  i<sqlVec.size();
                                  privSqls.insertElementAt(
                                    sqlVec.elementAt(i++),
                                    0
                                )
                            );
                        }
                        sqlVec = privSqls;
                    }
                }

                return sqlVec;
        }

    /**
     * Method getDropSQLs
*
     */
    public Vector getDropSQLs(DBObject obj)
    {
        Vector      sqlVec = new Vector(1);
        sqlVec.addElement(getDropSQL(obj));

        return sqlVec;
    }

    
  private String getDropSQL(DBObject obj)
  {
    String format = RoleSQLList.RoleDrop;
    Role role = (Role)obj;

    return doSubs(
      format,
      new String[] {quotedText(role.getName()), null}
    );
  }    

    /**
     * Returns the given text for use between double quotes in a statement.
     * Such text cannot itself contain a double quote or a null character.
     *
     * @param text
     * @return String
     *
     */
    private static String quotedText( String text )
    {
        if ( text != null
             && ( text.indexOf('"') >= 0 || text.indexOf('\u0000') >= 0 ) )
            throw new IllegalArgumentException(
                "Quoted text cannot contain a double quote");
        return text;
    }
    
    /**
     * Method _authenticationClause
     *
     * @param obj
     * @param creating
     * @return String
     *
     */
    private String _authenticationClause( DBObject obj, boolean creating )
    {
        RoleAttributes attrs = (RoleAttributes) obj.getCurrentBaseAttributes();
        String authStr = "";
        if ( attrs.authenticationType == 1)
        {
            authStr += _passwordClause(obj, creating);
        }
        else if (  attrs.authenticationType == 2) {
            authStr += _externalClause(obj, creating);
        }
        else if (  attrs.authenticationType == 0) {
            authStr += _noneClause(obj, creating);
        }
        else if (  attrs.authenticationType == 3) {
            authStr += _globalClause(obj, creating);
          }

        return authStr;
    }

        /**
         * Method _passwordClause
         *
         * @param obj
         * @param creating
         * @return String
         *
         */
    private String _passwordClause( DBObject obj, boolean creating )
    {
        String passwordStr = "";
        RoleAttributes attrs = (RoleAttributes) obj.getCurrentBaseAttributes();
        RoleAttributes origAttrs = (RoleAttributes) obj.getOriginalBaseAttributes();
        String tempPassword = "";
        if ( ((Role)obj).encryptPassword )
            tempPassword = "*******";
        else
            tempPassword = attrs.password;
        if ( tempPassword.startsWith("\"") )
        tempPassword = tempPassword.substring(1);
        if ( tempPassword.endsWith("\"") )
        tempPassword = tempPassword.substring(0, tempPassword.length() - 1);

        if ( creating || attrs.authenticationType != origAttrs.authenticationType || (
                attrs.authenticationType == 1
                && !attrs.password.equals(origAttrs.password)
            )
        )
        {

            passwordStr = " IDENTIFIED BY \"" + quotedText(tempPassword) + "\"";
        }

        return passwordStr;
    }

        /**
         * Method _externalClause
         *
         * @param obj
         * @param creating
         * @return String
         *
         */
        private String _externalClause(DBObject obj, boolean creating)
        {
                String externalStr = "";
                RoleAttributes attrs = (RoleAttributes) obj.getCurrentBaseAttributes();
                RoleAttributes origAttrs = (RoleAttributes) obj.getOriginalBaseAttributes();
                if ( creating || attrs.authenticationType != origAttrs.authenticationType )
                        externalStr = " IDENTIFIED EXTERNALLY";

                return externalStr;
    }

    /**
     * Method _noneClause
     *
     * @param obj
     * @param creating
     * @return String
     *
     */
    private String _noneClause( DBObject obj, boolean creating )
    {
        String externalStr = "";
        RoleAttributes attrs = (RoleAttributes) obj.getCurrentBaseAttributes();
        RoleAttributes origAttrs = (RoleAttributes) obj.getOriginalBaseAttributes();
        if ( creating || attrs.authenticationType != origAttrs.authenticationType )
            externalStr = " NOT IDENTIFIED";

        return externalStr;
    }

    /**
     * Method _globalClause
     *
     * @param obj
     * @param creating
     * @return String
     *
     */
    private String _globalClause( DBObject obj, boolean creating )
    {
        String externalStr = "";
        RoleAttributes attrs = (RoleAttributes) obj.getCurrentBaseAttributes();
        RoleAttributes origAttrs = (RoleAttributes) obj.getOriginalBaseAttributes();
        if ( creating || attrs.authenticationType != origAttrs.authenticationType )
            externalStr = " IDENTIFIED GLOBALLY";

        return externalStr;
    }
}
