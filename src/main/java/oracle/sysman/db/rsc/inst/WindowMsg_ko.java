/*
 * Supplies Korean text for the window manager's labels, prompts and messages as a
 * ListResourceBundle keyed by fixed string identifiers. By the standard ResourceBundle naming
 * rule, a lookup for a Korean locale resolves to this class. The bundle calls getContents once,
 * then answers getString and getObject from the map built from that array.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/*-------------------------------------------------------------------
   WindowMsg_ko.java - CLASS                            
   DESCRIPTION                        
      Resource bundle for Window manager                                       
--------------------------------------------------------------------*/
public class WindowMsg_ko extends ListResourceBundle
{
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle reads it only on the
	 * first lookup, so changes made to the array after that are not seen by lookups.
	 */
	public Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * Each row is a key/value pair. A null key or value makes ListResourceBundle throw
	 * NullPointerException when it loads the array. Values such as "창 열기: {0}" keep {0} unfilled
	 * in the returned string.
	 */
	static final Object[][] contents = 
	{
		{ "WINDOWS","스케줄러 창"},
		{ "START_DATE","시작 날짜"},
		{ "NEXT_START_DATE","다음 열기 날짜"},
		{ "END_DATE","종료 날짜"},
		{ "DURATION","기간(분)"},
		{ "WINDOW_TEXT",
		"다음은 기간(시간) 창에 준하여 리소스 사용량 한계를 지정하는 시스템 창입니다."},	
		{ "NO_WINDOW","시스템 창을 찾을 수 없습니다."},
		{ "WINDOW","창"},
		{ "SCHEDULE","일정"},
		{ "PRIORITY","우선순위"},
		{ "COMMENTS","설명"},
		{ "HIGH","높음"},
		{ "LOW","낮음"},		
		{ "SCHE_CAL","달력 사용"},
		{ "SCHE_NAME","기존 일정 사용"},
		{ "JOBS","작업"},		
		{ "SCHEDULE_TYPE","일정 유형"},
		{ "HOURS","시간"},	
		{ "MINUTES","분"},			
		{ "CREATE_RESOURCE_PLAN","리소스 계획 생성"},
		{ "FORCE_DROP","강제 삭제"},		
		{ "OPEN","열기"},
		{ "CLOSE","닫기"},
		{ "OPEN_WINDOW","창 열기"},
		{ "OPEN_WINDOW_TEXT","창이 미리 열리거나 지정된 기간 동안에 즉시 열립니다. 다음 열기 시간은 갱신되지 않고 미리 예정된 열기 일정에 따라 결정됩니다. [강제 열기] 옵션을 지정하지 않고 현재 창이 활성화된 경우, 현재 열린 창을 제외하고는 작업을 실패합니다. 현재 열린 창이 window_name이면 닫히는 시간은 시스템 날짜에 제공된 기간을 더한 시간으로 설정됩니다. 예를 들어, 현재 창의 닫히는 시간을 위 또는 아래로 이동되더라도 정지되는 작업은 없습니다."},
		{ "CLOSE_WINDOW","창 닫기"},
		{ "CLOSE_WINDOW_TEXT","현재 활성 창이 미리 닫힙니다. 창을 작업 일정으로 가지고 있으면서 해당 일정으로 인해 이 창의 시작 부분에서 시작되고 창을 닫을 때 정지되어야 한다고 지정된 작업은 모두 정지됩니다."},		
		{ "FORCE_CLOSE","강제 닫기"},
		{ "OPEN_WINDOW_BIND","창 열기: {0}"},
		{ "CLOSE_WINDOW_BIND","창 닫기: {0}"},		
		{ "SCHEDULE_NAME","일정 이름"},
		{ "VIEW_RESOURCE_PLAN","리소스 계획 보기"},			
		{ "CREATE_SCHEDULE","일정 생성"},	
		{ "SELECT_SCHEDULE","일정 선택"},
		{ "FAILED_TO_LOAD_SCH_DETAIL","선택된 일정의 세부 정보 로드를 실패했습니다."},
		{ "DETAILS","세부 정보"},
		{ "ACTIVE","활성"},		
		{ "FORCE_OPEN","강제 열기"},
		{ "DEL_QUES","{0} 창을 삭제하겠습니까?\n\n이 창에 종속된 작업은 다음과 같습니다."},
		{ "DEL_MSG","창을 삭제하면 해당 작업이 더 이상 작동하지 않게 됩니다."},
		{ "PURGE_LOG","로그 지우기"},
		{ "PURGE_ALL_LOGS","모든 로그 지우기"},
		{ "SURE_PURGE_ALL","모든 로그를 지우겠습니까?"}, 
		{ "SURE_PURGE","지우려는 {0} 작업의 로그 양은 얼마입니까? "},
		{ "PURGE_ALL","모두 지우기"}, 
		{ "PURGE_PART","로그 보관 일 수"}, 
		{ "WIN_PURGE","{0} 창의 로그가 지워졌습니다."},
		{ "WIN_PURGE_ALL","모든 로그가 지워졌습니다."},
		{ "OP_DETAIL","작업 세부 정보"},
		{ "LOG_ID","로그 ID"},
		{ "LOG_DATE","로그 날짜"},	
		{ "NAME","이름"},
		{ "OPERATION","작업"},		
		{ "STATUS","상태"},
		{ "USER_NAME","사용자 이름"},			
		{ "LOG_INFO","로그 정보"},			
		{ "REQ_START_DATE","요청 시작 날짜"},	
		{ "ACT_START_DATE","실제 시작 날짜"},
		{ "WINDOW_DURATION","창 기간"},	
		{ "ACT_DURATION","실제 기간"},
		{ "INSTANCE_ID","인스턴스 ID"},					
		{ "OK","확인"},
		{ "GENERAL","일반 사항"},			
		{ "VIEW","보기"},
	};
}
