/*
 * Turns a Synonym's current attributes into a CREATE SYNONYM statement; edit yields an empty
 * string and drop yields null. One shared instance is created lazily by getInstance, which
 * Synonym.getSQLGenerator uses.
 */
package oracle.sysman.emo.adm.schema.synonym;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class SynonymSQLGenerator extends DBObjectSQLGenerator
{

  private static SynonymSQLGenerator s_instance = null;

  public SynonymSQLGenerator()
  {
  }

  public static SynonymSQLGenerator getInstance()
  {
    if(s_instance == null)
    {
      s_instance = new SynonymSQLGenerator();
    }
    return s_instance;
  }

  public String getCreateSQL(BaseAdminObject oObject)
  {
    Synonym oSyn = (Synonym)oObject;
    SynonymAttributes oCurSA = (SynonymAttributes)oSyn.getCurrentAttributes();
    String sSynonym = "";
    String schemaName = oSyn.getSchemaName();
    // A synonym is public when the shown schema is PUBLIC or the public flag is set; then the name
    // stands alone, otherwise the stored schema qualifies it.
    if(schemaName.equals("PUBLIC") || oSyn.getIsPublic())
      sSynonym = "CREATE PUBLIC SYNONYM ";
    else
      sSynonym = "CREATE SYNONYM ";
    String sSchemaName = "";
    String sObjectName = "";
    if(schemaName.equals("PUBLIC") || oSyn.getIsPublic())
    {
      sObjectName = BeanUtils.addQuotes(oSyn.getSynonymName());
    } else
    {
      sSchemaName = oCurSA.getSchemaName();
      sObjectName = (new StringBuffer()).append(BeanUtils.addQuotes(sSchemaName)).append(".").append(BeanUtils.addQuotes(oSyn.getSynonymName())).toString();
    }
    schemaName = oSyn.getDestSchemaName();
    // A PUBLIC target schema in any letter case is upper-cased and quoted before the general
    // quoting below.
    if(schemaName.compareToIgnoreCase("PUBLIC") == 0)
      schemaName = BeanUtils.addQuotes(schemaName.toUpperCase());
    // Schema HR, name EMP_SYN and target SCOTT.EMP over link L give CREATE SYNONYM HR.EMP_SYN FOR
    // SCOTT.EMP@L, each name passed through BeanUtils.addQuotes; the link is appended only for a
    // remote target.
    sObjectName = (new StringBuffer()).append(sObjectName).append(" FOR ").append(BeanUtils.addQuotes(schemaName)).append(".").append(BeanUtils.addQuotes(oSyn.getDestObjectName())).toString();
    if(!oSyn.getIsLocalDB() && !oSyn.getDBLink().equals(""))
      sObjectName = (new StringBuffer()).append(sObjectName).append("@").append(oSyn.getDBLink()).toString();
    sSynonym = (new StringBuffer()).append(sSynonym).append(sObjectName).toString();
    return sSynonym;
  }

  public String getEditSQL(BaseAdminObject oObject)
  {
    return "";
  }

  public Vector getDropSQLs(DBObject obj)
  {
    return null;
  }
  
}
