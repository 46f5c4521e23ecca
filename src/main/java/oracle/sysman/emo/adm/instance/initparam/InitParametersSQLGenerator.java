package oracle.sysman.emo.adm.instance.initparam;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

public class InitParametersSQLGenerator extends EMObjectSQLGenerator
{
	private static InitParametersSQLGenerator s_instance = null;

	public final static int PARAM_NOALTER        = 0;
	public final static int PARAM_SHUTDOWN       = 1;
	public final static int PARAM_IMM_ALTERED    = 2;
	public final static int PARAM_DEF_ALTERED    = 3;

	/**
	 * Indexed by the PARAM_* codes, e.g. msg[PARAM_SHUTDOWN] is "PARAM_SHUTDOWN".
	 */
	public static final String[] msg = 
	{
		"PARAM_NOALTER",
		"PARAM_SHUTDOWN",
		"PARAM_IMM_ALTERED",
		"PARAM_DEF_ALTERED"
	};
	

	/**
	 * Returns the singleton instance, creating it on first use.
	 * 
	 * @return The InitParametersSQLGenerator instance
	 */
	static public InitParametersSQLGenerator getInstance()
	{
		// Created lazily on the first call, with no locking.
		if (s_instance == null)
		{
			s_instance = new InitParametersSQLGenerator();						
		}
		return s_instance;
	}

	/**
	 * The Constructor. The class is made singleton.
	 */
	private InitParametersSQLGenerator()
		{
		}

	//-----------------------------------------------------------------------------
	
	/**
	 * Get the apply sqls for either spfile or init.ora  
	 * depending on the initparameter type.
	 */
	public int getChanges(BaseAdminObject baseobj, Vector vecChanges, Vector vecChangedAttributes, Vector vecRestartAttributes)
	{
		int iValidParam = -1;
		int iRet;
		
		iValidParam = getApplyDynamicParamsSqls(vecChanges, vecChangedAttributes, vecRestartAttributes, baseobj );
		iRet = getApplySPParamsSqls(vecChanges, vecChangedAttributes, vecRestartAttributes, baseobj);
		// The codes are not simply ORed when either side is PARAM_SHUTDOWN, because 1 | 2 gives 3,
		// which would read as PARAM_DEF_ALTERED. Otherwise OR works: PARAM_NOALTER is 0 and
		// PARAM_DEF_ALTERED (3) contains PARAM_IMM_ALTERED's bit (2), so 0|2=2 and 2|3=3.
		if (iValidParam == PARAM_SHUTDOWN || iRet == PARAM_SHUTDOWN)
			iValidParam = PARAM_SHUTDOWN;
		else
			iValidParam |= iRet;

		return iValidParam;
	}

	//-----------------------------------------------------------------------------
	/**
	 * get the Edit SQLs for the Object which is to be updated into 
	 * the repository.
	 * 
	 * @param baseobj Object that is used to perform an edit.
	 * @return All the edit sqls that are formed into a vector. 
	 */
	public Vector getEditSQLs(BaseAdminObject baseobj)
	{
		Vector vecSQL = new Vector();
		// Only the SQL list is wanted here. Passing null vectors makes the apply methods skip
		// recording changed and restart attributes.
		getChanges( baseobj, vecSQL, null, null);
		return vecSQL;
	}

