/*
 * Supplies the French texts for the PL/SQL object message keys as a ListResourceBundle, found
 * through the _fr class-name suffix. Rows are keyed by the PLSqlObjectMsgID constants. A key
 * absent here resolves through the parent bundle in the lookup chain, if there is one.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

import static oracle.sysman.db.rsc.schm.PLSqlObjectMsgID.*;

public class PLSqlObjectMsg_fr extends ListResourceBundle {

	/**
	 * Gives ListResourceBundle the shared static array, which it reads into its lookup table.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	/**
	 * French word order differs in some rows; for example, the compile status rows put {0} before
	 * a colon. Positional placeholders allow this without the arguments changing.
	 */
	static final Object[][] contents = {
	
	{PACKAGE, "Package"},
	{CREATE_PACKAGE, "Créer un package"},
	{EDIT_PACKAGE, "Modifier un package"},
	{EDIT_PACKAGE_WITH_ARGS, "Modifier le package : {0}.{1}"},
	{VIEW_PACKAGE, "Visualiser le package : {0}.{1}"},
	{PACKAGE_BODY, "Corps de package"},
	{CREATE_PACKAGEBODY, "Créer un corps de package"},
	{EDIT_PACKAGEBODY, "Modifier un corps de package"},
	{EDIT_PACKAGEBODY_WITH_ARGS, "Modifier le corps de package : {0}.{1}"},
	{VIEW_PACKAGEBODY, "Visualiser le corps de package : {0}.{1}"},
	{FUNCTION, "Fonction"},
	{CREATE_FUNCTION, "Créer une fonction"},
	{EDIT_FUNCTION, "Modifier la fonction : {0}.{1}"},	
	{VIEW_FUNCTION, "Visualiser la fonction : {0}.{1}"},
	{PROCEDURE, "Procédure"},
	{CREATE_PROCEDURE, "Créer une procédure"},
	{EDIT_PROCEDURE, "Modifier la procédure : {0}.{1}"},
	{VIEW_PROCEDURE, "Visualiser la procédure : {0}.{1}"},
	{SOURCECODE_WRAPPED_TXT, "Impossible d'afficher le code source car il contient un retour."},
	{MODIFY_ERROR_MESSAGE, "{0} {1} modifié avec des erreurs de compilation."},
	{PLSQLOBJ_COMPILE_SUCCESS, "{0} : compilation réussie."},
	{PLSQLOBJ_COMPILE_ERROR, "{0} : erreurs lors de la compilation."},
	{PLSQLOBJ_NEED_SOURCE_CODE, "Vous devez indiquer un code source."},
	{PLSQLOBJ_NEED_SCHEMA, "Vous devez indiquer un schéma."},
	{PLSQLOBJ_NEED_NAME, "Vous devez indiquer un nom."},
	{SUCCESS_CREATE_PLSQLOBJ_WITH_WARNING, "Création de {0} {1} avec des erreurs de compilation."},
	{NUM_PROC_FUNC, "Nombre de procédures : {0}.    Nombre de fonctions : {1}."}
	
	};
}
