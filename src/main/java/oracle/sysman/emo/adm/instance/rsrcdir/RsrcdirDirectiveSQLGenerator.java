package oracle.sysman.emo.adm.instance.rsrcdir;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class RsrcdirDirectiveSQLGenerator extends EMObjectSQLGenerator
{
  private static RsrcdirDirectiveSQLGenerator s_instance = null;

  /**
   * Lazily created singleton; the check-then-create is not synchronized, so concurrent first calls
   * may each build an instance.
   */
  public static RsrcdirDirectiveSQLGenerator getInstance()
  {
    if ( s_instance == null )
    {
      s_instance = new RsrcdirDirectiveSQLGenerator();
    }
    return s_instance;
  }

  private RsrcdirDirectiveSQLGenerator()
  {
  }

  /**
   * Generates the SQL that is required to create a directive.
   *
   * @param  emObject     The Java bean that represents the current user interface state.
   */
  public String getCreateSQL( BaseAdminObject emObject )
  {
    RsrcdirDirectiveAttributes attributes = (RsrcdirDirectiveAttributes)
      ((RsrcdirDirectiveBean) emObject).getCurrentAttributes();

    // Only the description is emitted, one per line; with no description the result is an empty
    // string.
    String sqlBuffer = "";
    if( null != attributes.description ){
        sqlBuffer += attributes.description + "\n";
    }
    return sqlBuffer;
  }

  /**
   * Generates SQL to update the directive properties.
   *
   * @param  emObject     the various user/db objects involved.
   */
  public Vector getEditSQLs( BaseAdminObject emObject )
  {
    RsrcdirDirectiveBean  directivebean = (RsrcdirDirectiveBean)        emObject;
    RsrcdirDirectiveAttributes  modifiedAttributes   = (RsrcdirDirectiveAttributes) directivebean.getCurrentAttributes();
    RsrcdirDirectiveAttributes  originalAttributes   = (RsrcdirDirectiveAttributes) directivebean.getOriginalAttributes();

    Vector  sqlArray  = new Vector();

    String sqlBuffer = "";

    // A statement is produced only when a description is set and differs from the original,
    // including a change only in case.
    if( null != modifiedAttributes.description && ! modifiedAttributes.description.equals(originalAttributes.description) )
    {
      sqlBuffer += modifiedAttributes.description + "\n";
    }

    // Only a non-empty statement is returned.
    if( null != sqlBuffer && !sqlBuffer.equals("") )
    {
      sqlArray.addElement(sqlBuffer);
    }
    return sqlArray;
  }

}
