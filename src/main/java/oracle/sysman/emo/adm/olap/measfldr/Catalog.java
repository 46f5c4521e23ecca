/*
 * Pairs a catalog id with its name, one per row read by populateCatalogList.
 */
package oracle.sysman.emo.adm.olap.measfldr;

public class Catalog {
                int id;
                String name;

                Catalog(int id, String name) {
                        this.id = id;
                        this.name = name;
                }
}
