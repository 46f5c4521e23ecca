/*
 * Backs the create, edit and view forms for a database synonym. Getters and setters read and write
 * a SynonymAttributes object held as the current attributes. The event type given to setEventType
 * chooses headers, buttons and required flags, and SynonymSQLGenerator turns the attributes into a
 * CREATE SYNONYM statement. To pick the target object, a list-of-values flow takes a schema
 * pattern, a name pattern and a localized object type, queries the data dictionary locally or over
 * a database link, and wraps the rows in data sources for the UI. getDestLovObjectTypes must run
 * before a search on an ordinary object type, because it builds the labels that getRealObjectType
 * maps back to dictionary types.
 */
package oracle.sysman.emo.adm.schema.synonym;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;
import oracle.sysman.emo.adm.schema.DestSchemaAndObject;
import oracle.sysman.emo.adm.schema.DestSchemaAndObjectDataSource;
import oracle.sysman.emo.adm.schema.DestSchemaAndObjectUIDataSource;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.util.jdbc.JDBCUtil;

public class Synonym extends SchemaObject
{

  private SynonymSQLGenerator m_synonymSQLGenerator = null;
  /**
   * Dictionary keys of the object types a synonym may point to; position i here matches position i
   * of m_synObjectTypes, which getRealObjectType relies on.
   */
  private String SYNONYM_OBJECT_TYPES_ID[];
  /**
   * Localized labels for those keys, built lazily by getDestLovObjectTypes in the locale of its
   * first call; null until then.
   */
  private String m_synObjectTypes[];

  private DestSchemaAndObjectDataSource m_destSchemaAndObjectDataSource;
  private DestSchemaAndObjectUIDataSource m_destSchemaAndObjectUIDataSource;
  private String m_destSchemaAndObjectSearchCriteria;
  private Vector m_destSchemaAndObjects;

  private String m_destLovSchemaName;
  private String m_destLovObjectType;

  private String m_eventType;
  /**
   * The %s slots take the name expression and, in the remote forms, the database link after the @;
   * the ? markers are bound in order to object type, owner pattern and name pattern, while the
   * collection and object type queries below bind only the owner and name patterns.
   */
  private static String SchemaObjectsSQL="SELECT %s, owner FROM sys.dba_objects WHERE object_type = ? AND owner like ?  AND object_name like ? ORDER BY 1";
  private static String RemoteSchemaObjectsSQL="SELECT %s, owner FROM sys.dba_objects@%s WHERE object_type = ? AND owner like ?  AND object_name like ? ORDER BY 1";
  private static String SchemaArrayTypesSQL="SELECT type_name, owner FROM sys.dba_coll_types WHERE owner like ? AND type_name like ? AND coll_type = 'VARYING ARRAY' ORDER BY 1";
  private static String RemoteSchemaArrayTypesSQL="SELECT type_name, owner FROM sys.dba_coll_types@%s WHERE owner like ? AND type_name like ? AND coll_type = 'VARYING ARRAY' ORDER BY 1";
  private static String SchemaTableTypesSQL="SELECT type_name, owner FROM sys.dba_coll_types WHERE owner like ? AND type_name like ? AND coll_type = 'TABLE' ORDER BY 1";
  private static String RemoteSchemaTableTypesSQL="SELECT type_name, owner FROM sys.dba_coll_types@%s WHERE owner like ? AND type_name like ? AND coll_type = 'TABLE' ORDER BY 1";
  private static String SchemaObjectTypesSQL="SELECT type_name, owner FROM sys.dba_types WHERE owner like ? AND type_name like ? AND typecode = 'OBJECT' ORDER BY 1";
  private static String RemoteSchemaObjectTypesSQL="SELECT type_name, owner FROM sys.dba_types@%s WHERE owner like ? AND type_name like ? AND typecode = 'OBJECT' ORDER BY 1";

  /**
   * Resource bundle classes, resolved by name on first use and shared by every instance.
   */
  static Class synonymMsgClass;

  static Class dbObjectMsgClass;




