/*
 * Supplies the Korean display text for the spatial column screens: dimension names and bounds,
 * tolerance, spatial reference ID and coordinate system search, validation messages, and help
 * paragraphs for spatial index settings. java.util.ResourceBundle.getBundle chooses this class for
 * Korean locales by its _ko suffix and then calls getContents to load the key and text pairs. Any
 * key absent here is looked up in the parent bundle instead. The keys must stay identical to those
 * in the other language bundles, since callers fetch text only by key.
 */
package oracle.sysman.db.rsc.sptl;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by name through its implicit public no-argument constructor, so
 * adding a constructor that takes arguments would stop the bundle from loading.
 */
public class SpatialMsg_ko extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this lazily on the first lookup and copies the pairs into its own
     * map, so later lookups never read the array again.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every caller sees the same
        // rows.
        return contents;
    }

    /**
     * Each row is a key followed by its Korean string. If a key appeared twice, the later row
     * would win when ListResourceBundle builds its map. Messages with {0} and {1} are patterns: in
     * the Korean word order the caller fills {0} with the dimension's position and {1} with its
     * name, and the \" escapes put literal double quotes around that name. A key that no bundle in
     * the chain defines makes getString throw MissingResourceException.
     */
    static final Object[][] contents =
        {

            { "DIM_NAME",                       "이름" },                       /*UI LOC_CE*/
            { "DIM_DESC",                       "설명" },                       /*UI LOC_CE*/
            { "LOWER_BOUND",                    "하한값" },                       /*UI LOC_CE*/ 
            { "UPPER_BOUND",                    "상한값" },                       /*UI LOC_CE*/
                                    
            { "REMOVE",                         "제거" },                       /*UI LOC_CE*/
            { "NO_ITEMS_FOUND",                      "항목을 찾을 수 없습니다." },                     /*UI LOC_CE*/
            { "INSTR_NUM_DIMS_TO_IDX",              "인덱스화할 차원 수를 지정합니다. 예를 들어, 값으로 2를 지정하면 처음 두 개의 차원이 인덱스화됩니다. 실제 차원 수(열의 도면 객체에 대해 설명하는 차원 배열의 SDO_DIM_ELEMENT 인스턴스 수)보다 작거나 같아야 합니다. 값이 3보다 크면 인덱스화된 도면에 사용할 수 있는 SPATIAL 연산자는 SDO_FILTER뿐입니다. 다른 SPATIAL 연산자는 사용할 수 없습니다." },                     /*UI LOC_CE*/
            { "INSTR_GEOMETRY_TYPE",                "이 매개변수는 모든 도면이 지정한 도면 유형인지 확인합니다. 또한 이 매개변수는 포인트 데이터의 최적화 처리를 고려합니다(예: 'POINT' 지정)." },                     /*UI LOC_CE*/
            { "INSTR_FREE_SLOTS_IN_IDX",            "인덱스를 생성할 때 각 인덱스 트리 노드에서 비워 둘 슬롯의 최소 백분율을 지정합니다. 비워 둔 슬롯은 나중에 새 데이터를 테이블에 삽입할 때 채울 수 있습니다. 값 범위는 0에서 50까지입니다." },                     /*UI LOC_CE*/
            { "INSTR_WORK_TABLESPACE_IDX",          "인덱스를 생성할 때 사용되는 임시 테이블에 대한 테이블스페이스를 지정합니다(R-트리 인덱스에만 적용). 공간 데이터가 너무 클 수 있으므로 작업 테이블스페이스를 지정하는 것이 좋습니다." },                     /*UI LOC_CE*/

            { "DELETE",                             "삭제" },                       /*UI LOC_CE*/
            { "TOLERANCE",                          "허용 한도" },                       /*UI LOC_CE*/

            { "TOLERANCE_EMPTY",             "허용 한도는 비워 둘 수 없습니다." },                /*UI LOC_CE*/
            { "TOLERANCE_NUMBER",            "허용 한도는 숫자여야 합니다." },            /*UI LOC_CE*/
            { "TOLERANCE_RANGE_GEODETIC",    "측지 허용 한도는 0.05보다 작으면 안됩니다." },    /*UI LOC_CE*/
            { "TOLERANCE_RANGE",             "허용 한도 값은 0보다 큰 양수여야 합니다." },    /*UI LOC_CE*/
            
            { "DIMENSION",                          "차원" },                           /*UI LOC_CE*/
            { "DIMENSION_EMPTY",             "{0} 차원의 차원 이름은 비워 둘 수 없습니다." },    /*UI LOC_CE*/
            
            { "LOWER_BOUND_EMPTY",           "이름이 \"{1}\"인 {0} 차원의 하한값은 비워 둘 수 없습니다." },    /*UI LOC_CE*/
            { "LOWER_BOUND_NUMBER",          "이름이 \"{1}\"인 {0} 차원의 하한값은 숫자여야 합니다." },    /*UI LOC_CE*/
            
            { "UPPER_BOUND_EMPTY",           "이름이 \"{1}\"인 {0} 차원의 상한값은 비워 둘 수 없습니다." },    /*UI LOC_CE*/
            { "UPPER_BOUND_NUMBER",          "이름이 \"{1}\"인 {0} 차원의 상한값은 숫자여야 합니다." },    /*UI LOC_CE*/
            { "BOUNDS",                             "바운드" },                             /*UI LOC_CE*/
            { "BOUNDS_ORDER",                "이름이 \"{1}\"인 {0} 차원의 상한값은 하한값보다 크거나 같아야 합니다." },    /*UI LOC_CE*/
            { "SRID",                               "SRID" },                               /*UI LOC_CE*/
            { "SRID_NUMBER",                 "공간 참조 ID는 숫자여야 합니다." },        /*UI LOC_CE*/
            { "COORDINATE_SYSTEM",                  "좌표계" },                     /*UI LOC_CE*/
            { "SPATIAL_REFERENCE_ID",               "공간 참조 ID" },                   /*UI LOC_CE*/
            { "SPATIAL_TABLE_NAME",                 "공간 테이블 이름" },                 /*UI LOC_CE*/
            { "ADD_ANOTHER_ROW",                    "다른 행 추가" },                 /*UI LOC_CE*/
            { "SEARCH",                             "검색" },                              /*UI LOC_CE*/
            { "DESCRIPTION",                        "설명 " },                              /*UI LOC_CE*/
            { "SEARCH_COORDINATE_SYSTEM",           "SRID 또는 좌표계" },         /*UI LOC_CE*/
            { "SEARCH_SRID_INSTRUCTION",            "검색은 SRID(공간 참조 ID) 또는 좌표계에 준할 수 있습니다." },              /*UI LOC_CE*/
            { "SEARCH_SELECT_COORDINATE_SYSTEM",    "검색 및 선택: 좌표계" },                 /*UI LOC_CE*/
            { "SEARCH_SELECT_SRID",                 "검색 및 선택: 공간 참조 ID" },               /*UI LOC_CE*/

            { "SPATIAL_INSTRUCTION",                "이 열에 대한 공간 속성을 지정하십시오. 먼저 이 열의 데이터에 해당하는 공간 참조 ID를 선택하십시오. 제공된 공간 참조 ID의 경우 일부 속성은 읽기 전용이거나 특정 값 범위로 제한됩니다." },
        };
}
