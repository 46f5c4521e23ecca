/*
 * Holds the Brazilian Portuguese wording for the rollback segment screens, keyed by the same names
 * as the other locale classes in this package. ResourceBundle.getBundle with a locale of language
 * pt and country BR tries this class first, then a class ending in _pt, then the base name, so a
 * key missing here falls through that chain. The caller fills placeholders such as {0} and {1}. In
 * ERR_TAKE_OFFLINE, for example, the segment name goes in {0} and the failure text in {1}.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Public and with only the implicit no-argument constructor, which ResourceBundle needs in order
 * to instantiate the bundle reflectively from its class name.
 */
public class RbsegmentMsg_pt_BR extends ListResourceBundle 
{
  /**
   * ListResourceBundle calls this to build its key lookup. The array must hold two-element rows
   * whose first element is a String key and whose second is the text, neither of them null.
   */
  public Object[][] getContents()
  {
    // Hands back the static table directly, so all instances of this bundle share one array
    // instead of each building its own.
    return contents;
  }

  /**
   * Long texts are split with + across lines. Because both parts are string literals, the compiler
   * joins them into one constant, and the trailing space before each + keeps words from running
   * together, as in "com o " + "seguinte erro". In the plural prompts TXT_PLACE_ONLINES and
   * TXT_TAKE_OFFLINES, {0} sits after the question mark, so whatever list of segment names the
   * caller passes ends up at the end of the sentence. Row order is free because lookup goes by
   * key.
   */
  static final Object[][] contents = 
  {
    { "TITLE_GENERAL", "Página Geral do Segmento de Rollback"},
    { "TITLE_VIEW", "Exibir Segmento de Rollback"},
    { "TITLE_SHRINK", "Compactar Segmento de Rollback"},
    { "TAB_GENERAL", "Geral"},
    { "TAB_EXTENTS", "Extensões"},
    { "LBL_NAME", "Nome"},
    { "LBL_TABLESPACE", "Tablespace"},
    { "LBL_STATUS", "Status"},
    { "LBL_INIT_SIZE", "Tamanho Inicial"},
    { "LBL_NEXT_SIZE", "Próximo Tamanho"},
    { "LBL_OPT_SIZE", "Tamanho Ideal"},
    { "LBL_MINIMUM_NUM", "Número Mínimo"},
    { "LBL_MAXIMUM_NUM", "Número Máximo"},
    { "LBL_RBSEGMENT", "Segmento de rollback"},
    { "LBL_SIZE", "Tamanho"},
    { "LBL_PUBLIC", "Público"},
    { "LBL_WRAPS", "Encapsulamentos"},
    { "LBL_SHRINKS", "Compactações"},
    { "LBL_HIGH_WATER_MARK", "Marca D'água Superior"},
    { "LBL_ACTIVE_TRANS", "Transações Ativas"},
    { "TXT_PUBLIC", "Público"},
    { "TXT_BYTES", "Bytes"},
    { "TXT_K_BYTES", "KBytes"},
    { "TXT_M_BYTES", "M Bytes"},
    { "TXT_ONLINE", "On-line"},
    { "TXT_OFFLINE", "Off-line"},
    { "TXT_UNLIMITED", "Ilimitado"},
    { "TXT_VALUE", "Valor"},
    { "TXT_OPT_SIZE", "Tamanho Ideal"},
    { "TXT_YES", "Sim"},
    { "TXT_NO", "Não"},
    { "DEF_SELECT", "<Selecionar>"},
    { "TXT_EXAMINE_ERRORS", 
      "Examine e corrija o(s) erro(s) a seguir e, em seguida, repita a operação."
    },
    { "TXT_SPECIFY_NAME", 
      "Um nome de segmento de rollback deve ser especificado."
    },
    { "TXT_SELECT_TABLESPACE", 
      "Um tablespace deve ser selecionado."
    },
    { "TXT_PLACE_ONLINE", 
      "Tem certeza de que deseja colocar o segmento de rollback {0} on-line?"
    },
    { "TXT_PLACE_ONLINES",
      "Tem certeza de que deseja colocar os seguintes segmentos de rollback on-line? {0}"
    },
    { "TXT_TAKE_OFFLINE", 
      "Tem certeza de que deseja colocar o segmento de rollback {0} off-line?"
    },
    { "TXT_TAKE_OFFLINES",
      "Tem certeza de que deseja colocar os seguintes segmentos de rollback off-line? {0}"
    },
    { "TXT_PLACED_ONLINE", 
      "O segmento de rollback {0} foi colocado on-line."
    },
    { "TXT_PLACED_ONLINES",
      "Os segmentos de rollback {0} foram colocados on-line."
    },
    { "TXT_TAKEN_OFFLINE", 
      "O segmento de rollback {0} foi colocado off-line."
    },
    { "TXT_TAKEN_OFFLINES",
      "Os segmentos de rollback {0} foram colocados off-line."
    },
    { "ERR_PLACE_ONLINE", 
      "Falha ao colocar o segmento de rollback {0} on-line com o "
      + "seguinte erro: {1}."
    },
    { "ERR_TAKE_OFFLINE", 
      "Falha ao colocar o segmento de rollback {0} off-line com o "
      + "seguinte erro: {1}."
    },
    { "TXT_SHRINK_SUCCESSFUL", 
      "Compactação do segmento de rollback bem-sucedida."
    },
    { "TXT_SHRINK_ERROR", 
      "Erro de Compactação do Segmento de Rollback"
    },
    { "TXT_MUST_BE_INTEGER", 
      "O valor deve ser um número inteiro válido."
    },
    { "TXT_MUST_BE_POSITIVE", 
      "O valor deve ser maior do que 0."
    },
    { "TXT_DELETE_ONLINE_ERROR", 
      "Um segmento de rollback que está on-line não pode ser deletado. Coloque "
      + "o segmento off-line e delete-o."
    },
    { "CREATE_RBSEG", "Criar Segmento de Rollback"},
    { "EDIT_RBSEG", "Editar Segmento de Rollback: {0}"},
    { "AUTO_UNDO_MGMT_DB",
      "Não é possível criar segmentos de rollback porque o banco de dados está "
      + "no modo de gerenciamento automático de undo."
    },
    { "LBL_SIZE_UNIT", "Unidade de Tamanho"},
    { "LBL_INIT_SIZE_UNIT", "Unidade de Tamanho Inicial"},
    { "LBL_NEXT_SIZE_UNIT", "Próxima Unidade de Tamanho"},
    { "LBL_OPT_SIZE_UNIT", "Unidade de Tamanho Ideal"},
    { "EXTENT_MANAGEMENT", "Gerenciamento de Extensões"},
    { "DICTIONARY", "Dicionário"},
    { "LOCAL", "Local"},
    { "MIGRATED_LOCAL", "Local, Migrado"}
  };
}
