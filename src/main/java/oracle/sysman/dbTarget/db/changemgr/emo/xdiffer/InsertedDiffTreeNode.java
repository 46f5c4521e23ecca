/*
 * Marks a node and its whole subtree as inserted; the first instance ever created is kept in a
 * shared static field.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import org.w3c.dom.Node;

class InsertedDiffTreeNode extends DiffTreeNode
{
    protected static InsertedDiffTreeNode m_firstNode;

    public InsertedDiffTreeNode(Node treeNode)
    {
        super(treeNode);
        m_diffType = NODE_INSERTED;

        if (null == m_firstNode)
        {
            // Keep a reference to first created object of this type.
            m_firstNode = this;
        }

        // createTree calls the overridden addXMLNode, so every attribute and child below is also
        // built as inserted.
        createTree();
    }

    protected void addXMLNode(Node node)
    {
        insert(new InsertedDiffTreeNode(node), m_position++);
    }
}
