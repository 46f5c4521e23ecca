/*
 * Supplies Korean display text for the rollback segment screens as key/value pairs, served through
 * the standard ResourceBundle lookup. Under ResourceBundle naming rules, getBundle with base name
 * oracle.sysman.db.rsc.stor.RbsegmentMsg and a Korean locale resolves to this class, which hands
 * its table to ListResourceBundle through getContents. Callers ask by key, such as LBL_NAME, and
 * get the Korean string back. Texts holding {0} or {1} leave slots for the caller to fill, as in
 * ERR_PLACE_ONLINE, where {0} takes a segment name and {1} an error text.
 */
package oracle.sysman.db.rsc.stor;

import java.util.ListResourceBundle;

/**
 * Must stay public with a usable no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates the class by reflection from its name.
 */
public class RbsegmentMsg_ko extends ListResourceBundle 
{
  /**
   * Called by ListResourceBundle rather than by callers. Each row's first element must be a String
   * key and the second its value, and a null in either fails when the table is loaded.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a fresh copy, so every instance of this
    // bundle serves the same pairs.
    return contents;
  }

  /**
   * Row order does not affect lookup, since lookup is by key. A key repeated here would leave only
   * one of its values reachable. Keys absent from this table are looked for in any parent bundles
   * that getBundle links.
   */
  static final Object[][] contents = 
  {
    { "TITLE_GENERAL", "롤백 세그먼트 일반 사항 페이지" }, 
    { "TITLE_VIEW", "롤백 세그먼트 보기" }, 
    { "TITLE_SHRINK", "롤백 세그먼트 축소" }, 
    { "TAB_GENERAL", "일반 사항" }, 
    { "TAB_EXTENTS", "확장 영역" },
    { "LBL_NAME", "이름" }, 
    { "LBL_TABLESPACE", "테이블스페이스" },
    { "LBL_STATUS", "상태" },
    { "LBL_INIT_SIZE", "초기 크기" }, 
    { "LBL_NEXT_SIZE", "다음 크기" },
    { "LBL_OPT_SIZE", "최적 크기" }, 
    { "LBL_MINIMUM_NUM", "최소 수" },
    { "LBL_MAXIMUM_NUM", "최대 수" }, 
    { "LBL_RBSEGMENT", "롤백 세그먼트" },
    { "LBL_SIZE", "크기" }, 
    { "LBL_PUBLIC", "공용" }, 
    { "LBL_WRAPS", "겹침" },
    { "LBL_SHRINKS", "축소" }, 
    { "LBL_HIGH_WATER_MARK", "고수위" },
    { "LBL_ACTIVE_TRANS", "활성 트랜잭션" }, 
    { "TXT_PUBLIC", "공용" }, 
    { "TXT_BYTES", "바이트" },
    { "TXT_K_BYTES", "KB" }, 
    { "TXT_M_BYTES", "MB" }, 
    { "TXT_ONLINE", "온라인" },
    { "TXT_OFFLINE", "오프라인" },
    { "TXT_UNLIMITED", "무제한" },
    { "TXT_VALUE", "값" }, 
    { "TXT_OPT_SIZE", "최적 크기" }, 
    { "TXT_YES", "예" }, 
    { "TXT_NO", "아니오" },
    { "DEF_SELECT", "<선택>" },
    { "TXT_EXAMINE_ERRORS", 
      "다음 오류를 검사하고 수정한 다음 작업을 다시 시도하십시오." }, 
    { "TXT_SPECIFY_NAME",
      "롤백 세그먼트 이름을 지정해야 합니다." },
    { "TXT_SELECT_TABLESPACE", 
      "테이블스페이스를 선택해야 합니다." },
    { "TXT_PLACE_ONLINE", 
      "롤백 세그먼트 {0}을(를) 온라인으로 설정하겠습니까?" },
    { "TXT_PLACE_ONLINES", 
      "롤백 세그먼트 {0}을(를) 온라인으로 설정하겠습니까?" },
    { "TXT_TAKE_OFFLINE", 
      "롤백 세그먼트 {0}을(를) 오프라인으로 설정하겠습니까?" },
    { "TXT_TAKE_OFFLINES", 
      "롤백 세그먼트 {0}을(를) 오프라인으로 설정하겠습니까?" },
    { "TXT_PLACED_ONLINE", 
      "롤백 세그먼트 {0}이(가) 온라인으로 설정되었습니다." },
    { "TXT_PLACED_ONLINES",
      "롤백 세그먼트 {0}이(가) 온라인으로 설정되었습니다." },
    { "TXT_TAKEN_OFFLINE", 
      "롤백 세그먼트 {0}이(가) 오프라인으로 설정되었습니다." },
    { "TXT_TAKEN_OFFLINES",
      "롤백 세그먼트 {0}이(가) 오프라인으로 설정되었습니다." },
    { "ERR_PLACE_ONLINE", 
      "다음 오류로 인해 롤백 세그먼트 {0}을(를) 온라인으로 설정 실패: {1}." },
    { "ERR_TAKE_OFFLINE", 
      "다음 오류로 인해 롤백 세그먼트 {0}을(를) 오프라인으로 설정 실패: {1}." },
    { "TXT_SHRINK_SUCCESSFUL", "롤백 세그먼트 축소를 성공했습니다." },
    { "TXT_SHRINK_ERROR", 
      "롤백 세그먼트 축소 오류" },
    { "TXT_MUST_BE_INTEGER", 
      "값은 적합한 정수여야 합니다." },
    { "TXT_MUST_BE_POSITIVE", 
      "값은 0보다 커야 합니다." },
    { "TXT_DELETE_ONLINE_ERROR", 
      "온라인 상태인 롤백 세그먼트를 삭제할 수 없습니다. 세그먼트를 오프라인으로 설정한 다음 삭제하십시오." },
    { "CREATE_RBSEG", "롤백 세그먼트 생성" },
    { "EDIT_RBSEG", "롤백 세그먼트 편집: {0}" }, 
    { "AUTO_UNDO_MGMT_DB", "데이터베이스가 자동 실행 취소 관리 모드이기 때문에 롤백 세그먼트를 생성할 수 없습니다." },
    { "LBL_SIZE_UNIT", "크기 단위" },
    { "LBL_INIT_SIZE_UNIT", "초기 크기 단위" }, 
    { "LBL_NEXT_SIZE_UNIT", "다음 크기 단위" },
    { "LBL_OPT_SIZE_UNIT", "최적 크기 단위" }, 
    { "EXTENT_MANAGEMENT", "확장 영역 관리" },
    { "DICTIONARY", "딕셔너리" }, 
    { "LOCAL", "로컬" }, 
    { "MIGRATED_LOCAL", "로컬, 이전됨" }
  };
}
