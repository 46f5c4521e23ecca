/*
 * Builds the CREATE, ALTER and DROP PROFILE statements for a ProfileBean, through the shared
 * instance returned by getInstance. Create and alter quote the profile name and append limit text
 * taken from the bean's ProfileLimitsBean. Drop fills the name into the DropProfile template from
 * ProfileSQLList.
 */
package oracle.sysman.emo.adm.security.profiles;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class ProfileSQLGenerator extends DBObjectSQLGenerator 
{
    private static ProfileSQLGenerator  s_instance = null;

    public static ProfileSQLGenerator getInstance( )
    {
        if( s_instance == null )
            s_instance = new ProfileSQLGenerator( );   
        return( s_instance );
    } 

    private ProfileSQLGenerator( )
    {
        // Does nothing but prevent instantiation by other classes.
    }

	/**
	 * getCreateSQL
	 *
	 * Generates the SQL text for creating the Profile 
	 */
    public String getCreateSQL( BaseAdminObject adminObject )
    {
        ProfileBean     bean = (ProfileBean) adminObject; 
        ProfileAttributes attributes = (ProfileAttributes) adminObject.getCurrentBaseAttributes(); 
        String sql                   = "CREATE PROFILE \"" + attributes.name + "\" ";

        // An empty string when the bean has no limits bean, which leaves just CREATE PROFILE and
        // the quoted name.
        String profileLimitsDef = getProfileLimitsDefinitionSQL( bean );  
        return sql + profileLimitsDef;  
    }

    private String getProfileLimitsDefinitionSQL( ProfileBean bean )
    {
        String sql  = "";
        ProfileLimitsBean    profLimitsBean;
        
        profLimitsBean = bean.getProfileLimitsBean();
    
        if( profLimitsBean != null )
        {
            sql = profLimitsBean.getCreateSQL(); 
            // A non-null limits clause is prefixed with LIMIT; a null one is passed on as null.
            sql = ( sql != null ? " LIMIT " + sql : null ); 
        }
        
        return sql; 
    }

 	/**
	 * getEditSQLs
	 * 
	 * Generates the SQL text for editing a profile
	 *
	 */
    public Vector getEditSQLs( BaseAdminObject adminObject )
    {
        ProfileBean     bean = (ProfileBean) adminObject; 
        String          sql = null;  
            
        // No ALTER statement is built when the limits produce nothing, so an unchanged profile
        // yields an empty Vector.
        Vector profLimitsEdit = getProfileLimitsEditSQL( bean );  
        if( profLimitsEdit.size() > 0 )
        {
            sql = "ALTER PROFILE \"" + bean.getName() + "\" LIMIT ";

            // Each limits element is appended with a trailing space, giving one ALTER PROFILE
            // statement; any newlines inside the elements stay in the text.
            for ( int i = 0; i < profLimitsEdit.size(); i++ )
            {
                sql = sql + (String)profLimitsEdit.elementAt(i) + " ";
            }
        }    
        Vector v = new Vector();
        if( sql != null )
            v.addElement(sql);

        return v;
    }

    private Vector getProfileLimitsEditSQL( ProfileBean bean )
    {
        Vector               v = null;
        ProfileLimitsBean    profLimitsBean;
        
        profLimitsBean = bean.getProfileLimitsBean();
    
        if( profLimitsBean != null )
            v = profLimitsBean.getEditSQLs();

        // A missing limits bean or a null result both become an empty Vector, so getEditSQLs can
        // call size without a null check.
        if( v == null ) 
            return( new Vector( ) ); 
        
        return v;  
    }
        

    public Vector getDropSQLs( DBObject obj )
    {
        Vector v = new Vector(1);
        // The Vector always holds exactly one statement.
        v.addElement(getDropSQL(obj)); 
        return v;
    }

    private String getDropSQL( DBObject obj )
    {
        String sql = ProfileSQLList.DropProfile;

        ProfileBean  bean = (ProfileBean) obj; 
        String[] args = new String[1];
        args[0] = bean.getName();

        return doSubs(sql, args);
    }
}
