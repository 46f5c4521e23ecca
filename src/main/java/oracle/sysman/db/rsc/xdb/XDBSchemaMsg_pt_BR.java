/*
 * Supplies the Brazilian Portuguese texts for the XML schema screens as key and text pairs.
 * ResourceBundle.getBundle chooses this class for the pt_BR locale from the _pt_BR suffix on the
 * base bundle name. A key missing here falls through the parent chain, first to a pt bundle if one
 * exists and then to the base bundle. ListResourceBundle reads the rows once, through getContents,
 * and answers every later lookup from the map it builds then.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Localized version of XDBSchemaMsg
 */

public class XDBSchemaMsg_pt_BR extends ListResourceBundle
{
  /**
   * Overrides the protected getContents of ListResourceBundle with public access, which Java
   * permits. The caller receives the same static array every time rather than a copy.
   */
  public Object[][] getContents()
  {
    // Changing a row in this array before the bundle's first lookup changes the text that lookup
    // returns. After that first lookup, the bundle serves only its own map, so later changes to
    // the array have no effect on it.
    return contents;
  }

  /**
   * Keys are matched exactly and by case, so each key must be spelled as in the other locales for
   * its text to be found here. A null key or text throws NullPointerException when the map is
   * built. Rows with {0} take one MessageFormat-style argument; XMLSCHEMA_DELETE_OBJECTS_TEXT
   * speaks of several schemas yet still has a single {0} slot. The extra spaces after the
   * XMLSCHEMA_CREATE_HEADER key change nothing, because Java ignores whitespace between tokens.
   */
  static final Object[][] contents = 
    {
      { "SELECT_XML_SCHEMA", "Selecionar Esquema XML" },
      { "SPECIFY_STORAGE", "Especifique detalhes do armazenamento" },
      { "XML_SCHEMA_DETAILS", "Detalhes do Esquema XML" },
      { "ELEMENT", "Elemento" },
      { "NON_SCHEMA_BASED", "Não Baseado em Esquema XML" },
      { "SCHEMA_BASED", "Baseado em Esquema XML" },
      { "STORE_CLOB", "Armazenar como CLOB" },
      { "STORE_SCHEMA", "Armazenar conforme definido pelo Esquema XML" },
      { "XML_SCHEMA", "Esquema XML" },
      { "PARSE_XML_SCHEMA", "Efetuar Parse no Esquema XML" },
      { "TYPE", "Tipo" },
      { "STORAGE_TYPE", "Tipo de Armazenamento" },
      { "XML_SCHEMA_INSTR", "Tabelas, views e colunas XMLType pode estar de acordo com um esquema XML registrado. Especifique o esquema XML e o elemento nele contido para o qual esta tabela, view ou coluna XMLType deverá ter constraints." },
      { "ERR_XML_SCHEMA_NULL", "Não foi especificado um Esquema XML. Especifique o URL do Esquema XML" },
      { "ERR_PARSE_XML_SCHEMA", "Clique em Fazer Parse do Esquema XML e selecione o elemento na lista drop-down." },
      { "ERR_XPATH_EXPR_NULL", "Especifique uma expressão XPath." },
      { "ERR_NO_SCHEMA_ELEMENTS", "Não foram encontrados elementos para o Esquema XML {0} ." },
      { "OBJ_IDENT_DEFAULT", "Utilizar default se a consulta em view for baseada na tabela de objetos" },
      { "OBJ_IDENT_XPATH", "Especificar com base na expressão XPath da estrutura do elemento" },
      { "OBJ_IDENT", "Especificar Identificador de Objeto" },
      { "VIEW_OBJ_IDENT", "Identificador de Objeto" },
      { "VIEW_EXPR", "Expressão" },
      { "VIEW_OBJ_DEFAULT", "Default: A consulta se baseia na tabela de objetos" },
      { "VIEW_OBJ_XPATH", "Com base na expressão XPath da estrutura do elemento" },
      { "XMLSCHEMA_CREATE_HEADER",           "Criar Esquema XML" },
      { "XMLSCHEMA_DELETE_HEADER", "Deletar Esquema XML {0}" },
      { "XMLSCHEMA_VIEW_HEADER", "Exibir Esquema XML {0}" },
      { "XMLSCHEMA_SCOPE", "Escopo" },
      { "XMLSCHEMA_PUBLIC", "Público" },
      { "XMLSCHEMA_PRIVATE", "Privado" },
      { "XMLSCHEMA_USEFROM_XMLDB", "Usar um Recurso de Banco de Dados XML existente" },
      { "XMLSCHEMA_OPT_GENOBJTYPES", "Gerar tipos de objeto com base neste Esquema XML" },
      { "XMLSCHEMA_OPT_GENTABLES", "Gerar tabelas com base neste Esquema XML" },
      { "XMLSCHEMA_OPT_REGSCHEMA", "Registrar este Esquema XML independentemente de quaisquer erros" },
      { "XMLSCHEMA_SCH_URL", "URL do Esquema" },
      { "XMLSCHEMA_DEL_RESTRICT", "Deleta esse Esquema XML somente se não houver dependentes." },
      { "XMLSCHEMA_DEL_INVALIDATE", "Deleta este Esquema XML, mas marca os dependentes como inválidos." },
      { "XMLSCHEMA_DEL_CASCADE", "Deleta este Esquema XML e todos os dependentes somente se não houver dados de instância em conformidade com este Esquema XML." },
      { "XMLSCHEMA_DEL_CASCADE_FORCE", "Deleta este Esquema XML e os dependentes mesmo que haja dados de instância em conformidade com este Esquema XML." },
      { "XMLSCHEMA_DELETE_TEXT", "Tem certeza de que deseja deletar o Esquema XML {0}?" },
      { "XMLSCHEMA_DELETE_OBJECTS_TEXT", "Tem certeza de que deseja deletar os seguintes Esquemas XML {0} ?" },
      { "XMLSCHEMA_SCHEMATEXT", "Texto do Esquema" },
      { "XMLSCHEMA_LINKTEXT", "Clique para ver o Esquema XML formatado" }
    };
}
