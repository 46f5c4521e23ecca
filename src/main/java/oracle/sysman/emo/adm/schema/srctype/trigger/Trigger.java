package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.SchemaObjectDataSource;
import oracle.sysman.emo.adm.schema.SchemaObjectUIDataSource;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObjectError;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
  *  Trigger is used to keep track of data and methods that need 
  *  to be shared by various objects of classes related to triggers.
  * 
  */
public class Trigger extends SchemaObject
{
  private TriggerSQLGenerator    m_TriggerSQLGenerator = null;
  private String                 m_header              = "";

  private String                 m_eventType           = "";
  public static String           TEXT_KEY              = "textKey";
  public static String           VALUE_KEY             = "valueKey";

  /** Table Object Type */
  public static String           TABLE                 = "TABLE";
  /** View Object Type */
  public static String           VIEW                  = "VIEW";
  /** Schema Object Type */
  public static String           SCHEMA                = "SCHEMA";
  /** Database Object Type */
  public static String           DATABASE              = "DATABASE";

  /** fire trigger before */
  public static final short      BEFORE_TRIGGER        = 0;
  /** fire trigger after */
  public static final short      AFTER_TRIGGER         = 1;
  /** instead of trigger */
  public static final short      INSTEADOF_TRIGGER     = 2;

  private boolean                m_showErrors;

  private String                 m_currentEvent        = ""; 
  private String                 m_currentPage         = "";
  public ResourceBundle          m_rb                  = null;
  public ResourceBundle          m_dbRb                = null;

  private FireTriggerOnUpdColumnDataSource    m_fireTriggerOnUpdColumnDS        = null;
  private FireTriggerOnUpdColumnUIDataSource  m_fireTriggerOnColUIDS            = null;
  private FireTriggerEventDataSource          m_fireTriggerEventDS              = null;
  private FireTriggerEventUIDataSource        m_fireTriggerEventUIDS            = null;
  private SchemaObjectDataSource              m_schemaObjectDS                  = null;
  private SchemaObjectUIDataSource            m_schemaObjectUIDS                = null;

  private TriggerAttributes      m_tableEventStates    = null;
  private TriggerAttributes      m_viewEventStates     = null;
  private TriggerAttributes      m_schemaEventStates     = null;
  private TriggerAttributes      m_databaseEventStates = null;

  // -------------------------------------------------------------------------
  // Constructor
  // -------------------------------------------------------------------------
  public Trigger()
  {
    super();

    //set current attributes to a new TriggerAttributes object
    setCurrentAttributes(new TriggerAttributes());

    //set original attributes to a new TriggerAttributes object
    setOriginalAttributes( new TriggerAttributes());

  }
    // -------------------------------------------------------------------------  
    
    public EMObjectSQLGenerator getSQLGenerator()
    {
      // The generator instance is fetched on first use and then reused by this object.
      if (m_TriggerSQLGenerator == null)
       {
        m_TriggerSQLGenerator = TriggerSQLGenerator.getInstance();
       }

    // return sql generator
    return m_TriggerSQLGenerator;
  } // end getSQLGenerator()    

    // -------------------------------------------------------------------------
    public EMObjectInitializer getInitializer()
    {
      // 0 selects initialization from the database
      if (getInitializationType() == 	0)
      {
	// return database trigger initializer
	return DBTriggerInitializer.getInstance();
      }
      else
      {
	return null;
      }
    } // end getInitializer()
        
  // -------------------------------------------------------------------------------
  /**
    Sets the event type.
    @param eventType the event type.
   */
  public void setEventType(String eventType)
  {
    m_eventType = eventType;
  } // end setEventType()

    //----------------------------------------------------------------------
/**
     Gets the page header for the current mode of operation.

     @return the header string.
   */
  public String getHeader()
  {
    //build my args
    Object[] args = {getSchemaName(), getTriggerName()};
  
    // switch on mode: 0 is create, 2 is view
    switch(getMode())
    {
      // Mode 0 is create and mode 2 is view. Every other mode uses the edit header.
      case 0:
        
        m_header = getNLSMsg("CREATE_TRIGGER");
        break;

      case 2:
        
        // The arguments are the schema name and the display-escaped trigger name.
        m_header = getNLSMsg("VIEW_TRIGGER_HEADER", args);
        break;

      default:

        m_header = getNLSMsg("EDIT_TRIGGER_HEADER", args);
        break;

    } // end switch()


    return m_header;
  } // end getHeader()  
    
  // -------------------------------------------------------------------------------
    
/**
     Compile the trigger in database
  */
 public void compile()
 throws AdminObjectException
 
 {
    EMConnection emConnection = this.getEMConnection();
    if (emConnection == null)
     {
        throw new AdminObjectException("There is no existing database connection");
     }
     
    // A null list from the generator is allowed and runs nothing.
    Vector compileSQLs = ((TriggerSQLGenerator)getSQLGenerator()).getCompileSQLs(this);
    try
     {
       for (int i = 0; compileSQLs != null && i < compileSQLs.size(); i++)
        {
          // Statements run in order. If one fails, those already executed are not undone, and the
          // rest are skipped.
          emConnection.executeDDL((String)compileSQLs.elementAt(i));
        }
     }
     catch (SQLException e)
     {
       // Only the message of the SQLException is kept.
       throw new AdminObjectException(e.getMessage());
     }  
  } // end compile()  
  // --------------------------------------------------------------------------
/** refresh the status of trigger
 @exception throws an AdminObjectException
 */
public void refreshStatus()
    throws AdminObjectException
  {
    EMConnection emConnection = this.getEMConnection();
    
    if (emConnection == null)
    {
      throw new AdminObjectException("There is no existing database connection");
    }
    
    
    emConnection.getDBVersion();
    
    // get an instance of a DBTriggerInitializer
    DBTriggerInitializer initializer = 
      DBTriggerInitializer.getInstance();
     
    // The status and errors are written into the current attributes, so isValid() below reads the
    // refreshed value.
    initializer.initializeStatusAndErrors(getCurrentAttributes(), emConnection);
    
    // Errors are shown exactly when the refreshed status is invalid. A later refresh that finds
    // the trigger valid hides them again.
    setShowErrors(!isValid());

  } // end refreshStatus() 
//--------------------------------------------------------------------------
   /**   
     Initializes this object.
    */
  public void initializeAll()
  throws AdminObjectException
  {
    
    // initialize the trigger
    initialize();    

  } // end initializeAll()  


  // ---------------------------------------------------------------------
  /**   
     Initializes this object for DDL generation.
    */
  public void initializeForDDL()
  throws AdminObjectException
  {
    
    //Get the DB trigger initializer and initialize dependencies
    ((DBTriggerInitializer)getInitializer()).initializeForDDL(
        getCurrentAttributes(), getEMConnection());
    
 } // end initializeForDDL()

//-------------------------------------------------------------------------------

/**   
    Get the Xml Initializer for this object
    @return A reference to the EMObjectXmlInitializer for this object
    */
    public EMObjectXmlInitializer getXmlInitializer()
    {
	  return DBTriggerXmlInitializer.instance();
    } // end getXmlInitializer()  


// ------------------------------------------------------------------------------- 