	//-----------------------------------------------------------------------------
	public String processValue(OneInitParameterAttribute oneAttr)
	{
	    String sValue = oneAttr.value;

	    sValue = sValue.trim();

	    boolean isStringType =
		(oneAttr.type.equalsIgnoreCase("String") ||
		 oneAttr.type.equalsIgnoreCase("Filename"));
	    
	    // An empty string-typed value becomes the SQL empty literal ''.
	    if (isStringType && sValue.equals(""))
	    {
		sValue = "''";
	    }
	    else if (isStringType && oneAttr.isMultiValue)
	    {
		// A value that already contains a quote is passed through as typed. Otherwise each
		// comma-separated piece is quoted on its own, e.g. a,b becomes 'a', 'b'.
		if ((sValue.indexOf("\'") == -1) &&
		    (sValue.indexOf("\"") == -1))
		{
		    StringTokenizer stk = new StringTokenizer(sValue, ",");
		    if(stk.hasMoreTokens())
			sValue = "\'" + stk.nextToken() + "\'";
		    while (stk.hasMoreTokens())
		    {
			sValue += ", \'" + stk.nextToken() + "\'";
		    }
		}
	    }
	    else if ((oneAttr.isQuoted || isStringType) &&
		     (sValue.indexOf("\'") == -1) &&
		     (sValue.indexOf("\"") == -1))
	    {
		// A single-valued string or quoted parameter without quotes of its own is wrapped in
		// double quotes.
		sValue = "\"" + oneAttr.value + "\"";
	    }
	    return sValue;
	}
	
	
	
	//-----------------------------------------------------------------------------
	public int getApplyDynamicParamsSqls(Vector vecSQL, Vector vecChangedAttributes, Vector vecRestartAttributes, BaseAdminObject baseobj)
	{
		String determineRAC = null;
		boolean isRAC = isRACSupported(((DBObject)baseobj).getEMConnection());

		OneInitParameterAttribute oneAttr1;
		OneInitParameterAttribute oneAttr2;
		boolean needToRestart = false;
		boolean isDeferred = false;

		InitParameters ip = (InitParameters)baseobj;

		boolean useSPFile = ((InitParametersAttributes)(ip.getCurrentAttributes())).useSPFile;

		
		InitParametersAttributesList allParams1 = ((InitParametersAttributes)(ip.getCurrentAttributes())).allParameterList;
		InitParametersAttributesList allParams2 = ((InitParametersAttributes)(ip.getOriginalAttributes())).allParameterList;


		// create one list of parameters that were edited..
		InitParametersAttributesList editedParams = new InitParametersAttributesList();
		// Current and original lists are paired by index, so both must hold the same parameters in
		// the same order, and the original list must be at least as long as the current one.
		for (int i = 0; i < allParams1.size(); i++)
		{
			// parameters marked with edit status 1 are taken as edited without comparing values.
			oneAttr1 = (OneInitParameterAttribute)allParams1.elementAt(i);
			oneAttr2 = (OneInitParameterAttribute)allParams2.elementAt(i);
			if (oneAttr1.editStatus == 1)
			{
				editedParams.addElement(oneAttr1);
				continue;
			}
			
			// Boolean values compare case-insensitively, so TRUE against true is not counted as an
			// edit.
			if (oneAttr1.type.equalsIgnoreCase("Boolean"))
			{
				if (!oneAttr1.value.equalsIgnoreCase(oneAttr2.value))
				{
					editedParams.addElement(oneAttr1);
				}
			}
			else if (!oneAttr1.value.equals(oneAttr2.value))
			{
				editedParams.addElement(oneAttr1);
			}
		}
		// When nothing was edited, the method returns before any SQL or restart entries are added.
		if (editedParams.size() == 0) return PARAM_NOALTER;

		// now loop through the edited parameters and find those that were not dynamic.
		for (int i = 0; i < editedParams.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)editedParams.elementAt(i);
			if (oneAttr1.isDynamic <= 0)
			{
				// add to the restartAttributes, if passed in.
				if (vecRestartAttributes != null)
					vecRestartAttributes.addElement(oneAttr1);
				needToRestart = true;
			}

			// "control_files" is never altered here.
			// If it is not dynamic parameter and it is RAC, then we should not do
			// ALTER SYSTEM .... SCOPE=SPFILE
			if (!isRAC && useSPFile && (oneAttr1.isDynamic <= 0) &&
			    !oneAttr1.name.equalsIgnoreCase("control_files"))
			{
				// Non-dynamic parameters are written to the spfile only, so they take effect after
				// a restart.
				String sSQL ="ALTER SYSTEM SET " +oneAttr1.name + " = " + processValue(oneAttr1) + " SCOPE=SPFILE";
				
				String sOOracleComment = oneAttr1.updateComment;
				if(sOOracleComment != null && !sOOracleComment.trim().equals(""))
				{
					// Single quotes in the comment are doubled so the literal stays closed, e.g.
					// it's becomes COMMENT='it''s'.
					String sComment = " COMMENT='" + sOOracleComment.replace("'", "''") + "'";
					sSQL += sComment;
				}

				if(vecSQL != null)
					vecSQL.addElement(sSQL);
				if (vecChangedAttributes != null)
					vecChangedAttributes.addElement(oneAttr1);
			}
		}
		
