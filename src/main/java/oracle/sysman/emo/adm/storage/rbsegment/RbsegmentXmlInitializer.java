/*
 * Supplies a lazily created shared XML initializer for rollback segments whose initialize accepts
 * any node, including null, and leaves the attributes unchanged.
 */
package oracle.sysman.emo.adm.storage.rbsegment;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

import org.w3c.dom.Node;

public class RbsegmentXmlInitializer extends EMObjectXmlInitializer
{
  private static RbsegmentXmlInitializer s_instance = null;

  public static RbsegmentXmlInitializer instance()
  {
    if (null == s_instance)
      s_instance = new RbsegmentXmlInitializer();

    return s_instance;
  }

  private RbsegmentXmlInitializer()
  {
  }

    public void initialize(Attributes attrs, Node node) throws AdminObjectException
    {
    	
    }
}
