/*
 * Supplies the Brazilian Portuguese texts for the screens that create, edit and display a view, as
 * a list resource bundle. ResourceBundle selects this class for the pt_BR locale from the suffix
 * of its name. For any key absent here, it falls back to a pt or base bundle.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

public class ViewTypeMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the static table without copying it, so every call sees the same array.
   * ListResourceBundle reads the table once and throws a NullPointerException if any key or value
   * in it is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and the keys match those of the sibling locale bundles. Rows
   * such as DEFAULT_CONSTRAINT are split across two lines only for width and are still one pair.
   * COMPILE_SUCCESS begins with a space, so it reads correctly when appended directly after other
   * text. The trailing comma after the last row is legal in a Java array initializer and adds no
   * entry.
   */
  static final Object[][] contents =
  {
    {"COMPILE_ERRORS", "Esta view tem erros de compilação: "},
    {"COMPILE_SUCCESS", " foi compilado com sucesso."},
    {"EDIT", "Editar"},
    {"CREATE", "Criar"},
    {"VIEWTYPE", "Exibir"},
    {"VIEW", "Exibir"},
    {"CREATE_HEADER", "Criar View"},
    {"EDIT_HEADER", "Editar View: {0}.{1}"},
    {"VIEW_HEADER", "Exibir: {0} .{1}"},
    {"CONSTRAINT_NAME", "Nome da Restrição"},
    {"GENERAL", "Geral"},
    {"OPTIONS", "Opções"},
    {"OBJECT", "Objeto"},
    {"DEFAULT_CONSTRAINT",
    "Se nenhum nome de restrição for especificado, será gerado um nome default."},
    {"VIEW_MUST_SPECIFY", "O nome da view deve ser especificado"},
    {"SCHEMA_MUST_SPECIFY", "O nome do esquema deve ser especificado"},
    {"QUERY_MUST_SPECIFY", "O texto da consulta deve ser especificado"},
    {"OBJECTTYPE_MUST_SPECIFY", "O Tipo de Objeto deve ser especificado"},
    {"OPTIONS_FORCE",
    "Impor - Cria ou substitui a view mesmo que as tabelas de base não existam ou você não tenha privilégios sobre elas"},
    {"OPTIONS_RESTRICTION",
    "Cria ou substitui a view por uma destas restrições"},
    {"OPTIONS_READ_ONLY",
    "Somente Leitura - Inserções, atualizações e deleções não são permitidas através da view"},
    {"OPTIONS_WITH_CHECK_OPTION",
    "Com Opção de Verificação - As inserções e atualizações efetuadas através da view devem resultar em linhas que a consulta da view pode selecionar"},
    {"OBJECTTYPE", "Tipo de Objeto"},
    {"DEFAULT_OBJECT_ID",
    "Default - O Oracle usará um identificador de objeto intrínseco para identificar de forma exclusiva cada linha da view de objeto"},
    {"NONDEFAULT_OBJECT_ID",
    "Use os seguintes atributos para gerar o Identificador de Objeto (OID)"},
    {"NAME", "Nome"},
    {"SCHEMA", "Esquema"},
    {"ALIASES", "Apelidos"},
    {"STATUS", "Status"},
    {"QUERYTEXT", "Texto da Consulta"},
    {"ERROR", "Erro"},
    {"ASOBJECT", "Como Objeto"},
    {"REPLACE_IF_EXISTS", "Substituir a view caso exista"},
    {"OBJECT_TIP",
    "Esta seção se destina somente à view de objeto. Caso não esteja lidando com uma view de objeto, você poderá ignorá-la."},
    {"USE_OID_TEXT", "Como view de objeto - pode levar a um melhor desempenho"},
    {"OBJECT_TYPE", "Tipo de objeto"},
    {"TYPE", "Tipo"},
    {"DEFAULT_OID_TEXT",
    "Default - O Oracle usará um identificador de objeto intrínseco para identificar de forma exclusiva cada linha da view de objeto"},
    {"NOT_DEFAULT_OID_TEXT",
    "Use os seguintes atributos para gerar o OID"},
    {"VIEW_COMPILE_SUCCESS", "A view foi compilada com sucesso."},
    {"EDIT_VIEW_HEADER", "Editar View: {0}.{1}"},
    {"VIEW_VIEW_HEADER", "Exibir View: {0}.{1}"},
  };
}
