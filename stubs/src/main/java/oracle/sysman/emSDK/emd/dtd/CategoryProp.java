// Stand-in for a category property a metric depends on (agent metadata not available).
package oracle.sysman.emSDK.emd.dtd;

public class CategoryProp
{
  private String m_name;
  private String m_choices;

  public CategoryProp(String name, String choices)
  {
    m_name = name;
    m_choices = choices;
  }

  public String getName() { return m_name; }
  public String getChoices() { return m_choices; }
}
