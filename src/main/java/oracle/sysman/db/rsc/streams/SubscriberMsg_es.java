package oracle.sysman.db.rsc.streams;

import java.util.ListResourceBundle;

public class SubscriberMsg_es extends ListResourceBundle {
  /**
   * Returns the shared static array. The lookup map built from it on first access is what
   * getString actually searches.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a SubscriberMsgID key with its Spanish text. Keys are matched by exact string
   * equality, so a key given with different casing would not match any row. Long texts are split
   * into several literals joined with +, and the space at each join lives inside one of the
   * pieces. For example, "el enlace " + "de base de datos" yields "el enlace de base de datos";
   * without the trailing space the two words would run together. A null in any row makes the first
   * lookup throw NullPointerException.
   */
  static final Object[][] contents = {
  {SubscriberMsgID.SUBSCRIBERS , "Suscriptores"},
  {SubscriberMsgID.SUBSCRIBER , "Suscriptor"},
  {SubscriberMsgID.NAME  , "Nombre"},
  {SubscriberMsgID.ADDRESS  , "Direcci\u00f3n"},
  {SubscriberMsgID.DBLINK  , "Enlace de Base de Datos"},
  {SubscriberMsgID.RULE  , "Regla"},
  {SubscriberMsgID.TRANSFORMATION  , "Transformaci\u00f3n"},
  {SubscriberMsgID.ADDRESS_HINT , " Especifique la cola de destino con el formato esquema.nombre_cola"},
  {SubscriberMsgID.CREATE_DBLINK , "Crear Enlace de Base de Datos"},
  {SubscriberMsgID.DEST_DB , "Base de Datos Destino"},
  {SubscriberMsgID.LOCAL_DB , "Base de Datos Local"},
  {SubscriberMsgID.REMOTE_DB , "Base de Datos Remota"},
  {SubscriberMsgID.RULE_HINT , "Especifique la regla para una suscripci\u00f3n basada en reglas"},
  {SubscriberMsgID.ADD_A_ROW , "Agregar Otra Fila"},
  {SubscriberMsgID.NP_SUBSCRIBERS_INSTR , "Esta p\u00e1gina permite gestionar suscriptores para esta " +
  "cola no persistente. Los suscriptores de una cola no persistente deben ser locales. " +
  "Las colas no persistentes no soportan la propagaci\u00f3n"
  },
  {SubscriberMsgID.NO_SUBSCRIBERS_FOUND , "No se ha encontrado ning\u00fan suscriptor"},
  {SubscriberMsgID.ERR_ADDRESS_NAME , "Tambi\u00e9n se debe especificar la direcci\u00f3n si el enlace " +
  "de base de datos tiene un valor. "
  },
  {SubscriberMsgID.SUBSCRIBER_SEARCH_INSTR , "Introduzca un nombre para filtrar la lista de suscriptores " +
  "mostrada en la tabla."},
  {SubscriberMsgID.USER_MESSAGE , "Especifique el usuario que desea asociar a este suscriptor de cola segura"},
  {SubscriberMsgID.LOCAL_DBLINK_MESSAGE , "Especifique un valor para utilizar un enlace de la base de datos " +
  "conectada consigo misma"
  },
  {SubscriberMsgID.CREATE_SUBSCRIBER_INSTR , "Esta p\u00e1gina permite la creaci\u00f3n de suscriptores para la cola " +
  "seleccionada. La base de datos destino puede ser una base de datos remota o una base de datos " +
  "local. Si la base de datos local se selecciona como base de datos destino, el " +
  "usuario especificado se asociar\u00e1 s\u00f3lo para colas seguras. Si se selecciona la base de datos " +
  "local con el enlace de base de datos indica que el enlace de base de datos se conecta consigo mismo."
  },
  {SubscriberMsgID.ERR_SECURE_USER_NAME , "El nombre de usuario no puede estar en blanco"},
  {SubscriberMsgID.ERR_NAME_AND_ADDRESS , "Se debe proporcionar un nombre o una direcci\u00f3n. Ambos no " +
  "pueden estar en blanco"
  },
  {SubscriberMsgID.ERR_ADDRESS_FORMAT , "La direcci\u00f3n debe tener el formato esquema.nombre_cola."},
  {SubscriberMsgID.ERR_SECURE_USER_PRIVILEGE , "El usuario no puede otorgarse privilegios de objeto a " +
  "s\u00ed mismo"
  },
  {SubscriberMsgID.CREATE_SUBSCRIBER , "Crear Suscriptor"},
  {SubscriberMsgID.SUBSCRIBERS_LIST, "Tabla de Lista de Suscriptores"}
  };

}
