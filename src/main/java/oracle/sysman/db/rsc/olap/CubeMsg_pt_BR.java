/*
 * Supplies the Brazilian Portuguese text for the cube screens as a java.util.ListResourceBundle:
 * each key maps to the label, title, button caption, column header, status reason or message that
 * the screens show. Following the standard bundle naming rule, ResourceBundle.getBundle finds this
 * class by its _pt_BR suffix for that locale. A key missing here is looked up next in a parent
 * bundle of the same family, if one exists. The only behaviour is getContents handing back the
 * static table. ListResourceBundle loads that table into its lookup map the first time a key is
 * asked for.
 */
package oracle.sysman.db.rsc.olap;

  /*
     DESCRIPTION
     Cube Builder strings for pt-BR locale
*/

public class CubeMsg_pt_BR extends java.util.ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle calls this once, when
   * it first builds its lookup map, and after that answers getString or getObject from the map.
   * Every entry must be a two-element row with a String key first. A null key or value makes that
   * first load throw NullPointerException. If a key were repeated, the row that comes later would
   * replace the earlier one. The array's rows can still be changed by any code in the same
   * package.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row pairs a key with its translated value, grouped by where the text appears on screen.
   * Some values are patterns with numbered slots, and callers must pass the arguments in slot
   * order. For example, BREAD_EDIT_CUBE "Editar Cubo: {0}" with the argument VENDAS gives "Editar
   * Cubo: VENDAS". MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION expects three arguments: alias,
   * owner and object. The backslash-escaped quotes in values such as MSG_TEXT_CONFIRM_TIP put
   * literal double quotes around button names in the shown text. DATA_EQUAL stays "=" because an
   * operator symbol is not translated.
   */
  static final Object[][] contents = {

    /*****************************************************************************/
      /*
      /*                            General Messages
      /*
      /*****************************************************************************/
      { "MESSAGE_TYPE_CONFIRMATION" , "Confirmação"                             },
      { "MESSAGE_TYPE_ERROR" , "Erro"                                     },
      { "MESSAGE_TYPE_INFORMATION" , "Informações"                        },
      { "MESSAGE_TYPE_WARNING" , "Advertência"                            },
      { "MESSAGE_TYPE_VALIDATION_ERROR" , "Erro de Validação"                   },
      { "MESSAGE_TYPE_EXCEPTION_ERROR" , "Erro de Exceção"                      },

      /*****************************************************************************/
      /*
      /*                            For Titles in this app
      /*
      /*****************************************************************************/
      { "TITLE_AGGREGATION" , "Oracle Enterprise Manager - Agregação de Cubos"  },
      { "TITLE_DIMENSIONS" , "Oracle Enterprise Manager - Dimensões de Cubos"   },
      { "TITLE_GENERAL" , "Oracle Enterprise Manager - Informações Gerais sobre Cubos"     },
      { "TITLE_MEASURES" , "Oracle Enterprise Manager - Medidas de Cubos"       },

      /*****************************************************************************/
      /*
      /*                            For Tab Labels
      /*
      /*****************************************************************************/
      { "TAB_AGGREGATION" , "Agregação"                                   },
      { "TAB_DIMENSIONS" , "Dimensões"                                    },
      { "TAB_GENERAL" , "Geral"                                           },
      { "TAB_MEASURES" , "Medidas"                                        },

      /*****************************************************************************/
      /*
      /*                         Edit History for Pane Title
      /*
      /*****************************************************************************/
      { "BREAD_CREATE_CUBE" , "Criar Cubo"                                },
      { "BREAD_EDIT_CUBE" , "Editar Cubo: {0}"                         },

      /*****************************************************************************/
      /*
      /*                          Buttons
      /*
      /*****************************************************************************/
      { "BUTTON_ADD" , "Adicionar"                                              },
      { "BUTTON_ADD_AGGREGATION", "Adicionar Agregação"                         },
      { "BUTTON_CANCEL" , "Cancelar"                                            },
      { "BUTTON_DELETE" , "Deletar"                                             },
      { "BUTTON_EDIT" , "Editar"                                                },
      { "BUTTON_GO" , "Ir"                                                      },
      { "BUTTON_HIDE_ERROR" , "Ocultar Erro"                                    },
      { "BUTTON_OK" , "Ok"                                                      },
      { "BUTTON_POPULATE_PROPERTY" , "Preencher Prioridade"                     },
      { "BUTTON_SHOW_ERROR" , "Mostrar Erro"                                    },
      { "BUTTON_SELECT" , "Selecionar"                                          },
      { "BUTTON_YES" , "Sim"                                                    },
      { "BUTTON_NO" , "Não"                                                     },

      /*****************************************************************************/
      /*
      /*                          Section Header 
      /*
      /*****************************************************************************/
      { "SEC_HEADER_ADD_AGGREGATION" , "Adicionar Agregação"                    },
      { "SEC_HEADER_ADD_DIMENSION" , "Adicionar Dimensão"                              },
      { "SEC_HEADER_ADD_MEASURE" , "Adicionar Medida"                                  },
      { "SEC_HEADER_DELETE_AGGREGATION" , "Deletar Agregação"                           },
      { "SEC_HEADER_DELETE_DIMENSION" , "Deletar Dimensão"                                    },
      { "SEC_HEADER_DELETE_MEASURE" , "Deletar Medida"                                 },
      { "SEC_HEADER_EDIT_AGGREGATION" , "Editar Agregação"                              },
      { "SEC_HEADER_EDIT_DIMENSION" , "Editar Dimensão"                              },
      { "SEC_HEADER_EDIT_MEASURE" , "Editar Medida"                                  },
      { "SEC_HEADER_FACT_OBJECT" , "Objeto de Fato"                                      },
      { "SEC_HEADER_JOIN_MAP" , "Nível de Junção e Mapeamentos de Coluna-chave "      },
      { "SEC_HEADER_NEW_MEASURE" , "Nova Medida"                                       },
      { "SEC_HEADER_RESULTS" ,"Resultados"                                      },
      { "SEC_HEADER_SEARCH" , "Pesquisa"                                        },
      { "SEC_HEADER_SEARCH_SELECT_DIMENSION","Pesquisar e Selecionar: Objeto de Dimensão"   },
      { "SEC_HEADER_SEARCH_SELECT_DIMENSION_OWNER" ,"Pesquisar e Selecionar: Proprietário de Dimensão Disponível."},
      { "SEC_HEADER_SEARCH_SELECT_SCHEMA" ,"Pesquisar e Selecionar: Esquema"             },
      { "SEC_HEADER_SEARCH_SELECT_FACT_SCHEMA" , "Pesquisar e Selecionar: Esquema de Fatos" },
      { "SEC_HEADER_SEARCH_SELECT_FACT_TABLE" ,"Pesquisar e Selecionar: Tabela de Fatos"  },            
      { "SEC_HEADER_STATUS" ,"Status"                                           },

      /*****************************************************************************/
      /*
      /*                          Labels for Fields
      /*
      /*****************************************************************************/
      { "LABEL_NAME" , "Nome"                                                      },
      { "LABEL_CUBE_NAME" , "Nome do Cubo"                                         },
      { "LABEL_DISPLAY_NAME" , 	"Nome para Exibição"                                 }, 
      { "LABEL_DESCRIPTION" , "Descrição"                                          },
      { "LABEL_SCHEMA" , "Esquema"                                                 },
      { "LABEL_FACT_SCHEMA" , "Esquema de Fato"                                    },   
      { "LABEL_FACT_TABLE" , "Tabela de Fatos"                                     },
      { "LABEL_FACT_TYPE" , "Tipo de Fato"                                       },
      { "LABEL_STATUS" , "Status"                                                  },
      { "LABEL_INVALID_CAUSE" , "Causa da Invalidade"                                   },
      { "LABEL_DIMENSION_ALIAS" , "Apelido da Dimensão"                            },
      { "LABEL_DIMENSION_OWNER" , "Proprietário da Dimensão"                       },
      { "LABEL_DIMENSION_SCHEMA" , "Esquema"                                       },
      { "LABEL_DIMENSION_OBJECT" , "Objeto de Dimensão"                            },
      { "LABEL_CAL_HIERARCHY" , "Hierarquia de Cálculo"                            },
      { "LABEL_JOIN_LEVEL" , "Nível de Junção"                                     },
      { "LABEL_DIMENSION_TABLE" , "Tabela de Dimensões"                            },
      
      /*****************************************************************************/
      /*
      /*                          Column Header for Panel
      /*
      /*****************************************************************************/
     { "COL_HEADER_SELECT" , "Selecionar"                                         },
     { "COL_HEADER_STATE" , "Estado"                                            },
     { "COL_HEADER_ALIAS" , "Apelido da Dimensão"                                 },
     { "COL_HEADER_SCHEMA" , "Esquema"                                            },
     { "COL_HEADER_DIMENSION" , "Dimensão"                                        },
     { "COL_HEADER_DIM_OBJECT" , "Objeto de Dimensão"                                   },
     { "COL_HEADER_DIM_TABLE" , "Tabela de Dimensões"                                   },
     { "COL_HEADER_DEPENDS_UPON" , "Dependência de Dimensão"                            },
      { "COL_HEADER_DIMENSION_NAME" , "Nome da Dimensão"                                  },
      { "COL_HEADER_MEASURE_NAME" , "Nome da Medida"                                      },
      { "COL_HEADER_DISPLAY_NAME" , "Nome para Exibição"                                 },
      { "COL_HEADER_SOURCE_NAME" , "Coluna de Origem"                                    },
      { "COL_HEADER_DATA_TYPE" , "Tipo de Dados"                                         },
      { "COL_HEADER_KEY_COLUMN" , "Coluna-Chave na Tabela de Dimensões"                  },
      { "COL_HEADER_FKEY_COLUMN" , "Coluna de Chave Estrangeira na Tabela de Fatos"},
      { "COL_HEADER_MAP" , "Mapear"                                                      },
      { "COL_HEADER_ARGUMENT_COLUMN" , "Coluna de Argumento"                             },
      { "COL_HEADER_OPERATOR" , "Operador"                                               },

      /*****************************************************************************/
      /*
      /*                            Data Table Constants
      /*
      /*****************************************************************************/
      { "DATA_VALID" , "Válido"                                                 },
      { "DATA_INVALID" , "Inválido"                                             },
      { "DATA_EQUAL" , "="                                                      },
      { "DATA_NONE", "Nenhum"                                                   },


      /*****************************************************************************/
      /*
      /*                            Cube Status
      /*
      /*****************************************************************************/
      { "CUBE_UNKNOWN_CAUSE" , "Causa desconhecida"                            },
      { "CUBE_NO_DIMENSIONS" , "O cubo não tem uma dimensão"                            },
      { "CUBE_NO_MEASURES", "O cubo não tem uma medida"                                 },
      { "CUBE_INVALID_DIMENSION" , "Dimensão inválida"                           },
      { "CUBE_INVALID_MEASURE_MAPPING" , "A medida não está mapeada para uma coluna válida"},
      { "CUBE_INVALID_FACT_DIM_MAPPING" , "A dimensão não está mapeada para a tabela de fatos com uma chave estrangeira válida"},
      { "CUBE_NO_FACT", "O cubo não está mapeado para uma tabela de fatos"              },
      { "CUBE_INVALID_FACT" , "Tabela de fatos inválida"                               },

      /*****************************************************************************/
      /*
      /*                            Text Messages
      /*
      /*****************************************************************************/
      { "MSG_CHOOSE_AN_ARGUMENT" , "Escolha um Argumento"                                },

      { "MSG_DELETE_CONFIRMATION_AGGREGATION_BODY" , "A deleção de uma agregação remove a agregação selecionada deste cubo."},
      { "MSG_DELETE_CONFIRMATION_AGGREGATION_QUESTION" , "Tem certeza de que deseja deletar a agregação \"(Medida:{0}, Dimensão:{1})\"?"},
      { "MSG_DELETE_CONFIRMATION_DIMENSION_BODY" , "A deleção de uma dimensão remove a mesma e todos os dados associados a este cubo."},
      { "MSG_DELETE_CONFIRMATION_DIMENSION_QUESTION" , "Tem certeza de que deseja deletar a dimensão \"{0} (Proprietário:{1}, Objeto:{2})\"?"}, 
      { "MSG_DELETE_CONFIRMATION_MEASURE_BODY" , "A deleção de uma medida remove a mesma e todos os dados associados a este cubo."},
      { "MSG_DELETE_CONFIRMATION_MEASURE_QUESTION" , "Tem certeza de que deseja deletar a medida \"{0} (Nome da Medida: {1})\"?"},
      { "MSG_NO_OBJECT_FOUND" , "Não foram encontrados objetos."                                 },
      { "MSG_SELECT_DIMENSION" , "Selecione uma Dimensão"                                },
      { "MSG_SELECT_SOURCE_COLUMN" , "Selecione uma Coluna de Origem"                          },
      { "MSG_STATE_EDIT" , "Editar"                                                      },
      { "MSG_STATE_NEW" , "Novo"                                                         },
      { "MSG_TEXT_CONFIRM_TIP" , "Isso gerará o código SQL para esta operação. O código SQL não será executado até você clicar no botão \"Aplicar\" na página de propriedades do cubo." }, 
      { "MSG_TEXT_SEARCH_ITEM" , "Para localizar seu item, digite uma palavra no campo de texto e, em seguida, selecione o botão \"Ir\". Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique no botão \"Ir\"."},
      { "MSG_TEXT_SEARCH_DIMENSION" , "Procurar Dimensão"                                 },
      { "MSG_TEXT_SEARCH_SCHEMA" , "Procurar Esquema"                                    },
      { "MSG_TEXT_SEARCH_FACT_SCHEMA" , "Procurar Esquema de Fato"                         },
      { "MSG_TEXT_SEARCH_FACT_TABLE" , "Procurar Tabela de Fatos"                          },
      { "MSG_TEXT_SEARCH_DIMENSION_OBJECT" , "Procurar Objeto de Dimensão"                    },
      { "MSG_TEXT_SEARCH_DIMENSION_OWNER" , "Procurar Proprietário de Dimensão Disponível"       },
      { "MSG_TEXT_SUCCESSFUL_SQL" , "Procedure PL/SQL concluído com sucesso."                      },


      /*****************************************************************************/
      /*
      /*                            Error Messages
      /*
      /*****************************************************************************/
     { "ERROR_MSG_CORRECT_ERROR" , "Corrija o seguinte erro:"                    },
     { "ERROR_MSG_CAUGHT_EXCEPTION" , "Exceção Detectada:"                         },
     { "ERROR_MSG_DUPLICATED_CUBE_NAME" , "Nome de cubo duplicado com o mesmo esquema."       },
     { "ERROR_MSG_EXISTS_DIMENSION" , "Já existe um apelido de dimensão com o nome especificado e o proprietário da dimensão."                             },
     { "ERROR_MSG_EXISTS_MEASURE" , "Já existe uma medida com o nome especificado."           },
     { "ERROR_MSG_INVALID_CUBE_SCHEMA" , "Entrada inválida; deve ser especificado um nome de esquema válido."},
     { "ERROR_MSG_INVALID_DIMENSION" , "Entrada inválida; deve ser especificado um nome de objeto de dimensão válido."},
     { "ERROR_MSG_INVALID_DIMENSION_OWNER" , "Entrada inválida; deve ser especificado um nome de proprietário de dimensão válido."},
     { "ERROR_MSG_INVALID_FACT_SCHEMA" , "Entrada inválida; deve ser especificado um nome de esquema de fato válido." },
     { "ERROR_MSG_INVALID_FACT_TABLE" , "Entrada inválida; deve ser especificado um nome de tabela de fato válido."   },
     { "ERROR_MSG_INVALID_SELECTION_CHOICE" , "Uma seleção inválida; você deverá escolher uma seleção válida."            },
     { "ERROR_MSG_INVALID_SELECTION" , "Você submeteu uma seleção inválida; compare-a com esta nova definição de propriedade default."},
     { "ERROR_MSG_NO_DIMENSION_BEAN" , "Falha ao inicializar o Objeto de Dimensão."         },
     { "ERROR_MSG_NO_GENERAL_BEAN" , "Falha ao inicializar o Objeto Geral."                 },
     { "ERROR_MSG_NO_MEASURE_BEAN" , "Falha ao inicializar o Objeto de Medida."             },
     { "ERROR_MSG_SELECT_SOURCE_COLUMN" , "Deve ser selecionado um nome de coluna de origem."   },
     { "ERROR_MSG_SPECIFIED_CUBE_NAME" , "Deve ser especificado um nome de cubo."               },
     { "ERROR_MSG_SPECIFIED_CUBE_SCHEMA" , "Deve ser especificado um nome de esquema válido."   },
     { "ERROR_MSG_SPECIFIED_DIM_ALIAS" , "Deve ser especificado um apelido de dimensão válido."   },
     { "ERROR_MSG_SPECIFIED_DIM_OBJECT" , "Deve ser especificado um objeto de dimensão válido."   },
     { "ERROR_MSG_SPECIFIED_DIM_OWNER" , "Deve ser especificado um proprietário de dimensão válido."   },
     { "ERROR_MSG_SPECIFIED_FACT_SCHEMA" , "Deve ser especificado um nome de esquema de fatos válido."   },
     { "ERROR_MSG_SPECIFIED_FACT_TABLE" , "Deve ser especificado um nome de tabela de fatos válido."   },
     { "ERROR_MSG_SPECIFIED_MEASURE_NAME" , "Deve ser especificado um nome de medida." },
     { "ERROR_MSG_SQL_CUBE_NO_DIMENSION" , "Não há dimensão definida para este cubo - Um cubo deve ter pelo menos uma dimensão para que seja válido."},
     { "ERROR_MSG_SQL_CUBE_NO_MEASURE" ,     "Não há medida definida para este cubo - Um cubo deve ter pelo menos uma medida para que seja válido."},
     {"ERROR_MSG_SQL_ERROR","Erro SQL"}
  };

}
