/*
 * Checked exception the data beans throw when loading fails.
 */
package oracle.sysman.dbTarget.db.emSDKOverride.page.mtrx;

public class GetDataException extends Exception
{
  public GetDataException(Throwable e){
      // Copies only the cause's message and prints its stack trace.
      super(e.getMessage());
      e.printStackTrace();
  }
  public GetDataException(String msg){
      super(msg);
  }
  public GetDataException(){
    super();
  }
}
