/*
 * Runs listener control operations for a web console. Each request becomes a ListenerActionObject,
 * and performActionImpl handles it in one of two ways: MAKE_TARGET and UPDATE_TARGET register or
 * edit an "oracle_listener" target through an EMDClient, and every other action becomes a
 * generated Perl script run on m_host through the WebIOHandler. getActionCommand and
 * getCheckStateOutput build that script from the listener commands, the stored password and
 * escaped paths and names. The remote output is scanned for error markers to decide success, and
 * for state-changing actions the shared Listeners model is updated afterwards. A constructor or
 * reinitialize must set the handler and paths before any action runs.
 */
package oracle.sysman.emo.net.manager;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.net.common.ContextException;
import oracle.sysman.emo.net.common.Host;
import oracle.sysman.emo.net.common.IOHandler;
import oracle.sysman.emo.net.common.WebConfigContext;
import oracle.sysman.emo.net.common.WebIOHandler;
import oracle.sysman.emo.net.config.listener.Listeners;
import oracle.sysman.emo.net.util.WorkBench;
import oracle.sysman.emo.net.util.agent.Operation;
import oracle.sysman.emo.net.util.agent.OperationException;

import org.apache.log4j.Category;

/**
 * The required remote listener operations are performed based on the given
 * action type. A given listener is controlled with the controlling data.
 *
 */
public class ListenerManager
{
	/**
	 * Shared log for the whole class; every debug message is guarded by isDebugEnabled so the
	 * string concatenation only happens when debugging is on.
	 */
	private static final Category s_log = Category.getInstance("emo.net");                                  // Debug log
	/**
	 * Passed unchanged to WebIOHandler.remoteOp for each remote script run; this class never reads
	 * its contents.
	 */
	private String[]	m_credentials;
	private String		m_lastStatus;
	/**
	 * Declared as IOHandler, but every remote, bundle and request path casts it to WebIOHandler,
	 * so those actions need a web handler.
	 */
	private IOHandler	m_ioHandler;
	private	String	    m_host;
	private String		m_oracleHome;
	private String		m_tnsAdminDir;
	private Listeners	m_listeners;
    /**
     * Holds the already encrypted password; when it is non-blank, getActionCommand prepends it as
     * a "set password" command to most generated scripts.
     */
    private String      m_password;

    // A list of supported <b><i>action types</i></b>
    public static final int UNKNOWN_ACTION	= -1;
    public static final int CHANGE_STATE	= 0;
    public static final int CHANGE_TRACE	= 1;
    public static final int CHANGE_LOGGING	= 2;
    public static final int MAKE_TARGET		= 3;
    public static final int RESTART			= 4;
    public static final int STOP			= 5;
    public static final int START			= 6;
    public static final int SET_TRACE		= 7;
    public static final int LOG_ENABLE      = 8;
    public static final int LOG_DISABLE     = 9;
    public static final int LSNRCTRL_STATUS = 10;
    public static final int RELOAD		    = 11;
    public static final int TRACE_STATUS	= 12;
    public static final int LOGGING_STATUS  = 13;
    public static final int UNKNOWN_STATE	= 14;
    public static final int UPDATE_TARGET	= 15;
    public static final int CHECK_USE_PSWD	= 16;
    public static final int CHECK_STATE		= 17;
    public static final int CHECK_PSWD      = 18;
    public static final int CHECK_PSWD_RQWD = 19;

    /**
     * Parameter names placed after "set" or "show" in the generated commands; the same literals
     * are repeated in the Perl calls to parseShowForLogOrTrace.
     */
    public static final String TRACE_LEVEL_CMD = "trc_level";
    public static final String LOG_STATUS_CMD  = "log_status";

    /**
     * Lazily cached resource-bundle classes, filled the first time a message bundle is needed,
     * through loadClass.
     */
    static Class listenerMsgClass;
	static Class netMsgClass;

    /**
     * Creates a new instance from the given sources
     */
    public ListenerManager(String[] cred, IOHandler ioh, String host,
                           String oracleHome, String tnsAdminDir)
	{
        reinitialize(cred, ioh, host, oracleHome, tnsAdminDir);
	}

	/**
	 * This method initializes the instance with the given inputs
	 */
	public void reinitialize(String[] cred, IOHandler ioh, String host,
                             String oracleHome, String tnsAdminDir)
	{
		m_credentials	= cred;
		m_host			= host;
		m_oracleHome	= oracleHome;
		m_tnsAdminDir	= tnsAdminDir;
        m_ioHandler     = ioh;
	}

