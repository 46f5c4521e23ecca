/*
 * Turns a View into CREATE VIEW text by joining clause fragments in a fixed order: replace, force,
 * name, type or alias clause, query, and restriction. Each fragment helper returns an empty string
 * when its option is off and ends with a trailing space when it adds text. getEditSQL reuses the
 * create text for changed views, and getCompileSQL fills the ViewSQLList compile template.
 */
package oracle.sysman.emo.adm.schema.view;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

import org.apache.log4j.Category;

public class ViewSQLGenerator
  extends DBObjectSQLGenerator
{
  private Category cat = Category.getInstance ("oracle.sysman.emo.adm.schema.view");

  /**
   * The argument is ignored, and a new generator is returned on each call.
   */
  public static ViewSQLGenerator getSQLGenerator(String str) { return new ViewSQLGenerator(); }

public String getCreateSQL(BaseAdminObject bao)
{
  View view = (View)bao;
  String objectTypeSQL = "";
  String aliasesSQL = "";

  String SQL = "CREATE ";
  SQL += getReplaceSQL(view);
  SQL += getForceSQL(view);
  SQL += "VIEW " + BeanUtils.addQuotes(view.getAttrSchemaName()) + "." +
          BeanUtils.addQuotes(view.getName()) + " ";
  if(view.isUseOID())
    objectTypeSQL = getObjectSQL(view);
  // This check runs after the object clause, so for an XMLType view the XML clause replaces any
  // object-type clause.
  if(view.getDefineTypeUsing() == ViewObjectConstants.DEF_TYPE_XML)
    objectTypeSQL = getXMLTypeSQL(view);
  // add alias sql, only if object type clause is blank.
  if((objectTypeSQL == null) || (objectTypeSQL.equals("")))
    aliasesSQL = getAliasSQL(view);
  SQL += objectTypeSQL + aliasesSQL;
  // Example with replace on, force off, aliases "A, B" and query "select 1 from dual;": CREATE OR
  // REPLACE VIEW "S"."V" (A, B) AS select 1 from dual, with quoted names.
  SQL += "AS " + stripSemiColons(view.getQueryText()) + " ";
  SQL += getWithSQL(view);
  return SQL;
}

  private String stripSemiColons(String originalQueryText) {
      String strippedQueryText = originalQueryText;
      // Removes the last character while the trimmed text ends in ";". For "q; " the loop first
      // drops the space, then the semicolon, giving "q".
      while (strippedQueryText.trim().endsWith(";"))
            strippedQueryText=strippedQueryText.substring(0,strippedQueryText.length()-1);
      return strippedQueryText;
  }
  private String getReplaceSQL(View view)
{
  String reSQL = "";

  // Editing an existing view always reissues CREATE, which needs OR REPLACE to overwrite it.
  if(view.isReplace() || (!view.isCreating()))
    reSQL += "OR REPLACE ";

  return reSQL;
}

private String getForceSQL(View view)
{
  String forceSQL = "";

  if(!view.isForce()) return forceSQL;

  forceSQL += "FORCE ";

  return forceSQL;
}

private String getAliasSQL(View view)
{
  String aliasSQL="";
  String aliases = view.getAliases();
  if((aliases != null)&&(!aliases.equals(""))) {
    aliasSQL = "(" + aliases + ") ";
  }

  return aliasSQL;
}

private String getXMLTypeSQL(View view) {
  StringBuffer xmlTypeSQL = new StringBuffer("OF SYS.XMLTYPE ");
  XmlTypeViewAttributes xmlAttribs = view.getXmlViewAttribs();

  // The XMLSCHEMA and ELEMENT parts are added only when a modified schema URL is present;
  // whitespace alone counts as absent.
  if(checkStringForNotNullAndEmpty(xmlAttribs.getModifiedURLForSQL())) {
    // get xml schemaattributes
      xmlTypeSQL.append("XMLSCHEMA");
      xmlTypeSQL.append(BeanUtils.addQuotes(xmlAttribs.getModifiedURLForSQL()));
      xmlTypeSQL.append(" ELEMENT ");
      xmlTypeSQL.append(BeanUtils.addQuotes(xmlAttribs.getSchemaElement()));
  }

  // An identifier clause is always appended: DEFAULT when the flag is false, otherwise the XPath
  // expression in parentheses.
  if(!xmlAttribs.isObjectIdentifier()) {
    xmlTypeSQL.append(" WITH OBJECT IDENTIFIER DEFAULT ");
  } else {
    // get objectidentifier attributes
      xmlTypeSQL.append(" WITH OBJECT IDENTIFIER (");
      xmlTypeSQL.append(xmlAttribs.getXpathQuery());
      xmlTypeSQL.append(") ");
  }

  return xmlTypeSQL.toString();
}

private String getObjectSQL(View view)
{
  String objSQL = "";

  String schemaName = view.getAttrObjectTypeSchema();
  String objectName = view.getAttrObjectTypeName();
  // If either the type schema or the type name is blank, no OF clause is produced, which leaves
  // room for the alias clause.
  if((schemaName == null) || (schemaName.equals("")) ||
     (objectName == null) || (objectName.equals("")) )
    return objSQL;

  objSQL += "OF ";
  objSQL += BeanUtils.addQuotes(schemaName) + "." +
            BeanUtils.addQuotes(objectName) + " ";

  objSQL += getOIDSQL(view);

  return objSQL;
}

  private String getOIDSQL(View view) {
    if(!view.isUseOID())
      return "";

    String clause="";
    // Release 8.1 and higher get the IDENTIFIER keyword; older releases get OID.
    if(view.isObjectIDDefault()) {
      if(view.isVersionEqualOrHigher81())
        clause = "WITH OBJECT IDENTIFIER DEFAULT ";
      else
        clause = "WITH OBJECT OID DEFAULT ";
    } else {
      Vector list = view.getObjectIDAttrList();
      // With a custom list that is empty, the clause is dropped altogether rather than leaving an
      // empty pair of parentheses.
      if((list == null) || (list.size() <=0) )
        return clause;

      if(view.isVersionEqualOrHigher81())
        clause = "WITH OBJECT IDENTIFIER (";
      else
        clause = "WITH OBJECT OID (";

      int length = list.size();
      // Joins all entries but the last with commas, then closes with the last one. For [A, B] this
      // gives WITH OBJECT IDENTIFIER (A,B).
      for(int i=0; i<length-1; i++)
        clause += ((String) list.elementAt(i)) + ",";

      clause += ((String) list.elementAt(length-1)) + ") ";
    }

    return clause;
  }

private String getWithSQL(View view)
{
  String withSQL = "";
  if(view.isRestriction()) {
    // Both options require the restriction flag, and READ ONLY wins over CHECK OPTION when both
    // are set.
    if(view.isReadOnly())
      withSQL += "WITH READ ONLY ";
    else if(view.isWithCheckOption()) {
      withSQL += "WITH CHECK OPTION ";
      String constraint = view.getConstraint();
      if((constraint != null) && (!constraint.equals("")))
        withSQL += "CONSTRAINT "+constraint;
    }
  }
  return withSQL;
}

public String getEditSQL(BaseAdminObject bao)
{
  View view = (View)bao;
  String SQL = "";

  // An unchanged view yields an empty string, meaning there is nothing to run.
  if(view.isObjectChanged())
    SQL += getCreateSQL(bao);

  return SQL;
}

  public Vector getDropSQLs(DBObject dbObject) {
    return null;
  }

public String getCompileSQL(BaseAdminObject bao)
{
  View view = (View)bao;
  String[] args = new String[2];
  args[0] = BeanUtils.addQuotes(view.getAttrSchemaName());
  args[1] = BeanUtils.addQuotes(view.getName());
  return doSubs(ViewSQLList.ViewCompile,args);
}

  private boolean checkStringForNotNullAndEmpty(String
      testStr) {
    // Null, empty and whitespace-only strings all count as empty.
    if((testStr == null) || (testStr.trim().length() <= 0)) return false;
    return true;
  }

}
