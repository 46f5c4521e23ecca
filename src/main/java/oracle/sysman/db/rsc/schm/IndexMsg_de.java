/*
 * Supplies German text for every key declared in IndexMsgID through the standard
 * ListResourceBundle mechanism. The bundle machinery calls getContents, receives the key/value
 * pairs from the static contents table, and builds its lookup map from them on first use. After
 * that, getString or getObject with an IndexMsgID constant returns the matching German string. A
 * key missing here is looked up in the parent bundle, if there is one, and otherwise raises
 * MissingResourceException. Several values carry {0} and {1} placeholders, and quoted text is
 * written with Java escapes.
 */
package oracle.sysman.db.rsc.schm;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale is German and the base name
 * is this class name without the _de suffix. It is created through the public no-argument
 * constructor it gets by default, so adding a constructor that takes arguments would stop
 * getBundle from loading it.
 */
public class IndexMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy, so each call yields the same array.
   * ListResourceBundle reads it once to fill its lookup map, so rows changed in the array after
   * the first lookup are not seen by later getString calls.
   */
  public Object[][] getContents()
  {
    // Every row must be a two-element array with a String key first. ListResourceBundle throws a
    // NullPointerException for a null key or value when it builds its map.
    return contents;
  }

  static final Object[][] contents =
  {
    {IndexMsgID.TABLE_COLS_HEADER, "Tabellenspalten"},
    {IndexMsgID.INDEXED_TBL_COLS_HEADER, "Indizierte Tabellenspalten"},
    {IndexMsgID.INDEXED_TBL_OBJ_HEADER, "Indiziertes Tabellenobjekt"},
    {IndexMsgID.INDEXED_OBJ, "Indiziertes Tabellenobjekt"},
    {IndexMsgID.NORMAL_INDEX, "Normal"},
    {IndexMsgID.BTREE_INDEX, "Standard - B-Baum"},
    {IndexMsgID.BITMAP_INDEX, "Bitmap"},
    {IndexMsgID.SORTING_ORDER, "Sortierung"},
    {IndexMsgID.SCHEMA_INDEX, "Schema.Index"},
    {IndexMsgID.COLUMN_POSITION, "Spaltenposition"},
    {IndexMsgID.ASC, "ASC"},
    {IndexMsgID.DESC, "DESC"},
    {IndexMsgID.GENERAL_TITLE, "Oracle Enterprise Manager - Register Index Allgemein"},
    {IndexMsgID.STORAGE_TITLE, "Oracle Enterprise Manager - Register Index-Speicherung"},
    {IndexMsgID.OPTIONS_TITLE, "Oracle Enterprise Manager - Register Index-Optionen"},
    {IndexMsgID.INDEX_ON, "Index auf"},
    {IndexMsgID.BASE_ON_TABLE, "Index basiert auf einer Tabelle"},
    {IndexMsgID.BASE_ON_CLUSTER, "Index basiert auf einem Cluster"},
    {IndexMsgID.BASED_OBJ_TYPE, "Basierter Objekttyp"},
    {IndexMsgID.INDEX_COLUMNS, "Indexspalten"},
    {IndexMsgID.POPULATE_COLUMNS_DESC, "W\u00e4hlen Sie Indexspalten, und geben Sie deren Reihenfolge anhand der unten aufgef\u00fchrten Tabellenspalten an."},
    {IndexMsgID.POPULATE_COLUMNS, "Spalten auff\u00fcllen"},
    {IndexMsgID.SHOW_COLUMNS, "Spalten anzeigen"},
    {IndexMsgID.INDEX_OPTIONS, "Indexoptionen"},
    {IndexMsgID.UNIQUE, "Eindeutig"},
    {IndexMsgID.UNIQUE_TEXT, "Eindeutig - Geben Sie an, dass der Wert der Spalten, auf denen der Index basiert, eindeutig sein muss."},
    {IndexMsgID.REVERSE, "Umgekehrt"},
    {IndexMsgID.REVERSE_TEXT, "Umgekehrt - Speichern Sie die Byte des Indexblocks in umgekehrter Reihenfolge, wobei die Rowid ausgeschlossen wird. "},
    {IndexMsgID.PARALLEL, "Parallel"},
    {IndexMsgID.PARALLEL_DEGREE, "Parallelit\u00e4tsgrad"},
    {IndexMsgID.PARALLEL_TEXT, "Parallel - Verwenden Sie diese Option, um den Standard-Parallelit\u00e4tsgrad f\u00fcr Abfragen und DML auf dem Index zu \u00e4ndern."},
    {IndexMsgID.COMPRESS, "Komprimieren"},
    {IndexMsgID.COMPRESS_TEXT, "Komprimieren - Eliminieren Sie das wiederholte Vorkommen von Schl\u00fcsselspaltenwerten, dadurch kann die Speicherplatzbelegung wesentlich reduziert werden."},
    {IndexMsgID.PREFIX_LENGTH, "Pr\u00e4fixl\u00e4nge"},
    {IndexMsgID.EXECUTE_OPTIONS, "Ausf\u00fchrungsoptionen"},
    {IndexMsgID.ONLINE, "Online"},
    {IndexMsgID.ONLINE_TEXT, "Online - DML-Vorg\u00e4nge auf der Tabelle sind beim Erstellen/Neudefinieren des Index zul\u00e4ssig"},
    {IndexMsgID.COMPUTE_STATISTICS, "Statistiken berechnen"},
    {IndexMsgID.COMPUTE_STATISTICS_TEXT, "Statistiken berechnen - Statistiken werden mit relativ geringem Aufwand beim Erstellen/Neudefinieren des Index erfasst. "},
    {IndexMsgID.NO_SORT, "NoSort"},
    {IndexMsgID.NO_SORT_TEXT, "Nicht sortieren - Zeilen werden beim Erstellen des Index nicht sortiert, da sie schon die aufsteigende Reihenfolge aufweisen."},
    {IndexMsgID.INSERT_COL_EXP, "Spaltenausdruck hinzuf\u00fcgen"},
    {IndexMsgID.DELETE_COL_EXP, "Spaltenausdruck l\u00f6schen"},
    {IndexMsgID.COL_EXP, "COLUMN EXPRESSION"},
    {IndexMsgID.INVALID_ORDER, "Sie haben eine oder mehrere ung\u00fcltige Reihenfolgen eingegeben"},
    {IndexMsgID.SPATIAL_ORDER_NOT_SELECTED, "Sie haben keine Spalte mit r\u00e4umlichen Daten zur Indizierung ausgew\u00e4hlt"},
    {IndexMsgID.INDEX_DIMS_FOR_GEODETIC_COLUMN, "Der Typ der Spalte mit r\u00e4umlichen Daten, die Sie indizieren, ist \"Geod\u00e4tisch\". Der einzig zul\u00e4ssige Wert f\u00fcr \"Anzahl von zu indizierenden Dimensionen\" bei geod\u00e4tischen Spalten betr\u00e4gt 2."},
   {IndexMsgID.INDEX_ON_SPATIAL_COLUMN, "Die Tabelle, die Sie ausgew\u00e4hlt haben, hat eine oder mehrere r\u00e4umliche Spalten. Deshalb haben sich die Attributbl\u00e4tter f\u00fcr diese Tabelle ge\u00e4ndert. Das Attributblatt R\u00e4umlich wurde hinzugef\u00fcgt und die Attributbl\u00e4tter Option und Partition wurden entfernt."},
    {IndexMsgID.LAST_ANALYZED, "Zuletzt analysiert"},
    {IndexMsgID.BLEVEL, "Blevel"},
    {IndexMsgID.DISTINCT_KEYS, "Eindeutige Schl\u00fcssel"},
    {IndexMsgID.CLUSTERING_FACTOR, "Clustering-Faktor"},
    {IndexMsgID.LEAF_BLOCKS, "Blattbl\u00f6cke"},
    {IndexMsgID.AVG_LEAF_BLOCKS_PER_KEY, "Durchschnittliche Blattbl\u00f6cke pro Schl\u00fcssel"},
    {IndexMsgID.AVG_DATA_BLOCKS_PER_KEY, "Durchschnittliche Datenbl\u00f6cke pro Schl\u00fcssel"},
    {IndexMsgID.NUM_ROWS, "Anzahl von Zeilen"},
    {IndexMsgID.SAMPLE_SIZE, "Sample-Gr\u00f6\u00dfe"},
    {IndexMsgID.INDEX_COLUMNS_TIP, "Die indizierten Spalten und deren Reihenfolge werden von dem Feld Reihenfolge angegeben."},
      {IndexMsgID.SPATIAL_COLUMNS_TIP, "Diese Tabelle enth\u00e4lt eine oder mehrere SPATIAL-Spalten. Der Index kann entweder auf einer der 'Spalten mit r\u00e4umlichen Daten' oder auf einer oder mehreren 'Nicht-r\u00e4umlichen Spalten' erstellt werden."},
    {IndexMsgID.SPATIAL_COLUMNS_TIP_SINGLE_SELECT, "Sie k\u00f6nnen einen \"Domain-Index\" (Spatial-Index) nur auf einer Spalte generieren."},
    {IndexMsgID.COLUMN_EXP_ALIAS_TIP, "Dieser Alias ist erforderlich, wenn der Spaltenausdruck Objekttypattribute oder Objekttypmethoden referenziert."},
    {IndexMsgID.CREATE_INDEX, "Index erstellen"},
    {IndexMsgID.EDIT_INDEX, "Index bearbeiten"},
    {IndexMsgID.VIEW_INDEX, "Index anzeigen"},
    {IndexMsgID.VIEW_INDEX_PARTITIONS, "Index anzeigen (Partitionen)"},
    {IndexMsgID.PCT_FREE_SLOTS, "Der Prozentsatz von freien Slots in dem Indexbaum kann von 0 bis 50 gehen."},
    {IndexMsgID.FREE_SLOTS_INDEX_TREE, "Freie Slots in einem Indexbaum m\u00fcssen mit einer Zahl angegeben werden."},
    {IndexMsgID.INDEX_NAME_MISSING, "Indexname muss angegeben werden"},
    {IndexMsgID.INDEX_OBJ_SCHEMA_MISSING, "Indizierter Objekt-Schemaname muss angegeben werden"},
    {IndexMsgID.INDEX_OBJ_NAME_MISSING, "Indizierter Objektname muss angegeben werden"},
    {IndexMsgID.INDEX_OBJ_COLUMNS_ORDER_MISSING, "Geben Sie die Indexspalten an, indem Sie deren Reihenfolge ausw\u00e4hlen, um einen neuen Index zu erstellen"},
    {IndexMsgID.INVALID_OBJ, "Das indizierte Objekt hat einen ung\u00fcltigen Namen oder Schemanamen"},
    {IndexMsgID.INDEX_ALIAS_FOR_TABLE, "Alias f\u00fcr Tabelle {0}"},
    {IndexMsgID.INDEX_POPULATE_INDEX_COLS, "F\u00fcllen Sie die indizierten Spalten zuerst aus."},
    {IndexMsgID.EDIT_INDEX_HEADER, "Index bearbeiten: {0}.{1}"},
    {IndexMsgID.VIEW_INDEX_HEADER, "Index anzeigen: {0}.{1}"},
    {IndexMsgID.VIEW_INDEX_HEADER, "Index anzeigen: {0}.{1}"},
    {IndexMsgID.VIEW_INDEX_PARTITIONS_HEADER, "Index (Partitionen) anzeigen: {0}.{1}"},
    {IndexMsgID.PARTITION_NOT_AVAIL_FOR_CLUSTER, "Sie erstellen einen Cluster-Index. Die Partitionierung wird nur bei einem Tabellenindex unterst\u00fctzt, dessen zugrundeliegende Tabelle nicht geclustert ist."},
  };
}
