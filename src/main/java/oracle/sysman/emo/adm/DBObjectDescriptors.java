/*
 * Builds, once when the class initializes, a fixed registry of DBObjectDescriptor objects for the
 * kinds of database object the console lists. Each descriptor pairs a search statement and its
 * column layout, held in a DBObjectsMCWInfo, with an action list, a help directory, an
 * implementing class name and a command handler. Callers look a descriptor up by type string
 * through getDescriptor. Given a connection, it first rewrites the SQL of some schema types to
 * suit that connection's privileges and version, and for tablespaces, resource plans and redo logs
 * it picks among prebuilt variants. The descriptors are static and shared, so a rewrite made for
 * one connection stays in force for every later caller until the next rewrite.
 */
package oracle.sysman.emo.adm;

import oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnCommandHandler;
import oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnMCWInfo;
import oracle.sysman.emo.adm.olap.cube.CubeCommandHandler;
import oracle.sysman.emo.adm.olap.dimension.DimensionCommandHandler;
import oracle.sysman.emo.adm.olap.measfldr.MeasfldrCommandHandler;
import oracle.sysman.emo.adm.schema.AllSchemaTypeCommandHandler;
import oracle.sysman.emo.adm.schema.dblink.DbLinkCommandHandler;
import oracle.sysman.emo.adm.schema.index.IndexCommandHandler;
import oracle.sysman.emo.adm.schema.java.javaclass.JavaClassCommandHandler;
import oracle.sysman.emo.adm.schema.java.javasource.JavaSourceCommandHandler;
import oracle.sysman.emo.adm.schema.mview.MViewCommandHandler;
import oracle.sysman.emo.adm.schema.mvlog.MViewLogCommandHandler;
import oracle.sysman.emo.adm.schema.objtype.arraytype.ArrayTypeCommandHandler;
import oracle.sysman.emo.adm.schema.objtype.objecttype.ObjectTypeCommandHandler;
import oracle.sysman.emo.adm.schema.objtype.tabletype.TableTypeCommandHandler;
import oracle.sysman.emo.adm.schema.refgroup.RefGroupCommandHandler;
import oracle.sysman.emo.adm.schema.sequence.SequenceCommandHandler;
import oracle.sysman.emo.adm.schema.srctype.plsqlobject.PLSqlObjectCommandHandler;
import oracle.sysman.emo.adm.schema.srctype.trigger.TriggerCommandHandler;
import oracle.sysman.emo.adm.schema.synonym.SynonymCommandHandler;
import oracle.sysman.emo.adm.schema.table.TableCommandHandler;
import oracle.sysman.emo.adm.schema.view.ViewCommandHandler;
import oracle.sysman.emo.adm.security.dirobject.DirObjectCommandHandler;
import oracle.sysman.emo.adm.security.profiles.ProfileCommandHandler;
import oracle.sysman.emo.adm.security.role.RoleCommandHandler;
import oracle.sysman.emo.adm.security.user.UserCommandHandler;
import oracle.sysman.emo.adm.storage.datafile.DatafileCommandHandler;
import oracle.sysman.emo.adm.storage.datafile.DatafileDescriptor;
import oracle.sysman.emo.adm.storage.datafile.DatafileMCWInfo;
import oracle.sysman.emo.adm.storage.rbsegment.RbsegmentCommandHandler;
import oracle.sysman.emo.adm.storage.redoLog.RedoLogCommandHandler;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceCommandHandler;
import oracle.sysman.emo.adm.storage.tablespace.TablespaceMCWInfo;
import oracle.sysman.emo.adm.storage.tmptbsgrp.TmptbsgrpCommandHandler;
import oracle.sysman.emo.dist.streams.QueueCommandHandler;
import oracle.sysman.emo.dist.streams.qtable.QueueTableCommandHandler;
import oracle.sysman.emo.dist.streams.schedule.ScheduleCommandHandler;
import oracle.sysman.emo.dist.streams.subscriber.SubscriberCommandHandler;
import oracle.sysman.emo.dist.streams.transform.TransformationCommandHandler;
import oracle.sysman.emo.rac.rsrcpln.RacRsrcplnMCWInfo;
import oracle.sysman.emo.xdb.acls.XDBACLCommandHandler;
import oracle.sysman.emo.xdb.res.XDBResourceCommandHandler;
import oracle.sysman.emo.xdb.schema.XMLSchemaCommandHandler;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 * This class has a DBObjectDescriptor instance for each DB Objects type.  It has utility method to get a particular descriptor.
 *
 */
public
class DBObjectDescriptors
{

  /**
   * Constants
   */

  public  static final String s_allSchemaTypeClassName   = null;

  /**
   * Each class-name constant is produced by loading the class through classForName and reading
   * back its name. The value therefore equals the literal, and the call only forces the class to
   * load when this class initializes. If any one of these classes cannot be loaded, classForName
   * throws NoClassDefFoundError out of static initialization, and DBObjectDescriptors itself
   * becomes unusable. Static field initializers run in textual order before the static block
   * further down, so every constant is already set when the descriptors are built from it.
   */
  public  static final String s_tableClassName                =
    classForName("oracle.sysman.emo.adm.schema.table.Table").getName();
  public  static final String s_indexClassName                =
    classForName("oracle.sysman.emo.adm.schema.index.Index").getName();
  public  static final String s_viewClassName                 =
    classForName("oracle.sysman.emo.adm.schema.view.View").getName();
  public  static final String s_packageClassName              =
    classForName("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Package").getName();
  public  static final String s_packagebodyClassName          =
    classForName("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Packagebody").getName();
  public  static final String s_procedureClassName            =
    classForName("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Procedure").getName();
  public  static final String s_functionClassName             =
    classForName("oracle.sysman.emo.adm.schema.srctype.plsqlobject.Function").getName();
  public  static final String s_triggerClassName              =
    classForName("oracle.sysman.emo.adm.schema.srctype.trigger.Trigger").getName();
  public  static final String s_synonymClassName              =
    classForName("oracle.sysman.emo.adm.schema.synonym.Synonym").getName();
  public  static final String s_sequenceClassName             =
    classForName("oracle.sysman.emo.adm.schema.sequence.Sequence").getName();
  public  static final String s_arraytypeClassName            =
    classForName("oracle.sysman.emo.adm.schema.objtype.arraytype.ArrayType").getName();
  public  static final String s_objecttypeClassName             =
    classForName("oracle.sysman.emo.adm.schema.objtype.objecttype.ObjectType").getName();
  public  static final String s_tabletypeClassName             =
    classForName("oracle.sysman.emo.adm.schema.objtype.tabletype.TableType").getName();
  public  static final String s_profileClassName              =
    classForName("oracle.sysman.emo.adm.security.profiles.ProfileBean").getName();
  public  static final String s_roleClassName                 =
    classForName("oracle.sysman.emo.adm.security.role.Role").getName();
  public  static final String s_userClassName                 =
    classForName("oracle.sysman.emo.adm.security.user.User").getName();
  public static final String s_tmptbsgrpClassName  =
    classForName("oracle.sysman.emo.adm.storage.tmptbsgrp.TmptbsGroup").getName();
  public static final String s_rsrcdirClassName =
    classForName("oracle.sysman.emo.adm.instance.rsrcdir.RsrcdirBean").getName();
  public static final String s_rsrcgrpClassName =
    classForName("oracle.sysman.emo.adm.instance.rsrcgrp.RsrcgrpBean").getName();
  public static final String s_rsrcplnClassName =
    classForName("oracle.sysman.emo.adm.instance.rsrcpln.RsrcplnBean").getName();
  /**
   * The RAC resource plan bean is resolved here as well, so the RAC package has to be loadable
   * even on deployments that never ask for RAC_RESOURCE_PLAN.
   */
  public static final String s_racRsrcplnClassName =
    classForName("oracle.sysman.emo.rac.rsrcpln.RacRsrcplnBean").getName();

  /**
   * s_archivelogClassName and s_rbsegmentClassName are loaded eagerly like the schema classes. The
   * archive log descriptor further down takes its class name from here.
   */
  public static final String s_archivelogClassName =
    classForName("oracle.sysman.emo.adm.storage.archivelog.Archivelog").getName();
  public static final String s_rbsegmentClassName =
    classForName("oracle.sysman.emo.adm.storage.rbsegment.Rbsegment").getName();

  public  static final String s_javasourceClassName           =
    classForName("oracle.sysman.emo.adm.schema.java.javasource.JavaSource").getName();
  public  static final String s_javaclassClassName            =
    classForName("oracle.sysman.emo.adm.schema.java.javaclass.JavaClass").getName();

  public  static final String s_datafileClassName =
    classForName("oracle.sysman.emo.adm.storage.datafile.Datafile").getName();

  public  static final String s_dbLinkClassName                =
    classForName("oracle.sysman.emo.adm.schema.dblink.DbLink").getName();


  public  static final String s_dimensionClassName          =
    classForName("oracle.sysman.emo.adm.olap.dimension.DimensionBean").getName();

  // Kept as plain strings; these classes are not resolved when this class loads
  public  static final String s_analyticClassName             =
    "oracle.olap.awadmin.analytic.AnalyticBean";
  public  static final String s_cubeClassName                =
    "oracle.sysman.emo.adm.olap.cube.CubeBean";
  /**
   * Unlike s_cubeClassName just above, which stays a plain string, the measure folder bean is
   * loaded through classForName. The measure folder class must therefore be present for this class
   * to initialize, while the cube class need not be.
   */
  public  static final String s_measfldrClassName          =
    classForName("oracle.sysman.emo.adm.olap.measfldr.MeasfldrBean").getName();

    /**
     * The materialized view class is resolved eagerly, while the data mining names that follow are
     * plain literals. Only the mining names can refer to classes that are absent at runtime
     * without breaking class initialization.
     */
    public  static final String s_mViewClassName                =
            classForName("oracle.sysman.emo.adm.schema.mview.MView").getName();
    public  static final String s_dmMFS_ClassName               =
            "oracle.dm.emo.adm.mfs.FunctionSettingsBean";
    public  static final String s_dmPDS_ClassName               =
            "oracle.dm.emo.adm.pds.PhysicalDataBean";
    public  static final String s_dmMAO_ClassName            =
            "oracle.dm.emo.adm.mao.ApplyOutputBean";
    public  static final String s_dmTask_ClassName               =
            "oracle.dm.emo.adm.task.MiningTaskBean";
    public  static final String s_dmModel_ClassName            =
            "oracle.dm.emo.adm.model.MiningModelBean";
    public  static final String s_dmResult_ClassName          =
            "oracle.dm.emo.adm.result.MiningResultBean";

    public  static final String s_mViewLogClassName             =
            classForName("oracle.sysman.emo.adm.schema.mvlog.MViewLog").getName();
    public  static final String s_refGroupClassName             =
            classForName("oracle.sysman.emo.adm.schema.refgroup.RefGroup").getName();
    /**
     * The three XDB object classes are loaded at class initialization too. The XDB descriptors
     * built at the end of the static block are therefore always non-null once this class has
     * loaded.
     */
    public static final String  s_XMLSchemaClassName   =
            classForName("oracle.sysman.emo.xdb.schema.XMLSchemaObject").getName();
    public static final String  s_XDBResourceClassName   =
            classForName("oracle.sysman.emo.xdb.res.XDBResourceObject").getName();
    public static final String  s_XDBACLClassName   =
            classForName("oracle.sysman.emo.xdb.acls.XDBACLObject").getName();


  // Description for the offset value of SCHEMA column
  public  static final int    SCHEMA_SCHEMA_OFFSET            = 0;

  // Description for the offset value of SCHEMA_NAME column
  public  static final int    SCHEMA_NAME_OFFSET              = 1;

  // Description for the offset value of DEFAULT_NAME column
  public  static final int    DEFAULT_NAME_OFFSET             = 0;

  // Description for the value of undefined offset
  public  static final int    UNDEFINED_OFFSET                = -1;

  /**
   * The log4j category takes the package name, so its output follows whatever logging
   * configuration applies to that package.
   */
  private static Category cat = Category.getInstance("oracle.sysman.emo.adm");

  /**
   * The descriptor fields are public, static and not final, so any code can reassign them.
   * getDescriptor returns whatever the field holds at the moment of the call, not a copy made at
   * load time.
   */
  public
  static DBObjectDescriptor s_allSchemaTypeDesc;
  public
  static DBObjectDescriptor s_viewDesc;
  public
  static DBObjectDescriptor s_tableDesc;
  public
  static DBObjectDescriptor s_indexDesc;
  public
  static DBObjectDescriptor s_packageDesc;
  public
  static DBObjectDescriptor s_packageBodyDesc;
  public
  static DBObjectDescriptor s_procedureDesc;
  public
  static DBObjectDescriptor s_functionDesc;
  public
  static DBObjectDescriptor s_triggerDesc;
  public
  static DBObjectDescriptor s_synonymDesc;
  public
  static DBObjectDescriptor s_sequenceDesc;
  public
  static DBObjectDescriptor s_arraytypeDesc;
  public
  static DBObjectDescriptor s_objecttypeDesc;
  public
  static DBObjectDescriptor s_tabletypeDesc;
  public
  static DBObjectDescriptor s_profileDesc;
  public
  static DBObjectDescriptor s_roleDesc;
  public
  static DBObjectDescriptor s_userDesc;

  public
  static DBObjectDescriptor dirObjectDesc;

  public
  static DBObjectDescriptor queuesObjectDesc;
  public
  static DBObjectDescriptor qTableObjectDesc;
  public
  static DBObjectDescriptor subscrObjectDesc;
  public
  static DBObjectDescriptor transformationDesc;
  public
  static DBObjectDescriptor propagationScheduleObjectDesc;

  public
  static DBObjectDescriptor s_tmptbsgrpDesc;
  public
  static DBObjectDescriptor s_rsrcdirDesc;
  public
  static DBObjectDescriptor s_datafileDesc;
  public
  static DBObjectDescriptor s_rsrcgrpDesc;
  public
  static DBObjectDescriptor s_rsrcplnDesc;
  /**
   * s_rsrcplnDesc_pre10 shares the internal name, class and handler of s_rsrcplnDesc and differs
   * only in its query. getDescriptor chooses between the two by the connection's version.
   */
  public
  static DBObjectDescriptor s_rsrcplnDesc_pre10;
  public
  static DBObjectDescriptor s_RacRsrcplnDesc;
  public
  static DBObjectDescriptor s_archivelogDesc;
  public
  static DBObjectDescriptor s_rbsegmentDesc;
  /**
   * The three tablespace descriptors share the internal name TABLESPACE and differ in query and
   * columns. getDescriptor picks s_tablespace80Desc, s_tablespace8iDesc or s_tablespaceDesc from
   * the connection's version.
   */
  public
  static DBObjectDescriptor s_tablespace80Desc;
  public
  static DBObjectDescriptor s_tablespace8iDesc;
  public
  static DBObjectDescriptor s_tablespaceDesc;
  public
  static DBObjectDescriptor s_redologDesc;

  /**
   * RAC_REDO_THREAD_COL is the zero-based position of "THREAD" in racRedologColName: GROUP 0,
   * STATUS 1, NUM_MEMBERS 2, THREAD 3. Inserting a column ahead of THREAD in that array means
   * changing this constant to match.
   */
  public static final  int   RAC_REDO_THREAD_COL    = 3;
  /**
   * s_racRedologDesc differs from s_redologDesc only by the extra THREAD column. getDescriptor
   * returns it when the connection reports option 2.
   */
  public
  static DBObjectDescriptor s_racRedologDesc;

  public
  static DBObjectDescriptor s_javasourceDesc;
  public
  static DBObjectDescriptor s_javaclassDesc;
  public
  static DBObjectDescriptor s_databaseLinkDesc;

  public
  static DBObjectDescriptor s_dimensionDesc;
  public
  static DBObjectDescriptor s_cubeDesc;
  public
  static DBObjectDescriptor s_measfldrDesc;

    public
    static DBObjectDescriptor s_mViewDesc;
    public
    static DBObjectDescriptor s_mViewLogDesc;
    public
    static DBObjectDescriptor s_refGroupDesc;
    /**
     * s_analyticDesc stays null whenever the analytic command handler cannot be created by
     * reflection. Callers of getDescriptor("ANALYTIC") then receive null.
     */
    public
        static DBObjectDescriptor s_analyticDesc;
  public
  static DBObjectDescriptor s_xdbSchemaDesc;
  public
  static DBObjectDescriptor s_xmlTableDesc;
  public
  static DBObjectDescriptor s_xmlViewDesc;
  public
  static DBObjectDescriptor s_xmlColumnDesc;
  public
  static DBObjectDescriptor s_xdbACLDesc;
  public
  static DBObjectDescriptor s_xdbResDesc;

