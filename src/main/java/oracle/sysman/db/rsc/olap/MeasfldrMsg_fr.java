/*
 * Supplies the French translations of the measure folder messages; ResourceBundle.getBundle
 * chooses the class for French-language locales through its _fr name suffix, and
 * ListResourceBundle loads it from getContents. Unlike the German and Spanish tables, many French
 * texts contain apostrophes. How an apostrophe is written depends on whether the text has a
 * placeholder, as described on the table.
 */
package oracle.sysman.db.rsc.olap;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so an absent key is looked up in the parent bundle chain
 * that ResourceBundle.getBundle sets up.
 */
public class MeasfldrMsg_fr extends ListResourceBundle {

  /**
   * Supplies the shared table to ListResourceBundle, which builds its key map from it the first
   * time a key is requested.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Texts with a {n} placeholder double every apostrophe, while texts without one keep single
   * apostrophes. In a java.text.MessageFormat pattern, a single apostrophe opens a quoted run, so
   * "d'indicateurs : {0}" would print {0} literally. The doubled form renders as one apostrophe:
   * EDIT_MEASFLDR with the argument SALES becomes Modifier un dossier d'indicateurs : SALES.
   * Adding a placeholder to a text means doubling its apostrophes as well. The search help text
   * names the button Executer, matching BUTTON_GO.
   */
  static final Object[][] contents =
  {
    /* Dialog titles */
    {MeasfldrMsgID.CREATE_MEASFLDR, "Cr\u00e9er un dossier d'indicateurs"},
    {MeasfldrMsgID.EDIT_MEASFLDR, "Modifier un dossier d''indicateurs : {0}"},
    {MeasfldrMsgID.VIEW_MEASFLDR, "Visualiser un dossier d''indicateurs : {0}"},
    {MeasfldrMsgID.TITLE_GENERAL, "Oracle Enterprise Manager - Dossier d'indicateurs - G\u00e9n\u00e9ral"},
    {MeasfldrMsgID.TITLE_MODIFY_MEASURES, "Oracle Enterprise Manager - Modifier les indicateurs"},
    {MeasfldrMsgID.TITLE_VIEW, "Oracle Enterprise Manager - Dossier d'indicateurs"},
    {MeasfldrMsgID.MODIFY_MEASURES, "Modifier les indicateurs"},
    {MeasfldrMsgID.SELECTED_MEASURES, "Indicateurs s\u00e9lectionn\u00e9s"},
    {MeasfldrMsgID.AVAILABLE_MEASURES, "Indicateurs disponibles"},
    {MeasfldrMsgID.ROOT, "<racine>"},

    /* General Titles */
    {MeasfldrMsgID.ADD_MEASURES, "Ajouter des indicateurs"},
    {MeasfldrMsgID.DELETE_MEASURE, "Supprimer un indicateur"},
    {MeasfldrMsgID.HEADER_SQL, "SQL"},

    /* Message types */
    {MeasfldrMsgID.MESSAGE_TYPE_CONFIRMATION, "Confirmation"},
    {MeasfldrMsgID.MESSAGE_TYPE_ERROR, "Erreur"},
    {MeasfldrMsgID.MESSAGE_TYPE_INFORMATION, "Informations"},
    {MeasfldrMsgID.MESSAGE_TYPE_WARNING, "Avertissement"},
    {MeasfldrMsgID.MESSAGE_TYPE_VALIDATION_ERROR, "Erreur de validation"},
    {MeasfldrMsgID.MESSAGE_TYPE_EXCEPTION_ERROR, "Erreur d'exception"},

    /* Button types */
    {MeasfldrMsgID.BUTTON_ADD, "Ajouter"},
    {MeasfldrMsgID.BUTTON_CANCEL, "Annuler"},
    {MeasfldrMsgID.BUTTON_DELETE, "Supprimer"},
    {MeasfldrMsgID.BUTTON_GO, "Ex\u00e9cuter"},
    {MeasfldrMsgID.BUTTON_NO, "Non"},
    {MeasfldrMsgID.BUTTON_OK, "OK"},
    {MeasfldrMsgID.BUTTON_SELECT, "S\u00e9lectionner"},
    {MeasfldrMsgID.BUTTON_YES, "Oui"},

    /* Table Header Labels */
    {MeasfldrMsgID.COL_HEADER_CUBE_NAME, "Nom de cube"},
    {MeasfldrMsgID.COL_HEADER_MEASURE_NAME, "Nom d'indicateur"},
    {MeasfldrMsgID.COL_HEADER_SCHEMA, "Sch\u00e9ma"},
    {MeasfldrMsgID.COL_HEADER_STATE, "Etat"},

    /* Labels */
    {MeasfldrMsgID.LABEL_DESCRIPTION, "Description"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_LONG, "Description longue"},
    {MeasfldrMsgID.LABEL_DESCRIPTION_SHORT, "Description abr\u00e9g\u00e9e"},
    {MeasfldrMsgID.LABEL_MEASURE, "Indicateur"},
    {MeasfldrMsgID.LABEL_NAME, "Nom"},
    {MeasfldrMsgID.LABEL_PARENT_FOLDER, "Dossier parent"},
    {MeasfldrMsgID.LABEL_SEARCH, "Rechercher"},

    /* Miscellaneous */
    {MeasfldrMsgID.ERROR_MSG_CORRECT_ERROR, "Corrigez l'erreur suivante :"},
    {MeasfldrMsgID.ERROR_MSG_SPECIFIED_MEASURE_FOLDER_NAME, "Vous devez indiquer un nom de dossier d'indicateurs."},
    {MeasfldrMsgID.ERROR_MSG_DUPLICATE_MEASURE_FOLDER_NAME, "Ce nom de dossier d'indicateurs existe d\u00e9j\u00e0 dans le m\u00eame dossier parent."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_BODY, "Si vous supprimez un indicateur, il est enlev\u00e9 de ce dossier."},
    {MeasfldrMsgID.MSG_DELETE_CONFIRMATION_MEASURE_QUESTION, "Souhaitez-vous supprimer l''indicateur (sch\u00e9ma : {0}, cube : {1}, indicateur : {2}) ?"},
    {MeasfldrMsgID.MSG_NO_OBJECT_FOUND, "Aucun objet trouv\u00e9."},
    {MeasfldrMsgID.MSG_STATE_NEW, "Nouveau"},
    {MeasfldrMsgID.MSG_TEXT_CONFIRM_TIP, "L'instruction SQL n\u00e9cessaire \u00e0 cette op\u00e9ration sera g\u00e9n\u00e9r\u00e9e. Elle ne sera ex\u00e9cut\u00e9e que lorsque vous cliquerez sur le bouton Appliquer dans la page de propri\u00e9t\u00e9s."},
    {MeasfldrMsgID.MSG_TEXT_SEARCH_ITEM, "Pour rechercher un \u00e9l\u00e9ment, entrez un mot dans le champ de texte, puis cliquez sur le bouton Ex\u00e9cuter. Pour afficher la liste de tous les \u00e9l\u00e9ments, videz toutes les zones de recherche, puis cliquez sur le bouton Ex\u00e9cuter."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_MODIFIED, "Modification du dossier d''indicateurs {0} r\u00e9ussie."},
    {MeasfldrMsgID.MSG_TEXT_SUCCESSFUL_SQL, "Ex\u00e9cution de la proc\u00e9dure PL/SQL r\u00e9ussie."},

    /* Error Messages */
    {MeasfldrMsgID.ERR_MEASFLDR_INIT, "Echec de l''initialisation de l''objet du dossier d''indicateurs : {0}."},
    {MeasfldrMsgID.ERR_CLIENT_LOCALE, "Erreur - valeur NULL renvoy\u00e9e pour NLSUtil.getClientLocale()"},
    {MeasfldrMsgID.ERR_GENERAL, "Erreur lors du traitement de l'objet du dossier d'indicateurs."}

  };

}
