/*
 * Package body object: its constructor fixes the type string "PACKAGE BODY", and it supplies a
 * skeleton body, a mode-dependent header and URLs under "/packagebody".
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import oracle.sysman.emo.adm.EMObjectXmlInitializer;

public class Packagebody extends PLSqlObject
{

  /**
   * Skeleton body beginning at "as", with a function and a procedure each spelled out with
   * is/begin/end and placeholders.
   */
  static final String SOURCE_CODE_TEMPLATE =
         "as\n"
       + "  function <function name>\n"
       + "    (<argument name> <in out nocopy> <argument datatype> <default value>)\n"
       + "      return <return_datatype>\n"
       + "        is\n"
       + "        begin\n"
       + "           <function body>\n"
       + "        end;\n"
       + "  procedure <procedure name>\n"
       + "    (<argument name> <in out nocopy> <argument datatype> <default value>)\n"
       + "        is\n"
       + "        begin\n"
       + "          <procedure body>\n"
       + "        end;\n"
       + "end;";
  
  public Packagebody()
  {
    // This spelling matches the string PLSqlObjectSQLGenerator compares against when it builds
    // compile SQL, which turns it into ALTER PACKAGE ... COMPILE BODY.
    super("PACKAGE BODY");
  }
  
  /**
   * Mode 0 gives the create header and mode 2 the view header, while any other mode is treated as
   * editing. Unlike Package and Procedure, the name argument here comes from getName rather than
   * getObjectName.
   */
  public String getHeader( )
  {
    Object[] arg = { getSchemaName(), getName() };

    switch( getMode() )
    {
    case 0: // create mode
      m_header=getNLSMsg( "CREATE_PACKAGEBODY" );

      break;
    case 2: // view mode
      m_header=getNLSMsg( "VIEW_PACKAGEBODY", arg );

      break;
     default:
      m_header=getNLSMsg( "EDIT_PACKAGEBODY_WITH_ARGS", arg );
      break;
    }
    return m_header;
  }
  
  public String resolveURLPrefix( String b_suffix )
  {
        // Suffixes are placed under "/packagebody", so "/edit" becomes "/packagebody/edit".
        return super.resolveURLPrefix( "/packagebody" + b_suffix );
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
