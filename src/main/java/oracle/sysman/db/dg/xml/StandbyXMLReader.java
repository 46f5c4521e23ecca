/*
 * Parses a reply document from bytes and records its outcome for the caller to query afterwards.
 * parseDocFromByteArray builds a DOM tree, and parseDoc picks a handler by the root element's
 * name. A RESULT reply sets the error and warning flags, error number and text, and a VALUE reply
 * sets the value string. DRC, SITE, RESOURCE and TABLE replies become the matching document
 * object, read through getXMLDoc. The flags and texts are fields shared across calls, so a reader
 * reused for several replies carries some state over unless it is cleared.
 */
package oracle.sysman.db.dg.xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ResourceBundle;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.dg.util.VxxStandbyException;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class StandbyXMLReader
{
  /** Document */
  XMLDocument   m_doc = null;
  String        m_docType;
  String        m_strXMLValue;
  String        m_strErrorText;
  StandbyXMLDoc m_XMLDoc = null;

  /**
   * The two flags are kept apart. getSeverity checks the warning flag first, so WARNING is
   * reported even when the error flag is also set.
   */
  boolean   m_bIsError = false;
  boolean   m_bIsWarning = false;
  /**
   * Only parseError sets this, from the error_num attribute. Neither clearPrevErrors nor parseDoc
   * resets it, so it can still hold the number from an earlier reply.
   */
  private int errorNum = 0;

  public StandbyXMLReader()
  {
    m_bIsWarning = false;
    m_bIsError = false;
    errorNum = 0;
  }

  public StandbyXMLReader(StandbyXMLDoc doc)
  {
    m_XMLDoc = doc;
    m_bIsWarning = false;
    m_bIsError = false;
    errorNum = 0;
  }

  /**
   * Resets only the two flags; the error text, value and error number stay as they were.
   */
  public void clearPrevErrors()
  {
    m_bIsWarning = false;
    m_bIsError = false;
  }

  public boolean IsError()
  {
    return m_bIsError;
  }

  public boolean IsWarning()
  {
    return m_bIsWarning;
  }

  public void setWarning(boolean newVal)
  {
    m_bIsWarning = newVal;
  }

  public void setError(boolean newVal)
  {
    m_bIsError = newVal;
  }

  public void setValueErrorText(String newVal)
  {
    m_strErrorText = newVal;
  }

  public String getSeverity()
  {
    if (m_bIsWarning)
    {
      return StandbyXML.DRC.WARNING;
    }
    else if (m_bIsError)
    {
      return StandbyXML.DRC.FAILURE;
    }
    else
    {
      return StandbyXML.DRC.SUCCESS;
    }
  }

  public StandbyXMLDoc getXMLDoc()
  {
    return (m_XMLDoc);
  }

  public String getValue()
  {
    return(m_strXMLValue);
  }

  public String getValueErrorText()
  {
    return(m_strErrorText);
  }

  public int getErrorNum()
  {
    return errorNum;
  }

  /**
   * Parses a DOM document from the gdm
   */
  public void parseDocFromByteArray(byte[] inputXML, ResourceBundle _resb) throws VxxStandbyException, XMLParseException, SAXException
  {
    // Cleared first so that after a RESULT or VALUE reply, or an unrecognised root, getXMLDoc
    // returns null rather than an earlier document.
    m_XMLDoc = null;
    DOMParser parser = new DOMParser();
    try 
    {
      ByteArrayInputStream binp = new ByteArrayInputStream(inputXML);
      // Logs the whole reply at info level with newlines replaced by spaces, decoded with the
      // platform default charset.
      if(StandbyUtil.logger.isInfoEnabled())
      {
        String inputString = new String(inputXML);
        StandbyUtil.logger.info("Response: "+inputString.replace('\n',' '));
      }
      parser.parse(binp);
      m_doc = parser.getDocument();

      // Parse failures propagate as XMLParseException or SAXException. Only an IOException is
      // wrapped into VxxStandbyException, with error number 0.
      parseDoc(_resb);
    }
    catch(IOException e)
    {
      if(StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("StandbyXMLReader:parseDocFromByteArray: IOException");

      // Report error
      throw new VxxStandbyException(0, e.getMessage(), new String[0]);
    }
  }

  private void parseDoc(ResourceBundle _resb) throws VxxStandbyException
  {
    Node node = m_doc.getDocumentElement();

    // Skips any non-element nodes to reach the first element; a null here means the document had
    // no root element.
    while ((node != null) && (node.getNodeType() != Node.ELEMENT_NODE))
    {
      node = node.getNextSibling();
    }

    if (node == null)
    {
      if(StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("StandbyXMLReader:parseDoc: Null doc...");
      throw new VxxStandbyException(0, "Invalid document", new String[0]);
    }

    String  nodeName = node.getNodeName();
    // Resets the value and the error flag for this reply; the warning flag is not reset here.
    m_strXMLValue = "";
    m_bIsError = false;

    if (nodeName.equals(StandbyXML.DRC.RESULT))
    {
      parseResultDoc((Element)node);
    }
    else if (nodeName.equals(StandbyXML.DRC.VALUE))
    {
      parseValueDoc((Element)node);
    }
    else if (nodeName.equals(StandbyXML.DRC.DRC))
    {
      m_XMLDoc = new ConfigXMLDoc((Element)node);
    }
    else if (nodeName.equals(StandbyXML.DRC.SITE))
    {
      m_XMLDoc = new DBXMLDoc((Element)node);
    }
    else if (nodeName.equals(StandbyXML.DRC.RESOURCE))
    {
      m_XMLDoc = new InstanceXMLDoc((Element)node);
    }
    else if (nodeName.equals(StandbyXML.DRC.TABLE))
    {
      // Any other root name is ignored: m_XMLDoc stays null and no flag is set.
      m_XMLDoc = new TableXMLDoc((Element)node, _resb);
    }
  }

  public void parseValueDoc(Element element)
  {
    NamedNodeMap attrs = element.getAttributes();
    if (attrs != null)
    {
      String namedNode = null;
      namedNode = getNamedItem(StandbyXML.DRC.property_name, attrs);

      // The reader's value becomes this attribute, or an empty string when it is missing.
      namedNode = getNamedItem(StandbyXML.DRC.value, attrs);
      m_strXMLValue = namedNode;
    }
  }

  /**
   * Reads a result
   * <RESULT>
   * <MESSAGE>
   * <SUCCESS .../>|
   * <WARNING .../>|
   * <FAILURE .../>|
   * </MESSAGE>
   * </RESULT>
   */
  public void parseResultDoc(Element element) throws VxxStandbyException
  {
    // Scans every MESSAGE child and, inside it, stops at the first SUCCESS, WARNING or FAILURE
    // element. Other element names are skipped, though each is still recorded in m_strXMLValue.
    Node node = element.getFirstChild();

    while (node != null)
    {
      if ((node.getNodeType() == Node.ELEMENT_NODE)
          && (node.getNodeName().equals(StandbyXML.DRC.MESSAGE))
         )
      {
        Node msgNode = node.getFirstChild();

        while (msgNode != null)
        {
          if (msgNode.getNodeType() == Node.ELEMENT_NODE)
          {
            String  nodeName = msgNode.getNodeName();
            // After the call m_strXMLValue holds the last element name seen inside MESSAGE, for
            // example FAILURE.
            m_strXMLValue = nodeName;

            if (nodeName.equals(StandbyXML.DRC.SUCCESS))
            {
              m_bIsError = false;
              m_bIsWarning = false;
              return;
            }
            else if (nodeName.equals(StandbyXML.DRC.WARNING))
            {
              m_bIsWarning = true;
              // parseError receives the whole MESSAGE element, not just this WARNING. It therefore
              // collects text and number from every FAILURE and WARNING child of that MESSAGE.
              StringBuffer  errorTxt = parseError((Element)node);
              if(StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("StandbyXMLReader:parseResultDoc: found warning: "+errorTxt);
              m_strErrorText = errorTxt.toString();
              return;
            }
            else if (nodeName.equals(StandbyXML.DRC.FAILURE))
            {
              // The flags, text and errorNum are all set before the throw, so a caller that
              // catches the exception can still read them from this reader.
              m_bIsError = true;
              StringBuffer  errorTxt = parseError((Element)node);
              if(StandbyUtil.logger.isInfoEnabled())
                StandbyUtil.logger.info("StandbyXMLReader:parseResultDoc: found error: "+errorTxt);
              m_strErrorText = errorTxt.toString();
              throw new VxxStandbyException(errorNum, errorTxt.toString(), new String[0]);
            }
          }
          msgNode = msgNode.getNextSibling();
        }
      }
      node = node.getNextSibling();
    }
  }

  /**
   * Builds the message from every FAILURE or WARNING child of the given element. For example, two
   * FAILURE children whose ERROR_TEXT holds "  disk full " and "retry" give disk full, a newline,
   * then retry. errorNum ends with the number from the last child that carries a valid one.
   */
  private StringBuffer parseError(Element element)
  {
    StringBuffer ret = new StringBuffer();
    Node          errorNode = element.getFirstChild();
    while (errorNode != null)
    {
      String node_name = errorNode.getNodeName();
      if(node_name.equals(StandbyXML.DRC.FAILURE)
         || node_name.equals(StandbyXML.DRC.WARNING)
        )
      {
        NamedNodeMap attrs = errorNode.getAttributes();
        if (attrs != null)
        {
          String errStr = getNamedItem(StandbyXML.DRC.error_num, attrs);
          try
          {
            // A missing attribute yields an empty string, which makes parseInt throw; the catch
            // then leaves errorNum at its previous value.
            errorNum = Integer.parseInt(errStr);
          }
          catch (Exception e)
          {
          }
        }

        Node          text = errorNode.getFirstChild();
        while (text != null)
        {
          if (text.getNodeName().equals(StandbyXML.DRC.ERROR_TEXT))
          {
            NodeList  nodeList = text.getChildNodes();

            for (int i = 0; i < nodeList.getLength(); i++)
            {
              Node  node = nodeList.item(i);

              // Only text nodes count. Each is trimmed and separated from earlier text by a
              // newline.
              if (node.getNodeType() == Node.TEXT_NODE)
              {
                String val = node.getNodeValue();
                val = val.trim();
                if (ret.length() > 0)
                  ret.append("\n");
                ret.append(val);
              }
            }
          }
          text = text.getNextSibling();
        }
      }
      errorNode = errorNode.getNextSibling();
    }
    return(ret);
  }

  /**
   * Unlike the same-named method in StandbyXMLDoc, this one logs a missing attribute at info
   * level. Both return an empty string for it.
   */
  private String getNamedItem(String name, NamedNodeMap attrs)
  {
    Node           namedNode = attrs.getNamedItem(name);
    String ret = "";
    if (namedNode != null)
    {
      ret = namedNode.getNodeValue();
    }
    else
    {
      if(StandbyUtil.logger.isInfoEnabled())
        StandbyUtil.logger.info("StandbyXMLReader:getNamedItem: Item "+name+" not found");
    }
    return ret;
  }
}
