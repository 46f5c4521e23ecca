/*
 * Supplies German text for the streams rule pages through Java's ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a German locale when its name is the requested
 * base name plus the "_de" suffix. On the first lookup, ListResourceBundle calls getContents,
 * loads every key/value pair into its own lookup table and then serves getString requests from
 * that table. The keys are RulesMsgID constants, so the rows line up with the identifiers callers
 * pass. Some values are patterns with numbered placeholders that a caller fills with rule and rule
 * set names.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Keeps no instance state; every instance reads the one static contents table. A lookup of a key
 * absent from that table passes to the parent bundle chosen by getBundle, or throws
 * MissingResourceException when there is no parent.
 */
public class RulesMsg_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it builds its lookup table. Each row must be a String key
     * followed by a value, and a null key or value makes that build throw NullPointerException.
     */
    public Object[][] getContents()
    {
        // Returns the static array itself rather than a copy, so all instances hand out the same
        // table.
        return contents;
    }

    /**
     * Each row is {key, text}: a RulesMsgID constant and its German value. The \" sequences embed
     * literal double quotes, and {0}/{1} mark arguments. For example, RULE_DROP_CONFIRMATION
     * formatted by java.text.MessageFormat with "R1" and "RS1" yields Möchten Sie die Regel "R1"
     * wirklich aus der Regelgruppe "RS1" entfernen?. When values are formatted that way, a single
     * apostrophe starts quoted text, so a literal apostrophe added to a value must be written
     * twice. TABLE, SCHEMA and GLOBAL are left as uppercase English words, while the _SK keys hold
     * German labels.
     */
    static final Object[][] contents = { 

        { RulesMsgID.EDIT_POSITIVE_RS, "Regelgruppe verwalten" }, 
        { RulesMsgID.EDIT_NEGATIVE_RS, "Regelgruppe verwalten" }, 
        { RulesMsgID.RS_DEFINITION, "Die Regelgruppe enthält eine oder mehrere Regeln, wie in der folgenden Tabelle dargestellt. Die Regeln in der positiven Regelgruppe bestimmen, was aufgenommen werden soll. Auf dieser Seite können Regeln innerhalb der Regelgruppe verwaltet werden. Sie können Regeln innerhalb dieser Regelgruppe hinzufügen, ändern und löschen." }, 
        { RulesMsgID.NAME, "Name" }, 
        { RulesMsgID.OWNER, "Eigentümer" }, 
        { RulesMsgID.RULE_TYPE, "Regeltyp" }, 
        { RulesMsgID.STREAMS_RULE_TYPE, "Streams-Regeltyp" }, 
        { RulesMsgID.OBJECT, "Objekt" }, 
        { RulesMsgID.EVALUATION_CTX, "Auswertungskontext" }, 
        { RulesMsgID.REMOVE, "Entfernen" },
        { RulesMsgID.DELETE, "Löschen" }, 
        { RulesMsgID.SELECT, "Auswählen" }, 
        { RulesMsgID.RULE_SET, "Regelgruppe" }, 
        { RulesMsgID.RULE_DROP_CONFIRMATION, "Möchten Sie die Regel \"{0}\" wirklich aus der Regelgruppe \"{1}\" entfernen?" }, 
        { RulesMsgID.RULE_DELETE_CONFIRMATION, "Wenn die Regel gelöscht wrid, wird sie aus der Datenbank gelöscht. Möchten Sie die Regel \"{0}\" wirklich löschen?" }, 
        { RulesMsgID.EDIT_RULE, "Regel bearbeiten" }, 
        { RulesMsgID.ADD_RULES, "Regeln hinzufügen" },
        { RulesMsgID.RULE_NAME, "Regelname" }, 
        { RulesMsgID.RULE_CONDITION, "Regelbedingung" }, 
        { RulesMsgID.ASSOCIATED_TRANSFORMATION, "Verknüpfte Transformation" }, 
        { RulesMsgID.ADD, "Hinzufügen" },
        { RulesMsgID.CREATE, "Erstellen" }, 
        { RulesMsgID.EDIT, "Bearbeiten" }, 
        { RulesMsgID.CREATE_RULE, "Regel erstellen" }, 
        { RulesMsgID.CREATE_RULES, "Regeln erstellen" },
        { RulesMsgID.GLOBAL_RULE, "Globale Regel" }, 
        { RulesMsgID.GLOBAL_RULE_DEF, "Geben Sie eine Streams-Task an, die für die ganze Datenbank relevant ist." }, 
        { RulesMsgID.SCHEMA_RULE, "Schemaregel" }, 
        { RulesMsgID.SCHEMA_RULE_DEF, "Geben Sie eine Streams-Task an, die für ein Schema relevant ist." },
        { RulesMsgID.TABLE_RULE, "Tabellenregel" }, 
        { RulesMsgID.TABLE_RULE_DEF, "Geben Sie eine Streams-Task an, die für eine individuelle Tabelle relevant ist." }, 
        { RulesMsgID.SUBSET_RULE, "Teilmengenregel" }, 
        { RulesMsgID.SUBSET_RULE_DEF, "Geben Sie eine Streams-Task an, bei der es sich um einen Spezialtyp von Tabellenregel für DML-Änderungen handelt." }, 
        { RulesMsgID.MESG_PROP_RULE, "Regel für Meldungspropagierung" }, 
        { RulesMsgID.MESG_PROP_RULE_DEF, "Regel für Meldungspropagierung" }, 
        { RulesMsgID.MESG_RULE, "Meldungsregel" }, 
        { RulesMsgID.MESG_RULE_DEF, "Geben Sie eine Streams-Task an, die nur für ein vom Benutzer in die Queue gestelltes Ereignis eines bestimmten Meldungstyps relevant ist." }, 
        { RulesMsgID.CANCEL, "Abbrechen" }, 
        { RulesMsgID.OK, "OK" }, 
        { RulesMsgID.BELONGS_TO_RULE_SET, "Gehört zu Regelgruppe" }, 
        { RulesMsgID.ADD_USER_DEFINED_CONDITION, "Benutzerdefinierte Bedingung hinzufügen" }, 
        { RulesMsgID.REM_DEL_RULE_TIP, "Mit \"Entfernen\" wird die Regel aus der Regelgruppe entfernt, und mit \"Löschen\" wird die Regel aus der Datenbank gelöscht." }, 
        { RulesMsgID.CONFIRMATION, "Bestätigung" }, 
        { RulesMsgID.YES, "Ja" }, 
        { RulesMsgID.NO, "Nein" }, 
        { RulesMsgID.REMOVE_SUC_MSG, "Regel \"{0}\" erfolgreich entfernt." }, 
        { RulesMsgID.DELETE_SUC_MSG, "Regel \"{0}\" erfolgreich gelöscht." }, 
        { RulesMsgID.NO_ITEMS_FOUND, "Keine Elemente gefunden." }, 
        { RulesMsgID.RULE_SUMMARY, "In dieser Tabelle wird die Gruppe mit Regeln aufgeführt." }, 
        { RulesMsgID.SCHEMA_SUMMARY, "In dieser Tabelle werden alle Schemata angezeigt." }, 
        { RulesMsgID.SN, "Schema" }, 
        { RulesMsgID.TN, "Tabelle" }, 
        { RulesMsgID.TABLE, "TABLE" }, 
        { RulesMsgID.SCHEMA, "SCHEMA" }, 
        { RulesMsgID.GLOBAL, "GLOBAL" }, 
        { RulesMsgID.OP_TYPE, "Vorgangstyp" }, 
        { RulesMsgID.DML_CHNG, "DML-Änderungen" }, 
        { RulesMsgID.DDL_CHNG, "DDL-Änderungen" },  
        { RulesMsgID.UDC, "Benutzerdefinierte Bedingung" }, 
        { RulesMsgID.CREATE_USER_DEF_RULES, "Benutzerdefinierte Regeln erstellen" }, 
        { RulesMsgID.RELATED_LINKS, "Zugehörige Links" }, 
        { RulesMsgID.GLOBAL_RULE_SUC, "Globale Regel erfolgreich erstellt." }, 
        { RulesMsgID.ADD_RULE_SUC, "Regeln erfolgreich zu der Regelgruppe hinzugefügt." }, 
        { RulesMsgID.SCHEMA_RULE_SUC, "Schemaregel erfolgreich erstellt." },
        { RulesMsgID.TABLE_RULE_SUC, "Tabellenregel erfolgreich erstellt." }, 
        { RulesMsgID.MESG_PROP_RULE_SUC, "Regel zur Meldungspropagierung erfolgreich erstellt." }, 
        { RulesMsgID.MESG_RULE_SUC, "Meldungsregel erfolgreich erstellt." }, 
        { RulesMsgID.SUBSET_RULE_SUC, "Teilmengenregel erfolgreich erstellt." }, 
        { RulesMsgID.ERROR, "Fehler" }, 
        { RulesMsgID.SCHEMA_SEARCH_MSG, "Um das Element zu suchen, geben Sie ein Wort in das Textfeld ein und wählen dann die Schaltfläche \"Los\". Um eine Liste aller Elemente anzuzeigen, löschen Sie den Inhalt des Suchfeldes und klicken dann auf die Schaltlfäche \"Los\"." }, 
        { RulesMsgID.MT, "Meldungstyp" }, 
        { RulesMsgID.RC, "Regelbedingung" }, 
        { RulesMsgID.MESG_RULE_DEFINITION, "Eine Regel zur Angabe einer Streams Task, die nur für ein vom Benutzer in die Queue gestelltes Ereignis eines bestimmten Meldungstyps relevant ist, für das Sie eine Meldungsregel angeben. Die Regelbedingung hängt von dem Meldungstyp ab, der vom Benutzer gewählt wurde. Alle variablen Namen für die Bedingungen in der Regelbedingung müssen mit \".msg\" beginnen." }, 
        { RulesMsgID.MESG_PROP_RULE_DEFINITION, "Mit einer Regel zur Meldungspropagierung kann der Benutzer einen Meldungstyp und eine Regelbedingung angeben. Die Regelbedingung hängt von dem Meldungstyp ab, der von dem Benutzer gewählt wurde. Alle variablen Namen für die Bedingungen in der Regelbedingung müssen mit \".msg\" beginnen. " }, 
        { RulesMsgID.MISSING_MESG_TYPE, "Meldungstyp darf nicht leer sein." }, 
        { RulesMsgID.MISSING_RULE_COND, "Regelbedingung darf nicht leer sein." }, 
        { RulesMsgID.SUBSET_COND, "Teilmengenbedingung" }, 
        { RulesMsgID.ASSC_TRANS, "Verknüpfte Transformation" }, 
        { RulesMsgID.PLSQL_FUNC, "PL/SQL-Funktionen erstellen" }, 
        { RulesMsgID.RULE_SUC, "Regel erfolgreich erstellt." }, 
        { RulesMsgID.RULE_EDIT_SUC, "Regel \"{0}\" erfolgreich geändert." }, 
        { RulesMsgID.TRANS_TIP, "Verknüpfen Sie eine PL/SQL-Funktion als Transformation für diese Regel" }, 
        { RulesMsgID.SHOW_ALL_SK, "Alle anzeigen" }, 
        { RulesMsgID.SCHEMA_SK, "Schema" }, 
        { RulesMsgID.TABLE_SK, "Tabelle" }, 
        { RulesMsgID.GLOBAL_SK, "Global" }, 
        { RulesMsgID.NO_RULE_CONDITION, "Regelbedingung darf nicht leer sein." }, 
        { RulesMsgID.RULE_NOT_UPDATED, "Die Regelbedingungen sind identisch. Deshalb wurde die Regel nicht aktualisiert." }, 
        { RulesMsgID.UPDATE_MSG, "Update-Meldung" }, 
        { RulesMsgID.INVALID_FUNC, "Transformationsfunktion ist ungültig." }
                
    };

}
