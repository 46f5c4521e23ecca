/*
 * Callback that receives each search event pushed by a notifier.
 */
package oracle.sysman.db.eusr.net;

import java.util.EventListener;

public interface NNFLSearchObjectEventListener extends EventListener 
{
	
	public void addData( NNFLSearchObjectEvent e );
	
}
