/*
 * Holds the directory host, port, user DN, password and last downloaded wallet bytes, along with
 * one shared administrator object. The bean uses that object to log in, change a password, fetch
 * an encrypted wallet, create a wallet, create a user and set a wallet location. loginDirectory
 * must run first because it is what creates admin; every other operation calls through admin and
 * would throw NullPointerException before a login. Failures in the operations are logged through
 * the inherited debug methods, except in downloadWallet, and are then rethrown unchanged.
 */
package oracle.sysman.db.eusr;

import oracle.sysman.db.eusr.dir.Login;
import oracle.sysman.db.eusr.dir.User;
import oracle.sysman.db.eusr.dir.Wallet;
import oracle.sysman.db.eusr.net.NNFLAdministrator;
import oracle.sysman.euser.AdminTRACE;

public class DirectoryBean extends EuserBean
{
    /**
     * Built lazily by the first loginDirectory call and reused by later logins, so login state
     * lives here between calls.
     */
    NNFLAdministrator     admin = null;

    String                directoryHost;

    String                directoryPort;

    String                directoryUser = null;

    String                directoryPasswd;

    /**
     * Replaced by each successful downloadWallet, with null when no wallet came back.
     */
    byte[]                walletByteArray = null;

    public String getDirectoryHost()
    {
        return directoryHost;
    }

    public String getDirectoryPort()
    {
        return directoryPort;
    }

    public String getDirectoryUser()
    {
        return directoryUser;
    }

    public String getDirectoryPasswd()
    {
        return directoryPasswd;
    }

    public byte[] getWalletByteArray()
    {
        return walletByteArray;
    }

    public void setDirectoryHost(String val)
    {
        directoryHost = val;
    }

    public void setDirectoryPort(String val)
    {
        directoryPort = val;
    }

    public void setDirectoryUser(String val)
    {
        directoryUser = val;
    }

    public void setDirectoryPasswd(String val)
    {
        directoryPasswd = val;
    }

    public void setWalletByteArray(byte[] val)
    {
        walletByteArray = val;
    }

    /**
     * All four values are stored in the bean before connecting, so the getters show the attempted
     * login even when initializeDirectory throws; the connection is made with SSL disabled.
     */
    public void loginDirectory(String sDirectoryHost, String sDirectoryPort, String sDirectoryUser, String sDirectoryPasswd) throws Exception
    {
        if (admin == null)
        {
            admin = new NNFLAdministrator();
            // Runs only when the administrator is first built, so later logins leave tracing as it
            // is.
            AdminTRACE.setDebug(false);
        }

        setDirectoryHost(sDirectoryHost); 
        setDirectoryPort(sDirectoryPort);
        setDirectoryUser(sDirectoryUser); 
        setDirectoryPasswd(sDirectoryPasswd);

        try
        {
            Login nr = new Login();
            nr.setUserDN(sDirectoryUser);
            nr.setPassword(sDirectoryPasswd);
            nr.setHost(sDirectoryHost);
            nr.setPort(sDirectoryPort);
            nr.setSSLAuthenticationLevel(0);
            nr.setSSLEnabled(false);
            admin.initializeDirectory(nr);
        }
        catch (Exception e)
        {
            debug("loginDirectory error:" + e.getMessage());
            // Rethrowing after logging lets the caller's page handle the original exception.
            throw e;
        }
    }

    /**
     * The first DN passed comes from the login held by admin and the second from the stored
     * directoryUser, so both depend on a prior loginDirectory; oldPswd and cfmPswd are passed
     * through with a fixed SSL level of 2.
     */
    public void changePasswd(String userDN, String oldPswd, String newPswd, String cfmPswd) throws Exception
    {
        try 
        {
            Login nr = admin.getLoginAuthorization();
            String userID = nr.getUserDN();
            String dn = getDirectoryUser();
            int sslLevel = 2;
            debug("set passwd:userDN=" + userID + ", userID=" + dn);
            admin.setEnterpriseUserPassword(userID , dn , oldPswd , cfmPswd , sslLevel);
            debug("set passwd ok");
        } 
        catch (Exception e) 
        {
            debug("changePasswd error:", e);
            throw e;
        }
    }

    /**
     * Looks up the encrypted wallet for the DN of the login held by admin and returns its PKCS#12
     * bytes, or null when admin returns no wallet.
     */
    public byte[] downloadWallet(String dn) throws Exception
    {
        byte[] tmp = null;
        try 
        {
            Wallet w = null;
            Login nr = admin.getLoginAuthorization();
            w = admin.getEnterpriseUserEncryptedWallet(nr.getUserDN());
            if (w != null) tmp = w.getPKCS12Wallet();
        } 
        catch (Exception e) 
        {
            throw e;
        }
        // Reached only on success, so a failed download leaves the previous walletByteArray in
        // place.
        setWalletByteArray(tmp);
        return tmp;
    }

    public void createWallet(String wrlLocation, String pswd, String type) throws Exception
    {
        try 
        {
            admin.createUserWallet(wrlLocation, pswd, type);
        } 
        catch (Exception e) 
        {
            debug("createWallet error:", e);
            throw e;
        }
    }

    /**
     * Builds six name strings and a common name; for first "Ann" and last "Lee" the array is "Ann
     * Lee", "Ann", "Lee", "Ann.Lee", "Ann.Lee", "Ann Lee" and the common name is "Ann.Lee". A null
     * name is concatenated as the text "null".
     */
    public void createUser(String userContainer, String first_name, String last_name, String uid, String password, boolean create_wallet) throws Exception
    {
        String[] objectClass = new String[6];
        objectClass[0] = first_name + " " + last_name;
        objectClass[1] = first_name;
        objectClass[2] = last_name;
        objectClass[3] = first_name + "." + last_name;
        objectClass[4] = first_name + "." + last_name;
        objectClass[5] = first_name + " " + last_name;

        String common_name = first_name + "." + last_name;
        try 
        {
            User user = new User();
            user.setDN(userContainer, common_name, objectClass);
            // The mail address is the uid followed by a fixed domain suffix.
            user.setEmail(uid + "@mycompany.com");
            user.setPassword(password);
            user.setWalletStatus(create_wallet);
            user.setUserID(uid);
            user.setSurname(last_name);
            admin.createEnterpriseUser(user);
        } 
        catch (Exception e) 
        {
            debug("createUser error:" + e.getMessage());
            throw e;
        }
    }

    /**
     * Clears the RACA flag before setting the path; admin must already exist, or this throws
     * NullPointerException.
     */
    public void setWRL(String path) 
    {
        admin.setUseRACA(false);
        admin.setWRL(path);
    }
}
