/*
 * Splits one SQL string into tokens on demand, one per call to nextToken. The call returns a type
 * code and puts the token text in the caller's one-element array. Position is kept in index and
 * only moves forward, so each instance makes a single pass. The token classes are whitespace runs,
 * single- and double-quoted text, block comments, double-dash line comments, identifier words, and
 * single other characters. Words are checked against a shared keyword table built once when the
 * class loads.
 */
package oracle.sysman.db.tag;

import java.util.Hashtable;

/**
* Very simple sql tokenizer.
*
*/

class SqlTokenizer
{
  /**
   * Shared by all instances and filled by the static initializer from sqlKeywords; only the
   * presence of a key matters, and every value is the empty string.
   */
  private static Hashtable keywords = null;

  /**
   * index is the next unread character; length is fixed when the tokenizer is constructed, so
   * nextToken stops when index reaches it.
   */
  private String sql;
  private int    index;
  private int    length;

  /**
   * Type codes returned by nextToken; NO_MORE_TOKENS ends the caller's loop, and OTHER covers
   * words that are not keywords and single punctuation characters.
   */
  final static int NO_MORE_TOKENS = 100;
  final static int WHITE_SPACE    = 101;
  final static int STRING         = 102;
  final static int COMMENT        = 103;
  final static int KEYWORD        = 104;
  final static int HINT           = 105;
  final static int QUOTED_TEXT    = 106;
  final static int OTHER          = 999;


  /**
   * The string is read in place, and each call to nextToken consumes part of it from the current
   * index.
   */
  SqlTokenizer(String sql)
  {
    this.sql    = sql;
    this.index  = 0;
    this.length = sql.length();
  }

  /**
   * Matches exactly the four characters that the whitespace case of nextToken dispatches on, so a
   * run continues over any mix of them.
   */
  boolean
  iswhite(char c)
  {
    return (c==' '||c=='\t'||c=='\r'||c=='\n');
  }

  /**
   * Checks ASCII letters, digits and underscore only, so any other character, including a
   * non-ASCII letter, becomes a one-character OTHER token.
   */
  boolean
  isalnum(char c)
  {
    if (c>='a'&&c<='z') return true;
    if (c>='A'&&c<='Z') return true;
    if (c>='0'&&c<='9') return true;
    if (c=='_')         return true;

    return false;
  }
  
