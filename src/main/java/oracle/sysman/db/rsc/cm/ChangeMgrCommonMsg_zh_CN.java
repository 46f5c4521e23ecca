/*
 * Supplies the Simplified Chinese (zh_CN) text for the change-management screens: labels, wizard
 * steps, confirmations, error messages and names of compared database attributes. The class
 * extends java.util.ListResourceBundle, so callers do not use it directly.
 * ResourceBundle.getBundle loads it by its class name for the zh_CN locale, then asks getContents
 * for the key/value rows and answers getString or getObject from a table built out of them. Keys
 * missing here fall through to whatever parent bundle getBundle chains behind this one, if one
 * exists. The bundle holds no state besides the static contents array.
 */
package oracle.sysman.db.rsc.cm;

import java.util.ListResourceBundle;

 /**
  * Instances are normally made by ResourceBundle.getBundle through reflection, so the class has to
  * stay public and keep its implicit no-argument constructor. The class name has to stay the base
  * name followed by the locale suffix, or getBundle will not find it for zh_CN. ListResourceBundle
  * builds its lookup table lazily from getContents on the first key request and then keeps it, so
  * the rows are read once per loaded instance.
  */
 public class ChangeMgrCommonMsg_zh_CN extends ListResourceBundle
 {
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle walks every row and
   * puts the first element as the key and the second as the value. Each row must have a non-null
   * String key and a non-null value, or building the lookup fails with an exception. The order of
   * rows has no effect on lookup results.
   */
  public Object[][] getContents()
    {
      return contents;
    }

  /**
   * Each inner array is one {key, value} pair, and callers look up the value by the key string.
   * Example: getString("BASELINE") returns "基线: {0}". If the caller formats that with
   * java.text.MessageFormat and the argument "EmployeeDB", the result is "基线: EmployeeDB". Keys
   * such as BASELINE_NFMT hold the same word with no placeholder, for callers that use the text as
   * it is. CONFIRM_DELETE takes two arguments, {0} and {1}, in that order. Under MessageFormat a
   * single quote starts quoted text, so any literal apostrophe in a value that will be formatted
   * must be written twice. Values kept in uppercase, such as CHECK or MAXVALUE, are shown as they
   * are, without translation.
   */
  static final Object[][] contents =
  {
    {    "NAME",                   "名称"},
    {    "OWNER",                  "所有者"},
    {    "DATABASE",               "源数据库"},
    {    "CREATE_LIKE",            "类似创建"},
    {    "EDIT_SCHEDULE",          "编辑调度"},
    {    "REPEAT_NOW",             "立即重复"},
    {    "SHOW_VERSIONS",          "显示版本"},
    {    "GENERATE_DDL",           "生成 DDL"},
    {    "RECAPTURE_NOW",          "立即重新捕获"},
    {    "BASELINES",             "基线"},
    {    "COMPARISONS",           "比较"},
    {    "BASELINE",              "基线: {0}"},
    {    "COMPARISON",            "比较: {0}"},
    {    "GENERATE_OBJECT_DDL",   "生成 DDL: {0}"},
    {    "BASELINE_NFMT",         "基线"},
    {    "BASELINE_LOWER",        "基线"},
    {    "COMPARISON_NFMT",       "比较"},
    {    "COMPARISON_LOWER",      "比较"},
    {    "METADATA",              "元数据"},
    {    "METADATA_BASELINES",     "元数据基线"},
    {    "METADATA_COMPARISONS",   "元数据比较"},
    {    "OBJ_SELECTION_METHOD",   "对象选择方法"},
    {    "METADATA_BASELINE_INSTRUCTION",         "元数据基线包含在特定时间捕获的数据库 (或数据库子集) 的定义。"},
    {    "METADATA_COMPARISON_INSTRUCTION",       "元数据比较包含在特定时间比较数据库对象定义的结果。比较源可以是两个数据库, 两个元数据基线或一个数据库和一个基线。"},
    {    "CAPTURE_OBJECTS_INSTRUCTION",           "指定要捕获的数据库对象。"},
    {    "COMPARE_OBJECTS_INSTRUCTION",           "指定要比较的数据库对象。"},
    {    "VERSIONS",               "版本"},
    {    "LEFT_TYPE",              "左类型"},
    {    "LEFT_NAME",              "左名称"},
    {    "LEFT_ID",                "左 ID"},
    {    "LEFT_VERSION",           "左版本"},
    {    "RIGHT_TYPE",             "右类型"},
    {    "RIGHT_NAME",             "右名称"},
    {    "RIGHT_ID",               "右 ID"},
    {    "RIGHT_VERSION",          "右版本"},
    {    "DESCRIPTION",            "说明"},
    {    "MOST_RECENT_VERSION",    "最新版本"},
    {    "BASELINE_GUID",          "基线 ID"},
    {    "COMPARISON_GUID",        "比较 ID"},
    {    "SS_GUID",                "范围指定 ID"},
    {    "LATESTVNUM",             "最新版本号"},
    {    "TIMEZONE_REGION",        "时区区域"},
    {    "SCOPE_SPECIFICATION",    "范围指定"},
    {    "CREATION_DATE",          "创建日期"},
    {    "VERSION",                "版本"},
    {    "GRANTS_FOR_USERS_ROLES", "授权用户和角色"},
    // *****************************************************************
    //  *****************  Wizard-Related Messages   ********************
    // *****************************************************************

    // ********** messages for panels **********
    {    "OVERVIEW",              "概览"},
    {    "OVERVIEW_MSG1",         "“创建元数据基线”可以及时捕获特定点的数据库对象的定义。可以查看捕获的基线或将这些基线用于比较。您可以使用“对象”步骤一次性定义要捕获的对象, 并在将来进行重新捕获。"},
    {    "SOURCE",                "源"},
    {    "OBJECTS",               "对象"},
    {    "JOB_OPTIONS",           "作业选项"},
    {    "REVIEW",                "复查"},
    {    "CAPTURE_SELECT_SOURCE", "创建元数据基线: 源"},
    {    "CAPTURE_OBJECTS",       "创建元数据基线: 对象"},
    {    "CAPTURE_JOB_OPTIONS",   "创建元数据基线: 作业选项"},
    {    "CAPTURE_REVIEW",        "创建元数据基线: 复查"},
    {    "BASELINE_NAME",         "基线名"},
    {    "CLICK_TO_SELECT_DATABASE", "单击此处可选择数据库"},
    {    "GRANTS",                "授权"},
    {    "NON_SCHEMA_OBJECTS",    "非方案对象"},
    {    "NON_SCHEMA_OBJECT_TYPES", "非方案对象类型"},
    {    "SCHEMA_OBJECTS",        "方案对象"},
    {    "SELECT_SCHEMA_OBJECTS", "选择方案对象"},
    {    "INCLUDE_SCHEMAS",       "选择要包括的对象类型和方案"},
    {    "INCLUDE_OBJECTS",       "从任意方案中选择各个对象"},
    {    "EXCLUDE_SCHEMAS",       "选择要包括的对象类型和要排除的方案"},
    {    "OBJECTS_ADD_EXCLUDE_SCHEMAS", "选择要排除的方案。"},
    {    "SELECT_OBJ_FROM_LEFT",  "从左源中选择对象。所选对象将与右源中的同名对象进行比较。"},

    {    "SCHEMAS_TO_INCLUDE",    "要包括的方案"},
    {    "SCHEMAS_TO_EXCLUDE",    "要排除的方案"},
    {    "OBJECTS_TO_INCLUDE",    "要包括的对象"},

    {    "NO_ITEMS_SELECTED",     "未选择任何项"},
    {    "NO_OBJECTS_SELECTED",   "未选择任何对象"},
    {    "NO_SCHEMAS_SELECTED",   "未选择方案"},
    {    "REMOVE",                "移去"},

    {    "FINISH",                "完成"},
    {    "YES",                   "是"},
    {    "NO",                    "否"},
    {    "OBJECTS_ADD",           "对象: 添加"},
    {    "OBJECTS_ADD_SCHEMA",    "对象: 添加方案"},
    {    "DATABASE_CREDENTIALS", "数据库身份证明"},
    {    "LEFT_DB_CREDS",        "左数据库身份证明"},
    {    "RIGHT_DB_CREDS",       "右数据库身份证明"},

    {    "CREDENTIAL_TYPE",       "身份证明类型"},
    {    "PREFERRED",            "使用首选身份证明"},
    {    "OVERRIDE",             "覆盖首选身份证明"},
    {    "NORMAL",               "普通"},
    {    "PRIVILEGED",           "有权限的"},
    {    "USERNAME",             "用户名"},
    {    "PASSWORD",             "口令"},
    {    "ROLE",                 "角色"},
    {    "SYSDBA",               "SYSDBA"},

    {    "CONFIRMATION",         "确认"},
    {    "CONFIRM_INSTRUCTION",  "将立即调度此操作。"},
    {    "CONFIRM_RECAPTURE",    "是否确实要捕获以下基线的新版本?"},
    {    "CONFIRM_REPEAT",       "是否确实要创建以下比较的新版本?"},

    // ********** messages for Wizard Actions **********
    {    "USE_EDIT_COMPARE",           "使用 '编辑作业选项' 提交调度而不是立即比较作业。"},

    {    "RECAPTURE_ERROR",         "重新捕获错误"},
    {    "RECAPTURE_ERROR_DETAIL",  "提交捕获作业时出错, 未创建新基线版本。请检查跟踪日志以获取详细资料并重试。"},
    {    "REPEAT_ERROR",            "重复比较错误"},
    {    "REPEAT_ERROR_DETAIL",     "提交比较作业时出错, 未创建新比较版本。请检查跟踪日志以获取详细资料并重试。"},
    {    "CAPTURE_JOB_ERROR",       "提交捕获作业错误"},
    {    "CAPTURE_JOB_ERROR_DETAIL","提交捕获作业时出错, 将不创建第一个基线版本。请检查跟踪日志以获取详细信息并尝试重新捕获。"},

    {    "SUBMIT_JOB_SUCC",        "提交作业成功"},
    {    "SUBMIT_JOB_SUCC_DETAIL", "已成功提交作业。单击链接可查看作业状态。"},
    {    "VIEW_JOB_DETAILS",       "查看作业详细资料"},

    {    "MUST_BE_9I_LATER",     "必须是 9i 或更高版本。"},
    {    "EDIT_JOB_OPTIONS",     "编辑作业选项"},
    {    "EDIT_INSTRUCTION_SCHEDULE_NEW", "不存在调度或重复执行, 此操作将创建新作业。请指定新身份证明和调度。"},
    {    "EDIT_INSTRUCTION_EXISTING",     "仍存在调度或重复执行, 此操作将覆盖它们的设置。请指定新身份证明和调度。"},

    {    "EDIT_SCHEDULE_NEW_ERROR",          "提交作业错误"},
    {    "EDIT_SCHEDULE_NEW_ERROR_DETAIL",   "提交作业时出错。请检查跟踪日志以获取详细资料并重试。"},
    {    "EDIT_EXISTING_ERROR",              "编辑作业错误"},
    {    "EDIT_EXISTING_ERROR_DETAIL",       "编辑作业时出错。请检查跟踪日志以获取详细资料并重试。"},

    // ********** Label Values **********
    {    "UNAVAILABLE",           "不可用"},
    {    "VERSION_LINK_INSTR",    "单击链接可查看此版本中的内容。"},
    {    "JOB_NAME",              "作业名称"},
    {    "JOB_STATUS",            "作业状态"},
    {    "STATUS",                "状态"},
    {    "STATUS_CODE",           "状态代码"},
    {    "EXECUTION_ID",          "执行 ID"},
    {    "VERSION_ERROR",                 "版本操作错误"},
    {    "VERSION_ERROR_RUNNING_DDL",     "正在为此版本生成 DDL, 无法对其执行操作。请稍后重试。"},
    {    "VERSION_ERROR_RUNNING_JOB",     "正在对此版本运行作业执行, 无法对其执行操作。请稍后重试或先停止作业执行。"},
    {    "VERSION_ERROR_PROBLEM_JOB",     "作业执行出现问题, 版本无效。无法对无效版本执行操作。"},
    {    "GENERATED",             "已生成"},
    {    "NOT_GENERATED",         "未生成"},
    {    "BEING_GENERATED",        "正在生成"},
    {    "DDL",            "DDL"},
    {    "DDL_STATUS",            "DDL 状态"},
    {    "SAVE_TO_FILE",          "保存到文件"},
    {    "DROP_DDL",               "删除 DDL"},
    {    "ONLY_SIZE_DDL_DISPLAYED","这显示了 DDL 的前 100,000 个字节。"},
    {    "CONFIRM_GENERATE",    "生成 DDL 确认"},
    {    "CONFIRM_DROPDDL",    "删除 DDL 确认"},
    {    "CONFIRM_GENERATE_MAIN",     "已成功提交生成 DDL。如果基线版本包含大量对象, 此操作可能需要持续一段时间。"},
    {    "CONFIRM_DROPDDL_MAIN",   "已成功删除 DDL 成功。"},
    {    "ERROR_GENERATE_DDL",          "生成 DDL 错误"},
    {    "ERROR_DROPDDL",                 "删除 DDL 错误"},

{    "ERROR_OPERATION",     "操作错误"},
{    "ERROR_OPERATION_MAIN",   "执行此操作时出现异常错误。请检查日志以获取详细资料。"},
{    "ERROR_GENERATE_DDL_ALREADY",   "已生成 DDL。如果要重新生成 DDL, 请单击 DDL 链接并先删除 DDL。"},

{    "ERROR_GENERATE_DDL_RUNNING",       "已对此版本运行生成 DDL。"},

{    "ERROR_DETERMINE_STATUS", "检索关键信息时出错。请检查日志以获取详细资料或稍后重试。"} ,
    /* ********************************************************** Edit Capture ********************************************************** */
    {"USE_EDIT_CAPTURE",           "使用 '编辑作业选项' 提交调度而不是立即捕获作业。"},
    {"DATABASE_TYPE",   "数据库"},

  {    "COMPARE_JOB_ERROR",       "提交比较作业错误"},
  {    "COMPARE_JOB_ERROR_DETAIL","提交比较作业时出错, 将不会创建第一个比较版本。请检查跟踪日志以获取详细资料并尝试 '立即重复'。"},
  {    "CONFIRM_DELETE",          "是否确实要删除 {0} {1} 及其所有版本?"},
  {    "CONFIRM_DELETE_VERSION",  "是否确实要删除此 {0} 版本: {1}?"},
  {    "CONFIRM_DELETE_DDL",      "是否确实要删除此 {0} 版本的 DDL: {1}?"},
  {    "DELETE_SUCCESSFUL",       "已成功删除 {0} {1}。"},
  {    "DROP_DDL_SUCCESSFUL",     "已成功删除 {0} {1} 的 DDL。"},

  // **********************************************************
  //                   Compare Repository Items
  // **********************************************************

  {    "COMPARE_OVERVIEW_MSG1",  "“创建元数据比较”将比较数据库对象的定义。您可以将数据库与数据库, 基线与基线或数据库与基线进行比较。您可以使用“对象”步骤一次性定义要比较的对象, 并在将来进行重复比较。"},
  {    "OPTIONS",                "选项"},
  {    "MAP_SCHEMAS",            "映射方案"},
  {    "COMPARE_SELECT_LEFT",    "创建元数据比较: 左源"},
  {    "COMPARE_SELECT_RIGHT",        "创建元数据比较: 右源"},
  {    "COMPARE_OBJECTS",        "创建元数据比较: 对象"},
  {    "COMPARE_OPTIONS",        "创建元数据比较: 选项"},
  {    "COMPARE_JOB_OPTIONS",    "创建元数据比较: 作业选项"},
  {    "COMPARE_REVIEW",         "创建元数据比较: 复查"},
  {    "OBJECTS_MAP_SCHEMAS",    "对象: 映射方案"},

  {    "CLICK_TO_SELECT_BASELINE", "单击此处可选择基线"},
  {    "CLICK_TO_SELECT_SCHEMA",   "单击此处可选择方案"},
  {    "COMPARISON_NAME",          "比较名"},
  {    "SPECIFY_LEFT_SOURCE",      "指定比较左侧的源。"},
  {    "SPECIFY_RIGHT_SOURCE",     "指定比较右侧的源。"},

  {    "RUNNING_INSTANCE",          "数据库实例"},
  {    "SAVED_BASELINE_VERSION",          "基线版本"},
  {    "SAVED_BASELINE_VERSION_TIP",          "指定有效的基线版本。例如: EmployeeDB[2]"},

  // Error messages
  {    "EXAMINE_ERRORS_MAIN",  "检查并更正以下错误, 然后重试该操作:"},
  {    "ERR_UNIQUE_NAME",      "名称无效或已使用。请指定唯一名称。"},
  {    "ERR_SOURCE_DB",        "源数据库无效或您没有足够的权限。请指定有效的源数据库。"},
  {    "ERR_SOURCE_BL",        "源基线版本无效或您没有足够的权限。请指定有效的源基线 (版本)。"},
  {    "ERR_ONE_TYPE",         "未指定对象类型。请至少选择一个对象类型。"},
  {    "ERR_ONE_OBJECT",       "未添加对象。请至少添加一个对象。"},
  {    "ERR_ONE_SCHMTYPE",     "已添加一个或多个方案, 请至少选择一个方案类型。"},
  {    "ERR_ONE_SCHM",         "已选择一个或多个方案类型, 请至少添加一个方案。"},

  {    "ERR_SCHEMAMAP",        "指定的一个或多个方案无效或被多次映射。"},
  {    "ERR_INVALIDCRED",      "数据库身份证明无效。请为作业指定有效的身份证明。"},
  {    "ERR_INVALIDPREFCRED",  "指定的首选身份证明无法退出。请确保数据库的首选身份证明设置正确。"},
  {    "ERR_GRANTS_FOR_USERS_ROLES", "授权仅适用于用户或角色。"},
  {    "ERR_INSUFFICIENT_PRIVS",      "权限不足"},
  {    "ERR_INSUFFICIENT_PRIVS_MAIN", "您没有足够的权限执行此操作。"},
  {    "ERR_INSUFFICIENT_VIEWMD_MAIN", "您没有足够的权限查看元数据。"},

    /* **********************************************************
                              Result Page
    ********************************************************** */

  {    "LEFT_LOWER",             "左侧"},
  {    "RIGHT_LOWER",            "右侧"},
  {    "SHOW",                   "显示"},
  {    "ALL",                    "全部"},
  {    "LEFT",                   "左侧"},
  {    "LEFT_ONLY",              "仅左侧"},
  {    "RIGHT",                  "右侧"},
  {    "RIGHT_ONLY",             "仅右侧"},
  {    "SAME",                   "相同"},
  {    "DIFFERENT",              "不同"},
  {    "TOTAL",                  "总计"},
  {    "LEFT_SOURCE",            "左源"},
  {    "RIGHT_SOURCE",           "右源"},
  {    "LEFT_SCHEMA",            "左方案"},
  {    "RIGHT_SCHEMA",           "右方案"},

  {    "LEFT_ONLY_LONG",         "仅左侧 - 仅左源中存在"},
  {    "RIGHT_ONLY_LONG",        "仅右侧 - 仅右源中存在"},
  {    "DIFFERENT_LONG",         "不同 - 两个源中都存在但属性不同"},
  {    "SAME_LONG",              "相同 - 两个源中都存在且属性相同"},

  {"SPECIFY_OPTIONS",      "请指定比较数据库对象的方式。"},
  {    "STORAGE_ATTRIBUTES", "存储属性"},
  {    "CONSTRAINT_ATTRIBUTES", "约束条件属性"},
  {"GENERAL_OPTIONS",       "常规选项"},

  // **********************************************************
  //       Compare Properties - Storage Attributes
  // **********************************************************
  {"IGNORE_PHYSICAL",            "忽略物理属性"},
  {"IGNORE_PHYSICAL_TIP",        "如果属性 (例如, 区和空间使用情况) 的差异不重要, 请选中此选项。"},
  {    "IGNORE_TABLESPACE",  "忽略表空间"},
  {    "IGNORE_TABLESPACE_TIP",  "如果对象表空间的差异不重要, 请选中此选项。"},

  // **********************************************************
  //    Compare Properties - Constraint Condition Attributes
  // **********************************************************
  {"REPORT_NAME_DIFF",           "报告名称差异"},
  {"REPORT_NAME_DIFF_TIP",       "选中此选项可报告具有相同定义的约束条件之间的名称差异。如果约束条件的名称是由系统生成的, 则不要选中此选项。"},

  // **********************************************************
  //         Compare Properties - General Options
  // **********************************************************
  {    "MATCH_CONSTRAINTS",  "匹配约束条件"},
  {    "BY_DEFINITION",  "按定义"},
  {    "BY_DEFINITION_TIP", "选中此选项可比较对同一组列定义的相同类型的表约束条件或具有相同检查条件的表约束条件。"},
  {    "BY_NAME",      "按名称"},
  {    "BY_NAME_TIP", "选中此选项可比较同名约束条件的定义。如果约束条件的名称是由系统生成的, 则不要选中此选项。"},
  {"LOGICAL_SQL_COMPARE",        "逻辑 SQL 比较"},
  {"LOGICAL_SQL_COMPARE_TIP",    "选中此选项可忽略 SQL 文本中的大小写, 额外的空格和不必要的引号方面的差异。"},
  {    "COMPARE_STATS",  "比较统计信息"},
  {    "COMPARE_STATS_TIP",  "选中此选项可比较表或索引的统计信息 (如果已生成)。"},

  {    "SCHEMA_MAP",           "方案映射"},
  {    "MAPPED_SCHEMAS",       "映射方案"},
  {    "NO_MAPPED_SCHEMAS",    "无映射方案"},
  {    "MAP_SCHEMAS_INFO", "默认情况下, 会将左源中的方案与右源中的同名方案进行比较。使用方案映射, 可以选择将左源中的方案与右源中的不同名方案进行比较。一个方案只能映射一次。"},

  {    "NO_ITEMS_ADDED",                 "未选择任何项"},
  {    "NO_SCHEMAS_AVAILABLE",           "没有可用的方案"},
  {    "MAPSCHEMA_NO_ITEMS_ADDED",       "未选择任何项。请单击 '添加' 按钮, 先选择一个或多个项。"},

  {    "VIEW_BASELINE",          "查看基线"},
  {    "VIEW_COMPARISON",        "查看比较"},
  {   "PRINTABLE_PAGE",        "可打印页"},
  {   "PRINTABLE_HINT",        "仅显示了结果集中的前 {0} 行。"},

  {    "TYPE_OF_DIFF",           "差异类型"},
  {    "VIEW_DIFF_FMT",          "查看差异: {0}"},
  {    "ATTRIBUTES",             "属性"},
  {    "LEFT_VALUE",       "左值"},
  {    "RIGHT_VALUE",       "右值"},
  {    "DIFFERENCES",      "差异"},
  {    "NOT_EXIST",        "不存在"},
  {    "LEFT_DDL",        "左 DDL"},
  {    "RIGHT_DDL",        "右 DDL"},
  {    "CMDIFFS",        "所有差异"},
  {    "ENCRYPTED",        "已加密"},
  {    "SOURCE_LINE_DIFF",        "源差异"},
  {    "EXAMINE_LINE_DIFF_TIP",        "要检查插入, 删除, 更改和出现源差异的行数, 请单击下面的 '源差异'。"},
  {    "VIEW_DDL_TIP",        "要查看左对象或右对象的 DDL, 请单击下面的 '左 DDL' 或 '右 DDL'"},
  {    "LEFT_LINE_NUM",        "左侧行数"},
  {    "RIGHT_LINE_NUM",        "右侧行数"},
  {    "LEFT_TEXT",        "左侧文本"},
  {    "RIGHT_TEXT",        "右侧文本"},
  {    "INSERTION",        "插入"},
  {    "DELETION",              "删除"},
  {    "CHANGE",                "更改"},

  // Choice of methods to select compare sources
  {    "SEARCH_AND_SELECT_BASELINE",       "搜索和选择: 基线"},
  {    "SEARCH_AND_SELECT_SCHEMA_FMT",     "搜索和选择: {0} 方案"},
  {    "SELECT_FROM_LEFT_SOURCE_FMT",      "从 {0} 源中选择方案"},

  // Schema Object Types
  {   "SCHEMA",      "方案"},
  {   "OBJECT_SCHEMA",      "对象方案"},
  {   "OBJECT_NAME",      "对象名"},
  {   "SYNONYM",      "同义词"},
  {   "DB_LINK",      "数据库链接"},

  // Schema Object Attributes
  {   "USER",      "用户"},
  {   "GLOBAL_NAME",      "全局名称"},
  {   "ACCOUNT_STATUS",      "帐户状态"},
  {   "PASSWORD_STATUS",      "口令状态"},
  {   "PROFILE",          "概要文件"},

  // Profile Properties
  {   "PROFILE_LIST",   "资源参数"},
  {   "PROFILE_LIST_ITEM",   "资源参数"},

  // Profile List Attributes
  {   "VALUE",    "值"},

  // Profile attributes
  {   "PASS_FUNC_NAME",   "复杂性函数"},

  {   "TRIGGER",      "触发器"},
  {   "OBJECT_TYPE",      "对象类型"},
  {   "OBJECT_OWNER",      "对象所有者"},
  {   "ACTION",      "操作"},
  {   "TRIGGER_BODY",      "触发器主体"},
  {   "FOR_EACH_ROW",      "每一行"},
  {   "TRIGGER_TYPE",     "触发器类型"},
  {   "DEFINITION",    "定义"},
  {   "ENABLED",    "启用"},
  {   "OLD_REFERENCE",    "'OLD' 引用名称"},
  {   "NEW_REFERENCE",    "'NEW' 引用名称"},

  {   "TABLE",      "表"},

  {   "COL_LIST",    "列"},
  {   "COL_LIST_ITEM",    "列"},
  {   "CONSTRAINTS",    "约束条件"},

  // ********** Constraint ***********
  {   "CONSTRAINT",    "约束条件"},
  {   "CHECK_CONSTRAINT_LIST",    "检查约束条件"},
  {   "PRIMARY_KEY_CONSTRAINT_LIST",    "主键"},
  {   "PRIMARY_KEY_CONSTRAINT_LIST_ITEM",    "主键"},
  {   "CONDITION",    "条件"},

  {   "POS_NUM",    "位置"},

  // ********** Unique Key ***********
  {   "UNIQUE_KEY_CONSTRAINT_LIST",    "唯一关键字"},
  {   "UNIQUE_KEY_CONSTRAINT_LIST_ITEM",    "唯一关键字"},

  // ********** Foreign Key ***********
  {   "FOREIGN_KEY_CONSTRAINT_LIST",    "外键"},
  {   "FOREIGN_KEY_CONSTRAINT_LIST_ITEM",    "外键"},
  {   "REFERENCE",    "引用"},

  // Column Attributes
  {   "DATATYPE",    "数据类型"},
  {   "RETURN_AS",    "返回为"},
  {   "COL_NUM",    "列位置"},

  {   "TYPE",    "类型"},
  {   "DEFAULT",    "默认值"},
  {   "LENGTH",    "长度"},
  {   "PRECISION",    "精度"},
  {   "SCALE",    "比例"},
  {   "SORT",    "排序"},

  // Table Attributes
  {   "TYPE_PROPERTIES",    "类型属性"},
  {   "ON_DELETE",    "删除时"},
  {   "CACHE",    "高速缓存"},
  {   "MONITORING",    "监视"},
  {   "DEGREE",    "程度"},
  {   "PARALLEL",    "并行"},
  {   "ORGANIZATION",    "组织"},
  {   "GLOBAL_TEMPORARY",    "全局临时"},
  {   "ON_COMMIT",    "提交时"},
  {   "PRESERVE",    "保留"},
  {   "CLUSTER",    "集群"},

  {   "XMLSCHEMA",    "XMLSCHEMA"},
  {   "SCHEMA_OWNER",    "SCHEMA_OWNER"},
  {   "ELEMENT",    "ELEMENT"},

  {   "STORAGE",    "存储"},
  {   "PHYSICAL_PROPERTIES",    "物理属性"},
  {   "SEGMENT_ATTRIBUTES",    "段属性"},
  {   "TABLE_PROPERTIES",    "表属性"},
  {   "COLUMN_PROPERTIES",    "列属性"},
  {   "STORAGE_TABLE",    "存储表"},

  {   "CHUNK",    "块"},
  {   "PCTVERSION",    "版本百分比"},
  {   "PCTFREE",    "空闲百分比"},
  {   "PCTUSED",    "使用百分比"},
  {   "INITRANS",    "初始事务处理数"},
  {   "TABLESPACE",    "表空间"},
  {   "COMPRESS",    "压缩"},
  {   "LOGGING",    "事件记录"},
  {   "INITIAL",    "初始大小"},
  {   "NEXT",    "下一个大小"},
  {   "MAXEXTENTS",    "最大区数"},
  {   "MINEXTENTS",    "最小区数"},
  {   "MAXTRANS",    "MAXTRANS"},
  {   "PCTINCREASE",    "增量大小百分比 (%)"},
  {   "PCTTHRESHOLD",    "PCTTHRESHOLD"},
  {   "FREELISTS",    "空闲列表"},
  {   "FREELIST_GROUPS",    "空闲列表组"},
  {   "BUFFER_POOL",    "缓冲池"},
  {   "USING_INDEX",    "使用索引"},
  {   "DEFAULT_TS",    "默认表空间"},
  {   "TEMP_TS",    "临时表空间"},

  {   "ENABLE_STORAGE_IN_ROW",    "在行中"},
  {   "DEFAULT_PHYSICAL_PROPERTIES",    "默认物理属性"},
  {   "OVERFLOW",    "溢出"},
  {   "EXTERNAL",    "外部"},
  {   "STATISTICS",    "统计信息"},
  {   "ANALYZETIME",    "上次分析时间"},
  {   "AVGSPC",    "平均空间"},
  {   "AVGRLN",    "平均行长度"},

  {   "AVGSPC_FLB",    "空闲列表中的块平均空间"},

  {   "CHNCNT",    "链接的行"},
  {   "EMPCNT",    "空块"},
  {   "FLBCNT",    "空闲列表块数"},
  {   "ROWCNT",    "行计数"},
  {   "SAMPLESIZE",    "样本大小"},

  // ********** Partitioning ***********
  {   "PARTCOLS",    "分区列"},
  {   "PARTCOLS_ITEM",    "分区列"},
  {   "PART_LIST",    "分区"},
  {   "PART_LIST_ITEM",    "分区"},
  {   "PARTTYPE",    "分区类型"},
  {   "HIBOUNDVAL",    "上限值"},
  {   "ROW_MOVEMENT",    "启用行移动"},
  {   "RANGE_PARTITIONING",    "范围分区"},
  {   "LIST_PARTITIONING",    "列表分区"},
  {   "LOCAL_PARTITIONING",    "本地分区"},
  {   "GLOBAL_PARTITIONING",    "全局分区"},
  {   "HASH_PARTITIONING",    "散列分区"},
  {   "HASH_SUBPARTITIONING",    "散列子分区"},
  {   "LIST_SUBPARTITIONING",    "列表子分区"},
  {   "SUBPARTITION_TEMPLATE",    "子分区模板"},
  {   "SUBPARTITION_LIST",    "子分区"},
  {   "SUBPARTITION_LIST_ITEM",    "子分区"},
  {   "SUBPARTITION_COUNT",    "子分区计数"},
  {   "SUBPARTCOLS",    "子分区列"},
  {   "SUBPARTCOLS_ITEM",    "子分区列"},
  {   "COMPARTITION_LIST",    "组合分区"},
  {   "COMPARTITION_LIST_ITEM",    "组合分区"},

  // Constraint Attributes
  {   "CHECK",    "CHECK"},
  {   "PRIMARY",    "PRIMARY"},
  {   "UNIQUE",    "UNIQUE"},
  {   "FOREIGN",    "FOREIGN"},
  {   "RELY",    "RELY"},
  {   "VALIDATE",    "VALIDATE"},
  {   "DEFERRED",    "DEFERRED"},
  {   "DEFERRABLE",    "DEFERRABLE"},
  {   "ENABLE",    "ENABLE"},
  {   "DELETE", "DELETE"},

  // ********** Index ***********
  {   "INDEX",    "索引"},

  {   "BITMAP",    "位图"},
  {   "ON_TABLE",    "按表"},
  {   "ON_CLUSTER",    "按簇"},
  {   "JOIN_TABLE_LIST",    "联接表"},
  {   "FUNCTIONAL",    "功能"},
  {   "FUNCTIONAL_ENABLED",    "已启用功能"},
  {   "REVERSE",    "逆序"},
  {   "INDEX_ATTRIBUTES", "索引属性"},
  {   "COMPUTE_STATISTICS",    "计算统计信息"},

  // Column Components
  {   "DESC",    "DESC"},

  // Data types
  // **** Built-in Data Types ****
  {   "NUMBER",   "NUMBER"},
  {   "FLOAT",   "FLOAT"},
  {   "VARCHAR2",   "VARCHAR2"},
  {   "CHAR",   "CHAR"},
  {   "TIMESTAMP",   "TIMESTAMP"},
  {   "BLOB",   "BLOB"},
  {   "CLOB",   "CLOB"},
  {   "NCLOB",   "NCLOB"},
  {   "LONG_RAW",   "LONG_RAW"},
  {   "ROWID",   "ROWID"},
  {   "LONG",   "LONG"},
  {   "DATE",   "DATE"},
  {   "BFILE",   "BFILE"},
  {   "XMLTYPE",   "XMLTYPE"},
  {   "OF_TYPE",   "OF_TYPE"},

  // **** Stored Procedure Attributes ****
  {   "PROCEDURE",                "过程"},
  {   "FUNCTION",                 "函数"},
  {   "PACKAGE",                  "程序包"},
  {   "PACKAGE_BODY",             "程序包体"},

  // **** Tablespace Attributes ****
  {   "DATAFILE_LIST",                  "数据文件"},
  {   "EXTENT_MANAGEMENT",              "区管理"},
  {   "ALLOCATION_TYPE",                "分配类型"},
  {   "BLOCKSIZE",                      "块大小 (字节)"},
  {   "SIZE",                           "大小"},
  {   "AUTOEXTEND",                     "自动扩展"},
  {   "INCREMENT",                      "增量"},
  {   "MAX_FILE_SIZE",        "最大文件大小"},

  {   "SEGMENT_SPACE_MANAGEMENT",  "段空间管理"},

/*
 * View Attributes
 */

{"VIEW",                         "视图"},
{"TEXT",                         "文本"},
{"ALIAS",                        "别名"},

/*
 * User-Defined Object Type Attributes
 */

{   "OBJECT_TYPE_SCHEMA",  "对象类型方案"},
{   "OBJECT_TYPE_NAME",         "对象类型名"},

{ "ROLLBACK_SEGMENTS",  "回退段"},

{ "OPTIMAL",     "最佳大小"},
{ "OBJECT_IDENTIFIER", "对象标识符"},

/*
 * Sequence attributes
 */

{"SEQUENCE",       "SEQUENCE"},
{"MINVALUE",       "MINVALUE"},
{"MAXVALUE",       "MAXVALUE"},
{"CYCLE",          "CYCLE"},
{"ORDER",          "ORDER"},
{"START_WITH",     "START_WITH"},


/*
 * Db Link attributes
 */

{"DBLINK",   "DBLINK"},
{"PUBLIC",   "PUBLIC"},
{"CONNECTED_USER",   "CONNECTED_USER"},
{"CURRENT_USER",   "CURRENT_USER"},
{"USERID",   "USERID"},
{"HOST",   "HOST"},

/*
 * Materialized View attributes
 */
{   "MATERIALIZED_VIEW",      "实体化视图"},

{   "UPDATABLE",      "用于更新"},
{   "PREBUILT_TABLE",       "预建表时"},
{   "REDUCED_PRECISION",       "精度降低"},

/*
 * Refresh attributes
 */

{   "REFRESH",      "刷新"},
{   "REFRESH_TYPE",      "刷新类型"},
{   "REFRESH_INTERVAL",      "刷新间隔"},
{   "REFRESH_DATE",      "刷新日期"},
{   "REFRESH_METHOD",      "刷新方法"},

{   "MASTER_RBS",      "主体回退段"},

{   "LOCAL_RBS",      "本地回退段"},

{   "SEG_NAME",      "段名"},
{   "QUERY",      "查询"},
{   "QUERY_REWRITE",      "查询重写"},
{   "PARALLEL_DEGREE",      "并行度"},
{   "MASTER_OWNER",      "主体所有者"},
{   "MASTER_NAME",      "主体名"},
{   "MASTER_LINK",      "主体数据库链接"},

{   "FORCE",      "强制"},
{   "FAST",      "快速"},
{   "COMPLETE",      "完成"},
{   "ON_DEMAND",      "根据需要"},
{   "AUTO",      "自动"},
{   "NEVER",      "从不"},

/*
 * Materialized View Log attributes
 */

{   "PRIMARY_KEY",      "主键"},
{   "MV_ENABLE",      "启用"},
{   "DISABLE",      "禁用"},

{   "MATERIALIZED_VIEW_LOG",      "实体化视图日志"},
{   "INCLUDE_NEW_VALUE",      "包含新值"},

{"TRUE",         "真"},
{"FALSE",        "假"},
{"Y",          "是"},
{"N",          "否"},

{"NOT_NULL",           "不为空"},

{"SYSPRIV",           "系统权限"},
{"OBJPRIV",           "对象权限"},

{"PROXY_USER",        "代理用户"},

{"USERQUOTA",        "用户限额"},

{"CONSUMER_GROUP",     "使用者组"},

{"ADMIN_OPTION",    "管理选项"},

{"MAX_SIZE",       "最大大小"},

{"GRANT_OPTION",    "授权选项"},
{"HIERARCHY",       "层次"}

};
}