  public Synonym()
  {
    SYNONYM_OBJECT_TYPES_ID = (new String[]
    {
      "TABLE", "VIEW", "PACKAGE", "PROCEDURE", "FUNCTION", "TRIGGER", "SEQUENCE", 
      "MATERIALIZED_VIEW", "SYNONYM", "ARRAYTYPE", "OBJECTTYPE", "TABLETYPE", "JAVACLASS"
    });
    m_synObjectTypes = null;
    m_destSchemaAndObjectDataSource = null;
    m_destSchemaAndObjectUIDataSource = null;
    m_destSchemaAndObjectSearchCriteria = null;
    m_destSchemaAndObjects = null;
    m_destLovSchemaName = null;
    m_destLovObjectType = null;
    m_eventType = null;
    // Current and original attributes start as separate objects with the same defaults.
    setCurrentAttributes(new SynonymAttributes());
    setOriginalAttributes(new SynonymAttributes());
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if(m_synonymSQLGenerator == null)
    {
      m_synonymSQLGenerator = SynonymSQLGenerator.getInstance();
    }
    return m_synonymSQLGenerator;
  }

  public EMObjectInitializer getInitializer()
  {
    // Initialization type 0 reads the synonym from the database; any other type gets no
    // initializer.
    if(getInitializationType() == 0)
    {
      return DBSynonymInitializer.getInstance();
    } else
    {
      return null;
    }
  }

  public void initializeAll()
    throws AdminObjectException
  {
    // A synonym still being created has nothing to load.
    if(!isCreating())
    {
      initialize();
    }
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBSynonymXmlInitializer.instance();
  }

  public String getHeader()
  {
    // XML-initialized objects get no header.
    if(isXmlInitialized())
    {
      return null;
    }
    Object args[] = {
      getSchemaName(), getSynonymName()
    };
    // Create events use a fixed title with no arguments; edit and view titles name the schema and
    // synonym, such as HR and EMP_SYN.
    if(m_eventType.equals("create") || m_eventType.equals("createLike") || m_eventType.equals("createSynonym"))
    {
      return getNLSMsg("CREATE_SYNONYM");
    }
    if(m_eventType.equals("edit"))
    {
      return getNLSMsg("EDIT_SYNONYM_HEADER", args);
    } else
    {
      return getNLSMsg("VIEW_SYNONYM_HEADER", args);
    }
  }

  public String getNLSMsg(String nlsKey)
  {
    if(synonymMsgClass == null)
      synonymMsgClass = classForName("oracle.sysman.db.rsc.schm.SynonymMsg");
    return super.getNLSMsg(synonymMsgClass.getName(), nlsKey);
  }

  public String getNLSMsg(String nlsKey, Object args[])
  {
    if(synonymMsgClass == null)
      synonymMsgClass = classForName("oracle.sysman.db.rsc.schm.SynonymMsg");
    return super.getNLSMsg(synonymMsgClass.getName(), nlsKey, args);
  }

  public String resolveURLPrefix(String prefix)
  {
    // Every URL built here lives under /synonym; an empty prefix gives the base destination that
    // the LOV launchers append their event to.
    return super.resolveURLPrefix((new StringBuffer()).append("/synonym").append(prefix).toString());
  }

  public String getDestination()
  {
    return resolveURLPrefix("");
  }

