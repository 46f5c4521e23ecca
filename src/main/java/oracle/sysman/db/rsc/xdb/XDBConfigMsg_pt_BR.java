/*
 * Holds the Brazilian Portuguese display strings for the XDB configuration pages. The keys match
 * the other locale bundles, so the same key yields the matching text in each language.
 * ResourceBundle.getBundle picks this class for a pt_BR locale by its name suffix. The base class
 * calls getContents, indexes the returned pairs by key, and answers getString or getObject from
 * that index. Any key not present here falls back to the parent bundle.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Because this class extends ListResourceBundle, only getContents has to be supplied; key
 * enumeration, the lookup map and parent fallback come from the base class.
 */
public class XDBConfigMsg_pt_BR extends ListResourceBundle
{
  /**
   * The base class calls this once when it first needs the table and copies the rows into its own
   * map. Later edits to elements of the array are therefore not seen by getString on an
   * already-loaded bundle.
   */
  public Object[][] getContents()
  {
    // The static array is returned as it is, not copied, so every instance of this bundle reads
    // the same table.
    return contents;
  }

  /**
   * Rows are {key, value} pairs with String keys. Callers look up the key text, not the row
   * position, so rows can be reordered freely, but a renamed key breaks every caller that still
   * uses the old one. Here the _INFO_1 and _INFO_2 rows put the default-value phrase first and the
   * condition second, the opposite split to the Korean bundle. The first session-timeout half ends
   * with a space so the two halves read as one sentence when joined. XDBCONFIG_STATIC_PARAMTOKEN
   * holds the same asterisk that opens the DYNAMICPARAM_INFO and STATIC_PARAMMSG notices.
   */
  static final Object[][] contents =
  {
    {"XDBCONFIG_TITLE", "Configuração do XDB"},

    {"XDBCONFIG_PAGEDESC",  "Os parâmetros listados aqui são usados pelo Oracle XML DB Protocol Server. Somente os parâmetros dinâmicos são editáveis."},
    {"NOPARAMETERSFOUND",  "Não foram encontrados Parâmetros de Configuração do XDB"},

    {"XDBPARAMTABLE_COL_BASIC",  "Básico"},
    {"XDBPARAMTABLE_COL_CATEGORY",  "Categoria"},
    {"XDBPARAMTABLE_COL_DEFAULT",  "Default"},
    {"XDBPARAMTABLE_COL_DYNAMIC",  "Dinâmico"},
    {"XDBPARAMTABLE_COL_HELP",  "Ajuda"},
    {"XDBPARAMTABLE_COL_NAME",  "Nome"},
    {"XDBPARAMTABLE_COL_REVISIONS",  "Revisões"},
    {"XDBPARAMTABLE_COL_TYPE",  "Tipo"},
    {"XDBPARAMTABLE_COL_VALUE",  "Valor"},

    {"XDBCONFIG_PAGEINFO",  "Os parâmetros de configuração listados aqui são do Recurso de Banco de Dados XML /xdbConfig.xml para configurar o servidor de protocolo Oracle XML DB."},
    {"XDBCONFIG_DYNAMICPARAM_INFO",  "* indica parâmetros que exigem a reinicialização do banco de dados para que as alterações entrem em vigor."},

    {"XDBCONFIG_COMMONPROTOCOLS_HDR",  "Parâmetros Comuns para os Protocolos FTP, HTTP e WebDAV"},
    {"XDBCONFIG_FTPPROTOCOL_HDR",  "Parâmetros do Protocolo FTP"},
    {"XDBCONFIG_HTTPPROTOCOL_HDR",  "Parâmetros do Protocolo HTTP"},

    {"XDBCONFIG_RELATEDLINKS",  "Links Relacionados"},
    {"XDBCONFIG_MIMEMAPPINGS", "Mapeamentos de Mime"},
    {"XDBCONFIG_OTHERMAPPINGS",  "Mapeamentos de Idioma, Codificação e Conjunto de Caracteres"},
    {"XDBCONFIG_WELCOMELIST", "Lista de Arquivos de Boas-vindas"},
    {"XDBCONFIG_SESSION_POOL_SIZE", "Tamanho do Pool de Sessão"},
    {"XDBCONFIG_SESSPOOLSIZE_INFO", "Número de sessões no pool"},
    {"XDBCONFIG_CALLTIMEOUT", "Timeout da Chamada (segundos)"},
    {"XDBCONFIG_SESSIONTIMEOUT", "Timeout de Sessão (segundos)"},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_1", "Valor default a ser usado caso o "},
    {"XDBCONFIG_SESSIONTIMEOUT_INFO_2", "valor específico do protocolo não esteja disponível"},
    {"XDBCONFIG_DEFLOCKTIMEOUT", "Timeout de Bloqueio Default (segundos)"},

    {"XDBCONFIG_FTPPORT", "Porta de FTP"},
    {"XDBCONFIG_HTTPPORT", "Porta HTTP"},
    {"XDBCONFIG_SERVERNAME", "Nome do Servidor"},
    {"XDBCONFIG_MAXHDRSIZE", "Tamanho Máximo do Cabeçalho (KB)"},
    {"XDBCONFIG_MAXREQBODY", "Tamanho Máximo do Corpo da Solicitação (MB)"},
    {"XDBCONFIG_MAXREQBODY_INFO",  "Os dados além deste tamanho serão ignorados"},
    {"XDBCONFIG_DEFCHARSET", "Conjunto de Caracteres URL Default"},
    {"XDBCONFIG_DEFCHARSET_INFO_1",  "Conjunto de Caracteres URL Default utilizado"},
    {"XDBCONFIG_DEFCHARSET_INFO_2",  "se não for especificado na solicitação"},

    {"XDBCONFIG_STATIC_PARAMMSG",  "* indica parâmetros; se alterado, o banco de dados deverá ser reiniciado para que entre em vigor."},
    {"XDBCONFIG_STATIC_PARAMTOKEN", "*"},

    {"XDBCONFIG_NOUPDATE_MSG",  "Você não tem permissões de atualização para modificar a configuração do XDB."},

    {"XDBCONFIG_MIMEMAP_INFO",  "Esses tipos de MIME são usados quando um Recurso do Banco de Dados XML não tem um tipo de MIME definido."},
    {"XDBCONFIG_EXTENSION", "Extensão"},
    {"XDBCONFIG_MIMEMAP_MIMETYPE", "Tipo de MIME"},
    {"XDBCONFIG_REMOVE", "Remover"},
    {"XDBCONFIG_ADD5ROWS", "Adicionar 5 Linhas"},
    {"XDBCONFIG_DELETE", "Deletar"},
    {"XDBCONFIG_NOMAPPINGS_FOUND", "Nenhum Mapeamento Encontrado."},
    {"XDBCONFIG_NOFILES_FOUND", "Nenhum Arquivo Encontrado."},

    {"XDBCONFIG_LANGMAP_HEADER", "Mapeamento de Idioma"},
    {"XDBCONFIG_ENCODMAP_HEADER", "Mapeamento de Codificação"},
    {"XDBCONFIG_CHARSET_HEADER", "Mapeamento de Conjunto de Caracteres"},

    {"XDBCONFIG_LANGMAP_LANG", "Idioma"},
    {"XDBCONFIG_LANGMAP_INFO",  "Esses mapeamentos de idioma são usados quando um Recurso de Banco de Dados XML não tem o idioma definido."},

    {"XDBCONFIG_ENCODMAP_INFO", "Esses mapeamentos de codificação são usados quando um Recurso de Banco de Dados XML não tem a codificação definida."},
    {"XDBCONFIG_ENCODMAP_ENCODING", "Codificação"},
    {"XDBCONFIG_CHARSET_INFO", "Esses mapeamentos de conjunto de caracteres são usados quando um Recurso de Banco de Dados XML não tem um conjunto de caracteres definido."},

    {"XDBCONFIG_CHARMAP_CHARSET", "Conjunto de Caracteres"},
    {"XDBCONFIG_WELCOMEFILENAME", "Nome do Arquivo"},
    {"XDBCONFIG_WELCOMEFILE_INFO", "Lista de arquivos bem-vindos utilizados pelo servidor."},
    {"XDBCONFIG_WELCOMEFILEADD", "Adicionar Arquivo de Boas-vindas"},

    {"XDBCONFIG_MAINPAGESAVE", "A Configuração do XDB foi modificada com sucesso"},
    {"XDBCONFIG_MIMEPAGESAVE", "Os mapeamentos de mime foram modificados com sucesso"},
    {"XDBCONFIG_OTHERMAPPAGESAVE", "Os mapeamentos foram modificados com sucesso"},
    {"XDBCONFIG_WELCOMEFILESAVE", "Os arquivos bem-vindos foram modificados com sucesso"},

    {"XDBCONFIG_NOCHANGES", "Nenhuma alteração foi feita"}
  };
}
