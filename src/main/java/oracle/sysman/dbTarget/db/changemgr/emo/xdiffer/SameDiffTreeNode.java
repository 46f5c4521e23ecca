package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SameDiffTreeNode extends DiffTreeNode
{
    /**
     * Create a same diff tree node and build the tree under it.
     */
    protected SameDiffTreeNode(Node treeNode, boolean dummy)
    {
        super(treeNode);
        buildTree();
        // This runs after the constructor of a child has finished, so every node in the copied
        // tree computes its own root flag.
        setIsRootElement();
    }

    /**
     * Create a same diff tree node.
     */
    protected SameDiffTreeNode(Node treeNode)
    {
        super(treeNode);
        m_diffType = NODE_SAME;
        setIsRootElement();
    }
    
    private void setIsRootElement()
    {
        Node node = (Node) getUserObject();
        Node parentNode;
        // We need to check if it leads the document above
        if (node != null && node.getNodeType() == Node.ELEMENT_NODE)
        {
            parentNode = ((XMLElement) node).getParentNode();
            // Root means the element's parent is a document fragment or document-type node; an
            // element directly under a Document does not count, so the DDLs are not written for
            // it.
            m_isRootElement = (parentNode != null && (parentNode.getNodeType() == Node.DOCUMENT_FRAGMENT_NODE || parentNode.getNodeType() == Node.DOCUMENT_TYPE_NODE));
        }
        else
        {
            m_isRootElement = false;            
        }
    }

    /**
     * Does nothing. Need to overwrite the parent to stop the call.
     */
    protected void createTree()
    {
    }

    /**
     * This is representing an unchanged node. We need to add all its attributes
     * and children to this node.
     */
    protected void buildTree()
    {
        Node node = getNodeObject();

        NamedNodeMap attv = node.getAttributes();
        if (attv != null)
        {
            // As with createTree, the attributes become the first children, followed by the child
            // nodes.
            setAttrNum(attv.getLength());
            for (int i = 0; i < getAttrNum(); i++)
            {
                addXMLNode(attv.item(i), true);
            }
        }

        NodeList child = node.getChildNodes();
        int cnum = child.getLength();

        for (int i = 0; i < cnum; i++)
        {
            addXMLNode(child.item(i), true);
        }
    }

    /**
     * Create a node under this node.
     */
    protected void addXMLNode(Node node, boolean dummy)
    {
        // Each child built this way builds its own subtree, so the entire unchanged subtree is
        // copied recursively.
        insert(new SameDiffTreeNode(node, dummy), m_position++);
    }
}
