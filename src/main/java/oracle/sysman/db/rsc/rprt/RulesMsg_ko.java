/*
 * Supplies the Korean text for the configuration recommendations report as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Korean locale because its name ends in _ko. The
 * JDK calls getContents on the first lookup, and each later getString call finds a value by its
 * key. A key not listed here is sought in the parent bundle, and a MissingResourceException
 * follows if no bundle in the chain holds it.
 */
package oracle.sysman.db.rsc.rprt;

import java.util.ListResourceBundle;

/**
 * 
 * Oracle Enterprise Manager configuration recommendations report - Korean resources
 * 
 */

public class RulesMsg_ko extends ListResourceBundle
{
              
       
       /**
        * ListResourceBundle calls this once, on the first key lookup, and builds its lookup map
        * from the pairs returned, so later edits to the array are not seen by that map. A null key
        * or null value in any pair makes that first lookup throw NullPointerException. A key
        * listed twice keeps the later pair's value.
        */
       public Object[][] getContents() { 
          // Returns the field itself rather than a copy, so a caller using this method directly
          // can alter the shared array.
          return contents; 
       } 
       
       
       /**
        * Each row is a two-element pair: the key, then the translated text. Lookups match keys
        * exactly and case-sensitively, so each key here must be spelled as in the code that
        * requests it and as in RulesMsg_pt_BR. Rule names such as CONTROL_FILES sit beside a
        * matching _MSG key that holds that rule's recommendation text. The final modifier fixes
        * only the reference, so the rows stay writable.
        */
       public final Object[][] contents = {

        { "RULES_GENERAL_TITLE",                            "Oracle Enterprise Manager - 구성 권고 사항"},
        
        { "RULES_GENERAL_HEADER",                           "구성 권고 사항" },

        { "RULES_GENERAL_BREADCRUMB",                       " > 구성 권고 사항" },

        { "VIEW_LAST_COLLECTED_CONFIGURATION_BUTTON",       "구성 보기" },

        { "REFRESH_BUTTON",                                 "새로 고침" },
  
        { "CONTROL_FILES_MSG", 
        
         "적어도 두 개의 제어 파일을 사용하고 서로 다른 디스크에 분산시키십시오."},        
        { "HIDDEN_PARAMETERS_MSG", 
        
         "Oracle에서 문서화한 매개변수를 사용하십시오."},
        { "SPFILE_USAGE_MSG", 
        
         "서버측 매개변수 파일을 사용하여 변경 사항을 동적으로 갱신하십시오."},
        { "REDOLOG_FILES_MSG", 
        
         "적어도 세 개의 리두 로그 파일을 사용하십시오."}, 
        { "SYSTEM_RB_MSG", 
        
         "실행 취소 공간에 SYSTEM 테이블스페이스 대신 전용 테이블스페이스를 사용하십시오."},
        { "REDOLOG_SIZE_MSG", 
        
         "1MB 이상의 리두 로그 파일 크기를 사용하십시오."},
        { "BLOCK_CHECKSUM_MSG", 
        
         "성능 오버헤드를 방지하려면 진단 상태에서만 db_block_checksum을 TRUE로 설정하십시오."},

        { "DICTIONARY_TBSP_MSG", 
        
         "DICTIONARY 테이블스페이스에 동일한 확장 영역 크기를 사용하거나 로컬에서 관리되는 테이블스페이스를 사용하십시오."},
        { "UNLIMITED_AUTOEXT_MSG", 
        
         "자동으로 확장 가능한 데이터 파일의 최대 크기를 지정하십시오."},
        { "UNDO_TBSP_MSG", 
        
         "수동 실행 취소 및 롤백 세그먼트 대신 자동 실행 취소 공간 관리를 사용하십시오."},
        { "FORCE_LOGGING_MSG", 
        
         "기본 데이터베이스는 강제 로깅 모드가 아닙니다. Oracle에서는 기본 데이터베이스를 강제 로깅 모드(데이터베이스를 강제 로깅으로 변경)로 설정하여 기본 데이터베이스에서 대기 데이터베이스에 전달될 수 없는 기록되지 않은 직접 쓰기를 방지할 것을 권장합니다."},
        { "RECOVERY_DEST_MSG", 
        
         "플래시 복구 영역 위치가 설정되지 않았습니다. Oracle은 플래시 복구 영역 위치를 설정하여 모든 복구 구성 요소에 통합된 저장 위치를 제공할 것을 권장합니다. [복구 설정]에서 플래시 복구 영역 위치를 지정하십시오."},
        { "RECOVERY_SIZE_MSG", 
        
         "Oracle은 플래시 복구 영역의 크기를 데이터베이스 크기의 세 배로 설정할 것을 권장합니다. [복구 설정]에서 권장값을 사용하여 플래시 복구 영역 크기를 설정하십시오."},
        { "CONTROLFILE_AUTOBACKUP_MSG", 
        
         "제어 파일 자동 백업이 활성화되지 않았습니다. 제어 파일 백업은 백업 및 복구에서 중요합니다. [백업 설정]에서 이 기능을 활성화하면 데이터베이스를 마운트하거나 열 때 항상 제어 파일에 액세스할 수 있습니다."},
        
        { "RULE",                                           "규칙" },
        
        { "DATABASE_GROUP",                                 "데이터베이스 그룹" },

        { "ERROR",                                          "오류" },
        
        { "TARGET",                                         "대상" },
        
        { "NO_DATA",                                        "데이터를 찾을 수 없습니다." },
        
        { "CONTROL_FILES",                                  "제어 파일" },
        
        { "HIDDEN_PARAMETERS",                              "숨겨진 매개변수" },
        
        { "SPFILE_USAGE",                                   "SPFILE 사용" },
        
        { "REDOLOG_FILES",                                  "리두 로그 파일" },
        
        { "SYSTEM_RB",                                      "SYSTEM 롤백 세그먼트" },
        
        { "REDOLOG_SIZE",                                   "리두 로그 크기" },
        
        { "BLOCK_CHECKSUM",                                 "블록 체크섬" },
        
        { "DICTIONARY_TBSP",                                "딕셔너리 테이블스페이스" },
        
        { "UNLIMITED_AUTOEXT",                              "무제한 자동 확장" },
        
        { "UNDO_TBSP",                                      "실행 취소 공간 관리" },
        
        { "CONFIG_SETTINGS_STATUS",                         "구성 설정 상태" },
        
        { "NO_RECOMMENDED_SETTINGS",                        "구성 권고 사항을 찾을 수 없습니다." },
        
        { "FORCE_LOGGING",                                  "강제 로깅" },
        
        { "RECOVERY_DEST",                                  "플래시 복구 영역 위치" },
        
        { "RECOVERY_SIZE",                                  "플래시 복구 영역 크기(MB)" },
        
        { "CONTROLFILE_AUTOBACKUP",                         "제어 파일 자동 백업" },
        
        { "REFRESHED_AT",                                   "새로 고친 시간" },
       
        { "DATA_LAST_COLLECTED_AT",                         "데이터가 마지막으로 수집된 시간" },
        
        { "INTERNAL_ERR",                                   "내부 오류" },
        
        { "SQL_EXCEPTION",                                  "오류: SQLException" },
        
        { "INVALID_REP_TGT",                                "저장소 접속 또는 대상이 부적합합니다." },
        
        { "PAGE_REFRESHED",                                 "페이지 새로 고침" },
        
    };
    
}
