/*
 * Turns a Change Manager baseline definition of a database object into an initialized admin
 * object. getBLObject checks the type code against the viewable list. getBLObjectForType then
 * resolves an implementation class name from the code, asks AdminObjectFactory for an object of
 * that class, sets schema, event and locale on it, and opens a repository connection. getCMXml
 * reads the baseline document over that connection and transforms it with the type's stylesheet,
 * using parameters from buildAccessorXSLTParameters, and the resulting node and connection go to
 * initializeAll before the connection is closed. Resolved classes are cached in static fields
 * shared by all calls.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMDBUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.CMStylesheetCache;
import oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.CMXSLParameter;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.schema.SchemaAttributes;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLException;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Has only static helpers and a lazily created shared instance; instances hold no state of their
 * own.
 */
public class XmlInitHandler {

  // object type codes that can be viewed within Change Manager
  public static final int[] S_CM_VIEWABLE_OBJTYPES = new int[] {
    0,  // table
    1,  // index
    4,  // synonym
    9,  // sequence
    10, // database link
    3,  // trigger
    7,  // procedure
    8,  // function
    5,  // package
    6,  // package body
    14, // tablespace
    2,  // view
    16, // user
    18, // profile
    15, // rollback segment
    17, // role
    11, // materialized view
    12  // materialized view log
   };

  /**
   * Stays null until the first call to instance(), then holds the shared object.
   */
  private static XmlInitHandler s_instance = null;

  /**
   * Creates the instance on the first call; every later call returns that same object.
   */
  public static XmlInitHandler instance(){
    if(s_instance == null){
        s_instance = new XmlInitHandler();
    }

    return(s_instance);
  }

  private XmlInitHandler(){
  }

  /**
   * Determines if an object is able to comparable within Change Manager.
   * @param objTypeCode the object type code
   */
  public static boolean isCMComparable(int objTypeCode){
    // Comparable means the viewable list plus code 13, so isCMComparable(13) is true while
    // isCMViewable(13) is false; isCMComparable(0) is true through the list.
    return (isCMViewable(objTypeCode) || objTypeCode == 13);
  }

  /**
   * Determines if an object is able to be viewed within Change Manager.
   * @param objTypeCode the object type code
   */
  public static boolean isCMViewable(int objTypeCode){
    // Linear scan over the 18 listed codes; for example 16 matches and 19 does not.
    return(inList(objTypeCode, S_CM_VIEWABLE_OBJTYPES));
  }

  /**
   * Builds the baseline object for a viewable object type; returns null for other types.
   */
  public static AdminObject getBLObject(HttpServletRequest request, ServletContext servletContext,
                                        String operationGUID, int operationVersion,
                                        String schemaName, String objectName, int objectTypeCode)
                              throws AdminObjectException{

    if( ((request == null) || (servletContext == null) || (operationGUID == null) || (operationVersion < 1) || (operationVersion > 99999) || (objectName == null)) && (!isCMViewable(objectTypeCode)) )
        throw new AdminObjectException("Invalid init params or un-supported object type., guid=" + operationGUID + ", version=" + operationVersion + ", schema=" + schemaName + ", object=" + objectName + ", type=" + objectTypeCode);

    // Only viewable codes reach the builder; any other code that got past the check above returns
    // null, so callers must handle a null result.
    if(isCMViewable(objectTypeCode))
        return(getBLObjectForType(request, servletContext,  operationGUID, operationVersion,
                                    schemaName, objectName, objectTypeCode));
    return null;

  }

  /**
   * Produces the transformed XML for one baseline object: the stored definition is fetched by
   * guid, version, schema, name and type, then run through the stylesheet for that type. SQL and
   * XSL failures are rethrown as AdminObjectException carrying those identifying values and the
   * cause's message.
   */
  private static Node getCMXml(Connection conn, ServletContext servletContext,
                               String operationGUID, int operationVersion,
                               String schemaName, String objectName, int objectTypeCode)
                              throws AdminObjectException{

    Node xmlTree = null;
    XSLProcessor xslProcessor = null;

    try{
      Document baselineDoc = CMCommandHandler.getBaselineObjectDefinition(
                                conn, operationGUID, operationVersion,
                                schemaName, objectName, objectTypeCode);
      // A new processor is made for each call and handed to the stylesheet cache, which returns
      // the stylesheet for this type and parameter set.
      xslProcessor = new XSLProcessor();
      XSLStylesheet xslStylesheet = new CMStylesheetCache(servletContext)
                                    .getCMXSLStylesheet(
                                        xslProcessor,
                                        buildAccessorXSLTParameters(objectTypeCode),
                                        objectTypeCode
                                    );
      // The baseline document must be an Oracle parser XMLDocument for this cast to succeed;
      // otherwise a ClassCastException escapes, since only SQL and XSL exceptions are caught.
      xmlTree = xslProcessor.processXSL(xslStylesheet, (XMLDocument) baselineDoc);
    }catch(SQLException se){
        throw new AdminObjectException("getCMXml: Error occurred retrieving bl object xml: "+
                  "  guid=" + operationGUID + ", version=" + operationVersion + ", schema=" + schemaName + ", object=" + objectName +
                  "  >>> " + se.getMessage());
    }catch(XSLException xsle){
        throw new AdminObjectException("getCMXml: Error occurred retrieving bl object xsl: "+
                  "  guid=" + operationGUID + ", version=" + operationVersion + ", schema=" + schemaName + ", object=" + objectName +
                  "  >>> " + xsle.getMessage());
    }

   return xmlTree;
  }

