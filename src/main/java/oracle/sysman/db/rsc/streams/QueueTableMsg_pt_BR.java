/*
 * Supplies the Brazilian Portuguese texts for the queue-table screens as a ListResourceBundle.
 * getBundle picks it only for a pt_BR locale, because candidate names are formed by dropping
 * locale parts and never by adding them, so a plain pt request skips this class. Its keys match
 * the Japanese and Korean bundles in name and order.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * The name must stay exactly the base name plus _pt_BR, with the country in upper case, for the
 * locale-based lookup to find it.
 */
public class QueueTableMsg_pt_BR extends ListResourceBundle {
  /**
   * The pairs map keys to accented text stored directly in the literals, so the file must compile
   * in its saved encoding. Unlike the other two bundles, QTABLES has its own plural text here,
   * while QTABLE and QTABLENAME share one. The V_ keys hold messages saying a name or type cannot
   * be left blank.
   */
  static final Object[][] contents = { { "QTABLE", "Tabela de Filas" }, 
  
  { "QTABLES", "Tabelas de Filas" }, 
  
  { "QTABLENAME", "Tabela de Filas" }, 
  
  { "SCHEMA", "Esquema" }, 
  
  { "TYPE", "Tipo" }, 
  
  { "LOB_STORAGE", "Armazenamento de LOB" }, 
  
  { "NUM_QUEUES", "Número de Filas" }, 
  
  { "COMPATIBLE", "Compatível" }, 
  
  { "USER_COMMENT", "Descrição" }, 
  
  { "QUEUE_FEATURE_COMPAT", "Compatibilidade de Recurso de Fila" }, 
  
  { "RAW", "RAW" }, 
  
  { "OBJECT", "Objeto" }, 
  
  { "VARIANT", "Variante" }, 
  
  { "ALLOW_MSG_GROUPING", "Permitir Agrupamento de Mensagens" }, 
  
  { "ALLOW_SUBS", "Permitir Vários Assinantes" }, 
  
  { "PAYLOAD_TYPE", "Tipo de Carga Útil" }, 
  
  { "OPTIONS", "Opções" }, 
  
  { "SORT_LIST", "Ordem de Classificação" }, 
  
  { "SORT_LIST_INSTR", "Especifique as colunas a serem usadas como a chave de classificação em ordem crescente. Após a criação de uma tabela de fila com um mecanismo de ordenação específico, todas as filas da tabela herdam os mesmos valores default. A ordem de uma tabela de filas não pode ser alterada após a criação da tabela de filas" }, 
  
  { "PRIORITY", "Prioridade" }, 
  
  { "ENQ_TIME", "Tempo de Enfileiramento" }, 
  
  { "COMMIT_TIME", "Horário de Commit" }, 
  
  { "PRIO_ENQ_TIME", "Prioridade, Tempo de Enfileiramento" }, 
  
  { "PRIO_COMMIT_TIME", "Prioridade, Horário de Commit" }, 
  
  { "ENQ_TIME_PRIO", "Tempo de Enfileiramento, Prioridade" }, 
  
  { "COMPAT_80", "Oracle 8.0" }, 
  
  { "COMPAT_8i", "Oracle 8.1" }, 
  
  { "COMPAT_10", "Oracle 10.0" }, 
  
  { "LOB_ATTR_NAME", "Nome do Atributo" }, 
  
  { "LOB_INSTR", "Especifique parâmetros para armazenamento de objetos grandes (LOB) dentro da Tabela de Filas" }, 
  
  { "DEFAULT_LOB_INSTR", "Usar os mesmos atributos de armazenamento para todos os LOBs" }, 
  
  { "SPECIFIC_LOB_INSTR", "Usar atributos de armazenamento diferentes para cada LOB" }, 
  
  { "LOB_ATTRS", "Especificar Atributos de LOB" }, 
  
  { "SET_DEF_LOB", "Definir Atributos de LOB Default" }, 
  
  { "SET_SPECIFIC_LOB", "Especificar Atributos de LOB" }, 
  
  { "DELETE_MSG", "Todas as filas desta tabela serão interrompidas e eliminadas automaticamente." }, 
  
  { "NO_QTABLES_FOUND", "Não Foram Encontradas Tabelas de Fila" }, 
  
  { "NO_LOBS_FOUND", "Não Há LOBs" }, 
  
  { "V_QTABLE_NAME", "O nome da Tabela de Fila não pode ficar em branco" }, 
  
  { "V_SCHEMA_NAME", "O nome do esquema não pode ficar em branco" }, 
  
  { "V_OBJECT_TYPE", "O tipo de objeto não pode ficar em branco" }, 
  
  { "LOB_ATTR_SUMMARY", "Esta tabela mostra a lista de LOBs no payload da Tabela de Filas" }, 
  
  { "SELECT_LOB", "Selecione um LOB" }, 
  
  { "QTABLE_LIST_SUMMARY", "Esta tabela mostra uma lista de Tabela de Filas do banco de dados." }, 
  
  { "QTABLE_SELECT", "Selecione uma Tabela de Filas" } };
  
  /**
   * Supplies the pairs on first lookup; a key missing here then falls back to the parent bundle.
   */
  public Object[][] getContents() {
    return contents;
  }
}
