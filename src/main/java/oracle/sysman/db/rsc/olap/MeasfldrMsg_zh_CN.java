/*
 * Simplified Chinese counterpart of the measure-folder texts, keyed exactly like the pt_BR and
 * zh_TW bundles so that ResourceBundle.getBundle can return it for the zh_CN locale without
 * callers changing their keys. Placeholders {0}, {1} and {2} keep their argument index even where
 * the Chinese sentence order differs.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Adds nothing beyond getContents; all lookup and fallback logic comes from ListResourceBundle.
 */
public class MeasfldrMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle copies its pairs into a map on
   * first use.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Rows are {key, text}: a null in either slot makes the first lookup throw, and a repeated key
   * keeps its last text. In MSG_DELETE_CONFIRMATION_MEASURE_QUESTION, argument 0 is the schema, 1
   * the cube and 2 the measure, matching the pt_BR pattern.
   */
  static final Object[][] contents =
  {
    { "CREATE_MEASFLDR", "创建度量文件夹" },
    { "EDIT_MEASFLDR", "编辑度量文件夹: {0}" },
    { "VIEW_MEASFLDR", "查看度量文件夹: {0}" },
    { "TITLE_GENERAL", "Oracle Enterprise Manager - 度量文件夹一般信息" },
    { "TITLE_MODIFY_MEASURES", "Oracle Enterprise Manager - 修改度量" },
    { "TITLE_VIEW", "Oracle Enterprise Manager - 度量文件夹" },
    { "MODIFY_MEASURES", "修改度量" },
    { "SELECTED_MEASURES", "所选度量" },
    { "AVAILABLE_MEASURES", "可用度量" },
    { "ROOT", "<根>" },

    { "ADD_MEASURES", "添加度量" },

    { "DELETE_MEASURE", "删除度量" },
    { "HEADER_SQL", "SQL" },

    { "MESSAGE_TYPE_CONFIRMATION", "确认" },
    { "MESSAGE_TYPE_ERROR", "错误" },
    { "MESSAGE_TYPE_INFORMATION", "信息" },
    { "MESSAGE_TYPE_WARNING", "警告" },
    { "MESSAGE_TYPE_VALIDATION_ERROR", "验证错误" },
    { "MESSAGE_TYPE_EXCEPTION_ERROR", "异常错误" },
    { "BUTTON_ADD", "添加" },
    { "BUTTON_CANCEL", "取消" },
    { "BUTTON_DELETE", "删除" },
    { "BUTTON_GO", "开始" },
    { "BUTTON_NO", "否" },
    { "BUTTON_OK", "确定" },
    { "BUTTON_SELECT", "选择" },
    { "BUTTON_YES", "是" },

    { "COL_HEADER_CUBE_NAME", "立方名称" },
    { "COL_HEADER_MEASURE_NAME", "度量名" },
    { "COL_HEADER_SCHEMA", "方案" },
    { "COL_HEADER_STATE", "状态" },

    { "LABEL_DESCRIPTION", "说明" },
    { "LABEL_DESCRIPTION_LONG", "详细说明" },
    { "LABEL_DESCRIPTION_SHORT", "简要说明" },
    { "LABEL_MEASURE", "度量" },
    { "LABEL_NAME", "名称" },
    { "LABEL_PARENT_FOLDER", "父文件夹" },
    { "LABEL_SEARCH", "搜索" },

    { "ERROR_MSG_CORRECT_ERROR", "请更正以下错误:" },
    { "ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME", "必须指定度量文件夹名。" },
    { "ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME", "在同一个父文件夹中已存在此度量文件夹名。" },

    { "MSG_DELETE_CONFIRMATION_MEASURE_BODY", "删除度量将从此文件夹中移去度量。" },
    { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION", "是否确实要删除度量 (方案:{0}, 立方:{1}, 度量: {2})?" },
    { "MSG_NO_OBJECT_FOUND", "未找到对象。" },
    { "MSG_STATE_NEW", "新建" },
    { "MSG_TEXT_CONFIRM_TIP", "这为此操作生成 SQL。在单击此属性页上的 \"应用\" 按钮之前不执行此 SQL。"},
    { "MSG_TEXT_SEARCH_ITEM", "要查找您的项, 请在文本字段中输入词, 然后选择 \"开始\" 按钮。要查看所有项的列表, 请清除所有搜索框, 然后单击 \"开始\" 按钮。" },
    { "MSG_TEXT_SUCCESSFUL_MODIFIED", "度量文件夹 {0} 已成功修改。" },
    { "MSG_TEXT_SUCCESSFUL_SQL", "PL/SQL 过程已成功完成。" },

    { "ERR_MEASFLDR_INIT", "无法初始化度量文件夹对象: {0}。" },
    { "ERR_CLIENT_LOCALE", "错误 - NLSUtil.getClientLocale() 返回的值为空" },
    { "ERR_GENERAL", "处理度量文件夹对象时出错。" }
  } ;

}
