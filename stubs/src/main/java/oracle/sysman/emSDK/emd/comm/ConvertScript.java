// Stand-in for the disk group conversion script convert.pl on the agent's host (the migration page's check: filesExist, dirPermission, findNearestExistingParentDir, dirWritePermission, getUniqueDirName, getFreeSpace): answered from the agent folder.
package oracle.sysman.emSDK.emd.comm;

import java.io.File;
import java.util.Hashtable;

public class ConvertScript
{
  static final String LIBRARY = "/convert/convert.pl\"";

  private ConvertScript()
  {
  }

  /**
   * The output of the migration page's check: OK or NOK for the init file, the permission of its
   * folder, then the nearest existing folder of the working location, its write permission, the
   * unique folder name and the free space (MB), each followed by ###; null for any other script.
   */
  public static String answer(String script, String[] args)
  {
    if (script == null || script.indexOf(LIBRARY) < 0 || script.indexOf("$fileExist = filesExist($filePath);") < 0)
      return null;
    Hashtable vars = WebRootScripts.variables(script, args);
    String filePath = value(vars, "filePath");
    StringBuffer out = new StringBuffer();
    out.append(AgentHome.file(filePath).isFile() ? "OK" : "NOK").append("###");
    String dir = filePath.lastIndexOf('/') > 0 ? filePath.substring(0, filePath.lastIndexOf('/')) : ".";
    out.append(writable(dir) ? "OK" : "NOK").append("###");
    String location = value(vars, "location");
    while (location.length() > 0 && !AgentHome.file(location).isDirectory())
      location = location.lastIndexOf('/') > 0 ? location.substring(0, location.lastIndexOf('/')) : "";
    if (location.length() == 0 || location.equals("."))
      return out.append("###").toString();
    out.append(location).append("###");
    out.append(writable(location) ? "OK" : "NOK").append("###");
    String unique = value(vars, "uniqueDir");
    String name = unique;
    for (int i = 1; unique.length() > 0 && AgentHome.file(name).exists(); i++)
      name = unique + i;
    out.append(name).append("###");
    // getFreeSpace answers KB; the script divides by 1024
    out.append(AgentHome.file(location).getUsableSpace() / 1024 / 1024.0).append("###");
    AgentHome.record("convert.pl answered: " + out);
    return out.toString();
  }

  private static String value(Hashtable vars, String name)
  {
    String v = (String) vars.get(name);
    return v == null ? "" : v.trim();
  }

  private static boolean writable(String dir)
  {
    File f = AgentHome.file(dir);
    return f.isDirectory() && f.canWrite();
  }
}
