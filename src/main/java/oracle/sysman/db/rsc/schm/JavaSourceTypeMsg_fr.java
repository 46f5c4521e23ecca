/*
 * Gives the French labels, prompts and status messages for the Java source and Java class screens
 * through the ResourceBundle mechanism. The contents table is the only data; getContents passes it
 * to ListResourceBundle, which indexes it by key on the first lookup. When a French locale is
 * requested, ResourceBundle.getBundle picks this class and links parent bundles behind it. A key
 * not listed here is taken from a parent, and MissingResourceException results only if none of
 * them has it.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * This class contains localized strings for java.
 */

public  class JavaSourceTypeMsg_fr extends ListResourceBundle
{
   /**
    * Hands back the static table rather than a fresh array; since ListResourceBundle indexes it
    * once per instance, later writes into its rows go unseen by lookups.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each row is a key and its French text; a null in either slot makes ListResourceBundle throw
    * NullPointerException on first lookup. Under java.text.MessageFormat a single quote opens a
    * quoted section, so JAVA_SOURCE_GRANT_PERM_SUC, which has a {0} placeholder, doubles the
    * apostrophe after d. Formatted with A.java, it comes out with one apostrophe there and ends in
    * : A.java. Entries without placeholders keep single apostrophes.
    */
   static final Object[][] contents =
   {
      // LOCALIZE THIS
      {"OPTIONS", "Options"}, 
      {"GENERAL", "G\u00e9n\u00e9ral"}, 
      {"RESOLVE_FILES", "R\u00e9soudre les fichiers"}, 
      {"RESOLVE_FILES_AFTER", "Apr\u00e8s le chargement - Charger et r\u00e9soudre"}, 
      {"RESOLVE_FILES_WHEN", "Lors du chargement - Utilis\u00e9 uniquement pour remplacer les fichiers charg\u00e9s"}, 
      {"FORCE_OPTION", "Forcer le chargement des fichiers - Remplace les objets charg\u00e9s"}, 
      {"GRANTEXECUTE_OPTION", "Accorder le privil\u00e8ge EXECUTE \u00e0"}, 
      {"GRANT_READ_PERMISSION", "Accorder des droits d'acc\u00e8s en lecture"}, 
      {"CREATESYNONYM_OPTION", "Cr\u00e9er un synonyme pour les classes charg\u00e9es"}, 
      {"DROPSYNONYM_OPTION", "Supprimer le synonyme cr\u00e9\u00e9"}, 
      {"OTHEROPTIONS_OPTION", "Autres options"}, 
      {"FILENAME", "Nom de fichier"}, 
      {"RESOLVERS", "R\u00e9solveurs"}, 
      {"LOADJAVA", "Charger Java"}, 
      {"DROPJAVA", "Supprimer Java"}, 
      {"LOAD_OPER_SUCC", "Op\u00e9ration de chargement r\u00e9ussie"}, 
      {"DROP_OPER_SUCC", "Op\u00e9ration de suppression r\u00e9ussie"}, 
      {"JAVASOURCE", "Source Java"}, 
      {"VIEW", "Visualiser"}, 
      {"EDIT", "Modifier"}, 
      {"REPLACE_IF_EXISTS", "Remplacer si existant"}, 
      {"COMPILE_AFTER_UPDATE", "Compiler apr\u00e8s cr\u00e9ation ou mise \u00e0 jour"}, 
      {"DO_NOT_CREATE", "Ne pas forcer l'op\u00e9ration - Ne pas cr\u00e9er en cas d\\'erreurs"}, 
      {"SOURCE", "Source"}, 
      {"NO_CONNECTION","Aucune connexion de base de donn\u00e9es existante"},
      {"VIEW_JAVA_SOURCE", "Visualiser la source Java :"},
      {"VIEW_JAVA_CLASS", "Visualiser la classe Java :"},
      {"CREATE_JAVA_SOURCE", "Cr\u00e9er une source Java"},
      {"CREATE_JAVA_CLASS", "Cr\u00e9er une classe Java"},
      {"EDIT_JAVA_SOURCE", "Modifier la source Java :"},
      {"EDIT_JAVA_CLASS", "Modifier la classe Java :"},
      {"DELETE", "Supprimer"},
      {"ADD_ANOTHER_ROW", "Ajouter une autre ligne"},
      {"JAVA_CLASS", "Classe Java "},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_SUC_ARG", "La source Java {0} a \u00e9t\u00e9 compil\u00e9e"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_SUC_ARG", "La classe Java {0} a \u00e9t\u00e9 compil\u00e9e"},
      {"JAVA_SOURCE_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Des erreurs sont survenues lors de la compilation de la source Java {0}"},
      {"JAVA_CLASS_HAS_BEEN_COMPILED_WITH_ERRORS_ARG", "Des erreurs sont survenues lors de la compilation de la classe Java {0}"},
      {"SCHEMA_MUST_SPECIFY", "Vous devez indiquer un nom de sch\u00e9ma"},
      {"NAME_MUST_SPECIFY", "Vous devez indiquer un nom d'objet Java"},
      {"SOURCE_MUST_SPECIFY", "Vous devez indiquer un code source"},
      {"FILES_MUST_SPECIFY_LOAD", "Vous devez indiquer les noms des objets Java \u00e0 charger"},
      {"FILES_MUST_SPECIFY_DROP", "Vous devez indiquer les noms des objets Java \u00e0 supprimer"},
      {"FILES_MUST_SPECIFY_GRANT", "Vous devez indiquer les noms des objets Java "},
      {"FILES_LOCATION_TIP", "Ces fichiers doivent \u00eatre stock\u00e9s sur l'ordinateur de la base de donn\u00e9es cible "},
      {"JAVA_SOURCE_GRANT_PERM_SUC", "Des droits d''acc\u00e8s ont \u00e9t\u00e9 octroy\u00e9s sur les fichiers suivants : {0}."},
      {"EDIT_JAVA_CLASS_HEADER", "Modifier la classe Java : {0}.{1}"},
      {"VIEW_JAVA_CLASS_HEADER", "Visualiser la classe Java : {0}.{1}"},
      {"EDIT_JAVA_SOURCE_HEADER", "Modifier la source Java : {0}.{1}"},
      {"VIEW_JAVA_SOURCE_HEADER", "Visualiser la source Java : {0}.{1}"},
   };
}
