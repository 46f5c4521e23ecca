/*
 * Holds the default English labels for an archive log view, each paired with an ArchivelogMsgID
 * key; ResourceBundle lookup falls back to it for any key a locale variant lacks.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

public class ArchivelogMsg extends ListResourceBundle
{
	public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Each row is a {key, value} pair; the ""+ prefix leaves each value the same string as its bare
   * literal.
   */
  static final Object[][] contents =
  {
    {ArchivelogMsgID.TITLE_VIEW, ""+"View Archive Log"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_NAME, ""+"Name"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SEQUENCE_NUM, ""+"Sequence Number"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_SIZE, ""+"Size (K bytes)"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_ARCHIVAL_TIME, ""+"Archival Time"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_NUM, ""+"First Change Number"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_FIRST_CHANGE_TIME, ""+"First Change Time"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_NUM, ""+"Last Change Number"},	//NLS-DEFAULT
    {ArchivelogMsgID.LBL_LAST_CHANGE_TIME, ""+"Last Change Time"},	//NLS-DEFAULT
  };
 }
