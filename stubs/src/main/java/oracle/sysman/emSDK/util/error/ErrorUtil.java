// Stand-in for the console framework's page error helper (host not available).
package oracle.sysman.emSDK.util.error;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;

/** Puts the errors a controller flagged on the request into a page's data. */
public class ErrorUtil
{
  private ErrorUtil()
  {
  }

  /**
   * errorAttributes[i] names a request attribute (Boolean or "true") that, when set, means
   * errors[i] occurred. Each such error becomes an entry of the list stored under errorDataKey
   * (label, message, anchor, field, tip, messageType); its tip and message type also go under
   * the error's own inline keys. errorOccurredKey gets "true" when any error occurred.
   */
  public static void getErrorData(DictionaryData data, HttpServletRequest request,
                                  String[] errorAttributes, ErrorData[] errors,
                                  String errorDataKey, String errorOccurredKey)
  {
    if (data == null || request == null || errorAttributes == null || errors == null)
      return;
    ListDataObjectList list = new ListDataObjectList();
    boolean occurred = false;
    for (int i = 0; i < errorAttributes.length && i < errors.length; i++)
    {
      Object flag = request.getAttribute(errorAttributes[i]);
      if (flag == null || !"true".equalsIgnoreCase(flag.toString()) || errors[i] == null)
        continue;
      occurred = true;
      ErrorData error = errors[i];
      String type = error.isWarning() ? "warning" : "error";
      DictionaryData entry = new DictionaryData();
      put(entry, "label", error.getLabel());
      put(entry, "message", error.getMessage());
      put(entry, "anchor", error.getAnchor());
      put(entry, "field", error.getField());
      put(entry, "tip", error.getTip());
      put(entry, "messageType", type);
      list.addItem(entry);
      put(data, error.getInlineMsgKey(), error.getTip());
      put(data, error.getMsgTypeKey(), type);
    }
    if (errorDataKey != null)
      data.put(errorDataKey, list);
    if (errorOccurredKey != null)
      data.put(errorOccurredKey, occurred ? "true" : "false");
  }

  private static void put(DictionaryData data, String key, Object value)
  {
    if (key != null && value != null)
      data.put(key, value);
  }
}
