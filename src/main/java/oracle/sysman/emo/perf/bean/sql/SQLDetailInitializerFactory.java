/*
 * Hands out one of two initializers, each built once when the class loads: the real-time one when
 * the flag is true, otherwise the historical one, so every caller shares the same instances.
 */
package oracle.sysman.emo.perf.bean.sql;

public class SQLDetailInitializerFactory 
{
	public static SQLDetailInitializer getSQLDetailInitializer(boolean a_bRealTime)
	{
		if (a_bRealTime) 
			return m_rtInitializer;
		else
			return m_histInitializer;
	}
	   
	// shared initializers for the real-time and historical SQL details
	private static SQLDetailRTInitializer m_rtInitializer;
	   
	static 
	{
		m_rtInitializer = new SQLDetailRTInitializer();
	}
	   
	private static SQLDetailHistInitializer m_histInitializer;
	   
	static 
	{
		m_histInitializer = new SQLDetailHistInitializer();
	}

}
