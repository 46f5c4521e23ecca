/*
 * Presents one database sequence as a bean over two SequenceAttributes objects: the current set,
 * which setters edit, and the original set, which the Original getters read. Data enters through
 * DBSequenceInitializer (a dictionary query) or DBSequenceXmlInitializer (an XML node), and both
 * write the package fields directly. Pages then read and write those fields here, validate
 * collects field-keyed error messages, and getSQLText joins the statements produced for create or
 * edit. Message bundles are resolved through a lazily loaded class held in a static field shared
 * by every instance.
 */
package oracle.sysman.emo.adm.schema.sequence;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.w3c.dom.Node;

/** The Sequence class represents a sequence.  It is the client of the
 *  adminObject framework
 */
public class Sequence extends SchemaObject
{

  /**
   * Loaded on first use by getTypeText, validate or either getNLSMsg through classForName, then
   * reused; only its name is passed on, as the bundle name.
   */
  static Class sequenceMsgClass;
  private SequenceSQLGenerator m_SequenceSQLGenerator = null;
  /**
   * Sentinel held in m_minval or m_maxval when a bound is unlimited. The dictionary query decodes
   * the extreme stored bounds into it, and getMinVal, getMaxVal and their Original forms turn it
   * into an empty string.
   */
  public static final String UNLIMITED = "Unlimited";

  public Sequence()
  { 
    // Two separate attribute objects, so edits to the current set leave the original values
    // available for comparison.
    setCurrentAttributes(new SequenceAttributes());
    setOriginalAttributes(new SequenceAttributes());
  }

  
  /**
   * Returns the SQLGenerator for this EMObject
   * @return <code>EMObjectSQLGenerator</code> from the Object's package
   */
  public EMObjectSQLGenerator getSQLGenerator()
  {
    // Fetched on first call and then reused by this instance.
    if (m_SequenceSQLGenerator == null)
    {
      m_SequenceSQLGenerator = SequenceSQLGenerator.getInstance();
    }
    return m_SequenceSQLGenerator;
  }

  public String getSQLText()
  {
    String text = "";
    Vector v;
    
    // Creation mode uses the create statements and every other mode the edit statements; each
    // statement is followed by a newline, so statements A and B give "A\nB\n".
    if (isCreating())
      v = getCreateSQLs();
    else
      // getEditSQLs may return null
      v = getEditSQLs();
    
    // A null or empty vector yields the empty string.
    if (v != null)
    {
      for (int i=0; i<v.size(); i++)
        text += (String)v.elementAt(i) + "\n";
    } 
    return text;
  }


 /** Return the Initializer for this object.
  */
  public EMObjectInitializer getInitializer()
  {
    // Only initialization type 0 has a database initializer here; any other type yields null.
    if (getInitializationType() == 0)
      return DBSequenceInitializer.getInstance();
    else
      return null;
  }

  public void initializeAll() throws AdminObjectException
  { initialize(); }

  /**
   * Initialize from xml; not supported while creating.
   */
  public void initializeAll(Node xmlNode, EMConnection connection, String arg, int type)
    throws AdminObjectException
  {
    // The early return confines the exception below to creation mode.
    if (!isCreating())
    {
      initialize(xmlNode, connection, arg, type);
      return;
    }
    throw new AdminObjectException("Initialize with xml not supported for Create. ");
  }
  
