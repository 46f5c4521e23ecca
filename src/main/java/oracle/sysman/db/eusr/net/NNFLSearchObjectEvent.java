/*
 * Wraps a search payload for listeners, pairing it with the notifier that raised it as the event
 * source.
 */
package oracle.sysman.db.eusr.net;

import java.util.EventObject;

public class NNFLSearchObjectEvent extends EventObject 
{
	private Object m_source = null;
	private Object m_eventData = null;
	
	public NNFLSearchObjectEvent( Object source, Object eventData ) 
	{
		super ( source );

		m_source = source;
		m_eventData = eventData;
	}
	
	public Object getEventData()
	{
		return m_eventData;
	}
		
} // NNFLSearchObjectEvent
