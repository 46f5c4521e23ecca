/*
 * Supplies Traditional Chinese (Taiwan) display text as a ListResourceBundle for screens that
 * search, create, view and delete XML database resources and their ACL files.
 * ResourceBundle.getBundle picks this class for the zh_TW locale by its name suffix. It then reads
 * getContents to build a key-to-text lookup, and callers fetch each string with getString using
 * the uppercase keys on the left. Some values carry a {0} slot for one argument, such as a
 * resource or file name.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Keeps no state of its own. Lookups go through the inherited handleGetObject, and a key not
 * listed here is looked up in the parent bundle, if the loader chained one.
 */
public class XDBResMsg_zh_TW extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when the bundle is first queried and builds its lookup map
     * from the rows. Each row must therefore have a String key first and a non-null value second,
     * or building that map throws.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static table itself, not a copy, so every call sees the same
        // array.
        return contents;
    }

    /**
     * Each row is a key/value pair. If a key is renamed here but not where it is looked up,
     * getString throws MissingResourceException unless a parent bundle has that key. Rows with
     * {0}, such as XDBRES_EDIT_HEADER, are filled by the caller: with the argument foo the text
     * becomes 編輯 XML 資料庫資源: foo. The rows from XDBRES_ACL_ALL to the end keep privilege tokens
     * like dav:read as plain ASCII. The comma after the last row is legal in a Java array
     * initializer and adds no empty row.
     */
    static final Object[][] contents = {
        {"XDBRES_RESOURCE_NAME","名稱"},
        {"XDBRES_RESOURCE_OWNER","擁有者"},
        {"XDBRES_BEGINSWITH","開頭為"},
        {"XDBRES_EXACTLYMATCHES","完全相符"},
        {"XDBRES_SEARCHWITHINFOLDER","搜尋資料夾"},
        {"XDBRES_SEARCHWITHINSUBFOLDERS","搜尋子資料夾"},
        {"XDBRES_SEARCHCRITERIA","搜尋條件"},
        {"XDBRES_SEARCHINFO","若要尋找「XML 資料庫資源」, 您可以選擇性的輸入擁有者和資源名稱. 您可以指定資料夾名稱, 將搜尋範圍限制在某個「XML 資料庫資源」資料夾."},
        {"XDBRES_SEARCHANDSELECT","搜尋並選取: XML 資料庫資源"},
        {"XDBRES_SEARCHANDSELECT_FILE","搜尋並選取: XML 資料庫資源 (檔案)"},
        {"XDBRES_SEARCHANDSELECT_FOLDER","搜尋並選取: XML 資料庫資源 (資料夾)"},
        {"XDBRES_SEARCH","XML 資料庫資源"},
        {"XDBRES_SEARCH_FILE","XML 資料庫資源檔案"},
        {"XDBRES_SEARCH_FOLDER","XML 資料庫資源資料夾"},
        {"XDBRES_SEARCH_HELP","若要尋找項目, 請在文字欄位中輸入文字, 然後選取「執行」. 若要查看所有項目的清單, 請清除搜尋方塊, 然後按一下「執行」."},
        {"XDBRES_COL_HEADER","XML 資料庫資源"},
        {"XDBRES_FILE_COL_HEADER","XML 資料庫資源檔案"},
        {"XDBRES_FOLDER_COL_HEADER","XML 資料庫資源資料夾"},
        {"XDBRES_SEARCH_COL_HEADER","已選取"},
        {"XDBRES_TYPE_COL_HEADER","類型"},
        {"XDBRES_FILE_COL_VALUE","檔案"},
        {"XDBRES_FOLDER_COL_VALUE","資料夾"},
        {"XDBRES_BOTH_COL_VALUE","檔案或資料夾"},
        {"XDBRES_SEARCHANDSELECT_SCHEMA","搜尋並選取: XML 綱要"},
        {"XDBRES_SEARCH_XMLSCHEMA","XML 綱要"},
        {"XDBRES_SCHEMAURL","XML 綱要 URL"},
        {"XDBRES_NAME_COL_HEADER","XML 資料庫資源名稱"},
        {"XDBRES_NODATA_FOUND","找不到「XDB 資料庫資源」"},    
        {"XDBRES_NOSEARCH_CONDUCTED","未執行搜尋"},
        {"XDBRES_CREATE_HEADER","建立 XML 資料庫資源"},
        {"XDBRES_EDIT_HEADER","編輯 XML 資料庫資源: {0}"},
        {"XDBRES_VIEW_HEADER","檢視 XML 資料庫資源: {0}"},
        {"XDBRES_DELETE_HEADER","刪除 XML 資料庫資源: {0}"},
        {"XDBRES_SECURITY","安全"},
        {"XDBRES_LOCATION","位置"},
        {"XDBRES_CREATE_ACL","建立 ACL"},
        {"XDBRES_EDIT_ACL","編輯 ACL"},
        {"XDBRES_ACL_FILE","ACL 檔案"},
        {"XDBRES_RELATED_LINK","相關連結"},
        {"XDBRES_USEFILEATURL","使用在 URL 的檔案"},
        {"XDBRES_URL","URL"},
        {"XDBRES_USEFILEINFS","使用本機檔案系統中的檔案"},
        {"XDBRES_PATHTOFILE","檔案路徑"},
        {"XDBRES_SPECIFY_FILECONTENTS","指定檔案內容"},
        {"XDBRES_CREATOR","建立者"},
        {"XDBRES_LASTMODIFIER","上一個修改者"},
        {"XDBRES_LANGUAGE","語言"},
        {"XDBRES_COMMENT","註解"},
        {"XDBRES_AUTHOR","作者"},
        {"XDBRES_DELETE_FILE","確定要刪除「XML 資料庫資源檔案」{0}?"},
        {"XDBRES_DELETE_FOLDER","確定要刪除「XML 資料庫資源資料夾」{0}?"},
        {"XDBRES_DELETE_MULTIPLE","確定要刪除下列「XML 資料庫資源」? {0}"},
        {"XDBRES_DELETE_FOLDER_INFO","刪除「XML 資料庫資源」資料夾會一併刪除資料夾的內容."},
        {"XDBRES_SOURCE_OF_RESOURCE","來源"},
        {"XDBRES_CONTENTS","內容"},
        {"XDBRES_PATHNAME","路徑名稱"},
        {"XDBRES_DISPNAME","顯示名稱"},
        {"XDBRES_CONTENTTYPE","內容類型"},
        {"XDBRES_CHARACTERSET","字元集"},
        {"XDBRES_DISPCONTENT_HEADER","顯示 XML 資料庫資源的內容: {0}"},
        {"XDBRES_CONTENTS_TYPEFILE","檔案內容"},
        {"XDBRES_CONTENTS_TYPEFOLDER","資料夾內容"},
        {"XDBRES_SHOWFORMATTED_XML","顯示格式化的「XML 內容」"},
        {"XDBRES_TABLE_OF_RESOURCES","此表格只會列示登入使用者擁有 SELECT 權限的那些「XML 資料庫資源」"},
        {"XDBRES_CREATE_RES_TYPE_HINT","選取新「類型」會變更以下的控制"},
        {"XDBRES_CREATE_RES_SOURCE_HINT","選取新「來源」會變更以下的控制"},
        {"XDBRES_HGRID_SUMMARY","只會顯示登入使用者有權限的那些「XML 資料庫資源」."},
        {"XDBRES_HGRID_HINT","依照預設, 搜尋結果會傳回登入使用者擁有權限的所有「XML 資料庫資源」. 您可以針對資源名稱格式限制搜尋."},
        {"XDBRES_SWITCH_TO_HGRID","切換為樹狀結構模式"},
        {"XDBRES_SWITCH_TO_SEARCH","切換為搜尋模式"},
        {"XDBRES_VIEW_FULL_HIERARCHY","檢視整個階層"},
        {"XDBRES_VIEW_FLAT_LIST","檢視整頁展開清單"},
        {"XDBRES_ACL_NODATAFOUND","找不到 XML 資料庫 ACL"},
        {"XDBRES_ACL_CREATEFILE","建立 ACL 檔案 "},
        {"XDBRES_ACL_PRINCIPAL","主要項目"},
        {"XDBRES_ACL_CREATEHEADER","建立 ACL 檔案 "},
        {"XDBRES_ACL_DELETEHEADER","刪除 ACL 檔案: {0}"},
        {"XDBRES_ACL_EDITHEADER","編輯 ACL 檔案: {0}"},
        {"XDBRES_ACL_VIEWHEADER","檢視 ACL 檔案: {0}"},
        {"XDBRES_ACL_FILENAME","ACL 檔案名稱"},
        {"XDBRES_ACL_ACE_PLURAL","存取控制項目"},
        {"XDBRES_ACL_ADD_ACES","新增 5 個 ACE"},
        {"XDBRES_ACL_PRIVILEGE","權限"},
        {"XDBRES_ACL_GRANTED","已授權"},
        {"XDBRES_ACL_FOLDER","ACL 資料夾"},
        {"XDBRES_ACL_DESCRIPTION","說明"},
        {"XDBRES_ACL_SHOWDEPRESOURCES","顯示相依資源"},
        {"XDBRES_ACL_SHOWDEPRESOURCE_HDR","顯示相依資源: {0}"},
        {"XDBRES_ACL_DELETE_FILE","確定要刪除 ACL 檔案 {0}?"},
        {"XDBRES_ACL_DELETE_MULTIPLE","確定要刪除下列 ACL 檔案? {0}"},
        {"XDBRES_ACL_TABLE_OF_ACES","此表格列示 ACL 檔案的「存取控制項目」."},
        {"XDBRES_ACL_TABLE_OF_ACLS","此表格只列示登入使用者擁有 SELECT 權限的「存取控制檔」"},
        {"XDBRES_ACL_TABLE_OF_SHOWDEPRES","此表格列示指定的 ACL 檔案之所有「XML 資料庫資源」"},
        {"XDBRES_ACL_FILENAME_HINT","指定 .xml 副檔名的檔案名稱"},
        {"XDBRES_ACL_ALL","all"},
        {"XDBRES_ACL_DAVALL","dav:all"},
        {"XDBRES_ACL_DAVREAD","dav:read"},
        {"XDBRES_ACL_DAVWRITE","dav:write"},
        {"XDBRES_ACL_DAVREADACL","dav:read-acl"},
        {"XDBRES_ACL_DAVWRITEACL","dav:write-acl"},
        {"XDBRES_ACL_READPROPS","read-properties"},
        {"XDBRES_ACL_READCONTENTS","read-contents"},
        {"XDBRES_ACL_UPDATE","update"},
        {"XDBRES_ACL_LINK","link"},
        {"XDBRES_ACL_UNLINK","unlink"},
        {"XDBRES_ACL_LINKTO","link-to"},
        {"XDBRES_ACL_UNLINKFROM","unlink-from"},
        {"XDBRES_ACL_READACL","read-acl"},
        {"XDBRES_ACL_WRITEACL_REF","write-acl-ref"},
        {"XDBRES_ACL_UPDATEACL","update-acl"},
        {"XDBRES_ACL_RESOLVE","resolve"},
        {"XDBRES_ACL_DAVLOCK","dav:lock"},
        {"XDBRES_ACL_DAVUNLOCK","dav:unlock"},
    };

}
