/*
 * Holds the Japanese display text for network address editing: protocol names and their longer
 * descriptions, advanced-parameter headings, field labels with their tooltips, a blank-value
 * error, and the add/edit page titles. ResourceBundle.getBundle picks this class for any locale
 * whose language is Japanese. For example, a ja_JP request tries CommonMsg_ja_JP first and then
 * falls back to this class. On first use the inherited ListResourceBundle code builds a key lookup
 * from getContents, and getString then answers by key. A key not found here is looked up in the
 * parent bundle. Most values are written as Unicode escapes so the source file stays ASCII, while
 * a few stay in Latin text, such as TCP/IP, Named Pipes, Bequeath and QUEUESIZE.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only by its exact name, the base name plus the _ja suffix, and
 * creates it by reflection. It therefore must stay public and keep a public no-argument
 * constructor, which here is the implicit default one.
 */
public class CommonMsg_ja extends ListResourceBundle
{
    /**
     * Hands back the shared static table itself rather than a copy. ListResourceBundle reads index
     * 0 of each row as the key and index 1 as the value. A null in either slot throws
     * NullPointerException when the lookup is built, and a repeated key keeps the value of the
     * later row.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * The keys must match those used by the other locale classes and by callers character for
     * character, because lookup is by exact string. The order of rows does not affect lookup.
     * NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT carry a {0} placeholder in MessageFormat syntax, so
     * the caller must supply one argument when formatting them. Because the field is static, it is
     * initialized when the class is initialized, before getContents can run, even though it is
     * declared after that method.
     */
    static final Object[][] contents = {
        {"PROTOCOL", "\u30D7\u30ED\u30C8\u30B3\u30EB"}, 
        {"TCP", "TCP/IP"}, 
        {"TCPS", "SSL\u4ED8\u304DTCP/IP"}, 
        {"NAMED_PIPES", "Named Pipes"}, 
        {"IPC", "IPC"}, 
        {"VI", "VI"}, 
        {"SDP", "\u30BD\u30B1\u30C3\u30C8\u30FB\u30C0\u30A4\u30EC\u30AF\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB"}, 
        {"BEQ", "Bequeath"}, 
        {"TCP_DETAIL", "TCP/IP (\u30A4\u30F3\u30BF\u30FC\u30CD\u30C3\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB)"}, 
        {"TCPS_DETAIL", "SSL\u4ED8\u304DTCP/IP (\u30BB\u30AD\u30E5\u30A2\u30FB\u30A4\u30F3\u30BF\u30FC\u30CD\u30C3\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB)"}, 
        {"NAMED_PIPES_DETAIL", "Named Pipes (Microsoft Networking)"}, 
        {"IPC_DETAIL", "IPC (\u30ED\u30B1\u30FC\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9)"}, 
        {"VI_DETAIL", "VI (\u30A4\u30F3\u30BF\u30FC\u30CD\u30C3\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB)"}, 
        {"SDP_DETAIL", "\u30BD\u30B1\u30C3\u30C8\u30FB\u30C0\u30A4\u30EC\u30AF\u30C8\u30FB\u30D7\u30ED\u30C8\u30B3\u30EB"}, 
        {"BEQ_DETAIL", "Bequeath (\u30ED\u30B1\u30FC\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9)"}, 
        {"ADVANCE_PARAMETERS_DESC", "\u6B21\u306E\u30D1\u30E9\u30E1\u30FC\u30BF\u306FOracle 10g\u304B\u3089\u5C0E\u5165\u3055\u308C\u307E\u3059\u3002"}, 
        {"ADVANCE_PARAMETERS", "\u62E1\u5F35\u30D1\u30E9\u30E1\u30FC\u30BF"}, 
        {"SHOW_ADVANCE_PARAMETERS", "\u62E1\u5F35\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u8868\u793A"}, 
        {"HIDE_ADVANCE_PARAMETERS", "\u62E1\u5F35\u30D1\u30E9\u30E1\u30FC\u30BF\u306E\u975E\u8868\u793A"}, 
        {"TOTAL_SEND_BUF_FIELD", "\u9001\u4FE1\u30D0\u30C3\u30D5\u30A1\u30FB\u30B5\u30A4\u30BA\u5408\u8A08(\u30D0\u30A4\u30C8)"}, 
        {"TOTAL_SEND_BUF_TIP_TEXT", "\u9001\u4FE1\u64CD\u4F5C\u3059\u3079\u3066\u306E\u7D2F\u8A08\u30B5\u30A4\u30BA\u3002"}, 
        {"TOTAL_RECV_BUF_FIELD", "\u53D7\u4FE1\u30D0\u30C3\u30D5\u30A1\u30FB\u30B5\u30A4\u30BA\u5408\u8A08(\u30D0\u30A4\u30C8)"}, 
        {"TOTAL_RECV_BUF_TIP_TEXT", "\u53D7\u4FE1\u64CD\u4F5C\u3059\u3079\u3066\u306E\u7D2F\u8A08\u30B5\u30A4\u30BA\u3002"}, 
        {"HOST_FIELD", "\u30DB\u30B9\u30C8"}, 
        {"HOST_TIP_TEXT", "\u30B3\u30F3\u30D4\u30E5\u30FC\u30BF\u306E\u30DB\u30B9\u30C8\u540D\u307E\u305F\u306FIP\u30A2\u30C9\u30EC\u30B9\u3067\u3059\u3002"}, 
        {"PORT_FIELD", "\u30DD\u30FC\u30C8"}, 
        {"PORT_TIP_TEXT", "\u30D7\u30ED\u30C8\u30B3\u30EB\u306E\u30EA\u30B9\u30CB\u30F3\u30B0\u30FB\u30DD\u30FC\u30C8\u756A\u53F7\u3002"}, 
        {"KEY_FIELD", "\u30AD\u30FC"}, 
        {"KEY_TIP_TEXT", "\u30AD\u30FC\u540D\u306F\u5404\u30B5\u30FC\u30D3\u30B9\u3067\u4E00\u610F\u306B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002\u30B5\u30FC\u30D3\u30B9\u540D\u304B\u3001\u30B5\u30FC\u30D3\u30B9\u306EOracle\u30B7\u30B9\u30C6\u30E0\u8B58\u5225\u5B50(SID)\u3092\u4F7F\u7528\u3059\u308B\u3053\u3068\u3092\u304A\u85A6\u3081\u3057\u307E\u3059\u3002"}, 
        {"SERVER_FIELD", "\u30B3\u30F3\u30D4\u30E5\u30FC\u30BF\u540D"}, 
        {"SERVER_TIP_TEXT", "\u30B5\u30FC\u30D0\u30FC\u30FB\u30B3\u30F3\u30D4\u30E5\u30FC\u30BF\u306EDNS\u540D\u3067\u3059\u3002"}, 
        {"PIPE_FIELD", "\u30D1\u30A4\u30D7"}, 
        {"PIPE_TIP_TEXT", "Named Pipes\u3092\u4F7F\u7528\u3057\u3066\u30B5\u30FC\u30D0\u30FC\u3067\u6307\u5B9A\u3057\u305F\u306E\u3068\u540C\u3058PIPE\u30AD\u30FC\u30EF\u30FC\u30C9\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002"}, 
        {"DISC_FIELD", "\u5F01\u5225\u5B50"}, 
        {"DISC_TIP_TEXT", "VI\u5F01\u5225\u5B50\u756A\u53F7\u3082\u5FC5\u9808\u3067\u3059\u3002Oracle\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u5F01\u5225\u5B50\u756A\u53F7\u306F\u901A\u5E381521\u3067\u3059\u3002\u5225\u306E\u5F01\u5225\u5B50\u756A\u53F7\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u306F\u7279\u306B\u3042\u308A\u307E\u305B\u3093\u3002"}, 
        {"PROGRAM_FIELD", "\u30D7\u30ED\u30B0\u30E9\u30E0\u540D"}, 
        {"ARGV0_FIELD", "\u30D7\u30ED\u30B0\u30E9\u30E0\u5F15\u6570\u30BC\u30ED"}, 
        {"QUEUESIZE", "QUEUESIZE"}, 
        {"NO_PARAM_VALUE", "{0}\u306B\u5BFE\u3059\u308B\u5024\u306F\u7A7A\u767D\u306B\u3057\u306A\u3044\u3067\u304F\u3060\u3055\u3044\u3002"}, 
        {"ADDR_PAGE_HDR_CREATE", "\u30A2\u30C9\u30EC\u30B9\u306E\u8FFD\u52A0"}, 
        {"ADDR_PAGE_HDR_EDIT", "\u30A2\u30C9\u30EC\u30B9\u306E\u7DE8\u96C6: {0}"}, 
        {"ERROR_TITLE", "\u30A8\u30E9\u30FC\u30FB\u30E1\u30C3\u30BB\u30FC\u30B8"}
    };
}
