/*
 * Holds the French strings for the same temporary tablespace group screen, keyed by the
 * identifiers the Spanish bundle uses. The class name suffix fr matches the language alone.
 * ResourceBundle.getBundle therefore reaches this class for fr_FR or fr_CA as well, once no more
 * specific candidate is found.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Builds no state of its own. The superclass reads the pairs once, on first lookup, and answers
 * every later getString or getObject from its own table.
 */
public class TmptbsgrpMsg_fr extends ListResourceBundle
{
    /**
     * Exposes the static array directly to ListResourceBundle, which is the only place the pairs
     * are read from.
     */
    public Object[][] getContents() { return contents; }

    /**
     * In IMPLICIT_DELETE and SUCCESS_IMPLICIT_DELETE the apostrophe is written twice.
     * java.text.MessageFormat.format turns "d''espaces" into "d'espaces" and replaces {0} with the
     * first argument. Read through getString alone, the value keeps both quote marks and the
     * literal {0}. The joined literal pieces end with a space wherever a word continues in the
     * next piece.
     */
    static final Object[][] contents =
        {
            { "CHECK_DEFAULT_TEMP_GRP", "D\u00E9finir comme groupe d'espaces disque logiques temporaires par d\u00E9faut" },
            { "ADD_DEL_BTN", "Ajouter/Enlever" },
            { "TMPTBS", "Espaces disque logiques temporaires" },
            { "TBSNAME_COLUMN", "Nom" },
            { "AVAILTBS", "Espaces disque logiques disponibles" },
            { "CONFIRMATION_MSG", " Voulez-vous ex\u00E9cuter cette op\u00E9ration ?" },
            { "SELTBS", "Espaces disque logiques s\u00E9lectionn\u00E9s" },
            { "SIZE", "Taille (Mo)" },
            { "CONFIRMATION_TITLE", "Confirmation" },
            { "ADD_TBS_TITLE", "Oracle Enterprise Manager - Ajouter/Enlever des espaces disque logiques " +
                        "temporaires" },
            { "ADD_TBS_HEADER", "Ajouter/Enlever des espaces disque logiques temporaires" },
            { "NO_TBS_SELECTED", "Aucun espace disque logique s\u00E9lectionn\u00E9" },
            { "TBSLIST_EMPTY_ERROR", "Pour cr\u00E9er un groupe d'espaces disque logiques " +
                        "temporaires, vous devez lui affecter au moins un espace disque logique " +
                        "temporaire." },
            { "OBJECT_CREATED_MSG", ". Un groupe peut avoir \u00E9t\u00E9 supprim\u00E9 de fa\u00E7on " +
                        "implicite si tous les espaces disque logiques qui lui avaient \u00E9t\u00E9 " +
                        "affect\u00E9s ont \u00E9t\u00E9 d\u00E9plac\u00E9s vers ce nouveau groupe." },
            { "FAILED_TO_CREATELIKE", "Vous ne pouvez pas s\u00E9lectionner le groupe d'espaces " +
                        "disque logiques temporaires par d\u00E9faut pour une op\u00E9ration Cr\u00E9er " +
                        "comme car le nouveau groupe supprimera de fa\u00E7on implicite le groupe " +
                        "par d\u00E9faut, ce qui n'est pas autoris\u00E9." },
            { "IMPLICIT_DELETE", "Le groupe d''espaces disque logiques {0} ne contient aucun espace " +
                        "disque logique temporaire et sera supprim\u00E9 de fa\u00E7on implicite." },
            { "SUCCESS_IMPLICIT_DELETE", "Suppression du groupe d''espaces disque logiques temporaires " +
                        "{0} r\u00E9ussie." }
        };
}
