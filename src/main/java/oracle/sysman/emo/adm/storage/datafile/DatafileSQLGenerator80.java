package oracle.sysman.emo.adm.storage.datafile;

import oracle.sysman.emSDK.admObj.BaseAdminObject;

/** This object represents oracle database 8.0 datafiles.
 * It will produce appropriate SQLs for 8.0 database, differently from 8i.
 */
public class DatafileSQLGenerator80 extends DatafileSQLGenerator {
	/**
	 * Static methods are not overridden, so callers must call DatafileSQLGenerator80.getInstance()
	 * to get this class.
	 */
	private static DatafileSQLGenerator80 s_instance = null;

	static public DatafileSQLGenerator getInstance()
	{
		if(s_instance == null)
			s_instance = new DatafileSQLGenerator80();
		return s_instance;
	}

	public String getCreateSQL( BaseAdminObject baseObj)
	{
		// 8.0 db does not support TEMPFILE
		if( ((Datafile)baseObj).isTempDatafile())
			throw new RuntimeException( "8.0 database does not support TEMPFILE.");
		return super.getCreateSQL( baseObj);
	}

	/**
	 * Every edit statement builds its header here, so any temp-file edit throws before SQL is
	 * returned.
	 */
	protected String getEditDatafileHeader( boolean bTemp, String strDatafile)
	{
		// 8.0 db does not support TEMPFILE
		if( bTemp)
			throw new RuntimeException( "8.0 database does not support TEMPFILE.");

		return super.getEditDatafileHeader( bTemp, strDatafile);
	}
}
