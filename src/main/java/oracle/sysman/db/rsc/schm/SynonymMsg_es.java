/*
 * Spanish synonym-screen text, loaded by ResourceBundle.getBundle for es and its regional
 * variants. Keys are the SynonymMsgID constants, so every row here lines up with the base table.
 * Any key missing from this table resolves to the base SynonymMsg English text.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Stateless bundle; the static contents are its only data.
 */
public class SynonymMsg_es extends ListResourceBundle
{
  /**
   * Rows pair a SynonymMsgID key with Spanish text; keys and values must be non-null. The headers
   * keep the {0}.{1} MessageFormat slots, so "Ver Sinónimo: {0}.{1}" with HR and S gives "Ver
   * Sinónimo: HR.S". The quoted button label uses escaped double quotes.
   */
  static final Object[][] contents = {
    {SynonymMsgID.SYNONYM                        , "Sinónimo"                         },
    {SynonymMsgID.CREATE_SYNONYM                 , "Crear Sinónimo"                   },
    {SynonymMsgID.EDIT_SYNONYM                   , "Editar Sinónimo"                  },
    {SynonymMsgID.VIEW_SYNONYM                   , "Ver Sinónimo"                     },
    {SynonymMsgID.AS_ALIAS_FOR                   , "Como Alias de"                    },
    {SynonymMsgID.PUBLIC                         , "Público"                             },
    {SynonymMsgID.LOCAL                          , "Local"                                },
    {SynonymMsgID.LINK                           , "Enlace"                               },
    {SynonymMsgID.REMOTE                         , "Remoto"                               },
    {SynonymMsgID.SERVICE_NAME                   , "Nombre del Servicio"                  },
    {SynonymMsgID.REFERENCING_OBJECT             , "Objeto (Esquema.Objeto)"              },
    {SynonymMsgID.SEL_REF_SCHEMA_OBJECT_HEADER   , "Buscar y Seleccionar: Esquema de Referencia y Objeto"},
    {SynonymMsgID.SEARCH_SCHEMA_OBJECT_INST      , "Para buscar un elemento, seleccione un tipo de objeto y, opcionalmente, introduzca un nombre de esquema y un nombre de objeto para filtrar los datos que aparecerán en el juego de resultados, a continuación, haga clic en el botón \"Ir\"."},
    {SynonymMsgID.SYNONYM_NEED_DEST_OBJECT       , "Se debe especificar el nombre del objeto de destino."},
    {SynonymMsgID.SYNONYM_NEED_SERVICE_NAME      , "Se debe especificar el nombre de servicio de la base de datos remota."},
    {SynonymMsgID.SYNONYM_NEED_SCHEMA_NAME       , "Se debe especificar el esquema."      },
    {SynonymMsgID.SYNONYM_NEED_OBJECT_NAME       , "Se debe especificar el nombre de sinónimo."},
    {SynonymMsgID.EDIT_SYNONYM_HEADER            , "Editar Sinónimo: {0}.{1}"          },
    {SynonymMsgID.VIEW_SYNONYM_HEADER            , "Ver Sinónimo: {0}.{1}"         },
  };

  /**
   * Returns the static table itself for ListResourceBundle to index.
   */
  public Object[][] getContents() { return contents; }
}
