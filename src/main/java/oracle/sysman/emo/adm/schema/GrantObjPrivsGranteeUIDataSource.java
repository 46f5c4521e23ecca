package oracle.sysman.emo.adm.schema;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;

/**
 * Table view of the users and roles a privilege on the object can be granted to, 25 rows a
 * page.
 */
public class GrantObjPrivsGranteeUIDataSource extends SimpleTableUIDataSource
{
  public GrantObjPrivsGranteeUIDataSource(GrantObjPrivsGranteeDataSource dataSource)
  {
    super(dataSource);
    // A new view always shows its first page.
    indexOfFirstVisibleRow = 0;
  }
}