    /**
     *  Creates a new instance from the given sources
     */
    public ListenerManager(WebConfigContext cc, WebIOHandler ioh)
	{
        reinitialize(cc, ioh);
	}

	/**
	 * This method initializes the instance with the given inputs
	 */
	public void reinitialize(WebConfigContext cc, WebIOHandler ioh)
	{
		// A null context leaves every field as it was, so an earlier configuration stays in use.
		if(cc != null) {
			reinitialize(cc.getCredentials(), ioh, cc.getHost().getHostName(), cc.getOracleHome(), cc.getTNSAdmin());
		}
	}

	public void setListeners(Listeners listeners) {
		m_listeners = listeners;
	}

	/**
	 * Encrypts first, so m_password always holds the encrypted form whichever setter is used.
	 */
	public void setPlainPassword(String password) {
		setEncryptedPassword(WorkBench.encrypt(password));
	}

	/**
	 * The supplied password is used for all listener operations despite of the
	 * value provided for each operation.
	 * @param password
	 */
	public void setEncryptedPassword(String password) {
		 m_password = password;
	}

    /**
     * returns whether or not the current password is accepted by a given listener
     */
    public boolean isPasswordValid(String lsnrName)
    {
		// A rejected password is recognised only by one of these two codes appearing in the output
		// of a "services" run; a null output, or any other text, counts as valid.
		String output = performAction(CHECK_PSWD, lsnrName).getOutput();
        if(output != null && (output.indexOf("TNS-01169") != -1 || output.indexOf("TNS-01190") != -1)) {
			return false;
		} else {
			return true;
		}
    }

    /**
     * returns whether or not a given listener needs a password
     */
    public boolean isPasswordReqd(String lsnrName)
    {
        // Same test as isPasswordValid, but CHECK_PSWD_RQWD runs without the stored password, so
        // seeing either code means the listener demands one.
        String output = performAction(CHECK_PSWD_RQWD, lsnrName).getOutput();
		if(output != null && (output.indexOf("TNS-01169") != -1 || output.indexOf("TNS-01190") != -1)) {
			return true;
		} else {
            return false;
		}
    }

    /**
     * returns the state of a given listener
     */
    public ActionResult getListenerState(String lsnrName)
    {
        return performAction(CHECK_STATE, lsnrName);
    }

     /**
     * returns the tracing state of a given listener
     */
    public ActionResult getListenerTracingState(String lsnrName)
    {
        return performAction(TRACE_STATUS, lsnrName);
    }

     /**
     * returns the logging state of a given listener
     */
    public ActionResult getListenerLoggingState(String lsnrName)
    {
        return performAction(LOGGING_STATUS, lsnrName);
    }

    /**
     * returns the result of a given operation
     */
    public ActionResult doStateAction(int actionType, String listenerName)
	{
        // actionType is passed through unchecked; codes that getActionCommand does not handle
        // yield no script.
        return performAction(actionType, listenerName);
    }

    public ActionResult doStateAction(ListenerActionObject lao)
	{
        return performAction(lao);
    }

