package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

// CHECKSTYLE:SKIP
public class QueueTableMsg_zh_CN extends ListResourceBundle {
	
	/**
	 * Returns the key/value pairs that this resource bundle exposes.
	 */
	public Object[][] getContents() {
		// Returns the shared array itself rather than a copy. ListResourceBundle reads it once, on
		// first lookup, to build its key map, so later edits to the array by callers are not seen
		// by that bundle.
		return contents;
	}

	/**
	 * Keys must match the base QueueTableMsg bundle for the zh_CN locale to override it. A key
	 * left out here falls back to the parent bundle's value. A key listed twice leaves only the
	 * later value in effect. The trailing comma after the last row is legal Java and adds no empty
	 * entry.
	 */
	static final Object[][] contents =
	{
		// LOCALIZED
		{"QTABLE", "队列表"},
		// LOCALIZED
		{"QTABLES", "队列表"},
		// LOCALIZED
		{"QTABLENAME","队列表"},
		// LOCALIZED
		{"SCHEMA", "方案"},
		// LOCALIZED
		{"TYPE", "类型"},
		// LOCALIZED
		{"LOB_STORAGE", "LOB 存储"},
		// LOCALIZED
		{"NUM_QUEUES", "队列数"},
		// LOCALIZED
		{"COMPATIBLE", "兼容"},
		// LOCALIZED
		{"USER_COMMENT", "说明"},
		// LOCALIZED
		{"QUEUE_FEATURE_COMPAT", "队列功能兼容性"},
		// LOCALIZED
		{"RAW", "RAW"},
		// LOCALIZED
		{"OBJECT", "对象"},
		// LOCALIZED
		{"VARIANT", "变体"},
		// LOCALIZED
		{"ALLOW_MSG_GROUPING", "允许消息分组"},
		// LOCALIZED
		{"ALLOW_SUBS", "允许多个订户"},
		// LOCALIZED
		{"PAYLOAD_TYPE", "有效负载类型"},
		// LOCALIZED
		{"OPTIONS", "选项"},
		// LOCALIZED
		{"SORT_LIST", "排序顺序"},
		// LOCALIZED
		{"SORT_LIST_INSTR", "指定要用作按升序排序的关键字的列。使用特定排序机制创建队列表之后, 队列表中的所有队列都将继承相同的默认值。创建队列表之后, 将无法变更其顺序。"},
		// LOCALIZED
		{"PRIORITY", "优先级"},
		// LOCALIZED
		{"ENQ_TIME", "入队时间"},
		// LOCALIZED
		{"COMMIT_TIME", "提交时间"},
		// LOCALIZED
		{"PRIO_ENQ_TIME", "优先级, 入队时间"},
		// LOCALIZED
		{"PRIO_COMMIT_TIME", "优先级, 提交时间"},
		// LOCALIZED
		{"ENQ_TIME_PRIO", "入队时间, 优先级"},
		// LOCALIZED
		{"COMPAT_80", "Oracle 8.0"},
		// LOCALIZED
		{"COMPAT_8i", "Oracle 8.1"},
		// LOCALIZED
		{"COMPAT_10","Oracle 10.0"},
		// LOCALIZED
		{"LOB_ATTR_NAME", "属性名"},
		// LOCALIZED
		{"LOB_INSTR", "指定队列表中的大型对象 (LOB) 存储的参数"},
		// LOCALIZED
		{"DEFAULT_LOB_INSTR", "将相同的存储属性用于所有 LOB"},
		// LOCALIZED
		{"SPECIFIC_LOB_INSTR", "将不同的存储属性用于每个 LOB"},
		// LOCALIZED
		{"LOB_ATTRS", "指定 LOB 属性"},
		// LOCALIZED
		{"SET_DEF_LOB", "设置默认的 LOB 属性"},
		// LOCALIZED
		{"SET_SPECIFIC_LOB", "指定 LOB 属性"},
		// LOCALIZED
		{"DELETE_MSG", " 将自动停止和删除队列表中的所有队列。"},
		// LOCALIZED
		{"NO_QTABLES_FOUND", "未找到队列表"},
		// LOCALIZED
		{"NO_LOBS_FOUND", "未找到 LOB"},
		// LOCALIZED
		{"V_QTABLE_NAME", "队列表名称不能为空"},
		// LOCALIZED
		{"V_SCHEMA_NAME", "方案名不能为空"},
		// LOCALIZED
		{"V_OBJECT_TYPE", "对象类型不能为空"},
		// LOCALIZED
		{"LOB_ATTR_SUMMARY", "该表显示队列表有效负载中的 LOB 列表"},
		// LOCALIZED
		{"SELECT_LOB", "选择一个 LOB"},
		// LOCALIZED
		{"QTABLE_LIST_SUMMARY", "该表显示数据库中的队列表列表"},
		// LOCALIZED
		{"QTABLE_SELECT", "选择队列表"},
	};
	
}