  /**
   * The caller passes an array of at least one element; on every token type except NO_MORE_TOKENS,
   * str[0] receives the exact consumed text, so joining all tokens rebuilds the input. On
   * NO_MORE_TOKENS the array is left untouched.
   */
  int
  nextToken(String str[])
  {
    StringBuffer tok;

    // Checked before reading any character, so an empty string yields NO_MORE_TOKENS on the first
    // call.
    if (index==length)
      return NO_MORE_TOKENS;

    tok = new StringBuffer();

    switch (sql.charAt(index))
    {
      case '\t':
      case '\n':
      case '\r':
      case ' ':

        // Appends the current character first, then looks ahead; the run stops at the first
        // non-white character or at the end of the string, and that character is left for the next
        // call.
        while (true)
        {
          tok.append(sql.charAt(index++));

          if (index<length)
          {
            if (!iswhite(sql.charAt(index)))
              break;
          }
          else
            break;
        }
      
        str[0] = tok.toString();
        return WHITE_SPACE;

      case '\'':

        // The opening quote is always taken, then characters are copied until the next quote. For
        // example, 'it''s' gives 'it' as one STRING, then 's' as a second STRING starting at the
        // doubled quote.
        tok.append(sql.charAt(index++));

        while (true)
        {
          if (index<length)
          {
            if (sql.charAt(index)=='\'')
              break;
            else
              tok.append(sql.charAt(index++));
          }
          else
          {
            break;
          }
        }

        // Takes the closing quote only if one was found; an unterminated literal runs to the end
        // of the input and is still returned as STRING.
        if (index<length)
          tok.append(sql.charAt(index++));

        str[0] = tok.toString();
        return STRING;
  
      case '"':

        // Same scan as the single-quoted case but for double quotes, which getHtml renders in the
        // plain style.
        tok.append(sql.charAt(index++));

        while (true)
        {
          if (index<length)
          {
            if (sql.charAt(index)=='"')
              break;
            else
              tok.append(sql.charAt(index++));
          }
          else
          {
            break;
          }
        }

        if (index<length)
          tok.append(sql.charAt(index++));

        str[0] = tok.toString();
        return QUOTED_TEXT;
  
      case '/':
  
        // Only a slash followed by a star starts a block; every such block is returned as HINT,
        // whether or not a plus sign follows.
        if ((index+1)<length       &&
            sql.charAt(index+1)=='*')
        {
          tok.append(sql.charAt(index++));
          tok.append(sql.charAt(index++));
          
          while (true)
          {
            // Without a closing star-slash, the block runs to the end of the input.
            if (index==length)
              break;

            char c = sql.charAt(index++);
            tok.append(c);

            if (c       =='*'         &&
                index   <length       && 
                (sql.charAt(index)=='/'))
            {
              tok.append(sql.charAt(index++));
              break;
            }
          }
          
          str[0] = tok.toString();
          return HINT;
        } 

        // A lone slash, such as division, is a one-character OTHER token.
        tok.append(sql.charAt(index++));
  
        str[0] = tok.toString();
        return OTHER;
          
      case '-':
  
        if ((index+1)<length       &&
            sql.charAt(index+1)=='-')
        {
          // A double dash takes everything up to the end of the current line; the newline itself
          // is left for the following whitespace token.
          int end = sql.indexOf('\n', index);
          // A comment on the last line with no newline after it runs to the end of the string.
          if (end<0)
            end = length;
          tok.append(sql.substring(index, end));
  
          index = end;
          str[0] = tok.toString();
          return COMMENT;
        }
  
        // A single minus sign is a one-character OTHER token.
        tok.append(sql.charAt(index++));
  
        str[0] = tok.toString();
        return OTHER;
  
      default:
  
  
        // Takes the longest run of letters, digits and underscores, so a word such as table_name
        // stays one token and is looked up whole.
        if (isalnum(sql.charAt(index)))
        {
          while (true)
          {
            tok.append(sql.charAt(index++));
  
            if (index<length)
            {
              if (!isalnum(sql.charAt(index)))
                break;
            }
            else
              break;
          }
      
          str[0] = tok.toString();

          // Only whole words are looked up, so SELECTED is OTHER even though it begins with
          // select.
          if (isKeyword(str[0]))
            return KEYWORD;
          else
            return OTHER;
        }
        else
        {
          // Any character not handled above, such as a comma, paren or percent sign, becomes its
          // own OTHER token.
          tok.append(sql.charAt(index++));
      
          str[0] = tok.toString();
          return OTHER;
        }
    }
  }

  /**
   * Lowercases before lookup, so matching ignores case because all table entries are lowercase.
   */
  boolean
  isKeyword(String keyword)
  {
    return keywords.containsKey(keyword.toLowerCase());
  }


