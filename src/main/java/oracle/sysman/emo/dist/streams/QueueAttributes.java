package oracle.sysman.emo.dist.streams;

import java.util.StringTokenizer;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emo.adm.schema.SchemaAttributes;

import org.apache.log4j.Category;

/**
 *	A container for staging queue attributes  
 *	 
 *
 */
public class QueueAttributes extends SchemaAttributes
{
    private static final Category s_log = Category.getInstance("emo.streams");
	/**
	 *	Name of queue table used by the staging queue
	 */
	private String queueTableName=null;
	/**
	 *	Type of queue
	 */
	private int queueType=0;
	
    /**
     *  Type of queue to create
    */
    private int queueTypeForCreate=3;
    
    /**
     *  Description of queue
    */
    private String description=null;
        
    /**
     *  Payload for queue table
    */
    private String payload=null;

    /**
     *  User for queue table
     */
    private String queueUser = null;

    /**
     * Enabled for enqueues
     */
    private boolean enqueueEnabled = true;

    /**
     *   Enabled for dequeues
     */
   private boolean dequeueEnabled = true;

    /**
     *  Number of times a message will be retried if propagation to a remote
     *  site fails
     */
    private int maxRetries = 5;
    
    /**
     *  Number of seconds to wait before retrying propagation
    */
    private int retryDelay = 0;
    
    /**
     * Number of seconds to retain messages after they are consumed 
     */
    private int retentionTime = 0;
    
    /**
     *  Payload type for queue table 
     */
    private int payloadType = 0;
    
    /**
     *  To setup the multiple consumers flag
     *  
     */
    private boolean multiSubsAllowed=true;
    
    /**
     *  This type represents a queue for standard OEM advanced queueing messages.
     */
    public static final int NORMAL_QUEUE = 0;

    /**
     *  This type represents a non persistent (in memory) queue for standard OEM
     *  advanced queueing messages.
     */
    public static final int NON_PERSISTENT_QUEUE = 1;

    /**
     *  This type represents an exception queue for standard OEM
     *  advanced queueing messages.
     */
    public static final int EXCEPTION_QUEUE = 2;

    /**
     *  This type represents a queue that will be of ANYDATA type payload.
     */
    public static final int NORMAL_ANYDATA_QUEUE=3;
    
    /**
     *  This type represents a queue that will be for tables that are
     *  created following the standard format.
     */
    public static final int NORMAL_FIXED_QUEUE=4;

	/**
	 * Adds no state of its own; the field defaults above are the starting values, for example
	 * three for the create type, which is NORMAL_ANYDATA_QUEUE, and five retries.
	 */
	public QueueAttributes() 
    {
	    super();
	}

	/**
	 * Writes the same inherited name field as setQueueName. The value is stored in its prepForSQL
	 * form, and getters hand it back through prepForDisplay.
	 */
	public void setName(String name)
    {
	    name = BeanUtils.prepForSQL(name);
		this.name=name;
	}

    public void setQueueName(String name)
    {
        name = BeanUtils.prepForSQL(name);
        this.name=name;
    }
	/**
	 * Stored in prepForSQL form. Both getQueueTableName and getQueueTableNameForEdit return it
	 * through prepForDisplay.
	 */
	public void setQueueTableName(String name)
    {
	    name = BeanUtils.prepForSQL(name);
		this.queueTableName=name;
	}

   /**
    * Converts with prepForSQL before passing to the superclass, so the stored schema always goes
    * through the same conversion as the name and table.
    */
   public void setSchemaName(String name)
    {
        name = BeanUtils.prepForSQL(name);
        super.setSchemaName(name);
    }

