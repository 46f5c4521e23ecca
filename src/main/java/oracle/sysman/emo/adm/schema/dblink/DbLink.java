package oracle.sysman.emo.adm.schema.dblink;

import oracle.sysman.emo.adm.schema.SchemaObject;

public class DbLink extends SchemaObject
{
}
