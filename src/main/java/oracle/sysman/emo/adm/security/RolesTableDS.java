package oracle.sysman.emo.adm.security;


public class RolesTableDS
{
}
