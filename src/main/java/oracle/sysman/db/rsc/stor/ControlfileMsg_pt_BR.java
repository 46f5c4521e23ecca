/*
 * Holds the Brazilian Portuguese texts for the same control file pages, keyed identically to the
 * Korean table, so a page asking for a key gets the text of whichever locale getBundle resolved.
 * getBundle reaches this class for the pt_BR locale, trying it before any pt or base bundle, and
 * instantiates it through the implicit public constructor. It then reads the rows through
 * getContents. The class keeps no state beyond the static table, and callers complete the message
 * templates with MessageFormat after lookup.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * The class name must end in _pt_BR with exactly that case for getBundle to match it to language
 * pt and country BR. A key missing here is looked up in the linked parent bundle, if one exists;
 * otherwise getString throws MissingResourceException. Because the keys are shared with the other
 * locale tables, a key added here and not to the others leaves those locales to fall back or fail
 * on it, so keys should be added to every locale table together.
 */
public class ControlfileMsg_pt_BR extends ListResourceBundle
{
    /**
     * Hands back the shared static array, not a copy, and ListResourceBundle turns it into its
     * lookup map on first use. Worked example: CONTROLFILE_RECSEC_REC_TOT_USD_DESC formatted with
     * {0} = DATAFILE and {1} = "16384" gives "Total de espaço alocado no momento para DATAFILE
     * registros no arquivo de controle (bytes): 16384". If {1} is passed as a number to a
     * MessageFormat built for pt_BR, it gets locale grouping and prints 16.384. The two longer
     * RECSEC templates use \n to split the explanation into separate lines.
     */
    public Object[][] getContents()
    { return contents; }

