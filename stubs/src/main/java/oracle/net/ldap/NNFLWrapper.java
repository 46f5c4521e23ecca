// Stand-in for the directory access library's session: a plain directory kept in an LDIF-like file (network/admin/directory.ldif under the agent folder).
package oracle.net.ldap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.net.config.Config;
import oracle.sysman.emSDK.emd.comm.AgentHome;

public class NNFLWrapper
{
  private static final Object LOCK = new Object();

  public String currDN;
  public String currAttr;
  public String[] currVals;
  public byte[][] currBinVals;

  private File m_file;
  private boolean m_bound;
  private int m_sizeLimit = 0;
  private Vector m_results = new Vector();
  private int m_entry = -1;
  private Enumeration m_attrs;

  public NNFLWrapper()
  {
    // Unlike the library, which works against the directory server it was bound to, this stub
    // reads and rewrites one local file under the agent home on each search, update and delete.
    m_file = new File(AgentHome.home(), "network" + File.separator + "admin" + File.separator + "directory.ldif");
  }

  /** The directory servers named in ldap.ora. */
  public String[] getDirectoryServers()
  {
    try
    {
      return new Config(null, 1, null).getDirectoryServers();
    }
    catch (oracle.net.config.ConfigException e)
    {
      return new String[0];
    }
  }

  /** 1 for the stand-in directory (an OID-style server). */
  public int getDirServerType()
  {
    return 1;
  }

  public int setAuthInfo(int level, String[] info)
  {
    return 0;
  }

  /**
   * Binds as the entry named by user when the password is one of its userpassword values, or
   * anonymously with no user and no password; answers 0 on success, 49 (invalid credentials) or
   * 81 (server down: no directory file).
   */
  public int openBindConn(String host, int port, String user, String password, int sslLevel, int[] connAttr)
  {
    m_bound = false;
    if (!m_file.exists())
      return 81;
    // Host, port, SSL level and connection attributes are ignored here, and the bind only checks
    // the local file, where the library connects to the server at that host and port.
    if ((user == null || user.length() == 0) && (password == null || password.length() == 0))
      m_bound = true;
    else
    {
      try
      {
        synchronized (LOCK)
        {
          Hashtable e = find(load(), user == null ? "" : user);
          Vector pw = e == null ? null : (Vector) e.get("userpassword");
          m_bound = pw != null && password != null && pw.contains(password);
        }
      }
      catch (IOException ex)
      {
        return 81;
      }
    }
    return m_bound ? 0 : 49;
  }

  public int closeConn()
  {
    m_bound = false;
    return 0;
  }

  public void finalize()
  {
    m_results = new Vector();
  }

  /** 3 = size limit, 4 = time limit (the time limit is accepted and not needed). */
  public int setOptions(int option, int value)
  {
    // Only the size limit is kept; a time limit is accepted and ignored, unlike an LDAP server,
    // which ends a search that runs past it.
    if (option == 3)
      m_sizeLimit = value;
    return 0;
  }

  // --- the file: entries separated by blank lines, "dn: ..." then "attr: value" or "attr:: base64"

  private Vector load() throws IOException
  {
    Vector entries = new Vector();
    if (!m_file.exists())
      return entries;
    BufferedReader in = new BufferedReader(new FileReader(m_file));
    try
    {
      Hashtable e = null;
      String line;
      while ((line = in.readLine()) != null)
      {
        if (line.trim().length() == 0 || line.startsWith("#"))
        {
          e = null;
          continue;
        }
        int c = line.indexOf(':');
        if (c < 0)
          continue;
        String name = line.substring(0, c).trim();
        boolean bin = line.startsWith("::", c);
        String val = line.substring(c + (bin ? 2 : 1)).trim();
        if (name.equalsIgnoreCase("dn"))
        {
          e = new Hashtable();
          e.put("dn", val);
          entries.addElement(e);
          continue;
        }
        if (e == null)
          continue;
        Vector vals = (Vector) e.get(name.toLowerCase());
        if (vals == null)
        {
          vals = new Vector();
          e.put(name.toLowerCase(), vals);
          e.put("#" + name.toLowerCase(), name);
        }
        vals.addElement(bin ? (Object) Base64.getDecoder().decode(val) : val);
      }
    }
    finally
    {
      in.close();
    }
    return entries;
  }

