/*
 * Holds a tablespace name and its contents, both fixed at construction; compare orders two objects
 * with String.compareTo on either the names or the contents, chosen by compareName.
 */
package oracle.sysman.db.conf;

public class TablespaceObject
{
  private String m_name = "";
  private String m_contents = "";
  
  public TablespaceObject( String name, String contents )
  {
    m_name = name;
    m_contents = contents;
  }
  
  public String getTablespaceName()
  {
    return m_name;
  }
  
  public String getTablespaceContents()
  {
    return m_contents;
  }
  
  public int compare( TablespaceObject object2, boolean compareName )
  {
    String oname2 = (compareName) ? object2.getTablespaceName() : object2.getTablespaceContents();
    if ( compareName )
      return m_name.compareTo( oname2 );
    else
      return m_contents.compareTo( oname2 );
  }
}
