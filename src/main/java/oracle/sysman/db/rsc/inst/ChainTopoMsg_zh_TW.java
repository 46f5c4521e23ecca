/*
 * Supplies Traditional Chinese display text for the chain topology labels and the missing-graphID
 * error, served through ListResourceBundle from the static table that getContents returns.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_zh_TW extends ListResourceBundle
{
    public ChainTopoMsg_zh_TW()
    {
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The ACTION value ends in a space, and lookups return that space unchanged.
     */
    static final Object contents[][] =
		{
		{"GRAPHID_NOT_FOUND"    ,"graphID 參數是必要的, 但要求中沒有該參數."},
		{"PROGRAM"      ,"程式" }, 
		{"EVENT_SCHEDULE" ,"事件排程" }, 
		{"SUBCHAIN"     ,"子鏈結"},
		{"CONDITION"    ,"條件"},
		{"ACTION"		,"動作 "}, 
		{"BEGIN"        ,"開始"},
    		{"END"		,"結束"},
		{"CHAIN"	    ,"鏈結"}, 
		{"COND_BEGIN"	,"條件"}, 		
    		{"RULE"	        ,"規則"},
		{"EXPAND_ALL"	,"全部展開"},
		{"COLLAPSE_ALL","全部隱藏"},		
		};	
}
