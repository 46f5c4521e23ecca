package oracle.sysman.db.rsc.stor;

/*
 *	English version of the archivelogmsg resource file.
 */
public class ArchivelogMsg_en extends ArchivelogMsg
{
}
