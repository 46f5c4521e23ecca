package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * This class holds a regular Node as a tree node of the diff tree. It can insert child diff nodes
 * and print or generate Diff XML for itself and its children.
 */

class DiffTreeNode extends DefaultMutableTreeNode implements CMXSLParamNames
{
    /**
     * Create a diff tree node for the given node.
     **/
    public DiffTreeNode(Node treeNode)
    {
        // The DOM node doubles as the Swing user object, which toString, startXMLNode and
        // endXMLNode read back.
        super(treeNode);
        m_treeNode = treeNode;
        m_diffType = NODE_SAME;
    }

    /**
     * Returns the node
     **/
    public Node getNodeObject()
    {
        return m_treeNode;
    }

    /**
     * Get the type of DIFF this node belongs. It should be one of the following:
     * <ol>
     * <li>NODE_INSERTED
     * <li>NODE_DELETED
     * <li>NODE_SAME
     * <li>NODE_MODIFIED
     * </ol>
     **/
    public short getDiffType()
    {
        return m_diffType;
    }

    /**
     * Insert a node to its children at the given position, or append it
     * if the position is past the last child.
     **/
    public void insert(DiffTreeNode node, int i)
    {
        // An index at or past the child count appends, so a too-large position never throws as
        // DefaultMutableTreeNode.insert would.
        if (getChildCount() <= i)
        {
            super.add(node);
        }
        else
        {
            super.insert(node, i);
        }
    }

    /**
     * Create a node under this node.
     **/
    protected void addXMLNode(Node node)
    {
        // m_position only grows, so children keep the order they were added in: attributes first,
        // then child nodes.
        insert(new DiffTreeNode(node), m_position++);
    }

    /**
     * Builds the tree for a XML node.
     **/
    protected void createTree()
    {
        Node node = getNodeObject();

        // Only elements return a non-null attribute map, so attribute children are added only
        // under elements.
        NamedNodeMap attv = node.getAttributes();
        if (attv != null)
        {
            setAttrNum(attv.getLength());
            for (int i = 0; i < getAttrNum(); i++)
            {
                // Attributes come before child nodes, so the first getAttrNum() children of this
                // node are its attributes.
                addXMLNode(attv.item(i));
            }
        }

        NodeList child = node.getChildNodes();
        int cnum = child.getLength();

        for (int i = 0; i < cnum; i++)
        {
            addXMLNode(child.item(i));
        }
    }

    /**
     * Converts the data in this tree to a string.
     **/
    public String toString()
    {
        Node node = (Node) getUserObject();
        // Node types without a case, such as CDATA sections, print as "unknown".
        switch (node.getNodeType())
        {
        case Node.ELEMENT_NODE:
            return "<" + ((Element) node).getTagName() + ">";

        case Node.ATTRIBUTE_NODE:
            return ((Attr) node).getName() + "=\"" + ((Attr) node).getValue() + "\"";

        case Node.TEXT_NODE:
            return ((Text) node).getNodeValue();

        case Node.PROCESSING_INSTRUCTION_NODE:
            return ((ProcessingInstruction) node).getData();

        case Node.COMMENT_NODE:
            return ((Comment) node).getNodeValue();

        case Node.DOCUMENT_TYPE_NODE:
            return "[DOCUMENT]";

        case Node.DOCUMENT_FRAGMENT_NODE:
            return "[DOCUMENT FRAGMENT]";

        default:
            return "unknown";
        }
    }

    /**
     * Set the number of attributes in the node this object represents.
     */
    protected void setAttrNum(int attrNodes)
    {
        m_attrNodes = attrNodes;
    }

    /**
     * Get the number of attributes in the node this object represents.
     */
    protected int getAttrNum()
    {
        return m_attrNodes;
    }

    /**
     * Get the string used for this DIFF type in the ASCII print.
     */
    protected String getDiffTypeDisplayString()
    {
        switch (m_diffType)
        {
        case NODE_INSERTED:
            return "INSERTED ++ ";
        case NODE_DELETED:
            return "DELETED  -- ";
        case NODE_SAME:
            return "            ";
        case NODE_MODIFIED:
            return "MODIFIED != ";
        default:
            return "";
        }
    }

