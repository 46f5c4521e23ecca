/*
 * Supplies Simplified Chinese display strings for the synonym screens, selected by
 * ResourceBundle.getBundle for a zh_CN locale.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class SynonymMsg_zh_CN extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}


	/**
	 * Holds the key and text pairs read by ListResourceBundle; the trailing comma after the last
	 * row is legal in a Java array initializer and adds no empty row.
	 */
	static final Object[][] contents =
	{
		{ "SYNONYM", "同义词" },
		{ "CREATE_SYNONYM", "创建同义词" },
		{ "EDIT_SYNONYM",   "编辑同义词" },
		{ "VIEW_SYNONYM",   "查看同义词" },
		{ "AS_ALIAS_FOR",   "别名, 代表" },
		{ "PUBLIC",         "公用" },
		{ "LOCAL",          "本地" },
		{ "LINK",           "链接" },
		{ "REMOTE",         "远程" },
		{ "SERVICE_NAME",   "服务名" },
		{ "REFERENCING_OBJECT", "对象 (Schema.Object)" },
		{ "SEL_REF_SCHEMA_OBJECT_HEADER", "搜索和选择: 引用的方案和对象" },
		{ "SEARCH_SCHEMA_OBJECT_INST", "要查找项目, 请选择一种对象类型, 接着可根据需要输入一个方案名和一个对象名, 以过滤显示在结果集中的数据, 然后单击 \"开始\" 按钮。" },
		{ "SYNONYM_NEED_DEST_OBJECT", "必须指定目标对象名。" },
		{ "SYNONYM_NEED_SERVICE_NAME", "必须指定远程数据库服务名。" },
		{ "SYNONYM_NEED_SCHEMA_NAME", "必须指定方案。" },
		{ "SYNONYM_NEED_OBJECT_NAME", "必须指定同义词名称。" },
		{ "EDIT_SYNONYM_HEADER", "编辑同义词: {0}.{1}" },
	    { "VIEW_SYNONYM_HEADER", "查看同义词: {0}.{1}" },
	}; 	        
}
