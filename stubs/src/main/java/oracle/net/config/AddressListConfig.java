// Stand-in for the network configuration library's ADDRESS_LIST element.
package oracle.net.config;

public class AddressListConfig extends SchemaObjectConfig
{
  public AddressListConfig()
  {
  }

  public AddressListConfig(String text, SchemaObjectConfig parent) throws SOExceptionConfig
  {
    init(text);
    this.parent = parent;
  }

  public int isA()
  {
    return ADDRESS_LIST;
  }

  protected String keyword()
  {
    return "ADDRESS_LIST";
  }
}
