/*
 * Creates a new 10g standby through a clone job. It adds 10g site naming, primary validation and
 * unique-name checks. The recovery-area size is computed lazily the first time page 4 is
 * validated: it is derived from the destination's temporary disk space when OMF or ASM conversion
 * is chosen, and otherwise from twice the primary's total file size. Once destSize is set, by this
 * computation or by setDestSize, it is not recomputed.
 */
package oracle.sysman.db.dg.crt;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.db.dg.util.CreateStandbyConfig;
import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.sysman.db.util.convert.ConvertBeanValidator;
import oracle.sysman.util.jdbc.EMConnection;

public class CreateJob10g extends CreateJob
{
	/**
	 * Total bytes of datafiles, tempfiles and online logs; the CASE counts tempfiles as 0 when
	 * there are none.
	 */
	public static String DB_SIZE_QUERY="select (select sum(bytes) from v$datafile) + (case when (select sum(bytes) from v$tempfile) IS NULL then 0 else (select sum(bytes) from v$tempfile) end) + (select sum(bytes) from v$log) from dual"; 
	protected DGCloneAttributes cloneAttr;
	/**
	 * Recovery-area size in megabytes, kept as a string; null until computed or set.
	 */
	private String destSize;  // in megabytes

	public CreateJob10g( CreateBean createBean)
	{
		super(createBean);
	}

	public String getDestSize()
	{
		return destSize;
	}

	public void setDestSize( String v)
	{
		destSize=v;
	}

	private void initRecSize()
	{
		if( createBean.getUseOMFFlag() || createBean.getConvertASMFlag()){
			Hashtable props=new Hashtable();
			// With OMF or ASM conversion, the size comes from the destination temp disk space
			// added to itself plus 1, using the bean locale; the database size is not queried.
			destSize = ConvertBeanValidator.addString( createBean.getDestTmpDiskSpace(), createBean.getDestTmpDiskSpace(), props, createBean.getBeanLocale());
			destSize = ConvertBeanValidator.addString( destSize, "1", props, createBean.getBeanLocale());    	
			return;
		}

		// Override the recovery size with the size of the database.

		try {
			String[] args =StandbyUtil.executeQuery( prmySess, DB_SIZE_QUERY);
			if( args != null && args.length==1 && args[0] != null){
				// Example: 1073741824 bytes divided by 2^20 is 1024.0 MB, doubled and truncated to
				// 2048. A query or parse failure is only logged and leaves destSize null.
				destSize=Long.toString((long)(2 * (Long.parseLong(args[0])/Math.pow(2,20) ))); // twice the database size, in megabytes
			}
		}
		catch( SQLException e)
		{
			if( StandbyUtil.logger.isDebugEnabled())
				StandbyUtil.logger.debug("CreateJob.initRecSize: SQLException "+ e.getMessage());
		}
		catch( NumberFormatException e)
		{
			if( StandbyUtil.logger.isDebugEnabled())
				StandbyUtil.logger.debug("CreateJob.initRecSize: NumberFormatException "+ e.getMessage());
		}	
	}


	public void setStbyName(String dispname, String name)
	{
		standbySite.setDisplayName(dispname);
		standbySite.setName(name);
	}

	public boolean getShowRecArea()
	{
		return true;
	}
	public boolean getShowSPName()
	{
		return true;
	}


	public String getStbyTargetName()
	{
		if (stbyTargetName == null)
		{
			// Without an explicit target name, the site name is used.
			return getSiteName();
		}
		else
			return stbyTargetName;
	}

	protected String _getSiteName(EMConnection stbySess, String stbyTargetName) throws SQLException
	{
		return _getSiteName10g(stbySess, stbyTargetName);
	}

	protected void checkSpName(EMConnection sess) throws SQLException, VxxStandbyException
	{
		_checkSpName(sess);
	}

	protected String validatePrimary() throws SQLException, VxxStandbyException
	{
		return _validatePrimary10g();
	}


	public String validatePage4() throws VxxStandbyException, SQLException
	{
		// Computed only while null, so a size the user already set survives a return to page 4.
		if(destSize==null)
			initRecSize(); 
		String retVal = super.validatePage4();
		return retVal;
	}
	protected CreateStandbyConfig getConfigObj()
	{
		return getConfigObj10g();
	}

}
