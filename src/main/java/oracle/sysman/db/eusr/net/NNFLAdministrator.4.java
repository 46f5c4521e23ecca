package oracle.sysman.db.eusr.net;
import oracle.net.ldap.NNFLWrapper;
import oracle.sysman.db.eusr.dir.Administrator;
import oracle.sysman.db.eusr.dir.AdministratorException;
import oracle.sysman.db.eusr.dir.Attribute;
import oracle.sysman.db.eusr.dir.EnterpriseDomain;
import oracle.sysman.db.eusr.dir.EnterpriseRole;
import oracle.sysman.db.eusr.dir.ErrorMessageProvider;
import oracle.sysman.db.eusr.dir.SearchResult;
import oracle.sysman.db.eusr.dir.SearchResultComparitor;

public class NNFLAdministrator implements Administrator,
                                          NNFLSearchObjectEventListener,
                                          ErrorMessageProvider,
                                          SearchResultComparitor {
	protected NNFLAdministratorAdapter   m_adapter = null;
	protected NNFLAttribute              m_attribute = null;
	protected NNFLWrapper                m_session = null;
	private int                          m_maxTime = 0;
	private int                          m_maxResults = 0;
	protected SearchResult               m_fetchedSearchEntries = null;
	protected static int                 NNFLERROR_NNFG_NOTIMP = 4;
	protected static int                 GROUP_TYPE_EROLE = 1;

  protected EnterpriseDomain[] searchEnterpriseDomains(String baseDN, String filter,
                                                  boolean useBaseDN) throws 
                                         AdministratorException {
    int i = -1;
		EnterpriseDomain domains[] = null;
		EnterpriseDomain domain;
		String attributes[] = null;
		String entrycn = null;
		// Search scope 2 is passed to nnflFindEntry unchanged; attributes and authvalues stay
		// null.
		int searchlevel = 2;
    String authvalues[] = null;

    if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			// Only this error code is listed for the search object; its handling of the list is
			// inside NNFLSearchObject.
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			NNFLSearchObject session = new NNFLSearchObject(m_session,
                                                      m_maxTime,
                                                      m_maxResults,
                                                      filter,
                                                      ldaperrorlist);
			// The buffer is shared per instance and reset on each search, so concurrent searches
			// on one administrator would mix their results.
			if (m_fetchedSearchEntries == null) {
				m_fetchedSearchEntries = new SearchResult();
      } else {
				m_fetchedSearchEntries.removeAllElements();
			}
			try {
        if (session != null) {
					int ret;
					NNFLAdministratorSearch nnflSearch;
					nnflSearch = new NNFLAdministratorSearch();
					nnflSearch.setSearch( NNFLAdministratorSearch.SEARCH_ENTERPRISE_DOMAINS );
          session.addNNFLSearchObjectEventListener(this);
					// When set, the caller's DN is mapped to the enterprise domain base before
					// searching; the two-argument overload always sets it.
					if (useBaseDN) {
						baseDN = getEnterpriseDomainBaseDN(baseDN);
					}
          ret = session.nnflFindEntry(filter,
                                      nnflSearch,
                                      baseDN,
                                      searchlevel,
                                      attributes,
                                      authvalues);
          if (ret != NNFLConstants.NNFL_RETURN_SUCCESS) {
					throw new AdministratorException(ret, this);
        }
        }
			} catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) { 
					throw new AdministratorException(e.m_hint, this);
        } else {
					// A non-positive hint carries no error code, so the base DN is reported
					// instead; baseDN here may already be the rewritten domain base when useBaseDN
					// was true.
					throw new AdministratorException(baseDN, this);
        }
      }
            
			// The listener is only removed on success; every failure path above throws first and
			// leaves this object registered on the local search object.
			session.removeNNFLSearchObjectEventListener(this);
			// Always true here, since m_fetchedSearchEntries was created or cleared above; the
			// listener is expected to fill it during nnflFindEntry.
			if (m_fetchedSearchEntries != null) {
        Object obj = null;
        int len = m_fetchedSearchEntries.size();
        domains = new EnterpriseDomain[len];
				for (i = 0; i < len; i++) {
					NNFLSearchEntry result = null;
					obj = m_fetchedSearchEntries.elementAt(i);
					if (obj instanceof NNFLSearchEntry) {
						result = (NNFLSearchEntry) obj;
						entrycn = result.getName();
						domain = new EnterpriseDomain();
						domain.setDN(entrycn);
						domain.setName(this.getEntryCommonName(result));
						domains[i] = domain;
					} else {
						debug("getEnterpriseDomains: ivalid entry type!");
          }
        }
			}
		} else {
            throw new AdministratorException( "no session!" );
		}
		return domains;
	}

  protected EnterpriseDomain[] searchEnterpriseDomains( String baseDN,
                                                        String filter )
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, filter, true);
	}

	public EnterpriseDomain[] getEnterpriseDomains(String baseDN) 
  throws AdministratorException {
		EnterpriseDomain domains[] = null;

    // Any context version other than the 8.2 schema value, compared case-insensitively, is treated
    // as 8.1.
    if (getOracleContextVersion(baseDN, false).equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      domains = get82EnterpriseDomains(baseDN);
    } else {
      domains = get81EnterpriseDomains(baseDN);
    }
		return domains;
	}

	public EnterpriseDomain[] get81EnterpriseDomains(String baseDN) 
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, NNFLConstants.LDAP_SEARCH_ENTERPRISE_DOMAINS);
	}

	/**
	 * Uses the same filter as the 8.1 variant, so both versions currently run an identical search.
	 */
	public EnterpriseDomain[] get82EnterpriseDomains(String baseDN) 
  throws AdministratorException {
		return searchEnterpriseDomains(baseDN, NNFLConstants.LDAP_SEARCH_ENTERPRISE_DOMAINS);
	}

	public EnterpriseDomain[] getEnterpriseDatabaseEnterpriseDomains
                        (String baseDN,String dbName) 
  throws AdministratorException {
		EnterpriseDomain domains[] = null;
    String uid;
    // Chooses the filter by the base schema version rather than the context version of baseDN.
    if (getBaseSchemaVersion().equalsIgnoreCase (NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      // The database name is appended raw and closed with "))", so the constant must end inside an
      // open nested filter; special characters in dbName are not escaped.
      uid = NNFLConstants.LDAP_82_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS + dbName + "))";
    } else {
      uid = NNFLConstants.LDAP_SEARCH_ENTERPRISE_DATABASE_ENTERPRISE_DOMAINS + dbName + "))";
    }
		domains = searchEnterpriseDomains(baseDN,uid);
    return domains;
	}    

	public boolean getEnterpriseDomainTrust(String edomainDN) 
  throws AdministratorException {
		NNFLSearchObject session;
		Attribute attrArray[];
		boolean bTrust = false;
		String trustValue = null;
		if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			session = new NNFLSearchObject(m_session,
                                     m_maxTime,
																		 m_maxResults,
                                     null, ldaperrorlist);
			try {
				attrArray = session.getObjectAttributes(edomainDN);
      } catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) {
					throw new AdministratorException(e.m_hint, this);
        } else {
					throw new AdministratorException(edomainDN, this);
        }
      }

			if (attrArray != null) {
				String attrValues[] = null;
				// If the attribute appears more than once, the last non-empty occurrence wins.
				for (int i = 0; i < attrArray.length; i++) {
					Attribute attribute = attrArray[i];
					if (attribute
                .getType()
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_TRUST)) {
						attrValues = attribute.getValues();
						if (attrValues.length > 0) {
							trustValue = attrValues[0];
							debug("getEnterpriseDomainTrust: [" + trustValue + "]..");
						} else {
							debug("getEnterpriseDomainTrust: bad attr value!");
            }
          }
				}
				// A missing trust attribute reads as untrusted rather than as an error.
				if (trustValue == null) {
					debug("getEnterpriseDomainTrustUnknown: null attribute fetched!");
					bTrust = false;
				} else {
					if (trustValue
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_TRUE)) {
						bTrust = true;
					} else {
						if (trustValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_FALSE)) {
							bTrust = false;
						} else {
							// Any value other than the true or false constants is rejected, naming
							// the domain DN.
							throw new AdministratorException(edomainDN, this);
            }
          }
				}
			} else {
				// A null attribute array means the entry could not be read and is reported as an
				// error, unlike a missing attribute.
				throw new AdministratorException(edomainDN, this);
      }
		} else {
			throw new AdministratorException("no session!");
		}
		return bTrust;
	}

	public String getEnterpriseDomainDBAuth(String edomainDN) 
  throws AdministratorException {
		NNFLSearchObject session;
		Attribute attrArray[];
		String authValue = null;
		String authType = null;
		if (m_session != null) {
			Integer[] ldaperrorlist = new Integer[1];
			ldaperrorlist[0] = new Integer(NNFLERROR_NNFG_NOTIMP);
			session = new NNFLSearchObject(m_session,
                                     m_maxTime,
																		 m_maxResults,
                                     null, ldaperrorlist);
			try {
				attrArray = session.getObjectAttributes(edomainDN);
      } catch (NNFLSearchObjectException e) {
				if (e.m_hint > 0) {
					throw new AdministratorException(e.m_hint, this);
        } else {
          throw new AdministratorException(edomainDN, this);
        }
      }
			if (attrArray != null) {
				String attrValues[] = null;
				for (int i = 0; i < attrArray.length; i++) {
					Attribute attribute = attrArray[i];
					if (attribute
                .getType()
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH)) {
						attrValues = attribute.getValues();
						if (attrValues.length > 0) {
							authValue = attrValues[0];
							debug("getEnterpriseDomainDBAuth: [" + authValue + "]..");
						} else {
							debug("getEnterpriseDomainDBAuth: bad attr value!");
            }
          }
				}
				// A missing auth attribute defaults to password authentication.
				if (authValue == null) {
					debug("getEnterpriseDomainDBAuth:Unknown: null attr fetched!");
					authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
				} else {
					if (authValue
                .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD)) {
						authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
					} else if (authValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL)) {
						authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL;
          } else {
						if (authValue
                  .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL)) {
							authType = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
            } else {
							throw new AdministratorException(edomainDN, this);
            }
          }
				}
			} else {
				throw new AdministratorException(edomainDN, this);
      }
		} else {
			throw new AdministratorException("no session!");
		}
		return authType;
	}

	public void setEnterpriseDomainTrust(String edomainDN, boolean bTrust) 
  throws AdministratorException {
		NNFLAddObject session;
		if (m_session != null) {
			int __retValue = NNFLConstants.ERROR;
			session = new NNFLAddObject(m_session);
			try {
				String attrType = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_TRUST;
				String attrValue = (bTrust) ?
                NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_TRUE :
                NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_TRUST_FALSE;
				String attrValues[] = new String[1];
				attrValues[0] = attrValue;
				debug("setEnterpriseDomainTrust: replaceAttributeValue at ["
                + edomainDN + "]..");
				__retValue =
           session.replaceAttributeValue(edomainDN, attrType, attrValues);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(edomainDN, this);
      }

			// A non-success return code is reported with its numeric code.
			if (__retValue != NNFLConstants.NNFL_RETURN_SUCCESS) {
				throw new AdministratorException(__retValue, this);
      }
		} else {
			// Without a session the error names the domain DN, unlike the getters which report "no
			// session!".
			throw new AdministratorException(edomainDN, this);
		}
	}

	public void setEnterpriseDomainDBAuth(String edomainDN,String auth) 
  throws AdministratorException {
		NNFLAddObject session;
		if (m_session != null) { 
			int __retValue = NNFLConstants.ERROR;
			session = new NNFLAddObject(m_session);
			try {
				String attrType = NNFLConstants.LDAP_ATTRIBUTE_ENTERPRISE_DOMAIN_DBAUTH;
				// An auth value matching none of the three constants leaves this empty, and an
				// empty value is then written to the directory rather than rejected.
				String attrValue = "";
				// A null auth throws NullPointerException here, outside the try block's catch.
				if (auth
            .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_PSWD;
        } else if (auth
              .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_SSL;
        } else if (auth
              .equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL)) {
					attrValue = NNFLConstants.LDAP_ATTRIBUTE_VALUE_ENTERPRISE_DOMAIN_DBAUTH_ALL;
        }
				String attrValues[] = new String[1];
				attrValues[0] = attrValue;
				debug("setEnterpriseDomainDBAuth: replaceAttributeValue at ["
                + edomainDN + "]..");
				__retValue =
           session.replaceAttributeValue(edomainDN, attrType, attrValues);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(edomainDN, this);
      }

			if (__retValue != NNFLConstants.NNFL_RETURN_SUCCESS) {
				throw new AdministratorException(__retValue, this);
      }
		} else {
			throw new AdministratorException(edomainDN, this);
		}
	}

	protected String[] searchEnterpriseRoleAttributes(String DN,
                                                    String filter)
  throws AdministratorException {
    return searchEnterpriseRoleAttributes(DN,filter,null);
  }  

	protected String[] searchEnterpriseRoleAttributes(String DN,
                                                    String filter,String adminType) 
  throws AdministratorException {
    // Delegates to m_attribute; a null adminType selects the two-argument behaviour above.
    return m_attribute.searchEnterpriseRoleAttributes(DN, filter, adminType);
  }

	protected void addEnterpriseRoleAttributes(String nnflDN, 
                                             String nnflGroup, String[] nnflAttributes) 
  throws AdministratorException {
    m_attribute.addEnterpriseRoleAttributes(nnflDN, nnflGroup ,nnflAttributes);
  }  
    

	protected void removeEnterpriseRoleAttributes(String nnflDN, 
                                                String nnflGroup,
                                                String[] nnflAttributes) 
  throws AdministratorException {
    m_attribute.removeEnterpriseRoleAttributes(nnflDN, nnflGroup, nnflAttributes);
  }

	protected Attribute[] getCreateEnterpriseRoleAttributes(EnterpriseRole enterpriseRole,
                                                          String defaultMemberDN,
                                                          boolean areYouOn82) {
    if (areYouOn82) {
      return m_attribute.get82CreateEnterpriseRoleAttributes(enterpriseRole,
                                                             defaultMemberDN);
    } else {
      return m_attribute.get81CreateEnterpriseRoleAttributes(enterpriseRole);
    }
  }

	public void createEnterpriseRole(EnterpriseRole role) 
  throws AdministratorException {
		String roleDN = role.getDN();
    String oracleContext = getEnterpriseRoleOracleContext(roleDN);
    debug("createEnterpriseRole "+roleDN+" @ "+oracleContext);
    // The version is read from the Oracle context derived from the role DN, so a role DN outside
    // an admin context fails before any write.
    if (getOracleContextVersion(oracleContext, false).equalsIgnoreCase(NNFLConstants.LDAP_ATTRIBUTE_VALUE_SCHEMA_82)) {
      create82EnterpriseRole(oracleContext,role);
    } else {
      create81EnterpriseRole(role);
    }
  }  

	private void create82EnterpriseRole(String oracleContext,
                                      EnterpriseRole role) 
  throws AdministratorException {
		NNFLAddObject session;
		Attribute newAttrs[];
		int ret = NNFLConstants.ERROR;
		if (m_session != null) {
			session = new NNFLAddObject(m_session);
      String DN = role.getDN();  
			try {
				// Repeats the assignment above; DN is needed before the try so the catch can name
				// it.
				DN = role.getDN();
				newAttrs = getCreateEnterpriseRoleAttributes(role,
                          getDefaultGroupMemberDN(oracleContext,GROUP_TYPE_EROLE),true);
				ret = m_adapter.addEntry(session, DN, newAttrs);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(DN, this);
      }
			// Any return other than success, including the ERROR initial value, becomes an
			// exception carrying that code.
			if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
				return;
      } else {
				throw new AdministratorException(ret, this);
      }
		} else {
			throw new AdministratorException("createEnterpriseRole: no session!");
		}
	}

	private void create81EnterpriseRole(EnterpriseRole role) 
  throws AdministratorException {
		NNFLAddObject session;
		Attribute newAttrs[];
		int ret = NNFLConstants.ERROR;
		if (m_session != null) {
			session = new NNFLAddObject(m_session);
      String DN = role.getDN();  
			try {
				DN = role.getDN();
				// 8.1 role entries carry no default member.
				newAttrs = getCreateEnterpriseRoleAttributes(role,null,false);
				ret = m_adapter.addEntry(session, DN, newAttrs);
      } catch (NNFLAddObjectException e) {
				throw new AdministratorException(DN, this);
      }
			if (ret == NNFLConstants.NNFL_RETURN_SUCCESS) {
				return;
      } else {
				throw new AdministratorException(ret, this);
      }
		} else {
			throw new AdministratorException("createEnterpriseRole: no session!");
		}
	}

  protected String getEnterpriseRoleOracleContext(String roleDN) {
    String EnterpriseRoleOracleContext = roleDN;
    // If the role DN lacks that RDN, indexOf returns -1 and substring(-1) throws
    // StringIndexOutOfBoundsException; the result is the role DN's suffix from the admin context
    // RDN to the end.
    int nstart = EnterpriseRoleOracleContext.indexOf(NNFLConstants.LDAP_ATTRIBUTE_COMMON_NAME+"="+NNFLConstants.LDAP_ATTRIBUTE_VALUE_ADMIN_CONTEXT_COMMON_NAME);
    EnterpriseRoleOracleContext = EnterpriseRoleOracleContext.substring(nstart);
    return EnterpriseRoleOracleContext;
  }  

	public void removeEnterpriseRole(String roleDN) 
  throws AdministratorException {
    removeObject(roleDN);
  }  

  /**
   * Checked exceptions other than AdministratorException and runtime exceptions are printed and
   * swallowed, so callers then get null instead of an error.
   */
  protected EnterpriseRole[] searchEnterpriseRoles(String baseDN, String filter) 
  throws AdministratorException {
    EnterpriseRole[] roles = null;
    try {
      roles = _searchEnterpriseRoles(baseDN, filter);
    } catch (Exception ex) {
      ex.printStackTrace();
      if(ex instanceof AdministratorException) {
        throw (AdministratorException)ex;
      }
    }  
    return roles;
  }

}
