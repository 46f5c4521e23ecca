/*
 * Supplies the Korean texts for the XML schema screens as key and text pairs.
 * ResourceBundle.getBundle picks this class for a Korean locale because its name is the base
 * bundle name plus the _ko suffix, and any key missing here is looked up in the parent bundle
 * instead. On the first lookup, ListResourceBundle calls getContents once and builds a map from
 * the rows; later lookups read only that map.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Korean version of XDBSchemaMsg
 */

public class XDBSchemaMsg_ko extends ListResourceBundle
{
  /**
   * Widens the protected getContents of ListResourceBundle to public, which Java allows for an
   * override. It returns the shared static array itself, not a copy, so rows changed before a
   * bundle's first lookup change what that bundle returns.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is a key followed by its text; a null key or text makes the first lookup throw
   * NullPointerException. Texts holding {0}, such as the view and delete headers, take one
   * argument in the style of java.text.MessageFormat, here a schema name.
   */
  static final Object[][] contents = 
    {
      { "SELECT_XML_SCHEMA", "XML 스키마 선택" },
      { "SPECIFY_STORAGE", "저장 영역 세부 정보 지정" },
      { "XML_SCHEMA_DETAILS", "XML 스키마 세부 정보" },
      { "ELEMENT", "요소" },
      { "NON_SCHEMA_BASED", "비XML 스키마 기반" },
      { "SCHEMA_BASED", "XML 스키마 기반" },
      { "STORE_CLOB", "CLOB으로 저장" },
      { "STORE_SCHEMA", "XML 스키마에 의해 정의된 것으로 저장" },
      { "XML_SCHEMA", "XML 스키마" },
      { "PARSE_XML_SCHEMA", "XML 스키마 구문 분석" },
      { "TYPE", "유형" },
      { "STORAGE_TYPE", "저장 영역 유형" },
      { "XML_SCHEMA_INSTR", "XMLType 테이블, 뷰 및 열은 등록된 XML 스키마를 준수할 수 있습니다. 이 XMLType 테이블, 뷰 또는 열이 제약되어야 하는 XML 스키마 및 요소를 지정하십시오." },
      { "ERR_XML_SCHEMA_NULL", "지정된 XML 스키마가 없습니다. XML 스키마 URL을 지정하십시오." },
      { "ERR_PARSE_XML_SCHEMA", "[XML 스키마 구문 분석]을 누르고 드롭다운 목록에서 요소를 선택하십시오." },
      { "ERR_XPATH_EXPR_NULL", "XPath 표현식을 지정하십시오." },
      { "ERR_NO_SCHEMA_ELEMENTS", "XML 스키마 {0}에 대한 요소를 찾을 수 없습니다." },
      { "OBJ_IDENT_DEFAULT", "뷰 질의가 객체 테이블을 기반으로 하는 경우 기본값을 사용하십시오." },
      { "OBJ_IDENT_XPATH", "요소 구조에 대한 XPath 표현식을 기반으로 지정하십시오." },
      { "OBJ_IDENT", "객체 식별자 지정" },
      { "VIEW_OBJ_IDENT", "객체 식별자" },
      { "VIEW_EXPR", "표현식" },
      { "VIEW_OBJ_DEFAULT", "기본값: 질의는 객체 테이블을 기반으로 합니다." },
      { "VIEW_OBJ_XPATH", "요소 구조에 대한 XPath 표현식을 기반으로 합니다." },
      { "XMLSCHEMA_CREATE_HEADER", "XML 스키마 생성" },
      { "XMLSCHEMA_DELETE_HEADER", "XML 스키마 {0} 삭제" },
      { "XMLSCHEMA_VIEW_HEADER", "XML 스키마 {0} 보기" },
      { "XMLSCHEMA_SCOPE", "범위" },
      { "XMLSCHEMA_PUBLIC", "공용" },
      { "XMLSCHEMA_PRIVATE", "전용" },
      { "XMLSCHEMA_USEFROM_XMLDB", "기존 XML 데이터베이스 리소스 사용" },
      { "XMLSCHEMA_OPT_GENOBJTYPES", "이 XML 스키마를 기반으로 객체 유형 생성" },
      { "XMLSCHEMA_OPT_GENTABLES", "이 XML 스키마를 기반으로 테이블 생성" },
      { "XMLSCHEMA_OPT_REGSCHEMA", "오류에 관계없이 이 XML 스키마 등록" },
      { "XMLSCHEMA_SCH_URL", "스키마 URL" },
      { "XMLSCHEMA_DEL_RESTRICT", "종속성이 없는 경우에만 이 XML 스키마를 삭제합니다." },
      { "XMLSCHEMA_DEL_INVALIDATE", "이 XML 스키마를 삭제하고 종속성을 부적합한 것으로 표시합니다." },
      { "XMLSCHEMA_DEL_CASCADE", "이 XML 스키마를 따르는 인스턴스 데이터가 없는 경우에만 이 XML 스키마와 종속성을 삭제합니다." },
      { "XMLSCHEMA_DEL_CASCADE_FORCE", "이 XML 스키마를 따르는 인스턴스 데이터가 있더라도 이 XML 스키마와 종속성을 삭제합니다." },
      { "XMLSCHEMA_DELETE_TEXT", "XML 스키마 {0}을(를) 삭제하겠습니까?" },
      { "XMLSCHEMA_DELETE_OBJECTS_TEXT", "XML 스키마 {0}을(를) 삭제하겠습니까?" },
      { "XMLSCHEMA_SCHEMATEXT", "스키마 텍스트" },
      { "XMLSCHEMA_LINKTEXT", "서식이 지정된 XML 스키마를 보려면 누르십시오." }
    };
}
