/*
 * Login page bean built on DirectoryBean: the constructor sets default directory host, port and
 * localized page text, and downloadWallet also saves the fetched wallet to a file.
 */
package oracle.sysman.db.eusr.serv;

import java.io.FileOutputStream;

import oracle.sysman.db.eusr.DirectoryBean;
import oracle.sysman.db.eusr.rsc.EuserMsg;

public class ServBean extends DirectoryBean
{
 public ServBean()
 {
  // set default values here for HTML fields
  setDirectoryHost("dirhost.example");
  setDirectoryPort("389");
  setPageTitle(new EuserMsg().getString("TITLE_SELF_SERVICE_LOGIN"));
  setPageHeader(new EuserMsg().getString("HEADER_SELF_SERVICE_LOGIN"));
 }

 public byte[] downloadWallet(String walletPasswd, String filePath) throws Exception
 {
  // The superclass fetches the wallet; the same array is written to filePath and returned.
  byte[] wallet = super.downloadWallet(walletPasswd);
  FileOutputStream fos = new FileOutputStream(filePath);
  fos.write(wallet);
  fos.close();
  return wallet;
 }
}
