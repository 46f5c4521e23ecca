package oracle.xml.parser.v2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Parses a reply document the way the standby pages read one and selects from it. */
public class DOMParserTest
{
  @Test
  public void parseAndSelect() throws Exception
  {
    String xml = "<?xml version=\"1.0\"?>\n<RESULT>\n  <DATABASE name=\"prim\" role=\"PRIMARY\"/>\n"
      + "  <DATABASE name=\"stby\" role=\"PHYSICAL\">ok</DATABASE>\n</RESULT>";
    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    XMLDocument doc = parser.getDocument();
    Node root = doc.getDocumentElement();
    assertTrue(root instanceof XMLElement);
    assertEquals("RESULT", root.getNodeName());
    assertEquals(2, root.getChildNodes().getLength());
    NodeList dbs = ((XMLNode) root).selectNodes("DATABASE");
    assertEquals(2, dbs.getLength());
    Node stby = doc.selectSingleNode("/RESULT/DATABASE[@role='PHYSICAL']");
    assertEquals("stby", ((XMLElement) stby).getAttribute("name"));
    assertTrue(stby.getFirstChild() instanceof XMLText);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    doc.print(out);
    assertTrue(out.toString("UTF-8").indexOf("<DATABASE name=\"stby\" role=\"PHYSICAL\">ok</DATABASE>") >= 0);
  }
}
