/*
 * Builds the DDL text that creates, replaces, drops or recompiles a stored PL/SQL object by
 * filling one of the PLSqlObjectSQLList templates through the inherited doSubs. Create and edit
 * share getDefinitionSQL, which differs only in whether the " OR REPLACE" fragment is filled in.
 * Drop and compile each wrap their single statement in a one-element Vector. getInstance lazily
 * builds one shared generator and returns that same object on every later call.
 */
package oracle.sysman.emo.adm.schema.srctype.plsqlobject;

import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class PLSqlObjectSQLGenerator extends DBObjectSQLGenerator 
{

  /**
   * Shared generator, null until the first getInstance call builds it.
   */
  private static PLSqlObjectSQLGenerator s_instance= null;

  public static PLSqlObjectSQLGenerator getInstance()
  {
    if(s_instance==null)
      s_instance = new PLSqlObjectSQLGenerator();
    return s_instance;
  }

  public String getCreateSQL( BaseAdminObject b_plSqlObject )
  {
    return getDefinitionSQL( b_plSqlObject, false );
  }

  public String getEditSQL( BaseAdminObject b )
  {
    PLSqlObject plSqlObject = (PLSqlObject)b;
    // A disabled object yields an empty string, so no statement is produced for it.
    if( plSqlObject.getDisabledFlag())
    {
      return "";
    }
  
    
    PLSqlObjectAttributes current = (PLSqlObjectAttributes) b.getCurrentBaseAttributes();
    PLSqlObjectAttributes original = (PLSqlObjectAttributes) b.getOriginalBaseAttributes();
    
    // When diff reports true for the current and original attributes, an empty string comes back;
    // otherwise the full definition is rebuilt with OR REPLACE.
    if(PLSqlObjectAttributes.diff(current,original))
      return "";
    return getDefinitionSQL( b, true );
  }
  
  
  /**
   * Only carriage returns become spaces; line feeds stay, so "a\r\nb" becomes "a \nb". Null and ""
   * are returned as given.
   */
  private String replaceNewLineChar(String s) {
	    if ((s == null) || s.equals(""))
	      return s;
	    else
	      return s.replace('\r', ' ');
	  }

  private String getDefinitionSQL(BaseAdminObject b_plSqlObject, boolean b_orReplace )
  {
    String s = PLSqlObjectSQLList.PLSqlObjectCreate;

    PLSqlObject o = (PLSqlObject)b_plSqlObject;
    PLSqlObjectAttributes attr = (PLSqlObjectAttributes)o.getCurrentAttributes();
    String plSqlObjectType = o.getPlSqlObjectType();
    
    // The five slots line up with the %s markers in "CREATE%s %s %s.%s %s": for editing a
    // procedure, they give "CREATE OR REPLACE PROCEDURE", then the quoted schema, a dot, the
    // quoted name, and the source text.
    String[] aStr = new String[5];
    aStr[0] = b_orReplace?" OR REPLACE":"";
    aStr[1] = plSqlObjectType;
    aStr[2] = BeanUtils.addQuotes( attr.getSchemaName() );
    aStr[3] = BeanUtils.addQuotes( o.getName() );
    aStr[4] = o.getSourceCode();
    
    // The carriage-return replacement runs after substitution, so it also reaches the user's
    // source code.
    s = replaceNewLineChar(doSubs( s, aStr ));
    
    return s; 
  }  

  
  public Vector getDropSQLs( DBObject b_plSqlObject )
  {
    Vector v = new Vector(1);
    v.addElement( getDropSQL( b_plSqlObject ) );
    return v;
  }
  
  
  private String getDropSQL( BaseAdminObject o )
  {
    String s = PLSqlObjectSQLList.PLSqlObjectDrop;
    
    PLSqlObject p = (PLSqlObject)o;
    
    PLSqlObjectAttributes attr = (PLSqlObjectAttributes)p.getCurrentAttributes();
    String[] aStr = new String[3];
    aStr[0] = p.getPlSqlObjectType();
    aStr[1] = BeanUtils.addQuotes( attr.getSchemaName() );
    aStr[2] = BeanUtils.addQuotes( p.getName() );
    s = doSubs( s, aStr );
    
    return s; 
  }

  
  public Vector getCompileSQLs( BaseAdminObject o )
  {
    Vector v = new Vector(1);
    v.addElement( getCompileSQL( o ) );
    return v;
  }
  
  private String getCompileSQL( BaseAdminObject o )
  {
    String s = PLSqlObjectSQLList.PLSqlObjectCompile;

    PLSqlObject p = (PLSqlObject)o;    
    PLSqlObjectAttributes attr = (PLSqlObjectAttributes)p.getCurrentAttributes();
    
    String[] aStr = new String[4];
    // Both package kinds are altered as PACKAGE, and the last slot picks what gets compiled. A
    // body gives "ALTER PACKAGE s.n COMPILE BODY", a specification gives "... COMPILE PACKAGE",
    // and any other type leaves COMPILE with no suffix.
    if( p.getPlSqlObjectType().equals("PACKAGE BODY"))
    	aStr[0] = "PACKAGE";
    else
    	aStr[0] = p.getPlSqlObjectType();
    aStr[1] = BeanUtils.addQuotes( attr.getSchemaName() );
    aStr[2] = BeanUtils.addQuotes( p.getName() );

    if(p.getPlSqlObjectType().equals("PACKAGE"))
      aStr[3]=" PACKAGE";
    else if(p.getPlSqlObjectType().equals("PACKAGE BODY")) 
      aStr[3]=" BODY";
    else
      aStr[3]="";   
    
    s = doSubs( s, aStr );

    return s; 
  }

}
