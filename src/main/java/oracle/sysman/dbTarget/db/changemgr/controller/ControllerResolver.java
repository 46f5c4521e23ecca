/*
 * Maps a page path to the fully qualified name of its controller class under this package.
 */
package oracle.sysman.dbTarget.db.changemgr.controller;

import java.util.StringTokenizer;

import oracle.sysman.db.adm.DBControllerResolver;

public class ControllerResolver extends DBControllerResolver
{

  protected String constructClassNameFromPath(String filePath)
  {
    StringTokenizer st = new StringTokenizer(filePath, "/", false);
    StringBuffer sb = new StringBuffer(s_cmpackage);

    // Skips the first two segments, appends the rest as subpackages and turns the last into a
    // class name, so "/database/changemgr/capture/captureWizSource" yields
    // oracle.sysman.dbTarget.db.changemgr.controller.capture.CaptureController. Paths with two or
    // fewer segments yield just the package.
    int nToks = st.countTokens();
    for (int i = 0; i < nToks; i++)
    {
      if (i == 0 || i == 1)
      {
        st.nextToken();
      }
      else
      {
        sb.append(".");

        String token = st.nextToken();

        if (i == nToks - 1) // last token
        {
          // handle the object list case
          if (s_cmobjlist.equals(token))
          {
            // cmObjectList is checked before the substring matches and becomes
            // CMObjectListController.
            token = s_objlisttok;
          }
          // else for the rest ...
          else if (token.indexOf(s_capture) >= 0)
          {
            token = s_capture;
          }
          else if (token.indexOf(s_compare) >= 0)
          {
            token = s_compare;
          }
          
          // now in any case, cap the first letter
          String t1 = token.substring(0,1);
          String t2 = "";
          if(token.length() > 1)
            t2 = token.substring(1);
          
          token = t1.toUpperCase() + t2 + "Controller";
        }
        sb.append(token);
      }
    }
    return sb.toString();
  }

  private static String s_cmpackage =
    "oracle.sysman.dbTarget.db.changemgr.controller";

  private static String s_capture = "capture";

  private static String s_compare = "compare";
  
  private static String s_diffviewer = "diffViewer";

  private static String s_metadata = "metadata";
  
  private static String s_cmobjlist = "cmObjectList";
  
  private static String s_objlisttok = "cMObjectList";

}
