/*
 * Provides the single shared initializer for the resource map object. initialize only casts the
 * given attributes to RsrcmapAttributes, so any other Attributes type fails with a
 * ClassCastException, and it reads nothing through the connection.
 */
package oracle.sysman.emo.adm.instance.rsrcmap;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

/******************************************************************************
 *
 * Description: This class initializes the Resource Map Object.
 *
 ******************************************************************************
 */
public class DBRsrcmapInitializer extends EMObjectInitializer
{
	/**
	 * Created on the first getInstance call; every later call returns this same object.
	 */
	private static DBRsrcmapInitializer s_instance = null;

	/***************************************************************************
	 * Returns the DBRsrcmapInitializer instance
	 **************************************************************************/
	public static DBRsrcmapInitializer getInstance()
	{
		if (s_instance  == null)
		{
			s_instance = new DBRsrcmapInitializer();
		}
		return s_instance;
	}

	private DBRsrcmapInitializer(){}

	public void initialize(Attributes attrs, EMConnection dbConn)
		throws AdminObjectException
	{
		// The cast fixes the precondition that callers pass attributes created as
		// RsrcmapAttributes.
		RsrcmapAttributes rsrcmapAttrs  = (RsrcmapAttributes)attrs;
		Object values = null;
	}
}
