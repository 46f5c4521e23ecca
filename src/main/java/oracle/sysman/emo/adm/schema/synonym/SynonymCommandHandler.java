/*
 * Provides one lazily created, shared synonym command handler; all behaviour comes from
 * SchemaObjectCommandHandler, and the private constructor limits creation to getInstance.
 */
package oracle.sysman.emo.adm.schema.synonym;

import oracle.sysman.emo.adm.schema.SchemaObjectCommandHandler;

public class SynonymCommandHandler extends SchemaObjectCommandHandler
{

  private static SynonymCommandHandler s_synonymCommandHandler = null;
  
  private SynonymCommandHandler()
  {
  }
  
  public static SynonymCommandHandler getInstance()
  { 
    if(s_synonymCommandHandler == null)
    {
      s_synonymCommandHandler = new SynonymCommandHandler();
    }
    return s_synonymCommandHandler;
  }

  
}
