package oracle.sysman.db.eusr.pkid.esmc;

/**
 * This is a part of Enterprise Security Manager Framework,
 * providing a high level client interface
 */
public class EsmcClient
{
    public void addAdmin()
    {
    }
    public void removeAdmin()
    {
    }
    public void getAdmins()
    {
    }
    public void updateRaCaURL()
    {
    }
    public void editPolicy()
    {
    }
    public void addPolicy()
    {
    }
    public void delPolicy()
    {
    }
}
