/*
 * Backs the pages that create, edit and view an object type, keeping a current and an original
 * ObjectTypeAttributes with the attribute list, method list (with per-method parameter lists) and
 * type body. Pages edit the selected attribute, method or parameter through lazily built data
 * sources over those same lists, and the parameter source follows the method source's selected
 * row. saveMethAll snapshots a method, its parameters and the body for revertMethAll. Validators
 * fill a caller's Hashtable and check user type names against sys.dba_types; isTypeSpecModified
 * and isTypeBodyModified compare current with original, and getDBErrors sets the button flags.
 */
package oracle.sysman.emo.adm.schema.objtype.objecttype;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.adm.util.SearchKeyUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.schema.objtype.BaseObjectType;
import oracle.sysman.emo.adm.schema.objtype.TypeUtils;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ObjectType extends BaseObjectType
{
  /**
   * Created once, on the first getSQLGenerator call, from ObjectTypeSQLGenerator.getInstance().
   */
  private ObjectTypeSQLGenerator m_ObjectTypeSQLGenerator = null;
  /**
   * Loaded by getObjTypeRb for the locale current at first use and then kept, so a later locale
   * change is not picked up.
   */
  ResourceBundle                 m_objTypeRb              = null;
  /**
   * Same lazy caching as m_objTypeRb, filled by getDbRb and used for shared messages such as
   * NO_NAME_ERROR.
   */
  ResourceBundle                 m_dbRb                   = null;

  /**
   * One past the highest attribute id, recomputed by setSequencers; 1 when the list is empty.
   */
  private short                  attrSequencer            = 0;
  /**
   * One past the highest method id, recomputed by setSequencers in the same way as attrSequencer.
   */
  private short                  methSequencer            = 0;
  private static boolean         bGrEq80                  = false;
  private static boolean         bGrEq81                  = false;

  /*
   *here there are different DS objects for each of the Attribute/Method pages;
   *those that are of UI interest also have a UI data source wrapping the DS.
   */
  private OTAttrDataSource             m_OTAttrDataSource              = null;
  /**
   * Each UI data source wraps the matching plain data source field, and the UI getter creates both
   * together; the plain getters can create a data source alone.
   */
  private OTAttrUIDataSource           m_OTAttrUIDataSource            = null;
  private OTMethDataSource             m_OTMethDataSource              = null;
  private OTMethUIDataSource           m_OTMethUIDataSource            = null;
  /**
   * Bound to the paramList of the method selected in m_OTMethDataSource;
   * getOTMethParameterUIDataSource rebinds it on each call.
   */
  private OTMethParameterDataSource    m_OTMethParameterDataSource     = null;
  private OTMethParameterUIDataSource  m_OTMethParameterUIDataSource   = null;
  private ViewOTMethUIDataSource       m_viewOTMethUIDataSource        = null;
  private ViewOTMethDataSource         m_viewOTMethDataSource          = null;

  /**
   * Snapshot taken by saveParamList and put back by revertParamList; starts empty.
   */
  private Vector                     oldparamlist      = new Vector();
  /**
   * Holds the selected method's fields as copied by saveMeth, for revertMeth.
   */
  private OTMeth                      oldmeth           = new OTMeth();
  /**
   * Type body copied by saveOther; null until then, and revertOther needs it non-null.
   */
  private String                     oldbody           = null;

  /**
   * Choice from getAllPredefinedTypes; getPredefinedType falls back to the first choice while this
   * is blank.
   */
  private String                     m_predefinedType        = "";
  private String                     temprow;
  private String                     m_addEditMethodHeader;
  private String                     m_paramHeader           = null;
  private String                     m_lovParams             = null;
  /**
   * Default schema used by getSchemaFromFullType when a typed name has no dot.
   */
  private String                     m_loginUser             = "";
  /**
   * Full type names as typed on the attribute, return-type and parameter pages; the matching
   * getters return these outside the add/edit events, and the ToDS setters copy them into the data
   * sources after validation.
   */
  private String                     m_otAttrFullName        = "";
  private String                     m_otMethRetFullName     = "";
  private String                     m_otMethParamFullName   = "";
  /**
   * Last page event passed to setEvent; values such as addAttr, editMeth or editParam decide
   * whether the full-name getters read the data source or the typed text.
   */
  private String                     m_event                 = "";
  /**
   * Set by disableUIButtons and cleared by enableAllButtons, both from getDBErrors; m_disableApply
   * is set only by enableAllButtons, to false.
   */
  private boolean                    m_disableShowSQL        = false;
  private boolean                    m_disableRevert         = false;
  private boolean                    m_disableApply          = false;

  /**
   * Starts with separate fresh ObjectTypeAttributes for the current and original models, which
   * isTypeSpecModified and isTypeBodyModified later compare.
   */
  public ObjectType()
  {
    //now set the initial model...
    setCurrentAttributes(new ObjectTypeAttributes());
    setOriginalAttributes(new ObjectTypeAttributes());
  }

  /**
   * Cached Class for the ObjectTypeMsg bundle, resolved through loadClass on first need and shared
   * by the bundle and message helpers.
   */
  static Class objectTypeMsgClass;

  public ResourceBundle getObjTypeRb()
  {
    if (m_objTypeRb == null)
    {
      // The ternary resolves and caches the Class once; its name becomes the bundle base name.
      m_objTypeRb =
          ResourceBundle.getBundle((objectTypeMsgClass == null ? (objectTypeMsgClass = loadClass("oracle.sysman.db.rsc.schm.ObjectTypeMsg")) : objectTypeMsgClass).getName(),
                                   getLocale());
    }

    return m_objTypeRb;
  }

  static Class dbObjectMsgClass;

  public ResourceBundle getDbRb()
  {
    if (m_dbRb == null)
    {
      m_dbRb =
          ResourceBundle.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
                                   getLocale());
    }

    return m_dbRb;
  }

  public void setLoginUser(String loginUser)
  {
    m_loginUser = loginUser;
  }

  public boolean getCreatingObject()
  {
    return isCreating();
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    if (m_ObjectTypeSQLGenerator == null)
    {
      m_ObjectTypeSQLGenerator = ObjectTypeSQLGenerator.getInstance();
    }

    return m_ObjectTypeSQLGenerator;
  }

  /**
   * Joins the create statements when creating, otherwise the edit statements, each followed by a
   * newline; two statements A and B give A, newline, B, newline, and a null vector gives an empty
   * string.
   */
  public String getSQLText()
  {
    String sql = "";
    Vector sqlVect = null;

    if (isCreating())
    {
      sqlVect = getCreateSQLs();
    }
    else
    {
      sqlVect = getEditSQLs();
    }

    if (sqlVect != null)
    {
      for (int i = 0; i < sqlVect.size(); i++)
      {
        sql = sql + ((String) sqlVect.elementAt(i)) + "\n";
      }
    }

    return sql;
  }

  /**
   * Only initialization type 0 gets the DBObjectTypeInitializer singleton; any other type yields
   * null.
   */
  public EMObjectInitializer getInitializer()
  {
    return (getInitializationType() == 0) ? DBObjectTypeInitializer.getInstance() : null;
  }

  /**
   * initialize must run first so setSequencers sees the loaded attribute and method ids.
   */
  public void initializeAll() throws AdminObjectException
  {
    initialize();
    setSequencers();
  }

  /**
   * Reloads only an existing type: clearing the initialized flag makes initialize run again, and
   * an AdminObjectException is discarded, so refresh never reports a failed reload.
   */
  public void refresh()
  {
    if (!isCreating())
    {
      setInitialized(false);

      try
      {
        initialize();
      }
      catch (AdminObjectException e)
      {
      }
    }
  }

  /**
   * helper methods for binding
   */
  public String getObjectName()
  {
    // A null name gives an empty string, which validate treats as a missing name; otherwise the
    // name goes through BeanUtils.prepForDisplay.
    String name = getName();

    if (name == null)
      return "";
    else
      return BeanUtils.prepForDisplay(name);
  }

  /**
   * Returns the stored name unchanged, unlike getObjectName, with null mapped to an empty string.
   */
  public String getAttrObjectName()
  {
    String name = getName();

    if (name == null)
      return "";
    else
      return name;
  }

  public String getAttrSchemaName()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.getSchemaName();
  }

  /**
   * Names are stored after BeanUtils.prepForSQL, the opposite direction from getObjectName.
   */
  public void setObjectName(String name)
  {
    setName(BeanUtils.prepForSQL(name));
  }

  public void setLOVParams(String lovParams)
  {
    m_lovParams = lovParams;
  }

  public String getLOVParams()
  {
    return m_lovParams;
  }

  public String getDestination()
  {
    return resolveURLPrefix("/objecttype");
  }

  public String getSelectSchemaDest()
  {
    // Each LOV link opens the objecttype destination with its own event parameter; the two numbers
    // are passed to launchLov as given.
    return "javascript:launchLov('" + getDestination() + "?event=selectSchema'," + 700 + "," + 500 + ")";
  }

  public String getSelectUserObjectDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectUserObject'," + 700 + "," + 500 + ")";
  }

  public String getSelectUserObjectUD()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectUserObjectUD'," + 700 + "," + 500 + ")";
  }

  public String getSelectRetUserObjectDest()
  {
    return "javascript:launchLov('" + getDestination() + "?event=selectRetUserObject'," + 700 + "," + 500 + ")";
  }

  public String[] getPLSQLTypes()
  {
    return TypeUtils.PLSQLTypes;
  }

  /**
   * Order matters: index 0 is the default used by getPredefinedType, and
   * getOTAttrObjectTypeChoices reuses the first two keys.
   */
  public String[] getAllPredefinedTypes()
  {
    String[] types = new String[3];

    types[0] = getNLSMsg("PREDEF_TYPE");
    types[1] = getNLSMsg("USER_TYPE");
    types[2] = getNLSMsg("PLSQL_TYPE");

    return types;
  }

  public String getTempRow()
  {
    return temprow;
  }

  public void setTempRow(String row)
  {
    // Copies the argument; a null row throws NullPointerException.
    temprow = new String(row);
  }

  /**
   * Mode 0 shows the create title without arguments; mode 2 fills the schema and type name into
   * the view header, and every other mode into the edit header.
   */
  public String getHeader()
  {
    String result = "";
    Object[] args = new Object[2];

    args[0] = getSchemaName();
    args[1] = getName();

    switch (getMode())
    {
    case 0:
      result = getNLSMsg("CREATE_OBJ_TYPE");
      break;

    case 2:
      result = getNLSMsg("VIEW_OBJ_HEADER", args);
      break;

    default:
      result = getNLSMsg("EDIT_OBJ_HEADER", args);
      break;
    }

    return result;
  }

  public void setParamHeader(String header)
  {
    m_paramHeader = header;
  }

  public String getParamHeader()
  {
    return m_paramHeader;
  }

  static Class sdkUIMsgClass;

  /**
   * Formats the TITLE pattern with the parameter header; this bundle is looked up with the default
   * locale, not getLocale().
   */
  public String getParamTitle()
  {
    Object[] args = new Object[1];

    args[0] = getParamHeader();

    return MessageFormat.format(ResourceBundle.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass =
                                                                                      loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName()).getString("TITLE"),
                                args);
  }

  /**
   * Both overloads resolve keys in the ObjectTypeMsg bundle through the inherited getNLSMsg.
   */
  public String getNLSMsg(String key)
  {
    return super.getNLSMsg((objectTypeMsgClass == null ? (objectTypeMsgClass =
                                                              loadClass("oracle.sysman.db.rsc.schm.ObjectTypeMsg")) : objectTypeMsgClass).getName(),
                           key);
  }

  public String getNLSMsg(String key, Object[] args)
  {
    return super.getNLSMsg((objectTypeMsgClass == null ? (objectTypeMsgClass =
                                                              loadClass("oracle.sysman.db.rsc.schm.ObjectTypeMsg")) : objectTypeMsgClass).getName(),
                           key, args);
  }

  public String getMethodHeader()
  {
    return m_addEditMethodHeader;
  }

  public void setMethodHeader(String header)
  {
    m_addEditMethodHeader = header;
  }

  /**
   * For schema APP and type ADDR_T this gives TYPE BODY APP.ADDR_T IS, which getTypeBodyFooter
   * closes with END;.
   */
  public String getTypeBodyHeader()
  {
    return "TYPE BODY " + getSchemaName() + "." + getName() + " IS";
  }

  public String getTypeBodyFooter()
  {
    return "END;";
  }

  /**
   * Both read the type of the parameter selected in the parameter data source, which is created on
   * demand.
   */
  public String getTypeSchema()
  {
    OTMethParameterDataSource ds = getOTMethParameterDataSource();

    return ds.getParamTypeSchema();
  }

  public String getTypeName()
  {
    OTMethParameterDataSource ds = getOTMethParameterDataSource();

    return ds.getParamTypeName();
  }

  public String getTypeBody()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.typeBody;
  }

  /**
   * Line count of the type body as text, so 12 lines give "12".
   */
  public String getNumRows()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return (new Integer(attrs.numLineOfTypeBody)).toString();
  }

  public void setTypeBody(String typeBody)
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    attrs.typeBody = typeBody;
  }

  public Vector getAttrList()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.attrList;
  }

  public Vector getMethList()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.methList;
  }

  public boolean getBDefPragmaWNDS()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.bDefPragmaWNDS;
  }

  public boolean getBDefPragmaWNPS()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.bDefPragmaWNPS;
  }

  public boolean getBDefPragmaRNDS()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.bDefPragmaRNDS;
  }

  public boolean getBDefPragmaRNPS()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    return attrs.bDefPragmaRNPS;
  }

  public int getSelectedIndex()
  {
    //HACK ALERT - will only work since param and param UIDS point to same DS!!!!!!!!
    return ((OTMethParameterDataSource) getOTMethParameterUIDataSource().getTwoDDataSource()).getSelectedIndex();
  }

  public void setSelectedIndex(int index)
  {
    //HACK ALERT - will only work since param and param UIDS point to same DS!!!!!!!!
    ((OTMethParameterDataSource) getOTMethParameterUIDataSource().getTwoDDataSource()).setSelectedIndex(this, index);
  }

  //make the data source and UI DS, if it does not exist yet, otherwise, update the DS
  public OTMethParameterUIDataSource getOTMethParameterUIDataSource()
  {
    // The first call builds the parameter data source over the selected method's paramList and
    // wraps it; later calls keep both objects and only rebind the list, so selecting another
    // method switches the parameters shown. A data source made earlier by
    // getOTMethParameterDataSource is replaced here.
    if (m_OTMethParameterUIDataSource == null)
    {
      m_OTMethParameterDataSource =
          new OTMethParameterDataSource(getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList);

      m_OTMethParameterDataSource.setLocale(getLocale());

      // This UI source also gets this object, unlike the attribute and method UI sources.
      m_OTMethParameterUIDataSource = new OTMethParameterUIDataSource(m_OTMethParameterDataSource, this);

      m_OTMethParameterUIDataSource.setIndexOfFirstVisibleRow(0);
    }
    else
    {
      m_OTMethParameterDataSource.setObjects(getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList);
    }

    return m_OTMethParameterUIDataSource;
  }

  public OTMethParameterDataSource getOTMethParameterDataSource()
  {
    // Creates the source without a locale and does not rebind it on later calls;
    // getOTMethParameterUIDataSource and revertParamList move it to another method's list.
    if (m_OTMethParameterDataSource == null)
    {
      m_OTMethParameterDataSource =
          new OTMethParameterDataSource(getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList);
    }

    return m_OTMethParameterDataSource;
  }

  public int getOTMethParamRowCount()
  {
    return getOTMethParameterDataSource().getRowCount();
  }

  public int getOTMethParamSelectedIndex()
  {
    return getOTMethParameterDataSource().getSelectedIndex();
  }

  public int getOTMethParamSelectedIndexUI()
  {
    return getOTMethParameterDataSource().getSelectedIndexUI();
  }

  public String[] getDirections()
  {
    return getOTMethParameterDataSource().getDirections();
  }

  public String getOTMethParamName()
  {
    return getOTMethParameterDataSource().getParamName();
  }

  public String getParamType()
  {
    return getOTMethParameterDataSource().getParamTypeName();
  }

  public String getDirection()
  {
    return getOTMethParameterDataSource().getParamDirection();
  }

  public String getOTMethParamPredefTypeName()
  {
    return getOTMethParameterDataSource().getParamTypeName();
  }

  public String getOTMethParamPredefTypeLength()
  {
    return getOTMethParameterDataSource().getParamTypeLength();
  }

  public String getOTMethParamDirection()
  {
    return getOTMethParameterDataSource().getParamDirection();
  }

  public String getOTMethParamFullObjectNameFromDS()
  {
    String fullobjectname = "";

    // An empty schema yields the bare type name, otherwise schema.name; schema APP with name
    // ADDR_T gives APP.ADDR_T.
    if (getOTMethParameterDataSource().getParamTypeSchema().equals(""))
    {
      fullobjectname = getOTMethParameterDataSource().getParamTypeName();
    }
    else
    {
      fullobjectname =
          getOTMethParameterDataSource().getParamTypeSchema() + "." + getOTMethParameterDataSource().getParamTypeName();
    }

    return fullobjectname;
  }

  public void setOTMethParamFullObjectNameToDS()
  {
    // Index 0 of the parsed name goes to the schema and index 1 to the type name; the name is
    // parsed once for each part.
    getOTMethParameterDataSource().setParamTypeSchema(TypeUtils.parseFullObjectType(m_otMethParamFullName)[0]);
    getOTMethParameterDataSource().setParamTypeName(TypeUtils.parseFullObjectType(m_otMethParamFullName)[1]);
  }

  public String getOTMethParamFullObjectName()
  {
    String result;

    // Null from the data source is treated as an empty name so the type checks below can run.
    String rawOTMethParamFullObjectName = getOTMethParameterDataSource().getParamTypeName();

    if (rawOTMethParamFullObjectName == null)
    {
      rawOTMethParamFullObjectName = "";
    }

    //adding a user type parameter
    if (getPredefinedType().equals(getNLSMsg("USER_TYPE")) && m_event.equals("addParam"))
    {
      // Adding a parameter while the user-type choice is selected shows the name stored in the
      // data source.
      result = getOTMethParamFullObjectNameFromDS();
    }

    //editing a parameter of a user type
    else {
      // When editing, a stored type that is neither predefined nor PL/SQL counts as a user type
      // and also comes from the data source; editParam with schema APP and type ADDR_T gives
      // APP.ADDR_T, while a predefined type falls to the typed text.
      if (m_event.equals("editParam") &&
          !(TypeUtils.isPredefinedObjectType(rawOTMethParamFullObjectName) == true ||
            TypeUtils.isPLSQLObjectType(rawOTMethParamFullObjectName) == true))
      {
        result = getOTMethParamFullObjectNameFromDS();
      }

      //all other cases (which fall under default)
      else {
        // Every other event returns the text last passed to setOTMethParamFullObjectName.
        result = m_otMethParamFullName;
      }
    }

    return result;
  }

  public void setOTMethParamFullObjectName(String fullName)
  {
    m_otMethParamFullName = fullName;
  }

  public boolean getOTMethParamTypeRef()
  {
    boolean b;
    OTMethParameterDataSource ds = getOTMethParameterDataSource();

    // Only the exact string REF counts as a reference; the setters below store REF or an empty
    // string.
    b = (ds.getParamTypeRef().equals("REF")) ? true : false;

    return b;
  }

  public void setOTMethParamSelectedIndex(int index)
  {
    getOTMethParameterDataSource().setSelectedIndex(this, index);
  }

  public void setOTMethParamName(String name)
  {
    getOTMethParameterDataSource().setParamName(name);
  }

  public void setOTMethParamPredefTypeName(String typeName)
  {
    getOTMethParameterDataSource().setParamTypeName(typeName);
  }

  public void setOTMethParamDirection(String direction)
  {
    try
    {
      // Any exception from the data source is caught and dropped, so this setter never throws.
      getOTMethParameterDataSource().setParamDirection(direction);
    }
    catch (Exception e)
    {
    }
  }

  public void setOTMethParamTypeRef(boolean isRef)
  {
    if (isRef)
    {
      getOTMethParameterDataSource().setParamTypeRef("REF");
    }
    else
    {
      getOTMethParameterDataSource().setParamTypeRef("");
    }
  }

  public OTAttrUIDataSource getOTAttrUIDataSource()
  {
    // Same lazy pattern as the parameter UI source: built once over the attribute list, then only
    // rebound to getAttrList on later calls, which follows a list replaced in the current model.
    if (m_OTAttrUIDataSource == null)
    {
      m_OTAttrDataSource = new OTAttrDataSource(getAttrList());

      m_OTAttrDataSource.setLocale(getLocale());

      m_OTAttrUIDataSource = new OTAttrUIDataSource(m_OTAttrDataSource);

      m_OTAttrUIDataSource.setIndexOfFirstVisibleRow(0);
    }
    else
    {
      m_OTAttrDataSource.setObjects(getAttrList());
    }

    return m_OTAttrUIDataSource;
  }

  public OTAttrDataSource getOTAttrDataSource()
  {
    // Creates the source without a locale and does not rebind it itself, so it keeps its list
    // until the UI getter rebinds it.
    if (m_OTAttrDataSource == null)
    {
      m_OTAttrDataSource = new OTAttrDataSource(getAttrList());
    }

    return m_OTAttrDataSource;
  }

  public int getOTAttrSelectedIndex()
  {
    return getOTAttrDataSource().getSelectedIndex();
  }

  public int getOTAttrSelectedIndexUI()
  {
    return getOTAttrDataSource().getSelectedIndexUI();
  }

  public void setOTAttrSelectedIndex(int index)
  {
    getOTAttrDataSource().setSelectedIndex(this, index);
  }

  public int getOTAttrRowCount()
  {
    return getOTAttrDataSource().getRowCount();
  }

  public String getOTAttrName()
  {
    return getOTAttrDataSource().getAttrName();
  }

  public void setOTAttrName(String name)
  {
    getOTAttrDataSource().setAttrName(name);
  }

  public String getOTAttrTypeName()
  {
    return getOTAttrDataSource().getAttrTypeName();
  }

  public void setOTAttrTypeName(String typeName)
  {
    getOTAttrDataSource().setAttrTypeName(typeName);
  }

  public String getOTAttrTypeLength()
  {
    return getOTAttrDataSource().getAttrTypeLength();
  }

  public void setOTAttrTypeLength(String length)
  {
    getOTAttrDataSource().setAttrTypeLength(length);
  }

  public String getOTAttrTypePrecision()
  {
    return getOTAttrDataSource().getAttrTypePrecision();
  }

  public void setOTAttrTypePrecision(String precision)
  {
    getOTAttrDataSource().setAttrTypePrecision(precision);
  }

  public boolean getOTAttrTypeRef()
  {
    boolean b;
    OTAttrDataSource ds = getOTAttrDataSource();

    b = ds.getAttrTypeRef().equals("REF") ? true : false;

    return b;
  }

  public void setOTAttrTypeRef(boolean isRef)
  {
    if (isRef)
    {
      getOTAttrDataSource().setAttrTypeRef("REF");
    }
    else
    {
      getOTAttrDataSource().setAttrTypeRef("");
    }
  }

  public String getOTAttrTypeSchema()
  {
    return getOTAttrDataSource().getAttrTypeSchema();
  }

  public void setOTAttrTypeSchema(String schema)
  {
    getOTAttrDataSource().setAttrTypeSchema(schema);
  }

  public String getOTAttrFullObjectNameFromDS()
  {
    String fullobjectname = "";

    if (getOTAttrDataSource().getAttrTypeSchema().equals(""))
    {
      fullobjectname = getOTAttrDataSource().getAttrTypeName();
    }
    else
    {
      fullobjectname = getOTAttrDataSource().getAttrTypeSchema() + "." + getOTAttrDataSource().getAttrTypeName();
    }

    return fullobjectname;
  }

  public void setOTAttrFullObjectNameToDS()
  {
    // Splits m_otAttrFullName as the parameter version does; validateAttr calls this only after
    // the type is found in the database.
    getOTAttrDataSource().setAttrTypeSchema(TypeUtils.parseFullObjectType(m_otAttrFullName)[0]);
    getOTAttrDataSource().setAttrTypeName(TypeUtils.parseFullObjectType(m_otAttrFullName)[1]);
  }

  public void setEvent(String event)
  {
    m_event = event;
  }

  public String getOTAttrFullObjectName()
  {
    String result;

    //catches both edit and add attr
    if (m_event.equals("editAttr") || m_event.equals("addAttr"))
    {
      // On add or edit the name is rebuilt from the data source's schema and type name; any other
      // event returns the typed m_otAttrFullName.
      result = getOTAttrFullObjectNameFromDS();
    }

    //all other cases (which fall under default)
    else {
      result = m_otAttrFullName;
    }

    return result;
  }

  public void setOTAttrFullObjectName(String fullName)
  {
    m_otAttrFullName = fullName;
  }

  public String[] getOTAttrObjectTypeChoices()
  {
    String[] choices = new String[2];

    choices[0] = getNLSMsg("PREDEF_TYPE");
    choices[1] = getNLSMsg("USER_TYPE");

    return choices;
  }

  public ViewOTMethUIDataSource getViewOTMethUIDataSource()
  {
    // Method listing with its own data source, built and rebound like the editable one but
    // separate from m_OTMethDataSource, so its selection does not move the parameter source.
    if (m_viewOTMethUIDataSource == null)
    {
      m_viewOTMethDataSource = new ViewOTMethDataSource(getMethList());

      m_viewOTMethDataSource.setLocale(getLocale());

      m_viewOTMethUIDataSource = new ViewOTMethUIDataSource(m_viewOTMethDataSource);

      m_viewOTMethUIDataSource.setIndexOfFirstVisibleRow(0);
    }
    else
    {
      m_viewOTMethDataSource.setObjects(getMethList());
    }

    return m_viewOTMethUIDataSource;
  }

  public OTMethUIDataSource getOTMethUIDataSource()
  {
    if (m_OTMethUIDataSource == null)
    {
      // The method source created here is the one whose selected index drives the parameter source
      // and the save/revert snapshots.
      m_OTMethDataSource = new OTMethDataSource(getMethList());

      m_OTMethDataSource.setLocale(getLocale());

      m_OTMethUIDataSource = new OTMethUIDataSource(m_OTMethDataSource);

      m_OTMethUIDataSource.setIndexOfFirstVisibleRow(0);
    }
    else
    {
      m_OTMethDataSource.setObjects(getMethList());
    }

    return m_OTMethUIDataSource;
  }

  public OTMethDataSource getOTMethDataSource()
  {
    if (m_OTMethDataSource == null)
    {
      m_OTMethDataSource = new OTMethDataSource(getMethList());
    }

    return m_OTMethDataSource;
  }

  public int getOTMethSelectedIndex()
  {
    return getOTMethDataSource().getSelectedIndex();
  }

  public int getOTMethSelectedIndexUI()
  {
    return getOTMethDataSource().getSelectedIndexUI();
  }

  public void setOTMethSelectedIndex(int index)
  {
    getOTMethDataSource().setSelectedIndex(this, index);
  }

  public int getOTMethRowCount()
  {
    return getOTMethDataSource().getRowCount();
  }

  public String getOTMethName()
  {
    return getOTMethDataSource().getMethName();
  }

  public void setOTMethName(String name)
  {
    getOTMethDataSource().setMethName(name);
  }

  public String getOTMethType()
  {
    return getOTMethDataSource().getMethType();
  }

  public void setOTMethType(String type)
  {
    getOTMethDataSource().setMethType(type);
  }

  public String[] getOTMethTypeChoices()
  {
    return TypeUtils.OTMethTypeChoices;
  }

  public boolean getOTMethWNDS()
  {
    return getOTMethDataSource().getWNDS();
  }

  public boolean getOTMethWNPS()
  {
    return getOTMethDataSource().getWNPS();
  }

  public boolean getOTMethRNDS()
  {
    return getOTMethDataSource().getRNDS();
  }

  public boolean getOTMethRNPS()
  {
    return getOTMethDataSource().getRNPS();
  }

  public void setOTMethWNDS(boolean b)
  {
    getOTMethDataSource().setWNDS(b);
  }

  public void setOTMethWNPS(boolean b)
  {
    getOTMethDataSource().setWNPS(b);
  }

  public void setOTMethRNDS(boolean b)
  {
    getOTMethDataSource().setRNDS(b);
  }

  public void setOTMethRNPS(boolean b)
  {
    getOTMethDataSource().setRNPS(b);
  }

  /**
   * The flag is read at call time, so setOTMethUserRetType must run before this setter for a new
   * choice to take effect.
   */
  public void setOTMethRetTypeName(String typeName)
  {
    //HACK ALERT - a user type name is never written into the datasource
    //as the ret type name; user types only go into the ret full object

    if (!(getOTMethUserRetType() == true))
    {
      getOTMethDataSource().setMethRetTypeName(typeName);
    }

  }

  public void setOTMethRetTypeRef(boolean isRef)
  {
    if (isRef)
    {
      getOTMethDataSource().setMethRetTypeRef("REF");
    }
    else
    {
      getOTMethDataSource().setMethRetTypeRef("");
    }
  }

  public String getOTMethRetTypeName()
  {
    String result;

    // With a user return type the plain name reads as empty, since the name is carried by the full
    // object instead.
    if (!(getOTMethUserRetType() == true))
    {
      result = getOTMethDataSource().getMethRetTypeName();
    }
    else
    {
      result = "";
    }

    return result;
  }

  public boolean getOTMethRetTypeRef()
  {
    return (getOTMethDataSource().getMethRetTypeRef().equals("REF") ? true : false);
  }

  public String getOTMethRetFullObjectFromDS()
  {
    String result = "";

    // Only user return types have a full object; an empty schema yields the bare name, otherwise
    // the data source's combined full object.
    if (getOTMethUserRetType() == true)
    {
      if (getOTMethDataSource().getMethRetTypeSchema().equals(""))
      {
        result = getOTMethDataSource().getMethRetTypeName();
      }
      else
      {
        result = getOTMethDataSource().getMethRetFullObject();
      }
    }

    return result;
  }

  public void setOTMethRetFullObjectToDS()
  {
    //this is only supposed to be set if the retTypeName is a user type name
    if (getOTMethUserRetType() == true)
    {
      getOTMethDataSource().setMethRetFullObject(m_otMethRetFullName);
    }

    return;
  }

  public String getOTMethRetFullObject()
  {
    String result;

    //adding or editing a method
    if (m_event.equals("addMeth") || m_event.equals("editMeth"))
    {
      // On addMeth or editMeth the value comes from the data source, so it is empty whenever the
      // return type is not a user type.
      result = getOTMethRetFullObjectFromDS();
    }

    //all other cases (which fall under default)
    else {
      // Elsewhere the typed text is returned only for a user return type; with the flag off the
      // result is an empty string even if text was typed.
      if (getOTMethUserRetType() == true)
      {
        result = m_otMethRetFullName;
      }
      else {
        result = "";
      }
    }

    return result;
  }

  public void setOTMethRetFullObject(String fullName)
  {
    m_otMethRetFullName = fullName;
  }

  /**
   * The flag lives in the method data source and decides whether the return type is read as a
   * plain name or a full object.
   */
  public void setOTMethUserRetType(boolean b)
  {
    getOTMethDataSource().setUserRetType(b);
  }

  public boolean getOTMethUserRetType()
  {
    return getOTMethDataSource().getUserRetType();
  }

  public void setPredefinedType(String type)
  {
    m_predefinedType = type;
  }

  public String getPredefinedType()
  {
    // A blank or whitespace-only value falls back to the PREDEF_TYPE message, index 0 of
    // getAllPredefinedTypes.
    if (m_predefinedType.trim().length() == 0)
    {
      return getAllPredefinedTypes()[0];
    }
    else
    {
      return m_predefinedType;
    }
  }

  //param is saved last
  public void saveMethAll()
  {
    // saveParamList reads the selected method's paramList, so the method selection must not change
    // between saving and reverting.
    saveOther();
    saveMeth();
    saveParamList();
  }

  //param is reverted first
  public void revertMethAll()
  {
    // revertParamList dereferences m_OTMethParameterDataSource directly, so a parameter data
    // source must exist, and revertOther needs saveOther to have run first because oldbody starts
    // null.
    revertParamList();
    revertMeth();
    revertOther();
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with Methods
  public void saveMeth()
  {
    // new String copies each field, so every one of these data source values must be non-null or a
    // NullPointerException is thrown.
    oldmeth.name = new String(getOTMethDataSource().getMethName());
    oldmeth.number = new String(getOTMethDataSource().getMethNumber());
    oldmeth.methType = new String(getOTMethDataSource().getMethType());
    oldmeth.retTypeSchema = new String(getOTMethDataSource().getMethRetTypeSchema());
    oldmeth.retTypeRef = new String(getOTMethDataSource().getMethRetTypeRef());
    oldmeth.retTypeName = new String(getOTMethDataSource().getMethRetTypeName());
    oldmeth.userRetType = getOTMethDataSource().getUserRetType();
    oldmeth.bPragmaWNDS = getOTMethDataSource().getWNDS();
    oldmeth.bPragmaWNPS = getOTMethDataSource().getWNPS();
    oldmeth.bPragmaRNDS = getOTMethDataSource().getRNDS();
    oldmeth.bPragmaRNPS = getOTMethDataSource().getRNPS();
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with Method Params
  public void saveParamList()
  {
    // The old snapshot vector is emptied before being replaced.
    oldparamlist.removeAllElements();
    // Vector.clone copies the list but not the parameter objects, so the snapshot shares its
    // elements with the live list.
    oldparamlist =
        (Vector) getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList.clone();
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with differnt pages!!
  public void saveOther()
  {
    // Copying requires a non-null type body.
    oldbody = new String(getTypeBody());
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with Method Params
  public void revertParamList()
  {
    // The live list is emptied before the field points at a clone of the snapshot, so any other
    // holder of the old list also sees it empty.
    getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList.removeAllElements();
    getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList =
        (Vector) oldparamlist.clone();

    // update the param Data Source
    m_OTMethParameterDataSource.setObjects(getOTMethDataSource().getMethAt(getOTMethDataSource().getSelectedIndex()).paramList);
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with Methods
  public void revertMeth()
  {
    // Restores each of the fields saveMeth copied, writing through the data source into the
    // currently selected method.
    getOTMethDataSource().setMethName(oldmeth.name);
    getOTMethDataSource().setMethNumber(oldmeth.number);
    getOTMethDataSource().setMethType(oldmeth.methType);
    getOTMethDataSource().setMethRetTypeSchema(oldmeth.retTypeSchema);
    getOTMethDataSource().setMethRetTypeRef(oldmeth.retTypeRef);
    getOTMethDataSource().setMethRetTypeName(oldmeth.retTypeName);
    getOTMethDataSource().setUserRetType(oldmeth.userRetType);
    getOTMethDataSource().setWNDS(oldmeth.bPragmaWNDS);
    getOTMethDataSource().setWNPS(oldmeth.bPragmaWNPS);
    getOTMethDataSource().setRNDS(oldmeth.bPragmaRNDS);
    getOTMethDataSource().setRNPS(oldmeth.bPragmaRNPS);
  }

  //should only be called from the above, and not to be called
  //in the methods which deal with differnt pages!!
  public void revertOther()
  {
    setTypeBody(new String(oldbody));
  }

  /**
   * Scans both lists for their highest id and stores one past it; attribute ids 1, 4, 2 give
   * attrSequencer 5, and an empty list gives 1 because max starts at 0.
   */
  public void setSequencers()
  {
    ObjectTypeAttributes attrs = (ObjectTypeAttributes) getCurrentAttributes();

    short i;
    short max = 0;
    Vector v;

    for (max = 0, v = new Vector(attrs.attrList), i = 0; i < v.size(); i++)
    {
      OTAttr t = (OTAttr) v.elementAt(i);

      if (t.id > max)
      {
        max = t.id;
      }
    }

    // Zero or negative ids never raise max, so the result is at least 1.
    attrSequencer = (short) (max + 1);

    for (max = 0, v = new Vector(attrs.methList), i = 0; i < v.size(); i++)
    {
      OTMeth m = (OTMeth) v.elementAt(i);

      if (m.id > max)
      {
        max = m.id;
      }
    }

    methSequencer = (short) (max + 1);
  }

  /**
   * Performs error checking
   */
  public void validate(Hashtable errors)
  {
    // Only the type name is checked; an empty display name gives NO_NAME_ERROR under the
    // objectName key.
    ResourceBundle typDblrb = getDbRb();

    if (getObjectName().equals(""))
    {
      errors.put("objectName", typDblrb.getString("NO_NAME_ERROR"));
    }
  }

  /**
   * The parameter name is always checked; the user-type checks run only when src is UDPAGE.
   */
  public void validateParam(Hashtable errors, String src)
  {
    ResourceBundle typDblrb = getDbRb();
    String FullParamName;

    if (getOTMethParamName().trim().length() == 0)
    {
      errors.put("OTMethParamName", typDblrb.getString("NO_NAME_ERROR"));
    }

    if (src.equals("UDPAGE"))
    {
      // The full name comes from the event-dependent getter, so it may be the data source value
      // rather than the typed text.
      FullParamName = getOTMethParamFullObjectName();
      String schemaName;
      String objectName;

      if (FullParamName.trim().length() == 0)
      {
        errors.put("OTMethParamFullObjectName", getObjTypeRb().getString("ERROR_TYPE"));
      }
      else
      {
        // A name without a dot takes m_loginUser as schema; both parts then go through
        // BeanUtils.prepForSQL before the lookup.
        schemaName = getSchemaFromFullType(FullParamName);
        objectName = getObjectFromFullType(FullParamName);

        schemaName = BeanUtils.prepForSQL(schemaName);
        objectName = BeanUtils.prepForSQL(objectName);

        try
        {
          // A type found in sys.dba_types is written back to the data source; any exception from
          // the lookup, such as a missing connection, is dropped and adds no error.
          if (isValidObjectType(schemaName, objectName) == false)
          {
            errors.put("OTMethParamFullObjectName", getNLSMsg("INVALID_UD_TYPE_NAME"));
          }
          else
          {
            setOTMethParamFullObjectNameToDS();
          }
        }
        catch (Exception ex)
        {
        }
      }

      // This check runs whatever the result above, so one parameter can get both a type error and
      // an incomplete error under different keys.
      if (UDObjectCompleteTest() == false)
      {
        errors.put("fullObjectName", typDblrb.getString("USER_DEFINED_TYPE_INCOMPLETE"));
      }
    }
  }

  /**
   * Returns false only for the exact names CHAR, NUMBER and FLOAT; any other name, including
   * lower-case char, returns true.
   */
  public boolean OTypeNeedsLength(String NoLengthIssue)
  {
    if (NoLengthIssue.equals("CHAR") || NoLengthIssue.equals("NUMBER") || NoLengthIssue.equals("FLOAT"))
    {
      return false;
    }
    else
    {
      return true;
    }
  }

  public void validateAttr(Hashtable errors)
  {
    // Both flags are computed from the type name before any field is changed.
    boolean isLengthType = TypeUtils.isLengthType(getOTAttrTypeName());
    boolean isPrecisionType = TypeUtils.isPrecisionType(getOTAttrTypeName());

    // Clearing length and precision for types that take none keeps values from an earlier type
    // choice out of the data source.
    if (isLengthType == false)
    {
      setOTAttrTypeLength("");
    }

    if (isPrecisionType == false)
    {
      setOTAttrTypePrecision("");
    }

    if (getOTAttrName().trim().length() == 0)
    {
      errors.put("OTAttrName", getDbRb().getString("NO_NAME_ERROR"));
    }

    // Predefined types get numeric checks; every other type is treated as user-defined and looked
    // up in the database.
    if (TypeUtils.isPredefinedObjectType(getOTAttrTypeName()) == true)
    {
      // The length error fires when TypeUtils does not accept the length as a positive integer, or
      // when a length-taking type has a blank length and is not CHAR, NUMBER or FLOAT.
      if ((TypeUtils.isPositiveInteger(getOTAttrTypeLength()) == false) ||
          ((isLengthType == true) && getOTAttrTypeLength().trim().equals("") &&
           OTypeNeedsLength(getOTAttrTypeName())))
      {
        errors.put("OTAttrTypeLength", getObjTypeRb().getString("ERROR_LENGTH"));
      }

      // Precision is checked only for types that take one; otherwise the field was already
      // blanked.
      if (isPrecisionType == true)
      {
        if (TypeUtils.isPositiveInteger(getOTAttrTypePrecision()) == false)
        {
          errors.put("OTAttrTypePrecision", getObjTypeRb().getString("ERROR_PRECISION"));
        }
      }
    }
    else {
      // Same user-type path as validateParam: blank gives ERROR_TYPE, a name missing from
      // sys.dba_types gives INVALID_UD_TYPE_NAME, and a found one is copied into the data source.
      String FullAttrName = getOTAttrFullObjectName();
      String schemaName;
      String objectName;

      if (FullAttrName.trim().equals(""))
      {
        errors.put("OTAttrFullObjectName", getObjTypeRb().getString("ERROR_TYPE"));
      }
      else
      {
        schemaName = getSchemaFromFullType(FullAttrName);
        objectName = getObjectFromFullType(FullAttrName);

        schemaName = BeanUtils.prepForSQL(schemaName);
        objectName = BeanUtils.prepForSQL(objectName);

        // Lookup failures are dropped, leaving neither an error nor an update.
        try
        {
          if (isValidObjectType(schemaName, objectName) == false)
          {
            errors.put("OTAttrFullObjectName", getNLSMsg("INVALID_UD_TYPE_NAME"));
          }
          else
          {
            setOTAttrFullObjectNameToDS();
          }
        }
        catch (Exception ex)
        {
        }
      }
    }
  }

  public void validateMeth(Hashtable errors)
  {
    ResourceBundle typDblrb = getDbRb();
    int i;

    //check method name
    if (getOTMethName().trim().equals(""))
    {
      errors.put("OTMethName", typDblrb.getString("NO_NAME_ERROR"));
    }

    // Each parameter of the selected method is checked and all rows share one error key, so a
    // later failing row replaces an earlier message; blank names in rows 2 and 5 leave only the
    // message ending in :5, and a blank type in a row replaces that row's name message.
    for (i = 0; i < getOTMethParameterDataSource().getRowCount(); i++)
    {
      //check param name
      if (getOTMethParameterDataSource().getParamAt(i).name.equals(""))
      {
        errors.put("OTMethParameterUIDataSource", typDblrb.getString("NO_NAME_ERROR") + ":" + (i + 1));
      }

      if (getOTMethParameterDataSource().getParamAt(i).typeName.equals(""))
      {
        errors.put("OTMethParameterUIDataSource",
                      getObjTypeRb().getString("ERROR_TYPE") + ":" + (i + 1));
      }
    }

    // check full ret type
    if (getOTMethUserRetType() == true)
    {
      // For a user return type the name must be non-blank and pass isValidSchemaObjectFormat
      // before the database lookup; otherwise ERROR_TYPE is recorded.
      String FullRetName = getOTMethRetFullObject();
      String schemaName;
      String objectName;

      // APP.ADDR_T is looked up as owner APP and type ADDR_T, while A.B.C or a name with a space
      // skips the lookup and reports ERROR_TYPE.
      if ((FullRetName.trim().equals("") == false) && (isValidSchemaObjectFormat(FullRetName) == true))
      {
        schemaName = getSchemaFromFullType(FullRetName);
        objectName = getObjectFromFullType(FullRetName);

        schemaName = BeanUtils.prepForSQL(schemaName);
        objectName = BeanUtils.prepForSQL(objectName);

        try
        {
          if (isValidObjectType(schemaName, objectName) == false)
          {
            errors.put("OTMethRetFullObject", getNLSMsg("INVALID_UD_TYPE_NAME"));
          }
          else
          {
            setOTMethRetFullObjectToDS();
          }
        }
        catch (Exception ex)
        {
        }
      }
      else {
        errors.put("OTMethRetFullObject", getObjTypeRb().getString("ERROR_TYPE"));
      }
    }
  }

  /**
   * Splits at the first dot: APP.ADDR_T yields APP, and a name without a dot yields the login user
   * after BeanUtils.prepForSQL.
   */
  public String getSchemaFromFullType(String fullType)
  {
    String schema = BeanUtils.prepForSQL(m_loginUser);
    int dot = fullType.indexOf(".");

    if (dot != -1)
    {
      schema = fullType.substring(0, dot);
    }

    return schema;
  }

  /**
   * Keeps everything after the first dot, so A.B.C gives B.C, and a name without a dot is returned
   * whole.
   */
  public String getObjectFromFullType(String fullType)
  {
    String objectName = fullType;
    int dot = fullType.indexOf(".");

    if (dot != -1)
    {
      objectName = fullType.substring(dot + 1);
    }

    return objectName;
  }

  public boolean isValidObjectType(String owner, String myname) throws IOException
  {
    PreparedStatement statement = null;
    ResultSet results = null;
    boolean isValid = false;

    EMConnection connection = getEMConnection();

    // A null connection raises IOException at once, before any quotes are handled.
    if (connection == null)
    {
      throw new IOException();
    }

    // Surrounding double quotes are stripped so the bind values carry no quote characters.
    if (SearchKeyUtils.isDoubleQuoted(owner))
    {
      owner = SearchKeyUtils.stripDoubleQuotes(owner);
    }

    if (SearchKeyUtils.isDoubleQuoted(myname))
    {
      myname = SearchKeyUtils.stripDoubleQuotes(myname);
    }

    try
    {
      // Valid only for an OBJECT or COLLECTION type with incomplete='NO' for that owner and name;
      // both values are bound as parameters, not concatenated into the text.
      String sql =
        "SELECT type_name " + "FROM sys.dba_types " + "WHERE owner=? AND type_name=? AND (typecode='OBJECT' OR typecode='COLLECTION') AND incomplete='NO'";

      statement = connection.prepareStatement(sql);

      statement.setString(1, owner);
      statement.setString(2, myname);
      results = statement.executeQuery();

      // One matching row is enough; the value itself is not read.
      if (results.next())
      {
        isValid = true;
      }
      else
      {
        isValid = false;
      }
    }
    catch (SQLException se)
    {
      // SQL errors are rethrown as IOException carrying only the message text.
      throw new IOException(se.getMessage());
    }
    finally
    {
      // Statement and result set are closed on every path, including the rethrow.
      JDBCUtil.close(statement, results);
    }

    return isValid;
  }

  /**
   * Compares the current and original models position by position and returns true at the first
   * difference, so reordering attributes, methods or parameters counts as a change even with the
   * same members.
   */
  public boolean isTypeSpecModified()
  {
    ObjectTypeAttributes curAttrs = (ObjectTypeAttributes) getCurrentAttributes();
    ObjectTypeAttributes orgAttrs = (ObjectTypeAttributes) getOriginalAttributes();

    int i, j;

    //if the objects have a different number of attrs, they must be different
    if (curAttrs.attrList.size() != orgAttrs.attrList.size())
    {
      return true;
    }

    // The size check above keeps the index valid for both lists.
    for (i = 0; i < curAttrs.attrList.size(); i++)
    {
      OTAttr curAttr = (OTAttr) curAttrs.attrList.elementAt(i);
      OTAttr orgAttr = (OTAttr) orgAttrs.attrList.elementAt(i);

      if (orgAttr.id != curAttr.id)
      {
        return true;
      }

      if (!orgAttr.name.equals(curAttr.name))
      {
        return true;
      }

      if (!orgAttr.typeSchema.equals(curAttr.typeSchema))
      {
        return true;
      }

      if (!orgAttr.typeName.equals(curAttr.typeName))
      {
        return true;
      }

      if (!orgAttr.typeLength.equals(curAttr.typeLength))
      {
        return true;
      }

      if (!orgAttr.typePrecision.equals(curAttr.typePrecision))
      {
        return true;
      }

      if (!orgAttr.typeRef.equals(curAttr.typeRef))
      {
        return true;
      }
    }

    //if the objects have a different number of meths, they must be different

    if (curAttrs.methList.size() != orgAttrs.methList.size())
    {
      return true;
    }

    // The loop is bounded by orgAttrs, but the sizes are equal here, so either list gives the same
    // bound.
    for (i = 0; i < orgAttrs.methList.size(); i++)
    {
      OTMeth curMeth = (OTMeth) curAttrs.methList.elementAt(i);
      OTMeth orgMeth = (OTMeth) orgAttrs.methList.elementAt(i);

      if (orgMeth.id != curMeth.id)
      {
        return true;
      }

      if (!orgMeth.name.equals(curMeth.name))
      {
        return true;
      }

      if (!orgMeth.methType.equals(curMeth.methType))
      {
        return true;
      }

      if (!orgMeth.retTypeSchema.equals(curMeth.retTypeSchema))
      {
        return true;
      }

      if (!orgMeth.retTypeName.equals(curMeth.retTypeName))
      {
        return true;
      }

      if (!orgMeth.retTypeRef.equals(curMeth.retTypeRef))
      {
        return true;
      }

      if (orgMeth.bPragmaWNDS != curMeth.bPragmaWNDS)
      {
        return true;
      }

      if (orgMeth.bPragmaWNPS != curMeth.bPragmaWNPS)
      {
        return true;
      }

      if (orgMeth.bPragmaRNDS != curMeth.bPragmaRNDS)
      {
        return true;
      }

      if (orgMeth.bPragmaRNPS != curMeth.bPragmaRNPS)
      {
        return true;
      }

      //if the objects have a different number of params, they must be different

      if (orgMeth.paramList.size() != curMeth.paramList.size())
      {
        // A differing parameter count is reported before any parameter field is read.
        return true;
      }

      // Each parameter compares id, name, number, type schema, type name, ref and direction in
      // that order.
      for (j = 0; j < curMeth.paramList.size(); j++)
      {
        if (((OTMethParameter) orgMeth.paramList.elementAt(j)).id != ((OTMethParameter) curMeth.paramList.elementAt(j)).id)
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).name.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).name))
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).number.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).number))
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).typeSchema.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).typeSchema))
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).typeName.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).typeName))
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).typeRef.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).typeRef))
        {
          return true;
        }

        if (!((OTMethParameter) orgMeth.paramList.elementAt(j)).direction.equals(((OTMethParameter) curMeth.paramList.elementAt(j)).direction))
        {
          return true;
        }
      }
    }

    return false;
  }

  public boolean isTypeBodyModified()
  {
    ObjectTypeAttributes curAttrs = (ObjectTypeAttributes) getCurrentAttributes();
    ObjectTypeAttributes orgAttrs = (ObjectTypeAttributes) getOriginalAttributes();

    // Plain string equality of the whole body, so any whitespace change counts as a modification.
    return !curAttrs.typeBody.equals(orgAttrs.typeBody);
  }

  /**
   * Reads the TYPE compilation errors for this schema and name from sys.dba_errors; returns null
   * when none exist, otherwise a table with titleText and mainText.
   */
  public Hashtable getDBErrors() throws IOException
  {
    Hashtable results = new Hashtable();
    // Error texts are appended back to back in sequence order with no separator added.
    StringBuffer error = new StringBuffer();
    String schemaName;
    String typeName;

    EMConnection connection = getEMConnection();

    if (connection == null)
    {
      throw new IOException();
    }

    PreparedStatement statement = null;
    ResultSet resultSet = null;

    try
    {
      statement =
          connection.prepareStatement("SELECT text FROM sys.dba_errors WHERE owner = ? and name = ? and type = 'TYPE' ORDER BY sequence");
      // Schema and displayed name both pass through BeanUtils.prepForSQL before binding.
      schemaName = BeanUtils.prepForSQL(getSchemaName());
      typeName = BeanUtils.prepForSQL(getObjectName());
      statement.setString(1, schemaName);
      statement.setString(2, typeName);
      resultSet = statement.executeQuery();

      while (resultSet.next())
      {
        error.append(resultSet.getString(1));
      }
    }

    catch (SQLException se)
    {
      throw new IOException(se.getMessage());
    }

    finally
    {
      JDBCUtil.close(statement, resultSet);
    }

    String errorText = error.toString();

    // No rows means no errors: the result becomes null and all three button flags are cleared.
    if (errorText.equals(""))
    {
      results = null;
      enableAllButtons();
    }
    else
    {
      // With errors, Show SQL and Revert are disabled while the Apply flag keeps its value.
      results.put("titleText", getNLSMsg("COMPILATION_ERROR"));
      results.put("mainText", errorText);
      disableUIButtons();
    }

    return results;
  }

  /**
   * Accepts at most one dot, at neither end, and no space inside the trimmed text: APP.ADDR_T and
   * ADDR_T pass, while .ADDR_T, APP., A.B.C and APP ADDR_T fail; null fails too.
   */
  public boolean isValidSchemaObjectFormat(String name)
  {
    String branch;

    if (name == null)
    {
      return false;
    }

    branch = name.trim();
    if (branch.startsWith(".") || branch.endsWith("."))
    {
      return false;
    }

    int spaceLocation = branch.indexOf(" ");

    if (spaceLocation != -1)
    {
      return false;
    }

    int dotLocation = branch.indexOf(".");

    if (dotLocation != -1)
    {
      int nextDotLocation = branch.lastIndexOf(".");

      // Differing first and last dot positions mean there are two or more dots.
      if (branch.indexOf('.', 0) != nextDotLocation)
      {
        return false;
      }
    }
    return true;
  }

  private void enableAllButtons()
  {
    m_disableShowSQL = false;
    m_disableRevert = false;
    m_disableApply = false;
  }

  private void disableUIButtons()
  {
    m_disableShowSQL = true;
    m_disableRevert = true;
  }

  public boolean getDisableShowSQLButton()
  {
    return m_disableShowSQL;
  }

  public boolean getDisableRevertButton()
  {
    return m_disableRevert;
  }

  public boolean getDisableApplyButton()
  {
    return m_disableApply;
  }

  public void setIsCreating(boolean c)
  {
    super.setCreating(c);
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the lazy Class lookups
   * above need no checked exception handling.
   */
  static Class loadClass(String className)
  {
    Class result;
    try
    {
      result = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      //simulate a statically bound class
      throw new NoClassDefFoundError(e.getMessage());
    }
    return result;
  }
}