	/**
	 * Constructs and returns the command to used to execute on the remote node
	 */
    private String getActionCommand(int actionType, String targetName, String listenerName)
	{
		String[] remoteCommands = null;
		String profileCommand = null;

		// A password that is null or only whitespace adds no "set password" line to the script.
		if(m_password != null) {
			if(m_password.trim().length() > 0) {
				profileCommand = "set password " + m_password;
			}
		}

		// Empty rather than null, so commands such as "start " + targetName + " " + name never
		// contain the text "null"; with no target they read "start  LISTENER", with two spaces.
		if(targetName == null) {
			targetName = "";
		}

		// For every case except the target actions, targetName holds the arguments of the
		// ListenerActionObject, passed in from performActionImpl, not a target name.
		switch(actionType) {
			case MAKE_TARGET:
			case UPDATE_TARGET:
			// These build no command, so the method returns null for them; performActionImpl
			// handles the two target actions itself and never asks for a script.
			case UNKNOWN_ACTION:
			break;
			case CHECK_STATE:
				// Status checks use a separate script that answers YES or a TNS- message instead
				// of the command-list form below.
				return getCheckStateOutput(listenerName, m_tnsAdminDir);
			case CHECK_PSWD:
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"services"
				};
			break;
			// Same commands as CHECK_PSWD, but the password is cleared so the run shows whether
			// the listener accepts unauthenticated access.
			case CHECK_PSWD_RQWD:
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"services"
				};
				// No password should be used
				profileCommand = null;
			break;
			case START: {
				remoteCommands = new String[] {
					"start " + targetName + " " + listenerName,
				};
			}
			break;
			case STOP:
				remoteCommands = new String[] {
					"stop " + targetName + " " + listenerName,
				};
			break;
			case RESTART:
				remoteCommands = new String[] {
					"stop " + targetName + " " + listenerName,
					"start " + targetName + " " + listenerName,
				};
			break;
			case LSNRCTRL_STATUS:
				remoteCommands = new String[] {
					"status " + targetName + " " + listenerName,
				};
			break;
			case RELOAD: {
				remoteCommands = new String[] {
					"reload " + targetName + " " + listenerName,
				};
			}
			break;
			// Here the argument value is the trace level: arguments "16" give "set trc_level 16",
			// followed by save_config so the change is written to the configuration.
			case SET_TRACE:
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"set " + TRACE_LEVEL_CMD + " " + targetName, 
					"save_config"
				};
			break;
			case LOG_ENABLE:
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"set " + LOG_STATUS_CMD + " " + "ON",
					"save_config"
				};
			break;
			case LOG_DISABLE:
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"set " + LOG_STATUS_CMD + " " + "OFF",
					"save_config"
				};
			break;
			case TRACE_STATUS: {
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"show " + TRACE_LEVEL_CMD
				};
			}
			break;
			case LOGGING_STATUS: {
				remoteCommands = new String[] {
					"set current_listener " + listenerName,
					"show " + LOG_STATUS_CMD
				};
			}
			break;

		}

		// Builds a Perl script that loads netAdmin.pl, defines the listener inputs and a @command
		// list, and then calls lsnStatusChange inside eval.
		if(remoteCommands != null) {
			// Wrapped the call in eval so the return value or the error
			// is printed back as the output.
			StringBuffer retValue = new StringBuffer();
			// EMDROOT is read from the environment of the remote Perl process.
			retValue.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/net/netAdmin.pl\";\n");
			retValue.append("my $oracleHome    = $ARGV[0];\n");
			// The admin directory goes in single quotes and the listener name in double quotes,
			// each escaped by the helper that matches its quoting; a null value becomes the text
			// null.
			retValue.append("my $tnsAdmin    = '" + escapePerlSingleQuoted(m_tnsAdminDir) + "';\n");
			retValue.append("my $lsnrName    = \"" + escapePerlDoubleQuoted(listenerName) + "\";\n");

			// Build the @command
			retValue.append("my @command    = (");
			// Example for RESTART of LISTENER with a password set and no arguments: @command =
			// ("set password P", "stop  LISTENER", "start  LISTENER", "exit"); every list ends
			// with "exit".
			if(profileCommand != null) {
				retValue.append("\n\"" + escapePerlDoubleQuoted(profileCommand) + "\"");
				if(remoteCommands.length > 0)
					retValue.append(" ,");
			}
			for(int i = 0; i < remoteCommands.length; i++) {
				if(i != 0)
					retValue.append(" ,");
				retValue.append("\n\"" + escapePerlDoubleQuoted(remoteCommands[i]) + "\"");
			}
			// The else branch never runs as written, since every case that sets remoteCommands
			// gives at least one entry.
			if(remoteCommands.length > 0)
				retValue.append(" ,\n\"exit\"");
			else
				retValue.append("\n\"exit\"");
			retValue.append(");\n");
			// End of building @command

			retValue.append("eval\n");
			retValue.append("{\n");
			retValue.append("my $retValue = lsnStatusChange($oracleHome,$tnsAdmin,$lsnrName,\"\\$PROMPT_ARROW\\$\",@command) ;\n");
			// Status queries post-process the raw output with parseShowForLogOrTrace so only the
			// value for this listener is printed.
			if (actionType == TRACE_STATUS) {
				retValue.append("$retValue = parseShowForLogOrTrace($retValue,$lsnrName,\"trc_level\");\n");
			} else if (actionType == LOGGING_STATUS) {
				retValue.append("$retValue = parseShowForLogOrTrace($retValue,$lsnrName,\"log_status\");\n");
			}
			retValue.append("$retValue =~ s/\\$PROMPT_ARROW\\$/\\>/g;\n");
			retValue.append("print \"$retValue\";\n");
			retValue.append("};\n");
			// A die inside eval sets $@; when the message contains " at", only the text before it
			// ($`, the prematch) is printed, which drops Perl's trailing " at FILE line N".
			retValue.append("if($@)\n");
			retValue.append("{\n");
			retValue.append("if($@ =~ / at/)\n");
			retValue.append("{\n");
			retValue.append("print $`;\n");
			retValue.append("}\n");
			retValue.append("else\n");
			retValue.append("{\n");
			retValue.append("print $@;\n");
			retValue.append("}\n");
			retValue.append("}\n");
			retValue.append("`$exit`;\n");
			return retValue.toString();
		} else {
			// Null tells the caller that there is no script for this action type.
			return null;
		}
	}

    /**
     * Wraps the request in a ListenerActionObject without arguments, so the command gets an empty
     * target/argument part.
     */
    private ActionResult performAction(int actionType, String listenerName)
	{
		ListenerActionObject lao = new ListenerActionObject(listenerName, actionType);
        return performAction(lao);
    }

    /**
     * Same as above, but the value becomes the action arguments, for example a port or a trace
     * level.
     */
    private ActionResult performAction(int actionType, String listenerName, String value)
    {
        ListenerActionObject lao = new ListenerActionObject(listenerName, actionType);
		lao.setArguments(value);
        return performAction(lao);
    }

	/**
	 * Returns null when no Listeners model has been set, and also when the lookup or the port call
	 * throws, for example because the listener is not in the model.
	 */
	public String getBestTCPPort(String targetName) {
		if(m_listeners != null) {
			try {			
				return m_listeners.getListener(targetName).getBestTCPPort();
			} catch(Exception e) {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("ListenerManager: Error while trying to get listener" + targetName);
                }
			}
		}
		return null;
	}

	/**
	 * True when Host finds target information for this listener, admin directory and host; a
	 * ContextException counts as no target.
	 */
	public boolean getListenerTargetState(String listenerName) {
		try {	
			return Host.getListenerTargetInfo(((WebIOHandler) m_ioHandler).getServletContext(),
													 ((WebIOHandler) m_ioHandler).getHttpServletRequest(), 
													 listenerName, m_tnsAdminDir, m_host) != null;
		} catch(ContextException ce) {
			return false;
		}
	}

    /**
     * This method performs the remote operation on the supplied listener
     *
     * @param lao
     * @return ActionResult object which cotains the result of the operation.
     */
    private ActionResult performAction(ListenerActionObject lao)
	{
		// Any exception, including a runtime one, turns into a failed ActionResult whose text is
		// the exception message, so callers never see a throw.
		try {
			return performActionImpl(lao);
		} catch(Exception e) {
			return new ActionResult(e.getMessage(), false);
		}
	}


    private ActionResult performActionImpl(ListenerActionObject lao) throws OperationException
	{
        // The only path that returns null instead of an ActionResult.
        if (lao == null)
        {
            return null;
        }

        int actionType = lao.getActionType();

		String objectArgs = lao.getArguments();

		if (s_log.isDebugEnabled())
		{
			s_log.debug("ListenerManager:performActionImpl IN: The action is " + actionType);
		}

		// Normalised so the target property code and the script builder can use the arguments
		// without null checks.
		if(objectArgs == null) {
			objectArgs = "";
		}

		String listenerName = lao.getListenerName();
		// 0 means success, -1 means error
		int resultStatus = -1;
		String resultMsg = null;

		boolean updateFlags = true;

		// Edits an existing target: fetches it by target name, sets Port only when arguments were
		// given, always resets LsnrName, then saves it. Success or failure becomes a localised
		// message.
		if(actionType == UPDATE_TARGET) {
			ResourceBundle bundle = NLSUtil.getBundle((listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
			try {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug( "In performAction --UPDATE_TARGET");
                }
		        EMDClient client;
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Creating emd client: m_host="+m_host);
                }
				client = Operation.createRemoteEMDClient(((WebIOHandler) m_ioHandler).getServletContext(),((WebIOHandler) m_ioHandler).getHttpServletRequest(), m_host, "host");
                if (s_log.isDebugEnabled())
				{
					s_log.debug("emd client created: m_host="+m_host);
				}
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Getting listenerTarget: name="+listenerName+" m_host="+m_host+" type="+"oracle_listener");
                }
				TargetInstance listenerTarget  = client.getTarget("oracle_listener", lao.getTargetName());
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Obtained listenerTarget: name="+listenerName+" m_host="+m_host+"Port="+objectArgs);
                }
				TargetProperties tProps = listenerTarget.getProperties();
				// An empty argument keeps the target's current Port rather than blanking it.
				if(! objectArgs.equalsIgnoreCase("")) {
					tProps.setValue("Port", objectArgs); // Watch out objectArgs may be ""!
				}
				tProps.setValue("LsnrName", listenerName);

                if (s_log.isDebugEnabled())
                {
                    s_log.debug("saveTarget");
                }
				client.saveTarget(listenerTarget, true);
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("saveTarget Done");
                }
				resultStatus = 0;
	            String [] param = new String[] {lao.getTargetName(), objectArgs};
				// Arguments {target, port} fill the message placeholders; on failure the exception
				// message is added as a third argument.
				resultMsg = MessageFormat.format(bundle.getString("TARGET_UPDATE_SUCC"), param);
			} catch(Exception e) {
				resultStatus = -1;
	            String [] param = new String[] {lao.getTargetName(), objectArgs, e.getMessage()};
				resultMsg = MessageFormat.format(bundle.getString("TARGET_UPDATE_FAILED"), param);
            }
            //End of UPDATE_TARGET
        } else if(actionType == MAKE_TARGET) {
			// Creates a new target from scratch with port, admin directory, Oracle home, listener
			// name and machine, taken from this manager's fields and the action arguments.
			ResourceBundle bundle = NLSUtil.getBundle((listenerMsgClass != null ? listenerMsgClass : (listenerMsgClass = loadClass("oracle.sysman.db.rsc.net.lsnr.ListenerMsg"))).getName(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
			try {
                if (s_log.isDebugEnabled())
                {
                    s_log.debug( "In performAction --MAKE TARGET");
                }
		        EMDClient client;
                if (s_log.isDebugEnabled())
                {
                    s_log.debug( "Creating emd client: m_host="+m_host);
                }
				client = Operation.createRemoteEMDClient(((WebIOHandler) m_ioHandler).getServletContext(),((WebIOHandler) m_ioHandler).getHttpServletRequest(), m_host, "host");
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("emd client created: m_host="+m_host);
                }
                if (s_log.isDebugEnabled())
                {
                    s_log.debug("Creating listenerTarget: name="+listenerName+" m_host="+m_host+" type="+"oracle_listener");
                }
				TargetInstance listenerTarget  = new TargetInstance("oracle_listener", lao.getTargetName());
				listenerTarget.setDisplayName( lao.getTargetName());
                if (s_log.isDebugEnabled())
				{
                    s_log.debug("Created listenerTarget: name="+listenerName+" m_host="+m_host);
				}
				TargetProperties tProps = listenerTarget.getProperties();
				// Set unconditionally here, unlike UPDATE_TARGET, so empty arguments store an
				// empty Port.
				tProps.setValue("Port", objectArgs);
				tProps.setValue("ListenerOraDir", m_tnsAdminDir);
				tProps.setValue("OracleHome", m_oracleHome);
				tProps.setValue("LsnrName", listenerName);
				tProps.setValue("Machine", m_host);
                if (s_log.isDebugEnabled())
				{
                    s_log.debug("saveTarget");
				}
				client.saveTarget(listenerTarget, true);
                if (s_log.isDebugEnabled())
				{
                    s_log.debug("saveTarget Done");
				}
				resultStatus = 0;
	            String [] param = new String[] {lao.getTargetName()};
				resultMsg = MessageFormat.format(bundle.getString("TARGET_CREATED_SUCC"), param);
			} catch(Exception e) {
				resultStatus = -1;
	            String [] param = new String[] {lao.getTargetName(), e.getMessage()};
				resultMsg = MessageFormat.format(bundle.getString("TARGET_CREATED_FAILED"), param);
            }
            //End of MAKE_TARGET
        }
        else
		{
            //Make the operation with remote host
			resultMsg = getActionOutput(actionType, objectArgs, listenerName);

			if(s_log.isDebugEnabled()) {
				s_log.debug("@@@@@@@@@@@@@@@ListenerManager.performActionImpl() :- resultMsg " + resultMsg);
			}

			// NetMsg supplies the texts used by processRemoteOpError to recognise and word remote
			// execution failures.
			ResourceBundle bundle =
			NLSUtil.getBundle((netMsgClass != null ? netMsgClass : (netMsgClass = loadClass("oracle.sysman.db.rsc.net.NetMsg"))).getName(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
			try
			{
				// A remote failure found here returns early with an operation-error result, but
				// still marks the listener modified, even for the read-only actions.
				Operation.processRemoteOpError(resultMsg, bundle);
			}
			catch(OperationException oe)
			{
				if(s_log.isDebugEnabled()) {
					s_log.debug("ListenerManager.performActionImpl() :- OperationException caught " + oe.getMessage());
				}
				//Create ActionResult flagged as an operation error
				ActionResult actionRes = new ActionResult(oe.getMessage(), false);
				actionRes.setOperationError(true);

				//Updating the modification status
				try {
					if (m_listeners != null)
					{
						m_listeners.setListenerModified(lao.getListenerName(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
					}
				} catch(Exception e) {
					if (s_log.isDebugEnabled())
					{
						s_log.debug("ListenerManager: Error while trying to update the status of listener " + lao.getListenerName());
					}
                }

				return actionRes;
			}

			// Success is decided only by the absence of "TNS-" and "NL-" in the output; that is
			// why the CHECK_STATE script prints a TNS- line when the listener is not running.
			if ((resultMsg.indexOf("TNS-") == -1) && (resultMsg.indexOf("NL-") == -1))
			{
				resultStatus = 0;	//"succes";
				if(s_log.isDebugEnabled())
				{
					s_log.debug("TNS- NOT FOUND");
				}
			}
			else
			{
				if(s_log.isDebugEnabled())
				{
					s_log.debug("TNS- FOUND");
				}
				resultStatus = -1;	//"error";
			}
		}
		// The following action types are readonly operations; do not update modification flags.
		if(actionType == CHECK_STATE || actionType == CHECK_PSWD || actionType == TRACE_STATUS || actionType == LOGGING_STATUS) {
			// Only the four listed types skip the update; every other action, including
			// CHECK_PSWD_RQWD and both target actions, reaches the model update below.
			updateFlags = false;
		}

		if (updateFlags)
		{
			try
			{
				if (s_log.isDebugEnabled())
				{
					s_log.debug( "Will try to update the listener " + lao.getListenerName() + "  listeners is " + m_listeners);
				}
				if (m_listeners != null)
				{
					// Logging and trace actions record their new value in the model; any other
					// action only marks the listener modified. Failures here are logged and do not
					// change the result.
					if (actionType == LOG_ENABLE)
					{
						m_listeners.setLogEnabled(lao.getListenerName(), true);
					}
					else if (actionType == LOG_DISABLE)
					{
						m_listeners.setLogEnabled(lao.getListenerName(), false);
					}
					else if (actionType == SET_TRACE)
					{
						m_listeners.setTraceLevel(lao.getListenerName(), lao.getTraceLevel(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
					}
					else
					{
						m_listeners.setListenerModified(lao.getListenerName(), ((WebIOHandler) m_ioHandler).getHttpServletRequest());
			        }
				}
			}
			catch(Exception e)
			{
				if (s_log.isDebugEnabled())
				{
					s_log.debug("ListenerManager: Error while trying to update the status of listener " + lao.getListenerName());
				}
			}
		}

		// The result's success flag is true only when resultStatus was set to 0 by one of the
		// branches above.
		return new ActionResult(resultMsg, resultStatus == 0);
    }

	/**
	 * Constructs and executes the perl script
	 */
    private String getActionOutput(int actionType, String listenerName) throws OperationException {
		// Runs the script with empty arguments.
		return getActionOutput(actionType, "", listenerName);
	}

    private String getActionOutput(int actionType, String targetName, String listenerName) throws OperationException {
		if(s_log.isDebugEnabled()) {
			s_log.debug("ListenerManager.performAction IN Listener=" + listenerName);
			s_log.debug("target host name: " + m_host);
			s_log.debug("oracle home: " + m_oracleHome);
		}
		String output = null;

		try
		{
			// The command may be null for action types without a script, and any exception from
			// that point on is wrapped below.
			String command = getActionCommand(actionType, targetName, listenerName);

			//Perl executable path
			String perlExePath = "%perlbin%/perl";

			// "-" makes perl read its program from standard input, where remoteOp passes the
			// script text; m_oracleHome arrives in the script as $ARGV[0].
			String [] perlArguments = new String[]{"-", m_oracleHome };

			output = ((WebIOHandler)m_ioHandler).remoteOp(m_host, perlExePath, perlArguments, command.toString(), m_credentials);
		}

		catch(Exception e)
		{
			// Only the message is kept in the OperationException, which performAction later turns
			// into the result text.
			throw new OperationException(e.getMessage());
		}

        if(s_log.isDebugEnabled())
		{
			s_log.debug("ListenerManager.performAction : OUT");
		}

        return output;
    }

	/**
	 * Builds a script that runs "status NAME" through the lsnrctl binary in the given Oracle home,
	 * with LSNR_ORACLE_HOME and TNS_ADMIN set for that run. It prints YES if this listener, read
	 * from this listener.ora, is running, and otherwise prints a TNS- error line.
	 */
	private String getCheckStateOutput(String listenerName, String tnsAdminDir) {
		StringBuffer sb = new StringBuffer();

		sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/db/net/listenerUtil.pl\";\n");
		sb.append("require \"$ENV{EMDROOT}/sysman/admin/scripts/semd_common.pl\";\n");
		sb.append("my $oracleHome    = $ARGV[0];\n");
		sb.append("my $tnsAdmin    = '" + escapePerlSingleQuoted(tnsAdminDir) + "';\n");
		sb.append("my $lsnrName    = \"" + escapePerlDoubleQuoted(listenerName) + "\";\n");

		sb.append("my $listenerFile    = $tnsAdmin.\"/listener.ora\";\n");
		sb.append("my $executable    = $oracleHome.\"/bin/lsnrctl\";\n");
		sb.append("my $command    = \"status " + escapePerlDoubleQuoted(listenerName) + "\";\n");

		sb.append("$ENV{LSNR_ORACLE_HOME} =  $oracleHome;\n");
		sb.append("$ENV{TNS_ADMIN} = $tnsAdmin;\n");

		sb.append("eval\n");
		sb.append("{\n");
		// getResult's raw output is echoed as is, then the script exits, whenever getErrorIfAny
		// reports an error, so the caller sees the original error text.
		sb.append("my $retValue = getResult($executable,$command,$listenerFile,$lsnrName,1) ; \n");
		sb.append("my $errorMsg = getErrorIfAny($retValue);\n");
		sb.append("if (defined $errorMsg)\n");
		sb.append("{\n");
		sb.append("print \"$retValue\";\n");
		sb.append("exit;\n");
		sb.append("};\n");
		// The running check takes the admin directory as well as the name, so the same listener
		// name started with another listener.ora counts as not running.
		sb.append("if (isThisListenerRunning($retValue,$tnsAdmin,$lsnrName))\n");
		sb.append("{\n");
		sb.append("print \"YES\";\n");
		sb.append("}\n");
		sb.append("else\n");
		sb.append("{\n");
		// Starts with "TNS-" on purpose so that performActionImpl counts a stopped listener as a
		// failed check.
		sb.append("print \"TNS-error: TNS:listener '$lsnrName'  is not running using listener.ora from '$tnsAdmin'\n.\";\n");
		sb.append("};\n");
		sb.append("`$exit`;\n");
	    sb.append("};\n");
		sb.append("if($@)\n");
		sb.append("{\n");
		// Same die-message trimming as in the command script: text before " at" is printed,
		// otherwise the whole message.
		sb.append("if($@ =~ / at/)\n");
		sb.append("{\n");
		sb.append("print $`;\n");
		sb.append("}\n");
		sb.append("else\n");
		sb.append("{\n");
		sb.append("print $@;\n");
		sb.append("}\n");
		sb.append("}\n");
		sb.append("`$exit`;\n");

		return sb.toString();
	}

	/**
	 * Escapes a value for use inside a single-quoted Perl string literal
	 */
	private static String escapePerlSingleQuoted(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Inside single quotes Perl only treats backslash and quote as special, so those two
			// get a backslash prefix: a'b becomes a\'b. A null input returns null.
			if (c == '\\' || c == '\'') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * Escapes a value for use inside a double-quoted Perl string literal
	 */
	private static String escapePerlDoubleQuoted(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Inside double quotes Perl also interpolates $ and @, so those get a backslash prefix
			// along with backslash and quote: $x@y becomes \$x\@y.
			if (c == '\\' || c == '"' || c == '$' || c == '@') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, an Error that the catch of Exception in
	 * performAction does not trap, so it propagates to the caller.
	 */
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
