package oracle.sysman.emo.dist.streams.subscriber;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.util.UIXDataSource;
import oracle.sysman.emo.util.UIXDataSourceComparatorLong;
import oracle.sysman.emo.util.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SubscribersList extends UIXDataSource
{

   // logging
   private static final Category s_log = Category.getInstance("emo.streams");
   
   // member data for queue name, queue table, and type
   private String		qName 				= null;
   private String		qTableName     		= null;
   private String		schema				= null;
   private String		qType				= null;
   private String		dbName				= null;
   private String		dbType				= null;
   private String		subscriberSearchName = null;
   private String		addressSearchName	= null;
   private String		dbLinkSearchName	= null;
   
   private boolean		searchConducted		= false;

   private Locale       locale          	= null;
   
   // boolean indicating if connected to oracle 80 or compatible
   private boolean isCompatibleWith80 = false;
   
   // Number of columns in the table
   private static final int NUM_COLS = 7;
   
   // index for the name column 
   public static final int SUBS_NAME_INDEX = 0; 
   
   // index for the address column
   public static final int SUBS_ADDR_INDEX = 1; 
   
   // index for the db link column 
   public static final int SUBS_DBLINK_INDEX = 2; 
   
   // index for the rule
   public static final int SUBS_RULE_INDEX = 3;
   
   // index for the transformation
   public static final int SUBS_TRANS_INDEX = 4;
   
   // index for the protocol
   public static final int SUBS_PROTOCOL_INDEX = 5;
   
   // index for secure user
   public static final int SUBS_SECURE_USER_INDEX = 6;

   // url for the subscriber page 
   public static final String baseURL = "/console/database/dist/streams/queueSubscriber";
   
   // hashtable for new subscribers
   private Hashtable newSubsHash 	= new Hashtable();  
   
   // hashtable for subscribers that came in with this data source
   private Hashtable origSubsHash 	= new Hashtable();
   
   // The column comparator types
   // Each column has one of the following types:
   //  0 -> String
   //  1 -> Long
   private static int [] m_colTypes   = {0,    // NAME
						 				 	   0,     // ADDRESS
						 				 	   0,     // DBLINK
						 				 	   0,     // RULE
						 				 	   0,     // TRANSFORMATION
						 				 	   1,     // PROTOCOL
						 				 	   0};    // SECURE_USER
	// resource classes
	static Class subscriberMsgClass = null;  
	static Class streamsMsgClass = null;      
   
   public SubscribersList(String qName, String qTableName, String schema, String qType, String dbName, String dbType, String Is80Compatible)
   {
   	  super(NUM_COLS);
   	  
   	  // Each page of the table shows 25 rows.
   	  setBlockSize( 25);
   	  
   	  // set the qname && qTableName && dbName && dbType
	  setQName(qName);
	  setQTableName(qTableName);
	  setSchema(schema);
	  setQType(qType);
	  setDbName(dbName);
	  setDbType(dbType);
	  
	  // try to get the Is80Compatible  information
	  if ((Is80Compatible != null) && (!Is80Compatible.trim().equals("")))
	  {
		  if (s_log.isDebugEnabled())
        	s_log.debug("SubscribersList:SubscribersList => is80Compatible: " + Is80Compatible);

		  if(Is80Compatible.equals("true"))
			  setIsCompatibleWith80(true);
		  else
			  setIsCompatibleWith80(false);
	  }
	   
      // Every column starts with sorting status 1 and a comparator matching its entry in
      // m_colTypes; only the protocol column compares as Long.
      for (int i=0; i < NUM_COLS; i++)
      {
    	 setColumnSortingStatus(i, 1);

         if (m_colTypes[i] == 1)
         {
            setComparator(i, new UIXDataSourceComparatorLong(i));
         }
         else
         {
            setComparator(i, new UIXDataSourceComparatorString(i));
         }
     }
      
     // The name column alone gets status 2, set after the loop so the loop does not overwrite it.
     setColumnSortingStatus(SUBS_NAME_INDEX, 2);
   }

   
   /**
    * Rebuilds both subscriber maps from the database; origSubsHash is keyed by name and holds the
    * row each loaded subscriber landed in, so a name seen twice keeps its last row.
    */
   public void populate(EMConnection conn) throws SQLException
   {  
   	  origSubsHash.clear(); 		
   	  newSubsHash.clear();
   	  
   	  reset();
      
      SubscriberSQLCommandUtil.getInstance(  ).populateSubscriberList(conn, this);
      
      // Set only after a successful load, so the empty-table text switches from the "no search"
      // message to the "no subscribers" message.
      searchConducted = true;
      
      // remember which are the subscribers that came as part of this data source
      for(int i = 0; i < getLength(); i++)
      {
      	  // Rows added with addARow have no name yet and are left out of the map.
      	  if(getDataAt(i, SUBS_NAME_INDEX) != null)
      	  {
      	  	  String name = (String)getDataAt(i, SUBS_NAME_INDEX);
      	  	  
      	  	  if(name != null)
      	  	  	origSubsHash.put(name, new Integer(i));
      	  }
      }
   }
   
   public Object getDataAt(int row, int col)
   {
   	 return super.getDataAt(row, col);
   }


   /**
    * UIXDataSource implementation: select value from current row.
    */
   public Object selectValue(RenderingContext arc, Object key) 
   {
      Object ret = null;

      // The key must not be null, or this call throws.
      if (key.equals("NAME"))
      {
      	 // Only the name is passed through prepForDisplay; the other columns are returned as
      	 // stored.
      	 ret=BeanUtils.prepForDisplay((String)getDataAt(m_rowIndex, SUBS_NAME_INDEX));
      }
      else if (key.equals("ADDRESS"))
      {
      	 ret=getDataAt(m_rowIndex, SUBS_ADDR_INDEX);
      }
      else if (key.equals("DBLINK"))
      {
      	 ret=getDataAt(m_rowIndex, SUBS_DBLINK_INDEX);
      }
      else if (key.equals("RULE"))
      {
       	 ret=getDataAt(m_rowIndex, SUBS_RULE_INDEX);
      }
      else if (key.equals("TRANSFORMATION"))
      {
       	 ret=getDataAt(m_rowIndex, SUBS_TRANS_INDEX);
      }
      else if (key.equals("Is80Compatible"))
      {
      	  if(isCompatibleWith80())
			ret= new Boolean("false");   // no
      	  else
      	  	ret = new Boolean("true");	// yes
      }
      else if (key.equals("DELETE_IMAGE"))
      {
      	 boolean disable = false;
      	 String name = (String)getDataAt(m_rowIndex, SUBS_NAME_INDEX);
      
      	 if(name == null || name.trim().equals(""))
      	 	disable = true;
      	 else
      	 {
      	 	// A name that is pending in this row has not been added to the database yet, so its
      	 	// delete icon is shown disabled.
      	 	Integer index = (Integer)newSubsHash.get(name);
      	 	
      	 	if(index != null)
      	 	{
      	 		if(index.intValue() == m_rowIndex)
      	 			disable = true;
      	 	}
      	 }
      	 
      	 if(disable == false)
      	 {      	 	
      	  	ret = "/em/images/deleteicon_enabled.gif";
      	 }
      	 else
		 {
       	 	ret = "/em/images/deleteicon_disabled.gif";
     	 }
      }
      else if (key.equals("DELETE_NP_SUBS_URL"))
      {
      	 // A null URL is returned for empty rows and for rows holding a pending name, so no delete
      	 // link is rendered for them.
      	 boolean disable = false;
      	 
      	 String name = (String)getDataAt(m_rowIndex, SUBS_NAME_INDEX);
      	 
      	 // if the row is not empty, check if this qlevelconsumer is a new one
      	 if(name == null || name.trim().equals(""))
      	 	disable = true;
      	 else
      	 {
      	 	Integer index = (Integer)newSubsHash.get(name);
      	 	
      	 	if(index != null)
      	 	{
      	 		if(index.intValue() == m_rowIndex)
      	 			disable = true;
  	 		}
      	 }
      	 
      	 if(disable == false)
      	 {
      	 	Hashtable myMap = new Hashtable();      
	        String url = baseURL;
	        
			myMap.put("oname", getDataAt(m_rowIndex, SUBS_NAME_INDEX) );            
        	myMap.put("event", "deleteNP");
	        
	        myMap.put("QNAME",        getQName());
	        myMap.put("QTABLENAME",   getQTableName());
	        myMap.put("QTYPE",        getQType());
	        myMap.put("QSCHEMA",      getSchema());
	        myMap.put("type",   	  getDbType());
	        myMap.put("target", 	  getDbName());
	        
	        myMap.put("otype",      	"SUBSCRIBER");      
    	    myMap.put("objectType", 	"SUBSCRIBER");         
    	    
    	    // The row index travels in the URL so the delete request can name the row to remove
    	    // along with the subscriber.
    	    myMap.put("rowIndex", Integer.toString(m_rowIndex));  
        
        	ret = URLUtil.getURL(url, myMap);
     	 }
      	 else
		 {
       	 	ret = null;
     	 }
      }
      else if (key.equals("IS_READ_ONLY"))
      {		
		 boolean is_read_only = false;      	  	
		 String name = (String)getDataAt(m_rowIndex, SUBS_NAME_INDEX);
		 
		 // if the row is not empty, check if this qlevelconsumer is a new one
		 if(name == null || name.trim().equals(""))
		 	is_read_only = true;
		 else
		 {
			Integer index = (Integer)newSubsHash.get(name);

			if(index != null)
			{
				if(index.intValue() == m_rowIndex)
					 is_read_only = true;
			}
		 }
      	  	
     	 if(is_read_only == false)
      	 {      	 	
      	  	ret = new Boolean("true");
      	 }
      	 else
		 {
       	 	ret = new Boolean("false");
     	 }      
      }
      else if(key.equals("blockTab"))
      {
 		 // The keys from here on describe the table as a whole rather than the current row.
 		 ret=super.getBlockSizeInteger();      	
   	  }
      else if(key.equals("numRows"))
      {
      	 ret=Integer.valueOf(getRowCount());
      }
      else if (key.equals("startIndex"))
      {
         ret = Integer.valueOf(getStartIndex());
      }
      else if(key.equals("selected"))
      {
		 ret=super.getSelected(m_rowIndex);
      }
      else if (key.equals("rowData"))
      {
         ret = getRowData();
      }
      else if(key.equals("subscriberSearchName"))
      {
      	ret = getSubscriberSearchName();
   	  }
      else if(key.equals("addressSearchName"))
      {
      	ret = getAddressSearchName();
   	  }
      else if(key.equals("dbLinkSearchName"))
      {
      	ret = getDbLinkSearchName();
   	  }
      else if(key.equals("tableAlternateText"))
      {
	    ret= getTableAlternateText();
   	  }
   

      return ret;
   }
   
   /**
    * Delete the subscriber with the specified name and row index
    */
   public void doDelete(EMConnection conn, String name, int rowIndex) throws SQLException
   {	      
      SubscriberSQLCommandUtil.getInstance(  ).deleteSubscriber(conn, this, name);
   	  // remove this subscriber from the hashtable
   	  origSubsHash.remove(name);
      // remove row
	  m_rows.remove(rowIndex);
   }   
   
   /**
    * Apply changes in the table.
    * @param: EMConnection
    * @returns: set of subscribers that had problems with a corresponding error
    */
   public Hashtable applyChanges(EMConnection conn) throws SQLException
   {
   	  Hashtable errors = new Hashtable();
   	  
   	  // first, delete all rows with empty names
   	  for(int i = getLength() - 1; i >= 0; i--)
   	  {
	   	  String name = (String)getDataAt(i, SUBS_NAME_INDEX);
	   	   	 
	   	  if(name == null || name.trim().equals(""))
	   	  	m_rows.remove(i);
   	  }
   	  
   	  // A row whose name is not in origSubsHash is treated as new and added; rows already loaded
   	  // are left as they are.
   	  for(int i = 0; i < getLength(); i++)
   	  {
	   	  String name = (String)getDataAt(i, SUBS_NAME_INDEX);
	   	  
	   	  Integer index = null;
	   	  
	   	  if(name !=  null)
	   	  	index = (Integer)origSubsHash.get(name);

	   	  if(s_log.isDebugEnabled())
        	s_log.debug("SubscribersList:applyChanges: index-> " + index + " subName: " + name);
	   	  	   	 
	   	  if(index == null && name != null)
	   	  {
	   	  	 try
	   	  	 {
	     	  	// A failure is recorded per name and the loop goes on, so one bad subscriber does
	     	  	// not stop the others from being added.
	     	  	SubscriberSQLCommandUtil.getInstance(  ).addSubscriber(conn, this, name);
	     	  	// add name to the original subscribers hash
	     	  	origSubsHash.put(name, new Integer(i));
	     	    // remove subscriber name from the newSubsHash hashtable
			   	newSubsHash.remove(name);
	     	  }
	     	  catch(SQLException e)
	     	  {
	     	  	errors.put(name, e.toString());
	     	  }
	   	  }
   	  }
   	  
   	  // Rows of pending names that failed are removed and replaced by an empty row, so the table
   	  // keeps the same number of rows.
   	  if( (errors != null) && (errors.size() != 0) )
   	  {
   	  	  if(s_log.isDebugEnabled())
           s_log.debug("&&&&& SubscribersList:applyChanges. There are errors -> " + errors.size());
   	  	   
   	  	  // drop the rows of the new subscribers that had errors
   	  	  Enumeration keys = errors.keys();
		  
		  while(keys.hasMoreElements() == true)
		  {
		  	 String name = (String)keys.nextElement();
		  	 
		  	 if(name != null)
		  	 {
	  	 	 	if(newSubsHash.containsKey(name) == true)
	  	 	 	{
	  	 	 		Integer index = (Integer)newSubsHash.get(name);
	  	 	 		for(int j = 0; j < getLength(); j++)
	  	 	 		{
	  	 	 			if(name.equals(getDataAt(j, SUBS_NAME_INDEX)))
	  	 	 			{
	  	 	 				index = new Integer(j);
	  	 	 				break;
	  	 	 			}
	  	 	 		}
				  	
				  	// remove new subscriber name from the newSubsHash hashtable
				  	newSubsHash.remove(name);
				  	
				  	// remove row and add a new one
				  	super.removeRow(index);			  	
				  	addARow();

				  	if(s_log.isDebugEnabled())
        	          s_log.debug("SubscribersList:applyChanges. name: " + name + " row: " + index);
		  	 	}
		  	 }			  	
		  }
   	  }
   	  
   	  // The table is reloaded only when every add succeeded; on failure it keeps what the user
   	  // entered, so the errors can be shown against it.
   	  if(errors.size() == 0) 
   	  {
   	    // do a refresh, so no stale data appears in the table
   	  	populate(conn);
   	  }
   
   	  return errors;      
   }
   
   /**
    * Returns the first row whose name, address, db link and protocol all match, with two nulls
    * counting as equal; -1 if no row matches.
    */
   public int getMatchRowIndex(String name, String address,  String dblink, int protocol)
   {
   	  for(int i = 0; i < getLength(); i++)
   	  {
   	  	 boolean flag = false;
   	  	 
   	  	 String nameValue = (String)getDataAt(i, SUBS_NAME_INDEX);
   	  	 String addrValue = (String)getDataAt(i, SUBS_ADDR_INDEX);
   	  	 String dblinkValue = (String)getDataAt(i, SUBS_DBLINK_INDEX);
   	  	 // The protocol column holds an Integer or null; a row with no protocol never matches.
   	  	 Integer protocolValue = (Integer)getDataAt(i, SUBS_PROTOCOL_INDEX);

		 // name
   	  	 if(nameValue != null)
   	  	 {
   	  	 	if(nameValue.equals(name) == true)
   	  	 		flag = true;
   	  	 }
   	  	 else // name == null
   	  	 {
   	  	 	if(name == null)
   	  	 		flag = true;
   	  	 }
   	  	 
   	  	 // address
   	  	 if(flag == true)
   	  	 {
   	  	 	flag = false;
   	  	 	if(addrValue != null)
   	  	 	{
   	  	 	 	if(addrValue.equals(address) == true)
   	  			flag = true;
   	  	 	}
   	  	 	else // addr == null
   	  	 	{
   	  	 	 	if(address == null)
   	  			flag = true;
   	  	 	}
   	  	 }
   	  	 
   	  	 // dblink
   	  	 if(flag == true)
   	  	 {
   	  	 	flag = false;
   	  	 	if(dblinkValue != null)
   	  	 	{
   	  	 	 	if(dblinkValue.equals(dblink) == true)
   	  			flag = true;
   	  	 	}
   	  	 	else // dblink == null
   	  	 	{
   	  	 	 	if(dblink == null)
   	  			flag = true;
   	  	 	}
   	  	 }
   	  	 
   	  	 // protocol
   	  	 if(flag == true)
   	  	 {
   	  	 	flag = false;
   	  	 	if(protocolValue != null && protocolValue.intValue() == protocol)
   	  			flag = true;
   	  	 }
   	  	   	 
   	  	 if(flag == true)
   	  	 {	
  	  		return i;
   	  	 }
   	  }
   	  
   	  return -1;
   }
     
   public void putDataAt(int row, int col, Object data)
   {
	  	setDataAt(row, col, data);
   }
   
   /**
    * New names always go to row origSubsHash.size() + newSubsHash.size(); with 3 loaded and 1
    * pending subscriber, the next name lands in row 4. A null value, or a name already pending,
    * leaves the table unchanged.
    */
   public void putNPDataAt(int row, int col, Object data)
   {
	  // use max index
	  int max_new_index = origSubsHash.size() + newSubsHash.size();
    
	  // add it to the list of new qlevelconsumers
	  if(newSubsHash != null)
	  {
	  	if(data != null)
	  	{
	  		// only add if none is there previously
	  		if(newSubsHash.containsKey(data) == false)
	  		{
		  		// The stored row index lets selectValue and applyChanges find the row that holds
		  		// this pending name.
		  		newSubsHash.put(data, new Integer(max_new_index));
			  	setDataAt(max_new_index, col, data);
	  		
		  		if(s_log.isDebugEnabled())
	        		s_log.debug("SubscribersList:putNPDataAt: Adding new entry: row: " + max_new_index + 
	        			" data: " + data.toString() + " newSubsHash: " +  newSubsHash);
			}
	  	}
	  }
   }
   
   /**
    * Adds a row to the model.
    */   
   public void addARow()
   {
	    addRows(1);
   }

   /**
    * Gets the queue name for the subscriber
    */
   public String getQName()
   {
       // The queue name, queue table name and schema getters return the display form; getQType,
       // getDbName and getDbType return the stored value.
       return BeanUtils.prepForDisplay(qName);
   }

   /**
    * Sets the queue name for the subscriber
    */
   public void setQName(String qName)
   {
       this.qName = qName;
   }
   
   /**
    * Gets the queue table name for the subscribers
    */
   public String getQTableName()
   {
       return BeanUtils.prepForDisplay(qTableName);
   }

   /**
    * Sets the queue table name for the subscribers
    */
   public void setQTableName(String qTableName)
   {
       this.qTableName = qTableName;
   }  
 
   /**
    * Gets the schema
    */
   public String getSchema()
   {
       return BeanUtils.prepForDisplay(schema);
   }

   /**
    * Sets the schema
    */
   public void setSchema(String schema)
   {
       this.schema = schema;
   }    
 
    /**
    * Gets the queue type
    */
   public String getQType()
   {
       return qType;
   }

   /**
    * Sets the queue type
    */
   public void setQType(String qType)
   {
       this.qType = qType;
   }    
  
  
    /**
	* Gets the db name for the subscribers
	*/
	public String getDbName()
	{
	   return dbName;
	}
	
	 /**
	* Sets the db name for the subscribers
    */
	public void setDbName(String dbName)
	{
	   this.dbName = dbName;
	}    
  
	 /**
	* Gets the db type for the subscribers
	*/
	public String getDbType()
	{
	  return dbType;
	}
	
	 /**
	 * Sets the db type for the subscribers
	 */
	 public void setDbType(String dbType)
	 {
	   this.dbType = dbType;
	 } 

    /**
     * Get the Subscribers header.
     */
   public String getHeader(Locale loc) 
	
   {
     // store locale -- used in getTableAlternateText 
	 locale = loc; 
	 // The class object is loaded once and cached in the static field; later calls reuse it.
	 ResourceBundle res = 
             ResourceBundle.getBundle((subscriberMsgClass == null ? 
			 (subscriberMsgClass = classForName("oracle.sysman.db.rsc.streams.SubscriberMsg")) : subscriberMsgClass).getName(),loc);
		   
     return getQName() + ": " + res.getString("SUBSCRIBERS"); 
   
  }      
    
  /**
   * Returns a flag indicating if we are connected to a 8.0 or compatible
   */
  public boolean isCompatibleWith80()
  {
 	 return isCompatibleWith80;
  }
    
  /**
   * Sets a flag indicating if we are connected to a 8.0 or compatible
   */
  public void setIsCompatibleWith80(boolean isCompatibleWith80)
  {
 	 this.isCompatibleWith80 = isCompatibleWith80; 
  }  
  
  /**
    * Sets the startIndex for the model to the first entry of the last page, according
    * to the value of the blocktab
    */
   public void setNewStartIndex()
   {
  	   	int startIndex = 1;
  	   
  	   	// count how many objects are there
  	   	int numRows = getRowCount();
  	   	
  	   	// get block size
  	   	int blockSize = getBlockSize();
  	   	
  	   	// get number of blocks of blockSize
  	   	int numBlocks = numRows/blockSize;
  	   	
  	   	startIndex = (numBlocks * blockSize) + 1;
  	   	
  	   	// Without this step a row count that is an exact multiple would point past the last row.
  	   	if(numRows % blockSize == 0)
  	   		startIndex = startIndex - blockSize;
  	   	
  	   	// set the starting row of that last page
  	   	
  	   	if(s_log.isDebugEnabled())
     		s_log.debug("SubscribersList:setNewStartInde. startIndex: " + startIndex);
     			
	    setStartIndex(startIndex);   	   	   	
   }
     
   /**
    *  Checks for non-committed changes; returns true if there are no new subscribers
    */
  
   public boolean checkForUserChanges()
   {  	  
   	return newSubsHash.isEmpty();
   }
   
   
  
    /**
	* Gets the subscriber search name
	*/
  public String getSubscriberSearchName()
  {
  	  return this.subscriberSearchName;
  }
  
  /**
    * Sets the subscriber search name
    */
  public void setSubscriberSearchName(String subscriberSearchName)
  {
  	  this.subscriberSearchName = subscriberSearchName;
  }

  
  
    /**
	* Gets the address search name
	*/
  public String getAddressSearchName()
  {
  	  return this.addressSearchName;
  }
  
  /**
    * Sets the address search name
    */
  public void setAddressSearchName(String addressSearchName)
  {
  	  this.addressSearchName = addressSearchName;
  }  

  
    /**
	* Gets the db link search name
	*/
  public String getDbLinkSearchName()
  {
  	  return this.dbLinkSearchName;
  }
  
  /**
    * Sets the db link search name
    */
  public void setDbLinkSearchName(String dbLinkSearchName)
  {
  	  this.dbLinkSearchName = dbLinkSearchName;
  }
  
  
   /**
     * Resets the table.
     */
    public void reset ()
    {
        super.reset();

    }
    
    /**
     * Chooses the empty-table message: one before any populate call, another when a load ran and
     * found nothing.
     */
    private String getTableAlternateText()
	{
		String altText = null;

		if(searchConducted == false)
		{
			ResourceBundle res = ResourceBundle.getBundle((streamsMsgClass == null ? 
					(streamsMsgClass = classForName("oracle.sysman.db.rsc.streams.StreamsMsg")) : streamsMsgClass).getName(), locale);

			altText = res.getString("NO_SEARCH_DONE");
		}
		else
		{
			ResourceBundle res = ResourceBundle.getBundle((subscriberMsgClass == null ? 
					(subscriberMsgClass = classForName("oracle.sysman.db.rsc.streams.SubscriberMsg")) : subscriberMsgClass).getName(), locale);

			altText = res.getString("NO_SUBSCRIBERS_FOUND");
		}

		return altText;

	}


     /**
		* Used to obtain the class objects
		*/
	static Class classForName(String cls)
	{
		try
		{
			return Class.forName(cls);
		}
		catch(ClassNotFoundException _ex)
		{
			throw new NoClassDefFoundError(_ex.getMessage());
		}
	}
     
}
