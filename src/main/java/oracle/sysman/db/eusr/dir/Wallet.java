/*
 * Wraps a PKCS#12 wallet as a byte array, which is stored and returned as the same array without
 * copying.
 */
package oracle.sysman.db.eusr.dir;

public class Wallet
{
	private byte m_PKCS12Wallet[] = null;
	
	public Wallet()
	{
	}
	
	public Wallet(byte PKCS12Wallet[])
	{
		setPKCS12Wallet(PKCS12Wallet);
	}
	
	public void setPKCS12Wallet(byte PKCS12Wallet[])
	{
		m_PKCS12Wallet = PKCS12Wallet;
	}
	
	public byte[] getPKCS12Wallet()
	{
		return m_PKCS12Wallet;
	}
}