 /**
  * Gets the CREATE or EDIT SQL text
  * @return SQL text to create or edit the object
  */
 public String getSQLText()
 {
   // Each statement is followed by a newline. Two statements "A" and "B" give "A\nB\n". A null
   // list gives "".
   String text = "";
   Vector texts = null;
   int i;

   // The create or edit statement list is chosen by isCreating(), not by getMode().
   if (isCreating())
     texts = getCreateSQLs();
   else
      texts = getEditSQLs();

   if (texts != null)
   {
     for ( i = 0; i < texts.size(); i++)
     {
	     text += (((String)texts.elementAt(i)) + "\n");
     }
   }

   return text;

 } // end getSQLText()
  
// -------------------------------------------------------------------------------
    

    
 


   /**
    Returns whether or not the trigger is valid.
    @return true if valid.
   */
   public boolean isValid()
   {
     return ((TriggerAttributes)getCurrentAttributes()).valid;
   } // end isValid()

    /**
     Sets the valid status for the trigger.
     @param valid true if valid.
  */
  public void setValid(boolean valid)
  {
    ((TriggerAttributes)getCurrentAttributes()).setValid(valid);
  } // end setValid()  
    
  /**
    Returns the current status of the trigger.
    @return the valid status.
   */
  public String getStatus()
  {
    return ((TriggerAttributes)getCurrentAttributes()).isValid() ?
      "Valid" : "Invalid";
  } // end getStatus()   

  
  /**
  Returns a formatted list of errors for the trigger.
  @return a formatted error string.
    */
  public String getErrors()
  {
    return ((TriggerAttributes)getCurrentAttributes()).getErrorsString();
  } // end getErrors() 

  /**
  Adds a compile error.
  @param e the compile error to add.
   */
  public void addError(PLSqlObjectError e)
  {
    ((TriggerAttributes)getCurrentAttributes()).errors.addElement(e);
  } // end addError()

  /**
     Removes all errors
  */
  public void removeAllErrors()
  {
    ((TriggerAttributes)getCurrentAttributes()).errors.removeAllElements();
  } // end removeAllErrors()   
   
  /**
    Gets the name of the trigger, HTML escaped.
    @return the name.
   */
  public String getTriggerName()
  {
    // Names are stored in SQL-prepared form by the setters and escaped for display by the getters.
    // Code that needs the stored value should call getName() rather than this method.
    return BeanUtils.prepForDisplay(getName());
  } // end getTriggerName() 
    
  /**
   Gets the original name of the trigger
   @return the original name.
  */
   public String getOrigName()
  {
    return ((TriggerAttributes)getOriginalAttributes()).name;
  } 
    
  /**
     Sets the name of the trigger. 
     @param name the name.
   */
  public void setTriggerName(String name)
  {
    // The name is passed through prepForSQL before storage, so getName() returns the prepared
    // form.
    setName( BeanUtils.prepForSQL(name));
  } // end setTriggerName() 

  /**
   Gets the Schema Name on which this Trigger is based, HTML escaped.
    @return the On schema name.
   */
  public String getOnSchema()
  {
    return BeanUtils.prepForDisplay(((TriggerAttributes)getCurrentAttributes()).onSchema);
  } // end getOnSchema()   
    
  /**
    Sets the name of the on schema.
    @param onSchema the on schema.
   */
  public void setOnSchema(String onSchema)
  {
    ((TriggerAttributes)getCurrentAttributes()).onSchema = BeanUtils.prepForSQL(onSchema);
  } // end setOnSchema()     
    
  /**
    Gets the name of the on object, HTML escaped.
    @return the name.
   */
  public String getOnObject()
  {
    return BeanUtils.prepForDisplay(((TriggerAttributes)getCurrentAttributes()).onObject);
  } // end getOnObject()  
    
  /**
    Sets the name of the on object. 
    @param onObject the on object.
   */
  public void setOnObject(String onObject)
  {
    ((TriggerAttributes)getCurrentAttributes()).onObject = BeanUtils.prepForSQL(onObject)
      ;
  } // end setOnObject()      
  
  /**
   Gets the schemas available in the database.
   @return a Vector of schema names.
   */
  public Vector getSchemaNames()
    {
  	 Vector result = super.getSchemaNames();
        
     String objectType = getSearchObjectType(); 
     // getSearchObjectType() must not return null here, or equals throws.
     if(objectType.equals("TABLE"))
     {
         // removeElement drops only the first "SYS" entry. This applies only when the search
         // object type is TABLE; views, schemas and databases keep SYS. The vector from super is
         // changed in place.
         result.removeElement("SYS");
     }
     return result;
     
   }

  // ---------------------------------------------------------------------

