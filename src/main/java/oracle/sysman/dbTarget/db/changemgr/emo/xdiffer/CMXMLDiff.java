/*
 * Builds a diff tree that records how one DOM tree differs from another, and counts the
 * differences. The constructor roots the tree at a same-node for the first content and runs
 * compare. compare walks both trees together, pairing children by tag and NAME attribute, and adds
 * same, modified, inserted or deleted nodes under the current parent. Element pairs flagged for
 * matching by definition go to compareMatchByDefinition, which pairs children by DOM hash instead
 * of by position.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.util.HashMap;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.apache.log4j.Category;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

class CMXMLDiff implements CMXSLParamNames
{
  public CMXMLDiff(Node contentA, Node contentB, CMDiff defDiff)
  {
    // The count is reset before the walk. Any exception stops the walk and is swallowed, and it is
    // printed only at debug level, so the tree and the count may then be partial.
    setDiffCount(0);
    m_diff = defDiff;
    try {
      m_diffRoot1 = new SameDiffTreeNode(contentA);
      compare(contentA, contentB, m_diffRoot1, m_diffRoot2);
    }
    catch(Exception e) {
      if (s_log.isDebugEnabled())
        e.printStackTrace();
    }
  }

  public oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.DiffTreeNode getCMDiffTree(int version)
  {
    // Any version other than 1 selects the second root.
    return (version==1 ? m_diffRoot1 : m_diffRoot2);
  }

  /**
   * Adds the result for one pair under nodeA, which must not be null. Content only in A becomes an
   * inserted node and content only in B a deleted node. A childless pair becomes a same or
   * modified node, and any other pair becomes a same node whose children are compared below.
   */
  private void compare(Node contentA, Node contentB, DiffTreeNode nodeA, DiffTreeNode nodeB) throws Exception
  {
    if (nodeA==null)
      throw new NullPointerException();

    DiffTreeNode toAdd = null;
    if (contentA==null && contentB==null)
      return;
    if (contentA==null) {
      toAdd = new DeletedDiffTreeNode(contentB);
      nodeA.add(toAdd);
      toAdd.setParentDiffDesc();
      incrDiffCount();
      return;
    }
    if (contentB==null) {
      toAdd = new InsertedDiffTreeNode(contentA);
      nodeA.add(toAdd);
      toAdd.setParentDiffDesc();
      incrDiffCount();
      return;
    }
    // both Node are non null
    NodeList nlA = contentA.getChildNodes();
    NodeList nlB = contentB.getChildNodes();
    int nlALen = 0, nlBLen = 0;
    if (nlA!=null)
      nlALen = nlA.getLength();
    if (nlB!=null)
      nlBLen = nlB.getLength();

    // For two leaves, text pairs use the trimmed text test and any other pair uses the CMDiff
    // equality. On a mismatch, A's node is stored with B's node as its modified partner.
    if (nlALen==0 && nlBLen==0) {
      boolean matcha;
      if (contentA.getNodeType()==Node.TEXT_NODE &&
          contentB.getNodeType()==Node.TEXT_NODE)
        matcha = textNodeMatched((XMLText)contentA, (XMLText)contentB);
      else
        matcha = m_diff.equals(contentA,contentB);

      if (matcha==false) {
        incrDiffCount();

        toAdd = new oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.ModifiedDiffTreeNode(contentA);
        ((oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.ModifiedDiffTreeNode)toAdd).setModifiedNode(new oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.ModifiedDiffTreeNode(contentB));
        nodeA.add(toAdd);
        toAdd.setParentDiffDesc();
      }
      else {
        toAdd = new SameDiffTreeNode(contentA);
        nodeA.add(toAdd);
      }
      return;
    }

    toAdd = new SameDiffTreeNode(contentA);
    nodeA.add(toAdd);
    DiffTreeNode toAddB = null;

    // i and j are independent cursors into A's and B's children, and the loop runs until both are
    // exhausted. Once one side runs out, its item stays null, so compare records the leftovers as
    // inserted or deleted.
    int i=0,j=0;
    while (i<nlALen || j<nlBLen) {
      Node ca = null;
      Node cb = null;

      if (i<nlALen)
        ca = nlA.item(i);
      if (j<nlBLen)
        cb = nlB.item(j);

      if (ca!=null && cb!=null) {
        short caType = ca.getNodeType();
        short cbType = cb.getNodeType();

        if (caType==Node.ELEMENT_NODE && cbType==Node.ELEMENT_NODE) {
          // A by-definition match takes over both whole child lists from index 0, then ends the
          // positional walk by moving both cursors to the end.
          if (matchByDefinition((XMLElement)ca,(XMLElement)cb)==true) {
            compareMatchByDefinition(nlA, nlB, nlALen, nlBLen, toAdd, null, reportNameDiff((XMLElement)ca,(XMLElement)cb));
            i = nlALen;
            j = nlBLen;
            continue;
          }

          // Works like merging two ordered lists: a negative result records A's child as inserted
          // and moves only i, and a positive result records B's child as deleted and moves only j.
          // For example, NAME EMP against NAME DEPT is positive, so DEPT is deleted and EMP meets
          // B's next child.
          int matched = elementNodeMatched((XMLElement)ca,(XMLElement)cb);

          if (matched<0) {
            toAddB = new oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.InsertedDiffTreeNode(ca);
            i++; //j not incremented
          }
          else if (matched>0) {
            toAddB = new oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.DeletedDiffTreeNode(cb);
            j++; //i not incremented
          }
          if (matched!=0) {
            incrDiffCount();
            toAdd.add(toAddB);
            toAddB.setParentDiffDesc();
            continue;
          }
        }
        else if (caType==Node.TEXT_NODE && cbType!=Node.TEXT_NODE) // blank TEXT_NODES are skipped
        {
          // Only this side's cursor moves, so cb waits for A's next child; non-blank text falls
          // through to a paired compare.
          String str = ((Text)ca).getNodeValue().trim();
          if ("".equals(str)) {
            i++;
            continue;
          }
        }
        else if (caType!=Node.TEXT_NODE && cbType==Node.TEXT_NODE) // blank TEXT_NODES are skipped
        {
          String str = ((Text)cb).getNodeValue().trim();
          if ("".equals(str)) {
            j++;
            continue;
          }
        }
      }
        // Every other pair, whether matched elements, two text nodes or mixed types with non-blank
        // text, is compared by position, and both cursors advance.
        compare(ca,cb,toAdd,null);
        i++; j++;
    }
  }

  protected int getDiffCount()
  {
    return m_diffs_found;
  }

  private void setDiffCount(int diffs)
  {
     m_diffs_found=diffs;
  }

  private void incrDiffCount()
  {
     m_diffs_found++;
  }

  private void decrDiffCount()
  {
     m_diffs_found--;
  }

  // pairs the children of both lists by their DOM hash, regardless of order
  private void compareMatchByDefinition(NodeList nlA, NodeList nlB, int nlALen, int nlBLen, DiffTreeNode nodeA, DiffTreeNode nodeB, boolean reportNameDiffs)
  {
    // The flags make each B child claimable once, so duplicates pair in order. B hashes are cached
    // because each one is tested against every A child. For example, A=[X,Y] and B=[Y,X] with
    // equal definitions pairs A0 with B1 and A1 with B0, which gives no differences.
    boolean[] nlAFlagArr = new boolean[nlALen];
    boolean[] nlBFlagArr = new boolean[nlBLen];
    byte[][] nlBCache = new byte[nlBLen][];
    DiffTreeNode toAdd = null;
    HashMap nameMap = null;

    if (reportNameDiffs) {
      nameMap = new HashMap(nlALen);
    }
    CMDomHash dh = m_diff.m_dh;

    for(int s=0; s < nlBLen; s++)
      nlBCache[s] = dh.getDOMHash(nlB.item(s));

    for (int s=0; s<nlALen; s++) {
      Node objA = nlA.item(s);
      byte[] aByte = dh.getDOMHash(objA);
      for (int t=0; t<nlBLen; t++) {
        if (nlBFlagArr[t]==true)
          continue;
        if (CMDomHash.hashValueEquals(aByte,nlBCache[t])) {
          // At this point, a and b have the same definition, but names may differ
          nlAFlagArr[s]=true;
          nlBFlagArr[t]=true;
          // When name reporting is on, a trimmed NAME mismatch between two paired elements is
          // stored as A index to B index.
          if (reportNameDiffs && objA.getNodeType()==Node.ELEMENT_NODE) {
            if (nlB.item(t)!=null && nlB.item(t).getNodeType()==Node.ELEMENT_NODE) {

              String name1 = ((XMLElement)objA).getAttribute(S_KEY_NAME_NAME);
              String name2 = ((XMLElement)nlB.item(t)).getAttribute(S_KEY_NAME_NAME);

              if (name1!=null && name2!=null) {
                if (name1.trim().equals(name2.trim()) == false)
                  nameMap.put(new Integer(s), new Integer(t));
              }
            }
          }
          break;
        }
      }
    }

    Integer iInt;
    // A paired A child becomes a modified node if its name differs, and a same node otherwise. An
    // unpaired A child is inserted, and the next loop adds each unpaired B child as deleted.
    for (int s=0; s<nlALen; s++) {
      if (nlAFlagArr[s]==true) {
        DiffTreeNode dNode = null;
        boolean reportDiff = false;
        iInt = new Integer(s);
        if (reportNameDiffs && nameMap.containsKey(iInt)) {
          reportDiff = true;
          Integer aInt = (Integer)nameMap.get(iInt);

          Object obj = nlA.item(s);
          dNode = new ModifiedDiffTreeNode((Node)obj);

          obj = nlB.item(aInt.intValue());
          ((ModifiedDiffTreeNode)dNode).setModifiedNode(new ModifiedDiffTreeNode((Node)obj));
        }
        else {
          Object obj = nlA.item(s);
          dNode = new SameDiffTreeNode((Node)obj);
        }
        nodeA.add(dNode);
        if (reportDiff) {
          dNode.setParentDiffDesc();
          incrDiffCount();
        }
      }
      else {
        Object obj = nlA.item(s);
        toAdd = new InsertedDiffTreeNode((Node)obj);
        nodeA.add(toAdd);
        toAdd.setParentDiffDesc();
        incrDiffCount();
      }
    }

    for (int t=0; t<nlBLen; t++) {
      if (nlBFlagArr[t]==false) {
        Object obj = nlB.item(t);
        toAdd = new DeletedDiffTreeNode((Node)obj);
        nodeA.add(toAdd);
        toAdd.setParentDiffDesc();
        incrDiffCount();
      }
    }
  }

  /**
   * True only when both elements carry IGNORE_NAME_DIFFERENCES and A's value is exactly "0"; B's
   * value is not read.
   */
  private static boolean reportNameDiff(XMLElement elemA, XMLElement elemB)
  {
      if (bothHaveAttribute(elemA, elemB, S_IGNORE_NAME_DIFFERENCES)) {
        String ignoreNameDiff = elemA.getAttribute(S_IGNORE_NAME_DIFFERENCES);
        if (S_IGNORENAMEDIFF_OFF.equals(ignoreNameDiff))
          return true;
      }
    return false;
  }

  /**
   * True when the trimmed tag names are equal, both elements carry MATCH_CONSTR_BY_DEFINITION, and
   * A's value is anything but "0".
   */
  private static boolean matchByDefinition(XMLElement elemA, XMLElement elemB)
  {
    String a = elemA.getTagName();
    String b = elemB.getTagName();
    int result = stringValueMatched(a,b);

    if (result!=0)
      return false;

    if ( bothHaveAttribute(elemA, elemB, S_MATCH_CONSTR_BY_DEFINITION)) {
      String byDefinition = elemA.getAttribute(S_MATCH_CONSTR_BY_DEFINITION);
      if (S_MATCHBYDEF_OFF.equals(byDefinition)==false)
        return true;
    }
    return false;
  }

  /**
   * Orders two elements by trimmed tag name, then by trimmed NAME when both have one; if only one
   * has NAME, the pair counts as equal.
   */
  private int elementNodeMatched(XMLElement elemA, XMLElement elemB)
  {
    String a = elemA.getTagName();
    String b = elemB.getTagName();

    int result = stringValueMatched(a,b);
    if (result!=0)
      return result;
    result = 0;
    if (bothHaveAttribute(elemA, elemB, S_KEY_NAME_NAME)) {
      a = elemA.getAttribute(S_KEY_NAME_NAME);
      b = elemB.getAttribute(S_KEY_NAME_NAME);
      result = stringValueMatched(a,b);
    }
    return result;
  }

  /**
   * Text matches when the trimmed values are equal or either one is the UNAVAILABLE marker, so
   * "UNAVAILABLE" against "100" is not a difference.
   */
  private static boolean textNodeMatched(XMLText a, XMLText b)
  {
    String aStr = a.getNodeValue();
    String bStr = b.getNodeValue();
    aStr = aStr.trim();
    bStr = bStr.trim();
    if (aStr.equals(bStr)) // This compares the string tokens case sensitively
      return true;

    if (eitherUnavailable(aStr, bStr))
      return true;

    return false;
  }

  private static boolean eitherUnavailable(String a, String b)
  {
    return (a.equals(S_UNAVAILABLE) || b.equals(S_UNAVAILABLE));
  }

  /**
   * The sign follows String.compareTo on the trimmed values, so "A" against "B" is negative; a
   * null argument throws.
   */
  private static int stringValueMatched(String a, String b)
  {
    return (a.trim()).compareTo(b.trim());
  }

  private static boolean bothHaveAttribute(XMLElement a, XMLElement b, String name)
  {
    if ( a==null || b==null )
      return false;

    boolean both = a.hasAttribute(name);
    return (both && b.hasAttribute(name));
  }

  private DiffTreeNode m_diffRoot1;
  private DiffTreeNode m_diffRoot2;
  private CMDiff m_diff;
  private static Category s_log = Category.getInstance(CMXMLDiff.class);

  /**
   * Counts one for each inserted, deleted or modified node this class adds since the constructor
   * reset it.
   */
  private int m_diffs_found=0;
}
