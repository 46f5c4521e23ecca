/*
 * Standalone procedure object: its constructor fixes the PROCEDURE type, and it supplies a
 * skeleton source, a mode-dependent header and URLs under "/procedure".
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import oracle.sysman.emo.adm.EMObjectXmlInitializer;

public class Procedure extends PLSqlObject
{

  /**
   * Skeleton that begins with the parameter list, then an as/begin/end body with placeholders.
   */
  static final String SOURCE_CODE_TEMPLATE =
    "(\n" 
    + "  <argument name> <in out> <argument datatype> <default value>\n"
    + ")\n" 
    + "as\n" 
    + "begin\n" 
    + "  <procedure body>\n" 
    + "end;";

  public Procedure()
  {
    super("PROCEDURE");
  }
  
  /**
   * Mode 0 gives the create header and mode 2 the view header; any other mode gets EDIT_PROCEDURE
   * with schema and object name.
   */
  public String getHeader( )
  {
    Object[] arg = { getSchemaName(), getObjectName() };

    switch( getMode() )
    {
    case 0: // create mode
      m_header=getNLSMsg( "CREATE_PROCEDURE" );

      break;
    case 2: // view mode
      m_header=getNLSMsg( "VIEW_PROCEDURE", arg );

      break;
     default:
      m_header=getNLSMsg( "EDIT_PROCEDURE", arg );
      break;
    }
    return m_header;
  }
  
  public String resolveURLPrefix( String b_suffix )
  {
        // A suffix such as "/edit" becomes "/procedure/edit" before the superclass resolves it.
        return super.resolveURLPrefix( "/procedure" + b_suffix );
  }
  
  public String getDestination()
  {
    return resolveURLPrefix( "" );
  }

  public String getSourceCodeTemplate()
  {
    return SOURCE_CODE_TEMPLATE;
  }
  
  public EMObjectXmlInitializer getXmlInitializer()
  {
    return super.getXmlInitializer();
  }

  
}
