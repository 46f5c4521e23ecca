/*
 * Turns a profile's resource and password limits into the clause text that follows LIMIT in a
 * CREATE or ALTER PROFILE statement. One shared instance, created on first use through
 * getInstance, serves every caller. Both builders read attribute sets from a ProfileLimitsBean.
 * Create emits a line for each limit set in the current attributes, while edit compares current
 * against original attributes and emits only the limits whose values differ. Each line is a
 * keyword, a space, the value and a newline, and a numeric PRIVATE_SGA value also gets a K suffix.
 */
package oracle.sysman.emo.adm.security.profiles;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class ProfileLimitsSQLGenerator extends EMObjectSQLGenerator 
{
    /**
     * Single shared instance, null until the first getInstance call creates it.
     */
    private static ProfileLimitsSQLGenerator  s_instance = null;

    /**
     * Returns the same object on every call once it exists; the class keeps no per-call fields, so
     * callers can share it.
     */
    public static ProfileLimitsSQLGenerator getInstance( )
    {
        if( s_instance == null )
            s_instance = new ProfileLimitsSQLGenerator( );   
        return( s_instance );
    } 

    private ProfileLimitsSQLGenerator( ) 
    {
        // Does nothing but prevent instantiation by other classes.
    }
    
	/**
	 * getCreateSQL
	 *
	 * Generates the SQL text for creating the ProfileLimits
	 */
    public String getCreateSQL( BaseAdminObject adminObject )
    {
        // Starts empty, so when no limit is set the method returns an empty string rather than
        // null.
        String sql = "";

        // adminObject must be a ProfileLimitsBean whose current attributes are
        // ProfileLimitsAttributes, or these casts throw ClassCastException.
        ProfileLimitsAttributes attributes =
                                    (ProfileLimitsAttributes)
                                        (((ProfileLimitsBean)adminObject).
                                            getCurrentAttributes());
        // A null field means that limit was not given, so its clause is left out; the order of
        // these checks fixes the order of lines in the output.
        if (attributes.cpuSess != null)
        {
            sql = sql + "CPU_PER_SESSION " + attributes.cpuSess + "\n";
        }

        if (attributes.cpuCall != null)
        {
            sql = sql + "CPU_PER_CALL " + attributes.cpuCall + "\n";
        }

        if (attributes.connectTime != null)
        {
            sql = sql + "CONNECT_TIME " + attributes.connectTime + "\n";
        }

        if (attributes.idleTime != null)
        {
            sql = sql + "IDLE_TIME " + attributes.idleTime + "\n";
        }

        if (attributes.concurSess != null)
        {
            sql = sql + "SESSIONS_PER_USER " + attributes.concurSess + "\n";
        }

        if (attributes.readsSess != null)
        {
            sql = sql + "LOGICAL_READS_PER_SESSION " + attributes.readsSess + "\n";
        }

        if (attributes.readsCall != null)
        {
            sql = sql + "LOGICAL_READS_PER_CALL " + attributes.readsCall + "\n";
        }

        if (attributes.privateSGA != null)
        {
            // The two keywords are matched case-sensitively and passed through as they are; any
            // other value is taken as kilobytes, so "512" becomes PRIVATE_SGA 512K.
            if (attributes.privateSGA.equals("DEFAULT") ||
                attributes.privateSGA.equals("UNLIMITED"))
            {
                sql = sql + "PRIVATE_SGA " + attributes.privateSGA + "\n";
            }
            else
            {
                // const value is in K
                sql = sql + "PRIVATE_SGA " + attributes.privateSGA + "K\n";
            }
        }

        if (attributes.compLimit != null)
        {
            sql = sql + "COMPOSITE_LIMIT " + attributes.compLimit + "\n";
        }

        if (attributes.expireDays != null)
        {
            sql = sql + "PASSWORD_LIFE_TIME " + attributes.expireDays + "\n";
        }

        if (attributes.lockDays != null)
        {
            sql = sql + "PASSWORD_GRACE_TIME " + attributes.lockDays + "\n";
        }

        if (attributes.numPasswords != null)
        {
            sql = sql + "PASSWORD_REUSE_MAX " + attributes.numPasswords + "\n";
        }

        if (attributes.keepDays != null)
        {
            sql = sql + "PASSWORD_REUSE_TIME " + attributes.keepDays + "\n";
        }

        if (attributes.lockFor != null)
        {
            sql = sql + "PASSWORD_LOCK_TIME " + attributes.lockFor + "\n";
        }

        if (attributes.lockAfter != null)
        {
            sql = sql + "FAILED_LOGIN_ATTEMPTS " + attributes.lockAfter + "\n";
        }

        if (attributes.complFunct != null)
        {
            sql = sql + "PASSWORD_VERIFY_FUNCTION " + attributes.complFunct + "\n";
        }

        // Example: with only cpuCall "1000" and idleTime "30" set, the result is two lines,
        // CPU_PER_CALL 1000 then IDLE_TIME 30, each ending in a newline.
        return sql;
    }
        
    /**
     * getEditSQLs
     *
     * Creates a string which has all the ALTER PROFILE Profilename LIMIT statements
     * what is returned here is all the limit values wrapped up in single string. 
     * i.e., "CPU_PER_CALL 1000\nCPU_PER_SESSION 2000\n" etc.  
     *  This statement -  sql = sql + "ALTER PROFILE " + profilename + " LIMIT"; 
     * - will happen in ProfileSqlGenerator
     */
    public Vector getEditSQLs( BaseAdminObject adminObject )
    {
        ProfileLimitsBean       bean;
        ProfileLimitsAttributes newAttr;
        ProfileLimitsAttributes oldAttr;
        
        bean = (ProfileLimitsBean) adminObject;

        newAttr = (ProfileLimitsAttributes) bean.getCurrentAttributes();
        oldAttr = (ProfileLimitsAttributes) bean.getOriginalAttributes();

        // FIXME? We are not checking for NULL here for newAttr/oldAttr.xxx?
        
        Vector  vsql = new Vector();
        String  sql  = "";

        // Every field of both attribute sets is dereferenced here and below, so each must be
        // non-null. The comparison ignores case: old "1000" against new "2000" emits
        // CPU_PER_SESSION 2000, while "unlimited" against "UNLIMITED" emits nothing.
        if (!(newAttr.cpuSess.equalsIgnoreCase(oldAttr.cpuSess)))
        {
            sql += "CPU_PER_SESSION " + newAttr.cpuSess + "\n";
        }

        if (!(newAttr.cpuCall.equalsIgnoreCase(oldAttr.cpuCall)))
        {
            sql += "CPU_PER_CALL "    + newAttr.cpuCall + "\n";
        }
        
        if (!(newAttr.connectTime.equalsIgnoreCase(oldAttr.connectTime)))
        {
            sql += "CONNECT_TIME "    + newAttr.connectTime + "\n";
        }
        
        if (!(newAttr.idleTime.equalsIgnoreCase(oldAttr.idleTime)))
        {
            sql += "IDLE_TIME "       + newAttr.idleTime + "\n";
        }
        
        if (!(newAttr.concurSess.equalsIgnoreCase(oldAttr.concurSess)))
        {
            sql += "SESSIONS_PER_USER "       + newAttr.concurSess + "\n";
        }
        
        if (!(newAttr.readsSess.equalsIgnoreCase(oldAttr.readsSess)))
        {
            sql += "LOGICAL_READS_PER_SESSION "       + newAttr.readsSess + "\n";
        }
        
        if (!(newAttr.readsCall.equalsIgnoreCase(oldAttr.readsCall)))
        {
            sql += "LOGICAL_READS_PER_CALL "       + newAttr.readsCall + "\n";
        }

        // Same kilobyte rule as in getCreateSQL: DEFAULT and UNLIMITED pass through unchanged, and
        // "1024" becomes PRIVATE_SGA 1024K.
        if (!(newAttr.privateSGA.equalsIgnoreCase(oldAttr.privateSGA)))
        {
            if (newAttr.privateSGA.equals("DEFAULT") ||
                newAttr.privateSGA.equals("UNLIMITED"))
            {
                sql += "PRIVATE_SGA "       + newAttr.privateSGA + "\n";
            }
            else
            {
                // const value is in K
                sql += "PRIVATE_SGA "       + newAttr.privateSGA + "K\n";
            }
        }

        if (!(newAttr.compLimit.equalsIgnoreCase(oldAttr.compLimit)))
        {
            sql += "COMPOSITE_LIMIT "       + newAttr.compLimit + "\n";
        }

        if (!(newAttr.expireDays.equalsIgnoreCase(oldAttr.expireDays)))
        {
            sql += "PASSWORD_LIFE_TIME "       + newAttr.expireDays + "\n";
        }

        if (!(newAttr.lockDays.equalsIgnoreCase(oldAttr.lockDays)))
        {
            sql += "PASSWORD_GRACE_TIME "       + newAttr.lockDays + "\n";
        }

        if (!(newAttr.numPasswords.equalsIgnoreCase(oldAttr.numPasswords)))
        {
            sql += "PASSWORD_REUSE_MAX "       + newAttr.numPasswords + "\n";
        }

        if (!(newAttr.keepDays.equalsIgnoreCase(oldAttr.keepDays)))
        {
            sql += "PASSWORD_REUSE_TIME "       + newAttr.keepDays + "\n";
        }

        if (!(newAttr.lockFor.equalsIgnoreCase(oldAttr.lockFor)))
        {
            sql += "PASSWORD_LOCK_TIME "       + newAttr.lockFor + "\n";
        }

        if (!(newAttr.lockAfter.equalsIgnoreCase(oldAttr.lockAfter)))
        {
            sql += "FAILED_LOGIN_ATTEMPTS "       + newAttr.lockAfter + "\n";
        }

        if (!(newAttr.complFunct.equalsIgnoreCase(oldAttr.complFunct)))
        {
            sql += "PASSWORD_VERIFY_FUNCTION "       + newAttr.complFunct + "\n";
        }

        // All changed limits are gathered into one string, so the Vector holds that single
        // element, or no elements at all when nothing changed.
        if ( !((sql == null) || (sql.equals(""))))
        {
            vsql.addElement(sql);
        }

        return vsql;
    }
	
}
