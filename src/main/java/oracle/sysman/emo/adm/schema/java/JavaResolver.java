package oracle.sysman.emo.adm.schema.java;

/**
 * Java Resolver
 *
 */

public class JavaResolver
{
  public short ordinal; // The ordinality of the resolver in the list
  public String matchname; // The name to match
  public String schemaname; // Schema name to use
  public boolean isNew; // Whether it was created in this session and not yet applied

  public JavaResolver()
  {
  }

  public JavaResolver(short ordinal, String matchname, String schemaname, boolean isNew)
  {
    this.ordinal = ordinal;
    this.matchname = matchname;
    this.schemaname = schemaname;
    this.isNew = isNew;
  }
}
