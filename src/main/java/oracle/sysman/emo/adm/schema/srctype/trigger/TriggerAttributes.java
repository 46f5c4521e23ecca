/*
 * Holds the editable definition of a trigger: target schema and object, object type, timing, event
 * names, body, row-level options, per-column update flags and compile errors, exposed through
 * getters and setters over package-visible fields. Events are kept as plain strings in a Vector,
 * and the insert/delete/update helpers add or remove exact uppercase names. The static diff method
 * decides whether two definitions differ, ignoring carriage returns in the body and the order of
 * columns and events. clone gives the copy its own column, schema/database event and event lists,
 * so editing one does not change the other.
 */
package oracle.sysman.emo.adm.schema.srctype.trigger;

import java.util.Vector;

import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObjectError;

/**
 * TriggerAttributes is the Attributes class for Trigger.
 *
 */

public class TriggerAttributes extends SchemaAttributes
{

/**
 * Attributes for creating or editing triggers.  Others are inherited
 * from Attributes.
 *
 */

  String onSchema;
  String onObject;
  String objectType;
  Vector events;
  boolean replace;
  boolean enable;
  String triggerBody;
  String source;
  short beforeAfterInsteadof;
  boolean onUpdateColsNeedRefresh;
  /**
   * Columns with per-column fire flags. diff compares these only when both sides are TABLE
   * triggers.
   */
  TriggerOnUpdColumnList onUpdColumns;
  TriggerEventList schmDbEventList;

  boolean forEachRow; //for Table and View triggers
  String oldRef;
  String newRef;
  String condition;
  boolean valid;
  Vector errors;

/**
 * Constructor.
 *
 */

  public TriggerAttributes()
  {
    events = new Vector();
    setDefault();
  }

/**
 * Compare two sets of attributes.
 *
 * @param l_attrs the attributes to compare.
 * @param r_attrs the attributes to compare against.
 * @return true if the attributes differ.
 *
 */

public static boolean diff(Attributes l_attrs, Attributes r_attrs)
{
  // Both casts throw ClassCastException if either argument is not a TriggerAttributes.
  TriggerAttributes leftAttrs = (TriggerAttributes)l_attrs;
  TriggerAttributes rightAttrs = (TriggerAttributes)r_attrs;

  // Each check returns at the first difference found. String fields are compared with equals, so a
  // change in case counts as a difference.
  if (!leftAttrs.m_schemaName.equals(rightAttrs.m_schemaName))
  {
     return(true);
  }

  if (!leftAttrs.onSchema.equals(rightAttrs.onSchema))
  {
    return(true);
  }
  if (!leftAttrs.onObject.equals(rightAttrs.onObject))
  {
    return(true);
  }
  if (!leftAttrs.objectType.equals(rightAttrs.objectType))
  {
    return(true);
  }
  // Only the event counts are compared here; for schema, database, table or view triggers the
  // contents are matched further down.
  if (leftAttrs.events.size() != rightAttrs.events.size())
  {
  	return(true);
  }
  // don't want to report an actual change when the only difference is that \r's
  // are either present in one object and not the other.
  if (!yankUnwantedChar(leftAttrs.triggerBody, '\r').equals(yankUnwantedChar(rightAttrs.triggerBody, '\r')))
  {
     return(true);
  }

  if (leftAttrs.beforeAfterInsteadof != rightAttrs.beforeAfterInsteadof)
  {
      return(true);
  }

  // objectType is already known to be equal here, so testing the left side picks the branch for
  // both. condition is compared only for TABLE triggers.
  if (leftAttrs.objectType.equals(Trigger.TABLE) ||
	leftAttrs.objectType.equals(Trigger.VIEW))
  {
    if (leftAttrs.forEachRow != rightAttrs.forEachRow)
    {
        return(true);
    }
    if (!leftAttrs.oldRef.equals(rightAttrs.oldRef))
    {
  	  return(true);
    }
    if (!leftAttrs.newRef.equals(rightAttrs.newRef))
    {
  	  return(true);
    }
    if (leftAttrs.objectType.equals(Trigger.TABLE))
    {
      if (!leftAttrs.condition.equals(rightAttrs.condition))
      {
   	    return(true);
      }
    }
  }

  if (leftAttrs.objectType.equals(Trigger.TABLE) &&
	rightAttrs.objectType.equals(Trigger.TABLE))
  	{
  	int size, i, k;
  

  	// Matching is by membership, not position. Left [A:true, B:false] and right [B:false, A:true]
  	// are equal, because each left entry finds a right entry with the same name and flag.
  	size = leftAttrs.onUpdColumns.size();
    if (size != rightAttrs.onUpdColumns.size())
    {
      return(true);
    }

    for (i=0; i< size; i++)
      {
      TriggerOnUpdColumn col = leftAttrs.onUpdColumns.columnAt(i);
	  boolean found = false;

      for (k=0; k < size; k++)
      {
  	    if (col.equals(rightAttrs.onUpdColumns.columnAt(k)))
  	    {
  		  found = true;
  		}
  	  }

      if (!found)
      {
  	    return(true);
  	  }

  	} // for all columns
  }  // for Tables

  // Event names must match exactly but may come in any order. For example, left [INSERT, UPDATE]
  // against right [UPDATE, INSERT] reports no difference.
  if ((leftAttrs.isSchemaOrDatabaseObjType() || leftAttrs.isTableOrViewObjType()) &&
	(rightAttrs.isSchemaOrDatabaseObjType() || rightAttrs.isTableOrViewObjType()))
  {
  	String leftEvent;
  	int size, i, k;

  	size = leftAttrs.events.size();
  	if (size != rightAttrs.events.size())
  	{
    	return(true);
  	}
  	if (leftAttrs.beforeAfterInsteadof != rightAttrs.beforeAfterInsteadof)
	{
      	return(true);
  	}

  	for (i=0; i< size; i++)
  	{
    	leftEvent = (String)leftAttrs.events.elementAt(i);
	    boolean found = false;

    	for (k=0; k < size; k++)
    	{
      	    if (leftEvent.equals((String)rightAttrs.events.elementAt(k)))
      	    {
      		found = true;
	      	}
	    }

    	if (!found)
    	{
      	    return(true);
	    }

	} // for all events
  }  // for Schemas

  return(false);
}


