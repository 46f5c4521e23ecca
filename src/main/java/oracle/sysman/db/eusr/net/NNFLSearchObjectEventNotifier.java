/*
 * Contract for objects that register listeners and push data to them as search events.
 */
package oracle.sysman.db.eusr.net;

public interface NNFLSearchObjectEventNotifier 
{
	public void addNNFLSearchObjectEventListener( NNFLSearchObjectEventListener l );
	
	public void removeNNFLSearchObjectEventListener( NNFLSearchObjectEventListener l );
	
	public void addData( Object data );
	
}
