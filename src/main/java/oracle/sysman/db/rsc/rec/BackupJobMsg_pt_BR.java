/*
 * Supplies Brazilian Portuguese display text for the same job labels and status messages. It is a
 * ListResourceBundle that getBundle picks for a pt_BR locale through its _pt_BR suffix. Its keys
 * mirror those of the other locale bundles for this base name, so callers change language by
 * locale alone. A key missing here is sought along the parent chain (a _pt bundle, then the base
 * bundle, where those exist) before getString throws MissingResourceException. Product terms such
 * as Oracle Home, Oracle SID and RMAN are left untranslated.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a usable no-argument constructor, because ResourceBundle creates
 * the instance reflectively from the class name.
 */
public class BackupJobMsg_pt_BR extends ListResourceBundle
{

  static final Object[][] contents = {
    {"Backup_Backup", "Backup do Banco de Dados"}, 
    {"Backup_host_username", "Nome do Usu\u00E1rio do Host"}, 
    {"Backup_host_password", "Senha do Host"}, 
    {"Backup_db_connect_string", "String de Conex\u00E3o com o Banco de Dados"}, 
    {"Backup_db_username", "Nome do Usu\u00E1rio do Banco de Dados"}, 
    {"Backup_db_password", "Senha do Banco de Dados"}, 
    {"Backup_db_role", "Atribui\u00E7\u00E3o de Banco de Dados"}, 
    {"Backup_p_oracle_home", "Oracle Home"}, 
    {"Backup_p_oracle_sid", "Oracle SID"}, 
    {"Backup_db_10_or_higher", "Vers\u00E3o 10g ou mais recente"}, 
    {"Backup_backup_strategy", "Estrat\u00E9gia de Backup"}, 
    {"Backup_device_type", "Destino"}, 
    {"Backup_is_cold_backup", "Backup Off-line"}, 
    {"Backup_use_rcvcat", "Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Backup_rcvcat_connect_string", "String de Conex\u00E3o de Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Backup_rcvcat_username", "Nome do Usu\u00E1rio do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Backup_rcvcat_password", "Senha do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Backup_rman_script", "Script do RMAN"}, 
    {"Backup_daily_backup_script", "Script de Backup Di\u00E1rio"}, 
    {"Backup_weekly_backup_script", "Script de Backup Semanal"}, 
    {"Backup_weekly_backup_day", "Dia do Backup Semanal"}, 
    {"Backup_rman_perl_script", "Script de Backup"}, 
    {"Backup_do_blackout", "Blecaute"}, 
    {"Backup_db_name", "Nome do Banco de Dados"}, 
    {"Backup_catalogParameters", "Prepara\u00E7\u00E3o do RMAN"},
    {"Backup_PreBackup", "Pr\u00E9-backup"},
    {"Backup_BackupOp", "Backup"},
    {"Backup_PostBackup", "P\u00F3s-Backup"},
    {"Backup_PostBackupOnAbort", "P\u00F3s-Backup em Aborto"},
    
    {"Recovery_Recovery", "Recupera\u00E7\u00E3o do Banco de Dados"}, 
    {"Recovery_host_username", "Nome do Usu\u00E1rio do Host"}, 
    {"Recovery_host_password", "Senha do Host"}, 
    {"Recovery_db_connect_string", "String de Conex\u00E3o com o Banco de Dados"}, 
    {"Recovery_db_username", "Nome do Usu\u00E1rio do Banco de Dados"}, 
    {"Recovery_db_password", "Senha do Banco de Dados"}, 
    {"Recovery_db_role", "Atribui\u00E7\u00E3o de Banco de Dados"}, 
    {"Recovery_p_oracle_home", "Oracle Home"}, 
    {"Recovery_p_oracle_sid", "Oracle SID"}, 
    {"Recovery_use_rcvcat", "Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Recovery_rcvcat_connect_string", "String de Conex\u00E3o de Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Recovery_rcvcat_username", "Nome do Usu\u00E1rio do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Recovery_rcvcat_password", "Senha do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"Recovery_rman_script", "Script do RMAN"}, 
    {"Recovery_rman_perl_script", "Script de Recupera\u00E7\u00E3o"}, 
    {"Recovery_run_state", "Estado da Execu\u00E7\u00E3o"}, 
    {"Recovery_db_name", "Nome do Banco de Dados"}, 
    {"Recovery_catalogParameters", "Inicializar"},
    {"Recovery_RecoveryOp", "Recupera\u00E7\u00E3o"},
    
    {"BkpMgmt_BkpMgmt", "Gerenciamento de Backup"},
    {"BkpMgmt_host_username", "Nome do Usu\u00E1rio do Host"}, 
    {"BkpMgmt_host_password", "Senha do Host"}, 
    {"BkpMgmt_db_connect_string", "String de Conex\u00E3o com o Banco de Dados"}, 
    {"BkpMgmt_db_username", "Nome do Usu\u00E1rio do Banco de Dados"}, 
    {"BkpMgmt_db_password", "Senha do Banco de Dados"}, 
    {"BkpMgmt_db_role", "Atribui\u00E7\u00E3o de Banco de Dados"}, 
    {"BkpMgmt_p_oracle_home", "Oracle Home"}, 
    {"BkpMgmt_p_oracle_sid", "Oracle SID"}, 
    {"BkpMgmt_use_rcvcat", "Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"BkpMgmt_rcvcat_connect_string", "String de Conex\u00E3o de Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"BkpMgmt_rcvcat_username", "Nome do Usu\u00E1rio do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"BkpMgmt_rcvcat_password", "Senha do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"BkpMgmt_rman_script", "Script do RMAN"}, 
    {"BkpMgmt_rman_perl_script", "Script de Gerenciamento de Backup"}, 
    {"BkpMgmt_catalogParameters", "Inicializar"},
    {"BkpMgmt_Rman", "Gerenciamento de Backup"},
    
    {"RMANScript_RMANScript", "Script do RMAN"},
    {"RMANScript_db_username", "Nome do Usu\u00E1rio do Banco de Dados"}, 
    {"RMANScript_db_role", "Atribui\u00E7\u00E3o de Banco de Dados"}, 
    {"RMANScript_host_username", "Nome do Usu\u00E1rio do Host"}, 
    {"RMANScript_OracleHome", "Oracle Home"}, 
    {"RMANScript_SID", "Oracle SID"}, 
    {"RMANScript_db_10_or_higher", "Vers\u00E3o 10g ou mais recente"}, 
    {"RMANScript_use_rcvcat", "Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"RMANScript_rcvcat_connect_string", "String de Conex\u00E3o de Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"RMANScript_rcvcat_username", "Nome do Usu\u00E1rio do Cat\u00E1logo de Recupera\u00E7\u00E3o"}, 
    {"RMANScript_rman_script", "Script do RMAN"}, 
    {"RMANScript_rman_perl_script", "Script"},
    {"RMANScript_catalogParameters","Inicializar"},
    {"RMANScript_rmanCommand", "Executar Script do RMAN"},

    {"CREATE_JOB_RMAN_SCRIPT", "Script do RMAN"}, 
    {"CREATE_JOB_RMAN_SCRIPT_TIP", "Informe comandos do RMAN ou um nome de script totalmente qualificado nos hosts remotos, por exemplo, \"@script.rcv\""}, 
    {"CATALOG_CHECK", "Verificando defini\u00E7\u00F5es do reposit\u00F3rio RMAN..."}, 
    {"BLACKOUT_START", "Iniciando blecaute..."}, 
    {"BLACKOUT_STOP", "Interrompendo blecaute..."},
    {"Backup_StartBlackout", "Iniciar Blecaute"},
    {"Backup_StopBlackout", "Interromper Blecaute"},
    {"Backup_SkipBlackoutStopOnAbort", "Ignorar Blecaute em Aborto"}

  };

  /**
   * ListResourceBundle calls this once, on the first lookup, and answers later requests from its
   * cached map. Editing the array after that first load does not change what an already-loaded
   * bundle returns.
   */
  public Object[][] getContents()
  {
    // Returning the shared static array keeps every instance of this bundle backed by the one
    // table built when the class is initialized.
    return contents;
  }

}
