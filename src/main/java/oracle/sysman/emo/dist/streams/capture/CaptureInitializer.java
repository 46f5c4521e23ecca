/*
 * Provides an initializer whose initialize hook does nothing with its attributes or connection.
 */
package oracle.sysman.emo.dist.streams.capture;

import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;

public class CaptureInitializer extends EMObjectInitializer 
{
	public void initialize(Attributes attrs, EMConnection con)
	{
	}
}
