/*
 * Serves as the shared base for page controllers that view, create, edit, delete and run jobs on
 * database objects. handleEvent checks the login, then picks a handler from the request's event
 * and otype, and finally names the page file to render or returns a redirect. The object being
 * worked on (the main bean) is built once, from request parameters or from XML init data. It is
 * then kept in the controller cache under keys scoped by schema and object name, so later events
 * in the same flow act on the same instance. Handlers report outcomes through Hashtables with
 * titleText and mainText entries, placed on the request as errors or info.
 */
package oracle.sysman.db.adm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.db.rac.util.ClusterUtil;
import oracle.sysman.db.rac.util.RacDatabaseUtil;
import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.db.util.DBLoginUtil;
import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.SpecListDescriptors;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.XmlInitHandler;
import oracle.sysman.emSDK.admObj.AdminObject;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.AdminObjectFactory;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emSDK.creds.DBHostCredsBean;
import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.dbTarget.db.emSDKOverride.util.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectCommandHandler;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.emo.adm.DBObjectsOperationsChoiceInfo;
import oracle.sysman.emo.adm.JobObject;
import oracle.sysman.emo.adm.Validation;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpBean;
import oracle.sysman.emo.adm.schema.SchemaObject;
import oracle.sysman.emo.adm.schema.table.Table;
import oracle.sysman.emo.adm.schema.table.XmlTypeTableAttributes;
import oracle.sysman.emo.adm.security.ConsumerGroupPriv;
import oracle.sysman.emo.adm.security.ConsumerGroupPrivList;
import oracle.sysman.emo.adm.security.Grantee;
import oracle.sysman.emo.adm.security.GranteeAttributes;
import oracle.sysman.emo.adm.security.ObjPriv;
import oracle.sysman.emo.adm.security.ObjPrivList;
import oracle.sysman.emo.adm.security.dirobject.DirObject;
import oracle.sysman.emo.adm.security.dirobject.DirObjectAttributes;
import oracle.sysman.emo.adm.security.dirobject.remote.HostCredLoginHelper;
import oracle.sysman.emo.adm.security.user.User;
import oracle.sysman.emo.adm.security.user.UserAttributes;
import oracle.sysman.emo.adm.storage.datafile.Datafile;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogBean;
import oracle.sysman.emo.adm.storage.tablespace.Tablespace;
import oracle.sysman.emo.adm.storage.tmptbsgrp.TmptbsGroup;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public abstract class DBController extends RootController
{

  /**
   * Holds the class name of EMConnection, assigned in the static block below, for use as a key.
   */
  static final String EMCONNECTION_ATTR;
  /**
   * Assigned in the static block to this class's name followed by ".loginReferer", giving
   * oracle.sysman.db.adm.DBController.loginReferer.
   */
  public static final String LOGIN_REFERER_ATTR;
  static final String DBCONTROLLER_ID = "DBController";

  static final int CACHE_EXPIRATION_TIME = 0xdbba0;
  /**
   * Print stream for the optional request log; stays null unless openRequestLogFile managed to
   * open the file.
   */
  static PrintStream requestLogFilePS = null;
  /**
   * Tri-state flag. Null means the EnableRequestLog system property has not been read yet, so the
   * first logging call runs openRequestLogFile. After that it holds the property's value, or false
   * if the file could not be opened.
   */
  static Boolean enableRequestLog = null;
  /**
   * Field separator used by logRequestAction between names and between values; read from the
   * Separator system property, with a comma as the default.
   */
  static String separator = null;
  /**
   * Static, so a single map is shared by every subclass. It is created lazily by getHelpMap and
   * read by getDefaultHelpTopic.
   */
  protected static Map m_sHelpMap = null;
  static final String SHOW_DDL_PAGE = "/database/showDDL";
  static final String DELETE_CONFIRM = "/database/confirmation";
  static final String DELETE_CONFIRM_WITH_OPTION = "/database/confirmationWithOptions";
  public static final String SHOW_SQL_PAGE = "/database/showSQL";

  static final String SHOW_DEPENDENCIES_PAGE = "/database/showdep/showDependencies";
  static final String SHOW_DEPENDENTS_PAGE = "/database/showdep/showDependents";
  /**
   * Comma-separated request parameters that getSearchRedisplayUrl copies onto the search page URL.
   */
  static final String SEARCH_PG_PARAMS = "target,type,objectType,otype";
  public static final String SEARCH_PG_REDISPLAY = "/console/database/databaseObjectsSearch?event=redisplay";
  public static final String DB_PARAMS = "target,type";
  /**
   * Levels for getBeanForInstantiation. NONE leaves the object as the factory returns it,
   * INITIALIZE calls initialize() and INITIALIZE_ALL calls initializeAll().
   */
  protected static final int INITIALIZE_NONE = 0;
  protected static final int INITIALIZE = 1;
  protected static final int INITIALIZE_ALL = 2;
  private static Category logger;
  private static Category cat;

  /**
   * Sets the help topic before delegating, so the topic is on the request whatever page the parent
   * goes on to prepare.
   */
  protected PageForward prepareData(PageInfo info)
    throws IOException, ServletException
  {
    setHelpTopic(info);
    return super.prepareData(info);

  }


  /**
   * Looks up the last page name: first from the controller cache, then from the session. Only four
   * fixed pages (DDL, SQL, dependencies, dependents) get built-in topics. Any other page, or no
   * page name at all, falls through to the subclass hook getHelpTopic.
   */
  private String _getHelpTopic(PageInfo info)
  {
    String helpTopic = null;
    HttpSession session = info.getServletRequest().getSession(true);
    // handleEvent caches pageName through the scoped getCachedObject, so this lookup only finds it
    // while sname and oname match those of the request that stored it.
    String pageName = (String) getCachedObject(info, "pageName");
    if (pageName == null)
      pageName = (String) session.getAttribute("pageName");
    if (pageName != null)
    {

      if (pageName.equals("/database/showDDL"))

        helpTopic = "oemdba_consens_ddl_page";
      else if (pageName.equals("/database/showSQL"))

        helpTopic = "oemdba_consens_show_sql_page";
      else if (pageName.equals("/database/showdep/showDependencies"))

        helpTopic = "oemdba_consens_show_dependencies_page";
      else if (pageName.equals("/database/showdep/showDependents"))

        helpTopic = "oemdba_consens_show_dependents_page";
    }
    if (helpTopic == null)
      helpTopic = getHelpTopic(info);
    return helpTopic;
  }

  /**
   * Hook for subclasses. Returning null, as here, makes setHelpTopic fall back to the map-based
   * default.
   */
  protected String getHelpTopic(PageInfo info)
  {
    return null;
  }

  /**
   * Tries the built-in or subclass topic first and the help map second. The result, which may
   * still be null, is passed to Help.setHelpTopic.
   */
  protected void setHelpTopic(PageInfo info)
  {
    String helpTopic = _getHelpTopic(info);
    if (helpTopic == null)
      helpTopic = getDefaultHelpTopic(info);
    Help.setHelpTopic(info.getServletRequest(), helpTopic);
  }

  /**
   * Returns the shared static map, creating an empty one on first use. Subclasses can fill it, or
   * override this method to supply their own topics.
   */
  protected Map getHelpMap(PageInfo pageinfo)
  {
    if (null == m_sHelpMap)
      m_sHelpMap = new HashMap();
    return m_sHelpMap;
  }

  /**
   * Uses the event request parameter as the key, and gives null when info or its request is null.
   * getDefaultHelpTopic does not call this method; it asks getDefaultHelpKey instead.
   */
  protected Object getHelpKey(PageInfo pageinfo)
  {
    String helpKey = null;
    if (null != pageinfo)
    {
      HttpServletRequest request = pageinfo.getServletRequest();
      if (null != request)
        helpKey = request.getParameter("event");
    }
    return helpKey;
  }

  /**
   * Does no lookup when the map is empty or getDefaultHelpKey returns null. With the base
   * getDefaultHelpKey that is always the case, so a subclass must override it for the map to be
   * used.
   */
  protected String getDefaultHelpTopic(PageInfo info)
  {
    String helpTopic = null;
    Map helpMap = getHelpMap(info);
    if (null != helpMap && 0 != helpMap.size())
    {
      String helpKey = getDefaultHelpKey(info);
      if (null != helpKey)
        helpTopic = (String) helpMap.get(helpKey);
    }
    return helpTopic;
  }

  protected String getDefaultHelpKey(PageInfo info)
  {
    return null;
  }


  /**
   * Fallback for events that handleEvent does not recognise. Returning null makes handleEvent fall
   * back to getNewPage.
   */
  protected String onEvent(String event,PageInfo info)
    throws ServletException, IOException
    {
      return null;
    }

  /**
   * In normal mode, getMainBean asks the overridable getBean first, then the private _getBean as a
   * backup. It caches the result as mainEmoBean even when that result is null. In XML init mode, a
   * missing bean comes from getXmlInitializedBean, which caches it under all three bean keys
   * itself.
   */
  protected Object getMainBean(PageInfo info)
  {
    HttpServletRequest servletrequest = info.getServletRequest();
    Object mainBean = getCachedObject(info, "mainEmoBean");
    // Lets create the object if one of the following cases
    // 1. If it is not in XML Init Mode and mainBean is null
    // 2. If it is in XML Init and mainBean is null
    if (! isXmlInitRequested(servletrequest) && mainBean == null) {
      mainBean = getBean(info);
      if (mainBean == null)
        mainBean = _getBean(info);
      setCachedObject(info, "mainEmoBean", mainBean);
    }


    else if (mainBean == null)
    {
      mainBean = getXmlInitializedBean(info);
    }

    return mainBean;
  }

  /**
   * Chooses the bean source by the initMethod parameter. Subclasses may override this to supply
   * their own bean, which getMainBean then prefers.
   */
  protected Object getBean(PageInfo info)
  {
    if (! isXmlInitRequested(info))
      return _getBean(info);
    else
      return getXmlInitializedBean(info);
  }

  /**
   * Reuses defaultBean, then objectBean, from the cache. Only when both are missing does it build
   * a new bean for the current event. A new bean is stored under all three bean keys, so
   * getMainBean, setRequestAttributes and getHeader find the same instance.
   */
  private Object _getBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Object bean = getCachedObject(info, "defaultBean");
    if (bean == null)
      bean = getCachedObject(info, "objectBean");
    if (bean == null)
    {
      // The event parameter doubles as the edit command that instantiateBean dispatches on.
      bean = getNewBean(info, request.getParameter("event"));
      if (bean != null)
      {
        setCachedObject(info, "defaultBean", bean);
        setCachedObject(info, "objectBean", bean);
        setCachedObject(info, "mainEmoBean", bean);
      }
    }
    return bean;
  }

  /**
   * Prefers the oname request parameter and falls back to a request attribute of the same name;
   * null if neither is set.
   */
  protected String getOname(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String oname=request.getParameter("oname");
    if(oname==null) {
      oname=(String)request.getAttribute("oname");
    }
    return oname;
  }

  /**
   * Same lookup as getOname, for sname: the parameter first, then the request attribute.
   */
  protected String getSname(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String sname=request.getParameter("sname");
    if(sname==null)
    {
      sname=(String)request.getAttribute("sname");
    }
    return sname;

  }

  /**
  * Attempts to instantiate the bean and does the required
  * initialization on it.
  *
  * @param info
  * @param editCmd null, or a string indicating the mode.
  *
  * @return the bean instance, or null if no object type is given.
  */

  protected AdminObject instantiateBean(PageInfo info,String editCmd)
           throws AdminObjectException
  {
    AdminObject object = null;
    // A null command is treated as empty. It then matches none of the named commands and reaches
    // the final branch, which loads the existing object without initializing it.
    if(editCmd == null)
     editCmd = "";
    if (editCmd.equals("grantPrivilege"))
      object = instantiateBeanForGrantPriv(info);
    else if(editCmd.equals("displayContents"))
      object=instantiateBeanForDisplayContents(info);
    else if (editCmd.equals("create"))
      object = instantiateBeanForCreate(info);
    else if (editCmd.equals("createLike"))
      object = instantiateBeanForCreateLike(info);
    else if (editCmd.equals("compile") ||
      editCmd.equals("compilecommit"))
      object = instantiateBeanForCompileCommit(info);
    else if(editCmd.equals("edit"))
      object = instantiateBeanForEdit(info);
    else if(editCmd.equals("view"))
      object = instantiateBeanForView(info);
    else if(editCmd.equals("tuneMView"))
      object = instantiateBeanForTuneMView(info);
    else if ("storageLayoutTab".equals(editCmd))
    {
      object = instantiateBeanForShowStorageLayout(info);
    }
    else
    {
     String emoClass = null;
      AdminObjectContext ctx = null;
      info.getServletRequest();

      String otype = getRealOType(info);

      // Without an object type no descriptor can be found, so no object is built.
      if (otype == null)
        return null;

      // The descriptor registry maps the upper-cased type, such as TABLE, to the class name of the
      // object to build.
      emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();
      object = getBeanForInstantiation(info, emoClass, false, INITIALIZE_NONE);
    }

    return object;
  }

   /**
   * Common functionality when instantiating various types of objects
   *
   * @param info
   * @param emoclass - class name of the EMO that we want to instantiate
   * @param createobject true if creating
   * @param initlevel INITIALIZE_NONE, INITIALIZE or INITIALIZE_ALL
   *
   * @return emo instance or null
   */
  protected AdminObject getBeanForInstantiation(PageInfo info, String emoclass, boolean createobject, int initlevel)
    throws AdminObjectException
  {

      AdminObjectContext ctx = null;
      // session not used
      HttpServletRequest servletrequest = info.getServletRequest();

      String schema = getSname(info);
      String oname = getOname(info);

      AdminObject abstractadminobject;
      // Each call gets a fresh context, so nothing carries over from earlier lookups.
      ctx = new AdminObjectContext();
      // Create mode asks the factory for an empty object. Otherwise the factory looks up the
      // existing object named by oname.
      if (createobject) abstractadminobject = AdminObjectFactory.getObjectForCreate(emoclass);
      else abstractadminobject = AdminObjectFactory.getExistingObject(emoclass, oname, ctx, false);
      if (abstractadminobject instanceof DBObject) {
          DBObject dbobject = (DBObject)abstractadminobject;
          dbobject.setEMConnection(getEMConnection(info));
          if (dbobject instanceof SchemaObject) {
              SchemaObject schemaobject = (SchemaObject)dbobject;
              // The schema name given to the object is escaped by prepForDisplay, while the raw
              // sname and oname are cached for later lookups.
              schemaobject.setSchemaName(BeanUtils.prepForDisplay(schema));
              setCachedObject(info, "sname", schema);
              setCachedObject(info, "oname", oname);
          }

          // client's locale - may not be same as server locale
          dbobject.setLocale(NLSUtil.getClientLocale(servletrequest));
          // Initialization runs last, once connection, schema and locale are in place on the
          // object; INITIALIZE_NONE skips it entirely.
          if (initlevel == INITIALIZE_ALL)
              dbobject.initializeAll();
          else if (initlevel == INITIALIZE)
              dbobject.initialize();

      }
      return abstractadminobject;

  }

 /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the view (no edit)request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */

  protected AdminObject instantiateBeanForView(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();

    // View requests load every attribute, using INITIALIZE_ALL rather than the single initialize
    // used for edit.
    return getBeanForInstantiation(info, emoClass, false, INITIALIZE_ALL);
  }

  protected AdminObject instantiateBeanForTuneMView(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();

    // Same lookup and full initialization as instantiateBeanForView.
    return getBeanForInstantiation(info, emoClass, false, INITIALIZE_ALL);
  }


 /**
  * Instantiates the bean for the storage layout.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */
  protected AdminObject instantiateBeanForShowStorageLayout(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    // Only TABLE, INDEX, CONTROLFILE, DATAFILE and REDOLOG set a class here. For any other type,
    // emoClass stays null and is passed on as it is.
    if (otype.equals("TABLE"))
    {
      // The Class fields are filled on first use by classForName and reused on later calls.
      if (tableClass == null) { tableClass = classForName("oracle.sysman.emo.adm.schema.table.Table"); }
      emoClass = tableClass.getName();
    }
    if (otype.equals("INDEX"))
    {
      if (indexClass == null) { indexClass = classForName("oracle.sysman.emo.adm.schema.index.Index"); }
      emoClass = indexClass.getName();
    }
    if (otype.equals("CONTROLFILE"))
    {
      if (controlfileClass == null) { controlfileClass = classForName("oracle.sysman.emo.adm.storage.controlfile.Controlfile"); }
      emoClass = controlfileClass.getName();
    }
    if (otype.equals("DATAFILE"))
    {
      if (datafileClass == null) { datafileClass = classForName("oracle.sysman.emo.adm.storage.datafile.Datafile"); }
      emoClass = datafileClass.getName();
    }
    if (otype.equals("REDOLOG"))
    {
      if (redoLogBeanClass == null) { redoLogBeanClass = classForName("oracle.sysman.emo.adm.storage.redoLog.RedoLogBean"); }
      emoClass = redoLogBeanClass.getName();
    }

    // Storage layout needs only the single initialize, not initializeAll.
    return getBeanForInstantiation(info, emoClass, false, INITIALIZE);
  }


  /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the edit (no create) request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */

  protected AdminObject instantiateBeanForEdit(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();
    // Edits load an existing object with a single initialize.
    return getBeanForInstantiation(info,emoClass,false,INITIALIZE);
  }

  /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the grant privilege request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */
  protected AdminObject instantiateBeanForGrantPriv(PageInfo info)
               throws AdminObjectException
  {
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);
    String emoClass;
    // The object type plays no part in choosing the class: grants always build a GrantObjectPrivs
    // in create mode.
    if (grantObjectPrivsClass == null) { grantObjectPrivsClass = classForName("oracle.sysman.emo.adm.schema.GrantObjectPrivs"); }
    emoClass = grantObjectPrivsClass.getName();
    return getBeanForInstantiation(info, emoClass, true, INITIALIZE);
  }

     /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the displayContents request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */
  protected AdminObject instantiateBeanForDisplayContents(PageInfo info)
               throws AdminObjectException
  {
    AdminObjectContext ctx = null;
    //  session not used
    HttpServletRequest request = info.getServletRequest();

    String emoClass = null;
    String otype = getRealOType(info);
    String schema = getSname(info);
    String oname = getOname(info);
    // The same lazy class pattern as above, here for DisplayContentsObject, which is the class for
    // every object type on this path.
    if(displayContentsObjectClass == null) { displayContentsObjectClass = classForName("oracle.sysman.emo.adm.schema.DisplayContentsObject"); }
    emoClass = displayContentsObjectClass.getName();
    // The object is created empty and then given its name, type and schema directly, so one class
    // can describe any named object. The path does not go through getBeanForInstantiation.
    AdminObject object = AdminObjectFactory.getObjectForCreate(emoClass);

    if (object instanceof DBObject)
    {
      DBObject dbobject = (DBObject)object;
      dbobject.setEMConnection(getEMConnection(info));
      dbobject.setName(oname);
      dbobject.setDBObjectType(otype);
      if (dbobject instanceof SchemaObject)
      {
        SchemaObject schemaobject = (SchemaObject)dbobject;
        schemaobject.setSchemaName(BeanUtils.prepForDisplay(schema));
      }
      // client's locale - may not be same as server locale
      dbobject.setLocale(NLSUtil.getClientLocale(request));
      // Initialization follows the connection, name, type, schema and locale settings made above.
      dbobject.initialize();
    }

    return object;

  }


  /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the create (no edit) request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */

  protected AdminObject instantiateBeanForCreate(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();
    return getBeanForInstantiation(info,emoClass,true,INITIALIZE);
  }

  /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the create like request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */

  protected AdminObject instantiateBeanForCreateLike(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    AdminObject object;
    //  session not used
    HttpServletRequest request = info.getServletRequest();
    String otype = getRealOType(info);
    String schema = getSname(info);
    String oname = getOname(info);
    if (otype == null)
      return null;

    // The object type picks the class used for both the source object and the new copy.
    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();

    ctx = new AdminObjectContext();
    // The source object is loaded fully, so that every attribute is available to the factory when
    // it builds the copy.
    AdminObject originalobject=getBeanForInstantiation(info, emoClass, false, INITIALIZE_ALL);

    // The factory builds the new object in create-like mode from the loaded source, using the
    // fresh context made just above.
    AdminObject object1=AdminObjectFactory.getObjectForCreateLike(emoClass,ctx,originalobject);


    if (object1 instanceof DBObject)
    {
      DBObject dbobject = (DBObject)object1;
      dbobject.setEMConnection(getEMConnection(info));
      if (dbobject instanceof SchemaObject)
      {
        SchemaObject schemaobject = (SchemaObject)dbobject;
        schemaobject.setSchemaName(BeanUtils.prepForDisplay(schema));
      }
      if (dbobject instanceof Table)
      {
        // For tables, a clone of the source table's XML type table attributes, not the same
        // instance, is set on the new table's columns.
        Table table = (Table)originalobject;
        Table table1 = (Table)object1;
        XmlTypeTableAttributes xmltypetableattributes = table.getTableColumns().getXmlTypeTableAttrs(true);
        XmlTypeTableAttributes xmltypetableattributes1 = (XmlTypeTableAttributes)xmltypetableattributes.clone();
        table1.getTableColumns().setXmlTypeTableAttrs(xmltypetableattributes1);
      }

      // The name is cleared so the new object starts without one.
      dbobject.setName("");
      if ((dbobject instanceof Grantee))
      {
        // For grantees, each consumer group returned by getAllConsumerGroups has its matching
        // EXECUTE object privilege removed from the copied list. For example, groups G1 and G2
        // remove EXECUTE on G1 and EXECUTE on G2 when present.
        ObjPrivList objprivlist = ((GranteeAttributes)dbobject.getCurrentAttributes()).objPrivList;


        ConsumerGroupPrivList conslist = null;
        try {
          conslist = ((Grantee)dbobject).getAllConsumerGroups();
          for (int i = 0; i<conslist.size(); i++)
          {
            ConsumerGroupPriv cgp = (ConsumerGroupPriv)conslist.elementAt(i);
            ObjPriv op = objprivlist.findByPrivName("EXECUTE", cgp.groupName);
            if (op != null)
            {
              objprivlist.remove(op);
            }

          }
        } catch(AdminObjectException aoe)  {

        }

        ((GranteeAttributes)dbobject.getCurrentAttributes()).objPrivList = objprivlist;
      }
      if (dbobject instanceof TmptbsGroup)
        {

            // A temporary tablespace group that is the default one gets operation_failed with
            // FAILED_TO_CREATELIKE. handleEvent turns that into a redirect to the search page when
            // a cancelURL parameter is present.
            if (((TmptbsGroup) dbobject).getDefaultTemp())
            {
                request.setAttribute("operation_failed",
                                     NLSUtil.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), request).
                                     getString("FAILED_TO_CREATELIKE"));

            }
        }
      // User copies start with empty password and confirmation fields; directory objects lose
      // their name; tablespace, redo log and datafile copies run their own createLikeInit.
      if (dbobject instanceof User)
      {
       ((UserAttributes)dbobject.getCurrentAttributes()).confirmePassword = "";
       ((UserAttributes)dbobject.getCurrentAttributes()).password = "";
      }
      else if(dbobject instanceof DirObject)
      {
        ((DirObjectAttributes)dbobject.getCurrentAttributes()).setDoName("");
      }
      else if(dbobject instanceof Tablespace)
      {
        ((Tablespace)dbobject).createLikeInit();
      }
      else if(dbobject instanceof RedoLogBean)
      {
        ((RedoLogBean)dbobject).createLikeInit();
      }
      else if(dbobject instanceof Datafile)
      {
        // A datafile's createLikeInit takes the source object as well, and runs only when the
        // source is itself a Datafile.
        if(originalobject instanceof Datafile )
          ((Datafile)dbobject).createLikeInit(((Datafile)originalobject));
      }

      // The client locale is applied last, as on the other instantiation paths.
      dbobject.setLocale(NLSUtil.getClientLocale(request));
    }
    object=object1;

    return object;
  }

  /**
  * Instantiates the relevant bean (if necessary) and
  * populates with data for the "Compile And Commit" request.
  *
  * @param info
  *
  * @return the relevant bean, or null on error.
  */

  protected AdminObject instantiateBeanForCompileCommit(PageInfo info)
               throws AdminObjectException
  {
    String emoClass = null;
    AdminObjectContext ctx = null;
    //  session not used
    info.getServletRequest();

    String otype = getRealOType(info);

    if (otype == null)
      return null;

    emoClass = DBObjectDescriptors.getDescriptor(otype).getEMOClassName();
    return getBeanForInstantiation(info,emoClass,false,INITIALIZE);
  }

  private Object getNewBean(PageInfo info, String event)
  {
    HttpServletRequest request = info.getServletRequest();
    AdminObject emoObject = null;
    //Get the OType from the request
    String oType = getRealOType(info);
    // Converts the type to descriptor form for the lookup below; for example, "database link"
    // becomes DATABASE_LINK. instantiateBean reads the type again on its own through getRealOType.
    if (oType != null && !oType.equals(""))
    {
      oType = convertObjType(oType);
    }
    try
    {
      // The event parameter decides how the object is built; see instantiateBean.
      emoObject = instantiateBean(info, event);
      if (emoObject != null && emoObject instanceof DBObject)
      {
        DBObject dbObject = (DBObject)emoObject;
        DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(oType);

        // Store the context path into the object.
        dbObject.setURLPrefix(request.getContextPath());

        // Set the command handler's locale first.
        if (null != desc)
        {
          // The command handler's locale is set before the controller URL is derived.
          desc.getCommandHandler().
              setLocale(NLSUtil.getClientLocale(request));
          String controllerURL = desc.getUrl();
          // The default controller URL is the request context path followed by the descriptor's
          // URL.
          dbObject.setDefaultControllerURL(request.getContextPath() +
                                           controllerURL);

        }

        dbObject.setDBObjectType(oType);
      }
      // Caches whatever the cancelURL parameter holds, including null, for later redirects.
      setCachedObject(info, "cancelURL", request.getParameter("cancelURL"));

    }
    catch (AdminObjectException ex1)
    {
      // No exception escapes. The message goes into an errors table on the request, titled
      // SQL_ERROR for admin-object failures and the literal Error otherwise. Null is returned,
      // which makes validateFileNameState reject the page unless a page forward was already set.
      Hashtable errors = new Hashtable();
      logger.debug("** Bean creation failed in " + this.getClass().getName());
      logException(ex1);
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      errors.put("titleText", bundle.getString("SQL_ERROR"));
      errors.put("mainText", bundle.getString("FAILED_TO_INITIALIZE") + ex1.getMessage());
      request.setAttribute("errors", errors);
    }
    catch (Exception ex2)
    {
      Hashtable errors = new Hashtable();
      logger.debug("** Bean creation failed in " + this.getClass().getName());
      logException(ex2);
      ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      errors.put("titleText", "Error");
      errors.put("mainText", bundle.getString("FAILED_TO_INITIALIZE") + ex2.getMessage());
      request.setAttribute("errors", errors);
    }
    return emoObject;
  }

  /**
   * Converts the passed in object type to the DBObject type format:
   * spaces become underscores and the result is upper-cased.
   *
   * @param objType - the object type passed in to be converted to the DBObject type format
   */
  protected String convertObjType(String objType)
  {
    // Null gives an empty string, an empty string is returned as it is, and text without spaces is
    // just upper-cased.
    if (objType == null)
    {
      return "";
    }
    if (objType.length() == 0)
    {
      return objType;
    }

    String sRet = "";
    String sTemp = objType;

    int ind = objType.indexOf(" ");

    if (ind == -1)
    {
      return objType.toUpperCase();
    }

    // Each pass moves the text before the next space into sRet and adds an underscore. For
    // "materialized view log", sRet grows to "materialized_" and then "materialized_view_", and
    // the result is MATERIALIZED_VIEW_LOG. Two adjacent spaces give two underscores.
    while (ind != -1)
    {
      String sPart = sRet + sTemp.substring(0, ind);
      sRet = sPart + "_";
      sTemp = sTemp.substring(ind + 1);
      ind = sTemp.indexOf(" ");
    }
    return (sRet + sTemp).toUpperCase();
  }

  /**
   * Clears the three bean keys plus pageName, credsBean and scheduleBean, so the next getMainBean
   * builds a fresh object. The keys are scoped by the current sname and oname.
   */
  protected void resetBean(PageInfo info)
  {
    removeCachedObject(info, "defaultBean");
    removeCachedObject(info, "objectBean");
    removeCachedObject(info, "mainEmoBean");
    removeCachedObject(info, "pageName");
    removeCachedObject(info, "credsBean");
    removeCachedObject(info, "scheduleBean");
  }

  protected String getDefaultPage()
  {
    return null;
  }

  /**
   * Puts the main bean and a link back to the current page on the request for the SQL page.
   */
  protected void onShowSql(PageInfo info)
      throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    Object bean = getMainBean(info);

    request.setAttribute("mainEmoBean", bean);

    request.setAttribute("backURL", getBackURL(info));
  }

  /**
   * Fully initializes the main bean before showing DDL, and returns null when there is no bean. On
   * failure the error is put on the request, cached as sqlError, and the page named by the
   * pageName parameter is shown again.
   */
  protected String handleShowDDL(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Object bean = getMainBean(info);
    if (bean == null)
    {
      return null;
    }
    if (bean instanceof DBObject)
    {
      DBObject dbobject = (DBObject) bean;
      try
      {
        dbobject.initializeAll();
      }
      catch (AdminObjectException e)
      {
        Hashtable messages = new Hashtable();
        ResourceBundle bundle = NLSUtil.getBundle(
            (dbObjectMsgClass ==
            null ? (dbObjectMsgClass = classForName(
            "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
            request);
        messages.put("titleText", bundle.getString("SQL_ERROR"));
        messages.put("mainText", bundle.getString(
            "FAILED_TO_INITIALIZE") +
                      e.getMessage());
        request.setAttribute("errors", messages);
        setCachedObject(info, "sqlError", messages.get("mainText"));
        return request.getParameter("pageName");
      }
    }
    request.setAttribute("mainEmoBean", bean);
    request.setAttribute("backURL", request.getParameter("backURL"));
    return "/database/showDDL";
  }

  /**
   * Records create or edit mode on the request before commit. handleApply reads this afterwards to
   * decide between staying on the page and handing over to the redirect.
   */
  protected Hashtable onApply(PageInfo info)
      throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    Hashtable messages = null;
    String cancelURL;
    Object bean;
    try
    {
      bean = getMainBean(info);
      if (!(bean instanceof AdminObject))
      {
        return messages;
      }

      AdminObject emoObject = (AdminObject) bean;

      if (emoObject.isCreating())
      {
        request.setAttribute("mode", "create");
      }
      else
      {
        request.setAttribute("mode", "edit");
      }
      emoObject.commit();

      // After a successful create, the user is redirected to the cancel URL with createOK=true,
      // which setUpdateMsgInfo turns into a success message.
      if (request.getAttribute("mode").equals("create"))
      {
        cancelURL = "";
        // cancelURL lookup order: request parameter, then controller cache, then session
        // attribute. A value that isLocalURL rejects is replaced by the search page URL.
        if (request.getParameter("cancelURL") != null)
        {
          cancelURL = request.getParameter("cancelURL");
        }
        else
        {
          cancelURL = (String) getCachedObject(info, "cancelURL");
          if (cancelURL == null)
          {
            cancelURL = (String) session.getAttribute("cancelURL");
          }
        }
        if (cancelURL != null && !isLocalURL(cancelURL))
        {
          cancelURL = getSearchRedisplayUrl(info);
        }
        setPageForward(info, new PageForward(cancelURL + "&" + "createOK" + "=" + "true", true));
      }
    }
    catch (AdminObjectInfoException e)
    {
      // Informational exceptions become an Information-titled table, which handleApply shows as
      // info rather than as an error.
      messages = catchAdminObjectInfoException(
          e, info);
    }
    catch (AdminObjectException e)
    {
      // Other admin-object failures carry the SQL_ERROR title, which leads handleApply to cache
      // the message as sqlError.
      messages = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle(
          (dbObjectMsgClass ==
          null ? (dbObjectMsgClass = classForName(
          "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      messages.put("titleText", bundle.getString("SQL_ERROR"));
      messages.put("mainText", e.getMessage());
    }
    return messages;
  }

  /**
   * Returns null when the main bean is not a JobObject. A null or empty result from submitJob
   * means success, and the user is redirected to the cancel URL with operation_successful carrying
   * the formatted, URL-encoded job message.
   */
  protected Hashtable onJobSubmit(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    Object bean = null;
    Hashtable messages = null;
    String cancelURL;
    ResourceBundle gResources = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    try
    {
      bean = getMainBean(info);
      if (!(bean instanceof JobObject))
      {
        return null;
      }

      JobObject jobObject = (JobObject) bean;

      messages = jobObject.submitJob(info,(ScheduleBean )getEMScheduleBean(info));
      if (messages ==null || messages.isEmpty())
      {
        cancelURL = "";
        if (request.getParameter("cancelURL") != null)
        {
          cancelURL = request.getParameter("cancelURL");
        }
        else
        {
          cancelURL = (String) getCachedObject(info, "cancelURL");
          if (cancelURL == null)
          {
          cancelURL = (String) session.getAttribute("cancelURL");
          }
        }
        if (cancelURL != null && !isLocalURL(cancelURL))
        {
          cancelURL = getSearchRedisplayUrl(info);
        }
        // The job name fills the single placeholder of SUCCESS_CREATE_JOB_WITH_ARGS.
        Object args[] = {
            jobObject.getJobName()
        };
        MessageFormat fmt = new MessageFormat(gResources.getString("SUCCESS_CREATE_JOB_WITH_ARGS"));
        String info_message = fmt.format(args);

        setPageForward(info, new PageForward(cancelURL + "&" +  "operation_successful" + "=" + URLUtil.encode(info_message), true));

      }
    }
    catch (AdminObjectException adminObjectException)
    {
      messages = new Hashtable();
      messages.put("titleText", gResources.getString("SQL_ERROR"));
      messages.put("mainText", adminObjectException.getMessage());
    }
    catch(SQLException e)
    {
      messages = new Hashtable();
      messages.put("titleText", gResources.getString("SQL_ERROR"));
      messages.put("mainText", e.getMessage());
    }

    return messages;
  }

  /**
   * Uses the literal title Information, which handleApply, handleOperationsGo and the job handlers
   * compare against to show the table as info instead of errors.
   */
  protected Hashtable catchAdminObjectInfoException(
      AdminObjectInfoException e, PageInfo info)
  {
    Hashtable messages = new Hashtable();
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(
        (dbObjectMsgClass ==
        null ? (dbObjectMsgClass = classForName(
        "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
        request);
    messages.put("titleText", "Information");
    messages.put("mainText", e.getMessage());
    return messages;
  }

  /**
   * Drops any cached SQL error and redirects using the same cancelURL lookup as onApply. It always
   * returns null, so the page forward decides where the user goes.
   */
  protected String onCancel(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);
    removeCachedObject(info, "sqlError");
    String cancelURL = "";
    if (request.getParameter("cancelURL") != null)
    {
      cancelURL = request.getParameter("cancelURL");
    }
    else
    {
      cancelURL = (String) getCachedObject(info, "cancelURL");
      if (cancelURL == null)
      {
      cancelURL = (String) session.getAttribute("cancelURL");
      }
    }
    if (cancelURL != null && !isLocalURL(cancelURL))
    {
      cancelURL = getSearchRedisplayUrl(info);
    }
    setPageForward(info, new PageForward(cancelURL, true));
    return null;

  }

  private static boolean isLocalURL(String url)
  {
    for (int i = 0; i < url.length(); i++)
    {
      if (url.charAt(i) < 0x20)
        return false;
    }
    String u = url.trim();
    if (u.startsWith("//") || u.startsWith("\\") || u.startsWith("/\\"))
      return false;
    for (int i = 0; i < u.length(); i++)
    {
      char c = u.charAt(i);
      if (c == '/' || c == '?' || c == '#')
        return true;
      if (c == ':')
        return false;
    }
    return true;
  }

  /**
   * Discards uncommitted changes on the main bean, and does nothing when it is not an AdminObject.
   */
  protected void onRevert(PageInfo info)
      throws ServletException, IOException
  {
    Object bean = getMainBean(info);
    if (!(bean instanceof AdminObject))
    {
      return;
    }
    else
    {
      AdminObject emoobject = (AdminObject) bean;
      emoobject.revert();
      return;
    }
  }

  /**
   * Checks whether the user has logged in yet. If not, the user is
   * sent to the login page (in embedded DB console mode a login is
   * attempted first).
   *
   * @param info the runtime info for this request
   *
   * @return the forward to the login page, or null if the user is logged in
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward redirectIfNotLoggedIn(PageInfo info)
      throws ServletException, IOException
  {
    // check whether the user has logged in
    EMConnection conn = getEMConnection(info);
    // A missing connection is taken to mean the user has not logged in or the session has timed
    // out.
    if (conn == null)
    {
      // the user has not logged in, or their session timed out.

      // requestURL is the URL of the current page request; it is kept so that
      // the user can be sent back there after login.
      HttpServletRequest request = info.getServletRequest();
      HttpSession session = request.getSession(true);

      String requestURL = request.getRequestURI();
      String query = request.getQueryString();
      if (query != null)
        requestURL = requestURL + "?" + query;


      // Stores the current URL with its query string, so login can bring the user back here.
      setPostLoginRedirect(info, requestURL);

      String target = "";
      // For target and type, the request parameter wins, and the session attribute is read only
      // when the parameter is absent.
      target = request.getParameter("target");
      if (target != null)
      {
        target = request.getParameter("target");
      }
      else
      {
        target = (String) session.getAttribute("target");
      }
      String type = "";
      type = request.getParameter("type");
      if (type != null)
      {
        type = request.getParameter("type");
      }
      else
      {
        type = (String) session.getAttribute("type");
      }

      boolean embeddedMode = EMServletUtil.isEmbeddedDBConsoleMode(info.
          getServletContext());
      // In embedded DB console mode a login is attempted at once. A non-null, empty errors table
      // counts as success, and null is returned so the request carries on.
      if (embeddedMode)
      {
        Hashtable errorsTable = null;
        LoginController.getLoginBean(info);
        errorsTable = LoginController.doLogin(info);
        if (errorsTable != null &&
            errorsTable.size() == 0)
        {
          return null;
        }
      }

      // Cancel URL order: a non-empty parameter, then the controller cache, then the session.
      // Non-local values are dropped.
      String cancelUrl = request.getParameter("cancelURL");
      if (cancelUrl == null ||
          cancelUrl.equals(""))
      {
        cancelUrl = (String) getCachedObject(info, "cancelURL");
        if (cancelUrl == null)
        {
          cancelUrl = (String) session.getAttribute("cancelURL");
        }
      }
      if (cancelUrl != null && !isLocalURL(cancelUrl))
      {
        cancelUrl = null;
      }
      // Default cancel targets: DB-admin-only mode goes to the database home; otherwise
      // oracle_database, rac_database and osm_instance each get their own sitemap. For example,
      // target db1 of type oracle_database gives
      // context/console/database/instance/sitemap?event=doLoad&target=db1&type=oracle_database&pageNum=3.
      if (cancelUrl == null ||
          cancelUrl.equals(""))
      {
        if (LoginUtil.
            isDBAdminOnly(info.getServletContext(), request))
        {
          cancelUrl = request.getContextPath() +
              "/console/database/home?event=doLoad&pageNum=3";
        }
        else if (type != null)
        {
          if (type.equals("oracle_database"))
          {
            cancelUrl = request.getContextPath() +
                "/console/database/instance/sitemap" + "?event=doLoad" +
                "&target=" + target +
                "&type=" + type +
                "&pageNum=3";
          }
          else if (type.equals("rac_database"))
          {
            cancelUrl = request.getContextPath() +
                "/console/rac/racSitemap" + "?event=doLoad" +
                "&target=" + target +
                "&type=" + type +
                "&pageNum=3";
          }

          else if (type.equals("osm_instance"))
          {
            cancelUrl = request.getContextPath() +
                "/console/database/osm/osmSitemap" + "?event=doLoad" +
                "&target=" + target +
                "&type=" + type;
          }

        }
      }
     if (loginControllerClass == null) { loginControllerClass = classForName("oracle.sysman.db.adm.LoginController"); }
      // Stored under LoginController's class name, so the login controller can read it from its
      // own cache namespace.
      setCachedObject(info, loginControllerClass.getName(), "cancelURL", cancelUrl);

      String sRedirect="";
      // Em2go apps get their own login page. For oracle_database their cancel URL becomes the
      // em2go sitemap, which is also cached under this controller.
      if(EMServletUtil.isEm2goApp(request))
      {
        sRedirect = request.getContextPath() + "/console/database/em2go/login";
        sRedirect = ParamUtil.appendParams(sRedirect, DB_PARAMS, request);

        if(type != null && type.equals("oracle_database")){
          cancelUrl = request.getContextPath() +
              "/console/database/em2go/instance/sitemap" + "?event=doLoad" +
              "&target=" + target +
              "&type=" + type;}
        setCachedObject(info, "cancelURL",cancelUrl);

      }else {
        sRedirect = request.getContextPath() + "/console/database/login";

        // target and type are copied from the request onto the login URL through DB_PARAMS.
        sRedirect = ParamUtil.appendParams(sRedirect, DB_PARAMS, request);
      }

      PageForward forward = new PageForward(sRedirect, true);
      return forward;

    }
    return null;
  }

  /**
   * Calls the onSubmitForm() method without any fields to ignore
   *
   * @param info - PageInfo
   *
   * @return Hashtable
   */
  protected Hashtable onSubmitForm(PageInfo info)
  {
    // A null ignore list makes the two-argument form copy every request value it can.
    return onSubmitForm(info, null);
  }

  /**
   * Get DBObjectCommandHandler associated with current object.
   * The current object is the main object that controller handles.
   */
  public DBObjectCommandHandler getCommandHandler(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Only the exact lowercase value schema redirects to the objectType parameter. Unlike
    // getRealOType, the value is not upper-cased before the descriptor lookup.
    String useotype = request.getParameter("otype");
    if (useotype != null && useotype.equals("schema"))
    {
      useotype = request.getParameter("objectType");
    }
    return DBObjectDescriptors.getDescriptor(useotype).getCommandHandler();
  }

  /**
   * Same connection as getEMConnection, exposed publicly.
   */
  public EMConnection getDBConnection(PageInfo info)
  {
    return getEMConnection(info);
  }

  /**
   * Sets the bean's properties from the request and validates them.
   *
   * @param info - PageInfo
   * @param ignoredFields - which fields should be ignored
   *
   * @return hashtable of errors
   */
  protected Hashtable onSubmitForm(PageInfo info, Vector ignoredFields)
  {
    // Uses getBean rather than getMainBean, and returns null when no bean exists.
    Object bean = getBean(info);
    if (bean == null)
    {
      return null;
    }
    HttpServletRequest request = info.getServletRequest();
    Hashtable errors = new Hashtable();
    if (null != ignoredFields)
    {
      // Request values are copied into matching bean properties, skipping the names in
      // ignoredFields. Copy errors are returned at once, before validate runs.
      BeanUtils.setPropertiesFromRequest(bean, request, errors, ignoredFields);
    }
    else
    {
      BeanUtils.setPropertiesFromRequest(bean, request, errors);
    }
    if (errors != null && !errors.isEmpty())
    {
      return errors;
    }
    else if (bean instanceof Validation)
    {
      ((Validation) bean).validate(errors);
      // Adds the VALIDATION_ERROR title and EXAMINE_AND_CORRECT text only when validation found
      // problems.
      errorsSetup(errors, request);
    }
    return errors;
  }

  private void errorsSetup(Hashtable errors, HttpServletRequest request)
  {
    if (errors == null || errors.isEmpty())
    {
      return;
    }
    ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    errors.put("titleText", bundle.getString("VALIDATION_ERROR"));
    errors.put("mainText",
               bundle.getString("EXAMINE_AND_CORRECT"));

  }

  /**
   * Puts the bean under both defaultBean and objectBean, plus the message bundle name and its UIX
   * data object, for the page templates.
   */
  protected void setRequestAttributes(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    setLoggedInUserNameInRequest(info);

    Object bean = getBean(info);

    if (bean == null)
    {
      return;
    }

    request.setAttribute("defaultBean", bean);
    request.setAttribute("objectBean", bean);
    request.setAttribute("DBObjectBundle", (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName());
    request.setAttribute("uixDBObjectBundle", new BundleDataObject(NLSUtil.getBundle(
                (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request)));

    HttpSession session = request.getSession(true);
    Object cachedError = null;

    // Error source order: a shared error (by sharedKey or the default key), then cached errors,
    // then the session. The session copy is removed once read, so it shows only once.
    String errorKey = request.getParameter("sharedKey");
    if (errorKey != null)
    {
      cachedError = getCachedError(info, errorKey);
    }
    else
    {
      cachedError = getCachedError(info);
    }
    Object errors;
    if (cachedError != null)
    {
      errors = cachedError;
    }
    else
    {
      errors = getCachedObject(info, "errors");
    }
    if (errors == null)
    {
      errors = session.getAttribute("errors");
      session.removeAttribute("errors");
    }
    if (errors != null)
    {
      request.setAttribute("errors", errors);
      // Cached errors are removed after use, but only when no shared error was found.
      if (cachedError == null)
      {
        removeCachedObject(info, "errors");

      }
    }

    if(EMServletUtil.isEm2goApp(request))
    {
      request.setAttribute("oraclelogo", request.getContextPath() + "/images/em2go/pdaOracle.gif");
    }

    String strPage = request.getParameter("pageName");

    // The job page needs the schedule and credentials beans on every render.
    if (null != strPage && strPage.equals("/database/schema/utilities/jobPage"))
    {
      request.setAttribute("scheduleBean", getEMScheduleBean(info));

      request.setAttribute("credsBean", getCredsBean(info));
    }

    // When a subclass opts in, isRacInstance defaults to false. For an oracle_database target that
    // RacDatabaseUtil reports as RAC, the member instances of its parent rac_database are listed.
    if(willingToShowInstList() )
    {
      String target = (String)request.getAttribute("target");
      if ( target == null )
        target = request.getParameter("target");

      String type = (String)request.getAttribute("type");
      if ( type == null )
        type = request.getParameter("type");

      request.setAttribute("isRacInstance", new Boolean(false));
      boolean isRAC = type != null && type.equals("oracle_database") && RacDatabaseUtil.isRac(info, target, type, false);

      if(isRAC){
        request.setAttribute("DBMsgBundle", new BundleDataObject(NLSUtil.getBundle((dbInstMsgClass == null ? (dbInstMsgClass = classForName("oracle.sysman.db.rsc.inst.DBMsg")) : dbInstMsgClass).getName(), request)));
        request.setAttribute("isRacInstance", new Boolean(true));
        String parent = ClusterUtil.getParent(info, target, type);
        request.setAttribute("racInstances", ClusterUtil.getMembers(info, parent, "rac_database"));
        request.setAttribute("target",target);
      }
    }
  }

  /**
   * By default the page after an unhandled event is the subclass's default page.
   */
  protected String getNewPage(PageInfo info)
  {
    return getDefaultPage();
  }

  /**
   * Copies the form into the bean first, so entered values are kept, then calls onGoto and stays
   * on the current page.
   */
  protected String handleGoto(PageInfo info)
      throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();

    onSubmitForm(info);
    onGoto(info);
    return request.getParameter("pageName");
  }

  /**
   * Submits the form, sorts and stays on the current page.
   *
   * @param info
   *
   * @return the current page name
   * @throws ServletException
   * @throws IOException
   */
  protected String handleSort(PageInfo info)
      throws ServletException, IOException
  {
    // The form is copied before sorting, so unsaved input survives the redisplay.
    onSubmitForm(info);
    onSort(info);
    return info.getServletRequest().getParameter("pageName");
  }

  /**
   * Returns to the current page when there is no bean, when the form copy reports problems, or
   * when unsaved edits are pending. Only a clean request reaches onOperationsGo.
   */
  protected String handleOperationsGo(PageInfo info)
      throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    String pageName = request.getParameter("pageName");
    boolean bDetected=false;
    String strOps;
    Object bean = getMainBean(info);
    if (bean == null)
    {
      return pageName;
    }

    Hashtable errors = onSubmitForm(info);
    if (errors != null && !errors.isEmpty())
    {
      request.setAttribute("errors", errors);
      String titleText = (String) errors.get("titleText");
      ResourceBundle rb = NLSUtil.getBundle(
          (dbObjectMsgClass ==
          null ? (dbObjectMsgClass = classForName(
          "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      // Information-titled tables are moved to info; SQL errors are cached as sqlError.
      if (titleText != null && titleText.equals("Information"))
      {
        removeCachedObject(info, "sqlError");
        request.setAttribute("errors", null);
        request.setAttribute("info", errors);
      }
      else if (titleText != null &&
               titleText.equals(rb.getString("SQL_ERROR")))
      {
        setCachedObject(info, "sqlError", errors.get("mainText"));
      }
   return pageName;
    }

    // The operations choice bean is cached per controller class and refreshed from the request,
    // with conversion errors discarded.
    DBObjectsOperationsChoiceInfo opsChoiceBean = (DBObjectsOperationsChoiceInfo)
                                  getCachedObject( info, this.getClass().getName(), "operationsChoiceBean");
    if(opsChoiceBean != null)
      BeanUtils.setPropertiesFromRequest(opsChoiceBean, request,  new Hashtable());

    strOps = request.getParameter("selectedOperationChoice");
    if (strOps == null) strOps = "";

    DBObject useobject = null;
    if (bean instanceof DBObject)
    {
      useobject = (DBObject)bean;
    }
    if(useobject == null) {
      return pageName;
    }

    // Any non-empty edit SQL means unsaved changes. A CHANGES_DETECTED_MSG warning names the
    // chosen operation's label, and the operation does not run.
    if(needToCheckEditSQLs(info)){
      Vector editSQLs = useobject.getEditSQLs();
      if(editSQLs != null && !editSQLs.isEmpty()){
        for ( int i= 0 ; i< editSQLs.size(); i++){
          String sql = (String)editSQLs.elementAt(i);
          if(null != sql && 0 != sql.length()){
            bDetected = true;
            break;
          }
        }
      }
    }

    if(bDetected)
    {
      Hashtable warning = new Hashtable();
      ResourceBundle bundle = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName(
          "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);

      MessageFormat messageformat = new MessageFormat(bundle.getString("CHANGES_DETECTED_MSG"));
      Object aobj[] = {bundle.getString(strOps)};
      warning.put("titleText", bundle.getString("WARNING"));
      warning.put("", messageformat.format(aobj));
      request.setAttribute("errors", warning);
      return pageName;
    }
    return onOperationsGo(info);
  }

/*
  subclass can override it to add more behavior
*/
  protected String onOperationsGo(PageInfo info) throws   ServletException, IOException
  {
    // Default: stay on the current page.
    return info.getServletRequest().getParameter("pageName");
  }

  protected boolean needToCheckEditSQLs(PageInfo info) {
    // Subclasses return false to run operations without checking for unsaved edits.
    return true;
  }

  /**
   * Shows the SQL page only when the form copies cleanly and the bean has statements to show.
   */
  protected String handleShowSql(PageInfo info)
      throws ServletException, IOException
  {
    String goToPage;
    Hashtable messages = onSubmitForm(info);
    if (messages != null && !messages.isEmpty())
    {
      HttpServletRequest request = info.getServletRequest();

      if (messages != null && !messages.isEmpty())
      {
        request.setAttribute("errors", messages);
      }
      goToPage = request.getParameter("pageName");
      return goToPage;
    }
    onShowSql(info);
    DBObject useobject = null;
    Object bean = getMainBean(info);
    if(bean instanceof DBObject)
    {
      useobject = (DBObject)bean;
      Vector sqlStatements = useobject.getSqlList();

      // An empty list, or a single empty statement, means there is nothing to run.
      // RESTORED_ORIGINAL is shown as info and the page stays.
      if (sqlStatements == null || sqlStatements.isEmpty() ||
          (sqlStatements.size() == 1 &&
           sqlStatements.elementAt(0).equals("")))
      {
        HttpServletRequest request = info.getServletRequest();
        ResourceBundle gResources = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
        if (messages == null)
          messages = new Hashtable();
        messages.put("titleText", gResources.getString("INFORMATION"));
        messages.put("mainText", gResources.getString("RESTORED_ORIGINAL"));
        request.setAttribute("info", messages);
        return request.getParameter("pageName");
      }
    }

    // Em2go apps use their own SQL page.
    if(EMServletUtil.isEm2goApp(info.getServletRequest()))
      return "/database/em2go/showSQL";
    else
      return  "/database/showSQL";
  }

  /**
   * Builds a link back to this controller with event=finishShowSql and prevPage set to the current
   * pageName, so handleFinishShowSql returns there. sname is appended only when the request has
   * it.
   */
  protected String getBackURL(PageInfo info)
  {
    String backURL = info.getServletRequest().
                     getContextPath() + "/console/" + info.getPath() +
                     "?event=finishShowSql" +
                     "&prevPage=" + info.getServletRequest().getParameter(
        "pageName");
    if (info.getServletRequest().getParameter("sname") != null)
      backURL = ParamUtil.appendParams(backURL,
                                       "target,type,sname,oname,otype,cancelURL",
                                       info.getServletRequest());
    else
      backURL = ParamUtil.appendParams(backURL,
                                       "target,type,oname,otype,cancelURL",
                                       info.getServletRequest());
    return backURL;
  }

  protected String handleFinishShowSql(PageInfo info)
  {
    // Returns to the page recorded in prevPage by getBackURL.
    return info.getServletRequest().getParameter("prevPage");
  }

  /**
   * Copies the form, then commits. Errors stay on the page: Information tables become info, and
   * SQL errors are cached as sqlError.
   */
  protected String handleApply(PageInfo info)
      throws ServletException, IOException
  {
    Hashtable messages = null;
    messages = onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    if (messages == null || messages.isEmpty())
    {
      messages = onApply(info);
    }
    if (messages != null && !messages.isEmpty())
    {
      request.setAttribute("errors", messages);

      String titleText = (String)messages.get("titleText");
      ResourceBundle rb = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      if(titleText != null && titleText.equals("Information")){
        removeCachedObject(info, "sqlError");
        request.setAttribute("errors", null);
        request.setAttribute("info", messages);
      }else if(titleText != null && titleText.equals(rb.getString("SQL_ERROR"))){
        setCachedObject(info, "sqlError", messages.get("mainText") );
    }   return request.getParameter("pageName");
    }
    removeCachedObject(info, "sqlError");
    String mode = (String)request.getAttribute("mode");
    // In create mode onApply has already set a redirect, so null lets handleEvent follow it.
    if(mode != null && mode.equals("create")) {
      return null; // let the general flow take it over.
    }
    ResourceBundle bundle = NLSUtil.getBundle(
        (dbObjectMsgClass ==
        null ? (dbObjectMsgClass = classForName(
        "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
        request);

    Object bean = getMainBean(info);
    String objectType = getMainBeanType(bean);
    String objectName = getMainBeanName(bean);
    String schemaName = getMainBeanSchema(bean);

    // Schema objects have schema and name escaped by prepForDisplay before display.
    if( (bean instanceof DBObject ) && ((DBObject)bean instanceof SchemaObject))
    {
      schemaName = BeanUtils.prepForDisplay(schemaName);
      objectName = BeanUtils.prepForDisplay(objectName);
    }

     // For example, schema HR and name EMP give HR.EMP. The type is replaced by its bundle label.
     if(schemaName != null && !schemaName.equals(""))
    objectName = schemaName + "." + objectName;

     if(objectType != null && !objectType.equals(""))
    objectType = bundle.getString(objectType);


    Object aobj[] =
        {
        objectType, objectName
      };
    // The modify message gets two arguments, the type label and the qualified name, and is shown
    // as UPDATE_MESSAGE info.
    String modifyMessage = getModifyMessage(info);
    MessageFormat messageformat = new MessageFormat(modifyMessage);
    String modifyMsg = messageformat.format(aobj);
    messages = new Hashtable();
    messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));
    messages.put("mainText", modifyMsg);
    request.setAttribute("info", messages);
    return request.getParameter("pageName");

  }

  /**
   * Copies the form, then moves to the job page. Errors keep the user on the current page, handled
   * as in handleApply.
   */
  protected String handleSubmitJob(PageInfo info)
      throws ServletException, IOException
  {
    Hashtable messages = null;
    messages = onSubmitForm(info);
    HttpServletRequest request = info.getServletRequest();
    if (messages != null && !messages.isEmpty())
    {
      if (messages != null && !messages.isEmpty())
      {
        request.setAttribute("errors", messages);
        String titleText = (String) messages.get("titleText");
        ResourceBundle rb = NLSUtil.getBundle(
            (dbObjectMsgClass ==
            null ? (dbObjectMsgClass = classForName(
            "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
            request);
        if (titleText != null && titleText.equals("Information"))
        {
          removeCachedObject(info, "sqlError");
          request.setAttribute("errors", null);
          request.setAttribute("info", messages);
        }
        else if (titleText != null &&
                 titleText.equals(rb.getString("SQL_ERROR")))
        {
          setCachedObject(info, "sqlError", messages.get("mainText"));
        }
        return request.getParameter("pageName");
      }
      return request.getParameter("pageName");
    }
    else
    {
      // The database login user name and password are set on the job as its target credentials.
      String userName = DBLoginUtil.getUsername(info);
      String password = DBLoginUtil.getPassword(info);
      Object bean = getMainBean(info);
      if (bean instanceof JobObject)
      {
        JobObject jobObj = (JobObject) bean;
        jobObj.setTargetUserName(userName);
        jobObj.setTargetPassword(password);
      }

      request.setAttribute("scheduleBean", getEMScheduleBean(info));
      request.setAttribute("credsBean", getCredsBean(info));
      request.setAttribute("backURL", getBackURL(info));
      return "/database/schema/utilities/jobPage";
    }
  }

  /**
   * Runs in three stages: form copy, schedule and credential checks, then job submission. The
   * first stage with errors keeps the current page; success also returns the current page name,
   * while the job submission's redirect takes over.
   */
  protected String handleApplyJobSubmit(PageInfo info) throws
      ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable messages = onSubmitForm(info);
    if (messages != null && !messages.isEmpty())
    {
      request.setAttribute("errors", messages);
      String titleText = (String) messages.get("titleText");
      ResourceBundle rb = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      if (titleText != null && titleText.equals("Information"))
      {
        removeCachedObject(info, "sqlError");
        request.setAttribute("errors", null);
        request.setAttribute("info", messages);
      }
      else if (titleText != null && titleText.equals(rb.getString("SQL_ERROR")))
      {
        setCachedObject(info, "sqlError", messages.get("mainText"));
      }
      return request.getParameter("pageName");
    }
    messages = validateScheduleInformation(info);

    if (messages == null || messages.isEmpty())
    {
      messages = onJobSubmit(info);
    }
    if (messages != null && !messages.isEmpty())
    {
      request.setAttribute("errors", messages);
      String titleText = (String) messages.get("titleText");
      ResourceBundle rb = NLSUtil.getBundle(
          (dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      if (titleText != null && titleText.equals("Information"))
      {
        removeCachedObject(info, "sqlError");
        request.setAttribute("errors", null);
        request.setAttribute("info", messages);
      }
      else if (titleText != null && titleText.equals(rb.getString("SQL_ERROR")))
      {
        setCachedObject(info, "sqlError", messages.get("mainText"));
      }
      return request.getParameter("pageName");
    }
    else
    {
    return request.getParameter("pageName");
    }
  }

  /**
   * Returns an empty table when the main bean is not a JobObject. An admin-object failure becomes
   * an SQL_ERROR table, which is also set on the request.
   */
  private Hashtable validateScheduleInformation(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    Hashtable errors = new Hashtable();

    try
    {
      Object bean = getMainBean(info);

      if (!(bean instanceof JobObject))
      {
        return errors;
      }

      JobObject jobObject = (JobObject) bean;
      DBHostCredsBean credsBean = getCredsBean(info);

      // savePrefCreds is not copied into the credentials bean.
      Vector ignoredFields = new Vector();
      ignoredFields.addElement("savePrefCreds");
      BeanUtils.setPropertiesFromRequest(credsBean, request, errors, ignoredFields);
      jobObject.setHostUserName(credsBean.getUserName());
      jobObject.setHostPassword(credsBean.getPassword());

      jobObject.validateScheduleOptions(errors);
      if (!errors.isEmpty())
      {
        return errors;
      }

      // Host credentials are checked only after the schedule options pass. Credentials are saved,
      // and schedule properties read, only when verification adds no errors.
      jobObject.hostCredentialVerified(info,errors);
      if (errors.isEmpty())
      {
        // save the credentials
        DBHostCredsBean credsbean1 = getCredsBean(info);
        credsbean1.saveCreds(info);
        BeanUtils.setPropertiesFromRequest((ScheduleBean) getEMScheduleBean(info), request, errors);
        return errors;
      }
      else
      {
        return errors;
      }
    }
    catch (AdminObjectException adminObjectException)
    {
      errors = new Hashtable();
      logException(adminObjectException);
      ResourceBundle gResources = NLSUtil.getBundle(
          (dbObjectMsgClass ==
          null ? (dbObjectMsgClass = classForName(
          "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
      errors.put("titleText", gResources.getString("SQL_ERROR"));
      errors.put("mainText", gResources.getString("FAILED_TO_INITIALIZE") +
                 adminObjectException.getMessage());
      request.setAttribute("errors", errors);
      return errors;
    }
  }

  /**
   * Creates the schedule bean on first use, cached and put on the request. The first three init
   * values are now, oneTimeOnly and indefinite, with the time fields rounded to five minutes. Each
   * call refreshes its locale from the client.
   */
  protected Object getEMScheduleBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Object emscheduleBean = getCachedObject(info, "scheduleBean");
    if (emscheduleBean == null)
    {
      ScheduleBean scheduleBean = new ScheduleBean();
      scheduleBean.setLocale(NLSUtil.getClientLocale((request)));
      scheduleBean.setUseLocaleDateFormat(true);
      scheduleBean.init("now", "oneTimeOnly",
                        "indefinite", -1, null, null, 0, 0, true);

      scheduleBean.set5MinuteAccuracy();
      request.setAttribute("scheduleBean", scheduleBean);

      setCachedObject(info, "scheduleBean", scheduleBean);
      return scheduleBean;
    }
    else
    {
      ((ScheduleBean) emscheduleBean).setLocale(NLSUtil.getClientLocale(
          (request)));
      return emscheduleBean;
    }
  }

  /**
   * Creates the credentials bean once per cached scope, using the request's target and type.
   */
  private DBHostCredsBean getCredsBean(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    DBHostCredsBean credsBean = (DBHostCredsBean)getCachedObject(info,"credsBean");
    if (credsBean == null)
    {
      String target = request.getParameter("target");
      String targetType = request.getParameter("type");

      //Lets check whether the target of request is a RAC DB or not
      String _targetType = (String)getCachedObject(info, "type");
      // When the cached type is rac_database, the cached target and type replace the request
      // values.
      if( _targetType != null && _targetType.equals("rac_database")){
      targetType = _targetType;
      target = (String)getCachedObject(info, "target");
      }

      credsBean = new DBHostCredsBean(info,target, targetType);
      request.setAttribute("credsBean", credsBean);
      setCachedObject(info, "credsBean", credsBean);

    }
    return credsBean;
  }

  // subclass can override it to have its own message
  protected String getModifyMessage(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // The message bundle class is loaded lazily and cached on first use, as in the other bundle
    // lookups here.
    return NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString(
        "SUCCESS_MOD_OBJ_WITH_ARGS");
  }

  /**
   * Returns null for null or non-schema beans.
   */
  public static String getMainBeanSchema(Object bean)
  {
    if(bean == null)
      return null;
    if (bean instanceof SchemaObject)
    {
      return ( (SchemaObject) bean).getSchemaName();
    }
    return null;
  }

  /**
   * Returns null for null beans or beans that are not DBObjects.
   */
  public static String getMainBeanType(Object bean)
  {
    if(bean == null)
      return null;
    if (bean instanceof DBObject)
    {
      return ( (DBObject) bean).getDBObjectType();
    }
    return null;
  }

  /**
   * Returns null for null beans or beans that are not AdminObjects.
   */
  public static String getMainBeanName(Object bean)
  {
    if(bean == null)
      return null;
    if (bean instanceof AdminObject)
    {
      return ( (AdminObject) bean).getName();
    }
    return null;
  }

  /**
   * Reverts the bean, clears any cached SQL error and stays on the page.
   */
  protected String handleRevert(PageInfo info)
      throws ServletException, IOException
  {
    onRevert(info);
    HttpServletRequest request = info.getServletRequest();
    removeCachedObject(info, "sqlError");
    return request.getParameter("pageName");
  }

  /**
   * Redirects to the descriptor's controller URL with event=edit and the bean's name and type.
   * sname, cancelURL and the others are copied from the request.
   */
  private String handleEditFromView(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    Object bean = getMainBean(info);

    String objectType = getMainBeanType(bean);
    String objectName = getMainBeanName(bean);
    Hashtable props = new Hashtable();
    props.put("oname", objectName);
    props.put("otype", objectType);
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(objectType);
    String redirectUrl = request.getContextPath() + descriptor.getUrl();
    props.put("event", "edit");
    redirectUrl = URLUtil.getURL(redirectUrl, props);

    if (request.getParameter("sname") != null)
      redirectUrl = ParamUtil.appendParams(redirectUrl,
          "target,type,sname,oname,otype," + "cancelURL", info.
          getServletRequest());
    else
      redirectUrl = ParamUtil.appendParams(redirectUrl,
          "target,type,cancelURL", info.getServletRequest());
    setPageForward(info, new PageForward(redirectUrl, true));
    return null;
  }

  /**
   * Fills SURE_CREATE with the type label and the name, prefixed by sname when one is given.
   */
  private String getCreateMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    String otype = getRealOType(info);
    String oname = request.getParameter("oname");
    String sname = request.getParameter("sname");
    if(otype != null)
      otype = bundle.getString(otype.toUpperCase());
    if(sname != null && !sname.equals(""))
      oname =  sname+"."+oname;
    Object aobj[] ={
      otype, oname
        };
    MessageFormat messageformat = new MessageFormat(bundle.getString(
        "SURE_CREATE"));
    return messageformat.format(aobj);

  }

  /**
   * Builds the confirmation page data. TABLE deletes go to the page with options, which needs the
   * bean; other types go to the plain confirmation page.
   */
  protected String onDelete(PageInfo info)
      throws ServletException, IOException
  {
    HttpServletRequest request = info.getServletRequest();
    Hashtable messages = null;
    String sql = getDeleteMsg(info);
    if (sql != null)
    {
      messages = new Hashtable();
      messages.put("titleText", NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request).getString(
          "CONFIRMATION"));
      messages.put("msgText", sql);
      request.setAttribute("msgTable", messages);
      request.setAttribute("deleteURL", request.getParameter("deleteURL"));
      request.setAttribute("backURL", request.getParameter("backURL"));
      if (confirmWithOptions(info))
      {
        // The bean is cached in the empty namespace under objectBean and is also put on the
        // request.
        setCachedObject(info, "", "objectBean", getBean(info));
        request.setAttribute("objectBean", getBean(info));
        return DELETE_CONFIRM_WITH_OPTION;
      }
      else return DELETE_CONFIRM;
    }
    return null;
  }

  private boolean confirmWithOptions(PageInfo info)
  {
    String otype = getRealOType(info);
    // Only TABLE deletes offer options; any other type, or none, gets the plain confirmation.
    if (otype != null && otype.equals("TABLE"))
      return true;
    else return false;
  }


  protected String onDoDelete(PageInfo info)
      throws ServletException, IOException
  {
    // Uses the type from getRealOType, such as TABLE; subclasses can pass their own through the
    // two-argument form.
    return onDoDelete(info,getRealOType(info));
  }

  //subclass can override it to look at obj type in its own way
  protected String onDoDelete(PageInfo info,String otype)
      throws ServletException, IOException
   {
    // The form is copied first, so option values chosen on the confirmation page reach the bean.
    onSubmitForm(info);
    AdminObjectContext ctx = getContextForOperation(info);
    HttpServletRequest request = info.getServletRequest();
    Hashtable messages = null;
    DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(otype);
    DBObjectCommandHandler commandhandler = null;

    // Directory objects need a target GUID. The repository connection and GUID go into the context
    // only when the GUID is found; a failure is just logged.
    if (otype != null && otype.equals("DIRECTORY_OBJECT"))
    {
      String targetGuid = null;
      try {
        HostCredLoginHelper credHelper = new HostCredLoginHelper() ;
        targetGuid = credHelper.getTargetGuid ( info,this ) ;
      }
      catch(AdminObjectException e)
      {
        cat.error("Exception in retrieving target guid "+e.getMessage()  );
      }

      if (targetGuid != null)
      {
        ctx.setContextAttribute("RepConn", ClusterUtil.getRepConnection(info));
        ctx.setContextAttribute("TargetGuid", targetGuid);
      }
    }
    if (desc != null)
    {
      commandhandler = desc.getCommandHandler();
    }


    // A cached multiOpOnames list for this type means several objects were selected, so
    // MULTI_DELETE is issued instead of DELETE.
    int operationOnMultiOprands = ((Vector)getCachedObject(info,"",getRealOType(info)+"@@"+"multiOpOnames")==null)?0:1;
    try
    {
      if (commandhandler != null)
      {
        if(operationOnMultiOprands ==0)
        {
          commandhandler.commandIssued("DELETE", getEMConnection(info),
                                       ctx);
        }
        else
        {
          commandhandler.commandIssued("MULTI_DELETE", getEMConnection(info),
                                       ctx);
        }
      }
    }
    catch (Exception aoe)
    {
      // Any failure from the command handler is shown as an SQL_ERROR table on the request.
      messages = new Hashtable();
      messages.put("titleText", NLSUtil.getBundle(
		(dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(),
		request
		).getString("SQL_ERROR"));
      messages.put("mainText", aoe.getMessage());

      request.setAttribute("errors", messages);

    }
    // Returns the backURL request attribute, which is null unless something earlier in this
    // request set it. A null result lets handleEvent keep dispatching.
    String deleteURL = (String) request.getAttribute("backURL");
    return deleteURL;
  }

  /**
   * With oname set, builds SURE_DELETE for one object. Without it, builds SURE_DELETE_OBJECTS from
   * the cached multi-selection lists.
   */
  private String getDeleteMsg(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle resource = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    String cname = "";
    boolean bMulti = false;
    String otype = getRealOType(info);
    String delcmd = null;
    String deldetail = null;
    String oname = request.getParameter("oname");
    String sname = request.getParameter("sname");
    if(oname != null)
    {
       // Names are escaped; with sname HR and oname EMP the result is HR.EMP.
       String onameEscaped = BeanUtils.prepForDisplay(oname);
       if(sname != null && !sname.equals(""))
      cname = BeanUtils.prepForDisplay(sname) + "." + onameEscaped;
       else
      cname = onameEscaped ;
    }
    else
    {
      bMulti = true;
      Vector snames = (Vector)getCachedObject(info, "",otype+"@@"+"multiOpSnames");
      Vector onames = (Vector)getCachedObject(info, "",otype+"@@"+"multiOpOnames");
      int iSize = (onames == null)?0:onames.size();
      // Joins names with a comma and a space. Schema prefixes are used only when the lists have
      // equal length; for example, onames [A, B] and snames [HR, HR] give "HR.A, HR.B".
      for(int iIndex =0 ;iIndex<iSize;iIndex++)
      {
        String nextObjectName ="";
        if(snames !=null && snames.size()==iSize )
        {
          nextObjectName = (String)snames.elementAt(iIndex)+"."+(String)onames.elementAt(iIndex);
        }
        else
          nextObjectName = (String)onames.elementAt(iIndex);
        cname += nextObjectName;
        if(iIndex !=(iSize-1))
        {
          cname +=", ";
        }
      }
    }
    if(!bMulti)
    {
      if (otype != null)
        otype = resource.getString(otype.toUpperCase());
      Object aobj[] =
          {
          otype, cname
      };

      MessageFormat messageformat = new MessageFormat(resource.getString(
          "SURE_DELETE"));
      return messageformat.format(aobj);
    }
    else
    {
      // In the multiple case the type label comes from the descriptor's display name, not from the
      // type key.
      DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(getRealOType(info));
       Object aobj[]={
         resource.getString(desc.getMCWInfo().getDisplayName()),
         cname
       };
      MessageFormat messageformat = new MessageFormat(resource.getString("SURE_DELETE_OBJECTS"));
      return messageformat.format(aobj);
    }
  }

  /**
   * Fills a fresh context for the command handler. A cached multi-selection puts the snames and
   * onames lists in; otherwise the bean's own non-empty sname and oname go in. otype is set in
   * both cases.
   */
  protected AdminObjectContext getContextForOperation(PageInfo info)
  {
    HttpServletRequest request=info.getServletRequest();
    AdminObjectContext ctx = new AdminObjectContext();
    Object bean = getMainBean(info);
    String otype = getMainBeanType(bean);
    Vector<String>snames = (Vector<String>)getCachedObject(info, "",otype+"@@"+"multiOpSnames");
    Vector<String>onames = (Vector<String>)getCachedObject(info, "",otype+"@@"+"multiOpOnames");

    ctx.setContextAttribute("otype", otype);
    if(onames !=null)
    {
      ctx.setContextAttribute("snames", snames);
      ctx.setContextAttribute("onames", onames);
    }
    else
    {
      String sname = getMainBeanSchema(bean);
      if(sname != null && !sname.equals(""))
      {
        ctx.setContextAttribute("sname",sname );
      }
      String oname = getMainBeanName(bean);
      if(oname != null && !oname.equals(""))
      ctx.setContextAttribute("oname",oname);
    }

    return ctx;
  }

  /**
   * Runs once, when enableRequestLog is still null. Without RequestLogFile, the path is
   * ORACLE_HOME/sysman/log/request.log. The file is opened for appending, and any failure disables
   * logging.
   */
  private static synchronized void openRequestLogFile(PageInfo info)
  {
    enableRequestLog = Boolean.valueOf(System.getProperty("EnableRequestLog",
        "false"));
    if (enableRequestLog)
    {
      String requestLogFile = System.getProperty("RequestLogFile");

      if (requestLogFile == null)
      {
        String oracle_home = System.getProperty("ORACLE_HOME");
        requestLogFile = oracle_home + File.separator + "sysman" +
            File.separator + "log" + File.separator + "request.log";
      }

      separator = System.getProperty("Separator");
      if (separator == null)
        separator = ",";
      try
      {
        FileOutputStream os = new FileOutputStream(requestLogFile, true);
        requestLogFilePS = new PrintStream(os);
      }
      catch (Exception e)
      {
        //if there is an error, we will just ignore logging...
        enableRequestLog = new Boolean(false);
        requestLogFilePS = null;
        return;
      }

    }
  }

  /**
   * This logs arbitrary request to requestlog file.
   *
   * @param info
   * @param logstring
   */
  public static void logRequestString(PageInfo info, String logstring)
  {
    // The flag is read lazily on the first call.
    if (enableRequestLog == null) openRequestLogFile(info);

    if (enableRequestLog)
    {
      // Writes are serialized on the stream, so lines from concurrent requests do not interleave.
      synchronized (requestLogFilePS)
      {
        requestLogFilePS.println(logstring);
        requestLogFilePS.flush();
      }
    }
  }

  /**
   *  This logs all the request information (action, parameters etc.) to requestlog file.
   *
   * @param info
   *
   */
  public static void logRequestAction(PageInfo info) throws IOException
  {
    // GET requests log the URL with its query string. Other methods log parameter names and values
    // as two lists.
    if (enableRequestLog == null) openRequestLogFile(info);

    if (enableRequestLog)
    {
      HttpServletRequest request = info.getServletRequest();
      // Log the request info.
      synchronized (requestLogFilePS)
      {
        String method = request.getMethod();

        requestLogFilePS.println("METHOD=" + method);
        requestLogFilePS.print("REQUESTURL=" + request.getRequestURI());
        if (method.equals("GET"))
        {
          requestLogFilePS.println("?" + request.getQueryString());
        }
        else
        {
          // Names and values are joined by the separator, and empty values are written as
          // EMPTY_STRING. For example, a=1 and b empty give NAMES=a,b and VALUES=1,EMPTY_STRING.
          String names = "";
          String values = "";
          Enumeration parameterNames = request.getParameterNames();
          if (parameterNames.hasMoreElements())
          {
            String pString = (String) parameterNames.nextElement();
            String pValue = request.getParameter(pString);
            if (pValue == null || pValue.equals(""))
              pValue = "EMPTY_STRING";
            names = pString;
            values = pValue;
            while (parameterNames.hasMoreElements())
            {
              pString = (String) parameterNames.nextElement();
              pValue = request.getParameter(pString);
              if (pValue == null || pValue.equals(""))
                pValue = "EMPTY_STRING";
              names = names + separator + pString;
              values = values + separator + pValue;
            }
          }

          requestLogFilePS.println();
          requestLogFilePS.println("NAMES=" + names);
          requestLogFilePS.println("VALUES=" + values);
        }
        requestLogFilePS.println();
        requestLogFilePS.flush();
      }
    }

  }

  /**
   * This is the main workhorse method for page controllers.
   *
   *
   * @param info
   *
   * @return the forward to use, or null when the file name has been set
   * @throws ServletException
   * @throws IOException
   */
  protected PageForward handleEvent(PageInfo info)
      throws ServletException, IOException
  {
    // Stays null until a handler names a page; null means the next stage may still act.
    String fileName = null;

    HttpServletRequest request = info.getServletRequest();

    boolean xmlInitMode = isXmlInitRequested(info);
    // XML init requests skip the login check.
    PageForward forward = (xmlInitMode)? null:redirectIfNotLoggedIn(info);
    if (forward != null)
      return forward;

    // The event is read through Em2goUtil, and a missing event is treated as empty.
    String event = Em2goUtil.getParameterFromRequest(request, "event");
    if (event == null)
      event = "";

    if (logger.isDebugEnabled())
    {
      String target = request.getParameter("target");
      String type = request.getParameter("type");
      logger.debug("## " + this.getClass().getName() + ": event=\"" + event +
                   "\"");
      logger.debug("## " + this.getClass().getName() + ": target=\"" + target +
                   "\"");
      logger.debug("## " + this.getClass().getName() + ": type=\"" + type +
                   "\"");
      if (target == null)
      {
        logger.debug("****** ERROR ****** target is null");
      }
    }

    // The first stage runs only when an otype parameter is given.
    boolean otypeDeclared = false;
    String otypeStr = request.getParameter("otype");
    if (otypeStr != null && !otypeStr.equals(""))
      otypeDeclared = true;

    if (otypeDeclared)
    {

      if (event.equals("doDelete"))
      {
        fileName = onDoDelete(info);
      }

      else
      {

        // These events start a fresh object. The bean cache is cleared and rebuilt for this
        // request, and only delete and showDDL set a page here. The others fall through to the
        // second stage, where unlisted events reach onEvent.
        if (event.equals("create") || event.equals("edit") || event.equals("loadjava")
            || event.equals("dropjava") || event.equals("createLike") || event.equals("view")
            || event.equals("showDDL") || event.equals("createIndex") || event.equals("createTrigger")
            || event.equals("createSynonym") || event.equals("objectPrivilege") || event.equals("grantPrivilege")
            || event.equals("displayContents") || event.equals("compilecommit") || event.equals("compile")
            || event.equals("delete") || event.equals("lockUser") || event.equals("showgrantees")
            || event.equals("unlockUser") || event.equals("expirepasswd") || event.equals("storageLayoutTab"))
        {
          resetBean(info);
          //This will init the main bean

          Object bean = xmlInitMode ? getXmlInitializedBean(info):getMainBean(info);

          // operation_failed comes from create-like of a default temporary group. The user is sent
          // back to the TMPTBSGRP search with the failure message.
          if (request.getAttribute("operation_failed") != null &&
              request.getParameter("cancelURL") != null)
          {
            String searchPageURL = request.getContextPath() +
                "/console/database/databaseObjectsSearch";
            Hashtable props = new Hashtable();
            props.put("event", "redisplay");
            props.put("otype", "TMPTBSGRP");
            props.put("operation_information", NLSUtil.getBundle((tmptbsgrpMsgClass == null ? (tmptbsgrpMsgClass = classForName("oracle.sysman.db.rsc.stor.TmptbsgrpMsg")) : tmptbsgrpMsgClass).getName(), request).getString("FAILED_TO_CREATELIKE"));
            props.put("target", request.getParameter("target"));
            props.put("type", request.getParameter("type"));
            searchPageURL = URLUtil.getURL(searchPageURL, props);
            setPageForward(info, new PageForward(searchPageURL, true));
          }

          if (event.equals("delete"))
          {
            // A rejected delete redirects to the search page for the same type, sname and oname,
            // with the validation errors left in the cache.
            if (validateDelete(info))
            fileName = onDelete(info);
            else
            {
              String searchPageURL = request.getContextPath() + "/console/database/databaseObjectsSearch";
              Hashtable props = new Hashtable();
              props.put("event", "redisplay");
              props.put("otype", otypeStr);
              if(request.getParameter("sname") != null)
                props.put("sname", request.getParameter("sname"));
              if(request.getParameter("oname") != null)
                props.put("oname", request.getParameter("oname"));
              searchPageURL = URLUtil.getURL(searchPageURL, props);
              setPageForward(info, new PageForward(ParamUtil.appendParams(searchPageURL, DB_PARAMS,request), true));
            }

          }

          else if (event.equals("showDDL"))
          {
            fileName = handleShowDDL(info);
          }
        }
      }
    }
    // Second stage: runs when no page has been named yet, so it also handles the listed events
    // above that set none.
    if (fileName == null )
    {

      if (event.equals("cancel"))
      {
        fileName = onCancel(info);
      }
      else if (event.equals("goto"))
      {
        fileName = handleGoto(info);
      }
      else if (event.equals("sort"))
      {
        fileName = handleSort(info);
      }
      else if (event.equals("showSql"))
      {
          //check if cache manager timed out
          boolean toCacheManagerSearch = handleCacheMgrTimeout( info, request.getParameter("otype"));
          // When the cache manager has timed out, no page is set; the timeout handler is expected
          // to have set a forward.
          if(toCacheManagerSearch)
          {
              fileName = null;
          }else
          {
              fileName = handleShowSql(info);
          }
      }
      else if(event.equals("operationsGo")) {
          fileName = handleOperationsGo(info);
      }
      else if (event.equals("finishShowSql"))
      {
        //check if cache manager timed out
          boolean toCacheManagerSearch = handleCacheMgrTimeout( info, request.getParameter("otype"));
          if(toCacheManagerSearch)
          {
              fileName = null;
          }else
          {
              fileName = handleFinishShowSql(info);
          }
      }
      else if (event.equals("apply"))
      {
        fileName = handleApply(info);
      }
      else if (event.equals("submitJob"))
      {
        fileName = handleSubmitJob(info);
      }
      else if (event.equals("applyJobSubmit"))
      {
        fileName = handleApplyJobSubmit(info);
      }
      else if (event.equals("revert"))
      {
        fileName = handleRevert(info);
      }
      else if (event.equals("editFromView"))
      {
        fileName = handleEditFromView(info);
      }
      else if(event.equals("switchRacInstance")){
        // Replaces the target in the current URL with the chosen instance and sets event=doLoad,
        // then returns at once. An empty instance leaves no page set.
        String instance = request.getParameter("instance");
        if(instance != null && !instance.equals(""))
        {
          String pageURL = request.getRequestURI() + "?" +
              request.getQueryString();
          HashMap props = new HashMap();
          props.put("target", instance);
          props.put("event", "doLoad");
          pageURL = RacTargetUtil.replaceUrl(pageURL,props);
          return new PageForward(pageURL,true);
        }
      }

      else
      {
        //check if cache manager timed out
        boolean toCacheManagerSearch = handleCacheMgrTimeout( info, request.getParameter("otype"));
        if(toCacheManagerSearch)
        {
            fileName = null;
        }else
        {
           fileName = onEvent(event, info);
        }
      }

    }
    // A forward set by any handler wins. One with a null path is sent to the session timeout page.
    PageForward pageForward = getPageForward(info);
    if (pageForward != null)
    {
      if (pageForward.getPath() == null)
      {
        String sRedirect =request.getContextPath()+"/console/database/sessionTimeout";
        return new PageForward(sRedirect, true);
      }
      else
        return pageForward;
    }

    // Falls back to the subclass's default page.
    if (fileName == null)
    {
      fileName = getNewPage(info);
    }

    // Without a page or a bean the request cannot render. The main error text is cached for the
    // timeout page, and the user is redirected there.
    if( !validateFileNameState( fileName, info) ){

      if( request.getAttribute("errors") != null)
        setCachedError(info, "sessionctrller_mainerrorkey",
                       ((Hashtable)request.getAttribute("errors")).get("mainText"));
      String sRedirect =request.getContextPath()+"/console/database/sessionTimeout";
      sRedirect = ParamUtil.appendParams(sRedirect, DB_PARAMS,request);
      return new PageForward(sRedirect, true);
    }

    // Cached so _getHelpTopic can find the page on a later request.
    setCachedObject(info, "pageName", fileName);

    Object maiEMO = getMainBean(info);
    // The choice bean and update messages are set only for existing objects that are already
    // loaded.
    if(maiEMO != null && maiEMO instanceof DBObject){
      DBObject dbObject = (DBObject)maiEMO;
      if(!dbObject.isCreating() && dbObject.isInitialized()){
        setupChoiceBeanInfo(info);
        setUpdateMsgInfo(info);
    }
    }

    // Request attributes are set after the file name, so the view gets the final bean and
    // messages.
    info.setFileName(fileName);
    setRequestAttributes(info);

    // Real work should have been done by now, so we just set
    // the filename....Let the View Layer take it from here.

    return null;
  }

  /**
   * Turns outcome flags into messages, then settles the cancel URL on the request and in the
   * cache.
   */
  protected void setUpdateMsgInfo(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();

    ResourceBundle bundle = NLSUtil.getBundle(
        (dbObjectMsgClass ==
        null ? (dbObjectMsgClass = classForName(
        "oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    String info_message=null;
    String error=null;
    // For each flag, a request attribute wins over a parameter of the same name.
    String operation_successful = (String)request.getAttribute("operation_successful");
    if(operation_successful == null)
      operation_successful = request.getParameter("operation_successful");

    String operation_information = (String)request.getAttribute("operation_information");
    if(operation_information == null)
      operation_information = request.getParameter("operation_information");

    String operation_failed = (String)request.getAttribute("operation_failed");
    if(operation_failed == null)
      operation_failed = request.getParameter("operation_failed");

    // Only one flag shows, in the order successful, information, failed.
    if (operation_successful != null)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      messages.put("mainText", operation_successful);
      request.setAttribute("info", messages);
    }
    else if (operation_information != null)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("INFORMATION"));
      messages.put("mainText", operation_information);
      request.setAttribute("info", messages);

    }
    else if (operation_failed != null)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("ERRORS"));
      messages.put("mainText", operation_failed);
      request.setAttribute("errors", messages);
    }

    boolean bCreateOK = false;
    // createOK comes from onApply's redirect after a create.
    if(request.getParameter("createOK") !=null)
    {
     bCreateOK = request.getParameter("createOK").equals("true");
    }
    if(bCreateOK) {
    String prevEvent = null;
     String otype = null;
     // The cached prevEvent picks the type label: CREATE_LIKE uses otype, and others map to fixed
     // types. Without a match the generic SUCCESS_CREATE_OBJ text is used.
     prevEvent = (String) getCachedObject(info, "prevEvent");
     if(prevEvent != null) {
       if(prevEvent.equals("CREATE_LIKE")) {
         otype = request.getParameter("otype");
       } else if(prevEvent.equals("CREATE_SYNONYM")) {
         otype = "SYNONYM";
       } else if(prevEvent.equals("CREATE_INDEX")) {
         otype = "INDEX";
       } else if(prevEvent.equals("CREATE_TRIGGER")) {
         otype = "TRIGGER";
       } else if(prevEvent.equals("AUDIT")) {
         otype = "AUDIT_ITEM";
       }
     }
     if(otype != null) {
       MessageFormat messageformat = new MessageFormat(bundle.getString("SUCCESS_CREATE_SCHEMA_OBJ"));

       Object aobj[] =
           {
               bundle.getString(otype)
       };
       info_message = messageformat.format(aobj);
     } else {
       info_message = bundle.getString("SUCCESS_CREATE_OBJ");
     }

    // A plain string errors attribute is shown as update info and then cleared.
    String errors = (request.getAttribute("errors") instanceof String) ? (String)request.getAttribute("errors") : null;
    if(errors != null && errors.length()>0)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      messages.put("mainText", errors );
      request.setAttribute("info", messages);
        request.setAttribute("errors", null);
    }
    else if(info_message!= null && info_message.length() >0)
    {
      Hashtable messages = new Hashtable();
      messages.put("titleText", bundle.getString("UPDATE_MESSAGE"));
      messages.put("mainText", info_message );
      request.setAttribute("info", messages);
    }
    }else {
      // Without createOK, a shared error (by sharedKey or the default key) is shown as errors.
      String errorKey = request.getParameter("sharedKey");
      if (errorKey != null) {
        error = (String) getCachedError(info, errorKey);
      }
      else {
        error = (String) getCachedError(info);
      }
      if(error != null && error.length() >0)
      {
        Hashtable messages = new Hashtable();
        messages.put("titleText", bundle.getString("ERRORS"));
        messages.put("mainText", error);
        request.setAttribute("errors", messages);
      }
    }
    String cancelURL = request.getParameter("cancelURL");
    if(cancelURL == null)
      cancelURL = (String)getCachedObject(info,"cancelURL");

    // A missing or non-local cancel URL becomes the search redisplay URL.
    cancelURL = (cancelURL == null || !isLocalURL(cancelURL))?getSearchRedisplayUrl(info):cancelURL;

    request.setAttribute("cancelURL",cancelURL);

    setCachedObject(info, "cancelURL", cancelURL);
    return;

  }

  /**
   * A page name and a bean are both required for the page to render.
   */
  protected boolean validateFileNameState( String fileName , PageInfo info){

    if( fileName == null || getBean(info) == null)
      return false;

      return true;
  }

  /**
   * Builds the database home URL. DB-admin-only mode uses the database home page; otherwise the
   * instance sitemap is used when the session has target and type, and the context root when it
   * does not.
   */
  public String getDBHome(PageInfo info)
  {
    String helpURL = null;
    HttpServletRequest request = info.getServletRequest();
    HttpSession session = request.getSession(true);

    String contextpath = null;
    if (LoginUtil.isDBAdminOnly(info.getServletContext(), request))
      helpURL = request.getContextPath() +
          "/console/database/home?event=doLoad&pageNum=3";
    else
    {
      String target = (String) session.getAttribute("target");
      String type = (String) session.getAttribute("type");
      contextpath = request.getContextPath();
      if (target == null || type == null)
      {
        helpURL = contextpath + "/";
      }
      else
      {
        helpURL =
            contextpath
            + "/console/database/instance/sitemap"
            + "?event=doLoad"
            + "&target=" + target
            + "&type=" + type
            + "&pageNum=3";
      }
    }
    return helpURL;

  }

  /**
   * Picks the header message key. EDIT_OBJ_HDR is the default, CREATE_OBJ_HDR applies when the
   * cached bean is being created, and VIEW_OBJ_HDR applies when the event is view or viewmode is
   * true. The key is formatted with type and name.
   */
  public String getHeader(PageInfo info, String otype, String oname)
  {
    String messageKey = "EDIT_OBJ_HDR";
    HttpServletRequest request = info.getServletRequest();
    String strReturn = null;
    Object[] args =
        {
        otype, oname
    };

    BaseAdminObject object = null;
    Object cached = getCachedObject(info, "mainEmoBean");
    // The cached bean is searched under mainEmoBean, then objectBean, then defaultBean.
    if (cached == null) { cached = getCachedObject(info, "objectBean"); }
    if (cached == null) { cached = getCachedObject(info, "defaultBean"); }

    if((null != cached) && cached instanceof BaseAdminObject) {
        object  = (BaseAdminObject)cached;
    }

    if ((null != object) && object.isCreating())
    {
        messageKey = "CREATE_OBJ_HDR";
    }

    String event = request.getParameter("event");
    String viewmode = (String)request.getAttribute("viewmode");
    if(null != event && event.equals("view"))
    {
        messageKey="VIEW_OBJ_HDR";
    }
    else if(viewmode != null && viewmode.equals("true")) {
        messageKey="VIEW_OBJ_HDR";
    }

    MessageFormat messagefmt = null;
    String msg = "";
    if ( null != messageKey)
        messagefmt = new MessageFormat(getString(messageKey, info));

    if( null != messagefmt)
      msg = messagefmt.format(args);

    return msg;
  }

  /**
   * Looks up key in the object message bundle for the client's locale.
   */
  protected String getString(String key, PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    ResourceBundle gResources = NLSUtil.getBundle((dbObjectMsgClass == null ? (dbObjectMsgClass = classForName("oracle.sysman.db.rsc.DBObjectMsg")) : dbObjectMsgClass).getName(), request);
    return gResources.getString(key);
  }

  /**
   * Uses otype unless it is missing or equals schema in any case; objectType is used then. For
   * example, otype=schema and objectType=table give TABLE. The result is upper-cased, or null if
   * both are missing.
   */
  protected final String getRealOType(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    String otype = request.getParameter("otype");

    if (otype == null || otype.equalsIgnoreCase("schema"))
      otype = request.getParameter("objectType");

    if (otype != null)
      otype = otype.toUpperCase();

    return otype;
  }

  /**
   * Checks only RESOURCE_GROUP deletes on an RsrcgrpBean; every other case is allowed. Errors
   * found are titled and cached under errors for setRequestAttributes.
   */
  protected boolean validateDelete(PageInfo info){

    boolean deleteValid = true;
    HttpServletRequest request = info.getServletRequest();

    String otype = getRealOType(info);
    if(otype == null || !otype.equalsIgnoreCase("RESOURCE_GROUP"))
      return deleteValid;

    Object bean = getMainBean(info);

    if(bean == null || !(bean instanceof RsrcgrpBean))
      return deleteValid;

    RsrcgrpBean rgBean = (RsrcgrpBean)bean;
    String deleteGroup = request.getParameter("oname");
    Hashtable errors = new Hashtable();

    deleteValid = rgBean.validateDelete(deleteGroup, errors) ;

    if(errors != null && !errors.isEmpty()){
      errorsSetup(errors, request);
      setCachedObject(info,"errors", errors );
    }

    return deleteValid;

  }

  public String resolveURLPrefix(PageInfo info, String path)
  {
    HttpServletRequest request = info.getServletRequest();
    String context = request.getContextPath();
    // For example, context /em and path /database/x give /em/console/database/x.
    return context + "/console" + path;
  }


  protected static final void logException(Throwable throwable)
  {
    // The full stack trace is written to the error log as one entry.
    StringWriter writer = new StringWriter(1000);
    throwable.printStackTrace(new PrintWriter(writer));
    logger.error((writer.toString()));
  }


  public String getCachedKey(PageInfo info,String key)
  {
    // Scopes cache keys by object. For example, key mainEmoBean with sname HR and oname EMP gives
    // mainEmoBean@@HR@@EMP; empty parts are skipped.
    StringBuffer returnKey = new StringBuffer(key);
    String sname = getSname(info);
    if(sname != null && !sname.equals("")){
      returnKey = returnKey.append("@@").append(sname);
    }
    String oname = getOname(info);
    if(oname != null && !oname.equals("")){
      returnKey = returnKey.append("@@").append(oname);
    }
    return returnKey.toString();

  }

  public Object getCachedObject(PageInfo info, String key) {
    // The three two-argument cache methods below route through getCachedKey. The three-argument
    // forms used elsewhere in this class are inherited and not overridden here.
    return super.getCachedObject(info, getCachedKey(info,key));
  }

  public void setCachedObject(PageInfo info, String key, Object value) {
    super.setCachedObject(info,getCachedKey(info,key) , value);
  }

  public void removeCachedObject(PageInfo info, String key) {
    super.removeCachedObject(info,getCachedKey(info,key));
  }

  protected String getSearchRedisplayUrl(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // Appends target, type, objectType and otype from the request to the search redisplay URL.
    String redirectUrl = request.getContextPath() + SEARCH_PG_REDISPLAY;
    redirectUrl = ParamUtil.appendParams(redirectUrl,SEARCH_PG_PARAMS,request);
    return redirectUrl;

  }

  protected void setupChoiceBeanInfo(PageInfo info)
  {
      // Does nothing without an object type.
      String otype = getRealOType(info);

      if(otype == null || otype.trim().length() == 0)
          return;
      DBObjectsOperationsChoiceInfo choiceInfo = (DBObjectsOperationsChoiceInfo)
                   getCachedObject(info,this.getClass().getName(), "operationsChoiceBean");
      // The choice bean is cached per controller class. A cached one gets the current main bean
      // and locale; otherwise a new one is built and cached.
      if(choiceInfo != null)
      {
          choiceInfo.setMainObjectBean(getMainBean(info));
          choiceInfo.setLocale(NLSUtil.getClientLocale(info.getServletRequest()));
          info.getServletRequest().setAttribute("operationsChoiceBean", choiceInfo);
          return;

      }

      choiceInfo = new DBObjectsOperationsChoiceInfo(
                      info, otype,
                      DBObjectDescriptors.getDescriptor(otype),
                      NLSUtil.getClientLocale(info.getServletRequest()),
                      getEMConnection(info),
                      getMainBean(info)
                     );
      setCachedObject(info,this.getClass().getName(), "operationsChoiceBean", choiceInfo);
      info.getServletRequest().setAttribute("operationsChoiceBean", choiceInfo);
  }

  public void setModalLOVDest(PageInfo info, String tagName,String destField,
                              String urlPath, String context, String pageName, String extraParam,
                              String fromBean) {
        HttpServletRequest request = info.getServletRequest();
      // Builds a JavaScript link that sets destField, when given, and opens the LOV URL in a 600
      // by 500 dialog window. fromBean is passed as the last argument.
      StringBuffer pageParams = new StringBuffer("");
       if(destField !=null && destField.length()>0)
         pageParams= pageParams.append("destField=\'").append(destField).append("\';");
       pageParams.append("javascript:openWindow(window, \'").append(getLOVDestUrl(info,urlPath, context,pageName, extraParam)).append("\',");
        pageParams.append("\'lovWindow\',").append("{width:600, height:500},").append("true,");
        pageParams.append("\'dialog\',").append
                          (fromBean).append(");").append("return false;");

       request.setAttribute(tagName, pageParams.toString());
    }


    public void setModalLOVDest(PageInfo info, String tagName,String urlPath,
                                 String context, String pageName, String extraParam ,String fromBean) {
          // Same as the full form, without a destination field.
          setModalLOVDest(info,tagName,null,urlPath,context,pageName,extraParam,fromBean);
      }


    public void setNonModalLOVDest(PageInfo info, String tagName ,String urlPath,
                                   String context, String pageName, String extraParam) {
        HttpServletRequest request = info.getServletRequest();
        StringBuffer pageParams = new StringBuffer("");
        // Builds javascript:launchLov with the LOV URL and a 700 by 500 size.
        pageParams.append("javascript:launchLov(\'");
        pageParams.append(getLOVDestUrl(info,urlPath, context,pageName, extraParam));
        pageParams.append("\',700,500)");
        request.setAttribute(tagName, pageParams.toString());

  }

  protected String getLOVDestUrl(PageInfo info,String urlPath,
                               String context, String pageName, String extraParam) {
      HttpServletRequest request = info.getServletRequest();
      String url = new String();

      // The LOV URL carries event (set from context), target, type and pageName, plus sname, oname
      // and otype when the request has them.
      Hashtable urlParams =new Hashtable();
      urlParams.put("event", context);
      urlParams.put("target", request.getParameter("target"));
      urlParams.put("type", request.getParameter("type"));
      urlParams.put("pageName", pageName);
      if(request.getParameter("sname")!=null)
          urlParams.put("sname", request.getParameter("sname"));
      if(request.getParameter("oname")!=null)
          urlParams.put("oname", request.getParameter("oname"));
      if(request.getParameter("otype")!=null)
          urlParams.put("otype", request.getParameter("otype"));
      if(extraParam!=null) {
          // extraParam loses its first character before the key. For example, "&mode=lov" adds
          // mode=lov; the input must contain '='.
          int idx=extraParam.indexOf("=");
          String tb=extraParam.substring(1,idx);
          String rb=extraParam.substring(idx+1);
          urlParams.put(tb,rb);
      }
      url = URLUtil.getURL(request.getContextPath() +"/console"+ urlPath, urlParams);

      return url;
  }


  protected String getErrorKey(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // For example, otype TABLE, sname HR and oname EMP give dbError@@TABLE@@HR@@EMP; empty parts
    // are skipped.
    StringBuffer key = new StringBuffer("dbError");
    String otype = getRealOType(info);
    String sname = request.getParameter("sname");
    String oname = request.getParameter("oname");
    if(otype != null && !otype.equals(""))
    key.append("@@"+otype);
    if(sname != null && !sname.equals(""))
    key.append("@@"+sname) ;
    if(oname != null && !oname.equals(""))
    key.append("@@"+oname);

    return key.toString();

  }


   public static boolean isXmlInitRequested(PageInfo info) {
     return isXmlInitRequested(info.getServletRequest());
   }

   public static boolean isXmlInitRequested(HttpServletRequest request) {
     // True only when the initMethod parameter is exactly xml; a null request gives false.
     return request!=null && "xml".equals(request.getParameter("initMethod"));
   }

    protected Object getXmlInitializedBean(PageInfo info) {
     HttpServletRequest request = info.getServletRequest();
     // Looks in objectBean first, then defaultBean, and builds a new bean from XML only when both
     // are missing. A found bean is cached under all three keys, along with the cancelURL
     // parameter.
     Object bean = getCachedObject(info, "objectBean");
     if (bean == null)
       bean = getCachedObject(info, "defaultBean");
     if (bean == null)
     {
       bean = getNewXmlInitializedBean(info);

     }

     if(bean != null)
     {
       setCachedObject(info, "defaultBean", bean);
       setCachedObject(info, "objectBean", bean);
       setCachedObject(info, "mainEmoBean", bean);
       setCachedObject(info, "cancelURL", request.getParameter("cancelURL"));
     }
     return bean;



   }

    /**
     * The raw otype parameter, not upper-cased or converted, is used for the descriptor and the
     * object type.
     */
    private Object getNewXmlInitializedBean(PageInfo info) {
    HttpServletRequest request = info.getServletRequest();
    String otype = request.getParameter("otype");
    AdminObject emoObject = null;

    try {

      emoObject = instantiateBeanWithXml(info);
      if (emoObject != null && emoObject instanceof DBObject)
      {
        DBObject dbObject = (DBObject)emoObject;
        DBObjectDescriptor desc = DBObjectDescriptors.getDescriptor(otype);

        // Store the context path into the object.
        dbObject.setURLPrefix(request.getContextPath());

        // Set the command handler's locale first.
        if (null != desc)
        {
          desc.getCommandHandler().
              setLocale(NLSUtil.getClientLocale(request));
          String controllerURL = desc.getUrl();
          dbObject.setDefaultControllerURL(request.getContextPath() +
                                           controllerURL);
        }
        dbObject.setDBObjectType(otype);
      }

    }
    catch (AdminObjectException ex1) {
      // Failures are printed only when debug logging is on, and null is returned.
      if(logger.isDebugEnabled()) ex1.printStackTrace();
    }
    catch (Exception ex2) {
      if(logger.isDebugEnabled()) ex2.printStackTrace();
    }
    if(emoObject == null && logger.isDebugEnabled()) logger.debug("Null xml instantiated object.");

    return emoObject;
  }

  private AdminObject instantiateBeanWithXml(PageInfo info) throws
      AdminObjectException
  {

    // Builds the object from XML data. sname and oname are cached before the handler runs; null is
    // returned when no XmlInitHandler instance exists.
    HttpServletRequest req = info.getServletRequest();
    ServletContext ctx = info.getServletContext();

    String sname = req.getParameter("sname");

    String oname = req.getParameter("oname");

    String guid = req.getParameter("guid");
    // version must be present and numeric; otherwise parseInt throws NumberFormatException.
    int version = Integer.parseInt(req.getParameter("version"));

    int encodedType = getEncodedType(req);

    if (XmlInitHandler.instance() != null) {

      setCachedObject(info, "sname", sname);
      setCachedObject(info, "oname", oname);

      return XmlInitHandler.getBLObject(req, ctx, guid, version, sname, oname,
                                        encodedType);
    }
    else
      return null;
  }

  private static int getEncodedType(HttpServletRequest request) {
    String otype = request.getParameter("otype");
    // Stays -1 when otype is missing or has no entry in the type map; the failed lookup is caught
    // and logged at debug level.
    int encodedType=-1;
    if(otype != null) {
      try {
        encodedType=((Integer)SpecListDescriptors.s_bitPosTypeIDMap.get(otype)).intValue();
      } catch(Exception ex) {
          if(logger.isDebugEnabled()) logger.debug("getEncodedType(): "+otype);
      }
  }

    return encodedType;
  }


/**
 * Maps an object type, in any case, to its path segment, such as DATABASE_LINK to dbLink. Null or
 * unknown types give an empty string.
 */
public static String getSchemaObjectDest(String objectType)
  {
      if(objectType==null) return "";
      else if("TABLE".equalsIgnoreCase(objectType))
      return "table";
      else if("INDEX".equalsIgnoreCase(objectType))
      return "index";
      else if("VIEW".equalsIgnoreCase(objectType))
      return "view";
      else if("SYNONYM".equalsIgnoreCase(objectType))
      return "synonym";
      else if("SEQUENCE".equalsIgnoreCase(objectType))
      return "sequence";
      else if("DATABASE_LINK".equalsIgnoreCase(objectType))
      return "dbLink";
      else if("MATERIALIZED_VIEW".equalsIgnoreCase(objectType))
      return "mView";
      else if("MATERIALIZED_VIEW_LOG".equalsIgnoreCase(objectType))
      return "mViewLog";
      else if("REFRESH_GROUP".equalsIgnoreCase(objectType))
      return "refGroup";
      else if("PACKAGE".equalsIgnoreCase(objectType))
      return "package";
      else if("PACKAGE_BODY".equalsIgnoreCase(objectType))
      return "packagebody";
      else if("PROCEDURE".equalsIgnoreCase(objectType))
      return "procedure";
      else if("FUNCTION".equalsIgnoreCase(objectType))
      return "function";
      else if("TRIGGER".equalsIgnoreCase(objectType))
      return "trigger";
      else if("JAVASOURCE".equalsIgnoreCase(objectType))
      return "javaSource";
      else if("JAVACLASS".equalsIgnoreCase(objectType))
      return "javaClass";
      else if("ARRAYTYPE".equalsIgnoreCase(objectType))
      return "arraytype";
      else if("OBJECTTYPE".equalsIgnoreCase(objectType))
      return "objecttype";
      else if("TABLETYPE".equalsIgnoreCase(objectType))
      return "tabletype";
      else
      return "";
  }

/**
 * True only for the listed types, compared without case. CUBE, DIMENSION, MEASFLDR and XMLSCHEMA
 * count as schema objects here, but getSchemaObjectDest gives them no path segment.
 */
public static boolean isSchemaObject(String otype)
 {
   boolean isSchemaObject = false;
   if( (otype!=null) && otype.trim().length()>0 ){
     if( "TABLE".equalsIgnoreCase(otype) ||
         "INDEX".equalsIgnoreCase(otype) ||
         "VIEW".equalsIgnoreCase(otype) ||
         "SYNONYM".equalsIgnoreCase(otype)  ||
         "SEQUENCE".equalsIgnoreCase(otype) ||
         "DATABASE_LINK".equalsIgnoreCase(otype) ||
         "CUBE".equalsIgnoreCase(otype) ||
         "DIMENSION".equalsIgnoreCase(otype) ||
         "MEASFLDR".equalsIgnoreCase(otype) ||
         "MATERIALIZED_VIEW".equalsIgnoreCase(otype)  ||
         "MATERIALIZED_VIEW_LOG".equalsIgnoreCase(otype) ||
         "REFRESH_GROUP".equalsIgnoreCase(otype) ||
         "PACKAGE".equalsIgnoreCase(otype) ||
         "PACKAGE_BODY".equalsIgnoreCase(otype) ||
         "PROCEDURE".equalsIgnoreCase(otype) ||
         "FUNCTION".equalsIgnoreCase(otype) ||
         "TRIGGER".equalsIgnoreCase(otype) ||
         "JAVASOURCE".equalsIgnoreCase(otype) ||
         "JAVACLASS".equalsIgnoreCase(otype) ||
         "ARRAYTYPE".equalsIgnoreCase(otype) ||
         "OBJECTTYPE".equalsIgnoreCase(otype) ||
         "TABLETYPE".equalsIgnoreCase(otype) ||
         "XMLSCHEMA".equalsIgnoreCase(otype)
       ){
       isSchemaObject = true;
     }
   }
   return isSchemaObject;
 }


    // subclasses override this to show the RAC instance list
    protected boolean willingToShowInstList()
    { return false;}

  // Loads a class by name for the cached class fields below
  static Class classForName(String className)
  {
    // A missing class becomes NoClassDefFoundError, which callers do not catch.
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    // The static block sets up both loggers and derives the two attribute names from class names.
    logger = Category.getInstance("em.db.adm.misc");
    cat = Category.getInstance("oracle.sysman.db.adm.sec");

    if (DBController.emConnectionClass == null) { DBController.emConnectionClass = classForName("oracle.sysman.util.jdbc.EMConnection"); }
    EMCONNECTION_ATTR = DBController.emConnectionClass.getName();
    StringBuffer tmp = new StringBuffer();
    if (DBController.dbControllerClass == null) { DBController.dbControllerClass = classForName("oracle.sysman.db.adm.DBController"); }
    tmp.append(DBController.dbControllerClass.getName());
    tmp.append(".");
    tmp.append("loginReferer");
    LOGIN_REFERER_ATTR = tmp.toString();
  }

    /**
     * Lazily filled Class fields, each loaded once by classForName and reused for its name.
     */
    static Class emConnectionClass;
    static Class dbControllerClass;
    static Class tableClass;
    static Class indexClass;
    static Class controlfileClass;
    static Class datafileClass;
    static Class redoLogBeanClass;
    static Class grantObjectPrivsClass;
    static Class displayContentsObjectClass;
    static Class tmptbsgrpMsgClass;
    static Class dbObjectMsgClass;
    static Class loginControllerClass;
    static Class dbInstMsgClass;
}
