/*
 * Supplies the Spanish texts for the rollback segment message keys, looked up by the same key
 * strings as RbsegmentMsg and RbsegmentMsgID. Through the _es suffix, ResourceBundle.getBundle
 * chooses this class for Spanish locales, for example es_MX when no RbsegmentMsg_es_MX exists, and
 * links the base RbsegmentMsg behind it as parent. getContents hands ListResourceBundle the one
 * static table, which becomes the lookup map on first use; a key not in that table is answered in
 * English by the parent.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Must remain a public class that getBundle can instantiate by reflection through its implicit
 * no-argument constructor; it holds no English rows of its own because it extends
 * ListResourceBundle, not RbsegmentMsg.
 */
public class RbsegmentMsg_es extends ListResourceBundle
{
  /**
   * Invoked by ListResourceBundle while it builds its lookup map, not by the screens; a row whose
   * key is not a String or whose value is null makes that load fail with an exception on the first
   * getString.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call; no copy is made here.
    return contents;
  }
  /**
   * Spanish sentences use opening ¿ marks and put {0} where Spanish grammar needs it, but each
   * placeholder keeps its English index, so one set of caller arguments fits every language; the
   * ERR_ rows keep {0} for the segment and {1} for the error. Accented letters, ñ and ¿ are typed
   * straight into the literals, so compiling with the wrong source encoding would corrupt them. A
   * key spelled differently from the base bundle would not replace the English text but add an
   * entry nothing looks up. The DICTIONARY row's trailing comma is allowed by Java and leaves the
   * row two elements long.
   */
  static final Object[][] contents =
  {
      // title message
      { "TITLE_GENERAL",              "Página General de Segmento de Rollback" },
      { "TITLE_VIEW",                 "Ver Segmento de Rollback"                 },
      { "TITLE_SHRINK",               "Reducir Segmento de Rollback"             },       
      // tab message                                            
      { "TAB_GENERAL",                "General"                                  },
      { "TAB_EXTENTS",                "Extensiones"                              },
      // label message                                          
      { "LBL_NAME",                   "Nombre"                                   },
      { "LBL_TABLESPACE",             "Tablespace"                               },
      { "LBL_STATUS",                 "Estado"                                   },
      { "LBL_INIT_SIZE",              "Tamaño Inicial"                           },
      { "LBL_NEXT_SIZE",              "Siguiente Tamaño"                         },
      { "LBL_OPT_SIZE",               "Tamaño Óptimo"                            },
      { "LBL_MINIMUM_NUM",            "Número Mínimo"                            },
      { "LBL_MAXIMUM_NUM",            "Número Máximo"                            },
      { "LBL_RBSEGMENT",              "Segmento de Rollback"                     },  
      { "LBL_SIZE",                   "Tamaño"                                   },
      { "LBL_PUBLIC",                 "Público"                                  },
      { "LBL_WRAPS",                  "Reajustes"                                },
      { "LBL_SHRINKS",                "Reducciones"                              },
      { "LBL_HIGH_WATER_MARK",        "Límite Superior"                          },
      { "LBL_ACTIVE_TRANS",           "Transacciones Activas"                    },  
      // text message                                           
      { "TXT_PUBLIC",                 "Público"                                  },
      { "TXT_BYTES",                  "Bytes"                                    },
      { "TXT_K_BYTES",                "KB"                                       },
      { "TXT_M_BYTES",                "MB"                                       },
      { "TXT_ONLINE",                 "Online"                                   },
      { "TXT_OFFLINE",                "Offline"                                  },
      { "TXT_UNLIMITED",              "Ilimitado"                                },
      { "TXT_VALUE",                  "Valor"                                    },
      { "TXT_OPT_SIZE",               "Tamaño Óptimo"                            },
      { "TXT_YES",                    "Sí"                                       },
      { "TXT_NO",                     "No"                                       },
      { "DEF_SELECT",                 "<Seleccionar>"                            },
      // error                                                  
      { "TXT_EXAMINE_ERRORS",         "Examine y corrija los siguientes errores y, a continuación, vuelva a intentar la operación."},
      { "TXT_SPECIFY_NAME",           "Se debe especificar un nombre de segmento de rollback."},
      { "TXT_SELECT_TABLESPACE",      "Se debe seleccionar un tablespace."       },
      { "TXT_PLACE_ONLINE",           "¿Seguro que desea poner el segmento de rollback {0} online?"},  
      { "TXT_PLACE_ONLINES",          "¿Seguro que desea poner los siguientes segmentos de rollback online? {0}"},
      { "TXT_TAKE_OFFLINE",           "¿Seguro que desea poner el segmento de rollback {0} offline?"},  
      { "TXT_TAKE_OFFLINES",          "¿Seguro que desea poner los siguientes segmentos de rollback offline? {0}"},
      { "TXT_PLACED_ONLINE",          "El segmento de rollback {0} se ha puesto online."},
      { "TXT_PLACED_ONLINES",         "Los segmentos de rollback {0} se han puesto online."},
      { "TXT_TAKEN_OFFLINE",          "El segmento de rollback {0} se ha puesto offline."},
      { "TXT_TAKEN_OFFLINES",         "Los segmentos de rollback {0} se han puesto offline."},
      { "ERR_PLACE_ONLINE",           "Fallo al poner el segmento de rollback {0} online con el siguiente error: {1}."},
      { "ERR_TAKE_OFFLINE",           "Fallo al poner el segmento de rollback {0} offline con el siguiente error: {1}."},
      { "TXT_SHRINK_SUCCESSFUL",      "La reducción del segmento de rollback se ha realizado correctamente."},
      { "TXT_SHRINK_ERROR",           "Error de reducción del segmento de rollback"},                       
      { "TXT_MUST_BE_INTEGER",        "El valor debe ser un entero válido."      },
      { "TXT_MUST_BE_POSITIVE",       "El valor debe ser mayor que 0."           },   
      { "TXT_DELETE_ONLINE_ERROR",    "No se puede suprimir un segmento de rollback que esté online. Ponga el segmento offline y, a continuación, suprímalo."},                     
      { "CREATE_RBSEG",               "Crear Segmento de Rollback"               },
      { "EDIT_RBSEG",                 "Editar Segmento de Rollback: {0}"         },
      { "AUTO_UNDO_MGMT_DB",          "No se pueden crear los segmentos de rollback porque la base de datos está en el modo de gestión automática de deshacer." },   
      { "LBL_SIZE_UNIT",              "Unidad de Tamaño"                         },
      { "LBL_INIT_SIZE_UNIT",         "Unidad de Tamaño Inicial"                 },
      { "LBL_NEXT_SIZE_UNIT",         "Unidad de Siguiente Tamaño"               },
      { "LBL_OPT_SIZE_UNIT",          "Unidad de Tamaño Óptimo"                  },
      {"EXTENT_MANAGEMENT",           "Gestión de Extensiones"                    }, 
      { "DICTIONARY",                 "Diccionario",                              },
      { "LOCAL",                      "Local"                                     },
      { "MIGRATED_LOCAL",             "Local, Migrado"                            }        
  };
}
