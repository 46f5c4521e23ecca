/*
 * Supplies Brazilian Portuguese text for the sequence create, view and edit screens as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class when the requested locale is
 * pt_BR. Any key that is not found here is looked up in the parent bundles for pt and then for the
 * base name. The keys are plain string literals and no constants class ties them to callers, so a
 * key spelled differently from the caller's makes getString throw MissingResourceException once
 * the whole parent chain is exhausted.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; every instance serves the one static table through getContents.
 */
public class SequenceMsg_pt_BR extends ListResourceBundle
{
  /**
   * Each row is a pair: a String key, then its text. ListResourceBundle needs both to be non-null
   * and the key to be a String, or the first lookup fails. The two header texts take MessageFormat
   * arguments {0} and {1} joined by a dot, so formatting "Editar Seqüência: {0}.{1}" with HR and
   * S1 gives "Editar Seqüência: HR.S1". The error texts begin with a space, and getString returns
   * that space unchanged.
   */
  static final Object[][] contents = {
    {"SEQUENCE"                       , "Seqüência"                   },
    {"GENERAL"                        , "Geral"                       },
    {"CREATE_SEQUENCE"                , "Criar Seqüência"             },
    {"VIEW_SEQUENCE"                  , "Exibir Seqüência"            },
    {"EDIT_SEQUENCE"                  , "Editar Seqüência"            },
    {"EDIT_SEQ_HEADER"                , "Editar Seqüência: {0}.{1}"   },
    {"VIEW_SEQ_HEADER"                , "Exibir Seqüência: {0}.{1}"   },
    {"TYPE"                           , "Tipo"                        },
    {"ASCENDING"                      , "Crescente"                   },
    {"DESCENDING"                     , "Decrescente"                 },
    {"MINIMUM"                        , "Valor Mínimo"                },
    {"MAXIMUM"                        , "Valor Máximo"                },
    {"VALUE"                          , "Valor"                       },
    {"UNLIMITED"                      , "Ilimitado"                   },
    {"INITIAL"                        , "Inicial"                     },
    {"INTERVAL"                       , "Intervalo"                   },
    {"LAST_NUMBER"                    , "Último Número"               },
    {"CYCLE_VALUES_CHECKBOX"          , "Percorrer Valores - A seqüência será quebrada em linhas ao atingir o limite"},
    {"ORDER_VALUES_CHECKBOX"          , "Ordenar Valores - Números de seqüência serão gerados em ordem"},
    {"CACHE_OPTIONS"                  , "Opções de Cache"             },
    {"USE_CACHE"                      , "Usar Cache"                  },
    {"NO_CACHE"                       , "Nenhum Cache"                },
    {"CACHE_SIZE"                     , "Tamanho do Cache"            },
    {"CACHE_DEFAULT_OPTION"           , "Usar o tamanho de cache default"},
    {"CACHE_SPECIFIC_OPTION"          , "Usar um tamanho de cache específico"},
    {"CACHE_NONE_OPTION"              , "Não usar um cache"           },
    {"NO_NAME_ERROR"                  , " O nome deve ser especificado"},
    {"NO_SCHEMA_ERROR"                , " O esquema deve ser especificado"},
    {"MAXVAL_NOT_INT_ERROR"           , " O valor máximo deve ser um número inteiro"},
    {"MINVAL_NOT_INT_ERROR"           , " O valor mínimo deve ser um número inteiro"},
    {"INITIAL_NOT_INT_ERROR"          , " O valor inicial deve ser um número inteiro"},
    {"INTERVAL_NOT_INT_ERROR"         , " O intervalo deve ser um número inteiro"},
    {"INTERVAL_ZERO_ERROR"            , " O intervalo não pode ser zero"},
    {"CACHE_NEG_ERROR"                , " O cache deve ser não-negativo"},
  };

  /**
   * Returns the shared static array itself, not a copy; ListResourceBundle reads these pairs to
   * build its key lookup.
   */
  public Object[][] getContents() { return contents; }
}
