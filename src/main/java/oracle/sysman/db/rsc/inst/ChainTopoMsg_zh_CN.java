/*
 * Supplies Simplified Chinese display text for the chain topology labels and the missing-graphID
 * error, served through ListResourceBundle from the static table that getContents returns.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_zh_CN extends ListResourceBundle
{
    public ChainTopoMsg_zh_CN()
    {
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Lookup is by exact key string, so every key must match the ones used in the other locale
     * tables.
     */
    static final Object contents[][] =
		{
		{"GRAPHID_NOT_FOUND"    ,"graphID 参数是必需的, 但是请求中未提供该参数。"},
		{"PROGRAM"      ,"程序" }, 
		{"EVENT_SCHEDULE" ,"事件调度" }, 
		{"SUBCHAIN"     ,"子链接"},
		{"CONDITION"    ,"条件"},
		{"ACTION"		   ,"操作"}, 
		{"BEGIN"        ,"开始"},
    		{"END"		,"结束"},
		{"CHAIN"	        ,"链接"}, 
		{"COND_BEGIN"	,"条件"}, 		
    		{"RULE"	        ,"规则"},
		{"EXPAND_ALL"	,"全部展开"},
		{"COLLAPSE_ALL","全部隐藏"},		
		};	
}
