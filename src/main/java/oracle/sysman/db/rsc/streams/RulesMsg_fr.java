/*
 * Supplies the French texts for the screens that manage rule sets and their rules: page headings,
 * column titles, button labels, tips, confirmation prompts, success notices and validation errors.
 * The class is a ListResourceBundle, so ResourceBundle.getBundle with a French locale selects it
 * by its _fr suffix on the shared base name, and getString with a key returns the text paired with
 * that key in contents. Keys such as RULE_DROP_CONFIRMATION also appear in the Italian bundle,
 * with only the right-hand text changing. Several texts carry {0} or {1} slots in MessageFormat
 * syntax.
 */
package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

/**
 * Lookup by key is done by the inherited handleGetObject and getKeys of ListResourceBundle; this
 * subclass only supplies the key and text pairs. A key absent from contents is looked up in the
 * parent bundles that ResourceBundle.getBundle chains behind this one. If no bundle in that chain
 * has the key, getString throws MissingResourceException instead of returning null, so a caller
 * that asks for a new key needs a row added here or in a parent.
 */
public class RulesMsg_fr extends ListResourceBundle {
	/**
	 * Returns the static array itself rather than a copy. ListResourceBundle reads it to build its
	 * key map the first time a lookup is made on this bundle. A null key or a null text in any row
	 * makes that load fail with NullPointerException, so every row needs both entries filled in.
	 */
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{
					"EDIT_POSITIVE_RS",
					"G\u00e9rer l'ensemble de r\u00e8gles" },
			{
					"EDIT_NEGATIVE_RS",
					"G\u00e9rer l'ensemble de r\u00e8gles" },
			{
					"RS_DEFINITION",
					"L'ensemble de r\u00e8gles contient des r\u00e8gles telles que celles illustr\u00e9es dans la table ci-apr\u00e8s. Les r\u00e8gles de l'ensemble de r\u00e8gles positif d\u00e9terminent les \u00e9l\u00e9ments \u00e0 inclure. Cette page permet de g\u00e9rer les r\u00e8gles d'un ensemble de r\u00e8gles. Vous pouvez ajouter, modifier et supprimer des r\u00e8gles dans cet ensemble de r\u00e8gles." },
			{
					"NAME",
					"Nom" },
			{
					"OWNER",
					"Propri\u00e9taire" },
			{
					"RULE_TYPE",
					"Type de r\u00e8gle" },
			{
					"STREAMS_RULE_TYPE",
					"Type de r\u00e8gle de flux de donn\u00e9es" },
			{
					"OBJECT",
					"Objet" },
			{
					"EVALUATION_CTX",
					"Contexte d'\u00e9valuation" },
			{
					"REMOVE",
					"Enlever" },
			{
					"DELETE",
					"Supprimer" },
			{
					"SELECT",
					"S\u00e9lectionner" },
			{
					"RULE_SET",
					"Ensemble de r\u00e8gles" },
			{
					"RULE_DROP_CONFIRMATION",
					"Voulez-vous enlever la r\u00e8gle \"{0}\" de l''ensemble de r\u00e8gles \"{1}\" ?" },
			{
					"RULE_DELETE_CONFIRMATION",
					"Si vous supprimez la r\u00e8gle, elle sera supprim\u00e9e de la base de donn\u00e9es. Voulez-vous supprimer la r\u00e8gle \"{0}\" ?" },
			{
					"EDIT_RULE",
					"Modifier une r\u00e8gle" },
			{
					"ADD_RULES",
					"Ajouter des r\u00e8gles" },
			{
					"RULE_NAME",
					"Nom de r\u00e8gle" },
			{
					"RULE_CONDITION",
					"Condition de r\u00e8gle" },
			{
					"ASSOCIATED_TRANSFORMATION",
					"Transformation li\u00e9e" },
			{
					"ADD",
					"Ajouter" },
			{
					"CREATE",
					"Cr\u00e9er" },
			{
					"EDIT",
					"Modifier" },
			{
					"CREATE_RULE",
					"Cr\u00e9er une r\u00e8gle" },
			{
					"CREATE_RULES",
					"Cr\u00e9er des r\u00e8gles" },
			{
					"GLOBAL_RULE",
					"R\u00e8gle globale" },
			{
					"GLOBAL_RULE_DEF",
					"Indiquez une t\u00e2che Streams relative \u00e0 l'int\u00e9gralit\u00e9 de la base de donn\u00e9es" },
			{
					"SCHEMA_RULE",
					"R\u00e8gle de sch\u00e9ma" },
			{
					"SCHEMA_RULE_DEF",
					"Indiquez une t\u00e2che Streams relative \u00e0 un sch\u00e9ma" },
			{
					"TABLE_RULE",
					"R\u00e8gle de table" },
			{
					"TABLE_RULE_DEF",
					"Indiquez une t\u00e2che Streams relative \u00e0 une seule table" },
			{
					"SUBSET_RULE",
					"R\u00e8gle de sous-ensemble" },
			{
					"SUBSET_RULE_DEF",
					"Indiquez une t\u00e2che Streams qui constitue une r\u00e8gle propre \u00e0 un type de table particulier pour les modifications DML" },
			{
					"MESG_PROP_RULE",
					"R\u00e8gle de propagation des messages" },
			{
					"MESG_PROP_RULE_DEF",
					"R\u00e8gle de propagation des messages" },
			{
					"MESG_RULE",
					"R\u00e8gle de message" },
			{
					"MESG_RULE_DEF",
					"Indiquez une t\u00e2che Streams relative uniquement \u00e0 un \u00e9v\u00e9nement mis en file d'attente par l'utilisateur ayant un type de message particulier" },
			{
					"CANCEL",
					"Annuler" },
			{
					"OK",
					"OK" },
			{
					"BELONGS_TO_RULE_SET",
					"Appartient \u00e0 l'ensemble de r\u00e8gles" },
			{
					"ADD_USER_DEFINED_CONDITION",
					"Ajouter une condition d\u00e9finie par l'utilisateur" },
			{
					"REM_DEL_RULE_TIP",
					"L'option Enlever supprime la r\u00e8gle de l'ensemble de r\u00e8gles et l'option Supprimer la supprime de la base de donn\u00e9es" },
			{
					"CONFIRMATION",
					"Confirmation" },
			{
					"YES",
					"Oui" },
			{
					"NO",
					"Non" },
			{
					"REMOVE_SUC_MSG",
					"La r\u00e8gle \"{0}\" a \u00e9t\u00e9 enlev\u00e9e avec succ\u00e8s." },
			{
					"DELETE_SUC_MSG",
					"La r\u00e8gle \"{0}\" a \u00e9t\u00e9 supprim\u00e9e avec succ\u00e8s." },
			{
					"NO_ITEMS_FOUND",
					"Aucun \u00e9l\u00e9ment trouv\u00e9." },
			{
					"RULE_SUMMARY",
					"Cette table r\u00e9pertorie l'ensemble de r\u00e8gles." },
			{
					"SCHEMA_SUMMARY",
					"Cette table affiche tous les sch\u00e9mas." },
			{
					"SN",
					"Sch\u00e9ma" },
			{
					"TN",
					"Table" },
			{
					"TABLE",
					"TABLE" },
			{
					"SCHEMA",
					"SCHEMA" },
			{
					"GLOBAL",
					"GLOBAL" },
			{
					"OP_TYPE",
					"Type d'op\u00e9ration" },
			{
					"DML_CHNG",
					"Modifications DML" },
			{
					"DDL_CHNG",
					"Modifications DDL" },
			{
					"UDC",
					"Condition d\u00e9finie par l'utilisateur" },
			{
					"CREATE_USER_DEF_RULES",
					"Cr\u00e9er des r\u00e8gles d\u00e9finies par l'utilisateur" },
			{
					"RELATED_LINKS",
					"Liens associ\u00e9s" },
			{
					"GLOBAL_RULE_SUC",
					"La r\u00e8gle globale a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s." },
			{
					"ADD_RULE_SUC",
					"Les r\u00e8gles ont \u00e9t\u00e9 ajout\u00e9es avec succ\u00e8s \u00e0 l'ensemble de r\u00e8gles." },
			{
					"SCHEMA_RULE_SUC",
					"La r\u00e8gle de sch\u00e9ma a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s." },
			{
					"TABLE_RULE_SUC",
					"La r\u00e8gle de table a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s." },
			{
					"MESG_PROP_RULE_SUC",
					"La r\u00e8gle de propagation des messages a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s." },
			{
					"MESG_RULE_SUC",
					"La r\u00e8gle de message a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s. " },
			{
					"SUBSET_RULE_SUC",
					"La r\u00e8gle de sous-ensemble a \u00e9t\u00e9 cr\u00e9\u00e9e avec succ\u00e8s. " },
			{
					"ERROR",
					"Erreur" },
			{
					"SCHEMA_SEARCH_MSG",
					"Pour rechercher un \u00e9l\u00e9ment, entrez un mot dans le champ de texte, puis cliquez sur le bouton Ex\u00e9cuter. Pour afficher la liste de tous les \u00e9l\u00e9ments, videz la zone de recherche et cliquez sur Ex\u00e9cuter." },
			{
					"MT",
					"Type de message" },
			{
					"RC",
					"Condition de r\u00e8gle" },
			{
					"MESG_RULE_DEFINITION",
					"R\u00e8gle indiquant une t\u00e2che Streams relative uniquement \u00e0 un \u00e9v\u00e9nement mis en file d'attente par l'utilisateur ayant un type de message particulier (indiquez une r\u00e8gle de message). La condition de r\u00e8gle d\u00e9pend du type de message choisi par l'utilisateur. Tous les noms de variable des conditions de la r\u00e8gle doivent commencer par \":msg\"." },
			{
					"MESG_PROP_RULE_DEFINITION",
					"La r\u00e8gle de propagation des messages permet \u00e0 l'utilisateur d'indiquer un type de message et une condition de r\u00e8gle. La condition de r\u00e8gle d\u00e9pend du type de message choisi par l'utilisateur. Tous les noms de variable des conditions de la r\u00e8gle doivent commencer par \":msg\"." },
			{
					"MISSING_MESG_TYPE",
					"Le type de message ne doit pas \u00eatre vide." },
			{
					"MISSING_RULE_COND",
					"La condition de r\u00e8gle ne doit pas \u00eatre vide." },
			{
					"SUBSET_COND",
					"Condition de sous-ensemble" },
			{
					"ASSC_TRANS",
					"Transformation associ\u00e9e" },
			{
					"PLSQL_FUNC",
					"Cr\u00e9er des fonctions PL/SQL" },
			{
					"RULE_SUC",
					"R\u00e8gle cr\u00e9\u00e9e avec succ\u00e8s. " },
			{
					"RULE_EDIT_SUC",
					"La r\u00e8gle \"{0}\" a \u00e9t\u00e9 modifi\u00e9e avec succ\u00e8s." },
			{
					"TRANS_TIP",
					"Associer une fonction PL/SQL comme transformation de cette r\u00e8gle" },
			{
					"SHOW_ALL_SK",
					"Tout afficher" },
			{
					"SCHEMA_SK",
					"Sch\u00e9ma" },
			{
					"TABLE_SK",
					"Table" },
			{
					"GLOBAL_SK",
					"Global" },
			{
					"NO_RULE_CONDITION",
					"La condition de r\u00e8gle ne doit pas \u00eatre vide." },
			{
					"RULE_NOT_UPDATED",
					"Les conditions de r\u00e8gle sont identiques. La r\u00e8gle n'a donc pas \u00e9t\u00e9 mise \u00e0 jour." },
			{
					"UPDATE_MSG",
					"Message de mise \u00e0 jour" },
			{
					"INVALID_FUNC",
					"Fonction de transformation non valide." },

	};
}
