package oracle.sysman.emo.dist.streams.propagate;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/**
 *  Model class for Propagate Details View
 **/
public class PropagateDetailsBean {

  /**
   * Text fields start as empty strings rather than null, so a getter called before its setter
   * returns "".
   */
  private String         name                = "";
  private String         src_queue           = "";
  private String         src_queue_schema    = "";
  private String         dest_queue          = "";
  private String         dest_queue_schema   = "";
  private String         dest_link           = "";
  private String         no_of_errors        = "";
  private String         pos_rule_set        = "";
  private String         pos_rule_set_owner        = "";
  private String         neg_rule_set        = "";
  private String         neg_rule_set_owner        = "";
  private String         start_date          = "";
  private String         last_error_time     = "";
  private String         last_error_msg      = "";
  private String         searchType          = "";
  private ObjectsDataSource objSrc           = null;
  private ObjectsUIDataSource ds             = null;
  
  /**
   * Resource keys for the translated search strings; getSearchStrings returns them in this same
   * order, so callers that index the result depend on it.
   */
  private String [] searchStringIDs = {
		  									"RULE_TYPE",
                                            "CHANGE_TYPE",
                                            "POS",
                                            "NOS"
                                         };
  private String [] searchString    = null;
  private Locale    locale          = null;
  
  /**
   * Get translated search strings
   * @return String[]
   */
  public String[] getSearchStrings()
  { 
	  // Translations are looked up once and cached, so a locale set after the first call has no
	  // effect on this array.
	  if (searchString == null)
      {
        searchString = new String[searchStringIDs.length];
        // The bundle base name is taken from the class, which is loaded and stored in a static
        // field on first use; a missing key makes getString throw MissingResourceException.
        ResourceBundle bundle = ResourceBundle.getBundle((SM$STREAMS_MSG_Class == null ? (SM$STREAMS_MSG_Class = classForName("oracle.sysman.db.rsc.streams.StreamsMsg")) : SM$STREAMS_MSG_Class).getName(), locale);
        for (int i =0; i < searchStringIDs.length; i++)
        {
          searchString[i] = bundle.getString(searchStringIDs[i]);
        }
      }
      return searchString;
  }
    
/**
 *  Constructor that creates an instance of a PropagateDetailsBean.
 */  
  public PropagateDetailsBean( String name) 
  {
    this.name           = name;
    // Runs after the name is stored; initialize does nothing at present.
    initialize();
  } 

/**
 * Initializes a PropagateDetailsBean.
 */
  public void initialize() 
  {
  }

/**
 * Sets the Propagation name.
 *
*/
public void setName(String name) 
  {
    this.name = name;
  }
/**
 * Returns the name of the Propagation
 *
 * @return Propagation name value
 */
  public String getName()
  {
     return name;
  }
  
  /**
	 * Sets the locale.
	 *
	 */
	 
	public void setLocale(Locale locale) 
	 {
		 this.locale = locale;
	}
/**
 * Returns the locale
 *
 * @return locale
 */
	 public Locale getLocale() 
	  {
		 return locale;
	 }
	 
/**
 * Sets the Source Queue name.
 *
 */
public void setSrcQueue(String src_queue) 
  {
    this.src_queue = src_queue;
  }
/**
 * Returns the Source queue name
 *
 * @return Source Queue name value
 */
  public String getSrcQueue()
  {
     return src_queue;
  }

/**
 * Sets the Source Queue schema owner.
 *
 */
public void setSrcQueueSchema(String src_queue_schema) 
  {
    this.src_queue_schema = src_queue_schema;
  }
/**
 * Returns the Source queue schema
 *
 * @return Source Queue schema value
 */
  public String getSrcQueueSchema()
  {
     return src_queue_schema;
  }

/**
 * Sets the Destination Queue name.
 *
 */
public void setDestQueue(String dest_queue) 
  {
    this.dest_queue = dest_queue;
  }
/**
 * Returns the Destination queue name
 *
 * @return Destination Queue name value
 */
  public String getDestQueue()
  {
     return dest_queue;
  }
  
/**
 * Sets the Destination Queue schema owner.
 *
 */
public void setDestQueueSchema(String dest_queue_schema) 
  {
    this.dest_queue_schema = dest_queue_schema;
  }
/**
 * Returns the Destination queue schema
 *
 * @return Destination Queue schema value
 */
  public String getDestQueueSchema()
  {
     return dest_queue_schema;
  }  

/**
 * Sets the db link name.
 *
 */
public void setDBLink(String dest_link) 
  {
    this.dest_link =dest_link;
  }
/**
 * Returns the db link name
 *
 * @return db link
 */
  public String getDestLink()
  {
     return dest_link;
  }
  
