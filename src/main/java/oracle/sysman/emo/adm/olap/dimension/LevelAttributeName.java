package oracle.sysman.emo.adm.olap.dimension;

public class LevelAttributeName
{
  /*
   *  A class to hold the Dimension Level Attribute Name information
   */
  public String levelName = new String();
  /**
   * Both names start as empty strings, not null.
   */
  public String levelAttributeName = new String();
}
