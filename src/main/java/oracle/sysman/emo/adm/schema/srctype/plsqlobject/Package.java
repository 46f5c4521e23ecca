/*
 * Package specification object: its constructor fixes the PACKAGE type, and it supplies a skeleton
 * source, a mode-dependent page header and URLs under "/package".
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import oracle.sysman.emo.adm.EMObjectXmlInitializer;

public class Package extends PLSqlObject
{

  /**
   * Skeleton text that begins at "as", with angle-bracketed placeholders for a function and a
   * procedure declaration.
   */
  static final String SOURCE_CODE_TEMPLATE =
      "as\n" 
    + "  function <function name>(<argument name> <in out nocopy> <argument datatype> <default value>)\n"
    + "    return <return_datatype>;\n" 
    + "  procedure <procedure name>(<argument name> <in out nocopy> <argument datatype> <default value>);\n" 
    + "end;";
  
  public Package()
  {
    super("PACKAGE");
  }
  
  /**
   * Mode 0 uses the create message without arguments, and mode 2 uses the view message. Any other
   * mode gets the edit message; the view and edit messages receive schema and object name.
   */
  public String getHeader( )
  {
    Object[] arg = { getSchemaName(), getObjectName() };

    switch( getMode() )
    {
    case 0: // create mode
      m_header=getNLSMsg( "CREATE_PACKAGE" );

      break;
    case 2: // view mode
      m_header=getNLSMsg( "VIEW_PACKAGE", arg );

      break;
     default:
      m_header=getNLSMsg( "EDIT_PACKAGE_WITH_ARGS", arg );
      break;
    }
    return m_header;
  }
  
  public String resolveURLPrefix( String b_suffix )
  {
        // A suffix such as "/edit" becomes "/package/edit" before the superclass resolves it, and
        // getDestination passes an empty suffix.
        return super.resolveURLPrefix( "/package" + b_suffix );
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
