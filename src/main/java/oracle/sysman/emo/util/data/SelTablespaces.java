/*
 * Contract for a bean that holds selected and available tablespace lists and looks up strings by
 * key.
 */
package oracle.sysman.emo.util.data;

import java.util.Vector;

public interface SelTablespaces
{
  public String getString(String key);
  public void setSelectedTablespaces(Vector tablespaces);
  public Vector getSelectedTablespaces();
  public void setAvailableTablespaces(Vector tablespaces);
  public Vector getAvailableTablespaces();
}
