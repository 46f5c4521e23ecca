/*
 * Supplies Simplified Chinese display text for the enterprise user pages: self-service login,
 * password change, wallet download, CA enrollment, and the enterprise user and role administration
 * screens. Each row of the static table pairs a string key with its text. ListResourceBundle reads
 * the table through getContents the first time a lookup needs it, then answers getString and
 * getObject from what it loaded. Under standard ResourceBundle naming, the _zh_CN suffix lets
 * ResourceBundle.getBundle pick this class for the zh_CN locale when the base name is EuserMsg in
 * this package. Keys absent here then fall back to the parent bundle in that chain. The static
 * getStr helper takes a separate path, resolving a key through a new EuserMsg object instead of
 * this table.
 */
package oracle.sysman.db.eusr.rsc;

import java.util.ListResourceBundle;

/**
 * Public, with the implicit no-argument constructor, which ResourceBundle.getBundle needs in order
 * to create the bundle by reflection.
 */
public class EuserMsg_zh_CN extends ListResourceBundle implements EuserMsgID {
  /**
   * Static, so callers need no bundle instance. Each call builds a fresh EuserMsg and returns its
   * getString result for s, so the text returned is whatever that object's own lookup and locale
   * handling produce rather than a direct read of the rows below. For example, getStr("LOGIN")
   * yields whatever EuserMsg maps LOGIN to.
   */
  public static String getStr(String s) {
    return (new EuserMsg()).getString(s);
  }
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle walks it once and puts
   * each key and value into its internal map, so a null key or value in any row would fail during
   * that load. A repeated key keeps the value from its last row; LINK_EUSER_ADMIN_VIEW appears
   * twice with the same text, so its result is unchanged.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * ListResourceBundle reads only the first two elements of each row, taking the first as a String
   * key and the second as the value. Keys are matched exactly, including any spaces inside the
   * quotes, so a caller must spell a key the same way to find it. Row order does not affect
   * lookup, except that among duplicate keys the later row wins. A key that appears only in this
   * table is found only by lookups that resolve to this zh_CN bundle.
   */
  static final Object[][] contents =
  {
  { "TITLE_SELF_SERVICE_LOGIN",        "自助登录"                  },
  { "HEADER_SELF_SERVICE_LOGIN",       "自助登录"                  },
  { "PLEASE_ENTER_USERNAME_PASSWD",   "请输入用户名和口令:"		},
  { "LOGIN",		                            "登录"					},
  { "HOSTNAME",		            			"主机名"				},
  { "PORT",		            			"端口"					},
  { "USERNAME",		            	 		"用户名"				},
  { "PASSWD",		            			"口令"					},
  { "LOGIN_RESULT",	                     		"登录结果"              },
  { "LOGIN_SUCCESSFUL",             	              "登录成功"              },
  { "LOGIN_FAILED",	                     		"登录失败"              },
  { "CHANGE_PASSWORD",	                     	        "更改口令"              },
  { "PASSWORD_HAS_BEEN_CHANGED",		        	"口令已成功更改"        },
  { "CHANGE_PASSWORD_FAILED",	                     	"更改口令失败"          },
  { "BUTTON_LABEL_OK",                     		"确定"                  },
  { "TITLE_CHANGE_PASSWORD",              	  "自助 - 更改口令"         },
  { "HEADER_CHANGE_PASSWORD",              	"自助 - 更改口令"           },
  { "HEADER_PLEASE_ENTER_THE_PASSWORDS",  	"请输入口令"              },
  { "PROMPT_OLD_PASSWORD",     	            "旧口令"                    },
  { "PROMPT_NEW_PASSWORD",     	            "新口令"                    },
  { "PROMPT_CONFIRM_PASSWORD",	            "确认口令"                 },
  { "PROMPT_PASSWORD_HINT",                    "口令提示"                  },
  { "BUTTON_CHANGE_PASSWORD",                 "更改口令"                 },
  { "TITLE_DOWNLOAD_WALLET",                    "自助服务 - 下载 Wallet"	  },
  { "HEADER_DOWNLOAD_WALLET",                    "自助服务 - 下载 Wallet"	  },
  { "HEADER_PLEASE_ENTER_WALLET_PASSWORD",    "请输入 wallet 口令"        },
  { "PROMPT_WALLET_PASSWORD",                 "Wallet 口令"               },
  { "BUTTON_DOWNLOAD_WALLET",                 "下载 Wallet"              },
  { "MSG_DOWNLOAD_WALLET_SUCCESSFUL",         "下载 wallet 成功"             },
  { "MSG_DOWNLOAD_WALLET_FAILED",             "下载 wallet 失败"                 },
  { "ENROLL_LOGIN",                           "CA 登录"          		  },
  { "DIRECTORY_SETTINGS",                     "目录设置"                 },
  { "AUTHENTICATION",                         "验证"             	  },
  { "BUTTON_LABEL_LOGIN",                     "登录"					},
  { "BUTTON_LABEL_ENROLL_USER",               "登记用户"                 },
  { "BUTTON_LABEL_ENROLL_EMD",                "登记 EMD"           		  },
  { "CA_USERNAME",                            "CA 用户名"               },
  { "DIRECTORY_PASSWORD",			    	   "目录口令"			},
  { "CA_WALLET_PASSWORD",                     "CA Wallet 口令"     		  },
  { "TITLE_ENROLL_LOGIN",                     "CA 登录"          		  },
  { "TITLE_ENROLL_USER",                      "登记用户"              	  },
  { "TITLE_ENROLL_EMD",                       "登记 EMD"          		  },
  { "ENROLL_LOGIN_SUCCESSFUL",                "CA 登录成功"         		  },
  { "ENROLL_LOGIN_FAILED",                    "CA 登录失败"          	  },
  { "ENROLL_USER_SUCCESSFUL",                 "登记用户成功"              	  },
  { "ENROLL_USER_FAILED",                     "登记用户失败"          	  },
  { "ENROLL_EMD_SUCCESSFUL",                  "登记 EMD 成功"          	  },
  { "ENROLL_EMD_FAILED",                      "登记 EMD 失败"          	  },
  {"CHECKBOX_LABEL_GENERATE_WALLET",		"生成 wallet"				},
  { "PROMPT_BASE",                            "基础"			},
  { "PROMPT_FIRST_NAME",                      "名"				},
  { "PROMPT_SURNAME",                         "姓"				},
  { "PROMPT_USER_PASSWORD",                   "用户口令"				},
  { "HEADER_SITE",                            "站点"				},
  { "PROMPT_COMPANY_NAME",                    "公司名称"			},
  { "PROMPT_SERVER_NAME",                     "服务器名称"			},

  { "dummy",                           "" },
  { "TITLE_EUS_VIEW",                    "企业用户安全性 - 查看用户详细信息" },
  { "TITLE_EUS_LOGIN",                   "企业用户安全性 - Ldap 登录"  },
  { "TITLE_EUSER_SECURITY",              "企业用户安全性"          },
  { "TITLE_EUS_EDIT_ROLE",               "企业用户安全性 - 编辑角色"       },
  { "TITLE_EUS_CHANGE_PWD",              "企业用户安全性 - 更改口令"      },
  { "TITLE_EUS_EDIT_GRANTEE",            "企业用户安全性 - 编辑被授权者"    },
  { "TITLE_EUS_EDIT_GLOBALROLES",        "企业用户安全性 - 编辑全局角色"  },
  { "HEADER_EUSER_ADMIN",                "企业用户管理"          },
  { "HEADER_LDAP_LOGIN",                 "Ldap 服务器登录"   },
  { "HEADER_EUSER",                      "企业用户"               },
  { "HEADER_EROLE",                      "企业角色"               },
  { "HEADER_EDIT_ROLE",                  "编辑角色"           },
  { "HEADER_CHANGE_PWD",                 "更改口令"         },
  { "HEADER_EDIT_GRANTEES",              "编辑被授权者"         },
  { "HEADER_EDIT_GLOBAL_ROLES",          "编辑全局角色"          },
  { "BUTTON_GO",                         "开始"    },
  { "BUTTON_VIEW",                       "查看"    },
  { "BUTTON_CREATE_EUSER",               "创建用户" },
  { "BUTTON_CREATE_EROLE",               "创建角色" },
  { "BUTTON_CHANGE_PWD",                 "更改口令"   },
  { "BUTTON_EDIT_GLOBAL_ROLES",          "编辑全局角色"    },
  { "BUTTON_EDIT_GRANTEES",              "编辑被授权者"  },
  { "BUTTON_EDIT_ROLES",                 "编辑角色" },
  { "BUTTON_ADD_GLOBAL_ROLE",            "添加全局角色"},
  { "BUTTON_REMOVE",                     "移去" },
  { "BUTTON_CANCEL",                     "CANCEL"},
  { "BUTTON_OK",                         "确定"},
  { "LABEL_SELECT_EUSER_AND",            "选择一个企业用户并..." },
  { "LABEL_SELECT_EROLE_AND",            "选择一个企业角色并..."},
  { "LABEL_SEARCH",                      "过滤器" },
  { "LABEL_PASSWORD",                    "口令:" },
  { "LABEL_PWD_CONFIRM",                 "口令确认:" },
  { "LABEL_COMMON_NAME",                 "公用名称:" },
  { "LABEL_USER_ID",                     "用户 ID:" },
  { "LABEL_SURNAME",                     "姓:"  },
  { "LABEL_EMAIL_ADDRESS",               "电子邮件地址:" },
  { "LABEL_PHONE_NUMBER",                "电话号码:" },
  { "LABEL_ALL_ATTRIBUTES",              "所有属性"},
  { "LABEL_AVAILABLE_ROLES",             "可用角色" },
  { "LABEL_ASSIGNED_ROLES",              "分配的角色"},
  { "LABEL_AVAILABLE_USERS",             "可用用户" },
  { "LABEL_EUSER",                       "Euser: "},
  { "LABEL_EROLE",                       "Erole:"},
  { "LABEL_GLOBAL_ROLES",                "全局角色"},
  { "LABEL_GRANTED_USERS",               "授权的用户"},
  { "LABEL_LDAP_HOST",                   "主机:"},
  { "LABEL_LDAP_PORT",                   "端口:" },
  { "LABEL_LDAP_UID",                    "用户 ID:" },
  { "LABEL_LDAP_PWD",                    "口令:"},
  { "COL_ATTRIBUTE_NAME ",               "属性名" },
  { "COL_ATTRIBUTE_VALUE",              "属性值"},
  { "COL_USER_NAME " ,                   "用户名"},
  { "COL_USER_DN " ,                     "用户 DN"},
  { "COL_ROLE_NAME " ,                   "角色名"},
  { "COL_ROLE_DN " ,                     "角色 DN"},
  { "COL_GROLE_NAME",                   "全局角色名"},
  { "COL_DATABASE_DN",                  "数据库 DN"},
  { "ERROR_PWD_CONFIRM",                 "口令确认与口令不匹配!"},
  { "ERROR_LOGIN",                       "登录失败! 检查输入身份证明/您的服务器设置。" },
  { "LINK_EUSER_ADMIN",                  "euser/userAdmin/euserAdmin" },
  { "LINK_EUSER_ADMIN_VIEW",             "Euser 管理视图" },
  { "LINK_EUSER_ADMIN_VIEW",             "Euser 管理视图" },
  { "LABEL_EUSER_EDIT_ROLE",             "Euser 角色编辑" },
  { "LABEL_EROLE_EDIT_GRANTEES",         "Erole 被授权者编辑" },
  { "LABEL_EROLE_EDIT_GLOBAL_ROLES",     "全局角色编辑" },
  { "LABEL_EUSER_CHANGE_PWD",            "更改口令" },
  { "LABEL_PERFORMANCE",                 "性能" },
  { "LABEL_EUS",                         "Euser 管理" },
  { "LABEL_OID",                         "OID"},
  { "LABEL_HOME",                        "主目录"},
  { "LINK_EUSER_CHANGE_PWD",             "更改用户口令" },
  { "LINK_EUSER_EDIT_ROLE",              "编辑角色"  },
  { "LINK_EROLE_EDIT_GRANTEES",          "编辑被授权者"},
  { "LINK_EROLE_EDIT_GLOBAL_ROLES",      "编辑全局角色" }
 };
}
