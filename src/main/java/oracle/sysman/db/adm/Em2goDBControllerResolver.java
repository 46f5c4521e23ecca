/*
 * Overrides the class-name mapping so that inherited controller lookup loads small-screen em2go
 * controllers. The two leading path tokens are skipped, middle directory names are shortened to
 * package names, and the last token gets an "em2go." package and a "ControllerEm2go" suffix. For
 * example, tokens a, b, instance, lock give
 * oracle.sysman.db.adm.inst.em2go.DblocksControllerEm2go.
 */
package oracle.sysman.db.adm;

import java.util.StringTokenizer;

/**
 * Controller resolver that maps paths to the em2go controller classes.
 */
public class Em2goDBControllerResolver extends DBControllerResolver
{

    protected String constructClassNameFromPath(String path)
    {
        // With returnDelims false, repeated or leading slashes produce no empty tokens, so each
        // pathElement has at least one character.
        StringTokenizer tokenizer = new StringTokenizer(path, "/", false);
        StringBuffer dbControllerClass = new StringBuffer("oracle.sysman.db.adm");
        int tokenCount = tokenizer.countTokens();
        for (int i = 0; i < tokenCount; i++)
        {
          // A path of two or fewer tokens yields just the base name oracle.sysman.db.adm.
          if (i == 0 || i == 1)
          {
              // The first two tokens aren't used in figuring out
              // which class to instantiate.
              tokenizer.nextToken();
          }
          else
          {

            dbControllerClass.append(".");
            String pathElement = tokenizer.nextToken();
            if (i == tokenCount - 1)
            {
                // The lock page (instance/lock) is the small-screen Dblocks controller.
                if ("lock".equals(pathElement))
                    pathElement = "dblocks";
                String firstChar = pathElement.substring(0, 1);
                String lastPart = "";
                if (pathElement.length() > 1)
                    lastPart = pathElement.substring(1);

                // A last token of "group" discards everything built so far and returns one fixed
                // group controller class.
                if ("group".equals(pathElement)) {
                  dbControllerClass = new StringBuffer("oracle.sysman.db.grp.em2go.DBGrpControllerEm2go");
                  return dbControllerClass.toString();
                } 
                dbControllerClass.append("em2go.");
                pathElement = new StringBuffer().append(firstChar.toUpperCase()).append(lastPart).append("ControllerEm2go").toString();
            }
            else if ("instance".equals(pathElement))
            {
                // Only middle tokens are shortened, so a last token "instance" becomes
                // InstanceControllerEm2go.
                pathElement = "inst";
            }
            else if ("schema".equals(pathElement))
            {
                pathElement = "schm";
            }
            else if ("security".equals(pathElement))
            {
                pathElement = "sec";
            }
            else if ("showdep".equals(pathElement))
            {
                pathElement = "dep";
            }
            else if ("storage".equals(pathElement))
            {
                pathElement = "stg";
            }
            else if ("editor".equals(pathElement))
            {
                pathElement = "edit";
            }
            // Middle tokens not listed above are appended unchanged as package names.
            dbControllerClass.append(pathElement);
         }
        }
        return dbControllerClass.toString();
   }
}