    /**
     * Prints out the contents of node and its children
     * going through a recursive tree traversal.
     */
    protected void printNode(BufferedWriter bw) throws IOException
    {
        String displayString = toString();
        // Nodes whose text is blank, such as whitespace between elements, get no line in the
        // printed tree.
        if (displayString != null && !displayString.trim().equals(""))
        {
            bw.write(getDiffTypeDisplayString() + displayString);
            bw.newLine();
        }

        // Children print in tree order, giving a depth-first dump with parents before children.
        int nCount = getChildCount();
        for (int i = 0; i < nCount; i++)
        {
            ((DiffTreeNode) getChildAt(i)).printNode(bw);
        }
    }

    /**
     * Mark this node to have a diff under it.
     */
    protected void setDiffDesc()
    {
        m_hasDiffDesc = true;
    }

    /**
     * Mark all the nodes above this node to represent a diff desc under them
     * so that we don't generate diff XML for any unchanged node that has no diff
     * under it.
     */
    protected void setParentDiffDesc()
    {
        // Go up the chain to set the parents to indicate they have a diff desc under them
        // This is to make sure we dont generate any tags for unchanged parents with no diffs under them
        TreeNode[] parents = getPath();
        if (parents != null)
        {
            int nLen = parents.length;
            for (int i = 0; i < nLen; i++)
            {
                DiffTreeNode parent = (DiffTreeNode) parents[i];
                if (parent != null)
                {
                    if (!parent.hasDiffDesc())
                    {
                        parent.setDiffDesc();
                    }
                }
            }
        }
    }

    /**
     * Returns true if node is changed or has a diff desc under it.
     */
    protected boolean hasDiffDesc()
    {
        // A changed node counts even when nothing under it has changed, so changed leaves are
        // always written.
        return (m_diffType != DiffTreeNode.NODE_SAME || m_hasDiffDesc);
    }

    /**
     * Does a depth-first traversal to generate XML tags by calling the <code>startXMLNode()</code>
     * and <code>endXMLNode()</code> for each node in the tree.
     */
    protected void writeXMLNode(OutputStream os, String strOldDDL, String strNewDDL) throws IOException
    {
        // Start processing this node and write the tag
        startXMLNode(os);

        // Process the children of this node now
        int nCount = getChildCount();
        // Children without a diff below them are skipped, but their changed descendants are still
        // reached through the marked path.
        for (int i = 0; i < nCount; i++)
        {
            DiffTreeNode node = (DiffTreeNode) getChildAt(i);
            if (node != null)
            {
                // dont generate tags for unchanged nodes with no diffs under them
                if (node.hasDiffDesc())
                {
                    node.writeXMLNode(os, strOldDDL, strNewDDL);
                }
            }
        }

        // If we are done with top level node, write the two DDLs
        if (strOldDDL != null && strNewDDL != null && m_isRootElement)
        {
            writeDDLs(os, strOldDDL, strNewDDL);
        }

        // Now write the end tag
        endXMLNode(os);
    }

    private static void writeDDLs(OutputStream os, String strOldDDL, String strNewDDL) throws IOException
    {
        // A DDL string that contains "]]>" would end the CDATA section early.
        String strOldDDLFinal = "<MDAPIDDL><![CDATA[" + strOldDDL + "]]></MDAPIDDL>";
        String strNewDDLFinal = "<MDAPIDDL><![CDATA[" + strNewDDL + "]]></MDAPIDDL>";

        // getBytes uses the platform default charset, as all tag writes in this class do.
        os.write(strOldDDLFinal.getBytes());
        os.write(strNewDDLFinal.getBytes());
    }

