package oracle.sysman.emo.adm.schema.dblink;


public class DbLinkCommandHandler
{
}
