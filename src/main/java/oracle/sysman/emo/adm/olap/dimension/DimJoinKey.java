package oracle.sysman.emo.adm.olap.dimension;

/*
 * This class is intended to store Various attributes for a Dimension
 * for the Hierarchy joins.
 */
public class DimJoinKey
{
  public String parentLevelName = new String();
  public DimColumn[] childKeyColumns = new DimColumn[0];

  public DimJoinKey()
  {
  }
}
