package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import oracle.sysman.emo.adm.EMObjectXmlInitializer;

/**
 * A Function database object.
 *
 */
public class Function extends PLSqlObject
{
  // Constant used for default source code when initializing a new function.
  static final String SOURCE_CODE_TEMPLATE =
    "(\n" +
    "  <argument name> <in out> <argument datatype> <default value>\n" +
    ")\n" +
    "return <return_datatype>\n" +
    "as\n" +
    "begin\n" +
    "  <function body>\n" +
    "end;";

  /**
  * Constructor.
  */
  public Function()
  {
    // The type string is passed to the PL/SQL base and used as object_type in the dictionary
    // queries.
    super ("FUNCTION");
  }

  /**
  * Gets the header for the function based on the mode.
  *
  * @return A header string.
  */
  public String getHeader()
  {
    Object[] msgParams = new Object[] {getSchemaName (), getObjectName ()};

    // Mode 0 creates, mode 2 views, and every other mode falls back to the edit header.
    switch (getMode ())
    {
      // create mode
      case 0:
        // The create header takes no parameters because schema and name may not exist yet.
        m_header = getNLSMsg ("CREATE_FUNCTION");
        break;

      // view mode
      case 2:
        m_header = getNLSMsg ("VIEW_FUNCTION", msgParams);
        break;

      default:
        m_header = getNLSMsg ("EDIT_FUNCTION", msgParams);
        break;
    }

    return m_header;
  }

  /**
    * Builds the destination URL based on a given name
    *
    * @param name The desired name.
    * @return The full destination URL
    */
  public String resolveURLPrefix (String name)
  {
    // The name is appended directly after "/function", so callers supply any leading separator.
    return super.resolveURLPrefix ("/function" + name);
  }

  /**
  * Gets the destination URL for a function.
  *
  * @return The destination URL.
  */
  public String getDestination ()
  {
    // An empty name yields the plain function prefix.
    return resolveURLPrefix ("");
  }

  /**
   * Gets the source code template to use for new Db Functions.
   *
   * @return The source code template string.
   */
  public String getSourceCodeTemplate ()
  {
    // Placeholders in angle brackets are meant to be replaced by the user when creating a
    // function.
    return SOURCE_CODE_TEMPLATE;
  }

  /**
   * Gets the XML initializer for this Db Function.
   *
   * @return The XML initializer
   */
  public EMObjectXmlInitializer getXmlInitializer ()
  {
    return super.getXmlInitializer ();
  }

}
