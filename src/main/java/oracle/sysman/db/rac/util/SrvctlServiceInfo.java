/*
 * Wraps one command's text output, exit code and operation type, and after doParse exposes
 * per-service instance lists and state queries. A nonzero exit code marks an error, and doParse
 * then stores the raw output as the error message. Otherwise it scans lines marked "#@=service"
 * (config) and "#@=result" (status) into parallel vectors. Config lines fill names, preferred and
 * available instances and TAF policy by service position. Status lines fill started, stopped,
 * disabled and unknown lists in line order, and internal services' status entries are removed
 * afterwards so both sets share one index.
 */
package oracle.sysman.db.rac.util;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Vectors are never cleared, so a second doParse call appends to what the first one stored;
 * parseStatusConfig offsets its removals by the status entries already present.
 */
public class SrvctlServiceInfo
{

    //~ Constructors --------------------------------------------------------

    public SrvctlServiceInfo(String output, int exitCode, int opType)
    {
        // A nonzero exitCode marks the result as an error before any parsing; the lists start
        // empty and are filled only by doParse.
        m_outputStr = output;
        m_opType = opType;
        if(exitCode != 0)
            m_haveErr = true;
        else
            m_haveErr = false;
        m_errMsg = null;
        m_exitCode = exitCode;
        m_serviceNames = new Vector();
        m_disabledLists = new Vector();
        m_stoppedLists = new Vector();
        m_startedLists = new Vector();
        m_unknownLists = new Vector();
        m_prefLists = new Vector();
        m_availLists = new Vector();
        m_tafPolicies = new Vector();
    }

	/**
	 * Queries see empty lists until this has run. version must be non-null when output is parsed,
	 * because parseStatusConfig calls indexOf on it. The error type becomes 1 or 6 for a failed
	 * command and 2 when parsing reports a problem; otherwise it keeps its previous value, 0 for a
	 * new object.
	 */
	public void doParse(String version) {
		if (m_haveErr){
            parseErrorMessage();
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("SrvctlServiceInfo.doParse: found error, exit code = " + m_exitCode + ", err message = " + m_errMsg);
        } else {
        	// only status (1) and config (0) operations are parsed
        	if ((m_opType == 1) || (m_opType == 0)){
        		// A true result means a line was malformed or no usable line was found where one
        		// is required; the lists still hold whatever entries were read.
        		if (parseStatusConfig(m_opType, version) == true){
        			m_haveErr = true;
        			m_errType = 2;
        		}
        	}
        }
    }

    /**
     * Unknown services are ignored. Vector.remove drops only the first match, so an instance added
     * twice by setInstDisabled stays disabled after one call.
     */
    public void setInstEnabled(String serviceName, String instName){
        // The name's index is used directly on the status lists, which relies on parseStatusConfig
        // having aligned them with m_serviceNames.
        int i = m_serviceNames.indexOf(serviceName);
        if(i >= 0)
            ((Vector)m_disabledLists.elementAt(i)).remove(instName);
    }

    /**
     * Appends without checking for an existing entry, so repeated calls store duplicates.
     */
    public void setInstDisabled(String serviceName, String instName){
        int i = m_serviceNames.indexOf(serviceName);
        if(i >= 0){
            ((Vector)m_disabledLists.elementAt(i)).add(instName);
        }
    }

    /**
     * Moves an instance from stopped to started; if it was not in the stopped list the removal
     * does nothing and the instance is still added.
     */
    public void setInstStarted(String serviceName, String instName){
        int i = m_serviceNames.indexOf(serviceName);
        if(i >= 0){
            ((Vector)m_stoppedLists.elementAt(i)).remove(instName);
            ((Vector)m_startedLists.elementAt(i)).add(instName);
        }
    }

    /**
     * Mirror of setInstStarted: removes the instance from started, then appends it to stopped.
     */
    public void setInstStopped(String serviceName, String instName){
        int i = m_serviceNames.indexOf(serviceName);
        if(i >= 0){
            ((Vector)m_startedLists.elementAt(i)).remove(instName);
            ((Vector)m_stoppedLists.elementAt(i)).add(instName);
        }
    }

