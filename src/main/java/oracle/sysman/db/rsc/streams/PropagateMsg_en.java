package oracle.sysman.db.rsc.streams;

/**
* Oracle Streams Messages for english language
*
*/ 
public class PropagateMsg_en extends PropagateMsg
 { 
 }