    /**
     * Writes an end XML tag.
     */
    protected void endXMLNode(OutputStream os) throws IOException
    {
        Node node = (Node) getUserObject();
        String tag;
        switch (node.getNodeType())
        {
        case Node.ELEMENT_NODE:
            // Only elements have an end tag; text is written whole by startXMLNode, and other node
            // types write nothing.
            tag = "</" + ((Element) node).getTagName() + ">";
            os.write(tag.getBytes());
            break;
        case Node.ATTRIBUTE_NODE:
        case Node.TEXT_NODE:
        case Node.CDATA_SECTION_NODE:
        case Node.PROCESSING_INSTRUCTION_NODE:
        case Node.DOCUMENT_NODE:
        case Node.DOCUMENT_FRAGMENT_NODE:
        default:
        }

    }

    /**
     * Writes a start XML tag.
     */
    protected void startXMLNode(OutputStream os) throws IOException
    {
        Node node = (Node) getUserObject();
        String tag;
        switch (node.getNodeType())
        {
        case Node.ELEMENT_NODE:
            String attributes = "";
            // The numeric diff code is written, for example DIFF="1" for an inserted element.
            if (m_diffType != NODE_SAME)
            {
                 attributes = " DIFF=\"" + m_diffType + "\"";
            }

            // Write attribute for name if it exists
            if (((Element) node).hasAttribute("NAME"))
            {
                // The attribute value goes into the tag without escaping.
                attributes += " NAME=\"" + ((Element) node).getAttribute("NAME") + "\"";
            } // end if

            // Write attribute for encryption if it exists
            if (((Element) node).hasAttribute("ENCRYPTED"))
            {
                attributes += " ENCRYPTED=\"" + ((Element) node).getAttribute("ENCRYPTED") + "\"";
            } // end if

            tag = "<" + ((Element) node).getTagName() + attributes + ">";

            os.write(tag.getBytes());

            break;
        case Node.ATTRIBUTE_NODE:
            // Attributes are dealt with above while handling element node.
            break;
        case Node.TEXT_NODE:
            // Print the text followed by an insert/delete marker for changed text
            String operation = "";
            // A modified or unchanged text node gets no marker here; ModifiedDiffTreeNode writes
            // its own update marker.
            if (m_diffType == NODE_INSERTED)
            {
                operation = "<?INSERT ?>";
            }
            else if (m_diffType == NODE_DELETED)
            {
                operation = "<?DELETE ?>";
            }

            // This cast requires the parser's XMLText implementation; a text node from another DOM
            // throws ClassCastException.
            XMLText xtext = (XMLText) node;
            xtext.print(os);
            os.write(operation.getBytes());

            break;
        case Node.CDATA_SECTION_NODE:
        case Node.PROCESSING_INSTRUCTION_NODE:
            break;
        case Node.DOCUMENT_NODE:
        case Node.DOCUMENT_FRAGMENT_NODE:
        default:
        }
    }

    /**
     * Returns src with each line feed replaced by a blank and cut to 1000 characters plus a
     * truncation note. For example, a 1500-character value becomes 1000 characters followed by
     * "... (string truncated)".
     */
    private String stripLF(String src)
    {
        // Replace the line feeds in the string with blanks.
        final int ATTR_MAX = 1000;

        // A null src throws here.
        StringBuffer sb = new StringBuffer(src);
        int length = sb.length();
        char[] values = new char[length];
        sb.getChars(0, length, values, 0);
        for (int i = 0; i < length; i++)
        {
            if (values[i] == '\n')
            {
                sb.setCharAt(i, ' ');
            }
        }

        // Restrict the length of the value.
        if (sb.length() > ATTR_MAX)
        {
            sb.setLength(ATTR_MAX);
            sb.append("... (string truncated)");
        }

        return sb.toString();
    }

    /**
     * The index for the next child added by addXMLNode.
     */
    protected int m_position = 0;

    protected boolean m_hasDiffDesc = false;

    protected short m_diffType;

    private Node m_treeNode;

    private int m_attrNodes = 0;

    protected boolean m_isRootElement = false;

    /**
     * These codes are what the DIFF attribute holds in the generated XML.
     */
    static final short NODE_INSERTED = 1;

    static final short NODE_DELETED = 2;

    static final short NODE_SAME = 3;

    static final short NODE_MODIFIED = 4;

    static final short NODE_MOVE_INSERTED = 5;
}
