/*
 * Supplies the Brazilian Portuguese text for the XML database resource screens: search and
 * selection, create/edit/view/delete headers, resource properties, and ACL file and
 * access-control-entry labels. Java's ResourceBundle.getBundle reaches this class when the pt_BR
 * locale is requested, calls getContents once, and builds its key-to-string map from the returned
 * rows. A key missing here is looked up in the parent bundle of the chain, if there is one. Values
 * holding {0} use the argument-slot syntax of java.text.MessageFormat, where the caller supplies a
 * name such as a resource or ACL file.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection from its name, so it must stay public
 * and keep a public no-argument constructor. Here that constructor is the implicit one. The _pt_BR
 * suffix is what ties it to the locale. ListResourceBundle does the lookup work. On the first key
 * request it reads the rows from getContents into a HashMap. After that, handleGetObject and
 * getKeys answer from that map and no longer read the array.
 */
public class XDBResMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and not on later ones. It returns the shared
   * static array itself, not a copy. So if the array is changed before that first lookup, every
   * instance of this bundle sees the change. If it is changed afterwards, the cached map is not
   * affected.
   */
  public Object[][] getContents()
  {
    // A null here would make ListResourceBundle fail while loading. A row with a null key or value
    // makes it throw NullPointerException.
    return contents;
  }
 
  /**
   * Each row is a pair of {key, value}: element 0 is the String key that callers look up, and
   * element 1 is the text returned. Keys must match the sibling locale bundles exactly, or the
   * lookup falls through to the parent. If a key appeared twice, the later row would overwrite the
   * earlier one in the loaded map. Embedded quotes, as in the search help around "Ir", are escaped
   * with a backslash so they become part of the value. Most values under the XDBRES_ACL_DAV* keys
   * and the other privilege keys keep their identifiers untranslated, such as "dav:read" and
   * "read-properties". XDBRES_ACL_RESOLVE instead maps to "resolver" and XDBRES_ACL_ALL to "tudo".
   * The count in "Adicionar 5 ACEs" is a fixed part of the text, not a {0} slot.
   */
  static final Object[][] contents = 
 {
  {"XDBRES_RESOURCE_NAME", "Nome"},
  {"XDBRES_RESOURCE_OWNER", "Proprietário"},
  {"XDBRES_BEGINSWITH", "Começa com"},
  {"XDBRES_EXACTLYMATCHES", "Corresponde Exatamente"},
  {"XDBRES_SEARCHWITHINFOLDER", "Pesquisar dentro da Pasta"},
  {"XDBRES_SEARCHWITHINSUBFOLDERS", "Pesquisar dentro de Subpastas"},
  {"XDBRES_SEARCHCRITERIA", "Critérios de Pesquisa"},
  {"XDBRES_SEARCHINFO", "Como opção para localizar um Recurso de Banco de Dados XML, informe um proprietário e o nome do recurso. A pesquisa pode ser restrita dentro de uma pasta de Recurso de Banco de Dados XML, especificando o nome da pasta."},
  {"XDBRES_SEARCHANDSELECT", "Pesquisar e Selecionar: Recursos de Banco de Dados XML"},
  {"XDBRES_SEARCHANDSELECT_FILE", "Pesquisar e Selecionar: (Arquivos) de Recursos de Banco de Dados XML"},
  {"XDBRES_SEARCHANDSELECT_FOLDER", "Pesquisar e Selecionar: (Pastas) de Recursos de Banco de Dados XML"},
  {"XDBRES_SEARCH", "Recurso do Banco de Dados XML"},
  {"XDBRES_SEARCH_FILE", "Arquivo de Recursos de Banco de Dados XML"},
  {"XDBRES_SEARCH_FOLDER", "Pasta de Recursos do Banco de Dados XML"},
  {"XDBRES_SEARCH_HELP", "Para localizar seu item, digite uma palavra no campo de texto e selecione \"Ir\". Para exibir todos os itens, desmarque a caixa de pesquisa e clique em \"Ir\"."},
  {"XDBRES_COL_HEADER", "Recurso do Banco de Dados XML"},
  {"XDBRES_FILE_COL_HEADER", "Arquivo de Recursos de Banco de Dados XML"},
  {"XDBRES_FOLDER_COL_HEADER", "Pasta de Recursos do Banco de Dados XML"},
  {"XDBRES_SEARCH_COL_HEADER", "Selecionado"},
  {"XDBRES_TYPE_COL_HEADER", "Tipo"},
  {"XDBRES_FILE_COL_VALUE", "Arquivo"},
  {"XDBRES_FOLDER_COL_VALUE", "Pasta"},
  {"XDBRES_BOTH_COL_VALUE", "Pasta ou Arquivo"},
  {"XDBRES_SEARCHANDSELECT_SCHEMA", "Pesquisar e Selecionar:  Esquemas XML"},
  {"XDBRES_SEARCH_XMLSCHEMA", "Esquema XML"},
  {"XDBRES_SCHEMAURL", "URL do Esquema XML"},
  {"XDBRES_NAME_COL_HEADER", "Nome do Recurso de Banco de Dados XML"},
  {"XDBRES_NODATA_FOUND", "Não foram encontrados Recursos de Banco de Dados XML"},
  {"XDBRES_NOSEARCH_CONDUCTED", "Nenhuma Pesquisa foi conduzida"},
  {"XDBRES_CREATE_HEADER", "Criar Recurso de Banco de Dados XML"},
  {"XDBRES_EDIT_HEADER", "Editar Recurso de Banco de Dados XML: {0}"},
  {"XDBRES_VIEW_HEADER", "Exibir Recurso de Banco de Dados XML: {0}"},
  {"XDBRES_DELETE_HEADER", "Deletar Recurso de Banco de Dados XML: {0}"},
  {"XDBRES_SECURITY", "Segurança"},
  {"XDBRES_LOCATION", "Localização"},
  {"XDBRES_CREATE_ACL", "Criar ACL"},
  {"XDBRES_EDIT_ACL", "Editar ACL"},
  {"XDBRES_ACL_FILE", "Arquivo ACL"},
  {"XDBRES_RELATED_LINK", "Link Relacionado"},
  {"XDBRES_USEFILEATURL", "Utilizar um arquivo no URL"},
  {"XDBRES_URL", "URL"},
  {"XDBRES_USEFILEINFS", "Utilizar um arquivo no sistema de arquivos local"},
  {"XDBRES_PATHTOFILE", "Caminho para o arquivo"},
  {"XDBRES_SPECIFY_FILECONTENTS", "Especificar o conteúdo do arquivo"},
  {"XDBRES_CREATOR", "Criador"},
  {"XDBRES_LASTMODIFIER", "Último Modificador"},
  {"XDBRES_LANGUAGE", "Idioma"},
  {"XDBRES_COMMENT", "Comentário"},
  {"XDBRES_AUTHOR", "Autor"},
  {"XDBRES_DELETE_FILE", "Tem certeza de que deseja deletar o Arquivo de Recursos de Banco de Dados XML {0} ?"},
  {"XDBRES_DELETE_FOLDER", "Tem certeza de que deseja deletar a Pasta de Recursos de Banco de Dados XML {0}?"},
  {"XDBRES_DELETE_MULTIPLE", "Tem certeza de que deseja deletar os seguintes Recursos de Banco de Dados XML? {0}"},
  {"XDBRES_DELETE_FOLDER_INFO", "A deleção das pastas de Recurso de Banco de Dados XML também deletará o conteúdo da pasta."},
  {"XDBRES_SOURCE_OF_RESOURCE", "Origem"},
  {"XDBRES_CONTENTS", "Conteúdo"},
  {"XDBRES_PATHNAME", "Nome do Caminho"},
  {"XDBRES_DISPNAME", "Nome para Exibição"},
  {"XDBRES_CONTENTTYPE", "Tipo de Conteúdo"},
  {"XDBRES_CHARACTERSET", "Conjunto de Caracteres"},
  {"XDBRES_DISPCONTENT_HEADER", "Exibir Conteúdo para Recurso do Banco de Dados XML: {0}"},
  {"XDBRES_CONTENTS_TYPEFILE", "Conteúdo do Arquivo"},
  {"XDBRES_CONTENTS_TYPEFOLDER", "Conteúdo da Pasta"},
  {"XDBRES_SHOWFORMATTED_XML", "Mostrar Conteúdo XML Formatado"},
  {"XDBRES_TABLE_OF_RESOURCES", "Esta tabela lista apenas os Recursos de Banco de Dados XML para os quais o usuário que efetuou login tem permissão SELECT"},
  {"XDBRES_CREATE_RES_TYPE_HINT", "Selecionar um novo Tipo altera os controles abaixo"},
  {"XDBRES_CREATE_RES_SOURCE_HINT", "Selecionar uma nova Origem altera os controles abaixo"},
  {"XDBRES_HGRID_SUMMARY", "Serão mostrados apenas aqueles Recursos de Banco de Dados XML para os quais o usuário que efetuou login tem permissão."},
  {"XDBRES_HGRID_HINT", "Por default, a pesquisa retorna todos os Recursos de Banco de Dados XML para os quais o usuário que efetuou login tem privilégios. A pesquisa pode ser restrita a um padrão de nome de recurso."},
  {"XDBRES_SWITCH_TO_HGRID", "Alternar para o Modo de Árvore"},
  {"XDBRES_SWITCH_TO_SEARCH", "Alternar para o Modo de Pesquisa"},
  {"XDBRES_VIEW_FULL_HIERARCHY", "Exibir Hierarquia Completa"},
  {"XDBRES_VIEW_FLAT_LIST", "Exibir Lista Normal"},
  {"XDBRES_ACL_NODATAFOUND", "Não foram encontradas ACLs do Banco de Dados XML."},
  {"XDBRES_ACL_CREATEFILE", "Criar Arquivo ACL"},
  {"XDBRES_ACL_PRINCIPAL", "Principal"},
  {"XDBRES_ACL_CREATEHEADER", "Criar Arquivo ACL"},
  {"XDBRES_ACL_DELETEHEADER", "Deletar Arquivo ACL: {0}"},
  {"XDBRES_ACL_EDITHEADER", "Editar Arquivo ACL: {0}"},
  {"XDBRES_ACL_VIEWHEADER", "Exibir Arquivo ACL: {0}"},
  {"XDBRES_ACL_FILENAME", "Nome do Arquivo ACL"},
  {"XDBRES_ACL_ACE_PLURAL", "Entradas de Controle de Acesso"},
  {"XDBRES_ACL_ADD_ACES", "Adicionar 5 ACEs"},
  {"XDBRES_ACL_PRIVILEGE", "Privilégio"},
  {"XDBRES_ACL_GRANTED", "Concedido"},
  {"XDBRES_ACL_FOLDER", "Pasta de ACL"},
  {"XDBRES_ACL_DESCRIPTION", "Descrição"},
  {"XDBRES_ACL_SHOWDEPRESOURCES", "Mostrar Recursos Dependentes"},
  {"XDBRES_ACL_SHOWDEPRESOURCE_HDR", "Mostrar Recursos Dependentes: {0}"},
  {"XDBRES_ACL_DELETE_FILE", "Tem certeza de que deseja deletar o arquivo ACL {0}?"},
  {"XDBRES_ACL_DELETE_MULTIPLE", "Tem certeza de que deseja deletar os seguintes arquivos ACL? {0}"},
  {"XDBRES_ACL_TABLE_OF_ACES", "Esta tabela lista as Entradas de Controle de Acesso relativas a um arquivo ACL"},
  {"XDBRES_ACL_TABLE_OF_ACLS", "Esta tabela lista apenas aqueles Arquivos de Controle de Acesso para os quais o usuário que efetuou login tem permissão SELECT"},
  {"XDBRES_ACL_TABLE_OF_SHOWDEPRES", "Esta tabela lista todos os Recursos de Banco de Dados XML para um arquivo ACL específico"},
  {"XDBRES_ACL_FILENAME_HINT", "Especifique um nome de arquivo com a extensão .xml"},
  {"XDBRES_ACL_ALL", "tudo"},
  {"XDBRES_ACL_DAVALL", "dav:all"},
  {"XDBRES_ACL_DAVREAD", "dav:read"},
  {"XDBRES_ACL_DAVWRITE", "dav:write"},
  {"XDBRES_ACL_DAVREADACL", "dav:read-acl"},
  {"XDBRES_ACL_DAVWRITEACL", "dav:write-acl"},
  {"XDBRES_ACL_READPROPS", "read-properties"},
  {"XDBRES_ACL_READCONTENTS", "read-contents"},
  {"XDBRES_ACL_UPDATE", "update"},
  {"XDBRES_ACL_LINK", "link"},
  {"XDBRES_ACL_UNLINK", "unlink"},
  {"XDBRES_ACL_LINKTO", "link-to"},
  {"XDBRES_ACL_UNLINKFROM", "unlink-from"},
  {"XDBRES_ACL_READACL", "read-acl"},
  {"XDBRES_ACL_WRITEACL_REF", "write-acl-ref"},
  {"XDBRES_ACL_UPDATEACL", "update-acl"},
  {"XDBRES_ACL_RESOLVE", "resolver"},
  {"XDBRES_ACL_DAVLOCK", "dav:lock"},
  {"XDBRES_ACL_DAVUNLOCK", "dav:unlock"}
 };
}
