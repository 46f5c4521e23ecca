/*
 * Public holder for a target's common attributes and its tablespace, control, log, temp and
 * recovery file lists, all initially null.
 */
package oracle.sysman.emo.util.convert;

import java.util.ArrayList;

public class TargetAttributes
{
  public CommonAttributes commAttr = null;

  public ArrayList tablespaceList = null;
  public ArrayList controlFileList = null;
  public ArrayList logFileList = null;
  public ArrayList tempFileList = null;
  public ArrayList recoveryFileList = null;
}
