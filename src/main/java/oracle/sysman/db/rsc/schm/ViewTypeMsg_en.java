/*
 * Gives the English locale the same texts as ViewTypeMsg by inheriting its table.
 */
package oracle.sysman.db.rsc.schm;

public class ViewTypeMsg_en extends ViewTypeMsg {
  public ViewTypeMsg_en() {
    super();
  }

}
