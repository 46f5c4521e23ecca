// Stand-in for the network configuration library's factory of empty connect-descriptor elements.
package oracle.net.config;

public class SchemaObjectConfigFactory
{
  public SchemaObjectConfigFactory()
  {
  }

  /** 0 address, 1 address list, 2 description, 3 description list. */
  public SchemaObjectConfig create(int kind)
  {
    switch (kind)
    {
      case SchemaObjectConfig.ADDRESS: return new AddressConfig();
      case SchemaObjectConfig.ADDRESS_LIST: return new AddressListConfig();
      case SchemaObjectConfig.DESCRIPTION: return new DescriptionConfig();
      case SchemaObjectConfig.DESCRIPTION_LIST: return new DescriptionListConfig();
      default: return null;
    }
  }
}
