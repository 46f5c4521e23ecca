/*
 * Supplies Brazilian Portuguese display text for the streams propagation screens as a
 * ListResourceBundle keyed by fixed uppercase identifiers. ResourceBundle.getBundle selects this
 * class when the requested locale is pt_BR and calls getContents to build its lookup table. It
 * then answers getString or getObject by key from that table. The keys cover statistic labels,
 * table and chart headings, schedule form fields, confirmation prompts and status messages. They
 * must match the keys used by the other locale variants, so the same calling code can fetch text
 * in either language.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle subclass, it needs only getContents; key lookup, caching and parent
 * fallback come from the base class. A key absent here is sought in the parent bundle that
 * getBundle links in. If no bundle in that chain has the key, getString throws
 * MissingResourceException.
 */
public class PropagateMsg_pt_BR extends ListResourceBundle
{
   /**
    * Each row must be a two-element array holding a String key and a non-null value.
    * ListResourceBundle rejects a null key or value with NullPointerException when it builds its
    * table from these rows.
    */
   public Object[][] getContents()
   {
      // Hands back the shared static array itself, not a copy; the base class reads it when it
      // first builds its lookup table.
      return contents;
   }

  /**
   * START_TIME appears twice with the same text. ListResourceBundle puts the rows into a map in
   * order, so the later row wins and lookups return that text either way. SCHEDULE_UPDATED and
   * SUCC_DROPPED contain a {0} placeholder that getString returns verbatim. The propagation name
   * appears only if the caller runs the text through MessageFormat: formatting SUCC_DROPPED with
   * "P1" gives A propagação "P1" foi deletada com sucesso. ERROR_MSG_PVEINT begins with a space
   * and is a sentence fragment rather than a complete message. The 60 seconds in AUTOMATIC is
   * display text only; nothing here sets a refresh interval.
   */
  static final Object[][] contents =
        {
                {"WAITING","Número no Estado WAITING:"},
                {"READY","Número no Estado READY"},
                {"EXPIRED","Número no Estado EXPIRED"},
                {"TOTAL_WAIT_TIME","Tempo Total de Espera em Segs."},
                {"AVG_WAIT_TIME","Tempo Médio de Espera em Segs."},
                {"BUF_Q_MESG_COUNT","Número total de mensagens que estão na fila armazenada no buffer"},
                {"BUF_Q_SPL_MESG","Número atual de mensagens de overflow com spill no disco da fila armazenada no buffer"},
                {"TOTAL_NUM_OF_MSG_PROPAGATED","Número Total de Mensagens Propagadas"},
                {"TOTAL_NUM_OF_BYTE_PROPAGATED","Número Total de Bytes Propagados"},
                {"TOTAL_NUM_OF_KBYTE_PROPAGATED","Número Total de KBytes Propagados"},
                {"TOTAL_PROP_TIME","Tempo Total de Propagação em Segundos"},
                {"MAX_MESG_IN_PROP_WINDOW","Número Máximo de Mensagens em uma Janela de Propagação"},
                {"AVG_MESG_IN_PROP_WINDOW","Número Médio de Mensagens em uma Janela de Propagação"},
                {"MAX_BYTE_IN_PROP_WINDOW","Número Máximo de Bytes em uma Janela de Propagação"},
                {"AVG_BYTE_IN_PROP_WINDOW","Número Médio de Bytes em uma Janela de Propagação"},
                {"AVG_TIME_FOR_SINGLE_MSG","Tempo Médio de propagação de Uma Única Mensagem em Segundos: "},
                {"NUM_OF_FAILURES","Número de Falhas na Propagação Atual"},
                {"LAST_ERROR_OCCURED_TIME","O Último Erro Ocorreu às"},
                {"START_TIME","Horário de Início"},
                {"PROCESS_NAME","Nome do Processo"},
                {"START_TIME","Horário de Início"},
                {"SESSION_ID","ID da Sessão"},
                {"CLUSTER_DB","Instância do Banco de Dados do Cluster"},
                {"VIEW_PROP_STATS","Exibir Estatísticas de Propagação"},
                {"QUEUE","Fila"},
                {"PROPAGATION","Propagação"},
                {"GENERAL","Geral"},
                {"FAILURES","Falhas"},
                {"MESG_STATS","Estatística de Mensagens"},
                {"PROP_STATS","Estatísticas de Propagação"},
                {"BUFQ_STATS","Estatística de Filas Armazenadas no Buffer"},
                {"REFRESH","Atualizar"},
                {"READ","Estado READY"},
                {"WAIT","Estado WAITING"},
                {"EXPD","Estado EXPIRED"},
                {"BQMC","Total de Mensagens"},
                {"BQSM","Mensagens com Spill"},
                {"NOMSGS","Número de Mensagens"},
                {"BUFF_Q","Fila Armazenada no Buffer"},
                {"PERS_Q","Fila Persistente"},
                {"CHART_INFO","O Gráfico de Série de Tempo que exibe o Número de Mensagens nos Estados Pronto, Aguardando e Expirado."},
                {"STRM_MSG","Streams"},
                {"CAPTURE","Capturar"},
                {"PROPAGATE","Propagação"},
                {"APPLY","Aplicar"},
                {"MSGNG","Mensagens"},
                {"PROPAGATE_INFO","A tabela que lista todas as propagações deste banco de dados."},
                {"VIEW","Exibir"},
                {"DELETE","Deletar"},
                {"STATISTICS","Estatística"},
                {"NAME","Nome"},
                {"DATABASE","Banco de Dados"},
                {"PVRULESET","Conjunto de Regras Positivo"},
                {"NVRULESET","Conjunto de Regras Negativo"},
                {"SOURCEQ","Fila de Origem"},
                {"DEST_DB_LINK","Link de BD de Destino"},
                {"STATUS","Status"},
                {"STATE","Estado"},
                {"NO_FAIL","Falhas Desde a Inicialização"},
                {"MOST_RECENT_ERROR","Erro"},

                {"RELATED_LINKS","Links Relacionados"},
                {"STREAMS_REPL_SETUP_WIZ","Assistente de Replicação Global, de Esquema, de Tabela e de Subconjunto do Streams"},
                {"STREAMS_TBLSPC_REPL_SETUP_WIZ","Assistente de Replicação de Tablespace do Streams"},
                {"REM_STRM_CONF","Remover Configuração do Streams"},
                {"SELECT_ONE_PROP","Selecione uma Propagação"},


                {"ERROR","Erro"},
                {"ERROR_INFO","Esta página exibe o Erro Mais Recente com data e horário."},
                {"ERROR_DATE","Data do Erro"},
                {"ERROR_TIME","Horário"},
                {"ERROR_MSG","Mensagem de Erro"},
                {"OK","OK"},

                {"TITLE","Status"},
                {"CURRENT_STATUS","Status Atual"},
                {"ENABLED","Ativado"},
                {"DISABLED","Desativado"},
                {"IMMEDIATELY","Imediatamente"},
                {"LATER","Posteriormente"},
                {"DATE","Data"},
                {"EXAMPLE","(Exemplo: 16/02/2004)"},
                {"TIME","Horário"},
                {"AM","AM"},
                {"PM","PM"},
                {"NEXT_TIME","Próximo Horário"},
                {"SIMPLE","Simples"},
                {"REPEAT_PROP","Repetir Propagação"},
                {"BY_SECS","Por Segundos"},
                {"BY_MINS","Por Minutos"},
                {"BY_HRS","Por Horas"},
                {"BY_DAYS","Por Dias"},
                {"FREQUENCY","Freqüência"},
                {"ADVANCED","Avançado"},
                {"ADVANCED_INFO","Informe a função para avaliar o próximo horário de propagação."},
                {"DURATION_OF_PROP","Duração da Propagação"},
                {"INFINITE","Infinito"},
                {"FINITE","Finito"},
                {"DURATION","Duração"},
                {"SECS","Segundos"},
                {"MINS","Minutos"},
                {"HOURS","Horas"},
                {"DAYS","Dias"},
                {"LATENCY","Latência"},
                {"LATENCY_INFO","Durante um período de propagação, se não houver mensagens a serem propagadas para o destino especificado, o processo de enfileiramento de jobs não verificará se há mensagens na fila durante a latência especificada. Se a latência for 0, um processo de enfileiramento de jobs aguardará que as mensagens sejam enfileiradas para o destino. Logo que a mensagem for enfileirada, ela será propagada. Especifique esse parâmetro para otimizar o consumo de recursos."},
                {"SPECIFY_MAX_TIME","Especifique o tempo máximo de espera antes de propagar uma mensagem, após ela ser enfileirada."},
                {"CANCEL","Cancelar"},
                {"ERROR_MSG_PVEINT"," não é um número inteiro positivo válido. Informe um valor de número inteiro positivo para"},
                {"DROP_PROPAGATE_WARN","Tem certeza de que deseja deletar a propagação?"},
                {"YES","Sim"},
                {"NO","Não"},
                {"SCHEDULE_UPDATED","Programação atualizada com sucesso para a propagação \"{0}\" "},
                {"SUCC_DROPPED","A propagação \"{0}\" foi deletada com sucesso."},
                {"UPDATE_MSG","Mensagem de Atualização"},
                {"TIMESTAMP","Última Atualização"},
                {"VIEW_DATA","Exibir Dados"},
                {"NO_ITEM_FOUND","Nenhum dado encontrado"},
                {"MANUALLY","Manualmente"},
                {"AUTOMATIC","Automaticamente (a cada 60 segundos)"},
                {"VIEW_PROP_DETAILS","Exibir Detalhes da Propagação"}

        };


}
