/*
 * Holds the Brazilian Portuguese messages for the XDB error keys, as a
 * java.util.ListResourceBundle that ResourceBundle.getBundle selects for the pt_BR locale. A key
 * not found here is looked up next in the pt bundle, then in the base bundle, following the
 * standard candidate chain.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * The pt_BR suffix in the class name is what ties this bundle to language pt and country BR.
 * Renaming the class detaches it from that locale.
 */
public class XDBErrMsg_pt_BR extends ListResourceBundle
{
   static final Object [][] contents = 
   {  
      { "NULL_CONNECTION", "A conex\u00E3o n\u00E3o foi especificada" },
      { "NULL_ATTRIBUTES", "Os atributos n\u00E3o foram especificados" },
      { "INVALID_RESOURCE_FILE", "Um arquivo de Recurso inv\u00E1lido foi especificado." },
      { "INVALID_RESOURCE_URL", "Um URL ide Recurso inv\u00E1lido foi especificado." },
      { "ERROR_READING_FROMURL", "Erro durante a leitura do URL." },
      { "ERROR_SETTING_ACES", "Erro ao definir Entradas da ACE." },
      { "SCHEMA_MUST_SPECIFY", "Especifique o esquema." },
      { "ACLFILENAME_MUST_SPECIFY", "O Nome do Arquivo da ACL deve ser especificado." },
      { "ACLFOLDER_MUST_SPECIFY", "A Pasta da ACL deve ser especificada." },
      { "ACLACEDATA_MUST_SPECIFY", "Pelo menos uma entrada da ACE precisa ser especificada." },
      { "ACLFILENAME_EXTN_XML", "O Nome do Arquivo ACL deve ter a extens\u00E3o .xml." },
      { "RESCONTENTS_MUST_SPECIFY", "O conte\u00FAdo do recurso deve ser especificado." },
      { "RESLOCALFILE_MUST_SPECIFY", "Deve ser especificado o caminho do arquivo local do recurso." },
      { "RESLOCATION_MUST_SPECIFY", "A pasta do recurso deve ser especificada." },
      { "RESNAME_MUST_SPECIFY", "O nome do recurso deve ser especificado." },
      { "RESURL_MUST_SPECIFY", "O URL do recurso deve ser especificado." },
      { "XMLSCHEMACONTENTS_MUST_SPECIFY", "O Conte\u00FAdo do Esquema XML deve ser especificado." },
      { "XMLSCHEMALOCALFILE_MUST_SPECIFY", "O caminho do arquivo local do Esquema XML deve ser especificado." },
      { "XMLSCHEMARES_MUST_SPECIFY", "O Recurso de Banco de Dados XML para o Esquema XML deve ser especificado." },
      { "XMLSCHEMAURLNAME_MUST_SPECIFY", "\u00C9 necess\u00E1rio especificar um nome de URL de esquema XML." },
      { "XMLSCHEMAURL_MUST_SPECIFY", "O caminho do URL do Esquema XML deve ser especificado." },
      { "XMLSCHEMAURL_INVALID", "O URL do Esquema XML deve come\u00E7ar com http:// ou https://" },
      { "INTEGER_GREATER_THAN_ZERO", "Somente valores inteiros maiores que zero s\u00E3o permitidos." },
      { "INTEGER_NON_NEGATIVE", "Somente valores inteiros maiores ou iguais a zero s\u00E3o permitidos." },
      { "NUMBER_GREATER_THAN_ZERO", "Somente valores num\u00E9ricos maiores que zero s\u00E3o permitidos." },
      { "XDBCONFIG_MIMEMAP_EXTN_NONUM", "A extens\u00E3o de mapeamento mime n\u00E3o pode ter um valor num\u00E9rico." },
      { "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "O Nome do Servidor Http deve ser especificado." },

      { "XDB_SETUP_ERROR", "Erro de Configura\u00E7\u00E3o do Banco de Dados XML" },
      { "XDB_NOT_INSTALLED", "O Banco de Dados XML n\u00E3o est\u00E1 instalado." }

   }; 

  /**
  * @overrides ListResourceBundle.getContents() 
  */
  public Object [][] getContents()
  { 
     // The table array is returned itself, shared by every instance. ListResourceBundle reads it
     // only once, on the first key lookup.
     return contents; 
  } 
}
