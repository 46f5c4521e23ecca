// Stand-in for the network configuration library's DESCRIPTION_LIST element.
package oracle.net.config;

public class DescriptionListConfig extends SchemaObjectConfig
{
  public DescriptionListConfig()
  {
  }

  public DescriptionListConfig(String text, SchemaObjectConfig parent) throws SOExceptionConfig
  {
    init(text);
    this.parent = parent;
  }

  public int isA()
  {
    return DESCRIPTION_LIST;
  }

  protected String keyword()
  {
    return "DESCRIPTION_LIST";
  }
}
