package oracle.sysman.db.rsc;

// English locale; uses the base resources unchanged
public class LoginResource_en extends LoginResource
{

}
