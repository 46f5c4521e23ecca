package oracle.sysman.db.eusr.dir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An entry set with a base DN, its name and all its common names keeps each of them. */
public class CommonNameRecTest
{
  @Test
  public void setDNKeepsTheMultiName()
  {
    CommonNameRec rec = new CommonNameRec();
    String[] names = { "Bob Smith", "Bob", "Smith" };
    rec.setDN("cn=Users,dc=example,dc=com", "bob.smith", names);
    assertEquals("cn=bob.smith,cn=Users,dc=example,dc=com", rec.getDN());
    assertArrayEquals(names, rec.getMultiName());
  }
}
