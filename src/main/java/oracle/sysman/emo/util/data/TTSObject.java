package oracle.sysman.emo.util.data;

import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emo.util.DBJobObject;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * <p><b>TTSObject is the abstract class to be extended for this version of TTS.</b></p>
 * <p></p>
 */
public abstract class TTSObject extends DBJobObject
{
	/////////////////////////////////////////////////////////////////////////
	//                        Constants 							   
	/////////////////////////////////////////////////////////////////////////
	//The Log category for this set of classes
	public static final String TTS_LOG_CATEGORY = "TTS";
	
	public static final String DELIMITER 			    = ":::";
	public static final String DEFAULT_DIR_OBJECT 	= "EM_TTS_DIR_OBJECT";	

	/////////////////////////////////////////////////////////////////////////
	//                        Properties 							   
	/////////////////////////////////////////////////////////////////////////
  protected static final Category m_logger = Category.getInstance(TTS_LOG_CATEGORY);
	protected TTSAttributes m_ttsAttributes = null;
	

	//////////////
	//Constructors
	//////////////
	public TTSObject()
  {
	}

  /**
  *Initialize the job object with job execution type connection.
  *Use this method if the object is used by the TTSObject type jobs.
  */
	public void init(EMConnection jobdbconn, EMConnection jobrepconn, String sid, String oracleHome)
	{
		// Failures during initialization are logged at ERROR level and not re-thrown, so the
		// object may be left uninitialized.
		try
		{
			//this is an important interface to the super class
			super.initialize(jobdbconn, jobrepconn, sid, oracleHome);
		}
		catch(Exception e)
		{
			//not going to re-throw
			printTTSMesg(m_logger, Priority.ERROR, this.getClass().getName()," init()",e);
		}
	}	

  //////////////////////////
  //Methods to be implemented
  //////////////////////////
	
	/**
	*
	* Implemented by subclasses.
	*/
	abstract public String getJobType();
	
	/**
	*
	* Implemented by subclasses.
	*/
	abstract public String getJobScript();
	
	/**
	*
	* Implemented by subclasses.
	*/
	abstract public Parameter[] getJobParameters() throws Exception;

	/**
	*
	* TTSObject provides the implementation.
	*/
	public String submitJob() throws Exception
	{
		//Do nothing
		return null;
	}

  /**
  *
  * TTSObject provides the implementation.
  */
	public String submitJob(TTSAttributes ttsAttributes) throws Exception
	{
		// Stores the caller's attributes object and writes the log file paths into it, so the
		// caller sees these fields change.
		m_ttsAttributes = ttsAttributes;
				
		String dir = m_ttsAttributes.dumpfileDir;
		// The dump directory must already end in a separator, since the log names are appended
		// directly, e.g. "/u01/dump/" gives "/u01/dump/EXPDAT.LOG"; a null directory yields
		// "nullEXPDAT.LOG".
		m_ttsAttributes.expLogfile = dir+"EXPDAT.LOG";			
		m_ttsAttributes.impLogfile = dir+"IMPORT.LOG";			
		
		//This a public interface to the super class
		return super.submitJob();
	}
	
	
	/**
	*
	* TTSObject provides the implementation.
	*/
	public String getJobID()
	{		
		setRepConnection(this.getRepositoryConnection());
		
		//get the sequence and pre-pend zeroes;
		//make string of length 6
		String jobsequence = ""+super.getNextID();	
		// A sequence of six or more digits is used as is; shorter values pad to six digits,
		// e.g. 42 becomes "000042".
		String zeroesToPrepend = "000000".substring(0,Math.max(0,6-jobsequence.length()));

		return zeroesToPrepend+jobsequence;
	}


	public String getOracleHome()
	{
		return m_oracleHome;
	}
	
	
	public String getSid()
	{
		return m_sid;
	}
	
	//////////////////////////
	//Static Methods
	//////////////////////////	
	
	/**
	* Get the file name from the directory. If
	* a directory was passed by mistake then nothing 
	* will be returned.
	*/
	public static String getFileNameFromDir(String dir)
	{
		if(dir==null || dir.equals(""))	return "";
		
		String theFileName = null;
		// Backslashes win, and a path that ends in a backslash falls through to the forward slash
		// check, so "a/b\\" gives "" but "a\\b/c" gives "b/c".
		int wbslash = dir.lastIndexOf("\\");
		if(wbslash != -1 && wbslash+1 < dir.length())
		{
			theFileName = dir.substring(wbslash+1);
		}
		else
		{
			int pslash = dir.lastIndexOf("/");
			if(pslash != -1 && pslash+1 < dir.length())
			{
			theFileName = dir.substring(pslash+1);
			}
			else
			{
				// A path with no separator yields "", not the name itself, e.g. "file.dmp" gives
				// "".
				theFileName = "";
			}
		}

		return theFileName;
	}

