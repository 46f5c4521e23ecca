/*
 * Supplies German text for the screens that create a standby database from a primary database:
 * prompts, headers, instructions, hints and error messages about hosts, credentials, backup
 * directories, file locations and ASM or OMF storage. The strings sit in one static key/value
 * table. getContents hands that table to the ListResourceBundle machinery, which builds its key
 * lookup from it on first access, so callers fetch text by key. A fallback bundle can be chained
 * through _setParent, and keys missing here are then answered by that parent. Several values carry
 * {0}, {1}, {2} placeholders that a caller fills in before display.
 */
package oracle.sysman.db.dg.rsc;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The _de suffix lets ResourceBundle.getBundle choose this class as the German variant of the
 * DGCloneMsg base name. Because it extends ListResourceBundle directly, its own content is only
 * the table below, plus whatever a parent bundle supplies.
 */
public class DGCloneMsg_de  extends ListResourceBundle {

	/**
	 * Public no-argument constructor, which ResourceBundle.getBundle needs in order to create
	 * class-based bundles reflectively.
	 */
	public DGCloneMsg_de() 
	{
        // Only sets up the inherited ListResourceBundle state; the table is not read here but on
        // the first key lookup.
        super();
    }
	
	/**
	 * Returns the shared static table itself, not a copy, and ListResourceBundle reads it once to
	 * fill its key map. A key that appears in more than one row resolves to the later row.
	 * DESTINATION_HOSTNAME_PROMPT occurs twice, and both rows hold "Standby-Host", so lookups give
	 * the same text either way.
	 */
	public Object[][] getContents()
	{
        // Every instance returns the same static array, so all German instances of this bundle
        // draw on one table.
        return contents;
    }

    /**
     * Widens access to the protected ResourceBundle.setParent so that code outside the class can
     * chain a fallback bundle after creating this one. On lookup, getObject checks this table
     * first and asks the parent only when the key is absent, so a key present here always wins
     * over the parent's value.
     */
    public void _setParent(ResourceBundle parent)
     {
        // Replaces any parent set earlier, including one that getBundle attached. With a null
        // parent, a key absent from this table makes getString throw MissingResourceException.
        setParent(parent);
    }

