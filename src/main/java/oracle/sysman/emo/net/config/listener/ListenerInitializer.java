package oracle.sysman.emo.net.config.listener;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.net.config.NetObjectInitializer;

/**
*   The responsibility of this class is to initialize 
*   a listener bean with the data of the listener of the same name
*/
public class ListenerInitializer implements NetObjectInitializer
{
	private Listeners m_listeners;

	public ListenerInitializer(Listeners listeners)
	{
		m_listeners = listeners;
	}

    /**
     * Any failure, including a missing listener or a non-ListenerBean attrs, is rethrown as
     * AdminObjectException carrying only the message.
     */
    public void initialize(Attributes attrs) 
				throws AdminObjectException
    {
		try
		{
			ListenerBean origBean = m_listeners.getListener(attrs.name);
			ListenerBean bean = (ListenerBean)attrs;
			bean.initialize(origBean);
		}
		catch(Exception  e)
		{
	  		throw new  AdminObjectException(e.getMessage());
		}
    }
}
