/*
 * Holds the state of a network-naming search form: a naming type, a display format, and name,
 * host, SID and service-name criteria, each pairing a selected comparison option with a text
 * value. The inner SearchCriteria wraps StringIDMap instances built from arrays of resource IDs
 * and maps from those IDs to the integer constants, so labels are localized through the resource
 * bundle named by the lazily loaded serviceMsgClass. getNetObjectSearch builds a default instance
 * for a given data store, reading LDAP Oracle contexts through a static per-store cache. The
 * static matchesSearchCriteria applies one comparison option to a piece of text, and
 * isNamingSelected tests a flag in a naming-type mask.
 */
package oracle.sysman.emo.net.config.srvc;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.net.common.dataStore.DataStore;
import oracle.net.common.dataStore.DataStoreException;
import oracle.net.common.dataStore.FileDataStore;
import oracle.net.common.dataStore.LDAPDataStore;
import oracle.sysman.emo.net.util.StringIDMap;

import org.apache.log4j.Category;

public class NetObjectSearch
{
  /**
   * Every debug call below is wrapped in isDebugEnabled, so the message string is only
   * concatenated when debug logging is on.
   */
  private static final Category s_log = Category.getInstance("emo.net.config.srvc");
  // Naming Type search options
  public static final int ALIASES = 1;
  /**
   * The naming types are distinct powers of two so they can be OR-ed into a mask and tested with
   * isNamingSelected; for example NET_SERVICE | DB_SERVICE is 6.
   */
  public static final int NET_SERVICE = 2;
  public static final int DB_SERVICE = 4;

  private int m_namingType;
  private SearchCriteria m_format;
  /**
   * Cache shared by getSearchHint and getFormatHintText; getSearchHint always overwrites it, while
   * getFormatHintText only fills it when it is still null, so after a getSearchHint call it
   * returns that hint instead.
   */
  private String m_formatHintText;

  // Map for storing orclcontexts per Ldap server. 
  private static HashMap orclContextsHash = new HashMap();

  // Display format search options
  public static final int NAMES_ONLY_FORMAT = 8;
  /**
   * Format flags continue the power-of-two sequence after the naming types, so the two groups
   * never share a bit.
   */
  public static final int BASIC_FORMAT = 16;

  // Field to resource IDs for the format options
  private static final String[] FORMAT_STRIDS =
  {
    "NAMES_ONLY_FORMAT",
    "DETAILED_FORMAT"
  };

  // I18N Map strings to Format option type
  private static HashMap m_formatMap = new HashMap(FORMAT_STRIDS.length);
  
  static {
    m_formatMap.put("NAMES_ONLY_FORMAT", new Integer(NAMES_ONLY_FORMAT));
    // The DETAILED_FORMAT resource ID is the label for the BASIC_FORMAT value; there is no
    // separate DETAILED_FORMAT constant.
    m_formatMap.put("DETAILED_FORMAT", new Integer(BASIC_FORMAT));
  }

  // Options for name search criteria
  public static final int CONTAINS = 64;
  /**
   * Comparison options continue the bit sequence from 64, above every naming and format flag, and
   * match the case labels in matchesSearchCriteria.
   */
  public static final int NOT_CONTAIN = 128;
  public static final int STARTS_WITH = 256;
  public static final int NOT_START_WITH = 512;
  public static final int MATCHES = 1024;
  public static final int NOT_MATCH = 2048;
  public static final int NOT_PRESENT = 4096;

  // Field to resource IDs for the name options
  private static final String[] NAME_OPTIONIDS =
  {
    "STARTS_WITH",
    "NOT_START_WITH",
    "CONTAINS",
    "NOT_CONTAIN",
    "MATCHES",
    "NOT_MATCH"
  };

  // Map String options to int
  private static HashMap m_nameSearchOptionMap = new HashMap(NAME_OPTIONIDS.length);
  