    static final Object[][] contents = {
     		
     		{"DELETE_BS_MSG_PROMPT","L\u00f6schen Sie Verzeichnis {0} nach dem Erstellen der Standby-Datenbank. "
            	+"Eine Plattenkapazit\u00e4t von mindestens {1} {2} ist erforderlich."},
     		       	
            {"RETAIN_BS_MSG_PROMPT","Behalten Sie das Verzeichnis {0} f\u00fcr das zuk\u00fcnftige Erstellen einer Standby-Datenbank bei. "
             	+"Eine Plattenkapazit\u00e4t von mindestens {1} {2} ist erforderlich."},

 			{"SELECT_DESTINATION_INSTRUCTION","Die Standby-Datenbank kann in jedem Oracle-Standardverzeichnis erstellt werden, "
 				+"das von Enterprise Manager erkannt wurde. Nur Oracle-Standardverzeichnisse auf Hosts, die dem Betriebssystem des "
 				+"Prim\u00e4r-Hosts entsprechen, werden angezeigt.\n\nW\u00e4hlen Sie das Oracle-Standardverzeichnis, in dem Sie die Standby-Datenbank "
 				+"erstellen m\u00f6chten."},
 			 
 			 {"LOCATION_INSTRUCTION", "W\u00e4hlen Sie die Speicherorte f\u00fcr die Standby-Datenbankdateien. Die Dateinamen "
 			 	+"und Speicherorte k\u00f6nnen identisch mit denen der Prim\u00e4rdatenbank sein. Die Dateien k\u00f6nnen jedoch auch in "
 			 	+"einer Oracle Optimal Flexible Architecture-(OFA-)Verzeichnisstruktur gespeichert werden."},
			 	
		
			 {"BACKUP_SET_LOCATION_INTRO", "W\u00e4hlen Sie die Methode, mit der Sie die Backup-Dateien der Prim\u00e4rdatenbank "
			 	+"dem Standby-Host zug\u00e4nglich machen. "},
			 
			 	{"OPTIONS_DIFF_HOST_INSTRUCTION", "Diese Option erfordert einen tempor\u00e4ren Speicherort auf dem Standby-Host, um die "
			 		+"Backup-Dateien der Prim\u00e4rdatenbank zu speichern, die vom Prim\u00e4r-Host kopiert werden. Das Verzeichnis wird "
			 		+"gel\u00f6scht, nachdem die Standby-Datenbank vollst\u00e4ndig erstellt wurde."},
			 		
			 	{"OPTIONS_DIFF_HOST_INSTRUCTION2", "Diese Option erfordert kein tempor\u00e4res Verzeichnis auf dem Standby-Host. Auf das "
			 		+"Backup der Prim\u00e4rdatenbank kann direkt von dem Standby-Host zugegriffen werden."},
			 		 
			 {"NFS_MOUNT_OPTION", "Mit einem Netzwerkpfadnamen direkt auf das Verzeichnis mit den Backup-Dateien des Prim\u00e4r-Hosts "
			 	+"aus dem Standby-Host zugreifen"},
			 
			 {"NFS_MOUNT_TIP", "Dies ist ein Netzwerk-Pfadname (z.B. NFS), von dem aus der Standby-Host auf das"
			 	+"Verzeichnis mit den Backup-Dateien des Prim\u00e4r-Hosts zugreifen kann."},
			 	
			 {"SELECT_ORACLE_HOME_HEADER", "Speicherort der Standby-Datenbank"},
			 
			 {"SOURCE_DBNAME_PROMPT", "Prim\u00e4rdatenbank"},
			 
			 {"SOURCE_HOSTNAME_PROMPT", "Prim\u00e4r-Host"},
			 
			 {"DESTINATION_HOSTNAME_PROMPT", "Standby-Host"},
			 
			 {"KEEP_SOURCE_DIR_PROMPT",	"Identische Dateinamen und Speicherorte wie bei der Prim\u00e4rdatenbank verwenden"},
			 
			 {"KEEP_SOURCE_DIR_HINT",	"Die Datenbankdateien werden mit denselben Namen und Pfaden wie die Prim\u00e4rdatenbank "
			 	+"erstellt. Klicken Sie auf \"Anpassen\", um den Speicherort f\u00fcr jede Datenbankdatei anzupassen."},
			 
			 {"DESTINATION_SID_PROMPT", "Standby-Datenbank"},
			 
			 {"DEST_DB_NAME_HEADER", "Standby-Datenbank"},
			 
			 {"DESTINATION_GLOBAL_NAME_PROMPT", "Standby-Datenbankname"},
			 
			 {"NEW_BACKUP_SET_PROMPT",	"Online-Backup der Prim\u00e4rdatenbank ausf\u00fchren "},

			 {"EXISTING_BACKUP_SET_PROMPT", "Verwenden Sie ein Backup von einem vorherigen Erstellen einer Standby-Datenbank."},

			 {"OVERVIEW_TITLE",	"\u00dcberblick \u00fcber das Erstellen der Standby-Datenbank"},
			 
			 {"OPTIONS_SAME_HOST_INSTRUCTION", "Da die Prim\u00e4r- und Standby-Datenbanken auf demselben Host gespeichert sind, werden "
			 	+"die Standby-Datenbankdateien in einer Oracle Optimal Flexible Architecture-(OFA-)Verzeichnisstruktur gespeichert. "
			 	+"Klicken Sie auf \"Anpassen\", um einzelne Dateinamen zu \u00e4ndern."},
 			 
			 {"OPTIONS_SAME_HOST_INSTRUCTION_9i", "Da die Prim\u00e4r- und Standby-Datenbanken auf demselben Host gespeichert sind, werden "
			 	+"die Standby-Datenbankdateien in einer Oracle Optimal Flexible Architecture-(OFA-)Verzeichnisstruktur gespeichert. "
			 	+"Klicken Sie auf \"Anpassen\", um einzelne Dateinamen zu \u00e4ndern."},
			 
			 {"OPTIONS_OMF_SAME_HOST_INSTRUCTION", "Da die Prim\u00e4rdatenbank Oracle-Managed Files (OMF) verwendet, wird die "
			 	+"Standby-Datenbank so konfiguriert, dass OMF verwendet wird, um eine symmetrische Konfiguration zu gew\u00e4hrleisten. "
			 	+"Standardwerte wurden f\u00fcr die obligatorischen OMF-Speicherorte auf dem Standby-Host ausgew\u00e4hlt."},
			
			 {"SOURCE_HOST_CREDENTIAL_HEADER", "ID-Daten von Prim\u00e4r-Host"},
			 	
			 {"DEST_HOST_CREDENTIAL_HEADER", "ID-Daten von Standby-Host"},
			 
			 {"SOURCE_HOST_CREDENTIAL_INSTRUCTION", "Geben Sie die ID-Daten des Benutzers ein, der Eigent\u00fcmer der "
			 	+"Prim\u00e4rdatenbank der Oracle-Server-Installation ist."},
			 	
			 {"EXIST_BS_HOST_CREDENTIAL_INSTRUCTION", "Geben Sie die ID-Daten eines Benutzers ein, der auf das bestehende Backup "
			 	+"zugreifen kann. "},

			 {"DEST_HOST_CREDENTIAL_INSTRUCTION", "Geben Sie die ID-Daten des Benutzers ein, der Eigent\u00fcmer der "
			 	+"Oracle-Installation in dem unten ausgew\u00e4hlten Oracle-Standardverzeichnis ist."},
			 	
			 {"BACKUP_OPTIONS_HEADER", "Verzeichnis mit Backup-Dateien"},
			 
			 {"NEW_BACKUP_SET_INSTRUCTION", "Geben Sie einen Speicherort auf dem Prim\u00e4r-Host an, in dem ein "
			 	+"Verzeichnis zur Speicherung der Backup-Dateien der Prim\u00e4rdatenbank erstellt werden kann."},
			 
			 {"NEW_BACKUP_SET_INSTRUCTION_TIP",	"Das Verzeichnis kann optional f\u00fcr das zuk\u00fcnftige Erstellen von Standby-Datenbanken beibehalten werden."},
			 
			 {"EXISTING_BACKUP_SET_INSTRUCTION", "Geben Sie ein Verzeichnis auf dem Prim\u00e4r- oder Standby-Host an, das die "
			 	+"Backup-Dateien enth\u00e4lt, die aus dem vorherigen Erstellen einer Standby-Datenbank beibehalten wurden."},
			 
			 {"DATABASE_FILE_LOCATIONS_HEADER", "Speicherorte f\u00fcr Dateien von Standby-Datenbank"},
			 
			 {"WARNING_TITLE_TEXT",	"Standby-Datenbank hinzuf\u00fcgen: Warnung"},
			 
			 {"DEST_FILE_OVER_WRITE_SOURCE", "Die folgenden Dateien w\u00fcrden die Dateien der Prim\u00e4rdatenbank \u00fcberschreiben:"},
			 
			 {"OVERVIEW_NEW_BS", "Standby-Datenbank {0} wird erstellt und zu der Data Guard-Konfiguration hinzugef\u00fcgt."},
			
			 {"GLOBAL_DB_NAME_PROMPT", "Datenbankname"},
			 
			 {"REVIEW_SOURCE_HEADER","Prim\u00e4rdatenbank"},
			 {"REVIEW_DESTINATION_HEADER", "Standby-Datenbank"},
			 {"DATABASE_FILES_HEADER","Speicherorte f\u00fcr Dateien von Standby-Datenbank"},
			 {"DATABASE_FILES_HEADER_1", "Speicherung von Standby-Datenbank"},
			 {"SHARE_SOURCE_WORKING_DIR","Prim\u00e4res Arbeitsverzeichnis gemeinsam benutzen"},
			 
			 {"NETWORK_CONFIG_FILES_LOCATION_INSTRUCTION", "Data Guard f\u00fcgt Konfigurationsinformationen f\u00fcr die Standby-Datenbank "
			 	+"zu den Netzwerk-Konfigurationsdateien (listener.ora und tnsnames.ora) in dem angegebenen Verzeichnis auf dem "
			 	+"Standby-Host hinzu."},
			 {"DESTINATION_HOSTNAME_PROMPT", "Standby-Host"},
			 
			 {"SAVED_BS_LOCATION_PROMPT",	"Verzeichnis mit Backup-Dateien"},
			
			  {"BS_LOCATION_PROMPT",	"Speicherort von Verzeichnis mit Backup-Dateien"},
			  {"BS_LOCATION_ERR", "Ein Verzeichnis f\u00fcr Backup-Dateien muss angegeben werden."},
			  {"EXISTING_BS_ERR", "Ein g\u00fcltiges Verzeichnis f\u00fcr Backup-Dateien muss angegeben werden."},
			  {"SOURCE_BACKUP_PROMPT","Verzeichnis mit Backup-Dateien"},
			  {"EXISTING_BACKUP_SET_LOCATION_HINT",	"Das Verzeichnis enth\u00e4lt gespeicherte Backup-Dateien von einem vorherigen "
			  	+"Erstellen einer Standby-Datenbank."},
			  {"BACKUP_SET_LOCATION_HEADER", "Zugriff auf Backup-Datei von Standby-Host"},
			  {"TRANSFER_FILE_OPTION", "Dateien aus dem Verzeichnis mit Backup-Dateien des Prim\u00e4r-Hosts in ein Verzeichnis "
			  	+"des Standby-Hosts \u00fcbertragen."},
			  {"SOURCE_BS_LOCATION_LABEL","Verzeichnis mit Backup-Dateien des Prim\u00e4r-Hosts"},
			  {"DEST_BS_LOCATION_LABEL", "Netzwerk-Pfadname von Standby-Host"},
			  {"COMPRESS_BACKUP_FILES_HINT", "Durch die Komprimierung wird die Gr\u00f6\u00dfe der Backup-Datei und die "
			  	+"\u00dcbertragungsdauer reduziert, allerdings k\u00f6nnen Backup und Zur\u00fcckschreiben von "
			  	+"Datendateien verlangsamt werden."},
			  	
			  {"ASM_TARGET_NOT_EXIST_ERR", "Da die Prim\u00e4rdatenbank Automatic Storage Management (ASM) verwendet, konfiguriert "
			  	+"Data Guard die Standby-Datenbank automatisch so, dass ASM benutzt wird. Auf dem ausgew\u00e4hlten Standby-Host wird "
			  	+"jedoch keine ASM Instance als EM-Ziel verwaltet. Um eine Standby-Datenbank auf dem ausgew\u00e4hlten Host zu erstellen, "
			  	+"muss eine ASM Instance als EM-Ziel hinzugef\u00fcgt werden."},
			  	
			  {"SCHEDULE_INSTRUCTION", "Geben Sie Namen, Beschreibung und Startzeit  f\u00fcr den Backup-Job an."},
			  
			  {"RETAIN_WORKING_DIRECTORY",	"Backup-Verzeichnis beibehalten"},
			  
			  {"SOURCE_NAME", "Name von Prim\u00e4rdatenbank"},
				{"NEW_NAME", "Standby-Datenbankname"},
				{"SOURCE_MEMBER", "Member der Prim\u00e4rdatenbank"},
				{"DEST_MEMBER", "Member der Standby-Datenbank"},
				{"SOURCE_DIR_OBJ_PATH", "Prim\u00e4rer Verzeichnispfad"},
				{"DIR_OBJ_PATH", "Stnadby-Verzeichnispfad"},
				{"SOURCE_DIR_OBJ_NAME", "Prim\u00e4rer Verzeichnisname"},
				{"DEST_DIR_OBJ_NAME", "Standby-Verzeichnisname"},
				{"DATABASE_NOT_OPEN", "Die Zieldatenbank ist nicht ge\u00f6ffnet. Die Datenbank muss ge\u00f6ffnet sein, um eine "
					+"Standby-Datenbank hinzuf\u00fcgen zu k\u00f6nnen."},
					
				{"COL_TO_LOCATION", "Standby-Speicherort"},
				{"COL_NAME",	"Name"},
				{"COL_MEMBER", "Member"},
				{"VIEW_REDOLOGS_CONTROLFILES_INSTRUCTION", "Die Prim\u00e4rdatenbank enth\u00e4lt die folgenden Redo Log- und Kontrolldateien."},
				{"SAME_DIR_PROMPT", "Alle Dateien in demselben Verzeichnis speichern"},
				{"CUSTOM_PROMPT", "Dateien in verschiedenen Verzeichnissen speichern"},
				{"DESTINATION_DBNAME_INSTRUCTION_PHYS", "Geben Sie einen Instance-Namen f\u00fcr die neue Standby-Datenbank an."},
				{"DG_COMPRESS_FILES", "Backup-Dateien komprimieren"},
				{"ASM_STANDBY", "Da die Prim\u00e4rdatenbank Automatic Storage Management (ASM) verwendet, konfiguriert Data Guard die "
					+"Standby-Datenbank automatisch so, dass ASM benutzt wird. Eine erkannte ASM Instance muss auf dem unten ausgew\u00e4hlten "
					+"Standby-Host vorhanden sein. Sie werden gegebenenfalls aufgefordert, sich bei der ASM Instance anzumelden."},
				{"ASM_STANDBY_TIP", "Wenn keine ASM Instance auf dem angegebenen Standby-Host ausgef\u00fchrt wird, muss sie erstellt "
					+"und erkannt werden, um mit dem Erstellen der Standby-Datenbank fortzufahren."},
				{"STORAGE_TIP", "W\u00e4hlen Sie, ob die Datenbankdateien in einem konventionellen Dateisystem oder auf Raw Devices gespeichert werden sollen."},
     };
}