  private void store(Vector entries) throws IOException
  {
    m_file.getParentFile().mkdirs();
    FileWriter w = new FileWriter(m_file);
    try
    {
      for (int i = 0; i < entries.size(); i++)
      {
        Hashtable e = (Hashtable) entries.elementAt(i);
        w.write("dn: " + e.get("dn") + "\n");
        for (Enumeration k = e.keys(); k.hasMoreElements();)
        {
          String key = (String) k.nextElement();
          if (key.equals("dn") || key.startsWith("#"))
            continue;
          Vector vals = (Vector) e.get(key);
          for (int j = 0; j < vals.size(); j++)
          {
            Object v = vals.elementAt(j);
            if (v instanceof byte[])
              w.write(e.get("#" + key) + ":: " + Base64.getEncoder().encodeToString((byte[]) v) + "\n");
            else
              w.write(e.get("#" + key) + ": " + v + "\n");
          }
        }
        w.write("\n");
      }
    }
    finally
    {
      w.close();
    }
  }

  private static String norm(String dn)
  {
    return dn == null ? "" : dn.replaceAll("\\s*,\\s*", ",").toLowerCase();
  }

  private static Hashtable find(Vector entries, String dn)
  {
    for (int i = 0; i < entries.size(); i++)
      if (norm((String) ((Hashtable) entries.elementAt(i)).get("dn")).equals(norm(dn)))
        return (Hashtable) entries.elementAt(i);
    return null;
  }

  // --- search

  /** Searches: type 0 base, 1 one level, 2 subtree. Answers 0 when the search ran. */
  public int queryByFilter(String filter, int type, String base, String[] attrs, boolean binary)
  {
    synchronized (LOCK)
    {
      m_results = new Vector();
      m_entry = -1;
      Vector entries;
      try
      {
        entries = load();
      }
      catch (IOException e)
      {
        return 1;
      }
      String b = norm(base);
      for (int i = 0; i < entries.size(); i++)
      {
        Hashtable e = (Hashtable) entries.elementAt(i);
        String dn = norm((String) e.get("dn"));
        boolean inScope;
        if (type == 0)
          inScope = dn.equals(b);
        else if (b.length() == 0)
          inScope = type == 2 || dn.indexOf(',') < 0;
        else if (!dn.endsWith("," + b))
          inScope = false;
        else
          inScope = type == 2 || dn.substring(0, dn.length() - b.length() - 1).indexOf(',') < 0;
        // The requested attribute names and the binary flag are ignored, so each matching entry
        // keeps all its attributes, where LDAP returns only those asked for. Filters of the kinds
        // >=, <= and ~= never match here.
        if (inScope && matches(e, filter == null ? "(objectclass=*)" : filter.trim()))
        {
          m_results.addElement(e);
          // Reaching the size limit stops the search quietly and still answers 0, whereas an LDAP
          // server reports sizeLimitExceeded.
          if (m_sizeLimit > 0 && m_results.size() >= m_sizeLimit)
            break;
        }
      }
      return 0;
    }
  }

  /** Filters: (a=v) with * wildcards, (&...), (|...), (!...). */
  private static boolean matches(Hashtable e, String f)
  {
    if (f.startsWith("(") && f.endsWith(")"))
      f = f.substring(1, f.length() - 1).trim();
    if (f.startsWith("&") || f.startsWith("|"))
    {
      Vector parts = split(f.substring(1).trim());
      boolean and = f.startsWith("&");
      for (int i = 0; i < parts.size(); i++)
      {
        boolean m = matches(e, (String) parts.elementAt(i));
        if (and && !m)
          return false;
        if (!and && m)
          return true;
      }
      return and;
    }
    if (f.startsWith("!"))
      return !matches(e, f.substring(1).trim());
    int eq = f.indexOf('=');
    if (eq < 0)
      return false;
    String attr = f.substring(0, eq).trim().toLowerCase();
    String pat = f.substring(eq + 1).trim().toLowerCase();
    Vector vals = (Vector) e.get(attr);
    if (vals == null)
      return false;
    if (pat.equals("*"))
      return true;
    String regex = "\\Q" + pat.replace("*", "\\E.*\\Q") + "\\E";
    for (int i = 0; i < vals.size(); i++)
      if (vals.elementAt(i) instanceof String && ((String) vals.elementAt(i)).toLowerCase().matches(regex))
        return true;
    return false;
  }

