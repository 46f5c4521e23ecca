/*
 * Supplies Simplified Chinese (zh_CN) text for a set of XDBRES_ message keys used by XML database
 * resource screens and ACL screens. These screens cover search and select, create, edit, view and
 * delete, along with ACL privilege names. The class extends java.util.ListResourceBundle, so the
 * platform calls getContents to fetch the key/value table, builds its lookup from it on first use,
 * and then answers getString or getObject by key. Nothing here formats text: strings that carry a
 * {0} slot are returned as stored, and the calling code fills them in. The table is static, so
 * every instance of the bundle shares it.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _zh_CN suffix when asked for base name
 * oracle.sysman.db.rsc.xdb.XDBResMsg with a zh_CN locale, or with a more specific locale that
 * falls back to zh_CN. A key absent from this table is then searched in the parent bundle that
 * getBundle links in, if one exists. If no bundle in the chain has the key, the lookup throws
 * MissingResourceException rather than returning null.
 */
public class XDBResMsg_zh_CN extends ListResourceBundle {

    /**
     * ListResourceBundle calls this lazily, the first time a key is looked up or the keys are
     * listed, and copies the rows into a hash map; later lookups use that map instead of calling
     * here again. Because of that copy, a row whose key repeats an earlier one silently replaces
     * the earlier value. A row with a null key or a null value makes that first load fail with
     * NullPointerException, so every row here must have both set.
     */
    public Object[][] getContents() {
        // Hands back the same static array on every call rather than a fresh copy. Each row must
        // be exactly a String key at index 0 and its value at index 1, because the base class
        // casts index 0 to String. A non-String key would therefore fail with ClassCastException
        // when the lookup is built.
        return contents;
    }

