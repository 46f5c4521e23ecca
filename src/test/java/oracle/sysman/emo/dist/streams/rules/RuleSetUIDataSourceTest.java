package oracle.sysman.emo.dist.streams.rules;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

/**
 * The rule set table (J117): each column's form field is named after the column it holds, so a
 * value posted as Owner, Object or a rule type goes to that column.
 */
public class RuleSetUIDataSourceTest
{
  @Test
  public void formValueNamesFollowTheColumns()
  {
    RuleSetDataSource data = new RuleSetDataSource(Locale.ENGLISH);
    RuleSetUIDataSource table = new RuleSetUIDataSource(data);
    String[] columns = data.getColumnNames();
    for (int col = 0; col < 6; col++)
      assertEquals(columns[col], table.getFormValueName(col));
  }
}
