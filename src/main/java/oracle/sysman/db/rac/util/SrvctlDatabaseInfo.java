package oracle.sysman.db.rac.util;

import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * SrvctlDatabaseInfo - the instances of a cluster database, their nodes
 * and whether they run, parsed from the output of the cluster control
 * utility ("srvctl status database" or "srvctl config database"), and
 * kept up to date as the console starts and stops instances.
 *
 * Status lines read "Instance NAME is running on node NODE" or
 * "Instance NAME is not running on node NODE"; config lines read
 * "NAME NODE [ORACLE_HOME]". The id of an instance is its name.
 */
public class SrvctlDatabaseInfo
{
    /** Operation types of the parsed output. */
    public static final int OP_CONFIG = 0;
    public static final int OP_STATUS = 1;

    private static final int STATE_UNKNOWN = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_STOPPED = 2;

    private static Category s_log = Category.getInstance("db.rac");

    private String m_outputStr;
    private int m_opType;
    private Vector m_instNames = new Vector();
    private Vector m_nodeNames = new Vector();
    private Vector m_states = new Vector();

    public SrvctlDatabaseInfo(String output, int opType)
    {
        // Null output is parsed as having no lines, so doParse then reports a parse error.
        m_outputStr = (output == null) ? "" : output;
        m_opType = opType;
    }

    /**
     * Parses the output given to the constructor.
     *
     * @return true if the output had no line that could be read (a parse
     *         error), false otherwise
     */
    public boolean doParse(String version)
    {
        // All three vectors are cleared together because they share one index per instance;
        // without this, a second parse would keep the instances of the first.
        m_instNames.removeAllElements();
        m_nodeNames.removeAllElements();
        m_states.removeAllElements();

        int parsed = 0;
        // Splits on '\n' only; trimming each line also drops the '\r' of CRLF output.
        StringTokenizer lines = new StringTokenizer(m_outputStr.trim(), "\n");
        while (lines.hasMoreTokens())
        {
            String line = lines.nextToken().trim();
            if (line.length() == 0)
                continue;
            // The status form is tried first even for config output. The config form is accepted
            // only for OP_CONFIG, because any line of two words matches it.
            if (parseStatusLine(line) || (m_opType == OP_CONFIG && parseConfigLine(line)))
                parsed++;
        }

        boolean parseErr = (parsed == 0);
        if (parseErr && s_log.isEnabledFor(Priority.ERROR))
            s_log.error("SrvctlDatabaseInfo.doParse: no parsable lines in output (version "
                        + version + ")");
        return parseErr;
    }

    private boolean parseStatusLine(String line)
    {
        StringTokenizer t = new StringTokenizer(line, " \t");
        // Needs at least "Instance NAME is WORD"; a shorter line is rejected before nextToken
        // could run out of tokens.
        if (t.countTokens() < 4 || !"Instance".equalsIgnoreCase(t.nextToken()))
            return false;

        String inst = t.nextToken();
        if (!"is".equalsIgnoreCase(t.nextToken()))
            return false;
        String word = t.nextToken();
        int state;
        // "not" means stopped; any other word leaves the state unknown.
        if ("running".equalsIgnoreCase(word))
            state = STATE_STARTED;
        else if ("not".equalsIgnoreCase(word))
            state = STATE_STOPPED;
        else
            state = STATE_UNKNOWN;

        String node = null;
        // The node is the token after the last "node"; "Instance db1 is not running on node n2"
        // gives db1 on n2, stopped, and a line without "node" gives a null node.
        while (t.hasMoreTokens())
        {
            if ("node".equalsIgnoreCase(t.nextToken()) && t.hasMoreTokens())
                node = t.nextToken();
        }
        setInstance(inst, node, state);
        return true;
    }

    private boolean parseConfigLine(String line)
    {
        StringTokenizer t = new StringTokenizer(line, " \t");
        if (t.countTokens() < 2)
            return false;
        // Any third token, such as an Oracle home, is ignored: "db1 n1 /u01/db" gives db1 on node
        // n1, state unknown.
        String inst = t.nextToken();
        String node = t.nextToken();
        setInstance(inst, node, STATE_UNKNOWN);
        return true;
    }

