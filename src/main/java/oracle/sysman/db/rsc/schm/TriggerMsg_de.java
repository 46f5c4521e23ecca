/*
 * Supplies the German text for the trigger screens as a ListResourceBundle whose 44 rows pair each
 * TriggerMsgID key with a display string. Under the standard ResourceBundle naming rule, the _de
 * suffix makes this class the candidate for German locales when the base name TriggerMsg in this
 * package is requested. The base bundle is then its parent, and lookups fall through to it for any
 * key not found here. ListResourceBundle calls getContents when the bundle is first queried and
 * builds its key lookup from the returned rows.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Lookups through getString go by key, so the row order does not matter. A null key or null value
 * in any row would make ListResourceBundle throw a NullPointerException while it builds its
 * lookup.
 */
public class TriggerMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static array itself rather than a copy, so callers must treat it as
   * read-only.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is a key followed by its text, and each key appears once, because a repeated key
   * would leave only the later row's text in the lookup. For example, EDIT_TRIGGER_HEADER with
   * arguments SCOTT and T1 would read "Trigger bearbeiten: SCOTT.T1" once the caller substitutes
   * them.
   */
  static final Object[][] contents =
  {
    { TriggerMsgID.VIEW_TRIGGER                   ,    "Trigger anzeigen" },
    { TriggerMsgID.CREATE_TRIGGER                 ,    "Trigger erstellen" },
    { TriggerMsgID.EDIT_TRIGGER                   ,    "Trigger bearbeiten" },
    { TriggerMsgID.ENABLE                         ,    "Aktivieren" },
    { TriggerMsgID.TRIGGER_BODY                   ,    "Trigger-Body" },
    { TriggerMsgID.TRIGGER_ON                     ,    "Trigger auf" },
    { TriggerMsgID.WHEN                           ,    "When" },
    { TriggerMsgID.EVENT                          ,    "Ereignis" },
    { TriggerMsgID.TRIGGER_FOR_EACH_ROW           ,    "Trigger für jede Zeile" },
    { TriggerMsgID.UPDATE_OF_COLUMNS              ,    "Aktualisieren von Spalten" },
    { TriggerMsgID.REFNG_OLD_AS                   ,    "Referenzieren von Alt als" },
    { TriggerMsgID.REFNG_NEW_AS                   ,    "Referenzieren von Neu als" },
                    
    { TriggerMsgID.CONDITION                      ,    "Bedingung" },
    { TriggerMsgID.TRIGGERING_STMT                ,    "Trigger-auslösende Anweisung" },
    { TriggerMsgID.REFERENCING                    ,    "Referencing" },
    { TriggerMsgID.OLD_AS                         ,    "Old as" },
    { TriggerMsgID.NEW_AS                         ,    "New as" },
                    
    { TriggerMsgID.UPDATE_COL_ERROR               ,   "Tabellenname muss zuerst angegeben werden" },
    { TriggerMsgID.FIRE_TRIGGER                   ,    "Trigger auslösen" },
    { TriggerMsgID.FIRE_TRIGGER_ON_EVENT          ,    "Trigger bei Ereignis auslösen" },
                    
    { TriggerMsgID.BEFORE                         ,    "Before" },
    { TriggerMsgID.AFTER                          ,    "After" },
    { TriggerMsgID.INSERT                         ,    "Einfügen" },
    { TriggerMsgID.DELETE                         ,    "Delete" },
    { TriggerMsgID.UPDATE                         ,    "Aktualisieren" },
                    
    { TriggerMsgID.REPLACE_IF_EXISTS              ,   "Ersetzen wenn vorhanden" },
    { TriggerMsgID.ON_TABLE                       ,    "Tabelle: " },
    { TriggerMsgID.ON_VIEW                        ,    "View:" },
    { TriggerMsgID.ON_SCHEMA                      ,    "Schema: " },
    { TriggerMsgID.COLUMN                         ,    "Spalte" },
    { TriggerMsgID.TRIGGER_FIRE_EVENT             ,    "Trigger auslösen?" },
    { TriggerMsgID.TRIGGER_EVENT_TYPE             ,    "Ereignistyp" },
                    
    {  TriggerMsgID.TRIGGER_COMPILE_SUCCESS       ,    "Der Trigger wurde erfolgreich kompiliert." },
    {  TriggerMsgID.TRIGGER_COMPILE_ERROR         ,    "Der Trigger wurde mit Fehlern kompiliert." },
    {  TriggerMsgID.TRIGGER_MODIFY_SUCCESS        ,    "Der Trigger wurde erfolgreich geändert." },
    {  TriggerMsgID.TRIGGER_NEED_BODY             ,    "Trigger Body muss angegeben werden." },
    {  TriggerMsgID.TRIGGER_NEED_SCHEMA           ,    "Schema muss angegeben werden." },
    {  TriggerMsgID.TRIGGER_NEED_NAME             ,    "Trigger-Name muss angegeben werden." },
                    
    {  TriggerMsgID.TRIGGER_NEED_EVENT            ,    "Mindestens ein Trigger-Ereignis muss angegeben werden." },
    {  TriggerMsgID.TRIGGER_NEED_VIEW_NAME        ,    "View-Name muss angegeben werden." },
    {  TriggerMsgID.TRIGGER_NEED_TABLE_NAME       ,    "Der Tabellenname muss angegeben werden." },
                    
    { TriggerMsgID.EDIT_TRIGGER_HEADER            ,    "Trigger bearbeiten: {0}.{1}" },
    { TriggerMsgID.VIEW_TRIGGER_HEADER            ,    "Trigger anzeigen: {0}.{1}" },
    { TriggerMsgID.SUCCESS_CREATE_TRIGGER_WITH_WARNING, "Trigger {0} wurde mit Kompilierungsfehlern erstellt." }
  };
}