  /**
    Gets the tables in the database schema
    @return the names of the tables
   */
  public Vector getSchemaTables()
 throws AdminObjectException
  {
      Vector tables = new Vector();
      PreparedStatement stmt = null;
      ResultSet rs = null;

      EMConnection emConnection;

      try
      {
        emConnection = this.getEMConnection();
        if (emConnection == null)
        {
          throw new AdminObjectException("There is no existing database connection");
        }

        // fall back to the first schema if no on schema is set
        String schemaName = getOnSchema();
        // getOnSchema() returns the display-escaped form, so the value bound below is the escaped
        // name, not the raw stored one.
        if (schemaName == null || schemaName.equals(""))
        {
          // firstElement() throws NoSuchElementException when the schema list is empty, so the
          // empty-string test below never sees that case. The fallback schema also goes through
          // getSchemaNames(), which drops SYS when the search type is TABLE.
          schemaName = (String)getSchemaNames().firstElement();
          if ( schemaName == null || schemaName.equals(""))
          {
            return tables;
          }
        } 
        String versionSql =  "SELECT owner, table_name "    +
              "FROM sys.dba_tables "  +
              "WHERE owner like ? and table_name like ? "+
              "and NESTED = 'NO' "+
              "ORDER BY table_name" ;
        
         // Three query shapes are chosen here. Connections with the extra privileges or the
         // monitor role read the sys base tables. Among those, 10.0 and later add a flag filter.
         // Other connections on 10.0 and later add dropped='NO' to the dictionary view query.
         // Every variant declares two placeholders and orders its results by name.
         if (emConnection != null && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
          {
            if(emConnection.isVersionEqualOrHigher("10.0"))
             {
               versionSql = "SELECT u.name, o.name "            + 
                                         "FROM sys.user$ u, sys.obj$ o, sys.tab$ t "  +
                                         "WHERE u.name like ? and o.name like ? "+
                                         "and o.owner# = u.user# " +
                                          "AND bitand(o.flags, 128) != 128 "+
                                          "AND t.obj# = o.obj# and bitand(t.property, 1) = 0 "   +
                                         "ORDER BY o.name" ;
            }
             else
            {
            versionSql = "SELECT u.name, o.name "            + 
                                "FROM sys.user$ u, sys.obj$ o, sys.tab$ t "  +
                                "WHERE u.name like ? and o.name like ? "+
                                "and o.owner# = u.user# " +
                                "and t.obj# = o.obj# and bitand(t.property, 1) = 0 "   +
                                "ORDER BY o.name" ;
            }  
          }
          else
          {
           if(emConnection.isVersionEqualOrHigher("10.0"))
            {
             versionSql =  "SELECT owner, table_name "+     
                                             "FROM sys.dba_tables "  +
                                             "WHERE owner like ? and table_name like ? "+
                                             "and NESTED = 'NO' "+
                                             "  AND dropped='NO' "+
                                             "ORDER BY table_name" ;   
             }    
          }
        stmt = emConnection.prepareStatement(versionSql);
                          

        // Placeholder 1 is the owner pattern and placeholder 2 the table name pattern.
        stmt.setString(1, schemaName);
        stmt.setString(2, "%");
        rs = stmt.executeQuery();
        while (rs.next())
        {
          // Each row adds the value of the second select-list column.
          tables.addElement(new String(rs.getString(2)));
        }
      }
      catch (SQLException e)
      {
        throw new AdminObjectException(e.getMessage());
      }
      finally
      {
        // The statement and result set are closed on every path, including the early return for an
        // empty schema name and thrown exceptions.
        JDBCUtil.close(stmt, rs);
      } // end finally

      return tables;
    }

    /**
      Gets the views in the database schema
      @return the names of the views
     */
    public Vector getSchemaViews()
      throws AdminObjectException
    {
        Vector views = new Vector();
        PreparedStatement stmt = null;
        ResultSet rs = null;

        EMConnection emConnection;

        try
        {
          emConnection = this.getEMConnection();
          if (emConnection == null)
          {
            throw new AdminObjectException("There is no existing database connection");
          }

          // fall back to the first schema if no on schema is set
          String schemaName = getOnSchema();
          if (schemaName == null || schemaName.equals(""))
          {
            schemaName = (String)getSchemaNames().firstElement();
            if ( schemaName == null || schemaName.equals(""))
            {
              return views;
            }
          } 
          String query =  "SELECT owner, view_name "    +
                          "FROM sys.dba_views "  +
                          "WHERE owner like ? and view_name like ? "+
                          "ORDER BY view_name" ;
               
       
          stmt = emConnection.prepareStatement(query);
          // Same binding as getSchemaTables: the owner pattern and a name pattern are set.
          stmt.setString(1, schemaName);
          stmt.setString(2, "%");
          rs = stmt.executeQuery();
          while (rs.next())
          {
              views.addElement(new String(rs.getString(2)));
          }
        }
        catch (SQLException e)
        {
          throw new AdminObjectException(e.getMessage());
        }
        finally
        {
          JDBCUtil.close(stmt, rs);
        } // end finally

        return views;
      }

      public String getNLSMsg(String key)
      {
        // The message class is looked up once and kept in a static field shared by all instances.
        // Only its name is used, as the bundle base name for the superclass lookup.
        Class c = (triggerMsgClass == null) ? triggerMsgClass = loadClass("oracle.sysman.db.rsc.schm.TriggerMsg") : triggerMsgClass;
        return super.getNLSMsg(c.getName(), key);
      }

      public String getNLSMsg(String key, Object[] args)
      {
        Class c = (triggerMsgClass == null) ? triggerMsgClass = loadClass("oracle.sysman.db.rsc.schm.TriggerMsg") : triggerMsgClass;
        return super.getNLSMsg(c.getName(), key, args);
      }

      public String getDBObjectMsg(String key)
      {
        String _text = "";

        // The bundle is cached per object with the locale in effect on the first call. A later
        // locale change does not affect this method.
        if (m_dbRb == null)
         { 
           Class c = (dbObjectMsgClass == null) ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass;
           m_dbRb = ResourceBundle.getBundle(c.getName(), getLocale());
        }
        // ResourceBundle.getString throws MissingResourceException for an unknown key.
        return m_dbRb.getString(key);
      }

      /**
        Gets the full object name on which this Trigger is based,
        HTML escaped.
         @return the On schema and object name.
        */
       public String getOnSchemaAndObject()
       {
          // Both parts come back display-escaped. The result therefore suits the page, not a SQL
          // statement.
          String schema = getOnSchema();
          // An empty schema yields just the object name, for example "EMP". Otherwise the result
          // is "HR.EMP".
          if (schema == null || schema.equals(""))
          {
            return getOnObject();
          }
          else
          {
            return schema + "." + getOnObject();
          }
       } // end getOnSchemaAndObject()

       /**
             Sets the on schema and on object from a qualified name.
             @param name the on object, optionally prefixed by its schema.
            */
        public void setOnSchemaAndObject(String name)
        {
          // The split happens at the first dot. For "HR.EMP", the schema is "HR" and the object is
          // "EMP". For "A.B.C", the schema is "A" and the object is "B.C". A null name throws
          // NullPointerException.
          int pointIndex = name.indexOf(".");
          if (pointIndex == -1)
          {
            // With no dot, the schema is cleared rather than kept, so an unqualified name never
            // inherits a previously chosen schema.
            setOnSchema("");
            setOnObject(name);
          }
          else
          {
            setOnSchema(name.substring(0,pointIndex));
            setOnObject(name.substring(pointIndex + 1));
          } 
        } // end setOnSchemaAndObject()


   // -------------------------------------------------------------------------------
   /**
       Gets the object type.
       @return the object type.
      */
      public String getObjectType()
      {
        return ((TriggerAttributes)getCurrentAttributes()).objectType;
      } // end getObjectType()


      /**
       Gets the object type to be used while searching for objects.
       @return the object type.
      */
      public String getSearchObjectType()
      {
  	     return getObjectType();
      } // end getSearchObjectType()
      /**
           Determines if the object is a Table.
           @return true if the object is a Table.
         */
         public boolean isTable()
         {
           return getObjectType().equals(TABLE);
         } // end isTable()

        /**
           Determines if the object is a view.
           @return true if the object is a view.
         */
         public boolean isView()
         {
           return getObjectType().equals(VIEW);
         } // end isView()        

        /**
           Determines if the object is a Schema.
           @return true if the object is a Schema.
         */
         public boolean isSchema()
         {
           return getObjectType().equals(SCHEMA);
         } // end isSchema()


          
        /**
           Determines if the object is a Database.
           @return true if the object is a Database.
         */
         public boolean isDatabase()
         {
           return getObjectType().equals(DATABASE);
         } // end isDatabase()         
      
      
       /**
           Returns wheather the object type is a tables or view.
           @return true if the object type is a tables or view.
         */
         public boolean isTableOrViewObjType()
         {
           return ((TriggerAttributes)getCurrentAttributes()).
                         isTableOrViewObjType();
         } // end isTableOrViewObjType()  
   
       //------------------------------------------------------------------------------
   
     /**
           Determines if the "for each row" option has to be displayed in the UI.
           @return true if the "for each row" option can be displayed in the UI.
         */
         public boolean getHasForEachRowOption()
         {
           // The row option appears for table or view triggers.
           return isTableOrViewObjType();
         }  

     //---------------------------------------------------------------------------------------  
     /**
           Determines whether to display the condition section in UI.
           @return true if the condition section has to be displayed in the UI.
         */
         public boolean getHasConditionOption()
         {
           // A condition is offered only for row-level triggers on tables, not on views.
           return isForEachRow() && isTable();
         }   
 
 // -------------------------------------------------------------------------------   

       /**
           Returns wheather the object type is a schema or database.
           @return true if the object type is a schema or database.
         */
         public boolean isSchemaOrDatabaseObjType()
         {
           return ((TriggerAttributes)getCurrentAttributes()).
                         isSchemaOrDatabaseObjType();
         } // end isSchemaOrDatabaseObjType()
 // -------------------------------------------------------------------------------
   
         /**
              Sets  object type.
              @param objType the  object type.
            */
         public void setObjectType(String objType)
        {
           ((TriggerAttributes)getCurrentAttributes()).objectType = objType;
         } // end setObjectType()         

        
        //-------------------------------------------------------------------------------
         /**
            Returns whether the object type changed, as given by the replace flag.
            @return 	true if changed 
                          false  otherwise
          */
          public boolean objectTypeChanged()
          {
            // This reads the same replace flag that isReplace and setReplace use. No separate
            // object-type tracking exists.
            return ((TriggerAttributes)getCurrentAttributes()).replace;
          } // end objectTypeChanged() 
 // ------------------------------------------------------------------------------- 
        /**
             Gets the events in which this Trigger is going to fire.
             @return EventsForObjectType 
           */
        public String getEventsString()
        {
          String eventList ="";
          String objectType = getObjectType();
          //If object type is "TABLE" or "VIEW" return empty string
          if(isTableOrViewObjType())
          {
            return eventList;
          }
          // Builds a comma-separated list. For events LOGON and LOGOFF, the result is "event
          // LOGON, event LOGOFF". An empty list yields "".
          int noOfEvents = getEvents().size();
          for (int i = 0; i < noOfEvents; i ++)
          {
              if (i != 0)
                eventList += ", ";
              eventList += "event " + getEventAt(i);
          }
          return eventList;
        } // end getEventsString()

  /**
    Sets the current event.
    @param s the current event
   */
 public void setEvent(String s)
 {
   m_currentEvent= s;
 }    
  
// -------------------------------------------------------------------------------   

  /**
     Gets the event in which this Trigger is going to fire.
     @return  Vector 
   */
  public Vector getEvents()
  {
    return ((TriggerAttributes)getCurrentAttributes()).events;
  } // end getEvents()

 
 // ------------------------------------------------------------------------------- 
 /**
      Adds an entry to the events list.
      @param event the  event
   */
  public void addEvent(String event)
  {
    ((TriggerAttributes)getCurrentAttributes()).addEvent(event);
  } // end addEvent()


  /**
    Removes all event 
  */
  public void removeAllEvents()
  {
    ((TriggerAttributes)getCurrentAttributes()).events.removeAllElements();
  } // end removeAllEvents()
    
  /**
      Sets the  events.
      @param eventNames the event names.
   */
  public void setEvents(String[] eventNames)
  {
     TriggerAttributes attr =  (TriggerAttributes)getCurrentAttributes();
     // The list is cleared before the new names are added. A null array throws after the clear,
     // leaving no events. Duplicate names in the array are kept.
     attr.events.removeAllElements();
     for (int i = 0; i < eventNames.length; i++)
     {        
      attr.events.addElement(eventNames[i]);
    }
  } // end setEvents()  
    
  /**
     Gets the Name of the Events.
     @param i the index.
     @return the event name.
   */
  public String getEventAt(int i)
  {
    return (String)((TriggerAttributes)getCurrentAttributes()).events.elementAt(i);
  } // end getEventAt()
    
  /**
   Adds or removes an event depending on whether the trigger should fire on it.
   @param newEvent the event.
   @param fireTrigger true to add the event, false to remove it.
   */
  public void setEventFireTrigger(String newEvent, boolean fireTrigger)
  {
    // Adding an event already present, or removing one that is absent, changes nothing. The events
    // list therefore never gains a duplicate through this method.
    int eventDelIndex = getEventIndex(newEvent);
    
    if (fireTrigger)
    {
      if (eventDelIndex == -1)
       {
          addEvent(newEvent);
        }
    }
    else
    {
      if (eventDelIndex != -1)
          {
             removeEvent(newEvent);
          }
     }
  } // end setEventFireTrigger()
    
    /**
     Gets Event index given Event
     @param newEvent the Event.
     @return the index of the event, or -1 if not found.
   */
  public int getEventIndex(String newEvent)
  {
    TriggerAttributes attr = (TriggerAttributes)getCurrentAttributes();
    int noOfEvents = attr.events.size();
    int retvalue = -1;
    for (int i = 0; i < noOfEvents; i++)
    {
      String	event = (String)attr.events.elementAt(i);      
      // Events are matched case-sensitively here, while isFireTrigger ignores case. "insert" and
      // "INSERT" count as different entries for add and remove. Elements must be non-null Strings.
      if( event.equals(newEvent) == true)
      {
        retvalue = i;
        break;
      }
    }
    return retvalue;
  } // end getEventIndex()
        

  // -------------------------------------------------------------------------------
    /**
       Removes an entry from the events list.
       @param i the index.
     */
   public void removeEventAt(int i)
   {
     ((TriggerAttributes)getCurrentAttributes()).events.removeElementAt(i);
   }  // end removeEventAt
         
  // ------------------------------------------------------------------------------- 
/**
       Removes an entry from the events list.
       @param event the event.
     */
    public void removeEvent(String event)
    {
      ((TriggerAttributes)getCurrentAttributes()).removeEvent(event);
    } // end removeEvent()
  // ------------------------------------------------------------------------------- 
    
  public boolean isReplace()
  {
      return ((TriggerAttributes)getCurrentAttributes()).replace;
  }
    
  /**
     Sets whether to replace the existing Trigger or not.
     @param newReplace the yes/no.
   */
   public void setReplace(boolean newReplace)
   {
     ((TriggerAttributes)getCurrentAttributes()).replace = newReplace;
   }
    
  /**
     Gets the enable status.
     @return true if enabled
   */
   public boolean isEnable()
   {
       return ((TriggerAttributes)getCurrentAttributes()).enable;
   }
    
    /**
       Sets the enable .
       @param enable yes/no.
     */
     public void setEnable(boolean enable)
     {
       ((TriggerAttributes)getCurrentAttributes()).enable = enable;
     }    
     
     /**
       Gets the Body of the Trigger 
         @return the Body of the Trigger .
      */
       public String getTriggerBody()
     {
         return ((TriggerAttributes)getCurrentAttributes()).triggerBody;
      }
      /**
           Sets the Body of the Trigger 
           @param value the Body of the Trigger
      */
         public void setTriggerBody(String value)
      {
            ((TriggerAttributes)getCurrentAttributes()).triggerBody = value;
       }
    
    
  /**
    This returns the source of the trigger
    @return the source.
   */
  public String getTriggerSource()
  {
    return ((TriggerAttributes)getCurrentAttributes()).source;
  } 

  /**
    This returns the type of trigger
    @return the type.
   */
  public short getBeforeAfterInsteadof()
  {
    return ((TriggerAttributes)getCurrentAttributes()).beforeAfterInsteadof;
  } 

  /**
    This returns the string for type of trigger
    @return the string for type.
   */
  public String getBeforeAfterInsteadofString()
  {
    // Instead-of triggers, and any value other than 0 or 1, yield an empty string.
    if (getBeforeAfterInsteadof() == BEFORE_TRIGGER)
    {
      return "Before";
    }
    else if (getBeforeAfterInsteadof() == AFTER_TRIGGER)
    {
      return "After";
    }
    return "";
  } 

 // -------------------------------------------------------------------------------

  /**
     Sets the type of Trigger.
   */
  public void setBeforeAfterInsteadof(short value)
  {
     ((TriggerAttributes)getCurrentAttributes()).beforeAfterInsteadof = value;
  }
  //--------------------------------------------------------------------------------
  /**
      Returns whether the OnUpdCol list need refresh from the database.
      @return true or false.
    */
    public boolean getOnUpdateColsNeedRefresh()
    {
      return ((TriggerAttributes)getCurrentAttributes()).onUpdateColsNeedRefresh;
    } // end getOnUpdateColsNeedRefresh() 

   //--------------------------------------------------------------------------------
    /**
          Sets  weather the on update colums need refresh
          @param columnRefresh true  if refresh colums list
                           else false.
     */
     public  void setOnUpdateColsNeedRefresh(boolean columnRefresh)
     {
         ((TriggerAttributes)getCurrentAttributes()).onUpdateColsNeedRefresh  = columnRefresh;  
     } // end setOnUpdateColsNeedRefresh()
     /**
           Gets the rows value.
           @ return  true  if trigeer fires for each row
                     or false
        */
         public boolean isForEachRow()
        {
         return ((TriggerAttributes)getCurrentAttributes()).isForEachRow();
        }
        // ------------------------------------------------------------------------------- 
      public boolean getDisableFlag()
      {
    	  // The flag is the inverse of the for-each-row setting. It is true when row-level options
    	  // should be disabled.
    	  return !isForEachRow();
      }
      // ------------------------------------------------------------------------------- 
     /**
        Sets the for each row property.
        @param forEachRow yes/no.
      */
     public void setForEachRow(boolean forEachRow)
     {
       ((TriggerAttributes)getCurrentAttributes()).forEachRow = forEachRow;
     }
      
    //------------------------------------------------------------------------------
    /**
    returns  Column list
    @return Column list
    */
     public TriggerOnUpdColumnList getOnUpdColumnList()
     {
       return ((TriggerAttributes)getCurrentAttributes()).onUpdColumns;
     } // end getOnUpdColumnList() 
     
     public TriggerEventList getTriggerEventList()
     {
       return ((TriggerAttributes)getCurrentAttributes()).getTriggerEventList();
     }


     //------------------------------------------------------------------------------
      /**
             Adds an entry to the Column list.
             @param column the column
        */
      public void addColumnToOnUpdColumnList(TriggerOnUpdColumn column)
      {
         ((TriggerAttributes)getCurrentAttributes()).onUpdColumns.addColumn(column);
      } // end addColumnToOnUpdColumnList()
    
      //------------------------------------------------------------------------------
       /**
         Removes all columns from onUpdates column list
         */
       public void removeAllColumnsFromOnUpdColumnList()
       {
         ((TriggerAttributes)getCurrentAttributes()).onUpdColumns.removeAllColumns();
       } // end removeAllColumnsFromOnUpdColumnList()   

        //------------------------------------------------------------------------------
        /**
             Sets the fire trigger  Column.
             @param i the index.
           */
        public void setColumnFireTrigger(short i, boolean fireTrigger)
        {
          TriggerAttributes attr = (TriggerAttributes)getCurrentAttributes();
          attr.onUpdColumns.setColumnFireTrigger(i, fireTrigger);
          // Changing a column's fire flag marks the list for refresh. The next
          // initializeOnUpdateColumns then clears the column list and its data sources before
          // reloading.
          attr.onUpdateColsNeedRefresh = true;
        } // end setColumnFireTrigger() 


     //------------------------------------------------------------------------------
     /**
          Sets the fire trigger  Column.
          @param colName the column name.
        */
     public void setColumnFireTrigger(String colName, boolean fireTrigger)
     {
       TriggerAttributes attr = (TriggerAttributes)getCurrentAttributes();
       attr.onUpdColumns.setColumnFireTrigger(colName, fireTrigger);
       // Same refresh marking as the index-based overload.
       attr.onUpdateColsNeedRefresh = true;
     } // end setColumnFireTrigger()       
     
    
    // ------------------------------------------------------------------------------- 
    /**
      Gets the old ref 
        @return the old ref.
     */
      public String getOldRef()
    {
       return ((TriggerAttributes)getCurrentAttributes()).oldRef;
    }
  // -------------------------------------------------------------------------------

    /**
       Sets the oldref.
       @param oldRef the old ref
     */
     public void setOldRef(String oldRef)
     {
       ((TriggerAttributes)getCurrentAttributes()).oldRef = oldRef;
     }
      
    //---------------------------------------------------------------------------------------  
      /**
            Gets the new reference name.
            
            @return the new ref.
          */
          public String getNewRef()
         {
          return ((TriggerAttributes)getCurrentAttributes()).newRef;
         }  
    // ------------------------------------------------------------------------------- 


       /**
         Sets the new ref.
         @param newRef the new ref
       */
       public void setNewRef(String newRef)
       {
         ((TriggerAttributes)getCurrentAttributes()).newRef = newRef;
       }
      //---------------------------------------------------------------------------------------  
        /**
              Gets the condition on which the trigger will fire.
              
              @return conditions.
            */
       public String getCondition()
       {
        return ((TriggerAttributes)getCurrentAttributes()).condition;
       }  
     
      //---------------------------------------------------------------------------------------

    /**
      Sets the Condition on which the trigger will fire. 
      @param condition
     */
     public void setCondition(String condition)
     {
      ((TriggerAttributes)getCurrentAttributes()).condition = condition;
     }

     // ----------------------------------------------------------------------------
    /**
         Gets the fire trigger Events in the form of string to display in UI.
         
         @return event names.
       */

    public String getInsertDeleteUpdateString()
    {
    	String eventString = "";
    	String objectType = getObjectType();
    	//If object type is "SCHEMA" or "DATABASE" return empty string
        if(isSchemaOrDatabaseObjType())
        {
          return eventString;
        }

        if(isInsert())
        {
          eventString = eventString + "Insert";
        }

        if(isDelete())
        {
          // Parts are joined with " Or ". For insert plus update on a table whose columns A and B
          // are marked to fire, the result is "Insert Or Update Of column A, column B".
          eventString = eventString + (eventString.equals("") ? "Delete" : " Or Delete");
        }

        if(isUpdate())
        {
          eventString = eventString + (eventString.equals("") ? "Update" : " Or Update");
          // Column names are listed only for tables. Views show just the verb.
          if(objectType.equals("TABLE"))
          {
	    TriggerOnUpdColumnList onUpdColList = getOnUpdColumnList(); 
	    if((onUpdColList != null) && (onUpdColList.size() != 0))
	    {
		boolean isFirstColumn = true;
		int noOfColumns = onUpdColList.size();
			 
		for(int i = 0; i < noOfColumns; i ++)
		{
		      TriggerOnUpdColumn onUpdColumn = onUpdColList.columnAt(i);
		      // Only columns with fireTrigger set appear. When none are set, the column clause is
		      // omitted entirely.
		      if (onUpdColumn.fireTrigger == true)
		      { 
			if(isFirstColumn)
			{
			  eventString = eventString + " Of column " + onUpdColumn.name;
			}
			else
			{
			  eventString = eventString + ", column " + onUpdColumn.name;
			}
			isFirstColumn = false; 
		      }
		 }
	     }
          }
        }

       return eventString;
   }

    
    /**
    Determines if this object is for insert events
    @return true if for insert
    */
    public boolean isInsert()
    {
      return ((TriggerAttributes)getCurrentAttributes()).isInsert();
    } // end isInsert()

    /**
    Sets the insert flag
    @param ins the insert flag.
    */
    public void setInsert(boolean ins)
    {
      ((TriggerAttributes)getCurrentAttributes()).setInsert(ins);
    } // end setInsert()

    /**
    Determines if this object is for delete events
    @return true if for delete
    */
    public boolean isDelete()
    {
      return ((TriggerAttributes)getCurrentAttributes()).isDelete();
    } // end isDelete()

    /**
    Sets the Delete flag
    @param del the delete flag.
    */
    public void setDelete(boolean del)
    {
      ((TriggerAttributes)getCurrentAttributes()).setDelete(del);
    } // end setDelete()

    /**
    Determines if this object is for update events
    @return true if for update
    */
    public boolean isUpdate()
    {
      return ((TriggerAttributes)getCurrentAttributes()).isUpdate();
    } // end isUpdate()

    /**
    Sets the update flag
    @param update the update flag.
    */
    public void setUpdate(boolean update)
    {
      ((TriggerAttributes)getCurrentAttributes()).setUpdate(update);
    } // end setUpdate() 
   
    /**
    Initialize  Update Columns
    */
    public void initializeOnUpdateColumns()
    throws AdminObjectException   
    { 
      try
      {
        EMConnection emConnection = this.getEMConnection();
        if (emConnection == null)
        {
          throw new AdminObjectException("There is no existing database connection");
        }
	 
	// The reset must come before the initializer call. It empties onUpdColumns and discards the
	// cached data sources, so the reload does not append to stale entries and the UI rebuilds from
	// the new list.
	if(getOnUpdateColsNeedRefresh()) 
	{
	  resetFireTriggerOnUpdColUIDataSource();    
	}     
        
	//Get the DB Trigger initializer and initialize onUpdColumns
        ((DBTriggerInitializer)getInitializer()).initializeOnUpdateColumns(
            getCurrentAttributes(), emConnection,false);     
      }
      catch (AdminObjectException e)
      {
        // The exception is rethrown with only its message, so the original stack trace is not
        // carried over.
        throw new AdminObjectException(e.getMessage());
      }
   }      

  public boolean isEnableModified()
  {
    // Compares only the enable flag between the current and original attribute sets.
    return ((TriggerAttributes)getCurrentAttributes()).enable !=
        ((TriggerAttributes)getOriginalAttributes()).enable;
  }  

  /**
  Gets the old name of the object.
  @return the old name
  */
  public String getOldName()
  {
    return getOriginalAttributes().name;
  } // end getOldName()
	
  /**
  Determines if the name has changed.
  @return true if changed
  */
  public boolean isNameChanged()
  {
    // Throws NullPointerException if the current name is null. The original name may be null.
    return !getCurrentAttributes().name.equals(
        getOriginalAttributes().name);
  } // end isNameChanged()
    
  public boolean getShowErrors()
  {
    return  m_showErrors;
  }
    
  public void setShowErrors(boolean m_showErrors)
  {
    this.m_showErrors = m_showErrors;
  }
    
  /**
  Gets the label of the button that shows or hides the errors.
  @return the name
   */
  public String getErrorButtonName()
  {
    // A new local bundle is looked up on each call, with the current locale. It shadows the m_rb
    // field.
    ResourceBundle m_rb = ResourceBundle.getBundle(
         ((dbObjectMsgClass == null) ? dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg") : dbObjectMsgClass).getName(),
         getLocale());
    
    // The label reflects the current m_showErrors. When errors are shown, the button offers to
    // hide them.
    return m_showErrors ? m_rb.getString("HIDE_ERRORS") : m_rb.getString("SHOW_ERRORS");
  }

  public void setPageName(String newPage)
  {
	m_currentPage = newPage;
  }
	
  public void validate(Hashtable errorTable)
  {
     ResourceBundle m_rb = ResourceBundle.getBundle(
         ((triggerMsgClass == null) ? triggerMsgClass = loadClass("oracle.sysman.db.rsc.schm.TriggerMsg") : triggerMsgClass).getName(),
         getLocale());


     // Validation depends on the page path set by setPageName. For any other page, nothing is
     // added. Error keys are the form field names, and a later put for the same key overwrites an
     // earlier message.
     if (m_currentPage.equals("/database/schema/trigger/triggerGeneralPage"))
      {
       if (getTriggerBody() == null || getTriggerBody().equals(""))
          {
            errorTable.put("triggerBody", getNLSMsg("TRIGGER_NEED_BODY"));
          }

       if (getSchemaName() == null || getSchemaName().equals(""))
          {
            errorTable.put("schemaName", getNLSMsg("TRIGGER_NEED_SCHEMA"));
          }

       // getTriggerName() returns an escaped form of getName(). Only emptiness is checked here.
       if (getTriggerName() == null || getTriggerName().equals(""))
          {
            errorTable.put("triggerName", getNLSMsg("TRIGGER_NEED_NAME"));
           }
      }
       else if (m_currentPage.equals("/database/schema/trigger/triggerEventPage"))
         {

          if (getObjectType().equals(TABLE))
           {
             String table = getOnSchemaAndObject();
             // A whitespace-only name counts as missing.
             if (table == null  || table.trim().length() == 0)
             {
              errorTable.put("onSchemaAndObject", getNLSMsg("TRIGGER_NEED_TABLE_NAME"));
             }
             else
             if (!isValidSchemaObjectFormat(table))
            {
             // A badly formed name reports the same message as a missing one.
             errorTable.put("onSchemaAndObject", getNLSMsg("TRIGGER_NEED_TABLE_NAME"));
            }  
             // A table trigger needs at least one of insert, delete or update.
             if( isInsert() || isDelete() || isUpdate() )
             {
              // Succeed	
             }
             else
             {
              errorTable.put("fireTrigger", getNLSMsg("TRIGGER_NEED_EVENT"));
             }                
           }
        if (getObjectType().equals(VIEW))
        {     
          String viewName = getOnSchemaAndObject();
          if (viewName == null  || viewName.trim().length() == 0)
          {
            errorTable.put("onSchemaAndObject", getNLSMsg("TRIGGER_NEED_VIEW_NAME"));
           }
         else
         if (!isValidSchemaObjectFormat(viewName))
         {
            errorTable.put("onSchemaAndObject", getNLSMsg("TRIGGER_NEED_VIEW_NAME"));
          }  
          if( isInsert() || isDelete() || isUpdate() )
          {
           // Succeed	
          }
          else
          {
            errorTable.put("fireTrigger", getNLSMsg("TRIGGER_NEED_EVENT"));
          }                  
         }

       // Schema triggers only require a non-blank on-schema. Database triggers get no event-page
       // checks.
       if (getObjectType().equals(SCHEMA))
       {     
        String schema = getOnSchema();
        if (schema == null ||  schema.trim().length() == 0)
         {
          errorTable.put("onSchema", getNLSMsg("TRIGGER_NEED_SCHEMA"));
           }

         }// end if          

      } // end if  
  } // end validate()
	
  	/**
   		Check if the trigger fires on an event
   		@return true if the trigger fires on event "event".
   	*/
  	public boolean isFireTrigger(String event)
	{
        //---------------------------------------------------------------------
        //If trigger added for the specified event, then return true.
        //---------------------------------------------------------------------
		Vector fireTriggerEvents = getEvents();
		for (int i = 0; i < fireTriggerEvents.size(); i ++)
		{
			// The match ignores case. The event argument must not be null.
			if (event.equalsIgnoreCase((String)fireTriggerEvents.elementAt(i)))
			{
				return true;
			}
		}
		return false;
	}
  
	public boolean isDBVersionEqualOrHigher(String dbVersion)
  throws AdminObjectException
  {
    EMConnection emConnection = this.getEMConnection();
    if (emConnection == null)
    {
      throw new AdminObjectException("There is no existing database connection");
    }
	// The version string is compared by the connection, in the same form as the "10.0" checks
	// above.
	return emConnection.isVersionEqualOrHigher(dbVersion);
  }

	/**
    Prefix the specified suffix with the app context element portion of a URL.
    @return the URL prefix.
   */
  public String resolveURLPrefix(String aSuffix)
  {
    // "/trigger" is placed before the suffix, so getDestination resolves "/trigger" alone.
    return super.resolveURLPrefix("/trigger" + aSuffix);
  } // end resolveURLPrefix()

  /**
    Gets the destination components of a jsL.  This URL accepts an event.
    @return the URL.
   */
  public String getDestination()
  {
    return resolveURLPrefix("");
  } // end getDestination()


  /**
     Gets the javascript URL that launches the schema selection LOV.
     @return the javascript URL.
   */
  public String getSchemaDestination()
  {
    // Opens the list-of-values window 700 by 500 with the selectSchema event. The two methods
    // below differ only in the event name.
    return "javascript:launchLov('" + getDestination() +
      "?event=selectSchema',700,500)";
  } // end getSchemaDestination()

  /**
    Gets the destination components of a jsLi. As the same time pass the
    Event infornation to server implementation of selectOnSchema event.
    @return the URL.
   */
  public String getOnSchemaDestination()
  {
    return "javascript:launchLov('" + getDestination() +
      "?event=selectOnSchema',700,500)";
  } // end getOnSchemaDestination()

  /**
    Gets the destination components of a jsLi. As the same time pass the
    Event information to server for implementation selectSchemaAndObject event.
    @return the URL.
   */
  public String getOnSchemaAndObjectDestination()
  {
    return "javascript:launchLov('" + getDestination() +
    "?event=selectSchemaAndObject',700,500)";
  } // getOnSchemaAndObjectDestination()
      
  /** 
     This method is used to return the UI data source 
     corresponding to FireTriggerOnUpdColumns.  
         @return TriggerOnUpdColumn data source.
    **/
   public FireTriggerOnUpdColumnUIDataSource getFireTriggerOnUpdColumnUI()
   {
       if(m_fireTriggerOnColUIDS == null)
       {
	if(m_fireTriggerOnUpdColumnDS == null)
	{
	   // Only this path sets the locale on the column data source. A data source first created
	   // through getFireTriggerOnUpdColDS keeps whatever locale its constructor gives it.
	   m_fireTriggerOnUpdColumnDS = new FireTriggerOnUpdColumnDataSource(this, getOnUpdColumnList());
	   m_fireTriggerOnUpdColumnDS.setLocale(getLocale());
	}
	// The UI data source wraps the shared column data source, so both views see the same list
	// until resetFireTriggerOnUpdColUIDataSource clears them.
	m_fireTriggerOnColUIDS = new FireTriggerOnUpdColumnUIDataSource(m_fireTriggerOnUpdColumnDS);
       }
       return m_fireTriggerOnColUIDS;
   }  

    public void resetFireTriggerOnUpdColUIDataSource()
    {
	m_fireTriggerOnColUIDS = null;
	// Clears the attribute's column list as well as the cached sources. The next getter builds
	// fresh sources over an empty list.
	m_fireTriggerOnUpdColumnDS = null;
	((TriggerAttributes)getCurrentAttributes()).onUpdColumns.removeAllColumns();
    } 

  /**
     This method is used to return the UI data source for the 
     view corresponding to Fire Trigger Event.            
     @return FireTriggerEvent data source.
  **/
  public FireTriggerEventUIDataSource getFireTriggerEventUI()
  {
     if(m_fireTriggerEventUIDS  == null)
     {
       if(m_fireTriggerEventDS == null)
       {          
	    // If construction throws, the field stays null and the UI data source below is built
	    // around null.
	    try
           {    
              m_fireTriggerEventDS  = new FireTriggerEventDataSource(this);
           }
	    catch (Exception e)
	    {
              // Failed
	    }
        }
        // The UI data source is cached even when m_fireTriggerEventDS is null. After a failed
        // construction, it is not rebuilt until resetFireTriggerEventDS is called.
        m_fireTriggerEventUIDS = new FireTriggerEventUIDataSource(m_fireTriggerEventDS);
      }    
      return m_fireTriggerEventUIDS;
  }

    public void resetFireTriggerEventDS()
    {
	m_fireTriggerEventDS = null;
	// Both caches are cleared together so the next getter rebuilds the pair.
	m_fireTriggerEventUIDS = null;
    }  

  /** 
       This method is used to return the data source 
    corresponding to On Update Columns.
        @return On Update Columns data source.
   **/
    public FireTriggerOnUpdColumnDataSource getFireTriggerOnUpdColDS()
    {
      if (m_fireTriggerOnUpdColumnDS == null)
      {
	// Shares the same cached instance that getFireTriggerOnUpdColumnUI wraps.
	m_fireTriggerOnUpdColumnDS =
         new FireTriggerOnUpdColumnDataSource(this, getOnUpdColumnList());
      }      
      return m_fireTriggerOnUpdColumnDS;
    }  

  /** 
      This method is used to return the data source for the 
      corresponding Fire Trigger Event.            
      @return FireTriggerEvent data source.
    **/
    public FireTriggerEventDataSource getFireTriggerEventDS()
    {
       try
       {
        if(m_fireTriggerEventDS == null)
        {          
             // A constructor failure leaves this null, and null is returned to the caller.
             m_fireTriggerEventDS = new FireTriggerEventDataSource(this);
        }     
       }
       catch (Exception e)
       {
         // Failed
        } 
        return m_fireTriggerEventDS;
  } 
 
     /** 
        This method is used to determine whether the trigger form field should be required. 
             @return required .
        **/
    public String isRequired()
    {
      // Fields are required only while creating.
      if(isCreating())
      { 
        return "yes";
      }
        return "no";
     }
    
     /**
        Gets the definition SQLs.
        @return a vector of defintion string.
      */
      public Vector getDefinitionSQLs()
        throws AdminObjectException
      {
        return super.getDefinitionSQLs();
      }

    public void commit() throws AdminObjectException
    {
      // Commit only if we dont want to do a compile or if we want to do a compile and there was some change to the trigger
      // Or if there was no change and we do not want to do a compile
      boolean isCompile = m_eventType.equals("compile");
      // The commit is skipped in only one case: the event type is exactly "compile" and diff finds
      // no change between the current and original attributes. Every other combination, including
      // a non-compile event with no changes, still reaches super.commit(). Keep this rule if the
      // branches are restructured.
      boolean isChanged = TriggerAttributes.diff(getCurrentAttributes(), getOriginalAttributes());
       
      // The isCompile test on the right side is redundant with the left side. The condition
      // reduces to "not a compile, or changed".
      if (!isCompile || (isCompile && isChanged))
       {
        super.commit();
       }
      else if (!isChanged && isCompile)
       {
         return;
       }
  
      
   }  
  
   
   public void executeDDL(String strDDL)
   throws SQLException
  {
    Statement stmt = null;
    try
    {
      // The statement is closed in finally whether or not executeUpdate throws. A missing
      // connection shows up as a NullPointerException here rather than as an AdminObjectException.
      stmt = getEMConnection().createStatement();
      stmt.executeUpdate(strDDL);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }  
       
  /**
    Sets the current event states based on the supplied object type.
    @param type - the object type.
   */
  public void setCurrentEventStates(String type)
  {
    // Type strings outside the four known values save nothing. The comparison is case-sensitive.
    TriggerAttributes current = null;
        
    if (type.equals("TABLE"))
    {
       // Each saved state is a clone of the whole current attribute set, stamped with the given
       // type. Later edits to the current attributes do not reach the snapshot unless clone is
       // shallow for the shared collections.
       m_tableEventStates = (TriggerAttributes)getCurrentAttributes().clone();
       m_tableEventStates.objectType = type;
     }
       
    if (type.equals("VIEW"))
    {
       m_viewEventStates = (TriggerAttributes)getCurrentAttributes().clone();
       m_viewEventStates.objectType = type;
    }
    if (type.equals("SCHEMA"))
    {
       m_schemaEventStates = (TriggerAttributes)getCurrentAttributes().clone();
       m_schemaEventStates.objectType = type;
    }
    if (type.equals("DATABASE"))
    {
      m_databaseEventStates = (TriggerAttributes)getCurrentAttributes().clone();
      m_databaseEventStates.objectType = type;
    }
  } // end setCurrentEventStates() 

  /**
    Restores the event state for the supplied type.
    @param type - the object type.
   */
  public void restoreSavedStates(String type)
  {
    // An unknown type, or a type never saved, leaves this null. setCurrentAttributes(null) then
    // follows, so callers should check statesHasBeenSet(type) first.
    TriggerAttributes newAtrs = null;
        
        if (type.equals("TABLE"))
          newAtrs = m_tableEventStates;
            
         if (type.equals("VIEW"))
           newAtrs = m_viewEventStates;

         if (type.equals("SCHEMA"))
           newAtrs = m_schemaEventStates;

         if (type.equals("DATABASE"))
           newAtrs = m_databaseEventStates;
        
         // The saved snapshot itself becomes the current attributes, not a copy. Further edits
         // change the stored state for that type until setCurrentEventStates replaces it.
         setCurrentAttributes(newAtrs);
   } // end restoreSavedStates() 
   
  /**  
    Returns whether we have set states for the supplied type.
   
     @param type - the current object type.
    @return true if this event has been set.
    */
  public boolean statesHasBeenSet(String type)
  {
    // Returns true only when a snapshot exists for one of the four type strings. Any other string
    // yields false.
    if (type.equals("TABLE"))
    {
       if (m_tableEventStates == null)
	    return false;
        return true;
    }
        
    if (type.equals("VIEW"))
    {
      if (m_viewEventStates == null)
        return false;
      return true;
    }
        
    if (type.equals("SCHEMA"))
    {
       if(m_schemaEventStates == null)
           return false;
       return true;
    }
        
     if (type.equals("DATABASE"))
     {
       if(m_databaseEventStates == null)
           return false;
       return true;
      }
     return false;	
  } // end statesHasBeenSet() 
   
  /**
     This method returns the status of an object from the database. The query
     depends on the privileges of the connected user. Any SQL error, including
     a missing connection, leaves the object reported as valid.
     @param ownerName name of object owner
     @param objectName name of the object itself
     @return The valid/invalid status of the object
    */ 
  public boolean isCreatedObjectValid(String ownerName, String objectName)
      throws SQLException
  {
    boolean isObjValid = true;

    PreparedStatement compStmt = null;
    ResultSet compExec = null;
    EMConnection emConnection = null;

    emConnection = this.getEMConnection();
    try
    {
      if (emConnection == null)
      {
        throw new SQLException();
      }

      // Placeholder 1 is the owner and placeholder 2 is the trigger name in both variants of
      // getTriggerStatusSQL. The two binds below depend on that order.
      compStmt = emConnection.prepareStatement(getTriggerStatusSQL());
      compStmt.setString(1,ownerName);
      compStmt.setString(2,objectName);

      compExec = compStmt.executeQuery();

      if (compExec.next())
      {
        // The status comparison ignores case. Anything other than "VALID" makes the object
        // invalid.
        isObjValid = compExec.getString(1).equalsIgnoreCase("VALID") ? true:false;
      }
      else
      {
        // No matching row, such as an owner or name that does not exist, also counts as valid.
        isObjValid = true;
      }
    }
    catch (SQLException e)
    {
      // Any SQLException returns the value isObjValid holds at that moment. That includes the one
      // thrown for a missing connection and any failure in prepare or execute. If the failure
      // comes before a row is read, that value is the initial true, so callers cannot tell a
      // failure from a valid object.
      return isObjValid;
    }
    finally
    {
      JDBCUtil.close(compStmt, compExec);
    }

      return isObjValid;
  } // end isCreatedObjectValid() 

  private String getTriggerStatusSQL()
  { 
      String getStatusSQL =  "SELECT  o.status FROM sys.dba_triggers t, sys.dba_objects o " +
                             "WHERE t.owner = o.owner AND t.trigger_name=o.object_name AND o.object_type='TRIGGER' AND t.owner = ? AND t.trigger_name = ?";
      EMConnection emConnection = getEMConnection();
      // The privilege check chooses between two queries. Both must return a single status column
      // holding "VALID" or something else.
      if (emConnection != null && (emConnection.hasAdditionalDbappsPrivs() || emConnection.hasOEMMonitorRole()))
       {
         // This variant reads the status from sys.obj$ and turns status 1 into the literal
         // 'VALID'. That way isCreatedObjectValid can apply the same string test to either query.
         // Only the owner and trigger name are bound, in that order, as in the default query.
         getStatusSQL = "SELECT decode(o.status, 1, 'VALID', 'INVALID') FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u " +
                        "WHERE t.owner = ? AND t.owner = u.name AND o.name = ? AND o.owner# = u.user# " +
                        "AND o.name = t.trigger_name AND o.type# = 12";
       }

    return getStatusSQL;
   } // end getTriggerStatusSQL() 
   
  // ---------------------------------------------------------------------------

  static Class triggerMsgClass;
  static Class dbObjectMsgClass;

  static Class loadClass(String name)
  {
    try
    {
      // Class.forName also initializes the loaded class.
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      // A missing resource class becomes an unchecked error, so the message getters declare no
      // checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

} // end class Trigger