    private void setInstance(String inst, String node, int state)
    {
        // A repeated instance updates its row; a null node or unknown state never overwrites a
        // known value, so status lines merge into config lines.
        int i = m_instNames.indexOf(inst);
        if (i < 0)
        {
            m_instNames.addElement(inst);
            m_nodeNames.addElement(node);
            m_states.addElement(new Integer(state));
        }
        else
        {
            if (node != null)
                m_nodeNames.setElementAt(node, i);
            if (state != STATE_UNKNOWN)
                m_states.setElementAt(new Integer(state), i);
        }
    }

    private int getState(int index)
    {
        // An out-of-range index, including -1 from looking up an unknown name, reads as unknown,
        // so it is neither started nor stopped.
        if (index < 0 || index >= m_states.size())
            return STATE_UNKNOWN;
        return ((Integer)m_states.elementAt(index)).intValue();
    }

    private void setState(int index, int state)
    {
        // Out-of-range indexes, including -1 for unknown names, are ignored.
        if (index >= 0 && index < m_states.size())
            m_states.setElementAt(new Integer(state), index);
    }

    // ---------------------------------------------------------------------
    // instances
    // ---------------------------------------------------------------------

    public int getNumInstances()
    {
        return m_instNames.size();
    }

    public String getInstanceName(int index)
    {
        // Unlike the state getters, an out-of-range index here throws
        // ArrayIndexOutOfBoundsException.
        return (String)m_instNames.elementAt(index);
    }

    public String getNodeName(int index)
    {
        return (String)m_nodeNames.elementAt(index);
    }

    /** The id of the instance at the index (its name). */
    public String getID(int index)
    {
        return getInstanceName(index);
    }

    /** The index of the instance with the id, or -1. */
    public int getIndexForID(String id)
    {
        return m_instNames.indexOf(id);
    }

    /** The names of all instances (a copy). */
    public Vector getAllInstanceNames()
    {
        return (Vector)m_instNames.clone();
    }

    // ---------------------------------------------------------------------
    // states
    // ---------------------------------------------------------------------

    public boolean isInstStarted(int index)
    {
        return getState(index) == STATE_STARTED;
    }

    public boolean isInstStopped(int index)
    {
        return getState(index) == STATE_STOPPED;
    }

    public boolean isInstStarted(String instName)
    {
        return isInstStarted(m_instNames.indexOf(instName));
    }

    public boolean isInstStopped(String instName)
    {
        return isInstStopped(m_instNames.indexOf(instName));
    }

    public void setInstStarted(String instName)
    {
        setState(m_instNames.indexOf(instName), STATE_STARTED);
    }

    public void setInstStopped(String instName)
    {
        setState(m_instNames.indexOf(instName), STATE_STOPPED);
    }

    /** Marks the instances selected in the mask as started. */
    public void setInstsStarted(boolean[] mask)
    {
        // Mask entry i stands for instance i in parse order; a null mask does nothing, and mask
        // entries or instances beyond the shorter of the two are ignored.
        for (int i = 0; mask != null && i < mask.length && i < m_states.size(); i++)
            if (mask[i])
                setState(i, STATE_STARTED);
    }

    /** Marks the instances selected in the mask as stopped. */
    public void setInstsStopped(boolean[] mask)
    {
        for (int i = 0; mask != null && i < mask.length && i < m_states.size(); i++)
            if (mask[i])
                setState(i, STATE_STOPPED);
    }

    /** True if one of the instances selected in the mask is started. */
    public boolean areAnyInstsStarted(boolean[] mask)
    {
        for (int i = 0; mask != null && i < mask.length && i < m_states.size(); i++)
            if (mask[i] && isInstStarted(i))
                return true;
        return false;
    }

    /** True if one of the instances selected in the mask is stopped. */
    public boolean areAnyInstsStopped(boolean[] mask)
    {
        for (int i = 0; mask != null && i < mask.length && i < m_states.size(); i++)
            if (mask[i] && isInstStopped(i))
                return true;
        return false;
    }
}
