/*
 * Supplies the Brazilian Portuguese text for schema pages covering attributes, segment space usage
 * and its trend, segment shrinking, job scheduling with host and database credentials, and object
 * privileges. ResourceBundle.getBundle selects this class when the requested locale is pt_BR,
 * creates it through the public no-argument constructor, and on the first lookup calls getContents
 * to load the key/value rows into its internal map. After that, getString returns the translated
 * value for a key, and any key not listed here is looked up in the parent bundles for more general
 * locales. Some values are patterns with numbered placeholders that the caller must fill in before
 * display.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus the _pt_BR suffix, because getBundle finds locale
 * variants by appending the language and country codes to the base name. Under any other name this
 * class would not be found for the pt_BR locale, and lookups would fall back to the more general
 * bundles.
 */
public class SchemaMsg_pt_BR extends ListResourceBundle
{

    /**
     * Must remain public and take no arguments, because ResourceBundle.getBundle creates bundle
     * classes reflectively through this constructor. The bundle keeps no state of its own, so
     * there is nothing to set up here.
     */
    public SchemaMsg_pt_BR()
    {
    }

    /**
     * Called by ListResourceBundle, which reads every row once, on the first lookup, and caches
     * the pairs in a map. Edits made to the rows after that load are therefore never seen by later
     * lookups. A row whose key or value is null makes the load fail with a NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call rather than building a fresh one. The array
        // is created once, when the class is initialized.
        return contents;
    }

    /**
     * Each inner array is one row of exactly two elements, with the lookup key first and the
     * translated text second. Keys are matched exactly and case-sensitively, so they must stay as
     * they are and only the second element is translated. Non-ASCII letters are written as octal
     * escapes so that the source stays plain ASCII whatever encoding the compiler assumes. Values
     * containing {0}, {1} and so on are MessageFormat-style patterns. For example, formatting
     * SHRINK_HEADER with the arguments HR and EMPLOYEES gives Compactar Segmento: HR.EMPLOYEES.
     * SHRINK_MVIEW_ROWMOVE_ERR and SHRINK_TABLESPACE_ERR each need four arguments, numbered {0} to
     * {3}.
     */
    static final Object contents[][] = {
        {
            "DEFAULT_NONE", "<Nenhum>"
        }, {
            "ATTRIBUTES", "Atributos"
        }, {
            "SPECIFIC_ATTRIBUTES", "{0} Atributos"
        }, {
            "DEFINITION", "Defini\347\343o"
        }, {
            "SIZE", "Tamanho"
        }, {
            "SCALE", "Escala"
        }, {
            "OEM_TITLE", "Oracle Enterprise Manager - {0}"
        }, {
            "INSERT", "Inserir"
        }, {
            "PARTITIONS", "Parti\347\365es"
        }, {
            "SPACE_USAGE_TITLE", "P\341gina de Utiliza\347\343o do Espa\347o"
        }, {
            "SPACE_USAGE", "Utiliza\347\343o do Espa\347o"
        }, {
            "SPACE_USAGE_TREND", "Tend\352ncia de Utiliza\347\343o do Espa\347o"
        }, {
            "SPACE_USAGE_TREND_TITLE", "Tend\352ncia de Utiliza\347\343o do Espa\347o Para {0} {1}"
        }, {
            "SPACE_USED", "Espa\347o Utilizado (KB)"
        }, {
            "SPACE_ALLOCATED", "Espa\347o Alocado (KB)"
        }, {
            "WASTED_SPACE", "Espa\347o Desperdi\347ado (%)"
        }, {
            "ALLOCATED", "Alocado"
        }, {
            "MB_USED", "MB Utilizados"
        }, {
            "MB_ALLOCATED", "MB Alocados"
        }, {
            "KB_USED", "KB Utilizados"
        }, {
            "KB_ALLOCATED", "KB Alocados"
        }, {
            "PROJECTED", "Projetado"
        }, {
            "SEGMENTS_INSTRUCTION", "Segmentos Dependentes s\343o todos os segmentos que comp\365em este objeto no banco de dados. O banco de dados coleta e armazena um hist\363rico de informa\347\365es de uso de espa\347o nestes segmentos. A Tend\352ncia de Uso de Espa\347o mostra o hist\363rico de dados. Voc\352 pode gerar uma previs\343o de uso de espa\347o informando uma data futura e clicando no bot\343o 'Atualizar'. Obter a tend\352ncia de uso de espa\347o \351 uma opera\347\343o lenta e pode demorar um pouco."
        }, {
            "CANNOT_SHOW_CHART_MSG", "A Tend\352ncia de Uso de Espa\347o n\343o est\341 dispon\355vel para este segmento. A Tend\352ncia de Uso de Espa\347o s\363 ser\341 exibida se houver suficiente hist\363rico de dados coletados para este segmento."
        }, {
            "SPACE_USAGE_REFRESH_TIP", "Selecione um segmento e clique no bot\343o 'Atualizar' para ver a Tend\352ncia de Utiliza\347\343o do Espa\347o."
        }, {
            "SPACE_USAGE_TREND_TIP", "A utiliza\347\343o de uma data futura gerar\341 uma previs\343o para o utiliza\347\343o do espa\347o nessa data. Obter a Tend\352ncia de Utiliza\347\343o do Espa\347o \351 uma opera\347\343o que consome tempo e que pode demorar."
        }, {
            "SHRINK_TITLE", "P\341gina de Compacta\347\343o de Segmentos"
        }, {
            "SHRINK_HEADER", "Compactar Segmento: {0}.{1}"
        }, {
            "SHRINK_OPT_PG_HEADER", "Compactar Segmento: Op\347\365es"
        }, {
            "SHRINK_INSTRUCTIONS", "A opera\347\343o de compacta\347\343o compacta o espa\347o fragmentado e, opcionalmente, libera o espa\347o. A opera\347\343o de compacta\347\343o demorar\341 um pouco e ser\341 programada como job."
        }, {
            "SHRINK_OPT_HEADER", "Op\347\365es de Compacta\347\343o"
        }, {
            "SHRINK_OPT_OFFLINE", "Compactar Segmentos e Liberar Espa\347o"
        }, {
            "SHRINK_OPT_OFFLINE_TEXT", "Primeiro, isso compactar\341 os segmentos e, em seguida, liberar\341 o espa\347o recuperado para o tablespace. Durante a fase de libera\347\343o do espa\347o, os cursores que estiverem fazendo refer\352ncia a esse segmento poder\343o ser invalidados e consultas com base nesse segmento poder\343o ser afetadas."
        }, {
            "SHRINK_OPT_ONLINE", "Compactar Segmentos"
        }, {
            "SHRINK_OPT_ONLINE_TEXT", "A compacta\347\343o compactar\341 os dados do segmento sem liberar o espa\347o recuperado. Ap\363s a compacta\347\343o dos dados, o espa\347o recuperado poder\341 ser rapidamente liberado com a execu\347\343o de Compactar Segmentos e Liberar Espa\347o."
        }, {
            "SHRINK_SEGMENT_HEADER", "Sele\347\343o de Segmento"
        }, {
            "SHRINK_THIS_SEG", "Compactar {0}. Somente {1} "
        }, {
            "SHRINK_CASCADE", "Compactar {0}.{1} e Todos os Segmentos Dependentes"
        }, {
            "SHRINK_RELATED_SEGS", "Compactar Segmentos Dependentes Selecionados"
        }, {
            "SHRINK_TBL_ROWMOVE_ERR", "Para compactar o segmento de tabela {0}.{1}, o movimento da linha deve ser ativado no segmento. No momento, o movimento da linha est\341 desativado para este segmento."
        }, {
            "SHRINK_MVIEW_ROWMOVE_ERR", "Para compactar {0}.{1}, o movimento da linha deve ser ativado para o segmento de tabela {2}.{3}. No momento, o movimento da linha est\341 desativado para este segmento."
        }, {
            "SHRINK_TABLESPACE_ERR", "A compacta\347\343o s\363 est\341 dispon\355vel para os segmentos em tablespaces com gerenciamento de alcance local e gerenciamento autom\341tico de segmento. O segmento {0}.{1} est\341 em um tablespace com gerenciamento de alcance {2} e gerenciamento de segmento {3}."
        }, {
            "AVG_SPC_FREELIST_BLKS", "Blocos de Freelist - Espa\347o M\351dio"
        }, {
            "NUM_FREELIST_BLKS", "N\372mero de Blocos de Freelist"
        }, {
            "NEVER_ANALYZED", "Nunca Analisado"
        }, {
            "N_A", "n/a"
        }, {
            "SHRINK_JOB_PG_HEADER", "Compactar Segmento: Programar"
        }, {
            "SUBMIT_JOB_FAILED_EXC", "A submiss\343o do job falhou com uma exce\347\343o: {0}"
        }, {
            "JOB_NAME", "Nome do Job"
        }, {
            "JOB_DESC", "Descri\347\343o"
        }, {
            "SCHED_OPT_HDR", "Op\347\343o de Programa\347\343o"
        }, {
            "HOST_CRED_HDR", "Credenciais do Host"
        }, {
            "DATABASE_CRED_HDR", "Credenciais do Banco de Dados"
        }, {
            "USERNAME", "Nome do usu\341rio"
        }, {
            "PASSWORD", "Senha"
        }, {
            "MSG_NO_JOB_NAME", "N\343o foi especificado um nome de job. \311 necess\341rio um nome de job."
        }, {
            "MSG_NO_HOST_USER_NAME", "N\343o foi especificado um nome de usu\341rio do host. \311 necess\341rio um nome de host."
        }, {
            "MSG_NO_HOST_PASSWORD", "N\343o foi especificada uma senha de host. \311 necess\341ria uma senha de host."
        }, {
            "MSG_NO_TARGET_USER_NAME", "N\343o foi especificado um nome de usu\341rio do banco de dados. \311 necess\341rio um nome de usu\341rio do banco de dados."
        }, {
            "MSG_NO_TARGET_PASSWORD", "N\343o foi especificada uma senha de banco de dados. \311 necess\341ria uma senha de banco de dados."
        }, {
            "MSG_HOST_NOT_VERIFIED", "As credenciais de host n\343o s\343o verificadas."
        }, {
            "MSG_TARGET_NOT_VERIFIED", "As credenciais do banco de dados n\343o s\343o verificadas."
        }, {
            "JOB_INSTR", "Um job ser\341 submetido para criar o objeto. O job poder\341 ser submetido para ser executado imediatamente ou em uma data futura."
        }, {
            "SQL_SCRIPT_LENGTH", "O tamanho do Script PL SQL \351 maior do que o limite estabelecido pelo Sistema de Job. Copie o Script PL SQL e execute-o diretamente no destino, ou ent\343o reduza o n\372mero de objetos a serem analisados."
        }, {
            "CLUSTER_COLUMNS", "Colunas de Cluster"
        }, {
            "SEGMENTS", "Segmentos"
        }, {
            "RELATED_SEGMENTS", "Segmentos Dependentes"
        }, {
            "SELECT_SEGMENTS", "Selecione este Segmento Dependente"
        }, {
            "MAPPING_TABLE", "Usar Tabela de Mapeamento"
        }, {
            "PARALLEL_DEGREE", "Grau Paralelo"
        }, {
            "FROM", "De"
        }, {
            "TO", "At\351"
        }, {
            "PRIVILEGE", "Privil\351gio"
        }, {
            "GRANTEE", "Favorecido"
        }, {
            "GRANTOR", "Concessor"
        }, {
            "GRANT_OPTION", "Op\347\343o de Concess\343o"
        }, {
            "GRANT_NEW_PRIV_TXT", "Conceder Novo Privil\351gio"
        }, {
            "DELETE_OBJ_PRIV_TXT", "Deletar Privil\351gio de Objeto"
        }, {
            "REVOKE_PRIV_CASCADE_OPT", "CASCADE CONSTRAINTS - Elimina qualquer restri\347\343o de integridade referencial que o revogador tenha definido usando o privil\351gio REFERENCES."
        }, {
            "REVOKE_PRIV_FORCE_OPT", "FORCE - Revoga o privil\351gio EXECUTE no tipo definido pelo usu\341rio com depend\352ncias de tabela ou tipo."
        }, {
            "TASK_EXISTS", "O nome da tarefa j\341 est\341 em uso. Informe outro nome de tarefa."
        }, {
            "SPACE_USAGE_INFO_NONE_PRIV_USER", "O usu\341rio conectado n\343o tem privil\351gio suficiente para obter dados de utiliza\347\343o do espa\347o de segmento."
        }, {
            "SPACE_USAGE_TREND_NONE_PRIV_USER", "O usu\341rio conectado n\343o possui privil\351gio suficiente para obter dados de tend\352ncia de crescimento do objeto."
        }, {
            "SPACE_USAGE_NO_HIST_DATA", "N\343o h\341 dados hist\363ricos suficientes dispon\355veis para converter o gr\341fico de tend\352ncia de crescimento do objeto."
        }, {
            "SPACE_USAGE_INVALID_DATE", "A data especificada \351 inv\341lida. N\343o haver\341 dados dispon\355veis para as datas selecionadas."
        }
    };

}