  /**
   * Return <code>EMObjectXmlInitializer</code> instance
   */
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBSequenceXmlInitializer.instance();
  }
  /**
   *  Refresh the sequence status.  This method should be called whenever a
   * sequence has been modified.
   */
   public void refreshStatus()
   {
     try
     {
       // getDBVersion runs before the reload; its result is discarded.
       this.getEMConnection().getDBVersion();
       // Re-queries the dictionary by the current schema name and name and overwrites the current
       // attributes. If no row matches, they stay unchanged, and any AdminObjectException is
       // dropped, so callers never see a failure.
       DBSequenceInitializer.getInstance().initialize(
         getCurrentAttributes(), getEMConnection());
 
     }
     catch (AdminObjectException e)
     { }
    } 

   public String getLast()
   {
     return ((SequenceAttributes)getCurrentAttributes()).m_last;
   }

  public void setLast(String value)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_last = value;
  }
   
  public void setUseUnlimitedMaxVal(boolean value)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_useUnlimitedMaxVal = value;
  }
    
  public boolean getUseUnlimitedMaxVal() 
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_useUnlimitedMaxVal;
  }

  /** Get the text currently in the maxval text field on the page
   */
  public String getMaxValText()
  {
    // Returns the raw field, including the Unlimited sentinel, whereas getMaxVal blanks the
    // sentinel.
    return ((SequenceAttributes)getCurrentAttributes()).m_maxval;
  }

  /** Get max val from attributes; empty when unlimited.
   */
  public String getMaxVal()
  {
    SequenceAttributes tempAttributes = (SequenceAttributes)getCurrentAttributes();
    
    // Example: a loaded maxval of "Unlimited" returns "", while "500" returns "500".
    if (tempAttributes.m_maxval.equals(Sequence.UNLIMITED))
      return "";
    else
      return tempAttributes.m_maxval;
  }

  public boolean getOriginalUseUnlimitedMaxVal()
  {
    return ((SequenceAttributes)getOriginalAttributes()).m_useUnlimitedMaxVal;
  }

  public String getOriginalMaxVal()
  {
    SequenceAttributes tempAttributes = (SequenceAttributes)getOriginalAttributes();
    
    // Same blanking as getMaxVal, applied to the original attributes.
    if (tempAttributes.m_maxval.equals(Sequence.UNLIMITED))
      return "";
    else
      return tempAttributes.m_maxval;
  }

  
  public void setMaxVal(String maxval)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_maxval = maxval;
  }


  public void setUseUnlimitedMinVal(boolean value)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_useUnlimitedMinVal = value;
  }
    
  public boolean getUseUnlimitedMinVal() 
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_useUnlimitedMinVal;
  }

  public boolean getOriginalUseUnlimitedMinVal() 
  {
    return ((SequenceAttributes)getOriginalAttributes()).m_useUnlimitedMinVal;
  }

  public String getMinValText()
  {
    // Raw minimum, sentinel included; getMinVal blanks the sentinel.
    return ((SequenceAttributes)getCurrentAttributes()).m_minval;
  }

  public String getMinVal()
  {
    SequenceAttributes tempAttributes = (SequenceAttributes)getCurrentAttributes();
    
    if (tempAttributes.m_minval.equals(Sequence.UNLIMITED))
      return "";
    else
      return tempAttributes.m_minval;
  }

  public String getOriginalMinVal()
  {
    SequenceAttributes tempAttributes = (SequenceAttributes)getOriginalAttributes();
    
    if (tempAttributes.m_minval.equals(Sequence.UNLIMITED))
      return "";
    else
      return tempAttributes.m_minval;
  }
  
  
  public void setMinVal(String minval)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_minval = minval;
  }

  public String getInterval()
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_interval;
  }

  public String getOriginalInterval()
  {
    return ((SequenceAttributes)getOriginalAttributes()).m_interval;
  }
  
  public void setInterval(String interval)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_interval = interval;
  }

  public boolean getCycle()
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_cycle;
  }

  public boolean getOriginalCycle()
  { 
    return ((SequenceAttributes)getOriginalAttributes()).m_cycle; 
  }
  
  public void setCycle(boolean cycle)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_cycle = cycle;
  }

  public boolean getHasOptions()
  {
    SequenceAttributes a = (SequenceAttributes)getCurrentAttributes();
    // True when either ORDER or CYCLE is set; cache settings do not count.
    return (a.m_order || a.m_cycle);
  }
  
  public boolean getOrder()
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_order;
  }

  public boolean getOriginalOrder()
  {
    return ((SequenceAttributes)getOriginalAttributes()).m_order;
  }
  
  public void setOrder(boolean order)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_order = order;
  }

  public int getCache()
  {
    SequenceAttributes tempAttributes = (SequenceAttributes) getCurrentAttributes();
    
    // When caching is off, the stored size is ignored and 20 is returned, so validate never
    // reports a negative cache in that case.
    if (tempAttributes.m_useCache == true)
      return tempAttributes.m_cache;
    else
      // return default value -- shouldn't be used
      return 20;
  }
  

  public int getOriginalCache()
  {
    // Unlike getCache, returns the stored size whatever m_useCache holds.
    return ((SequenceAttributes)getOriginalAttributes()).m_cache;
  }
  
  public void setCache(int cache)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_cache = cache;
  }

  public String getInitial()
  {
    return ((SequenceAttributes)getCurrentAttributes()).m_initial;
  }
  
  public void setInitial(String initial)
  {
    ((SequenceAttributes)getCurrentAttributes()).m_initial = initial;
  }

  public void initCreating()
  {
    // Resets the current attributes to creation defaults: cache 20, no cycle or order, a step,
    // minimum and start of 1, and a blank maximum. The useCache and unlimited flags keep their
    // existing values.
    SequenceAttributes tempAttributes = (SequenceAttributes) getCurrentAttributes();
    tempAttributes.m_cache = 20;
    tempAttributes.m_cycle = false;
    tempAttributes.m_interval = "1";
    tempAttributes.m_maxval = "";
    tempAttributes.m_minval = "1";
    tempAttributes.m_order = false;
    tempAttributes.m_initial= "1";
  }

  public String getTypeText()
  {
    ResourceBundle msgs = ResourceBundle.getBundle(
      (sequenceMsgClass == null ? 
        (sequenceMsgClass = classForName(
          "oracle.sysman.db.rsc.schm.SequenceMsg"))
        : sequenceMsgClass).getName(), 
      this.getLocale());

    // Expects the interval to parse as an int; otherwise parseInt throws NumberFormatException. A
    // step of 5 is reported ascending, and -5 or 0 descending.
    int interval = Integer.parseInt(((SequenceAttributes)getCurrentAttributes()).m_interval);

    if (interval > 0)
      return msgs.getString("ASCENDING"); 
    else
      return msgs.getString("DESCENDING");
  }

  
  public String getHeader()
  {
    String header = "";
    Object[] args = {getSchemaName(), getObjectName()};
    // Mode 0 uses the create header, mode 2 the view header with schema and name, and any other
    // mode the edit header with the same arguments.
    switch (getMode())
    {
      case 0:    header = getNLSMsg("CREATE_SEQUENCE"); break;
      case 2:    header = getNLSMsg("VIEW_SEQ_HEADER", args); break;
      default:   header = getNLSMsg("EDIT_SEQ_HEADER", args); break;
    }
    return header;
  }


 /** Return the nls string for the passed in message name.
  *
  */
  public String getNLSMsg(String msgName)
  { return super.getNLSMsg(
      (sequenceMsgClass == null ?
        (sequenceMsgClass = classForName(
          "oracle.sysman.db.rsc.schm.SequenceMsg"))
        : sequenceMsgClass).getName(), 
      msgName);
  }

 /** Return the nls string for the passed in message name and replacement args.
  *
  */
  public String getNLSMsg(String msgName, Object[] msgArgs)
  {   return super.getNLSMsg(
        (sequenceMsgClass == null ? 
          (sequenceMsgClass = classForName(
            "oracle.sysman.db.rsc.schm.SequenceMsg"))
          : sequenceMsgClass).getName(), 
        msgName, 
        msgArgs); 
  }
  
  
  public String getObjectName()
  { return BeanUtils.prepForDisplay(getName()); }
  
  public void setObjectName(String objectName)
  {
    // The name is stored in the form BeanUtils.prepForSQL returns and read back through
    // prepForDisplay in getObjectName.
    setName(BeanUtils.prepForSQL(objectName));
  }

  public String resolveURLPrefix(String pageURL)
  {
    // Prefixes "/sequence" to the page path before the inherited resolution; getDestination passes
    // an empty path, so it resolves "/sequence" alone.
    return super.resolveURLPrefix("/sequence" + pageURL);
  }     
  
  
  public String getDestination() { return resolveURLPrefix(""); }

  public String getSelectSchemaDest()
  {
    // Builds a javascript: link calling launchLov with the destination plus the selectSchema event
    // query, and with the two numbers as given.
    return "javascript:launchLov('"+ getDestination()+"?"+
      "event=selectSchema',700,500)";
  }


  public void setUseCache(boolean value)
  { ((SequenceAttributes)getCurrentAttributes()).m_useCache = value; }

  public boolean getOriginalUseCache() 
  { return ((SequenceAttributes)getOriginalAttributes()).m_useCache; }

  public boolean getUseCache() 
  { return ((SequenceAttributes)getCurrentAttributes()).m_useCache; }


  public void validate(Hashtable errorList)
  {
    ResourceBundle msgs = ResourceBundle.getBundle(
      (sequenceMsgClass == null ?
        (sequenceMsgClass = classForName(
          "oracle.sysman.db.rsc.schm.SequenceMsg"))
        : sequenceMsgClass).getName(), 
      this.getLocale());
   
    // Errors are keyed by field name, so a second message for the same key would replace the
    // first; the two interval messages come from exclusive branches.
    if ((getObjectName() == null) || getObjectName().equals(""))
      errorList.put("objectName", msgs.getString("NO_NAME_ERROR"));


    if ((getSchemaName() == null) || getSchemaName().equals(""))
      errorList.put("schemaName", msgs.getString("NO_SCHEMA_ERROR"));

    // getMaxVal turns the sentinel into an empty string, which isBigInteger rejects, so with the
    // unlimited flag off the field must hold a literal integer.
    if (getUseUnlimitedMaxVal() == false)
    {
      if (!isBigInteger(getMaxVal()))
        errorList.put("maxVal", msgs.getString("MAXVAL_NOT_INT_ERROR"));
    }

    if (getUseUnlimitedMinVal() == false)
    {
      if (!isBigInteger(getMinVal()))
        errorList.put("minVal", msgs.getString("MINVAL_NOT_INT_ERROR"));
    }
    
    if (!isBigInteger(getInitial()))
      errorList.put("initial", msgs.getString("INITIAL_NOT_INT_ERROR"));

    
    // Interval can be negative
    if (!isBigInteger(getInterval()))
      errorList.put("interval", msgs.getString("INTERVAL_NOT_INT_ERROR"));
    else
    {
      // Runs only once the interval passes as an integer: "0" or "000" gives the zero error, while
      // "10" does not.
      if (isReallyZero(getInterval()))
        errorList.put("interval", msgs.getString("INTERVAL_ZERO_ERROR"));
    }  
   
    // getCache returns 20 whenever caching is off, so this check only sees a size stored with
    // caching enabled.
    if (getCache() < 0)
      errorList.put("cache",  msgs.getString("CACHE_NEG_ERROR"));

  }
 
  public boolean isStringPositive(String s)
  {
    boolean result = true;

    // Only the leading sign decides, so "0" and "abc" both count as positive.
    if (s.startsWith("-"))
      result = false;
    
    return result;

  }

  public String switchNegative(String s)
  {
    StringBuffer temp = new StringBuffer(s);

    // Toggles a leading minus: "5" becomes "-5", and "-5" becomes "5".
    if (s.startsWith("-"))
      temp.deleteCharAt(0);
    else
      temp.insert(0, '-');

    return temp.toString();
  }

  
  public boolean isBigInteger(String s)
  {
    boolean result = true;
    
    if ((s == null) || s.equals(""))
      result = false;
    else
    {
      // A lone character must be a digit, so "-" alone fails while "7" passes.
      if(s.length() ==1)
      {
        // a single character must be a digit
        result =  Character.isDigit(s.charAt(0));
      }
      else
      {
        // Longer strings may start with a minus or a digit and must continue with digits only:
        // "-12" and "012" pass, while "1.5" and "+3" fail. No length limit applies, so values
        // beyond the range of long are accepted.
        if ((!(s.charAt(0)=='-')) && (!Character.isDigit(s.charAt(0))))
          result = false;

        // Remaining characters can be numbers only
        else
        {
          for (int i=1; i< s.length(); i++)
          {
            if (!Character.isDigit(s.charAt(i)))
            {
              result = false;
              break;
            }
          }
        }
      }  
    }
    return result;
  }



  public boolean isReallyZero(String s)
  {
    boolean result = true;
    
    if ((s == null) || s.equals(""))
      result = false;
    else
    {
      // True only when every character is '0': "000" is zero, while "-0" and "0.0" are not.
      for (int i=0; i<s.length(); i++)
      { 
        if (s.charAt(i) != '0')
        {
          result = false;
          break;
        }
      }
    }

    return result;
  }

  /**
   * Convert from a String name of a class to the class
   *
   * @param name the fully qualified name of a class
   * @return Class object corresponding to the class named name
   * @throws NoClassDefFoundError if cannot find class by name
   */
  static Class classForName(String name)
  {
    try { return Class.forName(name); }
    catch (ClassNotFoundException cnfe)
    { throw new NoClassDefFoundError(cnfe.getMessage()); }
  }
  
}
