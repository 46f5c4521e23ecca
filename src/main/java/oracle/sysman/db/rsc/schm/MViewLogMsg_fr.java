/*
 * French counterpart of the materialized view log messages, which ResourceBundle.getBundle loads
 * for French locales because of the _fr class suffix. getContents hands the static key/value table
 * to ListResourceBundle, which indexes it on first use, and a caller then reads one string per
 * key.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Inherits handleGetObject and getKeys from ListResourceBundle, so every key in contents is
 * visible through getString and keySet.
 */
public class MViewLogMsg_fr extends ListResourceBundle
{

    public MViewLogMsg_fr()
    {
    }

    public Object[][] getContents()
    {
        // Hands back the same array on every call. ListResourceBundle reads it only when it first
        // needs a key.
        return contents;
    }

    /**
     * Values may hold apostrophes, as in 'Indiquez le nom de l'espace disque logique.' These do no
     * harm with getString, but if a string goes through MessageFormat, a lone apostrophe starts a
     * quoted section, and the two {0}.{1} headers contain none. With the arguments HR and
     * EMPLOYEES, the EDIT_MVLOG_HEADER text ends in ': HR.EMPLOYEES'.
     */
    static final Object contents[][] = {
        {
            "SCHEMA_TABLE_LABEL", "Schema.Table"
        }, {
            "LOG_TABLE", "Table de journalisation"
        }, {
            "MASTER_TABLE", "Table ma\u00EEtre"
        }, {
            "REFRESH_TYPES", "Types de r\u00E9g\u00E9n\u00E9ration"
        }, {
            "VALUE_OPTIONS", "Options de valeur"
        }, {
            "SELECT_COLUMN_INST", "Dans la liste des colonnes de table source, s\u00E9lectionnez les colonnes devant \u00EAtre filtr\u00E9es"
        }, {
            "SELECT_TABLE_INST", "Utilisez l'ic\u00F4ne de recherche pour s\u00E9lectionner la table ma\u00EEtre, puis cliquez sur le bouton Ex\u00E9cuter pour configurer l'\u00E9tat appropri\u00E9"
        }, {
            "ROW_ID", "ID de ligne"
        }, {
            "PRIMARY_KEY", "Cl\u00E9 primaire"
        }, {
            "INCLUDE_NEW_VALUES", "Inclure de nouvelles valeurs"
        }, {
            "WITH_SEQUENCE_VALUES", "Avec valeurs de s\u00E9quence"
        }, {
            "FILTER_COLUMNS", "Filtrer les colonnes"
        }, {
            "DEFAULT", "valeur par d\u00E9faut"
        }, {
            "CREATE_HEADER", "Cr\u00E9er un journal des vues mat\u00E9rialis\u00E9es"
        }, {
            "EDIT_HEADER", "Modifier le journal des vues mat\u00E9rialis\u00E9es :"
        }, {
            "VIEW_HEADER", "Afficher le journal des vues mat\u00E9rialis\u00E9es :"
        }, {
            "PARALLEL_OPTION", "Parall\u00E8le : permet de cr\u00E9er un journal des vues mat\u00E9rialis\u00E9es et de le charger en parall\u00E8le."
        }, {
            "LOGGING_OPTION", "Journalisation - G\u00E9n\u00E9rer des fichiers de journalisation. Les mises \u00E0 jour sont plus lentes mais peuvent \u00EAtre r\u00E9cup\u00E9r\u00E9es."
        }, {
            "CACHE_OPTION", "Cache - Place les donn\u00E9es fr\u00E9quemment consult\u00E9es dans la zone sup\u00E9rieure du cache de tampons."
        }, {
            "MVLOG_NEW_VALUE_OPT", "Impossible de modifier l'option Utiliser de nouvelles valeur \u00E0 moins qu'un nouveau filtre de colonne n'ait \u00E9t\u00E9 ajout\u00E9."
        }, {
            "MVLOG_NEED_MTABLE_NAME", "Indiquez le nom de la table ma\u00EEtre."
        }, {
            "MVLOG_NEED_SCHEMA_NAME", "Indiquez le nom du sch\u00E9ma."
        }, {
            "MVLOG_NEED_TBSP_NAME", "Indiquez le nom de l'espace disque logique."
        }, {
            "MVLOG_NEED_REFRESH_TYPE", "S\u00E9lectionnez au moins un type de r\u00E9g\u00E9n\u00E9ration."
        }, {
            "MVLOG_NEED_FILTER_COLUMNS", "Indiquez d'abord des colonnes de filtre."
        }, {
            "MVLOG_POPULATE_COLUMNS", "Remplir les colonnes"
        }, {
            "EDIT_MVLOG_HEADER", "Modifier le journal des vues mat\u00E9rialis\u00E9es : {0}.{1}"
        }, {
            "VIEW_MVLOG_HEADER", "Visualiser le journal des vues mat\u00E9rialis\u00E9es : {0}.{1}"
        }
    };
}
