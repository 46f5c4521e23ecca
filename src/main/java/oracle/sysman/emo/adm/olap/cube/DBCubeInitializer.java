/*
 * Provides a lazily created shared instance of an object initializer whose initialize step does
 * nothing with the attributes or connection it is given.
 */
package oracle.sysman.emo.adm.olap.cube;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class DBCubeInitializer extends EMObjectInitializer
{
	private static DBCubeInitializer s_instance = null;

	public DBCubeInitializer()
	{

	}

	public static DBCubeInitializer getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new DBCubeInitializer();
		}

		return s_instance;
	}

	/**
	 * Returns without reading its arguments or throwing.
	 */
	public void initialize(Attributes attributes, EMConnection connection) throws AdminObjectException
	{
	}
}
