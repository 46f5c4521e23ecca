package oracle.sysman.emo.adm.security;

/**
 * This class describes an object privilege granted on a schema object.
 */
public class ObjPriv
{

   public ObjPriv()
   {

   }

   /**
    * Always produces an entry with isOld false, the same as the no-argument constructor's default.
    */
   public ObjPriv(String privilege , String schema , String object , boolean grantable)
   {
	   isOld = false;
	   this.privilege = privilege;
	   this.schemaName = schema;
	   this.objectName = object;
	   this.isGrantable = grantable;
  }

  public String privilege;
  public String schemaName;
  public String objectName;
  public boolean isGrantable;

  public boolean isOld;
}