    /**
     *  Allows setting of the schema and the queue table name with one call.
     *  @param fullName schemaName.queueTableName, or just queueTableName
    */
    public void setFullQueueTableName(String fullName)
    {
        StringTokenizer st=null;
        String tempName=null;

        // Both parts are reset first, so a blank input or one with a single token does not keep a
        // schema or table from an earlier call.
        setSchemaName(null);
        setQueueTableName(null);

        if(fullName==null || fullName.trim().equals(""))
            return;

        // Only exactly two tokens are split into schema and table. Any other count takes the first
        // token as the table name. For example, "HR.Q_TAB" gives schema HR and table Q_TAB, while
        // "Q_TAB" gives only the table. The input must hold at least one non-dot token.
        st =new StringTokenizer(fullName,".");
        if(st.countTokens()==2)
        {
            tempName=st.nextToken();
            setSchemaName(tempName);
        }
        tempName=st.nextToken();
        setQueueTableName(tempName);
    }

    /**
    *   Set the description of queue
    */
    public void setDescription(String description)
    {
        this.description=description;
    }

    /**
    * Set the queue type (Normal, Non-Persistent, Exception).
    */
    public void setQueueType(int type)
    {
        queueType = type;
    }

    /**
    * Set the type of queue to create(Normal, Non-Persistent, Exception).
    */
   public void setQueueTypeForCreate(int type)
   {
       queueTypeForCreate = type;
   }

    /**
    *  Set the payload for queue table
    */
    public void setPayload(String payload)
    {
        this.payload=payload;
    }

    /**
    *   Set if enqueues are enabled
    */
    public void setEnqueueEnabled(boolean enabled)
    {
        enqueueEnabled=enabled;
    }

    /**
     *   Set if dequeues are enabled
    */
    public void setDequeueEnabled(boolean enabled)
    {
        dequeueEnabled=enabled;
    }

    /**
     * Set the maximum number of tries for this queue
     */
     public void setMaxRetries(int retries)
     {
        maxRetries = retries;
     }

    /**
     *  Set the user of queue
    */
    public void setQueueUser(String user)
    {
	    user = BeanUtils.prepForSQL(user);
        this.queueUser=user;
    }

    /**
     *  Set how long to delay before retrying a propagation
     */
     public void setRetryDelay(int delay)
     {
        retryDelay = delay;
     }

    /**
     * Set how long to retain messages after they are consumed
     */
     public void setRetentionTime(int time)
     {
        retentionTime = time;
     }
    
    /**
     * Set whether or not the table supports multiple consumers
     */
     public void setMultiSubsAllowed(boolean msb)
     {
        multiSubsAllowed=msb;
     }

    public String getName()
    {
        return BeanUtils.prepForDisplay(name);
    }

    public String getQueueName()
    {
        return BeanUtils.prepForDisplay(name);
    }

	public String getQueueTableName()
    {
		return BeanUtils.prepForDisplay(queueTableName);
	}

    public String getSchemaName()
    {
        return BeanUtils.prepForDisplay(super.getSchemaName());
    }

    /** 
     * This returns the full qualified name of the queue table.
     * @return fullName schemaName.queueTableName
     * The method returns null if the tableName is null or "". 
     * It returns then queueTableName if the schemaName is null or "".
    */
    public String getFullQueueTableName()
    {
        // Built from the display forms of schema and table, not from the stored SQL forms.
        String schemaName=getSchemaName();
        String queueTableName=getQueueTableName();
        String retStr=null;

        // A blank table name yields null even when a schema is set. A blank schema yields the
        // table alone. Otherwise "HR" and "Q1" give "HR.Q1".
        if(queueTableName==null || queueTableName.trim().equals(""))
            return retStr;
        if(schemaName==null || schemaName.trim().equals(""))
            return queueTableName;

        retStr=new StringBuffer().append(schemaName)
                .append(".")
                .append(queueTableName)
                .toString();

        return retStr;
    }

    /**
     * Returns the displayable form of the queue table name. This returns 
     * queueTableName w/o the owner attached.
     * @return String tableName
     */
    public String getQueueTableNameForEdit()
    {
       return BeanUtils.prepForDisplay(queueTableName);
    }

    public String getDescription()
    {
        return description;
    }

    public String getQueueUser()
    {
        return BeanUtils.prepForDisplay(queueUser);
    }

    /**
    * Get the queue type (Normal, Non-Persistent, Exception).
    */
    public int getQueueType()
    {
        return queueType;
    }
    
