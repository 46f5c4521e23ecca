/*
 * Lists backup volumes by running a command-line tool's lsvol command and parsing its "key: value"
 * output lines into VolumesItem records. setFilter must be called before listing, because
 * getObVolumes reads m_filter and m_search to choose the command options. getSelectedVolumes
 * parses the output on its first call only, keeps the array in m_volumes, and copies it into the
 * reused m_availVolumes list. Invalid filter and search pairs are reported through the superclass
 * error and warning lists instead of running the command. getObVolumeNames runs a separate short
 * listing of all volumes and returns the raw result.
 */
package oracle.sysman.emo.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
* The VolumeObject class contains methods for getting information about volumes.
* It will obtain the information using the command-line interface.
* For this object, the volumes can be filtered using different criteria
* including expired, closed, or a specific media family name.
*/
public class VolumeObject extends ObObject
{
  private static final Category m_logger = Category.getInstance("em.ob");

  private VolumesItem[] m_volumes = null;
  private ArrayList m_availVolumes = null;

  private String m_filter = null;
  private String m_search = null;

  public VolumeObject(EMConnection dscon,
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
  ** Get all of the volumes.
  */
  private void initializeVolumes()
  {

    Vector v_vector = new Vector();

    VolumesItem volItem = null;

    ArrayList ob_vol = getObVolumes();

    // Parse each volume record into an object

    String errNum = (String)ob_vol.get(0);

    // The first element is a status code. Any value other than "0" leaves m_volumes empty and
    // passes the whole result to handleRemoteOpError. On "0", the list returned by handleOBError
    // replaces ob_vol before parsing.
    if(!errNum.equals("0"))
    {
      m_volumes = new VolumesItem[0];
      handleRemoteOpError(ob_vol);
      return;
    }
    else
    {
      ob_vol = handleOBError(ob_vol);
    }

    String keyStr = null;
    String restRec1 = null;
    String restRec2 = null;
    String grabString = null;

    boolean firstItem = false;

    for(int i = 0; i < ob_vol.size(); i++)
    {
      restRec1 = (String)ob_vol.get(i);

      // Lines of one character or less carry no field and are skipped.
      if(null == restRec1 || restRec1.length() <= 1) continue;

      // Splits at the first colon, so "Volume ID : VOL000003" gives the key "Volume ID" and the
      // value "VOL000003". Any later colons, such as those in a time, stay in the value.
      grabString = restRec1.substring(0, restRec1.indexOf(":"));
      keyStr = grabString.trim();
      grabString = restRec1.substring(restRec1.indexOf(":") + 1);
      restRec2 = grabString.trim();

      if(null == keyStr || null == restRec2) continue;

      // A Volume ID line starts a new record, and the previous record is stored first; firstItem
      // shows that one exists. New records default to the localized NOT_SPECIFIED for media family
      // and space remaining, OPEN for attributes, and an empty string for sequence and barcode.
      // Label host, created, closes and expires stay null until their lines appear. Keys not
      // matched below are ignored.
      if(keyStr.equals("Volume ID"))
      {
        if(firstItem)
          v_vector.add(volItem);
        else
          firstItem = true;

        volItem = new VolumesItem();

        volItem.setVolumeID(restRec2);
        volItem.setMF(obBundle.getString("NOT_SPECIFIED"));
        volItem.setAttr(obBundle.getString("OPEN"));
        volItem.setSeq("");
        volItem.setSpaceRemaining(obBundle.getString("NOT_SPECIFIED"));
        volItem.setBarcode("");
      }
      else if(keyStr.equals("Barcode"))
      {
        volItem.setBarcode(restRec2);
      }
      else if(keyStr.equals("Volume sequence"))
      {
        volItem.setSeq(restRec2);
      }
      else if(keyStr.equals("Label host"))
      {
        volItem.setLabelHost(restRec2);
      }
      else if(keyStr.equals("Created"))
      {
        volItem.setCreate(restRec2);
      }
      else if(keyStr.equals("Closes"))
      {
        volItem.setClose(restRec2);
      }
      else if(keyStr.equals("Expires"))
      {
        volItem.setExpire(restRec2);
      }
      else if(keyStr.equals("Space remaining"))
      {
        volItem.setSpaceRemaining(restRec2);
      }
      else if(keyStr.equals("Media family"))
      {
        volItem.setMF(restRec2);
      }
      else if(keyStr.equals("Attributes"))
      {
        volItem.setAttr(restRec2);
      }

    }

    // Adds the last volumeItem object to the volumes vector
    if(firstItem)
      v_vector.add(volItem);

    // The last record has no Volume ID line after it, so it is added after the loop. The vector is
    // then copied into a fixed array.
    m_volumes = new VolumesItem[v_vector.size()];
    v_vector.copyInto(m_volumes);
  }

  /**
   * Run the lsvol command and return an ArrayList of Strings
   * that contain the information about each volume
   */
  protected ArrayList getObVolumes()
  {
    // Builds "<obCLIPath> --gui --user <obUsername> lsvol --long". "ls" and "vol" are joined with
    // no space, and one selection option is appended after them.
    StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("vol");
        cmd.append(" ");
        cmd.append("--long");

    ArrayList results = null;
    boolean performList = true;
    int ignoreFlag = 0;
    String errStr = "";

    // With search text, m_filter picks the option: vid, vsid, barcode and mfs pass the quoted text
    // as --vid, --vset, --barcode or --family. attr passes it as --attribute only for a known
    // state. An unknown filter lists with --all, and so does all, which also queues a warning that
    // the text was ignored.
    if(m_search != null && m_search.length() != 0)
    {
      if(m_filter.equals("all"))
      {
        // The search text is ignored; list everything with a warning
        errStr = obBundle.getString("TEXT_IGNORED_MSG");
        ignoreFlag = 1;
        cmd.append(" ");
        cmd.append("--all");
      }
      else if(m_filter.equals("vid"))
      {
        cmd.append(" ");
        cmd.append("--vid");
        cmd.append(" ");
        appendQuoted(cmd, m_search);

      }
      else if(m_filter.equals("vsid"))
      {
        cmd.append(" ");
        cmd.append("--vset");
        cmd.append(" ");
        appendQuoted(cmd, m_search);
      }
      else if(m_filter.equals("barcode"))
      {
        cmd.append(" ");
        cmd.append("--barcode");
        cmd.append(" ");
        appendQuoted(cmd, m_search);
      }
      else if(m_filter.equals("attr"))
      {
        if(!validAttrText(m_search))
        {
          performList = false;
          errStr = obBundle.getString("INVALID_VOLUME_ATTR");
        }
        else
        {
          cmd.append(" ");
          cmd.append("--attribute");
          cmd.append(" ");
          appendQuoted(cmd, m_search);
        }
      }
      else if(m_filter.equals("mfs"))
      {
        cmd.append(" ");
        cmd.append("--family");
        cmd.append(" ");
        appendQuoted(cmd, m_search);
      }
      else {
        cmd.append(" ");
        cmd.append("--all");
      }
    }
    else
    {
      // Without search text only the all filter runs; every other filter needs text, so an error
      // is recorded instead.
      if(m_filter.equals("all"))
      {
        cmd.append(" ");
        cmd.append("--all");
      }
      else
      {
        performList = false;
        errStr = obBundle.getString("TEXT_REQUIRED_MSG");
      }
    }

    // When the run is skipped, the result holds only the status "0" and no volume lines, so
    // initializeVolumes does not reach handleRemoteOpError. The recorded error explains the empty
    // listing.
    if(!performList)
    {
      super.addError(obBundle.getString("ERROR"), errStr);
      results = new ArrayList();
      results.add("0");
    }
    else
    {
      if(ignoreFlag != 0)
      {
        super.addWarning(obBundle.getString("WARNING"), errStr);
      }

      results = runObCommand(cmd.toString());
    }

    return results;
  }

  /**
   * Run the lsvol command and return an ArrayList of Strings
   * that contain the short names of each volume
   */
  protected ArrayList getObVolumeNames()
  {
    // Uses the same prefix as getObVolumes but with --short --all, so m_filter and m_search have
    // no effect here.
    StringBuffer cmd = new StringBuffer(obCLIPath);
        cmd.append(" ");
        cmd.append("--gui");
        cmd.append(" ");
        cmd.append("--user");
        cmd.append(" ");
        cmd.append(obUsername);
        cmd.append(" ");
        cmd.append("ls");
        cmd.append("vol");
        cmd.append(" ");
        cmd.append("--short");
        cmd.append(" ");
        cmd.append("--all");

    return runObCommand(cmd.toString());
  }

  public ArrayList getSelectedVolumes()
  {
    // Only the first call parses; later calls reuse m_volumes even if setFilter or setSearch
    // changed after it.
    if(null == m_volumes)
    {
      initializeVolumes();
    }

    try
    {
      // The same list object is cleared and refilled on each call, so a list returned by an
      // earlier call changes as well.
      if(null == m_availVolumes)
      {
        m_availVolumes = new ArrayList();
      }
      else
      {
        m_availVolumes.clear();
      }

      for(int i = 0; i < m_volumes.length; i++)
      {
        m_availVolumes.add(m_volumes[i]);
      }
    }
    catch(Exception e)
    {
      m_logger.error("Exception: VolumesObject.getSelectedVolumes(): " + e);
    }

    return m_availVolumes;
  }

  public void setFilter(String v)
  {
    m_filter  = v;
  }

  public void setSearch(String v)
  {
    m_search  = v;
  }

  /**
   * Append a single command argument enclosed in double quotes,
   * leaving out characters that would end or escape the quoting.
   */
  private static void appendQuoted(StringBuffer cmd, String arg)
  {
    // Only double quotes and backslashes are dropped: the input a"b\c is appended as "abc".
    cmd.append("\"");
    for(int i = 0; i < arg.length(); i++)
    {
      char c = arg.charAt(i);
      if(c != '"' && c != '\\')
        cmd.append(c);
    }
    cmd.append("\"");
  }

  private boolean validAttrText(String str)
  {
    boolean ret = true;

    // The match ignores case, so "Closed" passes and "close" fails.
    if(str.equalsIgnoreCase("expired")   ||
       str.equalsIgnoreCase("unexpired") ||
       str.equalsIgnoreCase("open") ||
       str.equalsIgnoreCase("closed"))
    {
        ret = true;
    }
    else
      ret = false;

    return ret;
  }

}
