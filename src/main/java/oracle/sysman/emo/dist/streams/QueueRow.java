/*
 * Holds the values of one queue as plain mutable properties: each setter stores its argument
 * unchanged and each getter returns it, with no validation, copying or derived values, so callers
 * fill a row field by field and read it back later.
 */
package oracle.sysman.emo.dist.streams;

/**
 * 
 * Page Name                    :           QueueRow.java
 * Purpose                      :           This class creates the bean object to store each row retrieved from rs.
 *
 */

public class QueueRow 
{
	 /**
	  * Name fields stay null until their setters run, so readers must handle null for a row that
	  * was only partly filled.
	  */
	 private String queueName       = null;
	 private String queueTable      = null;
	 private String schema          = null;
     /**
      * Integer fields start at 0, so a getter returning 0 cannot tell an unset field from a stored
      * zero; the codes are kept as raw ints and their meaning is left to the callers.
      */
     private int propagationErrors  = 0;
     private int messageType        = 0;
     private int queueType          = 0;
     private int enqueueEnabled     = 0;
     private int dequeueEnabled     = 0;
     private String description    = null;
     /**
      * Flags start false and, like the integer fields, change only through their setters.
      */
     private boolean allowSubscribers = false;
     private boolean isCompatibleWith80 = false;
     private boolean isSecureQueueTable = false;
     
     
     //Setter methods here
      public void setQueueName (String queueName)
	  {
	 	  this.queueName = queueName;
	  }  
      
      public void setQueueTable (String queueTable)
	  {
	 	  this.queueTable = queueTable;
	  }
      
      public void setSchema (String schema)
	  {
	 	  this.schema = schema;
	  }
	 
	  public void setMessageType (int messageType)
	  {
	 	  this.messageType = messageType;
	  }
	 
	  public void setQueueType (int queueType)
	  {
	 	  this.queueType = queueType;
	  }
	 
	  public void setEnqueueEnabled (int enqueueEnabled)
	  {
	 	  this.enqueueEnabled = enqueueEnabled ;    	
	  }
	 
	  public void setDequeueEnabled(int dequeueEnabled)
	  {
	 	  this.dequeueEnabled = dequeueEnabled;
	  }
	  
	  public void setPropagationErrors (int propagationErrors)
	  {
	 	  this.propagationErrors = propagationErrors;
	  }
	  
	  public void setDescription (String description)
	  {
	 	  this.description = description;
	  }

	  //Getter Methods Here
	  public String getQueueName ( )
	  {
	 	  return queueName;
	  }  
      
	  public String getQueueTable()
	  {
	 	  return queueTable;
	  }
      
	  public String getSchema( )
	  {
	 	  return schema;
	  }
	 
	  public int getMessageType()
	  {
	 	  return messageType;
	  }
	 
	  public int getQueueType( )
	  {
	 	  return queueType;
	  }
	 
	  public int getEnqueueEnabled()
	  {
	 	  return enqueueEnabled;    	
	  }
	 
	  public int getDequeueEnabled( )
	  {
	 	  return dequeueEnabled;
	  }
	  
	  public int getPropagationErrors( )
	  {
	 	  return propagationErrors;
	  }
	  
	  public String getDescription( )
	  {
	 	  return description;

	  }
     /**
	  * @return Returns the allowSubscribers.
	  */
	 public boolean getAllowSubscribers()
	 {
	 	// Read with a get-prefixed getter, unlike the two flags below, whose getters use the is
	 	// prefix and whose setters use the setIs prefix.
	 	return allowSubscribers;
	 }
	 /**
	  * @param allowSubscribers The allowSubscribers to set.
	  */
	 public void setAllowSubscribers(boolean allowSubscribers)
	 {
	 	this.allowSubscribers = allowSubscribers;
	 }
    
    /**
     * Returns isCompatibleWith80
     * 
     * @return boolean
     */
    public boolean isCompatibleWith80() 
    {
        // Returns the stored flag as is; it stays false unless setIsCompatibleWith80 was called
        // with true.
        return isCompatibleWith80;
    }
    /**
     * Sets the isCompatibleWith80
     * @param isCompatibleWith80 The isCompatibleWith80 to set
     */
    public void setIsCompatibleWith80(boolean isCompatibleWith80) 
    {
        this.isCompatibleWith80 = isCompatibleWith80;
    }

    /**
     * Returns the isSecureQueueTable
     * @return boolean
     */
    public boolean isSecureQueueTable() 
    {
        return isSecureQueueTable;
    }

    /**
     * Sets the isSecureQueueTable
     * @param isSecureQueueTable The isSecureQueueTable to set
     */
    public void setIsSecureQueueTable (boolean isSecureQueueTable) 
    {
        this.isSecureQueueTable = isSecureQueueTable;
    }

}
