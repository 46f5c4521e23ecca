/*
 * Computes an MD5 digest of a DOM subtree so that two nodes can be compared by content, as
 * CMDiff.equals does by hashing each node with getDOMHash and comparing the results with
 * hashValueEquals. An element's digest is built recursively: each child's digest is written into a
 * byte buffer after the tag name and the attribute and child counts, and that buffer is then
 * digested. One MessageDigest is shared by every call, so an instance should not serve several
 * threads at once.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.xdiffer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.security.MessageDigest;

import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.apache.log4j.Category;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class CMDomHash
{
  private static Category s_log =
    Category.getInstance(CMDomHash.class);

  private static String s_property_hash =
                        "DOMHash";
  private static String
                  s_digest_algo  = "MD5";
  /**
   * These match the DOM node type codes for text (3) and element (1).
   */
  private static final int DATA = 3;
  private static final int ELEMENT = 1;

  private MessageDigest m_md;

  public CMDomHash()
  {
    try
    {
      m_md = MessageDigest.getInstance(s_digest_algo);
    }
    catch ( Exception e )
    {

      if ( s_log.isDebugEnabled() )
      {
        e.printStackTrace();
      }
    }
  }

  public byte[] getDOMHash(Node n)
  {
    byte[] bb = null;
    // Only element and text nodes get a digest; any other node type returns null.
    switch ( n.getNodeType() )
    {
      case ELEMENT:
      bb = getDigestElementNode((XMLElement)n);
        break;
      case DATA:
        bb = getDigestTextNode((XMLText)n);
        break;
      default: break;
    }
    return bb;
  }



  public byte[] getDigestTextNode(XMLText tn)
  {
    try
    {
      m_md.update((byte)0);//type
      m_md.update((byte)0);//namespace
      m_md.update((byte)0);//name
      m_md.update((byte)DATA);//Children

      // Trimming means text that differs only by leading or trailing whitespace, such as " a" and
      // "a ", hashes the same.
      m_md.update(
        (tn.getData()).trim().getBytes("UnicodeBigUnmarked"));//val
      return m_md.digest();
    }
    catch( Exception e)
    {

      if ( s_log.isDebugEnabled() )
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  public byte[] getDigestElementNode(XMLElement el)
  {
    try
    {
      // Bytes are gathered in a buffer first because each child's getDOMHash call ends with
      // digest(), which resets the shared m_md and would discard a partly fed update.
      ByteArrayOutputStream o = new ByteArrayOutputStream();
      DataOutputStream s = new DataOutputStream(
                                  o);
      s.writeInt(ELEMENT);
      s.write(el.getTagName().getBytes(
                "UnicodeBigUnmarked"));
      s.write(0);//ns
      s.write(0);//val
      // Only the attribute count is hashed, so elements whose attributes differ in name or value
      // but not in number get equal digests.
      s.writeInt((el.getAttributes()).getLength());
      NodeList nl = el.getChildNodes();
      int len = nl.getLength();
      s.writeInt(len);
      for (int i=0; i<len; i++) {
        s.write(getDOMHash(nl.item(i)));
      }
      s.close();
      m_md.update(o.toByteArray());
      return m_md.digest();
    }
    catch ( Exception e )
    {
      if ( s_log.isDebugEnabled() )
      {
        e.printStackTrace();
      }
    }
    return null;
  }

  static boolean hashValueEquals(byte[] b1, byte[] b2)

  {
    boolean eq = false;
    int len1 = b1.length;
    // Arrays of different length are unequal; MD5 digests are both 16 bytes, so the bytes are
    // compared in turn and the first mismatch ends the loop.
    if (len1 == b2.length) {
      int i=0;
      while ( i < len1 ) {
        if (b1[i] != b2[i++]) {
          return false;
        }
      }
      return true;
    }
    return eq;
  }
}
