/*
 * Supplies the French text for a screen that shows automatic database diagnostic (ADDM) findings,
 * recommendations, snapshot ranges and task runs. Each UI string is found by a fixed key. The
 * class holds one static table of key and value pairs. Java's ListResourceBundle reads that table
 * through getContents, and ResourceBundle lookups then turn a key into the French text. Callers
 * pass a key and get a plain string back; entries with numbered markers are templates that the
 * caller must format with arguments.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 * The _fr suffix follows the ResourceBundle naming rule, so ResourceBundle.getBundle picks this
 * class for a French locale when given the base name without the suffix. A key missing here is
 * searched for in the bundle's parent chain. If no bundle has it, getString throws
 * MissingResourceException. Renaming the class or the package breaks that lookup without any
 * compile error.
 */
public class HDMMsg_fr extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this method once, on the first lookup, and copies the pairs into
	 * its own hash map. Each row must therefore hold a String key at index zero and a non-null
	 * value at index one, or loading the bundle fails with an exception.
	 */
	public Object[][] getContents()
	{
			// Returns the shared static array itself, not a copy. Since the superclass caches the
			// pairs after the first load, changing the array after that point would not change the
			// strings that lookups return.
			return contents;
	}
	/**
	 * Each row is {key, French text}. Keys are the stable identifiers used by calling code, so
	 * only the values should change when translating. Entries with {n} markers and doubled
	 * apostrophes use java.text.MessageFormat syntax. For example, formatting INVALID_HDM_TASK
	 * with 42 gives "La tâche portant l'ID 42 n'existe plus", because each '' becomes a single
	 * apostrophe. IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION starts with a space and refers to {3}, so
	 * its arguments must have at least four entries; with fewer, MessageFormat prints the literal
	 * {3}. The trailing comma after the last row is legal Java and adds no empty row.
	 */
	static final Object[][] contents =
	{
		{"HDM", "ADDM"},
		{"HDM_FINDINGS_HEADER", "Automatic Database Diagnostic Monitor (ADDM)"},
		{"TASK_DETAIL_HEADER", "Analyse des performances"},
		{"GENERAL_HEADER", "Général"},
		{"REPORT_HEADER", "Visualiser un rapport"},
		{"SAVE_TO_FILE", "Enregistrer dans un fichier"},
		{"VIEW_SNAPSHOTS_BUTTON", "Visualiser les clichés"},
		{"START_TIME", "Heure de début de la période"},
		{"END_TIME", "Heure de fin"},
		{"DURATION", "Durée de la période (minutes)"},
		{"DB_ELAPSED_TIME", "Temps base de données (minutes)"},
		{"TASK_OWNER", "Propriétaire de tâche"},
		{"TASK_NAME", "Nom de tâche"},
		{"AVERAGE_ACTIVE_SESSIONS", "Nombre moyen de sessions actives"},
		{"FINDING_TABLE_HEADER", "Résultats de la recherche"},
		{"FINDING_TABLE_COL_HEADER", "Résultats de la recherche"},
		{"IMPACT_TABLE_COL_HEADER", "Impact (%)"},
		{"RECOMMENDATION_SUMMARY_TABLE_COL_HEADER", "Recommandations"},
		{"MILLISEC", "millisecondes"},
		{"SEC", "secondes"},
		{"MINUTES", "minutes"},
		{"STATUS", "Statut"},
		{"ERROR_MESSAGE", "Message d'erreur"},
		{"REFRESH_BUTTON", "Régénérer"},
		{"NO_HDM_TASK_LABEL", "Aucune exécution ADDM n'est disponible"},
		{"INVALID_HDM_TASK", "La tâche portant l''ID {0} n''existe plus"},
		{"NO_HDM_TASK_FOR_SNAPSHOT", "Aucune exécution ADDM n'existe pour cette plage de clichés."},
		{"NON_PROBLEMS_HEADER", "Résultats de la recherche d'informations"},
		{"SHOW_NON_PROBLEMS", "Afficher les résultats de la recherche d'informations"},
		{"HIDE_NON_PROBLEMS", "Masquer les résultats de la recherche d'informations"},
		{"NO_FINDING_MESSAGE", "ADDM n'a détecté aucun problème au cours de cette période"},
		{"FINDING_DETAILS_HEADER", "Détails des résultats de la recherche de performances"},
		{"FINDING_HEADER", "Résultat de la recherche"},
		{"IMPACT_HEADER", "Impact (minutes)"},
		{"RECOMMENDATION_HEADER", "Recommandations"},
		{"RECO_COL_HEADER", "Catégorie"},
		{"BENEFIT_COL_HEADER", "Gain (minutes)"},
		{"ACTION_LABEL", "Action "},
		{"SQL_TEXT_LABEL", "Texte SQL"},
		{"SQL_ID_LABEL", "SQL ID"},
		{"DB_OBJECT_LABEL", "Objet de base de données"},
		{"RATIONALE_LABEL", "Raisonnement"},
		{"MESSAGE_LABEL", "Message"},
		{"SQL_TUNING_ADVISOR_BUTTON_LABEL", "Exécuter la fonction de conseil maintenant"},
		{"SEGMENT_ADVISOR_BUTTON_LABEL", "Exécuter la fonction de conseil sur les segments"},
		{"VIEW_SQL_TUNING_HISTORY", "Visualiser l'historique des réglages"},
		{"VIEW_RATIONALE_LINK_LABEL", "Visualiser le raisonnement"},
		{"ADDITIONAL_INFO_HEADER", "Informations supplémentaires"},
		{"NO_REC_AVAILABLE_MESSAGE", "Aucune recommandation n'est disponible"},
		{"WAIT_CLASS_INFO_HEADER", "Informations sur la classe d'attente"},
		{"WAIT_CLASS_CHART_TITLE", "Répartition des temps de base de données pour la période d'analyse"},
		{"WAIT_CLASS", "Classe d'attente"},
		{"WAIT_TIME", "Attente (secondes)"},
		{"CLOSE_BUTTON", "Fermer"},
		{"FINDINGS_PATH_HEADER", "Chemin des résultats de la recherche"},
		{"RUN_SELECTED_SQL_TUNING_ADVISOR", "Programmer SQL Tuning Advisor"},
		{"MULTISELECT_REC_TABLE_LABEL", "Sélectionnez les éléments et..."},
		{"NO_SQL_TO_TUNE", "Aucune instruction SQL n'a été sélectionnée pour l'exécution de SQL Tuning Advisor"},
		{"CHOOSE_HDM_TASK", "Activité de base de données"},
		{"CHOOSE_HDM_DESC", "L'icône sélectionnée sous le graphique indique la période d'analyse ADDM. Cliquez sur une autre icône pour sélectionner une autre période d'analyse."},
		{"CHOOSE_HDM_DESC_2", "La section grisée sur le graphique identifie la période couverte par l'analyse. Cliquez sur les icônes situées sous le graphique pour sélectionner une période d'analyse différente."},
		{"RUN_HDM_BTN", "Exécuter ADDM..."},
		{"RUN_HDM_HEADER", "Exécuter ADDM"},
		{"CREATE_HDM_TASK", "Exécuter ADDM"},
		{"EDIT_HDM_TASK", "Modifier une tâche ADDM"},
		{"SNAPSHOT_RANGE", "Exécuter ADDM pour analyser les performances passées de l'instance"},
		{"SNAPSHOT_RANGE_DESC", "Sélectionnez une heure de début ou une heure de fin, puis choisissez un cliché pour sélectionner l'heure."},
		{"SPECIFY_PERIOD", "Durée"},
		{"START_DATE_LABEL", "Date de début"},
		{"START_TIME_LABEL", "Heure de début"},
		{"CLICK_TO_SELECT_RUNS", "Cliquez ici pour sélectionner les exécutions ADDM de {0} à {1}"},
		{"CLICK_TO_SELECT_SNAPSHOT", "Cliquez ici pour sélectionner le cliché de {0} à {1}"},
		{"END_DATE_LABEL", "Date de fin"},
		{"END_TIME_LABEL", "Heure de fin"},
		{"AM_LABEL", "AM"},
		{"PM_LABEL", "PM"},
		{"EDIT_HDM_HEADER", "ADDM Advisor"},
		{"HDM_RUN_SUCCESS_MSG", "Création et exécution de la tâche {0} réussies"},
		{"HDM_CREATED_WITH_EXECUTION_ERROR", "La tâche {0} a été créée, mais l''erreur suivante s''est produite au cours de l''exécution : {1}"},
		{"INVALID_DURATION", "L'heure de fin doit être ultérieure à l'heure de début."},
		{"RESET_CONFIRMATION_MSG", "Toutes les recommandations et données intermédiaires existantes pour cette tâche seront enlevées. Souhaitez-vous poursuivre cette opération ?"},
		{"IMPLEMENT_REC_COMFIRMATION", "Voulez-vous attribuer au paramètre la valeur recommandée ?"},
		{"IMPLEMENT_ALTER_PARAM_REC_COMMON", "ADDM recommande de changer le paramètre {0} de {1} en {2}."},
		{"IMPLEMENT_ALTER_PARAM_NORECVAL", "ADDM recommande de modifier le paramètre {0}. Sa valeur en cours est {1}."},
		{"IMPLEMENT_ALTER_PARAM_REC_COMFIRMATION", " Au moment de la recommandation, le paramètre était paramétré sur {3}."},
		{"IMPLEMENT_BUTTON_LABEL", "Implémenter"},
		{"DB_HOME_HDM_FINDINGS_TABLE_HEADER", " Analyse ADDM"},
		{"DB_HOME_HDM_FINDINGS_SUMMARY_LABEL", "Résultats de la recherche ADDM"},
		{"DB_HOME_HDM_FINDINGS_NA", "Aucune exécution ADDM n'est disponible"},
		{"NO_REPORT_ALLOWED", "Vous n'êtes pas autorisé à visualiser le rapport de la tâche ADDM d'un autre utilisateur."},
		{"PERIOD_END_TIME", "Heure de fin de la période"},
		{"SNAPSHOT_RANGE_DESC_2", "L'analyse ADDM exige une paire de clichés AWR pour indiquer la période d'analyse. Indiquez la période d'analyse en sélectionnant l'option Heure de début de la période ou Heure de fin de la période, puis en cliquant sur une icône sous le graphique."},
		{"RUN_ADDM_NOW", "Exécuter ADDM maintenant"},
		{"PICK_SNAPSHOT_RANGE", "Sélectionner une plage de clichés"},
		{"RUN_ADDM_PROCESSING", "Un cliché est en cours de création et engendrera automatiquement une exécution d'ADDM"},
		{"RUNNING_ADDM", "Prise d'un cliché pour exécuter ADDM"},
		{"RUN_ADDM_NOW_SUCCESSFUL", "ADDM a été exécuté avec succès"},
		{"ICON_LEGEND_HEADER", "Clé d'icône"},
		{"ICON_LEGEND_TEXT", "Voici la légende des différentes icônes de cliché ou de tâche ADDM"},
		{"ADDM_SECTION", "Légende des tâches ADDM"},
		{"ADDM_TASK_WITH_FINDINGS", "Tâches avec résultats de recherche"},
		{"SELECTED_ADDM_TASK_WITH_FINDINGS", "Tâche sélectionnée avec résultats de recherche"},
		{"ADDM_TASK_WITH_NO_FINDINGS", "Tâches sans résultat de recherche"},
		{"SELECTED_ADDM_TASK_WITH_NO_FINDINGS", "Tâche sélectionnée sans résultats de recherche"},
		{"ADDM_TASK_WITH_ERRORS", "Tâches avec erreurs"},
		{"SELECTED_ADDM_TASK_WITH_ERRORS", "Tâche sélectionnée avec erreurs"},
		{"MULTI_ADDM_TASKS", "Tâches multiples"},
		{"SELECTED_MULTI_ADDM_TASKS", "Tâches multiples sélectionnées"},
		{"SNAPSHOT_SECTION", "Légende des clichés"},
		{"SNAPSHOT", "Cliché"},
		{"START_SNAPSHOT", "Commencer un cliché"},
		{"END_SNAPSHOT", "Terminer un cliché"},
		{"RUN_ADDM_NOW_HEADER", "Exécuter ADDM pour analyser les performances d'instance en cours"},
		{"RUN_ADDM_NOW_DESC", "Créer un cliché AWR et exécuter ADDM sur ce nouveau cliché, ainsi que sur le cliché précédent. Pour effectuer cette opération, vous devez disposer du privilège EXECUTE sur DBMS_WORKLOAD_REPOSITORY."},
		{"RUN_ADDM_NOW_CONFIRM", "Voulez-vous créer un cliché AWR, et exécuter ADDM sur ce nouveau cliché et sur le précédent ?"},
		{"ZOOM", "Zoom"},
		{"RUN", "Exécuter"},
		{"NO_ACTIVE_SESSIONS_DATA_AVAILABLE", "Aucune donnée de session active n'est disponible pour la période de la tâche sélectionnée car les données AWR ont été purgées. La tâche sélectionnée n'a donc pas pu être affichée"},
		{"NO_SCROLL_LEFT", "Aucune donnée AWR disponible avant cette période."},
		{"NO_SCROLL_RIGHT", "Aucune donnée AWR disponible après cette période."},
		{"TIME_RANGE", "Période"},
		{"TIME_RANGE_VALUE", "{0} à {1}"},
	};
}
