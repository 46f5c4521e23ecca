package oracle.sysman.emo.adm.osm;

import oracle.sysman.emSDK.data.TwoDDataSource;

/**
 * Table view of the templates of a disk group.
 */
public class MemberTemplatesTableUI extends OSMObjectsTableUI
{
  /**
   * All table behaviour comes from OSMObjectsTableUI; this type only ties it to the template rows.
   */
  public MemberTemplatesTableUI(TwoDDataSource dataprov)
  {
    super(dataprov);
  }
}