    /**
    * Get the type of queue to create(Normal, Non-Persistent, Exception).
    */
   public int getQueueTypeForCreate()
   {
       return queueTypeForCreate;
   }
    /**
     * This method returns the string format of queueTypeForCreate
    */
    public String getQueueTypeForCreateToString()
    {
        // Decimal text of the create type, for example "3" for the default NORMAL_ANYDATA_QUEUE.
        return Integer.toString(getQueueTypeForCreate());
    }

    /**
    * Get the queue type (Normal, Non-Persistent, Exception).
    */
    public int getQueueTypeForEdit()
    {
        // Reads queueType, not queueTypeForCreate.
        return queueType;
    }
    public String getPayload()
    {
        return payload;
    }

    public boolean isEnqueueEnabled()
    {
        return enqueueEnabled;
    }
	public boolean isEnqueueEnabledForEdit()
    {
		return enqueueEnabled;
	}

    public boolean isDequeueEnabled()
    {
        return dequeueEnabled;
    }
	public boolean isDequeueEnabledForEdit()
    {
		return dequeueEnabled;
	}
    public int getMaxRetries()
    {
        return maxRetries;
    }

     /**
      * Get retry delay
      */
     public int getRetryDelay()
     {
        return retryDelay;
     }

     /**
     * Get retentionTime
     */
     public int getRetentionTime()
     {
        return retentionTime;
     }

     public boolean isMultiSubsAllowed()
     {
         return multiSubsAllowed;
     }

    /**
     * Copies nothing itself and relies on the superclass clone for every field of this class.
     */
    public Object clone()
    {
        if(s_log.isDebugEnabled())
            s_log.debug("QueueAttributes.clone() :IN ");
        
        QueueAttributes qA =null;
        
        qA = (QueueAttributes)super.clone();

        return qA;
    }

	/**
	 *	This methods returns true if the all the fields of this object are equal to 
	 *	the fields of the Object passed, if it is a QueueAttributes.
	 *	@param o  Object
	 *	@returns boolean
	*/
	
	public boolean equals(Object o)
	{
	    QueueAttributes qA;	
	    boolean bResult =true;
	    if (o instanceof QueueAttributes)
        {
            qA = (QueueAttributes)o;
            // Name, schema and table are compared in their display forms.
            if (getName() ==null) 
            {
              if (qA.getName()!=null) return false;                    
            } else if (!getName().equals(qA.getName())) {
               return false;
            }         
            
            if (getSchemaName() ==null) 
            {
                if (qA.getSchemaName()!=null) return false;                    
            } else if (!getSchemaName().equals(qA.getSchemaName())) {
                return false;	
            }
            if (getQueueTableName() ==null) 
            {
                if (qA.getQueueTableName()!=null) return false;                    
            } else if (!getQueueTableName().equals(qA.getQueueTableName())) 
            {
                return false;	
            }
            
            // A null description and a blank one count as equal. Non-blank descriptions must match
            // exactly, with no trimming.
            if(getDescription()==null || getDescription().trim().equals(""))
            {
                if(qA.getDescription()==null || qA.getDescription().trim().equals(""))
                    bResult=true;
                else
                    return false;
            }else if(!getDescription().equals(qA.getDescription()))
                return false;
            
            if (getQueueType() != qA.getQueueType())
                return false;    
            
            if (getPayload() ==null) 
            {
                if (qA.getPayload()!=null) return false;                    
            } else if (!getPayload().equals(qA.getPayload())) 
            {
                return false;	
            }
            
            if (isEnqueueEnabled() != qA.isEnqueueEnabled())
                return false;
            if (isDequeueEnabled() != qA.isDequeueEnabled())
                return false;
            if (getMaxRetries() != qA.getMaxRetries())
                return false;
            if (getRetryDelay() != qA.getRetryDelay())
                return false;
            // queueTypeForCreate, queueUser, payloadType and multiSubsAllowed are not part of the
            // comparison.
            if (getRetentionTime() != qA.getRetentionTime())
                return false;
        }
        else
        {
            return false;
        }
        return bResult;
	}

}
