/*
 * Provides the French labels, prompts and messages for the job class screens under the same 35
 * keys as the sibling tables. Nothing is computed here. ListResourceBundle calls getContents when
 * the first key is requested and loads the pairs into its lookup map. From then on getString
 * answers from that map and defers to the parent bundle for unknown keys.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ClassMsg_fr extends ListResourceBundle
{
 
    /**
     * Because the array is static, the rows are built once per class load rather than once per
     * bundle instance.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Labels ending in a colon put a space before it, as French punctuation does, and RELATED_LINK
     * also ends with a space. A null entry anywhere would make the lookup throw
     * NullPointerException.
     */
    static final Object[][] contents = 
    {
        {"JOB_CLASSES", "Fonction de programmation - Classes de travail"},
	{"JOB_CLASS", "Classe de travail"},
        {"CREATE_JOB_CLASS", "Créer une classe de travail"},

	{"VIEW", "Visualiser"},
	{"EDIT", "Modifier"},
	{"DELETE", "Supprimer"},
	{"CREATE_LIKE", "Créer comme"},

	{"NAME", "Nom"},
	{"RSC_CON_GRP", "Groupe de consommateurs de ressources"},
	{"SERVICE", "Nom de service"},
	{"COMMENTS", "Commentaires"},
	{"EDIT_JOB_CLASS","Modifier la classe de travail :"},
	{"VIEW_JOB_CLASS","Visualiser la classe de travail :"},
	{"RELATED_LINK", "Lien associé : "},
	{"JOBS", "Travaux"},

	{"GENERAL","Général"},

	{"ERROR","ERROR"},
	{"NO_ITEM_FOUND","Aucun élément trouvé."},
	{"NAME_SPECIFY","Vous devez indiquer un nom"},
        {"CLASS_DESC","Une classe de travail définit le groupe de consommateurs de ressources dans lequel sera exécuté un travail. En utilisant un plan de ressources dans une fenêtre, un utilisateur DBA peut allouer des ressources aux différents groupes de ressources et aux différentes classes de travail."},
	{"SEARCH_SEL_RSCGRP","Rechercher et sélectionner : Groupe de consommateurs de ressources"},
	{"FORCE_DROP","Forcer la suppression"},
	{"NO_CLASSES_FOUND","Aucune classe trouvée"},
        {"SEL_RCG_DESC","Cliquez pour sélectionner un groupe de consommateurs de ressources"},
	{"CREATE","Créer"},
	{"DESCRIPTION","Description"},
	{"LOGGING_LEVEL","Niveau de journalisation"},
	{"OFF","Aucune journalisation (OFF)"},
	{"RUNS","Exécution de travaux de journal uniquement (RUNS)"},
	{"FULL","Tout journaliser (FULL)"},
	{"FORCE_YES","La suppression de la classe entraînera la désactivation de tous les objets dépendants."},
	{"FORCE_NO","La classe ne sera pas supprimée si des objets dépendants existent."},
	{"LOG_HISTORY","Période de conservation du journal (jours)"},
	{"SEARCH_SEL_SERVICE","Rechercher et sélectionner : Service"},
	{"SEL_SERVICE_DESC", "Cliquez ici pour sélectionner un service"}
    };
}
