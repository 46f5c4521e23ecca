/*
 * German resource bundle that maps each XDBResMsgID key to the text shown on the XML database
 * resource and ACL pages. ResourceBundle.getBundle selects this class by its _de suffix when a
 * German locale is requested. getContents hands back the static contents table, which
 * ListResourceBundle turns into a lookup map on first use, and getString and getObject then answer
 * from that map. A key missing from this table is looked up in the parent bundles along the locale
 * fallback chain, and getString throws MissingResourceException if none of them holds it. Texts
 * containing {0} are patterns, and the privilege keys keep their untranslated tokens.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle instantiates this class by reflection through its implicit public
 * no-argument constructor. For that reason the class must stay public, and its name must stay the
 * bundle base name plus _de.
 */
public class XDBResMsg_de extends ListResourceBundle {
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads the array once,
   * when it builds its lookup map, so a change to the array's elements after that point does not
   * reach a bundle that is already loaded.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row pairs a key from XDBResMsgID at index 0 with its German string at index 1. Row order
   * does not affect lookup, which is by key, so the rows need not follow XDBResMsgID's declaration
   * order. ListResourceBundle throws NullPointerException for a null key or value when it loads
   * the table, and when a key appears twice the later row wins. Texts split across source lines
   * are joined with + from literals, which the compiler folds into one constant. The spaces at the
   * ends of the pieces are the only word separators. If these patterns are formatted with
   * MessageFormat, a single quote in a text would need doubling.
   */
  static final Object[][] contents = {
    {XDBResMsgID.XDBRES_RESOURCE_NAME, "Name"},
    {XDBResMsgID.XDBRES_RESOURCE_OWNER, "Eigentümer"},
    {XDBResMsgID.XDBRES_BEGINSWITH, "Beginnt mit"},
    {XDBResMsgID.XDBRES_EXACTLYMATCHES, "Stimmt genau überein"},
    {XDBResMsgID.XDBRES_SEARCHWITHINFOLDER, "Suche innerhalb von Ordner"},
    {XDBResMsgID.XDBRES_SEARCHWITHINSUBFOLDERS, "Suche innerhalb von Unterordnern"},
    {XDBResMsgID.XDBRES_SEARCHCRITERIA, "Suchkriterien"},
    {XDBResMsgID.XDBRES_SEARCHINFO, "Um eine XML-Datenbankressource zu suchen, " +
        "geben Sie optional einen Eigentümer und Ressourcennamen ein. Die Suche " +
        "kann auf einen XML-Datenbankressourcen-Ordner beschränkt werden, indem " +
        "der Ordnername angegeben wird."},
    {XDBResMsgID.XDBRES_SEARCHANDSELECT, "Suchen und Auswählen: XML-Datenbankressourcen"},
    {XDBResMsgID.XDBRES_SEARCHANDSELECT_FILE, "Suchen und Auswählen: XML-Datenbankressourcen (Dateien)"},
    {XDBResMsgID.XDBRES_SEARCHANDSELECT_FOLDER, "Suchen und Auswählen: XML-Datenbankressourcen (Ordner)"},
    {XDBResMsgID.XDBRES_SEARCH, "XML-Datenbankressource"},
    {XDBResMsgID.XDBRES_SEARCH_FILE, "XML-Datenbankressourcen-Datei"},
    {XDBResMsgID.XDBRES_SEARCH_FOLDER, "XML-Datenbankressourcen-Ordner"},
    {XDBResMsgID.XDBRES_SEARCH_HELP, "Um das Element zu suchen, geben Sie ein Wort in das " +
        "Textfeld ein und wählen dann die Schaltfläche \"Los\". Um alle Elemente anzuzeigen, " +
        "löschen Sie den Inhalt des Suchfeldes und klicken dann auf die Schaltlfäche \"Los\"." },
    {XDBResMsgID.XDBRES_COL_HEADER, "XML-Datenbankressource"},
    {XDBResMsgID.XDBRES_FILE_COL_HEADER, "XML-Datenbankressourcen-Datei"},
    {XDBResMsgID.XDBRES_FOLDER_COL_HEADER, "XML-Datenbankressourcen-Ordner"},
    {XDBResMsgID.XDBRES_SEARCH_COL_HEADER, "Ausgewählt"},
    {XDBResMsgID.XDBRES_TYPE_COL_HEADER, "Typ"},
    {XDBResMsgID.XDBRES_FILE_COL_VALUE, "Datei"},
    {XDBResMsgID.XDBRES_FOLDER_COL_VALUE, "Ordner"},
    {XDBResMsgID.XDBRES_BOTH_COL_VALUE, "Datei oder Ordner"},
    {XDBResMsgID.XDBRES_SEARCHANDSELECT_SCHEMA, "Suchen und Auswählen: XML-Schemata"},
    {XDBResMsgID.XDBRES_SEARCH_XMLSCHEMA, "XML-Schema"} ,
    {XDBResMsgID.XDBRES_SCHEMAURL, "XML-Schema-URL"},
    {XDBResMsgID.XDBRES_NAME_COL_HEADER, "XML-Datenbankressourcenname"},
    {XDBResMsgID.XDBRES_NODATA_FOUND, "Keine XML-Datenbank--Ressourcen gefunden"},
    {XDBResMsgID.XDBRES_NOSEARCH_CONDUCTED, "Keine Suche durchgeführt"},
    {XDBResMsgID.XDBRES_CREATE_HEADER, "XML-Datenbankressource erstellen"},
    {XDBResMsgID.XDBRES_EDIT_HEADER, "XML-Datenbankressource bearbeiten: {0}"},
    {XDBResMsgID.XDBRES_VIEW_HEADER, "XML-Datenbankressource anzeigen: {0}"},
    {XDBResMsgID.XDBRES_DELETE_HEADER, "XML-Datenbankressource löschen: {0}"},
    {XDBResMsgID.XDBRES_SECURITY, "Sicherheit"},
    {XDBResMsgID.XDBRES_LOCATION, "Speicherort"},
    {XDBResMsgID.XDBRES_CREATE_ACL, "ACL erstellen"},
    {XDBResMsgID.XDBRES_EDIT_ACL, "ACL bearbeiten"},
    {XDBResMsgID.XDBRES_ACL_FILE, "ACL-Datei"},
    {XDBResMsgID.XDBRES_RELATED_LINK, "Zugehöriger Link"},
    {XDBResMsgID.XDBRES_USEFILEATURL, "Eine Datei in dem URL verwenden"},
    {XDBResMsgID.XDBRES_URL, "URL"},
    {XDBResMsgID.XDBRES_USEFILEINFS, "Eine Datei im lokalen Dateisystem verwenden"},
    {XDBResMsgID.XDBRES_PATHTOFILE, "Pfad zu Datei"},
    {XDBResMsgID.XDBRES_SPECIFY_FILECONTENTS, "Dateiinhalt angeben"},
    {XDBResMsgID.XDBRES_CREATOR, "Erstellt von"},
    {XDBResMsgID.XDBRES_LASTMODIFIER, "Zuletzt geändert von"},
    {XDBResMsgID.XDBRES_LANGUAGE, "Sprache"},
    {XDBResMsgID.XDBRES_COMMENT, "Kommentar"},
    {XDBResMsgID.XDBRES_AUTHOR, "Autor"},
    {XDBResMsgID.XDBRES_DELETE_FILE, "Möchten Sie die XML-Datenbankressourcen-Datei {0} wirklich löschen?"},
    {XDBResMsgID.XDBRES_DELETE_FOLDER, "Möchten Sie den XML-Datenbankressourcen-Ordner {0} wirklich löschen?"},
    {XDBResMsgID.XDBRES_DELETE_MULTIPLE, "Möchten Sie die folgenden XML-Datenbankressourcen wirklich löschen? {0}"},
    {XDBResMsgID.XDBRES_DELETE_FOLDER_INFO, "Wenn XML-Datenbankressourcen-Ordner gelöscht werden, wird auch der Inhalt des Ordners gelöscht."},
    {XDBResMsgID.XDBRES_SOURCE_OF_RESOURCE, "Quelle"},
    {XDBResMsgID.XDBRES_CONTENTS, "Inhalt"},
    {XDBResMsgID.XDBRES_PATHNAME, "Pfadname"},
    {XDBResMsgID.XDBRES_DISPNAME, "Anzeigename"},
    {XDBResMsgID.XDBRES_CONTENTTYPE, "Inhaltstyp"},
    {XDBResMsgID.XDBRES_CHARACTERSET, "Zeichensatz"},
    {XDBResMsgID.XDBRES_DISPCONTENT_HEADER, "Inhalte für  XML-Datenbank-Ressource anzeigen: {0}"},
    {XDBResMsgID.XDBRES_CONTENTS_TYPEFILE, "Dateiinhalt"},
    {XDBResMsgID.XDBRES_CONTENTS_TYPEFOLDER, "Ordnerinhalt"},
    {XDBResMsgID.XDBRES_SHOWFORMATTED_XML, "Formatierten XML-Inhalt anzeigen"},
    {XDBResMsgID.XDBRES_TABLE_OF_RESOURCES, "In dieser Tabelle werden nur die XML-Datenbankressourcen " +
        "aufgeführt, für die der angemeldete Benutzer SELECT-Berechtigungen hat."},
    {XDBResMsgID.XDBRES_CREATE_RES_TYPE_HINT, "Die Auswahl eines neuen Typs ändert die unten " +
        "aufgeführten Steuerelemente."},
    {XDBResMsgID.XDBRES_CREATE_RES_SOURCE_HINT, "Die Auswahl einer neuen Quelle ändert die " +
        "unten aufgeführten Steuerelemente."},
    {XDBResMsgID.XDBRES_HGRID_SUMMARY, "Nur die XML-Datenbankressourcen, für die der " +
        "angemeldete Benutzer Berechtigungen hat, werden angezeigt."},
    {XDBResMsgID.XDBRES_HGRID_HINT, "Standardmäßig gibt die Suche alle XML-Datenbankressourcen " +
        "zurück, für die der angemeldete Benutzer Berechtigungen hat. Die Suche kann auf ein " +
        "Ressourcennamenmuster beschränkt werden."},
    {XDBResMsgID.XDBRES_SWITCH_TO_HGRID, "In den Baummodus wechseln"},
    {XDBResMsgID.XDBRES_SWITCH_TO_SEARCH, "In den Suchenmodus wechseln"},
    {XDBResMsgID.XDBRES_VIEW_FULL_HIERARCHY, "Vollständige Hierarchie anzeigen"},
    {XDBResMsgID.XDBRES_VIEW_FLAT_LIST, "Einfache Liste anzeigen"},

    // XML DB ACL related resources
    {XDBResMsgID.XDBRES_ACL_NODATAFOUND, "Keine XML-Datenbank-ACLs gefunden"},
    {XDBResMsgID.XDBRES_ACL_CREATEFILE, "ACL-Datei erstellen"},
    {XDBResMsgID.XDBRES_ACL_PRINCIPAL, "Principal"},
    {XDBResMsgID.XDBRES_ACL_CREATEHEADER, "ACL-Datei erstellen"},
    {XDBResMsgID.XDBRES_ACL_DELETEHEADER, "ACL-Datei löschen: {0}"},
    {XDBResMsgID.XDBRES_ACL_EDITHEADER, "ACL-Datei bearbeiten: {0}"},
    {XDBResMsgID.XDBRES_ACL_VIEWHEADER, "ACL-Datei anzeigen: {0}"},
    {XDBResMsgID.XDBRES_ACL_FILENAME, "ACL-Dateiname"},
    {XDBResMsgID.XDBRES_ACL_ACE_PLURAL, "Zugriffskontrolleinträge"},
    {XDBResMsgID.XDBRES_ACL_ADD_ACES, "5 ACEs hinzufügen"},
    {XDBResMsgID.XDBRES_ACL_PRIVILEGE, "Berechtigung"},
    {XDBResMsgID.XDBRES_ACL_GRANTED, "Erteilt"},
    {XDBResMsgID.XDBRES_ACL_FOLDER, "ACL-Ordner"},
    {XDBResMsgID.XDBRES_ACL_DESCRIPTION, "Beschreibung"},
    {XDBResMsgID.XDBRES_ACL_SHOWDEPRESOURCES, "Abhängige Ressourcen anzeigen"},
    {XDBResMsgID.XDBRES_ACL_SHOWDEPRESOURCE_HDR, "Abhängige Ressourcen anzeigen: {0}"},
    {XDBResMsgID.XDBRES_ACL_DELETE_FILE, "Möchten Sie die ACL-Datei {0} wirklich löschen?"},
    {XDBResMsgID.XDBRES_ACL_DELETE_MULTIPLE, "Möchten Sie die folgenden ACL-Dateien wirklich löschen? {0}"},
    {XDBResMsgID.XDBRES_ACL_TABLE_OF_ACES, "Diese Tabelle enthält die Zugriffskontrolleinträge für eine ACL-Datei."},
    {XDBResMsgID.XDBRES_ACL_TABLE_OF_ACLS, "In dieser Tabelle werden die Zugriffskontrolldateien aufgeführt, für die der angemeldete Benutzer SELECT-Berechtigungen hat."},
    {XDBResMsgID.XDBRES_ACL_TABLE_OF_SHOWDEPRES, "In dieser Tabelle werden alle XML-Datenbankressourcen für eine bestimmte ACL-Datei aufgeführt. "},
    {XDBResMsgID.XDBRES_ACL_FILENAME_HINT, "Dateiname mit .xml Erweiterung angeben"},
    {XDBResMsgID.XDBRES_ACL_ALL, "alle"},
    {XDBResMsgID.XDBRES_ACL_DAVALL, "dav:all"},
    {XDBResMsgID.XDBRES_ACL_DAVREAD, "dav:read"},
    {XDBResMsgID.XDBRES_ACL_DAVWRITE, "dav:write"},
    {XDBResMsgID.XDBRES_ACL_DAVREADACL, "dav:read-acl"},
    {XDBResMsgID.XDBRES_ACL_DAVWRITEACL, "dav:write-acl"},
    {XDBResMsgID.XDBRES_ACL_READPROPS, "read-properties"},
    {XDBResMsgID.XDBRES_ACL_READCONTENTS, "read-contents"},
    {XDBResMsgID.XDBRES_ACL_UPDATE, "update"},
    {XDBResMsgID.XDBRES_ACL_LINK, "link"},
    {XDBResMsgID.XDBRES_ACL_UNLINK, "unlink"},
    {XDBResMsgID.XDBRES_ACL_LINKTO, "link-to"},
    {XDBResMsgID.XDBRES_ACL_UNLINKFROM, "unlink-from"},
    {XDBResMsgID.XDBRES_ACL_READACL, "read-acl"},
    {XDBResMsgID.XDBRES_ACL_WRITEACL_REF, "write-acl-ref"},
    {XDBResMsgID.XDBRES_ACL_UPDATEACL, "update-acl"},
    {XDBResMsgID.XDBRES_ACL_RESOLVE, "resolve"},
    {XDBResMsgID.XDBRES_ACL_DAVLOCK, "dav:lock"},
    {XDBResMsgID.XDBRES_ACL_DAVUNLOCK, "dav:unlock"}
  };
}
