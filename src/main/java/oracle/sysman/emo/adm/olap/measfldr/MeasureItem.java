package oracle.sysman.emo.adm.olap.measfldr;

/**
 * A cube measure held by a measure folder, read from the folder's catalog entries: a folder
 * item whose new flag marks a measure added in this session (state 3).
 */
public class MeasureItem extends MeasureFolderItem
{
  public MeasureItem(String owner, String cubeName, String measureName, boolean isNew)
  {
    super(owner, cubeName, measureName);
    // State 3 is the state appendEntities treats as new to the folder. Any other item gets 0.
    setState(isNew ? 3 : 0);
  }

  public boolean isNew()
  {
    return getState() == 3;
  }
}