  private static Vector split(String s)
  {
    Vector v = new Vector();
    int depth = 0, start = -1;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '(' && depth++ == 0)
        start = i;
      else if (c == ')' && --depth == 0)
        v.addElement(s.substring(start, i + 1));
    }
    return v;
  }

  /** Moves to the next result entry (currDN); 0 while there is one. */
  public int getNextEntry()
  {
    if (++m_entry >= m_results.size())
      return 1;
    Hashtable e = (Hashtable) m_results.elementAt(m_entry);
    currDN = (String) e.get("dn");
    Vector names = new Vector();
    for (Enumeration k = e.keys(); k.hasMoreElements();)
    {
      String key = (String) k.nextElement();
      if (!key.equals("dn") && !key.startsWith("#"))
        names.addElement(key);
    }
    m_attrs = names.elements();
    return 0;
  }

  /** Moves to the next text attribute of the current entry (currAttr, currVals); 0 while there is one. */
  public int getAttrValues()
  {
    Hashtable e = (Hashtable) m_results.elementAt(m_entry);
    while (m_attrs != null && m_attrs.hasMoreElements())
    {
      String key = (String) m_attrs.nextElement();
      Vector vals = (Vector) e.get(key);
      Vector text = new Vector();
      for (int i = 0; i < vals.size(); i++)
        if (vals.elementAt(i) instanceof String)
          text.addElement(vals.elementAt(i));
      if (text.size() == 0)
        continue;
      currAttr = (String) e.get("#" + key);
      currVals = new String[text.size()];
      text.copyInto(currVals);
      return 0;
    }
    return 1;
  }

  /** Reads the binary values of one attribute of the current entry into currBinVals; 0 when found. */
  public int getAttrBinValues(String attr)
  {
    Hashtable e = (Hashtable) m_results.elementAt(m_entry);
    Vector vals = (Vector) e.get(attr.toLowerCase());
    if (vals == null)
      return 1;
    currBinVals = new byte[vals.size()][];
    for (int i = 0; i < vals.size(); i++)
    {
      Object v = vals.elementAt(i);
      currBinVals[i] = v instanceof byte[] ? (byte[]) v : ((String) v).getBytes();
    }
    return 0;
  }

  public void freeResultMemory()
  {
    m_results = new Vector();
    m_entry = -1;
  }

  // --- updates

  /**
   * Adds the entry, or changes the given attributes of an existing one: flags 1 adds the values,
   * 2 deletes them (the whole attribute when none is given), 0 and 3 replace the attribute.
   */
  public int updateEntry(String dn, NNFLUpdateParam[] params, int flags)
  {
    synchronized (LOCK)
    {
      try
      {
        Vector entries = load();
        Hashtable e = find(entries, dn);
        if (e == null)
        {
          e = new Hashtable();
          e.put("dn", dn);
          entries.addElement(e);
        }
        for (int i = 0; params != null && i < params.length; i++)
        {
          Vector vals = new Vector();
          if (params[i].binValue != null)
            vals.addElement(params[i].binValue);
          for (int j = 0; params[i].values != null && j < params[i].values.length; j++)
            vals.addElement(params[i].values[j]);
          String key = params[i].attrName.toLowerCase();
          Vector had = (Vector) e.get(key);
          if (flags == 2 && (had == null || vals.size() == 0))
            vals = new Vector();
          else if ((flags == 1 || flags == 2) && had != null)
          {
            // 1 adds the values the attribute lacks, 2 removes the given ones (values match without case)
            Vector kept = new Vector();
            for (int j = 0; flags == 2 && j < had.size(); j++)
              if (indexOf(vals, had.elementAt(j)) < 0)
                kept.addElement(had.elementAt(j));
            for (int j = 0; flags == 1 && j < vals.size(); j++)
              if (indexOf(had, vals.elementAt(j)) < 0)
                had.addElement(vals.elementAt(j));
            vals = flags == 1 ? had : kept;
          }
          if (vals.size() == 0)
          {
            e.remove(key);
            e.remove("#" + key);
          }
          else
          {
            e.put(key, vals);
            e.put("#" + key, params[i].attrName);
          }
        }
        store(entries);
        return 0;
      }
      catch (IOException ex)
      {
        return 1;
      }
    }
  }

  private static int indexOf(Vector vals, Object v)
  {
    for (int i = 0; i < vals.size(); i++)
    {
      Object o = vals.elementAt(i);
      if (o instanceof String && v instanceof String ? norm((String) o).equals(norm((String) v))
          : o instanceof byte[] && v instanceof byte[] && java.util.Arrays.equals((byte[]) o, (byte[]) v))
        return i;
    }
    return -1;
  }

  /** As above, for the entry named relative to the base DN (or absolute when the base is empty). */
  public int updateEntry(String dn, String base, NNFLUpdateParam[] params, int flags)
  {
    String full = (base == null || base.length() == 0 || norm(dn).endsWith(norm(base))) ? dn : dn + "," + base;
    return updateEntry(full, params, flags);
  }

  public int deleteNamedEntry(String dn)
  {
    synchronized (LOCK)
    {
      try
      {
        Vector entries = load();
        Hashtable e = find(entries, dn);
        if (e == null)
          return 32;
        entries.removeElement(e);
        store(entries);
        return 0;
      }
      catch (IOException ex)
      {
        return 1;
      }
    }
  }
}