  static {
    // Insertion order here does not matter; the map only resolves an ID to its constant, while
    // NAME_OPTIONIDS is the list of IDs passed in.
    m_nameSearchOptionMap.put("CONTAINS", new Integer(CONTAINS));
    m_nameSearchOptionMap.put("NOT_CONTAIN", new Integer(NOT_CONTAIN));
    m_nameSearchOptionMap.put("STARTS_WITH", new Integer(STARTS_WITH));
    m_nameSearchOptionMap.put("NOT_START_WITH", new Integer(NOT_START_WITH));
    m_nameSearchOptionMap.put("MATCHES", new Integer(MATCHES));
    m_nameSearchOptionMap.put("NOT_MATCH", new Integer(NOT_MATCH));
  }
  
  // Field to resource IDs for the optional naming property options
  private static final String[] NAMING_PROP_OPTIONIDS =
  {
    "STARTS_WITH",
    "NOT_START_WITH",
    "NOT_PRESENT",
    "CONTAINS",
    "NOT_CONTAIN",
    "MATCHES",
    "NOT_MATCH"
  };

  // Map String options to int
  private static HashMap m_namingPropSearchOptionMap = new HashMap(NAMING_PROP_OPTIONIDS.length);
  
  static
  {
    // NOT_PRESENT appears only in this property map, so the host, SID and service-name criteria
    // can select it but the name criteria cannot.
    m_namingPropSearchOptionMap.put("CONTAINS", new Integer(CONTAINS));
    m_namingPropSearchOptionMap.put("NOT_PRESENT", new Integer(NOT_PRESENT));
    m_namingPropSearchOptionMap.put("NOT_CONTAIN", new Integer(NOT_CONTAIN));
    m_namingPropSearchOptionMap.put("STARTS_WITH", new Integer(STARTS_WITH));
    m_namingPropSearchOptionMap.put("NOT_START_WITH", new Integer(NOT_START_WITH));
    m_namingPropSearchOptionMap.put("MATCHES", new Integer(MATCHES));
    m_namingPropSearchOptionMap.put("NOT_MATCH", new Integer(NOT_MATCH));
  }
  
  //
  // Search criteria
  //
  private SearchCriteria m_nameCriteria;
  /**
   * The host, SID and service-name criteria are built from the property option set, which includes
   * NOT_PRESENT.
   */
  private SearchCriteria m_hostCriteria;
  private SearchCriteria m_sidCriteria;
  private SearchCriteria m_serviceNameCriteria;

  // Possible orcl_contexts
  private String[] m_contexts;

  // Currently selected Oracle Context
  private String m_selectedContext;

  // Current locale
  private Locale m_locale;

  /**
   * Public flags; m_bIsAdv decides which hint getSearchHint builds.
   */
  public boolean m_bIsAdvPossible;
  public boolean m_bIsAdv;

  public boolean getIsAdvPossible()
  {
    return (m_bIsAdvPossible);
  }
  
  public void setIsAdvPossible(boolean bIsAdvPossible)
  {
    m_bIsAdvPossible = bIsAdvPossible;
  }
  
  public boolean getAdvanced()
  {
    return (m_bIsAdv);
  }
  
  public void setAdvanced(boolean bIsAdv)
  {
    m_bIsAdv = bIsAdv;
  }
  