  /**
   * Builds the stylesheet parameters for a type: every type gets USAGE=2, and tables (code 0) also
   * get INCLUDE_STATISTICS=1 and COLUMN_SORTBY=POS_NUM. For code 0 the count is 2+1=3; for code 1
   * it is 1.
   */
  private static CMXSLParameter[] buildAccessorXSLTParameters(int objectTypeCode){

    CMXSLParameter[] params = null;
    int numOfParams = 0;
    int i = 0;

    if(0 == objectTypeCode){
        numOfParams+=2;
    }

    // constant
    numOfParams+=1;

    if(numOfParams > 0){
        i = 0;
        params = new CMXSLParameter[numOfParams];
        // USAGE is always stored first, so i ends equal to numOfParams in both branches and the
        // array has no empty slots.
        params[i++] = new CMXSLParameter("USAGE", "2");
        if(0 == objectTypeCode){
            params[i++] = new CMXSLParameter("INCLUDE_STATISTICS", "1");
            params[i++] = new CMXSLParameter("COLUMN_SORTBY", "POS_NUM");
        }
        return(params);
    }

    return(null);
  }

  /**
   * Returns true at the first match and false after a full pass; an empty array gives false. The
   * array must not be null.
   */
  private static boolean inList(int targetValue, int []values){
    boolean success = false;

    for(int i=0, len=values.length; i<len; i++){
        if(values[i] == targetValue)
            return(true);
    }// for() - end

    return(success);
  }

 //ObjectFactory approach
private static String getObjectTypeName(int objectTypeCode){

  // Maps a type code to a fully qualified class name, loading and caching each Class the first
  // time its code is asked for. Every code in the viewable list has a branch here, so calls coming
  // through getBLObject never reach the fallback below.
  if(objectTypeCode == 3)       return ((triggerClass==null)?triggerClass=loadClass("oracle.sysman.emo.adm.schema.srctype.trigger.Trigger"):triggerClass).getName();
  else if(objectTypeCode == 4)  return ((synonymClass==null)?synonymClass=loadClass("oracle.sysman.emo.adm.schema.synonym.Synonym"):synonymClass).getName();
  else if(objectTypeCode == 9) return ((sequenceClass==null)?sequenceClass=loadClass("oracle.sysman.emo.adm.schema.sequence.Sequence"):sequenceClass).getName();
  else if(objectTypeCode == 10)   return ((dbLinkClass==null)?dbLinkClass=loadClass("oracle.sysman.emo.adm.schema.dblink.DbLink"):dbLinkClass).getName();
  else if(objectTypeCode == 7)return ((procedureClass==null)?procedureClass=loadClass("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Procedure"):procedureClass).getName();
  else if(objectTypeCode == 8) return ((functionClass==null)?functionClass=loadClass("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Function"):functionClass).getName();
  else if(objectTypeCode == 0)    return ((tableClass==null)?tableClass=loadClass("oracle.sysman.emo.adm.schema.table.Table"):tableClass).getName();
  else if(objectTypeCode == 16)     return ((userClass==null)?userClass=loadClass("oracle.sysman.emo.adm.security.user.User"):userClass).getName();
  else if(objectTypeCode == 17)     return ((roleClass==null)?roleClass=loadClass("oracle.sysman.emo.adm.security.role.Role"):roleClass).getName();
  else if(objectTypeCode == 5)  return ((packageClass==null)?packageClass=loadClass("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package"):packageClass).getName();
  else if(objectTypeCode == 6) return ((packageBodyClass==null)?packageBodyClass=loadClass("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Packagebody"):packageBodyClass).getName();
  else if(objectTypeCode == 1)    return ((indexClass==null)?indexClass=loadClass("oracle.sysman.emo.adm.schema.index.Index"):indexClass).getName();
  else if(objectTypeCode == 14)return ((tablespaceClass==null)?tablespaceClass=loadClass("oracle.sysman.emo.adm.storage.tablespace.Tablespace"):tablespaceClass).getName();
  else if(objectTypeCode == 11)    return ((mviewClass==null)?mviewClass=loadClass("oracle.sysman.emo.adm.schema.mview.MView"):mviewClass).getName();
  else if(objectTypeCode == 2)     return ((viewClass==null)?viewClass=loadClass("oracle.sysman.emo.adm.schema.view.View"):viewClass).getName();
  else if(objectTypeCode == 18)  return ((profileBeanClass==null)?profileBeanClass=loadClass("oracle.sysman.emo.adm.security.profiles.ProfileBean"):profileBeanClass).getName();
  else if(objectTypeCode == 15) return ((rbsegmentClass==null)?rbsegmentClass=loadClass("oracle.sysman.emo.adm.storage.rbsegment.Rbsegment"):rbsegmentClass).getName();
  else if(objectTypeCode == 12)return ((mviewLogClass==null)?mviewLogClass=loadClass("oracle.sysman.emo.adm.schema.mvlog.MViewLog"):mviewLogClass).getName();

  // Codes with no branch, such as 13, resolve to the generic DBObject class.
  return ((dbObjectClass == null)?dbObjectClass= loadClass("oracle.sysman.emo.adm.DBObject"):dbObjectClass).getName();

}

