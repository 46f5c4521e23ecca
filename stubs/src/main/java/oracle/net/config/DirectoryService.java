// Stand-in for the network configuration library's directory access: answers from the directory.ora file beside the other parameter files.
package oracle.net.config;

import java.util.Vector;

public class DirectoryService
{
  /** True when ldap.ora names directory servers. */
  public boolean configured(Config config)
  {
    return config.getDirectoryServers().length > 0;
  }

  /** The entry's DN: cn=name under the naming context (or the context given in a dotted name). */
  public String qualifyObjectName(Config config, String name, boolean checkExists)
  {
    if (name == null)
      return null;
    if (checkExists && config.getNlpa(Config.DIRECTORY).getNLPListElement(name) == null)
      return null;
    String ctx = config.namingContext();
    if (ctx == null)
      ctx = "";
    String cn = name;
    int dot = name.indexOf('.');
    if (dot > 0)
    {
      cn = name.substring(0, dot);
      String[] dc = name.substring(dot + 1).split("\\.");
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < dc.length; i++)
        sb.append(",dc=").append(dc[i]);
      ctx = sb.substring(1);
    }
    return "cn=" + cn + ",cn=OracleContext" + (ctx.length() > 0 ? "," + ctx : "");
  }

  String[] namingContexts(Config config)
  {
    Vector v = new Vector();
    String ctx = config.namingContext();
    if (ctx != null)
      v.addElement(ctx);
    String[] out = new String[v.size()];
    v.copyInto(out);
    return out;
  }
}
