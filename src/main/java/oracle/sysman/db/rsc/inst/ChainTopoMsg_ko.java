/*
 * Supplies Korean display text for the chain topology labels and the missing-graphID error. It is
 * a ListResourceBundle, and getContents hands back the static key/value table below.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

public class ChainTopoMsg_ko extends ListResourceBundle
{
    public ChainTopoMsg_ko()
    {
    }
    
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Several values, such as PROGRAM and CONDITION, end in a space, and lookups return that
     * trailing space as part of the string.
     */
    static final Object contents[][] =
		{
		{"GRAPHID_NOT_FOUND"    ,"graphID 매개변수가 필요하지만 요청에 존재하지 않습니다."},
		{"PROGRAM"      ,"프로그램 " }, 
		{"EVENT_SCHEDULE" ,"이벤트 일정 " }, 
		{"SUBCHAIN"     ,"하위 체인 "},
		{"CONDITION"    ,"조건 "},
		{"ACTION"		   ,"작업 "}, 
		{"BEGIN"        ,"시작"},
    		{"END"		,"종료"},
		{"CHAIN"	        ,"체인"}, 
		{"COND_BEGIN"	,"조건"}, 		
    		{"RULE"	        ,"규칙"},
		{"EXPAND_ALL"	,"모두 확장"},
		{"COLLAPSE_ALL","모두 축소"},		
		};	
}