  /**
   * Sets the Positive Rule Set name.
   *
   */
  public void setPositiveRuleSet(String pos_rule_set) 
    {
                  this.pos_rule_set = pos_rule_set;
  }

/**
 * Returns the Positive Rule Set name
 *
 * @return Postive Rule Set
 */
  public String getPositiveRuleSet()
  {
     return pos_rule_set;
  }

/**
 * Sets the Rule Set owner.
 *
 */
  public void setPositiveRuleSetOwner(String pos_rule_set_owner) 
  {
                  this.pos_rule_set_owner = pos_rule_set_owner;
  }

/**
 * Returns the Rule Set owner
 *
 * @return Rule Set owner
 */
public String getPositiveRuleSetOwner()
{
   return pos_rule_set_owner;
}
/**
 * Sets the Rule Set owner.
 *
 */
public void setNegativeRuleSetOwner(String neg_rule_set_owner) 
{
  this.neg_rule_set_owner = neg_rule_set_owner;
}
/**
 * Returns the Rule Set owner
 *
 * @return Rule Set owner
 */
public String getNegativeRuleSetOwner()
{
   return neg_rule_set_owner;
}
/**
 * Sets the Negative Rule Set name.
 *
 */
  public void setNegativeRuleSet(String neg_rule_set) 
    {
                  this.neg_rule_set = neg_rule_set;
  }

/**
 * Returns the Negative Rule Set name
 *
 * @return Negative Rule Set
 */
  public String getNegativeRuleSet()
  {
     return neg_rule_set;
  }

/**
 * Sets the Start date  .
 *
 */
  public void setStartDate(String start_date) 
    {
                  this.start_date = start_date;
  }

/**
 * Returns the  Propagation start date 
 *
 * @return  Propagation start date 
 */
  public String getStartDate()
  {
     return start_date;
  }

/**
 * Sets the LastErrorTime .
 *
 */
  public void setLastErrorTime(String last_error_time) 
    {
     this.last_error_time = last_error_time;
  }

/**
 * Returns the  Last Error Time 
 *
 * @return  time
 */
  public String getLastErrorTime()
  {
     return last_error_time;
  }

/**
 * Sets the last_error_msg.
 *
 */
  public void setLastErrorMsg(String last_error_msg) 
    {
     this.last_error_msg = last_error_msg;
  }

/**
 * Returns the  Last Error message 
 *
 * @returns last_error_msg
 */
  public String getLastErrorMsg()
  {
     return last_error_msg;
  }
	 
/**
 * Returns the title for properties page
 *
 * @return String
 */
public String getTitle()
{
	// Uses the locale held by this bean; if it is null, ResourceBundle.getBundle throws
	// NullPointerException, so setLocale must come first.
	ResourceBundle localrsc= ResourceBundle.getBundle((SM$PROPAGATE_MSG_Class == null ? (SM$PROPAGATE_MSG_Class = classForName("oracle.sysman.db.rsc.streams.PropagateMsg")) : SM$PROPAGATE_MSG_Class).getName(), locale);
	String title=localrsc.getString("VIEW_PROP_DETAILS");
	// The title is the translated label followed by ": " and the name, e.g. a label "View" and
	// name "P1" give "View: P1".
	title +=": "+ name;
	return title;
}

/**
 * Sets the number of errors  .
 *
 */
  public void setNumberOfErrors(String nerr) 
    {
     this.no_of_errors = nerr;
  }

/**
 * Returns the  nuber of errors
 *
 * @return  number
 */
  public String getNumberOfErrors()
  {
     return no_of_errors;
  }
  
  public ObjectsUIDataSource getDataSource()
  {
	  // The data sources are built once with the locale current at that call; later locale changes
	  // do not rebuild them.
	  if (ds==null)
	  {
			  objSrc = new ObjectsDataSource(locale);
			  ds = new ObjectsUIDataSource(objSrc);
  }
  return ds;
  }
  
  public String getSearchType()
  {
	  return this.searchType;
  }
  
  public void setSearchType( final String val)
  {
	  this.searchType= val;
  }
  public ListDataObjectList getSearchOptions()
  {
	  ListDataObjectList list = new ListDataObjectList() ;
	  String [] vals = null;
	  String [] texts = null;
	  ResourceBundle rsc = ResourceBundle.getBundle((SM$STREAMS_MSG_Class == null ? (SM$STREAMS_MSG_Class = classForName("oracle.sysman.db.rsc.streams.StreamsMsg")) : SM$STREAMS_MSG_Class).getName(), locale);
	  // The match is an exact, case-sensitive compare on the English phrases, not on the
	  // translated strings; a null search type throws NullPointerException here.
	  if (this.searchType.equals("Rule Type"))
	  { 
		  String [] tempvals =  {"TABLE","SCHEMA","GLOBAL","SUBSET"};
		  String [] temptxt =  {rsc.getString("TABLE"),rsc.getString("SCHEMA"),rsc.getString("GLOBAL"),rsc.getString("SUBSET")};
		  vals = tempvals;
		  texts= temptxt; 
	  }
	  else if (this.searchType.equals("Change Type"))
	  {
		  String [] tempvals =  {"DML","DDL"};
		  String [] temptxt =  {rsc.getString("DML"),rsc.getString("DDL")};
		  vals = tempvals;
		  texts= temptxt; 
	  }
	  // Any other search type leaves vals null and an empty list is returned.
	  if ( vals !=  null)
	  {
	  // vals and texts are built in pairs of the same length, so texts[i] is the label for
	  // vals[i].
	  for ( int i = 0; i< vals.length; i++)
	  {
		  DictionaryData item = new DictionaryData();
		  // Each item carries the value under "valueKey" and the shown label under "textKey".
		  item.put("valueKey",vals[i]);
		  item.put("textKey",texts[i]);
		  list.addItem(item);
	  }
	  }
	  return list; 
  }
  
/**  
 *  Message bundle classes, loaded on first use
 */
  static Class SM$STREAMS_MSG_Class;
  static Class SM$PROPAGATE_MSG_Class;
  /**
   * Turns a missing class into an Error, so a missing bundle class stops the page instead of being
   * caught as an ordinary exception.
   */
  static Class classForName (String className) 
  {
    try 
      {
    return Class.forName(className);
    } 
    catch (ClassNotFoundException e) 
    {
    throw new NoClassDefFoundError(e.getMessage());
    }
   }
}
