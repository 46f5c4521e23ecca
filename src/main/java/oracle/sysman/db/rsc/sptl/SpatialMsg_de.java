package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class by its name, the base name plus the _de suffix. Renaming it or
 * moving it to another package would silently drop German back to the default text.
 */
public class SpatialMsg_de extends ListResourceBundle
{
   /**
    * Returns the shared static array; ListResourceBundle copies its rows into a map on first use.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Placeholders keep their English meaning, {0} for the dimension number and {1} for its name,
    * so the same argument array formats every locale. For example, with 1 and "X", BOUNDS_ORDER
    * becomes: Dimension 1, namens "X", Oberer Grenzwert muss größer als oder gleich Unterer
    * Grenzwert sein. The geodetic limit is shown as 0,05 here, which is display text only. The
    * comma after the last row is allowed by Java's array initializer syntax.
    */
   static final Object[][] contents = {
      {SpatialMsgID.DIM_NAME, "Name"},
      {SpatialMsgID.DIM_DESC, "Beschreibung"},
      {SpatialMsgID.LOWER_BOUND, "Unterer Grenzwert"},
      {SpatialMsgID.UPPER_BOUND, "Oberer Grenzwert"},
      {SpatialMsgID.REMOVE, "Entfernen"},
      {SpatialMsgID.NO_ITEMS_FOUND, "Keine Elemente gefunden"},

      {SpatialMsgID.INSTR_NUM_DIMS_TO_IDX, "Gibt die Anzahl von zu indizierenden Dimensionen an. Ein Wert von 2 f\u00fchrt z.B. dazu, dass die ersten beiden Dimensionen indiziert werden. Muss kleiner oder gleich der Anzahl von eigentlichen Dimensionen sein (Anzahl von SDO_DIM_ELEMENT Instances in dem dimensionalen Array, das die Geormetrieobjekte in der Spalte beschreibt). Wenn der Wert 3 oder h\u00f6her ist, ist der einzige Spatial-Operator, der auf den indizierten Geometrien benutzt werden kann, SDO_FILTER. Die anderen SPATIAL-Operatoren k\u00f6nnen nicht benutzt werden."},                                    
      {SpatialMsgID.INSTR_GEOMETRY_TYPE, "Dieser Parameter pr\u00fcft, ob alle Geometrien einen angegebenen Geometrietyp aufweisen. Wenn z.B. \"POINT\" angegeben wird, wird au\u00dferdem die optimierte Verarbeitung von Punktdaten erm\u00f6glicht."},
      {SpatialMsgID.INSTR_FREE_SLOTS_IN_IDX, "Gibt den minimalen Prozentsatz von Slots in jedem Indexbaumknoten an, der leer gelassen werden muss, wenn der Index erstellt wird. Slots, die leer gelassen werden, k\u00f6nnen sp\u00e4ter ausgef\u00fcllt werden, wenn neue Daten in die Tabelle eingef\u00fcgt werden. Der Wert kann von 0 bis 50 gehen."},
      {SpatialMsgID.INSTR_WORK_TABLESPACE_IDX, "Gibt den Tablespace f\u00fcr tempor\u00e4re Tabellen an, die beim Erstellen des Index benutzt werden (gilt nur f\u00fcr R-Baum-Indizes). Da die Spatial-Daten sehr gro\u00df sein k\u00f6nnen, wird empfohlen, einen Arbeits-Tablespace anzugeben."},
                                    
      {SpatialMsgID.DELETE, "L\u00f6schen"},
      {SpatialMsgID.TOLERANCE, "Toleranz"},
      {SpatialMsgID.TOLERANCE_EMPTY, "Toleranz darf nicht leer sein"},
      {SpatialMsgID.TOLERANCE_NUMBER, "Toleranz muss eine Zahl sein"},

      {SpatialMsgID.TOLERANCE_RANGE_GEODETIC, "Geod\u00e4tische Toleranz darf nicht kleiner sein als 0,05"}, 
      {SpatialMsgID.TOLERANCE_RANGE, "Der Toleranzwert muss eine positive Zahl gr\u00f6\u00dfer als Null sein."}, 
                           
      {SpatialMsgID.DIMENSION, "Dimensionen"},
      {SpatialMsgID.DIMENSION_EMPTY, "Dimension {0}, Dimensionsname darf nicht leer sein"},
      {SpatialMsgID.LOWER_BOUND_EMPTY, "Dimension {0}, namens \"{1}\", Unterer Grenzwert darf nicht leer sein."},
      {SpatialMsgID.LOWER_BOUND_NUMBER, "Dimension {0}, namens \"{1}\", Unterer Grenzwert muss eine Zahl sein."},
      {SpatialMsgID.UPPER_BOUND_EMPTY, "Dimension {0}, namens \"{1}\", Oberer Grenzwert darf nicht leer sein."},
      {SpatialMsgID.UPPER_BOUND_NUMBER, "Dimension {0}, namens \"{1}\", Oberer Grenzwert muss eine Zahl sein."},
      {SpatialMsgID.BOUNDS, "Grenzwerte"},
      {SpatialMsgID.BOUNDS_ORDER, "Dimension {0}, namens \"{1}\", Oberer Grenzwert muss gr\u00f6\u00dfer als oder gleich Unterer Grenzwert sein."}, 
      {SpatialMsgID.SRID, "SRID"},
      {SpatialMsgID.SRID_NUMBER, "Spatial Reference-ID muss eine Zahl sein"},
 
      {SpatialMsgID.COORDINATE_SYSTEM, "Koordinatensystem"}, 
      {SpatialMsgID.SPATIAL_REFERENCE_ID, "Spatial Reference-ID"}, 
      {SpatialMsgID.SPATIAL_TABLE_NAME, "Name von Tabelle mit r\u00e4umlichen Daten"}, 
      {SpatialMsgID.ADD_ANOTHER_ROW, "Weitere Zeile hinzuf\u00fcgen"},
      {SpatialMsgID.SEARCH, "Suchen"},
      {SpatialMsgID.DESCRIPTION, "Beschreibung"},
     {SpatialMsgID.SEARCH_COORDINATE_SYSTEM, "SRID oder Koordinatensystem"},
      {SpatialMsgID.SEARCH_SRID_INSTRUCTION, "Die Suche kann auf Spatial Reference-ID (SRID) oder dem Koordinatensystem basieren"}, 
      {SpatialMsgID.SEARCH_SELECT_COORDINATE_SYSTEM, "Suchen und Ausw\u00e4hlen: Koordinatensystem"}, 
       {SpatialMsgID.SEARCH_SELECT_SRID, "Suchen und Ausw\u00e4hlen: Spatial Reference-ID"}, 
      {SpatialMsgID.SPATIAL_INSTRUCTION, "Geben Sie die Attribute der r\u00e4umlichen Daten f\u00fcr diese Spalte an. Als erstes w\u00e4hlen Sie eine Spatial Reference-ID, die den Daten in dieser Spalte entspricht. Bei einer bestimmten Spatial Reference-ID sind einige Attribute schreibgesch\u00fctzt oder auf einen Wertebereich beschr\u00e4nkt."},
   };
}
