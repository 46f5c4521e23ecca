/*
 * Holds one file name for a load list; the default constructor sets it to an empty string.
 */
package oracle.sysman.emo.adm.schema.java;

/**
 * Represents the LoadFile parameter
 * 
 */

public class LoadFile
{

  public String filename; 
  

  public LoadFile()
  {
    filename = "";
   }

  public LoadFile(String filename)
  {
    this.filename = filename;
  }
}
