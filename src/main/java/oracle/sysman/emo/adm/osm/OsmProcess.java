/*
 * Runs a disk group operation (create, mount, dismount, mount all or dismount all) against a list
 * of instances on a background thread, and exposes its progress to a page that polls it. The
 * caller first sets the context, instance names, parallel connection list, option choice and, for
 * create, the disk group bean and current instance name, then calls startProcessing. That method
 * resets the state, builds one text per step through initSteps and starts ProgressThread. The
 * worker commits the create on the current instance, if any, then sends a command to each
 * remaining connection, recording per-instance messages in m_error, flags in m_isError and the
 * step index in m_numberOfStepsCompleted. Pollers read processingDone, getAllStepsData and
 * getPercentCompleteData while cancelProcessing sets a flag that the worker checks before each
 * instance.
 */
package oracle.sysman.emo.adm.osm;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.db.util.GenDataObjectList;
import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

public class OsmProcess
{
	private String 			        target    = "";
	/**
	 * Maps an instance name, or the keys "mainText" and "error", to a message; success messages
	 * are stored here too, so failure is told by m_bProcessingError and m_isError, not by the
	 * presence of an entry.
	 */
	private Hashtable 		        m_error   = null;
        private boolean                         m_bProcessingError  = false;

        private Thread                          progressThread    = null;
        /**
         * Starts true, so an object that was never started reports done and ignores
         * cancelProcessing.
         */
        private boolean                         m_processingDone    = true;
	private boolean                         m_bFinalRefresh     = false; 
	protected boolean			m_processingCancelled = false;

	/**
	 * Supplies the disk group name through the "oname" attribute, which the worker and the text
	 * builders read.
	 */
	AdminObjectContext		        m_context        = null;	
        /**
         * Indexed in step with m_instNames: the worker reads the name at the same index as the
         * connection, so both lists must have the same order and at least as many names as
         * connections.
         */
        Vector					m_instConnections = null;
	Vector					m_instNames       = null;
	/**
	 * Compared case-sensitively against "create", "MOUNT", "DISMOUNT", "MOUNTALL" and
	 * "DISMOUNT_ALL"; any other value gives empty texts and is passed unchanged to the command
	 * handler.
	 */
	String					m_optionChoice    = "";
	String					m_currentInstanceName = "";
        private DiskGroup                       m_diskGroupBeanForCreate = null;

	// step description related fields
        public String[]         		m_steps                 = null;
        /**
         * Same length as m_steps; entry i is true once step i has failed.
         */
        public boolean[]        		m_isError               = null;
        /**
         * Also serves as the index of the step now running, which getAllStepsData marks as
         * current.
         */
        public int              		m_numberOfStepsCompleted = 0;
        private int                             m_percentComplete        = 0;
	private boolean				m_isAccessible           = false;

	// lazily loaded message bundle classes
	static Class				osmObjectMsgClass;
	static Class				sdkUIMsgClass;

    public OsmProcess() {
    }

    /**
     * Every setter must be called before this, because initSteps reads the names, option and
     * context here and the worker reads them afterwards.
     */
    public void startProcessing()
    {
        m_processingDone = false;

	m_bFinalRefresh    = false; 

        m_error         = new Hashtable();
        m_bProcessingError  = false;
	m_processingCancelled = false;
        m_numberOfStepsCompleted = 0;
        m_steps         = initSteps();
        m_percentComplete    = 0;

        // The thread is created only after m_steps and m_error are assigned, since the worker uses
        // numSteps and writes into m_error straight away.
        progressThread = new Thread(new ProgressThread());

        progressThread.start();
    }

    public final boolean processingDone()
    {
        return m_processingDone;
    }

    public final void setProcessingDone()
    {
        m_processingDone = true;
    }


    /**
     * Builds one step text per instance; for create, slot 0 holds the create on the current
     * instance and the other instances fill the remaining slots in list order, e.g. names [A, B,
     * C] with current B give [create B, op A, op C].
     */
    protected String[] initSteps()
    {
        int instCount = 0;
        if( m_instNames != null ) {
        	instCount = m_instNames.size();
	}

        String steps[] = new String[ instCount ];

	if( m_optionChoice.equals("create") ) {
		String args[] = new String[2];

                args[0] = (String)m_context.getContextAttribute("oname");
                args[1] = m_currentInstanceName;

                steps[0] = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("CREATE_DISKGROUP_WITH_NAME"), args );
	}

