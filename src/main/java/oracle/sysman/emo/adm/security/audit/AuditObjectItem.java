/*
 * Supports a screen for creating, editing and deleting audit settings on a database object or on a
 * synonym. Each accessor reads or writes a field of the AuditObjItemAttributes that the base class
 * holds as the current attributes, so the object type, names and option lists live in that
 * attributes object, not in this item. DBAuditObjectInitializer fills those attributes: initialize
 * loads existing settings when not creating, and initCreating builds the option lists for a new
 * setting. The list builders turn the option vectors and the fixed type array into text/value rows
 * with localized labels. Validation and the page headers choose their messages by whether owner
 * and name came in context and whether the target is a synonym.
 */
package oracle.sysman.emo.adm.security.audit;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;

public class AuditObjectItem extends BaseAuditItem implements AuditConstants {
  /**
   * Key for the localized label in each DictionaryData row built by the list methods; VALUE_KEY
   * holds the raw object type string that the label was looked up from.
   */
  public final static String TEXT_KEY = "textKey";
  public final static String VALUE_KEY = "valueKey";
  private Vector m_selectedValues = new Vector();
  private String m_loginName = "";
  private boolean m_showUserProxy = true;

    // statement options
 static Vector m_basicStmtOptions = null;
  static Vector m_additionalStmtOptions = null;


  // audit objects
  final static String[] AUDIT_OBJECT_ON_OBJECT_TYPES = {
    "TABLE",
    "VIEW",
    "SEQUENCE",
    "PROCEDURE",
    "FUNCTION",
    "PACKAGE",
    "MATERIALIZED_VIEW",
    "LIBRARY",
    "SYNONYM"
  };

  /**
   * AuditObjectItem - constructor
   */
  public AuditObjectItem() {
    // Current and original attributes both start with the defaults from AuditObjItemAttributes, so
    // a new item targets TABLE with owner and name null.
    setCurrentAttributes(new AuditObjItemAttributes());
    setOriginalAttributes(new AuditObjItemAttributes());
  }

  //
  // initializeAll - initializes only when not creating
  //
  public void initializeAll()
  throws AdminObjectException {
    // When creating there is nothing stored to load yet; initCreating fills the option lists for
    // that case instead.
    if (isCreating() == false) {
      initialize();
    }
  }


  //
  // AuditObjectItem::getInitializer
  //
  public EMObjectInitializer getInitializer() {
    return(DBAuditObjectInitializer.getInstance());
  }
  

  //
  // AuditObjectItem::initAvailableObjectOptions
  //
  public void initAvailableObjectOptions()
  {
    // m_objectAuditOptions starts null in the attributes, so this must run only after the
    // initializer has filled it, or size() throws.
    AuditObjItemAttributes attrs = (AuditObjItemAttributes) getCurrentAttributes();
    if (getCreateOnSynonym() == false) {
      // Linear scan for the first entry whose object type equals the chosen audit object, e.g.
      // "VIEW"; if none matches, the available options are left as they were.
      for (int i=0; i < attrs.m_objectAuditOptions.size(); i++) {
        ObjectAuditOption opt = (ObjectAuditOption)(attrs.m_objectAuditOptions).elementAt(i);
        if (opt.m_objectType.equals(attrs.m_auditObject)) {
          // Assigns the entry's own Vector, so later changes to the available list also change
          // that ObjectAuditOption's options.
          setAvailableObjectOptions( opt.m_auditOptions);
          return;
        }
      }
    } else {
      // For a synonym the options come from the type of the referenced object, not from SYNONYM
      // itself.
      initAvailableAuditSynonymOTypeOptions();
    }
  }

