/*
 * Mutable holder for an object's id, schema, name and type; clone makes a shallow field copy.
 */
package oracle.sysman.emo.perf.metric.rt;

public class DbObjAttr implements Cloneable
{
  public long id;
  public java.lang.String schema;
  public String name;
  public String type;
  
  public Object clone ()
  {
    try
    {
      return super.clone ();
    }
    catch (CloneNotSupportedException e)
    {
      // Not reached in practice, since the class implements Cloneable.
      return null;
    }
  }
} // end of class DbObjAttr
