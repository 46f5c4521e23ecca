/*
 * Provides the Japanese strings for the same XML schema screens, chosen by
 * ResourceBundle.getBundle through the _ja suffix for a Japanese locale. Lookups by key read the
 * static table that getContents returns, and entries with {0} are returned with the placeholder
 * still in place for the caller to fill.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Uses the same keys as the Italian variant, so a caller can switch locale without changing the
 * keys it asks for.
 */
public class XDBSchemaMsg_ja extends ListResourceBundle {

   /**
    * ListResourceBundle reads this once, on the first lookup, copying the pairs into its lookup
    * map and rejecting a null key or value with NullPointerException.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Rows are key-then-text pairs in the same order as the Italian table, though lookup does not
    * depend on order. Example: XMLSCHEMA_DELETE_OBJECTS_TEXT puts {0} inside the question, so the
    * schema list lands mid-sentence rather than at the end as in Italian.
    */
   static final Object[][] contents = {
      {"SELECT_XML_SCHEMA", "XMLスキーマを選択"},
      {"SPECIFY_STORAGE", "記憶域の詳細を指定"},
      {"XML_SCHEMA_DETAILS", "XMLスキーマの詳細"},
      {"ELEMENT", "要素"},
      {"NON_SCHEMA_BASED", "XMLスキーマ以外に基づく"},
      {"SCHEMA_BASED", "XMLスキーマに基づく"},
      {"STORE_CLOB", "CLOBとして格納"},
      {"STORE_SCHEMA", "XMLスキーマ定義データとして格納"},
      {"XML_SCHEMA", "XMLスキーマ"},
      {"PARSE_XML_SCHEMA", "XMLスキーマを解析"},
      {"TYPE", "タイプ"},
      {"STORAGE_TYPE", "記憶域のタイプ"},
      {"XML_SCHEMA_INSTR", "XMLType表、ビュー、列は登録済のXMLスキーマに準拠できます。このXMLType表、ビュー、列を制限する必要のあるXMLスキーマとその要素を指定してください。"},
      {"ERR_XML_SCHEMA_NULL", "XMLスキーマが指定されていません。XMLスキーマのURLを指定してください。"},
      {"ERR_PARSE_XML_SCHEMA", "「XMLスキーマを解析」をクリックして、ドロップダウン・リストから要素を選択してください。"},
      {"ERR_XPATH_EXPR_NULL", "XPath式を指定してください。"},
      {"ERR_NO_SCHEMA_ELEMENTS", "XMLスキーマ{0}の項目が見つかりません。"},
      {"OBJ_IDENT_DEFAULT", "ビュー問合せがオブジェクト表に基づく場合はデフォルトを使用"},
      {"OBJ_IDENT_XPATH", "要素の構造でXPath式に基づいて指定"},
      {"OBJ_IDENT", "オブジェクト識別子の指定"},
      {"VIEW_OBJ_IDENT", "オブジェクト識別子"},
      {"VIEW_EXPR", "式"},
      {"VIEW_OBJ_DEFAULT", "デフォルト: 問合せがオブジェクト表に基づく場合"},
      {"VIEW_OBJ_XPATH", "要素の構造でXPath式に基づく"},
      {"XMLSCHEMA_CREATE_HEADER", "XMLスキーマを作成"},
      {"XMLSCHEMA_DELETE_HEADER", "XMLスキーマ{0}を削除"},
      {"XMLSCHEMA_VIEW_HEADER", "XMLスキーマ {0}を表示"},
      {"XMLSCHEMA_SCOPE", "有効範囲"},
      {"XMLSCHEMA_PUBLIC", "パブリック"},
      {"XMLSCHEMA_PRIVATE", "プライベート"},
      {"XMLSCHEMA_USEFROM_XMLDB", "既存のXMLデータベース・リソースを使用"},
      {"XMLSCHEMA_OPT_GENOBJTYPES", "このXMLスキーマに基づいてオブジェクト・タイプを生成"},
      {"XMLSCHEMA_OPT_GENTABLES", "このXMLスキーマに基づいて表を生成"},
      {"XMLSCHEMA_OPT_REGSCHEMA", "エラーの有無に関係なくこのXMLスキーマを登録"},
      {"XMLSCHEMA_SCH_URL", "スキーマURL"},
      {"XMLSCHEMA_DEL_RESTRICT", "依存オブジェクトがない場合のみこのXMLスキーマを削除します。"},
      {"XMLSCHEMA_DEL_INVALIDATE", "このXMLスキーマを削除して、依存オブジェクトを無効としてマークします。"},
      {"XMLSCHEMA_DEL_CASCADE", "このXMLスキーマに準拠しているインスタンス・データがない場合のみ、このXMLスキーマと依存オブジェクトを削除します。"},
      {"XMLSCHEMA_DEL_CASCADE_FORCE", "このXMLスキーマに準拠しているインスタンス・データがある場合でも、このXMLスキーマと依存オブジェクトを削除します。"},
      {"XMLSCHEMA_DELETE_TEXT", "XMLスキーマ{0}を削除しますか。"},
      {"XMLSCHEMA_DELETE_OBJECTS_TEXT", "次のXMLスキーマ{0}を削除しますか。"},
      {"XMLSCHEMA_SCHEMATEXT", "スキーマ・テキスト"},
      {"XMLSCHEMA_LINKTEXT", "クリックして、整形済XMLスキーマを表示"}
   };

}
