/*
 * Supplies French display text for the ObjectTypeMsgID keys through the same static table and
 * getContents arrangement as the German and Spanish bundles. The placeholder rows EDIT_OBJ_HEADER
 * and VIEW_OBJ_HEADER write the apostrophe in d''objet twice, while plain rows such as OBJECT_TYPE
 * write it once. That difference matters if the placeholder rows pass through
 * java.text.MessageFormat. There, two apostrophes produce one, whereas a single apostrophe opens a
 * quoted section in which {0} and {1} are printed as written instead of being replaced.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly, so nothing comes from ObjectTypeMsg unless getBundle links
 * it in as a parent. Each ObjectTypeMsgID key has its own row here. EDIT_OBJ_METHOD needs no
 * doubled apostrophe because its French text contains none, but any apostrophe added to a
 * placeholder row must be doubled.
 */
public class ObjectTypeMsg_fr extends ListResourceBundle
{
	/**
	 * ObjectType resources
	 *
	 * @return Object[][]
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself. ListResourceBundle copies its rows into a map on the
		// first lookup, so row order is irrelevant and a key listed twice keeps the later text.
		// Worked example: with arguments A and B, MessageFormat turns the VIEW_OBJ_HEADER row into
		// "Visualiser le type d'objet : A.B". With a single apostrophe, the unmatched quote runs
		// to the end of the pattern and the output becomes "Visualiser le type dobjet : {0}.{1}".
		return contents;
	}

  /*------------- ObjectType Resources --------------------*/

  static final Object[][] contents =
  {
    { ObjectTypeMsgID.NAME, "Nom" },
	{ ObjectTypeMsgID.SCHEMA, "Sch\u00e9ma" },
	{ ObjectTypeMsgID.TYPE, "Type" },
	{ ObjectTypeMsgID.LENGTH, "Longueur" },
	{ ObjectTypeMsgID.PRECISION, "Pr\u00e9cision" },
	{ ObjectTypeMsgID.REF, "REF" },
	{ ObjectTypeMsgID.NUMBER_PARAMS, "Nombre de param\u00e8tres" },
	{ ObjectTypeMsgID.TYPE_REF, "L'objet d\u00e9fini par l'utilisateur sera une r\u00e9f\u00e9rence" },
	{ ObjectTypeMsgID.APPLIES_LENGTH, "S'applique uniquement \u00e0 CHAR, VARCHAR, NUM, FLOAT et RAW" },
	{ ObjectTypeMsgID.APPLIES_NUMBER, "S'applique \u00e0 NUMBER uniquement" },
	{ ObjectTypeMsgID.SCHEMA_TYPE, "Schema.TypeName" },
	{ ObjectTypeMsgID.DIRECTION, "Direction" },
	{ ObjectTypeMsgID.RETURN_TYPE, "Type de retour" },
	{ ObjectTypeMsgID.GENERAL, "G\u00e9n\u00e9ral" },
	{ ObjectTypeMsgID.BODY, "Corps" },
	{ ObjectTypeMsgID.PRAGMA, "Pragma" },
	{ ObjectTypeMsgID.PARAMETERS, "Param\u00e8tres" },
	{ ObjectTypeMsgID.METHODS, "M\u00e9thodes" },
	{ ObjectTypeMsgID.ATTRIBUTES, "Attributs" },
	{ ObjectTypeMsgID.CREATE_OBJ_TYPE, "Cr\u00e9er un type d'objet" },
	{ ObjectTypeMsgID.EDIT_OBJ_TYPE, "Modifier le type d'objet : " },
	{ ObjectTypeMsgID.VIEW_OBJ_TYPE, "Visualiser le type d'objet " },
	{ ObjectTypeMsgID.OBJECT_TYPE, "Type d'objet" },
	{ ObjectTypeMsgID.METHOD_TYPE, "Type de m\u00e9thode" },
	{ ObjectTypeMsgID.PREDEF_TYPE, "Type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.USER_TYPE, "Type d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.ATTRIB_TYPE, "Type d'attribut" },
	{ ObjectTypeMsgID.PLSQL_TYPE, "Type PL/SQL" },
	{ ObjectTypeMsgID.PARAMETER_TYPE, "Type de param\u00e8tre" },
	{ ObjectTypeMsgID.WNDS, "Writes No Database State (WNDS)" },
	{ ObjectTypeMsgID.WNPS, "Writes No Package State (WNPS)" },
	{ ObjectTypeMsgID.RNDS, "Reads No Database State (RNDS)" },
	{ ObjectTypeMsgID.RNPS, "Reads No Package State (RNPS)" },
	{ ObjectTypeMsgID.CHOOSE_PREDEF_TYPE, "Choisir un type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.CHOOSE_USER_TYPE, "Choisir un type d'objet d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.NOT_PROCEDURE, "Ne s'applique pas \u00e0 PROCEDURE" },
	{ ObjectTypeMsgID.ERROR_LENGTH, "La longueur doit \u00eatre un entier" },
	{ ObjectTypeMsgID.ERROR_PRECISION, "La pr\u00e9cision doit \u00eatre un entier" },
	{ ObjectTypeMsgID.ERROR_TYPE, "Vous devez indiquer le type" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_ATR, "Ajouter un attribut de type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_ATR, "Ajouter un attribut de type d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_ATR, "Modifier un attribut de type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_ATR, "Modifier un attribut de type d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.ADD_PREDEFINED_PARAM, "Ajouter un param\u00e8tre de type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.ADD_USERDEFINED_PARAM, "Ajouter un param\u00e8tre de type d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.ADD_PLSQL_PARAM, "Ajouter un param\u00e8tre de type PL/SQL" },
	{ ObjectTypeMsgID.ADD_METHOD, "Ajouter une m\u00e9thode" },
	{ ObjectTypeMsgID.EDIT_METHOD, "Modifier la m\u00e9thode :" },
	{ ObjectTypeMsgID.MUST_SPECIFY_AT_LEAST_ONE_ATTRIB, "L'objet doit avoir au moins un attribut" },
    { ObjectTypeMsgID.EDIT_OBJ_HEADER, "Modifier le type d''objet : {0}.{1}" },
	{ ObjectTypeMsgID.VIEW_OBJ_HEADER, "Visualiser le type d''objet : {0}.{1}" },
	{ ObjectTypeMsgID.EDIT_PREDEFINED_PARAM, "Modifier le param\u00e8tre de type pr\u00e9d\u00e9fini" },
	{ ObjectTypeMsgID.EDIT_USERDEFINED_PARAM, "Modifier le param\u00e8tre de type d\u00e9fini par l'utilisateur" },
	{ ObjectTypeMsgID.EDIT_PLSQL_PARAM, "Modifier le param\u00e8tre de type PL/SQL" },
	{ ObjectTypeMsgID.EDIT_OBJ_METHOD, "Modifier la m\u00e9thode : {0}" },
	{ ObjectTypeMsgID.INVALID_UD_TYPE_NAME, "Nom de type d\u00e9fini par l'utilisateur non valide" },
	{ ObjectTypeMsgID.COMPILATION_ERROR, "Erreur de compilation"  },
	{ ObjectTypeMsgID.LOSE_ATTR_WARNING, "Vous allez perdre tous les attributs et m\u00e9thodes en cours en raison des erreurs suivantes. Corrigez ces erreurs, puis appliquez les modifications afin d'\u00e9viter que cela ne se reproduise." }
  };
}