  public String getReferencedObjDestination()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectDestSchemaAndObject',700,500)";
  }

  public String getSynonymName()
  {
    String synName = getName();
    if(synName == null)
    {
      synName = "";
    }
    return BeanUtils.prepForDisplay(synName);
  }

  public void setSynonymName(String s)
  {
    setName(BeanUtils.prepForSQL(s));
  }

  public String getSchemaName()
  {
    // When a public synonym is being created, the owner shown is PUBLIC whatever schema is stored.
    if(isCreating() && getIsPublic())
      return "PUBLIC";
    else
      return BeanUtils.prepForDisplay(((SynonymAttributes)getCurrentAttributes()).m_schemaName);
  }

  public void setSchemaName(String schemaName)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_schemaName = BeanUtils.prepForSQL(schemaName);
  }

  public boolean getIsLocalDB()
  {
    return ((SynonymAttributes)getCurrentAttributes()).m_bLocalDatabase;
  }

  public void setIsLocalDB(boolean bLocalDatabase)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_bLocalDatabase = bLocalDatabase;
  }

  public String getDestObjectType()
  {
    return ((SynonymAttributes)getCurrentAttributes()).m_synObjectType;
  }

  public void setDestObjectType(String synobjectType)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_synObjectType = synobjectType;
  }

  public String getDestSchemaName()
  {
    return BeanUtils.prepForDisplay(((SynonymAttributes)getCurrentAttributes()).m_synSchemaName);
  }

  public void setDestSchemaName(String schemaName)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_synSchemaName = BeanUtils.prepForSQL(schemaName);
  }

  public String getDestObjectName()
  {
    return BeanUtils.prepForDisplay(((SynonymAttributes)getCurrentAttributes()).m_synObjectName);
  }

  public void setDestObjectName(String objectName)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_synObjectName = BeanUtils.prepForSQL(objectName);
  }

  public String getDBLink()
  {
    return ((SynonymAttributes)getCurrentAttributes()).m_synDBLink;
  }

  public void setDBLink(String dbLink)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_synDBLink = dbLink;
  }

  public boolean getIsPublic()
  {
    return ((SynonymAttributes)getCurrentAttributes()).m_isSynPublic;
  }

  public boolean getHasDBLink()
  {
    // The attributes default the link to an empty string, so false means no link was entered.
    return !getDBLink().equals("");
  }

  public void setIsPublic(boolean bIsPublic)
  {
    ((SynonymAttributes)getCurrentAttributes()).m_isSynPublic = bIsPublic;
  }

  public String getDestSchemaAndObjectName()
  {
    String destSchemaName = getDestSchemaName();
    String destObjectName = getDestObjectName();
    // Both parts are required: SCOTT and EMP give SCOTT.EMP, while a missing schema gives an empty
    // string.
    if(destSchemaName == null || destSchemaName.equals("") || destObjectName == null || destObjectName.equals(""))
      return "";
    else
      return (new StringBuffer()).append(destSchemaName).append(".").append(destObjectName).toString();
  }

  public void setDestSchemaAndObjectName(String schemaAndObjectName)
  {
    SynonymAttributes oCurSA = (SynonymAttributes)getCurrentAttributes();
    // Splits at the first dot: SCOTT.EMP sets schema SCOTT and object EMP, A.B.C sets A and B.C,
    // and EMP alone sets only the object name, leaving the stored schema as it was.
    int dotIndex = schemaAndObjectName.indexOf('.');
    if(dotIndex < 0)
    {
      setDestObjectName(schemaAndObjectName);
    } else
    {
      setDestSchemaName(schemaAndObjectName.substring(0, dotIndex));
      setDestObjectName(schemaAndObjectName.substring(dotIndex + 1, schemaAndObjectName.length()));
    }
  }

  public String getSelectSchemaDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectSchema',700,500)";
  }

  public String getSelectDestSchemaAndObjectDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectDestSchemaAndObject',700,500)";
  }

  public String getSelectDBLinkDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectDBLink',700,500)";
  }

  public String getDBLinkVisibleHeader()
  {
    // The label appears only when a link is present.
    String dbLink = getDBLink();
    if(dbLink == null || dbLink.equals(""))
      return "";
    else
      return "Database Link";
  }

  public String getDBLinkVisiblePrompt()
  {
    String dbLink = getDBLink();
    if(dbLink == null || dbLink.equals(""))
      return "";
    else
      return "Database Link";
  }

  public void onCompile()
    throws AdminObjectException
  {
  }

  public void validate(Hashtable bag)
  {
    // Each failed check stores a message under the form field it concerns; the bag gains no entry
    // when all checks pass.
    if(getDestObjectName() == null || getDestObjectName().equals(""))
      bag.put("destSchemaAndObjectName", getNLSMsg("SYNONYM_NEED_DEST_OBJECT"));
    // A remote target needs a non-blank link made only of allowed characters; both failures give
    // the same message.
    if(!getIsLocalDB() && (getDBLink() == null || getDBLink().trim().length() == 0))
      bag.put("DBLink", getNLSMsg("SYNONYM_NEED_SERVICE_NAME"));
    else
    if(!getIsLocalDB() && !isDBLinkName(getDBLink().trim()))
      bag.put("DBLink", getNLSMsg("SYNONYM_NEED_SERVICE_NAME"));
    // Public synonyms need no schema.
    if(!getIsPublic() && (getSchemaName() == null || getSchemaName().equals("")))
      bag.put("schemaName", getNLSMsg("SYNONYM_NEED_SCHEMA_NAME"));
    if(getSynonymName() == null || getSynonymName().equals(""))
      bag.put("synonymName", getNLSMsg("SYNONYM_NEED_OBJECT_NAME"));
  }

  public void setCreateMode()
  {
    // Mode 0 marks the object as being created.
    setMode(0);
  }

  public DestSchemaAndObjectUIDataSource getDestSchemaAndObjectUIDataSource()
  {
    // The UI data source and the list behind it are built once and reused until resetDestSchmObjDS
    // clears them; building runs the dictionary query.
    if(m_destSchemaAndObjectUIDataSource == null)
    {
      m_destSchemaAndObjectDataSource = getDestSchmObjDS();
      m_destSchemaAndObjectUIDataSource = new DestSchemaAndObjectUIDataSource(m_destSchemaAndObjectDataSource);
    }
    return m_destSchemaAndObjectUIDataSource;
  }

  private DestSchemaAndObjectDataSource getDestSchmObjDS()
  {
    try
    {
      // A SQLException is dropped here, so the data source wraps whatever the list holds: empty
      // after a rejected link, or the rows read before a failure. Without an object type the
      // search is skipped and the earlier list, possibly null, is kept.
      setDestSchemaObjects();
    }
    catch(SQLException e)
    {
    }
    DestSchemaAndObjectDataSource destSchmObjDS = new DestSchemaAndObjectDataSource(m_destSchemaAndObjects);
    destSchmObjDS.setLocale(getLocale());
    return destSchmObjDS;
  }

  public boolean getShowSelSchmAndObjResults()
  {
    // Results show only once an object type has been chosen in the LOV.
    if(m_destLovObjectType == null || m_destLovObjectType.equals(""))
      return false;
    else
      return true;
  }

  public void resetDestSchmObjDS()
  {
    m_destSchemaAndObjectUIDataSource = null;
    m_destSchemaAndObjectDataSource = null;
  }

  public void setDestSchemaObjects()
    throws SQLException
  {
    // No object type means no search, and the previous list stays as it was.
    if(m_destLovObjectType == null || m_destLovObjectType.equals(""))
      return;
    // A fresh list replaces the old one before any check, so a failed search shows no rows from an
    // earlier one.
    m_destSchemaAndObjects = null;
    m_destSchemaAndObjects = new Vector();
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    String objectName = "";
    String schemaName = "";
    String dbLink = getDBLink();
    // A remote search without a link is refused before any SQL runs, and the cached data sources
    // are dropped.
    if(!getIsLocalDB() && (dbLink == null || dbLink.trim().length() == 0))
    {
      resetDestSchmObjDS();
      throw new SQLException(getNLSMsg("SYNONYM_NEED_SERVICE_NAME"));
    }
    boolean useDBLink = false;
    if(!getIsLocalDB() && dbLink != null && dbLink.trim().length() > 0)
      useDBLink = true;
    if(useDBLink)
    {
      dbLink = dbLink.trim();
      // The link is placed in the SQL text rather than bound, so it must pass the character check
      // first.
      if(!isDBLinkName(dbLink))
      {
        resetDestSchmObjDS();
        throw new SQLException(getNLSMsg("SYNONYM_NEED_SERVICE_NAME"));
      }
    }
    String sqlText = "";
    String bindArgs[] = null;
    if(dbObjectMsgClass == null)
      dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    // The chosen type arrives as a localized label, so it is compared with the bundle's labels for
    // the array, table and object type cases.
    ResourceBundle messages = ResourceBundle.getBundle(dbObjectMsgClass.getName(), getLocale());
    if(m_destLovObjectType.equals(messages.getString("ARRAYTYPE")))
    {
      bindArgs = new String[] {
        SearchKeyUtils.convertSearchKey(m_destLovSchemaName), SearchKeyUtils.convertSearchKey(m_destSchemaAndObjectSearchCriteria)
      };
      if(!useDBLink)
      {
        sqlText = SchemaArrayTypesSQL;
      } else
      {
        String formatArgs[] = {
          dbLink
        };
        sqlText = doSubs(RemoteSchemaArrayTypesSQL, formatArgs);
      }
    } else
    if(m_destLovObjectType.equals(messages.getString("TABLETYPE")))
    {
      bindArgs = new String[] {
        SearchKeyUtils.convertSearchKey(m_destLovSchemaName), SearchKeyUtils.convertSearchKey(m_destSchemaAndObjectSearchCriteria)
      };
      if(!useDBLink)
      {
        sqlText = SchemaTableTypesSQL;
      } else
      {
        String formatArgs[] = {
          dbLink
        };
        sqlText = doSubs(RemoteSchemaTableTypesSQL, formatArgs);
      }
    } else
    if(m_destLovObjectType.equals(messages.getString("OBJECTTYPE")))
    {
      bindArgs = new String[] {
        SearchKeyUtils.convertSearchKey(m_destLovSchemaName), SearchKeyUtils.convertSearchKey(m_destSchemaAndObjectSearchCriteria)
      };
      if(!useDBLink)
      {
        sqlText = SchemaObjectTypesSQL;
      } else
      {
        String formatArgs[] = {
          dbLink
        };
        sqlText = doSubs(RemoteSchemaObjectTypesSQL, formatArgs);
      }
    } else
    {
      // Ordinary object types query dba_objects and bind the dictionary type, so the label for
      // MATERIALIZED_VIEW becomes MATERIALIZED VIEW.
      bindArgs = new String[] {
        getRealObjectType(m_destLovObjectType), SearchKeyUtils.convertSearchKey(m_destLovSchemaName), SearchKeyUtils.convertSearchKey(m_destSchemaAndObjectSearchCriteria)
      };
      if(!useDBLink)
      {
        String formatArgs[] = {
          getObjectNameClause()
        };
        sqlText = doSubs(SchemaObjectsSQL, formatArgs);
      } else
      {
        String formatArgs[] = {
          getObjectNameClause(), dbLink
        };
        // Format arguments follow the slot order: name expression first, then the link.
        sqlText = doSubs(RemoteSchemaObjectsSQL, formatArgs);
      }
    }
    pstmt = getEMConnection().prepareStatement(sqlText);
    for(int i = 0; i < bindArgs.length; i++)
      pstmt.setString(i + 1, bindArgs[i]);
    // Column 1 is the object or type name and column 2 the owner; each row becomes one entry, in
    // name order.
    for(rs = pstmt.executeQuery(); rs.next();)
    {
      objectName = rs.getString(1);
      schemaName = rs.getString(2);
      m_destSchemaAndObjects.addElement(new DestSchemaAndObject(schemaName, objectName));
    }

    JDBCUtil.close(pstmt, rs);
    // Clearing the UI data source makes the next getDestSchemaAndObjectUIDataSource call rebuild
    // both data sources with a new query.
    m_destSchemaAndObjectUIDataSource = null;
  }

  private static boolean isDBLinkName(String dbLink)
  {
    // Accepts only letters, digits and the characters _ $ # . @, so remote.db@svc passes and a
    // name with a space or quote fails. An empty string passes, which is why callers reject blank
    // links first.
    for(int i = 0; i < dbLink.length(); i++)
    {
      char c = dbLink.charAt(i);
      if(!Character.isLetterOrDigit(c) && "_$#.@".indexOf(c) < 0)
        return false;
    }
    return true;
  }

  private String getRealObjectType(String objectType)
  {
    String realObjectType = "";
    ResourceBundle labels = null;
    if(dbObjectMsgClass == null)
      dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    labels = ResourceBundle.getBundle(dbObjectMsgClass.getName(), getLocale());
    // Looks the label up in m_synObjectTypes, so getDestLovObjectTypes must have run first; a
    // label with no match yields an empty string.
    int synObjectTypesLen = m_synObjectTypes.length;
    for(int i = 0; i < synObjectTypesLen; i++)
      if(objectType.equals(m_synObjectTypes[i]))
        realObjectType = SYNONYM_OBJECT_TYPES_ID[i];

    // Two keys differ from the dictionary spelling and are mapped to it.
    if(realObjectType.equals("MATERIALIZED_VIEW"))
      realObjectType = "MATERIALIZED VIEW";
    else
    if(realObjectType.equals("JAVACLASS"))
      realObjectType = "JAVA CLASS";
    return realObjectType;
  }

  private String getObjectNameClause()
  {
    // Java classes are listed by long name, falling back to object_name when dbms_java.longname
    // returns null.
    if(getRealObjectType(m_destLovObjectType).equals("JAVA CLASS"))
      return "NVL(dbms_java.longname(object_name), object_name)";
    else
      return "object_name";
  }

  public void setDestSchemaAndObjectSearchCriteria(String criteria)
  {
    m_destSchemaAndObjectSearchCriteria = criteria;
  }

  public String getDestSchemaAndObjectSearchCriteria()
  {
    return m_destSchemaAndObjectSearchCriteria;
  }

  public Vector getDestLovSchemaNames()
  {
    // LOV schema choices come from the inherited getSchemaNames.
    return getSchemaNames();
  }

  public void setDestLovSchemaName(String schemaName)
  {
    m_destLovSchemaName = schemaName;
  }

  public String getDestLovSchemaName()
  {
    return m_destLovSchemaName;
  }

  public String[] getDestLovObjectTypes()
  {
    ResourceBundle messages = null;
    if(dbObjectMsgClass == null)
      dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg");
    messages = ResourceBundle.getBundle(dbObjectMsgClass.getName(), getLocale());
    // Labels are built once and then reused, even if the locale changes later.
    if(m_synObjectTypes == null)
    {
      m_synObjectTypes = new String[SYNONYM_OBJECT_TYPES_ID.length];
      for(int i = 0; i < SYNONYM_OBJECT_TYPES_ID.length; i++)
        m_synObjectTypes[i] = messages.getString(SYNONYM_OBJECT_TYPES_ID[i]);

    }
    return m_synObjectTypes;
  }

  public void setDestLovObjectType(String objectType)
  {
    m_destLovObjectType = objectType;
  }

  public String getDestLovObjectType()
  {
    return m_destLovObjectType;
  }

  /**
   * Must be called before getHeader, getDisable, getOKEventValue, getShowButton and getRequired,
   * which call equals on the stored value.
   */
  public void setEventType(String eventType)
  {
    m_eventType = eventType;
  }

  public boolean getDisable()
  {
    // Fields are disabled only in edit mode.
    return m_eventType.equals("edit");
  }

  public String getOKEventValue()
  {
    // Only the three create events submit with apply; edit and view send cancel from the OK
    // button.
    if(m_eventType.equals("create") || m_eventType.equals("createLike") || m_eventType.equals("createSynonym"))
      return "apply";
    else
      return "cancel";
  }

  public boolean getShowButton()
  {
    boolean showButton = true;
    // The button and required flag follow the same three create events.
    if(m_eventType.equals("create") || m_eventType.equals("createLike") || m_eventType.equals("createSynonym"))
      showButton = true;
    else
      showButton = false;
    return showButton;
  }

  public String getRequired()
  {
    String required = "no";
    if(m_eventType.equals("create") || m_eventType.equals("createLike") || m_eventType.equals("createSynonym"))
      required = "yes";
    else
      required = "no";
    return required;
  }

  static Class classForName(String s)
  {
    try
    {
      // A missing bundle class becomes NoClassDefFoundError, an unchecked error, so callers need
      // no catch.
      return Class.forName(s);
    }
    catch(ClassNotFoundException exc)
    {
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }

}