    /**
     * Rows are grouped only by blank lines and comments, which have no effect on lookup; row order
     * matters only if a key repeats. All keys start with XDBRES_, and the ACL rows start with
     * XDBRES_ACL_. For example, looking up XDBRES_EDIT_HEADER returns the stored pattern with {0}
     * still in it. If a caller passes that pattern and a resource path such as /home/a.xml to
     * java.text.MessageFormat.format, the path replaces {0} in the result. The \" escapes in
     * XDBRES_SEARCH_HELP put literal double quotes into the text. The privilege-name rows keep
     * values such as dav:read-acl as ASCII tokens. The trailing comma after the final row is legal
     * Java.
     */
    static final Object[][] contents = {
                                           { "XDBRES_RESOURCE_NAME", "名称" },
                                           { "XDBRES_RESOURCE_OWNER", "所有者" },
                                           { "XDBRES_BEGINSWITH", "开头为" },
                                           { "XDBRES_EXACTLYMATCHES", "完全匹配" },
                                           { "XDBRES_SEARCHWITHINFOLDER", "在文件夹中搜索" },
                                           { "XDBRES_SEARCHWITHINSUBFOLDERS", "在子文件夹中搜索" },
                                           { "XDBRES_SEARCHCRITERIA", "搜索标准" },
                                           { "XDBRES_SEARCHINFO", "要查找 XML 数据库资源, 可以选择输入所有者和资源名。通过指定文件夹名, 可以将搜索范围限制在 XML 数据库资源文件夹中。" },
                                           { "XDBRES_SEARCHANDSELECT", "搜索和选择: XML 数据库资源" },
                                           { "XDBRES_SEARCHANDSELECT_FILE", "搜索和选择: XML 数据库资源 (文件)" },
                                           { "XDBRES_SEARCHANDSELECT_FOLDER", "搜索和选择: XML 数据库资源 (文件夹)" },
                                           { "XDBRES_SEARCH", "XML 数据库资源" },
                                           { "XDBRES_SEARCH_FILE", "XML 数据库资源文件" },
                                           { "XDBRES_SEARCH_FOLDER", "XML 数据库资源文件夹" },
                                           { "XDBRES_SEARCH_HELP", "要查找您的项目, 请在文本字段中输入单词, 然后选择 \"开始\" 按钮。要查看所有项目, 请清除搜索框, 然后单击 \"开始\"。" },
                                           { "XDBRES_COL_HEADER", "XML 数据库资源" },
                                           { "XDBRES_FILE_COL_HEADER", "XML 数据库资源文件" },
                                           { "XDBRES_FOLDER_COL_HEADER", "XML 数据库资源文件夹" },
                                           { "XDBRES_SEARCH_COL_HEADER", "所选" },
                                           { "XDBRES_TYPE_COL_HEADER", "类型" },
                                           { "XDBRES_FILE_COL_VALUE", "文件" },
                                           { "XDBRES_FOLDER_COL_VALUE", "文件夹" },
                                           { "XDBRES_BOTH_COL_VALUE", "文件或文件夹" },
                                           { "XDBRES_SEARCHANDSELECT_SCHEMA", "搜索和选择: XML 方案" },
                                           { "XDBRES_SEARCH_XMLSCHEMA", "XML 方案" },
                                           { "XDBRES_SCHEMAURL", "XML 方案 URL" },
                                           { "XDBRES_NAME_COL_HEADER", "XML 数据库资源名" },
                                           { "XDBRES_NODATA_FOUND", "未找到 XML 数据库资源" },
                                           { "XDBRES_NOSEARCH_CONDUCTED", "未执行搜索" },
                                           { "XDBRES_CREATE_HEADER", "创建 XML 数据库资源" },
                                           { "XDBRES_EDIT_HEADER", "编辑 XML 数据库资源: {0}" },
                                           { "XDBRES_VIEW_HEADER", "查看 XML 数据库资源: {0}" },
                                           { "XDBRES_DELETE_HEADER", "删除 XML 数据库资源: {0}" },
                                           { "XDBRES_SECURITY", "安全性" },
                                           { "XDBRES_LOCATION", "位置" },
                                           { "XDBRES_CREATE_ACL", "创建 ACL" },
                                           { "XDBRES_EDIT_ACL", "编辑 ACL" },
                                           { "XDBRES_ACL_FILE", "ACL 文件" },
                                           { "XDBRES_RELATED_LINK", "相关链接" },
                                           { "XDBRES_USEFILEATURL", "使用位于该 URL 的文件" },
                                           { "XDBRES_URL", "URL" },
                                           { "XDBRES_USEFILEINFS", "使用本地文件系统中的文件" },
                                           { "XDBRES_PATHTOFILE", "指向文件的路径" },
                                           { "XDBRES_SPECIFY_FILECONTENTS", "指定文件内容" },
                                           { "XDBRES_CREATOR", "创建者" },
                                           { "XDBRES_LASTMODIFIER", "上次修改者" },
                                           { "XDBRES_LANGUAGE", "语言" },
                                           { "XDBRES_COMMENT", "注释" },
                                           { "XDBRES_AUTHOR", "制作者" },
                                           { "XDBRES_DELETE_FILE", "是否确实要删除 XML 数据库资源文件 {0}?" },
                                           { "XDBRES_DELETE_FOLDER", "是否确实要删除 XML 数据库资源文件夹 {0}?" },
                                           { "XDBRES_DELETE_MULTIPLE", "是否确实要删除以下 XML 数据库资源? {0}" },
                                           { "XDBRES_DELETE_FOLDER_INFO", "删除 XML 数据库资源文件夹还将删除该文件夹中的内容。" },

                                           { "XDBRES_SOURCE_OF_RESOURCE", "源" },
                                           { "XDBRES_CONTENTS", "内容" },
                                           { "XDBRES_PATHNAME", "路径名" },
                                           { "XDBRES_DISPNAME", "显示名称" },
                                           { "XDBRES_CONTENTTYPE", "内容类型" },
                                           { "XDBRES_CHARACTERSET", "字符集" },
                                           { "XDBRES_DISPCONTENT_HEADER", "显示 XML 数据库资源 {0} 的内容" },
                                           { "XDBRES_CONTENTS_TYPEFILE", "文件内容" },
                                           { "XDBRES_CONTENTS_TYPEFOLDER", "文件夹内容" },
                                           { "XDBRES_SHOWFORMATTED_XML", "显示格式化的 XML 内容" },

                                           { "XDBRES_TABLE_OF_RESOURCES", "该表只列出登录用户对其具有 SELECT 许可的那些 XML 数据库资源" },
                                           { "XDBRES_CREATE_RES_TYPE_HINT", "选择一个新类型将更改以下控件" },
                                           { "XDBRES_CREATE_RES_SOURCE_HINT", "选择一个新资源将更改以下控件" },
                                           { "XDBRES_HGRID_SUMMARY", "将只显示登录用户对其具有权限的 XML 数据库资源。" },
                                           { "XDBRES_HGRID_HINT", "默认情况下, 搜索返回登录用户对其具有权限的所有 XML 数据库资源。可以将搜索限制为某个资源名称模式。" },
                                           { "XDBRES_SWITCH_TO_HGRID", "切换到树模式" },
                                           { "XDBRES_SWITCH_TO_SEARCH", "切换到搜索模式" },
                                           { "XDBRES_VIEW_FULL_HIERARCHY", "查看整个层次" },
                                           { "XDBRES_VIEW_FLAT_LIST", "查看平面列表" },

                                           // ACL messages
                                           { "XDBRES_ACL_NODATAFOUND", "未找到 XML 数据库 ACL" },
                                           { "XDBRES_ACL_CREATEFILE", "创建 ACL 文件" },
                                           { "XDBRES_ACL_PRINCIPAL", "主用户" },
                                           { "XDBRES_ACL_CREATEHEADER", "创建 ACL 文件" },
                                           { "XDBRES_ACL_DELETEHEADER", "删除 ACL 文件: {0}" },
                                           { "XDBRES_ACL_EDITHEADER", "编辑 ACL 文件: {0}" },
                                           { "XDBRES_ACL_VIEWHEADER", "查看 ACL 文件: {0}" },
                                           { "XDBRES_ACL_FILENAME", "ACL 文件名" },
                                           { "XDBRES_ACL_ACE_PLURAL", "访问控制条目" },
                                           { "XDBRES_ACL_ADD_ACES", "添加 5 个 ACE 条目" },
                                           { "XDBRES_ACL_PRIVILEGE", "权限" },
                                           { "XDBRES_ACL_GRANTED", "已授权" },
                                           { "XDBRES_ACL_FOLDER", "ACL 文件夹" },
                                           { "XDBRES_ACL_DESCRIPTION", "说明" },
                                           { "XDBRES_ACL_SHOWDEPRESOURCES", "显示从属资源" },
                                           { "XDBRES_ACL_SHOWDEPRESOURCE_HDR", "显示从属资源: {0}" },
                                           { "XDBRES_ACL_DELETE_FILE", "是否确实要删除 ACL 文件 {0}?" },
                                           { "XDBRES_ACL_DELETE_MULTIPLE", "是否确实要删除以下 ACL 文件? {0}" },
                                           { "XDBRES_ACL_TABLE_OF_ACES", "此表列出了 ACL 文件的访问控制条目。" },
                                           { "XDBRES_ACL_TABLE_OF_ACLS", "此表列出了登录用户对其具有 SELECT 权限的访问控制文件" },
                                           { "XDBRES_ACL_TABLE_OF_SHOWDEPRES", "此表列出了某个给定 ACL 文件的所有 XML 数据库资源" },
                                           { "XDBRES_ACL_FILENAME_HINT", "指定具有 .xml 扩展名的文件名" },
                                           // ACL privilege names
                                           { "XDBRES_ACL_ALL", "all" },
                                           { "XDBRES_ACL_DAVALL", "dav:all" },
                                           { "XDBRES_ACL_DAVREAD", "dav:read" },
                                           { "XDBRES_ACL_DAVWRITE", "dav:write" },
                                           { "XDBRES_ACL_DAVREADACL", "dav:read-acl" },
                                           { "XDBRES_ACL_DAVWRITEACL", "dav:write-acl" },
                                           { "XDBRES_ACL_READPROPS", "read-properties" },
                                           { "XDBRES_ACL_READCONTENTS", "read-contents" },
                                           { "XDBRES_ACL_UPDATE", "update" },
                                           { "XDBRES_ACL_LINK", "link" },
                                           { "XDBRES_ACL_UNLINK", "unlink" },
                                           { "XDBRES_ACL_LINKTO", "link-to" },
                                           { "XDBRES_ACL_UNLINKFROM", "unlink-from" },
                                           { "XDBRES_ACL_READACL", "read-acl" },
                                           { "XDBRES_ACL_WRITEACL_REF", "write-acl-ref" },
                                           { "XDBRES_ACL_UPDATEACL", "update-acl" },
                                           { "XDBRES_ACL_RESOLVE", "resolve" },
                                           { "XDBRES_ACL_DAVLOCK", "dav:lock" },
                                           { "XDBRES_ACL_DAVUNLOCK", "dav:unlock" },

};
}
