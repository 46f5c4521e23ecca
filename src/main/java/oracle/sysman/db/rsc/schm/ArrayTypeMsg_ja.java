/*
 * Gives the Japanese text for the array-type keys, and getBundle selects it for Japanese locales.
 * It lists every ArrayTypeMsg key, so no lookup of these keys reaches the default table.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ArrayTypeMsg_ja extends ListResourceBundle

{

/**
 * Returns the static table, which ListResourceBundle reads once to build its key map.
 */
public Object[][] getContents()
{
    return contents;
}
 
/**
 * The text is non-ASCII, so the source must be compiled with the encoding it is saved in, or the
 * strings will be garbled. The "{0}.{1}" markers stay ASCII so MessageFormat can still find them.
 */
static final Object[][] contents = 
{
   {ArrayTypeMsgID.SIZE,                           "サイズ"},
   {ArrayTypeMsgID.DATATYPE,                       "データ型"},
   {ArrayTypeMsgID.TYPE,                           "タイプ"},
   {ArrayTypeMsgID.LENGTH,                         "長さ"},
   {ArrayTypeMsgID.PRECISION,                      "精度"},
   {ArrayTypeMsgID.TYPE_REF,                       "ユーザー定義オブジェクトは参照(REF)となります"},
   {ArrayTypeMsgID.CHOOSE_PREDEF_TYPE,             "事前定義済タイプ"},
   {ArrayTypeMsgID.CHOOSE_USER_TYPE,               "ユーザー定義オブジェクト・タイプ"},
   {ArrayTypeMsgID.CREATE_ARRAYTYPE,               "配列タイプの作成"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE,                 "配列タイプの編集"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE,                 "配列タイプの表示"},
   {ArrayTypeMsgID.APPLIES_LENGTH,                 "CHAR、VARCHAR、NUM、FLOATおよびRAWにのみ適用されます"},
   {ArrayTypeMsgID.APPLIES_NUMBER,                 "NUMBERにのみ適用されます"},
   {ArrayTypeMsgID.MUST_BE_NUMBER,                 "長さは整数である必要があります"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_32767,     "長さは0から32767までである必要があります"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_126,       "長さは0から126までである必要があります"},
   {ArrayTypeMsgID.LENGTH_BETWEEN_0_AND_38,        "長さは0から38までである必要があります"},
   {ArrayTypeMsgID.PRECISION_BETWEEN_MINUS84_AND_127,   "精度は-84から127までである必要があります"},
   {ArrayTypeMsgID.COMPILE_ERROR_MSG,              "作成された配列タイプにはコンパイル・エラーがあります。ここで指定した名前のINCOMPLETE一時オブジェクトがデータベースに作成されました。"},
   {ArrayTypeMsgID.EDIT_ARRAYTYPE_HEADER,          "配列型の編集: {0}.{1}"},
   {ArrayTypeMsgID.VIEW_ARRAYTYPE_HEADER,          "配列型の表示: {0}.{1}"}
};

}
