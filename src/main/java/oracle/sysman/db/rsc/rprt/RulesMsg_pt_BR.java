/*
 * Holds the Brazilian Portuguese strings for the configuration recommendations report, with the
 * same keys in the same order as RulesMsg_ko, so either bundle answers the same lookups.
 * ResourceBundle.getBundle selects this class for the pt_BR locale from its name suffix. Keys it
 * lacks are sought first in the language-only parent bundle and then in the base bundle, and a
 * MissingResourceException follows if none has them. The JDK pulls the pairs through getContents
 * once, on the first lookup, and serves every later getString call from the map it built.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * 
 * Oracle Enterprise Manager configuration recommendations report - Brazilian Portuguese resources
 * 
 */

public class RulesMsg_pt_BR extends ListResourceBundle
{
              
       
       /**
        * Implements the abstract ListResourceBundle method. The returned array becomes the
        * bundle's lookup map on first use, so edits made to contents afterwards reach no getString
        * result. Every pair needs a non-null key and value, or that first lookup throws
        * NullPointerException. If a key appeared twice, the later value would win. A key absent
        * from the map makes handleGetObject return null, which sends the search on to the parent
        * bundle.
        */
       public Object[][] getContents() { 
          // Hands back the live field, not a copy. The map built from it holds the same String
          // objects, which cannot change, but the rows of the array remain open to writes through
          // this reference.
          return contents; 
       } 
       
       
       /**
        * One row per entry, key first and text second. Keys compare exactly and case-sensitively,
        * so renaming one here breaks only this locale and lets the lookup fall through to a parent
        * bundle. The breadcrumb value starts with " > ", and the flash recovery area size label
        * carries its unit, (MB), inside the text, so a new translation should keep both. Messages
        * name settings pages by their Portuguese titles, which are not keys and need no matching
        * entry. The final modifier guards only the reference, not the rows.
        */
       public final Object[][] contents = {

        { "RULES_GENERAL_TITLE",                            "Oracle Enterprise Manager - Dica de Configuração"},
        
        { "RULES_GENERAL_HEADER",                           "Dica de Configuração" },

        { "RULES_GENERAL_BREADCRUMB",                       " > Dica de Configuração" },

        { "VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON",       "Exibir Configuração" },

        { "REFRESH_BUTTON",                                 "Atualizar" },
        
        { "CONTROL_FILES_MSG", 
        
         "Use pelo menos dois arquivos de controle e multiplexe-os em discos diferentes"},        
        { "HIDDEN_PARAMETERS_MSG", 
        
         "Use parâmetros que sejam documentados pela Oracle"},
        { "SPFILE_USAGE_MSG", 
        
         "Use o arquivo de parâmetros do servidor para atualizar as alterações de forma dinâmica."},
        { "REDOLOG_FILES_MSG", 
        
         "Use pelo menos três arquivos de redo log."}, 
        { "SYSTEM_RB_MSG", 
        
         "Use um tablespace dedicado em vez de um tablespace SYSTEM para espaço de undo"},
        { "REDOLOG_SIZE_MSG", 
        
         "Use um tamanho de arquivo de redo log de pelo menos 1 MB"},
        { "BLOCK_CHECKSUM_MSG", 
        
         "Para evitar overhead de desempenho, defina db_block_checksum para TRUE somente em condições de diagnóstico"},

        { "DICTIONARY_TBSP_MSG", 
        
         "Use um tamanho de extensão uniforme para tablespaces DICTIONARY ou use tablespaces gerenciados no local"},
        { "UNLIMITED_AUTOEXT_MSG", 
        
         "Especifique um tamanho máximo para qualquer arquivo de dados auto-extensível"},
        { "UNDO_TBSP_MSG", 
        
         "Use o gerenciamento do espaço de undo Automático em vez de utilizar undo manual e segmentos de rollback"},
        { "FORCE_LOGGING_MSG", 
        
         "O banco de dados principal não está no modo de imposição de log. A Oracle recomenda que o banco de dados principal seja colocado no modo de posição de log (alterar imposição de log do banco de dados) para proteger contra gravações diretas não registradas no banco de dados que não podem ser propagadas para o banco de dados stand-by."},
        { "RECOVERY_DEST_MSG", 
        
         "A localização da área de recuperação flash não foi definida. A Oracle recomenda que a localização da área de recuperação flash seja definida para fornecer uma localização de armazenamento unificado para todos os componentes de recuperação. Especifique a localização da área de recuperação flash em Definições de Recuperação."},
        { "RECOVERY_SIZE_MSG", 
        
         "A Oracle recomenda que o tamanho da área de recuperação seja três vezes maior que o tamanho do banco de dados. Defina o tamanho da área de recuperação com o valor recomendado em Definições de Recuperação."},
        { "CONTROLFILE_AUTOBACKUP_MSG", 
        
         "O backup automático do arquivo de controle não está ativado. O backup do arquivo de controle é um aspecto crucial do backup e da recuperação. Ative este recurso nas Definições de Backup para que sempre tenha um arquivo de controle acessível para montar ou abrir o banco de dados."},
        
        { "RULE",                                           "Regra" },
        
        { "DATABASE_GROUP",                                 "Grupo de Bancos de Dados" },

        { "ERROR",                                          "Erro" },
        
        { "TARGET",                                         "Destino" },
        
        { "NO_DATA",                                        "Não Há Dados" },
        
        { "CONTROL_FILES",                                  "Arquivos de controle" },
        
        { "HIDDEN_PARAMETERS",                              "Parâmetros ocultos" },
        
        { "SPFILE_USAGE",                                   "uso de spfile" },
        
        { "REDOLOG_FILES",                                  "Arquivos de redo log" },
        
        { "SYSTEM_RB",                                      "Segmentos de rollback SYSTEM" },
        
        { "REDOLOG_SIZE",                                   "Tamanho do redo log" },
        
        { "BLOCK_CHECKSUM",                                 "Bloquear checksum" },
        
        { "DICTIONARY_TBSP",                                "Tablespace de dicionário" },
        
        { "UNLIMITED_AUTOEXT",                              "Auto-extensão ilimitada" },
        
        { "UNDO_TBSP",                                      "Gerenciamento do espaço de undo" },
        
        { "CONFIG_SETTINGS_STATUS",                         "Status da Definição de Configuração" },
        
        { "NO_RECOMMENDED_SETTINGS",                        "Nenhuma dica de configuração foi encontrada." },
        
        { "FORCE_LOGGING",                                  "Log imposto" },
        
        { "RECOVERY_DEST",                                  "Localização da área de recuperação flash" },
        
        { "RECOVERY_SIZE",                                  "Tamanho da área de recuperação flash (MB)" },
        
        { "CONTROLFILE_AUTOBACKUP",                         "Backup automático do arquivo de controle" },
        
        { "REFRESHED_AT",                                   "Atualizado em" },
       
        { "DATA_LAST_COLLECTED_AT",                         "Última Coleta de Dados em" },
        
        { "INTERNAL_ERR",                                   "Erro Interno" },
        
        { "SQL_EXCEPTION",                                  "Erro: SQLException" },
        
        { "INVALID_REP_TGT",                                "Conexão ou destino do repositório inválido" },
        
        { "PAGE_REFRESHED",                                 "Página Atualizada" },
        
    };
    
}
