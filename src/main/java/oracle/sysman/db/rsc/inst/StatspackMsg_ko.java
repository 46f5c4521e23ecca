/*
 * Maps the same message keys to Korean labels for the Statspack statistics table and wait-class
 * details, chosen by ResourceBundle for Korean locales.
 */
package oracle.sysman.db.rsc.inst;

import java.util.ListResourceBundle;

/**
 *  Statspack resource Korean bundle.
 */

public class StatspackMsg_ko extends ListResourceBundle {

    /**
     * Each row pairs a key with its text; the {0} in the two WAITCLASS values is a
     * MessageFormat-style slot for one argument, so it must be kept when editing the text.
     */
    public Object[][] getContents() {
        // All instances share this one static table.
        return contents;
    }

  //LOCALIZE THE TEXT ON RHS
    static final Object[][] contents = {
        // TEXT LABELS
        {"STAT_NAME", "통계 이름" },
        {"VALUE", "값" },
        {"PER_SEC", "초당" },
        {"PER_TRANS", "트랜잭션당" },
        {"LOAD_PROFILE", "프로파일 로드" },
        {"REDO_SIZE", "리두 크기" },
        {"LOGICAL_READS", "논리적 읽기" },
        {"BLOCK_CHANGES", "블록 변경 사항" },
        {"PHYSICAL_READS", "물리적 읽기" },
        {"PHYSICAL_WRITES", "물리적 쓰기" },
        {"USER_CALLS", "사용자 호출" },
        {"PARSES", "구문 분석" },
        {"HARD_PARSES", "하드 구문 분석" },
        {"SORTS", "정렬" },
        {"LOGONS", "로그온" },
        {"EXECUTES", "실행" },
        {"TRANSACTIONS", "트랜잭션" },
        {"WAITCLASS_HEADER", "대기 클래스 세부 정보: {0}" },
        {"WAITCLASS_SAMPLECOUNT_LABEL", "총 샘플 수: {0}" },
        {"WAITCLASS_ENTITIES_OTHER", "기타" },
        {"WAITCLASS_DETAILHEADER_SESSIONTAB", "이벤트별 최상위 세션" },
        {"WAITCLASS_DETAILHEADER_SQLTAB", "이벤트별 최상위 SQL" }
      };
}
