package oracle.sysman.emo.adm.olap.measfldr;

import oracle.sysman.emo.adm.EMObjectSQLGenerator;

public class MeasureFolderSQLGenerator extends EMObjectSQLGenerator
{
}
