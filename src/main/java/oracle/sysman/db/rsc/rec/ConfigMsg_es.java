/*
 * Supplies the Spanish text for a backup-configuration user interface as a ListResourceBundle:
 * section labels, dialog buttons, tooltips, test results, progress-page text, error messages and
 * policy options. The class hands its key/value table to the ResourceBundle machinery, which reads
 * it once, builds its own lookup map and then answers getString or getObject calls by key. Callers
 * reach it through ResourceBundle.getBundle with a Spanish locale, which picks this class by its
 * _es suffix. Code refers to entries only by key, so a key changed here must match the keys
 * callers and the other language bundles use, or the lookup falls through to another bundle.
 */
package oracle.sysman.db.rsc.rec;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle builds candidate class names from the requested locale, so a request
 * for es_ES tries ConfigMsg_es_ES first and, failing that, loads this class. For example,
 * getBundle on the base name ConfigMsg in this package with locale es_ES, followed by
 * getString("OK"), yields "Aceptar". A key not found here is passed on to the parent bundle that
 * getBundle links in. If no bundle in that chain has the key, the lookup throws
 * MissingResourceException.
 */
public class ConfigMsg_es extends ListResourceBundle {

    /**
     * Each row is a two-element pair: a String key followed by its value. ListResourceBundle casts
     * the first element to String and requires both elements to be non-null, throwing while it
     * builds its map otherwise. Keys match exactly and case-sensitively: getString("CANCEL")
     * returns "Cancelar", while "Cancel" is not found in this bundle. Values come back verbatim,
     * including any leading or trailing spaces and quote marks, and none uses {0}-style
     * placeholders. The comment lines only group the rows for readers and have no effect on
     * lookup. Several keys hold alternative wordings of one message, such as the
     * DISK_LOCATION_TIP_ entries, and the caller picks which key to ask for.
     */
    static final Object[][] contents = {
        // Section labels
        {"BACKUP_SETTINGS", "Valores de Copia de Seguridad"},
        {"DEVICE", "Dispositivo"},
        {"BACKUP_SETS", "Juegos de Copias de Seguridad"},
        {"POLICY", "Política"},
        {"MMV_PARMS", "Parámetros de MMV"},

        // Dialog Buttons
        {"OK", "Aceptar"},
        {"CANCEL", "Cancelar"},

        // Disk Backup Settings Labels
        {"PARALLELISM", "Paralelismo"},
        {"PARALLELISM_TIP", "Flujos simultáneos en unidades de disco"},
        {"DISK_CONFIG", "Valores de Disco"},
        {"RECOVERY_AREA", "Área de Recuperación de Flash "},
        {"DISK_FORMAT", "Ubicación de Copia de Seguridad en Disco"},
        {"DISK_LOCATION_TIP_RA", "El área de recuperación de flash es la ubicación de copia de seguridad en disco actual. Si desea sustituir la ubicación de copia de seguridad en disco, especifique el nombre de un directorio o de un grupo de discos existente."},
        {"DISK_LOCATION_TIP_NORA", "Nombre de un directorio o de un grupo de discos existente en el que se realiza la copia de seguridad de los archivos de la base de datos. Si no especifica una ubicación, se realizará la copia de seguridad de los archivos de la base de datos en la ubicación específica de la plataforma establecida por defecto en el directorio raíz de Oracle. Oracle recomienda que configure el área de recuperación de flash como la ubicación de copia de seguridad en disco. De lo contrario, especifique una ubicación fuera del disco en el que está instalado el directorio raíz de Oracle."},
        {"CONFIGURE_FRA", "Configurar Área de Recuperación de Flash"},
        {"DISK_LOCATION_TIP_NORA_PRE10", "Nombre de un directorio o de un grupo de discos existente en el que se realiza la copia de seguridad de los archivos de la base de datos. Si no especifica una ubicación, se realizará la copia de seguridad de los archivos de la base de datos en la ubicación específica de la plataforma establecida por defecto en el directorio raíz de Oracle. Oracle recomienda que especifique un disco que no sea el disco en el que reside el directorio raíz de Oracle."},
        {"DISK_LOCATION_TIP_RO_RA", "Se realizará la copia de seguridad de los archivos de la base de datos en la ubicación del área de recuperación de flash."},
        {"DISK_LOCATION_TIP_RO_DIR", "Se realizará la copia de seguridad de los archivos de la base de datos en el directorio o grupo de discos especificado."},
        {"DISK_LOCATION_TIP_RO_DEF", "Se realizará la copia de seguridad de los archivos de la base de datos en la ubicación específica de la plataforma establecida por defecto en el directorio raíz de Oracle."},
        {"DISK_BACKUP_TYPE", "Tipo de Copia de Seguridad en Disco"},
        {"TAPE_BACKUP_TYPE", "Tipo de Copia de Seguridad en Cinta"},
        {"BACKUP_SET", "Juego de Copias de Seguridad"},
        {"BACKUP_SET_TIP", "Formato de archivo de copia de seguridad de Oracle que permite realizar copias de seguridad más eficaces intercalando varios archivos de copia de seguridad en un único archivo de salida."},
        {"COMPRESSED_BACKUP_SET", "Juego de Copias de Seguridad Comprimidas"},
        {"COMPRESSED_BACKUP_SET_TIP", "Juego de copias de seguridad de Oracle en el que los datos se comprimen para reducir su tamaño."},
        {"IMAGE_COPY", "Copia de Imagen"},
        {"IMAGE_COPY_TIP", "Copia bit por bit de los archivos de base de datos que se pueden utilizar tal cual para realizar una recuperación."},
        {"TEST_DISK", "Probar Copia de Seguridad en Disco"},

        // Tape Backup Settings Labels
        {"TAPE_CONFIG", "Valores de Cinta"},
        {"CONFIGURE_TAPE", "Configurar Copias de Seguridad en Cinta"},
        {"NUM_TAPES", "Unidades de Cinta"},
        {"NUM_TAPES_TIP", "Flujos simultáneos en unidades de cinta"},
        {"MMV_EXAMPLE", "Ejemplo: ENV=(NSR_COMPRESSION=TRUE, NSR_DATA_VOLUME_POOL=test_pool)"},
        {"MOUNT_TIP", "Las unidades de cinta se deben montar antes de realizar una copia de seguridad. Debe verificar que los valores de cinta son válidos haciendo clic en 'Probar Copia de Seguridad en Cinta' antes de guardarlos."},
        {"MMV_LIBRARY", "Parámetros de la Biblioteca del Proveedor de Gestión de Medios Físicos"},
        {"TEST_TAPE", "Probar Copia de Seguridad en Cinta"},

        // For Tests Successful/Failure
        {"DISK_BACKUP_SUCCESS","Prueba de Copia de Seguridad en Disco Correcta"},
        {"TAPE_BACKUP_SUCCESS","Prueba de Copia de Seguridad en Cinta Correcta"},
        {"DISK_BACKUP_FAILURE","Fallo en la Prueba de Copia de Seguridad en Disco"},
        {"TAPE_BACKUP_FAILURE","Fallo en la Prueba de Copia de Seguridad en Cinta"},

        // Exceptions Messages
        {"NO_DEFAULT_BEAN", "El bean por defecto no existe."},
        {"NO_REP_CONN", "No existe ninguna conexión al repositorio."},

        // Media management parameter strings
        {"MMV_PARMS_INTRO", "Introduzca el nombre y el valor para cada parámetro del software de gestión de medios físicos correspondiente. La cadena de parámetro se creará según los nombres y valores."},
        {"NAME", "Nombre"},
        {"VALUE", "Valor"},

        // Backup set and backup piece size limit strings
        {"LIMIT_SET_SIZE", "Tamaño Máximo del Juego de Copias de Seguridad"},
        {"LIMIT_PIECE_SIZE", "Tamaño Máximo de Parte de la Copia de Seguridad (Archivo)"},
        {"LIMIT_PIECE_SIZE_TIP", "Especifique un valor para restringir el tamaño de cada parte de copia de seguridad."},

        {"KBYTES", "KB"},
        {"MBYTES", "MB"},
        {"GBYTES", "GB"},

        // Tape copies UI strings
        {"COPY_INTRO", "Especifique el número de copias de seguridad idénticas que se generarán al realizar una copia de seguridad en la cinta."},
        {"NUM_DF_COPY", "Número de Copias de Seguridad de Archivo de Datos"},
        {"NUM_DF_COPY_TIP", "Especifique el número de copias idénticas para las copias de seguridad de archivos de datos."},
        {"NUM_AL_COPY", "Número de Copias de Seguridad de Archive Log"},
        {"NUM_AL_COPY_TIP", "Especifique el número de copias idénticas para las copias de seguridad de archive logs."},
        {"COPY_TIP", "Los siguientes parámetros necesitan configuración adicional en los diferentes pools de medios físicos."},

        // Backup Policy
        {"BACKUP_POLICY", "Política de Copia de Seguridad"},

        {"AUTOBACKUP", "Realizar copia de seguridad automática del archivo de control y del archivo de parámetros del servidor (SPFILE) con cada copia de seguridad y cada cambio estructural de la base de datos"},
        {"AUTOBACKUP_LOCATION", "Ubicación de Disco de Copia de Seguridad Automática"},
        {"AUTOBACKUP_LOCATION_TIP_RA", "Nombre de un directorio o de un grupo de discos existente en el que se realiza la copia de seguridad del archivo de control y del archivo de parámetros del servidor. Si no especifica una ubicación, se realizará la copia de seguridad de los archivos en la ubicación del área de recuperación de flash."},
        {"AUTOBACKUP_LOCATION_TIP_NORA", "Nombre de un directorio o de un grupo de discos existente en el que se realiza la copia de seguridad del archivo de control y del archivo de parámetros del servidor. Si no especifica una ubicación, se realizará la copia de seguridad de los archivos en la ubicación específica de la plataforma establecida por defecto en el directorio raíz de Oracle. Oracle recomienda que especifique un disco que no sea el disco en el que reside el directorio raíz de Oracle."},

        // Whole Backup Options
        {"OPTIMIZE", "Optimizar una copia de seguridad de la base de datos completa saltando los archivos sin cambios como los archivos de datos de sólo lectura y los archivos de datos offline de los que se haya realizado una copia de seguridad"},
        {"OPTIMIZE", "Optimizar la copia de seguridad de la base de datos completa saltando los archivos sin cambios, como los archivos de datos de sólo lectura y los archivos de datos offline de los que se ha realizado una copia de seguridad"},
        {"EXCLUDE_TS", "Tablespaces Excluidos de la Copia de Seguridad de la Base de Datos Completa"},
        {"EXCLUDE_TS_INTRO", "Rellene esta tabla con los tablespaces que desea excluir de la copia de seguridad de la base de datos completa. Utilice el botón Agregar para agregar tablespaces a esta tabla."},
        {"EXCLUDE_TS_TIP", "Puede realizar una copia de seguridad de estos tablespace por separado realizando una copia de seguridad de tablespace."},
        {"EDIT", "Editar"},

        // Block Change Tracking Options
        {"BLOCK_CHANGE_ENABLE", "Active el seguimiento de cambios de bloque para realizar copias de seguridad incrementales más rápidas"},
        {"BLOCK_CHANGE_FILE", "Archivo de Seguimiento de Cambios de Bloque"},
        {"BLOCK_CHANGE_FILE_TIP", "Especifique una ubicación y un archivo, de lo contrario, se creará un archivo gestionado de Oracle en el área de base de datos."},

        // Retention Policy strings
        {"RETENTION_POLICY", "Política de Retención"},
        {"NO_DELETE", "Mantener Todas las Copias de Seguridad"},
        {"NO_DELETE_TIP", "Debe suprimir manualmente cualquier copia de seguridad"},

        {"RECOVERY_WINDOW", "Mantener las copias de seguridad que sean necesarias para la recuperación hasta cualquier momento del número de días especificado (recuperación point-in-time)"},
        {"RECOVERY_WINDOW_TIP", "Ventana de Recuperación"},
        {"DAYS", "Días"},

        {"REDUNDANCY", "Mantener al menos el número especificado de copias de seguridad completas para cada archivo de datos"},
        {"REDUNDANCY_TIP", "Redundancia"},
        {"NUMBER", "Copias de Seguridad"},

        // Policy override strings
        {"AVAILABLE_TS", "Tablespaces Disponibles"},
        {"OVERRIDE_BACKUP_POLICY", "Sustituir Política de Copia de Seguridad"},
        {"FORCE", "Realizar una copia de seguridad de todos los archivos, incluidos los de sólo lectura y los offline en la copia de seguridad de la base de datos completa, aunque no se hayan cambiado desde la última copia de seguridad"},
        {"NOEXCLUDE", "Incluir todos los tablespaces en la copia de seguridad de la base de datos"},
        {"OVERRIDE_RETENTION_POLICY", "Sustituir Política de Retención"},
        {"NO_KEEP", "No Sustituir Política de Retención"},
        {"KEEP", "Mantener esta copia de seguridad durante el número de días especificado"},
        {"KEEP_FOREVER", "Mantener esta copia de seguridad siempre"},
        {"NO_POLICY", "No se puede sustituir la política de copia de seguridad o de retención para esta copia de seguridad."},

        // Error messages
        {"UPDATE_ERR", "Se ha producido un error al configurar los valores de copia de seguridad."},


      // ProgressPage
        {"PROGRESS_PAGE_HEADER_TAPE", "Probar Copia de Seguridad en Cinta"},
        {"PROGRESS_PAGE_TITLE_TAPE", "Probando Copia de Seguridad en Cinta"},
        {"PROGRESS_PAGE_MESSAGE_TAPE", "Prueba de copia de seguridad en cinta en curso."},
        {"PROGRESS_PAGE_HEADER_DISK", "Probar Copia de Seguridad en Disco"},
        {"PROGRESS_PAGE_TITLE_DISK", "Probando Copia de Seguridad en Disco"},
        {"PROGRESS_PAGE_MESSAGE_DISK", "Prueba de copia de seguridad en disco en curso."},

        // Archive Log Related
        {"AL_POLICY_HEADER", "Política de Supresión de Archive Log del Área de Recuperación de Flash"},
        {"AL_POLICY_NONE", "Suprimir los archive logs de los que se ha realizado una copia de seguridad en un dispositivo terciario y son obsoletos según la política de retención"},
        {"AL_POLICY_STANDBY", "Suprimir los archive logs después de aplicarlos a la base de datos en espera"},
        {"AL_POLICY_STANDBY_TIP", "Seleccione esta política si no está realizando copias de seguridad de esta base de datos"},
        {"AL_POLICY_INTRO", "Especifique la política de supresión para redo logs archivados en el área de recuperación de flash. Los redo logs archivados se podrán elegir para su supresión si se llena el área de recuperación de flash."},
        {"MMS_INTRO", "Si necesita configurar un gestor de medios físicos de otro proveedor, especifique los parámetros de la biblioteca."}

    };

    /**
     * ListResourceBundle calls this lazily the first time any key is looked up, not on every
     * lookup. It copies the returned rows into an internal map and serves later calls such as
     * handleGetObject and getKeys from that map. As a result, changes made to the array after that
     * first call are not seen by the bundle instance that already loaded it. getKeys also adds the
     * keys of any parent bundle to the ones listed here.
     */
    public Object[][] getContents()
    {
        // Returns the one static array shared by every instance of this class rather than a fresh
        // copy. Every instance therefore builds its lookup map from the same rows.
        return contents;
    }
}