  //
  // AuditObjectItem::initAvailableAuditSynonymOTypeOptions
  //
  public void initAvailableAuditSynonymOTypeOptions()
  {
    AuditObjItemAttributes attrs = (AuditObjItemAttributes) getCurrentAttributes();
    // Same scan as above, but over the referenced-type list and keyed on m_synRefOType, which
    // defaults to TABLE; this list also starts null until the initializer sets it.
    for (int i=0; i < attrs.m_objectAuditSynonymOTypeOptions.size(); i++) {
      ObjectAuditOption opt = (ObjectAuditOption)(attrs.m_objectAuditSynonymOTypeOptions).elementAt(i);
      if (opt.m_objectType.equals(attrs.m_synRefOType)) {
        setAvailableObjectOptions( opt.m_auditOptions);
        return;
      }
    }
  }

  //
  // AuditObjectItem::setOwner
  //
  public void setOwner(String owner) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_owner = owner;
  }

  //
  // AuditObjectItem::getOwner
  //
  public String getOwner() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_owner);
  }


  //
  // AuditObjectItem::setName
  //
  public void setName(String name) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_name = name;
  }

  //
  // AuditObjectItem::getName
  //
  public String getName() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_name);
  }

  //
  // AuditObjectItem::setAvailableObjectOptions
  //
  public void setAvailableObjectOptions(Vector availObjectOptions) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_availObjectOptions = availObjectOptions;
  }

  //
  // AuditObjectItem::getAvailableObjectOptions
  //
  public Vector getAvailableObjectOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_availObjectOptions);
  }

  //
  // AuditObjectItem::clearSelectedObjectOptions
  //
  public void clearSelectedObjectOptions() {
     ((AuditObjItemAttributes)getCurrentAttributes()).m_selectedObjectOptions.clear();
  }

  //
  // AuditObjectItem::setSelectedObjectOptions
  //
  public void setSelectedObjectOptions(Vector selectedObjectOptions) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_selectedObjectOptions = selectedObjectOptions;
  }

  //
  // AuditObjectItem::getSelectedObjectOptions
  //
  public Vector getSelectedObjectOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_selectedObjectOptions);
  }



  //
  // AuditObjectItem::setCurrentAuditOptions
  //
  public void setCurrentAuditOptions(Vector currentAuditOptions) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_currentAuditOptions = currentAuditOptions;
  }

  //
  // AuditObjectItem::getCurrentAuditOptions
  //
  public Vector getCurrentAuditOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_currentAuditOptions);
  }



  //
  // AuditObjectItem::setSelectedAuditOptions
  //
  public void setSelectedAuditOptions(Vector selectedAuditOptions) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_selectedAuditOptions = selectedAuditOptions;
  }

  //
  // AuditObjectItem::getSelectedAuditOptions
  //
  public Vector getSelectedAuditOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_selectedAuditOptions);
  }



  //
  // AuditObjectItem::setAvailableAuditOptions
  //
  public void setAvailableAuditOptions(Vector availAuditOptions) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_availAuditOptions = availAuditOptions;
  }


  //
  // AuditObjectItem::getAvailableAuditOptions
  //
  public Vector getAvailableAuditOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_availAuditOptions);
  }


  //
  // AuditObjectItem::setAuditedOptions
  //
  public void setAuditedOptions(String auditedOpts) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_auditedOptions = auditedOpts;
  }

  //
  // AuditObjectItem::getAuditedOptions
  //
  public String getAuditedOptions() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_auditedOptions);
  }


  //
  // AuditObjectItem::setSelectedOnObjectType
  //
  public void setSelectedOnObjectType(String onAuditObjectType) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_onAuditObjectType = onAuditObjectType;
  }

  //
  // AuditObjectItem::getSelectedOnObjectType
  //
  public String getSelectedOnObjectType() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_onAuditObjectType);
  }


  //
  // AuditObjectItem::setOnObjectName
  //
  public void setOnObjectName(String onObjectName) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_onObjectName = onObjectName;
  }

  //
  // AuditObjectItem::getOnObjectName
  //
  public String getOnObjectName() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_onObjectName);
  }

  //
  // AuditObjectItem::setSelectedAuditObject
  //
  public void setSelectedAuditObject(String auditObject) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_auditObject = auditObject;
  }

  //
  // AuditObjectItem::getSelectedAuditObject
  //
  public String getSelectedAuditObject() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_auditObject);
  }

  //
  // AuditObjectItem::getCreateOnObject
  //
  public boolean getCreateOnObject() {
    // Object and synonym modes are exact opposites: any audit object other than "SYNONYM" counts
    // as object mode.
    return !getCreateOnSynonym();
  }
  //
  // AuditObjectItem::getCreateOnSynonym
  //
  public boolean getCreateOnSynonym() {
    // Case-sensitive match against the "SYNONYM" entry of AUDIT_OBJECT_ON_OBJECT_TYPES; a null
    // audit object makes this throw.
    return getSelectedAuditObject().equals( "SYNONYM");
  }
  //
  // AuditObjectItem::setOnSynonymName
  //
  public void setOnSynonymName(String name) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_onSynonymName = name;
  }
  //
  // AuditObjectItem::getOnSynonymName
  //
  public String getOnSynonymName() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_onSynonymName);
  }
  //
  // AuditObjectItem::setSelectedSynRefAuditOType
  //
  public void setSelectedSynRefAuditOType(String synRefOType) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_synRefOType = synRefOType;
  }
  //
  // AuditObjectItem::getSelectedSynRefAuditOType
  //
  public String getSelectedSynRefAuditOType() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_synRefOType);
  }
  //
  // AuditObjectItem::getSelectedAuditObjectText
  //
  public String getSelectedAuditObjectText() {
    // The message class is loaded once and cached in a static field; only its name is used for the
    // bundle lookup, and getString throws MissingResourceException if the type has no label.
    ResourceBundle msgBundle = ResourceBundle.getBundle(
    (_dbObjectMsgClass==null?
      _dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
        _dbObjectMsgClass).getName(), getLocale());
    // The stored object type is itself the bundle key, so every type offered must have a matching
    // entry in the message bundle.
    return (msgBundle.getString( getSelectedAuditObject()));
  }

  //
  // AuditObjectItem::setNoaudWhenever
  //
  public void setNoaudWhenever(boolean nw) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_noaudWhenever = nw;
  }
  //
  // AuditObjectItem::getNoaudWhenever
  //
  public boolean getNoaudWhenever() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_noaudWhenever);
  }
  //
  // AuditObjectItem::setNoaudWheneverChoice
  //
  public void setNoaudWheneverChoice(String choice) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_noaudWheneverChoice = choice;
  }
  //
  // AuditObjectItem::getNoaudWheneverChoice
  //
  public String getNoaudWheneverChoice() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_noaudWheneverChoice);
  }

  //
  // AuditObjectItem::getOnObjOrSyn
  //
  public String getOnObjOrSyn() {
    return(((AuditObjItemAttributes)getCurrentAttributes()).m_onObjOrSyn);
  }

  //
  // AuditObjectItem::setOnObjOrSyn
  //
  public void setOnObjOrSyn( String val) {
    ((AuditObjItemAttributes)getCurrentAttributes()).m_onObjOrSyn = val;
  }

  //
  // AuditObjectItem::getObjectAuditObjects
  //
  public ListDataObjectList getObjectAuditObjects()
  {
    AuditObjItemAttributes attrs = (AuditObjItemAttributes) getCurrentAttributes();
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_dbObjectMsgClass==null?
        _dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
          _dbObjectMsgClass).getName(), getLocale());


    // Create out list
    ListDataObjectList auditObjects = new ListDataObjectList();
    String audit_object;
    // Builds one row per entry, in the vector's order; e.g. a "TABLE" entry gives value "TABLE"
    // and the bundle's label for key "TABLE".
    for (int i=0, cnt = attrs.m_objectAuditOptions.size(); i<cnt; i++)
    {
      audit_object = ((ObjectAuditOption)(attrs.m_objectAuditOptions).elementAt(i)).m_objectType;
      DictionaryData oping = new DictionaryData();
      oping.put(TEXT_KEY, msgBundle.getString(audit_object));
      oping.put(VALUE_KEY, audit_object);
      auditObjects.addItem(oping);
    }

    return(auditObjects);
  }


  //
  // AuditObjectItem::getObjectAuditSynonymOTypes
  //
  public ListDataObjectList getObjectAuditSynonymOTypes()
  {
    AuditObjItemAttributes attrs = (AuditObjItemAttributes) getCurrentAttributes();
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_dbObjectMsgClass==null?
        _dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
          _dbObjectMsgClass).getName(), getLocale());


    // Create out list
    ListDataObjectList synOTypes = new ListDataObjectList();
    String audit_object;
    // Same row building as getObjectAuditObjects, but over the referenced-type options used in
    // synonym mode.
    for (int i=0, cnt = attrs.m_objectAuditSynonymOTypeOptions.size(); i<cnt; i++)
    {
      audit_object = ((ObjectAuditOption)(attrs.m_objectAuditSynonymOTypeOptions).elementAt(i)).m_objectType;
      DictionaryData oping = new DictionaryData();
      oping.put(TEXT_KEY, msgBundle.getString(audit_object));
      oping.put(VALUE_KEY, audit_object);
      synOTypes.addItem(oping);
    }

    return(synOTypes);
  }

  public ListDataObjectList getOnObjectTypes() {
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_dbObjectMsgClass==null?
        _dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
          _dbObjectMsgClass).getName(), getLocale());

    // Create out list
    ListDataObjectList oobList = new ListDataObjectList();
    String obType;
    // Unlike the two methods above, this list comes from the fixed nine-entry array, not from the
    // initializer.
    int count = AUDIT_OBJECT_ON_OBJECT_TYPES.length;
    for (int i=0; i<count; i++)
    {
      obType = AUDIT_OBJECT_ON_OBJECT_TYPES[ i];
      DictionaryData oop = new DictionaryData();
      oop.put(TEXT_KEY, msgBundle.getString( obType));
      oop.put(VALUE_KEY, obType);
      oobList.addItem(oop);
    }

    return(oobList);
  }


  //
  // AuditObjectItem::validate
  //
  public void validate(Hashtable errorTable) {
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_auditMsgClass==null?
        _auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"):
          _auditMsgClass).getName(), getLocale());

    // Errors collect in the caller's table under field names, so one call can report several
    // problems; an empty selection always adds one.
    if (getSelectedObjectOptions().size() == 0) {
      errorTable.put("selectedObjectOptions", msgBundle.getString("NEED_STATEMENTS"));
    }
    // Owner and name passed in context already identify the target, so a name is required only
    // when the user must type it.
    if (getCreateNotInContext() == true) {
      if (getCreateOnObject()) {
        String onObjName = getOnObjectName();
        // A name made only of spaces counts as missing, as does null.
        if (onObjName == null || onObjName.trim().length() == 0) {
          errorTable.put("onObjectName", msgBundle.getString("NEED_ONAME"));
        }
      } else {
        String onSynName = getOnSynonymName();
        if (onSynName == null || onSynName.trim().length() == 0) {
          errorTable.put("onSynonymName", msgBundle.getString("NEED_SYNONYM_NAME"));
        }
      }
    }
  }

  //
  // AuditObjectItem::isCreateInContext
  //
  public boolean isCreateInContext() {
    // In context means owner, name and audit object are all non-null; since owner and name start
    // null, a fresh item is not in context until both are set.
    return (getOwner() != null &&
              getName() != null &&
                getSelectedAuditObject() != null);
  }
  //
  // AuditObjectItem::getCreateNotInContext
  //
  public boolean getCreateNotInContext() {
    return !isCreateInContext();
  }
  //
  // AuditObjectItem::getCreateHeader
  //
  public String getCreateHeader() {
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_auditMsgClass==null?
        _auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"):
          _auditMsgClass).getName(), getLocale());
    MessageFormat oauopMsg = null;

    if (isCreateInContext())
    {

      oauopMsg = new MessageFormat(msgBundle.getString("CREATE_OBJ_AUDIT_HDR_WITH_ARGS"));
      // Owner and name are joined into one argument, e.g. owner "APP" and name "ORDERS" give
      // "APP.ORDERS", so the message pattern takes a single placeholder.
      return (oauopMsg.format(new Object[] { getOwner() + "." + getName()}));
    }
    else
    {
      return(msgBundle.getString("CREATE_OBJ_AUDIT_HDR"));
    }
  }

  //
  // AuditObjectItem::getEditHeader
  //
  public String getEditHeader() {
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_auditMsgClass==null?
        _auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"):
          _auditMsgClass).getName(), getLocale());
    MessageFormat oauopMsg = null;


    oauopMsg = new MessageFormat(msgBundle.getString("MODIFY_AUDIT_OBJ_HDR"));
    // Unlike the create header, owner and name go in as two separate arguments, so this pattern
    // needs placeholders {0} and {1}.
    return(oauopMsg.format(new Object[] { getOwner(), getName() }));
  }

  //
  // AuditObjectItem::getDeleteHeader
  //
  public String getDeleteHeader() {
    ResourceBundle msgBundle = ResourceBundle.getBundle(
      (_auditMsgClass==null?
        _auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"):
          _auditMsgClass).getName(), getLocale());
    MessageFormat oauopMsg = null;


    oauopMsg = new MessageFormat(msgBundle.getString("DELETE_OBJ_AUDIT_OPTION_HDR"));
    return(oauopMsg.format(new Object[] { getOwner(), getName() }));
  }


  //
  // AuditObjectItem::getAuditAttrHeader
  //
  public String getAuditAttrHeader() {
    ResourceBundle objMsgObj = ResourceBundle.getBundle(
      (_dbObjectMsgClass==null?
        _dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg"):
          _dbObjectMsgClass).getName(), getLocale());
    ResourceBundle auditMsgObj = ResourceBundle.getBundle(
      (_auditMsgClass==null?
        _auditMsgClass = loadClass("oracle.sysman.db.rsc.sec.AuditMsg"):
          _auditMsgClass).getName(), getLocale());
    MessageFormat voop = new MessageFormat(auditMsgObj.getString("AUDIT_ATTR_HDR"));
    String header = "";

    // Not in context: object mode shows the object type, synonym mode shows the referenced type
    // with its own label. In context, the chosen audit object is shown.
    if (getCreateNotInContext() == true) {
      if (getCreateOnObject()) {
        header = voop.format( new Object[] { objMsgObj.getString("OBJECT_TYPE"),
                                             objMsgObj.getString( getSelectedAuditObject())});
      }
      else if (getCreateOnSynonym()) {
        header = voop.format( new Object[] { auditMsgObj.getString("REF_OTYPE_TXT"),
                                             objMsgObj.getString( getSelectedSynRefAuditOType())});
      }
    } else {
      header = voop.format( new Object[] { objMsgObj.getString("OBJECT_TYPE"),
                                             objMsgObj.getString( getSelectedAuditObject())});
    }
    
    return header;
  }

  //
  // AuditObjectItem::initialize
  //
  public void initialize()
  throws AdminObjectException {
    // Loads into the current attributes only; the original attributes are not touched here.
    getInitializer().initialize(getCurrentAttributes(),getEMConnection());
  }

  //
  // AuditObjectItem::initCreating
  //
  protected void initCreating() {
    // Owner, object name and audit object are expected to be set before this runs; the cast relies
    // on getInitializer returning a DBAuditObjectInitializer.
    AuditObjItemAttributes attr = (AuditObjItemAttributes)getCurrentAttributes();

    // the following attributes are assumed set: owner, object name, object
    // audit object (def is TABLE)

    ((DBAuditObjectInitializer)(getInitializer())).initObjectAuditObjects(getEMConnection(), attr);
  }

  /**
   * Shared by all instances and filled on the first bundle lookup that needs each class.
   */
  static Class _dbObjectMsgClass;
  static Class _auditMsgClass;
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // A missing message class becomes an Error, so the bundle lookups need no checked-exception
      // handling.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