		for (int i = 0; i < editedParams.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)editedParams.elementAt(i);
			boolean bothSPAndMem = ip.getApplyToBothModes();

			// only dynamic parameters are altered here; "control_files" is never altered.
			if (oneAttr1.isDynamic <= 0 || oneAttr1.name.equalsIgnoreCase("control_files"))
			{
			    continue;
			}
				
			String sSQL ="ALTER SYSTEM SET " +oneAttr1.name + " = " + processValue(oneAttr1);
			
			String sOOracleComment = oneAttr1.updateComment;
			if(sOOracleComment != null && !sOOracleComment.trim().equals(""))
			{
				String sComment = " COMMENT='" + sOOracleComment.replace("'", "''") + "'";
				sSQL += sComment;
			}

			// Force statement to defer changes if the parameter is deferable (not
			// suppose to get immediate effects).
			//
			if (oneAttr1.isDynamic == 2)
			{
				sSQL += " DEFERRED";
				// set flag to indicate this was set to dynamic deferred.
				isDeferred = true;
			}

			// Without an spfile, no SCOPE clause is appended.
			if (useSPFile) // only when an spfile is used
			{
				if (bothSPAndMem)
				{
					sSQL += " SCOPE=BOTH";
				}
				else
				{
					sSQL += " SCOPE=MEMORY";
				}
			}

			if (isRAC)
			{
				sSQL += (" SID=\'" + oneAttr1.sid + "\'");
			}
			
