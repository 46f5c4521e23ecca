// Stand-in for the directory access library's attribute update: an attribute name with text or binary values.
package oracle.net.ldap;

public class NNFLUpdateParam
{
  public String attrName;
  public String[] values;
  public byte[] binValue;

  public NNFLUpdateParam(String name, String[] values)
  {
    this.attrName = name;
    this.values = values;
  }

  public NNFLUpdateParam(String name, byte[] value)
  {
    this.attrName = name;
    this.binValue = value;
  }
}
