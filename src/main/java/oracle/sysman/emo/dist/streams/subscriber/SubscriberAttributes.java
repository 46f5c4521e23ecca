/*
 * Holds the editable fields of a queue subscriber as a plain bean, used by Subscriber for its
 * current and original attributes. The subscriber name is stored through BeanUtils.prepForSQL and
 * read back through BeanUtils.prepForDisplay, so the two name setters and two name getters share
 * the one inherited name field. Local versus remote is expressed twice: isLocalDB and isRemoteDB
 * derive it from whether dbLink is blank, while dbLocation is a separate int set by callers.
 * equals compares only name, address, link, rule, transformation and location.
 */
package oracle.sysman.emo.dist.streams.subscriber;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

/**
 * Attributes of a queue subscriber
 */

public class SubscriberAttributes extends Attributes 
{
    private static final 
    Category s_log = Category.getInstance( "emo.streams" );

    private String address          = null;
    private String dbLink           = null;
    private String rule             = null;
    private String transformation   = null;
    private boolean isCompatibleWith80 = false;
    private String qName            = null;
    private String qTableName       = null;
    private String qSchema          = null;

    /**
     * Holds 0 for local and 1 for remote, the values that the two constants below name and that
     * Subscriber.validate tests; nothing in this class keeps it in step with dbLink.
     */
    private int dbLocation          = 0;
    private static final int LOCAL_DB = 0;
    private static final int REMOTE_DB = 1;

    /**
     * userName and localDBLink are read by Subscriber.validate for the secure-queue and local-link
     * checks; isSecureQueueTable starts false.
     */
    private String userName = null;
    private String localDBLink = null;
    private boolean isSecureQueueTable = false;

    /**
     * return address
     * @return    String 
     */
    public String getAddress() 
    {
        return address;
    }

    /**
     * Sets address
     * @param paddress 
     */
    public void setAddress(String paddress) 
    {
        address = paddress;
    }
    /**
     * return dbLink
     * @return    String 
     */
    public String getDbLink() 
    {
        return dbLink;
    }

    /**
     * Sets dbLink
     * @param pdbLink Database link
     */
    public void setDbLink(String pdbLink) 
    {
        dbLink = pdbLink;
    }
    /**
     * return rule
     * @return    String 
     */
    public String getRule() 
    {
        return rule;
    }

    /**
     * Sets rule
     * @param prule Rule associated with the consumer
     */
    public void setRule(String prule) 
    {
        rule = prule;
    }
    /**
     * return transformation
     * @return    String 
     */
    public String getTransformation() 
    {
        return transformation;
    }

    /**
     * Sets transformation
     * @param    ptransformation 
     */
    public void setTransformation(String ptransformation) 
    {
        transformation = ptransformation;
    }

    /**
     * Sets if the subscriber is compatible with 8.0
     * @param value
     */
    public void setIsCompatibleWith80(String value) 
    {
        if(s_log.isDebugEnabled())
            s_log.debug("SubscriberAttributes.setIsCompatibleWith80 IN: "+value);
        // A null or blank value leaves the flag unchanged. Any other value sets it, true only for
        // exactly "true", so "TRUE" or " true " set it to false.
        if(value != null && !value.trim().equals(""))
        {
            if(value.equals("true"))
                isCompatibleWith80 = true;
            else
                isCompatibleWith80 = false;
        }
        if(s_log.isDebugEnabled())
            s_log.debug("SubscriberAttributes.setIsCompatibleWith80 OUT: "+isCompatibleWith80);
    }

    /**     
     * Returns if the subscriber is compatible with 8.0
     */
    public boolean isCompatibleWith80() 
    {
        return isCompatibleWith80;
    }

    //name sets the subscriberName in SQL format
    /**
     * Sets name
     * @param pname 
     */
    public void setName(String pname) 
    {
        // setName and setSubscriberName both write the same field, just as getName and
        // getSubscriberName both read it.
        name = BeanUtils.prepForSQL(pname);
    }

    //name returns the subscriberName in display format
    /**
     * return name
     * @return    String 
     */
    public String getName() 
    {
        return BeanUtils.prepForDisplay(name);
    }

    /**
         * sets the subscriber name in SQL format
     * @param pname 
     */
    public void setSubscriberName(String pname) 
    {
        name = BeanUtils.prepForSQL(pname);
    }

    //returns subscriberName in display format
    /**
         * return name
     * @return    String 
     */
    public String getSubscriberName() 
    {
        return BeanUtils.prepForDisplay(name);
    }