			if(vecSQL != null)
				vecSQL.addElement(sSQL);
			if (vecChangedAttributes != null)
				vecChangedAttributes.addElement(oneAttr1);			
		}


		// if we need to restart, return that...
		if (needToRestart && !isRAC)
			return PARAM_SHUTDOWN;

		// if we have a deferred dynamic parameter
		if (isDeferred)
			return PARAM_DEF_ALTERED;

		// Precedence is restart, then deferred, then immediate. On RAC a non-dynamic edit produces
		// no statement here and does not make this method return PARAM_SHUTDOWN.
		return PARAM_IMM_ALTERED;
	}
	
	//-----------------------------------------------------------------------------
	public int getApplySPParamsSqls(Vector vecSQL, Vector vecChangedAttributes, Vector vecRestartAttributes,
					BaseAdminObject baseobj)
	{
		String determineRAC = null;
		boolean isRAC = isRACSupported(((DBObject)baseobj).getEMConnection());

		OneInitParameterAttribute oneAttr1;
		OneInitParameterAttribute oneAttr2;
		boolean needToRestart = false;
		boolean isDeferred = false;

		InitParameters ip = (InitParameters)baseobj;

		boolean useSPFile = ((InitParametersAttributes)(ip.getCurrentAttributes())).useSPFile;

		// Returns PARAM_NOALTER without reading the spfile lists when no spfile is in use.
		if (!useSPFile) return PARAM_NOALTER;

		InitParametersAttributesList allSPParams1 = ((InitParametersAttributes)(ip.getCurrentAttributes())).allSPParameterList;
		InitParametersAttributesList allSPParams2 = ((InitParametersAttributes)(ip.getOriginalAttributes())).allSPParameterList;


		// create one list of parameters that were edited..
		InitParametersAttributesList editedParams = new InitParametersAttributesList();
		for (int i = 0; i < allSPParams1.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)allSPParams1.elementAt(i);
			oneAttr2 = (OneInitParameterAttribute)allSPParams2.elementAt(i);
			
			if (oneAttr1.editStatus == 1)
			{
				editedParams.addElement(oneAttr1);
				continue;
			}
			
			if (oneAttr1.type.equalsIgnoreCase("Boolean"))
			{
				if (!oneAttr1.value.equalsIgnoreCase(oneAttr2.value)) editedParams.addElement(oneAttr1);
			}
			else if (!oneAttr1.value.equals(oneAttr2.value))
			{
				editedParams.addElement(oneAttr1);
			}
		}

		if (editedParams.size() == 0) return PARAM_NOALTER;

		// now loop through the edited parameters and find those that were not dynamic.
		for (int i = 0; i < editedParams.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)editedParams.elementAt(i);

			boolean blnTemp2 = ip.getApplyToBothModes();
			
			// A non-dynamic parameter always gets SCOPE=SPFILE, even when getApplyToBothModes() is
			// true, and it marks the result as needing a restart.
			if (oneAttr1.isDynamic <= 0)
			{
				// non-dynamic parameters only go to the spfile
				blnTemp2 = false;
			
				// add to the restartAttributes, if passed in.
				if (vecRestartAttributes != null)
					vecRestartAttributes.addElement(oneAttr1);

				needToRestart = true;
			}
			

			// "control_files" is never altered here.
			if (oneAttr1.name.equalsIgnoreCase("control_files"))
			{
			    continue;
			}
				
			String id = null;
			
			if (isRAC) // RAC have to use sid for non "*" id.
			{
				// On RAC, a missing, empty or "*" sid becomes SID='*', which applies the change to
				// all instances.
				if (oneAttr1.sid == null || oneAttr1.sid.equals("") || oneAttr1.sid.equals("*"))
				{
					id = "*";
				}
				else
				{
					id = oneAttr1.sid;
				}
			}

			// build the sql statement
			String sSQL ="ALTER SYSTEM SET " +oneAttr1.name + " = " + processValue(oneAttr1);
			
			String sOOracleComment = oneAttr1.updateComment;
			if(sOOracleComment != null && !sOOracleComment.trim().equals(""))
			{
				String sComment = " COMMENT='" + sOOracleComment.replace("'", "''") + "'";
				sSQL += sComment;
			}

			// Force statement to defer changes if the parameter is deferable (not
			// suppose to get immediate effects).
			//
			if (blnTemp2)
			{
				if (oneAttr1.isDynamic == 2)
				{
					sSQL += " DEFERRED SCOPE=BOTH";
				}
				else
				{
					sSQL += " SCOPE=BOTH";
				}
			}
			else
			{
				sSQL += " SCOPE=SPFILE";
			}

			if (isRAC && (id != null))
			{
				sSQL += (" SID=\'" + id + "\'");
			}
			
			if(vecSQL != null)
				vecSQL.addElement(sSQL);
			if (vecChangedAttributes != null)
				vecChangedAttributes.addElement(oneAttr1);		
		}

		// Deferred status is taken from every edited parameter, including control_files, which
		// produces no statement.
		for (int i = 0; i < editedParams.size(); i++)
		{
			if (((OneInitParameterAttribute)editedParams.elementAt(i)).isDynamic == 2)
				isDeferred = true;
		}


		// if we need to restart, return that...
		if (needToRestart)
			return PARAM_SHUTDOWN;

		// if we have a deferred dynamic parameter
		if (isDeferred)
			return PARAM_DEF_ALTERED;

		// Precedence is restart, then deferred, then immediate. Unlike getApplyDynamicParamsSqls,
		// a restart is reported here on RAC as well.
		return PARAM_IMM_ALTERED;
	}

	//-----------------------------------------------------------------------------
	// Issues "ALTER SYSTEM ... SCOPE=MEMORY" for the changed spfile parameters
	// that are dynamic (both deferred and non-deferred).
	public int getApplySPtoDynSqls(Vector vecSQL, Vector vecChangedAttributes, BaseAdminObject baseobj)
	{
		String determineRAC = null;
		boolean isRAC = isRACSupported(((DBObject)baseobj).getEMConnection());

		OneInitParameterAttribute oneAttr1;
		OneInitParameterAttribute oneAttr2;
		boolean isDeferred = false;

		InitParameters ip = (InitParameters)baseobj;

		boolean useSPFile = ((InitParametersAttributes)(ip.getCurrentAttributes())).useSPFile;

		if (!useSPFile) return PARAM_NOALTER; // return with "no change" if not using spfile

		InitParametersAttributesList allSPParams1 = ((InitParametersAttributes)(ip.getCurrentAttributes())).allSPParameterList;
		InitParametersAttributesList allSPParams2 =	((InitParametersAttributes)(ip.getOriginalAttributes())).allSPParameterList;

		// create one list of parameters that were edited..
		InitParametersAttributesList editedParams = new InitParametersAttributesList();
		// Unlike the other two apply methods, editStatus is not consulted here; only a difference
		// in value counts as an edit.
		for (int i = 0; i < allSPParams1.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)allSPParams1.elementAt(i);
			oneAttr2 = (OneInitParameterAttribute)allSPParams2.elementAt(i);
			if (oneAttr1.type.equalsIgnoreCase("Boolean"))
			{
				if (!oneAttr1.value.equalsIgnoreCase(oneAttr2.value)) editedParams.addElement(oneAttr1);
			}
			else if (!oneAttr1.value.equals(oneAttr2.value))
			{
				editedParams.addElement(oneAttr1);
			}
		}
		if (editedParams.size() == 0) return PARAM_NOALTER;

		// now loop through the edited parameters and find those that ARE dynamic
		for (int i = 0; i < editedParams.size(); i++)
		{
			oneAttr1 = (OneInitParameterAttribute)editedParams.elementAt(i);
			// Only dynamic parameters can be set in memory, so the others are skipped.
			if (oneAttr1.isDynamic <= 0)
			{
				continue;
			}
			if (oneAttr1.name.equalsIgnoreCase("control_files"))
			{
			    continue;
			}

			String id = null;
			
			if (isRAC) // RAC have to use sid for non "*" id.
			{
				if (oneAttr1.sid == null || oneAttr1.sid.equals("") ||
					oneAttr1.sid.equals("*"))
				{
					id = "*";
				}
				else
				{
					id = oneAttr1.sid;
				}
			}

			// build the sql statement
			String sSQL ="ALTER SYSTEM SET " +oneAttr1.name + " = " + processValue(oneAttr1);
			
			String sOOracleComment = oneAttr1.updateComment;
			if(sOOracleComment != null && !sOOracleComment.trim().equals(""))
			{
				String sComment = " COMMENT='" + sOOracleComment.replace("'", "''") + "'";
				sSQL += sComment;
			}

			// Force statement to defer changes if the parameter is deferable (not
			// suppose to get immediate effects).
			//
			if (oneAttr1.isDynamic == 2)
			{
				sSQL += " DEFERRED";
				// set flag to indicate this was set to dynamic deferred.
				isDeferred = true;
			}

			sSQL += " SCOPE=MEMORY";


			if (isRAC)
			{
				sSQL += (" SID=\'" + id + "\'");
			}
			
			if(vecSQL != null)
				vecSQL.addElement(sSQL);
			if (vecChangedAttributes != null)
				vecChangedAttributes.addElement(oneAttr1);
		}

		if (isDeferred) return PARAM_DEF_ALTERED;

		return PARAM_IMM_ALTERED;
	}

	/**
	 * checks to see if the current instance has RAC support
	 */
	public boolean isRACSupported(EMConnection conn)
	{
		// A null connection reports no RAC support, so no SID clause is added.
		if( conn != null )
		   return conn.isOptionSupported( (short) 2) ;
		
		return false;
	}
}