   /**
    * Lowercase entries that the static initializer loads into keywords; only entries made entirely
    * of letters, digits and underscore can equal a word token produced by nextToken.
    */
   static String sqlKeywords[] = 
   {
  "access", "add", "all", "alter", "and", "any", "as", "asc", "audit", "between", "by", 
  "char", "check", "cluster", "column", "comment", "compress", "connect", "create", "current", "date", 
  "dbhigh", "dblow", "dbmac", "decimal", "default", "delete", "desc", "distinct", "drop", "else", "exclusive", 
  "exists", "file", "float", "for", "from", "grant", "group", "having", "identified", "immediate", 
  "in", "increment", "index", "initial", "insert", "integer", "intersect", "into", "is", "label", 
  "level", "like", "lock", "long", "maxextents", "minus", "mlslabel", "mode", "modify", "noaudit", 
  "nocompress", "not", "nowait", "null", "number", "of", "offline", "on", "online", "option", 
  "or", "order", "oslabel", "pctfree", "prior", "privileges", "public", "raw", "readup", "rename", 
  "resource", "revoke", "row", "rowid", "rownum", "rows", "select", "session", "set", "share", 
  "size", "smallint", "start", "successful", "synonym", "sysdate", "table", "then", "to", "trigger", 
  "uid", "union", "unique", "update", "user", "validate", "values", "varchar", "varchar2", "view", 
  "whenever", "where", "with", "writedown", "writeup", "account", "activate", "admin", "advise", "after", 
  "all_rows", "allocate", "analyze", "ancillary", "archive", "archivelog", "array", "associate", "at", "attribute", 
  "attributes", "authenticated", "authid", "authorization", "autoallocate", "autoextend", "automatic", "backup", "become", "before", 
  "begin", "behalf", "bfile", "binding", "bitmap", "blob", "block", "body", "both", "bound", 
  "broadcast", "buffer_pool", "build", "cache", "cache_instances", "call", "cancel", "cascade", "cast", "category", 
  "cfile", "chained", "change", "char_cs", "character", "checkpoint", "child", "choose", "chunk", "class", 
  "clear", "clob", "clone", "close", "close_cached_open_cursors", "coalesce", "column_value", "columns", "commit", "committed", 
  "compatibility", "compile", "complete", "composite_limit", "compute", "connect_time", "consistent", "constraint", "constraints", "container", 
  "contents", "context", "continue", "controlfile", "convert", "cost", "cpu_per_call", "cpu_per_session", "create_stored_outlines", "current_date", 
  "current_schema", "current_time", "current_timestamp", "current_user", "cursor", "cycle", "dangling", "data", "database", "datafile", 
  "datafiles", "dataobjno", "day", "dba", "ddl", "deallocate", "debug", "dec", "declare", "deferrable", 
  "deferred", "definer", "degree", "demand", "deref", "determines", "dictionary", "dimension", "directory", "disable", 
  "disassociate", "disconnect", "dismount", "distributed", "dml", "double", "dump", "each", "enable", "end", 
  "enforce", "entry", "escape", "estimate", "events", "except", "exceptions", "exchange", "excluding", "execute", 
  "expire", "explain", "extends", "extent", "extents", "externally", "extract", "failed_login_attempts", "false", "fast", 
  "first_rows", "flagger", "flob", "flush", "force", "foreign", "freelist", "freelists", "full", "function", 
  "functions", "generated", "global", "globally", "global_name", "groups", "hash", "hashkeys", "header", "heap", 
  "hierarchy", "id", "idgenerators", "idle_time", "if", "including", "incremental", "indexed", "indexes", "indextype", 
  "indextypes", "indicator", "ind_partition", "ind_partition_set", "initially", "initrans", "instance", "instances", "instead", "int", 
  "intermediate", "interval", "invalidate", "isolation", "isolation_level", "java", "join", "keep", "key", "kill", 
  "layer", "leading", "less", "library", "limit", "link", "list", "lob", "local", "locator", 
  "locked", "log", "logfile", "logging", "logical_reads_per_call", "logical_reads_per_session", "logoff", "logon", "manage", "managed", 
  "management", "master", "materialized", "max", "maxarchlogs", "maxdatafiles", "maxinstances", "maxlogfiles", "maxloghistory", "maxlogmembers", 
  "maxsize", "maxtrans", "maxvalue", "method", "min", "member", "merge", "minimize", "minimum", "minextents", 
  "minute", "minvalue", "monitoring", "month", "mount", "move", "movement", "mts_dispatchers", "multiset", "named", 
  "national", "nchar", "nchar_cs", "nclob", "needed", "nested", "nested_table_id", "network", "never", "new", 
  "next", "nls_calendar", "nls_characterset", "nls_comp", "nls_currency", "nls_date_format", "nls_date_language", "nls_iso_currency", "nls_lang", "nls_language", 
  "nls_numeric_characters", "nls_sort", "nls_special_chars", "nls_territory", "no", "noarchivelog", "nocache", "nocycle", "noforce", "nologging", 
  "nomaxvalue", "nominimizing", "nominvalue", "nomonitoring", "none", "noorder", "nooverride", "noparallel", "norely", "noresetlogs", 
  "noreverse", "normal", "nosort", "nothing", "novalidate", "numeric", "nvarchar2", "object", "objno", "objno_reuse", 
  "off", "oid", "oidindex", "old", "only", "opcode", "open", "operator", "optimal", "optimizer_goal", 
  "organization", "outline", "overflow", "overlaps", "own", "package", "packages", "parallel", "parameters", "parent", 
  "partition", "partitions", "partition_set", "password", "password_grace_time", "password_life_time", "password_lock_time", "password_reuse_max", "password_reuse_time", "password_verify_function", 
  "pctincrease", "pctthreshold", "pctused", "pctversion", "percent", "permanent", "plan", "plsql_debug", "post_transaction", "prebuilt", 
  "precision", "prepare", "preserve", "primary", "private", "private_sga", "privilege", "procedure", "profile", "purge", 
  "query", "queue", "quota", "random", "range", "rba", "read", "real", "rebuild", "records_per_block", 
  "recover", "recoverable", "recovery", "recycle", "reduced", "ref", "references", "referencing", "refresh", "rely", 
  "replace", "reset", "resetlogs", "resize", "resolve", "resolver", "restrict", "restricted", "resume", "return", 
  "returning", "reuse", "reverse", "rewrite", "role", "roles", "rollback", "rule", "sample", "savepoint", 
  "sb4", "scan", "scan_instances", "schema", "scn", "scope", "sd_all", "sd_inhibit", "sd_show", "second", 
  "segment", "seg_block", "seg_file", "selectivity", "sequence", "serializable", "servererror", "session_cached_cursors", "sessions_per_user", "shared", 
  "shared_pool", "shrink", "shutdown", "single", "skip", "skip_unusable_indexes", "snapshot", "some", "sort", "source", 
  "specification", "split", "sql_trace", "standby", "startup", "statement_id", "statistics", "stop", "storage", "store", 
  "structure", "subpartition", "subpartitions", "subpartition_rel", "subpartition_set", "summary", "suspend", "switch", "sys_op_enforce_not_null$", "sys_op_noexpand", 
  "sys_op_ntcimg$", "sysdba", "sysoper", "system", "tables", "tablespace", "tablespace_no", "tabno", "tempfile", "temporary", 
  "than", "the", "thread", "through", "timestamp", "time", "timeout", "timezone_hour", "timezone_minute", "time_zone", 
  "toplevel", "trace", "tracing", "trailing", "transaction", "transitional", "triggers", "true", "truncate", "tx", 
  "type", "types", "ub2", "uba", "unarchived", "undo", "uniform", "unlimited", "unlock", "unrecoverable", 
  "until", "unusable", "unused", "upd_indexes", "updatable", "urowid", "usage", "use", "use_stored_outlines", "user_defined", 
  "using", "validation", "value", "varray", "varying", "when", "without", "work", "write", "xid", 
  "year", "zone", "arraylen", "binary_integer", "boolean", "natural", "naturaln", "pls_integer", "positiven", "rowtype", 
  "abort", "accept", "assert", "assign", "base_table", "char_base", "clusters", "colauth", "constant", "crash", 
  "currval", "data_base", "debugoff", "debugon", "definition", "delay", "delta", "digits", "dispose", "do", 
  "exception_init", "exit", "%found", "form", "generic", "interface", "%isopen", "limited", "lock table", "mod", 
  "nchar2", "nextval", "%notfound", "number_base", "others", "out", "positive", "pragma", "raise", "read only", 
  "read write", "record", "release", "remr", "restrict_references", "%rowcount", "rowlabel", "%rowtype", "run", "separate", 
  "set transaction", "space", "sql", "sqlcode", "sqlerrm", "statement", "stddev", "string", "subtype", "sum", 
  "tabauth", "task", "terminate", "%type", "variance", "views", "while", "xor", "loop", "elsif"
  };


/**
 * Runs once when the class loads, so the table exists before any tokenizer is constructed; an
 * entry listed twice is simply stored again under the same key.
 */
static
{
  keywords = new Hashtable();

  for (int i=0;i<sqlKeywords.length;i++)
  keywords.put(sqlKeywords[i],"");
}

}
