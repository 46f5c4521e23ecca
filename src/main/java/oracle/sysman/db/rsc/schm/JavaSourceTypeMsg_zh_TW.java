/*
 * Supplies Traditional Chinese text for the same Java source and class screen, with the same keys
 * in the same order as the zh_CN table, so both locales resolve the same set of keys.
 * ResourceBundle.getBundle selects it for the zh_TW locale by its class-name suffix and reads
 * getContents once into a lookup map. A key missing here falls through to the parent bundle chain,
 * and getString throws MissingResourceException if no bundle has it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class JavaSourceTypeMsg_zh_TW extends ListResourceBundle
{
 /**
  * Returns the shared static array rather than a copy, so ListResourceBundle's one-time load sees
  * exactly these rows.
  */
 public Object[][] getContents()
 {
   return contents;
 }

 /**
  * Each row is {key, text}. The ERRORS_ARG messages take a single {0}, so Foo gives 完成編譯 Java
  * Class Foo, 但有錯誤., and the four HEADER rows take {0}.{1}. Text in slot-bearing rows must avoid
  * bare single quotes, which MessageFormat treats as quoting.
  */
 static final Object[][] contents = {
   {
     "OPTIONS",    "選項"
   },
   {
     "GENERAL",    "一般"
   } ,
   {
     "RESOLVE_FILES",   "解析檔案"
   } ,
   {
     "RESOLVE_FILES_AFTER",   "載入後 - 載入與解析"
   } ,
   {
     "RESOLVE_FILES_WHEN",   "載入時 - 僅用於取代載入的檔案"
   } ,
   {
     "FORCE_OPTION",   "強制載入檔案 - 取代載入的物件"
   } ,
   {
     "GRANTEXECUTE_OPTION",   "授與 EXECUTE 權限"
   } ,
   {
     "GRANT_READ_PERMISSION",   "授與讀取權限"
   } ,
   {
     "CREATESYNONYM_OPTION",   "建立載入之類別的同義字"
   } ,
   {
     "DROPSYNONYM_OPTION",   "刪除建立的同義字"
   } ,
   {
     "OTHEROPTIONS_OPTION",    "其他選項"
   } ,
   {
     "FILENAME",  "檔案名稱"
   } ,
   {
     "RESOLVERS",  "解析器"
   } ,
   {
     "LOADJAVA",    "載入 Java"
   } ,
   {
     "DROPJAVA",  "刪除 Java"
   } ,
   {
     "LOAD_OPER_SUCC",  "載入作業成功"
   } ,
   {
     "DROP_OPER_SUCC",  "刪除作業成功"
   } ,
   {
     "JAVASOURCE",  "Java 來源"
   } ,
   {
     "VIEW",         "檢視"
   } ,
   {
     "EDIT",           "編輯"
   } ,
   {
     "REPLACE_IF_EXISTS",   "如果存在就取代"
   } ,
   {
     "COMPILE_AFTER_UPDATE",   "建立或更新後編譯"
   } ,
   {
     "DO_NOT_CREATE",   "不強制 - 如果發生錯誤就不建立"
   } ,
   {
     "SOURCE",   "來源"
   } ,
   {
     "NO_CONNECTION",   "沒有現有的資料庫連線"
   } ,
   {
     "VIEW_JAVA_SOURCE",  "檢視 Java 來源:"
   } ,
   {
     "VIEW_JAVA_CLASS",  "檢視 Java Class:"
   } ,
   {
     "CREATE_JAVA_SOURCE",  "建立 Java 來源"
   } ,
   {
     "CREATE_JAVA_CLASS",  "建立 Java Class"
   } ,
   {
     "EDIT_JAVA_SOURCE",  "編輯 Java 來源:"
   } ,
   {
     "EDIT_JAVA_CLASS",  "編輯 Java Class:"
   } ,
   {
     "DELETE",  "刪除"
   } ,
   {
     "ADD_ANOTHER_ROW",  "新增其他資料列"
   } ,
   {
     "JAVA_CLASS", "Java Class"
   },
   {
     "JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG",  "已順利編譯 Java 來源 {0}."
   },
   {
     "JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG",  "已順利編譯 Java Class {0}."
   },
   {
     "JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG","完成編譯 Java 來源 {0}, 但有錯誤."
   },
   {
     "JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG",   "完成編譯 Java Class {0}, 但有錯誤."
   },
   {
     "SCHEMA_MUST_SPECIFY",  "必須指定綱要名稱"
   },
   {
     "NAME_MUST_SPECIFY",  "必須指定 Java 物件名稱"
   },
   {
     "SOURCE_MUST_SPECIFY",  "必須指定原始程式碼"
   },
   {
     "FILES_MUST_SPECIFY_LOAD",  "必須指定要載入之 Java 物件的名稱"
   },
   {
     "FILES_MUST_SPECIFY_DROP",  "必須指定要刪除之 Java 物件的名稱"
   },
   {
     "FILES_MUST_SPECIFY_GRANT",  "必須指定 Java 物件的名稱"
   },
   {
     "FILES_LOCATION_TIP",   "這些檔案必須在目標資料庫機器上"
   },
   {
     "JAVA_SOURCE_GRANT_PERM_SUC",  "已經將權限授與以下檔案: {0}."
   },
   {
     "EDIT_JAVA_CLASS_HEADER",   "編輯 Java Class: {0}.{1}"
   },
   {
     "VIEW_JAVA_CLASS_HEADER",   "檢視 Java Class: {0}.{1}"
   },
   {
     "EDIT_JAVA_SOURCE_HEADER",   "編輯 Java 來源: {0}.{1}"
   },
   {
     "VIEW_JAVA_SOURCE_HEADER",   "檢視 Java 來源: {0}.{1}"
   }

 };
}
