/*
 * Provides the French wording of the messages named in XDBErrMsgID. ResourceBundle.getBundle loads
 * this class for a French locale because its name adds _fr to the base bundle name, and it creates
 * the class through the public constructor. On the first key lookup, ListResourceBundle copies the
 * rows returned by getContents into a map. getString(XDBErrMsgID.INTEGER_NON_NEGATIVE) then
 * returns "Seuls les entiers supérieurs ou égaux à zéro sont autorisés.", and a key with no row
 * here is sought in the parent bundle.
 */
package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; all key handling comes from ListResourceBundle and
 * ResourceBundle, including the MissingResourceException raised for a key found nowhere in the
 * parent chain.
 */
public class XDBErrMsg_fr extends ListResourceBundle
{
  /**
   * A two-column table of key and text in which each of the 29 keys has exactly one row; the rows
   * follow a different order from XDBErrMsgID, which is harmless because lookups go by key.
   */
  static final Object[][] contents = new Object[][]
             {
               {XDBErrMsgID.NULL_CONNECTION, "La connexion n'est pas indiquée"},
               {XDBErrMsgID.NULL_ATTRIBUTES, "Les attributs ne sont pas indiqués"},
               {XDBErrMsgID.INVALID_RESOURCE_FILE, "Le fichier de ressources indiqué n'est pas valide."},
               {XDBErrMsgID.INVALID_RESOURCE_URL, "L'URL de ressource indiquée n'est pas valide."},
               {XDBErrMsgID.ERROR_READING_FROMURL, "Erreur lors de la lecture à partir de l'URL."},
               {XDBErrMsgID.ERROR_SETTING_ACES, "Erreur lors de la définition des entrées de contrôle d'accès."},
               {XDBErrMsgID.SCHEMA_MUST_SPECIFY, "Vous devez indiquer un schéma."},
               {XDBErrMsgID.ACLFILENAME_MUST_SPECIFY, "Vous devez indiquer le nom du fichier ACL."},
               {XDBErrMsgID.ACLFOLDER_MUST_SPECIFY, "Vous devez indiquer le dossier ACL."},
               {XDBErrMsgID.ACLACEDATA_MUST_SPECIFY, "Vous devez indiquer au moins une entrée de contrôle d'accès."},
               {XDBErrMsgID.ACLFILENAME_EXTN_XML, "Le nom de fichier de liste de contrôle d'accès (ACL) doit avoir l'extension .xml."},
               {XDBErrMsgID.RESCONTENTS_MUST_SPECIFY, "Vous devez indiquer le contenu de la ressource."},
               {XDBErrMsgID.RESLOCALFILE_MUST_SPECIFY, "Vous devez indiquer le chemin d'accès du fichier local de la ressource."},
               {XDBErrMsgID.RESLOCATION_MUST_SPECIFY, "Vous devez indiquer le dossier de la ressource."},
               {XDBErrMsgID.RESNAME_MUST_SPECIFY, "Vous devez indiquer le nom de la ressource."},
               {XDBErrMsgID.RESURL_MUST_SPECIFY, "Vous devez indiquer l'URL de la ressource."},
               {XDBErrMsgID.XMLSCHEMACONTENTS_MUST_SPECIFY, "Vous devez indiquer le contenu du schéma XML. "},
               {XDBErrMsgID.XMLSCHEMALOCALFILE_MUST_SPECIFY, "Vous devez indiquer le chemin d'accès du fichier local du schéma XML. "},
               {XDBErrMsgID.XMLSCHEMARES_MUST_SPECIFY, "Vous devez indiquer la ressource Oracle XML DB du schéma XML."},
               {XDBErrMsgID.XMLSCHEMAURLNAME_MUST_SPECIFY, "Vous devez indiquer l'URL du schéma XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_MUST_SPECIFY, "Vous devez indiquer le chemin d'accès à l'URL du schéma XML. "},
               {XDBErrMsgID.XMLSCHEMAURL_INVALID,"L'URL du schéma XML doit commencer par http:// ou par https://" },
               {XDBErrMsgID.INTEGER_GREATER_THAN_ZERO, "Seuls les entiers supérieurs à zéro sont autorisés."},
               {XDBErrMsgID.INTEGER_NON_NEGATIVE, "Seuls les entiers supérieurs ou égaux à zéro sont autorisés."},
               {XDBErrMsgID.NUMBER_GREATER_THAN_ZERO, "Seuls les nombres supérieurs à zéro sont autorisés."},

               {XDBErrMsgID.XDBCONFIG_MIMEMAP_EXTN_NONUM, "L'extension de correspondance MIME ne peut pas avoir une valeur numérique."},
               {XDBErrMsgID.XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY, "Vous devez indiquer le nom du serveur HTTP."},

               {XDBErrMsgID.XDB_SETUP_ERROR, "Erreur de configuration d'Oracle XML DB"},
               {XDBErrMsgID.XDB_NOT_INSTALLED, "Oracle XML DB n'est pas installé. "},
             };

  /**
   * Public and without parameters, as reflective creation by getBundle requires.
   */
  public XDBErrMsg_fr()
    {
      super();
    }

  /**
   * Widens the inherited protected method to public and returns the static array itself rather
   * than a copy.
   */
  public Object[][] getContents()
    {
      return contents;
    }
}
