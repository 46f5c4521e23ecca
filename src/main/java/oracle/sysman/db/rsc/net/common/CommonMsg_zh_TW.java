package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
This class extends ListResourceBundle. It includes common message resources
such as address type, field labels (host name, port, etc.), field tips, etc.

*/

public class CommonMsg_zh_TW extends ListResourceBundle
{


	/**
	Returns the contents of this bundle.

 	@return an array that contains the message resources
	*/

	public Object[][] getContents()
	{
		// The same array is returned on every call, so a caller that writes into it changes this
		// bundle for every later lookup. ListResourceBundle calls this once and caches the pairs.
		return contents;
	}

	/**
	 * Each entry is a {key, value} pair with keys matching the zh_CN bundle; a key left out here
	 * is looked up in a parent locale instead. The {0} in NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT is
	 * a MessageFormat argument slot and must survive retranslation.
	 */
	static final Object[][] contents = {
	// address types
	{"PROTOCOL", "協定"},
	{"TCP", "TCP/IP"},
	{"TCPS", "TCP/IP 與 SSL"},
	{"NAMED_PIPES", "Named Pipes"},
	{"IPC", "IPC"},
	{"VI", "VI"},
	{"SDP", "通訊埠導向協定"},
	{"BEQ", "Bequeath"},
	{"TCP_DETAIL", "TCP/IP (網際網路協定)"},
	{"TCPS_DETAIL", "TCP/IP 與 SSL (安全網際網路協定)"},
	{"NAMED_PIPES_DETAIL", "Named Pipes (Microsoft 網路)"},
	{"IPC_DETAIL", "IPC (地區設定資料庫)"},
	{"VI_DETAIL", "VI (網際網路協定)"},
	{"SDP_DETAIL", "通訊埠導向協定"},
	{"BEQ_DETAIL", "Bequeath (地區設定資料庫)"},

	//ADVANCE Parameters
	{"ADVANCE_PARAMETERS_DESC", "Oracle 版本 10g 引進下列參數."},
	{"ADVANCE_PARAMETERS", "進階參數"},
	{"SHOW_ADVANCE_PARAMETERS", "顯示進階參數"},
	{"HIDE_ADVANCE_PARAMETERS", "隱藏進階參數"},

	{"TOTAL_SEND_BUF_FIELD", "總傳送緩衝區大小 (位元組)"},
	{"TOTAL_SEND_BUF_TIP_TEXT", "所有傳送作業的累計大小."},
	{"TOTAL_RECV_BUF_FIELD", "總接收緩衝區大小 (位元組)"},
	{"TOTAL_RECV_BUF_TIP_TEXT", "所有接收作業的累計大小."},

	// field labels
	{"HOST_FIELD", "主機"},
	{"HOST_TIP_TEXT", "電腦的主機名稱或 IP 位址."},
	{"PORT_FIELD", "連接埠"},
	{"PORT_TIP_TEXT", "協定的監聽連接埠號碼."},
	{"KEY_FIELD", "機碼"},
	{"KEY_TIP_TEXT",
	 "服務的機碼名稱必須是唯一的. Oracle Corporation 建議您使用服務名稱或服務的「Oracle 系統 ID (SID)」."},
	{"SERVER_FIELD", "電腦名稱"},
	{"SERVER_TIP_TEXT", "伺服器電腦的 DNS 名稱."},
	{"PIPE_FIELD", "管路"},
	{"PIPE_TIP_TEXT",
	 "使用您在有 Named Pipes 之伺服器指定的 PIPE 關鍵字."},
	{"DISC_FIELD", "鑑別器"},
	{"DISC_TIP_TEXT",
	 "同時需要 VI 鑑別器號碼.  Oracle 資料庫的鑑別器號碼通常是 1521.  您通常不需要指定其他的鑑別器號碼.  "},

	{"PROGRAM_FIELD", "程式名稱"},
	{"ARGV0_FIELD", "程式引數 0"},
	{"QUEUESIZE", "QUEUESIZE"},


	{"NO_PARAM_VALUE", "{0} 的值不能為空白."},

	{"ADDR_PAGE_HDR_CREATE", "新增位址"},
	{"ADDR_PAGE_HDR_EDIT", "編輯位址: {0}"},

	{"ERROR_TITLE", "錯誤訊息"}
        };
}
