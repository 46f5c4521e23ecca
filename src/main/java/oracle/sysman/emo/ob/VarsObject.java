/*
 * Builds a command line that lists a host in long form, runs it, and parses the returned lines
 * into backup and restore variable items. getSelectedVars is the entry point: it calls
 * initializeVars when either cached array is null. initializeVars calls getMSVars and keeps only
 * lines keyed "Backup environment" or "Restore environment". The two arrays persist in fields, and
 * each call to getSelectedVars rebuilds a combined list from them.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
* The VarsObject class contains methods for getting backup and restore variables and values
* for a specific target host, using the command-line interface.
*/
public class VarsObject extends ObObject
{
  private static final Category m_logger = Category.getInstance("em.ob");
  /**
   * Filled together by initializeVars; a null value in either field marks the cache as not yet
   * loaded.
   */
  private VarsItem[] m_backup_vars = null;
  private VarsItem[] m_restore_vars = null;
  private ArrayList m_availVars = null;

  public VarsObject(EMConnection dscon,
                   ResourceBundle cmnbundle,
                   String user,
                   String profile,
                   String host,
                   PageInfo pageInfoObj
                  )
  {
    super(dscon, cmnbundle, user, profile, host, pageInfoObj);
  }


  /*
  ** Get all backup and restore variables from the target host.
  */
  private void initializeVars(String host)
  {

    Vector b_vector = new Vector();
    Vector r_vector = new Vector();

    VarsItem b_itemObj = null;
    VarsItem r_itemObj = null;

    ArrayList mslist = getMSVars(host);

    String keyStr = null;
    String restRec1 = null;
    String restRec2 = null;
    String grabString = null;
    String varName = null;
    String varValue = null;

    boolean b_firstItem = false;
    boolean r_firstItem = false;

    // Get media servers variables
    for(int i = 0; i < mslist.size(); i++)
    {
      restRec1 = (String)mslist.get(i);

      // Lines without a colon carry no key and are skipped; only the first colon splits key from
      // remainder.
      if(null == restRec1 || restRec1.indexOf(":") < 0) continue;

      grabString = restRec1.substring(0, restRec1.indexOf(":"));
      keyStr = grabString.trim();
      grabString = restRec1.substring(restRec1.indexOf(":") + 1);
      restRec2 = grabString.trim();

      // For example, "Backup environment: FOO = a=b" gives name "FOO" and value "a=b", because
      // only the first "=" splits the pair.
      if(keyStr.equals("Backup environment"))
      {
        grabString = restRec2.substring(0, restRec2.indexOf("="));
        varName = grabString.trim();
        grabString = restRec2.substring(restRec2.indexOf("=") + 1);
        varValue = grabString.trim();

        // Each new item is created here but only stored when the next matching line arrives, so
        // the previous item is added first; the final pending item is added after the loop.
        if(b_firstItem)
        {
          b_vector.add(b_itemObj);
        }
        else
          b_firstItem = true;

        b_itemObj = new VarsItem();
        b_itemObj.setType(VarsItem.VAR_TYPE_BACKUP);
        b_itemObj.setName(varName);
        b_itemObj.setValue(varValue);

      }
      else if(keyStr.equals("Restore environment"))
      {
        grabString = restRec2.substring(0, restRec2.indexOf("="));
        varName = grabString.trim();
        grabString = restRec2.substring(restRec2.indexOf("=") + 1);
        varValue = grabString.trim();

        if(r_firstItem)
          r_vector.add(r_itemObj);
        else
          r_firstItem = true;

        r_itemObj = new VarsItem();
        r_itemObj.setType(VarsItem.VAR_TYPE_RECOVER);
        r_itemObj.setName(varName);
        r_itemObj.setValue(varValue);
      }
    }

    // Add last item from each block
    if(r_firstItem)
      r_vector.add(r_itemObj);

    // The arrays are sized from the vectors, so a host with no matching lines yields empty arrays
    // rather than null.
    m_restore_vars = new VarsItem[r_vector.size()];
    r_vector.copyInto(m_restore_vars);

    if(b_firstItem)
      b_vector.add(b_itemObj);

    m_backup_vars = new VarsItem[b_vector.size()];
    b_vector.copyInto(m_backup_vars);
  }

  public ArrayList getMSVars(String host)
  {
    StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("host");
        cmd.append(" ");
        cmd.append("--long");
        cmd.append(" ");
        // The host is escaped and wrapped in double quotes so it is passed as a single argument.
        cmd.append("\"");
        cmd.append(escapeQuoted(host));
        cmd.append("\"");

    ArrayList mslist = runObCommand(cmd.toString());
    // The first element is a status string; the whole list, status included, goes to one of two
    // handlers depending on whether it equals "0".
    String errNum = (String)mslist.get(0);

    if (errNum.equals("0"))
      return handleOBError(mslist);
    else
      return handleRemoteOpError(mslist);
  }

  /* Get an ArrayList of all backup variables followed by all
  ** restore variables of the given host.
  */

  public ArrayList getSelectedVars(String host)
  {
    // Once both arrays are loaded, later calls reuse them whatever host is passed.
    if(null == m_backup_vars || null == m_restore_vars)
    {
      initializeVars(host);
    }

    try
    {
      // A fresh list is built on each call; backup items come before restore items, each group in
      // command output order.
      m_availVars = new ArrayList();

      for(int i = 0; i < m_backup_vars.length; i++)
      {
        m_availVars.add(m_backup_vars[i]);
      }

      for(int i = 0; i < m_restore_vars.length; i++)
      {
        m_availVars.add(m_restore_vars[i]);
      }
    }
    catch(Exception e)
    {
      m_logger.error("Exception: Vars.getSelectedVars(): " + e);
    }

    return m_availVars;
  }
}