	/**
	* For the string array of full path (directory), get the array 
	* of directories.
	*/
	public static String[] getDirsFromFullPath(String[] fullPath) 
  {
		return getDirsFromFullPath(fullPath,false);
  }

	/**
	* For the string array of full path (directory), get the array 
	* of directories.
	*/
	public static String[] getDirsFromFullPath(String[] fullpath, boolean rmTrailingSlash)
	{
    // A null array gives null; null elements become "" because getDirFromFullPath maps null to "".
    if(fullpath == null) return null;
     
		String[] dirs = new String[fullpath.length];	    
    for(int i=0; i<fullpath.length; i++)
    {
			if(rmTrailingSlash)
				dirs[i] = TTSObject.removeTrailingSlashForPerl(getDirFromFullPath(fullpath[i]));
			else
				dirs[i] = getDirFromFullPath(fullpath[i]);
    }	 
		return dirs;
	}

	/**
	* Get the directory from the full path, including the
	* trailing slash. Windows slashes are looked for first,
	* then forward slashes.
	*/
	public static String getDirFromFullPath(String fullPath)
	{
		if(fullPath==null || fullPath.equals(""))	return "";

		String theDir = null;
		// Only when no backslash exists are forward slashes used, so mixed paths split at the last
		// backslash: "C:\\x/y/z" gives "C:\\".
		int lastSlashPos = fullPath.lastIndexOf("\\");

		//there were no windows slashes, try finding perl slashes
		if(lastSlashPos == -1)
		{
			lastSlashPos = fullPath.lastIndexOf("/");
		}

		if(lastSlashPos != -1)
		{
			// Keeps the trailing separator, e.g. "/u01/dump/a.dbf" gives "/u01/dump/".
			theDir = fullPath.substring(0,lastSlashPos+1);
		}
		else
		{
			theDir = "";
		}
		
		return theDir;
	}
	
	
	/////
	//Helper methods
	/////	
	public void showTTSAttributes()
	{
		printTTSMesg("**** TTS Attributes ****\n "+ m_ttsAttributes);
	}
	
	/**
	* Print the application specific messages.
	*/
	public static void printTTSMesg(Category categ, Priority p, String clzName, String methodName, String mesg)
	{
		String msgObj = clzName+":"+methodName+":"+mesg;
		// Only ERROR, DEBUG and INFO are written; any other priority is silently dropped.
		if(p == Priority.ERROR && categ.isEnabledFor(Priority.ERROR))
		{ 
			categ.error(msgObj);
		}
		else if(p == Priority.DEBUG && categ.isEnabledFor(Priority.DEBUG))
		{
			categ.debug(msgObj);       
		}
		else
		if(p == Priority.INFO && categ.isEnabledFor(Priority.INFO))
		{
			categ.info(msgObj);       
		}
	}
  
	/**
	* Print the application specific messages.
	*/
	public static void printTTSMesg(Category categ, Priority p,String clzName,String methodName, Exception e)
	{
		String msgObj = clzName+":"+methodName+":";
		// Exceptions are logged only at ERROR priority; any other priority drops the message and
		// the stack trace.
		if(p == Priority.ERROR && categ.isEnabledFor(Priority.ERROR))
		{ 
			categ.error(msgObj, e);
		}	
	}
	
	/**
	* Print the application specific messages.

	*/
	public static void printTTSMesg(String mesg)
	{
		if(m_logger.isEnabledFor(Priority.DEBUG))
		{
			m_logger.debug(mesg);
		}
	}

	
	public static String removeTrailingSlashForPerl(String dir)
	{
		if(dir == null) return dir;
		
		// Blank strings are returned unchanged, whitespace included.
		if(dir.trim().equals("")) return dir;
				
		// Removes only one trailing separator, so "dir//" becomes "dir/".
		if(dir.endsWith("\\") || dir.endsWith("/"))
		{
			dir = dir.substring(0,dir.length()-1);
		}
		
		return dir;
	} 
	
	
	protected void printJobParameters(Parameter[] params)
	{
		if(params == null) return;
		
		StringBuffer sb = new StringBuffer();
		// Names containing "password" in any case are left out so secrets do not reach the log;
		// the header is still logged even when the buffer is empty.
		if(m_logger.isEnabledFor(Priority.DEBUG))
		{
			//Loop on the parameters
			for (int i=0; i<params.length; i++)
			{
				//Display scalar values only
				if (params[i].isScalar())
				{
					//^^ !!! very IMP: do not print passwords in job parameters
					if(params[i].getName().toLowerCase().indexOf("password") == -1)
					{
						sb.append("Job Parameter["+ i + "] = "+ params[i].getName() + " : scalarValue: "+ params[i].getScalarValue() +"\n");
					}
				}
			}
		}
		
		printTTSMesg("**** TTS Job Parameters ****\n "+ sb.toString());
	}
	
} //end of class file
