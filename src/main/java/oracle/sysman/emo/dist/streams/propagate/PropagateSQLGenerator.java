package oracle.sysman.emo.dist.streams.propagate;

import oracle.sysman.emo.adm.EMObjectSQLGenerator;

/**
 *  An object sql generator for the Propagate object. 
 *  The main responsibilty of the generator is to generate 
 *  SQL statements necessary to perform object operations.
 **/

public class PropagateSQLGenerator extends EMObjectSQLGenerator
{

  /**
   * Private so instances come only from getInstance.
   */
  private PropagateSQLGenerator ()
  {
  }

  private static PropagateSQLGenerator generator = null;

  /**
   *  Get a singleton refence to the generator.
   *
   * @returns PropagateSQLGenerator a singleton of PropagateSQLGenerator
   */
  public static PropagateSQLGenerator getInstance()
  {
    // Created on first call without synchronization.
    return (generator==null)?
      generator = new PropagateSQLGenerator () : generator;
  }

}
