/*
 * Represents a queue subscriber as an administrable database object. Edits go into a
 * SubscriberAttributes held as the current attributes, beside a second instance kept as the
 * original attributes. Callers fill the current attributes through the setters and then call
 * validate, which records localized messages in the given table, keyed by form field name. The
 * initializer and the SQL generator are each built on first request and then reused, so the
 * initializer keeps the locale in effect at that first call.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import oracle.sysman.db.rsc.streams.SubscriberMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * Queue subscriber object
 */

public class Subscriber extends DBObject
{
    private static final 
    Category s_log = Category.getInstance( "eml.streams" );

    /**
     * Both start null and are created by their getters on first use; a later locale change does
     * not rebuild the initializer.
     */
    private SubscriberInitializer subscriberInitializer = null;
    private SubscriberSQLGenerator sqlGenerator = null;

    /**
     * Constructor for Subscriber
     */
    public Subscriber()
    {
            // These are two separate instances, so the setters below, which write only the current
            // attributes, leave the original instance untouched.
            setCurrentAttributes( new SubscriberAttributes() );
            setOriginalAttributes( new SubscriberAttributes() );
    }
    
    /**
     *  Returns this object's initializer, creating it on first use.  
     */
    public EMObjectInitializer getInitializer()
    {
        if(subscriberInitializer == null)
            subscriberInitializer = new SubscriberInitializer(getLocale());
        return (EMObjectInitializer) subscriberInitializer;
    }

    public void initializeAll() throws AdminObjectException
    {
        initialize();
    }

    /**
     *  Returns an instance of the EMObjectSQLGenerator
     */
    public EMObjectSQLGenerator getSQLGenerator()
    {
        if(sqlGenerator == null)
            sqlGenerator = new SubscriberSQLGenerator();
        return (EMObjectSQLGenerator) sqlGenerator;
    }

    public void setQName(String qname)
    {
        // Each setter casts the current attributes, so they must still be a SubscriberAttributes
        // or a ClassCastException is thrown.
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setQName(qname);
    }
    
    public void setQTableName(String qTableName)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setQTableName(qTableName);
    }
    
    public void setQSchema(String qschema)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setQSchema(qschema);
    }
    
    public void setAddress(String address)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setAddress(address);
    }
    
    public void setDbLink(String dbLink)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setDbLink(dbLink);
    }
    
    public void setRule(String rule)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setRule(rule);
    }
    
    public void setTransformation(String transformation)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setTransformation(transformation);
    }
    
    /**
     * The string is passed through as is; SubscriberAttributes turns it into a boolean and ignores
     * blank values.
     */
    public void setIsCompatibleWith80(String isCompatibleWith80)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setIsCompatibleWith80(isCompatibleWith80);
    }
    
    public void setIsSecureQueueTable(boolean isSecure)
    {
        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();
        sa.setIsSecureQueueTable(isSecure);
    }

    public void validate(Hashtable errors)
    {
        if(s_log.isDebugEnabled())
            s_log.debug("Subscriber:validate:IN. Errors => "+errors);
        
        // The inherited checks run first. The entries added below use put, so a later error under
        // the same key replaces an earlier one.
        super.validate(errors);
        ResourceBundle rb = ResourceBundle.
            getBundle(SubscriberMsg.class.getName(), getLocale());

        SubscriberAttributes sa = (SubscriberAttributes)getCurrentAttributes();

        // A dbLocation of 1 means remote, and any other value takes the local branch below, but
        // the secure-user check runs only for exactly 0.
        int location = sa.getDbLocation();
        String subscriberName = sa.getSubscriberName();
        String address = sa.getAddress();

        boolean nameNull = false;
        boolean addressNull = false;
        boolean linkPresent = false;

        if(address == null || address.trim().length() == 0)
            addressNull = true;

        if(subscriberName == null || subscriberName.trim().length() == 0)
            nameNull = true;

        // At least one of name and address must be non-blank after trimming.
        if(nameNull == true && addressNull == true)
            errors.put("subscriberName",
                       rb.getString("ERR_NAME_AND_ADDRESS"));

        // StringTokenizer drops empty tokens, so "a.b" passes, while "a.b.c" (3 tokens) and "ab"
        // (1 token) fail, and "a..b" still yields 2 tokens and passes.
        if(address != null && !address.trim().equals(""))
        {
            StringTokenizer st = new StringTokenizer(address,".");
            if(st.countTokens() != 2)
            {
                errors.put("address",
                           rb.getString("ERR_ADDRESS_FORMAT"));
            }
        }
                                 
        // The link checked depends on location: the remote link for 1, the local link otherwise.
        if(location == 1) // remote database
        {
            String dbLink = sa.getDbLink();
            if(dbLink != null && !dbLink.trim().equals(""))
                linkPresent = true;
        }
        else // local database
        {
            String localDBLink = sa.getLocalDBLink();
            if(localDBLink != null && !localDBLink.trim().equals(""))
                linkPresent = true;
        }

        // Any link requires an address. This message never overwrites the format error, because
        // that check runs only when the address is non-blank.
        if(linkPresent == true && (address == null || address.trim().length() == 0))
            errors.put("address",
                       rb.getString("ERR_ADDRESS_NAME"));

        boolean isSecure = sa.isSecureQueueTable();

        String secureUser = null;

        EMConnection emConnection = null;

        String loginUser = null;

        // This applies only to a secure queue table on the local database. A user name is
        // required, and it must differ, ignoring case, from the user the current connection logged
        // in as; with no connection the second check is skipped.
        if(isSecure && location == 0) // local database
        {
            secureUser = sa.getUserName();

            if(secureUser == null || secureUser.trim().length() == 0)
                errors.put("userName",
                           rb.getString("ERR_SECURE_USER_NAME"));
            else
            {
                if(secureUser != null && !secureUser.trim().equals(""))
                {
                    emConnection = getEMConnection();

                    if(emConnection != null)
                    {
                        loginUser = emConnection.getUsername();

                        if(s_log.isDebugEnabled())
                            s_log.debug("$$$$$$ Checking for login User. LoginUser => "+
                                        loginUser +" secureUser: "+secureUser);

                        if(secureUser.equalsIgnoreCase(loginUser))
                        {
                            errors.put("userName",
                                       rb.getString("ERR_SECURE_USER_PRIVILEGE"));
                        }
                    }
                }
            }
        } 

        if(s_log.isDebugEnabled())
            s_log.debug("Subscriber:validate:OUT. Errors => "+errors);
    }
}
