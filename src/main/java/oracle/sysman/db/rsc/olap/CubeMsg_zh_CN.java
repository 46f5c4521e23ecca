package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese bundle for the cube pages. ResourceBundle lookup picks it by the _zh_CN
 * suffix, so the class name must keep that suffix and it must hold the same keys as the base
 * bundle. A key missing here falls back to the parent bundle, and a key missing everywhere makes
 * getString throw MissingResourceException.
 */
public class CubeMsg_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle reads this array once and builds its lookup table from it, so changes to
   * the array after that first read are not seen. Each row is {key, value}; a duplicate key keeps
   * only one of its values, and a null key or value makes that build throw.
   */
  public Object[][] getContents()
  {
    // Hands out the shared array itself rather than a copy. Callers must not write into it,
    // because every lookup through this class sees the same rows.
    return contents;
  }
  static final Object[][] contents =
  {
         //use when message need to be confirmed
    {"MESSAGE_TYPE_CONFIRMATION",          "确认"},
    {"MESSAGE_TYPE_ERROR",                 "错误"},
    {"MESSAGE_TYPE_INFORMATION",           "信息"},
    {"MESSAGE_TYPE_WARNING",               "警告"},
    {"MESSAGE_TYPE_VALIDATION_ERROR",      "验证错误"},
    {"MESSAGE_TYPE_EXCEPTION_ERROR",       "异常错误"},
         // Dialog Titles
    // This is the title for the aggregation Dialog
    {"TITLE_AGGREGATION",                  "Oracle Enterprise Manager - 立方聚集"},
    // This is the title for the dimensions Dialog
    {"TITLE_DIMENSIONS",                   "Oracle Enterprise Manager - 立方维"},
    // This is the title for the all general information Dialog
    {"TITLE_GENERAL",                      "Oracle Enterprise Manager - 立方一般信息"},
    // This is the title for the measure Dialog
    {"TITLE_MEASURES",                     "Oracle Enterprise Manager - 立方度量"},
         // Tabs
    // This is the content label for the aggregation tab
    {"TAB_AGGREGATION",      "聚集"},
    // This is the content label for the dimensions tab
    {"TAB_DIMENSIONS",       "维"},
    // This is the content label for the general tab
    {"TAB_GENERAL",          "一般信息"},
    // This is the content label for the measure tab
    {"TAB_MEASURES",         "度量"},
         // Breadcrumb labels
    // This is the label for the title of the new cube breadcrumb
    {"BREAD_CREATE_CUBE",    "创建立方"},
    // This is the label for the title of the edit cube breadcrumb
    {"BREAD_EDIT_CUBE",      "编辑立方: {0}"},
         // Button labels
    // This is the content label for the add button
    {"BUTTON_ADD",                   "添加"},
    // This is the content label for the add aggregation button
    {"BUTTON_ADD_AGGREGATION",       "添加聚集"},
    // This is the content label for the cancel button
    {"BUTTON_CANCEL",                "取消"},
    // This is the content label for the delete button
    {"BUTTON_DELETE",                "删除"},
    // This is the content label for the edit button
    {"BUTTON_EDIT",                  "编辑"},
    // This is the content label for the general GO button
    {"BUTTON_GO",                    "开始"},
    // This is the content label for the hide error button
    {"BUTTON_HIDE_ERROR",            "隐藏错误"},
    // This is the content label for the ok button
    {"BUTTON_OK",                    "确定"},
    // This is the content label for the populate property button
    {"BUTTON_POPULATE_PROPERTY",     "置入属性"},
    // This is the content label for the show error button
    {"BUTTON_SHOW_ERROR",            "显示错误"},
    // This is the content label for the select button
    {"BUTTON_SELECT",                "选择"},
    {"BUTTON_YES",                "是"},
    {"BUTTON_NO",                "否"},
         // Section Headers
    // This is the section header for the section which defines a new aggregation
    {"SEC_HEADER_ADD_AGGREGATION",               "添加聚集"},
    // This is the section header for the section which defines a new dimension
    {"SEC_HEADER_ADD_DIMENSION",                 "添加维"},
    // This is the section header for the section which defines a new measure
    {"SEC_HEADER_ADD_MEASURE",                   "添加度量"},
    // This is the section header for the section which allows an aggregation to be deleted
    {"SEC_HEADER_DELETE_AGGREGATION",            "删除聚集"},
    // This is the section header for the section which allows a dimension to be deleted
    {"SEC_HEADER_DELETE_DIMENSION",              "删除维"},
    // This is the section header for the section which allows a measure to be deleted
    {"SEC_HEADER_DELETE_MEASURE",                "删除度量"},
    // This is the section header for the section which allows an aggregation to be edited
    {"SEC_HEADER_EDIT_AGGREGATION",              "编辑聚集"},
    // This is the section header for the section which allows a dimension to be edited
    {"SEC_HEADER_EDIT_DIMENSION",                "编辑维"},
    // This is the section header for the section which allows a measure to be edited
    {"SEC_HEADER_EDIT_MEASURE",                  "编辑度量"},
    // This is the section header for the section which  defines the fact object
    {"SEC_HEADER_FACT_OBJECT",                   "事实对象"},
    // This is the section header for the section which allows specification of the join map
    {"SEC_HEADER_JOIN_MAP",                      "联接级别和关键字列映射"},
    // This is the section header for the section which allows specification of a new measure
    {"SEC_HEADER_NEW_MEASURE",                   "新度量"},
    // This is the section header for the section which shows search results
    {"SEC_HEADER_RESULTS",                       "结果"},
    // This is the section header for the search section
    {"SEC_HEADER_SEARCH",                        "搜索"},
    // This is the title for the search section when selecting a dimension
    {"SEC_HEADER_SEARCH_SELECT_DIMENSION",       "搜索并选择: 维对象"},
    // This is the title for the search section when selecting a dimension owner
    {"SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER", "搜索并选择: 可用维所有者"},
    // This is the title for the search section when selecting a schema
    {"SEC_HEADER_SEARCH_SELECT_SCHEMA",          "搜索和选择: 方案"},
    // This is the title for the search section when selecting a fact schema
    {"SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA",     "搜索并选择: 事实方案"},
    // This is the title for the search section when selecting a fact table
    {"SEC_HEADER_SEARCH_SELECT_FACT_TABLE",      "搜索并选择: 事实表"},
    // This is the section header for the section which displays the status of the cube
    {"SEC_HEADER_STATUS",                        "状态"},
         // Labels
    {"LABEL_NAME",                 "名称"},
    {"LABEL_CUBE_NAME",            "立方名称"},
    {"LABEL_DISPLAY_NAME",         "显示名称"},
    {"LABEL_DESCRIPTION",          "说明"},
    {"LABEL_SCHEMA",               "方案"},
    {"LABEL_FACT_SCHEMA",          "事实方案"},
    {"LABEL_FACT_TABLE",           "事实表"},
    {"LABEL_FACT_TYPE",            "事实类型"},
    {"LABEL_STATUS",               "状态"},
    // This is the label for the displays the current cause of invalidity
    {"LABEL_INVALID_CAUSE",      "失效原因"},
    // This is the label for the dimension alias field
    {"LABEL_DIMENSION_ALIAS",    "维别名"},
    // This is the label for the dimension owner field
    {"LABEL_DIMENSION_OWNER",    "维所有者"},
    {"LABEL_DIMENSION_SCHEMA",   "方案"},
    {"LABEL_DIMENSION_OBJECT",   "维对象"},
    {"LABEL_CAL_HIERARCHY",      "计算层次"},
    {"LABEL_JOIN_LEVEL",         "联接级别"},
    {"LABEL_DIMENSION_TABLE",    "维表"},
         // Table Labels
    // This is the label for the select button column
    {"COL_HEADER_SELECT",            "选择"},
    // This is the column header for the cached state field
    {"COL_HEADER_STATE",            "状态"},
    // This is the column header for the alias name field
    {"COL_HEADER_ALIAS",            "维别名"},
    // This is the column header for the dimension schema field
    {"COL_HEADER_SCHEMA",           "方案"},
    // This is the column header for the dimension dimension field
    {"COL_HEADER_DIMENSION",        "维"},
    // This is the column header for the dimension object field
    {"COL_HEADER_DIM_OBJECT",       "维对象"},
    // This is the column header for the dimension table field
    {"COL_HEADER_DIM_TABLE",        "维表"},
    // This is the column header for the dimension dependency field
    {"COL_HEADER_DEPENDS_UPON",     "维相关性"},
    // This is the column header for the dimension name field
    {"COL_HEADER_DIMENSION_NAME",   "维名"},
    // This is the column header for the measure name field
    {"COL_HEADER_MEASURE_NAME",     "度量名"},
    // This is the column header for the measure display name field
    {"COL_HEADER_DISPLAY_NAME",     "显示名称"},
    // This is the column header for the measure source field
    {"COL_HEADER_SOURCE_NAME",      "源列"},
    // This is the column header for the data type field
    {"COL_HEADER_DATA_TYPE",        "数据类型"},
    // This is the column header for the key column field
    {"COL_HEADER_KEY_COLUMN",       "维表中的关键字列"},
    // This is the column header for the foreign key field
    {"COL_HEADER_FKEY_COLUMN",      "事实表中的外键列"},
    // This is the column header for the map field
    {"COL_HEADER_MAP",              "映射"},
    // This is the column header for the argument column field
    {"COL_HEADER_ARGUMENT_COLUMN",  "参数列"},
    // This is the column header for the operator field
    {"COL_HEADER_OPERATOR",         "操作者"},
    {"DATA_VALID",                      "有效"},
    {"DATA_INVALID",                    "无效"},
    {"DATA_EQUAL",                      "="},
    {"DATA_NONE",                       "无"},
         //Error Strings
    //The cause string to identify invalid cubes with the correct translation
    {"CUBE_UNKNOWN_CAUSE",                 "原因未知"},
    {"CUBE_NO_DIMENSIONS",                 "立方没有维"},
    {"CUBE_NO_MEASURES",                   "立方没有度量"},
    {"CUBE_INVALID_DIMENSION",             "维无效"},
    {"CUBE_INVALID_MEASURE_MAPPING",       "度量未映射到有效的列"},
    {"CUBE_INVALID_FACT_DIM_MAPPING",      "维未映射到具有有效外键的事实表"},
    {"CUBE_NO_FACT",                       "立方未映射到事实表"},
    {"CUBE_INVALID_FACT",                  "事实表无效"},
         //Messages
    {"MSG_CHOOSE_AN_ARGUMENT",              "选择一个参数"},
    // This is the body of the message which can pop up with the aggregation delete operation
    {"MSG_DELETE_CONFIRMATION_AGGREGATION_BODY",       "删除聚集操作将从此立方中删除所选的聚集。"},
    // This is the question of the message which can pop up with the aggregation delete operation
    {"MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION",   "是否确实要删除聚集 \"(度量:{0}, 维:{1})\"?"},
    // This is the body of the message which can pop up with the dimension delete operation
    {"MSG_DELETE_CONFIRMATION_DIMENSION_BODY",         "删除维操作将删除该维以及与此立方相关的所有数据。"},
    // This is the question of the message which can pop up with the dimension delete operation
    {"MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION",     "是否确实要删除维 \"{0} (所有者:{1}, 对象:{2})\"?"},
    // This is the body of the message which can pop up with the measure delete operation
    {"MSG_DELETE_CONFIRMATION_MEASURE_BODY",           "删除度量操作将删除该度量以及与此立方相关的所有数据。"},
    // This is the question of the message which can pop up with the measure delete operation
    {"MSG_DELETE_CONFIRMATION_MEASURE_QUESTION",       "是否确实要删除度量 \"{0} (度量名: {1})\"?"},
    // This is the content used for populating the search combo box when it is empty
    {"MSG_NO_OBJECT_FOUND",                 "未找到对象。"},
    // This is the content used for populating the search combo box when it is empty
    {"MSG_SELECT_DIMENSION",                 "选择一个维"},
    // This is the content used for populating the search combo box when it is empty
    {"MSG_SELECT_SOURCE_COLUMN",             "选择一个源列"},
    // This is the state content of the dimension alias table
    {"MSG_STATE_EDIT",                      "编辑"},
    // This is the state content of the dimension alias table
    {"MSG_STATE_NEW",                       "新建"},
    // This is the label for the tip which is added to all text items which will be changed before apply
    {"MSG_TEXT_CONFIRM_TIP",                "将生成此操作的 SQL。只有在单击立方属性页上的 \"应用\" 按钮后, 才执行该 SQL。"},
    // This is the instruction text for the search section
    {"MSG_TEXT_SEARCH_ITEM",                "要查找您的项目, 请在文本字段中输入单词, 然后选择 \"开始\" 按钮。要查看所有项目的列表, 请清除搜索框, 然后单击 \"开始\" 按钮。"},
    // This is the label for the tip which appears when searching for dimension alias names
    {"MSG_TEXT_SEARCH_DIMENSION",           "搜索维"},
    // This is the label for the tip which appears when searching for schema names
    {"MSG_TEXT_SEARCH_SCHEMA",              "搜索方案"},
    // This is the label for the tip which appears when searching for fact schema names
    {"MSG_TEXT_SEARCH_FACT_SCHEMA",         "搜索事实方案"},
    // This is the label for the tip which appears when searching for fact table names
    {"MSG_TEXT_SEARCH_FACT_TABLE",          "搜索事实表"},
    // This is the label for the tip which appears when searching for dimension object names
    {"MSG_TEXT_SEARCH_DIMENSION_OBJECT",    "搜索维对象"},
    // This is the label for the tip which appears when searching for dimension owners names
    {"MSG_TEXT_SEARCH_DIMENSION_OWNER",     "搜索可用维所有者"},
    // This is the label for the tip which appears after sql successfully completes
    {"MSG_TEXT_SUCCESSFUL_SQL",        "PL/SQL 过程已成功完成。"},
    // This is the top of the error message which appears in the error dialog
    {"ERROR_MSG_CORRECT_ERROR",                        "请更正以下错误:"},
    // This is the preface to the error message when an exception occurs
    {"ERROR_MSG_CAUGHT_EXCEPTION",                     "出现异常错误: "},
    // This is the error message for a cube with a duplicate schema name
    {"ERROR_MSG_DUPLICATED_CUBE_NAME",                 "重复出现具有相同方案的立方名。"},
    // This is the error message for a dimension which already exists
    {"ERROR_MSG_EXISTS_DIMENSION",                     "具有指定名称和维所有者的维别名已存在。"},
    // This is the error message for a measure which already exists
    {"ERROR_MSG_EXISTS_MEASURE",                       "具有指定名称的度量已存在。"},
    // This is the error message land for an invalid cube schema name
    {"ERROR_MSG_INVALID_CUBE_SCHEMA",                  "条目无效, 必须指定有效的方案名。"},
    // This is the error message land for an invalid dimension object name
    {"ERROR_MSG_INVALID_DIMENSION",                    "条目无效, 必须指定有效的维对象名。"},
    // This is the error message land for an invalid dimension owner name
    {"ERROR_MSG_INVALID_DIMENSION_OWNER",              "条目无效, 必须指定有效的维所有者。"},
    // This is the error message land for an invalid fact schema name
    {"ERROR_MSG_INVALID_FACT_SCHEMA",                  "条目无效, 必须指定有效的事实方案名。"},
    // This is the error message land for an invalid fact table name
    {"ERROR_MSG_INVALID_FACT_TABLE",                   "条目无效, 必须指定有效的事实表名。"},
    {"ERROR_MSG_INVALID_SELECTION_CHOICE",             "选择无效, 必须选择一个有效的内容。"},
    // This is the error message for an invalid selection
    {"ERROR_MSG_INVALID_SELECTION",                    "您提交了无效的选择, 请验证这个新的默认属性设置。"},
    {"ERROR_MSG_NO_DIMENSION_BEAN",                    "无法初始化维对象。"},
    // This is the error message which occurs when the general bean can not be initialized
    {"ERROR_MSG_NO_GENERAL_BEAN",                      "无法初始化一般对象。"},
    // This is the error message which occurs when the measure bean can not be initialized
    {"ERROR_MSG_NO_MEASURE_BEAN",                      "无法初始化度量对象。"},
    // This is the error message for a source column which is not selected
    {"ERROR_MSG_SELECT_SOURCE_COLUMN",                 "必须选择源列名。"},
    // This is the error message for a required cube name which is missing
    {"ERROR_MSG_SPECIFIED_CUBE_NAME",                  "必须指定立方名。"},
    // This is the error message for a required schema parameter which is missing
    {"ERROR_MSG_SPECIFIED_CUBE_SCHEMA",                "必须指定有效的方案名。"},
    // This is the error message for a required dimension alias which is missing
    {"ERROR_MSG_SPECIFIED_DIM_ALIAS",                  "必须指定维别名。"},
    // This is the error message for a required dimension object which is missing
    {"ERROR_MSG_SPECIFIED_DIM_OBJECT",                 "必须指定有效的维对象。"},
    // This is the error message for a required dimension owner which is missing
    {"ERROR_MSG_SPECIFIED_DIM_OWNER",                  "必须指定有效的维所有者。"},
    // This is the error message for a required schema parameter which is missing
    {"ERROR_MSG_SPECIFIED_FACT_SCHEMA",                "必须指定有效的事实方案名。"},
    // This is the error message for a required fact table which is missing
    {"ERROR_MSG_SPECIFIED_FACT_TABLE",                 "必须指定有效的事实表名。"},
    // This is the error message for a required measure name which is missing
    {"ERROR_MSG_SPECIFIED_MEASURE_NAME",               "必须指定度量名。"},
    // This is the error message for a cube with no dimensions
    {"ERROR_MSG_SQL_CUBE_NO_DIMENSION",                "尚未定义此立方的维。一个立方至少要有一个有效的维。"},
    // This is the error message for a cube with no measures
    {"ERROR_MSG_SQL_CUBE_NO_MEASURE",                  "尚未定义此立方的度量。一个立方至少要有一个有效的度量。"},
    // This is the top of the error message which appears in the error dialog when the error is not correctable
    {"ERROR_MSG_SQL_ERROR",                            "SQL 错误"}
  };
}
