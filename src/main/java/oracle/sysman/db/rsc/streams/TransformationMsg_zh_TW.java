/*
 * Supplies the Traditional Chinese (Taiwan) text for the transformation screens, as a
 * ListResourceBundle chosen by ResourceBundle.getBundle for base name TransformationMsg with
 * locale zh_TW. On first use the base class calls getContents, copies the pairs into a map and
 * answers all later key lookups from that map. It uses the same keys in the same order as the
 * pt_BR bundle, so any screen that reads one of these keys finds a value in either locale. A key
 * absent from every bundle in the chain ends in MissingResourceException.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Must remain public and keep its implicit public no-argument constructor, since getBundle
 * instantiates it by reflection from the class name built from base name and locale suffix.
 */
public class TransformationMsg_zh_TW extends ListResourceBundle
{
	/*
	** Get table of item contents.
	*/
	public Object[][]   getContents (   )
	{
		// Hands back the static table directly; the base class reads it only when it first builds
		// its lookup map, so edits to the array after that have no effect on lookups.
		return contents;
	}

	static final Object[][] contents = {
			{ "TRANSFORMATION", "\u8F49\u63DB" }, { "TRANSFORMATIONS",
					"\u8F49\u63DB" },
			{ "ATTRIBUTE_NUM", "\u5C6C\u6027\u7DE8\u865F" },
			{ "FROM_TYPE", "\u4F86\u6E90\u985E\u578B" }, { "SCHEMA", "\u7DB1\u8981" },
			{ "TO_TYPE", "\u76EE\u6A19\u985E\u578B" },
			{ "TRANSFORMATION_EXPRESSION", "\u8F49\u63DB\u8868\u793A\u5F0F" },
			{ "ATTRIBUTE_EXPRESSION", "\u5C6C\u6027\u8868\u793A\u5F0F" },
			{
					"TRANSFORMATION_MESSAGE",
					"\u8F49\u63DB\u662F\u5F9E\u4E00\u500B Oracle \u8CC7\u6599\u985E\u578B\u5C0D\u61C9\u5230\u53E6\u4E00\u500B\u8CC7\u6599\u985E\u578B\u7684\u7A0B\u5E8F, \u4F7F\u7528 SQL \u51FD\u6578\u8868\u793A, \u5B83\u6703\u4EE5\u4F86\u6E90\u8CC7\u6599\u985E\u578B\u4F5C\u70BA\u8F38\u5165, \u7136\u5F8C\u50B3\u56DE\u76EE\u6A19\u8CC7\u6599\u985E\u578B\u7684\u7269\u4EF6. \u5982\u679C\u4EE5\u9060\u7AEF\u7528\u6236\u6307\u5B9A\u8F49\u63DB, \u5247\u6703\u5148\u8F49\u63DB\u8A0A\u606F, \u518D\u5C07\u8A0A\u606F\u50B3\u8F38\u81F3\u76EE\u7684\u5730\u4F47\u5217." },
			{
					"TRANSFORMATION_SEARCH_INSTR",
					"\u8F38\u5165\u7DB1\u8981\u540D\u7A31\u4F86\u7BE9\u9078\u8868\u683C\u4E2D\u986F\u793A\u7684\u8F49\u63DB\u6E05\u55AE."                                                                                                                        },
			{ "TRANSFORMATION_NAME", "\u8F49\u63DB\u540D\u7A31" },
			{ "NO_TRANSFORMATIONS_FOUND",
					"\u627E\u4E0D\u5230\u8F49\u63DB" },
			{ "TRANSFORMATION_NAME_MSG", "\u8F49\u63DB\u7684\u540D\u7A31" },
			{ "TRANSFORM_FROM", "\u8F49\u63DB\u4F86\u6E90" },
			{ "TRANSFORM_FROM_MSG", "\u8981\u8F49\u63DB\u7684\u7269\u4EF6\u985E\u578B\u4F86\u6E90" },
			{ "TRANSFORM_TO", "\u8F49\u63DB\u76EE\u6A19" },
			{ "TRANSFORM_TO_MSG", "\u8981\u8F49\u63DB\u70BA\u76EE\u6A19\u7684\u7269\u4EF6\u985E\u578B" },
			{ "ANONYMOUS", "ANONYMOUS" }, { "SCHEMA_NAME_MSG",
					"\u8F49\u63DB\u7684\u7DB1\u8981" },
			{ "CREATE_TRANSFORMATION", "\u5EFA\u7ACB\u8F49\u63DB" },
			{ "ATTRIBUTE_NAME", "\u5C6C\u6027\u540D\u7A31" },
			{ "SET_EXPRESSION", "\u8A2D\u5B9A\u8868\u793A\u5F0F" },
			{ "SPECIFY_TRANSFORMATION", "\u6307\u5B9A\u8F49\u63DB\u8868\u793A\u5F0F" },
			{
					"TRANSFORMATION_ENTIRE_OBJECT",
					"\u6307\u5B9A\u6574\u500B\u7269\u4EF6\u985E\u578B\u7684\u8F49\u63DB" },
			{
					"TRANSFORMATION_INDIVIDUAL_ATTRIBUTE",
					"\u6307\u5B9A\u500B\u5225\u5C6C\u6027\u7684\u8F49\u63DB" },
			{
					"TRANSFORMATION_ENTIRE_OBJECT_MSG",
					"\u6307\u5B9A\u8981\u57F7\u884C\u8F49\u63DB\u7684\u4F7F\u7528\u8005\u5B9A\u7FA9\u51FD\u6578\u6216 SQL \u8868\u793A\u5F0F."                                                                                    },
			{ "USER_DEFINED_FUNCTION",
					"\u4F7F\u7528\u8005\u5B9A\u7FA9\u7684\u51FD\u6578" },
			{ "FUNCTION", "\u51FD\u6578" },
			{ "FUNCTION_MSG", "\u5C07\u57F7\u884C\u8F49\u63DB\u7684\u51FD\u6578" },
			{ "SQL_EXPRESSION", "SQL \u8868\u793A\u5F0F" },
			{
					"SQL_EXPRESSION_MSG",
					"\u76EE\u6A19\u985E\u578B\u7684\u8868\u793A\u5F0F (\u53C3\u7167\u4F86\u6E90\u985E\u578B). \u4F86\u6E90\u985E\u578B\u4E4B\u6240\u6709\u53C3\u7167\u7684\u683C\u5F0F\u90FD\u5FC5\u9808\u70BA source.user_data." },
			{ "FINISH", "\u5B8C\u6210" },
			{
					"TRANSFORMATION_EXPRESSION_MSG",
					"\u8F49\u63DB\u53EF\u4EE5\u662F\u76EE\u6A19\u985E\u578B\u7684\u55AE\u4E00\u8868\u793A\u5F0F, \u6216\u8005\u4E5F\u53EF\u4EE5\u5B9A\u7FA9\u70BA\u76EE\u6A19\u985E\u578B\u4E4B\u6BCF\u500B\u5C6C\u6027\u7684\u500B\u5225\u8868\u793A\u5F0F. \u5982\u679C\u60A8\u4E26\u672A\u6307\u5B9A\u76EE\u6A19\u985E\u578B\u4E4B\u67D0\u4E9B\u5C6C\u6027\u7684\u8F49\u63DB\u8868\u793A\u5F0F, \u5247\u5728\u5957\u7528\u8F49\u63DB\u6642\u6703\u5C07\u5B83\u5011\u8A55\u4F30\u70BA\u7A7A\u503C." },
			{ "ERR_TRANSFORMATION_NAME",
					"\u300C\u8F49\u63DB\u540D\u7A31\u300D\u4E0D\u80FD\u7559\u767D" },
			{ "ERR_SCHEMA_NAME", "\u300C\u7DB1\u8981\u540D\u7A31\u300D\u4E0D\u80FD\u7559\u767D" },
			{ "ERR_TRANSFORMATION_FROM", "\u300C\u8F49\u63DB\u4F86\u6E90\u300D\u4E0D\u80FD\u7559\u767D" },
			{ "ERR_TRANSFORMATION_TO", "\u300C\u8F49\u63DB\u76EE\u6A19\u300D\u4E0D\u80FD\u7559\u767D" },
			{
					"ERR_INDIVIDUAL_ATTRIBUTES",
					"\u9078\u53D6\u300C\u6307\u5B9A\u500B\u5225\u5C6C\u6027\u7684\u8F49\u63DB\u300D\u4F86\u7E7C\u7E8C." },
			{ "TRANSFORMATION_LIST_TABLE", "\u8F49\u63DB\u6E05\u55AE\u8868\u683C" },
			{ "ATTRIBUTE_TABLE", "\u5C6C\u6027\u6E05\u55AE\u8868\u683C" } };
}
