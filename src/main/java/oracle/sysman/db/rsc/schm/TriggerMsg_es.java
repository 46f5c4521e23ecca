/*
 * Supplies the Spanish text for the trigger screens as a ListResourceBundle with 44 rows, one for
 * each TriggerMsgID key. By the ResourceBundle naming rule, the _es suffix selects this class for
 * Spanish locales when the base name TriggerMsg in this package is looked up. The base bundle
 * serves as the parent for keys missing here. The rows are read through getContents the first time
 * the bundle is queried, and they are then held in a key map.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Row order has no effect, because lookups go by key. A row with a null key or a null value would
 * make ListResourceBundle throw a NullPointerException when it loads the rows.
 */
public class TriggerMsg_es extends ListResourceBundle
{
  /**
   * Hands back the static array itself, with no copy, so any change a caller made to it would not
   * be isolated to that caller.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Rows are key and text pairs that use the TriggerMsgID constants as keys, so a renamed key
   * value reaches this table without editing it. The headers keep {0}.{1}, so VIEW_TRIGGER_HEADER
   * with SCOTT and T1 becomes "Ver Disparador: SCOTT.T1". SUCCESS_CREATE_TRIGGER_WITH_WARNING
   * takes only {0}, the trigger name.
   */
  static final Object[][] contents =
  {
    { TriggerMsgID.VIEW_TRIGGER                   , "Ver Disparador" },
    { TriggerMsgID.CREATE_TRIGGER                 , "Crear Disparador" },
    { TriggerMsgID.EDIT_TRIGGER                   , "Editar Disparador" },
    { TriggerMsgID.ENABLE                         , "Activar" },
    { TriggerMsgID.TRIGGER_BODY                   , "Cuerpo del Disparador" },
    { TriggerMsgID.TRIGGER_ON                     , "Disparador en" },
    { TriggerMsgID.WHEN                           , "Cuando" },
    { TriggerMsgID.EVENT                          , "Evento" },
    { TriggerMsgID.TRIGGER_FOR_EACH_ROW           , "Disparador para Cada Fila" },
    { TriggerMsgID.UPDATE_OF_COLUMNS              , "Actualización de Columnas" },
    { TriggerMsgID.REFNG_OLD_AS                   , "Referencia a Anterior como" },
    { TriggerMsgID.REFNG_NEW_AS                   , "Referencia a Nuevo como" },
    { TriggerMsgID.CONDITION                      , "Condición" },
    { TriggerMsgID.TRIGGERING_STMT                , "Sentencia Disparadora" },
    { TriggerMsgID.REFERENCING                    , "Referencia" },
    { TriggerMsgID.OLD_AS                         , "Anterior como" },
    { TriggerMsgID.NEW_AS                         , "Nuevo como" },
    { TriggerMsgID.UPDATE_COL_ERROR               , "En primer lugar debe especificar el nombre de la tabla" },
    { TriggerMsgID.FIRE_TRIGGER                   , "Arrancar Disparador" },
    { TriggerMsgID.FIRE_TRIGGER_ON_EVENT          , "Arrancar Disparador en Evento" },
    { TriggerMsgID.BEFORE                         , "Antes" },
    { TriggerMsgID.AFTER                          , "Después" },
    { TriggerMsgID.INSERT                         , "Insertar" },
    { TriggerMsgID.DELETE                         , "Suprimir" },
    { TriggerMsgID.UPDATE                         , "Actualizar" },
    { TriggerMsgID.REPLACE_IF_EXISTS              , "Sustituir si Existe" },
    { TriggerMsgID.ON_TABLE                       , "Tabla: " },
    { TriggerMsgID.ON_VIEW                        , "Vista: " },
    { TriggerMsgID.ON_SCHEMA                      , "Esquema: " },
    { TriggerMsgID.COLUMN                         , "Columna" },
    { TriggerMsgID.TRIGGER_FIRE_EVENT             , "¿Arrancar Disparador?" },
    { TriggerMsgID.TRIGGER_EVENT_TYPE             , "Tipo de Evento" },
    { TriggerMsgID.TRIGGER_COMPILE_SUCCESS        , "El disparador se ha compilado correctamente." },
    { TriggerMsgID.TRIGGER_COMPILE_ERROR          , "El disparador se ha compilado con errores." },
    { TriggerMsgID.TRIGGER_MODIFY_SUCCESS         , "El disparador se ha modificado correctamente." },
    { TriggerMsgID.TRIGGER_NEED_BODY              , "Se debe especificar el cuerpo del disparador." },
    { TriggerMsgID.TRIGGER_NEED_SCHEMA            , "Se debe especificar el esquema." },
    { TriggerMsgID.TRIGGER_NEED_NAME              , "Debe especificar el nombre del disparador." },
    { TriggerMsgID.TRIGGER_NEED_EVENT             , "Se debe especificar al menos un evento del disparador." },
    { TriggerMsgID.TRIGGER_NEED_VIEW_NAME         , "Se debe especificar el nombre de la vista." },
    { TriggerMsgID.TRIGGER_NEED_TABLE_NAME        , "Debe especificar el nombre de la tabla." },
                    
    { TriggerMsgID.EDIT_TRIGGER_HEADER            , "Editar Disparador: {0}.{1}" },
    { TriggerMsgID.VIEW_TRIGGER_HEADER            , "Ver Disparador: {0}.{1}" },
    { TriggerMsgID.SUCCESS_CREATE_TRIGGER_WITH_WARNING, "Se ha creado el disparador {0} con errores de compilación." }
  };
}
