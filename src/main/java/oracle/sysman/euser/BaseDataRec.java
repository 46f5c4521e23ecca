package oracle.sysman.euser;

/**
 * BaseDataRec is the object representation for a record in DAS
 */
public class BaseDataRec extends AdminStringUtil {

  //**************************************************************************
  // Public Methods
  //**************************************************************************
  // Helper methods for handling null strings.
  // Get methods will always return a string value.  This value will be
  // an empty string if no value was stored.
  public String validString (String sPrm) {
    // Returning "" for null lets callers use the result without a null check.
    if (sPrm == null)
      return new String("");
    else
      return sPrm;
  }
}