  /**
   * Both type helpers call equals on objectType, so objectType must be non-null when they run.
   */
  public boolean isSchemaOrDatabaseObjType()
  {
    return (objectType.equals(Trigger.SCHEMA) ||
	  objectType.equals(Trigger.DATABASE));
  }


  public boolean isTableOrViewObjType()
  {
    return (objectType.equals(Trigger.TABLE) ||
	  objectType.equals(Trigger.VIEW));
  }


  /**
 * Takes a string and returns a string that has the given <code>char</code>
 * removed.
 *
 * @param s			The string to be yanked.
 * @param unwantedChar	The character to be removed from the string.
 *
 */

  private static String yankUnwantedChar(String s, char unwantedChar) {
      return SearchKeyUtils.yankCharFromString(s, unwantedChar);
    }

/**
 * Set default values for attributes.
 *
 */

  private void setDefault()
  {
    // Defaults describe an empty, replaceable, disabled TABLE trigger that is valid, has no errors
    // and has fresh empty lists. This also replaces the events Vector the constructor created.
    name = "";
    m_schemaName = "";
    onSchema = "";
    onObject = "";
    objectType = Trigger.TABLE;
    events = new Vector();
    replace = true;
    enable = false;
    triggerBody = "";
    source = "";
    beforeAfterInsteadof = 0;
    onUpdateColsNeedRefresh = true;
    onUpdColumns = new TriggerOnUpdColumnList();
    schmDbEventList = new TriggerEventList();
    forEachRow = false;
    oldRef = "";
    newRef = "";
    condition = "";
    errors = new Vector();
    valid = true;
  }

  public boolean isValid()
  {
    return valid;
  }

  public void setValid(boolean value)
  {
    valid = value;
  }

  public Vector getErrors()
  {
    return errors;
  }

  public String getErrorsString()
  {
    // Builds one line per error from its toString, each ended by a newline, and returns an empty
    // string when there are no errors. Every element must be a PLSqlObjectError, or the cast
    // fails.
    int n = errors.size();
    String retStr = new String();
    PLSqlObjectError ps;
    for(int i=0; i<n; i++)
    {
      ps = (PLSqlObjectError) errors.elementAt(i);
      retStr = retStr + ps.toString() + "\n";
    }
    return retStr;
  }

  public void addError(PLSqlObjectError value)
  {
    errors.addElement(value);
  }

  public void removeAllErrors()
  {
    errors.removeAllElements();
  }

  public String getObjectName ()
  {
    return name;
  }

  public void setObjectName(String value)
  {
    name = value;
  }

  public String getOnSchema()
  {
    return onSchema;
  }

  public void setOnSchema(String value)
  {
    onSchema = value;
  }

  public String getOnObject()
  {
    return onObject;
  }

  public void setOnObject(String value)
  {
    onObject = value;
  }

  public Vector getEvents()
  {
    return events;
  }

  public void addEvent(String value)
  {
  	// An event named ERROR, in any case, is stored as SERVERERROR, so later lookups must use that
  	// name.
  	String dummyEventName = "ERROR";
    if (value.equalsIgnoreCase(dummyEventName))
    {
  	value = "SERVERERROR";
    }

    events.addElement(value);
  }

  public void removeAllEvents()
  {
    events.removeAllElements();
  }

  public void removeEvent(String value)
  {
    // Matches case-insensitively and removes only the first match. An absent value leaves the list
    // unchanged.
    int i=0, n = events.size();

    if(n<= 0) return;

    int eventPos = -1;

    for(i=0; i<n; i++)
    {
      if(value.equalsIgnoreCase((String)events.elementAt(i)))
      {
        eventPos = i;
        break;
      }
    }
    if(eventPos != -1) events.removeElementAt(eventPos);

  }

