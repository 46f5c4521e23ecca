package oracle.sysman.emo.adm.schema;

/**
 * Singleton handler; the private constructor means getInstance is the only way to get one.
 */
public class AllSchemaTypeCommandHandler extends SchemaObjectCommandHandler
{

  //
  // Static members
  //

  private static AllSchemaTypeCommandHandler s_allSchemaTypeCommandHandler;

  //
  // Constructors
  //

  private AllSchemaTypeCommandHandler()
  {
    super();
  }

  //
  // Methods
  //
  
  // =================
  // getInstance()
  // -Returns the shared handler, creating it on first use.
  // =================
  public static AllSchemaTypeCommandHandler getInstance() {
    // The null check is not synchronized, so two threads arriving together on first use may each
    // build an instance.
    if (s_allSchemaTypeCommandHandler == null)
    {
      s_allSchemaTypeCommandHandler = new AllSchemaTypeCommandHandler();
    }
    return s_allSchemaTypeCommandHandler;
  }
}
