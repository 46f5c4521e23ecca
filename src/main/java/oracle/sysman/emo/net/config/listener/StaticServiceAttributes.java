package oracle.sysman.emo.net.config.listener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import oracle.net.nl.NVNavigator;
import oracle.net.nl.NVPair;
import oracle.sysman.emSDK.admObj.Attributes;

import org.apache.log4j.Category;

/**
 * This class is used to represent a Static Service in its attributes model.
 * Also contains functions to initialize itself from a given description of the
 * service.
 * 
 */
public class StaticServiceAttributes extends Attributes
{
  private static final Category s_log = Category
      .getInstance("emo.net");

  /**
   * SID name of the static service if a db server.
   */
  public String m_sid;

  /**
   * Global Database Name of the static service if a db server.
   */
  public String m_gdbname;

  /**
   * Oracle Home for the static service.
   */
  public String m_oracleHome;

  /**
   * Name of the program that this service corresponds to.
   */
  public String m_programName;

  /**
   * Zeroth argument of the program for the service.
   */
  public String m_programArgZero;

  /**
   * Argument string for the program for the service.
   */
  public String m_programArgs;

  /**
   * Environment variable list (A hashtable of tokens) for the program for the
   * service.
   */
  public HashMap m_programEnvs;

  /**
   * Flag to check if this service is a O/S Service or an OracleService.
   */
  public boolean m_bDbService;