    /**
     * Key and translated text pairs in the same order and grouping as the Korean bundle, which
     * keeps the locales easy to compare; order has no effect on lookup. A null key or value makes
     * ListResourceBundle throw when the bundle loads, and a duplicate key keeps only its last row.
     * Messages with {n} go through MessageFormat, so a single apostrophe in Portuguese text such
     * as d'água would need doubling to print; none of the current texts contain one.
     * CONTROLFILE_RECSEC_REDOLOG_DESC takes the group and member limits as {2} and {3}. FAILED_BACKUP has no
     * trailing space after its colon, unlike the Korean text, so any caller that appends a name
     * directly gets no separator. VALID_CAPS stays untranslated in both locales.
     */
    static final Object[][] contents =
{
    /*****************
     * Page Titles.
     *****************/

    { "CONTROLFILE_GENERAL_TITLE",          "Oracle Enterprise Manager - Seção de Registro de Arquivo de Controle"        },
    { "CONTROLFILE_RECORD_SECTION_TITLE",   "Oracle Enterprise Manager - Controle - Geral"   },
    { "CONTROLFILES_TITLE",                   "Oracle Enterprise Manager - Arquivos de Controle"}  ,
    { "SHOW_DESCRIPTION_TITLE",           "Oracle Enterprise Manager - Mostrar Descrição"        },
    { "CONFIRMATION_TITLE",                       "Confirmação"                                                    },

    /******************
    * Tabs.
    *
    *******************/

    { "GENERAL",                                "Geral"             },
    { "ADVANCED",                        "Avançado"         },
    { "RECORD_SECTION",                "Seção de Registro"    },

    /******************
    * Headings.
    *
    *******************/

    { "CONTROLFILE_INFORMATION",                        "Informações do Arquivo de Controle"                    },
    { "CONTROLFILE_RECORD_SECTION_INFORMATION",         "Informações da Seção de Registro do Arquivo de Controle"         },
    { "CONTROLFILE_RECORD_INFORMATION",                 "Informações do Registro do Arquivo de Controle"             },

    /******************
    * Labels.
    *
    *******************/

    { "CONTROLFILES_DESCRIPTION",                       "Os arquivos de controle armazenam o status da estrutura física do banco de dados. Ele é crucial para a operação do banco de dados."},
    { "DATABASE_ID",                                      "ID do Banco de Dados"   },
    { "CONTOLFILE_TYPE",                                "Tipo do Arquivo de Controle"},
    { "CONTROLFILE_CREATION_DATE",                      "Data de Criação do Arquivo de Controle"},
    { "CONTROLFILE_SEQUENCE_NUMBER",                    "Número de Seqüência do Arquivo de Controle"},
    { "LAST_CHANGE_NUMBER",                             "Número da Última Alteração"},
    { "DATE_LAST_MODIFIED",                             "Data da Última Modificação"},
    { "AUTOBACKUPCTRLFILES",                            "Backup Automático do Arquivo de Controle"},
    { "AUTOBACKUP_ENABLE_LINK",                         "Clique aqui para ativar"              },
    { "AUTOBACKUP_DISABLE_LINK",                        "Clique aqui para desativar"           },
    { "ENABLED",                                        "Ativado"                          },
    { "DISABLED",                                       "Desativado"                       },
    { "CONTROLFILE_MIRROR_IMAGES",                      "Imagens Espelhadas do Arquivo de Controle"             },
    { "ORACLE_STRONGLY_RECOMMENDS",                       "A Oracle recomenda expressamente que seu banco de dados tenha no mínimo dois arquivos de controle e que eles se localizem em discos separados. Se um arquivo de controle for danificado devido a uma falha do disco, ele poderá ser restaurado usando a cópia intacta do arquivo de controle do outro disco. Você pode especificar sua localização no arquivo de parâmetro de inicialização do banco de dados." },
    { "BACKUP_TO_TRACE",                                 "Backup do Arquivo de Controle para Rastreamento"},
    { "VALID",                                          "Válido"                             },
    { "VALID_CAPS",                                     "VALID"                         },
    { "FILE_NAME",                                      "Nome do Arquivo"                                   },
    { "FILE_DIRECTORY",                                 "Diretório do Arquivo"                               },
    { "TYPE",                                             "Tipo"                                       },
    { "RECORD_SIZE",                                      "Tamanho do Registro"                                },
    { "RECORDS_TOTAL",                                  "Total de Registros"                                },
    { "RECORDS_USED",                                   "Registros Utilizados"                              },
    { "DESCRIPTION",                                      "Descrição"                                },
    { "RECORD_SECTION_TYPE",                            "Tipo de Seção de Registro"                            },
    { "FAILED_BACKUP",                                  "Falha no backup do objeto do arquivo de controle:"     },
    { "CONTROLFILE_RECSEC_REC_TOT_USD_DESC",            "Total de espaço alocado no momento para {0} registros no arquivo de controle (bytes): {1}" },
    { "CONTROLFILE_RECSEC_PARAMETER_DESC",              "Total de espaço alocado no momento para {0} registros no arquivo de controle (bytes): {1}\nPara alterar o número máximo de registros {2} que podem ser armazenados, o arquivo de controle deve ser recriado alterando o parâmetro {3} no comando CREATE CONTROLFILE."},
    { "CONTROLFILE_RECSEC_REDOLOG_DESC",                "Total de espaço alocado no momento para {0} registros no arquivo de controle (bytes): {1}\nNúmero máximo de grupos de redo log que podem ser criados para o banco de dados: {2}\nNúmero máximo de membros para cada grupo de redo log: {3}\nPara alterar o número máximo de grupos de redo log, o arquivo de controle deve ser recriado alterando o parâmetro MAXLOGFILES no comando CREATE CONTROLFILE. Para alterar o número máximo de membros por grupo de redo log, o arquivo de controle deve ser recriado alterando o parâmetro MAXLOGMEMBERS no comando CREATE CONTROLFILE."},
    { "ERROR",                                              "Erro"                                     },
    { "UPDATE_MESSAGE",                                 "Mensagem de Atualização"},
    { "CONTROLFILE_SUCCESSFULLY_BACKED_UP",             "Backup do arquivo de controle bem-sucedido para rastreamento em {0}"},
       { "CONTROLFILES",                                  "Arquivos de Controle"                       },
       { "BACKUP",                                        "Voltar para Rastreamento"                      }
};
}