  /**
   * Builds the localized hint for the current mode, stores it in m_formatHintText and returns it.
   */
  public String getSearchHint()
  {
    final String strID;
    final String[] rgsp;

    // The bundle is named after the ServiceMsg class, which is loaded once and then reused through
    // serviceMsgClass.
    final ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass =
      loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) 
      : serviceMsgClass).getName(), m_locale);
    
    // Advanced mode fills five placeholders of ADV_SEARCH_HINT with the host, SID, service-name
    // and format labels; simple mode fills two of SIMPLE_SEARCH_HINT.
    if (m_bIsAdv)
    {
      rgsp = new String[5];
      rgsp[0] = rb.getString("HOST_SEARCH");
      rgsp[1] = rb.getString("SID_SEARCH");
      rgsp[2] = rb.getString("SERVICE_NAME_SEARCH");
      rgsp[3] = rb.getString("DISPLAY_FORMAT");
      rgsp[4] = rb.getString("NAMES_ONLY_FORMAT");
      strID = "ADV_SEARCH_HINT";
    }
    else
    {
      rgsp = new String[2];
      rgsp[0] = rb.getString("DISPLAY_FORMAT");
      rgsp[1] = rb.getString("NAMES_ONLY_FORMAT");
      strID = "SIMPLE_SEARCH_HINT";
    }
    
    // Looks the bundle up again with the same name and locale rather than reusing rb, then
    // substitutes rgsp into the pattern chosen by strID.
    m_formatHintText = MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null ? 
      (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), m_locale).getString(strID), rgsp);
      
    return (m_formatHintText);
  }

  // Constructor
  public NetObjectSearch(final int namingType,
                         final String name,
                         final int format,
                         final String[] contexts,
                         final String selectedContext,
                         final String strHostOnly,
                         final Locale locale)
  {
    // The contexts array is stored as given; it is null for non-LDAP stores.
    m_contexts = contexts;
    m_selectedContext = selectedContext;
    m_locale = locale;
    // The returned bundle is discarded; the call loads serviceMsgClass and makes construction fail
    // with MissingResourceException if no bundle exists for the locale.
    ResourceBundle.getBundle((serviceMsgClass == null ? (serviceMsgClass =
      loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : serviceMsgClass).getName(), m_locale);

    // The format criteria has value IDs but no option IDs, so setValue takes effect here; the
    // other criteria are the reverse, and on them setValue would be ignored.
    m_format = new SearchCriteria(null, null, FORMAT_STRIDS, m_formatMap, m_locale);
    m_format.setValue(format);
    m_namingType = namingType;
    
    // Name criteria
    m_nameCriteria = new SearchCriteria(NAME_OPTIONIDS, m_nameSearchOptionMap, null, null, m_locale);
    // Name search defaults to CONTAINS with the supplied name, so an empty name matches
    // everything.
    m_nameCriteria.setOption(CONTAINS);
    m_nameCriteria.m_value = name;

    // Host criteria
    m_hostCriteria = new SearchCriteria(NAMING_PROP_OPTIONIDS, m_namingPropSearchOptionMap, null, null, m_locale);
    m_hostCriteria.setOption(CONTAINS);
    m_hostCriteria.m_value = strHostOnly;

    // SID criteria
    m_sidCriteria = new SearchCriteria(NAMING_PROP_OPTIONIDS, m_namingPropSearchOptionMap, null, null, m_locale);
    // SID search defaults to NOT_PRESENT, which ignores the value and matches only entries with an
    // empty SID.
    m_sidCriteria.setOption(NOT_PRESENT);
    m_sidCriteria.m_value = "";

    // Service name criteria
    m_serviceNameCriteria = new SearchCriteria(NAMING_PROP_OPTIONIDS, m_namingPropSearchOptionMap, null, null, m_locale);
    m_serviceNameCriteria.setOption(CONTAINS);
    m_serviceNameCriteria.m_value = "";
    
    // A new search allows advanced mode but starts in simple mode.
    m_bIsAdvPossible = true;
    m_bIsAdv = false;
  }

  // Create static method to get the orcl contexts by passing in the datastore
  public static String[] getOrclContextsForDataStore(LDAPDataStore ds) throws DataStoreException
  {
    String[] orclContexts = null;

    // A null store is rejected with a DataStoreException rather than reaching the cache.
    if (ds == null)
      throw new DataStoreException("NetObjectSearch :: LDAPDataStore cannot be NULL");
    else
    {
      //Check if the orclContexts have already been stored for this data source

      String key = ds.toString();
      // The cache is keyed by the store's toString(), so two stores with equal strings share one
      // entry.
      if (key == null)
        throw new DataStoreException("NetObjectSearch :: LDAPDataStore not configured correctly" + " -> "
                                     + key);
      else
      {
        // A stored null looks the same as a missing entry, so a store whose lookup returned null
        // is queried again on each call.
        orclContexts = (String[]) orclContextsHash.get(key);
        if (orclContexts == null)
        {
          // Queries only the first configured directory server, with an empty string as the first
          // argument, then caches the result in the static map.
          orclContexts = ds.getOracleContexts("", ds.getDirectoryServers()[0], ds.getDirectoryType());
          orclContextsHash.put(key, orclContexts);
        }
      }
    }

    return orclContexts;
  }

  // Create static method to get the search object using a passed in datastore
  public static NetObjectSearch getNetObjectSearch(final DataStore ds, final Locale locale) throws DataStoreException
  {
    NetObjectSearch search = null;
    String[] orclContexts = null;

    // LDAP stores get the names-only format, the cached contexts and the store's current Oracle
    // context as the selection.
    if (ds instanceof LDAPDataStore)
    {
      LDAPDataStore ldapDs = (LDAPDataStore) ds;
      orclContexts = getOrclContextsForDataStore(ldapDs);
      search = new NetObjectSearch(NetObjectSearch.NET_SERVICE,
                                   "",
                                   NAMES_ONLY_FORMAT,
                                   orclContexts,
                                   ldapDs.getOracleContext(),
                                   "",
                                   locale);
    }
    else
      if (ds instanceof FileDataStore)     
        search = new NetObjectSearch(NetObjectSearch.NET_SERVICE, "", BASIC_FORMAT, null, null, "", locale);
      else
        // Assume here a custom data store
        search = new NetObjectSearch(NetObjectSearch.NET_SERVICE, "", BASIC_FORMAT, null, null, "", locale);
    
    return search;
  }

  //
  // Accessor methods
  //
  public String getFormatHintText()
  {
    // Builds the display-format hint only when nothing is cached yet.
    if (m_formatHintText == null)
    {
      final ResourceBundle rb = ResourceBundle.getBundle((serviceMsgClass == null
        ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) 
          : serviceMsgClass).getName(), m_locale);
      // Only the first two slots are filled, with the names-only label at index 0 and the
      // display-format label at index 1, for substitution into DISPLAY_FORMAT_HINT_TEXT.
      final String[] rgsp = new String[4];

      // Set message parameters
      rgsp[0] = rb.getString("NAMES_ONLY_FORMAT");
      rgsp[1] = rb.getString("DISPLAY_FORMAT");
      // Format the stored message
      m_formatHintText = MessageFormat.format(ResourceBundle.getBundle((serviceMsgClass == null
        ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) 
        : serviceMsgClass).getName(), m_locale).getString("DISPLAY_FORMAT_HINT_TEXT"), rgsp);
    }

    return (m_formatHintText);
  }

  /**
   * Returns the localized label of the selected format value.
   */
  public String getFormat()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getFormat :"
                  + m_format.getValueStr());
    }
    return m_format.getValueStr();
  }

  public void setFormat(final String format)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setFormat :" + format);
    }
    // Selects the format by its localized label, the reverse of getFormat.
    m_format.setValueStr(format);
  }

  public void setFormatType(final int format)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setFormatType :" + format);
    }
    // Selects the format by its integer flag, such as NAMES_ONLY_FORMAT or BASIC_FORMAT.
    m_format.setValueType(format);
  }

  public String[] getFormatValues()
  {
    return m_format.getValueStrs();
  }

  public int getFormatType()
  {
    return m_format.getValueType();
  }

  public int getNamingType()
  {
    return m_namingType;
  }

  /**
   * Returns the integer type of the selected name option, read from the option StringIDMap.
   */
  public int getNameCriteriaOptionType()
  {
    return m_nameCriteria.getOptionType();
  }
  
  public String getNameCriteria()
  {
    return m_nameCriteria.m_value;
  }

  public void setNameCriteria(final String name)
  {
    m_nameCriteria.m_value = name;
  }
  
  public String getNameCriteriaOption()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getNameCriteriaOption :"
                  + m_nameCriteria.getOptionStr());
    }
    
    return m_nameCriteria.getOptionStr();
  }

  /**
   * Selects the name option by its localized label, as returned by getNameCriteriaOptions.
   */
  public void setNameCriteriaOption(final String criteria)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setNameCriteriaOption :"
                  + criteria);
    }
    m_nameCriteria.setOptionStr(criteria);
  }

  public String[] getNameCriteriaOptions()
  {
    return m_nameCriteria.getOptionStrs();
  }

  public int getSidOptionType()
  {
    return m_sidCriteria.getOptionType();
  }

  public String getSid()
  {
    return m_sidCriteria.m_value;
  }

  /**
   * The SID is stored as given; a null is later read as empty by matchesSearchCriteria.
   */
  public void setSid(String sid)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setSid :"
                  + sid);
    }
    
    m_sidCriteria.m_value = sid;
  }
  
  public String getSidOption()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getSidOption :"
                  + m_sidCriteria.getOptionStr());
    }
    
    return m_sidCriteria.getOptionStr();
  }

  public void setSidOption(final String criteria)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setSidOption :"
                  + criteria);
    }
    
    m_sidCriteria.setOptionStr(criteria);
  }

  public String[] getSidOptions()
  {
    return m_sidCriteria.getOptionStrs();
  }

  public int getServiceNameOptionType()
  {
    return m_serviceNameCriteria.getOptionType();
  }
  
  public String getServiceName()
  {
    return m_serviceNameCriteria.m_value;
  }

  public void setServiceName(final String serviceName)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setServiceName :"
                  + serviceName);
    }
    
    m_serviceNameCriteria.m_value = serviceName;
  }

  public String getServiceNameOption()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getServiceNameOption :"
                  + m_serviceNameCriteria.getOptionStr());
    }
    
    return m_serviceNameCriteria.getOptionStr();
  }

  public void setServiceNameOption(final String criteria)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setServiceNameOption :"
                  + criteria);
    }
    
    m_serviceNameCriteria.setOptionStr(criteria);
  }

  public String[] getServiceNameOptions()
  {
    return m_serviceNameCriteria.getOptionStrs();
  }

  public int getHostOptionType()
  {
    return m_hostCriteria.getOptionType();
  }
  
  public String getHost()
  {
    return m_hostCriteria.m_value;
  }
  
  public void setHost(final String hostName)
  {
    m_hostCriteria.m_value = hostName;
  }
  
  public String getHostOption()
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getHostOption :"
                  + m_hostCriteria.getOptionStr());
    }
    
    return m_hostCriteria.getOptionStr();
  }

  public void setHostOption(final String criteria)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setHostOption :"
                  + criteria);
    }
    
    m_hostCriteria.setOptionStr(criteria);
  }
  
  public String[] getHostOptions()
  {
    return m_hostCriteria.getOptionStrs();
  }

  public String[] getContexts()
  {
    return m_contexts;
  }
  
  public String getContext()
  {

    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:getContext :" + m_selectedContext);
    }

    return m_selectedContext;
  }

  /**
   * The new context is not checked against m_contexts.
   */
  public void setContext(final String context)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("NetObjectSearch:setContext :" + context);
    }

    m_selectedContext = context;
  }
  
  // 
  // // Static Utility methods
  //
  
  // Returns true if namingType has namingOption set
  public static boolean isNamingSelected(int namingType, int namingOption)
  {
    // Bitwise AND of mask and flag; for example a namingType of 6 with NET_SERVICE (2) gives 2 >
    // 0, so true, while ALIASES (1) gives 0, so false.
    return ((namingType & namingOption) > 0);
  }

  // Returns true if criteria matches the text according to the given option
  public static boolean matchesSearchCriteria(String text, String criteria, int option)
  {
    // Starts true, so an option not listed in the switch matches every text.
    boolean matchesCriteria = true;

    // Null criteria and null text are both treated as empty strings, so no case below throws on
    // null.
    if (criteria == null)
      criteria = "";
    
    if (text == null)
      text = "";

    // Both sides are trimmed first, so surrounding spaces never affect a comparison.
    criteria = criteria.trim();
    text = text.trim();
    
    switch (option)
    {
      case MATCHES:
      {
        // MATCHES and NOT_MATCH ignore case; "ORCL" matches "orcl".
        matchesCriteria = text.equalsIgnoreCase(criteria);
        break;
      }
      case NOT_MATCH:
      {
        matchesCriteria = !text.equalsIgnoreCase(criteria);
        break;
      }
      case STARTS_WITH:
      {
        // STARTS_WITH and NOT_START_WITH are case-sensitive, unlike CONTAINS: text "Orcl" does not
        // start with "orc" but does contain it. An empty criteria starts every text.
        matchesCriteria = text.startsWith(criteria);
        break;
      }
      case NOT_START_WITH:
      {
        matchesCriteria = !text.startsWith(criteria);
        break;
      }
      case CONTAINS:
      {
        // Upper-cases both sides for a case-insensitive substring test; an empty criteria gives
        // indexOf 0, so CONTAINS matches everything and NOT_CONTAIN matches nothing.
        matchesCriteria = (text.toUpperCase().indexOf(criteria.toUpperCase()) != -1);
        break;
      }
      case NOT_CONTAIN:
      {
        matchesCriteria = (text.toUpperCase().indexOf(criteria.toUpperCase()) == -1);
        break;
      }
      case NOT_PRESENT:
      {
        // NOT_PRESENT ignores the criteria and matches only text that is empty after trimming.
        matchesCriteria = (text.trim().length() == 0);
        break;
      }
      default:
        ;
    }

    return matchesCriteria;
  }
  
  // Method to reset all searech criteria back to default
  public void resetSearchCriteria()
  {
    // Clears only the four text values; the selected options, format, context and mode keep their
    // current settings.
    setHost("");
    setNameCriteria("");
    setSid("");
    setServiceName("");
  }
  
  //
  // Helper class to store search criteria
  //
  class SearchCriteria
  {
      public boolean m_bHasValues;
      private StringIDMap m_bValueStrMap;
      private StringIDMap m_bOptionStrMap;
      public boolean m_bHasOptions;
      public String m_value;
      public Locale m_locale;
      
      /**
       * Either ID array may be null; a null array leaves that StringIDMap unset and its
       * m_bHasValues or m_bHasOptions flag false.
       */
      public SearchCriteria(String[] rgstrOptionIDs, HashMap mapForOptions, String[] rgstrValueIDs, 
        HashMap mapForValues, Locale locale)
      {
        m_locale = locale;
  
        if (rgstrOptionIDs != null)
        {
          m_bOptionStrMap = new StringIDMap(rgstrOptionIDs, mapForOptions, locale, (serviceMsgClass == 
            null ? (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : 
            serviceMsgClass).getName());
          m_bHasOptions = true;
        }
        else
          m_bHasOptions = false;
        
        if (rgstrValueIDs != null)
        {
          m_bValueStrMap = new StringIDMap(rgstrValueIDs, mapForValues, locale, (serviceMsgClass == null ? 
            (serviceMsgClass = loadClass("oracle.sysman.db.rsc.net.srvc.ServiceMsg")) : 
            serviceMsgClass).getName());
          m_bHasValues = true;
        }
        else
          m_bHasValues = false;
      }
      
      /**
       * Unlike setValue and setOption, the getters and string setters do not check the flags, so
       * calling a value method on a criteria built without value IDs throws NullPointerException.
       */
      public int getValueType()
      {
        return(m_bValueStrMap.getType());
      }
      
      public int getOptionType()
      {
        return(m_bOptionStrMap.getType());
      }
      
      public String getValueStr()
      {
        return(m_bValueStrMap.getSelectedStr());
      }
      
      public String getOptionStr()
      {
        return(m_bOptionStrMap.getSelectedStr());
      }
      
      public void setValueStr(String strVal)
      {
        m_bValueStrMap.setSelectedStr(strVal);
      }
  
      public void setValueType(int nType)
      {
        m_bValueStrMap.setType(nType);
      }
      
      public void setOptionStr(String strOption)
      {
        m_bOptionStrMap.setSelectedStr(strOption);
      }
      
      public String[] getValueStrs()
      {
        return(m_bValueStrMap.getStrs());
      }
  
      public String[] getOptionStrs()
      {
        return(m_bOptionStrMap.getStrs());
      }
  
      /**
       * Ignored when the criteria has no values, which is why the constructor can call setOption
       * and setValue on any criteria.
       */
      public void setValue(int nType)
      {
        if (m_bHasValues)
        {
          m_bValueStrMap.setType(nType);
        }
      }
  
      public void setOption(int nType)
      {
        if (m_bHasOptions)
        {
          m_bOptionStrMap.setType(nType);
        }
      }
  }
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the inline lookups of
   * serviceMsgClass need no throws clause.
   */
  static Class loadClass(java.lang.String x1)
  {
    try
    {
      return Class.forName(x1);
    }
    catch (ClassNotFoundException x2)
    {
      throw new NoClassDefFoundError(x2.getMessage());
    }
  }
  
  /**
   * Filled on first use by whichever lazy lookup runs first, then reused by every later one.
   */
  static Class serviceMsgClass;
}
