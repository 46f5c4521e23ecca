/*
 * Supplies the French text for the grantee screens as a ListResourceBundle, and uses the same keys
 * in the same order as the Spanish bundle. The standard ResourceBundle lookup chooses this class
 * for French locales from its _fr name suffix. It then asks getContents for the pairs once and
 * serves getString calls from the resulting map. No state exists beyond the static table. A key
 * absent from this table is looked up in the parent bundle of the chain, if one exists.
 */
package oracle.sysman.db.rsc.sec;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle leaves only getContents to write; the base class supplies
 * getString lookup, getKeys enumeration and fallback to a parent bundle.
 */
public class GranteeMsg_fr extends ListResourceBundle
{
   /**
    * The base class reads this when it lazily builds its lookup map on first use, so the rows are
    * consumed once per bundle instance rather than on each lookup.
    */
   public Object[][] getContents() 
   {
       // Hands back the static array itself, not a copy, so all instances share one table of rows.
       return contents;
   }
   static final Object[][] contents = new Object[][]  {
   {"GENERAL_TAB", "G\u00E9n\u00E9ral"},
   {"ROLE_TAB", "R\u00F4les"},
   {"SYSTEM_TAB", "Privil\u00E8ges syst\u00E8me"},
   {"OBJECT_TAB", "Privil\u00E8ges objet"},
   {"CONSUMER_GROUP_TAB", "Privil\u00E8ges de basculement entre les groupes de consommateurs"},
   {"SELECT_COLUMN", "S\u00E9lectionner"},
   {"IS_OLD_COLUMN", "Est obsol\u00E8te ?"},
   {"ROLE_COLUMN", "R\u00F4le"},
   {"SYSPRIV_COLUMN", "Privil\u00E8ge syst\u00E8me"},
   {"OBJPRIV_COLUMN", "Privil\u00E8ge objet"},
   {"CONSUMERGRP_COLUMN", "Groupe de destinataires"},
   {"ADMIN_COLUMN", "Option d'administration"},
   {"DEFAULT_COLUMN", "Valeur par d\u00E9faut"},
   {"SCHEMA_COLUMN", "Sch\u00E9ma"},
   {"OBJECT_COLUMN", "Objet"},
   {"GRANT_COLUMN", "Option d'autorisation"},
   {"TYPES_STRING", "Types"},
   {"SEQUENCE_STRING", "S\u00E9quence"},
   {"SNAPSHOT_STRING", "Clich\u00E9"},
   {"SYNONYM_STRING", "Synonyme"},
   {"TABLE_STRING", "Table"},
   {"VIEW_STRING", "Visualiser"},
   {"FUNCTION_STRING", "Fonction"},
   {"PACKAGE_STRING", "Package"},
   {"PACKAGEBODY_STRING", "Corps de package"},
   {"PROCEDURE_STRING", "Proc\u00E9dure"},
   {"QUEUE_STRING", "File d'attente"},
   {"JAVA_SOURCE_STRING", "Source Java"},
   {"JAVA_CLASS_STRING", "Classe Java"},
   {"TABLE_COLUMN_STRING", "Colonne de table"},
   {"VIEW_COLUMN_STRING", "Colonne de vue"},
   {"WORKSPACE_STRING", "Espace de travail"},
   {"SYSTEM_PRIVILEGE_HEADER", "Privil\u00E8ges syst\u00E8me"},
   {"OBJECT_PRIVILEGE_HEADER", "Privil\u00E8ges objet"},
   {"ROLE_HEADER", "R\u00F4les"},
   {"CONSUMER_GROUP_HEADER", "Groupes de destinataires"},
   {"GENERAL_TITLE", "G\u00E9n\u00E9ral"},
   {"SYSTEM_PRIVILEGE_TITLE", "Privil\u00E8ges syst\u00E8me"},
   {"OBJECT_PRIVILEGE_TITLE", "Privil\u00E8ges objet"},
   {"ROLE_TITLE", "R\u00F4les"},
   {"CONSUMER_GROUP_TITLE", "Groupes de destinataires"},
   {"ADD_OBJ_PRIV_BTN", "Ajouter"},
   {"DEL_OBJ_PRIV_BTN", "Supprimer"},
   {"ADD_OBJ_PRIV_TITLE", "Ajouter des privil\u00E8ges objet {0}"},
   {"ADD_ROLE_PRIV_TITLE", "Modifier les r\u00F4les"},
   {"ADD_SYS_PRIV_TITLE", "Modifier les privil\u00E8ges syst\u00E8me"},
   {"ADD_CONSUMER_GROUP_TITLE", "Modifier les groupes de destinataires"},
   {"ADD_DEL_BTN", "Modifier la liste"},
   {"ADD_OBJ", "Ajouter"},
   {"SELECT_SCHEMA_OBJECTS", "S\u00E9lectionner des objets {0}"},
   {"SELECT_SCHEMA_OBJECTS_HINT", "(SchemaName.{0},...)"},
   {"SELECT_COLUMN_OBJECTS", "S\u00E9lectionner des objets de colonne"},
   {"SELECT_COLUMN_OBJECTS_HINT", " (SchemaName.{0}.ColumnName,...)"},
   {"SELECT_OBJECTS", " S\u00E9lectionner des objets"},
   {"SELECT_WKSPC_OBJECTS", " S\u00E9lectionner des objets d'espace de travail"},
   {"SELECT_WKSPC_HINT", "(lWorkspace1, Workspace2,...)"},
   {"SELECT_OBJECTS_HINT", "(ObjectName,...)"},
   {"INITIALCONSGRP", "Groupe de destinataires par d\u00E9faut"},
   {"NO_PASSWORD_ERROR", " Vous devez indiquer un mot de passe"},
   {"PASSWORD_NOT_MATCH_ERROR", " Les mots de passe entr\u00E9s ne correspondent pas."},
   {"PRIV_ERROR", " Vos privil\u00E8ges sont insuffisants pour effectuer cette op\u00E9ration. Vous devez disposer des privil\u00E8ges syst\u00E8me et des privil\u00E8ges objet appropri\u00E9s pour cr\u00E9er, modifier ou supprimer des objets de base de donn\u00E9es ou des objets externes \u00E0 votre sch\u00E9ma."},
   {"AVAILCONS", " Groupes de destinataires disponibles"},
   {"SELCONS", "Groupes de destinataires s\u00E9lectionn\u00E9s"},
   {"AVAILROLES", "R\u00F4les disponibles"},
   {"SELROLES", "R\u00F4les s\u00E9lectionn\u00E9s"},
   {"AVAILSYS", "Privil\u00E8ges syst\u00E8me disponibles"},
   {"SELSYS", "Privil\u00E8ges syst\u00E8me s\u00E9lectionn\u00E9s"},
   {"AVAILOBJ", "Privil\u00E8ges disponibles"},
   {"SELOBJ", "Privil\u00E8ges s\u00E9lectionn\u00E9s"},
   {"SELECT_DEFAULT_TBSP_HINT","Cliquez ici pour s\u00E9lectionner un espace disque logique par d\u00E9faut. "},
   {"SELECT_TEMP_TBSP_HINT","Cliquez ici pour s\u00E9lectionner un espace disque logique temporaire "},
   {"SELECT_OBJ_CLICK_TEXT","Cliquez ici pour s\u00E9lectionner un objet "},
   {"SELECT_COL_CLICK_TEXT","Cliquez ici pour s\u00E9lectionner un objet de colonne "},
   {"SELECT_WKSPC_CLICK_TEXT","Cliquez ici pour s\u00E9lectionner un objet d'espace de travail "},
   {"SELECT_OBJ_TEXT","S\u00E9lectionnez un objet et choisissez les privil\u00E8ges \u00E0 attribuer"},
   {"JOB_CLASS_TEXT","(Classes de travail 1, Classes de travail 2,...)"},
   {"WKSPC_NULL_ERROR","L'objet Espace de travail ne doit pas \u00EAtre NULL"},
   {"JOBCLASS_NULL_ERROR","L'objet Classes de travail ne doit pas \u00EAtre NULL"},
   {"SCHEMA_NULL_ERROR","L'objet Sch\u00E9ma ne doit pas \u00EAtre NULL"},
   {"SCHEMA_COL_OBJ_USAGE_ERROR","Syntaxe : SchemaName.ObjectName.ColumnName"},
   {"SCHEMA_OBJ_USAGE_ERROR","Syntaxe : SchemaName.ObjectName"},
   {"WKSPC_USAGE_ERROR","Syntaxe : Workspace1,Workspace2,..."},
   {"PRIVS_NULL_ERROR","Les privil\u00E8ges ne doivent pas \u00EAtre NULL"},
   {"QUOTE_ERROR","Guillemets non termin\u00E9s correctement"},
   {"USER_CONSGRP_TEXT","Les groupes de consommateurs de ressources sont des groupes d'utilisateurs (ou des sessions) regroup\u00E9s selon leurs besoins de traitement. Si un utilisateur est autoris\u00E9 \u00E0 changer de groupe de consommateurs, il peut passer de son groupe en cours au nouveau groupe."},
   {"ROLE_CONSGRP_TEXT","Les groupes de consommateurs de ressources sont des groupes d'utilisateurs (ou des sessions) regroup\u00E9s selon leurs besoins de traitement. Si un r\u00F4le est autoris\u00E9 \u00E0 changer de groupe de consommateurs de ressources, les utilisateurs auxquels il a \u00E9t\u00E9 attribu\u00E9 et qui l'ont activ\u00E9 peuvent imm\u00E9diatement passer de leur groupe en cours au nouveau groupe."},
   {"ADMIN_COLUMN_TIP","Accorder des privil\u00E8ges de basculement \u00E0 d'autres utilisateurs"},
   };
}
