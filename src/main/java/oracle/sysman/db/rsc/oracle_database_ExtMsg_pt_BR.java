/*
 * Supplies Brazilian Portuguese text for the same set of keys as the other locale bundles, using
 * the ListResourceBundle contract. The _pt_BR suffix lets ResourceBundle.getBundle pick this class
 * for Brazilian Portuguese, and a key absent here is looked up in the parent bundles of the
 * standard chain. Data flows one way: getContents hands the pair array to the inherited lookup. A
 * caller reaches that lookup through getString with a key, then formats the returned text.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Holds no state beyond the static array. The inherited handleGetObject and getKeys both read the
 * map that ListResourceBundle builds from getContents, so a key added to the array becomes visible
 * to both.
 */
public class oracle_database_ExtMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the shared static array directly rather than a copy. The array must therefore stay
   * unmodified for lookups to stay consistent.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Lookup matches the exact key string. For example, getString("3505") yields "A sessão {0} está
   * bloqueando {1} outras sessões", and MessageFormat.format with the arguments "S1" and 3 turns
   * it into "A sessão S1 está bloqueando 3 outras sessões". MessageFormat treats a single quote as
   * quoting, so a value containing one would need it doubled. None of the shown values contain
   * one. The _sht keys give shorter labels next to their full counterparts, such as "Downgrade de
   * PX >=25%" for the longer parallel-execution wording.
   */
  static final Object[][] contents = {

  {"CREDS_DATABASE_USERNAME", "CREDS_DATABASE_USERNAME"},
  {"CREDS_DATABASE_PASSWORD", "CREDS_DATABASE_PASSWORD"},
  {"CREDS_DATABASE_ROLE", "CREDS_DATABASE_ROLE"},
  {"CREDS_DATABASE_HOSTTYPE_USERNAME", "Usuário host"},
  {"CREDS_DATABASE_HOSTTYPE_PASSWORD", "Senha de host"},
  {"CREDS_DATABASE_DBCREDS", "CREDS_DATABASE_DBCREDS"},
  {"CREDS_DATABASE_DBHOSTCREDS", "CREDS_DATABASE_DBHOSTCREDS"},

  {"CREDS_NORMAL_USER", "Nome do Usuário Normal"},
  {"CREDS_NORMAL_PASSWORD", "Senha Normal"},
  {"CREDS_NORMAL_ROLE", "Atribuição Normal"},
  {"CREDS_SYSDBA_USER", "Nome do usuário SYSDBA"},
  {"CREDS_SYSDBA_PASSWORD", "Senha SYSDBA"},
  {"CREDS_SYSDBA_ROLE", "Atribuição de SYSDBA"},
  {"CREDS_DATABASE_NORMAL", "CREDS_DATABASE_NORMAL"},
  {"CREDS_DATABASE_SYSDBA", "CREDS_DATABASE_SYSDBA"},
  {"CREDS_HOST_USER", "Nome do Usuário do Host"},
  {"CREDS_HOST_PASSWORD", "Senha do Host"},
  {"CREDS_HOST", "Credenciais do Host"},
  
  //
  // Undo messages 2000-2999
  //

  {"2000", "Erro de Snapshot Muito Antigo detectado: SQL ID {0}, Snapshot SCN {1}, SCN Recente {2}, Tablespace de Undo {3}, Retenção de Undo Atual {4}."},
  {"2001", "Erro de Snapshot Muito Antigo detectado: SQL ID {0}, Snapshot SCN {1}, SCN Recente {2}, Segmento de Rollback {3}s."},
  {"2002", "Execute o advisor de undo."},
  {"2003", "Verifique o uso de segmento de rollback."},

  {"2004", "Operação na sessão retomável {0} com o id de sessão {1} foi suspensa em decorrência de erros no tablespace {2}. A mensagem de erro é {3}"},
  {"2005", "Operação na sessão retomável {0} com o id de sessão {1} foi suspensa em decorrência de erros no segmento de rollback {2}. A mensagem de erro é {3}"},
  {"2006", "Operação na sessão retomável {0} com o id de sessão {1} foi suspensa em decorrência de erros em {2}. A mensagem de erro é {3}"},
  {"2007", "Operação na sessão retomável {0} com o id de sessão {1} foi suspensa em decorrência de erros na quota do usuário. A mensagem de erro é {2}"},
  {"2008", "Verifique a view dba_resumable."},
  {"2009", "Defina o parâmetro de inicialização undo_retention como %d"},
  {"2010", "Defina o tamanho do tablespace de undo como %d MB"},

  {"3000", "Tablespace {0} está {1} cheio"},
  {"3001", "Adicionar espaço ao tablespace"},
  {"3500", "A métrica \"{0}\" está em {1}"},
  {"3501", "A métrica \"{0}\" está em {1} para o arquivo \"{2}\""},
  {"3502", "A métrica \"{0}\" está em {1} para o serviço \"{2}\""},
  {"3503", "A métrica \"{0}\" está em {1} para a classe de evento \"{2}\""},
  {"3504", "Execute o ADDM para obter mais análises de desempenho sobre seu sistema."},
  {"3505", "A sessão {0} está bloqueando {1} outras sessões"},
  {"3506", "O limite é atualizado na métrica \"{0}\" para a instância \"{1}\""},
  {"3507", "Verifique a view DBA_THRESHOLDS para confirmar o resultado"},
  {"3508", "O limite é atualizado na métrica \"Utilização de Espaço no Tablespace\""},
  {"UNDO_TABLESPACE", "Tablespace de Undo"},
  {"ROLLBACK_SEGMENT", "Segmento de Rollback"},
  {"TABLESPACE", "Tablespace"},
  {"DATA_OBJECT", "Objeto de Dados"},
  {"QUOTA", "Cota"},
  {"CLUSTER_DATABASE_INSTANCE", "Instância do Banco de Dados do Cluster"},

      {"instance_throughput_tabscanall_ps", "Total de Varreduras de Tabela - pre10g (por segundo)"},
      {"instance_throughput_tabscanall_pt", "Total de Varreduras de Tabela - pre10g (por transação)"},
      {"instance_throughput_tabscansall_ps", "Total de Varreduras de Tabela - Obsoleto (por segundo)"},
      {"instance_throughput_tabscansall_pt", "Total de Varreduras de Tabela - Obsoleto (por transação)"},

      {"instance_efficiency_pxdwngrd25_pt", "Execução Paralela Submetida a Downgrade 25% ou mais - Obsoleto (por transação)"},
      {"instance_efficiency_pxdwngrd25_pt_sht", "Downgrade de PX >=25% - Obsoleto (por trans.)"},
      {"instance_efficiency_pxdwngrd50_pt", "Execução Paralela Submetida a Downgrade 50% ou mais - Obsoleto (por transação)"},
      {"instance_efficiency_pxdwngrd50_pt_sht", "Downgrade de PX >=50% - Obsoleto (por trans.)"},
      {"instance_efficiency_pxdwngrd75_pt", "Execução Paralela Submetida a Downgrade 75% ou mais - Obsoleto (por transação)"},
      {"instance_efficiency_pxdwngrd75_pt_sht", "Downgrade de PX >=75% - Obsoleto (por trans.)"},
      {"instance_efficiency_pxdwngrd99_ps", "Execução Paralela Submetida a Downgrade - Obsoleto (por segundo)"},
      {"instance_efficiency_pxdwngrd99_ps_sht", "Downgrade de PX - Obsoleto - Obsoleto (por seg)"},
      {"instance_efficiency_pxdwngrd99_pt", "Execução Paralela Submetida a Downgrade - Obsoleto (por transação)"},
      {"instance_efficiency_pxdwngrd99_pt_sht", "Downgrade de PX - Obsoleto (por trans.)"}
  };
}
