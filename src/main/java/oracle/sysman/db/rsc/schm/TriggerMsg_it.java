/*
 * Supplies the Italian text for the trigger screens as a ListResourceBundle whose 44 rows give one
 * string for each TriggerMsgID key. The _it suffix matches Italian locales under the
 * ResourceBundle naming rule when the base name TriggerMsg in this package is requested. The base
 * bundle serves as its parent for absent keys. The table is read from getContents on the first
 * query.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Because lookup is by key, the order of rows is irrelevant. Any null key or null value causes
 * ListResourceBundle to throw a NullPointerException when it builds its map.
 */
public class TriggerMsg_it extends ListResourceBundle
{
  /**
   * Returns the static array directly without copying, so it is shared and must stay unchanged.
   */
  public Object[][] getContents() { return contents; }

  /**
   * As in the other locale tables, the trailing comma after the last row adds no element.
   * VIEW_TRIGGER_HEADER with SCOTT and T1 gives "Visualizza trigger: SCOTT.T1".
   * SUCCESS_CREATE_TRIGGER_WITH_WARNING needs just one argument for {0}.
   */
  static final Object[][] contents =
  {
    { TriggerMsgID.VIEW_TRIGGER                   , "Visualizza trigger" },
    { TriggerMsgID.CREATE_TRIGGER                 , "Crea trigger" },
    { TriggerMsgID.EDIT_TRIGGER                   , "Modifica trigger" },
    { TriggerMsgID.ENABLE                         , "Abilita" },
    { TriggerMsgID.TRIGGER_BODY                   , "Corpo trigger" },
    { TriggerMsgID.TRIGGER_ON                     , "Esegui il trigger" },
    { TriggerMsgID.WHEN                           , "Quando" },
    { TriggerMsgID.EVENT                          , "Evento" },
    { TriggerMsgID.TRIGGER_FOR_EACH_ROW           , "Trigger per ogni riga" },
    { TriggerMsgID.UPDATE_OF_COLUMNS              , "Aggiornamento delle colonne" },
    { TriggerMsgID.REFNG_OLD_AS                   , "Fare riferimento a OLD AS" },
    { TriggerMsgID.REFNG_NEW_AS                   , "Fare riferimento a NEW AS" },
    { TriggerMsgID.CONDITION                      , "Condizione" },
    { TriggerMsgID.TRIGGERING_STMT                , "Istruzione di triggering" },
    { TriggerMsgID.REFERENCING                    , "Riferimento in corso" },
    { TriggerMsgID.OLD_AS                         , "OLD AS" },
    { TriggerMsgID.NEW_AS                         , "NEW AS" },
    { TriggerMsgID.UPDATE_COL_ERROR               , "Specificare prima il nome della tabella" },
    { TriggerMsgID.FIRE_TRIGGER                   , "Avvia trigger" },
    { TriggerMsgID.FIRE_TRIGGER_ON_EVENT          , "Avvia trigger per evento" },
    { TriggerMsgID.BEFORE                         , "Prima" },
    { TriggerMsgID.AFTER                          , "Dopo" },
    { TriggerMsgID.INSERT                         , "Inserisci" },
    { TriggerMsgID.DELETE                         , "Elimina" },
    { TriggerMsgID.UPDATE                         , "Aggiorna" },
    { TriggerMsgID.REPLACE_IF_EXISTS              , "Sostituisci se esistente" },
    { TriggerMsgID.ON_TABLE                       , "Tabella: " },
    { TriggerMsgID.ON_VIEW                        , "Vista: " },
    { TriggerMsgID.ON_SCHEMA                      , "Schema: " },
    { TriggerMsgID.COLUMN                         , "Colonna" },
    { TriggerMsgID.TRIGGER_FIRE_EVENT             , "Avvia trigger?" },
    { TriggerMsgID.TRIGGER_EVENT_TYPE             , "Tipo di evento" },
    { TriggerMsgID.TRIGGER_COMPILE_SUCCESS        , "Compilazione del trigger completata." },
    { TriggerMsgID.TRIGGER_COMPILE_ERROR          , "Il trigger è stato compilato con errori." },
    { TriggerMsgID.TRIGGER_MODIFY_SUCCESS         , "Modifica del trigger completata." },
    { TriggerMsgID.TRIGGER_NEED_BODY              , "Specificare il corpo del trigger." },
    { TriggerMsgID.TRIGGER_NEED_SCHEMA            , "Specificare lo schema." },
    { TriggerMsgID.TRIGGER_NEED_NAME              , "È necessario specificare il nome del trigger." },
    { TriggerMsgID.TRIGGER_NEED_EVENT             , "Specificare almeno un evento trigger." },
    { TriggerMsgID.TRIGGER_NEED_VIEW_NAME         , "Specificare il nome della vista." },
    { TriggerMsgID.TRIGGER_NEED_TABLE_NAME        , "Specificare il nome della tabella." },
    { TriggerMsgID.EDIT_TRIGGER_HEADER            , "Modifica trigger: {0}.{1}" },
    { TriggerMsgID.VIEW_TRIGGER_HEADER            , "Visualizza trigger: {0}.{1}" },
    { TriggerMsgID.SUCCESS_CREATE_TRIGGER_WITH_WARNING, "Il trigger {0} è stato creato con errori di compilazione." },
  };
}
