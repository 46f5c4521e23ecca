package oracle.sysman.emo.adm.instance.rsrcpln;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 * SQL generator for resource plan beans.
 */
public class RsrcplnPlanSQLGenerator extends EMObjectSQLGenerator
{

  private static RsrcplnPlanSQLGenerator s_instance = null;

  /**
   * The instance is created on the first call and then shared by all callers.
   */
  public static RsrcplnPlanSQLGenerator getInstance()
  {
    if( s_instance == null )
      s_instance = new RsrcplnPlanSQLGenerator();

    return s_instance;
  }

  private RsrcplnPlanSQLGenerator()
  {
  }

  /*
   * Using the supplied currentAttributes, return the SQL (as a string) that must be executed in order to create the specified plan.
   * @param obj the BaseAdminObject for which we require the creation SQL.
   * @returns the SQL that creates the obj.
   */

  public String getCreateSQL(BaseAdminObject obj)
  {
    RsrcplnPlanBean thisBean = (RsrcplnPlanBean) obj;
    RsrcplnPlanAttributes currentAtt = (RsrcplnPlanAttributes) thisBean.getCurrentAttributes();

    String sqls = "";
    // The creation text is the description followed by a newline, or "" when there is no
    // description.
    if (null != currentAtt.description)
    {
      sqls = sqls + currentAtt.description + "\n";
    }

    return sqls;
  }

  /*
   * Using the supplied bean's current attributes, return the SQL(s) (as a Vector of strings) that must be executed in order to modify the specified plan.
   * @param obj  the BaseAdminObject for which we require the edit SQL statement(s).
   * @returns Vector containing the SQL statement(s).
   */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    RsrcplnPlanBean theBean = (RsrcplnPlanBean) obj;
    RsrcplnPlanAttributes currentAtt = (RsrcplnPlanAttributes) theBean.getCurrentAttributes();
    RsrcplnPlanAttributes originalAtt = (RsrcplnPlanAttributes) theBean.getOriginalAttributes();

    // A description that differs from the original only in case produces no statement, because
    // equalsIgnoreCase is used. A null original description counts as a change. The Vector is
    // empty when nothing changed.
    Vector theSQLs = new Vector();
    String propertiesSQL = "";

    // checks description
    if ( null != currentAtt.description && !((currentAtt.description).equalsIgnoreCase(originalAtt.description)))
    {
      propertiesSQL = propertiesSQL + currentAtt.description + "\n";
    }

    // add the properties sql as one that needs to be executed.
    if (propertiesSQL!=null && !propertiesSQL.equals(""))
      theSQLs.addElement(propertiesSQL);

    return theSQLs;
  }
}