    /**
     * Returns if this database is the local database 
     * @return    boolean 
     */
    public boolean isLocalDB() 
    {
                // Reports local exactly when dbLink is null or only whitespace, so isRemoteDB
                // always returns the opposite; neither method looks at dbLocation.
                String link = getDbLink();

                if(s_log.isDebugEnabled())
            s_log.debug("SubscriberAttributes.isLocalDB In "+link);

        if(link == null || link.trim().equals(""))
            return true;
        else
            return false;
    }

        /**
     * Returns if this database is a remote database or not 
     * @return    boolean 
     */
    public boolean isRemoteDB() 
    {
                String link = getDbLink();

                if(s_log.isDebugEnabled())
                        s_log.debug("SubscriberAttributes.isRemoteDB In "+link);

        if(link == null || link.trim().equals(""))
            return false;
        else
            return true;
    }

        public int getDbLocation()
        {
        if(s_log.isDebugEnabled())
            s_log.debug("Inside getDbLocation");
        return dbLocation;
    }
        public void setDbLocation(int pdbLocation)
        {
        dbLocation = pdbLocation;
    }

     public boolean equals(Object obj)
     {
         if ( s_log.isDebugEnabled() )
             s_log.debug(" SubscriberAttributes():equals(): START "     );
	     // A null or differently typed argument returns false. Each field pair counts as equal
	     // when both are null or equals holds, and the name is compared in display form through
	     // getName. qName, qTableName, qSchema, userName, localDBLink, isSecureQueueTable and
	     // isCompatibleWith80 are not compared, so two instances that differ only in these are
	     // equal.
	     if ( obj instanceof SubscriberAttributes )
	     {
		     // Do deep comparison
		     SubscriberAttributes oAttrs = (SubscriberAttributes)obj;

		     // For example, a null name here and "X" in the other returns false at once, while two
		     // null names fall through to the address check.
		     if ( getName() == null )
		     {
		         if( oAttrs.getName() != null )
		             return false;                         
             }
		     else if( !getName().equals( oAttrs.getName() ) )
		         return false;
             
             if ( getAddress() == null )
		     {
		         if( oAttrs.getAddress() != null )
		             return false;                         
             }
		     else if( !getAddress().equals( oAttrs.getAddress() ) )
		         return false;

             if ( getDbLink() == null )
		     {
		         if( oAttrs.getDbLink() != null )
		             return false;                         
             }
		     else if( !getDbLink().equals( oAttrs.getDbLink() ) )
		         return false;
             
             if ( getRule() == null )
			 {
				 if( oAttrs.getRule() != null )
					 return false;                         
			 } else {
				 if( !getRule().equals( oAttrs.getRule() ) )
					 return false;    
			 }

			 if ( getTransformation() == null )
			 {
				 if( oAttrs.getTransformation() != null )
					 return false;                         
			 } else {
				 if( !getTransformation().equals( oAttrs.getTransformation() ) )
			         return false;    
			 }
			 
			 // dbLocation is compared by value as an int; reaching the end means every checked
			 // field matched.
			 if( this.getDbLocation() != oAttrs.getDbLocation())
                return false;
		 
	     }
	     else // an object of another type is never equal
	         return false;

         if ( s_log.isDebugEnabled() )
             s_log.debug(" SubscriberAttributes: equals() returning true ");
         return true;
     }

    /**
     * Queue name, queue table and queue schema are passed in through Subscriber's setters and play
     * no part in equals.
     */
    public String getQName() 
    {
        return qName;
    }
    
    public void setQName(String pqName) 
    {
        qName = pqName;
    }
    
    public String getQTableName() 
    {
        return qTableName;
    }
    
    public void setQTableName(String pqTableName) 
    {
        qTableName = pqTableName;
    }
    
    public String getQSchema() 
    {
        return qSchema;
    }
    
    public void setQSchema(String pqSchema) 
    {
        qSchema = pqSchema;
    }
    
    public String getUserName() 
    {
        return userName;
    }

    public void setUserName(String puserName)
    {
        userName = puserName;
    }

    public String getLocalDBLink() 
    {
        return localDBLink;
    }

    public void setLocalDBLink(String plocalDBLink)
    {
        localDBLink = plocalDBLink;
    }

    public boolean isSecureQueueTable() 
    {
        return isSecureQueueTable;
    }

    public void setIsSecureQueueTable(boolean pisSecureQueueTable)
    {
        isSecureQueueTable = pisSecureQueueTable;
    }

}
