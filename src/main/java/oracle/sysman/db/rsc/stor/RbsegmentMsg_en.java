/*
 * Inherits RbsegmentMsg unchanged, so English locales get exactly the base texts.
 */
package oracle.sysman.db.rsc.stor;

public class RbsegmentMsg_en extends RbsegmentMsg
{}
