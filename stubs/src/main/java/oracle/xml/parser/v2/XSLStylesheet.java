// Stand-in for the XML parser's compiled stylesheet: holds JAXP Templates.
package oracle.xml.parser.v2;

import javax.xml.transform.Templates;

public class XSLStylesheet
{
  Templates m_templates;

  XSLStylesheet(Templates templates)
  {
    m_templates = templates;
  }
}
