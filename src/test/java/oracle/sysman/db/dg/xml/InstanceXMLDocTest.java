package oracle.sysman.db.dg.xml;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.sysman.db.dg.util.InstanceInfo;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * A broker RESOURCE element with its attributes and no child elements, as the broker's site
 * document writes it: its name, object id and enabled flag reach the info object.
 */
public class InstanceXMLDocTest
{
  @Test
  public void resourceWithoutChildrenIsRead() throws Exception
  {
    String xml = "<RESOURCE name=\"db1sb\" res_id=\"33619968\" ENABLED=\"YES\"/>";
    Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
    InstanceInfo info = new InstanceXMLDoc(element).getInfoObject();
    assertEquals("db1sb", info.getBrokerName());
    assertEquals("33619968", info.getObjectID());
    assertEquals("YES", info.getEnabled());
  }
}
