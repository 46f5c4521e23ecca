package oracle.sysman.emo.adm.security;


public class RoleItemList implements Cloneable
{
}