        // Every entry starts false; the worker sets entries to true on failure.
        m_isError    = new boolean[instCount];

   	boolean currentInstanceAdded = false;

        for( int i = 0; i < instCount; i++ )
        {
        	// The current instance is skipped because its work is the create already placed in
        	// slot 0.
        	if( m_optionChoice.equals("create") && m_currentInstanceName.equals( m_instNames.elementAt(i) ) ) {
			currentInstanceAdded = true;
			continue;
		}

                Object args[] = new Object[2];

		
                args[0] = performOperationString();
                args[1] = m_instNames.elementAt(i);

		String tempStr = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("OPERATION_ON_INSTANCE"), args );

		// Before the current instance is passed, each instance is shifted one slot right to leave
		// room for slot 0; after it, index i already accounts for the skipped entry.
		if( m_optionChoice.equals("create") && currentInstanceAdded == false ) {
                	steps[i+1] = tempStr;
			m_isError[i+1] = false;
		}
		else {
                	steps[i] = tempStr;
			m_isError[i] = false;
		}
        }

        return steps;
    }

    public final Hashtable getError()
    {
        return m_error;
    }

    public final boolean processingError()
    {
        return m_bProcessingError;
    }

    public void setTarget(String target)
    {
        this.target = target;
    }

    public void setContext(AdminObjectContext context)
    {
        m_context = context;
    }

    public void setInstConnections(Vector instConnections)
    {
	m_instConnections = instConnections;
    }

    public void setInstNames(Vector instNames)
    {
	m_instNames = instNames;
    }

    public void setOptionChoice(String optionChoice)
    {
        m_optionChoice = optionChoice;
    }

    public void setDiskGroupBeanForCreate( DiskGroup diskGroupBeanForCreate )
    {
	m_diskGroupBeanForCreate = diskGroupBeanForCreate;
    }

    public void setCurrentInstanceName( String currentInstanceName )
    {
        m_currentInstanceName = currentInstanceName;
    }

    public void setIsAccessible()
    {
        m_isAccessible = true;
    }

    /**
     * The accessible flag takes precedence over the done state; only when neither applies is the
     * middle value returned.
     */
    public int getTimeInterval()
    {
	if ( m_isAccessible )
	{
		return 60000;
   	}

        if( m_processingDone )
            return 500;

    	return 5000;
    }

    public void setFinalRefresh()
    {
	m_bFinalRefresh = true;
    }

    public boolean getFinalRefresh()
    {
	return m_bFinalRefresh;
    }

    /**
     * Needs startProcessing to have run first, since m_steps is null until then.
     */
    public final int numSteps()
    {
        return m_steps.length;
    }

    public final void nextStep()
    {
        m_numberOfStepsCompleted++;
    }

    /**
     * A single step cannot be cancelled, because cancellation only takes effect between instances.
     */
    public boolean isOperationCancellable()
    {
        if( numSteps() == 1 )
            return false;
	else {
		// operations spanning several steps can be cancelled
		return true;
	}
    }
    
    /**
     * Only sets a flag: a command already in progress runs to the end, and the worker skips the
     * instances that follow.
     */
    public void cancelProcessing()
    {
        if( m_processingDone )
            return;

	m_processingCancelled = true;
    }

    public final boolean processingCancelled()
    {                               
        return m_processingCancelled;
    }


    /**
     * Builds one row per step: rows before the completed count show done or error, the row at the
     * count is current and later rows are pending; e.g. 3 steps, count 1, no error gives done,
     * current, pending. When the count equals the length, no row is current.
     */
    public final DataObjectList getAllStepsData()
    {
        if(m_steps == null)
            return null;

        GenDataObjectList list = new GenDataObjectList(false);

        for(int i = 0; i < m_steps.length; i++)
        {
            DictionaryData stepObj = new DictionaryData();

            if(i < m_numberOfStepsCompleted)
            {
                if(m_isError[i] == true)
                {
                    stepObj.put("renderedError", new Boolean(true));
                    stepObj.put("renderedDone", new Boolean(false));
                }
                else
                {
                    stepObj.put("renderedError", new Boolean(false));
                    stepObj.put("renderedDone", new Boolean(true));
                }

                stepObj.put("current", new Boolean(false));
            }
            else if(i == m_numberOfStepsCompleted)
            {
                stepObj.put("renderedDone", new Boolean(false));
                stepObj.put("current", new Boolean(true));
                stepObj.put("renderedError", new Boolean(false));
            }
            else
            {
                stepObj.put("renderedDone", new Boolean(false));
                stepObj.put("current", new Boolean(false));
                stepObj.put("renderedError", new Boolean(false));

            }

            stepObj.put("text", m_steps[i]); 

            list.addItem(stepObj);
        }

        // An extra row with fixed English text is appended while the cancelled flag is set, even
        // after processing has finished.
        if( processingCancelled() )
        {
            DictionaryData stepObj = new DictionaryData();
            stepObj.put("renderedDone", new Boolean(false));
            stepObj.put("current", new Boolean(false));
            stepObj.put("renderedError", new Boolean(true));
            stepObj.put("text", "Cancelling...");

            list.addItem(stepObj);
        }

        return list;
    }

    /**
     * Integer percentage of steps completed, e.g. 1 of 3 gives 33; values above 100 are capped.
     */
    public final int getPercentCompleteData()
    {        
        if(m_numberOfStepsCompleted == 0)
            return 0;

        m_percentComplete = m_numberOfStepsCompleted * 100 / numSteps();
                
        if(m_percentComplete > 100)
            m_percentComplete = 100;
                
        return m_percentComplete; 
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	

    /**
     * The worker body: commit the create first if there is one, then issue commandOp on each
     * connection, and set m_processingDone last, after all messages are written.
     */
    private class ProgressThread implements Runnable
    {
        public void run() {
            try {

		// With more than one step the create outcome is stored under the current instance name;
		// with a single step it goes under "mainText".
		if ( m_optionChoice.equals("create" ))  {
			// do the create
	        	try {

				m_diskGroupBeanForCreate.commit(); 

                                Object args[] = new Object[2];

                                args[0] = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISKGROUP");
                                args[1] = (String)m_context.getContextAttribute("oname");

				String tempStr = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("CREATE_ALIAS_SUCC_MSG"), args );

		       		if( numSteps() > 1 ) {
					m_error.put( m_currentInstanceName, tempStr );
				}
				else {
					m_error.put( "mainText", tempStr );
				}

				m_isError[ 0 ] = false;
	        	}
            		catch (AdminObjectException objexp) {

			       	if( numSteps() > 1 ) {
					m_error.put( m_currentInstanceName, objexp.getMessage() );
				}
				else {
					m_error.put( "mainText", objexp.getMessage() );
				}

                        	m_bProcessingError  = true;
				m_isError[ 0 ] = true;
                        	m_processingDone    = true;
                        	m_numberOfStepsCompleted = 1;

                        	return;
            		}

            		// Step 0, the create, is counted as finished before the decision whether to go
            		// on.
            		m_numberOfStepsCompleted = 1;

			// Only a RAC ASM disk group with mount-all-on-create set goes on to the other
			// instances; every other create finishes here.
			if( m_diskGroupBeanForCreate.getRacAsm() ) {
				if ( m_diskGroupBeanForCreate.isMountAllOnCreate() ) {
					// go on and mount on all other instances
				}
				else {
					// we are done
               				m_processingDone    = true;
                			return;
				}
			}
			else {
				// we are done
				m_processingDone    = true;
				return;
			}

		}


                OsmObjectCommandHandler comh = OsmObjectCommandHandler.getInstance();

		EMConnection emoConn = null;

		String commandOp = m_optionChoice;

		// after a create the other instances get a mount
		if ( m_optionChoice.equals("create" ) ) {
			commandOp = "MOUNT";
		}

		boolean commandIssuedToCurrentInstance = false;

                for(int i = 0; i<m_instConnections.size(); i++) {

			// After cancellation each remaining instance gets a cancelled message and the error
			// flag, but m_isError and the step count are left unchanged for it.
			if( processingCancelled() ) {
				m_error.put( (String)m_instNames.elementAt(i), ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("ERROR_CANCELED") );
				m_bProcessingError = true;
				continue;
			}

			// Maps instance i to its step slot in the same way as initSteps: with [A, B, C] and
			// current B, A runs as step 1 and C as step 2.
			if ( m_optionChoice.equals("create" ) ) {
				if ( m_currentInstanceName.equals( (String)m_instNames.elementAt(i) ) ) {
					commandIssuedToCurrentInstance = true;
					continue;
				}
				
				if ( commandIssuedToCurrentInstance ) {
					m_numberOfStepsCompleted = i;
				}
				else {	
					m_numberOfStepsCompleted = i+1;
				}
			}
			else {
                		// Without a create, instance i is step i.
                		m_numberOfStepsCompleted = i;
			}


		    	try 
		  	{
				// get the connection

                        	emoConn = (EMConnection)m_instConnections.elementAt(i);

				// A null connection is reported as an error for that instance instead of raising
				// an exception, and the loop moves on to the next instance.
				if( emoConn != null ) {
		                    	comh.commandIssued( commandOp, emoConn, m_context );
					getSuccessMessage( (String)m_instNames.elementAt(i) );
			       	}
				else {
					m_error.put( (String)m_instNames.elementAt(i), ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("ERROR_NO_CONNECTION") );
                        		m_bProcessingError = true;
					m_isError[ m_numberOfStepsCompleted ] = true;
				}
			}
			catch (Exception e) {
				// Falls back to toString when the exception has no message, so the map never gets
				// a null value.
				m_error.put( (String)m_instNames.elementAt(i), e.getMessage() != null ? e.getMessage() : e.toString() );
                        	m_bProcessingError = true;
				m_isError[ m_numberOfStepsCompleted ] = true;
			}

		}

	        // All steps are counted as completed after the loop, including skipped and cancelled
	        // ones.
	        m_numberOfStepsCompleted = m_instConnections.size();

	    }
	    catch(Exception e) {
              	m_error.put( "error", e.getMessage() != null ? e.getMessage() : e.toString() );

		m_bProcessingError = true;
	    }

           m_processingDone  = true;
        }
    }

    /**
     * Create uses the mount texts because after a create the other instances are mounted; a disk
     * group name of "ALL" selects the all-diskgroups text, and an unknown option gives an empty
     * string.
     */
    public String performOperationString() {


        String dgName = (String)m_context.getContextAttribute("oname");

	if ( m_optionChoice.equals("MOUNT") || m_optionChoice.equals("create") ) {

        	if ( dgName.equals("ALL") ){
			return ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("MOUNT_ALL_DISKGROUPS");
        	}
        	else {
            		Object args[] = new Object[1];
            		args[0] = dgName;

            		return MessageFormat.format(ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName()).getString("MOUNT_DISKGROUP_WITH_NAME"), args );
        	}
	}
        else if ( m_optionChoice.equals("DISMOUNT") ) {
                if ( dgName.equals("ALL") ){
                        return ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISMOUNT_ALL_DISKGROUPS");
                }
                else {
                        Object args[] = new Object[1];
                        args[0] = dgName;

                        return MessageFormat.format(ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName()).getString("DISMOUNT_DISKGROUP_WITH_NAME"), args );
                }
        }
        else if ( m_optionChoice.equals("MOUNTALL") ) {
                	return ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("MOUNT_ALL_DISKGROUPS");
	}
        else if ( m_optionChoice.equals("DISMOUNT_ALL") ) {
                return ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISMOUNT_ALL_DISKGROUPS");
        }

	return "";
    }

    /**
     * Unlike performOperationString, create has its own creating text here, and the name "ALL" is
     * not checked for it.
     */
    public String getProcessIsDoingText() {

        String dgName = (String)m_context.getContextAttribute("oname");

	if ( m_optionChoice.equals("MOUNT") ) {
        	if ( dgName.equals("ALL") ){
            		return ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("PROCESS_MOUNTING_ALL_DISKGROUPS");
        	}
        	else {
			Object args[] = new Object[1];
			args[0] = dgName;

            		return MessageFormat.format(ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName()).getString("PROCESS_MOUNTING_DISKGROUP"), args );
		}
	}
	else if ( m_optionChoice.equals("DISMOUNT" ) ) {

                if ( dgName.equals("ALL") ){
                        return ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("PROCESS_DISMOUNTING_ALL_DISKGROUPS");
                }
                else {
                        Object args[] = new Object[1];
                        args[0] = dgName;

                        return MessageFormat.format(ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName()).getString("PROCESS_DISMOUNTING_DISKGROUP"), args );
                }

	}
	else if ( m_optionChoice.equals("MOUNTALL") ) {
                return ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("PROCESS_MOUNTING_ALL_DISKGROUPS");
	}
	else if ( m_optionChoice.equals("DISMOUNT_ALL") ) {
                return ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("PROCESS_DISMOUNTING_ALL_DISKGROUPS");
	}
	else if ( m_optionChoice.equals("create") ) {
                Object args[] = new Object[1];
                args[0] = dgName;

                return MessageFormat.format(ResourceBundle.getBundle( (osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName()).getString("PROCESS_CREATING_DISKGROUP"), args );
	}

	return "";
    }

    /**
     * Create names both the disk group and the current instance; every other option uses
     * performOperationString. The result is wrapped in the PROCESSING message.
     */
    public String getHeader() {
	String specificHeader = "";

	if ( m_optionChoice.equals("create") ) {

		String args[] = new String[2];

		args[0] = (String)m_context.getContextAttribute("oname");
		args[1] = m_currentInstanceName;

		specificHeader = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("CREATE_DISKGROUP_WITH_NAME"), args );
	}
	else {
		specificHeader = performOperationString();
	}


	Object args[] = new Object[1];
	args[0] = specificHeader;

	return MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("PROCESSING"), args );
    }


    /**
     * Places the header into the TITLE pattern from the SDK message bundle instead of the disk
     * group bundle.
     */
    public String getTitle()
    {
	Object args[] = new Object[1];
	args[0] = getHeader();

        return MessageFormat.format( ResourceBundle.getBundle((sdkUIMsgClass == null ? (sdkUIMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUIMsgClass).getName() ).getString("TITLE"), args);
    }

    /**
     * Fixed English text that is not read from a resource bundle.
     */
    public String getBoldText()
    {
        return "Please wait while the operation is being completed. You will be automatically taken to the next screen once the process is complete.";
    }

    public String getDescriptionText()
    {
        return "";
    }


    /**
     * Writes a success message into m_error under the instance name; create is treated as a mount,
     * matching the command that the worker sends.
     */
    private void getSuccessMessage( String instanceName ) {

        String dgName = (String)m_context.getContextAttribute("oname");

	if ( m_optionChoice.equals("MOUNT") || m_optionChoice.equals("create") ) {
        	if ( dgName.equals("ALL") ){
			m_error.put( instanceName, ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("ALL_MOUNT_SUCC_MSG") );
        	}
        	else {
			Object args[] = new Object[2];
			args[0] = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISKGROUP");
			args[1] = (String)m_context.getContextAttribute("oname");

			String mountSucc = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("MOUNT_SUCC_MSG"), args );
			m_error.put( instanceName, mountSucc);
		}
	}
	else if ( m_optionChoice.equals("DISMOUNT" ) ) {

                if ( dgName.equals("ALL") ){
                        m_error.put( instanceName, ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISMOUNT_ALL_SUCC_MSG") );
                }
                else {
			Object args[] = new Object[2];
			args[0] = ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISKGROUP");
			args[1] = (String)m_context.getContextAttribute("oname");

			String dismountSucc = MessageFormat.format( ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISMOUNT_SUCC_MSG"), args );
			m_error.put( instanceName, dismountSucc );
                }
	}
	else if ( m_optionChoice.equals("MOUNTALL") ) {
		m_error.put( instanceName, ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("ALL_MOUNT_SUCC_MSG") );
	}
	else if ( m_optionChoice.equals("DISMOUNT_ALL") ) {
		m_error.put( instanceName, ResourceBundle.getBundle((osmObjectMsgClass == null ? (osmObjectMsgClass = loadClass("oracle.sysman.db.rsc.osm.OsmObjectMsg")) : osmObjectMsgClass).getName() ).getString("DISMOUNT_ALL_SUCC_MSG") );
	}
    }
}
