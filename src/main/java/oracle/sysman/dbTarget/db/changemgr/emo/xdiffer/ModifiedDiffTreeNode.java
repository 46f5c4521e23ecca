/*
 * Represents a node whose content changed between two XML versions, paired with a partner node
 * holding the new version through setModifiedNode. No subtree is built under it. When diff XML is
 * written, startXMLNode emits the old element tag or old text and, where the partner differs,
 * appends an UPDATE processing instruction carrying the new name or text. The closing tag comes
 * from the inherited endXMLNode.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.io.IOException;
import java.io.OutputStream;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

class ModifiedDiffTreeNode extends DiffTreeNode
{
    /**
     * Create a modifed diff tree node.
     **/
    public ModifiedDiffTreeNode(Node treeNode)
    {
        super(treeNode);
        m_diffType = NODE_MODIFIED;
        // Only the first modified node created is kept in this shared static field; later ones
        // leave it unchanged.
        if (null == m_firstNode)
        {
            m_firstNode = this;
        }
    }

    /**
     * Does nothing. Need to overwrite the parent to stop the call.
     **/
    protected void createTree()
    {
    }

    protected void startXMLNode(OutputStream wr) throws IOException
    {
        Node node = (Node) getUserObject();

        switch (node.getNodeType())
        {
        case Node.ELEMENT_NODE:
        {
            String oldName = ((XMLElement) node).getAttribute("NAME");
            String newName = null;

            // Without a partner, or with a partner that is not an element, newName stays null and
            // no rename is written.
            if (m_modifiedNode != null)
            {
                Node modNode = (Node) m_modifiedNode.getUserObject();
                if (modNode.getNodeType() == Node.ELEMENT_NODE)
                {
                    newName = ((XMLElement) modNode).getAttribute("NAME");
                }
            }

            // A rename is written only if both names are non-empty and differ
            boolean bNeedUpdate = oldName != null && !(oldName = oldName.trim()).equals("")
                    && newName != null && !(newName = newName.trim()).equals("")
                    && !oldName.equalsIgnoreCase(newName);

            // Unlike the base class, no DIFF, NAME or ENCRYPTED attributes go on the tag; a rename
            // becomes a NAME child instead.
            StringBuffer tag = new StringBuffer("<" + ((Element) node).getTagName() + ">");
            
            if (bNeedUpdate)
            {
                // Old name "A" and new name "B" give <NAME>A<?UPDATE B?></NAME>. Names compare
                // ignoring case, so "emp" against "EMP" writes nothing.
                tag.append("<" + "NAME" + ">" + oldName + "<?" + "UPDATE" + " " + newName + "?>" + "</" + "NAME" + ">");
            }

            wr.write(tag.toString().getBytes());
            break;
        }
        case Node.ATTRIBUTE_NODE:
            // Attributes are dealt with above while handling element node.
            break;
        case Node.TEXT_NODE:
        {
            // Print the old text followed by an update marker with the new text
            XMLText xtext = (XMLText) node;
            xtext.print(wr);

            // Starting empty means a missing or non-text partner writes no UPDATE marker.
            String newText = "";

            if (m_modifiedNode != null)
            {
                Node modNode = (Node) m_modifiedNode.getUserObject();
                if (modNode.getNodeType() == Node.TEXT_NODE)
                {
                    newText = ((Text) modNode).getNodeValue();
                }
            }

            boolean bNeedUpdate = false;
            if (newText != null)
            {
                newText = newText.trim();
                // New text that is only whitespace trims to empty and writes no marker, even
                // though the old text is printed untrimmed.
                bNeedUpdate = !"".equals(newText);
            }

            if (bNeedUpdate)
            {
                wr.write(("<?UPDATE " + newText + "?>").getBytes());
            }
            break;
        }
        case Node.CDATA_SECTION_NODE:
        case Node.PROCESSING_INSTRUCTION_NODE:
        case Node.DOCUMENT_NODE:
        case Node.DOCUMENT_FRAGMENT_NODE:
        default:
            break;
        }
    }

    protected void setModifiedNode(ModifiedDiffTreeNode node)
    {
        m_modifiedNode = node;
    }

    protected ModifiedDiffTreeNode getModifiedNode()
    {
        return m_modifiedNode;
    }

    private ModifiedDiffTreeNode m_modifiedNode;

    protected static ModifiedDiffTreeNode m_firstNode;
}
