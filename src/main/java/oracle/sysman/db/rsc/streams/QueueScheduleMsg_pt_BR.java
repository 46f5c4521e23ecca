/*
 * Supplies the Brazilian Portuguese text for the queue propagation schedule screens as a
 * ListResourceBundle. ResourceBundle.getBundle chooses this class for the pt_BR locale by the
 * suffix of its name. For that locale it is tried before any pt bundle and then the base bundle,
 * so a key missing here falls through to those if they exist. The keys, their order and their
 * meaning match the Korean bundle row for row; only the text on the right differs. The captions
 * cover setting up a propagation between ANYDATA queues, its duration, frequency and latency
 * choices, enable and disable confirmations, and the validation messages for blank or invalid
 * fields.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 *
 * <B>PURPOSE   :</B>   To display all the Queue Propagation Schedule
 *                      message which related to Queue Propagation.
 *                      This is according to the Brazil Portuguese locale.
 */

public class QueueScheduleMsg_pt_BR extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, on the first getObject or getString, and loads the rows
   * into a map keyed by string. Later lookups on the same instance go to that map and do not call
   * this again. Keys are matched exactly, case included, so a caller must use the spelling shown
   * in the table.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy. Nothing in this class alters
    // it. Since the rows are copied into a map on first lookup, a change to the array after that
    // would not reach text already loaded.
    return (contents);
  }

  /**
   * Each row pairs a key with its Portuguese text, and a null in either place would make the first
   * lookup throw NullPointerException. The comma after the last row is legal in a Java array
   * initializer and adds no empty row. Unlike the Korean bundle, the singular and plural schedule
   * captions differ here, and AM and PM keep their English form. V_NEGATIVE_NUMBER asks for a
   * value above 0, while V_LAT_NEGATIVE_NUMBER asks only for a positive value. PROPAGATE_PAGEINFO
   * ends with a trailing space that is part of the returned text.
   */
  static final Object[][] contents =
    {
     {"PROPAGATIONSCHEDULES",                      "Programações de Propagação"},
     {"PROPAGATIONSCHEDULE",                       "Programação de Propagação"},
     {"NO_PROPAGATIONS_FOUND",                     "Não Foram Encontradas Propagações"},
     {"DESTINATION",                               "Destino"},
     {"ENABLED",                                   "Ativado"},
     {"QUEUE_NAME",                                "Nome da Fila"},
     {"START_TIME",                                "Horário de Início"},
     {"DBLINK",                                    "Link de Banco de Dados"},
     {"AM",                                        "AM"},
     {"PM",                                        "PM"},
     {"CREATE_DBLINK",                             "Criar Link de Banco de Dados"},
     {"IMMEDIATELY",                               "Imediatamente"},
     {"LATER",                                     "Posteriormente"},
     {"DATE",                                      "Data"},
     {"TIME",                                      "Horário"},
     {"TIMEZONE",                                  "Fuso Horário"},
     {"PROPAGATION_DURATION",                      "Duração da Propagação"},
     {"INFINITE",                                  "Infinito"},
     {"FINITE",                                    "Finito"},
     {"DURATION",                                  "Duração"},
     {"NEXT_TIME",                                 "Próximo Horário"},
     {"SIMPLE",                                    "Simples"},
     {"ADVANCED",                                  "Avançado"},
     {"ADVANCED_TIP",                              "Informe a função para avaliar o próximo horário de propagação"},
     {"FREQUENCY",                                 "Freqüência"},
     {"REPEAT_PROPAGATION",                        "Repetir Propagação"},
     {"LATENCY",                                   "Latência"},
     {"LATENCY_INSTR",                             "Durante um período de propagação, se não houver mensagens a serem propagadas para o destino especificado, o processo de enfileiramento de jobs não verificará se há mensagens na fila durante a latência especificada. Se a latência for 0, um processo de enfileiramento de jobs aguardará que as mensagens sejam enfileiradas para o destino. Logo que a mensagem for enfileirada, ela será propagada. Especifique esse parâmetro para otimizar o consumo de recursos."},
     {"LATENCY_TIP",                               "Especifique o tempo máximo de espera antes de propagar uma mensagem, após ela ser enfileirada"},
     {"LATENCY_SECONDS",                           "Latência (segundos)"},
     {"BY_SECONDS",                                "Por Segundos"},
     {"BY_MINUTES",                                "Por Minutos"},
     {"BY_HOURS",                                  "Por Horas"},
     {"BY_DAYS",                                   "Por Dias"},
     {"SECONDS",                                   "Segundos"},
     {"MINUTES",                                   "Minutos"},
     {"HOURS",                                     "Horas"},
     {"DAYS",                                      "Dias"},
     {"ENABLE_DISABLE",                            "Ativar/Desativar"},
     {"ENABLE_CONFIRMATION",                       "Esta programação de propagação está desativada no momento. Tem certeza de que deseja ativá-la?"},
     {"DISABLE_CONFIRMATION",                      "Esta programação de propagação está ativada no momento. Tem certeza de que deseja desativá-la?"},
     {"PROPAGATE_PAGEINFO",                        "Especifique os parâmetros para configurar uma propagação entre filas do tipo ANYDATA. "},
     {"SETUP_PROPAGATION",                         "Configurar Propagação"},
     {"PROPAGATION_NAME",                          "Nome da Propagação"},
     {"DESTINATION_DBLINK",                        "Link de Banco de Dados de Destino"},
     {"DESTINATION_QUEUE",                         "Fila de Destino"},
     {"TIMEZONE_HINT",                             "Fuso horário do banco de dados de destino"},
     {"SOURCE_QUEUE",                              "Fila de Origem"},
     {"PROP_TIP",                                  "Se você quiser criar uma nova Propagação, especifique o nome da propagação que será criada ao clicar em OK."},
     {"POSITIVE_RULESET",                          "Conjunto de Regras Positivo"},
     {"NEGATIVE_RULESET",                          "Conjunto de Regras Negativo"},
     {"LOCAL_DATABASE",                            "Banco de Dados Local"},
     {"V_DURATION_EMPTY",                          "A duração não pode ficar em branco"},
     {"V_NEGATIVE_NUMBER",                         "Informe um valor maior que 0"},
     {"V_LAT_NEGATIVE_NUMBER",                     "Informe um valor positivo"},
     {"V_INVALID_NUMBER",                          "Informe um número válido"},
     {"NO_PROP_NAME",                              "O Nome da Propagação não pode ficar em branco"},
     {"NO_SRC_Q",                                  "A Fila de Origem não pode ficar em branco"},
     {"NO_DEST_Q",                                 "A Fila de Destino não pode ficar em branco"},
     {"NO_DBLINK",                                 "O Link do Banco de Dados de Destino não pode ficar em branco"},
     {"NO_POS",                                    "O Conjunto de Regras Positivo não pode ficar em branco"},
     {"NO_NEG",                                    "O Conjunto de Regras Negativo não pode ficar em branco"},
     {"SAME_RULESET" ,                             "Os Conjuntos de Regras Positivo e Negativo não podem ser os mesmos. Escolha um Conjunto de Regras diferente."},
     {"VALIDATION_ERROR",                          "Erro de Validação"},
     {"PROP_SUMMARY",                              "Esta tabela mostra a lista de Programações de Propagação para vários destinos"},
     {"SELECT_PROP",                               "Selecione uma Programação de Propagação"},
    };
}
