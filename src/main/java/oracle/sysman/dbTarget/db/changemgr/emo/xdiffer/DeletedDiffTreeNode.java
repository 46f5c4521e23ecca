/*
 * A diff-tree node, type 2, that CMXMLDiff uses for content found only in the second tree. It
 * stores the first instance in a static field and builds its subtree, and addXMLNode makes each
 * child deleted too.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import org.w3c.dom.Node;

class DeletedDiffTreeNode extends DiffTreeNode
{
  public DeletedDiffTreeNode(Node _tag)
  {
    super(_tag);
    m_diffType = 2; // deleted
    if (null == m_firstNode)
      m_firstNode = this;
    createTree();
  }

  protected void addXMLNode(Node node)
  {
    DeletedDiffTreeNode dnode = new DeletedDiffTreeNode(node);
    insert(dnode, m_position++);
  }

  protected static DeletedDiffTreeNode m_firstNode;
}
