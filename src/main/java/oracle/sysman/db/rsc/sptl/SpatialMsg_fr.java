/*
 * Supplies the French texts for a spatial-data column editor as a java.util.ListResourceBundle:
 * labels, validation messages and instructions for dimensions, bounds, tolerance, SRID and index
 * parameters. ResourceBundle.getBundle builds this class for a French locale. The first lookup
 * calls getContents, turns each key/value row of the static table into its lookup map, and then
 * answers getString calls from that map. Keys missing here are searched for in the parent bundle
 * chosen by getBundle.
 */
package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * Each key gets its text from the contents table, so adding a message means adding a row there
 * under the same key the other locale bundles use.
 */
public class SpatialMsg_fr extends ListResourceBundle
{

    /**
     * ResourceBundle.getBundle creates the bundle by reflection, so a public no-argument
     * constructor has to stay even though it does nothing.
     */
    public SpatialMsg_fr()
    {
    }

    /**
     * ListResourceBundle calls this once, on the first lookup, and caches the result; it returns
     * the shared static table itself, not a copy.
     */
    public Object[][] getContents()
    {
        // Every row must have a non-null key and value, because ListResourceBundle throws
        // NullPointerException on a null entry while it builds its map.
        return contents;
    }

    /**
     * Each row is a {key, text} pair holding 37 distinct keys; if a key were repeated, the later
     * row would replace the earlier one in the lookup map. Accented letters are Java octal
     * escapes, so the file needs only ASCII. Texts with {0} and {1} carry numbered placeholders
     * that the caller fills with the dimension number and name, for example dimension 2 named X.
     * The values for SEARCH and DESCRIPTION end in a space that lookups return as is.
     */
    static final Object contents[][] = {
        {
            "DIM_NAME", "Nom"
        }, {
            "DIM_DESC", "Description"
        }, {
            "LOWER_BOUND", "Borne inf\351rieure"
        }, {
            "UPPER_BOUND", "Borne sup\351rieure"
        }, {
            "REMOVE", "Enlever"
        }, {
            "NO_ITEMS_FOUND", "Aucun \351l\351ment trouv\351"
        }, {
            "INSTR_NUM_DIMS_TO_IDX", "Indique le nombre de dimensions \340 indexer. Par exemple, la valeur 2 entra\356ne l'indexation des deux premi\350res dimensions. Ce nombre doit \352tre inf\351rieur au nombre de dimensions r\351elles (nombre d'instances SDO_DIM_ELEMENT dans le tableau dimensionnel d\351crivant les objets de g\351om\351trie de la colonne). Si vous utilisez une valeur sup\351rieure ou \351gale \340 3, seul l'op\351rateur spatial SDO_FILTER peut \352tre employ\351 dans les g\351om\351tries index\351es. Il est impossible d'utiliser d'autres op\351rateurs SPATIAL."
        }, {
            "INSTR_GEOMETRY_TYPE", "Ce param\350tre v\351rifie que toutes les g\351om\351tries ont bien le type indiqu\351. En outre, la sp\351cification de 'POINT' (par exemple) permet d'optimiser le traitement des donn\351es de point."
        }, {
            "INSTR_FREE_SLOTS_IN_IDX", "Indique le pourcentage minimal d'emplacements de chaque noeud de l'arborescence d'index qui doivent rester vides lors de la cr\351ation de l'index. Les emplacements vides peuvent \352tre remplis ult\351rieurement si de nouvelles donn\351es sont ajout\351es \340 la table. Cette valeur peut \352tre comprise entre 0 et 50."
        }, {
            "INSTR_WORK_TABLESPACE_IDX", "Indique l'espace disque logique des tables temporaires utilis\351es pour cr\351er l'index (s'applique aux index R-tree uniquement). Comme les donn\351es spatiales peuvent \352tre tr\350s volumineuses, il est conseill\351 de sp\351cifier un espace disque logique de travail."
        }, {
            "DELETE", "Supprimer"
        }, {
            "TOLERANCE", "Tol\351rance"
        }, {
            "TOLERANCE_EMPTY", "Vous devez indiquer une tol\351rance"
        }, {
            "TOLERANCE_NUMBER", "La tol\351rance doit \352tre un nombre"
        }, {
            "TOLERANCE_RANGE_GEODETIC", "La tol\351rance g\351od\351sique ne doit pas \352tre inf\351rieure \340 0,05"
        }, {
            "TOLERANCE_RANGE", "La valeur de tol\351rance doit \352tre un nombre positif sup\351rieur \340 z\351ro."
        }, {
            "DIMENSION", "Dimensions"
        }, {
            "DIMENSION_EMPTY", "Le nom de la dimension {0} ne peut pas \352tre vide"
        }, {
            "LOWER_BOUND_EMPTY", "La borne inf\351rieure de la dimension {0}, appel\351e {1}, ne peut pas \352tre vide"
        }, {
            "LOWER_BOUND_NUMBER", "La borne inf\351rieure de la dimension {0}, appel\351e {1}, doit \352tre un nombre"
        }, {

            "UPPER_BOUND_EMPTY", "La borne sup\351rieure de la dimension {0}, appel\351e {1}, ne peut pas \352tre vide"
        }, {
            "UPPER_BOUND_NUMBER", "La borne sup\351rieure de la dimension {0}, appel\351e {1}, doit \352tre un nombre"
        }, {

            "BOUNDS", "Bornes"

        }, {
            "BOUNDS_ORDER", "La borne sup\351rieure de la dimension {0}, appel\351e {1}, doit \352tre sup\351rieure ou \351gale \340 la borne inf\351rieure"
        }, {
            "SRID", "SRID"
        }, {
            "SRID_NUMBER", "L'ID de r\351f\351rence spatiale (SRID) doit \352tre un nombre"
        }, {
            "COORDINATE_SYSTEM", "Syst\350me de coordonn\351es"
        }, {
            "SPATIAL_REFERENCE_ID", "ID de r\351f\351rence spatiale"
        }, {
            "SPATIAL_TABLE_NAME", "Nom de table spatiale"
        }, {
            "ADD_ANOTHER_ROW", "Ajouter une autre ligne"
        }, {
            "SEARCH", "Rechercher "
        }, {
            "DESCRIPTION", "Description "
        }, {
            "SEARCH_COORDINATE_SYSTEM", "SRID ou syst\350me de coordonn\351es"
        }, {
            "SEARCH_SRID_INSTRUCTION", "La recherche peut \352tre bas\351e sur l'ID de r\351f\351rence spatiale (SRID) ou le syst\350me de coordonn\351es"
        }, {
            "SEARCH_SELECT_COORDINATE_SYSTEM", "Rechercher et s\351lectionner : Syst\350me de coordonn\351es"
        }, {
            "SEARCH_SELECT_SRID", "Rechercher et s\351lectionner : ID de r\351f\351rence spatiale"
        }, {
            "SPATIAL_INSTRUCTION", "Indiquez les attributs spatiaux de cette colonne. Choisissez d'abord un ID de r\351f\351rence spatiale correspondant aux donn\351es de cette colonne. Pour un ID de r\351f\351rence spatiale donn\351, certains attributs sont en lecture seule ou limit\351s \340 une plage de valeurs."
        }
    };

}