 /**
  * Builds the object through the factory from the resolved class name, fills in schema, event and
  * locale, then initializes it from the transformed baseline XML over a repository connection. The
  * returned object is the same one the factory gave, now initialized.
  */
 private static DBObject getBLObjectForType(HttpServletRequest request, ServletContext servletContext, String operationGUID, int operationVersion,
                                              String schemaName, String objectName, int objectTypeCode)
                                throws AdminObjectException {

     AdminObjectContext aoc = new AdminObjectContext();
     DBObject      dbObj    = (DBObject)AdminObjectFactory.getExistingObject(getObjectTypeName(objectTypeCode), objectName,aoc, false);
     // Schema objects keep their schema name both in their current attributes and on the object
     // itself, so both are set from the display-prepared name.
     if(dbObj instanceof SchemaObject) {
     ((SchemaAttributes)dbObj.getCurrentAttributes()).setSchemaName(BeanUtils.prepForDisplay(schemaName));
      ((SchemaObject)dbObj).setSchemaName(BeanUtils.prepForDisplay(schemaName));
      // Indexes also take the value of the request's "event" parameter.
      if(dbObj instanceof Index) {
        ((Index)dbObj).setEventType(CMUIUtils.getParameterValue( request, "event"));
      }
     }
      // The client locale is taken from the request and set before initialization runs.
      dbObj.setLocale(NLSUtil.getClientLocale(request));
      EMConnection con = null; //need to explicitly cast from java.sql.Connection
      Node cmxml =null;
      try {
        // The repository connection is cast to EMConnection; it is opened here and closed in the
        // finally block whether initialization succeeds or throws.
        con =(EMConnection)CMDBUtils.getRepConnection(request, servletContext);
        cmxml = getCMXml(con, servletContext,operationGUID,operationVersion,schemaName, objectName, objectTypeCode);
        // initializeAll needs the open connection, so it has to run inside the try before the
        // finally block closes it.
        dbObj.initializeAll(cmxml, con, operationGUID, operationVersion);
      } catch(AdminObjectException ae) {
         // AdminObjectException from getCMXml or from initialization passes through unchanged
         // instead of being wrapped.
         throw ae;
      } catch(SQLException ex) {
        // SQL errors from opening the connection or from initialization are wrapped with the same
        // message layout that getCMXml uses.
        throw new AdminObjectException("getCMXml: Error occurred retrieving bl object xml: "+
                  "  guid=" + operationGUID + ", version=" + operationVersion + ", schema=" + schemaName + ", object=" + objectName +
                  "  >>> " + ex.getMessage());


      } finally {
         JDBCUtil.close(con);
      }


     return dbObj;
 }

/**
 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
 * ternaries in getObjectTypeName need no try block. A missing class then fails the request with an
 * Error rather than an AdminObjectException.
 */
static Class loadClass(String name)
{
  try {
      return Class.forName(name);
  } catch (ClassNotFoundException ce) {
      throw new java.lang.NoClassDefFoundError(ce.getMessage());
  }
}

/**
 * Class cache fields, one for each mapped type plus the DBObject fallback; each stays null until
 * getObjectTypeName first needs it and then holds the loaded class.
 */
static Class triggerClass;
static Class synonymClass;
static Class sequenceClass;
static Class dbLinkClass;
static Class procedureClass;
static Class functionClass;
static Class tableClass;
static Class userClass;
static Class roleClass;
static Class packageClass;
static Class packageBodyClass;
static Class indexClass;
static Class tablespaceClass;
static Class mviewClass;
static Class viewClass;
static Class profileBeanClass;
static Class rbsegmentClass;
static Class mviewLogClass;
static Class dbObjectClass;

}