  /**
   * Initialization with a Network description of the Static service.
   * 
   * @param nvsrvdesc
   *          nvpair specifying this static service
   */
  public void init(NVPair nvsrvdesc)
  {
    NVPair nvTemp;
    NVPair nvtmp;
    NVNavigator nvnav = new NVNavigator();

    if (s_log.isDebugEnabled())
    {
      s_log.debug("StaticService: constructor IN serviceDesc="
          + nvsrvdesc.toString());
    }

    // A missing SID_DESC gives a null here, which the following lookups receive as their parent.
    nvTemp = nvnav.findNVPairRecurse(nvsrvdesc, "SID_DESC");

    // Check if OracleAPI(ie. PROGRAM=oracle) or RAW
    nvtmp = nvnav.findNVPair(nvTemp, "PROGRAM");
    // The presence of PROGRAM alone decides the kind: with it the service is a program service,
    // without it a database service.
    if (nvtmp != null)
    {
      // OracleAPI
      m_programName = nvtmp.getAtom();
      m_bDbService = false;

      // PROGRAM zeroth argument
      nvtmp = nvnav.findNVPair(nvTemp, "ARGV0");
      if (nvtmp != null)
      {
        m_programArgZero = nvtmp.getAtom();
      }
      else
      {
        // Absent optional entries become empty strings rather than null, because toString() calls
        // equals on every field.
        m_programArgZero = "";
      }

      // PROGRAM arguments
      nvtmp = nvnav.findNVPair(nvTemp, "ARGS");
      if (nvtmp != null)
      {
        m_programArgs = nvtmp.getAtom();
      }
      else
      {
        m_programArgs = "";
      }

      nvtmp = nvnav.findNVPair(nvTemp, "ENVS");
      // Program services always get a non-null map, even with no ENVS entry, so the env setters
      // work for them.
      m_programEnvs = new HashMap();
      if (nvtmp != null)
      {
        String str = nvtmp.getAtom().trim();

        int startidx = 0;
        int endidx = str.length();
        // look for the quote at beginning and end
        if (str.startsWith("\"") || str.startsWith("'"))
        {
          startidx = 1;
        }
        if (str.endsWith("\"") || str.endsWith("'"))
        {
          endidx -= 1;
        }

        // A value of a single quote character makes startidx 1 and endidx 0, and substring then
        // throws.
        str = str.substring(startidx, endidx);
        // find the tokens for all env vars
        StringTokenizer st = new StringTokenizer(str, ",");
        while (st.hasMoreElements())
        {
          // find the name-val pair
          StringTokenizer st2 = new StringTokenizer((String) st.nextElement(),
              "=");
          // Pairs that do not split into exactly two tokens are dropped: "A", "A=" and "A=b=c" are
          // all skipped, and a value containing '=' is lost.
          if (st2.countTokens() == 2)
          {
            // A repeated name keeps the last value seen.
            m_programEnvs.put(st2.nextToken(), st2.nextToken());
          }
        }
      }

    }
    else
    {
      // RAW
      m_programName = "";
      m_programArgZero = "";
      m_programArgs = "";
      m_bDbService = true;
      // A null map marks a database service; every env accessor checks for it.
      m_programEnvs = null;
    }

    // GlobalDbName
    nvtmp = nvnav.findNVPair(nvTemp, "GLOBAL_DBNAME");
    if (nvtmp != null)
    {
      m_gdbname = nvtmp.getAtom();
    }
    else
    {
      m_gdbname = "";
    }

    // SID
    nvtmp = nvnav.findNVPair(nvTemp, "SID_NAME");
    if (nvtmp != null)
    {
      m_sid = nvtmp.getAtom();
    }
    else
    {
      m_sid = "";
    }

    // Oracle Home
    nvtmp = nvnav.findNVPair(nvTemp, "ORACLE_HOME");
    if (nvtmp != null)
    {
      m_oracleHome = nvtmp.getAtom();
    }
    else
    {
      m_oracleHome = "";
    }

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Constructed Service=" + toString());
    }
  }

  /**
   * Resets every string to empty so toString() is safe, and gives only non-database services an
   * env map.
   */
  public void init(boolean bOracleServer)
  {
    m_bDbService = bOracleServer;

    m_sid = "";
    m_gdbname = "";
    m_oracleHome = "";
    m_programName = "";
    m_programArgZero = "";
    m_programArgs = "";

    if (m_bDbService)
    {
      m_programEnvs = null;
    }
    else
    {
      m_programEnvs = new HashMap();
    }
  }

  /**
   * Return the list of program environment variables.
   * 
   * @return The list of program environment variables.
   */
  public String[] getProgramEnvs()
  {
    if (m_programEnvs != null)
    {
      Iterator e = m_programEnvs.keySet().iterator();
      // The map has no ordering, so the returned names, and the ENVS text built from them, may
      // come out in any order.
      String[] envs = new String[m_programEnvs.size()];
      int i = 0;
      while (e.hasNext())
      {
        envs[i++] = (String) e.next();
      }
      return envs;
    }
    return new String[0];
  }

  /**
   * Return a program environment variable.
   * 
   * @param envname
   *          Name of program environment variable
   * @return The value of the program environment variable
   */
  public String getProgramEnvValue(String envname)
  {
    if (m_programEnvs != null)
    {
      return (String) m_programEnvs.get(envname);
    }
    return null;
  }

  /**
   * Adds/Replaces a name-value pair to the Program Environment Hashmap
   * 
   * @param varName
   *          Name of the parameter
   * @param varValue
   *          Value of the parameter
   */
  public void setProgramEnv(String varName, String varValue)
  {
    if (m_programEnvs != null)
    {
      m_programEnvs.put(varName, varValue);
    }
  }

  /**
   * Remove a name-value pair from the Program Environment Hashmap
   * 
   * @param varName
   *          Name of the parameter
   */
  public void remProgramEnv(String varName)
  {
    if (m_programEnvs != null)
    {
      m_programEnvs.remove(varName);
    }
  }

  /**
   * This method just needs to return this Static Service as a String.
   * 
   * @return Returns the fully populated Static Service as a String
   */
  public String toString()
  {
    StringBuffer strbuf = new StringBuffer();
    // Only non-empty fields are written, so the output round-trips through init(NVPair) with
    // absent entries restored as empty strings.
    strbuf.append("(SID_DESC=");
    // GlobalDbName
    if (!m_gdbname.equals(""))
    {
      strbuf.append("(GLOBAL_DBNAME=" + m_gdbname + ")");
    }
    // SID
    if (!m_sid.equals(""))
    {
      strbuf.append("(SID_NAME=" + m_sid + ")");
    }
    // Oracle Home
    if (!m_oracleHome.equals(""))
    {
      strbuf.append("(ORACLE_HOME=" + m_oracleHome + ")");
    }

    // OracleAPI Name
    if (!m_programName.equals(""))
    {
      strbuf.append("(PROGRAM=" + m_programName + ")");
    }
    // PROGRAM zeroth argument
    if (!m_programArgZero.equals(""))
    {
      strbuf.append("(ARGV0=" + m_programArgZero + ")");
    }

    // PROGRAM arguments
    if (!m_programArgs.equals(""))
    {
      strbuf.append("(ARGS=" + m_programArgs + ")");
    }

    String[] envs = getProgramEnvs();
    if (envs.length > 0)
    {
      // Values are written unescaped, so a name or value holding ',' or '=' will not parse back
      // the same way.
      strbuf.append("(ENVS=\"");
      for (int i = 0; i < envs.length; i++)
      {
        if (i > 0)
        {
          strbuf.append(",");
        }
        strbuf
            .append(envs[i] + "=" + getProgramEnvValue(envs[i]));
      }
      strbuf.append("\")");
    }

    strbuf.append(")");
    return strbuf.toString();
  }

  /**
   * Clone the StaticService attributes object.
   * 
   * @return The attribute model after cloning
   */
  public Object clone()
  {
    StaticServiceAttributes copy = null;
    copy = (StaticServiceAttributes) super.clone();

    // This replaces the null map of a database service with an empty one, so a clone of a database
    // service accepts env edits the source would ignore.
    copy.m_programEnvs = new HashMap();

    if (m_programEnvs != null)
    {
      int i = 0;
      // Keys and values are shared with the source; only the map itself is new.
      copy.m_programEnvs = new HashMap(m_programEnvs.size());
      for (Iterator e = m_programEnvs.keySet().iterator(); e.hasNext(); i++)
      {
        Object key = e.next();
        copy.m_programEnvs.put(key, m_programEnvs.get(key));
      }
    }

    return copy;
  }
}
