/*
 * Mutable record of four public strings; the name fields start empty, the others start null.
 */
package oracle.sysman.emo.util.data;

public class DatafileItem {

  public String name = "";

  public String newName = "";

  public String size = null;

  public String datafileID = null;

  public DatafileItem() {
  }
}