  public boolean isReplace()
  {
    return replace;
  }

  public void setReplace(boolean value)
  {
    replace = value;
  }

  public boolean isEnable()
  {
    return enable;
  }

  public void setEnable(boolean value)
  {
    enable = value;
  }

  public String getTriggerBody()
  {
    return triggerBody;
  }

  public void setTriggerBody(String value)
  {
    triggerBody = value;
  }

  public short getBeforeAfterInsteadof()
  {
    return beforeAfterInsteadof;
  }

  public void setBeforeAfterInsteadof(short value)
  {
    beforeAfterInsteadof = value;
  }

  public boolean getOnUpdateColsNeedRefresh()
  {
    return onUpdateColsNeedRefresh;
  }

  public void setOnUpdateColsNeedRefresh(boolean value)
  {
    onUpdateColsNeedRefresh = value;
  }

  public boolean isForEachRow()
  {
    return forEachRow;
  }

  public void setForEachRow(boolean value)
  {
    forEachRow = value;
  }

  public TriggerOnUpdColumnList getOnUpdColumnList()
  {
    return onUpdColumns;
  }

  public void addColumnToOnUpdColumnList(String colName)
  {
    TriggerOnUpdColumn col = new TriggerOnUpdColumn(colName);
    onUpdColumns.addColumn(col);
  }

  public void addColumnToOnUpdColumnList(TriggerOnUpdColumn value)
  {
    onUpdColumns.addColumn(value);
  }

  public void removeAllColumnsFromOnUpdColumnList()
  {
    onUpdColumns.removeAllColumns();
  }

  public TriggerEventList getTriggerEventList()
  {
    return schmDbEventList;
  }

  public String getOldRef()
  {
    return oldRef;
  }

  public void setOldRef(String value)
  {
    oldRef = value;
  }

  public String getNewRef()
  {
    return newRef;
  }

  public void setNewRef(String value)
  {
    newRef = value;
  }


  public String getCondition()
  {
    return condition;
  }

  public void setCondition(String value)
  {
    condition = value;
  }

  public boolean isInsert()
  {
    boolean found = false;

    // The search is case-sensitive, so an event added as "insert" is not seen here.
    for(int i=0; i<events.size(); i++)
    {
      if(((String)events.elementAt(i)).equals("INSERT"))
      {
        found = true;
        break;
      }
    }

    return found;
  }

  public void setInsert(boolean insert)
  {
    if(insert)
    {
    	// Adding only when absent means repeated calls leave a single INSERT entry.
    	if(!isInsert()) events.addElement("INSERT");
    }
    else
    {
      for(int i=0; i<events.size(); i++)
      {
        if(((String)events.elementAt(i)).equals("INSERT"))
        {
          events.removeElementAt(i);
        }
      }
    }
  }

  public boolean isDelete()
  {
    boolean found = false;

    for(int i=0; i<events.size(); i++)
    {
      if(((String)events.elementAt(i)).equals("DELETE"))
      {
        found = true;
        break;
      }
    }

    return found;
  }

  public void setDelete(boolean delete)
  {
    if(delete)
    {
    	if(!isDelete()) events.addElement("DELETE");
    }
    else
    {
      for(int i=0; i<events.size(); i++)
      {
        if(((String)events.elementAt(i)).equals("DELETE"))
        {
          events.removeElementAt(i);
        }
      }
    }
  }

  public boolean isUpdate()
  {
    boolean found = false;

    for(int i=0; i<events.size(); i++)
    {
      if(((String)events.elementAt(i)).equals("UPDATE"))
      {
        found = true;
        break;
      }
    }

    return found;
  }

  public void setUpdate(boolean update)
  {
    if(update)
    {
    	if(!isUpdate()) events.addElement("UPDATE");
    }
    else
    {
      for(int i=0; i<events.size(); i++)
      {
        if(((String)events.elementAt(i)).equals("UPDATE"))
        {
          events.removeElementAt(i);
        }
      }
    }
  }

/**
 *  Copies the attributes, with separate copies of the column,
 *  schema/database event and event lists.
 *
 */

public Object clone ()
{
  Object retval = null;
  // Fields not reassigned below keep whatever super.clone produced.
  TriggerAttributes ta  = (TriggerAttributes) super.clone();

  if (ta != null)
  {
    ta.onSchema = onSchema;
    ta.onObject = onObject;
	// Each list clone builds new entries, so flag changes on the copy do not reach this object's
	// lists.
	ta.onUpdColumns = (TriggerOnUpdColumnList) onUpdColumns.clone();
	ta.schmDbEventList = (TriggerEventList) schmDbEventList.clone();
	ta.events = (Vector) events.clone();
	ta.beforeAfterInsteadof = beforeAfterInsteadof;
  } //if

  retval = ta;
  return(retval);
}

} //TriggerAttributes
