/*
 * Holds the French strings for the refresh group pages under the same keys as the other locale
 * classes here.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for fr locales; fr_CA, for example, resolves here
 * unless a more specific class exists.
 */
public class RefGroupMsg_fr extends ListResourceBundle
{
    /**
     * Returns the same static array on each call; ListResourceBundle reads it once into its lookup
     * map.
     */
    public Object[][] getContents() 
    {
        return contents;
    }
	
	/**
	 * A null key or value makes the first lookup throw NullPointerException. In the {0}.{1}
	 * entries MessageFormat treats a single quote as a quote mark, so an apostrophe added there
	 * must be doubled; plain entries such as USE_DEFAULT_RBS hold it literally.
	 */
	static final Object[][] contents ={

		{"GENERAL_TITLE", "Oracle Enterprise Manager - Page Groupe de r\u00E9g\u00E9n\u00E9ration"},
		{"REFRESH","R\u00E9g\u00E9n\u00E9rer"},
		{"REFRESH_NOW","R\u00E9g\u00E9n\u00E9rer maintenant"},
		{"CHANGE", "Modifier..."},

		{"JOB_ID", "ID de travail"},
		{"NEXT_DATE", "Date suivante"},
		{"INTERVAL","Intervalle"},
		{"SEGMENT", "Segment"},

		{"USE_DEFAULT_RBS", "Utiliser le segment d'annulation par d\u00E9faut"},
		{"DESTROY_INST", "Supprimer le groupe apr\u00E8s suppression de son dernier membre"},
		{"DEFERRED_INST","R\u00E9percuter les modifications des vues mat\u00E9rialis\u00E9es au ma\u00EEtre avant r\u00E9g\u00E9n\u00E9ration"},
		{"CONTINUE_INST", "Continuer \u00E0 r\u00E9g\u00E9n\u00E9rer malgr\u00E9 les erreurs"},

		{"ADD", "Ajouter"},
		{"REMOVE", "Enlever"},
		{"HR",  "h"},
		{"MIN", "min"},

		{"SEC", "s"},
		{"EVERY", "Tou(te)s les :"},
		{"NOW", "Maintenant"},
		{"CALENDAR_DATE", "Date du calendrier"},

		{"USER_EXPRESSION", "Expression utilisateur"},
		{"CREATE_HEADER", "Cr\u00E9er un groupe de r\u00E9g\u00E9n\u00E9ration"},
		{"EDIT_HEADER","Modifier un groupe de r\u00E9g\u00E9n\u00E9ration :"},
		{"VIEW_HEADER", "Afficher un groupe de r\u00E9g\u00E9n\u00E9ration :"},

		{"RGROUP_NEED_NAME","Vous devez indiquer un nom de groupe de r\u00E9g\u00E9n\u00E9ration."},
		{"RGROUP_NEED_SCHEMA","Vous devez indiquer un sch\u00E9ma."},
		{"RGROUP_NEED_POSITIVE_INT", "Cette valeur doit \u00EAtre un entier positif."},
		{"RGROUP_NEED_NONE_ZERO", "Cette valeur doit \u00EAtre diff\u00E9rente de 0."},

		{"RGROUP_VALUE_REQ", "Cette valeur doit \u00EAtre comprise entre 1 et 99 999 inclus."},

		{"EDIT_RGROUP_HEADER", "Modifier le groupe de r\u00E9g\u00E9n\u00E9ration : {0}.{1}"},
		{"VIEW_RGROUP_HEADER", "Visualiser le groupe de r\u00E9g\u00E9n\u00E9ration : {0}.{1}"}

      };
}
