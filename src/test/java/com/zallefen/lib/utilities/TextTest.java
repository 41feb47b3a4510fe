/*
 * Checks the text output helpers: fixed-width tables, CSV output and quoting, string padding,
 * joining, splitting and escaping, and the bracketed configuration-string parsers. Every expected
 * string is complete, so any change in spacing or separators fails.
 */
package com.zallefen.lib.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zallefen.lib.utilities.configuration.ConfigurationUtility;
import com.zallefen.lib.utilities.logging.StringTableUtility;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TextTest {

    @Test
    public void buildsTablesAndCsv() {
        List<Object[]> rows = Collections.singletonList(new Object[] {"a", 12});
        // With widths 4 and 8 a row is 1 + 4 + 1 + 8 + 1 = 15 characters, which matches the
        // 15-character border lines, and values are centred in their columns.
        assertEquals("===============\n|Name|  Size  |\n===============\n| a  |   12   |\n---------------\n",
                new StringTableUtility(Arrays.asList("Name", "Size"), Arrays.asList(4, 8)).generateTableString(rows));
        // Without widths, each column here comes out two wider than its header: "Name" and "Size"
        // give 6.
        assertEquals("|  a   |      |", new StringTableUtility(Arrays.asList("Name", "Size")).getLineForValues("a"));
        try {
            // More values than headers is refused with a runtime exception.
            new StringTableUtility(Arrays.asList("Name")).getLineForValues("a", "b");
            fail("more values than headers");
        } catch (RuntimeException expected) {
            // refused
        }

        assertEquals("Name,Size\na,12", CsvOutputUtility.getCsvString(Arrays.asList("Name", "Size"), rows));
        // A null value becomes an empty field, so three columns give two commas.
        assertEquals(",,", new CsvOutputUtility(Arrays.asList("a", "b", "c")).getLineForValues((Object) null));
        // A field holding a comma or a quote is wrapped in quotes, with inner quotes doubled.
        assertEquals("\"Size, cm\"\n\"say \"\"hi\"\"\"", CsvOutputUtility.getCsvString(Arrays.asList("Size, cm"),
                Collections.singletonList(new Object[] {"say \"hi\""})));
    }

    @Test
    public void padsJoinsAndSplitsStrings() {
        assertEquals("007", StringUtility.padLeft("7", 3, '0'));
        // A string already longer than the width comes back unchanged, not cut.
        assertEquals("1234", StringUtility.padLeft("1234", 3, '0'));
        assertEquals("a,,b", StringUtility.toCSVString(Arrays.asList("a", null, "b")));
        // The trailing empty field is dropped but the inner one is kept.
        assertEquals(Arrays.asList("a", "", "b"), StringUtility.fromCSVString("a,,b,"));
        // Commas inside quotes do not split, and the quotes stay in the piece.
        assertEquals(Arrays.asList("a", "\"b,c\"", "d"), StringUtility.smartSplit("a,\"b,c\",d"));
        assertEquals("say \\\"hi\\\"\\n", StringUtility.toEscapedJavaString("say \"hi\"\n"));
        assertTrue(StringUtility.nullOrEmpty(""));
    }

    @Test
    public void readsConfigurationStrings() {
        ConfigurationUtility.StringToValueConverter<String> asIs = text -> text;
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("no-access", "default");
        expected.put("admin", "high");
        expected.put("level1", "low");
        // Entries are separated by either "," or ";" plus a newline, keys and values are split on
        // "->", and surrounding spaces are trimmed.
        assertEquals(expected, ConfigurationUtility.singleValueConfigurationStringToMap(
                "[no-access -> default,admin -> high;\nlevel1 -> low]", asIs, asIs));

        Map<String, String> languages = ConfigurationUtility.mapMultiValueConfigurationStringToMap(
                "[en:In Depth, more; zh-tw:Brief]", asIs, asIs);
        assertEquals("In Depth, more", languages.get("en"));
        assertEquals("Brief", languages.get("zh-tw"));
    }
}