  static {
    // These locals are reused from one descriptor to the next. sqlStmt and MCWInfo are reassigned
    // for each type, and every descriptor keeps the MCWInfo object it was handed. Later
    // reassignment of the local therefore never changes a descriptor built earlier.
    String sqlStmt;
    String AllTypesColName[];
    int AllTypesColType[];
    String AllTypesActionList[];
    String AllTypesHelpBaseDir;
    DBObjectsMCWInfo MCWInfo;
    // internalName, navName, privLevel and className are set up only for the all-schema-type
    // descriptor. className copies s_allSchemaTypeClassName, which is null. Later descriptors pass
    // literals for the names and reset privLevel to -1 before each use.
    String internalName = "ALL_SCHEMA_TYPE";
    String navName = "ALL_SCHEMA_TYPE";
    int privLevel = -1;
    String className = s_allSchemaTypeClassName;

    String ViewsColName[];

    String TablesColName[];

    String PackagesColName[];

    String ProceduresColName[];

    String FunctionsColName[];

    String TriggersColName[];

    String IndexesColName[];

    String SynonymsColName[];

    String SequencesColName[];

    String ArrayTypesColName[];

    String DBObjTypesColName[];

    String TableTypesColName[];

    String ProfileColName[];
    String ProfileActionList[];
    int ProfileColType[];

    String RoleColName[];
    String RoleActionList[];
    int RoleColType[];

    String UserColName[];
    String UserActionList[];

    String dirObjectColName[];
    String dirObjectActionList[];

    String queueColName[];
    String qTableColName[];
    String subscriberColName[];
    String transformationColName[];

    String propagationColName[];

    String tmptbsgrpColName[];

    String rsrcdirColName[];

    String datafileColName[];

    String rsrcgrpColName[];

    String rsrcplnColName[];
    String rsrcplnPre10ColName[];

    String racRsrcplnColName[];

    String archivelogColName[];

    String rbsegmentColName[];

    String ts80ColName[];
    String ts8iColName[];
    String tsColName[];

    String redologColName[];
    String racRedologColName[];

    String jsColName[];
    String jcColName[];

    String dbLinkColName[];
    String dimensionColName[];
    String cubeColName[];
    String measfldrColName[];
    String mViewColName[];
    String mViewLogColName[];

    String refGroupColName[];
    String aColName[];
    String xsColName[];

    // This statement is only the starting SQL for the all-types search. With a connection,
    // getDescriptor has setSearchAllTypesSql replace it. The two placeholders take an owner
    // pattern and an object name pattern for LIKE.
    sqlStmt = "SELECT owner, object_name, object_type "
              + " FROM sys.dba_objects"
              + " WHERE   OWNER like ? AND OBJECT_NAME like ?"
              + " ORDER BY 1";
    // Column names and column type codes are parallel arrays, so entry i of AllTypesColType
    // belongs to entry i of AllTypesColName. Both have three entries here, matching the three
    // columns the query selects.
    AllTypesColName = new String [] {"SCHEMA", "OBJECT_NAME", "OBJECT_TYPE"};
    AllTypesColType = new int []    {0, 100, 0};
    AllTypesActionList = new String [] {"CREATE_LIKE", "VIEW_DATA", "COMPILE", "SHOW_DEPENDENCIES", "GENERATE_DDL", "CREATE_SYNONYM", "OBJECT_PRIVS"};
    AllTypesHelpBaseDir = "/console/database/schema/";
    MCWInfo = new DBObjectsMCWInfo("ALL_SCHEMA_TYPES", sqlStmt, AllTypesColName, AllTypesColType, AllTypesHelpBaseDir);

    // Schema-scoped descriptors, such as this one and the table, view and PL/SQL descriptors
    // below, pass 1 and DEFAULT_NAME_OFFSET as their last two arguments. The non-schema
    // descriptors for security, storage and queues pass 0 and the literal -1, the value of
    // UNDEFINED_OFFSET.
    s_allSchemaTypeDesc = new AllSchemaTypeDescriptor(internalName, navName, privLevel, className, AllTypesHelpBaseDir,
                                                      AllTypesActionList, AllSchemaTypeCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                                      );

    // The view search has three placeholders: owner, name and status pattern. No binding metadata
    // is set on this MCWInfo, unlike the table search that follows. NLS_INITCAP turns a status
    // such as VALID into Valid.
    sqlStmt = "SELECT owner, object_name, NLS_INITCAP(status) "
              + " FROM sys.dba_objects WHERE object_type = 'VIEW' AND "
              + " OWNER like ? AND OBJECT_NAME like ? AND status like ? ORDER BY 1";
    ViewsColName = new String [] {"SCHEMA", "VIEW_NAME", "STATUS"};
    int ViewsColType[] = {0, 100, 0};
    String ViewsActionList[] = {"CREATE_LIKE", "COMPILE", "CREATE_SYNONYM", "CREATE_TRIGGER", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES", "VIEW_DATA"
                               };
    String ViewsHelpBaseDir = "/console/database/schema/view";
    MCWInfo = new DBObjectsMCWInfo("VIEWS", sqlStmt, ViewsColName, ViewsColType, ViewsHelpBaseDir);

    s_viewDesc = new DBObjectDescriptor("VIEW", "VIEW", -1, s_viewClassName, ViewsHelpBaseDir,
                                        ViewsActionList, ViewCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                        );

    // The table list drops nested tables and keeps only ordinary tables or the IOT rows
    // themselves, so iot_type values other than null and 'IOT' are filtered out. Dates are
    // formatted as YYYY-MM-DD HH24:MI:SS so they display as fixed-layout strings.
    sqlStmt = "SELECT owner, table_name, tablespace_name, partitioned, "
              + "num_rows, to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
              + "FROM dba_tables WHERE owner like ? and table_name like ? "
              + "AND nested <> 'YES' AND (iot_type is null or iot_type = 'IOT') ORDER BY 1,2";

    TablesColName = new String [] {"SCHEMA", "TABLE_NAME", "TABLESPACE",
                                   "PARTITIONED", "ROWS", "LAST_ANALYZED"};

    // Six codes for six columns: ROWS gets 1, LAST_ANALYZED gets 2 and TABLE_NAME gets 100, the
    // same code that marks the name column in most lists here.
    int TablesColType[] = {0, 100, 0, 0, 1, 2};

    String TablesActionList[] = {"CREATE_LIKE", "CREATE_INDEX", "CREATE_SYNONYM",
                                 "CREATE_TRIGGER", "GENERATE_DDL", "OBJECT_PRIVS",
                                 "ANALYZE", "REORGANIZE", "SHRINK_ADVICE_SCHEMA", "SEGMENT_SHRINK",
                                 "SHOW_DEPENDENCIES", "SHOW_STGLAYOUT", "VIEW_DATA", "FLASHBACK_TABLE", "FLASHBACK_BY_ROW_VERSIONS"
                                };

    String TablesHelpBaseDir = "/console/database/schema/table";
    MCWInfo = new DBObjectsMCWInfo("TABLES", sqlStmt, TablesColName, TablesColType, TablesHelpBaseDir);
    // The binding metadata has two entries, one for each of the two placeholders in the table
    // query (owner, then table name).
    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;
    s_tableDesc = new DBObjectDescriptor("TABLE", "TABLE", privLevel, s_tableClassName,
                                         TablesHelpBaseDir,
                                         TablesActionList,
                                         TableCommandHandler.getInstance(), MCWInfo, 1,
                                         DEFAULT_NAME_OFFSET                                         );

    // Joining dba_indexes to dba_ind_columns produces one row per indexed column. A three-column
    // index therefore appears as three rows that differ only in INDEXED_COLUMNS. Rows with
    // index_type 'IOT - TOP' are excluded, and the tablespace is blanked for partitioned indexes.
    sqlStmt = "SELECT a.table_owner, a.table_name, b.column_name, "
              + "a.owner, a.index_name,  a.table_type, "
              + "  DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned, "
              + "   to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
              + "  FROM sys.dba_indexes a, sys.dba_ind_columns b "
              + "  WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP' "
              + "  AND a.owner = b.index_owner AND a.table_owner = b.table_owner "
              + "  AND a.index_name = b.index_name AND a.table_name = b.table_name "
              + "  ORDER BY 1,2";

    IndexesColName = new String [] {"TABLE_OWNER", "TABLE", "INDEXED_COLUMNS", "INDEX_OWNER", "INDEX", "TABLE_TYPE", "TABLESPACE", "PARTITIONED", "LAST_ANALYZED"};

    // Nine codes for the nine index columns, with 100 on both TABLE at position 1 and INDEX at
    // position 4.
    int IndexesColType[] = {0, 100, 0, 0, 100, 0, 0, 0, 2};

    String IndexesActionList[] = new String [] {"CREATE_LIKE", "GENERATE_DDL",
                                  "ANALYZE", "SHRINK_ADVICE_SCHEMA", "REORGANIZE", "SEGMENT_SHRINK",
                                  "SHOW_DEPENDENCIES", "SHOW_STGLAYOUT"
                                 };

    String IndexesHelpBaseDir = "/console/database/schema/index";
    MCWInfo = new DBObjectsMCWInfo("INDEXES", sqlStmt, IndexesColName, IndexesColType, IndexesHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;
    // The numeric arguments 4, 3, DEFAULT_NAME_OFFSET, 1 and 5 are positions in IndexesColName: 4
    // is INDEX, 3 is INDEX_OWNER, 1 is TABLE and 5 is TABLE_TYPE. Reordering the column list means
    // updating these positions too.
    s_indexDesc = new IndexDescriptor("INDEX", "INDEX", privLevel, s_indexClassName,
                                      IndexesHelpBaseDir,
                                      IndexesActionList,
                                      IndexCommandHandler.getInstance(), MCWInfo, 4, 3,
                                      DEFAULT_NAME_OFFSET, 1, 5                                      );

    // PACKAGE, PACKAGE BODY, PROCEDURE and FUNCTION all use the same query shape against
    // sys.dba_objects and differ only in object_type. All four bind owner, name and status
    // patterns in that order and sort by owner, name and created time.
    sqlStmt = "SELECT owner, object_name, "
              + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
              + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
              + "FROM sys.dba_objects WHERE object_type = 'PACKAGE' AND "
              + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";

    PackagesColName = new String [] {"SCHEMA", "PACKAGE_NAME", "CREATED", "LAST_MODIFIED", "STATUS"};
    int PackagesColType[] = {0, 100, 2, 2, 0};
    String PackagesActionList[] = {"CREATE_LIKE", "COMPILE",
                                   "CREATE_SYNONYM",
                                   "GENERATE_DDL",
                                   "OBJECT_PRIVS",
                                   "SHOW_DEPENDENCIES"
                                  };

    String PackagesHelpBaseDir = "/console/database/schema/package";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("PACKAGES", sqlStmt, PackagesColName, PackagesColType, PackagesHelpBaseDir);

    s_packageDesc = new DBObjectDescriptor("PACKAGE", "PACKAGE", privLevel, s_packageClassName,
                                           PackagesHelpBaseDir,
                                           PackagesActionList,
                                           PLSqlObjectCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                           );

    sqlStmt = "SELECT owner, object_name, "
              + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
              + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
              + "FROM sys.dba_objects WHERE object_type = 'PACKAGE BODY' AND "
              + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";

    // PackagesColName is reassigned to a new array here, not changed in place. The package
    // descriptor built above keeps its own array with PACKAGE_NAME, and the package body
    // descriptor gets PACKAGE_BODY_NAME.
    PackagesColName = new String [] {"SCHEMA", "PACKAGE_BODY_NAME", "CREATED", "LAST_MODIFIED", "STATUS"};
    int PackageBodyColType[] = {0, 100, 2, 2, 0};
    String PackageBodyActionList[] = {"CREATE_LIKE", "COMPILE",
                                      "GENERATE_DDL",
                                      "OBJECT_PRIVS",
                                      "SHOW_DEPENDENCIES"
                                     };

    String PackageBodyHelpBaseDir = "/console/database/schema/packagebody";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("PACKAGE_BODIES", sqlStmt, PackagesColName, PackageBodyColType, PackageBodyHelpBaseDir);

    // Packages, package bodies, procedures and functions all share PLSqlObjectCommandHandler. What
    // tells them apart is the internal name and class name passed here.
    s_packageBodyDesc = new DBObjectDescriptor("PACKAGE_BODY", "PACKAGE_BODY", privLevel, s_packagebodyClassName,
                                               PackageBodyHelpBaseDir,
                                               PackageBodyActionList,
                                               PLSqlObjectCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                               );

    sqlStmt = "SELECT owner, object_name, "
              + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
              + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
              + "FROM sys.dba_objects WHERE object_type = 'PROCEDURE' AND "
              + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";

    ProceduresColName = new String [] {"SCHEMA", "PROCEDURE_NAME", "CREATED", "LAST_MODIFIED", "STATUS"};
    int ProceduresColType[] = {0, 100, 2, 2, 0};
    String ProceduresActionList[] = {"CREATE_LIKE", "COMPILE",
                                     "CREATE_SYNONYM",
                                     "GENERATE_DDL", "OBJECT_PRIVS",
                                     "SHOW_DEPENDENCIES"
                                    };

    String ProceduresHelpBaseDir = "/console/database/schema/procedure";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("PROCEDURES", sqlStmt, ProceduresColName, ProceduresColType, ProceduresHelpBaseDir);

    s_procedureDesc = new DBObjectDescriptor("PROCEDURE", "PROCEDURE", privLevel, s_procedureClassName,
                                             ProceduresHelpBaseDir,
                                             ProceduresActionList,
                                             PLSqlObjectCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                             );

    sqlStmt = "SELECT owner, object_name, "
              + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
              + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
              + "FROM sys.dba_objects WHERE object_type = 'FUNCTION' AND "
              + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";

    FunctionsColName = new String [] {"SCHEMA", "FUNCTION_NAME", "CREATED", "LAST_MODIFIED", "STATUS"};
    int FunctionsColType[] = {0, 100, 2, 2, 0};
    String FunctionsActionList[] = {"CREATE_LIKE", "COMPILE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String FunctionsHelpBaseDir = "/console/database/schema/function";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("FUNCTIONS", sqlStmt, FunctionsColName, FunctionsColType, FunctionsHelpBaseDir);

    s_functionDesc = new DBObjectDescriptor("FUNCTION", "FUNCTION", privLevel, s_functionClassName,
                                            FunctionsHelpBaseDir,
                                            FunctionsActionList,
                                            PLSqlObjectCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                            );

    // The trigger list joins dba_triggers to dba_objects so it can show compile status beside the
    // enabled flag. The last column turns ENABLED into YES and any other trigger status into NO.
    sqlStmt = "SELECT t.owner, t.trigger_name, t.trigger_type, "
              + "t.triggering_event, t.base_object_type, "
              + "t.table_owner, t.table_name, o.status, decode(t.status, 'ENABLED', 'YES', 'NO') "
              + "FROM sys.dba_triggers t, sys.dba_objects o WHERE "
              + "t.owner = o.owner AND t.trigger_name=o.object_name AND o.object_type='TRIGGER' AND "
              + "t.owner like ? AND t.trigger_name like ? AND o.status like ? "
              + "ORDER BY 1,2,3";

    TriggersColName = new String [] {"SCHEMA", "TRIGGER_NAME", "TYPE", "EVENT", "BASE_OBJ_TYPE", "BASE_OBJ_OWNER", "BASE_OBJ_NAME", "STATUS", "ENABLED_COLUMN"};
    int TriggersColType[] = {0, 100, 0, 0, 0, 0, 0, 0, 0};
    String TriggersActionList[] = {"CREATE_LIKE", "COMPILE", "CREATE_SYNONYM", "DISABLE", "ENABLE", "GENERATE_DDL", "SHOW_DEPENDENCIES"};

    String TriggersHelpBaseDir = "/console/database/schema/trigger";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("TRIGGERS", sqlStmt, TriggersColName, TriggersColType, TriggersHelpBaseDir);

    s_triggerDesc = new DBObjectDescriptor("TRIGGER", "TRIGGER", privLevel, s_triggerClassName,
                                           TriggersHelpBaseDir,
                                           TriggersActionList,
                                           TriggerCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                           );

    // dbms_java.longname replaces the short referenced name with its full Java name where one
    // exists. setSearchSynonymsSql uses this form only when is81i holds and otherwise selects
    // table_name as it is.
    sqlStmt = "SELECT s.owner, s.synonym_name, "
              + "s.table_owner, dbms_java.longname(s.table_name), s.db_link "
              + "FROM sys.dba_synonyms s WHERE "
              + "s.owner like ? AND s.synonym_name like ? ORDER BY 1,2,3";

    SynonymsColName = new String [] {"SCHEMA", "SYNONYM", "OBJECT_SCHEMA", "REF_OBJECT_NAME", "LINK"};
    int SynonymsColType[] = {0, 100, 0, 100, 0};
    String SynonymsActionList[] = {"CREATE_LIKE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String SynonymsHelpBaseDir = "/console/database/schema/synonym";
    privLevel = -1;
    MCWInfo = new DBObjectsMCWInfo("SYNONYMS", sqlStmt, SynonymsColName, SynonymsColType, SynonymsHelpBaseDir);

    s_synonymDesc = new SynonymDescriptor("SYNONYM", "SYNONYM", privLevel, s_synonymClassName, SynonymsHelpBaseDir, SynonymsActionList, SynonymCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET
                                         );

    // A min_value or max_value equal to the literal bound in the DECODE is shown as 'Unlimited';
    // any other bound is shown as the number itself. The privileged query in setSearchSequencesSql
    // applies the same two literals to the dictionary columns.
    sqlStmt = "SELECT sequence_owner, sequence_name, "
              + "decode(min_value, -99999999999999999999999999, 'Unlimited', min_value),  "
              + "decode(max_value, 999999999999999999999999999, 'Unlimited', max_value),  "
              + "increment_by, cycle_flag, order_flag, cache_size FROM sys.dba_sequences WHERE "
              + "sequence_owner like ? AND sequence_name like ?  "
              + "ORDER BY 1,2,3";

    SequencesColName = new String [] {"SCHEMA", "SEQUENCE_NAME", "MIN_VAL", "MAX_VAL", "INTERVAL", "CYCLE", "ORDER", "CACHE"};
    int SequencesColType[] = {0, 100, 0, 0, 0, 0, 0, 0};
    String SequencesActionList[] = {"CREATE_LIKE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String SequencesHelpBaseDir = "/console/database/schema/sequence";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("SEQUENCES", sqlStmt, SequencesColName, SequencesColType, SequencesHelpBaseDir);

    s_sequenceDesc = new DBObjectDescriptor("SEQUENCE", "SEQUENCE", privLevel, s_sequenceClassName,
                                            SequencesHelpBaseDir,
                                            SequencesActionList,
                                            SequenceCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                            );

    // The element type name is rewritten only for CLOB elements: with character_set_name NCHAR_CS
    // it becomes NCLOB, otherwise it stays CLOB. Every other element type passes through
    // unchanged. Only VARYING ARRAY collections are listed.
    sqlStmt = "SELECT owner, type_name, upper_bound, "
              + "elem_type_owner, "
              + "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
              + "FROM sys.dba_coll_types WHERE "
              + "owner like ? AND type_name like ? AND coll_type = 'VARYING ARRAY' "
              + "ORDER BY 1,2,3";

    ArrayTypesColName = new String [] {"SCHEMA", "ARRAYTYPE_NAME", "LIMIT", "ELEM_TYPE_SCHEMA", "ELEM_TYPE_NAME"};
    int ArrayTypesColType[] = {0, 100, 0, 0, 0};
    String ArrayTypesActionList[] = {"CREATE_LIKE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String ArrayTypesHelpBaseDir = "/console/database/schema/arraytype";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("ARRAYTYPES", sqlStmt, ArrayTypesColName, ArrayTypesColType, ArrayTypesHelpBaseDir);

    s_arraytypeDesc = new DBObjectDescriptor("ARRAYTYPE", "ARRAYTYPE", privLevel, s_arraytypeClassName,
                                             ArrayTypesHelpBaseDir,
                                             ArrayTypesActionList,
                                             ArrayTypeCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                             );

    // Object types are the dba_types rows whose typecode is 'OBJECT'. The attribute and method
    // counts come straight from the view.
    sqlStmt = "SELECT owner, type_name, incomplete, attributes, methods FROM sys.dba_types "
              + "WHERE typecode='OBJECT' AND owner like ? AND type_name like ? ORDER BY 1,2";

    DBObjTypesColName = new String [] {"SCHEMA", "OBJECTTYPE_NAME", "INCOMPLETE", "NUM_ATTRIBUTES", "NUM_METHODS;"};
    int DBObjTypesColType[] = {0, 100, 0, 0, 0};
    String DBObjTypesActionList[] =
    {"CREATE_LIKE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String DBObjTypesHelpBaseDir = "/console/database/schema/objecttype";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("OBJECTTYPES", sqlStmt, DBObjTypesColName, DBObjTypesColType, DBObjTypesHelpBaseDir);

    s_objecttypeDesc = new DBObjectDescriptor("OBJECTTYPE", "OBJECTTYPE", privLevel, s_objecttypeClassName,
                                              DBObjTypesHelpBaseDir,
                                              DBObjTypesActionList,
                                              ObjectTypeCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                              );

    // This mirrors the array type query for coll_type = 'TABLE', without the upper_bound column,
    // so table types show four columns instead of five.
    sqlStmt = "SELECT owner, type_name, "
              + "elem_type_owner, "
              + "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
              + "FROM sys.dba_coll_types WHERE "
              + "owner like ? AND type_name like ? "
              + "and coll_type = 'TABLE' ORDER by 1";

    TableTypesColName = new String [] {"SCHEMA", "TABLETYPE_NAME", "ELEM_TYPE_SCHEMA", "ELEM_TYPE_NAME"};
    int TableTypesColType[] = {0, 100, 0, 0};
    String TableTypesActionList[] = {"CREATE_LIKE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String TableTypesHelpBaseDir = "/console/database/schema/tabletype";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("TABLETYPES", sqlStmt, TableTypesColName, TableTypesColType, TableTypesHelpBaseDir);

    s_tabletypeDesc = new DBObjectDescriptor("TABLETYPE", "TABLETYPE", privLevel, s_tabletypeClassName,
                                             TableTypesHelpBaseDir,
                                             TableTypesActionList,
                                             TableTypeCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET                                             );

    // dba_profiles is joined to itself, matching on profile name, so that CONNECT_TIME and
    // SESSIONS_PER_USER land on one row per profile. Because upper(profile) is compared with the
    // pattern, a lowercase pattern such as 'default%' matches nothing.
    sqlStmt =
    "SELECT sys.dba_profiles.profile, sys.dba_profiles.limit, p2.limit FROM sys.dba_profiles, sys.dba_profiles "
    + "p2 WHERE upper(sys.dba_profiles.profile) like ? AND sys.dba_profiles.resource_name='CONNECT_TIME' "
    + "AND p2.resource_name='SESSIONS_PER_USER' AND sys.dba_profiles.profile=p2.profile ORDER BY 1";

    ProfileColName = new String [] {"PROFILE", "CONNECT_TIME", "CONCURRENT_SESSIONS"};
    ProfileColType = new int[] {100, 0, 0};
    ProfileActionList = new String [] {"CREATE_LIKE", "GENERATE_DDL", "SHOW_DEPENDENCIES"};
    String ProfileHelpBaseDir = "/console/database/security/profile";
    privLevel = -1;
    MCWInfo = new DBObjectsMCWInfo("PROFILES", sqlStmt, ProfileColName, ProfileColType, ProfileHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{0});

    // Profiles, roles, users and directory objects are not schema objects. Their MCWInfo binds one
    // pattern, and the descriptor receives 0 and -1 for its last two arguments.
    s_profileDesc = new DBObjectDescriptor("PROFILE", "PROFILE", privLevel, s_profileClassName, ProfileHelpBaseDir, ProfileActionList, ProfileCommandHandler.getInstance(), MCWInfo, 0, -1
                                          );

    // Role names are matched through upper(role), so the pattern must be uppercase to match. For
    // example, 'DBA%' finds DBA while 'dba%' finds nothing.
    sqlStmt = "SELECT role, password_required FROM sys.dba_roles "
              + "WHERE upper(role) like ? ORDER BY 1";

    RoleColName = new String [] {"ROLE", "AUTHENTICATION"};
    RoleColType = new int[] {100, 0};
    RoleActionList = new String [] {"CREATE_LIKE", "GENERATE_DDL", "SHOW_GRANTEES"};
    String RoleHelpBaseDir = "/console/database/security/role";
    privLevel = -1;
    MCWInfo = new DBObjectsMCWInfo("ROLES", sqlStmt, RoleColName, RoleColType, RoleHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{0});

    s_roleDesc = new DBObjectDescriptor("ROLE", "ROLE", privLevel, s_roleClassName, RoleHelpBaseDir, RoleActionList, RoleCommandHandler.getInstance(), MCWInfo, 0,
                                        -1
                                       );

    // Users are filtered on upper(username) only. Expiry and creation dates use the same fixed
    // format as the schema lists, and the tablespace columns carry type code 100 like the user
    // name.
    sqlStmt = "SELECT username,account_status,"
              + "to_char(expiry_date,'YYYY-MM-DD HH24:MI:SS') expiry_date,"
              + "default_tablespace,temporary_tablespace,profile,"
              + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created "
              + "FROM sys.dba_users WHERE upper(username) like ? ORDER BY 1";

    UserColName = new String [] {"USERNAME", "ACCOUNTSTATUS", "EXPIREDATE", "DEFAULTTABLESPACE", "TEMPTABLESPACE", "PROFILE", "CREATED"};
    int UserColType[] = {100, 0, 2, 100, 100, 0, 2};
    UserActionList = new String [] {"CREATE_LIKE", "EXPIREPASSWD", "GENERATE_DDL", "LOCK_USER", "UNLOCK_USER"};
    String UserHelpBaseDir = "/console/database/security/user";
    privLevel = -1;
    MCWInfo = new DBObjectsMCWInfo("USERS", sqlStmt, UserColName, UserColType, UserHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{0});

    s_userDesc = new DBObjectDescriptor("USER", "USER", privLevel, s_userClassName, UserHelpBaseDir, UserActionList, UserCommandHandler.getInstance(), MCWInfo, 0, -1
                                       );

    dirObjectColName = new String[] {"NAME", "PATH"};
    int dirObjectColType[] = {100, 0};
    dirObjectActionList = new String [] {"CREATE_LIKE", "GENERATE_DDL"};

    // Directory objects are matched on UPPER(DIRECTORY_NAME) alone and listed with their
    // filesystem path.
    sqlStmt = "Select DIRECTORY_NAME name, DIRECTORY_PATH path " +
              "From sys.DBA_DIRECTORIES " +
              "Where UPPER(DIRECTORY_NAME) like ? " +
              "Order By 1";
    MCWInfo = new DBObjectsMCWInfo("DIRECTORY_OBJECTS", sqlStmt, dirObjectColName,
                                   dirObjectColType, "/console/database/security/dirObject");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    dirObjectDesc =
        new DBObjectDescriptor("DIRECTORY_OBJECT", "DIRECTORY_OBJECT", privLevel,
                               classForName("oracle.sysman.emo.adm.security.dirobject.DirObject").getName()
                               , "/console/database/security/dirObject", dirObjectActionList,
                               DirObjectCommandHandler.getInstance(), MCWInfo, 0, -1);

    queueColName = new String[]{"NAME", "QTABLENAME","SCHEMA", "QTYPE", "ENQENABLE", "DEQENABLE", "DESCRIPTION"};
    int queueColType[] = { 0, 0, 0, 0, 0, 0, 0 };
    // The queue-related descriptors receive null action lists rather than empty arrays. Whoever
    // reads the action list of these five descriptors must accept null.
    String qtableActionList[] = null;

    // The queue search binds only a name pattern and has no owner filter, so queues with the same
    // name under different owners all match.
    sqlStmt = "select name, queue_table, owner, TRIM(queue_type), TRIM(enqueue_enabled), TRIM(dequeue_enabled), user_comment from sys.dba_queues where name like ?";
    MCWInfo = new DBObjectsMCWInfo("QUEUE_OBJECTS", sqlStmt, queueColName, queueColType, "/console/database/dist/streams/queue");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    queuesObjectDesc = new DBObjectDescriptor("QUEUE", "QUEUE", privLevel,
              classForName("oracle.sysman.emo.dist.streams.Queue").getName(), "/console/database/dist/streams/queue", qtableActionList, QueueCommandHandler.getInstance(), MCWInfo, 0, -1);


    qTableColName = new String[]{"QTABLENAME", "SCHEMA", "NUM_OF_QUEUES", "PAYLOAD_TYPE", "COMPATIBLE", "DESCRIPTION"};
    int qtColType[] = { 0, 0, 1, 0, 0, 0 };
    String qtActionList[] = null;

    // The outer joins on Q keep queue tables that have no queues, and those rows count 0. The
    // DECODE shortens compatible: '8.0.x' becomes '8.0', '8.1.x' becomes '8.1', and any other
    // prefix, for example '9.2', falls to the default '10.0'.
    sqlStmt = "SELECT T.QUEUE_TABLE, T.OWNER, T.TYPE, COUNT(Q.NAME), DECODE(SUBSTR(T.COMPATIBLE,1,3), '8.0', '8.0', '8.1', '8.1', '10.0'), T.USER_COMMENT FROM SYS.DBA_QUEUE_TABLES T, " +
              "SYS.DBA_QUEUES Q WHERE T.OWNER LIKE ? AND " +
              "T.QUEUE_TABLE LIKE ? AND T.OWNER = Q.OWNER(+) AND " +
              "T.QUEUE_TABLE = Q.QUEUE_TABLE(+) " +
              "GROUP BY T.QUEUE_TABLE, T.OWNER, T.TYPE,T.COMPATIBLE, T.USER_COMMENT";

     MCWInfo = new DBObjectsMCWInfo("QTABLE_OBJECTS", sqlStmt, qTableColName, qtColType, "/console/database/dist/streams/queueTable");
     MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    qTableObjectDesc = new DBObjectDescriptor("QTABLE", "QTABLE", privLevel,
                     classForName("oracle.sysman.emo.dist.streams.qtable.QueueTable").getName(), "/console/database/dist/streams/queueTable", qtActionList, QueueTableCommandHandler.getInstance(), MCWInfo, 0, -1);

    subscriberColName = new String[]{"NAME", "ADDRESS", "DBLINK", "RULE", "TRANSFORMATION"};
    int subsColType[] = { 0, 0, 0, 0, 0 };
    String subsActionList[] = null;

    // The (+) outer joins to R keep every subscriber that matches the queue even when it has no
    // rule row, and RULE is then null. Rows are ordered by subscriber name.
    sqlStmt = "SELECT S.NAME, S.ADDRESS, R.RULE, S.TRANSFORMATION from ? S, "+
              "? R WHERE S.QUEUE = ? AND S.QUEUE = R.QUEUE(+) AND " +
              "S.NAME = R.NAME(+) AND S.ADDRESS = R.ADDRESS(+) AND " +
              "S.PROTOCOL = R.PROTOCOL(+) ORDER BY 1";

     MCWInfo = new DBObjectsMCWInfo("SUBSCRIBERS", sqlStmt, subscriberColName, subsColType, "/console/database/dist/streams/queueSubscriber");
     MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    subscrObjectDesc = new DBObjectDescriptor("SUBSCRIBER", "SUBSCRIBER", privLevel,
                                             classForName("oracle.sysman.emo.dist.streams.subscriber.Subscriber").getName(), "/console/database/dist/streams/queueSubscriber", subsActionList, SubscriberCommandHandler.getInstance(), MCWInfo, 0, -1);



    transformationColName = new String[]{"TRANSFORMATION", "SCHEMA", "FROM_TYPE", "TO_TYPE", "ATTRIBUTE_NUM", "TRANSFORMATION_EXPRESSION"};
    int transColType[] = { 0, 0, 0, 0, 0, 0 };
    String transActionList[] = null;

    // Transformations are matched on owner and name patterns and ordered by name. The binding
    // metadata carries a single entry.
    sqlStmt = "select name, owner, from_type, to_type, attribute, attribute_transformation from sys.dba_attribute_transformations where owner like ? and name like ? ORDER BY name";
    MCWInfo = new DBObjectsMCWInfo("TRANSFORMATION", sqlStmt, transformationColName, transColType, "/console/database/dist/streams/transformation");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    transformationDesc = new DBObjectDescriptor("TRANSFORMATION", "TRANSFORMATION", privLevel,
                             classForName("oracle.sysman.emo.dist.streams.transform.Transformation").getName(), "/console/database/dist/streams/transformation", transActionList, TransformationCommandHandler.getInstance(), MCWInfo, 0, -1);


    propagationColName = new String[]{"DESTINATION", "ENABLED"};
    int propColType[] = { 0, 0 };
    String propActionList[] =  null;

    // DECODE yields 0 for a schedule whose TRIM(SCHEDULE_DISABLED) is 'Y' and 1 for anything else.
    // DISTINCT then leaves one row per destination and flag. Schema and queue name are compared
    // with '=', not LIKE, so wildcards are not expanded here.
    sqlStmt =   "SELECT DISTINCT DESTINATION, DECODE(TRIM(SCHEDULE_DISABLED), 'Y', 0, 1) " +
                "FROM DBA_QUEUE_SCHEDULES WHERE " +
                "SCHEMA = ? AND QNAME = ? ORDER BY 1";

    MCWInfo = new DBObjectsMCWInfo("PROPAGATIONSCHEDULES", sqlStmt, propagationColName,
              propColType, "/console/database/dist/streams/queueSchedule");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    propagationScheduleObjectDesc = new DBObjectDescriptor("PROPAGATIONSCHEDULE", "PROPAGATIONSCHEDULE", privLevel,
                 classForName("oracle.sysman.emo.dist.streams.schedule.Schedule").getName(), "/console/database/dist/streams/queueSchedule", propActionList, ScheduleCommandHandler.getInstance(), MCWInfo, 0, -1);


    // The two UNION ALL branches share the same joins and differ only in how they compare against
    // the DEFAULT_TEMP_TABLESPACE value in sys.props$. The non-default groups are labelled 'No'
    // and the default group 'Yes'. Sizes are summed tempfile bytes divided twice by 1024, so
    // 1073741824 bytes shows as 1024.
    sqlStmt =
    "SELECT g.group_name, count(g.tablespace_name), SUM(t.total_mb), 'No' " +
    "  FROM dba_tablespace_groups g, " +
    "(Select tablespace_name,  sum(bytes)/1024/1024 total_mb " +
    "from dba_temp_files group by tablespace_name) t " +
    "Where g.tablespace_name = t.tablespace_name  and g.group_name like ?  and g.group_name != " +
    "(select props.value$ from sys.props$ props where props.name = 'DEFAULT_TEMP_TABLESPACE') " +
    "group by g.group_name " +
    "UNION ALL " +
    " SELECT g.group_name, count(g.tablespace_name), SUM(t.total_mb), 'Yes' " +
    "  FROM dba_tablespace_groups g, " +
    "(Select tablespace_name,  sum(bytes)/1024/1024 total_mb " +
    "from dba_temp_files group by tablespace_name) t " +
    "Where g.tablespace_name = t.tablespace_name  and g.group_name like ? " +
    " and g.group_name = " +
    "(select props.value$ from sys.props$ props where props.name = 'DEFAULT_TEMP_TABLESPACE') " +
    "group by g.group_name";

    tmptbsgrpColName = new String[]{"NAME", "MEMBERS", "TOTAL_SIZE_M", "DEFAULTTMPGRP"};
    int tmptbsgrpColType[] = { 100, 1, 1, 0 };
    String tmptbsgrpActionList[] = {"CREATE_LIKE", "GENERATE_DDL", "SHOW_DEPENDENCIES"};

    MCWInfo = new DBObjectsMCWInfo("TMPTBSGRPS", sqlStmt, tmptbsgrpColName, tmptbsgrpColType, "/console/database/storage/tmptbsgrp");
    // Two binding entries, because the group name pattern appears once in each UNION ALL branch.
    MCWInfo.setSQLBindingMetadata(new int []{0, 0});

    privLevel = -1;

    s_tmptbsgrpDesc = new DBObjectDescriptor("TMPTBSGRP", "TMPTBSGRP", privLevel, s_tmptbsgrpClassName,
                                             "/console/database/storage/tmptbsgrp",
                                             tmptbsgrpActionList,
                                             TmptbsgrpCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );

    // Resource directives are read from dba_rsrc_consumer_groups. OTHER_GROUPS is left out, and
    // only rows whose status is 'ACTIVE' are kept.
    sqlStmt =   "SELECT consumer_group, comments " +
                "FROM sys.dba_rsrc_consumer_groups WHERE " +
                "consumer_group like ? AND NOT consumer_group='OTHER_GROUPS' AND status='ACTIVE'";

    rsrcdirColName = new String[]{"RESOURCE_DIRECTIVE", "DESCRIPTION"};
    int rsrcdirColType[] = { 100, 0 };
    String rsrcdirActionList[] = {"CREATE_LIKE", "GENERATE_DDL"};

    MCWInfo = new DBObjectsMCWInfo("RESOURCE_DIRECTIVES", sqlStmt, rsrcdirColName, rsrcdirColType, "/console/database/instance/rsrcdir");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    s_rsrcdirDesc = new DBObjectDescriptor("RESOURCE_DIRECTIVE", "RESOURCE_DIRECTIVE", privLevel, s_rsrcdirClassName,
                                             "/console/database/instance/rsrcdir",
                                             rsrcdirActionList,
                                             RsrcdirCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );

    // The three UNION branches give, in order: datafiles that have free space, every datafile
    // again with 0 used, and tempfiles with cached bytes as used. The outer query groups on name,
    // tablespace and status and takes MAX of each formatted figure, so a file present in both of
    // the first two branches comes out as one row. UPPER on both sides makes the filename match
    // case-insensitive.
    sqlStmt =
        "select c1,c2,c3,max(c4),max(c5),max(c6) from ( " +
            "SELECT  v.name c1, t.name c2, v.status c3, "+
            "TO_CHAR(NVL(v.bytes / 1024   " +
           "/ 1024, 0), '99999990.000') c4 , " +
    " TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) " +
           "/1024/1024, 0),'99999999.999') c5, " +
    "TO_CHAR(NVL((v.bytes - NVL(s.bytes, 0)) / v.bytes " +
           "* 100, 0), '990.00') c6 " +
    "FROM (SELECT file_id, SUM(bytes) bytes  "+
            "FROM sys.dba_free_space  " +
            "GROUP BY file_id) s ," +
     "v$datafile v, sys.ts$ t " +
    "WHERE ( (s.file_id  = v.file# ) and t.ts# = v.ts# ) " +
    "UNION    " +
        "SELECT  v.name c1 , t.name c2, v.status c3, " +
        "TO_CHAR(NVL(v.bytes / 1024 / 1024, 0), '99999990.000') c4, " +
        " TO_CHAR( 0,'99999999.999') c5, " +
         "TO_CHAR( 0, '990.00') c6 " +
        "From v$datafile v, sys.ts$ t where " +
         "t.ts#=v.ts# " +
    "UNION  " +
        "SELECT d.file_name c1, d.tablespace_name c2, v.status c3, " +
        "TO_CHAR(NVL(d.bytes / 1024 / 1024, 0), '99999990.000') c4, " +
        "TO_CHAR(NVL(t.bytes_cached/1024/1024, 0),'99999999.999') c5, " +
        "TO_CHAR(NVL(t.bytes_cached / d.bytes * 100, 0), '990.00') c6 " +
    "FROM sys.dba_temp_files d, v$temp_extent_pool t, v$tempfile v " +
    "WHERE t.file_id (+)= d.file_id " +
    "AND (d.file_id = v.file#)  " +
    ") s " +
    "where UPPER(c1) like UPPER(?) " +
    "group by c1,c2,c3 " +
    "order by 1";

    datafileColName = new String[]{"FILENAME", "TABLESPACE", "STATUS", "SIZE_M", "USED_SIZE_M", "USED_PERCENT"};
    int datafileColType[] = { 100, 100, 0, 1, 1, 103};
    // datafileTranslateExtra holds positions in datafileColName: 3 is SIZE_M, 4 is USED_SIZE_M and
    // 5 is USED_PERCENT.
    int datafileTranslateExtra[] = {3, 4, 5};
    String datafileActionList[] = { "CREATE_LIKE", "GENERATE_DDL", "PLACE_ONLINE", "SHOW_DEPENDENCIES", "SHOW_STGLAYOUT", "TAKE_OFFLINE"};

    // Datafiles use the DatafileMCWInfo subclass and are built in a separate local,
    // datafileMCWInfo, so the shared MCWInfo variable is left as it was.
    DatafileMCWInfo datafileMCWInfo = new DatafileMCWInfo("DATAFILES", sqlStmt, datafileColName, datafileColType, "/console/database/storage/datafile", datafileTranslateExtra);
    datafileMCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    s_datafileDesc = new DatafileDescriptor("DATAFILE", "DATAFILE", privLevel, s_datafileClassName,
                                             "/console/database/storage/datafile",
                                             datafileActionList,
                                             DatafileCommandHandler.getInstance(), datafileMCWInfo, 0, -1
                                            );

    // The consumer group list keeps rows whose status is not 'PENDING' or is null, and leaves out
    // OTHER_GROUPS. The query selects cpu_method as a fourth column although rsrcgrpColName names
    // only three.
    sqlStmt =   "SELECT consumer_group, mandatory, comments, cpu_method " +
        "FROM sys.dba_rsrc_consumer_groups WHERE " +
        "consumer_group like ? AND (status <> 'PENDING' OR status IS NULL)" +
        "AND NOT consumer_group='OTHER_GROUPS'" +
        "ORDER BY 1";

    rsrcgrpColName = new String[]{"CONSUMER_GROUP", "MANDATORY", "DESCRIPTION"};
    int rsrcgrpColType[] = { 100, 0, 0};
    String rsrcgrpActionList[] = {"CREATE_LIKE", "GENERATE_DDL"};

    MCWInfo = new DBObjectsMCWInfo("RESOURCE_GROUPS", sqlStmt, rsrcgrpColName, rsrcgrpColType, "/console/database/instance/rsrcgrp");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    s_rsrcgrpDesc = new DBObjectDescriptor("RESOURCE_GROUP", "RESOURCE_GROUP", privLevel, s_rsrcgrpClassName,
                                             "/console/database/instance/rsrcgrp",
                                             rsrcgrpActionList,
                                             RsrcgrpCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );


    // The inner select unions the top plan name from v$rsrc_plan with an empty string and keeps at
    // most one row as value. DECODE then writes 'ACTIVE' on the dba_rsrc_plans row whose name
    // equals that value and null on all the others. Pending plans are excluded.
    sqlStmt =
        "SELECT p.plan, DECODE( p.plan, a.value, 'ACTIVE', null ), "+
        "p.comments FROM sys.dba_rsrc_plans p, "+
        "( SELECT upper(u.name) value "+
            "FROM (       "+
        "SELECT name       "+
        "FROM v$rsrc_plan       "+
        "WHERE is_top_plan='TRUE'       "+
        "UNION select '' from dual ) u "+
        "WHERE rownum<=1 ORDER BY u.name "+
         " ) a WHERE p.plan like ? AND (p.status <> 'PENDING' OR p.status IS NULL)" +
         "ORDER BY p.plan";

    rsrcplnColName = new String[]{"PLAN", "STATUS", "DESCRIPTION"};
    int rsrcplnColType[] = { 100, 0, 0};
    String rsrcplnActionList[] = {"ACTIVATE", "CREATE_LIKE", "DEACTIVATE", "GENERATE_DDL"};

    // Both resource plan variants use the RsrcplnMCWInfo subclass with the same columns. Only the
    // statement tells them apart.
    MCWInfo = new RsrcplnMCWInfo("RESOURCE_PLANS", sqlStmt, rsrcplnColName, rsrcplnColType, "/console/database/instance/rsrcpln");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    s_rsrcplnDesc = new DBObjectDescriptor("RESOURCE_PLAN", "RESOURCE_PLAN", privLevel, s_rsrcplnClassName,
                                             "/console/database/instance/rsrcpln",
                                             rsrcplnActionList,
                                             RsrcplnCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );

    // Used for databases older than 10.0, where v$rsrc_plan is not queried.
    sqlStmt =
        "SELECT p.plan, DECODE( p.plan, a.value, 'ACTIVE', null ), "+
        "p.comments FROM sys.dba_rsrc_plans p, "+
        "( SELECT upper(value) value "+
        "FROM v$parameter "+
        "WHERE name = 'resource_manager_plan' AND rownum <= 1 "+
         " ) a WHERE p.plan like ? AND (p.status <> 'PENDING' OR p.status IS NULL)" +
         "ORDER BY p.plan";

    rsrcplnPre10ColName = new String[]{"PLAN", "STATUS", "DESCRIPTION"};
    int rsrcplnPre10ColType[] = { 100, 0, 0};
    String rsrcplnPre10ActionList[] = {"ACTIVATE", "CREATE_LIKE", "DEACTIVATE", "GENERATE_DDL"};

    MCWInfo = new RsrcplnMCWInfo("RESOURCE_PLANS", sqlStmt, rsrcplnPre10ColName, rsrcplnPre10ColType, "/console/database/instance/rsrcpln");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    // This descriptor has the same internal name, class, help directory and handler as
    // s_rsrcplnDesc. The version check in getDescriptor is the only thing that decides which one a
    // caller receives.
    s_rsrcplnDesc_pre10 = new DBObjectDescriptor("RESOURCE_PLAN", "RESOURCE_PLAN", privLevel, s_rsrcplnClassName,
                                             "/console/database/instance/rsrcpln",
                                             rsrcplnPre10ActionList,
                                             RsrcplnCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );

    racRsrcplnColName = new String[]{"NAME", "ACTIVE_INSTANCES", "DESCRIPTION"};
    int racRsrcplnColType[] = { 100, 0, 0};
    String racRsrcplnActionList[] = {"ACTIVATE_DEACTIVE", "CREATE_LIKE", "GENERATE_DDL"};

    // The RAC plan MCWInfo is built with a null statement, so no SQL is fixed for it here. It
    // still gets one binding entry for its single name pattern.
    MCWInfo = new RacRsrcplnMCWInfo("RAC_RESOURCE_PLANS", null, racRsrcplnColName, racRsrcplnColType, "/console/rac/racRsrcpln");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    // RAC resource plans reuse RsrcplnCommandHandler and the RacRsrcplnBean class name.
    s_RacRsrcplnDesc = new DBObjectDescriptor("RAC_RESOURCE_PLAN", "RAC_RESOURCE_PLAN", privLevel, s_racRsrcplnClassName,
                                             "/console/rac/racRsrcpln",
                                             racRsrcplnActionList,
                                             RsrcplnCommandHandler.getInstance(), MCWInfo, 0, -1
                                            );


    // The first OR branch handles a pattern written as backslash, double quote, text, backslash,
    // double quote. substr(?,3,length(?)-4) strips two characters from each end and the match is
    // case-sensitive. For example, a pattern that is backslash, quote, arch1, backslash, quote has
    // length 9, so substr from 3 for 5 leaves arch1. Any other pattern is compared with UPPER on
    // both sides. Only logs with deleted='NO' are listed, newest sequence first.
    sqlStmt = "SELECT name, sequence#, thread#, first_change#, to_char(first_time,'YYYY-MM-DD HH24:MI:SS') first_time, to_char(completion_time,'YYYY-MM-DD HH24:MI:SS') completion_time FROM v$archived_log WHERE (( ? like '\\\"%\\\"' AND name like substr(?,3,length(?)-4)) OR (? not like '\\\"%\\\"' AND UPPER(name) like UPPER(?))) AND deleted='NO' ORDER BY 2 DESC";

    archivelogColName = new String[]{"COL_NAME", "COL_SEQUENCE", "COL_THREAD", "COL_FIRST_CHANGE_NUM", "COL_FIRST_TIME", "COL_ARCHIVAL_TIME"};
    int archivelogColType[] = { 100, 1, 1, 1, 2, 2};
    String archivelogActionList[] = {"GENERATE_DDL"};

    MCWInfo = new DBObjectsMCWInfo("ARCHIVELOGS", sqlStmt, archivelogColName, archivelogColType, "/console/database/storage/archivelog");

    // Five binding entries, one for each placeholder. The query reads correctly only when all five
    // receive the same pattern.
    MCWInfo.setSQLBindingMetadata(new int []{0, 0, 0, 0, 0});

    privLevel = -1;
    s_archivelogDesc = new DBObjectDescriptor("ARCHIVELOG", "ARCHIVELOG", privLevel, s_archivelogClassName,
                       "/console/database/storage/archivelog",
                       archivelogActionList,
                       RbsegmentCommandHandler.getInstance(), MCWInfo, 0, -1);


    rbsegmentColName = new String[]{"NAME", "STATUS", "TABLESPACE", "EXTENTS", "SIZE_M", "WRAPS", "SHRINKS", "HIGH_WATER_MARK_M", "ACTIVE_TRANS"};
    int rbsColType[] = { 100, 0, 0, 0, 0, 0, 0, 0, 0};
    // rbsTranslateExtra holds positions in rbsegmentColName: 4 is SIZE_M and 7 is
    // HIGH_WATER_MARK_M, the two columns the query divides by 1024 twice.
    int rbsTranslateExtra[] = {4, 7};
    String rbsActionList[] =  new String [] {"CREATE_LIKE", "GENERATE_DDL", "PLACE_ONLINE",
                                "SHOW_DEPENDENCIES", "SHRINK", "TAKE_OFFLINE"};

    // The (+) join to v$rollstat keeps segments that have no statistics row, whose figures then
    // come back null. Names beginning with the seven characters '_SYSSMU' are left out of the
    // list.
    sqlStmt = "SELECT r.segment_name, r.status, r.tablespace_name, to_char(rs.extents), rs.rssize/1024/1024, rs.wraps, rs.shrinks, " +
              " rs.hwmsize/1024/1024, rs.xacts " +
              "FROM sys.dba_rollback_segs r, v$rollstat rs " +
              "WHERE r.segment_name like ? AND r.segment_id = rs.usn (+) AND substr(r.segment_name,1,7) != '_SYSSMU' ORDER BY 1,2,3";

    MCWInfo = new DBObjectsMCWInfo("RB_SEGMENTS", sqlStmt, rbsegmentColName, rbsColType, "/console/database/storage/rbsegment", rbsTranslateExtra);
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;
    s_rbsegmentDesc = new DBObjectDescriptor("RB_SEGMENT", "RB_SEGMENT", privLevel, s_rbsegmentClassName,
                                             "/console/database/storage/rbsegment", rbsActionList, RbsegmentCommandHandler.getInstance(),
                                             MCWInfo, 0, -1
                                            );


    // Used space is total data file bytes minus free bytes, and the percentage is used over total
    // times 100. For example, 100 MB total with 25 MB free gives SIZE_M 100, USED_SIZE_M 75,
    // USED_PERCENT 75 and FREE_SIZE_M 25. The outer joins plus NVL give 0 for a tablespace with no
    // data files or no free extents.
    sqlStmt =
    "SELECT  d.tablespace_name, "+
    "NVL(a.bytes / 1024 / 1024, 0), "+
    "NVL((a.bytes - NVL(f.bytes, 0))/1024/1024, 0), "+
    "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), "+
    "NVL(f.bytes, 0)/1024/1024, "+
    "d.contents "+
    "FROM sys.dba_tablespaces d, "+
    "(select tablespace_name, sum(bytes) bytes from dba_data_files "+
    "group by tablespace_name) a, "+
    "(select tablespace_name, sum(bytes) bytes from dba_free_space "+
    "group by tablespace_name) f "+
    "WHERE d.tablespace_name = a.tablespace_name(+) "+
    "AND d.tablespace_name = f.tablespace_name(+) "+
    "and d.tablespace_name like ? " +
    " ORDER BY 1";


    // Six codes for six columns. USED_PERCENT at position 3 carries 103, the same code used for
    // USED_PERCENT in the datafile list.
    int ts80ColType[] = { 100, 1, 1, 103, 1, 0};

    // Positions 1 to 4 of ts80ColName, SIZE_M through FREE_SIZE_M, are listed here for the
    // TablespaceMCWInfo constructor.
    int ts80TranslateExtra[] = {1, 2, 3, 4};

    String ts80ActionList[] = {
                                  "ADD_DATAFILE", "CREATE_LIKE", "GENERATE_DDL",
                                  "MAKE_LOCAL", "MAKE_READONLY",
                                  "MAKE_WRITABLE", "PLACE_ONLINE",
                                  "REORGANIZE_TBSPC", "SHRINK_ADVICE_TS", "SHOW_DEPENDENCIES",
                                  "SHOW_SEGMENTS", "TAKE_OFFLINE"
                              };

    ts80ColName = new String[]{"NAME", "SIZE_M", "USED_SIZE_M", "USED_PERCENT", "FREE_SIZE_M", "TYPE"};

    int ts80Bindings[] = {0};

    MCWInfo = new TablespaceMCWInfo("TABLESPACES", sqlStmt, ts80ColName, ts80ColType,
                                    "/console/database/storage/tablespace", ts80TranslateExtra);

    MCWInfo.setSQLBindingMetadata(ts80Bindings);

    privLevel = -1;
    // The 8.0, 8i and newer tablespace descriptors each resolve the Tablespace class again through
    // classForName. They share the handler and help directory and differ in MCWInfo and action
    // list array.
    s_tablespace80Desc = new DBObjectDescriptor("TABLESPACE", "TABLESPACE", privLevel,
                         classForName("oracle.sysman.emo.adm.storage.tablespace.Tablespace").getName(),
                         "/console/database/storage/tablespace",
                         ts80ActionList,
                         TablespaceCommandHandler.getInstance(), MCWInfo, 0, -1);


    // The first branch covers every tablespace except locally managed temporary ones, sizing them
    // from data files and free space. The second branch covers exactly those excluded ones, sizing
    // them from tempfiles, and counts used space as used_blocks times blocksize from
    // gv$sort_segment. Each branch ends with its own name filter.
    sqlStmt =
    "SELECT  d.tablespace_name, "+
            "NVL(a.bytes / 1024 / 1024, 0), "+
            "NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024, "+
            "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0), "+
            "NVL(f.bytes, 0)/1024/1024, "+
            "d.status, a.count, "+
             "d.contents, "+
             "d.extent_management "+
            "FROM sys.dba_tablespaces d, "+
            "(select tablespace_name, sum(bytes) bytes, count(file_id) count from dba_data_files "+
            "group by tablespace_name) a, "+
            "(select tablespace_name, sum(bytes) bytes "+
            "from dba_free_space group by tablespace_name) f "+
            "WHERE d.tablespace_name = a.tablespace_name(+) "+
            "AND d.tablespace_name = f.tablespace_name(+) "+
             "AND NOT (d.extent_management = 'LOCAL' AND " +
             "d.contents = 'TEMPORARY') " +
             "and d.tablespace_name like ? " +
             "UNION ALL " +
             "SELECT " +
             " d.tablespace_name, "+
            "NVL(a.bytes / 1024 / 1024, 0), "+
            "NVL(t.bytes, 0)/1024/1024, "+
            "NVL(t.bytes / a.bytes * 100, 0), "+
            "NVL(a.bytes ,0)/1024/1024 - NVL(t.bytes, 0)/1024/1024, "+
            "d.status, "+
            "a.count, "+
             "d.contents, "+
             "d.extent_management "+
            "FROM sys.dba_tablespaces d, "+
            "(select tablespace_name, sum(bytes) bytes, count(file_id) count from dba_temp_files "+
            "group by tablespace_name) a, "+
            "(select  ss.tablespace_name , sum((ss.used_blocks*ts.blocksize))  bytes "+
            "from gv$sort_segment ss, sys.ts$ ts "+
            "where ss.tablespace_name = ts.name group by ss.tablespace_name) t "+
            "WHERE d.tablespace_name = a.tablespace_name(+) "+
            "AND d.tablespace_name = t.tablespace_name(+) "+
            "AND d.extent_management = 'LOCAL' " +
            "AND d.contents = 'TEMPORARY' " +
            "and d.tablespace_name like ? " +
            "ORDER BY 1";


    // Nine codes for the nine ts8iColName entries. Position 5, STATUS, also carries 103 in this
    // list.
    int ts8iColType[] = {100, 1, 1, 103, 1, 103, 1, 0, 0};
    int ts8iTranslateExtra[] = {1, 2, 3, 4};

    String ts8iActionList[] = new String []{
                                  "ADD_DATAFILE", "CREATE_LIKE", "GENERATE_DDL",
                                  "MAKE_LOCAL", "MAKE_READONLY",
                                  "MAKE_WRITABLE", "PLACE_ONLINE",
                                  "REORGANIZE_TBSPC", "SHRINK_ADVICE_TS", "SHOW_DEPENDENCIES",
                                  "SHOW_SEGMENTS", "TAKE_OFFLINE"
                              };

    ts8iColName = new String[]{"NAME", "SIZE_M", "USED_SIZE_M", "USED_PERCENT", "FREE_SIZE_M", "STATUS", "DATAFILES", "TYPE", "EXTENT_MGMT"};

    // Two bindings, because each UNION ALL branch has its own tablespace name pattern.
    int ts8iBindings[] = {0, 0};

    MCWInfo = new TablespaceMCWInfo("TABLESPACES", sqlStmt, ts8iColName, ts8iColType,
       "/console/database/storage/tablespace", ts8iTranslateExtra);

    MCWInfo.setSQLBindingMetadata(ts8iBindings);

    privLevel = -1;
    s_tablespace8iDesc = new DBObjectDescriptor("TABLESPACE", "TABLESPACE", privLevel,
        classForName("oracle.sysman.emo.adm.storage.tablespace.Tablespace").getName(),
        "/console/database/storage/tablespace", ts8iActionList,
        TablespaceCommandHandler.getInstance(), MCWInfo, 0, -1);


    // Compared with the 8i query, this one adds segment_space_management and joins undo extents.
    // For a tablespace whose contents is 'UNDO', used space is the sum of ACTIVE and UNEXPIRED
    // undo extent bytes instead of data file bytes minus free space. For example, a 200 MB undo
    // tablespace with 50 MB of such extents shows used 50, 25 percent and free 150.
    sqlStmt =
        "SELECT d.tablespace_name, " +
        "NVL(a.bytes / 1024 / 1024, 0), " +
        "DECODE(d.contents,'UNDO', " +
            "NVL(u.bytes, 0)/1024/1024, " +
            "NVL(a.bytes - NVL(f.bytes, 0), 0)/1024/1024), " +
        "DECODE(d.contents,'UNDO', " +
            "NVL(u.bytes / a.bytes * 100, 0), " +
            "NVL((a.bytes - NVL(f.bytes, 0)) / a.bytes * 100, 0)), " +
        "DECODE(d.contents,'UNDO', " +
            "NVL(a.bytes - NVL(u.bytes, 0), 0)/1024/1024, " +
            "NVL(f.bytes, 0) / 1024 / 1024), " +
        "d.status, a.count, d.contents, d.extent_management, d.segment_space_management " +
        "FROM sys.dba_tablespaces d,  " +
        "(SELECT tablespace_name, SUM(bytes) bytes, " +
            "COUNT(file_id) count      " +
            "from dba_data_files " +
            "GROUP BY tablespace_name) a, " +
        "(select tablespace_name, sum(bytes) bytes      " +
            "from dba_free_space " +
            "group by tablespace_name) f, " +
        "(SELECT tablespace_name, SUM(bytes) bytes     " +
            "FROM dba_undo_extents " +
            "WHERE status IN ('ACTIVE','UNEXPIRED') " +
            "GROUP BY tablespace_name) u " +
        "WHERE d.tablespace_name = a.tablespace_name(+) " +
        "AND d.tablespace_name = f.tablespace_name(+) " +
        "AND d.tablespace_name = u.tablespace_name(+) " +
        "AND NOT (d.extent_management = 'LOCAL' AND d.contents = 'TEMPORARY') " +
        "AND d.tablespace_name like ?  UNION ALL " +
        "SELECT  d.tablespace_name, NVL(a.bytes / 1024 / 1024, 0), NVL(t.bytes, 0)/1024/1024, " +
        "NVL(t.bytes / a.bytes * 100, 0), (NVL(a.bytes ,0)/1024/1024 - NVL(t.bytes, 0)/1024/1024), " +
        "d.status, a.count, d.contents, d.extent_management, d.segment_space_management " +
        "FROM sys.dba_tablespaces d,  (select tablespace_name, sum(bytes) bytes, count(file_id) " +
          "count from dba_temp_files group by tablespace_name) a, (select  ss.tablespace_name , " +
          "sum((ss.used_blocks*ts.blocksize))  bytes from gv$sort_segment ss, sys.ts$ ts " +
          "where ss.tablespace_name = ts.name group by ss.tablespace_name) t " +
        "WHERE d.tablespace_name = a.tablespace_name(+) " +
        "AND d.tablespace_name = t.tablespace_name(+)  " +
        "AND d.extent_management = 'LOCAL'  " +
        "AND d.contents = 'TEMPORARY' " +
        "and d.tablespace_name like ? ORDER BY 1";

    // colType, translateExtra and actionList keep their short names because they are reassigned to
    // fresh arrays for the XML descriptors further down. Reassignment leaves the tablespace
    // descriptor's arrays untouched, but changing these arrays in place would also change that
    // descriptor.
    int colType[] = {100, 1, 1, 103, 1, 103, 1, 0, 0, 0};
    int translateExtra[] = {1, 2, 3, 4};

    String actionList[] = new String []{
                              "ADD_DATAFILE", "CREATE_LIKE", "GENERATE_DDL",
                              "MAKE_LOCAL", "MAKE_READONLY",
                              "MAKE_WRITABLE", "PLACE_ONLINE",
                              "REORGANIZE_TBSPC", "SHRINK_ADVICE_TS", "SHOW_DEPENDENCIES",
                              "SHOW_SEGMENTS", "TAKE_OFFLINE"
                          };

    tsColName = new String [] {"NAME", "SIZE_M", "USED_SIZE_M", "USED_PERCENT", "FREE_SIZE_M", "STATUS", "DATAFILES", "TYPE", "EXTENT_MGMT", "SEGMENT_MANAGEMENT"};

    int bindings[] = {0, 0};

    MCWInfo = new TablespaceMCWInfo("TABLESPACES", sqlStmt, tsColName, colType,
                                    "/console/database/storage/tablespace", translateExtra);

    MCWInfo.setSQLBindingMetadata(bindings);

    privLevel = -1;
    s_tablespaceDesc = new DBObjectDescriptor("TABLESPACE", "TABLESPACE", privLevel,
                       classForName("oracle.sysman.emo.adm.storage.tablespace.Tablespace").getName(),
                       "/console/database/storage/tablespace", actionList,
                       TablespaceCommandHandler.getInstance(), MCWInfo, 0, -1);


    // group# is compared with LIKE, so the group number is matched as text against the pattern.
    // Size is bytes divided by 1024 and formatted, so 52428800 bytes shows as 51200 in SIZE_K.
    sqlStmt =
    "SELECT  group#, NLS_INITCAP(status), members, "+
            "NLS_INITCAP(archived), TO_CHAR((bytes / 1024),'99999990'), sequence#, first_change#, thread# " +
            "FROM v$log WHERE group# LIKE ? ORDER BY 1";


    // redologColName lists seven columns while the query also returns thread# as an eighth.
    redologColName = new String[]{"GROUP", "STATUS", "NUM_MEMBERS", "ARCHIVED", "SIZE_K", "SEQUENCE", "FIRST_CHANGE_NUM"};
    int redologColType[] = { 100, 0, 1, 0, 1, 1, 1};
    String redoActionList[] = {"CLEAR_LOGFILE", "CREATE_LIKE", "FORCE_CHECKPOINT",
                  "GENERATE_DDL", "SIZING_ADVICE",
                  "SWITCH_LOGFILE"
                 };

    MCWInfo = new DBObjectsMCWInfo("REDOLOGS", sqlStmt, redologColName, redologColType, "/console/database/storage/redolog");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;
    s_redologDesc = new DBObjectDescriptor("REDOLOG", "REDOLOG", privLevel,
                                           classForName("oracle.sysman.emo.adm.storage.redoLog.RedoLogBean").getName(),
                                           "/console/database/storage/redolog",
                                           redoActionList,
                                           RedoLogCommandHandler.getInstance(), MCWInfo, 0, -1
                                          );

    // This is the non-RAC query with thread# inserted as the fourth column, which
    // RAC_REDO_THREAD_COL points to. thread# is selected again at the end.
    sqlStmt =
    "SELECT  group#, NLS_INITCAP(status), members, thread#, "+
            "NLS_INITCAP(archived), TO_CHAR((bytes / 1024),'99999990'), sequence#, first_change#, thread# "+
            "FROM v$log WHERE group# LIKE ? ORDER BY 1";


    racRedologColName = new String[]{"GROUP", "STATUS", "NUM_MEMBERS", "THREAD", "ARCHIVED", "SIZE_K", "SEQUENCE", "FIRST_CHANGE_NUM"};
    int racRedologColType[] = { 100, 0, 1, 1, 0, 1, 1, 1};
    String racRedoActionList[] = {"CLEAR_LOGFILE", "CREATE_LIKE", "FORCE_CHECKPOINT",
                  "GENERATE_DDL", "SIZING_ADVICE",
                  "SWITCH_LOGFILE"
                 };

    MCWInfo = new DBObjectsMCWInfo("REDOLOGS", sqlStmt, racRedologColName, racRedologColType, "/console/database/storage/redolog");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;
    // Both redo log descriptors use the internal name REDOLOG and RedoLogCommandHandler.
    // getDescriptor chooses between them.
    s_racRedologDesc = new DBObjectDescriptor("REDOLOG", "REDOLOG", privLevel,
                                           classForName("oracle.sysman.emo.adm.storage.redoLog.RedoLogBean").getName(),
                                           "/console/database/storage/redolog",
                                           racRedoActionList,
                                           RedoLogCommandHandler.getInstance(), MCWInfo, 0, -1
                                          );

    // This initial query binds owner, short name, long name and status in that order. A row
    // matches on either the short object name or its javasnm long name.
    sqlStmt = "SELECT s.owner, NVL(l.longname, s.object_name), "
            + " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
            + " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
            + " NLS_INITCAP(s.status) "
            + " FROM sys.dba_objects s, javasnm l WHERE s.object_type = 'JAVA SOURCE' "
            + "AND s.owner LIKE ? "
            + " AND (s.object_name LIKE ? or l.longname LIKE ?) "
            + " AND s.status LIKE ? "
            + " AND s.object_name = l.short(+) ORDER by 1,2";

    // Java source and Java class lists reuse the MCWS_JAVASOURCE_* labels for their created,
    // modified and status columns.
    jsColName = new String[] { "SCHEMA", "JAVASOURCE_NAME","MCWS_JAVASOURCE_CREATED", "MCWS_JAVASOURCE_LAST_MODIFIED",
                               "MCWS_JAVASOURCE_STATUS"};
    int jsColType[] = {0, 100, 2, 2, 0};
    String jsActionList[] = {"CREATE_LIKE", "COMPILE", "GENERATE_DDL", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};

    String jsHelpBaseDir = "/console/database/schema/javaSource";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("JAVASOURCES", sqlStmt, jsColName, jsColType, jsHelpBaseDir);
    // Four binding entries for the four placeholders described above. The short-name and long-name
    // placeholders in the middle both get 0, while the first and last differ.
    MCWInfo.setSQLBindingMetadata(new int []{1, 0, 0, 2
                                        }
                                 );
    // Java sources and Java classes are schema-scoped descriptors, like tables, with the name in
    // column 1.
    s_javasourceDesc = new DBObjectDescriptor("JAVASOURCE", "JAVASOURCE", privLevel, s_javasourceClassName,
                                              jsHelpBaseDir,
                                              jsActionList,
                                              JavaSourceCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET
                                             );


    // The Java class query is the Java source query with object_type 'JAVA CLASS' and the same
    // four placeholders in the same order.
    sqlStmt = "SELECT s.owner, NVL(l.longname, s.object_name), "
            + " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
            + " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
            + " NLS_INITCAP(s.status) "
            + " FROM sys.dba_objects s , javasnm l WHERE s.object_type = 'JAVA CLASS' "
            + "AND s.owner LIKE ? "
            + " AND (s.object_name LIKE ? or l.longname LIKE ?) "
            + " AND s.status LIKE ? "
            + " AND s.object_name = l.short(+) ORDER by 1,2";

    // JAVACLASS_NAME heads column 1. The other labels are the Java source ones, so both lists show
    // the same headings.
    jcColName = new String[] { "SCHEMA", "JAVACLASS_NAME", "MCWS_JAVASOURCE_CREATED", "MCWS_JAVASOURCE_LAST_MODIFIED",
                               "MCWS_JAVASOURCE_STATUS"};
    int jcColType[] = {0, 100, 2, 2, 0};
    String jcActionList[] = {"COMPILE", "CREATE_SYNONYM", "OBJECT_PRIVS", "SHOW_DEPENDENCIES"};


    String jcHelpBaseDir = "/console/database/schema/javaClass";
    privLevel = -1;

    MCWInfo = new DBObjectsMCWInfo("JAVACLASSES", sqlStmt, jcColName, jcColType, jcHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{1, 0, 0, 2
                                        });
    s_javaclassDesc = new DBObjectDescriptor("JAVACLASS", "JAVACLASS", privLevel, s_javaclassClassName,
                                             jcHelpBaseDir,
                                             jcActionList,
                                             JavaClassCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET
                                            );


    // The database link list shows username and host. The last column reuses the
    // MCWS_JAVASOURCE_CREATED label for the creation date.
    dbLinkColName = new String[]{"SCHEMA", "DATABASE_LINKS", "DBLINK_USERNAME", "SERVICE_NAME", "MCWS_JAVASOURCE_CREATED"};
    int dbLinkColType[] = { 0, 100, 0, 0, 2};
    String dbLinkActionList[] = {"CREATE_LIKE", "GENERATE_DDL", "SHOW_DEPENDENCIES"};

    // No binding metadata is set for database links, dimensions, cubes, materialized views,
    // materialized view logs or refresh groups. Their MCWInfo objects keep whatever default the
    // constructor sets.
    sqlStmt = "SELECT owner, db_link, username, host, to_char(created,'YYYY-MM-DD HH24:MI:SS') created FROM sys.dba_db_links WHERE owner LIKE ? AND db_link LIKE ?";
    MCWInfo = new DBObjectsMCWInfo("DATABASE_LINKS", sqlStmt, dbLinkColName, dbLinkColType, "/console/database/schema/dbLink");
    privLevel = -1;

    s_databaseLinkDesc = new DBObjectDescriptor("DATABASE_LINK", "DATABASE_LINK", privLevel, s_dbLinkClassName,
        "/console/database/schema/dbLink",
        dbLinkActionList,
        DbLinkCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);


    dimensionColName = new String[]{"SCHEMA", "DIMENSION_NAME", "VALID" };
    int dimensionColType[] = { 0, 100, 0};
    String dimensionActionList[] = {"SHOW_DEPENDENCIES", "GENERATE_DDL"};

    // The dimension view reports invalid, and DECODE flips it into a VALID column: 'Y' becomes 'N'
    // and 'N' becomes 'Y'. Any other value becomes null.
    sqlStmt =
    "SELECT owner, dimension_name, decode(invalid, 'Y', 'N', 'N', 'Y') " +
    "FROM sys.dba_dimensions WHERE owner like ? AND dimension_name like ? " +
    "ORDER BY 1,2";

    MCWInfo = new DBObjectsMCWInfo("DIMENSIONS", sqlStmt, dimensionColName, dimensionColType, "/console/database/olap/dimension");
    privLevel = -1;

    s_dimensionDesc = new DBObjectDescriptor("DIMENSION", "DIMENSION", privLevel, s_dimensionClassName,
        "/console/database/olap/dimension",
        dimensionActionList,
        DimensionCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET );

    // Each cube row carries its measure count and its dimension usage count
    cubeColName = new String[]{"SCHEMA", "CUBE_NAME", "MEASURES", "DIMENSIONS", "VALID" };
    int cubeColType[] = { 0, 100, 1, 1, 0 };
    String cubeActionList[] = {"CREATE_LIKE" };
    // The join to cube dimension uses drops cubes with no dimension use, and UNIQUE removes the
    // duplicates the join creates for cubes with several. The two correlated COUNT subqueries give
    // the measure and dimension counts per cube name.
    sqlStmt =
      "SELECT UNIQUE c.owner, c.cube_name, (SELECT COUNT(*) FROM olapsys.all$olap_cube_measures cm WHERE cm.cube_name = c.cube_name), " +
      "(SELECT COUNT(*) FROM olapsys.all$olap_cube_dim_uses cdu WHERE cdu.cube_name = c.cube_name), " +
      "DECODE(c.invalid, 'Y', 'N', 'N', 'Y') " +
      "FROM olapsys.all$olap_cube_dim_uses cdu, olapsys.all$olap_cubes c " +
      "WHERE c.owner LIKE ? and c.cube_name LIKE ? and c.cube_name = cdu.cube_name " +
      "ORDER BY 1,2";


    MCWInfo = new DBObjectsMCWInfo("CUBES", sqlStmt, cubeColName, cubeColType, "/console/database/olap/cube");
    privLevel = -1;

    s_cubeDesc = new DBObjectDescriptor("CUBE", "CUBE", privLevel, s_cubeClassName,
        "/console/database/olap/cube",
        cubeActionList,
        CubeCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    measfldrColName = new String[]{"MEASFLDR_NAME", "PARENT_FOLDER", "MEASURES"};
    int measfldrColType[] = { 100, 0, 1 };
    String measfldrActionList[] = {"CREATE_LIKE" };
    // The left outer join keeps folders that have no entity uses, and UNIQUE folds duplicate
    // joined rows. The parent name comes from a correlated lookup on parent_catalog_id and is null
    // for a top-level folder. The measure count is a separate COUNT over entity uses.
    sqlStmt =
      "SELECT UNIQUE c.catalog_name, (SELECT catalog_name from olapsys.all$olap_catalogs WHERE catalog_id = c.parent_catalog_id), " +
      "(SELECT COUNT(*) FROM olapsys.all$olap_catalog_entity_uses WHERE catalog_id = c.catalog_id) " +
      "FROM olapsys.all$olap_catalogs c left outer join olapsys.all$olap_catalog_entity_uses ceu " +
      "ON c.catalog_id = ceu.catalog_id " +
      "WHERE c.catalog_name LIKE ? " +
      "ORDER BY 1,2,3";


    MCWInfo = new DBObjectsMCWInfo("MEASFLDRS", sqlStmt, measfldrColName, measfldrColType, "/console/database/olap/measfldr");
    MCWInfo.setSQLBindingMetadata(new int []{0});

    privLevel = -1;

    // Measure folders are matched on name only, so this descriptor takes 0 and -1 like the
    // non-schema types, while cubes and dimensions take 1 and DEFAULT_NAME_OFFSET.
    s_measfldrDesc = new DBObjectDescriptor("MEASFLDR", "MEASFLDR", privLevel, s_measfldrClassName,
        "/console/database/olap/measfldr",
        measfldrActionList,
        MeasfldrCommandHandler.getInstance(), MCWInfo, 0, -1);

    mViewColName = new String[]{"SCHEMA",".MATERIALIZED_VIEW_SNAPSHOT", "MASTER_OWNER", "MASTER_TABLE", "MASTER_LINK", "TYPE", "UPDATABLE", "CAN_USE_LOG", "LAST_REFRESH" };
    int mViewColType[] = { 0, 100, 0, 0, 0, 0, 0, 0, 2 };
    String mViewActionList[] = {"CREATE_LIKE", "CREATE_SYNONYM", "COMPILE", "MVIEW_EXPLAIN", "EXPLAIN_REWRITE",
                                "GENERATE_DDL", "OBJECT_PRIVS", "ANALYZE", "MVIEW_REFRESH",
                                "MVIEW_ANALYZE", "SHRINK_ADVICE_SCHEMA", "SEGMENT_SHRINK", "SHOW_DEPENDENCIES"};

    // Materialized views come from dba_snapshots, bound on owner and name patterns. The last
    // refresh time is formatted like the other dates.
    sqlStmt =
    "SELECT owner, name, master_owner, master, master_link, type, " +
    " updatable, can_use_log, "+
    " to_char(last_refresh,'YYYY-MM-DD HH24:MI:SS') last_refresh from dba_snapshots WHERE owner LIKE ? AND name LIKE ?";

    MCWInfo = new DBObjectsMCWInfo("MATERIALIZED_VIEWS", sqlStmt, mViewColName, mViewColType, "/console/database/schema/mView");
    privLevel = -1;

    s_mViewDesc = new DBObjectDescriptor("MATERIALIZED_VIEW", "MATERIALIZED_VIEW", privLevel, s_mViewClassName,
        "/console/database/schema/mView",
        mViewActionList,
        MViewCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    mViewLogColName = new String[]{"SCHEMA", "LOG_TABLE", "MASTER" };
    int mViewLogColType[] = { 0, 100, 0};
    String mViewLogActionList[] = { "GENERATE_DDL", "SEGMENT_SHRINK", "SHOW_DEPENDENCIES"};

    // Materialized view logs are matched on log owner and log table name. MASTER names the table
    // the log belongs to.
    sqlStmt =
    "SELECT log_owner, log_table, master FROM dba_snapshot_logs WHERE log_owner LIKE ? and log_table LIKE ?";

    MCWInfo = new DBObjectsMCWInfo("MATERIALIZED_VIEW_LOGS", sqlStmt, mViewLogColName, mViewLogColType, "/console/database/schema/mViewLog");
    privLevel = -1;

    s_mViewLogDesc = new DBObjectDescriptor("MATERIALIZED_VIEW_LOG", "MATERIALIZED_VIEW_LOG", privLevel, s_mViewLogClassName,
        "/console/database/schema/mViewLog",
        mViewLogActionList,
        MViewLogCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    refGroupColName = new String[]{"SCHEMA", "NAME", "BROKEN", "NEXT_DATE", "INTERVAL"};
    int refGroupColType[] = { 0, 100, 0, 2, 0};
    String refGroupActionList[] = {"CREATE_LIKE", "GENERATE_DDL", "SHOW_DEPENDENCIES"};

    // broken 'Y' is shown as YES and anything else as NO. next_date is formatted as a date string.
    sqlStmt =
    "SELECT rowner, rname, decode(broken, 'Y', 'YES', 'NO'), " +
    "to_char(next_date,'YYYY-MM-DD HH24:MI:SS') next_date, interval " +
    "FROM dba_refresh WHERE rowner LIKE ? and rname LIKE ?";

    MCWInfo = new DBObjectsMCWInfo("REFRESH_GROUPS", sqlStmt, refGroupColName, refGroupColType, "/console/database/schema/refGroup");
    privLevel = -1;

    s_refGroupDesc = new DBObjectDescriptor("REFRESH_GROUP", "REFRESH_GROUP", privLevel, s_refGroupClassName,
        "/console/database/schema/refGroup",
        refGroupActionList,
        RefGroupCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    aColName = new String[]{"SCHEMA", "ANALYTIC_NAME", "VALID" };
    int aColType[] = { 0, 100, 0};
    String aActionList[] = { "REFRESH" };
    // Analytic workspaces are listed from all_tables, not dba_tables, and only names starting with
    // AW$ are returned. VALID is always the constant 'Y'.
    sqlStmt = "SELECT owner, table_name, 'Y' FROM all_tables "+
  "WHERE owner like ? AND table_name like ? AND table_name like 'AW$%' "+
  "ORDER BY 1,2";

    MCWInfo = new DBObjectsMCWInfo("ANALYTICS", sqlStmt, aColName, aColType, "/console/database/olap/analytic");

    DBObjectCommandHandler aHandler = null;

    try
    {
      // The handler is created by reflection through its public no-argument constructor. Any
      // Exception, whether the class cannot be found, instantiation fails or the cast fails, ends
      // in the catch below with s_analyticDesc set to null. The rest of the static block runs
      // either way.
      aHandler = (DBObjectCommandHandler) Class.forName("oracle.olap.awadmin.analytic.AnalyticCommandHandler").newInstance();

      privLevel = -1;

      // This descriptor is built only after the handler has been created, so a non-null
      // s_analyticDesc always holds a working handler instance.
      s_analyticDesc = new DBObjectDescriptor("ANALYTIC", "ANALYTIC", privLevel, s_analyticClassName,
                        "/console/database/olap/analytic",
                        aActionList,
                        aHandler, MCWInfo, 1, DEFAULT_NAME_OFFSET);

    }
    catch (Exception e)
    {
      // Analytic handler is not available. Ignore
      s_analyticDesc = null;
    }

    // XDB related modules
    s_xdbSchemaDesc = null;
    // DECODE inverts local: 'NO' shows as YES in the Public column and any other value as NO. The
    // quoted aliases keep their mixed case.
    sqlStmt = "SELECT owner \"Owner\", " +
              " schema_url \"Namespace\", " +
              "decode( local, 'NO', 'YES', 'NO') \"Public\" "+
              " FROM SYS.DBA_XML_SCHEMAS WHERE owner LIKE ? and schema_url LIKE ? ORDER BY 1, 2";
    // xsColName is reused for each XML descriptor below. Each reassignment makes a new array, so
    // earlier descriptors keep their own columns.
    xsColName = new String[] {"OWNER", "XML_SCHEMA_URL", "XML_SCHEMA_PUBLIC"};
    int xsColType[] = {0, 100, 0};
    String xsActionList[] = { "SHOW_DEPENDENCIES"};
    String xsHelpBaseDir = "/console/database/xdb/XMLSchema";
    MCWInfo = new DBObjectsMCWInfo("XMLSCHEMAS", sqlStmt,xsColName, xsColType, xsHelpBaseDir);
    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;
    s_xdbSchemaDesc = new DBObjectDescriptor("XMLSCHEMA", "XMLSCHEMA", privLevel, s_XMLSchemaClassName,
                        xsHelpBaseDir,
                        xsActionList,
                        XMLSchemaCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    //XMLTABLES
    s_xmlTableDesc = null;
    sqlStmt = "SELECT owner, table_name, xmlschema, element_name, storage_type FROM SYS.DBA_XML_TABLES WHERE owner like ? AND table_name like ? ORDER BY 1, 2";
    xsColName = new String[] {"OWNER", "TABLE_NAME", "XMLSCHEMA", "ELEM_NAME", "STORAGE_TYPE"};
    // colType and actionList here are the tablespace locals being reassigned, so the tablespace
    // descriptor's arrays stay as they were.
    colType = new int[] {0, 100, 0, 0, 0};
    actionList = new String[] { "CREATE_LIKE", "CREATE_INDEX", "CREATE_SYNONYM", "ANALYZE", "GENERATE_DDL" };
    String helpBaseDir = "/console/database/schema/table";
    MCWInfo = new DBObjectsMCWInfo("XMLTABLES", sqlStmt,xsColName, colType, helpBaseDir);

    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;
    // XML tables reuse the table class name, the table help directory and TableCommandHandler, and
    // differ from plain tables only in query, columns and actions.
    s_xmlTableDesc = new DBObjectDescriptor("XMLTABLE", "XMLTABLE", privLevel, s_tableClassName,
                                           helpBaseDir,
                                           actionList,
                                           TableCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);
    //XMLVIEWS
    s_xmlViewDesc = null;
    sqlStmt = "SELECT owner, view_name, xmlschema, element_name FROM SYS.DBA_XML_VIEWS WHERE owner like ? AND view_name like ? ORDER BY 1,2";
    xsColName = new String[] {"OWNER", "VIEW_NAME", "XMLSCHEMA", "ELEM_NAME"};
    colType = new int[] {0, 100, 0, 0 };
    actionList = new String[] {"CREATE_LIKE", "COMPILE", "CREATE_SYNONYM", "GENERATE_DDL", "OBJECT_PRIVS" };
    helpBaseDir = "/console/database/schema/view";
    MCWInfo = new DBObjectsMCWInfo("XMLVIEWS", sqlStmt,xsColName, colType, helpBaseDir);

    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;

    // XML views reuse the view class name and ViewCommandHandler in the same way as XML tables
    // reuse the table ones.
    s_xmlViewDesc = new DBObjectDescriptor("XMLVIEW", "XMLVIEW", privLevel, s_viewClassName,
                                           helpBaseDir,
                                           actionList,
                                           ViewCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);
    //XMLCOLUMNS
    s_xmlColumnDesc = null;
    // The second placeholder matches column_name, not table_name, so the name pattern for this
    // list applies to XML column names.
    sqlStmt = "SELECT owner, table_name, column_name, xmlschema, element_name, storage_type from SYS.DBA_XML_TAB_COLS WHERE owner like ? AND column_name like ? ORDER BY 1, 2";
    xsColName = new String[] {"OWNER", "TABLE_NAME", "COLUMN_NAME", "XMLSCHEMA", "ELEM_NAME", "STORAGE_TYPE"};
    colType = new int[] {0, 100, 0, 0, 0, 0};
    actionList = new String[] {"CREATE_LIKE", "CREATE_INDEX", "CREATE_SYNONYM", "CREATE_TRIGGER",
                               "ANALYZE", "GENERATE_DDL", "OBJECT_PRIVS", "REORGANIZE", "SHRINK_ADVICE_SCHEMA",
                               "SEGMENT_SHRINK", "SHOW_DEPENDENCIES", "SHOW_STGLAYOUT", "FLASHBACK_TABLE",
                               "FLASHBACK_BY_ROW_VERSIONS" };
    helpBaseDir = "/console/database/schema/table";
    MCWInfo = new DBObjectsMCWInfo("XMLCOLUMNS", sqlStmt,xsColName, colType, helpBaseDir);

    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;
    // XML columns are also built on the table class and TableCommandHandler, with the longer
    // table-style action list.
    s_xmlColumnDesc = new DBObjectDescriptor("XMLCOLUMN", "XMLCOLUMN", privLevel, s_tableClassName,
                                           helpBaseDir,
                                           actionList,
                                           TableCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);

    //ACL
    s_xdbACLDesc = null;
    // ACLs are resource_view rows whose path contains '/acls'. Owner and dates are pulled out of
    // the resource XML with extract and extractValue.
    sqlStmt = "SELECT extract( res, '/Resource/Owner/text()' ).getStringVal(), any_path, TO_CHAR( extractValue( res, '/Resource/CreationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), TO_CHAR( extractValue( res, '/Resource/ModificationDate' ), 'YYYY-MM-DD HH24:MI:SS' ) FROM resource_view WHERE extract( res, '/Resource/Owner/text()' ).getStringVal() like ? AND any_path LIKE ? AND any_path LIKE ('%/acls%' ) ORDER BY 1, 2";
    xsColName = new String[] {"OWNER", "XDBACL_FILENAME", "CREATED", "LAST_MODIFIED"};
    colType =  new int[] {0, 100, 2, 2};
    actionList = new String[] { "SHOW_DEPENDENCIES" };
    helpBaseDir = "/console/database/xdb/XDBACL";
    MCWInfo = new DBObjectsMCWInfo("XDBACLS", sqlStmt,xsColName, colType, helpBaseDir);

    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;

    // XDB ACLs and XML schemas each have their own command handler and class, unlike the XML
    // tables and views, which borrow the table and view ones.
    s_xdbACLDesc = new DBObjectDescriptor("XDBACL", "XDBACL", privLevel, s_XDBACLClassName,
      helpBaseDir,
      actionList,
      XDBACLCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET );

    //RESOURCES
    s_xdbResDesc = null;
    // under_path(res, 1, '/') = 1 keeps only resources at depth 1 under the root. Each row's type
    // is 'Container' when the Container attribute is 'true' and 'Resource' otherwise.
    sqlStmt = "SELECT extract( res, '/Resource/Owner/text()' ).getStringVal(), extract( res, '/Resource/DisplayName/text()' ).getStringVal(), TO_CHAR( extractValue( res, '/Resource/CreationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), TO_CHAR( extractValue( res, '/Resource/ModificationDate' ), 'YYYY-MM-DD HH24:MI:SS' ), decode ( extract ( res, '/Resource/@Container' ).getStringVal(), 'true', 'Container', 'Resource' ) FROM resource_view WHERE under_path( res, 1, '/' ) = 1 AND extract( res, '/Resource/Owner/text()' ).getStringVal() like ? AND extract( res, '/Resource/DisplayName/text()' ).getStringVal() like ? ORDER BY 1,2";
    xsColName = new String[] {"OWNER", "NAME", "CREATED", "LAST_MODIFIED", "XDB_RES_TYPE"};
    colType =  new int[] {0, 0, 2, 2, 0};
    actionList = new String[]{ "DISPLAY_CONTENTS" };
    helpBaseDir = "/console/database/xdb/XDBResource";
    MCWInfo = new DBObjectsMCWInfo("XDBRESOURCES", sqlStmt,xsColName, colType, helpBaseDir);

    MCWInfo.setSQLBindingMetadata(new int []{1, 0});

    privLevel = -1;

    s_xdbResDesc = new DBObjectDescriptor("XDBRESOURCE", "XDBRESOURCE", privLevel, s_XDBResourceClassName,
      helpBaseDir,
      actionList,
      XDBResourceCommandHandler.getInstance(), MCWInfo, 1, DEFAULT_NAME_OFFSET);
  }

  // Returns the descriptor registered for the given type, or null.
  public static DBObjectDescriptor getDescriptor(String type)
  {
    // Without a connection no search SQL is rewritten. TABLESPACE falls back to the 8.0 variant,
    // RESOURCE_PLAN to the pre-10 variant and REDOLOG to the non-RAC variant.
    return getDescriptor(type, null);
  }

  /**
   * Maps a type string to its shared descriptor, or null for an unknown or null type. When conObj
   * is non-null, the branches for the schema object types first rewrite that descriptor's search
   * SQL for this connection. The rewrite lands on the shared descriptor, so it also governs the
   * next caller that does not pass a connection, until another rewrite. For example, TABLE with a
   * 10.0 connection that lacks the extra privileges sets the dba_tables query that filters dropped
   * = 'NO'.
   */
  public static DBObjectDescriptor getDescriptor(String type,
                                                 EMConnection conObj
                                                )
  {
    DBObjectDescriptor theDesc = null;

    // partitions are handled by the descriptor of their parent type
    if ("TABLE PARTITION".equals(type))
      type = "TABLE";
    // The partition checks are written as literal.equals(type), so they run before the null check
    // without failing. "TABLE PARTITION" and "INDEX PARTITION" are the forms the all-types query
    // reports for partitions.
    if ("INDEX PARTITION".equals(type))
      type = "INDEX";

    // A null type ends here with null, after the partition checks have safely left it unchanged.
    if (type == null)
    {
      theDesc = null;
    }
    else if (type.equals("ALL_SCHEMA_TYPE"))
    {
      // Each setSearch call returns at once for a null connection, so passing null leaves whatever
      // SQL the descriptor last held.
      setSearchAllTypesSql(conObj);
      theDesc = s_allSchemaTypeDesc;
    }
    else if (type.equals("VIEW"))
    {
      setSearchViewsSql(conObj);
      theDesc = s_viewDesc;
    }
    else if (type.equals("TABLE"))
    {
      setSearchTablesSql(conObj);
      theDesc = s_tableDesc;
    }
    else if (type.equals("PACKAGE"))
    {
      setSearchPackagesSql(conObj);
      theDesc = s_packageDesc;
    }
    else if (type.equals("PACKAGE_BODY"))
    {
      setSearchPackageBodysSql(conObj);
      theDesc = s_packageBodyDesc;
    }
    else if (type.equals("PROCEDURE"))
    {
      setSearchProceduresSql(conObj);
      theDesc = s_procedureDesc;
    }
    else if (type.equals("FUNCTION"))
    {
      setSearchFunctionsSql(conObj);
      theDesc = s_functionDesc;
    }
    else if (type.equals("TRIGGER"))
    {
      setSearchTriggersSql(conObj);
      theDesc = s_triggerDesc;
    }
    else if (type.equals("INDEX"))
    {
      setSearchIndexesSql(conObj);
      theDesc = s_indexDesc;
    }
    else if (type.equals("SYNONYM"))
    {
      setSearchSynonymsSql(conObj);
      theDesc = s_synonymDesc;
    }
    else if (type.equals("SEQUENCE"))
    {
      setSearchSequencesSql(conObj);
      theDesc = s_sequenceDesc;
    }
    else if (type.equals("ARRAYTYPE"))
    {
      setSearchArrayTypesSql(conObj);
      theDesc = s_arraytypeDesc;
    }
    else if (type.equals("OBJECTTYPE"))
    {
      setSearchObjectTypesSql(conObj);
      theDesc = s_objecttypeDesc;
    }
    else if (type.equals("TABLETYPE"))
    {
      setSearchTableTypesSql(conObj);
      theDesc = s_tabletypeDesc;
    }
    else if (type.equals("PROFILE"))
    {
      // From PROFILE onward, most types return their descriptor unchanged, with no SQL rewrite
      // whatever the connection. Only RESOURCE_PLAN, TABLESPACE and REDOLOG consult conObj, and
      // only to pick among prebuilt descriptors. JAVASOURCE and JAVACLASS are the exceptions that
      // rewrite SQL.
      theDesc = s_profileDesc;
    }
    else if (type.equals("ROLE"))
    {
      theDesc = s_roleDesc;
    }
    else if (type.equals("USER"))
    {
      theDesc = s_userDesc;
    }
    else if (type.equals("DIRECTORY_OBJECT"))
    {
      theDesc = dirObjectDesc;
    }
    else if (type.equals("QUEUE"))
    {
      theDesc = queuesObjectDesc;
    }
    else if (type.equals("QTABLE"))
    {
      theDesc = qTableObjectDesc;
    }
    else if (type.equals("SUBSCRIBER"))
    {
      theDesc = subscrObjectDesc;
    }
    else if (type.equals("PROPAGATIONSCHEDULE"))
    {
      theDesc = propagationScheduleObjectDesc;
    }
    else if (type.equals("TRANSFORMATION"))
    {
      theDesc = transformationDesc;
    }
    else if (type.equals("RESOURCE_DIRECTIVE"))
    {
      theDesc = s_rsrcdirDesc;
    }
    else if (type.equals("RESOURCE_GROUP"))
    {
      theDesc = s_rsrcgrpDesc;
    }
    else if (type.equals("RESOURCE_PLAN"))
    {
      // databases older than 10.0 use the pre-10 plan query
      if ((conObj != null) && conObj.isVersionEqualOrHigher("10.0"))
        theDesc = s_rsrcplnDesc;
      else
        theDesc = s_rsrcplnDesc_pre10;
    }
    else if (type.equals("RAC_RESOURCE_PLAN"))
    {
      theDesc = s_RacRsrcplnDesc;
    }
    else if (type.equals("ARCHIVELOG"))
    {
      theDesc = s_archivelogDesc;
    }
    else if (type.equals("RB_SEGMENT"))
    {
      theDesc = s_rbsegmentDesc;
    }
    else if (type.equals("TMPTBSGRP"))
    {
      theDesc = s_tmptbsgrpDesc;
    }
    else if (type.equals("TABLESPACE"))
    {
      // Version thresholds are checked from the top down. For example, a connection at 8.1.7
      // passes 8.1.5 but not 9.0.0 and gets s_tablespace8iDesc, one at 9.2 gets s_tablespaceDesc,
      // and one at 8.0.6 or no connection gets s_tablespace80Desc.
      if((conObj != null) && conObj.isVersionEqualOrHigher("8.1.5"))
      {
        if (conObj.isVersionEqualOrHigher("9.0.0"))
          theDesc = s_tablespaceDesc;
        else
          theDesc = s_tablespace8iDesc;
      }
      else
        theDesc = s_tablespace80Desc;      // default
    }
    else if (type.equals("JAVASOURCE"))
    {
      // Java sources and Java classes are the only types after TABLETYPE whose SQL is rewritten
      // per connection.
      setSearchJavaSourcesSql(conObj);
      theDesc = s_javasourceDesc;
    }
    else if (type.equals("JAVACLASS"))
    {
      setSearchJavaClassesSql(conObj);
      theDesc = s_javaclassDesc;
    }
    else if (type.equals("REDOLOG"))
    {
      // with option 2 the redo log list includes the thread column
      if((conObj != null) && conObj.isOptionSupported((short)2))
        theDesc = s_racRedologDesc;
      else
        theDesc = s_redologDesc;
    }
    else if (type.equals("DATABASE_LINK"))
    {
      theDesc = s_databaseLinkDesc;
    }
    else if (type.equals("DATAFILE"))
    {
      theDesc = s_datafileDesc;
    }
    else if (type.equals("DIMENSION"))
    {
      theDesc = s_dimensionDesc;
    }
    else if (type.equals("CUBE"))
    {
      theDesc = s_cubeDesc;
    }
    else if (type.equals("MEASFLDR"))
    {
      theDesc = s_measfldrDesc;
    }
    else if (type.equals("MATERIALIZED_VIEW"))
    {
      theDesc = s_mViewDesc;
    }
    else if (type.equals("ANALYTIC"))
    {
      // This can return null even though ANALYTIC is a known type, when the analytic handler could
      // not be created while the class initialized.
      theDesc = s_analyticDesc;
    }
    else if (type.equals("MATERIALIZED_VIEW_LOG"))
    {
      theDesc = s_mViewLogDesc;
    }
    else if (type.equals("REFRESH_GROUP"))
    {
      theDesc = s_refGroupDesc;
    }
    else if (type.equals("XMLSCHEMA"))
      theDesc = s_xdbSchemaDesc;
    else if (type.equals("XMLTABLE"))
      theDesc = s_xmlTableDesc;
    else if (type.equals("XMLCOLUMN"))
      theDesc = s_xmlColumnDesc;
    else if (type.equals("XMLVIEW"))
      theDesc = s_xmlViewDesc;
    else if (type.equals("XDBACL"))
      theDesc = s_xdbACLDesc;
    else if (type.equals("XDBRESOURCE"))
      theDesc = s_xdbResDesc;
    else
    {
      // Unknown type strings, including any case variant such as "table", yield null because every
      // comparison uses equals.
      theDesc = null;
    }

    return theDesc;
  }

  /**
   * Replaces the all-types search SQL on the shared descriptor. Connections with additional dbapps
   * privileges or the monitor role read sys.user$ and sys.obj$ directly; all others get the
   * dba_objects query. Any exception is swallowed, so the previous statement stays in place.
   */
  private static void setSearchAllTypesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      // The MCWInfo is fetched from the shared descriptor and changed in place. Nothing is copied,
      // so every holder of s_allSchemaTypeDesc sees the new SQL.
      MCWInfo = s_allSchemaTypeDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        // The DECODE maps each numeric obj$ type code to a type name, such as 2 to 'TABLE', 19 to
        // 'TABLE PARTITION' and 28 to 'JAVA SOURCE'. Any code not listed becomes 'UNDEFINED'. The
        // type# values used by the setSearch methods below match entries of this list.
        sqlStmt = "SELECT u.name, o.name, " + "DECODE(o.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', 4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 7, 'PROCEDURE', 8, 'FUNCTION', 9, 'PACKAGE', 11, 'PACKAGE BODY', 12, 'TRIGGER', 13, 'TYPE', 14, 'TYPE BODY', 19, 'TABLE PARTITION', 20, 'INDEX PARTITION', 21, 'LOB', 22, 'LIBRARY', 23, 'DIRECTORY', 24, 'QUEUE', 28, 'JAVA SOURCE', 29, 'JAVA CLASS', 30, 'JAVA RESOURCE', 32, 'INDEXTYPE', 33, 'OPERATOR', 34, 'TABLE SUBPARTITION', 35, 'INDEX SUBPARTITION', 39, 'LOB PARTITION', 40, 'LOB SUBPARTITION', 42, 'MATERIALIZED VIEW', 43, 'DIMENSION', 44, 'CONTEXT', 47, 'RESOURCE PLAN', 48, 'CONSUMER GROUP', 51, 'SUBSCRIPTION', 52, 'LOCATION', 56, 'JAVA DATA', 57, 'SECURITY PROFILE', 'UNDEFINED') " + "FROM sys.user$ u, sys.obj$ o " + "WHERE u.name LIKE ? AND o.owner# = u.user# " + "AND o.name LIKE ? " + "ORDER BY 1";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, object_type "
                  + " FROM sys.dba_objects WHERE   OWNER like ? AND OBJECT_NAME like ? ORDER BY 1";
      }
      // The setSQL call comes last, so when an earlier step throws, the catch leaves the
      // descriptor's statement unchanged.
      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * The privileged view query uses obj$ type 4 and maps status 0 to N/A, 1 to Valid and anything
   * else to Invalid, in the same initial-capital form NLS_INITCAP gives in the other branch.
   * Owner, name and status stay the three placeholders in both forms.
   */
  private static void setSearchViewsSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_viewDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, o.name, " + "DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') "
                  + "FROM sys.user$ u, sys.obj$ o " + "WHERE u.name LIKE ? AND o.name LIKE ? AND o.status LIKE ? "
                  + "AND o.owner# = u.user# AND o.type# = 4 " + "ORDER BY 1";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, NLS_INITCAP(status) "
                  + " FROM sys.dba_objects WHERE object_type = 'VIEW' AND "
                  + " OWNER like ? AND OBJECT_NAME like ? AND status like ? ORDER BY 1";
      }
      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Picks one of four table queries. Privileged or monitor-role connections get the dictionary
   * form, other connections get the dba_tables form, and each form has a 10.0-and-later variant
   * that adds one extra filter.
   */
  private static void setSearchTablesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_tableDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        // Only the 10.0 variant of the dictionary query adds the bitand(o.flags, 128) test; the
        // two variants are otherwise identical.
        if (conObj.isVersionEqualOrHigher("10.0"))
        {
          // The tablespace column is blank for partitioned tables, where property bit 32 is set.
          // For some other property bits it comes from a type 4 index of the table instead of the
          // table's own tablespace. Partitioned is YES when bit 32 is set, and rows come from tab$
          // joined to obj$, user$ and ts$.
          sqlStmt = "SELECT u.name owner, o.name table_name, "
                    + "DECODE(BITAND(t.property,32),32,'', "
                    + "DECODE(BITAND(t.property, 4194400), 0, ts.name, DECODE(BITAND(t.property, 64), 64, "
                    + "(SELECT its.name tablespace_name " + "FROM sys.user$ iu, sys.ind$ i, sys.obj$ io, sys.ts$ its "
                    + "WHERE iu.name = u.name " + "AND i.bo# = o.obj# " + "AND io.obj# = i.obj# "
                    + "AND io.owner# = iu.user# " + "AND i.obj# = io.obj# " + "AND i.type# = 4 "
                    + "AND i.ts# = its.ts# (+)), '' ) )) tablespace_name, "
                    + "DECODE(BITAND(t.property,32),32,'YES','NO') partitioned, t.rowcnt num_rows, "
                    + "to_char(t.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.user$ u, "
                    + "sys.tab$ t, sys.obj$ o, " + "sys.ts$ ts WHERE u.name like ? AND o.name like ? "
                    + "AND o.owner# = u.user# AND o.obj# = t.obj# AND " + "BITAND(t.property, 512) != 512 "
                    + "AND BITAND(t.flags, 536870912) != 536870912 " + "AND BITAND(t.property, 8192) != 8192 "
                    + "AND BITAND(t.property, 1) = 0 " + "AND t.ts# = ts.ts# "
                    + "AND bitand(o.flags, 128) != 128 ORDER BY 1,2";
        }
        else
        {
          sqlStmt = "SELECT u.name owner, o.name table_name, "
                    + "DECODE(BITAND(t.property,32),32,'', "
                    + "DECODE(BITAND(t.property, 4194400), 0, ts.name, DECODE(BITAND(t.property, 64), 64, "
                    + "(SELECT its.name tablespace_name " + "FROM sys.user$ iu, sys.ind$ i, sys.obj$ io, sys.ts$ its "
                    + "WHERE iu.name = u.name " + "AND i.bo# = o.obj# " + "AND io.obj# = i.obj# "
                    + "AND io.owner# = iu.user# " + "AND i.obj# = io.obj# " + "AND i.type# = 4 "
                    + "AND i.ts# = its.ts# (+)), '' ) )) tablespace_name, "
                    + "DECODE(BITAND(t.property,32),32,'YES','NO') partitioned, t.rowcnt num_rows, "
                    + "to_char(t.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed FROM sys.user$ u, "
                    + "sys.tab$ t, sys.obj$ o, " + "sys.ts$ ts WHERE u.name like ? AND o.name like ? "
                    + "AND o.owner# = u.user# AND o.obj# = t.obj# AND " + "BITAND(t.property, 512) != 512 "
                    + "AND BITAND(t.flags, 536870912) != 536870912 " + "AND BITAND(t.property, 8192) != 8192 "
                    + "AND BITAND(t.property, 1) = 0 " + "AND t.ts# = ts.ts# ORDER BY 1,2";
        }
      }
      else
      {
        // For connections without the extra privileges, 10.0 and later add dropped = 'NO', which
        // keeps dropped tables that are still in the recycle bin out of the list.
        if (conObj.isVersionEqualOrHigher("10.0"))
        {
          sqlStmt = "SELECT owner, table_name, tablespace_name, partitioned, "
                    + "num_rows, to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
                    + "FROM dba_tables WHERE owner like ? and table_name like ? "
                    + "AND nested <> 'YES' AND (iot_type is null or iot_type = 'IOT') "
                    + "AND dropped = 'NO' ORDER BY 1,2";
        }
        else
        {
          sqlStmt = "SELECT owner, table_name, tablespace_name, partitioned, "
                    + "num_rows, to_char(last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
                    + "FROM dba_tables WHERE owner like ? and table_name like ? "
                    + "AND nested <> 'YES' AND (iot_type is null or iot_type = 'IOT') ORDER BY 1,2";
        }
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Same privilege split as the views: dictionary tables with obj$ type 9, which the all-types
   * DECODE lists as 'PACKAGE', or the dba_objects query. Status here comes back as VALID or
   * INVALID in uppercase, the same case as dba_objects.status in the other branch.
   */
  private static void setSearchPackagesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_packageDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, o.name, "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') "
                  + "FROM sys.user$ u, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# "
                  + "AND o.type# = 9 AND o.status LIKE ? "
                  + "ORDER BY 1, 2, 3";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, "
                  + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
                  + "FROM sys.dba_objects WHERE object_type = 'PACKAGE' AND "
                  + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Package bodies follow the same pattern as packages with obj$ type 11, which the all-types
   * DECODE lists as 'PACKAGE BODY'.
   */
  private static void setSearchPackageBodysSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_packageBodyDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, o.name, "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') "
                  + "FROM sys.user$ u, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# "
                  + "AND o.type# = 11 AND o.status LIKE ? "
                  + "ORDER BY 1, 2, 3";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, "
                  + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
                  + "FROM sys.dba_objects WHERE object_type = 'PACKAGE BODY' AND "
                  + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Procedures use obj$ type 7, 'PROCEDURE' in the all-types DECODE. Otherwise this is the package
   * query unchanged.
   */
  private static void setSearchProceduresSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_procedureDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, o.name, "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') "
                  + "FROM sys.user$ u, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# "
                  + "AND o.type# = 7 AND o.status LIKE ? "
                  + "ORDER BY 1, 2, 3";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, "
                  + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
                  + "FROM sys.dba_objects WHERE object_type = 'PROCEDURE' AND "
                  + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Functions use obj$ type 8, 'FUNCTION' in the all-types DECODE. Placeholder order is owner,
   * name, status in both branches.
   */
  private static void setSearchFunctionsSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_functionDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, o.name, "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'VALID', 'INVALID') "
                  + "FROM sys.user$ u, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? AND o.owner# = u.user# "
                  + "AND o.type# = 8 AND o.status LIKE ? "
                  + "ORDER BY 1, 2, 3";
      }
      else
      {
        sqlStmt = "SELECT owner, object_name, "
                  + "to_char(created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, status "
                  + "FROM sys.dba_objects WHERE object_type = 'FUNCTION' AND "
                  + "owner like ? AND  object_name like ? and status like ? ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Triggers take the dictionary path only when the connection has the privileges and also reports
   * version 9.0 or later. Anything else, including a privileged 8.x connection, gets the
   * dba_triggers join.
   */
  private static void setSearchTriggersSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_triggerDesc.getMCWInfo();
      if ((conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
         && conObj.isVersionEqualOrHigher("9.0"))
      {
        // Triggers use obj$ type 12, 'TRIGGER' in the all-types DECODE. The name placeholder
        // filters o.name, which is joined to trigger_name, and o.status is 1 for VALID.
        sqlStmt = "SELECT t.owner, t.trigger_name, t.trigger_type, "
                  + "t.triggering_event, t.base_object_type, "
                  + "t.table_owner, t.table_name, "
                  + "decode(o.status, 1, 'VALID', 'INVALID'), "
                  + "decode(t.status, 'ENABLED', 'YES', 'NO') "
                  + "FROM sys.dba_triggers t, sys.obj$ o, sys.user$ u "
                  + "WHERE t.owner LIKE ? AND t.owner = u.name "
                  + "AND o.name LIKE ? AND o.owner# = u.user# "
                  + "AND o.name = t.trigger_name AND o.type# = 12 AND o.status LIKE ? "
                  + "ORDER BY 1, 2, 3";

      }
      else
      {
        sqlStmt = "SELECT t.owner, t.trigger_name, t.trigger_type, "
                  + "t.triggering_event, t.base_object_type, "
                  + "t.table_owner, t.table_name, o.status, decode(t.status, 'ENABLED', 'YES', 'NO') "
                  + "FROM sys.dba_triggers t, sys.dba_objects o WHERE "
                  + "t.owner = o.owner AND t.trigger_name=o.object_name AND o.object_type='TRIGGER' AND "
                  + "t.owner like ? AND t.trigger_name like ? AND o.status like ? "
                  + "ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Indexes take the dictionary path on hasAdditionalDbappsPrivs alone; the monitor role does not
   * count here, unlike the table search. Each path has a 10.0-and-later variant with one extra
   * filter.
   */
  private static void setSearchIndexesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_indexDesc.getMCWInfo();

      if (conObj.hasAdditionalDbappsPrivs())
      {
        if (conObj.isVersionEqualOrHigher("10.0"))
        {
          // One row per index column, as in the dba_indexes form. Attribute column names from
          // attrcol$ replace plain column names where present. A set bit 1024 in i.property makes
          // the column match through ic.spare2 instead of ic.intcol#. Only the 10.0 variant adds
          // the bitand(o.flags, 128) test.
          sqlStmt = "SELECT iu.name table_owner, io.name tablename, "
                      + "decode(ac.name, null, c.name, ac.name) column_name, "
                      + "u.name owner, o.name index_name, " +
                      "DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', " +
                      "4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, " +
                      "DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +
                      "DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +
                      "to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
                      "FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, " +
                      "sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
                      "WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND " +
                      "i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  " +
                      "AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  " +
                      "AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  " +
                      "AND bitand(o.flags, 128) != 128   AND bitand(i.flags, 4096) = 0  " +
                      "AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol# " +
                      " ORDER BY 1,2";
        }
        else
        {
          sqlStmt = "SELECT iu.name table_owner, io.name tablename, "
                      + "decode(ac.name, null, c.name, ac.name) column_name, "
                      + "u.name owner, o.name index_name, " +
                      "DECODE(io.type#, 0, 'NEXT OBJECT', 1, 'INDEX', 2, 'TABLE', 3, 'CLUSTER', " +
                      "4, 'VIEW', 5, 'SYNONYM', 6, 'SEQUENCE', 'UNDEFINED') table_type, " +
                      "DECODE(BITAND(i.property, 2), 2, '', ts.name) tablespace_name, " +
                      "DECODE(BITAND(i.property, 2), 2, 'YES', 'NO') partitioned, " +
                      "to_char(i.analyzetime,'YYYY-MM-DD HH24:MI:SS') last_analyzed " +
                      "FROM sys.ts$ ts, sys.user$ iu, sys.obj$ io, sys.user$ u, sys.ind$ i, " +
                      "sys.obj$ o, sys.attrcol$ ac, sys.col$ c, sys.icol$ ic " +
                      "WHERE u.name LIKE ? AND o.name LIKE ? AND io.owner# = iu.user# AND " +
                      "i.type# <> 4 AND o.obj# = i.obj#  AND ic.bo# = c.obj#  AND ic.bo# = io.obj#  " +
                      "AND ic.obj# = o.obj#  AND u.user# = o.owner#  AND c.obj# = ac.obj#(+)  " +
                      "AND c.intcol# = ac.intcol#(+) AND i.ts# = ts.ts# (+)  " +
                      "AND bitand(i.flags, 4096) = 0  " +
                      "AND decode(bitand(i.property, 1024),0,ic.intcol#,ic.spare2) = c.intcol# " +
                      " ORDER BY 1,2";
        }

      }
      else
      {
        // The 10.0 variant for connections without the extra privileges adds a.dropped='NO'; the
        // rest matches the query built in the static block.
        if (conObj.isVersionEqualOrHigher("10.0"))
        {
          sqlStmt = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  "
                    + "a.table_type, "
                    + "  DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned, "
                    + "   to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
                    + "  FROM sys.dba_indexes a, sys.dba_ind_columns b "
                    + "  WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP' "
                    + "  AND a.dropped='NO' "
                    + "  AND a.owner = b.index_owner AND a.table_owner = b.table_owner "
                    + "  AND a.index_name = b.index_name AND a.table_name = b.table_name "
                    + "  ORDER BY 1,2";
         }
         else
         {
          sqlStmt = "SELECT a.table_owner, a.table_name, b.column_name, a.owner, a.index_name,  "
                    + "a.table_type, "
                    + "  DECODE(a.partitioned,'YES','',a.tablespace_name), a.partitioned, "
                    + "   to_char(a.last_analyzed,'YYYY-MM-DD HH24:MI:SS') last_analyzed "
                    + "  FROM sys.dba_indexes a, sys.dba_ind_columns b "
                    + "  WHERE a.owner like ? AND a.index_name like ? AND a.index_type <> 'IOT - TOP' "
                    + "  AND a.owner = b.index_owner AND a.table_owner = b.table_owner "
                    + "  AND a.index_name = b.index_name AND a.table_name = b.table_name "
                    + "  ORDER BY 1,2";
         }
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * The synonym query is chosen on two independent tests: hasAdditionalDbappsPrivs picks the
   * dictionary or view form, and is81i decides whether referenced names get their long Java names.
   * That makes four possible statements.
   */
  private static void setSearchSynonymsSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_synonymDesc.getMCWInfo();
      // is81i is read once and used in both branches, so option 19 affects only the
      // referenced-name column, never the filter.
      boolean is81i = conObj.isOptionSupported((short) 19);
      if (conObj.hasAdditionalDbappsPrivs())
      {
        if (is81i)
        {
          // The long name comes from a scalar subquery on javasnm keyed by the short name, falling
          // back to table_name when there is none. Neither dictionary form has an ORDER BY, unlike
          // the two view-based forms.
          sqlStmt = "SELECT t.owner, t.syno, t.table_owner, "
                  + "nvl((select longname from javasnm where short = t.table_name), t.table_name) table_name, t.dblink "
                  + "FROM (SELECT s.obj#, u.name owner, o.name syno, s.owner table_owner, s.name table_name , s.node dblink, o.obj# obj "
                  + "FROM sys.user$ u, sys.syn$ s, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? "
                  + "AND o.obj# = s.obj# " + "AND o.type# = 5 AND o.owner# = u.user#) t ";
        }
        else
          sqlStmt = "SELECT t.owner, t.syno, t.table_owner, t.table_name, t.dblink "
                  + "FROM (SELECT s.obj#, u.name owner, o.name syno, s.owner table_owner, s.name table_name , s.node dblink, o.obj# obj "
                  + "FROM sys.user$ u, sys.syn$ s, sys.obj$ o "
                  + "WHERE u.name LIKE ? AND o.name LIKE ? "
                  + "AND o.obj# = s.obj# " + "AND o.type# = 5 AND o.owner# = u.user#) t ";
      }
      else
      {
        if (is81i)
        {
          sqlStmt = "SELECT s.owner, s.synonym_name, "
                  + "s.table_owner, dbms_java.longname(s.table_name), s.db_link "
                  + "FROM sys.dba_synonyms s WHERE "
                  + "s.owner like ? AND s.synonym_name like ? ORDER BY 1,2,3";

        }
        else
          sqlStmt = "SELECT s.owner, s.synonym_name, "
                  + "s.table_owner, s.table_name, s.db_link "
                  + "FROM sys.dba_synonyms s WHERE "
                  + "s.owner like ? AND s.synonym_name like ? ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Sequences switch to the dictionary form only for hasAdditionalDbappsPrivs, not the monitor
   * role. Both forms show the same sentinel bounds as 'Unlimited'.
   */
  private static void setSearchSequencesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_sequenceDesc.getMCWInfo();

      if (conObj.hasAdditionalDbappsPrivs())
      {
        // seq$ stores cycle and order as 0 or 1, and the DECODEs turn them into N and Y to match
        // cycle_flag and order_flag in dba_sequences.
        sqlStmt = "SELECT u.name, o.name, " +
                  "DECODE(s.minvalue, " +
                  "-99999999999999999999999999, 'Unlimited', minvalue), " +
                  "DECODE(s.maxvalue, " +
                  "999999999999999999999999999, 'Unlimited', maxvalue), " +
                  "s.increment$, DECODE(s.cycle#, 0, 'N', 1, 'Y'), DECODE(s.order$, 0, 'N', 1, 'Y'), s.cache " +
                  "FROM sys.user$ u, sys.seq$ s, sys.obj$ o " +
                  "WHERE u.name LIKE ? AND u.user# = o.owner# AND o.obj# = s.obj# " +
                  "AND o.name LIKE ? ORDER BY 1, 2, 3";

      }
      else
      {
        sqlStmt = "SELECT sequence_owner, sequence_name, "
                  + "decode(min_value, -99999999999999999999999999, 'Unlimited', min_value), "
                  + " decode(max_value, 999999999999999999999999999, 'Unlimited', max_value), "
                  + " increment_by, cycle_flag, order_flag, cache_size FROM sys.dba_sequences WHERE "
                  + "sequence_owner like ? AND sequence_name like ?  "
                  + "ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Array types use the dictionary form only for hasAdditionalDbappsPrivs; otherwise the
   * dba_coll_types query from the static block is reinstalled.
   */
  private static void setSearchArrayTypesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_arraytypeDesc.getMCWInfo();

      if (conObj.hasAdditionalDbappsPrivs())
      {
        // The element owner is nulled when the element type has properties bit 64 set. For element
        // typecodes 52, 53, 54 and 112, a charsetform of 2 replaces the name with NVARCHAR2,
        // NCHAR, NCHAR VARYING or NCLOB respectively. The collection kind is chosen by joining
        // coll_toid to the obj$ row named 'VARYING ARRAY'.
        sqlStmt = "SELECT u.name owner, o.name type_name, " +
                  "c.upper_bound, " +
                  "DECODE(BITAND(et.properties, 64), 64, null, eu.name) ele_type_owner, " +
                  "DECODE(et.typecode, 52, DECODE(c.charsetform, 2, 'NVARCHAR2', eo.name), " +
                  "53, DECODE(c.charsetform, 2, 'NCHAR', eo.name), " +
                  "54, DECODE(c.charsetform, 2, 'NCHAR VARYING', eo.name), " +
                  "112, DECODE(c.charsetform, 2, 'NCLOB', eo.name), eo.name) ele_type_name " +
                  "FROM sys.user$ u, sys.obj$ o, sys.collection$ c, sys.obj$ co, " +
                  "sys.obj$ eo, sys.user$ eu, sys.type$ et WHERE u.name LIKE ? AND o.owner# = u.user# " +
                  "AND o.name LIKE ? AND o.oid$ = c.toid AND o.type# <> 10 " +
                  "AND c.coll_toid = co.oid$ AND co.name = 'VARYING ARRAY' AND " +
                  "c.elem_toid = eo.oid$ AND eo.owner# = eu.user# AND c.elem_toid = et.toid AND " +
                  "c.elem_version# = et.version# ORDER BY 1, 2, 3";
      }
      else
      {
        sqlStmt = "SELECT owner, type_name, " + "upper_bound, " + "elem_type_owner, "
                  + "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
                  + "FROM sys.dba_coll_types WHERE " + "owner like ? AND type_name like ? AND coll_type = 'VARYING ARRAY' "
                  + "ORDER BY 1,2,3";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Object types use the dictionary form only for hasAdditionalDbappsPrivs.
   */
  private static void setSearchObjectTypesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_objecttypeDesc.getMCWInfo();

      if (conObj.hasAdditionalDbappsPrivs())
      {
        // typecode 108 selects object types in type$. INCOMPLETE is YES when properties bit 256 is
        // set and NO when the DECODE input is 0; any other value gives null. Rows with a subname,
        // with obj$ type 10, or with properties bit 2048 set are excluded.
        sqlStmt = "SELECT DECODE(BITAND(t.properties, 64), 64, null, u.name) owner, " +
                  "o.name, DECODE(BITAND(t.properties, 256), 256, 'YES', 0, 'NO') incomplete, " +
                  "t.attributes, t.methods " +
                  "FROM sys.user$ u, sys.type$ t, sys.obj$ o " +
                  "WHERE u.name like ? AND o.name like ? " +
                  "AND o.owner# = u.user# AND t.typecode = 108 AND o.oid$ = t.tvoid " +
                  "AND o.subname IS NULL AND o.type# <> 10 AND BITAND(t.properties, 2048) = 0 " +
                  "ORDER BY 1, 2";
      }
      else
      {
        sqlStmt = "SELECT owner, type_name, " +
                  "incomplete, attributes, methods " +
                  "FROM sys.dba_types WHERE typecode='OBJECT' " +
                  "AND owner like ? AND type_name like ? ORDER BY 1,2";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Table types use the same element-name rules as array types, but join to the obj$ row named
   * 'TABLE' and select no upper bound.
   */
  private static void setSearchTableTypesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_tabletypeDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs())
      {
        sqlStmt = "SELECT u.name owner, o.name type_name, " +
                  "DECODE(BITAND(et.properties, 64), 64, null, eu.name) ele_type_owner, " +
                  "DECODE(et.typecode, 52, DECODE(c.charsetform, 2, 'NVARCHAR2', eo.name), " +
                  "53, DECODE(c.charsetform, 2, 'NCHAR', eo.name), " +
                  "54, DECODE(c.charsetform, 2, 'NCHAR VARYING', eo.name), " +
                  "112, DECODE(c.charsetform, 2, 'NCLOB', eo.name), eo.name) ele_type_name " +
                  "FROM sys.user$ u, sys.obj$ o, sys.collection$ c, sys.obj$ co, " +
                  "sys.obj$ eo, sys.user$ eu, sys.type$ et " +
                  "WHERE u.name LIKE ? AND o.owner# = u.user# AND o.name LIKE ? AND c.toid = o.oid$ " +
                  "AND o.type# <> 10 AND c.coll_toid = co.oid$ AND co.name = 'TABLE' " +
                  "AND c.elem_toid = eo.oid$ AND eo.owner# = eu.user# AND c.elem_toid = et.toid " +
                  "AND c.elem_version# = et.version# ORDER BY 1";
      }
      else
      {
        sqlStmt = "SELECT owner, type_name, " + "elem_type_owner, "
                  + "DECODE(elem_type_name, 'CLOB', DECODE(character_set_name,'NCHAR_CS','NCLOB','CLOB'), elem_type_name) "
                  + "FROM sys.dba_coll_types WHERE "
                  + "owner like ? AND type_name like ? "
                  + "and coll_type = 'TABLE' ORDER by 1";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Java sources use obj$ type 28, 'JAVA SOURCE' in the all-types DECODE. Both forms keep the four
   * placeholders in the order owner, short name, long name, status, so the binding metadata set in
   * the static block stays valid after the rewrite.
   */
  private static void setSearchJavaSourcesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_javasourceDesc.getMCWInfo();
      // Both dictionary Java queries return Valid or Invalid with an initial capital, matching the
      // NLS_INITCAP form of the other branch.
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, NVL(l.longname,o.name), "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') "
                  + "FROM sys.user$ u,  sys.obj$ o, javasnm l "
                  + "WHERE u.name LIKE ? AND (o.name LIKE ? or l.longname LIKE ?) AND o.status LIKE ? "
                  + "AND o.owner# = u.user# AND o.type# = 28 AND o.name = l.short(+) ORDER BY 1,2";
      }
      else
      {
        sqlStmt = "SELECT s.owner, NVL(l.longname, s.object_name), "
                  + " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + " NLS_INITCAP(s.status) "
                  + " FROM sys.dba_objects s, javasnm l WHERE s.object_type = 'JAVA SOURCE' "
                  + "AND s.owner LIKE ? "
                  + " AND (s.object_name LIKE ? or l.longname LIKE ?) "
                  + " AND s.status LIKE ? "
                  + " AND s.object_name = l.short(+) ORDER by 1,2";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Java classes use obj$ type 29, 'JAVA CLASS' in the all-types DECODE. Otherwise this mirrors
   * the Java source rewrite, placeholder order included.
   */
  private static void setSearchJavaClassesSql(EMConnection conObj)
  {
    String sqlStmt;
    DBObjectsMCWInfo MCWInfo;

    if (conObj == null) return;

    try
    {
      MCWInfo = s_javaclassDesc.getMCWInfo();
      if (conObj.hasAdditionalDbappsPrivs() || conObj.hasOEMMonitorRole())
      {
        sqlStmt = "SELECT u.name, NVL(l.longname,o.name), "
                  + "to_char(o.ctime,'YYYY-MM-DD HH24:MI:SS') created, "
                  + "to_char(o.mtime,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + "DECODE(o.status, 0, 'N/A', 1, 'Valid', 'Invalid') "
                  + "FROM sys.user$ u,  sys.obj$ o, javasnm l "
                  + "WHERE u.name LIKE ? AND (o.name LIKE ? or l.longname LIKE ?) AND o.status LIKE ? "
                  + "AND o.owner# = u.user# AND o.type# = 29 AND o.name = l.short(+) ORDER BY 1,2";
      }
      else
      {
        sqlStmt = "SELECT s.owner, NVL(l.longname, s.object_name), "
                  + " to_char(s.created,'YYYY-MM-DD HH24:MI:SS') created, "
                  + " to_char(s.last_ddl_time,'YYYY-MM-DD HH24:MI:SS') last_ddl_time, "
                  + " NLS_INITCAP(s.status) "
                  + " FROM sys.dba_objects s , javasnm l WHERE s.object_type = 'JAVA CLASS' "
                  + "AND s.owner LIKE ? "
                  + " AND (s.object_name LIKE ? or l.longname LIKE ?) "
                  + " AND s.status LIKE ? "
                  + " AND s.object_name = l.short(+) ORDER by 1,2";
      }

      MCWInfo.setSQL(sqlStmt);
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className)
  {
    Class theClass = null;
    try
    {
      // Class.forName also runs the loaded class's own static initialization, so an error there
      // surfaces while DBObjectDescriptors is initializing.
      theClass = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // ClassNotFoundException is checked, and static field initializers cannot throw it.
      // Rethrowing it as NoClassDefFoundError, an Error, lets it escape initialization unwrapped,
      // keeping only the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
    return theClass;
  }

}
