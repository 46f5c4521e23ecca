/*
 * Supplies the French text for the trigger screens as a ListResourceBundle holding one row for
 * each of the 44 TriggerMsgID keys. Following the ResourceBundle naming rule, the _fr suffix makes
 * this class the match for French locales under the base name TriggerMsg in this package. The base
 * bundle acts as its parent, and any key not found here is looked up there. The rows come from
 * getContents when the bundle is first queried.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Keys are looked up by value, not position, so rows may be reordered freely. Each key and each
 * value must be non-null, or ListResourceBundle throws a NullPointerException while loading.
 */
public class TriggerMsg_fr extends ListResourceBundle
{
  /**
   * Gives out the one static array rather than a copy, so it must not be modified by callers.
   */
  public Object[][] getContents() { return contents; }

  /**
   * The comma after the final row is legal in a Java array initializer and adds no empty row. With
   * SCOTT and T1, EDIT_TRIGGER_HEADER yields "Modifier le déclencheur : SCOTT.T1". The label texts
   * such as "Table : " end in a space so a name can follow directly.
   */
  static final Object[][] contents =
  {
    { TriggerMsgID.VIEW_TRIGGER                   , "Visualiser un déclencheur" },
    { TriggerMsgID.CREATE_TRIGGER                 , "Créer un déclencheur" },
    { TriggerMsgID.EDIT_TRIGGER                   , "Modifier un déclencheur" },
    { TriggerMsgID.ENABLE                         , "Activer" },
    { TriggerMsgID.TRIGGER_BODY                   , "Corps du déclencheur" },
    { TriggerMsgID.TRIGGER_ON                     , "Déclenchement" },
    { TriggerMsgID.WHEN                           , "Quand" },
    { TriggerMsgID.EVENT                          , "Evénement" },
    { TriggerMsgID.TRIGGER_FOR_EACH_ROW           , "Déclencher pour chaque ligne" },
    { TriggerMsgID.UPDATE_OF_COLUMNS              , "Mise à jour des colonnes" },
    { TriggerMsgID.REFNG_OLD_AS                   , "Référence de l'ancien comme" },
    { TriggerMsgID.REFNG_NEW_AS                   , "Référence du nouveau comme" },
    { TriggerMsgID.CONDITION                      , "Condition" },
    { TriggerMsgID.TRIGGERING_STMT                , "Instruction de déclenchement" },
    { TriggerMsgID.REFERENCING                    , "Référence" },
    { TriggerMsgID.OLD_AS                         , "Ancien comme" },
    { TriggerMsgID.NEW_AS                         , "Nouveau comme" },
    { TriggerMsgID.UPDATE_COL_ERROR               , "Vous devez d'abord indiquer un nom de table" },
    { TriggerMsgID.FIRE_TRIGGER                   , "Activer le déclencheur" },
    { TriggerMsgID.FIRE_TRIGGER_ON_EVENT          , "Activer le déclencheur sur un événement" },
    { TriggerMsgID.BEFORE                         , "Avant" },
    { TriggerMsgID.AFTER                          , "Après" },
    { TriggerMsgID.INSERT                         , "Insérer" },
    { TriggerMsgID.DELETE                         , "Supprimer" },
    { TriggerMsgID.UPDATE                         , "Mettre à jour" },
    { TriggerMsgID.REPLACE_IF_EXISTS              , "Remplacer si existant" },
    { TriggerMsgID.ON_TABLE                       , "Table : " },
    { TriggerMsgID.ON_VIEW                        , "Vue : " },
    { TriggerMsgID.ON_SCHEMA                      , "Schéma : " },
    { TriggerMsgID.COLUMN                         , "Colonne" },
    { TriggerMsgID.TRIGGER_FIRE_EVENT             , "Activer le déclencheur ?" },
    { TriggerMsgID.TRIGGER_EVENT_TYPE             , "Type d'événement" },
    { TriggerMsgID.TRIGGER_COMPILE_SUCCESS        , "Compilation du déclencheur réussie." },
    { TriggerMsgID.TRIGGER_COMPILE_ERROR          , "Déclencheur compilé avec des erreurs." },
    { TriggerMsgID.TRIGGER_MODIFY_SUCCESS         , "Modification du déclencheur réussie." },
    { TriggerMsgID.TRIGGER_NEED_BODY              , "Vous devez indiquer le corps du déclencheur." },
    { TriggerMsgID.TRIGGER_NEED_SCHEMA            , "Vous devez indiquer un schéma." },
    { TriggerMsgID.TRIGGER_NEED_NAME              , "Vous devez indiquer un nom de déclencheur." },
    { TriggerMsgID.TRIGGER_NEED_EVENT             , "Vous devez spécifier au moins un événement de déclencheur." },
    { TriggerMsgID.TRIGGER_NEED_VIEW_NAME         , "Vous devez indiquer un nom de vue." },
    { TriggerMsgID.TRIGGER_NEED_TABLE_NAME        , "Vous devez indiquer un nom de table." },
    { TriggerMsgID.EDIT_TRIGGER_HEADER            , "Modifier le déclencheur : {0}.{1}" },
    { TriggerMsgID.VIEW_TRIGGER_HEADER            , "Visualiser le déclencheur : {0}.{1}" },
    { TriggerMsgID.SUCCESS_CREATE_TRIGGER_WITH_WARNING, "Le déclencheur {0} a été créé avec des erreurs de compilation." },
                    
  };
}