    public void setOutputStr(String output){
        m_outputStr = output;
    }

    /**
     * Sets the error flag from exitCode and resets the message to an empty string, where the
     * constructor leaves it null.
     */
    public void setExitCode(int exitCode){
        if(exitCode != 0)
            m_haveErr = true;
        else
            m_haveErr = false;
        m_errMsg = "";
    }

    public void setOpType(int opType){
        m_opType = opType;
    }

    public boolean hasError(){
        return m_haveErr;
    }

    public void setHasError(boolean hasError){
        m_haveErr = hasError;
    }

    public int getErrorType(){
        return m_errType;
    }

    public void setErrorType(int errorType){
        m_errType = errorType;
    }

    public String getErrorMsg(){
        return m_errMsg;
    }

    public void setErrorMsg(String errorMsg){
        m_errMsg = errorMsg;
    }

    public String getResultStr(){
        return m_outputStr;
    }

    public int getExitCode(){
        return m_exitCode;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when serviceIndex is outside the status lists.
     */
    public boolean isServiceStarted(int serviceIndex){
        return ((Vector)m_startedLists.elementAt(serviceIndex)).size() > 0;
    }

    /**
     * An unknown name gives false instead of reaching the index overload.
     */
    public boolean isServiceStarted(String serviceName){
        int i = m_serviceNames.indexOf(serviceName);
        if(i >= 0)
            return isServiceStarted(i);
        else
            return false;
    }

    /**
     * Counts preferred instances only; the service must be known, since getPrefInsts yields null
     * for any other name.
     */
    public int getServiceCardinality(String serviceName){
        return getPrefInsts(serviceName).size();
    }

    /**
     * The loop never runs for an empty combined list, which includes an unknown service, so that
     * case returns true.
     */
    public boolean areAllInstsDisabled(String serviceName){
        boolean result = true;
        Vector instances = getAllInstances(serviceName);
        for(int i = 0; i < instances.size(); i++)
            result = result && isInstDisabled(serviceName, i);
        return result;
    }

    /**
     * Checks only preferred positions; with preferred [a,b], available [c] and b stopped, index 1
     * makes the result true. The loop keeps going after the result becomes true.
     */
    public boolean isAnyPrefInstStopped(String serviceName){
        boolean result = false;
        Vector instances = getAllInstances(serviceName);
        for(int i = 0; i < instances.size(); i++)
            if(isInstPref(serviceName, i))
                result = result || isInstStopped(serviceName, i);
        return result;
    }

	public boolean isAnyPrefInstDisabled(String serviceName){
        boolean result = false;
        Vector instances = getAllInstances(serviceName);
        for(int i = 0; i < instances.size(); i++)
            if(isInstPref(serviceName, i))
                result = result || isInstDisabled(serviceName, i);
        return result;
    }

	/**
	 * Same scan as isAnyPrefInstDisabled, but it filters on available instances.
	 */
	public boolean isAnyAvailInstDisabled(String serviceName){
        boolean result = false;
        Vector instances = getAllInstances(serviceName);
        for(int i = 0; i < instances.size(); i++)
            if(isInstAvail(serviceName, i))
                result = result || isInstDisabled(serviceName, i);
        return result;
    }

	/**
	 * Index overloads first map instIndex to a name through getAllInstances, so an index past the
	 * combined list throws ArrayIndexOutOfBoundsException.
	 */
	public boolean isInstDisabled(String serviceName, int instIndex){
        return isInstDisabled(serviceName, getInstName(serviceName, instIndex));
    }

	/**
	 * serviceName must be a parsed service, since the list lookup yields null for any other name.
	 */
	public boolean isInstDisabled(String serviceName, String instName){
        return getDisabledInsts(serviceName).contains(instName);
    }

	public boolean isInstStopped(String serviceName, int instIndex)	{
        return isInstStopped(serviceName, getInstName(serviceName, instIndex));
    }

	public boolean isInstStopped(String serviceName, String instName){
        return getStoppedInsts(serviceName).contains(instName);
    }

	    public boolean isInstStarted(String serviceName, int instIndex){
        return isInstStarted(serviceName, getInstName(serviceName, instIndex));
    }

	    public boolean isInstStarted(String serviceName, String instName){
        return getStartedInsts(serviceName).contains(instName);
    }

    public boolean isInstUnknown(String serviceName, int instIndex){
        return isInstUnknown(serviceName, getInstName(serviceName, instIndex));
    }

    public boolean isInstUnknown(String serviceName, String instName){
        return getUnknownInsts(serviceName).contains(instName);
    }

	public boolean isInstPref(String serviceName, int instIndex){
        return isInstPref(serviceName, getInstName(serviceName, instIndex));
    }

	public boolean isInstPref(String serviceName, String instName){
        return getPrefInsts(serviceName).contains(instName);
    }

	public boolean isInstAvail(String serviceName, int instIndex){
        return isInstAvail(serviceName, getInstName(serviceName, instIndex));
    }

	public boolean isInstAvail(String serviceName, String instName){
        return getAvailInsts(serviceName).contains(instName);
    }

	/**
	 * instIndex counts preferred instances first, then available ones; with preferred [a,b] and
	 * available [c], index 2 gives c.
	 */
	public String getInstName(String serviceName, int instIndex){
        return (String)getAllInstances(serviceName).elementAt(instIndex);
    }

	public String getInstName(int serviceIndex, int instIndex){
        return getInstName(getServiceName(serviceIndex), instIndex);
    }

	public int getInstIndex(String serviceName, String instName){
        return getAllInstances(serviceName).indexOf(instName);
    }

	/**
	 * Builds a new vector on each call, so changing it leaves the stored lists untouched. An
	 * unknown service gives an empty vector, because both lookups return null. An instance listed
	 * both as preferred and as available appears twice.
	 */
	public Vector getAllInstances(String serviceName){
        Vector instances = new Vector();
        Vector preferred = getPrefInsts(serviceName);
        Vector available = getAvailInsts(serviceName);
        if(preferred != null)
            for(int i = 0; i < preferred.size(); i++)
                instances.add(preferred.elementAt(i));

        if(available != null)
            for(int j = 0; j < available.size(); j++)
                instances.add(available.elementAt(j));

        return instances;
    }

	public Vector getAllInstances(int serviceIndex){
        return getAllInstances(getServiceName(serviceIndex));
    }

	/**
	 * Returns the stored vector itself, so caller changes alter the index every other lookup
	 * relies on.
	 */
	public Vector getServiceNames(){
        return m_serviceNames;
    }

	public String getServiceName(int serviceIndex){
        return (String)m_serviceNames.elementAt(serviceIndex);
    }

	public boolean doesServiceExist(String serviceName){
        return m_serviceNames.contains(serviceName);
    }

	/**
	 * An out-of-range index, including -1 from a failed name lookup, yields null instead of
	 * throwing; each get...Insts(int) below follows the same rule.
	 */
	public Vector getDisabledInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_disabledLists.size())
            insts = (Vector)m_disabledLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

	public Vector getDisabledInsts(String serviceName){
        return getDisabledInsts(m_serviceNames.indexOf(serviceName));
    }

	public Vector getStoppedInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_stoppedLists.size())
            insts = (Vector)m_stoppedLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

	public Vector getStoppedInsts(String serviceName){
        return getStoppedInsts(m_serviceNames.indexOf(serviceName));
    }

	public Vector getStartedInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_startedLists.size())
            insts = (Vector)m_startedLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

	public Vector getStartedInsts(String serviceName){
        return getStartedInsts(m_serviceNames.indexOf(serviceName));
    }

public Vector getUnknownInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_unknownLists.size())
            insts = (Vector)m_unknownLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

    public Vector getUnknownInsts(String serviceName){
        return getUnknownInsts(m_serviceNames.indexOf(serviceName));
	}

	public Vector getPrefInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_prefLists.size())
            insts = (Vector)m_prefLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

	public Vector getPrefInsts(String serviceName){
        return getPrefInsts(m_serviceNames.indexOf(serviceName));
    }

	public Vector getAvailInsts(int serviceIndex){
        Object insts = null;
        if(serviceIndex >= 0 && serviceIndex < m_availLists.size())
            insts = (Vector)m_availLists.elementAt(serviceIndex);
        return ((Vector) (insts));
    }

	public Vector getAvailInsts(String serviceName){
        return getAvailInsts(m_serviceNames.indexOf(serviceName));
    }

	/**
	 * Has no range check, so an unknown name (index -1) makes elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getTAFPolicy(int serviceIndex){
        return (String)m_tafPolicies.elementAt(serviceIndex);
    }

	public String getTAFPolicy(String serviceName){
        return getTAFPolicy(m_serviceNames.indexOf(serviceName));
    }

    /**
     * Sends each marked line to the config or status parser. Returns true if any line failed, or
     * if no usable line was found where one is required.
     */
    private boolean parseStatusConfig(int opType, String version)
    {
    	boolean parseErr = false;
    	int parsedLines = 0;

    	m_outputStr = m_outputStr.trim();

        // StringTokenizer skips empty lines between consecutive newlines.
        StringTokenizer stoken = new StringTokenizer(m_outputStr, "\n");
        String line = "";

        // config line positions of internal services, relative to this parse
        Vector internalIdx = new Vector();
        // Counts every config line parsed in this call, internal ones included; the removal below
        // uses that count as the matching status position.
        int configLines = 0;
        // Status entries left by an earlier parse are skipped by offsetting removals with this
        // base.
        int statusBase = m_startedLists.size();

        // assume unconditionally parse status and configs
        boolean statusAllowed = true;
        boolean configAllowed = true;
        
        // Output whose version string contains "10.2" is parsed for both line kinds whatever the
        // opType. For other output, opType 0 admits only config lines and opType 1 only status
        // lines.
        if (version.indexOf("10.2") < 0){
	        // respect operation type, parse "config" or "status" only.
	        configAllowed = (opType == 0);
	        statusAllowed = (opType == 1);
        }

        while (stoken.hasMoreTokens()){
            line = stoken.nextToken();

            boolean tmpParseErr = false;
            // A line that starts with neither marker, or whose kind is not allowed, is skipped and
            // not counted.
            if ((isParsableConfigLine(line)) && configAllowed){
            	int namesBefore = m_serviceNames.size();
            	tmpParseErr = parseConfigLine(line);
            	// parseConfigLine adds no name only for an internal service, so an unchanged count
            	// marks this position for removal.
            	if (m_serviceNames.size() == namesBefore){
            		internalIdx.addElement(new Integer(configLines));
            	}
            	configLines++;
            	parsedLines++;
            } else if ((isParsableStatusLine(line)) && statusAllowed){
            	tmpParseErr = parseStatusLine(line);
            	parsedLines++;
            }
            
            // Errors accumulate, and one bad line does not stop the remaining lines from being
            // parsed.
            parseErr = parseErr || tmpParseErr;
        }

        // drop status entries of internal services so status lists stay aligned with service names
        for (int k = internalIdx.size() - 1; k >= 0; k--){
        	// Removing from the highest position down keeps lower positions valid. With internal
        	// config lines at 1 and 3 and base 0, entry 3 goes first, then 1, leaving former
        	// entries 0, 2 and 4.
        	int idx = statusBase + ((Integer)internalIdx.elementAt(k)).intValue();
        	// Skips positions that have no status entry, as when there are fewer status lines than
        	// config lines.
        	if (idx < m_startedLists.size()){
        		m_startedLists.removeElementAt(idx);
        		m_stoppedLists.removeElementAt(idx);
        		m_disabledLists.removeElementAt(idx);
        		m_unknownLists.removeElementAt(idx);
        	}
        }
        
        // With opType 1 on output lacking "10.2", zero parsed lines is logged but not treated as
        // an error.
        if (parsedLines == 0){
        	if (s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error("SrvctlServiceInfo.parseStatusConfig: " + "no parsable status/config lines.");
            }
        	
        	// no parsable lines counts as a parse error for config operations
        	// and for any operation on 10.2 output
        	 if ((opType == 0) || (version.indexOf("10.2") >= 0)){
        		parseErr = true;
            }
        }

        if (s_log.isDebugEnabled()) {
            s_log.debug("SrvctlServiceInfo.parseStatusConfig: " + "parseErr = " + parseErr);
        }

        return parseErr;
    }

	/**
	 * Expects the marker and four brace-wrapped comma lists. For example, "#@=result {a,b} {c} {}
	 * {}" gives started [a,b], stopped [c], and empty disabled and unknown lists. Tokens after the
	 * fourth list are ignored.
	 */
	private boolean parseStatusLine(String line)
    {
        boolean parseErr = false;

        Vector started = new Vector();
        Vector stopped = new Vector();
        Vector disabled = new Vector();
        Vector unknown = new Vector();

        // Collapsing comma-space first keeps a list such as "{a, b}" in a single space-separated
        // token.
        line = linePreprocess(line);

        // first get past shadow
        StringTokenizer lineToken = new StringTokenizer(line, " ");

        try
        {
            // Skips the marker token.
            lineToken.nextToken();
            // 4 expected tokens on the line
            // for started, stopped, disabled, unknown

            started = extract_list(unbracket(lineToken.nextToken()));
            stopped = extract_list(unbracket(lineToken.nextToken()));
            disabled = extract_list(unbracket(lineToken.nextToken()));
            unknown = extract_list(unbracket(lineToken.nextToken()));
        }
        catch(NoSuchElementException nosuche)
        {
            if (s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error("SrvctlServiceInfo.parseStatusLine: " + "NoSuchElementException: invalid input format for srvctl status parser: " + nosuche);
            }
            parseErr = true;
        }

        // The four lists are appended even after a parse error, so each status line seen gets an
        // entry; on failure the entries are partial or empty.
        m_startedLists.addElement(started);
        m_stoppedLists.addElement(stopped);
        m_disabledLists.addElement(disabled);
        m_unknownLists.addElement(unknown);
        
        return parseErr;
    }

    /**
     * Expects, after the marker, the name, an ignored field, preferred, available, a disabled list
     * that is discarded, the TAF policy and an optional type. For example, "#@=service {s} {x} {a}
     * {b} {} {p}" records s with preferred [a], available [b] and policy p.
     */
    private boolean parseConfigLine(String line)
    {
        boolean parseErr = false;
        String serviceName = "";
        String tafPolicy = "";
        Vector preferred = new Vector();
        Vector available = new Vector();
        int isInternal = 0;
        line = linePreprocess(line);

        // first get past shadow
        StringTokenizer lineToken = new StringTokenizer(line, " ");

        try{
            lineToken.nextToken();

            // expected tokens: service name, an unused field, preferred,
            // available, disabled (unused) and TAF policy
            serviceName = unbracket(lineToken.nextToken());
            unbracket(lineToken.nextToken());

            preferred = extract_list(unbracket(lineToken.nextToken()));
            available = extract_list(unbracket(lineToken.nextToken()));
            extract_list(unbracket(lineToken.nextToken()));

            tafPolicy = unbracket(lineToken.nextToken());
        }
        catch(NoSuchElementException nosuche){
            if (s_log.isEnabledFor(Priority.ERROR)) {
                s_log.error("SrvctlServiceInfo.parseStatusLine: " + "NoSuchElementException: invalid input format for srvctl config parser: " + nosuche);
            }
            parseErr = true;
        }

        // optional service type field; internal services are skipped
        try{
            // After an earlier NoSuchElementException the tokenizer is exhausted, so this read
            // also fails and the partly filled entry, possibly with an empty name, is still added.
            if (unbracket(lineToken.nextToken()).equalsIgnoreCase("internal")){
            	isInternal = 1;
            }
        } catch (NoSuchElementException nosuche){
        	// Logged without a level check, so every config line lacking the type field writes an
        	// error.
        	s_log.error("SrvctlServiceInfo.parseStatusLine: " + "service type field not present in srvctl config output. Check DB version.");
        }
        
        // Internal services get no name, preferred, available or TAF entry; parseStatusConfig
        // later drops their status entries.
        if (isInternal == 0){
        	m_serviceNames.addElement(serviceName);
        	m_prefLists.addElement(preferred);
        	m_availLists.addElement(available);
    	    m_tafPolicies.addElement(tafPolicy);
        }
        return parseErr;
    }

    /**
     * The whole output becomes the message. The exit codes in the fixed list below switch the type
     * to 6, and every other code keeps type 1.
     */
    private void parseErrorMessage(){
        m_errMsg = m_outputStr;
        m_errType = 1;
	
	if ((m_exitCode == -4096) ||
	    (m_exitCode == -2048) ||
	    (m_exitCode == 4101)  ||
	    (m_exitCode == 4102) ||
	    (m_exitCode == 4103) ||
	    (m_exitCode == 2056) ||
	    (m_exitCode == 2057) ||
	    (m_exitCode == 2058) ||
	    (m_exitCode == 2060))
	{
		m_errType = 6;
	}

        if (s_log.isDebugEnabled())
        {
            s_log.debug("SrvctlServiceInfo.parseErrorMessage: error type = " + m_errType);
        }
    }

    private boolean isParsableLine(String line, int opType){
        if(opType == 1)
            return isParsableStatusLine(line);
        else
            return isParsableConfigLine(line);
    }

    /**
     * Matches only at the start of a line. Only the whole output is trimmed, not each line, so
     * leading spaces on a later line make it unparsable.
     */
    private boolean isParsableConfigLine(String line){
        boolean parsable = false;
        if(line.startsWith("#@=service"))
            parsable = true;
        return parsable;
    }

    private boolean isParsableStatusLine(String line){
        boolean parsable = false;
        if(line.startsWith("#@=result"))
            parsable = true;
        return parsable;
    }

    /**
     * Searches from the start again after each replacement, so a comma followed by several spaces
     * collapses fully: ",  b" becomes ", b" and then ",b".
     */
    private String linePreprocess(String line){
		String commaBlankStr = ", ";
		String commaStr = ",";
		StringBuffer str = new StringBuffer(line);
		int fromIndex = -1;
		while ((fromIndex = str.toString().indexOf(commaBlankStr)) != -1){
			str.replace(fromIndex, fromIndex+commaBlankStr.length(), commaStr);
		}
		return str.toString();
	}

    /**
	 * extract_list splits a comma-separated list into instance names,
	 * trimming each entry.
	 * @param listAsString - a string list of instances;
	 * @return Vector of instances.
	 */
	private Vector extract_list(String listAsString){
		// StringTokenizer drops empty pieces, so "a,,b" gives [a,b] and an empty string gives an
		// empty vector.
		Vector theList = new Vector();
		StringTokenizer st = new StringTokenizer(listAsString, ",");
		while(st.hasMoreElements())
		{
			String actualInstName = ((String)st.nextElement()).trim();
			theList.addElement(actualInstName);
		}
		return theList;
	}

    /**
     * Returns the text between the first '{' and the first '}'; "{a,b}" gives "a,b" and "{}" gives
     * an empty string.
     */
    private String unbracket(String str){
		if (!str.equals(""))
			return str.substring(str.indexOf('{')+1,str.indexOf('}'));
		else
			return str;
    }
	    /**
	     * m_serviceNames, m_prefLists, m_availLists and m_tafPolicies are parallel and indexed by
	     * service. The four status vectors hold one list per status line and match that index only
	     * after internal entries are removed.
	     */
	    private Vector m_serviceNames;
	    private Vector m_stoppedLists;
	    private Vector m_startedLists;
	    private String m_outputStr;
	    /**
	     * Stays 0 until classified; doParse sets 1 or 6 for a failed command and 2 for a parse
	     * problem.
	     */
	    private int m_errType;
	    private int m_exitCode;
    private String m_errMsg;
    private boolean m_haveErr;

    private Vector m_unknownLists;
    private Vector m_availLists;
    private Vector m_prefLists;
    private Vector m_tafPolicies;
    /**
     * 0 selects config parsing and 1 status parsing; doParse skips parsing for any other value.
     */
    private int m_opType;
    private Vector m_disabledLists;
    private static Category s_log;
	static {
		// One log4j category shared by all instances, used for error and debug output.
		s_log = Category.getInstance("db.rac");
	}
}
